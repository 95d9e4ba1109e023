// Stand-in for the analytics service: events are only logged.
package com.telririo.svip.stubs;

import com.badlogic.gdx.Gdx;

public class Analytics {
	public static void track(String event) {
		Gdx.app.log("Analytics", event);
	}
}
