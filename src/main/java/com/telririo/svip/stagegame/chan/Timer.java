/*
 * Shows a countdown ring on a background image. setTimerProgress restarts the ring for
 * ChanConfig.TIME_CARD_TREN_CHIEU seconds, or 12 seconds when that value is zero. Each act call
 * adds the frame time and converts it to a percentage that drives the ring's fill and colour. The
 * timer hides itself once the percentage reaches 99.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.object.ProgressCircleChan;

class Timer extends Group {

    private Image grass;
    private ProgressCircleChan progressCircle;

    private float duration;
    private float percent;
    public boolean start;
    private float time;

    public Timer() {
        grass = new Image(new Texture("main/timer/timer_grass.png"));
        progressCircle = new ProgressCircleChan(new TextureRegion(new Texture("main/timer/timer_progress.png")), new PolygonSpriteBatch());

        addActor(grass);
        addActor(progressCircle);

        setSize(grass.getWidth(), grass.getHeight());

        setVisible(false);
    }

    public void setTimerProgress() {
        reset();
        setVisible(true);

        time = ChanConfig.TIME_CARD_TREN_CHIEU;
        if (time == 0) {
            time = 12;
        }
        start = true;
    }

    private void reset() {
        duration = 0;
        percent = 0;
        time = 0;
        start = false;
    }

    @Override
    public void act(float delta) {
        if (start) {
            duration += delta;
            if (duration <= time) {
                // percent is elapsed time over the full time, times 100. With a time of 12, a
                // duration of 6 gives 50, which is still green because only values above 50 turn
                // yellow and values above 75 turn red.
                percent = duration * 100 / time;

                if (percent > 75)
                    progressCircle.setColor(Color.RED);
                else if (percent > 50) {
                    progressCircle.setColor(Color.YELLOW);
                } else if (percent > 25) {
                    progressCircle.setColor(Color.GREEN);
                } else
                    progressCircle.setColor(Color.GREEN);
                progressCircle.setPercentage(percent);
            } else {
                duration = 0;
            }
            // Stops and hides the timer. With a time of 12 this happens once the duration reaches
            // about 11.88 seconds.
            if (percent >= 99) {
                start = false;
                setVisible(false);
            }
        }
    }
}
