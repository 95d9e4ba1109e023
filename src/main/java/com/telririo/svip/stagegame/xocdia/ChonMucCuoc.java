/*
 * Lays out five bet-choice items in a row with a spinning ring behind them. Selecting an item
 * calls BaseInfo.gI().click() and moves the ring onto that item. The handler then sets isSelected
 * true only on that item and passes an amount to the XocDiaStage. For the four fixed items the
 * amount is their own getSotienCuoc(), and for tattay it is mainInfo.money. The ring starts
 * centred on muc1.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class ChonMucCuoc extends Group {

	Image xoay;
	public MucCuocItems muc1, muc2, muc3, muc4,tattay;
	XocDiaStage xocdiaStage;
	public ChonMucCuoc(XocDiaStage xocDiaStage) {
		this.xocdiaStage=xocDiaStage;

		xoay = new Image(
				ResourceManager.shared().atlasSvip.findRegion("muccuocxoay"));
		// The ring is added before the items, so it draws beneath them.
		addActor(xoay);
		xoay.setOrigin(Align.center);
		xoay.addAction(Actions.forever(Actions.rotateBy(360, 2)));

		muc1 = new MucCuocItems(
				ResourceManager.shared().atlasSvip.findRegion("muccuoc1")) {

			@Override
			public void selected() {
				BaseInfo.gI().click();
				xoay(muc1);
				muc1.isSelected = true;
				muc2.isSelected = false;
				muc3.isSelected = false;
				muc4.isSelected = false;
				tattay.isSelected = false;
				// Each handler clears the other four flags itself, so adding an item means editing
				// every handler.
				xocdiaStage.setSoTienCuoc(muc1.getSotienCuoc());
			}
		};
		muc1.setPosition(0, 0);
		addActor(muc1);

		muc2 = new MucCuocItems(
				ResourceManager.shared().atlasSvip.findRegion("muccuoc2")) {
			@Override
			public void selected() {
				BaseInfo.gI().click();
				xoay(muc2);
				muc1.isSelected = false;
				muc2.isSelected = true;
				muc3.isSelected = false;
				muc4.isSelected = false;
				tattay.isSelected = false;
				xocdiaStage.setSoTienCuoc(muc2.getSotienCuoc());
			}
		};
		// Each item is placed from the previous item's position and width, with a 20-unit gap, so
		// they must be created in this order.
		muc2.setPosition(muc1.getX() + muc1.getWidth()+20, 0);
		addActor(muc2);

		muc3 = new MucCuocItems(
				ResourceManager.shared().atlasSvip.findRegion("muccuoc3")) {
			@Override
			public void selected() {
				BaseInfo.gI().click();
				xoay(muc3);
				muc1.isSelected = false;
				muc2.isSelected = false;
				muc3.isSelected = true;
				muc4.isSelected = false;
				tattay.isSelected = false;
				xocdiaStage.setSoTienCuoc(muc3.getSotienCuoc());
			}
		};
		muc3.setPosition(muc2.getX() + muc2.getWidth()+20, 0);
		addActor(muc3);

		muc4 = new MucCuocItems(
				ResourceManager.shared().atlasSvip.findRegion("muccuoc5")) {
			@Override
			public void selected() {
				BaseInfo.gI().click();
				xoay(muc4);
				muc1.isSelected = false;
				muc2.isSelected = false;
				muc3.isSelected = false;
				muc4.isSelected = true;
				tattay.isSelected = false;
				xocdiaStage.setSoTienCuoc(muc4.getSotienCuoc());
				}
		};
		muc4.setPosition(muc3.getX() + muc3.getWidth()+20, 0);
		addActor(muc4);
		
		

		tattay = new MucCuocItems(
				ResourceManager.shared().atlasSvip.findRegion("btnTatTay")) {
			@Override
			public void selected() {
				BaseInfo.gI().click();
				xoay(tattay);
				muc1.isSelected = false;
				muc2.isSelected = false;
				muc3.isSelected = false;
				muc4.isSelected = false;
				tattay.isSelected = true;
				xocdiaStage.setSoTienCuoc(BaseInfo.gI().mainInfo.money);
			}
		};
		// The tattay item hides its amount label and sits 4 units lower than the others.
		tattay.money.setVisible(false);
		tattay.setPosition(muc4.getX() + muc4.getWidth()+20, -4);
		addActor(tattay);

		xoay.setPosition(muc1.getX(Align.center), muc1.getY(Align.center),
				Align.center);
		// The width assumes all five items are as wide as muc1: five widths plus four 20-unit
		// gaps. With items 60 wide, that gives 380.
		setSize(muc1.getWidth()*5+80, muc1.getHeight());
	}

	/**
	 * The ring is made 10 units larger than the item, so a 60x60 item gets a 70x70 ring. The
	 * origin is recomputed from the new size to keep the rotation around the centre, and the ring
	 * is then centred on the item.
	 */
	public void xoay(MucCuocItems muccuocitems) {
		xoay.setSize(muccuocitems.getWidth() + 10,
				muccuocitems.getHeight() + 10);
		xoay.setOrigin(Align.center);
		xoay.setPosition(muccuocitems.getX(Align.center),
				muccuocitems.getY(Align.center), Align.center);
	}
}
