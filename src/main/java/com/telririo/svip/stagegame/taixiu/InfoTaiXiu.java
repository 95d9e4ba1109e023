/*
 * A mutable record of one round's bet: stake, returned and won amounts start at zero, plus the
 * side bet on, the result and the time text.
 */
package com.telririo.svip.stagegame.taixiu;

public class InfoTaiXiu {

	public long moneyCuoc = 0;
	public long moneyTralai = 0;
	public long moneyAn = 0;
	public byte cua_dat;
	public byte ketqua;
	public String time;
	
}
