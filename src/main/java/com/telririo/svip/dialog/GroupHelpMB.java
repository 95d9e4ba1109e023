/*
 * Shows a full-screen dimmed overlay with the centred "mb_helper" panel, a title at its top-left,
 * and a column of atlas images stacked downward in TYPES order. Tapping anywhere hides it. onShow,
 * onHide and isShow only set or read visibility.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;

// Hand ranking shown by a table's help button, strongest first; a tap hides it.
public class GroupHelpMB extends Group {
    /**
     * Atlas region names drawn top to bottom in this order, so their position in the array decides
     * the row each image takes.
     */
    private static final String[] TYPES = {"goiy_thungphasanh", "goiy_tuquy", "goiy_culu", "goiy_thung", "goiy_sanh",
            "goiy_samco", "goiy_thu", "goiy_doi", "goiy_mauthau"};

    public GroupHelpMB() {
        setSize(960 + 2 * BaseInfo.screenX, 540);
        Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
        bkg.setSize(getWidth(), getHeight());
        bkg.setColor(bkg.getColor().r, bkg.getColor().g, bkg.getColor().b, .9f);
        addActor(bkg);

        Image helper = new Image(ResourceManager.shared().atlasSvip.findRegion("mb_helper"));
        // The panel keeps the region's own size, since none is set, and is centred on the overlay.
        helper.setPosition(getWidth() / 2 - helper.getWidth() / 2, getHeight() / 2 - helper.getHeight() / 2);
        addActor(helper);

        Label lbl_title = new Label("BỘ BÀI", ResourceManager.shared().lblFontNew16);
        // The title starts 10 px in from the panel's left edge, with its top flush with the
        // panel's top.
        lbl_title.setPosition(helper.getX() + 10, helper.getY(Align.top) - lbl_title.getPrefHeight());
        addActor(lbl_title);

        float y = lbl_title.getY() - 4;
        for (String type : TYPES) {
            Image item = new Image(ResourceManager.shared().atlasSvip.findRegion(type));
            // Images stack with no gap. Each one drops by its own height, so regions of different
            // heights still pack tightly under one another.
            y -= item.getHeight();
            item.setPosition(lbl_title.getX(), y);
            addActor(item);
        }

        // The backdrop covers the whole group, so any tap reaches this listener and hides the
        // overlay.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onHide();
            }
        });
    }

    public void onShow() {
        setVisible(true);
    }

    public void onHide() {
        setVisible(false);
    }

    public boolean isShow() {
        return isVisible();
    }
}
