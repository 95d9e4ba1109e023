/*
 * Builds and runs a mini poker table. The group takes the table image's size, then lays out five
 * cards in a row, a spin button, an auto-play toggle, the player's money, a jackpot label, a bet
 * selector, a hand-type badge and win effects. Clicking spin sends the selected bet type through
 * SendData. startSpinCard then takes five card ids and a hand type, deducts the bet, and starts
 * the card spins 0.5 s apart. A final delayed step shows the hand type, restores the button and
 * applies the money values held on the stage. The static isStart flag and BaseInfo.gI().isQuayPKMN
 * mark that a spin is running, and when isAuto is set each finished spin schedules the next one.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.SlideButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class PokerMiniTable extends Group {

	private PokerMiniStage pokerMiniStage;

	public PokerMiniMoney pokerMiniMoney;
	public PokerMiniBet pokerMiniBet;

	private Image bg_nenspin;
	private Image bg_nenspin1;

	private Image tbl_game;
	private Image bg_banner;

	private PokerMiniCard card_01;
	private PokerMiniCard card_02;
	private PokerMiniCard card_03;
	private PokerMiniCard card_04;
	private PokerMiniCard card_05;

	private Image typeCard;

	public Image img_bigWin;

	public EffectNoHu effectNoHu;

	private MyButton btn_start;

	private Image bg_nencard;

	private SlideButton btn_auto;
	public boolean isAuto = false;

	private Image img_bg_nohu;

	public Label lbl_money_nohu;

	public Label lblAuto;

	public static boolean isStart = false;

	/**
	 * The stage is stored before init because the spin-finish step and onFlyMoneyWon read money
	 * and screen fields from it.
	 */
	public PokerMiniTable(PokerMiniStage _pokerMiniStage) {
		pokerMiniStage = _pokerMiniStage;
		init();
	}

	private void init() {

		tbl_game = new Image(ResourceManager.shared().atlasSvip.findRegion("bantaixiu"));

		addActor(tbl_game);

		tbl_game.setTouchable(Touchable.disabled);

		// Every later position uses getWidth or getHeight, so the group must take the table
		// image's size before anything else is placed.
		setSize(tbl_game.getWidth(), tbl_game.getHeight());

		card_01 = new PokerMiniCard();
		card_02 = new PokerMiniCard();
		card_03 = new PokerMiniCard();
		card_04 = new PokerMiniCard();
		card_05 = new PokerMiniCard();

		addActor(card_01);
		addActor(card_02);
		addActor(card_03);
		addActor(card_04);
		addActor(card_05);

		// The cards run left to right with 10 px gaps and are centred vertically. Each card reads
		// the previous card's right edge, so these calls must keep this order.
		card_01.setPosition(10, getHeight() / 2 - card_01.getHeight() / 2);
		card_02.setPosition(card_01.getX(Align.right) + 10, card_01.getY());
		card_03.setPosition(card_02.getX(Align.right) + 10, card_01.getY());
		card_04.setPosition(card_03.getX(Align.right) + 10, card_01.getY());
		card_05.setPosition(card_04.getX(Align.right) + 10, card_01.getY());

		btn_start = new MyButton("pk_mini_spin") {

			@Override
			public void precessClicked() {
				// The bet type is read at click time from pokerMiniBet. That field is only
				// assigned later in init, but the button is not added until the end of init.
				SendData.onStartPokerMini(pokerMiniBet.typeSelected);
			}
		};

		// The x value equals table width minus button width plus 26, so the button hangs 26 px
		// past the table's right edge.
		btn_start.setPosition(getWidth() - btn_start.getWidth() + 26, getHeight() / 2 + 10);

		System.out.println(btn_start.getWidth());
		System.out.println(btn_start.getHeight());

		btn_start.toBack();

		bg_banner = new Image(ResourceManager.shared().atlasSvip.findRegion("bn_minipoker"));

		bg_banner.setPosition(tbl_game.getX(Align.center) - bg_banner.getWidth() / 2,
				tbl_game.getY(Align.top) + 10);

		addActor(bg_banner);

		pokerMiniMoney = new PokerMiniMoney();

		addActor(pokerMiniMoney);
		pokerMiniMoney.setPosition(80, 20);

		img_bg_nohu = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_money_bg"));
		img_bg_nohu.setPosition(80, 20 + 140);
		
		lbl_money_nohu = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
		lbl_money_nohu.setColor(Color.GOLD);
		lbl_money_nohu.setAlignment(Align.center);
		// The label is 50 px narrower than its background and shifted 40 px right. This leaves 40
		// px on the left and 10 px on the right.
		lbl_money_nohu.setSize(img_bg_nohu.getWidth() - 50, img_bg_nohu.getHeight());
		lbl_money_nohu.setPosition(img_bg_nohu.getX() + 40, img_bg_nohu.getY());
		
		addActor(img_bg_nohu);
		addActor(lbl_money_nohu);

		pokerMiniMoney.setMoney(BaseInfo.gI().mainInfo.money);

		btn_auto = new SlideButton(
				// on
				ResourceManager.shared().atlasSvip.findRegion("check_on"),
				// off
				ResourceManager.shared().atlasSvip.findRegion("check_off"),
				// downon
				ResourceManager.shared().atlasSvip.findRegion("check_on"),
				// downoff
				ResourceManager.shared().atlasSvip.findRegion("check_off"), "Bật", "Tắt") {

			@Override
			public void precessChanged() {

				// Switching auto on starts a spin at once only when the button is enabled, meaning
				// no spin is running. Switching it off takes effect at the next finish check. A
				// click that is already scheduled still fires.
				isAuto = !isAuto;

				if (isAuto) {
					if (!btn_start.getdisable()) {
						btn_start.precessClicked();
					}
				}

			}
		};

		addActor(btn_auto);

		btn_auto.setPosition(pokerMiniMoney.getX(Align.right), pokerMiniMoney.getY() - 12);

		lblAuto = new Label("TỰ ĐỘNG", FontManager.getInstance().lblFont_Dialog_Content());

		lblAuto.setSize(100, lblAuto.getPrefHeight());

		lblAuto.setColor(Color.GOLDENROD);

		addActor(lblAuto);

		lblAuto.setPosition(btn_auto.getX(Align.right) - 1, btn_auto.getY() + 18);

		initTypeCard();

		pokerMiniBet = new PokerMiniBet(3);
		// The negative y places the bet selector below the table. bg_nencard is added before it,
		// so it is drawn behind the selector.
		pokerMiniBet.setPosition(getWidth() / 2 - 160, -55);
		
		bg_nencard = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_card"));
		bg_nencard.setHeight(65);
		bg_nencard.setPosition(getWidth() / 2 - 200, -65);
		
		addActor(bg_nencard);

		addActor(pokerMiniBet);

		img_bigWin = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_bigwin"));
		img_bigWin.setOrigin(Align.center);
		addActor(img_bigWin);
		
		img_bigWin.setPosition(getX(Align.center), getY(Align.center), Align.center);

		// The banner pulses between 1.0x and 1.2x scale, 0.5 s each way, around its centre because
		// of setOrigin.
		img_bigWin.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, .5f),
				Actions.scaleTo(1f, 1f, .5f))));

		img_bigWin.setVisible(false);

		effectNoHu = new EffectNoHu();

		effectNoHu.setPosition(tbl_game.getX() + tbl_game.getWidth() / 2 - effectNoHu.getWidth() / 2 ,
				tbl_game.getY() + tbl_game.getHeight() / 2 - effectNoHu.getHeight() / 2);

		bg_nenspin = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_spinnen"));
		bg_nenspin.setPosition(getWidth() - btn_start.getWidth() + 10, getHeight() / 2 - 70);

		bg_nenspin1 = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_spinnen1"));
		bg_nenspin1.setPosition(bg_nenspin.getX() + 9, getHeight() / 2 - 55);

		effectNoHu.setVisible(false);

		// Add order sets draw order: the spin background sits behind the button, bg_nenspin1 sits
		// over it, and the jackpot effect is on top.
		addActor(bg_nenspin);
		addActor(btn_start);
		addActor(bg_nenspin1);
		addActor(effectNoHu);
	}

	private void initTypeCard() {

		// The badge starts with region [0][0] and stays hidden until setTypeCard swaps in the
		// result's region.
		typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
		typeCard.setOrigin(Align.center);
		typeCard.setPosition(getWidth() / 2 - typeCard.getWidth() / 2 - 40, getHeight() / 2 - typeCard.getHeight());

		addActor(typeCard);

		typeCard.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, .5f),
				Actions.scaleTo(1f, 1f, .5f))));

		typeCard.setVisible(false);
	}

	public void startSpinCard(final int _card_01, final int _card_02, final int _card_03, final int _card_04,
			final int _card_05, final int _typeCard) {

		// The bet is taken off the shown balance right away. At finish the balance is overwritten
		// with the stage's moneyCurrent.
		pokerMiniMoney.setMoney(pokerMiniMoney.currentMoney - (long) pokerMiniBet.odds_Selected);

		// moveTo captures the button's current position, so it drops 50 px while tilting -20
		// degrees. The finish step reverses this with +50 px and a rotation back to 0.
		btn_start.addAction(Actions.parallel(Actions.rotateBy(-20, .7f),
				Actions.moveTo(btn_start.getX(), btn_start.getY() - 50, .7f)));

		typeCard.setVisible(false);
		img_bigWin.setVisible(false);

		// Keeping the button disabled while cards spin stops the auto toggle from starting an
		// overlapping spin.
		btn_start.setDisabled(true);
		
		isStart = true;

		// The delays run in sequence, so the cards start at 0, 0.5, 1.0, 1.5 and 2.0 s, and the
		// finish step runs at 5.0 s.
		addAction(Actions.sequence(

				Actions.delay(0f, Actions.run(new Runnable() {

					@Override
					public void run() {
						card_01.spinCardById(_card_01);
					}
				})),

				Actions.delay(.5f, Actions.run(new Runnable() {

					@Override
					public void run() {
						card_02.spinCardById(_card_02);
					}
				})),

				Actions.delay(.5f, Actions.run(new Runnable() {

					@Override
					public void run() {
						card_03.spinCardById(_card_03);
					}
				})),

				Actions.delay(.5f, Actions.run(new Runnable() {

					@Override
					public void run() {
						card_04.spinCardById(_card_04);
					}
				})),

				Actions.delay(.5f, Actions.run(new Runnable() {

					@Override
					public void run() {
						card_05.spinCardById(_card_05);
					}
				})),

				Actions.delay(3f, Actions.run(new Runnable() {

					@Override
					public void run() {
						setTypeCard(_typeCard);

						btn_start.addAction(Actions.parallel(Actions.rotateTo(0, .3f),
								Actions.moveTo(btn_start.getX(), btn_start.getY() + 50, .3f)));

						btn_start.setDisabled(false);
						// The stage's moneyWon and moneyCurrent are read when the finish step
						// runs, 5 s after the call, not when the spin starts.
						onFlyMoneyWon(pokerMiniStage.moneyWon);
						setPlayerMoney(pokerMiniStage.moneyCurrent);
						pokerMiniStage.screen.selectGameStage.updateMoney();
						isStart = false;

						BaseInfo.gI().isQuayPKMN = false;

						// Types above 5 other than 10 show the big-win banner. Type 10 shows the
						// jackpot effect, and types 5 and below add no effect. For example, type 7
						// shows the banner and type 10 shows the jackpot effect.
						if (_typeCard > 5 && _typeCard != 10) {
							img_bigWin.setVisible(true);
							BaseInfo.gI().start_xeng_win();
						}else{
							if(_typeCard == 10){
								effectNoHu.setVisible(true);
								img_bg_nohu.clearActions();
								BaseInfo.gI().startNhatAudio();
								// The hide timer lives on img_bg_nohu and is cleared first. A new
								// jackpot therefore restarts the 4 s window instead of being
								// hidden early by an older timer.
								img_bg_nohu.addAction(Actions.sequence(Actions.delay(4f), Actions.run(new Runnable() {
									
									@Override
									public void run() {
										effectNoHu.setVisible(false);
									}
								})));
							}						
						}
						
						if(isAuto){
							// The next spin is sent after 3 s by calling precessClicked directly,
							// using whatever bet type is selected at that moment.
							addAction(Actions.delay(3, Actions.run(new Runnable() {
								
								@Override
								public void run() {
									btn_start.precessClicked();
								}
							})));
						}

					}
				}))

		));
	}

	public void setPlayerMoney(long money) {
		pokerMiniMoney.setMoney(money);
	}

	public void onFlyMoneyWon(long money) {
		// The win sound plays only for a positive amount, but the fly animation is requested for
		// any amount, including zero.
		if (money > 0) {
			BaseInfo.gI().wintaisiu();
		}
		pokerMiniStage.setMoneyFly(money);
	}

	private void setTypeCard(int _type) {
		// _type selects the row of typecardRegions and column 0 is always used, so _type must be a
		// valid row index.
		typeCard.setDrawable(
				new TextureRegionDrawable(new TextureRegion(ResourceManager.shared().typecardRegions[_type][0])));

		typeCard.setVisible(true);
	}

	/**
	 * Only the rotation is reset here. The button's y position and isStart are left unchanged.
	 */
	public void resetTable() {
		typeCard.setVisible(false);
		btn_start.addAction(Actions.rotateTo(0, .5f));
		btn_start.setDisabled(false);
	}

	public void setMoneyHu(long money) {
		// The jackpot amount is shown using BaseInfo's money formatting.
		lbl_money_nohu.setText(BaseInfo.formatMoney(money));
	}

}
