/*
 * Integer codes for each game type, kept as static constants so other code can compare or switch
 * on game identifiers.
 */
package com.telririo.svip.statics;

public class GameID {

    /**
     * RESET is -1, outside the non-negative values used by every game code.
     */
    public static final int RESET = -1;
    public static final int PHOM = 0;
    public static final int TLMN = 1;
    public static final int XITO = 2;
    public static final int MAUBINH = 3;
    public static final int BACAY = 4;
    public static final int LIENG = 5;
    public static final int SAM = 6;
    public static final int CHUONG = 7;
    public static final int POKER = 8;
    public static final int XOCDIA = 9;
    public static final int TAIXIU = 10;
    public static final int TLMNSL = 11;
    public static final int CHAN = 13;
}
