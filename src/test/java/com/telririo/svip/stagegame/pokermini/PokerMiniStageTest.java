/*
 * Drives the PokerMini mini-game end to end against a TestGame harness: each test clicks real
 * buttons, reads the command the client sends with TestGame.sent, and feeds server replies with
 * TestGame.receive, writing payloads field by field. Every UI read or write goes through
 * TestGame.run. PokerMiniTable.isStart is static, so its value carries across tests and is set
 * back by hand.
 */
package com.telririo.svip.stagegame.pokermini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.pokermini.component.HelpComponent;

public class PokerMiniStageTest {

	/**
	 * Reads the notice dialog's private label by reflection, so refusal messages can be compared
	 * as text.
	 */
	static String thongBao(MainScreen screen) throws Exception {
		return TestGame.run(() -> ((Label) TestGame.field(screen.dialogThongBao.groupDialog, "lblConttent")).getText().toString());
	}

	@Test
	public void openChooseTheStakeSpinAndClose() throws Exception {
		MainScreen screen = TestGame.start().mainScreen;
		PokerMiniStage stage = screen.pokerMiniStage;
		TestGame.run(() -> {
			BaseInfo.gI().isMauBinh = false;
			// The trailing 1 makes the later 19990001 check fail if the stake were taken off a
			// rounded balance.
			BaseInfo.gI().mainInfo.money = 20000001;
		});
		TestGame.drain();
		TestGame.run(((MyButton) TestGame.field(screen.gameMiniSelect, "btn_pokermini"))::precessClicked);
		assertEquals(2, TestGame.sent(-25).readByte());
		// Three stake values (100, 1000, 10000), then a count of 9 and 27 floats, three per entry,
		// which fill poker_bet_3.
		TestGame.receive(-23, w -> {
			w.writeInt(100);
			w.writeInt(1000);
			w.writeInt(10000);
			w.writeInt(9);
			for (int i = 0; i < 27; i++)
				w.writeFloat(i * 10);
		});
		TestGame.receive(-25, w -> w.writeLong(500000));
		assertTrue(stage.group.isVisible());
		assertEquals(BaseInfo.formatMoney(500000), TestGame.run(() -> stage.pokerMiniTable.lbl_money_nohu.getText().toString()));
		assertEquals(9, BaseInfo.gI().poker_bet_3.size());
		// Stake indexes go out one-based: joining sends 1 for the 100 stake, and clicking button 2
		// sends 3 for the 10000 stake.
		assertEquals("joining picks the first stake", 1, TestGame.sent(98).readInt());
		assertEquals(100f, stage.pokerMiniTable.pokerMiniBet.odds_Selected, 0f);
		TestGame.run(() -> stage.pokerMiniTable.pokerMiniBet.listButton.get(2).setClicked());
		assertEquals(3, TestGame.sent(98).readInt());
		TestGame.receive(98, w -> w.writeLong(50000000));
		assertEquals(BaseInfo.formatMoney(50000000), TestGame.run(() -> stage.pokerMiniTable.lbl_money_nohu.getText().toString()));

		TestGame.run(((MyButton) TestGame.field(stage.pokerMiniTable, "btn_start"))::precessClicked);
		assertEquals(3, TestGame.sent(-26).readInt());
		// a full house: three kings, two aces
		TestGame.receive(-27, w -> {
			w.writeInt(6);
			w.writeInt(5);
			for (int card : new int[] { 12, 25, 38, 0, 13 })
				w.writeInt(card);
		});
		// 20000001 minus the 10000 stake gives 19990001, taken as soon as the cards arrive.
		assertEquals("the stake comes off the exact balance", 19990001.0, stage.pokerMiniTable.pokerMiniMoney.currentMoney, 0);
		TestGame.receive(-28, w -> w.writeLong(20490001));
		assertTrue(PokerMiniTable.isStart);
		// moneyWon is the net gain: 20490001 minus the 20000001 held before the spin is 490000.
		assertEquals(490000, stage.moneyWon);
		// The result arrives while the spin animation still runs, so isStart is polled every 100
		// ms for up to ten seconds.
		long end = System.currentTimeMillis() + 10000;
		while (TestGame.run(() -> PokerMiniTable.isStart) && System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertFalse("the spin ends", PokerMiniTable.isStart);
		assertTrue(TestGame.run(() -> ((Image) TestGame.field(stage.pokerMiniTable, "typeCard")).isVisible()));
		assertTrue("a full house is a big win", stage.pokerMiniTable.img_bigWin.isVisible());
		assertEquals(20490001.0, stage.pokerMiniTable.pokerMiniMoney.currentMoney, 0);

		TestGame.run(stage.btn_help::precessClicked);
		Group row = (Group) ((Table) TestGame.field(screen.dialogHelperPoker.groupDialog, "table")).getChildren().first();
		HelpComponent help = (HelpComponent) row.getChild(0);
		// scene2d draws children in index order, so the tab at index 0 renders beneath the labels.
		assertSame("a help row's tab lies under its labels", TestGame.field(help, "tab"), help.getChild(0));

		TestGame.receive(-48, w -> w.writeLong(50000200));
		assertEquals(BaseInfo.formatMoney(50000200), TestGame.run(() -> stage.pokerMiniTable.lbl_money_nohu.getText().toString()));

		TestGame.run(stage.btn_close::precessClicked);
		TestGame.sent(-24);
		// An empty -24 reply completes the close, which hides the stage and clears isPKMN.
		TestGame.receive(-24, w -> {
		});
		assertFalse(stage.group.isVisible());
		assertFalse(BaseInfo.gI().isPKMN);
	}

	@Test
	public void refusedWhilePlayingMauBinhAndHistoryOnlyBetweenSpins() throws Exception {
		MainScreen screen = TestGame.start().mainScreen;
		PokerMiniStage stage = screen.pokerMiniStage;
		TestGame.run(() -> BaseInfo.gI().isMauBinh = true);
		TestGame.run(((MyButton) TestGame.field(screen.gameMiniSelect, "btn_pokermini"))::precessClicked);
		assertEquals("Không thể chơi PokerMini khi đang chơi Mậu Binh", thongBao(screen));
		TestGame.run(() -> BaseInfo.gI().isMauBinh = false);

		// Forcing isStart makes the history button refuse, as it does mid-spin; it is reset before
		// the next request.
		TestGame.run(() -> PokerMiniTable.isStart = true);
		TestGame.run(stage.btn_history::precessClicked);
		assertEquals("Vui lòng chờ lượt quay kết thúc.", thongBao(screen));
		TestGame.run(() -> PokerMiniTable.isStart = false);
		TestGame.drain();
		TestGame.run(stage.btn_history::precessClicked);
		assertEquals(BaseInfo.gI().roomIdPokerMini, TestGame.sent(-22).readInt());
		// A count of zero yields the no-history notice instead of opening the dialog.
		TestGame.receive(-22, w -> w.writeInt(0));
		assertEquals("Bạn không có lịch sử chơi Poker Mini bằng Xu.", thongBao(screen));
		// One record: a text stamp, an int, a long and five card ints, which fill historyPokermini
		// and open the history dialog.
		TestGame.receive(-22, w -> {
			w.writeInt(1);
			w.writeUTF("10:00 01/01/2026");
			w.writeInt(1000);
			w.writeLong(50000);
			w.writeInt(5);
			for (int card : new int[] { 12, 25, 38, 0, 13 })
				w.writeInt(card);
		});
		assertEquals(1, BaseInfo.gI().historyPokermini.size());
		assertTrue(TestGame.run(() -> screen.dialogHistoryPoker.isShowing));
	}
}
