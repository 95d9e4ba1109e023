/*
 * Starts the whole program once against this test's local socket server, then checks that loading
 * finished, the client connected, and the login stage shows a username field and login button.
 */
package com.telririo.svip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;

public class StartTest {

	@Test
	public void theProgramLoadsConnectsAndOpensTheLoginStage() throws Exception {
		MainGame game = TestGame.start();
		assertNotNull("MainScreen opened", game.mainScreen);
		assertEquals(1f, game.manager.getProgress(), 0f);
		assertTrue(NetworkUtil.GI().connected);
		// The state is read through TestGame.run, so it is read on the render thread.
		assertEquals(MainScreen.StateGame.LOGIN, TestGame.run(() -> game.mainScreen.stateGame));
		assertTrue(game.mainScreen.login.logInGroup.isVisible());
		// TestGame.field reads these private fields by reflection.
		assertTrue(TestGame.field(game.mainScreen.login, "txtUsername") instanceof MyTextField);
		assertTrue(TestGame.field(game.mainScreen.login, "btnLogin") instanceof MyButton);
	}
}
