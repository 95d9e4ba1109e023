/*
 * Record holding a gift's name, status and date as text. setHistory overwrites all three fields
 * with those of another record.
 */
package com.telririo.svip.object;

public class HistoryGift {
	public String name;
	public String status;
	public String date;

	public HistoryGift() {
	}

	public HistoryGift(String name, String status, String date) {
		this.name = name;
		this.status = status;
		this.date = date;
	}

	public void setHistory(HistoryGift other) {
		name = other.name;
		status = other.status;
		date = other.date;
	}
}
