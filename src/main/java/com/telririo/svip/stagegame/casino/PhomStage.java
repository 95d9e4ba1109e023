/*
 * Runs a four-seat card table on a scene2d stage. It builds the seats, the action buttons, a
 * draw-pile counter and one discard row per seat. Server callbacks inherited from HasMasterStage
 * deal, move and score cards, and the SendData calls from the buttons send the player's moves.
 * players[], cardDrop[], preCard and totalCardNoc are shared by nearly every handler. Turn
 * handlers compute per-action flags and pass them to the five-flag showButton, which decides which
 * buttons are enabled. cardNoc, bkg_Numcardnoc and lbl_cardNoc exist only after initCardTable, and
 * setSoBaiNoc's posted runnable dereferences them.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.player.PhomPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;
import com.telririo.svip.utils.RTL;

import java.io.IOException;
import java.util.Vector;

public class PhomStage extends HasMasterStage {
    /**
     * Action buttons built in addButton. Several share a screen spot with another button, so
     * visibility decides which one of each pair the player sees.
     */
    private MyButton btn_xepbai, btn_ha_phom, btn_danhbai, btn_bocbai, btn_doiluat, btnDatCuoc, btn_an;
    /**
     * Holds cardNoc plus the counter background and label. Touch is disabled, so taps pass through
     * to the table.
     */
    public Group groupCardNoc;
    public Card cardNoc;
    private Image bkg_Numcardnoc;
    private Label lbl_cardNoc;
    /**
     * Cards left in the draw pile. It is recomputed at each deal and resync, and decremented once
     * per successful draw in onGetCardNocSuccess.
     */
    public int totalCardNoc = 0;
    /**
     * Four discard rows indexed by seat (0 to 3), created in initCardTable. Index 0 is the local
     * seat, the same index used for players[0].
     */
    public ArrayCard[] cardDrop;

    public PhomStage(MainScreen screen) {
        super(screen);
        // The lock button starts hidden. setMaster and onJoinTableSuccess show it only when the
        // local nick is the master.
        btnkhoa.setVisible(false);
        addActor(btnkhoa);
        btnkhoa.toFront();
        // Places the lock button directly under the exit button, shifted right by 1 with a 5-unit
        // gap.
        btnkhoa.setPosition(btnExit.getX() + 1, btnExit.getY() - btnkhoa.getHeight() - 5);
        tengame.setPosition(tengame.getX(), tengame.getY());
        btnChat.setPosition(10, btn_sansang.getY(2) + 2);
    }

    @Override
    public void setTableName(String info) {
        super.setTableName(info);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        // The seat count is fixed at 4 here. players[], cardDrop[] and the hard-coded 0..3 loops
        // elsewhere all assume this size.
        nUsers = 4;
        players = new PhomPlayer[nUsers];
        // Positions must be filled before the loop below reads positionPlayer[i].
        initPos();
        for (int i = 0; i < nUsers; i++) {
            players[i] = new PhomPlayer(i, this);
            players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
            addActor(players[i]);
        }
    }

    @Override
    public void initPos() {
        // Seat 0 sits at the lowest y and seat 2 at the highest. Seats 1 and 3 share y 268, at the
        // right (x 896) and left (x 58) edges.
        positionPlayer[0] = new Vector2(300, 105);
        positionPlayer[1] = new Vector2(896, 268);
        positionPlayer[2] = new Vector2(490, 470);
        positionPlayer[3] = new Vector2(58, 268);
    }

    @Override
    public void addButton() {
        super.addButton();
        btn_xepbai = new MyButton("Xếp Bài", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // Cycles through the possible arrangements of the local hand. See processXepBai.
                processXepBai();
            }
        };

        btn_xepbai.setVisible(false);

        btn_bocbai = new MyButton("Bốc Bài", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // Asks the server for a card from the draw pile. After this call showButton
                // disables drawing and eating, enables firing a card and hides the drop button.
                SendData.onGetCardNoc();
                showButton(true, false, false, false, true);
                // Overwrites the last-discard id with 52, the id also given to cardNoc, so later
                // eat highlighting in setTurn searches for that id instead of the previous
                // discard.
                preCard = 52;
            }
        };
        btn_bocbai.setVisible(false);

        btn_an = new MyButton("Ăn Bài", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                SendData.onGetCardFromPlayer();
                // These two disables are repeated by showButton below, which also disables eat and
                // keeps draw disabled.
                btn_bocbai.setDisabled(true);
                btn_an.setDisabled(true);
                showButton(true, false, false, false, true);
            }
        };
        btn_an.setVisible(false);

        btn_ha_phom = new MyButton("Hạ Bài", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // A non-null array of chosen cards goes through the local check in
                // nguoiDungHaPhom. Without a selection the request is sent with no groups.
                int[] arr = players[0].cardHand.getArrCardChoose();
                if (arr != null) {
                    nguoiDungHaPhom(arr);
                } else {
                    guiServerHaPhom(arr);
                }
            }
        };

        btn_ha_phom.setVisible(false);

        btn_danhbai = new MyButton("Đánh Bài", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // Only the first chosen card is sent, even if several are selected. A null or
                // empty selection shows a toast and sends nothing.
                if (players[0].cardHand.getArrCardChoose() != null) {
                    if (players[0].cardHand.getArrCardChoose().length > 0) {
                        int cardDrop = players[0].cardHand.getArrCardChoose()[0];
                        SendData.onFireCard(cardDrop);
                    } else {
                        screen.toast.showToast("Bạn chưa chọn bài");
                    }
                } else {
                    screen.toast.showToast("Bạn chưa chọn bài");
                }
            }
        };

        btn_danhbai.setVisible(true);

        btn_doiluat = new MyButton("Đổi Luật", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // Viewers cannot request a rule change.
                if (!BaseInfo.gI().isView)
                    SendData.onChangeRuleTbl();
            }
        };

        btn_doiluat.setVisible(false);

        btn_sansang = new MyButton("Sẵn Sàng", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                // The argument 1 is passed to the server unchanged.
                SendData.onReady(1);
            }
        };

        btn_sansang.setVisible(false);

        btnDatCuoc = new MyButton("Đặt Cược", "btn_default_svip2", "btn_default_svip", 14) {
            @Override
            public void precessClicked() {
                screen.dialogDatCuoc.onShow();
            }
        };

        btnDatCuoc.setVisible(false);

        // Layout: eat at the origin, draw to its right with a 5-unit gap, fire flush with the
        // 960-wide right edge and arrange 10 units left of fire.
        btn_an.setPosition(0, 0);
        btn_bocbai.setPosition(btn_an.getWidth() + 5, 0);
        btn_danhbai.setPosition(960 - btn_danhbai.getWidth(), 0);
        btn_xepbai.setPosition(btn_danhbai.getX() - btn_xepbai.getWidth() - 10, 0);
        // Drop shares fire's spot, bet shares arrange's, rule shares draw's and ready shares
        // eat's. Each pair is told apart by visibility.
        btn_ha_phom.setPosition(btn_danhbai.getX(), btn_danhbai.getY());
        // The start button is offset by BaseInfo.screenX, unlike the other buttons, and sits 3
        // units above the bottom edge.
        btn_batdau.setPosition(960 - btn_batdau.getWidth() - 7 + BaseInfo.screenX, 3);
        btnDatCuoc.setPosition(btn_xepbai.getX(), btn_xepbai.getY());
        btn_doiluat.setPosition(btn_bocbai.getX(), btn_bocbai.getY());
        btn_sansang.setPosition(btn_an.getX(), btn_an.getY());
        btnChat.setPosition(10, 100);

        addActor(btn_xepbai);
        addActor(btn_bocbai);
        addActor(btn_an);
        addActor(btn_danhbai);
        addActor(btn_doiluat);
        addActor(btn_sansang);
        addActor(luatChoi);
        addActor(btnDatCuoc);
        addActor(btn_ha_phom);
        luatChoi.setY(luatChoi.getY() + 20);
    }

    private void nguoiDungHaPhom(int[] arr) {
        // Copies the player's eaten cards into a fresh array, or uses null when there are none.
        // The result is passed to RTL.checkPhom along with the chosen cards.
        int size = players[0].getEatCard().length;
        int[] eatArr;
        if (size > 0) {
            eatArr = new int[players[0].getEatCard().length];
        } else {
            eatArr = null;
        }

        for (int i = 0; i < size; i++) {
            eatArr[i] = players[0].getEatCard()[i];
        }
        int[][] phom = RTL.checkPhom(arr, eatArr);
        // When the check finds no groups, null is still sent but the button stays visible. It is
        // hidden only after valid groups are sent.
        if (phom == null) {
            SendData.onHaPhom((int[][]) null);
        } else {
            SendData.onHaPhom(phom);
            btn_ha_phom.setVisible(false);
        }
    }

    /**
     * Set true in setTurn when the local discard row reaches 4 cards. Cleared in startTableOk.
     */
    public boolean isHaphom = false;

    private void guiServerHaPhom(int[] arr) {
        // Hides the drop button and sends an empty request, ignoring arr.
        btn_ha_phom.setVisible(false);
        SendData.onHaPhom((int[][]) null);
    }

    /**
     * Sets button state from per-action flags, and does nothing for viewers. Fire and draw exclude
     * each other whenever danhbai is true: bocbai true enables draw and disables fire, bocbai
     * false does the reverse. With danhbai false, fire is disabled and draw follows bocbai. habai
     * changes visibility rather than enabled state. Example: the draw click passes
     * (true,false,false,false,true), giving arrange and fire enabled, draw and eat disabled, drop
     * hidden.
     */
    protected void showButton(boolean xepbai, boolean bocbai, boolean anbai, boolean habai, boolean danhbai) {
        if (!BaseInfo.gI().isView) {
            // Resets every button to a baseline before the flags below overwrite each state.
            btn_xepbai.setDisabled(false);
            btn_bocbai.setDisabled(true);
            btn_an.setDisabled(false);
            btn_ha_phom.setDisabled(false);
            btn_danhbai.setDisabled(false);
            if (danhbai) {
                btn_danhbai.setDisabled(false);
                if (bocbai) {
                    btn_bocbai.setDisabled(false);
                    btn_danhbai.setDisabled(true);
                } else {
                    btn_bocbai.setDisabled(true);
                    btn_danhbai.setDisabled(false);
                }
            } else {
                btn_danhbai.setDisabled(true);
                if (bocbai) {
                    btn_bocbai.setDisabled(false);
                } else {
                    btn_bocbai.setDisabled(true);
                }
            }
            if (xepbai) {
                btn_xepbai.setDisabled(false);
            } else {
                btn_xepbai.setDisabled(true);
            }
            if (anbai) {
                btn_an.setDisabled(false);
            } else {
                btn_an.setDisabled(true);
            }
            if (habai) {
                btn_ha_phom.setVisible(true);
            } else {
                btn_ha_phom.setVisible(false);
            }
        }
    }

    private void processXepBai() {
        // A hand change (fire, draw, eat, drop) clears isUserXepbai, so the next press recomputes
        // the arrangements instead of cycling stale ones.
        if (!players[0].isUserXepbai) {
            sortCards(players[0].cardHand.getArrCardAll());
        }
        if (players[0].cardhand_xepbai != null) {
            // Advances the arrangement index and wraps to 0 after the last one. With 3
            // arrangements, a fresh sort sets the index to 2, so the first press shows 0, then 1,
            // 2, 0 and so on.
            if (players[0].id_xepbai < players[0].cardhand_xepbai.length - 1) {
                players[0].id_xepbai++;
            } else {
                players[0].id_xepbai = 0;
            }

            ((PhomPlayer)players[0]).processXepBai(players[0].cardhand_xepbai[players[0].id_xepbai]);
            players[0].isUserXepbai = true;
        }

    }

    private void sortCards(int[] cardhand) {
        // Builds the candidate arrangements from the hand, the groups RTL.getPhom3Minh finds and
        // the eaten cards. Setting the index to the last entry makes the next increment wrap to
        // the first one.
        players[0].cardhand_xepbai = RTL.sortPhom1(cardhand, RTL.getPhom3Minh(cardhand, players[0].getEatCard()), players[0].getEatCard());
        players[0].id_xepbai = players[0].cardhand_xepbai.length - 1;
        players[0].isUserXepbai = true;
    }

    @Override
    public void onJoinTablePlaySuccess(Message message) {
        super.onJoinTablePlaySuccess(message);
        // The ready button's text is changed on the render thread through postRunnable.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (isPlaying) {
                    btn_sansang.setText("Xin chờ...");
                } else {
                    btn_sansang.setText("Sẵn sàng");
                }
            }
        });

        if (!isPlaying) {
            // Outside a running game the master gets start, bet and rule enabled and ready
            // disabled. Other players get the reverse, unless auto-ready is on, in which case
            // their buttons are left as they are.
            if (masterID.equals(BaseInfo.gI().mainInfo.nick)) {// chu ban
                btn_batdau.setDisabled(false);
                btnDatCuoc.setDisabled(false);
                btn_doiluat.setDisabled(false);
                btn_sansang.setDisabled(true);
            } else {
                if (!BaseInfo.gI().isAutoReady) {
                    btn_batdau.setDisabled(true);
                    btnDatCuoc.setDisabled(true);
                    btn_doiluat.setDisabled(true);
                    btn_sansang.setDisabled(false);
                }
            }
        }
    }

    @Override
    public void onJoinTableSuccess(String master) {
        super.onJoinTableSuccess(master);
        if (!isPlaying) {
            // Shows the four lobby buttons (ready, start, rule, bet) before their enabled state is
            // set.
            showButton(true);
            if (BaseInfo.gI().mainInfo.nick.equals(master)) {// chu ban
                btn_batdau.setDisabled(false);
                btn_sansang.setDisabled(true);
                btnkhoa.setVisible(true);
                btn_doiluat.setDisabled(false);
                btnDatCuoc.setDisabled(false);
            } else {
                btnkhoa.setVisible(false);
                if (!BaseInfo.gI().isView) {
                    btn_sansang.setDisabled(false);
                } else {
                    btn_sansang.setDisabled(true);
                }

                // Non-masters here still get start, rule and bet enabled, unlike
                // onJoinTablePlaySuccess and setMaster, which disable them for non-masters.
                btn_batdau.setDisabled(false);
                btn_doiluat.setDisabled(false);
                btnDatCuoc.setDisabled(false);
            }
            btn_sansang.setText("Sẵn sàng");
        }
    }

    @Override
    public void setMaster(String nick) {
        masterID = nick;
        // Marks the seat whose name equals nick as master and clears the flag on all other
        // non-null seats. Every non-null seat must return a non-null name for the equals call.
        if (players != null) {
            for (int i = 0; i < nUsers; i++) {
                if (players[i] != null) {

                    if (players[i].getName().equals(nick)) {// chu tro choi
                        players[i].setMaster(true);
                        if (players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {// chu phong
                            btnkhoa.setVisible(true);
                        } else {
                            btnkhoa.setVisible(false);
                        }
                        // The master's ready mark is cleared.
                        players[i].setReady(false);
                        if (!isStart) {
                            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                                showButton(true);
                                btn_batdau.setDisabled(false);
                                btnDatCuoc.setDisabled(false);
                                btn_sansang.setDisabled(true);
                                btn_doiluat.setDisabled(false);
                            } else {
                                showButton(true);
                                btn_batdau.setDisabled(true);
                                btnDatCuoc.setDisabled(true);
                                btn_doiluat.setDisabled(true);
                                // A non-master who is already ready keeps ready disabled.
                                // Otherwise ready is enabled only for a non-viewer, and a viewer's
                                // ready button is left untouched.
                                if (players[0].isReady()) {
                                    btn_sansang.setDisabled(true);
                                } else {
                                    if (!BaseInfo.gI().isView) {
                                        btn_sansang.setDisabled(false);
                                    }
                                }
                            }
                        } else {
                            // Mid-game, the master loses the rule button. Other button states are
                            // not touched in this branch.
                            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                                btn_doiluat.setDisabled(true);
                            }
                        }
                    } else {
                        players[i].setMaster(false);
                    }
                }
            }
        }
    }

    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        System.out.println("111111111111111111111111111111111111");
        super.startTableOk(cardHand, msg, nickPlay);
        // Per-game state is cleared before the new hand is laid out: group rows, the three
        // card_win slots (-1 means empty), the group list and the arrangement flag.
        isHaphom = false;
        try {
            for (int i = 0; i < players.length; i++) {
                players[i].cardPhom[0].removeAllCard();
                players[i].cardPhom[1].removeAllCard();
                players[i].cardPhom[2].removeAllCard();
                players[i].card_win[0] = -1;
                players[i].card_win[1] = -1;
                players[i].card_win[2] = -1;
                players[i].allCardPhom = null;
                players[i].isUserXepbai = false;
            }
            players[0].cardhand_xepbai = null;
            for (int i = 0; i < 4; i++) {
                // The discard rows are cleared across all four seats regardless of who is playing.
                cardDrop[i].removeAllCard();
            }
            BaseInfo.gI().isHaPhom = false;

            if (!BaseInfo.gI().isView) {
                players[0].setPosition(positionPlayer[0].x, positionPlayer[0].y);
                // card_win was just reset to -1, so RTL.getPhom3 runs on the dealt hand alone. The
                // sorted result becomes the local hand.
                players[0].setCardHand(RTL.sortPhom(cardHand, RTL.getPhom3(cardHand, players[0].card_win)), true,
                        false, false);
                players[0].isUserXepbai = false;
                // Each playing seat accounts for 4 pile cards, minus 1. Example: 3 players give
                // 3*4-1 = 11.
                totalCardNoc = getTotalPlayerPlaying() * 4 - 1;
                setSoBaiNoc(totalCardNoc);
                // The local seat holds real cards, so only seats 1 to 3 get 9 placeholder cards.
                // In the viewer branch below, every playing seat, seat 0 included, gets them.
                for (int i = 1; i < players.length; i++) {
                    if (players[i].isPlaying())
                        addCardHandOtherPlayer(9, i);
                }
            } else {
                totalCardNoc = getTotalPlayerPlaying() * 4 - 1;
                setSoBaiNoc(totalCardNoc);
                for (int i = 0; i < players.length; i++) {
                    if (players[i].isPlaying()) {
                        addCardHandOtherPlayer(9, i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        setSoBaiNoc(0);
        for (int i = 0; i < 4; i++) {
            // Moves each hand back from its end-of-game spot (posCardfinish, set in allCardFinish)
            // to its normal spot, posCardhand.
            players[i].cardHand.setPosition(((PhomPlayer)players[i]).posCardhand.x, ((PhomPlayer)players[i]).posCardhand.y);
        }
        try {
            for (int i = 0; i < players.length; i++) {
                players[i].cardPhom[0].removeAllCard();
                players[i].cardPhom[1].removeAllCard();
                players[i].cardPhom[2].removeAllCard();
                players[i].card_win[0] = -1;
                players[i].card_win[1] = -1;
                players[i].card_win[2] = -1;
                players[i].allCardPhom = null;
                // Unlike startTableOk, every seat is also marked not playing, so
                // getTotalPlayerPlaying returns 0 until the next deal.
                players[i].setPlaying(false);
            }
            for (int i = 0; i < 4; i++) {
                cardDrop[i].removeAllCard();
            }
            for (int i = 0; i < nUsers; i++) {
                players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
            }

            BaseInfo.gI().isHaPhom = false;

            disableAllBtnTable();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        // Hides rather than disables the nine action buttons. Callers that need them again set
        // visibility themselves, as setTurn does for the play buttons.
        btn_an.setVisible(false);
        btn_batdau.setVisible(false);
        btn_doiluat.setVisible(false);
        btn_bocbai.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_ha_phom.setVisible(false);
        btn_sansang.setVisible(false);
        btn_xepbai.setVisible(false);
        btnDatCuoc.setVisible(false);
    }

    /**
     * Counts seats marked playing among the first nUsers entries. It feeds the draw-pile formula
     * count*4-1.
     */
    public int getTotalPlayerPlaying() {
        int total = 0;
        for (int i = 0; i < nUsers; i++) {
            if (players[i].isPlaying()) {
                total++;
            }
        }
        return total;
    }

    void setSoBaiNoc(final int sobai) {
        // The field updates immediately on the calling thread. The widgets update later on the
        // render thread, so reading the label right after this call can show the old number.
        this.totalCardNoc = sobai;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Zero or a negative count hides the pile card and counter and blanks the label,
                // so a count of 0 and a count below 0 look the same.
                if (sobai <= 0) {
                    cardNoc.setVisible(false);
                    bkg_Numcardnoc.setVisible(false);
                    lbl_cardNoc.setText("");
                } else {
                    cardNoc.setVisible(true);
                    bkg_Numcardnoc.setVisible(true);
                    lbl_cardNoc.setText("" + sobai);
                }
            }
        });

    }

    @Override
    public void setTurn(String nick, Message message) {
        super.setTurn(nick, message);
        // Computes the action flags for the local player and applies them through showButton.
        // Viewers get no button changes at all.
        if (!BaseInfo.gI().isView) {
            boolean isDanhBai = false;
            boolean isBocBai = false;
            boolean isAnBai = false;
            boolean isHaBai = false;
            boolean isXepBai = true;

            if (isStart) {
                // Nick comparison ignores case. When it is not the local turn, all flags except
                // arrange stay false.
                if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {// luot
                    isDanhBai = true;
                    // A hand under 10 cards means no card has been taken this turn, so draw comes
                    // on. showButton then disables fire because fire and draw both are true.
                    // Example: 9 cards enable draw and disable fire, 10 cards enable fire.
                    if (players[0].cardHand.getSize() < 10) {
                        isBocBai = true;
                    } else {
                        isBocBai = false;
                    }
                    // Four cards in the local discard row switch the turn to the drop phase. Only
                    // the drop button is shown, and fire, draw and eat stay off.
                    if (cardDrop[0].getSize() == 4) {// ha bai
                        BaseInfo.gI().isHaPhom = true;
                        isHaBai = true;
                        isDanhBai = false;
                        isAnBai = false;
                        isBocBai = false;
                        isXepBai = true;
                        isHaphom = true;
                    } else {
                        // Asks RTL which groups the hand could form with the last discard,
                        // preCard. preCard is -1 after a finished game, so no eat is offered then.
                        int[][] cardPhoms = RTL.getCardFromPlayer(players[0].cardHand.getArrCardAll(), players[0].getEatCard(),
                                preCard);
                        if (preCard != -1 && cardPhoms != null) {
                            int arrPhom = -1;
                            // Finds the first group containing preCard. The nested break leaves
                            // both loops once it is found.
                            for (int i = 0; i < cardPhoms.length; i++) {
                                for (int j = 0; j < cardPhoms[i].length; j++) {
                                    if (preCard == cardPhoms[i][j]) {
                                        arrPhom = i;
                                        break;
                                    }
                                }
                                if (arrPhom != -1) {
                                    break;
                                }
                            }
                            if (arrPhom != -1) {
                                // Pre-selects that group's cards in the hand, skipping ids not
                                // found there (getCardbyID returns null for them).
                                for (int j = 0; j < cardPhoms[arrPhom].length; j++) {
                                    Card card = players[0].cardHand.getCardbyID(cardPhoms[arrPhom][j]);
                                    if (card != null) {
                                        card.setChoose(true);
                                    }
                                }

                            }
                            for (int i = 0; i < 4; i++) {
                                if (CheckInArr(preCard, cardDrop[i].getArrCardAll())) {
                                    break;
                                }
                            }
                            isAnBai = true;
                        }
                    }
                }
                // Play buttons are made visible only for a seat in the current game. The flags
                // then set their enabled state.
                if (players[0].isPlaying()) {
                    btn_xepbai.setVisible(true);
                    btn_bocbai.setVisible(true);
                    btn_an.setVisible(true);
                    btn_danhbai.setVisible(true);
                    showButton(isXepBai, isBocBai, isAnBai, isHaBai, isDanhBai);
                }
            }
        }
    }

    @Override
    public void onFireCard(String nick, String turnName, int[] card) {
        BaseInfo.gI().startchiabaiAudio();
        int c = card[0];
        nickFire = nick;
        // Stores the fired card as the last discard for eat checks in setTurn, and stores the
        // firing nick.
        preCard = card[0];
        finishTurn = false;
        int pos = getPlayer(nick);
        if (pos == 0) {
            // The local hand changed, so the next arrange press re-sorts.
            players[0].isUserXepbai = false;
        }
        // Every earlier card in the firing seat's row gets setMo(true). After the move, only the
        // newly added last card gets setMo(false), so the newest discard is marked apart from the
        // rest.
        for (int i = 0; i < cardDrop[pos].getSize(); i++) {
            cardDrop[pos].getCardbyPos(i).setMo(true);
        }
        players[pos].addToCardFromCard(players[pos].cardHand, cardDrop[pos], c, false);
        cardDrop[pos].getCardbyPos(cardDrop[pos].getSize() - 1).setMo(false);
        // Turn handling runs with a null message and the nick sent by the server.
        setTurn(turnName, null);
    }

    @Override
    public void onGetCardNocSuccess(String nick, int card) {
        super.onGetCardNocSuccess(nick, card);
        int idpl = getPlayer(nick);
        BaseInfo.gI().startchiabaiAudio();
        // An unknown nick (-1) is ignored, and in that case the pile count is not decremented.
        if (idpl != -1) {
            if (players[idpl].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                // The card is revealed (true) only in the local player's hand. Others receive it
                // hidden.
                players[idpl].addToCardHand(card, true);
                players[idpl].isUserXepbai = false;
            } else {
                players[idpl].addToCardHand(card, false);
            }
            totalCardNoc--;
            setSoBaiNoc(totalCardNoc);
        }
    }

    @Override
    public void onEatCardSuccess(String from, String to, int card) {
        super.onEatCardSuccess(from, to, card);
        BaseInfo.gI().startAnbairacAudio();
        int id1 = getPlayer(from);
        int id2 = getPlayer(to);
        // The card is recorded on the from seat as eaten and removed from the discard row of the
        // to seat. Nothing happens if either nick is unknown or the card is -1.
        if (id1 != -1 && id2 != -1) {
            if (card != -1) {
                players[id1].onEatCard(card);
                if (id1 == 0) {
                    players[0].isUserXepbai = false;
                    players[0].addToCardHand(card, true);
                    // When the local player ate, the hand is re-sorted around the groups
                    // RTL.getPhom3 finds using the eaten cards, then redrawn.
                    int[] cardnew = RTL.sortPhom(players[0].cardHand.getArrCardAll(),
                            RTL.getPhom3(players[0].cardHand.getArrCardAll(), players[0].getEatCard()));
                    players[0].setCardHand(cardnew, players[0].getEatCard(), false, false, false);
                }
                try {
                    for (int i = 0; i < players.length; i++) {
                        // Matches seats by their pos field against id2, and removes the card only
                        // from the rows of seats that are playing.
                        if (players[i].isPlaying() && players[i].pos == id2)
                            cardDrop[i].removeCardByID(card);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBalanceCard(String from, String to, int card) {
        super.onBalanceCard(from, to, card);
        try {
            super.onBalanceCard(from, to, card);
            int id1 = getPlayer(from);
            int id2 = getPlayer(to);
            if (id1 != -1 && id2 != -1) {
                // Moves the card from the from seat's discard row to the to seat's row.
                cardDrop[id1].removeCardByID(card);
                cardDrop[id2].addCard(card);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinishGame(Message message) {
        super.onFinishGame(message);
        btn_xepbai.setVisible(false);
        btn_an.setVisible(false);
        btn_bocbai.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_ha_phom.setVisible(false);
        // Scores (diem) are shown only for occupied seats, which have a non-empty name. Discard
        // rows are cleared for all four seats.
        for (int i = 0; i < 4; i++) {
            if (players[i].getName().length() > 0) {
                players[i].setInfo(false, false, true, players[i].diem);
            }
            cardDrop[i].removeAllCard();
        }
        // Resetting preCard to -1 stops setTurn from offering an eat based on the previous game's
        // last discard.
        prevPlayer = -1;
        preCard = -1;
        if (!BaseInfo.gI().isView) {
            // After a game the master can start, bet and change rules, and other players can only
            // mark ready. Viewers keep their current buttons.
            if (masterID.equals(BaseInfo.gI().mainInfo.nick)) {// chu ban
                btn_batdau.setDisabled(false);
                btnDatCuoc.setDisabled(false);
                btn_doiluat.setDisabled(false);
                btn_sansang.setDisabled(true);
            } else {
                btn_batdau.setDisabled(true);
                btnDatCuoc.setDisabled(true);
                btn_doiluat.setDisabled(true);
                btn_sansang.setDisabled(false);
            }
        }

    }

    @Override
    public void onDropPhomSuccess(String nick, int[] arrayPhom) {
        super.onDropPhomSuccess(nick, arrayPhom);
        int pos = getPlayer(nick);
        if (pos != -1) {
            players[pos].isUserXepbai = false;
            int[] temp;
            // Appends the newly dropped cards to any earlier groups. Example: 3 existing cards
            // plus 3 new ones give a 6-card array, with the new cards at indexes 3 to 5.
            if (players[pos].getAllCardPhom() == null) {
                int size = arrayPhom.length;
                temp = new int[size];
                for (int k = 0; k < arrayPhom.length; k++) {
                    temp[k] = arrayPhom[k];
                }
            } else {
                int size = players[pos].getAllCardPhom().length + arrayPhom.length;
                temp = new int[size];
                for (int k = 0; k < players[pos].getAllCardPhom().length; k++) {
                    temp[k] = players[pos].getAllCardPhom()[k];
                }
                for (int k = players[pos].getAllCardPhom().length; k < arrayPhom.length + players[pos].getAllCardPhom().length; k++) {
                    temp[k] = arrayPhom[k - players[pos].getAllCardPhom().length];
                }
            }
            // setAllMo(false) is applied to the seat's hand before the full group list is shown.
            players[pos].cardHand.setAllMo(false);
            players[pos].setCardPhom(temp);
            if (pos == 0) {
                // Only the local hand holds real cards to remove. Other seats show placeholders.
                for (int j = 0; j < arrayPhom.length; j++) {
                    players[0].cardHand.removeCardByID(arrayPhom[j]);
                }
            }
            try {
                // Clears the seat's eaten-card slots once its groups are laid down.
                for (int j = 0; j < players[pos].card_win.length; j++) {
                    players[pos].card_win[j] = -1;
                }
            } catch (Exception e) {
            }
            // The local player who dropped loses all action buttons and hears the drop sound.
            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                disableAllBtnTable();
                BaseInfo.gI().startHaphomAudio();
            }
        }
    }

    @Override
    public void onAttachCard(String from, String to, int[] arrayPhom, int[] cardsgui) {
        super.onAttachCard(from, to, arrayPhom, cardsgui);
        int pos = getPlayer(to);
        int posfrom = getPlayer(from);
        if (from.equals(BaseInfo.gI().mainInfo.nick)) {
            BaseInfo.gI().startGuibaiAudio();
        }
        if (pos != -1) {
            // Replaces the receiving seat's whole group list with the array from the server.
            players[pos].setCardPhom(arrayPhom);
            if (from.equals(BaseInfo.gI().mainInfo.nick)) {
                // The sent cards are removed from the hand only when the local player sent them.
                // Removal is synchronized on that seat's player object.
                synchronized (players[posfrom]) {
                    for (int i = 0; i < cardsgui.length; i++) {
                        players[posfrom].cardHand.removeCardByID(cardsgui[i]);
                    }
                }

            }
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
        super.InfoCardPlayerInTbl(message, turnName, time, numP);
        // Rebuilds every playing seat from the message. Fields are read in a fixed order per
        // player: UTF nick, int count of eaten cards, the ints, int count of discards, the ints,
        // byte count of group cards, the bytes. Any read error stops silently, leaving earlier
        // seats rebuilt.
        int numCardnoc = 0;
        try {
            for (int i = 0; i < numP; i++) {
                String ui = message.reader().readUTF();
                int ids = getPlayer(ui);
                players[ids].setPlaying(true);
                players[ids].setInfo(true, false, false, 0);
                players[ids].lbl_SoBai.setVisible(false);
                players[ids].bkg_sobai.setVisible(false);
                // Each hand is shown as 9 placeholder cards with id 52, the same id as cardNoc.
                int[] card = new int[9];
                for (int j = 0; j < card.length; j++) {
                    card[j] = 52;
                }
                players[ids].cardHand.setArrCard(card, false, true, false);
                players[ids].setSobai(9);
                int sizeWin = message.reader().readInt();
                for (int j = 0; j < sizeWin; j++) {
                    int cardWin = message.reader().readInt();
                    players[ids].onEatCard(cardWin);
                }
                int sizeRub = message.reader().readInt();
                for (int j = 0; j < sizeRub; j++) {
                    int cardRu = message.reader().readInt();
                    cardDrop[ids].addCard(cardRu);
                }
                numCardnoc += sizeRub;
                int sizePhom = message.reader().readByte();
                if (sizePhom > 0) {
                    int[] phom = new int[sizePhom];
                    for (int j = 0; j < sizePhom; j++) {
                        phom[j] = message.reader().readByte();
                    }
                    players[ids].setCardPhom(phom);
                }
            }
            // The pile is 4 per player minus all discards read. Example: 2 players with 1 and 2
            // discards give 8-3 = 5.
            numCardnoc = numP * 4 - numCardnoc;
            setSoBaiNoc(numCardnoc);
            // Uses the inherited setTurn overload that takes a time value.
            setTurn(turnName, time);

        } catch (Exception e) {
        }
    }

    @Override
    public void allCardFinish(String nick, int[] card) {
        // All four hands move to their end-of-game spots. resetData moves them back.
        for (int i = 0; i < 4; i++) {
            players[i].cardHand.setPosition(((PhomPlayer)players[i]).posCardfinish.x, ((PhomPlayer)players[i]).posCardfinish.y);
        }
        // The revealed hand is sorted, scored with RTL.getScoreFinal and shown grouped. Nothing is
        // scored for a seat that is not playing.
        int[] is = RTL.sort(card);
        if (players[getPlayer(nick)].isPlaying()) {
            players[getPlayer(nick)].diem = RTL.getScoreFinal(is);
            System.err.println("players[getPlayer(nick)].diem: " + players[getPlayer(nick)].diem);
            players[getPlayer(nick)].setCardHandInFinishGame(RTL.sortPhom(is, RTL.getPhom3(is, new int[0])));
        }
        for (int i = 0; i < 4; i++) {
            cardDrop[i].removeAllCard();
        }
    }

    @Override
    public void onInfome(Message message) {

        try {
            // Restores the local player's view from the message. The read order is byte count and
            // bytes of the hand, then discards into cardDrop[0], then eaten cards, then group
            // cards, then UTF turn nick and int time. Any read failure ends the method silently,
            // without reaching showButton.
            boolean isXepBai = false;
            boolean isBocBai = false;
            boolean isAnBai = false;
            boolean isHaBai = false;
            boolean isDanhBai = false;
            disableAllBtnTable();
            isStart = true;
            players[0].setPlaying(true);
            players[0].setPosition(positionPlayer[0].x, positionPlayer[0].y);
            int sizeCardHand = message.reader().readByte();
            int[] cardHand = new int[sizeCardHand];
            for (int i = 0; i < sizeCardHand; i++) {
                cardHand[i] = message.reader().readByte();
            }
            players[0].setCardHand(cardHand, false, false, false);
            players[0].setInfo(true, false, false, 0);
            players[0].setReady2(true);
            isXepBai = true;
            btn_xepbai.setVisible(true);

            int sizeCardRub = message.reader().readByte();
            for (int i = 0; i < sizeCardRub; i++) {
                cardDrop[0].addCard(message.reader().readByte());
            }
            int sizeWin = message.reader().readByte();
            for (int i = 0; i < sizeWin; i++) {
                players[0].onEatCard(message.reader().readByte());
            }
            int sizePhom = message.reader().readByte();
            if (sizePhom > 0) {
                int[] phom = new int[sizePhom];
                for (int i = 0; i < sizePhom; i++) {
                    phom[i] = message.reader().readByte();
                }
                players[0].setCardPhom(phom);
            }
            int numPlaying = 0;
            int numCR = 0;
            for (int i = 0; i < players.length; i++) {
                if (players[i] != null && players[i].isPlaying()) {
                    numPlaying++;
                    numCR += cardDrop[i].getSize();// ca bai da danh
                }
            }
            // The pile equals 4 per playing seat minus all discards minus 1. Example: 3 playing
            // seats with 4 discards give 12-5 = 7.
            setSoBaiNoc(numPlaying * 4 - (numCR + 1));
            String turnvName = message.reader().readUTF();
            int turnvTime = message.reader().readInt();
            setTurn(turnvName, turnvTime);
            // turnName is the inherited field, compared after setTurn has run.
            if (turnName.equals(BaseInfo.gI().mainInfo.nick)) {
                if (cardDrop[0].getSize() == 4) {// ha bai
                    BaseInfo.gI().isHaPhom = true;
                    isHaBai = true;
                } else {
                    // Unlike setTurn, this sets only one of draw or fire by hand size. A 9-card
                    // hand gives draw enabled and fire disabled.
                    if (players[0].cardHand.getSize() < 10) {
                        isBocBai = true;
                    } else {
                        isDanhBai = true;
                    }
                    int[][] cardPhoms = RTL.getCardFromPlayer(players[0].cardHand.getArrCardAll(), players[0].getEatCard(),
                            preCard);
                    if (preCard != -1 && cardPhoms != null) {
                        int arrPhom = -1;
                        for (int k = 0; k < cardPhoms.length; k++) {
                            for (int l = 0; l < cardPhoms[k].length; l++) {
                                if (preCard == cardPhoms[k][l]) {
                                    arrPhom = k;
                                    break;
                                }
                            }
                            if (arrPhom != -1) {
                                break;
                            }
                        }
                        if (arrPhom != -1) {
                            for (int k = 0; k < cardPhoms[arrPhom].length; k++) {
                                Card card = players[0].cardHand.getCardbyID(cardPhoms[arrPhom][k]);
                                if (card != null) {
                                    card.setChoose(true);
                                }
                            }
                        }
                        isAnBai = true;
                        // When an eat is possible, draw is offered as well as eat.
                        isBocBai = true;
                    }
                }
            }
            showButton(isXepBai, isBocBai, isAnBai, isHaBai, isDanhBai);// hien button cho nguoi choi chon
        } catch (Exception e) {
        }

    }

    @Override
    public void onJoinTableSuccess(Message message) {
        super.onJoinTableSuccess(message);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (isPlaying) {
                    btn_sansang.setText("Xin chờ...");
                } else {
                    btn_sansang.setText("Sẵn sàng");
                }
            }
        });

    }

    @Override
    public void removePlayer(String userinfo) {
        super.removePlayer(userinfo);
        // Only the first seat whose name matches is reset and marked exited.
        for (int i = 0; i < nUsers; i++) {
            if (players[i] != null) {
                if (players[i].getName().equals(userinfo)) {
                    players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
                    players[i].setExit();
                    break;
                }
            }
        }
    }

    @Override
    public void setPlayerInfo(PlayerInfo pl, int start) {
        if (players != null) {
            // Turns the server seat number into a local index by rotating from start. Example:
            // posServer 1 with start 3 gives -2, and adding 4 gives seat 2.
            int pos = pl.posServer - start;
            if (pos < 0) pos += nUsers;
            players[pos].CreateInfoPlayer(pl);
            players[pos].setPosition(positionPlayer[pos].x, positionPlayer[pos].y);
        }
    }

    @Override
    protected void initCardTable() {
        cardNoc = new Card();
        // The pile card uses id 52, the same id used for placeholder cards in other players'
        // hands.
        cardNoc.setId(52);
        groupCardNoc = new Group();
        groupCardNoc.addActor(cardNoc);
        groupCardNoc.setTouchable(Touchable.disabled);
        // The group is 1.2 times the card size. The counter background and label are added to this
        // group later and centered on the card.
        groupCardNoc.setSize(cardNoc.getWidth() * 1.2f, cardNoc.getHeight() * 1.2f);
        groupCardNoc.setPosition(480f - cardNoc.getWidth() / 2 - 4f + 20f, 270f - cardNoc.getHeight() / 4 - 20f);
        addActor(groupCardNoc);
        cardDrop = new ArrayCard[4];

        // Row width is 4 card widths scaled by 0.8, minus 20. The rows sit at the bottom, right,
        // top and left, matching seats 0 to 3.
        cardDrop[0] = new ArrayCard(0, (int) (Card._W() * 4 * 0.8f) - 20, true, 4, false, false,
                screen.game);
        cardDrop[0].setPosition(466f, 160f);
        cardDrop[0].toBack();
        players[0].toFront();
        addActor(cardDrop[0]);

        cardDrop[1] = new ArrayCard(2, (int) (Card._W() * 4 * 0.8f) - 20, true, 4, false, false,
                screen.game);
        cardDrop[1].setPosition(730f, 228f);
        addActor(cardDrop[1]);

        cardDrop[2] = new ArrayCard(0, (int) (Card._W() * 4 * 0.8f) - 20, true, 4, false, false,
                screen.game);
        cardDrop[2].setPosition(466f, 315f);
        addActor(cardDrop[2]);

        cardDrop[3] = new ArrayCard(1, (int) (Card._W() * 4 * 0.8f) - 20, true, 4, false, false,
                screen.game);
        cardDrop[3].setPosition(175f, 228f);
        addActor(cardDrop[3]);

        bkg_Numcardnoc = new Image(ResourceManager.shared().atlasSvip.findRegion("bkg_sobai"));
        bkg_Numcardnoc.setSize(bkg_Numcardnoc.getWidth() * 0.9f, bkg_Numcardnoc.getHeight() * 0.9f);
        bkg_Numcardnoc.setPosition(cardNoc.getX() + cardNoc.getWidth() / 2 - bkg_Numcardnoc.getWidth() / 2,
                cardNoc.getY() + cardNoc.getHeight() / 2 - bkg_Numcardnoc.getHeight() / 2);
        // The counter background is drawn at half opacity and starts hidden. setSoBaiNoc controls
        // it from here on.
        bkg_Numcardnoc.setColor(1, 1, 1, 0.5f);
        bkg_Numcardnoc.setVisible(false);
        groupCardNoc.addActor(bkg_Numcardnoc);

        lbl_cardNoc = new Label("", ResourceManager.shared().style_font_vang);
        lbl_cardNoc.setTouchable(Touchable.disabled);
        lbl_cardNoc.setAlignment(Align.center);
        lbl_cardNoc.setColor(Color.YELLOW);
        lbl_cardNoc.setFontScale(0.6f);
        lbl_cardNoc.setPosition(bkg_Numcardnoc.getX(Align.center),
                bkg_Numcardnoc.getY(Align.center) - lbl_cardNoc.getHeight() / 2 + 10);
        groupCardNoc.addActor(lbl_cardNoc);
        // Starts with the pile hidden, since the count is 0.
        setSoBaiNoc(0);
    }


    @Override
    public void onStartForView(String[] playingName, Message msg) {
        System.out.println("playingName.length = " + playingName.length);
        super.onStartForView(playingName, msg);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The ready button reads as waiting only if seat 0 belongs to the local nick.
                // Otherwise it is hidden.
                if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                    btn_sansang.setText("Xin chờ...");
                    btn_sansang.setVisible(true);
                } else {
                    btn_sansang.setVisible(false);
                }
            }
        });

        if (players[0].isMaster()) {
            btn_batdau.setVisible(false);
        }
        btn_xepbai.setVisible(false);
        btn_an.setVisible(false);
        btn_bocbai.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_ha_phom.setVisible(false);
        BaseInfo.gI().isHaPhom = false;
        // Same pile formula as startTableOk: playing seats*4-1.
        totalCardNoc = getTotalPlayerPlaying() * 4 - 1;
        setSoBaiNoc(totalCardNoc);
        for (int i = 0; i < players.length; i++) {
            // Every playing seat, seat 0 included, gets 9 placeholder cards because a viewer sees
            // no real hand.
            if (players[i].isPlaying())
                addCardHandOtherPlayer(9, i);
        }

        for (int i = 0; i < players.length; i++) {
            players[i].cardPhom[0].removeAllCard();
            players[i].cardPhom[1].removeAllCard();
            players[i].cardPhom[2].removeAllCard();
            players[i].card_win[0] = -1;
            players[i].card_win[1] = -1;
            players[i].card_win[2] = -1;
            players[i].allCardPhom = null;
        }
        for (int i = 0; i < 4; i++) {
            cardDrop[i].removeAllCard();
        }
    }

    /**
     * Flat list of card ids read in onPhomha. It is cleared on each call.
     */
    private Vector<Integer> phomha = new Vector<>();

    @Override
    public void onPhomha(Message message) {
        super.onPhomha(message);
        phomha.clear();
        try {
            // Reads an int group count, then for each group an int length and that many int ids,
            // flattened into one list.
            int len = message.reader().readInt();
            for (int i = 0; i < len; i++) {
                int len2 = message.reader().readInt();
                for (int j = 0; j < len2; j++) {
                    int x = message.reader().readInt();
                    phomha.add(x);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Pre-selects each listed card found in the local hand. On a read error, cards read before
        // it are still selected.
        if (phomha.size() > 0) {
            for (int i = 0; i < phomha.size(); i++) {
                Card cardNhac = players[0].cardHand.getCardbyID(phomha.get(i));
                if (cardNhac != null) {
                    cardNhac.setChoose(true);
                }
            }
        }

    }

    @Override
    public void openStage() {
        super.openStage();
        // Fades the stage to full opacity over 0.2 seconds.
        addAction(Actions.alpha(1f, 0.2f));
    }

    /**
     * Shows or hides the four lobby buttons together: ready, start, rule and bet.
     */
    public void showButton(boolean show) {
        btn_sansang.setVisible(show);
        btn_batdau.setVisible(show);
        btn_doiluat.setVisible(show);
        btnDatCuoc.setVisible(show);
    }

    @Override
    public void onJoinView(Message message) {
        super.onJoinView(message);
        // A viewer gets start, bet and rule disabled.
        btn_batdau.setDisabled(true);
        btnDatCuoc.setDisabled(true);
        btn_doiluat.setDisabled(true);
        // Shifts the local seat's hand for viewing, then centers the card counter background on
        // the first card slot. The count label goes at the background's center, raised by 10.
        players[0].cardHand.setX(
                players[0].img_Avatar.getWidth() / 2 + 13 * Card._W() / 2 - 55);
        players[0].bkg_sobai.setPosition(
                players[0].cardHand.getX() + Card._W() / 2
                        - players[0].bkg_sobai.getWidth() / 2,
                players[0].cardHand.getY() + Card._H() / 2
                        - players[0].bkg_sobai.getHeight() / 2 - 5f);
        players[0].lbl_SoBai
                .setPosition(
                        players[0].bkg_sobai
                                .getX(Align.center),
                        players[0].bkg_sobai
                                .getY(Align.center)
                                - players[0].lbl_SoBai.getHeight() / 2
                                + 10);

    }

    @Override
    public void setPlayerInfoView(PlayerInfo pl, int pos) {
        super.setPlayerInfoView(pl, pos);
        // When the info is for another player and the table is not full, start, bet and rule are
        // disabled.
        if (!pl.nick.equals(BaseInfo.gI().mainInfo.nick) && !checkFullPlayer()) {
            btn_batdau.setDisabled(true);
            btnDatCuoc.setDisabled(true);
            btn_doiluat.setDisabled(true);
        }
    }

}
