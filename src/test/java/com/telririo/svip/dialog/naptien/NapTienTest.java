/*
 * Opens the top-up dialog as a logged-in player and checks each tab against the messages it sends
 * and the replies it shows. openShop starts a fresh game, sends five true flags in -63 to allow
 * every tab, and clicks the menu's top-up button. shop then holds the dialog's group, from which
 * tab, topUpCard and the tests read fields by name. ui and shown advance frames before anything is
 * checked.
 */
package com.telririo.svip.dialog.naptien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.DataInputStream;
import java.util.concurrent.Callable;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telririo.svip.MainGame;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.dialog.InAppItems;
import com.telririo.svip.dialog.naptien.Object.SmsItem;
import com.telririo.svip.dialog.naptien.tab.TabChuyenXu;
import com.telririo.svip.stubs.Sms;

/** The top-up dialog: card, SMS and 9029, in-app purchase, transfer of xu. */
public class NapTienTest {

	static MainGame game;
	/**
	 * Set only by openShop and read by every helper here, so openShop has to run first.
	 */
	static GroupNapTien2 shop;

	/** Logged in at the menu with every top-up tab allowed (-63), the shop open on its card tab. */
	static void openShop(long money) throws Exception {
		game = TestGame.start();
		TestGame.closeDialogs();
		TestGame.profile("nguoichoi1", "Nguoi Choi", 7, money);
		TestGame.loginSuccess("", "");
		TestGame.receive(-63, w -> {
			for (int i = 0; i < 5; i++)
				w.writeBoolean(true);
		});
		shop = (GroupNapTien2) game.mainScreen.dialogNapTien.groupDialog;
		ui(() -> {
			game.mainScreen.menu.btn_napxu.precessClicked();
			return null;
		});
	}

	static void ui(Callable<?> call) throws Exception {
		TestGame.run(call);
		// Two frames follow each call before any check.
		TestGame.frames(2);
	}

	static void tab(String button) throws Exception {
		ui(() -> {
			((MyButton) TestGame.field(shop, button)).precessClicked();
			return null;
		});
	}

	static String shown() throws Exception {
		TestGame.frames(1);
		return ((Label) TestGame.field(game.mainScreen.dialogThongBao.groupDialog, "lblConttent")).getText().toString();
	}

	static void confirm() throws Exception {
		ui(() -> {
			((MyButton) TestGame.field(game.mainScreen.dialogConfirm.groupDialog, "btnOK")).precessClicked();
			return null;
		});
	}

	/**
	 * Fills the code and serial into the card tab and taps its button. It then checks the start of
	 * message 108, the user name and the short 2, and returns the stream positioned at the card
	 * code.
	 */
	static DataInputStream topUpCard(String code, String serial) throws Exception {
		Object card = TestGame.field(shop, "tabNapThe");
		ui(() -> {
			((TextField) TestGame.field(card, "txtMaThe")).setText(code);
			((TextField) TestGame.field(card, "txtSeri")).setText(serial);
			((MyButton) TestGame.field(card, "btn_napthe")).precessClicked();
			return null;
		});
		DataInputStream m = TestGame.sent(108);
		assertEquals("nguoichoi1", m.readUTF());
		assertEquals("Viettel, the first telco", 2, m.readShort());
		return m;
	}

	@Test
	public void aCardGoesWithItsTelcoCodeAndSerialAndTheCreditIsShown() throws Exception {
		openShop(1000000);
		DataInputStream m = topUpCard("123456789012", "98765432101");
		assertEquals("123456789012", m.readUTF());
		assertEquals("98765432101", m.readUTF());
		// Before any reply arrives, the client already shows its own processing notice.
		assertEquals("Hệ thống đang xử lý!", shown());
		// The amount comes in 108, the new balance 1100000 = 1000000 + 100000 in 109, and the text
		// that is shown in 101.
		TestGame.receive(108, w -> w.writeInt(100000));
		TestGame.receive(109, w -> {
			w.writeUTF("Nạp thẻ Viettel 100000 VNĐ thành công");
			w.writeLong(1100000);
		});
		TestGame.receive(101, w -> w.writeUTF("Nạp thẻ Viettel 100000 VNĐ thành công"));
		assertEquals("Nạp thẻ Viettel 100000 VNĐ thành công", shown());
		assertEquals(1100000, BaseInfo.gI().mainInfo.money);
	}

	@Test
	public void anEmptyCardFieldGoesOutAndTheServersRefusalShows() throws Exception {
		openShop(1000000);
		DataInputStream m = topUpCard("", "");
		assertEquals("this card tab does not check its fields", "", m.readUTF());
		TestGame.receive(101, w -> w.writeUTF("Bạn hãy nhập mã thẻ và số seri"));
		assertEquals("Bạn hãy nhập mã thẻ và số seri", shown());
		// A refusal text alone leaves money unchanged.
		assertEquals(1000000, BaseInfo.gI().mainInfo.money);
	}

