/*
 * Draws a fill bar over its image: the Room_shadow nine-patch at full width, then the Room_Full
 * patch at a width proportional to current/max. The fill width is fixed in the constructor, so new
 * counts need a new instance.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class NumberPlayer extends Image{
	TextureRegion texture = ResourceManager.shared().atlasSvip.findRegion("Room_Full");
	TextureRegion texture1 = ResourceManager.shared().atlasSvip.findRegion("Room_shadow");
	
	private NinePatch nine; 
	private NinePatch nine2;
	private float delta=0;
	public NumberPlayer(float current,float max) {
		nine = new NinePatch(texture,5, 5, 0, 0);
		nine2 = new NinePatch(texture1,5, 5, 0, 0);
		if(current == 0){
			delta = 0;
		}else{
			// Example: current 3, max 6 and a 100-pixel-wide shadow give a fill 50 wide.
			delta = current/max * texture1.getRegionWidth();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		nine2.draw(batch, getX(), getY(),texture1.getRegionWidth()+2, texture1.getRegionHeight());
		if(delta>0){
			nine.draw(batch, getX()+1, getY()+1.5f, delta, texture.getRegionHeight()+1);
		}
		
	}
	
}
