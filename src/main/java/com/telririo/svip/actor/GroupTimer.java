/*
 * Shows a circular countdown that fills from 0 to 100 percent over time_run seconds, then hides
 * itself. setRun starts or stops it.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.object.ProgressCircle;

public class GroupTimer extends Group {
	public float dura = 0;
	private int time_run = 20;
	private boolean isRun = false;
	ProgressCircle timer;
	float percent;

	
	public GroupTimer(TextureRegion texture){
		timer = new ProgressCircle(texture, new PolygonSpriteBatch());
		timer.setColor(Color.ORANGE);
		setSize(timer.getWidth(), timer.getHeight());
		setOrigin(Align.center);
		addActor(timer);
	}

	public void act(float delta) {
		super.act(delta);
		// While stopped, each frame calls setRun(0) again, keeping the timer hidden with zeroed
		// counters.
		if(isRun){
			dura += delta;
			if(dura > time_run){
				setRun(0);
			}else{
				// With time_run 20 and dura 15, percent is 75. The colour turns red only once
				// percent passes 75.
				percent = dura*100/time_run;
				timer.setPercentage(percent);
				if(percent > 75){
					timer.setColor(Color.RED);
				}else{
					timer.setColor(Color.GREEN);
				}
			}
		}else{
			setRun(0);
		}
	}
	
	/**
	 * Any time of zero or less stops and hides the timer; a positive time restarts it from zero.
	 */
	public void setRun(int time){
		isRun = time > 0;
		setVisible(isRun);
		dura = 0;
		percent = 0;
		time_run = time;
	}
	
	
	
}
