/*
 * Stand-in for the svip game server, which is not part of this project. It lets the client run on one machine:
 * it keeps a small in-memory state (accounts, logged-in players, tables, seats, a deck per hand) and answers the
 * messages the client's jobs send with the messages the client's handlers read. It judges no game rules beyond
 * what the client needs to go on. Framing is NetworkUtil's: byte command, int length, payload.
 * Start: java -cp target/classes com.telririo.svip.stubs.server.StandInServer  (port: -Dsvip.port, default 3468)
 */
package com.telririo.svip.stubs.server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StandInServer {

	/** A job's answer to one client command. */
	public interface Handler {
		void handle(Client c, DataInputStream in) throws IOException;
	}

	/** A game's hand: started when the master asks (cmd 15), or when a player sits at a table of a game with no master. */
	public interface Game {
		void start(Table t);
	}

	public final Map<Byte, Handler> handlers = new HashMap<>();
	public final Map<Integer, Game> games = new HashMap<>();
	public final Map<String, Account> accounts = new LinkedHashMap<>();
	public final List<Client> clients = new ArrayList<>();
	public final List<Table> tables = new ArrayList<>();
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
	long nextUserId = 1;
	int nextTableId = 1;

	public void on(int cmd, Handler h) {
		handlers.put((byte) cmd, h);
	}

	/** Runs r after the delay, under the server's lock like every handler. */
	public void later(double seconds, Runnable r) {
		timer.schedule(() -> {
			synchronized (this) {
				try {
					r.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}, (long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	public Client online(String nick) {
		for (Client c : clients)
			if (c.acc != null && c.acc.nick.equals(nick))
				return c;
		return null;
	}

	public Account account(String name) {
		return accounts.get(name.toLowerCase());
	}

	public Account newAccount(String name, String pass) {
		Account a = new Account();
		a.name = name;
		a.pass = pass;
		a.nick = name;
		a.displayName = name;
		a.userId = nextUserId++;
		a.money = 1000000;
		accounts.put(name.toLowerCase(), a);
		return a;
	}

	public Table table(int id) {
		for (Table t : tables)
			if (t.id == id)
				return t;
		return null;
	}

	public Table newTable(int gameId, long bet, int maxPlayers, String password) {
		Table t = new Table();
		t.id = nextTableId++;
		t.gameId = gameId;
		t.bet = bet;
		t.maxPlayers = maxPlayers;
		t.password = password;
		tables.add(t);
		return t;
	}

	void serve(int port) throws IOException {
		ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		System.out.println("stand-in server listening on 127.0.0.1:" + port);
		while (true) {
			Socket s = ss.accept();
			Client c = new Client(this, s);
			synchronized (this) {
				clients.add(c);
			}
			new Thread(() -> read(c), "client-" + s.getPort()).start();
		}
	}

	private void read(Client c) {
		try {
			DataInputStream in = new DataInputStream(c.socket.getInputStream());
			while (true) {
				byte cmd = in.readByte();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				synchronized (this) {
					Handler h = handlers.get(cmd);
					if (h == null) {
						System.out.println((c.acc == null ? "?" : c.acc.nick) + ": unanswered command " + cmd);
						continue;
					}
					try {
						h.handle(c, new DataInputStream(new ByteArrayInputStream(data)));
					} catch (IOException | RuntimeException e) {
						System.out.println("command " + cmd + " failed: " + e);
					}
				}
			}
		} catch (IOException e) {
			synchronized (this) {
				clients.remove(c);
				Lobby.leave(this, c);
			}
		}
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer();
		Accounts.register(server);
		Lobby.register(server);
		TurnGames.register(server);
		CardBets.register(server);
		TableBets.register(server);
		MiniGames.register(server);
		Menu.register(server);
		server.serve(Integer.getInteger("svip.port", 3468));
	}

	public static class Account {
		public String name, pass, nick, displayName, phone = "";
		public long userId, money;
		public int idAvatar;
		public byte gender;
		public boolean profileDone;
		/** The device that made it, and its creation and latest login times (Accounts.now()). */
		public String device = "", createdAt = "", lastLogin = "";
		/** Hands won and lost per game id: a game's stand-in counts them, the profile shows them. */
		public final Map<Integer, Integer> wins = new TreeMap<>(), losses = new TreeMap<>();
		public final List<Accounts.Letter> mail = new ArrayList<>();
	}

	/** One connection; acc is set once it has logged in. */
	public static class Client {
		public final StandInServer server;
		final Socket socket;
		private final DataOutputStream out;
		public Account acc;
		public Table table;
		public int gameId = -1;

		Client(StandInServer server, Socket socket) throws IOException {
			this.server = server;
			this.socket = socket;
			out = new DataOutputStream(socket.getOutputStream());
		}

		public void send(Out m) {
			try {
				byte[] data = m.bytes();
				out.writeByte(m.cmd);
				out.writeInt(data.length);
				out.write(data);
				out.flush();
			} catch (IOException e) {
				System.out.println("send failed: " + e);
			}
		}
	}

	/** A seat at a table: a logged-in client, or (client == null) the stand-in's own second player. */
	public static class Player {
		public Account acc;
		public Client client;
		public int seat;
		public boolean ready;
		public long followMoney;
		public List<Integer> hand = new ArrayList<>();
		/** Asked to leave while its hand runs: the game calls Lobby.handOver when the hand ends. */
		public boolean leaveAfterHand;

		public void send(Out m) {
			if (client != null)
				client.send(m);
		}
	}

	public static class Table {
		public int id, gameId, maxPlayers;
		public long bet;
		public String password = "";
		public boolean locked, playing;
		public int rule;
		public String master = "";
		public final List<Player> players = new ArrayList<>();
		public final List<Client> viewers = new ArrayList<>();
		/** The game's own state for the hand being played. */
		public Object game;

		public Player player(String nick) {
			for (Player p : players)
				if (p.acc.nick.equals(nick))
					return p;
			return null;
		}

		public void sendAll(Out m) {
			for (Player p : players)
				p.send(m);
			for (Client v : viewers)
				v.send(m);
		}
	}
}
