/*
 * Holds one shared set of client state for a card and betting game: account and money info, room
 * and table ids, bet ratios, gift, message and event lists, game histories, user settings and the
 * libGDX sounds. Other code gets the instance through gI(), which creates it lazily unless
 * turnOffScreen is already set. Callers read and write the public fields directly. Each play
 * helper does nothing unless isAmThanh is on and its sound field is non-null, and most also do
 * nothing while turnOffScreen is set. Static formatters turn long or float amounts into
 * comma-grouped strings, some shortened with a K or M suffix.
 */
package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.telririo.svip.MainGame;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.AlertMess;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.object.Notify;
import com.telririo.svip.object.ProductPurchase;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.stagegame.pokermini.object.HistoryPokerMini;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayMuaLuotInfo;
import com.telririo.svip.stagegame.vongquaymayman.VongQuaySlot;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

public class BaseInfo {
	public boolean isHide9029;
	public int _W;
	public int _H;
	public long soTienRut;
	public boolean isHideXuToNick;
	public boolean isHideChipToXu ;
	public boolean isHideXuToChip ;
	public boolean ishideaPhom;
	public int tiendu_doithuong = 50000;
	public int OS_Type = 0;
	public boolean isCrossLogin = false;
	public boolean tuDongRutTien = true;
	public boolean isInternet = true;

	public  String SMS_CHANGE_PASS_NUMBER;
	public String SMS_CHANGE_PASS_SYNTAX;

	/**
	 * Read by checkHettien, which compares its money with needMoney.
	 */
	public MainInfo mainInfo = new MainInfo();
	public ArrayList<AlertMess> msgAlert = new ArrayList<AlertMess>();
	public int soTinNhan = 0;


	public boolean isFireCard = false;
	public ArrayList<GiftInfo> giftTheCao = new ArrayList<GiftInfo>();
	public ArrayList<GiftInfo> giftPhanQua = new ArrayList<GiftInfo>();
	public ArrayList<HistoryGift> arrayGiftHistory = new ArrayList<HistoryGift>();
	public String theDuKien = "100k";

	public Vector<Message> tempMessage = new Vector<Message>();

	public MainGame game;
	/**
	 * Only gI() assigns this, and nothing in the class clears it, so once created the same object
	 * is returned for the rest of the process.
	 */
	private static BaseInfo instance;
	public static float screenX = 0;
	public static int screenY = 0;
	public boolean inAppStatus;
	public boolean smsStatus;
	public static int isRequestIapp = 0;
	public static boolean isLoginFB = false;
	public Vector<InfoWin> infoWin = new Vector<InfoWin>();
	public boolean isPKMN = false;
	public boolean isMauBinh = false;
	public boolean isShowEvent = false;
	public int tile_tien_chip = 0;
	public int tile_bet_1 = 0;
	public int tile_bet_2 = 0;
	public int tile_bet_3 = 0;

	public ArrayList<Float> poker_bet_1 = new ArrayList<Float>();
	public ArrayList<Float> poker_bet_2 = new ArrayList<Float>();
	public ArrayList<Float> poker_bet_3 = new ArrayList<Float>();
	public ArrayList<HistoryPokerMini> historyPokermini = new ArrayList<HistoryPokerMini>();

	public ArrayList<HistoryBauCua> historyBauCua = new ArrayList<HistoryBauCua>();
	public ArrayList<HistoryBauCua> historyBauCuaAll = new ArrayList<HistoryBauCua>();

	public ArrayList<MessInfo> allMess = new ArrayList<MessInfo>();
	public ArrayList<EventInfo> allEvent = new ArrayList<EventInfo>();
	public int sizeMessage = 0;
	public int sizeEvent = 0;


	public int idRoom = 1;
	public int timerTurnTable = 0;

	/**
	 * While true, gI() will not create an instance (it returns null if none exists yet), and the
	 * vibrate helpers and most sound helpers do nothing.
	 */
	public static boolean turnOffScreen = false;

	public int numberPlayer = 4;
	public int maxUser = 4;
	/**
	 * Threshold used by checkHettien, which flags a shortage when mainInfo.money is below it.
	 */
	public long needMoney = 0;
	public long maxMoney = 0;
	public long tableMoney = 0;
	public boolean isView = false;
	public boolean isOutTable = false;
	/**
	 * checkHettien only reports a shortage while this equals 2.
	 */
	public int roomId = 2;
	public int roomIdTaiXiu = 2;
	public int roomIdPokerMini = 2;
	public int roomIdFromInvite = 0;
	public int roomIdBauCua = 2;
	
