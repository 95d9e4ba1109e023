/*
 * Stand-in for the svip game server's lobby: choosing a game, the table lists, creating, joining and leaving
 * tables, seats and viewers, ready, chat, invitations, kick, player info, and the master's lock, bet and rule
 * changes. At a table where a person sits, the stand-in seats its own player ("bot" + table id), always ready,
 * so that a hand can start (at Ba Cây it is the master, the banker); it leaves when no person is seated.
 */
package com.telririo.svip.stubs.server;

import com.telririo.svip.stubs.server.StandInServer.Account;
import com.telririo.svip.stubs.server.StandInServer.Client;
import com.telririo.svip.stubs.server.StandInServer.Player;
import com.telririo.svip.stubs.server.StandInServer.Table;

import java.util.ArrayList;

public class Lobby {
	/** The bet levels offered (cmd -62) and the turn time every table announces. */
	public static final long[] BETS = {1000, 5000, 10000, 50000, 100000};
	public static final int TURN_SECONDS = 20;
	/** The one room the stand-in has; the client asks for room 2 after login. */
	static final int ROOM = 2;
	static final int TLMN = 1, BACAY = 4, XOCDIA = 9;

	public static void register(StandInServer s) {
		s.on(8, (c, in) -> {
			c.gameId = in.readByte();
			int people = 0;
			for (Table t : tables(s, c.gameId))
				people += people(t);
			c.send(new Out(8).b(c.gameId).b(1).u("Phòng " + BETS[0]).b(ROOM).l(BETS[0]).l(BETS[0] * 10).s(people).b(1).i(1));
		});
		s.on(2, (c, in) -> c.send(tableList(s, 2, c.gameId)));
		s.on(44, (c, in) -> c.send(tableList(s, 44, c.gameId)));
		s.on(-77, (c, in) -> {
			int game = in.readInt();
			in.readInt();
			long bet = in.readLong();
			int max = in.readInt();
			in.readInt();
			String password = in.readUTF();
			if (c.acc.money < bet * 10) {
				c.send(new Out(-77).b(0));
				return;
			}
			Table t = s.newTable(game, bet, max, password);
			t.locked = !password.isEmpty();
			c.gameId = game;
			c.send(new Out(-77).b(1));
			join(s, c, t, -1);
		});
		s.on(96, (c, in) -> {
			Table t = s.table(in.readShort());
			String password = in.readUTF();
			long follow = in.readLong();
			if (t == null)
				c.send(new Out(101).u("Bàn không còn nữa"));
			else if (t.locked && !password.equals(t.password))
				c.send(new Out(101).u("Bàn hiện tại đang khóa"));
			else
				join(s, c, t, follow);
		});
		s.on(3, (c, in) -> {
			// the buy-in form names the table by its bet only
			long bet = in.readInt();
			long buyIn = in.readLong();
			Table t = pick(s, c, c.gameId, bet);
			join(s, c, t != null ? t : s.newTable(c.gameId, bet, maxPlayers(c.gameId), ""), buyIn);
		});
		s.on(14, (c, in) -> playNow(s, c, c.gameId < 0 ? TLMN : c.gameId));
		s.on(-112, (c, in) -> playNow(s, c, c.gameId));
		s.on(15, (c, in) -> {
			Table t = c.table;
			if (t == null || !t.master.equals(c.acc.nick) || t.game != null)
				return;
			if (t.players.size() < 2)
				c.send(new Out(15).b(0).u("Bàn cần ít nhất 2 người chơi"));
			else
				s.games.get(t.gameId).start(t);
		});
		s.on(16, (c, in) -> {
			Table t = c.table;
			Player p = t == null ? null : seatOf(t, c);
			if (p == null)
				return;
			if (t.playing && !p.hand.isEmpty())
				p.leaveAfterHand = !p.leaveAfterHand;
			else
				unseat(s, t, p, null);
		});
		s.on(99, (c, in) -> {
			if (c.table != null)
				c.table.viewers.remove(c);
			c.table = null;
			c.send(new Out(99));
		});
		s.on(-65, (c, in) -> {
			Table t = c.table;
			Player p = t == null ? null : seatOf(t, c);
			if (p == null)
				return;
			if (t.playing && !p.hand.isEmpty()) {
				c.send(new Out(101).u("Không thể đứng dậy khi đang chơi"));
				return;
			}
			unseat(s, t, p, c);
			view(t, c);
		});
		s.on(-82, (c, in) -> {
			if (c.table != null && c.table.viewers.contains(c))
				join(s, c, c.table, -1);
		});
		s.on(25, (c, in) -> {
			in.readShort();
			Player p = seatOf(c.table, c);
			p.ready = in.readByte() == 1;
			c.table.sendAll(new Out(25).s(c.table.id).b(1).u(p.acc.nick).bool(p.ready));
		});
		s.on(24, (c, in) -> {
			in.readShort();
			c.table.sendAll(new Out(24).u(c.acc.displayName).u(in.readUTF()).bool(false).u(c.acc.nick));
		});
		s.on(114, (c, in) -> {
			ArrayList<Client> free = new ArrayList<>();
			for (Client o : s.clients)
				if (o != c && o.acc != null && o.table == null)
					free.add(o);
			Out m = new Out(114).s(free.size());
			for (Client o : free)
				m.u(o.acc.nick).u(o.acc.displayName).l(o.acc.money);
			c.send(m);
		});
		s.on(34, (c, in) -> {
			String nick = in.readUTF();
			Client o = s.online(nick);
			Table t = c.table;
			if (o == null || o.table != null || t == null)
				c.send(new Out(34).b(0).u(nick));
			else
				o.send(new Out(34).b(1).u(c.acc.nick).u(c.acc.displayName).b(t.gameId).s(t.id).l(t.bet)
						.l(need(t)).l(most(t)).b(ROOM));
		});
		s.on(35, (c, in) -> {
			in.readByte();
			Table t = s.table(in.readShort());
			long follow = in.readLong();
			if (t == null) {
				c.send(new Out(101).u("Bàn không còn nữa"));
				return;
			}
			c.send(new Out(57).b(t.gameId));
			join(s, c, t, follow);
		});
		s.on(41, (c, in) -> {
			String nick = in.readUTF();
			Table t = c.table;
			Player p = t == null ? null : t.player(nick);
			if (p == null || t.playing || !t.master.equals(c.acc.nick) || p.client == c) {
				c.send(new Out(41).b(0));
				return;
			}
			Client kicked = p.client;
			unseat(s, t, p, null);
			if (kicked != null)
				kicked.send(new Out(41).b(1));
		});
		s.on(104, (c, in) -> {
			String nick = in.readUTF();
			Player p = c.table == null ? null : c.table.player(nick);
			Account a = p != null ? p.acc : s.account(nick);
			if (a == null)
				c.send(new Out(101).u("Không tìm thấy người chơi " + nick));
			else
				c.send(Accounts.detail(a, p != null ? p.client : s.online(nick)));
		});
		s.on(66, (c, in) -> {
			in.readShort();
			String password = in.readUTF();
			Table t = c.table;
			if (t != null && t.master.equals(c.acc.nick)) {
				t.password = password;
				t.locked = !password.isEmpty();
			}
		});
		s.on(-68, (c, in) -> {
			long bet = in.readLong();
			Table t = c.table;
			if (t == null)
				return;
			if (!t.master.equals(c.acc.nick) || t.playing) {
				c.send(new Out(-68).l(t.bet).u("Chỉ chủ bàn được đổi mức cược khi chưa chơi"));
				return;
			}
			t.bet = bet;
			t.sendAll(new Out(-68).l(bet).u("Mức cược của bàn đổi thành " + bet + " xu"));
			for (Player p : t.players)
				if (p.acc.money < need(t))
					p.send(new Out(25).s(-1));
		});
		s.on(68, (c, in) -> {
			Table t = c.table;
			if (t != null && t.master.equals(c.acc.nick) && !t.playing) {
				t.rule = 1 - t.rule;
				t.sendAll(new Out(68).b(t.rule));
			}
		});
	}

