/*
 * Root libGDX Game that holds the objects the screens and network code reach through it: the UI
 * platform hooks passed in by the launcher, the AssetManager, preferences, the server listener,
 * the main screen, and lists of server-supplied data such as tables, rankings and products.
 * create() builds these in order and then hands control to LoadingScreen. mainScreen is not
 * assigned here, so it stays null until something sets it.
 */
package com.telririo.svip;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.actor.Card;
import com.telririo.svip.clientservice.ListernerServer;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.controller.UI;
import com.telririo.svip.object.NhiemVu;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.object.TopGame;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.chan.CardChanTimer;

import java.util.ArrayList;

public class MainGame extends Game {
	/**
	 * Keyboard sets this true when it is shown and false when it closes.
	 */
	public static boolean isShowKeyboard = false;
	/**
	 * When true, MyButton drops the next click and resets this to false.
	 */
	public static boolean isPan = false;

	public UI ui;
	public AssetManager manager;
	public MyPreferences myPref;
	public ListernerServer listernerServer;
	public MainScreen mainScreen;

	public int gameID;
	public int updateType;
	public String linkUpdate = "";
	public String mess = "";

	public ArrayList<TableItem> listTable = new ArrayList<TableItem>();
	public ArrayList<SMS9029> listSms9029_viettel = new ArrayList<SMS9029>();
	public ArrayList<SMS9029> listSms9029_mobi = new ArrayList<SMS9029>();
	public ArrayList<SMS9029> listSms9029_vina = new ArrayList<SMS9029>();
	public ArrayList<TopGame> topXu = new ArrayList<TopGame>();
	public ArrayList<TopGame> topChip = new ArrayList<TopGame>();
	public ArrayList<TopGame> topGift = new ArrayList<TopGame>();
	public ArrayList<NhiemVu> listNV = new ArrayList<NhiemVu>();
	public ArrayList<ProductID> listProductIDs = new ArrayList<ProductID>();

	public MainGame(UI ui) {
		this.ui = ui;
	}

	@Override
	public void create() {
		// Built here before ResourceManager.load receives it and before any screen exists.
		manager = new AssetManager();
		ResourceManager.shared().load(manager);
		myPref = new MyPreferences();
		listernerServer = new ListernerServer(this);
		// the tables' cards are built with MainScreen, before a game sets its card type
		Card.setCardType(0);
		// the turn timers Chắn's discards take from
		CardChanTimer.getInstance().init();
		setScreen(new LoadingScreen(this));
	}

	public void removeActor(Actor actor) {
		if (actor != null) {
			actor.remove();
		}
	}
}
