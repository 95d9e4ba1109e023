/*
 * Walks the lobby and table flows of one logged-in game shared by the whole class. It covers
 * choosing a game, the room's table list and its sorting, creating and joining tables, and the
 * buttons and replies of a seated table. start logs in once, and clean restores the 5000000
 * profile and closes dialogs before each test, so no test sees the balance or dialogs another
 * left. table, room and seat build the server's list (2) and join (3) messages field by field to
 * drive the screen into ROOM or onto a table. waitFor and frames give the UI time before labels
 * and visibility are read.
 */
package com.telririo.svip.stagegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telririo.svip.MainGame;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.screens.MainScreen.StateGame;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.TLMNStage;

/** The lobby and table jobs: the carousel, the room's table list, joining, and the table's own buttons and replies. */
public class LobbyJobsTest {

	static final String ME = "tester1";
	static MainGame game;
	static MainScreen screen;

	@BeforeClass
	public static void start() throws Exception {
		game = TestGame.start();
		screen = game.mainScreen;
		TestGame.profile(ME, "Tester", 9, 5000000);
		TestGame.loginSuccess("", "");
	}

	@Before
	public void clean() throws Exception {
		// Reset before each test because one test lowers money to 14999.
		TestGame.profile(ME, "Tester", 9, 5000000);
		TestGame.closeDialogs();
	}

	static void click(Object owner, String button) throws Exception {
		MyButton b = (MyButton) TestGame.field(owner, button);
		// The click runs inside TestGame.run.
		TestGame.run(b::precessClicked);
	}

	static String text(Object owner, String label) throws Exception {
		return TestGame.run(() -> ((Label) TestGame.field(owner, label)).getText().toString());
	}

	static String shown(BaseDialog dialog, String label) throws Exception {
		// Fails with "dialog shown" if the dialog never shows within waitFor, then lets two frames
		// pass before reading the label.
		assertTrue("dialog shown", TestGame.waitFor(() -> dialog.isShowing));
		TestGame.frames(2);
		return text(dialog.groupDialog, label);
	}

	/** One table of a list (2): id, players, lock; its bet is 1000, buy-in 10000 to 1000000, 4 seats. */
	static void table(DataOutputStream w, int id, int users, int lock) throws IOException {
		w.writeShort(id);
		w.writeByte(0);
		w.writeByte(users);
		w.writeByte(lock);
		w.writeLong(1000);
		w.writeLong(10000);
		w.writeLong(1000000);
		w.writeByte(4);
	}

	/** Opens the room of the game with one table (2), as the server lists it. */
	static void room(int gameId, int tableId, int lock) throws Exception {
		// Message 57 selects the game before 2 delivers the list, which is a count, the tables,
		// and a trailing short 0.
		TestGame.receive(57, w -> w.writeByte(gameId));
		TestGame.receive(2, w -> {
			w.writeShort(1);
			table(w, tableId, 1, lock);
			w.writeShort(0);
		});
		assertTrue(TestGame.waitFor(() -> screen.stateGame == StateGame.ROOM));
		TestGame.frames(2);
	}

	/** Opens a room, hands the client the bets a table can be created with (-62), and taps Tạo bàn. */
	static void openCreateTable(long... bets) throws Exception {
		room(1, 5, 0);
		TestGame.receive(-62, w -> {
			// A short count, then each bet as a long; no bets give a count of 0.
			w.writeShort(bets.length);
			for (long bet : bets)
				w.writeLong(bet);
		});
		click(screen.room, "btn_createTable");
		assertTrue(TestGame.waitFor(() -> screen.dialogTaoBan.isShowing));
	}

	/** Clicks the row of the room's list, as a touch on it does. */
	static void clickRow(int row) throws Exception {
		Table rows = (Table) TestGame.field(screen.room, "table");
		TestGame.run(() -> {
			// Each row is a group whose first child is the background carrying the click listener;
			// every ClickListener on it gets a fresh InputEvent at 0, 0.
			Actor bkg = ((Group) rows.getChildren().get(row)).getChildren().first();
			for (EventListener l : bkg.getListeners())
				if (l instanceof ClickListener)
					((ClickListener) l).clicked(new InputEvent(), 0, 0);
		});
	}

