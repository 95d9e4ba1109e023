/*
 * Builds a history panel from a background, a 4-by-8 grid of 13-unit images that all start hidden,
 * and two yellow counters with captions. Callers reach the grid and counters through the public
 * fields and decide which images show and what the counters say. reset hides every grid image and
 * puts both counters back to "0".
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class BangLichSu extends Group {

	Image bg;
	public Image[] quan;
	public Label chan, le, lblchan, lblle;

	public BangLichSu() {
		bg = new Image(ResourceManager.shared().atlasSvip.findRegion("banglichsu"));
		addActor(bg);
		setSize(bg.getWidth(), bg.getHeight());

		quan = new Image[32];
		for (int i = 0; i < quan.length; i++) {
			quan[i] = new Image(ResourceManager.shared().txt_den);
			quan[i].setSize(13, 13);
			addActor(quan[i]);
			quan[i].setVisible(false);
			// 4 rows of 8, each lower row aligned under the first row
			if (i < 8) {
				// The first row is chained, with each image 8.5 units past the previous one's
				// right edge. With x 70 and width 13, the columns fall at 70, 91.5, 113 and so on.
				if (i == 0) {
					quan[i].setPosition(70, 80);
				} else
					quan[i].setPosition(quan[i - 1].getX()
							+ quan[i].getWidth() + 8.5f, 80);
			}
			// Rows two to four read the x of the image eight places earlier, so that image must
			// already be placed. Their y values step down by 21, from 59 to 38 to 17.
			if (i < 16 && i >= 8)
				quan[i].setPosition(quan[i - 8].getX(), 59);
			if (i < 24 && i >= 16)
				quan[i].setPosition(quan[i - 8].getX(), 38);
			if (i < 32 && i >= 24)
				quan[i].setPosition(quan[i - 8].getX(), 17);

		}

		chan = new Label("0", ResourceManager.shared().lblFontNew18);
		addActor(chan);
		chan.setPosition(18, 25);
		chan.setWidth(27);
		chan.setAlignment(Align.center);
		chan.setColor(Color.YELLOW);
		lblchan = new Label("Chẵn", ResourceManager.shared().lblFontNew18);
		addActor(lblchan);
		lblchan.setColor(Color.BLACK);
		lblchan.setPosition(12, 5);

		le = new Label("0", ResourceManager.shared().lblFontNew18);
		addActor(le);
		le.setWidth(35);
		le.setAlignment(Align.center);
		le.setPosition(12, 75);
		le.setColor(Color.YELLOW);
		lblle = new Label("Lẻ", ResourceManager.shared().lblFontNew18);
		addActor(lblle);
		lblle.setColor(Color.WHITE);
		lblle.setWidth(35);
		lblle.setAlignment(Align.center);
		lblle.setPosition(12, 55);
	}

	public void reset() {
		for (int i = 0; i < quan.length; i++) {
			quan[i].setVisible(false);
		}
		chan.setText("0");
		le.setText("0");
	}
}
