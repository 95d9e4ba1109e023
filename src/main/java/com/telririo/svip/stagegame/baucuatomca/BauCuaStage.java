/*
 * Hosts the floating bau cua minigame window: a draggable group holds the BauCuaTable and a
 * money-fly effect. The handlers here read server messages and push bets, countdowns, dice results
 * and money changes into the table's components. Each handler reads its Message fields in a fixed
 * order that must match what the server writes, and an IOException is only printed. Clicking or
 * dragging the window makes this stage the screen's input target.
 */
package com.telririo.svip.stagegame.baucuatomca;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;

public class BauCuaStage extends GameStage {

	private BauCuaTable bauCuaTable;
	public MoneyFly moneyFly;
	public Group group;
	public BauCuaStage(MainScreen _screen, Viewport loadview) {
		super(_screen, loadview);
		initStage();

	}

	/**
	 * The table and moneyFly both live inside group, so a single moveBy shifts the whole window.
	 */
	private void initStage(){
		group = new Group();
		this.addActor(group);
		bauCuaTable = new BauCuaTable(this);
		group.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A click anywhere in the group gives this stage the input and stores 3 in
				// Res.MINIGAME_POSITION.
				screen.setInput(BauCuaStage.this);
				Res.MINIGAME_POSITION = 3;
			}
		});

		bauCuaTable.table.addListener(new DragListener() {
			@Override
			public void dragStart(InputEvent event, float x, float y, int pointer) {
				super.dragStart(event, x, y, pointer);
				screen.setInput(BauCuaStage.this);
				Res.MINIGAME_POSITION = 3;
			}

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
				// x and y are local to the table image, which is the same size as BauCuaTable, so
				// the group moves by the pointer's offset from the table's centre; for example, a
				// 600x400 table dragged at (350, 220) moves by (50, 20).
				group.moveBy(x - bauCuaTable.getWidth()/2 , y - bauCuaTable.getHeight()/2 );

			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void dragStop(InputEvent event, float x, float y, int pointer) {
				super.dragStop(event, x, y, pointer);
			}
		});
		group.addActor(bauCuaTable);
		moneyFly = new MoneyFly();
		group.addActor(moneyFly);
		moneyFly.setPosition(bauCuaTable.getX(Align.center) 
				- moneyFly.getWidth()/2, bauCuaTable.getY(Align.center));
	}
	public void setMoneyBetOdd(int[] moneyBetOdd){
		bauCuaTable.bauCuaBet.setMoneyBetOdds(moneyBetOdd);
	}

	

	public void onJoinGame(Message ms){
		bauCuaTable.bauCuaHistoryAll.setVisible(false);
		bauCuaTable.bauCuaBetType.resetLabelColor();
		bauCuaTable.bauCuaBetType.resetAllBet(0);
		bauCuaTable.bauCuaNoti.setText("Xin Mời Đặt Cược");
		try {
			// This boolean is read and discarded only to move the stream past it.
			ms.reader().readBoolean();
			int time = ms.reader().readInt();
			bauCuaTable.timeCountDown.setCountDown(time);
			long[] ourBet = new long[6];
			long[] anotherBet = new long[6];
			// The bets for the 6 slots arrive interleaved: for each slot, this player's total
			// comes first and then everyone else's.
			for (int i = 0; i < 6; i++){
				ourBet[i] = ms.reader().readLong();
				anotherBet[i] = ms.reader().readLong();
			}
			bauCuaTable.bauCuaBetType.setOurBet(ourBet);
			bauCuaTable.bauCuaBetType.setAnotherBet(anotherBet);
			// The five chip values come from BaseInfo and match the BauCuaBet(5) built by the
			// table.
			setMoneyBetOdd(new int[]{BaseInfo.gI().bc_bet_1,
					BaseInfo.gI().bc_bet_2,
					BaseInfo.gI().bc_bet_3,
					BaseInfo.gI().bc_bet_4,
					BaseInfo.gI().bc_bet_5});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void onCuocBauCua(Message ms){
		try {
			String nick = ms.reader().readUTF();
			long[] ourBet = new long[6];
			long[] anotherBet = new long[6];
			// Both arrays are always read to keep the stream aligned, but ourBet is applied only
			// when the bet came from this player's own nick.
			for (int i = 0; i < 6; i++){
				ourBet[i] = ms.reader().readLong();
				anotherBet[i] = ms.reader().readLong();
			}
			if (BaseInfo.gI().mainInfo.nick.equals(nick)){
				bauCuaTable.bauCuaNoti.setText("Cược Thành Công!");
				bauCuaTable.bauCuaBetType.setOurBet(ourBet);
				bauCuaTable.bauCuaBetType.setAnotherBet(anotherBet);
			}else{
				bauCuaTable.bauCuaBetType.setAnotherBet(anotherBet);
			}
			bauCuaTable.bauCuaBetType.resetLabelColor();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onGameOver(Message ms){
		
		try {
			
			BaseInfo.gI().xocdia();
			
			// The three die faces come first, followed by two ints that are passed on to
			// setTiLeFromServer.
			int result_1 = ms.reader().readInt();
			int result_2 = ms.reader().readInt();
			int result_3 = ms.reader().readInt();
			bauCuaTable.bauCuaDiceController.startRollaDice(new int[]{result_1, result_2, result_3});

			int cuaNhan = ms.reader().readInt();
			int tileNhan = ms.reader().readInt();
			bauCuaTable.bauCuaBetType.setTiLeFromServer(cuaNhan, tileNhan);
			bauCuaTable.bauCuaHistoryAll.setVisible(false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setTimeCountDown(int time){
		// At 9 or below, the notice changes and resetAllBet receives 3.4f; at 10 or above, the
		// betting prompt is shown.
		if (time < 10){
			bauCuaTable.bauCuaNoti.setText("Xin Chờ!");
			bauCuaTable.bauCuaBetType.resetAllBet(3.4f);
		}else{
			bauCuaTable.bauCuaNoti.setText("Xin Mời Đặt Cược");
		}
		bauCuaTable.timeCountDown.setCountDown(time);
	}


	public void onUpdateMoney(Message msg){
		try {
			long newMoney = msg.reader().readLong();
			// The change is worked out before the stored balance is overwritten; for example,
			// going from 1,000 to 1,500 makes 500 fly, and a loss gives a negative amount.
			long moneyEarn = newMoney - BaseInfo.gI().mainInfo.money;
			BaseInfo.gI().mainInfo.money = newMoney;
			setMoneyFly(moneyEarn);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void setMoneyFly(long money){
		moneyFly.onFly(bauCuaTable.getX(Align.center) 
				- moneyFly.getWidth(), bauCuaTable.getY(Align.center), money);
	}
	

	public void onGetHistoryAll(final ArrayList<HistoryBauCua> historyBauCuaAll){
		// The history panel appears 4.5 s later, which is after the 1.55 s dice delay if both
		// start together; the list is held by reference and not copied.
		this.addAction(Actions.delay(4.5f, Actions.run(new Runnable() {
			@Override
			public void run() {
				bauCuaTable.bauCuaHistoryAll.onShowHistoryAll(historyBauCuaAll);
			}
		})));
	}
}
