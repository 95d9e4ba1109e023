/*
 * Plain data record with a type, an id, a title and content text.
 */
package com.telririo.svip.object;

public class Notify {
	public int type;
	public int id;
	public String title;
	public String content;
}
