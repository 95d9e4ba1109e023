/*
 * Turns server events, received through the IChatListener callbacks, into client state and screen
 * changes. Most handlers read fields from a Message in a fixed order and store them on the
 * BaseInfo singleton, on mainGame or in Res. They then show a dialog, switch the stage, or forward
 * the message to the current casino stage or to the taiXiuStage, pokerMiniStage, bauCuaStage or
 * vongQuayStage. initConnect must run first so that ProcessHandler and the per-game handlers
 * report back to this instance, and onGameID later picks which per-game handler ProcessHandler
 * delegates to. Each read must follow the server's field order, because a missing or extra read
 * shifts every later field.
 */
package com.telririo.svip.clientservice;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.IChatListener;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.items.ItemInfo;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.BetMoney;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.InProfile;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.ListBetMoney;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.object.NhiemVu;
import com.telririo.svip.object.Notify;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.RoomInfo;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.object.TopGame;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.MenuStage;
import com.telririo.svip.stagegame.RoomStage;
import com.telririo.svip.stagegame.base.HasMasterStage;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.pokermini.object.HistoryPokerMini;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayMuaLuotInfo;
import com.telririo.svip.stagegame.vongquaymayman.VongQuaySlot;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Implements every IChatListener callback on one object that holds no connection of its own. Many
 * callbacks have empty bodies, so those events produce no change on the client. The other handlers
 * reach all UI and shared lists through mainGame, and they read or write the same BaseInfo fields,
 * such as soTinNhan, isDoiThuong and roomId, across different messages.
 */
public class ListernerServer implements IChatListener {
    /**
     * Unread count last read by onUnReadMessage. It is forced to 0 when isDoiThuong is 0 and then
     * copied into BaseInfo.soTinNhan, which is what the other handlers use.
     */
    int nMail;
    /**
     * Reused by onListEvent: it first holds the event count from the message, then that count plus
     * soTinNhan, or 0 when isDoiThuong is not 1. The final value drives the unread badge on
     * selectGameStage.
     */
    int total;

    /**
     * Must run before any server message is handled. It registers ProcessHandler's singleton with
     * NetworkUtil and points ProcessHandler and the four per-game handlers at this listener, so
     * whichever handler decodes a packet calls back here.
     */
    public void initConnect() {
        NetworkUtil.GI().registerHandler(ProcessHandler.getInstance());
        ProcessHandler.setListenner(this);
        PHandler.setListenner(this);
        TLMNHandler.setListenner(this);
        XiToHandler.setListenner(this);
        ChanHandler.setListenner(this);
    }

    /**
     * Set once by the constructor. Every handler goes through it to reach mainScreen, its dialogs
     * and stages, the ui bridge, preferences and the shared lists such as listTable.
     */
    MainGame mainGame;

    public ListernerServer(MainGame mainGame) {
        this.mainGame = mainGame;
    }

