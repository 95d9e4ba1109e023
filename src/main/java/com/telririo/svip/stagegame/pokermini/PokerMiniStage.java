/*
 * Stage for the mini poker game, with one draggable group holding the table, a flying-money effect
 * and the close, help and history buttons. Server events arrive through the public methods.
 * onJoinPokerMini fills in the balance, jackpot amount and three bet amounts and marks the player
 * as joined. onResult locks bet changes and starts the five-card spin, while updatePlayerMoney and
 * updateMoneyHu store or show later amounts. Closing sends the exit request and clears the joined
 * flag, which stops bet choices from being sent.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

public class PokerMiniStage extends GameStage {
    public Group group;
    public PokerMiniTable pokerMiniTable;
    public MoneyFly moneyFly;
    public MyButton btn_close,btn_help,btn_history;
    public long moneyWon;
    public long moneyCurrent;



    public PokerMiniStage(MainScreen screen,Viewport loadview){
        super(screen,loadview);
        group=new Group();
        addActor(group);
        initGroup();
    }

    /**
     * The table is created first so the buttons and money effect can be placed from its bounds.
     */
    private void initGroup(){
        pokerMiniTable = new PokerMiniTable(this);
        group.addActor(pokerMiniTable);

        group.addListener(new DragListener() {
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                // Taking input and setting Res.MINIGAME_POSITION to 2 happen as soon as the player
                // starts dragging this game.
                screen.setInput(PokerMiniStage.this);
                Res.MINIGAME_POSITION = 2;
            }

            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
                // x and y are in group coordinates, so moving by their offset from half the table
                // size puts that point of the group under the finger. A touch 10 pixels right of
                // it moves the group 10 pixels right.
                group.moveBy(x-pokerMiniTable.getWidth()/2, y-pokerMiniTable.getHeight()/2);
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
            }

            public void dragStop(InputEvent event, float x, float y, int pointer) {
                super.dragStop(event, x, y, pointer);
            }
        });

        moneyFly = new MoneyFly();
        group.addActor(moneyFly);
        moneyFly.setPosition(pokerMiniTable.getX(Align.center) - moneyFly.getWidth() /2, pokerMiniTable.getY(Align.center));

        btn_close=new MyButton("close_taixiu") {
            @Override
            public void precessClicked() {
                SendData.onExitPokerMini();
                BaseInfo.gI().isJoinPKMN = false;
            }
        };
        group.addActor(btn_close);
        // Placed 40 pixels left of the table's right edge and 30 below its top.
        btn_close.setPosition(pokerMiniTable.getX(Align.right) - 40, pokerMiniTable.getY() + pokerMiniTable.getHeight()-30);

        btn_help=new MyButton("helppoker") {
            @Override
            public void precessClicked() {
                screen.dialogHelperPoker.onShowGroup();
            }
        };

        btn_history=new MyButton("infotaixiu") {
            @Override
            public void precessClicked() {
                // History is only requested between spins. During a spin a notice dialog is shown
                // instead.
                if(!PokerMiniTable.isStart){
                    SendData.onGetHistoryPokerMini(BaseInfo.gI().roomIdPokerMini);
                }else {
                    screen.dialogThongBao.onShow("Vui lòng chờ lượt quay kết thúc.");
                }
            }
        };

        group.addActor(btn_help);
        group.addActor(btn_history);

        // Negative x places both buttons left of the group's origin, 95 pixels apart vertically.
        btn_help.setPosition(-55,135);
        btn_history.setPosition(-55,40);
    }

    /**
     * cardId needs at least five entries, one per card. The flag set first blocks bet changes in
     * PokerMiniBet.
     */
    public void onResult(int[] cardId,int occurred){
        BaseInfo.gI().isQuayPKMN = true;
        pokerMiniTable.startSpinCard(cardId[0],cardId[1],cardId[2],cardId[3],cardId[4],occurred);
    }

    /**
     * Only stores the values; nothing on screen changes here.
     */
    public void updatePlayerMoney(long moneyWon,long moneyHave){
        this.moneyCurrent = moneyHave;
        this.moneyWon = moneyWon;
    }

    public void setMoneyFly(long moneyWon){
        // The money effect starts from the table's center, the same point it was placed at in
        // initGroup.
        moneyFly.onFly(pokerMiniTable.getX(Align.center)-moneyFly.getWidth()/2,pokerMiniTable.getY(Align.center), moneyWon);
    }

    public void onJoinPokerMini(long nohu){
        pokerMiniTable.pokerMiniMoney.setMoney(BaseInfo.gI().mainInfo.money);
        pokerMiniTable.setMoneyHu(nohu);
        BaseInfo.gI().isJoinPKMN = true;
        // Goes through screen.pokerMiniStage rather than this, so the stage held by the screen
        // receives the amounts. The bet row then clicks its first button.
        screen.pokerMiniStage.setMoneyBetOdds(BaseInfo.gI().tile_bet_1,BaseInfo.gI().tile_bet_2,BaseInfo.gI().tile_bet_3);
    }

    public void resetPokerMini(){
        pokerMiniTable.resetTable();
    }

    public void setMoneyBetOdds(int betOdds_1, int betOdds_2, int betOdds_3) {
        pokerMiniTable.pokerMiniBet.setMoneyBetOdds(new int[]{betOdds_1,betOdds_2,betOdds_3});
    }

    public void updateMoneyHu(long moneyNoHu){
        pokerMiniTable.setMoneyHu(moneyNoHu);
    }
}
