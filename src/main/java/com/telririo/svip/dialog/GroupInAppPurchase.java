/*
 * Dialog body that lists coin packages in one horizontally scrolling row. initGroup builds the
 * frame, title and an empty table inside a ScrollPane. show(products) then refills that table with
 * one InAppItems per product, and each item passes its own product id to mainGame.ui.onPayment
 * when clicked. show depends on the table created in initGroup, so initGroup must have run first.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ProductPurchase;

import java.util.ArrayList;

public class GroupInAppPurchase extends BaseGroup {
    /**
     * Holds the product items; it is null until initGroup creates it.
     */
    private Table table;

    public GroupInAppPurchase(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setSize(680, 360);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        // Puts the origin at the centre, so any scale or rotation applied to the dialog pivots
        // around its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label lblTitle = new Label("MUA XU", FontManager.getInstance().lblFont_Dialog_Title());
        lblTitle.setWidth(getWidth());
        lblTitle.setAlignment(Align.center);
        lblTitle.setColor(Color.WHITE);
        lblTitle.setPosition(0, getHeight() - lblTitle.getPrefHeight() - 10);
        addActor(lblTitle);

        table = new Table();
        ScrollPane scrollPane = new ScrollPane(table);
        // The arguments are (x, y), so only horizontal scrolling stays enabled.
        scrollPane.setScrollingDisabled(false, true);
        // Leaves 20 px margins on the sides, 30 px at the bottom and 70 px at the top for the
        // title.
        scrollPane.setSize(getWidth() - 40, getHeight() - 100);
        scrollPane.setPosition(20, 30);
        addActor(scrollPane);
    }

    public void show(ArrayList<ProductPurchase> products) {
        // Clears the table first, so calling show again replaces the items instead of appending
        // duplicates.
        table.clear();
        for (final ProductPurchase product : products) {
            InAppItems item = new InAppItems(ResourceManager.shared().atlasSvip.findRegion("item_sms"),
                    BaseInfo.formatmoneyNoChar(Long.parseLong(product.value)) + "Xu ", "" + product.name) {

                @Override
                public void click() {
                    // Each anonymous item captures its own final product, so every click pays for
                    // that item's id.
                    mainGame.ui.onPayment(product.id);
                }
            };
            // add is never followed by row(), so all items share one row, which matches the
            // horizontal-only scrolling.
            table.add(item);
        }
    }
}
