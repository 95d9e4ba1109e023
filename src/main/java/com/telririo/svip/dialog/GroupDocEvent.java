/*
 * Event detail panel that shows an EventInfo's content as wrapped text in a vertically scrolling
 * pane, on a background that grows with the text. initGroup creates the background and labels
 * once. onShow defers the layout to the render thread, sizes the background from the content's
 * preferred height, and then rebuilds the scroll pane so it picks up the new size.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.EventInfo;

public class GroupDocEvent extends BaseGroup {

    private Image bkg;
    private Label title;
    private Label lbl;
    private ScrollPane scrollPane;

    public GroupDocEvent(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void onShow(final EventInfo event) {
        // postRunnable runs the block on the rendering thread, so the layout changes happen there
        // wherever onShow is called from.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl.setText(event.content);
                if (title.equals("")) title.setText("THÔNG BÁO");
                // Height is 350 plus the text's preferred height. The background is then centered
                // in the group, whose height stays the original one set in initGroup.
                bkg.setSize(bkg.getWidth(), 350 + lbl.getPrefHeight());
                bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
                lbl.setY(getHeight() / 2 - lbl.getPrefHeight() / 2);
                title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top));
                createScollPane(event);
            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setWidth(bkg.getWidth() - 200);
        lbl = new Label("SỰ KIỆN", ResourceManager.shared().lblStyleTahoma24);

        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);


        title = new Label("SỰ KIỆN", ResourceManager.shared().style_font_vang);
        title.setTouchable(Touchable.disabled);
        title.setColor(Color.WHITE);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2,
                bkg.getY(Align.top) - 20);
    }

    public void createScollPane(EventInfo event) {
        // A new label and pane are built on each call. The pane is sized from bkg, so bkg has to
        // be resized first, as onShow does.
        mainGame.removeActor(scrollPane);
        final Label lblContent = new Label(event.content, ResourceManager.shared().lblStyleTahoma18);
        lblContent.setAlignment(Align.center);
        lblContent.setColor(Color.WHITE);

        scrollPane = new ScrollPane(lblContent);
        scrollPane.setSize(bkg.getWidth() -70, bkg.getHeight() - 100);
        scrollPane.setPosition(40, bkg.getY()+11);
        // Horizontal scrolling is off, so the wrapped text takes the pane width and scrolls
        // vertically.
        scrollPane.setScrollingDisabled(true, false);
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());

        lblContent.setWrap(true);
        addActor(scrollPane);
    }
}
