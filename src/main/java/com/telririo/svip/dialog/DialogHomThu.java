/*
 * Dialog built on GroupHomThu2. Callers give a message list, an event list and a select index, and
 * BaseDialog's backdrop handler passes 1 when events are pending.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.MessInfo;

import java.util.ArrayList;

public class DialogHomThu extends BaseDialog {

    public DialogHomThu(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHomThu2(mainGame, this);
    }


    public void onShow(ArrayList<MessInfo> homThus, ArrayList<EventInfo> eventInfos, int select) {
        ((GroupHomThu2) groupDialog).show2(homThus, eventInfos, select);
        this.onShow();
    }

}
