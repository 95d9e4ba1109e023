/*
 * Shows one player's row of played and drawn cards in the Chan game, and sends the local player's
 * chosen card to the server. Cards join the row through addToarrayCardDanhByID, addCardBoc or
 * setCardDanhInfo. When the add is animated, the hidden cardEffect copy flies from a start point
 * set by seat to the row's last slot; that card is then shown and given a free timer from the
 * shared CardChanTimer pool. Selection is shared through the static
 * ArrayCardChan.cardChoosedIndex, which danhBai reads and handlingCard points at the played id
 * before removing that card from the hand.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;

public class ChanDanhBai extends Group {
	private int pos;
	public ArrayCardChan arrayCardDanh = new ArrayCardChan();
	private CardChan cardEffect;
	private boolean checkArrayCard;
	private ABSUser player;
	private int countBaiBoc;

	public ChanDanhBai(ABSUser _player) {
		this.player = _player;
		pos = _player.pos;
		addActor(arrayCardDanh);
		setTouchable(Touchable.childrenOnly);
		cardEffect = new CardChan();
		cardEffect.setName("cardEffect");
		arrayCardDanh.addActor(cardEffect);
		cardEffect.setVisible(false);
		setSize(cardEffect.getWidth() * 10, cardEffect.getHeight());
		initPos();
	}

	private void initPos() {
		switch (pos) {
		case 0:
		case 1:
		case 2:
			// Seats 0 to 2 start the row 7 card widths in and seat 3 at 2 widths; any other seat
			// leaves it at 0.
			arrayCardDanh.setX(cardEffect.getWidth() * 7);
			break;
		case 3:
			arrayCardDanh.setX(cardEffect.getWidth() * 2);
			break;
		}
	}

	/**
	 * Sends only the chosen card's id; the hand itself changes later, in handlingCard.
	 */
	public void danhBai() throws Exception {
		player.cardChan.getCardChooser();
		SendData.onFireCard(player.cardChan.getCardByPos(
				ArrayCardChan.cardChoosedIndex).getId());
	}

	public void handlingCard(int idCard) {
		// Points the shared selection at the played card, so the removal below takes that card
		// even if another card was selected locally.
		if (ArrayCardChan.cardChoosedIndex != player.cardChan
				.getCardPosition(idCard)) {
			ArrayCardChan.cardChoosedIndex = player.cardChan
					.getCardPosition(idCard);
		}
		// Removal needs the local player and an index inside the hand; the hand is re-sorted only
		// if cards remain.
		if (checkPlayerArrayCard(1)) {
			player.cardChan
					.removeCard(ArrayCardChan.cardChoosedIndex);
			if (checkPlayerArrayCard(0)) {
				player.cardChan.sortingCardbyRotation(false);
			}
		}

	}

	public void effectBaiDanh(int idCard, final boolean isDanh) {
		cardEffect.setId(idCard);
		cardEffect.setVisible(true);
		setPosCardEffect(isDanh);
		// The move target is the last card's position when the action is built. The copy turns to
		// 0 degrees over 0.3 s while moving over 0.25 s, then is swapped for the real card, so the
		// new card must already be last in the row; both add methods add it before calling here.
		cardEffect.addAction(Actions.sequence(Actions.parallel(
				Actions.rotateTo(0, 0.3f),
				Actions.moveTo(
						arrayCardDanh.getCardByPos(
								arrayCardDanh.getSizeArrCard() - 1).getX(),
						arrayCardDanh.getCardByPos(
								arrayCardDanh.getSizeArrCard() - 1).getY(),
						0.25f, Interpolation.pow2Out)), Actions.run(new Runnable() {

			@Override
			public void run() {
				cardEffect.setVisible(false);
				arrayCardDanh.getCardByPos(
						arrayCardDanh.getSizeArrCard() - 1).setVisible(true);
				addTimer(arrayCardDanh.getCardByPos(arrayCardDanh.getSizeArrCard() - 1));
			}
		})));
	}

	private void addTimer(CardChan cardChan) {
		// Takes the first timer whose start flag is false; setting isTimer stops later passes from
		// attaching more, and a card that already has a timer gets none.
		for (int i = 0; i < CardChanTimer.getInstance().arrayTimer.size(); i++) {
			if(!cardChan.isTimer){
				if(!CardChanTimer.getInstance().arrayTimer.get(i).start){
					cardChan.addActor(CardChanTimer.getInstance().arrayTimer.get(i));
					CardChanTimer.getInstance().arrayTimer.get(i).setTimerProgress();
					CardChanTimer.getInstance().arrayTimer.get(i).setPosition(cardChan.getWidth()/2 - CardChanTimer.getInstance().arrayTimer.get(i).getWidth()/2
							, cardChan.getHeight() - CardChanTimer.getInstance().arrayTimer.get(i).getHeight()/2);
					cardChan.isTimer = true;
				}
			}
		
		}
	}

	/**
	 * Start points are in card widths relative to the row. For seat 0 a played card starts at -7
	 * widths, which with the row at x = 7 widths is this group's left edge. toFront keeps the copy
	 * above the real cards.
	 */
	private void setPosCardEffect(boolean isDanh) {
		arrayCardDanh.findActor("cardEffect").toFront();
		if (isDanh) {
			switch (pos) {
			case 0:
				cardEffect.setPosition(-cardEffect.getWidth() * 7, 0);
				break;
			case 1:
				cardEffect.setPosition(cardEffect.getWidth() * 2, 0);
				break;
			case 2:
				cardEffect.setPosition(cardEffect.getWidth() * 2, 0);
				break;
			case 3:
				cardEffect.setPosition(-cardEffect.getWidth() * 2, 0);
				break;
			}
		} else {
			switch (pos) {
			case 0:
				cardEffect.setPosition(-cardEffect.getWidth() * 8,
						cardEffect.getHeight() * 2);
				break;
			case 1:
				cardEffect.setPosition(-cardEffect.getWidth() * 12,
						cardEffect.getHeight() / 2);
				break;
			case 2:
				cardEffect.setPosition(cardEffect.getWidth() * 2,
						-cardEffect.getHeight());
				break;
			case 3:
				cardEffect.setPosition(cardEffect.getWidth() * 12,
						cardEffect.getHeight() / 2);
				break;
			}
		}
	}

	public void addToarrayCardDanhByID(int id, boolean isEffect,
			boolean isVisible) {
		CardChan cardDanh = new CardChan(false);
		cardDanh.setId(id);
		arrayCardDanh.addCard(cardDanh);
		arrayCardDanh.sortingCardByRow(player.pos, true);
		arrayCardDanh.getCardByPos(arrayCardDanh.getSizeArrCard() - 1)
				.setVisible(isVisible);
		if (isEffect) {
			effectBaiDanh(id, true);
		}
	}

	public void addCardBoc(int id, boolean isVisible, boolean isEffect) {
		CardChan cardDanh = new CardChan(true);
		cardDanh.setId(id);
		arrayCardDanh.addCard(cardDanh);
		arrayCardDanh.sortingCardByRow(player.pos, true);
		arrayCardDanh.getCardByPos(arrayCardDanh.getSizeArrCard() - 1)
				.setVisible(isVisible);
		if (isEffect) {
			effectBaiDanh(id, false);
		}
	}

	/**
	 * True only for the local player with a non-empty hand; case 1 also needs cardChoosedIndex
	 * inside the hand. Case 0 has no break and falls into case 1, which can only set the flag, so
	 * case 0 keeps its own result. Any other value gives false.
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
		case 1:
			if (player.cardChan
					.getSizeArrCard() > 0) {
				if (ArrayCardChan.cardChoosedIndex < player.cardChan
						.getSizeArrCard()
						&& ArrayCardChan.cardChoosedIndex >= 0) {
					if (player.name
							.equals(BaseInfo.gI().mainInfo.nick)) {
						checkArrayCard = true;
					}
				}
			}
			break;

		}
		return checkArrayCard;
	}

	public void removeCardById(int id) {
		arrayCardDanh.removeCardById(id);
	}

	public void reset() {
		arrayCardDanh.removeAllCard();
	}

	/**
	 * Ids also found in arrCardDanh are added as played cards and the rest as drawn ones, all
	 * visible and without animation, in arrCardChi order.
	 */
	public void setCardDanhInfo(ArrayList<Integer> arrCardDanh, ArrayList<Integer> arrCardChi) {
		boolean checkCardDanh = false;
		for (int i = 0; i < arrCardChi.size(); i++) {
			if (arrCardDanh.contains(arrCardChi.get(i))) {
				checkCardDanh = true;
			}
			if (checkCardDanh) {
				addToarrayCardDanhByID(arrCardChi.get(i), false, true);
			} else {
				addCardBoc(arrCardChi.get(i), true, false);
			}
			checkCardDanh = false;
		}
	}
	public int countBaiBoc(){
		countBaiBoc = 0;
		for (int i = 0; i < arrayCardDanh.getSizeArrCard(); i++) {
			if(arrayCardDanh.getCardByPos(i).isBaiBoc)
			countBaiBoc++;
		}
		
		
		return countBaiBoc;
	}
	
}
