/*
 * Animated content container owned by one BaseDialog. show pops it in by scaling, the timed show
 * also hides the dialog after a delay, and hide shrinks it away and then clears the dialog's
 * isShowing flag.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class BaseGroup extends Group {
    public MainGame mainGame;
    public BaseDialog dialog;

    public abstract void initGroup();

    /**
     * initGroup runs inside this constructor, before subclass field initializers, and while the
     * dialog passed in has not yet assigned groupDialog.
     */
    public BaseGroup(MainGame gameApp, BaseDialog dialog) {
        mainGame = gameApp;
        this.dialog = dialog;
        initGroup();
    }

    public void show() {
        this.clearActions();
        // Scales from 0 to 1 in 0.1s, overshoots to 1.1 in 0.2s, then settles at 1 in 0.2s, 0.5s
        // in total.
        Action action = Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1f, 1f, .1f, Interpolation.linear), Actions.scaleTo(1.1f, 1.1f, .2f, Interpolation.linear), Actions.scaleTo(1f, 1f, .2f, Interpolation.linear));
        this.addAction(action);
    }

    Action action = new Action() {
        @Override
        public boolean act(float delta) {
            dialog.onHide();
            return true;
        }
    };

    public void show(float timeShow) {
        this.clearActions();
        // Same pop, then an auto-hide: with timeShow 2, the dialog's onHide fires 2.5s after the
        // show starts.
        Action action1 = Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1f, 1f, .1f, Interpolation.linear), Actions.scaleTo(1.1f, 1.1f, .2f, Interpolation.linear), Actions.scaleTo(1f, 1f, .2f, Interpolation.linear), Actions.delay(timeShow), this.action);
        this.addAction(action1);
    }

    public void hide() throws Exception {
        this.clearActions();
        // Grows to 1.1 in 0.2s, then shrinks to 0 in 0.1s; isShowing goes false only after those
        // 0.3s.
        Action action = Actions.sequence(Actions.scaleTo(1f, 1f, 0f), Actions.scaleTo(1.1f, 1.1f, .2f, Interpolation.linear), Actions.scaleTo(0, 0, .1f, Interpolation.linear), Actions.run(new Runnable() {
            @Override
            public void run() {
                dialog.isShowing = false;
            }
        }));
        this.addAction(action);
        if (mainGame.mainScreen.keyboard2.isShow()) {
            mainGame.mainScreen.keyboard2.onHide();
        }
    }
}
