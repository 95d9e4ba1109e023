/*
 * Dialog whose content is a GroupDatTen, with BaseDialog's default show, hide and backdrop
 * behaviour.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogDatTen extends BaseDialog {

    public DialogDatTen(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDatTen(mainGame, this);
    }
}
