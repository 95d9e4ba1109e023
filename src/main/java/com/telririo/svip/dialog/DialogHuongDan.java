/*
 * Dialog for GroupHuongDan with two entry points that call the base show first and configure the
 * group afterwards.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogHuongDan extends BaseDialog {

    public DialogHuongDan(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        
        groupDialog = new GroupHuongDan(mainGame, this);
    }

    /**
     * super.onShow only posts the show, so the group is still configured before the dialog
     * appears.
     */
    public void onShow1() {
        super.onShow();
        ((GroupHuongDan) groupDialog).resetButton(8);
    }

    public void onshow(int tienLenMN) {
        super.onShow();
        ((GroupHuongDan) groupDialog).setHuongDan(tienLenMN);
    }
    
    

}
