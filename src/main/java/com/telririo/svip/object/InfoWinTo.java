/*
 * Plain data record holding a name, rank, money, two type bytes and a card byte array.
 */
package com.telririo.svip.object;

public class InfoWinTo {
	public String name;
	public byte type;
	public int rank;
	public long money;
	public byte typeCard;
	public byte[] arrCard;
}
