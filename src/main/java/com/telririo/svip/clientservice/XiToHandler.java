/*
 * Singleton message handler that decodes the commands it knows and forwards each one to the single
 * static IChatListener. Other commands are ignored, and an IOException while reading is printed
 * and the message dropped.
 */
package com.telririo.svip.clientservice;

import java.io.IOException;

import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;

// Second handler of Xì tố (gameID 2), Liêng (5) and Poker (8), set in ListernerServer.onGameID.
public class XiToHandler extends MessageHandler
{

	public XiToHandler() {
		super();
	}

	private static XiToHandler instance;

	public static XiToHandler getInstance()
	{
		if (instance == null)
			instance = new XiToHandler();
		return instance;
	}

	@Override
	public void onConnectOk() {
	}

	@Override
	public void onConnectionFail() {
	}

	@Override
	public void onDisconnected() {
		listenner.onDisConnect();
	}

	@Override
	protected void serviceMessage(Message msg, int cmd) throws ServiceException
	{
		try
		{
		// Arguments are evaluated left to right, so each call reads the fields in wire order; cmd
		// 59, for example, reads three longs and then a string.
		switch (cmd) {

		case 59:
			listenner.onNickCuoc(msg.reader().readLong(), msg.reader().readLong(), msg.reader().readLong(), msg.reader().readUTF(), msg);
			break;

		case 60:
			listenner.onNickTheo(msg.reader().readLong(), msg.reader().readUTF(), msg);
			break;

		case 48:
			listenner.onNickSkip(msg.reader().readUTF(), msg);
			break;

		case 5:
		{
			// The byte comes before the string on the wire but the listener takes the string
			// first, so the byte is read into a local before the call.
			int card = msg.reader().readByte();
			listenner.onGetCardNocSuccess(msg.reader().readUTF(), card);
			break;
		}

		case -109:
			listenner.onInfoPockerTbale(msg);
			break;

		case -106:
			listenner.onAddCardTbl(msg);
			break;

		case -84:
			listenner.onAddMoreMoney(msg.reader().readUTF(), msg.reader().readLong(), msg.reader().readLong());
			break;
		}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared by every instance; setListenner must run before any message or disconnect is handled.
	 */
	private static IChatListener listenner;

	public static void setListenner(IChatListener lis)
	{
		listenner = lis;
	}
}
