/*
 * Stand-in for the svip game server's Poker, Xì tố and Liêng tables. A table of these games has no start button:
 * when two players with enough chips are seated, the table counts down and deals, and plays hand after hand on
 * timers. The stand-in deals from a shuffled deck, takes the blinds (Poker) or the ante (Xì tố, Liêng), runs the
 * betting rounds and the streets, keeps the pot and the chips each player has left at the table (followMoney, part
 * of its money, sent with 69 as they go in), and compares hands only as far as the client needs a result: poker
 * hand types for Poker and Xì tố, Sáp / Liêng / Ảnh / points for Liêng; ties go to the first in seat order, who
 * takes the pot. Its own player checks or calls, folding only when it can't cover the call, and opens its second
 * card in Xì tố.
 */
package com.telririo.svip.stubs.server;

import com.telririo.svip.stubs.server.StandInServer.Handler;
import com.telririo.svip.stubs.server.StandInServer.Player;
import com.telririo.svip.stubs.server.StandInServer.Table;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class CardBets {
	static final int XITO = 2, LIENG = 5, POKER = 8;
	/** Seconds: the countdown before a hand, the wait after one, choosing the open card (Xì tố), the stand-in's turn. */
	static final int COUNTDOWN = 5, AFTER = 6, FLIP = 10;
	static final double THINK = 1.5;
	static final Random random = new Random();

	interface Action {
		void run(Table t, Hand h, Player p, DataInputStream in) throws IOException;
	}

	static void register(StandInServer s) {
		for (int game : new int[] { XITO, LIENG, POKER })
			s.games.put(game, t -> start(s, t));
		on(s, 60, (t, h, p, in) -> {
			if (h != null)
				h.call(p);
		});
		on(s, 59, (t, h, p, in) -> {
			in.readInt();
			long amount = in.readLong();
			if (h != null)
				h.raise(p, amount);
		});
		on(s, 48, (t, h, p, in) -> {
			if (h != null)
				h.fold(p);
		});
		on(s, -94, (t, h, p, in) -> {
			byte pos = in.readByte();
			if (h != null)
				h.flip(p, pos);
		});
		on(s, -97, (t, h, p, in) -> {
			rebuy(t, p, in.readLong());
			start(s, t);
		});
		on(s, 23, (t, h, p, in) -> {
			rebuy(t, p, Lobby.most(t) - p.followMoney);
			start(s, t);
		});
	}

	/**
	 * Answers cmd for a seated player at a table of these games (h is its hand, or null between hands); other
	 * tables keep the handler registered before this one (48 is the turn games' skip too, 59 Ba Cây's bet).
	 */
	static void on(StandInServer s, int cmd, Action a) {
		Handler other = s.handlers.get((byte) cmd);
		s.on(cmd, (c, in) -> {
			Table t = c.table;
			Player p = t == null ? null : Lobby.seatOf(t, c);
			if (p != null && (t.gameId == XITO || t.gameId == LIENG || t.gameId == POKER))
				a.run(t, t.game instanceof Hand ? (Hand) t.game : null, p, in);
			else if (other != null)
				other.handle(c, in);
		});
	}

	/** Called by the lobby when a player sits, and after each hand: counts down to a hand if two can play. */
	static void start(StandInServer s, Table t) {
		if (t.game != null || able(t).size() < 2)
			return;
		Hand h = new Hand(s, t);
		t.game = h;
		t.sendAll(new Out(-96).b(COUNTDOWN));
		h.later(COUNTDOWN, h::deal);
	}

	/** The chips a player needs to be dealt in: the big blind (Poker) or the ante. */
	static long need(Table t) {
		return t.gameId == POKER ? 2 * t.bet : t.bet;
	}

	/** The seated players who can be dealt in, in seat order. */
	static List<Player> able(Table t) {
		List<Player> list = new ArrayList<>();
		for (Player p : t.players)
			if (p.followMoney >= need(t) && !p.leaveAfterHand)
				list.add(p);
		list.sort((a, b) -> a.seat - b.seat);
		return list;
	}

	/** Brings up to amount more of p's money to the table (-97 "Rút xu", 23 "Mua Liêng"); not while p plays a hand. */
	static void rebuy(Table t, Player p, long amount) {
		if (t.game instanceof Hand && ((Hand) t.game).in.contains(p))
			return;
		long add = Math.min(amount, p.acc.money - p.followMoney);
		if (add <= 0)
			return;
		p.followMoney += add;
		t.sendAll(new Out(69).b(1).u(p.acc.nick).l(p.acc.money).l(p.followMoney).bool(true));
	}

	static Out cards(Out m, List<Integer> cards) {
		m.i(cards.size());
		for (int c : cards)
			m.b(c);
		return m;
	}

	/** A card's rank, 2 … 14: Xì tố's client draws card id%13 == 0 as the ace, Poker's (Card.aNumber) 0 as the three, 11 the ace, 12 the two. */
	static int value(int card, int game) {
		return game == POKER ? TableBets.rank(card) + 2 : card % 13 == 0 ? 14 : card % 13 + 1;
	}

	/**
	 * A poker hand of up to 5 cards: its type (0 high card, 1 pair, 2 two pairs, 3 three of a kind, 4 straight,
	 * 5 flush, 6 full house, 7 four of a kind, 8 straight flush: the client's hand-type images) times 16^5, then
	 * its ranks by count and height, to break ties.
	 */
	static int score(List<Integer> cards, int game) {
		int[] count = new int[15];
		boolean flush = cards.size() == 5;
		for (int c : cards) {
			count[value(c, game)]++;
			flush &= c / 13 == cards.get(0) / 13;
		}
		List<Integer> ranks = new ArrayList<>();
		for (int k = 4; k >= 1; k--)
			for (int v = 14; v >= 2; v--)
				if (count[v] == k)
					ranks.add(v);
		boolean straight = ranks.size() == 5 && (ranks.get(0) - ranks.get(4) == 4 || ranks.get(0) == 14 && ranks.get(1) == 5);
		// A-2-3-4-5 is the lowest straight: its ace counts as one
		if (straight && ranks.get(0) == 14 && ranks.get(1) == 5)
			ranks.add(ranks.remove(0) - 13);
		int first = count[ranks.get(0)], second = ranks.size() > 1 ? count[ranks.get(1)] : 0;
		int type = straight && flush ? 8 : first == 4 ? 7 : first == 3 && second == 2 ? 6 : flush ? 5 : straight ? 4
				: first == 3 ? 3 : first == 2 && second == 2 ? 2 : first == 2 ? 1 : 0;
		int s = type;
		for (int i = 0; i < 5; i++)
			s = s * 16 + (i < ranks.size() ? ranks.get(i) : 0);
		return s;
	}

	/** The best five of Poker's seven cards (the two in hand and the board). */
	static List<Integer> best(List<Integer> seven) {
		List<Integer> best = null;
		for (int mask = 0; mask < 1 << seven.size(); mask++) {
			if (Integer.bitCount(mask) != 5)
				continue;
			List<Integer> five = new ArrayList<>();
			for (int i = 0; i < seven.size(); i++)
				if ((mask & 1 << i) != 0)
					five.add(seven.get(i));
			if (best == null || score(five, POKER) > score(best, POKER))
				best = five;
		}
		return best;
	}

	/** Liêng's three cards as the client names them (LiengStage5.tinhDiem): Sáp, then Liêng, then Ảnh, then points. */
	static int lieng(List<Integer> cards) {
		int[] v = new int[3];
		for (int i = 0; i < 3; i++)
			v[i] = cards.get(i) % 13 + 1;
		java.util.Arrays.sort(v);
		if (v[0] == v[2])
			return 3000 + (v[0] == 1 ? 14 : v[0]);
		if (v[0] + 1 == v[1] && v[1] + 1 == v[2] || v[0] == 1 && v[1] == 12 && v[2] == 13)
			return 2000 + (v[0] == 1 && v[1] == 12 ? 14 : v[2]);
		if (v[0] > 10)
			return 1000;
		int points = 0;
		for (int x : v)
			points += x > 10 ? 0 : x;
		return points % 10;
	}

	/** One hand at a table, from its countdown to its settlement; its timers do nothing once it has ended. */
	static class Hand {
		final StandInServer s;
		final Table t;
		/** The players dealt in, in seat order; those who folded; who acted since the last raise; who chose (Xì tố). */
		final List<Player> in = new ArrayList<>();
		final Set<Player> folded = new HashSet<>(), acted = new HashSet<>(), chose = new HashSet<>();
		/** What each player has put in the pot during this hand. */
		final Map<Player, Long> put = new HashMap<>();
		final List<Integer> deck = new ArrayList<>(), board = new ArrayList<>();
		long pot;
		int dealer, turns;
		Player turn;
		boolean choosing;

		Hand(StandInServer s, Table t) {
			this.s = s;
			this.t = t;
		}

		void later(double seconds, Runnable r) {
			s.later(seconds, () -> {
				if (t.game == this)
					r.run();
			});
		}

		void deal() {
			in.addAll(able(t));
			if (in.size() < 2) {
				t.game = null;
				return;
			}
			t.playing = true;
			for (int i = 0; i < 52; i++)
				deck.add(i);
			Collections.shuffle(deck, random);
			dealer = random.nextInt(in.size());
			for (Player p : in) {
				p.hand.clear();
				for (int i = t.gameId == LIENG ? 3 : 2; i > 0; i--)
					p.hand.add(deck.remove(0));
				put.put(p, 0L);
				if (t.gameId != POKER)
					pay(p, t.bet);
			}
			for (Player p : t.players)
				p.send(names(in.contains(p) ? cards(new Out(15).b(1), p.hand) : new Out(15).b(2)));
			for (StandInServer.Client v : t.viewers)
				v.send(names(new Out(15).b(2)));
			if (t.gameId == POKER) {
				Player sb = at(dealer + 1), bb = at(dealer + 2);
				pay(sb, t.bet);
				pay(bb, 2 * t.bet);
				chips(List.of(sb, bb));
				t.sendAll(new Out(-109).u(sb.acc.nick).u(bb.acc.nick).l(pot));
				round(in.indexOf(bb) + 1);
			} else if (t.gameId == LIENG) {
				chips(in);
				t.sendAll(new Out(105).l(pot));
				round(dealer + 1);
			} else {
				chips(in);
				choosing = true;
				for (Player p : in)
					if (p.client == null)
						flip(p, 1);
					else
						p.send(new Out(-95).b(FLIP));
				later(FLIP, this::flipped);
			}
		}

		Out names(Out m) {
			m.b(in.size());
			for (Player p : in)
				m.u(p.acc.nick);
			return m;
		}

		Player at(int i) {
			return in.get(i % in.size());
		}

		void pay(Player p, long amount) {
			amount = Math.min(amount, p.followMoney);
			p.followMoney -= amount;
			put.merge(p, amount, Long::sum);
			pot += amount;
		}

		/** The chips the players have left, as they put them in (69): the client's call and raise amounts rest on them. */
		void chips(List<Player> players) {
			Out m = new Out(69).b(players.size());
			for (Player p : players)
				m.u(p.acc.nick).l(p.acc.money).l(p.followMoney).bool(true);
			t.sendAll(m);
		}

		long toCall(Player p) {
			return Collections.max(put.values()) - put.get(p);
		}

		List<Player> live() {
			List<Player> list = new ArrayList<>(in);
			list.removeAll(folded);
			return list;
		}

		/** Who acts next after in[from], or null when the betting round is over (everyone left has matched). */
		Player next(int from) {
			int canAct = 0;
			for (Player p : live())
				if (p.followMoney > 0)
					canAct++;
			for (int i = 1; i <= in.size(); i++) {
				Player p = at(from + i);
				if (!folded.contains(p) && p.followMoney > 0 && (!acted.contains(p) || toCall(p) > 0))
					return canAct > 1 || toCall(p) > 0 ? p : null;
			}
			return null;
		}

		/** Starts a betting round with the first who can act from in[first] (22); with none, the next street. */
		void round(int first) {
			acted.clear();
			Player p = next(first - 1 + in.size());
			if (p == null) {
				later(1, this::street);
				return;
			}
			t.sendAll(new Out(22).u(p.acc.nick).l(toCall(p)));
			give(p);
		}

		/** p's turn: the stand-in's player acts after a moment, a person's turn runs out after the table's turn time. */
		void give(Player p) {
			turn = p;
			int n = ++turns;
			if (p.client == null)
				later(THINK, () -> {
					if (turns == n) {
						if (toCall(p) <= p.followMoney)
							call(p);
						else
							fold(p);
					}
				});
			else
				later(Lobby.TURN_SECONDS, () -> {
					if (turns == n) {
						if (toCall(p) == 0)
							call(p);
						else
							fold(p);
					}
				});
		}

		/** Xem / Theo (60): checks, or calls what p can. */
		void call(Player p) {
			if (turn != p)
				return;
			long amount = Math.min(toCall(p), p.followMoney);
			pay(p, amount);
			if (amount > 0)
				chips(List.of(p));
			acted.add(p);
			acted(p, new Out(60).l(amount).u(p.acc.nick));
		}

		/** Tố (59): calls and raises by the amount of the slider, as far as p's chips go. */
		void raise(Player p, long amount) {
			if (turn != p)
				return;
			long call = toCall(p), total = Math.min(call + Math.max(amount, 0), p.followMoney);
			pay(p, total);
			chips(List.of(p));
			acted.clear();
			acted.add(p);
			acted(p, new Out(59).l(pot).l(total - call).l(total).u(p.acc.nick));
		}

		/** Bỏ (48). */
		void fold(Player p) {
			if (turn != p)
				return;
			folded.add(p);
			acted(p, new Out(48).u(p.acc.nick));
		}

		/** Sends p's action with the next turn and its call amount; then the next turn, street or the end. */
		void acted(Player p, Out m) {
			turn = null;
			turns++;
			boolean last = live().size() == 1;
			Player next = last ? null : next(in.indexOf(p));
			t.sendAll(m.u(next == null ? "" : next.acc.nick).l(next == null ? 0 : toCall(next)));
			if (t.gameId == LIENG)
				t.sendAll(new Out(105).l(pot));
			if (last)
				later(1, () -> end(false));
			else if (next == null)
				later(1, this::street);
			else
				give(next);
		}

		/** Xì tố: p opens card pos (-94); the client puts the open card second, so 0 swaps the two. */
		void flip(Player p, int pos) {
			if (!choosing || !in.contains(p) || !chose.add(p))
				return;
			if (pos == 0)
				Collections.swap(p.hand, 0, 1);
			p.send(new Out(-94).b(pos));
			if (chose.size() == in.size())
				later(1, this::flipped);
		}

		/** Xì tố: the choice is over (those who didn't choose open their second card); everyone sees the open cards (5). */
		void flipped() {
			if (!choosing)
				return;
			for (Player p : in)
				flip(p, 1);
			choosing = false;
			for (Player p : in)
				Lobby.tell(t, p.client, new Out(5).b(p.hand.get(1)).u(p.acc.nick));
			round(shows());
		}

		/** Xì tố: the seat of the best open cards, who speaks first. */
		int shows() {
			Player best = null;
			for (Player p : live())
				if (best == null || score(p.hand.subList(1, p.hand.size()), XITO) > score(best.hand.subList(1, best.hand.size()), XITO))
					best = p;
			return in.indexOf(best);
		}

		/** The next street: Poker's flop, turn and river (-106), Xì tố's third to fifth cards (5), else the showdown. */
		void street() {
			if (t.gameId == POKER && board.size() < 5) {
				for (int i = board.isEmpty() ? 3 : 1; i > 0; i--)
					board.add(deck.remove(0));
				t.sendAll(cards(new Out(-106), board));
				round(dealer + 1);
			} else if (t.gameId == XITO && live().get(0).hand.size() < 5) {
				for (Player p : live()) {
					p.hand.add(deck.remove(0));
					t.sendAll(new Out(5).b(p.hand.get(p.hand.size() - 1)).u(p.acc.nick));
				}
				round(shows());
			} else
				end(true);
		}

		/** What p's cards are worth at the showdown. */
		int worth(Player p) {
			if (t.gameId == LIENG)
				return lieng(p.hand);
			return score(t.gameId == POKER ? best(seven(p)) : p.hand, t.gameId);
		}

		List<Integer> seven(Player p) {
			List<Integer> all = new ArrayList<>(p.hand);
			all.addAll(board);
			return all;
		}

		/**
		 * The end: at a showdown every hand left is shown (32) and the best takes the pot, else the last one left
		 * does; the winners' cards and hand types (-101), the result (33), the money (69). Who can't pay the next
		 * blind or ante is asked to bring more (-97; Liêng: 23 "Mua Liêng"); the stand-in's player brings more itself.
		 */
		void end(boolean showdown) {
			List<Player> live = live();
			Player winner = live.get(0);
			for (Player p : live)
				if (showdown && worth(p) > worth(winner))
					winner = p;
			Map<Player, Long> net = new HashMap<>();
			long won = 0;
			for (Player p : in) {
				long taken = Math.min(put.get(p), put.get(winner));
				p.followMoney += put.get(p) - taken;
				won += taken;
				net.put(p, -taken);
			}
			winner.followMoney += won;
			net.put(winner, won - put.get(winner));
			List<Player> order = new ArrayList<>(in);
			order.remove(winner);
			order.add(0, winner);
			if (showdown)
				for (Player p : live)
					t.sendAll(cards(new Out(32).u(p.acc.nick), p.hand));
			List<Player> shown = new ArrayList<>(showdown ? order : List.of(winner));
			shown.retainAll(live);
			Out m = new Out(-101).b(shown.size());
			for (Player p : shown) {
				// the cards (Poker: the two in hand, then the best five) and the hand type, at a showdown
				List<Integer> cards = new ArrayList<>();
				if (showdown)
					cards.addAll(p.hand);
				if (showdown && t.gameId == POKER)
					cards.addAll(best(seven(p)));
				m.u(p.acc.nick).l(net.get(p)).b(p == winner ? 1 : 0).b(showdown && t.gameId != LIENG ? worth(p) >> 20 : -1);
				m.b(cards.size());
				for (int c : cards)
					m.b(c);
			}
			t.sendAll(m);
			Out result = new Out(33).b(order.size()), money = new Out(69).b(order.size());
			for (Player p : order) {
				result.u(p.acc.nick).b(p == winner ? 1 : 4).l(net.get(p));
				p.acc.money += net.get(p);
				(p == winner ? p.acc.wins : p.acc.losses).merge(t.gameId, 1, Integer::sum);
				money.u(p.acc.nick).l(p.acc.money).l(p.followMoney).bool(false);
				p.hand.clear();
			}
			t.sendAll(result);
			t.sendAll(money);
			t.playing = false;
			t.game = null;
			Lobby.handOver(s, t);
			for (Player p : t.players)
				if (p.followMoney < need(t)) {
					if (p.client == null)
						rebuy(t, p, Lobby.most(t) - p.followMoney);
					else if (t.gameId == LIENG)
						p.send(new Out(23).u("Bạn không đủ xu để chơi tiếp. Mua Liêng thêm xu vào bàn?"));
					else
						p.send(new Out(-97));
				}
			s.later(AFTER, () -> start(s, t));
		}
	}
}
