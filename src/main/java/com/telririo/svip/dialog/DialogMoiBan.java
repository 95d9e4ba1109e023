/*
 * Dialog that hands a list of InProfile entries to GroupMoiBan and then shows itself.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.InProfile;

import java.util.ArrayList;

public class DialogMoiBan extends BaseDialog {


    public DialogMoiBan(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    /**
     * The group is filled before the show is posted, so it is ready on the frame the dialog
     * appears.
     */
    public void onShow(ArrayList<InProfile> lists) {
        ((GroupMoiBan) groupDialog).show(lists);
        this.onShow();
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupMoiBan(mainGame, this);
    }
}