	/** A dropped connection: its seat is freed now, or when its hand ends (the stand-in plays it meanwhile). */
	public static void leave(StandInServer s, Client c) {
		Table t = c.table;
		if (t == null)
			return;
		c.table = null;
		if (t.viewers.remove(c))
			return;
		Player p = seatOf(t, c);
		if (t.playing && !p.hand.isEmpty()) {
			p.client = null;
			p.leaveAfterHand = true;
		} else
			unseat(s, t, p, c);
	}

	/** A game calls this when its hand has ended (table.playing is false again): those who asked to leave go. */
	public static void handOver(StandInServer s, Table t) {
		for (Player p : new ArrayList<>(t.players))
			if (p.leaveAfterHand)
				unseat(s, t, p, null);
	}

	/** Buy-in games (Poker, Xì tố, Liêng) seat a player with the money it brings, the others with all it has. */
	static boolean buyIn(int game) {
		return game == 8 || game == 2 || game == 5;
	}

	/** Xóc Đĩa's banker is taken by choice; Ba Cây's, the master, is the stand-in's player till it gives its seat up. */
	static boolean hasMaster(Table t) {
		return t.gameId != XOCDIA && t.gameId != BACAY;
	}

	/** Games whose master starts each hand (Phỏm, Tiến lên, Sâm, Tiến lên solo, Chắn); the others start on their own. */
	static boolean masterStarts(int game) {
		return game == 0 || game == 1 || game == 6 || game == 11 || game == 13;
	}

