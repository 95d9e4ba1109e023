/*
 * Runs NetworkUtil against a local ServerSocket under a headless libGDX application, recording
 * each handler callback as a string in a blocking queue. The client is pointed at the socket
 * through the svip.host and svip.port system properties. The test checks the frame the client
 * writes and a frame it reads, then checks that close() reports nothing while a peer hang-up
 * reports a drop. The handler is registered once for the whole class, so every event lands in the
 * same queue.
 */
package com.telririo.svip.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;

public class NetworkUtilTest {

	static HeadlessApplication app;
	/**
	 * A LinkedBlockingQueue lets the test wait for each callback with a timeout.
	 */
	static final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

	@BeforeClass
	public static void start() {
		app = new HeadlessApplication(new ApplicationAdapter() {
		});
		NetworkUtil.GI().registerHandler(new MessageHandler() {
			public void onConnectOk() {
				events.add("ok");
			}

			public void onConnectionFail() {
				events.add("fail");
			}

			public void onDisconnected() {
				events.add("drop");
			}

			protected void serviceMessage(Message msg, int cmd) throws ServiceException {
				try {
					// Each message is recorded as cmd:string:long; a failed read records bad, so a
					// frame of another shape still appears in the queue.
					events.add(cmd + ":" + msg.reader().readUTF() + ":" + msg.reader().readLong());
				} catch (Exception e) {
					events.add("bad");
				}
			}
		});
	}

	@AfterClass
	public static void stop() {
		app.exit();
	}

	String next() throws InterruptedException {
		// Waits up to five seconds and returns none on timeout, so a missing event fails an
		// assertion instead of yielding null.
		String e = events.poll(5, TimeUnit.SECONDS);
		return e == null ? "none" : e;
	}

	@Test
	public void messagesCrossTheSocketBothWays() throws Exception {
		// Port 0 takes any free port, with a backlog of 1, bound to loopback only.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			System.setProperty("svip.host", "127.0.0.1");
			System.setProperty("svip.port", "" + server.getLocalPort());
			Message login = new Message((byte) -81);
			login.writer().writeUTF("player1");
			login.writer().writeByte(3);
			NetworkUtil.GI().connect(login);
			Socket peer = server.accept();
			assertEquals("ok", next());
			assertTrue(NetworkUtil.GI().connected);

			DataInputStream in = new DataInputStream(peer.getInputStream());
			// A frame is a command byte, an int payload length, then the payload: 2 + 7 bytes for
			// writeUTF("player1") plus 1 byte = 10.
			assertEquals(-81, in.readByte());
			assertEquals(10, in.readInt());
			assertEquals("player1", in.readUTF());
			assertEquals(3, in.readByte());

			DataOutputStream out = new DataOutputStream(peer.getOutputStream());
			out.writeByte(-88);
			// The length 14 is 2 + 4 bytes for writeUTF("nick") plus 8 for the long.
			out.writeInt(2 + 4 + 8);
			out.writeUTF("nick");
			out.writeLong(5000L);
			out.flush();
			assertEquals("-88:nick:5000", next());

			NetworkUtil.GI().close();
			assertFalse(NetworkUtil.GI().connected);
			Thread.sleep(300);
			// No event may arrive within 300 ms of close(): a deliberate close is not reported as
			// a drop.
			assertTrue("close() is no drop", events.isEmpty());
			peer.close();

			// connect(null) reconnects without a login message, and only the onConnectOk is
			// checked.
			NetworkUtil.GI().connect(null);
			Socket second = server.accept();
			assertEquals("ok", next());
			second.close();
			// Closing the accepted socket on the server side makes the client report drop and
			// clear connected.
			assertEquals("drop", next());
			assertFalse(NetworkUtil.GI().connected);
		}
	}
}
