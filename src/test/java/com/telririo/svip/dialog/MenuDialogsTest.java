/*
 * Logs a player in at the menu and works the dialogs around the account. Each test presses buttons
 * with precessClicked or direct listener calls, reads what the client sent with TestGame.sent,
 * answers with TestGame.receive, and then checks labels and BaseInfo. The static game is set again
 * by login, so every test begins on its own TestGame.start with dialogs closed. ui and text each
 * add an empty TestGame.run, so a label is read one run after the action that changes it.
 */
package com.telririo.svip.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telririo.svip.MainGame;
import com.telririo.svip.MyPreferences;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.SlideButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.statics.Res;

/** The menu's dialogs around the account: profile, avatar, leaderboard, mailbox, reward exchange, settings, rules, links, notices. */
public class MenuDialogsTest {

	static MainGame game;

	/** Starts without dialogs, logged in (profile 12, then login success with reward exchange on) at the menu. */
	static void login(long money) throws Exception {
		game = TestGame.start();
		TestGame.closeDialogs();
		TestGame.profile("nguoichoi1", "Nguoi Choi", 7, money);
		TestGame.loginSuccess("", "");
	}

	/**
	 * Runs the call, then an empty runnable, so an assertion made after ui comes one run later.
	 */
	static void ui(Callable<?> call) throws Exception {
		TestGame.run(call);
		TestGame.run(() -> {});
	}

	/**
	 * Calls precessClicked directly instead of simulating a touch, so the click runs on the
	 * calling thread; every caller in this class wraps it in ui.
	 */
	static void click(Object owner, String button) throws Exception {
		((MyButton) TestGame.field(owner, button)).precessClicked();
	}

	/**
	 * One empty run before reading, so the label reflects the work queued by the preceding action.
	 */
	static String text(Object owner, String label) throws Exception {
		TestGame.run(() -> {});
		return ((Label) TestGame.field(owner, label)).getText().toString();
	}

	/** The text of the message box. */
	static String shown() throws Exception {
		return text(game.mainScreen.dialogThongBao.groupDialog, "lblConttent");
	}

	/** Presses OK on the confirm dialog. */
	static void confirm() throws Exception {
		ui(() -> {
			click(game.mainScreen.dialogConfirm.groupDialog, "btnOK");
			return null;
		});
	}

