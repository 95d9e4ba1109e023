package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaNoti extends Group {

    private Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_status"));
    private Label lbl_text;

    public BauCuaNoti() {
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        lbl_text = new Label("Xin Mời Đặt Cược", ResourceManager.shared().lblFontNew14);
        lbl_text.setColor(Color.YELLOW);
        lbl_text.setAlignment(Align.center);
        lbl_text.setSize(getWidth(), getHeight());
        addActor(lbl_text);
    }

    public void setText(String text) {
        lbl_text.setText(text);
    }
}