	@Test
	public void smsAnd9029UseTheServersSyntaxesAndGoToThePhonesSms() throws Exception {
		openShop(1000000);
		// Message 107 gives the SMS tab its syntaxes, among them SV15 to 8785, which the sms15k
		// item sends below.
		TestGame.receive(107, w -> {
			w.writeByte(1);
			w.writeUTF("10K");
			w.writeUTF("SV10");
			w.writeShort(8685);
			w.writeUTF("15K");
			w.writeUTF("SV15");
			w.writeShort(8785);
			w.writeUTF("");
			w.writeInt(0);
		});
		// Message -53 gives the 9029 tab one entry, the syntax SV NAP10 7 to 9029.
		TestGame.receive(-53, w -> {
			w.writeByte(1);
			w.writeUTF("10000");
			w.writeUTF("SV NAP10 7");
			w.writeShort(9029);
			w.writeLong(8000);
			w.writeByte(0);
			w.writeByte(0);
		});
		tab("btn_sms");
		ui(() -> {
			((SmsItem) TestGame.field(TestGame.field(shop, "tabSMS"), "sms15k")).onClick();
			return null;
		});
		confirm();
		// The body is the syntax SV15 followed by a space and 7, the number passed to profile in
		// openShop, while the 9029 body below goes out exactly as the server wrote it.
		assertEquals("8785", Sms.lastNumber);
		assertEquals("SV15 7", Sms.lastBody);

		tab("btn_sms9029");
		ui(() -> {
			((SmsItem) ((Table) TestGame.field(TestGame.field(shop, "tab9029"), "table")).getChildren().get(0)).onClick();
			return null;
		});
		confirm();
		assertEquals("9029", Sms.lastNumber);
		assertEquals("SV NAP10 7", Sms.lastBody);
	}

	@Test
	public void anUnpaidPurchaseSendsNoReceiptAndCreditsNothing() throws Exception {
		openShop(1000000);
		// Message -59 lists one in-app item, which the click below selects.
		TestGame.receive(-59, w -> {
			w.writeInt(1);
			w.writeUTF("svip.xu1");
			w.writeInt(1);
			w.writeInt(20000);
		});
		tab("btn_iap");
		// Read once before the click, so the contains check after it concerns what the click sent.
		TestGame.sentSoFar();
		ui(() -> {
			Object inapp = TestGame.field(TestGame.field(shop, "tabIAP"), "groupInapp");
			((InAppItems) ((Table) TestGame.field(inapp, "table")).getChildren().get(0)).click();
			return null;
		});
		assertFalse(TestGame.sentSoFar().contains(-64));
		assertEquals(1000000, BaseInfo.gI().mainInfo.money);
	}

	@Test
	public void xuGoToAUserIdUnlessTheClientOrTheServerRefuses() throws Exception {
		openShop(1000000);
		tab("btn_chuyenxu");
		TabChuyenXu transfer = (TabChuyenXu) TestGame.field(shop, "tabChuyenXu");
		ui(() -> {
			// textbox_1 holds the amount and textbox_2 the target id: the -72 request carries 9
			// first, then 2000.
			transfer.textbox_1.setText("2000");
			transfer.textbox_2.setText("9");
			transfer.btn_accept.precessClicked();
			return null;
		});
		DataInputStream m = TestGame.sent(-72);
		assertEquals(9, m.readLong());
		assertEquals(2000, m.readLong());
		TestGame.receive(-72, w -> {
			w.writeByte(1);
			// A success reply carries a byte 1, a change that is added to money, and a text:
			// 1000000 + (-2000) = 998000.
			w.writeLong(-2000);
			w.writeUTF("Bạn đã chuyển 2000 xu cho banthan");
		});
		assertEquals("Bạn đã chuyển 2000 xu cho banthan", shown());
		assertEquals(998000, BaseInfo.gI().mainInfo.money);

		// A refusal carries only a byte 0 and a text; money stays at 998000.
		TestGame.receive(-72, w -> {
			w.writeByte(0);
			w.writeUTF("Không tìm thấy người chơi có ID 9");
		});
		assertEquals("Không tìm thấy người chơi có ID 9", shown());
		assertEquals(998000, BaseInfo.gI().mainInfo.money);

		// under 500k the client refuses by itself
		TestGame.profile("nguoichoi1", "Nguoi Choi", 7, 400000);
		TestGame.sentSoFar();
		ui(() -> {
			transfer.btn_accept.precessClicked();
			return null;
		});
		assertEquals(" của bạn phải lớn hơn 500k !", shown());
		assertFalse(TestGame.sentSoFar().contains(-72));
	}
}
