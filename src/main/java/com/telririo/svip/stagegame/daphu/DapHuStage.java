/*
 * A GameStage that only passes the screen and viewport on to GameStage.
 */
package com.telririo.svip.stagegame.daphu;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

public class DapHuStage extends GameStage {

	public DapHuStage(MainScreen screen, Viewport view) {
		super(screen, view);
	}

}
