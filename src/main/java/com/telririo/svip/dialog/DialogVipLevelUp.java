/*
 * Dialog that shows a GroupVipLevelUp panel; onShow(int) passes the VIP level to the panel, shows
 * the dialog, and then asks the panel for a screenshot.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogVipLevelUp extends BaseDialog {

    public DialogVipLevelUp(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        this.groupDialog = new GroupVipLevelUp(mainGame, this);
    }
    
    public void onShow(int vip_level) {
        ((GroupVipLevelUp) this.groupDialog).onShow(vip_level);
        onShow();
        ((GroupVipLevelUp) this.groupDialog).onTakeScreenShot();
    }

}
