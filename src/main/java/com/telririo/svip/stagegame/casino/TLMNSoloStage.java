/*
 * Two-player variant of TLMNStage: fixed seat positions and two stacked 13-card table rows replace
 * the single tableArrCard, which is set to null. initPlayer and openStage skip the parent code, so
 * seats are built only here and opening only fades in.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.math.Vector2;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.player.TLMNSoloPlayer;
import com.telririo.svip.screens.MainScreen;

public class TLMNSoloStage extends TLMNStage {

	public TLMNSoloStage(MainScreen screen) {
		super(screen);
	}

	@Override
	protected void initPlayer() {
		// Does not call super, so only these two seats and positions are created.
		nUsers = 2;
		initPos();
		players = new TLMNSoloPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new TLMNSoloPlayer(i, this);
			addActor(players[i]);
		}
	}

	@Override
	public void initPos() {
		positionPlayer[0] = new Vector2(108, 128);
		positionPlayer[1] = new Vector2(485, 435);
	}

	@Override
	protected void initCardTable() {
		super.initCardTable();
		// Both rows are centred on 480 using 80% card width, 40px apart; the upper row gets
		// setAllMo(true), the lower setAllMo(false).
		tableArrCard1 = new ArrayCard(0, 320, false, 13, false, false, screen.game);
		tableArrCard1.setPosition(480 - Card._W() * 0.8f / 2, 260);
		tableArrCard2 = new ArrayCard(0, 320, false, 13, false, false, screen.game);
		tableArrCard = null;
		tableArrCard2.setPosition(480 - Card._W() * 0.8f / 2, 220);
		addActor(tableArrCard1);
		addActor(tableArrCard2);
		tableArrCard1.setAllMo(true);
		tableArrCard2.setAllMo(false);
	}

	@Override
	public void openStage() {
		addAction(Actions.alpha(1f, 0.2f));
	}
}
