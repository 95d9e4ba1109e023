/*
 * A status banner: a background image with a centered yellow label that starts with the
 * place-your-bets prompt. setText replaces the message; the bet board calls it after each tap.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
        // The label fills the whole background, so centered text lands in the middle of the
        // banner.
        lbl_text.setSize(getWidth(), getHeight());
        addActor(lbl_text);
    }

    public void setText(String text) {
        lbl_text.setText(text);
    }
}
