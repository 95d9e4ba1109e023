/*
 * Dialog that holds a GroupChangePass.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogChangePass extends BaseDialog {

    public DialogChangePass(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
        // Set after the base constructor has finished, so backdrop taps never close this dialog.
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupChangePass(mainGame, this);
    }
}
