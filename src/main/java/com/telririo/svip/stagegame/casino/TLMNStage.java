/*
 * Runs the client side of a four-seat card table in which players take turns firing cards onto the
 * table or skipping. Server events arrive through the overridden callbacks (join, start, turn,
 * fire, skip, finish), which redraw two table card rows and show, hide, enable or disable the
 * action buttons. Button clicks go back to the server through SendData. Several pieces of state
 * are shared between these callbacks: tableArrCard holds the cards currently on the table (null or
 * empty means the table is clear), boluot remembers the skip button's visibility across a fire
 * attempt, and finishTurn and turnName track the round.
 */
package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.player.TLMNPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;
import com.telririo.svip.utils.TLMNChooseCard;

public class TLMNStage extends HasMasterStage {
    private MyButton btn_danhbai;
    private MyButton btn_boluot;
    private MyButton btnDatCuoc;

    /**
     * The lock button starts hidden and sits just under the exit button with a 5-pixel gap; master
     * handling later decides whether it is shown.
     */
    public TLMNStage(MainScreen screen) {
        super(screen);
        btnkhoa.setVisible(false);
        btnkhoa.toBack();
        btnkhoa.setPosition(btnExit.getX() + 1f, btnExit.getY() - btnkhoa.getHeight() - 5);
        addActor(btnkhoa);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        // nUsers must be set before initPos and the array allocation, because both depend on it;
        // seat 0 is always read as the local player's seat.
        nUsers = 4;
        initPos();
        players = new TLMNPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new TLMNPlayer(i, this);
            addActor(players[i]);
        }
    }

    @Override
    public void addButton() {
        super.addButton();
        // Pins the start button to the bottom-right corner of a 960-wide layout, and every other
        // action button is placed relative to it.
        btn_batdau.setPosition(960 - btn_batdau.getWidth(), 0);
        btn_danhbai = new MyButton("ĐÁNH BÀI", "btn_default_svip2", "btn_default_svip",
                14) {
            @Override
            public void precessClicked() {
                // If no cards are chosen, a toast is shown and nothing is sent.
                int[] card = players[0].cardHand.getArrCardChoose();
                if (card != null && card.length >= 1) {
                    // Records whether skip was offered before the buttons are hidden, so
                    // onFireCardFail can re-enable skip only if it was available when the fire was
                    // attempted.
                    boluot = btn_boluot.isVisible();
                    btn_boluot.setVisible(false);
                    btn_danhbai.setVisible(false);
                    SendData.onFireCardTL(card);
                } else screen.toast.showToast("Chưa chọn bài!");
            }
        };
        btn_danhbai.setVisible(false);
        addActor(btn_danhbai);
        btn_danhbai.setPosition(btn_batdau.getX(), btn_batdau.getY());

        btn_boluot = new MyButton("BỎ LƯỢT", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                SendData.onSendSkipTurn();
                btn_boluot.setVisible(false);
                btn_danhbai.setVisible(false);
            }
        };
        btn_boluot.setVisible(false);
        btn_boluot.setPosition(btn_batdau.getX() - btn_boluot.getWidth() - 5, btn_batdau.getY());
        // This starts as false, because the skip button was hidden on the line above.
        boluot  = btn_boluot.isVisible();
        btn_sansang = new MyButton("SẴN SÀNG", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                btn_sansang.setVisible(false);
                SendData.onReady(1);
            }
        };
        // The ready button is widened by 20 and moved 10 to the left, so the extra width is split
        // evenly on both sides of the start button's position.
        btn_sansang.setWidth(btn_sansang.getWidth() + 20);
        btn_sansang.setPosition(btn_batdau.getX() - 10, btn_batdau.getY());
        btnDatCuoc = new MyButton("ĐẶT CƯỢC", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                screen.dialogDatCuoc.onShow();
            }
        };
        btnDatCuoc.setVisible(false);
        // The bet button shares the skip button's spot; bet is shown only while waiting for a
        // game, and skip only during a turn.
        btnDatCuoc.setPosition(btn_boluot.getX(), btn_boluot.getY());
        btnChat.setPosition(5, 5);
        addActor(btn_boluot);
        addActor(btnDatCuoc);
        addActor(btn_sansang);
    }

    @Override
    public void onJoinTableSuccess(String master) {
        super.onJoinTableSuccess(master);
        // The master check here is case-sensitive, unlike the case-insensitive turn check in
        // setTurn.
        if (BaseInfo.gI().mainInfo.nick.equals(master)) {
            btn_batdau.setVisible(true);
            btnDatCuoc.setVisible(true);
            btn_sansang.setVisible(false);
            btnkhoa.setVisible(true);
        } else {
            btnkhoa.setVisible(false);
            // Spectators (isView) never get a ready button.
            if (!BaseInfo.gI().isView) btn_sansang.setVisible(true);
            else btn_sansang.setVisible(false);
            btn_batdau.setVisible(false);
            btnDatCuoc.setVisible(false);
        }
        btn_sansang.setText("Sẵn sàng");
    }

    /**
     * Bat dau den luot ai danh.
     */
    @Override
    public void setTurn(String nick, Message message) {
        super.setTurn(nick, message);
        try {
            // The local player's own turn shows fire and skip, but skip stays disabled while
            // tableArrCard is null or empty, because a player who opens a fresh table cannot pass.
            if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                // toi luot toi
                btn_danhbai.setVisible(true);
                btn_boluot.setVisible(true);
                if (tableArrCard != null) { // Neu chua co bai tren ban thi khong cho bo luot
                    if (tableArrCard.length > 0) {
                        btn_boluot.setDisabled(false);
                    } else btn_boluot.setDisabled(true);
                } else btn_boluot.setDisabled(true);
            } else {
                //his turn
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }
            turnName = nick;
            // If the turn comes back to nickFire, everyone else has passed, so the round ends:
            // both table rows and tableArrCard are cleared, skip is disabled, and every hand's
            // setAllMo flag is reset, the same as in onFinishTurn.
            if (turnName.equals(nickFire)) {
                finishTurn = true;
                tableArrCard1.setArrCard(new int[0], false, false, false);
                tableArrCard2.setArrCard(new int[0], false, false, false);
                tableArrCard = null;
                btn_boluot.setDisabled(true);
                for (int i = 0; i < players.length; i++) {
                    players[i].cardHand.setAllMo(false);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null nick, is printed, and the remaining button updates are
            // skipped.
            e.printStackTrace();
        }
    }

    /**
     * Bat dau game.
     */
    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        super.startTableOk(cardHand, msg, nickPlay);
        // Clears table cards left over from the previous game before the new hands are shown.
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;
        if (!BaseInfo.gI().isView) {
            // A seated player sees their own hand face up, and each other playing seat shows 13
            // cards through addCardHandOtherPlayer.
            players[0].setCardHand(cardHand, true, false, false);
            for (int i = 1; i < players.length; i++) {
                if (players[i].isPlaying()) addCardHandOtherPlayer(13, i);
            }
            btn_danhbai.setVisible(true);
            btn_boluot.setVisible(true);
        } else {
            // A spectator has no hand of their own, so every playing seat, seat 0 included, gets
            // the 13-card display.
            for (int i = 0; i < players.length; i++) {
                if (players[i].isPlaying()) {
                    addCardHandOtherPlayer(13, i);
                }
            }
        }
        // Once the game has started, the master no longer needs the start and bet buttons.
        if (players[0].isMaster()) {
            btn_batdau.setVisible(false);
            btnDatCuoc.setVisible(false);
        }

    }

    /**
     * Khoi tao noi hen bai.
     */
    @Override
    protected void initCardTable() {
        super.initCardTable();
        // Two table rows are stacked, row 1 at y=240 above row 2 at y=180. Each x is 480 minus
        // half of 80% of a card width; for example, with a card width of 100, x = 480 - 40 = 440.
        tableArrCard1 = new ArrayCard(0, 320, false, 13, false, false, screen.game);
        tableArrCard1.setPosition(480 - Card._W() * 0.8f / 2, 240);
        tableArrCard2 = new ArrayCard(0, 320, false, 13, false, false, screen.game);
        tableArrCard = null;
        tableArrCard2.setPosition(480 - Card._W() * 0.8f / 2, 180);
        addActor(tableArrCard1);
        addActor(tableArrCard2);
        // Only row 1 gets setAllMo(true); row 2 is set false.
        tableArrCard1.setAllMo(true);
        tableArrCard2.setAllMo(false);
    }

    /**
     * Tat tat ca nut.
     */
    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_sansang.setVisible(false);
        btn_batdau.setVisible(false);
        btnDatCuoc.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
    }

    @Override
    public void onFireCard(String nick, String turnName, int[] card) {
        super.onFireCard(nick, turnName, card);
        if (!BaseInfo.gI().isView) {
            // When the fired cards differ from the local selection, as compareCard judges them,
            // the local hand is rebuilt with reAddAllCard; when they match, it is left alone.
            if (players[0].cardHand.getArrCardChoose() != null) {
                if (!TLMNChooseCard.compareCard(players[0].cardHand.getArrCardChoose(), card)) {
                    players[0].cardHand.reAddAllCard();
                }
            }
            // Am thanh theo loai bai vua danh
            if (card.length == 3) {
                // Sounds are chosen by rank from laydu. Three 2s play one sound and return early.
                // Any other three of a kind plays another sound and returns early. A triple that
                // is not all the same rank falls through to the general sound below.
                if (laydu(card[0]) == 2 && laydu(card[1]) == 2 && laydu(card[2]) == 2) {
                    BaseInfo.gI().start_ThuaDiCung();
                    return;
                }
                if (laydu(card[0]) == laydu(card[1]) && laydu(card[1]) == laydu(card[2])) {
                    BaseInfo.gI().start_DODI();
                    return;
                }
            }
            // A pair of 2s plays its own sound and then also the random sound below, because no
            // return follows it.
            if (card.length == 2 && laydu(card[0]) == 2 && laydu(card[1]) == 2) {
                BaseInfo.gI().start_MAYHABUOI();
            }
            if (card.length == 1 && laydu(card[0]) == 2) {
                BaseInfo.gI().start_HAINE();
            }
            // Every combination of two or more cards that was not handled above, including a mixed
            // triple, ends with start_random.
            if (card.length >= 2) {
                BaseInfo.gI().start_random();
            }
        }
    }

    private int laydu(int i) {
        // Maps a card index to a rank from 1 to 13 through Card.aNumber; for example, an aNumber
        // value of 14 gives 14 % 13 + 1 = 2. The index must be within the bounds of aNumber.
        i = Card.aNumber[i] % 13 + 1;
        return i;
    }

    /**
     * Bo luot.
     */
    @Override
    public void onNickSkip(String nick, String turnname) {
        super.onNickSkip(nick, turnname);
        // A skip only moves the turn, so it reuses setTurn with no message; setTurn then handles
        // the skip button and the end of a round.
        setTurn(turnname, null);
    }

    /**
     * Ket thuc luot.
     */
    @Override
    public void onFinishTurn() {
        super.onFinishTurn();
        // Performs the same round reset that setTurn does when the turn returns to nickFire.
        finishTurn = true;

        tableArrCard1.setArrCard(new int[0], false, false, false);
        tableArrCard2.setArrCard(new int[0], false, false, false);
        tableArrCard = null;
        btn_boluot.setDisabled(true);
        for (int i = 0; i < players.length; i++) {
            players[i].cardHand.setAllMo(false);
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
        super.InfoCardPlayerInTbl(message, turnName, time, numP);
        try {
            // Reads numP records from the message in order, each a UTF nick followed by a byte
            // card count, so the read order must match what the server writes.
            String[] playingName = new String[numP];
            for (int i = 0; i < numP; i++) {
                playingName[i] = message.reader().readUTF();
                players[getPlayer(playingName[i])].setPlaying(true);
                byte numCard = message.reader().readByte();
                int[] temp = new int[numCard];
                for (int j = 0; j < temp.length; j++) {
                    // Only the card count is known for other players, so every slot holds the
                    // value 52.
                    temp[j] = 52;
                }
                players[getPlayer(playingName[i])].cardHand.setArrCard(temp, false, true, false);
                players[getPlayer(playingName[i])].lbl_SoBai.setVisible(true);
                players[getPlayer(playingName[i])].bkg_sobai.setVisible(true);
                // Builds an int from the byte count by way of string concatenation.
                players[getPlayer(playingName[i])].setSobai(Integer.parseInt("" + numCard));
                players[getPlayer(playingName[i])].setInfo(true, false, false, 0);
            }
            // Uses the setTurn overload that takes an int time.
            setTurn(turnName, time);
        } catch (Exception e) {
        }
    }

    /**
     * On info me.
     */
    @Override
    public void onInfome(Message message) {

        try {
            // Restores a seated player into a game already in progress: the view flag is cleared,
            // the turn timer is set to 20, and every button is hidden before the message is
            // parsed.
            BaseInfo.gI().isView = false;
            BaseInfo.gI().timerTurnTable = 20;
            isStart = true;
            players[0].setPlaying(true);
            disableAllBtnTable();
            // Read order: a byte hand size, one byte per card, a byte table size, one byte per
            // table card, then a UTF turn nick and an int turn time.
            int sizeCardHand = message.reader().readByte();
            int[] cardHand = new int[sizeCardHand];
            int i;
            for (i = 0; i < sizeCardHand; i++) {
                cardHand[i] = message.reader().readByte();
            }
            players[0].setCardHand(cardHand, false, false, false);
            players[0].setInfo(true, false, false, 0);
            players[0].setReady2(true);
            int sizeCardFire = message.reader().readByte();
            // A table size of 0 leaves tableArrCard untouched, so skip stays disabled below.
            if (sizeCardFire > 0) {
                int[] cardFire = new int[sizeCardFire];
                for (i = 0; i < sizeCardFire; i++) {
                    cardFire[i] = message.reader().readByte();
                }
                tableArrCard = cardFire;
                tableArrCard2.setArrCard(cardFire);
            }
            btn_danhbai.setVisible(true);
            btn_boluot.setVisible(true);
            String turnName = message.reader().readUTF();
            int turnTime = message.reader().readInt();
            setTurn(turnName, turnTime);
            if (turnName.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                // toi luot toi
                btn_danhbai.setVisible(true);
                btn_boluot.setVisible(true);
                // This repeats setTurn's skip rule, but it uses the count just read rather than
                // tableArrCard.
                if (sizeCardFire > 0) {
                    btn_boluot.setDisabled(false);
                } else {
                    btn_boluot.setDisabled(true);
                }
            } else {
                //his turn
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On join table success.
     */
    @Override
    public void onJoinTableSuccess(Message message) {
        // resetData runs before super so that cards and buttons from an earlier table are cleared
        // before the new table state is applied.
        resetData();
        super.onJoinTableSuccess(message);
        // While a game is running, the ready button's text changes to a waiting label.
        if (isPlaying) btn_sansang.setText("Xin chờ...");
        else btn_sansang.setText("Sẵn sàng");
        btn_boluot.setVisible(false);
        btn_danhbai.setVisible(false);
    }

    @Override
    public void onJoinTablePlaySuccess(Message message) {
        super.onJoinTablePlaySuccess(message);

        if (isPlaying) btn_sansang.setText("Xin chờ...");
        else btn_sansang.setText("Sẵn sàng");
        if (!isPlaying) {
            // Before a game starts, the master gets start and bet enabled and ready disabled. A
            // non-master with auto-ready off gets the reverse. With auto-ready on, the enabled
            // states are left as they were.
            if (masterID.equals(BaseInfo.gI().mainInfo.nick)) {
                btnDatCuoc.setDisabled(false);
                btn_batdau.setDisabled(false);
                btn_sansang.setDisabled(true);
            } else if (!BaseInfo.gI().isAutoReady) {
                btnDatCuoc.setDisabled(true);
                btn_batdau.setDisabled(true);
                btn_sansang.setDisabled(false);
            }
        }
        btn_boluot.setVisible(false);
        btn_danhbai.setVisible(false);

        // Moves the local hand right by half the avatar width plus 6.5 card widths (13 cards times
        // half a width).
        players[0].cardHand.setX(players[0].img_Avatar.getWidth() / 2 + 13f * Card._W() / 2f);
        // Centres the card-count badge on the first card and drops it 5 pixels.
        players[0].bkg_sobai.setPosition(players[0].cardHand.getX() + Card._W() / 2f - players[0].bkg_sobai.getWidth() / 2,
                players[0].cardHand.getY() + Card._H() / 2f - players[0].bkg_sobai.getHeight() / 2 - 5);
        // getX(1) and getY(1) take the badge's centre, so the label's x sits at the badge centre
        // and it is placed 10 pixels above vertical centring.
        players[0].lbl_SoBai.setPosition(players[0].bkg_sobai.getX(1), players[0].bkg_sobai.getY(1) - players[0].lbl_SoBai.getHeight() / 2 + 10);

    }

    @Override
    public void onFireCardFail() {
        super.onFireCardFail();
        // Brings fire back, and re-enables skip only if it was visible when the fire was
        // attempted, as recorded in boluot.
        btn_boluot.setVisible(true);
        btn_boluot.setDisabled(!boluot);
        btn_danhbai.setVisible(true);
    }

    /**
     * Holds the skip button's visibility, captured in the fire click handler and read in
     * onFireCardFail.
     */
    boolean boluot;

    @Override
    public void setMaster(String nick) {
        masterID = nick;
        if (players != null) {
            for (int i = 0; i < nUsers; i++) {
                if (players[i] != null) {
                    // Exactly the seats whose name equals nick become master; every other non-null
                    // seat is set to non-master.
                    if (players[i].getName().equals(nick)) {
                        players[i].setMaster(true);
                        if (players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                            btnkhoa.setVisible(true);
                        } else {
                            btnkhoa.setVisible(false);
                        }
                        // The master is never marked ready.
                        players[i].setReady(false);
                        // Start, bet and ready buttons change only before a game starts. During
                        // play, only the lock button and the master flags are updated.
                        if (!isStart) {
                            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                                btn_batdau.setVisible(true);
                                btnDatCuoc.setVisible(true);
                                btn_batdau.setDisabled(false);
                                btnDatCuoc.setDisabled(false);

                                btn_sansang.setVisible(false);
                            } else {
                                btn_batdau.setVisible(false);
                                btnDatCuoc.setVisible(false);
                                // A non-master who is already ready, or who is spectating, is not
                                // shown the ready button again.
                                if (players[0].isReady()) {
                                    btn_sansang.setVisible(false);
                                } else if (!BaseInfo.gI().isView) {
                                    btn_sansang.setVisible(true);
                                }
                            }
                        }
                    } else players[i].setMaster(false);
                }
            }
        }
    }

    /**
     * On start for view.
     */
    @Override
    public void onStartForView(String[] playingName, Message msg) {
        super.onStartForView(playingName, msg);
        btn_sansang.setVisible(false);
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;
        // A spectator sees only card counts, so each playing seat shows 13 cards.
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) addCardHandOtherPlayer(13, i);
        }
    }

    /**
     * Reset lai du lieu
     */
    @Override
    public void resetData() {
        // Clears both table rows and the shared tableArrCard, and hides the turn buttons.
        super.resetData();
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        if (players.length == 1) {
        }
    }

    @Override
    public void onFinishGame(Message message) {
        super.onFinishGame(message);
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        // Brings the lower table row in front of the other actors.
        tableArrCard2.toFront();
    }

    @Override
    public void openStage() {
        // Fades the stage to full opacity over 0.2 seconds.
        addAction(Actions.alpha(1, 0.2f));
    }

    @Override
    public void onJoinView(Message message) {
        super.onJoinView(message);
        // Start and bet are disabled when checkFullPlayer returns false.
        if (!checkFullPlayer()) {
            btn_batdau.setDisabled(true);
            btnDatCuoc.setDisabled(true);
        }
        // Uses the same layout as onJoinTablePlaySuccess, except the hand sits 55 pixels further
        // left.
        players[0].cardHand.setX(players[0].img_Avatar.getWidth() / 2 + 13f * Card._W() / 2f - 55);
        players[0].bkg_sobai.setPosition(players[0].cardHand.getX() + Card._W() / 2f - players[0].bkg_sobai.getWidth() / 2,
                players[0].cardHand.getY() + Card._H() / 2f - players[0].bkg_sobai.getHeight() / 2 - 5);
        players[0].lbl_SoBai.setPosition(players[0].bkg_sobai.getX(1), players[0].bkg_sobai.getY(1) - players[0].lbl_SoBai.getHeight() / 2 + 10);
    }

    @Override
    public void setPlayerInfoView(PlayerInfo pl, int pos) {
        super.setPlayerInfoView(pl, pos);
        // Only the arrival of another player triggers the checkFullPlayer test that may disable
        // start and bet.
        if (!pl.nick.equals(BaseInfo.gI().mainInfo.nick)) {
            if (!checkFullPlayer()) {
                btn_batdau.setDisabled(true);
                btnDatCuoc.setDisabled(true);
            }
        }
    }
}
