/*
 * Ranks and compares poker hands given as arrays of card indices, with each card's rank and suit
 * derived from Card.cardPaint. getTypeOfCardsPoker sorts a hand ascending with aces last.
 * getTypeOfCards then scores groups of equal ranks and falls back to checkThung and checkSanhPK
 * for flushes and straights, giving a category from 0 to 8. isBiggerArray compares two hands by
 * category and, on a tie, by keys for that category, using the descending sort, getFlushCards,
 * getSanhHigh and isBig. Rank 1 is the ace and beats every other rank. Both sorts reorder the
 * caller's array in place, so each classification also reorders its argument.
 */
package com.telririo.svip.utils;

import com.telririo.svip.actor.Card;

public class PokerCard {

	/**
	 * Rank from 1 to 13, taken as the cardPaint entry modulo 13 plus one; every comparison in this
	 * class treats 1 as the ace, above 13.
	 */
	protected static int getValue(int card) {
		int giatri = Card.cardPaint[card] % 13 + 1;
		return giatri;
	}

	/**
	 * Suit index, the cardPaint entry divided by 13; checkThung counts only suits 0 to 3, and
	 * getFlushCards indexes a four-slot array with it.
	 */
	protected static int getType(int card) {
		int type = Card.cardPaint[card] / 13;
		return type;
	}

	/**
	 * Linear scan that stops at the first match; a null array gives false.
	 */
	protected static boolean isContain(int[] arrayInt, int no) {
		boolean isContain = false;
		if (arrayInt != null) {
			for (int i = 0; i < arrayInt.length; i++) {
				if (arrayInt[i] == no) {
					isContain = true;
					return isContain;
				}

			}
		}
		return isContain;

	}

	/**
	 * Builds a new array, one slot shorter than the input, holding the entries that differ from
	 * no; if no is absent, the same array object is returned unchanged.
	 */
	protected static int[] subArray(int[] arrayInt, int no) {
		int[] returnArrayInt = null;
		if (isContain(arrayInt, no)) {
			returnArrayInt = new int[arrayInt.length - 1];
			int k = 0;
			for (int i = 0; i < arrayInt.length; i++) {
				if (no != arrayInt[i]) {
					returnArrayInt[k++] = arrayInt[i];
				}
			}
		} else {
			returnArrayInt = arrayInt;
		}
		return returnArrayInt;
	}

	/**
	 * In-place selection sort into descending rank with aces first, for example K,A,5,9 becomes
	 * A,K,9,5; the returned array is the argument itself.
	 */
	public static int[] sortCaoThap(int[] m) {
		int temp;
		int min;
		int[] turn = m;

		// So the kiem tra
		int n = turn.length;

		for (int i = 0; i < n - 1; i++) {
			min = i;

			for (int j = i + 1; j < n; j++) {

				// An ace always takes over as the pick, and an ace already picked is never
				// displaced, so aces go to the front.
				if ((getValue(turn[j]) >= getValue(turn[min]) && getValue(turn[min]) != 1)
						|| getValue(turn[j]) == 1) {
					min = j;

				}
			}

			temp = turn[i];
			turn[i] = turn[min];
			turn[min] = temp;
		}

		return turn;
	}

	/**
	 * In-place selection sort into ascending rank with aces last, for example A,9,2 becomes 2,9,A;
	 * checkSanhPK relies on exactly this order.
	 */
	public static int[] sortValue(int[] m) {
		int temp;
		int min;
		int[] turn = m;

		// So the kiem tra
		int n = turn.length;

		for (int i = 0; i < n - 1; i++) {
			min = i;

			for (int j = i + 1; j < n; j++) {
				if ((getValue(turn[j]) < getValue(turn[min]) || getValue(turn[min]) == 1)
						&& getValue(turn[j]) != 1) {
					min = j;
				}
			}

			temp = turn[i];
			turn[i] = turn[min];
			turn[min] = temp;

		}

		return turn;
	}

