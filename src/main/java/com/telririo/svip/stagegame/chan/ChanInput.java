/*
 * Click handler on one hand card that lets only the local player keep at most one card chosen.
 */
package com.telririo.svip.stagegame.chan;

import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ChanInput extends ClickListener{
	private ArrayCardChan arrayCardChan; 
	private CardChan cardChan;
	private ABSUser absUser;
	private boolean isChoose;
	public ChanInput(ArrayCardChan arrayCardChan, CardChan cardChan, ABSUser absUser) {
		super();
		this.arrayCardChan = arrayCardChan;
		this.cardChan = cardChan;
		this.absUser = absUser;
	}
	@Override
	public void clicked(InputEvent event, float x, float y){
		if (absUser.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.clicked(event, x, y);
			// The old state is saved before every flag is cleared, so clicking the chosen card
			// unselects it and clicking another card moves the choice there.
			isChoose = cardChan.isChoose;
			for (int i = 0; i < arrayCardChan.getSizeArrCard(); i++) {
				arrayCardChan.getCardByPos(i).isChoose = false;
			}
			cardChan.setChoose(!isChoose);
		}


	}
}
