/*
 * Drives the login stage and its dialogs through the shared test game. Each test types into text
 * fields and presses buttons by field name, then reads the message the client sent and feeds it a
 * server reply. The screen and login stage are fetched once for the class. Before every test the
 * screen is set back to the login state and TestGame.closeDialogs runs, so each test begins from
 * the login screen. Outgoing messages are read field by field in the order the client writes them,
 * so a field added or moved on the client side breaks these reads.
 */
package com.telririo.svip.stagegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.screens.MainScreen.StateGame;
import com.telririo.svip.stubs.Facebook;
import com.telririo.svip.stubs.Sms;

/** The account jobs of the login screen and the menu: the messages the client sends and what it does with the replies. */
public class LoginJobsTest {

	/**
	 * Shared by all tests and filled once in start; tests depend on the reset before each test
	 * rather than on a fresh screen.
	 */
	static MainScreen screen;
	static LoginStage login;

	@BeforeClass
	public static void start() throws Exception {
		// TestGame.start returns the running game, and its mainScreen owns the login stage read on
		// the next line.
		screen = TestGame.start().mainScreen;
		login = screen.login;
	}

	@Before
	public void onTheLoginScreen() throws Exception {
		// Like every helper here, the state change goes through TestGame.run instead of being made
		// directly from the test thread.
		TestGame.run(() -> screen.setStage(StateGame.LOGIN));
		TestGame.closeDialogs();
	}

	/**
	 * The button is looked up by field name through TestGame.field, so a renamed field fails only
	 * at run time; precessClicked is called directly instead of a simulated touch.
	 */
	static void click(Object owner, String button) throws Exception {
		MyButton b = (MyButton) TestGame.field(owner, button);
		TestGame.run(b::precessClicked);
	}

	/**
	 * owner may be a stage or a dialog's groupDialog, whichever declares the named text field.
	 */
	static void type(Object owner, String field, String text) throws Exception {
		MyTextField f = (MyTextField) TestGame.field(owner, field);
		TestGame.run(() -> f.setText(text));
	}

	/** The text of a dialog once it shows (label is the group's field that holds it). */
	static String shown(BaseDialog dialog, String label) throws Exception {
		// Fails if the dialog never shows within waitFor's limit; two more frames pass before the
		// label is read.
		assertTrue("dialog shown", TestGame.waitFor(() -> dialog.isShowing));
		TestGame.frames(2);
		return TestGame.run(() -> ((Label) TestGame.field(dialog.groupDialog, label)).getText().toString());
	}

	/** A login message (-81): type, user, pass and access token. */
	static String[] login(DataInputStream in) throws IOException {
		// Every field is read in order, including those the tests ignore, and only the leading
		// type byte, user, pass and the second-to-last string are kept.
		byte type = in.readByte();
		String user = in.readUTF(), pass = in.readUTF();
		// These skipped reads must match the client's layout exactly; one read too few or too many
		// shifts the token onto another string or ends the stream early.
		in.readUTF();
		in.readByte();
		in.readUTF();
		in.readUTF();
		in.readByte();
		in.readUTF();
		String token = in.readUTF();
		in.readUTF();
		// The type byte becomes text through "" + type, so a plain login comes back as "0", a
		// guest login as "1" and a Facebook login as "2".
		return new String[] { "" + type, user, pass, token };
	}

	@Test
	public void registerSendsTheAccountThenLogsInByItself() throws Exception {
		click(login, "btnOpenRegGroup");
		type(login, "txtUsernameReg", "newplayer");
		type(login, "txtPasswordReg", "secret1");
		type(login, "txtPassword2Reg", "secret1");
		click(login, "btnReg");
		// The register message begins with int 3, then name and password; one string is skipped
		// unchecked and a false flag closes the message.
		DataInputStream reg = TestGame.sent(38);
		assertEquals(3, reg.readInt());
		assertEquals("newplayer", reg.readUTF());
		assertEquals("secret1", reg.readUTF());
		reg.readUTF();
		assertFalse(reg.readBoolean());

		// A reply byte of 1 counts as success: the client sends a type 0 login with the same name
		// and password by itself and shows the login group in place of the register group.
		TestGame.receive(38, w -> w.writeByte(1));
		String[] l = login(TestGame.sent(-81));
		assertEquals("0", l[0]);
		assertEquals("newplayer", l[1]);
		assertEquals("secret1", l[2]);
		assertTrue(TestGame.run(() -> login.logInGroup.isVisible() && !login.regGroup.isVisible()));
	}

