/*
 * Dialog whose content group is a GroupHistoryBauCua, with an entry point that calls the group's
 * own onShowHistory and then the inherited onShow.
 */
package com.telririo.svip.dialog.baucua;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHistoryBauCua extends BaseDialog {


    public DialogHistoryBauCua(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        // onShowHistory casts groupDialog to GroupHistoryBauCua, so this assignment must keep that
        // type.
        groupDialog = new GroupHistoryBauCua(mainGame, this);
    }

    public void onShowHistory() {
        ((GroupHistoryBauCua)groupDialog).onShowHistory();
        // Runs after the group's onShowHistory, so the group's step always precedes the base
        // class's onShow.
        onShow();
    }



}
