/*
 * Builds one wheel caption: a label squeezed to half width and placed 60 units right of the
 * group's left edge. When the group is rotated about its left middle, the text swings around like
 * a spoke.
 */
package com.telririo.svip.stagegame.vongquaymayman;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;

public class GroupGift extends Group {
    public Label label_gift;
    public GroupGift(int index){
        label_gift = new Label("AAAAAA",FontManager.getInstance().lblSvip1(Color.WHITE));
        label_gift.setFontScaleX(0.5f);
        label_gift.setSize(120,50);
        label_gift.setAlignment(Align.left ,Align.center);
        label_gift.setOrigin(0,label_gift.getHeight()/2);
        label_gift.setX(60);
        addActor(label_gift);
        setSize(label_gift.getWidth()+50,label_gift.getHeight());
    }
}