	/** Seats me (nicks[0]) and the others, in seat order, at table 7 of the game, master being its master (57, 3). */
	static CasinoStage seat(int gameId, String master, String... nicks) throws Exception {
		TestGame.receive(57, w -> w.writeByte(gameId));
		TestGame.receive(3, w -> {
			// The nick is written twice for each seat, then an empty string, an int and the seat
			// index i, so the nicks land in seat order.
			w.writeByte(4);
			w.writeShort(7);
			w.writeLong(1000);
			w.writeLong(10000);
			w.writeLong(1000000);
			w.writeByte(0);
			w.writeUTF(master);
			w.writeByte(nicks.length);
			w.writeInt(20);
			w.writeBoolean(false);
			for (int i = 0; i < nicks.length; i++) {
				w.writeUTF(nicks[i]);
				w.writeUTF(nicks[i]);
				w.writeUTF("");
				w.writeInt(0);
				w.writeByte(i);
				w.writeLong(1000000);
				w.writeBoolean(true);
				w.writeLong(1000000);
			}
		});
		TestGame.frames(3);
		// Read without TestGame.run, after three frames have passed.
		return screen.curentCasino;
	}

	static ABSUser player(CasinoStage table, String nick) throws Exception {
		// getPlayer gives the nick's seat index, which indexes players.
		return table.players[TestGame.run(() -> table.getPlayer(nick))];
	}

	@Test
	public void pickingAGameOpensItsRoomWithTheTableList() throws Exception {
		TestGame.run(() -> screen.setStage(StateGame.MENU));
		// The fourth icon in the carousel asks for game 1 with message 8.
		TestGame.run(screen.fitSelectGame.listIcon.get(3)::click);
		assertEquals(1, TestGame.sent(8).readByte());

		// After the reply to 8, the client asks for the list with 2, carrying the byte 2, and only
		// then does the list arrive.
		TestGame.receive(8, w -> {
			w.writeByte(1);
			w.writeByte(0);
			w.writeInt(0);
		});
		assertEquals(2, TestGame.sent(2).readByte());
		TestGame.receive(2, w -> {
			w.writeShort(2);
			table(w, 4, 2, 0);
			table(w, 6, 1, 0);
			w.writeShort(0);
		});
		assertTrue(TestGame.waitFor(() -> screen.stateGame == StateGame.ROOM));
		assertEquals(1, game.gameID);
		TestGame.frames(2);
		Table rows = (Table) TestGame.field(screen.room, "table");
		assertEquals(2, (int) TestGame.run(() -> rows.getChildren().size));
		// One row in the room's table and one entry in listTable for each table sent.
		assertEquals(2, game.listTable.size());
	}

	@Test
	public void aRoomWithoutTablesStillOpens() throws Exception {
		TestGame.run(() -> screen.setStage(StateGame.MENU));
		TestGame.receive(57, w -> w.writeByte(1));
		TestGame.receive(2, w -> {
			w.writeShort(0);
			// No tables, then the trailing zero short.
			w.writeShort(0);
		});
		assertTrue(TestGame.waitFor(() -> screen.stateGame == StateGame.ROOM));
		assertEquals(0, game.listTable.size());
	}

