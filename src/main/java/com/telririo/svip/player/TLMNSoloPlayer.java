/*
 * Two-seat variant of TLMNPlayer. initPlayer replaces the parent layout without calling any
 * super.initPlayer, so only seats 0 and 1 are set up here.
 */
package com.telririo.svip.player;

import com.telririo.svip.actor.Card;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.TLMNSoloStage;
import com.telririo.svip.stagegame.inputcard.TLMNInput;

public class TLMNSoloPlayer extends TLMNPlayer {

    public TLMNSoloPlayer(int pos, CasinoStage casinoStage) {
        super(pos, casinoStage);
    }

    @Override
    protected void initPlayer() {
        switch (pos) {
            case 0: {
                cardHand.setTypeCard(0, (int) BaseInfo.screenX * 2 + 820, false);
                // Compared with the parent's seat 0, the hand sits 30 further right and is raised
                // to one card width below 20. Its cards' input expects a TLMNSoloStage.
                cardHand.setPosition(img_Avatar.getWidth() / 2 + (13 * Card._W()) / 2 + 30, -Card._W() + 20);
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    cardHand.getCardbyPos(i).addListener(new TLMNInput(this, (TLMNSoloStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
                }
                lbl_SoBai.setVisible(false);
                bkg_sobai.setVisible(false);
            }
            break;
            case 1: {
                // The opponent uses the same type and placement as seats 2 and 3 of the parent
                // class.
                cardHand.setTypeCard(1, 280, false);
                cardHand.setPosition(img_Avatar.getWidth() / 2 + Card._W() / 3 - 5, -Card._W() / 2 - 15);
            }
            break;
        }
    }
}