	public int bc_bet_1 = 0;
	public int bc_bet_2 = 1;
	public int bc_bet_3 = 2;
	public int bc_bet_4 = 3;
	public int bc_bet_5 = 4;
	public int bc_tile_free = 0;
	/**
	 * Nothing in this class assigns the Music and Sound fields, so each play helper null-checks
	 * its own field and skips it while unset.
	 */
	public Music media_bg_music;
	public Music media_timecount;
	public Music media_countdown;
	public Sound media_chiabai;
	public Sound media_thang;
	public Sound media_thua;
	public Sound media_to;
	public Sound media_u;
	public Sound anbairac;
	public Sound money;
	public Sound mom;
	public Sound ba;
	public Sound nhat;
	public Sound guibai;
	public Sound haphom;
	public Sound vaoban;
	public Sound binhlung;
	public Sound finish;
	public Sound sobai;
	public Sound maubinh;
	public Sound wintaisiu;
	public Sound haine;
	public Sound mayhabuoi;
	public Sound thuadicung;
	public Sound dodi;
	public Sound chetne;
	public Sound xocdia;
	public Sound to;
	public Sound u;
	
	public Sound to_culu;
	public Sound to_doi;
	public Sound to_mauthau;
	public Sound to_samco;
	public Sound to_sanh;
	public Sound to_thu;
	public Sound to_thung;
	public Sound to_thungphasanh;
	public Sound to_tuquy;
	public Sound ledi;
	public Sound laubaco;
	public Sound cuocnhieuxu;
	public Sound thoigiancho;
	public Sound click;
	public Sound theo;
	
	
	public Sound media_clickbutton;
	public Sound media_keyboardSpase;
	public Sound media_keyboardNormal;
	public Sound media_keyboardDelete;
	public Sound media_message;
	
	public Sound xeng_click;
	public Sound xeng_lose;
	public Sound xeng_money;
	public Sound xeng_shot;
	public Sound xeng_spin;
	public Sound xeng_win;
	public Sound timecount;
	public ArrayList<VongQuaySlot> vongQuaySlots = new ArrayList<VongQuaySlot>();
	public ArrayList<VongQuayMuaLuotInfo> vongQuayMuaLuotInfos = new ArrayList<VongQuayMuaLuotInfo>();
	public String firebase_id = "";
	public boolean isNhacNen = true;
	/**
	 * Master switch for every sound helper below, including the xeng and timecount ones that
	 * ignore turnOffScreen.
	 */
	public boolean isAmThanh = true;
	/**
	 * Gates both Vibrate overloads, and is off by default, so nothing vibrates until it is set.
	 */
	public boolean isRung = false;
	public boolean isNhanLoiMoiChoi = true;
	public boolean isHideTabeFull = false;
	public boolean isAutoReady = true;
	public boolean isInvite = false;
	public boolean sort_giam_dan_bancuoc = true;
	public boolean sort_giam_dan_muccuoc = true;
	public boolean sort_giam_dan_nguoichoi = true;
	public int type_sort = 2;
	public boolean isInAppPurchase = false;
	public ArrayList<ProductPurchase> listPurchaseIOS = new ArrayList<ProductPurchase>();

	public String port10 = "";
	public String port15 = "";
	public String syntax10;
	public String syntax15;
	public boolean isUpdate = false;

	public boolean isUpdate_Avatar = false;

