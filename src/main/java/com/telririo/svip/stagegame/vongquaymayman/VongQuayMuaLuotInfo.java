/*
 * Holds one spin-purchase offer, its price and spin count, read by VongQuayStage.setGift.
 */
package com.telririo.svip.stagegame.vongquaymayman;

public class VongQuayMuaLuotInfo {
    public int price = 0;
    public int numLuot = 0;

    public VongQuayMuaLuotInfo(int price,int numLuot){
        this.price = price;
        this.numLuot = numLuot;
    }
}
