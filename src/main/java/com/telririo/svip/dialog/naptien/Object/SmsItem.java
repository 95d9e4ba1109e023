/*
 * An abstract 150 by 150 tile that shows a money amount in VNĐ and a xu amount on top of an
 * item_sms button. A click on the button is passed to onClick, which each subclass supplies, and
 * setDefault relabels the tile in place.
 */
package com.telririo.svip.dialog.naptien.Object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;

public abstract class SmsItem extends Group {
	private MyButton btn_sms = new MyButton("item_sms") {

		@Override
		public void precessClicked() {
			onClick();
		}

	};
	private Label lbl_money, lbl_xu;

	public SmsItem(int _money, int _xu) {

		btn_sms.setSize(150,150);
		lbl_money = new Label(BaseInfo.formatMoney(_money) + " VNĐ",
				FontManager.getInstance().lblFont_Dialog_Content());
		lbl_xu = new Label(BaseInfo.formatMoney(_xu) + " Xu",
				FontManager.getInstance().lblFont_Dialog_Content());
		lbl_money.setWidth(btn_sms.getWidth());
		lbl_xu.setWidth(btn_sms.getWidth());
		// The group takes the button's size so the tile's bounds match its clickable area.
		setSize(btn_sms.getWidth(), btn_sms.getHeight());
		lbl_money.setAlignment(Align.center);
		lbl_xu.setAlignment(Align.center);
		lbl_money.setColor(Color.WHITE);
		lbl_xu.setColor(Color.WHITE);

		lbl_money.setY(5);

		// The button's y is never set, so its top is 150; a money label with a preferred height of
		// 30 puts the xu label at 150 - 30 + 1 = 121.
		lbl_xu.setY(btn_sms.getY(Align.top) - lbl_money.getPrefHeight() + 1);

		addActor(btn_sms);
		addActor(lbl_money);
		addActor(lbl_xu);

	}

	public abstract void onClick();

	public void setDefault(int _money, int _xu) {
		lbl_money.setText(BaseInfo.formatMoney(_money) + " VNĐ");
		lbl_xu.setText("" + BaseInfo.formatMoney(_xu));
	}
}
