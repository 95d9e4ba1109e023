/*
 * Per-card touch listener for arranging a Mậu Binh hand across the three chi in
 * player.cardMauBinh. Touch-down records the start point, and a move of 10 px or more on either
 * axis turns the gesture into a drag. During a drag the shared cardMauBinhTouch ghost follows the
 * finger, and release swaps with the card underneath. A release without a drag runs the tap path:
 * select a card, then tap another to swap. Every swap rewrites the affected chi, then recomputes
 * all three hand types and the lung flag on the stage.
 */
package com.telririo.svip.stagegame.inputcard;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.utils.PokerCard;

// Xep bai Mau Binh: tap a card then another to swap them, or drag a card onto another
public class MauBinhInput extends InputListener {
    private ABSUser player;
    private Card card;
    private MauBinhStage mauBinhStage;
    /**
     * Touch-down point in this card's local coordinates, reset on each new touch.
     */
    private float xDown, yDown;
    /**
     * Once set, it stays true for the rest of the gesture, so small later moves keep dragging.
     */
    private boolean isDrag;

    public MauBinhInput(ABSUser _player, Card card, MauBinhStage scene) {
        player = _player;
        this.card = card;
        this.mauBinhStage = scene;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick) == false) {
            // Returning false means this listener gets no drag or up events for the touch, so
            // other players' cards cannot be moved.
            return false;
        }
        xDown = x;
        yDown = y;
        isDrag = false;
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        // A move under 10 px on both axes is ignored until dragging starts. A move of (6, 8) does
        // nothing, while (12, 0) starts the drag.
        if (!isDrag && Math.abs(x - xDown) < 10 && Math.abs(y - yDown) < 10)
            return;
        Card touch = player.cardMauBinhTouch;
        if (!isDrag) {
            isDrag = true;
            // The ghost takes this card's id so it shows the same face, and toFront draws it over
            // the hand.
            touch.setId(card.getId());
            touch.setVisible(true);
            touch.toFront();
        }
        // Converts the finger's stage position into the player's local coordinates and centres the
        // ghost on it.
        Vector2 v = player.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
        touch.setPosition(v.x - touch.getWidth() / 2, v.y - touch.getHeight() / 2);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Hides the ghost on drop. Dropping on no card, or back on the same card, changes nothing.
        if (isDrag) {
            player.cardMauBinhTouch.setVisible(false);
            Card target = getCardAt(event.getStageX(), event.getStageY());
            if (target != null && target.getId() != card.getId())
                swap(card.getId(), target.getId());
            return;
        }
        // Scans all three chi for a chosen card; if several are chosen, the last one found is
        // used.
        Card chosen = null;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < player.cardMauBinh[i].getSize(); j++) {
                if (player.cardMauBinh[i].getCardbyPos(j).isChoose)
                    chosen = player.cardMauBinh[i].getCardbyPos(j);
            }
        }
        // With nothing chosen, this card becomes chosen. Tapping the chosen card again clears it.
        // Otherwise the chosen card and this card swap, so tapping A then B swaps A and B.
        if (chosen == null)
            card.setChoose(true);
        else if (chosen == card)
            card.setChoose(false);
        else
            swap(chosen.getId(), card.getId());
    }

    /**
     * Hit-tests every card in its own local coordinates and returns the last hit in scan order, or
     * null. Where cards overlap, the card in the higher chi index or later slot wins.
     */
    private Card getCardAt(float stageX, float stageY) {
        Card found = null;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < player.cardMauBinh[i].getSize(); j++) {
                Card c = player.cardMauBinh[i].getCardbyPos(j);
                Vector2 v = c.stageToLocalCoordinates(new Vector2(stageX, stageY));
                if (c.hit(v.x, v.y, true) != null)
                    found = c;
            }
        }
        return found;
    }

    /**
     * Swaps by card id. Each chi holding either id has them exchanged in its id array, which is
     * then written back. Within one chi the two positions trade. Across chi, each side takes the
     * other's id: with chi 0 [5, 9, 12] and chi 1 [3, 7], swap(9, 3) gives [5, 3, 12] and [9, 7].
     */
    private void swap(int id1, int id2) {
        for (int i = 0; i < 3; i++) {
            ArrayCard chi = player.cardMauBinh[i];
            // Skips chi that hold neither id, leaving their arrays untouched.
            if (chi.getCardbyID(id1) == null && chi.getCardbyID(id2) == null)
                continue;
            int[] cards = chi.getArrayCardAllTrue();
            for (int j = 0; j < cards.length; j++) {
                if (cards[j] == id1)
                    cards[j] = id2;
                else if (cards[j] == id2)
                    cards[j] = id1;
            }
            chi.setArrCard(cards);
        }
        // cardMauBinh[2] is chi 1, [1] chi 2, [0] chi 3 (as MauBinhStage deals them)
        int[] chi1 = player.cardMauBinh[2].getArrayCardAllTrue();
        int[] chi2 = player.cardMauBinh[1].getArrayCardAllTrue();
        int[] chi3 = player.cardMauBinh[0].getArrayCardAllTrue();
        // All three types are recomputed after every swap, using chi numbers 1 to 3 as the stage
        // expects.
        mauBinhStage.setLoaiBai(1, PokerCard.getTypeOfCardsPoker(chi1));
        mauBinhStage.setLoaiBai(2, PokerCard.getTypeOfCardsPoker(chi2));
        mauBinhStage.setLoaiBai(3, PokerCard.getTypeOfCardsPoker(chi3));
        // Lung is set when a later chi beats an earlier one by PokerCard.isBiggerArray: chi 2 over
        // chi 1, chi 3 over chi 2, or chi 3 over chi 1.
        mauBinhStage.setLung(PokerCard.isBiggerArray(chi2, chi1) || PokerCard.isBiggerArray(chi3, chi2)
                || PokerCard.isBiggerArray(chi3, chi1));
        mauBinhStage.mauBinhHuongDan.setActive();
    }
}
