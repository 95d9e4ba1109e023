/*
 * Plain value holder for a named price level and a focus flag, all set by the constructor.
 */
package com.telririo.svip.object;

public class DauGia {
	public String name;
	public int mucgia;
	public boolean isFocus;
	public DauGia(String name, int mucgia, boolean isFocus){
		this.name = name;
		this.mucgia = mucgia;
		this.isFocus = isFocus;
	}
	
}
