/*
 * Base for receivers of connection events and server messages. processMessage passes each message
 * and its command to serviceMessage, and prints any exception instead of letting it reach the
 * caller.
 */
package com.telririo.svip.network;

public abstract class MessageHandler {

	public abstract void onConnectOk();

	public abstract void onConnectionFail();

	public abstract void onDisconnected();

	protected abstract void serviceMessage(Message msg, int cmd) throws ServiceException;

	public void processMessage(Message msg) {
		try {
			// The byte command widens to int with its sign kept, so a command byte of -5 arrives
			// as -5.
			serviceMessage(msg, msg.command);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
