/*
 * A table-selection screen for the current card game, built on SelectGameStage: the constructor
 * lays out a title image, a room backdrop, sort buttons, create-table and rules buttons, and an
 * empty vertically scrolling list. createScollPane fills that list from a list of TableItem, one
 * clickable row per table, and a click copies the table's limits into the shared BaseInfo
 * singleton before joining or opening a follow-up dialog. Each sort button flips a direction flag
 * and sets type_sort in BaseInfo, then calls SendData.onUpdateRoom. openStage picks the title
 * image from screen.game.gameID each time the stage opens, and act keeps the money label current.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.NumberPlayer;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

public class RoomStage extends SelectGameStage {

    private Image gameName;
    private Image bg_room;
    /**
     * Compared against the player's money in act; since this private field is never reassigned
     * here, the label is refreshed on every frame unless money happens to equal -1000.
     */
    private long moneyVip = -1000;
    private Table table;
    private MyButton btn_sort_muccuoc;
    private MyButton btn_sort_bancuoc;
    private MyButton btn_sort_songuoi;
    private MyButton btn_status;
    private MyButton btn_rule_room;
    private MyButton btn_createTable;
    private ScrollPane scrollPane;

    public RoomStage(MainScreen screen) {
        super(screen);
        // The loading texture replaces the inherited background drawable; linear filtering keeps
        // it smooth when the background is scaled.
        Texture _texture = new Texture(Gdx.files.internal("data/loading.png"));
        _texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Starts with the game_sam region; openStage swaps in the region for the actual game, and
        // this one stays only for game IDs that setGameName does not list.
        gameName = new Image(ResourceManager.shared().atlasSvip.findRegion("game_sam"));
        background.setDrawable(new TextureRegionDrawable(new TextureRegion(_texture)));

        bg_room = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_room"));

        // Centres the room backdrop on the background, using half of each width and height.
        bg_room.setPosition(background.getWidth() / 2f - bg_room.getWidth() / 2f,
                background.getHeight() / 2f - bg_room.getHeight() / 2f);
        addActor(bg_room);
        table = new Table();

        // Toggles visibility of buttons inherited from SelectGameStage so that only the controls
        // relevant to a room list stay active.
        btn_chat.setVisible(false);
        btn_rule.setVisible(false);
        btn_voteGame.setVisible(false);
        btn_inviteFb.setVisible(true);
        img.setVisible(true);
        btn_mail.setVisible(true);

        // Each sort button follows the same steps: it shows the waiting dialog, flips its own
        // descending flag in BaseInfo, sets type_sort (2 for this button, 1 for the table button,
        // 3 for the player button), and asks the server for an updated room.
        btn_sort_muccuoc = new MyButton("", "btn_muc_cuoc",
                -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
                BaseInfo.gI().type_sort = 2;
                SendData.onUpdateRoom();
            }
        };

        btn_sort_bancuoc = new MyButton("", "btn_name_table",
                -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_bancuoc = !BaseInfo.gI().sort_giam_dan_bancuoc;
                BaseInfo.gI().type_sort = 1;
                SendData.onUpdateRoom();
            }
        };

        btn_sort_songuoi = new MyButton("", "btn_player",
                -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
                BaseInfo.gI().type_sort = 3;

                SendData.onUpdateRoom();
            }
        };
        btn_status = new MyButton("", "btn_status",
                -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
                BaseInfo.gI().type_sort = 3;

                SendData.onUpdateRoom();
            }
        };
        // Maps the current game ID to an index for dialogHuongDan; IDs 1 and 11 both open index 2,
        // and an ID not listed opens no dialog.
        btn_rule_room = new MyButton("btn_luatchoi") {
            @Override
            public void precessClicked() {
                switch (screen.game.gameID) {
                    case 9:
                        screen.dialogHuongDan.onshow(1);
                        break;
                    case 6:
                        screen.dialogHuongDan.onshow(3);
                        break;
                    case 2:
                        screen.dialogHuongDan.onshow(8);
                        break;
                    case 8:
                        screen.dialogHuongDan.onshow(7);
                        break;
                    case 1:
                        screen.dialogHuongDan.onshow(2);
                        break;
                    case 4:
                        screen.dialogHuongDan.onshow(9);
                        break;
                    case 0:
                        screen.dialogHuongDan.onshow(5);
                        break;
                    case 5:
                        screen.dialogHuongDan.onshow(6);
                        break;
                    case 3:
                        screen.dialogHuongDan.onshow(4);
                        break;
                    case 11:
                        screen.dialogHuongDan.onshow(2);
                        break;
                    case 13:
                        screen.dialogHuongDan.onshow(10);
                        break;
                }
            }
        };
        btn_top.setPosition(5, 390);

        // Removing the inherited listeners first means a click only switches to the MENU state,
        // instead of also running whatever exit behaviour the parent attached.
        btn_exit.clearListeners();
        btn_exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.setStage(MainScreen.StateGame.MENU);
            }
        });

        // The sort buttons are chained left to right: each takes the previous button's right edge
        // plus a gap (30, then 50, then 50). The table-name button sits 5 units higher than the
        // rest.
        btn_sort_bancuoc.setPosition(220, 405);
        btn_sort_muccuoc.setPosition(btn_sort_bancuoc.getX() + btn_sort_bancuoc.getWidth() + 30, btn_sort_bancuoc.getY() - 5);
        btn_sort_songuoi.setPosition(btn_sort_muccuoc.getX() + btn_sort_muccuoc.getWidth() + 50, btn_sort_muccuoc.getY());
        btn_status.setPosition(btn_sort_songuoi.getX() + btn_sort_songuoi.getWidth() + 50, btn_sort_songuoi.getY());

        btn_sort_bancuoc.setSize(btn_sort_bancuoc.getWidth(), btn_sort_bancuoc.getHeight());
        btn_sort_muccuoc.setSize(btn_sort_muccuoc.getWidth(), btn_sort_muccuoc.getHeight());
        btn_sort_songuoi.setSize(btn_sort_songuoi.getWidth(), btn_sort_songuoi.getHeight());
        btn_status.setSize(btn_status.getWidth(), btn_status.getHeight());

        btn_claimGift.setVisible(true);
        btn_changeAvatar.setVisible(false);
        btn_charger.setVisible(true);

        // The isShowing check keeps repeated clicks from calling onShow again while the
        // create-table dialog is already open.
        btn_createTable = new MyButton("btn_createTB") {
            @Override
            public void precessClicked() {
                if (!screen.dialogTaoBan.isShowing)
                    screen.dialogTaoBan.onShow();
            }
        };
        // Sized like the inherited rules button so the two bottom buttons match.
        btn_createTable.setSize(btn_rule.getWidth(), btn_rule.getHeight());
        btn_createTable.setPosition(65, 5);


        gameName.setPosition(5, 350);
        gameName.setSize(153, 75);
        // Centres the title on x = 480 and sets its top edge at y = 540. For example, a width of
        // 153 gives x = 403.5, and a height of 75 gives y = 465. This replaces the position set on
        // the line above.
        gameName.setPosition(480 - gameName.getWidth() / 2,
                540 - gameName.getHeight());
        addActor(gameName);

        // Mirrors the create-table button: it is placed 80 units in from the right edge of a
        // 960-wide layout, using the rules button's width.
        btn_rule_room.setPosition(960 - btn_rule.getWidth() - 80, 5);
        addActor(btn_createTable);
        addActor(btn_rule_room);
        addActor(btn_sort_bancuoc);
        addActor(btn_sort_muccuoc);
        addActor(btn_sort_songuoi);
        addActor(btn_status);

        // The notice background and its text are moved up by the same 20 units so that the text
        // stays on its background.
        bgNoti.setY(bgNoti.getY() + 20);
        textNoti.setY(textNoti.getY() + 20);
        scrollPane = new ScrollPane(table);
        // Only horizontal scrolling is disabled, so the list of rows scrolls vertically inside the
        // 860 by 255 area at (50, 125).
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(860, 255);
        scrollPane.setPosition(50, 125);
        addActor(scrollPane);
    }

    @Override
    public void act(float delta) {
        // The parent's act runs first so that inherited actors update before the money label is
        // rewritten.
        super.act(delta);
        if (BaseInfo.gI().mainInfo.money != moneyVip) {
            lblXu.setText("" + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
            lblXu.layout();
        }
    }


    /**
     * Rebuilds the list from scratch: clearing the table drops the old rows, then each TableItem
     * becomes one Group on its own row. An empty list leaves the pane empty.
     */
    public void createScollPane(final ArrayList<TableItem> listTable) {
        table.clear();

        for (int i = 0, size = listTable.size(); i < size; ++i) {
            try {
                final TableItem tableItem = listTable.get(i);
                final Group gr = new Group();
                MyImage bkg = new MyImage(room1);
                // Only the background image has a listener; the labels and lock icon are made
                // non-touchable so that scene2d's hit test skips them and clicks land on this
                // image.
                bkg.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        // A table is joinable only when lock is 0; any other value just shows a
                        // notice.
                        if (tableItem.lock == 0) {
                            BaseInfo.gI().needMoney = tableItem.needMoney;
                            BaseInfo.gI().maxUser = tableItem.maxUser;
                            BaseInfo.gI().maxMoney = tableItem.maxMoney;
                            // The id is narrowed to short, so ids outside the short range wrap
                            // around when stored.
                            BaseInfo.gI().idTable = (short) tableItem.id;
                            long numberMoney = BaseInfo.gI().mainInfo.money;
                            BaseInfo.gI().numberPlayer = BaseInfo.gI().maxUser = tableItem.maxUser;
                            // For game IDs 8, 2 and 5 the join goes through dialogRutTien, which
                            // receives the table's limits and stake, instead of being sent
                            // directly.
                            if (screen.game.gameID == 8 || screen.game.gameID == 2 || screen.game.gameID == 5) {
                                screen.dialogRutTien.onShow(tableItem.needMoney, tableItem.maxMoney, 0, tableItem.id, 2, 0, tableItem.money);
                                return;
                            }
                            // Game 3 is refused while BaseInfo.isPKMN is set, before any join
                            // request is sent.
                            if (screen.game.gameID == 3 && BaseInfo.gI().isPKMN) {
                                screen.dialogThongBao.onShow("Không thể chơi Mậu Binh khi đang chơi PokerMini");
                                return;
                            }
                            screen.dialogWaitting.onShow();
                            // Joins with the player's nick and the table id, an empty string and
                            // -1L as the remaining arguments.
                            SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableItem.id, "", -1L);
                        } else {
                            screen.dialogThongBao.onShow("Bàn hiện tại đang khóa");
                        }
                    }
                });
                // Rows alternate backgrounds by index: even rows (0, 2, ...) get room2, and odd
                // rows keep room1 from the constructor.
                if (i % 2 == 0)
                    bkg.setDrawable(room2);

                Label lblTableName = new Label(" " + tableItem.id, ResourceManager.shared().lblFontNew18);
                lblTableName.setTouchable(Touchable.disabled);
                lblTableName.setHeight(bkg.getHeight());
                lblTableName.setAlignment(Align.center);
                lblTableName.setWidth(180);
                lblTableName.setColor(Color.valueOf("733609"));
                // The row's x positions are derived from each other. bkg sits at x 0, so this
                // label starts at -60 and ends at 120; the stake label then starts at 120 - 50 =
                // 70 and ends at 254; the status widget sits at 254 + 10 = 264.
                lblTableName.setPosition(bkg.getX() - 60, 0);

                String typeM = BaseInfo.gI().roomId == 2 ? " " : " ";
                // Shows the table's money formatted by BaseInfo.formatMoney, centred in a 184-wide
                // cell.
                Label lblMucCuoc = new Label(BaseInfo.formatMoney(tableItem.money) + typeM, ResourceManager.shared().lblFontNew18);
                lblMucCuoc.setTouchable(Touchable.disabled);
                lblMucCuoc.setHeight(bkg.getHeight());
                lblMucCuoc.setWidth(184);
                lblMucCuoc.setColor(Color.valueOf("733609"));
                lblMucCuoc.setAlignment(Align.center);
                lblMucCuoc.setPosition(lblTableName.getX(Align.right) - 50,
                        0);

                Label lblMaxCuoc = new Label(BaseInfo.formatMoney(tableItem.needMoney) + typeM,
                        ResourceManager.shared().lblStyleTahoma18);
                lblMaxCuoc.setTouchable(Touchable.disabled);
                lblMaxCuoc.setHeight(bkg.getHeight());
                lblMaxCuoc.setAlignment(Align.center);
                lblMaxCuoc.setWidth(157);
                lblMaxCuoc.setPosition(lblMucCuoc.getX(Align.right) - 40,
                        0);

                Label lblPlayer = new Label(tableItem.nUser + "/"
                        + tableItem.maxUser, ResourceManager.shared().lblStyleTahoma18);
                lblPlayer.setTouchable(Touchable.disabled);
                lblPlayer.setWidth(180);
                lblPlayer.setHeight(bkg.getHeight());
                lblPlayer.setAlignment(Align.center);
                lblPlayer.setPosition(lblMucCuoc.getX(Align.right) - 20,
                        0);

                // Draws the occupancy from nUser and maxUser, placed just right of the stake
                // column and 10 units up.
                NumberPlayer status = new NumberPlayer(tableItem.nUser, tableItem.maxUser);
                status.setPosition(lblMucCuoc.getX(Align.right)+10,10);

                // The lock icon is at a fixed (500, 6) inside the row and is visible only for
                // tables whose lock is not 0, matching the click check above.
                Image khoa = new Image(ResourceManager.shared().atlasSvip.findRegion("lock"));
                khoa.setTouchable(Touchable.disabled);
                khoa.setPosition(500, 6);
                if (tableItem.lock == 0) {
                    khoa.setVisible(false);
                } else {
                    khoa.setVisible(true);
                }
                gr.addActor(bkg);
                gr.addActor(lblTableName);
                gr.addActor(lblMucCuoc);
                gr.addActor(status);
                gr.addActor(khoa);
                // The group takes the background's size so that the Table cell and the scroll pane
                // measure each row correctly.
                gr.setSize(bkg.getWidth(), bkg.getHeight());

                table.add(gr);
                // row() after every group puts one table per line, which builds a single-column
                // list.
                table.row();

            } catch (Exception ex) {
                ex.printStackTrace();
                // stop building rows after the first failing item
                break;
            }

        }
    }

    @Override
    public void openStage() {
        // The parent's openStage runs before the title image is chosen from the game currently
        // held by screen.game.
        super.openStage();
        setGameName(screen.game.gameID);
    }

    private void setGameName(int gameID) {
        // Each known game ID selects a title region from atlasSvip; an unlisted ID leaves the
        // previous drawable unchanged.
        switch (gameID) {

            case 8:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_poker")));
                break;

            case 6:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_sam")));
                break;

            case 0:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_phom")));
                break;

            case 2:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_xito")));
                break;

            case 1:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_tlmn")));
                break;

            case 5:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_lieng")));
                break;

            case 13:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_chan")));
                break;

            case 11:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_tlmnsolo")));
                break;

            case 3:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_maubinh")));
                break;

            case 4:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_bacay")));
                break;
            case 9:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("game_xocdia")));
                break;
        }
    }

    /**
     * These field initializers run before the constructor body, so both row backgrounds exist
     * before createScollPane can be called; one drawable of each kind is shared by all rows.
     */
    TextureRegionDrawable room1 = new
            TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("room1"));
    TextureRegionDrawable room2 = new
            TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("room2"));
}
