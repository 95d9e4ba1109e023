/*
 * Reuses the shared countdown with a red button image behind the inherited time label. The label
 * is stretched to the image and centered, and the whole widget takes the image's size.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.taixiu.CountDown;

public class BauCuaTimeCountDown extends CountDown{
    
    private Image background = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_red_button"));
    
    public BauCuaTimeCountDown(float w, float h,Label.LabelStyle style) {
        super(w, h, style);

        addActor(background);
        // Without toBack the image, added after the parent's label, would be drawn over the time
        // text.
        background.toBack();
        lblTime.setSize(background.getWidth(), background.getHeight());
        lblTime.setAlignment(Align.center);
        setSize(background.getWidth(), background.getHeight());
    }

    /**
     * Both overrides only delegate to the parent countdown and change no behavior.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void setCountDown(float time) {
        super.setCountDown(time);
    }
}
