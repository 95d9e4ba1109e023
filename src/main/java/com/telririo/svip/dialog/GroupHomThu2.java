/*
 * Builds a message panel with three tabs: a message list, an event list and a form for writing to
 * an admin. initGroup creates the backdrop, title and buttons, and the constructor lays out the
 * panels and scroll panes using bkg, gr_pmAdmin and btnSend, so initGroup must have set those
 * before the constructor body runs. show2 stores the message and event lists and calls initTab,
 * which clears the shared row table and rebuilds it through createHomthu or createEvent, or
 * reveals the admin form instead. The selected tab or row is marked by putting its button in the
 * disabled state, which draws the other texture. Reading or deleting messages updates BaseInfo's
 * allMess list and soTinNhan count and the unread badges on the menu and room screens.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class GroupHomThu2 extends BaseGroup {
    private Label lblTitle;
    private Image bkg;
    private Image bkg_nen, bkgHomThu, bgUnderButton, bkgEvent, logo_homthu;
    /**
     * Lists for the message and event tabs, set only by show2; initTab calls size() on them, so
     * show2 must run before any tab button is clicked.
     */
    private ArrayList<MessInfo> homThu;
    private ArrayList<EventInfo> events;
    private Label lblContent;
    /**
     * Id of the message the delete button acts on: the first entry of allMess when the list is
     * built, then whichever row was clicked last.
     */
    private int iconMail = 0;
    /**
     * table holds the rows of whichever list tab is open and is cleared on every initTab call.
     */
    public Table table, table_content;
    private ScrollPane scrollPane, scrollPane_content;
    private MyButton btn_close;
    private MyButton btn_message, btn_event, btn_chatAdmin, btnSend, btnDelete;
    private TextArea txtToAdmin;
    MainGame game;
    /**
     * Holds the admin text area and send button; it is made visible only by tab 2.
     */
    public Group gr_pmAdmin;
    private MyButton btnShareFacebook;

    /**
     * Lays out the content panels; bkg, gr_pmAdmin and btnSend are read here but assigned in
     * initGroup, so they must already exist when this body runs.
     */
    public GroupHomThu2(MainGame game, BaseDialog dialog) {
        super(game, dialog);
        this.game = game;

        bkg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        // Stretched 250 wider and 110 taller than its atlas region; initTab shows it only on the
        // admin tab.
        bkg_nen.setSize(bkg_nen.getWidth() + 250, bkg_nen.getHeight() + 110);
        bkg_nen.setTouchable(Touchable.disabled);
        bkg_nen.setPosition(bkg.getX(Align.center) / 2 - bkg_nen.getWidth() / 2 + 5, bkg.getY() + 10);

        bkgHomThu = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_homthu"));
        bkgHomThu.setSize(bkgHomThu.getWidth() + 35, bkg_nen.getHeight());
        bkgHomThu.setTouchable(Touchable.disabled);
        bkgHomThu.setPosition(bkg_nen.getX(Align.left) - 1, bkg.getY() + 10);

        bkgEvent = new Image(ResourceManager.shared().atlasSvip.findRegion("bkg_grHomThu"));
        // bkgEvent frames the list: the list scroll pane takes its width, its height minus 20, and
        // sits 15 above its bottom edge.
        bkgEvent.setSize(bkgEvent.getWidth() + 106, bkg_nen.getHeight() - 70);
        bkgEvent.setTouchable(Touchable.disabled);
        bkgEvent.setPosition(bkg_nen.getX(Align.left) - 6, bkg.getY() + 50);
        addActor(bkgEvent);

        // Builds the admin form inside gr_pmAdmin; this needs bkg for placement and btnSend from
        // initGroup.
        createPMAdMin();

        // One label for the full text of the selected message or event, or for the empty-list
        // notice; it wraps and scrolls inside scrollPane_content.
        lblContent = new Label("Nội dung thông báo", ResourceManager.shared().lblStyleTahoma18);
        lblContent.setColor(Color.valueOf("024307"));
        lblContent.setWrap(true);

        table = new Table();
        table.align(Align.topLeft);

        table_content = new Table();
        table_content.align(Align.topLeft);

        scrollPane = new ScrollPane(table);
        // Scrolling is disabled on x and allowed on y, so the rows only scroll vertically.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(bkgEvent.getWidth(), bkgEvent.getHeight() - 20);
        scrollPane.setPosition(bkgEvent.getX(), bkgEvent.getY() + 15);
        addActor(scrollPane);

        scrollPane_content = new ScrollPane(lblContent);
        scrollPane_content.setScrollingDisabled(true, false);
        // Fixed 440 wide and 25 shorter than the list pane (height minus 45 against minus 20), at
        // x -150.
        scrollPane_content.setSize(440, bkgEvent.getHeight() - 45);
        scrollPane_content.setPosition(-150, bkgEvent.getY() + 30);
        addActor(scrollPane_content);
    }

    // Tab buttons are shifted only once when the chat admin tab is hidden
    private boolean isMove = false;

    /**
     * Entry point when the panel opens: stores both lists, builds the requested tab (0 messages, 1
     * events, 2 admin form) and raises the share button.
     */
    public void show2(ArrayList<MessInfo> messages, ArrayList<EventInfo> event, int tab) {
        // With isDoiThuong at 0 the admin tab button is hidden, the message button moves 80 right
        // and the event button is placed 10 past its right edge.
        if (BaseInfo.gI().isDoiThuong == 0) {
            if (!isMove) {
                btn_chatAdmin.setVisible(false);
                btn_message.setX(btn_message.getX() + 80);
                btn_event.setX(btn_message.getX(Align.right) + 10);
                isMove = true;
            }
        }
        this.homThu = messages;
        this.events = event;
        initTab(tab);
        // The scroll panes are added after the share button, so this moves the button to the end
        // of the draw order, above them.
        btnShareFacebook.toFront();
    }

    @Override
    public void initGroup() {
        Image bkgWaiting = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));

        TextureRegion bgUnderButtonRegion = ResourceManager.shared().atlasSvip.findRegion("bgUnderButton");
        ResourceManager.shared().atlasSvip.findRegion("lineD");

        setOrigin(getWidth() / 2, getHeight() / 2);

        addActor(bkgWaiting);
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setSize(750, 470);
        addActor(bkg);
        gr_pmAdmin = new Group();

        setSize(bkgWaiting.getWidth(), bkgWaiting.getHeight());
        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2);
        bkgWaiting.setPosition(getWidth() / 2 - bkgWaiting.getWidth() / 2, getHeight() / 2 - bkgWaiting.getHeight() / 2);
        lblTitle = new Label("HÒM THƯ", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setFontScale(1.3f, 1.2f);
        lblTitle.setWidth(bkg.getWidth());
        lblTitle.setColor(Color.WHITE);
        // Centred over bkg horizontally, its top placed 30 below bkg's top edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 30);
        lblTitle.setAlignment(Align.center);
        lblTitle.setTouchable(Touchable.disabled);
        addActor(lblTitle);
        btn_close = new MyButton("thoat") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        addActor(btn_close);
        btn_close.setSize(70, 90);
        btn_close.setPosition(bkg.getX(Align.right) - 38, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 65);
        bgUnderButton = new Image(bgUnderButtonRegion);
        bgUnderButton.setTouchable(Touchable.disabled);
        // Drawn at 30% opacity; its x feeds the message tab's position below.
        bgUnderButton.getColor().a = 0.3f;
        bgUnderButton.setPosition(bkg.getX() + bkg.getWidth() / 2 - bgUnderButton.getWidth() / 2 + 3,
                bkg.getY(Align.top) - 22 - bgUnderButton.getHeight());
        // Each tab button draws btn_default_disable normally and btn_default when disabled, so the
        // disabled tab reads as the selected one; each case in initTab disables exactly one of the
        // three.
        btn_message = new MyButton("Tin nhắn", ResourceManager.shared().atlasSvip.findRegion("btn_default_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                initTab(0);
            }
        };
        btn_message.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_default")));
        btn_event = new MyButton("Sự kiện", ResourceManager.shared().atlasSvip.findRegion("btn_default_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                initTab(1);
            }
        };
        btn_event.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_default")));

        btn_chatAdmin = new MyButton("Chat Admin", ResourceManager.shared().atlasSvip.findRegion("btn_default_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                initTab(2);
            }
        };

        btn_chatAdmin.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_default")));
        btn_event.setSize(150, 50);
        btn_chatAdmin.setSize(150, 50);
        btn_message.setSize(150, 50);
        btn_message.setPosition(bgUnderButton.getX() + btn_message.getWidth() / 2 + 45, bkg.getY(Align.top) - 150);
        // The event tab is placed from bkg's width rather than its x: 750 / 16 - 150 / 2 - 30 =
        // -58.125; chat admin then sits half a button width past its right edge, at -58.125 + 150
        // + 75 = 166.875.
        btn_event.setPosition(bkg.getWidth() / 16 - btn_event.getWidth() / 2 - 30, btn_message.getY());
        btn_chatAdmin.setPosition(btn_event.getX(Align.right) + btn_event.getWidth() / 2, btn_message.getY());
        // btnSend's own click method is empty; sending is done by the ClickListener added in
        // createPMAdMin.
        btnSend = new MyButton("Gửi", "btn_default", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {

            }
        };
        btnSend.setColor(Color.DARK_GRAY);
        btnShareFacebook = new MyButton(ResourceManager.shared().atlasSvip.findRegion("fbShare2")) {
            @Override
            public void precessClicked() {
                // postRunnable defers the screenshot and share to the start of the next frame on
                // the render thread, after the current input event has been handled.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.ui.takeScreenShot();
                        mainGame.ui.shareLevelVip();
                    }
                });
            }
        };
        btnShareFacebook.setPosition(0 - btnShareFacebook.getWidth() / 2, btn_chatAdmin.getY() - 300);
        btnDelete = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_x_vuong")) {
            @Override
            public void precessClicked() {
                // The panel is hidden before the confirmation appears; on OK it is reopened on the
                // message tab with the updated list.
                dialog.onHide();
                mainGame.mainScreen.dialogConfirm.onShow("Bạn muốn xóa tin nhắn này?", "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // Res.onClickOk carries the confirm answer; otherwise nothing is sent or
                        // removed and the panel stays hidden.
                        if (Res.onClickOk) {
                            // Sends the delete for iconMail, then removes entries with that id
                            // from the shared allMess list.
                            SendData.onDelMessage(iconMail);
                            for (int i = 0; i < BaseInfo.gI().allMess.size(); i++) {
                                if (BaseInfo.gI().allMess.get(i).id == iconMail) {
                                    BaseInfo.gI().allMess.remove(BaseInfo.gI().allMess.get(i));
                                }
                            }
                            // The first remaining message becomes the new delete target; with an
                            // empty list iconMail keeps the deleted id.
                            if (BaseInfo.gI().allMess.size() > 0) {
                                iconMail = BaseInfo.gI().allMess.get(0).id;
                            }
                            mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0);

                        }
                    }
                });
            }
        };
        btnDelete.setSize(40, 40);
        // Placed at fixed coordinates rather than relative to bkg.
        btnDelete.setPosition(320, -140);
        addActor(btn_message);
        addActor(btn_event);
        addActor(btn_chatAdmin);
        addActor(btnShareFacebook);
        addActor(btnDelete);
    }

    /**
     * Fills table with one row per message and selects the first. The list must not be empty,
     * since element 0 is read after the loop; initTab checks this. Each row is a Group holding a
     * toggle button with a mail icon and a preview label.
     */
    public void createHomthu(final ArrayList<MessInfo> homThu) {
        final MyButton[] bkgRowEvent = new MyButton[homThu.size()];
        final Image[] iconMessage = new Image[homThu.size()];

        // The delete target defaults to the first entry of BaseInfo's allMess, not of the homThu
        // argument.
        if (BaseInfo.gI().allMess.size() > 0) {
            iconMail = BaseInfo.gI().allMess.get(0).id;
        }

        Label.LabelStyle labelHomThu = new Label.LabelStyle(FontManager.getInstance().font_notoSans18, Color.DARK_GRAY);
        for (int i = 0; i < homThu.size(); i++) {
            Group group = new Group();
            // These final copies let each row's click handler refer to its own message and array
            // slot.
            final MessInfo message = homThu.get(i);
            final int index = i;
            bkgRowEvent[i] = new MyButton("", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"),
                    ResourceManager.shared().fonttahoma18, Color.DARK_GRAY) {
                @Override
                public void precessClicked() {
                    // Clicking makes this message the delete target and swaps its icon to the open
                    // envelope.
                    iconMail = message.id;

                    iconMessage[index].setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("icon_mail_open")));
                    // Only an unread message triggers SendData.onReadMessage; the read flag is
                    // then set on the allMess entry at this row's index.
                    if (message.isread == 0) {
                        SendData.onReadMessage(message.id);
                        BaseInfo.gI().allMess.get(index).isread = 1;

                    }
                    lblContent.setText("Từ:  " + message.guitu + "\n" + "Lúc: " + message.guiLuc + "\n" + message.noiDung);
                    // Clears every row's selection, then selects this one; the loop undoes the
                    // call just before it, so the call after the loop is the one that counts.
                    setDisabled(true, false);
                    for (int j = 0; j < homThu.size(); j++) {
                        bkgRowEvent[j].setDisabled(false, false);
                    }
                    setDisabled(true, false);

                    // Refreshes the unread badges on menu and room from soTinNhan: the count, icon
                    // and label are shown when it is above zero and hidden otherwise, with the
                    // text still set.
                    if (BaseInfo.gI().soTinNhan > 0) {
                        game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                        game.mainScreen.menu.iconUnread.setVisible(true);
                        game.mainScreen.menu.lblUnread.setVisible(true);
                        game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                        game.mainScreen.room.iconUnread.setVisible(true);
                        game.mainScreen.room.lblUnread.setVisible(true);
                    } else {
                        game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                        game.mainScreen.menu.iconUnread.setVisible(false);
                        game.mainScreen.menu.lblUnread.setVisible(false);
                        game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                        game.mainScreen.room.iconUnread.setVisible(false);
                        game.mainScreen.room.lblUnread.setVisible(false);
                    }
                    if (message.isread == 1) {
                        iconMessage[index] = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_mail_open"));
                    } else {
                        iconMessage[index] = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_mail"));
                    }
                }
            };

            bkgRowEvent[i].setSize(160, 55);
            bkgRowEvent[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));
            bkgRowEvent[i].setSize(160, 55);
            group.addActor(bkgRowEvent[i]);


            System.out.println("is read: " + message.isread);
            // isread 1 shows the open envelope; any other value shows the closed one.
            if (message.isread == 1) {
                iconMessage[i] = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_mail_open"));
            } else {
                iconMessage[i] = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_mail"));
            }
            Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("titleBangxephang"));
            img.setSize(bkgRowEvent[i].getWidth() - 45, 3);
            img.getColor().a = 0.7f;
            bkgRowEvent[i].addActor(iconMessage[i]);

            iconMessage[i].setSize(iconMessage[i].getWidth(), iconMessage[i].getHeight());
            // Vertically centred in the 55-high row, 5 from its left edge.
            iconMessage[i].setPosition(5, bkgRowEvent[i].getHeight() / 2 - iconMessage[i].getHeight() / 2);
            String guiluc= "";
            // Only a guiLuc longer than 10 characters is cut to its first 10; a shorter one leaves
            // guiluc empty, so the label shows just the prefix. A 16-character value keeps
            // characters 0 to 9.
            if(message.guiLuc.length() >10){
                guiluc= message.guiLuc.substring(0,10);
            }
            Label lblTime = new Label("Lúc: " + guiluc, ResourceManager.shared().lblStyleTahoma18);
            lblTime.setColor(Color.WHITE);
            lblTime.setPosition(iconMessage[i].getX() + iconMessage[i].getWidth() + 30, 10);
            lblTime.setTouchable(Touchable.disabled);

            Label lblFrom = new Label("Từ:  " + message.guitu, ResourceManager.shared().lblStyleTahoma18);
            lblFrom.setColor(Color.WHITE);
            lblFrom.setPosition(270, 10);
            lblFrom.setTouchable(Touchable.disabled);
            String noidung;
            // The preview keeps the first 9 characters; a body of 9 or fewer is shown whole, so a
            // 20-character body shows 9.
            if(message.noiDung.length()>9){
                noidung= message.noiDung.substring(0,9);
            }else{
                noidung= message.noiDung;
            }
            Label lblContent_mail = new Label(noidung, labelHomThu);
            lblContent_mail.setColor(Color.WHITE);
            group.addActor(lblContent_mail);
            lblContent_mail.setSize(155, bkgRowEvent[i].getHeight());
            lblContent_mail.setAlignment(Align.center);
            lblContent_mail.setWrap(true);
            // The preview starts 1 left of the icon's right edge and is centred and wrapped in a
            // box 155 wide and one row high.
            lblContent_mail.setPosition(iconMessage[i].getX(Align.right) - 1, bkgRowEvent[i].getY());

            lblContent_mail.setTouchable(Touchable.disabled);
            img.setY(-img.getHeight());
            // Group height is the 55 row plus the 3-high separator, 58 in all, and padTop(-2)
            // overlaps each row with the one above by 2.
            group.setSize(bkg.getWidth(), bkgRowEvent[i].getHeight() + img.getHeight());
            table.add(group).padTop(-2);
            table.row();
        }
        // The first row starts selected; this would throw on an empty list.
        bkgRowEvent[0].setDisabled(true, false);
        // Opening the list counts as reading the first message: it is flagged read in homThu and
        // in allMess, SendData.onReadMessage is called, and soTinNhan drops by one but never below
        // zero.
        if (homThu.get(0).isread == 0) {
            iconMessage[0].setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("icon_mail")));
            SendData.onReadMessage(homThu.get(0).id);
            homThu.get(0).isread = 1;
            BaseInfo.gI().allMess.get(0).isread = 1;
            if (BaseInfo.gI().soTinNhan >= 1) {
                BaseInfo.gI().soTinNhan--;
            }
        }
        // Same badge refresh as in the row click, now reflecting the decrement above.
        if (BaseInfo.gI().soTinNhan > 0) {
            game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            game.mainScreen.menu.iconUnread.setVisible(true);
            game.mainScreen.menu.lblUnread.setVisible(true);
            game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            game.mainScreen.room.iconUnread.setVisible(true);
            game.mainScreen.room.lblUnread.setVisible(true);
        } else {
            game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            game.mainScreen.menu.iconUnread.setVisible(false);
            game.mainScreen.menu.lblUnread.setVisible(false);
            game.mainScreen.room.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            game.mainScreen.room.iconUnread.setVisible(false);
            game.mainScreen.room.lblUnread.setVisible(false);
        }
        lblContent.setVisible(true);
        // The content pane starts on the first message: guitu, the full guiLuc and the full
        // noiDung on three lines.
        lblContent.setText("Từ:  " + homThu.get(0).guitu + "\n" + "Lúc: " + homThu.get(0).guiLuc + "\n" + homThu.get(0).noiDung);

    }

    /**
     * Fills table with one row per event from the events field set by show2 and selects the first;
     * like createHomthu it needs a non-empty list, which initTab checks first.
     */
    public void createEvent(final ArrayList<EventInfo> homThu) {
        final MyButton[] bkgRow = new MyButton[events.size()];

        for (int i = 0; i < events.size(); i++) {
            Group group = new Group();
            final EventInfo event = events.get(i);
            bkgRow[i] = new MyButton("", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"),
                    ResourceManager.shared().fonttahoma18, Color.WHITE) {
                @Override
                public void precessClicked() {
                    // Shows the event's full content, then moves the selection to this row.
                    lblContent.setText(event.content);
                    for (int j = 0; j < events.size(); j++) {
                        bkgRow[j].setDisabled(false, false);
                    }
                    setDisabled(true, false);
                }
            };
            bkgRow[i].setSize(160, 55);
            bkgRow[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));
            bkgRow[i].setSize(160, 55);
            group.addActor(bkgRow[i]);

            Image iconMessage = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_sukien"));
            Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("titleBangxephang"));
            img.setSize(bkgRow[i].getWidth() - 45, 3);
            img.getColor().a = 0.7f;
            // The icon's x of 15 places the preview label, which starts 5 past the icon's right
            // edge.
            iconMessage.setPosition(15, 11);
            String noidung;
            // The preview keeps the first 10 characters of the content; content of 10 or fewer is
            // shown whole.
            if(event.content.length()  >10){
                noidung= event.content.substring(0,10);
            }else{
                noidung= event.content;
            }
            Label lblContent_event = new Label(noidung, ResourceManager.shared().lblFontNew16);
            group.addActor(lblContent_event);
            lblContent_event.setColor(Color.WHITE);
            lblContent_event.setSize(140, 55);
            lblContent_event.setPosition(iconMessage.getX(Align.right) + 5, bkgRow[i].getY() - 5);
            lblContent_event.setWrap(true);
            lblContent_event.setTouchable(Touchable.disabled);
            img.setY(-img.getHeight());
            // Each row is 55 plus the 3-high separator, stacked with no extra padding.
            group.setSize(bkg.getWidth(), bkgRow[i].getHeight() + img.getHeight());
            table.add(group).padTop(0);
            table.row();
        }
        // The first event starts selected and its full content fills the content pane.
        bkgRow[0].setDisabled(true, false);
        lblContent.setVisible(true);
        lblContent.setText(events.get(0).content);
    }

    /**
     * Builds the admin form inside gr_pmAdmin: a text area that opens the game's own keyboard, and
     * btnSend, which checks and sends the text. Needs bkg and btnSend from initGroup.
     */
    public void createPMAdMin() {
        gr_pmAdmin.setSize(bkg.getWidth() - 250, 260);
        // Centred on bkg horizontally and 46.5 above its bottom edge; 250 narrower than bkg, so
        // 500 wide for the 750 background.
        gr_pmAdmin.setPosition(bkg.getX(Align.center) - gr_pmAdmin.getWidth() / 2, bkg.getY(Align.bottom) + 46.5f);
        addActor(gr_pmAdmin);
        txtToAdmin = new TextArea("", ResourceManager.shared().skin);

        txtToAdmin.setStyle(ResourceManager.shared().txtStyleChatMess);
        // The font is set on the style the text area holds after setStyle.
        txtToAdmin.getStyle().font = ResourceManager.shared().fonttahoma20;

        final TextField.OnscreenKeyboard keyboard = new TextField.DefaultOnscreenKeyboard();
        // Password mode is off, so the asterisk is never drawn and the text shows as typed.
        txtToAdmin.setPasswordCharacter('*');
        txtToAdmin.setPasswordMode(false);
        txtToAdmin.setMessageText("Nhập nội dung gửi đến quản trị viên.");

        txtToAdmin.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Hides the platform onscreen keyboard and attaches the text area to keyboard2
                // instead, with this group passed to it and an empty dismiss handler.
                keyboard.show(false);
                mainGame.mainScreen.keyboard2.onAddKeyBoard();
                mainGame.mainScreen.keyboard2.onSetTextArea(txtToAdmin);
                mainGame.mainScreen.keyboard2.onShow1("Done", false, GroupHomThu2.this,
                        true, new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {

                            }
                        });
            }
        });

        TextArea.TextFieldStyle ttStyle = txtToAdmin.getStyle();

        // Adds 10 of top padding to the style's background drawable.
        ttStyle.background.setTopHeight(10);
        // 590 wide for a 750 bkg against the group's 500, and shifted 45 left, so it overhangs
        // gr_pmAdmin by 45 on each side; 271 high.
        txtToAdmin.setSize(bkg.getWidth() - 160, gr_pmAdmin.getHeight() + 11);
        txtToAdmin.setColor(Color.BLACK);
        txtToAdmin.setPosition(-45, 0);
        txtToAdmin.setAlignment(Align.left);
        gr_pmAdmin.addActor(txtToAdmin);

        // Centred horizontally in the group, 20 below its bottom.
        btnSend.setPosition(gr_pmAdmin.getWidth() / 2 - btnSend.getWidth() / 2, -20);

        btnSend.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Empty text and text over 200 characters each show a notice and keep the form
                // open, so a 200-character message is accepted; valid text is sent, cleared and
                // the dialog hidden.
                if (txtToAdmin.getText().length() == 0) {
                    mainGame.mainScreen.dialogThongBao.onShow("Bạn phải nhập nội dung !");
                } else if (txtToAdmin.getText().length() > 200) {
                    mainGame.mainScreen.dialogThongBao.onShow("Nội dung không vượt quá 200 kí tự !");
                } else {
                    SendData.onGopY(txtToAdmin.getText());
                    txtToAdmin.setText("");
                    dialog.onHide();
                }
            }
        });
        gr_pmAdmin.addActor(btnSend);

    }

    /**
     * Clears the row table, then sets visibility and the selected tab button for tab 0 (messages),
     * 1 (events) or 2 (admin form); any other value only clears the tables.
     */
    public void initTab(int tab) {
        table.clear();
        table_content.clear();

        switch (tab) {
            case 0:
                // An empty list shows a notice in the content label and hides the list frame,
                // share and delete buttons instead of building rows, since createHomthu needs at
                // least one message.
                if (homThu.size() > 0) {
                    btnShareFacebook.setVisible(true);
                    bkgEvent.setVisible(true);
                    btnDelete.setVisible(true);
                    createHomthu(homThu);
                    // The rows just built sit inside the scroll pane; toFront keeps the delete
                    // button drawn above it.
                    btnDelete.toFront();
                } else {
                    bkgEvent.setVisible(false);
                    btnShareFacebook.setVisible(false);
                    btnDelete.setVisible(false);
                    lblContent.setText("              Bạn không còn thư nào! ");
                }
                bkg_nen.setVisible(false);
                gr_pmAdmin.setVisible(false);
                scrollPane.setVisible(true);
                btn_chatAdmin.setDisabled(false, true);
                scrollPane_content.setVisible(true);
                btn_message.setDisabled(true, true);
                btn_event.setDisabled(false, true);
                break;
            case 1:
                if (events.size() > 0) {
                    bkgEvent.setVisible(true);
                    btnShareFacebook.setVisible(true);
                    createEvent(events);
                } else {
                    bkgEvent.setVisible(false);
                    lblContent.setText("          Hiện tại không còn event nào!");
                    btnShareFacebook.setVisible(false);
                }
                // Delete applies only to messages, so it is hidden on this tab whether or not
                // events exist.
                btnDelete.setVisible(false);
                bkg_nen.setVisible(false);
                gr_pmAdmin.setVisible(false);
                btn_chatAdmin.setDisabled(false, true);
                scrollPane.setVisible(true);
                scrollPane_content.setVisible(true);
                btn_message.setDisabled(false, false);
                btn_event.setDisabled(true, true);
                break;
            case 2:
                // Hides the list and content panes and shows only gr_pmAdmin; childrenOnly lets
                // its text area and send button take touches while the group itself does not.
                bkgHomThu.setVisible(false);
                if (scrollPane != null) {
                    scrollPane.setVisible(false);
                }
                bkgEvent.setVisible(false);
                btnDelete.setVisible(false);
                bkg_nen.setVisible(true);
                gr_pmAdmin.setVisible(true);
                btn_message.setDisabled(false, true);
                btn_event.setDisabled(false, true);
                btn_chatAdmin.setDisabled(true, true);
                gr_pmAdmin.setVisible(true);
                gr_pmAdmin.setTouchable(Touchable.childrenOnly);
                if (scrollPane_content != null) {
                    scrollPane_content.setVisible(false);
                }
                btnShareFacebook.setVisible(false);
                break;
        }
    }
}
