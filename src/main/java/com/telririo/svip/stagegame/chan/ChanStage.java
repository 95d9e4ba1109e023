/*
 * Runs the client side of a four-seat Chan card table on top of CasinoStage. It builds the table
 * actors and action buttons, then handles incoming messages by reading their fields in a fixed
 * order and updating each player's hand, discard row and eaten set. Seat 0 is the seat whose hand,
 * name checks and buttons the code drives. Button visibility is mostly decided in gameStatus,
 * whose case 3 reads the static ChanChiaBai flags _isBocBai and _isAnbai; the draw, eat and turn
 * handlers set those flags just before calling it. Round resets happen in stages: some work runs
 * at once and some runs through delayed stage actions.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.ProgressCircle;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.taixiu.CountDown;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Stage for the Chan table: owns the deal view, betting panel, finish panel, toast, hand-back
 * animation card and countdown, and maps each network callback onto those actors and the four
 * ChanPlayer seats.
 */
public class ChanStage extends CasinoStage {

    private ChanChiaBai chanChiaBai;
    public CountDown timeCountDown;
    /**
     * Label inside the draw button that shows how many cards remain in the draw pile; it is
     * refreshed from ChanConfig.COUNT_BAI_NOC after draws, eats and turn changes.
     */
    private Label lblcountBaiBoc;
    private ChanXuongCuoc chanXuongCuoc;
    private ChanFinished chanFinished;
    private ChanToast chanToast;
    /**
     * Single reusable card actor that onChanTraCua slides from the giving player to the receiving
     * player; it is hidden again when each slide ends.
     */
    private CardChan cardTraCuaEffect;
    /**
     * Cache of the last draw-pile count copied by countBaiBoc().
     */
    private int countBaiBoc;

    //Button
    private MyButton btn_danh, btn_duoi, btn_eat, btn_uChan, btn_chiu, btn_start;

    /**
     * Circle shown over btn_uChan; initPlayer first points it at players[0].timer, and initStage
     * then replaces it with a new ProgressCircle.
     */
    private ProgressCircle timer;

    /**
     * initStage must run after the base constructor, because it reads btnkhoa, btnChat,
     * btn_Setting and the action buttons, which it does not create itself.
     */
    public ChanStage(MainScreen m) {
        super(m);
        this.initStage();
        test();
    }

    /**
     * Builds a button whose click shows the betting panel and sets the countdown to 100.
     */
    private void test() {
        MyButton btn_TestLia = new MyButton("Test", ResourceManager.shared().button_xanh, Color.WHITE) {
            @Override
            public void precessClicked() {
                chanXuongCuoc.onShow();
                timeCountDown.setCountDown(100);
            }
        };
    }

    /**
     * Creates the table actors in stacking order (later addActor calls draw on top), puts the
     * draw-count label inside the deal view's draw button, and places the countdown and lock
     * button.
     */
    private void initStage() {
        // Gives the circle its own PolygonSpriteBatch rather than the stage's batch.
        timer = new ProgressCircle(ResourceManager.shared().atlasSvip.findRegion("timer_circle"),
                new PolygonSpriteBatch());
        background = new Sprite(ResourceManager.shared().atlasSvip.findRegion("chan_chieu"));
        chanChiaBai = new ChanChiaBai(this);
        addActor(chanChiaBai);
        chanChiaBai.setVisible(false);

        chanXuongCuoc = new ChanXuongCuoc();
        addActor(chanXuongCuoc);

        chanFinished = new ChanFinished();
        addActor(chanFinished);

        chanToast = new ChanToast();
        addActor(chanToast);

        cardTraCuaEffect = new CardChan();
        addActor(cardTraCuaEffect);
        cardTraCuaEffect.setVisible(false);

        // Placeholder text until the first count arrives; the label ignores touches so clicks go
        // to the draw button beneath it.
        lblcountBaiBoc = new Label("999", ResourceManager.shared().lblFontNew20);
        lblcountBaiBoc.setTouchable(Touchable.disabled);
        lblcountBaiBoc.setColor(Color.YELLOW);
        chanChiaBai.btn_bocBai.addActor(lblcountBaiBoc);
        lblcountBaiBoc.setAlignment(Align.center);
        lblcountBaiBoc.setSize(chanChiaBai.btn_bocBai.getWidth(), chanChiaBai.btn_bocBai.getHeight());
        // The label fills the button's size, and y 12 lifts the centred text 12 px above the
        // button's bottom edge.
        lblcountBaiBoc.setY(12);

        timeCountDown = new CountDown(ResourceManager.shared().lblFontNew24, true);
        timeCountDown.setCountDown(0);
        // (480, 270) is the point btn_start is centred on; the countdown is centred there and then
        // moved 90 px left and 55 px down. onChanU repeats the same placement.
        timeCountDown.setPosition(480 - timeCountDown.getWidth()/2 - 90, 270 - timeCountDown.getHeight()/2 - 55);
        addActor(timeCountDown);

        // The lock button sits 1 px right of the exit button's x and its height plus 5 px below
        // it, so its top edge is 5 px under the exit button.
        btnkhoa.toFront();
        addActor(btnkhoa);
        btnkhoa.setVisible(false);
        btnkhoa.setPosition(btnExit.getX() + 1, btnExit.getY() - btnkhoa.getHeight() - 5);

        btnChat.setVisible(true);
        network.setVisible(false);
        btnChat.setPosition(btn_Setting.getX() - 5 - btnChat.getWidth(), btn_Setting.getY() + 11);
        btn_danh.setVisible(true);
        btn_duoi.setVisible(true);
        btn_eat.setVisible(true);
        btn_uChan.setVisible(true);
    }

