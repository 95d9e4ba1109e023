/*
 * Checked exception carrying a message; serviceMessage may throw it, and processMessage catches
 * it.
 */
package com.telririo.svip.network;

public class ServiceException extends Exception {

	public ServiceException(String message) {
		super(message);
	}
}