	/**
	 * Walks the group depth first and collects each actor of the given type, nested groups
	 * included. A group that is itself of the type is added and then searched, and an empty group
	 * gives an empty list. The order follows the children, which get(0) and get(1) in the tests
	 * rely on.
	 */
	static <T extends Actor> List<T> all(Group g, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Actor a : g.getChildren()) {
			if (type.isInstance(a))
				found.add(type.cast(a));
			if (a instanceof Group)
				found.addAll(all((Group) a, type));
		}
		return found;
	}

	@Test
	public void renameSendsTheNameAndTheMenuShowsTheOneTheServerTook() throws Exception {
		login(1000000);
		GroupDatTen g = (GroupDatTen) game.mainScreen.dialogDatTen.groupDialog;
		ui(() -> {
			click(game.mainScreen.dialogThongTin.groupDialog, "btnDoiten");
			((TextField) TestGame.field(g, "txtnewName")).setText("TenMoi1");
			click(g, "btnOk");
			return null;
		});
		// The new name is the only string in the -80 request.
		assertEquals("TenMoi1", TestGame.sent(-80).readUTF());
		TestGame.receive(-80, w -> {
			w.writeByte(1);
			w.writeUTF("Đổi tên thành công");
			w.writeUTF("TenMoi1");
		});
		assertEquals("Đổi tên thành công", shown());
		// A success reply (first byte 1) carries a message and then the name the server kept, and
		// that name updates both mainInfo and the menu label.
		assertEquals("TenMoi1", BaseInfo.gI().mainInfo.displayname);
		assertEquals("TenMoi1", game.mainScreen.menu.lblName.getText().toString());

		// the server refuses a name in use: only its message shows
		TestGame.receive(-80, w -> {
			w.writeByte(0);
			w.writeUTF("Tên Bot 1 đã có người dùng");
		});
		assertEquals("Tên Bot 1 đã có người dùng", shown());
		// A refusal (first byte 0) carries only a message, so the name stays TenMoi1.
		assertEquals("TenMoi1", BaseInfo.gI().mainInfo.displayname);

		// too short a name is caught by the client
		ui(() -> {
			((TextField) TestGame.field(g, "txtnewName")).setText("abc");
			click(g, "btnOk");
			return null;
		});
		// "abc" has three characters, and the message shown is the client's own.
		assertEquals("Tên phải nhiều hơn 4 và ít hơn 20 ký tự", shown());
	}

	@Test
	public void choosingAnAvatarSendsItsNumber() throws Exception {
		login(1000000);
		// The number after the current avatar, wrapping to 0 after 27, so the click always picks a
		// different one.
		int avatar = (BaseInfo.gI().mainInfo.idAvata + 1) % 28;
		ui(() -> {
			// Avatar buttons are found by actor name, which is the avatar number as a string.
			click(game.mainScreen.dialogThongTin.groupDialog, "btnSuaAnh");
			((MyButton) game.mainScreen.dialogAvatar.groupDialog.findActor("" + avatar)).precessClicked();
			return null;
		});
		assertEquals(avatar, TestGame.sent(-78).readInt());
		TestGame.receive(-78, w -> {
			w.writeByte(1);
			w.writeUTF("Đổi avatar thành công");
		});
		assertEquals("Đổi avatar thành công", shown());
		// After the success reply, idAvata holds the chosen number.
		assertEquals(avatar, BaseInfo.gI().mainInfo.idAvata);
	}

	@Test
	public void theLeaderboardListsTheRichestAndTheTopExchangeTab() throws Exception {
		login(1000000);
		// The btn_top field is read off the menu's btn_top object, so the click reaches the
		// MyButton inside it.
		ui(() -> {
			((MyButton) TestGame.field(game.mainScreen.menu.btn_top, "btn_top")).precessClicked();
			return null;
		});
		// Waits for the -71 request without reading its content.
		TestGame.sent(-71);
		assertTrue(game.mainScreen.dialogTopNgay.isShowing);
		// A count byte, then a name, an int and money for each entry; two entries make two rows in
		// the dialog's table.
		TestGame.receive(-71, w -> {
			w.writeByte(2);
			w.writeUTF("An");
			w.writeInt(3);
			w.writeLong(5000000);
			w.writeUTF("Binh");
			w.writeInt(4);
			w.writeLong(2000000);
		});
		Object top = game.mainScreen.dialogTopNgay.groupDialog;
		// topXu keeps the entries in the order received.
		assertEquals("An", game.topXu.get(0).displayname);
		assertEquals(2, ((Table) TestGame.field(top, "table")).getChildren().size);

		ui(() -> {
			click(top, "btn_topChip");
			return null;
		});
		// The chip tab asks with message 100, and its one-entry reply replaces the table's rows,
		// leaving one.
		TestGame.sent(100);
		TestGame.receive(100, w -> {
			w.writeByte(1);
			w.writeUTF("Cuong");
			w.writeInt(5);
			w.writeLong(60000);
		});
		assertEquals(60000, game.topGift.get(0).money);
		assertEquals(1, ((Table) TestGame.field(top, "table")).getChildren().size);
	}

	@Test
	public void theMailboxReadsDeletesShowsEventsAndSendsALineToTheAdmin() throws Exception {
		login(1000000);
		TestGame.receive(55, w -> w.writeInt(2));
		TestGame.receive(51, w -> {
			w.writeInt(2);
			for (int id = 7; id <= 8; id++) {
				w.writeInt(id);
				w.writeUTF("Hệ thống");
				w.writeUTF("10:00 01/12/2026");
				w.writeUTF("Thư số " + id);
				w.writeByte(0);
			}
		});
		TestGame.receive(-69, w -> {
			w.writeInt(1);
			w.writeInt(1);
			w.writeUTF("Quà đăng nhập");
			w.writeUTF("Mỗi ngày nhận 10000 xu");
			w.writeBoolean(false);
		});
		// The unread label reads 3 after the count 2 from 55, the two letters from 51 and the one
		// event from -69.
		assertEquals("3", game.mainScreen.selectGameStage.lblUnread.getText().toString());

		GroupHomThu2 box = (GroupHomThu2) game.mainScreen.dialogHomThu.groupDialog;
		ui(() -> {
			game.mainScreen.menu.btn_mail.precessClicked();
			return null;
		});
		assertTrue(game.mainScreen.dialogHomThu.isShowing);
		// Opening the box sends 54 with the first letter's id, 7.
		assertEquals("the first letter opens read", 7, TestGame.sent(54).readInt());

		ui(() -> {
			// get(1) is the second MyButton found in the list, letter 8's row, as the 54 that
			// follows confirms.
			all((Table) TestGame.field(box, "table"), MyButton.class).get(1).precessClicked();
			return null;
		});
		assertEquals(8, TestGame.sent(54).readInt());
		assertTrue(text(box, "lblContent").endsWith("Thư số 8"));

		ui(() -> {
			click(box, "btnDelete");
			return null;
		});
		// Delete first asks for confirmation; only after OK does 53 go out with the open letter's
		// id 8, leaving one of the two letters.
		confirm();
		assertEquals(8, TestGame.sent(53).readInt());
		assertEquals(1, BaseInfo.gI().allMess.size());

		ui(() -> {
			click(box, "btn_event");
			return null;
		});
		assertEquals("Mỗi ngày nhận 10000 xu", text(box, "lblContent"));

		ui(() -> {
			click(box, "btn_chatAdmin");
			((TextField) TestGame.field(box, "txtToAdmin")).setText("Xin chao admin");
			// Only listeners whose class name starts with GroupHomThu2's, that is its own nested
			// classes, are fired, with a null event at 0, 0; any other listeners on btnSend are
			// left alone.
			for (EventListener l : ((Actor) TestGame.field(box, "btnSend")).getListeners())
				if (l.getClass().getName().startsWith(GroupHomThu2.class.getName()))
					((ClickListener) l).clicked(null, 0, 0);
			return null;
		});
		assertEquals("Xin chao admin", TestGame.sent(103).readUTF());
	}

	@Test
	public void aGiftTooDearIsRefusedAndAnAffordableOneDebited() throws Exception {
		login(50000);
		// Both gift lists are emptied so that only the two items of the -58 reply are present.
		BaseInfo.gI().giftTheCao.clear();
		BaseInfo.gI().giftPhanQua.clear();
		ui(() -> {
			game.mainScreen.menu.btn_claimGift.precessClicked();
			return null;
		});
		TestGame.sent(-58);
		TestGame.receive(-58, w -> {
			// Item 3 is written with the int 1 and a telco name, item 4 with the int 2 and an
			// empty one; only item 3 becomes a button below, as the -57 request shows.
			w.writeInt(2);
			for (int id = 3; id <= 4; id++) {
				w.writeInt(id);
				w.writeInt(id == 3 ? 1 : 2);
				w.writeUTF(id == 3 ? "Thẻ Mobifone 50K" : "Tai nghe");
				w.writeLong(50000);
				w.writeUTF(id == 3 ? "Mobifone" : "");
				w.writeLong(60000);
				w.writeLong(10);
				w.writeUTF("");
				w.writeUTF("");
			}
			w.writeUTF("Luật đổi thưởng");
		});
		TestGame.run(() -> {});
		assertTrue(game.mainScreen.dialogDoiThuong.isShowing);
		Group list = (Group) TestGame.field(game.mainScreen.dialogDoiThuong.groupDialog, "scrollPane");
		List<MyButton> cards = all(list, MyButton.class);
		// Of the two gifts listed, one yields a button in the scroll pane.
		assertEquals(1, cards.size());

		ui(() -> {
			cards.get(0).precessClicked();
			return null;
		});
		confirm();
		// The exchange request carries the gift id 3 and 60000, the sixth field written for it in
		// -58.
		java.io.DataInputStream asked = TestGame.sent(-57);
		assertEquals(3, asked.readInt());
		assertEquals(60000, asked.readLong());
		// the client lets the server judge the price
		TestGame.receive(101, w -> w.writeUTF("Bạn cần 60000 xu để đổi Thẻ Mobifone 50K, bạn có 50000 xu"));
		assertEquals("Bạn cần 60000 xu để đổi Thẻ Mobifone 50K, bạn có 50000 xu", shown());
		// Message 101 only shows its text; money is still the 50000 from login.
		assertEquals(50000, BaseInfo.gI().mainInfo.money);

		// Message 109 carries a text and the new balance, and money takes that balance outright:
		// 40000, not 50000 - 60000.
		TestGame.receive(109, w -> {
			w.writeUTF("Bạn đã đổi Thẻ Mobifone 50K với giá 60000 xu.");
			w.writeLong(40000);
		});
		assertEquals(40000, BaseInfo.gI().mainInfo.money);
	}

	@Test
	public void settingsChangeTheGameAndSoundAndVibrationAreKeptAcrossStarts() throws Exception {
		login(1000000);
		Object g = game.mainScreen.dialogSetting.groupDialog;
		ui(() -> {
			// Each of the four slides gets setOff and then precessChanged, after which all four
			// BaseInfo flags read false.
			for (String name : new String[] { "btnAmthanh", "btnRung", "btnNhanLoiMoi", "btnAutoReady" }) {
				SlideButton b = (SlideButton) TestGame.field(g, name);
				b.setOff();
				b.precessChanged();
			}
			return null;
		});
		assertFalse(BaseInfo.gI().isAmThanh || BaseInfo.gI().isRung || BaseInfo.gI().isNhanLoiMoiChoi || BaseInfo.gI().isAutoReady);
		// A fresh MyPreferences reads the stored sound and vibration values, as a later start
		// would.
		MyPreferences next = TestGame.run(() -> new MyPreferences());
		assertFalse(next.getAmthanh());
		assertFalse(next.getRung());
		ui(() -> {
			// Vibration stays off this round. The sound check on the same MyPreferences object
			// expects its getter to see a change made after the object was built.
			for (String name : new String[] { "btnAmthanh", "btnNhanLoiMoi", "btnAutoReady" }) {
				SlideButton b = (SlideButton) TestGame.field(g, name);
				b.setOn();
				b.precessChanged();
			}
			return null;
		});
		assertTrue(next.getAmthanh());
	}

	@Test
	public void theRulesOpenAndTheHotlineAndFanpageOpenTheirLinks() throws Exception {
		login(1000000);
		ui(() -> {
			game.mainScreen.menu.btn_rule.precessClicked();
			return null;
		});
		assertTrue(game.mainScreen.dialogHuongDan.isShowing);

		List<String> opened = new ArrayList<>();
		Net net = Gdx.net;
		// Gdx.net is replaced by a proxy that records each openURI argument and answers true to
		// boolean methods and null to the rest. The finally block restores the real Net even if a
		// click throws.
		Gdx.net = (Net) java.lang.reflect.Proxy.newProxyInstance(Net.class.getClassLoader(), new Class[] { Net.class },
				(proxy, method, args) -> {
					if (method.getName().equals("openURI"))
						opened.add((String) args[0]);
					return method.getReturnType() == boolean.class ? true : null;
				});
		try {
			ui(() -> {
				click(game.mainScreen.login, "btnHotline");
				click(game.mainScreen.login, "btnFanpage");
				return null;
			});
		} finally {
			Gdx.net = net;
		}
		// The hotline opens as a tel: URI of Res.TXT_PhoneNumber, and the fanpage opens the link
		// stored in myPref.
		assertEquals("tel:" + Res.TXT_PhoneNumber, opened.get(0));
		assertEquals(game.myPref.getFBfanpage(), opened.get(1));
	}

	@Test
	public void theClientShowsTheServersNoticesOnItsOwn() throws Exception {
		login(1000000);
		// Message 101 fills the message box with no request before it.
		TestGame.receive(101, w -> w.writeUTF("Bảo trì lúc 23h"));
		assertEquals("Bảo trì lúc 23h", shown());

		TestGame.receive(-103, w -> w.writeUTF("Giải đấu tối nay"));
		assertEquals("Giải đấu tối nay", text(game.mainScreen.menu.textNoti, "lb_thongbao"));

		// A long 5000 and a byte 2 open the gift dialog; taking the gift adds 5000 to the 1000000
		// set at login.
		TestGame.receive(9, w -> {
			w.writeLong(5000);
			w.writeByte(2);
		});
		TestGame.run(() -> {});
		assertTrue(game.mainScreen.dialogGiftMoney.isShowing);
		ui(() -> {
			click(game.mainScreen.dialogGiftMoney.groupDialog, "nhanthuong");
			return null;
		});
		assertEquals("the gift is taken", 1005000, BaseInfo.gI().mainInfo.money);

		TestGame.receive(-125, w -> w.writeByte(3));
		TestGame.run(() -> {});
		assertTrue(game.mainScreen.dialogVipLevelUp.isShowing);

		// A first byte 0, then a link and a text, show the confirm dialog with the text.
		TestGame.receive(110, w -> {
			w.writeByte(0);
			w.writeUTF("https://game.example/moi");
			w.writeUTF("Đã có bản mới");
		});
		assertEquals("Đã có bản mới", text(game.mainScreen.dialogConfirm.groupDialog, "lbl"));
		assertTrue(game.mainScreen.dialogConfirm.isShowing);
		BaseInfo.gI().isUpdate = false;
	}
}
