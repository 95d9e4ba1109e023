/*
 * Plain data holder for one entry: name, money, avatar and level.
 */
package com.telririo.svip.object;

public class TableItemBXH {
	public String name = "";
	public long money=0;
	//Thông tin avatar
	public int avatar;
	public int level;
}
