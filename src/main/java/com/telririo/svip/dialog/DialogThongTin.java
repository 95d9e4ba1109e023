/*
 * Dialog that loads a MainInfo into GroupThongTin before showing. setTextTheDuKien writes straight
 * to the group's lbl_dukien2 label, with no check on whether the dialog is showing.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.MainInfo;

public class DialogThongTin extends BaseDialog {
    public DialogThongTin(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    public void onShow(MainInfo mainInfo) {
        ((GroupThongTin) groupDialog).onShow(mainInfo);
        this.onShow();
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupThongTin(mainGame, this);
    }

    public void setTextTheDuKien(String text) {
        ((GroupThongTin) groupDialog).lbl_dukien2.setText(text);
    }
}
