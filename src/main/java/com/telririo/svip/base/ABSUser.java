package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.Chip;
import com.telririo.svip.actor.ChipBay;
import com.telririo.svip.actor.GroupChat;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.LevelVip;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.object.ProgressCircle;
import com.telririo.svip.object.SitDown;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.base.CasinoToStage;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.TLMNSoloStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.chan.ArrayCardChan;
import com.telririo.svip.stagegame.chan.ChanAnBai;
import com.telririo.svip.stagegame.chan.ChanDanhBai;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;
import com.telririo.svip.utils.RTL;

public class ABSUser extends Group {

    public int[] allCardPhom;
    public int[] card_win = new int[3];
    public int idAvata = -1;
    /**
     * Display name from PlayerInfo; when it is non-empty, CreateInfoPlayer shows it in lbl_Name in
     * preference to the nick.
     */
    public String displayname = "";
    /**
     * Holds the player's nick: getName() returns it, btn_Duoi and btn_Info send it to the server,
     * and setRank compares it with the local nick. CreateInfoPlayer sets it and setExit clears it
     * to "".
     */
    public String name = "";
    public boolean isUserXepbai = false;
    public int[][] cardhand_xepbai = null;
    public int id_xepbai = 0;
    public int diem = 0;
    public String diemLieng = "";
    public int num_shit = 0;
    protected HttpImageNew http = new HttpImageNew();
    /**
     * Truncation limit for the name label in CreateInfoPlayer, which sets it back to 6 on each
     * call whatever the stage type.
     */
    public int len_name = 6;
    /**
     * Reusable one-shot action that swaps the score label back to the name. The
     * three-argument-plus-flag setInfo queues it 5 seconds after the score text is set, and
     * returning true ends it after one frame.
     */
    Action actionName = new Action() {

        @Override
        public boolean act(float delta) {

            lbl_sodiem.setVisible(false);
            lbl_Name.setVisible(true);
            return true;
        }
    };
    /**
     * Seconds elapsed in the current turn. act() adds to it each frame and setTurn resets it to 0.
     */
    private float dura = 0;
    /**
     * Turn length in seconds, set by setTurn. act() ends the turn once dura exceeds it and divides
     * by it to get percent.
     */
    private int time_run = 0;
    /**
     * Limits the random voice line in act() to one per turn. setTurn clears it, so each new turn
     * may speak once.
     */
    boolean isTalk = false;

