/*
 * Handles taps on the local player's cards by toggling the tapped card and adjusting the rest of
 * the ArrayCard selection. A card that does not fit next to the current selection clears that
 * selection first. With no table cards, a second pick also chooses the positions
 * SamChooseCard.getArrIndexCardNhac returns, and an unpick trims the selection from that card
 * onward. With table cards, a first pick asks the same helper for positions, measured against the
 * table.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.utils.RTL;
import com.telririo.svip.utils.SamChooseCard;

public class XamInput extends ClickListener {
    private ArrayCard arrayCard;
    private Card card;
    private XamStage xamStage;
    ABSUser player;

    public XamInput(ABSUser _player, XamStage scene, ArrayCard arrayCard, Card card) {
        this.arrayCard = arrayCard;
        this.card = card;
        this.xamStage = scene;
        player = _player;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Only the player whose name matches the local nick can change the selection.
        if (player.getName().equals(BaseInfo.gI().mainInfo.nick) == false) {
            return;
        }
        super.clicked(event, x, y);
        if (arrayCard != null) {
            //chon len
            int len = 0;
            if (arrayCard.getArrCardChoose() != null)
                len = arrayCard.getArrCardChoose().length;

            if (len != 0 && !card.isChoose) {
                int value1 = SamChooseCard.getValue(card.getId()) - 1;
                int[] arr = arrayCard.getArrCardChoose();
                int value2 = SamChooseCard.getValue(arr[len - 1]) - 1;

                // The card fits if its value equals the last chosen card's value or is one higher
                // (last 5, clicked 6). It also fits if its RTL.getCardInfo index 1 is one lower
                // than the last card's.
                if(!(value1 == value2 || value1 == value2 + 1
                        || RTL.getCardInfo(card.getId())[1] == RTL.getCardInfo(arr[len - 1])[1] - 1)) {

                    int value3 = RTL.getCardInfo(arr[0])[1];
                    System.out.println(value3);
                    // If it also fails that test, it is checked against the first chosen card's
                    // value, and every card is unchosen when it is not within one of it.
                    if (!(value1 == value3 || value1 == value3 + 1 || value1 == value3 - 1)) {
                        for (int i = 0; i < arrayCard.getSize(); i++)
                            arrayCard.getCardbyPos(i).setChoose(false);
                    }
                }
            }

            // The card is always turned on after the clearing above, because it was unchosen
            // there.
            card.setChoose(!card.isChoose);

            int indexCardChoose;

            if (xamStage == null || xamStage.tableArrCard == null) {
                if (arrayCard.getArrCardChoose() != null) {
                    if (arrayCard.getArrCardChoose().length == 2
                            && card.isChoose == true) {
                        // When two cards are chosen and this click added one, the positions the
                        // helper returns are chosen too.
                        int index[] = SamChooseCard.getArrIndexCardNhac(
                                arrayCard.getArrCardChoose(),
                                arrayCard.getArrCardAll());
                        if (index != null) {
                            for (int i = 0; i < index.length; i++) {
                                Card cardNhac = arrayCard.getCardbyPos(index[i]);
                                if (cardNhac != null)
                                    cardNhac.setChoose(true);
                            }
                        }
                    }
                    //bo chon
                    else if (arrayCard.getArrCardChoose().length >= 2
                            && !card.isChoose) {
                        // The loop does not stop early, so a repeated id yields its last position,
                        // and every card from there to the end is unchosen.
                        indexCardChoose = -1;
                        for (int i = 0; i < arrayCard.getArrCardAll().length; i++) {
                            if (arrayCard.getArrCardAll()[i] == card.getId()) {
                                indexCardChoose = i;
                            }
                        }
                        if (indexCardChoose != -1) {
                            for (int i = indexCardChoose; i < arrayCard.getArrCardAll().length; i++)
                                arrayCard.getCardbyPos(i).setChoose(false);
                        }
                    }

                }
                return;
            }

            // Cards are on the table: suggest cards that can beat them
            indexCardChoose = -1;
            // If nothing was chosen before and one card is chosen now, its hand position and the
            // table cards go to the helper.
            if(xamStage.tableArrCard.length > 0 && len == 0) {
                if (arrayCard.getArrCardChoose() != null && arrayCard.getArrCardChoose().length == 1) {
                    for (int i = 0; i < arrayCard.getArrCardAll().length; i++) {
                        if (arrayCard.getArrCardAll()[i] == card.getId()) {
                            indexCardChoose = i;
                        }
                    }

                    if (indexCardChoose != -1) {
                        int[] index = SamChooseCard.getArrIndexCardNhac(indexCardChoose,
                                arrayCard.getArrCardAll(), xamStage.tableArrCard);

                        if (index != null) {
                            for (int i = 0; i < index.length; i++) {
                                Card cardNhac = arrayCard.getCardbyPos(index[i]);
                                if (cardNhac != null)
                                    cardNhac.setChoose(true);
                            }
                        }
                    }
                }
            }
        }
    }

}
