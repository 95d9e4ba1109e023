/*
 * Stand-in for the svip game server's Mậu Binh, Ba Cây and Xóc Đĩa tables. A table of these games has no start
 * button: when a person sits, the table plays hand after hand on timers while a person is seated. The stand-in
 * deals from a shuffled deck (rolls four coins for Xóc Đĩa), keeps the players' money, and compares hands only as
 * far as the client needs a result to show: poker hand types per chi for Mậu Binh, the sum of three cards for
 * Ba Cây, the colour count for Xóc Đĩa. Its own player arranges its dealt cards in sorted order, is Ba Cây's
 * banker, or puts the smallest chip on Chẵn or Lẻ.
 */
package com.telririo.svip.stubs.server;

import com.telririo.svip.stubs.server.StandInServer.Client;
import com.telririo.svip.stubs.server.StandInServer.Handler;
import com.telririo.svip.stubs.server.StandInServer.Player;
import com.telririo.svip.stubs.server.StandInServer.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class TableBets {
	static final int MAUBINH = 3, BACAY = 4, XOCDIA = 9;
	/** Seconds: the wait before a hand, arranging (Mậu Binh), betting and peeling (Ba Cây), Xóc Đĩa's phases. */
	static final int WAIT = 5, ARRANGE = 60, BET = 10, PEEL = 10, SHAKE = 3, BETS = 15, CLOSE = 3;
	static final Random random = new Random();

	static void register(StandInServer s) {
		s.games.put(MAUBINH, t -> start(s, t, new MauBinh()));
		s.games.put(BACAY, t -> start(s, t, new BaCay()));
		s.games.put(XOCDIA, t -> start(s, t, new XocDia()));
		s.on(-91, (c, in) -> arranged(c, in, false));
		s.on(37, (c, in) -> arranged(c, in, true));
		// 59 is Poker's raise too: other tables keep the handler registered before this one
		Handler other = s.handlers.get((byte) 59);
		s.on(59, (c, in) -> {
			if (c.table == null || c.table.gameId != BACAY) {
				if (other != null)
					other.handle(c, in);
				return;
			}
			long amount = in.readLong();
			BaCay g = (BaCay) c.table.game;
			Player p = Lobby.seatOf(c.table, c);
			if (g == null || !g.betting || p == null || p.acc.nick.equals(c.table.master) || g.bets.getOrDefault(p, 0L) > 0)
				return;
			if (amount > p.acc.money)
				p.send(new Out(-85).b(0).u("Bạn không đủ xu để đặt cược"));
			else
				g.take(p, amount);
		});
		s.on(-108, (c, in) -> {
			XocDia g = xocDia(c);
			int door = in.readByte();
			long amount = in.readLong();
			if (g != null)
				g.bet(Lobby.seatOf(c.table, c), door, amount, in.readBoolean());
		});
		s.on(-124, (c, in) -> {
			XocDia g = xocDia(c);
			if (g != null)
				g.twice(Lobby.seatOf(c.table, c));
		});
		s.on(-119, (c, in) -> {
			XocDia g = xocDia(c);
			if (g != null)
				g.again(Lobby.seatOf(c.table, c));
		});
		s.on(-117, (c, in) -> {
			XocDia g = xocDia(c);
			if (g != null)
				g.cancel(Lobby.seatOf(c.table, c));
		});
		s.on(-116, (c, in) -> {
			XocDia g = xocDia(c);
			if (g != null)
				g.banker(Lobby.seatOf(c.table, c));
		});
		s.on(-121, (c, in) -> {
			XocDia g = xocDia(c);
			if (g != null)
				g.closeDoor(Lobby.seatOf(c.table, c), in.readByte());
		});
	}

	static void start(StandInServer s, Table t, Run r) {
		if (t.game != null)
			return;
		r.s = s;
		r.t = t;
		t.game = r;
		r.hand();
	}

	/** The Xóc Đĩa run of the table c is seated at, or null. */
	static XocDia xocDia(Client c) {
		return c.table != null && c.table.game instanceof XocDia && Lobby.seatOf(c.table, c) != null ? (XocDia) c.table.game : null;
	}

	/** A table's run of hands; the timers of a run that has ended do nothing. */
	abstract static class Run {
		StandInServer s;
		Table t;

		/** Plays one hand, from its countdown; the run ends when no person is seated. */
		abstract void hand();

		boolean nobody() {
			if (Lobby.people(t) > 0)
				return false;
			t.game = null;
			t.playing = false;
			return true;
		}

		void later(double seconds, Runnable r) {
			s.later(seconds, () -> {
				if (t.game == this)
					r.run();
			});
		}

		/** Deals n cards to each of playing (15); the others at the table see the hand start (15, status 2). */
		void deal(List<Player> playing, int n, int extra) {
			List<Integer> deck = new ArrayList<>();
			for (int i = 0; i < 52; i++)
				deck.add(i);
			Collections.shuffle(deck, random);
			t.playing = true;
			for (Player p : playing) {
				p.hand.clear();
				p.hand.addAll(deck.subList(0, n));
				deck.subList(0, n).clear();
			}
			for (Player p : t.players) {
				Out m = playing.contains(p) ? cards(new Out(15).b(1), p.hand) : new Out(15).b(2);
				names(m, playing);
				if (extra >= 0 && playing.contains(p))
					m.b(extra);
				p.send(m);
			}
			for (Client v : t.viewers)
				v.send(names(new Out(15).b(2), playing));
		}

		/** Settles the hand: the money (69), the hands won and lost, those who asked to leave; the next hand follows. */
		void pay(Map<Player, Long> net) {
			Out m = new Out(69);
			List<Player> seated = new ArrayList<>();
			for (Map.Entry<Player, Long> e : net.entrySet()) {
				Player p = e.getKey();
				p.acc.money = Math.max(0, p.acc.money + e.getValue());
				p.followMoney = p.acc.money;
				if (e.getValue() != 0)
					(e.getValue() > 0 ? p.acc.wins : p.acc.losses).merge(t.gameId, 1, Integer::sum);
				if (t.players.contains(p))
					seated.add(p);
			}
			m.b(seated.size());
			for (Player p : seated)
				m.u(p.acc.nick).l(p.acc.money).l(p.followMoney).bool(true);
			t.sendAll(m);
			for (Player p : t.players)
				p.hand.clear();
			t.playing = false;
			Lobby.handOver(s, t);
			later(3, this::hand);
		}
	}

	static Out cards(Out m, List<Integer> cards) {
		m.i(cards.size());
		for (int c : cards)
			m.b(c);
		return m;
	}

	static Out names(Out m, List<Player> players) {
		m.b(players.size());
		for (Player p : players)
			m.u(p.acc.nick);
		return m;
	}

	/** The 33 rank the client marks: 1 won, 4 lost, 2 even. */
	static int rank(long net) {
		return net > 0 ? 1 : net < 0 ? 4 : 2;
	}

	// ---------------- Mậu Binh ----------------

	/** A client's arrangement (-91 "Xếp xong", 37 "Báo binh"): chi 1 (5 cards), chi 2 (5), chi 3 (3), of its hand. */
	static void arranged(Client c, java.io.DataInputStream in, boolean baoBinh) throws java.io.IOException {
		int[] cards = new int[in.readInt()];
		for (int i = 0; i < cards.length; i++)
			cards[i] = in.readByte();
		if (c.table != null && c.table.game instanceof MauBinh)
			((MauBinh) c.table.game).done(Lobby.seatOf(c.table, c), cards, baoBinh);
	}

	static class MauBinh extends Run {
		final Map<Player, int[]> chi = new HashMap<>();
		List<Player> playing = new ArrayList<>();
		boolean compared;

		void hand() {
			if (nobody())
				return;
			t.sendAll(new Out(-96).b(WAIT));
			later(WAIT, () -> {
				if (nobody())
					return;
				chi.clear();
				compared = false;
				playing = new ArrayList<>(t.players);
				deal(playing, 13, ARRANGE);
				for (Player p : playing)
					if (p.client == null)
						later(2, () -> done(p, sorted(p.hand), false));
				// the time is up for this hand only: a later hand has a playing list of its own
				List<Player> dealt = playing;
				later(ARRANGE + 1, () -> {
					if (playing == dealt)
						compare();
				});
			});
		}

		void done(Player p, int[] cards, boolean baoBinh) {
			List<Integer> mine = new ArrayList<>();
			for (int c : cards)
				mine.add(c);
			if (compared || !playing.contains(p) || cards.length != 13 || !mine.containsAll(p.hand))
				return;
			chi.put(p, cards);
			if (baoBinh)
				t.sendAll(new Out(37).u(p.acc.nick));
			t.sendAll(new Out(-91).u(p.acc.nick));
			if (chi.size() == playing.size())
				later(1, this::compare);
		}

		/** Chi 1, 2, 3 in turn (-90), then the hands that are "lủng" (-90 chi 5), the result (33) and the money. */
		void compare() {
			if (compared)
				return;
			compared = true;
			for (Player p : playing)
				if (!chi.containsKey(p)) {
					chi.put(p, sorted(p.hand));
					p.send(cards(new Out(-54), list(chi.get(p))));
				}
			Map<Player, Long> net = new LinkedHashMap<>();
			for (int k = 0; k < 3; k++) {
				Out m = new Out(-90).b(k + 1).b(playing.size());
				for (Player p : playing) {
					long money = 0;
					for (Player q : playing)
						if (q != p)
							money += t.bet * beats(p, q, k);
					net.merge(p, money, Long::sum);
					int[] c = part(chi.get(p), k);
					m.u(p.acc.nick).b((int) (worth(c) / POW5)).l(money).b(c.length);
					for (int card : c)
						m.b(card);
				}
				later(1 + 3 * k, () -> t.sendAll(m));
			}
			List<Player> lung = new ArrayList<>();
			for (Player p : playing)
				if (lung(chi.get(p)))
					lung.add(p);
			later(10, () -> {
				if (!lung.isEmpty()) {
					Out m = new Out(-90).b(5).b(lung.size());
					for (Player p : lung)
						m.u(p.acc.nick).l(net.get(p));
					t.sendAll(m);
				}
				Out r = new Out(33).b(playing.size());
				for (Player p : playing)
					r.u(p.acc.nick).b(rank(net.get(p))).l(net.get(p));
				t.sendAll(r);
				pay(net);
			});
		}

		/** 1 if p's chi k beats q's, -1 if it loses, 0 if even; a "lủng" hand loses every chi. */
		int beats(Player p, Player q, int k) {
			boolean lp = lung(chi.get(p)), lq = lung(chi.get(q));
			if (lp || lq)
				return lp == lq ? 0 : lp ? -1 : 1;
			return Long.signum(worth(part(chi.get(p), k)) - worth(part(chi.get(q), k)));
		}
	}

	/** Chi k (0 = chi 1) of a 13-card arrangement. */
	static int[] part(int[] a, int k) {
		int[] c = new int[k == 2 ? 3 : 5];
		System.arraycopy(a, 5 * k, c, 0, c.length);
		return c;
	}

	/** "Lủng": a chi worth more than the chi before it. */
	static boolean lung(int[] a) {
		return worth(part(a, 1)) > worth(part(a, 0)) || worth(part(a, 2)) > worth(part(a, 1));
	}

	static final long POW5 = 15 * 15 * 15 * 15 * 15;

	/** Poker rank 0 (two) .. 12 (ace) of a card; card ids run 3 .. K, A, 2 in each suit of 13 (the client's Card.aNumber). */
	static int rank(int card) {
		return (card % 13 + 1) % 13;
	}

	/**
	 * A hand's worth: its type times 15^5 (0 mậu thầu, 1 đôi, 2 thú, 3 sám, 4 sảnh, 5 thùng, 6 cù lũ, 7 tứ quý,
	 * 8 thùng phá sảnh, as the client's PokerCard numbers them), plus its ranks by count then height.
	 */
	static long worth(int[] cards) {
		int[] count = new int[13];
		boolean flush = cards.length == 5;
		for (int c : cards) {
			count[rank(c)]++;
			flush &= c / 13 == cards[0] / 13;
		}
		List<Integer> order = new ArrayList<>();
		for (int n = 4; n > 0; n--)
			for (int r = 12; r >= 0; r--)
				if (count[r] == n)
					order.add(r);
		boolean straight = order.size() == 5 && (order.get(0) - order.get(4) == 4 || order.get(0) == 12 && order.get(1) == 3);
		if (straight && order.get(0) == 12 && order.get(1) == 3)
			order.add(order.remove(0) - 13);
		int most = count[order.get(0)], next = order.size() > 1 ? count[order.get(1)] : 0;
		int type = straight && flush ? 8 : most == 4 ? 7 : most == 3 && next == 2 ? 6 : flush ? 5 : straight ? 4
				: most == 3 ? 3 : most == 2 && next == 2 ? 2 : most == 2 ? 1 : 0;
		long w = type;
		for (int i = 0; i < 5; i++)
			w = w * 15 + (i < order.size() ? order.get(i) + 2 : 0);
		return w;
	}

	/** The stand-in's arrangement: the cards from high to low, so chi 1 takes the highest five. */
	static int[] sorted(List<Integer> hand) {
		List<Integer> h = new ArrayList<>(hand);
		h.sort((a, b) -> rank(b) != rank(a) ? rank(b) - rank(a) : a - b);
		int[] a = new int[h.size()];
		for (int i = 0; i < a.length; i++)
			a[i] = h.get(i);
		return a;
	}

	static List<Integer> list(int[] a) {
		List<Integer> l = new ArrayList<>();
		for (int c : a)
			l.add(c);
		return l;
	}

	// ---------------- Ba Cây ----------------

	/** Ba Cây: the master is the banker each bet plays against; with no master the best hand takes the bets. */
	static class BaCay extends Run {
		final Map<Player, Long> bets = new LinkedHashMap<>();
		boolean betting;

		void hand() {
			if (nobody())
				return;
			bets.clear();
			t.sendAll(new Out(-96).b(WAIT));
			later(WAIT, () -> {
				if (nobody())
					return;
				betting = true;
				t.sendAll(new Out(-87).b(BET));
				for (Player p : t.players)
					if (p.client == null && !p.acc.nick.equals(t.master))
						later(1, () -> take(p, t.bet));
				later(BET, this::deal);
			});
		}

		/** A bet (-85 to all), or "Bỏ cược" (0: the player sits the hand out unless it bets after all). */
		void take(Player p, long amount) {
			bets.put(p, amount);
			if (amount > 0)
				t.sendAll(new Out(-85).b(1).u(p.acc.nick).l(amount));
			else
				p.send(new Out(-85).b(0).u(p.acc.nick));
		}

		/** Who neither bet nor skipped plays for the table's bet; three cards each, open after the peeling time. */
		void deal() {
			betting = false;
			Player banker = t.player(t.master);
			List<Player> playing = new ArrayList<>();
			for (Player p : t.players) {
				if (p != banker && !bets.containsKey(p))
					take(p, t.bet);
				if (p == banker || bets.get(p) > 0)
					playing.add(p);
			}
			if (playing.isEmpty()) {
				pay(new LinkedHashMap<>());
				return;
			}
			deal(playing, 3, -1);
			later(PEEL, () -> result(playing, banker));
		}

		/** The cards shown (32), then 33 with each player's money and score, and the money. */
		void result(List<Player> playing, Player banker) {
			Map<Player, Long> net = new LinkedHashMap<>();
			Player best = playing.get(0);
			for (Player p : playing) {
				t.sendAll(cards(new Out(32).u(p.acc.nick), p.hand));
				net.put(p, 0L);
				if (score(p) > score(best))
					best = p;
			}
			Player against = banker != null ? banker : best;
			for (Player p : playing)
				if (p != against) {
					long won = Integer.signum(score(p) - score(against)) * Math.min(bets.get(p), against.acc.money);
					net.merge(p, won, Long::sum);
					net.merge(against, -won, Long::sum);
				}
			Out r = new Out(33).b(playing.size());
			for (Player p : playing)
				r.u(p.acc.nick).b(rank(net.get(p))).l(net.get(p)).i(score(p));
			t.sendAll(r);
			pay(net);
		}

		/** The sum of the three cards mod 10 (10, J, Q, K count 0); three of a rank is "Sáp", 100 by the client's count. */
		static int score(Player p) {
			int sum = 0;
			for (int c : p.hand)
				sum += c % 13 < 9 ? c % 13 + 1 : 0;
			List<Integer> h = p.hand;
			return h.get(0) % 13 == h.get(1) % 13 && h.get(1) % 13 == h.get(2) % 13 ? 100 : sum % 10;
		}
	}

	// ---------------- Xóc Đĩa ----------------

	/**
	 * Xóc Đĩa: four coins under the bowl. Doors: 0 Chẵn (an even count of dark faces), 1 Lẻ, 2 four dark, 3 four
	 * light (1:10), 4 three dark, 5 three light (1:3). The banker, if a player took the role, pays and takes the bets,
	 * otherwise the house does.
	 */
	static class XocDia extends Run {
		static final int[] RATIO = { 1, 1, 10, 10, 3, 3 };
		final Map<Player, long[]> stakes = new LinkedHashMap<>(), last = new HashMap<>();
		final List<Integer> history = new ArrayList<>();
		boolean open;

		void hand() {
			if (nobody())
				return;
			stakes.clear();
			long[] chips = chips();
			t.sendAll(new Out(-110).l(chips[0]).l(chips[1]).l(chips[2]).l(chips[3]));
			StringBuilder h = new StringBuilder();
			for (int door : history)
				h.append(h.length() > 0 ? "," : "").append(door);
			t.sendAll(new Out(-120).u(h.toString()));
			t.sendAll(new Out(-96).b(WAIT));
			later(WAIT, () -> {
				if (nobody())
					return;
				t.playing = true;
				t.sendAll(new Out(-102).b(SHAKE));
				later(SHAKE, this::bets);
			});
		}

		void bets() {
			open = true;
			t.sendAll(new Out(-105).b(BETS));
			for (Player p : t.players)
				if (p.client == null && !p.acc.nick.equals(t.master))
					later(2, () -> bet(p, random.nextInt(2), chips()[0], false));
			later(BETS, () -> {
				open = false;
				t.sendAll(new Out(-107).b(CLOSE));
				later(CLOSE, this::open);
			});
		}

		/** The bowl opens (-122, the count of dark faces); the payouts follow (33, 69). */
		void open() {
			int dark = 0;
			for (int i = 0; i < 4; i++)
				dark += random.nextInt(2);
			t.sendAll(new Out(-122).b(dark));
			int big = dark % 2, small = dark == 4 ? 2 : dark == 0 ? 3 : dark == 3 ? 4 : dark == 1 ? 5 : -1;
			later(3, () -> {
				Player banker = t.player(t.master);
				Map<Player, Long> net = new LinkedHashMap<>();
				for (Player p : t.players)
					net.put(p, 0L);
				for (Map.Entry<Player, long[]> e : stakes.entrySet()) {
					long won = 0;
					for (int d = 0; d < 6; d++)
						won += d == big || d == small ? e.getValue()[d] * RATIO[d] : -e.getValue()[d];
					net.merge(e.getKey(), won, Long::sum);
					if (banker != null)
						net.merge(banker, -won, Long::sum);
				}
				Out r = new Out(33).b(big).b(small).b(t.players.size());
				for (Player p : t.players)
					r.u(p.acc.nick).l(net.get(p));
				t.sendAll(r);
				history.add(big);
				if (history.size() > 32)
					history.remove(0);
				last.clear();
				last.putAll(stakes);
				pay(net);
			});
		}

		long[] chips() {
			return new long[] { t.bet, t.bet * 2, t.bet * 5, t.bet * 10 };
		}

		/** The chip picture for an amount: the biggest chip it reaches. */
		int chip(long amount) {
			int i = 0;
			while (i < 3 && chips()[i + 1] <= amount)
				i++;
			return i;
		}

		static long sum(long[] a) {
			long n = 0;
			for (long v : a)
				n += v;
			return n;
		}

		/** Why p may not bet now, or null: bets are open, p is not the banker, and its bets stay within its money. */
		String refused(Player p, long more) {
			long[] a = stakes.get(p);
			if (!open || p.acc.nick.equals(t.master))
				return "Chưa đến thời gian đặt cược !";
			return more <= 0 || (a == null ? 0 : sum(a)) + more > p.acc.money ? "Bạn không đủ xu để đặt cược" : null;
		}

		void bet(Player p, int door, long amount, boolean allIn) {
			long[] a = stakes.computeIfAbsent(p, k -> new long[6]);
			if (allIn)
				amount = p.acc.money - sum(a);
			String no = door < 0 || door > 5 ? "Cửa không hợp lệ" : refused(p, amount);
			if (no != null) {
				p.send(new Out(101).u(no));
				return;
			}
			a[door] += amount;
			t.sendAll(new Out(-108).u(p.acc.nick).b(door).l(amount).b(chip(amount)));
		}

		/** x2: every bet of p doubled (-124). */
		void twice(Player p) {
			long[] a = stakes.get(p);
			String no = refused(p, a == null ? 0 : sum(a));
			if (no != null) {
				p.send(new Out(101).u(no));
				return;
			}
			List<Integer> doors = new ArrayList<>();
			for (int d = 0; d < 6; d++)
				if (a[d] > 0) {
					a[d] *= 2;
					doors.add(d);
				}
			Out m = new Out(-124).u(p.acc.nick).b(doors.size());
			for (int d : doors)
				m.b(d);
			t.sendAll(m);
			doors();
		}

		/** Re-bet: the bets p had on the last hand, if it has none yet (-119: per door the chip picture and count). */
		void again(Player p) {
			long[] b = last.get(p), a = stakes.get(p);
			String no = b == null || sum(b) == 0 || a != null && sum(a) > 0 ? "Không có ván cược trước để đặt lại" : refused(p, sum(b));
			if (no != null) {
				p.send(new Out(101).u(no));
				return;
			}
			stakes.put(p, b.clone());
			Out m = new Out(-119).u(p.acc.nick).b(6);
			for (int d = 0; d < 6; d++) {
				m.b(d).b(b[d] > 0 ? 1 : 0);
				if (b[d] > 0)
					m.b(1).b(chip(b[d])).i((int) Math.max(1, b[d] / chips()[chip(b[d])]));
			}
			t.sendAll(m);
			doors();
		}

		/** Cancel: p's bets of this hand back (-117). */
		void cancel(Player p) {
			long[] a = stakes.get(p);
			if (!open || a == null)
				return;
			stakes.remove(p);
			Out m = new Out(-117).u(p.acc.nick);
			for (long v : a)
				m.l(v);
			t.sendAll(m);
			doors();
		}

		/** "Làm cái" between hands: p becomes the banker, or gives the role up; 16 tells the table its new master. */
		void banker(Player p) {
			if (t.playing)
				p.send(new Out(101).u("Chỉ đổi nhà cái khi chờ ván mới"));
			else if (!t.master.isEmpty() && !t.master.equals(p.acc.nick))
				p.send(new Out(101).u("Bàn đã có nhà cái"));
			else {
				t.master = t.master.isEmpty() ? p.acc.nick : "";
				t.sendAll(new Out(16).s(t.id).u(t.master).u(""));
			}
		}

		/** The banker refuses Chẵn (type 2) or Lẻ (type 1) once bets are closed: those bets go back (-121). */
		void closeDoor(Player p, int type) {
			if (!t.playing || open || !p.acc.nick.equals(t.master) || type < 1 || type > 2)
				return;
			for (long[] a : stakes.values())
				a[2 - type] = 0;
			t.sendAll(new Out(-121).b(type));
			doors();
		}

		/** Each door's total and each player's own bets on it (-123). */
		void doors() {
			long[] total = new long[6];
			for (long[] a : stakes.values())
				for (int d = 0; d < 6; d++)
					total[d] += a[d];
			for (Player p : t.players) {
				long[] a = stakes.getOrDefault(p, new long[6]);
				Out m = new Out(-123).u(p.acc.nick);
				for (int d = 0; d < 6; d++)
					m.l(total[d]).l(a[d]);
				p.send(m);
			}
		}
	}
}