	@Test
	public void sortingByPlayersAsksTheListAgainAndRebuildsItInEachOrder() throws Exception {
		room(1, 5, 0);
		List<List<Integer>> orders = new ArrayList<>();
		// The same click twice. Each click sends 44 and receives the same unsorted reply (1, 3, 2
		// players), so any difference between the two orders comes from the client's sort
		// direction.
		for (int round = 0; round < 2; round++) {
			click(screen.room, "btn_sort_songuoi");
			TestGame.sent(44);
			TestGame.receive(44, w -> {
				w.writeShort(3);
				table(w, 1, 1, 0);
				table(w, 2, 3, 0);
				table(w, 3, 2, 0);
				w.writeShort(0);
			});
			TestGame.frames(3);
			orders.add(TestGame.run(() -> {
				List<Integer> users = new ArrayList<>();
				for (TableItem t : game.listTable)
					users.add(t.nUser);
				return users;
			}));
		}
		// Which round was ascending depends on the flag after the second click: with it set, round
		// one gave 1, 2, 3 and round two 3, 2, 1, and the other way round when it is clear.
		assertEquals(List.of(1, 2, 3), BaseInfo.gI().sort_giam_dan_nguoichoi ? orders.get(0) : orders.get(1));
		assertEquals(List.of(3, 2, 1), BaseInfo.gI().sort_giam_dan_nguoichoi ? orders.get(1) : orders.get(0));
	}

	@Test
	public void createTableSendsBetPlayersAndPassword() throws Exception {
		// Bets 1000 and 10000 are offered; the dialog's default is taken, and the bet sent is
		// 1000.
		openCreateTable(1000, 10000);
		MyTextField password = (MyTextField) TestGame.field(screen.dialogTaoBan.groupDialog, "txtMatkhau");
		TestGame.run(() -> password.setText("abc"));
		click(screen.dialogTaoBan.groupDialog, "btnTaoban");
		DataInputStream create = TestGame.sent(-77);
		// The request carries 1, the game opened by room, then 2, the bet 1000, 4, 0 and the typed
		// password.
		assertEquals(1, create.readInt());
		assertEquals(2, create.readInt());
		assertEquals(1000, create.readLong());
		assertEquals(4, create.readInt());
		assertEquals(0, create.readInt());
		assertEquals("abc", create.readUTF());

		TestGame.receive(-77, w -> w.writeByte(1));
		assertEquals("Tạo bàn thành công", shown(screen.dialogThongBao, "lblConttent"));
	}

	@Test
	public void aBetThePlayerCannotCoverIsRefusedBeforeSending() throws Exception {
		// With money at 14999, the client refuses the 1000 bet and sends no -77.
		TestGame.profile(ME, "Tester", 9, 14999);
		openCreateTable(1000);
		click(screen.dialogTaoBan.groupDialog, "btnTaoban");
		assertEquals("Không đủ xu để tạo bàn!", shown(screen.dialogThongBao, "lblConttent"));
		assertFalse(TestGame.sentSoFar().contains(-77));
	}

	@Test
	public void createTableOpensAgainAfterTheDialogWasHiddenTwice() throws Exception {
		openCreateTable(1000);
		click(screen.dialogTaoBan.groupDialog, "btnTaoban");
		// The sleeps leave time around hiding the dialog, and the last check requires the dialog
		// to be back on a stage and showing.
		Thread.sleep(200);
		TestGame.run(screen::disableAllDialog2);
		assertTrue(TestGame.waitFor(() -> screen.dialogTaoBan.getStage() == null));
		Thread.sleep(300);
		click(screen.room, "btn_createTable");
		assertTrue(TestGame.waitFor(() -> screen.dialogTaoBan.getStage() != null && screen.dialogTaoBan.isShowing));
	}

	@Test
	public void joiningATableFromTheListSendsItsNumber() throws Exception {
		room(1, 5, 0);
		clickRow(0);
		DataInputStream join = TestGame.sent(96);
		// Joining from the list sends 96 with table 5, an empty password and -1.
		assertEquals(5, join.readShort());
		assertEquals("", join.readUTF());
		assertEquals(-1, join.readLong());
	}

