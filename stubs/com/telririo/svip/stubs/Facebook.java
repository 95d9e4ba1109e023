// Stand-in for the Facebook SDK: sign-in gives a local account of this machine's user
// (a user id and an access token derived from the user name); share and friend invites are only logged.
package com.telririo.svip.stubs;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.UUID;

public class Facebook {
	public static String userId() {
		return "" + (System.getProperty("user.name").hashCode() & 0x7fffffff);
	}

	public static String accessToken() {
		return "local-" + UUID.nameUUIDFromBytes(("fb:" + userId()).getBytes());
	}

	public static String displayName() {
		return System.getProperty("user.name");
	}

	public static void share(String what) {
		Gdx.app.log("Facebook", "share: " + what);
	}

	public static void invite(ArrayList<String> friends) {
		Gdx.app.log("Facebook", "invite: " + friends);
	}
}
