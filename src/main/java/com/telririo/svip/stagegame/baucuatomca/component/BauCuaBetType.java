/*
 * Builds the six-symbol betting board: six tappable cells in two rows of three. Each cell tracks
 * the player's own stake and shows the other players' total. A tap adds the bet chooser's selected
 * amount to that cell and updates the table's notice, while setOurBet and setAnotherBet let server
 * values overwrite the totals and getListOurBet reads them back. After a round, winning symbols
 * are highlighted and the rest dimmed, a multiplier badge is shuffled and then settled, and
 * resetAllBet clears everything, optionally after a delay.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.baucuatomca.BauCuaTable;

import java.util.ArrayList;

public class BauCuaBetType extends Group {

    /**
     * One cell per symbol, with indexes 0..5 matching the constructor's type; arrays passed to
     * setOurBet and setAnotherBet are read by the same index.
     */
    private ArrayList<BetTypeButton> listBetType;
    private BauCuaBet bauCuaBet;
    private BauCuaTable bauCuaTable;

    public BauCuaBetType(BauCuaBet _bauCuaBet, BauCuaTable _bauCuaTable) {
        bauCuaBet = _bauCuaBet;
        bauCuaTable = _bauCuaTable;
        initButton();
    }

    private void initButton() {
        listBetType = new ArrayList<>();
        // All six cells start at the same spot; initPos then places cells 1..5 relative to cell 0.
        for (int i = 0; i < 6; i++) {
            final BetTypeButton btnBet = new BetTypeButton(i);
            listBetType.add(btnBet);
            // This size replaces the one the cell computed for itself in its constructor, so the
            // spacing in initPos uses this 60x90 box.
            btnBet.setSize(60, 90);
            btnBet.setPosition(-35, -39);
            addActor(btnBet);
        }
        initPos();
    }

    private void initPos() {
        // Cells 1-2 follow cell 0 on the top row, cell 3 starts a second row below cell 0, and
        // cells 4-5 follow cell 3. With the 60x90 size and the start at (-35,-39), the x values
        // are -35, 50 and 135, and the lower row's y is -39-90-20 = -149.
        for (int i = 1; i < listBetType.size(); i++) {
            if (i < 3) {
                listBetType.get(i).setX(listBetType.get(i - 1).getX(Align.right) + 25);
            } else if (i == 3) {
                listBetType.get(i).setPosition(listBetType.get(0).getX(), listBetType.get(0).getY() - listBetType.get(0).getHeight() - 20);
            } else {
                listBetType.get(i).setPosition(listBetType.get(i - 1).getX(Align.right) + 25, listBetType.get(3).getY());
            }
        }
    }

    /**
     * money needs at least six entries. This also replaces valueBet, so later taps add on top of
     * the server value.
     */
    public void setOurBet(long[] money) {
        for (int i = 0; i < listBetType.size(); i++) {
            listBetType.get(i).setOurBet(money[i]);
        }
    }

    /**
     * Only the other-players label changes; valueBet is left as it is.
     */
    public void setAnotherBet(long[] money) {
        for (int i = 0; i < listBetType.size(); i++) {
            listBetType.get(i).setAnotherBet(money[i]);
        }
    }

    /**
     * Returns a new array of each cell's accumulated stake, in symbol order.
     */
    public long[] getListOurBet() {
        long[] listBet = new long[6];
        for (int i = 0; i < listBetType.size(); i++) {
            listBet[i] = listBetType.get(i).valueBet;
        }
        return listBet;
    }

    /**
     * With a nonzero delay the reset is queued as an action on this group, so it runs only when
     * the group is acted; with zero it runs at once. Either way, stakes, labels, dimming and win
     * rings are cleared.
     */
    public void resetAllBet(float delay) {
        System.out.println("Delay: "+delay);
        if (delay != 0) {
            addAction(Actions.delay(delay, Actions.run(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < listBetType.size(); i++) {
                        listBetType.get(i).resetAll();
                        listBetType.get(i).setButtonColor(Color.WHITE);
                        listBetType.get(i).setBetWon(false);
                    }
                }
            })));
        } else {
            for (int i = 0; i < listBetType.size(); i++) {
                listBetType.get(i).resetAll();
                listBetType.get(i).setButtonColor(Color.WHITE);
                listBetType.get(i).setBetWon(false);
            }
        }
    }

    /**
     * Turns every own-stake label back to white, undoing the yellow that a tap sets.
     */
    public void resetLabelColor() {
        for (int i = 0; i < listBetType.size(); i++) {
            listBetType.get(i).resetAllLabel();
        }
    }

    /**
     * For each cell i the inner loop scans betTypes: a match whitens the cell, shows its win ring
     * and stops the scan, while each non-matching entry seen before that sets dark gray. For
     * betTypes {2,4}, cell 4 is grayed by entry 2 and then whitened by entry 4, and cell 0 stays
     * gray. An empty array changes nothing.
     */
    public void setBetTypeToDark(int[] betTypes) {
        for (int i = 0; i < listBetType.size(); i++) {
            for (int j = 0; j < betTypes.length; j++) {
                if (i == betTypes[j]) {
                    listBetType.get(betTypes[j]).setButtonColor(Color.WHITE);
                    listBetType.get(betTypes[j]).setBetWon(true);
                    break;
                } else {
                    listBetType.get(i).setButtonColor(Color.DARK_GRAY);
                }
            }
        }
    }

    /**
     * Plays a short shuffle: four times, 0.1 s apart, a random cell shows the badge, and each
     * setTiLe hides every other badge. The badge then lands on cell cua, which must be 0..5.
     */
    public void setTiLeFromServer(int cua, int tile) {
        addAction(Actions.sequence(Actions.repeat(4, Actions.delay(0.1f, Actions.run(new Runnable() {
            @Override
            public void run() {
                listBetType.get(MathUtils.random(0, 5)).setTiLe(tile);
            }
        }))), Actions.run(new Runnable() {
            @Override
            public void run() {
                listBetType.get(cua).setTiLe(tile);
            }
        })));
    }

    /**
     * One symbol cell: the symbol button, the own-stake label above it, the other-players total
     * below it, a multiplier badge, and a rotating win ring behind.
     */
    class BetTypeButton extends Group {

        /**
         * The player's own stake on this symbol. Taps add to it, setOurBet replaces it, and
         * resetAll sets it to zero.
         */
        public long valueBet = 0;
        private Label lblBet = new Label("0", ResourceManager.shared().lblFontNew14);
        private Label lblAnotherPlayerBet;
        private MyButton btnBetType;
        public Image tile;
        public Image img_won;
        private String region;

        public BetTypeButton(int type) {
            lblBet.setTouchable(Touchable.disabled);
            lblAnotherPlayerBet = new Label("0", ResourceManager.shared().lblFontNew14);
            lblBet.setAlignment(Align.center);
            lblAnotherPlayerBet.setAlignment(Align.center);
            lblAnotherPlayerBet.setTouchable(Touchable.disabled);
            addActor(lblBet);
            addActor(lblAnotherPlayerBet);
            // The type picks the atlas region; a type outside 0..5 leaves region unset.
            switch (type) {
                case 0:
                    region = "bc_bau";
                    break;
                case 1:
                    region = "bc_cua";
                    break;
                case 2:
                    region = "bc_tom";
                    break;
                case 3:
                    region = "bc_ca";
                    break;
                case 4:
                    region = "bc_ga";
                    break;
                case 5:
                    region = "bc_huou";
                    break;
                default:
                    break;
            }
            btnBetType = new MyButton(ResourceManager.shared().atlasSvip.findRegion(region)) {
                @Override
                public void precessClicked() {
                    // Repeated taps stack the selected amount. The label stays yellow until
                    // resetAllLabel, and the table notice is changed to prompt for confirmation.
                    valueBet += bauCuaBet.odds_Selected;
                    lblBet.setText(BaseInfo.formatmoney(valueBet));
                    lblBet.setColor(Color.YELLOW);
                    bauCuaTable.bauCuaNoti.setText("Vui Lòng Xác Nhận");
                }
            };
            addActor(btnBetType);
            btnBetType.setSize(80, 80);
            lblBet.setWidth(btnBetType.getWidth());
            // The stake label sits just under the top edge of the 80x80 button; the other-bets
            // label sits just below the cell's origin.
            lblBet.setY(btnBetType.getY(Align.top) - 5);
            lblAnotherPlayerBet.setWidth(lblBet.getWidth());
            lblAnotherPlayerBet.setY(-lblAnotherPlayerBet.getPrefHeight() + 5);
            // BauCuaBetType.initButton overwrites this size after construction.
            setSize(btnBetType.getWidth(), btnBetType.getHeight() + lblBet.getHeight());
            tile = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_x2"));
            // This is computed while the group is still at its origin, so the badge is centered at
            // half the cell's width and height, 10 lower.
            tile.setPosition(getX(Align.center), getY(Align.center) - 10, Align.center);
            tile.setTouchable(Touchable.disabled);
            tile.setVisible(false);
            addActor(tile);

            // The ring is 50 larger than the button and offset by -25 on both axes so it surrounds
            // the button. It stays behind the other children, turns 3600 degrees every 10 s
            // forever, and is shown only through setBetWon.
            img_won = new Image(ResourceManager.shared().atlasSvip.findRegion("xoay"));
            img_won.setSize(btnBetType.getWidth() + 50, btnBetType.getHeight() + 50);
            img_won.setOrigin(Align.center);
            img_won.setPosition(-25, -25);
            addActor(img_won);
            img_won.toBack();
            img_won.addAction(Actions.forever(Actions.rotateBy(3600, 10)));
            img_won.setVisible(false);
        }

        /**
         * Scans the shared list for this instance. Values 2, 3, 4, 6 or 9 set the matching badge
         * image and show it, 1 hides it, and any other value leaves it unchanged. Every other
         * cell's badge is hidden, so at most one badge is visible afterward.
         */
        public void setTiLe(int _tile) {
            for (int i = 0; i < listBetType.size(); i++) {
                if (listBetType.get(i).equals(this)) {
                    switch (_tile) {
                        case 1:
                            listBetType.get(i).tile.setVisible(false);
                            break;
                        case 2:
                            listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_x2")));
                            listBetType.get(i).tile.setVisible(true);
                            break;
                        case 3:
                            listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_x3")));
                            listBetType.get(i).tile.setVisible(true);
                            break;
                        case 4:
                            listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_x4")));
                            listBetType.get(i).tile.setVisible(true);
                            break;
                        case 6:
                            listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_x6")));
                            listBetType.get(i).tile.setVisible(true);
                            break;
                        case 9:
                            listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_x9")));
                            listBetType.get(i).tile.setVisible(true);
                            break;
                        default:

                            break;
                    }
                } else {
                    listBetType.get(i).tile.setVisible(false);
                }
            }
        }

        /**
         * The text and value clear at once, but the badge is hidden only by an action queued 4.5 s
         * later.
         */
        public void resetAll() {
            lblBet.setText("0");
            addAction(Actions.delay(4.5f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    tile.setVisible(false);
                }
            })));
            lblAnotherPlayerBet.setText("0");
            valueBet = 0;
            resetAllLabel();
        }

        public void setButtonColor(Color color) {
            btnBetType.getImage().setColor(color);
        }

        public void setBetWon(boolean isWon) {
            img_won.setVisible(isWon);
        }

        public void resetAllLabel() {
            lblBet.setColor(Color.WHITE);
        }

        public void setOurBet(long bet) {
            lblBet.setText(BaseInfo.formatmoney(bet));
            valueBet = bet;
        }

        public void setAnotherBet(long bet) {
            lblAnotherPlayerBet.setText(BaseInfo.formatmoney(bet));
        }
    }
}
