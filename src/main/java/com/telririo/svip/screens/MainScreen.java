/*
 * Holds the lobby, table, mini game, dialog and keyboard stages as one libGDX screen and switches
 * among them. The constructor builds all stages and dialogs once. setStage(StateGame) then picks
 * the full-screen stage, sets which overlays are visible, records the previous state and rebuilds
 * the InputMultiplexer that routes input. Each frame, update advances every stage, and draw
 * renders the current stage at the bottom, the mini game overlays in an order chosen by
 * Res.MINIGAME_POSITION, and dialogs and the keyboard stage on top. setInput reorders the input
 * chain so one overlay gets events first, and setCasino maps a numeric game id to a state and a
 * card type.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.Keyboard;
import com.telririo.svip.actor.Keyboard2;
import com.telririo.svip.actor.Toast;
import com.telririo.svip.actor.Toast2;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.DialogAvatar;
import com.telririo.svip.dialog.DialogBXH;
import com.telririo.svip.dialog.DialogChangePass;
import com.telririo.svip.dialog.DialogConfirm;
import com.telririo.svip.dialog.DialogConfirm3;
import com.telririo.svip.dialog.DialogDatCuoc;
import com.telririo.svip.dialog.DialogDatTen;
import com.telririo.svip.dialog.DialogDocEvent;
import com.telririo.svip.dialog.DialogDocThu;
import com.telririo.svip.dialog.DialogDoiThuong;
import com.telririo.svip.dialog.DialogForgetPass;
import com.telririo.svip.dialog.DialogGiftMoney;
import com.telririo.svip.dialog.DialogHomThu;
import com.telririo.svip.dialog.DialogHuongDan;
import com.telririo.svip.dialog.DialogInAppPurchase;
import com.telririo.svip.dialog.DialogMoiBan;
import com.telririo.svip.dialog.DialogNapTien;
import com.telririo.svip.dialog.DialogNhapSDT;
import com.telririo.svip.dialog.DialogRutTien;
import com.telririo.svip.dialog.DialogSetting;
import com.telririo.svip.dialog.DialogTaoBan;
import com.telririo.svip.dialog.DialogTaoTkPhu;
import com.telririo.svip.dialog.DialogThongBao;
import com.telririo.svip.dialog.DialogThongTin;
import com.telririo.svip.dialog.DialogToiban;
import com.telririo.svip.dialog.DialogVipLevelUp;
import com.telririo.svip.dialog.DialogWaiting;
import com.telririo.svip.dialog.baucua.DialogHistoryBauCua;
import com.telririo.svip.dialog.pokermini.DialogHelperPoker;
import com.telririo.svip.dialog.pokermini.DialogHistoryPoker;
import com.telririo.svip.gamemini.GameMiniSelect;
import com.telririo.svip.stagegame.FitSelectGame;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.MenuStage;
import com.telririo.svip.stagegame.RoomStage;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.stagegame.TrongSuot;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.stagegame.baucuatomca.BauCuaStage;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.TLMNSoloStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.chan.ChanStage;
import com.telririo.svip.stagegame.daphu.DapHuStage;
import com.telririo.svip.stagegame.pokermini.PokerMiniStage;
import com.telririo.svip.stagegame.taixiu.DialogHuongDanTaiXiu;
import com.telririo.svip.stagegame.taixiu.DialogInfoTaiXiu;
import com.telririo.svip.stagegame.taixiu.DialogLSTaiXiu;
import com.telririo.svip.stagegame.taixiu.DialogTopNgay;
import com.telririo.svip.stagegame.taixiu.TaiXiuStage;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayStage;
import com.telririo.svip.stagegame.xocdia.XocDiaStage;
import com.telririo.svip.statics.Res;

/**
 * The screen itself is an InputProcessor so it can sit first in every multiplexer this class
 * builds. Every handler returns false, so it consumes nothing and events fall through to the
 * stages after it.
 */
public class MainScreen extends DefaultScreen implements InputProcessor {
	// static members
	public static int igame = 0;
	
	// stage - tầng dùng để đăng kí inputprocessor
	public Stage stageDialog = new Stage(viewport);
	/**
	 * Both stages are field initializers. Java runs those after the DefaultScreen constructor
	 * returns and before the constructor body calls initDialog, so they use the viewport the
	 * superclass has set by then.
	 */
	public Stage stageKeyboard = new Stage(viewport);

