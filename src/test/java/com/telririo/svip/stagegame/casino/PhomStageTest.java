/*
 * Drives a Phỏm table through TestGame. Each test seats ME and BOT, deals a hand, then alternates
 * simulated server messages (TestGame.receive) with clicks on the stage's buttons. It checks both
 * the button states and the bytes each click sends (TestGame.sent). Private fields are reached by
 * name through TestGame.field, and anything that touches actors runs inside TestGame.run.
 * TestGame.drain comes just before the clicks whose sent bytes are then read.
 */
package com.telririo.svip.stagegame.casino;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.utils.RTL;

/** Phỏm: eating a discard with its meld pre-selected, discarding, drawing, laying down after four discards, the score. */
public class PhomStageTest {

	static final String ME = "phomchoi1", BOT = "phomchoi2";

	@BeforeClass
	public static void start() throws Exception {
		TestGame.start();
	}

	/**
	 * Closes dialogs left by an earlier test, seats both players and deals the given ids to ME;
	 * the cast expects the seat to have put a PhomStage on screen.
	 */
	static PhomStage dealt(int... hand) throws Exception {
		TestGame.closeDialogs();
		TestGame.sit(0, ME, BOT);
		TestGame.deal(hand, ME, BOT);
		return (PhomStage) TestGame.game.mainScreen.curentCasino;
	}

	static MyButton button(PhomStage stage, String name) throws Exception {
		return (MyButton) TestGame.field(stage, name);
	}

	static void click(PhomStage stage, String name) throws Exception {
		TestGame.run(button(stage, name)::precessClicked);
	}

	/**
	 * Clears the choice on every card in my hand first, so the click that follows sends exactly
	 * these ids and not what the stage pre-selected, as it does after an eatable discard.
	 */
	static void choose(PhomStage stage, int... ids) throws Exception {
		TestGame.run(() -> {
			for (int i = 0; i < stage.players[0].cardHand.getSize(); i++)
				stage.players[0].cardHand.getCardbyPos(i).setChoose(false);
			for (int id : ids)
				stage.players[0].cardHand.getCardbyID(id).setChoose(true);
		});
	}

	/**
	 * Simulates the server's relay of a discard: the card id, who discarded it, then whose turn
	 * comes next, in that order.
	 */
	static void fire(String nick, int card, String next) throws Exception {
		TestGame.receive(4, w -> {
			w.writeByte(card);
			w.writeUTF(nick);
			w.writeUTF(next);
		});
	}

	/**
	 * Sorted with RTL.sort so that comparing against a dealt hand does not depend on the order the
	 * stage lays the cards out.
	 */
	static int[] hand(PhomStage stage) throws Exception {
		return TestGame.run(() -> RTL.sort(stage.players[0].cardHand.getArrCardAll()));
	}

