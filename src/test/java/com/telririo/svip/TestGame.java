package com.telririo.svip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.desktop.DesktopUI;
import com.telririo.svip.network.Message;

/**
 * The whole program, started once per test run as the launcher starts it, on the headless backend with a GL that
 * draws nothing; its server is a socket of this test, so a test reads what the client sends and feeds it replies.
 */
public class TestGame {

	public static MainGame game;
	static HeadlessApplication app;
	static ServerSocket server;
	static Socket peer;
	static DataInputStream fromClient;

	public static synchronized MainGame start() throws Exception {
		if (game != null)
			return game;
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		System.setProperty("svip.host", "127.0.0.1");
		System.setProperty("svip.port", "" + server.getLocalPort());
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = 100;
		game = new MainGame(new DesktopUI());
		app = new HeadlessApplication(game, config);
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class },
				(proxy, method, args) -> {
					for (Object a : args == null ? new Object[0] : args)
						if (a instanceof IntBuffer && method.getName().startsWith("glGet"))
							((IntBuffer) a).put(0, 1);
					Class<?> r = method.getReturnType();
					return r == int.class ? 1 : r == boolean.class ? true : r == String.class ? "" : null;
				});
		peer = server.accept();
		fromClient = new DataInputStream(peer.getInputStream());
		long end = System.currentTimeMillis() + 60000;
		while (run(() -> game.mainScreen) == null && System.currentTimeMillis() < end)
			Thread.sleep(20);
		return game;
	}

	/** Runs the call on the render thread and returns its result. */
	public static <T> T run(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		Gdx.app.postRunnable(task);
		return task.get(30, TimeUnit.SECONDS);
	}

	public static void run(Runnable r) throws Exception {
		run(() -> {
			r.run();
			return null;
		});
	}

	public interface Fields {
		void write(DataOutputStream w) throws IOException;
	}

	/** Hands the client a message from the server, as NetworkUtil does, and lets one frame pass. */
	public static void receive(int cmd, Fields fields) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		fields.write(new DataOutputStream(bytes));
		Message msg = new Message((byte) cmd, bytes.toByteArray());
		run(() -> ProcessHandler.getInstance().processMessage(msg));
	}

	/** The next message the client sent whose command is cmd (others are skipped). */
	public static DataInputStream sent(int cmd) throws IOException {
		peer.setSoTimeout(5000);
		while (true) {
			byte c = fromClient.readByte();
			byte[] data = new byte[fromClient.readInt()];
			fromClient.readFully(data);
			if (c == (byte) cmd)
				return new DataInputStream(new ByteArrayInputStream(data));
		}
	}

	/** A field of a first-commit object that keeps it private. */
	public static Object field(Object owner, String name) throws Exception {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
			for (java.lang.reflect.Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f.get(owner);
				}
		throw new NoSuchFieldException(name);
	}

	/** Drops what the client has sent so far. */
	public static void drain() throws IOException {
		while (fromClient.available() > 0)
			fromClient.skipBytes(fromClient.available());
	}
}
