/*
 * Tests TLMNChooseCard's suggestions for Tiến lên. Given a touched position or chosen ids in a
 * sorted hand, plus the cards on the table, getArrIndexCardNhac returns the hand positions of a
 * play that beats the table, or null. The helper t turns a rank and suit into an id, and pos turns
 * an id into its position in HAND.
 */
package com.telririo.svip.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Tiến lên ids (Card.setCardType(1)): rank = id%13, 0=3 .. 10=K, 11=A, 12=2; suit = id/13. */
public class TLMNChooseCardTest {

	/** r: 3..13 for 3..K, 14 = A, 15 = 2. */
	static int t(int r, int suit) {
		// Example: t(5, 3) = 3·13 + 5 − 3 = 41, so id%13 is 2, the rank index of 5.
		return suit * 13 + r - 3;
	}

	// sorted hand: 3♠ 5♠ 5♥ 6♣ 7♦ 8♠ 9♠ 9♥ 2♠
	static final int[] HAND = RTL.sort(new int[] { t(3, 0), t(5, 0), t(5, 3), t(6, 1), t(7, 2), t(8, 0), t(9, 0),
			t(9, 3), t(15, 0) });

	/**
	 * Returns -1 for an id not found in HAND; every id these tests pass is in it.
	 */
	static int pos(int id) {
		for (int i = 0; i < HAND.length; i++) {
			if (HAND[i] == id)
				return i;
		}
		return -1;
	}

	@Test
	public void suggestsWhatBeatsASingle() {
		int[] table = { t(5, 1) };
		assertArrayEquals(new int[] { pos(t(5, 3)) }, TLMNChooseCard.getArrIndexCardNhac(pos(t(5, 3)), HAND, table));
		// At equal rank the suit breaks the tie: 5♠ (suit 0) loses to 5♣ (suit 1), while 5♥ (suit
		// 3) wins.
		assertNull(TLMNChooseCard.getArrIndexCardNhac(pos(t(5, 0)), HAND, table)); // same rank, lower suit
		assertNull(TLMNChooseCard.getArrIndexCardNhac(pos(t(3, 0)), HAND, table));
	}

	@Test
	public void suggestsWhatBeatsAPair() {
		int[] table = { t(8, 1), t(8, 2) };
		assertArrayEquals(new int[] { pos(t(9, 0)), pos(t(9, 3)) },
				TLMNChooseCard.getArrIndexCardNhac(pos(t(9, 0)), HAND, table));
		assertNull(TLMNChooseCard.getArrIndexCardNhac(pos(t(5, 0)), HAND, table));
		// 9♠ 9♥ don't beat 9♣ 9♦? they do: ♥ is the highest suit
		assertArrayEquals(new int[] { pos(t(9, 0)), pos(t(9, 3)) },
				TLMNChooseCard.getArrIndexCardNhac(pos(t(9, 3)), HAND, new int[] { t(9, 1), t(9, 2) }));
	}

	@Test
	public void suggestsWhatBeatsAStraight() {
		int[] table = { t(4, 0), t(5, 1), t(6, 0) };
		// touching 7♦: the lowest straight with it that beats 4-5-6 is 5-6-7
		assertArrayEquals(new int[] { pos(t(5, 0)), pos(t(6, 1)), pos(t(7, 2)) },
				TLMNChooseCard.getArrIndexCardNhac(pos(t(7, 2)), HAND, table));
		assertNull(TLMNChooseCard.getArrIndexCardNhac(pos(t(3, 0)), HAND, table));
		assertNull(TLMNChooseCard.getArrIndexCardNhac(pos(t(15, 0)), HAND, table)); // no 2 in a straight
		// two cards chosen in a row: the straight up from them is suggested
		assertArrayEquals(new int[] { pos(t(5, 0)), pos(t(6, 1)), pos(t(7, 2)), pos(t(8, 0)), pos(t(9, 0)) },
				TLMNChooseCard.getArrIndexCardNhac(new int[] { t(5, 0), t(6, 1) }, HAND));
		// A pair does not start a straight, so no run is suggested.
		assertNull(TLMNChooseCard.getArrIndexCardNhac(new int[] { t(5, 0), t(5, 3) }, HAND));
	}

	@Test
	public void fourOfAKindBeatsATwo() {
		int[] hand = RTL.sort(new int[] { t(4, 0), t(4, 1), t(4, 2), t(4, 3), t(10, 0) });
		// Position 0 of the sorted hand is a 4, and the suggestion is all four 4s at positions 0
		// to 3, since the 10 sorts after them.
		int[] kq = TLMNChooseCard.getArrIndexCardNhac(0, hand, new int[] { t(15, 3) });
		assertArrayEquals(new int[] { 0, 1, 2, 3 }, kq);
	}

	@Test
	public void compareCardIsTheSameCardsInAnyOrder() {
		// Order is ignored but length is not, so a shorter array never matches.
		assertTrue(TLMNChooseCard.compareCard(new int[] { 1, 5, 9 }, new int[] { 9, 1, 5 }));
		assertFalse(TLMNChooseCard.compareCard(new int[] { 1, 5 }, new int[] { 1, 6 }));
		assertFalse(TLMNChooseCard.compareCard(new int[] { 1, 5 }, new int[] { 1 }));
	}
}
