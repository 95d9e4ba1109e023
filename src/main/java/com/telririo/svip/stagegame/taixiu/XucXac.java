/*
 * Plays a non-looping dice roll by drawing, on each render, the frame picked by the time
 * accumulated since the last startAnimation call.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class XucXac extends Group {
    public float dura =0;
    public boolean pause = false;
    int index = 0;
    TextureRegion[] animationFrame = new TextureRegion[36];
    public XucXac(){

        for(int i = 0 ; i < 6 ; i++){
            for(int j = 0 ; j <6 ; j++){
                // Flattens the 6x6 region grid row by row, so region [i][j] becomes frame i*6+j.
                animationFrame[index ++] = ResourceManager.shared().xucXacAnimationRegions[i][j];
            }
        }
        // 36 frames at 0.05 s each give a 1.8 second roll.
        animation = new Animation<TextureRegion>(0.05f, animationFrame);
        setOrigin(Align.center);
        setSize(animationFrame[0].getRegionWidth(),animationFrame[0].getRegionHeight());

    }

    public void startAnimation(){
        dura = 0;
    }
    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        super.drawChildren(batch, parentAlpha);
        // Time advances only while the group is drawn, and without looping the last frame stays
        // shown once 1.8 s have passed.
        dura +=Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(dura, false), 0, 0);

    }

    public Animation<TextureRegion> animation;
}
