/*
 * Shows a money amount as blue text over a background image in one scene2d group, sized to that
 * image; callers update it with setMoney.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class PokerMiniMoney extends Group {
    private Image background;
    private Label lbl_money;
    public long currentMoney;

    public PokerMiniMoney() {
        init();
    }

    private void init() {
        background = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money_user"));
        addActor(background);
        // The group's size has to be set here, because the label's vertical placement below reads
        // this height.
        setSize(background.getWidth(), background.getHeight());

        lbl_money = new Label("", ResourceManager.shared().lblFontNew18);
        lbl_money.setAlignment(Align.center);
        lbl_money.setColor(Color.BLUE);
        addActor(lbl_money);

        lbl_money.setPosition(80, this.getHeight()/2 - lbl_money.getPrefHeight() / 2+10);
    }

    /**
     * The raw value stays in currentMoney, and only the formatted text goes to the label.
     */
    public void setMoney(long Money) {
        currentMoney = Money;
        lbl_money.setText(BaseInfo.formatMoney(currentMoney));
    }
}