	@Test
	public void pokerJoinsThroughTheBuyInDialog() throws Exception {
		// Game 8 does not join directly. A buy-in dialog opens first, and the slider's 50000 goes
		// out in message 3 after the bet 1000.
		room(8, 3, 0);
		clickRow(0);
		assertTrue(TestGame.waitFor(() -> screen.dialogRutTien.isShowing));
		Slider buyIn = (Slider) TestGame.field(screen.dialogRutTien.groupDialog, "slider");
		TestGame.run(() -> buyIn.setValue(50000));
		click(screen.dialogRutTien.groupDialog, "btnRut");
		DataInputStream join = TestGame.sent(3);
		assertEquals(1000, join.readInt());
		assertEquals(50000, join.readLong());
	}

	@Test
	public void aLockedTableIsRefusedByTheClient() throws Exception {
		// The lock flag 1 makes the client show its message and send no 96.
		room(1, 5, 1);
		clickRow(0);
		assertEquals("Bàn hiện tại đang khóa", shown(screen.dialogThongBao, "lblConttent"));
		assertFalse(TestGame.sentSoFar().contains(96));
	}

	@Test
	public void playNowAsksForATableFromTheMenuAndFromTheRoom() throws Exception {
		TestGame.run(() -> screen.setStage(StateGame.MENU));
		// Play now sends 14 from the menu and -112 from the room.
		click(screen.menu, "btn_playNow");
		TestGame.sent(14);

		TestGame.closeDialogs();
		room(1, 5, 0);
		click(screen.room, "btn_playNow");
		TestGame.sent(-112);
	}

	@Test
	public void theJoinReplyOpensTheTableWithItsSeats() throws Exception {
		// ME is both master and the first nick, so seat 0 holds ME and the start button shows.
		CasinoStage table = seat(1, ME, ME, "bot1");
		assertEquals(StateGame.TLMN, screen.stateGame);
		assertTrue(table instanceof TLMNStage);
		assertEquals(ME, TestGame.run(() -> table.players[0].getName()));
		assertNotEquals(0, (int) TestGame.run(() -> table.getPlayer("bot1")));
		assertTrue("the master's start button", TestGame.run(((TLMNStage) table).btn_batdau::isVisible));
		// Table number 7 from the join message ends up in the table info text.
		assertEquals("Bàn : 7", TestGame.field(table, "strTableInf"));
	}

	@Test
	public void leavingTheTableReturnsToTheRoom() throws Exception {
		// The room is opened before sitting so that leaving has ROOM to return to.
		room(1, 7, 0);
		CasinoStage table = seat(1, ME, ME, "bot1");
		click(table, "btn_back");
		shown(screen.dialogConfirm, "lbl");
		click(screen.dialogConfirm.groupDialog, "btnOK");
		assertEquals(0, TestGame.sent(16).readShort());

		// The leave reply naming table 7, bot1 and ME brings the screen back to ROOM.
		TestGame.receive(16, w -> {
			w.writeShort(7);
			w.writeUTF("bot1");
			w.writeUTF(ME);
		});
		assertTrue(TestGame.waitFor(() -> screen.stateGame == StateGame.ROOM));
	}

	@Test
	public void standingUpWatchesAndSittingDownAsksForASeat() throws Exception {
		room(1, 7, 0);
		CasinoStage table = seat(1, ME, ME, "bot1");
		click(table, "btn_standUp");
		TestGame.sent(-65);

		// Message -83 resends the table with only bot1 seated, at index 1, after which the client
		// is a watcher (isView).
		TestGame.receive(-83, w -> {
			w.writeByte(4);
			w.writeShort(7);
			w.writeLong(1000);
			w.writeByte(0);
			w.writeUTF("bot1");
			w.writeByte(1);
			w.writeInt(20);
			w.writeBoolean(false);
			w.writeUTF("bot1");
			w.writeUTF("bot1");
			w.writeUTF("");
			w.writeInt(0);
			w.writeByte(1);
			w.writeLong(1000000);
			w.writeBoolean(true);
			w.writeLong(1000000);
		});
		TestGame.frames(3);
		assertTrue(BaseInfo.gI().isView);
		MyButton sit = TestGame.run(() -> {
			// Finds the first seat with an empty name whose sit-down button is visible.
			for (ABSUser p : table.players)
				if (p.getName().length() == 0 && p.btn_sitdown.isVisible())
					return p.btn_sitdown;
			return null;
		});
		assertTrue("an empty seat offers to sit", sit != null);
		TestGame.run(sit::precessClicked);
		TestGame.sent(-82);

		TestGame.receive(99, w -> {
		});
		assertTrue("a watcher leaves to the room", TestGame.waitFor(() -> screen.stateGame == StateGame.ROOM));
	}

