/*
 * Keeps one shared CardChanTimer holding a list of twenty Timer objects. init fills the list, and
 * reset calls remove on each timer, empties the list, then refills it in a runnable posted through
 * Gdx.app.postRunnable.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public class CardChanTimer {

	public static CardChanTimer _instance = new CardChanTimer();
	public ArrayList<Timer> arrayTimer;

	public static CardChanTimer getInstance() {
			// The field is already filled when the class loads, so this branch only runs if the
			// public field was set to null elsewhere.
			if (_instance == null) {
				_instance = new CardChanTimer();
			}
			return _instance;
	}

	public void init()
	{
		arrayTimer = new ArrayList<Timer>();
		for (int i = 0; i < 20; i++) {
			Timer timer = new Timer();
			arrayTimer.add(timer);
		}

	}

	public void reset()
	{
		for (Timer t: arrayTimer) {
			t.remove();
		}
		// From here until the posted runnable runs, arrayTimer stays empty. reset needs init to
		// have run first, or arrayTimer is still null.
		arrayTimer.clear();
		// recreate the timers on the render thread
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < 20; i++) {
					Timer timer = new Timer();
					arrayTimer.add(timer);
				}
			}
		});
	}
}
