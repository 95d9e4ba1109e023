package com.telririo.svip.stagegame.xocdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.telririo.svip.TestGame;
import com.telririo.svip.base.BaseInfo;

/** Xóc Đĩa: the phases, bets on the doors, x2, re-bet, cancel, banker, the bowl opened, payouts and history. */
public class XocDiaStageTest {

	static final String ME = "xocDia1", BOT = "xocDiaBot";

	@BeforeClass
	public static void start() throws Exception {
		TestGame.start();
	}

	/**
	 * Reads the door's sotiencuoc_cuaminh field by reflection and unboxes it as a Long.
	 */
	static long mine(Object door) throws Exception {
		return (Long) TestGame.field(door, "sotiencuoc_cuaminh");
	}

	@Test
	public void phasesBetsAndPayouts() throws Exception {
		TestGame.closeDialogs();
		// a table without banker (16 with master ""), the chip values (-110), waiting (-96)
		TestGame.sit(9, ME, BOT);
		TestGame.receive(16, w -> {
			w.writeShort(1);
			w.writeUTF("");
			w.writeUTF("nobody");
		});
		// curentCasino is read only after two frames have run, not straight after the table
		// message.
		TestGame.frames(2);
		XocDiaStage stage = (XocDiaStage) TestGame.game.mainScreen.curentCasino;
		assertEquals("", stage.master);
		TestGame.receive(-110, w -> {
			for (long v : new long[] { 1000, 2000, 5000, 10000 })
				w.writeLong(v);
		});
		// The first of the four chip values becomes the bet amount.
		assertEquals(1000, stage.getSoTienCuoc());
		TestGame.receive(-96, w -> w.writeByte(5));

		// no bet before the bets open
		TestGame.run(stage.buttonCHAN::click);
		assertEquals(Arrays.asList(), TestGame.sentSoFar());
		TestGame.receive(-102, w -> w.writeByte(3));
		TestGame.receive(-105, w -> w.writeByte(15));
		// Once these two messages arrive, the same click goes out as -108.
		assertTrue(stage.isDatcuoc());

		// Chẵn and the "1:3" door send their amounts; x2, re-bet, cancel and "Làm cái" send theirs
		TestGame.run(stage.buttonCHAN::click);
		DataInputStream chan = TestGame.sent(-108);
		// The -108 payload is the door byte (0 for Chẵn), the current chip amount, then a boolean.
		assertEquals(0, chan.readByte());
		assertEquals(1000, chan.readLong());
		assertFalse(chan.readBoolean());
		TestGame.run(stage.cuocTiLe.item3::click);
		DataInputStream tiLe = TestGame.sent(-108);
		// The "1:3" door is number 4.
		assertEquals(4, tiLe.readByte());
		for (String b : new String[] { "btnDatGapDoi", "btnDatLai", "btnHuyCuoc", "btnLamCai" })
			TestGame.run(((com.telririo.svip.actor.MyButton) TestGame.field(stage, b))::precessClicked);
		// The two -108s read above are not in this list; the buttons' commands follow in click
		// order.
		assertEquals(Arrays.asList(-124, -119, -117, -116), TestGame.sentSoFar());

		// the server's -108 and -123 put my bets on the doors
		TestGame.receive(-108, w -> {
			w.writeUTF(ME);
			w.writeByte(0);
			w.writeLong(1000);
			w.writeByte(0);
		});
		assertEquals(1000, mine(stage.buttonCHAN));
		// -123 carries two longs for each of six doors. For door 0, the pair (3000, 2000) sets my
		// bet to 2000 and replaces the 1000, so the second long is mine.
		TestGame.receive(-123, w -> {
			w.writeUTF(ME);
			for (int d = 0; d < 6; d++) {
				w.writeLong(d == 0 ? 3000 : d == 1 ? 1000 : 0);
				w.writeLong(d == 0 ? 2000 : 0);
			}
		});
		assertEquals(2000, mine(stage.buttonCHAN));

		// closed, the bowl opens on three dark faces: Lẻ and "three dark" win; the bot wins, I lose; history and money
		TestGame.receive(-107, w -> w.writeByte(3));
		TestGame.receive(-122, w -> w.writeByte(3));
		assertFalse(stage.isDatcuoc());
		assertEquals(3, ((GroupDIA) TestGame.field(stage, "dia")).so_con_do);
		// The third byte, 2, matches the two name and amount pairs that follow.
		TestGame.receive(33, w -> {
			w.writeByte(1);
			w.writeByte(4);
			w.writeByte(2);
			w.writeUTF(ME);
			w.writeLong(-2000);
			w.writeUTF(BOT);
			w.writeLong(1000);
		});
		TestGame.frames(2);
		// Only the winner's img_Xoay shows: the bot's seat does, players[0], the seat checked for
		// ME, doesn't.
		assertTrue(TestGame.run(() -> stage.players[stage.getPlayer(BOT)].img_Xoay.isVisible()));
		assertFalse(TestGame.run(() -> stage.players[0].img_Xoay.isVisible()));
		TestGame.receive(69, w -> {
			w.writeByte(1);
			w.writeUTF(ME);
			w.writeLong(998000);
			w.writeLong(998000);
			w.writeBoolean(true);
		});
		// mainInfo.money takes the amount written for ME.
		assertEquals(998000, BaseInfo.gI().mainInfo.money);
		// In "0,1,1" the one 0 counts as Chẵn and the two 1s as Lẻ, hence 1 and 2.
		TestGame.receive(-120, w -> w.writeUTF("0,1,1"));
		BangLichSu history = (BangLichSu) TestGame.field(stage, "bangLichSu");
		assertEquals("1", TestGame.run(() -> history.chan.getText().toString()));
		assertEquals("2", TestGame.run(() -> history.le.getText().toString()));
	}
}
