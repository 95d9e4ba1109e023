package com.telririo.svip.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message of the game protocol: a signed command byte and its payload.
 * An outgoing message is written through {@link #writer()}; an incoming one is
 * read through {@link #reader()}, which keeps one read cursor for all readers.
 */
public class Message {

	public byte command;

	private ByteArrayOutputStream os;
	private DataOutputStream dos;
	private DataInputStream dis;

	public Message(byte command) {
		this.command = command;
		os = new ByteArrayOutputStream();
		dos = new DataOutputStream(os);
	}

	public Message(byte command, byte[] data) {
		this.command = command;
		dis = new DataInputStream(new ByteArrayInputStream(data));
	}

	public DataOutputStream writer() {
		return dos;
	}

	public DataInputStream reader() {
		return dis;
	}

	public byte[] getData() {
		return os == null ? new byte[0] : os.toByteArray();
	}
}
