/*
 * Shows one buy-spins offer as a gold icon, a bar 5 units to its right and a label inset 5 units
 * over the bar, reading "<xu> Xu : <luot> lượt". setValue rewrites that text.
 */
package com.telririo.svip.stagegame.vongquaymayman;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class MuaLuotQuay extends Group {

    private Image img_gold;
    private Image bg;
    private Label lbl;
    public MuaLuotQuay(int xu,int luot){
        img_gold = new Image(ResourceManager.shared().atlasSvip.findRegion("vq_gold"));
        bg = new Image(ResourceManager.shared().atlasSvip.findRegion("vq_ngang"));
        bg.setPosition(img_gold.getX()+img_gold.getWidth()+5,img_gold.getY());
        lbl = new Label(xu+" Xu : "+luot+" lượt", ResourceManager.shared().lblFontNew20);
        lbl.setPosition(bg.getX()+5,bg.getY()+5);
        addActor(img_gold);
        addActor(bg);
        addActor(lbl);
    }

    public void setValue(int xu,int luot){
        lbl.setText(xu+" Xu : "+luot+" lượt");
    }
}
