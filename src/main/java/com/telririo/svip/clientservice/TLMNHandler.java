/*
 * Decodes two command codes for the TLMN table, a card play and a skipped turn, and forwards them
 * to a listener held in a static field shared by all instances. Any decoding exception is
 * discarded silently, so a malformed message yields no callback.
 */
package com.telririo.svip.clientservice;

import java.io.EOFException;

import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;

public class TLMNHandler extends MessageHandler
{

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
		switch (cmd) {
		
			case 4:
				// This handler reads the result as a 4-byte int, while the other handlers read a
				// byte. -1 still marks failure.
				int kb = msg.reader().readInt();
				if(kb == -1){
					listenner.onFireCardFail();
				}
				else{
					String nick = msg.reader().readUTF();
				
					// The played cards arrive as a length followed by one signed byte per card,
					// checked against available() first. One more string is read only after the
					// card bytes.
					int size = msg.reader().readInt();
					if (size > msg.reader().available()) {
						throw new EOFException();
					}
					byte[] arry = new byte[size];
					msg.reader().read(arry, 0, size);
					int[] cdp = new int[arry.length];
					for (int i = 0; i < arry.length; i++) {
						cdp[i] = arry[i];
					}
					
					listenner.onFireCard(nick,msg.reader().readUTF(),cdp);
				}
				break;
					
		case 48:
			String nick = msg.reader().readUTF();
			listenner.onNickSkip(nick,msg.reader().readUTF());
			break;
		}
		}
		catch (Exception ex) {
		}
	}

	private static TLMNHandler instance;

	public static TLMNHandler getInstance()
	{
		if (instance == null)
			instance = new TLMNHandler();
		return instance;
	}

	public TLMNHandler() {

	}
	private static IChatListener listenner;

	public static void setListenner(IChatListener lis)
	{
		listenner = lis;
	}
}
