/*
 * Dialog holding a GroupWaiting panel; after the super constructor runs, the constructor sets the
 * inherited clickHide flag to false.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogWaiting extends BaseDialog {

    public DialogWaiting (Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
        clickHide = false;
    }

    @Override
    public void initGroup () {
        groupDialog = new GroupWaiting(mainGame, this);
    }
}