	@Test
	public void aTakenNameIsRefusedWithTheServersText() throws Exception {
		// A reply byte of 0 is a refusal followed by the server's text, which the client shows
		// unchanged and without sending any login.
		TestGame.receive(38, w -> {
			w.writeByte(0);
			w.writeUTF("Tên đăng nhập đã tồn tại");
		});
		assertEquals("Tên đăng nhập đã tồn tại", shown(screen.dialogThongBao, "lblConttent"));
		assertFalse("no login after a refusal", TestGame.sentSoFar().contains(-81));
	}

	@Test
	public void loginSendsTheAccountAndOpensTheMenuWithNickAndMoney() throws Exception {
		type(login, "txtUsername", "player1");
		type(login, "txtPassword", "pw1234");
		click(login, "btnLogin");
		String[] l = login(TestGame.sent(-81));
		assertEquals("0", l[0]);
		assertEquals("player1", l[1]);
		assertEquals("pw1234", l[2]);

		// profile gives nick, display name, a number and money; after loginSuccess the menu shows
		// the display name, not the nick.
		TestGame.profile("player1", "Player One", 7, 2500000);
		TestGame.loginSuccess("", "");
		assertEquals(StateGame.MENU, TestGame.run(() -> screen.stateGame));
		assertEquals("Player One", TestGame.run(() -> screen.menu.lblName.getText().toString()));
		// startsWith allows text after the formatted amount in the money label.
		assertTrue(TestGame.run(() -> screen.menu.lblXu.getText().toString()).startsWith(BaseInfo.formatMoney(2500000L)));
	}

	@Test
	public void aWrongPasswordOffersTheForgotPasswordDialog() throws Exception {
		// A refused login reply leads to the confirm dialog instead of a plain notice; its OK
		// opens dialogForgetPass while the state stays LOGIN.
		TestGame.receive(0, w -> {
			w.writeByte(0);
			w.writeUTF("Tài khoản hoặc mật khẩu không đúng");
		});
		assertTrue(shown(screen.dialogConfirm, "lbl").contains("lấy lại mật khẩu"));
		click(screen.dialogConfirm.groupDialog, "btnOK");
		assertTrue(TestGame.waitFor(() -> screen.dialogForgetPass.isShowing));
		assertEquals(StateGame.LOGIN, TestGame.run(() -> screen.stateGame));
	}

	@Test
	public void aShortNameIsCaughtBeforeAnythingIsSent() throws Exception {
		// "abc" fails the client's own length check, so the notice appears and no -81 is ever
		// sent.
		type(login, "txtUsername", "abc");
		type(login, "txtPassword", "pw1234");
		click(login, "btnLogin");
		assertEquals("Tên đăng nhập phải lớn hơn 5 ký tự", shown(screen.dialogThongBao, "lblConttent"));
		assertFalse(TestGame.sentSoFar().contains(-81));
	}

	@Test
	public void guestAndFacebookLogInWithTheirOwnTypes() throws Exception {
		// The guest button needs no typed account: the name is generated and starts with "guest".
		click(login, "btnChoiNgay");
		String[] guest = login(TestGame.sent(-81));
		assertEquals("1", guest[0]);
		assertTrue(guest[1].startsWith("guest"));

		click(login, "btnLoginFB");
		String[] fb = login(TestGame.sent(-81));
		assertEquals("2", fb[0]);
		// For Facebook, the user id goes in the user slot and the access token in the token slot
		// read by login.
		assertEquals(Facebook.userId(), fb[1]);
		assertEquals(Facebook.accessToken(), fb[3]);
	}

