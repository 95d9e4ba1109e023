/*
 * A two-state switch drawn as a Slider from 0 to 10. Switching swaps the slider's style and moves
 * the knob to one end. Each touch-up on the slider flips the state through setOff or setOn, then
 * calls the subclass's precessChanged. The text labels are only added to the group when addd is
 * called.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.ResourceManager;

public abstract class SlideButton extends Group {
	private Slider.SliderStyle styleOn;
	private Slider.SliderStyle styleOff;
	private Slider slider;
	/**
	 * Starts true while the slider shows styleOff at value 0, which matches what setOn sets; both
	 * labels still stay hidden.
	 */
	private boolean isOn;
	private Label lbl_ON;
	private Label lbl_OFF;
	public SlideButton(TextureRegion regionOn,TextureRegion regionOff,TextureRegion knob,String txt_ON,String txt_OFF) {
		Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("gachgiua"));
		setSize(regionOn.getRegionWidth(), regionOn.getRegionHeight());
		styleOn = new Slider.SliderStyle(new TextureRegionDrawable(regionOn), 
				new TextureRegionDrawable(knob));
		styleOff = new Slider.SliderStyle(new TextureRegionDrawable(regionOff), 
				new TextureRegionDrawable(knob));
		
		// With a range of 0 to 10, setValue(0) puts the knob at the left end and setValue(10) at
		// the right end.
		slider = new Slider(0 , 10, 0.1f, false, styleOff);
		slider.setSize(getWidth(), getHeight());
		isOn = true;
		
		lbl_ON = new Label(txt_ON, ResourceManager.shared().lblStyleTahoma22);
		lbl_OFF = new Label(txt_OFF, ResourceManager.shared().lblStyleTahoma22);
		
		lbl_ON.setSize(getWidth(), getHeight());
		lbl_OFF.setSize(getWidth(), getHeight());
		
		lbl_ON.setPosition(10, getHeight()/2f - lbl_ON.getHeight()/2f);
		// Each label is as wide as the group, so this x is half the width plus 5; a width of 120
		// gives 65.
		lbl_OFF.setPosition(getWidth()  - lbl_OFF.getWidth()/2f + 5, getHeight()/2f - lbl_ON.getHeight()/2f);
		lbl_ON.setTouchable(Touchable.disabled);
		lbl_OFF.setTouchable(Touchable.disabled);
		
		// Both labels start hidden; the first setOn or setOff shows one of them.
		lbl_OFF.setVisible(false);
		lbl_ON.setVisible(false);
		img.setPosition(slider.getX(Align.center) - img.getWidth()/2f, slider.getY(Align.center) - img.getHeight()/2f);
		addActor(slider);
		slider.addListener(clickListener);
	}
	
	/**
	 * Unlike the other constructor, this one gives the off style its own knob region.
	 */
	public SlideButton(TextureRegion regionOn,TextureRegion regionOff,TextureRegion knob,TextureRegion knobOff,String txt_ON,String txt_OFF) {
		setSize(regionOn.getRegionWidth(), regionOn.getRegionHeight());
		styleOn = new Slider.SliderStyle(new TextureRegionDrawable(regionOn), 
				new TextureRegionDrawable(knob));
		styleOff = new Slider.SliderStyle(new TextureRegionDrawable(regionOff), 
				new TextureRegionDrawable(knobOff));
		
		slider = new Slider(0 , 10, 0.1f, false, styleOff);
		slider.setSize(getWidth(), getHeight());
		isOn = true;
		
		lbl_ON = new Label(txt_ON, ResourceManager.shared().lblStyleTahoma22);
		lbl_OFF = new Label(txt_OFF, ResourceManager.shared().lblStyleTahoma22);
		
		lbl_ON.setSize(getWidth(), getHeight());
		lbl_OFF.setSize(getWidth(), getHeight());
		
		lbl_ON.setPosition(10, getHeight()/2f - lbl_ON.getHeight()/2f);
		lbl_OFF.setPosition(getWidth()  - lbl_OFF.getWidth()/2f + 5, getHeight()/2f - lbl_ON.getHeight()/2f);
		
		lbl_ON.setTouchable(Touchable.disabled);
		lbl_OFF.setTouchable(Touchable.disabled);
		
		lbl_OFF.setVisible(false);
		lbl_ON.setVisible(false);
		addActor(slider);
		slider.addListener(clickListener);
	}
	
	/**
	 * The labels are added after the slider, so they draw above it. Before this call, setOn and
	 * setOff change only the visibility of labels that are not in the group.
	 */
	public void addd(){
		addActor(lbl_OFF);
		addActor(lbl_ON);
	}
	
	/**
	 * The off state uses styleOn, puts the knob at value 10 and shows lbl_ON; setOn does the
	 * reverse. The style and label names are the opposite of the state names.
	 */
	public void setOff(){
		isOn=false;
		slider.setStyle(styleOn);
		slider.setValue(10);
		
		lbl_OFF.setVisible(false);
		lbl_ON.setVisible(true);
	}
	
	public void setOn(){
		isOn=true;
		slider.setStyle(styleOff);
		slider.setValue(0);
		
		lbl_OFF.setVisible(true);
		lbl_ON.setVisible(false);
	}
	
	public boolean isOn(){
		return this.isOn;
	}
	public abstract void precessChanged();
	
	private SlideButtonClick clickListener = new SlideButtonClick();
	/**
	 * Reacts on touchUp, so a drag that moved the knob still ends snapped to 0 or 10 by setOn or
	 * setOff. precessChanged runs after the flip, so isOn() already returns the new state.
	 */
	class SlideButtonClick extends ClickListener{

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			super.touchUp(event, x, y, pointer, button);
			if(isOn){
				setOff();
			}else{
				setOn();
			}
			
			precessChanged();
		}
		
	}
}
