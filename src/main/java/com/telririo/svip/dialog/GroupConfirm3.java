/*
 * Builds an invitation prompt with a title, a fixed-height message area and three buttons. show
 * only replaces the message text, directly on the calling thread. OK sets Res.onClickOk to true,
 * calls clickOK if it is set, and hides the dialog. The "cancel all" button sets the flag to false
 * and clears BaseInfo.gI().isNhanLoiMoiChoi. The close button only hides the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

public class GroupConfirm3 extends BaseGroup {
    private MyButton btnOK, btnCancelAll, btn_close;
    private Label lblTitle, lbl;

    public GroupConfirm3(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void show(String text) {
        lbl.setText(text);
    }

    public ChildScrListener clickOK;
    public ChildScrListener clickCancel;

    @Override
    public void initGroup() {

        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("MỜI CHƠI", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setWidth(bkg.getWidth());
        lblTitle.setColor(Color.WHITE);
        // In libGDX, alignment value 1 is Align.center, so this centres the title on the
        // background.
        lblTitle.setPosition(bkg.getX(1) - lblTitle.getWidth() / 2, bkg.getY(Align.top)
                - lblTitle.getPrefHeight() - 20);
        lblTitle.setAlignment(Align.center);
        lblTitle.setTouchable(Touchable.disabled);
        addActor(lblTitle);

        lbl = new Label("", ResourceManager.shared().lblStyleTahoma18);
        lbl.setWidth(getWidth() - 150);
        lbl.setColor(Color.valueOf("733609"));
        // The message area is 190 px tall with centred alignment, so short texts appear in the
        // middle of that box.
        lbl.setHeight(190);
        lbl.setAlignment(Align.center);
        lbl.setWrap(true);
        addActor(lbl);

        btnOK = new MyButton("Đồng ý", "btn_default", -1,
                FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                Res.onClickOk=true;
                if (clickOK != null)
                    clickOK.onChildScrDismiss();

                dialog.onHide();
            }
        };

        // OK is placed first and widened afterwards, so its right edge ends 20 - 10 = 10 px left
        // of centre.
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 20, 35);
        btnOK.setWidth(btnOK.getWidth() + 10);
        // The message box's bottom sits 40 px below OK's top edge, and its 190 px height extends
        // upward into the body.
        lbl.setPosition(bkg.getX(1) - lbl.getWidth() / 2, btnOK.getY(Align.top) - 40);
        addActor(btnOK);

        btnCancelAll = new MyButton("Hủy tất cả", "btn_default_disable", -1,
                FontManager.getInstance().font_notoSans20) {
            @Override
            public void precessClicked() {
                Res.onClickOk=false;
                // Unlike OK, this closes without calling clickOK. It also sets BaseInfo's
                // isNhanLoiMoiChoi flag to false.
                BaseInfo.gI().isNhanLoiMoiChoi = false;
                dialog.onHide();
            }
        };
        btnCancelAll.setPosition(getWidth() / 2 + 20, 35);
        btnCancelAll.setWidth(btnCancelAll.getWidth() + 10);
        addActor(btnCancelAll);
        // This button is built from the "thoat" name alone and leaves Res.onClickOk at whatever
        // value it already had.
        btn_close = new MyButton("thoat") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btn_close);
        btn_close.setSize(70,90);
        // With a 70x90 size, the button's right edge overhangs the background's right edge by 24
        // px, and its top is 10 px below the background's top.
        btn_close.setPosition(bkg.getWidth() - btn_close.getWidth() + 24, bkg.getHeight() - btn_close.getHeight()-10);
    }
}
