/*
 * Stand-in for the svip game server's mini games, which are not part of this project: Tài Xỉu and Bầu Cua run
 * sessions on the server's timers (bets, rolled dice, payouts) while someone has the overlay open; Poker mini deals
 * 5 cards from a shuffled deck per spin; Vòng quay spins a prize from its list. Money and spins move on the accounts.
 */
package com.telririo.svip.stubs.server;

import com.telririo.svip.stubs.server.StandInServer.Account;
import com.telririo.svip.stubs.server.StandInServer.Client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

/** The stand-in server's part for the mini games: Tài Xỉu, Poker mini, Bầu Cua and Vòng quay. */
class MiniGames {

	static final Random random = new Random();

	static void register(StandInServer s) {
		taiXiu(s);
		pokerMini(s);
		bauCua(s);
		vongQuay(s);
	}

	/** Sends m to each viewer still connected, and forgets those that are gone. */
	static void sendAll(StandInServer s, List<Client> viewers, Out m) {
		viewers.removeIf(v -> !s.clients.contains(v));
		for (Client v : viewers)
			v.send(m);
	}

	static int secondsLeft(long end) {
		return (int) Math.max(0, (end - System.currentTimeMillis() + 999) / 1000);
	}

	// ---------------------------------------------------------------- Tài Xỉu

	static final int TAI = 1, XIU = 2, TX_BET_SECONDS = 30, TX_WAIT_SECONDS = 10;

	static class Cuoc {
		Account acc;
		int door;
		long money;
		String time;
	}

	static class Phien {
		int id;
		int[] dice = new int[3];
		int door;
		String date;
		final List<Cuoc> bets = new ArrayList<>();

		long total(int door) {
			long t = 0;
			for (Cuoc b : bets)
				if (b.door == door)
					t += b.money;
			return t;
		}

		long of(Account a, int door) {
			long t = 0;
			for (Cuoc b : bets)
				if (b.door == door && b.acc == a)
					t += b.money;
			return t;
		}

		int players(int door) {
			Set<Account> p = new HashSet<>();
			for (Cuoc b : bets)
				if (b.door == door)
					p.add(b.acc);
			return p.size();
		}
	}

	/** A row of a player's Tài Xỉu history (-44). */
	static class LichSuTX {
		String time;
		int door, result;
		long bet, win;
	}

	static final List<Client> taiXiuViewers = new ArrayList<>();
	static final List<Phien> phiens = new ArrayList<>();
	static final Map<Account, List<LichSuTX>> lichSuTX = new HashMap<>();
	static Phien phien;
	static boolean txBetting;
	static long txPhaseEnd;
	static int nextPhien = 1;

	static void taiXiu(StandInServer s) {
		s.on(-45, (c, in) -> {
			if (!taiXiuViewers.contains(c))
				taiXiuViewers.add(c);
			if (phien == null)
				newPhien(s);
			Account a = c.acc;
			Out m = new Out(-45).bool(txBetting).i(secondsLeft(txPhaseEnd)).l(phien.total(TAI)).l(phien.total(XIU))
					.l(phien.of(a, TAI)).l(phien.of(a, XIU));
			List<Phien> last = phiens.subList(Math.max(0, phiens.size() - 12), phiens.size());
			m.i(last.size());
			for (Phien p : last)
				m.b(p.door).i(p.id);
			c.send(m.i(phien.players(TAI)).i(phien.players(XIU)).i(phien.id));
			c.send(lichSuTX(a));
		});
		s.on(-41, (c, in) -> taiXiuViewers.remove(c));
		s.on(-47, (c, in) -> {
			int door = in.readByte();
			long money = in.readLong();
			if (!txBetting) {
				c.send(new Out(101).u("Đã hết thời gian đặt cược, xin chờ phiên sau"));
				return;
			}
			if (money <= 0 || money > c.acc.money) {
				c.send(new Out(101).u("Bạn không đủ xu để đặt cược"));
				return;
			}
			c.acc.money -= money;
			Cuoc b = new Cuoc();
			b.acc = c.acc;
			b.door = door == TAI ? TAI : XIU;
			b.money = money;
			b.time = Accounts.now();
			phien.bets.add(b);
			sendAll(s, taiXiuViewers, new Out(-47).u(c.acc.nick).l(phien.total(b.door)).l(phien.of(c.acc, b.door))
					.b(b.door).i(phien.players(b.door)));
			c.send(new Out(-40).l(c.acc.money));
		});
		s.on(-39, (c, in) -> {
			int id = in.readInt();
			Phien p = null;
			for (Phien f : phiens)
				if (f.id == id)
					p = f;
			if (p == null && phien != null && phien.id == id && phien.date == null) {
				c.send(new Out(-39).b(0).b(0).b(0));
				return;
			}
			// an unknown session (the client asks for session-1 of its own count): the latest one played
			if (p == null && !phiens.isEmpty())
				p = phiens.get(phiens.size() - 1);
			if (p != null)
				c.send(phienDetail(p));
		});
	}

