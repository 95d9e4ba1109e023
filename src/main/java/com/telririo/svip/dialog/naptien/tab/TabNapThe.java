/*
 * Builds the scratch-card top-up tab: four carrier buttons pick a card type, two text fields take
 * the card code and serial, and a submit button sends them to the server. The constructor calls
 * the init methods in a fixed order because later ones position actors against earlier ones:
 * initTextBox reads the first carrier button and moves the submit button into its own group, and
 * initScroll places labels created in initLabel. typeCard is the state the parts share: carrier
 * clicks write it and requestNapTien reads it. onShow rebuilds the scrolling rate table from
 * BaseInfo each time it is called.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

/**
 * A 600 by 350 group; children are laid out in its local coordinates, some at negative x or above
 * the top so they overhang its edges.
 */
public class TabNapThe extends Group {
	private MyButton btn_mobifone, btn_viettel, btn_vinaphone, btn_megacard;
	private MyButton btn_napthe;
	private Label lbl_mathe;
	private Label lbl_menhgia;
	private Label lbl_khuyenmai;
	private Label lbl_soxu;
	private Image bkg_nentrang_the, bg_menhgia, bkg_nenden_the, bg_khuyenmai;

	private Table table;
	/**
	 * Card type code sent to the server; it starts at 2, the value the first carrier button sets,
	 * because initButton shows that button as selected.
	 */
	private int typeCard = 2;
	private Label lbl_ma;
	private MyTextField txtMaThe;
	private Label lbl_seri;
	private MyTextField txtSeri;
	private ScrollPane scrollPane;

	private HttpImageNew httpImageNew;
	/**
	 * Carrier buttons in display order; checkButtonClick walks this list to keep one button in the
	 * selected state.
	 */
	private ArrayList<MyButton> listButton;

	public TabNapThe(GroupNapTien2 groupNapTien) {
		setSize(600, 350);
		httpImageNew = new HttpImageNew();
		initButton(groupNapTien);
		initLabel();
		initTextBox(groupNapTien);
		initScroll();
	}

