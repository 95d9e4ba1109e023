/*
 * A chip image with a money label in a box to its right, like Chip but without keeping the amount;
 * setMoneyChip shows the group only for amounts above zero.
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

public class ChipBay extends Group {
	private Image image_chip;
	public Image bgTien;
	public Label lb_sochip;

	public ChipBay() {
		image_chip = new Image(ResourceManager.shared().chipRegions[0][0]);
		bgTien = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money_user"));
		bgTien.setPosition(image_chip.getWidth(), image_chip.getHeight() / 2 - bgTien.getHeight() / 2);
		lb_sochip = new Label("", FontManager.getInstance().lbl_game_name());
		lb_sochip.setColor(Color.YELLOW);
		lb_sochip.setAlignment(Align.center);
		lb_sochip.setBounds(bgTien.getX(), bgTien.getY(), bgTien.getWidth(), bgTien.getHeight());
		addActor(image_chip);
		addActor(bgTien);
		addActor(lb_sochip);
		// Unlike Chip, a new ChipBay is visible with an empty label until setMoneyChip is first
		// called.
		setSize(image_chip.getWidth(), image_chip.getHeight());
	}

	public void setMoneyChip(long money) {
		// An amount of zero or less still updates the label text before the group hides.
		lb_sochip.setText(BaseInfo.formatmoney(money));
		setVisible(money > 0);
	}
}