	@Test
	public void aDiscardIsEatenWithItsMeldThenACardIsDiscardedAndOneDrawn() throws Exception {
		// ids: rank id%13 (0 = A .. 12 = K), suit id/13; 2♠ 3♠ make a meld with BOT's 4♠ (3)
		PhomStage stage = dealt(1, 2, 20, 30, 35, 40, 45, 48, 11);
		assertArrayEquals(RTL.sort(new int[] { 1, 2, 20, 30, 35, 40, 45, 48, 11 }), hand(stage));
		// The stock count the stage keeps after the deal; a draw later lowers it by one, from 7 to
		// 6.
		assertEquals(7, stage.totalCardNoc);

		fire(BOT, 3, ME);
		// BOT's 3 fits my 1 and 2, so eating and drawing are both offered while discarding is not,
		// and the meld partners 1 and 2 come pre-chosen.
		assertFalse(button(stage, "btn_an").getdisable());
		assertFalse(button(stage, "btn_bocbai").getdisable());
		assertTrue(button(stage, "btn_danhbai").getdisable());
		assertArrayEquals(new int[] { 1, 2 }, TestGame.run(() -> stage.players[0].cardHand.getArrCardChoose()));

		TestGame.drain();
		click(stage, "btn_an");
		assertEquals(1, TestGame.sent(6).readShort());
		TestGame.receive(6, w -> {
			w.writeByte(3);
			w.writeUTF(ME);
			w.writeUTF(BOT);
		});
		// waitFor is needed because the eaten card reaches the hand through an animation;
		// getEatCard keeps 3 apart, and the pile at index 1 stays empty because the card went to
		// me.
		assertTrue(TestGame.waitFor(() -> Arrays.stream(stage.players[0].cardHand.getArrCardAll()).anyMatch(c -> c == 3)));
		assertArrayEquals(new int[] { 3 }, TestGame.run(() -> stage.players[0].getEatCard()));
		assertEquals(0, (int) TestGame.run(() -> stage.cardDrop[1].getSize()));

		// "Đánh bài" sends the one chosen card; the relayed discard lands on my pile
		choose(stage, 11);
		click(stage, "btn_danhbai");
		DataInputStream sent = TestGame.sent(4);
		// The discard request carries a short 1, then the single card id as a byte.
		assertEquals(1, sent.readShort());
		assertEquals(11, sent.readByte());
		fire(ME, 11, BOT);
		assertTrue(TestGame.waitFor(() -> stage.cardDrop[0].getSize() == 1 && stage.cardDrop[0].getCardbyPos(0).getId() == 11));

		// BOT's next discard fits no meld: only "Bốc"; the drawn card joins my hand
		fire(BOT, 24, ME);
		// 24 is rank 11 (Q) of suit 1 by the id scheme above, and no card in the hand joins it, so
		// eating stays disabled.
		assertTrue(button(stage, "btn_an").getdisable());
		click(stage, "btn_bocbai");
		assertEquals(1, TestGame.sent(5).readShort());
		TestGame.receive(5, w -> {
			w.writeByte(7);
			w.writeUTF(ME);
		});
		// Ten cards: nine dealt, plus 3 eaten, minus 11 discarded, plus 7 drawn.
		assertTrue(TestGame.waitFor(() -> stage.players[0].cardHand.getSize() == 10));
		assertEquals(6, stage.totalCardNoc);
	}

	@Test
	public void afterFourDiscardsOnlyAMeldIsLaidDownAndTheRestIsScored() throws Exception {
		// 1, 2 and 3 form the meld 2♠ 3♠ 4♠; the other six are my four discards and the two left
		// over.
		PhomStage stage = dealt(1, 2, 3, 20, 30, 35, 40, 45, 48);
		for (int c : new int[] { 20, 30, 35, 40 })
			fire(ME, c, BOT);
		Thread.sleep(1000); // the discards fly to the pile
		// The turn message after my fourth discard offers laying down (btn_ha_phom) in place of
		// drawing.
		TestGame.receive(22, w -> w.writeUTF(ME));
		assertTrue(button(stage, "btn_ha_phom").isVisible());
		assertTrue(button(stage, "btn_bocbai").getdisable());

		// two cards that are no meld are left to the server as "no meld"; a meld is sent as it is
		TestGame.drain();
		choose(stage, 45, 48);
		click(stage, "btn_ha_phom");
		// 45 (rank 6) and 48 (rank 9) form no meld, so the request is a short 0 with no card list.
		assertEquals(0, TestGame.sent(7).readShort());
		choose(stage, 1, 2, 3);
		click(stage, "btn_ha_phom");
		DataInputStream sent = TestGame.sent(7);
		// The layout is a short 1, a byte 1, an int 3, then the three ids as bytes; the button
		// hides once it is sent.
		assertEquals(1, sent.readShort());
		assertEquals(1, sent.readByte());
		assertEquals(3, sent.readInt());
		byte[] meld = new byte[3];
		sent.readFully(meld);
		assertArrayEquals(new byte[] { 1, 2, 3 }, meld);
		assertFalse(button(stage, "btn_ha_phom").isVisible());

		// The server echoes the meld in the same layout after my name; getAllCardPhom then holds
		// it and two cards remain in hand.
		TestGame.receive(7, w -> {
			w.writeByte(1);
			w.writeUTF(ME);
			w.writeInt(3);
			w.write(meld);
		});
		assertArrayEquals(new int[] { 1, 2, 3 }, TestGame.run(() -> stage.players[0].getAllCardPhom()));
		assertTrue(TestGame.waitFor(() -> stage.players[0].cardHand.getSize() == 2));

		// the rest is revealed and scored: 45 (7) and 48 (10)
		TestGame.receive(32, w -> {
			w.writeUTF(ME);
			w.writeInt(2);
			w.writeByte(45);
			w.writeByte(48);
		});
		// diem adds each card's rank index plus one: 45 % 13 = 6 gives 7, 48 % 13 = 9 gives 10, so
		// 7 + 10 = 17.
		assertEquals(17, stage.players[0].diem);
	}
}
