/*
 * Holds a hand of CardChan actors as a scene2d Group, keeping the list arrCard and the group's
 * children in step: every add and remove touches both. Cards are laid out either as a fan, which
 * rotates each card and the whole group, or as a row spaced along x. ID ordering is delegated to
 * SapXepCardChan, which is given this hand. The chosen-card index lives in a static field, shared
 * by every hand.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

public class ArrayCardChan extends Group {
	public List<CardChan> arrCard = new ArrayList<CardChan>();
	/**
	 * Static, so every ArrayCardChan writes the same value. getCardChooser sets it to -1 when no
	 * card is chosen.
	 */
	public static int cardChoosedIndex = 0;
	private SapXepCardChan sapXepCardChan;
	
	public ArrayCardChan() {
		sapXepCardChan = new SapXepCardChan(this);
	}
	
	/**
	 * Adding by id re-fans the whole hand, animated when ChanConfig.isEffectChiaBai is set; adding
	 * a ready CardChan does no layout.
	 */
	public void addCard(int id){
		CardChan cardChan = new CardChan();
		cardChan.setId(id);
		arrCard.add(cardChan);
		addActor(cardChan);
		sortingCardbyRotation(ChanConfig.isEffectChiaBai);
	}
	
	public void addCard(CardChan cardChan){
		arrCard.add(cardChan);
		addActor(cardChan);
	}
	
	/**
	 * Card i turns -11.5 degrees times i, and the group turns 5.45 per card. With 4 cards, the
	 * cards sit at 0, -11.5, -23 and -34.5, and the group at 21.8, so the fan spans about 21.8 to
	 * -12.7. Needs at least one card for the origin.
	 */
	public void sortingCardbyRotation(boolean isEffect){
		for (int i = 0; i < arrCard.size(); i++) {
			if(isEffect)
				arrCard.get(i).addAction(Actions.rotateTo(0-i*11.5f, .8f,Interpolation.pow2Out));
			else
				arrCard.get(i).setRotation(0-i*11.5f);
		}
		setOrigin(arrCard.get(0).getOriginX(), arrCard.get(0).getOriginY()+5);
		setRotation(5.45f*arrCard.size());
	}
	
	/**
	 * Card 0 keeps its x, and card i goes to i times a step, to the left for pos 1 or 2 when
	 * isDanhBai, otherwise only for pos 1. Under 9 cards the step is width - 3.5; with 9 or more
	 * it is width/2 (isDanhBai) or width/1.5. Width 40 gives 36.5, 73, ...
	 */
	public void sortingCardByRow(int pos, boolean isDanhBai) {
		if (isDanhBai) {
			if (arrCard.size() < 9) {
				for (int i = 0; i < arrCard.size(); i++) {
					if (i > 0) {
						if (pos == 1 || pos == 2) {
							arrCard.get(i).setX(
									(-arrCard.get(i).getWidth()
											+ 3.5f)
											* i);
						} else {
							arrCard.get(i).setX(
									(arrCard.get(i).getWidth() - 3.5f)
											* i);
						}
					}
				}
			} else {
				for (int i = 0; i < arrCard.size(); i++) {
					if (i > 0) {
						if (pos == 1 || pos == 2) {
							arrCard.get(i).setX(
									-arrCard.get(i).getWidth()
											/ 2f
											* i);
						} else {
							arrCard.get(i).setX(
									arrCard.get(i).getWidth()
											/ 2f
											* i);
						}
					}
				}
			}

		} else {
			if (arrCard.size() < 9) {
				for (int i = 0; i < arrCard.size(); i++) {
					if (i > 0) {
						if (pos == 1) {
							arrCard.get(i).setX(
									(-arrCard.get(i).getWidth() + 3.5f)
											* i);
						} else {
							arrCard.get(i).setX(
									(arrCard.get(i).getWidth() - 3.5f)
											* i);
						}
					}
				}
			} else {
				for (int i = 0; i < arrCard.size(); i++) {
					if (i > 0) {
						if (pos == 1) {
							arrCard.get(i).setX(
									-arrCard.get(i).getWidth()
											/ 1.5f * i);
						} else {
							arrCard.get(i).setX(
									arrCard.get(i).getWidth()
											/ 1.5f * i);
						}
					}
				}
			}
		}
	}
	
	public void sortingCardByID(){
		sapXepCardChan.sortingCard();
	}

	/**
	 * Returns the first card with a matching id, or null if none.
	 */
	public CardChan getCardbyID(int id) {
		try {
			for (int i = 0; i < arrCard.size(); i++) {
				if (arrCard.get(i).getId() == id) {
					return arrCard.get(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public CardChan getCardByPos(int pos) {
		return arrCard.get(pos);
	}
	
	public int getSizeArrCard(){
		return arrCard.size();
	}
	
	public void removeCard(int pos){
		arrCard.get(pos).remove();
		arrCard.remove(arrCard.get(pos));
	}
	
	public void removeCardById(int idCard){
		// Removes only when the id is present; position is the first card with that id.
		if(getCardbyID(idCard) != null){
			removeCard(getCardPosition(idCard));
		}
	}
	
	public void removeAllCard(){
		for (CardChan c : arrCard) {c.remove();}
		arrCard.clear();
	}

	public CardChan getCardChooser() {
		cardChoosedIndex = -1;
		for (int i = 0; i < arrCard.size(); i++) {
			// When several cards are flagged, the last one in the list wins.
			if (arrCard.get(i).isChoose) {
				cardChoosedIndex = i;
			}
		}
		return cardChoosedIndex >= 0 ? arrCard.get(cardChoosedIndex) : null;
	}
	
	/**
	 * Appends without clearing, and each card re-fans the hand.
	 */
	public void setArrCard(int[] arrCard) {
		for (int i = 0; i < arrCard.length; i++) {
			addCard(arrCard[i]);
		}
	}
	
	public int getCardPosition(int idCard){
		return arrCard.indexOf(getCardbyID(idCard));
	}
}
