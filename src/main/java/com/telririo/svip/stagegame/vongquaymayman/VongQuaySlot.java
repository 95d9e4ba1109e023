/*
 * Holds one wheel slot's id and money; GroupVongQuay.setGift shows the money.
 */
package com.telririo.svip.stagegame.vongquaymayman;

public class VongQuaySlot {
    public int id = 0;
    public long money = 0;

    public VongQuaySlot(int id,long money){
        this.id = id;
        this.money = money;
    }
}
