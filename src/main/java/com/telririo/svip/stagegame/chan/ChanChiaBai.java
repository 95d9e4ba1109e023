/*
 * Runs the client-side dealing animation for a Chan round and the two picks that follow, which
 * server messages drive. Start resets everything. Two dealing cards then sweep four times over
 * five right and five left slots, while act counts each landing to reveal and restyle the slot
 * cards. The ten slot cards are then merged into five stacks, and a countdown opens for clicking
 * one of them. setEffectCardNoc pulls the chosen card back and switches clicks to the second pick;
 * setEffectBaiCai then marks a player by name and sends cards to the seated players. Static flags
 * such as _isCHONNOC are shared with ChanChiaBaiInput.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.network.Message;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Sized 960x540, so the slot coordinates below are local to this group; its centre (480, 270) is
 * also used to place the stage-level button and countdown.
 */
public class ChanChiaBai extends Group {

    /**
     * Supplies players, timeCountDown and the toast, and hosts btn_bocBai, so it must be set
     * before initClass runs.
     */
    public ChanStage chanStage;
    /**
     * Seconds per single slot-to-slot move. One deal is 4 sweeps x 5 slots x 0.3 = 6.0 s, which
     * Start's fixed 6.5 s delay must cover; above 0.325 the merge would begin mid-deal.
     */
    public static float _SPEED = 0.3f;
    /**
     * Per-slot landing counters, _COUNT for slot 1 through _COUNT_5 for slot 5; static, so shared
     * by every instance and zeroed only in resetAll.
     */
    private static int _COUNT = 0;
    private static int _COUNT_2 = 0;
    private static int _COUNT_3 = 0;
    private static int _COUNT_4 = 0;
    private static int _COUNT_5 = 0;
    /**
     * Card id read from the setEffectBaiCai message and given to cardBaiCai.
     */
    public static int _IDBAICAI = 0;
    /**
     * True from the end of the deal until the first pick is confirmed; ChanChiaBaiInput reads it
     * to choose which request a click sends.
     */
    public static boolean _isCHONNOC = false;
    public static boolean _isBocBai = false;
    /**
     * Enables landing detection in act; Start sets it after resetAll has cleared it.
     */
    public static boolean _START = false;
    /**
     * Last slot number read from the server, 1 to 5; after a failed read the previous value is
     * reused.
     */
    private static int _POS_BAINOC = 0;
    public static boolean _isAnbai = false;
    private CardChan cardRight_1;
    private CardChan cardRight_2;
    private CardChan cardRight_3;
    private CardChan cardRight_4;
    private CardChan cardRight_5;
    private CardChan cardLeft_1;
    private CardChan cardLeft_2;
    private CardChan cardLeft_3;
    private CardChan cardLeft_4;
    private CardChan cardLeft_5;
    private CardChan cardChia_1;
    private CardChan cardChia_2;
    /**
     * Extra card placed over the chosen slot and sent to the marked player; it stays hidden and
     * rotated -65 until effectBaiCai.
     */
    public CardChan cardBaiCai;
    private String userBaiCai;
    /**
     * Added to chanStage rather than to this group, so its position is in stage coordinates and
     * hiding this group does not hide it.
     */
    public MyButton btn_bocBai;
    /**
     * The five cards left after the merge, in the order left_1, left_2, right_1, right_2, right_3;
     * this order decides which player gets which card.
     */
    public ArrayList<CardChan> cardForPlayer;
    /**
     * Entry i holds slot i+1; the same values place the cards and form the dealing path, and act
     * matches landings by exact position, so both uses must read these arrays.
     */
    private float[] X_RIGHT = {600, 530, 500, 650, 680};
    private float[] Y_RIGHT = {210, 310, 400, 420, 320};
    /**
     * act checks only the right side; left cards change in the same frame because cardChia_2
     * follows these points with identical timing.
     */
    private float[] X_LEFT = {270, 340, 370, 250, 220};
    private float[] Y_LEFT = {330, 240, 140, 140, 240};

    /**
     * initCard must follow initCardRight and initCardLeft, because initArrayCard stores those
     * cards and would otherwise hold nulls.
     */
    public ChanChiaBai(ChanStage _chanStage) {
        this.chanStage = _chanStage;
        setSize(960, 540);
        initClass();
        initCardRight();
        initCardLeft();
        initCard();
        // childrenOnly lets touches on empty parts of the 960x540 area reach actors underneath,
        // while the cards can still be clicked.
        setTouchable(Touchable.childrenOnly);
    }

