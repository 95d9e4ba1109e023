/*
 * Seats the local player and a bot at a card table by feeding the client the join (57, 3) and deal
 * (15) messages. It then plays three games: poker with a raise slider and table cards, xì tố with
 * a tapped card to open, and liêng with a pot query and a buy confirm. A last test covers
 * refilling chips when they run out. Card ids travel as bytes, and the bot's unseen cards read
 * back as id 52. Hands are read by seat through getPlayer. until polls conditions on the game
 * thread for up to five seconds, and confirm presses OK once the dialog text matches.
 */
package com.telririo.svip.stagegame.casino;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.inputcard.XitoInput;

/** Poker, Xì tố and Liêng at the table: the deal, the bets the buttons send, the streets and the showdown. */
public class CasinoToStagesTest {
	/**
	 * ME must equal the nick set in deal so the table treats that seat as the local player.
	 */
	static final String ME = "tester", BOT = "bot7";

	/** Sits at a table of the game with BOT, as 57 and 3 do, and deals the cards (15). */
	static CasinoStage deal(int gameId, int... cards) throws Exception {
		// start runs in each test, and the nick is set before the join so the client can match ME
		// among the seated players.
		TestGame.start();
		BaseInfo.gI().mainInfo.nick = ME;
		TestGame.receive(57, w -> w.writeByte(gameId));
		TestGame.receive(3, w -> {
			w.writeByte(5);
			w.writeShort(7);
			w.writeLong(1000);
			w.writeLong(10000);
			w.writeLong(100000);
			w.writeByte(0);
			w.writeUTF(ME);
			w.writeByte(2);
			w.writeInt(20);
			w.writeBoolean(false);
			player(w, ME, 0);
			player(w, BOT, 1);
		});
		// Deal layout: a byte, the card count, one byte per card, then the player count and the
		// nicks in order.
		TestGame.receive(15, w -> {
			w.writeByte(1);
			w.writeInt(cards.length);
			for (int c : cards)
				w.writeByte(c);
			w.writeByte(2);
			w.writeUTF(ME);
			w.writeUTF(BOT);
		});
		// Returns the stage the join opened, read through TestGame.run.
		return TestGame.run(() -> TestGame.game.mainScreen.curentCasino);
	}

	/**
	 * Seat goes out both as int and as byte; ME at seat 0 is why the tests read ME as players[0].
	 */
	static void player(DataOutputStream w, String nick, int seat) throws IOException {
		w.writeUTF(nick);
		w.writeUTF(nick);
		w.writeUTF("");
		w.writeInt(seat);
		w.writeByte(seat);
		w.writeLong(1000000);
		w.writeBoolean(true);
		w.writeLong(100000);
	}

	static void turn(String nick, long call) throws Exception {
		TestGame.receive(22, w -> {
			w.writeUTF(nick);
			w.writeLong(call);
		});
	}

	static void click(CasinoStage st, String button) throws Exception {
		MyButton b = (MyButton) TestGame.field(st, button);
		TestGame.run(b::precessClicked);
	}

	/** The cards shown, in their places. */
	static int[] ids(ArrayCard cards) throws Exception {
		// Reads by position, so the array follows display order, which changes once a xì tố card
		// is opened.
		return TestGame.run(() -> {
			int[] ids = new int[cards.getSize()];
			for (int i = 0; i < ids.length; i++)
				ids[i] = cards.getCardbyPos(i).getId();
			return ids;
		});
	}

	static int[] hand(CasinoStage st, String nick) throws Exception {
		return ids(st.players[st.getPlayer(nick)].cardHand);
	}

	/** Waits (the stage shows winners one by one, a second apart) until the condition holds on the render thread. */
	static void until(Callable<Boolean> done) throws Exception {
		// Polls with no sleep until done is true; the assertion fails the test once five seconds
		// pass.
		long end = System.currentTimeMillis() + 5000;
		while (!TestGame.run(done))
			assertTrue("in time", System.currentTimeMillis() < end);
	}

	/** Waits for the confirm dialog with the text, then presses its OK. */
	static void confirm(String text) throws Exception {
		Object group = TestGame.game.mainScreen.dialogConfirm.groupDialog;
		Label label = (Label) TestGame.field(group, "lbl");
		until(() -> TestGame.game.mainScreen.dialogConfirm.isShowing && label.getText().toString().startsWith(text));
		MyButton ok = (MyButton) TestGame.field(group, "btnOK");
		TestGame.run(ok::precessClicked);
	}

