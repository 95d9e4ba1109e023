/*
 * Shows the cards a player has taken, spread over four stacked rows of CardChan, and animates each
 * new entry. addToarrayCardAnByID adds one hidden card to every row and sorts the rows. It then
 * calls effectBaiDanh, which flies two effect cards from seat-based start points onto the last
 * cards of the first two rows and reveals them when each move ends. anBai and chiuBai send the id
 * of the hand card picked through the static ArrayCardChan.cardChoosedIndex. setCardAnInfo, reset
 * and countBaiBoc rebuild, clear and count the rows.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ChanAnBai extends Group {

	private ArrayCardChan arrayCardAn = new ArrayCardChan();
	private ArrayCardChan arrayCardAn_2 = new ArrayCardChan();
	private ArrayCardChan arrayCardAn_3 = new ArrayCardChan();
	private ArrayCardChan arrayCardAn_4 = new ArrayCardChan();

	private boolean checkArrayCard;
	private CardChan cardEffect,cardEffect_2;
	private int countBaiBoc;
	private ABSUser player;

	public ChanAnBai(ABSUser player) {
		// scene2d draws children in the order they are added, so arrayCardAn_2 draws on top and
		// arrayCardAn_4 at the bottom.
		addActor(arrayCardAn_4);
		addActor(arrayCardAn_3);
		addActor(arrayCardAn);
		addActor(arrayCardAn_2);
		arrayCardAn.setY(25);
		this.player = player;
		setTouchable(Touchable.childrenOnly);
		// Must run before setSize, because the group's width is ten widths of cardEffect.
		initCardEffect();
		this.setSize(cardEffect.getWidth()*10, cardEffect.getHeight());
		initPos();
	}

	private void initPos()
	{
		// Only seat 1 moves the rows, to nine card widths from the left. For a card width of 40
		// that is x = 360. All other seats keep x = 0.
		switch (player.pos) {
			case 1:
				arrayCardAn.setX(cardEffect.getWidth()*9);
				arrayCardAn_2.setX(cardEffect.getWidth()*9);
				arrayCardAn_3.setX(cardEffect.getWidth()*9);
				arrayCardAn_4.setX(cardEffect.getWidth()*9);
				break;
		}
	}


	private void initCardEffect()
	{
		cardEffect = new CardChan();
		cardEffect_2 = new CardChan();
		arrayCardAn.addActor(cardEffect);
		arrayCardAn_2.addActor(cardEffect_2);
		cardEffect.setVisible(false);
		cardEffect_2.setVisible(false);
	}

	public void anBai() throws Exception
	{
		player.cardChan.getCardChooser();
		// getCardChooser is called first, and then the static index is read. A negative index
		// sends nothing.
		if (ArrayCardChan.cardChoosedIndex >=0)
			SendData.onChonBaiAn(player.cardChan.getCardByPos(ArrayCardChan.cardChoosedIndex).getId());
	}

	public void chiuBai() throws Exception
	{
		player.cardChan.getCardChooser();
		if (ArrayCardChan.cardChoosedIndex >=0)
			SendData.onChiuChan(player.cardChan.getCardByPos(ArrayCardChan.cardChoosedIndex).getId());
	}

	public void effectBaiDanh(int idCardAn,int idCardPlayer,int posEatedPlayer,boolean isBaiBoc)
	{
		cardEffect.setId(idCardAn);
		cardEffect.setVisible(true);
		cardEffect_2.setId(idCardPlayer);
		cardEffect_2.setVisible(true);
		setPosCardEffect(isBaiBoc,posEatedPlayer);

		// The target is read now, from the last card of arrayCardAn, so that card must already be
		// added and sorted. The parallel step ends after 0.3 s, the longer of the rotate and the
		// move, and then the runnable runs.
		cardEffect.addAction(Actions.sequence(
				Actions.parallel(
						Actions.rotateTo(0, 0.3f),
						Actions.moveTo(arrayCardAn.getCardByPos(arrayCardAn.getSizeArrCard()-1).getX(),
								arrayCardAn.getCardByPos(arrayCardAn.getSizeArrCard()-1).getY(),0.25f, Interpolation.pow2Out)
				),
			Actions.run(new Runnable() {
					public void run () {
						// Rows 3 and 4 are shown only when the last card of both is flagged
						// isBaiChiu. Their Y offsets of -15, 20 and 30 then fan the three cards
						// out. Otherwise those cards stay hidden.
						if (arrayCardAn_3.getCardByPos(arrayCardAn_3.getSizeArrCard()-1).isBaiChiu &&
							arrayCardAn_4.getCardByPos(arrayCardAn_4.getSizeArrCard()-1).isBaiChiu)
						{
							arrayCardAn_3.getCardByPos(arrayCardAn_3.getSizeArrCard()-1).setVisible(true);
							arrayCardAn_4.getCardByPos(arrayCardAn_4.getSizeArrCard()-1).setVisible(true);
							arrayCardAn.getCardByPos(arrayCardAn.getSizeArrCard()-1).setY(-15);
							arrayCardAn_3.getCardByPos(arrayCardAn_3.getSizeArrCard()-1).setY(20);
							arrayCardAn_4.getCardByPos(arrayCardAn_4.getSizeArrCard()-1).setY(30);
						}
						arrayCardAn.getCardByPos(arrayCardAn.getSizeArrCard()-1).setVisible(true);
						cardEffect.setVisible(false);
					}
				})
		));
		// Same pattern for the second effect card, targeting the last card of arrayCardAn_2.
		cardEffect_2.addAction(Actions.sequence(
			Actions.parallel(
				Actions.rotateTo(0, 0.3f),
				Actions.moveTo(arrayCardAn_2.getCardByPos(arrayCardAn_2.getSizeArrCard()-1).getX(),
						arrayCardAn_2.getCardByPos(arrayCardAn_2.getSizeArrCard()-1).getY(),0.25f, Interpolation.pow2Out)
			),
			Actions.run(new Runnable() {
				public void run () {
					arrayCardAn_2.getCardByPos(arrayCardAn_2.getSizeArrCard()-1).setVisible(true);
					cardEffect_2.setVisible(false);
				}
			})
		));
	}

	private void setPosCardEffect(boolean isBaiBoc,int posEatedPlayer)
	{
		// Start points are multiples of the card size, measured from this group, chosen by seat.
		// When isBaiBoc is false, the second card starts near the seat of posEatedPlayer. For
		// example, seat 0 with posEatedPlayer 1 puts cardEffect_2 at (27w, 2h). A pair not listed
		// leaves cardEffect_2 where it was last placed.
		if (isBaiBoc)
		{
			switch (player.pos) {
				case 0:
					cardEffect.setPosition(cardEffect.getWidth()*16,0);
					cardEffect_2.setPosition(cardEffect.getWidth()*20,0);
					break;
				case 1:
					cardEffect.setPosition(-cardEffect.getWidth()*2, -cardEffect.getHeight());
					cardEffect_2.setPosition(-cardEffect.getWidth()*4, -cardEffect.getHeight());
					break;
				case 2:
					cardEffect.setPosition(-cardEffect.getWidth()*2,0);
					cardEffect_2.setPosition(-cardEffect.getWidth()*6,0);
					break;
				case 3:
					cardEffect.setPosition(cardEffect.getWidth()*1.5f,-cardEffect.getHeight());
					cardEffect_2.setPosition(cardEffect.getWidth()*4,-cardEffect.getHeight());
					break;
			}
		}
		else
		{
			switch (player.pos) {
				case 0:
					cardEffect.setPosition(cardEffect.getWidth()*16,0);
					switch (posEatedPlayer)
					{
						case 1:
							cardEffect_2.setPosition(cardEffect.getWidth()*27,cardEffect.getHeight()*2);
							break;
						case 3:
							cardEffect_2.setPosition(cardEffect.getWidth()*5,cardEffect.getHeight()*2);
							break;
					}
					break;
				case 1:
					cardEffect.setPosition(-cardEffect.getWidth()*2, -cardEffect.getHeight());
					switch (posEatedPlayer)
					{
						case 0:
							cardEffect_2.setPosition(-cardEffect.getWidth()*11,-cardEffect.getHeight()*2.7f);
							break;
						case 2:
							cardEffect_2.setPosition(-cardEffect.getWidth()*19,cardEffect.getHeight() - 30);
							break;
					}
					break;
				case 2:
					cardEffect.setPosition(-cardEffect.getWidth()*2,0);
					switch (posEatedPlayer)
					{
						case 1:
							cardEffect_2.setPosition(cardEffect.getWidth()*8,-cardEffect.getHeight()*2+30);
							break;
						case 3:
							cardEffect_2.setPosition(-cardEffect.getWidth()*12,-cardEffect.getHeight()*2+30);
							break;
					}
					break;
				case 3:
					cardEffect.setPosition(cardEffect.getWidth()*1.5f,-cardEffect.getHeight());
					switch (posEatedPlayer)
					{
						case 0:
							cardEffect_2.setPosition(cardEffect.getWidth()*20,-cardEffect.getHeight()*3+10);
							break;
						case 2:
							cardEffect_2.setPosition(cardEffect.getWidth()*12,70);
							break;
					}
					break;
			}
		}
	}

	/**
	 * Adds idCardAn to row 1, built with isCardBoc, and three copies of idCardPlayer to rows 2 to
	 * 4. Rows 3 and 4 carry the isCardChiu flag that effectBaiDanh checks.
	 */
	public void addToarrayCardAnByID(int idCardAn,int idCardPlayer,boolean isCardChiu,int posEatedPlayer,
									 boolean isBocBai,boolean isCardBoc)
	{
		CardChan cardAn = new CardChan(isCardBoc);
		cardAn.setId(idCardAn);
		CardChan cardPlayer = new CardChan();
		cardPlayer.setId(idCardPlayer);
		CardChan cardChiu = new CardChan();
		cardChiu.setId(idCardPlayer);
		cardChiu.isBaiChiu = isCardChiu;
		CardChan cardChiu2 = new CardChan();
		cardChiu2.setId(idCardPlayer);
		cardChiu2.isBaiChiu = isCardChiu;
		arrayCardAn.addCard(cardAn);
		arrayCardAn_2.addCard(cardPlayer);
		arrayCardAn_3.addCard(cardChiu);
		arrayCardAn_4.addCard(cardChiu2);

		// The new cards start hidden so that the runnables in effectBaiDanh reveal them when the
		// flying card lands.
		arrayCardAn.getCardByPos(arrayCardAn.getSizeArrCard()-1).setVisible(false);
		arrayCardAn_2.getCardByPos(arrayCardAn_2.getSizeArrCard()-1).setVisible(false);
		arrayCardAn_3.getCardByPos(arrayCardAn_3.getSizeArrCard()-1).setVisible(false);
		arrayCardAn_4.getCardByPos(arrayCardAn_4.getSizeArrCard()-1).setVisible(false);
		// Sorting comes before effectBaiDanh so that the move targets are the final sorted
		// positions.
		arrayCardAn.sortingCardByRow(player.pos, false);
		arrayCardAn_2.sortingCardByRow(player.pos, false);
		arrayCardAn_3.sortingCardByRow(player.pos, false);
		arrayCardAn_4.sortingCardByRow(player.pos, false);

		effectBaiDanh(idCardAn,idCardPlayer,posEatedPlayer,isBocBai);
	}

	public void handlingEatCard(int idCard) {

		// The chosen card is removed only if the index is in range and this is the local player.
		// The hand is then re-sorted only if cards remain.
		if (checkPlayerArrayCard(1)) {
			player.cardChan.removeCard(ArrayCardChan.cardChoosedIndex);
			if (checkPlayerArrayCard(0)) {
				player.cardChan.sortingCardbyRotation(false);
			}
		}
	}

	/**
	 * Case 0 needs a non-empty hand and a player name equal to the local nick. Case 1 also needs
	 * cardChoosedIndex in [0, size). Any other value returns false.
	 */
	public boolean checkPlayerArrayCard(int _case) {

		checkArrayCard = false;
		switch (_case) {

			case 0:
				if (player.cardChan.getSizeArrCard() > 0) {
					if (player.name
							.equals(BaseInfo.gI().mainInfo.nick)) {
						checkArrayCard = true;
					}
				}
				break;
			case 1:
				if (player.cardChan.getSizeArrCard() > 0
						&& ArrayCardChan.cardChoosedIndex < player.cardChan.getSizeArrCard()
						&& ArrayCardChan.cardChoosedIndex >= 0) {
					if (player.name
							.equals(BaseInfo.gI().mainInfo.nick)) {
						checkArrayCard = true;
					}
				}
				break;
		}
		return checkArrayCard;
	}

	/**
	 * Ids alternate between the first two rows: even positions go to arrayCardAn and odd ones to
	 * arrayCardAn_2. For example, {5, 9, 12} gives row 1 {5, 12} and row 2 {9}. Rows 3 and 4 are
	 * not filled.
	 */
	public void setCardAnInfo(int [] arrayID){

		for (int i = 0; i < arrayID.length; i++) {
			CardChan card_1 = new CardChan();
			CardChan card_2 = new CardChan();

			card_1.setId(arrayID[i]);
			card_2.setId(arrayID[i]);

			if (i % 2 == 0){
				arrayCardAn.addCard(card_1);

			}else {
				arrayCardAn_2.addCard(card_2);
			}
		}

		// Each row is sorted once after all cards are added, using the player's seat.
		arrayCardAn.sortingCardByRow(player.pos,false);
		arrayCardAn_2.sortingCardByRow(player.pos,false);
	}

	public void reset()
	{
		// All four rows are cleared. cardEffect and cardEffect_2 are not recreated here.
		this.arrayCardAn.removeAllCard();
		this.arrayCardAn_2.removeAllCard();
		this.arrayCardAn_3.removeAllCard();
		this.arrayCardAn_4.removeAllCard();
	}

	public int countBaiBoc()
	{
		// The count is rebuilt on every call and looks only at arrayCardAn.
		countBaiBoc = 0;
		for (int i = 0; i < arrayCardAn.getSizeArrCard(); i++) {
			if (arrayCardAn.getCardByPos(i).isBaiBoc)
			{
				countBaiBoc++;
			}
		}
		return countBaiBoc;
	}
}
