/*
 * Runs the client side of a table with six betting positions, called cua 0 to 5. It builds the
 * table UI, reacts to server messages for each phase of a round and animates chips as pooled
 * MoveMoney objects kept in one list per cua. Button clicks send requests through SendData. The
 * server answers through the overridden on... callbacks, which update the amounts shown on
 * buttonCHAN, buttonLE and the cuocTiLe items and add chips through creat_action_dattien. draw()
 * advances and renders the chips each frame, while act() holds the bowl down, runs the
 * stop-betting countdown and clears the board 8 seconds after an auto-start message. The paths
 * share master, muctiencuoc and solangapdoi.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.Toast2;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.player.XocDiaPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;

public class XocDiaStage extends CasinoStage {
	/**
	 * Static, so every instance of this stage shares one pool; each chip this class creates is
	 * taken from it with obtain().
	 */
	public static Pool<MoveMoney> poolMoney = Pools.get(MoveMoney.class);
	private boolean isDatcuoc;

	/**
	 * One list per cua, in the index order getListMoney maps (0 through 5); each holds the chips
	 * currently animating or resting on that position, and draw() drops the ones flagged xoa_thoi.
	 */
	private ArrayList<MoveMoney> arrMoveMoneysCUA0 = new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA1 = new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA2 = new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA3 = new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA4 = new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA5 = new ArrayList<MoveMoney>();
	/**
	 * While true, act() keeps the bowl from rising above its centred spot on the plate; only
	 * onBeGinXocDia_mobat sets it false here, which lets the lift animation move the bowl.
	 */
	public boolean DAYCUNGBAT = true;
	/**
	 * Nick of the player holding the master role, or "" when nobody holds it; compared with
	 * mainInfo.nick to block betting, to choose the button layout and to pick where losing chips
	 * fly.
	 */
	public String master = "";
	/**
	 * Amount sent with every bet click; onNhanCacMucCuocXD sets it to the first level, and
	 * checkSetTienCuoc replaces it with the whole balance when tattay is selected.
	 */
	private long muctiencuoc;
	/**
	 * Counts doubling confirmations for the local nick only; cleared on auto start, at shaking
	 * start and when a cancel arrives, and once it reaches SOLANDUOCDATGAPDOI (4) btnDatGapDoi is
	 * disabled.
	 */
	private int solangapdoi = 0;
	private final int SOLANDUOCDATGAPDOI =  4;
	/**
	 * Caps how many existing chips per list onXocDia_datgapdoi scans, so one doubling copies at
	 * most 20 chips of a list.
	 */
	private final int SIZE_CHIP = 20;
	private boolean isTimeDatCuoc =false;
	/**
	 * Both arrays are filled by onUpdateCUA in cua order, 0 to 5, and hold absolute amounts rather
	 * than increments.
	 */
	private long []tongtien = new long[6];
	private long []tiencuaminh = new long[6];
	
	private Batch batch;

	BangLichSu bangLichSu;
	public ChonMucCuoc chonMucCuoc;

	public DatCuocTiLe cuocTiLe;

	public ButtonCHAN buttonCHAN;
	public ButtonLE buttonLE;
	PositionPlayer[] pos_player;

	GroupDIA dia;

	MyButton btnDatGapDoi;
	MyButton btnDatLai;
	MyButton btnHuyCuoc;
	MyButton btnLamCai ;

	MyButton btnHuyCuaChan;
	MyButton btnHuyCuaLe;

	Toast2 toast;

	/**
	 * History marks: an entry of 0 uses quando, any other number uses quantrang.
	 */
	TextureRegionDrawable quando = new TextureRegionDrawable(ResourceManager.shared().txt_den);
	TextureRegionDrawable quantrang = new TextureRegionDrawable(ResourceManager.shared().txt_trang);
	/**
	 * time_resetvan counts up only while isResetvan is false; onTimeAuToStart starts it, and act()
	 * clears the board once it passes 8 seconds.
	 */
	private float time_resetvan = 0;
	private boolean isResetvan = true;
	
	/**
	 * Scratch list reused by draw() for all six lists; it is emptied after each removeAll so
	 * nothing carries from one list to the next.
	 */
	private ArrayList<MoveMoney> arrMove = new ArrayList<MoveMoney>();

	public XocDiaStage(MainScreen screen) {
		super(screen);
		batch = getBatch();

		background = new Sprite(ResourceManager.shared().bgGame);

		table = new Sprite(
				ResourceManager.shared().atlasSvip.findRegion("table_to"));
		// Layout works in a 960 by 540 space, so 480 and 270 centre the table and 960 is the right
		// edge used for btnDatLai.
		table.setPosition(480 - table.getWidth() / 2, 270 - table.getHeight()/2);

		bangLichSu = new BangLichSu();
		bangLichSu.setPosition(480 - bangLichSu.getWidth()/2, 0);

		chonMucCuoc = new ChonMucCuoc(this);
		chonMucCuoc.setPosition(table.getX() + table.getWidth() / 2
				- chonMucCuoc.getWidth() / 2, 120);

		cuocTiLe = new DatCuocTiLe(this);
		cuocTiLe.setPosition(table.getX() + table.getWidth() / 2
				- cuocTiLe.getWidth() / 2 + 35, table.getY() + 70);

		// A bet is sent only during the betting phase and only when the local player is not
		// master; a master's click does nothing and shows nothing. With tattay selected the amount
		// is first replaced by the full balance and true is passed as the last argument.
		buttonCHAN = new ButtonCHAN() {
			@Override
			public void click() {
				if(isDatcuoc()){
					if(!BaseInfo.gI().mainInfo.nick.equals(master)){
						if(screen.toast.isVisible()){
							screen.toast.hide();
						}
						if(chonMucCuoc.tattay.isSelected)
						{
							checkSetTienCuoc();
							SendData.onsendXocDiaDatCuoc((byte)0, getSoTienCuoc(),true);
						}else{
							SendData.onsendXocDiaDatCuoc((byte)0, getSoTienCuoc(),false);
						}
					}
				}else{
					screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			}
		};
		buttonCHAN.setPosition(table.getX()+50,table.getY()+ 165);

		// Same rules as buttonCHAN, but the bet goes to cua 1.
		buttonLE = new ButtonLE() {
			@Override
			public void click() {
				if(isDatcuoc()){
					if(!BaseInfo.gI().mainInfo.nick.equals(master)){
						if(screen.toast.isVisible()){
							screen.toast.hide();
						}
						if(chonMucCuoc.tattay.isSelected)
						{
							checkSetTienCuoc();
							SendData.onsendXocDiaDatCuoc((byte)1, getSoTienCuoc(),true);
						}else{
							SendData.onsendXocDiaDatCuoc((byte)1, getSoTienCuoc(),false);
						}
					}
				}else{
					screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			}
		};
		// Right-aligned 60 px inside the table edge and kept level with buttonCHAN.
		buttonLE.setPosition(table.getX()
				+ table.getWidth() - 60 - buttonLE.getWidth(), buttonCHAN
				.getY());

		// Nine fixed spots taken from PositionPlayer.posX and posY, one per index.
		pos_player = new PositionPlayer[9];
		for (int i = 0; i < pos_player.length; i++) {
			pos_player[i] = new PositionPlayer();
			pos_player[i].setPosition(PositionPlayer.posX[i],
					PositionPlayer.posY[i]);
		}

		dia = new GroupDIA(this);
		dia.setPosition(480 - dia.getWidth()/2 - 2, 270 - dia.getHeight()/3 +45);
		dia.bat.timer.setPosition(-100, -100);

		// Khu vực button
		btnDatGapDoi = new MyButton("Đặt X2", "btn_default_svip2", "btn_default_svip", 14) {
			// Doubling is offered only to non-master players; the counter itself is raised only
			// when the server confirms in onXocDia_datgapdoi, so the local limit check lags behind
			// clicks still in flight.
			public void precessClicked() {
				BaseInfo.gI().click();
				if(!BaseInfo.gI().mainInfo.nick.equals(master)){
					if(solangapdoi < SOLANDUOCDATGAPDOI){
						SendData.onsendGapDoi();
					}else{
						btnDatGapDoi.setDisabled(true);
					}
				}
			}
		};

		btnDatLai = new MyButton("Đặt Lại", "btn_default_svip2", "btn_default_svip", 14) {
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendDatLai();
			}
		};
		btnHuyCuoc = new MyButton("Huỷ Cược", "btn_default_svip2", "btn_default_svip", 14) {
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendHuyCuoc();
			}
		};
		btnLamCai = new MyButton("Làm Cái", "btn_default_svip2", "btn_default_svip", 14) {
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendLamCai();
			}
		};

		btnLamCai.setPosition(0, 5);
		btnDatGapDoi.setPosition(btnLamCai.getX()+btnLamCai.getWidth()+5, btnLamCai.getY());
		btnDatLai.setPosition(960-btnDatLai.getWidth(), btnLamCai.getY());
		btnHuyCuoc.setPosition(btnDatLai.getX()-btnHuyCuoc.getWidth()-5, btnLamCai.getY());

		// Code 2 sent here and code 1 sent by btnHuyCuaLe match the types onXocDia_huycua_lamcai
		// handles (2 empties list 0, 1 empties list 1); disabling at once stops a second request.
		btnHuyCuaChan = new MyButton("Huỷ Chẵn", "btn_default_svip2", "btn_default_svip", 14){
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendChucNangCai((byte)2);
				btnHuyCuaChan.setDisabled(true);
			}
		};
		// Both HuyCua buttons sit on the same spots as btnHuyCuoc and btnDatLai; they are added
		// later, so while visible they draw on top of them.
		btnHuyCuaChan.setPosition(btnHuyCuoc.getX(), btnHuyCuoc.getY());
		
		btnHuyCuaLe = new MyButton("Huỷ Lẻ", "btn_default_svip2", "btn_default_svip", 14){
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendChucNangCai((byte)1);
				btnHuyCuaLe.setDisabled(true);
			}
		};
		btnHuyCuaLe.setPosition(btnDatLai.getX(), btnDatLai.getY());
		
		// Replaces any exit button made before, removing the old one from screen.game so two are
		// never shown.
		if(btnExit!=null){
			screen.game.removeActor(btnExit);
		}
		btnExit = new MyButton("btnQuayLai"){
			@Override
			public void precessClicked() {
				// A seated player gets groupExit; a viewer first closes an open chat, otherwise is
				// asked to confirm, and on OK the request is chosen by isView at the moment of
				// confirmation.
				if(!BaseInfo.gI().isView){
					groupExit.toFront();
					groupExit.setVisible(true);
				}else{
					if(chat.isShow){
						chat.onHide();
					}else{
						screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "",
								new ChildScrListener(){
							@Override
							public void onChildScrDismiss() {
								if(Res.onClickOk){
									screen.dialogWaitting.onShow();
									if(BaseInfo.gI().isView){
										SendData.onExitforView();
									}else{
										SendData.onOutTable();
									}

								}
							}
						});
					}
				}
			}
		};
		btnExit.setPosition(10, 540 - btnExit.getHeight() - 10);
		
		// Actors draw in the order they are added, so later buttons and the toast appear above
		// earlier ones.
		addActor(btnExit);
		addActor(bangLichSu);
		addActor(chonMucCuoc);
		addActor(cuocTiLe);
		
		addActor(buttonCHAN);
		addActor(buttonLE);
		
		addActor(btnDatGapDoi);
		addActor(btnDatLai);
		addActor(btnHuyCuoc);
		addActor(btnLamCai);
		
		addActor(btnHuyCuaChan);
		addActor(btnHuyCuaLe);
		
		toast = new Toast2();
		addActor(toast);
		// The inherited chat button and network indicator are hidden on this table.
		btnChat.setVisible(false);
		network.setVisible(false);
	}

	/**
	 * Bets the whole balance by copying mainInfo.money into muctiencuoc.
	 */
	private void checkSetTienCuoc() {
		setSoTienCuoc(BaseInfo.gI().mainInfo.money);
	};
	
	
	@Override
	public void onJoinTablePlaySuccess(Message message) {
		img_dangxem.setVisible(false);
		BaseInfo.gI().isView = false;
		BaseInfo.gI().isOutTable = false ;
		BaseInfo.gI().startVaobanAudio();
		try {
			chonMucCuoc.setVisible(true);
			bangLichSu.setVisible(true);
			resetData();

			for(int i =0; i <players.length;i++)
				players[i].setExit();

			rule 			=	message.reader().readByte();
			setLuatChoi(rule);
			
			String  master  =  message.reader().readUTF();
			masterID = master;
			int   length 	= 	message.reader().readByte();

			BaseInfo.gI().timerTurnTable =  message.reader().readInt();				// timervan
			isPlaying  	 =  message.reader().readBoolean();
			int indexmy =0;

			final PlayerInfo[] pl = new PlayerInfo [length];
			boolean isVisibleInvite;

			for (int i = 0; i < length; i++) {
				String name = message.reader().readUTF();
				String displayname = message.reader().readUTF();
				String link_avatar = message.reader().readUTF();
				int idAvata = message.reader().readInt();
				int isPos = message.reader().readByte();
				long money = message.reader().readLong();
				boolean ready = message.reader().readBoolean();
				long folowMoney = message.reader().readLong();
				pl[i] = new PlayerInfo();
				pl[i].nick = name;
				pl[i].posServer = isPos;
				pl[i].money = money;
				pl[i].folowMoney			=  folowMoney;				// folowMoney
				pl[i].displayname = displayname;
				pl[i].link_avatar = link_avatar;
				pl[i].idAvata = idAvata;
				
				// Only the master entry can show the invite flag, and only when it is the local
				// player; other entries take their ready flag, and every ready flag is cleared
				// while a round is running.
				if (pl[i].nick.equals(master)) {
					pl[i].isMaster = true;
					isVisibleInvite = pl[i].nick.equals(BaseInfo.gI().mainInfo.nick);
					pl[i].isVisibleInvite = isVisibleInvite;
				} else {
					pl[i].isReady = ready;
				}
				if (isPlaying)
					pl[i].isReady = false;
			}
			// The local player always goes to seat 0, and indexmy keeps its server position so the
			// others can be rotated around it.
			for (int i = 0; i < length; i++) {
				if(pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)){
					pl[i].isVisibleInvite = false;
					players[0].CreateInfoPlayer(pl[i]);
					indexmy = pl[i].posServer;
				}
			}

			// A seated player skips its own entry, which already sits in seat 0; a viewer places
			// everyone, and if the local nick is absent indexmy stays 0, so each posServer maps
			// straight to its seat.
			if(!BaseInfo.gI().isView){
				for (int i = 0; i < length; i++) {
					if (pl[i].posServer != indexmy){
						setPlayerInfo(pl[i], indexmy);
					}
				}
			}else{
				for (int i = 0; i < length; i++) {
					setPlayerInfo(pl[i], indexmy);
				}
			}
			onJoinTableSuccess(master);
			try {
				setTableName("Phòng ");
			} catch (Exception e) {
				setTableName("Phòng ");
				e.printStackTrace();
			}

		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}
	
	@Override
	public void onJoinTableSuccess(String master) {
		super.onJoinTableSuccess(master);
		this.master = master;
		btnLamCai.setDisabled(false);
		for (int i = 0; i < players.length; i++) {
			players[i].setMaster(false);
		}
		if (master.equals("")) {
			showButton(false);
			btnLamCai.setText("Làm cái");
			btnDatGapDoi.setDisabled(false);
		} else {
			if (BaseInfo.gI().mainInfo.nick.equals(master)) {
				// Bạn làm cái
				showButton(false);
				btnDatGapDoi.setDisabled(true);
				btnLamCai.setText("Hủy cái");

			} else {
				//Bàn đang có cái!
				showButton(true);
				btnDatGapDoi.setDisabled(false);
			}

			for (int i = 0; i < players.length; i++) {
				if (players[i].getName().equals(master)) 
					players[i].setMaster(true);
				else 
					players[i].setMaster(false);
			}
		}
	}
	
	@Override
	public void onJoinView(Message message) {
		super.onJoinView(message);
		chonMucCuoc.setVisible(false);
		bangLichSu.setVisible(false);
		btnLamCai.setDisabled(true);
	}
	
	@Override
	public void setMaster(String nick) {
		onJoinTableSuccess(nick);
	}

	@Override
	public void onTimeAuToStart(byte time) {
		if(MathUtils.random(0, 2) == 2)
			BaseInfo.gI().thoigiancho();
		toast.showToast("Chờ bắt đầu ván mới", time);
		// Starts the 8-second board reset in act(), closes betting and leaves only btnLamCai
		// enabled until the next phase message.
		dia.bat.setrun(time);
		dia.bat.timer.setVisible(false);
		dia.daybat();
		isResetvan = false;
		time_resetvan = 0;
		setDatcuoc(false);
		setEnableButton(false,false,false, false, false, true);
		solangapdoi = 0;
	}

	@Override
	public void onBeGinXocDia(int time) {
		super.onBeGinXocDia(time);
		// Passes time*10000, so for example a time of 3 gives 30000.
		BaseInfo.gI().Vibrate(time*10000);
		DAYCUNGBAT = true;
		toast.showToast("Nhà cái bắt đầu xóc", time);
		// The bowl timer is stopped and the bowl pinned while the shake animation runs for the
		// given time.
		dia.bat.setrun(0);
		dia.lacdia(time);
		btnLamCai.setDisabled(true);
		solangapdoi = 0;
		BaseInfo.gI().xocdia();
	}

	@Override
	public void onXocDia_datcuoc(String nick, byte cua, long money, int typeCHIP) {
		BaseInfo.gI().cuopcnhieuxu();
		for (int i = 0; i < players.length; i++) {
			if (players[i].getName().equals(nick)) {
				creat_action_dattien((XocDiaPlayer) players[i], getRandomPosCua(cua), cua,typeCHIP);
			}
		}
		switch (cua) {
		case 0:
			buttonCHAN.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				buttonCHAN.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		case 1:
			buttonLE.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				buttonLE.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		case 2:
			cuocTiLe.item1.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item1.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		case 3:
			cuocTiLe.item2.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item2.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		case 4:
			cuocTiLe.item3.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item3.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		case 5:
			cuocTiLe.item4.set_Tang_tongsotiencuoc(money);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item4.set_Tang_sotiencuoc_cuaminh(money);
			}
			break;
		}
	}
	
	@Override
	public void onXocDia_datgapdoi(Message message) {
		super.onXocDia_datgapdoi(message);
		BaseInfo.gI().money();
		try {
			String nick = message.reader().readUTF();
			if(BaseInfo.gI().mainInfo.nick.equals(nick)){
				solangapdoi++;
			}
			if(solangapdoi >= SOLANDUOCDATGAPDOI){
				btnDatGapDoi.setDisabled(true);
			}else{
				btnDatGapDoi.setDisabled(false);
			}
			// For each listed cua, the first min(size, 20) chips owned by nick are copied as new
			// chips of the same type at random points. New chips are gathered in arr and appended
			// after the scan, so they are not scanned again; with 25 chips of which 3 of the first
			// 20 belong to nick, the list grows to 28. Any read error silently stops the rest.
			byte socua = message.reader().readByte();
			ArrayList<MoveMoney> arr = new ArrayList<MoveMoney>();
			for (int i = 0; i < socua; i++) {
				byte cua = message.reader().readByte();
				switch (cua) {
				case 0:
					int size0 = arrMoveMoneysCUA0.size();
					if(size0 > SIZE_CHIP){
						size0 = SIZE_CHIP;
					}
					for (int j = 0; j < size0; j++) {
						if (arrMoveMoneysCUA0.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney	money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA0.get(j).getUserDatCuoc(), getRandomPosCua(cua),cua,arrMoveMoneysCUA0.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA0.addAll(arr);
					arr.clear();
					break;
				case 1:
					int size1 = arrMoveMoneysCUA1.size();
					if(size1 > SIZE_CHIP){
						size1 = SIZE_CHIP;
					}
					for (int j = 0; j < size1; j++) {
						if (arrMoveMoneysCUA1.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney	money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA1.get(j).getUserDatCuoc(), getRandomPosCua(cua),cua,arrMoveMoneysCUA1.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA1.addAll(arr);
					arr.clear();
					break;
				case 2:
					int size2 = arrMoveMoneysCUA2.size();
					if(size2 > SIZE_CHIP){
						size2 = SIZE_CHIP;
					}
					for (int j = 0; j < size2; j++) {
						if (arrMoveMoneysCUA2.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney	money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA2.get(j).getUserDatCuoc(), getRandomPosCua(cua),cua,arrMoveMoneysCUA2.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA2.addAll(arr);
					arr.clear();
					break;
				case 3:
					int size3 = arrMoveMoneysCUA3.size();
					if(size3 > SIZE_CHIP){
						size3 = SIZE_CHIP;
					}
					for (int j = 0; j < size3; j++) {
						if (arrMoveMoneysCUA3.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney	money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA3.get(j).getUserDatCuoc(), getRandomPosCua(cua),cua,arrMoveMoneysCUA3.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA3.addAll(arr);
					arr.clear();
					break;
				case 4:
					int size4 = arrMoveMoneysCUA4.size();
					if(size4 > SIZE_CHIP){
						size4 = SIZE_CHIP;
					}
					for (int j = 0; j < size4; j++) {
						if (arrMoveMoneysCUA4.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney	money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA4.get(j).getUserDatCuoc(), getRandomPosCua(cua),cua,arrMoveMoneysCUA4.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA4.addAll(arr);
					arr.clear();
					break;
				case 5:
					int size5 = arrMoveMoneysCUA5.size();
					if(size5 > SIZE_CHIP){
						size5 = SIZE_CHIP;
					}
					for (int j = 0; j < size5; j++) {
						if (arrMoveMoneysCUA5.get(j).getUserDatCuoc().getName().equals(nick)) {
							MoveMoney	money = poolMoney.obtain();
							money.set(arrMoveMoneysCUA5.get(j).getUserDatCuoc(), getRandomPosCua(cua),cua,arrMoveMoneysCUA5.get(j).type_chip, this);
							money.dat_cua();
							arr.add(money);
						}
					}
					arrMoveMoneysCUA5.addAll(arr);
					arr.clear();
					break;
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onXocDia_datlai(Message message) {
		try {
			BaseInfo.gI().money();
			String nick = message.reader().readUTF();
			byte socua = message.reader().readByte();
			for (int i= 0; i<socua; i++) {
				byte cua  = message.reader().readByte();

				byte checksod = message.reader().readByte();
				if(checksod == 1){
					byte soloaichip = message.reader().readByte();
					for(int j = 0;j<soloaichip; j++){
						byte   loaichip = message.reader().readByte();
						int sochip = message.reader().readInt();
						for(int k = 0; k<sochip;k++){
							creat_action_dattien((XocDiaPlayer) players[getPlayer(nick)], getRandomPosCua(cua), cua,loaichip);
						}
					}
				}

			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onBeGinXocDia_timedatcuoc(int time) {
		super.onBeGinXocDia_timedatcuoc(time);
		setDatcuoc(true);
		DAYCUNGBAT = true;
		toast.showToast("Đặt cược", time);
		dia.bat.setrun(time);
		if(master.equals(BaseInfo.gI().mainInfo.nick)) {
			showButton(false);
			setEnableButton(false, false, false, false, false, true);
		}else{
			showButton(true);
			setEnableButton(false,false,true,true,true,false);
			
		}
		// The local countdown to the bowl opening starts here only when the table has no master;
		// otherwise it waits for onXocDia_timeDungCuoc.
		if(master.equals("")){
			isTimeDatCuoc = true;
			timeDatCuoc	  = time;
		}
	}

	@Override
	public void onXocDia_timeDungCuoc(Message message) {
		super.onXocDia_timeDungCuoc(message);
		DAYCUNGBAT = true;
		setEnableButton(false,false,false,false,false,false);
		if(master.equals(BaseInfo.gI().mainInfo.nick)){
			btnHuyCuaLe.setDisabled(false);
			btnHuyCuaChan.setDisabled(false);		
		}
		try {
			int time = message.reader().readByte();
			toast.showToast("Nhà Cái Ngừng Nhận Cược", time);
			dia.bat.setrun(time);
			// act() counts this down and shows the bowl-opening toast when it reaches zero.
			isTimeDatCuoc = true;
			timeDatCuoc	  = time;
		} catch (Exception e) {
		}
	}

	@Override
	public void onBeGinXocDia_mobat(int quando) {
		super.onBeGinXocDia_mobat(quando);
		setDatcuoc(false);
		DAYCUNGBAT = false;
		dia.bat.timer.setRun(0);
		dia.action_mobat();
		dia.set_quan(quando);
		setEnableButton(false,false,false, false, false, false);
	}

	@Override
	public void onFinishGame(Message message) {
		try {
			int cua1 = message.reader().readByte();
			int cua2 = message.reader().readByte();
			set_anim_cuato(cua1);
			set_anim_cuanho(cua2);
			int size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				String name = message.reader().readUTF();
				long moneyEarn = message.reader().readLong();
				if (moneyEarn > 0) {
					players[getPlayer(name)].img_Xoay.setVisible(true);
					BaseInfo.gI().startWinAudio();

				} else {
					if(moneyEarn < 0){ 
						BaseInfo.gI().startLostAudio();
					}
					players[getPlayer(name)].img_Xoay.setVisible(false);
				}
				addTweenFlyMoney(players[getPlayer(name)], moneyEarn);
			}
			movemoneyFinishGame(cua1,cua2);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs three steps 0.5 s apart: losing chips are collected at 0.5 s, payout chips arrive at
	 * 1.0 s, and all chips on the winning lists go back to their owners at 1.5 s. The order
	 * matters because the payout step appends to the winning lists, so the last step returns
	 * stakes and payouts together.
	 */
	private void movemoneyFinishGame(final int cua1, final int cua2) {
		addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				actionlaytien(cua1, cua2);
			}
		}),Actions.delay(0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				actiontratien(cua1, cua2);
			}
		}),Actions.delay(0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
			   actiontratiennguoichoi(cua1,cua2);
			}
		})));
	}

	/**
	 * cua1 of 0 returns list 0 and any other value returns list 1; a cua2 outside 2 to 5 returns
	 * nothing from the second group.
	 */
	private void actiontratiennguoichoi(int cua1, int cua2) {
		if(cua1 == 0){
			for (int i = 0; i < arrMoveMoneysCUA0.size(); i++) {
				arrMoveMoneysCUA0.get(i).tra_tien();
			}
		}else{
			for (int i = 0; i < arrMoveMoneysCUA1.size(); i++) {
				arrMoveMoneysCUA1.get(i).tra_tien();
			}}
		switch (cua2) {
		case 2:
			for (int i = 0; i < arrMoveMoneysCUA2.size(); i++) {
				arrMoveMoneysCUA2.get(i).tra_tien();
			}
			break;
		case 3:
			for (int i = 0; i < arrMoveMoneysCUA3.size(); i++) {
				arrMoveMoneysCUA3.get(i).tra_tien();
			}
			break;
		case 4:
			for (int i = 0; i < arrMoveMoneysCUA4.size(); i++) {
				arrMoveMoneysCUA4.get(i).tra_tien();
			}
			break;
		case 5:
			for (int i = 0; i < arrMoveMoneysCUA5.size(); i++) {
				arrMoveMoneysCUA5.get(i).tra_tien();
			}
			break;
		}
	}

	/**
	 * The opposite of the first winner loses, and in the second group the three other lists lose;
	 * when cuahai is outside 2 to 5 all four lose. For cua 1 and cuahai 4, lists 0, 3, 2 and 5 are
	 * collected.
	 */
	private void actionlaytien(int cua, int cuahai) {
		if (cua == 0) {
			laytienCuathua(arrMoveMoneysCUA1);
		} else {
			laytienCuathua(arrMoveMoneysCUA0);
		}
		switch (cuahai) {
		case 2:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 3:
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 4:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 5:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA2);
			break;
		default:
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		}
	}

	/**
	 * Pays into exactly the lists that actiontratiennguoichoi later returns.
	 */
	private void actiontratien(int cua1, int cua2) {
		if (cua1 == 0)
			tratienCuathang(arrMoveMoneysCUA0, cua1);
		else
			tratienCuathang(arrMoveMoneysCUA1, cua1);
		switch (cua2) {
		case 2:
			tratienCuathang(arrMoveMoneysCUA2, cua2);
			break;
		case 3:
			tratienCuathang(arrMoveMoneysCUA3, cua2);
			break;
		case 4:
			tratienCuathang(arrMoveMoneysCUA4, cua2);
			break;
		case 5:
			tratienCuathang(arrMoveMoneysCUA5, cua2);
			break;
		}
	}

	/**
	 * Losing chips fly to the plate centre when there is no master, otherwise to the master's
	 * seat; a master not found among the seats resolves to seat 0.
	 */
	private void laytienCuathua(ArrayList<MoveMoney> arr) {
		if (master.equals("")) {	
			for (int i = 0; i < arr.size(); i++) {
				arr.get(i).moveRemove(new Vector2(dia.getX()+dia.getWidth()/2, dia.getY()+dia.getHeight()/2));
			}
		} else {
			for (int i = 0; i < arr.size(); i++) {
				arr.get(i).moveRemove(new Vector2(players[getPlayer(master)].getX(), players[getPlayer(master)].getY()));
			}
		}
	}

	/**
	 * size is captured first, so chips appended in the loop are not visited again; each existing
	 * chip gets one payout chip of the same owner and type, flying from the plate or the master
	 * seat to a random point of the cua, so 4 chips become 8.
	 */
	private void tratienCuathang(ArrayList<MoveMoney> arr,int cua) {
		int size = arr.size();
		for (int i = 0; i < size; i++) {
			if (master.equals("")) {
				MoveMoney	money = poolMoney.obtain();
				money.set(arr.get(i).getUserDatCuoc(), new Vector2(0, 0), cua,arr.get(i).type_chip, this);
				money.move(new Vector2(dia.getX()+dia.getWidth()/2, dia.getY()+dia.getHeight()/2),getRandomPosCua(cua));
				arr.add(money);
			} else {
				MoveMoney	money = poolMoney.obtain();
				money.set(arr.get(i).getUserDatCuoc(), new Vector2(0, 0), cua,arr.get(i).type_chip, this);
				money.move(new Vector2(players[getPlayer(master)].getX(), players[getPlayer(master)].getY()),getRandomPosCua(cua));
				arr.add(money);
			}
		}
	}

	

	
	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 9;
		players = new XocDiaPlayer[nUsers];
		initPos();
		for (int i = 0; i < nUsers; i++) {
			players[i] = new XocDiaPlayer(this, i);
			addActor(players[i]);
		}
	}

	@Override
	public void initPos() {
		for (int i = 0; i < players.length; i++) {
			this.positionPlayer[i] = new Vector2(PositionPlayer.posXXD[i], PositionPlayer.posY[i]);
		}
	}

	@Override
	public int getPlayer(String nick) {
		for (int i = 0; i < nUsers; i++) {
			if (players[i].getName().length()>0&&players[i].getName().equals(nick))
				return i;
		}
		return 0;
	}

	@Override
	public void onUpdateMoneyTbl(Message message) {
		try {
			int size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				String name = message.reader().readUTF();
				long money = message.reader().readLong();
				long folowMoney = message.reader().readLong();
				boolean isGetMoney = message.reader().readBoolean();

				int pos = getPlayer(name);
				players[pos].setMoney(folowMoney);

				if(!isGetMoney)
					addTweenFlyMoney(players[pos]);
				if(pos == 0 && !BaseInfo.gI().isView)
					BaseInfo.gI().mainInfo.money = money;

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void onUpdateCUA(Message message) {
		super.onUpdateCUA(message);
		try {
			String nick = message.reader().readUTF();
			for(int i=0;i<6;i++)
			{
				tongtien[i] = message.reader().readLong();
				tiencuaminh[i] = message.reader().readLong();
			}
			buttonCHAN.set_tongsotiencuoc(tongtien[0]);
			buttonLE.set_tongsotiencuoc(tongtien[1]);
			cuocTiLe.item1.set_tongsotiencuoc(tongtien[2]);
			cuocTiLe.item2.set_tongsotiencuoc(tongtien[3]);
			cuocTiLe.item3.set_tongsotiencuoc(tongtien[4]);
			cuocTiLe.item4.set_tongsotiencuoc(tongtien[5]);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				buttonCHAN.set_sotiencuoc_cuaminh(tiencuaminh[0]);
				buttonLE.set_sotiencuoc_cuaminh(tiencuaminh[1]);
				cuocTiLe.item1.set_sotiencuoc_cuaminh(tiencuaminh[2]);
				cuocTiLe.item2.set_sotiencuoc_cuaminh(tiencuaminh[3]);
				cuocTiLe.item3.set_sotiencuoc_cuaminh(tiencuaminh[4]);
				cuocTiLe.item4.set_sotiencuoc_cuaminh(tiencuaminh[5]);
			}} catch (Exception e) {
				e.printStackTrace();
			}

	}
	@Override
	public void onXocDia_huycuoc(Message message) {
		super.onXocDia_huycuoc(message);
		try {
			solangapdoi = 0;
			btnDatGapDoi.setDisabled(false);
			String nick = message.reader().readUTF();
			long cua0 =  message.reader().readLong();
			long cua1 =  message.reader().readLong();
			long cua2 =  message.reader().readLong();
			long cua3 =  message.reader().readLong();
			long cua4 =  message.reader().readLong();
			long cua5 =  message.reader().readLong();
			action_tratien_huycuoc(cua0, cua1, cua2,cua3,cua4,cua5, nick);
		} catch (Exception e) {
		}
	}

	/**
	 * Sends back each chip owned by nick in all six lists through tra_tien; list is a scratch
	 * collection emptied between lists.
	 */
	private void action_tratien_huycuoc(long cua0, long cua1, long cua2, long cua3, long cua4,
			long cua5, String nick) {
		ArrayList<MoveMoney> list = new ArrayList<MoveMoney>();
		for (MoveMoney move : arrMoveMoneysCUA0) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		list.clear();
		for (MoveMoney move : arrMoveMoneysCUA1) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		list.clear();
		for (MoveMoney move : arrMoveMoneysCUA2) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		list.clear();
		for (MoveMoney move : arrMoveMoneysCUA3) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		arrMoveMoneysCUA3.removeAll(list);
		list.clear();
		for (MoveMoney move : arrMoveMoneysCUA4) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		list.clear();
		for (MoveMoney move : arrMoveMoneysCUA5) {
			if (move.getUserDatCuoc().getName().equals(nick)) {
				move.tra_tien();
				list.add(move);
			}
		}
		list.clear();
	}


	public void userExitTable() { }
	
	
	/**
	 * Clears shown amounts, chips and highlights when the local player leaves.
	 */
	public void isMeExitTable() {
		resetvan();
	}
	@Override
	public void onNhanCacMucCuocXD(Message message) {
		super.onNhanCacMucCuocXD(message);
		try {
			long muc1 = message.reader().readLong();
			long muc2 = message.reader().readLong();
			long muc3 = message.reader().readLong();
			long muc4 = message.reader().readLong();
			chonMucCuoc.muc1.setSotienCuoc(muc1);
			chonMucCuoc.muc2.setSotienCuoc(muc2);
			chonMucCuoc.muc3.setSotienCuoc(muc3);
			chonMucCuoc.muc4.setSotienCuoc(muc4);
			setSoTienCuoc(muc1);
			chonMucCuoc.xoay(chonMucCuoc.muc1);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onXocDia_lichsu(Message message) {
		super.onXocDia_lichsu(message);
		try {
			String a = message.reader().readUTF();
			if (a.length() == 0) {
				bangLichSu.reset();
			} else {
				String[] chuoi = a.split(",");
				// id= 0 => chan
				int _do = 0, _trang = 0;
				if (chuoi.length > 0) {
					for (int i = 0; i < 32; i++) {
						if (i < chuoi.length){
							if (Integer.parseInt(chuoi[i])==0) {
								bangLichSu.quan[i].setDrawable(quando);
								_trang ++;
							}
							else
							{
								bangLichSu.quan[i].setDrawable(quantrang);
								_do ++;
							}
							bangLichSu.quan[i].setVisible(true);
						}
						else
						{
							bangLichSu.quan[i].setVisible(false);
						}
					}
				}
				bangLichSu.chan.setText(""+_trang);
				bangLichSu.le.setText(""+_do);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}	

	/**
	 * The chip starts flying as soon as it is obtained; with idCua outside 0 to 5 it joins no
	 * list, so draw() never updates or renders it.
	 */
	public void creat_action_dattien(XocDiaPlayer player, Vector2 pos, int idCua, int typeCHIP) {
		MoveMoney	money = poolMoney.obtain();
		money.set(player, pos, idCua,typeCHIP, this);
		money.dat_cua();
		switch (idCua) {
		case 0:
			arrMoveMoneysCUA0.add(money);
			break;
		case 1:
			arrMoveMoneysCUA1.add(money);
			break;
		case 2:
			arrMoveMoneysCUA2.add(money);
			break;
		case 3:
			arrMoveMoneysCUA3.add(money);
			break;
		case 4:
			arrMoveMoneysCUA4.add(money);
			break;
		case 5:
			arrMoveMoneysCUA5.add(money);
			break;
		}
	}

	/**
	 * 0 highlights buttonCHAN, 1 highlights buttonLE, and any other value clears both, which
	 * reset_hieuung does with 2.
	 */
	private void set_anim_cuato(int cua) {
		switch (cua) {
		case 0:
			buttonCHAN.setWin(true);
			buttonLE.setWin(false);
			break;
		case 1:
			buttonCHAN.setWin(false);
			buttonLE.setWin(true);
			break;
		default:
			buttonCHAN.setWin(false);
			buttonLE.setWin(false);
			break;
		}
	}

	/**
	 * Maps cua 2 to 5 onto items 1 to 4; any other value passes 0, which reset_hieuung uses to
	 * clear the highlight.
	 */
	private void set_anim_cuanho(int cua) {
		switch (cua) {
		case 2:
			cuocTiLe.set_animWin(1);
			break;
		case 3:
			cuocTiLe.set_animWin(2);
			break;
		case 4:
			cuocTiLe.set_animWin(3);
			break;
		case 5:
			cuocTiLe.set_animWin(4);
			break;
		default:
			cuocTiLe.set_animWin(0);
			break;
		}
	}

	public long getSoTienCuoc() {
		return muctiencuoc;
	}

	public void setSoTienCuoc(long sotien) {
		muctiencuoc = sotien;
	}

	/**
	 * Type 1 returns and empties list 1, type 2 returns and empties list 0; any type ends with
	 * both HuyCua buttons disabled.
	 */
	@Override
	public void onXocDia_huycua_lamcai(Message message) {
		try {
			byte type = message.reader().readByte();
			switch (type) {
			case 1:
				for(MoveMoney money: arrMoveMoneysCUA1){
					money.tra_tien();
				}
				arrMoveMoneysCUA1.clear();
				screen.toast.showToast("Nhà cái hủy của lẻ");
				break;
			case 2:
				for(MoveMoney money: arrMoveMoneysCUA0){
					money.tra_tien();
				
			}
			screen.toast.showToast("Nhà cái hủy của chẵn");
			arrMoveMoneysCUA0.clear();
			break;
		default:
			break;
		}
		btnHuyCuaChan.setDisabled(true);
		btnHuyCuaLe.setDisabled(true);
		} catch (Exception e) {
		}
		
	}



	/**
	 * Picks a random point inside the cua's area, inset from its edges so a chip stays within it.
	 * For cua 0 with x 100 and width 200, x falls between 120 and 265. The cuocTiLe items are
	 * positioned inside cuocTiLe, so its offset is added. Any other index returns null.
	 */
	public Vector2 getRandomPosCua(int cua) {
		return cua == 0 ? new Vector2(MathUtils.random(buttonCHAN.getX() + 20,
				buttonCHAN.getX() + buttonCHAN.getWidth() - 35),
				MathUtils.random(buttonCHAN.getY() + 5, buttonCHAN.getY()
						+ buttonCHAN.getHeight() - 50)) : cua == 1 ? new Vector2(
								MathUtils.random(buttonLE.getX() + 10,buttonLE.getX() + buttonLE.getWidth() - 60),
								MathUtils.random(buttonLE.getY() + 5, buttonLE.getY()
										+ buttonLE.getHeight() - 50))
										: cua == 2 ? new Vector2(
												MathUtils.random(cuocTiLe.getX()+cuocTiLe.item1.getX() +25,cuocTiLe.getX()+cuocTiLe.item1.getX() + cuocTiLe.item1.getWidth() - 30),
												MathUtils.random(cuocTiLe.getY()+cuocTiLe.item1.getY()+10, cuocTiLe.getY()+cuocTiLe.item1.getY()
														+ cuocTiLe.item1.getHeight() - 50))
														: cua == 3 ? new Vector2(MathUtils.random(cuocTiLe.getX()+cuocTiLe.item2.getX() +25,cuocTiLe.getX()+cuocTiLe.item2.getX() + cuocTiLe.item2.getWidth() - 30),MathUtils.random(cuocTiLe.getY()+cuocTiLe.item2.getY()+10, cuocTiLe.getY()+cuocTiLe.item2.getY()
																+ cuocTiLe.item2.getHeight() - 50))
																: cua == 4 ? new Vector2(MathUtils.random(cuocTiLe.getX()+cuocTiLe.item3.getX() +25,cuocTiLe.getX()+cuocTiLe.item3.getX() + cuocTiLe.item3.getWidth() - 30),MathUtils.random(cuocTiLe.getY()+cuocTiLe.item3.getY()+10, cuocTiLe.getY()+cuocTiLe.item3.getY()
																		+ cuocTiLe.item3.getHeight() - 50))
																		: cua == 5 ? new Vector2(MathUtils.random(cuocTiLe.getX()+cuocTiLe.item4.getX() +5,cuocTiLe.getX()+cuocTiLe.item4.getX() + cuocTiLe.item4.getWidth() - 40),MathUtils.random(cuocTiLe.getY()+cuocTiLe.item4.getY()+10, cuocTiLe.getY()+cuocTiLe.item4.getY()
																				+ cuocTiLe.item4.getHeight() - 50)): null;
	}

	@Override
	public void resetData() {
		super.resetData();
		resetvan();
		reset_hieuung();
	}
	
	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
	}
	/**
	 * Each true flag enables its button. Parameter order differs from field order: HuyChan, HuyLe,
	 * GapDoi, DatLai, HuyCuoc, LamCai. (false,false,true,true,true,false) is the layout a
	 * non-master gets when betting opens.
	 */
	private void setEnableButton(boolean isHuyChan,boolean isHuyLe,boolean isGapDoi, boolean isDatLai, boolean isHuyCuoc, boolean isLamCai) {
		btnLamCai.setDisabled(!isLamCai);
		btnDatGapDoi.setDisabled(!isGapDoi);
		btnDatLai.setDisabled(!isDatLai);
		btnHuyCuoc.setDisabled(!isHuyCuoc);
		
		btnHuyCuaChan.setDisabled(!isHuyChan);
		btnHuyCuaLe.setDisabled(!isHuyLe);
	}

	/**
	 * Zeros the amounts on all six areas, then clears chips and highlights.
	 */
	public void resetvan() {
		buttonCHAN.reset();
		buttonLE.reset();
		cuocTiLe.item1.reset();
		cuocTiLe.item2.reset();
		cuocTiLe.item3.reset();
		cuocTiLe.item4.reset();
		reset_hieuung();
	}
	public void reset_hieuung() {
		for (int i = 0; i < players.length; i++) {
			players[i].img_Xoay.setVisible(false);
		}
		arrMoveMoneysCUA0.clear();
		arrMoveMoneysCUA1.clear();
		arrMoveMoneysCUA2.clear();
		arrMoveMoneysCUA3.clear();
		arrMoveMoneysCUA4.clear();
		arrMoveMoneysCUA5.clear();
		set_anim_cuanho(0);
		set_anim_cuato(2);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The cap is the bowl centred on the plate: with plate y 200, plate height 300 and bowl
		// height 100 the bowl's y is held at or below 300, so it can sink but not rise.
		if (DAYCUNGBAT && dia.bat.y > dia.getY() + dia.getHeight() / 2- dia.bat.getHeight() / 2) {
			dia.bat.y = dia.getY() + dia.getHeight() / 2 - dia.bat.getHeight() / 2;
		}
		if(!isResetvan)
			time_resetvan += delta;
		if(time_resetvan > 8){
			resetvan();
			isResetvan = true;
			time_resetvan = 0;
		}
		// Counts timeDatCuoc down by frame time; when it reaches zero the bowl timer stops and the
		// bowl-opening toast appears once.
		if(isTimeDatCuoc){
			timeDatCuoc -= Gdx.graphics.getDeltaTime();
			if(timeDatCuoc <= 0){
				dia.bat.setrun(0);
				isTimeDatCuoc = false;
				toast.showToast("Mở Bát", 5);
			}
		}
	}

	/**
	 * Read by both bet buttons; set true when betting opens (onBeGinXocDia_timedatcuoc, onInfome
	 * status 2) and false in onTimeAuToStart and onBeGinXocDia_mobat.
	 */
	public boolean isDatcuoc() {
		return isDatcuoc;
	}

	public void setDatcuoc(boolean isDatcuoc) {
		this.isDatcuoc = isDatcuoc;
	}

	/**
	 * Seconds left before the bowl-opening toast; act() only counts it while isTimeDatCuoc is
	 * true.
	 */
	private float timeDatCuoc;
	@Override
	public void onInfome(Message message) {
		try {
			byte status = message.reader().readByte();
			int time = message.reader().readInt();
			if (status == 1) {
				toast.showToast("Nhà cái bắt đầu xóc", time);
				dia.bat.setrun(0);
				dia.lacdia(time);		
			}
			if (status == 2) {
				setDatcuoc(true);
				toast.showToast("Đặt cược", time);
				dia.bat.setrun(time);
				setEnableButton(true, true, true, true, true, false);
			}
			if (status == 3) {
				toast.showToast("Nhà cái dừng cược", time);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setPlayerInfo(PlayerInfo pl, int start) {
		if (players != null) {
			int pos = pl.posServer - start;
			if (pos < 0) pos += 9;
			players[pos].CreateInfoPlayer(pl);
		}
	}
	
	/**
	 * Returns the live list itself, so callers see and change the stage's chips; any id outside 0
	 * to 5 gives null.
	 */
	public ArrayList<MoveMoney> getListMoney(int id){
		switch (id) {
		case 0:
			return arrMoveMoneysCUA0;
		case 1:
			return arrMoveMoneysCUA1;
		case 2:
			return arrMoveMoneysCUA2;
		case 3:
			return arrMoveMoneysCUA3;
		case 4:
			return arrMoveMoneysCUA4;
		case 5:
			return arrMoveMoneysCUA5;

		default:
			return null;
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		
	}
	@Override
	public void act() {
		super.act();
	}
	@Override
	public void draw() {
		super.draw();
		dia.update(Gdx.graphics.getDeltaTime());
		batch.begin();
			dia.draw(batch);
		for (int i = 0; i < arrMoveMoneysCUA0.size(); i++) {
			if(arrMoveMoneysCUA0.get(i).xoa_thoi){
				arrMove.add(arrMoveMoneysCUA0.get(i));
			}else{
				arrMoveMoneysCUA0.get(i).update(Gdx.graphics.getDeltaTime());
			arrMoveMoneysCUA0.get(i).draw(batch);
			}
		}
		if(arrMove.size() > 0){
			arrMoveMoneysCUA0.removeAll(arrMove);
			arrMove.clear();
		}
		for (int i = 0; i < arrMoveMoneysCUA1.size(); i++) {
			if(arrMoveMoneysCUA1.get(i).xoa_thoi){
				arrMove.add(arrMoveMoneysCUA1.get(i));
			}else{
				arrMoveMoneysCUA1.get(i).update(Gdx.graphics.getDeltaTime());
			arrMoveMoneysCUA1.get(i).draw(batch);
			}
		}
		if(arrMove.size() > 0){
			arrMoveMoneysCUA1.removeAll(arrMove);
			arrMove.clear();
		}
		for (int i = 0; i < arrMoveMoneysCUA2.size(); i++) {
			if(arrMoveMoneysCUA2.get(i).xoa_thoi){
				arrMove.add(arrMoveMoneysCUA2.get(i));
			}else{
				arrMoveMoneysCUA2.get(i).update(Gdx.graphics.getDeltaTime());
			arrMoveMoneysCUA2.get(i).draw(batch);
			}
		}
		if(arrMove.size() > 0){
			arrMoveMoneysCUA2.removeAll(arrMove);
			arrMove.clear();
		}
		for (int i = 0; i < arrMoveMoneysCUA3.size(); i++) {
			if(arrMoveMoneysCUA3.get(i).xoa_thoi){
				arrMove.add(arrMoveMoneysCUA3.get(i));
			}else{
				arrMoveMoneysCUA3.get(i).update(Gdx.graphics.getDeltaTime());
			arrMoveMoneysCUA3.get(i).draw(batch);
			}
		}
		if(arrMove.size() > 0){
			arrMoveMoneysCUA3.removeAll(arrMove);
			arrMove.clear();
		}
		for (int i = 0; i < arrMoveMoneysCUA4.size(); i++) {
			if(arrMoveMoneysCUA4.get(i).xoa_thoi){
				arrMove.add(arrMoveMoneysCUA4.get(i));
			}else{
				arrMoveMoneysCUA4.get(i).update(Gdx.graphics.getDeltaTime());
			arrMoveMoneysCUA4.get(i).draw(batch);
			}
		}
		if(arrMove.size() > 0){
			arrMoveMoneysCUA4.removeAll(arrMove);
			arrMove.clear();
		}
		for (int i = 0; i < arrMoveMoneysCUA5.size(); i++) {
			if(arrMoveMoneysCUA5.get(i).xoa_thoi){
				arrMove.add(arrMoveMoneysCUA5.get(i));
			}else{
				arrMoveMoneysCUA5.get(i).update(Gdx.graphics.getDeltaTime());
			arrMoveMoneysCUA5.get(i).draw(batch);
			}
		}
		if(arrMove.size() > 0){
			arrMoveMoneysCUA5.removeAll(arrMove);
			arrMove.clear();
		}
		batch.end();
	}
	
	@Override
	public void setTableName(String info) {
		super.setTableName(info);
	}
	
	/**
	 * The flag is inverted: true hides both HuyCua buttons and false shows them.
	 */
	public void showButton(boolean show){
		if(show){
			btnHuyCuaChan.setVisible(false);
			btnHuyCuaLe.setVisible(false);
		}
		else{
			btnHuyCuaLe.setVisible(true);
			btnHuyCuaChan.setVisible(true);
		}
	}
}
