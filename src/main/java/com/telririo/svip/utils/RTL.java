package com.telririo.svip.utils;

import java.util.ArrayList;

public class RTL {

	public static int[] insertArray(int[] arr, int v) {
		int n = arr == null ? 0 : arr.length;
		int[] kq = new int[n + 1];
		for (int i = 0; i < n; i++) {
			kq[i] = arr[i];
		}
		kq[n] = v;
		return kq;
	}

	// Theo quan bai (id%13), cung quan thi theo chat (id/13)
	public static int[] sort(int[] cards) {
		int[] kq = cards.clone();
		for (int i = 1; i < kq.length; i++) {
			int c = kq[i];
			int j = i - 1;
			while (j >= 0 && key(kq[j]) > key(c)) {
				kq[j + 1] = kq[j];
				j--;
			}
			kq[j + 1] = c;
		}
		return kq;
	}

	private static int key(int id) {
		return id % 13 * 13 + id / 13;
	}

	// [0] = chat, [1] = quan bai
	public static int[] getCardInfo(int id) {
		return new int[] { id / 13, id % 13 };
	}

	// ---------------- Phom (id%13: 0=A .. 12=K) ----------------

	// Moi phom co the co trong bai (3-4 la cung quan, 3+ la lien nhau cung chat), moi phom chua toi da 1 la an
	public static int[][] getPhom3Minh(int[] cards, int[] eaten) {
		boolean[][] co = new boolean[4][13];
		for (int c : cards) {
			if (c >= 0 && c < 52)
				co[c / 13][c % 13] = true;
		}
		ArrayList<int[]> list = new ArrayList<int[]>();
		for (int r = 0; r < 13; r++) {
			for (int mask = 0; mask < 16; mask++) {
				int[] phom = null;
				for (int s = 0; s < 4; s++) {
					if ((mask >> s & 1) == 1 && co[s][r])
						phom = insertArray(phom, s * 13 + r);
				}
				if (phom != null && phom.length >= 3 && Integer.bitCount(mask) == phom.length)
					list.add(phom);
			}
		}
		for (int s = 0; s < 4; s++) {
			for (int r = 0; r < 11; r++) {
				int[] phom = null;
				for (int e = r; e < 13 && co[s][e]; e++) {
					phom = insertArray(phom, s * 13 + e);
					if (phom.length >= 3)
						list.add(phom);
				}
			}
		}
		for (int i = list.size() - 1; i >= 0; i--) {
			if (countIn(list.get(i), eaten) > 1)
				list.remove(i);
		}
		return list.toArray(new int[list.size()][]);
	}

	// Cach xep phom tot nhat: du cac la an, it diem rac nhat, it phom nhat
	public static int[][] getPhom3(int[] cards, int[] eaten) {
		ArrayList<int[][]> all = new ArrayList<int[][]>();
		cachXep(getPhom3Minh(cards, eaten), 0, new int[0][], 0L, all);
		int[][] best = null;
		for (int[][] x : all) {
			if (best == null || tot(x, cards, eaten) < tot(best, cards, eaten))
				best = x;
		}
		return best;
	}

	// Bai xep lai: cac phom truoc, bai rac sau
	public static int[] sortPhom(int[] cards, int[][] phoms) {
		int[] kq = new int[0];
		long dung = 0;
		if (phoms != null) {
			for (int[] phom : phoms) {
				for (int c : sort(phom)) {
					kq = insertArray(kq, c);
				}
				dung |= bits(phom);
			}
		}
		for (int c : sort(cards)) {
			if (c < 0 || c > 51 || (dung >> c & 1) == 0)
				kq = insertArray(kq, c);
		}
		return kq;
	}

