/*
 * Holds one daily leaderboard row; name, winnings and rank are all kept as strings.
 */
package com.telririo.svip.stagegame.taixiu;

public class InfoTopNgay {
	public String name;
	public String tienThang;
	public String hang;
}