	/**
	 * Sorting first is required, because getTypeOfCards only detects equal ranks that sit next to
	 * each other.
	 */
	public static int getTypeOfCardsPoker(int[] cards) {
		int[] temp = sortValue(cards);
		return getTypeOfCards(temp);
	}

	/**
	 * Expects cards already sorted by rank; each run of equal ranks adds to the next slot of y,
	 * and the sum of y selects the category.
	 */
	public static int getTypeOfCards(int[] cards) {
		int typeofcard = 0;
		// typeofcard = 0 ---> mau thau
		// typeofcard = 1 ---> doi
		// typeofcard = 2 ---> thu
		// typeofcard = 3 ---> sam
		// typeofcard = 4 ---> sanh
		// typeofcard = 5 ---> thung
		// typeofcard = 6 ---> cu lu
		// typeofcard = 7 ---> tu quy
		// typeofcard = 8 ---> thung pha
		// moi nhom: doi = 1, sam = 6, tu quy = 20
		int[] y = { 0, 0, 0 };
		int valuenow;
		int count = 0;
		int pending = 0;
		int card_temp = -1;
		// card_temp keeps the first card of the current run, and every later card is compared
		// against its rank.
		for (int i = 0, n = cards.length; i < n; i++) {
			if (card_temp == -1) {
				card_temp = cards[i];
			} else {
				if (getValue(card_temp) == getValue(cards[i])) {
					{
						// A run scores 1 as a pair, then becomes 6 with a third card and 20 with a
						// fourth.
						if (y[count] == 1) {
							y[count] = y[count] + 5;
						} else if (y[count] == 6) {
							y[count] = y[count] + 14;
						} else {
							++y[count];
						}
						pending = 1;
					}
				} else {
					card_temp = cards[i];
					// The slot index moves on only after a run has scored, so single cards never
					// use a slot.
					if (pending == 1) {
						++count;
						pending = 0;
					}
				}
			}

		}
		// Example: ranks 3,3,3,7,7,9,K give y = {6,1,0}, so valuenow is 7, which is a full house
		// (6).
		valuenow = y[0] + y[1] + y[2];
		if (valuenow < 1) {
			typeofcard = checkThung(cards);
		} else if (valuenow > 0 && valuenow < 2) {
			typeofcard = checkThung(cards);
			if (typeofcard == 0) {
				typeofcard = 1;
			}
		} else if (1 < valuenow && valuenow < 4) {
			typeofcard = checkThung(cards);
			if (typeofcard == 0) {
				typeofcard = 2;
			}
		} else if (valuenow == 6) {
			typeofcard = checkThung(cards);
			if (typeofcard == 0) {
				typeofcard = 3;
			}
		} else if (6 < valuenow && valuenow < 13) {
			// Sums from 7 to 12 are trips plus one or two pairs (7, 8), or two trips (12); full
			// houses and anything above skip the flush check.
			typeofcard = 6;
		} else {
			typeofcard = 7;
		}
		return typeofcard;
	}

	/**
	 * Counts suits; x ends as the last suit reaching five cards. If no suit reaches five, the
	 * result is 4 for a straight or 0. Otherwise it is 8 when that suit's cards form a straight,
	 * else 5.
	 */
	public static int checkThung(int[] cards) {
		int[] y = { 0, 0, 0, 0 };
		int x = -1;
		for (int i = 0; i < cards.length; i++) {
			switch (getType(cards[i])) {
			case 0:
				y[0]++;
				if (y[0] > 4) {
					x = 0;
				}
				break;
			case 1:
				y[1]++;
				if (y[1] > 4) {
					x = 1;
				}
				break;
			case 2:
				y[2]++;
				if (y[2] > 4) {
					x = 2;
				}
				break;
			case 3:
				y[3]++;
				if (y[3] > 4) {
					x = 3;
				}
				break;

			}
		}
		int[] cardThung = null;
		boolean isThungPha = false;
		if (x != -1) {
			// The flush-suit cards are gathered in input order, so they stay sorted for
			// checkSanhPK.
			for (int i = 0, n = cards.length; i < n; i++) {
				if (getType(cards[i]) == x) {
					cardThung = RTL.insertArray(cardThung, cards[i]);
				}
			}
			if (checkSanhPK(cardThung)) {
				if (cardThung.length > 4) {
					isThungPha = true;
				}
			}
		} else {
			if (checkSanhPK(cards)) {
				return 4;
			} else {
				return 0;
			}

		}
		if (isThungPha) {
			return 8;
		} else {
			return 5;
		}

	}

