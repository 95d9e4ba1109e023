/*
 * A plain data holder for one history entry: stake, name, time and amount returned.
 */
package com.telririo.svip.stagegame.taixiu;

public class InfoLSTaiXiu {
	public long muccuoc;
	public String name;
	public String time;
	public long tralai;
}
