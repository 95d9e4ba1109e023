/*
 * Runs a nine-seat Liêng table, a three-card game, on top of the shared casino stage: it lays out
 * the seats and buttons, then turns server messages into card, chip and turn updates. Each message
 * handler calls its super method first and then reads its own fields from the same reader, so the
 * order of reads must match what the server sends. Seat 0 is always the local user. Other seats
 * are shown with card 52 as a face-down placeholder until results arrive. The static helpers at
 * the end rank a hand as Sáp, Liêng, Ảnh or a point total.
 */
package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MoneyInPot;
import com.telririo.svip.player.LiengPlayer5;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoToStage;
import com.telririo.svip.utils.PokerCard;

import java.util.Vector;

public class LiengStage5 extends CasinoToStage {
	/**
	 * Static, so the count is shared by every instance. It is raised on each bet in onNickCuoc and
	 * decides which pot chip images are shown.
	 */
	public static int luot_LIENG = 0;

	public LiengStage5(MainScreen mainCanvas) {
		super(mainCanvas);

		// The table is moved before tableLight is placed further down, so the light ends up 130
		// above the table's original Y.
		table.setY(table.getY() + 30);
		// test button, never added to the stage
		MyButton btnXemPhienBan = new MyButton(
				(ResourceManager.shared().atlasSvip.findRegion("btn_login_fb"))) {
			// Fills every seat with fake money and the cards 1, 2, 3, and shows all four action
			// buttons. It only runs if the button is clicked.
			@Override
			public void precessClicked() {
				btn_bo.setVisible(true);
				btn_theo.setVisible(true);
				btn_to.setVisible(true);
				btn_xem.setVisible(true);
				for (int i = 0; i < nUsers; i++) {
					players[i].setEnablePlayer(true);
					players[i].setMoneyChip(1000);
					players[i].lbl_Name.setText("Tester");
					players[i].setMoney(1000000);
					players[i].cardHand.setArrCard(new int[] { 1, 2, 3 },
							false, false, false);
				}
				System.out.println("DIEM TEST   "
						+ tinhDiem(new int[] { 52, 52, 52 }));
			}
		};
		btn_help.setPosition(network.getX() - btn_help.getWidth() - 50,
				btnExit.getY());

		tableLight.setY(table.getY() + 100);
	}

	public void addButton() {
		super.addButton();

		// The follow and fold buttons sit at the bottom-left with a 5px gap. The raise and check
		// buttons mirror them from the right edge at x = 960.
		btn_theo.setPosition(0, 0);
		btn_bo.setPosition(btn_theo.getX() + btn_theo.getWidth() + 5,
				btn_theo.getY());
		btn_to.setPosition(960 - btn_to.getWidth(), btn_theo.getY());
		btn_xem.setPosition(btn_to.getX() - btn_xem.getWidth() - 5,
				btn_theo.getY());
	}

	public void initPlayer() {
		super.initPlayer();
		// The seat count is set after super.initPlayer() and copied into BaseInfo, so anything
		// sized by numberPlayer later sees 9.
		nUsers = 9;
		BaseInfo.gI().numberPlayer = nUsers;
		// There is one side-pot slot per seat. infoWinPlayer walks all of them when paying out.
		moneyInPot = new MoneyInPot[nUsers];
		initPosRaiseGame();
		this.players = new LiengPlayer5[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new LiengPlayer5(i, this);
			if (i == 0) {
				players[i].cardHand.setScale(0.9f);// vi tri 0 la may minh
			} else {
				players[i].cardHand.setScale(0.8f);
			}
			addActor(players[i]);
		}

	}

	public void initPosRaiseGame() {
		super.initPosRaiseGame();
	}

	@Override
	public void resetData() {
		super.resetData();
	}

