package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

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
