/*
 * Shows five cards side by side in a 142 by 35 group that ignores touch. The constructor gives
 * each card its starting id and lays the cards out left to right. Later calls can set each card's
 * Mo flag or replace the ids.
 */
package com.telririo.svip.stagegame.pokermini.component;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.Card;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ArrayCardResult extends Group {
    private Card card_1;
    private Card card_2;
    private Card card_3;
    private Card card_4;
    private Card card_5;

    public ArrayCardResult(int cardid_1,int cardid_2,int cardid_3,int cardid_4,int cardid_5){
        setSize(142, 35);
        card_1=new Card();
        card_2=new Card();
        card_3=new Card();
        card_4=new Card();
        card_5=new Card();
        Card.setCardType(0);
        Card.setCardType(0);
        Card.setCardType(0);
        Card.setCardType(0);
        Card.setCardType(0);
        card_1.setId(cardid_1);
        card_2.setId(cardid_2);
        card_3.setId(cardid_3);
        card_4.setId(cardid_4);
        card_5.setId(cardid_5);
        card_1.setSize(22,30);
        card_2.setSize(22,30);
        card_3.setSize(22,30);
        card_4.setSize(22,30);
        card_5.setSize(22,30);
        addActor(card_1);
        addActor(card_2);
        addActor(card_3);
        addActor(card_4);
        addActor(card_5);
        // Each card is 22 wide with 5 between cards, so cards start at x 6, 33, 60, 87 and 114.
        // The last ends at 136, which leaves a 6 margin on each side of the 142 width.
        card_1.setPosition(6,2);
        card_2.setPosition(card_1.getX(Align.right)+5,2);
        card_3.setPosition(card_2.getX(Align.right)+5,2);
        card_4.setPosition(card_3.getX(Align.right)+5,2);
        card_5.setPosition(card_4.getX(Align.right)+5,2);
        setTouchable(Touchable.disabled);
    }

    /**
     * Each flag goes to the card at the same position, from first to last.
     */
    public void setCardMo(boolean isCard1,boolean isCard2,boolean isCard3,boolean isCard4,boolean isCard5 ){
        card_1.setMo(isCard1);
        card_2.setMo(isCard2);
        card_3.setMo(isCard3);
        card_4.setMo(isCard4);
        card_5.setMo(isCard5);
    }

    public void setCardId(int[] cards ){
        // An array that is empty or longer than five changes nothing. A shorter array sets only
        // the first cards, so a length-3 array sets cards 1 to 3 and cards 4 and 5 keep their old
        // ids.
        if(cards.length>0&&cards.length<=5){
            card_1.setId(cards[0]);
            if(cards.length>1) card_2.setId(cards[1]);
            if(cards.length>2) card_3.setId(cards[2]);
            if(cards.length>3) card_4.setId(cards[3]);
            if(cards.length>4) card_5.setId(cards[4]);

        }
    }
}
