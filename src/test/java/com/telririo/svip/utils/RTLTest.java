package com.telririo.svip.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Ids as the callers pass them: suit = id/13, rank = id%13. */
public class RTLTest {

	/** Phỏm card (Card.setCardType(0)): rank 1=A .. 13=K. */
	static int p(int rank, int suit) {
		// For example, p(1, 0) = 0, p(13, 0) = 12 and p(2, 1) = 14.
		return suit * 13 + rank - 1;
	}

	@Test
	public void sortShowsRankThenSuitForBothCardTypes() {
		// type 0 (Phỏm): id%13 0=A .. 12=K, so A♠ 2♠ 2(suit 1) K♠
		assertArrayEquals(new int[] { p(1, 0), p(2, 0), p(2, 1), p(13, 0) },
				RTL.sort(new int[] { p(13, 0), p(2, 1), p(1, 0), p(2, 0) }));
		// type 1 (TLMN, Sâm, Mậu Binh): id%13 0=3 .. 10=K, 11=A, 12=2, so 3♠ 3(suit 1) A♠ 2♠ 2(suit 3)
		assertArrayEquals(new int[] { 0, 13, 11, 12, 51 }, RTL.sort(new int[] { 51, 12, 0, 13, 11 }));
		// insertArray appends at the end, starting from null
		assertArrayEquals(new int[] { 7, 3 }, RTL.insertArray(RTL.insertArray(null, 7), 3));
	}

	@Test
	public void phomMeldsWithAndWithoutEatenCards() {
		int[] run = { p(3, 0), p(4, 0), p(5, 0), p(6, 0), p(7, 0), p(8, 0) };
		// The 9 (suit 2) and K (suit 1) extend no meld, so they are the leftover cards.
		int[] hand = RTL.insertArray(RTL.insertArray(run, p(9, 2)), p(13, 1));

		// no eaten card (card_win with only -1 slots): the six-card run is one meld
		int[][] melds = RTL.getPhom3(hand, new int[] { -1, -1, -1 });
		assertEquals(1, melds.length);
		// Each meld is sorted before the comparison, since only its cards are checked, not their
		// order.
		assertArrayEquals(run, RTL.sort(melds[0]));

		// 4♠ and 7♠ eaten: they must lie in different melds, so the run splits 3-4-5 / 6-7-8
		melds = RTL.getPhom3(hand, new int[] { p(4, 0), p(7, 0), -1 });
		assertEquals(2, melds.length);
		// melds[0] holds the lower run, so this asserts the order of the melds too.
		assertArrayEquals(new int[] { p(3, 0), p(4, 0), p(5, 0) }, RTL.sort(melds[0]));
		assertArrayEquals(new int[] { p(6, 0), p(7, 0), p(8, 0) }, RTL.sort(melds[1]));

		// the hand shown: melds first, then the rest in sort order
		assertArrayEquals(new int[] { p(3, 0), p(4, 0), p(5, 0), p(6, 0), p(7, 0), p(8, 0), p(9, 2), p(13, 1) },
				RTL.sortPhom(hand, melds));

		// a card that fits a set or a run: the arrangements for "Xếp bài", the lowest score first
		int[] hand2 = { p(5, 0), p(5, 1), p(5, 2), p(6, 0), p(7, 0) };
		// 5♠ fits both the set and the run, so there are two ways. The run leaves the 5s of suits
		// 1 and 2 (10 points) and the set leaves 6 and 7 (13), so the run comes first.
		int[][] ways = RTL.sortPhom1(hand2, RTL.getPhom3Minh(hand2, new int[0]), new int[0]);
		assertEquals(2, ways.length);
		assertArrayEquals(new int[] { p(5, 0), p(6, 0), p(7, 0), p(5, 1), p(5, 2) }, ways[0]);
		assertArrayEquals(new int[] { p(5, 0), p(5, 1), p(5, 2), p(6, 0), p(7, 0) }, ways[1]);
	}

	@Test
	public void checkPhomSplitsAValidSelectionAndRefusesAnInvalidOne() {
		int[] eaten = { p(9, 3) };
		int[] chosen = { p(2, 1), p(2, 2), p(2, 3), p(7, 3), p(8, 3), p(9, 3) };
		// The two melds are the three 2s and 7-8-9 of suit 3, which holds the eaten 9.
		int[][] melds = RTL.checkPhom(chosen, eaten);
		assertNotNull(melds);
		assertEquals(2, melds.length);

		assertNull(RTL.checkPhom(RTL.insertArray(chosen, p(12, 0)), eaten)); // a stray card
		assertNull(RTL.checkPhom(new int[] { p(2, 1), p(2, 2), p(2, 3) }, eaten)); // the eaten card left out
		assertNull(RTL.checkPhom(new int[] { p(7, 3), p(8, 3), p(9, 3) }, new int[] { p(8, 3), p(9, 3) })); // two eaten in one meld
	}

	@Test
	public void getCardFromPlayerFindsTheMeldForADiscard() {
		int[] hand = { p(4, 1), p(5, 1), p(10, 0), p(10, 2), p(13, 3) };
		int[][] melds = RTL.getCardFromPlayer(hand, new int[0], p(6, 1));
		assertNotNull(melds);
		assertArrayEquals(new int[] { p(4, 1), p(5, 1), p(6, 1) }, RTL.sort(melds[0]));

		assertNull(RTL.getCardFromPlayer(hand, new int[0], p(12, 0))); // makes no meld
		assertNull(RTL.getCardFromPlayer(hand, new int[0], -1)); // no discard yet
		// 5♥ already eaten into 3-4-5♥: 6♥ would share its meld, 10♥ makes a meld of its own
		int[] hand2 = { p(3, 1), p(4, 1), p(5, 1), p(10, 0), p(10, 2) };
		assertNull(RTL.getCardFromPlayer(hand2, new int[] { p(5, 1) }, p(6, 1)));
		// The 10 of suit 1 makes a set with the 10s of suits 0 and 2, and 3-4-5 holds the eaten 5,
		// so there are two melds.
		melds = RTL.getCardFromPlayer(hand2, new int[] { p(5, 1) }, p(10, 1));
		assertEquals(2, melds.length);
	}

	@Test
	public void scoreIsTheSumOfTheCardsLeftOver() {
		// 5♠ fits 5-5-5 or 5-6-7♠; the run leaves 5♦ 5♣ (10) rather than 6♠ 7♠ (13), plus K and A
		int[] cards = { p(5, 0), p(5, 1), p(5, 2), p(6, 0), p(7, 0), p(13, 3), p(1, 1) };
		// The leftovers add up as 5 + 5 + 13 + 1 = 24.
		assertEquals(24, RTL.getScoreFinal(cards));
		// Three aces form a set, so nothing is left to count.
		assertEquals(0, RTL.getScoreFinal(new int[] { p(1, 0), p(1, 1), p(1, 2) }));
	}
}
