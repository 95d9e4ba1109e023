package com.telririo.svip.stagegame.inputcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.MainGame;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.utils.PokerCard;

/** The card listeners as the players attach them, tapped through the table's stage. */
public class CardInputTest {

	static final String ME = "nguoichoi1", BOT = "doithu2";

	/** Sits me and BOT at a table of the game, deals me the cards and waits until the deal has landed. */
	static CasinoStage deal(int gameId, int... cards) throws Exception {
		MainGame game = TestGame.start();
		TestGame.sit(gameId, ME, BOT);
		TestGame.deal(cards, ME, BOT);
		// A fixed 3 s pause, during which the dealt cards settle into place before they are
		// tapped.
		Thread.sleep(3000);
		return TestGame.run(() -> game.mainScreen.curentCasino);
	}

	/** A tap on the left strip of the card, the part that shows when the hand is fanned out. */
	static void tap(Card card) throws Exception {
		TestGame.run(() -> TestGame.tap(card, 4, card.getHeight() / 2));
	}

	@Test
	public void aTapChoosesOwnCardsAndNotAnotherSeatsCards() throws Exception {
		int[] hand = { 0, 13, 1, 14, 2, 15, 3, 16, 4, 17, 5, 18, 6 };
		// Phỏm, TLMN, Liêng, Sâm: the hand is players[i].cardHand; Mậu Binh: chi 1 is players[i].cardMauBinh[2]
		for (int gameId : new int[] { 0, 1, 5, 6, 3 }) {
			// The hand sizes are 9 for Phỏm, 3 for Liêng, 10 for Sâm and 13 for TLMN and Mậu Binh.
			int n = gameId == 0 ? 9 : gameId == 5 ? 3 : gameId == 6 ? 10 : 13;
			CasinoStage stage = deal(gameId, Arrays.copyOf(hand, n));
			ArrayCard mine = gameId == 3 ? stage.players[0].cardMauBinh[2] : stage.players[0].cardHand;
			ArrayCard his = gameId == 3 ? stage.players[1].cardMauBinh[2] : stage.players[1].cardHand;
			// Tapping the opponent's card must leave nothing chosen on either seat.
			tap(his.getCardbyPos(0));
			assertFalse("game " + gameId, chosen(mine) || chosen(his));
			tap(mine.getCardbyPos(1));
			assertTrue("game " + gameId, mine.getCardbyPos(1).isChoose);
		}
	}

	static boolean chosen(ArrayCard cards) {
		for (int i = 0; i < cards.getSize(); i++)
			if (cards.getCardbyPos(i).isChoose)
				return true;
		return false;
	}

	@Test
	public void aBaCayHandSendsTheFlipOnlyWhenItsThirdCardIsOpened() throws Exception {
		CasinoStage stage = deal(4, 0, 14, 28);
		ArrayCard backs = stage.players[0].cardHand;
		tap(stage.players[1].cardHand.getCardbyPos(0));
		tap(backs.getCardbyPos(0));
		tap(backs.getCardbyPos(1));
		// A tapped back leaves view. The flip is sent on -86 only once all three backs are opened.
		assertFalse(TestGame.run(() -> backs.getCardbyPos(1).isVisible()));
		assertFalse(TestGame.sentSoFar().contains(-86));
		tap(backs.getCardbyPos(2));
		TestGame.sent(-86);
	}

	@Test
	public void swappingTwoMauBinhCardsBetweenChisChangesTheShownHandTypes() throws Exception {
		// chi 1: four 3s and a 4; chi 2: a pair of 5s and 6, 7, 8 of mixed suits; chi 3: 9, 10, J
		int[] chi1 = { 0, 13, 26, 39, 1 }, chi2 = { 2, 15, 3, 17, 31 }, chi3 = { 6, 20, 34 };
		CasinoStage stage = deal(3, 0, 13, 26, 39, 1, 2, 15, 3, 17, 31, 6, 20, 34);
		ArrayCard[] chis = stage.players[0].cardMauBinh;
		assertShown(stage, "img_chi1", chi1);
		assertShown(stage, "img_chi2", chi2);
		// a 3 of chi 1 for a 5 of chi 2: four of a kind and a pair become three of a kind and a high card
		tap(chis[2].getCardbyID(39));
		tap(chis[1].getCardbyID(15));
		int[] chi1After = { 0, 13, 26, 15, 1 }, chi2After = { 2, 39, 3, 17, 31 };
		assertNotEquals(PokerCard.getTypeOfCardsPoker(chi1), PokerCard.getTypeOfCardsPoker(chi1After));
		assertNotEquals(PokerCard.getTypeOfCardsPoker(chi2), PokerCard.getTypeOfCardsPoker(chi2After));
		assertShown(stage, "img_chi1", chi1After);
		assertShown(stage, "img_chi2", chi2After);
		assertShown(stage, "img_chi3", chi3);
	}

	static void assertShown(CasinoStage stage, String image, int[] chi) throws Exception {
		Image img = (Image) TestGame.field(stage, image);
		// typecards is indexed by the hand type from PokerCard, so the image shown must match the
		// chi's current cards.
		assertSame(image, ResourceManager.shared().typecards[PokerCard.getTypeOfCardsPoker(chi)],
				TestGame.run(() -> img.getDrawable()));
	}

	@Test
	public void aXiToTapOnOwnCardWhileChoosingOpensIt() throws Exception {
		XiToStage stage = (XiToStage) deal(2, 0, 14);
		// A -95 message opens the choosing phase (isChooseCard). The opponent's card must not end
		// it.
		TestGame.receive(-95, w -> w.writeByte(10));
		tap(stage.players[1].cardHand.getCardbyPos(0));
		assertTrue(stage.isChooseCard);
		assertFalse(TestGame.sentSoFar().contains(-94));
		tap(stage.players[0].cardHand.getCardbyPos(1));
		// The byte sent is the tapped position, 1, and not the card's id, 14.
		assertEquals(1, TestGame.sent(-94).readByte());
		assertFalse(stage.isChooseCard);
	}
}
