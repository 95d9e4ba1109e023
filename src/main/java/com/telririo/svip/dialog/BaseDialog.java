/*
 * Shared modal frame that every dialog here extends: the constructor puts a translucent backdrop
 * behind a 960x540 window, lets the subclass build its content group through initGroup, then
 * centers and adds that group. onShow and onHide post their work to the render thread, so both
 * take effect on a later frame. isShowing turns true on show, and false when the dialog is removed
 * or when the group's hide animation ends.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

public abstract class BaseDialog extends Dialog {
    protected MainGame mainGame;
    public BaseGroup groupDialog;
    public boolean isShowing = false;
    /**
     * When false, tapping the backdrop neither hides the dialog nor opens pending events;
     * subclasses change it only after this constructor has returned.
     */
    protected boolean clickHide = true;

    public abstract void initGroup();

    public BaseDialog(Window.WindowStyle style, MainGame gameApp) {
        super("", style);
        mainGame = gameApp;
        this.setSize(960f, 540f);
        clickHide = true;

        Image out_dialog = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
        out_dialog.setSize(1060f, 640f);
        out_dialog.setColor(out_dialog.getColor().r, out_dialog.getColor().g, out_dialog.getColor().b, .9f);
        // A 1060x640 image centered on (480,270) lands at (-50,-50), so it overhangs each edge of
        // the 960x540 window by 50.
        out_dialog.setPosition(480f - out_dialog.getWidth() / 2, 270f - out_dialog.getHeight() / 2);
        out_dialog.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (clickHide) {
                    // Hides unless the notice dialog is showing while BaseInfo's isUpdate flag is
                    // set; only that combination keeps this dialog open.
                    if (!mainGame.mainScreen.dialogThongBao.isShowing || (!BaseInfo.gI().isUpdate)) {
                        onHide();
                    }
                    // Pending events open the mail dialog once, with select 1, and the flag is
                    // then cleared.
                    if (BaseInfo.gI().isShowEvent) {
                        mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 1);
                        BaseInfo.gI().isShowEvent = false;
                        Res.IS_ACTIVE = true;
                    }
                }
            }
        });
        Group myOutdialog = new Group();
        myOutdialog.setSize(960f, 540f);
        myOutdialog.addActor(out_dialog);
        add(myOutdialog);

        // Must assign groupDialog, because the next line dereferences it; it runs before any
        // subclass field initializer or constructor body.
        initGroup();


        groupDialog.setPosition(this.getWidth() / 2 - groupDialog.getWidth() / 2, this.getHeight() / 2 - groupDialog.getHeight() / 2);
        addActor(groupDialog);
    }

    public void onShow() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Group animation and stage insertion happen together on the render thread, after
                // any group setup the caller did synchronously.
                groupDialog.show();
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                BaseDialog.this.show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    public void onShow(final float timeShow) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                groupDialog.show(timeShow);
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                BaseDialog.this.show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    public void onHide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The whole hide is skipped while the on-screen keyboard is shown, so a tap then
                // leaves the dialog open; a failing group animation is printed and does not stop
                // the dialog hiding.
                if (!mainGame.mainScreen.keyboard.isShow()) {
                    try {
                        groupDialog.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    BaseDialog.this.hide();
                    mainGame.mainScreen.keyboard.onHide();
                }
            }
        });
    }

    /**
     * Clears isShowing whenever the actor leaves the stage, including the removal at the end of
     * Dialog.hide.
     */
    @Override
    public boolean remove() {
        isShowing = false;
        return super.remove();
    }

}
