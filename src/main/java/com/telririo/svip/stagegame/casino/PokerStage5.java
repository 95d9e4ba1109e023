/*
 * Runs a nine-seat poker table, turning server messages into seats, table cards, pots and action
 * buttons. Each handler reads its message fields in a fixed order, so the reads must match the
 * server layout exactly. Seat 0 is the local player: only it receives real hand cards, and its
 * hand type is recomputed from its hand plus the table cards whenever table cards change. The
 * counter luot counts table-card deals since the last start and decides which pot chip images
 * appear, while tongMoney holds the summed chips of playing seats.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MoneyInPot;
import com.telririo.svip.player.PokerPlayer5;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.base.CasinoToStage;
import com.telririo.svip.stagegame.poker.PokerSuggest;
import com.telririo.svip.utils.PokerCard;

import java.io.IOException;
import java.util.Vector;

public class PokerStage5 extends CasinoToStage {
	public PokerSuggest pokerSuggest;

	/**
	 * Shifts inherited widgets for this layout and creates the suggestion panel hidden, centred on
	 * x=480, the middle of the 960-wide layout used when placing buttons.
	 */
	public PokerStage5(MainScreen screen) {
		super(screen);
		btn_help.setPosition(network.getX() - 70, btnExit.getY() - 8); // keo btn_help  cho gan btnExit
		chip_tong.setY(chip_tong.getY() + 70);
		table.setY(table.getY() + 10);
		groupTimerClockCa.setY(groupTimerClockCa.getY() + 30);
		pokerSuggest = new PokerSuggest(this);
		pokerSuggest.hideSuggest();
		addActor(pokerSuggest);
		pokerSuggest.setPosition(480 - pokerSuggest.getWidth() / 2, 220);
		// Depends on the table's Y shifted above, so it must stay after that line.
		tableLight.setY(table.getY() + 100);
	}

	@Override
	public void addButton() {
		super.addButton();
		// Clicking fills the table with sample state: all four action buttons visible, five table
		// cards, 1000 chips in the pot and on every seat, and the same fixed two-card array for
		// every hand.
		new MyButton("helpcasino") {
			@Override
			public void precessClicked() {
				pokerSuggest.setTextSuggest("Bỏ hoặc Tố");
				btn_bo.setVisible(true);
				btn_theo.setVisible(true);
				btn_to.setVisible(true);
				btn_xem.setVisible(true);
				btn_to.setDisabled(false);
				cardTable.setArrCard(new int[] { 11, 12, 13, 14, 15 });
				chip_tong.setMoneyChip(1000);
				players[0].sp_typeCard.setVisible(true);
				for (int i = 0; i < nUsers; i++) {
					players[i].sp_typeCard.setVisible(true);
					players[i].setEnablePlayer(true);
					players[i].setCardHand(new int[] { 52,52 }, true, false, false);
					players[i].lbl_Name.setText("player01");
					players[i].lbl_money.setText("100000");
					players[i].setMoneyChip(1000);
				}
			}
		};
		// theo sits at the bottom-left with bo 5px to its right, while to is flush with the right
		// edge at 960 and xem sits 5px to its left, all on theo's Y.
		btn_theo.setPosition(0, 0);
		btn_bo.setPosition(btn_theo.getX() + btn_theo.getWidth() + 5, btn_theo.getY());
		btn_to.setPosition(960 - btn_to.getWidth(), btn_theo.getY());
		btn_xem.setPosition(btn_to.getX() - btn_xem.getWidth() - 5, btn_theo.getY());
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		// BaseInfo's numberPlayer mirrors the seat count, and moneyInPot gets one slot per seat
		// because InfoCardPlayerInTbl indexes it by pot number.
		nUsers = 9;
		BaseInfo.gI().numberPlayer = nUsers;
		moneyInPot = new MoneyInPot[nUsers];
		initPosRaiseGame();
		players = new PokerPlayer5[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new PokerPlayer5(i, this);
			// Hands of every seat except 0 are drawn at 80% scale.
			if (i != 0)
				players[i].cardHand.setScale(0.8f);
			addActor(players[i]);
		}

	}

	@Override
	protected void initCardTable() {
		super.initCardTable();
		// A five-card row whose X is centred on 480, then nudged 5px right.
		cardTable = new ArrayCard(0, 280, false, 5, false, false, screen.game);
		cardTable.setPosition(480 - Card._W() / 2 + 5, 270);
		addActor(cardTable);
	}

	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		for (int i = 0; i < cardTable.getSize(); i++) {
			cardTable.getCardbyPos(i).setChoose(false);
		}
		resetAllCardPlayer();
		cardTable.setAllMo(false);
		cardTable.removeAllCard();
		// Starts at 1 because seat 0 gets its real cards just below; other playing seats get the
		// same fixed two-card array.
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[] { 52,52 }, true, false, false);
			}
		}

		players[0].setCardHand(cardHand, true, false, true);

		luot = 0;
	}

	@Override
	public void setTurn(String nick, Message message) {

		super.setTurn(nick, message);
		try {
			if (isStart) {
				long moneyCuoc = message.reader().readLong();
				if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
					if (players[0].getFolowMoney() == 0)
						SendData.onAccepFollow();
					else
						baseSetturn(moneyCuoc);
				} else {
					if (players[0].isPlaying()) {
						showAllButton(true, true, true);
					} else
						showAllButton(true, false, false);
					enableAllButton(false);
					setMoneyCuoc(moneyCuoc);
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void InfoCardPlayerInTbl(Message message,String turnName,int time, byte numP) {
		super.InfoCardPlayerInTbl(message,turnName,time, numP);
		try {
			resetAllCardPlayer();
			String[] playingName = new String[numP];
			for (int i = 0; i < numP; i++) {
				playingName[i] = message.reader().readUTF();
				byte isSkip = message.reader().readByte();// 1 : đấu đến vòng
															// này, 0 skip =>>
															// mank bài lên
				long chips = message.reader().readLong();
				players[getPlayer(playingName[i])].setMoneyChip(chips);
				players[getPlayer(playingName[i])].setPlaying(true);
				players[getPlayer(playingName[i])].cardHand.setArrCard(new int[] { 52,52 }, false, false, false);
				if (isSkip == 0) {
					players[getPlayer(playingName[i])].cardHand.setAllMo(true);
				}
			}

			int size = message.reader().readInt();

			int[] card = new int[size];
			for (int i = 0; i < size; i++)
				card[i] = message.reader().readByte();
			cardTable.setArrCard(card, false, false, false);

			byte len1 = message.reader().readByte();
			for (int i = 0; i < len1; i++) {
				long money = message.reader().readLong();
				byte len2 = message.reader().readByte();
				for (int j = 0; j < len2; j++) {
					String name = message.reader().readUTF();
					moneyInPot[i].addChip2(money / len2, name, false);
				}
				moneyInPot[i].setmMoneyInPotNonModifier(money);
			}
			// This is the timed overload taking the turn name and seconds, not the message-reading
			// one above.
			setTurn(turnName, time);
		} catch (Exception e) {
		}
	}

	@Override
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		for (int i = 0; i < cardTable.getSize(); i++) {
			cardTable.getCardbyPos(i).setChoose(false);
		}
		resetAllCardPlayer();
		cardTable.setAllMo(false);
		cardTable.removeAllCard();
		for (int i = 0; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[] { 52,52 }, true, false, false);
			}
		}
	}

	/**
	 * Reads the small and big blind nicks and the pot amount, then splits the
	 * pot between them.
	 *
	 * @param msg
	 */

	@Override
	public void onInfo(Message msg) {
		try {
			String nicksb = msg.reader().readUTF();
			String nickbb = msg.reader().readUTF();
			long moneyInPot = msg.reader().readLong();
			if (players[0].isPlaying())
				players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(
						PokerCard.add2ArrayCard(players[0].cardHand.getArrCardAll(), cardTable.getArrCardAll())));
			players[getPlayer(nickbb)].setMoneyChip(moneyInPot * 2 / 3);
			players[getPlayer(nicksb)].setMoneyChip(moneyInPot / 3);
			tongMoney = 0;
			for (int i = 0; i < nUsers; i++) {
				if (players[i].isPlaying())
					tongMoney += players[i].getMoneyChip();
			}
			chip_tong.setMoneyChip(tongMoney);
			chip_tong.setVisible(true);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onAddCardTbl(Message message) {
		super.onAddCardTbl(message);
		try {
			// Counts deals so the delayed action below knows which chip images to show.
			luot++;
			int size = message.reader().readInt();

			int[] card = new int[size];
			for (int i = 0; i < size; i++) {
				card[i] = message.reader().readByte();
			}
			if (size >= 3)
				flyMoney();
			BaseInfo.gI().startchiabaiAudio();
			// The message carries the whole board: three cards replace the row, while a larger
			// size only appends the indexes past the current row, so a size of 4 on a three-card
			// table adds index 3 only.
			if (size == 3) {
				cardTable.setArrCard(card, false, false, false);
				for (int i = 0; i < cardTable.getSize(); i++) {
					onMoCard(cardTable.getCardbyPos(i), cardTable.getCardbyPos(i).getId());
				}
			} else {
				for (int i = cardTable.getSize(); i < size; i++) {
					cardTable.addCard(card[i]);
					onMoCard(cardTable.getCardbyPos(i), cardTable.getCardbyPos(i).getId());
				}
			}
			if (players[0].isPlaying())
				players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(
						PokerCard.add2ArrayCard(players[0].cardHand.getArrCardAll(), cardTable.getArrCardAll())));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// Runs one second later: chip1 always appears and chip2 only on even deals, so luot 1
		// shows one image and luot 2 shows both.
		addAction(Actions.sequence(Actions.delay(1), new Action() {
			@Override
			public boolean act(float delta) {
				chip_tong.image_chip1.setVisible(true);
				if (luot % 2 == 0)
					chip_tong.image_chip2.setVisible(true);
				return true;
			}
		}));
	}

	@Override
	public void onInfome(Message message) {
		try {
			resetAllCardPlayer();
			isStart = true;
			players[0].setPlaying(true);
			// arr card
			int sizeCardHand = message.reader().readByte();
			int[] cardHand = new int[sizeCardHand];
			for (int j = 0; j < sizeCardHand; j++) {
				cardHand[j] = message.reader().readByte();
			}
			players[0].cardHand.setArrCard(cardHand);
			// Card Table
			int size = message.reader().readByte();
			int[] card = new int[size];
			for (int i = 0; i < size; i++)
				card[i] = message.reader().readByte();
			cardTable.setArrCard(card, false, false, false);
			boolean upBai = message.reader().readBoolean();
			if (upBai)
				players[0].cardHand.setAllMo(true);
			String turnvName = message.reader().readUTF();
			int turnvTime = message.reader().readInt();
			long money = message.reader().readLong();
			long moneyC = message.reader().readLong();
			message.reader().readLong();
			players[0].setMoneyChip(moneyC);
			setTurn(turnvName, turnvTime);
			// The same case-insensitive nick test as setTurn decides between the local turn and
			// showing buttons with the bet.
			if (turnvName.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
				baseSetturn(money);
			} else {
				if (players[0].isPlaying())
					showAllButton(true, true, true);
				else
					showAllButton(true, false, false);
				setMoneyCuoc(money);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Branches on each seat's pos, not its array index. pos 0 ends with type value 200 and all
	 * others with 160, since the second call overrides the first; hands of pos 1-4 sit to the left
	 * (-140) and pos 5-8 to the right (90).
	 */
	private void resetAllCardPlayer() {
		for (int i = 0; i < nUsers; i++) {
			players[i].cardHand.setTypeCard(0, 200, false);
			if (players[i].pos != 0)
				players[i].cardHand.setTypeCard(0, 160, false);
			switch (players[i].pos) {
			case 0:
				players[i].cardHand.setPosition(110, -40);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				players[i].cardHand.setPosition(-140, -25);
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				players[i].cardHand.setPosition(90, -25);
				break;
			}
		}
	}

	@Override
	protected void infoWinPlayer(InfoWinTo infoWin, Vector<InfoWinTo> info2) {
		super.infoWinPlayer(infoWin, info2);
		int poss = getPlayer(infoWin.name);
		// view typecard
		for (int i = 0; i < info2.size(); i++) {
			int type = info2.get(i).typeCard;
			if (type >= 0 && type <= 8) {
				int poss2 = getPlayer(info2.get(i).name);
				players[poss2].sp_typeCard.clearActions();
				players[poss2].sp_typeCard.setVisible(true);
				TextureRegionDrawable textDraw = new TextureRegionDrawable(
						ResourceManager.shared().typecardRegions[type][0]);
				players[poss2].sp_typeCard.setDrawable(textDraw);
				players[poss2].sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(),
						textDraw.getRegion().getRegionHeight());
				// 1 = center alignment
				players[poss2].sp_typeCard.setOrigin(1);
				players[poss2].sp_typeCard.setPosition(players[poss2].cardHand.getX(1),
						players[poss2].cardHand.getY(1));
				players[poss2].sp_typeCard
						.addAction(Actions.sequence(
								Actions
										.moveTo(-players[poss2].sp_typeCard.getWidth() / 2,
												-25, 1),
								// nhap nhay card
										Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f),
												Actions.scaleTo(1, 1, 0.5f))))));
			}
		}
		players[poss].cardHand.setAllMo(true);
		// Only the last five entries of arrCard are highlighted: with seven entries k is 2, so
		// indexes 2 to 6 are checked against the table and the winner's hand; with five or fewer
		// the winner's hand only gets setAllMo(false).
		int k = infoWin.arrCard.length - 5;
		if (k <= 0) {
			players[poss].cardHand.setAllMo(false);
		} else {
			cardTable.setAllMo(true);
			cardTable.reAddAllCard();
			for (int j = k; j < infoWin.arrCard.length; j++) {
				if (CheckInArr(infoWin.arrCard[j], cardTable.getArrCardAll())) {
					cardTable.getCardbyID(infoWin.arrCard[j]).setMo(false);
					cardTable.getCardbyID(infoWin.arrCard[j]).setChoose(true);
				}
			}
			// view card winer
			for (int i = k; i < infoWin.arrCard.length; i++) {
				if (CheckInArr(infoWin.arrCard[i], players[poss].cardHand.getArrCardAll())) {
					players[poss].cardHand.getCardbyID(infoWin.arrCard[i]).setMo(false);
					players[poss].cardHand.getCardbyID(infoWin.arrCard[i]).setChoose(true);
				}
			}
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		for (int i = 0; i < cardTable.getSize(); i++) {
			cardTable.getCardbyPos(i).setChoose(false);
		}
		cardTable.setAllMo(false);
		cardTable.removeAllCard();
		resetAllCardPlayer();
	}

	@Override
	public void openStage() {
		// After super, fades the stage to full opacity over 0.2 seconds.
		super.openStage();
		addAction(Actions.alpha(1f, 0.2f));
	}

}
