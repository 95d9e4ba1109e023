package com.telririo.svip.stagegame.chan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;

/** Chắn: choosing the stacks, the deal, a discard, a draw, eating, Ù with its cước, and the result. */
public class ChanStageTest {

	static final String ME = "chanchoi1", BOT = "chanchoi2";

	@BeforeClass
	public static void start() throws Exception {
		TestGame.start();
	}

	/**
	 * Expects sit(13, ...) to put a ChanStage on screen; the cast fails otherwise.
	 */
	static ChanStage seated() throws Exception {
		TestGame.closeDialogs();
		TestGame.sit(13, ME, BOT);
		return (ChanStage) TestGame.game.mainScreen.curentCasino;
	}

	/** 15: my cards (id/4 is the card), the players, the stock's size; then my turn or BOT's. */
	static void deal(int n, String turn) throws Exception {
		// My cards are the even ids 0, 2, ... 2(n-1). With id/4 as the card, 36 and 37 are both
		// card 9, which is why BOT's drawn 37 can later be eaten with my 36.
		TestGame.receive(15, w -> {
			w.writeByte(1);
			w.writeInt(n);
			for (int i = 0; i < n; i++)
				w.writeByte(i * 2);
			w.writeByte(2);
			w.writeUTF(ME);
			w.writeUTF(BOT);
			// 23 becomes ChanConfig.COUNT_BAI_NOC, the stock's size.
			w.writeByte(23);
		});
		TestGame.receive(22, w -> w.writeUTF(turn));
	}

	static MyButton button(Object owner, String name) throws Exception {
		return (MyButton) TestGame.field(owner, name);
	}

	/**
	 * Marks only the card with that id as chosen and clears all the others, so an eat or a discard
	 * sends just that id.
	 */
	static void choose(ChanStage stage, int id) throws Exception {
		TestGame.run(() -> {
			ArrayCardChan hand = stage.players[0].cardChan;
			for (int i = 0; i < hand.getSizeArrCard(); i++)
				hand.getCardByPos(i).isChoose = hand.getCardByPos(i).getId() == id;
		});
	}

	/** A tap on a stack of the stack choice, through its listener. */
	static void tap(ChanChiaBai chia, String stack) throws Exception {
		CardChan card = (CardChan) TestGame.field(chia, stack);
		TestGame.run(() -> {
			for (EventListener l : card.getListeners())
				if (l instanceof ChanChiaBaiInput)
					((ChanChiaBaiInput) l).clicked(null, 0, 0);
		});
	}

	@Test
	public void theChooserPicksTheStacksThenTheDealtHandsFirstDiscardLands() throws Exception {
		ChanStage stage = seated();
		ChanChiaBai chia = (ChanChiaBai) TestGame.field(stage, "chanChiaBai");
		TestGame.receive(-17, w -> {
			w.writeByte(15);
			w.writeByte(10);
			w.writeUTF(ME);
		});
		// The first byte of -17 is read as the choice time; the second, 10, is not checked here.
		assertEquals(15, ChanConfig.TIME_CHON_BAI_NOC, 0);
		assertEquals(ME, ChanConfig.ALERT_PLAYER_CHON_BAI);
		// the shuffle plays for 7 s, then the stacks take taps
		assertTrue(TestGame.waitFor(() -> ChanChiaBai._isCHONNOC) || TestGame.waitFor(() -> ChanChiaBai._isCHONNOC));
		TestGame.drain();
		tap(chia, "cardRight_1");
		// cardRight_1 sends int 3 with -16; the server's echo ends that step, so _isCHONNOC turns
		// false before the second tap.
		assertEquals(3, TestGame.sent(-16).readInt());
		TestGame.receive(-16, w -> w.writeInt(3));
		assertTrue(TestGame.waitFor(() -> !ChanChiaBai._isCHONNOC));
		tap(chia, "cardLeft_1");
		// cardLeft_1 sends int 1 with -15; the reply carries the chooser's name and two ints.
		assertEquals(1, TestGame.sent(-15).readInt());
		TestGame.receive(-15, w -> {
			w.writeUTF(ME);
			w.writeInt(1);
			w.writeInt(38);
		});

		// Twenty cards and my turn: the play button shows and is enabled.
		deal(20, ME);
		assertEquals(23, ChanConfig.COUNT_BAI_NOC);
		assertTrue(TestGame.waitFor(() -> stage.players[0].cardChan.getSizeArrCard() == 20));
		assertTrue(button(stage, "btn_danh").isVisible());
		assertFalse(button(stage, "btn_danh").getdisable());

		// "Đánh" sends the chosen card; the relayed discard leaves my hand for my discards
		choose(stage, 38);
		TestGame.run(button(stage, "btn_danh")::precessClicked);
		DataInputStream sent = TestGame.sent(4);
		assertEquals(1, sent.readShort());
		assertEquals(38, sent.readByte());
		TestGame.receive(4, w -> {
			w.writeByte(38);
			w.writeUTF(ME);
			w.writeUTF(BOT);
		});
		// The relayed discard moves 38 out of my 20 cards into chanDanhBai's discards; 50 frames
		// later the play button is disabled because the turn went to BOT.
		assertTrue(TestGame.waitFor(() -> stage.players[0].cardChan.getSizeArrCard() == 19));
		assertNotNull(TestGame.run(() -> stage.players[0].chanDanhBai.arrayCardDanh.getCardbyID(38)));
		TestGame.frames(50);
		assertTrue(button(stage, "btn_danh").getdisable());
	}