    private void initClass() {
        btn_bocBai = new MyButton("chan_bat") {
            @Override
            public void precessClicked() {
                SendData.onGetCardNoc();
            }
        };
        chanStage.addActor(btn_bocBai);
        btn_bocBai.setVisible(false);
        btn_bocBai.setSize(100, 100);
        // Centred on (480, 270) and raised 70: a 100x100 button lands at (430, 290).
        btn_bocBai.setPosition(480 - btn_bocBai.getWidth() / 2, 270 - btn_bocBai.getHeight() / 2 + 70);
    }


    private void initCard() {
        cardForPlayer = new ArrayList<>();
        cardChia_1 = new CardChan(true, 0);
        cardChia_2 = new CardChan(true, 0);
        cardBaiCai = new CardChan(true, 0);
        cardBaiCai.setRotation(-65);
        cardBaiCai.setVisible(false);
        addActor(cardChia_1);
        addActor(cardChia_2);
        addActor(cardBaiCai);
        initPosCardChia();
        initArrayCard();
    }

    private void initArrayCard() {
        cardForPlayer.add(cardLeft_1);
        cardForPlayer.add(cardLeft_2);
        cardForPlayer.add(cardRight_1);
        cardForPlayer.add(cardRight_2);
        cardForPlayer.add(cardRight_3);
    }

    private void initPosCardChia() {
        // Both dealing cards start stacked just left of centre, at x = 480 - width + 30, y = 270.
        cardChia_1.setPosition(getWidth() / 2 - cardChia_1.getWidth() + 30, getHeight() / 2);
        cardChia_2.setPosition(cardChia_1.getX(), cardChia_1.getY());
    }


    private void initCardRight() {
        // Only right_1..3 and left_1..2 get the numbers 1 to 5, which the switches in
        // setEffectCardNoc and setEffectBaiCai map back to cards; the rest get 0.
        cardRight_1 = new CardChan(false, 3);
        cardRight_2 = new CardChan(false, 4);
        cardRight_3 = new CardChan(false, 5);
        cardRight_4 = new CardChan(false, 0);
        cardRight_5 = new CardChan(false, 0);
        addActor(cardRight_1);
        addActor(cardRight_2);
        addActor(cardRight_3);
        addActor(cardRight_4);
        addActor(cardRight_5);
        initPosCardRight();
        // All five right cards start hidden; act shows each one on its first landing.
        setCardVisible(false, false);
    }

    private void initPosCardRight() {

        cardRight_1.setRotation(-65);
        cardRight_2.setRotation(-65);
        cardRight_3.setRotation(-65);
        cardRight_4.setRotation(-65);
        cardRight_5.setRotation(-65);

        cardRight_1.setPosition(X_RIGHT[0], Y_RIGHT[0]);
        cardRight_2.setPosition(X_RIGHT[1], Y_RIGHT[1]);
        cardRight_3.setPosition(X_RIGHT[2], Y_RIGHT[2]);
        cardRight_4.setPosition(X_RIGHT[3], Y_RIGHT[3]);
        cardRight_5.setPosition(X_RIGHT[4], Y_RIGHT[4]);

    }

    private void initCardLeft() {
        cardLeft_1 = new CardChan(false, 1);
        cardLeft_2 = new CardChan(false, 2);
        cardLeft_3 = new CardChan(false, 0);
        cardLeft_4 = new CardChan(false, 0);
        cardLeft_5 = new CardChan(false, 0);
        addActor(cardLeft_1);
        addActor(cardLeft_2);
        addActor(cardLeft_3);
        addActor(cardLeft_4);
        addActor(cardLeft_5);
        initPosCardLeft();
        setCardVisible(true, false);

    }

    private void initPosCardLeft() {

        cardLeft_1.setRotation(-65);
        cardLeft_2.setRotation(-65);
        cardLeft_3.setRotation(-65);
        cardLeft_4.setRotation(-65);
        cardLeft_5.setRotation(-65);

        cardLeft_1.setPosition(X_LEFT[0], Y_LEFT[0]);
        cardLeft_2.setPosition(X_LEFT[1], Y_LEFT[1]);
        cardLeft_3.setPosition(X_LEFT[2], Y_LEFT[2]);
        cardLeft_4.setPosition(X_LEFT[3], Y_LEFT[3]);
        cardLeft_5.setPosition(X_LEFT[4], Y_LEFT[4]);
    }

