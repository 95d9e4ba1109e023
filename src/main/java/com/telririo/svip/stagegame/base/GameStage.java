/*
 * Base scene2d stage for the game screens: each constructor binds either a MainScreen or a
 * LoadingScreen and leaves the other field null, and openStage fades the whole stage in.
 */
package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.screens.MainScreen;

public class GameStage extends Stage{
	public MainScreen screen;
	public LoadingScreen loadscreen;

	public GameStage(MainScreen _screen){

		super(_screen.viewport);
		this.screen=_screen;
	}
	public GameStage(LoadingScreen _screen,Viewport loadview) {
		super(loadview);
		this.loadscreen=_screen;
	}
	
	public GameStage(MainScreen _screen,Viewport loadview) {
		super(loadview);
		this.screen=_screen;
	}

	public void openStage(){
		// Setting alpha to 0 first gives the 0.3 s fade that follows a transparent start.
		this.addAction(Actions.alpha(0f));
		this.addAction(Actions.alpha(1.0f,0.3f));
	}
}
