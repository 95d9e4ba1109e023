package com.telririo.svip.stagegame.chan;

public class ChanConfig {

    public static boolean isEffectChiaBai = false;

    //thoi gian chon bai noc
    public static float TIME_CHON_BAI_NOC = 0;

    //thoi gian tren chieu
    public static float TIME_CARD_TREN_CHIEU = 0;

    //ten nguoi choi duoc chon bai noc
    public static String ALERT_PLAYER_CHON_BAI = "";

    //so luong bai noc
    public static int COUNT_BAI_NOC = 23;
}
