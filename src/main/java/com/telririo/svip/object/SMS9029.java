/*
 * Plain data record with a port, syntax text, name and money amount.
 */
package com.telririo.svip.object;

public class SMS9029 {
	public short port;
	public String syntax;
    public String name;
    public long money;
    
}
