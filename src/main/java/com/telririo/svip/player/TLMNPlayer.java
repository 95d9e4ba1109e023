/*
 * Runs a seat in a 13-card game. initPlayer lays out the hand for seats 0 to 3 and wires touch
 * input on the local seat's cards. setCardHand sorts incoming card ids with sort and getCardInfo
 * and updates the card-count label. setRank shows its own win or lose badge when the hand holds 13
 * cards and otherwise defers to the base class. setCardHandInFinishGame reveals the final cards
 * with a fly-out animation on the render thread.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.inputcard.TLMNInput;

public class TLMNPlayer extends ABSUser {

    public TLMNPlayer(int pos, CasinoStage casinoStage) {
        super(pos, casinoStage);
        
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();

        switch (pos) {
            case 0: {
                // The local hand is centred by shifting it right of the avatar by half of 13 card
                // widths. With an avatar 80 wide and a card width of 60, x = 40 + 390 = 430.
                cardHand.setTypeCard(0, (int) BaseInfo.screenX * 2 + 820, false);
                cardHand.setPosition(img_Avatar.getWidth() / 2 + (13 * Card._W()) / 2, -40);
                // Listeners attach only to the cards the hand holds at this moment. The stage must
                // be a TLMNStage, or the cast throws a ClassCastException.
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    cardHand.getCardbyPos(i).addListener(new TLMNInput(this, (TLMNStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
                }
                // The local player sees their own cards, so the card-count label and its
                // background stay hidden.
                lbl_SoBai.setVisible(false);
                bkg_sobai.setVisible(false);
            }
            break;
            case 1: {
                // Seat 1 uses type 2 and sits left of the avatar; seats 2 and 3 use type 1 and sit
                // to its right, both lowered by half a card width plus 15.
                cardHand.setTypeCard(2, 280, false);
                cardHand.setPosition(-img_Avatar.getWidth() / 2 -  (4 * Card._W()) / 3 + 5, -Card._W() / 2 - 15);
            }
            break;
            case 2: {
                cardHand.setTypeCard(1, 280, false);
              
                cardHand.setPosition(img_Avatar.getWidth() / 2 + Card._W() / 3 - 5, -Card._W() / 2 - 15);
            }
            break;
            case 3: {
                cardHand.setTypeCard(1, 280, false);
                cardHand.setPosition(img_Avatar.getWidth() / 2+ Card._W() / 3 - 5, -Card._W() / 2 - 15);
            }
            break;

        }
    }

    /**
     * Selection sort that works in place on the caller's array and returns that same array. Each
     * pass finds the smallest remaining card, comparing i % 13 and then i / 13 on ties, and swaps
     * it into slot i.
     */
    public static int[] sort(int[] arr) {
        int[] turn = arr;
        int min;
        int length = turn.length;
        for (int i = 0; i < length - 1; i++) {
            min = i;
            // Order by rank first, then by suit
            for (int j = i + 1; j < length; j++) {
                if (getCardInfo(turn[j])[1] < getCardInfo(turn[min])[1]) {
                    min = j;
                } else if (getCardInfo(turn[j])[0] < getCardInfo(turn[min])[0] && getCardInfo(turn[j])[1] == getCardInfo(turn[min])[1]) {
                    min = j;
                }
              
            }

            int temp = turn[i];
            turn[i] = turn[min];
            turn[min] = temp;

        }
        return turn;
    }

    public static int[] getCardInfo(int i) { // Chất - Rank
        // Index 0 is the id divided by 13 and index 1 the remainder, so ids 0 to 12 share index 0
        // and id 13 maps to {1, 0}.
        int[] turn = {i / 13, i % 13};
        return turn;
    }


    @Override
    public void setCardHand(int[] card, boolean isDearling, boolean inone, boolean isFlipCard) {
        // The count label appears only when not dealing and inone is true; then it shows the
        // number of ids received.
        if (isDearling) {
            lbl_SoBai.setVisible(false);
            bkg_sobai.setVisible(false);
        } else if (inone == false) {
            lbl_SoBai.setVisible(false);
            bkg_sobai.setVisible(false);
        } else {
            lbl_SoBai.setVisible(true);
            bkg_sobai.setVisible(true);

            lbl_SoBai.setText("" + card.length);
        }
        // Sorting reorders the caller's card array too, because sort works in place.
        cardHand.setArrCard(sort(card), isDearling, inone, isFlipCard);
    }

    @Override
    public void setRank(int rank) {
        // The custom badge is used only when the hand holds exactly 13 cards; any other size goes
        // to the base setRank.
        if (cardHand.getSize() == 13) {
            // Rank 1 shows the win badge, turns setAllMo off and plays the win sound for seat 0;
            // every other rank shows the lose badge, turns setAllMo on and plays the lose sound
            // for seat 0.
            if (rank == 1) {
                TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][2]);
                ani_thang.setDrawable(textDraw);
                ani_thang.setSize(97, 97);
                ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
                // With the size fixed at 97 and the origin at its centre, the badge is centred on
                // the player's own origin and pulses around that point.
                ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);
                ani_thang.clearActions();
                ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
                ani_thang.setVisible(true);
                img_Xoay.setVisible(true);
                if (pos == 0) {
                    BaseInfo.gI().startWinAudio();
                }
                cardHand.setAllMo(false);
            } else {
              if(img_Avatar != null){
                  
              }
                TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().thangRegions[1][1]);
                ani_thang.setDrawable(textDraw);
                ani_thang.setSize(97, 97);
                ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
                ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);
                ani_thang.clearActions();
                ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
                ani_thang.setVisible(true);

                cardHand.setAllMo(true);

                if (pos == 0) {
                    BaseInfo.gI().startLostAudio();
                }
            }
            // Both images are hidden after 6 seconds. The delayed hide on ani_thang is added after
            // clearActions, so it runs alongside the endless pulse.
            img_Xoay.addAction(Actions.sequence(Actions.delay(6), Actions.run(new Runnable() {
                @Override
                public void run() {
                    img_Xoay.setVisible(false);
                }
            })));
            ani_thang.addAction(Actions.sequence(Actions.delay(6), Actions.run(new Runnable() {
                @Override
                public void run() {
                    ani_thang.setVisible(false);
                }
            })));
        } else {
            super.setRank(rank);
        }
    }

    @Override
    public void setCardHandInFinishGame(final int[] cards) {
        // An empty array leaves the hand unchanged.
        if (cards.length != 0) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // The check runs on the render thread, so the seat is tested at the moment the
                    // reveal is drawn rather than when it was requested.
                    if (isSit()) {
                        Vector2[] posNew = new Vector2[cards.length];
                        int i;

                        // Clearing old card actions first stops earlier moves from fighting the
                        // reveal animation.
                        for (i = 0; i < cardHand.getSizeArrayCard(); i++) {
                            cardHand.getCardbyPos(i).clearActions();
                        }
                        // Unlike setCardHand, the final cards are laid out in the order received,
                        // without sorting.
                        cardHand.setArrCard(cards, false, false, false);
                        lbl_SoBai.setVisible(false);
                        bkg_sobai.setVisible(false);

                        // Each card's laid-out position is recorded before it is moved. Ids
                        // missing from the hand get (0, 0) and are skipped when animating.
                        for (i = 0; i < cards.length; i++) {
                            if (cardHand.getCardbyID(cards[i]) != null) {
                                posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(), cardHand.getCardbyID(cards[i]).getY());
                            } else {
                                posNew[i] = new Vector2(0, 0);
                            }
                        }
                        for (i = 0; i < cards.length; i++) {
                            if (cardHand.getCardbyID(cards[i]) != null) {
                                // Each card snaps to the hand's origin and slides back to its
                                // recorded spot over 0.3 s, so the cards appear to fan out from
                                // one point.
                                cardHand.getCardbyID(cards[i]).setPosition(0, 0);
                                cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(posNew[i].x, posNew[i].y, 0.3f));
                            }
                        }
                    }
                }
            });
        }
    }
}