	/** -101: one player's shown cards, hand type and money (the winner first). */
	static void shown(DataOutputStream w, String nick, long money, int type, int... cards) throws IOException {
		w.writeUTF(nick);
		w.writeLong(money);
		// The win flag follows the sign of money: 4000 writes 1 and -4000 writes 0.
		w.writeByte(money > 0 ? 1 : 0);
		w.writeByte(type);
		w.writeByte(cards.length);
		for (int c : cards)
			w.writeByte(c);
	}

	@Test
	public void pokerDealsRaisesWithTheSliderAndShowsTheWinnersCards() throws Exception {
		// Game 8 is poker here; ME is dealt cards 0 and 13.
		CasinoStage st = deal(8, 0, 13);
		TestGame.receive(-109, w -> {
			w.writeUTF(BOT);
			w.writeUTF(ME);
			w.writeLong(3000);
		});
		turn(BOT, 1000);
		// After -109, the bot's turn and this 60 reply, players[0] holds 2000 in chips on the
		// table.
		TestGame.receive(60, w -> {
			w.writeLong(1000);
			w.writeUTF(BOT);
			w.writeUTF(ME);
			w.writeLong(0);
		});
		assertArrayEquals(new int[] { 0, 13 }, hand(st, ME));
		assertArrayEquals(new int[] { 52, 52 }, hand(st, BOT));
		assertEquals(2000, (long) TestGame.run(() -> st.players[0].getMoneyChip()));

		click(st, "btn_to");
		// btn_to shows the slider; its value at OK time is the amount sent in 59, after an int
		// -99.
		Slider slider = (Slider) TestGame.field(st, "slider");
		TestGame.run(() -> slider.setValue(5000));
		TestGame.drain();
		click(st, "btn_OK");
		DataInputStream raise = TestGame.sent(59);
		assertEquals(-99, raise.readInt());
		assertEquals(5000, raise.readLong());

		// Table cards come as an int count followed by raw bytes.
		TestGame.receive(-106, w -> {
			w.writeInt(3);
			w.write(new byte[] { 26, 39, 5 });
		});
		assertArrayEquals(new int[] { 26, 39, 5 }, ids(st.cardTable));

		TestGame.receive(32, w -> {
			w.writeUTF(BOT);
			w.writeInt(2);
			w.write(new byte[] { 1, 2 });
		});
		// ME is listed first as the winner with type 7, so ME's img_Xoay and sp_typeCard show and
		// infoWin starts with ME.
		TestGame.receive(-101, w -> {
			w.writeByte(2);
			shown(w, ME, 4000, 7, 0, 13, 0, 13, 26, 39, 5);
			shown(w, BOT, -4000, 0, 1, 2, 26, 39, 5, 1, 2);
		});
		TestGame.receive(33, w -> {
			w.writeByte(2);
			w.writeUTF(ME);
			w.writeByte(1);
			w.writeLong(4000);
			w.writeUTF(BOT);
			w.writeByte(4);
			w.writeLong(-4000);
		});
		// The bot keeps two hand cards after its reveal in 32.
		assertEquals(2, hand(st, BOT).length);
		until(() -> st.players[0].img_Xoay.isVisible());
		assertFalse(TestGame.run(() -> st.players[st.getPlayer(BOT)].img_Xoay.isVisible()));
		assertTrue(TestGame.run(() -> st.players[0].sp_typeCard.isVisible()));
		assertEquals(ME, BaseInfo.gI().infoWin.get(0).name);
		assertEquals(4000, BaseInfo.gI().infoWin.get(0).money);
	}