	private void initButton(GroupNapTien2 groupNapTien) {
		listButton = new ArrayList<MyButton>();
		// Each carrier handler updates the selection look first and then stores its code, so a
		// later submit uses the last clicked carrier.
		btn_viettel = new MyButton("btnDefault") {
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 2;
			}
		};
		// The disabled drawable is set before requestGift below is handed getImageDisable().
		btn_viettel.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasSvip.findRegion("btnDefault")));
		httpImageNew.requestGift(
				"http://item.game.example/viettel2.png",
				btn_viettel.getImage());
		httpImageNew.requestGift(
				"http://item.game.example/viettel1.png",
				btn_viettel.getImageDisable());

		btn_viettel.setSize(120, 70);

		btn_mobifone = new MyButton("btnDefault") {
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 0;
			}
		};
		btn_mobifone.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasSvip.findRegion("btnDefault")));
		httpImageNew.requestGift("http://item.game.example/mobi1.png",
				btn_mobifone.getImage());
		httpImageNew.requestGift("http://item.game.example/mobi2.png",
				btn_mobifone.getImageDisable());

		btn_mobifone.setSize(120, 70);

		btn_vinaphone = new MyButton("btnDefault") {
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 1;
			}
		};
		btn_vinaphone.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasSvip.findRegion("btnDefault")));
		httpImageNew.requestGift(
				"http://item.game.example/vinaphone1.png",
				btn_vinaphone.getImage());
		httpImageNew.requestGift(
				"http://item.game.example/vinaphone2.png",
				btn_vinaphone.getImageDisable());

		btn_vinaphone.setSize(120, 70);

		btn_megacard = new MyButton("btnDefault") {
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 5;

			}
		};
		btn_megacard.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasSvip.findRegion("btnDefault")));
		httpImageNew.requestGift("http://item.game.example/mega1.png",
				btn_megacard.getImage());
		httpImageNew.requestGift("http://item.game.example/mega2.png",
				btn_megacard.getImageDisable());

		btn_megacard.setSize(120, 70);

		// The submit handler reads typeCard and both fields only at click time.
		btn_napthe = new MyButton("Nạp Thẻ", ResourceManager.shared().atlasSvip
				.findRegion("btn_napthe"), Color.WHITE) {
			@Override
			public void precessClicked() {
				requestNapTien(groupNapTien.mainGame.mainScreen);
			}
		};

		// btn_napthe is added here, but initTextBox adds it to groupBox, and libGDX addActor
		// removes an actor from its previous parent, so it ends up inside groupBox.
		this.addActor(btn_megacard);
		this.addActor(btn_mobifone);
		this.addActor(btn_viettel);
		this.addActor(btn_napthe);
		this.addActor(btn_vinaphone);
		listButton.add(btn_viettel);
		listButton.add(btn_mobifone);
		listButton.add(btn_vinaphone);
		listButton.add(btn_megacard);

		// Starting state matches what checkButtonClick would give the first button: it gets
		// setDisabled(true, false), the others get setDisabled(false, true) and fade to 0.8 alpha
		// over 0.8 seconds.
		listButton.get(0).setDisabled(true, false);
		for (int i = 1; i < listButton.size(); i++) {
			listButton.get(i).addAction(Actions.alpha(.8f, .8f));
			listButton.get(i).setDisabled(false, true);
		}
		// Top row: with height 350 and button height 70, y = 350 - 70 + 25 = 305, overhanging the
		// top by 25; each next button starts 15 past the previous right edge, giving x = -10, 125,
		// 260, 395.
		btn_viettel.setPosition(-10, this.getHeight() - btn_viettel.getHeight()
				+ 25);
		btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 15,
				btn_viettel.getY());
		btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 15,
				btn_viettel.getY());
		btn_megacard.setPosition(btn_vinaphone.getX(Align.right) + 15,
				btn_viettel.getY());
	}

	private void initLabel() {
		lbl_mathe = new Label("Chọn nhà mạng phía trên, sau đó nhập mã thẻ và số seri vào ô\n"
				+ "                                    trống tương ứng bên dưới",
				FontManager.getInstance().lblStyleNotoSans20(Color.WHITE));

		// lbl mệnh giá
		lbl_menhgia = new Label("", ResourceManager.shared().lblFontNew18);
		// The three header labels start empty and are positioned in initScroll, so that method
		// must run after this one.
		lbl_menhgia.setColor(Color.BLACK);

		// lbl khuyến mại
		lbl_khuyenmai = new Label("", ResourceManager.shared().lblFontNew18);
		lbl_khuyenmai.setColor(Color.BLACK);
		// lbl xu
		lbl_soxu = new Label("", ResourceManager.shared().lblFontNew18);
		lbl_soxu.setColor(Color.BLACK);
		// bkg
		bkg_nentrang_the = new Image(ResourceManager.shared().atlasSvip
				.findRegion("nen_napthe"));
		// The background is added before the labels, so the labels draw on top of it.
		this.addActor(bkg_nentrang_the);
		bkg_nentrang_the.setSize(600, 200);
		bkg_nentrang_the.setPosition(-15, 20);
		this.addActor(lbl_khuyenmai);
		this.addActor(lbl_menhgia);
		this.addActor(lbl_soxu);

	}

	private void initTextBox(GroupNapTien2 groupNapTien) {
		Group groupBox = new Group();
		// Both fields hold this list and it is also passed to keyboard.onShow; each field's index
		// must equal its position here.
		final ArrayList<MyTextField> arayTextBox = new ArrayList<MyTextField>();
		lbl_ma = new Label("MÃ THẺ : ", FontManager.getInstance()
				.lblStyleNotoSans18(Color.valueOf("024307")));
		lbl_ma.setY(5);
		txtMaThe = new MyTextField("", ResourceManager.shared()
				.txtStyleNapTheCao, arayTextBox);
		// The code field is widened by 50, and the serial field and submit button take their sizes
		// from it.
		txtMaThe.setSize(txtMaThe.getWidth() + 50, txtMaThe.getHeight());
		txtMaThe.setMessageText("Mã thẻ");
		txtMaThe.getStyle().fontColor = Color.BLACK;
		txtMaThe.getStyle().messageFontColor = Color.DARK_GRAY;
		// Tapping the code field attaches the on-screen keyboard, binds it to this field and shows
		// it with a "Next" action; the serial field does the same with "Xong".
		txtMaThe.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
				groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(
						txtMaThe, true, "Mã Thẻ");
				groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false,
						groupBox, true, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						}, arayTextBox);
			}
		});

		lbl_seri = new Label("SERI : ", FontManager.getInstance()
				.lblStyleNotoSans18(Color.valueOf("024307")));
		lbl_seri.setY(5);
		txtSeri = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao,
				arayTextBox);
		txtSeri.setSize(txtMaThe.getWidth(), txtMaThe.getHeight());
		txtSeri.setMessageText("Seri");
		txtSeri.getStyle().fontColor = Color.BLACK;
		txtSeri.getStyle().messageFontColor = Color.DARK_GRAY;
		txtSeri.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
				groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(
						txtSeri, true, "Seri");
				groupNapTien.mainGame.mainScreen.keyboard.onShow("Xong", true,
						groupBox, true, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {

							}
						}, arayTextBox);
			}
		});
		arayTextBox.add(txtMaThe);
		arayTextBox.add(txtSeri);
		txtMaThe.index = 0;
		txtSeri.index = 1;
		groupBox.addActor(lbl_ma);
		groupBox.addActor(txtMaThe);
		groupBox.addActor(lbl_seri);
		groupBox.addActor(txtSeri);
		// This moves btn_napthe out of this group, so its coordinates below are relative to
		// groupBox.
		groupBox.addActor(btn_napthe);
		this.addActor(groupBox);

		// Inside groupBox the serial field starts 20 past the code field's right edge and the
		// submit button 10 past the serial field; each label is centred over its field.
		txtMaThe.setX(15);
		lbl_ma.setPosition(txtMaThe.getX(Align.center) - lbl_ma.getWidth() / 2,
				txtMaThe.getY(Align.top));
		txtSeri.setX(txtMaThe.getX(Align.right) + 20);
		lbl_seri.setPosition(
				txtSeri.getX(Align.center) - lbl_seri.getWidth() / 2,
				lbl_ma.getY());
		lbl_mathe.setX(0);
		lbl_mathe.setY(txtMaThe.getY(Align.center) + 25);
		btn_napthe.setX(txtSeri.getX(Align.right) + 10);
		btn_napthe.setY(txtSeri.getY(Align.bottom));

		// The box sits 10 left of and 80 below the carrier row; with the row at (-10, 305) that is
		// (-20, 225).
		groupBox.setPosition(btn_viettel.getX() - 10, btn_viettel.getY() - 80);

		// Sized last, after its x was taken from txtSeri, so its width moves no other actor.
		btn_napthe.setSize(txtMaThe.getWidth() - 64, txtMaThe.getHeight());
	}

	private void initScroll() {

		bg_menhgia = new Image(ResourceManager.shared().atlasSvip
				.findRegion("bg_themobile"));
		bg_khuyenmai = new Image(ResourceManager.shared().atlasSvip
				.findRegion("bg_khuyenmai"));

		table = new Table();

		scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
		// The first argument disables x scrolling, leaving vertical scrolling only.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(bg_menhgia.getWidth() + 310, 120);
		this.addActor(scrollPane);

		bg_menhgia.setPosition(-12, 0);
		bg_khuyenmai.setPosition(bg_menhgia.getX(Align.right) + 50,
				bg_menhgia.getY());

		// y = bg top - label height + 5, so the label's top sits 5 above the background's top;
		// lbl_soxu follows 180 to its right and lbl_khuyenmai 110 right of lbl_soxu.
		lbl_menhgia.setPosition(bg_menhgia.getX() + 35, bg_menhgia
				.getY(Align.top) - lbl_menhgia.getPrefHeight() + 5);
		lbl_soxu.setPosition(lbl_menhgia.getX(Align.right) + 180,
				lbl_menhgia.getY());
		// The scroll pane was added after these labels, so toFront puts the labels back above it.
		lbl_soxu.toFront();

		lbl_khuyenmai.setPosition(lbl_soxu.getX(Align.right) + 110,
				lbl_soxu.getY());
		lbl_khuyenmai.toFront();

		scrollPane.setPosition(bg_menhgia.getX() + 15, bg_menhgia.getY() + 45);
	}

	/**
	 * Clears the table first so repeated calls replace rows instead of stacking them; one row per
	 * TyGia entry, and an empty list leaves the table empty.
	 */
	public void onShow() {
		table.clear();
		ArrayList<TyGia> list_tygia = BaseInfo.gI().list_tygia;
		for (int i = 0; i < list_tygia.size(); i++) {
			Group gr = new Group();

			Label lblMenhGia = new Label((BaseInfo.
					formatMoney(list_tygia.get(i).menhgia)) + " VNĐ",
					FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
			Label lblXu = new Label("" + (BaseInfo
					.formatMoney(list_tygia.get(i).xu)),
					FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));

			Label lblKhuyenMai = new Label(""
					+ (BaseInfo.formatMoney(list_tygia.get(i).khuyenmai)),
					FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));

			// Three centred columns of width w = bg width / 2; for w = 100, lblXu sits at x = 100
			// + 60 = 160 and lblKhuyenMai at 160 + 100 + 50 = 310.
			lblMenhGia.setWidth(bg_menhgia.getWidth() / 2);
			lblXu.setWidth(lblMenhGia.getWidth());
			lblKhuyenMai.setWidth(lblMenhGia.getWidth());
			lblMenhGia.setAlignment(Align.center);
			lblXu.setAlignment(Align.center);
			lblKhuyenMai.setAlignment(Align.center);

			lblXu.setX(lblMenhGia.getX(Align.right) + 60);

			lblKhuyenMai.setX(lblXu.getX(Align.right) + 50);

			gr.addActor(lblMenhGia);
			gr.addActor(lblXu);
			gr.addActor(lblKhuyenMai);
			// A Table cell takes a plain Group's own width and height, so each row is set to 260
			// wider than the background and 32 high.
			gr.setSize(bg_menhgia.getWidth() + 260, 32);
			table.add(gr).row();

		}

	}

	private void requestNapTien(MainScreen mainScreen) {

		// Only a negative code is rejected; the code and serial are otherwise sent as typed,
		// including when empty.
		if (typeCard < 0) {
			mainScreen.dialogThongBao.onShow("Loại thẻ không hợp lệ!",
					new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
		} else {
			System.out.println("seri: " + txtSeri.getText());
			doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick, typeCard,
					txtMaThe.getText(), txtSeri.getText());
			// This dialog opens whether or not the send threw, because doRequestChargeMoneySimCard
			// catches its own exceptions.
			mainScreen.dialogThongBao.onShow("Hệ thống đang xử lý!",
					new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
		}

	}

	private void doRequestChargeMoneySimCard(String userName, int type,
			String cardCode, String series) {
		// Write order (user name, short card type, code, serial) must match how the receiver reads
		// message 108.
		Message m = new Message((byte) 108);
		try {
			m.writer().writeUTF(userName);// userName
			m.writer().writeShort(type);// Loại thẻ
			m.writer().writeUTF(cardCode);// Mã thẻ
			m.writer().writeUTF(series);// seri thẻ

			NetworkUtil.GI().sendMessage(m);
		} catch (Exception e) {
			// A failure is only logged; the fields below are cleared in both cases.
			System.out.println("Lỗi gửi lệnh nạp thẻ");
		}
		txtMaThe.setText("");
		txtSeri.setText("");
	}

	/**
	 * The clicked button gets setDisabled(true, false) and every other one setDisabled(false,
	 * true); all receive the same fade to 0.8 alpha.
	 */
	private void checkButtonClick(MyButton isButtonClicked) {
		for (int i = 0; i < listButton.size(); i++) {
			if (listButton.get(i).equals(isButtonClicked)) {
				listButton.get(i).setDisabled(true, false);
				listButton.get(i)
						.addAction(Actions.alpha(.8f, .8f));
			} else {
				listButton.get(i).setDisabled(false, true);
				listButton.get(i)
						.addAction(Actions.alpha(.8f, .8f));
			}

		}
	}

}
