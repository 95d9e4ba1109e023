/*
 * Exercises the Tài Xỉu overlay through the main screen. Each test opens it with open, then clicks
 * buttons or calls listeners, checking the commands the client sends and what it shows after
 * server messages are fed in. One test places a bet and follows the session through its result,
 * the money updates and the bet history. One checks that the client refuses a zero bet without
 * sending it, and one opens a past session from the history strip.
 */
package com.telririo.svip.stagegame.taixiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.screens.MainScreen;

public class TaiXiuStageTest {

	/**
	 * Reads a named Label field of the stage or a dialog through TestGame.field, so widgets
	 * without public access can still be checked by their text.
	 */
	static String text(Object owner, String label) throws Exception {
		return TestGame.run(() -> ((Label) TestGame.field(owner, label)).getText().toString());
	}

	/** Opens the overlay from the mini games menu and feeds the server's state of a running session. */
	static TaiXiuStage open(MainScreen screen) throws Exception {
		TaiXiuStage tx = screen.taiXiuStage;
		TestGame.run(() -> {
			BaseInfo.gI().mainInfo.nick = "an";
			BaseInfo.gI().mainInfo.money = 100000;
			// Hiding the group first means the later visibility check shows that the -45 reply
			// opened it.
			tx.group.setVisible(false);
		});
		TestGame.drain();
		TestGame.run(((MyButton) TestGame.field(screen.gameMiniSelect, "btn_taixiu"))::precessClicked);
		assertEquals(2, TestGame.sent(-45).readByte());
		// The tests rely on these parts of the state: 300000 is shown as the Tài total and 4 as
		// the Xỉu players. The count 2 is followed by two byte/int pairs, whose ints 5 and 6
		// become the session numbers of history items 0 and 1, leaving index at 1.
		TestGame.receive(-45, w -> {
			w.writeBoolean(true);
			w.writeInt(25);
			w.writeLong(300000);
			w.writeLong(200000);
			w.writeLong(0);
			w.writeLong(0);
			w.writeInt(2);
			w.writeByte(1);
			w.writeInt(5);
			w.writeByte(2);
			w.writeInt(6);
			w.writeInt(3);
			w.writeInt(4);
			w.writeInt(7);
		});
		return tx;
	}

	@Test
	public void openBetOnTaiAndTheSessionIsPaid() throws Exception {
		MainScreen screen = TestGame.start().mainScreen;
		TaiXiuStage tx = open(screen);
		assertTrue(tx.group.isVisible());
		assertEquals(TaiXiuStage.formatMoney(300000), text(tx, "lblTotalMoneyTai"));
		assertEquals("4", text(tx, "lblPlayerXiu"));
		assertEquals(1, tx.lichSuTaiXiu.index);
		ItemLichSu[] items = (ItemLichSu[]) TestGame.field(tx.lichSuTaiXiu, "itemLS");
		assertEquals(6, items[1].number_phien);
		assertEquals(1, items[1].getDrawable());

		ChonMucCuoc chon = (ChonMucCuoc) TestGame.field(tx, "chonMucCuoc");
		TestGame.run(() -> {
			// chon 1 and tiendat 5000 go out on -47 as byte 1 then long 5000, followed by a byte 2
			// that is checked as well.
			tx.chon = 1;
			tx.tiendat = 5000;
			chon.btnDongY.precessClicked();
		});
		DataInputStream bet = TestGame.sent(-47);
		assertEquals(1, bet.readByte());
		assertEquals(5000, bet.readLong());
		assertEquals(2, bet.readByte());
		// The reply names nick "an", set by open, as the better; it raises the Tài total from
		// 300000 to 305000 and sets tiendatTai and lblMoneyTai to 5000.
		TestGame.receive(-47, w -> {
			w.writeUTF("an");
			w.writeLong(305000);
			w.writeLong(5000);
			w.writeByte(1);
			w.writeInt(4);
		});
		assertEquals(5000, tx.tiendatTai);
		assertEquals(TaiXiuStage.formatMoney(5000), text(tx, "lblMoneyTai"));
		assertEquals(TaiXiuStage.formatMoney(305000), text(tx, "lblTotalMoneyTai"));
		// -40 sets the money: 95000 is the 100000 from open less the 5000 bet, and the 105000
		// after the result is that plus 10000, twice the stake.
		TestGame.receive(-40, w -> w.writeLong(95000));

		TestGame.receive(-46, w -> {
			w.writeInt(12);
			w.writeInt(4);
			w.writeInt(5);
			w.writeInt(3);
			w.writeInt(1);
			w.writeInt(7);
			w.writeLong(305000);
			w.writeLong(200000);
		});
		// The first int of -46, 12, is what the points label shows.
		assertEquals("12 Điểm", TestGame.run(() -> tx.groupSoDiem.sodiem.getText().toString()));
		TestGame.receive(-40, w -> w.writeLong(105000));
		assertEquals(105000, BaseInfo.gI().mainInfo.money);
		// A -44 with a row count of 1 leaves exactly one cell in the info dialog's table.
		TestGame.receive(-44, w -> {
			w.writeShort(1);
			w.writeUTF("10:00 01/01/2026");
			w.writeByte(1);
			w.writeByte(12);
			w.writeLong(5000);
			w.writeLong(0);
			w.writeLong(5000);
		});
		assertEquals(1, (int) TestGame.run(() -> ((GroupInfoTaiXiu) screen.dialogInfoTaiXiu.groupDialog).table.getCells().size));
	}

