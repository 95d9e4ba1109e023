/*
 * Dialog for GroupDoiThuong whose onShow lets the group refresh first, so every caller of the
 * plain onShow runs the group's onShow.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogDoiThuong extends BaseDialog {
    public DialogDoiThuong(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDoiThuong(mainGame, this);
    }

    @Override
    public void onShow() {
        ((GroupDoiThuong) groupDialog).onShow();
        super.onShow();
    }
}
