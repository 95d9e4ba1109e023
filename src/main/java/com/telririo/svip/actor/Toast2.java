/*
 * Shows a banner that slides down from y = 543 to sit with its top at y = 540, holds, and then
 * slides back up. Both showing and hiding are posted to the render thread, and each clears the
 * other's running actions. The visible period is set by the caller in seconds.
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

public class Toast2 extends Group {
    Label lb_thongbao;

    public Toast2() {
        // Ignores touches so the banner never blocks input to actors below it.
        setTouchable(Touchable.disabled);
        Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("Dien_thong_tin"));
        lb_thongbao = new Label("Lê Minh Hoa", new Label.LabelStyle(ResourceManager.shared().fonttahoma18, Color.WHITE));
        lb_thongbao.setPosition(0, 0);
        lb_thongbao.setSize(bkg.getWidth(), bkg.getHeight());
        lb_thongbao.setAlignment(Align.center);
        lb_thongbao.setWrap(true);
        setSize(bkg.getWidth(), bkg.getHeight());
        setPosition(480 - getWidth() / 2, 543);
        addActor(bkg);
        addActor(lb_thongbao);
        setVisible(false);
    }

    public void showToast(final String mess, final int time) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText(mess);
                setVisible(true);
                clearActions();
                // Example: time 5 gives a 0.5 s slide in and a 3 s hold, then hide() starts a 0.5
                // s slide out, so the banner moves for about 4 s in total.
                addAction(Actions.sequence(Actions.moveTo(getX(), 540 - getHeight(), 0.5f)
                        , Actions.delay(time - 2), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                })));
            }
        });
    }

    public void hide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText("");
                // Stays visible and only moves back to its starting y of 543; the text is cleared
                // first, so an empty banner slides out.
                setVisible(true);
                clearActions();
                addAction(Actions.sequence(Actions.moveTo(getX(), 543, 0.5f)));
            }
        });
    }
}
