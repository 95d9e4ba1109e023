/*
 * Builds a tab with three selector buttons, warning labels and a vertically scrolling table of SMS
 * top-up items. A button click marks that button as selected in listButton, records its index in
 * typeCard and refills the table from the matching SMS9029 list held on groupNapTien.mainGame.
 * onShow resets the tab to the first button and its list. Clicking an item opens the shared
 * confirm dialog, and an SMS is sent only if Res.onClickOk is set when that dialog is dismissed.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.dialog.naptien.Object.SmsItem;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class Tab9029 extends Group {

	private MyButton btn_viettel;
	private MyButton btn_mobifone;
	private MyButton btn_vinaphone;

	private Label lbl_warn1;
	private Label lbl_warn11;
	private Label lbl_warn2;

	private ScrollPane scrollPane;

	private Table table;

	/**
	 * Holds the three selector buttons in display order; index 0 is the default selection used by
	 * initButton and onShow.
	 */
	private ArrayList<MyButton> listButton;
	private HttpImageNew httpImageNew;

	private Image bkg_nen;
	private int typeCard = 0; // =0 viettel,=1:mobi, =2vina
	public Tab9029(final GroupNapTien2 groupNapTien2) {
		// The size must be set first, because initButton and initLabel read getHeight and getWidth
		// to place their actors.
		setSize(600, 350);
		httpImageNew = new HttpImageNew();

		table = new Table();
		scrollPane = new ScrollPane(table);
		// Scrolling is disabled on x and enabled on y, so items that do not fit scroll up and
		// down.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setWidth(getWidth());
		scrollPane.setX(-10);
		scrollPane.setY(90);
		// Group draws its children in the order they are added, so the scroll pane is drawn
		// beneath the labels and buttons added after it.
		addActor(scrollPane);

		initLabel();
		initButton(groupNapTien2);
	}

	private void initButton(final GroupNapTien2 groupNapTien) {

		listButton = new ArrayList<MyButton>();

		btn_viettel = new MyButton("btnDefault2") {

			@Override
			public void precessClicked() {
				// Updates the selection state of the buttons before the table is rebuilt from this
				// button's list.
				checkButtonClick(this);
				typeCard = 0;
				initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_viettel);
			}
		};
		btn_viettel.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault2")));
		httpImageNew.requestGift("http://img.cardgame.example/viettel2.png", btn_viettel.getImage());
		httpImageNew.requestGift("http://img.cardgame.example/viettel1.png", btn_viettel.getImageDisable());
		btn_viettel.setSize(120, 70);

		btn_mobifone = new MyButton("btnDefault2") {

			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 1;
				initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_mobi);
			}
		};
		btn_mobifone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault2")));
		httpImageNew.requestGift("http://img.cardgame.example/mobi1.png", btn_mobifone.getImage());
		httpImageNew.requestGift("http://img.cardgame.example/mobi2.png", btn_mobifone.getImageDisable());
		btn_mobifone.setSize(120, 70);

		btn_vinaphone = new MyButton("btnDefault2") {

			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 2;
				initSms9029(groupNapTien,groupNapTien.mainGame.listSms9029_vina);
			}
		};
		btn_vinaphone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault2")));
		httpImageNew.requestGift("http://img.cardgame.example/vinaphone1.png", btn_vinaphone.getImage());
		httpImageNew.requestGift("http://img.cardgame.example/vinaphone2.png", btn_vinaphone.getImageDisable());
		btn_vinaphone.setSize(120, 70);

		listButton.add(btn_viettel);
		listButton.add(btn_mobifone);
		listButton.add(btn_vinaphone);
		// The selected button gets setDisabled(true, false) and each of the others gets
		// setDisabled(false, true), the same pattern used by checkButtonClick and onShow.
		listButton.get(0).setDisabled(true, false);

		for (int i = 1; i < listButton.size(); i++) {
			// Actions.alpha(1, 1) animates the button to full opacity over one second.
			listButton.get(i).addAction(Actions.alpha(1, 1));
			listButton.get(i).setDisabled(false, true);

		}
		// With a height of 350 and a button height of 70, y = 350 - 70 + 10 = 290. The x positions
		// step by 120 + 25, giving 60, 205 and 350.
		btn_viettel.setPosition(60, getHeight() - btn_viettel.getHeight() + 10);
		btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 25, btn_viettel.getY());
		btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 25, btn_viettel.getY());
		addActor(btn_viettel);
		addActor(btn_mobifone);
		addActor(btn_vinaphone);

	}

	private void initSms9029(final GroupNapTien2 groupNapTien2,final ArrayList<SMS9029> listSms) {

		// Clearing first keeps items from an earlier list from staying when the buttons switch
		// lists.
		table.clear();

		final ArrayList<SMS9029> list9029 = listSms;

		for (int i = 0; i < list9029.size(); i++) {

			// Holds a final copy of the index so the click handler can use its own entry.
			final int x = i;

			// The name field must hold a numeric string. It is parsed with Integer.parseInt here
			// and with Long.parseLong in the dialog text, and a non-numeric name throws
			// NumberFormatException.
			SmsItem sms9029 = new SmsItem(Integer.parseInt(list9029.get(i).name), (int) list9029.get(i).money) {

				@Override
				public void onClick() {

					groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow(
							"Nhắn tin để nạp " + BaseInfo.formatMoney(list9029.get(x).money) + " (phí "
									+ BaseInfo.formatMoney(Long.parseLong(list9029.get(x).name)) + ")?",
							"", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {
							// Res.onClickOk is read when the dialog is dismissed, so a dismissal
							// without OK sends nothing.
							if (Res.onClickOk) {
								// The port is cast to int before it is turned into a string, which
								// drops any fractional part.
								groupNapTien2.mainGame.ui.onSendSMS9029(list9029.get(x).syntax,
										"" + (int) list9029.get(x).port);
							}

						}
					});
				}
			};

			// start a new row after the 3rd, 7th and 11th item
			if (i != 2 && i != 6 && i != 10) {
				// Rows end at indices 2, 6 and 10. With 12 items, the rows hold 3, 4, 4 and 1
				// items, and every item past index 10 stays on the last row.
				table.add(sms9029).padLeft(10);
			} else {
				table.add(sms9029).padLeft(10).row();
			}

		}

	}

	private void initLabel() {

		lbl_warn1 = new Label("BAN QUẢN TRỊ KHUYẾN NGHỊ GAMER",
				FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));

		lbl_warn11 = new Label("Nạp xu bằng thẻ cào sẽ nhận được nhiều xu\n\t hơn thay vì nạp SMS xin cám ơn",
				FontManager.getInstance().lblStyleNotoSans16(Color.valueOf("024307")));

		lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp tối đa 500.000 VNĐ",
				FontManager.getInstance().lblStyleNotoSans16(Color.valueOf("024307")));

		addActor(lbl_warn1);
		addActor(lbl_warn11);
		addActor(lbl_warn2);

		lbl_warn1.setWidth(getWidth());
		lbl_warn11.setWidth(getWidth());
		lbl_warn2.setWidth(getWidth());

		lbl_warn1.setAlignment(Align.center);
		lbl_warn11.setAlignment(Align.center);
		lbl_warn2.setAlignment(Align.center);

		lbl_warn1.setWrap(true);
		lbl_warn11.setWrap(true);
		lbl_warn2.setWrap(true);

		// The first label sits at y 355, just above the 350 height of the group, and the second at
		// y 290, the same y as the buttons.
		lbl_warn1.setPosition(-20, 355);
		lbl_warn11.setPosition(-20, 290);
		lbl_warn2.setX(-10);
		lbl_warn2.setY(35);

	}

	public void onShow(GroupNapTien2 groupNapTien2) {

		// The table is rebuilt each time the tab is shown, so it picks up the current contents of
		// the first list.
		initSms9029(groupNapTien2,groupNapTien2.mainGame.listSms9029_viettel);
		listButton.get(0).setDisabled(true, false);
		typeCard = 0;
		for (int i = 1; i < listButton.size(); i++) {

			listButton.get(i).addAction(Actions.alpha(1, 1));
			listButton.get(i).setDisabled(false, true);

		}

	}

	/**
	 * Compares with equals against each entry, so exactly the clicked button is marked as selected
	 * and all others are reset.
	 */
	private void checkButtonClick(MyButton isButtonClicked) {

		for (int i = 0; i < listButton.size(); i++) {
			if (listButton.get(i).equals(isButtonClicked)) {
				listButton.get(i).setDisabled(true, false);
				listButton.get(i).addAction(Actions.alpha(1, 1));
			} else {
				listButton.get(i).setDisabled(false, true);
				listButton.get(i).addAction(Actions.alpha(1, 1));
			}
		}

	}

}