	static Out phienDetail(Phien p) {
		Out m = new Out(-39).b(p.dice[0]).b(p.dice[1]).b(p.dice[2]).u(p.date).l(p.total(TAI)).l(0).l(p.total(XIU)).l(0);
		for (int door = TAI; door <= XIU; door++) {
			List<Cuoc> side = new ArrayList<>();
			for (Cuoc b : p.bets)
				if (b.door == door)
					side.add(b);
			m.i(side.size());
			for (Cuoc b : side)
				m.u(b.time).u(b.acc.nick).l(b.money).l(0);
		}
		return m;
	}

	static Out lichSuTX(Account a) {
		List<LichSuTX> rows = lichSuTX.getOrDefault(a, Collections.emptyList());
		Out m = new Out(-44).s(rows.size());
		for (LichSuTX r : rows)
			m.u(r.time).b(r.door).b(r.result).l(r.bet).l(0).l(r.win);
		return m;
	}

	static void newPhien(StandInServer s) {
		phien = new Phien();
		phien.id = nextPhien++;
		txBetting = true;
		txPhaseEnd = System.currentTimeMillis() + TX_BET_SECONDS * 1000L;
		sendAll(s, taiXiuViewers, new Out(-42).b(TX_BET_SECONDS).i(phien.id));
		s.later(TX_BET_SECONDS, () -> endPhien(s));
	}

	static void endPhien(StandInServer s) {
		Phien p = phien;
		int sum = 0;
		for (int i = 0; i < 3; i++)
			sum += p.dice[i] = 1 + random.nextInt(6);
		p.door = sum >= 11 ? TAI : XIU;
		p.date = Accounts.now();
		phiens.add(p);
		txBetting = false;
		txPhaseEnd = System.currentTimeMillis() + TX_WAIT_SECONDS * 1000L;
		sendAll(s, taiXiuViewers, new Out(-46).i(sum).i(p.dice[0]).i(p.dice[1]).i(p.dice[2]).i(p.door).i(p.id)
				.l(p.total(TAI)).l(p.total(XIU)));
		Set<Account> bettors = new HashSet<>();
		for (Cuoc b : p.bets) {
			LichSuTX r = new LichSuTX();
			r.time = b.time;
			r.door = b.door;
			r.result = sum;
			r.bet = b.money;
			if (b.door == p.door) {
				r.win = b.money;
				b.acc.money += 2 * b.money;
			}
			lichSuTX.computeIfAbsent(b.acc, k -> new ArrayList<>()).add(0, r);
			bettors.add(b.acc);
		}
		for (Account a : bettors) {
			Client c = s.online(a.nick);
			if (c != null) {
				c.send(new Out(-40).l(a.money));
				c.send(lichSuTX(a));
			}
		}
		// the dice animation takes about 2 s; then the wait to the next session shows
		s.later(2, () -> sendAll(s, taiXiuViewers, new Out(-43).b(TX_WAIT_SECONDS - 2)));
		s.later(TX_WAIT_SECONDS, () -> {
			taiXiuViewers.removeIf(v -> !s.clients.contains(v));
			if (taiXiuViewers.isEmpty())
				phien = null;
			else
				newPhien(s);
		});
	}

