/*
 * Shows a 960x540 reward popup: a rotating halo behind a gift box that pops up from a fifth of its
 * size, with the amount shown above a pulsing claim button. show stores the vip code and amount,
 * updates the label and replays the pop. Claiming adds the amount to BaseInfo's mainInfo.money
 * only when vip is 2, then hides the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;

@SuppressWarnings("ALL")
public class GroupGiftMoney extends BaseGroup {

    private MyImage xoay;
    private Image hopqua;
    private Label lbl_money;
    public MyButton nhanthuong;
    /**
     * The amount from the last show call; the claim button reads it.
     */
    public long money;
    /**
     * Only the value 2 makes a claim credit money locally.
     */
    private byte _vip = 0;

    public GroupGiftMoney(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * This writes lbl_money, so initGroup must have run first.
     */
    public void show(long _money, byte vip) {
        _vip = vip;
        setMoney(_money);
        addActionClicked2(hopqua);
    }

    private void setMoney(long _money) {
        lbl_money.setText("+ " + BaseInfo.formatMoney(_money));
        money = _money;
    }

    @Override
    public void initGroup() {
        setSize(960, 540);

        xoay = new MyImage("xoay2");
        xoay.setOrigin(Align.center);
        // Turns 3600 degrees every 30 s, which is 120 degrees a second, repeated forever.
        xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
        xoay.setPosition(getWidth() / 2 - xoay.getWidth() / 2, getHeight() / 2 - xoay.getHeight() / 2);
        addActor(xoay);

        hopqua = new Image(ResourceManager.shared().atlasSvip.findRegion("hopqua"));
        hopqua.setOrigin(Align.center);
        hopqua.setPosition(getWidth() / 2 - hopqua.getWidth() / 2, 200);
        // The 0.2 start scale matches scaleDown's target. The position at 433 replaces the one at
        // 431: centred, 50 px above the middle.
        hopqua.setScale(0.2f);
        hopqua.setPosition(getWidth() / 2 - hopqua.getWidth() / 2, getHeight() / 2 - hopqua.getHeight() / 2 + 50);
        addActor(hopqua);
        // Plays the pop once while building; show plays it again for each reward.
        addActionClicked2(hopqua);

        nhanthuong = new MyButton("btnNhanThuong") {
            @Override
            public void precessClicked() {
                // Any other vip value closes without touching the balance.
                if(_vip == 2){
                    BaseInfo.gI().mainInfo.money += money;
                }
                dialog.onHide();
            }
        };
        addActor(nhanthuong);
        addActionClicked(nhanthuong);
        // Centred 40 px above the bottom; lbl_money then sits on its top edge at the same width.
        nhanthuong.setPosition(getWidth() / 2 - nhanthuong.getWidth() / 2, 40);

        lbl_money = new Label("Xu", ResourceManager.shared().lblStyleTahoma22Bold);
        lbl_money.setWidth(nhanthuong.getWidth());
        lbl_money.setAlignment(Align.center);
        lbl_money.setPosition(nhanthuong.getX(), nhanthuong.getY(Align.top));
        addActor(lbl_money);

        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public void addActionClicked2(Image img) {
        // Snaps to 0.2 scale within 0.1 s using pow3Out easing, then grows linearly to full size
        // over 1 s.
        ScaleToAction scaleDown = Actions.scaleTo(0.2f, 0.2f, 0.1f);
        ScaleToAction scaleUp = Actions.scaleTo(1, 1, 1f);
        Actions.rotateBy(5, 0.2f);
        Actions.rotateBy(-10, 0.2f);
        Actions.rotateBy(5, 0.2f);

        scaleDown.setInterpolation(Interpolation.pow3Out);
        img.addAction(Actions.sequence(scaleDown, scaleUp));
    }

    public void addActionClicked(MyButton btn) {
        ScaleToAction scaleNormal = Actions.scaleTo(1, 1, 1);
        ScaleToAction scaleDown = Actions.scaleTo(0.9f, 0.9f, 1);
        ScaleToAction scaleUp = Actions.scaleTo(1.1f, 1.1f, 1);
        scaleNormal.setInterpolation(Interpolation.pow3Out);
        // Loops forever, scaling to 0.9 over 1 s and then to 1.1 over 1 s.
        btn.addAction(Actions.forever(Actions.sequence(scaleDown, scaleUp)));
    }
}
