/*
 * Draws three dice faces taken from the first row of ResourceManager's xucXacRegions, in a tilted
 * cluster that ignores touches. ketqua takes face values from 1 to 6 and switches each die to
 * mat[value - 1].
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class KetQuaTaiXiu extends Group {
	Image xucXac_1, xucXac_2, xucXac_3;
	TextureRegion[] mat = new TextureRegion[6];

	public KetQuaTaiXiu() {
		setTouchable(Touchable.disabled);
		for (int i = 0; i < mat.length; i++) {
			mat[i] = ResourceManager.shared().xucXacRegions[0][i];
		}
		xucXac_1 = new Image(mat[0]);
		xucXac_2 = new Image(mat[2]);
		xucXac_3 = new Image(mat[5]);

		addActor(xucXac_1);
		addActor(xucXac_2);
		addActor(xucXac_3);

		// With zero size, the centre origin is (0, 0), and the dice are placed by fixed offsets
		// from the group's position.
		setSize(0, 0);
		setOrigin(Align.center);

		xucXac_1.setOrigin(Align.center);
		xucXac_2.setOrigin(Align.center);
		xucXac_3.setOrigin(Align.center);
		xucXac_1.setPosition(33,39);
		// Die 2 sits 6 px right of die 1 on the same baseline; die 3 starts 4 px past die 1's
		// centre, overlapping its top by 6 px.
		xucXac_2.setPosition(xucXac_1.getX(Align.right) + 6,
				xucXac_1.getY());
		xucXac_3.setPosition(xucXac_1.getX(Align.center) + 4,
				xucXac_1.getY(Align.top) - 6);
		xucXac_1.setRotation(36);
		xucXac_2.setRotation(-17);

	}

	/**
	 * Face values are 1-based: 1 maps to mat[0] and 6 maps to mat[5], while 0 or 7 fall outside
	 * the array.
	 */
	public void ketqua(int x, int y, int z) {
		xucXac_1.setDrawable(new TextureRegionDrawable(new TextureRegion(
				mat[x - 1])));
		xucXac_2.setDrawable(new TextureRegionDrawable(new TextureRegion(
				mat[y - 1])));
		xucXac_3.setDrawable(new TextureRegionDrawable(new TextureRegion(
				mat[z - 1])));

	}
}