	// ---------------------------------------------------------------- Poker mini

	/** The three stakes, and each winning row's prize as a multiple of the stake (the client's help table rows). */
	static final int[] PK_STAKES = { 100, 1000, 10000 };
	static final int[] PK_PRIZES = { 2, 4, 8, 13, 20, 50, 150, 1000 };
	static final int PK_JACKPOT_ROW = 8, PK_JACKPOT_START = 5000;
	static final long[] jackpots = { PK_STAKES[0] * PK_JACKPOT_START, PK_STAKES[1] * PK_JACKPOT_START,
			PK_STAKES[2] * PK_JACKPOT_START };
	/** The clients with the overlay open, and the stake (1..3) each chose. */
	static final Map<Client, Integer> pokerViewers = new LinkedHashMap<>();
	static final Map<Account, List<Consumer<Out>>> lichSuPoker = new HashMap<>();

	static void pokerMini(StandInServer s) {
		s.on(-25, (c, in) -> {
			Out odds = new Out(-23).i(PK_STAKES[0]).i(PK_STAKES[1]).i(PK_STAKES[2]).i(PK_JACKPOT_ROW + 1);
			for (int i = 0; i < 3; i++)
				for (int row = 0; row <= PK_JACKPOT_ROW; row++)
					odds.f(row < PK_JACKPOT_ROW ? PK_STAKES[i] * PK_PRIZES[row] : jackpots[i]);
			c.send(odds);
			pokerViewers.put(c, 1);
			c.send(new Out(-25).l(jackpots[0]));
		});
		s.on(98, (c, in) -> {
			int type = in.readInt();
			pokerViewers.put(c, type);
			c.send(new Out(98).l(jackpots[type - 1]));
		});
		s.on(-26, (c, in) -> {
			int type = in.readInt();
			long stake = PK_STAKES[type - 1];
			if (c.acc.money < stake) {
				c.send(new Out(101).u("Bạn không đủ xu để quay"));
				return;
			}
			List<Integer> deck = new ArrayList<>();
			for (int i = 0; i < 52; i++)
				deck.add(i);
			Collections.shuffle(deck, random);
			List<Integer> hand = deck.subList(0, 5);
			int handType = loaiBai(hand);
			int row = prizeRow(hand, handType);
			jackpots[type - 1] += stake / 50;
			long win = row < 0 ? 0 : row < PK_JACKPOT_ROW ? stake * PK_PRIZES[row] : jackpots[type - 1];
			if (row == PK_JACKPOT_ROW)
				jackpots[type - 1] = stake * PK_JACKPOT_START;
			c.acc.money += win - stake;
			Out result = new Out(-27).i(handType).i(5);
			for (int card : hand)
				result.i(card);
			c.send(result);
			c.send(new Out(-28).l(c.acc.money));
			String time = Accounts.now();
			List<Integer> cards = new ArrayList<>(hand);
			lichSuPoker.computeIfAbsent(c.acc, k -> new ArrayList<>()).add(0, m -> {
				m.u(time).i((int) stake).l(win).i(cards.size());
				for (int card : cards)
					m.i(card);
			});
			pokerViewers.keySet().removeIf(v -> !s.clients.contains(v));
			pokerViewers.forEach((v, t) -> {
				if (t == type)
					v.send(new Out(-48).l(jackpots[type - 1]));
			});
		});
		s.on(-22, (c, in) -> {
			List<Consumer<Out>> rows = lichSuPoker.getOrDefault(c.acc, Collections.emptyList());
			Out m = new Out(-22).i(rows.size());
			for (Consumer<Out> r : rows)
				r.accept(m);
			c.send(m);
		});
		s.on(-24, (c, in) -> {
			pokerViewers.remove(c);
			c.send(new Out(-24));
		});
	}

