/*
 * Builds the client's outgoing requests. Each static method creates a new Message tagged with a
 * one-byte command code, writes its arguments into that message's writer in a fixed order, and
 * hands the result to the shared NetworkUtil instance. Most requests go through sendMessage, while
 * doLogin, onRegister, send_register_ID and send_data_inapp pass their message to connect instead.
 * onGetMessagePass and onGetMessageIntroduceFriend return the built message without sending it. A
 * few methods read or update shared state in BaseInfo or Res, and several command codes are reused
 * with different payload layouts, so the write order here must match what the receiver expects for
 * each code.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.statics.Res;

import java.io.IOException;

/**
 * Declares no fields, and every method builds a fresh Message per call, so no message object is
 * shared or reused between requests.
 */
public class SendData {


    /**
     * The command code alone forms the request; nothing is written to the payload.
     */
    public static void onSendSmsSyntax() {
        Message msg = new Message((byte) 107);
        NetworkUtil.GI().sendMessage(msg);
    }
	public static void onAutoJoinTable() {
		Message msg = new Message((byte) -112);
		NetworkUtil.GI().sendMessage(msg);
	}	
	/**
	 * The whole payload is the short constant 1. An IOException is printed and the message is
	 * still sent with whatever was written before it.
	 */
	public static void onGetListInvite() {
		Message msg = new Message((byte) 114);
		try {
			msg.writer().writeShort(1);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
public static void onGetPhoneCSKH() {
   

    // Construction, write and send share one try whose catch is empty, so any exception means
    // nothing is sent and nothing is reported.
    try {
        Message msg = new Message((byte) -104);
     msg.writer().writeByte(3);
        NetworkUtil.GI().sendMessage(msg);
    } catch (Exception e) {
    }

}
    /**
     * The payload is the byte 3 followed by the nick. onGetMessagePass produces the same bytes
     * under the same code but does not send them.
     */
    public static void onGetPass(String nick){
        Message msg = new Message((byte) 111);
        try {
            msg.writer().writeByte(3);
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    /**
     * Returns the built message unsent, so the caller chooses when and through which NetworkUtil
     * call it goes out. After a write error the message comes back holding only the fields written
     * before the failure.
     */
    public static Message onGetMessagePass(String nick){
        Message msg = new Message((byte) 111);
        try {
            msg.writer().writeByte(3);
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return msg;
    }
	/**
	 * The payload is a single UTF string.
	 */
	public static void onGopY(String st) {
		Message msg = new Message((byte) 103);
		try {
			msg.writer().writeUTF(st);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	public static void onViewInfoFriend(String nick) {
		Message msg = new Message((byte) 104);
		try {
			msg.writer().writeUTF(nick);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	/**
	 * The table money goes out as one long with no table id alongside it.
	 */
	public static void onSetMoneyTable(long money) {
		Message msg = new Message((byte) 105);
		try {
			msg.writer().writeLong(money);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	public static void onDelItem(int idItem) {
		// Command 63 is shared with onUseItem and onGetStore. The leading byte selects the action:
		// 0 here, 1 for use and 2 for the store listing.
		Message msg = new Message((byte) 63);
		try {
			msg.writer().writeByte(0);
			// The cast keeps only the low 16 bits, so an id of 70000 goes out as 4464. Ids must
			// fit in a short to arrive unchanged.
			msg.writer().writeShort((short) idItem);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	public static void onSendVersionImage(byte vs) {
		Message msg = new Message((byte) 65);
		try {
			msg.writer().writeByte(vs);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);

	}
	public static void onUseItem(int idItem) {
		Message msg = new Message((byte) 63);
		try {
			msg.writer().writeByte(1);
			msg.writer().writeShort((short) idItem);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	/**
	 * Only the selector byte 2 is written, with no item id after it.
	 */
	public static void onGetStore() {
		Message msg = new Message((byte) 63);
		try {
			msg.writer().writeByte(2);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	public static void onSendSkipTurn() {
		// The payload is the short constant 1 with no other field.
		Message msg = new Message((byte) 48);
		try {
			msg.writer().writeShort((short) 1);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);

	}
	public static void onJoinWaittingRoom(String nick) {
		// The nick is the only field, written as a UTF string.
		Message msg = new Message((byte) 1);
		try {
			msg.writer().writeUTF(nick);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onJoinRoom(int rid) {
		Message msg = new Message((byte) 2);
		try {
			// The cast keeps the low eight bits, so a room id of 200 goes out as the byte -56
			// (0xC8). Only ids from 0 to 127 keep the same signed value.
			msg.writer().writeByte((byte) rid);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);

	}
	 /**
	  * Same one-byte room layout as onJoinRoom, but under command 20.
	  */
	 public static void onJoinServerVipFree(int rid){
		 Message msg = new Message((byte)20);
		 try {
		 msg.writer().writeByte((byte)rid);
		 } catch (IOException ex) {
		 ex.printStackTrace();
		 }
		 NetworkUtil.GI().sendMessage(msg);
		
		 }

	public static void onJoinTable(String nick, int tbid, String pass, long folowMoney) {
		// Payload order is the table id as a short, then the password, then the follow money as a
		// long.
		Message msg = new Message((byte) 3);
		try {
			msg.writer().writeShort((short) tbid);
			msg.writer().writeUTF(pass);
			msg.writer().writeLong(folowMoney);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	/**
	 * Shares command 3 with the other overload but writes an int and a long instead of short,
	 * string and long. The two layouts can only be told apart by the context in which the receiver
	 * gets them.
	 */
	public static void onJoinTable(int money, long moneyChon) {
		Message msg = new Message((byte) 3);
		try {
			msg.writer().writeInt(money);
			msg.writer().writeLong(moneyChon);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);

	}

	public static void onOutTable() {
		Message msg = new Message((byte) 16);
		try {
			// Writes the short 0, where onStartGame and many in-game requests write 1.
			msg.writer().writeShort(0);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);

	}

	public static void onStartGame() {
		Message msg = new Message((byte) 15);
		try {
			msg.writer().writeShort(1);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Layout is the table id as a short, the group count as a byte, then each group as an int
	 * length followed by its raw bytes. For example, {{1,2,3},{4,5}} gives short id, byte 2, int
	 * 3, bytes 1 2 3, int 2, bytes 4 5.
	 */
	public static void onSendArrayPhom(int currentTableID, final int phom[][]) {
		Message msg = new Message((byte) 62);
		try {
			msg.writer().writeShort((short) currentTableID);
			// The group count is cast to a byte, so 128 groups would be written as -128.
			msg.writer().writeByte((byte) phom.length);
			for (int i = 0; i < phom.length; i++) {
				// A byte copy is filled per group so the whole group can be written in one call.
				// Each card value is narrowed and keeps only its low eight bits.
				byte phomx[] = new byte[phom[i].length];
				msg.writer().writeInt(phom[i].length);
				for (int j = 0; j < phomx.length; j++) {
					phomx[j] = (byte) phom[i][j];
				}
				msg.writer().write(phomx, 0, phomx.length);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onFireCard(int card) {
		// Command 4 is shared with onFireCardTL. Both start with the short 1, and here a single
		// card byte follows.
		Message msg = new Message((byte) 4);
		try {
			msg.writer().writeShort(1);
			msg.writer().writeByte((byte) card);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	/**
	 * After the leading short 1, writes the card count as an int and then the cards as bytes. For
	 * example, {3, 17} gives short 1, int 2, bytes 3 17.
	 */
	public static void onFireCardTL(int card[]) {
		Message msg = new Message((byte) 4);
		try {
			msg.writer().writeShort(1);
			byte bc[] = new byte[card.length];
			for (int i = 0; i < bc.length; i++) {
				bc[i] = (byte) card[i];
			}
			msg.writer().writeInt(bc.length);
			msg.writer().write(bc, 0, bc.length);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetCardNoc() {
		Message msg = new Message((byte) 5);
		try {
			msg.writer().writeShort(1);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetCardFromPlayer() {
		Message msg = new Message((byte) 6);
		try {
			msg.writer().writeShort(1);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Writes the short 1, then the ready value narrowed to one byte.
	 */
	public static void onReady(int ready) {
		Message msg = new Message((byte) 25);
		try {
			
			msg.writer().writeShort(1);
			msg.writer().writeByte((byte) ready);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}


	/**
	 * A null argument sends just the short 0. Otherwise it sends the short 1 followed by the same
	 * group layout as onSendArrayPhom, minus the table id. For example, {{9,10,11}} gives short 1,
	 * byte 1, int 3, bytes 9 10 11.
	 */
	public static void onHaPhom(int[][] ha) {
		try {
			Message msg = new Message((byte) 7);
			// Null is handled here rather than by a length check, so a non-null empty array still
			// takes the short 1 branch with a count of 0.
			if (ha == null) {
				msg.writer().writeShort(0);
			} else {

				msg.writer().writeShort(1);
				msg.writer().writeByte((byte) ha.length);
				for (int i = 0; i < ha.length; i++) {
					byte phomx[] = new byte[ha[i].length];

					msg.writer().writeInt(ha[i].length);
					for (int j = 0; j < phomx.length; j++) {
						phomx[j] = (byte) ha[i][j];
					}
					msg.writer().write(phomx, 0, phomx.length);
				}
			}
			// The send sits inside the try, so an IOException during writing means nothing is
			// sent. Many other methods here send after the catch instead.
			NetworkUtil.GI().sendMessage(msg);

		} catch (IOException ex) {
			
			ex.printStackTrace();
		}
	}

	public static void onToiBanSpecial(long money_toiban) {

		// The amount is the only field, written as a long.
		Message msg = new Message((byte) 10);
		try {
			msg.writer().writeLong(money_toiban);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onInviteFriend(String nick_accept) {
		// The accepting nick is written as one UTF string.
		Message msg = new Message((byte) 34);
		try {
			msg.writer().writeUTF(nick_accept);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Writes the game id, the table id, the follow money, and then the room id stored in BaseInfo
	 * when the invite arrived.
	 */
	public static void onAcceptInviteFriend(byte gameid, short tblid, long folowMoney) {
		Message msg = new Message((byte) 35);
		try {
			msg.writer().writeByte(gameid);
			msg.writer().writeShort(tblid);
			msg.writer().writeLong(folowMoney);
			msg.writer().writeByte(BaseInfo.gI().roomIdFromInvite);
			// Makes the invite's room the current room. onXemLSTaiXiu later writes BaseInfo roomId
			// into its request. If an earlier write throws, this assignment is skipped, but the
			// message is still sent.
			BaseInfo.gI().roomId = BaseInfo.gI().roomIdFromInvite;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}


	public static void onKick(String nick) {
		Message msg = new Message((byte) 41);
		try {
			msg.writer().writeUTF(nick);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onUpdateWaitting() {
		// Requests 43 and 44 carry no payload; the code alone selects the update.
		Message msg = new Message((byte) 43);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onUpdateRoom() {
		Message msg = new Message((byte) 44);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onViewTable(int id) {
		Message msg = new Message((byte) 40);
		try {
			// The table id is narrowed to one byte here, unlike onJoinTable, which sends table ids
			// as shorts.
			msg.writer().writeByte((byte) id);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSetTblPass(String pass) {
		Message msg = new Message((byte) 66);
		try {
			// A short 0 precedes the password string.
			msg.writer().writeShort(0);
			msg.writer().writeUTF(pass);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendMsgChat(String stmsg) {
		Message msg = new Message((byte) 24);
		try {
			// Group chat under code 24 writes the short 1 before the text. The two-argument
			// overload uses code 106, with recipient and text and no leading short.
			msg.writer().writeShort(1);
			msg.writer().writeUTF(stmsg);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendPingPong() {
		Message msg = new Message((byte) 46);
		try {
			// The payload is the single byte 1.
			msg.writer().writeByte(1);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendMsgChat(String toNick, String msgSend) {
		Message msg = new Message((byte) 106);
		try {
			msg.writer().writeUTF(toNick);
			msg.writer().writeUTF(msgSend);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetFriendList(String nick) {
		Message msg = new Message((byte) 42);
		try {
			msg.writer().writeUTF(nick);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetInboxMessage() {
		Message msg = new Message((byte) 51);
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * The three strings are written in sender, recipient, content order, and the receiver reads
	 * them positionally.
	 */
	public static void onSendMessageToUser(String sender, String nick, String content) {
		Message msg = new Message((byte) 52);
		try {
			msg.writer().writeUTF(sender);
			msg.writer().writeUTF(nick);
			msg.writer().writeUTF(content);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onDelMessage(int id) {
		Message msg = new Message((byte) 53);
		try {
			// The message id goes out as a full int. onReadMessage uses the same layout under code
			// 54.
			msg.writer().writeInt(id);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onReadMessage(int id) {
		Message msg = new Message((byte) 54);
		try {
			msg.writer().writeInt(id);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * The game id is written as one byte, already in byte range, so no narrowing occurs.
	 */
	public static void onSendGameID(byte id) {
		Message msg = new Message((byte) 8);
		try {
			msg.writer().writeByte(id);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendMoneyCuoc(int tbID, long money) {
		// Command 59 is shared with onCuocXT (int type plus long) and onSendCuocBC (long only).
		// This variant writes the table id as a short, then the amount.
		Message msg = new Message((byte) 59);
		try {
			msg.writer().writeShort((short) tbID);
			msg.writer().writeLong(money);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onAccepFollow() {
		Message msg = new Message((byte) 60);
		try {
			// The payload is the short constant 1.
			msg.writer().writeShort(1);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onChangeRuleTbl() {
		// The code alone identifies the request; there is no payload.
		Message msg = new Message((byte) 68);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendSmsChangePass(String old,String newp,String renewp) {
	}

	public static void onAddFriendChat(String nick) {
		Message msg = new Message((byte) 113);
		try {
			msg.writer().writeUTF(nick);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);

	}

	public static void sendKey() {
		// The code alone identifies the request; nothing is written.
		Message msg = new Message((byte) -27);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onCuocXT(int type, long money) {
		 // Uses command 59 with an int type followed by a long amount. The send is inside the try,
		 // so an IOException means no request goes out.
		 Message msg = new Message((byte) 59);
		 try {
		 msg.writer().writeInt(type);
		 msg.writer().writeLong(money);
		 NetworkUtil.GI().sendMessage(msg);
		 } catch (IOException ex) {
		 ex.printStackTrace();
		 }
		
	}

	/**
	 * Any exception is swallowed by the empty catch, so a failure leaves no trace and sends
	 * nothing.
	 */
	public static void onGetInfoTable() {
		  try {
		  Message msg = new Message((byte) -100);
		  NetworkUtil.GI().sendMessage(msg);
		  } catch (Exception e) {
		  }
		
		 }
	/**
	 * Sent without a payload; any exception is swallowed by the empty catch.
	 */
	public static void onGetInfoGift() {

		try {
			
			Message msg = new Message((byte) -58);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}

	}
	/**
	 * Writes the gift id as an int and the price as a long; any exception stops the send silently.
	 */
	public static void onSendGift(int id, long gia) {
		try {
			Message msg = new Message((byte) -57);
			msg.writer().writeInt(id);
			msg.writer().writeLong(gia);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}

	}
	/**
	 * The amount is the only field, written as a long; any exception stops the send silently.
	 */
	public static void onSendGetMoney(long money) {
		try {
			Message msg = new Message((byte) -97);
			msg.writer().writeLong(money);
			NetworkUtil.GI().sendMessage(msg);
			
		} catch (Exception e) {
		}
		
	}
	/**
	 * The index is sent as one byte inside a try with an empty catch.
	 */
	public static void onFlipCard(byte index) {
		try {
			Message msg = new Message((byte) -94);
			msg.writer().writeByte(index);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
		
	}
	/**
	 * The provider id is the single byte in the payload.
	 */
	public static void onUpdateVersionNew(byte providerID){
	      try{
	          Message msg = new Message((byte) -93);
	          msg.writer().writeByte(providerID);
	          NetworkUtil.GI().sendMessage(msg);
	      }catch(Exception e){
	          
	      }
	  }
	/**
	 * Same payload as onGetMessageIntroduceFriend, but sent at once.
	 */
	public static void onIntroduceFriend(byte providerID){
	      try{
	          Message msg = new Message((byte)-118);
	          msg.writer().writeByte(providerID);
	          NetworkUtil.GI().sendMessage(msg);
	      }catch(Exception e){
	          
	      }
	  }
	/**
	 * Returns null if constructing the Message throws. If only the write throws, it returns a
	 * message without the provider byte, so callers must handle both outcomes.
	 */
	public static Message onGetMessageIntroduceFriend(byte providerID){
	      Message msg = null;
	      try{
	          msg = new Message((byte) -118);
	          msg.writer().writeByte(providerID);
	      }catch(Exception e){}
	     return msg;
	  }
	/**
	 * The registration id is written as a UTF string inside a try with an empty catch.
	 */
	public static void onSendGCM(String regID) {
		try {
			Message msg = new Message((byte) -92);
			msg.writer().writeUTF(regID);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
		
	}
	/**
	 * Writes the card count as an int, then each card narrowed to a byte. Unlike onFireCardTL, no
	 * leading short comes first.
	 */
	public static void onFinalMauBinh(int card[]) {
		Message msg = new Message((byte) -91);
		try {
			byte bc[] = new byte[card.length];
			for (int i = 0; i < bc.length; i++) {
				bc[i] = (byte) card[i];
			}
			msg.writer().writeInt(bc.length);
			msg.writer().write(bc, 0, bc.length);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	/**
	 * This command 59 variant carries only the long amount.
	 */
	public static void onSendCuocBC(long num) {
		try {
			Message msg = new Message((byte) 59);
			msg.writer().writeLong(num);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
		
	}
	/**
	 * The code alone identifies the request; nothing is written.
	 */
	public static void onFlip3Cay() {
		try {
			Message msg = new Message((byte) -86);
		
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
		
	}
	/**
	 * A single UTF string forms the payload.
	 */
	public static void onAddMoney(String msgg) {
		try {
			Message msg = new Message((byte) -84);
			msg.writer().writeUTF(msgg);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
		
	}

	public static void onChangeName(String newName) {
		// The new name is written as a UTF string; the message is still sent if the write fails.
		Message msg = new Message((byte)-80);
		try {
			msg.writer().writeUTF(newName);
		} catch (IOException e) {
			 e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

		/**
		 * Clears BaseInfo isUpdate_Avatar first, so the flag is reset even if building the message
		 * fails.
		 */
		public static void doLogin(String username, String pass, byte type,
				String imei,String link_avatar,byte tudangky,String displayName,String accesstoken,String regPhone) {
			BaseInfo.gI().isUpdate_Avatar = false;
			Message msg = new Message((byte) -81);
			try {
			
				// write(int) emits only the low byte of its argument, so type, the constant 3 and
				// tudangky each occupy one byte. Res.version sits between the password and that
				// constant.
				msg.writer().write(type);
				msg.writer().writeUTF(username);
				msg.writer().writeUTF(pass);
				msg.writer().writeUTF(Res.version);
				msg.writer().write(3);
				msg.writer().writeUTF(imei);
				msg.writer().writeUTF(link_avatar);
				msg.writer().write(tudangky);
				msg.writer().writeUTF(displayName);
				// A null access token is replaced by an empty string, so the field is always
				// present and regPhone keeps its position as the last field.
				if (accesstoken != null) {
			
				msg.writer().writeUTF(accesstoken);
				} else
				msg.writer().writeUTF("");
				msg.writer().writeUTF(regPhone);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			// The message goes to connect instead of sendMessage. The username and password are
			// stored in BaseInfo only after that call returns.
			NetworkUtil.GI().connect(msg);
			BaseInfo.gI().username = username;
			BaseInfo.gI().pass = pass;

	}
	/**
	 * The local avatar id is updated before the write, so BaseInfo reflects the new value even
	 * when the request fails to build.
	 */
	public static void onUpdateAvata(int idAvata) {
		 Message msg = new Message((byte) -78);
		 try {
			 BaseInfo.gI().mainInfo.idAvata = idAvata;
			 msg.writer().writeInt(idAvata);
		 } catch (IOException e) {
			 e.printStackTrace();
		 }
		 NetworkUtil.GI().sendMessage(msg);
		}

	   /**
	    * Username, password and imei are copied into Res before anything is written. A null unknow
	    * throws NullPointerException on unboxing, which the IOException catch does not handle, so
	    * connect is then never reached.
	    */
	   public static void onRegister(String username, String pass, String imei,Boolean unknow) {
	        Res.USERNAME=username;
	        Res.PASSWORD=pass;
	        Res.IMEI=imei;
	        Message msg = new Message((byte) 38);
	        try {
	            // The int 3 leads the payload, followed by the three strings and the boolean in
	            // that order.
	            msg.writer().writeInt(3);
	            msg.writer().writeUTF(username);
	            msg.writer().writeUTF(pass);
	            msg.writer().writeUTF(imei);
	            msg.writer().writeBoolean(unknow);
	        } catch (IOException ex) {
	            ex.printStackTrace();
	        }
	        NetworkUtil.GI().connect(msg);
	       
	    }

	/**
	 * BaseInfo numberPlayer is set to maxplayer first, so it changes even if a later write fails.
	 */
	public static void onCreateTable(int gameid, int roomid, long money,
			int maxplayer, int choinhanh, String password) {
		Message msg = new Message((byte) -77);
		try {
			BaseInfo.gI().numberPlayer = maxplayer;
			// Every numeric field except the money goes out as an int, with the password string
			// last.
			msg.writer().writeInt(gameid);
			msg.writer().writeInt(roomid);
			msg.writer().writeLong(money);
			msg.writer().writeInt(maxplayer);
			msg.writer().writeInt(choinhanh);
			msg.writer().writeUTF(password);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	public static void onBuyItem(int id, String nick_nem,String nick_bi_nem) {
		// Writes the item id as an int, then the thrower's nick, then the target's nick.
		Message msg = new Message((byte) -75);
		try {
			msg.writer().writeInt(id);
			msg.writer().writeUTF(nick_nem);
			msg.writer().writeUTF(nick_bi_nem);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	public static void onXuToNick(long userID,long xu) {
		 // Writes the user id and the amount as two longs in that order.
		 Message msg = new Message((byte)-72);
		 try {
			 msg.writer().writeLong(userID);
			 msg.writer().writeLong(xu);
		 } catch (IOException e) {
			 e.printStackTrace();
		 }
		 NetworkUtil.GI().sendMessage(msg);
	}
	public static void onXuToChip(long xu) {
		 // Commands -73 and -67 each carry one long amount, for opposite conversions.
		 Message msg = new Message((byte)-73);
		 try {
			 msg.writer().writeLong(xu);
		 } catch (IOException e) {
			 e.printStackTrace();
		 }
		 NetworkUtil.GI().sendMessage(msg);
	}
	public static void onChipToXu(long chip) {
		Message msg = new Message((byte)-67);
		try {
			msg.writer().writeLong(chip);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
	public static void onGetListEvent() {
		Message msg = new Message((byte)-69);
		NetworkUtil.GI().sendMessage(msg);
	}
/**
 * The send is inside the try, so an IOException means no request goes out.
 */
public static void onChangeBetMoney(long money) {
	Message msg = new Message((byte)-68);
	try {
		msg.writer().writeLong(money);
		NetworkUtil.GI().sendMessage(msg);
	} catch (IOException ex) {
		ex.printStackTrace();
	}
	}
	/**
	 * Writes the first-time flag as a boolean, then the registration id, and passes the message to
	 * connect.
	 */
	public static void send_register_ID(boolean landau, String regID) {
		Message msg = new Message((byte) -66);
		try {
			msg.writer().writeBoolean(landau);
			msg.writer().writeUTF(regID);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().connect(msg);
	}
	/**
	 * Same field layout as the first onJoinTable overload (short table id, password, long money),
	 * but under command 96.
	 */
	public static void onJoinTablePlay(String nick, int tbid, String pass, long folowMoney) {
		Message msg = new Message((byte) 96);
		try {
			msg.writer().writeShort((short) tbid);
			msg.writer().writeUTF(pass);
			msg.writer().writeLong(folowMoney);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
		
	}
	/**
	 * Writes the data string, then the signature string, and passes the message to connect rather
	 * than sendMessage.
	 */
	public static void send_data_inapp(String data, String signature) {
		 Message msg = new Message((byte) -64);
		 try {
			 msg.writer().writeUTF(data);
			 msg.writer().writeUTF(signature);
		 } catch (IOException ex) {
			 ex.printStackTrace();
		 }
		 NetworkUtil.GI().connect(msg);
	}
	/**
	 * The type is written as one byte; the catch covers construction and send as well.
	 */
	public static void baoxam(int type){
        try {
            Message message = new Message((byte)-56);
            message.writer().writeByte(type);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	 /**
	  * The telco value is written as a full int.
	  */
	 public static void onSendSms9029(int telco){
	     Message msg = new Message((byte) -53);
         try {
        	
             msg.writer().writeInt(telco);
         } catch (IOException e) {
             e.printStackTrace();
         }
         NetworkUtil.GI().sendMessage(msg);
	    }
	 public static void onGetTopGame() {
		 Message msg = new Message((byte) -71);
		 NetworkUtil.GI().sendMessage(msg);
	 }
	 
	 /**
	  * Writes phone, name, gender byte, gift code and avatar int, in that order.
	  */
	 public static void onLoginfirst(String sdt, String name , byte gioitinh, String giftcode,int idAvata){
	        Message msg = new Message((byte) 13);
	        try {
	            msg.writer().writeUTF(sdt);
	            msg.writer().writeUTF(name);
	            msg.writer().writeByte(gioitinh);
	            msg.writer().writeUTF(giftcode);
	            msg.writer().writeInt(idAvata);
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(msg);
	         }
	 /**
	  * The quest id is written as a single byte.
	  */
	 public static void onNhanmoneyquest(byte id) {
	        Message msg = new Message((byte) -115);
	        try {
	            msg.writer().writeByte(id);
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(msg);
	    }
	    /**
	     * The code alone identifies the request; nothing is written.
	     */
	    public static void onChoingay_inRoom() {
	        Message msg = new Message((byte) -55);
	        NetworkUtil.GI().sendMessage(msg);
	    }
	    /**
	     * Writes the betting side as a byte, the amount as a long and the flag as a boolean. Any
	     * exception is printed and the message is not sent.
	     */
	    public static void onsendXocDiaDatCuoc(byte cua, long money, boolean isTattay) {
	        try {
	            Message message = new Message((byte) -108);
	            message.writer().writeByte(cua);
	            message.writer().writeLong(money);
	            message.writer().writeBoolean(isTattay);
	            NetworkUtil.GI().sendMessage(message);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    /**
	     * Commands -124, -119, -117 and -116 carry no payload. Each has its own try that prints
	     * any exception.
	     */
	    public static void onsendGapDoi(){
	        try{
	            Message message = new Message((byte) -124);
	            NetworkUtil.GI().sendMessage(message);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	    }
	    public static void onsendDatLai(){
	        try{
	            Message message = new Message((byte) -119);
	            NetworkUtil.GI().sendMessage(message);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	    }
	    public static void onsendHuyCuoc(){
	        try{
	            Message message = new Message((byte) -117);
	            NetworkUtil.GI().sendMessage(message);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	    }
	    public static void onsendLamCai(){
	        try{
	            Message message = new Message((byte) -116);
	            NetworkUtil.GI().sendMessage(message);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	    }
	    /**
	     * The type is the only field, one byte long.
	     */
	    public static void onsendChucNangCai(byte type){
	        try{
	            Message message = new Message((byte) -121);
	            message.writer().writeByte(type);
	            NetworkUtil.GI().sendMessage(message);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	    }
	    
	    /**
	     * writeByte receives the int room id directly, with no explicit narrowing cast.
	     */
	    public static void onjoinTaiXiu(int roomID){
	        try{
	            Message message = new Message((byte) -45);
	            message.writer().writeByte(roomID);
	            NetworkUtil.GI().sendMessage(message);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	    }
	    public static void onExitTaiXiu(){
	        try{
	            Message message = new Message((byte) -41);
	            NetworkUtil.GI().sendMessage(message);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	    }
	    /**
	     * Writes the side byte, the long amount, then the vip byte.
	     */
	    public static void onCuocTaiXiu(byte cua, long money, byte vip){
	        try{
	            Message message = new Message((byte) -47);
	            message.writer().writeByte(cua);
	            message.writer().writeLong(money);
	            message.writer().writeByte(vip);
	            NetworkUtil.GI().sendMessage(message);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	    }
	    
	    /**
	     * Writes the session number as an int, then the current room id from BaseInfo.
	     * onAcceptInviteFriend can change that room id.
	     */
	    public static void onXemLSTaiXiu(int phien){
	        try{
	            Message message = new Message((byte) -39);
	            message.writer().writeInt(phien);
	            message.writer().writeByte(BaseInfo.gI().roomId);
	            NetworkUtil.GI().sendMessage(message);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	    }

	    	 
	    /**
	     * The chosen card is written as a full int, unlike onChonBaiAn, which narrows its card to
	     * a byte.
	     */
	    public static void onChonBaiNoc(int cardChon) {
	        Message message = new Message((byte) -16);

	        try {
	            message.writer().writeInt(cardChon);
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(message);
	    }


	  /**
	   * Same int layout as onChonBaiNoc, under command -15.
	   */
	  public static void onChonBaiCai(int cardChon){
	        Message message = new Message((byte)-15);
	        try{
	            message.writer().writeInt(cardChon);
	        }catch(IOException e){
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(message);
	    }




	    /**
	     * The card id is narrowed to one byte and keeps only its low eight bits.
	     */
	    public static void onChonBaiAn(int idCardAn){
	        Message message = new Message((byte)-30);
	        try{
	            message.writer().writeByte((byte)idCardAn);
	        }catch(IOException e){
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(message);
	    }

	    /**
	     * The code alone identifies the request; nothing is written.
	     */
	    public static void onUChan(){
	        Message message = new Message((byte)-18);
	        NetworkUtil.GI().sendMessage(message);
	    }
	    /**
	     * Writes size as a byte, then size pairs of id and quantity bytes. size must not exceed
	     * either array's length, and entries past size are not sent. For example, size 2 with
	     * {5,7} and {1,3} gives bytes 2, 5, 1, 7, 3.
	     */
	    public static void onXuongChan(int size, int[] idCuoc,int[] quantityCuoc){
	        Message message = new Message((byte)-14);
	        try{
	            message.writer().writeByte((byte)size);
	            for (int i = 0; i < size; i++){
	                message.writer().writeByte((byte)idCuoc[i]);
	                message.writer().writeByte((byte)quantityCuoc[i]);
	            }
	        }catch(IOException e){
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(message);
	    }


	    /**
	     * The card id is narrowed to one byte. Any exception is printed, and the message is still
	     * sent afterwards.
	     */
	    public static void onChiuChan(int idCardChiu){
	        Message message = new Message((byte)-29);
	        try{
	            message.writer().writeByte((byte)idCardChiu);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(message);
	    }
	    /**
	     * Writes only the id string and sends it through sendMessage. send_register_ID uses the
	     * same code but writes a flag first and uses connect.
	     */
	    public static void onSendFireBaseId(String id) {
	        Message message = new Message((byte) -66);

	        try {
	            message.writer().writeUTF(id);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(message);
	    }
	    
	    /**
	     * Commands 14 and 23 carry no payload.
	     */
	    public static void onChoiNgay() {
	        Message message = new Message((byte) 14);
	        NetworkUtil.GI().sendMessage(message);
	    }

	    public static void onMuaLieng() {
	        Message message = new Message((byte) 23);
	        NetworkUtil.GI().sendMessage(message);
	    }

	    /**
	     * Same count-plus-bytes layout as onFinalMauBinh, under command 37.
	     */
	    public static void onBaoBinh(int noc[]) {
	        Message msg = new Message((byte) 37);
	        try {
	            byte bc[] = new byte[noc.length];
	            for (int i = 0; i < bc.length; i++) {
	                bc[i] = (byte) noc[i];
	            }
	            msg.writer().writeInt(bc.length);
	            msg.writer().write(bc, 0, bc.length);
	        } catch (IOException ex) {
	            ex.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(msg);
	    }
	    //POKERMINI
	    public static void onJoinPokerMini(int roomId){
	        // The room id is narrowed to one byte here, while onGetHistoryPokerMini sends a room
	        // id as a full int.
	        Message message = new Message((byte)-25);
	        try{
	            message.writer().writeByte((byte) roomId);
	        }catch(IOException e){
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(message);
	    }
	    /**
	     * The code alone identifies the request; nothing is written.
	     */
	    public static void onExitPokerMini(){
	        Message message = new Message((byte)-24);
	        NetworkUtil.GI().sendMessage(message);
	    }
	    /**
	     * The type is written as a four-byte int.
	     */
	    public static void onStartPokerMini(int type){
	        Message message = new Message((byte)-26);
	        try{
	            message.writer().writeInt((int)type);
	        }catch(IOException e){
	            e.printStackTrace();
	        }

	        NetworkUtil.GI().sendMessage(message);
	    }
	    /**
	     * The room id is written as a full int, not a byte.
	     */
	    public static void onGetHistoryPokerMini(int roomId){
	        Message message = new Message((byte)-22);
	        try{
	            message.writer().writeInt((int)roomId);
	        }catch(IOException e){
	            e.printStackTrace();
	        }

	        NetworkUtil.GI().sendMessage(message);
	    }

	    /**
	     * The code alone identifies the request; nothing is written.
	     */
	    public static void onJoinBauCua(){
	        Message message = new Message((byte)-9);
	        NetworkUtil.GI().sendMessage(message);
	    }
	    /**
	     * Writes one long per array element with no count prefix, so the receiver must already
	     * know how many bets to read. For example, {100, 0, 50} gives three longs and nothing
	     * else.
	     */
	    public static void onStartBauCua(long[] bet){
	        Message message = new Message((byte)-8);
	        try{
	            for(int i = 0; i < bet.length; i++){
	                // Each bet is printed to standard output before it is written.
	                System.out.println("bet = "+bet[i]);
	                message.writer().writeLong(bet[i]);
	            }
	        }catch(IOException e){
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(message);
	    }
	    /**
	     * Commands -4 and -2 carry no payload.
	     */
	    public static void onExitBauCua(){
	        Message message = new Message((byte)-4);
	        NetworkUtil.GI().sendMessage(message);
	    }
	    public static void onHistoryBauCua(){
	        Message message = new Message((byte)-2);
	        NetworkUtil.GI().sendMessage(message);
	    }

	    /**
	     * The join, exit and start requests for this feature use codes -34, -35 and -32, with no
	     * payload.
	     */
	    public static void onJoinVongQuay(){
	        Message message = new Message((byte)-34);
	        NetworkUtil.GI().sendMessage(message);
	    }
	    public static void onExitVongQuay(){
	        Message message = new Message((byte)-35);
	        NetworkUtil.GI().sendMessage(message);
	    }
	    public static void onStartVongQuay(){
	        Message message = new Message((byte)-32);
	        NetworkUtil.GI().sendMessage(message);
	    }
	    /**
	     * The purchase index is written as a full int.
	     */
	    public static void onMuaVongQuay(int index){
	        Message message = new Message((byte)-33);
	        try {
	            message.writer().writeInt(index);
	        }catch(IOException e){
	            e.printStackTrace();
	        }
	        NetworkUtil.GI().sendMessage(message);
	    }
	    public static void onJoinTableForView(int tableId, String nick) {
	    }
	    /**
	     * Commands -65 and -82 carry no payload.
	     */
	    public static void onStandUp(){
	        Message message = new Message((byte)-65);
	        NetworkUtil.GI().sendMessage(message);
	    }
	    public static void onSitDown(){
	        Message message = new Message((byte)-82);
	        NetworkUtil.GI().sendMessage(message);
	    }
	    /**
	     * Commands 99 and 100 carry no payload.
	     */
	    public static void onExitforView() {
	        Message message = new Message((byte)99);
	        NetworkUtil.GI().sendMessage(message);
	    }
	    public static void onGetTopGift() {
	        Message message = new Message((byte)100);
	        NetworkUtil.GI().sendMessage(message);
	    }

	    /**
	     * The type is written as a full int under command 98.
	     */
	    public static void onChooseBetMoneyPKMN(int type) {
	        Message message = new Message((byte)98);

	        try{
	            message.writer().writeInt((int)type);
	        }catch(IOException e){
	            e.printStackTrace();
	        }

	        NetworkUtil.GI().sendMessage(message);
	    }
}
