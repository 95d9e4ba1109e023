/*
 * Mutable player record; most fields default to zero, false or null, while idAvata starts at -1
 * and link_avatar at an empty string.
 */
package com.telririo.svip.object;

public class PlayerInfo {
	public String nick;
	public String displayname;
	public long money;
	public boolean isReady;
	public int pos;
	public int posServer;
	public byte gender = 0;
	public String link_avatar = "";
	public int idAvata = -1;
	public int level_vip = 0;
	public int exp;
	public int num_shit = 0;
	public boolean isMaster;
	public long folowMoney;
	public boolean isVisibleInvite;

}
