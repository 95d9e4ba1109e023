package com.telririo.svip.object;

/**
 * class ho trỢ
 * <p>Mess : hiển thị nội dung thông báo</p>
 * <p>link : link website hiển thị nội dung thông báo</p>
 * */
public class AlertMess {
	public String mess = "";
	public String link = "";
}
