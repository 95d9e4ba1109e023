/*
 * Builds a panel where the player types a number into txt_tenban and presses a button to send it
 * to SendData.onJoinTablePlay. initGroup creates the background, both buttons, a title and the
 * text fields, and places each one relative to the background or to another widget. On success the
 * join button clears the field, shows the waiting dialog and hides its own dialog. Tapping either
 * text field opens the shared on-screen keyboard held by mainGame.mainScreen.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;

public class GroupToiban extends BaseGroup {

	private Label lbl_tenban;
	private Label lbl_matkhau;
	private MyTextField txt_matkhau, txt_tenban;
	private MyButton btnOk, btnHuy;
	private Label lblToiban;

	public GroupToiban(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);

	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setSize(565, 350);

		addActor(bkg);
		// The group takes the background's size, 565 by 350, and centres its origin so any scale
		// or rotation on the group pivots around its middle.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		btnOk = new MyButton("btnDefault2", "Tới Bàn") {
			
			@Override
			public void precessClicked() {
				if (mainGame.mainScreen.keyboard.isShow()) {
				} else {
					// Empty input raises a notice only when the notice dialog isn't already
					// showing, so repeated taps don't reopen it.
					if (txt_tenban.getText().equals("")) {
						if (!mainGame.mainScreen.dialogThongBao.isShowing) {
							mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa nhập tên bàn");
						}
					} else {
						if (!BaseInfo.gI().checkNumber(txt_tenban.getText())) {
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
						} else {
							// Integer.parseInt throws when the text isn't a valid int, for example
							// a value above 2147483647; that, or any other exception in this
							// block, ends in the catch and shows a notice instead of joining.
							try {
								SendData.onJoinTablePlay("", Integer.parseInt(txt_tenban.getText()), "", 0);
								// The field is cleared only after the request is sent, so a failed
								// parse leaves the typed text in place.
								txt_tenban.setText("");
								mainGame.mainScreen.dialogWaitting.onShow();
								dialog.onHide();
							} catch (Exception e) {
								mainGame.mainScreen.dialogThongBao.onShow("Tên bàn không hợp lệ");
							}
						}
					}
				}

			}
		};

		btnHuy = new MyButton("btnDefault2", "Huỷ") {

			
			@Override
			public void precessClicked() {
				txt_matkhau.setText("");
				txt_tenban.setText("");
				dialog.onHide();
			}
		};

		lblToiban = new Label("Tới Bàn", ResourceManager.shared().lblFontNew18);
		lblToiban.setTouchable(Touchable.disabled);
		lblToiban.setColor(Color.YELLOW);
		// getX(1) is the background's horizontal centre and getY(2) its top edge, so with the
		// background at 0,0 the title is centred on x 282.5 and sits 40 px below y 350.
		lblToiban.setPosition(bkg.getX(1) - lblToiban.getWidth() / 2,
				bkg.getY(2) - lblToiban.getPrefHeight() - 40);
		addActor(lblToiban);


		lbl_tenban = new Label("Tên bàn: ", ResourceManager.shared().lblFontNew22);

		lbl_matkhau = new Label("Mật khẩu", ResourceManager.shared().lblFontNew22);

		txt_matkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txt_matkhau.setPasswordMode(true);
		txt_matkhau.setPasswordCharacter('*');

		txt_tenban = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);

		txt_matkhau.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The keyboard is added, pointed at this field through onSetTextField and then
				// shown; the dismiss callback is empty, so closing the keyboard leaves this group
				// unchanged.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_matkhau, true, "");
				mainGame.mainScreen.keyboard.onShow("", true, GroupToiban.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {

					}
				});
			}
		});

		txt_tenban.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_tenban, true, "");
				mainGame.mainScreen.keyboard.onShow("Done", true, GroupToiban.this, 1,
						new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {

							}
						});
			}
		});

		txt_tenban.setSize(200, txt_tenban.getHeight());

		lbl_matkhau.setPosition(bkg.getX() + 20, bkg.getY() + 70);
		txt_matkhau.setSize(200, 40);
		txt_matkhau.setPosition(lbl_matkhau.getX() + lbl_matkhau.getWidth() + 10,
				lbl_matkhau.getY() - txt_matkhau.getHeight() / 4);

		// The join button ends 10 px left of the background's centre, at y 35, and the cancel
		// button starts 30 px right of the join button's right edge, so the pair straddles the
		// centre.
		btnOk.setPosition(bkg.getX(1) - btnOk.getWidth() - 10, 35);
		btnHuy.setPosition(btnOk.getX(Align.right) + 30, btnOk.getY());

		lbl_tenban.setPosition(btnOk.getX() + 10, bkg.getY(1));
		// The label sits at the background's vertical centre, y 175; the field starts 5 px right
		// of the label and is lowered by a quarter of its own height.
		txt_tenban.setPosition(lbl_tenban.getX(Align.right) + 5,
				lbl_tenban.getY() - txt_tenban.getHeight() / 4);

		addActor(btnOk);
		addActor(btnHuy);
		addActor(txt_tenban);
		addActor(lbl_tenban);

	}
}