	@Test
	public void aDrawnCardIsEatenThenUAndTheCuocEndTheHand() throws Exception {
		ChanStage stage = seated();
		deal(19, BOT);
		assertTrue(TestGame.waitFor(() -> stage.players[0].cardChan.getSizeArrCard() == 19));

		// BOT draws 37 and lets it go; I eat it with my 36 (the same card)
		TestGame.receive(5, w -> {
			w.writeByte(37);
			w.writeUTF(BOT);
		});
		// The draw lowers the stock count from 23 to 22.
		assertEquals(22, ChanConfig.COUNT_BAI_NOC);
		// Message 48 with BOT then ME lets BOT's card go and opens my turn.
		TestGame.receive(48, w -> {
			w.writeUTF(BOT);
			w.writeUTF(ME);
		});
		TestGame.frames(50);
		TestGame.drain();
		choose(stage, 36);
		TestGame.run(button(stage, "btn_eat")::precessClicked);
		// -30 carries only my card's id; the echo adds the eaten 37 and both names, and the hand
		// drops from 19 to 18.
		assertEquals(36, TestGame.sent(-30).readByte());
		TestGame.receive(-30, w -> {
			w.writeByte(37);
			w.writeByte(36);
			w.writeUTF(ME);
			w.writeUTF(BOT);
		});
		assertTrue(TestGame.waitFor(() -> stage.players[0].cardChan.getSizeArrCard() == 18));
		assertTrue(button(stage, "btn_danh").isVisible());
		assertTrue(button(stage, "btn_eat").getdisable());

		// Ù: the xướng dialog opens for me and sends the cước chosen (Chì, id 2)
		TestGame.run(button(stage, "btn_uChan")::precessClicked);
		// The Ù request is read only to take it off the queue; the reply names ME, so the xướng
		// dialog opens for me, which shows as it moving to a positive x.
		TestGame.sent(-18);
		TestGame.receive(-18, w -> {
			w.writeUTF(ME);
			w.writeUTF(ME + " xin Ù!");
			w.writeByte(20);
		});
		ChanXuongCuoc xuong = (ChanXuongCuoc) TestGame.field(stage, "chanXuongCuoc");
		assertTrue(TestGame.waitFor(() -> xuong.getX() > 0));
		// listButton index 2 selects Chì; the -14 sent on confirming reads bytes 1, 2, 1.
		TestGame.run(() -> xuong.listButton.get(2).precessClicked());
		TestGame.run(button(xuong, "btnXuong")::precessClicked);
		DataInputStream sent = TestGame.sent(-14);
		assertEquals(1, sent.readByte());
		assertEquals(2, sent.readByte());
		assertEquals(1, sent.readByte());

		TestGame.receive(-14, w -> {
			w.writeUTF(ME);
			w.writeUTF("xướng Chì");
		});
		// The toast joins the name and the text from -14 with a space.
		assertEquals(ME + " xướng Chì", TestGame.run(() -> TestGame.game.mainScreen.toast.lb_thongbao.getText().toString()));
		TestGame.receive(-12, w -> {
			w.writeUTF(ME + " Ù");
			w.writeByte(2);
			w.writeUTF(ME);
			w.writeLong(1000);
			w.writeUTF(BOT);
			w.writeLong(-1000);
		});
		// -12 carries a title, a player count and each player's money; chanToast puts the title on
		// the first line and then each player as name: signed amount.
		String result = TestGame.run(() -> ((Label) TestGame.field(TestGame.field(stage, "chanToast"), "txtContent")).getText().toString());
		assertTrue(result, result.startsWith(ME + " Ù\n" + ME + ": +"));
		assertTrue(result, result.contains(BOT + ": -"));
	}
}
