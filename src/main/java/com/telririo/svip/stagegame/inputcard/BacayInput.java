/*
 * Tap listener for one face-down back in the local player's Ba cây hand. Each tap hides that back
 * and the player's hand image. When no back in cardHand is still visible, it calls
 * SendData.onFlip3Cay.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.player.BacayPlayer5;

public class BacayInput extends ClickListener {
    private ArrayCard cardHand;
    private Card back;
    /**
     * Taps count only when this player's name equals the local nick.
     */
    BacayPlayer5 player;

    // nan bai: the backs in cardHand lie over the real cards of cardHand3Cay; a tap takes a back away
    public BacayInput(ArrayCard cardHand, Card back, ArrayCard cardHand3Cay, Card real, BacayPlayer5 player) {
        // Only the back, its hand and the player are stored; cardHand3Cay and real are not kept.
        this.cardHand = cardHand;
        this.back = back;
        this.player = player;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick) == false) {
            return;
        }
        super.clicked(event, x, y);
        back.setVisible(false);
        player.hand.setVisible(false);
        // Any back still visible ends the handler. With three backs, for example, only the third
        // tap reaches onFlip3Cay.
        for (int i = 0; i < cardHand.getSize(); i++) {
            if (cardHand.getCardbyPos(i).isVisible())
                return;
        }
        SendData.onFlip3Cay();
    }
}
