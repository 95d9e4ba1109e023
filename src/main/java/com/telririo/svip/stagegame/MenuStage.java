/*
 * Menu stage built on the game-selection stage: it swaps the exit button's click handler for a
 * confirm dialog, refreshes the coin label each frame from BaseInfo, and shows or hides the chat
 * and gift buttons by a flag when opened. The exit button and the Back key share one confirm path
 * that, on OK, closes the network connection, hides dialogs and switches to the login stage.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Input;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

public class MenuStage extends SelectGameStage {

    private long moneyVip = -1;
    /**
     * Cached win and loss totals are kept in step with mainInfo in act and start at -1.
     */
    private int thang = -1;
    private int thua = -1;
    private int unread = -1;

    public MenuStage(MainScreen screen) {
        super(screen);
        // Removes the inherited handler so a click only opens the exit confirmation.
        btn_exit.clearListeners();
        btn_exit.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogConfirm.onShow("Bạn có muốn thoát game ?", "THOÁT GAME", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // The dialog sets Res.onClickOk before dismissal, so only an OK press logs
                        // out.
                        if(Res.onClickOk) {
                            NetworkUtil.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(MainScreen.StateGame.LOGIN);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Rebuilt each frame, so a balance change shows without any callback.
        lblXu.setText(""+ BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));

        // Relayout after setText so the label's size matches the new text.
        lblXu.layout();
        if(this.thang != BaseInfo.gI().mainInfo.tongvanthang) {
            this.thang = BaseInfo.gI().mainInfo.tongvanthang;
        }

        if(this.thua != BaseInfo.gI().mainInfo.tongvanthua) {
            this.thua = BaseInfo.gI().mainInfo.tongvanthua;
        }

    }


    @Override
    public void openStage(){
        super.openStage();
        // With isDoiThuong at 0, chat and gift are hidden and the rule button takes the gift
        // button's x so no gap is left.
        if(BaseInfo.gI().isDoiThuong == 0) {
            btn_chat.setVisible(false);
            btn_claimGift.setVisible(false);
            btn_rule.setX(btn_claimGift.getX());
        } else {
            btn_chat.setVisible(true);
            btn_claimGift.setVisible(true);
            // Otherwise the rule button's right edge sits 80 units left of x = 960.
            btn_rule.setX(960 - btn_rule.getWidth() - 80);
        }



    }

    @Override
    public boolean keyDown(int keyCode) {

        if(keyCode == Input.Keys.BACK) {

            screen.dialogConfirm.onShow("Bạn có muốn đăng xuất và quay lại màn hình đăng nhập?", "ĐĂNG XUẤT", new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {
                    if(Res.onClickOk) {
                        NetworkUtil.GI().close();
                        screen.disableAllDialog();
                        screen.setStage(MainScreen.StateGame.LOGIN);
                    }
                }
            });
        }
        // Returns false even for Back, so the key is not reported as handled.
        return false;
    }

}
