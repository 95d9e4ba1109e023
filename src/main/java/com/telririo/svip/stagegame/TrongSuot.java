/*
 * Stage that adds nothing to GameStage; it only passes the screen to the parent constructor.
 */
package com.telririo.svip.stagegame;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

public class TrongSuot extends GameStage {

	public TrongSuot(MainScreen screen) {
		super(screen);
	}

}