	/**
	 * Fallback returned by formatMoney and formatmoneyNoChar for negative amounts, which match
	 * none of their ranges.
	 */
	protected static String strMoney = "";
	/**
	 * The pattern groups digits in threes and keeps at most one fraction digit, so 1234.56 formats
	 * as "1,234.6".
	 */
	public static DecimalFormat formatmoney = new DecimalFormat("###,###.#");
	/**
	 * The K, M and B patterns append that letter as a literal suffix after the grouped number, and
	 * they do not divide the value themselves.
	 */
	public static DecimalFormat formatmoneyK = new DecimalFormat("###,###.#K");
	public static DecimalFormat formatmoneyM = new DecimalFormat("###,###.#M");
	public static DecimalFormat formatmoneyB = new DecimalFormat("###,###.#B");
	public static DecimalFormat formatmoneyNochar = new DecimalFormat("###,###.#");
	/**
	 * Has no fraction digits and is applied by formatmoneyNoChar to the undivided amount, so
	 * 12345678 prints as "12,345,678" with no suffix.
	 */
	public static DecimalFormat formatmoneyNocharK = new DecimalFormat("###,###,###");
	public static DecimalFormat formatmoneyNocharM = new DecimalFormat("###,###,###,###.#");
	public static DecimalFormat formatmoneyNocharB = new DecimalFormat("###,###,###,###,###.#");
	public ArrayList<TyGia> list_tygia = new ArrayList<TyGia>();
	public int sms10 = 4000;
	public int sms15 = 6000;
	public int tyle_xu_sang_chip = 1000;
	public int tyle_chip_sang_xu = 1000;
	public int typetableLogin = 1;
	public int TELCO_CODE = 1;
	public Vector<Notify> notifies = new Vector<Notify>();
	public int isCharging = 0;
	public boolean chargingStatus;
	public byte isDoiThuong = 0;
	public boolean isHaPhom = false;
	public boolean isQuayPKMN = false;
	public boolean isJoinPKMN = false;
	public Vector<InfoWinTo> infoWinTo;
	public Message messToJoinTable;
	public long timeRuongServer;
	public String txtLuatDoiThuong;
	public String username;
	public String pass;
	public long moneyMinTo;
	public long moneyto;
	public long moneyNeedTable;
	public short idTable;
	public long mucCuoc;
	public long currentMaxMoney;
	public long currentMinMoney;
	public long betMoney;
	
	/**
	 * Lazy creation without synchronization, so a first call from two threads at once could build
	 * two objects. A null return is possible when turnOffScreen is set before the first call.
	 */
	public static BaseInfo gI(){
		if(instance == null && !BaseInfo.turnOffScreen){
			instance = new BaseInfo();
		}
		return instance;
	}
	
	public void startBkgAudio(){
	}
	
	public void startKeyboardNormal(){
		if(isAmThanh && media_keyboardNormal != null) {
			media_keyboardNormal.play();	
		}
	}
	
	public void startKeyboardDelete(){
		if(isAmThanh && media_keyboardDelete != null) {
			media_keyboardDelete.play();	
		}
	}
	
	public void startKeyboardSpase(){
		if(isAmThanh && media_keyboardSpase != null) {
			media_keyboardSpase.play();	
		}
	}

	/**
	 * Sound helpers share one pattern: play the field's sound only when isAmThanh is on, the field
	 * is non-null, and turnOffScreen is off; otherwise the call does nothing.
	 */
	public void startchiabaiAudio() {
		if (isAmThanh && media_chiabai != null && !BaseInfo.turnOffScreen) {
			media_chiabai.play();
		}
	}

	public void startCountDownAudio() {
		if (isAmThanh && media_countdown != null && !BaseInfo.turnOffScreen) {
		}
	}

	
	/**
	 * The time argument goes straight to Gdx.input.vibrate as a duration in milliseconds.
	 */
	public void Vibrate(int time){
		if(isRung && !BaseInfo.turnOffScreen){
			Gdx.input.vibrate(time);
		}
	}
	
	public void money(){
		if(isAmThanh && money != null && !BaseInfo.turnOffScreen){
			money.play();
		}
	}

	public void startLostAudio() {
		if (isAmThanh && media_thua != null && !BaseInfo.turnOffScreen) {
			media_thua.play();
		}
	}

	public void startMessageAudio() {
		if (isAmThanh && media_message != null && !BaseInfo.turnOffScreen) {
			media_message.play();
		}
	}

	public void startTineCountAudio() {
		if (isAmThanh && media_timecount != null  && !BaseInfo.turnOffScreen) {
		}
	}

	public void startToAudio() {
		if (isAmThanh && media_to != null && !BaseInfo.turnOffScreen) {
			media_to.play();
		}
	}

	public void startWinAudio() {
		if (isAmThanh && media_thang != null && !BaseInfo.turnOffScreen) {
			media_thang.play();
		}
	}

	
	
