/*
 * Plain data holder for a bet level; only listBet has a setter.
 */
package com.telririo.svip.object;

public class BetMoney {
	public void setListBet(Long listBet) {
		this.listBet = listBet;
	}


	public long maxMoney;
	public Long listBet;
	public int typeMoney;
}
