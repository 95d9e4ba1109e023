/*
 * Runs the table screen for a four-seat card game. The local user always sits in seat 0. Server
 * events such as deal, turn, fired cards, skip, finish and join come in through the overridden
 * handlers; these fill or clear two table card rows and switch the action buttons on and off.
 * Button clicks send the player's choices through SendData. Shared fields connect the handlers:
 * tableArrCard holds the cards last placed on the table (null once the round is cleared), boluot
 * remembers the skip button's state, and posbx remembers the seat that owns the badge. The
 * countdown badge image_baoxam is shown by onHoiBaoXam, moved to a declaring seat by
 * setBaoXamToPlayer and shrunk away by setKhongBaoXam.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.TimerXam;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.player.XamPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;
import com.telririo.svip.utils.TLMNChooseCard;

public class XamStage extends HasMasterStage {

	/**
	 * Top-left corner that centres the badge at screen point (480, 270), computed in addButton;
	 * resetData, onHoiBaoXam and InfoCardPlayerInTbl move the badge back here.
	 */
	private Vector2 posBaoXam;
	MyButton btn_baoxam, btn_khongbaoxam, btn_danhbai, btn_boluot, btnDatCuoc;
	TimerXam image_baoxam;
	/**
	 * Records whether the skip button was visible when the player fired, so onFireCardFail can
	 * restore that exact state instead of always showing it.
	 */
	boolean boluot;
	/**
	 * True once some player has declared through onNickBaoXam; a new deal and resetData set it
	 * back to false.
	 */
	public boolean isBaoxam = false;

	public XamStage(MainScreen scr) {
		super(scr);
		btnkhoa.setVisible(false);
		btnkhoa.toBack();
		// The lock button goes just under the exit button, 1 px right and 5 px below it. It stays
		// hidden until the local user is found to be master.
		btnkhoa.setPosition(btnExit.getX()+1,
				btnExit.getY() - btnkhoa.getHeight()-5);
		addActor(btnkhoa);
	}
	protected void initCardTable() {
		super.initCardTable();
		tableArrCard1 = new ArrayCard(0, 320, false, 10, false, false, screen.game);
		// The x value 480 minus half of a card's width at 0.8 scale, minus 5, centres the rows on
		// the screen; row 1 sits at y 255, above row 2 at 195.
		tableArrCard1.setPosition(480f-Card._W()*0.8f/2f-5, 255f);
		tableArrCard2 = new ArrayCard(0, 320, false, 10, false, false, screen.game);
		// A null tableArrCard means the table is empty, and setTurn reads it to decide whether
		// skipping is allowed.
		tableArrCard=null;
		tableArrCard2.setPosition(480f-Card._W()*0.8f/2f-5, 195f);

		addActor(tableArrCard1);
		addActor(tableArrCard2);
		tableArrCard1.setAllMo(true);
		tableArrCard2.setAllMo(false);
	}
	@Override
	public void initPlayer() {
		super.initPlayer();
		nUsers = 4;
		// initPos must fill positionPlayer before the XamPlayer objects are built from the seat
		// indices.
		initPos();
		players = new XamPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new XamPlayer(i,this);
			addActor(players[i]);
		}

	}

	public void initPos() {
		// Seat 0 is bottom-left, 1 is right, 2 is top centre and 3 is left; the badge offsets in
		// setBaoXamToPlayer follow this layout.
		positionPlayer[0] = new Vector2(138, 108);
		positionPlayer[1] = new Vector2(896, 260);
		positionPlayer[2] = new Vector2(480, 435);
		positionPlayer[3] = new Vector2(58, 260);
	}

	public void startTableOk(int[] cardHand, Message message, String[] args) {
		super.startTableOk(cardHand, message,args);
		
		isBaoxam = false;
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		tableArrCard1.removeAllCard();
		tableArrCard2.removeAllCard();
		tableArrCard=null;
		// A seated user sees their real hand in seat 0 and 10 placeholder cards for each other
		// playing seat, while a viewer gets placeholders for every playing seat, seat 0 included.
		if (!BaseInfo.gI().isView) {
			players[0].setCardHand(cardHand, true, false,false);
			for (int i = 1; i < players.length; i++) {
				if (players[i].isPlaying())
					addCardHandOtherPlayer(10, i);
			}
		} else {
			for (int i = 0; i < players.length; i++) {
				if (players[i].isPlaying())
					addCardHandOtherPlayer(10, i);
			}
		}
		// The master loses the start and bet buttons once the deal begins.
		if (players[0].isMaster()) {
			btn_batdau.setVisible(false);
			btnDatCuoc.setVisible(false);
		} 
	}

	public void addButton() {
		super.addButton();
		btn_danhbai = new MyButton("Đánh Bài", "btn_default_svip2",
				"btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				int[] card = players[0].cardHand.getArrCardChoose();
				// getArrCardChoose returns null when nothing is selected, so the player gets a
				// toast and nothing is sent.
				if (card == null)
					screen.toast.showToast("Chưa chọn bài!");
				else {
					SendData.onFireCardTL(card);
					// The skip button's visibility is saved before both buttons are hidden, so a
					// rejected move can bring the skip button back.
					boluot = btn_boluot.isVisible();
					btn_danhbai.setVisible(false);
					btn_boluot.setVisible(false);
				}
			}
		};
		btn_danhbai.setVisible(false);
		addActor(btn_danhbai);

		btn_boluot = new MyButton("Bỏ Lượt",  "btn_default_svip2",
				"btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				SendData.onSendSkipTurn();
				btn_boluot.setVisible(false);
				btn_danhbai.setVisible(false);
			}
		};
		btn_boluot.setVisible(false);
		boluot = btn_boluot.isVisible();
		addActor(btn_boluot);

		btn_baoxam = new MyButton("Báo Sâm", "btn_default_svip2",
				"btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				// Clicks from viewers are ignored, so only a seated user can send declaration 1
				// and stop the countdown.
				if(!BaseInfo.gI().isView){
				SendData.baoxam(1);
				btn_baoxam.setVisible(false);
				btn_khongbaoxam.setVisible(false);
				image_baoxam.setDeActive();
				}
			}
		};
		btn_baoxam.setVisible(false);
		addActor(btn_baoxam);

		btn_khongbaoxam = new MyButton("Bỏ Qua", "btn_default_svip2",
				"btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				// Declining sends 0 and hides both buttons, but it leaves the countdown running;
				// the next setTurn or hetGioBaoXam call closes it.
				SendData.baoxam(0);
				btn_baoxam.setVisible(false);
				btn_khongbaoxam.setVisible(false);
			}
		};
		btn_khongbaoxam.setVisible(false);
		addActor(btn_khongbaoxam);
		btn_sansang = new MyButton("Sẵn Sàng",	"btn_default_svip2",
				"btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				btn_sansang.setVisible(false);
				SendData.onReady(1);

			}
		};
		btn_sansang.setWidth(btn_sansang.getWidth());
		addActor(btn_sansang);
		
		btnDatCuoc = new MyButton("Đặt Cược", 	"btn_default_svip2",
				"btn_default_svip", 14) {
			@Override
			public void precessClicked() {
				screen.dialogDatCuoc.onShow();
			}
		};

		btnDatCuoc.setVisible(false);
		addActor(btnDatCuoc);
		
		image_baoxam = new TimerXam(this) {

			@Override
			public void click() {
				// Tapping the badge counts as declaring, but only when seat 0 is playing and
				// carries the logged-in nick.
				if (players[0].isPlaying()
						&& players[0].getName().equals(
								BaseInfo.gI().mainInfo.nick)) {
					SendData.baoxam(1);
					btn_baoxam.setVisible(false);
					btn_khongbaoxam.setVisible(false);
					image_baoxam.setDeActive();
				}
			}
		};
		posBaoXam = new Vector2(480f - image_baoxam.getWidth()/2,
				270f - image_baoxam.getHeight()/2);
		image_baoxam.setVisible(false);
		image_baoxam.setOrigin(image_baoxam.getWidth()/2, image_baoxam.getHeight()/2);
		image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		addActor(image_baoxam);
		
		// The buttons share two slots. The right slot (start, fire, decline, ready) is 5 px from
		// the right edge, shifted by screenX; the left slot (bet, skip, declare) is just to its
		// left. Buttons that are never visible together overlap in the same slot.
		btn_batdau.setPosition(960f - btn_batdau.getWidth() - 5 + BaseInfo.screenX,btn_baoxam.getY());
		btnDatCuoc.setPosition(btn_batdau.getX()-btnDatCuoc.getWidth()-5,btn_batdau.getY());
		
		btn_danhbai.setPosition(btn_batdau.getX(),btn_batdau.getY());
		btn_boluot.setPosition(btnDatCuoc.getX(),btnDatCuoc.getY());
		
		btn_sansang.setPosition(btn_batdau.getX(),btn_baoxam.getY());
		btn_baoxam.setPosition(btnDatCuoc.getX(),btnDatCuoc.getY());
		btn_khongbaoxam.setPosition(btn_batdau.getX(),btn_batdau.getY());
		new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn")) {

			@Override
			public void precessClicked() {
				int[] card0 = { 1 };
				int[] card = { 0, 3, 4, 5, 11, 12 };
				int[] abc = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
				int[] card3 = { 0, 11, 12 };
				int[] card4 = { 25 };
				for (int i = 0; i < 4; i++) {
					players[i].cardHand.setArrCard(card0);
					players[i].lbl_SoBai.setVisible(true);
					players[i].setEnablePlayer(true);
					((XamPlayer)players[i]).bao.setVisible(true);
					 players[i].ani_thang.setVisible(true);
				}
				setBaoXamToPlayer(0, true);

				players[0].cardHand.setArrCard(card);
				tableArrCard1.setArrCard(card4);
				tableArrCard2.setArrCard(card3);
				tableArrCard = card3;
				btnDatCuoc.setVisible(true);btn_batdau.setVisible(false);
				btn_sansang.setVisible(true);
			}
		};
	}

	@Override
	public void setTurn(String nick, Message msg) {
		super.setTurn(nick, msg);
		try {
			// Nicks are compared without regard to case. Skip is enabled only when tableArrCard
			// holds at least one card; null or empty disables it.
			if (nick.toLowerCase().equals(
					BaseInfo.gI().mainInfo.nick.toLowerCase())) {
				btn_danhbai.setVisible(true);
				btn_boluot.setVisible(true);
				if (tableArrCard != null) {
					if (tableArrCard.length > 0)
						btn_boluot.setDisabled(false);
					else
						btn_boluot.setDisabled(true);
				} else
					btn_boluot.setDisabled(true);
			} else {
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);

			}
			turnName = nick;
			// When the turn comes back to nickFire, the player whose cards are on the table, the
			// round ends: both rows are emptied, tableArrCard becomes null, skip is disabled and
			// every hand is reset with setAllMo(false).
			if (turnName.equals(nickFire)) {
				finishTurn = true;
				tableArrCard1.setArrCard(new int[0],false,false,false);
				tableArrCard2.setArrCard(new int[0],false,false,false);
				tableArrCard=null;
				btn_boluot.setDisabled(true);
				for (int i = 0; i < players.length; i++) {
					players[i].cardHand.setAllMo(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the declaration countdown is still running when any turn arrives, the window closes:
		// the timer stops, the buttons hide and the badge shrinks away.
		if (image_baoxam.isActive()) {
			image_baoxam.setDeActive();
			btn_baoxam.setVisible(false);
			btn_khongbaoxam.setVisible(false);
			setKhongBaoXam();
		}
	}

	public void onStartForView(String[] s, Message m) {
		super.onStartForView(s, m);
		tableArrCard1.removeAllCard();
		tableArrCard2.removeAllCard();
		tableArrCard=null;
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying())
				addCardHandOtherPlayer(10, i);
		}
	}
	@Override
	public void onFireCard(String nick, String turn, int[] info) {
		super.onFireCard(nick, turn, info);
		// If the local selection differs from the fired cards, the local hand is laid out again
		// with reAddAllCard.
		if(players[0].cardHand.getArrCardChoose()!=null)
		if(!TLMNChooseCard.compareCard(players[0].cardHand.getArrCardChoose(), info))
			players[0].cardHand.reAddAllCard();

		// Three cards of rank 2 trigger start_ThuaDiCung and return. Any other three of a kind,
		// for example ranks 7,7,7, triggers start_DODI and returns before start_random runs.
		if (info.length == 3) {
			if (laydu(info[0]) == 2 && laydu(info[1]) == 2
					&& laydu(info[2]) == 2) {
				BaseInfo.gI().start_ThuaDiCung();
				return;
			}
			if (laydu(info[0])==laydu(info[1])&&laydu(info[1])==laydu(info[2])) {
				BaseInfo.gI().start_DODI();
				return;
			}
		}
		// These checks do not return, so a pair of 2s calls start_MAYHABUOI and then start_random,
		// because its length is at least 2; a single 2 calls only start_HAINE.
		if (info.length == 2 && laydu(info[0])==2 && laydu(info[1])==2) 
			BaseInfo.gI().start_MAYHABUOI();
		if (info.length == 1 && laydu(info[0])==2) 
			BaseInfo.gI().start_HAINE();
		if (info.length >=2) 
			BaseInfo.gI().start_random();
		
	}

	// Rank (1-13) of the given card id.
	private int laydu(int id) {
		// The card id indexes Card.aNumber, and that value modulo 13, plus 1, gives the rank; for
		// example, a value of 14 gives 14 % 13 + 1 = 2.
		return (Card.aNumber[id] % 13)+1;
	}

	public void resetData() {
		super.resetData();
		isBaoxam = false;
		tableArrCard1.removeAllCard();
		tableArrCard2.removeAllCard();
		tableArrCard=null;
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		image_baoxam.setVisible(false);
		// setBaoXamToPlayer leaves the badge at a seat at half scale, so it goes back to the
		// centre at full size for the next game.
		image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		image_baoxam.setScale(1f);
	}

	public void onNickSkip(String nickskip, String turnnick) {
		super.onNickSkip(nickskip, turnnick);
		// No message comes with a skip, so setTurn gets null.
		setTurn(turnnick, null);
	}

	public void onFinishGame(Message message) {

		super.onFinishGame(message);

		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		image_baoxam.setVisible(false);
		for (int i = 0; i < players.length; i++)
			((XamPlayer)players[i]).bao.setVisible(false);
	}

	public void InfoCardPlayerInTbl(Message message, String turnName,
			int timeturn, byte nCard) {
		super.InfoCardPlayerInTbl(message, turnName, timeturn, nCard);
		try {
			// The message holds nCard entries, each a UTF nick followed by a byte card count, then
			// a UTF declarer nick and a byte of remaining countdown, read in that order. If a read
			// fails, the trace is printed and whatever was already applied stays.
			String[] nickplaying = new String[nCard];
			for (int i = 0; i < nCard; i++) {
				nickplaying[i] = message.reader().readUTF();
				players[getPlayer(nickplaying[i])].setPlaying(true);
				byte sizeposSK = message.reader().readByte();
				int[] card = null;
				card = new int[sizeposSK];
				for (int j = 0; j < card.length; j++) {
					// Each hidden hand is filled with sizeposSK copies of id 52, so only the count
					// is known.
					card[j] = 52;
				}
				players[getPlayer(nickplaying[i])].cardHand.setArrCard(card,false,true, false);
				players[getPlayer(nickplaying[i])].lbl_SoBai
						.setVisible(true);
				players[getPlayer(nickplaying[i])].bkg_sobai.setVisible(true);
				players[getPlayer(nickplaying[i])]
						.setSobai(sizeposSK);
			}

			setTurn(turnName, timeturn);
			String nickbaoxam = message.reader().readUTF();
			// An empty nick means no one has declared; otherwise the badge is placed on the
			// declarer at once, without animation.
			if (!nickbaoxam.equals("")) {
				setBaoXamToPlayer(getPlayer(nickbaoxam), false);
			}
			byte time = message.reader().readByte();
			if (time > 0) {
				image_baoxam.setActive(time);
				image_baoxam.setVisible(true);
				image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
				image_baoxam.setScale(1f);
			}

		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	public void onFireCardFail() {
		super.onFireCardFail();
		// Restores the buttons as they were before the rejected move, using boluot.
		btn_boluot.setVisible(boluot);
		btn_danhbai.setVisible(true);
	}

	public void onInfome(Message m) {
		try {
			// This marks the local user as a seated, playing participant. It then reads, in order:
			// the hand size and card bytes, the table card count and bytes, the turn nick, the
			// turn time as an int, and nickFire. Any exception is swallowed, and the fields keep
			// whatever had been set when it happened.
			BaseInfo.gI().isView = false;
			BaseInfo.gI().timerTurnTable = 20;
			isStart = true;
			players[0].setPlaying(true);
			// posbx starts at 0, so unless a countdown is running, the badge is parked over seat
			// 0.
			if (posbx == 0 && !image_baoxam.isActive()) {
				image_baoxam
						.setPosition(
								players[0].getX()
										- image_baoxam.getWidth() / 2,
								players[0].getY() - image_baoxam.getHeight()
										/ 4);
			}
			disableAllBtnTable();

			int sizeCardHand = m.reader().readByte();
			int[] cardHand = new int[sizeCardHand];
			for (int i = 0; i < sizeCardHand; i++) {
				cardHand[i] = m.reader().readByte();
			}
			players[0].setCardHand(cardHand, false, false,false);

			int sizeCardFire = m.reader().readByte();
			if (sizeCardFire > 0) {
				int[] cardFire = new int[sizeCardFire];
				for (int i = 0; i < sizeCardFire; i++) {
					cardFire[i] = m.reader().readByte();
				}
				// tableArrCard is set only when the server sends cards; otherwise it keeps its
				// earlier value.
				tableArrCard=cardFire;
				tableArrCard2.setArrCard(cardFire);
			}

			String turnName = m.reader().readUTF();
			int turnTime = m.reader().readInt();

			nickFire = m.reader().readUTF();
			setTurn(turnName, turnTime);

			if (turnName.toLowerCase().equals(
					BaseInfo.gI().mainInfo.nick.toLowerCase())) {
				btn_danhbai.setVisible(true);
				if (tableArrCard != null) {
					if (tableArrCard.length > 0)
						btn_boluot.setVisible(true);
					else
						btn_boluot.setVisible(false);
				} else
					btn_boluot.setVisible(false);
			} else {
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);

			}
			// While the countdown is running, the declare buttons take the place of fire and skip.
			if (image_baoxam.isActive()) {
				btn_baoxam.setVisible(true);
				if(!BaseInfo.gI().isView)
				btn_khongbaoxam.setVisible(true);
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
			}
		} catch (Exception e) {
		}
	}

	public void onHoiBaoXam(byte time) {
		super.onHoiBaoXam(time);
		// Only a seated local player gets the declare buttons, but every client sees the countdown
		// badge at the centre.
		if (players[0].isPlaying()
				&& players[0].getName()
						.equals(BaseInfo.gI().mainInfo.nick)) {
			btn_baoxam.setVisible(true);
			if(!BaseInfo.gI().isView)
			btn_khongbaoxam.setVisible(true);
		}
		image_baoxam.setActive(time);
		image_baoxam.setVisible(true);
		image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		image_baoxam.setScale(1f);
	}

	public void onNickBaoXam(String name) {
		super.onNickBaoXam(name);
		isBaoxam = true;
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		// setDeActive runs first, so the setTurn call that follows finds the countdown inactive
		// and does not shrink the badge that is moving to the declarer.
		setBaoXamToPlayer(getPlayer(name), true);
		setTurn(name, null);
	}

	int posbx;
	float x, y;

	private void setBaoXamToPlayer(int pos, boolean effmove) {
		posbx = pos;
		// x and y are fields because the posted Runnable reads them later, on the render thread.
		x = players[pos].getX() - image_baoxam.getWidth() / 2;
		y = players[pos].getY() - image_baoxam.getHeight()/4+10;
		switch (pos) {
		case 0:
			y -= 40;
			break;
		case 1:
			y -= 40;
			break;
		case 2:
			// Seat 2 at (480, 435) is moved 70 px left instead of down; for a badge 100 px wide, x
			// = 480 - 50 - 70 = 360.
			x -= 70;
			break;
		case 3:
			y -= 40;
			break;
		default:
			break;
		}
		if (effmove) {
			// With effmove, the badge halves its scale while it moves to (x, y), both over 0.5 s.
			// Without it, the badge jumps there at once.
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					image_baoxam.setVisible(true);
					Action a = Actions.scaleTo(0.5f,0.5f,0.5f);
					Action action = Actions.moveTo(x, y, 0.5f);
					image_baoxam.addAction(Actions.parallel(a,action));
				}
			});
			
		} else {
			image_baoxam.setScale(0.5f);
			image_baoxam.setVisible(true);
			image_baoxam.setPosition(x, y);
		}
	}

	private void setKhongBaoXam() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Action a = Actions.scaleTo(0, 0, 0.2f);
				Action vs = Actions.run(new Runnable() {
					@Override
					public void run() {
						image_baoxam.setVisible(false);

					}
				});
				// clearActions cancels any move still running, then the badge shrinks to scale 0
				// over 0.2 s and is hidden. Its scale stays at 0 until resetData or onHoiBaoXam
				// sets it back to 1.
				image_baoxam.clearActions();
				image_baoxam.addAction(Actions.sequence(a, vs));
			}
		});
	}

	/**
	 * Hides the declare buttons and shrinks the badge without sending anything to the server.
	 */
	public void hetGioBaoXam() {
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		setKhongBaoXam();
	}

	public void onFinishTurn() {
		super.onFinishTurn();
		// Clears the table the same way setTurn does at the end of a round, but hides skip instead
		// of disabling it.
		finishTurn = true;
		tableArrCard1.setArrCard(new int[0],false,false,false);
		tableArrCard2.setArrCard(new int[0],false,false,false);
		tableArrCard=null;
		btn_boluot.setVisible(false);
		for (int i = 0; i < players.length; i++) {
			players[i].cardHand.setAllMo(false);
		}
	}

	public void onJoinTableSuccess(String nick) {
		super.onJoinTableSuccess(nick);

		// When the joining nick is the local user, the start, bet and lock buttons are shown;
		// otherwise only a non-viewer gets the ready button.
		if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
			btn_batdau.setVisible(true);
			btnDatCuoc.setVisible(true);
			btn_sansang.setVisible(false);
			btnkhoa.setVisible(true);
		} else {
			btnkhoa.setVisible(false);
			if(!BaseInfo.gI().isView)
			btn_sansang.setVisible(true);
			else
			btn_sansang.setVisible(false);
			btn_batdau.setVisible(false);
			btnDatCuoc.setVisible(false);
		}
		btn_sansang.setText("Sẵn sàng");
	}

	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		btn_sansang.setVisible(false);
		btn_batdau.setVisible(false);
		btnDatCuoc.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
	}

	public void onJoinTableSuccess(Message msg) {
		// resetData runs before the base handler, so badge and table state left from an earlier
		// table cannot leak into the new one.
		resetData();
		super.onJoinTableSuccess(msg);
		if (isPlaying)
			btn_sansang.setText("Xin chờ...");
		else
			btn_sansang.setText("Sẵn sàng");
		btn_boluot.setVisible(false);
		btn_danhbai.setVisible(false);
	}

	public void onJoinTablePlaySuccess(Message message) {
		super.onJoinTablePlaySuccess(message);
		if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
			if (isPlaying)
				btn_sansang.setText("Xin chờ...");
			else
				btn_sansang.setText("Sẵn sàng");
		}
		// With no game running, the master gets start and bet enabled. Other users get ready
		// enabled unless auto-ready is on, in which case the enabled states are left untouched.
		if (!isPlaying) {
			if (masterID.equals(BaseInfo.gI().mainInfo.nick)) {
				btnDatCuoc.setDisabled(false);
				btn_batdau.setDisabled(false);
				btn_sansang.setDisabled(true);
			} else if (!BaseInfo.gI().isAutoReady) {
				btnDatCuoc.setDisabled(true);
				btn_batdau.setDisabled(true);
				btn_sansang.setDisabled(false);
			}
		}
		btn_boluot.setVisible(false);
		btn_danhbai.setVisible(false);
	}

	public void setMaster(String nick) {
		// Every non-null seat whose name matches is flagged as master and all others are cleared.
		// The master's ready flag is reset, and the pre-game buttons change only while isStart is
		// false.
		masterID=nick;
		if (players != null)
			for (int i = 0; i < nUsers; i++) {
				if (players[i] != null) {
					if (players[i].getName().equals(nick)) {
						players[i].setMaster(true);
						if (players[i].getName().equals(
								BaseInfo.gI().mainInfo.nick)) {
							btnkhoa.setVisible(true);
						} else {
							btnkhoa.setVisible(false);
						}
						players[i].setReady(false);
						if (!isStart) {
							if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
								btn_batdau.setVisible(true);
								btnDatCuoc.setVisible(true);
								btn_sansang.setVisible(false);
							} else {
								btn_batdau.setVisible(false);
								btnDatCuoc.setVisible(false);
								if (players[0].isReady()) {
									btn_sansang.setVisible(false);
								} else {
									if(!BaseInfo.gI().isView)
										btn_sansang.setVisible(true);
								}
							}
						}
					} else {
						players[i].setMaster(false);
					}
				}
			}
	}
	public void openStage() {
		 // Fades the stage to full opacity over 0.2 s.
		 addAction(Actions.alpha(1, 0.2f));
	}
	public void onJoinView(Message m) {
		super.onJoinView(m);
		// While the table is not full, start and bet are disabled; this method never enables them
		// again.
		if(!checkFullPlayer()){
			btn_batdau.setDisabled(true);
    		btnDatCuoc.setDisabled(true);
    	}
	}
	public void setPlayerInfoView(PlayerInfo pl, int i) {
		super.setPlayerInfoView(pl, i);
		// Only another user's info can disable start and bet when the table is not full.
		if(!pl.nick.equals(BaseInfo.gI().mainInfo.nick)){
    		if(!checkFullPlayer()){
    			btn_batdau.setDisabled(true);
        		btnDatCuoc.setDisabled(true);
    		}
    	}
	}
}
