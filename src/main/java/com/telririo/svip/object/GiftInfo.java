package com.telririo.svip.object;

public class GiftInfo {
	public int id;
	// 1 = the cao, khac = phan qua
	public int type;
	public String name;
	public long cost;
	public String telco;
	public long price;
	public long balance;
	public String des;
	public String links;
}
