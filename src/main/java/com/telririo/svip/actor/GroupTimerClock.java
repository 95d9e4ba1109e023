/*
 * Shows a clock-style countdown whose needle and number advance each frame and which hides itself
 * when the time runs out. setRun starts it or stops it. A separate gold label above the clock is
 * set through setText and read back by getTime.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ProgressCircleClock;

public class GroupTimerClock extends Group {
	public float dura = 0;
	private int time_run = 20;
	private int time_true = 20;
	private boolean isRun = false;
	ProgressCircleClock timer;
	float percent;
	
	/**
	 * The four backgrounds are loaded from the atlas up front; only xincho is used, as the initial
	 * bkg image.
	 */
	TextureRegionDrawable xepbai = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bkg_time_xepbai"));
	TextureRegionDrawable xincho = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("clock"));
	TextureRegionDrawable datcuoc = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bkg_time_datcuoc"));
	TextureRegionDrawable nanbai = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bkg_time_nanbai"));
	
	private Image bkg = new Image(xincho);
	private Label text ;

	
	public GroupTimerClock(){
		bkg.setSize(92, 92);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(Align.center);
		timer = new ProgressCircleClock(ResourceManager.shared().atlasSvip.findRegion("clock"), "kim");
		timer.setScale(0.7f);
		timer.setPosition(7, 8);
		addActor(timer);
		
		text = new Label("", ResourceManager.shared().lblStyleTahoma18Bold);
		text.setColor(Color.GOLD);
		text.setWidth(getWidth());
		text.setTouchable(Touchable.disabled);
		text.setAlignment(Align.center);
		addActor(text);
		text.setPosition(0, getHeight()+5);
	}

	public void act(float delta) {
		super.act(delta);
		if(isRun){
			dura += delta;
			// Stops once elapsed time reaches time_run, so the needle never passes the full
			// duration.
			if(dura >= time_run){
				setRun(0);
			}else{
				timer.setTime(dura);
				// Shows whole seconds left, rounded up. With time_run 10, at dura 0.2 it shows 10,
				// and at dura 9.5 it shows 1.
				timer.setText(""+(int)(time_run-dura+1));
			}
		}else{
			setRun(0);
		}
	}
	
	/**
	 * A non-positive time stops and hides the clock; a positive one restarts it from zero.
	 */
	public void setRun(int time){
		isRun = time > 0;
		setVisible(isRun);
		dura = 0;
		percent = 0;
		time_run = time;
		time_true = time;
	}
	
	/**
	 * Parses the label above the clock, not the countdown. Integer.parseInt throws
	 * NumberFormatException unless that label holds an integer.
	 */
	public int getTime(){
		return Integer.parseInt(text.getText().toString());
	}
	
	public void setText(final String txt){
		// The label change is posted to the render thread, so it shows on a later frame and
		// getTime reads the old text until then.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				text.setText(txt);
				
			}
		});
	}
	
	
	
}