	/** A card's value (2..14, ace high): in the mini poker's card ids rank = id % 13 with 0 = A, 1 = 2 … 12 = K. */
	static int value(int card) {
		return card % 13 == 0 ? 14 : card % 13 + 1;
	}

	/** The highest card of a straight in counts (ace low too), or 0. */
	static int straightHigh(int[] count) {
		for (int top = 14; top >= 5; top--) {
			boolean straight = true;
			for (int v = top; v > top - 5; v--)
				if (count[v == 1 ? 14 : v] != 1)
					straight = false;
			if (straight)
				return top;
		}
		return 0;
	}

	/** The hand's type in the client's table (ResourceManager.typecardRegions): 0 high card, 1 pair, 2 two pairs,
	 * 3 three of a kind, 4 straight, 5 flush, 6 full house, 7 four of a kind, 8 straight flush. */
	static int loaiBai(List<Integer> hand) {
		int[] count = new int[15];
		boolean flush = true;
		for (int card : hand) {
			count[value(card)]++;
			flush &= card / 13 == hand.get(0) / 13;
		}
		int pairs = 0, three = 0, four = 0;
		for (int n : count) {
			pairs += n == 2 ? 1 : 0;
			three += n == 3 ? 1 : 0;
			four += n == 4 ? 1 : 0;
		}
		boolean straight = straightHigh(count) > 0;
		if (straight && flush)
			return 8;
		if (four > 0)
			return 7;
		if (three > 0 && pairs > 0)
			return 6;
		if (flush)
			return 5;
		if (straight)
			return 4;
		if (three > 0)
			return 3;
		return pairs;
	}

	/** The help table's row the hand wins (0 pair of J or better … 7 straight flush, 8 straight flush to J or
	 * higher = the jackpot), or -1. */
	static int prizeRow(List<Integer> hand, int handType) {
		if (handType == 8) {
			int[] count = new int[15];
			for (int card : hand)
				count[value(card)]++;
			return straightHigh(count) >= 11 ? PK_JACKPOT_ROW : 7;
		}
		if (handType == 1) {
			int[] count = new int[15];
			for (int card : hand)
				if (++count[value(card)] == 2 && value(card) >= 11)
					return 0;
			return -1;
		}
		return handType - 1;
	}

	// ---------------------------------------------------------------- Bầu Cua

	/** The faces, as the client numbers them: bầu, cua, tôm, cá, gà, hươu. */
	static final int FACES = 6, BC_BET_SECONDS = 30, BC_WAIT_SECONDS = 8;
	static final int[] BC_STAKES = { 1000, 5000, 10000, 50000, 100000 };

	static final List<Client> bauCuaViewers = new ArrayList<>();
	static final Map<Account, long[]> bcBets = new LinkedHashMap<>();
	static final List<int[]> bcResults = new ArrayList<>();
	static final Map<Account, List<Consumer<Out>>> lichSuBC = new HashMap<>();
	static boolean bcRunning, bcBetting;
	static long bcPhaseEnd;

