/*
 * Runs the lucky-wheel popup: the wheel, frame, spin and close buttons, spin counter and three buy
 * offers, all inside one group. onJoinVongQuay opens the popup with the spin count. The spin
 * button only sends a start request; the reply, handled by onGameOver, starts the wheel toward the
 * result. After 9 seconds it shows the win, extra-spin or lost-turn feedback. Purchase clicks send
 * requests answered through omMuaVongQuay, and setGift copies slot and offer data from BaseInfo
 * into the labels.
 */
package com.telririo.svip.stagegame.vongquaymayman;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;

public class VongQuayStage extends GameStage {

    /**
     * Local spin count. Server messages overwrite it, and the spin button lowers it early so the
     * label changes at once.
     */
    private int num_luotQuay = 0;
    public Group group = new Group();
    private GroupVongQuay groupVongQuay;
    private Image bg_black;
    private Image bg;
    private MyButton btn_quay;
    private Label lbl_soluotquay;
    private MyButton btn_close;
    private MuaLuotQuay mua1;
    private MuaLuotQuay mua2;
    private MuaLuotQuay mua3;
    private Image img_matluot;
    private Image img_themluot;

    private MoneyFly moneyFly;

    public VongQuayStage(MainScreen _screen, Viewport viewport) {
        super(_screen, viewport);
        // Any click inside the popup routes input to this stage and sets Res.MINIGAME_POSITION to
        // 0, as onJoinVongQuay does.
        group.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.setInput(VongQuayStage.this);
                Res.MINIGAME_POSITION = 0;
            }
        });
        group.setTouchable(Touchable.enabled);
        groupVongQuay = new GroupVongQuay();

        bg_black = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting")));
        // Covers 960x540 at 90% alpha to dim the screen behind the popup.
        bg_black.setSize(960, 540);
        // With a ClickListener attached, touches on the backdrop count as handled, though the
        // click does nothing beyond the popup-wide listener.
        bg_black.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        bg_black.setColor(bg_black.getColor().r,bg_black.getColor().g,bg_black.getColor().b,0.9f);
        bg = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("vq_bg")));
        bg.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        group.addActor(bg_black);
        groupVongQuay.setPosition(bg.getX()+bg.getWidth()/2-25,bg.getY()+85);
        btn_quay = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_vq_quay")) {
            @Override
            public void precessClicked() {
                // The request is sent whatever the count. The counter only drops locally when
                // above zero, and onGameOver resets it from the server.
                SendData.onStartVongQuay();
                if (num_luotQuay>0) {
                    num_luotQuay--;
                    lbl_soluotquay.setText("SỐ LƯỢT QUAY : " + num_luotQuay);
                }
            }
        };
        btn_quay.setPosition(groupVongQuay.getX()+groupVongQuay.getWidth()/2-btn_quay.getWidth()/2,groupVongQuay.getY()+groupVongQuay.getHeight()/2-btn_quay.getHeight()/2);
        lbl_soluotquay = new Label("SỐ LƯỢT QUAY :", ResourceManager.shared().lblFontNew24);
        lbl_soluotquay.setPosition(bg.getX()+70,bg.getY()+370);
        btn_close = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_close_vq")) {
            @Override
            public void precessClicked() {
                // Tells the server the player left, then hides the popup; onExit hides it without
                // sending anything.
                SendData.onExitVongQuay();
                group.setVisible(false);
            }
        };
        btn_close.setPosition(bg.getX()+bg.getWidth()-btn_close.getWidth(),bg.getY()+bg.getHeight()-btn_close.getHeight());
        mua1 = new MuaLuotQuay(200,1);
        mua2 = new MuaLuotQuay(900,2);
        mua3 = new MuaLuotQuay(1800,10);
        // Each offer's click pulses it to 1.1 scale and back to 1 with pow3Out, 0.2 s each, and
        // sends a purchase request with the offer number 1 to 3.
        mua1.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ScaleToAction a = Actions.scaleTo(1f,1f,0.2f);
                a.setInterpolation(Interpolation.pow3Out);
                mua1.addAction(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.2f),a));
                SendData.onMuaVongQuay(1);
            }
        });
        mua2.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ScaleToAction a = Actions.scaleTo(1f,1f,0.2f);
                a.setInterpolation(Interpolation.pow3Out);
                mua2.addAction(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.2f),a));
                SendData.onMuaVongQuay(2);
            }
        });
        mua3.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ScaleToAction a = Actions.scaleTo(1f,1f,0.2f);
                a.setInterpolation(Interpolation.pow3Out);
                mua3.addAction(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.2f),a));
                SendData.onMuaVongQuay(3);
            }
        });

        img_matluot = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("img_matluot")));
        img_matluot.setPosition(groupVongQuay.getX()+groupVongQuay.getWidth()/2-img_matluot.getWidth()/2,groupVongQuay.getY()+groupVongQuay.getHeight()/2-img_matluot.getHeight()/2);
        img_themluot = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("img_themluot")));
        img_themluot.setPosition(groupVongQuay.getX()+groupVongQuay.getWidth()/2-img_themluot.getWidth()/2,groupVongQuay.getY()+groupVongQuay.getHeight()/2-img_themluot.getHeight()/2);
        img_matluot.setVisible(false);
        img_themluot.setVisible(false);
        img_matluot.setOrigin(Align.center);
        img_themluot.setOrigin(Align.center);

        // Offers are stacked 55 units apart below the spin counter.
        mua1.setPosition(lbl_soluotquay.getX(),lbl_soluotquay.getY() - 55);
        mua2.setPosition(lbl_soluotquay.getX(),mua1.getY() - 55);
        mua3.setPosition(lbl_soluotquay.getX(),mua2.getY() - 55);

        // Add order sets drawing order: the frame is added after the wheel so it draws over it,
        // and the result images come later so they appear on top.
        group.addActor(groupVongQuay);
        group.addActor(bg);
        group.addActor(btn_quay);
        group.addActor(lbl_soluotquay);
        group.addActor(mua1);
        group.addActor(mua2);
        group.addActor(mua3);
        group.addActor(btn_close);
        group.addActor(img_matluot);
        group.addActor(img_themluot);
        addActor(group);
        group.setSize(bg.getWidth(),bg.getHeight());

        moneyFly = new MoneyFly();
        moneyFly.setScale(2F);
        moneyFly.setVisible(false);
        moneyFly.setOrigin(Align.center);
        // The coin effect is added last and ignores touches, so it never blocks the buttons under
        // it.
        moneyFly.setTouchable(Touchable.disabled);
        group.addActor(moneyFly);
    }

    public void onJoinVongQuay(Message msg){
        try {
            // Only the spin count is read; if reading fails, the previous count is kept and the
            // popup still opens.
            num_luotQuay = msg.reader().readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
        group.setVisible(true);
        lbl_soluotquay.setText("SỐ LƯỢT QUAY : " + num_luotQuay);
        screen.setInput(this);
        Res.MINIGAME_POSITION = 0;
    }

    public void onGameOver(Message msg){
        moneyFly.setVisible(false);
        img_themluot.setVisible(false);
        img_matluot.setVisible(false);
        try {
            // Reads the result id, the money won and the new spin count, in that order, which must
            // match the server message.
            final int cuave = msg.reader().readInt();
            final long moneyEarn = msg.reader().readLong();
            num_luotQuay = msg.reader().readInt();
            // The wheel starts at once, while the label keeps the old count until a delayed task
            // below updates it.
            groupVongQuay.runEffect(cuave);
            // The spin button is locked while the wheel turns and is unlocked later by the delayed
            // tasks below.
            btn_quay.setTouchable(Touchable.disabled);
            if (moneyEarn>0){
                // Timer runs this task once, 9 seconds after scheduling, giving the wheel time to
                // slow and stop before the win is shown.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        moneyFly.setVisible(true);
                        BaseInfo.gI().start_xeng_win();
                        moneyFly.onFly(500,50,moneyEarn,true);
                        btn_quay.setTouchable(Touchable.enabled);
                        lbl_soluotquay.setText("SỐ LƯỢT QUAY : " + num_luotQuay);
                    }
                },9F);
            }else {
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        lbl_soluotquay.setText("SỐ LƯỢT QUAY : " + num_luotQuay);
                        // With no money won, result 1 shows the extra-spin image and result 2 the
                        // lost-turn image with a lose sound. Each image pulses between scales 1.2
                        // and 1 twice over 4 s, waits 1 s, then hides and unlocks the spin button.
                        if (cuave==1){
                            img_themluot.setVisible(true);
                            // clearActions stops a pulse left from an earlier result before the
                            // new one starts.
                            img_themluot.clearActions();
                            img_themluot.addAction(Actions.sequence(Actions.scaleTo(1.2f,1.2f,1f),Actions.scaleTo(1f,1f,1f),Actions.scaleTo(1.2f,1.2f,1f),Actions.scaleTo(1f,1f,1f),Actions.delay(1f),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_themluot.setVisible(false);
                                            btn_quay.setTouchable(Touchable.enabled);
                                        }
                                    })));
                        }
                        else if (cuave==2){
                            BaseInfo.gI().start_xeng_lose();
                            img_matluot.setVisible(true);
                            img_matluot.clearActions();
                            img_matluot.addAction(Actions.sequence(Actions.scaleTo(1.2f,1.2f,1f),Actions.scaleTo(1f,1f,1f),Actions.scaleTo(1.2f,1.2f,1f),Actions.scaleTo(1f,1f,1f),Actions.delay(1f),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_matluot.setVisible(false);
                                            btn_quay.setTouchable(Touchable.enabled);
                                        }
                                    })));
                        }
                    }
                },9F);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the popup without notifying the server, unlike the close button.
     */
    public void onExit(){
        group.setVisible(false);
    }

    public void omMuaVongQuay(int numLuot,long money) {
        // numLuot is the new total, so the message reports the difference: 3 spins before and 5 in
        // the reply says 2 were bought. This must run before num_luotQuay is overwritten on the
        // next line.
        screen.dialogThongBao.onShow("Bạn đã mua thành công " + (numLuot-num_luotQuay) + " vòng quay ");
        num_luotQuay = numLuot;
        lbl_soluotquay.setText("SỐ LƯỢT QUAY : " + num_luotQuay);
        // The given money replaces the player's balance.
        BaseInfo.gI().mainInfo.money = money;
    }
    public void setGift(){
        groupVongQuay.setGift();
        // Offers 1 to 3 read vongQuayMuaLuotInfos indexes 0 to 2, so that list needs at least
        // three entries; groupVongQuay.setGift needs vongQuaySlots indexes 2 to 11.
        mua1.setValue(BaseInfo.gI().vongQuayMuaLuotInfos.get(0).price,BaseInfo.gI().vongQuayMuaLuotInfos.get(0).numLuot);
        mua2.setValue(BaseInfo.gI().vongQuayMuaLuotInfos.get(1).price,BaseInfo.gI().vongQuayMuaLuotInfos.get(1).numLuot);
        mua3.setValue(BaseInfo.gI().vongQuayMuaLuotInfos.get(2).price,BaseInfo.gI().vongQuayMuaLuotInfos.get(2).numLuot);
    }
}
