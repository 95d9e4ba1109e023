/*
 * Drives a five-seat card table on top of CasinoToStage: it builds the seats, deals the opening
 * two cards, tracks betting turns and dealt cards, restores table state from server messages and
 * runs a timed card-choice countdown. Each server handler reads Message fields in a fixed order,
 * updates the XitoPlayer seats and pot chips, then decides which bet buttons show. Seat 0 is
 * treated as the local player throughout. The countdown is state shared between startFlip, which
 * arms it, and act, which redraws and clears it every frame.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MoneyInPot;
import com.telririo.svip.player.XitoPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoToStage;
import com.telririo.svip.utils.PokerCard;

import java.io.IOException;
import java.util.Vector;

public class XiToStage extends CasinoToStage {
	Label txt_chonbai;
	public boolean isChooseCard;
	int time_chonbai;
	long timeReceiveTurnChonBai;

	public XiToStage(MainScreen _screen) {
		super(_screen);

		btn_help.setPosition(network.getX()
				- btn_help.getWidth() - 50, btnExit.getY()-10);

		btn_theo.setPosition(0, 5);
		btn_bo.setPosition(btn_theo.getX()
				+ btn_theo.getWidth() + 5, btn_bo.getY());
		// Right-edge placement assumes a 960-unit wide stage; btn_xem then sits 5 units left of
		// btn_to.
		btn_to.setPosition(960 - btn_to.getWidth(), btn_theo.getY());
		btn_xem.setPosition(btn_to.getX()-btn_xem.getWidth()-5, btn_theo.getY());
	}

	@Override
	public void initPlayer() {
		super.initPlayer();
		// nUsers is set before moneyInPot and players are allocated, so both arrays get five slots
		// and initPos runs after moneyInPot exists.
		nUsers = 5;
		BaseInfo.gI().numberPlayer = nUsers;
		moneyInPot = new MoneyInPot[nUsers];
		initPos();
		players = new XitoPlayer[nUsers];
		for (int index = 0; index < players.length; index++) {
			players[index] = new XitoPlayer(index, this);
			addActor(players[index]);
		}
	}

	@Override
	public void startTableOk(int[] arrCard, Message m, String[] arrNamePlay) {
		super.startTableOk(arrCard, m, arrNamePlay);
		tongMoney = 0;
		players[0].setCardHand(new int[] {arrCard[0], arrCard[1]}, true, false,
				false);
		if (players[0].isPlaying()) {
			players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(players[0].cardHand
					.getArrCardAll()));
		}
		players[0].cardHand.getCardbyPos(0).setMo(true);
		players[0].cardHand.getCardbyPos(1).setMo(true);
		for (int i = 0; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setMoneyChip(BaseInfo.gI().betMoney);
				if (i != 0) {
					players[i].setCardHand(new int[] { 52, 52 }, true, false,
							false);
				}
			}
			players[i].img_Xoay.setVisible(false);
			tongMoney += players[i].getMoneyChip();
		}

		chip_tong.setMoneyChip(tongMoney);
		// Both pot images stay hidden until onGetCardNocSuccess sees a hand reach three and then
		// four cards.
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);
		// luot is reset so the three- and four-card checks start over for the new hand.
		luot = 0;
	}

	@Override
	public void onStartForView(String[] players1, Message m) {
		super.onStartForView(players1, m);
		for (int i = 0; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setMoneyChip(BaseInfo.gI().betMoney);
				players[i].setCardHand(new int[] { 52 }, true, false, false);
			}
		}
	}

	/**
	 * The bet amount is read only while isStart. On the local player's turn (nick compared
	 * case-insensitively), zero follow money sends an accept automatically; otherwise baseSetturn
	 * gets the amount. On others' turns a non-spectator sees the buttons disabled, and everyone
	 * gets the amount via setMoneyCuoc.
	 */
	public void setTurn(String action, Message m) {
		super.setTurn(action, m);
		try {
			if (isStart) {
				long moneyF = m.reader().readLong();
				txt_chonbai.setVisible(false);
				if (action.toLowerCase().equals(
						BaseInfo.gI().mainInfo.nick.toLowerCase())) {
					if (players[0].getFolowMoney() == 0) {
						SendData.onAccepFollow();
					} else {
						baseSetturn(moneyF);
					}
				} else {
					if (!BaseInfo.gI().isView) {
						if (players[0].isPlaying()) {
							showAllButton(true, true, true);
						} else {
							showAllButton(true, false, false);
						}
						enableAllButton(false);
					}
					setMoneyCuoc(moneyF);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onGetCardNocSuccess(String username, int cardID) {
		// When the user is found, luot is overwritten with the hand size, so this increment only
		// lasts for an unknown username.
		luot++;
		int idpl = getPlayer(username);
		if (idpl != -1) {
			// If the second card still has id 52, the hand is rebuilt as {52, cardID} rather than
			// growing.
			if (players[idpl].cardHand.getCardbyPos(1).getId() == 52) {
				players[idpl].cardHand.setArrCard(new int[] {52, cardID });
			} else {
				players[idpl].addToCardHand(cardID, false);
			}
			luot = players[idpl].cardHand.getSize();
		}
		if (idpl == 0 && !BaseInfo.gI().isView) {
			if (players[0].isPlaying()) {
				players[0].setLoaiBai(PokerCard
						.getTypeOfCardsPoker(players[0].cardHand.getArrCardAll()));
			}
		}
		
		// The action reads luot after one second, so it uses the value at that moment: a hand of 3
		// shows image_chip1, a hand of 4 shows image_chip2.
		addAction(Actions.sequence(Actions.delay(1f), new Action() {

			@Override
			public boolean act(float delta) {
				if(luot == 3){
					chip_tong.image_chip1.setVisible(true);
				}
				if(luot == 4){
					chip_tong.image_chip2.setVisible(true);
				}
				return true;
			}
			
		}));
	}

	@Override
	public void InfoCardPlayerInTbl(Message msg, String name, int actionTime,byte nPlay) {
		super.InfoCardPlayerInTbl(msg, name, actionTime, nPlay);
		try {
			for (int i = 0; i < nPlay; i++) {
				String uname = msg.reader().readUTF();
				byte isSkip = msg.reader().readByte();
				long chipsPlay = msg.reader().readLong();
				players[getPlayer(uname)].setMoneyChip(chipsPlay);
				players[getPlayer(uname)].setPlaying(true);
				int ids = getPlayer(uname);
				int sizeRub = msg.reader().readInt();
				players[ids].cardHand.removeAllCard();
				players[ids].cardHand.addCard(99);
				for (int j = 0; j < sizeRub; j++) {
					int card = msg.reader().readInt();
					if (card != -1) {
						players[ids].cardHand.addCard(card);
					}
				}
				if (isSkip == 0) {
					players[ids].cardHand.setAllMo(true);
				}
			}
			byte nPot = msg.reader().readByte();
			for (int k = 0; k < nPot; k++) {
				long moneyInPot = msg.reader().readLong();
				byte sUse = msg.reader().readByte();
				for (int j = 0; j < sUse; j++) {
					String winName = msg.reader().readUTF();
					// Each winner gets an equal integer share: 100 over 3 winners gives 33 each.
					// When sUse is 0 the loop does not run, so there is no division.
					this.moneyInPot[k].addChip2(moneyInPot / sUse, winName,
							false);
				}
				this.moneyInPot[k].setmMoneyInPotNonModifier(moneyInPot);
			}
			this.setTurn(name, actionTime);
		} catch (Exception e) {

		}
	}

	@Override
	public void onInfome(Message msg) {
		try {
			isStart = true;
			players[0].setPlaying(true);

			int sizeCardHand = msg.reader().readByte();

			players[0].cardHand.removeAllCard();
			for (int j = 0; j < sizeCardHand; j++) {
				int card = msg.reader().readByte();
				if (card != -1) {
					players[0].cardHand.addCard(card);
				}
			}
			boolean isSkip = msg.reader().readBoolean();
			if (isSkip) {
				players[0].cardHand.setAllMo(true);
			}
			String turnvName = msg.reader().readUTF();
			int turnvTime = msg.reader().readInt();
			long min = msg.reader().readLong();
			long moneyC = msg.reader().readLong();
			// total bet is sent but not used here
			msg.reader().readLong();
			players[0].setMoneyChip(moneyC);

			setTurn(turnvName, turnvTime);

			if (turnvName.toLowerCase().equals(
					BaseInfo.gI().mainInfo.nick.toLowerCase())) {
				baseSetturn(min);
			} else {
				if (players[0].isPlaying()) {
					showAllButton(true, true, true);
				} else {
					showAllButton(true, false, false);
				}
				setMoneyCuoc(min);
			}
		} catch (Exception e) {

		}
	}

	protected void infoWinPlayer(InfoWinTo infoWin, Vector<InfoWinTo> vectorWin) {
		super.infoWinPlayer(infoWin, vectorWin);
		getPlayer(infoWin.name);
		// Only entries with typeCard from 0 to 8 inclusive show their hand type; any other value
		// leaves that seat unchanged.
		for (int i = 0; i < vectorWin.size(); i++) {
			if (vectorWin.get(i).typeCard >= 0
					&& vectorWin.get(i).typeCard <= 8) {
				int poss2 = getPlayer(vectorWin.get(i).name);
				players[poss2].sp_typeCard.setVisible(true);
				players[poss2].setLoaiBai(vectorWin.get(i).typeCard);
			}
		}
	}

	// -----------------------------chon bai
	@Override
	public void addButton() {
		lanuage = 1;
		super.addButton();
		// The label spans the full 960 width, centered. It is non-touchable so touches reach the
		// cards beneath it.
		txt_chonbai = new Label("Chọn 1 trong 2 quân bài để mở: ",
				ResourceManager.shared().lblStyleTahoma18Bold);
		txt_chonbai.setVisible(false);
		txt_chonbai.setAlignment(Align.center);
		txt_chonbai.setTouchable(Touchable.disabled);
		txt_chonbai.setWidth(960);
		txt_chonbai.setPosition(0, 340);
		addActor(txt_chonbai);
	}

	// -----------------------chonbai
	@Override
	public void act(float delta) {
		super.act(delta);
		if (txt_chonbai.isVisible()) {
			// Remaining seconds equal time_chonbai minus whole elapsed seconds. For example, 10
			// with 3.5 s elapsed gives 10 - 3 = 7.
			long time = time_chonbai
					- ((System.currentTimeMillis() - timeReceiveTurnChonBai) / 1000);
			if (isChooseCard) {

				txt_chonbai.setText("Chọn 1 trong 2 quân bài để mở: " + time);
			} else {
				txt_chonbai.setText("Chờ: " + time);
			}

			// Reaching 0 hides the prompt and ends the choosing phase, so later clicks no longer
			// count as a choice.
			if ((byte) time == 0) {
				txt_chonbai.setVisible(false);
				isChooseCard = false;
			}
		}
	}

	/**
	 * timeReceiveTurnChonBai must be in System.currentTimeMillis units, because act subtracts it
	 * from the current time.
	 */
	public void startFlip(byte time, long timeReceiveTurnChonBai) {
		isChooseCard = true;
		txt_chonbai.setVisible(true);
		btn_ruttien.setVisible(false);
		time_chonbai = (byte) time;
		this.timeReceiveTurnChonBai = timeReceiveTurnChonBai;
	}

	public void onCardFlip(byte time) {
		super.onCardFlip(time);
		// Time 0 swaps the first two cards, so the card formerly second becomes position 0. Hand
		// {a, b} becomes {b, a}, and b is the one opened.
		if (time == 0) {
			int temp0 = players[0].cardHand.getCardbyPos(0).getId();
			int temp1 = players[0].cardHand.getCardbyPos(1).getId();
			players[0].cardHand.setArrCard(new int[] { temp1, temp0}, false,
					false, false);
		}
		players[0].cardHand.getCardbyPos(0).setMo(true);
		players[0].cardHand.getCardbyPos(1).setMo(false);
	}
	
	public void openStage() {
		// Fades the stage's alpha to 1 over 0.2 seconds.
		addAction(Actions.alpha(1f, 0.2f));
	}
}
