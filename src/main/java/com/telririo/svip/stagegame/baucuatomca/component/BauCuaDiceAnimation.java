/*
 * Draws a 33-frame dice-shaking animation from the atlas and advances its own clock on every draw.
 * startAnimation resets that clock ten times, 0.12 s apart. At 0.01 s per frame a full run takes
 * 0.33 s, so each reset replays roughly the first 12 frames. After the last reset, about 1.2 s in,
 * the run plays through and, since it does not loop, holds its final frame.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaDiceAnimation extends Group {

    public float dura = 0;
    TextureRegion[] animationFrame = new TextureRegion[33];
    public Animation<TextureRegion> animation;

    public BauCuaDiceAnimation() {
        for (int i = 0; i < animationFrame.length; i++) {
            animationFrame[i] = ResourceManager.shared().atlasSvip.findRegion("bc_dice_ani", i);
        }
        animation = new Animation<TextureRegion>(0.01f, animationFrame);
        setOrigin(Align.center);
        setSize(animationFrame[0].getRegionWidth(), animationFrame[0].getRegionHeight());
    }

    public void startAnimation() {
        addAction(Actions.repeat(10, Actions.delay(0.12f, Actions.run(new Runnable() {
            @Override
            public void run() {
                dura = 0;
            }
        }))));
    }

    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        super.drawChildren(batch, parentAlpha);
        // The clock advances by the frame delta on every draw, even when no reset is pending.
        dura += Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(dura, false), 0, 0);
    }
}
