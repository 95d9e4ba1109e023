// Part of the stand-in game server (see StandInServer): a message it sends, built field by field.
package com.telririo.svip.stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** The command, then the fields in the order the client reads them. */
public class Out {
	final byte cmd;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream w = new DataOutputStream(bytes);

	public Out(int cmd) {
		this.cmd = (byte) cmd;
	}

	interface Write {
		void run() throws IOException;
	}

	private Out put(Write f) {
		try {
			f.run();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public Out b(int v) {
		return put(() -> w.writeByte(v));
	}

	public Out bool(boolean v) {
		return put(() -> w.writeBoolean(v));
	}

	public Out s(int v) {
		return put(() -> w.writeShort(v));
	}

	public Out i(int v) {
		return put(() -> w.writeInt(v));
	}

	public Out l(long v) {
		return put(() -> w.writeLong(v));
	}

	public Out f(float v) {
		return put(() -> w.writeFloat(v));
	}

	public Out u(String v) {
		return put(() -> w.writeUTF(v));
	}

	byte[] bytes() {
		return bytes.toByteArray();
	}
}
