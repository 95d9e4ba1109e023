/*
 * Dialog for GroupTaoBanSpecial whose overridden onShow lets the group run its own onShow before
 * the base show is posted to the render thread.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogTaoBanSpecial extends BaseDialog {

    public DialogTaoBanSpecial(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupTaoBanSpecial(mainGame, this);

    }

    @Override
    public void onShow() {
        ((GroupTaoBanSpecial) groupDialog).onShow();
        super.onShow();
    }
}