	// Cac cach xep khac nhau (moi cach la ca bai da xep), cach tot nhat truoc
	public static int[][] sortPhom1(int[] cards, int[][] phoms, int[] eaten) {
		ArrayList<int[][]> all = new ArrayList<int[][]>();
		cachXep(phoms, 0, new int[0][], 0L, all);
		int thieu = Integer.MAX_VALUE;
		for (int[][] x : all) {
			thieu = Math.min(thieu, thieuAn(x, eaten));
		}
		ArrayList<int[][]> chon = new ArrayList<int[][]>();
		for (int[][] x : all) {
			if (thieuAn(x, eaten) > thieu)
				continue;
			boolean bo = false;
			for (int[][] y : all) {
				long bx = dung(x), by = dung(y);
				if (thieuAn(y, eaten) == thieu && (bx & ~by) == 0 && (bx != by || tot(y, cards, eaten) < tot(x, cards, eaten)))
					bo = true;
			}
			for (int[][] y : chon) {
				if (dung(y) == dung(x))
					bo = true;
			}
			if (!bo)
				chon.add(x);
		}
		for (int i = 1; i < chon.size(); i++) {
			for (int j = i; j > 0 && tot(chon.get(j), cards, eaten) < tot(chon.get(j - 1), cards, eaten); j--) {
				chon.add(j - 1, chon.remove(j));
			}
		}
		int[][] kq = new int[chon.size()][];
		for (int i = 0; i < kq.length; i++) {
			kq[i] = sortPhom(cards, chon.get(i));
		}
		return kq;
	}

	// Chia cac la chon thanh phom (phai gom du cac la an, moi phom mot la an), null neu khong chia duoc
	public static int[][] checkPhom(int[] chosen, int[] eaten) {
		if (countIn(chosen, eaten) != countIn(eaten, eaten))
			return null;
		int[][] phoms = getPhom3(chosen, eaten);
		if (thieuAn(phoms, eaten) > 0 || Long.bitCount(dung(phoms)) != chosen.length)
			return null;
		return phoms;
	}

	// Cac phom khi an la preCard (la preCard nam trong mot phom), null neu khong an duoc
	public static int[][] getCardFromPlayer(int[] hand, int[] eaten, int preCard) {
		if (preCard < 0 || preCard > 51)
			return null;
		int[] an = insertArray(eaten, preCard);
		int[][] phoms = getPhom3(insertArray(hand, preCard), an);
		if (thieuAn(phoms, an) > 0)
			return null;
		return phoms;
	}

	// Tong diem cac la rac (A=1 .. K=13)
	public static int getScoreFinal(int[] cards) {
		return diemRac(getPhom3(cards, null), cards);
	}

	private static void cachXep(int[][] phoms, int from, int[][] cur, long dung, ArrayList<int[][]> all) {
		all.add(cur);
		for (int i = from; i < phoms.length; i++) {
			long b = bits(phoms[i]);
			if ((dung & b) == 0) {
				int[][] next = new int[cur.length + 1][];
				System.arraycopy(cur, 0, next, 0, cur.length);
				next[cur.length] = phoms[i];
				cachXep(phoms, i + 1, next, dung | b, all);
			}
		}
	}

	private static long tot(int[][] phoms, int[] cards, int[] eaten) {
		return (long) thieuAn(phoms, eaten) * 1000000 + diemRac(phoms, cards) * 100 + phoms.length;
	}

	private static int thieuAn(int[][] phoms, int[] eaten) {
		return countIn(eaten, eaten) - Long.bitCount(dung(phoms) & bits(eaten));
	}

	private static int diemRac(int[][] phoms, int[] cards) {
		long dung = dung(phoms);
		int diem = 0;
		for (int c : cards) {
			if (c >= 0 && c < 52 && (dung >> c & 1) == 0)
				diem += c % 13 + 1;
		}
		return diem;
	}

	private static long dung(int[][] phoms) {
		long b = 0;
		for (int[] phom : phoms) {
			b |= bits(phom);
		}
		return b;
	}

	private static long bits(int[] cards) {
		long b = 0;
		if (cards != null) {
			for (int c : cards) {
				if (c >= 0 && c < 52)
					b |= 1L << c;
			}
		}
		return b;
	}

	// So la cua arr nam trong eaten (bo qua -1)
	private static int countIn(int[] arr, int[] eaten) {
		return Long.bitCount(bits(arr) & bits(eaten));
	}
}
