// Stand-in for push-notification registration (Firebase): returns a local registration token.
package com.telririo.svip.stubs;

import java.util.UUID;

public class Push {
	public static String registrationId(String deviceId) {
		return "local-push-" + UUID.nameUUIDFromBytes(deviceId.getBytes());
	}
}
