/*
 * Draws the bowl image at its own x and y, and overlays a two-digit countdown taken from a
 * GroupTimer added to the stage. It is not an actor, so the owner must call act and draw itself.
 * setrun starts or stops the countdown, and act stops it once it reaches the end.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.actor.GroupTimer;
import com.telririo.svip.controller.ResourceManager;

public class GroupBAT {

	XocDiaStage diaStage;
	TextureRegion bat;
	public float x;
	public float y;
	public float width;
	public float height;
	BitmapFont font;
	private int demnguoc=0;
	public boolean isShowTime=false;
	String time="";
	GroupTimer timer;
	public GroupBAT(XocDiaStage stage) {
		diaStage=stage;
		bat=ResourceManager.shared().atlasSvip.findRegion("bat");
		width=bat.getRegionWidth();
		height=bat.getRegionHeight();
		timer=new GroupTimer(ResourceManager.shared().atlasSvip.findRegion("timer2"));
		stage.addActor(timer);
		font=ResourceManager.shared().font_time;
	}

	public void setrun(int timerun)
	{
		// A zero or negative value hides the digits and sets the timer to 0, but leaves demnguoc
		// unchanged.
		if(timerun<=0)
		{
			isShowTime=false;
			timer.setRun(0);
		}
		else{
			isShowTime=true;		
			timer.setRun(timerun);
			demnguoc=timerun;
		}
	}

	public void act(float delta)
	{

		if(isShowTime)
		{
			// Stops once no more than half a unit remains, e.g. with demnguoc 15 and dura 14.6,
			// the gap is 0.4.
			if(demnguoc-timer.dura<=0.5f)
				setrun(-1);
		}
	}


	public void draw(Batch batch, float xx ,float yy)
	{
		// Values below 10 get a leading zero, e.g. demnguoc 15 and dura 7.6 give 8 and then "08".
		if(demnguoc-(int)timer.dura>=10)
			time=""+(demnguoc-(int)timer.dura);
		else
			time="0"+(demnguoc-(int)timer.dura);
		// The xx and yy parameters are ignored. Only the stored x and y place the bowl and the
		// digits.
		batch.draw(bat, x, y);
		if(isShowTime)
		{
			font.draw(batch, time, x+getWidth()/2-10, y+getHeight()/2+40)	;	
		}
	}


	public float getX() {
		return x;
	}


	public void setX(float x) {
		this.x = x;
	}


	public float getY() {
		return y;
	}


	public void setY(float y) {
		this.y = y;
	}


	public float getWidth() {
		return width;
	}


	public void setWidth(float width) {
		this.width = width;
	}


	public float getHeight() {
		return height;
	}


	public void setHeight(float height) {
		this.height = height;
	}


	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
