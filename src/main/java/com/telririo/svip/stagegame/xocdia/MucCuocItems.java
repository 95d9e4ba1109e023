/*
 * A clickable group that shows a bet image with a black, centred money label over it. Clicking
 * calls the subclass's selected(). isSelected is never changed here.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

abstract public class MucCuocItems extends Group {
	public boolean isSelected = false;
	private long  sotien=0;
	public Image image;
	public Label money;

	public MucCuocItems(TextureRegion region) {
		image = new Image(region);
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		money=new Label(""+ BaseInfo.formatmoney(sotien),
		ResourceManager.shared().lblStyleTahoma12);
		// The label matches the group size, so centre alignment puts the text in the middle of the
		// image.
		money.setWidth(getWidth());
		money.setHeight(getHeight());
		money.setAlignment(Align.center);
		money.setColor(Color.BLACK);
		addActor(money);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				selected();
			}
		});
	}

	public long getSotienCuoc() {
		return  sotien;
	}
	/**
	 * Updates the label as well. Writing sotien without this method would leave the shown text
	 * stale.
	 */
	public void setSotienCuoc(long  sotien) {
		this.sotien =  sotien;
		money.setText(""+ BaseInfo.formatmoney(sotien));
	}
	
	abstract public void selected();
}
