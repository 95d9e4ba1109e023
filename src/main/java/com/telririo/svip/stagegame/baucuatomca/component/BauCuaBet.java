/*
 * Reuses the poker-mini bet selector and lays its buttons out in a single row. Each button is
 * placed 5 units right of the previous button's right edge.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.stagegame.pokermini.PokerMiniBet;

public class BauCuaBet extends PokerMiniBet {

    public BauCuaBet(int sizeButton) {
        super(sizeButton);
        for (int i = 1; i < sizeButton; i++) {
            listButton.get(i).setX(listButton.get(i - 1).getX(Align.right) + 5);
        }
    }

    @Override
    public void setMoneyBetOdds(int[] listBet) {
        super.setMoneyBetOdds(listBet);
    }
}
