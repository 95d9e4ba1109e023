/*
 * Dialog panel for choosing a bet amount with a slider. initGroup lays out the panel once. onShow
 * copies the shared bet list, keeps only amounts above the current bet, and builds a new slider
 * whose range is split into one equal band per remaining amount. Moving the slider maps its value
 * through getBet to an amount, which is stored in money and shown in currentMoney. OK sends money
 * and hides the dialog. onShow must run before the slider or getBet is used, because it fills
 * listBet and delta.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ListBetMoney;

import java.util.ArrayList;

public class GroupDatCuoc extends BaseGroup {
    protected Image bkg, bkgLabelTo;
    private Slider slider;
    private Label currentMoney;
    /**
     * Amount that OK sends, until onShow or the slider replaces it with an entry of listBet.
     */
    private long money = 1000;
    /**
     * delta holds, for each listBet index, the slider value below which that amount is chosen, so
     * both lists have the same length.
     */
    ArrayList<Long> listBet = new ArrayList<>();
    ArrayList<Integer> delta = new ArrayList<>();
    /**
     * listBetLow collects the amounts removed from listBet, and listBetAll is a full copy used as
     * a fallback.
     */
    ArrayList<Long> listBetLow = new ArrayList<>();
    ArrayList<Long> listBetAll = new ArrayList<>();


    protected Label title;
    private MyButton btn_OK;

    public GroupDatCuoc(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(bkg.getWidth(),bkg.getHeight()+10);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        bkgLabelTo = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_moneycuoc"));
        bkgLabelTo.setSize(200, 50);
        // Amount box is centered horizontally, with its bottom 10 pixels below the background's
        // vertical middle.
        bkgLabelTo.setPosition(bkg.getX() + bkg.getWidth() / 2 - bkgLabelTo.getWidth() / 2, bkg.getY() + bkg.getHeight() / 2 -10);
        addActor(bkgLabelTo);

        title = new Label("ĐẶT XU CƯỢC", FontManager.getInstance().lblFont_Dialog_Title());
        title.setColor(Color.WHITE);
        title.setFontScale(0.8f, 1);
        title.setAlignment(Align.center);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2 - 5, bkg.getY(Align.top) - title.getPrefHeight() - 5);
        addActor(title);

        currentMoney = new Label("1000", ResourceManager.shared().lblStyleTahoma20);
        currentMoney.setColor(Color.WHITE);
        currentMoney.setSize(150,35);
        currentMoney.setAlignment(Align.center);

        currentMoney.setPosition(bkgLabelTo.getX(Align.center) - currentMoney.getWidth()/2,
                bkgLabelTo.getY(Align.center)- currentMoney.getHeight() / 2 );
        addActor(currentMoney);

        btn_OK = new MyButton("", "btn_change_ok",-1,FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                SendData.onChangeBetMoney(money);
                dialog.onHide();

            }
        };
        btn_OK.setPosition(bkg.getX(Align.center)-btn_OK.getWidth()/2,10);
        addActor(btn_OK);
    }

    public void onShow(long muc_cuoc){
        if (listBet!= null){
            listBet.clear();
        }else listBet = new ArrayList<>();
        listBetLow.clear();
        mainGame.removeActor(slider);
        // ArrayList.clone gives new lists, so the removals below leave the shared list unchanged.
        listBet = (ArrayList<Long>) ListBetMoney.gI().getBet().clone();
        listBetAll = (ArrayList<Long>) ListBetMoney.gI().getBet().clone();
        if (listBet == null ){
            listBet = new ArrayList<>();
            listBet.add(100L);
            listBet.add(500L);
            listBet.add(1000L);
            listBet.add(2000L);
            listBet.add(5000L);
            listBet.add(10000L);
            listBet.add(20000L);
            listBet.add(50000L);
            listBet.add(100000L);
            listBet.add(500000L);
        }

        // Keeps only bets above muc_cuoc: with 100, 500, 1000, 2000 and muc_cuoc 500, listBet ends
        // as 1000, 2000.
        for (int i=0;i<listBet.size();i++){
            if (listBet.get(i)<= muc_cuoc){
                listBetLow.add(listBet.get(i));
            }
        }
        listBet.removeAll(listBetLow);
        // When no higher amount remains, the last entry of the full list is offered alone.
        if (listBet == null || listBet.size() == 0){
            listBet = new ArrayList<>();
            listBet.add(listBetAll.get(listBetAll.size()-1));
        }




        System.out.println("listBet = "+String.valueOf(listBet.get(0)));
        currentMoney.setText( "" + BaseInfo.formatMoney(listBet.get(0)));
        money = listBet.get(0);
        // A new slider is made on each call, ranging from 1000 to 100000 in steps of 0.1, with its
        // own listener.
        slider = new Slider(1000, 100000, 0.1f, false, ResourceManager.shared().skinSvip, "taoban-horizontal");
        slider.setWidth(300);
        slider.setPosition(bkg.getX() + bkg.getWidth() / 2 - slider.getWidth() /2,currentMoney.getY() - 90);
        int size = listBet.size();
        if (delta!= null){
            delta.clear();
        }else delta = new ArrayList<>();
        // Bounds are (i+1)*max/size. With 4 amounts they are 25000, 50000 and 75000, and the final
        // bound is pinned to the maximum, 100000.
        for (int i=0; i< size-1;i++){
            delta.add((int)((i+1)* slider.getMaxValue()/size));
        }
        delta.add((int) slider.getMaxValue());
        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                long x = (long) slider.getValue();
                money = getBet(x);

                currentMoney.setText(BaseInfo.formatMoney(money));
            }
        });
        addActor(slider);
    }

    // chia thanh truot thanh cac doan bang nhau, moi doan ung voi mot muc cuoc
    public long getBet(long x) {
        // Returns the amount of the first band whose bound exceeds x. With bounds 25000, 50000,
        // 75000 and 100000, x = 30000 gives index 1. x equal to the maximum passes every strict
        // test, so it is caught separately and gets the last amount. An empty delta yields 0.
        if (delta != null && delta.size() > 0) {
            for (int i=0;i < delta.size(); i++){
                if (x < delta.get(i)) return listBet.get(i);
            }
            if (x == slider.getMaxValue()) return listBet.get(listBet.size()-1);
        }
        return 0;
    }
}
