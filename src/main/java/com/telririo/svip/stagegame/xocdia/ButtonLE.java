/*
 * Acts as a pressable betting area. Its image swaps to a pressed texture while touched and back on
 * release, and each click goes to the subclass's click(). It keeps two long amounts,
 * tongsotiencuoc and sotiencuoc_cuaminh, each shown in its own label. The set_Tang_ methods add to
 * an amount, the set_ methods replace it, and reset zeroes both. A translucent image that turns
 * once every two seconds is shown or hidden through setWin.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class ButtonLE extends Group {

	TextureRegion region1 = ResourceManager.shared().atlasSvip.findRegion("cuale");
	TextureRegion region2 = ResourceManager.shared().atlasSvip.findRegion("cuale2");
	Image image = new Image(region1);
	private long tongsotiencuoc;
	private long sotiencuoc_cuaminh;
	Label lblsotiencuoc,lbltiencuoccuaminh;
	Image win;

	public ButtonLE() {
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		
		win=new Image(ResourceManager.shared().atlasSvip.findRegion("winxocdia"));
		win.setSize(160, 160);
		win.setOrigin(Align.center);
		win.getColor().a=0.7f;
		// The group has not been moved yet, so its x and y are still 0. The centre point therefore
		// lies at the middle of the button image in the group's own coordinates, and the 160-unit
		// image is centred over it.
		win.setPosition(getX(Align.center), getY(Align.center),Align.center);
		win.addAction(Actions.forever(Actions.rotateBy(360, 2)));
		win.setVisible(false);
		addActor(win);
		
		lblsotiencuoc=new Label("100K", ResourceManager.shared().lblFontNew16);
		lblsotiencuoc.setColor(Color.WHITE);
		lblsotiencuoc.setWidth(getWidth());
		lblsotiencuoc.setPosition(10, getHeight()-lblsotiencuoc.getHeight()-5);
		lblsotiencuoc.setAlignment(Align.left);
		addActor(lblsotiencuoc);
		
		
		lbltiencuoccuaminh=new Label("100K", ResourceManager.shared().lblFontNew16);
		lbltiencuoccuaminh.setColor(Color.YELLOW);
		lbltiencuoccuaminh.setWidth(getWidth()-15);
		// The y works out to 20 minus the label height, which places this label near the bottom
		// edge. A 20-high label gets y 0.
		lbltiencuoccuaminh.setPosition(0, lblsotiencuoc.getY()-getHeight()+25);
		lbltiencuoccuaminh.setAlignment(Align.right);
		addActor(lbltiencuoccuaminh);
		// reset writes to both labels, so it can only run after both are created.
		reset();

		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				click();
			};
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning the superclass result keeps ClickListener tracking the press, which is
				// what lets clicked fire on a release inside the bounds.
				image.setDrawable(new TextureRegionDrawable(region2));
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				image.setDrawable(new TextureRegionDrawable(region1));
			}
		});
	}

	public abstract void click();

	public void reset() {
		tongsotiencuoc = 0;
		// reset shows a plain "0" instead of going through formatmoney as the setters do.
		lblsotiencuoc.setText("" + tongsotiencuoc);
		sotiencuoc_cuaminh = 0;
		lbltiencuoccuaminh.setText("" + sotiencuoc_cuaminh);
	}

	public void set_Tang_tongsotiencuoc(long addmoney) {
		tongsotiencuoc += addmoney;
		lblsotiencuoc.setText("" + BaseInfo.formatmoney(tongsotiencuoc));
	}

	public void set_Tang_sotiencuoc_cuaminh(long addmoney) {
		sotiencuoc_cuaminh += addmoney;
		lbltiencuoccuaminh.setText("" + BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}
	
	public void set_tongsotiencuoc(long addmoney) {
		tongsotiencuoc =addmoney;
		lblsotiencuoc.setText("" + BaseInfo.formatmoney(tongsotiencuoc));
	}

	public void set_sotiencuoc_cuaminh(long addmoney) {
		sotiencuoc_cuaminh =addmoney;
		lbltiencuoccuaminh.setText("" + BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}
	
	public void setWin(boolean win){
		this.win.setVisible(win);
	}
}
