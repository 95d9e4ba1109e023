/*
 * Message reading panel that shows the sender, send time and body of a MessInfo, with the body as
 * wrapped text in a vertically scrolling pane. initGroup builds the background, title, icon,
 * sender and time labels, and an asterisk separator once. onShow runs on the render thread through
 * postRunnable. It resizes the background and lays those parts out downward from its new top, and
 * then createScollPane rebuilds the body pane and fills in the texts.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.MessInfo;

public class GroupDocThu extends BaseGroup {

    private Image bkg;
    private Label title;
    private Image img;
    private Label lblFrom;
    private Label lblTime;
    private Label aa;
    private Label lblmes;
    private ScrollPane scrollPane;

    public GroupDocThu(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void onShow(final MessInfo message) {

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Height is lblmes's current height plus 250, centered in the group. The icon goes
                // 110 pixels below the new top, and sender, time and separator follow from it.
                bkg.setSize(bkg.getWidth(), lblmes.getHeight() + 250);
                bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
                img.setPosition(20, bkg.getY(Align.top) - 110);
                lblFrom.setPosition(img.getX() + img.getWidth() + 5, img.getY() + 15);
                lblTime.setPosition(210, lblFrom.getY());
                aa.setPosition(20, img.getY() - 5 - aa.getHeight());
                createScollPane(message);

            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setWidth(bkg.getWidth() - 150);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        title = new Label("TIN NHẮN", ResourceManager.shared().style_font_vang);
        title.setTouchable(Touchable.disabled);
        title.setColor(Color.WHITE);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2,
                bkg.getY(Align.top) - 35);
        addActor(title);


        // lblmes is not added as an actor in this class; its height only drives the background
        // size in onShow.
        lblmes = new Label("TIN NHẮN", ResourceManager.shared().lblStyleTahoma18);
        img = new Image(ResourceManager.shared().atlasSvip.findRegion("icon_thu_dong"));
        img.setPosition(22, bkg.getY(Align.top) - 95);
        addActor(img);

        lblFrom = new Label("", ResourceManager.shared().lblStyleTahoma18);
        // Width is 195 minus the icon width, which keeps the sender clear of the time label near x
        // 215.
        lblFrom.setWidth(195-img.getWidth());
        addActor(lblFrom);
        lblFrom.setPosition(img.getX() + img.getWidth()-4, img.getY()+20);

        lblTime = new Label("", ResourceManager.shared().lblStyleTahoma18);
        addActor(lblTime);
        lblTime.setPosition(215,lblFrom.getY() );


        // Separator spans the full background width and sits 10 pixels below the icon.
        aa = new Label("**********************************", ResourceManager.shared().lblStyleTahoma14);
        aa.setWidth(bkg.getWidth());
        aa.setAlignment(Align.center);
        aa.setPosition(0, img.getY()-10- aa.getHeight());
        addActor(aa);


    }

    public void createScollPane(MessInfo message) {

        mainGame.removeActor(scrollPane);
        final Label lblContent = new Label("" + message.noiDung, ResourceManager.shared().lblStyleTahoma18);
        lblmes.setText(message.noiDung);

        scrollPane = new ScrollPane(lblContent);
        // The pane is 50 pixels narrower and 155 shorter than the resized background, centered
        // horizontally and 12 pixels above its bottom.
        scrollPane.setSize(bkg.getWidth() -50, bkg.getHeight() - 155);
        scrollPane.setPosition(bkg.getWidth()/2 - scrollPane.getWidth()/2,
                bkg.getY() +12);
        scrollPane.setScrollingDisabled(true, false);
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());

        lblContent.setAlignment(Align.top);
        lblContent.setPosition(20,scrollPane.getY(Align.top)-10-lblContent.getHeight());
        lblContent.setWrap(true);
        addActor(scrollPane);
        // Sender and time are filled in after layout, keeping the "Từ: " and "Lúc: " prefixes.
        lblFrom.setText("Từ: " + message.guitu);
        lblTime.setText("Lúc: " + message.guiLuc);

    }


}
