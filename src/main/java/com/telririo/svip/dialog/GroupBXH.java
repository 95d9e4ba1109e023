/*
 * Shows a leaderboard: a 600x400 background with a centered title, and a vertically scrolling list
 * built from mainGame.topXu. The list is built in the constructor and rebuilt every time show()
 * runs. createPaneBXH empties the shared table, takes the previous scroll pane out of gr_bxh, and
 * wraps one ItemTableBXH row per TopGame entry in a new pane. Each row alternates between two
 * background textures and truncates long names. The first three rows show a top1/top2/top3 image
 * in place of the id label.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.object.TopGame;

import java.util.ArrayList;

public class GroupBXH extends BaseGroup {

    private Image bkg;

    /**
     * Row backgrounds and placing images are looked up from the shared atlas and kept as fields
     * for ItemTableBXH to use.
     */
    TextureRegion bgBXH1 = ResourceManager.shared().atlasSvip.findRegion("BXH1");
    TextureRegion bgBXH2 = ResourceManager.shared().atlasSvip.findRegion("BXH2");
    TextureRegion top1 = ResourceManager.shared().atlasSvip.findRegion("top1");
    TextureRegion top2 = ResourceManager.shared().atlasSvip.findRegion("top2");
    TextureRegion top3 = ResourceManager.shared().atlasSvip.findRegion("top3");

    private Label lbl_avatar;
    private Label lbl_name;
    private Label lbl_TopDaiGia;
    private Label lbl_money;

    private Table tableBXH;
    private ScrollPane scrollPaneBXH;
    private Group gr_bxh;

    private MyImage imgTop;
    

    public GroupBXH (MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
        // createPaneBXH needs bkg, tableBXH and gr_bxh, which initGroup creates, to be set before
        // this call.
        createPaneBXH(mainGame.topXu);
    }

    @Override
    public void show() {
        super.show();
        createPaneBXH(mainGame.topXu);
    }


    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setWidth(600);
        bkg.setHeight(400);
        addActor(bkg);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        
        tableBXH = new Table();
        gr_bxh = new Group();

        lbl_TopDaiGia = new Label("TOP ĐẠI GIA", ResourceManager.shared().lblFontNew18);
        lbl_TopDaiGia.setAlignment(Align.center);
        // Centers the title horizontally, 35 pixels below the top of the background.
        lbl_TopDaiGia.setPosition(bkg.getX(Align.center) - lbl_TopDaiGia.getWidth() / 2, bkg.getY(Align.top) - 35);
        addActor(lbl_TopDaiGia);

        imgTop = new MyImage("imgTop");
        imgTop.setSize(imgTop.getWidth() + 20, imgTop.getHeight() + 30);
        imgTop.setPosition( bkg.getWidth() / 2 - imgTop.getWidth() / 2 , bkg.getY(Align.top) - 40 - imgTop.getHeight());

        lbl_avatar = new Label("AVATAR", ResourceManager.shared().lblStyleTahoma24);
        lbl_avatar.setAlignment(Align.center);
        lbl_avatar.setPosition(70, bkg.getY(Align.top) - lbl_avatar.getHeight() - 25 );

        lbl_name = new Label("NAME", ResourceManager.shared().lblStyleTahoma24);
        lbl_name.setAlignment(Align.center);
        lbl_name.setPosition(230, lbl_avatar.getY());

        lbl_money = new Label("XU", ResourceManager.shared().lblStyleTahoma24);
        lbl_money.setAlignment(Align.center);
        lbl_money.setPosition(400, lbl_avatar.getY());
    }


    public void createPaneBXH(ArrayList<TopGame> listTable) {
        // The same table object is reused on every call, so clearing it drops the rows from the
        // previous build before the new rows are added.
        tableBXH.clearChildren();

        // Removing the old pane stops repeated show() calls from stacking panes inside gr_bxh.
        if (scrollPaneBXH != null)
            gr_bxh.removeActor(scrollPaneBXH);

        // Each entry receives its zero-based list position, which selects the row background and
        // the placing image.
        for (int i = 0; i < listTable.size() ; i++) {
            ItemTableBXH item = new ItemTableBXH(listTable.get(i), i);
            tableBXH.add(item).padTop(10);
            tableBXH.row();
        }
        scrollPaneBXH = new ScrollPane(tableBXH);
        scrollPaneBXH.setScrollingDisabled(true,false);
        // The pane spans the full background width and is 300 pixels tall, starting 20 pixels
        // above the bottom.
        scrollPaneBXH.setSize(bkg.getWidth(), 300);
        scrollPaneBXH.setPosition(15,20);
        gr_bxh.addActor(scrollPaneBXH);
        gr_bxh.setX(5);
        gr_bxh.toFront();
        // If gr_bxh is already a child of this group, scene2d's addActor removes it from its old
        // parent first, so it is re-added at the end of the list rather than duplicated.
        addActor(gr_bxh);
    }

    /**
     * One 540x100 leaderboard row, built from a TopGame entry and its zero-based position in the
     * list.
     */
    class ItemTableBXH extends Group {

        MyImage bkgXH;
        MyImage avatarBXH;
        MyImage top;
        Label id;
        Label money;
        Label name;

        public ItemTableBXH(final TopGame tableItemXH, int index) {
            // Even indices use BXH1 and odd indices use BXH2, so rows 0, 1, 2 get BXH1, BXH2,
            // BXH1.
            if (index % 2 == 0) {
                bkgXH = new MyImage(bgBXH1);
            } else {
                bkgXH = new MyImage(bgBXH2);
            }
            addActor(bkgXH);
            // idAvata indexes the shared avatars array directly, so it must lie within that
            // array's bounds.
            avatarBXH = new MyImage(ResourceManager.shared().avatars[tableItemXH.idAvata]);
            top = new MyImage(top1);
            addActor(avatarBXH);
            addActor(top);

            avatarBXH.setSize(80,80);
            avatarBXH.setPosition(80, 7);

            // Positions 0, 1 and 2 get the top1, top2 and top3 images at 49x49; every later row
            // hides this image.
            switch (index) {
                case 0 :
                    top.setDrawable(new TextureRegionDrawable(top1));
                    top.setSize(49,49);
                    break;
                case 1 :
                    top.setDrawable(new TextureRegionDrawable(top2));
                    top.setSize(49,49);
                    break;
                case 2 :
                    top.setDrawable(new TextureRegionDrawable(top3));
                    top.setSize(49,49);
                    break;
                default:
                    top.setVisible(false);
                    break;
            }

            setSize(540, 100);
            bkgXH.setSize(500,100);
            bkgXH.setPosition(0,0);

            id = new Label(tableItemXH.id + "", ResourceManager.shared().style_font_vang );
            addActor(id);
            // The id label is hidden exactly in the rows where a placing image is visible, so each
            // row shows one or the other.
            if(index <= 2) {
                id.setVisible(false);
            } else {
                id.setVisible(true);
            }
            id.setFontScale(0.8f);

            money = new Label(" " + BaseInfo.formatmoney(tableItemXH.money), ResourceManager.shared().lblStyleMoneyYellow);
            addActor(money);
            id.setSize(45,40);
            id.setAlignment(Align.center);
            id.setPosition(20,48);
            id.setColor(Color.WHITE);

            // The placing image sits 5 pixels right of the id label at y = 40 - 15 = 25, because
            // id was sized 45x40 above.
            top.setPosition(id.getX() + 5, id.getHeight() - 15);
            String nameCUt = tableItemXH.displayname;
            // Names longer than 10 characters keep their first 10 characters plus "...", so
            // "abcdefghijkl" becomes "abcdefghij...".
            if (nameCUt.length() > 10) {
                nameCUt = nameCUt.substring(0,10) + "...";
            }
            name = new Label("" + nameCUt, ResourceManager.shared().lblStyleTahoma24);
            name.setWidth(185);
            name.setAlignment(Align.center);
            // The avatar ends at 80 + 80 = 160, so the 185-pixel name box starts at x = 165.
            name.setPosition(avatarBXH.getX(Align.right) + 5, 40);
            name.setColor(Color.WHITE);
            addActor(name);

            money.setAlignment(Align.left);
            money.setFontScale(0.5F);
            // Money starts 10 pixels right of the name box, at 165 + 185 + 10 = 360.
            money.setPosition(name.getX(Align.right) + 10, 13);
            money.setColor(Color.WHITE);
            addActor(money);
        }

    }
}
