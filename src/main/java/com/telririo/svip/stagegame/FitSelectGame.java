/*
 * Builds a horizontally scrolling row of game icons and reports the chosen game's numeric ID to
 * the server. The constructor fills the row once from three index-aligned arrays. Each frame, act
 * marks the icons sitting in a central horizontal band while the row is flung or dragged, then
 * lets the marked icons check their clicked state once scrolling stops. A tap on an icon plays a
 * scale bounce on touch-down and a wobble on click, and sends the ID when the wobble finishes.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

import java.util.ArrayList;

public class FitSelectGame extends GameStage {
    private boolean ischangeEF = false;
    /**
     * Labels, image region names and game IDs are parallel arrays read with the same index, so all
     * three must stay the same length and order; the loop runs over this array's length.
     */
    private String[] mybtn = {
            "Xóc Đĩa", "TLMN", "TLMN Solo", "Sâm", "Mậu Binh", "Phỏm", "Liêng", "Poker", "Xì Tố", "3 Cây", "Chắn"
    };
    private String[] region = {
            "poker", "xocdia", "phom", "TLMN", "TLMNSolo", "sam", "xito", "lieng", "bacay", "maubinh", "icon_chan"
    };
    private int[] gameID = {
            8, 9, 0, 1, 11, 6, 2, 5, 4, 3, 13
    };

    private Table table = new Table();
    public ScrollPane pane;
    public ArrayList<ICONGAME> listIcon = new ArrayList<>();

    public FitSelectGame(MainScreen screen, Viewport viewport) {
        super(screen, viewport);
        creatscrollPane();

    }

    /**
     * Clears the table and icon list first, so calling this again rebuilds the row instead of
     * appending duplicates.
     */
    private void creatscrollPane() {
        table.clear();
        listIcon.clear();
        for (int i = 0; i < mybtn.length; i++) {
            final int k = i;
            ICONGAME icon = new ICONGAME(region[i],mybtn[i],this,i) {
                @Override
                public void click() {
                    // Index 7 also writes 5 into screen.game.gameID before sending; gameID[7]
                    // holds the same value, so both branches send 5 for this icon.
                    if(k==7){
                        screen.dialogWaitting.onShow();
                        screen.game.gameID=5;
                        SendData.onSendGameID((byte) 5);
                    }else {
                        screen.dialogWaitting.onShow();
                        SendData.onSendGameID((byte) gameID[k]);
                    }
                }
            };
            table.add(icon);

            listIcon.add(icon);
        }
        pane = new ScrollPane(table);
        addActor(pane);
        // Only horizontal scrolling is allowed; vertical drags do not move the row.
        pane.setScrollingDisabled(false, true);
        pane.setSize(860, 360);
        // The y expression works out to 270 - 360 + 120 = 30.
        pane.setPosition(
                50,
                270 - pane.getHeight() + 120);
        pane.setOrigin(pane.getWidth() / 2, pane.getHeight() / 2);

        // Needs at least three icons, because indexes 1 and 2 are marked at start.
        listIcon.get(2).setEffectScale(true);
        listIcon.get(1).setEffectScale(true);

    }

    public void resetForMenu(){
        for(ICONGAME icongame : listIcon) icongame.setEffectScale(false);
    }

    private boolean isScrolling;
    @Override
    public void act(float delta) {
        super.act(delta);

        if(pane.isFlinging() || pane.isPanning()){
            isScrolling = true;
            // Highlight icons whose on-screen X falls inside the central band
            for(ICONGAME ic : listIcon){
                // Adds the icon's, table's and pane's x offsets to place the icon in stage space;
                // for example, 700 + (-300) + 50 = 450 falls inside 150..600 and gets marked.
                if(ic.getX()+ic.getParent().getX()+ic.getParent().getParent().getX()>=150 && ic.getX()+ic.getParent().getX()+ic.getParent().getParent().getX()<=600){
                    ic.setEffectScale(true);
                }else {
                    ic.setEffectScale(false);
                }
            }

        } else {
            isScrolling = false;
        }

        // Clicked checks run only after the row has stopped flinging and panning, and only for
        // icons whose isEffectScale flag is set.
        if(!isScrolling){
            for(int i=0;i<listIcon.size();i++){
                if(listIcon.get(i).isEffectScale){
                    listIcon.get(i).checkGameClicked(this);
                }
            }
        }
    }

    public abstract class ICONGAME extends Group {
        public boolean isEffectScale = false;

        public int id;
        public Image bg;

        /**
         * Set when a click starts its animation and cleared when that animation ends, so repeated
         * taps during the wobble do not queue a second send.
         */
        public boolean isClick;

        public ICONGAME(String region, String name, final FitSelectGame fitSelectGame, int _id) {
            id = _id;
            bg = new MyImage(region);
            // The image is shrunk by 10 on each side, and the group takes the image's new size.
            // With the image placed 40 above the group's bottom, its top 40 units lie outside the
            // group's bounds.
            bg.setSize(bg.getWidth()-10, bg.getHeight()-10);
            setSize(bg.getWidth(), bg.getHeight());
            setOrigin(Align.center);
            bg.setPosition(getWidth() / 2 - bg.getWidth() / 2, 40);
            addActor(bg);

            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    if (!isClick)
                        addActionClicked(ICONGAME.this, fitSelectGame);
                    isClick = true;
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    addActionTouchDown(ICONGAME.this);
                    // Returning the superclass result lets ClickListener keep tracking the press
                    // so that clicked can fire on release.
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        }

        /**
         * In this class the body is empty, so calls have no effect unless a subclass overrides it.
         */
        public void setEffectScale(boolean isEffect) {
        }

        public void checkGameClicked(final FitSelectGame fitSelectGame) {
        }

        public void addActionClicked(Group a, final FitSelectGame fitSelectGame) {
            // The sequence checks the clicked state at once, then wobbles through seven 0.1 s
            // rotations (0.7 s in total), then calls click and re-enables tapping.
            a.addAction(Actions.sequence(
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            checkGameClicked(fitSelectGame);
                        }
                    }),
                    Actions.sequence(
                            Actions.rotateTo(-10, 0.1f),
                            Actions.rotateTo(10, 0.1f),
                            Actions.rotateTo(-10, 0.1f),
                            Actions.rotateTo(10, 0.1f),
                            Actions.rotateTo(-10, 0.1f),
                            Actions.rotateTo(10, 0.1f),
                            Actions.rotateTo(0, 0.1f)

                    ), Actions.run(new Runnable() {
                @Override
                public void run() {
                    click();
                    isClick = false;
                }
            })
            ));
        }

        public void addActionTouchDown(Group a) {
            // The icon grows to 1.2 times its size over 0.5 s and returns to 1 over another 0.5 s,
            // both with a bounce curve.
            a.addAction(Actions.sequence(
                    Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.bounce),
                    Actions.scaleTo(1, 1, 0.5f, Interpolation.bounce)));
        }

        public abstract void click();
    }
}
