/*
 * Holds a product's id, name and value as strings; GroupInAppPurchase parses value as a long.
 */
package com.telririo.svip.object;

public class ProductPurchase {
	public String id;
	public String name;
	public String value;

	public ProductPurchase(String id, String name, String value) {
		this.id = id;
		this.name = name;
		this.value = value;
	}
}
