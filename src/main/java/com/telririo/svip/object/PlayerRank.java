/*
 * Ranking entry whose fields are package-private, so only classes in this package can read them
 * after construction.
 */
package com.telririo.svip.object;

public class PlayerRank {
	String name;
	String linkAvatar;
	int score;
	long money;
	
	public PlayerRank(String name,String linkAvatar, int score,long money ){
		this.name = name;
		this.linkAvatar = linkAvatar;
		this.score = score;
		this.money = money;
	}

}
