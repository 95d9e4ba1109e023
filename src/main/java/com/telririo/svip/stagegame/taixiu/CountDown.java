/*
 * Countdown label that act ticks down each frame from the time given to setCountDown, and that
 * hides itself on reaching zero. One constructor builds a bare label sized to the given box. The
 * other adds a background image from data/chanTime.png, sizes the group to that image and, when
 * isChan is true, shows seconds only. Touch is disabled on the group, so touches pass to actors
 * beneath it.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class CountDown extends Group {
	float totalTime;
	public Label lblTime;
	private boolean isChan;
	private Image bkg;

	public CountDown(float w, float h, Label.LabelStyle style) {
		setSize(w, h);
		setTouchable(Touchable.disabled);
		totalTime = 0;
		lblTime = new Label("00:00", style);
		lblTime.setSize(getWidth(), getHeight());
		// 1 = centered
		lblTime.setAlignment(1);
		addActor(lblTime);
		setCountDown(0);
	}

	public CountDown(Label.LabelStyle style, boolean _isChan) {
		isChan = _isChan;
		bkg = new Image(new Texture(Gdx.files.internal("data/chanTime.png")));
		addActor(bkg);

		setSize(bkg.getWidth(), bkg.getHeight());
		setTouchable(Touchable.disabled);
		totalTime = 0;
		lblTime = new Label("00:00", style);
		lblTime.setSize(getWidth(), getHeight());
		lblTime.setAlignment(1);
		addActor(lblTime);
		setCountDown(0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The time is reduced by Gdx.graphics.getDeltaTime() rather than by the delta argument.
		// With 75.4 left the label shows "01 : 15"; once under 1 second both parts truncate to 0,
		// and the counter stops and hides through setCountDown(0).
		if (totalTime > 0 && !isChan) {
			float deltaTime = Gdx.graphics.getDeltaTime();
			totalTime -= deltaTime;
			int minutes = ((int) totalTime) / 60;
			int seconds = (int) totalTime % 60;
			if (minutes <= 0 && seconds <= 0) {
				lblTime.setText("00:00");
				setCountDown(0);
			} else {
				lblTime.setText((minutes >= 10 ? minutes : ("0" + minutes))
						+ " : " + (seconds >= 10 ? seconds : ("0" + seconds)));
			}
		} else if (totalTime > 0 && isChan) {
			float deltaTime = Gdx.graphics.getDeltaTime();
			totalTime -= deltaTime;
			int minutes = ((int) totalTime) / 60;
			int seconds = (int) totalTime % 60;
			if (minutes <= 0 && seconds <= 0) {
				lblTime.setText("0");
				setCountDown(0);
			} else {
				lblTime.setText("" + seconds);
			}
		}
	}

	/**
	 * Starts or stops the countdown; any value at or below 0 hides the label and, when present,
	 * the background, which stays null with the first constructor.
	 */
	public void setCountDown(float time) {
		totalTime = time;
		if (totalTime > 0) {
			lblTime.setVisible(true);
			if (bkg != null) {
				bkg.setVisible(true);
			}
		} else {
			lblTime.setVisible(false);
			if (bkg != null) {
				bkg.setVisible(false);
			}
		}
	}
}
