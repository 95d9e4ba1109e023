/*
 * Builds a change-password panel with three masked text fields, their labels and OK/Cancel
 * buttons. On OK it checks the input, asks for confirmation, and then passes an SMS to the
 * platform layer. initGroup lays out every actor. Each field's click listener hands that field to
 * the shared on-screen keyboard, along with the araMytexfiled list, whose order and index values
 * 0, 1, 2 define the field sequence. The OK handler compares the old value with BaseInfo.gI().pass
 * and the new value with the confirm field. It then builds the message and shows dialogConfirm,
 * and sends the message only if Res.onClickOk is true when that dialog's listener fires.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.actor.MyTextField.TextFieldStyle;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class GroupChangePass extends BaseGroup {
    private MyButton btnOK, btnCancel;

    private Label lblTitle, lblNewPass, lblOldPass, lblConfirm;
    private MyTextField txtNewPass, txtOldPass, txtConfirm;

    /**
     * Holds the three text fields in the order old, new, confirm (filled further down). The same
     * list goes to every MyTextField constructor and to every keyboard.onShow call.
     */
    ArrayList<MyTextField> araMytexfiled;

    public GroupChangePass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        // The background is fixed at 629x415 and the group takes the same size, so every later
        // coordinate is measured inside this box.
        bkg.setSize(629, 415);
        araMytexfiled = new ArrayList<MyTextField>();
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("ĐỔI MẬT KHẨU",
                FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setTouchable(Touchable.disabled);
        // Centres the title horizontally from its current width and puts its top 30 px below the
        // background's top edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
                bkg.getY(Align.top) - lblTitle.getPrefHeight() - 30);
        addActor(lblTitle);

        lblOldPass = new Label("Mật khẩu cũ:", FontManager.getInstance().lblStyleNotoSans22(Color.valueOf("733609")));
        // A white actor tint multiplies the style's font colour by one, so the text keeps the
        // 733609 colour from the style.
        lblOldPass.setColor(Color.WHITE);
        addActor(lblOldPass);

        lblNewPass = new Label("Mật khẩu mới:", FontManager.getInstance().lblStyleNotoSans22(Color.valueOf("733609")));
        lblNewPass.setColor(Color.WHITE);
        // lblOldPass is still at (0,0) at this point, so this offset is only temporary; all three
        // labels are repositioned against their fields once the fields exist.
        lblNewPass.setPosition(lblOldPass.getX(), lblOldPass.getY() - 80);
        addActor(lblNewPass);

        lblConfirm = new Label("Nhập lại:", FontManager.getInstance().lblStyleNotoSans22(Color.valueOf("733609")));
        lblConfirm.setColor(Color.WHITE);
        lblConfirm.setPosition(lblNewPass.getX(), lblNewPass.getY() - 80);
        addActor(lblConfirm);

        // This one style object is shared by all three fields, so any change to it or to its
        // drawables affects every field.
        TextFieldStyle textfieldstyle = new TextFieldStyle(ResourceManager.shared().fonttahoma16,
                Color.valueOf("024307"), new TextureRegionDrawable(
                ResourceManager.shared().atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("edit_the")),
                new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("edit_the")));

        // Removes the top inset and adds a 20 px left inset on the shared background drawable, so
        // typed text starts clear of its left edge.
        textfieldstyle.background.setTopHeight(0);
        textfieldstyle.background.setLeftWidth(20);

        txtOldPass = new MyTextField("", textfieldstyle, araMytexfiled);
        txtOldPass.setSize(250, 38);
        // The other fields stack below this one, each 38 px tall with a 20 px gap: y = 220, then
        // 220 - 38 - 20 = 162, then 104.
        txtOldPass.setPosition(350, 220);
        txtOldPass.setMessageText("  Mật khẩu cũ");
        txtOldPass.setPasswordMode(true);
        txtOldPass.setPasswordCharacter('*');
        txtOldPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The keyboard is attached first, then bound to this field with its hint, then
                // shown with a "Next" action. The dismiss listener does nothing.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtOldPass,
                        false,"Mật khẩu cũ");
                mainGame.mainScreen.keyboard.onShow("Next", true,
                        GroupChangePass.this, new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                            }
                        }, araMytexfiled);
            }
        });
        addActor(txtOldPass);

        txtNewPass = new MyTextField("", textfieldstyle, araMytexfiled);
        txtNewPass.setSize(250, 38);
        txtNewPass.setPosition(txtOldPass.getX(),
                txtOldPass.getY() - txtNewPass.getHeight() - 20);
        txtNewPass.setMessageText("  Mật khẩu mới");
        txtNewPass.setPasswordMode(true);
        txtNewPass.setPasswordCharacter('*');
        txtNewPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtNewPass,
                        false,"Mật khẩu mới");
                mainGame.mainScreen.keyboard.onShow("Next", true,
                        GroupChangePass.this, new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                            }
                        }, araMytexfiled);
            }
        });
        addActor(txtNewPass);

        txtConfirm = new MyTextField("", textfieldstyle, araMytexfiled);
        txtConfirm.setPosition(txtNewPass.getX(),
                txtNewPass.getY() - txtNewPass.getHeight() - 20);
        txtConfirm.setSize(250, 38);
        txtConfirm.setMessageText("  Nhập lại");
        txtConfirm.setPasswordMode(true);
        txtConfirm.setPasswordCharacter('*');
        txtConfirm.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtConfirm,
                        false,"Nhập lại");
                // The last field in the sequence shows "Done" rather than "Next".
                mainGame.mainScreen.keyboard.onShow("Done", true,
                        GroupChangePass.this, new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                            }
                        }, araMytexfiled);
            }
        });
        // The order of these adds matches the index values set below, so list position and index
        // agree for each field.
        araMytexfiled.add(txtOldPass);
        araMytexfiled.add(txtNewPass);
        araMytexfiled.add(txtConfirm);
        txtOldPass.index = 0;
        txtNewPass.index = 1;
        txtConfirm.index = 2;
        // Labels sit at x = 80 and are centred vertically on their fields. For example, the
        // old-password field's centre is 220 + 38/2 = 239, so the label's y is 239 minus half its
        // height.
        lblOldPass.setPosition(80, txtOldPass.getY(Align.center) - lblOldPass.getHeight() / 2);
        lblNewPass.setPosition(lblOldPass.getX(), txtNewPass.getY(Align.center) - lblNewPass.getHeight() / 2);
        lblConfirm.setPosition(lblOldPass.getX(), txtConfirm.getY(Align.center) - lblConfirm.getHeight() / 2);
        addActor(txtConfirm);

        btnOK = new MyButton("Đồng ý", "btn_default", -1,
                FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // All three fields must be non-empty. Otherwise only the "fill in everything"
                // notice is shown.
                if (!txtOldPass.getText().toString().equals("")
                        && !txtNewPass.getText().toString().equals("")
                        && !txtConfirm.getText().toString().equals("")) {
                    if (!txtOldPass.getText().toString()
                            .equals(BaseInfo.gI().pass)) {
                        mainGame.mainScreen.dialogThongBao
                                .onShow("Mật khẩu cũ không đúng!");
                    } else {
                        if (!txtNewPass.getText().toString()
                                .equals(txtConfirm.getText().toString())) {
                            mainGame.mainScreen.dialogThongBao
                                    .onShow("Mật khẩu không giống nhau!");
                        } else {
                            // The message is the syntax keyword, user id, old password and new
                            // password, separated by single spaces. It is final so the
                            // confirmation listener below can capture it.
                            final String sms = BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX
                                    + " "
                                    + BaseInfo.gI().mainInfo.userID
                                    + " "
                                    + txtOldPass.getText().toString()
                                    + " "
                                    + txtNewPass.getText().toString();

                            mainGame.mainScreen.dialogConfirm.onShow(
                                    "Bạn muốn gửi tin nhắn để đổi mật khẩu?","",new ChildScrListener() {
                                        @Override
                                        public void onChildScrDismiss() {
                                            // The static flag is read at the moment the
                                            // confirmation listener fires, so the SMS goes out
                                            // only if the confirming button set it to true.
                                            if(Res.onClickOk==true)
                                            mainGame.ui
                                                    .onSendSMS(
                                                            sms,
                                                            BaseInfo.gI().SMS_CHANGE_PASS_NUMBER);
                                        }
                                    });
                        }
                    }
                } else {
                    mainGame.mainScreen.dialogThongBao
                            .onShow("Bạn hãy nhập đủ thông tin");
                }
                // This runs after every branch, including after an error notice, so the panel
                // closes whether or not validation passed.
                dialog.onHide();
            }
        };
        addActor(btnOK);

        btnCancel = new MyButton("Hủy", "btn_default_disable", -1,
                FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnCancel);

        // Both buttons grow by 10 px in width and 5 px in height before positioning, because the
        // next line places them using the new width.
        btnOK.setSize(btnOK.getWidth() + 10, btnOK.getHeight() + 5);
        btnCancel.setSize(btnCancel.getWidth() + 10, btnCancel.getHeight() + 5);

        // OK's right edge sits 10 px left of the background's centre. Cancel starts 30 px right of
        // OK's right edge, and both sit at y = 45.
        btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() - 10, 45);
        btnCancel.setPosition(btnOK.getX(Align.right) + 30, btnOK.getY());
    }

}
