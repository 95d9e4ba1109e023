/*
 * Click listener for a card in a TLMN hand: it toggles the card for the local player and, when the
 * card becomes selected, asks TLMNChooseCard for a suggested combination and marks those cards
 * chosen too. Which hint is used depends on the stage's tableArrCard: an empty table completes a
 * straight from two picks, otherwise it looks for a set containing the touched card that beats the
 * table.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.utils.TLMNChooseCard;

public class TLMNInput extends ClickListener {
    private ArrayCard arrayCard;
    private Card card;
    private TLMNStage tlmnStage;
    ABSUser player;

    public TLMNInput(ABSUser _player, TLMNStage scene, ArrayCard arrayCard, Card card) {
        this.arrayCard = arrayCard;
        this.card = card;
        this.tlmnStage = scene;
        player = _player;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick) == false) {
            return;
        }
        super.clicked(event, x, y);
        card.setChoose(!card.isChoose);
        // Deselecting never triggers a hint; only a new selection does.
        if (!card.isChoose) {
            return;
        }
        // The chosen list already includes the card just toggled on, so a length of 2 means this
        // click made the second pick.
        int[] chosen = arrayCard.getArrCardChoose();
        int[] all = arrayCard.getArrCardAll();
        int[] index = null;
        if (tlmnStage.tableArrCard == null || tlmnStage.tableArrCard.length == 0) {
            // free turn: two cards picked, suggest the rest of the combination
            if (chosen.length == 2)
                index = TLMNChooseCard.getArrIndexCardNhac(chosen, all);
        } else if (chosen.length == 1) {
            // cards on the table: suggest cards with this one that beat them
            for (int i = 0; i < all.length; i++) {
                // Maps the card id to its position in the full hand, which is the index form the
                // table hint expects.
                if (all[i] == card.getId())
                    index = TLMNChooseCard.getArrIndexCardNhac(i, all, tlmnStage.tableArrCard);
            }
        }
        // Returned indices are positions in getArrCardAll, and matching cards are only added to
        // the selection, never cleared.
        if (index != null) {
            for (int i = 0; i < index.length; i++)
                arrayCard.getCardbyPos(index[i]).setChoose(true);
        }
    }
}
