package com.telririo.svip.utils;

// Sam: nhu Tien len nhung khong xet chat, sanh duoc di A-2-3..., khong co doi thong.
public class SamChooseCard {

	// Quan bai 1..13 (3=1 .. K=11, A=12, 2=13)
	public static int getValue(int id) {
		return id % 13 + 1;
	}

	// Chon 2 la lien nhau: nhac ca sanh di len tu 2 la do
	public static int[] getArrIndexCardNhac(int[] chosen, int[] allSorted) {
		return TLMNChooseCard.nhacSanh(chosen, allSorted, true);
	}

	// Cham 1 la khi tren ban co bai: nhac bo nho nhat co la do chan duoc bai tren ban
	public static int[] getArrIndexCardNhac(int touchedIndex, int[] allSorted, int[] tableCards) {
		return TLMNChooseCard.nhacChan(touchedIndex, allSorted, tableCards, true);
	}
}
