/*
 * Dialog that passes a long value and a type byte to GroupGiftMoney.show, then posts the base
 * show.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogGiftMoney extends BaseDialog {

    public DialogGiftMoney(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupGiftMoney(mainGame, this);
    }

    public void onShow(long so_du, byte type) {
        ((GroupGiftMoney) groupDialog).show(so_du, type);
        this.onShow();
    }
}
