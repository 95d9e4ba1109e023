/*
 * Lays out a row of bet-amount buttons, each an inner BetButton group, and keeps the current
 * choice in odds_Selected and typeSelected. A click is ignored while a spin is running. Otherwise
 * it records the amount and type, marks the clicked button as selected and the rest as not, and,
 * once the player has joined, sends the chosen type to the server. setMoneyBetOdds fills in the
 * amounts and then clicks the first button, so a default is picked each time amounts arrive.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class PokerMiniBet extends Group {

    /**
     * type is the button's 1-based position and also picks its "muccuoc" skin, so the second
     * button uses "muccuoc2".
     */
    public class BetButton extends Group {
        public long betOdds;
        public boolean isDisable;
        public int type;
        private MyButton btn_bet;
        public Image img_select;
        public PokerMiniTable pokerMiniTable;
        public BetButton(long betOdds,int type){
            this.type = type;
            this.betOdds = betOdds;
            btn_bet = new MyButton(""+ BaseInfo.formatmoney(this.betOdds),"muccuoc"+type,FontManager.getInstance().font_notoSans12, Color.BLACK) {
                @Override
                public void precessClicked() {
                    // isQuayPKMN is set true by PokerMiniStage.onResult, so the choice is locked
                    // during a spin.
                    if(!BaseInfo.gI().isQuayPKMN){
                        BaseInfo.gI().click();
                        odds_Selected = BetButton.this.betOdds;
                        typeSelected = BetButton.this.type;
                        checkButtonClick(BetButton.this);
                        if(BaseInfo.gI().isJoinPKMN){
                            SendData.onChooseBetMoneyPKMN(typeSelected);
                        }
                    }

                }
            };
            addActor(btn_bet);

            // A rotating ring 5 pixels larger than the button, centered on it and shown only on
            // the selected button.
            img_select = new Image(ResourceManager.shared().atlasSvip.findRegion("muccuocxoay"));
            img_select.setSize(btn_bet.getWidth()+5,btn_bet.getHeight()+5);
            img_select.setOrigin(Align.center);
            img_select.setPosition(btn_bet.getX(Align.center),btn_bet.getY(Align.center),Align.center);
            img_select.addAction(Actions.forever(Actions.rotateBy(360,2)));
            img_select.setVisible(false);
            addActor(img_select);

            setSize(btn_bet.getWidth(),btn_bet.getHeight());
        }


        /**
         * A disabled button is the selected one. Disabling it also reveals the spinning ring, so
         * the current bet cannot be clicked again while it is chosen.
         */
        public void setButtonDisable(boolean isDisable){
            btn_bet.setDisabled(isDisable);
            this.isDisable = isDisable;
            img_select.setVisible(this.isDisable);
        }

        /**
         * Walks the outer listButton, so only the argument, if it is in the list, ends up disabled
         * and ringed.
         */
        public void checkButtonClick(BetButton btn_bet){
            for(int i = 0;i<listButton.size();i++){
                if(listButton.get(i).equals(btn_bet)){
                    listButton.get(i).setButtonDisable(true);
                }else
                    listButton.get(i).setButtonDisable(false);
            }
        }

        /**
         * Only changes the shown amount. odds_Selected keeps its old value until the button is
         * clicked again.
         */
        public void setMoneyBet(int money){
            betOdds = money;
            btn_bet.setText(BaseInfo.formatmoney(betOdds));
        }

        /**
         * Goes through the same path as a user click, including the spin check, the click call and
         * the server send.
         */
        public void setClicked(){
            btn_bet.precessClicked();
        }
    }

    public ArrayList<BetButton> listButton = new ArrayList<>();
    public float odds_Selected;
    public int typeSelected;
    /**
     * Buttons start with amount 0 and types 1 to sizeButton.
     */
    public PokerMiniBet(int sizeButton){
        for (int i = 0;i < sizeButton;i++){
            BetButton betButton = new BetButton(0,i+1);
            listButton.add(betButton);
            addActor(betButton);
        }

        // Each button starts 20 pixels after the previous one's right edge. With a width of 100,
        // the x values are 0, 120 and 240.
        for(int i = 1;i< sizeButton;i++){
            listButton.get(i).setX(listButton.get(i-1).getX(Align.right)+20);
        }
    }

    /**
     * listBet must not be longer than listButton, and listButton must not be empty, or get throws.
     */
    public void setMoneyBetOdds(int[] listBet){
        for(int i = 0;i< listBet.length;i++){
            listButton.get(i).setMoneyBet(listBet[i]);
        }
        listButton.get(0).setClicked();
    }


}
