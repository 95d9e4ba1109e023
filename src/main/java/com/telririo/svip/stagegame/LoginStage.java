/*
 * Builds the login screen: background and title art, a login form and a registration form in two
 * overlapping groups, and hotline, fanpage, exit and version widgets along the edges. Only one
 * form group is visible at a time; buttons switch between them, and SaveAcc moves registered
 * credentials into the login form and shows it again. Credentials flow from the text fields into
 * BaseInfo.gI() and screen.game.myPref, and each login or register request goes out through
 * screen.game.ui after dialogWaitting is shown. The constructor's order matters: the title is
 * placed before initLoginGroup lays the fields out beneath it, and initRegGroup reuses positions
 * from the login widgets. Each frame, act shows or hides the contact widgets according to
 * BaseInfo.gI().isDoiThuong.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TickBox;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class LoginStage extends GameStage {
    /**
     * Set to 1 by username/password login and by registration, and to 2 by btnLoginFB; it stays 0
     * until one of those is pressed.
     */
    public int typeLogin = 0;
    /**
     * Set true only when a registration request is sent; nothing in this class resets it.
     */
    public boolean isClickLogin = false;


    /**
     * Position of btnFanpage after the constructor's layout, kept so act can put the button back
     * after the hidden state has moved its X.
     */
    private float x_hl = 0, y_hl = 0;

    /**
     * Built at field initialisation, before the constructor body runs, so the constructor can
     * already read bg's height.
     */
    private MyImage bg = new MyImage(ResourceManager.shared().login_bg);
    private MyImage img_girl = new MyImage(ResourceManager.shared().lg_girl);
    private Image img_title;

    /**
     * Ordered lists of each form's fields. They are handed to every MyTextField and to
     * keyboard.onShow, and each field's index must equal its position in its list.
     */
    ArrayList<MyTextField> araMTlogin;
    ArrayList<MyTextField> arayMTSignin;

    public Group regGroup;
    public Group logInGroup;

    private MyTextField txtUsername,txtUsernameReg,txtPasswordReg,txtPassword,txtPassword2Reg;

    private MyButton btnLogin, btnOpenRegGroup,btnCancelReg, btnSavePass, btnForgotPass, btnLoginFB, btnReg, btnChoiNgay, btnHotline, btn_exit,btnFanpage;

    private TickBox tickBoxLogin,tickBoxReg;
    private Image img_effect_light, img_effect_light2;

    public Label lblForgetPass, lblHotline,lblfb,lblVersion;

    /**
     * Adds actors in drawing order (background, girl, title, forms, edge widgets, then the light
     * effects on top), so anything added later draws over earlier actors.
     */
    public LoginStage(final MainScreen screen) {
        super(screen);
        // Aligns the girl's top edge with the background's top: y = bg height − girl height.
        img_girl.setPosition(0, bg.getHeight() - img_girl.getHeight());
        img_title = new Image(ResourceManager.shared().atlasSvip.findRegion("sino"));
        araMTlogin = new ArrayList<MyTextField>();
        arayMTSignin = new ArrayList<MyTextField>();

        regGroup = new Group();
        logInGroup = new Group();
        // Both groups share size and origin, so the registration form occupies the same place as
        // the login form it replaces.
        regGroup.setSize(400,300);
        logInGroup.setSize(400,300);
        logInGroup.setPosition(0,0);
        regGroup.setPosition(logInGroup.getX(),logInGroup.getY());

        // Copies the getRung and getAmthanh preference flags into BaseInfo once, at stage
        // creation.
        BaseInfo.gI().isRung = screen.game.myPref.getRung();
        BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();

        addActor(bg);
        addActor(img_girl);
        addActor(img_title);

        // Uses 480 as the horizontal centre and 540 as the top edge; for a title 400 wide, x = 480
        // − 200 = 280, with its top 5 units below 540.
        img_title.setPosition(480f - img_title.getWidth() / 2f,540f - img_title.getHeight()-5);
        // The login group must be built first, because initRegGroup reads txtUsername, btnLogin
        // and btnOpenRegGroup to size and place its own widgets.
        initLoginGroup(screen);
        initRegGroup(screen);

        // Opens a tel: URI for Res.TXT_PhoneNumber; the label below does the same, so tapping
        // either the icon or the number dials.
        btnHotline = new MyButton("hotline") {
            @Override
            public void precessClicked() {
                System.out.println("hot: " + Res.TXT_PhoneNumber);
                Gdx.net.openURI("tel:" + Res.TXT_PhoneNumber);
            }
        };
        addActor(btnHotline);
        lblHotline = new Label(Res.TXT_PhoneNumber, ResourceManager.shared().lblFontNew14);
        lblHotline.setAlignment(Align.center);
        lblHotline.setSize(btnHotline.getWidth() + 10, btnHotline.getHeight() + 5);
        lblHotline.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.net.openURI("tel:" + Res.TXT_PhoneNumber);
            }
        });
        addActor(lblHotline);

        btnHotline.setPosition(170, 10);
        // Puts the label 15 units right of the button; its y is button y − half the button height
        // + 20, e.g. a button at y 10 that is 40 high gives 10 − 20 + 20 = 10.
        lblHotline.setPosition(btnHotline.getX() + btnHotline.getWidth() + 15, btnHotline.getY() - btnHotline.getHeight() / 2 + 20);
        // Asks for confirmation first; only when Res.onClickOk is set on dismiss does it close the
        // network, dispose fonts and the asset manager, then exit.
        btn_exit = new MyButton("btnQuayLai") {
            @Override
            public void precessClicked() {
                screen.dialogConfirm.onShow("Bạn có thoát game không ?", "THOÁT GAME", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if(Res.onClickOk){
                            NetworkUtil.GI().close();
                            FontManager.getInstance().disposeAll();
                            if (screen.game != null) {
                                screen.game.manager.dispose();
                            }
                            Gdx.app.exit();
                        }
                    }
                });
            }
        };
        addActor(btn_exit);
        // Top-left corner, 10 units in from the left and from the 540 top edge.
        btn_exit.setPosition(10,540f - btn_exit.getHeight()-10);

        lblVersion = new Label("Phiên bản: " + Res.version, ResourceManager.shared().lblFontNew18);
        // Starts 10 units right of the exit button, centred on it vertically: y = button centre −
        // half the label's preferred height.
        lblVersion.setPosition(btn_exit.getX(Align.right) + 10, btn_exit.getY(Align.center) - lblVersion.getPrefHeight() / 2f);
        addActor(lblVersion);


        // On desktop it only shows the fanpage address and ID plus Res.TXT_Noti in a notice
        // dialog; on other platforms it passes the same two preference values to ui.OpenFBLink.
        btnFanpage = new MyButton("btn_fanpage") {
            @Override
            public void precessClicked() {
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage() + screen.game.myPref.getIDFBfanpage()+" "+ Res.TXT_Noti);

                } else {
                    screen.game.ui.OpenFBLink(screen.game.myPref.getFBfanpage(), screen.game.myPref.getIDFBfanpage());
                }
            }
        };
        addActor(btnFanpage);
        lblfb=new Label("ExamplePage", ResourceManager.shared().lblFontNew14);
        lblfb.setAlignment(Align.center);
        lblfb.setSize(btnFanpage.getWidth() + 10, btnFanpage.getHeight() + 5);
        addActor(lblfb);
        btnFanpage.setPosition(10, 10);
        lblfb.setPosition(btnFanpage.getX() + btnFanpage.getWidth() + 15, btnFanpage.getY() - btnFanpage.getHeight() / 2 + 20);

        // Recorded after btnFanpage is positioned at (10, 10), so act restores exactly this spot.
        x_hl = btnFanpage.getX();
        y_hl = btnFanpage.getY();
        // Called last so the two rotating lights are drawn above every other actor.
        initEffect();
    }

    /**
     * Stores the registration username and password in BaseInfo and preferences, copies them into
     * the login fields, clears all three registration fields and switches back to the login group.
     */
    public void SaveAcc(){
        BaseInfo.gI().username = txtUsernameReg.getText();
        BaseInfo.gI().pass = txtPasswordReg.getText();
        screen.game.myPref.putUsername(txtUsernameReg.getText());
        screen.game.myPref.putPassword(txtPasswordReg.getText());

        // Login fields are filled from BaseInfo rather than from the registration fields, so they
        // show exactly what was stored.
        txtUsername.setText(BaseInfo.gI().username);
        txtPassword.setText(BaseInfo.gI().pass);

        txtUsernameReg.setText("");
        txtPasswordReg.setText("");
        txtPassword2Reg.setText("");

        logInGroup.setVisible(true);
        regGroup.setVisible(false);
    }

    /**
     * BACK opens the same exit confirmation as btn_exit; any other key does nothing here, and
     * false is returned in every case.
     */
    @Override
    public boolean keyDown(int keyCode) {
        if(keyCode==Keys.BACK){
            screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    if (Res.onClickOk){
                        NetworkUtil.GI().close();
                        FontManager.getInstance().disposeAll();
                        if (screen.game != null) {
                            screen.game.manager.dispose();
                        }
                        Gdx.app.exit();
                    }
                }
            });
        }
        return false;
    }

    /**
     * Runs the same request sequence as btnLogin without its terms, empty-field and length checks:
     * shows the waiting dialog, stores the credentials, calls onLogin with (byte) 0 and an empty
     * string, then saves them to preferences.
     */
    public void Login(){
        screen.dialogWaitting.onShow();
        BaseInfo.gI().username = txtUsername.getText();
        BaseInfo.gI().pass = txtPassword.getText();
        screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
        screen.game.myPref.putUsername(txtUsername.getText());
        screen.game.myPref.putPassword(txtPassword.getText());
    }

    /**
     * Builds the login form and lays it out in a column under the title, each widget placed
     * relative to the one above it.
     */
    public void initLoginGroup(final MainScreen screen){
        txtUsername = new MyTextField("",ResourceManager.shared().txtStyleUsername,araMTlogin);
        txtUsername.setMessageText("  Tên đăng nhập");
        // Pre-fills only a non-empty saved value, so an empty field keeps showing its message
        // text.
        if(screen.game.myPref.getUsername().length()>0){
            txtUsername.setText(screen.game.myPref.getUsername());
        }
        txtUsername.setAlignment(Align.center);
        // A tap installs the screen's keyboard, binds it to this field with its placeholder, and
        // shows it with the login group and the ordered field list.
        txtUsername.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtUsername,true,"  Tên đăng nhập");
                screen.keyboard.onShow("Next", false, logInGroup, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },araMTlogin);
            }
        });

        txtPassword = new MyTextField("",ResourceManager.shared().txtStylePassword,araMTlogin);
        txtPassword.setPasswordCharacter('*');
        txtPassword.setPasswordMode(true);
        txtPassword.setMessageText("  Mật khẩu");
        txtPassword.setAlignment(Align.center);
        if(screen.game.myPref.getPassword().length()>0){
            txtPassword.setText(screen.game.myPref.getPassword());
        }
        txtPassword.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPassword,true,"  Mật khẩu");
                // Unlike the username field, which uses "Next" and false, the password field, the
                // last one in araMTlogin, shows "Done" with true.
                screen.keyboard.onShow("Done", true, logInGroup, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },araMTlogin);
            }
        });

        // Checks in order: terms ticked, both fields non-empty, username at least 6 characters.
        // "abc12" (5) gets the length message and "abc123" is sent. typeLogin and
        // BaseInfo.isLoginFB are set before the field checks, so a rejected attempt still changes
        // them.
        btnLogin = new MyButton("btn_login") {
            @Override
            public void precessClicked() {
                        if (tickBoxLogin.isCheck) {
                            typeLogin = 1;
                            BaseInfo.isLoginFB = false;
                            if (txtUsername.getText().length() > 0 && txtPassword.getText().length() > 0) {
                                if (txtUsername.getText().length() < 6) {
                                    screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự", null);
                                } else {
                                    screen.dialogWaitting.onShow();
                                    BaseInfo.gI().username = txtUsername.getText();
                                    BaseInfo.gI().pass = txtPassword.getText();
                                    screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
                                    screen.game.myPref.putUsername(txtUsername.getText());
                                    screen.game.myPref.putPassword(txtPassword.getText());
                                }
                            } else {
                                screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
                            }
                        } else {
                            screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
                        }
                    }
        };
        btnOpenRegGroup = new MyButton("btn_reg") {
            @Override
            public void precessClicked() {
                logInGroup.setVisible(false);
                regGroup.setVisible(true);
            }
        };
        // Each click reads the saved getSavePas flag to choose a branch: when it is true the image
        // becomes "checkRemem" and the flag is stored false; otherwise the image becomes
        // "uncheckRemem" and the flag is stored true.
        btnSavePass = new MyButton("uncheckRemem") {
            @Override
            public void precessClicked() {
                if (screen.game.myPref.getSavePas()) {
                    btnSavePass.changeImage("checkRemem");
                    screen.game.myPref.putSavePas(false);
                } else {
                    btnSavePass.changeImage("uncheckRemem");
                    btnSavePass.setDisabled(false);
                    screen.game.myPref.putSavePas(true);
                }
            }
        };
        btnForgotPass = new MyButton("forgot_pass") {
            @Override
            public void precessClicked() {
                screen.dialogForgetPass.onShow();
            }
        };
        // Needs the terms tick like btnLogin; it sets isLoginFB and typeLogin = 2 before handing
        // over to ui.onLoginFacebook.
        btnLoginFB = new MyButton("btn_login_fb") {
            @Override
            public void precessClicked() {
                if (tickBoxLogin.isCheck) {
                    BaseInfo.isLoginFB = true;
                    typeLogin = 2;
                    screen.game.ui.onLoginFacebook();
                } else {
                    screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
                }
            }
        };
        Label lblSavePass = new Label("Lưu mật khẩu?",ResourceManager.shared().lblFontNew12);
        lblSavePass.setFontScaleX(0.9f);
        // Given the username field's width so that centre alignment has a fixed box to centre in;
        // a tap opens the same forgot-password dialog as btnForgotPass.
        lblForgetPass = new Label("Quên mật khẩu?",ResourceManager.shared().lblFontNew12);
        lblForgetPass.setAlignment(Align.center);
        lblForgetPass.setFontScaleX(0.9f);
        lblForgetPass.setWidth(txtUsername.getWidth());
        lblForgetPass.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogForgetPass.onShow();
            }
        });


        // List order must match the index values: username 0, password 1.
        araMTlogin.add(txtUsername);
        araMTlogin.add(txtPassword);
        txtUsername.index = 0;
        txtPassword.index = 1;

        // Guest play: shows the waiting dialog and calls ui.onLoginDuKhach with no field checks
        // and no terms check.
        btnChoiNgay = new MyButton("btnLoginChoiNgay") {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                screen.game.ui.onLoginDuKhach();
            }
        };

        // Built with true; tapping its label opens Res.LINK_PROVISION.
        tickBoxLogin = new TickBox(true,"Tôi đồng ý với điều khoản!"){
            @Override
            public void onClickLabel() {
                Gdx.net.openURI(Res.LINK_PROVISION);
            }
        };

        logInGroup.addActor(txtUsername);
        logInGroup.addActor(txtPassword);

        logInGroup.addActor(btnLogin);
        logInGroup.addActor(btnOpenRegGroup);
        logInGroup.addActor(btnSavePass);
        logInGroup.addActor(btnForgotPass);
        logInGroup.addActor(btnLoginFB);
        logInGroup.addActor(btnChoiNgay);
        addActor(logInGroup);

        // Fixes the field width at 270 and centres it on 480; each later widget is placed from the
        // one above, e.g. the password field sits its own height plus 10 below the username field.
        txtUsername.setWidth(270);
        txtPassword.setSize(txtUsername.getWidth(),txtUsername.getHeight());
        txtUsername.setPosition(480f - txtUsername.getWidth()/2f,img_title.getY() - txtUsername.getHeight()-5);
        txtPassword.setPosition(txtUsername.getX(),txtUsername.getY() - txtPassword.getHeight() - 10);
        tickBoxLogin.setPosition(txtPassword.getX() + 30,txtPassword.getY() - 30);

        // The Y uses btnSavePass's own Y from before this call, so this line must run before
        // anything else moves that button.
        btnSavePass.setPosition(txtPassword.getX() - 10,txtPassword.getY() - btnSavePass.getY() - 45);
        btnForgotPass.setPosition(txtPassword.getX()+txtPassword.getWidth()-btnForgotPass.getWidth()+30,btnSavePass.getY() +14);
        lblSavePass.setPosition(btnSavePass.getX() + btnSavePass.getWidth() + 5,btnSavePass.getY());
        lblForgetPass.setPosition(btnForgotPass.getX() - lblForgetPass.getWidth() + 15,lblSavePass.getY());
        // Buttons are enlarged by 10 by 15 before placement, so the right-alignment below uses the
        // enlarged width.
        btnLogin.setSize(btnLogin.getWidth() + 10,btnLogin.getHeight()+15);
        btnLogin.setPosition(txtPassword.getX(),btnSavePass.getY()-btnLogin.getHeight()-10);
        btnOpenRegGroup.setSize(btnOpenRegGroup.getWidth() + 10,btnOpenRegGroup.getHeight()+15);
        // Its right edge lines up with the password field's right edge, on the same row as
        // btnLogin.
        btnOpenRegGroup.setPosition(txtPassword.getX() + txtPassword.getWidth() - btnOpenRegGroup.getWidth(),btnLogin.getY());
        // The guest and social buttons take the field width and stack under btnLogin with 10-unit
        // gaps.
        btnChoiNgay.setWidth(txtPassword.getWidth());
        btnChoiNgay.setPosition(btnLogin.getX(),btnLogin.getY() - btnChoiNgay.getHeight()-10);

        btnLoginFB.setWidth(txtPassword.getWidth());
        btnLoginFB.setPosition(btnLogin.getX(),btnChoiNgay.getY() - btnLoginFB.getHeight()-10);

    }

    /**
     * Builds the registration form over the same area, copying sizes and positions from the login
     * form, which must already exist.
     */
    public void initRegGroup(final MainScreen screen){
        txtUsernameReg = new MyTextField("",ResourceManager.shared().txtStyleUsername,arayMTSignin);
        txtUsernameReg.setMessageText("  Tên đăng nhập");
        txtUsernameReg.getStyle().fontColor= Color.WHITE;
        txtUsernameReg.getStyle().messageFontColor = Color.WHITE;
        txtUsernameReg.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtUsernameReg,true,"  Tên đăng nhập");
                screen.keyboard.onShow("Next", false, regGroup, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },arayMTSignin);
            }
        });

        txtPasswordReg = new MyTextField("",ResourceManager.shared().txtStylePassword,arayMTSignin);
        txtPasswordReg.setPasswordCharacter('*');
        txtPasswordReg.setPasswordMode(true);
        txtPasswordReg.setMessageText("  Mật khẩu");
        txtPasswordReg.getStyle().fontColor= Color.WHITE;
        txtPasswordReg.getStyle().messageFontColor = Color.WHITE;
        txtPasswordReg.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPasswordReg,true,"  Mật khẩu");
                screen.keyboard.onShow("Next", false, regGroup, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },arayMTSignin);
            }
        });

        // The confirm field uses txtStylePassword2, and its colours are not changed here.
        txtPassword2Reg = new MyTextField("",ResourceManager.shared().txtStylePassword2,arayMTSignin);
        txtPassword2Reg.setPasswordCharacter('*');
        txtPassword2Reg.setPasswordMode(true);
        txtPassword2Reg.setMessageText("  Mật khẩu");
        txtPassword2Reg.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPassword2Reg,true,"  Mật khẩu");
                screen.keyboard.onShow("Done", true, regGroup, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },arayMTSignin);
            }
        });

        btnCancelReg = new MyButton("btn_login_back") {
            @Override
            public void precessClicked() {
                regGroup.setVisible(false);
                logInGroup.setVisible(true);
            }
        };
        // Checks in order: terms ticked, username field visible, username and password non-empty,
        // username at least 6 characters, password equal to confirmation. If the username field is
        // hidden, a click does nothing. An empty confirmation fails the equality test against any
        // non-empty password.
        btnReg = new MyButton("btn_reg") {
            @Override
            public void precessClicked() {
                if (tickBoxReg.isCheck) {
                    if (txtUsernameReg.isVisible()) {
                        if (txtUsernameReg.getText().length() > 0 && txtPasswordReg.getText().length() > 0) {
                            if (txtUsernameReg.getText().length() < 6) {
                                screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự", null);
                            } else {
                                if (txtPasswordReg.getText().equals(txtPassword2Reg.getText())) {
                                    typeLogin = 1;
                                    isClickLogin = true;
                                    screen.dialogWaitting.onShow();
                                    screen.game.ui.onRegister(txtUsernameReg.getText(), txtPasswordReg.getText());
                                } else {
                                    screen.dialogThongBao.onShow("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!", null);
                                }
                            }
                        } else {
                            screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
                        }
                    }
                } else {
                    screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
                }
            }
        };

        tickBoxReg = new TickBox(true,"Tôi đồng ý với điều khoản!"){
            @Override
            public void onClickLabel() {
                Gdx.net.openURI(Res.LINK_PROVISION);
            }
        };

        // Indices 0 to 2 match the list order used for moving between fields.
        arayMTSignin.add(txtUsernameReg);
        arayMTSignin.add(txtPasswordReg);
        arayMTSignin.add(txtPassword2Reg);
        txtUsernameReg.index=0;
        txtPasswordReg.index=1;
        txtPassword2Reg.index=2;

        regGroup.addActor(txtUsernameReg);
        regGroup.addActor(txtPasswordReg);
        regGroup.addActor(txtPassword2Reg);
        regGroup.addActor(btnReg);
        regGroup.addActor(btnCancelReg);
        regGroup.addActor(tickBoxReg);
        // Hidden from the start, so the login form is what shows first.
        regGroup.setVisible(false);

        addActor(regGroup);
        // Sized from the login username field so both forms have matching field boxes.
        txtUsernameReg.setSize(txtUsername.getWidth(),txtUsername.getHeight());
        txtPasswordReg.setSize(txtUsernameReg.getWidth(),txtUsernameReg.getHeight());
        txtPassword2Reg.setSize(txtUsernameReg.getWidth(),txtUsernameReg.getHeight());
        txtUsernameReg.setAlignment(Align.center);
        txtPasswordReg.setAlignment(Align.center);
        txtPassword2Reg.setAlignment(Align.center);
        // Starts 15 units below the login username position, with 25-unit gaps plus field height
        // between the registration fields.
        txtUsernameReg.setPosition(txtUsername.getX(),txtUsername.getY()-15);
        txtPasswordReg.setPosition(txtUsernameReg.getX(),txtUsernameReg.getY()-txtPasswordReg.getHeight()-25);
        txtPassword2Reg.setPosition(txtPasswordReg.getX(),txtPasswordReg.getY()-txtPasswordReg.getHeight()-25);
        tickBoxReg.setPosition(txtPassword2Reg.getX() + 10,txtPassword2Reg.getY() - 60);

        btnReg.setSize(btnReg.getWidth()+10,btnReg.getHeight()+15);
        btnCancelReg.setSize(btnCancelReg.getWidth()+10,btnCancelReg.getHeight()+15);
        // Register sits 120 units below btnLogin, and Cancel sits in btnOpenRegGroup's column on
        // the same row.
        btnReg.setPosition(btnLogin.getX(),btnLogin.getY()-120);
        btnCancelReg.setPosition(btnOpenRegGroup.getX(),btnReg.getY());
    }

    /**
     * Reapplies the isDoiThuong visibility rule every frame, so a change to that value shows on
     * the next frame.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if(lblHotline.getText().equals(Res.TXT_PhoneNumber)){
            lblHotline.setText(Res.TXT_PhoneNumber);
        }

        // At 0, the hotline, fanpage and forgot-password widgets are hidden and btnFanpage's X
        // moves to the hotline's X (170). Any other value shows them again and puts btnFanpage
        // back at its saved (x_hl, y_hl).
        if(BaseInfo.gI().isDoiThuong==0){
            btnHotline.setVisible(false);
            lblHotline.setVisible(false);
            btnFanpage.setX(btnHotline.getX());
            btnFanpage.setVisible(false);
            lblfb.setVisible(false);

            btnForgotPass.setVisible(false);
            lblForgetPass.setVisible(false);
        }else{
            btnHotline.setVisible(true);
            lblHotline.setVisible(true);
            btnFanpage.setPosition(x_hl, y_hl);
            btnFanpage.setVisible(true);
            lblfb.setVisible(true);

            btnForgotPass.setVisible(true);
            lblForgetPass.setVisible(true);
        }
    }

    /**
     * Clears Res.IS_ACTIVE on every open, and applies the hotline hiding at once instead of
     * waiting for the next act.
     */
    @Override
    public void openStage() {
        super.openStage();
        Res.IS_ACTIVE=false;
        if(BaseInfo.gI().isDoiThuong==0){
            btnHotline.setVisible(false);
            lblHotline.setVisible(false);
            btnFanpage.setX(btnHotline.getX());
        }

    }

    /**
     * Two copies of the same light region, each rotating about its centre: rotateBy(3600, 10)
     * turns ten full circles in 10 seconds, i.e. 360 degrees per second, repeated forever.
     */
    private void initEffect() {
        img_effect_light = new Image(ResourceManager.shared().atlasSvip.findRegion("effect_light"));
        img_effect_light2 = new Image(ResourceManager.shared().atlasSvip.findRegion("effect_light"));

        img_effect_light.setOrigin(Align.center);
        img_effect_light2.setOrigin(Align.center);

        img_effect_light.addAction(Actions.forever(Actions.rotateBy(3600, 10)));
        img_effect_light2.addAction(Actions.forever(Actions.rotateBy(3600, 10)));

        // One light sits near the title's left end (x + 10) and one near its right end (x + width
        // − 40), both around the title's vertical middle.
        img_effect_light.setPosition(img_title.getX() + 10, img_title.getY() + img_title.getHeight() / 2 - 7);
        img_effect_light2.setPosition(img_title.getX() + img_title.getWidth() - 40, img_title.getY() + img_title.getHeight() / 2 - 30);

        addActor(img_effect_light);
        addActor(img_effect_light2);
    }

}
