/*
 * A chip image with a money box to its right that shows a formatted amount, and the group hides
 * itself whenever the amount is zero or less. The group takes the chip image's size, so the money
 * box lies outside the group's bounds.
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

public class Chip extends Group {
	public Image image_chip;
	public Image bgTien;
	private Label lbl_money;
	/**
	 * Holds the last amount given to setSoChip or setMoneyChip, and getMoneyChip returns it.
	 */
	private long money;

	public Chip() {
		image_chip = new Image(ResourceManager.shared().chipRegions[0][0]);
		bgTien = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money_user"));
		bgTien.setPosition(image_chip.getWidth(), image_chip.getHeight() / 2 - bgTien.getHeight() / 2);
		lbl_money = new Label("", FontManager.getInstance().lbl_game_name());
		lbl_money.setColor(Color.YELLOW);
		lbl_money.setAlignment(Align.center);
		lbl_money.setBounds(bgTien.getX(), bgTien.getY(), bgTien.getWidth(), bgTien.getHeight());
		addActor(image_chip);
		addActor(bgTien);
		addActor(lbl_money);
		setSize(image_chip.getWidth(), image_chip.getHeight());
		// A new chip starts hidden, with 0 as its amount.
		setMoneyChip(0);
	}

	// hiện chip khi có tiền, ẩn khi hết tiền
	public void setMoneyChip(long money) {
		setSoChip(money);
		setVisible(money > 0);
	}

	public long getMoneyChip() {
		return money;
	}

	// chỉ đổi số tiền, không đổi ẩn/hiện
	public void setSoChip(long money) {
		this.money = money;
		lbl_money.setText(BaseInfo.formatmoney(money));
	}

	// ghế bên phải: đưa số tiền sang trái chip
	public void setPoslblMoney() {
		// Moves the box to the chip's left: x = -width puts its right edge at the chip's x 0. The
		// label follows on x only, and calling this again gives the same layout.
		bgTien.setX(-bgTien.getWidth());
		lbl_money.setX(bgTien.getX());
	}
}
