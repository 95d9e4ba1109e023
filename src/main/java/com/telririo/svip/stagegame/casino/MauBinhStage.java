/*
 * Runs the client table for a four-seat game in which each 13-card hand is split into two
 * five-card rows and one three-card row. Group 2 of each seat's cardMauBinh holds the first five
 * cards, group 1 the next five and group 0 the last three. Message callbacks inherited from
 * CasinoStage (start, rejoin, row comparison, finish, money) reset or fill those groups.
 * setCardHand, setCardHandAuto and setCardHandInfomeXX place rows through queued scene2d Actions
 * and then set the four arrangement buttons, while the local arrangement goes out through
 * SendData. The flags finish, issochi and isSendCard are shared by the button handlers,
 * moveXepxong and act, and they decide which buttons stay enabled and whether the timed auto-send
 * fires.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.GroupTimerClock;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.player.MauBinhPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.maubinh.MauBinhHuongDan;
import com.telririo.svip.utils.PokerCard;
import com.telririo.svip.utils.RTL;

public class MauBinhStage extends CasinoStage {
    /**
     * Builds the widgets that every round reuses: the MauBinhHuongDan panel, the countdown group,
     * the row banner ani_chi and the auto-start clock. Each one starts hidden or with setRun(0),
     * so nothing shows before the first start message. Coordinates treat 960 as the right edge and
     * 480,270 as the centre point.
     */
    public MauBinhStage(MainScreen mainScreen) {
        super(mainScreen);
        // Test button filling the table with sample cards; it is never added to the stage
        MyButton btn = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn")){
            // Fills every seat as if a round were being compared. Seat 0 gets cardsMe, the other
            // seats get rows of id 52, and the badges, the timer, the banner and all four
            // arrangement buttons are switched on.
            @Override
            public void precessClicked() {
                for(int i=0;i<4;i++){
                }
                // Rows of 3, 5 and 5 ids in the order of groups 0, 1 and 2, so cardsMe[0] becomes
                // the three-card group.
                int[][] cardsMe = {{1,2,3},{4,5,6,7,8},{9,10,11,12,13}};
                // 52 is above the largest id, 51, that guiFinalMauBinh accepts as a real card. It
                // fills every slot of the other seats' rows.
                int[][] cardsThau = {{52,52,52},{52,52,52,52,52},{52,52,52,52,52}};
                for(int i=0;i<3;i++){
                    players[0].cardMauBinh[i].setArrCard(cardsMe[i]);
                }
                for(int i=0;i<players.length;i++){
                    players[i].img_Avatar.setVisible(true);
                    players[i].lbl_Name.setVisible(true);
                    players[i].lbl_money.setVisible(true);
                    players[i].lbl_Name.setText("âsasasasasasasass");
                    players[i].lbl_money.setText("2000000");
                    for(int j=0;j<3;j++){
                        if(i>0){
                            players[i].cardMauBinh[j].setArrCard(cardsThau[j]);

                        }else {
                            players[i].cardMauBinh[j].setArrCard(cardsMe[j]);
                        }
                        if(j==2){
                            players[i].cardMauBinh[j].toFront();
                        }
                    }
                    players[i].sap3chi.setVisible(true);
                    players[i].sap3chi.toFront();
                    // setPoschi(3) and setLoaiBai(-1) leave each seat in the state that onSoChiMb
                    // with chi 3 and onLung produce.
                    players[i].setPoschi((byte)3);
                    players[i].sp_typeCard.setVisible(true);
                    players[i].sp_typeCard.toFront();
                    ani_chi.setVisible(true);
                    players[i].setLoaiBai(-1);
                }

                img_chi1.setDrawable(ResourceManager.shared().typecards[8]);
                img_chi1.setVisible(true);
                img_chi2.setVisible(true);
                img_chi3.setVisible(true);
                img_lung.setVisible(true);
                // The label is set to 20 and then overwritten with turntimeMB, so 60 is the value
                // that shows.
                txt_timeMauBinh.setText("20");
                turntimeMB = 60;
                txt_timeMauBinh.setText(turntimeMB + "");
                gr_time_mb.setVisible(true);
                // Starts the centre clock at 10, the same way onTimeAuToStart does with a received
                // value.
                groupTimerClock.setRun(10);
                btn_xong.setDisabled(false);
                btn_xeplai.setDisabled(false);
                btn_Goiy.setDisabled(false);
                btn_baoBinh.setDisabled(false);
            }
        };
        // Pins the guide panel to the bottom-right corner: x is 960 minus its width and y is 0.
        mauBinhHuongDan = new MauBinhHuongDan(this);
        mauBinhHuongDan.setPosition(960- mauBinhHuongDan.getWidth(),0);
        gr_time_mb = new Group();
        txt_timeMauBinh = new Label("",ResourceManager.shared().lblStyleMoneyBlack);
        // The fixed width of 100 with alignment 1 (Align.center in scene2d) lets the line below
        // centre the text: its x is the centre of the background minus 50.
        txt_timeMauBinh.setWidth(100);
        txt_timeMauBinh.setAlignment(1);
        bg_timeMB = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("bg_timeMB")));
        // Draws the background 10 px smaller in each direction than its atlas region.
        bg_timeMB.setSize(bg_timeMB.getWidth()-10,bg_timeMB.getHeight()-10);
        // Places the text horizontally centred over the background, with its bottom edge at the
        // background's mid-height.
        txt_timeMauBinh.setPosition(bg_timeMB.getX()+bg_timeMB.getWidth()/2 - txt_timeMauBinh.getWidth()/2,bg_timeMB.getY()+bg_timeMB.getHeight()/2);
        gr_time_mb.addActor(bg_timeMB);
        gr_time_mb.addActor(txt_timeMauBinh);
        gr_time_mb.setScale(1);
        gr_time_mb.setPosition(450,258);
        addActor(gr_time_mb);
        gr_time_mb.setVisible(false);
        // Banner for the row that is being compared. onRankMauBinh swaps its drawable to
        // chiRegions[chi - 1].
        ani_chi = new Image(ResourceManager.shared().chiRegions[0]);
        // Centres the banner 20 px right of and 30 px above the 480,270 point. The clock below
        // uses the same offsets, with 10 px instead of 20.
        ani_chi.setPosition(480-ani_chi.getWidth()/2+20,270-ani_chi.getHeight()/2 + 30);
        addActor(ani_chi);
        ani_chi.setVisible(false);
        gr_time_mb.setVisible(false);
        // The clock starts stopped. onTimeAuToStart and onStartForView set it running, and resetMB
        // stops it again.
        groupTimerClock = new GroupTimerClock();
        groupTimerClock.setRun(0);
        addActor(groupTimerClock);
        groupTimerClock.setPosition(480-groupTimerClock.getWidth()/2+10,270-groupTimerClock.getHeight()/2 + 30);

        // Places btn_help left of the network indicator with a 50 px gap, level with btnExit.
        // btnChat moves under btnExit at y 5.
        addActor(btn_help);
        btnChat.setPosition(btnExit.getX(), 5);
        btn_help.setPosition(network.getX()-btn_help.getWidth()-50, btnExit.getY());
    }

    /**
     * Visible only while rows are being compared. onFinishGame's posted runnable and resetMB hide
     * it.
     */
    Image ani_chi;
    /**
     * Arranging countdown. act checks its visibility before counting, so hiding it stops both the
     * label updates and the two-second auto-send.
     */
    Group gr_time_mb;
    Label txt_timeMauBinh;
    Image bg_timeMB;
    /**
     * Fixes the table at four seats and publishes that count through BaseInfo.numberPlayer. It
     * fills positionPlayer before the seats exist, then creates one MauBinhPlayer per seat,
     * passing the seat index i, and adds each one to the stage.
     */
    @Override
    public void initPlayer() {
        nUsers = 4;
        BaseInfo.gI().numberPlayer = nUsers;
        initPos();
        players = new MauBinhPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new MauBinhPlayer(i, this);
            addActor(players[i]);
        }
    }

    /**
     * Seat 0 sits lowest (y 115) and seat 2 highest (y 440). Seats 1 and 3 share y 290, at x 900
     * and x 60.
     */
    @Override
    public void initPos() {
        positionPlayer[0] = new Vector2(298, 115);
        positionPlayer[1] = new Vector2(900, 290);
        positionPlayer[2] = new Vector2(625, 440);
        positionPlayer[3] = new Vector2(60, 290);
    }
    /**
     * Centre clock for the auto-start countdown, driven through setRun.
     */
    protected GroupTimerClock groupTimerClock;
    /**
     * Seconds allowed for arranging, as last set. act subtracts the whole seconds elapsed since
     * timeReceiveTurnMB from it.
     */
    int turntimeMB;
    /**
     * System.currentTimeMillis() taken when turntimeMB was last set for a live countdown. Each
     * path that starts the countdown resets it together with turntimeMB.
     */
    long timeReceiveTurnMB;

    /**
     * Row-type badges for the local seat: img_chi1 for group 2, img_chi2 for group 1 and img_chi3
     * for the three-card group 0. img_lung shows when the lung test on the rows holds.
     */
    Image img_chi1;
    Image img_chi2;
    Image img_chi3;
    Image img_lung;
    /**
     * chi values 1 to 3 pick the badge to show and set its drawable to typecards[typeCard]. Any
     * other chi shows no badge, but typeCard is still added to the guide list. typeCard must be a
     * valid index into typecards.
     */
    public void setLoaiBai(int chi,int typeCard){
        if(chi==1){
            img_chi1.setVisible(true);
            img_chi1.setDrawable(ResourceManager.shared().typecards[typeCard]);
        }else if(chi==2){
            img_chi2.setVisible(true);
            img_chi2.setDrawable(ResourceManager.shared().typecards[typeCard]);
        }else if(chi==3){
            img_chi3.setVisible(true);
            img_chi3.setDrawable(ResourceManager.shared().typecards[typeCard]);
        }
        mauBinhHuongDan.addTypeToList(typeCard);
    }
    /**
     * Once finish is true, the lung badge keeps its current state here. Only onFinishGame's posted
     * runnable, Xếp Xong, setPosCardXepxong and resetMB hide it then.
     */
    public void setLung(boolean isLung){
        if(!finish){
            img_lung.setVisible(isLung);
        }
    }
    @Override
    public void addButton(){
        super.addButton();
        btn_xeplai = new MyButton("Xếp Lại","btn_default_svip2","btn_default_svip",14) {
            // Reopens the local arrangement after it was submitted. It is ignored once the game is
            // finished or rows are being compared. It clears isSendCard so act may auto-send
            // again, re-derives the lung badge from the rows as they now stand and makes every
            // card touchable.
            @Override
            public void precessClicked() {
                if (finish) {
                    return;
                }
                if (issochi)
                    return;
                btn_xeplai.setDisabled(true);
                players[0].img_xepxong.setVisible(false);

                isSendCard = false;
                // Only the call for group 0 changes buttons. With false, it enables Xếp Xong, Gợi
                // Ý and Báo Binh and disables Xếp Lại, unless the game is finished or rows are
                // being compared.
                moveXepxong(0, false);
                moveXepxong(1, false);
                moveXepxong(2, false);
                img_chi1.setVisible(true);
                img_chi2.setVisible(true);
                img_chi3.setVisible(true);
                // The lung badge turns on when isBiggerArray holds for group 1 over group 2, for
                // group 0 over group 1, or for group 0 over group 2. This is the same test
                // setCardHand applies to rows 1, 2 and 3.
                if (PokerCard.isBiggerArray(players[0].cardMauBinh[1].getArrayCardAllTrue(), players[0].cardMauBinh[2].getArrayCardAllTrue()) || PokerCard.isBiggerArray(players[0].cardMauBinh[0].getArrayCardAllTrue(), players[0].cardMauBinh[1].getArrayCardAllTrue()) || PokerCard.isBiggerArray(players[0].cardMauBinh[0].getArrayCardAllTrue(), players[0].cardMauBinh[2].getArrayCardAllTrue())) {
                    setLung(true);
                } else {
                    setLung(false);
                }

                // Re-enables touch on all three groups, undoing the touch block that
                // onFinalMauBinh applies for the local nick.
                for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                    players[0].cardMauBinh[0].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
                for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                    players[0].cardMauBinh[1].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
                for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                    players[0].cardMauBinh[2].getCardbyPos(i).setTouchable(Touchable.enabled);
                }

            }
        };
        btn_xeplai.setPosition(960 - btn_xeplai.getWidth(),0);
        addActor(btn_xeplai);

        btn_xong = new MyButton("Xếp Xong","btn_default_svip2","btn_default_svip",14) {
            @Override
            public void precessClicked() {
                if (finish) {


                    return;
                }
                if (issochi)
                    return;
                guiFinalMauBinh();
                btn_xong.setDisabled(true);
                img_chi1.setVisible(false);
                img_chi2.setVisible(false);
                img_chi3.setVisible(false);
                img_lung.setVisible(false);
            }
        };
        btn_xong.setPosition(btn_xeplai.getX() - btn_xong.getWidth(), 0);
        addActor(btn_xong);
        btn_baoBinh = new MyButton("Báo Binh","btn_default_svip2","btn_default_svip",14) {
            @Override
            public void precessClicked() {

                // Layout: slots 0 to 4 come from group 2, slots 5 to 9 from group 1 and slots 10
                // to 12 from the three-card group 0, each row first passed through
                // PokerCard.sortValue. For example, a sorted group 1 lands in cardFinal[5] through
                // cardFinal[9]. If a row holds fewer cards, its remaining slots stay 0.
                int cardFinal[] = new int[13];
                int[] chi1= PokerCard.sortValue(players[0].cardMauBinh[2].getArrayCardAllTrue());
                int[] chi2= PokerCard.sortValue(players[0].cardMauBinh[1].getArrayCardAllTrue
                        ());
                int[] chi3= PokerCard.sortValue(players[0].cardMauBinh[0].getArrayCardAllTrue
                        ());
                for (int i = 0; i < chi1.length; i++) {
                    cardFinal[i] = chi1[i];
                }
                for (int i = 5; i < chi2.length + 5; i++) {
                    cardFinal[i] = chi2[i - 5];
                }
                for (int i = 10; i < chi3.length + 10; i++) {
                    cardFinal[i] = chi3[i - 10];
                }
                SendData.onBaoBinh(cardFinal);

                for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                    players[0].cardMauBinh[0].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
                for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                    players[0].cardMauBinh[1].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
                for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                    players[0].cardMauBinh[2].getCardbyPos(i).setTouchable(Touchable.enabled);
                }

            }
        };
        addActor(btn_baoBinh);
        btn_baoBinh.setPosition(0,0);
        btn_Goiy = new MyButton("Gợi Ý","btn_default_svip2","btn_default_svip",14) {
            @Override
            public void precessClicked() {
                tuXepBai();
                btn_Goiy.setDisabled(true);
            }
        };
        addActor(btn_Goiy);
        btn_Goiy.setPosition(btn_baoBinh.getX()+btn_baoBinh.getWidth(),btn_baoBinh.getY());

        img_chi1 = new Image(ResourceManager.shared().atlasSvip.findRegion("mauthau"));
        img_chi2 = new Image(ResourceManager.shared().atlasSvip.findRegion("mauthau"));
        img_chi3 = new Image(ResourceManager.shared().atlasSvip.findRegion("mauthau"));
        img_lung = new Image(ResourceManager.shared().atlasSvip.findRegion("binhlung"));
        // khong cho click vao img_LoaiBai vi nó đè lên bài
        img_chi1.setTouchable(Touchable.disabled);
        img_chi2.setTouchable(Touchable.disabled);
        img_chi3.setTouchable(Touchable.disabled);
        img_lung.setTouchable(Touchable.disabled);
        // The badges stack upward from 610,60 with 10 px gaps, so img_chi1 is lowest and img_chi3
        // highest.
        img_chi1.setPosition(610,60);
        img_chi2.setPosition(img_chi1.getX(),img_chi1.getY()+img_chi1.getHeight()+10);
        img_chi3.setPosition(img_chi2.getX(),img_chi2.getY()+img_chi2.getHeight()+10);
        // The lung badge is centred 30 px right of x 480, at y 5.
        img_lung.setPosition(480-img_lung.getWidth()/2 + 30,5);
        img_chi1.setVisible(false);
        img_chi2.setVisible(false);
        img_chi3.setVisible(false);
        img_lung.setVisible(false);
        addActor(img_chi1);
        addActor(img_chi2);
        addActor(img_chi3);
        addActor(img_lung);

    }

    /**
     * Guide panel. setLoaiBai feeds row types into it, and setCardHand's last step activates it
     * for the local seat.
     */
    public MauBinhHuongDan mauBinhHuongDan;
    /**
     * Set by onTimeAuToStart and cleared by startTableOk.
     */
    public boolean isAutoStart;
    /**
     * Sends only when the third card of the three-card group is visible and its id is at most 51,
     * so a row with id 52 in that slot is never submitted.
     */
    private void guiFinalMauBinh() {
        if (players[0].cardMauBinh[0].getCardbyPos(2).isVisible() && players[0].cardMauBinh[0].getCardbyPos(2).getId() <= 51) {
            int cardFinal[] = new int[13];
            int[] chi1= PokerCard.sortValue(players[0].cardMauBinh[2].getArrayCardAllTrue());
            int[] chi2= PokerCard.sortValue(players[0].cardMauBinh[1].getArrayCardAllTrue
                    ());
            int[] chi3= PokerCard.sortValue(players[0].cardMauBinh[0].getArrayCardAllTrue
                    ());
            for (int i = 0; i < chi1.length; i++) {
                cardFinal[i] = chi1[i];
            }
            for (int i = 5; i < chi2.length + 5; i++) {
                cardFinal[i] = chi2[i - 5];
            }
            for (int i = 10; i < chi3.length + 10; i++) {
                cardFinal[i] = chi3[i - 10];

            }
            // Set before the delay so that act's two-second auto-send cannot fire a second
            // submission in the meantime.
            isSendCard = true;
            // After 0.5 s, the layout is sent only if seat 0 is the local nick, and then the
            // buttons settle. While playing and not comparing, only Xếp Lại stays enabled;
            // otherwise all four are disabled. Returning true ends the action after its first
            // call.
            addAction(Actions.sequence(Actions.delay(0.5f),new Action() {
                @Override
                public boolean act(float delta) {
                    if (BaseInfo.gI().mainInfo.nick.equals(players[0].getName()))
                        SendData.onFinalMauBinh(cardFinal);
                    if (!finish) {
                        if (!issochi) {
                            btn_baoBinh.setDisabled(true);
                            btn_xong.setDisabled(true);
                            btn_Goiy.setDisabled(true);
                            btn_xeplai.setDisabled(false);
                        } else {
                            btn_baoBinh.setDisabled(true);
                            btn_xong.setDisabled(true);
                            btn_xeplai.setDisabled(true);
                            btn_Goiy.setDisabled(true);
                        }
                    }else {
                        btn_baoBinh.setDisabled(true);
                        btn_xong.setDisabled(true);
                        btn_xeplai.setDisabled(true);
                        btn_Goiy.setDisabled(true);
                    }
                    return true;
                }
            }));
        }
    }

    public void setBaoBinh() {
    }
    @Override
    public void resetData() {
        super.resetData();
        resetMB();
        issochi = false;

    }
    /**
     * True once the arrangement has been sent or queued for sending, which blocks act's auto-send.
     * startTableOk and Xếp Lại clear it.
     */
    boolean isSendCard;
    /**
     * Local 13-card hand as dealt by startTableOk or restored by onInfome. tuXepBai sorts from it,
     * and onFinishGame sets it to null.
     */
    private int[]	myCard;
    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        super.startTableOk(cardHand, msg, nickPlay);

        myCard = new int[13];
        myCard = cardHand;
        btn_xeplai.setDisabled(false);
        btn_xong.setDisabled(false);
        finish = false;
        isSendCard = false;
        isAutoStart = false;
        issochi = false;
        // Xếp Lại ends disabled here, overriding the enable a few lines up. Xếp Xong is likewise
        // disabled again below until setCardHand's last step decides its state.
        btn_xeplai.setDisabled(true);

        resetMB();
        try {
            turntimeMB = msg.reader().readByte();
        }catch (Exception e){
        }
        // turntime is zeroed, while turntimeMB drives the countdown shown on this stage.
        turntime = 0;
        timeReceiveTurnMB = System.currentTimeMillis();
        txt_timeMauBinh.setText(turntimeMB+"");
        gr_time_mb.setVisible(true);

        int[] card = new int[13];
        for (int i = 0; i < card.length; i++) {
            card[i] = 52;

        }
        // Starts at seat 1. Seat 0 is filled last, with the real hand.
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                // With isDearling true, the rows appear 0.5 s apart, and the buttons are set 0.5 s
                // after the third row.
                setCardHand(card, i, true,false,false);
                players[i].img_dangxep.setVisible(true);
                players[i].setXepXong(1);



            }
        }
        btn_xong.setDisabled(true);
        btn_baoBinh.setDisabled(true);
        setCardHand(cardHand, 0, true,false,false);
        players[0].setXepXong(1);
    }

    @Override
    public void onStartForView(String[] playingName, Message msg) {
        super.onStartForView(playingName, msg);
        resetMB();
        turntime = 0;
        turntimeMB = 60;
        timeReceiveTurnMB = System.currentTimeMillis();
        btn_xeplai.setDisabled(true);
        btn_xong.setDisabled(true);
        btn_baoBinh.setDisabled(true);
        btn_Goiy.setDisabled(true);

        txt_timeMauBinh.setText(turntimeMB+"");
        gr_time_mb.setVisible(true);
        groupTimerClock.setRun(1);

        int[] card = new int[13];
        for (int i = 0; i < card.length; i++) {
            card[i] = 52;

        }
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].img_dangxep.setVisible(true);
                players[i].img_dangxep.toFront();
                players[i].setXepXong(1);
                setCardHand(card, i, true,false,false);

            }
        }
    }
    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_xong.setDisabled(true);
        btn_xeplai.setDisabled(true);
        btn_Goiy.setDisabled(true);
        btn_baoBinh.setDisabled(true);

    }

    /**
     * True from onFinishGame until the next startTableOk. While it is set, Xếp Lại, Xếp Xong,
     * guiFinalMauBinh and moveXepxong leave the buttons disabled, and setLung does nothing.
     */
    private boolean finish = false;
    @Override
    public void onFinishGame(Message message) {
        super.onFinishGame(message);
        myCard = null;
        btn_xeplai.setDisabled(true);
        btn_xong.setDisabled(true);
        BaseInfo.gI().startFinishAudio();
        finish = true;
        for (int j = 1; j < players.length; j++) {
            players[j].setXepXong(0);

        }

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                btn_xeplai.setDisabled(true);
                btn_xong.setDisabled(true);
                btn_baoBinh.setDisabled(true);
                btn_Goiy.setDisabled(true);
                gr_time_mb.setVisible(false);
                ani_chi.setVisible(false);
                for (int j = 1; j < players.length; j++) {
                    players[j].setXepXong(0);
                }
                // Sets setAllMo(false) on the three groups and pushes them, then the focus and
                // touch layers, to the back. Each toBack puts that actor behind all others, so
                // cardMauBinhTouch ends up backmost and group 2 frontmost of these six.
                players[0].cardMauBinh[0].setAllMo(false);
                players[0].cardMauBinh[1].setAllMo(false);
                players[0].cardMauBinh[2].setAllMo(false);
                players[0].cardMauBinhTouch.setVisible(false);
                players[0].cardMauBinhfocus1.setVisible(false);
                players[0].cardMauBinhfocus2.setVisible(false);
                players[0].cardMauBinh[2].toBack();
                players[0].cardMauBinh[1].toBack();
                players[0].cardMauBinh[0].toBack();
                players[0].cardMauBinhfocus2.toBack();
                players[0].cardMauBinhfocus1.toBack();
                players[0].cardMauBinhTouch.toBack();
                img_chi1.setVisible(false);
                img_chi2.setVisible(false);
                img_chi3.setVisible(false);
                img_lung.setVisible(false);
            }
        });


    }

    /**
     * Splits a 13-id hand in dealing order: ids 0 to 4 go to group 2, 5 to 9 to group 1 and 10 to
     * 12 to group 0. Each row is placed by a queued Action. isDearling adds 0.5 s between rows and
     * passes the flip flag for seat 0, while infome and autoSort only change which buttons the
     * last step enables. cardHand needs at least 13 entries.
     */
    void setCardHand(final int[] cardHand, final int pos, final boolean isDearling,final boolean infome,final boolean autoSort) {
        // The groups are emptied immediately, before the queued actions refill them on later
        // frames.
        players[pos].cardMauBinh[0].setArrCard(new int[0]);
        players[pos].cardMauBinh[1].setArrCard(new int[0]);
        players[pos].cardMauBinh[2].setArrCard(new int[0]);
        final int[] cardChi1 = {cardHand[0],cardHand[1],cardHand[2],cardHand[3],cardHand[4]};
        final int[] cardChi2 = {cardHand[5],cardHand[6],cardHand[7],cardHand[8],cardHand[9]};
        final int[] cardChi3 = {cardHand[10],cardHand[11],cardHand[12]};
        final boolean isFlip = isDearling;
        Action action0 = Actions.run(new Runnable() {

            @Override
            public void run() {
                if(pos==0){
                    players[pos].cardMauBinh[2].setArrCard(cardChi1,isDearling,false,isFlip);
                    // Row badges and the lung test run only when seat 0 is the local nick. A
                    // spectated seat 0 gets its cards without badges.
                    if(BaseInfo.gI().mainInfo.nick.equals(players[0].getName())){
                        setLoaiBai(1, PokerCard.getTypeOfCardsPoker(cardChi1)
                        );
                    }
                }else {
                    players[pos].cardMauBinh[2].setArrCard(cardChi1,isDearling,false,false);
                }

            }
        });
        Action action1 = Actions.run(new Runnable() {

            @Override
            public void run() {
                if(pos==0){
                    players[pos].cardMauBinh[1].setArrCard(cardChi2,isDearling,false,isFlip);
                    if(BaseInfo.gI().mainInfo.nick.equals(players[0].getName())){
                        setLoaiBai(2, PokerCard.getTypeOfCardsPoker(cardChi2)
                        );
                    }
                }else {
                    players[pos].cardMauBinh[1].setArrCard(cardChi2,isDearling,false,false);
                }

            }
        });
        Action action2 = Actions.run(new Runnable() {

            @Override
            public void run() {
                if(pos==0){
                    players[pos].cardMauBinh[0].setArrCard(cardChi3,isDearling,false,isFlip);
                    if(BaseInfo.gI().mainInfo.nick.equals(players[0].getName())){
                        players[pos].cardMauBinh[0].setArrCard(cardChi3,isDearling,false,isFlip);
                        setLoaiBai(3, PokerCard.getTypeOfCardsPoker(cardChi3)
                        );
                        // Lung when isBiggerArray holds for row 2 over row 1, row 3 over row 2, or
                        // row 3 over row 1. It is computed on the slices of cardHand as given, not
                        // on the groups.
                        if(PokerCard.isBiggerArray(cardChi2, cardChi1) || PokerCard.isBiggerArray(cardChi3, cardChi2) || PokerCard.isBiggerArray(cardChi3, cardChi1)){
                            setLung(true);
                        }else
                            setLung(false);
                    }

                }else {
                    players[pos].cardMauBinh[0].setArrCard(cardChi3,isDearling,false,false);
                }

            }
        });
        // With dealing, rows appear at about 0, 0.5 and 1.0 s and action5 runs 0.5 s after the
        // third row. Without dealing, only that last 0.5 s wait remains.
        float timeDelay= 0.5f;
        if(!isDearling){
            timeDelay = 0;
        }
        // For the local seat, action5 activates the guide and enables Gợi Ý and Báo Binh. Xếp Xong
        // is enabled when infome or autoSort is true, and otherwise only while dealing. When seat
        // 0 belongs to someone else, the three buttons are disabled and setPosCardXepxong hides
        // the badges. Other positions do nothing here.
        Action action5 = Actions.run(new Runnable() {

            @Override
            public void run() {
                if(pos==0){
                    if(players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                        mauBinhHuongDan.setActive();
                        if (infome) {
                            btn_xong.setDisabled(false);
                            btn_Goiy.setDisabled(false);
                            btn_baoBinh.setDisabled(false);
                        } else {
                            if (autoSort) {
                                btn_xong.setDisabled(false);
                                btn_Goiy.setDisabled(false);
                                btn_baoBinh.setDisabled(false);
                            } else {
                                btn_xong.setDisabled(isDearling ? false : true);
                                btn_Goiy.setDisabled(false);
                                btn_baoBinh.setDisabled(false);
                            }
                        }
                    }else {
                        btn_xong.setDisabled(true);
                        btn_baoBinh.setDisabled(true);
                        btn_Goiy.setDisabled(true);
                        setPosCardXepxong();
                    }

                }

            }
        });

        addAction(Actions.sequence(action0,
                Actions.delay(timeDelay),
                action1,
                Actions.delay(timeDelay),
                action2,Actions.delay(0.5f),action5,Actions.run(new Runnable() {
                    // This final step enables touch on seat 0's cards for any pos, not only when
                    // seat 0 was the one dealt.
                    @Override
                    public void run() {
                        for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                            players[0].cardMauBinh[0].getCardbyPos(i).setTouchable
                                    (Touchable
                                    .enabled);
                        }
                        for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                            players[0].cardMauBinh[1].getCardbyPos(i).setTouchable
                                    (Touchable
                                    .enabled);
                        }
                        for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                            players[0].cardMauBinh[2].getCardbyPos(i).setTouchable
                                    (Touchable
                                    .enabled);
                        }
                    }
                }) ));

    }
    /**
     * Runs the same queued placement as setCardHand, but computes the rows. The hand is ordered
     * with PokerCard.sortCaoThap and cut into slices of 5, 5 and 3, and each slice is reordered
     * the same way. The rows are then rearranged when any of the three isBiggerArray checks holds.
     * This sequence has no final step that re-enables touch.
     */
    void setCardHandAuto(final int[] cardHand, final int pos, final boolean isDearling,final boolean infome,final boolean autoSort) {
        players[pos].cardMauBinh[0].setArrCard(new int[0]);
        players[pos].cardMauBinh[1].setArrCard(new int[0]);
        players[pos].cardMauBinh[2].setArrCard(new int[0]);

        int[] is = PokerCard.sortCaoThap(cardHand);
        int[] chi_1_check= new int[5];
        chi_1_check[0] = is[0];
        chi_1_check[1] = is[1];
        chi_1_check[2] = is[2];
        chi_1_check[3] = is[3];
        chi_1_check[4] = is[4];
        int[] chi_2_check= new int[5];
        chi_2_check[0] = is[5];
        chi_2_check[1] = is[6];
        chi_2_check[2] = is[7];
        chi_2_check[3] = is[8];
        chi_2_check[4] = is[9];
        int[] chi_3_check= new int[3];
        chi_3_check[0] = is[10];
        chi_3_check[1] = is[11];
        chi_3_check[2] = is[12];

        int[] cardChi1 = PokerCard.sortCaoThap(chi_1_check);
        int[] cardChi2 = PokerCard.sortCaoThap(chi_2_check);
        int[] cardChi3 = PokerCard.sortCaoThap(chi_3_check);

        if(PokerCard.isBiggerArray(cardChi2, cardChi1) || PokerCard.isBiggerArray(cardChi3, cardChi2) || PokerCard.isBiggerArray(cardChi3, cardChi1)){
            // When the three-card row wins over row 1, they trade cards. With row 1 = a0..a4 and
            // row 3 = c0..c2, row 1 becomes sortCaoThap of {c0, a1, c1, a3, c2} and row 3 becomes
            // sortCaoThap of {a0, a2, a4}.
            if(PokerCard.isBiggerArray(cardChi3, cardChi1)){
                int[] temp1 = new int[5];
                temp1[0] = cardChi3[0];
                temp1[1] = cardChi1[1];
                temp1[2] = cardChi3[1];
                temp1[3] = cardChi1[3];
                temp1[4] = cardChi3[2];
                int[] temp2 = new int[3];
                temp2[0] = cardChi1[0];
                temp2[1] = cardChi1[2];
                temp2[2] = cardChi1[4];
                cardChi1 = PokerCard.sortCaoThap(temp1);
                cardChi3 = PokerCard.sortCaoThap(temp2);
            }

            // After any trade, rows 1 and 2 swap as whole rows if row 2 still wins by
            // isBiggerArray. The three-card row is left as it is at this step.
            if(PokerCard.isBiggerArray(cardChi2, cardChi1)){
                int[] temp1 = cardChi1;
                int[] temp2 = cardChi2;
                cardChi1 = PokerCard.sortCaoThap(temp2);
                cardChi2 = PokerCard.sortCaoThap(temp1);
            }

        }
        // Final copies so that the queued runnables can capture the rows chosen above.
        final int[] cardChi1_finish = cardChi1;
        final int[] cardChi2_finish = cardChi2;
        final int[] cardChi3_finish = cardChi3;
        final boolean isFlip = isDearling;
        Action action0 = Actions.run(new Runnable() {
            @Override
            public void run() {
                if(pos==0){
                    players[pos].cardMauBinh[2].setArrCard(cardChi1_finish,isDearling,false,isFlip);
                    if(BaseInfo.gI().mainInfo.nick.equals(players[0].getName())){
                        setLoaiBai(1, PokerCard.getTypeOfCardsPoker(cardChi1_finish)
                        );
                    }
                }else {
                    players[pos].cardMauBinh[2].setArrCard(cardChi1_finish,isDearling,false,false);
                }
            }
        });
        Action action1 = Actions.run(new Runnable() {
            @Override
            public void run() {
                if(pos==0){
                    players[pos].cardMauBinh[1].setArrCard(cardChi2_finish,isDearling,false,isFlip);
                    if(BaseInfo.gI().mainInfo.nick.equals(players[0].getName())){
                        setLoaiBai(2, PokerCard.getTypeOfCardsPoker(cardChi2_finish)
                        );
                    }
                }else {
                    players[pos].cardMauBinh[1].setArrCard(cardChi2_finish,isDearling,false,false);
                }
            }
        });
        Action action2 = Actions.run(new Runnable() {
            @Override
            public void run() {
                if(pos==0){
                    players[pos].cardMauBinh[0].setArrCard(cardChi3_finish,isDearling,false,isFlip);

                    if(BaseInfo.gI().mainInfo.nick.equals(players[0].getName())){
                        players[pos].cardMauBinh[0].setArrCard(cardChi3_finish,isDearling,false,isFlip);
                        setLoaiBai(3, PokerCard.getTypeOfCardsPoker(cardChi3_finish)
                        );
                        if(PokerCard.isBiggerArray(cardChi2_finish, cardChi1_finish)
                                || PokerCard.isBiggerArray(cardChi3_finish, cardChi2_finish)
                                || PokerCard.isBiggerArray(cardChi3_finish, cardChi1_finish)){
                            setLung(true);
                        }else
                            setLung(false);
                    }

                }else {
                    players[pos].cardMauBinh[0].setArrCard(cardChi3_finish,isDearling,false,false);
                }
            }
        });

        float timeDelay= 0.5f;
        if(!isDearling){
            timeDelay = 0;
        }
        Action action5 = Actions.run(new Runnable() {

            @Override
            public void run() {
                if(pos==0){
                    if(players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                        mauBinhHuongDan.setActive();
                        if (infome) {
                            btn_xong.setDisabled(false);
                            btn_Goiy.setDisabled(false);
                            btn_baoBinh.setDisabled(false);
                        } else {
                            if (autoSort) {
                                btn_xong.setDisabled(false);
                                btn_Goiy.setDisabled(false);
                                btn_baoBinh.setDisabled(false);
                            } else {
                                // In this branch, Xếp Xong's visibility, not its disabled state,
                                // follows isDearling. tuXepBai passes autoSort true, so it takes
                                // the branch above.
                                btn_xong.setVisible(isDearling);
                                btn_Goiy.setDisabled(false);
                                btn_baoBinh.setDisabled(false);
                            }
                        }
                    }else {
                        btn_xong.setDisabled(true);
                        btn_baoBinh.setDisabled(true);
                        btn_Goiy.setDisabled(true);
                        setPosCardXepxong();
                    }

                }

            }
        });
        addAction(Actions.sequence(action0,
                Actions.delay(timeDelay),
                action1,
                Actions.delay(timeDelay),
                action2,Actions.delay(0.5f),action5));

    }
    @Override
    public void onSapBaChi(String namePlayer, long moneyEarn,boolean isSap3Chi,boolean isSapLang) {
        super.onSapBaChi(namePlayer, moneyEarn,isSap3Chi,isSapLang);
        if (isSap3Chi) {
            players[getPlayer(namePlayer)].setSap3chi(true);
        }
        if (isSapLang) {
            players[getPlayer(namePlayer)].setSapLang(true);
        }
        players[getPlayer(namePlayer)].setMoneyMB(moneyEarn);
        addTweenFlyMoney(players[getPlayer(namePlayer)]);
    }

    @Override
    public void onLung(String namePlayer, long moneyEarn) {
        super.onLung(namePlayer, moneyEarn);
        if(namePlayer.equals(BaseInfo.gI().mainInfo.nick)){
            BaseInfo.gI().startBinhlungAudio();
        }
        players[getPlayer(namePlayer)].setLoaiBai(-1);
    }

    @Override
    public void onRankMauBinh(Message message) {
        super.onRankMauBinh(message);
        issochi = true;
        btn_xong.setDisabled(true);
        btn_xeplai.setDisabled(true);
        btn_baoBinh.setDisabled(true);
        btn_xong.setDisabled(true);
        btn_xeplai.setDisabled(true);
    }

    /**
     * Set by onRankMauBinh(Message) and cleared by resetData and startTableOk.
     */
    boolean issochi =false ;
    /**
     * Lets only the first compared row of a round end the arranging phase. resetMB clears it.
     */
    boolean isFinishMauBinh;
    @Override
    public void onRankMauBinh(byte chi,final String namePlayer, byte typeCard,
                              long moneyEarn,int[] cardChi) {
        super.onRankMauBinh( chi, namePlayer,typeCard, moneyEarn,cardChi);
        gr_time_mb.setVisible(false);
        btn_xeplai.setDisabled(true);
        int iCard = 0;
        ani_chi.setVisible(true);
        ani_chi.setDrawable(new TextureRegionDrawable(ResourceManager.shared().chiRegions[chi-1]));
        if(chi ==1 ){
            iCard =2;
        }else if(chi==2){
            iCard = 1;
        }else if(chi==3){
            iCard = 0;
        }
        final int pl = getPlayer(namePlayer);
        // The first call per round hides the countdown, clears every seat's arranging mark and
        // pauses the countdown media.
        if (!isFinishMauBinh) {
            isFinishMauBinh = true;
            gr_time_mb.setVisible(false);
            for (int i = 0; i < players.length; i++) {
                players[i].setXepXong(0);
            }
            BaseInfo.gI().media_countdown.pause();
        }
        // The local seat's own rows are already on screen, so seat 0's rows are replaced only when
        // it belongs to someone else.
        if(pl != 0){
            players[getPlayer(namePlayer)].cardMauBinh[iCard].setArrCard(cardChi);
        }else {
            if(!players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                players[getPlayer(namePlayer)].cardMauBinh[iCard].setArrCard(cardChi);
                setPosCardXepxong();
            }
        }
        onSoChiMb(pl, chi,moneyEarn, typeCard);
    }

    @Override
    public void onFinalMauBinh(String name) {
        super.onFinalMauBinh(name);
        players[getPlayer(name)].setXepXong(2);
        players[0].cardMauBinhTouch.setVisible(false);
        players[0].cardMauBinhfocus1.setVisible(false);
        players[0].cardMauBinhfocus2.setVisible(false);
        if(name.equals(BaseInfo.gI().mainInfo.nick)){
            for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                players[0].cardMauBinh[0].getCardbyPos(i).setTouchable
                        (Touchable.disabled);
            }
            for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                players[0].cardMauBinh[1].getCardbyPos(i).setTouchable
                        (Touchable.disabled);
            }
            for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                players[0].cardMauBinh[2].getCardbyPos(i).setTouchable
                        (Touchable.disabled);
            }
        }

    }

    @Override
    public void allCardFinish(String nick, int[] card) {

        if (getPlayer(nick) != 0) {
            if(card.length>0)
                setCardHand(card, getPlayer(nick), false,false,false);
        }
        if(getPlayer(nick) == 0){
            if(!BaseInfo.gI().mainInfo.nick.equals(nick)){

                setCardHand(card, getPlayer(nick), false,false,false);
            }
        }
    }



    /**
     * Re-adds seat 0's cards, then restores each group's y from posChixep and each card's x from
     * posCardXep. Group 0 uses slots 0 to 2, group 1 slots 3 to 7 and group 2 slots 8 to 12, so
     * the groups need at least 3, 5 and 5 cards. It then raises the groups and the layers, leaving
     * focus2 frontmost.
     */
    void reSetTypeCard0(){
        players[0].cardMauBinh[0].reAddAllCard();
        players[0].cardMauBinh[1].reAddAllCard();
        players[0].cardMauBinh[2].reAddAllCard();
        players[0].cardMauBinh[0].setY(players[0].posChixep[0].y);
        players[0].cardMauBinh[1].setY(players[0].posChixep[1].y);
        players[0].cardMauBinh[2].setY(players[0].posChixep[2].y);
        for (int i = 0; i < 3; i++) {
            players[0].cardMauBinh[0].getCardbyPos(i).setX(players[0].posCardXep[i].x
            );

        }
        for (int i = 0; i < 5; i++) {
            players[0].cardMauBinh[1].getCardbyPos(i).setX(players[0].posCardXep[i + 3].x
            );
        }
        for (int i = 0; i < 5; i++) {
            players[0].cardMauBinh[2].getCardbyPos(i).setX(players[0].posCardXep[i + 8].x
            );
        }
        players[0].cardMauBinh[0].setAllMo(false);
        players[0].cardMauBinh[1].setAllMo(false);
        players[0].cardMauBinh[2].setAllMo(false);
        players[0].cardMauBinh[0].toFront();
        players[0].cardMauBinh[1].toFront();
        players[0].cardMauBinh[2].toFront();
        players[0].cardMauBinhTouch.toFront();
        players[0].cardMauBinhfocus1.toFront();
        players[0].cardMauBinhfocus2.toFront();
    }
    @Override
    public void onWinMauBinh(String name, byte typeCard) {
        super.onWinMauBinh(name, typeCard);
        players[getPlayer(name)].setThangTrang(typeCard);
    }
    /**
     * Hides seat 0's badges and layers, stops the timer, clock and banner, restores seat 0's
     * layout and then empties every seat's groups. Any exception is printed and skips the
     * remaining steps, including emptying the groups and disabling Xếp Lại.
     */
    private void resetMB() {
        try {
            img_chi1.setVisible(false);
            img_chi2.setVisible(false);
            img_chi3.setVisible(false);
            img_lung.setVisible(false);
            players[0].cardMauBinhTouch.setVisible(false);
            players[0].cardMauBinhfocus1.setVisible(false);
            players[0].cardMauBinhfocus2.setVisible(false);
            players[0].cardMauBinh[2].setAllMo(false);
            players[0].cardMauBinh[1].setAllMo(false);
            players[0].cardMauBinh[0].setAllMo(false);

            gr_time_mb.setVisible(false);
            ani_chi.setVisible(false);

            isFinishMauBinh = false;
            groupTimerClock.setRun(0);

            // Runs while the previous round's cards are still in the groups, before removeAllCard
            // empties them.
            reSetTypeCard0();

            for (int i = 0; i < players.length; i++) {
                players[i].cardMauBinh[0].removeAllCard();
                players[i].cardMauBinh[1].removeAllCard();
                players[i].cardMauBinh[2].removeAllCard();
                players[i].ani_thangtrang.setVisible(false);
                players[i].setXepXong(0);

            }
            btn_xeplai.setDisabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
        super.InfoCardPlayerInTbl(message, turnName, time, numP);
        int[] card = new int[13];
        for (int i = 0; i < card.length; i++) {
            card[i] = 52;
        }
        try {
            for (int i = 0; i < numP; i++) {
                String name = message.reader().readUTF();
                boolean isDangXep = message.reader().readBoolean();
                players[getPlayer(name)].setPlaying(true);
                if(getPlayer(name)==2){
                }
                if (isDangXep) {
                    players[getPlayer(name)].setXepXong(1);

                } else {
                    players[getPlayer(name)].setXepXong(2);

                }
                setCardHand(card, getPlayer(name), false,false,false);
            }
            if(time>0) {
                turntimeMB = time;
                turntime = 0;
                timeReceiveTurnMB = System.currentTimeMillis();
                txt_timeMauBinh.setText(turntimeMB+"");
                gr_time_mb.setVisible(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onInfome(Message message) {
        super.onInfome(message);
        try {
            isStart = true;
            players[0].setPlaying(true);
            players[0].setX(positionPlayer[0].x);
            final boolean isDangXep = message.reader().readBoolean();
            byte len = message.reader().readByte();
            byte c[] = new byte[len];
            message.reader().read(c, 0, len);
            int cardHand[] = new int[c.length];
            for (int i = 0; i < c.length; i++) {
                cardHand[i] = c[i];
            }
            myCard = new int[13];
            myCard = cardHand;
            // Posted to the rendering thread: stops running card tweens, sets scale back to 1 and
            // lays seat 0 out again through reSetTypeCard0.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < players[0].cardMauBinh[0].getSize(); i++) {
                        players[0].cardMauBinh[0].getCardbyPos(i).clearActions();
                        players[0].cardMauBinh[0].getCardbyPos(i).setScale(1);
                    }
                    for (int i = 0; i < players[0].cardMauBinh[1].getSize(); i++) {
                        players[0].cardMauBinh[1].getCardbyPos(i).clearActions();
                        players[0].cardMauBinh[1].getCardbyPos(i).setScale(1);
                    }
                    for (int i = 0; i < players[0].cardMauBinh[2].getSize(); i++) {
                        players[0].cardMauBinh[2].getCardbyPos(i).clearActions();
                        players[0].cardMauBinh[2].getCardbyPos(i).setScale(1);
                    }
                    reSetTypeCard0();
                }
            });
            btn_xong.setDisabled(false);
            // While still arranging, rows are placed without delay, and infome true makes the last
            // step enable Xếp Xong, Gợi Ý and Báo Binh. Once done, the rows go in as they are
            // through setCardHandInfomeXX, and only Xếp Lại is enabled.
            if (isDangXep) {
                players[0].setXepXong(1);

                setCardHand(cardHand, 0, false,true,false);
                btn_xong.setDisabled(false);
                btn_baoBinh.setDisabled(false);
                btn_Goiy.setDisabled(false);
                btn_xeplai.setDisabled(true);
            } else {
                players[0].setXepXong(2);
                setCardHandInfomeXX(cardHand);
                btn_xong.setDisabled(true);
                btn_baoBinh.setDisabled(true);
                btn_Goiy.setDisabled(true);
                btn_xeplai.setDisabled(false);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(players[0].isPlaying() && gr_time_mb.isVisible()) {
            final long time = turntimeMB - (System.currentTimeMillis() - timeReceiveTurnMB) / 1000;
            // Countdown audio is requested on every frame once fewer than 10 s remain.
            if (time<10) {
                BaseInfo.gI().startCountDownAudio();
            }
            // Auto-submit the current arrangement shortly before the time runs out
            if((int)time==2 && !isSendCard){
                isSendCard = true;
                // Uses the same 13-slot layout as guiFinalMauBinh, but sends at once, with no
                // check on the three-card row and no local-nick test.
                int cardFinal[] = new int[13];
                int[] chi1= PokerCard.sortValue(players[0].cardMauBinh[2].getArrayCardAllTrue());
                int[] chi2= PokerCard.sortValue(players[0].cardMauBinh[1].getArrayCardAllTrue
                        ());
                int[] chi3= PokerCard.sortValue(players[0].cardMauBinh[0].getArrayCardAllTrue
                        ());
                for (int i = 0; i < chi1.length; i++) {
                    cardFinal[i] = chi1[i];
                }
                for (int i = 5; i < chi2.length + 5; i++) {
                    cardFinal[i] = chi2[i - 5];
                }
                for (int i = 10; i < chi3.length + 10; i++) {
                    cardFinal[i] = chi3[i - 10];
                }
                SendData.onFinalMauBinh(cardFinal);

                btn_xong.setDisabled(true);btn_baoBinh.setDisabled(true);
                setPosCardXepxong();

            }
            // The label update is posted to the rendering thread with the value captured on this
            // frame.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    txt_timeMauBinh.setText(time+"");
                }
            });
            // At 0 the timer hides, which also skips this block on later frames.
            if(time==0){
                gr_time_mb.setVisible(false);
                BaseInfo.gI().media_countdown.pause();
            }
        }
    }

    /**
     * Last auto-start value received in onTimeAuToStart.
     */
    byte time;
    @Override
    public void onTimeAuToStart(byte time) {
        super.onTimeAuToStart(time);
        this.time = time;
        isAutoStart = true;
        groupTimerClock.setRun(time);
    }

    /**
     * Posts to the rendering thread, clears the group's actions and queues an action that
     * completes on its first call. Only group 0's action sets buttons, so the three calls from Xếp
     * Lại change buttons once. isXepXong true disables Xếp Xong, Gợi Ý and Báo Binh and enables
     * Xếp Lại; false does the reverse.
     */
    private void moveXepxong(final int iCardFinal, final boolean isXepXong) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                players[0].cardMauBinh[iCardFinal].clearActions();
                players[0].cardMauBinh[iCardFinal].addAction(Actions.sequence(new Action() {
                    @Override
                    public boolean act(float delta) {
                        if(iCardFinal==0){
                            if(!finish){
                                if(!issochi){
                                    btn_xong.setDisabled(isXepXong);
                                    btn_Goiy.setDisabled(isXepXong);
                                    btn_xeplai.setDisabled(!isXepXong);
                                    btn_baoBinh.setDisabled(isXepXong);
                                }else {
                                    btn_xong.setDisabled(true);
                                    btn_xeplai.setDisabled(true);
                                    btn_Goiy.setDisabled(true);
                                    btn_baoBinh.setDisabled(true);
                                }
                            }else {
                                btn_baoBinh.setDisabled(true);
                                btn_xong.setDisabled(true);
                                btn_xeplai.setDisabled(true);
                                btn_Goiy.setDisabled(true);
                            }
                        }
                        return true;
                    }
                }));

            }
        });
    }
    /**
     * Created in addButton and null before it runs.
     */
    public MyButton btn_xeplai,btn_xong,btn_baoBinh,btn_Goiy;
    /**
     * On the rendering thread, sets the card id, plays the dealing sound and tweens the card to x,
     * y over 0.2 s, dropping that card's earlier actions.
     */
    private void onMoveCard(final Card card,final int id, final float x, final float y){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                card.setId(id);
                BaseInfo.gI().startchiabaiAudio();
                card.clearActions();
                card.addAction(Actions.moveTo(x, y, 0.2f));
            }
        });

    }
    /**
     * Hides the four badges and calls reAddAllCard on seat 0's groups. It is used when seat 0's
     * rows are shown as submitted or belong to another player.
     */
    private void setPosCardXepxong(){
        img_chi1.setVisible(false);
        img_chi2.setVisible(false);
        img_chi3.setVisible(false);
        img_lung.setVisible(false);
        players[0].cardMauBinh[0].reAddAllCard();
        players[0].cardMauBinh[1].reAddAllCard();
        players[0].cardMauBinh[2].reAddAllCard();

    }

    @Override
    public void onCardXepMB(int[] cards) {
        super.onCardXepMB(cards);
        if(players[0].getName().equals(BaseInfo.gI().mainInfo.nick)){
            setCardHandInfomeXX(cards);
        }
    }

    /**
     * Applies one compared row for a seat: money change and fly, row index and type display. For
     * the local seat it also plays a type sound, where typeCard 0 to 8 each picks a BaseInfo call
     * and other values play nothing. It ends with the row emphasis below.
     */
    private void onSoChiMb(final int pos, final byte chi, final long moneyEarn, final int typeCard) {
        players[pos].setMoneyMB(moneyEarn);

        btn_Goiy.setDisabled(true);
        addTweenFlyMoney(players[pos]);
        players[pos].setPoschi(chi);
        if(pos==0){
            switch (typeCard) {
                case 0:
                    BaseInfo.gI().to_mauthau();
                    break;
                case 1:
                    BaseInfo.gI().to_doi();
                    break;
                case 2:
                    BaseInfo.gI().to_thu();
                    break;
                case 3:
                    BaseInfo.gI().to_samco();
                    break;
                case 4:
                    BaseInfo.gI().to_sanh();
                    break;
                case 5:
                    BaseInfo.gI().to_thung();
                    break;
                case 6:
                    BaseInfo.gI().to_culu();
                    break;
                case 7:
                    BaseInfo.gI().to_tuquy();
                    break;
                case 8:
                    BaseInfo.gI().to_thungphasanh();
                    break;
                default:
                    break;
            }
        }

        // All three groups get setAllMo(true), and then only the group for this chi is set back to
        // false. chi 1 uses group 2, chi 2 uses group 1 raised to the front, and chi 3 uses group
        // 0 raised to the front.
        players[pos].setLoaiBai(typeCard);
        players[pos].cardMauBinh[0].setAllMo(true);
        players[pos].cardMauBinh[1].setAllMo(true);
        players[pos].cardMauBinh[2].setAllMo(true);
        switch (chi) {
            case 1:
                players[pos].cardMauBinh[2].setAllMo(false);
                break;
            case 2:
                players[pos].cardMauBinh[1].setAllMo(false);
                players[pos].cardMauBinh[1].toFront();
                players[pos].sp_typeCard.toFront();
                players[pos].cardMauBinh[0].toBack();
                players[pos].cardMauBinh[2].toBack();
                break;
            case 3:
                players[pos].cardMauBinh[0].setAllMo(false);
                players[pos].cardMauBinh[0].toFront();
                players[pos].sp_typeCard.toFront();
                players[pos].cardMauBinh[2].toBack();
                players[pos].sp_typeCard.toFront();
                players[pos].cardMauBinh[1].toBack();
                // For chi 3, after 1.5 s group 0 drops to the back and all three groups return to
                // setAllMo(false).
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        players[pos].cardMauBinh[0].addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                players[pos].cardMauBinh[0].toBack();
                                players[pos].cardMauBinh[0].setAllMo(false);
                                players[pos].cardMauBinh[1].setAllMo(false);
                                players[pos].cardMauBinh[2].setAllMo(false);
                            }
                        })));
                    }
                });

                break;
            default:
                break;
        }

    }

    /**
     * Places an already arranged 13-card hand into seat 0 with no dealing delays, using the same
     * slice-to-group mapping as setCardHand. It then re-adds the cards and hides the badges
     * through setPosCardXepxong.
     */
    void setCardHandInfomeXX(final int[] cardHand) {
        players[0].cardMauBinh[0].setArrCard(new int[0]);
        players[0].cardMauBinh[1].setArrCard(new int[0]);
        players[0].cardMauBinh[2].setArrCard(new int[0]);
        final int[] cardChi1 = {cardHand[0],cardHand[1],cardHand[2],cardHand[3],cardHand[4]};
        final int[] cardChi2 = {cardHand[5],cardHand[6],cardHand[7],cardHand[8],cardHand[9]};
        final int[] cardChi3 = {cardHand[10],cardHand[11],cardHand[12]};
        Action action3 = Actions.run(new Runnable() {
            @Override
            public void run() {
                setPosCardXepxong();
            }
        });
        // Returning true completes this action on its first call, and the sequence then moves on
        // to action3.
        Action action0 = new Action() {
            @Override
            public boolean act(float delta) {
                players[0].cardMauBinh[2].setArrCard(cardChi1);
                players[0].cardMauBinh[1].setArrCard(cardChi2);
                players[0].cardMauBinh[0].setArrCard(cardChi3);

                return true;
            }
        };

        addAction(Actions.sequence(action0, action3));

    }



    @Override
    public void openStage() {
        try {
            getRoot().clearActions();
        }catch (Exception e){
            e.printStackTrace();
        }
        addAction(Actions.alpha(1.0f,0.2f));
    }

    /**
     * Auto-arranges the hand from RTL.sort(myCard) through setCardHandAuto, with no dealing delay
     * and autoSort true. myCard is null after onFinishGame, so this needs a hand received since
     * then.
     */
    private void tuXepBai(){
        setCardHandAuto(RTL.sort(myCard),0, false,false,true);
        btn_xong.setDisabled(false);
        btn_baoBinh.setDisabled(false);
    }

    @Override
    public void onUpdateMoneyTbl(Message message) {
        try {
            int size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                String name = message.reader().readUTF();
                long money = message.reader().readLong();
                long folowMoney = message.reader().readLong();
                boolean isGetMoney = message.reader().readBoolean();
                int pos = getPlayer(name);
                players[pos].setMoney(folowMoney);

                if(!isGetMoney){
                    // The difference is taken before mainInfo.money is overwritten below, so a
                    // stored 1 000 and a new 1 500 fly +500. Spectators never change
                    // mainInfo.money.
                    if(pos==0 && !BaseInfo.gI().isView){
                        long moneyFlyMB = money - BaseInfo.gI().mainInfo.money;
                        players[pos].setMoneyMB(moneyFlyMB);
                    }
                    addTweenFlyMoney(players[pos]);
                }
                if(pos==0 && !BaseInfo.gI().isView){
                    BaseInfo.gI().mainInfo.money = money;
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onJoinTablePlaySuccess(Message message) {
        super.onJoinTablePlaySuccess(message);
        BaseInfo.gI().isMauBinh = true;
    }
}
