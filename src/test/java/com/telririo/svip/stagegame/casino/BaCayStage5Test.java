package com.telririo.svip.stagegame.casino;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;

/** Ba Cây: betting with the slider or skipping, the three cards dealt, the result with each player's score. */
public class BaCayStage5Test {

	static final String ME = "baCay1", BANKER = "baCayBanker";

	@BeforeClass
	public static void start() throws Exception {
		TestGame.start();
	}

	/**
	 * Reads the button's private "disable" flag.
	 */
	static boolean disabled(BaCayStage5 stage, String button) throws Exception {
		return (Boolean) TestGame.field(TestGame.field(stage, button), "disable");
	}

	static void click(BaCayStage5 stage, String button) throws Exception {
		TestGame.run(((MyButton) TestGame.field(stage, button))::precessClicked);
	}

	/** Seats me at the table of the banker (16 passes the master to it). */
	static BaCayStage5 atTheBankersTable() throws Exception {
		// The game is started once for the class, so dialogs left by an earlier test are closed
		// first.
		TestGame.closeDialogs();
		TestGame.sit(4, ME, BANKER);
		TestGame.receive(16, w -> {
			w.writeShort(1);
			w.writeUTF(BANKER);
			w.writeUTF("nobody");
		});
		TestGame.frames(2);
		return (BaCayStage5) TestGame.game.mainScreen.curentCasino;
	}

	@Test
	public void betDealAndResultWithScores() throws Exception {
		// at the table of the banker, the bets open (-87)
		BaCayStage5 stage = atTheBankersTable();
		// After -96 the bet button stays disabled; only -87 enables it.
		TestGame.receive(-96, w -> w.writeByte(5));
		assertTrue(disabled(stage, "btnDatcuoc"));
		TestGame.receive(-87, w -> w.writeByte(10));
		assertFalse(disabled(stage, "btnDatcuoc"));

		// "Bỏ cược" sends 0; "Đặt cược" opens the slider, from twice to ten times the table's bet, and sends its amount
		TestGame.drain();
		click(stage, "btnBocuoc");
		assertEquals(0, TestGame.sent(59).readLong());
		click(stage, "btnDatcuoc");
		Slider slider = (Slider) TestGame.field(stage, "slider");
		// With a table bet of 1,000 the slider runs from 2,000 to 10,000.
		assertEquals(2000, slider.getMinValue(), 0);
		assertEquals(10000, slider.getMaxValue(), 0);
		TestGame.run(() -> slider.setValue(7000));
		click(stage, "btnChon");
		assertEquals(7000, TestGame.sent(59).readLong());
		// Once a bet is chosen the button stays disabled until the server answers.
		assertTrue(disabled(stage, "btnDatcuoc"));

		// a refused bet (-85, 0) gives the buttons back; an accepted one shows my chip
		TestGame.receive(-85, w -> {
			w.writeByte(0);
			w.writeUTF("Bạn không đủ xu để đặt cược");
		});
		assertFalse(disabled(stage, "btnDatcuoc"));
		TestGame.receive(-85, w -> {
			w.writeByte(1);
			w.writeUTF(ME);
			w.writeLong(7000);
		});
		assertEquals(7000, (long) TestGame.run(() -> stage.players[0].chip.getMoneyChip()));

		// the deal shows my three cards to peel; the result shows the scores and the winner's money
		TestGame.deal(new int[] { 39, 28, 17 }, ME, BANKER);
		TestGame.frames(2);
		assertArrayEquals(new int[] { 39, 28, 17 }, TestGame.run(() -> stage.players[0].cardHand3Cay.getArrayCardAllTrue()));
		// Per player: nick, a byte, money and a score; 9 shows as "9 điểm" and 100 as "Sáp".
		TestGame.receive(33, w -> {
			w.writeByte(2);
			w.writeUTF(ME);
			w.writeByte(1);
			w.writeLong(7000);
			w.writeInt(9);
			w.writeUTF(BANKER);
			w.writeByte(4);
			w.writeLong(-7000);
			w.writeInt(100);
		});
		TestGame.frames(2);
		// Seats other than mine (always 0) are looked up by nick.
		ABSUser banker = stage.players[TestGame.run(() -> stage.getPlayer(BANKER))];
		assertEquals("9 điểm", TestGame.run(() -> stage.players[0].lbl_sodiem.getText().toString()));
		assertEquals("Sáp", TestGame.run(() -> banker.lbl_sodiem.getText().toString()));
		assertEquals(ME, BaseInfo.gI().infoWin.get(0).name);
		assertEquals(7000, BaseInfo.gI().infoWin.get(0).money);
	}

	@Test
	public void aBankerWithLessThanTwiceTheBetCapsTheSlider() throws Exception {
		BaCayStage5 stage = atTheBankersTable();
		// the banker has 1,500 left (69), under twice the table's bet of 1,000
		TestGame.receive(69, w -> {
			w.writeByte(1);
			w.writeUTF(BANKER);
			w.writeLong(1500);
			w.writeLong(1500);
			w.writeBoolean(true);
		});
		TestGame.receive(-87, w -> w.writeByte(10));
		click(stage, "btnDatcuoc");
		Slider slider = (Slider) TestGame.field(stage, "slider");
		// Both ends of the slider take the banker's 1,500, so no bet can exceed what the banker
		// holds.
		assertEquals(1500, slider.getMinValue(), 0);
		assertEquals(1500, slider.getMaxValue(), 0);
		assertTrue(TestGame.run(() -> ((Group) TestGame.field(stage, "gr_datcuoc")).isVisible()));
	}
}