	/**
	 * Walks ascending cards with aces last and grows cardS, the current run of consecutive ranks;
	 * the result is true when the run reaches five. It expects at least one card. Example:
	 * 2,3,4,5,9,K,A builds 2,3,4,5, skips 9 and K in the wheel branch, then appends the ace to
	 * reach five.
	 */
	public static boolean checkSanhPK(int[] cards) {
		boolean z = false;
		int[] cardS = null;
		int cardTemp = -1;
		for (int i = 0, n = cards.length; i < n; i++) {
			if (cardTemp == -1) {
				cardTemp = cards[i];
				cardS = RTL.insertArray(cardS, cardTemp);
			} else if (i >= 4 && getValue(cardTemp) == 5) {
				// sanh A-2-3-4-5: con A nam o cuoi mang da sap xep
				if (getValue(cards[i]) == 1 && getValue(cardS[0]) != 1) {
					cardS = RTL.insertArray(cardS, cards[i]);
				} else if (getValue(cards[i]) == 6) {
					cardS = RTL.insertArray(cardS, cards[i]);
					cardTemp = cards[i];
				}
			} else {
				int tempCardTemp;
				// Treating a king as 0 makes the ace (rank 1) its successor, so 10,J,Q,K,A counts
				// as a straight.
				if (getValue(cardTemp) == 13) {
					tempCardTemp = 0;
				} else {
					tempCardTemp = getValue(cardTemp);
				}
				if ((tempCardTemp + 1) == getValue(cards[i])) {
					cardS = RTL.insertArray(cardS, cards[i]);
					cardTemp = cards[i];
				} else if (getValue(cardTemp) == getValue(cards[i])) {
					// A repeated rank replaces its twin in the run, so duplicates neither lengthen
					// nor break it.
					cardS = subArray(cardS, cardTemp);
					cardS = RTL.insertArray(cardS, cards[i]);
					cardTemp = cards[i];
				} else {
					// At a gap, a run of one or two restarts at this card, and a run of three or
					// four ends the scan; a run of five or more is kept, and the gap is ignored.
					if (cardS.length <= 2) {
						cardS = null;
						cardS = RTL.insertArray(cardS, cards[i]);
						cardTemp = cards[i];
					} else if (cardS.length < 5) {
						break;
					}
				}
			}
		}
		if (cardS.length >= 5) {
			z = true;
		} else {
			z = false;
		}
		return z;
	}

	/**
	 * Concatenates into a new array with cards1 first, treating a null argument as empty; two
	 * nulls give an empty array.
	 */
	public static int[] add2ArrayCard(int[] cards1, int[] cards2) {
		int[] card;

		if (cards1 == null && cards2 == null) {
			card = new int[0];
		} else if (cards1 == null) {
			card = new int[cards2.length];
			for (int i = 0; i < cards2.length; i++) {
				card[i] = cards2[i];
			}
		} else if (cards2 == null) {
			card = new int[cards1.length];
			for (int i = 0; i < cards1.length; i++) {
				card[i] = cards1[i];
			}
		} else {
			card = new int[cards1.length + cards2.length];
			for (int i = 0; i < cards1.length; i++) {
				card[i] = cards1[i];
			}
			for (int i = 0; i < cards2.length; i++) {
				card[i + cards1.length] = cards2[i];
			}
		}
		return card;
	}

