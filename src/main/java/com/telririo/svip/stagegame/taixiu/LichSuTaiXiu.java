/*
 * A 400x32 strip showing recent round results as ItemLichSu markers, with a spinning glow moved
 * onto the newest one. update appends one result: early calls reveal markers from left to right,
 * and once slot 11 is filled, each call shifts every marker's value and round number one slot left
 * and writes the new result into slot 11. Clicking a marker passes its round number to
 * mainScreen.dialogLSTaiXiu, requests that round through SendData.onXemLSTaiXiu and plays a pulse.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

public class LichSuTaiXiu extends Group {

	public int index;
	public int[] lichsu;
	private ItemLichSu[] itemLS;
	private Drawable[] drawable;
	private MyButton btn_lui, btn_tien;
	private Image vongsang;

	public LichSuTaiXiu(final MainScreen mainScreen) {

		Image bkg = new Image(
				ResourceManager.shared().atlasSvip
						.findRegion("imgtaixiu"));
		bkg.setWidth(400);
		bkg.setHeight(32);

		addActor(bkg);
		btn_lui = new MyButton(
				ResourceManager.shared().atlasSvip
						.findRegion("btn_taixiu_his2")) {
			@Override
			public void precessClicked() {

			}
		};
		btn_tien = new MyButton(
				ResourceManager.shared().atlasSvip
						.findRegion("btn_taixiu_his1")) {
			@Override
			public void precessClicked() {
			}
		};
		btn_lui.setSize(25, 25);
		btn_tien.setSize(25, 25);
		btn_lui.setPosition(bkg.getX(Align.left) + 10, bkg.getHeight() - 28);
		btn_tien.setPosition(bkg.getX(Align.right) - 40, bkg.getHeight() - 28);
		setSize(bkg.getWidth(), bkg.getHeight());
		vongsang = new Image(ResourceManager.shared().atlasSvip
				.findRegion("icontaixiu3"));
		vongsang.setSize(vongsang.getWidth(), vongsang.getHeight());
		vongsang.addAction(Actions.forever(Actions.rotateBy(-3600, 30)));
		vongsang.setOrigin(Align.center);
		addActor(vongsang);
		vongsang.setPosition(20,getHeight() / 2 - vongsang.getHeight() / 2);
		// -1 means no marker is shown yet; the first update moves it to slot 0.
		index = -1;

		drawable = new Drawable[2];
		drawable[0] = ResourceManager.shared().skinSvip
				.getDrawable("tai_history");
		drawable[1] = ResourceManager.shared().skinSvip
				.getDrawable("xiu_history");
		lichsu = new int[18];
		for (int i = 0; i < lichsu.length; i++)
			lichsu[i] = 0;
		itemLS = new ItemLichSu[18];

		for (int i = 0; i < itemLS.length; i++) {
			// The final copy k lets each listener refer to its own slot.
			final int k = i;
			itemLS[i] = new ItemLichSu(i);
			itemLS[i].addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					mainScreen.dialogLSTaiXiu
							.setPhien(itemLS[k].number_phien);
					SendData.onXemLSTaiXiu(itemLS[k].number_phien);
					// The marker grows to 1.3x in 0.2 s, then eases back to 1x with pow3Out;
					// ItemLichSu's centre origin keeps the pulse centred.
					ScaleToAction action = Actions.scaleTo(1, 1, 0.2f);
					action.setInterpolation(Interpolation.pow3Out);
					itemLS[k]
							.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f,
									0.2f), action));
				}
			});
			addActor(itemLS[i]);
			// x = 23i + 2i + 44.5 = 25i + 44.5 (slot 11 is at 319.5); y centres the 23 px marker
			// in the 32 px strip and adds 0.5, giving 5.
			itemLS[i].setPosition(itemLS[i].getWidth() * i + 2f * i+44.5f,
					getHeight() / 2 - itemLS[i].getHeight() / 2 + 0.5f);
			itemLS[i].setVisible(false);

		}
	}

	public void update(int v, int phien) {

		// index climbs from -1 to 11 over the first 12 calls; from the 13th call on, the else
		// branch keeps it at 11 and shifts instead.
		if (index < 11) {
			++index;
			itemLS[index].setVisible(true);
			// v is 1-based here: 1 selects tai_history and 2 selects xiu_history.
			itemLS[index].update((v-1), phien);
		}
		else {
			index = 11;
			for (int i = 0; i < itemLS.length - 1; i++) {
				itemLS[i].update(itemLS[i + 1].getDrawable(),
						itemLS[i + 1].getPhien());
			}
			itemLS[index].update((v-1), phien);
		}

		// Centres the glow horizontally on the marker that was just written.
		vongsang.setX(itemLS[index].getX() + itemLS[index].getWidth() / 2
				- vongsang.getWidth() / 2);
	}

	/**
	 * Hides every marker and sets each round number to 0.
	 */
	public void reset_lichSu() {
		for (int i = 0; i < itemLS.length; i++) {
			itemLS[i].setVisible(false);
			itemLS[i].resetItemLichSu();
		}
	}
}