	/** The seats a new table of the game has (as the client's create-table dialog proposes). */
	static int maxPlayers(int game) {
		switch (game) {
		case XOCDIA:
			return 9;
		case 11:
			return 2;
		case 2:
		case 4:
		case 5:
		case 8:
			return 5;
		default:
			return 4;
		}
	}

	/** The money needed to sit, and the most a player may bring (buy-in games). */
	static long need(Table t) {
		return t.bet * 10;
	}

	static long most(Table t) {
		return t.bet * 100;
	}

	static ArrayList<Table> tables(StandInServer s, int game) {
		ArrayList<Table> list = new ArrayList<>();
		for (Table t : s.tables)
			if (t.gameId == game)
				list.add(t);
		return list;
	}

	static int people(Table t) {
		int n = 0;
		for (Player p : t.players)
			if (p.client != null)
				n++;
		return n;
	}

	static Player seatOf(Table t, Client c) {
		for (Player p : t.players)
			if (p.client == c)
				return p;
		return null;
	}

	/** The table list (cmd 2 or 44); a game without tables gets one. */
	static Out tableList(StandInServer s, int cmd, int game) {
		ArrayList<Table> list = tables(s, game);
		if (list.isEmpty())
			list.add(s.newTable(game, BETS[0], maxPlayers(game), ""));
		Out m = new Out(cmd).s(list.size());
		for (Table t : list)
			m.s(t.id).b(t.playing ? 1 : 0).b(t.players.size()).b(t.locked ? 1 : 0).l(t.bet).l(need(t)).l(most(t)).b(t.maxPlayers);
		return m.s(0);
	}

	/** The open table of the game (any bet if bet is 0) with the most players that still has a seat for c. */
	static Table pick(StandInServer s, Client c, int game, long bet) {
		Table best = null;
		for (Table t : tables(s, game))
			if (!t.locked && (bet == 0 || t.bet == bet) && t.players.size() < t.maxPlayers && c.acc.money >= need(t)
					&& (best == null || t.players.size() > best.players.size()))
				best = t;
		return best;
	}

	static void playNow(StandInServer s, Client c, int game) {
		Table t = pick(s, c, game, 0);
		if (t == null)
			t = s.newTable(game, BETS[0], maxPlayers(game), "");
		c.send(new Out(57).b(game));
		join(s, c, t, -1);
	}

	/** Seats c (a viewer of t already, or coming from the room) and sends it the table (3); a full table takes it as a viewer. */
	static void join(StandInServer s, Client c, Table t, long follow) {
		if (c.acc.money < need(t)) {
			c.send(new Out(101).u("Bạn cần ít nhất " + need(t) + " xu để vào bàn này"));
			return;
		}
		Player bot = null;
		for (Player p : t.players)
			if (p.client == null && !p.leaveAfterHand)
				bot = p;
		// the stand-in's player gives its seat up to a person
		if (t.players.size() >= t.maxPlayers && bot != null && !t.playing) {
			t.players.remove(bot);
			passMaster(t, bot);
			tell(t, c, new Out(16).s(t.id).u(t.master).u(bot.acc.nick));
		}
		t.viewers.remove(c);
		c.table = t;
		c.gameId = t.gameId;
		if (t.players.size() >= t.maxPlayers) {
			view(t, c);
			return;
		}
		Player p = new Player();
		p.acc = c.acc;
		p.client = c;
		p.seat = freeSeat(t);
		p.followMoney = follow > 0 ? Math.min(follow, c.acc.money) : buyIn(t.gameId) ? Math.min(most(t), c.acc.money) : c.acc.money;
		seat(t, p, c);
		if (people(t) == 1) {
			if (hasMaster(t))
				t.master = c.acc.nick;
			if (t.players.size() == 1)
				seat(t, bot(s, t), c);
		}
		c.send(withTable(new Out(3).b(t.maxPlayers).s(t.id).l(t.bet).l(need(t)).l(most(t)), t));
		// games without a start button play as soon as someone sits
		StandInServer.Game g = s.games.get(t.gameId);
		if (!masterStarts(t.gameId) && g != null && t.game == null)
			g.start(t);
	}