	// stage -chứa các stage các màn chơi
	public LoginStage login;
	public TrongSuot trongsuot;
	public MenuStage menu;
	public RoomStage room;
	public TLMNStage tlmnStage;
	public PhomStage phomStage;
	public PokerStage5 pokerStage5;
	public XiToStage xitoStage;
	public LiengStage5 liengStage5;
	public BaCayStage5 bacayStage5;
	public MauBinhStage maubinhStage;
	public XamStage xamStage;
	public XocDiaStage xocDiaStage;
	// Tài xỉu
	public TaiXiuStage taiXiuStage;
	// Đập niêu
	public DapHuStage dapHuStage;
	// Vòng quay thần tài
	public VongQuayStage vongQuayStage;
	// stage tổng quản game
	public FitSelectGame fitSelectGame;
	// trang chọn game mini game
	public GameMiniSelect gameMiniSelect;
	// Poker mini
	public PokerMiniStage pokerMiniStage;
	// Bầu cua game
	public BauCuaStage bauCuaStage;
	// Tlmn solo
	public TLMNSoloStage tlmnSoloStage;
	// Chắn
	public ChanStage chanStage;
	// Chọn game miễn phí
	public SelectGameStage selectGameStage;
	
	// Bàn phím tùy chỉnh
	public Keyboard keyboard; 
	public Keyboard2 keyboard2;
	
	// dialog
	public Toast toast;
	public Toast2 toast2;
	public DialogVipLevelUp dialogVipLevelUp; // hộp thoại thông báo khi
												// tăng vip

	public DialogTopNgay dialogTopNgay; // hộp thoại top ngày taixiu
	public DialogHelperPoker dialogHelperPoker; // hộp thoại helper poker mini
	public DialogHistoryPoker dialogHistoryPoker; // hộp thoại lịch sử poker
													// mini
	public DialogHistoryBauCua dialogHistoryBauCua; // hộp thoại lịch sử bầu cua

	// enum for game state
	public enum StateGame {
		/**
		 * setStage(StateGame) has no case for XENGHOAQUA or TAIXIU. Passing either only updates
		 * stateGame and backState and leaves the current stage and input routing as they were.
		 */
		LOGIN, MENU, ROOM, TLMN, PHOM, POKER5, XITO, LIENG5, BACAY5, MAUBINH, SAM, XOCDIA, TRONGSUOT, XENGHOAQUA, TAIXIU, TLMNSL, CHAN, VIPFREE
	};
	/**
	 * While true, disableAllDialog leaves dialogThongBao open. disableAllDialog2 never hides that
	 * dialog, whatever this flag holds.
	 */
	public boolean isDuoi = false;
	/**
	 * backState keeps the last different state. Calling setStage with the state already active
	 * does not overwrite it, and after the constructor's first call it is null.
	 */
	public StateGame stateGame, backState;

	public DialogWaiting dialogWaitting;
	public DialogThongBao dialogThongBao;
	public DialogHuongDan dialogHuongDan;
	public DialogSetting dialogSetting;
	public DialogConfirm dialogConfirm;
	public DialogNapTien dialogNapTien;
	public DialogGiftMoney dialogGiftMoney;
	public DialogDoiThuong dialogDoiThuong;
	public DialogHomThu dialogHomThu;
	public DialogDocThu dialogDocThu;
	public DialogDocEvent dialogDocEvent;
	public DialogHuongDanTaiXiu dialogHuongDanTaiXiu;
	public DialogInfoTaiXiu dialogInfoTaiXiu;
	public DialogLSTaiXiu dialogLSTaiXiu;
	public DialogDatTen dialogDatTen;
	public DialogThongTin dialogThongTin;
	public DialogChangePass dialogChangePass;
	public DialogTaoTkPhu dialogTaoTkPhu;
	public DialogBXH dialogXH;
	public DialogAvatar dialogAvatar;
	public DialogInAppPurchase dialogInAppPurchase;
	public DialogForgetPass dialogForgetPass;
	public DialogNhapSDT dialogNhapSDT;
	public DialogToiban dialogToiban;
	public DialogTaoBan dialogTaoBan;
	public DialogRutTien dialogRutTien;
	public DialogDatCuoc dialogDatCuoc;
	public DialogConfirm3 dialogConfirm3;
	public DialogMoiBan dialogMoiBan;

