/*
 * One seat at the Xâm table. It adds a hidden "baoxam" badge on the avatar's top-right corner and
 * lays out the hand by seat position. It also passes every dealt hand through RTL.sort, and plays
 * a special win or loss animation when the round ends with all ten cards still held.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.stagegame.inputcard.XamInput;
import com.telririo.svip.utils.RTL;

public class XamPlayer extends ABSUser {
    public Image bao;

    public XamPlayer(int pos, CasinoStage casinoStage) {
        super(pos, casinoStage);
        bao = new Image(ResourceManager.shared().atlasSvip.findRegion("baoxam"));
        bao.setTouchable(Touchable.disabled);
        // Centres the badge on the avatar's top-right corner. The badge starts hidden and ignores
        // touches.
        bao.setPosition(img_Avatar.getX(Align.right) - bao.getWidth() / 2, img_Avatar.getY(Align.top) - bao.getHeight() / 2);
        bao.setVisible(false);
        addActor(bao);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();

        // Seat 0 gets the wide layout and card input. Seat 1 uses card type 2, seats 2 and 3 share
        // type 1, and any other pos keeps only the base layout.
        switch (pos) {
            case 0: {
                // The width 2 * screenX + 820 stretches with the extra screen margin. The hand
                // starts half an avatar width plus half of ten card widths to the right of the
                // seat's origin.
                cardHand.setTypeCard(0, (int) BaseInfo.screenX * 2 + 820, false);
                cardHand.setPosition(img_Avatar.getWidth() / 2 + (10 * Card._W()) / 2, -40);
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    // Each XamInput is attached once, here, to the card object in each slot, so it
                    // follows whatever card that slot later shows.
                    cardHand.getCardbyPos(i).addListener(new XamInput(this, (XamStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
                }
            }
            break;
            case 1: {
                // Seat 1's hand sits to the left of the avatar: half the avatar width plus four
                // thirds of a card width, minus 5 px.
                cardHand.setTypeCard(2, 280, false);
                cardHand.setPosition(-img_Avatar.getWidth() / 2 - (4 * Card._W()) / 3 + 5, -Card._W() / 2 - 15);
            }
            break;
            case 2:
            case 3: {
                cardHand.setTypeCard(1, 280, false);
                cardHand.setPosition(img_Avatar.getWidth() / 2 + Card._W() / 3 - 5, -Card._W() / 2 - 15);
            }
            break;
        }
    }

    // the hand is kept in RTL order, so positions match getArrCardAll() (XamInput relies on it)
    @Override
    public void setCardHand(int[] card, boolean isDearling, boolean inone, boolean isFlipCard) {
        super.setCardHand(RTL.sort(card), isDearling, inone, isFlipCard);
    }

    @Override
    public void setRank(int rank) {
        // Any hand size other than 10 falls back to the base rank display.
        if (cardHand.getSize() != 10) {
            super.setRank(rank);
            return;
        }
        // all 10 cards still in hand: an instant win, or a loss without playing a card
        boolean isWin = rank == 1;
        // A win uses thangRegions[0][2] and a loss [1][1], resized to 97x97 and centred on the
        // seat.
        ani_thang.setDrawable(new TextureRegionDrawable(ResourceManager.shared().thangRegions[isWin ? 0 : 1][isWin ? 2 : 1]));
        ani_thang.setSize(97, 97);
        ani_thang.setOrigin(Align.center);
        ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);
        // Earlier actions are cleared first, so a repeated call does not stack a second pulse.
        ani_thang.clearActions();
        // Pulses between scale 0.85 and 1 with a one-second period. The separate sequence hides
        // the image after 6 s.
        ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
        ani_thang.addAction(Actions.sequence(Actions.delay(6), Actions.visible(false)));
        ani_thang.setVisible(true);
        // The spinning image shows only for a win and is hidden after 6 s as well.
        img_Xoay.setVisible(isWin);
        img_Xoay.addAction(Actions.sequence(Actions.delay(6), Actions.visible(false)));
        // A losing hand gets setAllMo(true); a winning one setAllMo(false).
        cardHand.setAllMo(!isWin);
        // Sounds play only for seat 0, the seat given card input.
        if (pos == 0) {
            if (isWin)
                BaseInfo.gI().startWinAudio();
            else
                BaseInfo.gI().startLostAudio();
        }
    }
}
