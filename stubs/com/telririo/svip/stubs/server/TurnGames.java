/*
 * Stand-in for the svip game server's turn-based card tables: Tiến lên (1), Tiến lên solo (11), Sâm (6), Phỏm (0)
 * and Chắn (13). When the master starts a hand it shuffles a deck, deals what each game deals, and relays every
 * move to the table with the next turn. It judges the rules only as far as the client needs to go on: a Tiến lên
 * play must be in the hand and top the table (same count, higher top card, or four of a kind); a Phỏm player draws
 * or eats before discarding and lays down after four discards, and the fewest points left win; a Chắn Ù is taken
 * as declared. Its own player (a seat with no client) does the least a player may do on its turn: Tiến lên / Sâm
 * pass, or on a free turn play the lowest single; Phỏm and Chắn draw and let go of what they drew, and it lays no
 * Phỏm meld down. It plays a seat whose person left during the hand too.
 */
package com.telririo.svip.stubs.server;

import com.telririo.svip.stubs.server.StandInServer.Handler;
import com.telririo.svip.stubs.server.StandInServer.Player;
import com.telririo.svip.stubs.server.StandInServer.Table;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class TurnGames {
	static final int PHOM = 0, TLMN = 1, SAM = 6, SOLO = 11, CHAN = 13;
	/** Seconds: to answer Báo Sâm, to choose the Chắn stack, a Chắn card's time on the table, to xướng cước. */
	static final int ASK = 10, CHOOSE = 15, ON_TABLE = 10, XUONG = 20;
	/** The cước of the Chắn xướng dialog (ChanXuongCuoc), by id. */
	static final String[] CUOC = { "Ù Xuông", "Ù Thông", "Chì", "Thiên Ù", "Địa Ù", "Có Chíu", "Chíu Ù", "Có Bòn",
			"Ù Bòn", "Thiên Khai", "Bạch Thủ", "Bạch Thủ Chi", "Thập Thành", "Bạch Định", "Tám Đỏ", "Kinh Tứ Chi", "Lèo",
			"Tôm", "Hoa Rơi Cửa Phật", "Nhà Lầu Xe Hơi", "Cá Lội Sân Đình", "Ngư Ông Bắt Cá" };

	static void register(StandInServer s) {
		s.games.put(TLMN, t -> new TienLen(s, t, 13, false).deal());
		s.games.put(SOLO, t -> new TienLen(s, t, 13, false).deal());
		s.games.put(SAM, t -> new TienLen(s, t, 10, true).deal());
		s.games.put(PHOM, t -> new Phom(s, t).deal());
		s.games.put(CHAN, t -> new Chan(s, t).begin());
		on(s, 4, TienLen.class, (h, p, in) -> {
			in.readShort();
			byte[] cards = new byte[in.readInt()];
			in.readFully(cards);
			List<Integer> play = new ArrayList<>();
			for (byte b : cards)
				play.add((int) b);
			h.fire(p, play);
		});
		on(s, 48, TienLen.class, (h, p, in) -> h.pass(p));
		on(s, -56, TienLen.class, (h, p, in) -> h.baoSam(p, in.readByte() == 1));
		on(s, 5, Phom.class, (h, p, in) -> h.draw(p));
		on(s, 6, Phom.class, (h, p, in) -> h.eat(p));
		on(s, 4, Phom.class, (h, p, in) -> {
			in.readShort();
			h.fire(p, in.readByte());
		});
		on(s, 7, Phom.class, (h, p, in) -> {
			List<Integer> cards = new ArrayList<>();
			if (in.readShort() == 1)
				for (int k = in.readByte(); k > 0; k--)
					for (int n = in.readInt(); n > 0; n--)
						cards.add((int) in.readByte());
			h.layDown(p, cards);
		});
		on(s, -16, Chan.class, (h, p, in) -> h.chooseNoc(p, in.readInt()));
		on(s, -15, Chan.class, (h, p, in) -> h.chooseCai(p, in.readInt()));
		on(s, 5, Chan.class, (h, p, in) -> h.draw(p));
		on(s, 4, Chan.class, (h, p, in) -> {
			in.readShort();
			h.fire(p, in.readByte());
		});
		on(s, -30, Chan.class, (h, p, in) -> h.eat(p, in.readByte()));
		on(s, -29, Chan.class, (h, p, in) -> h.chiu(p, in.readByte()));
		on(s, 48, Chan.class, (h, p, in) -> h.pass(p));
		on(s, -18, Chan.class, (h, p, in) -> h.u(p));
		on(s, -14, Chan.class, (h, p, in) -> {
			List<String> cuoc = new ArrayList<>();
			for (int n = in.readByte(); n > 0; n--) {
				int id = in.readByte(), qty = in.readByte();
				cuoc.add((qty > 1 ? qty + " " : "") + (id >= 0 && id < CUOC.length ? CUOC[id] : "?"));
			}
			h.xuong(p, cuoc);
		});
	}

	interface Move<H> {
		void move(H hand, Player p, DataInputStream in) throws IOException;
	}

	/** Answers cmd from a seated player of a hand of type k; any other sender goes to the handler registered before. */
	static <H extends Hand> void on(StandInServer s, int cmd, Class<H> k, Move<H> move) {
		Handler other = s.handlers.get((byte) cmd);
		s.on(cmd, (c, in) -> {
			Object g = c.table == null ? null : c.table.game;
			Player p = k.isInstance(g) ? Lobby.seatOf(c.table, c) : null;
			if (p != null && ((Hand) g).order.contains(p))
				move.move(k.cast(g), p, in);
			else if (other != null)
				other.handle(c, in);
		});
	}

	static Out cards(Out m, List<Integer> cards) {
		m.i(cards.size());
		for (int c : cards)
			m.b(c);
		return m;
	}

	/** A hand being played at t: the players dealt in, in seat order, and whose turn it is. */
	abstract static class Hand {
		final StandInServer s;
		final Table t;
		final List<Player> order = new ArrayList<>();
		final List<Integer> deck = new ArrayList<>();
		Player turn;
		/** The turns given so far: a turn's timer acts only while that turn lasts. */
		int turns;

		Hand(StandInServer s, Table t, int deckSize) {
			this.s = s;
			this.t = t;
			order.addAll(t.players);
			order.sort(Comparator.comparingInt(p -> p.seat));
			for (int i = 0; i < deckSize; i++)
				deck.add(i);
			Collections.shuffle(deck);
			t.game = this;
			t.playing = true;
		}

		Player next(Player p) {
			return order.get((order.indexOf(p) + 1) % order.size());
		}

		/** The master's seat, if it plays this hand; else the first seat. */
		Player master() {
			Player m = t.player(t.master);
			return order.contains(m) ? m : order.get(0);
		}

		/** Deals n cards to p from the deck. */
		void give(Player p, int n) {
			p.hand = new ArrayList<>(deck.subList(0, n));
			deck.subList(0, n).clear();
		}

		/** 15: each player its own cards and who plays, viewers who plays; extra is what the game adds. */
		void sendDeal(Integer extra) {
			for (Player p : order) {
				Out m = cards(new Out(15).b(1), p.hand).b(order.size());
				for (Player o : order)
					m.u(o.acc.nick);
				if (extra != null)
					m.b(extra);
				p.send(m);
			}
			Out m = new Out(15).b(2).b(order.size());
			for (Player o : order)
				m.u(o.acc.nick);
			for (StandInServer.Client v : t.viewers)
				v.send(m);
		}

		/** It is p's turn; the stand-in plays a seat with no client a second later (or when its time is up, if it left). */
		void turn(Player p) {
			turn = p;
			int n = ++turns;
			s.later(gone(p) ? 1 : Lobby.TURN_SECONDS, () -> {
				if (t.game == this && turns == n && gone(p))
					play(p);
			});
		}

		/** A seat the stand-in plays: its own, or one whose person has left. */
		boolean gone(Player p) {
			return p.client == null || !t.players.contains(p);
		}

		abstract void play(Player p);

		/**
		 * The end: 32 each remaining hand, 33 the ranks (winner first) and money, 69 the balances. Each loser pays the
		 * winner the table's bet.
		 */
		void finish(List<Player> ranked) {
			for (Player p : order)
				t.sendAll(cards(new Out(32).u(p.acc.nick), p.hand));
			Out r = new Out(33).b(ranked.size()), m = new Out(69).b(ranked.size());
			for (int i = 0; i < ranked.size(); i++) {
				Player p = ranked.get(i);
				long money = i == 0 ? t.bet * (ranked.size() - 1) : -t.bet;
				p.acc.money += money;
				p.followMoney = p.acc.money;
				(i == 0 ? p.acc.wins : p.acc.losses).merge(t.gameId, 1, Integer::sum);
				r.u(p.acc.nick).b(i + 1).l(money);
				m.u(p.acc.nick).l(p.acc.money).l(p.followMoney).bool(false);
			}
			t.sendAll(r);
			t.sendAll(m);
			over();
		}

		/**
		 * The table is free for the next hand: people ready again, those who asked to leave go, and the stand-in's
		 * player says it is ready (the client took every seat's ready away at the result).
		 */
		void over() {
			t.game = null;
			t.playing = false;
			for (Player p : order) {
				p.hand.clear();
				if (p.client != null)
					p.ready = false;
			}
			Lobby.handOver(s, t);
			for (Player p : t.players)
				if (p.client == null)
					t.sendAll(new Out(25).s(t.id).b(1).u(p.acc.nick).bool(true));
		}
	}

	/** Tiến lên, Tiến lên solo and Sâm (ids: rank id%13, 0 = 3 .. 12 = 2; suit id/13). */
	static class TienLen extends Hand {
		final boolean sam;
		List<Integer> onTable = new ArrayList<>();
		Player fired;
		final Set<Player> passed = new HashSet<>();
		/** Sâm: asking who declares, and who has answered. */
		boolean asking;
		final Set<Player> answered = new HashSet<>();

		TienLen(StandInServer s, Table t, int n, boolean sam) {
			super(s, t, 52);
			this.sam = sam;
			for (Player p : order)
				give(p, n);
		}

		void deal() {
			sendDeal(null);
			if (!sam) {
				start(first());
				return;
			}
			asking = true;
			for (Player p : order)
				if (p.client == null)
					answered.add(p);
			t.sendAll(new Out(-56).b(0).b(ASK));
			s.later(ASK, () -> {
				if (t.game == this && asking) {
					asking = false;
					start(first());
				}
			});
		}

		void start(Player p) {
			t.sendAll(new Out(22).u(p.acc.nick));
			turn(p);
		}

		int key(int id) {
			return sam ? id % 13 : id % 13 * 4 + id / 13;
		}

		/** The holder of the lowest card leads. */
		Player first() {
			Player first = order.get(0);
			for (Player p : order)
				if (key(Collections.min(p.hand, Comparator.comparingInt(this::key))) < key(
						Collections.min(first.hand, Comparator.comparingInt(this::key))))
					first = p;
			return first;
		}

		int top(List<Integer> cards) {
			return key(Collections.max(cards, Comparator.comparingInt(this::key)));
		}

		boolean four(List<Integer> cards) {
			return cards.size() == 4 && cards.stream().allMatch(c -> c % 13 == cards.get(0) % 13);
		}

		boolean takes(List<Integer> play) {
			return onTable.isEmpty() || four(play) && !four(onTable)
					|| play.size() == onTable.size() && top(play) > top(onTable);
		}

		void baoSam(Player p, boolean declares) {
			if (!asking || !answered.add(p))
				return;
			if (declares) {
				asking = false;
				t.sendAll(new Out(-56).b(1).u(p.acc.nick));
				turn(p);
			} else if (answered.size() == order.size()) {
				asking = false;
				start(first());
			}
		}

		void fire(Player p, List<Integer> play) {
			if (p != turn || asking || play.isEmpty() || !p.hand.containsAll(play) || !takes(play)) {
				p.send(new Out(4).i(-1));
				return;
			}
			p.hand.removeAll(play);
			onTable = play;
			fired = p;
			Player next = p.hand.isEmpty() ? null : after(p);
			t.sendAll(cards(new Out(4).i(0).u(p.acc.nick), play).u(next == null ? "" : next.acc.nick));
			if (next != null) {
				turn(next);
				return;
			}
			List<Player> ranked = new ArrayList<>(order);
			ranked.sort(Comparator.comparingInt(o -> o.hand.size()));
			finish(ranked);
		}

		/** The next player still in this round. */
		Player after(Player p) {
			Player q = next(p);
			while (passed.contains(q))
				q = next(q);
			return q;
		}

		void pass(Player p) {
			if (p != turn || asking || onTable.isEmpty())
				return;
			passed.add(p);
			Player next = after(p);
			t.sendAll(new Out(48).u(p.acc.nick).u(next.acc.nick));
			if (next == fired) {
				onTable = new ArrayList<>();
				passed.clear();
				t.sendAll(new Out(71));
			}
			turn(next);
		}

		@Override
		void play(Player p) {
			if (onTable.isEmpty())
				fire(p, new ArrayList<>(List.of(Collections.min(p.hand, Comparator.comparingInt(this::key)))));
			else
				pass(p);
		}
	}

	/** Phỏm: 9 cards (the first player 10), a stock of 4 a player less one; ids: rank id%13, 0 = A .. 12 = K. */
	static class Phom extends Hand {
		final List<Integer> stock;
		final Map<Player, Integer> discards = new HashMap<>();
		final Map<Player, List<Integer>> laid = new HashMap<>();
		int last = -1;
		Player lastBy;

		Phom(StandInServer s, Table t) {
			super(s, t, 52);
			Player first = master();
			for (Player p : order) {
				give(p, p == first ? 10 : 9);
				discards.put(p, 0);
			}
			stock = new ArrayList<>(deck.subList(0, order.size() * 4 - 1));
			turn = first;
		}

		void deal() {
			sendDeal(null);
			t.sendAll(new Out(22).u(turn.acc.nick));
			turn(turn);
		}

		void draw(Player p) {
			if (p != turn || p.hand.size() >= 10 || discards.get(p) == 4 || stock.isEmpty()) {
				p.send(new Out(5).b(-1));
				return;
			}
			int card = stock.remove(0);
			p.hand.add(card);
			for (Player o : order)
				o.send(new Out(5).b(o == p ? card : 52).u(p.acc.nick));
			for (StandInServer.Client v : t.viewers)
				v.send(new Out(5).b(52).u(p.acc.nick));
		}

		void eat(Player p) {
			if (p != turn || p.hand.size() >= 10 || discards.get(p) == 4 || last < 0 || next(lastBy) != p) {
				p.send(new Out(6).b(-1));
				return;
			}
			p.hand.add(last);
			t.sendAll(new Out(6).b(last).u(p.acc.nick).u(lastBy.acc.nick));
			last = -1;
		}

		void fire(Player p, int card) {
			if (p != turn || p.hand.size() < 10 || !p.hand.remove((Integer) card)) {
				p.send(new Out(4).b(-1));
				return;
			}
			discards.merge(p, 1, Integer::sum);
			last = card;
			lastBy = p;
			Player next = next(p);
			t.sendAll(new Out(4).b(card).u(p.acc.nick).u(next.acc.nick));
			turn(next);
		}

		/** After four discards a player lays down its melds (none: móm); when all have, the lowest hand wins. */
		void layDown(Player p, List<Integer> cards) {
			if (p != turn || discards.get(p) < 4 || laid.containsKey(p) || !p.hand.containsAll(cards)) {
				p.send(new Out(7).b(0));
				return;
			}
			p.hand.removeAll(cards);
			laid.put(p, cards);
			if (cards.isEmpty())
				t.sendAll(new Out(28).u(p.acc.nick + " móm"));
			else
				t.sendAll(cards(new Out(7).b(1).u(p.acc.nick), cards));
			if (laid.size() < order.size()) {
				Player next = next(p);
				t.sendAll(new Out(22).u(next.acc.nick));
				turn(next);
				return;
			}
			List<Player> ranked = new ArrayList<>(order);
			ranked.sort(Comparator.comparingInt(o -> (laid.get(o).isEmpty() ? 1000 : 0) + score(o.hand)));
			finish(ranked);
		}

		static int score(List<Integer> hand) {
			int score = 0;
			for (int c : hand)
				score += c % 13 + 1;
			return score;
		}

		@Override
		void play(Player p) {
			if (discards.get(p) == 4)
				layDown(p, new ArrayList<>());
			else if (p.hand.size() == 10)
				fire(p, p.hand.get(9));
			else {
				draw(p);
				s.later(1, () -> {
					if (t.game == this && turn == p)
						fire(p, p.hand.get(p.hand.size() - 1));
				});
			}
		}
	}

	/**
	 * Chắn: 100 cards (id/4 is the card, 25 of them). The master's seat chooses the stock's stack and the stack of the
	 * dealer's card; each player gets 19 cards, the chooser the dealer's card too, and 23 make the stock.
	 */
	static class Chan extends Hand {
		static final int HAND = 19, STOCK = 23;
		final Player chooser;
		int noc, cai = -1;
		final List<Integer> stock = new ArrayList<>();
		/** The card on the table a player may eat (the last discard or draw), and its owner. */
		int last = -1;
		Player lastBy, u;
		/** The player whose turn it is has drawn, or has taken a card and must discard. */
		boolean drew, took;

		Chan(StandInServer s, Table t) {
			super(s, t, 100);
			chooser = master();
		}

		void begin() {
			t.sendAll(new Out(-17).b(CHOOSE).b(ON_TABLE).u(chooser.acc.nick));
			// the client shows the stacks 7 s after -17
			s.later(chooser.client == null ? 8 : 8 + CHOOSE, () -> {
				if (t.game == this && gone(chooser)) {
					chooseNoc(chooser, 1);
					chooseCai(chooser, 2);
				}
			});
		}

		void chooseNoc(Player p, int pos) {
			if (p != chooser || noc != 0)
				return;
			noc = pos;
			t.sendAll(new Out(-16).i(pos));
		}

		void chooseCai(Player p, int pos) {
			if (p != chooser || noc == 0 || cai >= 0)
				return;
			for (Player o : order)
				give(o, o == chooser ? HAND + 1 : HAND);
			cai = chooser.hand.get(HAND);
			stock.addAll(deck.subList(0, STOCK));
			t.sendAll(new Out(-15).u(chooser.acc.nick).i(pos).i(cai));
			s.later(3, () -> {
				if (t.game != this)
					return;
				sendDeal(STOCK);
				t.sendAll(new Out(22).u(chooser.acc.nick));
				turn(chooser);
			});
		}

		void fire(Player p, int card) {
			if (p != turn || u != null || !p.hand.remove((Integer) card)) {
				p.send(new Out(4).b(-1));
				return;
			}
			last = card;
			lastBy = p;
			drew = took = false;
			Player next = next(p);
			t.sendAll(new Out(4).b(card).u(p.acc.nick).u(next.acc.nick));
			turn(next);
		}

		void draw(Player p) {
			if (p != turn || u != null || drew || took || p.hand.size() > HAND) {
				p.send(new Out(5).b(-1));
				return;
			}
			if (stock.isEmpty()) {
				t.sendAll(new Out(-19));
				result(order, 0);
				return;
			}
			last = stock.remove(0);
			lastBy = p;
			drew = true;
			t.sendAll(new Out(5).b(last).u(p.acc.nick));
		}

		/** p takes the card on the table with one of its own; it discards next. */
		void eat(Player p, int card) {
			if (p != turn || u != null || last < 0 || !p.hand.remove((Integer) card)) {
				p.send(new Out(101).u("Không ăn được"));
				return;
			}
			t.sendAll(new Out(-30).b(last).b(card).u(p.acc.nick).u(lastBy.acc.nick));
			last = -1;
			drew = false;
			took = true;
		}

		/** Chíu: p holds three of the card on the table and takes it, out of turn too; it discards next. */
		void chiu(Player p, int card) {
			List<Integer> same = new ArrayList<>();
			for (int c : p.hand)
				if (c / 4 == last / 4 && same.size() < 3)
					same.add(c);
			if (u != null || last < 0 || lastBy == p || same.size() < 3) {
				p.send(new Out(101).u("Không chíu được"));
				return;
			}
			p.hand.removeAll(same);
			Out m = new Out(-29).b(last).u(p.acc.nick).u(lastBy.acc.nick).i(3);
			for (int c : same)
				m.b(c);
			t.sendAll(m);
			last = -1;
			drew = false;
			took = true;
			turn(p);
		}

		/** Dưới: p lets the card it drew go; the next player may eat it. */
		void pass(Player p) {
			if (p != turn || u != null || !drew)
				return;
			drew = false;
			Player next = next(p);
			t.sendAll(new Out(48).u(p.acc.nick).u(next.acc.nick));
			turn(next);
		}

		void u(Player p) {
			if (u != null || cai < 0)
				return;
			u = p;
			t.sendAll(new Out(-18).u(p.acc.nick).u(p.acc.displayName + " xin Ù!").b(XUONG));
			s.later(XUONG + 1, () -> {
				if (t.game == this)
					xuong(p, new ArrayList<>());
			});
		}

		/** The Ù player's cước: shown to all with its hand, and it wins the bet from each other player. */
		void xuong(Player p, List<String> cuoc) {
			if (p != u || t.game != this)
				return;
			String text = cuoc.isEmpty() ? "không xướng cước" : "xướng " + String.join(", ", cuoc);
			t.sendAll(new Out(-14).u(p.acc.displayName).u(text));
			t.sendAll(cards(new Out(-13).u(p.acc.nick).u(lastBy == null || lastBy == p ? "" : lastBy.acc.nick).b(last), p.hand));
			List<Player> ranked = new ArrayList<>(order);
			ranked.remove(p);
			ranked.add(0, p);
			result(ranked, t.bet);
		}

		/** -12 (the result; ChanStage has no use for 33), 69 (the balances); a draw (bet 0) moves no money. */
		void result(List<Player> ranked, long bet) {
			Out g = new Out(-12).u(bet == 0 ? "Hòa, hết nọc" : ranked.get(0).acc.displayName + " Ù")
					.b(ranked.size()), m = new Out(69).b(ranked.size());
			for (int i = 0; i < ranked.size(); i++) {
				Player p = ranked.get(i);
				long money = i == 0 ? bet * (ranked.size() - 1) : -bet;
				p.acc.money += money;
				p.followMoney = p.acc.money;
				if (bet > 0)
					(i == 0 ? p.acc.wins : p.acc.losses).merge(t.gameId, 1, Integer::sum);
				g.u(p.acc.displayName).l(money);
				m.u(p.acc.nick).l(p.acc.money).l(p.followMoney).bool(false);
			}
			t.sendAll(g);
			t.sendAll(m);
			over();
		}

		@Override
		void play(Player p) {
			if (took || p.hand.size() > HAND)
				fire(p, p.hand.contains(cai) ? cai : p.hand.get(p.hand.size() - 1));
			else if (!drew) {
				draw(p);
				s.later(1, () -> {
					if (t.game == this && turn == p)
						pass(p);
				});
			}
		}
	}
}
