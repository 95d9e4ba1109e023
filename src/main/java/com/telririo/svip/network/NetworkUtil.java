package com.telririo.svip.network;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The TCP connection to the game server. Each message on the socket, both ways, is
 * framed as: byte command, int payload length (big-endian), then the payload bytes.
 * The server is Res.IP:Res.PORT unless the system properties svip.host / svip.port
 * name another. Received messages reach the handler on the render thread.
 */
public class NetworkUtil {

	private static NetworkUtil instance;

	public static NetworkUtil GI() {
		if (instance == null)
			instance = new NetworkUtil();
		return instance;
	}

	public boolean connected;
	private Socket socket;
	private DataOutputStream out;
	private MessageHandler handler;

	public void registerHandler(MessageHandler handler) {
		this.handler = handler;
	}

	public synchronized void connect(Message m) {
		if (!connected) {
			String host = System.getProperty("svip.host", Res.IP);
			int port = Integer.getInteger("svip.port", Res.PORT);
			try {
				Socket s = new Socket();
				s.connect(new InetSocketAddress(host, port), 10000);
				socket = s;
				out = new DataOutputStream(s.getOutputStream());
				connected = true;
				new Thread(() -> read(s), "svip-network").start();
				post(() -> handler.onConnectOk());
			} catch (IOException e) {
				post(() -> handler.onConnectionFail());
				return;
			}
		}
		if (m != null)
			sendMessage(m);
	}

	public synchronized void sendMessage(Message m) {
		if (!connected)
			return;
		try {
			byte[] data = m.getData();
			out.writeByte(m.command);
			out.writeInt(data.length);
			out.write(data);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Ends the connection without reporting it as a drop. */
	public synchronized void close() {
		connected = false;
		Socket s = socket;
		socket = null;
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	private void read(Socket s) {
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			while (true) {
				byte cmd = in.readByte();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				Message msg = new Message(cmd, data);
				post(() -> handler.processMessage(msg));
			}
		} catch (IOException e) {
			synchronized (this) {
				if (socket != s)
					return;
				connected = false;
				socket = null;
			}
			post(() -> handler.onDisconnected());
		}
	}

	private void post(Runnable r) {
		if (handler != null)
			Gdx.app.postRunnable(r);
	}
}
