/*
 * Builds one betting tile whose look and odds label depend on a type from 1 to 4. Each tile
 * stacks, in this order, an odds label, a background image, a rotating win marker that starts
 * hidden, and two amount labels. The amount labels show the table total and the player's own
 * stake. The owner fills the amounts with the add or set methods and clears them with reset.
 * Touches swap the background between its normal and hover regions, and a completed click calls
 * the abstract click method that each subclass supplies.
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

public abstract class DatCuocTiLeItems extends Group {
	Image bg,win;
	TextureRegion region1,region2;
	Label tilean;
	Label lblsotiencuoc,lbltiencuoccuaminh;
	/**
	 * Both running totals live only here, and the labels are rewritten from them on every change.
	 * A label is never read back.
	 */
	private long tongsotiencuoc;
	private long sotiencuoc_cuaminh;
	public DatCuocTiLeItems(int type) {
		// Types 1 and 2 get odds "1:10", and types 3 and 4 get "1:3". Types outside 1 to 4 leave
		// region1, region2 and tilean unset.
		switch (type) {
		case 1:
			region1=ResourceManager.shared().atlasSvip.findRegion("cuanho1");
			region2=ResourceManager.shared().atlasSvip.findRegion("cuanho1_hover");
			tilean=new Label("1:10", ResourceManager.shared().lblFontNew14);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			break;
		case 2:
			region1=ResourceManager.shared().atlasSvip.findRegion("cuanho2");
			region2=ResourceManager.shared().atlasSvip.findRegion("cuanho2_hover");
			tilean=new Label("1:10", ResourceManager.shared().lblFontNew14);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			break;
		case 3:
			region1=ResourceManager.shared().atlasSvip.findRegion("cuanho3");
			region2=ResourceManager.shared().atlasSvip.findRegion("cuanho3_hover");
			tilean=new Label("1:3", ResourceManager.shared().lblFontNew14);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			break;
		case 4:
			region1=ResourceManager.shared().atlasSvip.findRegion("cuanho4");
			region2=ResourceManager.shared().atlasSvip.findRegion("cuanho4_hover");
			tilean=new Label("1:3", ResourceManager.shared().lblFontNew14);
			tilean.setColor(Color.YELLOW);
			addActor(tilean);
			break;
		default:
			break;
		}
		// The tile takes the background's size. This must happen before the second switch, because
		// every position there is computed from getWidth and getHeight.
		bg = new Image(region1); bg.setColor(1, 1, 1, 0.9f);
		addActor(bg);
		setSize(bg.getWidth(), bg.getHeight());	
		
		win=new Image(ResourceManager.shared().atlasSvip.findRegion("winxocdia"));
		// The marker is scaled to 70% and kept at 70% alpha. It spins one full turn every 2
		// seconds forever, even while hidden.
		win.setSize(win.getWidth()*0.7f, win.getHeight()*0.7f);
		win.setOrigin(Align.center);
		win.getColor().a=0.7f;
		win.addAction(Actions.forever(Actions.rotateBy(360, 2f)));
		win.setVisible(false);
		addActor(win);
		
		
		lblsotiencuoc = new Label("100K", ResourceManager.shared().lblFontNew12);
		lblsotiencuoc.setColor(Color.WHITE);
		lblsotiencuoc.setAlignment(Align.left);
		addActor(lblsotiencuoc);

		
		// The own-stake label is right-aligned inside a width narrower than the tile. For type 1
		// it is 15 px narrower, so its text ends 15 px before the tile's right edge.
		lbltiencuoccuaminh = new Label("100K", ResourceManager.shared().lblFontNew12);
		lbltiencuoccuaminh.setColor(Color.YELLOW);
		lbltiencuoccuaminh.setAlignment(Align.right);
		addActor(lbltiencuoccuaminh);

		switch (type) {
		case 1:
			tilean.setPosition(55, getHeight()/2-tilean.getHeight()/2+5);
			// getX and getY with Align.center use the tile's own position, which is still 0,0
			// during construction. The marker is therefore centred at (width/2 + 5, height/2) in
			// local coordinates.
			win.setPosition(getX(Align.center)+5, getY(Align.center), Align.center);
			lblsotiencuoc.setWidth(getWidth());
			lbltiencuoccuaminh.setWidth(getWidth()-15);
			// Both amount labels sit on one row, 5 px below the label height from the top. The
			// total is left-aligned from a per-type x offset.
			lblsotiencuoc.setPosition(40, getHeight()-lblsotiencuoc.getHeight()-5);
			lbltiencuoccuaminh.setPosition(0, lblsotiencuoc.getY());
			break;
		case 2:
			tilean.setPosition(50, getHeight()/2-tilean.getHeight()/2+5);
			win.setPosition(getX(Align.center)+5, getY(Align.center), Align.center);
			lblsotiencuoc.setWidth(getWidth());
			lbltiencuoccuaminh.setWidth(getWidth()-15);
			lblsotiencuoc.setPosition(25, getHeight()-lblsotiencuoc.getHeight()-5);
			lbltiencuoccuaminh.setPosition(0, lblsotiencuoc.getY());
			break;
		case 3:
			tilean.setPosition(50, getHeight()/2-tilean.getHeight()/2+5);
			win.setPosition(getX(Align.center), getY(Align.center), Align.center);
			lblsotiencuoc.setWidth(getWidth());
			lbltiencuoccuaminh.setWidth(getWidth()-25);
			lblsotiencuoc.setPosition(15, getHeight()-lblsotiencuoc.getHeight()-5);
			lbltiencuoccuaminh.setPosition(0, lblsotiencuoc.getY());
			break;
		case 4:
			tilean.setPosition(50, getHeight()/2-tilean.getHeight()/2+5);
			win.setPosition(getX(Align.center), getY(Align.center), Align.center);
			lblsotiencuoc.setWidth(getWidth());
			lbltiencuoccuaminh.setWidth(getWidth()-40);
			lblsotiencuoc.setPosition(10, getHeight()-lblsotiencuoc.getHeight()-5);
			lbltiencuoccuaminh.setPosition(0, lblsotiencuoc.getY());
			break;

		default:
			break;
		}
		// This replaces the "100K" placeholder texts with "0" before the tile is ever shown. It
		// writes the raw zero, not formatmoney output.
		reset();
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Only clicks that ClickListener accepts reach here, so pressing and dragging off
				// the tile sends no bet.
				click();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The hover region is shown as soon as the touch goes down. touchUp restores the
				// normal region whether or not the touch ends over the tile.
				bg.setDrawable(new TextureRegionDrawable(region2));	

				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				bg.setDrawable(new TextureRegionDrawable(region1));	
			}
		});
	}

	public  void reset() {
		tongsotiencuoc=0;
		lblsotiencuoc.setText(""+tongsotiencuoc);
		sotiencuoc_cuaminh=0;
		lbltiencuoccuaminh.setText(""+sotiencuoc_cuaminh);
	}
	
	/**
	 * Adds to the running total and reformats it, e.g. adding 5000 and then 3000 shows
	 * formatmoney(8000).
	 */
	public void set_Tang_tongsotiencuoc(long addmoney)
	{
		tongsotiencuoc+=addmoney;
		lblsotiencuoc.setText(""+BaseInfo.formatmoney(tongsotiencuoc));
	}
	
	public void set_Tang_sotiencuoc_cuaminh(long addmoney)
	{
		sotiencuoc_cuaminh+=addmoney;
		lbltiencuoccuaminh.setText(""+BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}
	
	/**
	 * Overwrites the total instead of adding to it, despite the parameter name.
	 */
	public void set_tongsotiencuoc(long addmoney)
	{
		tongsotiencuoc=addmoney;
		lblsotiencuoc.setText(""+BaseInfo.formatmoney(tongsotiencuoc));
	}
	
	public void set_sotiencuoc_cuaminh(long addmoney)
	{
		sotiencuoc_cuaminh=addmoney;
		lbltiencuoccuaminh.setText(""+BaseInfo.formatmoney(sotiencuoc_cuaminh));
	}
	
	public abstract void click();
	
	/**
	 * Only toggles visibility. The rotation keeps running either way.
	 */
	public void setWin(boolean b) {
		win.setVisible(b);
	}
}
