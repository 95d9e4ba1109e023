/*
 * A panel, hidden at first, that lists past round results as rows of three dice inside a
 * vertically scrolling table. Each call to onShowHistoryAll rebuilds all rows from the given list
 * and makes the panel visible.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;

import java.util.ArrayList;

public class BauCuaHistoryAll extends Group {

    private Image background = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_table_history"));
    private Table table;
    private ScrollPane scrollPane;

    public BauCuaHistoryAll() {
        addActor(background);
        setSize(background.getWidth(), background.getHeight());
        table = new Table();
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical is on. The pane is 30 shorter than the
        // background and inset 13 from its left and 18 from its bottom.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(getWidth(), getHeight() - 30);
        scrollPane.setPosition(background.getX(Align.left) + 13, 18);
        addActor(scrollPane);

        setVisible(false);
    }

    public void onShowHistoryAll(ArrayList<HistoryBauCua> listHistory) {
        // Clearing first makes repeated calls replace the rows instead of appending; an empty list
        // shows an empty panel.
        table.clear();
        setVisible(true);
        for (int i = 0; i < listHistory.size(); i++) {
            Group gr = new Group();
            Image result_1 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", listHistory.get(i).result_1));
            Image result_2 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", listHistory.get(i).result_2));
            Image result_3 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", listHistory.get(i).result_3));
            // The first die shrinks by 5 in width and 1 in height from its region size, and the
            // others copy that size, so the three equal dice sit at x = 0, w and 2w.
            result_1.setSize(result_1.getWidth() - 5, result_1.getHeight() - 1);
            result_2.setSize(result_1.getWidth(), result_1.getHeight());
            result_3.setSize(result_1.getWidth(), result_1.getHeight());
            gr.addActor(result_1);
            gr.addActor(result_2);
            gr.addActor(result_3);
            gr.setSize(getWidth(), result_1.getHeight());
            result_2.setX(result_1.getX(Align.right));
            result_3.setX(result_2.getX(Align.right));
            table.add(gr).row();
        }
    }

}
