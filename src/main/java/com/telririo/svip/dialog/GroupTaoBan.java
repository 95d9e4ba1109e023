/*
 * Builds and runs a create-table form: a player-count field, a password field, a bet slider and
 * confirm/cancel buttons inside a 520x350 panel. initGroup lays out the fixed widgets once. onShow
 * must run each time the form opens, because it refills the bet levels from ListBetMoney, sets the
 * game's default player count and rebuilds the slider and its threshold list delta. Moving the
 * slider maps its value through getBet to one bet level, which is stored in money and shown in
 * lbl_tiencuoc. Confirm runs processTaoban, which checks the player count against the game's rules
 * and the balance, then sends the create request through SendData and hides the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ListBetMoney;

import java.util.ArrayList;

public class GroupTaoBan extends BaseGroup {

    private MyButton btnTaoban, btnHuy;
    private Label lbl_taoban, lbl_songuoi, lbl_matkhau, lbl_muccuoc, lbl_tiencuoc;
    private MyTextField txtMatkhau, txtSonguoi;
    private Slider slider_tiencuoc;
    /**
     * Bet chosen with the slider and sent with the create request; 0 means getBet found no level.
     */
    private long money;
    /**
     * Bet levels copied from ListBetMoney on each onShow, in the same order as delta.
     */
    ArrayList<Long> listBet = new ArrayList<Long>();
    /**
     * Upper slider thresholds, one per bet level: delta[i] bounds the slider values that pick
     * listBet[i].
     */
    ArrayList<Integer> delta = new ArrayList<Integer>();
    private int maxplayer;

    public GroupTaoBan(MainGame game, BaseDialog dialog) {
        super(game, dialog);

    }

    /**
     * Builds the widgets that do not depend on the current game; the slider and the bet values are
     * left to onShow.
     */
    @Override
    public void initGroup() {
        // Zero means no valid count yet; processTaoban overwrites it from the text field before
        // using it.
        maxplayer = 0;
        // Placeholder bet until onShow sets it to the first bet level.
        money = 500;
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(520, 350);
        addActor(bkg);
        // The group takes the background's size and centres its origin on it, so the next line
        // places bkg at 0,0 inside the group.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2);

        lbl_taoban = new Label("TẠO BÀN", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lbl_taoban.setWidth(getWidth());
        lbl_taoban.setColor(Color.WHITE);
        lbl_taoban.setAlignment(Align.center);
        // The title spans the full group width with centred text, and its top sits 25 below the
        // panel's top edge.
        lbl_taoban.setPosition(bkg.getX(Align.center) - lbl_taoban.getWidth() / 2, bkg.getY(Align.top) - lbl_taoban.getPrefHeight() - 25);

        addActor(lbl_taoban);

        // Confirm hands all validation and sending to processTaoban.
        btnTaoban = new MyButton("Đồng ý", "btn_default", -1,
                FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                processTaoban();

            }
        };
        btnHuy = new MyButton("Hủy", "btn_default_disable", -1,
                FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // reset the player count to the game's default
                if (mainGame.gameID == 1 || mainGame.gameID == 0 || mainGame.gameID == 3
                        || mainGame.gameID == 6) {
                    txtSonguoi.setText("4");
                } else if (mainGame.gameID == 8 || mainGame.gameID == 2
                        || mainGame.gameID == 5 || mainGame.gameID == 4) {
                    // Game IDs 9 and 11 are not reset here, unlike in onShow, so their field keeps
                    // its last text.
                    txtSonguoi.setText("5");
                }
                txtMatkhau.setText("");
                // Moving the slider back to its minimum 1000 lets its change listener recompute
                // money, which maps to the first bet level.
                if (slider_tiencuoc != null) {

                    slider_tiencuoc.setValue(slider_tiencuoc.getMinValue());
                }
                dialog.onHide();
            }
        };
        txtMatkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        // Typed characters are shown as '*'.
        txtMatkhau.setPasswordMode(true);
        txtMatkhau.setPasswordCharacter('*');
        txtMatkhau.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Tapping a field opens the shared on-screen keyboard bound to that field; the two
                // fields pass different fourth arguments (true here, 1 below), so they call
                // different onShow overloads.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtMatkhau, true, "");
                mainGame.mainScreen.keyboard.onShow("Done", true,
                        GroupTaoBan.this, true, new ChildScrListener() {

                            // Dismissing the keyboard triggers no extra work in this form.
                            @Override
                            public void onChildScrDismiss() {

                            }
                        });
            }
        });

        txtSonguoi = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao);
        txtSonguoi.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtSonguoi, true, "");
                mainGame.mainScreen.keyboard.onShow("Done", true,
                        GroupTaoBan.this, 1, new ChildScrListener() {

                            @Override
                            public void onChildScrDismiss() {

                            }
                        });

            }
        });
        // Placeholder text; onShow overwrites it with the formatted first bet level.
        lbl_tiencuoc = new Label("1000000", ResourceManager.shared().lblFontNew20);
        lbl_tiencuoc.setColor(Color.valueOf("733609"));
        lbl_songuoi = new Label("Số người", ResourceManager.shared().lblFontNew20);
        lbl_songuoi.setColor(Color.valueOf("733609"));
        lbl_matkhau = new Label("Mật khẩu", ResourceManager.shared().lblFontNew20);
        lbl_muccuoc = new Label("", ResourceManager.shared().lblFontNew20);

        btnTaoban.setSize(btnTaoban.getWidth() + 10, btnTaoban.getHeight() + 5);
        btnHuy.setSize(btnHuy.getWidth() + 10, btnHuy.getHeight() + 5);

        // Confirm's right edge meets the panel's centre line and cancel starts 10 to its right,
        // both 25 above the panel's bottom.
        btnTaoban.setPosition((bkg.getX(Align.center)) - btnTaoban.getWidth(), 25);
        btnHuy.setPosition(btnTaoban.getX(Align.right) + 10, 25);

        txtMatkhau.setWidth(200);
        txtSonguoi.setWidth(100);
        lbl_tiencuoc.setWidth(250);
        txtMatkhau.setPosition(bkg.getX(Align.center) - lbl_muccuoc.getWidth() / 2,
                bkg.getY() + 50);
        lbl_matkhau.setPosition(txtMatkhau.getX() - 100, txtMatkhau.getY()+ txtMatkhau.getHeight()/2 -lbl_matkhau.getHeight()/2);

        txtSonguoi.setPosition(txtMatkhau.getX() + 10, txtMatkhau.getY() + txtSonguoi.getHeight() - 5);
        lbl_songuoi.setPosition(txtSonguoi.getX() - 100, txtSonguoi.getY()+ txtSonguoi.getHeight()/2 - lbl_songuoi.getHeight()/2 -5);

        lbl_muccuoc.setPosition(lbl_songuoi.getX(), txtSonguoi.getY() + txtSonguoi.getHeight() + 100);
        lbl_tiencuoc.setPosition(bkg.getX(Align.center) / 2 + lbl_tiencuoc.getWidth() / 2 -10, lbl_muccuoc.getY() - 30);

        Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("edit_the"));
        img.setSize(260, img.getHeight() + 10);
        addActor(img);
        img.setPosition(txtSonguoi.getX() - img.getWidth() / 2, lbl_tiencuoc.getY() - 10);

        // The slider is created and added by onShow, not here.
        addActor(btnTaoban);
        addActor(txtSonguoi);
        addActor(lbl_songuoi);
        addActor(lbl_tiencuoc);
        addActor(lbl_muccuoc);
        addActor(btnHuy);
    }

    /**
     * Each call builds a fresh slider and listener from the current bet levels. It must run before
     * the form is shown, because getBet and processTaoban rely on the listBet, delta and money it
     * sets.
     */
    public void onShow() {
        if (listBet != null) {
            listBet.clear();
        } else {
            listBet = new ArrayList<Long>();
        }
        mainGame.removeActor(slider_tiencuoc);
        // Default player counts: 4 for games 0, 1, 3 and 6; 5 for games 2, 4, 5 and 8; 9 for game
        // 9; 2 for game 11. Any other game ID keeps the field's current text.
        if (mainGame.gameID == 1 || mainGame.gameID == 0
                || mainGame.gameID == 3 || mainGame.gameID == 6) {
            txtSonguoi.setText("4");
        } else if (mainGame.gameID == 8 || mainGame.gameID == 2
                || mainGame.gameID == 5 || mainGame.gameID == 4) {
            txtSonguoi.setText("5");
        } else if (mainGame.gameID == 9) {
            txtSonguoi.setText("9");
        } else if (mainGame.gameID == 11) {
            txtSonguoi.setText("2");
        }
        txtMatkhau.setText("");
        // ArrayList.clone gives a shallow copy, so clearing or replacing listBet never changes the
        // list held by ListBetMoney.
        listBet = (ArrayList<Long>) ListBetMoney.gI().getBet().clone();

        if (listBet == null) {
            listBet = new ArrayList<Long>();
            listBet.add((long) 1000);
            listBet.add((long) 10000);
            listBet.add((long) 100000);
            listBet.add((long) 1000000);
        }
        // listBet must not be empty here, or get(0) throws IndexOutOfBoundsException.
        lbl_tiencuoc.setText("" + BaseInfo.formatMoney(listBet.get(0)));

        // The slider range is always 1000 to 100000 in steps of 1, whatever the number of levels;
        // delta spreads the levels across it.
        slider_tiencuoc = new Slider(1000, 100000, 1, false, ResourceManager.shared().skinSvip,
                "taoban-horizontal");

        slider_tiencuoc.getStyle().knob.setLeftWidth(100);
        slider_tiencuoc.setWidth(280 + lbl_muccuoc.getWidth());
        slider_tiencuoc.setPosition(lbl_songuoi.getX() - 40, txtSonguoi.getY() + (lbl_muccuoc.getY() - txtSonguoi.getY()) / 2 - slider_tiencuoc.getHeight() / 4 - 10);

        // money starts at the first level, matching the slider's starting value 1000, which falls
        // below the first threshold whenever that threshold is above 1000.
        money = listBet.get(0);
        int size = listBet.size();

        if (delta != null) {
            delta.clear();
        } else {
            delta = new ArrayList<Integer>();
        }
        // split the slider range into equal steps, one per bet level
        for (int i = 0; i < size - 1; i++) {
            // Thresholds are (i+1)*max/size, computed in float and truncated: with 4 levels and
            // max 100000, delta becomes [25000, 50000, 75000, 100000].
            delta.add((int) ((i + 1) * slider_tiencuoc.getMaxValue() / size));
        }
        // The last threshold is exactly the maximum, so delta has one entry per bet level.
        delta.add((int) (slider_tiencuoc.getMaxValue()));

        slider_tiencuoc.addListener(new ChangeListener() {

            @Override
            public void changed(ChangeEvent event, Actor actor) {

                // The float value is truncated to a whole number before it is matched against the
                // thresholds.
                long x = (long) slider_tiencuoc.getValue();
                money = getBet(x);
                lbl_tiencuoc.setText(BaseInfo.formatMoney(money));
            }
        });
        addActor(slider_tiencuoc);
    }

    /**
     * Checks run in order: the text must be numeric, count and bet must be non-zero, the count
     * must fit the game's rule, and the balance must cover the bet. Only when all pass is the
     * table requested.
     */
    private void processTaoban() {
        if (!BaseInfo.gI().checkNumber(txtSonguoi.getText())) {
            mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");

        } else {
            // An empty field maps to 0 instead of reaching parseInt, which throws on an empty
            // string.
            if (txtSonguoi.getText().length() <= 0) {
                maxplayer = 0;
            } else {
                maxplayer = Integer.parseInt(txtSonguoi
                        .getText());
            }
            if (maxplayer == 0 || money == 0) {
                mainGame.mainScreen.dialogThongBao
                        .onShow("Bạn chưa điền đủ thông tin!");
            } else {
                boolean check = false;
                String info = "";
                // Allowed counts: 2 to 4 for games 0, 1, 3, 6 and 13; 2 to 5 for games 2, 4, 5 and
                // 8; exactly 9 for game 9; exactly 2 for game 11. Any other game ID leaves check
                // false.
                if (mainGame.gameID == 1 || mainGame.gameID == 0
                        || mainGame.gameID == 3 || mainGame.gameID == 6
                        || mainGame.gameID == 13) {
                    if (maxplayer > 4 || maxplayer < 2) {
                        check = false;
                        info = "Số người phải lớn hơn 1 và nhỏ hơn 5";
                    } else {
                        check = true;
                    }
                } else if (mainGame.gameID == 8 || mainGame.gameID == 2
                        || mainGame.gameID == 5 || mainGame.gameID == 4) {
                    if (maxplayer > 5 || maxplayer < 2) {
                        check = false;
                        info = "Số người phải lớn hơn 1 và nhỏ hơn 6";
                    } else {
                        check = true;
                    }
                } else if (mainGame.gameID == 9) {
                    if (maxplayer != 9) {
                        check = false;
                        info = "Số người phải bằng 9";
                    } else {
                        check = true;
                    }
                } else if (mainGame.gameID == 11) {
                    if (maxplayer != 2) {
                        check = false;
                        info = "Số người phải bằng 2";
                    } else {
                        check = true;
                    }
                }
                if (check == true) {
                    // The balance must be at least 15 times the bet. For a bet of 10000 it must
                    // reach 150000, so a balance of 149999 is refused.
                    if (money * 15 > BaseInfo.gI().mainInfo.money) {
                        if (!mainGame.mainScreen.dialogThongBao.isShowing) {
                            mainGame.mainScreen.dialogThongBao
                                    .onShow("Không đủ xu để tạo bàn!");
                        }
                    } else {
                        // Sends the game, the current room, the chosen bet, the player count, a
                        // fixed 0 and the typed password, then closes the dialog.
                        SendData.onCreateTable(mainGame.gameID, BaseInfo.gI().roomId, money, maxplayer, 0, txtMatkhau.getText());
                        dialog.onHide();
                    }
                } else {
                    // The rule text is shown only if no notice is already on screen, so repeated
                    // taps do not stack messages.
                    if (!mainGame.mainScreen.dialogThongBao.isShowing) {
                        mainGame.mainScreen.dialogThongBao.onShow(info);
                    }
                }
            }

        }
    }

    /**
     * Returns the bet level of the first threshold above x. With delta [25000, 50000, 75000,
     * 100000], x=30000 stops at index 1 and returns listBet[1]. x=1000 returns listBet[0].
     */
    public long getBet(long x) {

        if (delta != null && delta.size() > 0) {
            for (int i = 0; i < delta.size(); i++) {
                if (x < delta.get(i)) {
                    return listBet.get(i);
                }
            }
            // Reached only when x is not below any threshold. Because the last threshold equals
            // the slider's maximum, this handles x at the very end of the range.
            if (x == slider_tiencuoc.getMaxValue()) {
                return (long) listBet.get(listBet.size() - 1);
            }
        }

        // Reached when delta is empty or x lies past every threshold; processTaoban treats the
        // resulting 0 as missing information.
        return 0;
    }
}