    @Override
    public void startTableOk(final int[] cardHand, Message msg, String[] playerIn) {
        super.startTableOk(cardHand, msg, playerIn);
        ChanConfig.isEffectChiaBai = true;
        isStart = true;
        try {
            // If this read fails, COUNT_BAI_NOC keeps its previous value and the method goes on
            // without stopping.
            ChanConfig.COUNT_BAI_NOC = msg.reader().readByte();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty hand leaves seat 0's Chan view in its current hidden or shown state.
        if(cardHand.length != 0) {
            players[0].hidePlayerChan(false);
        }
        // The two run actions are chained in a sequence so the deal effect and draw pile are set
        // up before seat 0's cards are placed, sorted and given listeners.
        addAction(Actions.addAction(Actions.sequence(
                Actions.run(new Runnable() {
                    public void run() {
                        chanChiaBai.hideEffectVaSetBaiNoc();
                    }
                }),
                Actions.run(new Runnable() {
                    public void run() {
                        players[0].setCardChan(cardHand);
                        players[0].cardChan.sortingCardByID();
                        addEventCardPlayer();
                        // Case 4 only changes buttons when seat 0 holds the turn; otherwise the
                        // button state from earlier calls is kept.
                        gameStatus(4);
                        ChanConfig.isEffectChiaBai = false;
                        chanChiaBai.btn_bocBai.setVisible(true);
                        timeCountDown.setCountDown(0);
                        btn_start.setVisible(false);
                    }
                }))));
    }

    @Override
    public void onJoinTableSuccess(Message message) {
        resetData();
        super.onJoinTableSuccess(message);
    }

    /**Add listener cho card sau khi nhận bào cho player**/
    private void addEventCardPlayer() {
        for(int i = 0; i < players[0].cardChan.getSizeArrCard(); i++) {
            players[0].cardChan.getCardByPos(i).addListener(
                    new ChanInput(players[0].cardChan, players[0].cardChan.getCardByPos(i), players[0]));
        }
    }

    @Override
    public void onChanStart(Message message) {
        super.onChanStart(message);
        chanChiaBai.setVisible(true);
        chanChiaBai.Start();
        btn_sansang.setVisible(false);
        btn_start.setVisible(false);
        try {
            ChanConfig.TIME_CHON_BAI_NOC = message.reader().readByte();
            ChanConfig.TIME_CARD_TREN_CHIEU = message.reader().readByte();
            // getPlayer maps the nick to a seat index. If an earlier read throws, the later config
            // values keep their old contents.
            ChanConfig.ALERT_PLAYER_CHON_BAI = players[getPlayer(message.reader().readUTF())].displayname;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChanChonBaiNoc(Message message) {
        super.onChanChonBaiNoc(message);
        chanChiaBai.setEffectCardNoc(message);
    }

    @Override
    public void onChanChonBaiCai(Message message) {
        super.onChanChonBaiCai(message);
        chanChiaBai.setEffectBaiCai(message);
    }

    @Override
    public void addButton() {
        super.addButton();
        //Button đánh bài
        btn_danh = new MyButton("btn_chan_danh") {
            @Override
            public void precessClicked() {
                try{
                    players[0].chanDanhBai.danhBai();
                }catch (Exception e) {
                    System.out.println("Ko danh dc");
                }
            }
        };
        addActor(btn_danh);
        btn_danh.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().
                atlasSvip.findRegion("btn_chan_danh_disable")));

        //Btn start
        btn_start = new MyButton("btn_chan_start") {
            @Override
            public void precessClicked() {
                SendData.onStartGame();
                // Each lobby button fades the toast to transparent over 1.4 s as well as sending
                // its request.
                chanToast.addAction(Actions.alpha(0, 1.4f, Interpolation.pow2Out));
            }
        };
        addActor(btn_start);
        btn_start.setPosition(480 - btn_start.getWidth()/2, 270 - btn_start.getHeight()/2);

        btn_sansang = new MyButton("btn_chan_ready") {
            @Override
            public void precessClicked() {
                SendData.onReady(1);
                chanToast.addAction(Actions.alpha(0, 1.4f, Interpolation.pow2Out));
            }
        };
        addActor(btn_sansang);
        // The ready button takes the start button's spot; the code shows only one of the two at a
        // time.
        btn_sansang.setPosition(btn_start.getX(), btn_start.getY());

        //Btn đuổi
        btn_duoi = new MyButton("btn_chan_duoi") {
            @Override
            public void precessClicked() {
                SendData.onSendSkipTurn();
            }
        };
        addActor(btn_duoi);
        btn_duoi.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().
                atlasSvip.findRegion("btn_chan_duoi_disable")));

