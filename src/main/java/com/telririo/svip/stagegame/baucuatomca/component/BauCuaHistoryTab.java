/*
 * One row of the bet history list: a striped background, labels for round number, time, stake and
 * winnings, and three small dice for that round's result. The constructor builds and lays out the
 * cells, setComponent fills in the text, and setResult swaps the dice images.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaHistoryTab extends Group {

    private Label lblBet, lblEarnMoney, lblPhien, lblRoom, lblTime;
    private Group result;
    private Image tab;
    private Image result_1, result_2, result_3;

    public BauCuaHistoryTab(int type) {
        // Even and odd row types use different tab regions so rows alternate. The tab is 20 taller
        // than its region, and the row takes the tab's size.
        if (type % 2 == 0) {
            tab = new Image(ResourceManager.shared().atlasSvip.findRegion("poker_mini_tab"));
        } else {
            tab = new Image(ResourceManager.shared().atlasSvip.findRegion("poker_mini_tab_black"));
        }
        tab.setHeight(tab.getHeight() + 20);
        setSize(tab.getWidth(), tab.getHeight());
        addActor(tab);
        initLabel();
        initResult();
    }

    private void initLabel() {
        result = new Group();
        // These texts are placeholders until setComponent is called.
        lblPhien = new Label("203", ResourceManager.shared().lblFontNew14);
        lblTime = new Label("203", ResourceManager.shared().lblFontNew14);
        lblRoom = new Label("203", ResourceManager.shared().lblFontNew14);
        lblBet = new Label("203", ResourceManager.shared().lblFontNew14);
        lblEarnMoney = new Label("203", ResourceManager.shared().lblFontNew14);
        lblPhien.setAlignment(Align.center);
        lblTime.setAlignment(Align.center);
        lblRoom.setAlignment(Align.center);
        lblBet.setAlignment(Align.center);
        lblEarnMoney.setAlignment(Align.center);
        // Fixed column widths, each column starting at the previous one's right edge. The round
        // column spans 0-69 and time 69-194. The result box starts at 194 and is 157 wide, ending
        // at 351. Stake spans 351-461 and winnings 461-571.
        lblPhien.setSize(69, tab.getHeight());
        lblTime.setSize(125, tab.getHeight());
        lblRoom.setSize(84, tab.getHeight());
        result.setSize(157, tab.getHeight());
        lblBet.setSize(110, tab.getHeight());
        lblEarnMoney.setSize(110, tab.getHeight());
        lblTime.setX(lblPhien.getX(Align.right));
        lblRoom.setX(lblTime.getX(Align.right));
        result.setX(lblTime.getX(Align.right));
        lblBet.setX(result.getX(Align.right));
        lblEarnMoney.setX(lblBet.getX(Align.right));
        addActor(lblPhien);
        addActor(lblTime);
        addActor(result);
        addActor(lblBet);
        addActor(lblEarnMoney);

    }

    private void initResult() {
        // The dice show frame 0 until setResult is called. Each is 45x45, placed 3 up in the
        // result box at x = 10, 55 and 100.
        result_1 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 0));
        result_2 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 0));
        result_3 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 0));
        result_1.setSize(45, 45);
        result_2.setSize(45, 45);
        result_3.setSize(45, 45);
        result.addActor(result_1);
        result.addActor(result_2);
        result.addActor(result_3);
        result_1.setPosition(10, 3);
        result_2.setPosition(result_1.getX(Align.right), result_1.getY());
        result_3.setPosition(result_2.getX(Align.right), result_1.getY());
    }

    public void setResult(int r1, int r2, int r3) {
        result_1.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", r1)));
        result_2.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", r2)));
        result_3.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", r3)));
    }

    /**
     * roomId 2 selects the "Room Xu" text, and any other value, including unknown ids, gets "Room
     * Chip". Stake and winnings go through the shared money formatter.
     */
    public void setComponent(int phien, String time, int roomId, long bet, long earn) {
        lblPhien.setText("" + phien);
        lblTime.setText(time);
        if (roomId == 2) {
            lblRoom.setText("Room Xu");
        } else {
            lblRoom.setText("Room Chip");
        }
        lblBet.setText(BaseInfo.gI().formatmoney(bet));
        lblEarnMoney.setText(BaseInfo.gI().formatmoney(earn));
    }
}