	@Test
	public void aBetOfNothingIsRefusedByTheClient() throws Exception {
		MainScreen screen = TestGame.start().mainScreen;
		TaiXiuStage tx = open(screen);
		ChonMucCuoc chon = (ChonMucCuoc) TestGame.field(tx, "chonMucCuoc");
		TestGame.run(() -> {
			// tiendat 0 stops at the notice. The second try writes chon 2 as the first byte, so
			// the side sent follows chon.
			tx.tiendat = 0;
			chon.btnDongY.precessClicked();
		});
		assertEquals("Vui lòng chọn mức cược > 0", text(screen.dialogThongBao.groupDialog, "lblConttent"));
		TestGame.run(() -> {
			tx.chon = 2;
			tx.tiendat = 7000;
			chon.btnDongY.precessClicked();
		});
		DataInputStream bet = TestGame.sent(-47);
		assertEquals(2, bet.readByte());
		assertEquals("the refused bet was never sent", 7000, bet.readLong());
	}

	@Test
	public void aSessionOfTheHistoryShowsItsBetsAndAnUnplayedOneAsksForThePrevious() throws Exception {
		MainScreen screen = TestGame.start().mainScreen;
		TaiXiuStage tx = open(screen);
		ItemLichSu[] items = (ItemLichSu[]) TestGame.field(tx.lichSuTaiXiu, "itemLS");
		TestGame.run(() -> {
			// Calls clicked on each listener of history item 0 directly with a bare InputEvent
			// instead of simulating a touch; every listener is cast, so each must be a
			// ClickListener.
			for (EventListener l : items[0].getListeners())
				((ClickListener) l).clicked(new InputEvent(), 0, 0);
		});
		DataInputStream ask = TestGame.sent(-39);
		// Item 0's session number, 5 from open, is sent together with the room id.
		assertEquals(5, ask.readInt());
		assertEquals(BaseInfo.gI().roomId, ask.readByte());
		// A reply of three zero bytes keeps the dialog closed and makes the client ask again for
		// _PHIEN - 1; the fuller reply that follows opens dialogLSTaiXiu.
		TestGame.receive(-39, w -> {
			w.writeByte(0);
			w.writeByte(0);
			w.writeByte(0);
		});
		assertEquals(TaiXiuStage._PHIEN - 1, TestGame.sent(-39).readInt());
		assertFalse(screen.dialogLSTaiXiu.isShowing);
		TestGame.receive(-39, w -> {
			w.writeByte(2);
			w.writeByte(3);
			w.writeByte(4);
			w.writeUTF("10:00 01/01/2026");
			w.writeLong(5000);
			w.writeLong(0);
			w.writeLong(0);
			w.writeLong(0);
			w.writeInt(1);
			w.writeUTF("10:00 01/01/2026");
			w.writeUTF("an");
			w.writeLong(5000);
			w.writeLong(0);
			w.writeInt(0);
		});
		assertTrue(TestGame.run(() -> screen.dialogLSTaiXiu.isShowing));
	}
}
