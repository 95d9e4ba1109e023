/*
 * Plain message record; isread is an int flag rather than a boolean.
 */
package com.telririo.svip.object;

public class MessInfo {
	public String noiDung;
	public String guitu;
	public String guiLuc;
	public int id;
	public int isread;
}
