/*
 * Base stage for the card-table games. It builds the shared table controls (exit, help, settings,
 * lock, chat, network strength, pot chip, turn light and money-fly animations). It parses the
 * server's join, money, finish and rank messages into seat state, and leaves game-specific
 * handling to empty methods that subclasses override. Seats live in players, built by the subclass
 * in initPlayer; the join handlers put the local user in seat 0 and place others by server seat
 * relative to it. Most handlers map a nick to a seat through getPlayer, so seat names must be
 * filled before turn, fire or money messages arrive.
 */
package com.telririo.svip.stagegame.base;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.Chat;
import com.telririo.svip.actor.ChipChuBan;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.StrengthNetwork;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.GroupHelpLieng;
import com.telririo.svip.dialog.GroupHelpMB;
import com.telririo.svip.items.DaocuGroup;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.object.TableLight;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.TLMNSoloStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.chan.ChanStage;
import com.telririo.svip.stagegame.xocdia.XocDiaStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.RTL;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public abstract class CasinoStage extends GameStage {
    /**
     * Static, so one pot amount is shared by every instance; addActionClicked copies it into
     * chip_tong one second after being called, so it must hold the new total by then.
     */
    public static long tongMoney = 0;
    /**
     * Static, so every casino stage shares this one vector.
     */
    public static Vector<Card> cardWaitRemove = new Vector<Card>();
    public MyButton btn_sansang;
    public ArrayCard cardTable;

    public boolean isStart;
    public MyButton btnExit;
    public MyButton btn_Setting;
    public MyButton btnkhoa;
    public MyButton btnChat;


    public Group groupExit;
    public Image bg_grExit, bg_exit_black;
    public MyButton btn_standUp, btn_back;
    public ChipChuBan chip_tong;
    public Chat chat;
    protected Sprite background;
    protected Label tengame;
    public Image[] ani_Action;

    public boolean isPlaying = false; //đang chơi hay không
    protected int turntime = 0; // tg con lại
    protected String turnName = ""; // Nick tới lượt
    protected String nickFire = "";
    protected float lblInfoX, lblInfoY;
    protected float lblmuccuocX, lblmuccuocY;
    public boolean isExit;
    public long timeReceiveTurn;
    public boolean isFinishChiaBai = false;
    /**
     * Seat count that initPos, moneyFly2 and most seat loops key off; moneyFly2 is sized from it
     * right after initPlayer runs in the constructor, so any change must happen by then.
     */
    public int nUsers = 4;//Tổng số người 1 bàn
    public String masterID;
    /**
     * Nine slots, the largest layout initPos and initPosRaiseGame fill; four- and five-seat
     * layouts leave the remaining slots null.
     */
    public Vector2[] positionPlayer = new Vector2[9];
    /**
     * Incremented once by each startTableOk.
     */
    int countTurn = 0;
    public int prevPlayer = -1;
    public Image img_dangxem;
    public boolean isPlay;
    public boolean finishTurn;
    public TableLight tableLight;
    protected Sprite table;
    protected String strTableInf, strMucCuoc;
    protected Label luatChoi;
    protected StrengthNetwork network;
    /**
     * Rule index read from join messages; setLuatChoi uses it to index luatchoi.
     */
    public byte rule;
    protected String[] luatchoi = {"TÁI GỬI", "KHÔNG TÁI GỬI"};

    /**
     * Static and recreated by each constructor; onNemDaocu appends every thrown item group to it.
     */
    public static ArrayList<DaocuGroup> list_Dao_cu;
    /**
     * Seat array built by the subclass in initPlayer.
     */
    public ABSUser[] players;
    public int preCard = -1;
    /**
     * One money-fly actor per seat, indexed by ABSUser.pos.
     */
    public MoneyFly[] moneyFly2;
    public int[] tableArrCard;
    public ArrayCard tableArrCard1;
    public ArrayCard tableArrCard2;

    protected int tempPos;
    protected long currentTime;

    public GroupHelpMB groupHelpMB;
    private GroupHelpLieng groupHelpLieng;
    public MyButton btn_help;

    /**
     * Builds actors in a fixed order (title, chat, exit and toolbar buttons, then seats and card
     * table through subclass hooks, money flies, subclass buttons, help panels, table light, exit
     * popup, viewing badge), so actors added later draw over earlier ones.
     */
    public CasinoStage(final MainScreen screen) {
        super(screen);
        // Replacing the static list here means item groups from an earlier stage instance are no
        // longer tracked.
        list_Dao_cu = new ArrayList<>();
        background = new Sprite(ResourceManager.shared().bgGame);


        // Placeholder title; setTableName replaces the text according to gameID.
        tengame = new Label("TLMN", FontManager.getInstance().lblSvip1(Color.WHITE));
        addActor(tengame);

        initBan();

        // The pot chip starts fully hidden, and only four stage types attach it to the stage
        // further down.
        chip_tong = new ChipChuBan();
        chip_tong.bgTien.setVisible(false);
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
        chip_tong.setPosition(460, 280);
        chip_tong.setVisible(false);

        strTableInf = "";
        strMucCuoc = "";
        luatChoi = new Label(luatchoi[0], ResourceManager.shared().lblFontNew18);
        luatChoi.setTouchable(Touchable.disabled);
        luatChoi.setWidth(80);
        luatChoi.setAlignment(Align.right);

        //chat
        chat = new Chat(screen.game);
        chat.setPosition(20, 10);
        addActor(chat);

        // Viewers and gameID 13 (the id setTableName labels "Chắn") go straight into the leave
        // flow; everyone else gets the groupExit popup with stand-up and back buttons.
        btnExit = new MyButton("btnQuayLai") {
            @Override
            public void precessClicked() {
                if (BaseInfo.gI().isView || screen.game.gameID == 13) {
                    // Chat is closed first but the click still continues into the leave flow,
                    // unlike btn_back, which stops after closing chat.
                    if (chat.isShow) {
                        chat.onHide();
                    }
                    // For gameID 10 (labelled "Tài Xỉu" by setTableName) an OK switches this
                    // client to the menu stage before the exit request is sent.
                    if (screen.game.gameID == 10) {
                        screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "",
                                new ChildScrListener() {
                                    @Override
                                    public void onChildScrDismiss() {

                                        // Res.onClickOk records which button dismissed the dialog;
                                        // only OK acts.
                                        if (Res.onClickOk) {
                                            screen.dialogWaitting.onShow();
                                            screen.setStage(MainScreen.StateGame.MENU);
                                            SendData.onExitTaiXiu();
                                        }
                                    }
                                });
                    } else {
                        // A user playing a running game cannot leave at once: the first click
                        // registers leaving without a dialog, and a later click offers to cancel
                        // that registration. Both directions send the same onOutTable request, and
                        // the MainInfo auto-out flag records which state the client believes it is
                        // in.
                        if (MainInfo.isPlayingUser()) {
                            if (MainInfo.isAutoOutTable()) {
                                screen.dialogConfirm.onShow(
                                        "Bạn có muốn hủy đăng ký rời bàn không?", "",
                                        new ChildScrListener() {
                                            @Override
                                            public void onChildScrDismiss() {

                                                if (Res.onClickOk) {
                                                    screen.dialogWaitting.onShow();
                                                    if (BaseInfo.gI().isView) {
                                                        SendData.onExitforView();
                                                    } else {
                                                        SendData.onOutTable();
                                                        MainInfo.setAutoOutTable(false);
                                                    }
                                                }
                                            }
                                        });
                            } else {
                                if (BaseInfo.gI().isView) {
                                    SendData.onExitforView();
                                } else {
                                    SendData.onOutTable();
                                    screen.toast2.showToast("Bạn đã đăng ký rời bàn thành công !",
                                            4);
                                    MainInfo.setAutoOutTable(true);
                                }
                            }
                        } else {
                            // Not in a running game: leave after confirmation, using the viewer
                            // exit request when only watching.
                            screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "",
                                    new ChildScrListener() {
                                        @Override
                                        public void onChildScrDismiss() {

                                            if (Res.onClickOk) {
                                                screen.dialogWaitting.onShow();
                                                if (BaseInfo.gI().isView) {
                                                    SendData.onExitforView();
                                                } else {
                                                    SendData.onOutTable();
                                                }
                                            }
                                        }
                                    });
                        }

                    }
                } else {
                    groupExit.toFront();
                    groupExit.setVisible(true);
                }
            }
        };

        // Both help panels start hidden, offset left by BaseInfo.screenX.
        groupHelpMB = new GroupHelpMB();
        groupHelpMB.setPosition(0 - BaseInfo.screenX, 0);
        groupHelpMB.setVisible(false);

        groupHelpLieng = new GroupHelpLieng();
        groupHelpLieng.setPosition(0 - BaseInfo.screenX, 0);
        groupHelpLieng.setVisible(false);

        // LiengStage5 toggles its own help panel and every other stage toggles groupHelpMB; a
        // panel is brought to the front when shown.
        btn_help = new MyButton("helpcasino") {

            @Override
            public void precessClicked() {
                if (CasinoStage.this instanceof LiengStage5) {
                    if (groupHelpLieng.isShow()) {
                        groupHelpLieng.onHide();
                    } else {
                        groupHelpLieng.onShow();
                        groupHelpLieng.toFront();
                    }
                } else {
                    if (groupHelpMB.isShow()) {
                        groupHelpMB.onHide();
                    } else {
                        groupHelpMB.onShow();
                        groupHelpMB.toFront();
                    }
                }

            }
        };

        // Opens settings only if not already showing, so repeated taps do not reopen it.
        btn_Setting = new MyButton("caidat") {
            @Override
            public void precessClicked() {
                if (!screen.dialogSetting.isShowing) {
                    screen.dialogSetting.onShow();
                }

            }
        };


        // Only the table master (local nick equal to masterID) can toggle the lock. It sends an
        // empty password to unlock and the literal "khoa" to lock, then flips the icon at once
        // without waiting for a reply.
        btnkhoa = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                if (BaseInfo.gI().mainInfo.nick.equals(masterID)) {
                    if (khoa.isLock) {
                        SendData.onSetTblPass("");
                    } else {
                        SendData.onSetTblPass("khoa");
                    }
                    khoa.setLock(!khoa.isLock);
                }
            }
        };
        // Provisional size; it is resized to the exit button's size once that button is placed.
        btnkhoa.setSize(50, 50);
        // khoa is created after the click handler above is defined; the handler reads it only on a
        // click, by which point it exists.
        khoa = new Khoa();
        khoa.setLock(false);

        btnkhoa.addActor(khoa);
        btnkhoa.setVisible(true);

        // Viewers cannot open chat; every seat's chat bubble is hidden before the panel opens so
        // none stays over it.
        btnChat = new MyButton("Chat_nhanh") {
            @Override
            public void precessClicked() {
                if (!BaseInfo.gI().isView) {
                    if (chat.isShow == false) {
                        for (int i = 0; i < players.length; i++) {
                            players[i].groupChat.setVisible(false);
                        }
                        chat.onShow();
                    }
                }
            }
        };

        tableLight = new TableLight();

        network = new StrengthNetwork(screen.game.ui, screen.game);

        // Layout uses the 960 by 540 space: exit button at the top-left 10 px in, title 10 px to
        // its right, settings at the top-right 10 px from the edge.
        btnExit.setPosition(10, 540 - btnExit.getHeight());
        tengame.setSize(70, btnExit.getHeight());
        tengame.setPosition(btnExit.getX() + btnExit.getWidth() + 10, btnExit.getY() + 20);

        btn_help.setPosition(btnExit.getX() + btnExit.getWidth() + 10, btnExit.getY() - 15);
        btn_Setting.setPosition(960 - btn_Setting.getWidth() - 10, btnExit.getY() - 15);

        btnkhoa.setSize(btnExit.getWidth(), btnExit.getHeight());
        btnkhoa.setPosition(btnExit.getX() + btnExit.getWidth(), btnExit.getY() - 40);
        khoa.setPosition(btnkhoa.getWidth() / 2 - khoa.getWidth() / 2,
                btnkhoa.getHeight() / 2 - khoa.getHeight() / 2);


        // Network indicator sits 75 px left of settings, centred vertically on it and dropped a
        // further 5 px.
        network.setPosition(btn_Setting.getX(Align.left) - 75,
                btn_Setting.getY(Align.center) - network.getHeight() / 2 - 5);

        btnChat.setPosition(10, 0);

        luatChoi.setPosition(network.getX() - luatChoi.getPrefWidth() - 70,
                btn_Setting.getY() + 15);

        addActor(btnExit);
        // The pot chip is attached only for these four stage types; other stages keep it as an
        // unattached actor, so its calls show nothing.
        if (this instanceof BaCayStage5 || this instanceof PokerStage5 || this instanceof LiengStage5
                || this instanceof XiToStage) {
            addActor(chip_tong);
        }

        addActor(btn_Setting);
        addActor(btnChat);
        addActor(network);
        // TLMNStage builds its card table before its seats; every other stage builds seats first.
        if (this instanceof TLMNStage) {
            initCardTable();
            initPlayer();
        } else {
            initPlayer();
            initCardTable();
        }
        // One money-fly per seat. They are added to screen.stageDialog rather than this stage, so
        // they draw over it.
        moneyFly2 = new MoneyFly[nUsers];
        for (int i = 0; i < nUsers; i++) {
            moneyFly2[i] = new MoneyFly(this);
            moneyFly2[i].setVisible(false);
            screen.stageDialog.addActor(moneyFly2[i]);
        }

        // Subclass hook, run after seats and card table exist.
        addButton();

        addActor(groupHelpMB);
        addActor(groupHelpLieng);

        // The turn light is attached only for these seven stage types; it is placed at x 480 and
        // centred vertically around y 270.
        if (this instanceof PhomStage || this instanceof TLMNStage || this instanceof TLMNSoloStage
                || this instanceof XamStage || this instanceof ChanStage || this instanceof PokerStage5
                || this instanceof LiengStage5) {
            addActor(tableLight);
        }
        tableLight.setVisible(false);
        tableLight.setPosition(960 / 2, 540 / 2 - tableLight.getHeight() / 2);


        // Exit popup: a full-screen backdrop at 0.9 alpha, where a tap closes the popup, plus back
        // and stand-up buttons centred on bg_grExit's footprint.
        groupExit = new Group();
        bg_grExit = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("bg_khungxem")));
        bg_exit_black = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting")));
        // Stand-up closes the popup and sends the request without confirmation.
        btn_standUp = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_standup")) {
            @Override
            public void precessClicked() {
                groupExit.setVisible(false);
                SendData.onStandUp();

            }
        };
        // If chat is open this click only closes chat; otherwise it runs the same leave flow as
        // btnExit.
        btn_back = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_exitgame")) {
            @Override
            public void precessClicked() {
                groupExit.setVisible(false);
                if (chat.isShow) {
                    chat.onHide();
                } else {

                    if (screen.game.gameID == 10) {
                        screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "",
                                new ChildScrListener() {
                                    @Override
                                    public void onChildScrDismiss() {

                                        if (Res.onClickOk) {
                                            screen.dialogWaitting.onShow();
                                            screen.setStage(MainScreen.StateGame.MENU);
                                            SendData.onExitTaiXiu();
                                        }
                                    }
                                });
                    } else {
                        if (MainInfo.isPlayingUser()) {
                            if (MainInfo.isAutoOutTable()) {
                                screen.dialogConfirm.onShow(
                                        "Bạn có muốn hủy đăng ký rời bàn không?", "",
                                        new ChildScrListener() {
                                            @Override
                                            public void onChildScrDismiss() {

                                                if (Res.onClickOk) {
                                                    screen.dialogWaitting.onShow();
                                                    if (BaseInfo.gI().isView) {
                                                        SendData.onExitforView();
                                                    } else {
                                                        SendData.onOutTable();
                                                        MainInfo.setAutoOutTable(false);
                                                    }
                                                }
                                            }
                                        });
                            } else {
                                if (BaseInfo.gI().isView) {
                                    SendData.onExitforView();
                                } else {
                                    SendData.onOutTable();
                                    screen.toast2.showToast("Bạn đã đăng ký rời bàn thành công !",
                                            4);
                                    MainInfo.setAutoOutTable(true);
                                }
                            }
                        } else {
                            screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "",
                                    new ChildScrListener() {
                                        @Override
                                        public void onChildScrDismiss() {

                                            if (Res.onClickOk) {
                                                screen.dialogWaitting.onShow();
                                                if (BaseInfo.gI().isView) {
                                                    SendData.onExitforView();
                                                } else {
                                                    SendData.onOutTable();
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        };

        bg_exit_black.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupExit.setVisible(false);
            }

        });
        bg_exit_black.setColor(bg_exit_black.getColor().r, bg_exit_black.getColor().g, bg_exit_black.getColor().b, 0.9f);
        bg_exit_black.setSize(960, 540);
        bg_grExit.setPosition(btnExit.getX(), btnExit.getY() - bg_grExit.getHeight() - 5);
        btn_back.setPosition(bg_grExit.getX() + bg_grExit.getWidth() / 2 - btn_back.getWidth() / 2,
                bg_grExit.getY() + bg_grExit.getHeight() - btn_back.getHeight() - 15);
        btn_standUp.setPosition(bg_grExit.getX() + bg_grExit.getWidth() / 2 - btn_standUp.getWidth() / 2,
                bg_grExit.getY() + 5);
        img_dangxem = new Image(ResourceManager.shared().atlasSvip.findRegion("img_dangxem"));
        // Viewing badge pulses forever, fading to 0.4 alpha over one second and back to full over
        // one second, centred on screen.
        img_dangxem.addAction(
                forever(sequence(alpha(0.4f, 1f), alpha(1f, 1f))));
        img_dangxem.setPosition(960 / 2 - img_dangxem.getWidth() / 2,
                540 / 2 - img_dangxem.getHeight() / 2);
        groupExit.addActor(bg_exit_black);

        groupExit.addActor(btn_back);
        groupExit.addActor(btn_standUp);
        // Added after every control except the badge, so the popup covers the table controls when
        // shown; btnExit also calls toFront on it.
        addActor(groupExit);
        groupExit.setVisible(false);

        addActor(img_dangxem);

    }

    public void addButton() {
    }

    /**
     * Fixed seat centres for 4, 5 or 9 seats; any other nUsers leaves positionPlayer as it was.
     * For 9 seats, slot 1 is at (640,108), slot 4 at (640,432), slot 5 at (320,432) and slot 8 at
     * (320,98).
     */
    public void initPos() {

        if (nUsers == 4) {
            positionPlayer[0] = new Vector2(103, 123);
            positionPlayer[1] = new Vector2(896, 280);
            positionPlayer[2] = new Vector2(480, 435);
            positionPlayer[3] = new Vector2(58, 280);

        } else if (nUsers == 5) {

            positionPlayer[0] = new Vector2(310, 103);
            positionPlayer[1] = new Vector2(889, 215);
            positionPlayer[2] = new Vector2(853, 405);
            positionPlayer[3] = new Vector2(101, 405);
            positionPlayer[4] = new Vector2(64, 215);
        } else if (nUsers == 9) {

            positionPlayer[0] = new Vector2(960 / 2, 108);
            positionPlayer[1] = new Vector2(960 / 2 + 320 / 2, 108);
            positionPlayer[2] = new Vector2(800, 180);
            positionPlayer[3] = new Vector2(800, 360);
            positionPlayer[4] = new Vector2(960 / 2 + 320 / 2, 540 - 108);
            positionPlayer[5] = new Vector2(960 / 2 - 320 / 2, 540 - 108);
            positionPlayer[6] = new Vector2(160, 360);
            positionPlayer[7] = new Vector2(160, 180);
            positionPlayer[8] = new Vector2(960 / 2 - 320 / 2, 98);
        }

    }

    public void initPosRaiseGame() {

        // Each later slot is derived from earlier ones, giving (400,85), (810,145), (900,265),
        // (860,415), (650,495), (300,495), (90,415), (60,265) and (140,145) for slots 0 to 8;
        // moving an early slot shifts every slot built from it.
        positionPlayer[0] = new Vector2(960 / 2 - 80, 85);
        positionPlayer[1] = new Vector2(810, positionPlayer[0].y + 60);
        positionPlayer[2] = new Vector2(900, positionPlayer[1].y + 120);
        positionPlayer[3] = new Vector2(positionPlayer[1].x + 50, positionPlayer[2].y + 150);

        positionPlayer[4] = new Vector2(positionPlayer[3].x - 210, positionPlayer[3].y + 80);

        positionPlayer[5] = new Vector2(positionPlayer[4].x - 350, positionPlayer[4].y);

        positionPlayer[6] = new Vector2(90, positionPlayer[3].y);
        positionPlayer[7] = new Vector2(60, positionPlayer[2].y);
        positionPlayer[8] = new Vector2(140, positionPlayer[1].y);

    }

    @Override
    public void draw() {
        // Background, table and the two text lines are drawn in their own batch pass, which must
        // end before super.draw begins its batch; the actors then paint on top.
        getBatch().begin();
        background.draw(getBatch());
        drawBan(getBatch());
        FontManager.getInstance().font_Svip2.draw(getBatch(), strTableInf, lblInfoX, lblInfoY);
        // The font is shared through FontManager, so its colour goes back to white after the
        // yellow bet line.
        FontManager.getInstance().font_Svip2.setColor(Color.YELLOW);
        FontManager.getInstance().font_Svip2.draw(getBatch(), strMucCuoc, lblmuccuocX, lblmuccuocY);
        FontManager.getInstance().font_Svip2.setColor(Color.WHITE);
        getBatch().end();
        super.draw();
    }

    public void setTableName(String info) {
        // The argument is not used: the info line comes from BaseInfo's table id and the bet line
        // from the formatted bet.
        strTableInf = "Bàn : " + (int) BaseInfo.gI().idTable;
        strMucCuoc = "Cược: "
                + BaseInfo.formatmoney(BaseInfo.gI().betMoney) + " ";
        // Title by gameID; id 7 and any unlisted id keep the previous text.
        switch (screen.game.gameID) {
            case 0:
                tengame.setText("Phỏm");
                break;
            case 1:
                tengame.setText("TLMN");
                break;
            case 2:
                tengame.setText("Xì Tố");
                break;
            case 3:
                tengame.setText("Mậu Binh");
                break;
            case 4:
                tengame.setText("Ba Cây");
                break;
            case 5:
                tengame.setText("Liêng");
                break;
            case 6:
                tengame.setText("Sâm");
                break;
            case 8:
                tengame.setText("Poker");
                break;
            case 9:
                tengame.setText("Xóc Đĩa");
                break;
            case 10:
                tengame.setText("Tài Xỉu");
                break;
            case 11:
                tengame.setText("TLMN Solo");
                break;
            case 12:
                tengame.setText("Xèng");
                break;
            case 13:
                tengame.setText("Chắn");
                break;


        }
        lblInfoX = btnExit.getX(Align.right) + 10;
        lblInfoY = 505;
        lblmuccuocX = lblInfoX;
        lblmuccuocY = lblInfoY - 20;
    }

    // Khi vao ban thanh cong
    public void onJoinTableSuccess(Message message) {
        // Joining as a seated player: viewing and out-of-table flags are cleared before parsing.
        // Reads must follow the wire order exactly: byte rule, UTF master, byte count, int turn
        // timer, boolean playing, then per player UTF nick, UTF display name, UTF avatar link, int
        // avatar id, byte server seat, long money, boolean ready, long follow money.
        BaseInfo.gI().isView = false;
        BaseInfo.gI().isOutTable = false;
        BaseInfo.gI().startVaobanAudio();
        try {
            // resetData already empties the seats; the loop below clears them again before
            // refilling.
            resetData();
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            rule = message.reader().readByte();
            setLuatChoi(rule);
            String master = message.reader().readUTF();
            masterID = master;
            byte len = message.reader().readByte();
            // Turn timer from the server; startTableOk later overwrites it with 20.
            BaseInfo.gI().timerTurnTable = message.reader().readInt();
            this.isPlaying = message.reader().readBoolean();
            PlayerInfo[] pl = new PlayerInfo[len];
            int indexmy = 0;
            for (int i = 0; i < len; i++) {
                String name = message.reader().readUTF();
                String displayname = message.reader().readUTF();
                String link_avatar = message.reader().readUTF();
                int idAvata = message.reader().readInt();
                int isPos = message.reader().readByte();
                long money = message.reader().readLong();
                boolean ready = message.reader().readBoolean();
                long folowMoney = message.reader().readLong();
                pl[i] = new PlayerInfo();
                pl[i].nick = name;
                pl[i].posServer = isPos;
                pl[i].money = money;
                pl[i].folowMoney = folowMoney;
                pl[i].displayname = displayname;
                pl[i].link_avatar = link_avatar;
                pl[i].idAvata = idAvata;
                // The ready flag from the message is applied only to non-masters, and every ready
                // flag is cleared when a game is already running.
                if (pl[i].nick.equals(master)) {
                    pl[i].isMaster = true;
                    pl[i].isVisibleInvite = pl[i].nick
                            .equals(BaseInfo.gI().mainInfo.nick);
                } else {
                    pl[i].isReady = ready;
                }
                if (isPlaying) {
                    pl[i].isReady = false;
                }
                // The local user goes to seat 0 and its server seat becomes indexmy. If the local
                // nick is absent, indexmy stays 0 and others are placed by raw server seat.
                if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    pl[i].isVisibleInvite = false;
                    players[0].CreateInfoPlayer(pl[i]);
                    indexmy = pl[i].posServer;
                }
            }
            for (int i = 0; i < len; i++) {
                // Skipping the entry whose server seat equals indexmy keeps seat 0 from being
                // overwritten a second time.
                if (pl[i].posServer != indexmy) {
                    setPlayerInfo(pl[i], indexmy);
                }
            }


            // Subclass hook, called only after all seats are filled.
            onJoinTableSuccess(master);


        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void onJoinView(Message message) {

        // Viewer join: same message layout as onJoinTableSuccess, but sets the viewing flag and
        // shows the badge.
        BaseInfo.gI().isView = true;
        BaseInfo.gI().isOutTable = false;
        BaseInfo.gI().startVaobanAudio();
        try {
            resetData();
            img_dangxem.setVisible(true);
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            rule = message.reader().readByte();
            setLuatChoi(rule);
            String master = message.reader().readUTF();
            masterID = master;
            byte len = message.reader().readByte();
            BaseInfo.gI().timerTurnTable = message.reader().readInt();
            this.isPlaying = message.reader().readBoolean();
            PlayerInfo[] pl = new PlayerInfo[len];
            int indexmy = 0;
            for (int i = 0; i < len; i++) {
                String name = message.reader().readUTF();
                String displayname = message.reader().readUTF();
                String link_avatar = message.reader().readUTF();
                int idAvata = message.reader().readInt();
                int isPos = message.reader().readByte();
                long money = message.reader().readLong();
                boolean ready = message.reader().readBoolean();
                long folowMoney = message.reader().readLong();
                pl[i] = new PlayerInfo();
                pl[i].nick = name;
                pl[i].posServer = isPos;
                pl[i].money = money;
                pl[i].folowMoney = folowMoney;
                pl[i].displayname = displayname;
                pl[i].link_avatar = link_avatar;
                pl[i].idAvata = idAvata;
                if (pl[i].nick.equals(master)) {
                    pl[i].isMaster = true;
                    pl[i].isVisibleInvite = pl[i].nick
                            .equals(BaseInfo.gI().mainInfo.nick);
                } else {
                    pl[i].isReady = ready;
                }
                if (isPlaying) {
                    pl[i].isReady = false;
                }

                if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    pl[i].isVisibleInvite = false;
                    players[0].CreateInfoPlayer(pl[i]);
                    indexmy = pl[i].posServer;
                }
            }
            for (int i = 0; i < len; i++) {
                // Unlike the seated join, every entry is placed; if the local nick is present,
                // setPlayerInfo maps it to seat 0 again.
                setPlayerInfo(pl[i], indexmy);
            }
            onJoinTableSuccess(master);
            // A table with an empty seat disables the ready button; the null check covers stages
            // that never create it.
            if (!checkFullPlayer()) {
                if (btn_sansang != null) {
                    btn_sansang.setDisabled(true);
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            setTableName("Phòng ");
        } catch (Exception e) {
            setTableName("Phòng ");
            e.printStackTrace();
        }

        // Viewers never get the lock button.
        btnkhoa.setVisible(false);

    }

    /**
     * Clears per-table UI: stops the waiting timer, empties seats, hides money flies, runs the
     * subclass disableAllBtnTable, zeroes the pot, unlocks the icon and hides the light.
     * Exceptions are only printed, so a failed step does not abort the join that called it.
     */
    public void resetData() {
        img_dangxem.setVisible(false);
        BaseInfo.gI().thoigiancho.stop();
        try {

            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            for (int i = 0; i < moneyFly2.length; i++) {
                moneyFly2[i].setVisible(false);
            }

            disableAllBtnTable();
            chip_tong.setMoneyChip(0);
            khoa.setLock(false);
            tableLight.setVisible(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclass hook run after seats are filled by the join handlers and again by onFinishGame.
     */
    public void onJoinTableSuccess(final String master) {
    }

    // Truyen position tuong doi
    public void setPlayerInfo(PlayerInfo pl, int start) {

        // Rotates server seats so the local user is seat 0. With nUsers 4, local server seat 3 and
        // player server seat 1: 1 - 3 = -2, wrapped to 4 - 2 = 2. posServer must be below nUsers;
        // before initPlayer builds players, this does nothing.
        if (players != null) {
            int pos = pl.posServer - start;
            if (pos < 0) {
                pos = nUsers + pos;
            }
            players[pos].CreateInfoPlayer(pl);
        }
    }

    // Truyen position tuong doi
    public void setPlayerInfoView(PlayerInfo pl, int pos) {

        // Uses the absolute seat given, with no rotation. The first seated player becomes master,
        // and seating the local nick turns viewing off.
        players[pos].CreateInfoPlayer(pl);
        if (getNumPlayer() == 1) {
            setMaster(players[pos].getName());
        }
        if (pl.nick.equals(BaseInfo.gI().mainInfo.nick)) {
            BaseInfo.gI().isView = false;
        }

    }

    private int getNumPlayer() {
        // A seat counts as occupied when its name is non-empty.
        int num = 0;
        for (int i = 0; i < players.length; i++) {
            if (!players[i].getName().equals("")) {
                num++;
            }
        }

        return num;
    }


    protected void initPlayer() {
    }

    protected void initCardTable() {
    }

    /**
     * Linear search of the first nUsers seats. An unknown or empty nick returns 0, so callers then
     * act on seat 0.
     */
    public int getPlayer(String nick) {
        for (int i = 0; i < nUsers; i++) {
            if (players[i].getName().length() > 0) {
                if (players[i].getName().equals(nick)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        // Game start: fixes the turn timer at 20, sets the start flag, counts the turn, disables
        // buttons, hides the pot and clears the fire flag.
        BaseInfo.gI().timerTurnTable = 20;
        isStart = true;
        countTurn++;
        disableAllBtnTable();
        chip_tong.setVisible(false);
        BaseInfo.gI().isFireCard = false;

        // Every seat, occupied or not, ends up not ready, reset, not playing and with its actions
        // cleared.
        for (int i = 0; i < players.length; i++) {
            if (players[i].getName().length() > 0) {
                players[i].setReady(false);
                players[i].resetData();
                players[i].setPlaying(false);

                players[i].clearActions();
            }
            players[i].setReady(false);
            players[i].resetData();
            players[i].setPlaying(false);
            players[i].clearActions();
        }
        // Seats for the listed nicks are marked playing, and the MainInfo playing-user flag is set
        // when the local nick is listed.
        for (int i = 0; i < nickPlay.length; i++) {
            players[getPlayer(nickPlay[i])].setPlaying(true);
            if (nickPlay[i].equals(BaseInfo.gI().mainInfo.nick)) {
                MainInfo.setPlayingUser(true);
            }
        }
        chip_tong.setMoneyChip(0);
        chip_tong.setVisible(false);
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
        // The light is shown at game start; setTurn later rotates it.
        tableLight.setVisible(true);


    }

    public void setTurn(String nick, Message message) {
        // An empty nick does nothing. Otherwise every turn indicator is cleared and the countdown
        // sound paused before the new turn is shown with the timer from BaseInfo.
        if (!nick.equals("")) {
            for (int i = 0; i < players.length; i++) {
                players[i].setTurn(false, 0);
            }
            BaseInfo.gI().media_countdown.pause();
            // The countdown sound plays only for seat 0, which also covers a nick that getPlayer
            // cannot find.
            if (getPlayer(nick) == 0) {
                BaseInfo.gI().startTineCountAudio();
            }
            this.turnName = nick;
            timeReceiveTurn = BaseInfo.gI().timerTurnTable;
            players[getPlayer(nick)].setTurn(true, (int) timeReceiveTurn);
            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                // Vibration is triggered only when the turn is the local user's own.
                BaseInfo.gI().Vibrate();
            }
            tableLight.rotateToObject(players[getPlayer(nick)]);
        }
    }

    public void onFireCard(String nick, String turnName, int[] card) {
        // Removes the fired cards from the seat's hand display and clears its turn before passing
        // the turn on.
        nickFire = nick;
        finishTurn = false;

        players[getPlayer(nick)].cardHand.onfireCard(card);
        players[getPlayer(nick)].setTurn(false, 0);
        // Seated users decrement the shown card count only for other seats; viewers decrement it
        // for every seat. A label of "5" with 3 cards becomes 2, and "2" with 3 cards gives -1,
        // which is clamped to 0. The label must parse as an int.
        if (!BaseInfo.gI().isView) {
            if (getPlayer(nick) != 0) {
                int sobai = Integer.parseInt(players[getPlayer(nick)].lbl_SoBai.getText().toString()) - card.length;
                if (sobai < 0) {
                    sobai = 0;
                }
                players[getPlayer(nick)].setSobai(sobai);
            }
        } else {
            int sobai = Integer.parseInt(
                    players[getPlayer(nick)].lbl_SoBai.getText().toString()) - card.length;
            if (sobai < 0) {
                sobai = 0;
            }
            players[getPlayer(nick)].setSobai(sobai);
        }

        // The next turn is set with a null message, which that overload does not read.
        setTurn(turnName, null);
    }

    public void onNickSkip(String nick, String turnname2) {

        // Marks the seat with action code 1, stops its turn display and pauses the countdown.
        players[getPlayer(nick)].setAction(1);
        players[getPlayer(nick)].setTurn(false, 0);
        BaseInfo.gI().media_countdown.pause();

    }

    public void addActionClicked(Group group) {
        // After a one-second delay, a one-shot action copies tongMoney into the pot chip
        // (returning true ends it at once). The group then scales to 1.4 over 0.3 s and eases back
        // to 1 over 0.3 s with pow3Out.
        ScaleToAction action = scaleTo(1, 1, 0.3f);
        action.setInterpolation(Interpolation.pow3Out);
        group.addAction(sequence(delay(1), new Action() {
            @Override
            public boolean act(float delta) {
                chip_tong.setMoneyChip(tongMoney);

                return true;
            }
        }, scaleTo(1.4f, 1.4f, 0.3f), action));
    }

    public void onNickSkip(String nick, Message msg) {

    }

    protected void addTweenAction(ABSUser absUser, boolean isUpbo) {
    }

    protected void addTweenAvata(ABSUser absUser, float x, float y) {
        // Slides the avatar to (x, y) over half a second.
        absUser.addAction(moveTo(x, y, 0.5f));
    }

    // Set chu ban
    public void setMaster(String nick) {
        // masterID is recorded even when players is null. For each non-null seat the master flag
        // is set; the lock button shows only when the master is the local user, and the master's
        // ready flag is cleared.
        masterID = nick;
        if (players != null) {

            for (int i = 0; i < nUsers; i++) {
                if (players[i] != null) {
                    if (players[i].getName().equals(nick)) {
                        players[i].setMaster(true);
                        if (players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                            btnkhoa.setVisible(true);
                        } else {
                            btnkhoa.setVisible(false);
                        }

                        players[i].setReady(false);
                    } else {
                        players[i].setMaster(false);
                    }
                }
            }
        }

    }

    public void removePlayer(String userinfo) {
        // Only the first matching seat is cleared. If at most one seat remains occupied and the
        // local user is master, the lock button is shown in the unlocked state.
        for (int i = 0; i < nUsers; i++) {
            if (players[i] != null && players[i].getName().equals(userinfo)) {
                players[i].setExit();

                if (getNumPlayer() <= 1 && BaseInfo.gI().mainInfo.nick.equals(masterID)) {
                    btnkhoa.setVisible(true);
                    khoa.setLock(false);
                }

                return;
            }

        }
    }

    public void onUpdateMoneyTbl(Message message) {
        try {
            // Wire: byte count, then per entry UTF nick, long money, long follow money and
            // boolean. The seat displays the follow money, and the fly animation runs only when
            // the boolean is false.
            int size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                String name = message.reader().readUTF();
                long money = message.reader().readLong();
                long folowMoney = message.reader().readLong();
                boolean isGetMoney = message.reader().readBoolean();
                int pos = getPlayer(name);
                players[pos].setMoney(folowMoney);
                if (!isGetMoney) {
                    addTweenFlyMoney(players[pos]);
                }
                // The local balance is taken from money only for seat 0 and only when not viewing;
                // an unknown nick also lands on seat 0 through getPlayer.
                if (pos == 0 && !BaseInfo.gI().isView) {
                    BaseInfo.gI().mainInfo.money = money;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onFinishGame(Message message) {
        try {

            // End of game: clears start and playing flags, then reads a byte count and per result
            // a UTF nick, byte rank and long money. BaseInfo's win list is rebuilt from scratch.
            isPlay = false;
            isStart = false;
            isPlaying = false;
            byte total = message.reader().readByte();
            BaseInfo.gI().infoWin.clear();
            for (int i = 0; i < nUsers; i++) {
                players[i].setSoChip(0);
                players[i].setTurn(false, 0);
            }
            for (int k = 0; k < total; k++) {
                String nick = message.reader().readUTF();
                if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    MainInfo.setPlayingUser(false);
                }
                int rank = message.reader().readByte();
                long money = message.reader().readLong();
                String dau = "";
                // Ranks 1 and 5 get a "+" prefix in the win entry; every other rank gets none.
                if (rank == 1 || rank == 5) {
                    dau = "+";
                }
                if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
                    BaseInfo.gI().infoWin.add(new InfoWin(dau, nick, money, true));
                } else {
                    BaseInfo.gI().infoWin.add(new InfoWin(dau, nick, money, false));
                }
                nickFire = "";
                // The rank is applied only to a seat that is playing under that nick, and the
                // search stops at the first match.
                for (int i = 0; i < nUsers; i++) {
                    if (players[i].isPlaying() && players[i].getName().equals(nick)) {
                        players[i].setRank(rank);
                        players[i].setReady(false);
                        break;
                    }
                }
            }
            // Reruns the join hook with the current master.
            onJoinTableSuccess(masterID);
            // Playing seats flip to not playing, and seats that were not playing get diem set to
            // 555.
            for (int i = 0; i < nUsers; i++) {
                if (players[i].isPlaying()) {
                    players[i].setPlaying(false);
                } else {
                    players[i].diem = 555;
                }
                players[i].setTurn(false, 0);
            }
            BaseInfo.gI().media_countdown.pause();
            // Every non-master gets the ready button back, enabled.
            if (!BaseInfo.gI().mainInfo.nick.equals(masterID)) {
                btn_sansang.setVisible(true);
                btn_sansang.setDisabled(false);
            }


            // Auto-ready applies only when not registered to leave, auto-ready is on, not viewing,
            // checkHettien() is false, the stage is TLMN, Phom or Xam, and the user is not master.
            // After 3 s, if the button is still visible (the user has not pressed it), it is
            // hidden and ready is sent.
            if (!MainInfo.isAutoOutTable() && BaseInfo.gI().isAutoReady && !BaseInfo.gI().isView && !BaseInfo.gI().checkHettien() && (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage)
                    && !BaseInfo.gI().mainInfo.nick.equals(masterID)) {


                btn_sansang.setVisible(true);

                // tu dong san sang sau 3 giay neu nguoi choi chua bam
                addAction(sequence(delay(3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (btn_sansang.isVisible()) {
                            btn_sansang.setVisible(false);

                            SendData.onReady(1);
                        }
                    }
                })));

            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Outside the try, so the light also hides when parsing fails.
        tableLight.setVisible(false);
    }

    public void InfoCardPlayerInTbl(Message message) {
        try {
            // Reads the header (UTF turn nick, int time, byte player count) and hands the rest of
            // the message to the overload; any exception is ignored.
            String turnName = message.reader().readUTF();
            int time = message.reader().readInt();
            byte numP = message.reader().readByte();
            InfoCardPlayerInTbl(message, turnName, time, numP);
        } catch (Exception e) {
        }
    }

    public void InfoCardPlayerInTbl(Message message, String turnName, int time,
                                    byte numP) {
        // The base version only clears every seat's playing flag; the remaining fields are read by
        // subclass overrides.
        for (int i = 0; i < players.length; i++) {
            players[i].setPlaying(false);
        }

    }

    public void setTurn(String nick, int time) {

        // Uses the given time directly and, unlike the message overload, plays no countdown sound
        // and does not vibrate.
        if (!nick.equals("")) {
            for (int i = 0; i < nUsers; i++) {
                players[i].setTurn(false, 0);
            }

            players[getPlayer(nick)].setTurn(true, time);
            timeReceiveTurn = time;

            BaseInfo.gI().media_countdown.pause();

            this.turnName = nick;
            tableLight.rotateToObject(players[getPlayer(nick)]);
        }
    }

    public void onStartForView(String[] playingName, Message msg) {
        // Viewer game start: clears turn state and resets only the occupied seats.
        preCard = -1;
        prevPlayer = -1;
        turnName = "";
        turntime = 0;
        timeReceiveTurn = 0;
        isStart = true;
        disableAllBtnTable();

        for (int i = 0; i < players.length; i++) {
            if (players[i].getName().length() > 0) {
                players[i].setReady(false);
                players[i].resetData();
                players[i].setPlaying(false);
            }
        }
        // Listed nicks are marked playing; if the local nick is listed, the MainInfo playing-user
        // flag is set to false.
        for (int i = 0; i < playingName.length; i++) {
            players[getPlayer(playingName[i])].setPlaying(true);
            if (playingName[i].equals(BaseInfo.gI().mainInfo.nick)) {
                MainInfo.setPlayingUser(false);
            }
        }

    }

    protected void initBan() {

        // Chooses the table sprite by stage type and centres it on (480, 270). TLMN, Phom, Xam and
        // MauBinh scale it to 90% width and 80% height; XocDia uses it unscaled, shifted 5 px
        // right and 15 px up. Any other type leaves table null, and drawBan needs it set.
        if (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage || this instanceof MauBinhStage) {
            table = new Sprite(ResourceManager.shared().bkg_banchoi);
            table.setSize(table.getWidth() * 0.9f, table.getHeight() * 0.8f);
            table.setPosition(960 / 2 - table.getWidth() / 2, 540 / 2 - table.getHeight() / 2);
        }
        if (this instanceof XiToStage || this instanceof LiengStage5 || this instanceof BaCayStage5
                || this instanceof PokerStage5) {
            table = new Sprite(ResourceManager.shared().table);
            table.setPosition(960 / 2 - table.getWidth() / 2, 540 / 2 - table.getHeight() / 2);
        }
        if (this instanceof XocDiaStage) {
            table = new Sprite(ResourceManager.shared().bkg_banchoi);
            table.setPosition(960 / 2 - table.getWidth() / 2 + 5, 540 / 2 - table.getHeight() / 2 + 15);
        }

    }

    protected void drawBan(Batch batch) {
        table.draw(batch);
    }

    public void onNickCuoc(long moneyInPot, long soTienTo, long moneyBoRa, final String nick,
                           Message message) {

        // The base version only runs the pot chip's delayed update-and-pulse animation.
        addActionClicked(chip_tong);
    }

    public void onHaveNickTheo(long money, String nick, Message message) {


    }

    public void onTimeAuToStart(byte time) {

    }

    public void startFlip(byte time, long timeReceiveTurnChonBai) {

    }

    public void onCardFlip(byte value) {


    }

    public void disableAllBtnTable() {

    }

    public void onInfo(Message msg) {
    }

    public void onInfoWinPlayer(Vector<InfoWinTo> infoWin, Vector<InfoWinTo> infoWin2) {
    }

    public void onAddCardTbl(Message message) {
    }

    public void onGetCardNocSuccess(String nick, int card) {
    }

    public void onEatCardSuccess(String from, String to, int card) {
    }

    public void onBalanceCard(String from, String to, int card) {
    }

    public void onMsgChat(String from, final String msg, final String name) {
        // The bubble animation is posted to the render thread, while the chat log is appended at
        // once on the calling thread. The bubble seat is found by name, not by from.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                players[getPlayer(name)].groupChat
                        .onAnimation(players[getPlayer(name)], msg);

            }
        });
        chat.putMessage(from, msg.toString());

    }

    public void onDropPhomSuccess(String nick, int[] arrayPhom) {
    }

    public void onAttachCard(String from, String to, int[] arrayPhom, int[] cardsgui) {
    }

    public void allCardFinish(String nick, int[] card) {
        // The sorted array replaces the input, and the hand is shown only if the seat is still
        // playing.
        card = RTL.sort(card);
        if (players[getPlayer(nick)].isPlaying()) {
            players[getPlayer(nick)].setCardHandInFinishGame(card);
        }
    }

    public void onFinalMauBinh(String name) {

    }

    public void onRankMauBinh(Message message) {

        try {
            // Clears the sorted marker on the first four seats, a fixed count independent of
            // nUsers.
            for (int i = 0; i < 4; i++) {
                players[i].setXepXong(0);
            }

            byte chi = message.reader().readByte();

            // The chi byte selects the layout. 4 carries UTF nick, long money and two booleans; 5
            // carries UTF nick and long money. Any other value carries UTF nick, byte type, long
            // money, a byte card count and that many card bytes. Parse errors silently drop the
            // remaining entries.
            if (chi != 4 && chi != 5) {
                byte size = message.reader().readByte();
                for (int i = 0; i < size; i++) {
                    String namePlayer = message.reader().readUTF();
                    byte typeCard = message.reader().readByte();
                    long moneyEarn = message.reader().readLong();
                    byte size2 = message.reader().readByte();
                    int[] cardChi = new int[size2];
                    for (int j = 0; j < size2; j++) {
                        cardChi[j] = message.reader().readByte();
                    }

                    onRankMauBinh(chi, namePlayer, typeCard, moneyEarn, cardChi);

                }
            } else if (chi == 4) {
                byte size = message.reader().readByte();
                for (int i = 0; i < size; i++) {
                    String namePlayer = message.reader().readUTF();
                    long moneyEarn = message.reader().readLong();
                    boolean isSapLang = message.reader().readBoolean();
                    boolean isSap3Chi = message.reader().readBoolean();
                    // The second boolean read is passed as isSap and the first as isSapLang.
                    onSapBaChi(namePlayer, moneyEarn, isSap3Chi, isSapLang);
                }


            } else if (chi == 5) {
                byte size = message.reader().readByte();
                for (int i = 0; i < size; i++) {
                    String namePlayer = message.reader().readUTF();
                    long moneyEarn = message.reader().readLong();
                    onLung(namePlayer, moneyEarn);
                }


            }

        } catch (Exception e) {

        }

    }

    public void onLung(String namePlayer, long moneyEarn) {

    }

    public void onWinMauBinh(String name, byte typeCard) {

    }

    public void onSapBaChi(String namePlayer, long moneyEarn, boolean isSap, boolean isSapLang) {

    }

    public void onRankMauBinh(byte chi, String namePlayer, byte typeCard, long moneyEarn,
                              int[] cardChi) {
    }

    public void onInfome(Message message) {

    }

    public void onBeginRiseBacay(Message message) {

    }

    public void onFlip3Cay(Message message) {

    }

    public void onCuoc3Cay(Message message) {

    }

    public void setLuatChoi(final byte luatIndex) {
        // Runs on the render thread. Only gameID 0 shows the rule text, so luatIndex must then be
        // 0 or 1; every other game blanks the label.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (screen.game.gameID == 0) {
                    luatChoi.setText(luatchoi[luatIndex]);
                } else {
                    luatChoi.setText("");

                }
            }
        });
    }

    public void onNemDaocu(int idItem, String nick1, String nick2) {


        // The item starts at the sender's seat and moves to the target's seat.
        final DaocuGroup daocu = new DaocuGroup(screen.game, idItem, 1f, players[getPlayer(nick1)]) {
            @Override
            public void finish() {
            }
        };
        daocu.moveTo(players[getPlayer(nick2)]);
        list_Dao_cu.add(daocu);
        // In scene2d, adding an actor that already has a parent detaches it and appends it.
        // Re-adding every tracked item therefore raises them all to the top in list order, with
        // the newest last.
        for (DaocuGroup dc : list_Dao_cu) {
            addActor(dc);
        }
        addActor(daocu);

    }


    public void onJoinTablePlaySuccess(Message message) {
        // Seated join used for playing: same wire layout as onJoinTableSuccess, but the local seat
        // is located in a separate pass after every entry has been read.
        BaseInfo.gI().isView = false;
        BaseInfo.gI().isOutTable = false;
        BaseInfo.gI().startVaobanAudio();
        img_dangxem.setVisible(false);
        try {
            resetData();

            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            rule = message.reader().readByte();
            setLuatChoi(rule);
            String master = message.reader().readUTF();
            masterID = master;
            byte len = message.reader().readByte();
            BaseInfo.gI().timerTurnTable = message.reader().readInt();

            this.isPlaying = message.reader().readBoolean();
            PlayerInfo[] pl = new PlayerInfo[len];
            int indexmy = 0;
            for (int i = 0; i < len; i++) {
                String name = message.reader().readUTF();
                String displayname = message.reader().readUTF();
                String link_avatar = message.reader().readUTF();
                int idAvata = message.reader().readInt();
                int isPos = message.reader().readByte();
                long money = message.reader().readLong();
                boolean ready = message.reader().readBoolean();
                long folowMoney = message.reader().readLong();
                pl[i] = new PlayerInfo();
                pl[i].nick = name;
                pl[i].posServer = isPos;
                pl[i].money = money;
                pl[i].folowMoney = folowMoney;
                pl[i].displayname = displayname;
                pl[i].link_avatar = link_avatar;
                pl[i].idAvata = idAvata;
                if (pl[i].nick.equals(master)) {
                    pl[i].isMaster = true;
                    pl[i].isVisibleInvite = pl[i].nick
                            .equals(BaseInfo.gI().mainInfo.nick);
                } else {
                    pl[i].isReady = ready;
                }
                if (isPlaying) {
                    pl[i].isReady = false;
                }
            }

            for (int i = 0; i < len; i++) {
                if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    pl[i].isVisibleInvite = false;
                    players[0].CreateInfoPlayer(pl[i]);
                    indexmy = pl[i].posServer;
                }
            }

            for (int i = 0; i < len; i++) {
                if (pl[i].posServer != indexmy) {

                    setPlayerInfo(pl[i], indexmy);
                }
            }

            onJoinTableSuccess(master);
            // Manual ready is enabled when no game is running, auto-ready is off, the user is not
            // master and the stage is TLMN, Phom or Xam.
            if (!isPlaying && !BaseInfo.gI().isAutoReady && !BaseInfo.gI().mainInfo.nick.equals(master)
                    && (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage)) {

                btn_sansang.setDisabled(false);

            }

            // Under the same game types, auto-ready is sent immediately, with no 3 s delay as in
            // onFinishGame, once seat 0 holds the local nick.
            if (!isPlaying && BaseInfo.gI().isAutoReady && !BaseInfo.gI().mainInfo.nick.equals(master)
                    && !BaseInfo.gI().checkHettien() && (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage)
                    && BaseInfo.gI().mainInfo.nick.equals(players[0].name)
                    && !BaseInfo.gI().mainInfo.nick.equals(masterID)) {

                btn_sansang.setVisible(false);
                SendData.onReady(1);
            }


        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            setTableName("Phòng ");
        } catch (Exception e) {
            setTableName("Phòng ");
            e.printStackTrace();
        }

    }


    public void reAutostart() {
        // Waits 5 s; ready is sent only if the button is still visible, meaning the user has not
        // pressed it.
        if (btn_sansang.isVisible()) {

            addAction(sequence(delay(5f), Actions.run(new Runnable() {
                @Override
                public void run() {

                    if (btn_sansang.isVisible()) {

                        btn_sansang.setVisible(false);

                        SendData.onReady(1);
                    }
                }
            })));

        }
    }

    protected void addCardHandOtherPlayer(int numCard, int pos) {
        // Hides the count label and its background, fills numCard entries with the value 52 for
        // the seat's hand, then records the count. A numCard of 0 gives an empty hand.
        players[pos].lbl_SoBai.setVisible(false);
        players[pos].bkg_sobai.setVisible(false);
        int card[] = new int[numCard];
        for (int i = 0; i < card.length; i++) {
            card[i] = 52;
        }
        players[pos].cardHand.setArrCard(card, true, true, false);
        players[pos].setSobai(numCard);
    }

    public void onFinishTurn() {

    }

    protected void addTweenFlyMoney(final ABSUser absUser) {
        // Posted to the render thread. The actor index is absUser.pos, which must be below nUsers;
        // the fly runs only while the screen's current stage is still a CasinoStage, otherwise
        // that actor is hidden.
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                if (screen.currenStage instanceof CasinoStage) {

                    moneyFly2[absUser.pos].setVisible(true);
                    moneyFly2[absUser.pos].onFly(absUser, screen.game.gameID);

                } else {

                    moneyFly2[absUser.pos].setVisible(false);
                }
            }
        });

    }


    protected void addTweenFlyMoney(final ABSUser absUser, final long money) {
        // Same as the other overload, but passes an explicit amount to the fly.
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                if (screen.currenStage instanceof CasinoStage) {
                    moneyFly2[absUser.pos].setVisible(true);

                    moneyFly2[absUser.pos].onFly(absUser, money, screen.game.gameID);
                } else {
                    moneyFly2[absUser.pos].setVisible(false);
                }
            }
        });

    }

    public void onFireCardFail() {
        screen.toast.showToast("Không đánh được!");
    }

    public void onSetMoneyTable(long money) {

    }

    /**
     * Two stacked icons of equal size, of which setLock keeps exactly one visible. Touch is
     * disabled so taps fall through to the parent btnkhoa.
     */
    class Khoa extends Group {
        Image lock_on;
        Image lock_off;
        public boolean isLock;

        public Khoa() {
            lock_on = new Image(
                    ResourceManager.shared().atlasSvip.findRegion("btn_lock"));

            lock_off = new Image(
                    ResourceManager.shared().atlasSvip.findRegion("btn_unlock"));
            this.setSize(lock_on.getWidth(), lock_on.getHeight());
            isLock = false;
            this.setTouchable(Touchable.disabled);
            addActor(lock_on);
            addActor(lock_off);
            setOrigin(Align.center);
        }

        public void setLock(boolean isLock) {
            this.isLock = isLock;
            lock_on.setVisible(isLock);
            lock_off.setVisible(!isLock);

        }

    }

    public Khoa khoa;

    @Override
    public boolean keyDown(int keycode) {
        // The back key opens a confirm dialog. OK closes the network connection, disposes the
        // game's asset manager when a game exists and exits the app. Every key returns false, so
        // none is reported as handled.
        if (keycode == com.badlogic.gdx.Input.Keys.BACK) {
            if (keycode == com.badlogic.gdx.Input.Keys.BACK) {
                screen.dialogConfirm.onShow("Bạn muốn thoát game?", "",
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if (Res.onClickOk) {
                                    NetworkUtil.GI().close();
                                    if (screen.game != null) {
                                        screen.game.manager.dispose();
                                    }

                                    Gdx.app.exit();
                                }
                            }
                        });

            }
        }
        return false;
    }

    @Override
    public void openStage() {
        super.openStage();

    }

    protected boolean CheckInArr(int value, int[] arr) {
        // Linear search; a null or empty array gives false.
        boolean isCheck = false;
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {

                if (value == arr[i]) {
                    isCheck = true;
                    break;
                }

            }
        } else {
            isCheck = false;
        }
        return isCheck;
    }

    public void onMoCard(final Card card, final int id) {
        // Flip animation on the render thread. If the X scale is below 0.8, as for a card caught
        // mid-flip at 0, the Y scale becomes the target width, so a card at (0, 1) ends at (1, 1).
        // It then sets the new id, plays the deal sound, collapses X to 0, drops pending actions
        // and grows back over 0.6 s.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                float scX = card.getScaleX();
                float scY = card.getScaleY();
                if (scX < 0.8f) {
                    scX = scY;
                }

                card.setId(id);
                BaseInfo.gI().startchiabaiAudio();
                card.setScale(0, scY);
                card.clearActions();
                card.addAction(scaleTo(scX, scY, 0.6f));

            }
        });
    }

    protected void flyMoney() {
        // Triggers the money fly on each of the first nUsers seats.
        for (int i = 0; i < nUsers; i++) {
            players[i].flyMoney();
        }
    }


    public void onPhomha(Message message) {

    }


    public void onHoiBaoXam(byte time) {
    }


    public void onNickBaoXam(String name) {

    }

    public void onCardXepMB(int[] cardss) {

    }

    public void onBeGinXocDia(int time) {

    }

    public void onXocDia_datcuoc(String nick, byte cua, long money, int typeCHIP) {

    }

    public void onBeGinXocDia_timedatcuoc(int time) {

    }

    public void onBeGinXocDia_mobat(int quando) {

    }

    public void onNhanCacMucCuocXD(Message message) {

    }

    public void onUpdateCUA(Message message) {

    }

    public void onXocDia_huycuoc(Message message) {

    }

    public void onXocDia_lichsu(Message message) {

    }

    public void onXocDia_huycua_lamcai(Message message) {

    }

    public void onXocDia_timeDungCuoc(Message message) {

    }

    public void onXocDia_datgapdoi(Message message) {

    }

    public void onXocDia_datlai(Message message) {

    }

    public void resetCasino() {
        // Hides both help panels and the turn light.
        groupHelpLieng.onHide();
        groupHelpMB.onHide();
        tableLight.setVisible(false);

    }

    public boolean checkFullPlayer() {
        // A seat counts as empty when its name has 0 or 1 characters, a looser test than
        // getNumPlayer's empty-string check; the loop stops at the first empty seat.
        boolean check = true;
        for (int i = 0; i < nUsers; i++) {
            if (players[i].name.length() <= 1) {
                check = false;
                break;

            }
        }
        return check;
    }

    public void onChanStart(Message message) {

    }

    public void onChanChonBaiNoc(Message message) {

    }

    public void onChanChonBaiCai(Message message) {

    }

    public void onEatCardChan(byte cardTrenChieu, byte cardPlayer, String nickPlayer, String nickEated) {

    }

    public void onChanHoaCaLang(Message message) {

    }

    public void onChanU(Message message) {

    }

    public void onChanGameOver(Message message) {

    }

    public void onChanBiBao(String nickFail, String content) {

    }

    public void onXuongChan(String nick, String content) {

    }

    public void onChanAllCardFinished(Message message) {

    }

    public void onChanChiu(Message message) {

    }

    public void onChanTraCua(Message message) {

    }

    public void onChanHuyBanChoi(String thongBao) {

    }

    public void resetGameChan() {
        // Only hides the turn light.
        tableLight.setVisible(false);

    }

    public void onChanWaitingU(String thongBao) {

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Each frame while visible, the badge moves to the front so actors added later cannot
        // cover it.
        if (img_dangxem.isVisible()) {
            img_dangxem.toFront();
        }
    }
}
