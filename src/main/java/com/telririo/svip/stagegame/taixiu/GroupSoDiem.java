/*
 * Builds a 109x109 overlay, centred on its own origin and not touchable, that stacks a yellow
 * points label and a CountDown of the same size. Callers write to the public sodiem and countDown
 * fields to show either one.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class GroupSoDiem extends Group{
    public Label sodiem;
    public CountDown countDown;

    public GroupSoDiem() {
        setSize(109,109);
        setOrigin(Align.center);
        setTouchable(Touchable.disabled);

        Image bkg =new Image(ResourceManager.shared().atlasSvip.findRegion("xu_taixiu"));
        bkg.setSize(109,109);

        // The label starts empty and fills the whole group, so centre alignment keeps any text set
        // later in the middle.
        sodiem = new Label("",ResourceManager.shared().lblStyleDam);
        sodiem.setColor(Color.YELLOW);
        sodiem.setSize(getWidth(),getHeight());
        sodiem.setAlignment(Align.center);
        addActor(sodiem);

        // The countdown matches the group's size and is added after the label, so it draws over
        // it.
        countDown=new CountDown(getWidth(),getHeight(), ResourceManager.shared().lblStyleDam);
        countDown.lblTime.setColor(Color.YELLOW);
        addActor(countDown);
    }
}