	public void setTurn(String nick2, Message mess) {
		super.setTurn(nick2, mess);
		try {
			if (isStart) {
				// This long follows whatever super.setTurn consumed. It is read only while a hand
				// is running, which keeps the reader in step with the server.
				long moneyBet = mess.reader().readLong();
				if (nick2.equals(BaseInfo.gI().mainInfo.nick)) {
					// With nothing bet yet, the local player follows automatically instead of
					// being shown the betting controls.
					if (players[0].getFolowMoney() == 0)// tu dong theo cho
															// may minh neu
															// chua co tien cuoc
					{
						SendData.onAccepFollow();
					} else {
						baseSetturn(moneyBet);
					}

				} else {
					// When it is someone else's turn, players who are seated (not spectators) see
					// the controls but with every button disabled. Only the seat-0 player who is
					// in the hand gets all three groups.
					if ((BaseInfo.gI().isView == false))// neu khong phai
														// nguoi dang xem
					{
						if (players[0].isPlaying()) {
							showAllButton(true, true, true);
						} else {
							showAllButton(true, false, false);
						}
						enableAllButton(false);
					}
					setMoneyCuoc(moneyBet);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFinishGame(Message mss) {
		try {
			isPlaying = false;
			prevPlayer = -1;
			preCard = -1;
			isStart = false;
			// Each result record is a nick, a byte, then the amount won.
			int nUser = mss.reader().readByte();
			String nick;
			BaseInfo.gI().infoWin.clear();
			for (int i = 0; i < nUser; i++) {
				nick = mss.reader().readUTF();
				if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
					MainInfo.setPlayingUser(false);
				}
				// This byte is unused but must still be read to reach the following long.
				mss.reader().readByte();
				long money_win = mss.reader().readLong();
				if (!BaseInfo.gI().isView) {
					if (getPlayer(nick) == 0) {
						// The position label is the record's order: the first record becomes "1.
						// ". The flag marks the local user's own row.
						BaseInfo.gI().infoWin.add(new InfoWin(i + 1 + ". ",
								nick, money_win, true));
					} else {
						BaseInfo.gI().infoWin.add(new InfoWin(i + 1 + ". ",
								nick, money_win, false));
					}
				}
				// Clears the ready flag on the first playing seat whose name matches this result.
				for (int j = 0; j < nUsers; j++) {
					if (this.players[j].isPlaying() == true
							&& this.players[j].getName().equals(nick)) {
						this.players[j].setReady(false);
						break;
					}
				}
			}
			nickFire = "";
			disableAllBtnTable();
			hideThanhTo();

			for (int i = 0; i < nUsers; i++) {
				if (this.players[i].isPlaying() == true) {
					if (!this.players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {
						// Opponents' scores come from the diemLieng text already stored on the
						// seat. The local score is recomputed from its own cards.
						if (this.players[i].diemLieng.length() > 0) {
							this.players[i].setInfo(false, false, true,
									this.players[i].diemLieng, true);
						}
					} else {
						this.players[i]
								.setInfo(false,
										false,
										true,
										tinhDiem(this.players[i].cardHand
												.getArrayCardAllTrue()), true);
					}
					this.players[i].setPlaying(false);
					this.players[i].diemLieng = ("");
				}
				this.players[i].setTurn(false, 0);
			}
			BaseInfo.gI().media_countdown.pause();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void startTableOk(int[] cards, Message message, String[] nickPlaying) {
		super.startTableOk(cards, message, nickPlaying);
		players[0].setCardHand(cards, true, false, false);
		players[0].setMoneyChip(BaseInfo.gI().betMoney);
		// Only the local hand is scored here. Every other seat gets three 52 placeholders, which
		// tinhDiem would score as an empty string.
		players[0].setInfo(false, false, true, tinhDiem(cards));
		tongMoney = players[0].getMoneyChip();
		// The pot starts as the sum of antes. For example, three playing seats at betMoney 100
		// give tongMoney 300.
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				// hien thi tuong bai ko cho bat quan bai
				players[i]
						.setCardHand(new int[] { 52, 52, 52 }, true, false, false);
				players[i].setMoneyChip(BaseInfo.gI().betMoney);
				tongMoney += players[i].getMoneyChip();
			}
		}
		turntime = 0;
		chip_tong.setMoneyChip(tongMoney);
		chip_tong.setVisible(true);
	}

	public void onNickCuoc(long NickMuon, long NickTheo, long NickTo,
			String name, Message mess) {
		super.onNickCuoc(NickMuon, NickTheo, NickTo, name, mess);
		luot_LIENG++;
		// After a one-second delay, the first bet shows chip image 1, and every even-numbered bet
		// shows chip image 2. Returning true ends the action after a single run.
		addAction(Actions.sequence(Actions.delay(1f), new Action() {

			@Override
			public boolean act(float delta) {
				if (luot_LIENG == 1) {
					chip_tong.image_chip1.setVisible(true);
				}
				if (luot_LIENG % 2 == 0) {
					chip_tong.image_chip2.setVisible(true);
				}
				return true;
			}
		}));

	}

	public void onStartForView(String[] nickPlaying, Message message) {
		super.onStartForView(nickPlaying, message);
		for (int i = 0; i < players.length; i++) {
			if (this.players[i].isPlaying()) {
				this.players[i].setCardHand(new int[] { 52, 52, 52 }, true,
						false, false);// hien thi tuong bai ko cho bat quan bai
			}
		}
		turntime = 0;
	}

	public void InfoCardPlayerInTbl(Message mss, String curr_player,
			int turnLeftTime, byte maxPlayer) {
		super.InfoCardPlayerInTbl(mss, curr_player, turnLeftTime, maxPlayer);
		try {
			// lay danh sach nguoi` dang doi trong ban
			String[] nicksPlaying = new String[maxPlayer];
			for (int i = 0; i < maxPlayer; i++) {
				nicksPlaying[i] = mss.reader().readUTF();
				// Per player the record is nick, skip byte, then the current bet. getPlayer maps
				// the nick to a seat index.
				byte skiped = mss.reader().readByte();// da boqwua` hay chua?
				long change = mss.reader().readLong();// so tien muon cuoc

				players[getPlayer(nicksPlaying[i])].setMoneyChip(change);
				players[getPlayer(nicksPlaying[i])].setPlaying(true);
				players[getPlayer(nicksPlaying[i])].cardHand
						.setArrCard(new int[] { 52, 52, 52 }, false, false,
								false);
				// Seats whose byte is 0 have their hidden cards dimmed.
				if (skiped == 0) // all mo cho nhung nguoi bo
				{
					players[getPlayer(nicksPlaying[i])].cardHand
							.setAllMo(true);
				}
			}
			// Any read error on this message is swallowed, so the turn is set only if every record
			// parsed.
			this.setTurn(curr_player, turnLeftTime);
		} catch (Exception e) {
		}
	}

	@Override
	public void onSetMoneyTable(long moneyTmp) {
		super.onSetMoneyTable(moneyTmp);
		chip_tong.setMoneyChip(moneyTmp);
		tongMoney = moneyTmp;
	}

	@Override
	protected void infoWinPlayer(InfoWinTo info, Vector<InfoWinTo> info2) {
		int i;
		chip_tong.setVisible(false);
		for (i = 0; i < players.length; i++) {
			// Every hand is dimmed first, then only the winner's cards are undimmed, so the
			// current winner stands out.
			players[i].cardHand.setAllMo(true);
			players[i].img_Xoay.setVisible(false);
			try {
				players[i].cardHand3Cay.setAllMo(true);
			} catch (Exception e) {
			}

			players[i].cardHand.reAddAllCard();
		}
		// The seat is looked up from the winner's name. img_Xoay marks it only when the seat has a
		// name.
		int poss = getPlayer(info.name);
		if (players[poss].getName().length() > 0)
			players[poss].img_Xoay.setVisible(true);

		// có sound
		if (players[poss].getName().equals(BaseInfo.gI().mainInfo.nick)) {
			BaseInfo.gI().startWinAudio();
		} else {
			if (!BaseInfo.gI().isView) {
				BaseInfo.gI().startLostAudio();
			}
		}
		players[poss].cardHand.setAllMo(false);
		try {
			players[poss].cardHand3Cay.setAllMo(false);
		} catch (Exception e) {
		}
		int rank = info.rank;
		int temps = 0, j;
		long money = 0;
		// For each non-empty side pot, tied winners are counted: entries in infoWinTo that hold a
		// share in that pot and have this winner's rank.
		if (info.money > 0) {
			for (i = 0; i < moneyInPot.length; i++) {
				if (moneyInPot[i].moneyInPot != 0) {
					temps = 0;
					for (j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
						if (moneyInPot[i]
								.checkExist(BaseInfo.gI().infoWinTo.get(j).name)
								&& BaseInfo.gI().infoWinTo.get(j).rank == rank) {
							temps++;
						}
					}
					if (temps != 0) {
						// Integer division drops any remainder. For example, a pot of 1000 split
						// between 3 tied winners gives 333 each.
						money = moneyInPot[i].moneyInPot / temps;
						for (j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
							if (moneyInPot[i].checkExist(BaseInfo.gI().infoWinTo
									.get(j).name)
									&& BaseInfo.gI().infoWinTo.get(j).rank == rank) {
								// Pays one share to this winner's seat, then stops scanning this
								// pot.
								moneyInPot[i].chiaChipToPlayer(money,
										players[poss], this);
								break;
							}
						}
					}

				}
			}

		}
		// The match is by reference. Setting rank to -1 removes this entry from tie counts in
		// later calls.
		for (i = 0; i < BaseInfo.gI().infoWinTo.size(); i++) {
			if (info == BaseInfo.gI().infoWinTo.get(i)) {
				BaseInfo.gI().infoWinTo.get(i).rank = -1;
				break;
			}
		}

	}

	public void onInfome(Message mss) {
		try {
			isStart = true;
			players[0].setPlaying(true);
			// lấy bài trên tay về
			int sizeCardHand = mss.reader().readByte();
			int[] cards = new int[sizeCardHand];
			for (int j = 0; j < sizeCardHand; j++) {
				cards[j] = mss.reader().readByte();
			}
			players[0].cardHand.setArrCard(cards);
			// If upBai is true, the local hand is shown dimmed.
			boolean upBai = mss.reader().readBoolean();
			if (upBai) {
				players[0].cardHand.setAllMo(true);
			}
			// người đánh bài
			String turnvName = mss.reader().readUTF();
			// thời gian đánh
			int turnvTime = mss.reader().readInt();
			// số tiền cược sảnh
			long money = mss.reader().readLong();
			// số tiền cược cũ + số tiền cược mới
			long moneyC = mss.reader().readLong();
			// This field is skipped so the reader stays aligned. The int overload of setTurn is
			// used with the time left.
			mss.reader().readLong();
			players[0].setMoneyChip(moneyC);
			setTurn(turnvName, turnvTime);

			if (turnvName.equals(BaseInfo.gI().mainInfo.nick)) {
				baseSetturn(money);
			} else {
				if (players[0].isPlaying()) {
					showAllButton(true, true, true);
				} else {
					showAllButton(true, false, false);
				}
				setMoneyCuoc(money);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Checks run in order Sáp, Liêng, Ảnh, then points, on the sorted hand. The result is an empty
	 * string for an empty array or three 52 placeholders. A non-empty array needs at least three
	 * cards.
	 */
	public static String tinhDiem(int[] cardhand) {
		String tinhDiem = "";
		if (cardhand.length > 0
				&& (cardhand[0] != 52 || cardhand[1] != 52 || cardhand[2] != 52)) {
			int[] arrCard = PokerCard.sortValue(cardhand);
			if (isSap(arrCard)) {
				tinhDiem = "Sáp";
			} else if (isLieng(arrCard)) {
				tinhDiem = "Liêng";
			} else if (isHinh(arrCard)) {
				tinhDiem = "Ảnh";
			} else {
				// Cards above 10 count 0 and only the last digit is kept. For example, values 7,
				// 9, 13 sum to 16, giving "6 điểm".
				tinhDiem = getScoreFinal(cardhand) % 10 + " điểm";
			}
		}
		return tinhDiem;

	}

	/**
	 * True only when every card's value is 11 or more, meaning all are face cards.
	 */
	public static boolean isHinh(int[] cardhand) {
		for (int i = 0; i < cardhand.length; i++) {
			if (getValue(cardhand[i]) < 11) {
				return false;
			}
		}
		return true;

	}

	/**
	 * Expects the hand already sorted. The two fixed patterns accept A-2-3 and Q-K-A, which both
	 * contain value 1.
	 */
	public static boolean isLieng(int[] cardhand) {
		boolean isLieng = false;
		if (cardhand == null || cardhand.length < 3) {
			return false;
		}
		if ((getValue(cardhand[0]) == 2 && getValue(cardhand[1]) == 3 && getValue(cardhand[2]) == 1)) {
			isLieng = true;
		} else if (getValue(cardhand[0]) == 12
				&& getValue(cardhand[1]) == 13 && getValue(cardhand[2]) == 1) {
			isLieng = true;
		} else {
			for (int i = 0; i < cardhand.length - 1; i++) {
				int value1 = getValue(cardhand[i]);
				int value2 = getValue(cardhand[i + 1]);
				// Otherwise each neighbouring pair must differ by exactly one. For example, 4, 5,
				// 6 passes, while 4, 6, 7 or 5, 5, 6 fails.
				if (Math.abs(value2 - value1) > 1 || value2 == value1)
					return isLieng;
			}
			isLieng = true;
		}
		return isLieng;
	}

	/**
	 * Returns 0 for null. Values 11 to 13 add nothing.
	 */
	public static int getScoreFinal(int[] src) {
		int sc = 0;
		if (src != null) {
			for (int i = 0; i < src.length; i++) {
				sc += getValue(src[i]) > 10 ? 0 : getValue(src[i]);
			}
		}
		return sc;
	}

	/**
	 * Cards 0 to 51 map to values 1 to 13. For example, card 12 gives 13 and card 13 gives 1.
	 * Placeholder 52 also maps to 1.
	 */
	public static int getValue(int i) {
		return (i % 13) + 1;
	}

	/**
	 * Compares every card against the second card, so it needs at least two cards. For example,
	 * cards 0, 13, 26 all give value 1, which is Sáp.
	 */
	public static boolean isSap(int[] cardhand) {
		boolean isSap = true;
		for (int i = 0; i < cardhand.length; i++) {
			if (getValue(cardhand[i]) != getValue(cardhand[1])) {
				isSap = false;
				break;
			}
		}
		return isSap;
	}

	public void openStage() {
		// Fades the stage up to full opacity over 0.2 seconds.
		addAction(Actions.alpha(1f, 0.2f));
	}

}