    @Override
    public void onDisConnect() {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogThongBao.onShow("Mất kết nối!", false, new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {
                // The teardown order is: close the dialogs, stop the countdown audio, reset the
                // current casino and each of its player slots, switch to the login stage, set the
                // xocDiaStage flag, and close the network connection last.
                mainGame.mainScreen.disableAllDialog();
                BaseInfo.gI().media_countdown.stop();
                mainGame.mainScreen.disableAllDialog();
                mainGame.mainScreen.curentCasino.resetCasino();
                // giai phong danh sach player
                for (int i = 0; i < mainGame.mainScreen.curentCasino.players.length; i++) {
                    mainGame.mainScreen.curentCasino.players[i].resetData();
                }

                mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
                mainGame.mainScreen.xocDiaStage.DAYCUNGBAT = true;
                // The socket is closed only after the stage has been switched to LOGIN, so the UI
                // shows the login stage before the connection goes down.
                NetworkUtil.GI().close();
            }
        });
    }

    @Override
    public void onConnectionFail() {
    }

    @Override
    public void onLoginSuccess(Message msg) {
        Res.NOTI_ACTIVE = "";
        mainGame.ui.set_num_notification();
        BaseInfo.gI().isNhanLoiMoiChoi = true;
        BaseInfo.gI().sort_giam_dan_muccuoc = false;
        BaseInfo.gI().type_sort = 2;
        BaseInfo.gI().sort_giam_dan_bancuoc = false;
        mainGame.myPref.setLoginFirts(true);
        // The login type is saved only when isClickLogin is set on the login stage. A login not
        // started that way leaves the stored type unchanged.
        if (mainGame.mainScreen.login.isClickLogin) {
            mainGame.myPref.setTypeLogin(mainGame.mainScreen.login.typeLogin);
        }
        // The fields are read in server order: forum link, two change-password SMS strings, then
        // the isDoiThuong byte. A read failure is swallowed, so fields not yet read keep their
        // previous values and the method carries on.
        try {
            Res.linkForum = msg.reader().readUTF();
            BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX = msg.reader().readUTF();
            BaseInfo.gI().SMS_CHANGE_PASS_NUMBER = msg.reader().readUTF();
            BaseInfo.gI().isDoiThuong = msg.reader().readByte();
            System.out.println("BaseInfo.gI().isDoiThuong = " + BaseInfo.gI().isDoiThuong);
        } catch (Exception e) {
        }
        // Follow-up requests: the SMS syntax and the top list are always sent. The 9029 SMS list
        // is sent only when TELCO_CODE is non-zero, the firebase id only when one is stored, and
        // the version request always goes out with the byte 3.
        SendData.onSendSmsSyntax();
        SendData.onGetTopGame();
        if (BaseInfo.gI().TELCO_CODE != 0) SendData.onSendSms9029(BaseInfo.gI().TELCO_CODE);
        mainGame.mainScreen.dialogWaitting.onHide();
        // roomId is reset to 2 here. onListRoom later joins whatever roomId holds at that moment,
        // so this is the room a new session asks for unless onGameID or onJoinRoom changes it
        // first.
        BaseInfo.gI().roomId = 2;
        if (!BaseInfo.gI().firebase_id.equals("")) SendData.onSendFireBaseId(BaseInfo.gI().firebase_id);
        SendData.onUpdateVersionNew((byte) 3);

        mainGame.mainScreen.setStage(MainScreen.StateGame.MENU);

        // When isDoiThuong is 0, the unread count is zeroed and the claim-gift buttons on both the
        // menu and the room stages are given a different image and label. Zeroing the count also
        // suppresses the unread prompt below.
        if (BaseInfo.gI().isDoiThuong == 0) {
            BaseInfo.gI().soTinNhan = 0;
            mainGame.mainScreen.menu.btn_claimGift.changeImage("btn_demo1");
            mainGame.mainScreen.menu.btn_claimGift.setText("Đổi Avata");

            mainGame.mainScreen.room.btn_claimGift.changeImage("btn_demo1");
            mainGame.mainScreen.room.btn_claimGift.setText("Đổi Avata");
        }
        // The inbox prompt appears only when soTinNhan is positive. After the dialog closes, the
        // inbox opens on tab 0 with allMess and allEvent only if Res.onClickOk is set.
        if (BaseInfo.gI().soTinNhan > 0) {
            mainGame.mainScreen.dialogConfirm.onShow("Bạn có " + BaseInfo.gI().soTinNhan + " tin nhắn chưa đọc. Bạn có muốn đọc bây giờ không?", "", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    if (Res.onClickOk) {
                        mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0);
                    }
                }
            });
        }
    }

    @Override
    public void onLoginFail(int id, String info) {
        switch (id) {
            case 0:// Mat khau sai 

                // For id 0, the confirm dialog opens dialogForgetPass only if Res.onClickOk is set
                // when it is dismissed.
                mainGame.mainScreen.dialogWaitting.onHide();
                mainGame.mainScreen.dialogConfirm.onShow("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?", "ĐĂNG NHẬP THẤT BẠI", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            mainGame.mainScreen.dialogForgetPass.onShow();
                        }
                    }
                });
                break;
            case 2://  yeu cau SDT 
                mainGame.mainScreen.dialogWaitting.onHide();
                mainGame.mainScreen.dialogNhapSDT.onShow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onListRoom(Message message) {
        try {
            int len = message.reader().readByte();
            // Each room record must be read in this exact order (UTF name, byte id, two longs,
            // short user count, byte level) so that the int after the list lines up.
            for (int i = 0; i < len; i++) {
                RoomInfo r = new RoomInfo();
                r.setName(message.reader().readUTF());
                r.setId(message.reader().readByte());
                r.setMoney(message.reader().readLong());
                r.setNeedMoney(message.reader().readLong());
                r.setnUser(message.reader().readShort());
                r.setLevel(message.reader().readByte());
            }
            // typetableLogin is the int that follows the room list. The join request then uses the
            // current roomId, not an id taken from the rooms just read.
            BaseInfo.gI().typetableLogin = message.reader().readInt();
            SendData.onJoinRoom(BaseInfo.gI().roomId);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Orders tables by money, ascending. Besides serving type_sort 2, it groups tables of equal
     * money next to each other before the filtering pass in onListTable and onUpdateRoom.
     */
    Comparator<TableItem> sort_tang_dan_muccuoc = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return (int) (o1.money - o2.money);
        }
    };

    /**
     * Money order reversed. It is chosen for type_sort 2 when BaseInfo.sort_giam_dan_muccuoc is
     * set.
     */
    Comparator<TableItem> sort_giam_dan_muccuoc = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return (int) (o2.money - o1.money);
        }
    };

    /**
     * Orders tables by id, ascending. It is used for type_sort 1 while sort_giam_dan_bancuoc is
     * false.
     */
    Comparator<TableItem> sort_tang_dan_bancuoc = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o1.id - o2.id;
        }
    };

    /**
     * Id order reversed, for type_sort 1 when sort_giam_dan_bancuoc is set.
     */
    Comparator<TableItem> sort_giam_dan_bancuoc = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o2.id - o1.id;
        }
    };

    /**
     * Orders tables by seated user count (nUser), ascending. It is used for type_sort 3 unless
     * sort_giam_dan_nguoichoi is set.
     */
    Comparator<TableItem> sort_tang_dan_songuoi = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o1.nUser - o2.nUser;
        }
    };

    /**
     * User count order reversed, for type_sort 3 when sort_giam_dan_nguoichoi is set.
     */
    Comparator<TableItem> sort_giam_dan_songuoi = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o2.nUser - o1.nUser;
        }
    };

    /**
     * Orders BetMoney entries by maxMoney, ascending.
     */
    Comparator<BetMoney> sort_bet = new Comparator<BetMoney>() {
        @Override
        public int compare(BetMoney o1, BetMoney o2) {
            return (int) (o1.maxMoney - o2.maxMoney);
        }
    };

    /**
     * Orders SMS entries by money, ascending. onSMS9029 applies it to each of its three lists once
     * they are filled.
     */
    Comparator<SMS9029> sort_sms9029 = new Comparator<SMS9029>() {
        @Override
        public int compare(SMS9029 o1, SMS9029 o2) {
            return (int) (o1.money - o2.money);
        }
    };

    @Override
    public void onListTable(int totalTB, Message message) {
        // listTable is cleared first and briefly holds only the raw first list. That list is the
        // input to the filter below, and the filter writes its output into temp.
        mainGame.listTable.clear();
        TableItem ctb;
        ArrayList<TableItem> temp = new ArrayList<>();
        // Each record is read as short id, byte status, byte nUser, byte lock, three longs (money,
        // needMoney, maxMoney) and byte maxUser. An IOException is caught per record and the loop
        // goes on to the next index.
        for (int i = 0; i < totalTB; i++) {
            try {
                ctb = new TableItem();
                ctb.id = message.reader().readShort();
                ctb.status = message.reader().readByte();
                ctb.nUser = message.reader().readByte();
                byte lock = message.reader().readByte();
                ctb.lock = lock;
                ctb.money = message.reader().readLong();
                ctb.needMoney = message.reader().readLong();
                ctb.maxMoney = message.reader().readLong();
                ctb.maxUser = message.reader().readByte();

                mainGame.listTable.add(ctb);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // The second count is read as unsigned, so it ranges from 0 to 65535. These tables go
        // straight into temp ahead of any filtered table and are never checked against the
        // empty-table cap.
        try {
            int totalTBC = message.reader().readUnsignedShort();
            for (int i = 0; i < totalTBC; i++) {
                ctb = new TableItem();
                ctb.id = message.reader().readShort();
                ctb.status = message.reader().readByte();
                ctb.nUser = message.reader().readByte();
                byte lock = message.reader().readByte();
                ctb.lock = lock;
                ctb.money = message.reader().readLong();
                ctb.needMoney = message.reader().readLong();
                ctb.maxMoney = message.reader().readLong();
                ctb.maxUser = message.reader().readByte();
                temp.add(ctb);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sorting by money first puts each money value's tables in one run. The counters below
        // depend on this, because they restart whenever the money changes between neighbours.
        Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
        // dem5 counts empty tables with maxUser below 9, and dem9 counts those with maxUser
        // exactly 9, both within the current money run. MAX, which is 1 in this handler, is how
        // many of each kind survive per run.
        int dem5 = 0;
        int dem9 = 0;
        long muccuoc;
        int MAX = 1;
        if (mainGame.gameID == 1 || mainGame.gameID == 0 || mainGame.gameID == 2 || mainGame.gameID == 3
                || mainGame.gameID == 6) {
            MAX = 1;
        }
        // muccuoc starts at the first table's money so that the first table does not count as a
        // change of run. For an empty list it is 0 and the loop body never runs.
        muccuoc = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
        for (int i = 0; i < mainGame.listTable.size(); i++) {
            try {
                // Tables with anyone seated are kept every time. When such a table's money differs
                // from the current run, both counters restart, so the new run's empty tables are
                // counted from zero.
                if (mainGame.listTable.get(i).nUser != 0) {
                    temp.add(mainGame.listTable.get(i));
                    // muccuoc khác vs hiên tại thì reset biến đếm 
                    if (mainGame.listTable.get(i).money != muccuoc) {
                        dem5 = 0;
                        dem9 = 0;
                    }
                    muccuoc = mainGame.listTable.get(i).money;

                } else {
                    // bàn thường rỗng 
                    if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser < 9) {
                        // Example with MAX 1: an occupied table at money 100 sets muccuoc to 100.
                        // The next empty table at 100 with maxUser below 9 raises dem5 to 1 and is
                        // kept. Two more like it raise dem5 to 2 and 3 and are dropped.
                        if (++dem5 <= MAX) {
                            temp.add(mainGame.listTable.get(i));
                            muccuoc = mainGame.listTable.get(i).money;
                        }
                    } else {
                        // bàn vip rỗng
                        if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser == 9) {
                            // Empty tables with maxUser 9 at the current money use their own
                            // counter. One run can therefore keep MAX tables of each kind, for
                            // example one with maxUser below 9 and one with maxUser 9.
                            if (++dem9 <= MAX) {
                                temp.add(mainGame.listTable.get(i));
                                muccuoc = mainGame.listTable.get(i).money;
                            }
                        } else {
                            // Reached by an empty table that starts a new money run, or by one at
                            // the current money whose maxUser is above 9. Only the new-run case
                            // can keep the table: it resets both counters and counts the table as
                            // the first of its kind.
                            if (mainGame.listTable.get(i).money != muccuoc) {
                                dem5 = 0;
                                dem9 = 0;
                                if (mainGame.listTable.get(i).maxUser < 9) {
                                    if (++dem5 <= MAX) {
                                        temp.add(mainGame.listTable.get(i));
                                        muccuoc = mainGame.listTable.get(i).money;
                                        // continue skips the muccuoc assignment below, which the
                                        // kept branch has already made.
                                        continue;
                                    }
                                } else {
                                    if (mainGame.listTable.get(i).maxUser == 9) {
                                        if (++dem9 <= MAX) {
                                            temp.add(mainGame.listTable.get(i));
                                            muccuoc = mainGame.listTable.get(i).money;
                                            continue;
                                        }
                                    }
                                }
                            }
                            // A dropped table still moves muccuoc to its own money, so the next
                            // table is compared against the latest run.
                            muccuoc = mainGame.listTable.get(i).money;
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }

        // temp now holds the whole second list followed by the filtered survivors, and it replaces
        // listTable's contents.
        mainGame.listTable.clear();
        mainGame.listTable.addAll(temp);

        // type_sort picks the key: 1 sorts by id, 2 by money, 3 by user count, each direction set
        // by its own BaseInfo flag. Any other value keeps temp's order, with the second list
        // first.
        switch (BaseInfo.gI().type_sort) {
            case 1:
                if (BaseInfo.gI().sort_giam_dan_bancuoc) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_bancuoc);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
                }
                break;
            case 2:
                if (BaseInfo.gI().sort_giam_dan_muccuoc) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
                }
                break;
            case 3:
                if (BaseInfo.gI().sort_giam_dan_nguoichoi) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
                }
                break;
        }


        // Switching to the ROOM stage and building the scroll pane are posted with
        // Gdx.app.postRunnable, so they run on libGDX's rendering thread before a later frame,
        // using listTable as it stands by then.
        mainGame.mainScreen.dialogWaitting.onHide();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.setStage(MainScreen.StateGame.ROOM);
                mainGame.mainScreen.room.createScollPane(mainGame.listTable);
            }
        });
    }

    @Override
    public void onJoinGame(Message message) {
        BaseInfo.gI().sort_giam_dan_muccuoc = false;
        BaseInfo.gI().type_sort = 2;
        BaseInfo.gI().sort_giam_dan_bancuoc = false;
        onGameID(message);

        onListRoom(message);
    }

    @Override
    public void onReadEvent(int idEvent) {

    }

    @Override
    public void onUserJoinTable(int tbid, String nick, String displayname, String link_avatar, int idAvata, byte pos,
                                long money, long folowmoney) {
        PlayerInfo pl = new PlayerInfo();
        pl.nick = nick;
        pl.displayname = displayname;
        pl.link_avatar = link_avatar;
        pl.idAvata = idAvata;
        pl.money = money;
        pl.posServer = pos;
        pl.pos = pos;
        pl.folowMoney = folowmoney;
        BaseInfo.gI().startVaobanAudio();
        if (!BaseInfo.gI().isView)
            mainGame.mainScreen.curentCasino.setPlayerInfo(pl, mainGame.mainScreen.curentCasino.players[0].serverPos);
        else
            mainGame.mainScreen.curentCasino.setPlayerInfoView(pl, pl.posServer);
    }

    /**
     * onUserExitTable player exit table
     */
    @Override
    public void onUserExitTable(int idTb, String master, String nick) {
        // The own nick means we are the one leaving: the table state is reset, Mau Binh and view
        // modes are cleared, and the stage returns to backState. Any other nick only removes that
        // player and updates the master.
        if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
            BaseInfo.gI().isMauBinh = false;
            mainGame.mainScreen.curentCasino.isExit = true;
            mainGame.mainScreen.curentCasino.resetData();
            mainGame.mainScreen.curentCasino.resetGameChan();
            mainGame.mainScreen.dialogWaitting.onHide();
            mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
            if (mainGame.mainScreen.curentCasino.chat.isShow) mainGame.mainScreen.curentCasino.chat.onHide();
            MainInfo.setAutoOutTable(false);
            BaseInfo.gI().isView = false;
        } else {
            try {
                // The update for another player is posted to the rendering thread. The runnable
                // captures the nick and master parameters, which it may use because they are
                // effectively final.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("vao day");
                        mainGame.mainScreen.curentCasino.removePlayer(nick);
                        mainGame.mainScreen.curentCasino.masterID = master;
                        mainGame.mainScreen.curentCasino.setMaster(master);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onExitForView() {
        mainGame.mainScreen.curentCasino.isExit = true;
        mainGame.mainScreen.curentCasino.resetData();
        BaseInfo.gI().isMauBinh = false;
        BaseInfo.gI().isView = false;
        mainGame.mainScreen.curentCasino.resetGameChan();
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
        if (mainGame.mainScreen.curentCasino.chat.isShow) mainGame.mainScreen.curentCasino.chat.onHide();
        MainInfo.setAutoOutTable(false);
    }

    @Override
    public void onUserExitRoom(int in_out, String nick) {

    }

    @Override
    public void onJoinRoomSuccess(String nick) {

    }

    @Override
    public void onJoinRoom(byte roomID) {
        mainGame.mainScreen.dialogWaitting.onHide();
        BaseInfo.gI().roomId = roomID;
        mainGame.mainScreen.disableAllDialog2();
    }

    @Override
    public void onJoinTableSuccess(Message message) {
        if (BaseInfo.gI().numberPlayer == 9) mainGame.mainScreen.setCasino(mainGame.gameID, 1);
        else mainGame.mainScreen.setCasino(mainGame.gameID, 0);
        mainGame.mainScreen.disableAllDialog2();
        mainGame.mainScreen.curentCasino.chat.resetChat();
        mainGame.mainScreen.curentCasino.onJoinTablePlaySuccess(message);
        mainGame.mainScreen.dialogWaitting.onHide();

    }

    @Override
    public void onJoinTableFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info + ". Bạn có muốn nạp thêm xu không?", "", new ChildScrListener() {

            @Override
            public void onChildScrDismiss() {
                SendData.onExitforView();
            }

        });

    }

    @Override
    public void onGetCard(int card) {

    }

    @Override
    public void onEatCard(int card) {

    }

    @Override
    public void onAvatarMe(String nick, int idAvatar) {

    }

    @Override
    public void onBuyAvatarFail(String info) {
    }

    @Override
    public void onBuyAvatarSuccess(int id) {
    }

    @Override
    public void onListAvatar(Message message) {
    }

    @Override
    public void onProfile(Message msg) {
        try {
            BaseInfo.gI().mainInfo.nick = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.userID = msg.reader().readLong();
            BaseInfo.gI().mainInfo.money = msg.reader().readLong();
            BaseInfo.gI().mainInfo.displayname = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.link_Avatar = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.idAvata = msg.reader().readInt();
            BaseInfo.gI().mainInfo.exp = msg.reader().readLong();
            BaseInfo.gI().mainInfo.score_vip = msg.reader().readLong();
            BaseInfo.gI().mainInfo.total_money_charging = msg.reader().readLong();
            BaseInfo.gI().mainInfo.total_time_play = msg.reader().readLong();
            BaseInfo.gI().mainInfo.soLanThang = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.soLanThua = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.soTienMax = msg.reader().readLong();
            BaseInfo.gI().mainInfo.soGDThanhCong = msg.reader().readInt();
            String email_sdt = msg.reader().readUTF();
            System.out.println("email sdt " + email_sdt);
            BaseInfo.gI().mainInfo.gioitinh = msg.reader().readByte();
            BaseInfo.gI().mainInfo.phoneNumber = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.level_vip = msg.reader().readByte();
            // Only the part before the first '*' is kept as dangnhapgannhat. For "a*b" that is
            // "a"; without a '*', the whole string is kept.
            String[] emailSdtParts = email_sdt.split("\\*");
            BaseInfo.gI().mainInfo.dangnhapgannhat = emailSdtParts[0];
            // soLanThang is a comma list, and the part after the first '-' of each item is parsed
            // and summed. For "a-3,b-5", thang becomes 3 + 5 = 8.
            String[] listthang = BaseInfo.gI().mainInfo.soLanThang.split(",");
            int thang = 0;
            for (int i = 0; i < listthang.length; i++) {
                thang = thang + Integer.parseInt(listthang[i].split("-")[1]);
            }
            BaseInfo.gI().mainInfo.tongvanthang = thang;
            // Losses are totalled the same way from soLanThua. For "x-1,y-4", tongvanthua becomes
            // 5.
            String[] listthua = BaseInfo.gI().mainInfo.soLanThua.split(",");
            int thua = 0;
            for (int i = 0; i < listthua.length; i++) {
                thua = thua + Integer.parseInt(listthua[i].split("-")[1]);
            }
            BaseInfo.gI().mainInfo.tongvanthua = thua;
            //Gán tin avata - thông tin player
            mainGame.mainScreen.room.initInfoPlayer();
            mainGame.mainScreen.menu.initInfoPlayer();
            mainGame.mainScreen.selectGameStage.initInfoPlayer();
            mainGame.ui.trackLogin((BaseInfo.gI().mainInfo.userID));
            // These three strings come after the panels have refreshed, so a failed read here
            // leaves the refreshed display in place.
            BaseInfo.gI().mainInfo.create_at = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.ip_address = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.email_address = msg.reader().readUTF();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAddNickSucCess(String nick) {
    }

    @Override
    public void onAddNickFail(String nick) {
    }

    @Override
    public void onTopPlayer(Message message) {
    }

    @Override
    public void onStartFail(String info) {
        mainGame.mainScreen.dialogThongBao.onShow(info);
        if (mainGame.mainScreen.curentCasino instanceof HasMasterStage) {
            ((HasMasterStage) mainGame.mainScreen.curentCasino).btn_batdau.setVisible(true);
        }
    }

    @Override
    public void onStartSuccess(Message message) {
        try {

            int size = message.reader().readInt();
            byte[] cardBytes = new byte[size];
            message.reader().read(cardBytes, 0, size);
            // Each byte is widened to an int one at a time, since startTableOk takes an int array.
            int[] cardHand = new int[cardBytes.length];
            for (int i = 0; i < cardBytes.length; i++) {
                cardHand[i] = cardBytes[i];
            }

            int size1 = message.reader().readByte();
            String[] playingName = new String[size1];
            for (int i = 0; i < size1; i++) {
                playingName[i] = message.reader().readUTF();
            }
            mainGame.mainScreen.curentCasino.startTableOk(cardHand, message, playingName);
            // isStart and isPlaying are set only after startTableOk returns, so code inside that
            // call still sees their earlier values.
            mainGame.mainScreen.curentCasino.isStart = true;
            mainGame.mainScreen.curentCasino.isPlaying = true;

        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onStartForView(Message message) {
        try {
            int size = message.reader().readByte();
            String[] playingName = new String[size];
            for (int i = 0; i < size; i++) {
                playingName[i] = message.reader().readUTF();
            }
            mainGame.mainScreen.curentCasino.onStartForView(playingName, message);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onSetTurn(Message message) {
        try {
            String nick = message.reader().readUTF();
            mainGame.mainScreen.curentCasino.setTurn(nick, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFireCard(String nick, String turnname, int[] card) {
        mainGame.mainScreen.curentCasino.onFireCard(nick, turnname, card);
    }

    @Override
    public void onFireCT(String nick, int[] pos) {
    }

    @Override
    public void onFireCardFail() {

        mainGame.mainScreen.curentCasino.onFireCardFail();
    }

    @Override
    public void onGetCardNocFail() {

    }

    @Override
    public void onGetCardNocSuccess(String nick, int card) {
        mainGame.mainScreen.curentCasino.onGetCardNocSuccess(nick, card);
    }

    @Override
    public void onEatCardFail() {
    }

    @Override
    public void onEatCardSuccess(String from, String to, int card) {
        mainGame.mainScreen.curentCasino.onEatCardSuccess(from, to, card);
    }

    @Override
    public void onBalanceCard(String from, String to, int card) {
        mainGame.mainScreen.curentCasino.onBalanceCard(from, to, card);
    }

    @Override
    public void onReady(Message message) {
        try {
            int status = message.reader().readShort();
            if (status == -1) {
                mainGame.mainScreen.dialogThongBao.onShow("Mức cược bàn đã thay đổi. Bạn không đủ xu để tiếp tục chơi. Vui lòng nạp thêm xu.", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        mainGame.mainScreen.dialogWaitting.onShow();
                        if (BaseInfo.gI().isView)
                            SendData.onExitforView();
                        else
                            SendData.onOutTable();
                    }
                });
            } else {

                int totalReady = message.reader().readByte();
                for (int i = 0; i < totalReady; i++) {
                    String nick = message.reader().readUTF();
                    boolean ready = message.reader().readBoolean();
                    // getPlayer returns -1 for a nick with no seat here. Such entries skip the
                    // seat update but are still compared with our own nick below.
                    int pl = mainGame.mainScreen.curentCasino.getPlayer(nick);
                    if (pl != -1) {
                        // A player marked ready is reset with the argument 3f before setReady
                        // stores the flag.
                        if (ready)
                            mainGame.mainScreen.curentCasino.players[pl].resetData(3f);
                        mainGame.mainScreen.curentCasino.players[pl].setReady(ready);
                    }
                    // For our own nick: not ready shows btn_sansang and closes dialogs, but only
                    // for game ids 0, 1, 6 and 11. Ready hides every table button.
                    if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                        if (!ready) {
                            if (mainGame.gameID == 0 || mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11) {
                                mainGame.mainScreen.curentCasino.btn_sansang.setVisible(true);
                                mainGame.mainScreen.disableAllDialog();
                            }
                        } else {
                            mainGame.mainScreen.curentCasino.disableAllBtnTable();
                        }
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onListUserInRoom(Message message) {
    }

    @Override
    public void onInfoU(String nick) {

    }

    @Override
    public void onInfoMom(String nick) {

    }

    @Override
    public void onAttachCard(String from, String to, int[] cards, int[] cardsgui) {

        mainGame.mainScreen.curentCasino.onAttachCard(from, to, cards, cardsgui);
    }

    @Override
    public void onAllCardPlayerFinish(Message message) {
        try {
            String nick = message.reader().readUTF();
            int size = message.reader().readInt();
            byte[] cardBytes = new byte[size];
            message.reader().read(cardBytes, 0, size);
            int[] card = new int[cardBytes.length];
            for (int i = 0; i < cardBytes.length; i++) {
                card[i] = cardBytes[i];
            }
            mainGame.mainScreen.curentCasino.allCardFinish(nick, card);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFinishGame(Message message) {

        mainGame.mainScreen.curentCasino.onFinishGame(message);
    }

    @Override
    public void onDropPhomSuccess(String nick, int[] arrayPhom) {
        mainGame.mainScreen.curentCasino.onDropPhomSuccess(nick, arrayPhom);
    }

    @Override
    public void onDropPhomFail() {

    }

    @Override
    public void onInvite(String nickInvite, String displayNameInvite, byte gameid, short tblid, long money, long minMoney, long maxMoney, byte roomID) {
        String gameName = "";
        switch (gameid) {
            case 0:
                gameName = "Game Phỏm";
                break;
            case 1:
                gameName = "Game Tiến Lên Miền Nam";
                break;
            case 2:
                gameName = "Game Xito";
                break;
            case 3:
                gameName = "Game Mậu Binh";
                break;
            case 4:
                gameName = "Game Ba Cây";
                break;
            case 5:
                gameName = "Game Liêng";
                break;
            case 6:
                gameName = "Game Sâm";
                break;
            case 8:
                gameName = "Game Poker";
                break;
            case 9:
                gameName = "Game Xóc Đĩa";
                break;
            case 11:
                gameName = "Game Tiến Lên Miền Nam solo";
                break;
            case 13:
                gameName = "Game Chắn";
                break;
            default:
                break;
        }
        // An invite is shown only while isNhanLoiMoiChoi is set, which onLoginSuccess turns on,
        // and only if neither dialogNapTien nor dialogConfirm3 is showing. A skipped invite is
        // simply dropped.
        if (BaseInfo.gI().isNhanLoiMoiChoi) {

            String roomVipFree = "";
            // The inviter's display name is used unless it is empty, in which case the nick is
            // used. The bet shown is the raw money value, without formatting.
            if (!(mainGame.mainScreen.dialogNapTien.isShowing) && !(mainGame.mainScreen.dialogConfirm3.isShowing))
                mainGame.mainScreen.dialogConfirm3.onShow((!displayNameInvite.equals("") ? displayNameInvite : nickInvite) + " mời bạn chơi " + gameName + ", mức cược là " + money
                                + roomVipFree + ", bạn có đồng ý không?",
                        new ChildScrListener() {

                            @Override
                            public void onChildScrDismiss() {
                                // On accept, minMoney becomes moneyNeedTable. Ids 8, 2 and 5 open
                                // dialogRutTien with the min, max, table id and money. Id 3 is
                                // refused while isPKMN is set. All other ids accept directly with
                                // -1L and show the waiting dialog.
                                if (Res.onClickOk) {
                                    BaseInfo.gI().moneyNeedTable = minMoney;
                                    if (gameid == 8 || gameid == 2 || gameid == 5) {
                                        mainGame.mainScreen.dialogRutTien.onShow(minMoney, maxMoney, 1, tblid, gameid, 0, money);
                                    } else if (gameid == 3 && BaseInfo.gI().isPKMN) {
                                        mainGame.mainScreen.dialogThongBao.onShow("Không thể chơi Mậu Binh khi đang chơi PokerMini");
                                    } else {
                                        SendData.onAcceptInviteFriend(gameid, tblid, -1L);
                                        mainGame.mainScreen.dialogWaitting.onShow();
                                        mainGame.mainScreen.dialogConfirm3.onHide();
                                    }
                                }
                            }
                        });
        }
        // roomIdFromInvite is stored on every invite, even when the prompt was not shown or is
        // later declined.
        BaseInfo.gI().roomIdFromInvite = roomID;
    }

    @Override
    public void onNotInvite(String nickInvite) {
    }

    @Override
    public void onResponseInviteOK(String nick) {
    }

    @Override
    public void onResponseRefusetInvite(String nick) {
    }

    @Override
    public void onBaoBinh(Message message) {
    }

    @Override
    public void onRegSuccess() {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.toast2.showToast("Chúc Mừng bạn đã đăng ký thành công !", 3);
        mainGame.mainScreen.login.SaveAcc();
        mainGame.mainScreen.disableAllDialog();
        mainGame.mainScreen.login.Login();
    }

    @Override
    public void onRegFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogThongBao.onShow(info);

    }

    @Override
    public void onReceiveCapcha(byte arrByteImage) {
    }

    @Override
    public void onKickFail() {

    }

    @Override
    public void onKickOK() {
        mainGame.mainScreen.dialogThongBao.onHide();
        mainGame.mainScreen.dialogThongBao.onShow("Bạn bị đuổi khỏi bàn chơi!");
    }

    @Override
    public void onSysKick() {
        mainGame.mainScreen.dialogConfirm.onHide();
        mainGame.mainScreen.dialogConfirm.onShow("Tài khoản của bạn không đủ xu để chơi tiếp.\n Bạn có muốn nạp thêm xu?", "", new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {
                if (Res.onClickOk) {
                    mainGame.mainScreen.dialogNapTien.onHide();
                    if (BaseInfo.gI().checkHettien()) {
                        mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                    } else {
                        mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                    }
                }
            }
        });
    }

    @Override
    public void onViewFail() {
    }

    @Override
    public void onUpdateWaittingRoom(int totalRoom, Message message) {
    }

    @Override
    public void onChatMessage(String nick, String msg, boolean out, String name) {
        mainGame.mainScreen.curentCasino.onMsgChat(nick, msg, name);
    }

    @Override
    public void onUpdateVersion(String version, String link, String decription) {
    }

    @Override
    public void onMuaLieng(String info) {
        mainGame.mainScreen.dialogConfirm.onShow(info, "Mua Liêng", new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {
                SendData.onMuaLieng();
            }
        }, new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {
                mainGame.mainScreen.dialogConfirm.onHide();
            }
        });

    }

    @Override
    public void onUpdateProfile(int code, String info) {
        mainGame.mainScreen.dialogThongBao.onShow("Cập nhật thông tin cá nhân thành công");

    }

    @Override
    public void onLoginfirst(Message message) {

        try {
            byte type = message.reader().readByte();
            mainGame.mainScreen.dialogWaitting.onHide();
            if (type == 0) {
                mainGame.mainScreen.dialogNhapSDT.onShow();
            } else if (type == -1) {
                mainGame.mainScreen.dialogThongBao.onShow("Không thành công");
            } else if (type == 1) {
                if (mainGame.mainScreen.dialogNhapSDT.isShowing) mainGame.mainScreen.dialogNhapSDT.onHide();
                BaseInfo.gI().mainInfo.idAvata = message.reader().readInt();
                BaseInfo.gI().mainInfo.displayname = message.reader().readUTF();
                BaseInfo.gI().mainInfo.gioitinh = message.reader().readByte();
                BaseInfo.gI().mainInfo.phoneNumber = message.reader().readUTF();
                mainGame.mainScreen.room.initInfoPlayer();
                mainGame.mainScreen.menu.initInfoPlayer();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFriendList(Message message) {

    }

    @Override
    public void onInboxMessage(Message message) {
        try {
            ArrayList<MessInfo> homThu = new ArrayList<>();
            int total = message.reader().readInt();
            BaseInfo.gI().sizeMessage = total;
            for (int i = 0; i < total; i++) {
                MessInfo info = new MessInfo();
                info.id = message.reader().readInt();
                info.guitu = message.reader().readUTF();
                info.guiLuc = message.reader().readUTF();
                info.noiDung = message.reader().readUTF();
                info.isread = message.reader().readByte();
                homThu.add(info);
            }
            BaseInfo.gI().allMess.clear();
            if (BaseInfo.gI().isDoiThuong == 1)
                BaseInfo.gI().allMess.addAll(homThu);
            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendMessage(Message message) {

    }

    @Override
    public void onDelMessage(Message message) {
    }

    @Override
    public void onReadMessage(Message message) {
        if (BaseInfo.gI().soTinNhan > 0)
            BaseInfo.gI().soTinNhan--;
    }

    @Override
    public void onUnReadMessage(Message message) {
        try {

            nMail = message.reader().readInt();

            if (BaseInfo.gI().isDoiThuong == 0)
                nMail = 0;
            BaseInfo.gI().soTinNhan = nMail;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGameID(Message message) {
        try {
            mainGame.gameID = message.reader().readByte();
            if (mainGame.gameID == -99) {
                mainGame.gameID = message.reader().readByte();
                message.reader().readUTF();
                BaseInfo.gI().roomId = message.reader().readByte();
            }
        } catch (Exception ignore) {
        }

        // The id sets Card's type and the handler ProcessHandler delegates to: 0 uses PHandler; 1,
        // 4, 6 and 11 use TLMNHandler; 2, 5 and 8 use XiToHandler; 13 uses ChanHandler. Id 3 only
        // sets card type 1, 13 leaves the card type unchanged, and other ids change nothing.
        switch (mainGame.gameID) {
            case 0:
                Card.setCardType(0);

                ProcessHandler.setSecondHandler(PHandler.getInstance());
                break;
            case 1:
                Card.setCardType(1);
                ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
                break;
            case 2:
                Card.setCardType(0);
                ProcessHandler.setSecondHandler(XiToHandler.getInstance());
                break;
            case 3:
                Card.setCardType(1);
                break;
            case 4:
                Card.setCardType(0);
                ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
                break;
            case 5:
                Card.setCardType(0);
                ProcessHandler.setSecondHandler(XiToHandler.getInstance());
                break;
            case 6:
                Card.setCardType(1);
                ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
                break;
            case 8:
                Card.setCardType(1);
                ProcessHandler.setSecondHandler(XiToHandler.getInstance());
                break;
            case 11:
                Card.setCardType(1);
                ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
                break;
            case 13:
                ProcessHandler.setSecondHandler(ChanHandler.getInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPass() {

    }

    @Override
    public void onMessageServer(String info) {

        mainGame.mainScreen.dialogThongBao.onHide();
        mainGame.mainScreen.dialogWaitting.onHide();
        if (info.contains("đã đuổi")) {
            mainGame.mainScreen.isDuoi = true;
        }
        mainGame.mainScreen.dialogThongBao.onShow(info);
        if (info.equals("Tài khoản hoặc mật khẩu không đúng") && !(mainGame.mainScreen.currenStage instanceof LoginStage)) {
            mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
        }
    }

    @Override
    public void onMoneyFree(long money, byte vip) {
        mainGame.mainScreen.dialogThongBao.onHide();
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogGiftMoney.onShow(money, vip);
    }

    @Override
    public void onRankUser(String nick, int rank) {

    }

    @Override
    public void onStoreAvatar(Message msg) {

    }

    @Override
    public void onUseItem(int idItem) {

    }

    @Override
    public void onDelItem(int idItem) {

    }

    @Override
    public void onActive(Message msg) {
        try {
            Res.NOTI_ACTIVE = msg.reader().readUTF();
            Res.SMS_ACTIVE = msg.reader().readUTF();
            Res.PHONE_ACTIVE = msg.reader().readUTF();
            BaseInfo.gI().isShowEvent = true;
            if ((!Res.PHONE_ACTIVE.equals("") && mainGame.updateType != 0) || (mainGame.updateType != 1 && (mainGame.mainScreen.currenStage instanceof MenuStage) && (mainGame.mainScreen.currenStage instanceof RoomStage))) {
                mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        // Accepting sends SMS_ACTIVE to PHONE_ACTIVE through mainGame.ui and
                        // clears isShowEvent.
                        if (Res.onClickOk) {
                            mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
                            BaseInfo.gI().isShowEvent = false;
                        }
                    }
                }, new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        // The second listener opens the inbox on tab 1 only when onClickOk is
                        // false and Res.IS_ACTIVE is not yet set. It then sets IS_ACTIVE, so the
                        // inbox does not open this way again while that flag stays set.
                        if (!Res.onClickOk && !Res.IS_ACTIVE) {
                            mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 1);
                            Res.IS_ACTIVE = true;
                            BaseInfo.gI().isShowEvent = false;
                        }
                    }

                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMsgChat(String from, String msg) {

    }

    @Override
    public void onSetMoneyTable(long money) {
        mainGame.mainScreen.curentCasino.onSetMoneyTable(money);
    }

    @Override
    public void onDetailUser(Message message) {
        try {
            MainInfo m = new MainInfo();
            m.nick = message.reader().readUTF();
            m.userID = message.reader().readLong();
            m.money = message.reader().readLong();
            m.displayname = message.reader().readUTF();
            m.exp = message.reader().readLong();
            m.score_vip = message.reader().readLong();


            m.total_money_charging = message.reader().readLong();//tong tien nap
            m.total_time_play = message.reader().readLong();//thoi gian choi

            m.soLanThang = message.reader().readUTF();
            m.soLanThua = message.reader().readUTF();
            m.soTienMax = message.reader().readLong();
            m.soGDThanhCong = message.reader().readInt();
            m.dangnhapgannhat = message.reader().readUTF();
            m.link_Avatar = message.reader().readUTF();//ten file avata
            m.idAvata = message.reader().readInt();
            m.gioitinh = message.reader().readByte();
            m.level_vip = message.reader().readByte();
            m.create_at = message.reader().readUTF();
            m.ip_address = message.reader().readUTF();
            mainGame.mainScreen.dialogThongTin.onHide();
            mainGame.mainScreen.dialogThongTin.onShow(m);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onInfoSMS(Message message) {
        try {
            int len = message.reader().readByte();
            BaseInfo.gI().isCharging = len;
            for (int i = 0; i < 2; i++) {
                message.reader().readUTF();
                String syntax = message.reader().readUTF();
                short port = message.reader().readShort();
                // The hundreds digit of port mod 1000 picks the slot: 6 fills syntax10/port10, 7
                // fills syntax15/port15, and anything else goes by entry order. Example: port 8612
                // gives 612, then 6, so it fills syntax10.
                int type = (port % 1000) / 100;
                if (type == 6) {
                    BaseInfo.gI().syntax10 = syntax;
                    BaseInfo.gI().port10 = "" + port;
                } else if (type == 7) {
                    BaseInfo.gI().syntax15 = syntax;
                    BaseInfo.gI().port15 = "" + port;
                } else {
                    if (i == 0) {
                        BaseInfo.gI().syntax10 = syntax;
                        BaseInfo.gI().port10 = "" + port;
                    } else {
                        BaseInfo.gI().syntax15 = syntax;
                        BaseInfo.gI().port15 = "" + port;
                    }
                }
            }
            // A trailing string and an int are read after the two entries, so the whole message is
            // consumed.
            message.reader().readUTF();
            message.reader().readInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetNewMaster(String nick) {

        mainGame.mainScreen.curentCasino.setMaster(nick);
    }

    @Override
    public void onNickCuoc(long moneyInPot, long soTienTo, long moneyBoRa, String nick, Message message) {

        mainGame.mainScreen.curentCasino.onNickCuoc(moneyInPot, soTienTo, moneyBoRa, nick, message);
    }

    @Override
    public void onNickCuocFail() {

    }

    @Override
    public void onNickTheo(long money, String nick, Message message) {
        mainGame.mainScreen.curentCasino.onHaveNickTheo(money, nick, message);
    }

    @Override
    public void onNickSkip(String nick, String turnName) {

        mainGame.mainScreen.curentCasino.onNickSkip(nick, turnName);

    }

    @Override
    public void onNickSkip(String nick, Message msg) {
        mainGame.mainScreen.curentCasino.onNickSkip(nick, msg);
    }

    @Override
    public void onAddMoreMoney(String nick, long money, long totalMoney) {

    }

    @Override
    public void onReceiveImageAvatar(Message msg) {

    }

    @Override
    public void onUpdateMoneyMessage(String content, long tienVip) {
        BaseInfo.gI().mainInfo.money = tienVip;
    }

    @Override
    public void onUpdateVersion(Message message) {
        try {
            BaseInfo.gI().isUpdate = true;
            mainGame.updateType = message.reader().readByte();
            mainGame.linkUpdate = message.reader().readUTF();
            mainGame.mess = message.reader().readUTF();
            if (mainGame.updateType == 0) {
                mainGame.mainScreen.dialogConfirm.onShow(mainGame.mess, "", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            Gdx.net.openURI(mainGame.linkUpdate);
                        }
                    }
                });
            } else if (mainGame.updateType != 0) {
                mainGame.mainScreen.dialogThongBao.onShow(mainGame.mess, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        Gdx.net.openURI(mainGame.linkUpdate);
                        // The shutdown is posted to the rendering thread: it closes the
                        // connection, disposes every font and mainGame.manager, then calls
                        // Gdx.app.exit.
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                NetworkUtil.GI().close();
                                if (mainGame != null) {
                                    FontManager.getInstance().disposeAll();
                                    mainGame.manager.dispose();
                                }
                                Gdx.app.exit();
                            }

                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetPass(Message message) {
        try {
            mainGame.mainScreen.dialogWaitting.onHide();
            final String sms = message.reader().readUTF();
            final String ds = message.reader().readUTF();
            mainGame.mainScreen.dialogConfirm.onShow("Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu (phí 1500đ), bạn có đồng ý không?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickOk) {
                                mainGame.ui.onSendSMS(sms, ds);
                            }
                        }
                    }
            );
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onReceiveAddNickChat(Message message) {

    }

    @Override
    public void onListInvite(Message msg) {

        try {
            short total = msg.reader().readShort();
            ArrayList<InProfile> listinfo = new ArrayList<InProfile>();
            mainGame.mainScreen.dialogWaitting.onHide();
            if (total == 0) {
                mainGame.mainScreen.dialogThongBao.onHide();
                mainGame.mainScreen.dialogThongBao.onShow("Tất cả người chơi đều đang bận!", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            } else if (total > 0) {
                String moneyFreeVip = "";
                for (int i = 0; i < total; i++) {
                    String name = msg.reader().readUTF();
                    String displayname = msg.reader().readUTF();
                    long money = msg.reader().readLong();
                    InProfile in = new InProfile(name, displayname, BaseInfo.formatMoney(money) + " " + moneyFreeVip, 0, false);
                    listinfo.add(in);
                }
                mainGame.mainScreen.dialogMoiBan.onShow(listinfo);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetListXS(Message message) {

    }

    @Override
    public void onGetListInfoXS(Message message) {

    }

    @Override
    public void onThongKe(Message message) {

    }

    @Override
    public void onSoiCau(Message message) {

    }

    @Override
    public void onCuocQuaySo(Message message) {

    }

    @Override
    public void onStartQuaySo(Message message) {

    }

    @Override
    public void onFightCaro(Message message) {

    }

    @Override
    public void onCapNhatXSFail(Message message) {

    }

    @Override
    public void onInfoPockerTbale(Message message) {

        mainGame.mainScreen.curentCasino.onInfo(message);
    }

    @Override
    public void onAddCardTbl(Message message) {

        mainGame.mainScreen.curentCasino.onAddCardTbl(message);
    }

    @Override
    public void onChangeRuleTbl(byte rule) {

        mainGame.mainScreen.curentCasino.setLuatChoi(rule);
    }

    @Override
    public void onUpdateMoneyTbl(Message message) {

        mainGame.mainScreen.curentCasino.onUpdateMoneyTbl(message);
    }

    @Override
    public void onUpdateRank(Message message) {

    }

    @Override
    public void onFinishTurnTLMN(Message message) {
        mainGame.mainScreen.curentCasino.onFinishTurn();

    }

    @Override
    public void onUpdateRoom(int totalRoom, Message message) {
        mainGame.listTable.clear();
        TableItem ctb;
        ArrayList<TableItem> temp = new ArrayList<>();
        for (int i = 0; i < totalRoom; i++) {
            try {
                ctb = new TableItem();
                ctb.id = message.reader().readShort();
                ctb.status = message.reader().readByte();
                ctb.nUser = message.reader().readByte();
                byte lock = message.reader().readByte();
                ctb.lock = lock;
                ctb.money = message.reader().readLong();
                ctb.needMoney = message.reader().readLong();
                ctb.maxMoney = message.reader().readLong();
                ctb.maxUser = message.reader().readByte();

                mainGame.listTable.add(ctb);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        try {
            int totalTBC = message.reader().readUnsignedShort();
            for (int i = 0; i < totalTBC; i++) {
                ctb = new TableItem();
                ctb.id = message.reader().readShort();
                ctb.status = message.reader().readByte();
                ctb.nUser = message.reader().readByte();
                byte lock = message.reader().readByte();
                ctb.lock = lock;
                ctb.money = message.reader().readLong();
                ctb.needMoney = message.reader().readLong();
                ctb.maxMoney = message.reader().readLong();
                ctb.maxUser = message.reader().readByte();
                temp.add(ctb);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The money sort groups equal-money tables so that dem5 and dem9 can count each run.
        Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
        int dem5 = 0;
        int dem9 = 0;
        long muccuoc;
        int MAX = 1;
        if (mainGame.gameID == 1 || mainGame.gameID == 0 || mainGame.gameID == 2 || mainGame.gameID == 3
                || mainGame.gameID == 6) {
            // With MAX 2, three empty tables with maxUser below 9 at one money value keep the
            // first two. The third raises dem5 to 3 and is dropped.
            MAX = 2;
        }
        muccuoc = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
        for (int i = 0; i < mainGame.listTable.size(); i++) {
            try {
                // Occupied tables are kept unconditionally. A change of money restarts both
                // counters for the next run.
                if (mainGame.listTable.get(i).nUser != 0) {
                    temp.add(mainGame.listTable.get(i));
                    // muccuoc khác vs hiên tại thì reset biến đếm
                    if (mainGame.listTable.get(i).money != muccuoc) {
                        dem5 = 0;
                        dem9 = 0;
                    }
                    muccuoc = mainGame.listTable.get(i).money;

                } else {
                    // bàn thường rỗng
                    if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser < 9) {
                        if (++dem5 <= MAX) {
                            temp.add(mainGame.listTable.get(i));
                            muccuoc = mainGame.listTable.get(i).money;
                        }
                    } else {
                        // bàn vip rỗng
                        if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser == 9) {
                            if (++dem9 <= MAX) {
                                temp.add(mainGame.listTable.get(i));
                                muccuoc = mainGame.listTable.get(i).money;
                            }
                        } else {
                            // A new money value resets both counters, and the table counts as the
                            // first of its kind in the new run.
                            if (mainGame.listTable.get(i).money != muccuoc) {
                                dem5 = 0;
                                dem9 = 0;
                                if (mainGame.listTable.get(i).maxUser < 9) {
                                    if (++dem5 <= MAX) {
                                        temp.add(mainGame.listTable.get(i));
                                        muccuoc = mainGame.listTable.get(i).money;
                                        continue;
                                    }
                                } else {
                                    if (mainGame.listTable.get(i).maxUser == 9) {
                                        if (++dem9 <= MAX) {
                                            temp.add(mainGame.listTable.get(i));
                                            muccuoc = mainGame.listTable.get(i).money;
                                            continue;
                                        }
                                    }
                                }
                            }
                            // A dropped table still advances muccuoc, so the next table compares
                            // against its money.
                            muccuoc = mainGame.listTable.get(i).money;
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }
        // Survivors come after the unfiltered second list, and the whole list is resorted below.
        mainGame.listTable.clear();
        mainGame.listTable.addAll(temp);

        switch (BaseInfo.gI().type_sort) {
            case 1:
                if (BaseInfo.gI().sort_giam_dan_bancuoc) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_bancuoc);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
                }
                break;
            case 2:
                if (BaseInfo.gI().sort_giam_dan_muccuoc) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
                }
                break;
            case 3:
                if (BaseInfo.gI().sort_giam_dan_nguoichoi) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
                }
                break;
        }

        mainGame.mainScreen.dialogWaitting.onHide();
        // The rendering-thread step also clears isDuoi, the flag onMessageServer sets, when the
        // refreshed room list is shown.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.setStage(MainScreen.StateGame.ROOM);
                mainGame.mainScreen.isDuoi = false;
                mainGame.mainScreen.room.createScollPane(mainGame.listTable);
            }
        });
    }

    @Override
    public void onJoinVQMM(Message msg) {

    }

    @Override
    public void onStartVQMM(Message message) {

    }

    @Override
    public void onGetPhoneCSKH(Message message) {
        try {
            String phoneInfo = message.reader().readUTF();
            Res.moreGameLink = message.reader().readUTF();
            String[] phoneParts = phoneInfo.split(",");
            Res.TXT_PhoneNumber = phoneParts[0];
            if (phoneParts.length > 1) Res.TXT_PhoneNumber2 = phoneParts[1];
            if (phoneParts.length > 2) Res.TXT_EmailDoiThuong = phoneParts[2];
            if (phoneParts.length > 3) Res.TXT_EmailnapTien = phoneParts[3];
            if (phoneParts.length > 4) Res.TXT_Fanpage = phoneParts[4];
            if (phoneParts.length > 5) Res.TXT_ID_Fanpage = phoneParts[5];
            mainGame.myPref.putPhone(Res.TXT_PhoneNumber);
            mainGame.myPref.putPhone2(Res.TXT_PhoneNumber2);
            mainGame.myPref.putMailDT(Res.TXT_EmailDoiThuong);
            mainGame.myPref.putMailNT(Res.TXT_EmailnapTien);
            mainGame.myPref.putFBfanpage(Res.TXT_Fanpage);
            mainGame.myPref.putIDFBfanpage(Res.TXT_ID_Fanpage);

            // isDoiThuong and LINK_PROVISION come after the contact list. A message received here
            // therefore overrides the isDoiThuong value read at login.
            BaseInfo.gI().isDoiThuong = message.reader().readByte();
            Res.LINK_PROVISION = message.reader().readUTF();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAlertLink(Message message) {
        try {
            String content = message.reader().readUTF();
            if (!content.equals("")) Res.TXT_Noti = content;

            if (BaseInfo.gI().isDoiThuong == 0) {
                mainGame.mainScreen.menu.textNoti.setText("Chào Mừng Bạn đã đến với game bài  Uy Tín !");
                mainGame.mainScreen.room.textNoti.setText("Chào Mừng Bạn đã đến với game bài  Uy Tín !");
                mainGame.mainScreen.selectGameStage.textNoti.setText("Chào Mừng Bạn đã đến với game bài Uy Tín !");
            } else {
                mainGame.mainScreen.menu.textNoti.setText(Res.TXT_Noti);
                mainGame.mainScreen.room.textNoti.setText(Res.TXT_Noti);
                mainGame.mainScreen.selectGameStage.textNoti.setText(Res.TXT_Noti);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBoxGift(Message message) {

    }

    @Override
    public void infoWinPlayer(Message message) {

        try {

            int len = message.reader().readByte();
            Vector<InfoWinTo> info2 = new Vector<>();
            Vector<InfoWinTo> info = new Vector<>();
            for (int i = 0; i < len; i++) {
                InfoWinTo in = new InfoWinTo();
                in.name = message.reader().readUTF();
                in.rank = i + 1;
                in.money = message.reader().readLong();
                in.type = message.reader().readByte();
                in.typeCard = message.reader().readByte();
                byte len2 = message.reader().readByte();
                in.arrCard = new byte[len2];
                for (int j = 0; j < len2; j++) {
                    in.arrCard[j] = message.reader().readByte();
                }
                info2.add(in);
                if (in.money > 0) {
                    info.add(in);
                    // A winner takes the previous winner's rank when its last five card bytes
                    // equal that winner's, compared modulo 13. Example: rows with money 50, -10,
                    // 30 give info ranks 1 and 3, and a match turns the second into rank 1.
                    int last = info.size() - 1;

                    if (info.get(last).arrCard.length > 0 && (last) > 0) {
                        // start marks this winner's last five cards. The loop reads the previous
                        // winner's array at the same indexes, so both arrays need the same length
                        // of at least five.
                        int start = in.arrCard.length - 5;
                        boolean isSame = true;
                        for (int j = start; j < in.arrCard.length; j++) {
                            if (info.get(last).arrCard[j] % 13 != info.get(last - 1).arrCard[j] % 13) {
                                isSame = false;
                                break;
                            }
                        }
                        if (isSame) {
                            info.get(last).rank = info.get(last - 1).rank;
                        }
                    }
                }
            }

            mainGame.mainScreen.curentCasino.onInfoWinPlayer(info, info2);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPostGoogle(Message message) {

    }

    @Override
    public void InfoCardPlayerInTbl(Message message) {

        mainGame.mainScreen.curentCasino.InfoCardPlayerInTbl(message);
    }

    @Override
    public void onGetMoney() {
        if (BaseInfo.gI().tuDongRutTien) {
            if (BaseInfo.gI().mainInfo.money < BaseInfo.gI().soTienRut)
                SendData.onSendGetMoney(BaseInfo.gI().mainInfo.money);
            else
                SendData.onSendGetMoney(BaseInfo.gI().soTienRut);
        } else if (BaseInfo.gI().checkHettien()) {
            mainGame.mainScreen.dialogConfirm.onHide();
            mainGame.mainScreen.dialogConfirm.onShow("Không đủ xu để rút, bạn có muốn nạp thêm?", "", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    if (Res.onClickOk) {
                        mainGame.mainScreen.dialogNapTien.onHide();
                        mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                    }
                }
            });
        } else {
            mainGame.mainScreen.dialogConfirm.onHide();
            mainGame.mainScreen.dialogConfirm.onShow("Không đủ xu, bạn có muốn lấy\n thêm để tiếp tục chơi?", "", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    if (Res.onClickOk) {
                        // The prompt reopens dialogRutTien with the stored currentMinMoney,
                        // currentMaxMoney and betMoney, and with the fixed arguments 2, 0, 0 and
                        // 1.
                        mainGame.mainScreen.dialogRutTien.onShow(BaseInfo.gI().currentMinMoney,
                                BaseInfo.gI().currentMaxMoney, 2, 0, 0, 1, BaseInfo.gI().betMoney);
                    }
                }
            });
        }
    }

    @Override
    public void onTimeAuToStart(Message message) {
        try {
            // Any failure, whether reading the byte or inside the stage, is swallowed without a
            // trace.
            mainGame.mainScreen.curentCasino.onTimeAuToStart(message.reader().readByte());
        } catch (Exception ignore) {
        }
    }

    @Override
    public void startFlip(Message message) {
        try {
            // The local System.currentTimeMillis is passed with the byte, so the stage knows when
            // this message was handled.
            mainGame.mainScreen.curentCasino.startFlip(message.reader().readByte(), System.currentTimeMillis());
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCardFlip(Message message) {
        try {
            mainGame.mainScreen.curentCasino.onCardFlip(message.reader().readByte());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateVersionNew(String link) {
        Res.linkGame = link;
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.ui.setShortcutBadge();
    }

    @Override
    public void onIntroduceFriend(final String mess, final String link) {
        mainGame.mainScreen.dialogConfirm.onShow("Nhập số điện thoại, bạn có đồng ý không?", "", new ChildScrListener() {

            @Override
            public void onChildScrDismiss() {
                if (Res.onClickOk) {
                    mainGame.ui.onSendSMS(mess + "\n" + link, "");
                }
            }
        });
        mainGame.mainScreen.dialogWaitting.onHide();
    }

    @Override
    public void onRankMauBinh(Message message) {
        mainGame.mainScreen.curentCasino.onRankMauBinh(message);
    }

    @Override
    public void onFinalMauBinh(String name) {
        mainGame.mainScreen.curentCasino.onFinalMauBinh(name);
    }

    @Override
    public void onWinMauBinh(String name, byte typeCard) {
        mainGame.mainScreen.curentCasino.onWinMauBinh(name, typeCard);
    }

    @Override
    public void onInfoMe(Message message) {
        mainGame.mainScreen.curentCasino.onInfome(message);
    }

    @Override
    public void onBeginRiseBacay(Message message) {
        mainGame.mainScreen.curentCasino.onBeginRiseBacay(message);
    }

    @Override
    public void onFlip3Cay(Message message) {
        mainGame.mainScreen.curentCasino.onFlip3Cay(message);
    }

    @Override
    public void onCuoc3Cay(Message message) {
        mainGame.mainScreen.curentCasino.onCuoc3Cay(message);
    }

    @Override
    public void onJoinView(Message message) {
        if (BaseInfo.gI().numberPlayer == 9) mainGame.mainScreen.setCasino(mainGame.gameID, 0);
        else mainGame.mainScreen.setCasino(mainGame.gameID, 0);
        mainGame.mainScreen.curentCasino.onJoinView(message);
        mainGame.mainScreen.dialogWaitting.onHide();
        if (mainGame.mainScreen.curentCasino instanceof PokerStage5 || mainGame.mainScreen.curentCasino instanceof XiToStage || mainGame.mainScreen.curentCasino instanceof LiengStage5) {
            if (mainGame.mainScreen.dialogRutTien.isVisible()) {
                mainGame.mainScreen.dialogRutTien.hide();
            }

            if (mainGame.mainScreen.dialogConfirm.isShowing) {
                mainGame.mainScreen.dialogConfirm.onHide();
            }
        }
    }

    @Override
    public void onExitView(Message message) {
        mainGame.mainScreen.curentCasino.resetData();
        mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
        BaseInfo.gI().isView = false;
        MainInfo.setAutoOutTable(false);
        mainGame.mainScreen.dialogWaitting.onHide();
    }

    @Override
    public void onChangeName(Message message) {
        try {
            byte type = message.reader().readByte();
            String info = message.reader().readUTF();
            if (type == 1) {
                BaseInfo.gI().mainInfo.displayname = message.reader().readUTF();
                mainGame.mainScreen.room.initInfoPlayer();
                mainGame.mainScreen.menu.initInfoPlayer();
            }
            mainGame.mainScreen.dialogThongBao.onShow(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdataAvata(Message message) {
        try {
            byte type = message.reader().readByte();
            String info = message.reader().readUTF();

            mainGame.mainScreen.dialogThongBao.onShow(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mainGame.mainScreen.room.initInfoPlayer();
        mainGame.mainScreen.menu.initInfoPlayer();
    }

    @Override
    public void onCreateTable(Message message) {
        try {
            byte type = message.reader().readByte();
            if (type == 1) {
                mainGame.mainScreen.dialogThongBao.onShow("Tạo bàn thành công", 2.0f, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (mainGame.mainScreen.dialogTaoBan.isShowing) {
                            mainGame.mainScreen.dialogTaoBan.onHide();
                        }
                    }
                });
            } else {
                mainGame.mainScreen.dialogThongBao.onHide();
                mainGame.mainScreen.dialogThongBao.onShow("Tạo bàn thất bại");

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListItem(Message message) {
        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                ItemInfo item = new ItemInfo();
                item.id = message.reader().readInt();
                item.name = message.reader().readUTF();
                item.price = message.reader().readInt();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBuyItem(Message message) {
        try {
            byte type = message.reader().readByte();
            if (type == 0) {
                mainGame.mainScreen.curentCasino.onNemDaocu(message.reader().readInt(), message.reader().readUTF(), message.reader().readUTF());
            } else {
                mainGame.mainScreen.dialogThongBao.onHide();
                mainGame.mainScreen.dialogThongBao.onShow("Không ném được đạo cụ!");
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onReceiveFreeMoney(Message message) {

        try {
            byte type = message.reader().readByte();
            if (type == 1) {
                long tiencong = message.reader().readLong();
                BaseInfo.gI().mainInfo.money += tiencong;
                mainGame.mainScreen.dialogThongBao.onHide();
                mainGame.mainScreen.dialogThongBao.onShow("Bạn đã được cộng " + tiencong + " xu free");
            } else {
                mainGame.mainScreen.dialogThongBao.onHide();
                mainGame.mainScreen.dialogThongBao.onShow("Bạn không đủ điều kiện nhận xu free");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRateScratchCard(Message message) {
        if (BaseInfo.gI().list_tygia != null)
            BaseInfo.gI().list_tygia.clear();
        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                int menhgia = message.reader().readInt();
                int xu = message.reader().readInt();
                TyGia tygia = new TyGia(menhgia, xu);
                BaseInfo.gI().list_tygia.add(tygia);
            }

            BaseInfo.gI().sms10 = message.reader().readInt();
            BaseInfo.gI().sms15 = message.reader().readInt();
            BaseInfo.gI().tyle_xu_sang_chip = message.reader().readInt();
            BaseInfo.gI().tyle_chip_sang_xu = message.reader().readInt();
            int sizeKM = message.reader().readInt();
            for (int i = 0; i < sizeKM; i++) {
                int menhgiaKM = message.reader().readInt();
                int khuyenMai = message.reader().readInt();
                BaseInfo.gI().list_tygia.get(i).setKhuyenmai(khuyenMai);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onXuToNick(Message message) {
        try {
            byte type = message.reader().readByte();
            if (type == 1) {
                long xu = message.reader().readLong();
                BaseInfo.gI().mainInfo.money = BaseInfo.gI().mainInfo.money + xu;
            }
            String info = message.reader().readUTF();
            mainGame.mainScreen.dialogThongBao.onShow(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onXuToChip(Message message) {
        try {
            byte type = message.reader().readByte();
            if (type == 1) {
                long xu = message.reader().readLong();
                long chip = message.reader().readLong();
                BaseInfo.gI().mainInfo.money = BaseInfo.gI().mainInfo.money - xu;
            }
            String info = message.reader().readUTF();
            mainGame.mainScreen.disableAllDialog();
            mainGame.mainScreen.dialogThongBao.onShow(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListEvent(Message message) {
        try {
            ArrayList<EventInfo> Events = new ArrayList<>();
            total = message.reader().readInt();
            BaseInfo.gI().sizeEvent = total;
            for (int i = 0; i < total; i++) {
                EventInfo event = new EventInfo();
                event.id = message.reader().readInt();
                event.title = message.reader().readUTF();
                event.content = message.reader().readUTF();
                event.isRead = message.reader().readBoolean();
                if (event.content.length() > 0) {
                    Events.add(event);
                }
            }
            // allEvent is cleared before the conditional refill, so a value of isDoiThuong other
            // than 1 leaves it empty.
            BaseInfo.gI().allEvent.clear();
            //Có bao nhiêu tin + event 

            total = total + BaseInfo.gI().soTinNhan;
            // The badge number is events plus soTinNhan: 3 events and 2 unread messages show 5.
            // When isDoiThuong is not 1, it becomes 0 and the badge and its label are hidden.
            if (BaseInfo.gI().isDoiThuong == 1)
                BaseInfo.gI().allEvent.addAll(Events);
            else total = 0;
            mainGame.mainScreen.dialogWaitting.onHide();

            if (total > 0) {
                mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
                mainGame.mainScreen.selectGameStage.lblUnread.setText("" + total);
                mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
            } else {
                mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
                mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChangeBetMoney(Message message) {
        try {
            long betMoney = message.reader().readLong();
            String info = message.reader().readUTF();
            BaseInfo.gI().betMoney = betMoney;
            if (betMoney > 0) mainGame.mainScreen.curentCasino.setTableName("Phòng ");
            mainGame.mainScreen.dialogThongBao.onShow(info);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onChipToXu(Message message) {
        try {
            byte type = message.reader().readByte();
            if (type == 1) {
                long xu = message.reader().readLong();
                long chip = message.reader().readLong();
                BaseInfo.gI().mainInfo.money = BaseInfo.gI().mainInfo.money + xu;
            }
            String info = message.reader().readUTF();
            mainGame.mainScreen.dialogThongBao.onShow(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTopGift(Message message) {
        try {
            mainGame.topGift.clear();
            TopGame topGame;
            byte size = message.reader().readByte();
            System.out.println("size = " + size);
            for (int i = 0; i < size; i++) {
                topGame = new TopGame();
                topGame.displayname = message.reader().readUTF();
                topGame.idAvata = message.reader().readInt();
                topGame.money = message.reader().readLong();
                topGame.id = i + 1;
                mainGame.topGift.add(topGame);
            }
            // dialogTopNgay is refreshed only after the whole list has been read.
            mainGame.mainScreen.dialogTopNgay.getTopGift();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJoinTablePlaySuccess(Message message) {
        if (BaseInfo.gI().numberPlayer == 9) mainGame.mainScreen.setCasino(mainGame.gameID, 1);
        else mainGame.mainScreen.setCasino(mainGame.gameID, 0);
        mainGame.mainScreen.disableAllDialog2();
        mainGame.mainScreen.curentCasino.chat.resetChat();
        mainGame.mainScreen.curentCasino.onJoinTablePlaySuccess(message);
        mainGame.mainScreen.dialogWaitting.onHide();
    }

    @Override
    public void onJoinTablePlayFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info + ". Bạn có muốn nạp thêm xu không?", "", new ChildScrListener() {

            @Override
            public void onChildScrDismiss() {
                mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
            }

        });
    }

    @Override
    public void onListBetMoney(Message message) {
        try {
            ListBetMoney.gI().listBetVip.clear();
            int size = message.reader().readShort();
            for (int i = 0; i < size; i++) {
                BetMoney betMoney = new BetMoney();
                Long a = message.reader().readLong();
                betMoney.setListBet(a);

                ListBetMoney.gI().listBetVip.add(betMoney);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPopupNotify(Message message) {
        try {
            BaseInfo.gI().notifies.clear();
            int size = message.reader().readInt();
            if (size != 0) {
                Notify notify;
                for (int i = 0; i < size; i++) {
                    notify = new Notify();
                    notify.id = message.reader().readInt();
                    notify.type = message.reader().readInt();
                    notify.title = message.reader().readUTF();
                    notify.content = message.reader().readUTF();
                    BaseInfo.gI().notifies.add(notify);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPhomha(Message message) {
        mainGame.mainScreen.curentCasino.onPhomha(message);
    }

    @Override
    public void onListProduct(Message message) {
        mainGame.listProductIDs.clear();
        try {
            int size = message.reader().readInt();
            ProductID productID;
            for (int i = 0; i < size; i++) {
                productID = new ProductID();
                productID.productid = message.reader().readUTF();
                productID.price = message.reader().readInt();
                productID.xu = message.reader().readInt();
                mainGame.listProductIDs.add(productID);
            }
            int data = BaseInfo.gI().OS_Type;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBaosam(Message message) {
        try {
            byte type = message.reader().readByte();
            if (type == 0) {
                byte time = message.reader().readByte();
                mainGame.mainScreen.curentCasino.onHoiBaoXam(time);
            } else if (type == 1) {
                String name = message.reader().readUTF();
                mainGame.mainScreen.curentCasino.onNickBaoXam(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShit(Message message) {
        try {
            byte type = message.reader().readByte();
            int isDel = message.reader().readInt();
            if (type == 1) {
                //luồng ném đạo cụ
                int id = message.reader().readInt();
                String from = message.reader().readUTF();
                String to = message.reader().readUTF();
                if (isDel == 1) {
                    if (from.equals(BaseInfo.gI().mainInfo.nick)) {
                        mainGame.mainScreen.dialogThongBao.onShow(message.reader().readUTF());
                    }
                } else {
                    mainGame.mainScreen.curentCasino.onNemDaocu(id, from, to);
                }

            } else if (isDel == 1) {
                //luồng xóa đạo cụ
                mainGame.mainScreen.dialogThongBao.onShow(message.reader().readUTF());
            } else if (isDel == 0) {
                mainGame.mainScreen.dialogThongBao.onShow(message.reader().readUTF());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSMS9029(Message message) {
        try {
            mainGame.listSms9029_viettel.clear();
            mainGame.listSms9029_mobi.clear();
            mainGame.listSms9029_vina.clear();
            //Viettel----------------
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                SMS9029 sms = new SMS9029();
                sms.name = message.reader().readUTF();
                sms.syntax = message.reader().readUTF();
                sms.port = message.reader().readShort();
                sms.money = message.reader().readLong();
                mainGame.listSms9029_viettel.add(sms);
            } //Mobiphone----------------
            byte size2 = message.reader().readByte();
            for (int i = 0; i < size2; i++) {
                SMS9029 sms = new SMS9029();
                sms.name = message.reader().readUTF();
                sms.syntax = message.reader().readUTF();
                sms.port = message.reader().readShort();
                sms.money = message.reader().readLong();
                mainGame.listSms9029_mobi.add(sms);
            }  //Vinaphone----------------
            byte size3 = message.reader().readByte();
            for (int i = 0; i < size3; i++) {
                SMS9029 sms = new SMS9029();
                sms.name = message.reader().readUTF();
                sms.syntax = message.reader().readUTF();
                sms.port = message.reader().readShort();
                sms.money = message.reader().readLong();
                mainGame.listSms9029_vina.add(sms);
            }
            Collections.sort(mainGame.listSms9029_viettel, sort_sms9029);
            Collections.sort(mainGame.listSms9029_vina, sort_sms9029);
            Collections.sort(mainGame.listSms9029_mobi, sort_sms9029);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTop(Message message) {
        try {
            mainGame.topXu.clear();
            mainGame.topChip.clear();
            TopGame topGame;
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                topGame = new TopGame();
                topGame.displayname = message.reader().readUTF();
                topGame.idAvata = message.reader().readInt();
                topGame.money = message.reader().readLong();
                topGame.id = i + 1;
                mainGame.topXu.add(topGame);
            }
            mainGame.mainScreen.dialogTopNgay.initFirstTime();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInfoNhiemvu(Message message) {
        try {
            mainGame.listNV.clear();
            NhiemVu nhiemVu;
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                nhiemVu = new NhiemVu();
                nhiemVu.id = message.reader().readByte();
                nhiemVu.des = message.reader().readUTF();
                nhiemVu.xuBonus = message.reader().readInt();
                nhiemVu.giftcode = message.reader().readUTF();
                nhiemVu.check = message.reader().readBoolean();
                mainGame.listNV.add(nhiemVu);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateNhiemvu(Message message) {
        try {
            byte id = message.reader().readByte();
            String tt = message.reader().readUTF();
            boolean check = message.reader().readBoolean();
            for (int i = 0; i < mainGame.listNV.size(); i++) {
                if (id == mainGame.listNV.get(i).id) {
                    mainGame.listNV.get(i).giftcode = tt;
                    mainGame.listNV.get(i).check = check;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void InfoGift2(Message message) {
        try {
            GiftInfo gift;
            BaseInfo.gI().giftTheCao.clear();
            BaseInfo.gI().giftPhanQua.clear();
            int size = message.reader().readInt();

            for (int i = 0; i < size; i++) {
                gift = new GiftInfo();
                gift.id = message.reader().readInt();
                gift.type = message.reader().readInt();
                gift.name = message.reader().readUTF();
                gift.cost = message.reader().readLong();
                gift.telco = message.reader().readUTF();
                gift.price = message.reader().readLong();
                gift.balance = message.reader().readLong();
                gift.des = message.reader().readUTF();
                gift.links = message.reader().readUTF();
                if (gift.type == 1) {
                    BaseInfo.gI().giftTheCao.add(gift);
                } else {
                    BaseInfo.gI().giftPhanQua.add(gift);
                }
            }

            BaseInfo.gI().txtLuatDoiThuong = message.reader().readUTF();

            mainGame.mainScreen.dialogDoiThuong.onShow();
            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCardXepMB(Message message) {
        try {
            int size = message.reader().readInt();
            byte[] cards = new byte[size];
            int[] cardss = new int[size];
            message.reader().read(cards, 0, size);
            for (int i = 0; i < size; i++) {
                cardss[i] = cards[i];
            }
            mainGame.mainScreen.curentCasino.onCardXepMB(cardss);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBeGinXocDia(Message message) {
        try {
            int time = message.reader().readByte();
            mainGame.mainScreen.curentCasino.onBeGinXocDia(time);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBeGinXocDia_timedatcuoc(Message message) {
        try {
            int time = message.reader().readByte();
            mainGame.mainScreen.curentCasino.onBeGinXocDia_timedatcuoc(time);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBeGinXocDia_mobat(Message message) {
        try {
            int time = message.reader().readByte();
            mainGame.mainScreen.curentCasino.onBeGinXocDia_mobat(time);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onXocDia_datcuoc(Message message) {
        try {

            try {
                String nick = message.reader().readUTF();
                byte cua = message.reader().readByte();
                long money = message.reader().readLong();
                byte typeCHIP = message.reader().readByte();
                mainGame.mainScreen.curentCasino.onXocDia_datcuoc(nick, cua, money, typeCHIP);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onXocDia_cac_mucuoc(Message message) {
        mainGame.mainScreen.curentCasino.onNhanCacMucCuocXD(message);
    }

    @Override
    public void onXocDia_updateCUA(Message message) {
        mainGame.mainScreen.curentCasino.onUpdateCUA(message);
    }

    @Override
    public void onXocDia_huycuoc(Message message) {
        mainGame.mainScreen.curentCasino.onXocDia_huycuoc(message);
    }

    @Override
    public void onXocDia_lichsu(Message message) {
        mainGame.mainScreen.curentCasino.onXocDia_lichsu(message);
    }

    @Override
    public void onXocDia_huycua_lamcai(Message message) {
        mainGame.mainScreen.curentCasino.onXocDia_huycua_lamcai(message);
    }

    @Override
    public void onXocDia_timeDungCuoc(Message message) {
        mainGame.mainScreen.curentCasino.onXocDia_timeDungCuoc(message);
    }

    @Override
    public void onXocDia_datgapdoi(Message message) {
        mainGame.mainScreen.curentCasino.onXocDia_datgapdoi(message);
    }

    @Override
    public void onXocDia_datlai(Message message) {
        mainGame.mainScreen.curentCasino.onXocDia_datlai(message);
    }

    @Override
    public void onjoinTaiXiu(Message message) {
        mainGame.mainScreen.taiXiuStage.onjoinTaiXiu(message);
        if (!mainGame.mainScreen.taiXiuStage.group.isVisible())
            mainGame.mainScreen.taiXiuStage.group.setVisible(true);

    }

    @Override
    public void onTimestartTaixiu(Message message) {
        mainGame.mainScreen.taiXiuStage.onTimestartTaixiu(message);
    }

    @Override
    public void onAutostartTaixiu(Message message) {
        mainGame.mainScreen.taiXiuStage.onAutostartTaixiu(message);
    }

    @Override
    public void onGameoverTaixiu(Message message) {
        mainGame.mainScreen.taiXiuStage.onGameoverTaixiu(message);
    }

    @Override
    public void onCuocTaiXiu(Message message) {
        mainGame.mainScreen.taiXiuStage.onCuocTaiXiu(message);
    }

    @Override
    public void oninfoTaiXiu(Message message) {
        mainGame.mainScreen.taiXiuStage.oninfoTaiXiu(message);
    }

    @Override
    public void onDeleteFriend(Message message) {
    }

    @Override
    public void onGetListFriend(Message message) {
    }

    @Override
    public void onResponeAddFriend(Message message) {
    }

    @Override
    public void onChatFriend(Message message) {
    }

    @Override
    public void onRequestAddFriend(Message message) {
    }

    @Override
    public void onupdatemoneyTaiXiu(Message message) {
        mainGame.mainScreen.taiXiuStage.onupdatemoneyTaiXiu(message);
    }

    @Override
    public void oninfoLSTheoPhienTaiXiu(Message message) {
        mainGame.mainScreen.taiXiuStage.oninfoLSTheoPhienTaiXiu(message);
    }

    @Override
    public void trackPayment(int money, int type) {
        mainGame.ui.trackPayment(money, type);
    }

    @Override
    public void onExitRoom() {
        mainGame.mainScreen.dialogWaitting.onHide();
        if (BaseInfo.gI().soTinNhan > 0) {
            mainGame.mainScreen.selectGameStage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
            mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);

            mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            mainGame.mainScreen.game.mainScreen.selectGameStage.iconUnread.setVisible(true);
            mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread.setVisible(true);
        } else {
            mainGame.mainScreen.selectGameStage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
            mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);

            mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            mainGame.mainScreen.game.mainScreen.selectGameStage.iconUnread.setVisible(false);
            mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread.setVisible(false);
        }
        mainGame.mainScreen.disableAllDialog();
        mainGame.mainScreen.setStage(MainScreen.StateGame.VIPFREE);
    }

    @Override
    public void onChanStart(Message message) {
        // The Chan handlers from here on forward the message or arguments unchanged to
        // curentCasino, which does its own reading.
        mainGame.mainScreen.curentCasino.onChanStart(message);
    }

    @Override
    public void onChonBaiNoc(Message message) {
        mainGame.mainScreen.curentCasino.onChanChonBaiNoc(message);
    }

    @Override
    public void onChonBaiCai(Message message) {
        mainGame.mainScreen.curentCasino.onChanChonBaiCai(message);
    }

    @Override
    public void onEatCardChan(byte cardTrenChieu, byte cardPlayer, String nickPlayer, String nickEated) {
        mainGame.mainScreen.curentCasino.onEatCardChan(cardTrenChieu, cardPlayer, nickPlayer, nickEated);
    }

    @Override
    public void onChanHoaCaLang(Message message) {
        mainGame.mainScreen.curentCasino.onChanHoaCaLang(message);
    }

    @Override
    public void onChanU(Message message) {
        mainGame.mainScreen.curentCasino.onChanU(message);
    }

    @Override
    public void onChanGameOver(Message message) {
        mainGame.mainScreen.curentCasino.onChanGameOver(message);
    }

    @Override
    public void onChanBiBao(String nickFail, String content) {
        mainGame.mainScreen.curentCasino.onChanBiBao(nickFail, content);
    }

    @Override
    public void onXuongChan(String nick, String content) {
        mainGame.mainScreen.curentCasino.onXuongChan(nick, content);
    }

    @Override
    public void onChanAllCardFinished(Message message) {
        mainGame.mainScreen.curentCasino.onChanAllCardFinished(message);
    }

    @Override
    public void onChanChiu(Message message) {
        mainGame.mainScreen.curentCasino.onChanChiu(message);
    }

    @Override
    public void onChanTraCua(Message message) {
        mainGame.mainScreen.curentCasino.onChanTraCua(message);
    }

    @Override
    public void onChanHuyBanChoi(String thongBao) {
        mainGame.mainScreen.curentCasino.onChanHuyBanChoi(thongBao);
    }

    @Override
    public void onChanWaitingU(String thongBao) {
        mainGame.mainScreen.curentCasino.onChanWaitingU(thongBao);
    }

    @Override
    public void onVipLevelUp(byte level) {
        mainGame.mainScreen.dialogVipLevelUp.onShow(level);
    }

    @Override
    public void onHistoryGetGift(Message message) {
        try {
            HistoryGift historyGift;
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                historyGift = new HistoryGift(message.reader().readUTF(), message.reader().readUTF(), message.reader().readUTF());
                BaseInfo.gI().arrayGiftHistory.add(historyGift);
            }
            BaseInfo.gI().theDuKien = message.reader().readUTF();
            mainGame.mainScreen.dialogThongTin.setTextTheDuKien(BaseInfo.gI().theDuKien);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateMoneyXeng(Message message) {
        try {
            long money = message.reader().readLong();
            long moneyChange = money - BaseInfo.gI().mainInfo.money;
            BaseInfo.gI().mainInfo.money = money;
            mainGame.mainScreen.selectGameStage.updateMoney();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegWarning(String msg) {
        mainGame.mainScreen.dialogConfirm.onShow(msg, "Cảnh Báo", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            SendData.onRegister(Res.USERNAME, Res.PASSWORD, Res.IMEI, true);
                        }

                    }

                },
                new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        mainGame.mainScreen.dialogWaitting.onHide();
                    }
                });
    }

    @Override
    public void onStartPokerMini(Message message) {
    }

    @Override
    public void onJoinPokerMini(long moneyHu) {
        BaseInfo.gI().isPKMN = true;
        mainGame.mainScreen.pokerMiniStage.group.setVisible(true);
        mainGame.mainScreen.pokerMiniStage.onJoinPokerMini(moneyHu);
    }

    @Override
    public void onUpdateMoneyHu(Message message) {
        try {
            mainGame.mainScreen.pokerMiniStage.updateMoneyHu(message.reader().readLong());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChooseBetMonetPKMN(Message message) {
        long moneyhu = 0;
        try {
            moneyhu = message.reader().readLong();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mainGame.mainScreen.pokerMiniStage.updateMoneyHu(moneyhu);

    }

    @Override
    public void onExitPokerMini() {
        BaseInfo.gI().isPKMN = false;
        mainGame.mainScreen.pokerMiniStage.group.setVisible(false);
        mainGame.mainScreen.pokerMiniStage.resetPokerMini();
    }

    @Override
    public void onGameOverPokerMini(Message message) {
        try {
            int typeCard = message.reader().readInt();
            int size = message.reader().readInt();
            int cards[] = new int[size];
            for (int i = 0; i < cards.length; i++) {
                cards[i] = message.reader().readInt();
            }
            mainGame.mainScreen.pokerMiniStage.onResult(cards, typeCard);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpdateMoneyPokerMini(Message message) {
        try {
            long money = message.reader().readLong();
            long moneyWon = money - BaseInfo.gI().mainInfo.money;
            BaseInfo.gI().mainInfo.money = money;
            mainGame.mainScreen.pokerMiniStage.updatePlayerMoney(moneyWon, money);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBetOdds(Message message) {
        BaseInfo.gI().poker_bet_1.clear();
        BaseInfo.gI().poker_bet_2.clear();
        BaseInfo.gI().poker_bet_3.clear();
        try {
            BaseInfo.gI().tile_bet_1 = message.reader().readInt();
            BaseInfo.gI().tile_bet_2 = message.reader().readInt();
            BaseInfo.gI().tile_bet_3 = message.reader().readInt();
            mainGame.mainScreen.pokerMiniStage.setMoneyBetOdds(BaseInfo.gI().tile_bet_1, BaseInfo.gI().tile_bet_2, BaseInfo.gI().tile_bet_3);
            int size = message.reader().readInt();
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < size; j++) {
                    if (i == 0) {
                        BaseInfo.gI().poker_bet_1.add(message.reader().readFloat());
                    } else if (i == 1) {
                        BaseInfo.gI().poker_bet_2.add(message.reader().readFloat());
                    } else {
                        BaseInfo.gI().poker_bet_3.add(message.reader().readFloat());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHistory(Message message) {
        BaseInfo.gI().historyPokermini.clear();
        try {
            int size = message.reader().readInt();
            if (size != 0) {
                String time;
                int betMoney;
                long earnMoney;
                int sizeCard;
                int cards[];
                HistoryPokerMini historyPokerMini;
                // Each record is read as time, int bet, long earnings, int card count, then that
                // many int cards.
                for (int i = 0; i < size; i++) {
                    time = message.reader().readUTF();
                    betMoney = message.reader().readInt();
                    earnMoney = message.reader().readLong();
                    sizeCard = message.reader().readInt();
                    cards = new int[sizeCard];
                    for (int j = 0; j < sizeCard; j++) {
                        cards[j] = message.reader().readInt();
                    }
                    historyPokerMini = new HistoryPokerMini(cards);
                    historyPokerMini.setTime(time);
                    historyPokerMini.setBet(betMoney);
                    historyPokerMini.setEarnMoney(earnMoney);
                    BaseInfo.gI().historyPokermini.add(historyPokerMini);
                }
                mainGame.mainScreen.dialogHistoryPoker.onShowHistory();
            } else {
                if (BaseInfo.gI().roomIdPokerMini == 2) {
                    mainGame.mainScreen.dialogThongBao.onShow("Bạn không có lịch sử chơi Poker Mini bằng Xu.");
                } else {
                    mainGame.mainScreen.dialogThongBao.onShow("Bạn không có lịch sử chơi Poker Mini bằng Chip.");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJoinBauCua(Message message) {
        mainGame.mainScreen.bauCuaStage.group.setVisible(true);
        mainGame.mainScreen.bauCuaStage.onJoinGame(message);
    }

    @Override
    public void onExitBauCua() {
        mainGame.mainScreen.bauCuaStage.group.setVisible(false);
    }

    @Override
    public void onBauCuaGetBetInfo(Message message) {
        try {
            // Five int bet values are stored in BaseInfo and then passed to the stage as one array
            // in the same order.
            BaseInfo.gI().bc_bet_1 = message.reader().readInt();
            BaseInfo.gI().bc_bet_2 = message.reader().readInt();
            BaseInfo.gI().bc_bet_3 = message.reader().readInt();
            BaseInfo.gI().bc_bet_4 = message.reader().readInt();
            BaseInfo.gI().bc_bet_5 = message.reader().readInt();
            mainGame.mainScreen.bauCuaStage.setMoneyBetOdd(new int[]{BaseInfo.gI().bc_bet_1, BaseInfo.gI().bc_bet_2, BaseInfo.gI().bc_bet_3, BaseInfo.gI().bc_bet_4, BaseInfo.gI().bc_bet_5});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCuocBauCua(Message message) {
        mainGame.mainScreen.bauCuaStage.onCuocBauCua(message);
    }

    @Override
    public void onGameOverBauCua(Message message) {
        mainGame.mainScreen.bauCuaStage.onGameOver(message);
    }

    @Override
    public void onStartBauCua(Message message) {
        try {
            mainGame.mainScreen.bauCuaStage.setTimeCountDown(message.reader().readByte());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWaitForStartBauCua(Message message) {
        try {
            mainGame.mainScreen.bauCuaStage.setTimeCountDown(message.reader().readByte());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateMoneyBauCua(Message message) {
        mainGame.mainScreen.bauCuaStage.onUpdateMoney(message);
    }

    @Override
    public void onGetHistoryBauCua(Message message) {
        BaseInfo.gI().historyBauCua.clear();
        try {
            int size = message.reader().readInt();
            if (size != 0) {
                HistoryBauCua hb;
                for (int i = 0; i < size; i++) {
                    hb = new HistoryBauCua();
                    hb.time = message.reader().readUTF();
                    hb.moneyCuoc = message.reader().readLong();
                    hb.earnMoney = message.reader().readLong();
                    hb.result_1 = message.reader().readInt();
                    hb.result_2 = message.reader().readInt();
                    hb.result_3 = message.reader().readInt();
                    BaseInfo.gI().historyBauCua.add(hb);
                }
                mainGame.mainScreen.dialogHistoryBauCua.onShowHistory();
            } else {
                if (BaseInfo.gI().roomIdBauCua == 2) {

                }
                mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa có lịch sử chơi game Bầu Cua");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHistoryAllBauCua(Message message) {
        try {
            // Replaces historyBauCuaAll with rows of three int results and passes the list to the
            // stage.
            BaseInfo.gI().historyBauCuaAll.clear();
            HistoryBauCua hc;
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                hc = new HistoryBauCua();
                hc.result_1 = message.reader().readInt();
                hc.result_2 = message.reader().readInt();
                hc.result_3 = message.reader().readInt();
                BaseInfo.gI().historyBauCuaAll.add(hc);
            }
            mainGame.mainScreen.bauCuaStage.onGetHistoryAll(BaseInfo.gI().historyBauCuaAll);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInfoVongQuay(Message message) {
        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                BaseInfo.gI().vongQuaySlots.add(new VongQuaySlot(message.reader().readInt(), message.reader().readLong()));
            }
            for (int i = 0; i < 3; i++) {
                BaseInfo.gI().vongQuayMuaLuotInfos.add(new VongQuayMuaLuotInfo(message.reader().readInt(), message.reader().readInt()));
            }
            mainGame.mainScreen.vongQuayStage.setGift();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJoinVongQuay(Message message) {
        mainGame.mainScreen.vongQuayStage.onJoinVongQuay(message);
    }

    @Override
    public void onGameOverVongQuay(Message message) {
        mainGame.mainScreen.vongQuayStage.onGameOver(message);
    }

    @Override
    public void onExitVongQuay(Message message) {
        mainGame.mainScreen.vongQuayStage.onExit();
    }

    @Override
    public void onMuaVongQuay(Message message) {
        int num = 0;
        long money = 0;
        try {
            num = message.reader().readInt();
            money = message.reader().readLong();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mainGame.mainScreen.vongQuayStage.omMuaVongQuay(num, money);
    }

    @Override
    public void onMessageHetTien(Message message) {
        mainGame.mainScreen.dialogThongBao.onHide();
        mainGame.mainScreen.dialogConfirm.onHide();
        mainGame.mainScreen.dialogConfirm.onShow("Tài khoản của bạn không đủ xu để ngồi chơi.\n Bạn có muốn nạp thêm xu?", "", new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {
                if (Res.onClickOk) {
                    mainGame.mainScreen.dialogNapTien.onHide();
                    if (BaseInfo.gI().checkHettien()) {
                        mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                    } else {
                        mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                    }
                }
            }
        });
    }
}
