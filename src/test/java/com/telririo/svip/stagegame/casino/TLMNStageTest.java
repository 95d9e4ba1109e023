/*
 * Plays a Tiến lên hand between ME and BOT by feeding server messages through TestGame.receive and
 * clicking the stage's buttons. It then checks the cards to beat (tableArrCard), my hand, BOT's
 * card count and the bytes sent. dealt() leaves each test at my turn on an empty table. fire()
 * writes a leading int 0 where the refusal test writes -1. Button visibility and the disabled flag
 * are the main signals: play shows on my turn, and pass is disabled while there is nothing to
 * beat.
 */
package com.telririo.svip.stagegame.casino;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.inputcard.TLMNInput;
import com.telririo.svip.utils.RTL;

/** Tiến lên at the table: the deal, a play and its relay, the suggestion, a pass, a new round, a refusal, the end. */
public class TLMNStageTest {

	static final String ME = "tienlen1", BOT = "tienlen2";
	// ids: rank id%13 (0 = 3 .. 12 = 2), suit id/13
	static final int[] HAND = { 0, 14, 2, 15, 30, 5, 19, 33, 8, 22, 36, 11, 51 };

	@BeforeClass
	public static void start() throws Exception {
		TestGame.start();
	}

	/** Me and BOT at a Tiến lên table, my hand dealt, my turn. */
	static TLMNStage dealt() throws Exception {
		TestGame.closeDialogs();
		TestGame.sit(1, ME, BOT);
		TestGame.deal(HAND, ME, BOT);
		// Message 22 naming ME hands me the turn, so each test starts with the play button shown.
		TestGame.receive(22, w -> w.writeUTF(ME));
		return (TLMNStage) TestGame.game.mainScreen.curentCasino;
	}

	static MyButton button(TLMNStage stage, String name) throws Exception {
		return (MyButton) TestGame.field(stage, name);
	}

	/**
	 * Adds to the choice without clearing it, unlike the Phỏm helper; the tests choose one card at
	 * a time.
	 */
	static void choose(TLMNStage stage, int id) throws Exception {
		TestGame.run(() -> stage.players[0].cardHand.getCardbyID(id).setChoose(true));
	}

	/**
	 * Writes a play relay: int 0, who played, how many cards and their ids as bytes, then whose
	 * turn is next.
	 */
	static void fire(String nick, String next, int... cards) throws Exception {
		TestGame.receive(4, w -> {
			w.writeInt(0);
			w.writeUTF(nick);
			w.writeInt(cards.length);
			for (int c : cards)
				w.writeByte(c);
			w.writeUTF(next);
		});
	}

	@Test
	public void theDealtHandIsPlayedPassedAndANewRoundClearsTheTable() throws Exception {
		TLMNStage stage = dealt();
		assertArrayEquals(RTL.sort(HAND), TestGame.run(() -> RTL.sort(stage.players[0].cardHand.getArrCardAll())));
		// lbl_SoBai shows BOT's card count, 13 right after the deal.
		assertEquals("13", TestGame.run(() -> stage.players[1].lbl_SoBai.getText().toString()));
		assertTrue(button(stage, "btn_danhbai").isVisible());
		assertTrue("no pass on an empty table", button(stage, "btn_boluot").getdisable());

		// "Đánh bài" sends the chosen card; the relayed play lands on the table and the turn moves on
		TestGame.drain();
		choose(stage, 0);
		TestGame.run(button(stage, "btn_danhbai")::precessClicked);
		DataInputStream sent = TestGame.sent(4);
		assertEquals(1, sent.readShort());
		// The request is a short 1, the int count 1 and the id 0, the 3 of suit 0.
		assertEquals(1, sent.readInt());
		assertEquals(0, sent.readByte());
		fire(ME, BOT, 0);
		// tableArrCard takes the relayed ids as sent, and my hand drops from 13 to 12 once the
		// card has flown off.
		assertArrayEquals(new int[] { 0 }, stage.tableArrCard);
		assertTrue(TestGame.waitFor(() -> stage.players[0].cardHand.getSize() == 12));
		assertFalse(button(stage, "btn_danhbai").isVisible());

		// BOT tops it with a pair of 4s; tapping my 5♠ suggests my pair of 5s
		fire(BOT, ME, 1, 27);
		assertArrayEquals(new int[] { 1, 27 }, stage.tableArrCard);
		// BOT's count falls from 13 to 11 after its pair; with a pair to beat, passing becomes
		// possible.
		assertEquals("11", TestGame.run(() -> stage.players[1].lbl_SoBai.getText().toString()));
		assertFalse(button(stage, "btn_boluot").getdisable());
		// Calls TLMNInput.clicked on the card with id 2 directly, the way a tap reaches it, rather
		// than going through scene input.
		TestGame.run(() -> {
			Card five = stage.players[0].cardHand.getCardbyID(2);
			for (EventListener l : five.getListeners())
				if (l instanceof TLMNInput)
					((TLMNInput) l).clicked(null, 0, 0);
		});
		assertArrayEquals(new int[] { 2, 15 }, TestGame.run(() -> stage.players[0].cardHand.getArrCardChoose()));

		// "Bỏ lượt" instead; BOT leads again, with a new round
		TestGame.run(button(stage, "btn_boluot")::precessClicked);
		// The pass request is just a short 1.
		assertEquals(1, TestGame.sent(48).readShort());
		TestGame.receive(48, w -> {
			w.writeUTF(ME);
			w.writeUTF(BOT);
		});
		// Message 71 with no body starts the round over: the cards to beat become null and the
		// table's cards are cleared.
		TestGame.receive(71, w -> {
		});
		assertNull(stage.tableArrCard);
		assertEquals(0, (int) TestGame.run(() -> stage.tableArrCard2.getSize()));
	}

