/*
 * Dialog that forwards its seven arguments unchanged, in the same order, to GroupRutTien.show and
 * then posts the base show.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogRutTien extends BaseDialog {

    public DialogRutTien(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupRutTien(mainGame, this);
    }

    public void onShow(long num, long des, int type, int id, int method, int trongban, long betMoney) {
        ((GroupRutTien) groupDialog).show(num, des, type, id, method, trongban, betMoney);
        this.onShow();
    }
}
