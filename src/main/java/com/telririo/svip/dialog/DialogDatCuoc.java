/*
 * Dialog wrapping a GroupDatCuoc; both show paths first pass the group a long muc_cuoc value.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogDatCuoc extends BaseDialog {

    public DialogDatCuoc(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDatCuoc(mainGame, this);
    }

    /**
     * The plain onShow falls back to 100 for that value.
     */
    @Override
    public void onShow() {
        ((GroupDatCuoc) groupDialog).onShow(100L);
        super.onShow();
    }

    public void onShow(long muc_cuoc) {
        ((GroupDatCuoc) groupDialog).onShow(muc_cuoc);
        super.onShow();
    }
}