	static Player bot(StandInServer s, Table t) {
		Account a = new Account();
		a.name = a.nick = "bot" + t.id;
		a.displayName = "Bot " + t.id;
		a.pass = "";
		a.userId = s.nextUserId++;
		a.money = 1000000;
		a.idAvatar = t.id % 28;
		if (t.gameId == BACAY && t.master.isEmpty())
			t.master = a.nick;
		Player p = new Player();
		p.acc = a;
		p.seat = freeSeat(t);
		p.ready = true;
		p.followMoney = buyIn(t.gameId) ? Math.min(most(t), a.money) : a.money;
		return p;
	}

	static int freeSeat(Table t) {
		for (int seat = 0; ; seat++) {
			boolean used = false;
			for (Player p : t.players)
				used |= p.seat == seat;
			if (!used)
				return seat;
		}
	}

	/** Adds p and tells everyone at the table but the joiner (who gets the whole table in 3) with 19. */
	static void seat(Table t, Player p, Client joiner) {
		t.players.add(p);
		tell(t, joiner, new Out(19).s(t.id).u(p.acc.nick).u(p.acc.displayName).u("").i(p.acc.idAvatar).b(p.seat)
				.l(p.acc.money).l(p.followMoney));
	}

	/**
	 * Frees p's seat, telling everyone but `quiet` with 16 (the leaver itself goes back to the room on it).
	 * The master's role passes to another person. With no person left, the stand-in's player goes too; a person
	 * left alone gets the stand-in's player back.
	 */
	static void unseat(StandInServer s, Table t, Player p, Client quiet) {
		passMaster(t, p);
		tell(t, quiet, new Out(16).s(t.id).u(t.master).u(p.acc.nick));
		t.players.remove(p);
		if (p.client != null && p.client != quiet)
			p.client.table = null;
		if (t.playing)
			return;
		if (people(t) == 0)
			for (Player o : new ArrayList<>(t.players))
				unseat(s, t, o, null);
		else if (t.players.size() == 1)
			seat(t, bot(s, t), null);
	}

	/** The master's role passes from p, leaving, to another person seated; Xóc Đĩa's banker is only taken by choice. */
	static void passMaster(Table t, Player p) {
		if (p.acc.nick.equals(t.master)) {
			t.master = "";
			for (Player o : t.players)
				if (o != p && o.client != null && t.gameId != XOCDIA && t.master.isEmpty())
					t.master = o.acc.nick;
		}
	}

	/** c watches t: -83 with the seated players. */
	static void view(Table t, Client c) {
		if (!t.viewers.contains(c))
			t.viewers.add(c);
		c.table = t;
		c.send(withTable(new Out(-83).b(t.maxPlayers).s(t.id).l(t.bet), t));
	}

	static void tell(Table t, Client except, Out m) {
		for (Player p : t.players)
			if (p.client != except)
				p.send(m);
		for (Client v : t.viewers)
			if (v != except)
				v.send(m);
	}

	/** J: rule, master, the seated players (P). */
	static Out withTable(Out m, Table t) {
		m.b(t.rule).u(t.master).b(t.players.size()).i(TURN_SECONDS).bool(t.playing);
		for (Player p : t.players)
			m.u(p.acc.nick).u(p.acc.displayName).u("").i(p.acc.idAvatar).b(p.seat).l(p.acc.money).bool(p.ready).l(p.followMoney);
		return m;
	}
}
