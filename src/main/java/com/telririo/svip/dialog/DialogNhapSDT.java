/*
 * Dialog around GroupNhapSDT: both show paths prepare the group first, while setAva and setAvata
 * forward to the group's methods of the same name without showing or hiding anything.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogNhapSDT extends BaseDialog {

    public DialogNhapSDT(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);

    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNhapSDT(mainGame, this);
    }

    @Override
    public void onShow() {
        ((GroupNhapSDT) groupDialog).onShow();
        super.onShow();
    }

    /**
     * The boolean is passed to the group unchanged.
     */
    public void onShow(boolean isUpdateSD) {
        ((GroupNhapSDT) groupDialog).onShow(isUpdateSD);
        super.onShow();
    }

    public void setAva(int i) {
        ((GroupNhapSDT) groupDialog).setAva(i);
    }

    public void setAvata(byte[] bytes) {
        ((GroupNhapSDT) groupDialog).setAvata(bytes);
    }
}
