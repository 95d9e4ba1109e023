/*
 * Shows a 630 by 300 purchase panel: four fixed items in a row, each calling mainGame.ui.onPayment
 * with its own fixed id string when clicked, and a scroll pane over a table. createIAP and
 * createIAPIOS fill a table with one item per product in the list, hide the four fixed items when
 * the list is not empty, and pass each product's own id to onPayment on click. createIAP first
 * puts a fresh table and pane in the fields, while createIAPIOS fills whichever table the field
 * holds at that moment, from the constructor or the latest createIAP call.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.ProductPurchase;

import java.util.ArrayList;

public class GroupInapp extends Group {
    /**
     * One icon region, looked up once per panel and shared by every item it builds.
     */
    TextureRegion coin = ResourceManager.shared().atlasSvip.findRegion("item_sms");

    InAppItems nap1;
    InAppItems nap2;
    InAppItems nap3;
    InAppItems nap4;

    Table table;
    ScrollPane scrollPane;

    public GroupInapp(final MainGame mainGame) {
        // Size is set first because the scroll pane below reads getWidth and getHeight, giving a
        // 630 by 295 pane.
        setSize(630, 300);

        nap1 = new InAppItems(coin, "80K ", "0.99") {

            @Override
            public void click() {
                mainGame.ui.onPayment("qkgameinapp1");
            }
        };
        // Fixed items sit 150 units apart on the same line: x 65, 215, 365 and 515, all at y 100.
        nap1.setPosition(65, 100);
        addActor(nap1);

        nap2 = new InAppItems(coin, "170k", "1.99") {

            @Override
            public void click() {
                mainGame.ui.onPayment("qkgameinapp2");
            }
        };
        nap2.setPosition(215, 100);
        addActor(nap2);

        nap3 = new InAppItems(coin, "440k", "4.99") {

            @Override
            public void click() {
                mainGame.ui.onPayment("qkgameinapp3");
            }
        };
        nap3.setPosition(365, 100);
        addActor(nap3);

        nap4 = new InAppItems(coin, "900k", "9.99") {

            @Override
            public void click() {
                mainGame.ui.onPayment("qkgameinapp4");
            }
        };
        nap4.setPosition(515, 100);
        addActor(nap4);

        table = new Table();
        scrollPane = new ScrollPane(table,
                ResourceManager.shared().skinSvip);
        scrollPane.setSize(getWidth(), getHeight() - 5);
        addActor(scrollPane);
    }

    public void createIAP(final MainGame mainGame, ArrayList<ProductID> listpProductIDs) {
        // Replaces both fields and adds the new pane, 670 by 295, on top of the group's existing
        // children.
        table = new Table();
        scrollPane = new ScrollPane(table,
                ResourceManager.shared().skinSvip);
        scrollPane.setSize(getWidth() + 40, getHeight() - 5);
        addActor(scrollPane);
        try {
            table.clear();
            final int size = listpProductIDs.size();
            table.center();
            // With an empty list the fixed items stay visible, so they remain the only offer
            // shown.
            if (size > 0) {
                nap1.setVisible(false);
                nap2.setVisible(false);
                nap3.setVisible(false);
                nap4.setVisible(false);
            }
            for (int i = 0; i < size; i++) {
                final ProductID productID = listpProductIDs.get(i);
                // The first text is xu formatted by BaseInfo.formatmoneyNoChar plus a space; the
                // second is the price with " USD" appended.
                InAppItems nap = new InAppItems(coin, BaseInfo.formatmoneyNoChar(productID.xu) + " ", (productID.price) + " USD") {

                    @Override
                    public void click() {
                        // productID is a final per-iteration copy, so each item pays for its own
                        // product rather than the last one.
                        mainGame.ui.onPayment(productID.productid);
                    }
                };

                // row() is never called, so all items sit side by side in a single row.
                table.add(nap);
            }

        } catch (Exception e) {
            // Any exception is only printed; items added before it stay in the table.
            e.printStackTrace();
        }
    }

    public void createIAPIOS(final MainGame mainGame, ArrayList<ProductPurchase> listpProductIDs) {
        try {
            table.clear();
            final int size = listpProductIDs.size();
            table.center();
            if (size > 0) {
                nap1.setVisible(false);
                nap2.setVisible(false);
                nap3.setVisible(false);
                nap4.setVisible(false);
            }
            for (int i = 0; i < size; i++) {
                final ProductPurchase productID = listpProductIDs.get(i);
                // Long.parseLong throws on a value that is not a whole number, which ends the loop
                // through the catch below with earlier items kept.
                InAppItems nap = new InAppItems(coin, BaseInfo.formatmoneyNoChar(Long.parseLong(productID.value)) + "Xu ", "" + productID.name) {

                    @Override
                    public void click() {
                        mainGame.ui.onPayment(productID.id);
                    }
                };

                table.add(nap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
