/*
 * Runs the opening of a Sâm hand on the stage. asked() deals ten cards and sends message -56 with
 * bytes 0 and 10, which puts up the Báo Sâm question and its two buttons. The first test answers
 * the question both ways, then feeds the server's declaration. The second test taps cards through
 * XamInput to check which cards the stage chooses. Each test seats the players itself before
 * calling asked(), since asked() only deals.
 */
package com.telririo.svip.stagegame.casino;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.stagegame.inputcard.XamInput;

/** Sâm: ten cards dealt, the Báo Sâm question, the answers the buttons send, and the declared player's badge. */
public class XamStageTest {

	static final String ME = "samchoi1", BOT = "samchoi2";
	static final int[] HAND = { 0, 14, 2, 15, 30, 5, 19, 33, 8, 22 };

	@BeforeClass
	public static void start() throws Exception {
		TestGame.start();
	}

	static boolean shown(XamStage stage, String name) throws Exception {
		return ((Actor) TestGame.field(stage, name)).isVisible();
	}

	static XamStage asked() throws Exception {
		TestGame.deal(HAND, ME, BOT);
		TestGame.receive(-56, w -> {
			w.writeByte(0);
			w.writeByte(10);
		});
		return (XamStage) TestGame.game.mainScreen.curentCasino;
	}

	@Test
	public void baoSamIsAskedAnsweredAndTheDeclarerLeadsWithTheBadge() throws Exception {
		TestGame.closeDialogs();
		TestGame.sit(6, ME, BOT);
		XamStage stage = asked();
		assertEquals(10, (int) TestGame.run(() -> stage.players[0].cardHand.getSize()));
		assertEquals("10", TestGame.run(() -> stage.players[1].lbl_SoBai.getText().toString()));
		assertTrue(shown(stage, "btn_baoxam"));
		assertTrue(shown(stage, "btn_khongbaoxam"));
		assertFalse(shown(stage, "btn_danhbai"));

		// "Bỏ qua" answers 0
		TestGame.drain();
		TestGame.run(((MyButton) TestGame.field(stage, "btn_khongbaoxam"))::precessClicked);
		assertEquals(0, TestGame.sent(-56).readByte());
		assertFalse(shown(stage, "btn_baoxam"));

		// next hand: "Báo Sâm" answers 1; the declaration puts the badge on me and the turn to me
		asked();
		TestGame.run(((MyButton) TestGame.field(stage, "btn_baoxam"))::precessClicked);
		assertEquals(1, TestGame.sent(-56).readByte());
		// The server's -56 with byte 1 and a name declares that player; for ME it sets isBaoxam,
		// shows the badge and gives me the play button.
		TestGame.receive(-56, w -> {
			w.writeByte(1);
			w.writeUTF(ME);
		});
		assertTrue(stage.isBaoxam);
		assertTrue(shown(stage, "image_baoxam"));
		assertTrue(shown(stage, "btn_danhbai"));
		assertFalse(shown(stage, "btn_khongbaoxam"));
	}

	/**
	 * Sends a tap to the card's XamInput and returns the ids chosen afterwards, so each call shows
	 * the selection that tap left.
	 */
	static int[] tap(XamStage stage, int id) throws Exception {
		return TestGame.run(() -> {
			Card card = stage.players[0].cardHand.getCardbyID(id);
			for (EventListener l : card.getListeners())
				if (l instanceof XamInput)
					((XamInput) l).clicked(null, 0, 0);
			return stage.players[0].cardHand.getArrCardChoose();
		});
	}

	@Test
	public void tappedCardsOfARankOrOfARunStayChosenAndAnotherCardStartsAgain() throws Exception {
		TestGame.closeDialogs();
		TestGame.sit(6, ME, BOT);
		XamStage stage = asked();
		// 2 and 15 share rank 2 (id % 13). 30 (rank 4) matches neither and starts over. 5 (rank 5)
		// next to it then chooses the run 30, 5, 19, 33, 8, 22, ranks 4 to 9.
		assertArrayEquals(new int[] { 2 }, tap(stage, 2));
		assertArrayEquals("a pair of 5s", new int[] { 2, 15 }, tap(stage, 15));
		assertArrayEquals("a 7 fits neither", new int[] { 30 }, tap(stage, 30));
		assertArrayEquals("7, 8 and the run suggested above them", new int[] { 30, 5, 19, 33, 8, 22 }, tap(stage, 5));
	}
}
