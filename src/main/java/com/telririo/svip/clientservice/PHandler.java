/*
 * Decodes card-play messages by command code (plays, draws, eats, laid-down sets, attached cards
 * and status strings) and hands each to a listener held in a static field shared by all instances.
 * Card lists arrive as a 4-byte length followed by one signed byte per card, and the length is
 * checked against available() before the array is allocated. Any exception during decoding is
 * swallowed without logging, so a short or malformed message produces no callback.
 */
package com.telririo.svip.clientservice;

import java.io.EOFException;

import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;

public class PHandler extends MessageHandler
{

	public PHandler() {
		super();
	}
	
	private static PHandler instance;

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
	protected void serviceMessage(Message msg, int cmd) throws ServiceException {
		try {
			switch (cmd) {
				case 5:
				{
					// A byte of -1 marks failure. Any other value is the card, followed by the
					// nick string.
					int kb = msg.reader().readByte();
					if(kb == -1){
						listenner.onGetCardNocFail();
					}
					else{
						String nick = msg.reader().readUTF();
						listenner.onGetCardNocSuccess(nick,kb);
					}
					break;
				}
				case 4:
				{
					int kb = msg.reader().readByte();
					if(kb == -1){
						listenner.onFireCardFail();
					}
					else{
						String nick = msg.reader().readUTF();
						listenner.onFireCard(nick,msg.reader().readUTF(),new int[]{kb});
					}
					break;
				}
				case 6:
				{
					int kb = msg.reader().readByte();
					if(kb == -1){
						listenner.onEatCardFail();
					}
					else{
						String nick = msg.reader().readUTF();
						listenner.onEatCardSuccess(nick,msg.reader().readUTF(),kb);
					}
				}
				break;
				case 7:
				{
					byte kb = msg.reader().readByte();
					// Unlike the other cases, 0 rather than -1 signals failure here.
					if (kb == 0) {
						listenner.onDropPhomFail();
					} else {
						String nn = msg.reader().readUTF();
						int size = msg.reader().readInt();
						// Example: a declared size of 5 while available() reports 3 throws
						// EOFException. The catch below discards it, so onDropPhomSuccess is not
						// called.
						if (size > msg.reader().available()) {
							throw new EOFException();
						}
						byte[] arry = new byte[size];
						msg.reader().read(arry, 0, size);
						int[] cdp = new int[arry.length];
						for (int i = 0; i < arry.length; i++) {
							// Each byte widens with its sign, so a wire byte 0xFF becomes -1 in
							// cdp.
							cdp[i] = arry[i];
						}
						listenner.onDropPhomSuccess(nn, cdp);
					}
					break;
				}
				case 28:
				{
					String infomom = msg.reader().readUTF();
					listenner.onInfoMom(infomom);
					break;
				}
				case -60:
				{
					listenner.onPhomha(msg);
					break;
				}
				case 29:
				{
					int icard = msg.reader().readByte();
					String nick = msg.reader().readUTF();
					String nickcard = msg.reader().readUTF();
					listenner.onBalanceCard(nick, nickcard, icard);
					break;
				}
				case 30:
				{
					// This byte is read only to move past it, since onInfoU receives just the
					// string that follows.
					byte BindU = msg.reader().readByte();
					String Uachai = msg.reader().readUTF();
					listenner.onInfoU(Uachai);
					break;
				}
				case 31:
				{
					String fromplayer = msg.reader().readUTF();
					String toplayer = msg.reader().readUTF();
					// The reads must stay in this order: sender, receiver, first length-prefixed
					// list, then the second list. Each list length is checked against available()
					// before its bytes are read one at a time.
					int sizephomgui = msg.reader().readInt();
					if (sizephomgui > msg.reader().available()) {
						throw new EOFException();
					}
					int[] phomgui = new int[sizephomgui];
					for(int i = 0; i < phomgui.length; i++)
					{
						phomgui[i] = msg.reader().readByte();
					}
					int sizecardgui = msg.reader().readInt();
					if (sizecardgui > msg.reader().available()) {
						throw new EOFException();
					}
					int[] cardgui = new int[sizecardgui];
					for(int i = 0; i < cardgui.length; i++)
					{
						cardgui[i] = msg.reader().readByte();
					}
					listenner.onAttachCard(fromplayer, toplayer, phomgui, cardgui);
				}
				default:
					break;
			}
		} catch (Exception e) {

		}
	}

	private static IChatListener listenner;

	/**
	 * Lazily creates one shared instance on the first call and returns it afterwards.
	 */
	public static PHandler getInstance() {
		if (instance == null) {
			instance = new PHandler();
		}
		return instance;
	}

	public static void setListenner(IChatListener lis) {
		listenner = lis;
	}
}
