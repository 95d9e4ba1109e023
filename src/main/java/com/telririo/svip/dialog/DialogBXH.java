/*
 * Dialog whose content is a GroupBXH, with BaseDialog's default show, hide and backdrop behaviour.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogBXH extends BaseDialog {

    public DialogBXH(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupBXH(mainGame, this);
    }
}
