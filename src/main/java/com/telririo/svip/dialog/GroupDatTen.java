/*
 * Rename dialog panel. It shows the player's current display name, takes a new name in a text
 * field typed through the on-screen keyboard, and validates it before sending. show refreshes the
 * current name and clears the field each time the panel opens. OK runs doReName, which either
 * shows a message in the main screen's notice dialog or sends the name, and then hides the dialog
 * in either case; Cancel only hides it. checkName holds the name rules and returns a code that
 * doReName turns into a message.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupDatTen extends BaseGroup {

    private Label lblcurrentName;//tên hiện tại: 

    private Label currentName;   //tên 
    private Label newName;       //tên mới 
    private MyTextField txtnewName;
    private MyButton btnOk;
    private MyButton btnCancel;

    public GroupDatTen(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void show() {
        super.show();
        // The name is read on every show so the label follows later changes, and the input is
        // emptied so an earlier entry does not linger.
        currentName.setText(BaseInfo.gI().mainInfo.displayname);
        txtnewName.setText("");
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(629,415);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        // With the origin at the center, scaling or rotating the panel pivots about its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image bg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        bg_nen.setSize(594,228);
        bg_nen.setPosition(bkg.getX()+17,bkg.getY()+21);

        Label lblTitle = new Label("ĐỔI TÊN", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblTitle.setTouchable(Touchable.disabled);

        lblTitle.setColor(Color.WHITE);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
                bkg.getY(Align.top) - lblTitle.getPrefHeight()-30);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        lblcurrentName = new Label("Tên hiện tại :  ", FontManager.getInstance().lblStyleNotoSans20(Color.valueOf("733609")));
        lblcurrentName.setColor(Color.WHITE);
        lblcurrentName.setPosition(150,200);
        addActor(lblcurrentName);

        currentName = new Label("", FontManager.getInstance().lblStyleNotoSans20(Color.valueOf("733609")));
        currentName.setColor(Color.WHITE);
        // Value sits 10 pixels right of its caption and is vertically centered on it.
        currentName.setPosition(lblcurrentName.getX(Align.right)+10,lblcurrentName.getY()+lblcurrentName.getHeight()/2-currentName.getHeight()/2);
        addActor(currentName);

        newName = new Label("Tên mới:", FontManager.getInstance().lblStyleNotoSans20(Color.valueOf("733609")));
        newName.setColor(Color.WHITE);
        addActor(newName);


        txtnewName = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao);
        txtnewName.setSize(200, 35);
        // The field's top is 30 pixels below the current name. The "Tên mới:" caption placed next
        // is centered on the field, so it needs this position first.
        txtnewName.setPosition(currentName.getX(), currentName.getY()-30-txtnewName.getHeight());
        newName.setPosition(lblcurrentName.getX(),txtnewName.getY(Align.center)-newName.getHeight()/2);

        txtnewName.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // A tap adds the on-screen keyboard, binds it to this field and then shows it with
                // this group; the dismiss callback does nothing.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtnewName, false, "Ten moi");
                mainGame.mainScreen.keyboard.onShow("", false,
                        GroupDatTen.this, new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                            }
                        });
            }
        });
        addActor(txtnewName);


        btnOk = new MyButton("Đồng ý", "btn_default",-1,FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // The dialog closes even when doReName only shows a message.
                doReName();
                dialog.onHide();
            }
        };
        addActor(btnOk);
        btnCancel = new MyButton("Hủy", "btn_default_disable",-1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnCancel);

        // Buttons are enlarged before being positioned, because the positions use the new widths:
        // OK ends 10 pixels left of center, and Cancel starts 30 pixels right of OK.
        btnOk.setSize(btnOk.getWidth()+10,btnOk.getHeight()+5);
        btnCancel.setSize(btnCancel.getWidth()+10,btnCancel.getHeight()+5);
        btnOk.setPosition(bkg.getX(Align.center) - btnOk.getWidth() - 10, 45);
        btnCancel.setPosition(btnOk.getX(Align.right) + 30, btnOk.getY());
    }
    private void doReName() {
        // An empty entry is checked first. checkName results -1 and -3 become messages, and any
        // other result sends the name.
        String newName = txtnewName.getText();

        String info = "";//Thong bao

        if (newName.equals("")) {
            info = "Nhập vào tên mới";
        } else {

            if (checkName(newName) == -1) {
                info = "Tên không được chứa ký tự đặc biệt!";
            } else if (checkName(newName) == -3) {
                info = "Tên phải nhiều hơn 4 và ít hơn 20 ký tự";
            } else {
                SendData.onChangeName(newName);
            }
        }


        // info stays empty only on the path that sent the name, so a successful send shows nothing
        // here.
        if (info.length() > 0) {

            mainGame.mainScreen.dialogThongBao.onShow(info);
        }
    }
    // ket qua
    // -3: do dai khong nam trong 4-20 ky tu
    // -1: chua ky tu dac biet
    //  1: hop le
    // -4: toan 1 ky tu lap lai hoac day so lien tiep dang 012345....
    private int checkName(String username) {
        // -4 is returned only when neither check below returns 1, that is, for a single repeated
        // character or a digit run.
        int result = -4;
        // Lengths 4 through 20 inclusive pass, while 3 or 21 characters give -3.
        if (username.length() > 20 || username.length() < 4) {
            return -3;
        } else {
            int k = 0;
            for (k = 0;
                 k < username.length();
                 k++) {
                char current = username.charAt(k);
                // Only ASCII digits and letters pass. The first other character, such as a space
                // or an accented letter, returns -1 at once.
                if ((('0' <= current & current <= '9')
                        || ('A' <= current & current <= 'Z')
                        || ('a' <= current & current <= 'z'))) {
                    // ky tu hop le
                } else {

                    return -1;
                }
            }
            // isTrung stays true only if every character equals the next one, as in "aaaa".
            boolean isTrung = true;
            for (k = 0;
                 k < username.length() - 1;
                 k++) {
                char current = username.charAt(k);
                char next = username.charAt(k + 1);
                if (current != next) {
                    isTrung = false;
                    break;
                }
            }
            if (!isTrung) {
                boolean isLT = false;
                // The run test applies only to names starting with 0 or 1, and each digit must be
                // one more than the digit before it. "01234" stays true and yields -4. "1235"
                // fails at 3 to 5, and "2345" is never tested; both yield 1.
                if (username.charAt(0) == '0'
                        || username.charAt(0) == '1') {
                    isLT = true;
                    for (k = 0;
                         k < username.length() - 1;
                         k++) {
                        char current = username.charAt(k);
                        char next = username.charAt(k + 1);
                        // Both characters are confirmed digits before parseInt, so the parse
                        // cannot throw.
                        if (!('0' <= current & current <= '9')) {
                            isLT = false;
                            break;
                        }
                        if (!('0' <= next & next <= '9')) {
                            isLT = false;
                            break;
                        }
                        if (Integer.parseInt("" + current) != Integer.parseInt("" + next) - 1) {
                            isLT = false;
                            break;
                        }
                    }
                }
                if (!isLT) {

                    return 1;
                }
            }

        }
        return result;
    }

}
