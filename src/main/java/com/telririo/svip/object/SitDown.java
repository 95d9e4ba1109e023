/*
 * Animated actor that loops through three frames, showing exactly one of them at a time for half a
 * second each. All three images are stacked at the same origin and only their visibility changes.
 * A forever action on the group drives this, so the loop advances only while the group is acted
 * on.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class SitDown extends Group {
	
	public SitDown(){
		final Image image1 = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("img_sitdown1")));
		final Image image2 = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("img_sitdown2")));
		final Image image3 = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("img_sitdown3")));
		
		// Each frame is shrunk by 10 and 8 units; the group size set at the end uses frame one's
		// shrunk size.
		image1.setSize(image1.getWidth()-10, image1.getHeight()-8);
		image2.setSize(image2.getWidth()-10, image2.getHeight()-8);
		image3.setSize(image3.getWidth()-10, image3.getHeight()-8);
		
		image1.setVisible(true);
		image2.setVisible(false);
		image3.setVisible(false);
		
		this.addActor(image1);
		this.addActor(image2);
		this.addActor(image3);
		
		// Cycle: show frame 1, wait 0.5s, frame 2, wait 0.5s, frame 3, wait 0.5s, then repeat, so
		// one full cycle takes 1.5 seconds.
		this.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
			
			@Override
			public void run() {
				image1.setVisible(true);
				image2.setVisible(false);
				image3.setVisible(false);
				
			}
		}),Actions.delay(0.5f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				image1.setVisible(false);
				image2.setVisible(true);
				image3.setVisible(false);
				
			}
		}),Actions.delay(0.5f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				image1.setVisible(false);
				image2.setVisible(false);
				image3.setVisible(true);
				
			}
		}),Actions.delay(0.5f))));
		
		this.setSize(image1.getWidth(), image1.getHeight());
		
	}

}