	/**
	 * True only when array1 ranks strictly higher; equal hands give false. Each
	 * getTypeOfCardsPoker call re-sorts both arrays in place.
	 */
	public static boolean isBiggerArray(int[] array1, int[] array2) {
		boolean compar = false;
		if (getTypeOfCardsPoker(array1) > getTypeOfCardsPoker(array2)) {
			compar = true;
		} else if (getTypeOfCardsPoker(array1) < getTypeOfCardsPoker(array2)) {
			compar = false;
		} else {
			// mau thau va thung
			if (getTypeOfCardsPoker(array1) == 0
					|| getTypeOfCardsPoker(array1) == 5) {
				if (getTypeOfCardsPoker(array1) == 5) {
					// For flushes, only the cards of the flush suit are compared, highest first.
					array1 = getFlushCards(sortCaoThap(array1));
					array2 = getFlushCards(sortCaoThap(array2));
				}

				array1 = sortCaoThap(array1);
				array2 = sortCaoThap(array2);

				compar = isBig(array1, array2);
			}
			// doi , sam , tu quy
			else if (getTypeOfCardsPoker(array1) == 1
					|| getTypeOfCardsPoker(array1) == 3
					|| getTypeOfCardsPoker(array1) == 7) {
				array1 = sortCaoThap(array1);
				array2 = sortCaoThap(array2);

				int doi1 = 0, doi2 = 0;

				// After the descending sort, the first adjacent equal pair gives the rank of the
				// top group.
				for (int i = 0; i < (array1.length - 1); i++) {
					if (getValue(array1[i]) == getValue(array1[i + 1])) {
						doi1 = getValue(array1[i]);
						break;
					}
				}
				for (int i = 0; i < (array2.length - 1); i++) {
					if (getValue(array2[i]) == getValue(array2[i + 1])) {
						doi2 = getValue(array2[i]);
						break;
					}
				}

				// Ace-high rule used throughout: a wins if it is higher and b is not an ace, or if
				// a is an ace and b is not; two equal ranks fall through to the kicker comparison.
				if (doi1 > doi2 && doi2 != 1 || doi1 == 1 && doi2 != 1) {
					return true;
				} else if (doi1 < doi2 && doi1 != 1 || doi2 == 1 && doi1 != 1) {
					return false;
				} else {
					// xet dan
					compar = isBig(array1, array2);
				}
			}

			// cu lu
			else if (getTypeOfCardsPoker(array1) == 6) {
				array1 = sortCaoThap(array1);
				array2 = sortCaoThap(array2);

				int ba1 = 0, ba2 = 0;

				// The first three consecutive equal ranks in descending order give the triple's
				// rank.
				for (int i = 0; i < (array1.length - 2); i++) {
					if (getValue(array1[i]) == getValue(array1[i + 1])
							&& getValue(array1[i + 1]) == getValue(array1[i + 2])) {
						ba1 = getValue(array1[i]);
						break;
					}
				}
				for (int i = 0; i < (array2.length - 2); i++) {
					if (getValue(array2[i]) == getValue(array2[i + 1])
							&& getValue(array2[i + 1]) == getValue(array2[i + 2])) {
						ba2 = getValue(array2[i]);
						break;
					}
				}

				if (ba1 > ba2 && ba2 != 1 || ba1 == 1 && ba2 != 1) {
					return true;
				} else if (ba1 < ba2 && ba1 != 1 || ba2 == 1 && ba1 != 1) {
					return false;
				} else {
					// xet dan
					compar = isBig(array1, array2);
				}
			}
			// sanh va thung pha
			else if (getTypeOfCardsPoker(array1) == 4
					|| getTypeOfCardsPoker(array1) == 8) {
				if (getTypeOfCardsPoker(array1) == 8) {
					array1 = getFlushCards(sortCaoThap(array1));
					array2 = getFlushCards(sortCaoThap(array2));
				}
				array1 = sortCaoThap(array1);
				array2 = sortCaoThap(array2);
				// Straights compare only by their top rank, so an ace-low straight (top 5) loses
				// to a 6-high straight.
				compar = getSanhHigh(array1) > getSanhHigh(array2);
			}
			// hai doi
			else if (getTypeOfCardsPoker(array1) == 2) {
				array1 = sortCaoThap(array1);
				array2 = sortCaoThap(array2);

				// The first two pairs met in descending order are the higher and the lower pair,
				// compared in that order.
				int doi11 = -1, doi12 = -1, doi21 = -1, doi22 = -1;
				for (int i = 0; i < (array1.length - 1); i++) {
					if (getValue(array1[i]) == getValue(array1[i + 1])) {
						if (doi11 == -1) {
							doi11 = getValue(array1[i]);
						} else if (doi12 == -1) {
							doi12 = getValue(array1[i]);
							break;
						}
					}
				}
				for (int i = 0; i < (array2.length - 1); i++) {
					if (getValue(array2[i]) == getValue(array2[i + 1])) {
						if (doi21 == -1) {
							doi21 = getValue(array2[i]);
						} else if (doi22 == -1) {
							doi22 = getValue(array2[i]);
							break;
						}
					}
				}

				if (doi11 > doi21 && doi21 != 1 || doi11 == 1 && doi21 != 1) {
					return true;
				} else if (doi11 < doi21 && doi11 != 1 || doi21 == 1 && doi11 != 1) {
					return false;
				} else {
					if (doi12 > doi22 && doi22 != 1 || doi12 == 1 && doi22 != 1) {
						return true;
					} else if (doi12 < doi22 && doi12 != 1 || doi22 == 1
							&& doi12 != 1) {
						return false;
					} else {
						compar = isBig(array1, array2);
					}
				}
			}
		}
		return compar;
	}

