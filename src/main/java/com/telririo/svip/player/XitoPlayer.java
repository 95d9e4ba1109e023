/*
 * One seat at the Xì tố table. It builds a five-card hand, with XitoInput on each card for seat 0
 * only, and adds each later card through addToCard. setLoaiBai shows a hand-type badge from
 * typecardRegions over the bottom of the hand's first card.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.inputcard.XitoInput;

public class XitoPlayer extends ABSUser {

    public XitoPlayer(int pos, CasinoStage casinoStage) {
        super(pos, casinoStage);
        // The badge starts hidden and untouchable; setLoaiBai later swaps its drawable and shows
        // it.
        sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
        sp_typeCard.setTouchable(Touchable.disabled);
        sp_typeCard.setVisible(false);
        addActor(sp_typeCard);
    }

    @Override
    protected void initCardHand() {
        // Seat 0 builds its hand with 250 and true where other seats use 160 and false, and only
        // seat 0 gets a click listener on each card slot.
        if (pos == 0) {
            cardHand = new ArrayCard(0, 250, false, 5, false, true, casinoStage.screen.game);
            for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                cardHand.getCardbyPos(i).addListener(new XitoInput(this, (XiToStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
            }
            cardHand.setPosition(130, -40);
        } else {
            cardHand = new ArrayCard(0, 160, false, 5, false, false, casinoStage.screen.game);
            cardHand.setPosition(-160, -40);
        }
    }

    // the 3rd to 5th cards
    @Override
    public void addToCardHand(int card, boolean isTouch) {
        addToCard(cardHand, card, true, isTouch, false);
    }

    @Override
    public void setLoaiBai(int type) {
        // Types outside 0 to 8 are ignored, leaving the current badge unchanged.
        if (type < 0 || type > 8)
            return;
        TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[type][0]);
        sp_typeCard.clearActions();
        sp_typeCard.setDrawable(textDraw);
        // The size is reset to each region's own size, since the type images need not match.
        sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
        // Centres the badge on the first card's centre x and on the hand's bottom edge.
        sp_typeCard.setPosition(cardHand.getX() + Card._W() / 2 - sp_typeCard.getWidth() / 2, cardHand.getY() - sp_typeCard.getHeight() / 2);
        sp_typeCard.setVisible(true);
        // Brought to front so the badge draws over the cards.
        sp_typeCard.toFront();
    }

}
