/*
 * Plays the betting mini game through its table. Opening it sends -9, and joined answers with five
 * stakes (-3) and the round state (-9). Face taps add the selected stake; the start button sends
 * the six per-face totals as longs in -8. Replies update the notice label, money through -5, the
 * roll through -6 and the history through -2. The reset test checks that asking for the round
 * state again drops bets not yet confirmed.
 */
package com.telririo.svip.stagegame.baucuatomca;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.screens.MainScreen;

public class BauCuaStageTest {

	static String noti(BauCuaTable table) throws Exception {
		// Reads lbl_text of bauCuaNoti inside TestGame.run, as every UI read here does.
		return TestGame.run(() -> ((Label) TestGame.field(table.bauCuaNoti, "lbl_text")).getText().toString());
	}

	/** The server's stakes (-3) and its -9: betting open for 20 s, the player's own and the others' bets per face. */
	static void joined(long[] mine, long[] others) throws Exception {
		TestGame.receive(-3, w -> {
			// The first of the five stakes, 1000, becomes the selected stake, which is what each
			// face tap adds.
			for (int v : new int[] { 1000, 5000, 10000, 50000, 100000 })
				w.writeInt(v);
		});
		TestGame.receive(-9, w -> {
			w.writeBoolean(true);
			w.writeInt(20);
			// Six faces, each written as a pair: the player's own amount, then the others'.
			for (int i = 0; i < 6; i++) {
				w.writeLong(mine[i]);
				w.writeLong(others[i]);
			}
		});
	}

	@Test
	public void openBetOnTwoFacesAndTheRollPays() throws Exception {
		MainScreen screen = TestGame.start().mainScreen;
		BauCuaStage stage = screen.bauCuaStage;
		BauCuaTable table = (BauCuaTable) TestGame.field(stage, "bauCuaTable");
		TestGame.run(() -> {
			BaseInfo.gI().mainInfo.nick = "an";
			BaseInfo.gI().mainInfo.money = 100000;
		});
		// drain is called so that sent(-9) below reads the message caused by the button and not an
		// earlier one.
		TestGame.drain();
		TestGame.run(((MyButton) TestGame.field(screen.gameMiniSelect, "btn_baucua"))::precessClicked);
		TestGame.sent(-9);
		joined(new long[6], new long[] { 0, 0, 0, 0, 0, 3000 });
		assertTrue(stage.group.isVisible());
		assertEquals(1000f, table.bauCuaBet.odds_Selected, 0f);

		List<?> faces = (List<?>) TestGame.field(table.bauCuaBetType, "listBetType");
		// Face 1 tapped twice and face 4 once, at 1000 each, give 2000 and 1000, the totals sent
		// below.
		TestGame.run(() -> {
			((MyButton) TestGame.field(faces.get(1), "btnBetType")).precessClicked();
			((MyButton) TestGame.field(faces.get(1), "btnBetType")).precessClicked();
			((MyButton) TestGame.field(faces.get(4), "btnBetType")).precessClicked();
			return null;
		});
		assertEquals("Vui Lòng Xác Nhận", noti(table));
		TestGame.run(table.btn_start::precessClicked);
		DataInputStream bet = TestGame.sent(-8);
		long[] asked = new long[6];
		for (int i = 0; i < 6; i++)
			asked[i] = bet.readLong();
		assertArrayEquals(new long[] { 0, 2000, 0, 0, 1000, 0 }, asked);
		// The reply names the player, then for each face the confirmed amount and the others'
		// amount, which keeps 3000 on face 5.
		TestGame.receive(-8, w -> {
			w.writeUTF("an");
			for (int i = 0; i < 6; i++) {
				w.writeLong(asked[i]);
				w.writeLong(i == 5 ? 3000 : 0);
			}
		});
		assertEquals("Cược Thành Công!", noti(table));
		// The test sends 97000, which is 100000 less the 3000 staked; the client stores the
		// balance as sent.
		TestGame.receive(-5, w -> w.writeLong(97000));
		assertEquals(97000, BaseInfo.gI().mainInfo.money);

		// two crabs and a fish; the crab pays x2 this round
		TestGame.receive(-6, w -> {
			for (int v : new int[] { 1, 3, 1, 1, 2 })
				w.writeInt(v);
		});
		// The balance after the roll is 107000, 10000 above the balance before it.
		TestGame.receive(-5, w -> w.writeLong(107000));
		assertEquals(107000, BaseInfo.gI().mainInfo.money);
		// The result actor is checked only after a sleep of 1800 ms following the roll.
		Thread.sleep(1800);
		assertTrue("the dice show after the roll",
				TestGame.run(() -> ((com.badlogic.gdx.scenes.scene2d.Actor) TestGame.field(table.bauCuaDiceController, "bauCuaDiceResult")).isVisible()));
		// -1 with byte 8 switches the notice to the waiting text.
		TestGame.receive(-1, w -> w.writeByte(8));
		assertEquals("Xin Chờ!", noti(table));

		TestGame.run(table.btn_exit::precessClicked);
		TestGame.sent(-4);
		// An empty -4 reply is enough to hide the stage group.
		TestGame.receive(-4, w -> {
		});
		assertFalse(stage.group.isVisible());
	}

	@Test
	public void cancelAsksTheServersStateAgainAndHistory() throws Exception {
		MainScreen screen = TestGame.start().mainScreen;
		BauCuaTable table = (BauCuaTable) TestGame.field(screen.bauCuaStage, "bauCuaTable");
		TestGame.run(() -> BaseInfo.gI().mainInfo.nick = "an");
		joined(new long[6], new long[6]);
		List<?> faces = (List<?>) TestGame.field(table.bauCuaBetType, "listBetType");
		TestGame.run(((MyButton) TestGame.field(faces.get(0), "btnBetType"))::precessClicked);
		// One tap on face 0 records the 1000 stake as an unconfirmed own bet.
		assertEquals(1000, table.bauCuaBetType.getListOurBet()[0]);
		TestGame.drain();
		// Reset sends -9 again, and the fresh round state with zero own bets replaces the tapped
		// bet.
		TestGame.run(table.btn_reset::precessClicked);
		TestGame.sent(-9);
		joined(new long[6], new long[6]);
		assertArrayEquals("the unconfirmed bet is gone", new long[6], table.bauCuaBetType.getListOurBet());

		TestGame.run(table.btn_history::precessClicked);
		TestGame.sent(-2);
		// A count of 0 shows the no-history notice; a count of 1 with a time, two amounts and
		// three face values adds one entry and opens the history dialog.
		TestGame.receive(-2, w -> w.writeInt(0));
		assertEquals("Bạn chưa có lịch sử chơi game Bầu Cua",
				TestGame.run(() -> ((Label) TestGame.field(screen.dialogThongBao.groupDialog, "lblConttent")).getText().toString()));
		TestGame.receive(-2, w -> {
			w.writeInt(1);
			w.writeUTF("10:00 01/01/2026");
			w.writeLong(3000);
			w.writeLong(12000);
			for (int v : new int[] { 1, 3, 1 })
				w.writeInt(v);
		});
		assertEquals(1, BaseInfo.gI().historyBauCua.size());
		assertTrue(TestGame.run(() -> screen.dialogHistoryBauCua.isShowing));
	}
}
