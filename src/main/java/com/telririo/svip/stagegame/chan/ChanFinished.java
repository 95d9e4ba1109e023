/*
 * Shows one player's revealed hand at the end of a Chan round and makes one card blink in another
 * player's played row. onShowBaiU clears the old state, reads two nicks, a card id, a count and
 * that many one-byte ids, and fills the scaled hand group. onShow then makes card idCardU blink in
 * the row of the player named nickBiU and centres the hand at x 480, y 320.
 */
package com.telririo.svip.stagegame.chan;

import com.telririo.svip.base.ABSUser;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.network.Message;

import java.io.IOException;

public class ChanFinished extends Group {
	private ArrayCardChan listCardU = new ArrayCardChan();
	private String nickU;
	private String nickBiU;
	private int idCardU;
	private int[] listIdCard;
	private int sizeCardPlayerU;
	public ChanFinished(){
		listCardU.setScale(1.2f);
		addActor(listCardU);
	}
	public void onShowBaiU(Message message, ABSUser[] _player){
		reset();
		try {
			nickU = message.reader().readUTF();
			nickBiU = message.reader().readUTF();
			idCardU = message.reader().readByte();
			sizeCardPlayerU = message.reader().readInt();
			// Each id takes one byte, so a count above the remaining bytes cannot be read.
			if (sizeCardPlayerU < 0
					|| sizeCardPlayerU > message.reader().available()) {
				throw new IOException("Invalid card count: " + sizeCardPlayerU);
			}
			listIdCard = new int[sizeCardPlayerU];
			// isEffectChiaBai is true only while setArrCard builds the hand.
			ChanConfig.isEffectChiaBai = true;
			for (int i = 0; i < sizeCardPlayerU; i++) {
				listIdCard[i] = message.reader().readByte();		
			
			}
			listCardU.setArrCard(listIdCard);
			ChanConfig.isEffectChiaBai = false;
		} catch (IOException e) {
			e.printStackTrace();
		}
		onShow(_player);
	}
	private void onShow(ABSUser[] players){
		
		for (int i = 0; i < players.length; i++) {
			if(players[i].getName().equals(nickBiU)){
				if(players[i].chanDanhBai.arrayCardDanh.getCardbyID(idCardU) != null){
					players[i].chanDanhBai.arrayCardDanh.getCardbyID(idCardU).addActionNhapNhay();
				}
			}
			if(players[0].getName().equals(nickU)){
				
			}
		}
		listCardU.sortingCardByID();
		listCardU.setPosition(480 - listCardU.getWidth()/2, 270 - listCardU.getHeight()/2 + 50);
	}
	public void reset(){
		listCardU.removeAllCard();
		listIdCard = null;
		sizeCardPlayerU = 0;
		idCardU = 0;
	}
}
