/*
 * Builds one row of a play-history list: a background tab, four text columns (lbl_phien, time, bet
 * and won), and a five-card strip on the right. init must run before initLabel, because the labels
 * take their height from the tab and the card strip is placed from the last label. Callers then
 * fill the row through the setters.
 */
package com.telririo.svip.stagegame.pokermini.component;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class HistoryComponent extends Group {
    private Image tab;
    private Label lbl_phien;
    private Label lbl_time;
    private Label lbl_bet;
    private Label lbl_won;
    private ArrayCardResult arrayCardResult;

    public HistoryComponent(int type){
        init(type);
        initLabel();
    }

    private  void initLabel(){
        lbl_phien=new Label("", ResourceManager.shared().lblFontNew14);
        lbl_time=new Label("Lan Anh",ResourceManager.shared().lblFontNew14);
        lbl_bet=new Label("Lan Anh",ResourceManager.shared().lblFontNew14);
        lbl_won=new Label("Lan Anh",ResourceManager.shared().lblFontNew14);

        lbl_phien.setAlignment(Align.center);
        lbl_time.setAlignment(Align.center);
        lbl_bet.setAlignment(Align.center);
        lbl_won.setAlignment(Align.center);
        // Every label is as tall as the tab, so centered text sits mid-row.
        lbl_phien.setSize(67,tab.getHeight());
        lbl_time.setSize(109,tab.getHeight());
        lbl_bet.setSize(109,tab.getHeight());
        lbl_won.setSize(111,tab.getHeight());
        // Columns chain from x 5: lbl_phien spans 5 to 72, lbl_time 72 to 181, lbl_bet 181 to 290,
        // lbl_won 290 to 401, and the cards start 15 further on, at 416.
        lbl_phien.setX(5);
        lbl_time.setX(lbl_phien.getX(Align.right));
        lbl_bet.setX(lbl_time.getX(Align.right));
        lbl_won.setX(lbl_bet.getX(Align.right));
        arrayCardResult.setX(lbl_won.getX(Align.right)+15);

        addActor(lbl_phien);
        addActor(lbl_time);
        addActor(lbl_bet);
        addActor(lbl_won);
    }

    private void init(int type){

        // The strip shows ids 0 to 4 until setArrayCard passes other ids.
        arrayCardResult=new ArrayCardResult(0,1,2,3,4);
        if(type%2==0){
            tab=new Image(ResourceManager.shared().atlasSvip.findRegion("poker_mini_tab"));
        }else {
            tab=new Image(ResourceManager.shared().atlasSvip.findRegion("poker_mini_tab_black"));
        }
        setSize(tab.getWidth(),tab.getHeight());
        addActor(tab);
        addActor(arrayCardResult);
    }

    public void setArrayCard(int[] cards){
        arrayCardResult.setCardId(cards);
    }

    public void setPhien(String phien){
        this.lbl_phien.setText(phien);
    }

    public void setTime(String time){
        lbl_time.setText(time);
    }

    public void setBet(String bet){
        lbl_bet.setText(bet);
    }
    public void setWon(String won){
        lbl_won.setText(won);
    }
}