	public void click() {
		if (isAmThanh && click != null && !BaseInfo.turnOffScreen) {
			click.play();
		}
	}

	public void startClickButtonAudio() {
		if (isAmThanh && media_clickbutton != null && !BaseInfo.turnOffScreen) {
			media_clickbutton.play();
		}
	}
	
	public void xocdia() {
		if (isAmThanh && xocdia != null && !BaseInfo.turnOffScreen) {
			xocdia.play();
		}
	}

	/**
	 * Amounts under 1,000,000 are printed whole, e.g. 999999 gives "999,999". Amounts up to
	 * 99,999,999 are divided by 1000 with integer division and get a K, e.g. 1234567 gives 1234
	 * and then "1,234K". Larger amounts are divided by 1,000,000 and get an M, e.g. 123456789
	 * gives "123M". Because the division truncates, the fraction digit never shows on this path.
	 */
	public static String formatMoney(long money) {
		return money < 1000000 && money >= 0 ? formatmoney.format(money)
				: (money >= 1000000 && money < 100000000) ? formatmoneyK.format(money / 1000L) : money >= 100000000 ? formatmoneyM.format(money / 1000000L)  : strMoney;
	}
	
	/**
	 * Same ranges as the long overload, but with float division the fraction digit survives, e.g.
	 * 1234567f / 1000 = 1234.567, which prints "1,234.6K".
	 */
	public static String formatMoney(float money) {
		return money < (float)1000000 && money >= (float)0 ? formatmoney.format(money)
				: money >= (float)1000000 && money < (float)100000000 ? formatmoneyK.format(money / (float)1000.0) : money >= (float)100000000 ? formatmoneyM.format(money / (float)1000000.0)  : strMoney;
	}

	/**
	 * Uses smaller thresholds than formatMoney. Zero or negative gives "0" and values under 1000
	 * print as-is, e.g. 1500 / 1000f gives "1.5K" and 2500000 gives "2.5M". From one billion up
	 * the value stays in millions, so 1500000000 prints "1,500M".
	 */
	public static String formatmoney(long money) {
		return money <= 0 ? "0" : (money < 1000 ? money + "" : (money >= 1000 && money < 1000000) ? formatmoney.format(money / 1000.0f) +"K" : (money >= 1000000 && money < 1000000000) ? formatmoney.format(money / 1000000.0f) +"M" : money >= 1000000000 ? formatmoney.format(money / 1000000.0f)+"M" : "");
	}
	
	/**
	 * Below 1000 the float is concatenated directly, which uses Float.toString, so 500f yields
	 * "500.0" rather than "500".
	 */
	public static String formatmoney(float money) {
		return money <= (float)0 ? "0" : (money < (float)1000 ? money + "" : (money >= (float)1000 && money < (float)1000000) ? formatmoney.format(money / (float)1000.0) +"K" : (money >= (float)1000000 && money < (float)1000000000) ? formatmoney.format(money / (float)1000000.0f) +"M" : money >= (float)1000000000 ? formatmoney.format(money / (float)1000000.0)+"M" : "");
	}

	/**
	 * Unlike formatMoney, no range divides the amount: 999999 gives "999,999" and 12345678 gives
	 * "12,345,678". Only the choice of DecimalFormat changes between the ranges.
	 */
	public static String formatmoneyNoChar(long money) {
		return money < 1000000 && money >= 0  ? formatmoneyNochar.format(money) : (money >= 1000000 && money < 100000000)  ? formatmoneyNocharK.format(money ) : money >= 100000000  ? formatmoneyNocharM.format(money) : strMoney;
	}

	/**
	 * Format chuoi neu lon hon max thi cat ra ... giong nhu * va them ...
	 */
	public static String formatString(String strMoney2, int maxLength) {
		// The string must be non-null. A negative maxLength makes the condition true and substring
		// throws. The result can be up to maxLength + 3 characters long, e.g. "abcdef" with 3
		// gives "abc...".
		if (strMoney2.length() > maxLength) {
			return strMoney2.substring(0, maxLength) + "...";
		} else {
			return strMoney2;
		}
	}
	
