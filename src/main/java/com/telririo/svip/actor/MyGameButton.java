/*
 * Builds a clickable scene2d group from a base image, an icon, three decoration images, a dimming
 * overlay and a centred text label, all stacked and sized to the base image. Only the base image
 * takes touches; its inner click listener calls the subclass's precessClicked unless
 * MainGame.isPan is set, in which case it clears the flag and drops that click. setMo switches
 * between the two decoration states and sets the overlay's transparency.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class MyGameButton extends Group {
	
	/**
	 * Field initialisers run before the constructor body, so this listener already exists when it
	 * is attached to the base image.
	 */
	MyButtonListener clickedListener = new MyButtonListener();
	private Image image;
	private Image image2;
	private Label label;
	private Image icon;

	private int id;	
	private Image vongsang;
	private Image hoavan1;
	private Image hoavan2;

	/**
	 * True sets the overlay to half alpha, hides vongsang and hoavan1 and shows hoavan2; false
	 * makes the overlay fully transparent and reverses the visibility. Until this is called, all
	 * three decorations stay visible.
	 */
	public void setMo(boolean isMo){
		if(isMo){
			image2.getColor().a = 0.5f;
		}else{
			image2.getColor().a = 0f;
		}
		vongsang.setVisible(!isMo);
		hoavan1.setVisible(!isMo);
		
		
		hoavan2.setVisible(isMo);
	}
	
	public MyGameButton(TextureRegion region,TextureRegion region2) {
		image = new Image(region);
		image.setOrigin(image.getWidth()/2f, image.getWidth()/2f);
		
		image2 = new  Image(ResourceManager.shared().atlasSvip.findRegion("black"));
		image2.setOrigin(image2.getWidth()/2f,image2.getWidth()/2f);
		// With touches disabled on the overlay, icon, decorations and label, hits reach the base
		// image and its listener.
		image2.setTouchable(Touchable.disabled);
		
		setSize(image.getWidth(), image.getHeight());
		setOrigin(getWidth()/2f, getHeight()/2f);
		
		icon = new Image(region2);
		icon.setTouchable(Touchable.disabled);
		icon.setOrigin(icon.getWidth()/2f, icon.getWidth()/2f);
		
		image.addListener(clickedListener);
		vongsang = new Image(ResourceManager.shared().atlasSvip.findRegion("icon game-vong sang"));
		vongsang.setTouchable(Touchable.disabled);
		vongsang.setOrigin(vongsang.getWidth()/2f, vongsang.getWidth()/2f);
		
		hoavan1 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon game-hoa van 1"));
		hoavan1.setTouchable(Touchable.disabled);
		hoavan1.setOrigin(hoavan1.getWidth()/2f, hoavan1.getWidth()/2f);
		
		hoavan2 = new Image(ResourceManager.shared().atlasSvip.findRegion("icon game-hoa van 2"));
		hoavan2.setTouchable(Touchable.disabled);
		hoavan2.setOrigin(hoavan2.getWidth()/2f, hoavan2.getWidth()/2f);
		
		// Centres the overlay on the base image; for example, a 200x100 base at 0,0 and a 50x50
		// overlay give (75,25).
		image2.setPosition(image.getX()+image.getWidth()/2f - image2.getWidth()/2f, image.getY() + image.getHeight()/2f- image2.getHeight()/2f );
		
		// Later actors draw on top, so the overlay covers the icon and decorations and the label
		// added last is topmost.
		addActor(image);
		addActor(icon);
		addActor(vongsang);
		addActor(hoavan1);
		addActor(hoavan2);
		addActor(image2);

		label = new Label("", ResourceManager.shared().lblStyleTahoma18);
		label.setTouchable(Touchable.disabled);
		label.setSize(getWidth(), getHeight());
		label.setAlignment(Align.center);
		addActor(label);
	}

	public void setText(final String text) {
		this.label.setText(text);
	}
	
	public String getText(){
		return this.label.getText().toString();
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public abstract void precessClicked();

	class MyButtonListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			if (!MainGame.isPan) { 
					BaseInfo.gI().startKeyboardNormal();
					precessClicked();
			} else {
				// Only one click is dropped after a pan, because the flag is reset here.
				MainGame.isPan = false;
			}
		}
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return super.touchDown(event, x, y, pointer, button);
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			super.touchUp(event, x, y, pointer, button);
		}
		
	}

	
}
