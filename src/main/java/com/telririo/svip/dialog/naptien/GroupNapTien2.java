/*
 * Builds a dialog with a player info header, a scrolling column of tab buttons on the left and
 * five tab panels stacked at one spot on the right. Each onShowDialog call refreshes the player
 * info, rebuilds which buttons and panels exist from BaseInfo flags, and then selects a tab.
 * listButton and listTab are kept in the same order, so a button's index in one list names its
 * panel in the other. checkButtonClick disables the clicked button to give it the selected look,
 * and checkTabSelected shows only the panel at that index. initGroup must run before onShowDialog.
 */
package com.telririo.svip.dialog.naptien;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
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
import com.telririo.svip.dialog.naptien.tab.Tab9029;
import com.telririo.svip.dialog.naptien.tab.TabChuyenXu;
import com.telririo.svip.dialog.naptien.tab.TabIAP;
import com.telririo.svip.dialog.naptien.tab.TabNapThe;
import com.telririo.svip.dialog.naptien.tab.TabSMS;
import com.telririo.svip.utils.HttpImage;

import java.util.ArrayList;

public class GroupNapTien2 extends BaseGroup {
    /**
     * Tab codes for onShowDialog; onShowTabSelected handles only 0, 1, 2, 3 and 6, so TAB_DOICHIP
     * (4) and TAP_DOIXU (5) change nothing beyond the default selection.
     */
    public static int TAB_NAPTHE = 0;
    public static int TAB_SMS = 1;
    public static int TAB_9029 = 2;
    public static int TAB_CHUYENXU = 3;
    public static int TAB_DOICHIP = 4;
    public static int TAP_DOIXU = 5;
    public static int TAB_IAP = 6;
    private Image background;
    private Image bkg_nen;

    private Label lbl_xu;
    private Label lbl_id;
    private Label lbl_name;
    private Image avata;
    private Image khung_avata;
    private Image icon_chip;
    private Image icon_xu;
    private TabNapThe tabNapThe;
    private TabSMS tabSMS;
    private Tab9029 tab9029;
    private TabChuyenXu tabChuyenXu;
    private TabIAP tabIAP;

    private MyButton btn_napthe;
    private MyButton btn_sms;
    private MyButton btn_sms9029;
    private MyButton btn_chuyenxu;
    private MyButton btn_iap;
    private MyButton btn_close;

    /**
     * Panels in the same order as listButton; index i in one list must match index i in the other,
     * and checkStatusNapThe keeps this by adding each button together with its panel.
     */
    private ArrayList<Group> listTab;

    private ScrollPane scrollPane;
    private Table table;
    private ArrayList<MyButton> listButton;

    public GroupNapTien2(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    /**
     * Order matters here. table and scrollPane must exist before initTabButton adds buttons to
     * them, and initInfoPlayer runs before initTabButton because initTabButton places the scroll
     * pane from khung_avata's y.
     */
    @Override
    public void initGroup() {
        background = new Image(ResourceManager.shared().bkg_alert);
        this.addActor(background);

        bkg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen_sms"));
        this.addActor(bkg_nen);

        bkg_nen.setSize(808, 265);
        bkg_nen.setPosition(30, 42);

        background.setSize(860, 500);
        // The group takes background's explicit 860 by 500 size, and the origin is set afterwards
        // so it lands at the centre of that size, (430, 250).
        this.setSize(background.getWidth(), background.getHeight());
        this.setOrigin(Align.center);

        table = new Table();
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
        scrollPane.setScrollingDisabled(true, false);
        this.addActor(scrollPane);

        Label lblTitle = new Label("C\u1eecA H\u00c0NG", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setFontScale(1.2f, 1.2f);
        lblTitle.setWidth(background.getWidth());
        lblTitle.setColor(Color.WHITE);
        lblTitle.setPosition(background.getX(Align.center) - lblTitle.getWidth() / 2, background.getY(Align.top) - lblTitle.getPrefHeight() - 20);
        lblTitle.setAlignment(Align.center);
        lblTitle.setTouchable(Touchable.disabled);
        this.addActor(lblTitle);

        initInfoPlayer();

        initTabButton();

        initTab();
    }

    public void initTabButton() {
        listButton = new ArrayList<>();
        // The selected look is the disabled drawable: checkButtonClick disables the clicked
        // button, so the btn_sukien region set through setImgDisable marks the current tab while
        // the other buttons show btn_sukien_disable.
        TextureRegion chon = ResourceManager.shared().atlasSvip.findRegion("btn_sukien");
        btn_napthe = new MyButton("   Th\u1ebb C\u00e0o", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabNapThe.onShow();
            }
        };
        btn_napthe.setColor(Color.WHITE);
        btn_napthe.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));

