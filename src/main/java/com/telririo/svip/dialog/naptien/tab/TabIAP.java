/*
 * An in-app purchase tab that wraps a GroupInapp built from the parent's mainGame. onShow asks it
 * to build the purchase list from mainGame.listProductIDs each time the tab is shown. The
 * constructor also sets up two centered, wrapped notice labels as wide as the 610 by 350 tab.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.dialog.GroupInapp;
import com.telririo.svip.dialog.naptien.GroupNapTien2;

public class TabIAP extends Group {

	private Label lbl_warn1;
	private Label lbl_warn2;
	private GroupNapTien2 groupNapTien2;

	private GroupInapp groupInapp;

	public TabIAP(GroupNapTien2 groupNapTien2) {
		super();
		this.groupNapTien2 = groupNapTien2;
		setSize(610, 350);
		groupInapp = new GroupInapp(groupNapTien2.mainGame);
		addActor(groupInapp);

		lbl_warn1 = new Label("Ban quản trị khuyến nghị Gamer nạp xu bằng thẻ cào sẽ nhận được nhiều Xu hơn thay vì SMS",
				FontManager.getInstance().lblFont_Dialog_Content());
		lbl_warn1.setWidth(getWidth());
		lbl_warn1.setAlignment(Align.center);
		lbl_warn1.setWrap(true);
		lbl_warn1.setPosition(50, 350);

		lbl_warn2 = new Label("Quy định mỗi Gamer chỉ được nạp tối đa 10 sms",
				FontManager.getInstance().lblFont_Dialog_Content());
		lbl_warn2.setWidth(getWidth());
		lbl_warn2.setAlignment(Align.center);
		lbl_warn2.setWrap(true);
		lbl_warn2.setPosition(20, 30);

	}

	public void onShow() {
		// The product list is read when the tab is shown, not when it is built.
		groupInapp.createIAP(groupNapTien2.mainGame, groupNapTien2.mainGame.listProductIDs);
	}

}