	/**
	 * Compares two descending-sorted hands position by position over the shorter length; the first
	 * position that differs decides, and all-equal gives false.
	 */
	public static boolean isBig(int[] array1, int[] array2) {
		boolean z = false;

		if (array1.length > array2.length) {
			for (int i = 0; i < array2.length; i++) {
				if (getValue(array1[i]) > getValue(array2[i]) && getValue(array2[i]) != 1 || getValue(array1[i]) == 1 && getValue(array2[i]) != 1) {
					z = true;
					break;
				} else if (getValue(array1[i]) < getValue(array2[i]) && getValue(array1[i]) != 1 || getValue(array2[i]) == 1 && getValue(array1[i]) != 1) {
					z = false;
					break;
				}
			}
		} else {
			z = false;
			for (int i = 0; i < array1.length; i++) {
				if (getValue(array1[i]) > getValue(array2[i]) && getValue(array2[i]) != 1 || getValue(array1[i]) == 1 && getValue(array2[i]) != 1) {
					z = true;
					break;
				} else if (getValue(array1[i]) < getValue(array2[i]) && getValue(array1[i]) != 1 || getValue(array2[i]) == 1 && getValue(array1[i]) != 1) {
					z = false;
					break;
				}
			}
		}

		return z;
	}

	/**
	 * Keeps, in input order, the cards whose suit appears at least five times; if no suit reaches
	 * five, flush stays null.
	 */
	private static int[] getFlushCards(int[] cards) {
		int[] count = { 0, 0, 0, 0 };
		for (int i = 0; i < cards.length; i++) {
			count[getType(cards[i])]++;
		}
		int[] flush = null;
		for (int i = 0; i < cards.length; i++) {
			if (count[getType(cards[i])] > 4) {
				flush = RTL.insertArray(flush, cards[i]);
			}
		}
		return flush;
	}

	/**
	 * Marks each rank present and also marks an ace at 14, then returns the top rank of the
	 * highest five consecutive ranks; A,2,3,4,5 gives 5, and 10 through A gives 14.
	 */
	private static int getSanhHigh(int[] cards) {
		boolean[] has = new boolean[15];
		for (int i = 0; i < cards.length; i++) {
			int v = getValue(cards[i]);
			has[v] = true;
			if (v == 1) {
				has[14] = true;
			}
		}
		// Stopping at 5 still checks slot 1, so the ace-low straight is found, and 0 means no
		// straight.
		for (int top = 14; top >= 5; top--) {
			if (has[top] && has[top - 1] && has[top - 2] && has[top - 3]
					&& has[top - 4]) {
				return top;
			}
		}
		return 0;
	}
}
