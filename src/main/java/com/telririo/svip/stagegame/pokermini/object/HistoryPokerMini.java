/*
 * Holds one history record (cards, bet, money earned, time and phien) that callers fill through
 * public fields or setters.
 */
package com.telririo.svip.stagegame.pokermini.object;

import com.telririo.svip.base.BaseInfo;

public class HistoryPokerMini {
    public int bet;
    public long earnMoney;
    public int[] cards;
    public String phien;
    public String time;
    public HistoryPokerMini(int[] cards){
        // The caller's array itself is stored, not a copy. phien comes from the global room id at
        // construction: room 2 gives "Xu" and any other room gives "Chip".
        this.cards=cards;
        if(BaseInfo.gI().roomIdPokerMini==2){
            setPhien("Xu");
        }else {
            setPhien("Chip");
        }
    }

    public void setPhien(String phien) {
        this.phien = phien;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }

    public void setEarnMoney(long earnMoney) {
        this.earnMoney = earnMoney;
    }

    public void setCards(int[] cards) {
        this.cards = cards;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
