/*
 * Feeds XiToHandler's messages to a table where ME sits in seat 0 with BOT and a two-card hand has
 * been dealt, then checks chips, pot, turn, fold state and cards. deal(8) builds the Poker table
 * and deal(2) the Xì tố table, each on a fresh TestGame.start. The raise and call checks compare
 * against chip counts read before the messages, so only what each message adds is measured.
 */
package com.telririo.svip.clientservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.telririo.svip.MainGame;
import com.telririo.svip.TestGame;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.base.CasinoStage;

/** XiToHandler's messages at a Poker (8) and a Xì tố (2) table: me and BOT seated, a hand dealt. */
public class XiToHandlerTest {

	static final String ME = "nguoichoi1", BOT = "doithu2";

	static CasinoStage deal(int gameId) throws Exception {
		MainGame game = TestGame.start();
		TestGame.sit(gameId, ME, BOT);
		TestGame.deal(new int[] { 0, 14 }, ME, BOT);
		return TestGame.run(() -> game.mainScreen.curentCasino);
	}

	@Test
	public void raiseCallAndFoldMoveChipsPotAndTurn() throws Exception {
		CasinoStage stage = deal(8);
		// The test takes players[0] as ME; BOT's seat index comes from getPlayer by name.
		ABSUser me = stage.players[0], bot = stage.players[stage.getPlayer(BOT)];
		// Taken before messages 59 and 60, so the checks below see BOT's 4000 and then my 4000
		// call on top of whatever each seat started with.
		long mine = me.getMoneyChip(), his = bot.getMoneyChip();
		// 59: BOT raises to 5000, putting in 4000; the pot is 6000; my turn, 4000 to call
		TestGame.receive(59, w -> {
			w.writeLong(6000);
			w.writeLong(5000);
			w.writeLong(4000);
			w.writeUTF(BOT);
			w.writeUTF(ME);
			w.writeLong(4000);
		});
		assertEquals(his + 4000, bot.getMoneyChip());
		// tongMoney is static on CasinoStage, so it carries the pot from one message to the next:
		// 6000 after the raise, then 6000 + 4000 = 10000 after the call.
		assertEquals(6000, CasinoStage.tongMoney);
		assertEquals(5000, BaseInfo.gI().moneyMinTo);
		assertTrue(me.isTurn() && !bot.isTurn());
		// 60: I call 4000; BOT's turn
		TestGame.receive(60, w -> {
			w.writeLong(4000);
			w.writeUTF(ME);
			w.writeUTF(BOT);
			w.writeLong(0);
		});
		assertEquals(mine + 4000, me.getMoneyChip());
		assertEquals(10000, CasinoStage.tongMoney);
		assertTrue(bot.isTurn() && !me.isTurn());
		// 48: BOT folds; his cards turn down and he is out of the hand
		TestGame.receive(48, w -> {
			w.writeUTF(BOT);
			w.writeUTF(ME);
			w.writeLong(0);
		});
		assertFalse(bot.isPlaying());
		// Card 0 of BOT's hand reading as face down (isMo) shows that the fold turned his cards.
		assertTrue(bot.cardHand.getCardbyPos(0).isMo());
		assertTrue(me.isTurn());
	}

	@Test
	public void blindsAndBoardCardsShowOnThePokerTable() throws Exception {
		CasinoStage stage = deal(8);
		// -109: small blind me, big blind BOT, 3000 in the pot
		TestGame.receive(-109, w -> {
			w.writeUTF(ME);
			w.writeUTF(BOT);
			w.writeLong(3000);
		});
		// After -109 the small blind shows 1000 and the big blind 2000, which add up to the 3000
		// the message carries.
		assertEquals(1000, stage.players[0].getMoneyChip());
		assertEquals(2000, stage.players[stage.getPlayer(BOT)].getMoneyChip());
		// -106: the flop, then the turn
		TestGame.receive(-106, w -> {
			w.writeInt(3);
			// A count comes first, then that many bytes with one card each. The second -106
			// repeats all four cards and the board then holds four, not seven, so each message
			// replaces the board rather than adding to it.
			w.write(new byte[] { 5, 20, 35 });
		});
		assertArrayEquals(new int[] { 5, 20, 35 }, TestGame.run(() -> stage.cardTable.getArrCardAll()));
		TestGame.receive(-106, w -> {
			w.writeInt(4);
			w.write(new byte[] { 5, 20, 35, 50 });
		});
		assertArrayEquals(new int[] { 5, 20, 35, 50 }, TestGame.run(() -> stage.cardTable.getArrCardAll()));
	}

	@Test
	public void aStreetCardJoinsTheXiToHandAndAnAddedMoneyNoticeChangesNothing() throws Exception {
		CasinoStage stage = deal(2);
		ABSUser me = stage.players[0];
		TestGame.receive(5, w -> {
			w.writeByte(27);
			w.writeUTF(ME);
		});
		// Card 27 follows the two dealt cards 0 and 14 in the hand.
		assertArrayEquals(new int[] { 0, 14, 27 }, TestGame.run(() -> me.cardHand.getArrCardAll()));
		long chips = me.getMoneyChip();
		TestGame.receive(-84, w -> {
			w.writeUTF(ME);
			w.writeLong(500000);
			w.writeLong(1500000);
		});
		// Message -84 must change neither the chips nor the hand, which stays at three cards.
		assertEquals(chips, me.getMoneyChip());
		assertEquals(3, TestGame.run(() -> me.cardHand.getSize()).intValue());
	}
}
