// Stand-in for the phone's SMS sender (account activation, SMS top-up and 9029 short-code payments, invitations).
// Nothing is sent: the message is logged and kept as the last one.
package com.telririo.svip.stubs;

import com.badlogic.gdx.Gdx;

public class Sms {
	public static String lastNumber;
	public static String lastBody;

	public static void send(String number, String body) {
		lastNumber = number;
		lastBody = body;
		Gdx.app.log("Sms", "SMS to " + number + ": " + body);
	}
}
