/*
 * Builds a panel that slides in from the left with twenty-two selectable declaration buttons, laid
 * out three per row in a vertically scrolling table, and a confirm button beneath them. When
 * confirm is clicked, XuongChan walks the button list, collects the id and quantity of every
 * button whose isChoosed flag is set, and passes them to SendData.onXuongChan. onShow clears every
 * button's selection and styling before animating the panel into view, and onHide animates it back
 * off screen before hiding it.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;
import java.util.List;

public class ChanXuongCuoc extends Group {

    private int[] idCuoc;
    private int[] quantityCuoc;
    /**
     * Fallback id and quantity arrays, sent with a count of 1 when no button is chosen, so the
     * call never carries empty arrays.
     */
    private int[]idEmpty=new int[]{0};
    private int[]quantityEmpty=new int[]{1};

    private  Image chan_khung_xuong_cuoc = new Image(ResourceManager.shared().atlasSvip.findRegion("chan_khung_xuong_cuoc"));
    private MyButton btnXuong;


    private ButtonXuocCuoc U_Xuong, U_Thong, U_Chi, Thien_U, Dia_U, Co_Chiu, Chiu_U, Co_Bon, U_Bon, Thien_Khai, Bach_Thu, Bach_Thu_Chi, Thap_Thanh, Bach_Dinh, Tam_Do, Kinh_Tu_Chi, Leo, Tom, Hoa_Roi_Cua_Phat, Nha_Lau_Xe_Hoi_HRCP, Ca_Loi_San_Dinh, Ngu_Ong_Bat_ca;
    private Table tblButtonXuong;
    private ScrollPane scrollButton;
    public List<ButtonXuocCuoc> listButton;
    public List<ButtonXuocCuoc> listButtonSelected;

    public ChanXuongCuoc(){
        // The frame is widened by 100 before the group takes its size, so the group, the scroll
        // pane and the centred confirm button all follow the wider frame.
        chan_khung_xuong_cuoc.setWidth(chan_khung_xuong_cuoc.getWidth()+100);
        addActor(chan_khung_xuong_cuoc);
        setSize(chan_khung_xuong_cuoc.getWidth(), chan_khung_xuong_cuoc.getHeight());
        initButton();

        btnXuong = new MyButton("btn_chan_xuong") {
            @Override
            public void precessClicked() {
                XuongChan();
            }
        };

        btnXuong.setPosition(getX(1) - btnXuong.getWidth() / 2, 5);
        addActor(btnXuong);

        setVisible(false);
        // Starts hidden, with its right edge at the left edge of the parent, ready for the slide
        // in onShow.
        setPosition(-getWidth(),270 - getHeight() / 2);
    }

    public void initButton() {
        listButton = new ArrayList<>();
        listButtonSelected= new ArrayList<>();

        tblButtonXuong = new Table();

        // The second constructor argument is the id reported to SendData. Ids run 0 to 21 in the
        // same order the buttons are added to listButton, so the list index equals the id.
        U_Xuong = new ButtonXuocCuoc("\u00d9 Xu\u00f4ng", 0,this);
        U_Thong = new ButtonXuocCuoc("\u00d9 Th\u00f4ng", 1,this);
        U_Chi = new ButtonXuocCuoc("Ch\u00ec", 2,this);
        Thien_U = new ButtonXuocCuoc("Thi\u00ean \u00d9", 3,this);
        Dia_U = new ButtonXuocCuoc("\u0110\u1ecba \u00d9", 4,this);
        Co_Chiu = new ButtonXuocCuoc("C\u00f3 Ch\u00edu", 5,this);

        listButton.add(U_Xuong);
        listButton.add(U_Thong);
        listButton.add(U_Chi);
        listButton.add(Thien_U);
        listButton.add(Dia_U);
        listButton.add(Co_Chiu);

        Chiu_U = new ButtonXuocCuoc("Ch\u00edu \u00d9", 6,this);
        Co_Bon = new ButtonXuocCuoc("C\u00f3 B\u00f2n", 7,this);
        U_Bon = new ButtonXuocCuoc("\u00d9 B\u00f2n", 8,this);
        Thien_Khai = new ButtonXuocCuoc("Thi\u00ean Khai", 9,this);
        Bach_Thu = new ButtonXuocCuoc("B\u1ea1ch Th\u1ee7", 10,this);
        Bach_Thu_Chi = new ButtonXuocCuoc("B\u1ea1ch Th\u1ee7 Chi", 11,this);

        listButton.add(Chiu_U);
        listButton.add(Co_Bon);
        listButton.add(U_Bon);
        listButton.add(Thien_Khai);
        listButton.add(Bach_Thu);
        listButton.add(Bach_Thu_Chi);

        Thap_Thanh = new ButtonXuocCuoc("Th\u1eadp Th\u00e0nh", 12,this);
        Bach_Dinh = new ButtonXuocCuoc("B\u1ea1ch \u0110\u1ecbnh", 13,this);
        Tam_Do = new ButtonXuocCuoc("T\u00e1m \u0110\u1ecf", 14,this);
        Kinh_Tu_Chi = new ButtonXuocCuoc("Kinh T\u1ee9 Chi", 15,this);
        Leo = new ButtonXuocCuoc("L\u00e8o", 16,this);
        Tom = new ButtonXuocCuoc("T\u00f4m", 17,this);

        listButton.add(Thap_Thanh);
        listButton.add(Bach_Dinh);
        listButton.add(Tam_Do);
        listButton.add(Kinh_Tu_Chi);
        listButton.add(Leo);
        listButton.add(Tom);

        Hoa_Roi_Cua_Phat = new ButtonXuocCuoc("Hoa R\u01a1i C\u1eeda Ph\u1eadt", 18,this);
        Nha_Lau_Xe_Hoi_HRCP = new ButtonXuocCuoc("Nh\u00e0 L\u1ea7u Xe H\u01a1i", 19,this);
        Ca_Loi_San_Dinh = new ButtonXuocCuoc("C\u00e1 L\u1ed9i S\u00e2n \u0110\u00ecnh", 20,this);
        Ngu_Ong_Bat_ca = new ButtonXuocCuoc("Ng\u01b0 \u00d4ng B\u1eaft C\u00e1", 21,this);
        listButton.add(Hoa_Roi_Cua_Phat);
        listButton.add(Nha_Lau_Xe_Hoi_HRCP);
        listButton.add(Ca_Loi_San_Dinh);
        listButton.add(Ngu_Ong_Bat_ca);

        // count starts at 1, so a row break follows the 3rd, 6th and 9th button, and so on. The 22
        // buttons fill seven rows of three and leave one button on the last row.
        int count = 1;
        for (int i = 0; i < listButton.size(); i++) {
            tblButtonXuong.add(listButton.get(i));
            if (count % 3 == 0) {
                tblButtonXuong.row();
            }
            count++;
        }
        scrollButton =new ScrollPane(tblButtonXuong);
        // Horizontal scrolling is off and vertical scrolling is on, so the rows extend downward
        // inside the fixed pane.
        scrollButton.setScrollingDisabled(true, false);

        scrollButton.setSize(chan_khung_xuong_cuoc.getWidth(), chan_khung_xuong_cuoc.getHeight()-100);
        scrollButton.setPosition(40, 50);
        addActor(scrollButton);
    }

    /**
     * Selected buttons are collected in listButton order, which is also ascending id order. For
     * example, choosing ids 3 and 10 sends a count of 2, ids [3,10] and their two quantities in
     * that order.
     */
    private void XuongChan(){
        //get list button selected
        listButtonSelected.clear();
        idCuoc = null;
        quantityCuoc = null;
        for (int i = 0; i < listButton.size(); i++) {
            if (listButton.get(i).isChoosed) {
                listButtonSelected.add(listButton.get(i));
            }
        }
        // Both arrays are rebuilt on each click and sized to the selection, so they have length 0
        // when nothing is chosen. That case is handled by the fallback below.
        idCuoc = new int[listButtonSelected.size()];
        quantityCuoc = new int[listButtonSelected.size()];
        for (int i = 0; i < listButtonSelected.size(); i++) {
            idCuoc[i] = listButtonSelected.get(i).id;
            quantityCuoc[i] = listButtonSelected.get(i).quantity;
        }

        if (listButtonSelected.size() == 0) {
            SendData.onXuongChan(1, idEmpty, quantityEmpty);
        } else {
            SendData.onXuongChan(listButtonSelected.size(), idCuoc, quantityCuoc);
        }

    }
    /**
     * Clears both the selection state (isChoosed and quantity) and the label look (scale 1, full
     * alpha, dark grey), then lets each button run its own reset.
     */
    private void reset() {
        listButtonSelected.clear();
        for (int i = 0; i < listButton.size(); i++) {
            listButton.get(i).isChoosed = false;
            listButton.get(i).lblCuoc.setFontScale(1);
            listButton.get(i).lblCuoc.addAction(Actions.alpha(1));
            listButton.get(i).lblCuoc.setColor(Color.DARK_GRAY);
            listButton.get(i).quantity = 0;
            listButton.get(i).reset();
        }
    }

    public void onShow() {
        reset();
        // Placed off screen again on each show, 90 units higher than the constructor position, so
        // a repeated show always slides in from the left.
        setPosition(-getWidth(), 270 - getHeight()/2 + 90);
        // Runs in parallel, so the panel becomes visible at the start of the one-second move. The
        // move ends with the panel's centre at x 480, at an unchanged y.
        addAction(Actions.parallel(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ChanXuongCuoc.this.setVisible(true);
                    }
                }),
                Actions.moveTo(480 - getWidth()/2, getY(), 1, Interpolation.pow2Out)
        ));
    }

    public void onHide() {
        // Runs in sequence, so the panel stays visible while it slides out and is hidden only
        // after it leaves the screen.
        addAction(Actions.sequence(
                Actions.moveTo(-getWidth(), getY(), 1, Interpolation.pow2Out),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ChanXuongCuoc.this.setVisible(false);
                    }
                })
        ));
    }
}
