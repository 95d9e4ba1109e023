/*
 * Builds a generic yes/no notice panel with a title, a wrapped message, and OK and Cancel buttons.
 * The caller assigns clickOK and clickCancel and calls show, which updates the text and re-lays
 * out the actors on the render thread. OK sets Res.onClickOk to true and then calls clickOK.
 * Cancel sets it to false, runs clickCancel, then swaps it for a no-op. Both buttons hide the
 * owning dialog, and initGroup must run before show because show uses the actors it creates.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

public class GroupConfirm extends BaseGroup {
    Image bkg;

    public ChildScrListener clickOK;
    public ChildScrListener clickCancel;

    private MyButton btnOK, btnClose;

    private Label lblTitle, lbl;

    public GroupConfirm(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);

    }

    public void show(final String text, final String title) {
        // postRunnable defers the update to the libGDX application thread, so the labels change on
        // the thread that draws them, starting with the next frame.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl.setText(text);
                // An empty title falls back to the default heading.
                if (title.equals("")) lblTitle.setText("THÔNG BÁO");
                else lblTitle.setText(title);

                // Centres the background vertically in the group. Since the group is sized to the
                // background in initGroup, this gives y = 0 unless the group has been resized.
                bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
                lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
                        bkg.getY(Align.top) - lblTitle.getPrefHeight() - 20);
                lbl.setY(getHeight() / 2 - 22);
                // Buttons move to 30 px above the background's bottom edge, replacing the y = 65
                // set in initGroup.
                btnOK.setY(bkg.getY() + 30);
                btnClose.setY(btnOK.getY());

            }
        });

    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setOrigin(Align.center);
        addActor(bkg);

        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("THÔNG BÁO", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        // The title spans the whole panel width with centred, wrapped text, so long titles break
        // onto extra lines inside the panel.
        lblTitle.setWidth(getWidth());
        lblTitle.setColor(Color.WHITE);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
                bkg.getY(Align.top) - 40);
        addActor(lblTitle);

        lbl = new Label("", FontManager.getInstance().lblStyleNotoSans18(Color.valueOf("733609")));
        lbl.setColor(Color.WHITE);
        // The message box is 150 px narrower than the panel and is centred horizontally within it.
        lbl.setWidth(getWidth() - 150);
        lbl.setPosition(bkg.getX() + bkg.getWidth() / 2 - lbl.getWidth() / 2, getHeight() / 2 - 20);
        lbl.setAlignment(Align.center, Align.topLeft);
        lbl.setWrap(true);
        addActor(lbl);

        btnOK = new MyButton("Đồng ý", "btn_default", -1,
                FontManager.getInstance().font_notoSans22) {
            @Override
            public void precessClicked() {
                // The flag is set before the listener runs, so a listener can read Res.onClickOk
                // to learn which button closed the dialog.
                Res.onClickOk=true;
                if (clickOK != null)
                    clickOK.onChildScrDismiss();

                dialog.onHide();
            }
        };
        // OK's right edge sits 10 px left of centre, and Close starts 10 px right of centre at the
        // same height.
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 10, 65);

        addActor(btnOK);

        btnClose = new MyButton("Hủy", "btn_default_disable", -1,
                FontManager.getInstance().font_notoSans22) {
            @Override
            public void precessClicked() {
                Res.onClickOk=false;
                if (clickCancel != null) {
                    clickCancel.onChildScrDismiss();
                    // replace with a no-op so the cancel action runs only once
                    clickCancel = new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                        }
                    };
                }
                dialog.onHide();
            }
        };

        btnClose.setPosition(getWidth() / 2 + 10, btnOK.getY());
        addActor(btnClose);
    }
}