	/**
	 * Assigned only by the private setStage overloads. draw and update call it with no null check,
	 * so the constructor must pick a stage before the first frame.
	 */
	public GameStage currenStage;
	/**
	 * setCasino casts currenStage to this type after switching. The cast only holds for stages
	 * that extend CasinoStage.
	 */
	public CasinoStage curentCasino;

	/**
	 * Field initializers have already created stageDialog and stageKeyboard by the time this body
	 * runs.
	 */
	public MainScreen(MainGame game) {
		super(game);
		// Must run before setStage. The TRONGSUOT branch calls disableAllDialog and changes the
		// visibility of overlay stages, and both would throw NullPointerException on unbuilt
		// fields.
		this.initDialog();
		this.setStage(StateGame.TRONGSUOT);
		keyboard = new Keyboard(game);
		keyboard2 = new Keyboard2(game);
	}

	@SuppressWarnings("deprecation")
	private void initDialog() {

		// Every stage is created up front and kept for the screen's lifetime. Switching state
		// reuses these instances through openStage instead of building new ones.
		login = new LoginStage(this);
		trongsuot = new TrongSuot(this);
		menu = new MenuStage(this);
		room = new RoomStage(this);
		tlmnStage = new TLMNStage(this);
		phomStage = new PhomStage(this);
		pokerStage5 = new PokerStage5(this);
		xitoStage = new XiToStage(this);
		liengStage5 = new LiengStage5(this);
		bacayStage5 = new BaCayStage5(this);
		maubinhStage = new MauBinhStage(this);
		xamStage = new XamStage(this);
		xocDiaStage = new XocDiaStage(this);
		taiXiuStage = new TaiXiuStage(this, viewport);
		dapHuStage = new DapHuStage(this, viewport);
		vongQuayStage = new VongQuayStage(this, viewport);
		fitSelectGame = new FitSelectGame(this, viewport);
		gameMiniSelect = new GameMiniSelect(this, viewport);
		pokerMiniStage = new PokerMiniStage(this, viewport);
		bauCuaStage = new BauCuaStage(this, viewport);
		tlmnSoloStage = new TLMNSoloStage(this);
		chanStage = new ChanStage(this);
		selectGameStage = new SelectGameStage(this);
		// Gives curentCasino a non-null value before any setCasino call replaces it.
		curentCasino = tlmnStage;

		// dialog
		// Window.WindowStyle(font, fontColor, null)
		Window.WindowStyle style = new Window.WindowStyle(
				ResourceManager.shared().fonttahoma18, Color.WHITE, null);

		// init dialog
		dialogWaitting = new DialogWaiting(style, game);
		// All dialogs share the one WindowStyle built above, with tahoma 18 in white and a null
		// background drawable.
		dialogThongBao = new DialogThongBao(style, game);
		dialogHuongDan = new DialogHuongDan(style, game);
		dialogSetting = new DialogSetting(style, game);
		dialogConfirm = new DialogConfirm(style, game);
		dialogNapTien = new DialogNapTien(style, game);
		dialogGiftMoney = new DialogGiftMoney(style, game);
		dialogDoiThuong = new DialogDoiThuong(style, game);
		dialogHomThu = new DialogHomThu(style, game);
		dialogDocThu = new DialogDocThu(style, game);
		dialogDocEvent = new DialogDocEvent(style, game);
		dialogHuongDanTaiXiu = new DialogHuongDanTaiXiu(style, game);
		dialogInfoTaiXiu = new DialogInfoTaiXiu(style, game);
		dialogLSTaiXiu = new DialogLSTaiXiu(style, game);
		dialogDatTen = new DialogDatTen(style, game);
		dialogThongTin = new DialogThongTin(style, game);
		dialogChangePass = new DialogChangePass(style, game);
		dialogTaoTkPhu = new DialogTaoTkPhu(style, game);
		dialogAvatar = new DialogAvatar(style, game);
		dialogXH = new DialogBXH(style, game);
		dialogInAppPurchase = new DialogInAppPurchase(style, game);
		dialogForgetPass = new DialogForgetPass(style, game);
		dialogNhapSDT = new DialogNhapSDT(style, game);
		dialogToiban = new DialogToiban(style, game);
		dialogTaoBan = new DialogTaoBan(style, game);
		dialogRutTien = new DialogRutTien(style, game);
		dialogDatCuoc = new DialogDatCuoc(style, game);
		dialogConfirm3 = new DialogConfirm3(style, game);
		dialogMoiBan = new DialogMoiBan(style, game);
		dialogVipLevelUp = new DialogVipLevelUp(style, game);

		dialogTopNgay = new DialogTopNgay(style, game);
		dialogHelperPoker = new DialogHelperPoker(style, game);
		dialogHistoryPoker = new DialogHistoryPoker(style, game);
		dialogHistoryBauCua = new DialogHistoryBauCua(style, game);

		toast = new Toast(this);
		// Both toasts live on stageDialog. That stage is drawn after every game and mini game
		// stage and sits ahead of them in every input chain, so toasts appear on top.
		stageDialog.addActor(toast);

		toast2 = new Toast2();
		stageDialog.addActor(toast2);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		// pause and resume only flip this flag. Stages are not stopped or disposed here.
		BaseInfo.gI().turnOffScreen = true;
	}

