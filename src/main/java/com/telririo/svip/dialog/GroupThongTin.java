/*
 * Builds and fills a profile panel that shows a player's avatar, display name, ID, coin balance,
 * per-game win/loss rows and a gift history list. initGroup creates every actor once and lays them
 * out relative to an enlarged alert background. onShow then fills them from a MainInfo record and
 * from the BaseInfo singleton, and rebuilds both scroll lists on each call. Which edit buttons and
 * which history panel are visible depends on the current MainScreen state, the stored login type
 * and the BaseInfo isDoiThuong flag. Buttons close this dialog and open sibling dialogs held by
 * mainGame.mainScreen.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.LevelVip;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;

/**
 * Actors are created in initGroup, so the fields below stay null until it has run, and onShow
 * depends on that.
 */
public class GroupThongTin extends BaseGroup {
    public Image khung_avata;
    private Image bkg;
    public Image avata;
    public Label lblName;
    public Label lblThang;
    public Label lblGT;
    public Label lblThua;
    public Label lblMoney;
    public Label lblID;
    public Label lblXephang;
    public Label lblQuyenloi;
    public Label lblEmail;
    private Image bg_nen;
    private Image bg_thongtin;
    private Image bg_history;
    public Image bgthang;
    public Image bgThua;
    public Image bgGT;
    public Image bgMoney;
    public Label lblXu;
    public Image bg_money;
    public Image bg_id;
    /**
     * gr_canhan holds the avatar, name, ID, coin box and edit buttons, with gr_xu and gr_id nested
     * inside it. gr_game_history and gr_trade_history hold the two scroll lists, and onShow
     * toggles them independently.
     */
    private Group gr_canhan;
    private Group gr_xu;
    private Group gr_id;
    private Group gr_game_history;
    private Group gr_trade_history;
    private Label lblBaner;
    public Label lbl_dukien;
    public Label lbl_dukien2;
    public Label lblTitleHistory;
    private Label lblActive;
    private MyButton btnDoiten;
    private MyButton btnSuaAnh;
    private MyButton btnChangPass;
    private Image light_1;
    private Image light_2;
    /**
     * Both panes are replaced on every onShow; these fields keep the latest instance so the next
     * call can pass it to mainGame.removeActor before a new one is built.
     */
    private ScrollPane scrollThangthua;
    private ScrollPane scrollGetGiftHistory;
    private MyButton btn_close;
    private MyButton btn_muaxu;
    private MyButton btn_game_history;
    private MyButton btn_trade_history;
    /**
     * Star row under the avatar, filled from the logged-in player's level_vip rather than from the
     * MainInfo passed to onShow.
     */
    LevelVip levelVip;

    public GroupThongTin(MainGame game, BaseDialog dialog) {
        super(game, dialog);

    }

    /**
     * Refreshes every shown value for the given player. Avatar, name, ID, balance, top balance and
     * win/loss rows come from info, while the phone number and VIP stars come from
     * BaseInfo.gI().mainInfo, the logged-in player, even when info describes someone else.
     */
    public void onShow(MainInfo info) {
        // All three panels are reset to visible first so a hide from an earlier call does not
        // carry over; the check below hides the trade history again when isDoiThuong is 0.
        gr_canhan.setVisible(true);
        gr_game_history.setVisible(true);
        gr_trade_history.setVisible(true);

        if (BaseInfo.gI().isDoiThuong == 0) {
            gr_trade_history.setVisible(false);
        }
        // Editing controls appear only in the MENU, ROOM and VIPFREE states, and all three are
        // hidden in any other state. Within those states the change-password button is hidden when
        // the stored login type is 2.
        if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM || mainGame.mainScreen.stateGame == MainScreen.StateGame.VIPFREE) {

            btnDoiten.setVisible(true);
            btnSuaAnh.setVisible(true);
            if (mainGame.myPref.getTypeLogin() != 2)
                btnChangPass.setVisible(true);
             else
                btnChangPass.setVisible(false);


        } else {
            btnDoiten.setVisible(false);
            btnChangPass.setVisible(false);
            btnSuaAnh.setVisible(false);
        }
        if (info.nick.equals(BaseInfo.gI().mainInfo.nick)) {
            lblEmail.setVisible(false);
        } else {
            lblEmail.setVisible( false);
        }

