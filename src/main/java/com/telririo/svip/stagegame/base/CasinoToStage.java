/*
 * Runs the betting controls and pot display for a card table stage, with seat 0 as the local
 * player unless BaseInfo.gI().isView marks a spectator. Four action buttons send skip or follow
 * requests through SendData, and a raise panel with a slider stores its amount in
 * BaseInfo.gI().moneyto, which the panel's OK button sends. Server callbacks (onNickCuoc,
 * onHaveNickTheo, onNickSkip, setTurn) update seat chips and the running pot total, and
 * baseSetturn picks the buttons offered on the local turn from the amount to call and any
 * pre-selected action flags. At the end of a hand flyMoney gathers all chips into moneyTemp and
 * splits them into the moneyInPot side pots, and onInfoWinPlayer then pays the pots to the winners
 * one second apart. Most label and chip text changes are posted with Gdx.app.postRunnable, so they
 * run on the render thread before the next frame.
 */
package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.Chip;
import com.telririo.svip.actor.GroupTimerClock;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MoneyInPot;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.statics.Res;

import java.util.Vector;

public class CasinoToStage extends CasinoStage {
	public static int luot = 0;
	protected boolean started;
	/**
	 * Pre-selected actions for the local player; baseSetturn reads them when the turn arrives and
	 * sends the matching request instead of waiting for a click, and resetButton or showAllButton
	 * with isCheck false clears them.
	 */
	protected boolean is_fold, is_check_fold, is_check, is_call,
			is_callany;
	public MyButton btn_ruttien;
	public boolean isAutoStart;
	/**
	 * Countdown last received in onTimeAuToStart, handed to groupTimerClockCa.
	 */
	byte time;
	public GroupTimerClock groupTimerClockCa;

	/**
	 * Side pots, filled in index order by flyMoney starting at getBeginMoneyInpot; the array must
	 * be allocated before addButton, because addMoneyInPot reads its length and fills every slot.
	 */
	protected MoneyInPot[] moneyInPot;
	protected Chip chip_follow;
	protected MyButton btn_bo, btn_xem, btn_theo, btn_to;
	/**
	 * Count of raises seen this hand, reset to 0 when a hand starts.
	 */
	protected int first;
	/**
	 * Set to 1 in addButton; indexes the Res text arrays and chooses between the paired action
	 * codes passed to setAction.
	 */
	protected int lanuage;
	/**
	 * Call amount computed by the previous setMoneyCuoc; when the next one differs, a pre-selected
	 * call is dropped.
	 */
	protected long moneyCuoc = 0;
	/**
	 * Holds every seat's chips at the end of a betting round until flyMoney moves them into side
	 * pots.
	 */
	public MoneyInPot moneyTemp;

	protected Image imgTo;
	private Label currentMoney;
	protected Label lblThanhto;
	protected Image bkgLabelTo;
	protected Label txt_moneyCuoc, tienTo;
	private MyButton btn_OK;
	/**
	 * Keeps the raise panel from being opened twice; hideThanhTo clears it only when its posted
	 * runnable runs.
	 */
	boolean isShowThanhTo;
	protected Image title2;
	private Slider slider;
	protected Image img_waitting;
	Image girl;

	public CasinoToStage(MainScreen screen) {
		super(screen);
		// Clock starts at 0 and is centred on (480, 270), the middle of the 960-wide layout that
		// the button positions below also assume.
		groupTimerClockCa = new GroupTimerClock();
		groupTimerClockCa.setRun(0);
		groupTimerClockCa.setPosition(
				480 - groupTimerClockCa.getWidth() / 2f, 270
						- groupTimerClockCa.getHeight() / 2f);
		this.addActor(groupTimerClockCa);

		groupTimerClockCa.setText("Xin Chờ !");
		this.addActor(btn_help);
		btn_help.toFront();
		btnChat.setPosition(btnExit.getX(), 50);
	}

	/**
	 * Calls super first so btnChat and the other base actors exist before the new buttons are
	 * positioned against them, then clears the pre-selected flags.
	 */
	@Override
	public void addButton() {
		super.addButton();
		lanuage = 1;
		is_fold = false;
		is_check_fold = false;
		is_check = false;
		is_call = false;
		is_callany = false;

		// btn Bỏ
		btn_bo = new MyButton("", "btn_default_svip2", "btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				SendData.onSendSkipTurn();
			}

		};
		btn_bo.setVisible(true);