	static void bauCua(StandInServer s) {
		s.on(-9, (c, in) -> {
			long[] mine = bcBets.get(c.acc);
			// "Huỷ cược" sends -9 again from the open overlay: the bets of this session are given back
			if (bauCuaViewers.contains(c) && bcBetting && mine != null) {
				bcBets.remove(c.acc);
				for (long b : mine)
					c.acc.money += b;
				c.send(new Out(-5).l(c.acc.money));
			}
			if (!bauCuaViewers.contains(c))
				bauCuaViewers.add(c);
			if (!bcRunning)
				newVanBauCua(s);
			c.send(new Out(-3).i(BC_STAKES[0]).i(BC_STAKES[1]).i(BC_STAKES[2]).i(BC_STAKES[3]).i(BC_STAKES[4]));
			c.send(betsFor(new Out(-9).bool(bcBetting).i(secondsLeft(bcPhaseEnd)), c.acc));
			// between rounds: the client shows the wait
			if (!bcBetting)
				c.send(new Out(-1).b(secondsLeft(bcPhaseEnd)));
		});
		s.on(-8, (c, in) -> {
			long[] asked = new long[FACES];
			long more = 0;
			long[] mine = bcBets.getOrDefault(c.acc, new long[FACES]);
			for (int i = 0; i < FACES; i++) {
				asked[i] = Math.max(mine[i], in.readLong());
				more += asked[i] - mine[i];
			}
			if (!bcBetting) {
				c.send(new Out(101).u("Đã hết thời gian đặt cược, xin chờ ván sau"));
				return;
			}
			if (more > c.acc.money) {
				c.send(new Out(101).u("Bạn không đủ xu để đặt cược"));
				return;
			}
			c.acc.money -= more;
			bcBets.put(c.acc, asked);
			bauCuaViewers.removeIf(v -> !s.clients.contains(v));
			for (Client v : bauCuaViewers)
				v.send(betsFor(new Out(-8).u(c.acc.nick), v.acc));
			c.send(new Out(-5).l(c.acc.money));
		});
		s.on(-4, (c, in) -> {
			bauCuaViewers.remove(c);
			c.send(new Out(-4));
		});
		s.on(-2, (c, in) -> {
			List<Consumer<Out>> rows = lichSuBC.getOrDefault(c.acc, Collections.emptyList());
			Out m = new Out(-2).i(rows.size());
			for (Consumer<Out> r : rows)
				r.accept(m);
			c.send(m);
		});
	}

	/** Each face's bets: the viewer's own, then everyone else's. */
	static Out betsFor(Out m, Account viewer) {
		for (int i = 0; i < FACES; i++) {
			long all = 0;
			for (long[] b : bcBets.values())
				all += b[i];
			long mine = bcBets.containsKey(viewer) ? bcBets.get(viewer)[i] : 0;
			m.l(mine).l(all - mine);
		}
		return m;
	}

	static void newVanBauCua(StandInServer s) {
		bcRunning = bcBetting = true;
		bcBets.clear();
		bcPhaseEnd = System.currentTimeMillis() + BC_BET_SECONDS * 1000L;
		sendAll(s, bauCuaViewers, new Out(-7).b(BC_BET_SECONDS));
		s.later(BC_BET_SECONDS, () -> endVanBauCua(s));
	}

	static void endVanBauCua(StandInServer s) {
		int[] dice = { random.nextInt(FACES), random.nextInt(FACES), random.nextInt(FACES) };
		// before the roll one face is picked at random to pay x1, x2 or x3 per matching die
		int door = random.nextInt(FACES), rate = 1 + random.nextInt(3);
		bcBetting = false;
		bcPhaseEnd = System.currentTimeMillis() + BC_WAIT_SECONDS * 1000L;
		sendAll(s, bauCuaViewers, new Out(-6).i(dice[0]).i(dice[1]).i(dice[2]).i(door).i(rate));
		String time = Accounts.now();
		bcBets.forEach((a, bets) -> {
			long bet = 0, back = 0;
			for (int i = 0; i < FACES; i++) {
				int n = 0;
				for (int d : dice)
					n += d == i ? 1 : 0;
				bet += bets[i];
				if (n > 0)
					back += bets[i] + bets[i] * n * (i == door ? rate : 1);
			}
			a.money += back;
			long staked = bet, won = back;
			lichSuBC.computeIfAbsent(a, k -> new ArrayList<>())
					.add(0, m -> m.u(time).l(staked).l(won).i(dice[0]).i(dice[1]).i(dice[2]));
			Client c = s.online(a.nick);
			if (c != null)
				c.send(new Out(-5).l(a.money));
		});
		bcResults.add(0, dice);
		Out all = new Out(-37).i(Math.min(20, bcResults.size()));
		for (int[] r : bcResults.subList(0, Math.min(20, bcResults.size())))
			all.i(r[0]).i(r[1]).i(r[2]);
		sendAll(s, bauCuaViewers, all);
		sendAll(s, bauCuaViewers, new Out(-1).b(BC_WAIT_SECONDS));
		s.later(BC_WAIT_SECONDS, () -> {
			bauCuaViewers.removeIf(v -> !s.clients.contains(v));
			if (bauCuaViewers.isEmpty()) {
				bcRunning = false;
				bcBets.clear();
			} else
				newVanBauCua(s);
		});
	}

