/*
 * Shows a floating launcher for the mini games on a game stage: a round icon that opens or closes
 * a panel of four game buttons when tapped and can be dragged around the screen. All of its actors
 * live in groupSelect, which moves as a single unit. The panel, groupGameMini, holds a background
 * that closes the panel when tapped, plus buttons that send join requests through SendData or
 * toggle the tai xiu stage. A DragListener on the icon moves groupSelect and sets isDragging,
 * which the icon's click handler checks, and act pulls the group back whenever the icon leaves the
 * 960×540 area.
 */
package com.telririo.svip.gamemini;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

public class GameMiniSelect extends GameStage {
    private  Group groupSelect;
    private Group groupGameMini;
    private  Image background;
    private MyButton btn_taixiu;
    private MyButton btn_xeng;
    private MyButton btn_baucua, btn_pokermini;
    private MyButton ic_selectGame;
    private Image ic_game_mini_icon;
    private Image img_light;
    /**
     * Set from dragStart until dragStop, and read by ic_selectGame's click handler.
     */
    private boolean isDragging;
    public GameMiniSelect(MainScreen screen, Viewport loadview) {
        super(screen, loadview);
        initSelect(screen);
    }
    public void initSelect(final MainScreen screen){
        groupSelect = new Group();
        groupGameMini = new Group();
        background = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_gamemini"));
        isDragging = false;
        // The background is added to the panel before the buttons, and scene2d tests hits from the
        // last child first, so a tap on a button reaches the button and only a tap on bare
        // background closes the panel.
        background.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupGameMini.setVisible(false);
            }
        });

        ic_selectGame = new MyButton("ic_game_mini_icon"){
            @Override
            public void precessClicked() {
                // While a drag is under way, the tap does not open or close the panel.
                if(!isDragging)
                groupGameMini.setVisible(!groupGameMini.isVisible());
            }


        };
        ic_selectGame.setOrigin(Align.center);

        ic_game_mini_icon = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_game_mini"));
        ic_game_mini_icon.setTouchable(Touchable.disabled);
        ic_game_mini_icon.setOrigin(Align.center);
        // Turning 3600 degrees over 10 seconds is ten turns in ten seconds, or one per second,
        // repeated forever.
        ic_game_mini_icon.addAction(Actions.forever(Actions.rotateBy(3600,10)));

        img_light = new Image(ResourceManager.shared().atlasSvip.findRegion("game_mini_light"));
        img_light.addAction(Actions.forever(Actions.rotateBy(3600,10)));
        // The light is added above the icon button, so turning off its touch handling lets touches
        // fall through to the button underneath.
        img_light.setTouchable(Touchable.disabled);



        btn_taixiu = new MyButton("ic_taixiu_mini"){
            @Override
            public void precessClicked() {
                // Joins tai xiu with argument 2, copies the current roomId into roomIdTaiXiu, and
                // then toggles the tai xiu stage's group.
                SendData.onjoinTaiXiu(2);
                BaseInfo.gI().roomIdTaiXiu = BaseInfo.gI().roomId;
                screen.taiXiuStage.group.setVisible(!screen.taiXiuStage.group.isVisible());
            }
        };

        btn_xeng = new MyButton("ic_vongquay_mini"){
            @Override
            public void precessClicked() {
                SendData.onJoinVongQuay();
            }
        };

        btn_baucua = new MyButton("ic_baucua_mini"){
            @Override
            public void precessClicked() {
                SendData.onJoinBauCua();
            }
        };

        btn_pokermini = new MyButton("ic_poker_mini") {
            @Override
            public void precessClicked() {
                // While isMauBinh is set, no join request is sent and a notice dialog is shown
                // instead.
                if (!BaseInfo.gI().isMauBinh) {
                    SendData.onJoinPokerMini(2);
                } else {
                    screen.dialogThongBao.onShow("Không thể chơi PokerMini khi đang chơi Mậu Binh");
                }
            }
        };

        // The order of addActor sets both drawing order and hit order: later actors are drawn
        // above earlier ones and are tested for touches first.
        groupGameMini.addActor(background);
        groupGameMini.addActor(btn_taixiu);
        groupGameMini.addActor(btn_xeng);
        groupGameMini.addActor(btn_baucua);
        groupGameMini.addActor(btn_pokermini);

        groupSelect.addActor(groupGameMini);
        groupSelect.addActor(ic_game_mini_icon);
        groupSelect.addActor(ic_selectGame);
        groupSelect.addActor(img_light);

        addActor(groupSelect);

        // The panel starts hidden, so at first only the icon and its effects show.
        groupGameMini.setVisible(false);

        // The background is never moved, so it sits at (0, 0) inside groupSelect, and the icon
        // button is centred on the background's centre.
        ic_selectGame.setPosition(background.getX(Align.center) - ic_selectGame.getWidth()/2, background.getY(Align.center) - ic_selectGame.getHeight()/2);
        ic_game_mini_icon.setPosition(ic_selectGame.getX() + ic_selectGame.getWidth()/2 - ic_game_mini_icon.getWidth()/2,ic_selectGame.getY() + ic_selectGame.getHeight()/2 - ic_game_mini_icon.getHeight()/2);

        // The light's bottom-left corner goes to the centre of the spinning image.
        img_light.setPosition(ic_game_mini_icon.getX(Align.center),ic_game_mini_icon.getY(Align.center));

        // Buttons sit around the icon: tai xiu at the left edge, xeng 15 px below the top, bau cua
        // right of centre, and poker mini in xeng's column at y 30.
        btn_taixiu.setPosition(10,background.getY(Align.center) - btn_taixiu.getHeight()/2);

        btn_xeng.setPosition(background.getX(Align.center) - btn_xeng.getWidth()/2,background.getY(Align.top) - btn_xeng.getHeight() - 15);

        btn_baucua.setPosition(background.getX(Align.center) + btn_baucua.getWidth()/2, btn_taixiu.getY());

        btn_pokermini.setPosition(btn_xeng.getX(), 30);

        groupSelect.setSize(background.getWidth(),background.getHeight());

        // Puts the launcher near the right edge of a 960-wide screen, at y 390. The size is then
        // set again, and the last call leaves a height 80 px shorter than the background.
        groupSelect.setPosition(960 - ic_game_mini_icon.getWidth() - 5, 390);

        groupSelect.setSize(background.getWidth(), background.getHeight() - 80);

        ic_selectGame.addListener(new DragListener(){
            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                isDragging = true;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
            }


            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);

                // x and y are in the icon's local coordinates, so subtracting half its size moves
                // the group to keep the icon centred under the pointer. For example, a 60×60 icon
                // touched at (70, 30) moves the group by (40, 0).
                groupSelect.moveBy(x-ic_selectGame.getWidth()/2,y-ic_selectGame.getHeight()/2);
            }



            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {
                super.dragStop(event, x, y, pointer);
                isDragging = false;
            }
        });


    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // pull the selector back when it has been dragged past a screen edge
        if (ic_selectGame.getX() + ic_selectGame.getParent().getX() + ic_selectGame.getWidth() > (960)){
            // The icon's parent is groupSelect, so the parent's position plus the icon's own gives
            // its screen position. Only one branch runs per frame, so an x correction and a y
            // correction land on separate frames. For example, with an 80-wide icon past the right
            // edge, the group's x becomes 960 - 400 + 30 = 590.
            groupSelect.setX((960) - (ic_selectGame.getWidth() * 5) + 30);
        }else if (ic_selectGame.getX () + ic_selectGame.getParent().getX () < 0){
            groupSelect.setX(0 - (groupSelect.getWidth()/2) + (ic_selectGame.getWidth() * 2));
        }else if (ic_selectGame.getY () + ic_selectGame.getParent().getY () + ic_selectGame.getHeight() > (540)){
            groupSelect.setY((540) - (ic_selectGame.getHeight() * 5));
        }else if (ic_selectGame.getY () + ic_selectGame.getParent().getY () < 0){
            groupSelect.setY(0 - (groupSelect.getHeight()/2) + ic_selectGame.getHeight()/2);
        }
    }

    public void setVisible(boolean isVisible){
        // Shows or hides only the launcher group and leaves the rest of the stage alone.
        groupSelect.setVisible(isVisible);

    }
}
