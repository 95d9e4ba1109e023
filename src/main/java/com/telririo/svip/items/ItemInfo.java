/*
 * Plain data holder for an item's id, name and integer price.
 */
package com.telririo.svip.items;

public class ItemInfo {
	public int id;
	public String name;
	public int price;
}
