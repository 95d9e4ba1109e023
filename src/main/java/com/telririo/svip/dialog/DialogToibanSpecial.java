/*
 * Dialog whose content is a GroupToibanSpecial, built in initGroup with this dialog as its owner;
 * everything else comes from BaseDialog.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogToibanSpecial extends BaseDialog {

    public DialogToibanSpecial(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        this.groupDialog = new GroupToibanSpecial(mainGame, this);
    }

}
