/*
 * Builds the game-selection stage: a background, a bottom row of action buttons, a header with
 * settings, mail, invite and vote buttons and a notice text, and a player panel with avatar, name,
 * ID and coin balance. The constructor creates the bottom buttons, then calls initHeader, which
 * places btn_exit, and only after that initInfoPlayerComponent, whose panel is positioned relative
 * to btn_exit. Click handlers read shared state from BaseInfo.gI() and open dialogs owned by the
 * MainScreen. initInfoPlayer refreshes the panel from BaseInfo's main info, and act polls that
 * info each frame and re-requests the two button images every 0.3 seconds.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.TextNoti;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TopButton;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;

import java.util.ArrayList;

public class SelectGameStage extends GameStage {
	public Group groupInfo, groupXu;
	public Image avatar, khung_avata, bgNoti,
			 bg_money;
	public Label lblName, lblXu, lblID;
	public TextNoti textNoti;
	public boolean isEffect = false;
	/**
	 * Seconds accumulated since the last changeEffect call; act resets it to 0 once it passes 0.3.
	 */
	float time = 0;
	public Image background = new Image(ResourceManager.shared().login_bg),
			img = new Image(
					ResourceManager.shared().atlasSvip.findRegion("bkgwaiting")), back_nen;
	private HttpImageNew httpImageNew;
	public TopButton btn_top;
	public MyButton btn_exit, btn_playNow, btn_chat, btn_charger,
			btn_claimGift, btn_changeAvatar, btn_rule;

	public Image iconUnread;
	public Label lblUnread;// Lay so tin chua doc
	/**
	 * Coin amount copied from mainInfo.money in initInfoPlayer; act compares against it to decide
	 * whether lblXu needs rewriting.
	 */
	private long xu;

	public MyButton btn_setting, btn_mail, btn_inviteFb, btn_voteGame;

	public MyButton btn_napxu;

	public SelectGameStage(final MainScreen screen) {
		super(screen);

		// The dimmed 1060x640 layer is centred on (480, 270), so it overhangs a 960x540 layout by
		// 50 px on each side. It is added before the background, so it would draw beneath it, and
		// it starts hidden.
		img.setSize(1060, 640);
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.5f);
		img.setPosition(480 - img.getWidth() / 2, 270 - img.getHeight() / 2);
		addActor(img);
		back_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_nen_button"));
		addActor(background);
		addActor(back_nen);
		img.setVisible(false);

		// Centres the button strip horizontally on the background and pins it to the bottom edge.
		back_nen.setPosition(background.getWidth() / 2 - back_nen.getWidth() / 2, 0);

		httpImageNew = new HttpImageNew();

		btn_top = new TopButton(screen);
		btn_exit = new MyButton("btnQuayLai") {
			@Override
			public void precessClicked() {
				screen.dialogConfirm.onShow("Bạn có muốn thoát game ?",
						"THOÁT GAME", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								// Res.onClickOk is read after the confirm dialog closes; only an
								// OK closes the network connection, drops all dialogs and returns
								// to the LOGIN stage.
								if (Res.onClickOk) {
									NetworkUtil.GI().close();
									screen.disableAllDialog();
									screen
											.setStage(MainScreen.StateGame.LOGIN);
								}
							}
						});
			}
		};
		btn_playNow = new MyButton("btnChoingay") {
			@Override
			public void precessClicked() {
				// Skipping while the waiting dialog is up stops repeated taps from sending several
				// join requests before the server answers.
				if (!screen.dialogWaitting.isShowing) {
					// Inside a RoomStage the request auto-joins a table; from anywhere else it
					// asks for quick play.
					if (screen.currenStage instanceof RoomStage) {
						SendData.onAutoJoinTable();
					} else {
						SendData.onChoiNgay();
					}
					screen.dialogWaitting.onShow();
				}
			}
		};
		btn_chat = new MyButton("btn_chat_admin") {

			@Override
			public void precessClicked() {
				// Opens the mailbox dialog on tab 2; btn_mail uses tabs 0 and 1.
				screen.dialogHomThu.onShow(BaseInfo.gI().allMess,
						BaseInfo.gI().allEvent, 2);
			}
		};
		btn_charger = new MyButton("btnDefault2") {

			@Override
			public void precessClicked() {
				// When isDoiThuong is 0, the IAP tab opens directly unless isCharging is 10. In
				// that case it opens only if a request was already made and iOS purchases are
				// listed; otherwise a waiting dialog shows while the platform UI loads the in-app
				// purchase list. Any other isDoiThuong value opens the card top-up tab. btn_napxu
				// repeats this same logic.
				if (BaseInfo.gI().isDoiThuong == 0) {
					if (BaseInfo.gI().isCharging != 10) {
						screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);

					} else {
						if (BaseInfo.isRequestIapp > 0
								&& BaseInfo.gI().listPurchaseIOS.size() > 0) {
							screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
						} else {
							screen.dialogWaitting.onShow();
							screen.game.ui.onShowInAppPurchase();
						}
					}

				} else {
					screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
				}
			}
		};
		httpImageNew.requestGift(
				"http://item.shop.example/btn_nap_xu.png",
				btn_charger.getImage());
		btn_claimGift = new MyButton("btnDefault2") {

			@Override
			public void precessClicked() {
				if (BaseInfo.gI().isDoiThuong == 0) {
					screen.dialogAvatar.onShow();
				} else {
					// Reward exchange goes ahead only while the play button is enabled and no
					// on-screen keyboard is shown; otherwise a notice dialog is shown instead.
					if (!btn_playNow.getdisable() && !MainGame.isShowKeyboard) {
						BaseInfo.gI().startClickButtonAudio();
						BaseInfo.gI().Vibrate();
						// Both gift lists must be non-empty to open the exchange dialog straight
						// away; if either is empty, gift info is requested from the server first.
						if (BaseInfo.gI().giftPhanQua.size() > 0
								&& BaseInfo.gI().giftTheCao.size() > 0) {
							screen.dialogDoiThuong.onShow();
							screen.dialogWaitting.onHide();
						} else {
							SendData.onGetInfoGift();
						}
					} else {
						BaseInfo.gI().startClickButtonAudio();
						BaseInfo.gI().Vibrate();
						screen.dialogThongBao.onShow("Nhân viên bán hàng đang ngủ. Giờ mở cửa 7h sáng.");
					}
				}

			}
		};
		btn_changeAvatar = new MyButton("btn_changeAvatar") {

			@Override
			public void precessClicked() {

			}
		};
		btn_changeAvatar.setSize(btn_changeAvatar.getWidth() - 5,
				btn_changeAvatar.getHeight() - 5);
		btn_changeAvatar.setVisible(false);
		httpImageNew.requestGift(
				"http://item.shop.example/btn_doi_thuong.png",
				btn_claimGift.getImage());
		btn_rule = new MyButton("btn_luatchoi") {

			@Override
			public void precessClicked() {
				screen.dialogHuongDan.onShow1();
			}
		};

		addActor(btn_exit);

		addActor(btn_chat);
		addActor(btn_charger);
		addActor(btn_playNow);
		addActor(btn_claimGift);
		addActor(btn_changeAvatar);
		addActor(btn_rule);
		addActor(btn_top);

		btn_top.setPosition(5, 390);
		btn_chat.setPosition(65, 5);
		// The bottom buttons borrow sizes from others, so btn_claimGift matches btn_chat and
		// btn_charger matches btn_rule before any positions are worked out.
		btn_claimGift.setSize(btn_chat.getWidth(), btn_chat.getHeight());
		btn_charger.setSize(btn_rule.getWidth(), btn_rule.getHeight());

		// Centres btn_playNow at x = 480; btn_charger sits 25 px to its left and btn_claimGift 25
		// px to its right, all at y = 5.
		btn_playNow.setPosition(480 - btn_playNow.getWidth()
				/ 2, 5);
		btn_charger.setPosition(
				btn_playNow.getX() - btn_charger.getWidth() - 25, 5);
		btn_claimGift.setPosition(btn_playNow.getX() + btn_playNow.getWidth()
				+ 25, 5);
		btn_changeAvatar.setPosition(btn_claimGift.getX(), 5);

		btn_rule.setPosition(100, 5);
		// initHeader must run first: it positions btn_exit, and initInfoPlayerComponent places
		// groupInfo relative to btn_exit's coordinates.
		initHeader();
		initInfoPlayerComponent();
	}

	/**
	 * Requires initInfoPlayerComponent to have created avatar, lblName and lblXu. It also stores
	 * the shown coin amount in xu so act can detect later changes.
	 */
	public void initInfoPlayer() {
		avatar.setDrawable(new TextureRegionDrawable(new TextureRegion(
				ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata])));
		// Names over 10 characters are cut to their first 10 plus "..."; a 12-character name shows
		// 10 characters and the dots, while a 10-character name is shown whole.
		if (BaseInfo.gI().mainInfo.displayname.length() > 10) {
			lblName.setText(BaseInfo.gI().mainInfo.displayname.substring(0, 10)
					+ "...");
		} else {
			lblName.setText(BaseInfo.gI().mainInfo.displayname);
		}
		xu = BaseInfo.gI().mainInfo.money;
		lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)
				+ " Xu");

		// The local avatar for idAvata is set first so something shows while HttpImage fetches
		// link_Avatar. If that setup throws, the local avatar is put back.
		if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
			try {
				avatar.setVisible(true);
				avatar.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
				new HttpImage(avatar, BaseInfo.gI().mainInfo.link_Avatar);
			} catch (Exception e) {
				avatar.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
				e.printStackTrace();
			}
		} else {
			avatar.setVisible(true);
			avatar.setDrawable(new TextureRegionDrawable(
					ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
		}
	}

	public void initInfoPlayerComponent() {
		groupInfo = new Group();
		groupXu = new Group();
		avatar = new Image(
				ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);

		// Tapping the avatar opens the player-info dialog for the main player.
		avatar.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
			}
		});
		khung_avata = new Image(
				ResourceManager.shared().atlasSvip.findRegion("khung_avata"));

		lblName = new Label(BaseInfo.gI().mainInfo.displayname,
				FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lblName.setFontScale(0.7f, 0.8f);
		lblID = new Label("ID : " + BaseInfo.gI().mainInfo.userID,
				FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lblID.setFontScale(0.7f, 0.8f);
		lblXu = new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)
				+ " Xu", FontManager.getInstance().lblStyleNotoSans22(
				Color.WHITE));
		lblXu.setFontScale(0.7f, 0.8f);
		lblXu.setTouchable(Touchable.disabled);
		lblXu.setColor(Color.WHITE);

		bg_money = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money"));

		btn_napxu = new MyButton("", "btn_muaxu", -1,FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				if (BaseInfo.gI().isDoiThuong == 0) {
					if (BaseInfo.gI().isCharging != 10) {
						screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);

					} else {
						if (BaseInfo.isRequestIapp > 0
								&& BaseInfo.gI().listPurchaseIOS.size() > 0) {
							screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
						} else {
							screen.dialogWaitting.onShow();
							screen.game.ui.onShowInAppPurchase();
						}
					}

				} else {
					screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
				}
			}
		};
		// This runs before lblXu is moved to (40, 5), so the button's x comes from lblXu's initial
		// placement plus 125.
		btn_napxu.setPosition(lblXu.getX(1)+125, bg_money.getY()+3);
		lblXu.setPosition(40, 5);
		groupInfo.addActor(khung_avata);
		groupInfo.addActor(avatar);
		groupInfo.addActor(lblName);
		groupInfo.addActor(lblID);

		groupXu.addActor(bg_money);
		groupXu.addActor(btn_napxu);
		groupXu.addActor(lblXu);

		groupInfo.addActor(groupXu);

		addActor(groupInfo);

		khung_avata.setSize(70, 70);
		avatar.setSize(70, 70);
		groupXu.setSize(50, 200);
		lblName.setWidth(200);
		lblID.setWidth(200);
		lblName.setPosition(avatar.getX() + avatar.getWidth() + 10,
				avatar.getY() + avatar.getHeight() / 2);
		lblID.setPosition(lblName.getX(), avatar.getY());

		// groupInfo sits 90 px right of btn_exit and 5 px lower. groupXu is then offset by
		// groupInfo's x plus its own width of 50 plus 70.
		groupInfo.setPosition(btn_exit.getX() + 90, btn_exit.getY() - 5);
		groupXu.setPosition(groupInfo.getX()+groupXu.getWidth()+70,5);
	}

	public void initHeader() {
		btn_setting = new MyButton("caidat") {

			@Override
			public void precessClicked() {
				screen.dialogSetting.onShow();
			}
		};
		btn_mail = new MyButton("mail") {

			@Override
			public void precessClicked() {
				// The unread badge is updated both on this stage and on the one held by
				// mainScreen.selectGameStage, so both show the current count. A count of 0 hides
				// the badge.
				if (BaseInfo.gI().soTinNhan > 0) {
					lblUnread.setText("" + BaseInfo.gI().soTinNhan);
					iconUnread.setVisible(true);
					lblUnread.setVisible(true);
					screen.game.mainScreen.selectGameStage.lblUnread
							.setText("" + BaseInfo.gI().soTinNhan);
					screen.game.mainScreen.selectGameStage.iconUnread
							.setVisible(true);
					screen.game.mainScreen.selectGameStage.lblUnread
							.setVisible(true);
				} else {
					lblUnread.setText("" + BaseInfo.gI().soTinNhan);
					iconUnread.setVisible(false);
					lblUnread.setVisible(false);
					screen.game.mainScreen.selectGameStage.lblUnread
							.setText("" + BaseInfo.gI().soTinNhan);
					screen.game.mainScreen.selectGameStage.iconUnread
							.setVisible(false);
					screen.game.mainScreen.selectGameStage.lblUnread
							.setVisible(false);
				}

				// The mailbox opens on tab 0 when there are more messages than events, otherwise
				// on tab 1; equal counts pick tab 1.
				if (BaseInfo.gI().allMess.size() > BaseInfo.gI().allEvent
						.size()) {
					screen.dialogHomThu.onShow(BaseInfo.gI().allMess,
							BaseInfo.gI().allEvent, 0);
				} else {
					screen.dialogHomThu.onShow(BaseInfo.gI().allMess,
							BaseInfo.gI().allEvent, 1);
				}
			}

		};
		bgNoti = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_notice"));
		final ArrayList<String> invitables = new ArrayList<String>();
		btn_inviteFb = new MyButton("inviteFB") {

			@Override
			public void precessClicked() {
				BaseInfo.gI().isInvite = true;
				screen.game.ui.moibanbechoi(invitables);
			}
		};
		btn_voteGame = new MyButton("btn_vote") {

			@Override
			public void precessClicked() {
				// On desktop a notice with the fan-page name, its ID and Res.TXT_Noti is shown;
				// other platforms open Res.linkGame through the system.
				if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
					screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage()
							+ " "+screen.game.myPref.getIDFBfanpage()+" " + Res.TXT_Noti);
				} else {
					Gdx.net.openURI(Res.linkGame);
				}
			}
		};
		textNoti = new TextNoti(this);
		iconUnread = new MyImage("icon_sothu");
		iconUnread.setTouchable(Touchable.disabled);
		lblUnread = new Label("",
				ResourceManager.shared().lblStyleTahoma14);
		// The count label takes the icon's size and centres its text, so the number sits on top of
		// the badge icon.
		lblUnread.setSize(iconUnread.getWidth(), iconUnread.getHeight());
		lblUnread.setAlignment(Align.center);
		lblUnread.setVisible(false);
		iconUnread.setVisible(false);

		addActor(btn_setting);

		addActor(btn_mail);

		addActor(bgNoti);

		addActor(btn_inviteFb);
		addActor(btn_voteGame);
		addActor(textNoti);
		addActor(iconUnread);
		addActor(lblUnread);

		bgNoti.setWidth(580);
		// With width 580 the notice bar's x is 480 - 290 - 10 = 180, at y = 420; the text is inset
		// 55 px from its left and 5 px from its bottom.
		bgNoti.setPosition(480 - bgNoti.getWidth() / 2-10, 420);
		textNoti.setPosition(bgNoti.getX() + 55, bgNoti.getY() + 5);

		btn_exit.setPosition(2, 540 - btn_exit.getHeight() - 2);
		btn_setting.setPosition(960 - btn_setting.getWidth() - 5,
				btn_exit.getY() - 20);
		btn_mail.setPosition(btn_setting.getX() - btn_setting.getWidth() - 10,
				btn_exit.getY() - 20);

		// The badge is pinned to the top-right corner of btn_mail and raised 2 px.
		iconUnread.setPosition(btn_mail.getX(Align.right)
				- iconUnread.getWidth(), btn_mail.getY(Align.top)
				- iconUnread.getHeight() + 2);
		lblUnread.setPosition(iconUnread.getX(), iconUnread.getY());

		// btn_inviteFb and btn_voteGame continue leftwards from btn_mail, each one button-width
		// plus 10 px further left, 4 px higher than settings and mail.
		btn_inviteFb.setPosition(btn_mail.getX() - btn_mail.getWidth() - 10,
				btn_exit.getY() - 16);

		btn_voteGame.setPosition(btn_inviteFb.getX() - btn_inviteFb.getWidth()
				- 10, btn_exit.getY() - 16);

	}


	public void updateMoney() {
		lblXu.setText(""
				+ BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
	}

	/**
	 * Flips isEffect and, in either state, asks for the charge-button image again. Reward mode
	 * (isDoiThuong non-zero) also reloads the claim-button image; otherwise that button is
	 * relabelled and hidden.
	 */
	public void changeEffect() {
		isEffect = !isEffect;
		if (isEffect) {
			httpImageNew.requestGift(
					"http://item.shop.example/btn_nap_xu.png",
					btn_charger.getImage());

			if (BaseInfo.gI().isDoiThuong != 0) {
				httpImageNew.requestGift(
						"http://item.shop.example/btn_doi_thuong.png",
						btn_claimGift.getImage());
			} else {
				btn_claimGift.setText("Đổi Avatar");
				btn_claimGift.setVisible(false);
			}

		} else {
			httpImageNew.requestGift(
					"http://item.shop.example/btn_nap_xu.png",
					btn_charger.getImage());
			if (BaseInfo.gI().isDoiThuong != 0) {
				httpImageNew.requestGift(
						"http://item.shop.example/btn_doi_thuong.png",
						btn_claimGift.getImage());
			} else {
				btn_claimGift.setText("Đổi Avatar");
				btn_claimGift.setVisible(false);
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		time += delta;
		// Resetting to 0 rather than subtracting 0.3 drops the leftover time, so calls come at
		// least 0.3 s apart, depending on frame timing.
		if (time > 0.3F) {
			changeEffect();
			time = 0;
		}
		// When money differs from xu, the label text is replaced and layout() recomputes its size
		// straight away.
		if(BaseInfo.gI().mainInfo.money != xu){
			lblXu.setText(""+BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
			
			lblXu.layout();
		}
		lblID.setText("ID : "+BaseInfo.gI().mainInfo.userID);
	}
}
