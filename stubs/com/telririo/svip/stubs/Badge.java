// Stand-in for the launcher icon's badge (unread count): the count is only kept and logged.
package com.telririo.svip.stubs;

import com.badlogic.gdx.Gdx;

public class Badge {
	public static int count = 0;

	public static void set(int n) {
		count = n;
		Gdx.app.log("Badge", "" + n);
	}
}
