/*
 * Builds a popup with a numeric field preset to "0", a masked password field, a centred title and
 * two buttons. The confirm button is ignored while the on-screen keyboard is shown and raises a
 * notice on empty or rejected text. Otherwise it parses the text, prints the number, clears the
 * field, shows mainScreen.dialogWaitting and hides the owning dialog. Cancel clears both fields
 * and hides the dialog. show() puts "0" back in the field each time the group is shown.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;

public class GroupToibanSpecial extends BaseGroup {

	private Label lbl_tenban;
	private Label lbl_matkhau;
	private MyTextField txt_matkhau, txt_tenban;
	private MyButton btnOk, btnHuy;
	private Label lblToiban;

	public GroupToibanSpecial(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);

	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setSize(565, 358);

		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		btnOk = new MyButton("Tới bàn",
				ResourceManager.shared().button_xanh, Color.WHITE) {

			
			@Override
			public void precessClicked() {
				if (mainGame.mainScreen.keyboard.isShow()) {
				} else {
					// Because the field starts at "0" and show() restores it, this branch is
					// reached only when the user deletes the zero.
					if (txt_tenban.getText().equals("")) {
						if (!mainGame.mainScreen.dialogThongBao.isShowing) {
							mainGame.mainScreen.dialogThongBao
									.onShow("Bạn chưa nhập tên bàn");
						}
					} else {
						if (!BaseInfo.gI().checkNumber(txt_tenban.getText())) {
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
						} else {
							try {
								// parseInt runs inside the print, so text that isn't a valid int,
								// such as a value above 2147483647, throws before the field is
								// cleared and is caught below.
								System.out.println("tabel "+Integer.parseInt(txt_tenban.getText()));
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

		btnHuy = new MyButton("Hủy", ResourceManager.shared().button_xanh,
				Color.WHITE) {

			
			@Override
			public void precessClicked() {
				txt_matkhau.setText("");
				txt_tenban.setText("");
				dialog.onHide();
			}
		};
		lblToiban = new Label("Tới Bàn Solo",ResourceManager.shared().style_font_vang );
		lblToiban.setTouchable(Touchable.disabled);
		lblToiban.setWidth(bkg.getWidth());
		// The title spans the whole background width and centres its text, so its x position
		// depends only on the background's left edge.
		lblToiban.setAlignment(Align.center);
		

		lbl_tenban = new Label("Tên bàn: ", ResourceManager.shared().lblStyleTahoma22
				);

		lbl_matkhau = new Label("Mật khẩu",
				ResourceManager.shared().lblStyleTahoma22);

		txt_matkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan
				);
		txt_matkhau.setPasswordMode(true);
		txt_matkhau.setPasswordCharacter('*');

		txt_tenban = new MyTextField("0", ResourceManager.shared().txtStyleTaoBan
				);

		txt_matkhau.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_matkhau, true, "");
				mainGame.mainScreen.keyboard.onShow("", true, GroupToibanSpecial.this, true, new ChildScrListener() {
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
				mainGame.mainScreen.keyboard.onShow("", true, GroupToibanSpecial.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {

					}
				});
			}
		});

		txt_tenban.setSize(200, txt_tenban.getHeight());

		
		lblToiban.setHeight(45);
		// With width 565 and height 45 the title lands at x 0 and y 358 - 45 - 10 = 303, 10 px
		// below the top edge.
		lblToiban.setPosition(bkg.getX() + bkg.getWidth()/2 - lblToiban.getWidth() / 2,
				bkg.getY() + bkg.getHeight() - lblToiban.getHeight()-10);
		lbl_matkhau.setPosition(bkg.getX() + 20, bkg.getY() + 70);
		txt_matkhau.setSize(200, 40);
		txt_matkhau.setPosition(lbl_matkhau.getX() + lbl_matkhau.getWidth() + 10,
				lbl_matkhau.getY() - txt_matkhau.getHeight() / 4);

		// The confirm button's right edge sits on the background's centre, x 282.5, at y 30; the
		// cancel button begins 25 px to its right.
		btnOk.setPosition(bkg.getX() + bkg.getWidth()/2 - btnOk.getWidth(), bkg.getY() + 30);
		btnHuy.setPosition(btnOk.getX() + btnOk.getWidth()+25, btnOk.getY());

		lbl_tenban.setPosition(btnOk.getX() + 10, bkg.getY(1));
		// The field starts right at the label's right edge, with no gap, and is lowered by a
		// quarter of its own height.
		txt_tenban.setPosition(lbl_tenban.getX(Align.right), lbl_tenban.getY() - txt_tenban.getHeight() / 4);

		addActor(btnOk);
		addActor(btnHuy);
		addActor(txt_tenban);
		addActor(lbl_tenban);

	}
	@Override
	public void show() {
		// The base show runs first, then the field is reset to "0", replacing whatever was typed
		// or cleared during the last opening.
		super.show();
		txt_tenban.setText("0");
	}
}
