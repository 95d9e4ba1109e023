/*
 * Draws a row of five star images from the shared SVIP atlas and lights some of them to show a VIP
 * level. Each constructor builds all five stars with the dark star drawable, lays them out in its
 * own pattern and records the star size in ws and hs. setNumStar then swaps drawables between dark
 * and bright and reapplies that size.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class LevelVip extends Group {
	private TextureRegionDrawable sao_toi;
	private TextureRegionDrawable sao_sang;
	private Image star1;
	private Image star2;
	private Image star3;
	private Image star4;
	private Image star5;
	/**
	 * Star size used by setNumStar. The no-argument constructor takes it from the texture; the
	 * other constructor takes the requested w and h.
	 */
	float ws;
	float hs;

	public LevelVip() {
		sao_toi = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Sao_toi_to"));
		sao_sang = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Sao_sang_to"));
		star1 = new Image(sao_toi);
		star2 = new Image(sao_toi);
		star3 = new Image(sao_toi);
		star4 = new Image(sao_toi);
		star5 = new Image(sao_toi);
		setSize(star1.getWidth() * 5, star1.getHeight());
		ws = star1.getWidth();
		hs = star1.getHeight();
		// Stars sit 30 units apart starting at x 0, while the group is five star widths wide.
		int x = 30;
		star1.setPosition(0, 0);
		star2.setPosition(star1.getX() + x, 0);
		star3.setPosition(star2.getX() + x, 0);
		star4.setPosition(star3.getX() + x, 0);
		star5.setPosition(star4.getX() + x, 0);

		addActor(star1);
		addActor(star2);
		addActor(star3);
		addActor(star4);
		addActor(star5);
	}

	public LevelVip(int w, int h) {
		ws = w;
		hs = h;
		sao_toi = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Sao_toi_to"));
		sao_sang = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Sao_sang_to"));
		star1 = new Image(sao_toi);
		star2 = new Image(sao_toi);
		star3 = new Image(sao_toi);
		star4 = new Image(sao_toi);
		star5 = new Image(sao_toi);
		star1.setSize(w, h);
		star2.setSize(w, h);
		star3.setSize(w, h);
		star4.setSize(w, h);
		star5.setSize(w, h);
		// Width is five stars less the 10 units of overlap between the outer stars. For w = h = 40
		// this gives 190 by 94.
		setSize(star1.getWidth() * 5 - 10, star1.getHeight() * 2 + 14);

		int offsetA = (int) star1.getHeight() / 2 - 3;
		int offsetB = (int) star1.getHeight() / 2 + 5;

		// Star1 is centred, star2 and star3 sit on either side, and star4 and star5 are outermost,
		// each overlapping its neighbour by 5. For w = 40 the x values are star4 0, star2 35,
		// star1 75, star3 115, star5 150, so star5's right edge lands exactly on the width of 190.
		star1.setPosition(getWidth() / 2 - star1.getWidth() / 2, 0);
		star2.setPosition(star1.getX() - star1.getWidth(), 0);
		star3.setPosition(star1.getX(Align.right), 0);
		star4.setPosition(star2.getX() - star1.getWidth() + 5, 0);
		star5.setPosition(star3.getX(Align.right) - 5, 0);

		star1.setPosition(getWidth() / 2 - star1.getWidth() / 2, 0);
		star2.setPosition(star1.getX() - star1.getWidth(), 0);
		star3.setPosition(star1.getX(Align.right), 0);
		star4.setPosition(star2.getX() - star1.getWidth() + 5, 0);
		star5.setPosition(star3.getX(Align.right) - 5, 0);

		addActor(star1);
		addActor(star2);
		addActor(star3);
		addActor(star4);
		addActor(star5);
	}

	/**
	 * In the layout from the sized constructor, lit stars fill from the left: star4, then star2,
	 * star1, star3 and finally star5. Any value above 5, or any negative value, reaches the
	 * default branch and lights all five.
	 */
	public void setNumStar(int numStar) {
		switch (numStar) {
		case 0:
			star1.setDrawable(sao_toi);
			star2.setDrawable(sao_toi);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_toi);
			star5.setDrawable(sao_toi);
			break;
		case 1:
			star1.setDrawable(sao_toi);
			star2.setDrawable(sao_toi);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_toi);
			break;
		case 2:
			star1.setDrawable(sao_toi);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_toi);
			break;
		case 3:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_toi);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_toi);
			break;
		case 4:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_sang);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_toi);
			break;
		case 5:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_sang);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_sang);
			break;
		default:
			star1.setDrawable(sao_sang);
			star2.setDrawable(sao_sang);
			star3.setDrawable(sao_sang);
			star4.setDrawable(sao_sang);
			star5.setDrawable(sao_sang);
			break;
		}
		// Reapplies the stored size after the drawable swap so every star keeps ws by hs.
		star1.setSize(ws, hs);
		star2.setSize(ws, hs);
		star3.setSize(ws, hs);
		star4.setSize(ws, hs);
		star5.setSize(ws, hs);
	}
}