	// ---------------------------------------------------------------- Vòng quay

	/** The wheel's prizes by id 1..12 (1 = one more spin, 2 = spin lost), and how often each comes up. */
	static final long[] VQ_PRIZES = { 0, 0, 1000, 2000, 5000, 10000, 20000, 50000, 100000, 200000, 500000, 1000000 };
	static final int[] VQ_WEIGHTS = { 12, 16, 20, 14, 12, 9, 7, 5, 2, 1, 1, 1 };
	/** The three ways to buy spins: price in xu, spins. */
	static final int[][] VQ_BUY = { { 2000, 1 }, { 9000, 5 }, { 18000, 10 } };
	static final int VQ_FREE_SPINS = 1;
	static final Map<Account, Integer> spins = new HashMap<>();
	static final Set<Client> vqInformed = new HashSet<>();

	static void vongQuay(StandInServer s) {
		s.on(-34, (c, in) -> {
			// the prize list is appended by the client each time it comes: once per connection
			if (vqInformed.add(c)) {
				Out m = new Out(102).i(VQ_PRIZES.length);
				for (int i = 0; i < VQ_PRIZES.length; i++)
					m.i(i + 1).l(VQ_PRIZES[i]);
				for (int[] buy : VQ_BUY)
					m.i(buy[0]).i(buy[1]);
				c.send(m);
			}
			c.send(new Out(-34).i(spins.getOrDefault(c.acc, VQ_FREE_SPINS)));
		});
		s.on(-32, (c, in) -> {
			int left = spins.getOrDefault(c.acc, VQ_FREE_SPINS);
			if (left <= 0) {
				c.send(new Out(101).u("Bạn đã hết lượt quay, hãy mua thêm lượt"));
				return;
			}
			int pick = random.nextInt(100), id = 0;
			while (pick >= VQ_WEIGHTS[id])
				pick -= VQ_WEIGHTS[id++];
			id++;
			if (id != 1)
				left--;
			long prize = VQ_PRIZES[id - 1];
			c.acc.money += prize;
			spins.put(c.acc, left);
			c.send(new Out(-36).i(id).l(prize).i(left));
			// the wheel turns about 9 s; then the menu's balance is refreshed with the prize in it
			if (prize > 0)
				s.later(9, () -> {
					if (s.clients.contains(c) && c.acc != null)
						c.send(Accounts.profile(c));
				});
		});
		s.on(-33, (c, in) -> {
			int[] buy = VQ_BUY[in.readInt() - 1];
			if (c.acc.money < buy[0]) {
				c.send(new Out(101).u("Bạn không đủ xu để mua lượt quay"));
				return;
			}
			c.acc.money -= buy[0];
			int left = spins.getOrDefault(c.acc, VQ_FREE_SPINS) + buy[1];
			spins.put(c.acc, left);
			c.send(new Out(-33).i(left).l(c.acc.money));
		});
		s.on(-35, (c, in) -> c.send(new Out(-35)));
	}
}
