/*
 * Sends a flip request when the local player taps one of their first two cards while the XiToStage
 * is waiting for a choice. The first such tap clears the stage's isChooseCard flag, so one request
 * goes out each time the flag is set.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.stagegame.casino.XiToStage;

public class XitoInput extends ClickListener {
    private ArrayCard arrayCard;
    private Card card;
    private XiToStage xitoStage;
    ABSUser player;

    public XitoInput(ABSUser _player, XiToStage scene, ArrayCard arrayCard, Card card) {
        this.arrayCard = arrayCard;
        this.card = card;
        this.xitoStage = scene;
        player = _player;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        if (player.getName().equals(BaseInfo.gI().mainInfo.nick) == false) {
            return;
        }

        super.clicked(event, x, y);
        // A tap on a card past position 1 still clears the flag and calls setMo(false), but sends
        // nothing.
        if (xitoStage.isChooseCard) {
            xitoStage.isChooseCard = false;
            card.setMo(false);
            if (arrayCard.getCardbyPos(0).getId() == card.getId())
                SendData.onFlipCard((byte) 0);

            else if (arrayCard.getCardbyPos(1).getId() == card.getId())
                SendData.onFlipCard((byte) 1);
        }
    }
}
