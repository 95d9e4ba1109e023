/*
 * Decodes Chan game messages by command code and turns each into a call on one listener, held in a
 * static field that all instances share. setListenner must run before any message or disconnect
 * arrives, because onDisconnected and every case call the listener without a null check. A read
 * failure inside serviceMessage is caught and printed, and that message then ends without a
 * callback.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;

public class ChanHandler extends MessageHandler
{

	/**
	 * Holds the last card byte read. It is reset to -1 at the start of each message, and a -1 from
	 * the server marks a failed fire or draw.
	 */
	private int card;
	private String nick;

	public ChanHandler() {
		super();
	}

	private static ChanHandler _instance;

	/**
	 * Creates the instance on the first call and returns that same object afterwards. The public
	 * constructor still allows other instances, and they all share the static listener.
	 */
	public static ChanHandler getInstance()
	{
		if (_instance == null) 
			_instance = new ChanHandler();
		return _instance;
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
		card = -1;
		switch (cmd) {
		
		case 4:
			card = msg.reader().readByte();
			if(card == -1){
				listenner.onFireCardFail();
			}
			else{
				nick = msg.reader().readUTF();
				// Wraps the single card in a one-element array because onFireCard takes an array
				// of cards.
				listenner.onFireCard(nick,msg.reader().readUTF(), new int[]{card});
			}
			break;
		
		case 5:
			card = msg.reader().readByte();
			if(card == -1){
				listenner.onGetCardNocFail();
			}
			else{
				nick = msg.reader().readUTF();
				listenner.onGetCardNocSuccess(nick,card);
			}
			break;
			
		case 48:
			listenner.onNickSkip(msg.reader().readUTF(),msg.reader().readUTF());
			break;
			
		case -19:
			listenner.onChanHoaCaLang(msg);
			break;
			
		case -30:
			// Java evaluates arguments left to right, so the two bytes are read before the two
			// strings, matching the order of the callback's parameters.
			listenner.onEatCardChan(msg.reader().readByte(),msg.reader().readByte(),msg.reader().readUTF(),msg.reader().readUTF());
			break;
			
		case -29:
			listenner.onChanChiu(msg);
			break;
			
		case -31:
			listenner.onChanTraCua(msg);
			break;
			
		case -18:
			listenner.onChanU(msg);
			break;
			
		case -14:
			listenner.onXuongChan(msg.reader().readUTF(),msg.reader().readUTF());
			break;
			
		case -21:
			listenner.onChanWaitingU(msg.reader().readUTF());
			break;
			
		case -13:
			listenner.onChanAllCardFinished(msg);
			break;
			
		case -11:
			listenner.onChanBiBao(msg.reader().readUTF(),msg.reader().readUTF());
			break;
			
		case -12:
			listenner.onChanGameOver(msg);
			break;
		case -10:
			listenner.onChanHuyBanChoi(msg.reader().readUTF());
			break;
			
		}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	private static IChatListener listenner;

	public static void setListenner(IChatListener _listenner) {
		listenner = _listenner;
	}

}