        btn_sms = new MyButton("   SMS", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabSMS.onShow();
            }
        };
        btn_sms.setImgDisable(new TextureRegionDrawable(chon));

        btn_sms9029 = new MyButton("   SMS 9029", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tab9029.onShow(GroupNapTien2.this);
            }
        };
        btn_sms9029.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));

        btn_iap = new MyButton("   IAP", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                // With no product ids, checkButtonClick still makes the IAP panel visible, but its
                // onShow is skipped and mainGame.ui.onShowInAppPurchase() is called instead.
                if (mainGame.listProductIDs.size() > 0) {
                    tabIAP.onShow();
                } else {
                    mainGame.ui.onShowInAppPurchase();

                }
            }
        };
        btn_iap.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));

        btn_chuyenxu = new MyButton("Chuy\u1ec3n Xu", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabChuyenXu.onShow();
            }
        };
        btn_chuyenxu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));

        // Every button copies btn_napthe's padded size, so a 150 by 50 default becomes 212 by 65;
        // the column is uniform and the scroll pane can take its width from any of the buttons.
        btn_napthe.setSize(btn_napthe.getWidth() + 62, btn_napthe.getHeight() + 15);
        btn_sms.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());
        btn_sms9029.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());
        btn_chuyenxu.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());
        btn_iap.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());

        // This initial fill is only a default; on each onShowDialog, checkStatusNapThe clears the
        // table and listButton and adds the rows again.
        table.add(btn_napthe).row();
        table.add(btn_sms).row();
        table.add(btn_sms9029).row();
        table.add(btn_chuyenxu).row();
        table.add(btn_iap).row();

        listButton.add(btn_napthe);
        listButton.add(btn_sms);
        listButton.add(btn_sms9029);
        listButton.add(btn_chuyenxu);
        listButton.add(btn_iap);

        scrollPane.setSize(btn_chuyenxu.getWidth(), 250);
        // initInfoPlayer places khung_avata at y 335, so the pane's bottom sits at 335 - 280 = 55.
        scrollPane.setPosition(30, khung_avata.getY() - 280);

        btn_close = new MyButton("thoat") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        this.addActor(btn_close);
        btn_close.setSize(80, 100);
        // Placed against a fixed 960 by 540 area rather than the group's own size: x = 960 - 80 -
        // 60 = 820 and y = 540 - 200 + 40 = 380.
        btn_close.setPosition(960 - btn_close.getWidth() - 60, 540 - btn_close.getHeight() * 2 + 40);

    }

    public void initInfoPlayer() {
        lbl_id = new Label("ID: " + BaseInfo.gI().mainInfo.userID, ResourceManager.shared().lblFontNew16);
        // Starting text only; setInfoPlayer replaces it with the display name cut by formatString
        // to length 10.
        lbl_name = new Label("player" + BaseInfo.gI().mainInfo.displayname, FontManager.getInstance().lblStyleNotoSans22(Color.valueOf("733609")));
        lbl_xu = new Label("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money), ResourceManager.shared().lblFontNew16);
        icon_chip = new Image(ResourceManager.shared().atlasSvip.findRegion("chipFreeMenu"));
        icon_xu = new Image(ResourceManager.shared().atlasSvip.findRegion("chipMenu"));
        // idAvata indexes ResourceManager.shared().avatars directly, so it must be within that
        // array's bounds.
        avata = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        khung_avata = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata"));
        khung_avata.setTouchable(Touchable.disabled);

        this.addActor(lbl_name);
        this.addActor(avata);

        avata.setSize(90, 90);
        khung_avata.setPosition(75, 335);
        khung_avata.setSize(avata.getWidth() + 2, avata.getHeight() + 2);
        // The frame is 92 by 92 at (75, 335), with its centre at (121, 381), so the 90 by 90
        // avatar lands at (76, 336) and leaves a 1-unit border all round.
        avata.setPosition(khung_avata.getX(Align.center) - avata.getWidth() / 2, khung_avata.getY(Align.center) - avata.getHeight() / 2);

        lbl_name.setAlignment(Align.center);
        lbl_name.setWidth(khung_avata.getWidth());
        lbl_name.setPosition(khung_avata.getX(Align.center) - lbl_name.getWidth() / 2, khung_avata.getY() - 25);

        // The info row is chained left to right: the id sits 200 right of the frame, the xu icon
        // 160 past the id, the amount 2 past the icon's right edge, and the chip icon 160 past the
        // amount.
        lbl_id.setPosition(khung_avata.getX() + 200, khung_avata.getY(Align.top) - lbl_id.getPrefHeight());
        icon_xu.setPosition(lbl_id.getX() + 160, lbl_id.getY());
        lbl_xu.setPosition(icon_xu.getX(Align.right) + 2, icon_xu.getY());
        icon_chip.setPosition(lbl_xu.getX() + 160, lbl_xu.getY());
    }

    private void initTab() {
        listTab = new ArrayList<>();
        tabNapThe = new TabNapThe(this);
        // All panels share position (255, 20) and overlap, so only visibility, set by
        // checkTabSelected, decides which one is seen.
        tabNapThe.setPosition(255, 20);
        tabSMS = new TabSMS(this);
        tabSMS.setPosition(tabNapThe.getX(), tabNapThe.getY());
        tab9029 = new Tab9029(this);
        tab9029.setPosition(tabNapThe.getX(), tabNapThe.getY());
        tabChuyenXu = new TabChuyenXu(this);
        tabChuyenXu.setPosition(tabNapThe.getX(), tabNapThe.getY());
        tabIAP = new TabIAP(this);
        tabIAP.setPosition(tabNapThe.getX(), tabNapThe.getY());
        this.addActor(tabNapThe);
        this.addActor(tabSMS);
        this.addActor(tab9029);
        this.addActor(tabChuyenXu);
        this.addActor(tabIAP);

        listTab.add(tabNapThe);
        listTab.add(tabSMS);
        listTab.add(tab9029);
        listTab.add(tabChuyenXu);
        listTab.add(tabIAP);

    }

    /**
     * The steps run in this order: refresh the labels, rebuild the buttons and panels, click
     * btn_napthe as a default, then click the requested tab. The default click calls
     * tabNapThe.onShow even when btn_napthe is not in listButton; in that case checkButtonClick
     * only re-enables the listed buttons and changes no panel's visibility.
     */
    public void onShowDialog(int tab) {
        setInfoPlayer();
        checkStatusNapThe();
        btn_napthe.precessClicked();
        onShowTabSelected(tab);
    }

    private void checkStatusNapThe() {
        table.clear();
        listButton.clear();
        // Every panel is detached before the lists are cleared; the enabled panels are added again
        // below, which also puts them back on top of the draw order.
        for (int i = 0; i < listTab.size(); i++) {
            this.removeActor(listTab.get(i));

        }
        listTab.clear();

        boolean smsStatus = BaseInfo.gI().smsStatus;
        boolean isHide9029 = BaseInfo.gI().isHide9029;
        boolean chargingStatus = BaseInfo.gI().chargingStatus;
        boolean inApStatus = BaseInfo.gI().inAppStatus;
        boolean isHideXuToNick = BaseInfo.gI().isHideXuToNick;
        // Panels are added in a fixed order, each together with its button, which keeps the two
        // lists index-aligned. An entry is added when its flag is true, and this holds for
        // isHide9029 and isHideXuToNick as well; if every flag is false, no button or panel
        // remains.
        if (BaseInfo.gI().isDoiThuong == 1) {
            if (chargingStatus) {
                table.add(btn_napthe).row();
                listButton.add(btn_napthe);
                this.addActor(tabNapThe);
                listTab.add(tabNapThe);
            }
            if (smsStatus) {
                table.add(btn_sms).row();
                listButton.add(btn_sms);
                this.addActor(tabSMS);
                listTab.add(tabSMS);
            }
            if (isHide9029) {
                table.add(btn_sms9029).row();
                listButton.add(btn_sms9029);
                this.addActor(tab9029);
                listTab.add(tab9029);
            }
            if (isHideXuToNick) {
                table.add(btn_chuyenxu).row();
                listButton.add(btn_chuyenxu);
                this.addActor(tabChuyenXu);
                listTab.add(tabChuyenXu);
            }


            if (inApStatus) {
                table.add(btn_iap).row();
                listButton.add(btn_iap);
                this.addActor(tabIAP);
                listTab.add(tabIAP);
            }
        } else {
            // Any isDoiThuong other than 1 leaves IAP as the only entry, at index 0.
            table.add(btn_iap).row();
            listButton.add(btn_iap);
            this.addActor(tabIAP);
            listTab.add(tabIAP);
        }
    }

    private void onShowTabSelected(int tab) {

        // This test is != 0, while checkStatusNapThe tests == 1, so a value such as 2 still
        // reaches the switch even though only IAP was listed.
        if (BaseInfo.gI().isDoiThuong != 0) {
            // Codes with no case, such as 4 or 5, keep whatever selection the btn_napthe click in
            // onShowDialog made.
            switch (tab) {
                case 0:
                    btn_napthe.precessClicked();
                    break;
                case 1:
                    btn_sms.precessClicked();
                    break;
                case 2:
                    btn_sms9029.precessClicked();
                    break;
                case 3:
                    btn_chuyenxu.precessClicked();
                    break;
                case 6:
                    btn_iap.precessClicked();
                    break;
            }
        } else {
            btn_iap.precessClicked();
        }
    }

    private void setInfoPlayer() {
        lbl_id.setText("ID: " + BaseInfo.gI().mainInfo.userID);
        lbl_name.setText(BaseInfo.formatString(BaseInfo.gI().mainInfo.displayname, 10));
        lbl_xu.setText("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
        // When a link is present, the bundled avatar is set before HttpImage is created with that
        // link, so it is also what shows if that constructor throws; the catch sets it again and
        // prints the stack trace.
        if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try {

                avata.setVisible(true);
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avata, BaseInfo.gI().mainInfo.link_Avatar);
            } catch (Exception e) {
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            avata.setVisible(true);
            avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }

    }

    private void checkButtonClick(MyButton isButtonClicked) {
        for (int i = 0; i < listButton.size(); i++) {
            // Only the clicked button is disabled, which gives it the selected drawable, and its
            // index i picks the panel to show; every other listed button is re-enabled. Each
            // button also gets a one-second action that takes its alpha to 1.
            if (listButton.get(i).equals(isButtonClicked)) {
                listButton.get(i).setDisabled(true, Color.WHITE);
                listButton.get(i).addAction(Actions.alpha(1f, 1f));
                checkTabSelected(i);
            } else {
                listButton.get(i).setDisabled(false);
                listButton.get(i).addAction(Actions.alpha(1f, 1f));
            }
        }
    }

    private void checkTabSelected(int tab) {
        for (int i = 0; i < listTab.size(); i++) {
            // An index outside listTab hides every panel.
            if (i == tab) {
                listTab.get(i).setVisible(true);
            } else {
                listTab.get(i).setVisible(false);
            }
        }

    }

}
