/*
 * Dialog for GroupTaoBan whose overridden onShow lets the group run its own onShow before the base
 * show is posted.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogTaoBan extends BaseDialog {

    public DialogTaoBan(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupTaoBan(mainGame, this);
    }

    @Override
    public void onShow() {
        ((GroupTaoBan) groupDialog).onShow();
        super.onShow();
    }
}
