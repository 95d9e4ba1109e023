/*
 * Builds a reward panel that shows either a grid of gift cells, taken from one of the two BaseInfo
 * lists giftTheCao and giftPhanQua, or a scrollable block of text, chosen through four tab
 * buttons. initGroup lays out the background, title, close button, tabs and dividers; init and
 * initRule use the buttons and bkg it creates, so it must run before them. init and initRule each
 * mark the current tab by disabling it, which shows the chon region, then build a new ScrollPane
 * and add it to this group. Tapping a gift cell opens the shared confirm dialog, and Res.onClickOk
 * decides on dismissal whether anything is sent.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.statics.Res;

@SuppressWarnings("ALL")
public class GroupDoiThuong extends BaseGroup {

    /**
     * Three dividers, one after each of the first three tabs; their heights are copied from
     * btn_HD_doiThuong in initGroup.
     */
    private Image lineD1, lineD2, lineD3;
    private Label lblDoiThuong;
    private Label lblContentRule;
    private MyButton btn_close;
    private Image bkg, bkg_nen;
    private MyButton btn_the_cao, btn_vat_pham;
    private MyButton btn_HD_doiThuong;
    private MyButton btn_rule_doiThuong;

    private ScrollPane scrollPane;

    /**
     * One loader serves every gift cell; each cell that has a non-empty links value asks it for an
     * image through requestGift.
     */
    private HttpImageNew http = new HttpImageNew();

    public GroupDoiThuong(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Each showing opens on the giftTheCao tab.
     */
    public void onShow() {
        init(true);
    }

    @Override
    public void initGroup() {

        // chon becomes each tab's disabled image, so a disabled tab is the one drawn as selected;
        // kochon is the normal look.
        TextureRegion chon = ResourceManager.shared().atlasSvip.findRegion("btn_default");
        TextureRegion kochon = ResourceManager.shared().atlasSvip.findRegion("btn_default_disable");
        // Added before bkg so it draws underneath the panel; it is centred at 72, once the group
        // has a size.
        Image bkgWaiting = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));
        TextureRegion line = ResourceManager.shared().atlasSvip.findRegion("lineD");


        addActor(bkgWaiting);

        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setSize(780, 520);
        bkg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        bkg_nen.setSize(750, 310);
        // Centres nen horizontally inside bkg with a 1 px shift: 780/2 - 750/2 + 1 = 16, and
        // places it 10 px above the bottom.
        bkg_nen.setPosition(bkg.getWidth() / 2 - bkg_nen.getWidth() / 2 + 1, 10);
        lineD1 = new Image(line);
        lineD2 = new Image(line);
        lineD3 = new Image(line);
        addActor(bkg);
        addActor(bkg_nen);
        // The group takes bkg's 780x520 size, and its origin moves to the centre so that scaling
        // and rotation pivot on the middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        // This must come after setSize because it reads getWidth and getHeight.
        bkgWaiting.setPosition(getWidth() / 2 - bkgWaiting.getWidth() / 2, getHeight() / 2 - bkgWaiting.getHeight() / 2);

        lblDoiThuong = new Label("ĐỔI THƯỞNG", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblDoiThuong.setFontScale(1.2f, 1.2f);
        lblDoiThuong.setColor(Color.WHITE);
        // Centred on bkg, shifted 5 px left, and dropped 25 px below bkg's top edge plus the label
        // height.
        lblDoiThuong.setPosition(bkg.getX(Align.center) - lblDoiThuong.getWidth() / 2 - 5, bkg.getY(Align.top) - lblDoiThuong.getPrefHeight() - 25);
        lblDoiThuong.setAlignment(Align.center);
        lblDoiThuong.setTouchable(Touchable.disabled);
        addActor(lblDoiThuong);

        btn_close = new MyButton("thoat") {
            @Override
            public void precessClicked() {
                // Closing goes through the owning dialog, not this group.
                dialog.onHide();
            }
        };
        addActor(btn_close);
        btn_close.setSize(70, 90);
        btn_close.setPosition(bkg.getX(Align.right) - 38, bkg.getY(Align.top) - lblDoiThuong.getPrefHeight() - 60);

        btn_vat_pham = new MyButton("Vật phẩm", kochon, FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                init(false);
            }
        };
        // In this panel, disabled means selected: init and initRule disable whichever tab is
        // showing.
        btn_vat_pham.setImgDisable(new TextureRegionDrawable(chon));
        addActor(btn_vat_pham);
        btn_the_cao = new MyButton("Thẻ cào", kochon, FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                init(true);
            }
        };
        btn_the_cao.setImgDisable(new TextureRegionDrawable(chon));
        addActor(btn_the_cao);

        btn_rule_doiThuong = new MyButton("Luật", kochon, FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                initRule(true);
            }
        };
        btn_rule_doiThuong.setImgDisable(new TextureRegionDrawable(chon));
        addActor(btn_rule_doiThuong);

        btn_HD_doiThuong = new MyButton("Hướng dẫn", kochon, FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                initRule(false);
            }
        };
        // The dividers copy the height before the +8 growth at 132, so each one ends up 8 px
        // shorter than the tabs.
        lineD1.setHeight(btn_HD_doiThuong.getHeight());
        lineD2.setHeight(btn_HD_doiThuong.getHeight());
        lineD3.setHeight(btn_HD_doiThuong.getHeight());
        btn_HD_doiThuong.setImgDisable(new TextureRegionDrawable(chon));
        addActor(btn_HD_doiThuong);

        // Each tab grows 15 px wider and 8 px taller than its own default size.
        btn_the_cao.setSize(btn_the_cao.getWidth() + 15, btn_the_cao.getHeight() + 8);
        btn_vat_pham.setSize(btn_vat_pham.getWidth() + 15, btn_vat_pham.getHeight() + 8);
        btn_HD_doiThuong.setSize(btn_HD_doiThuong.getWidth() + 15, btn_HD_doiThuong.getHeight() + 8);
        btn_rule_doiThuong.setSize(btn_rule_doiThuong.getWidth() + 15, btn_rule_doiThuong.getHeight() + 8);

        // Tabs run left to right from btn_the_cao at x = 390 - 2.3 * width + 22 and y = 520 - 183
        // = 337. Each divider sits at the right edge of the tab before it, and each later tab
        // starts 10 px past that divider.
        btn_the_cao.setPosition(bkg.getX(Align.center) - btn_the_cao.getWidth() * 2.3f + 22, bkg.getY(Align.top) - 183);

        lineD1.setPosition(btn_the_cao.getX() + btn_the_cao.getWidth(), btn_the_cao.getY());
        btn_vat_pham.setPosition(lineD1.getX() + 10, btn_the_cao.getY());
        lineD2.setPosition(btn_vat_pham.getX() + btn_vat_pham.getWidth(), btn_the_cao.getY());
        btn_rule_doiThuong.setPosition(lineD2.getX() + 10, btn_the_cao.getY());
        lineD3.setPosition(btn_rule_doiThuong.getX() + btn_rule_doiThuong.getWidth(), btn_the_cao.getY());
        btn_HD_doiThuong.setPosition(lineD3.getX() + 10, btn_the_cao.getY());

    }

    /**
     * thecao true lists giftTheCao and marks btn_the_cao; false lists giftPhanQua and marks
     * btn_vat_pham; both text tabs become enabled again.
     */
    private void init(boolean thecao) {
        btn_the_cao.setSize(btn_the_cao.getWidth(), btn_the_cao.getHeight());
        btn_the_cao.setDisabled(thecao, true);
        btn_vat_pham.setDisabled(!thecao, true);
        btn_rule_doiThuong.setDisabled(false, true);
        btn_HD_doiThuong.setDisabled(false, true);
        mainGame.removeActor(scrollPane);
        Table table = new Table();
        // Pads the table by 10 and spaces its cells 15 apart.
        table.pad(10).defaults().expandY().space(15);
        int size;
        if (thecao) {
            size = BaseInfo.gI().giftTheCao.size();
        } else {
            size = BaseInfo.gI().giftPhanQua.size();
        }
        for (int i = 0; i < size; i++) {

            // Starts a new row before every fifth cell, so rows hold five gifts: i = 0 opens row
            // one, i = 5 opens row two, and so on.
            if (i % 5 == 0) {
                table.row();
            }

            Group group = new Group();

            // Declared final because the cell's click handler captures it for the send.
            final GiftInfo giftInfo;
            if (thecao) {
                giftInfo = BaseInfo.gI().giftTheCao.get(i);
            } else {
                giftInfo = BaseInfo.gI().giftPhanQua.get(i);
            }

            MyButton bkgRow = new MyButton(ResourceManager.shared().atlasSvip.findRegion("khung_chua_thong_tin_thuong")) {
                @Override
                public void precessClicked() {
                    // An empty Res.NOTI_ACTIVE selects the normal redeem path.
                    if (Res.NOTI_ACTIVE.length() <= 0) {
                        mainGame.mainScreen.dialogConfirm.onShow("Bạn có muốn đổi thưởng không ?",
                                "Xác nhận", new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                // Res.onClickOk is read only when the confirm dialog dismisses;
                                // the gift's id and price are sent only if it is true then.
                                if (Res.onClickOk) {
                                    SendData.onSendGift(giftInfo.id, giftInfo.price);
                                }
                            }
                        });
                    } else {
                        // A non-empty Res.NOTI_ACTIVE replaces redemption: its text is shown, and
                        // on OK mainGame.ui sends Res.SMS_ACTIVE to Res.PHONE_ACTIVE.
                        mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if (Res.onClickOk) {
                                    mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
                                }
                            }
                        });
                    }
                }
            };
            bkgRow.setPosition(0, 0);
            group.addActor(bkgRow);

            // A cell without links gets no image. Both branches give the same box: 5 px in from
            // each side, from 25 px above the bottom up to 5 px below the top.
            if (giftInfo.links.length() > 0) {
                Image img = new Image();
                img.setTouchable(Touchable.disabled);
                http.requestGift(giftInfo.links, img);
                if (thecao) {
                    img.setPosition(bkgRow.getX() + 5, bkgRow.getY() + 25);
                    img.setSize(bkgRow.getWidth() - 10, bkgRow.getHeight() - 30);
                } else {
                    img.setPosition(bkgRow.getX() + 5, bkgRow.getY() + 25);
                    img.setSize(bkgRow.getWidth() - 10, bkgRow.getHeight() - 30);
                }
                img.setTouchable(Touchable.disabled);
                group.addActor(img);
            }

            // The formatted price, with a trailing space, sits centred across the full cell width
            // at the cell's bottom.
            Label lblMoney = new Label(BaseInfo.formatMoney(giftInfo.price) + " ", ResourceManager.shared().lblStyleArial18);
            lblMoney.setTouchable(Touchable.disabled);
            lblMoney.setWidth(bkgRow.getWidth());
            lblMoney.setPosition(0, 0);
            lblMoney.setWrap(true);
            lblMoney.setAlignment(Align.center);
            group.addActor(lblMoney);
            // The cell's footprint is 12 px narrower and 10 px taller than bkgRow.
            group.setSize(bkgRow.getWidth() - 12, bkgRow.getHeight() + 10);
            table.add(group);
        }
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical scrolling is on, so extra rows of five scroll
        // up and down.
        scrollPane.setScrollingDisabled(true, false);
        // With the 780x520 bkg this gives 725x300, centred with a 5 px left shift and 15 px above
        // the bottom.
        scrollPane.setSize(bkg.getWidth() - 55, bkg.getHeight() - 220);
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2 - 5, bkg.getY() + 15);
        addActor(scrollPane);
    }

    /**
     * isLuat true shows BaseInfo's txtLuatDoiThuong and marks btn_rule_doiThuong; false shows the
     * fixed hdNT text and marks btn_HD_doiThuong. Both gift tabs are enabled either way.
     */
    public void initRule(boolean isLuat) {
        if (isLuat) {
            btn_the_cao.setDisabled(false, true);
            btn_vat_pham.setDisabled(false, true);
            btn_rule_doiThuong.setDisabled(true, true);
            btn_HD_doiThuong.setDisabled(false, true);
        } else {
            btn_the_cao.setDisabled(false, true);
            btn_vat_pham.setDisabled(false, true);
            btn_rule_doiThuong.setDisabled(false, true);
            btn_HD_doiThuong.setDisabled(true, true);
        }

        mainGame.removeActor(scrollPane);

        String luatchoi = BaseInfo.gI().txtLuatDoiThuong;
        String hdNT = "* Bưởc 1: Chọn loại Thẻ theo Nhà mạng mà bạn muốn\n* Bước 2: Xác nhận giá trị đổi\n* Bưởc 3: Chờ Hệ thống game duyệt giao dịch ( xem thêm Quy định đổi  )" +
                "\n* Bước 4: Kiểm tra thông tin Thẻ đổi thành công trong Hòm thư  " +
                "\n\nLưu ý: \n* Trả duyệt nhanh, Uy tín, Tỷ giả đổi tốt nhất  \n* Mọi thắc mắc các bạn liên hệ với BQT qua Hotline hoặc Góp ý.";

        // The label always starts with the rules text, which hdNT replaces at 259 when isLuat is
        // false.
        lblContentRule = new Label(luatchoi, ResourceManager.shared().lblStyleTahoma18);

        if (!isLuat) {
            lblContentRule.setText(hdNT);
        }

        scrollPane = new ScrollPane(lblContentRule);

        lblContentRule.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lblContentRule.setAlignment(Align.topLeft, Align.topLeft);
        // The text colour comes from a fixed RGB hex string.
        lblContentRule.setColor(Color.valueOf("024307"));
        // Wrapping, together with horizontal scrolling being off at 270, keeps long lines inside
        // the pane's width and lets only vertical scrolling reach the rest.
        lblContentRule.setWrap(true);


        scrollPane.setScrollingDisabled(true, false);
        // With the 780x520 bkg this gives 580x270, centred horizontally and 35 px above the
        // bottom.
        scrollPane.setSize(bkg.getWidth() - 200, bkg.getHeight() - 250);
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, bkg.getY() + 35);
        addActor(scrollPane);
    }
}
