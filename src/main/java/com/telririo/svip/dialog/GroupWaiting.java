/*
 * Draws a spinning sprite over a fixed icon while its dialog is showing, and hides the dialog by
 * itself after 15 seconds. show() hides the on-screen keyboard and restarts the timer that act()
 * advances.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.telririo.svip.MainGame;

public class GroupWaiting extends BaseGroup {
	Sprite img_icload ,xoay;
 private float count = 0;
	public GroupWaiting(MainGame g, BaseDialog dialog) {
		super(g, dialog);
	}

	@Override
	public void initGroup() {
		xoay = new Sprite(new Texture(Gdx.files.internal("data/xoay_loading.png")));
		xoay.setPosition(480 - xoay.getWidth() /2, 270 - xoay.getHeight() / 2);
		img_icload = new Sprite(new Texture(Gdx.files.internal("data/ic_load.png")));
		img_icload.setPosition(xoay.getX() + xoay.getWidth() / 2 - img_icload.getWidth() / 2, 
				xoay.getY() + xoay.getHeight() / 2 - img_icload.getHeight() / 2);
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(dialog.isShowing) {
			
			xoay.draw(batch);
			img_icload.draw(batch);
		}
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		// count adds up frame deltas in seconds; once it reaches 15, every act call hides the
		// dialog until show() resets it to 0.
		count += delta ;
		if(count >= 15) {
			dialog.onHide();
		}
		// The rotation is 5 degrees clockwise per frame, not per second, so the spin speed follows
		// the frame rate.
		xoay.rotate(-5.0f);
	}
	@Override
	public void show() {
		super.show();
		mainGame.mainScreen.keyboard.onHide();
		count = 0;
	}
	
	
}
