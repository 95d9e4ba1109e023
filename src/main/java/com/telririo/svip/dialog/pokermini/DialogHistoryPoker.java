/*
 * Wraps a GroupHistoryPoker in the shared dialog frame; onShowHistory rebuilds the history rows
 * from BaseInfo first and only then shows the dialog.
 */
package com.telririo.svip.dialog.pokermini;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHistoryPoker extends BaseDialog {
    public DialogHistoryPoker(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHistoryPoker(mainGame, this);
    }

    public void onShowHistory() {
        ((GroupHistoryPoker) groupDialog).onShowHistory();
        onShow();
    }
}
