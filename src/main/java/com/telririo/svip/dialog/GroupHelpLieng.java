/*
 * Builds a full-screen help overlay for the table: a dimmed backdrop, a centred panel titled
 * LIÊNG, and one text row per ORDER entry stacked downward. Tapping anywhere on it hides it. The
 * overlay starts visible, as every scene2d actor does. onShow and onHide only toggle visibility,
 * and isShow reports it.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

// Liêng hand order (as LiengStage5.tinhDiem judges it), shown by the table's help button; a tap hides it.
public class GroupHelpLieng extends Group {
    /**
     * Rows are drawn top to bottom in array order. The "1." to "4." prefixes are part of each
     * string and are not generated, so reordering or inserting an entry means renumbering the text
     * by hand.
     */
    private static final String[] ORDER = {
            "1. Sáp: ba lá cùng số",
            "2. Liêng: ba lá liên tiếp (cả A-2-3 và Q-K-A)",
            "3. Ảnh: ba lá J, Q, K",
            "4. Điểm: cộng ba lá (J, Q, K là 0), lấy hàng đơn vị; 9 điểm lớn nhất"};

    public GroupHelpLieng() {
        // The width is the 960 design width plus BaseInfo.screenX on each side, so the backdrop
        // also covers the extra margin on wide screens. The height stays at 540.
        setSize(960 + 2 * BaseInfo.screenX, 540);
        Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
        bkg.setSize(getWidth(), getHeight());
        // Keeps the region's own RGB tint and sets alpha to 0.9, so the table behind shows through
        // faintly.
        bkg.setColor(bkg.getColor().r, bkg.getColor().g, bkg.getColor().b, .9f);
        addActor(bkg);

        Image nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        nen.setSize(640, 280);
        nen.setPosition(getWidth() / 2 - nen.getWidth() / 2, getHeight() / 2 - nen.getHeight() / 2);
        addActor(nen);

        Label lbl_title = new Label("LIÊNG", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        // Centres the title horizontally on the panel and places its bottom edge so that the
        // title's top sits 10 px below the panel's top edge.
        lbl_title.setPosition(nen.getX(Align.center) - lbl_title.getPrefWidth() / 2, nen.getY(Align.top) - lbl_title.getPrefHeight() - 10);
        addActor(lbl_title);

        float y = lbl_title.getY() - 10;
        for (String text : ORDER) {
            Label lbl = new Label(text, FontManager.getInstance().lblStyleNotoSans18(Color.WHITE));
            // A label's y is its bottom edge, so y moves down by the row's own height plus a 15 px
            // gap before the row is placed. For example, the first row's bottom ends up at title.y
            // - 10 - h - 15.
            y -= lbl.getPrefHeight() + 15;
            lbl.setPosition(nen.getX() + 30, y);
            addActor(lbl);
        }

        // The listener sits on the group itself. The backdrop fills the whole group, so a tap on
        // any child bubbles up here and hides the overlay.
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
