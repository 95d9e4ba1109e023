/*
 * Room listing record with private fields behind getters and setters, except notRoom and typeRoom,
 * which are public and have no accessors. level starts at 0 and notRoom at 1984. id and level are
 * bytes, so only values from -128 to 127 can be stored.
 */
package com.telririo.svip.object;

public class RoomInfo {

	private String name;
	private long money;
	private int nUser;
	private long needMoney;
	public short notRoom = 1984;
	private byte id;
	private byte level = 0;
	public byte typeRoom;

	public void setLevel(byte level) {
		this.level = level;
	}

	public byte getLevel() {
		return this.level;
	}

	public byte getId() {
		return id;
	}

	public void setId(byte id) {
		this.id = id;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public int getnUser() {
		return nUser;
	}

	public void setnUser(int nUser) {
		this.nUser = nUser;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getNeedMoney() {
		return needMoney;
	}

	public void setNeedMoney(long needMoney) {
		this.needMoney = needMoney;
	}

}
