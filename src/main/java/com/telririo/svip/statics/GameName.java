/*
 * Display names for the games, one String constant per game, under the same constant names as the
 * integer codes in GameID plus one extra entry. Callers pick a label by constant name, not by
 * index.
 */
package com.telririo.svip.statics;

public class GameName {

    public static final String RESET = "";
    public static final String PHOM = "Phỏm";
    public static final String TLMN = "TLMN";
    public static final String XITO = "Xì Tố";
    public static final String MAUBINH = "Mậu Binh";
    public static final String BACAY = "Ba Cây";
    public static final String LIENG = "Liêng";
    public static final String SAM = "Sâm";
    public static final String CHUONG = "";
    public static final String POKER = "Poker";
    public static final String XOCDIA = "Xóc Đĩa";
    public static final String TAIXIU = "Tài Xỉu";
    public static final String TLMNSL = "TLMN Solo";
    public static final String CHAN = "Chắn";

    /**
     * XENGHOAQUA has no matching code in GameID.
     */
    public static final String XENGHOAQUA = "Xèng";
}
