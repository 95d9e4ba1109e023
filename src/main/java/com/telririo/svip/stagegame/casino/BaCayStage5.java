/*
 * Runs a nine-seat three-card betting table on a scene2d stage, with player seats, a pot chip, a
 * countdown clock and a slider dialog for choosing a bet. Server messages drive the round: an
 * auto-start countdown, the start of betting (onBeginRiseBacay), each accepted bet (onCuoc3Cay),
 * the deal (startTableOk, onStartForView, onInfome) and the result (onFinishGame). The static
 * tongMoney holds the pot; it grows with each accepted bet and is zeroed when a game finishes.
 * maxCuoc is recomputed in showButtonCuoc and caps the slider range that showDatcuoc sets. Bets go
 * out through SendData.onSendCuocBC, where the skip button sends 0.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ChipChuBan;
import com.telririo.svip.actor.GroupTimerClock;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.player.BacayPlayer5;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;

public class BaCayStage5 extends CasinoStage {
    private GroupTimerClock groupTimerClock;
    /**
     * Wall-clock milliseconds when the current countdown was started; it is set every time
     * turntimeBC is set.
     */
    long timeReceiveTurnBC;
    /**
     * Countdown seconds shown on the clock: a fixed 10 on the deal, and read from the server when
     * betting begins, where -1 marks a player who has just joined.
     */
    int turntimeBC;
    private Slider slider;
    private  MyButton btnBocuoc, btnDatcuoc, btnChon;
    private Label currentMoney;
    /**
     * Static, so every instance of this stage shares one pot; each accepted bet adds twice its
     * amount.
     */
    public static long tongMoney;
    private Image imgDatcuoc, bkgLabelTo;
    private Group gr_datcuoc;
    private Label lblDatcuoc;

    public boolean isAutoStart;
    /**
     * Amount currently picked on the slider; it is sent only if it reaches the table's betMoney.
     */
    private long tiencuoc;
    /**
     * Smaller of the local seat's follow money and the master seat's; 0 until showButtonCuoc first
     * runs.
     */
    private long maxCuoc ;
    byte time;
    public BaCayStage5(MainScreen ms) {
        super(ms);

        // Pot chip at the table centre, kept hidden with both chip images and its money background
        // until bets arrive.
        chip_tong = new ChipChuBan();
        chip_tong.setMoneyChip(0);
        chip_tong.setVisible(false);
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
        chip_tong.bgTien.setVisible(false);
        addActor(chip_tong);
        chip_tong.setPosition(480, 240);
        // Handler fills each seat with fixed sample cards, chip, money and a score label and
        // starts the money fly tween; the button is neither stored nor added to the stage here.
        new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn")) {

            @Override
            public void precessClicked() {
                int[] card = {43, 34, 11};
                for (int i = 0; i < players.length; i++) {
                    players[i].img_Avatar.setVisible(true);
                    players[i].cardHand.setArrCard(card);
                    players[i].chip.setMoneyChip(123456);
                    players[i].setMoney(999999);
                    moneyFly2[i].setVisible(true);
                    addTweenFlyMoney(players[i]);
                    players[i].lbl_sodiem.setVisible(true);
                    players[i].lbl_sodiem.setText("9 Điểm");
                }
            }
        };
        groupTimerClock = new GroupTimerClock();
        groupTimerClock.setRun(0);
        addActor(groupTimerClock);
        // Centres the clock on the 480 midpoint of the 960-wide layout, shifted 4 pixels left, at
        // height 270.
        groupTimerClock.setPosition(480 - groupTimerClock.getWidth() / 2 - 4, 270);
        tiencuoc = 0;
        maxCuoc = 0;
        // Must run before the next line, which would otherwise hit a null gr_datcuoc.
        createDatcuoc();
        gr_datcuoc.setVisible(false);
        // Stacks the help button directly below the exit button.
        btn_help.setPosition(btnExit.getX(), btnExit.getY() - btn_help.getHeight());
    }

    @Override
    public void resetData() {
        super.resetData();
        groupTimerClock.setText("Xin chờ");
        groupTimerClock.setRun(0);
    }

    @Override
    public void initPlayer() {

        // Creates the bet buttons first, so later calls such as disableAllBtnTable find them
        // built.
        addButton();
        nUsers = 9;

        initPosRaiseGame();
        players = new BacayPlayer5[nUsers];

        // Seat 0 gets larger cards (0.9) for both its normal and three-card hands; other seats
        // scale only cardHand, to 0.8.
        for (int i = 0; i < nUsers; i++) {
            players[i] = new BacayPlayer5(i, this);
            if (i == 0) {
                players[i].cardHand.setScale(0.9f);
                players[i].cardHand3Cay.setScale(0.9f);
            } else {
                players[i].cardHand.setScale(0.8f);
            }
            addActor(players[i]);
        }
    }

    @Override
    public void onFinishGame(Message msg) {
        players[0].cardHand.removeAllCard();
        ((BacayPlayer5)players[0]).hand.setVisible(false);
        flyMoney();
        try {
            isPlaying = false;
            prevPlayer = -1;
            preCard = -1;
            isStart = false;
            // Layout: a byte count, then per entry a UTF nick, a byte rank, a long money change
            // and an int score.
            int total = msg.reader().readByte();
            BaseInfo.gI().infoWin.clear();
            for (int i = 0; i < total; i++) {
                String nick = msg.reader().readUTF();
                if(nick.equals(BaseInfo.gI().mainInfo.nick))
                    MainInfo.setPlayingUser(false);
                int rank = msg.reader().readByte();
                long money = msg.reader().readLong();
                int score = msg.reader().readInt();
                players[getPlayer(nick)].flyMoney_Thang(money,this);
                // Scores 100 and 99 get fixed text labels; any other score is shown as a number.
                if (score == 100) {
                    players[getPlayer(nick)].setInfo(false, false, true, "Sáp");
                } else if (score == 99) {
                    players[getPlayer(nick)].setInfo(false, false, true, "10 Át rô");
                } else {
                    players[getPlayer(nick)].setInfo(false, false, true, score);
                }
                // Seat index 0 flags the row in the win list as the local player's.
                if(getPlayer(nick) == 0){
                    BaseInfo.gI().infoWin.add(new InfoWin((i+1) + ". ", nick, money,true));
                }else{
                    BaseInfo.gI().infoWin.add(new InfoWin((i+1) + ". ", nick, money,false));
                }
                nickFire = "";
                // Rank goes only to the first playing seat whose name matches the nick.
                for (int j = 0; j < nUsers; j++) {
                    if (players[j].isPlaying() && players[j].getName().equals(nick)) {
                        players[j].setRank(rank);
                        break;
                    }
                }

            }
            disableAllBtnTable();
            // Seated players drop back to not playing and not ready, and every seat loses its
            // turn.
            for (int j = 0; j < nUsers; j++) {
                if (players[j].isSit()) {
                    players[j].setPlaying(false);
                    players[j].setReady(false);
                }
                players[j].setTurn(false, 0);
            }
            BaseInfo.gI().media_countdown.pause();
            isPlay = false;
            isStart = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // clear the pot
        tongMoney = 0;
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
        chip_tong.setMoneyChip(tongMoney);
    }

    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        super.startTableOk(cardHand, msg, nickPlay);
        hideThanhcuoc();
        cuoc = 0;

        // Every playing seat shows three 52 values, while the local player's real cards from the
        // server go into cardHand3Cay.
        players[0].setCardHand(new int[]{52, 52, 52}, true, false,false);
        players[0].cardHand3Cay.setArrCard(cardHand, true, false,false);
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
            }
        }
        if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
            ((BacayPlayer5)players[0]).hand.setVisible(true);

        }
        //khi ván cược đã có
        if(tongMoney!=0) {
            chip_tong.setMoneyChip(tongMoney);
            chip_tong.setVisible(true);
        }
        isAutoStart = false;
        turntime = 0;
        // The deal phase always runs a fixed 10-second clock, whatever the server sent earlier.
        turntimeBC = 10;
        groupTimerClock.setText("Nặn bài");
        groupTimerClock.setRun(turntimeBC);
        timeReceiveTurnBC = System.currentTimeMillis();

        BaseInfo.gI().startTineCountAudio();
    }

    @Override
    public void onTimeAuToStart(byte time) {
        super.onTimeAuToStart(time);
        // Only the pot chip display is zeroed; tongMoney keeps its value until onFinishGame.
        this.time = time;
        chip_tong.setMoneyChip(0);
        isAutoStart = true;
        for (int i = 0; i < players.length; i++) {
            players[i].chip.setVisible(false);
        }
        groupTimerClock.setText("Xin chờ");
        groupTimerClock.setRun(time);

        disableAllBtnTable();

    }


    @Override
    public void removePlayer(String nick) {
        // After the base removal, any seat not in the current game is reset, clearing leftovers of
        // the removed player.
        super.removePlayer(nick);
        for (int i = 0; i < players.length; i++) {
            if (!players[i].isPlaying()) {
                players[i].resetData();
            }
        }
    }

    @Override
    public void onStartForView(String[] nickPlay, Message msg) {
        super.onStartForView(nickPlay, msg);

        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
            }
        }
        turntime = 0;
        turntimeBC = 10;
        groupTimerClock.setText("Nặn bài");
        groupTimerClock.setRun(turntimeBC);
        timeReceiveTurnBC = System.currentTimeMillis();
    }

    @Override
    public void InfoCardPlayerInTbl(Message msg, String nickname, int time, byte numPlayer) {
        super.InfoCardPlayerInTbl(msg, nickname, time, numPlayer);
        try {
            for (int i = 0; i < numPlayer; i++) {
                String mnick = msg.reader().readUTF();
                long money = msg.reader().readLong();
                players[getPlayer(mnick)].setPlaying(true);
                players[getPlayer(mnick)].cardHand.setArrCard(new int[]{52, 52, 52}, false, false, false);
                if (money >= 0) {
                    players[getPlayer(mnick)].setMoneyChip(money);
                }
            }
            setTurn(nickname, time);

        } catch (Exception e) {
        }
    }

    @Override
    public void addButton() {
        super.addButton();

        btnBocuoc = new MyButton("Bỏ Cược", "btn_default_svip2", "btn_default_svip", 14) {

            @Override
            public void precessClicked() {
                // Sending 0 tells the server this player skips the bet.
                SendData.onSendCuocBC(0);
                btnBocuoc.setDisabled(false);
                btnDatcuoc.setDisabled(false);
            }
        };

        btnDatcuoc = new MyButton("Đặt Cược", "btn_default_svip2", "btn_default_svip", 14) {

            @Override
            public void precessClicked() {

                // Example with betMoney 100: maxCuoc 5000 gives a slider of 200 to 1000; maxCuoc
                // 600 gives 200 to 600; maxCuoc 150 gives 150 to 150.
                if (maxCuoc > BaseInfo.gI().betMoney * 10) {
                    showDatcuoc(BaseInfo.gI().betMoney * 2, BaseInfo.gI().betMoney * 10);
                    if (chip_tong.isVisible())
                        gr_datcuoc.toFront();
                }
                else {
                    showDatcuoc(Math.min(BaseInfo.gI().betMoney * 2, maxCuoc), maxCuoc);
                }
            }
        };
        // Right-aligns both buttons along the bottom edge with 5-pixel gaps, skip button
        // outermost.
        btnBocuoc.setPosition(960 - btnBocuoc.getWidth() - 5, 0);
        btnDatcuoc.setPosition(btnBocuoc.getX() - btnDatcuoc.getWidth() - 5, 0);
        btnDatcuoc.setDisabled(true);
        btnBocuoc.setDisabled(true);
        addActor(btnBocuoc);
        addActor(btnDatcuoc);

    }

    /**
     * Enables or disables both bet buttons, hides the dialog when disabling, and refreshes maxCuoc
     * in either case.
     */
    private void showButtonCuoc(boolean isShow) {
        btnBocuoc.setDisabled(!isShow);
        btnDatcuoc.setDisabled(!isShow);
        if (!isShow) {
            hideThanhcuoc();
        }
        // Example: own follow money 3000 and master's 2000 give maxCuoc 2000, since a bet can't
        // exceed what either side can cover.
        long maxCuoc = players[0].getFolowMoney();
        if (maxCuoc > players[getPlayer(masterID)].getFolowMoney()) {
            maxCuoc = players[getPlayer(masterID)].getFolowMoney();
        }
        this.maxCuoc = maxCuoc;

    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btnDatcuoc.setDisabled(true);
        btnBocuoc.setDisabled(true);

    }

    private void createDatcuoc() {
        gr_datcuoc = new Group();
        addActor(gr_datcuoc);

        // Dimmed full-screen backdrop; a click on it closes the dialog without sending a bet.
        Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                gr_datcuoc.setVisible(false);
            }
        });

        gr_datcuoc.addActor(img);

        imgDatcuoc = new Image(ResourceManager.shared().bkg_noti);
        imgDatcuoc.setSize(imgDatcuoc.getWidth() + 50, imgDatcuoc.getHeight());

        gr_datcuoc.setSize(imgDatcuoc.getWidth(), imgDatcuoc.getHeight());
        // Centres the dialog group on the 960 by 540 layout.
        gr_datcuoc.setPosition(480 - gr_datcuoc.getWidth() / 2,
                270 - gr_datcuoc.getHeight() / 2);

        // Offsets the backdrop by the group's position so that, in group coordinates, it still
        // covers the whole screen.
        img.setPosition(-480 + gr_datcuoc.getWidth() / 2,
                -270 + gr_datcuoc.getHeight() / 2);

        bkgLabelTo = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_moneycuoc"));
        bkgLabelTo.setSize(200, 50);
        // Placed from imgDatcuoc's local origin, so the offset is relative to the dialog panel,
        // not the screen.
        bkgLabelTo.setPosition(imgDatcuoc.getX() + imgDatcuoc.getWidth() / 2 - bkgLabelTo.getWidth() / 2, imgDatcuoc.getY() + imgDatcuoc.getHeight() / 2 - 5);
        // Added to the stage for now; the later addActor into gr_datcuoc moves it into the group,
        // since a scene2d actor has only one parent.
        addActor(bkgLabelTo);

        lblDatcuoc = new Label("ĐẶT XU CƯỢC", FontManager.getInstance().lblFont_Dialog_Title());
        lblDatcuoc.setColor(Color.WHITE);
        lblDatcuoc.setWidth(bkgLabelTo.getWidth());
        lblDatcuoc.setAlignment(Align.center);
        lblDatcuoc.setPosition(imgDatcuoc.getX(Align.center) - lblDatcuoc.getWidth() / 2, imgDatcuoc.getY() + imgDatcuoc.getHeight() - 40);


        currentMoney = new Label("1000", ResourceManager.shared().lblStyleTahoma20);
        currentMoney.setColor(Color.WHITE);
        currentMoney.setSize(150, 35);
        currentMoney.setAlignment(Align.center);
        currentMoney.setPosition(bkgLabelTo.getX(Align.center) - currentMoney.getWidth() / 2, bkgLabelTo.getY(Align.center) - currentMoney.getHeight() / 2);

        // Confirms the bet: sends tiencuoc only when it is at least betMoney, then closes the
        // dialog and disables the bet buttons.
        btnChon = new MyButton("", "btn_change_ok", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                if (chip_tong.isVisible()) {
                    chip_tong.toBack();
                }
                if (tiencuoc >= BaseInfo.gI().betMoney)
                    SendData.onSendCuocBC(tiencuoc);
                hideThanhcuoc();
                showButtonCuoc(false);
            }
        };
        // Initial 0 to 1000 range with a 0.1 step; showDatcuoc replaces the range before every
        // use.
        slider = new Slider(0, 1000, 0.1f, false, ResourceManager.shared().skinSvip, "taoban-horizontal");
        slider.setWidth(350);
        slider.setHeight(110);
        imgDatcuoc.setPosition(0, 0);
        slider.setPosition(imgDatcuoc.getX() + imgDatcuoc.getWidth() / 2 - slider.getWidth() / 2, currentMoney.getY() - slider.getHeight());
        btnChon.setPosition(bkgLabelTo.getX(Align.center) - btnChon.getWidth() / 2, imgDatcuoc.getY() + 15);

        addActor(btnChon);
        slider.addListener(new ChangeListener() {

            @Override
            public void changed(ChangeEvent event, Actor actor) {
                try {
                    // Slider floats are truncated to whole coins; the label shows the same value
                    // through formatMoney.
                    tiencuoc = (long) slider.getValue();
                    currentMoney.setText(BaseInfo.formatMoney((long) slider.getValue()));
                } catch (Exception e) {
                }

            }
        });

        gr_datcuoc.addActor(imgDatcuoc);
        gr_datcuoc.addActor(bkgLabelTo);
        gr_datcuoc.addActor(lblDatcuoc);
        gr_datcuoc.addActor(currentMoney);
        gr_datcuoc.addActor(slider);
        gr_datcuoc.addActor(btnChon);
    }

    /**
     * Sets the slider range and starts it at the lower bound; tiencuoc is seeded directly so a
     * confirm without dragging sends that minimum.
     */
    private void showDatcuoc(float to, float to2) {
        slider.setRange(to, to2);
        slider.setValue(to);
        tiencuoc = (int) to;
        // The label is set on the next frame and shows the bare integer, not the formatMoney text
        // the slider listener writes.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                currentMoney.setText("" + (int) to);
            }
        });

        gr_datcuoc.setVisible(true);
    }

    private void hideThanhcuoc() {
        gr_datcuoc.setVisible(false);
    }

    @Override
    public void onBeginRiseBacay(Message msg) {
        super.onBeginRiseBacay(msg);
        isAutoStart = false;
        try {
            // The master's chip is cleared before a new betting round.
            players[getPlayer(masterID)].setMoneyChip(0);
            BaseInfo.gI().startTineCountAudio();
            // First byte is the betting time; -1 means a second byte follows with the real time.
            turntimeBC = msg.reader().readByte();
            System.out.println("turntimeBC = " + turntimeBC);
            groupTimerClock.setText("Đặt cược");
            groupTimerClock.setRun(turntimeBC);
            for (int j = 0; j < nUsers; j++) {
                // Only seats with a name get their info reset and score label hidden; then every
                // seat is reset.
                if (players[j].getName().length() > 0) {
                    players[j].setInfo(true, false, false, 0);
                    players[j].lbl_sodiem.setVisible(false);

                }
            }
            for (int i = 0; i < players.length; i++) {
                players[i].resetData();
            }

            //nếu mình mới vào bàn
            if (turntimeBC == -1) {
                turntimeBC = msg.reader().readByte();
                groupTimerClock.setText("Đặt cược");
                groupTimerClock.setRun(turntimeBC);
                //khiến mình đang đợi
                players[0].setPlaying(false);
                if(players[0].getName().equals(BaseInfo.gI().mainInfo.nick))
                    MainInfo.setPlayingUser(false);
                showButtonCuoc(false);
            }
            else {
                players[0].setPlaying(true);
                if(players[0].getName().equals(BaseInfo.gI().mainInfo.nick))
                    MainInfo.setPlayingUser(true);
                timeReceiveTurnBC = System.currentTimeMillis();
                // The master seat never bets, so it gets no bet buttons.
                if (!players[0].isMaster())
                    showButtonCuoc(true);
            }

        } catch (Exception e) {

        }

    }
    /**
     * Static count of accepted bets since the last deal, reset in startTableOk; the second pot
     * chip image appears only when the count is even.
     */
    private static int cuoc = 0;
    @Override
    public void onCuoc3Cay(Message msg) {
        super.onCuoc3Cay(msg);
        try {
            // 1 means a bet was accepted (UTF nick and long money follow); any other value carries
            // only a nick and re-enables the local bet buttons.
            int select = msg.reader().readByte();
            if (select == 1) {
                String nick = msg.reader().readUTF();
                long money = msg.reader().readLong();
                players[getPlayer(nick)].setMoneyChip(money);
                // Example: two accepted bets of 500 make the pot 2000 and cuoc 2, so after the
                // one-second delay both chip images show.
                tongMoney +=2*money;
                cuoc ++;
                players[getPlayer(nick)].onBay(money);
                addAction(Actions.sequence(
                        Actions.delay(1), new Action() {
                            @Override
                            public boolean act(float delta) {
                                chip_tong.image_chip1.setVisible(true);
                                if(cuoc%2==0)
                                    chip_tong.image_chip2.setVisible(true);
                                return true;
                            }
                        }
                ));
                // Passes the pot total as it stands right now; the chip label updates after a
                // one-second delay and then pops in scale.
                addActionClicked(chip_tong, tongMoney);
            } else {
                msg.reader().readUTF();

                showButtonCuoc(true);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Captures money when called, so bets that arrive during the delay don't change the value this
     * sequence writes.
     */
    public void addActionClicked(Group group, final long money) {
        ScaleToAction scaleTo = Actions.scaleTo(1f, 1f, 0.3f);
        scaleTo.setInterpolation(Interpolation.pow3Out);
        group.addAction(Actions.sequence(
                Actions.delay(1), new Action() {
                    @Override
                    public boolean act(float delta) {
                        chip_tong.setMoneyChip(money);


                        return true;
                    }
                },
                Actions.scaleTo(1.4f, 1.4f, 0.3f),
                scaleTo
        ));
    }

    @Override
    public void onInfome(Message msg) {
        // Marks the game started and the local seat playing before any field is read.
        try {
            isStart = true;
            players[0].setPlaying(true);
            // Flag 1 carries a byte time and an int money; any other flag carries a byte time, a
            // byte card count and that many card bytes.
            if (msg.reader().readByte() == 1) {
                turntimeBC = msg.reader().readByte();
                int money = msg.reader().readInt();
                if (money >= 0) {
                    players[0].setMoneyChip(money);
                }
                timeReceiveTurnBC = System.currentTimeMillis();
                if (!players[0].isMaster())
                    showButtonCuoc(true);
            } else {
                turntimeBC = msg.reader().readByte();
                timeReceiveTurnBC = System.currentTimeMillis();
                byte size = msg.reader().readByte();
                // A negative size throws, which the catch below swallows, leaving the earlier
                // fields already applied.
                byte[] b = new byte[size];
                msg.reader().read(b, 0, b.length);

                int[] arrCard = new int[b.length];
                for (int i = 0; i < b.length; i++) {
                    // Each card byte is widened to int with sign extension.
                    arrCard[i] = b[i];
                }
                players[0].setCardHand(new int[]{52, 52, 52}, true, false,false);
                players[0].cardHand3Cay.setArrCard(arrCard, true, false, false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void openStage() {
        // Fades the stage in over 0.3 seconds.
        addAction(Actions.alpha(1, 0.3f));
    }
}
