/*
 * Drives two widgets inside a game started by TestGame: a MyButton on a TLMN table, and the
 * on-screen Keyboard that fills the login form. Each test feeds server messages with
 * TestGame.receive and touches widgets only inside TestGame.run. It then checks both the widget's
 * state and the messages the client sent, read with TestGame.sent and sentSoFar. sitAndDeal seats
 * ME and BOT at game 1 and deals thirteen cards before the stage is read, so the table's buttons
 * exist when a test looks them up by field name.
 */
package com.telririo.svip.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.telririo.svip.MainGame;
import com.telririo.svip.TestGame;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.statics.Res;

/** MyButton as a TLMN table uses it, the Keyboard as the login stage uses it. */
public class WidgetsTest {

	static final String ME = "nguoichoi1", BOT = "doithu2";

	/**
	 * Reads curentCasino only after the seat and deal messages have been received, and casts it to
	 * TLMNStage, the stage game 1 opens.
	 */
	static TLMNStage sitAndDeal() throws Exception {
		MainGame game = TestGame.start();
		TestGame.sit(1, ME, BOT);
		TestGame.deal(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 }, ME, BOT);
		return TestGame.run(() -> (TLMNStage) game.mainScreen.curentCasino);
	}

	@Test
	public void aDisabledButtonIgnoresATapAndAnEnabledOneRunsIt() throws Exception {
		TLMNStage stage = sitAndDeal();
		MyButton skip = (MyButton) TestGame.field(stage, "btn_boluot");
		// my turn on an empty table: "Bỏ lượt" shows but is locked
		TestGame.receive(22, w -> w.writeUTF(ME));
		// Visibility and the lock are read in one call, so both come from the same moment.
		assertTrue(TestGame.run(() -> skip.isVisible() && skip.getdisable()));
		TestGame.run(() -> TestGame.tap(skip));
		assertTrue(TestGame.run(() -> skip.isVisible()));
		// The tap on the locked button must not have produced message 48; the tap after the unlock
		// shows that 48 is what this button sends.
		assertFalse(TestGame.sentSoFar().contains(48));
		// the other player beats the empty table and passes the turn to me: the button unlocks
		TestGame.receive(4, w -> {
			w.writeInt(0);
			w.writeUTF(BOT);
			w.writeInt(1);
			w.writeByte(20);
			w.writeUTF(ME);
		});
		assertFalse(TestGame.run(() -> skip.getdisable()));
		TestGame.run(() -> TestGame.tap(skip));
		// The first short of the 48 that the unlocked tap sends is 1, and the button hides itself
		// once it has sent.
		assertEquals(1, TestGame.sent(48).readShort());
		assertFalse(TestGame.run(() -> skip.isVisible()));
	}

	@Test
	public void theKeyboardTypesIntoTheLoginFieldsAndReportsDone() throws Exception {
		MainGame game = TestGame.start();
		LoginStage login = game.mainScreen.login;
		Keyboard keyboard = game.mainScreen.keyboard;
		MyTextField user = (MyTextField) TestGame.field(login, "txtUsername");
		MyTextField pass = (MyTextField) TestGame.field(login, "txtPassword");
		TextButton action = (TextButton) TestGame.field(keyboard, "btnAction");
		TestGame.run(() -> {
			game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
			user.setText("");
			pass.setText("");
			TestGame.tap(user);
		});
		// A few frames let the tap on the username field bring up the keyboard before any key is
		// typed.
		TestGame.frames(3);
		type(keyboard, "h", "i");
		assertEquals("hi", TestGame.run(() -> user.getText()));
		// "Next" moves the keyboard on to the password, which ends with "Done"
		TestGame.run(() -> TestGame.tap(action));
		// Yields "hidden" in place of the label when the keyboard has closed, so a closed keyboard
		// fails with a readable value.
		assertEquals("Done", TestGame.run(() -> keyboard.isShow() ? action.getText().toString() : "hidden"));
		type(keyboard, "a");
		assertEquals("a", TestGame.run(() -> pass.getText()));
		// Typing into the password must leave the username untouched.
		assertEquals("hi", TestGame.run(() -> user.getText()));
		// Cleared first, so the assertion below can only pass because of this tap.
		Res.onClickDone = false;
		TestGame.run(() -> TestGame.tap(action));
		assertTrue(Res.onClickDone);
		assertFalse(TestGame.run(() -> keyboard.isShow() || MainGame.isShowKeyboard));
	}

	/**
	 * For each key, scans every row of btnPhim and taps each button whose label equals it. A key
	 * with no matching button types nothing, and two buttons with the same label would both be
	 * tapped.
	 */
	static void type(Keyboard keyboard, String... keys) throws Exception {
		for (String k : keys)
			for (TextButton[] row : (TextButton[][]) TestGame.field(keyboard, "btnPhim"))
				for (TextButton b : row)
					if (b.getText().toString().equals(k))
						TestGame.run(() -> TestGame.tap(b));
	}
}
