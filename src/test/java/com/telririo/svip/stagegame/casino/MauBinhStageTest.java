package com.telririo.svip.stagegame.casino;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.stagegame.inputcard.MauBinhInput;

/** Mậu Binh: the deal, arranging (hand types and "lủng"), "Xếp xong" and "Báo binh", the compare per chi, the result. */
public class MauBinhStageTest {

	static final String ME = "mauBinh1", BOT = "mauBinhBot";
	/** Chi 1 a flush (2 4 6 8 10 of the first suit), chi 2 two pairs (J J Q Q 5), chi 3 nothing (2 3 4). */
	static final int[] HAND = { 1, 3, 5, 7, 9, 23, 36, 24, 37, 43, 14, 28, 42 };
	MauBinhStage stage;

	@BeforeClass
	public static void start() throws Exception {
		TestGame.start();
	}

	/** Sits me and the bot at a Mậu Binh table and deals HAND (15 with the seconds to arrange). */
	@Before
	public void deal() throws Exception {
		// The game is started once for the class, so dialogs left by the previous test are closed
		// first.
		TestGame.closeDialogs();
		TestGame.sit(3, ME, BOT);
		TestGame.receive(-96, w -> w.writeByte(5));
		TestGame.receive(15, w -> {
			w.writeByte(1);
			w.writeInt(13);
			for (int c : HAND)
				w.writeByte(c);
			w.writeByte(2);
			w.writeUTF(ME);
			w.writeUTF(BOT);
			w.writeByte(60);
		});
		stage = (MauBinhStage) TestGame.game.mainScreen.curentCasino;
		// cardMauBinh is indexed from the back: [0] holds chi 3 (three cards) and [2] holds chi 1.
		assertTrue(TestGame.waitFor(() -> stage.players[0].cardMauBinh[0].getSize() == 3 && !(Boolean) TestGame.field(stage.btn_xong, "disable")));
		TestGame.frames(2);
		// Drained, so the tests read only what their own clicks send.
		TestGame.drain();
	}

	static int[] ids(ArrayCard chi) throws Exception {
		return TestGame.run(() -> chi.getArrayCardAllTrue());
	}

	Object typeShown(String img) throws Exception {
		// Compared with ResourceManager.typecards: [5] flush, [2] two pairs, [1] one pair, [0]
		// nothing.
		return TestGame.run(() -> ((Image) TestGame.field(stage, img)).getDrawable());
	}

	boolean lung() throws Exception {
		return TestGame.run(() -> ((Image) TestGame.field(stage, "img_lung")).isVisible());
	}

	/** Taps the card of my hand with that id: the touch its MauBinhInput takes (down, then up without a drag). */
	void tap(int id) throws Exception {
		TestGame.run(() -> {
			Card card = null;
			// All three chi are searched, since swaps move a card from one chi to another.
			for (ArrayCard chi : stage.players[0].cardMauBinh)
				if (chi.getCardbyID(id) != null)
					card = chi.getCardbyID(id);
			InputEvent e = new InputEvent();
			e.setStage(stage);
			e.setListenerActor(card);
			for (EventListener l : card.getListeners())
				if (l instanceof MauBinhInput) {
					((MauBinhInput) l).touchDown(e, 5, 5, 0, 0);
					((MauBinhInput) l).touchUp(e, 5, 5, 0, 0);
				}
		});
	}

