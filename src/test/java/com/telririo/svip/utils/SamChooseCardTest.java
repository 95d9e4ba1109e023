package com.telririo.svip.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Sâm ids (Card.setCardType(1)): rank = id%13, 0=3 .. 10=K, 11=A, 12=2. Suits don't count. */
public class SamChooseCardTest {

	/** r: 3..13 for 3..K, 14 = A, 15 = 2. */
	static int t(int r, int suit) {
		// For example, t(3, 0) = 0, t(14, 0) = 11 and t(15, 3) = 51.
		return suit * 13 + r - 3;
	}

	// sorted hand: 3♣ 4♠ 6♠ 6♥ 9♦ A♠ 2♥
	static final int[] HAND = RTL.sort(new int[] { t(3, 1), t(4, 0), t(6, 0), t(6, 3), t(9, 2), t(14, 0), t(15, 3) });

	static int pos(int id) {
		for (int i = 0; i < HAND.length; i++) {
			if (HAND[i] == id)
				return i;
		}
		return -1;
	}

	@Test
	public void valueIsTheRankFrom3To2() {
		// getValue is id%13 + 1, so 3 gives 1, A gives 12 and 2 gives 13.
		assertEquals(1, SamChooseCard.getValue(t(3, 2)));
		assertEquals(12, SamChooseCard.getValue(t(14, 0)));
		assertEquals(13, SamChooseCard.getValue(t(15, 1)));
	}

	@Test
	public void suggestsWhatBeatsASingle() {
		assertArrayEquals(new int[] { pos(t(9, 2)) }, SamChooseCard.getArrIndexCardNhac(pos(t(9, 2)), HAND, new int[] { t(6, 1) }));
		// suits don't count: 6♥ doesn't beat 6♣
		assertNull(SamChooseCard.getArrIndexCardNhac(pos(t(6, 3)), HAND, new int[] { t(6, 1) }));
	}

	@Test
	public void suggestsWhatBeatsAPair() {
		assertArrayEquals(new int[] { pos(t(6, 0)), pos(t(6, 3)) },
				SamChooseCard.getArrIndexCardNhac(pos(t(6, 3)), HAND, new int[] { t(5, 1), t(5, 2) }));
		assertNull(SamChooseCard.getArrIndexCardNhac(pos(t(4, 0)), HAND, new int[] { t(5, 1), t(5, 2) }));
	}

	@Test
	public void straightsMayRunFromAce() {
		// A-2-3 is the lowest straight; 2-3-4 beats it, and touching 2♥ finds it
		int[] table = { t(14, 1), t(15, 2), t(3, 0) };
		// The 2 sorts last, so its index comes after those of 3♣ and 4♠.
		assertArrayEquals(new int[] { pos(t(3, 1)), pos(t(4, 0)), pos(t(15, 3)) },
				SamChooseCard.getArrIndexCardNhac(pos(t(15, 3)), HAND, table));
		// but nothing with 2♥ beats 3-4-5
		assertNull(SamChooseCard.getArrIndexCardNhac(pos(t(15, 3)), HAND, new int[] { t(3, 0), t(4, 1), t(5, 2) }));
		// A and 2 chosen: the straight runs up A-2-3-4
		assertArrayEquals(new int[] { pos(t(3, 1)), pos(t(4, 0)), pos(t(14, 0)), pos(t(15, 3)) },
				SamChooseCard.getArrIndexCardNhac(new int[] { t(14, 0), t(15, 3) }, HAND));
	}
}
