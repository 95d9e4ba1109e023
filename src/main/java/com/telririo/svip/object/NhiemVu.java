/*
 * Plain data record with an id, check flag, description, bonus amount and code.
 */
package com.telririo.svip.object;

public class NhiemVu {
	public int id;
	public boolean check;
	public String des;
	public int xuBonus;
	public String giftcode;
}
