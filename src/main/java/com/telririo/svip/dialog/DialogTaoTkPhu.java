/*
 * Dialog for GroupTaoTkPhu that ignores backdrop taps and resets the group on every hide request.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogTaoTkPhu extends BaseDialog {
    public DialogTaoTkPhu(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
        clickHide=false;
    }
    /**
     * The reset runs at once, while the base hide is only posted and is skipped if the keyboard is
     * shown.
     */
    @Override
    public void onHide() {
        super.onHide();
        ((GroupTaoTkPhu)groupDialog).reset();
    }
    @Override
    public void initGroup() {
        groupDialog=new GroupTaoTkPhu(mainGame,this);
    }
}
