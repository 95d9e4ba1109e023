/*
 * Wraps one atlas image in a group that ignores touches, and turns and stretches it toward another
 * actor. The constructor sizes the group to the image and sets its origin at the left edge,
 * mid-height, so rotation swings the image around that point. It also stores the image's starting
 * size in static fields that every instance overwrites. rotateToObject then resizes the image and
 * rotates the group with timed actions.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class TableLight extends Group{
	private Image light;
	static float DEFAULT_HEIGHT;
	static float DEFAULT_WIDTH;

	public TableLight() {
		light = new Image(ResourceManager.shared().atlasSvip.findRegion("light"));
		addActor(light);
		setSize(light.getWidth(), light.getHeight());
		setOrigin(0, getHeight()/2);
		light.setTouchable(Touchable.disabled);
		setTouchable(Touchable.disabled);
		DEFAULT_HEIGHT = light.getHeight();
		DEFAULT_WIDTH = light.getWidth();
	}
	
	public void rotateToObject(Group obj) {
		Vector2 v1 = new Vector2(getX(), getY());
	    float distance2point = v1.dst(obj.getX(), obj.getY());
	    // If the image is longer than the distance from this group's position to the target's, it
	    // shrinks to that distance plus 60 over 0.3 s. Otherwise it returns to the recorded
	    // default size.
	    if(light.getWidth() > distance2point)
	    	light.addAction(Actions.sizeTo(60 + distance2point, DEFAULT_HEIGHT, 0.3f));
	    else
	    	light.addAction(Actions.sizeTo(DEFAULT_WIDTH, DEFAULT_HEIGHT, 0.3f));
	    float originX = getOriginX() + getX();
	    float originY = getOriginY() + getY();
	    
	    float angle = MathUtils.radiansToDegrees*MathUtils.atan2(obj.getY() - originY, obj.getX() - originX);
	    // atan2 gives -180 to 180 degrees, so negative results are moved into 0 to 360. For
	    // example, -90 becomes 270.
	    if(angle < 0)
	    	angle = 360 - (-1) * angle;
	    float finalAngle = MathUtils.round(angle);
	    // Rounding can produce 360 (for example from 359.6), so 360 is folded to 0 to keep the
	    // angle in 0 to 359.
	    if(finalAngle == 360)
	    	finalAngle = 0;
	    this.addAction(Actions.rotateTo(finalAngle, 0.5f, Interpolation.pow2Out));
	}
}