	@Test
	public void forgotPasswordHandsTheServersSmsToThePhone() throws Exception {
		click(login, "btnForgotPass");
		assertTrue(TestGame.waitFor(() -> screen.dialogForgetPass.isShowing));
		type(screen.dialogForgetPass.groupDialog, "txtUsername", "player1");
		click(screen.dialogForgetPass.groupDialog, "btnOK");
		// Message 111 starts with byte 3, then the typed user name.
		DataInputStream ask = TestGame.sent(111);
		assertEquals(3, ask.readByte());
		assertEquals("player1", ask.readUTF());

		// The reply holds an SMS body and then a number; Sms receives them only after OK on the
		// confirm dialog.
		TestGame.receive(111, w -> {
			w.writeUTF("MK player1");
			w.writeUTF("8085");
		});
		shown(screen.dialogConfirm, "lbl");
		click(screen.dialogConfirm.groupDialog, "btnOK");
		assertEquals("MK player1", Sms.lastBody);
		assertEquals("8085", Sms.lastNumber);
	}

	@Test
	public void firstLoginProfileIsSentAndShownInTheHeader() throws Exception {
		TestGame.profile("firstone", "firstone", 8, 500000);
		TestGame.loginSuccess("", "");
		// A 13 reply with byte 0 after login opens dialogNhapSDT for the first-time details.
		TestGame.receive(13, w -> w.writeByte(0));
		assertTrue(TestGame.waitFor(() -> screen.dialogNhapSDT.isShowing));
		type(screen.dialogNhapSDT.groupDialog, "txtName", "Nguyen An");
		type(screen.dialogNhapSDT.groupDialog, "txtSDT", "0912345678");
		click(screen.dialogNhapSDT.groupDialog, "btnOk");
		// The client sends phone before name, then a byte and a string left unchecked, then int 0.
		DataInputStream info = TestGame.sent(13);
		assertEquals("0912345678", info.readUTF());
		assertEquals("Nguyen An", info.readUTF());
		info.readByte();
		info.readUTF();
		assertEquals(0, info.readInt());

		// Reply byte 1 with an int, the name, a byte and the phone closes the dialog, and the menu
		// label then shows the new name.
		TestGame.receive(13, w -> {
			w.writeByte(1);
			w.writeInt(5);
			w.writeUTF("Nguyen An");
			w.writeByte(0);
			w.writeUTF("0912345678");
		});
		assertTrue(TestGame.waitFor(() -> !screen.dialogNhapSDT.isShowing));
		assertEquals(StateGame.MENU, TestGame.run(() -> screen.stateGame));
		assertEquals("Nguyen An", TestGame.run(() -> screen.menu.lblName.getText().toString()));
	}

	@Test
	public void changePasswordChecksTheOldOneThenHandsTheSmsToThePhone() throws Exception {
		TestGame.profile("player2", "Player Two", 77, 500000);
		// loginSuccess supplies the SMS prefix and number for the password change; the body is
		// prefix, the profile's third value, old and new password joined by spaces, so "DMK", 77,
		// "oldpass", "newpass" give "DMK 77 oldpass newpass".
		TestGame.loginSuccess("DMK", "8079");
		// pass is set directly so the client has an old password to compare the typed one against.
		BaseInfo.gI().pass = "oldpass";
		// Cleared so the failing first attempt can be shown to leave no SMS.
		Sms.lastBody = null;
		Object thongTin = screen.dialogThongTin.groupDialog;
		Object change = screen.dialogChangePass.groupDialog;

		click(thongTin, "btnChangPass");
		assertTrue(TestGame.waitFor(() -> screen.dialogChangePass.isShowing));
		// "notmine" differs from pass, so the client refuses with its own notice before any SMS.
		type(change, "txtOldPass", "notmine");
		type(change, "txtNewPass", "newpass");
		type(change, "txtConfirm", "newpass");
		click(change, "btnOK");
		assertEquals("Mật khẩu cũ không đúng!", shown(screen.dialogThongBao, "lblConttent"));
		assertEquals(null, Sms.lastBody);

		TestGame.closeDialogs();
		click(thongTin, "btnChangPass");
		assertTrue(TestGame.waitFor(() -> screen.dialogChangePass.isShowing));
		// Only the old password is retyped; the SMS below still contains "newpass", so the new and
		// confirm fields keep their text when the dialog reopens.
		type(change, "txtOldPass", "oldpass");
		click(change, "btnOK");
		shown(screen.dialogConfirm, "lbl");
		click(screen.dialogConfirm.groupDialog, "btnOK");
		assertEquals("DMK 77 oldpass newpass", Sms.lastBody);
		assertEquals("8079", Sms.lastNumber);
	}
}
