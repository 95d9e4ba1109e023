/*
 * Click listener for one card in a Phom hand: a click by the local player flips that card's chosen
 * flag, and clicks on any other player's cards do nothing.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.stagegame.casino.PhomStage;

public class PhomInput extends ClickListener {
    private Card card;
    ABSUser player;

    // PhomStage reads the choice itself (danh bai, ha phom), so only the card is kept
    public PhomInput(ABSUser _player, PhomStage scene, ArrayCard arrayCard, Card card) {
        this.card = card;
        player = _player;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The owner's name is compared with the logged-in nick, so only the local player's hand
        // reacts, and super.clicked runs only after this check passes.
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick) == false) {
            return;
        }
        super.clicked(event, x, y);
        card.setChoose(!card.isChoose);
    }
}
