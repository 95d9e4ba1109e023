/*
 * A stack of three chip images with a money box centred under them, and the origin set to the
 * centre so scale or rotation actions pivot there. setMoneyChip only toggles the box and its
 * label, so the chip stack stays visible at any amount.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class ChipChuBan extends Group {
	private Image image_chip;
	public Image image_chip1, image_chip2, bgTien;
	private Label lbl_money;

	public ChipChuBan() {
		image_chip = new Image(ResourceManager.shared().chipRegions[0][0]);
		// chồng chip cao dần theo vòng cược
		image_chip1 = new Image(ResourceManager.shared().chipRegions[0][1]);
		// chip1 sits a third of the chip width to the right and chip2 the same distance to the
		// left, both raised by a quarter of the chip's height.
		image_chip1.setPosition(image_chip.getWidth() / 3, image_chip.getHeight() / 4);
		image_chip2 = new Image(ResourceManager.shared().chipRegions[0][2]);
		image_chip2.setPosition(-image_chip.getWidth() / 3, image_chip.getHeight() / 4);
		bgTien = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money_user"));
		// Centred on the chip horizontally, with its top at the group's y 0, so it sits below the
		// chips.
		bgTien.setPosition(image_chip.getWidth() / 2 - bgTien.getWidth() / 2, -bgTien.getHeight());
		lbl_money = new Label("", FontManager.getInstance().lbl_game_name());
		lbl_money.setColor(Color.YELLOW);
		lbl_money.setAlignment(Align.center);
		lbl_money.setBounds(bgTien.getX(), bgTien.getY(), bgTien.getWidth(), bgTien.getHeight());
		addActor(image_chip);
		addActor(image_chip1);
		addActor(image_chip2);
		addActor(bgTien);
		addActor(lbl_money);
		setSize(image_chip.getWidth(), image_chip.getHeight());
		setOrigin(Align.center);
	}

	// tiền trên bàn: nền và số tiền chỉ hiện khi có tiền
	public void setMoneyChip(long money) {
		lbl_money.setText(BaseInfo.formatmoney(money));
		lbl_money.setVisible(money > 0);
		bgTien.setVisible(money > 0);
	}
}
