/*
 * Dialog whose content is GroupNapTien2 from the naptien package; onShow passes a select index to
 * the group's onShowDialog, then posts the base show.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.naptien.GroupNapTien2;

public class DialogNapTien extends BaseDialog {

    public DialogNapTien(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNapTien2(mainGame, this);
    }

    public void onShow(int select) {
        ((GroupNapTien2) groupDialog).onShowDialog(select);
        this.onShow();

    }
}