	@Test
	public void xiToOpensTheTappedCardAndDealsTheNextStreetFaceUp() throws Exception {
		// Game 2 gives a XiToStage; -95 with byte 10 puts it in card-choosing mode.
		XiToStage st = (XiToStage) deal(2, 7, 20);
		TestGame.receive(-95, w -> w.writeByte(10));
		assertTrue(st.isChooseCard);
		TestGame.drain();
		// The tap calls the card's XitoInput listener directly with a null event.
		TestGame.run(() -> {
			for (EventListener l : st.players[0].cardHand.getCardbyPos(0).getListeners())
				if (l instanceof XitoInput)
					((XitoInput) l).clicked(null, 0, 0);
		});
		// Tapping position 0 (card 7) sends its index, 0, in -94.
		assertEquals(0, TestGame.sent(-94).readByte());

		// After reply 0, card 7 is in the second place and only the first place reports isMo.
		TestGame.receive(-94, w -> w.writeByte(0));
		assertArrayEquals(new int[] { 20, 7 }, hand(st, ME));
		assertTrue(TestGame.run(() -> st.players[0].cardHand.getCardbyPos(0).isMo()));
		assertFalse(TestGame.run(() -> st.players[0].cardHand.getCardbyPos(1).isMo()));

		// Each 5 message deals one card to the named player: the bot's 30 sits beside a hidden 52,
		// and ME's 33 is appended after 20 and 7.
		TestGame.receive(5, w -> {
			w.writeByte(30);
			w.writeUTF(BOT);
		});
		TestGame.receive(5, w -> {
			w.writeByte(33);
			w.writeUTF(ME);
		});
		assertArrayEquals(new int[] { 52, 30 }, hand(st, BOT));
		assertArrayEquals(new int[] { 20, 7, 33 }, hand(st, ME));

		// The bot is listed first here, so it is the one whose img_Xoay shows.
		TestGame.receive(-101, w -> {
			w.writeByte(2);
			shown(w, BOT, 3000, 1, 4, 30, 17, 2, 9);
			shown(w, ME, -3000, 0, 20, 7, 33, 11, 12);
		});
		until(() -> st.players[st.getPlayer(BOT)].img_Xoay.isVisible());
		assertTrue(TestGame.run(() -> st.players[st.getPlayer(BOT)].sp_typeCard.isVisible()));
	}

	@Test
	public void liengChecksShowsThePotBuysMoreAndShowsTheResult() throws Exception {
		CasinoStage st = deal(5, 0, 1, 2);
		assertArrayEquals(new int[] { 0, 1, 2 }, hand(st, ME));
		assertArrayEquals(new int[] { 52, 52, 52 }, hand(st, BOT));
		// A turn for ME with nothing to call; btn_xem then sends 60 with short 1.
		turn(ME, 0);
		TestGame.drain();
		click(st, "btn_xem");
		assertEquals(1, TestGame.sent(60).readShort());
		// tongMoney is static, so the pot value set by 105 is shared by all CasinoStage instances.
		TestGame.receive(105, w -> w.writeLong(5000));
		assertEquals(5000, CasinoStage.tongMoney);

		// 23 carries the question shown in the confirm; pressing OK sends 23 back.
		TestGame.receive(23, w -> w.writeUTF("Mua Liêng?"));
		TestGame.drain();
		confirm("Mua Liêng?");
		TestGame.sent(23);

		// The bot's cards 10, 11 and 12 make its diemLieng read "Liêng".
		TestGame.receive(32, w -> {
			w.writeUTF(BOT);
			w.writeInt(3);
			w.write(new byte[] { 10, 11, 12 });
		});
		assertEquals("Liêng", TestGame.run(() -> st.players[st.getPlayer(BOT)].diemLieng));
		// 33 holds a count, then per player nick, a byte and money; infoWin keeps that order, and
		// ME is no longer playing afterwards.
		TestGame.receive(33, w -> {
			w.writeByte(2);
			w.writeUTF(BOT);
			w.writeByte(1);
			w.writeLong(2000);
			w.writeUTF(ME);
			w.writeByte(4);
			w.writeLong(-2000);
		});
		assertEquals(BOT, BaseInfo.gI().infoWin.get(0).name);
		assertEquals(-2000, BaseInfo.gI().infoWin.get(1).money);
		assertFalse(TestGame.run(() -> st.players[0].isPlaying()));
	}

	@Test
	public void runningOutOfChipsBringsMoreItselfOrAsks() throws Exception {
		deal(8, 3, 4);
		BaseInfo.gI().mainInfo.money = 1000000;
		// With tuDongRutTien on, an empty -97 makes the client send -97 with soTienRut, 20000, by
		// itself.
		BaseInfo.gI().tuDongRutTien = true;
		BaseInfo.gI().soTienRut = 20000;
		TestGame.drain();
		TestGame.receive(-97, w -> {
		});
		assertEquals(20000, TestGame.sent(-97).readLong());

		// With it off, the same -97 asks through a confirm dialog, and OK opens dialogRutTien.
		BaseInfo.gI().tuDongRutTien = false;
		TestGame.receive(-97, w -> {
		});
		confirm("Không đủ xu");
		until(() -> TestGame.game.mainScreen.dialogRutTien.isShowing);
	}
}
