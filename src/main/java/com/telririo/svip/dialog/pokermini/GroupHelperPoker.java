/*
 * Builds the prize-table panel of the poker mini game: a background sized from the alert image, a
 * title, a header row of four labels and a table that scrolls only vertically. initGroup lays out
 * the fixed actors once. Later, onShow, reached through DialogHelperPoker.onShowGroup, rebuilds
 * the table from three parallel payout lists in BaseInfo and writes the three bet levels into the
 * header labels. Each list index becomes one HelpComponent row, and the last index is flagged as
 * the top prize.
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
import com.telririo.svip.stagegame.pokermini.component.HelpComponent;

public class GroupHelperPoker extends BaseGroup {

    private Image bkg;
    private Image bkg_poker_help;
    private Label lblTitle;
    private ScrollPane scrollPane;
    private Label lbl_cuoc, lbl_cuoc_1, lbl_cuoc_2, lbl_cuoc_3;
    private Table table;

    public GroupHelperPoker(MainGame mainGame, BaseDialog baseDialog) {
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

        lblTitle = new Label("bảng thưởng", FontManager.getInstance().lblFont_Dialog_Title());
        lblTitle.setWidth(getWidth());
        lblTitle.setColor(Color.WHITE);
        lblTitle.setAlignment(Align.center);
        lblTitle.setFontScale(0.8f, 0.8f);
        lblTitle.setWrap(true);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2f - 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 8);
        addActor(lblTitle);

        bkg_poker_help = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        addActor(bkg_poker_help);
        // The inner panel covers x 10–620 and y 10–280, so its top edge sits at y 280. The header
        // labels and the scroll pane below are placed against that edge.
        bkg_poker_help.setSize(610, 270);
        bkg_poker_help.setPosition(10, 10);
        initLabelCuoc();
        initScrollPane();
    }

    private void initLabelCuoc() {
        lbl_cuoc = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_cuoc_1 = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_cuoc_2 = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_cuoc_3 = new Label("1000", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_cuoc.setAlignment(Align.center);
        lbl_cuoc_1.setAlignment(Align.center);
        lbl_cuoc_2.setAlignment(Align.center);
        lbl_cuoc_3.setAlignment(Align.center);

        lbl_cuoc_1.setSize(100, 40);
        lbl_cuoc_1.setSize(100, 40);
        lbl_cuoc_2.setSize(100, 40);
        lbl_cuoc_3.setSize(100, 40);

        addActor(lbl_cuoc);
        addActor(lbl_cuoc_1);
        addActor(lbl_cuoc_2);
        addActor(lbl_cuoc_3);

        // With lbl_cuoc_1 at 40 high, lbl_cuoc's bottom lands at 280 - 40 + 2 = 242, while
        // lbl_cuoc_1 sits at 280 - 40 - 5 = 235.
        lbl_cuoc.setPosition(210, bkg_poker_help.getY(Align.top) - lbl_cuoc_1.getHeight() + 2);
        lbl_cuoc_1.setPosition(300, bkg_poker_help.getY(Align.top) - lbl_cuoc_1.getHeight() - 5);
        // The value labels are laid out edge to edge, each starting at the right edge of the one
        // before: 300, 400 and 500.
        lbl_cuoc_2.setPosition(lbl_cuoc_1.getX(Align.right), lbl_cuoc_1.getY());
        lbl_cuoc_3.setPosition(lbl_cuoc_2.getX(Align.right), lbl_cuoc_1.getY());
    }

    private void initScrollPane() {
        table = new Table();
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off, so rows can only move up and down.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(560, 210);
        // The pane starts 20 px inside the panel at (30, 30) and reaches up to y 240.
        scrollPane.setPosition(bkg_poker_help.getX() + 20, bkg_poker_help.getY() + 20);
        addActor(scrollPane);
    }

    public void onShow() {
        // Clearing first keeps repeated openings from stacking a second set of rows onto the old
        // ones.
        table.clear();
        // The row count comes from poker_bet_1, and poker_bet_2 and poker_bet_3 are read at the
        // same index, so they must be at least as long.
        for (int i = 0; i < BaseInfo.gI().poker_bet_1.size(); i++) {
            // the last row shows the top prize
            boolean max = false;
            // With three entries, only i == 2 passes max = true.
            if (i == BaseInfo.gI().poker_bet_1.size() - 1) {
                max = true;
            }

            Group gr = new Group();
            HelpComponent helpComponent = new HelpComponent(i);
            helpComponent.setQuy(BaseInfo.gI().poker_bet_1.get(i).floatValue(), BaseInfo.gI().poker_bet_2.get(i).floatValue(), BaseInfo.gI().poker_bet_3.get(i).floatValue(), max);
            // A plain Group has no preferred size of its own, so it is sized explicitly. The Table
            // uses that size for the cell, giving each row its component height plus 10 px of
            // spacing.
            gr.setSize(560, helpComponent.getHeight() + 10);
            gr.addActor(helpComponent);
            table.add(gr).row();
        }

        // The first header becomes a caption, and the other three show the bet levels turned into
        // text by string concatenation.
        lbl_cuoc.setText("bộ bài :");
        lbl_cuoc_1.setText(BaseInfo.gI().tile_bet_1 + "");
        lbl_cuoc_2.setText(BaseInfo.gI().tile_bet_2 + "");
        lbl_cuoc_3.setText(BaseInfo.gI().tile_bet_3 + "");
    }

}