    /**
     * Full seat used by most casino stages. Order matters here: initKhungAvatar must run before
     * anything sized or placed from img_Avatar, initCardHand must run before setPosition reads
     * cardHand, and each addActor call draws over the children added before it.
     */
    public ABSUser(int pos, final CasinoStage casinoStage) {
        isChan = false;
        num_shit = 0;
        this.casinoStage = casinoStage;
        this.pos = pos;
        // A 960x540 catcher added to the table stage under the popup buttons. setVisibleDuoi shows
        // it whenever a popup button appears, and clicking anywhere on it closes both buttons and
        // hides the catcher itself.
        bkgFull = new Image(ResourceManager.shared().atlasSvip
                .findRegion("bkgwaiting2"));
        bkgFull.setSize(960, 540);
        bkgFull.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setVisibleDuoi(false, false, false);
                bkgFull.setVisible(false);
            }
        });
        casinoStage.addActor(bkgFull);
        bkgFull.setVisible(false);
        // Three chip stacks that onBay sends toward the pot. They start hidden with their money
        // background and label off, and they are added to the stage further down only for the
        // stage types checked there.
        bay1 = new ChipBay();
        bay2 = new ChipBay();
        bay3 = new ChipBay();
        bay1.bgTien.setVisible(false);
        bay1.lb_sochip.setVisible(false);
        bay2.bgTien.setVisible(false);
        bay2.lb_sochip.setVisible(false);
        bay3.bgTien.setVisible(false);
        bay3.lb_sochip.setVisible(false);
        bay1.setVisible(false);
        bay2.setVisible(false);
        bay3.setVisible(false);
        // Creates img_Avatar and its frame centred on the group origin. Every size and position
        // below is measured from them, so this call cannot move later.
        initKhungAvatar();
        lbl_Name = new Label("", FontManager.getInstance().lbl_game_name());
        lbl_money = new Label("", FontManager.getInstance().lbl_game_name());
        lbl_money.setColor(Color.YELLOW);
        // Both labels are as wide as the avatar, so their centre alignment centres the text under
        // it.
        lbl_Name.setSize(img_Avatar.getWidth(), 20);
        lbl_money.setSize(img_Avatar.getWidth(), 20);
        levelVip = new LevelVip(15, 15);
        levelVip.setTouchable(Touchable.disabled);
        levelVip.setPosition(
                img_Avatar.getX(Align.center) - levelVip.getWidth() / 2,
                img_Avatar.getY() + 5);
        // The name sits right under the avatar and the money right under the name, overlapping it
        // by 2 px. With the 90x90 avatar at (-45, -45) and 20-high labels, the name lands at (-45,
        // -65) and the money at (-45, -83).
        lbl_Name.setPosition(
                img_Avatar.getX(Align.center) - lbl_Name.getWidth() / 2,
                img_Avatar.getY() - lbl_Name.getHeight());
        lbl_money.setPosition(lbl_Name.getX(), lbl_Name.getY()
                - lbl_money.getHeight() + 2);

        // Countdown ring drawn with its own PolygonSpriteBatch. act() sets its percentage and
        // colour every frame while isTurn is true.
        timer = new ProgressCircle(
                ResourceManager.shared().atlasSvip.findRegion("timer_circle"),
                new PolygonSpriteBatch());

        // Clicking the avatar of another seat first hides every seat's info button, then opens
        // this seat's popup. The popup acts as a toggle through isTouch, which is true while the
        // info button is showing: a second click passes false and closes it. With more than four
        // players, or with gameID 3, the kick button is not offered. A spectator (isView) gets
        // only the info toggle. Seat 0 opens the local player's own info dialog instead.
        img_Avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (!BaseInfo.gI().isView) {
                    if (ABSUser.this.pos == 0) {
                        casinoStage.screen.dialogThongTin
                                .onShow(BaseInfo.gI().mainInfo);
                    } else {
                        // Keeps at most one seat's info button open. Only btn_Info is touched
                        // here; a kick button that is still showing stays until setVisibleDuoi is
                        // called again.
                        for (int i = 0; i < casinoStage.nUsers; i++) {
                            casinoStage.players[i].btn_Info.setVisible(false);
                        }
                        if (casinoStage.nUsers <= 4
                                && casinoStage.screen.game.gameID != 3) {
                            setVisibleDuoi(isTouch ? false : true,
                                    isTouch ? false : true,
                                    isTouch ? false : true);
                        } else {
                            setVisibleDuoi(false, isTouch ? false : true,
                                    isTouch ? false : true);
                        }
                    }
                } else {
                    setVisibleDuoi(false, isTouch ? false : true, false);
                }
            }
        });
        timer.setTouchable(Touchable.disabled);
        timer.setColor(Color.valueOf("00ff48"));
        // The ring is 10 px larger than the avatar, and setPosition centres it on the origin, so
        // it shows as a 5 px band around the avatar.
        timer.setSize(img_Avatar.getWidth() + 10, img_Avatar.getHeight() + 10);
        img_Master = new Image(ResourceManager.shared().atlasSvip
                .findRegion("chuphong"));
        img_Ready = new Image(ResourceManager.shared().atlasSvip
                .findRegion("ready"));

        lbl_Name.setAlignment(Align.center);
        lbl_Name.setTouchable(Touchable.disabled);
        // Score label in the slot above the name. It starts hidden; setInfo shows it and sets its
        // text, and actionName and resetData hide it again.
        lbl_sodiem = new Label("", ResourceManager.shared().style_font_vang);
        lbl_sodiem.setSize(img_Avatar.getWidth(), 20);
        lbl_sodiem.setColor(Color.YELLOW);
        lbl_sodiem.setAlignment(Align.center);
        lbl_sodiem.setTouchable(Touchable.disabled);
        lbl_sodiem.setFontScale(0.6f);
        lbl_sodiem.setOrigin(Align.center);
        lbl_sodiem.setVisible(false);
        // Ready label covering the whole avatar, hidden at first. setReady and the setInfo
        // overloads toggle it.
        lbl_sansang = new Label("Sẵn Sàng",
                ResourceManager.shared().lblStyleTahoma18Bold);
        lbl_sansang.setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        lbl_sansang.setAlignment(Align.center);
        lbl_sansang.setTouchable(Touchable.disabled);
        lbl_sansang.setVisible(false);
        lbl_sansang.setColor(Color.YELLOW);
        lbl_sansang.setOrigin(Align.center);
        lbl_money.setAlignment(Align.center);
        lbl_money.setTouchable(Touchable.disabled);
        // Overridable. It reads casinoStage.screen.game, so casinoStage must already be assigned,
        // and it must come before setPosition, which positions several actors from cardHand.
        initCardHand();
        // Marker taken from actionRegions. It is added after the cards, so it draws over them, and
        // it stays hidden until something shows it.
        img_Boluot = new Image(ResourceManager.shared().actionRegions[0][1]);
        img_Boluot.setTouchable(Touchable.disabled);
        img_Xoay = new Image(ResourceManager.shared().atlasSvip
                .findRegion("xoay"));
        // Spins 3600 degrees every 30 seconds, which is 120 degrees per second, forever. Whether
        // it can be seen depends only on its visibility, which setRank turns on for ranks 1 and 5.
        img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
        img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
        img_Xoay.setTouchable(Touchable.disabled);
        lbl_SoBai = new Label("", ResourceManager.shared().style_font_vang);
        lbl_SoBai.setTouchable(Touchable.disabled);
        lbl_SoBai.setAlignment(Align.center);
        lbl_SoBai.setColor(Color.YELLOW);
        lbl_SoBai.setFontScale(0.6f);
        bkg_sobai = new Image(ResourceManager.shared().atlasSvip
                .findRegion("bkg_sobai"));
        // The count background is 90% of its region's size. setPosition centres it over the first
        // card cell and makes it half transparent.
        bkg_sobai
                .setSize(bkg_sobai.getWidth() * 0.9f, bkg_sobai.getHeight() * 0.9f);
        bkg_sobai.setVisible(false);
        bkg_sobai.setTouchable(Touchable.disabled);
        // Shown on an empty seat by setEnablePlayer(false). A click opens the waiting dialog, then
        // asks the server for the invite list.
        btn_Invite = new MyButton("Moi_choi", "Moi_choi2", Align.center) {
            @Override
            public void precessClicked() {
                casinoStage.screen.dialogWaitting.onShow();
                SendData.onGetListInvite();
            }
        };
        btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight()
                / 2);
        // Sends SendData.onKick with this seat's nick, then reruns the same toggle as the avatar
        // click. Because isTouch is true whenever this button is showing, the call passes false
        // and closes both popup buttons.
        btn_Duoi = new MyButton(
                "Kích",
                ResourceManager.shared().atlasSvip
                        .findRegion("Buton_mau_xanh2"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onKick(ABSUser.this.getName());
                if (casinoStage.nUsers <= 4
                        && casinoStage.screen.game.gameID != 3) {
                    setVisibleDuoi(isTouch ? false : true,
                            isTouch ? false : true,
                            isTouch ? false : true);
                } else {
                    setVisibleDuoi(false, isTouch ? false : true,
                            isTouch ? false : true);
                }
            }
        };
        // Same 100x40 size as btn_Info, so setPosition and setVisibleDuoi can stack the two
        // buttons in one column.
        btn_Duoi.setSize(100, 40);

        btn_Duoi.setVisible(false);

        // Asks for this seat's player info with SendData.onViewInfoFriend, then closes the popup
        // the same way btn_Duoi does.
        btn_Info = new MyButton(
                "Thông tin",
                ResourceManager.shared().atlasSvip
                        .findRegion("Buton_mau_xanh2"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onViewInfoFriend(ABSUser.this.getName());
                if (casinoStage.nUsers <= 4
                        && casinoStage.screen.game.gameID != 3) {
                    setVisibleDuoi(isTouch ? false : true,
                            isTouch ? false : true,
                            isTouch ? false : true);
                } else {
                    setVisibleDuoi(false, isTouch ? false : true,
                            isTouch ? false : true);
                }

            }
        };
        btn_Info.setSize(100, 40);

        btn_Info.setVisible(false);

        // In this constructor sitDown, img_vaoban and btn_sitdown all send SendData.onSitDown.
        // setEnablePlayer decides which of them are visible.
        sitDown = new SitDown();
        sitDown.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();

            }
        });

        sitDown.setVisible(false);
        img_vaoban = new Image(new TextureRegion(ResourceManager.shared().atlasSvip
                .findRegion("img_sitdown")));
        img_vaoban.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();
            }
        });
        btn_sitdown = new MyButton("Moi_choi", "Moi_choi2", Align.center) {
            @Override
            public void precessClicked() {
                SendData.onSitDown();
            }
        };
        btn_sitdown.setOrigin(btn_sitdown.getWidth() / 2, btn_sitdown
                .getHeight() / 2);
        // Built hidden; resetData hides it again each round, and setPosition places it from the
        // group's position.
        imgUpbo = new Image(ResourceManager.shared().actionRegions[1][2]);
        imgUpbo.setVisible(false);

        groupChat = new GroupChat();
        groupChat.setVisible(false);
        // This seat's bet chip. xChip and yChip keep its resting spot so flyMoney_Thang can slide
        // it back there; setPosition stores the spot again after it places the chip.
        chip = new Chip();
        xChip = chip.getX();
        yChip = chip.getY();

        // The popup buttons and chat bubble go on the dialog stage, so they draw above the table.
        // That is why their coordinates are stage coordinates and not relative to this group.
        casinoStage.screen.stageDialog.addActor(btn_Duoi);
        casinoStage.screen.stageDialog.addActor(btn_Info);

        casinoStage.screen.stageDialog.addActor(groupChat);
        // Result badge, 97x97 and centred on the avatar, pulsing between 85% and full scale once a
        // second. setRank swaps its region and reinstalls the pulse.
        ani_thang = new Image(ResourceManager.shared().thangRegions[0][1]);
        ani_thang.setTouchable(Touchable.disabled);
        ani_thang.setSize(97, 97);
        ani_thang.setPosition(
                img_Avatar.getX(Align.center) - ani_thang.getWidth() / 2,
                img_Avatar.getY(Align.center) - ani_thang.getHeight() / 2);
        ani_thang.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(0.85f, 0.85f, 0.5f),
                Actions.scaleTo(1f, 1f, 0.5f))));

        // Overlay for player actions. setAction swaps its region and animates it; it is added
        // last, so it draws above everything else in the seat.
        action = new Image(ResourceManager.shared().actionRegions[0][0]);
        action.setTouchable(Touchable.disabled);
        // setXepXong toggles these two images. img_dangxep is stretched to img_xepxong's size so
        // the two fill the same box.
        img_xepxong = new Image(new TextureRegion(ResourceManager.shared().atlasSvip
                .findRegion("img_xepxong")));
        img_dangxep = new Image(new TextureRegion(ResourceManager.shared().atlasSvip
                .findRegion("img_dangxep")));
        img_dangxep
                .setSize(img_xepxong.getWidth(), img_xepxong.getHeight());

        // Draw order follows the order of addActor: the timer ring is under the avatar, and the
        // labels and master icon are above it. The cards, count, chip, badge and action overlay
        // added further down come on top of all of these.
        addActor(timer);
        addActor(btn_Invite);
        addActor(sitDown);
        addActor(img_vaoban);
        addActor(btn_sitdown);
        addActor(img_Xoay);
        img_Xoay.setVisible(false);
        addActor(img_Avatar);
        addActor(lbl_Name);
        addActor(lbl_sansang);
        addActor(lbl_sodiem);
        addActor(lbl_money);
        addActor(img_Master);

        // Both branches add the same three stacks to the stage. onBay animates them only for these
        // stage types.
        if (casinoStage instanceof PokerStage5
                || casinoStage instanceof LiengStage5
                || casinoStage instanceof XiToStage) {

            casinoStage.addActor(bay1);
            casinoStage.addActor(bay2);
            casinoStage.addActor(bay3);
        } else if (casinoStage instanceof BaCayStage5) {
            casinoStage.addActor(bay1);
            casinoStage.addActor(bay2);
            casinoStage.addActor(bay3);
        }
        // Hook for subclasses. It runs after the shared actors exist but before the hand, count,
        // chip, badge and action overlay are added, so anything it adds draws beneath those.
        initPlayer();
        addActor(cardHand);
        addActor(bkg_sobai);
        addActor(lbl_SoBai);
        lbl_SoBai.setVisible(false);
        addActor(img_Boluot);
        img_Boluot.setVisible(false);
        addActor(chip);

        addActor(ani_thang);
        addActor(action);
        // Every seat starts empty: avatar and labels hidden, with sit or invite controls shown
        // according to spectator mode.
        setEnablePlayer(false);

        // Uses the seat-index overload and must come after every actor it positions has been
        // created.
        setPosition(pos);
        // BaCayStage5 moves the score label 35 up and 40 left of where setPosition put it (name x
        // + 20, name y + 70). With the name at (-45, -65), the label ends at (-65, 40).
        if (casinoStage instanceof BaCayStage5) {
            lbl_sodiem.setY(lbl_sodiem.getY() + 35);
            lbl_sodiem.setX(lbl_sodiem.getX() - 40);
        }
    }

    /**
     * Mirrors whether img_Master is visible. setMaster is the only place that writes it, and
     * hidePlayerChan reads it.
     */
    private boolean isMaster;
    public Vector2[] posChixep;

    /**
     * Seat for the chan stages. initCardHandChan runs first and cardChan, chanDanhBai and
     * chanAnBai are added before anything else, so they draw beneath the avatar. The constructor
     * builds no chip, chip stacks, card-count label or score label, and it lays out through
     * setPositionChan rather than setPosition.
     */
    public ABSUser(int pos, final CasinoStage casinoStage, boolean isChan) {
        this.pos = pos;
        this.isChan = isChan;
        this.isFailed = false;
        initCardHandChan();
        addActor(cardChan);
        addActor(chanDanhBai);
        addActor(chanAnBai);
        num_shit = 0;
        this.casinoStage = casinoStage;
        bkgFull = new Image(ResourceManager.shared().atlasSvip
                .findRegion("bkgwaiting2"));
        bkgFull.setSize(960, 540);
        bkgFull.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setVisibleDuoi(false, false, false);
                bkgFull.setVisible(false);
            }
        });
        casinoStage.addActor(bkgFull);
        bkgFull.setVisible(false);
        initKhungAvatar();
        lbl_Name = new Label("", ResourceManager.shared().lblStyleTahoma18Bold);
        lbl_money = new Label("", ResourceManager.shared().lblStyleTahoma18Bold);
        lbl_money.setColor(Color.YELLOW);
        lbl_Name.setSize(img_Avatar.getWidth(), 20);
        lbl_money.setSize(img_Avatar.getWidth(), 20);
        levelVip = new LevelVip(15, 15);
        levelVip.setTouchable(Touchable.disabled);
        levelVip.setPosition(
                img_Avatar.getX(Align.center) - levelVip.getWidth() / 2,
                img_Avatar.getY() + 5);
        // In this layout the name sits above the avatar and the money below it. With a 90x90
        // avatar at (-45, -45), the name's bottom is at y 47 and the money label at y -66.
        lbl_Name.setPosition(
                img_Avatar.getX(Align.center) - lbl_Name.getWidth() / 2,
                img_Avatar.getY(Align.top) + 2);
        lbl_money.setPosition(lbl_Name.getX(), img_Avatar.getY()
                - lbl_money.getHeight() - 1);

        // For these stage types the name moves one pixel higher (avatar top + 3). The money
        // position is set to the same value as before.
        if (casinoStage instanceof LiengStage5
                || casinoStage instanceof PokerStage5
                || casinoStage instanceof XiToStage
                || casinoStage instanceof BaCayStage5) {
            lbl_Name.setPosition(
                    img_Avatar.getX(Align.center) - lbl_Name.getWidth() / 2,
                    img_Avatar.getY(Align.top) + 3);
            lbl_money.setPosition(lbl_Name.getX(), img_Avatar.getY()
                    - lbl_money.getHeight() - 1);
        }

        timer = new ProgressCircle(
                ResourceManager.shared().atlasSvip.findRegion("timer_circle"),
                new PolygonSpriteBatch());

        // Same toggle logic as in the full seat's avatar click; see the first constructor.
        img_Avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (!BaseInfo.gI().isView) {
                    if (ABSUser.this.pos == 0) {
                        casinoStage.screen.dialogThongTin
                                .onShow(BaseInfo.gI().mainInfo);
                    } else {
                        for (int i = 0; i < casinoStage.nUsers; i++) {
                            casinoStage.players[i].btn_Info.setVisible(false);
                        }
                        if (casinoStage.nUsers <= 4
                                && casinoStage.screen.game.gameID != 3) {
                            setVisibleDuoi(isTouch ? false : true,
                                    isTouch ? false : true,
                                    isTouch ? false : true);
                        } else {
                            setVisibleDuoi(false, isTouch ? false : true,
                                    isTouch ? false : true);
                        }
                    }
                } else {
                    setVisibleDuoi(false, isTouch ? false : true, false);
                }
            }
        });
        timer.setTouchable(Touchable.disabled);
        timer.setColor(Color.valueOf("00ff48"));
        timer.setSize(img_Avatar.getWidth() + 10, img_Avatar.getHeight() + 10);
        img_Master = new Image(ResourceManager.shared().atlasSvip
                .findRegion("chuphong"));
        img_Ready = new Image(ResourceManager.shared().atlasSvip
                .findRegion("ready"));

        lbl_Name.setAlignment(Align.center);
        lbl_Name.setTouchable(Touchable.disabled);

        lbl_sansang = new Label("Sẵn Sàng",
                ResourceManager.shared().lblStyleTahoma18Bold);
        lbl_sansang.setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        lbl_sansang.setAlignment(Align.center);
        lbl_sansang.setTouchable(Touchable.disabled);
        lbl_sansang.setVisible(false);
        lbl_sansang.setColor(Color.YELLOW);
        lbl_sansang.setOrigin(Align.center);
        lbl_money.setAlignment(Align.center);
        lbl_money.setTouchable(Touchable.disabled);

        img_Xoay = new Image(ResourceManager.shared().atlasSvip
                .findRegion("xoay"));
        img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
        img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
        img_Xoay.setTouchable(Touchable.disabled);

        btn_Invite = new MyButton("Moi_choi", "Moi_choi2", Align.center) {
            @Override
            public void precessClicked() {
                casinoStage.screen.dialogWaitting.onShow();
                SendData.onGetListInvite();
            }
        };
        btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight()
                / 2);
        btn_Duoi = new MyButton(
                "Kích",
                ResourceManager.shared().atlasSvip
                        .findRegion("Buton_mau_xanh2"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onKick(ABSUser.this.getName());
                if (casinoStage.nUsers <= 4
                        && casinoStage.screen.game.gameID != 3) {
                    setVisibleDuoi(isTouch ? false : true,
                            isTouch ? false : true,
                            isTouch ? false : true);
                } else {
                    setVisibleDuoi(false, isTouch ? false : true,
                            isTouch ? false : true);
                }
            }
        };
        btn_Duoi.setSize(100, 40);

        btn_Duoi.setVisible(false);

        btn_Info = new MyButton(
                "Thông tin",
                ResourceManager.shared().atlasSvip
                        .findRegion("Buton_mau_xanh2"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onViewInfoFriend(ABSUser.this.getName());
                if (casinoStage.nUsers <= 4
                        && casinoStage.screen.game.gameID != 3) {
                    setVisibleDuoi(isTouch ? false : true,
                            isTouch ? false : true,
                            isTouch ? false : true);
                } else {
                    setVisibleDuoi(false, isTouch ? false : true,
                            isTouch ? false : true);
                }

            }
        };
        btn_Info.setSize(100, 40);

        btn_Info.setVisible(false);

        sitDown = new SitDown();
        sitDown.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();

            }
        });
        sitDown.setVisible(false);
        img_vaoban = new Image(new TextureRegion(ResourceManager.shared().atlasSvip
                .findRegion("img_sitdown")));
        img_vaoban.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();
            }
        });
        // In this constructor btn_sitdown opens the waiting dialog and requests the invite list,
        // the same as btn_Invite, instead of sending onSitDown.
        btn_sitdown = new MyButton("Moi_choi", "Moi_choi2", Align.center) {
            @Override
            public void precessClicked() {
                casinoStage.screen.dialogWaitting.onShow();
                SendData.onGetListInvite();
            }
        };
        btn_sitdown.setOrigin(btn_sitdown.getWidth() / 2, btn_sitdown
                .getHeight() / 2);

        // Two overlays sized and placed exactly over the avatar, both hidden at first and added
        // above the master icon.
        chan_bao = new Image[2];
        chan_bao[0] = new Image(ResourceManager.shared().atlasSvip
                .findRegion("chan_player_u"));
        chan_bao[1] = new Image(ResourceManager.shared().atlasSvip
                .findRegion("chan_player_bao"));
        groupChat = new GroupChat();
        groupChat.setVisible(false);

        casinoStage.screen.stageDialog.addActor(btn_Duoi);
        casinoStage.screen.stageDialog.addActor(btn_Info);
        casinoStage.screen.stageDialog.addActor(groupChat);

        addActor(timer);
        addActor(btn_Invite);
        addActor(sitDown);
        addActor(img_vaoban);
        addActor(btn_sitdown);
        addActor(img_Avatar);
        addActor(lbl_Name);
        addActor(lbl_sansang);
        addActor(lbl_money);
        addActor(img_Master);
        // The master icon starts hidden here; setMaster and hidePlayerChan show it.
        img_Master.setVisible(false);
        addActor(chan_bao[0]);
        addActor(chan_bao[1]);
        chan_bao[0].setPosition(img_Avatar.getX(), img_Avatar.getY());
        chan_bao[1].setPosition(img_Avatar.getX(), img_Avatar.getY());
        chan_bao[0].setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        chan_bao[1].setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        chan_bao[0].setVisible(false);
        chan_bao[1].setVisible(false);

        initPlayer();
        setEnablePlayer(false);

        // The chan layout leaves alone the actors this constructor does not create.
        setPositionChan(pos);
    }

    /**
     * Minimal seat fixed at index 0. The spinner sits behind the avatar, a click on the avatar
     * opens the local player's info dialog, and the labels hold placeholder text until real data
     * replaces it.
     */
    public ABSUser(final CasinoStage casinoStage) {
        isChan = false;
        this.casinoStage = casinoStage;
        pos = 0;
        img_Xoay = new Image(ResourceManager.shared().atlasSvip
                .findRegion("xoay"));
        img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
        img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
        // Centres the spinner on the group origin, where initKhungAvatar centres the avatar.
        img_Xoay.setPosition(-img_Xoay.getWidth() / 2, -img_Xoay.getHeight()
                / 2);
        img_Xoay.setTouchable(Touchable.disabled);
        img_Xoay.setVisible(false);
        addActor(img_Xoay);
        initKhungAvatar();
        img_Avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                casinoStage.screen.dialogThongTin
                        .onShow(BaseInfo.gI().mainInfo);
            }
        });
        addActor(img_Avatar);
        // Left-aligned and placed using its preferred size, since no width is set.
        lbl_Name = new Label("NguoiChoi", FontManager.getInstance().lbl_game_name());
        lbl_Name.setAlignment(Align.left);
        lbl_Name.setPosition(
                img_Avatar.getX(Align.center) - lbl_Name.getWidth() / 2,
                img_Avatar.getY() - lbl_Name.getHeight() - 3);
        addActor(lbl_Name);
        lbl_money = new Label("160.000", FontManager.getInstance().lbl_game_name());
        lbl_money.setColor(Color.YELLOW);
        lbl_money.setAlignment(Align.left);
        // A newly made label is still at y 0, so money sits at minus its height minus 3, measured
        // from the origin and not from the name.
        lbl_money.setPosition(lbl_Name.getX(), lbl_money.getY()
                - lbl_money.getHeight() - 3);
        levelVip = new LevelVip(15, 15);
        levelVip.setTouchable(Touchable.disabled);
        levelVip.setPosition(
                img_Avatar.getX(Align.center) - levelVip.getWidth() / 2,
                img_Avatar.getY() + 5);
        addActor(lbl_money);
        levelVip.toFront();
        setPosition(pos);
    }

    /**
     * Seat at index pos where the whole group, not just the avatar, listens for clicks. Clicking
     * another seat sends onViewInfoFriend straight away instead of opening a popup, and a
     * spectator's click does nothing.
     */
    public ABSUser(final CasinoStage casinoStage, int pos) {
        isChan = false;
        this.casinoStage = casinoStage;
        this.pos = pos;
        img_Xoay = new Image(ResourceManager.shared().atlasSvip
                .findRegion("xoay"));
        img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
        img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
        img_Xoay.setTouchable(Touchable.disabled);
        img_Xoay.setVisible(false);
        addActor(img_Xoay);
        initKhungAvatar();
        addActor(img_Avatar);
        lbl_Name = new Label("NguoiChoi", FontManager.getInstance().lbl_game_name());
        // The labels are avatar-wide and centred. The name sits 5 px below the avatar and the
        // money 5 px below the name.
        lbl_Name.setWidth(img_Avatar.getWidth());
        lbl_Name.setAlignment(Align.center);
        lbl_Name.setPosition(
                img_Avatar.getX(Align.center) - lbl_Name.getWidth() / 2,
                img_Avatar.getY() - lbl_Name.getHeight() - 5);
        addActor(lbl_Name);
        // Gives the group the avatar's size, 90x90 from initKhungAvatar.
        setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        lbl_money = new Label("160.000", FontManager.getInstance().lbl_game_name());
        lbl_money.setWidth(img_Avatar.getWidth());
        lbl_money.setColor(Color.YELLOW);
        lbl_money.setAlignment(Align.center);
        lbl_money.setPosition(lbl_Name.getX(), lbl_Name.getY()
                - lbl_money.getHeight() - 5);
        addActor(lbl_money);
        img_Master = new Image(ResourceManager.shared().atlasSvip
                .findRegion("chuphong"));
        img_Master.setVisible(false);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (!BaseInfo.gI().isView) {
                    if (ABSUser.this.pos == 0) {
                        casinoStage.screen.dialogThongTin
                                .onShow(BaseInfo.gI().mainInfo);
                    } else {
                        SendData.onViewInfoFriend(ABSUser.this.getName());
                    }
                }
            }
        });
        btn_Invite = new MyButton("Moi_choi", "Moi_choi2", Align.center) {
            @Override
            public void precessClicked() {
                casinoStage.screen.dialogWaitting.onShow();
                SendData.onGetListInvite();
            }
        };
        sitDown = new SitDown();
        sitDown.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();
            }
        });
        sitDown.setPosition(-sitDown.getWidth() / 2, -sitDown.getHeight() / 2
                + 45);
        btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight()
                / 2);
        addActor(btn_Invite);
        addActor(sitDown);
        sitDown.setVisible(false);
        img_vaoban = new Image(new TextureRegion(ResourceManager.shared().atlasSvip
                .findRegion("img_sitdown")));
        img_vaoban.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();
            }
        });
        btn_sitdown = new MyButton("Moi_choi", "Moi_choi2", Align.center) {
            @Override
            public void precessClicked() {
                SendData.onSitDown();
            }
        };
        btn_sitdown.setOrigin(btn_sitdown.getWidth() / 2, btn_sitdown
                .getHeight() / 2);
        addActor(img_vaoban);
        addActor(btn_sitdown);
        addActor(img_Master);
        levelVip = new LevelVip(15, 15);
        levelVip.setTouchable(Touchable.disabled);
        levelVip.setPosition(
                img_Avatar.getX(Align.center) - levelVip.getWidth() / 2,
                img_Avatar.getY() + 5);
        setPosition(pos);
    }

    /**
     * Empty hook. Only the full and chan constructors call it, after their shared actors are
     * built.
     */
    protected void initPlayer() {
    }

    /**
     * The default hand. The two branches differ only in the sixth argument, which is true for seat
     * 0.
     */
    protected void initCardHand() {
        if (pos == 0) {
            cardHand = new ArrayCard(1, 550, false, 13,
                    false, true, casinoStage.screen.game);
        } else {
            cardHand = new ArrayCard(1, 550, false, 13,
                    false, false, casinoStage.screen.game);
        }
    }

    /**
     * Empty hook that the chan constructor calls first. An override must create cardChan,
     * chanDanhBai and chanAnBai, which are added right after it returns. casinoStage is not yet
     * assigned when it runs, though pos and isChan are.
     */
    protected void initCardHandChan() {
    }

    public CasinoStage casinoStage;
    /**
     * Seat index 0..8 on this client's screen, used to index casinoStage.positionPlayer. Seat 0
     * opens the own-info dialog and plays the countdown and most result sounds.
     */
    public int pos;
    public Image bkgFull;
    public ChipBay bay1, bay2, bay3;
    public Label lbl_Name, lbl_money;
    public LevelVip levelVip;
    public Image img_Avatar, khung_avata;
    public ProgressCircle timer;
    public Image img_Master, img_Ready;
    public Label lbl_sodiem, lbl_sansang;
    public Image img_Boluot, img_Xoay;
    public ArrayCard cardHand;
    public ArrayCard cardHand3Cay;

    public ArrayCardChan cardChan;
    public ChanAnBai chanAnBai;
    public ChanDanhBai chanDanhBai;
    public Label lbl_SoBai;
    public Image sp_typeCard, bkg_sobai;
    public MyButton btn_Invite, btn_Duoi, btn_Info;
    public SitDown sitDown;
    public Image img_vaoban;
    public MyButton btn_sitdown;
    public Image imgUpbo;
    public GroupChat groupChat;
    public Chip chip;
    /**
     * Resting spot of the chip, in this group's coordinates.
     */
    protected float xChip, yChip;
    public Image ani_thang;
    protected Image action;
    public Image img_xepxong, img_dangxep;

    protected boolean isReady;
    protected boolean isTurn;
    protected boolean isPlaying;
    protected boolean isAllCardMo;
    /**
     * True while setVisibleDuoi has btn_Info showing. The click handlers pass its inverse to make
     * the popup a toggle.
     */
    public boolean isTouch;
    /**
     * Current balance. setMoney takes the difference from it to build moneyFly before overwriting
     * it.
     */
    public long folowMoney;
    /**
     * Seat number sent by the server, copied in CreateInfoPlayer and kept apart from the local
     * screen index pos.
     */
    public int serverPos;
    public boolean isSit;
    public int numBai;
    public byte gender;
    public boolean isChan;
    public boolean isFailed;
    public Image[] chan_bao;
    public Vector2[] posCardXep;
    public Vector2[] posCardXong;
    public Vector2[] posXepxong;
    public Card cardMauBinhTouch;
    public ArrayCard[] cardMauBinh;

    /**
     * Signed, formatted money change set by setMoney and setMoneyMB, such as "+" followed by the
     * formatted amount.
     */
    public String moneyFly;
    public boolean isUpdate_Avatar;
    public boolean isHaveCard;
    public ArrayCard[] cardPhom;
    public boolean isBaiCai;
    public Image ani_thangtrang;
    public Image sapLang;
    public Image sap3chi;
    public Card cardMauBinhfocus2;
    public Card cardMauBinhfocus1;

    /**
     * Overrides Actor.getName, so scene2d lookups by name, such as Group.findActor, match against
     * the nick, and so do the server calls that take getName().
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Works out the change before overwriting the stored balance, so moneyFly holds the signed
     * difference. Going from 1000 to 1500 gives "+" plus formatMoney(500), going from 1500 to 1200
     * gives "-" plus formatMoney(300), and no change gives an empty string. The label update is
     * posted to the render thread.
     */
    public void setMoney(final long folowMoney) {
        long m = folowMoney - this.folowMoney;
        if (m == 0)
            moneyFly = "";
        else if (m > 0)
            moneyFly = "+" + BaseInfo.formatMoney(m);
        else
            moneyFly = "-" + BaseInfo.formatMoney(-m);
        this.folowMoney = folowMoney;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl_money.setText(BaseInfo.formatMoney(folowMoney) + "");
            }
        });

    }

    /**
     * Takes the difference itself instead of a new balance, and touches neither folowMoney nor the
     * label. Zero gives "+0" rather than an empty string.
     */
    public void setMoneyMB(long moneyWin) {

        if (moneyWin == 0) {
            ABSUser.this.moneyFly = "+" + 0;
        } else if (moneyWin > 0) {
            ABSUser.this.moneyFly = "+" + BaseInfo.formatMoney(moneyWin);
        } else {
            ABSUser.this.moneyFly = "-" + BaseInfo.formatMoney(-moneyWin);
        }
    }

    public long getFolowMoney() {
        return this.folowMoney;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    /**
     * Restarts the countdown: dura and percent go back to 0, time_run takes the new limit in
     * seconds, the ring shows only when isTurn is true, and clearing isTalk allows one voice line
     * in the new turn.
     */
    public void setTurn(boolean isTurn, int time) {
        this.isTurn = isTurn;
        dura = 0;
        percent = 0;
        time_run = time;
        timer.setVisible(isTurn);
        isTalk = false;
    }

    public boolean isTurn() {
        return this.isTurn;
    }

    /**
     * Seat-index overload, separate from Actor.setPosition(float, float), which it calls. Indexes
     * 0..8 move the group to casinoStage.positionPlayer; any other value leaves the group in place
     * but still lays out the children. The group must be moved first because btn_Info and btn_Duoi
     * are placed from this.getX() and getY().
     */
    public void setPosition(int type) {
        switch (type) {
            case 0:
                this.setPosition(casinoStage.positionPlayer[0].x,
                        casinoStage.positionPlayer[0].y);
                break;
            case 1:
                this.setPosition(casinoStage.positionPlayer[1].x,
                        casinoStage.positionPlayer[1].y);
                break;
            case 2:
                this.setPosition(casinoStage.positionPlayer[2].x,
                        casinoStage.positionPlayer[2].y);
                break;
            case 3:
                this.setPosition(casinoStage.positionPlayer[3].x,
                        casinoStage.positionPlayer[3].y);
                break;
            case 4:
                this.setPosition(casinoStage.positionPlayer[4].x,
                        casinoStage.positionPlayer[4].y);
                break;
            case 5:
                this.setPosition(casinoStage.positionPlayer[5].x,
                        casinoStage.positionPlayer[5].y);
                break;
            case 6:
                this.setPosition(casinoStage.positionPlayer[6].x,
                        casinoStage.positionPlayer[6].y);
                break;
            case 7:
                this.setPosition(casinoStage.positionPlayer[7].x,
                        casinoStage.positionPlayer[7].y);
                break;
            case 8:
                this.setPosition(casinoStage.positionPlayer[8].x,
                        casinoStage.positionPlayer[8].y);
                break;
            default:
                break;
        }
        // btn_Info is on stageDialog, so its x adds the group's position to the avatar's local
        // centre. With the group at (300, 200), the avatar at local x -45 and width 90, and a
        // 100x40 button, it lands at (250, 220).
        btn_Info.setPosition(
                this.getX() + img_Avatar.getX() + img_Avatar.getWidth() / 2
                        - btn_Info.getWidth() / 2, this.getY()
                + btn_Info.getHeight() / 2);
        // Two button heights below btn_Info; in the example above, at (250, 140).
        btn_Duoi.setPosition(btn_Info.getX(), btn_Info.getY()
                - btn_Duoi.getHeight() * 2);
        // Measured from the group origin, which is the avatar's centre, so for a 90x90 avatar the
        // icon's centre lands at (41, 41), near the top-right corner.
        img_Master.setPosition(
                img_Avatar.getWidth() / 2 - img_Master.getWidth() / 2 - 4,
                img_Avatar.getHeight() / 2 - img_Master.getHeight() / 2 - 4);
        // The score label sits 20 px right of the name's corner and 70 px above it, inside the
        // avatar area.
        lbl_sodiem.setPosition(lbl_Name.getX() + 20, lbl_Name.getY() + 70);
        lbl_sansang.setPosition(img_Avatar.getX(), img_Avatar.getY());
        img_Ready.setPosition(img_Master.getX() - img_Ready.getWidth() / 2
                + 10, img_Master.getY() - img_Ready.getHeight() / 2);
        img_Xoay.setPosition(
                img_Avatar.getX(Align.center) - img_Xoay.getWidth() / 2,
                img_Avatar.getY(Align.center) - img_Xoay.getWidth() / 2);
        img_Boluot.setPosition(-img_Boluot.getWidth() / 2, 0);
        // Half-transparent background centred on the first card cell of cardHand (Card._W() by
        // Card._H() at cardHand's position), moved 5 px down.
        bkg_sobai.setColor(1.0f, 1.0f, 1.0f, 0.5f);
        bkg_sobai.setPosition(
                this.cardHand.getX() + Card._W() / 2
                        - bkg_sobai.getWidth() / 2,
                this.cardHand.getY() + Card._H() / 2
                        - bkg_sobai.getHeight() / 2 - 5);
        lbl_SoBai.setPosition(bkg_sobai.getX(Align.center),
                bkg_sobai.getY(Align.center) - lbl_SoBai.getHeight() / 2 + 10);
        // Empty-seat controls are centred on the origin, where the avatar of an occupied seat
        // would be. sitDown sits 45 px higher and img_vaoban 20 px under the invite button.
        btn_Invite.setPosition(-btn_Invite.getWidth() / 2,
                -btn_Invite.getHeight() / 2);

        sitDown.setPosition(-sitDown.getWidth() / 2, -sitDown.getHeight() / 2
                + 45);
        img_vaoban.setPosition(
                btn_Invite.getX() + btn_Invite.getWidth() / 2
                        - img_vaoban.getWidth() / 2, btn_Invite.getY() - 20);
        btn_sitdown.setPosition(btn_Invite.getX(), btn_Invite.getY());

        imgUpbo.setPosition(this.getX() - imgUpbo.getWidth() / 2, this.getY());
        action.setPosition(-action.getWidth() / 2, -action.getHeight() / 2);
        // Centres the ring on the origin and so on the avatar.
        timer.setPosition(0, 0, Align.center);

        if (casinoStage instanceof TLMNStage
                && !(casinoStage instanceof TLMNSoloStage)) {
        } else if (casinoStage instanceof PhomStage) {

        } else if (casinoStage instanceof MauBinhStage) {

        } else if (casinoStage instanceof XamStage) {

        } else if (casinoStage instanceof PokerStage5) {

        } else if (casinoStage instanceof LiengStage5) {

        } else if (casinoStage instanceof XiToStage) {

        } else if (casinoStage instanceof BaCayStage5) {

        }
        // The chip offset depends on the seat index, relative to cardHand and the avatar. Seats 1
        // and 2 first call chip.setPoslblMoney, and seats 5 to 8 leave the chip where it is.
        switch (type) {
            case 0:
                chip.setPosition(cardHand.getX(), img_Avatar.getY()
                        + img_Avatar.getHeight() + 10);
                break;
            case 1:
                chip.setPoslblMoney();
                chip.setPosition(cardHand.getX() + 112, img_Avatar.getY()
                        + img_Avatar.getHeight());
                break;
            case 2:
                chip.setPoslblMoney();
                chip.setPosition(cardHand.getX() + 112,
                        img_Avatar.getY() - img_Avatar.getHeight() / 2);
                break;
            case 3:
                chip.setPosition(cardHand.getX() - 30,
                        img_Avatar.getY() - img_Avatar.getHeight() / 2);
                break;
            case 4:
                chip.setPosition(cardHand.getX() - 30,
                        img_Avatar.getY() + img_Avatar.getHeight());
                break;

            default:
                break;
        }

        // Stores the spot that flyMoney_Thang returns the chip to. Any later layout that moves the
        // chip needs to update these values as well.
        xChip = chip.getX();
        yChip = chip.getY();

    }

    /**
     * Chan layout. It places btn_Info and btn_Duoi in stage space as setPosition does but touches
     * no cards, chip, count or score label, and it puts sitDown 25 px above the origin instead of
     * 45. It must run after the chan constructor has built the actors it moves.
     */
    public void setPositionChan(int type) {
        switch (type) {
            case 0:
                this.setPosition(casinoStage.positionPlayer[0].x,
                        casinoStage.positionPlayer[0].y);
                break;
            case 1:
                this.setPosition(casinoStage.positionPlayer[1].x,
                        casinoStage.positionPlayer[1].y);
                break;
            case 2:
                this.setPosition(casinoStage.positionPlayer[2].x,
                        casinoStage.positionPlayer[2].y);
                break;
            case 3:
                this.setPosition(casinoStage.positionPlayer[3].x,
                        casinoStage.positionPlayer[3].y);
                break;
            case 4:
                this.setPosition(casinoStage.positionPlayer[4].x,
                        casinoStage.positionPlayer[4].y);
                break;
            case 5:
                this.setPosition(casinoStage.positionPlayer[5].x,
                        casinoStage.positionPlayer[5].y);
                break;
            case 6:
                this.setPosition(casinoStage.positionPlayer[6].x,
                        casinoStage.positionPlayer[6].y);
                break;
            case 7:
                this.setPosition(casinoStage.positionPlayer[7].x,
                        casinoStage.positionPlayer[7].y);
                break;
            case 8:
                this.setPosition(casinoStage.positionPlayer[8].x,
                        casinoStage.positionPlayer[8].y);
                break;
            default:
                break;
        }
        btn_Info.setPosition(
                this.getX() + img_Avatar.getX() + img_Avatar.getWidth() / 2
                        - btn_Info.getWidth() / 2, this.getY()
                + btn_Info.getHeight() / 2);
        btn_Duoi.setPosition(btn_Info.getX(), btn_Info.getY()
                - btn_Duoi.getHeight() * 2);
        img_Master.setPosition(
                img_Avatar.getWidth() / 2 - img_Master.getWidth() / 2 - 4,
                img_Avatar.getHeight() / 2 - img_Master.getHeight() / 2 - 4);

        lbl_sansang.setPosition(img_Avatar.getX(), img_Avatar.getY());
        img_Ready.setPosition(img_Master.getX() - img_Ready.getWidth() / 2
                + 10, img_Master.getY() - img_Ready.getHeight() / 2);
        img_Xoay.setPosition(-img_Xoay.getWidth() / 2, -img_Xoay.getHeight()
                / 2);

        btn_Invite.setPosition(-btn_Invite.getWidth() / 2,
                -btn_Invite.getHeight() / 2);
        btn_sitdown.setPosition(btn_Invite.getX(), btn_Invite.getY());

        sitDown.setPosition(-sitDown.getWidth() / 2, -sitDown.getHeight() / 2
                + 25);
        img_vaoban.setPosition(
                btn_Invite.getX() + btn_Invite.getWidth() / 2
                        - img_vaoban.getWidth() / 2, btn_Invite.getY() - 20);
        btn_sitdown.setPosition(btn_Invite.getX(), btn_Invite.getY());
        timer.setPosition(0, 0, Align.center);
    }

    public void setVisibleDuoi(boolean isDuoi, boolean isInfo, boolean isDaocu) {
        // only the table master (and not a spectator) may kick
        if (!BaseInfo.gI().mainInfo.nick.equals(casinoStage.masterID)
                || BaseInfo.gI().isView) {
            isDuoi = false;
        }
        // The catcher appears when any of the three flags is set; isDaocu affects only the
        // catcher.
        if (isDuoi || isInfo || isDaocu)
            bkgFull.setVisible(true);
        // With kick, the info button goes 5 px above the group's y and the kick button 5 px under
        // it. With info only, the button is centred on the group position. For a group at (300,
        // 200) and 100x40 buttons, that gives info at (250, 205) and kick at (250, 160), or info
        // alone at (250, 180).
        if (isDuoi) {
            btn_Info.setPosition(
                    this.getX() + img_Avatar.getX() + img_Avatar.getWidth() / 2
                            - btn_Info.getWidth() / 2, this.getY() + 5);
            btn_Duoi.setPosition(btn_Info.getX(), btn_Info.getY()
                    - btn_Duoi.getHeight() - 5);
        } else if (isInfo) {
            btn_Info.setPosition(this.getX() - btn_Info.getWidth() / 2, this
                    .getY()
                    - btn_Info.getHeight() / 2);
        }
        try {
            btn_Duoi.setVisible(isDuoi);
            btn_Info.setVisible(isInfo);
            // Records whether info is showing, so the next avatar click inverts it.
            isTouch = isInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zero empties cardHand at once and hides the count; any other value shows it as text. The
     * label changes are posted, so they land after the hand has already been cleared.
     */
    public void setSobai(final int soBai) {
        if (soBai == 0) {
            cardHand.removeAllCard();
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    lbl_SoBai.setVisible(false);
                    lbl_SoBai.setText("");
                    bkg_sobai.setVisible(false);
                }
            });
        } else {
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    lbl_SoBai.setText(soBai + "");
                    bkg_sobai.setVisible(true);
                    lbl_SoBai.setVisible(true);
                }
            });
        }
    }

    public boolean isMaster() {
        return this.isMaster;
    }

    /**
     * The only writer of isMaster, which keeps the flag and the icon's visibility in step.
     */
    public void setMaster(boolean isMast) {
        this.img_Master.setVisible(isMast);
        this.isMaster = isMast;
    }

    public void setShit(int num) {

    }

    /**
     * Fills a seat from a server PlayerInfo. It turns on the player visuals (which hides the sit
     * and invite controls), then sets the avatar, name, money, VIP stars, master and ready flags
     * and server seat. Finally it clears any hand left from before and marks the seat as seated
     * and not playing.
     */
    public void CreateInfoPlayer(final PlayerInfo pl) {
        setEnablePlayer(true);
        setShit(pl.num_shit);
        this.gender = pl.gender;
        try {
            // A non-empty link first shows the bundled avatar at idAvata as a placeholder, and
            // HttpImage then loads the remote picture into the same Image. An idAvata outside the
            // avatars array throws in both tries and ends in the outer catch, leaving the old
            // drawable. A null link also ends there, before isUpdate_Avatar is set.
            if (!pl.link_avatar.equals("")) {
                try {

                    img_Avatar.setDrawable(new TextureRegionDrawable(
                            ResourceManager.shared().avatars[pl.idAvata]));
                    new HttpImage(img_Avatar, pl.link_avatar);
                    isUpdate_Avatar = true;
                    // The avatar goes beneath the frame and the other children, and the spinner
                    // then goes below even that, so the spinner ends up at the very bottom.
                    img_Avatar.toBack();

                    img_Xoay.toBack();
                } catch (Exception e) {
                    img_Avatar.setDrawable(new TextureRegionDrawable(
                            ResourceManager.shared().avatars[pl.idAvata]));
                    e.printStackTrace();
                }

            } else {
                isUpdate_Avatar = true;
                img_Avatar.setDrawable(new TextureRegionDrawable(
                        ResourceManager.shared().avatars[pl.idAvata]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.displayname = pl.displayname;
        this.name = pl.nick;
        if (casinoStage instanceof MauBinhStage) {
            len_name = 6;
        } else {
            len_name = 6;
        }
        // A non-empty display name wins. With len_name 6, a longer one keeps its first 5
        // characters plus "...", so "abcdefghi" becomes "abcde...". The nick is used only when the
        // display name is empty: up to 6 characters shows whole, and longer keeps its first 7 plus
        // "...", so "abcdefghi" becomes "abcdefg...".
        if (!pl.displayname.equals("")) {
            if (pl.displayname.length() > len_name) {
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(pl.displayname.substring(0,
                                len_name - 1) + "...");
                    }
                });
            } else
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(pl.displayname);
                    }
                });
        } else {
            if (pl.nick.length() <= len_name)
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(pl.nick);
                    }
                });
            else
                Gdx.app.postRunnable(new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(pl.nick.substring(0, len_name + 1)
                                + "...");
                    }
                });
        }

        // The balance is assigned directly, so unlike setMoney this leaves moneyFly unchanged.
        folowMoney = pl.folowMoney;

        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                lbl_money.setText(BaseInfo.formatMoney(folowMoney)+"");
            }
        });

        this.levelVip.setNumStar(pl.level_vip);
        setMaster(pl.isMaster);
        this.setReady(pl.isReady);
        this.serverPos = pl.posServer;

        this.cardHand.removeAllCard();
        setSobai(0);

        // The seat counts as seated but not playing, and the result badge and action overlay from
        // a previous occupant are hidden.
        isSit = true;
        isPlaying = false;
        ani_thang.setVisible(false);
        action.setVisible(false);

    }

    /**
     * Shows img_Ready and the ready label together with the flag. The int overload of setInfo gets
     * isDiem false and score 0, so the score label is hidden, and its null check lets chan seats,
     * which have no score label, call this too.
     */
    public void setReady(boolean isReady) {
        img_Ready.setVisible(isReady);
        this.isReady = isReady;
        setInfo(isReady ? false : true, this.isReady, false, 0);
    }

    /**
     * Sets only the flag, without touching any visuals.
     */
    public void setReady2(boolean isReady) {
        this.isReady = isReady;
    }

    public boolean isReady() {
        return this.isReady;
    }

    /**
     * Shows the ready and score labels according to the flags and posts the text. Unlike the int
     * overload it does not check lbl_sodiem for null.
     */
    public void setInfo(boolean isName, boolean isReady, boolean isDiem,
                        final String str) {

        lbl_sansang.setVisible(isReady);
        this.isReady = isReady;
        lbl_sodiem.setVisible(isDiem);
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                lbl_sodiem.setText(str);
            }
        });

    }

    /**
     * The score text is the number followed by " điểm".
     */
    public void setInfo(boolean isName, boolean isReady, boolean isDiem,
                        final int sodiem) {

        lbl_sansang.setVisible(isReady);
        this.isReady = isReady;

        if (this.lbl_sodiem != null) {
            lbl_sodiem.setVisible(isDiem);
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    // 555 means no score to show
                    if (sodiem == 555) {
                        lbl_sodiem.setVisible(false);
                    } else
                        lbl_sodiem.setText(sodiem + " điểm");
                }
            });
        }

    }

    /**
     * Like the plain string overload. With resetName set, it queues actionName 5 seconds after the
     * posted text is applied, so the score shows for 5 seconds before the name comes back.
     */
    public void setInfo(boolean isName, boolean isReady, boolean isDiem,
                        final String str, final boolean resetName) {

        lbl_sansang.setVisible(isReady);
        this.isReady = isReady;
        this.lbl_sodiem.setVisible(isDiem);

        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                lbl_sodiem.setText(str);
                if (resetName)
                    addAction(Actions.sequence(Actions.delay(5f), actionName));
            }
        });

    }

    /**
     * Clears the per-round visuals. All steps share one try with an empty catch, so the first step
     * that throws, for example on a null cardHand3Cay or bay1, silently skips every step after it.
     * sp_typeCard is handled outside the try, so it is hidden either way.
     */
    public void resetData() {
        try {

            setVisibleDuoi(false, false, false);
            isAllCardMo = false;
            lbl_SoBai.setVisible(false);
            bkg_sobai.setVisible(false);
            lbl_sansang.setVisible(false);
            lbl_sodiem.setVisible(false);
            lbl_Name.setVisible(true);
            imgUpbo.setVisible(false);
            ani_thang.setVisible(false);
            img_Xoay.setVisible(false);
            cardHand.reSet();
            cardHand.setAllMo(false);
            cardHand.removeAllCard();
            cardHand3Cay.setAllMo(false);
            cardHand3Cay.removeAllCard();
            bay1.clearActions();
            bay1.setVisible(false);
            bay2.clearActions();
            bay2.setVisible(false);
            bay3.clearActions();
            bay3.setVisible(false);
            action.setVisible(false);
        } catch (Exception e) {
        }

        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
    }

    /**
     * Delayed version. Non-chan seats hide the count, imgUpbo and the action overlay at once, and
     * hide the spinner, badge and score after time seconds through an action on this group, so a
     * result can stay on screen that long. Chan seats only close the popup and the ready label.
     */
    public void resetData(float time) {
        setVisibleDuoi(false, false, false);
        if (!isChan) {
            isAllCardMo = false;
            lbl_SoBai.setVisible(false);
            bkg_sobai.setVisible(false);
            imgUpbo.setVisible(false);
            action.setVisible(false);
            Action action = Actions.run(new Runnable() {

                @Override
                public void run() {
                    img_Xoay.setVisible(false);
                    ani_thang.setVisible(false);
                    lbl_sodiem.setVisible(false);
                }
            });
            Action actionDelay = Actions.sequence(Actions.delay(time), action);
            addAction(actionDelay);
        }

        lbl_sansang.setVisible(false);
        try {
            cardHand3Cay.setAllMo(false);
            cardHand3Cay.removeAllCard();
        } catch (Exception e) {
        }

        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
    }

    /**
     * Turns a result rank into a badge, spinner, sound and card state. Ranks 0, 1 and 5 change the
     * badge; ranks 0 and 4 call cardHand.setAllMo(true) and rank 1 calls it with false; ranks 2
     * and 3 only play a sound. Sounds play for seat 0 when not spectating, except rank 5, which
     * checks the nick against the local player's.
     */
    public void setRank(int rank) {
        // Set to a non-negative value by the ranks that change the badge; the check below uses
        // only that.
        int idTR = -1;
        switch (rank) {
            case 0:
                ani_thang.setDrawable(new TextureRegionDrawable(
                        ResourceManager.shared().thangRegions[1][0]));
                idTR = 3;
                if (pos == 0 && !BaseInfo.gI().isView)
                    BaseInfo.gI().startMomAudio();
                cardHand.setAllMo(true);
                break;
            case 1:
                ani_thang.setDrawable(new TextureRegionDrawable(
                        ResourceManager.shared().thangRegions[0][1]));
                idTR = 1;
                img_Xoay.setVisible(true);
                if (pos == 0 && !BaseInfo.gI().isView)
                    BaseInfo.gI().startWinAudio();
                cardHand.setAllMo(false);
                break;
            case 2:
            case 3:
                if (pos == 0 && !BaseInfo.gI().isView)
                    BaseInfo.gI().startBaAudio();
                break;
            case 4:
                if (pos == 0 && !BaseInfo.gI().isView)
                    BaseInfo.gI().startLostAudio();
                cardHand.setAllMo(true);
                break;
            case 5:
                ani_thang.setDrawable(new TextureRegionDrawable(
                        ResourceManager.shared().thangRegions[0][0]));
                idTR = 0;
                img_Xoay.setVisible(true);
                if(getName().equals(BaseInfo.gI().mainInfo.nick))
                    BaseInfo.gI().startUAudio();
                break;

            default:
                break;
        }

        // Rebuilds the pulse from scratch. clearActions drops any pending hide from an earlier
        // setRank so the badge is not hidden early, and the centred origin keeps the scaling
        // centred on the avatar.
        if (idTR >= 0) {

            ani_thang.setSize(97, 97);
            ani_thang
                    .setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
            ani_thang.setPosition(img_Avatar.getX(Align.center)
                    - ani_thang.getWidth() / 2, img_Avatar.getY(Align.center)
                    - ani_thang.getHeight() / 2);
            ani_thang.clearActions();
            ani_thang.addAction(Actions.forever(Actions.sequence(
                    Actions.scaleTo(0.85f, 0.85f, 0.5f),
                    Actions.scaleTo(1f, 1f, 0.5f))));
            ani_thang.setVisible(true);
        }

        // Both actors are set to hide 6 seconds after this call, whatever the rank.
        img_Xoay.addAction(Actions.sequence(Actions.delay(6), Actions
                .run(new Runnable() {

                    @Override
                    public void run() {
                        img_Xoay.setVisible(false);
                    }
                })));
        ani_thang.addAction(Actions.sequence(Actions.delay(6), Actions
                .run(new Runnable() {

                    @Override
                    public void run() {
                        ani_thang.setVisible(false);
                    }
                })));
    }

    /**
     * Runs only while the bet chip is visible. It posts onBay with the chip's current amount,
     * sending the stacks from this seat to the pot; the chip itself stays shown.
     */
    public void flyMoney() {
        if (chip.isVisible()) {
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {

                    ABSUser.this.onBay(ABSUser.this.getMoneyChip());

                }
            });
        }

    }

    /**
     * Same animation as flyMoney(), but this one also hides the bet chip once the stacks set off.
     */
    public void flyMoney(long money) {
        if (chip.isVisible()) {
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {

                    ABSUser.this.onBay(ABSUser.this.getMoneyChip());
                    chip.setVisible(false);

                }
            });
        }
    }

    /**
     * Returns the seat to empty. It hides the player visuals and shows the sit or invite controls,
     * clears the names, the hand and any cardPhom hands, resets the round state and the master and
     * ready flags, and zeroes the chip. resetData may stop early inside its own try, but the steps
     * after it here still run.
     */
    public void setExit() {
        setEnablePlayer(false);

        this.displayname = "";
        this.name = "";
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {

                lbl_Name.setText("");

                lbl_sodiem.setText("");
            }
        });

        cardHand.removeAllCard();
        cardHand.setAllMo(false);
        cardHand.removeAllCard();
        if (cardPhom != null)
            for (int i = 0; i < cardPhom.length; i++) {
                cardPhom[i].setAllMo(false);
                cardPhom[i].removeAllCard();
            }
        resetData();
        this.numBai = 0;
        this.isPlaying = false;
        setMaster(false);
        setReady(false);
        isTurn = false;
        ani_thang.setVisible(false);
        img_Xoay.setVisible(false);
        action.setVisible(false);
        setMoneyChip(0);
    }

    public void setMoneyChip(long money) {
        this.chip.setMoneyChip(money);

    }

    public long getMoneyChip() {
        return this.chip.getMoneyChip();

    }

    public void setSoChip(long money) {
        this.chip.setSoChip(money);
    }

    /**
     * For an empty seat (false), a spectator sees sitDown, img_vaoban and btn_sitdown plus a
     * btn_Invite that cannot be clicked, while a seated player sees only btn_Invite, clickable.
     * For an occupied seat (true), all four controls are hidden. The avatar, frame, VIP badge and
     * both labels follow isEnable in every case.
     */
    public void setEnablePlayer(boolean isEnable) {
        if (isEnable == false) {
            if (BaseInfo.gI().isView) {
                sitDown.setVisible(isEnable ? false : true);
                img_vaoban.setVisible(isEnable ? false : true);
                btn_sitdown.setVisible(isEnable ? false : true);
                btn_Invite.setVisible(isEnable ? false : true);
                btn_Invite.setTouchable(Touchable.disabled);
            } else {
                sitDown.setVisible(isEnable);
                img_vaoban.setVisible(isEnable);

                btn_sitdown.setVisible(isEnable);
                btn_Invite.setVisible(isEnable ? false : true);
                btn_Invite.setTouchable(Touchable.enabled);
            }
        } else {
            sitDown.setVisible(isEnable ? false : true);
            btn_sitdown.setVisible(isEnable ? false : true);
            img_vaoban.setVisible(isEnable ? false : true);
            btn_Invite.setVisible(isEnable ? false : true);
        }
        img_Avatar.setVisible(isEnable);
        if (khung_avata != null)
            khung_avata.setVisible(isEnable);
        levelVip.setVisible(isEnable);

        lbl_Name.setVisible(isEnable);
        lbl_money.setVisible(isEnable);
    }

    public boolean isSit() {
        return this.isSit;
    }

    public void setSit(boolean isSit) {
        this.isSit = isSit;
    }

    /**
     * Part of the turn elapsed, from 0 to 100, computed in act() and passed to the ring.
     */
    float percent;

    /**
     * Per-frame countdown: percent = dura * 100 / time_run, so 16 seconds into a 20-second turn
     * gives 80. The ring turns red above 75, yellow between 55 and 75, and green otherwise.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (isTurn) {

            dura += delta;
            // Once the limit passes, the turn ends itself through setTurn(false, 0), which also
            // hides the ring.
            if (dura > time_run) {
                setTurn(false, 0);
            } else {
                percent = dura * 100 / time_run;
                if (percent > 75) {
                    timer.setColor(Color.RED);

                    // While the ring is red and the stage has started, seat 0 starts the countdown
                    // sound every frame. A voice line may play while the whole-number percent is
                    // 80, chosen by a fresh random value from 0 to 2 each frame, where 2 says
                    // nothing; isTalk allows one per turn. In a 20-second turn percent stays in
                    // [80, 81) for 0.2 s, about 12 frames at 60 fps.
                    if (pos == 0 && casinoStage.isStart) {
                        BaseInfo.gI().startCountDownAudio();
                        int x = MathUtils.random(0, 2);

                        if ((int) percent == 80) {

                            switch (x) {
                                case 0:
                                    if (!isTalk) {
                                        BaseInfo.gI().ledi();
                                        isTalk = true;
                                    }
                                    break;
                                case 1:

                                    if (!isTalk) {
                                        BaseInfo.gI().laubaco();
                                        isTalk = true;
                                    }
                                    break;
                            }
                        }
                    }
                } else if (percent > 55 && percent < 75) {
                    timer.setColor(Color.YELLOW);
                    if (pos == 0) {
                        BaseInfo.gI().media_countdown.pause();
                    }
                } else {
                    timer.setColor(Color.GREEN);
                    if (pos == 0) {
                        BaseInfo.gI().media_countdown.pause();
                    }
                }
                timer.setPercentage(percent);
            }

        } else {
            // When it is not this seat's turn, this runs every frame, keeping dura and percent at
            // 0, the ring hidden and isTalk cleared.
            setTurn(false, 0);
            if (pos == 0) {
                BaseInfo.gI().media_countdown.pause();
            }
        }
    }

    /**
     * Reveals the final hand on the render thread, for seated players only. It stops the card
     * animations, rebuilds the hand, and records where setArrCard put each card. Each card then
     * snaps to (0, 0) in the hand's space and slides back to its slot in 0.3 s, so the hand fans
     * out from one point; ids not found get no animation.
     */
    public void setCardHandInFinishGame(final int[] cards) {

        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                if (isSit) {
                    Vector2[] posNew = new Vector2[cards.length];
                    for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                        cardHand.getCardbyPos(i).clearActions();
                    }
                    cardHand.setArrCard(cards, false, false, false);
                    lbl_SoBai.setVisible(false);
                    bkg_sobai.setVisible(false);
                    for (int i = 0; i < cards.length; i++) {
                        if (cardHand.getCardbyID(cards[i]) != null)
                            posNew[i] = new Vector2(cardHand.getCardbyID(
                                    cards[i]).getX(), cardHand
                                    .getCardbyID(cards[i]).getY());
                        else
                            posNew[i] = new Vector2(0, 0);
                    }

                    for (int i = 0; i < cards.length; i++) {
                        if (cardHand.getCardbyID(cards[i]) != null) {
                            cardHand.getCardbyID(cards[i]).setPosition(0, 0);
                            cardHand.getCardbyID(cards[i]).addAction(
                                    Actions.moveTo(posNew[i].x, posNew[i].y,
                                            0.3f));
                        }
                    }

                }
            }
        });
    }

    /**
     * While dealing, the count is hidden. Otherwise the count shows card.length only when inone is
     * true, and its background stays hidden in both cases.
     */
    public void setCardHand(int[] card, boolean isDearling, boolean inone,
                            boolean isFlipCard) {
        if (isDearling) {
            lbl_SoBai.setVisible(false);
            bkg_sobai.setVisible(false);
        } else {
            if (!inone) {
                lbl_SoBai.setVisible(false);
                bkg_sobai.setVisible(false);
            } else {
                lbl_SoBai.setVisible(true);
                bkg_sobai.setVisible(false);
                lbl_SoBai.setText(card.length + "");
            }
        }
        cardHand.setArrCard(card, isDearling, inone, isFlipCard);

    }

    /**
     * Same as the other overload, but passes cardMo through to setArrCard.
     */
    public void setCardHand(int[] card, int[] cardMo, boolean isDearling,
                            boolean inone, boolean isFlipCard) {
        if (isDearling) {
            lbl_SoBai.setVisible(false);
            bkg_sobai.setVisible(false);
        } else {
            if (!inone) {
                lbl_SoBai.setVisible(false);
                bkg_sobai.setVisible(false);
            } else {
                lbl_SoBai.setVisible(true);
                bkg_sobai.setVisible(false);
                lbl_SoBai.setText(card.length + "");
            }
        }
        cardHand.setArrCard(card, cardMo, isDearling, inone, isFlipCard);

    }

    public void setCardChan(int[] card) {
        cardChan.setArrCard(card);

    }

    /**
     * Showing or hiding follows isVi for the badge and spinner. Hiding also calls
     * cardHand.setAllMo(false).
     */
    public void setVisibleRank(boolean isVi) {
        ani_thang.setVisible(isVi);
        img_Xoay.setVisible(isVi);
        if (!isVi) {
            ani_thang.setVisible(false);
            img_Xoay.setVisible(false);
            cardHand.setAllMo(false);
        }

    }

    /**
     * Adds toCard to arrC. With isSort, RTL.sort runs on cardHand's cards, but the sorted order is
     * applied only for seat 0. If the id is not found, the last card is used. While dealing, the
     * card slides from the table centre into its slot and arrC.reAddAllCard runs afterwards;
     * otherwise it just becomes visible.
     */
    public void addToCard(final ArrayCard arrC, int toCard, boolean isDearling,
                          boolean isTouch, boolean isSort) {
        arrC.addCard(toCard);

        if (isSort) {
            int[] temp = RTL.sort(cardHand.getArrCardAll());
            if (pos == 0)
                this.cardHand.setArrCard(temp);
        }

        Card card = arrC.getCardbyID(toCard);
        if (card == null)
            card = arrC.getCardbyPos(arrC.getSize() - 1);
        card.setVisible(true);
        final Card cardFN = card;
        if (isDearling) {
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    BaseInfo.gI().startchiabaiAudio();
                    cardFN.clearActions();
                    // The end point is read before the card is moved, because the setPosition call
                    // below overwrites it.
                    float xEnd = cardFN.getX();
                    float yEnd = cardFN.getY();
                    // deal the card from the middle of the table
                    cardFN.setPosition(
                            480 - cardFN.getWidth() / 2
                                    - arrC.getParent().getX(),
                            270
                                    - cardFN.getHeight() / 2
                                    - arrC.getParent().getY());
                    // The start point is the 960x540 screen centre, made relative to arrC's
                    // parent. With that parent at (100, 50) and a 60x80 card, the card starts at
                    // (350, 180) and slides to its slot over Res.speedCard seconds.
                    cardFN.addAction(Actions.sequence(Actions.moveTo(xEnd,
                            yEnd, Res.speedCard), Actions.run(new Runnable() {

                        @Override
                        public void run() {
                            arrC.reAddAllCard();
                        }
                    })));

                }
            });
        } else {
            cardFN.setVisible(true);
        }
    }

    /**
     * Ids 0..8 map to actionRegions in rows of three: 0-2 use row 0, 3-5 row 1 and 6-8 row 2, so
     * id 7 uses [2][1]. Other ids do nothing. clearActions cancels a previous overlay's pending
     * hide, so quick calls restart cleanly.
     */
    public void setAction(final int id) {
        if (id >= 0 && id <= 8) {
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    if (id < 3)
                        action.setDrawable(new TextureRegionDrawable(
                                ResourceManager.shared().actionRegions[0][id]));
                    else if (id < 6)
                        action.setDrawable(new TextureRegionDrawable(
                                ResourceManager.shared().actionRegions[1][id - 3]));
                    else
                        action.setDrawable(new TextureRegionDrawable(
                                ResourceManager.shared().actionRegions[2][id - 6]));
                    action.clearActions();
                    action.setVisible(true);

                    action.setOrigin(Align.center);
                    action.setPosition(-action.getWidth() / 2, 20);
                    // Drops from y 20 to -25 in 0.5 s, shrinks to 80% and back over a second,
                    // waits 0.5 s and hides: 2 seconds in all.
                    action.addAction(Actions.sequence(
                            Actions.moveTo(action.getX(), -25, 0.5f),
                            Actions.scaleTo(0.8f, 0.8f, 0.5f),
                            Actions.scaleTo(1f, 1f, 0.5f), Actions.delay(0.5f),
                            Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    action.setVisible(false);
                                }
                            })));

                }
            });
        }

    }

    /**
     * Sets only isTurn. time_run and dura keep their current values, so act() counts against the
     * previous limit.
     */
    public void setReceiveTurnTime(long time) {
        isTurn = true;
    }

    /**
     * Moves one card id from one array to another with a slide. The start point is the card's old
     * spot in this group's parent space, which is then shifted into the new card's parent space
     * before it animates to its new slot. With the group at (300, 200), a card at (10, 0) and a
     * destination parent at (100, 50), it starts at (210, 150). An empty source does nothing.
     */
    public void addToCardFromCard(ArrayCard arrCFrom, final ArrayCard arrCTo,
                                  int card, boolean isTouch) {
        Card cardFrom = arrCFrom.getCardbyID(card);
        if (arrCFrom.getSize() == 0) {

        } else {
            if (cardFrom == null)
                cardFrom = arrCFrom.getCardbyPos(0);
            float xBegin = this.getX() + cardFrom.getX();
            float yBegin = this.getY() + cardFrom.getY();
            arrCFrom.removeCardByID(card);
            arrCTo.addCard(card);
            Card card1 = arrCTo.getCardbyID(card);
            if (card1 == null)
                card1 = arrCTo.getCardbyPos(arrCTo.getSize() - 1);
            xBegin -= card1.getParent().getX();
            yBegin -= card1.getParent().getY();

            float xEnd = card1.getX();
            float yEnd = card1.getY();
            card1.setPosition(xBegin, yBegin);
            card1.addAction(Actions.moveTo(xEnd, yEnd, Res.speedCard));

        }

    }

    /**
     * Empty hooks down to setThangTrang, for game-specific subclasses.
     */
    public void addToCardHand(int card, boolean isTouch) {

    }

    public void onEatCard(int cardEat) {

    }

    /**
     * Returns null in this class, as does getAllCardPhom, so callers must handle null.
     */
    public int[] getEatCard() {
        return null;
    }

    public void setCardPhom(int[] card) {

    }

    public int[] getAllCardPhom() {
        return null;
    }

    public void addCardPhom(int[] cards) {

    }

    public void setLoaiBai(int loai_bai) {

    }

    public void setPoschi(byte pos_chi) {

    }

    public void setThangTrang(int loai) {

    }

    /**
     * 0 hides both images. 1 shows img_dangxep on other seats. 2 shows img_xepxong and hides
     * img_dangxep on other seats. This method never makes img_dangxep visible on seat 0.
     */
    public void setXepXong(int loai) {
        switch (loai) {
            case 0:
                img_xepxong.setVisible(false);
                img_dangxep.setVisible(false);
                break;
            case 1:
                img_xepxong.setVisible(false);
                if (pos != 0)
                    img_dangxep.setVisible(true);
                break;
            case 2:
                img_xepxong.setVisible(true);
                if (pos != 0)
                    img_dangxep.setVisible(false);
                break;
            default:
                break;
        }

    }

    public void setSap3chi(boolean isdung) {

    }

    public void setSapLang(boolean isdung) {

    }

    /**
     * Sets all three stacks to the amount. For a positive amount it starts them at the chip's
     * stage position (group position plus chip offset) and sends them to the pot over 0.3, 0.5 and
     * 0.7 s, each hiding 0.08 s after it arrives. Zero or negative amounts only set the value, and
     * any exception is caught and printed.
     */
    public void onBay(final long money_) {
        try {
            bay1.setMoneyChip(money_);
            bay2.setMoneyChip(money_);
            bay3.setMoneyChip(money_);
            if (money_ > 0) {
                bay1.toFront();
                bay2.toFront();
                bay3.toFront();
                if (casinoStage instanceof CasinoToStage) {
                    ((CasinoToStage) casinoStage).chip_tong.toFront();

                } else if (casinoStage instanceof BaCayStage5) {
                    ((BaCayStage5) casinoStage).chip_tong.toFront();
                }

                // Cancels a flight still running from an earlier call, so a second bet restarts
                // from the seat instead of finishing the old hide partway through.
                bay1.clearActions();
                bay2.clearActions();
                bay3.clearActions();

                bay1.setPosition(this.getX() + chip.getX(),
                        this.getY() + chip.getY());
                bay2.setPosition(this.getX() + chip.getX(),
                        this.getY() + chip.getY());
                bay3.setPosition(this.getX() + chip.getX(),
                        this.getY() + chip.getY());
                bay1.setVisible(true);
                bay2.setVisible(true);
                bay3.setVisible(true);
                bay1.addAction(Actions.sequence(
                        Actions.moveTo(casinoStage.chip_tong.getX(),
                                casinoStage.chip_tong.getY() + 5, 0.3f),
                        Actions.delay(0.08f), new Action() {

                            @Override
                            public boolean act(float delta) {

                                bay1.setVisible(false);
                                return true;
                            }
                        }));
                bay2.addAction(Actions.sequence(
                        Actions.moveTo(casinoStage.chip_tong.getX() - 2,
                                casinoStage.chip_tong.getY() + 5, 0.5f),
                        Actions.delay(0.08f), new Action() {

                            @Override
                            public boolean act(float delta) {

                                bay2.setVisible(false);
                                return true;
                            }
                        }));

                bay3.addAction(Actions.sequence(
                        Actions.moveTo(casinoStage.chip_tong.getX() - 2,
                                casinoStage.chip_tong.getY() + 5, 0.7f),
                        Actions.delay(0.08f), new Action() {

                            @Override
                            public boolean act(float delta) {

                                bay3.setVisible(false);
                                return true;
                            }
                        }));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pays out winnings. It sets the chip to the amount, jumps it to the pot offset by (-2, +5),
     * where onBay's later stacks land, slides it back to xChip and yChip in 0.8 s, then zeroes it.
     * Zero or negative winnings do nothing.
     */
    public void flyMoney_Thang(final long money_thang,
                               final CasinoStage stage) {
        if (money_thang > 0) {

            setMoneyChip(money_thang);
            chip.setPosition(casinoStage.chip_tong.getX() - 2,
                    casinoStage.chip_tong.getY() + 5);

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    chip.clearActions();

                    chip.addAction(Actions.sequence(
                            Actions.moveTo(xChip, yChip, 0.8f),
                            Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    // Snaps the chip onto the exact resting spot before zeroing,
                                    // so the next bet starts from there.
                                    chip.setPosition(xChip, yChip);
                                    setMoneyChip(0);
                                }
                            })));
                }
            });

        }
    }

    /**
     * true makes the avatar, frame, labels, ring and VIP badge visible and false hides them, while
     * the master icon follows isMaster instead.
     */
    public void hidePlayerChan(boolean isHideCard) {
        img_Avatar.setVisible(isHideCard);
        khung_avata.setVisible(isHideCard);
        if (isMaster)
            img_Master.setVisible(true);
        else
            img_Master.setVisible(false);
        lbl_Name.setVisible(isHideCard);
        lbl_money.setVisible(isHideCard);
        timer.setVisible(isHideCard);
        levelVip.setVisible(isHideCard);
    }

    /**
     * Builds the 90x90 frame centred on the group origin and a 90x90 avatar centred on it,
     * starting from a random bundled avatar 0..13. The null guard makes a second call do nothing,
     * so it never creates a second frame or replaces an avatar already set. Only the frame is
     * added here; each constructor adds img_Avatar itself, so the avatar draws above the frame.
     */
    public void initKhungAvatar() {
        if (khung_avata == null) {
            khung_avata = new Image(ResourceManager.shared().atlasSvip
                    .findRegion("khung_avata"));
            khung_avata.setSize(90, 90);
            khung_avata.setTouchable(Touchable.disabled);
            khung_avata.setOrigin(khung_avata.getWidth() / 2,
                    khung_avata.getHeight() / 2);
            khung_avata.setPosition(-khung_avata.getWidth() / 2,
                    -khung_avata.getHeight() / 2);
            img_Avatar = new Image(
                    ResourceManager.shared().avatars[MathUtils.random(0, 13)]);
            img_Avatar.setSize(90, 90);
            img_Avatar.setPosition(
                    khung_avata.getX(Align.center) - img_Avatar.getWidth() / 2,
                    khung_avata.getY(Align.center) - img_Avatar.getHeight() / 2);
            addActor(khung_avata);
        }
    }
}
