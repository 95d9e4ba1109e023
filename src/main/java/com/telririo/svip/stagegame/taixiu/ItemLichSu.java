/*
 * A 23x23 history marker that shows one of two skin drawables, chosen by index v, and remembers
 * the round number it stands for. LichSuTaiXiu updates it through update and reads it back through
 * getDrawable and getPhien when it shifts results along.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class ItemLichSu extends Group {
	private Image image;
	public int number_phien;
	private Drawable[] drawable = new Drawable[2];
	public int v;

	public ItemLichSu(long index) {
		drawable[0] = ResourceManager.shared().skinSvip
				.getDrawable("tai_history");
		drawable[1] = ResourceManager.shared().skinSvip
				.getDrawable("xiu_history");
		image = new Image(drawable[0]);
		image.setSize(16, 16);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		setOrigin(Align.center);
		setSize(23, 23);
		number_phien = 1;
		addActor(image);
		// This centres the 16 px image in the 23 px group: (23 - 16) / 2 = 3.5 on x, and 4.5 on y
		// after the extra 1 px.
		image.setPosition(getWidth() / 2 - image.getWidth() / 2, getHeight()
				/ 2 - image.getHeight() / 2 + 1);
		v = 0;
	}

	/**
	 * v must be 0 (tai_history) or 1 (xiu_history); any other value goes outside the two-element
	 * drawable array.
	 */
	public void update(int v, int phien) {
		this.v = v;
		image.setDrawable(drawable[v]);
		this.number_phien = phien;
	}

	public int getDrawable() {
		return v;
	}

	public int getPhien() {
		return number_phien;
	}

	public void resetItemLichSu() {
		this.number_phien = 0;
	}
}
