/*
 * Dialog that loads one MessInfo into its GroupDocThu and then shows itself through the base
 * onShow.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.MessInfo;

public class DialogDocThu extends BaseDialog {

    public DialogDocThu(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDocThu(mainGame, this);
    }

    /**
     * Loading happens now, while showing happens on a later frame.
     */
    public void onShow(MessInfo messInfo) {
        ((GroupDocThu) groupDialog).onShow(messInfo);
        this.onShow();
    }

}
