/*
 * Data holder for one ranked player: id, display name, money and avatar fields.
 */
package com.telririo.svip.object;

public class TopGame {
	public int id;
	public String displayname;
	public long money;
	public int idAvata;
	//Link Avatar Face
	public String linkAvatar;
}