        //Btn ăn bài
        btn_eat = new MyButton("btn_chan_an") {
            @Override
            public void precessClicked() {
                try {
                    players[0].chanAnBai.anBai();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        addActor(btn_eat);
        btn_eat.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().
                atlasSvip.findRegion("btn_chan_an_disable")));

        //Btn_U
        btn_uChan = new MyButton("btn_chan_u") {
            @Override
            public void precessClicked() {
                SendData.onUChan();
            }
        };

        //Btn chiu
        btn_chiu = new MyButton("btn_chan_chiu") {
            @Override
            public void precessClicked() {
                try {
                    players[0].chanAnBai.chiuBai();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        btn_chiu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().
                atlasSvip.findRegion("btn_chan_chiu_disable")));
        addActor(btn_chiu);

        addActor(btn_uChan);

        // The timer is placed and sized to match btn_uChan exactly, so the circle draws over that
        // button.
        addActor(timer);
        timer.setSize(btn_uChan.getWidth(), btn_uChan.getHeight());
        // btn_uChan is centred horizontally on seat 0 (getX(1) is the centre x) at y 0. Example
        // with a player centre x of 540 and a button width of 100: uChan x = 490, and if its right
        // edge is 590, duoi x = 545.
        btn_uChan.setPosition(players[0].getX(1) - btn_uChan.getWidth()/2, 0);
        timer.setPosition(btn_uChan.getX(), btn_uChan.getY());
        btn_duoi.setPosition(btn_uChan.getX(Align.right) - 45, btn_uChan.getY());
        // getY(2) is the top edge, so btn_eat sits centred above btn_uChan and overlaps it by 25
        // px.
        btn_eat.setPosition(btn_uChan.getX(1) - btn_eat.getWidth()/2, btn_uChan.getY(2) - 25);
        // btn_danh and btn_duoi share one spot, which is why gameStatus shows one and hides the
        // other.
        btn_danh.setPosition(btn_duoi.getX(), btn_duoi.getY());
        // btn_chiu's right edge ends 45 px right of btn_uChan's left edge, mirroring btn_duoi on
        // the other side.
        btn_chiu.setPosition(btn_uChan.getX() - btn_chiu.getWidth() + 45, btn_uChan.getY());

    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        // nUsers is set after super.initPlayer(), so the array and every later seat loop use 4.
        nUsers = 4;
        players = new ChanPlayer[nUsers];
        initPos();
        for (int i = 0; i < nUsers; i++) {
            players[i] = new ChanPlayer(i, this, true);
            players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
            addActor(players[i]);
        }
        players[0].toFront();
        players[1].toBack();
        players[2].toBack();
        timer = players[0].timer;

    }

    @Override
    public void initPos() {
        positionPlayer[0] = new Vector2(490, 84);
        positionPlayer[1] = new Vector2(896, 280);
        positionPlayer[2] = new Vector2(490, 480);
        positionPlayer[3] = new Vector2(58, 280);
    }

    @Override
    protected void drawBan(Batch batch) {

    }

    @Override
    public void onFireCard(String nick, String turnName, int[] card) {
        BaseInfo.gI().startchiabaiAudio();
        nickFire = nick;
        finishTurn = false;
        players[getPlayer(nick)].chanDanhBai.handlingCard(card[0]);
        players[getPlayer(nick)].chanDanhBai.addToarrayCardDanhByID(card[0], true, false);
        players[getPlayer(nick)].setTurn(false, 0);
        sortingCardInTurn(nick);
        // This overload also clears both ChanChiaBai flags, so the following gameStatus(3) takes
        // the fresh-turn branch.
        setTurn(turnName, null);
        gameStatus(3);
    }

    /**
     * Only seat 0's hand is re-sorted, and only when nick matches seat 0's name.
     */
    private void sortingCardInTurn(String nick) {
        if(players[0].getName().equals(nick)) {
            players[0].cardChan.sortingCardByID();
        }
    }

    @Override
    public void onEatCardChan(byte cardTrenChieu, byte cardPlayer, String nickPlayer, String nickEated) {
        BaseInfo.gI().startAnbairacAudio();
        ChanChiaBai._isBocBai = false;
        ChanChiaBai._isAnbai = true;
        players[getPlayer(nickPlayer)].chanAnBai.handlingEatCard(cardPlayer);
        int posEat = players[getPlayer(nickEated)].pos;
        // isBoc is true when the eater took a card from their own row.
        boolean isBoc = nickPlayer.equals(nickEated);
        // isBaiBoc is read before removeCardById below, because the card can no longer be looked
        // up in the row once it is removed.
        boolean isCardBoc = players[getPlayer(nickEated)].chanDanhBai.arrayCardDanh.getCardbyID(cardTrenChieu).isBaiBoc;
        players[getPlayer(nickPlayer)].chanAnBai.addToarrayCardAnByID(cardTrenChieu, cardPlayer, false, posEat, isBoc, isCardBoc);
        players[getPlayer(nickEated)].chanDanhBai.arrayCardDanh.removeCardById(cardTrenChieu);
        sortingCardInTurn(nickPlayer);
        gameStatus(3);
        lblcountBaiBoc.setText("" + countBaiBoc());
    }

    @Override
    public void onGetCardNocSuccess(String nick, int card) {
        BaseInfo.gI().startchiabaiAudio();
        ChanChiaBai._isBocBai = true;
        ChanChiaBai._isAnbai = false;
        players[getPlayer(nick)].chanDanhBai.addCardBoc(card, false, true);
        gameStatus(3);
        ChanConfig.COUNT_BAI_NOC--;
        lblcountBaiBoc.setText("" + countBaiBoc());
    }

    @Override
    public void onFinishGame(Message message) {
        super.onFinishGame(message);
        gameStatus(2);
    }

    @Override
    public void onJoinTablePlaySuccess(Message message) {
        super.onJoinTablePlaySuccess(message);
        BaseInfo.gI().startVaobanAudio();
        if (players[0].isMaster() && !isPlaying) {
            btn_start.setVisible(true);
            btnkhoa.setVisible(true);
            btn_sansang.setVisible(false);
            btn_danh.setVisible(false);
            btn_eat.setVisible(false);
            btn_duoi.setVisible(false);
            btn_uChan.setVisible(false);
            btn_chiu.setVisible(false);
        } else if (!players[0].isMaster() && isPlaying) {
            btnkhoa.setVisible(false);
            btn_start.setVisible(false);
            btn_sansang.setVisible(false);
            btn_danh.setVisible(false);
            btn_eat.setVisible(false);
            btn_duoi.setVisible(false);
            btn_uChan.setVisible(false);
            btn_chiu.setVisible(false);
        } else {
            btnkhoa.setVisible(false);
            btn_start.setVisible(false);
            btn_sansang.setVisible(true);
            btn_danh.setVisible(false);
            btn_eat.setVisible(false);
            btn_duoi.setVisible(false);
            btn_uChan.setVisible(false);
            btn_chiu.setVisible(false);
        }
    }

    @Override
    public void onNickSkip(String nick, String turnname2) {
        players[getPlayer(nick)].setTurn(false, 0);
        setTurn(turnname2, null);
        BaseInfo.gI().media_countdown.pause();
        gameStatus(3);
    }

    @Override
    public void onChanHoaCaLang(Message message) {
        for(int i = 0; i < players.length; i++) {
            players[i].setTurn(false, 0);
        }
        addAction(Actions.delay(3, Actions.run(new Runnable() {
            @Override
            public void run() {
                resetBanChoi();
            }
        })));
    }

    @Override
    public void setTurn(String nick, Message message) {
        super.setTurn(nick, message);
        ChanChiaBai._isBocBai = false;
        ChanChiaBai._isAnbai = false;
        gameStatus(3);
        lblcountBaiBoc.setText("" + countBaiBoc());
    }

    @Override
    public void setTurn(String nick, int time) {
        super.setTurn(nick, time);
        lblcountBaiBoc.setText("" + countBaiBoc());
    }

    /**
     * Copies the shared pile count into the field and returns it, so the label and the field match
     * after each call.
     */
    private int countBaiBoc() {
        countBaiBoc = ChanConfig.COUNT_BAI_NOC;
        return countBaiBoc;
    }

    @Override
    public void onChanU(Message message) {
        BaseInfo.gI().startUAudio();
        try {
            String playerU = message.reader().readUTF();
            players[getPlayer(playerU)].chan_bao[0].setVisible(true);
            screen.toast.showToast(message.reader().readUTF());
            screen.toast.setHeightToastIncrese(50);
            int time = message.reader().readByte();
            timeCountDown.setCountDown(time);
            // The betting panel and countdown are brought forward only when the time is nonzero
            // and seat 0 is the player who declared U.
            if(time != 0 && players[0].name.equals(playerU)) {
                chanXuongCuoc.onShow();
                chanXuongCuoc.toFront();
                timeCountDown.toFront();
                timeCountDown.setPosition(480 - timeCountDown.getWidth()/2 - 90,
                        270 - timeCountDown.getHeight()/2 - 55);
            }
            for(int i = 0; i < players.length; i++) {
                   players[i].setTurn(false, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets button visibility and enabled state for a phase code: 1 lobby, 2 round over, 3 turn
     * update, 4 after the deal. Any other value changes nothing.
     */
    public void gameStatus(int status) {
        switch (status) {
            case 1:// Chuẩn bị vô game update chủ phòng
                if (players[0].isMaster() && !isStart) {
                    btn_start.setVisible(true);
                    btn_sansang.setVisible(false);
                    btn_danh.setVisible(false);
                    btn_eat.setVisible(false);
                    btn_duoi.setVisible(false);
                    btn_uChan.setVisible(false);
                    btn_chiu.setVisible(false);
                } else {
                    btn_start.setVisible(false);
                    btn_sansang.setVisible(true);
                    btn_danh.setVisible(false);
                    btn_eat.setVisible(false);
                    btn_duoi.setVisible(false);
                    btn_uChan.setVisible(false);
                    btn_chiu.setVisible(false);
                }
                break;
            case 2://Kết thúc game
                btn_start.setVisible(false);
                btn_sansang.setVisible(false);
                btn_danh.setVisible(false);
                btn_eat.setVisible(false);
                btn_duoi.setVisible(false);
                btn_uChan.setVisible(false);
                btn_chiu.setVisible(false);
                // Example: resetBanChoi sets isStart false before calling gameStatus(2), so this
                // recursion always runs case 1 there, after every button has been hidden.
                if(!isStart)
                    gameStatus(1);
                break;
            case 3://Update khi đến lượt đánh bài
                // With seat 0 on turn, the choice follows the flags: drew means eat enabled and
                // btn_duoi shown in btn_danh's spot; ate means btn_danh shown with eat disabled;
                // neither means danh, U, eat and chiu are all shown and enabled.
                if (players[0].isTurn()) {
                    // btn_chiu is re-enabled at the start of every seat-0 turn, whatever the flags
                    // say.
                    btn_chiu.setDisabled(false);
                    chanChiaBai.btn_bocBai.setTouchable(Touchable.enabled);
                    if(ChanChiaBai._isBocBai) {
                        btn_eat.setDisabled(false);
                        btn_duoi.setVisible(true);
                        btn_danh.setVisible(false);
                    } else if(ChanChiaBai._isAnbai) {
                        btn_danh.setVisible(true);
                        btn_eat.setDisabled(true);
                        btn_duoi.setVisible(false);
                    }else {
                        btn_danh.setVisible(true);
                        btn_uChan.setVisible(true);
                        btn_eat.setVisible(true);
                        btn_chiu.setVisible(true);
                        btn_danh.setDisabled(false);
                        btn_eat.setDisabled(false);
                    }
                    btn_uChan.setVisible(true);
                } else {
                    // Off turn, a seat still in the round keeps danh and eat visible but disabled
                    // and cannot touch the draw button; a seat out of the round gets no action
                    // buttons.
                    if(players[0].isPlaying()) {
                        chanChiaBai.btn_bocBai.setTouchable(Touchable.disabled);
                        btn_danh.setVisible(true);
                        btn_danh.setDisabled(true);
                        btn_eat.setVisible(true);
                        btn_eat.setDisabled(true);
                        btn_duoi.setVisible(false);
                        btn_uChan.setVisible(true);
                        btn_chiu.setVisible(true);
                    } else {
                        chanChiaBai.btn_bocBai.setTouchable(Touchable.disabled);
                        btn_danh.setVisible(false);
                        btn_eat.setVisible(false);
                        btn_duoi.setVisible(false);
                        btn_uChan.setVisible(false);
                        btn_chiu.setVisible(false);
                    }
                }
                break;
            case 4:// Sau khi chia bài xong
                // Only touches buttons when seat 0 holds the turn; the button state from before
                // the call is otherwise kept.
                if (players[0].isTurn()) {
                    btn_duoi.setVisible(false);
                    btn_danh.setVisible(true);
                    btn_eat.setVisible(true);
                    btn_chiu.setVisible(true);
                }
                break;
        }
    }

    /**
     * Ends a round: clears the shared flags and the play state, hides the buttons, empties seat
     * 0's hand, and clears every seat's rows, markers and turn. The lobby buttons come back and
     * the deal view is reset by a delayed action 3 s later.
     */
    private void resetBanChoi() {
        ChanChiaBai._isBocBai = false;
        ChanChiaBai._isAnbai = false;

        ChanChiaBai._START = false;
        ChanConfig.isEffectChiaBai = false;
        isPlay = false;
        isStart = false;
        isPlaying = false;
        gameStatus(2);
        players[0].cardChan.removeAllCard();
        // The loop bound is fixed at 4, so it expects all four seat objects to exist.
        for(int i = 0; i < 4; i++) {
            players[i].chanAnBai.reset();
            players[i].chanDanhBai.reset();
            players[i].isFailed = false;
            players[i].setTurn(false, 0);
            players[i].isHaveCard = false;
            players[i].chan_bao[0].setVisible(false);
            players[i].chan_bao[1].setVisible(false);
        }
        addAction(Actions.delay(3, Actions.run(new Runnable() {
            @Override
            public void run() {
                gameStatus(1);
                chanChiaBai.resetAll();
            }
        })));
        chanXuongCuoc.setVisible(false);
        chanFinished.reset();
        players[0].hidePlayerChan(true);
        chanChiaBai.setVisible(false);
        chanChiaBai.btn_bocBai.setVisible(false);
        CardChanTimer.getInstance().reset();
    }

    @Override
    public void resetCasino() {
        for(int i = 0; i < 4; i++) {
            players[i].chanAnBai.reset();
            players[i].chanDanhBai.reset();
            players[i].setTurn(false, 0);
        }
        chanChiaBai.resetAll();
        chanChiaBai.setVisible(false);
        chanFinished.reset();
    }

    @Override
    public void onChanGameOver(Message message) {
        chanToast.onShowGameOver(message);
        addAction(Actions.delay(5, Actions.run(new Runnable() {
            @Override
            public void run() {
                resetBanChoi();
                resetCasino();
            }
        })));
    }

    @Override
    public void onChanBiBao(String nickFail, String content) {
        players[getPlayer(nickFail)].isFailed = true;
        if(!players[0].name.equals(nickFail)) {
            players[getPlayer(nickFail)].chan_bao[1].setVisible(true);
        }
        screen.toast.showToast(nickFail + " " + content);
        screen.toast.setHeightToastIncrese(40);
    }

    @Override
    public void onXuongChan(String nick, String content) {
        BaseInfo.gI().startWinAudio();
        timeCountDown.setCountDown(0);
        timeCountDown.toFront();
        screen.toast.showToast(nick + " " + content);
        chanXuongCuoc.onHide();
    }

    @Override
    public void disableAllBtnTable() {
        btn_sansang.setVisible(false);
    }

    @Override
    public void setMaster(String nick) {
        super.setMaster(nick);
        if (nick.equals(BaseInfo.gI().mainInfo.nick)
                && !isPlaying && !ChanChiaBai._START) {
            btn_sansang.setVisible(false);
            btn_start.setVisible(true);
            btnkhoa.setVisible(true);
        } else {
            btn_start.setVisible(false);
            btnkhoa.setVisible(false);
        }
    }

    @Override
    public void onChanAllCardFinished(Message message) {
        chanFinished.onShowBaiU(message, players);
    }

    @Override
    public void onChanChiu(Message message) {
        try {
            int idCardBiChiu = message.reader().readByte();//Id bài bị chíu
            String nickChiu = message.reader().readUTF();
            String nickBiChiu = message.reader().readUTF();
            // isBaiBoc is read before the card is removed from the giver's row, because the card
            // can no longer be looked up afterward.
            boolean isCardBoc = players[getPlayer(nickBiChiu)].chanDanhBai.
                    arrayCardDanh.getCardbyID(idCardBiChiu).isBaiBoc;
            players[getPlayer(nickBiChiu)].chanDanhBai.removeCardById(idCardBiChiu);
            int []idC = new int[3];
            int size = message.reader().readInt();
            for(int i = 0; i < size; i++) {
                idC[i] = message.reader().readByte();//Id bài chíu
                // Cards leave a hand only when the taker is the local player, since only that hand
                // is held here.
                if(nickChiu.equals(BaseInfo.gI().mainInfo.nick))
                players[getPlayer(nickChiu)].cardChan.removeCardById(idC[i]);
            }
            if(nickChiu.equals(BaseInfo.gI().mainInfo.nick))
            players[getPlayer(nickChiu)].cardChan.sortingCardbyRotation(false);
            sortingCardInTurn(nickChiu);
            int pos = players[getPlayer(nickChiu)].pos;
            // Only idC[0] is passed as the paired card, and the true argument marks this entry as
            // a chiu eat.
            players[getPlayer(nickChiu)].chanAnBai.addToarrayCardAnByID(idCardBiChiu, idC[0], true, pos, false, isCardBoc);//Add id bài bị chíu
            // After a local chiu the player must discard next, so btn_danh is enabled in
            // btn_duoi's spot.
            if(nickChiu.equals(BaseInfo.gI().mainInfo.nick)){
                btn_danh.setVisible(true);
                btn_danh.setDisabled(false);
                btn_duoi.setVisible(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChanTraCua(Message message) {
        try {
            int idTra = message.reader().readByte();//Id bài trả cửa
            int checkBaiBoc = message.reader().readByte();//2: bài đánh, khác: bài bốc
            System.out.println("check=== Bai===Boc: " + checkBaiBoc);
            String nickTra = message.reader().readUTF();
            String nickNhan = message.reader().readUTF();
            nickFire = nickTra;
            finishTurn = false;
            players[getPlayer(nickNhan)].chanDanhBai.handlingCard(idTra);
            // A source value of 2 adds the card as a normal discard; any other value adds it as a
            // drawn card.
            if (checkBaiBoc == 2) {
                players[getPlayer(nickNhan)].chanDanhBai.addToarrayCardDanhByID(idTra, false, false);
            } else {
                players[getPlayer(nickNhan)].chanDanhBai.addCardBoc(idTra, false, false);
            }
            effectCardTraCua(players[getPlayer(nickTra)], players[getPlayer(nickNhan)], idTra);
            players[getPlayer(nickTra)].setTurn(false, 0);
            // The card is removed from the hand and the hand re-sorted only when the local player
            // is the giver.
            if(nickTra.equals(BaseInfo.gI().mainInfo.nick)) {
                players[getPlayer(nickTra)].cardChan.removeCardById(idTra);
            }
            if(nickTra.equals(BaseInfo.gI().mainInfo.nick))
                players[getPlayer(nickTra)].cardChan.sortingCardbyRotation(false);
            sortingCardInTurn(nickTra);
            gameStatus(3);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the shared effect card from the giver's position to a point offset by the receiver's
     * pos, over 0.25 s. Example: a receiver with pos 1 standing at (896, 280) gets a target of
     * (796, 215). A pos outside 0 to 3 leaves the target at (0, 0).
     */
    private void effectCardTraCua(final ABSUser nickTra, final ABSUser nickNhan, int idCardTra) {
        cardTraCuaEffect.setPosition(nickTra.getX(), nickTra.getY());
        cardTraCuaEffect.setId(idCardTra);
        float posX = 0, posY = 0;
        switch (nickNhan.pos) {
            case 0:
                posX = nickNhan.getX() + 250;
                posY = nickNhan.getY() - 50;
                break;
            case 1:
                posX = nickNhan.getX() - 100;
                posY = nickNhan.getY() - 65;
                break;
            case 2:
                posX = nickNhan.getX() - 100;
                posY = nickNhan.getY() - 85;
                break;
            case 3:
                posX = nickNhan.getX() + 100;
                posY = nickNhan.getY() - 65;
                break;
        }
        cardTraCuaEffect.setVisible(true);
        cardTraCuaEffect.addAction(Actions.sequence(Actions.moveTo(posX, posY, 0.25f, Interpolation.pow2Out),
                Actions.run(new Runnable() {
            @Override
            public void run() {
                // When the slide ends, the effect card is hidden and the last card of the
                // receiver's arrayCardDanh is made visible, so the row shows the card in place of
                // the moving copy.
                cardTraCuaEffect.setVisible(false);
                nickNhan.chanDanhBai.arrayCardDanh.getCardByPos(nickNhan.chanDanhBai.arrayCardDanh.getSizeArrCard() - 1)
                        .setVisible(true);
            }
        })));

    }

    @Override
    public void onChanHuyBanChoi(String thongBao) {
        screen.toast.showToast(thongBao);
        screen.toast.setHeightToastIncrese(20);
        resetBanChoi();
        resetCasino();
    }

    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte sizePlayer) {
        for(int i = 0; i < sizePlayer; i++) {
            try {
                String playerName = message.reader().readUTF();
                players[getPlayer(playerName)].chanAnBai.reset();
                players[getPlayer(playerName)].chanDanhBai.reset();
                //Set thông tin bài ăn
                int sizeCardAn = message.reader().readByte();//Size bài ăn
                int []arrCardAn = new int[sizeCardAn];
                for(int z = 0; z < sizeCardAn; z++) {
                    arrCardAn[z] = message.reader().readByte();
                }
                players[getPlayer(playerName)].chanAnBai.setCardAnInfo(arrCardAn);
                //Set thông tin bài đánh
                int sizeCardDanh = message.reader().readByte();//Size bài đánh
                ArrayList<Integer> arrCardDanh = new ArrayList<Integer>();
                for(int z = 0; z < sizeCardDanh; z++) {
                    arrCardDanh.add((int) message.reader().readByte());
                }
                //Set thông tin của bị kêu
                int sizeCardCuaChi = message.reader().readByte();
                ArrayList<Integer> arrCardChi = new ArrayList<Integer>();
                for(int z = 0; z < sizeCardCuaChi; z++) {
                    arrCardChi.add((int) message.reader().readByte());
                }
                players[getPlayer(playerName)].chanDanhBai.setCardDanhInfo(arrCardDanh, arrCardChi);
                // The turn is set again on every pass, so the same turn is applied once per
                // player; with sizePlayer 0 it is not set at all.
                setTurn(turnName, time);
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure stops the loop, because the stream position is unknown and later
                // players could not be read correctly.
                break;
            }
        }
    }

    @Override
    public void onInfome(Message message) {
        chanFinished.reset();
        try {
            players[0].cardChan.removeAllCard();
            players[0].chanDanhBai.reset();
            players[0].chanAnBai.reset();
            int sizeCardHand = message.reader().readByte();//Size bài ở trên tay
            int []arrCardHand = new int[sizeCardHand];
            for(int i = 0; i < sizeCardHand; i++) {
                arrCardHand[i] = message.reader().readByte();
                players[0].cardChan.addCard(arrCardHand[i]);
            }
            // The hand is sorted by rotation and then by ID, so the ID order is the one that
            // remains.
            players[0].cardChan.sortingCardbyRotation(false);
            players[0].cardChan.sortingCardByID();

            int sizeCardDanh = message.reader().readByte();//Size bài đánh
            ArrayList<Integer> arrCardDanh = new ArrayList<Integer>();
            for(int z = 0; z < sizeCardDanh; z++) {
                arrCardDanh.add((int) message.reader().readByte());
            }

            int sizeCardAn = message.reader().readByte();//Size bài ăn
            int []arrCardAn = new int[sizeCardAn];
            for(int z = 0; z < sizeCardAn; z++) {
                arrCardAn[z] = message.reader().readByte();
            }
            players[0].chanAnBai.setCardAnInfo(arrCardAn);
            //Set thông tin của bị kêu
            int sizeCardCuaChi = message.reader().readByte();
            ArrayList<Integer> arrCardChi = new ArrayList<Integer>();
            for(int z = 0; z < sizeCardCuaChi; z++) {
                arrCardChi.add((int) message.reader().readByte());
            }
            players[0].chanDanhBai.setCardDanhInfo(arrCardDanh, arrCardChi);
            // Listeners are added only after the hand is rebuilt, because addEventCardPlayer
            // covers just the cards present when it runs.
            addEventCardPlayer();
            players[0].hidePlayerChan(false);
            btn_sansang.setVisible(false);
            btn_start.setVisible(false);
            chanChiaBai.btn_bocBai.setVisible(true);

            String turnName = message.reader().readUTF();//Tên người đang đến lượt đánh bài
            // The turn time here is an int, while the pile count read below is also an int, unlike
            // the byte used for it in startTableOk.
            int time = message.reader().readInt();//Thời gian bắt đầu đánh bài
            setTurn(turnName, time);
            // The seat counts as playing only if the restored hand has cards.
            if(players[0].cardChan.getSizeArrCard() > 0)
                players[0].setPlaying(true);
            gameStatus(3);
            ChanConfig.COUNT_BAI_NOC = message.reader().readInt();//Số bài nọc còn lại
            // The label is set straight from the config here instead of through countBaiBoc, so
            // the cached countBaiBoc field keeps its old value.
            lblcountBaiBoc.setText("" + ChanConfig.COUNT_BAI_NOC);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetGameChan() {
        resetBanChoi();
    }

    @Override
    public void onChanWaitingU(String thongBao) {
        screen.toast.showToast(thongBao);
        screen.toast.setHeightToastIncrese(30);
    }
}
