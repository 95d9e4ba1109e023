/*
 * Shows a panel with a background, a title label and nine InstructionItem rows stacked downward,
 * and marks some rows active from game types. Callers queue types with addTypeToList and then call
 * setActive. setActive clears every flag, sets the queued rows and empties the queue, so each
 * batch applies once.
 */
package com.telririo.svip.stagegame.maubinh;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.casino.MauBinhStage;

import java.util.ArrayList;
import java.util.List;

public class MauBinhHuongDan extends Group {
    private Image background;
    private Label lbl_title;
    private ArrayList<InstructionItem> arrayItems;

    private List<Integer> listType;

    public MauBinhHuongDan(MauBinhStage mauBinhStage) {
        background = new Image(ResourceManager.shared().atlasSvip.findRegion("mb_helper"));
        this.addActor(background);

        lbl_title = new Label("BỘ BÀI", ResourceManager.shared().lblFontNew16);
        this.addActor(lbl_title);

        // getY(Align.top) is y plus height, so the title sits flush with the background's top
        // edge, 10 units in from the left.
        this.lbl_title.setPosition(10, this.background.getY(Align.top) - this.lbl_title.getPrefHeight());
        this.setSize(background.getWidth(), background.getHeight());
        arrayItems = new ArrayList<InstructionItem>();
        initItem();
        listType = new ArrayList<Integer>();
    }

    private void initItem() {
        InstructionItem item1 = new InstructionItem(1);
        InstructionItem item2 = new InstructionItem(2);
        InstructionItem item3 = new InstructionItem(3);
        InstructionItem item4 = new InstructionItem(4);
        InstructionItem item5 = new InstructionItem(5);
        InstructionItem item6 = new InstructionItem(6);
        InstructionItem item7 = new InstructionItem(7);
        InstructionItem item8 = new InstructionItem(8);
        InstructionItem item9 = new InstructionItem(9);

        arrayItems.add (item1);
        arrayItems.add (item2);
        arrayItems.add (item3);
        arrayItems.add (item4);
        arrayItems.add (item5);
        arrayItems.add (item6);
        arrayItems.add (item7);
        arrayItems.add (item8);
        arrayItems.add (item9);

        for (int i = 0; i < arrayItems.size(); i++) {
            addActor(arrayItems.get(i));

            // Row 0 sits 4 units below the title. Each later row is placed one row-height below
            // the one before it, so rows of different heights still touch.
            if (i == 0)
                arrayItems.get(i).setPosition(lbl_title.getX(), lbl_title.getY() - lbl_title.getPrefHeight() - 4);
            else arrayItems.get(i).setPosition(arrayItems.get(i-1).getX(), arrayItems.get(i-1).getY() - arrayItems.get(i-1).getHeight());
        }
    }

    public void addTypeToList(int type) {
        // A type maps to a row index as |type - 8|: type 8 gives row 0, type 0 gives row 8 and
        // type 3 gives row 5. Only types 0 to 16 give an index within the nine rows.
        listType.add(Math.abs(type - 8));
    }

    public void setActive() {
        for (int i = 0; i < arrayItems.size(); i++) arrayItems.get(i).setActive(false);
        for (int i = 0; i < listType.size(); i++  ) {

            arrayItems.get(listType.get(i)).setActive(true);
        }

        listType.clear();
    }
}
