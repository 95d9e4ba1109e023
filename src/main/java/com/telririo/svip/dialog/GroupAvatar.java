/*
 * Builds the avatar-picking panel: a background sized to its texture, a centered title, and a
 * vertically scrolling grid of avatar buttons with five per row, each sitting on a frame image.
 * Each button stores its avatar index as its name. A click does one of three things. If
 * dialogNhapSDT is showing, it hands that dialog the index. If the index is the avatar already in
 * use, it shows a notice. Otherwise it stores the index in BaseInfo, sends it with SendData and
 * hides the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupAvatar extends BaseGroup {

    private Image bkg;

    private Label lblTitle;
    private ScrollPane scrollPane;
    private Image khung_ava;

    public GroupAvatar (MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setSize(bkg.getWidth(),bkg.getHeight());
        bkg.setTouchable(Touchable.disabled);
        bkg.setWidth(bkg.getWidth());
        // The group takes the background's size, so the centered origin and the positions below
        // are measured against it.
        this.setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);
        addActor(bkg);

        lblTitle = new Label("Đổi Avatar", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setColor(Color.WHITE);
        // Centers the title horizontally and places it 20 pixels below the top edge of the
        // background.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 20);
        addActor(lblTitle);
        createScollPane();
    }

    private void createScollPane() {
        Table table = new Table();
        table.pad(5).defaults().expandY().space(10);
        for (int i = 0; i < ResourceManager.shared().avatars.length ; i++) {
            // Starts a new row before indices 0, 5, 10 and so on, which gives five avatars per
            // row.
            if (i % 5 == 0) {
                table.row();
            }
            Group group = new Group();
            // The avatar index is kept as the button's name and parsed back with Integer.parseInt
            // on each click.
            MyButton btnAvata = new MyButton(ResourceManager.shared().avatars[i],"" + i) {
                @Override
                public void precessClicked() {
                    // While dialogNhapSDT is showing, the choice goes only to it; nothing is
                    // stored in BaseInfo or sent.
                    if (mainGame.mainScreen.dialogNhapSDT.isShowing) {
                        mainGame.mainScreen.dialogNhapSDT.setAva(Integer.parseInt(getName()));
                        dialog.onHide();
                    }else if (BaseInfo.gI().mainInfo.idAvata == Integer.parseInt(getName())) {
                        mainGame.mainScreen.dialogThongBao.onShow("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
                    } else {
                        // The local avatar id is updated before the change is sent.
                        BaseInfo.gI().mainInfo.idAvata = Integer.parseInt(getName());
                        SendData.onUpdateAvata(Integer.parseInt(getName()));
                        dialog.onHide();
                    }
                }
            };
            // Each cell is 18 pixels larger than its button in both directions, which leaves room
            // for the frame.
            group.setSize(btnAvata.getWidth() + 18, btnAvata.getHeight() + 18);

            // khung_ava is reassigned for every cell, so after the loop the field refers to the
            // last frame only.
            khung_ava = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_ava"));
            btnAvata.setSize(btnAvata.getWidth(), btnAvata.getHeight());
            btnAvata.setPosition(btnAvata.getX() + 5, btnAvata.getY() + 5);
            btnAvata.setPosition(-1,-5);
            // Centers the frame on the button, shifted 1 pixel left and 3 pixels down.
            khung_ava.setPosition(btnAvata.getWidth() / 2 - khung_ava.getWidth() / 2 - 1, btnAvata.getHeight() / 2 - khung_ava.getHeight() / 2 - 3);
            group.addActor(khung_ava);
            group.addActor(btnAvata);
            table.add(group);
        }
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
        // Horizontal scrolling is disabled; the grid scrolls only vertically.
        scrollPane.setScrollingDisabled(true,false);
        // The pane is 70 pixels narrower and 120 pixels shorter than the background, centered
        // horizontally and placed 28 pixels above its bottom edge.
        scrollPane.setSize( bkg.getWidth() - 70, bkg.getHeight() - 120);
        scrollPane.setPosition( this.getWidth() / 2 - scrollPane.getWidth() / 2, bkg.getY() + 28 );
        addActor(scrollPane);
    }

}