        // The bundled avatar at index idAvata is set first, then HttpImage is given the same Image
        // and the link. An empty link skips the download and keeps only the bundled image.
        if (!info.link_Avatar.equals("")) {
            try {
                avata.setVisible(true);
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]));
                new HttpImage(avata, info.link_Avatar);
            } catch (Exception e) {
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]));
                e.printStackTrace();
            }
        } else {
            avata.setVisible(true);
            avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]));
        }
        String name;
        // Names longer than nine characters are cut to the first nine plus an ellipsis:
        // "abcdefghijkl" (12 chars) becomes "abcdefghi...", while a nine-character name is shown
        // unchanged.
        if (info.displayname.length() > 9) {
            name = info.displayname.substring(0, 9) + "...";
        } else {
            name = info.displayname;
        }
        lblName.setText("" + name);
        lblID.setText("ID: " + info.userID);

        // Rebuilds the win/loss list and, as a side effect, sets lblThang and lblThua to the
        // summed totals; the gift list is built from BaseInfo's shared history, not from info.
        createScollThangthua(info.soLanThang, info.soLanThua);

        createScrollGetGiftHistory();


        lblXu.setText("  " + BaseInfo.formatMoney(info.money));

        // Ranking and benefit labels get only their prefixes here; no values are appended.
        lblQuyenloi.setText("Quyền lợi: ");
        lblXephang.setText("Xếp hạng: ");

        lblMoney.setText( "Số xu lớn nhất: " + BaseInfo.formatMoney(info.soTienMax));

        lblEmail.setText("SĐT : "+BaseInfo.gI().mainInfo.phoneNumber);
        // lblGT is set to info.dangnhapgannhat, replacing the caption it was created with.
        lblGT.setText(info.dangnhapgannhat);
        levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);
        if (Res.NOTI_ACTIVE.length() <= 0 && BaseInfo.gI().isDoiThuong != 0) {
            lblActive.setText("");
            lblActive.clearListeners();
        } else {
            lblActive.setText("");
            lblActive.clearListeners();
        }
    }

    /**
     * Creates the actors once. The background is enlarged by 50 by 45 before anything else because
     * the group's size, origin and most positions are computed from it.
     */
    @Override
    public void initGroup() {
        // ================= BACKGROUND CHÍNH =================
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setSize(bkg.getWidth() + 50, bkg.getHeight() + 45);

        addActor(bkg);


        // Matching the group size to the background and putting the origin at its centre makes
        // scale or rotation actions on this group pivot around the middle of the panel.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        // ================= BACKGROUND NỀN =================
        bg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_tt"));
        addActor(bg_nen);
        bg_nen.setPosition(20, 100);
        bg_nen.setSize(640, 210);

        // ================= TIÊU ĐỀ =================
        Label title = new Label("TT CÁ NHÂN", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        title.setWidth(bkg.getWidth());
        title.setTouchable(Touchable.disabled);
        title.setAlignment(Align.center);
        title.setColor(Color.WHITE);
        // The title spans the full background width with centred text, placed 5 units left of
        // centre and 55 below the top edge.
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2 - 5, bkg.getY(Align.top) - 55);
        addActor(title);

        // ================= NÚT ĐÓNG =================
        btn_close = new MyButton("thoat") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btn_close.setSize(70, 90);
        // The close button sits 38 units in from the right edge and below the title by its
        // preferred height plus 50. It is added last in initGroup, so it draws above the panels
        // and is hit-tested before them.
        btn_close.setPosition(bkg.getX(Align.right) - 38, bkg.getY(Align.top) - title.getPrefHeight() - 50);

        // ================= INIT GROUP =================
        gr_canhan = new Group();
        gr_xu = new Group();
        gr_id = new Group();
        gr_game_history = new Group();
        gr_trade_history = new Group();

        gr_game_history.setVisible(true);
        gr_trade_history.setVisible(true);
        // With childrenOnly, touches on empty areas of the panel pass through to actors behind it,
        // while its children still receive them.
        gr_trade_history.setTouchable(Touchable.childrenOnly);

        // Panels are added after the background so they draw on top of it.
        addActor(gr_canhan);
        addActor(gr_game_history);
        addActor(gr_trade_history);

        // ================= INIT ITEMS =================
        bg_thongtin = new Image(ResourceManager.shared().atlasSvip.findRegion("gr_thongtin"));

        bg_history = new Image(ResourceManager.shared().atlasSvip.findRegion("archivement"));
        light_1 = new Image(ResourceManager.shared().atlasSvip.findRegion("light_info"));
        light_2 = new Image(ResourceManager.shared().atlasSvip.findRegion("light_info"));
        light_1.setPosition(light_1.getWidth(), light_1.getY() + 5);
        light_2.setPosition(light_1.getX(), light_1.getY(Align.top) - 95);


        // ================= TITLES, BODY =================
        Label lblHisGD = new Label("Lịch Sử Giao Dịch", FontManager.getInstance().lblFont_Dialog_Content());
        lblHisGD.setWidth(bkg.getWidth());
        lblHisGD.setAlignment(Align.center);
        lblHisGD.setColor(Color.WHITE);
        lblHisGD.setPosition(145, 282);
        addActor(lblHisGD);

        Label lblHisPlay = new Label("Lịch Sử Chơi", FontManager.getInstance().lblFont_Dialog_Content());
        lblHisPlay.setWidth(bkg.getWidth());
        lblHisPlay.setAlignment(Align.center);
        lblHisPlay.setColor(Color.WHITE);
        lblHisPlay.setPosition(-195, 282);
        addActor(lblHisPlay);
        // These three calls must run after the groups above exist and after bkg is sized.
        // initGroupTradeHistory also copies the game history panel's size, so it must follow
        // initGroupGameHistory.
        initGroupCanhan();
        initGroupGameHistory();
        initGroupTradeHistory();

        addActor(btn_close);
    }

    /**
     * Builds the personal info panel. Positions use bkg coordinates even though the actors live in
     * gr_canhan, which is placed at bkg's position raised by 5.
     */
    private void initGroupCanhan() {

        gr_canhan.setSize(bkg.getWidth(), bkg.getHeight() - 50);

        gr_canhan.setPosition(bkg.getX(), bkg.getY() + 5);

        avata = new Image(ResourceManager.shared().avatars[0]);
        khung_avata = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata"));
        khung_avata.setTouchable(Touchable.disabled);

        lblName = new Label("", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblName.setSize(100, 25);
        lblName.setColor(Color.WHITE);
        // Tapping the name opens the rename dialog only in MENU or ROOM. The isShowing check
        // avoids reopening it, and this dialog is hidden either way within those states.
        lblName.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
                    if (!mainGame.mainScreen.dialogDatTen.isShowing) {
                        mainGame.mainScreen.dialogDatTen.onShow();
                    }
                    dialog.onHide();
                }

            }
        });
        // Hides the profile dialog through mainScreen.dialogThongTin and opens the rename dialog
        // if it is not already open, without checking the screen state; onShow only makes this
        // button visible in MENU, ROOM or VIPFREE.
        btnDoiten = new MyButton("Đổi tên", "btn_default", -1,FontManager.getInstance().font_notoSans22) {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.dialogThongTin.onHide();
                if (!mainGame.mainScreen.dialogDatTen.isShowing)
                    mainGame.mainScreen.dialogDatTen.onShow();
            }
        };
        btnDoiten.setColorText(Color.WHITE);
        btnDoiten.setFontScale(0.7f);
        btnDoiten.setSize(btnDoiten.getWidth() + 32, btnDoiten.getHeight() + 10);

        lblXu = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lblXu.setColor(Color.WHITE);
        // The profile dialog is hidden on any click, but the change-password dialog opens only in
        // MENU or ROOM, so in VIPFREE the click just closes this dialog.
        btnChangPass = new MyButton("Đổi mật khẩu", "btn_default", -1,FontManager.getInstance().font_notoSans22) {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.dialogThongTin.onHide();
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
                    mainGame.mainScreen.dialogChangePass.onShow();
                }
            }
        };
        btnChangPass.setFontScale(0.7f);
        btnChangPass.setColorText(Color.WHITE);
        btnChangPass.setSize(btnChangPass.getWidth() + 32, btnChangPass.getHeight() + 10);

        btnSuaAnh = new MyButton("Đổi Avatar", "btn_default", -1,FontManager.getInstance().font_notoSans22) {
            @Override
            public void precessClicked() {
                // The avatar dialog opens and this one closes only in MENU or ROOM, and only when
                // the avatar dialog is not already showing; otherwise the click does nothing.
                if ((mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) && !mainGame.mainScreen.dialogAvatar.isShowing) {
                    mainGame.mainScreen.dialogAvatar.onShow();
                    dialog.onHide();
                }
            }
        };
        btnSuaAnh.setFontScale(0.7f);
        btnSuaAnh.setColorText(Color.WHITE);
        // LevelVip is scaled by 1.6, so the centring below halves width times 1.6 to match the
        // scaled size.
        levelVip = new LevelVip(15, 15);
        levelVip .setTouchable(Touchable.disabled);
        levelVip.setScale(1.6f);
        btnSuaAnh.setSize(btnSuaAnh.getWidth() + 32, btnSuaAnh.getHeight() + 10);

        lblID = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lblID.setColor(Color.WHITE);
        lblXephang = new Label("", ResourceManager.shared().lblFontNew20);
        lblXephang.setColor(Color.WHITE);
        lblQuyenloi = new Label("", ResourceManager.shared().lblFontNew20);
        lblQuyenloi.setColor(Color.WHITE);

        lblThang = new Label("Số lần thắng:", ResourceManager.shared().lblFontNew20);

        lblThua = new Label("Số lần thua:", ResourceManager.shared().lblFontNew20);

        lblMoney = new Label("Số xu lớn nhất:", ResourceManager.shared().lblFontNew20);

        lblGT = new Label("Giới tính:", ResourceManager.shared().lblFontNew20);

        lblEmail = new Label("Email: ", ResourceManager.shared().lblFontNew20);

        lblEmail.setWidth(300);
        lblEmail.setAlignment(Align.left);
        lblEmail.setWrap(true);
        bgthang = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
        bgThua = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
        bgGT = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
        bgMoney = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
        bgthang.setWidth(276);
        bgThua.setWidth(bgthang.getWidth());
        bgGT.setWidth(bgthang.getWidth());
        bgMoney.setWidth(bgthang.getWidth());
        avata.setSize(75, 75);
        khung_avata.setSize(avata.getWidth(), avata.getHeight());
        khung_avata.setVisible(true);
        // The frame is centred horizontally on the background, with its middle 100 below the top
        // edge. The 75 by 75 avatar is then centred inside it.
        khung_avata.setPosition(bkg.getX(Align.center) - khung_avata.getWidth() / 2, bkg.getY(Align.top) - khung_avata.getHeight() / 2 - 100);
        avata.setPosition(khung_avata.getX(Align.center) - avata.getWidth() / 2, khung_avata.getY(Align.center) - avata.getHeight() / 2);
        levelVip.setPosition(avata.getX(Align.center) -levelVip .getWidth()*1.6f/2, avata.getY() - 40);
        // Three buttons share one row at y 35. Rename is centred, avatar edit starts 85 right of
        // centre, and change password ends 85 left of centre.
        btnDoiten.setPosition(bkg.getWidth() / 2 - btnDoiten.getWidth() / 2, 35);
        btnSuaAnh.setPosition(bkg.getWidth() / 2 + 85, 35);

        btnChangPass.setPosition(bkg.getWidth() / 2 - btnChangPass.getWidth() - 85, 35);

        lblName.setPosition(bkg.getWidth() / 2 - lblName.getWidth() / 2, bkg.getY(Align.top) - khung_avata.getHeight() / 2 - 120);

        lblXephang.setPosition(lblID.getX(), lblID.getY() - 25);

        lblEmail.setPosition(lblID.getX(), lblXu.getY(Align.center) - 45);

        lblQuyenloi.setPosition(lblXephang.getX(), lblXephang.getY() - 105);

        // The four info strips form a 2 by 2 grid around gr_canhan's centre with a 20-unit gap
        // either side. The bottom pair sits at y 40, and the strips behind lblThang and lblGT sit
        // 10 above its top.
        bgThua.setPosition(gr_canhan.getX(Align.center) - bgThua.getWidth() - 20, 40);
        bgMoney.setPosition(gr_canhan.getX(Align.center) + 20, 40);
        bgthang.setPosition(gr_canhan.getX(Align.center) - bgThua.getWidth() - 20, bgThua.getY(Align.top) + 10);
        bgGT.setPosition(bgMoney.getX(), bgthang.getY());
        // Each label sits 18 in from its strip's left edge and is vertically centred on the strip,
        // then raised by 5.
        lblThang.setPosition(bgthang.getX() + 18, bgthang.getY(Align.center) - lblThang.getHeight() / 2 + 5);
        lblThua.setPosition(bgThua.getX() + 18, bgThua.getY(Align.center) - lblThua.getHeight() / 2 + 5);
        lblGT.setPosition(bgGT.getX() + 18, bgGT.getY(Align.center) - lblGT.getHeight() / 2 + 5);
        lblMoney.setPosition(bgMoney.getX() + 18, bgMoney.getY(Align.center) - lblMoney.getHeight() / 2 + 5);
        bg_money = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money"));
        bg_id = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_id"));
        btn_muaxu = new MyButton("", "btn_muaxu", -1,FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // Closes the profile and opens the top-up dialog on its card tab, unless that
                // dialog is already showing.
                mainGame.mainScreen.dialogThongTin.onHide();
                if (!mainGame.mainScreen.dialogNapTien.isShowing) {
                    mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }
            }
        };
        // These positions are relative to gr_xu, which is itself placed 80 right of the avatar's
        // left edge. The balance label sits 40 right of and 23 above the coin background's origin.
        btn_muaxu.setPosition(lblXu.getX(Align.center) + 150, bg_money.getY() + 2);
        lblXu.setPosition(bg_money.getX() + 40, bg_money.getY() + 23);
        gr_xu.addActor(bg_money);
        gr_xu.addActor(lblXu);
        gr_xu.addActor(btn_muaxu);
        gr_xu.setSize(50, 200);
        gr_xu.setPosition(avata.getX(Align.left) + 80, khung_avata.getY(Align.center) - avata.getHeight() / 2 - 3);

        lblID.setPosition(avata.getX(Align.right) - 190, khung_avata.getY(Align.center) - avata.getHeight() / 2 + 22);
        gr_id.addActor(bg_id);
        gr_id.addActor(lblID);
        gr_id.setSize(50, 200);
        gr_id.setPosition(avata.getX(Align.right) - 230, khung_avata.getY(Align.center) - avata.getHeight() / 2);
        gr_canhan.addActor(gr_xu);
        gr_canhan.addActor(gr_id);
        gr_canhan.addActor(avata);

        gr_canhan.addActor(lblName);
        gr_canhan.addActor(btnChangPass);
        gr_canhan.addActor(btnSuaAnh);
        gr_canhan.addActor(btnDoiten);
        // lblID was already added to gr_id; since a scene2d actor has a single parent, this call
        // moves it into gr_canhan, and its position is then read relative to gr_canhan.
        gr_canhan.addActor(lblID);
    }

    /**
     * Sets up the header and activation prompt of the game history panel. The list itself is added
     * later by createScollThangthua, which also gives the panel its position.
     */
    private void initGroupGameHistory() {
        gr_game_history.setSize(bkg.getWidth() - 350, bkg.getHeight() - 200);


        // Header and prompt use negative x offsets, so they draw left of the panel's origin, which
        // createScollThangthua places at 310, 75.
        lblBaner = new Label("Game      Thắng / Thua      ", FontManager.getInstance().lblStyleNotoSans18(Color.valueOf("733609")));
        lblBaner.setAlignment(Align.center);
        lblBaner.setColor(Color.WHITE);
        lblBaner.setWidth(gr_game_history.getWidth());
        lblBaner.setPosition(-295, gr_game_history.getHeight() - 85);

        lblActive = new Label("User chưa kích hoạt! Kích hoạt ngay?", ResourceManager.shared().lblFontNew18);
        lblActive.setColor(Color.WHITE);
        lblActive.setPosition(-290, gr_game_history.getHeight() - 115);
        // Shows a confirm dialog with Res.NOTI_ACTIVE. When it is dismissed, an SMS with
        // Res.SMS_ACTIVE is sent to Res.PHONE_ACTIVE only if Res.onClickOk is true at that moment.
        lblActive.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
                        }
                    }
                });
            }
        });


        gr_game_history.addActor(lblBaner);
        gr_game_history.addActor(lblActive);

        // childrenOnly keeps the header and list touchable while empty areas pass touches through.
        // toFront moves this panel after the trade panel and both section labels, so it draws
        // above them; btn_close is added later and stays on top.
        gr_game_history.setTouchable(Touchable.childrenOnly);
        gr_game_history.toFront();
    }


    /**
     * The trade panel copies the game panel's size, and its header sits 90 below the top.
     * lbl_dukien2 takes theDuKien as it is at init time and is not refreshed by onShow.
     */
    private void initGroupTradeHistory() {
        gr_trade_history.setSize(gr_game_history.getWidth(), gr_game_history.getHeight());

        lblTitleHistory = new Label("Ngày                  Vật Phẩm", FontManager.getInstance().lblStyleNotoSans18(Color.valueOf("733609")));
        lblTitleHistory.setColor(Color.WHITE);
        lblTitleHistory.setWidth(gr_trade_history.getWidth());
        lblTitleHistory.setPosition(35, gr_game_history.getHeight() - 90);

        lbl_dukien = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
        lbl_dukien.setColor(Color.WHITE);
        lbl_dukien.setWidth(lbl_dukien.getPrefWidth());
        lbl_dukien2 = new Label(BaseInfo.gI().theDuKien + "", FontManager.getInstance().lblFont_Dialog_Content());

        lbl_dukien.setPosition(10, gr_game_history.getHeight() - 120);
        lbl_dukien2.setPosition(25, gr_game_history.getHeight() - 145);

        gr_trade_history.addActor(lblTitleHistory);

        if (BaseInfo.gI().isDoiThuong != 0) {
        }
    }

    /**
     * Parses two comma-separated lists in which entry i of each is "gameId-count". For example,
     * thang "0-5,1-3" and thua "0-2,1-4" give rows Phỏm "5 / 2" and Tiến lên "3 / 4", with totals
     * of 8 wins and 6 losses. Rows are matched by position only, and the game id in thua is
     * ignored.
     */
    private void createScollThangthua(String thang, String thua) {

        mainGame.removeActor(scrollThangthua);
        String[] listThang = thang.split(",");
        String[] listThua = thua.split(",");
        Table table = new Table();
        table.pad(0).defaults().expandY().space(2);
        int nThang = 0, nThua = 0;
        // A parse error, or a thua list shorter than thang, ends the loop through the catch. Rows
        // built so far stay in the table, and lblThang and lblThua keep their old text. An empty
        // thang string splits into one empty entry, so parseInt throws and the list stays empty.
        try {
            for (int i = 0; i < listThang.length; i++) {
                InfoThangthua info = new InfoThangthua();
                info.setInfo(listThang[i], listThua[i]);
                nThang += info.thangNumber;
                nThua += info.thuaNumber;
                table.row();
                Group group = new Group();
                Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("thong_tin_nguoi_choi"));
                img.setSize(img.getWidth() - 10, img.getHeight() - 20);
                Label namegame = new Label("TLMN", FontManager.getInstance().lblStyleNotoSans16(Color.valueOf("733609")));
                Label lblinfo = new Label("1/1", FontManager.getInstance().lblStyleNotoSans16(Color.valueOf("733609")));
                lblinfo.setWidth(150);
                lblinfo.setAlignment(Align.center);
                lblinfo.setColor(Color.WHITE);

                namegame.setText(info.namegame);
                namegame.setColor(Color.WHITE);
                lblinfo.setText(info.infoThangthua);
                namegame.setPosition(190, 5);
                // The fifth row's count label sits 5 units further left than the others.
                if (i == 4) {
                    lblinfo.setPosition(275, 5);
                } else {
                    lblinfo.setPosition(280, 5);
                }


                group.addActor(namegame);
                group.addActor(lblinfo);
                group.setSize(img.getWidth(), img.getHeight());

                table.add(group);
            }
            lblThang.setText("Số lần thắng: " + nThang);
            lblThua.setText("Số lần thua: " + nThua);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Horizontal scrolling is disabled, so the pane scrolls only vertically; it is 10 narrower
        // and 150 shorter than the panel.
        scrollThangthua = new ScrollPane(table, ResourceManager.shared().skinSvip);
        scrollThangthua.setScrollingDisabled(true, false);
        scrollThangthua.setSize(gr_game_history.getWidth() - 10, gr_game_history.getHeight() - 150);
        scrollThangthua.setPosition(-336, 50);
        gr_game_history.addActor(scrollThangthua);

        gr_game_history.setPosition(310, 75);
    }

    /**
     * Adds one 50-high row per entry of BaseInfo.gI().arrayGiftHistory, with the date at x 40 and
     * the gift name 155 further right. An empty list yields an empty pane, and a failing entry
     * ends the loop while keeping the earlier rows.
     */
    private void createScrollGetGiftHistory() {
        mainGame.removeActor(scrollGetGiftHistory);
        Table table = new Table();
        try {
            for (int i = 0; i < BaseInfo.gI().arrayGiftHistory.size(); i++) {
                HistoryGift historyGift = new HistoryGift();
                historyGift.setHistory(BaseInfo.gI().arrayGiftHistory.get(i));
                table.row();
                Group group = new Group();
                Label stt = new Label(i + "", FontManager.getInstance().lblFont_Dialog_Content());
                Label name = new Label(historyGift.name, FontManager.getInstance().lblStyleNotoSans16(Color.valueOf("733609")));

                Label status = new Label(historyGift.status, FontManager.getInstance().lblFont_Dialog_Content());

                Label date = new Label(historyGift.date, FontManager.getInstance().lblStyleNotoSans16(Color.valueOf("733609")));

                group.addActor(name);
                group.addActor(date);
                date.setX(40);
                name.setX(date.getX() + 155);
                stt.setWidth(150);
                name.setWidth(250);
                status.setWidth(250);
                date.setWidth(250);
                group.setSize(gr_trade_history.getWidth(), 50);

                table.add(group);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        scrollGetGiftHistory = new ScrollPane(table, ResourceManager.shared().skinSvip);
        scrollGetGiftHistory.setScrollingDisabled(true, false);
        // The pane is 60 wider than the panel and shifted 60 left, so rows start left of the
        // panel's origin.
        scrollGetGiftHistory.setSize(gr_trade_history.getWidth() + 60, gr_trade_history.getHeight() - 145);
        scrollGetGiftHistory.setPosition(-60, 45);
        gr_trade_history.addActor(scrollGetGiftHistory);

        gr_trade_history.setPosition(300, 80);

    }

    @Override
    public void act(float delta) {
        super.act(delta);

    }

    /**
     * Holds one parsed win/loss row. setInfo must be called before the fields are read, since they
     * start as null or zero.
     */
    class InfoThangthua {
        String namegame;
        String infoThangthua;
        int thangNumber, thuaNumber;

        public InfoThangthua() {


        }

        public void setInfo(String thang, String thua) {
            // The id part is not trimmed, so an entry with a leading space such as " 0-5" throws
            // NumberFormatException, unlike the counts, which are trimmed below.
            int idGame = Integer.parseInt(thang.split("-")[0]);
            namegame = "Game";
            // Ids not listed here, such as 7, keep the generic "Game" name.
            switch (idGame) {
                case 0:
                    namegame = "Phỏm";
                    break;
                case 1:
                    namegame = "Tiến lên";
                    break;
                case 2:
                    namegame = "Xì tố";
                    break;
                case 3:
                    namegame = "Mậu binh";
                    break;
                case 4:
                    namegame = "Ba cây";
                    infoThangthua = " " + thang.split("-")[1] + " / " + thua.split("-")[1];
                    break;
                case 5:
                    namegame = "Liêng";
                    break;
                case 6:
                    namegame = "Sâm";
                    break;
                case 8:
                    namegame = "Poker";
                    break;
                case 13:
                    namegame = "chắn";
                    break;
            }
            // The text set in case 4 is always replaced here. Id 4 gets two leading spaces and the
            // others none, so "4-2" and "4-7" give "  2 / 7".
            if (idGame == 4)
                infoThangthua = "  " + thang.split("-")[1] + " / " + thua.split("-")[1];
            else

                infoThangthua = thang.split("-")[1] + " / " + thua.split("-")[1];
            // An entry without a "-" part throws ArrayIndexOutOfBoundsException, which the
            // caller's catch handles.
            thangNumber = Integer.parseInt(thang.split("-")[1].trim());
            thuaNumber = Integer.parseInt(thua.split("-")[1].trim());
        }
    }
}