	@Test
	public void readyAndStartSendTheirMessages() throws Exception {
		// bot1 is master here, so ME needs the ready button, which is forced visible before the
		// click.
		CasinoStage table = seat(1, "bot1", ME, "bot1");
		TestGame.sentSoFar();
		TestGame.run(() -> table.btn_sansang.setVisible(true));
		TestGame.run(table.btn_sansang::precessClicked);
		DataInputStream ready = TestGame.sent(25);
		assertEquals(1, ready.readShort());
		assertEquals(1, ready.readByte());

		// A second seat reply builds a new stage with ME as master, for the start button that
		// sends 15.
		TLMNStage master = (TLMNStage) seat(1, ME, ME, "bot1");
		TestGame.run(master.btn_batdau::precessClicked);
		assertEquals(1, TestGame.sent(15).readShort());
	}

	@Test
	public void tableChatSendsTheLineAndShowsOnesReceivedInTheBubbleAndTheLog() throws Exception {
		CasinoStage table = seat(1, ME, ME, "bot1");
		MyTextField line = (MyTextField) TestGame.field(table.chat, "txtChat");
		TestGame.run(() -> line.setText("xin chao"));
		click(table.chat, "btn_send");
		DataInputStream chat = TestGame.sent(24);
		assertEquals(1, chat.readShort());
		assertEquals("xin chao", chat.readUTF());

		// An incoming 24 carries the sender, the text, a flag and a name; the text goes into
		// bot1's bubble, and the log's last row reads "bot1 :chao ban".
		TestGame.receive(24, w -> {
			w.writeUTF("bot1");
			w.writeUTF("chao ban");
			w.writeBoolean(false);
			w.writeUTF("bot1");
		});
		TestGame.frames(2);
		assertEquals("chao ban", text(player(table, "bot1").groupChat, "lblContent"));
		Table log = (Table) TestGame.field(table.chat, "tblChat");
		String last = TestGame.run(() -> ((Label) ((Group) log.getChildren().peek()).getChildren().first()).getText().toString());
		assertEquals("bot1 :chao ban", last);
	}

	@Test
	public void inviteListsThePlayersAndSendsTheOneChosen() throws Exception {
		// Only ME is seated, so seat 1 is empty and offers the invite button, whose request is
		// 114.
		CasinoStage table = seat(1, ME, ME);
		TestGame.run(table.players[1].btn_Invite::precessClicked);
		assertEquals(1, TestGame.sent(114).readShort());

		TestGame.receive(114, w -> {
			w.writeShort(1);
			w.writeUTF("friend1");
			w.writeUTF("Friend");
			w.writeLong(50000);
		});
		assertTrue(TestGame.waitFor(() -> screen.dialogMoiBan.isShowing));
		ScrollPane list = (ScrollPane) TestGame.field(screen.dialogMoiBan.groupDialog, "scrollPane");
		TestGame.run(() -> {
			Group row = (Group) ((Table) list.getActor()).getChildren().first();
			((MyButton) row.getChildren().first()).precessClicked();
		});
		assertEquals("friend1", TestGame.sent(34).readUTF());
	}

