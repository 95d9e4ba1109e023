/*
 * Confirmation dialog that fills GroupConfirm's text and button label, stores the listeners on the
 * group, and then shows itself.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;

public class DialogConfirm extends BaseDialog {

    public DialogConfirm(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
        // Matches the base default, so tapping the backdrop closes this dialog.
        clickHide = true;
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupConfirm(mainGame, this);
    }

    /**
     * Leaves clickCancel as any earlier four-argument call set it.
     */
    public void onShow(String des, String Ok, ChildScrListener childScrListener) {
        ((GroupConfirm) groupDialog).show(des, Ok);
        ((GroupConfirm) groupDialog).clickOK = childScrListener;
        // The group is filled synchronously, while the show itself is posted to the render thread.
        this.onShow();
    }

    public void onShow(String des, String Ok, ChildScrListener childScrListenerOk, ChildScrListener childScrListenerCancel) {
        ((GroupConfirm) groupDialog).show(des, Ok);
        ((GroupConfirm) groupDialog).clickOK = childScrListenerOk;
        ((GroupConfirm) groupDialog).clickCancel = childScrListenerCancel;
        this.onShow();
    }
}