	@Override
	public void resume() {
		BaseInfo.gI().turnOffScreen = false;
	}

	@Override
	public void dispose() {
	}

	@Override
	protected void draw(float delta) {
		// draw just delegates to stageCheckIndex. Each stage applies its own viewport before
		// drawing because stages may use different viewports, and the GL viewport left by the
		// previous stage would otherwise be reused.
		stageCheckIndex();

	}

	private void stageCheckIndex() {
		// Stages drawn later cover earlier ones, so this value decides which mini game sits on
		// top. With 0 or 1, dapHuStage is drawn last of the five mini games. With 2,
		// pokerMiniStage is last, and with 3, bauCuaStage is last. Any other value draws nothing
		// this frame.
		if (Res.MINIGAME_POSITION == 0) {
			// The current full-screen stage is drawn first, so every overlay lands above it.
			// fitSelectGame and gameMiniSelect come next, under the five mini game stages.
			currenStage.getViewport().apply();
			currenStage.draw();
			
			fitSelectGame.getViewport().apply();
			fitSelectGame.draw();

			gameMiniSelect.getViewport().apply();
			gameMiniSelect.draw();

			/** #1 */
			bauCuaStage.getViewport().apply();
			bauCuaStage.draw();
			/** #2 */
			pokerMiniStage.getViewport().apply();
			pokerMiniStage.draw();
			/** #3 */
			taiXiuStage.getViewport().apply();
			taiXiuStage.draw();
			/** #4 */
			vongQuayStage.getViewport().apply();
			vongQuayStage.draw();
			/** #5 */
			dapHuStage.getViewport().apply();
			dapHuStage.draw();

			// Dialogs and then the keyboard stage are drawn last in every branch. An open dialog
			// therefore covers the mini games, and the custom keyboard covers the dialogs.
			stageDialog.getViewport().apply();
			stageDialog.draw();

			/** Bàn phím */
			stageKeyboard.getViewport().apply();
			stageKeyboard.draw();

		} else if (Res.MINIGAME_POSITION == 1) {
			currenStage.getViewport().apply();
			currenStage.draw();
			
			fitSelectGame.getViewport().apply();
			fitSelectGame.draw();

			gameMiniSelect.getViewport().apply();
			gameMiniSelect.draw();

			/** #1 */
			bauCuaStage.getViewport().apply();
			bauCuaStage.draw();
			/** #2 */
			pokerMiniStage.getViewport().apply();
			pokerMiniStage.draw();
			/** #3 */
			taiXiuStage.getViewport().apply();
			taiXiuStage.draw();
			/** #4 */
			vongQuayStage.getViewport().apply();
			vongQuayStage.draw();
			/** #5 */
			dapHuStage.getViewport().apply();
			dapHuStage.draw();

			stageDialog.getViewport().apply();
			stageDialog.draw();

			/** Bàn phím */
			stageKeyboard.getViewport().apply();
			stageKeyboard.draw();

		} else if (Res.MINIGAME_POSITION == 2) {

			// Same as positions 0 and 1 except pokerMiniStage moves to the end of the mini game
			// group.
			currenStage.getViewport().apply();
			currenStage.draw();
			
			fitSelectGame.getViewport().apply();
			fitSelectGame.draw();

			gameMiniSelect.getViewport().apply();
			gameMiniSelect.draw();

			/** #1 */
			bauCuaStage.getViewport().apply();
			bauCuaStage.draw();
			/** #2 */
			taiXiuStage.getViewport().apply();
			taiXiuStage.draw();
			/** #3 */
			vongQuayStage.getViewport().apply();
			vongQuayStage.draw();
			/** #4 */
			dapHuStage.getViewport().apply();
			dapHuStage.draw();
			/** #5 */
			pokerMiniStage.getViewport().apply();
			pokerMiniStage.draw();

			stageDialog.getViewport().apply();
			stageDialog.draw();

			/** Bàn phím */
			stageKeyboard.getViewport().apply();
			stageKeyboard.draw();

		} else if (Res.MINIGAME_POSITION == 3) {
			// taiXiuStage moves to the bottom of the mini game group and bauCuaStage to the top.
			currenStage.getViewport().apply();
			currenStage.draw();
			
			fitSelectGame.getViewport().apply();
			fitSelectGame.draw();

			gameMiniSelect.getViewport().apply();
			gameMiniSelect.draw();

			/** #1 */
			taiXiuStage.getViewport().apply();
			taiXiuStage.draw();
			/** #2 */
			vongQuayStage.getViewport().apply();
			vongQuayStage.draw();
			/** #3 */
			dapHuStage.getViewport().apply();
			dapHuStage.draw();
			/** #4 */
			pokerMiniStage.getViewport().apply();
			pokerMiniStage.draw();
			/** #5 */
			bauCuaStage.getViewport().apply();
			bauCuaStage.draw();

			stageDialog.getViewport().apply();
			stageDialog.draw();

			/** Bàn phím */
			stageKeyboard.getViewport().apply();
			stageKeyboard.draw();
		}
	}

