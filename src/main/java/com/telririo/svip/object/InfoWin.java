/*
 * Data record for one results row; the constructor assigns every field, including the isMe flag.
 */
package com.telririo.svip.object;

public class InfoWin {
	public String stt;
	public String name;
	public long money;
	public boolean isMe;
	
	public InfoWin(String stt, String name, long money, boolean isMe) {
		this.isMe = isMe;
		this.money = money;
		this.name = name;
		this.stt = stt;
	}
}
