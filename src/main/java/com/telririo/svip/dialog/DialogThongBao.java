/*
 * Dialog backed by GroupThongBao. Each overload sets the message and the OK listener; one adds an
 * auto-hide delay, and one lets the caller block backdrop taps. BaseDialog's backdrop handler also
 * checks this dialog's isShowing.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;

public class DialogThongBao extends BaseDialog {
    public DialogThongBao(Window.WindowStyle style, MainGame gameApp) {
        super(style, gameApp);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupThongBao(mainGame, this);
    }

    public void onShow(String des, ChildScrListener childScrListener) {
        ((GroupThongBao) groupDialog).show(des);
        ((GroupThongBao) groupDialog).clickOK = childScrListener;
        this.onShow();
    }

    /**
     * Uses the base timed show, so the group calls onHide after its 0.5s pop plus timeShow.
     */
    public void onShow(String des, float timeShow, ChildScrListener childScrListener) {
        ((GroupThongBao) groupDialog).show(des);
        ((GroupThongBao) groupDialog).clickOK = childScrListener;
        this.onShow(timeShow);
    }

    /**
     * Clears any listener that an earlier call left on the group.
     */
    public void onShow(String des) {
        ((GroupThongBao) groupDialog).show(des);
        ((GroupThongBao) groupDialog).clickOK = null;
        this.onShow();
    }

    public void onShow(String des, boolean clickHide, ChildScrListener childScrListener) {
        // A false value lasts only until the next onHide call, which restores true.
        this.clickHide = clickHide;
        ((GroupThongBao) groupDialog).show(des);
        ((GroupThongBao) groupDialog).clickOK = childScrListener;
        this.onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
        clickHide = true;
    }
}
