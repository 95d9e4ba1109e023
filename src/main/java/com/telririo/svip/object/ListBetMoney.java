/*
 * Lazily created shared holder of two bet lists; getBet reads only the VIP list, so entries in
 * listBetFree never appear in its result.
 */
package com.telririo.svip.object;

import java.util.ArrayList;

public class ListBetMoney {

	private static ListBetMoney instance;
	public ArrayList<BetMoney> listBetVip = new ArrayList<BetMoney>();
	public ArrayList<BetMoney> listBetFree = new ArrayList<BetMoney>();

	/**
	 * Creates the instance on the first call, with no synchronization.
	 */
	public static ListBetMoney gI() {
		if (instance == null) {
			instance = new ListBetMoney();
		}
		return instance;
	}

	/**
	 * Builds a new list each call, copying each listBet value in list order; a null listBet is
	 * copied as null.
	 */
	public ArrayList<Long> getBet(){
		ArrayList<Long> listBetVipLong = new ArrayList<Long>();
		for(int i=0;i<listBetVip.size();i++){
			listBetVipLong.add(listBetVip.get(i).listBet);
		}
		
		return listBetVipLong;
	}

}
