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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.desktop.DesktopUI;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;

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
		// Port 0 takes any free port. The backlog is 1 because only the one client connects, and
		// binding to loopback keeps the socket local.
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		// Set before MainGame is built and run, so anything reading them during startup sees this
		// socket's port.
		System.setProperty("svip.host", "127.0.0.1");
		System.setProperty("svip.port", "" + server.getLocalPort());
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// About one frame every 10 ms, which is what makes waitFor's 500 frames come to about 5 s.
		config.updatesPerSecond = 100;
		game = new MainGame(new DesktopUI());
		// Every glGet fills the first int of its buffer with 1, int calls return 1 and boolean
		// calls return true, so generated ids and status checks come back nonzero. Other return
		// types get null, which suits void calls.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class },
				(proxy, method, args) -> {
					for (Object a : args == null ? new Object[0] : args)
						if (a instanceof IntBuffer && method.getName().startsWith("glGet"))
							((IntBuffer) a).put(0, 1);
					Class<?> r = method.getReturnType();
					return r == int.class ? 1 : r == boolean.class ? true : r == String.class ? "" : null;
				});
		app = new HeadlessApplication(game, config);
		// Blocks with no timeout until the client connects; the headless application runs the game
		// on its own thread.
		peer = server.accept();
		fromClient = new DataInputStream(peer.getInputStream());
		// After 60 s this returns even with no main screen; StartTest's assertNotNull reports that
		// case.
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
		// cmd is cast to byte, so negative commands such as -109 fit, and anything above 127
		// wraps.
		Message msg = new Message((byte) cmd, bytes.toByteArray());
		run(() -> ProcessHandler.getInstance().processMessage(msg));
	}

	/** The next message the client sent whose command is cmd (others are skipped). */
	public static DataInputStream sent(int cmd) throws IOException {
		// Each message is read as a command byte, an int length and that many bytes. Messages that
		// are skipped are gone for later calls. If nothing matches within 5 s, the read throws
		// SocketTimeoutException.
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
		// Subclass first, then up through the superclasses, so inherited private fields are found;
		// with shadowed names the subclass field wins.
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
		// Only drops bytes that have already arrived; anything still in flight is read later.
		while (fromClient.available() > 0)
			fromClient.skipBytes(fromClient.available());
	}

	/** Lets n frames pass, so that what the client posted for later frames has run. */
	public static void frames(int n) throws Exception {
		// Each empty task waits for one frame, and tasks posted before it run ahead of it.
		for (int i = 0; i < n; i++)
			run(() -> null);
	}

	/** Feeds the profile (cmd 12) of a player, as the server sends it at login. */
	public static void profile(String nick, String name, long userId, long money) throws Exception {
		// Only nick, userId, money and name vary. The other values fill the layout in the order
		// written, and that order must not change.
		receive(12, w -> {
			w.writeUTF(nick);
			w.writeLong(userId);
			w.writeLong(money);
			w.writeUTF(name);
			w.writeUTF("");
			w.writeInt(0);
			for (int i = 0; i < 4; i++)
				w.writeLong(0);
			w.writeUTF("1-0");
			w.writeUTF("1-0");
			w.writeLong(0);
			w.writeInt(0);
			w.writeUTF("");
			w.writeByte(0);
			w.writeUTF("");
			w.writeByte(0);
			w.writeUTF("");
			w.writeUTF("");
			w.writeUTF("");
		});
	}

	/** Feeds a login success (cmd 0) with the change-password SMS syntax and number, which opens the menu. */
	public static void loginSuccess(String smsSyntax, String smsNumber) throws Exception {
		receive(0, w -> {
			w.writeByte(1);
			w.writeUTF("");
			w.writeUTF(smsSyntax);
			w.writeUTF(smsNumber);
			w.writeByte(1);
		});
		// Three frames, so the menu has opened before the caller goes on.
		frames(3);
	}

	/** The commands the client has sent since the last read, up to a marker it sends now (the marker not included). */
	public static List<Integer> sentSoFar() throws IOException {
		peer.setSoTimeout(5000);
		// The marker goes out on the same connection, so everything the client sent before it
		// arrives first.
		NetworkUtil.GI().sendMessage(new Message((byte) 127));
		List<Integer> cmds = new ArrayList<>();
		// Commands are kept as signed bytes, so check with negative values such as -64. A real
		// command 127 sent earlier would end the scan early.
		for (int c; (c = fromClient.readByte()) != 127; cmds.add(c))
			fromClient.readFully(new byte[fromClient.readInt()]);
		// The marker is built with no data, so only its length int follows.
		fromClient.readInt();
		return cmds;
	}

	/**
	 * A tap at a point of the actor (in its own coordinates), sent as Stage sends a touch: touchDown to the actor
	 * hit there and its parents, then touchUp to the listeners that took the touchDown. Call it on the render thread.
	 */
	public static void tap(Actor actor, float x, float y) {
		Stage stage = actor.getStage();
		Vector2 p = actor.localToStageCoordinates(new Vector2(x, y));
		InputEvent e = new InputEvent();
		e.setStage(stage);
		e.setStageX(p.x);
		e.setStageY(p.y);
		e.setTouchFocus(false);
		// The target is whatever is topmost at that point, which may not be the actor passed in.
		// If nothing is hit, no listener runs.
		e.setTarget(stage.hit(p.x, p.y, true));
		e.setType(InputEvent.Type.touchDown);
		List<Object[]> took = new ArrayList<>();
		// Bubbling only: there is no capture phase, and stop or cancel is not checked, so every
		// listener up the chain sees the touchDown.
		for (Actor a = e.getTarget(); a != null; a = a.getParent())
			for (EventListener l : a.getListeners().toArray(EventListener.class)) {
				e.setListenerActor(a);
				// Only InputListeners that took the touchDown get the touchUp, which is how
				// Stage's touch focus behaves.
				if (l.handle(e) && l instanceof InputListener)
					took.add(new Object[] { l, a });
			}
		e.setType(InputEvent.Type.touchUp);
		for (Object[] t : took) {
			e.setListenerActor((Actor) t[1]);
			((EventListener) t[0]).handle(e);
		}
	}

	public static void tap(Actor actor) {
		tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
	}

	/**
	 * Logs nicks[0] in (profile 12), then seats the nicks, in seat order, at table 1 of the game (57, then 3 join
	 * table), nicks[0] being its master.
	 */
	public static void sit(int gameId, String... nicks) throws Exception {
		// nicks[0] is the client's own player, with userId 1 and 1000000. An empty nicks array
		// throws here.
		profile(nicks[0], nicks[0], 1, 1000000);
		receive(57, w -> w.writeByte(gameId));
		receive(3, w -> {
			w.writeByte(5);
			w.writeShort(1);
			w.writeLong(1000);
			w.writeLong(10000);
			w.writeLong(1000000);
			w.writeByte(0);
			w.writeUTF(nicks[0]);
			w.writeByte(nicks.length);
			w.writeInt(20);
			w.writeBoolean(false);
			// Player i gets i in both per-player number fields, so seats follow the order of
			// nicks.
			for (int i = 0; i < nicks.length; i++) {
				w.writeUTF(nicks[i]);
				w.writeUTF(nicks[i]);
				w.writeUTF("");
				w.writeInt(i);
				w.writeByte(i);
				w.writeLong(1000000);
				w.writeBoolean(true);
				w.writeLong(1000000);
			}
		});
	}

	/** Starts a hand (15): my cards, then the nicks playing it. */
	public static void deal(int[] cards, String... playing) throws Exception {
		receive(15, w -> {
			w.writeByte(1);
			w.writeInt(cards.length);
			// Each card is written as one byte, so card values must fit in a byte.
			for (int c : cards)
				w.writeByte(c);
			w.writeByte(playing.length);
			for (String n : playing)
				w.writeUTF(n);
		});
	}

	/** Lets frames pass until the condition, read on the render thread, holds (at most about 5 s); says whether it held. */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		// A false result does not throw, so callers must check what this returns.
		for (int i = 0; i < 500; i++)
			if (run(condition))
				return true;
		return false;
	}

	/** Hides every dialog and waits until they are gone, so that a test starts without the last one's dialogs. */
	public static void closeDialogs() throws Exception {
		MainScreen s = game.mainScreen;
		run(s::disableAllDialog);
		waitFor(() -> {
			// getFields sees public fields only, so a dialog kept in a non-public field is not
			// waited for.
			for (java.lang.reflect.Field f : MainScreen.class.getFields())
				if (f.get(s) instanceof BaseDialog && ((BaseDialog) f.get(s)).isShowing)
					return false;
			return true;
		});
		// The frames let hide work finish, and drain then drops whatever the client sent
		// meanwhile.
		frames(2);
		drain();
	}
}
