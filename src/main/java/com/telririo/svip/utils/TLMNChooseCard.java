package com.telririo.svip.utils;

import java.util.Arrays;

// id%13: 0=3 .. 10=K, 11=A, 12=2; id/13 la chat.
// Mot bo bai = c la moi quan, L quan lien nhau (L=1: rac, doi, sam, tu quy; c=1: sanh; c=2: doi thong).
public class TLMNChooseCard {
	private static final int KHONG = Integer.MIN_VALUE;

	// Cac la vua danh dung la cac la dang chon
	public static boolean compareCard(int[] chosen, int[] fired) {
		if (chosen.length != fired.length)
			return false;
		for (int c : fired) {
			boolean co = false;
			for (int x : chosen) {
				if (x == c)
					co = true;
			}
			if (!co)
				return false;
		}
		return true;
	}

	// Chon 2 la lien nhau: nhac ca sanh di len tu 2 la do
	public static int[] getArrIndexCardNhac(int[] chosen, int[] allSorted) {
		return nhacSanh(chosen, allSorted, false);
	}

	// Cham 1 la khi tren ban co bai: nhac bo nho nhat co la do chan duoc bai tren ban
	public static int[] getArrIndexCardNhac(int touchedIndex, int[] allSorted, int[] tableCards) {
		return nhacChan(touchedIndex, allSorted, tableCards, false);
	}

	// Vi tri cua quan bai q trong sanh (Sam: A duoi = -2, 2 duoi = -1)
	private static int[] viTri(int rank, boolean sam) {
		if (sam && rank == 11)
			return new int[] { -2, 11 };
		if (rank == 12)
			return sam ? new int[] { -1 } : new int[0];
		return new int[] { rank };
	}

	private static int giaTri(int q, int id, boolean sam) {
		return sam ? q : q * 4 + id / 13;
	}

	static int[] nhacSanh(int[] chosen, int[] all, boolean sam) {
		int top = -100;
		for (int a : viTri(chosen[0] % 13, sam)) {
			for (int b : viTri(chosen[1] % 13, sam)) {
				if (Math.abs(a - b) == 1)
					top = Math.max(a, b);
			}
		}
		if (top == -100)
			return null;
		int[] kq = { indexOf(all, chosen[0]), indexOf(all, chosen[1]) };
		for (int q = top + 1; q <= 11; q++) {
			int[] la = chon(all, (q + 13) % 13, 1, -1, KHONG, q, sam);
			if (la == null)
				break;
			kq = RTL.insertArray(kq, indexOf(all, la[0]));
		}
		Arrays.sort(kq);
		return kq.length >= 3 ? kq : null;
	}

	static int[] nhacChan(int touchedIndex, int[] all, int[] table, boolean sam) {
		int t = all[touchedIndex];
		int[] ban = RTL.sort(table);
		int n = ban.length;
		int soQuan = 1;
		boolean co2 = ban[n - 1] % 13 == 12;
		for (int i = 1; i < n; i++) {
			if (ban[i] % 13 != ban[i - 1] % 13)
				soQuan++;
		}
		int c = n / soQuan, L = soQuan;
		int topQ = ban[n - 1] % 13;
		if (sam && L > 1 && co2) {
			// A-2-3...: quan cao nhat la quan lon nhat khac A, 2
			topQ = 0;
			for (int x : ban) {
				if (x % 13 < 11)
					topQ = Math.max(topQ, x % 13);
			}
		}
		int[] kq = tim(t, all, c, L, giaTri(topQ, ban[n - 1], sam), sam);
		// chat heo: tu quy, doi thong
		boolean heo = L == 1 && topQ == 12 && c <= 2;
		if (kq == null && heo && c == 1)
			kq = tim(t, all, 4, 1, KHONG, sam);
		if (!sam) {
			if (kq == null && heo && c == 1)
				kq = tim(t, all, 2, 3, KHONG, sam);
			if (kq == null && (heo && c == 2 || c == 2 && L == 3))
				kq = tim(t, all, 4, 1, KHONG, sam);
			if (kq == null && (heo || c == 2 && L == 3 || c == 4 && L == 1))
				kq = tim(t, all, 2, 4, KHONG, sam);
		}
		return kq;
	}

	// Bo c la x L quan lien nhau co la t, quan cao nhat lon hon min; lay bo nho nhat
	private static int[] tim(int t, int[] all, int c, int L, int min, boolean sam) {
		int[] best = null;
		int bestVal = Integer.MAX_VALUE;
		int from = L == 1 ? t % 13 : (sam ? -2 : 0);
		int to = L == 1 ? t % 13 : 11 - L + 1;
		for (int q0 = from; q0 <= to; q0++) {
			int qt = q0 + L - 1;
			if (!inWindow(t % 13, q0, qt))
				continue;
			int[] bo = null;
			int val = 0;
			for (int q = q0; q <= qt; q++) {
				int r = (q + 13) % 13;
				int[] la = chon(all, r, c, r == t % 13 ? t : -1, q == qt ? min : KHONG, q, sam);
				if (la == null) {
					bo = null;
					break;
				}
				for (int x : la) {
					bo = RTL.insertArray(bo, indexOf(all, x));
				}
				val = giaTri(q, la[la.length - 1], sam);
			}
			if (bo != null && val < bestVal) {
				Arrays.sort(bo);
				best = bo;
				bestVal = val;
			}
		}
		return best;
	}

	private static boolean inWindow(int r, int q0, int qt) {
		for (int q = q0; q <= qt; q++) {
			if ((q + 13) % 13 == r)
				return true;
		}
		return false;
	}

	// c la quan r (co la t neu t != -1), la lon nhat co gia tri > min; cac la con lai nho nhat. Tang dan.
	private static int[] chon(int[] all, int r, int c, int t, int min, int q, boolean sam) {
		for (int m : all) {
			if (m % 13 != r || giaTri(q, m, sam) <= min || (t != -1 && t / 13 > m / 13))
				continue;
			int[] la = t != -1 && t != m ? new int[] { t } : null;
			for (int x : all) {
				if ((la == null ? 0 : la.length) < c - 1 && x % 13 == r && x / 13 < m / 13 && x != t)
					la = RTL.insertArray(la, x);
			}
			la = RTL.insertArray(la, m);
			if (la.length == c)
				return RTL.sort(la);
		}
		return null;
	}

	private static int indexOf(int[] all, int id) {
		for (int i = 0; i < all.length; i++) {
			if (all[i] == id)
				return i;
		}
		return -1;
	}
}