	@Test
	public void dealArrangeAndCompareShowTheCardsAndTheWinners() throws Exception {
		assertArrayEquals(new int[] { 1, 3, 5, 7, 9 }, ids(stage.players[0].cardMauBinh[2]));
		assertArrayEquals(new int[] { 14, 28, 42 }, ids(stage.players[0].cardMauBinh[0]));
		ABSUser bot = stage.players[TestGame.run(() -> stage.getPlayer(BOT))];
		// The bot's cards read 52 until the compare reveals them.
		assertArrayEquals(new int[] { 52, 52, 52, 52, 52 }, ids(bot.cardMauBinh[2]));

		// Báo binh and Xếp xong send my thirteen cards: chi 1, chi 2, chi 3
		TestGame.run(stage.btn_baoBinh::precessClicked);
		DataInputStream bao = TestGame.sent(37);
		// Both 37 and -91 start with the card count, 13.
		assertEquals(13, bao.readInt());
		TestGame.run(stage.btn_xong::precessClicked);
		DataInputStream xong = TestGame.sent(-91);
		assertEquals(13, xong.readInt());
		int[] sent = new int[13];
		for (int i = 0; i < 13; i++)
			sent[i] = xong.readByte();
		// Order inside a chi is not fixed, so chi 1 and the whole hand are compared sorted.
		int[] first = Arrays.copyOf(sent, 5);
		Arrays.sort(first);
		assertArrayEquals(new int[] { 1, 3, 5, 7, 9 }, first);
		Arrays.sort(sent);
		int[] hand = HAND.clone();
		Arrays.sort(hand);
		assertArrayEquals(hand, sent);

		// the server's -91 for me locks my cards; the compare per chi shows the bot's cards and money
		TestGame.receive(-91, w -> w.writeUTF(ME));
		TestGame.frames(2);
		// Once the server acknowledges with -91, my cards stop taking touches.
		assertFalse(TestGame.run(() -> stage.players[0].cardMauBinh[2].getCardbyPos(0).isTouchable()));
		int[] botChi1 = { 0, 13, 26, 2, 4 };
		TestGame.receive(-90, w -> {
			w.writeByte(1);
			w.writeByte(2);
			w.writeUTF(ME);
			w.writeByte(5);
			w.writeLong(1000);
			w.writeByte(5);
			for (int c : first)
				w.writeByte(c);
			w.writeUTF(BOT);
			w.writeByte(3);
			w.writeLong(-1000);
			w.writeByte(5);
			for (int c : botChi1)
				w.writeByte(c);
		});
		TestGame.frames(2);
		// The compare replaces the bot's hidden chi 1 with its real cards.
		assertArrayEquals(botChi1, ids(bot.cardMauBinh[2]));

		TestGame.receive(33, w -> {
			w.writeByte(2);
			w.writeUTF(ME);
			w.writeByte(1);
			w.writeLong(3000);
			w.writeUTF(BOT);
			w.writeByte(4);
			w.writeLong(-3000);
		});
		InfoWin won = BaseInfo.gI().infoWin.get(0);
		assertEquals(ME, won.name);
		assertEquals(3000, won.money);
		assertEquals(-3000, BaseInfo.gI().infoWin.get(1).money);
		// 69 for my nick sets mainInfo.money.
		TestGame.receive(69, w -> {
			w.writeByte(1);
			w.writeUTF(ME);
			w.writeLong(1003000);
			w.writeLong(1003000);
			w.writeBoolean(true);
		});
		assertEquals(1003000, BaseInfo.gI().mainInfo.money);
	}

	@Test
	public void handTypesAndLungFollowTheCardsMoved() throws Exception {
		ResourceManager r = ResourceManager.shared();
		assertEquals(r.typecards[5], typeShown("img_chi1"));
		assertEquals(r.typecards[2], typeShown("img_chi2"));
		assertEquals(r.typecards[0], typeShown("img_chi3"));
		assertFalse(lung());

		// the 2 of chi 1 swapped with chi 3's 2 of another suit: chi 1 is no flush, below chi 2's two pairs
		tap(1);
		tap(14);
		TestGame.frames(2);
		assertArrayEquals(new int[] { 14, 3, 5, 7, 9 }, ids(stage.players[0].cardMauBinh[2]));
		assertEquals(r.typecards[0], typeShown("img_chi1"));
		assertTrue(lung());

		// chi 3's 3 swapped with chi 2's 5: chi 3 stays below chi 2, chi 2 still two pairs
		tap(28);
		tap(43);
		TestGame.frames(2);
		assertEquals(r.typecards[2], typeShown("img_chi2"));
		assertTrue(lung());

		// back: the flush again, no "lủng"
		tap(14);
		tap(1);
		TestGame.frames(2);
		assertEquals(r.typecards[5], typeShown("img_chi1"));
		assertFalse(lung());

		// a pair in chi 3 (Q Q J) above a chi 2 of nothing (2 3 4 5 J) is "lủng" too
		tap(23);
		tap(14);
		tap(24);
		tap(43);
		tap(37);
		tap(42);
		TestGame.frames(2);
		assertArrayEquals(new int[] { 14, 36, 43, 42, 28 }, ids(stage.players[0].cardMauBinh[1]));
		assertEquals(r.typecards[0], typeShown("img_chi2"));
		assertEquals(r.typecards[1], typeShown("img_chi3"));
		assertTrue(lung());
	}
}
