/*
 * Seat for a three-card game built on ABSUser, with a single hand and the same seat layout and
 * chip offsets as BacayPlayer5. On seat 0 each card gets a LiengInput listener. initPlayer hides
 * the card-count display for all seats. setPosition places the chip for each seat and records
 * xChip and yChip. setCardHandInFinishGame scores the final hand into diemLieng with
 * LiengStage5.tinhDiem.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.inputcard.LiengInput;

public class LiengPlayer5 extends ABSUser {

	public LiengPlayer5(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
	}

	@Override
	protected void initCardHand() {
		// Bài trên tay
		if(pos == 0) {
			cardHand = new ArrayCard(0, 180, false, 3, false, true, casinoStage.screen.game);
			for(int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).addListener(new LiengInput(this, cardHand, cardHand.getCardbyPos(i)));
			}
		}
		else {
			cardHand = new ArrayCard(0, 160, false, 3, false, false, casinoStage.screen.game);
		}
		// Kích thước bài mặc định
		cardHand.setTypeCard(0, 150, false);
		// Các người chơi còn lại
		if(pos != 0) {
			cardHand.setTypeCard(0, 110, false);
		}
		// Đặt vị trí của bài trên tay
		switch (pos) {
			// Seat 0 goes to (110, -40), seats 1-4 to (-140, -25) and seats 5-8 to (90, -25). Any
			// other pos keeps the default position.
			case 0:
				cardHand.setPosition(110, -40);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				cardHand.setPosition(-140, -25);
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				cardHand.setPosition(90, -25);
				break;
		}
	}

	@Override
	protected void initPlayer() {
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
	}
	
	@Override
	public void setPosition(int pos) {
		// Runs after the parent's placement. The chip offsets match BacayPlayer5 seat for seat,
		// and seats 1-4 also call setPoslblMoney.
		super.setPosition(pos);
		switch (pos) {
			case 0:
				//Chip tại chỗ
				chip.setPosition(cardHand.getX() - 50, img_Avatar.getY(Align.top));
				break;
			case 1:
				chip.setPoslblMoney();
				chip.setPosition(cardHand.getX() + 112, img_Avatar.getY() - 30);
				break;
			case 2:
				chip.setPoslblMoney();
				chip.setPosition(cardHand.getX() + 50, img_Avatar.getY() - 25);
				break;
			case 3:
				chip.setPoslblMoney();
				chip.setPosition(cardHand.getX() + 70, img_Avatar.getY() - 30);
				break;
			case 4:
				chip.setPoslblMoney();
				chip.setPosition(cardHand.getX() + 110, img_Avatar.getY() - 30);
				break;
			case 5:
				chip.setPosition(cardHand.getX(), img_Avatar.getY() - 30);
				break;
			case 6:
			case 7:
			case 8:
				chip.setPosition(cardHand.getX(), img_Avatar.getY() - 30);
				break;
		}
		// Read after the switch, so a pos outside 0-8 records wherever the chip already was.
		xChip = chip.getX();
		yChip = chip.getY();
	}

	@Override
	public void setCardHandInFinishGame(int[] cards) {
		// For another player's seat, the given cards are applied through the parent and scored.
		// For the seat whose name matches the local nick, the argument is ignored and the cards
		// already in hand are scored instead.
		if(!getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.setCardHandInFinishGame(cards);
			diemLieng = LiengStage5.tinhDiem(cards);
		}
		else {
			diemLieng = LiengStage5.tinhDiem(cardHand.getArrayCardAllTrue());
		}
	}
	
}
