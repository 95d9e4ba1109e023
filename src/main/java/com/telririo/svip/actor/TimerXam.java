/*
 * Draws a circular countdown around an icon and reports to the owning XamStage when it expires.
 * setActive() starts the timer with a length in seconds. act() then adds each frame's delta and
 * fills the ProgressCircle as a percentage until the length is reached. At that point it calls
 * xamStage.hetGioBaoXam() and deactivates itself. Clicks are forwarded to the subclass's click().
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ProgressCircle;
import com.telririo.svip.stagegame.casino.XamStage;

public abstract class TimerXam extends Group {
    /**
     * Seconds elapsed since activation; it is reset whenever the timer starts, restarts or is
     * idle.
     */
    private float dura = 0;
    private ProgressCircle progress;
    private boolean isActive;
    private int time;
    private Image image;
    private int timeAll;
    private XamStage xamStage;

    public TimerXam(XamStage xamStage) {
        progress = new ProgressCircle(ResourceManager.shared().atlasSvip.findRegion("timebaoxam"), new PolygonSpriteBatch());
        // Both the circle and the centred icon are shrunk by 15 pixels, and the group takes the
        // circle's reduced size.
        progress.setSize(progress.getWidth() - 15, progress.getHeight() - 15);
        setSize(progress.getWidth(), progress.getHeight());
        addActor(progress);
        image = new Image(ResourceManager.shared().atlasSvip.findRegion("baoxam"));
        image.setSize(image.getWidth() - 15, image.getHeight() - 15);
        image.setPosition(getWidth() / 2 - image.getWidth() / 2, getHeight() / 2 - image.getHeight() / 2);
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(image);
        this.xamStage = xamStage;
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                click();
            }
        });
    }

    public int getTime() {
        return time;
    }

    /**
     * Resets the elapsed time, but act() uses timeAll rather than time, so this does not change
     * how long the countdown runs.
     */
    public void setTime(int time) {
        dura = 0;
        this.time = time;
    }

    public int getTimeAll() {
        return timeAll;
    }

    public void setTimeAll(int time) {
        this.timeAll = time;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isActive) {
            // Example: with timeAll 10, after 2.5 s dura is 2.5 and the circle is set to 25
            // percent.
            dura += delta;
            if (dura < timeAll) {
                float percent;
                if (timeAll == 0) percent = 1;
                else percent = dura * 100 / timeAll;
                progress.setPercentage(percent);
            } else {
                xamStage.hetGioBaoXam();
                setDeActive();
            }
        } else {
            // Kept at zero while inactive, so a later activation always starts from an empty
            // circle.
            dura = 0;
        }
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(int timeAll) {
        this.timeAll = timeAll;
        dura = 0;
        isActive = true;
        progress.setVisible(true);
        // Raised above sibling actors so the running countdown is drawn on top.
        toFront();
    }

    public void setDeActive() {
        progress.setPercentage(0);
        isActive = false;
        progress.setVisible(false);
    }

    public abstract void click();
}
