/*
 * Plain data record with an id, title, content and a nullable Boolean read flag.
 */
package com.telririo.svip.object;

public class EventInfo {
	public int id;
	public String title;
	public String content;
	public Boolean isRead;
	
}
