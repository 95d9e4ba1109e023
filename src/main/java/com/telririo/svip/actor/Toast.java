/*
 * Shows a short centred message over a background image that fades in and out on its own.
 * showToast() first restores the base height, then queues the text change and the animation to run
 * on the render thread. setHeightToastIncrese() can enlarge the box for long messages.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

public class Toast extends Group {
    public Label lb_thongbao;
    private MainScreen screen;
    private Image bkg;
    private float _width;
    private float _height;
    private float heighIncrese;

    public Toast(MainScreen screen) {
        this.screen = screen;
        // Ignores touches so that, while shown, it does not block input to actors beneath it.
        setTouchable(Touchable.disabled);
        bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("Dien_thong_tin"));
        lb_thongbao = new Label("", new Label.LabelStyle(ResourceManager.shared().fonttahoma18, Color.WHITE));
        lb_thongbao.setPosition(0, 0);
        lb_thongbao.setSize(bkg.getWidth(), bkg.getHeight());
        lb_thongbao.setAlignment(Align.center);
        lb_thongbao.setWrap(true);
        setSize(bkg.getWidth(), bkg.getHeight());
        _width = bkg.getWidth();
        _height = bkg.getHeight();
        // Horizontally centred about x = 480 at a fixed y of 200.
        setPosition(480 - getWidth() / 2, 200);
        addActor(bkg);
        addActor(lb_thongbao);
        setVisible(false);

    }

    public void hide() {
        setVisible(false);
    }

    /**
     * Adds to the current height, so repeated calls accumulate. Because showToast() resets the
     * height synchronously, this must be called after showToast() for the extra height to apply to
     * that message.
     */
    public void setHeightToastIncrese(float _height) {
        this.heighIncrese = _height;
        bkg.setHeight(bkg.getHeight() + heighIncrese);
        setHeight(bkg.getHeight());
        lb_thongbao.setSize(bkg.getWidth(), bkg.getHeight());
    }

    public void showToast(final String mess) {
        // Undoes any earlier enlargement, so each message starts from the background's original
        // height.
        bkg.setHeight(_height);
        setHeight(_height);
        lb_thongbao.setHeight(_height);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText(mess);
                setVisible(true);
                // Clears any running sequence, so a new message restarts the timing instead of
                // being hidden by an older fade-out.
                clearActions();
                // About 5 s in total: 0.5 s fade in, 4 s hold, 0.5 s fade out, then it is made
                // invisible so it leaves the stage's drawing.
                addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f), Actions.delay(4), Actions.alpha(0, 0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                })));
            }
        });
    }
}
