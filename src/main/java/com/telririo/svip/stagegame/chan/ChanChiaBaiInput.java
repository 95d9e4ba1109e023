/*
 * Sends the clicked card's slot number to the server, as the first pick while
 * ChanChiaBai._isCHONNOC is set and as the second pick otherwise.
 */
package com.telririo.svip.stagegame.chan;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ChanChiaBaiInput extends ClickListener {

    private CardChan cardLeftRight;

    public ChanChiaBaiInput(CardChan cardLeftRight) {
        this.cardLeftRight = cardLeftRight;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        System.out.println("Nick: " + BaseInfo.gI().mainInfo.nick);
        System.out.println("Nick Sv: " + ChanConfig.ALERT_PLAYER_CHON_BAI);
        // Only the player whose display name equals ChanConfig.ALERT_PLAYER_CHON_BAI may pick;
        // clicks from anyone else are ignored.
        if(BaseInfo.gI().mainInfo.displayname.equals(ChanConfig.ALERT_PLAYER_CHON_BAI)) {
            if (ChanChiaBai._isCHONNOC) {
                SendData.onChonBaiNoc(cardLeftRight.position);
            } else {
                SendData.onChonBaiCai(cardLeftRight.position);
            }
        }
    }
}
