/*
 * Dialog with only a title: GroupConfirm3 receives the text and the OK listener before the posted
 * show runs.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;

public class DialogConfirm3 extends BaseDialog {

    public DialogConfirm3(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupConfirm3(mainGame, this);
    }

    /**
     * Each call replaces the previous OK listener.
     */
    public void onShow(String title, ChildScrListener childScrListener) {
        ((GroupConfirm3) groupDialog).show(title);
        ((GroupConfirm3) groupDialog).clickOK = childScrListener;
        this.onShow();
    }
}