    private void createAction() {

        // The turn ends after 0.5 s while the 20 moves run for 20 x _SPEED; the card lands on
        // every slot four times, which takes setEffect through counts 1 to 4.
        cardChia_1.addAction(Actions.parallel(Actions.rotateTo(-65, 0.5f), Actions.repeat(4,
                Actions.sequence(
                        Actions.moveTo(X_RIGHT[0], Y_RIGHT[0], _SPEED, Interpolation.pow2Out), //cardRight_1
                        Actions.moveTo(X_RIGHT[1], Y_RIGHT[1], _SPEED, Interpolation.pow2Out), //cardRight_2
                        Actions.moveTo(X_RIGHT[2], Y_RIGHT[2], _SPEED, Interpolation.pow2Out), //cardRight_3
                        Actions.moveTo(X_RIGHT[3], Y_RIGHT[3], _SPEED, Interpolation.pow2Out), //cardRight_4
                        Actions.moveTo(X_RIGHT[4], Y_RIGHT[4], _SPEED, Interpolation.pow2Out)  //cardRight_5
                ))));

        cardChia_2.addAction(Actions.parallel(Actions.rotateTo(-65, 0.5f), Actions.repeat(4,
                Actions.sequence(
                        Actions.moveTo(X_LEFT[0], Y_LEFT[0], _SPEED, Interpolation.pow2Out),    //cardLeft_1
                        Actions.moveTo(X_LEFT[1], Y_LEFT[1], _SPEED, Interpolation.pow2Out),    //cardLeft_2
                        Actions.moveTo(X_LEFT[2], Y_LEFT[2], _SPEED, Interpolation.pow2Out),    //cardLeft_3
                        Actions.moveTo(X_LEFT[3], Y_LEFT[3], _SPEED, Interpolation.pow2Out),    //cardLeft_4
                        Actions.moveTo(X_LEFT[4], Y_LEFT[4], _SPEED, Interpolation.pow2Out)     //cardLeft_5
                ))));
    }

    /**
     * Merges ten cards into five stacks: right_4 and right_5 go onto left_1 and left_2, and
     * left_3..5 onto right_1..3; both dealing cards go to (410, 335).
     */
    private void createAction_2() {
        cardRight_4.addAction(Actions.moveTo(cardLeft_1.getX(), cardLeft_1.getY(), _SPEED, Interpolation.pow2Out));
        cardRight_5.addAction(Actions.moveTo(cardLeft_2.getX(), cardLeft_2.getY(), _SPEED, Interpolation.pow2Out));
        cardLeft_3.addAction(Actions.moveTo(cardRight_1.getX(), cardRight_1.getY(), _SPEED, Interpolation.pow2Out));
        cardLeft_4.addAction(Actions.moveTo(cardRight_2.getX(), cardRight_2.getY(), _SPEED, Interpolation.pow2Out));
        cardLeft_5.addAction(Actions.moveTo(cardRight_3.getX(), cardRight_3.getY(), _SPEED, Interpolation.pow2Out));
        cardChia_1.addAction(Actions.moveTo(getWidth() / 2 - 70, getHeight() / 2 + 65, _SPEED, Interpolation.pow2Out));
        cardChia_2.addAction(Actions.moveTo(getWidth() / 2 - 70, getHeight() / 2 + 65, _SPEED, Interpolation.pow2Out));
    }