	@Test
	public void theTurnComingBackToTheLastPlayerIsAFreeTurn() throws Exception {
		TLMNStage stage = dealt();
		// When BOT passes and the turn comes back to ME, the last to play, the table clears at
		// once without message 71.
		fire(ME, BOT, 0);
		TestGame.receive(48, w -> {
			w.writeUTF(BOT);
			w.writeUTF(ME);
		});
		assertNull(stage.tableArrCard);
		assertTrue(button(stage, "btn_danhbai").isVisible());
		assertTrue("no pass on a free turn", button(stage, "btn_boluot").getdisable());
	}

	@Test
	public void aRefusedPlayGivesTheButtonsBackAndAnEmptiedHandEndsWithResultAndMoney() throws Exception {
		TLMNStage stage = dealt();
		// Leaves my hand with no card chosen, so the play click only raises the toast and sends no
		// code 4.
		TestGame.run(() -> stage.players[0].cardHand.reAddAllCard());
		TestGame.drain();
		TestGame.run(button(stage, "btn_danhbai")::precessClicked);
		assertEquals("Chưa chọn bài!", TestGame.run(() -> TestGame.game.mainScreen.toast.lb_thongbao.getText().toString()));
		assertFalse(TestGame.sentSoFar().contains(4));

		choose(stage, 51);
		TestGame.run(button(stage, "btn_danhbai")::precessClicked);
		// The play button hides until the server answers; a relay whose leading int is -1 is a
		// refusal, which raises the toast and brings both buttons back.
		assertFalse(button(stage, "btn_danhbai").isVisible());
		TestGame.receive(4, w -> w.writeInt(-1));
		assertEquals("Không đánh được!", TestGame.run(() -> TestGame.game.mainScreen.toast.lb_thongbao.getText().toString()));
		assertTrue(button(stage, "btn_danhbai").isVisible());
		assertTrue(button(stage, "btn_boluot").isVisible());

		// BOT's last cards are shown, then who won what, then the balances
		TestGame.receive(32, w -> {
			w.writeUTF(BOT);
			w.writeInt(2);
			w.writeByte(7);
			w.writeByte(20);
		});
		// Message 32 fills BOT's hand with the ids it lists.
		assertArrayEquals(new int[] { 7, 20 }, TestGame.run(() -> stage.players[1].cardHand.getArrCardAll()));
		TestGame.receive(33, w -> {
			w.writeByte(2);
			w.writeUTF(ME);
			w.writeByte(1);
			w.writeLong(1000);
			w.writeUTF(BOT);
			w.writeByte(2);
			w.writeLong(-1000);
		});
		// Message 33 lists each player with a byte (1 for ME, 2 for BOT) and the money; the first
		// entry gets stt "+" and the second an empty stt.
		assertEquals(2, BaseInfo.gI().infoWin.size());
		assertEquals("+", BaseInfo.gI().infoWin.get(0).stt);
		assertEquals(ME, BaseInfo.gI().infoWin.get(0).name);
		assertEquals("", BaseInfo.gI().infoWin.get(1).stt);
		TestGame.receive(69, w -> {
			w.writeByte(1);
			w.writeUTF(ME);
			w.writeLong(1001000);
			w.writeLong(1001000);
			w.writeBoolean(true);
		});
		// Message 69 sets my balance to the long it carries; afterwards the play button hides and
		// the start button shows for the table's master.
		assertEquals(1001000, BaseInfo.gI().mainInfo.money);
		assertFalse(button(stage, "btn_danhbai").isVisible());
		assertTrue("the master may start the next hand", stage.btn_batdau.isVisible());
	}
}
