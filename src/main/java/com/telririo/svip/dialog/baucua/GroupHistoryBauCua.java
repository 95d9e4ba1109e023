/*
 * Builds a fixed history panel and fills it with one row per entry of BaseInfo.gI().historyBauCua.
 * initGroup creates the background, title, column header and a vertically scrolling table once.
 * onShowHistory must run after initGroup, and on each call it empties and rebuilds that table from
 * the shared list, so the rows mirror the list at the moment of the call.
 */
package com.telririo.svip.dialog.baucua;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaHistoryTab;

public class GroupHistoryBauCua extends BaseGroup {
    private Image bkg;
    private Image bkg_baucua_history;
    private Image khungInfo;
    private Label lblTitle;

    private ScrollPane scrollPane;
    private Table table;

    public GroupHistoryBauCua(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }
    @Override
    public void initGroup () {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        khungInfo = new MyImage("ls_to");

        bkg.setOrigin(Align.center);
        this.addActor(bkg);
        khungInfo.setWidth(608);
        // khungInfo sits 180 below bkg's top edge; it must be placed here because the header label
        // further down takes its y from khungInfo.getY() + 7.
        khungInfo.setPosition(10, bkg.getY(Align.top) -180);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        this.setOrigin(getWidth()/2, getHeight()/2);

        lblTitle = new Label("L\u1ecbch S\u1eed", FontManager.getInstance().lblFont_Dialog_Title());
        lblTitle.setWidth(getWidth());
        lblTitle.setColor(Color.WHITE);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        lblTitle.setPosition(bkg.getX(Align.center)-lblTitle.getWidth()/2, bkg.getY(Align.top)-lblTitle.getPrefHeight()-10);
        this.addActor(lblTitle);

        bkg_baucua_history = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        this.addActor(bkg_baucua_history);

        // Added after bkg_baucua_history so the frame draws above that inner background, since
        // scene2d draws a group's children in insertion order.
        this.addActor(khungInfo);

        bkg_baucua_history.setPosition(10,10);
        // The inner background spans bkg's width less a 10-unit margin on each side and is 70
        // taller than its region; the scroll pane is offset 15 and 10 from this corner, so this
        // position must be set before the pane is placed.
        bkg_baucua_history.setSize(bkg.getWidth()-20, bkg_baucua_history.getHeight()+70);

        Label lbl = new Label("STT             nga\u0300y                           K\u1ebft qu\u1ea3                            \u0110\u1eb7t                  Tr\u1ea3 l\u1ea1i", FontManager.getInstance().lblFont_Dialog_Content());
        lbl.setColor(Color.WHITE);
        lbl.setWidth(this.getWidth());
        lbl.setPosition(bkg.getX()+40, khungInfo.getY()+7);
        this.addActor(lbl);

        table = new Table();
        // Rows stack from the top, so a short history leaves empty space below instead of being
        // centred.
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical scrolling is on, so a long history scrolls only
        // up and down.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(573, 218);
        scrollPane.setPosition(bkg_baucua_history.getX()+15, bkg_baucua_history.getY()+10);
        this.addActor(scrollPane);
    }

    public void onShowHistory() {
        // Clearing first stops repeated calls from appending duplicate rows; with an empty history
        // the table stays empty. Requires initGroup to have run, because table is created there.
        table.clear();
        for (int i = 0; i < BaseInfo.gI().historyBauCua.size(); i ++) {
            Group gr = new Group();
            BauCuaHistoryTab bct = new BauCuaHistoryTab(i);
            bct.setResult(BaseInfo.gI().historyBauCua.get(i).result_1,BaseInfo.gI().historyBauCua.get(i).result_2,
                    BaseInfo.gI().historyBauCua.get(i).result_3);
            // Displayed row numbers start at 1 (i + 1), while the tab itself receives the
            // zero-based i; every row gets the same room id, BaseInfo.gI().roomIdBauCua.
            bct.setComponent(i+1, BaseInfo.gI().historyBauCua.get(i).time, BaseInfo.gI().roomIdBauCua,
                    BaseInfo.gI().historyBauCua.get(i).moneyCuoc,BaseInfo.gI().historyBauCua.get(i).earnMoney);
            gr.addActor(bct);
            // Each row wrapper takes the scroll pane's 573 width and the tab's height, which gives
            // the table a cell size to lay out.
            gr.setSize(573, bct.getHeight());
            table.add(gr).row();
        }
    }
}
