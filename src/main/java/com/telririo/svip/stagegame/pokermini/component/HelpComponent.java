/*
 * Builds one row of a poker paytable-style help panel as a scene2d Group: a background tab, a
 * label naming the hand, a sample five-card row and three value labels. The constructor must call
 * initLabel before init, because init writes the hand name into typeCard. It must call
 * initPosition last, because that method reads the card row's bounds. Callers fill the three value
 * columns afterwards through setQuy.
 */
package com.telririo.svip.stagegame.pokermini.component;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class HelpComponent extends Group {
    private Image tab;
    private Label typeCard;

    /**
     * Three value labels, one per column, placed left to right after the card row.
     */
    private Label quy_1;
    private Label quy_2;
    private Label quy_3;
    private ArrayCardResult arrayCardResult;
    public HelpComponent(int type){
        initLabel();
        init(type);
        initPosition();
    }

    private  void init(int type){

        // Even types get the plain tab image and odd types the black one, so consecutive rows
        // alternate in background.
        if(type%2==0){
            tab=new Image(ResourceManager.shared().atlasSvip.findRegion("poker_mini_tab"));
        }else {
            tab=new Image(ResourceManager.shared().atlasSvip.findRegion("poker_mini_tab_black"));
        }
        // Only types 0 through 8 assign arrayCardResult; initPosition and addActor below rely on
        // it being set. Cases 4, 5 and 8 leave the card row's setCardMo flags at whatever
        // ArrayCardResult starts with.
        switch (type){
            case 0:
                arrayCardResult=new ArrayCardResult(23,10,20,30,40);
                arrayCardResult.setCardMo(false,false,true,true,true);
                typeCard.setText("Đôi J +");
                break;
            case 1:
                arrayCardResult=new ArrayCardResult(23,10,20,33,40);
                arrayCardResult.setCardMo(false,false,false,false,true);
                typeCard.setText("Thú");

                break;
            case 2:
                arrayCardResult=new ArrayCardResult(23,10,23,30,40);
                arrayCardResult.setCardMo(false,false,false,true,true);
                typeCard.setText("Sám Cô");
                break;
            case 3:
                arrayCardResult=new ArrayCardResult(0,14,28,42,43);
                arrayCardResult.setCardMo(false,false,false,false,false);
                typeCard.setText("Sảnh");
                break;
            case 4:
                arrayCardResult=new ArrayCardResult(40,42,44,46,47);
                typeCard.setText("Thùng");
                break;
            case 5:
                arrayCardResult=new ArrayCardResult(0,13,26,30,43);
                typeCard.setText("Cù Lũ");
                break;
            case 6:
                arrayCardResult=new ArrayCardResult(0,13,26,39,40);
                arrayCardResult.setCardMo(false,false,false,false,true);
                typeCard.setText("Tứ Quý");
                break;
            case 7:
                arrayCardResult=new ArrayCardResult(39,40,41,42,43);
                arrayCardResult.setCardMo(false,false,false,false,false);
                typeCard.setText("Thùng Phá Sảnh");
                break;
            case 8:
                arrayCardResult=new ArrayCardResult(6,7,8,9,10);
                typeCard.setText("Thùng Phá Sảnh J");
                break;
        }

        // The group takes the tab's size. Inserting the tab at index 0 draws it behind the labels
        // that initLabel has already added.
        setSize(tab.getWidth(),tab.getHeight());
        addActorAt(0, tab);
        addActor(arrayCardResult);
    }

    private void initLabel(){
        quy_1=new Label("1xx",FontManager.getInstance().lblFont_Dialog_Content());
        quy_2=new Label("2xx",FontManager.getInstance().lblFont_Dialog_Content());
        quy_3=new Label("3xx",FontManager.getInstance().lblFont_Dialog_Content());

        typeCard =new Label("Lan Anh",FontManager.getInstance().lblFont_Dialog_Content());
        // Scales the hand-name text to 0.4 horizontally while keeping full height.
        typeCard.setFontScale(0.4f,1f);
        quy_1.setAlignment(Align.center);
        quy_2.setAlignment(Align.center);
        quy_3.setAlignment(Align.center);
        typeCard.setAlignment(Align.center);

        quy_1.setSize(100,30);
        quy_2.setSize(100,30);
        quy_3.setSize(100,30);
        typeCard.setSize(130,35);

        addActor(quy_1);
        addActor(quy_2);
        addActor(quy_3);
        addActor(typeCard);

    }

    private void initPosition(){
        // Chains x positions from typeCard's right edge. With typeCard at x 0 and width 130, the
        // card row starts at 130. quy_1 starts at the card row's right edge, and each 100-wide
        // value label then starts 100 past the previous one. No y is set, so every child stays at
        // y 0.
        arrayCardResult.setX(typeCard.getX(Align.right));
        quy_1.setX(arrayCardResult.getX(Align.right));
        quy_2.setX(quy_1.getX(Align.right));
        quy_3.setX(quy_2.getX(Align.right));
    }

    public void setQuy(float q1,float q2,float q3,boolean max){
        // When max is true, all three columns show the same fixed text and q1 to q3 are ignored.
        // Otherwise each column shows its own value formatted by BaseInfo.formatMoney.
        if(max){
            quy_1.setText("Nổ Hũ");
            quy_2.setText("Nổ Hũ");
            quy_3.setText("Nổ Hũ");
        }else {
            quy_1.setText(""+ BaseInfo.formatMoney(q1));
            quy_2.setText(""+BaseInfo.formatMoney(q2));
            quy_3.setText(""+BaseInfo.formatMoney(q3));
        }
    }
}
