/*
 * Lists profiles in a vertically scrolling table; clicking a row sends SendData.onInviteFriend
 * with that profile's name, removes the row and hides the dialog once no rows remain. initGroup
 * builds the 600 by 350 background and the title and sizes the group to 600 by 380. show hands the
 * list to createScollPane, which reads bkg for widths and positions, so initGroup must have run
 * before it. The size field is the shared count of rows still listed, set when the list is built
 * and lowered by each click.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.InProfile;

import java.util.ArrayList;

public class GroupMoiBan extends BaseGroup {

    private Image bkg;
    private Label lblMoichoi;
private   ScrollPane scrollPane;

    int size=0;

    public GroupMoiBan(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);

    }

   private TextureRegion img2 = ResourceManager.shared().atlasSvip.findRegion("thanh_trang_thai_moichoi");

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(600, 350);
        addActor(bkg);

        // layout
        setSize(bkg.getWidth(), bkg.getHeight()+30);
        // Origin at the centre, 300 by 190, so any scaling or rotation of the group pivots on its
        // middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblMoichoi = new Label("MỜI CHƠI", FontManager.getInstance().lblFont_Dialog_Title());
        lblMoichoi.setColor(Color.WHITE);
        lblMoichoi.setTouchable(Touchable.disabled);
        lblMoichoi.setWidth(bkg.getWidth());
        lblMoichoi.setAlignment(Align.center);
        // getX(1) is the background's centre x and getY(2) its top, so the full-width label starts
        // at x 0 with its top 10 units below the background's top.
        lblMoichoi.setPosition(bkg.getX(1) - lblMoichoi.getWidth() / 2, bkg.getY(2) - lblMoichoi.getPrefHeight() - 10);
        addActor(lblMoichoi);

    }

    public void show(ArrayList<InProfile> arrayList) {
        createScollPane(arrayList);
    }

    public void createScollPane(ArrayList<InProfile> arr) {
        mainGame.removeActor(scrollPane);

        size=arr.size();
        // Rows are kept in an array so each click handler can find its own row through the index
        // k.
        final Group[] groups = new Group[arr.size()];
        final Table table = new Table();
        table.align(Align.topLeft);
        for (int i = 0; i < arr.size(); i++) {
            final InProfile item = arr.get(i);
            // Calling row() before each add puts every profile on its own line.
            table.row();

            groups[i] = new Group();

           final int k=i;

            MyButton bkgRow = new MyButton("",img2){
                @Override
                public void precessClicked() {
                    SendData.onInviteFriend(item.name);
                    mainGame.removeActor(groups[k]);
                    // Once the count reaches zero or below, the last row is gone and the dialog is
                    // hidden.
                    size--;
                    table.removeActor(groups[k]);
                    if(size<=0) dialog.onHide();

                }
            };
            // Row width is 600 minus 210, that is 390, while the height stays the button's own.
            bkgRow.setSize(bkg.getWidth()-210, bkgRow.getHeight());
            groups[i].addActor(bkgRow);


            Label lblName = new Label("" + item.name, ResourceManager.shared().lblStyleTahoma20);
            lblName.setColor(Color.valueOf("733609"));
            // An empty displayName falls back to name; either text longer than 13 characters is
            // cut to its first 13 plus "...", so a 16-character name shows 13 characters and the
            // dots.
            if(item.displayName.equals("")) {
                String nametmp;
                if (item.name.length() > 13) {
                    nametmp = item.name.substring(0, 13) + "...";
                } else {
                    nametmp = item.name;
                }
           lblName.setText(nametmp);

            } else{

                lblName.setText(item.displayName.length() > 13 ? item.displayName.substring(0, 13) + "..." : item.displayName);
            }
            groups[i].addActor(lblName);
            // The name is centred across the left half of the row, 195 units wide.
            lblName.setWidth(bkgRow.getWidth()/2f);
            lblName.setAlignment(Align.center);
            lblName.setPosition(0,10);
            lblName.setTouchable(Touchable.disabled);

            Label lblMoney = new Label(item.value, ResourceManager.shared().lblStyleTahoma20);
            lblMoney.setColor(Color.valueOf("733609"));
            groups[i].addActor(lblMoney);
            lblMoney.setAlignment(Align.center);
            // The value label starts at x 205, just past the name's half.
            lblMoney.setPosition(205, 10);
            lblMoney.setTouchable(Touchable.disabled);
            // Two extra units of height leave a small gap between rows.
            groups[i].setSize(bkgRow.getWidth(), bkgRow.getHeight()+2);

            table.add(groups[i]);



        }

        scrollPane = new ScrollPane(table,
                ResourceManager.shared().skinSvip);
        // Horizontal scrolling is turned off, so the list only scrolls up and down.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(370, 180f);
        // Centred on the background and shifted 4 right: 300 minus 185 plus 4 puts the pane at x
        // 119, y 50.
        scrollPane.setPosition(bkg.getX(1) - scrollPane.getWidth() / 2+4, 50);
        addActor(scrollPane);
    }


}
