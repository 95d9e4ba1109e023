// Stand-in for the app store's in-app billing. It has no products and buys nothing:
// a purchase is paid only when a test sets `paid` itself.
package com.telririo.svip.stubs;

import com.badlogic.gdx.Gdx;

public class Billing {
	public static boolean paid = false;

	public static boolean buy(String productId) {
		Gdx.app.log("Billing", productId + (paid ? ": paid" : ": not paid"));
		return paid;
	}
}
