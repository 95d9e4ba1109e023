/*
 * Image subclass that adds a constructor looking up a region by name in atlasSvip. The other two
 * constructors pass straight through to Image.
 */
package com.telririo.svip.items;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.telririo.svip.controller.ResourceManager;

public class MyImage extends Image {

	public MyImage(String regionName) {
		super(ResourceManager.shared().atlasSvip.findRegion(regionName));
	}

	public MyImage(TextureRegion region) {
		super(region);
	}

	public MyImage(Drawable drawable) {
		super(drawable);
	}
}
