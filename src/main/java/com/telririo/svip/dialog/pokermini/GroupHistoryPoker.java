/*
 * Builds the history panel of the poker mini game: a titled background, four column headings and a
 * vertically scrolling table of past rounds. initGroup lays out the static actors once. Later,
 * onShowHistory, reached through DialogHistoryPoker, clears the table and adds one
 * HistoryComponent per entry of BaseInfo's historyPokermini list. Each row shows that entry's
 * cards, time, bet and winnings, with both amounts passed through BaseInfo.formatMoney.
 */
package com.telririo.svip.dialog.pokermini;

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
import com.telririo.svip.stagegame.pokermini.component.HistoryComponent;

public class GroupHistoryPoker extends BaseGroup {
    private Image bkg;
    private Image bkg_poker_history;
    private Label lblTitle, lblTitle1, lblTitle2, lblTitle3, lblTitle4;
    private Table table;
    private ScrollPane scrollPane;

    public GroupHistoryPoker(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setOrigin(Align.center);
        addActor(bkg);
        // The group takes the background's size, and its origin goes to the centre so any scaling
        // or rotation of the dialog happens around the middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2f, getHeight() / 2f);

        lblTitle = new Label("lịch sử", FontManager.getInstance().lblFont_Dialog_Title());
        lblTitle.setWidth(getWidth());
        lblTitle.setColor(Color.WHITE);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 10);
        addActor(lblTitle);

        bkg_poker_history = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        // The inner panel spans y 10–280, and its top edge anchors the column headings.
        bkg_poker_history.setSize(610, 270);
        addActor(bkg_poker_history);
        bkg_poker_history.setPosition(10, 10);

        lblTitle1 = new Label("Ngày", FontManager.getInstance().lblFont_Dialog_Content());
        lblTitle2 = new Label("Mức cược", FontManager.getInstance().lblFont_Dialog_Content());
        lblTitle3 = new Label("Nhận", FontManager.getInstance().lblFont_Dialog_Content());
        lblTitle4 = new Label("Bộ Bài", FontManager.getInstance().lblFont_Dialog_Content());
        lblTitle1.setAlignment(Align.center);
        lblTitle2.setAlignment(Align.center);
        lblTitle3.setAlignment(Align.center);
        lblTitle4.setAlignment(Align.center);

        lblTitle1.setSize(100, 40);
        lblTitle2.setSize(100, 40);
        lblTitle3.setSize(100, 40);
        lblTitle4.setSize(100, 40);

        addActor(lblTitle1);
        addActor(lblTitle2);
        addActor(lblTitle3);
        addActor(lblTitle4);

        // The headings start at x 60, 180, 290 and 430 because each offset is added to the
        // previous label's x. All four sit at y 280 - 40 = 240.
        lblTitle1.setPosition(60, bkg_poker_history.getY(Align.top) - lblTitle1.getHeight());
        lblTitle2.setPosition(lblTitle1.getX() + 120, bkg_poker_history.getY(Align.top) - lblTitle1.getHeight());
        lblTitle3.setPosition(lblTitle2.getX() + 110, bkg_poker_history.getY(Align.top) - lblTitle1.getHeight());
        lblTitle4.setPosition(lblTitle3.getX() + 140, bkg_poker_history.getY(Align.top) - lblTitle1.getHeight());

        initScrollPane();
    }

    private void initScrollPane() {
        table = new Table();
        // Aligning to the top keeps a short list against the top of the pane instead of centring
        // it vertically.
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        // The pane covers y 30–230, which leaves the 240-high heading row uncovered above it.
        scrollPane.setSize(545, 200);
        scrollPane.setPosition(bkg_poker_history.getX(), bkg_poker_history.getY() + 20);
        addActor(scrollPane);
    }

    public void onShowHistory() {
        // Clearing first keeps repeated openings from duplicating rows.
        table.clear();
        for (int i = 0; i < BaseInfo.gI().historyPokermini.size(); i++) {
            Group gr = new Group();
            HistoryComponent historyComponent = new HistoryComponent(i);
            // All four values come from the same history entry, so row i always matches record i.
            historyComponent.setArrayCard(BaseInfo.gI().historyPokermini.get(i).cards);
            historyComponent.setTime(BaseInfo.gI().historyPokermini.get(i).time);
            historyComponent.setBet(BaseInfo.formatMoney(BaseInfo.gI().historyPokermini.get(i).bet) + "");
            historyComponent.setWon(BaseInfo.formatMoney(BaseInfo.gI().historyPokermini.get(i).earnMoney)+"");
            gr.addActor(historyComponent);
            // The Group is sized explicitly because it has no layout size of its own, and the
            // Table uses that size for each row cell.
            gr.setSize(573, historyComponent.getHeight());
            table.add(gr).row();
        }
    }
}