	/**
	 * Inserts thousands separators by hand: the digits are written in reverse order, a comma is
	 * placed after every third digit, and the result is reversed back. For 1234567 the reversed
	 * form is "765,432,1", giving "1,234,567". A negative amount is treated as 0.
	 */
	public static String formatMoneyDetail(long money) {
		String rs = "";
		String st = money < 0 ? 0 + "" : money + "";
		int i;
		for (i = 0; i < st.length(); i++) {
			rs += st.charAt(st.length() -i-1) + "";
			// The second check stops a comma after the last reversed digit, so 123456 yields
			// "123,456" rather than ",123,456".
			if ((i + 1) % 3 == 0 && i < st.length() - 1)
				rs += ",";
		}
		st = "";
		for (i = 0; i < rs.length(); i++)
			st += rs.charAt(rs.length() -i-1) + "";
		return st;
	}

	
	
	public void startUAudio() {
		if (isAmThanh && media_u != null && !BaseInfo.turnOffScreen) {
			media_u.play();
		}
	}

	public void Vibrate() {
		if (isRung && !BaseInfo.turnOffScreen) {
			Gdx.input.vibrate(50);
		}
	}



	/**
	 * Returns true only when every character is an ASCII digit 0 to 9, so "-5" and "1.0" fail. An
	 * empty string passes because the loop never runs, and a null string throws on length().
	 */
	public boolean checkNumber(String test) {
		for (int i = 0; i < test.length(); i++) {
			char c = test.charAt(i);
			if (!('0' <= c && c <= '9')) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * True only in room 2 when the player's money in mainInfo is below needMoney; every other room
	 * returns false whatever the balance.
	 */
	public boolean checkHettien(){
		return gI().roomId == 2 && mainInfo.money < needMoney;
	}

	public void startAnbairacAudio() {
		if (isAmThanh && anbairac != null && !BaseInfo.turnOffScreen) {
			anbairac.play();
		}

	}

	public void startMomAudio() {
		if (isAmThanh && mom != null && !BaseInfo.turnOffScreen) {
			mom.play();
		}

	}

	public void startBaAudio() {
		if (isAmThanh && ba != null && !BaseInfo.turnOffScreen) {
			ba.play();
		}

	}

	public void startNhatAudio() {
		if (isAmThanh && nhat != null && !BaseInfo.turnOffScreen) {
			nhat.play();
		}

	}

	public void startGuibaiAudio() {
		if (isAmThanh && guibai != null && !BaseInfo.turnOffScreen) {
			guibai.play();
		}

	}

	public void startHaphomAudio() {
		if (isAmThanh && haphom != null && !BaseInfo.turnOffScreen) {
			haphom.play();
		}

	}

	public void startVaobanAudio() {
		if (isAmThanh && vaoban != null && !BaseInfo.turnOffScreen) {
			vaoban.play();
		}

	}

	public void startBinhlungAudio() {
		if (isAmThanh && binhlung != null && !BaseInfo.turnOffScreen) {
			binhlung.play();
		}

	}

	public void startFinishAudio() {
		if (isAmThanh && finish != null && !BaseInfo.turnOffScreen) {
			finish.play();
		}

	}

	public void startSobaiAudio() {
		if (isAmThanh && sobai != null && !BaseInfo.turnOffScreen) {
			sobai.play();
		}

	}

	public void startMaubinhAudio() {
		if (isAmThanh && maubinh != null && !BaseInfo.turnOffScreen) {
			maubinh.play();
		}

	}

	public void wintaisiu() {
		if (isAmThanh && wintaisiu != null && !BaseInfo.turnOffScreen) {
			wintaisiu.play();
		}

	}
	
	public void start_HAINE(){
		if(isAmThanh && haine != null && !BaseInfo.turnOffScreen){
			haine.play();
		}
	}
	

	public void start_MAYHABUOI(){
		if(isAmThanh && mayhabuoi != null && !BaseInfo.turnOffScreen){
			mayhabuoi.play();
		}
	}
	

	public void start_ThuaDiCung(){
		if(isAmThanh && thuadicung != null && !BaseInfo.turnOffScreen){
		}
	}
	

	public void start_DODI(){
		if(isAmThanh && dodi != null && !BaseInfo.turnOffScreen){
			dodi.play();
		}
	}
	public void start_ChetNE(){
		if(isAmThanh && chetne != null && !BaseInfo.turnOffScreen){
			chetne.play();
		}
	}
	/**
	 * Plays media_countdown, the same Music field that startCountDownAudio tests.
	 */
	public void start_Count(){
		if(isAmThanh && media_countdown != null && !BaseInfo.turnOffScreen){
			media_countdown.play();
		}
	}
	/**
	 * MathUtils.random(1, 4) includes both ends, so each of the four cases is chosen with equal
	 * chance and the default branch is never reached. Each chosen helper still applies its own
	 * sound and turnOffScreen checks.
	 */
	public void start_random(){
		int ran = MathUtils.random(1, 4);
		switch (ran) {
		case 1:
			start_DODI();
			break;
		case 2:
			start_MAYHABUOI();
			break;
		case 3:
			start_ThuaDiCung();
			break;
		case 4:
			start_ChetNE();
			break;

		default:
			break;
		}
	}
	
	/**
	 * The xeng helpers and start_Timecount check only isAmThanh and null, not turnOffScreen, so
	 * they still play while that flag is set.
	 */
	public void start_xeng_click(){
		if(isAmThanh && xeng_click != null){
			xeng_click.play();
		}
	}
	
	public void start_xeng_lose(){
		if(isAmThanh && xeng_lose != null){
			xeng_lose.play();
		}
	}
	
	public void start_xeng_money(){
		if(isAmThanh && xeng_money != null){
			xeng_money.play();
		}
	}
	
	public void start_xeng_shot(){
		if(isAmThanh && xeng_shot != null){
			xeng_shot.play();
		}
	}
	
	public void start_xeng_spin(){
		if(isAmThanh && xeng_spin != null){
			xeng_spin.play();
		}
	}
	
	public void start_Timecount(){
		if(isAmThanh && timecount != null){
			timecount.play();
		}
	}
	
	public void start_xeng_win(){
		if(isAmThanh && xeng_win != null){
			xeng_win.play();
		}
	}
	
	public void to_culu(){
		if(isAmThanh && to_culu != null && !BaseInfo.turnOffScreen){
			to_culu.play();
		}
	}
	
	public void to_mauthau(){
		if(isAmThanh && to_mauthau != null && !BaseInfo.turnOffScreen){
			to_mauthau.play();
		}
	}
	
	public void to_samco(){
		if(isAmThanh && to_samco != null && !BaseInfo.turnOffScreen){
			to_samco.play();
		}
	}
	
	public void to_sanh(){
		if(isAmThanh && to_sanh != null && !BaseInfo.turnOffScreen){
			to_sanh.play();
		}
	}
	
	public void to_thu(){
		if(isAmThanh && to_thu != null && !BaseInfo.turnOffScreen){
			to_thu.play();
		}
	}
	
	public void to_thung(){
		if(isAmThanh && to_thung != null && !BaseInfo.turnOffScreen){
			to_thung.play();
		}
	}
	
	public void to_thungphasanh(){
		if(isAmThanh && to_thungphasanh != null && !BaseInfo.turnOffScreen){
			to_thungphasanh.play();
		}
	}
	
	public void to_tuquy(){
		if(isAmThanh && to_tuquy != null && !BaseInfo.turnOffScreen){
			to_tuquy.play();
		}
	}
	
	public void to_doi(){
		if(isAmThanh && to_doi != null && !BaseInfo.turnOffScreen){
			to_doi.play();
		}
	}
	
	public void ledi(){
		if(isAmThanh && ledi != null && !BaseInfo.turnOffScreen){
			ledi.play();
		}
	}	
	
	public void laubaco(){
		if(isAmThanh && laubaco != null && !BaseInfo.turnOffScreen){
			laubaco.play();
		}
	}	
	
	/**
	 * Plays the cuocnhieuxu field; the method name is spelled differently from the field it uses.
	 */
	public void cuopcnhieuxu(){
		if(isAmThanh && cuocnhieuxu != null && !BaseInfo.turnOffScreen){
			cuocnhieuxu.play();
		}
	}	
	
	public void thoigiancho(){
		if(isAmThanh && thoigiancho != null && !BaseInfo.turnOffScreen){
			thoigiancho.play();
		}
	}	
	
	public void theo(){
		if(isAmThanh && theo != null && !BaseInfo.turnOffScreen){
			theo.play();
		}
	}	

}
