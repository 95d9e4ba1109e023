/*
 * Tap listener bound to one card and its seat; each tap from the local player flips that card's
 * chosen state.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class LiengInput extends ClickListener {
    private Card card;
    ABSUser player;

    // local only: a tap lifts the card to look at it, another puts it back
    public LiengInput(ABSUser _player, ArrayCard arrayCard, Card card) {
        // Only the card and the player are stored.
        this.card = card;
        player = _player;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Taps on another player's cards are ignored by comparing the seat's name with the local
        // nick.
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick) == false) {
            return;
        }
        super.clicked(event, x, y);
        card.setChoose(!card.isChoose);
    }
}
