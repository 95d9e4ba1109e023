/*
 * Logs in through the shared test game, leaves through the menu's exit button, and checks that a
 * logout and a dropped connection end differently. After a confirmed exit the client must be in
 * the login state, disconnected, with no notice. A second login followed by onDisconnected must
 * show the lost-connection notice, and its OK returns to login.
 */
package com.telririo.svip.stagegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.screens.MainScreen.StateGame;

/**
 * Logging out from the menu ends the connection quietly; a dropped connection says so. (A class of its own: the
 * logout closes the connection that the other test classes' program keeps.)
 */
public class LogoutTest {

	@Test
	public void logoutReturnsToLoginQuietlyWhileADropShowsLostConnection() throws Exception {
		MainScreen screen = TestGame.start().mainScreen;
		TestGame.profile("player1", "Player One", 7, 500000);
		TestGame.loginSuccess("", "");
		assertEquals(StateGame.MENU, TestGame.run(() -> screen.stateGame));

		// the menu's exit button, then OK on its confirm
		ClickListener exit = (ClickListener) screen.menu.btn_exit.getListeners().first();
		// btn_exit is driven through its first listener, cast to ClickListener, with an empty
		// InputEvent.
		TestGame.run(() -> exit.clicked(new InputEvent(), 0, 0));
		assertTrue(TestGame.waitFor(() -> screen.dialogConfirm.isShowing));
		MyButton ok = (MyButton) TestGame.field(screen.dialogConfirm.groupDialog, "btnOK");
		TestGame.run(ok::precessClicked);
		// The sleep and twenty frames give the exit time to finish before state and connected are
		// checked.
		Thread.sleep(500);
		TestGame.frames(20);
		assertEquals(StateGame.LOGIN, TestGame.run(() -> screen.stateGame));
		assertFalse(NetworkUtil.GI().connected);
		assertFalse("no lost-connection dialog after a logout", TestGame.run(() -> screen.dialogThongBao.isShowing));

		TestGame.loginSuccess("", "");
		// No logout comes before this call, so it must raise the notice that the logout path
		// suppressed.
		TestGame.run(() -> ProcessHandler.getInstance().onDisconnected());
		assertTrue(TestGame.waitFor(() -> screen.dialogThongBao.isShowing));
		TestGame.frames(2);
		Label text = (Label) TestGame.field(screen.dialogThongBao.groupDialog, "lblConttent");
		assertEquals("Mất kết nối!", TestGame.run(() -> text.getText().toString()));
		MyButton understood = (MyButton) TestGame.field(screen.dialogThongBao.groupDialog, "btnOK");
		TestGame.run(understood::precessClicked);
		assertEquals(StateGame.LOGIN, TestGame.run(() -> screen.stateGame));
	}
}
