/*
 * Decodes the main stream of server messages by command code and turns each into a call on one
 * listener, held in a static field shared by every instance. The codes cover login, registration,
 * rooms and tables, chat, mail, items, and several table and mini games. Most cases pass the
 * Message itself so the listener reads the payload, while the rest read fixed fields here. The
 * table-join cases also store table details in the BaseInfo singleton before the callback. Codes
 * without a case go to an optional second handler. setListenner must run first, since the listener
 * is used without a null check.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;
import com.telririo.svip.statics.Res;

import java.io.IOException;

public class ProcessHandler extends MessageHandler {

	int send = 0;

	public ProcessHandler() {
		super();
	}

	@Override
	public void onConnectOk() {

	}

	@Override
	public void onConnectionFail() {

	}

	@Override
	public void onDisconnected() {
		listenner.onDisConnect();

	}

	private static ProcessHandler instance;

	/**
	 * Lazily creates one shared instance on the first call and returns it afterwards.
	 */
	public static ProcessHandler getInstance() {
		if (instance == null)
			instance = new ProcessHandler();
		return instance;
	}

	static int step = 0;

	@Override
	protected void serviceMessage(Message msg, int cmd) throws ServiceException 
	{
		try {
			// Each case must read the payload in the exact order the server wrote it. Because
			// msg.reader() continues from where earlier reads stopped, a listener handed msg sees
			// only what this method has not yet read.
			switch (cmd) {
			case -77:
				listenner.onCreateTable(msg);
				break;
			case -80:
				listenner.onChangeName(msg);
				break;
			case -88:
				listenner.onInfoMe(msg);
				break;
			case -83:
				// BaseInfo is filled before onJoinView so the listener can read numberPlayer,
				// idTable and betMoney from it. msg is then passed on with its reader already past
				// these three fields.
				BaseInfo.gI().numberPlayer = msg.reader().readByte();
				BaseInfo.gI().idTable = msg.reader().readShort();
				BaseInfo.gI().betMoney = msg.reader().readLong();
				listenner.onJoinView(msg);
				break;
			case -63:

				// These five flags are stored only in BaseInfo, and this case makes no callback.
				BaseInfo.gI().isHideXuToNick = msg.reader().readBoolean();
				BaseInfo.gI().isHide9029 = msg.reader().readBoolean();
				BaseInfo.gI().smsStatus = msg.reader().readBoolean();
				BaseInfo.gI().chargingStatus = msg.reader().readBoolean();
				BaseInfo.gI().inAppStatus = msg.reader().readBoolean();
				break;
			case 8:
				listenner.onJoinGame(msg);
				break;
			case -73:
				listenner.onXuToChip(msg);
				break;
			case -67:
				listenner.onChipToXu(msg);
				break;
			case -97:
				listenner.onGetMoney();
				break;
			case -69:
				listenner.onListEvent(msg);
				break;
			case 42:
				listenner.onFriendList(msg);
				break;
			case -71:
				listenner.onTop(msg);
				break;
			case 10:
				listenner.onListAvatar(msg);
				break;
			case -70:
				listenner.onRateScratchCard(msg);
				break;
			case -72:
				listenner.onXuToNick(msg);
				break;
			case 9:
				// Arguments are evaluated left to right, so the long is read before the byte.
				listenner.onMoneyFree(msg.reader().readLong(),msg.reader().readByte());
				break;
			case -74:
				listenner.onReceiveFreeMoney(msg);
				break;
			case -75:
				listenner.onBuyItem(msg);
				break;
			case 13:
				listenner.onLoginfirst(msg);
				break;
			case -76:
				listenner.onListItem(msg);
				break;
			case 11:
				listenner.onActive(msg);
				break;
			case -68:
				listenner.onChangeBetMoney(msg);
				break;
			case -59:
				listenner.onListProduct(msg);
				break;
			case -58:
				listenner.InfoGift2(msg);
				break;
			case -53:
				listenner.onSMS9029(msg);
				break;
			case -62:
				listenner.onListBetMoney(msg);
				break;
			case 12:
				listenner.onProfile(msg);
				break;
			case 14:
				listenner.onTopPlayer(msg);
				break;
			case 100:
				listenner.onTopGift(msg);
				break;
			case 107:
				listenner.onInfoSMS(msg);
				break;
			
			case -113:
				listenner.onInfoNhiemvu(msg);
				break;
			case -114:
				listenner.onUpdateNhiemvu(msg);
				break;
			

			case 0:
				
				// Only 1 counts as success. Any other value, for example 0 or -1, is a failure and
				// is followed by a message string.
				int b = msg.reader().readByte();
				if (b != 1) {
					
					listenner.onLoginFail(b, msg.reader().readUTF());
				} else {
					listenner.onLoginSuccess(msg);
					
					
				}
				break;
			case 51:
				listenner.onInboxMessage(msg);
				break;
			case 52:
				listenner.onSendMessage(msg);
				break;
			case 53:
				listenner.onDelMessage(msg);
				break;
			case 54:
				listenner.onReadMessage(msg);
				break;
			case 55:
				listenner.onUnReadMessage(msg);
				break;
			case -104:
				listenner.onGetPhoneCSKH(msg);
				
				break;
			case 27:
				// Three strings are read in argument order. Code 110 instead uses the overload
				// that takes the whole message.
				listenner.onUpdateVersion(msg.reader().readUTF(),msg.reader().readUTF(),msg.reader().readUTF());
				break;
			case -93:
				listenner.onUpdateVersionNew(msg.reader().readUTF());
				break;
			case 110:
				listenner.onUpdateVersion(msg);
				break;
			case -22:
				listenner.onGetHistory(msg);
				break;
				
			case -36:
				listenner.onGameOverVongQuay(msg);
				break;
			case -33:
				listenner.onMuaVongQuay(msg);
				break;
				
			
		
			case -34:
				
				listenner.onJoinVongQuay(msg);
				break;
			case -35:
				listenner.onExitVongQuay(msg);
				break;
				
			case -23:
				listenner.onGetBetOdds(msg);
				break;
				// ////////////// room list////////////////////////////

			case 1:
				listenner.onListRoom(msg);
				
				break;
			
			case 114:
				listenner.onListInvite(msg);
				break;
			// //////////////user list in room////////////////////////////
			case 26:
				listenner.onListUserInRoom(msg);
				break;
				// //////////////list table in room////////////////////////////
			case 2:
				// A room id of -1 ends handling without a callback and leaves the rest of the
				// message unread.
				int roomid = msg.reader().readShort();
				if (roomid != -1) {
					listenner.onListTable(roomid, msg);
				}
				break;

			case 20:
				listenner.onJoinRoom(msg.reader().readByte());
				break;
			case 43:
				// One byte is read first and passed along with msg, whose reader then sits past
				// that byte.
				listenner.onUpdateWaittingRoom(msg.reader().readByte(), msg);
				break;
			case 44:
				listenner.onUpdateRoom(msg.reader().readShort(), msg);
				break;
			case 22:
				listenner.onSetTurn(msg);
				break;
				
 
			case 3: 

			{
				// Same pattern as -83, with two more longs, needMoney and maxMoney, read after
				// betMoney and stored before the callback.
				BaseInfo.gI().numberPlayer = msg.reader().readByte();
				BaseInfo.gI().idTable = msg.reader().readShort();
				BaseInfo.gI().betMoney = msg.reader().readLong();
				BaseInfo.gI().needMoney = msg.reader().readLong();
				BaseInfo.gI().maxMoney = msg.reader().readLong();
				
				listenner.onJoinTableSuccess(msg);
			}
				break;
			
			case 15:

				// 0 carries a failure text, and 1 or 2 selects the callback. Any other value, such
				// as 3, makes no call.
				int start = msg.reader().readByte();
				if (start == 0) {
					String info = msg.reader().readUTF();
					listenner.onStartFail(info);
				} else {
					if (start == 1)
						listenner.onStartSuccess(msg);
					if (start == 2)
						listenner.onStartForView(msg);
				}
				break;
							

			case 106: 
				listenner.onMsgChat(msg.reader().readUTF(), msg.reader().readUTF());
			
				break;

			case 34:
				byte confirm = msg.reader().readByte();
				// A confirm of 0 carries only a string. When confirm is nonzero and
				// BaseInfo.isView is true, the invite fields stay unread and no callback is made.
				if(confirm == 0)
				{
					listenner.onNotInvite(msg.reader().readUTF());
				}else if(!BaseInfo.gI().isView)
					listenner.onInvite(msg.reader().readUTF(),
							msg.reader().readUTF(), msg.reader().readByte(),
							msg.reader().readShort(), msg.reader().readLong(),
							msg.reader().readLong(), msg.reader().readLong(),
							msg.reader().readByte());
				
				break;
			case 19:
				// Reads eight fields in parameter order: a short, three strings, an int, a byte
				// and two longs.
				listenner.onUserJoinTable(msg.reader().readShort(),
						msg.reader().readUTF(), msg.reader().readUTF(),
						msg.reader().readUTF(), msg.reader().readInt(),
						msg.reader().readByte(), msg.reader().readLong(),
						msg.reader().readLong());
				break;
				
			case -103:
				listenner.onGetAlertLink(msg);
				break;
			case 16:
				listenner.onUserExitTable(msg.reader().readShort(),
						msg.reader().readUTF(),msg.reader().readUTF());
				break;
			case 24:
				// Reads string, string, boolean, string in that order.
				listenner.onChatMessage(msg.reader().readUTF(),
						msg.reader().readUTF(), msg.reader().readBoolean(), msg.reader().readUTF());
				break;
			case 25:
				listenner.onReady(msg);
				break;
			// These codes are listed so they are consumed here with no action instead of reaching
			// the default branch and the second handler.
			case 46:
			case 103:

				break;
			case 18:
				listenner.onReadEvent(msg.reader().readInt());
				break;
			case -54:
				listenner.onCardXepMB(msg);
				break;
			case 69:
				listenner.onUpdateMoneyTbl(msg);
				break;
			case 70:
				listenner.onUpdateRank(msg);
				break;
			case -37:
				listenner.onGetHistoryAllBauCua(msg);
				break;
			case 71:
				listenner.onFinishTurnTLMN(msg);
				break;
			case 17:
				listenner.onExitRoom();
				break;
			case 33:
				listenner.onFinishGame(msg);
				break;
			case 32:
				listenner.onAllCardPlayerFinish(msg);
				break;
			case -56:
				listenner.onBaosam(msg);
				break;
			case 37:
				listenner.onBaoBinh(msg);
				break;
			case 23:
				listenner.onMuaLieng(msg.reader().readUTF());
				break;
			case -15:
				listenner.onChonBaiCai(msg);
				break;
			case -16:
				listenner.onChonBaiNoc(msg);
				break;
			case 68:
				listenner.onChangeRuleTbl(msg.reader().readByte());
				break;
			case 111:
				listenner.onGetPass(msg);
				break;
			case 67:
				listenner.onSetNewMaster(msg.reader().readUTF());
				break;
			case 38:
				// 0 reports failure and -1 a warning, each followed by a text. Any other value
				// clears Res.USERNAME, Res.PASSWORD and Res.IMEI before onRegSuccess is called.
				int reg = msg.reader().readByte();
				if (reg == 0) {
					listenner.onRegFail(msg.reader().readUTF());
				} else if (reg == -1) {
					listenner.onRegWarning(msg.reader().readUTF());
				} else {
					Res.USERNAME = "";
					Res.PASSWORD = "";
					Res.IMEI = "";
					listenner.onRegSuccess();
				}
				break;
			case 39:
				listenner.onHistoryGetGift(msg);
				break;
			case 40:
				// The byte is read and ignored, because onViewFail takes no data.
				msg.reader().readByte();
				listenner.onViewFail();
				break;
			case 41:
				// Sub-codes 0, 1 and 2 map to kick failure, kick success and system kick. Other
				// values do nothing.
				switch (msg.reader().readByte()) {
				case 0:
					listenner.onKickFail();
					break;
				case 1:
					listenner.onKickOK();
					break;
				case 2:
					listenner.onSysKick();
					break;
				}
				break;
			case 45:
				// No payload is read, and the callback always gets the fixed arguments 1 and "".
				listenner.onUpdateProfile(1, "");
				break;
			case -78:
				listenner.onUpdataAvata(msg);
				break;
			case 57:
				listenner.onGameID(msg);
				break;
			case 63:
				// Sub-code 0 reads an item id and skips the callback when it is -1. 1 reports use
				// with 0, 2 passes the rest of msg along, and other values do nothing.
				switch (msg.reader().readByte()) {
				case 0:
					int itemiD = msg.reader().readShort();
					if (itemiD != -1) 
						listenner.onDelItem(itemiD);
					break;
				case 1:
					listenner.onUseItem(0);
					break;
				case 2:
					listenner.onStoreAvatar(msg);
					break;
				}
				break;
			case 65:
				listenner.onReceiveImageAvatar(msg);
				break;
			case 97:
				listenner.onMessageHetTien(msg);
				break;
			case 99:
				listenner.onExitForView();
				break;
				
				
				
				// ///////tai xiu///////////////////////////
			case -44:
				listenner.oninfoTaiXiu(msg);
				break;
			case -39:
				listenner.oninfoLSTheoPhienTaiXiu(msg);
				break;
				
				
				
				//xoc dia
			case -102:
				listenner.onBeGinXocDia(msg);
				break;
			case -105:
				listenner.onBeGinXocDia_timedatcuoc(msg);
				break;
			case -107:
				listenner.onXocDia_timeDungCuoc(msg);
				break;
			case -108:
				listenner.onXocDia_datcuoc(msg);
				break;
			case -110:
				listenner.onXocDia_cac_mucuoc(msg);
				break;
			case -117:
				listenner.onXocDia_huycuoc(msg);
				break;
			case -119:
				listenner.onXocDia_datlai(msg);
				break;
			case -120:
				listenner.onXocDia_lichsu(msg);
				break;
			case -121:
				listenner.onXocDia_huycua_lamcai(msg);
				break;
			case -123:
				listenner.onXocDia_updateCUA(msg);
				break;
			case -122:
				listenner.onBeGinXocDia_mobat(msg);
				break;
				
			case -118:
				listenner.onIntroduceFriend(msg.reader().readUTF(), msg.reader().readUTF());
				break;
				
			case -125:
				listenner.onVipLevelUp(msg.reader().readByte());
				break;
				
 
			case -43: 
				listenner.onTimestartTaixiu(msg);
				break;
				
			case -42:
				listenner.onAutostartTaixiu(msg);
				break;
			case -45:
				listenner.onjoinTaiXiu(msg);
				break;

			case -47: 
				listenner.onCuocTaiXiu(msg);
				break;
			case -46:
				listenner.onGameoverTaixiu(msg);
				break;
			case -40:
				listenner.onupdatemoneyTaiXiu(msg);
				break;
			case -48:
				listenner.onUpdateMoneyHu(msg);
				break;

			// //////////////bau cua////////////////////////////
			case -9: 
				listenner.onJoinBauCua(msg);
				break;
			case -2:
				listenner.onGetHistoryBauCua(msg);
				break;
			case -3:
				listenner.onBauCuaGetBetInfo(msg);
				break;
			case -4:
				listenner.onExitBauCua();
				break;
			case -5:
				listenner.onUpdateMoneyBauCua(msg);
				break;
			case -6:
				listenner.onGameOverBauCua(msg);
				break;
			case -7:
				listenner.onStartBauCua(msg);
				break;
			case -8: 
				listenner.onCuocBauCua(msg);
				break;
			case -1: 
				listenner.onWaitForStartBauCua(msg);
				break;
				
			case -87:
				listenner.onBeginRiseBacay(msg);
				
				break;
			case -86:
				listenner.onFlip3Cay(msg);
				break;
			case -85:
				listenner.onCuoc3Cay(msg);
				
				break;
			case -95:
				listenner.startFlip(msg);
				break;
			case -94:
				listenner.onCardFlip(msg);
				break;
			// //////////////chan////////////////////////////
			case -17:
				listenner.onChanStart(msg);
				break;
				
			// //////////////////poker mini////////////////////////////
			case -25:
				// The long is read here and passed as a value rather than handing over the
				// message.
				long jpkmn = msg.reader().readLong();
				listenner.onJoinPokerMini(jpkmn);
				break;
			case -24:
				listenner.onExitPokerMini();
				break;
			case -26:
				listenner.onStartPokerMini(msg);
				break;
			case -27:
				listenner.onGameOverPokerMini(msg);
				break;
			case -28:
				listenner.onUpdateMoneyPokerMini(msg);
				break;
			// //////////////Vong quay////////////////////////////
			
			case 102:
				listenner.onGetInfoVongQuay(msg);
				break;
				
			case 109:
				// The string is read before the long, matching the parameter order.
				listenner.onUpdateMoneyMessage(msg.reader().readUTF(), msg.reader().readLong());
				break;
			case 104:
				listenner.onDetailUser(msg);
				break;
			case -61:
				listenner.onPopupNotify(msg);
				break;
				
			case 101:
				listenner.onMessageServer(msg.reader().readUTF());
				
				break;
				
			case 98:
				listenner.onChooseBetMonetPKMN(msg);
				break;
			case 105:
				listenner.onSetMoneyTable(msg.reader().readLong());
				break;
			case 108:
				// The int from the message is paired with the constant 1.
				listenner.trackPayment(msg.reader().readInt(), 1);
				break;
			case 113:
				listenner.onReceiveAddNickChat(msg);
				break;
				
				
				
				//maubinh
				
			case -91:
				listenner.onFinalMauBinh(msg.reader().readUTF());
				break;
			case -89:
				listenner.onWinMauBinh(msg.reader().readUTF(),msg.reader().readByte());
				break;
			case -90:
				listenner.onRankMauBinh(msg);
				break;
			// dat gap
			case -124:
				listenner.onXocDia_datgapdoi(msg);
				break;
				
			case -100:
				listenner.InfoCardPlayerInTbl(msg);
				break;
			case -101:
				listenner.infoWinPlayer(msg);
				break;
			case -96:
				listenner.onTimeAuToStart(msg);
				break;
			default:
				// messages not handled here go to the second handler, if one is set
				if (secondHandler != null) {
					secondHandler.processMessage(msg);
				}
				break;
			}
			
		

		
		

		} catch (IOException ex) {
			// Only IOException is caught here. A runtime exception, such as one thrown when no
			// listener has been set, passes out of serviceMessage uncaught.
			ex.printStackTrace();
		}

	}

	/**
	 * Replaces the listener for every instance at once, because the field is static.
	 */
	public static void setListenner(IChatListener listener) {
		listenner = listener;
	}

	private static IChatListener listenner;

	private static MessageHandler secondHandler;
	/**
	 * Replaces the handler used by the default branch. Passing null turns forwarding off.
	 */
	public static void setSecondHandler(MessageHandler second) {
		secondHandler = null;
		secondHandler = second;
	}

}
