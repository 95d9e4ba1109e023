/*
 * Dialog that shows one EventInfo: the group is loaded with it, and the base onShow then posts the
 * display.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.object.EventInfo;

public class DialogDocEvent extends BaseDialog {

    public DialogDocEvent(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDocEvent(mainGame, this);
    }

    /**
     * The group gets the event synchronously, before the posted show runs on a later frame.
     */
    public void onShow(EventInfo eventInfo, ChildScrListener childScrListener) {
        ((GroupDocEvent) groupDialog).onShow(eventInfo);
        this.onShow();
    }

}
