/*
 * A dialog group that collects a username to start password recovery. initGroup builds the
 * background, title, a labelled text field and two buttons. Tapping the field binds the shared
 * on-screen keyboard to it. OK sends a request built by SendData.onGetMessagePass through
 * NetworkUtil when the field is non-empty and shows the waiting dialog; otherwise it shows a
 * notice. Either way, OK and Cancel both hide the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;

public class GroupForgetPass extends BaseGroup {

    private Label lblUsername;
    private MyTextField txtUsername;

    private MyButton btnCancel;
    private MyButton btnOK;

    public GroupForgetPass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        //bkg
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        this.addActor(bkg);
        // The group takes bkg's size, and its origin moves to the centre so that scaling pivots on
        // the middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        //lbl title
        Label lblTitle = new Label("LẤY LẠI MẬT KHẨU", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setColor(Color.WHITE);
        lblTitle.setTouchable(Touchable.disabled);
        // The title spans the full group width, centred and wrapped, 20 px below bkg's top.
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 20);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        //lbl Username
        lblUsername = new Label("Tên đăng nhập:", FontManager.getInstance().lblStyleNotoSans20(Color.valueOf("733609")));
        // Fixed 60 px from the left edge and vertically centred on bkg.
        lblUsername.setPosition(60, bkg.getY(Align.center) - lblUsername.getPrefHeight() / 2);
        addActor(lblUsername);

        //txt Username
        txtUsername = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txtUsername.setSize(220, 50);
        // The field starts 10 px right of the label, and its bottom is lowered by half the label's
        // height.
        txtUsername.setPosition(lblUsername.getX(Align.right) + 10, lblUsername.getY() - lblUsername.getHeight() / 2);
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The keyboard is added, bound to txtUsername with its hint, and then shown; the
                // dismiss listener is empty, so nothing happens when it closes.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtUsername, false, "Tên đăng nhập");
                mainGame.mainScreen.keyboard.onShow("", false, GroupForgetPass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        addActor(txtUsername);

        //btnOK
        btnOK = new MyButton("Đồng ý", "btn_default", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // Only the empty string counts as missing; a name made only of spaces is still
                // sent.
                if (txtUsername.getText().toString() != null && !txtUsername.getText().toString().equals("")) {
                    NetworkUtil.GI().connect(SendData.onGetMessagePass(txtUsername.getText().toString()));
                    mainGame.mainScreen.dialogWaitting.onShow();
                } else {
                    mainGame.mainScreen.dialogThongBao.onShow("Nhập vào tên đăng nhập!");
                }
                // Runs after either branch, so the dialog closes both after sending and after
                // showing the empty-name notice.
                dialog.onHide();
            }
        };
        addActor(btnOK);

        //btnCancel
        btnCancel = new MyButton("Hủy", "btn_default_disable", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnCancel);

        //position
        btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() - 10, 35);
        btnCancel.setPosition(btnOK.getX(Align.right) + 8, btnOK.getY());
    }
}
