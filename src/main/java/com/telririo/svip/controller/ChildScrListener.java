/*
 * Callback that Keyboard calls from dong() each time it closes.
 */
package com.telririo.svip.controller;

public interface ChildScrListener {
	public void onChildScrDismiss();
}
