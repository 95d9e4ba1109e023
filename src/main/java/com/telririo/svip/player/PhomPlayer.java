/*
 * Manages one seat at a Phom card table: it lays out the hand, up to three laid-down sets and
 * their eaten-card slots for seat index 0 to 3, fills the seat from a PlayerInfo, and animates
 * dealing, re-sorting and end-of-game reveals. initPlayer computes every position once, and
 * resetData, onEatCard and setCardPhom move cards back to those stored points later. Eaten card
 * ids live in card_win; getEatCard compacts them so that sorting and laying down can mark those
 * cards. Label text and card animations are posted through Gdx.app.postRunnable, so they run later
 * on the render thread rather than inside the caller.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.inputcard.PhomInput;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;
import com.telririo.svip.utils.RTL;

public class PhomPlayer extends ABSUser{
	
	/**
	 * Filled at the end of initPlayer from each set's final position, 10 units lower; setCardPhom
	 * moves laid-down sets here.
	 */
	public Vector2[] posCardPhomha; //Mang ve vi tri phom ha
	public  Vector2 posCardhand; // Mang ve vi tri bai tay khi van choi

	public  Vector2 posCardfinish;
	/**
	 * One slot per set for eaten cards; onEatCard and resetData move cardPhom[i] to posPhomEat[i].
	 */
	public  Vector2[] posPhomEat; //Vi tri cac lan tay an
	public PhomPlayer(int pos,CasinoStage casinoStage) {
		super(pos, casinoStage);
	}
	/**
	 * Seat 0 gets a 550-wide hand built with different flags from the 270-wide hands of the other
	 * seats; only seat 0 later receives PhomInput touch listeners.
	 */
	protected void initCardHand(){
		if(pos==0){
			this.cardHand = new ArrayCard(1, 550, false, 13, false, true, casinoStage.screen.game);
		}else
			cardHand = new ArrayCard(2, 270, true, 13, false, false, casinoStage.screen.game);
	}
	protected void initPlayer(){
		super.initPlayer();
		posCardPhomha = new Vector2[3];
		posPhomEat = new Vector2[3];
		posCardhand = new Vector2();
		posCardfinish = new Vector2();
		for(int i =0;i<3;i++){
			posCardPhomha[i] = new Vector2();
			posPhomEat[i] = new Vector2();
		}
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		bkg_sobai.addAction(Actions.alpha(0));
		// card_win has one entry per set, and -1 marks an empty entry; onEatCard fills the first
		// empty one.
		cardPhom = new  ArrayCard[3];
		card_win = new int[3];
		for (int i=0; i<card_win.length; i++) {
			card_win[i] = -1;
		}
		
		// Only the width is cast, so the rest is integer arithmetic; for a width of 101, 101*3/2
		// is 151, giving wPhom = 101.
		int wPhom = (int) img_Avatar.getWidth()*3/2 -50;
		for (int i=0; i<3; i++) {
			cardPhom[i] = new ArrayCard(0, wPhom, true, 9, false,false, casinoStage.screen.game);
			// Default layout stacks the sets vertically; with a card height of 100 the rows sit at
			// y = 20, -10 and -40. Seats 0 to 3 overwrite these positions below.
			cardPhom[i].setPosition(-img_Avatar.getWidth()/2,(Card._H()*2/5) -20 - i*((Card._H()*2/5) -10));
			addActor(cardPhom[i]);
			cardPhom[i].toBack();
		}
		switch (pos) {
		case 0:
			cardHand.setPosition(img_Avatar.getWidth()/2+ Card._W()/6+ 10, -50);
			cardHand.toFront();
			for(int i =0;i<cardHand.getSizeArrayCard();i++){
				// Listeners are attached only to the cards present in the hand at this moment.
				cardHand.getCardbyPos(i).addListener(new PhomInput(this, (PhomStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
			}
			for (int i=0; i<3; i++) {
				// Sets are spaced wPhom+30 apart; with wPhom = 101 their x offsets are 0, 131 and
				// 262 from the base.
				cardPhom[i].setPosition(-img_Avatar.getWidth()/2+i*(wPhom+30)-100, img_Avatar.getHeight()/4+ 25);
				cardPhom[i].setTypeCard(1,wPhom , true);
				
				// Eaten-card slots are one card width apart, so each slot shows a single card
				// beside the previous one.
				posPhomEat[i].x = -img_Avatar.getWidth()*2 +i * (Card._W()) - 15;
				posPhomEat[i].y = -50;
			}
			break;
		case 1:
			for (int i=0; i<3; i++) {
				if (i==1) {
					// Seat 1 places its sets leftwards by subtracting i*(wPhom+30), shifted by
					// BaseInfo.screenX.
					cardPhom[i].setPosition(img_Avatar.getWidth()/2-i*(wPhom+30)-40+BaseInfo.screenX, img_Avatar.getHeight()/4+ 37);
				}else {
					cardPhom[i].setPosition(img_Avatar.getWidth()/2-i*(wPhom+30)-40+BaseInfo.screenX, img_Avatar.getHeight()/4+ 37);
				}
				cardPhom[i].setTypeCard(2,wPhom , true);
				
				posPhomEat[i].x = img_Avatar.getWidth()/2 -Card._W() -i * (Card._W());
				posPhomEat[i].y = img_Avatar.getHeight()/4+ 37;
			}
			cardHand.setPosition(-img_Avatar.getWidth()/2-(4 * Card._W()/3) + 10, -40);
			cardHand.setTypeCard(2, 250,true);
			break;
		case 2:
			cardHand.setPosition(-img_Avatar.getWidth()/2-(4 * Card._W()/3) + 10, -Card._W() +20);
			cardHand.setTypeCard(2, 250,true);
			for (int i=0; i<3; i++) {
				// Uses cardHand.getY(), so it must run after the hand is positioned above.
				cardPhom[i].setPosition(img_Avatar.getWidth() + i*(wPhom+30), cardHand.getY());
				cardPhom[i].setTypeCard(1,wPhom , true);
				cardPhom[i].toFront();
				
				posPhomEat[i].x = (img_Avatar.getWidth())/2  + i * (Card._W())+ 10;
				posPhomEat[i].y = cardHand.getY();
			}
			break;
		case 3:
			cardHand.setPosition(img_Avatar.getWidth()/2 + 10, -40);
			cardHand.setTypeCard(1,250,true);
			for (int i=0; i<3; i++) {
				cardPhom[i].setPosition(-img_Avatar.getWidth()/2+i*(wPhom+30), img_Avatar.getHeight()/4+ 37);
				cardPhom[i].setTypeCard(1,wPhom , true);
				
				posPhomEat[i].x = -img_Avatar.getWidth()/2 +i * (Card._W());
				posPhomEat[i].y = img_Avatar.getHeight()/4+ 35;
			}
			break;
		default:
			break;
		}
		// Read after the switch so the stored start point includes the seat-specific hand offset;
		// resetData restores it.
		posCardhand.x = cardHand.getX();
		posCardhand.y = cardHand.getY();
		
		posCardfinish.x = cardHand.getX();
		posCardfinish.y = cardHand.getY();
		
		for (int i=0; i<cardPhom.length; i++) {
			posCardPhomha[i].x = cardPhom[i].getX();
			posCardPhomha[i].y = cardPhom[i].getY()-10;
		}
	}

	/**
	 * The default avatar from idAvata is set before the HttpImage request, so it stays visible if
	 * the download fails or throws.
	 */
	public void CreateInfoPlayer(final PlayerInfo pl) {
		setEnablePlayer(true);
		setShit(pl.num_shit);
		gender = pl.gender;
		try {
			if (!pl.link_avatar.equals("")) {
				try {
					this.img_Avatar.setDrawable(new TextureRegionDrawable(
							ResourceManager.shared().avatars[pl.idAvata]));
					new HttpImage(img_Avatar, pl.link_avatar);
					this.isUpdate_Avatar = true;
					img_Avatar.toBack();
					img_Xoay.toBack();

				} catch (Exception e) {
					this.img_Avatar.setDrawable(new TextureRegionDrawable(
							ResourceManager.shared().avatars[pl.idAvata]));
					e.printStackTrace();
				}
			} else {
				this.isUpdate_Avatar = true;
				this.img_Avatar.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().avatars[pl.idAvata]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		displayname = pl.displayname;
		name = pl.nick;
		if(casinoStage instanceof MauBinhStage){
			this.len_name = 6;
		}else	this.len_name = 6;
		// Names longer than len_name are cut and given an ellipsis; for example, the display name
		// "Phoenix7" becomes "Phoen...".
		if (!pl.displayname.equals("")) {
			if (pl.displayname.length() > len_name) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.displayname.substring(0, len_name-1) + "...");
					}
				});
			} else {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.displayname);
					}
				});
			}
		} else {
			if (pl.nick.length() <= len_name) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.nick);
					}
				});
			} else {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.nick.substring(0, len_name+1) + "...");
					}
				});
			}
		}

		// Stored in a field before posting, because the runnable reads it later on the render
		// thread.
		folowMoney = pl.folowMoney;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lbl_money.setText(""
						+ BaseInfo.formatMoney(folowMoney));
			}
		});
		levelVip.setNumStar(pl.level_vip);
		setMaster(pl.isMaster);
		setReady(pl.isReady);
		this.serverPos = pl.posServer;
		// Clears the hand and count, marking the seat as occupied but not in a round.
		cardHand.removeAllCard();
		setSobai(0);
		isSit = true;
		isPlaying = false;
		ani_thang.setVisible(false);
		action.setVisible(false);
		// The score label is placed relative to the name label, on the side that suits each seat.
		switch (pos) {
		case 0:
			lbl_sodiem.setPosition(lbl_Name.getX()+80, lbl_Name.getY()-5);
			break;
		case 1:
			lbl_sodiem.setPosition(lbl_Name.getX()-lbl_sodiem.getWidth()-20, lbl_Name.getY()+110);
			break;
		case 2:
			lbl_sodiem.setPosition(lbl_Name.getX()-lbl_sodiem.getWidth()-20, lbl_Name.getY()+10);
			break;
		case 3:
			lbl_sodiem.setPosition(lbl_Name.getX()+110, lbl_Name.getY()+110);
			break;
		default:
			break;
		}
	}

	@Override
	public void addToCardHand(int card, boolean isTouch) {
		super.addToCardHand(card, isTouch);
		if(getName().equals(BaseInfo.gI().mainInfo.nick)){
			addToCard(cardHand, card, true, isTouch, true);
		}else	
			addToCard(cardHand, card, true, isTouch, false);
	}

	@Override
	public void resetData() {
		super.resetData();
		for (int i = 0; i < 3; i++) {
			cardPhom[i].setAllMo(false);
			cardPhom[i].removeAllCard();
			cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
		}
		cardHand.setPosition(posCardhand.x, posCardhand.y);
		for (int i=0; i<card_win.length; i++) {
			card_win[i] = -1;
		}
		allCardPhom = null;
	}
	
	@Override
	public void onEatCard(int card) {
		super.onEatCard(card);
		for (int i=0; i<card_win.length; i++) {
			if (card_win[i]==-1) {
				card_win[i] = card;
				if (pos != 0) {
					addToCard(cardPhom[i], card, true, false, false);
				} else {
					addToCard(cardPhom[i], card, false, false, false);
				}
				cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
				break;
			}
		}
	}
	@Override
	public int[] getEatCard() {
		int k = 0;
		for (int i=0; i<card_win.length; i++) {
			if (card_win[i]!= -1) {
				k++;
			}
		}
		int temp[] = new int[k];
		int j = 0;
		for (int i=0; i<card_win.length; i++) {
			if (card_win[i]!= -1) {
				temp[j] = card_win[i];
				j++;
			}
		}
		return temp;
	}
	@Override
	public void setCardPhom(int[] phom) {
		try {
			super.setCardPhom(phom);
			this.allCardPhom = phom;
			// This local array shadows the field, so the field is reached through this.cardPhom
			// below.
			int [][]cardPhom = RTL.getPhom3(phom, null);
			for (int i=0; i<cardPhom.length; i++) {
				if (cardPhom[i].length >= 6) {
				}
			}
			for (int i=0; i<3; i++) {
				this.cardPhom[i].removeAllCard();
			}
			for (int i=0;i<cardPhom.length;i++){
				this.cardPhom[i].setAllMo(false);
				this.cardPhom[i].setArrCard(cardPhom[i]);
				this.cardPhom[i].setPosition(posCardPhomha[i].x, posCardPhomha[i].y);
				if (getEatCard()!=null) {
					for (int j=0;j<getEatCard().length;j++){
						this.cardPhom[i].setCardMo(new int[]{getEatCard()[j]});
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void addCardPhom(int[] phom){
		super.addCardPhom(phom);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	/**
	 * Never returns null, so callers can iterate the result directly.
	 */
	public int[] getAllCardPhom() {
		return this.allCardPhom == null ? new int[0] : this.allCardPhom;
	}

	@Override
	public void addToCard(final ArrayCard arrC, final int idCard,
			final boolean isDearling, final boolean isTouch, final boolean isSort) {
		try {
			arrC.addCard(idCard);
		} catch (Exception e) {}
		if (isDearling) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					BaseInfo.gI().startchiabaiAudio();
					Card card1 = arrC.getCardbyID(idCard);
					// Falls back to the last card in the array when the id lookup finds nothing.
					if (card1 == null) {
						try {
							card1 = arrC.getCardbyPos(arrC.getSize()-1);
			            } catch (Exception e) {
			                card1 = arrC.getCardbyPos(1);
			                e.printStackTrace();
			            }
					}
					card1.setVisible(true);
					card1.clearActions();
					float xEnd = card1.getX(), yEnd = card1.getY();
					// Subtracts the parent's position to express the point (480, 270) in the
					// parent's coordinates, centred on the card; with the parent at x=200 and a
					// card width of 60, the local x is 480-30-200 = 250.
					card1.setPosition(480 - card1.getWidth()/2-arrC.getParent().getX(),
							270-card1.getHeight()/2-arrC.getParent().getY());
					card1.addAction(Actions.sequence(
							Actions.moveTo(xEnd, yEnd, Res.speedCard),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									// After the slide, the array is re-added with the eaten cards
									// so that they keep their marking.
									arrC.reAddAllCard(PhomPlayer.this.getEatCard());
								}
							})));
				}
			});
		} else {
			arrC.getCardbyID(idCard).setVisible(true);
		}
	}
	/**
	 * Records each card's old position, re-orders the hand, reads the new positions, then puts
	 * each card back at its old spot and slides it to the new one. Cards not found get (0,0) and
	 * are not animated. Running actions are cleared first so that earlier slides do not fight the
	 * new ones.
	 */
	public void processXepBai(final int[] cards) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Vector2[] posOld = new Vector2[cards.length];
				Vector2[] posNew = new Vector2[cards.length];
				for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
					cardHand.getCardbyPos(i).clearActions();
				}
				for (int i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						posOld[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(), cardHand.getCardbyID(cards[i]).getY());
					} else {
						posOld[i] = new Vector2(0, 0);
					}
				}
				if (pos == 0) {
					// Only seat 0 passes its eaten cards into the new order.
					cardHand.setArrCard(cards, PhomPlayer.this.getEatCard(), false, false, false);
				} else {
					cardHand.setArrCard(cards, false, false, false);
				}
				for (int i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(), cardHand.getCardbyID(cards[i]).getY());
					} else {
						posNew[i] = new Vector2(0, 0);
					}
				}
				for (int i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						cardHand.getCardbyID(cards[i]).setPosition(posOld[i].x, posOld[i].y);
						cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(posNew[i].x, posNew[i].y, Res.speedCard));
					}
				}
				cardHand.setCardMo(PhomPlayer.this.getEatCard());
			}
		});
	}

	/**
	 * Does nothing unless the seat is occupied. It replaces the hand with the final cards, hides
	 * the card count and slides each card from the local origin to its slot over 0.3 seconds.
	 */
	public void setCardHandInFinishGame(final int[] cards) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (isSit) {
					Vector2[] posNew = new Vector2[cards.length];
					for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
						cardHand.getCardbyPos(i).clearActions();
					}
					cardHand.setArrCard(cards, false, false, false);
					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);
					for (int i = 0; i < cards.length; i++) {
						if (cardHand.getCardbyID(cards[i]) != null) {
							posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(), cardHand.getCardbyID(cards[i]).getY());
						} else {
							posNew[i] = new Vector2(0, 0);
						}
					}
					for (int i = 0; i < cards.length; i++) {
						if (cardHand.getCardbyID(cards[i]) != null) {
							cardHand.getCardbyID(cards[i]).setPosition(0, 0);
							cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(posNew[i].x, posNew[i].y, 0.3f));
						}
					}
				}
			}
		});
	}
}