		// btn Xem
		btn_xem = new MyButton("", "btn_default_svip2", "btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				// Check sends the same follow request as the call button below.
				SendData.onAccepFollow();
			}

		};
		btn_xem.setVisible(true);

		// btn Theo

		btn_theo = new MyButton("", "btn_default_svip2", "btn_default_svip", 14) {
			@Override
			public void precessClicked() {
				SendData.onAccepFollow();
			}
		};
		btn_theo.setVisible(true);

		// button Tố

		btn_to = new MyButton("", "btn_default_svip2", "btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				// The guard keeps a second click from stacking another overlay. minMoney becomes
				// min(getmoneyTong(), moneyMinTo), clamped to 0..getmoneyTong(). The slider range
				// is then shifted into seat-0 chip totals: with getmoneyTong 500, moneyMinTo 200,
				// max chips 100 and own chip 40, minMoney is 200 and the slider runs from 260 to
				// 560.
				if (!isShowThanhTo) {
					isShowThanhTo = true;

					minMoney = getmoneyTong();
					if (minMoney > BaseInfo.gI().moneyMinTo) {
						minMoney = BaseInfo.gI().moneyMinTo;
					}
					if (minMoney < 0) {
						minMoney = 0;
					}
					if (minMoney > getmoneyTong()) {
						minMoney = getmoneyTong();
					}
					setMoneyTruot(minMoney);

					showThanhTo(
							minMoney + getMaxChips()
									- players[0].getMoneyChip(),
							getmoneyTong() + getMaxChips()
									- players[0].getMoneyChip());

				}
			}
		};
		btn_to.setVisible(true);

		btn_ruttien = new MyButton("Rút Xu", "btn_chuyenxu",
				"btn_chuyenxu_disable", 14) {

			@Override
			public void precessClicked() {
				// With too little balance this asks whether to top up, and opens the deposit
				// dialog on its card tab only if OK was chosen; otherwise the withdraw dialog
				// opens with the table's min and max money and the current call amount.
				if (BaseInfo.gI().checkHettien()) {
					screen.dialogConfirm.onShow(
							"Không đủ xu để rút, bạn có muốn nạp thêm?",
							"", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {

									if (Res.onClickOk) {
										screen.dialogNapTien
												.onShow(GroupNapTien2.TAB_NAPTHE);
									}

								}
							});
					screen.dialogRutTien.setZIndex(1000);

				} else {
					if (players[0].getFolowMoney() < BaseInfo.gI().currentMinMoney) {

						screen.dialogRutTien.onShow(
								BaseInfo.gI().currentMinMoney,
								BaseInfo.gI().currentMaxMoney, 2, 0, 0, 1,
								moneyCuoc);

					} else {
						screen.dialogRutTien.onShow(
								BaseInfo.gI().currentMinMoney,
								BaseInfo.gI().currentMaxMoney, 2, 0, 0, 1,
								moneyCuoc);
					}

				}

			}
		};

		// Chip shown beside the call button with the amount the call would add; it starts at 0.
		chip_follow = new Chip();
		chip_follow.setScale(0.8f);
		chip_follow.setMoneyChip(0l);

		// Buttons form a 2x2 block at the bottom right: fold at the corner, raise above it, call
		// to its left and check above call, each gap 5 or 10 units; BaseInfo.screenX moves the
		// right edge.
		btn_ruttien.setPosition(btnChat.getX(Align.right) + 25, 15);
		btn_bo.setPosition(960 - btn_bo.getWidth() - 5
				+ BaseInfo.screenX, 5);
		btn_to.setPosition(btn_bo.getX(), btn_bo.getY(Align.top) + 5);
		btn_theo.setPosition(btn_bo.getX() - btn_theo.getWidth() - 10,
				btn_bo.getY());
		btn_xem.setPosition(btn_theo.getX(),
				btn_theo.getY(Align.top) + 5);
		chip_follow.setPosition(btn_theo.getX() + 20, btn_theo.getY()
				+ btn_theo.getHeight() - 10);

		addActor(btn_bo);
		addActor(btn_xem);
		addActor(btn_theo);
		addActor(btn_to);
		// Starts in the waiting layout: action buttons hidden, withdraw button shown to a seated
		// player.
		showAllButton(true, false, false);
		addMoneyInPot();
	}

	void resetButton() {
		is_fold = false;
		is_check_fold = false;
		is_check = false;
		is_call = false;
		is_callany = false;
	}

	/**
	 * Creates every pot actor, then places the pots according to the concrete stage type.
	 */
	public void addMoneyInPot() {
		int i;
		for (i = 0; i < moneyInPot.length; i++) {
			moneyInPot[i] = new MoneyInPot();
			moneyInPot[i].setScale(1f);
		}
		// Each branch sets indexes 0 to 4, so an array shorter than five makes an index throw and
		// the catch skips the placements that remain.
		try {
			if (this instanceof PokerStage5) {
				moneyInPot[0].setPosition(280, 285);
				moneyInPot[1].setPosition(500, 285);

				moneyInPot[2].setPosition(280, 165);
				moneyInPot[3].setPosition(640, 165);
				moneyInPot[4].setPosition(450, 165);

			} else if (this instanceof LiengStage5) {
				moneyInPot[4].setPosition(380, 264);
				moneyInPot[3].setPosition(550, 264);

				moneyInPot[2].setPosition(380, 237);
				moneyInPot[1].setPosition(550, 237);
				moneyInPot[0].setPosition(480, 217);
			} else {
				moneyInPot[4].setPosition(300, 264);
				moneyInPot[3].setPosition(550, 264);

				moneyInPot[2].setPosition(300, 237);
				moneyInPot[1].setPosition(550, 237);
				moneyInPot[0].setPosition(420, 237);
			}
		} catch (Exception e) {
		}

		// moneyTemp sits at 98% of (480, 275), which is (470.4, 269.5), and is the only pot actor
		// added to the stage here.
		moneyTemp = new MoneyInPot();
		moneyTemp.setPosition(480 * 0.98f, 275 * 0.98f);
		addActor(moneyTemp);
		moneyTemp.resetData();
		if (moneyInPot != null) {
			for (i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}

		setMoneyCuoc(0);

	}

	/**
	 * Derives the call amount as the highest chip on the table minus seat 0's chip, so 300 - 120 =
	 * 180; zero means there is nothing to call.
	 */
	protected void setMoneyCuoc(long moneyCuoc) {
		try {
			final long moneycuoc1 = getMaxChips() - players[0].getMoneyChip();
			if (moneycuoc1 == 0) {
				txt_moneyCuoc.setVisible(false);
				is_call = false;
			} else {

				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {

						// The shown call is capped at what seat 0 can still put in: needing 180
						// with 100 left puts 100 on chip_follow.
						if (moneycuoc1 > players[0].getFolowMoney()) {
							btn_theo.setText(Res.TXT_CALL[lanuage] + " "
									+ BaseInfo.formatMoney(players[0]
											.getFolowMoney()));
							chip_follow.setMoneyChip(players[0].getFolowMoney());
							
						} else {
							btn_theo.setText(Res.TXT_CALL[lanuage] + " "
									+ BaseInfo.formatMoney(moneycuoc1));
							chip_follow.setMoneyChip(moneycuoc1);
						}
						if(!btn_theo.isVisible()){
							chip_follow.setMoneyChip(0);
						}
								
						btn_theo.setText(Res.TXT_CALL[lanuage]);

					}
				});

				// With a bet to match, check is no longer possible, so check is cleared and its
				// button disabled.
				is_check = false;

				btn_xem.setDisabled(true);
				if (this.moneyCuoc != moneycuoc1) {
					is_call = false;
				}
			}
			// With no money left to follow, seat 0 can take no action and every button is
			// disabled.
			if (players[0].getFolowMoney() == 0) {
				enableAllButton(false);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						btn_theo.setText(Res.TXT_CALL[lanuage]);
						chip_follow.setMoneyChip(0);	
					}
				});
				
			}
			this.moneyCuoc = moneycuoc1;
		} catch (Exception e) {
		}

	}

	@Override
	public void setTurn(String nick, Message message) {
		super.setTurn(nick, message);

		if (!nick.equals(BaseInfo.gI().mainInfo.nick)) {
			hideThanhTo();
		}
	}

	@Override
	public void onJoinTableSuccess(String master) {
		super.onJoinTableSuccess(master);
		for (int i = 0; i < nUsers; i++) {
			players[i].setMaster(false);
			if (players[i].sp_typeCard != null)
				players[i].sp_typeCard.setVisible(false);
			if (players[i].img_Xoay != null)
				players[i].img_Xoay.setVisible(false);
		}
		masterID = "";

	}

	@Override
	public void onNickSkip(String nick, Message msg) {
		super.onNickSkip(nick, msg);
		if (lanuage == 1) {
			players[getPlayer(nick)].setAction(5);
		} else {
			players[getPlayer(nick)].setAction(6);
		}
		players[getPlayer(nick)].setTurn(false, 0);
		players[getPlayer(nick)].setRank(4);
		players[getPlayer(nick)].cardHand.setAllMo(true);
		players[getPlayer(nick)].setPlaying(false);
		if (getPlayer(nick) == 0 && !BaseInfo.gI().isView) {
			disableAllBtnTable();
		}
		try {
			setTurn(msg.reader().readUTF(), msg);
		} catch (Exception e) {

		}
		addActionClicked(chip_tong);
	}

	@Override
	public void onFinishGame(Message message) {
		try {
			isPlaying = false;
			prevPlayer = -1;
			preCard = -1;
			isStart = false;
			byte total = message.reader().readByte();
			BaseInfo.gI().infoWin.clear();
			for (int i = 0; i < total; i++) {
				String nick = message.reader().readUTF();
				if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
					MainInfo.setPlayingUser(false);
				}
				message.reader().readByte();
				long xu = message.reader().readLong();

				if (getPlayer(nick) == 0 && !BaseInfo.gI().isView) {
					BaseInfo.gI().infoWin.add(new InfoWin(i + 1 + ". ", nick,
							xu, true));

				} else {
					BaseInfo.gI().infoWin.add(new InfoWin(i + 1 + ". ", nick,
							xu, false));
				}
				// Only the first playing seat with that name loses its ready state.
				for (int j = 0; j < nUsers; j++) {
					if (players[j].isPlaying()
							&& players[j].getName().equals(nick)) {
						players[j].setReady(false);
						break;
					}
				}
			}
			nickFire = "";

			disableAllBtnTable();
			hideThanhTo();
			for (int j = 0; j < nUsers; j++) {
				if (players[j].isPlaying()) {
					players[j].setPlaying(false);
				}
				players[j].setTurn(false, 0);
			}
			BaseInfo.gI().media_countdown.pause();
		} catch (Exception ex) {
			ex.printStackTrace();
			
		}
		// The pot total and its chip are cleared even when reading the message failed.
		tongMoney = 0;
	
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);
		chip_tong.setMoneyChip(tongMoney);
	}

	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		showAllButton(true, false, false);

	}

	/**
	 * Disabling also empties chip_follow, so no call amount shows on disabled buttons.
	 */
	protected void enableAllButton(boolean isEnable) {
		if (isEnable) {
			btn_theo.setDisabled(false);
			btn_xem.setDisabled(false);
			btn_to.setDisabled(false);
			btn_bo.setDisabled(false);

		} else {
			btn_bo.setDisabled(true);
			btn_xem.setDisabled(true);
			btn_theo.setDisabled(true);
			btn_to.setDisabled(true);
			chip_follow.setMoneyChip(0);

		}

	}

	/**
	 * isWait gives the raise button the call-any label and disables it, otherwise the raise label
	 * and enabled; isCheck false clears the pre-selected flags; isVisible shows the four action
	 * buttons and hides withdraw. Spectators always take the raise-label branch and never see the
	 * action or withdraw buttons. Labels are posted but disabled states apply at once, so a caller
	 * may disable buttons right after this call.
	 */
	protected void showAllButton(boolean isWait, boolean isCheck,
			boolean isVisible) {
		enableAllButton(true);
		if (isWait && !BaseInfo.gI().isView) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					btn_bo.setText(Res.TXT_FOLD[lanuage]);
					btn_xem.setText(Res.TXT_CHECK[lanuage]);
					btn_theo.setText(Res.TXT_CALL[lanuage]);
					btn_to.setText(Res.TXT_CALL_ANY[lanuage]);
					chip_follow.setMoneyChip(0);
				}
			});

			btn_to.setDisabled(true);

		} else {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					btn_bo.setText(Res.TXT_FOLD[lanuage]);
					btn_xem.setText(Res.TXT_CHECK[lanuage]);
					btn_theo.setText(Res.TXT_CALL[lanuage]);
					btn_to.setText(Res.TXT_RAISE[lanuage]);
					chip_follow.setMoneyChip(0);
				}
			});
			btn_to.setDisabled(false);

		}
		if (!isCheck) {
			is_fold = false;
			is_check_fold = false;
			is_check = false;
			is_call = false;
			is_callany = false;
		}
		
		chip_follow.setMoneyChip(0);
		if (isVisible && !BaseInfo.gI().isView) {
			
			btn_bo.setVisible(true);
			btn_xem.setVisible(true);
			btn_theo.setVisible(true);
			btn_to.setVisible(true);
			btn_ruttien.setVisible(false);
		} else {
			btn_bo.setVisible(false);
			btn_xem.setVisible(false);
			btn_theo.setVisible(false);
			chip_follow.setMoneyChip(0);
			btn_to.setVisible(false);
			if (!BaseInfo.gI().isView) {
				btn_ruttien.setVisible(true);
			}else {
				btn_ruttien.setVisible(false);
			}

		}

	}

	/**
	 * Scratch lower bound of a raise, recomputed by the raise button, getMaxMoney, setMoneyTruot
	 * and showThanhTo before each use.
	 */
	long minMoney;

	/**
	 * Returns the chip seat 0 would hold after raising by money. The amount is raised to at least
	 * min(getmoneyTong(), moneyMinTo) and at least 0, rounded up to a multiple of 10, then capped
	 * at getmoneyTong(). For example 243 with a minimum of 200 becomes 250, and with max chips 100
	 * and own chip 40 the result is 100 + 250 - 40 = 310.
	 */
	protected long getMaxMoney(long money) {
		minMoney = getmoneyTong();
		if (minMoney > BaseInfo.gI().moneyMinTo) {
			minMoney = BaseInfo.gI().moneyMinTo;
		}
		if (minMoney < 0) {
			minMoney = 0;
		}
		if (money < minMoney) {
			money = minMoney;
		}
		// round up to a multiple of 10
		if (money % 10 != 0) {
			money = money - money % 10 + 10;
		}
		money = money > getmoneyTong() ? getmoneyTong() : money;
		long m = getMaxChips() + money - players[0].getMoneyChip();
		return m;
	}

	/**
	 * Same clamping and rounding as getMaxMoney; the result goes into BaseInfo.gI().moneyto, the
	 * value the raise panel's OK button sends, and the label shows seat 0's chip total after that
	 * raise. Capping happens after rounding, so the stored amount need not be a multiple of 10.
	 */
	protected void setMoneyTruot(long money) {
		minMoney = getmoneyTong();
		if (minMoney > BaseInfo.gI().moneyMinTo) {
			minMoney = BaseInfo.gI().moneyMinTo;
		}
		if (minMoney < 0) {
			minMoney = 0;
		}
		if (money < minMoney) {
			money = minMoney;
		}
		// round up to a multiple of 10
		if (money % 10 != 0) {
			money = money - money % 10 + 10;
		}
		money = money > getmoneyTong() ? getmoneyTong() : money;
		try {
			BaseInfo.gI().moneyto = money;
			System.out.println("money 1: " + BaseInfo.gI().moneyto);
			System.out.println("max chip: " + getMaxChips());
			System.out.println("pl moneyc: " + players[0].getMoneyChip());
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					currentMoney.setText(BaseInfo.formatMoney(BaseInfo.gI().moneyto
							+ getMaxChips() - players[0].getMoneyChip()));

				}
			});
		} catch (Exception e) {
		}
		

	}

	public void drawCardView(ABSUser player) {

	}

	/**
	 * Chooses the local turn's actions from the call amount. At 0 or less, a pre-selected check or
	 * call sends follow, a fold sends skip, and otherwise call is disabled. Below seat 0's follow
	 * money, a fold or check-fold sends skip, a call sends follow, and otherwise check is disabled
	 * and call shows the amount. In any other case, including spectators, the only open action is
	 * all-in on the call button.
	 */
	protected void baseSetturn(long moneyCuoc) {
		setMoneyCuoc(moneyCuoc);

		// Example: a call of 200 against 150 of follow money skips the first two branches and
		// falls to the all-in case.
		if (moneyCuoc <= 0) {

			if (is_check_fold || is_check || is_callany || is_call) {
				SendData.onAccepFollow();
				showAllButton(true, false, true);
			} else if (is_fold) {
				SendData.onSendSkipTurn();
				showAllButton(true, false, true);
			} else {
				showAllButton(false, false, true);
				btn_theo.setDisabled(true);
				screen.pokerStage5.pokerSuggest.setTextSuggest(
						"Xem Hoặc Tố Hơn");
			}
		} else if ((moneyCuoc < players[0].getFolowMoney()&& !BaseInfo.gI().isView)) {
			if (is_check_fold || is_fold) {
				SendData.onSendSkipTurn();
				showAllButton(true, false, true);
			} else {
				if (is_callany || is_call) {
					SendData.onAccepFollow();
					showAllButton(true, false, true);
				} else {
					showAllButton(false, false, true);
					btn_xem.setDisabled(true);
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							btn_xem.setDisabled(true);
							btn_theo.setText(Res.TXT_CALL[lanuage] + " "
									+ BaseInfo.formatMoney(moneyCuoc));
							chip_follow.setMoneyChip(moneyCuoc);
							screen.pokerStage5.pokerSuggest.setTextSuggest(
									"Tố Hơn Hoặc Theo "
											+ BaseInfo.formatMoney(moneyCuoc));
						}
					});
					
				}
			}
		} else {
			if (is_check_fold || is_fold) {
				SendData.onSendSkipTurn();
				showAllButton(true, false, true);
			} else {
				if (is_callany || is_call) {
					SendData.onAccepFollow();
					showAllButton(true, false, true);
				} else {
					showAllButton(false, false, true);
					btn_xem.setDisabled(true);
					btn_to.setDisabled(true);
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							btn_theo.setText(Res.TXT_ALLIN[lanuage]);
							btn_xem.setDisabled(true);
							btn_to.setDisabled(true);
							chip_follow.setMoneyChip(0);
							screen.pokerStage5.pokerSuggest.setTextSuggest(
									"Tất tay đi nào!");
						}
					});
				}
			}
		}
		
		// When getmoneyTong() is 0 no opponent can match more, so raising stays disabled whatever
		// the branch above enabled.
		if(getmoneyTong() == 0) btn_to.setDisabled(true);
	}

	@Override
	public void onTimeAuToStart(byte time) {
		super.onTimeAuToStart(time);
		isAutoStart = true;
		disableAllBtnTable();
		showAllButton(true, false, false);
		this.time = time;
		groupTimerClockCa.setRun(this.time);

	}

	/**
	 * Highest chip committed by any seat, playing or not; 0 when no seat has chips.
	 */
	protected long getMaxChips() {
		long max = 0;
		for (int i = 0; i < players.length; i++) {
			if (players[i].getMoneyChip() > max) {
				max = players[i].getMoneyChip();
			}
		}
		return max;
	}

	/**
	 * Runs once per winner entry: every hand is revealed and winner markers cleared, then this
	 * winner's marker and hand are shown and the win or lose sound plays for the local seat. The
	 * lose sound depends on seat 0's marker, so it plays only when seat 0 has not been marked.
	 */
	protected void infoWinPlayer(final InfoWinTo infoWin,
			Vector<InfoWinTo> info2) {
		for (int i = 0; i < players.length; i++) {
			players[i].cardHand.setAllMo(true);
			players[i].img_Xoay.setVisible(false);
			try {
				players[i].cardHand3Cay.setAllMo(true);
			} catch (Exception e) {

			}
			players[i].cardHand.reAddAllCard();
		}
		final int poss = getPlayer(infoWin.name);
		if (players[poss].getName().length() > 0) {

			players[poss].img_Xoay.setVisible(true);
			if (poss == 0 && !BaseInfo.gI().isView) {
				BaseInfo.gI().startWinAudio();
			}

			if (!players[0].img_Xoay.isVisible() && !BaseInfo.gI().isView) {
				BaseInfo.gI().startLostAudio();
			}

		}
		players[poss].cardHand.setAllMo(false);

		try {
			players[poss].cardHand3Cay.setAllMo(false);
		} catch (Exception e) {
		}
		int rank = infoWin.rank;

		// For each non-empty pot, counts entries of this winner's rank whose names are listed in
		// that pot and divides the pot by that count using integer division, so 1000 split three
		// ways gives 333. One share goes to this winner's seat for each such pot.
		if (infoWin.money > 0) {
			// split each pot between the winners of the same rank
			for (int i = 0; i < moneyInPot.length; i++) {
				if (moneyInPot[i].moneyInPot != 0) {

					int temps = 0;
					for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {

						if (moneyInPot[i]
								.checkExist(BaseInfo.gI().infoWinTo.get(j).name)) {
							if (BaseInfo.gI().infoWinTo.get(j).rank == rank) {
								temps++;
							}
						}

					}
					if (temps != 0) {
						long money = moneyInPot[i].moneyInPot / temps;

						for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {

							if (moneyInPot[i]
									.checkExist(BaseInfo.gI().infoWinTo.get(j).name)) {
								if (BaseInfo.gI().infoWinTo.get(j).rank == rank) {
									moneyInPot[i].chiaChipToPlayer(money,
											players[poss], this);
									break;
								}

							}

						}

					}
				}

			}

		}

		// Setting the rank to -1 removes this entry from the tie counts of later steps, because
		// matching is by rank.
		for (int i = 0; i < BaseInfo.gI().infoWinTo.size(); i++) {

			if (infoWin == BaseInfo.gI().infoWinTo.get(i)) {
				BaseInfo.gI().infoWinTo.get(i).rank = -1;
				break;
			}

		}

	}

	@Override
	public void onInfoWinPlayer(final Vector<InfoWinTo> infoWin,
			final Vector<InfoWinTo> infoWin2) {

		BaseInfo.gI().infoWinTo = infoWin;

		for (int i = 0; i < players.length; i++) {
			players[i].chip.setVisible(false);
		}
		flyMoney();

		currentTime = System.currentTimeMillis();

		// show the winners one after another
		if (infoWin.size() != 0) {
			// Actions are stored by index, so the sequence keeps list order whatever way the loop
			// runs, and winner k is shown about k + 1 seconds after the start.
			Action[] action = new Action[infoWin.size()];
			for (int i = infoWin.size() - 1; i >= 0; i--) {
				final int k = i;
				action[i] = Actions.sequence(Actions.delay(1f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								infoWinPlayer(infoWin.get(k), infoWin2);
							}
						}));
			}

			addAction(Actions.sequence(action));
		}
	}

	@Override
	protected void flyMoney() {
		BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
		int dem = getBeginMoneyInpot();
		// collect every player's chips into the temporary pot
		for (int i = 0; i < nUsers; i++) {
			// Playing seats go into moneyTemp with the flag false and non-playing seats with the
			// flag true, the flag read back below as isSkip.
			if (players[i].isPlaying()) {
				if (players[i].getMoneyChip() > 0) {
					moneyTemp.addChip(players[i].getMoneyChip(),
							players[i].getName(), false);
					players[i].flyMoney();

				}
			} else {
				if (!players[i].isPlaying()
						&& players[i].getMoneyChip() > 0) {
					moneyTemp.addChip(players[i].getMoneyChip(),
							players[i].getName(), true);
					players[i].flyMoney();

				}
			}

		}
		moneyTemp.setMoneyInPot(moneyTemp.moneyInPot);
		moneyTemp.clearChipsPlayer();
		// split the temporary pot into side pots
		while (!moneyTemp.chipsPlayer.isEmpty()) {
			long moneyT = moneyTemp.minIsPlaying();
			long tongTien = 0;
			for (int i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
				if (moneyTemp.chipsPlayer.get(i).isSkip) {

					long moneyTs = moneyT;

					if (moneyTs > moneyTemp.chipsPlayer.get(i).money) {
						moneyTs = moneyTemp.chipsPlayer.get(i).money;
					}
					tongTien += moneyTs;

				} else {
					tongTien += moneyT;
				}
			}

			moneyTemp.chiaChipToChip(tongTien, moneyInPot[dem], this);
			for (int i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
				if (moneyTemp.chipsPlayer.get(i).isSkip) {

					long moneyTs = moneyT;

					if (moneyTs > moneyTemp.chipsPlayer.get(i).money) {
						moneyTs = moneyTemp.chipsPlayer.get(i).money;
					}

					moneyInPot[dem].addChip2(moneyTs,
							moneyTemp.chipsPlayer.get(i).name, false);
					moneyTemp.rutChip(
							moneyTemp.chipsPlayer.get(i).name,
							moneyTs);
				} else {
					moneyInPot[dem].addChip2(moneyT, moneyTemp.chipsPlayer
							.get(i).name, false);
					moneyTemp
							.rutChip(moneyTemp.chipsPlayer.get(i).name, moneyT);
				}

			}

			moneyTemp.clearChipsPlayer();
			dem++;

		}

	}

	/**
	 * Largest amount seat 0 can raise: its money left after calling (follow money minus the gap to
	 * the highest chip), capped by the largest such value among the other playing seats and
	 * floored at 0. With 1000 follow money, own chip 100, max chip 300 and a best opponent at 500,
	 * the result is min(800, 500) = 500. A spectator always gets 0, and so does a table with no
	 * other playing seat.
	 */
	protected long getmoneyTong() {
		long max = 0;
		long mon = 0;
		if (!BaseInfo.gI().isView) {
			mon = players[0].getFolowMoney() - getMaxChips()
					+ players[0].getMoneyChip();
			max = 0;
			for (int i = 1; i < players.length; i++) {
				if (players[i].isPlaying()
						&& players[i].getFolowMoney() - getMaxChips()
								+ players[i].getMoneyChip() >= max) {
					max = players[i].getFolowMoney() - getMaxChips()
							+ players[i].getMoneyChip();
				}
			}
		} else {

			for (int i = 1; i < players.length; i++) {
				if (players[i].isPlaying()
						&& players[i].getFolowMoney() - getMaxChips()
								+ players[i].getMoneyChip() >= max) {
					max = players[i].getFolowMoney() - getMaxChips()
							+ players[i].getMoneyChip();
				}
			}
		}
		if (max < mon) {
			mon = max;
		}
		if (mon < 0) {
			mon = 0;
		}
		return mon;
	}

	/**
	 * Picks the last non-empty pot: [500, 200, 0, 0, 0] gives 1, an empty first pot gives 0, and
	 * all pots full gives the last index.
	 */
	public int getBeginMoneyInpot() {
		int dem = 0;
		for (int i = 0; i < moneyInPot.length; i++) {
			if (i == 0 && moneyInPot[i].moneyInPot == 0) {
				dem = i;
				break;
			}
			if (moneyInPot[i].moneyInPot == 0) {
				dem = i - 1;
				break;
			}
			if (i == moneyInPot.length - 1 && moneyInPot[i].moneyInPot != 0) {
				dem = i;
				break;
			}

		}
		boolean isIncreas = false;

		// If a playing seat with no chip this round is listed in that pot, filling starts at the
		// next index instead.
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying() && players[i].getMoneyChip() == 0) {
				for (int j = 0; j < moneyInPot[dem].chipsPlayer.size(); j++) {
					if (players[i].getName().equals(
							moneyInPot[dem].chipsPlayer.get(j).name)) {
						isIncreas = true;
						break;
					}
				}
			}
		}
		if (isIncreas)
			dem += 1;

		return dem;
	}

	/**
	 * Builds the raise overlay afresh on each call; hideThanhTo removes these actors. The 1060x640
	 * backdrop at 0.9 alpha is larger than the 960x540 layout so it covers the margins, and
	 * tapping it closes the panel.
	 */
	public void showThanhTo(final float min, float maxMoney) {
		img_waitting = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
		img_waitting.setSize(1060, 640);
		img_waitting.setColor(img_waitting.getColor().r,
				img_waitting.getColor().g, img_waitting.getColor().b, 0.9f);
		img_waitting.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				hideThanhTo();
			}
		});

		addActor(img_waitting);
		img_waitting.setPosition(
				480 - img_waitting.getWidth() / 2, 270
						- img_waitting.getHeight() / 2);

		imgTo = new Image(ResourceManager.shared().bkg_noti);
		imgTo.setWidth(540);
		imgTo.setHeight(350);
		imgTo.setPosition(480 - imgTo.getWidth() / 2, 270 -
				imgTo.getHeight() / 2);

		addActor(imgTo);

		bkgLabelTo = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_moneycuoc"));
		
		bkgLabelTo.setSize(200, 50);
		bkgLabelTo.setPosition(imgTo.getX() + imgTo.getWidth() / 2
				- bkgLabelTo.getWidth() / 2, imgTo.getY() + imgTo.getHeight()
				/ 2);
		addActor(bkgLabelTo);

		lblThanhto = new Label("Tố Tăng Xu Cược",
				FontManager.getInstance().lblFont_Dialog_Title());
		lblThanhto.setTouchable(Touchable.disabled);
		lblThanhto.setFontScale(0.7f, 1f);
		lblThanhto.setColor(Color.WHITE);
		lblThanhto.setWidth(imgTo.getWidth());
		lblThanhto.setAlignment(Align.center);
		lblThanhto.setPosition(
				imgTo.getX(Align.center) - lblThanhto.getWidth() / 2 - 5,
				imgTo.getY(Align.top) - 40);
		addActor(lblThanhto);

		currentMoney = new Label(BaseInfo.formatMoney((long) min),
				FontManager.getInstance().lblFont_Dialog_Content());
		currentMoney.setSize(200, 60);
		currentMoney.setAlignment(Align.center);
		currentMoney.setPosition(imgTo.getX() + imgTo.getWidth() / 2
				- currentMoney.getWidth() / 2, imgTo.getY() + imgTo.getHeight()
				/ 2);
		addActor(currentMoney);

		// Step 0.9 lets the slider stop on fractional values; setMoneyTruot truncates each value
		// to a long and re-applies its clamping and rounding on every change.
		slider = new Slider(min, maxMoney, 0.9f, false, ResourceManager
				.shared().skinSvip, "taoban-horizontal");
		slider.setWidth(350);
		slider.setHeight(110);
		slider.setPosition(imgTo.getX() + imgTo.getWidth() / 2
				- slider.getWidth() / 2, currentMoney.getY()
				- slider.getHeight() + 20);
		slider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				setMoneyTruot((long) slider.getValue());
			}
		});
		addActor(slider);
		// The stored amount starts at the clamped minimum, not at the min argument, until the
		// slider moves.
		minMoney = getmoneyTong();
		if (minMoney > BaseInfo.gI().moneyMinTo) {
			minMoney = BaseInfo.gI().moneyMinTo;
		}
		setMoneyTruot(minMoney);

		btn_OK = new MyButton("", "btn_change_ok", -1,
				FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				// Sends the stored raise amount, then returns to the waiting layout with the
				// buttons still visible.
				SendData.onCuocXT(-99, BaseInfo.gI().moneyto);
				showAllButton(true, false, true);
				hideThanhTo();
			}
		};
		
		btn_OK.setPosition(imgTo.getX() + imgTo.getWidth() / 2
				- btn_OK.getWidth() / 2, imgTo.getY() + (35));
		addActor(btn_OK);
	}

	public void hideThanhTo() {
		// Removal is posted to the render thread, so isShowThanhTo stays true until the next
		// frame; the null checks cover calls made before any panel was ever opened.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (slider != null) {
					slider.remove();
				}
				if (btn_OK != null) {
					btn_OK.setVisible(false);
					btn_OK.remove();
				}
				if (currentMoney != null) {
					currentMoney.remove();
				}
				if (lblThanhto != null) {
					lblThanhto.remove();
				}
				if (imgTo != null) {
					imgTo.remove();
				}
				if (title2 != null) {
					title2.remove();
				}
				if (bkgLabelTo != null) {
					bkgLabelTo.remove();
				}
				if(img_waitting != null) img_waitting.remove();
				isShowThanhTo = false;
			}
		});
	}

	@Override
	public void resetData() {
		super.resetData();
		if (moneyInPot != null) {
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}

		if (moneyTemp != null) {
			moneyTemp.resetData();

		}

		groupTimerClockCa.setRun(0);
	}

	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		// Only seats that have a hand-type sprite get their chip cleared here.
		for (int i = 0; i < players.length; i++) {
			if (players[i].sp_typeCard != null) {
				players[i].setMoneyChip(0);
				players[i].sp_typeCard.clearActions();

				players[i].sp_typeCard.setVisible(false);
			}
		}

		isAutoStart = false;
		setMoneyCuoc(0);

		if (moneyInPot != null) {
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}
		moneyTemp.resetData();
		showAllButton(true, false, false);
		// The minimum raise starts each hand at twice the bet, and the pot chip is shown empty.
		BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
		first = 0;
		chip_tong.setMoneyChip(0);
		chip_tong.setVisible(true);

		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);
	}

	@Override
	public void onStartForView(String[] playingName, Message msg) {
		super.onStartForView(playingName, msg);
		for (int i = 0; i < players.length; i++) {

			players[i].setMoneyChip(0);
		}

		setMoneyCuoc(0);

		if (moneyInPot != null) {
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}
		moneyTemp.resetData();
		BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
		showAllButton(true, false, false);
		first = 0;
		chip_tong.setMoneyChip(0);
		chip_tong.setVisible(true);
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);
	}

	@Override
	public void onNickCuoc(long moneyInPot, long soTienTo, long moneyBoRa,
			String nick, Message message) {
		// The minimum raise becomes the larger of twice the bet and this raise: bet 50 with a
		// raise of 300 gives 300, with a raise of 80 gives 100.
		if (BaseInfo.gI().betMoney * 2 >= soTienTo) {
			BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
		} else
			BaseInfo.gI().moneyMinTo = soTienTo;

		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying()
					&& players[i].getName().equals(nick)) {
				first++;
				if (lanuage == 1) {
					players[i].setAction(7);
				} else {
					players[i].setAction(8);
				}
				// The raiser's chip grows by moneyBoRa with the fly animation, and the call and
				// raise counters update.
				players[i].onBay(players[i].getMoneyChip() + moneyBoRa);
				players[i].setMoneyChip(players[i].getMoneyChip()
						+ moneyBoRa);
				tongMoney = tongMoney + soTienTo;
				addActionClicked(chip_tong);
				BaseInfo.gI().startToAudio();
				
				break;
			}
		}

		
			try {
				setTurn(message.reader().readUTF(),message);
			} catch (Exception e) {
			}
		

		// The server's pot total replaces the running sum built above.
		tongMoney = moneyInPot;
		addActionClicked(chip_tong);

	}

	@Override
	public void onHaveNickTheo(long money, String nick, Message message) {
		super.onHaveNickTheo(money, nick, message);

		if (money == 0) {
			
			if (lanuage == 1) {
				players[getPlayer(nick)].setAction(0);
			} else {
				players[getPlayer(nick)].setAction(2);
			}
		} else {
			if (lanuage == 1) {
				players[getPlayer(nick)].setAction(3);
			} else {
				players[getPlayer(nick)].setAction(4);
			}
			BaseInfo.gI().theo();
		}
		players[getPlayer(nick)].onBay(players[getPlayer(nick)].getMoneyChip() + money);
		players[getPlayer(nick)].setMoneyChip(players[getPlayer(nick)].getMoneyChip() + money);
		try {
			setTurn(message.reader().readUTF(),message);
		} catch (Exception e) {
		}
		tongMoney = tongMoney + money;
		
		addActionClicked(chip_tong);
	}

	@Override
	protected void initBan() {
		super.initBan();
		// The image is placed centred on the table, 70 units below its top edge.
		girl = new Image(ResourceManager.shared().atlasSvip.findRegion("girl"));
		girl.setPosition(table.getX()+table.getWidth()/2-girl.getWidth()/2, table.getY()+table.getHeight()-70);
		girl.toFront();
	}

	@Override
	protected void drawBan(Batch batch) {
		super.drawBan(batch);
		if(!isAutoStart){
		}
	}

	@Override
	public void setMaster(String nick) {
		super.setMaster(nick);
		masterID = "";
		for (int i = 0; i < nUsers; i++) {
			players[i].setMaster(false);
		}
	}
	
	@Override
	public void removePlayer(String userinfo) {
		super.removePlayer(userinfo);
		for(int i=0; i<nUsers; i++){
			final int k = i;
			if(!players[i].isPlaying()){
				players[i].img_Xoay.addAction(Actions.sequence(Actions.delay(5), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						players[k].img_Xoay.setVisible(false);
						players[k].sp_typeCard.setVisible(false);
					}
				})));
				
				
			}
		}
	}
	
	@Override
	public void openStage() {
		// Pending root actions are cleared first so an unfinished transition cannot fight the
		// 0.3-second fade to full opacity.
		getRoot().clearActions();
		addAction(Actions.alpha(1.0f, 0.3f));
	}
}
