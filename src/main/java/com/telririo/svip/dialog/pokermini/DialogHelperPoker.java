/*
 * Wraps a GroupHelperPoker in the shared dialog frame; onShowGroup refills the group from current
 * BaseInfo data first and only then shows the dialog.
 */
package com.telririo.svip.dialog.pokermini;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHelperPoker extends BaseDialog{

    public DialogHelperPoker(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHelperPoker(mainGame,this);
    }

    public void onShowGroup() {
        ((GroupHelperPoker) groupDialog).onShow();
        onShow();
    }
}
