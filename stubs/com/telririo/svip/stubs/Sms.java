// Stand-in for the phone's SMS sender (account activation, SMS top-up and 9029 short-code payments, invitations,
// change of password). The message is logged, kept as the last one, and handed, as the phone network would hand
// it to the game's SMS gateway, to the server at svip.host / svip.port (command GATEWAY: number, body); with no
// svip.host it is only logged.
package com.telririo.svip.stubs;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.network.Message;
import com.telririo.svip.statics.Res;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Sms {
	public static final byte GATEWAY = 127;
	public static String lastNumber;
	public static String lastBody;

	public static void send(String number, String body) {
		lastNumber = number;
		lastBody = body;
		Gdx.app.log("Sms", "SMS to " + number + ": " + body);
		String host = System.getProperty("svip.host");
		if (host != null)
			new Thread(() -> deliver(host, number, body), "sms").start();
	}

	/** The phone network's part: the message reaches the gateway on its own time, not the sender's. */
	private static void deliver(String host, String number, String body) {
		try (Socket s = new Socket()) {
			s.connect(new InetSocketAddress(host, Integer.getInteger("svip.port", Res.PORT)), 10000);
			Message m = new Message(GATEWAY);
			m.writer().writeUTF(number);
			m.writer().writeUTF(body);
			byte[] data = m.getData();
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			out.writeByte(m.command);
			out.writeInt(data.length);
			out.write(data);
			out.flush();
		} catch (IOException e) {
			Gdx.app.log("Sms", "not delivered: " + e);
		}
	}
}
