/*
 * A coin-transfer tab: the player enters an amount and a receiving user ID, and the confirm button
 * checks the input before SendData.onXuToNick sends it. The constructor builds the buttons, then
 * the labels, then the text fields. initTextBox positions the field captions, so initLabel must
 * run before it. Both fields share arayTextBox with the on-screen keyboard of the parent
 * GroupNapTien2's main screen. onShow fills in the rule texts each time the tab is shown.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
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
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class TabChuyenXu extends Group {

	public Image background;

	public MyButton btn_accept, btn_cancel;
	public Label lbl_textbox_1, lbl_textbox_2;
	public Label lblTitle, lblTitle1, lblTitle2, lblTitle3;
	public MyTextField textbox_1, textbox_2;

	public TabChuyenXu(final GroupNapTien2 groupNapTien) {
		super();

		// The 600 by 350 size must be set first, because initLabel gives every title label this
		// width.
		setSize(600, 350);

		initTab(groupNapTien);
		initLabel();
		initTextBox(groupNapTien);
	}

	public void initTab(final GroupNapTien2 groupNapTien) {

		btn_accept = new MyButton("Đồng ý", "btn_default", -1,
				FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {

				// Checks run in order, and only the first that fails shows its message:
				// BaseInfo.gI().checkNumber rejects the amount text, then a field is empty or the
				// amount is not positive, then the balance is below 500000. For example, amount
				// "100" with an empty user ID stops at the second check.
				if (!BaseInfo.gI().checkNumber(textbox_1.getText())) {

					groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});

				} else
				if (textbox_2.getText().length() <= 0 || textbox_1.getText().length() <= 0
						|| Long.parseLong(textbox_1.getText().trim()) <= 0) {

					// Long.parseLong is reached here only after the amount text has passed
					// checkNumber, and the empty-length checks run before it.
					groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đầy đủ thông tin!");
				}

				else if (500000 > BaseInfo.gI().mainInfo.money) {

					groupNapTien.mainGame.mainScreen.dialogThongBao.onShow(" của bạn phải lớn hơn 500k !");
				}

				else {

					// The receiver ID goes first and the amount second. A user ID such as "abc"
					// makes parseLong throw here, and the catch shows the message about the
					// UserID.
					try {

						SendData.onXuToNick(Long.parseLong(textbox_2.getText().trim()),
								Long.parseLong(textbox_1.getText().trim()));
					} catch (Exception e) {
						groupNapTien.mainGame.mainScreen.dialogThongBao.onShow(
								"Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!",
								new ChildScrListener() {

									@Override
									public void onChildScrDismiss() {

									}
								});
					}

				}

			}

		};
		btn_cancel = new MyButton("Hủy", "btn_default_disable", -1, FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				// Cancel only clears both fields and shows no dialog.
				textbox_1.setText("");
				textbox_2.setText("");
			}

		};
		addActor(btn_accept);
		addActor(btn_cancel);
		// Each button grows by 15 in both directions after construction, and positioning comes
		// after this, so the 20-unit gap to cancel is measured from accept's enlarged right edge.
		btn_accept.setSize(btn_accept.getWidth()+15,btn_accept.getHeight()+15);
		btn_cancel.setSize(btn_cancel.getWidth()+15,btn_cancel.getHeight()+15);
		btn_accept.setPosition(170, 30);
		btn_cancel.setPosition(btn_accept.getX(Align.right) + 20, btn_accept.getY());
	}

	public void initLabel() {

		lblTitle = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lblTitle.setAlignment(Align.center);
		lblTitle.setFontScale((float) 1.4, 1);
		lblTitle.setWrap(true);
		lblTitle.setWidth(getWidth());
		// This x of -70 is temporary, because onShow moves the title to x 20.
		lblTitle.setPosition(-70, 340);

		Image img1 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_chuyenxu"));
		img1.setPosition(10, 260);
		lblTitle1 = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.valueOf("733209")));
		lblTitle1.setWrap(true);
		lblTitle1.setWidth(getWidth());
		// All three rule lines take their x from img1, which works because the icons share x 10.
		// Each line sits 10 above its icon's y.
		lblTitle1.setPosition(img1.getX(Align.left) + 40, 270);

		Image img2 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_chuyenxu"));
		img2.setPosition(10, 220);
		lblTitle2 = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.valueOf("733209")));
		lblTitle2.setWrap(true);
		lblTitle2.setWidth(getWidth());
		lblTitle2.setPosition(img1.getX(Align.left) + 40, 230);

		Image img3 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_chuyenxu"));
		img3.setPosition(10, 180);
		lblTitle3 = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.valueOf("733209")));
		lblTitle3.setWrap(true);
		lblTitle3.setWidth(getWidth());
		lblTitle3.setPosition(img1.getX(Align.left) + 40, 190);

		lbl_textbox_1 = new Label("Số Xu Chuyển", FontManager.getInstance().lblStyleNotoSans20(Color.WHITE));
		lbl_textbox_2 = new Label("User ID Nhận", FontManager.getInstance().lblStyleNotoSans20(Color.WHITE));
		lbl_textbox_1.setColor(Color.WHITE);
		lbl_textbox_2.setColor(Color.WHITE);

		addActor(img1);
		addActor(img2);
		addActor(img3);
		addActor(lblTitle);
		addActor(lblTitle1);
		addActor(lblTitle2);
		addActor(lblTitle3);
		addActor(lbl_textbox_1);
		addActor(lbl_textbox_2);

	}

	/**
	 * The shared list gives the keyboard the order of the fields. Each field's index must match
	 * its place in the list.
	 */
	public ArrayList<MyTextField> arayTextBox;

	public void initTextBox(final GroupNapTien2 groupNapTien) {
		arayTextBox = new ArrayList<MyTextField>();

		textbox_1 = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao, arayTextBox);

		textbox_1.getStyle().fontColor = Color.BLACK;
		textbox_1.getStyle().messageFontColor = Color.BLACK;
		textbox_1.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
				// The amount field opens the keyboard with "Next", and the user ID field opens it
				// with "Done".
				groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_1, true, "hint");
				groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false, TabChuyenXu.this, true,
						new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				}, arayTextBox);
			}
		});
		arayTextBox.add(textbox_1);

		textbox_2 = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao, arayTextBox);
		textbox_2.getStyle().fontColor = Color.BLACK;
		textbox_2.getStyle().messageFontColor = Color.BLACK;

		textbox_2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
				groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_2, true, "hint");
				groupNapTien.mainGame.mainScreen.keyboard.onShow("Done", true, TabChuyenXu.this, true,
						new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				}, arayTextBox);
			}
		});
		arayTextBox.add(textbox_2);

		// These indexes match the add order above, 0 for the amount and 1 for the user ID.
		textbox_1.index = 0;
		textbox_2.index = 1;

		addActor(textbox_1);
		addActor(textbox_2);
		textbox_1.setPosition(150, 90);
		// The user ID field sits 50 to the right of the amount field's right edge, on the same
		// baseline.
		textbox_2.setPosition(textbox_1.getX(Align.right) + 50, textbox_1.getY());

		// Each caption sits 5 above the top of its own field, so the fields must be placed before
		// this.
		lbl_textbox_1.setPosition(textbox_1.getX(), textbox_1.getY(Align.top) + 5);
		lbl_textbox_2.setPosition(textbox_2.getX(), textbox_2.getY(Align.top) + 5);
	}

	public void onShow() {

		lblTitle.setText("QUY ĐỊNH CHUYỂN XU");

		lblTitle1.setText("Đã nạp xu");
		// The minimum amount comes from Res.MAX_MONEY_TRANFER and is formatted by
		// BaseInfo.formatMoney.
		lblTitle2.setText("Số xu chuyển lớn hơn " + BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER) + " XU");
		lblTitle3.setText("Phí chuyển 20%");

		lblTitle.setX(20);
	}

}
