/*
 * Builds a dialog panel that shows one round's history: three dice with their point total, a date
 * label and two scrolling columns of bet rows, one for the Tai side and one for the Xiu side, with
 * each side's total bets and refunds. initGroup must run first, because it creates every actor and
 * table that the other methods fill in. A caller then sets the dice with ketqua, the date with
 * addInfoDATE and the totals with setTONG_HOAN, and appends rows with addInfoTAI and addInfoXIU.
 * setHeight then sizes both tables to the longer list and wraps them in a new scroll pane, and
 * removeAll empties the tables and takes the current pane off the group.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.items.MyImage;

public class GroupLichSuTaiXiu extends BaseGroup {
    MyImage bkgXH1,bkgXHX1;
    Image img_TONGTAI_XIU;
    Image img_title1,img_title2;
    Label title_Tai,title_Xiu;
    Group gr_title,gr_table;
    /**
     * Holds the six die-face regions, indexed by face value minus one, so ketqua reads face n from
     * mat[n-1].
     */
    TextureRegion[] mat;
    Image xx1,xx2,xx3;
    Label lbl_DIEM,lbl_phien,lbl_DATE;
    Label lblTONG_DAT_TAI,lblTONG_DAT_XIU;
    Label lblVALUE_DAT_TAI,lblVALUE_HOAN_TAI,
            lblVALUE_DAT_XIU,lblVALUE_HOAN_XIU;
    public ScrollPane scrollPane;
    public com.badlogic.gdx.scenes.scene2d.ui.Table tableTai,tableXiu;
    private Image bgHistoryTai,bgHistoryXiu;
    public GroupLichSuTaiXiu(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame,baseDialog);
    }

    /**
     * Field initializers run before the constructor body, so these regions are looked up when each
     * instance is created. The P pair is chosen by row parity in addInfoXIU.
     */
    TextureRegion bgBXH1T = ResourceManager.shared().atlasSvip.findRegion("line_lsBe1T");
    TextureRegion bgBXH2T = ResourceManager.shared().atlasSvip.findRegion("line_lsBe2T");

    TextureRegion bgBXH1P = ResourceManager.shared().atlasSvip.findRegion("line_lsBe1P");
    TextureRegion bgBXH2P = ResourceManager.shared().atlasSvip.findRegion("line_lsBe2P");
    @Override
    public void initGroup() {

        Image bkg=new Image(ResourceManager.shared().bkg_alert);
        img_TONGTAI_XIU=new Image(ResourceManager.shared().atlasSvip.findRegion("TONG_TX"));
        img_title1=new Image(ResourceManager.shared().atlasSvip.findRegion("ls_beT"));
        img_title2=new Image(ResourceManager.shared().atlasSvip.findRegion("ls_beP"));
        bgHistoryTai =new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_khung_lichsu"));
        bgHistoryXiu=new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_khung_lichsu"));
        addActor(img_TONGTAI_XIU);
        addActor(img_title1);
        addActor(img_title2);
        addActor(bkg);
        img_TONGTAI_XIU.setSize(680,30);
        bkg.setSize(810,450);

        // The group takes its size from the background, 810x450, so every later getWidth()/2 in
        // this class is 405.
        setSize(bkg.getWidth(),bkg.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);
        mat=new TextureRegion[6];
        gr_title=new Group();
        gr_title.setTouchable(Touchable.disabled);
        // Copies row 0 of the shared dice regions, faces 1 to 6, into mat.
        for (int i = 0; i < mat.length; i++) {
            mat[i]=ResourceManager.shared().xucXacRegions[0][i];
        }

        // The dice show faces 1, 3 and 6 until ketqua sets the real result.
        xx1 = new Image(mat[0]);
        xx2 = new Image(mat[2]);
        xx3 = new Image(mat[5]);
        xx1.setSize(40,40);
        xx2.setSize(40,40);
        xx3.setSize(40,40);

        gr_title.addActor(xx1);
        gr_title.addActor(xx2);
        gr_title.addActor(xx3);
        xx1.setOrigin(Align.center);
        xx2.setOrigin(Align.center);
        xx3.setOrigin(Align.center);

        // Centres the middle die and places the others around it: xx2.x = 405-20 = 385, xx1.x =
        // 385-40-15 = 330 and xx3.x = 425+14 = 439, all at y = 10 inside gr_title.
        xx2.setPosition(getWidth()/2-xx2.getWidth()/2,10);
        xx1.setPosition(xx2.getX(Align.left)-xx1.getWidth()-15,xx2.getY());
        xx3.setPosition(xx2.getX(Align.right)+14,xx1.getY());

        xx1.setRotation(-45);
        xx2.setRotation(-45);
        xx3.setRotation(-45);

        Label title=new Label("LỊCH SỬ PHIÊN", FontManager.getInstance().lblFont_Dialog_Title());
        title.setColor(Color.WHITE);
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        // The title is as wide as the group with centred text, so its x works out to 405-405 = 0
        // and it sits 10px below the top edge of the background.
        title.setPosition(bkg.getX(Align.center)-title.getWidth()/2,bkg.getY(Align.top)-title.getPrefHeight()-10);
        addActor(title);

        lbl_DIEM=new Label("0", FontManager.getInstance().lblFont_Dialog_Title());
        lbl_DIEM.setColor(Color.WHITE);
        lbl_phien=new Label("Phiên 123", FontManager.getInstance().lblFont_Dialog_Title());

        lbl_DATE=new Label("Ngày 9 -05-2016", FontManager.getInstance().lblFont_Dialog_Title());
        lbl_DATE.setColor(Color.WHITE);

        lblTONG_DAT_TAI=new Label("TỔNG HOÀN/ĐẶT", ResourceManager.shared().lblFontNew18);
        lblTONG_DAT_XIU=new Label("TỔNG ĐẶT/HOÀN", ResourceManager.shared().lblFontNew18);

        lblVALUE_DAT_TAI=new Label("10000K", ResourceManager.shared().lblFontNew14);
        lblVALUE_DAT_XIU=new Label("10000K", ResourceManager.shared().lblFontNew14);
        lblVALUE_HOAN_TAI=new Label("10000K", ResourceManager.shared().lblFontNew14);
        lblVALUE_HOAN_XIU=new Label("10000K", ResourceManager.shared().lblFontNew14);

        lblVALUE_DAT_XIU.setColor(Color.YELLOW);
        lblVALUE_DAT_TAI.setColor(Color.YELLOW);
        lblVALUE_HOAN_XIU.setColor(Color.YELLOW);
        lblVALUE_HOAN_TAI.setColor(Color.YELLOW);
        title_Tai=new Label("TÀI",FontManager.getInstance().lblFont_Dialog_Title());
        title_Tai.setColor(Color.RED);
        title_Xiu=new Label("XỈU",FontManager.getInstance().lblFont_Dialog_Title());
        gr_title.addActor(title_Tai);
        gr_title.addActor(title_Xiu);

        gr_title.addActor(lbl_DIEM);
        gr_title.addActor(lbl_DATE);
        // Positions are relative to gr_title and built from the dice: the points label starts at
        // 479+75 = 554, and the date label ends 20px left of xx1.
        lbl_DIEM.setPosition(xx3.getX(Align.right)+75,-20);
        lbl_phien.setPosition(getWidth()/2-lbl_phien.getWidth()/2+10,-15);
        lbl_DATE.setPosition(xx1.getX()-lbl_DATE.getWidth()-20,-20);

        title_Tai.setPosition(190,10);
        title_Tai.setSize(26,26);
        title_Xiu.setPosition(570,10);
        addActor(gr_title);
        // With the background at the origin, gr_title sits at y = 450-140 = 310. The group is not
        // touchable, so the dice and labels never take input.
        gr_title.setPosition(bkg.getX(),bkg.getY()+bkg.getHeight()-140);



        img_title1.setSize(380,320);
        img_title2.setSize(img_title1.getWidth(), img_title1.getHeight());
        // The two 380x320 panels sit side by side: the first at x = 30 and the second at its right
        // edge, x = 410.
        img_title1.setPosition(bkg.getX()+30,28);
        img_title2.setPosition(img_title1.getX(Align.right),img_title1.getY());

        Label lbl=new Label("\t\t         TG \t\t             Tên\t\t           Hoàn\t\t          Đặt     \t\t\t\t      Đặt\t\t          Hoàn \t\t         Tên\t\t               TG",ResourceManager.shared().lblFontNew18);
        lbl.setWidth(getWidth()+40);
        lbl.setPosition(bkg.getX(),img_title1.getY(Align.top)-lbl.getHeight()-80);

        tableTai = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        tableTai.align(Align.topLeft);
        tableXiu = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        tableXiu.align(Align.topLeft);

        gr_table=new Group();
        // The table area height is 320-57 = 263. setHeight later replaces this group.
        gr_table.setSize(770,img_title1.getHeight()-57);
        gr_table.addActor(tableTai);
        gr_table.addActor(tableXiu);

        tableTai.setSize(380,img_title1.getHeight()-57);
        tableXiu.setSize(380,img_title1.getHeight()-57);

        // Within gr_table, the Xiu table starts at x = 340 and the Tai table at x = 0.
        tableXiu.setX(340);

        // The first pane is 710 wide and 320-150 = 170 high, centred horizontally at x = 50.
        scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(gr_table);
        scrollPane.setSize(getWidth()-100,img_title1.getHeight()-150);
        scrollPane.setPosition(getWidth()/2-scrollPane.getWidth()/2, 0);
        // Arguments are (x, y): horizontal scrolling is off and vertical scrolling stays on.
        scrollPane.setScrollingDisabled(true,false);

        img_TONGTAI_XIU.setPosition(getWidth()/2-img_TONGTAI_XIU.getWidth()/2+5,36);

        addActor(scrollPane);

        lblTONG_DAT_TAI.setPosition(40,65);
        lblTONG_DAT_XIU.setPosition(600,lblTONG_DAT_TAI.getY());

        lblVALUE_HOAN_TAI.setPosition(260, lblTONG_DAT_TAI.getY());
        lblVALUE_DAT_TAI.setPosition(330, lblTONG_DAT_TAI.getY());
        lblVALUE_DAT_XIU.setPosition(670, lblTONG_DAT_TAI.getY());
        lblVALUE_HOAN_XIU.setPosition(600, lblTONG_DAT_TAI.getY());

        // Enlarges the frame by 30px in each dimension from its region size. The Xiu frame copies
        // that size and starts 15px to the right of the Tai frame.
        bgHistoryTai.setSize(bgHistoryTai.getWidth()+30,bgHistoryTai.getHeight()+30);
        bgHistoryXiu.setSize(bgHistoryTai.getWidth(),bgHistoryTai.getHeight());
        bgHistoryTai.setPosition(62,60);
        bgHistoryXiu.setPosition(bgHistoryTai.getX(Align.right)+15,bgHistoryTai.getY());

        addActor(bgHistoryTai);
        addActor(bgHistoryXiu);
        addActor(lblVALUE_DAT_TAI);
        addActor(lblVALUE_DAT_XIU);
        addActor(lblVALUE_HOAN_TAI);
        addActor(lblVALUE_HOAN_XIU);

    }

    /**
     * Empties both tables and gr_table, then detaches the pane currently held in scrollPane. New
     * rows and a setHeight call are needed to show a list again.
     */
    public void removeAll() {
        tableTai.clearChildren();
        tableXiu.clearChildren();
        gr_table.clearChildren();
        if(scrollPane!=null){
            scrollPane.clearChildren();
            removeActor(scrollPane);
        }
    }

    /**
     * Each argument must be a face value from 1 to 6, because mat[x-1] throws
     * ArrayIndexOutOfBoundsException for 0 or 7. Existing actions are cleared and both colours
     * reset so that a pulse from an earlier result stops before a new one starts.
     */
    public void ketqua(int x1, int x2, int x3) {
        xx1.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[x1-1])));
        xx2.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[x2-1])));
        xx3.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[x3-1])));
        lbl_DIEM.setText("Điểm "+(x1+x2+x3));
        title_Tai.clearActions();
        title_Xiu.clearActions();
        // Tai is always red and Xiu white, whichever side won.
        title_Tai.setColor(1,0,0,1);
        title_Xiu.setColor(1,1,1,1);
        // A sum above 10 pulses Tai, for example 4+5+2 = 11. Any other sum pulses Xiu, for example
        // 3+3+4 = 10. Tai scales in 0.1s steps and Xiu in 0.2s steps, and both fade to half alpha
        // and back over 0.2s steps, forever.
        if(x1+x2+x3>10){
            title_Tai.addAction(Actions.forever(Actions.parallel(Actions.sequence(Actions.scaleTo(0.75f,0.75f,0.1f),Actions.scaleTo(1,1,0.1f)),Actions.sequence(Actions.alpha(0.5f,0.2f),Actions.alpha(1,0.2f)))));
        }else {
            title_Xiu.addAction(Actions.forever(Actions.parallel(Actions.sequence(Actions.scaleTo(0.75f,0.75f,0.2f),Actions.scaleTo(1,1,0.2f)),Actions.sequence(Actions.alpha(0.5f,0.2f),Actions.alpha(1,0.2f)))));
        }
    }

    /**
     * Builds a 40px-high row with time, player name, refund and bet at fixed x offsets, then
     * appends it as a new row of tableTai. Both branches of the parity check are empty.
     */
    public void addInfoTAI(InfoLSTaiXiu infoTai, int bkg) {
        if(bkg%2==0){
        }else {
        }
        Group group=new Group();
        group.setSize(getWidth(),40);

        Label lbl_TIME=new Label(infoTai.time,ResourceManager.shared().lblFontNew12);

        String name=infoTai.name;
        // Names longer than 8 characters are cut to their first 7 plus "...", so "PlayerOneX" (10
        // chars) becomes "PlayerO...", while an 8-character name is kept whole. A null name throws
        // NullPointerException here.
        if(infoTai.name.length()>8){
            name=infoTai.name.substring(0,7)+"...";
        }

        Label lbl_TEN=new Label(name,ResourceManager.shared().lblFontNew14);
        // The full name, not the shortened one, is compared with the signed-in user's display
        // name, and a match turns that row's name yellow.
        if(infoTai.name.equals(BaseInfo.gI().mainInfo.displayname))
            lbl_TEN.setColor(Color.valueOf("ffff00"));
        // tralai fills the refund column and muccuoc the bet column, both passed through
        // BaseInfo.formatMoney.
        Label lbl_HOAN=new Label(BaseInfo.formatMoney(infoTai.tralai),ResourceManager.shared().lblFontNew14);
        Label lbl_DAT=new Label(BaseInfo.formatMoney(infoTai.muccuoc),ResourceManager.shared().lblFontNew14);


        lbl_TIME.setPosition(2,10);
        lbl_TEN.setPosition(70,10);
        lbl_HOAN.setPosition(190,10);
        lbl_DAT.setPosition(250,10);

        group.addActor(lbl_TIME);
        group.addActor(lbl_TEN);
        group.addActor(lbl_HOAN);
        group.addActor(lbl_DAT);

        // row() comes before add so that each group lands on its own table row.
        tableTai.row();
        tableTai.add(group);
    }
    /**
     * Same row layout as addInfoTAI, shifted a few pixels right, appended to tableXiu. An even
     * index stores the first P region in bkgXHX1 and an odd index stores the second.
     */
    public void addInfoXIU(InfoLSTaiXiu infoXiu, int bkg) {

        if(bkg%2==0){
            bkgXHX1=new MyImage(bgBXH1P);
        }else {

            bkgXHX1=new MyImage(bgBXH2P);
        }
        Group group=new Group();
        group.setSize(getWidth(),40);




        Label lbl_TIME=new Label(infoXiu.time,ResourceManager.shared().lblFontNew12);
        String name=infoXiu.name;
        if(infoXiu.name.length()>8){
            name=infoXiu.name.substring(0,7)+"...";
        }

        Label lbl_TEN=new Label(name,ResourceManager.shared().lblFontNew14);
        if(infoXiu.name.equals(BaseInfo.gI().mainInfo.displayname))
            lbl_TEN.setColor(Color.valueOf("ffff00"));
        Label lbl_HOAN=new Label(BaseInfo.formatMoney(infoXiu.tralai),ResourceManager.shared().lblFontNew14);
        Label lbl_DAT=new Label(BaseInfo.formatMoney(infoXiu.muccuoc),ResourceManager.shared().lblFontNew14);


        lbl_TIME.setPosition(5,10);
        lbl_TEN.setPosition(80,10);
        lbl_HOAN.setPosition(200,10);
        lbl_DAT.setPosition(255,10);

        group.addActor(lbl_TIME);
        group.addActor(lbl_TEN);
        group.addActor(lbl_HOAN);
        group.addActor(lbl_DAT);

        tableXiu.row();
        tableXiu.add(group);

    }

    public void setPhien(String phienDemo) {
        lbl_phien.setText("Phiên "+phienDemo);
    }

    public void addInfoDATE(String date) {
        lbl_DATE.setText("Ngày "+date);
    }

    /**
     * tai and xiu are the row counts of each side. When both are 6 or fewer, all heights are fixed
     * at 320-85 = 235. Otherwise each row counts 40px and the longer list sets the height, so tai
     * = 10 and xiu = 4 gives 400 for both tables and the group.
     */
    public void setHeight(int tai, int xiu) {
        // A fresh group replaces gr_table, and the tables are moved into it below.
        gr_table=new Group();
        gr_table.setSize(770,img_title1.getHeight()-57);

        if(tai<=6 && xiu<=6){
            tableTai.setHeight(img_title1.getHeight()-85);
            tableXiu.setHeight(img_title1.getHeight()-85);
            gr_table.setHeight(img_title1.getHeight()-85);

        }else{
            // each row is 40px high; size to the longer list
            if(tai>=xiu){
                tableTai.setHeight(tai*40);
                tableXiu.setHeight(tai*40);
                gr_table.setHeight(tai*40);
            }else {
                tableTai.setHeight(xiu*40);
                tableXiu.setHeight(xiu*40);
                gr_table.setHeight(xiu*40);
            }
            scrollPane.updateVisualScroll();
        }

        gr_table.addActor(tableTai);
        gr_table.addActor(tableXiu);

        // Each call adds a new pane, 710 by 320-175 = 145, at x = 405-355+25 = 75 and y = 100.
        // Only the pane last assigned to scrollPane is reached by removeAll.
        scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(gr_table);
        scrollPane.setSize(getWidth()-100,img_title1.getHeight()-175);
        scrollPane.setPosition(getWidth()/2-scrollPane.getWidth()/2+25, 100);
        scrollPane.setScrollingDisabled(true,false);
        addActor(scrollPane);
    }

    /**
     * Arguments come in bet-then-refund order for each side, and each total is written to its own
     * label through BaseInfo.formatMoney.
     */
    public void setTONG_HOAN(long tongDatTai, long tongHoanTai, long tongDatXiu, long tongHoanXiu) {
        lblVALUE_HOAN_TAI.setText(BaseInfo.formatMoney(tongHoanTai));
        lblVALUE_DAT_TAI.setText(BaseInfo.formatMoney(tongDatTai));

        lblVALUE_DAT_XIU.setText(BaseInfo.formatMoney(tongDatXiu));
        lblVALUE_HOAN_XIU.setText(BaseInfo.formatMoney(tongHoanXiu));

    }
}
