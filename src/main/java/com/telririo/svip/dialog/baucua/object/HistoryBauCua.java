/*
 * Plain data holder for one history entry: room, time, money amounts and three result values.
 */
package com.telririo.svip.dialog.baucua.object;

public class HistoryBauCua {
    public int roomId;
    public String time;
    public long earnMoney;
    public long betMoney;
    public long moneyCuoc;
    public int result_1;
    public int result_2;
    public int result_3;
}
