/*
 * Scene2D group drawing a clock face, a rotating hand image and a centered text label. The
 * constructor adds background, hand and label in that order, so the label draws above the hand.
 * setPercentage and setTime each only rotate the hand, on different scales; setText changes the
 * label on the application thread.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class ProgressCircleClock extends Group {
	float percent;
	Image background;
	Image kimDH;

	float degree = 0.0f;
	public float dura = 0.0f;
	private Label txtTime;

	public ProgressCircleClock(TextureRegion bkg, String kim) {
		background = new Image(bkg);
		kimDH = new Image(ResourceManager.shared().atlasSvip.findRegion(kim));
		// Pivots the hand 5 units above its bottom edge, and the next line places that bottom near
		// the face's center, so rotation swings the hand around the middle.
		kimDH.setOrigin(kimDH.getWidth() / 2, 5);
		kimDH.setPosition(background.getWidth() / 2 - kimDH.getWidth() / 2, background.getHeight() / 2 - 6);
		// The hand is stretched to half the face height, so its tip reaches the rim.
		kimDH.setHeight(background.getHeight() / 2);
		setOrigin(1, 1);
		addActor(background);
		addActor(kimDH);
		txtTime = new Label("0", ResourceManager.shared().lblStyleMoneyYellow);
		txtTime.setColor(Color.YELLOW);
		txtTime.setFontScale(0.6f);
		txtTime.setWidth(background.getWidth());
		txtTime.setTouchable(Touchable.disabled);
		txtTime.setAlignment(Align.center);
		addActor(txtTime);
		txtTime.setPosition(0, 18);

	}

	float convertToDegrees(float angleInRadians) {
		float angleInDegrees = angleInRadians * (180 / (float) Math.PI);
		return angleInDegrees;
	}

	float convertToRadians(float angleInDegrees) {
		float angleInRadians = angleInDegrees * ((float) Math.PI / 180);
		return angleInRadians;
	}

	public void setPercentage(float percent) {
		float angle = convertToRadians(0);
		float diff = angle - convertToRadians(percent * 360 / 100);
		// Maps 0 to 100 percent onto 0 to 360 degrees clockwise; for example 25 gives a rotation
		// of -90.
		kimDH.setRotation(-percent * 360 / 100);

	}

	public void setTime(float time) {
		// Turns the hand 30.85 degrees clockwise per time unit; for example time 2 gives -61.7.
		kimDH.setRotation(-time * 30.85f);
	}

	public void setText(final String txt) {
		// Posts the update through Gdx.app.postRunnable, so callers on other threads never touch
		// the label directly; the new text shows on a later frame.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				txtTime.setText(txt);
			}
		});
		
	}

}