	@Override
	protected void update(float delta) {
		// Every stage acts every frame, whether it is visible or hidden, so timers and actions in
		// hidden mini games keep running. Unlike draw, this order does not depend on
		// Res.MINIGAME_POSITION.
		super.update(delta);
		currenStage.act(delta);
		
		fitSelectGame.act(delta);
		gameMiniSelect.act(delta);
		taiXiuStage.act(delta);
		vongQuayStage.act(delta);
		dapHuStage.act();
		pokerMiniStage.act(delta);
		bauCuaStage.act(delta);
		stageDialog.act(delta);
		stageKeyboard.act(delta);
	}

	/**
	 * Makes the stage current, calls openStage, and replaces the whole input chain. fitSelectGame
	 * comes last in the chain built here.
	 */
	private void setStage(GameStage stage) {
		currenStage = stage;
		currenStage.openStage();
		// InputMultiplexer offers each event to its processors in order and stops at the first
		// that returns true. The keyboard and dialog stages therefore handle taps before any mini
		// game, and the mini games before the current stage.
		InputMultiplexer input = new InputMultiplexer(this, stageKeyboard, stageDialog, dapHuStage, taiXiuStage,
				vongQuayStage, pokerMiniStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);

		Gdx.input.setInputProcessor(input);
		// Keeps the Android back key from closing the app by default, so it reaches the
		// processors. The system soft keyboard is hidden on each switch.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	/**
	 * Builds the same chain as the one-argument version but leaves fitSelectGame out, so that
	 * stage gets no input while a state switched through this overload is active.
	 */
	private void setStage(GameStage stage, int type) {
		currenStage = stage;
		currenStage.openStage();
		InputMultiplexer input = new InputMultiplexer(this, stageKeyboard, stageDialog, dapHuStage, taiXiuStage,
				vongQuayStage, pokerMiniStage, bauCuaStage, gameMiniSelect, currenStage);

		Gdx.input.setInputProcessor(input);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	/**
	 * Moves addinput to just after stageDialog, so it takes events ahead of the other mini games.
	 * The matching mini game stage is left out of its usual slot in each branch. For example,
	 * passing bauCuaStage gives the order this, keyboard, dialog, bauCua, dapHu, taiXiu, vongQuay,
	 * pokerMini, gameMiniSelect, currenStage, fitSelectGame.
	 */
	public void setInput(InputProcessor addinput) {
		InputMultiplexer input = null;
		// The chains built here always include fitSelectGame, even when the current state was set
		// through the two-argument setStage that omits it.
		if (addinput instanceof TaiXiuStage) {
			input = new InputMultiplexer(this, stageKeyboard, stageDialog, addinput, dapHuStage, vongQuayStage,
					pokerMiniStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
		} else if (addinput instanceof PokerMiniStage) {
			input = new InputMultiplexer(this, stageKeyboard, stageDialog, addinput, dapHuStage, taiXiuStage,
					vongQuayStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
		} else if (addinput instanceof BauCuaStage) {
			input = new InputMultiplexer(this, stageKeyboard, stageDialog, addinput, dapHuStage, taiXiuStage,
					vongQuayStage, pokerMiniStage, gameMiniSelect, currenStage, fitSelectGame);
		} else if (addinput instanceof VongQuayStage) {
			input = new InputMultiplexer(this, stageKeyboard, stageDialog, addinput, dapHuStage, taiXiuStage,
					pokerMiniStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
		} else if (addinput instanceof DapHuStage) {
			input = new InputMultiplexer(this, stageKeyboard, stageDialog, addinput, vongQuayStage, taiXiuStage,
					pokerMiniStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
		} else {
			// For any other processor, the whole usual list follows addinput.
			input = new InputMultiplexer(this, stageKeyboard, stageDialog, addinput, dapHuStage, taiXiuStage, vongQuayStage,
					pokerMiniStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
		}

		Gdx.input.setInputProcessor(input);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	/**
	 * Records the previous state, then for each handled state picks the stage, sets which overlays
	 * are visible, and switches input. LOGIN, TRONGSUOT, MENU and ROOM close dialogs through
	 * disableAllDialog, and the table states do not.
	 */
	public void setStage(final StateGame state) {
		if (state != stateGame) this.backState = stateGame;
		this.stateGame = state;

		switch (state) {
		case LOGIN:
			BaseInfo.gI().isInvite = false;
			// LOGIN and TRONGSUOT hide the select pane, the mini game picker and four mini game
			// groups. dapHuStage's visibility is not changed here.
			disableAllDialog();

			fitSelectGame.pane.setVisible(false);
			gameMiniSelect.setVisible(false);
			taiXiuStage.group.setVisible(false);
			vongQuayStage.group.setVisible(false);
			pokerMiniStage.group.setVisible(false);
			bauCuaStage.group.setVisible(false);
			this.setStage(login, 1);

			// The menu buttons are configured while on the login stage too, so the menu is already
			// set when MENU opens. When isDoiThuong is 0, only the play button shows and the
			// notice text is replaced. Otherwise the play button image is swapped and all three
			// buttons and the notice are shown, with the text left unchanged.
			if(BaseInfo.gI().isDoiThuong == 0){
				menu.btn_playNow.setVisible(true);
				menu.btn_voteGame.setVisible(false);
				menu.btn_claimGift.setVisible(false);
				menu.textNoti.setText("Chào Mừng Bạn đã đến với Game Bài Uy Tín!");
			} else {
				menu.btn_playNow.changeImage("btnChoingay");
				menu.btn_voteGame.setVisible(true);
				menu.btn_claimGift.setVisible(true);
				menu.btn_playNow.setVisible(true);
				menu.textNoti.setVisible(true);
			}

			break;
		case TRONGSUOT:
			disableAllDialog();

			fitSelectGame.pane.setVisible(false);
			gameMiniSelect.setVisible(false);
			taiXiuStage.group.setVisible(false);
			vongQuayStage.group.setVisible(false);
			pokerMiniStage.group.setVisible(false);
			bauCuaStage.group.setVisible(false);
			this.setStage(trongsuot, 1);
			break;
		case MENU:
			disableAllDialog();
			// MENU uses the one-argument setStage, so fitSelectGame stays in the input chain and
			// its pane is shown. Only the vongQuay group is hidden here, and the other mini game
			// groups keep their current visibility.
			this.setStage(menu);

			fitSelectGame.pane.setVisible(true);
			vongQuayStage.group.setVisible(false);
			gameMiniSelect.setVisible(true);
			if(BaseInfo.gI().isDoiThuong == 0){
				menu.btn_playNow.setVisible(true);
				menu.btn_voteGame.setVisible(false);
				menu.btn_claimGift.setVisible(false);
				menu.textNoti.setText("Chào Mừng Bạn đã đến với Game Bài Uy Tín!");
			} else {
				menu.btn_playNow.changeImage("btnChoingay");
				menu.btn_voteGame.setVisible(true);
				menu.btn_claimGift.setVisible(true);
				menu.btn_playNow.setVisible(true);
				menu.textNoti.setVisible(true);
			}


			break;
		case ROOM:
			// ROOM hides the select pane but leaves the mini game picker and groups as they were.
			disableAllDialog();
			fitSelectGame.pane.setVisible(false);
			this.setStage(room, 1);
			break;
		case TLMN:
			// The table states hide the select pane and switch stage without closing open dialogs,
			// so a dialog shown before the switch stays on screen.
			fitSelectGame.pane.setVisible(false);
			this.setStage(tlmnStage, 1);
			break;
		case PHOM:
			fitSelectGame.pane.setVisible(false);
			this.setStage(phomStage, 1);
			break;
		case POKER5:
			fitSelectGame.pane.setVisible(false);
			this.setStage(pokerStage5, 1);
			break;
		case XITO:
			fitSelectGame.pane.setVisible(false);
			this.setStage(xitoStage, 1);
			break;
		case LIENG5:
			fitSelectGame.pane.setVisible(false);
			// LIENG5 goes through the one-argument setStage, so fitSelectGame stays in the input
			// chain though its pane is hidden.
			this.setStage(liengStage5);
			break;
		case BACAY5:
			fitSelectGame.pane.setVisible(false);
			this.setStage(bacayStage5, 1);
			break;
		case MAUBINH:
			fitSelectGame.pane.setVisible(false);
			this.setStage(maubinhStage, 1);
			break;
		case SAM:
			fitSelectGame.pane.setVisible(false);
			this.setStage(xamStage, 1);
			break;
		case XOCDIA:
			fitSelectGame.pane.setVisible(false);

			this.setStage(xocDiaStage, 1);

			break;
		case TLMNSL:
			fitSelectGame.pane.setVisible(false);

			this.setStage(tlmnSoloStage, 1);
			break;
		case CHAN:
			fitSelectGame.pane.setVisible(false);
			this.setStage(chanStage, 1);
			break;
		case VIPFREE:
			fitSelectGame.pane.setVisible(false);
			this.setStage(selectGameStage, 1);
			break;
		}
	}

	/**
	 * Maps a game id to a state. For example, 9 opens XOCDIA and 13 opens CHAN. After switching,
	 * it stores the new stage as curentCasino. An id with no case leaves both the stage and
	 * curentCasino unchanged.
	 */
	public void setCasino(int gameID, int type) {

		switch (gameID) {
		case 0:
			this.setStage(StateGame.PHOM);
			// The cast runs right after setStage, so it reads the stage just assigned to
			// currenStage.
			curentCasino = (CasinoStage) currenStage;
			break;
		case 1:
			this.setStage(StateGame.TLMN);
			curentCasino = (CasinoStage) currenStage;
			break;
		case 2:
			this.setStage(StateGame.XITO);
			curentCasino = (CasinoStage) currenStage;
			break;
		case 3:
			this.setStage(StateGame.MAUBINH);
			curentCasino = (CasinoStage) currenStage;
			break;
		case 4:
			this.setStage(StateGame.BACAY5);
			curentCasino = (CasinoStage) currenStage;
			break;
		case 5:
			this.setStage(StateGame.LIENG5);
			curentCasino = (CasinoStage) currenStage;
			break;
		case 6:
			this.setStage(StateGame.SAM);
			curentCasino = (CasinoStage) currenStage;
			break;
		case 8:
			this.setStage(StateGame.POKER5);
			curentCasino = (CasinoStage) currenStage;
			break;
		case 9:
			this.setStage(StateGame.XOCDIA);
			curentCasino = (CasinoStage) currenStage;
			break;
		case 11:
			this.setStage(StateGame.TLMNSL);
			curentCasino = (CasinoStage) currenStage;
			break;
		case 13:
			this.setStage(StateGame.CHAN);
			curentCasino = (CasinoStage) currenStage;
			break;
		}

		// Runs for every id, including ones with no case above, which reach initCardType's
		// default.
		initCardType(gameID);
	}

	/** Khởi tạo kiểu của bộ bài. */
	private void initCardType(int gameID) {
		// Ids 0, 2, 4 and 5 select card type 0. Every other id selects type 1, either by an
		// explicit case or by the default.
		switch (gameID) {
		case 0: // PHOM
			Card.setCardType(0);
			break;

		case 1: // TLMN
			Card.setCardType(1);
			break;

		case 2: // XITO
			Card.setCardType(0);
			break;

		case 3: // MAUBINH
			Card.setCardType(1);
			break;

		case 4: // BACAY5
			Card.setCardType(0);
			break;

		case 5: // LIENG5
			Card.setCardType(0);
			break;

		case 6: // SAM
			Card.setCardType(1);
			break;

		case 8: // POKER5
			Card.setCardType(1);
			break;
			
		case 11: // TLMNSL
			Card.setCardType(1);
			break;
			
		// Covers ids without an explicit case, such as 9 and 13 from setCasino and ids setCasino
		// does not handle, all giving type 1.
		default:
			Card.setCardType(1);
			break;
		}
	}

	/**
	 * Hides every dialog this screen owns, including the tai xiu dialogs. It has no exception
	 * handling, so a failing onHide stops the remaining calls.
	 */
	public void disableAllDialog() {

		dialogVipLevelUp.onHide();
		dialogTopNgay.onHide();
		dialogHelperPoker.onHide();
		dialogHistoryPoker.onHide();
		dialogHistoryBauCua.onHide();

		dialogWaitting.onHide();
		// dialogThongBao is the only dialog that can survive this call, and only while isDuoi is
		// true.
		if (!isDuoi) {
			dialogThongBao.onHide();
		}

		dialogHuongDan.onHide();
		dialogSetting.onHide();
		dialogConfirm.onHide();
		dialogNapTien.onHide();
		dialogGiftMoney.onHide();
		dialogDoiThuong.onHide();
		dialogHomThu.onHide();
		dialogDocThu.onHide();
		dialogDocEvent.onHide();
		dialogDatTen.onHide();
		dialogThongTin.onHide();
		dialogChangePass.onHide();
		dialogTaoTkPhu.onHide();
		dialogXH.onHide();
		dialogAvatar.onHide();
		dialogInAppPurchase.onHide();
		dialogForgetPass.onHide();
		dialogNhapSDT.onHide();
		dialogToiban.onHide();
		dialogTaoBan.onHide();
		dialogRutTien.onHide();
		dialogDatCuoc.onHide();
		dialogConfirm3.onHide();
		dialogMoiBan.onHide();
		dialogHuongDanTaiXiu.onHide();
		dialogInfoTaiXiu.onHide();
		dialogLSTaiXiu.onHide();
	}
	
	/**
	 * Hides the same dialogs as disableAllDialog, except dialogThongBao and the three tai xiu
	 * dialogs DialogHuongDanTaiXiu, DialogInfoTaiXiu and DialogLSTaiXiu, which are never touched.
	 */
	public void disableAllDialog2() {
		
		try {
			dialogVipLevelUp.onHide();
			dialogTopNgay.onHide();
			dialogHelperPoker.onHide();
			dialogHistoryPoker.onHide();
			dialogHistoryBauCua.onHide();

			dialogWaitting.onHide();

			dialogHuongDan.onHide();
			dialogSetting.onHide();
			dialogConfirm.onHide();
			dialogNapTien.onHide();
			dialogGiftMoney.onHide();
			dialogDoiThuong.onHide();
			dialogHomThu.onHide();
			dialogDocThu.onHide();
			dialogDocEvent.onHide();
			dialogDatTen.onHide();
			dialogThongTin.onHide();
			dialogChangePass.onHide();
			dialogTaoTkPhu.onHide();
			dialogXH.onHide();
			dialogAvatar.onHide();
			
			dialogInAppPurchase.onHide();
			dialogForgetPass.onHide();
			dialogNhapSDT.onHide();
			dialogToiban.onHide();
			dialogTaoBan.onHide();
			dialogRutTien.onHide();
			dialogDatCuoc.onHide();
			dialogConfirm3.onHide();
			dialogMoiBan.onHide();
		} catch (Exception e) {

			// An exception from any onHide is only printed, and the dialogs after it in the list
			// stay as they were.
			e.printStackTrace();
		}
		
	}

	/**
	 * Each handler returns false, so this screen never consumes an event, and the next processor
	 * in the multiplexer always receives it.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
