/*
 * Seat for a three-card game built on ABSUser. It lays out a hand for each seat index, shows
 * results and animates winnings. Seat 0 gets a second array, cardHand3Cay, linked card by card
 * with cardHand through BacayInput listeners, and only seat 0 plays win or loss audio. The
 * constructor adds a pulsing, hidden hand image plus three ChipBay actors that go on the stage,
 * not in this group. flyMoney_Thang flies those chips from the stage's chip_tong to the avatar,
 * and resetData stops and hides them.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.ChipBay;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.inputcard.BacayInput;

public class BacayPlayer5 extends ABSUser{
	public Image hand = new Image(ResourceManager.shared().atlasSvip.findRegion("hand"));

	private ChipBay subChip;
	private ChipBay subChip1;
	private ChipBay subChip2;

	public BacayPlayer5(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);

		hand.setOrigin(Align.center);
		hand.setVisible(false);
		addActor(hand);
		hand.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f),
				Actions.scaleTo(1f, 1f, 0.5f))));
		// Centers the hand vertically on this group and places it 150 right of center, using
		// whatever size the parent constructor left.
		hand.setPosition(getWidth() / 2 - hand.getWidth() / 2 + 150, getHeight() / 2 - hand.getHeight() / 2);
		hand.setTouchable(Touchable.disabled);

		subChip = new ChipBay(); subChip1 = new ChipBay(); subChip2 = new ChipBay();
		// The chips live on the stage, so their moves use stage coordinates. That is why
		// flyMoney_Thang adds this group's X and Y to the avatar center.
		casinoStage.addActor(subChip); 	casinoStage.addActor(subChip1); casinoStage.addActor(subChip2);
	}

	@Override
	protected void initCardHand() {
		// Bài trên tay
		if(pos == 0) {
			cardHand = new ArrayCard(0, 180, false, 3, false, true, casinoStage.screen.game);
			cardHand3Cay = new ArrayCard(0, 180, false, 3, false, false, casinoStage.screen.game);
			cardHand3Cay.setTypeCard(0, 180, false);
			// Each card in cardHand gets a BacayInput tied to the card at the same index in
			// cardHand3Cay, so both arrays need the same size, 3 here.
			for(int i = 0; i < cardHand.getSizeArrayCard(); i++){
				cardHand.getCardbyPos(i).addListener(new BacayInput(cardHand, cardHand.getCardbyPos(i), cardHand3Cay,
						cardHand3Cay.getCardbyPos(i), this));
			}
			cardHand.setTypeCard(0, 160, false);
		}
		else {
			cardHand = new ArrayCard(0, 160, false, 3, false, false, casinoStage.screen.game);
			cardHand.setTypeCard(0, 160, false);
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
		// The card-count label and its background are hidden for every seat, not only seat 0.
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		switch (pos) {
			case 0:
				// Only seat 0 adds cardHand3Cay to this group. Both arrays get the same card type,
				// and cardHand3Cay is placed on cardHand's position so the two overlap.
				addActor(cardHand3Cay);
				lbl_SoBai.setVisible(false);
				bkg_sobai.setVisible(false);
				cardHand.setTypeCard(0, 200, false);
				cardHand3Cay.setTypeCard(0, 200, false);
				cardHand3Cay.setPosition(cardHand.getX(), cardHand.getY());
				break;
			case 1:
				// Seats 1-8 all get the same card type. Any other pos is left as initCardHand set
				// it.
				cardHand.setTypeCard(0, 110, false);
				break;
			case 2:
				cardHand.setTypeCard(0, 110, false);
				break;
			case 3:
				cardHand.setTypeCard(0, 110, false);
				break;
			case 4:
				cardHand.setTypeCard(0, 110, false);
				break;
			case 5:
				cardHand.setTypeCard(0, 110, false);
				break;
			case 6:
				cardHand.setTypeCard(0, 110, false);
				break;
			case 7:
				cardHand.setTypeCard(0, 110, false);
				break;
			case 8:
				cardHand.setTypeCard(0, 110, false);
				break;
		}
	}

	@Override
	public void setRank(int rank) {
		// Ranks 0, 2, 3 and 4 play the loss sound on seat 0 and call setAllMo(true). Rank 1 shows
		// img_Xoay, plays the win sound and calls setAllMo(false). Rank 5 shows img_Xoay and plays
		// the win sound but leaves the cards as they are. Other ranks change nothing here.
		switch (rank) {
			case 0:{
				if(pos == 0)
					BaseInfo.gI().startLostAudio();
				cardHand.setAllMo(true);
				break;
			}
			case 1:{
				img_Xoay.setVisible(true);
				if(pos == 0)
					BaseInfo.gI().startWinAudio();

				cardHand.setAllMo(false);
				break;
			}
			case 2:
			case 3:
			case 4: {
				if(pos == 0)
					BaseInfo.gI().startLostAudio();
				
				cardHand.setAllMo(true);
				break;
			}
			case 5:{
				img_Xoay.setVisible(true);
				if(pos == 0)
					BaseInfo.gI().startWinAudio();
				break;
			}
		}
		// Runs for every rank: img_Xoay is hidden 10 seconds later even when this call did not
		// show it, and each call adds one more timer.
		img_Xoay.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {
			@Override
			public void run() {
				img_Xoay.setVisible(false);
			}
		})));
	}

	@Override
	public void setReady(boolean isReady) {
		img_Ready.setVisible(isReady);
		this.isReady = isReady;

		// Only becoming ready calls setInfo, passing !isReady (false) and isReady (true). Becoming
		// unready only hides the ready image.
		if (isReady)
			setInfo(!isReady, isReady, false, 0);
	}
	

	@Override
	public void flyMoney_Thang(long money, CasinoStage stage) {
		// Zero or negative money skips the whole animation.
		if(money>0)
		{
			((BaCayStage5)casinoStage).chip_tong.setVisible(false);
			subChip.bgTien.setVisible(false);
			subChip.lb_sochip.setVisible(false);
			
			subChip1.bgTien.setVisible(false);
			subChip1.lb_sochip.setVisible(false);
			
			subChip2.bgTien.setVisible(false);
			subChip2.lb_sochip.setVisible(false);
		
			subChip.toFront(); subChip1.toFront(); subChip2.toFront();

			// All three chips carry the full amount, not a third each.
			subChip.setMoneyChip(money);
			subChip1.setMoneyChip(money);
			subChip2.setMoneyChip(money);

			subChip.toFront(); subChip1.toFront(); subChip2.toFront();
			
			// All three start from the stage's chip_tong position.
			subChip.setPosition(((BaCayStage5)casinoStage).chip_tong.getX(), ((BaCayStage5)casinoStage).chip_tong.getY());
			subChip1.setPosition(((BaCayStage5)casinoStage).chip_tong.getX(), ((BaCayStage5)casinoStage).chip_tong.getY());
			subChip2.setPosition(((BaCayStage5)casinoStage).chip_tong.getX(), ((BaCayStage5)casinoStage).chip_tong.getY());

			// The three chips fly to the avatar center over 0.5, 0.7 and 0.9 s, so they arrive one
			// after another. Each one hides itself when it lands.
			subChip.addAction(Actions.sequence(				
					Actions.moveTo(getX()+img_Avatar.getX(Align.center), 
				    getY()+img_Avatar.getY(Align.center), 0.5f),
					Actions.run(new Runnable() {
						
						@Override
						public void run() {
							subChip.setVisible(false);
							
						}
					})
					));
			
			subChip1.addAction(Actions.sequence(			
					Actions.moveTo(getX()+img_Avatar.getX(Align.center), 
				    getY()+img_Avatar.getY(Align.center), 0.7f),
					Actions.run(new Runnable() {
						
						@Override
						public void run() {
							subChip1.setVisible(false);
						}
					})
					));
			
			subChip2.addAction(Actions.sequence(			
					Actions.moveTo(getX()+img_Avatar.getX(Align.center), 
				    getY()+img_Avatar.getY(Align.center), 0.9f),
					Actions.run(new Runnable() {
						
						@Override
						public void run() {
							subChip2.setVisible(false);
						}
					})
					));
		}
	}

	@Override
	public void setPosition(int pos) {
		// Runs after the parent's placement, so cardHand and img_Avatar already hold their seat
		// positions. Seats 1-4 also call setPoslblMoney, and seats 5-8 share one formula.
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
	public void resetData() {
		super.resetData();
		// Clears every action on the actor the chips were added to, not only the chips' own
		// actions.
		subChip.getParent().clearActions();
		subChip1.getParent().clearActions();
		subChip2.getParent().clearActions();
		subChip1.clearActions();
		subChip2.clearActions();
		subChip.clearActions();
		subChip1.setVisible(false);
		subChip2.setVisible(false);
		subChip.setVisible(false);
	}
}
