/*
 * Shows a slot-style card reel: a one-card-sized vertical ScrollPane over a column of 51 face
 * cards with random ids, drawn over a background. spinCardById writes the result onto the last
 * card, jumps the pane to random rows for 100 steps, then leaves it at the bottom, where that last
 * card sits. The whole reel ignores touch.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.CardPoker;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class PokerMiniCard extends Group {

    private Image background;
    private ArrayList<CardPoker> listCard;
    private Table table;
    private ScrollPane scrollPane;

    public PokerMiniCard() {
        init();
    }

    private void init() {
        background = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_card_bg"));
        addActor(background);
        setSize(background.getWidth(), background.getHeight());

        listCard = new ArrayList<CardPoker>();

        table = new Table();
        // Each card sits in its own group sized to the card, so each table row has the card's
        // height and row n starts at n times the card height.
        for (int i = 0; i < 51; i++) {
            CardPoker c = new CardPoker();
            CardPoker.setCardType(0);
            c.setTouchable(Touchable.disabled);
            // Random ids give the reel something to flash past. random(0, 51) includes both ends.
            c.setId(MathUtils.random(0, 51));
            Group group = new Group();
            group.addActor(c);
            group.setSize(c.getWidth(), c.getHeight());
            table.add(group).row();
            listCard.add(c);
        }

        // Only vertical scrolling is allowed and the viewport is one card in size, so one row
        // shows at a time, centered on the background.
        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(CardPoker._W(), CardPoker._H());
        addActor(scrollPane);
        scrollPane.setPosition(background.getX(Align.center) - scrollPane.getWidth()/2,
                background.getY(Align.center) - scrollPane.getHeight()/2);
        setTouchable(Touchable.disabled);
    }

    public void spinCardById(int id){
        CardPoker c = listCard.get(listCard.size()-1);
        CardPoker.setCardType(0);
        listCard.get(listCard.size()-1).setId(id);
        // Each run action finishes at once, so repeat restarts it on the next act call. That gives
        // one random jump per frame for 100 frames.
        scrollPane.addAction(Actions.sequence(
                Actions.repeat(100, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        scrollPane.setScrollY(CardPoker._H() * MathUtils.random(0, 51));
                    }
                })),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // This is larger than the maximum scroll of 50 card heights (51 rows minus
                        // the one visible), so ScrollPane clamps it to the end and the last card,
                        // holding id, is shown.
                        scrollPane.setScrollY(CardPoker._H() * listCard.size());
                    }
                })
        ));
    }
}