	@Test
	public void aReceivedInvitationAcceptedJoinsItsTable() throws Exception {
		TestGame.run(() -> screen.setStage(StateGame.MENU));
		// An invitation from Host to table 9 of game 1 shows on dialogConfirm3. OK sends 35 back
		// with 1, table 9, -1 and the invitation's last byte, 2.
		TestGame.receive(34, w -> {
			w.writeByte(1);
			w.writeUTF("host1");
			w.writeUTF("Host");
			w.writeByte(1);
			w.writeShort(9);
			w.writeLong(1000);
			w.writeLong(10000);
			w.writeLong(100000);
			w.writeByte(2);
		});
		assertTrue(shown(screen.dialogConfirm3, "lbl").startsWith("Host mời bạn chơi Game Tiến Lên Miền Nam"));
		click(screen.dialogConfirm3.groupDialog, "btnOK");
		DataInputStream accept = TestGame.sent(35);
		assertEquals(1, accept.readByte());
		assertEquals(9, accept.readShort());
		assertEquals(-1, accept.readLong());
		assertEquals(2, accept.readByte());
	}

	@Test
	public void theMasterKicksAPlayer() throws Exception {
		CasinoStage table = seat(1, ME, ME, "bot1");
		// The kick button on bot1's seat sends 41 with bot1's nick.
		TestGame.run(player(table, "bot1").btn_Duoi::precessClicked);
		assertEquals("bot1", TestGame.sent(41).readUTF());
	}

	@Test
	public void aPlayersInfoOpensTheInfoDialog() throws Exception {
		CasinoStage table = seat(1, ME, ME, "bot1");
		TestGame.run(player(table, "bot1").btn_Info::precessClicked);
		assertEquals("bot1", TestGame.sent(104).readUTF());

		// Beyond the name, the money and the display name, the reply is filled with zeros and
		// empty strings; the only check is that the dialog opens.
		TestGame.receive(104, w -> {
			w.writeUTF("bot1");
			w.writeLong(2);
			w.writeLong(1000000);
			w.writeUTF("Bot One");
			for (int i = 0; i < 4; i++)
				w.writeLong(0);
			w.writeUTF("1-0");
			w.writeUTF("1-0");
			w.writeLong(0);
			w.writeInt(0);
			w.writeUTF("");
			w.writeUTF("");
			w.writeInt(0);
			w.writeByte(0);
			w.writeByte(0);
			w.writeUTF("");
			w.writeUTF("");
		});
		assertTrue(TestGame.waitFor(() -> screen.dialogThongTin.isShowing));
	}

	@Test
	public void theMasterLocksTheTable() throws Exception {
		CasinoStage table = seat(1, ME, ME, "bot1");
		// Locking sends 66 with a short 0 and "khoa", and the lock control's isLock is already
		// true with no reply received.
		click(table, "btnkhoa");
		DataInputStream lock = TestGame.sent(66);
		assertEquals(0, lock.readShort());
		assertEquals("khoa", lock.readUTF());
		assertEquals(true, TestGame.field(TestGame.field(table, "khoa"), "isLock"));
	}

	@Test
	public void aChangedBetShowsInTheTableLabel() throws Exception {
		CasinoStage table = seat(1, ME, ME, "bot1");
		// Message -68 carries the new bet and a message; the bet label is rebuilt with formatmoney
		// and a trailing space.
		TestGame.receive(-68, w -> {
			w.writeLong(5000);
			w.writeUTF("Mức cược mới: 5000");
		});
		assertEquals("Mức cược mới: 5000", shown(screen.dialogThongBao, "lblConttent"));
		assertEquals("Cược: " + BaseInfo.formatmoney(5000L) + " ", TestGame.field(table, "strMucCuoc"));
	}

	@Test
	public void thePhomRuleChangeShowsInTheRuleLabel() throws Exception {
		// Game 0 opens a PhomStage; the rule button sends 68, and the reply byte 1 sets the rule
		// label.
		PhomStage table = (PhomStage) seat(0, ME, ME, "bot1");
		click(table, "btn_doiluat");
		TestGame.sent(68);
		TestGame.receive(68, w -> w.writeByte(1));
		TestGame.frames(2);
		assertEquals("KHÔNG TÁI GỬI", text(table, "luatChoi"));
	}
}
