/*
 * Account profile fields for a user: string fields default to empty, counters default to zero, and
 * level starts at 1. The auto-leave and playing flags are static, so one value is shared by every
 * MainInfo object and is read or written only through the static accessors below, never per
 * instance.
 */
package com.telririo.svip.object;

public class MainInfo {
	public String nick = "";

	public long userID = 0;
	public String dangnhapgannhat = "";
	public String phoneNumber = "";

	public long moneyFree = 0;
	public long money = 0;

	public long score_vip;
	public int level = 1;
	public String displayname = "";
	public byte isVIP = 0;

	public int tongvanthang = 0;
	public int tongvanthua = 0;
	public long soTienMax;
	public long exp = 0;
	public int soGDThanhCong;
	public long total_money_charging = 0;
	public long total_time_play = 0;
	public String link_Avatar = "";
	public int idAvata = 0;
	public int level_vip = 0;
	public byte gioitinh = 0;
	public String create_at = "";
	public String ip_address = "";
	public String email_address = "";
	/**
	 * Static, so setting it through setAutoOutTable changes it for the whole process, not for one
	 * user object.
	 */
	private static boolean isAutoOutTable = false;


	private static boolean isPlayingUser = false;
	/**
	 * Win and loss counts here are strings, kept apart from the int totals tongvanthang and
	 * tongvanthua.
	 */
	public String soLanThang;
	public String soLanThua;

	public static boolean isAutoOutTable() {
		return isAutoOutTable;
	}

	public static void setAutoOutTable(boolean isAutoOutTable) {
		MainInfo.isAutoOutTable = isAutoOutTable;
	}

	public static boolean isPlayingUser() {
		return isPlayingUser;
	}

	public static void setPlayingUser(boolean isPlayingUser) {
		MainInfo.isPlayingUser = isPlayingUser;
	}
}
