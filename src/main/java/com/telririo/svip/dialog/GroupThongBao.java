/*
 * Builds a notification panel on a background image, with a title, either a wrapped scrolling
 * message or three contact lines, and a confirm button. initGroup creates and places every actor
 * once, and both show overloads rely on it having run first, since they dereference those fields.
 * Each show overload defers its work through postRunnable, toggles which labels are visible, then
 * recenters the background vertically and moves the title and button to match. The confirm button
 * calls clickOK if one is set, then hides the owning dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupThongBao extends BaseGroup{
  /**
   * Optional callback that may stay null; the confirm handler checks it before calling.
   */
  public ChildScrListener clickOK;
  Image bkg;
  private Label lblTitle, lblConttent, lblDoiThong, lblNapTien, lblHotLine;
  private ScrollPane scrollPane;
  private MyButton btnOK;

  public GroupThongBao(MainGame game, BaseDialog dialog) {
    super(game, dialog);
  }

  public void show(final String text){
    // Actor changes run on the render thread at the next frame, so this overload may be called
    // from any thread.
    Gdx.app.postRunnable(new Runnable() {
      @Override
      public void run() {
        lblNapTien.setVisible(false);
        lblDoiThong.setVisible(false);
        lblHotLine.setVisible(false);
        lblConttent.setVisible(true);

        lblConttent.setText(text);
        // Wrapping the label in the pane reparents it, because a scene2d actor has one parent at a
        // time.
        scrollPane = new ScrollPane(lblConttent);
        // For a 600x400 background the pane is 480x200, centered horizontally, with its bottom 80
        // above the background's bottom.
        scrollPane.setSize(bkg.getWidth() - 120, bkg.getHeight() - 200);
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, bkg.getY() + 80);
        // Only horizontal scrolling is disabled, so long wrapped text scrolls vertically.
        scrollPane.setScrollingDisabled(true, false);
        lblConttent.setSize(scrollPane.getWidth(),
                scrollPane.getHeight());
        lblConttent.setAlignment(Align.center, Align.center);
        lblConttent.setColor(Color.WHITE);
        lblConttent.setWrap(true);
        addActor(scrollPane);

        // The group is 10 larger than the background in each dimension, so this yields y = 5 and
        // leaves a 5-unit margin above and below.
        bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
                bkg.getY(Align.top) - lblTitle.getPrefHeight() - 30);
        // Button sits 25 above the background's bottom here and 20 in the contact variant,
        // replacing the initial y of 55.
        btnOK.setY(bkg.getY() + 25);

      }
    });
  }

  /**
   * Shows the three contact labels and hides the message label, so no scroll pane is built on this
   * path.
   */
  public void show(String hotline, String mailDoiThuong, String mailNapTien){
    Gdx.app.postRunnable(new Runnable() {
      @Override
      public void run() {
        lblNapTien.setVisible(true);
        lblDoiThong.setVisible(true);
        lblHotLine.setVisible(true);
        lblConttent.setVisible(false);

        lblHotLine.setText("Hotline : " + hotline);
        lblDoiThong.setText("H\u00f4\u0303 tr\u01a1\u0323 \u0111\u00f4\u0309i th\u01b0\u01a1\u0309ng Email : " + mailDoiThuong);
        lblNapTien.setText("H\u00f4\u0303 tr\u01a1\u0323 na\u0323p ti\u00ea\u0300n : " + mailNapTien);

        // Same vertical centering as the message variant, though the title offset from the top is
        // 20 instead of 30.
        bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
                bkg.getY(Align.top) - lblTitle.getPrefHeight() - 20);
        btnOK.setY(bkg.getY() + 20);

      }
    });
  }

  @Override
  public void initGroup() {
    bkg = new Image(ResourceManager.shared().bkg_noti);
    bkg.setOrigin(Align.center);
    bkg.setWidth(bkg.getWidth());
    addActor(bkg);
    // The 10-unit padding sets the group size and, through getHeight, the centering math in both
    // show overloads.
    setSize(bkg.getWidth() + 10, bkg.getHeight() + 10);
    setOrigin(getWidth() / 2, getHeight() / 2);

    lblTitle = new Label("THÔNG BÁO", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
    lblTitle.setWidth(getWidth());

    lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
        bkg.getY(Align.top) - lblTitle.getPrefHeight() - 50);
    lblTitle.setAlignment(Align.center);
    lblTitle.setColor(Color.WHITE);
    lblTitle.setWrap(true);
    addActor(lblTitle);



    lblConttent = new Label("Thông báo", FontManager.getInstance().lblStyleNotoSans16(Color.valueOf("733609")));
    lblConttent.setWidth(getWidth() - 150);
    lblConttent.setColor(Color.WHITE);
    lblConttent.setPosition(bkg.getX(Align.center) - lblConttent.getWidth() / 2,
        getHeight() / 2 - 30);
    lblConttent.setAlignment(Align.center, Align.topLeft);
    lblConttent.setWrap(true);


    lblDoiThong = new Label("Thông báo", ResourceManager.shared().lblStyleNotoSans);
    lblDoiThong.setWidth(getWidth() - 150);
    lblDoiThong.setColor(Color.WHITE);
    lblDoiThong.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2,
        getHeight() / 2 - 30);
    lblDoiThong.setAlignment(Align.center, Align.topLeft);
    lblDoiThong.setWrap(true);

    lblNapTien = new Label("Thông báo", ResourceManager.shared().lblStyleNotoSans);
    lblNapTien.setWidth(getWidth() - 150);
    lblNapTien.setColor(Color.WHITE);
    // lblDoiThong has the same width as this label, so both x positions match.
    lblNapTien.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2,
        getHeight() / 2 - 40);
    lblNapTien.setAlignment(Align.center, Align.topLeft);
    lblNapTien.setWrap(true);

    lblHotLine = new Label("Thông báo", ResourceManager.shared().lblStyleNotoSans);
    lblHotLine.setWidth(getWidth() - 150);
    lblHotLine.setColor(Color.valueOf("733609"));
    lblHotLine.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2,
        getHeight() / 2 + 50);
    lblHotLine.setAlignment(Align.center, Align.topLeft);
    lblHotLine.setWrap(true);

    addActor(lblConttent);
    addActor(lblDoiThong);
    addActor(lblNapTien);
    addActor(lblHotLine);


    btnOK = new MyButton("Đồng ý", "btn_default", -1, FontManager.getInstance().font_notoSans22) {

      @Override
      public void precessClicked() {
        if (clickOK != null) {
          clickOK.onChildScrDismiss();
        }
        // The dialog is hidden whether or not a callback was registered.
        dialog.onHide();

      }

    };
    btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 55);
    addActor(btnOK);

  }

}
