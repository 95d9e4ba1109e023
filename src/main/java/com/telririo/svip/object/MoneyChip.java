/*
 * Holds one named player's chip amount in a pot and whether that player skips.
 */
package com.telririo.svip.object;

public class MoneyChip {
	public String name;
	public long money;
	public boolean isSkip;
	
	public MoneyChip(String name, long money, boolean isSkip){
		this.name = name;
		this.money = money;
		this.isSkip= isSkip;
	}
	
}