    public void Start() {
        // resetAll ends with clearActions on this group, which cancels any earlier timeline before
        // the new one is queued.
        resetAll();
        _START = true;
        // Timeline: deal at 0 s, merge at 6.5 s, then 0.5 s later, once the 0.3 s merge moves have
        // ended, open the first pick.
        this.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                createAction();
            }
        }), Actions.delay(6.5f,
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        createAction_2();
                    }
                })), Actions.delay(0.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                // Hides the five cards that were moved onto others, leaving only the cardForPlayer
                // cards visible.
                resetAfterEffect();
                chonNoc();
                // The toast text includes ChanConfig.ALERT_PLAYER_CHON_BAI, the same value
                // ChanChiaBaiInput matches against the local display name.
                chanStage.screen.toast.showToast("" + "Chờ " + ChanConfig.ALERT_PLAYER_CHON_BAI + " bốc cái và chọn nọc !");
                chanStage.screen.toast.setHeightToastIncrese(15);
            }
        }))));

    }

    private void chonNoc() {
        chanStage.timeCountDown.setCountDown(ChanConfig.TIME_CHON_BAI_NOC);
        chanStage.timeCountDown.setPosition(480 - chanStage.timeCountDown.getWidth() / 2, 270 - chanStage.timeCountDown.getHeight() / 2);
        _isCHONNOC = true;
        // Each call adds a new listener, and every listener sends its own request, so
        // removeListener must run before another round of adds.
        cardRight_1.addListener(new ChanChiaBaiInput(cardRight_1));
        cardRight_2.addListener(new ChanChiaBaiInput(cardRight_2));
        cardRight_3.addListener(new ChanChiaBaiInput(cardRight_3));
        cardLeft_1.addListener(new ChanChiaBaiInput(cardLeft_1));
        cardLeft_2.addListener(new ChanChiaBaiInput(cardLeft_2));
    }


    /**
     * Adds the same listeners again for the second pick; clicks now send onChonBaiCai because
     * effectCardNoc clears _isCHONNOC first.
     */
    public void chonBaiCai() {
        cardRight_1.addListener(new ChanChiaBaiInput(cardRight_1));
        cardRight_2.addListener(new ChanChiaBaiInput(cardRight_2));
        cardRight_3.addListener(new ChanChiaBaiInput(cardRight_3));
        cardLeft_1.addListener(new ChanChiaBaiInput(cardLeft_1));
        cardLeft_2.addListener(new ChanChiaBaiInput(cardLeft_2));
    }

    /**
     * Returns every card, flag and player marker to the pre-deal state; every entry of
     * chanStage.players is dereferenced, so the array must be filled.
     */
    public void resetAll() {
        _START = false;
        _COUNT = 0;
        _COUNT_2 = 0;
        _COUNT_3 = 0;
        _COUNT_4 = 0;
        _COUNT_5 = 0;
        _IDBAICAI = 0;
        _isCHONNOC = false;
        // Restores the drawable that setEffect replaced with cardchiachan images during the deal.
        cardLeft_1.setCardDrawable("chanbaiup");
        cardLeft_2.setCardDrawable("chanbaiup");
        cardLeft_3.setCardDrawable("chanbaiup");
        cardLeft_4.setCardDrawable("chanbaiup");
        cardLeft_5.setCardDrawable("chanbaiup");
        cardRight_1.setCardDrawable("chanbaiup");
        cardRight_2.setCardDrawable("chanbaiup");
        cardRight_3.setCardDrawable("chanbaiup");
        cardRight_4.setCardDrawable("chanbaiup");
        cardRight_5.setCardDrawable("chanbaiup");
        cardChia_1.setRotation(0);
        cardChia_2.setRotation(0);
        cardChia_1.setVisible(true);
        cardChia_2.setVisible(true);
        cardBaiCai.setVisible(false);
        cardBaiCai.setRotation(-65);
        btn_bocBai.setVisible(false);
        initPosCardLeft();
        initPosCardRight();
        initPosCardChia();
        setCardVisible(false, false);
        setCardVisible(true, false);
        // Clears assignment marks so that moveBaiToPlayer can hand out cards afresh.
        for (CardChan c : cardForPlayer) {
            c.isMoveToPlayer = false;
            c.isBaiCai = false;
        }
        for (ABSUser pl: chanStage.players) {
            pl.isBaiCai = false;
            pl.isHaveCard = false;
        }

        cardChia_1.clearActions();
        cardChia_2.clearActions();
        cardBaiCai.clearActions();
        cardLeft_1.clearActions();
        cardLeft_2.clearActions();
        cardLeft_3.clearActions();
        cardLeft_4.clearActions();
        cardLeft_5.clearActions();
        cardRight_1.clearActions();
        cardRight_2.clearActions();
        cardRight_3.clearActions();
        cardRight_4.clearActions();
        cardRight_5.clearActions();
        clearActions();
    }

    private void resetAfterEffect() {
        cardLeft_3.setVisible(false);
        cardLeft_4.setVisible(false);
        cardLeft_5.setVisible(false);
        cardRight_5.setVisible(false);
        cardRight_4.setVisible(false);
    }

    /**
     * Removes every listener on the five pickable cards, not only ChanChiaBaiInput ones.
     */
    public void removeListener() {
        cardRight_1.clearListeners();
        cardRight_2.clearListeners();
        cardRight_3.clearListeners();
        cardLeft_1.clearListeners();
        cardLeft_2.clearListeners();
    }

    private void setCardVisible(boolean left, boolean isVisible) {
        if (left) {
            cardLeft_1.setVisible(isVisible);
            cardLeft_2.setVisible(isVisible);
            cardLeft_3.setVisible(isVisible);
            cardLeft_4.setVisible(isVisible);
            cardLeft_5.setVisible(isVisible);
        } else {
            cardRight_1.setVisible(isVisible);
            cardRight_2.setVisible(isVisible);
            cardRight_3.setVisible(isVisible);
            cardRight_4.setVisible(isVisible);
            cardRight_5.setVisible(isVisible);
        }
    }

    /**
     * Maps a slot's landing count to its look: 1 shows the card, and 2 and 3 set cardchiachan
     * images 2 and 3; counts of 4 or more change nothing.
     */
    private void setEffect(CardChan card, int count) {
        if (count == 1) {
            card.setVisible(true);
        } else if (count == 2) {
            card.setCardDrawableWithIndex("cardchiachan", 2);
        } else if (count == 3) {
            card.setCardDrawableWithIndex("cardchiachan", 3);
        }
    }

    public void setEffectCardNoc(Message message) {
        try {
            // On a failed read the stack trace is printed and the previous _POS_BAINOC is used;
            // values outside 1 to 5 match no case, so nothing moves.
            _POS_BAINOC = message.reader().readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
        switch (_POS_BAINOC) {
            case 1:
                effectCardNoc(cardLeft_1);
                break;
            case 2:
                effectCardNoc(cardLeft_2);
                break;
            case 3:
                effectCardNoc(cardRight_1);
                break;
            case 4:
                effectCardNoc(cardRight_2);
                break;
            case 5:
                effectCardNoc(cardRight_3);
                break;
        }
    }

    private void effectCardNoc(final CardChan cardLeftRight) {
        // Slides the picked card linearly onto cardChia_1, which sits at (410, 335) after the
        // merge; the switch to the second pick happens only when the slide ends.
        cardLeftRight.addAction(Actions.sequence(Actions.moveTo(cardChia_1.getX(), cardChia_1.getY(), _SPEED), Actions.run(new Runnable() {
            @Override
            public void run() {
                _isCHONNOC = false;
                cardLeftRight.setVisible(false);
                // Clearing and then re-adding leaves each pickable card with exactly one listener;
                // the hidden card cannot be hit because scene2d skips invisible children.
                removeListener();
                chonBaiCai();
                for (CardChan c : cardForPlayer) {
                    if (c.equals(cardLeftRight)) {
                        c.setVisible(false);
                    }
                }
            }
        }), Actions.run(new Runnable() {
            @Override
            public void run() {
                cardChia_2.setVisible(false);
            }
        })));
    }

    public void setEffectBaiCai(Message message) {
        try {
            // Fields are read in the order name, slot, id; if a read fails, the fields not yet
            // read keep their previous values.
            userBaiCai = message.reader().readUTF();
            _POS_BAINOC = message.reader().readInt();
            _IDBAICAI = message.reader().readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Player flags are set before effectBaiCai because moveBaiToPlayer reads isBaiCai.
        checkUserBaiCai();
        switch (_POS_BAINOC) {
            case 1:
                effectBaiCai(cardLeft_1);
                break;
            case 2:
                effectBaiCai(cardLeft_2);
                break;
            case 3:
                effectBaiCai(cardRight_1);
                break;
            case 4:
                effectBaiCai(cardRight_2);
                break;
            case 5:
                effectBaiCai(cardRight_3);
                break;
        }
    }

    public void effectBaiCai(final CardChan cardLeftRight) {
        // isBaiCai keeps this card out of the general hand-out; it travels with cardBaiCai to the
        // marked player instead.
        cardLeftRight.isBaiCai = true;
        cardBaiCai.setId(_IDBAICAI);
        cardBaiCai.setPosition(cardLeftRight.getX(), cardLeftRight.getY());
        cardBaiCai.setVisible(true);
        // Stops further picks before the cards fly out.
        removeListener();
        moveBaiToPlayer(chanStage.players);
    }

    /**
     * Players are handled in array order, and each gets at most one card, because isHaveCard is
     * set on the first match and blocks later ones.
     */
    private void moveBaiToPlayer(ABSUser[] chanPlayer) {
        for (ABSUser aChanPlayer : chanPlayer) {
            checkUserBaiCai(aChanPlayer);
        }
    }

    private void checkUserBaiCai(ABSUser players) {
        if (players.isBaiCai) {
            for (CardChan c : cardForPlayer) {
                if (c.isBaiCai) {
                    // After 2 s both cards move over 1 s and turn upright; the slot card stops 30
                    // below the player's position and cardBaiCai lands on the position itself.
                    c.addAction(Actions.delay(2f, Actions.parallel(Actions.moveTo(players.getX(), players.getY() - 30, 1f, Interpolation.pow2Out), Actions.rotateTo(0, 1f))));
                    cardBaiCai.addAction(Actions.delay(2f, Actions.parallel(Actions.moveTo(players.getX(), players.getY(), 1f, Interpolation.pow2Out), Actions.rotateTo(0, 1f))));
                    c.isMoveToPlayer = true;
                    players.isHaveCard = true;
                }
            }
        } else {
            for (CardChan c : cardForPlayer) {
                // A card must be visible, so the hidden first-pick card is skipped, and
                // unassigned; the player needs a non-empty name, no card yet, and ready or master
                // status. Example: picks at slots 3 and 1 leave left_2, right_2 and right_3 for
                // the next three eligible players.
                if (!c.isBaiCai && !c.isMoveToPlayer && c.isVisible()&&!players.isHaveCard && !players.name.equals("")&&( players.isReady()||players.isMaster())) {
                    c.addAction(Actions.delay(2f, Actions.parallel(Actions.moveTo(players.getX(), players.getY() - 30, 1f), Actions.rotateTo(0, 1f))));
                    c.isMoveToPlayer = true;
                    players.isHaveCard = true;
                }
            }
        }
    }

    /**
     * Hides the five pickable cards, cardBaiCai and cardChia_1.
     */
    public void hideEffectVaSetBaiNoc() {
        cardRight_1.setVisible(false);
        cardRight_2.setVisible(false);
        cardRight_3.setVisible(false);
        cardLeft_1.setVisible(false);
        cardLeft_2.setVisible(false);
        cardBaiCai.setVisible(false);
        cardChia_1.setVisible(false);
    }

    private void checkUserBaiCai() {
        for (int i = 0; i < chanStage.players.length; i++) {
            // Exact name match: every player whose name equals userBaiCai is marked and all others
            // are cleared; names must be non-null.
            chanStage.players[i].isBaiCai = chanStage.players[i].name.equals(userBaiCai);
        }
    }


    @Override
    public void act(float delta) {
        // super.act runs the children's move actions first, so the positions checked below are
        // this frame's final ones.
        super.act(delta);
        if (_START) {
            // each time the dealing card lands on a slot, advance that slot's reveal/flip step
            if (cardChia_1.getX() == cardRight_1.getX() && cardChia_1.getY() == cardRight_1.getY()) {
                _COUNT++;
                setEffect(cardRight_1, _COUNT);
                setEffect(cardLeft_1, _COUNT);
            } else if (cardChia_1.getX() == cardRight_2.getX() && cardChia_1.getY() == cardRight_2.getY()) {
                _COUNT_2++;
                setEffect(cardRight_2, _COUNT_2);
                setEffect(cardLeft_2, _COUNT_2);
            } else if (cardChia_1.getX() == cardRight_3.getX() && cardChia_1.getY() == cardRight_3.getY()) {
                _COUNT_3++;
                setEffect(cardRight_3, _COUNT_3);
                setEffect(cardLeft_3, _COUNT_3);
            } else if (cardChia_1.getX() == cardRight_4.getX() && cardChia_1.getY() == cardRight_4.getY()) {
                _COUNT_4++;
                setEffect(cardRight_4, _COUNT_4);
                setEffect(cardLeft_4, _COUNT_4);
            } else if (cardChia_1.getX() == cardRight_5.getX() && cardChia_1.getY() == cardRight_5.getY()) {
                // After the last sweep cardChia_1 rests on slot 5 until the merge, so _COUNT_5
                // keeps rising each frame; setEffect ignores counts above 3.
                _COUNT_5++;
                setEffect(cardRight_5, _COUNT_5);
                setEffect(cardLeft_5, _COUNT_5);
            }
        }
    }
}
