/*
 * Builds a draggable, initially hidden panel for a two-sided betting mini-game whose sides are
 * coded 1 (tai) and 2 (xiu), and keeps its labels in step with server messages. The constructor
 * lays out the table, spinning animation, countdowns, result and history widgets, then initBan
 * adds the side images, the two bet slots and their money labels. Each on* handler reads its
 * fields from a Message in a fixed order, and an IOException only prints a stack trace.
 * onjoinTaiXiu and onAutostartTaixiu call resetData first. The bet picker gets a reference to this
 * stage, and the slot listeners set chon and clear tiendat and strTiendat before showing it.
 */
package com.telririo.svip.stagegame.taixiu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.text.DecimalFormat;

public class TaiXiuStage extends GameStage {
	
	/**
	 * Shared by every instance; oninfoLSTheoPhienTaiXiu requests _PHIEN - 1 when a result is
	 * missing and otherwise labels the history dialog with _PHIEN.
	 */
	static int _PHIEN = 0;
	
	/**
	 * The pattern prints at most one fractional digit followed by a literal K, so 12.5 gives
	 * "12.5K" and 12.0 gives "12K".
	 */
	public static DecimalFormat formatmoney = new DecimalFormat("###.#K");
	/**
	 * Set to 1 or 2 by the bet-slot click listeners to record which side the bet picker was opened
	 * for.
	 */
	public int chon = 1;
	/**
	 * tiendatTai and tiendatXiu hold the local player's own stake per side, taken from
	 * onCuocTaiXiu; actionThang reads them to decide whether to call wintaisiu.
	 */
	public long tiendat = 0, tiendatTai = 0, tiendatXiu = 0;
	/**
	 * Side totals for all players, overwritten by onCuocTaiXiu and onGameoverTaixiu and zeroed by
	 * resetData.
	 */
	public long tongTienTai = 0, tongTienXiu = 0;	
	public String strTiendat = "";

	public Group group;
	Image img_Xoay_TAI, img_Xoay_XIU, table, bg_logo, tai, xiu;
	Image bgCountdown;
	private XocXucXac xocXucXac;
	private CountDown countDown;
	public KetQuaTaiXiu ketQuaTaiXiu;
	public GroupSoDiem groupSoDiem;
	private ChonMucCuoc chonMucCuoc;
	private Label lblPlayerTai, lblPlayerXiu, lblTotalMoneyTai, lblTotalMoneyXiu, lblMoneyTai, lblMoneyXiu,
			lblPhien;
	public LichSuTaiXiu lichSuTaiXiu;
	public Label lblDatTai, lblDatXiu;
	private MyButton  btnHelp, btnInfo, btn_close;
	
	/**
	 * Start point, in group coordinates, from which onupdatemoneyTaiXiu launches the money
	 * animation.
	 */
	private float moneyFly_y = 150.0F;
	private float moneyFly_x = 170.0F;
	private MoneyFly moneyFly;
	
	/**
	 * The table is added first so later children draw above it, and most positions are derived
	 * from the table and bgCountdown, so those two must be placed before the widgets that
	 * reference them.
	 */
	public TaiXiuStage(final MainScreen screen, Viewport view) {
		super(screen, view);

		chon =  1;

		group = new Group();
		table = new Image(ResourceManager.shared().atlasSvip.findRegion("table_taixiu"));
		group.addActor(table);

		bg_logo = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_logo"));
		group.addActor(bg_logo);
		bg_logo.setPosition(table.getWidth() / 2 - bg_logo.getWidth() / 2, table.getY(Align.top) + 10);

		bgCountdown = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_bgTime"));
		group.addActor(bgCountdown);
		bgCountdown.setPosition(table.getX(Align.center), table.getY(Align.center) + 15, Align.center);

		xocXucXac = new XocXucXac(this);
		group.addActor(xocXucXac);
		xocXucXac.setPosition(bgCountdown.getX(Align.center), bgCountdown.getY(Align.center), Align.center);
		xocXucXac.finish();
		xocXucXac.xucxac1.startAnimation();

		countDown = new CountDown(table.getWidth(), table.getHeight(),
				ResourceManager.shared().lblStyle_TaiXiu);
		// The countdown sits 85 right of and 90 above the centre of bgCountdown and is drawn at
		// 60% scale.
		countDown.setPosition(bgCountdown.getX(Align.center) + 85, bgCountdown.getY(Align.center) + 90, Align.center);
		countDown.setScale(0.6F);
		
		group.addActor(countDown);

		ketQuaTaiXiu = new KetQuaTaiXiu();
		ketQuaTaiXiu.setPosition(bgCountdown.getX(), bgCountdown.getY());
		// Stays hidden at start; resetData and onAutostartTaixiu hide it again.
		ketQuaTaiXiu.setVisible(false);
		group.addActor(ketQuaTaiXiu);

		groupSoDiem = new GroupSoDiem();
		// Shown only by onTimestartTaixiu, or by onjoinTaiXiu when a positive time arrives while
		// isPlaying is false.
		groupSoDiem.setVisible(false);
		group.addActor(groupSoDiem);
		groupSoDiem.setPosition(table.getX() + table.getWidth() / 2 - groupSoDiem.getWidth() / 2,
				table.getY() + table.getHeight() - groupSoDiem.getHeight());

		chonMucCuoc = new ChonMucCuoc(this);
		chonMucCuoc.setVisible(false);
		group.addActor(chonMucCuoc);

		lichSuTaiXiu = new LichSuTaiXiu(screen);
		group.addActor(lichSuTaiXiu);
		lichSuTaiXiu.setPosition(table.getX() + table.getWidth() / 2 - lichSuTaiXiu.getWidth() / 2,
				table.getY() + 15);
		// Placed 50 below the bottom of lichSuTaiXiu, so lichSuTaiXiu must already be positioned
		// when this runs.
		chonMucCuoc.setPosition(lichSuTaiXiu.getX(), lichSuTaiXiu.getY() - chonMucCuoc.getHeight() - 50);

		btnHelp = new MyButton(ResourceManager.shared().atlasSvip.findRegion("helppoker")) {
			@Override
			public void precessClicked() {
				screen.dialogHuongDanTaiXiu.onShow();
			}
		};
		group.addActor(btnHelp);

		btnInfo = new MyButton(ResourceManager.shared().atlasSvip.findRegion("infotaixiu")) {
			@Override
			public void precessClicked() {
				screen.dialogInfoTaiXiu.onShow();
			}
		};
		group.addActor(btnInfo);

		// Negative x puts both buttons left of the group origin, outside the table's left edge.
		btnHelp.setPosition(-55, 145);
		btnInfo.setPosition(-55, 50);
		
		// initBan reads table and bgCountdown positions, and its listeners use chonMucCuoc, so it
		// has to run after those are created.
		initBan();
		
		addActor(group);

		// dragStart routes input to this stage and sets Res.MINIGAME_POSITION to 1. drag receives
		// group-local coordinates and moves the group by the pointer's offset from the table
		// centre, so the centre follows the pointer. With a 600x400 table and the pointer at local
		// (320, 190), the group moves by (20, -10).
		group.addListener(new DragListener() {

			@Override
			public void dragStart(InputEvent event, float x, float y, int pointer) {
				super.dragStart(event, x, y, pointer);
				screen.setInput(TaiXiuStage.this);
				Res.MINIGAME_POSITION = 1;
			}

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
				group.moveBy(x - table.getWidth() / 2, y - table.getHeight() / 2);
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
		
		moneyFly = new MoneyFly();
		moneyFly.setTouchable(Touchable.disabled);
		group.addActor(moneyFly);
		new MyButton("btn_fanpage") {
			@Override
			public void precessClicked() {
				moneyFly.onFly(moneyFly_x, moneyFly_y, 100_000L);
			}
		};
		
		// The panel starts hidden at (100, 150); btn_close toggles its visibility.
		group.setVisible(false);
		group.setPosition(100, 150);
	}

	/**
	 * Adds the side images, spinners, player counts, the two bet slots and their labels. It
	 * expects table, bgCountdown, chonMucCuoc and group to exist already.
	 */
	protected void initBan() {
		img_Xoay_TAI = new Image(ResourceManager.shared().atlasSvip.findRegion("xoay"));
		img_Xoay_TAI.setTouchable(Touchable.disabled);
		img_Xoay_TAI.setOrigin(Align.center);
		group.addActor(img_Xoay_TAI);

		img_Xoay_XIU = new Image(ResourceManager.shared().atlasSvip.findRegion("xoay"));
		img_Xoay_XIU.setTouchable(Touchable.disabled);
		img_Xoay_XIU.setOrigin(Align.center);
		// rotateBy(3600, 30) repeated forever turns each spinner at 120 degrees per second; both
		// stay hidden until actionThang shows the winning side's spinner.
		img_Xoay_TAI.addAction(forever(rotateBy(3600F, 30F)));
		img_Xoay_XIU.addAction(forever(rotateBy(3600F, 30F)));
		img_Xoay_XIU.setVisible(false);
		img_Xoay_TAI.setVisible(false);
		group.addActor(img_Xoay_TAI);
		group.addActor(img_Xoay_XIU);

		tai = new Image(ResourceManager.shared().atlasSvip.findRegion("tai"));
		tai.setTouchable(Touchable.disabled);
		tai.setOrigin(Align.center);
		group.addActor(tai);
		// tai sits 20 in from the table's left edge with its top 10 below the table top, and its
		// spinner is centred on it.
		tai.setPosition(table.getX(Align.left) + 20, table.getY(Align.top) - tai.getHeight() - 10);
		img_Xoay_TAI.setPosition(tai.getX() + tai.getWidth() / 2 - img_Xoay_TAI.getWidth() / 2,
				tai.getY() + tai.getHeight() / 2 - img_Xoay_TAI.getHeight() / 2);

		xiu = new Image(ResourceManager.shared().atlasSvip.findRegion("xiu"));
		xiu.setTouchable(Touchable.disabled);
		group.addActor(xiu);
		xiu.setOrigin(Align.center);
		// xiu sits 150 in from the table's right edge at the same height as tai.
		xiu.setPosition(table.getX(Align.right) - 150, table.getY(Align.top) - xiu.getHeight() - 10);
		img_Xoay_XIU.setPosition(xiu.getX() + xiu.getWidth() / 2 - img_Xoay_XIU.getWidth() / 2,
				xiu.getY() + xiu.getHeight() / 2 - img_Xoay_XIU.getHeight() / 2);

		Image icon1 = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_player"));
		icon1.setTouchable(Touchable.disabled);
		icon1.setPosition(tai.getX() + 10, tai.getY(Align.center) - icon1.getHeight() - 35);
		group.addActor(icon1);
		
		Image icon2 = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_player"));
		icon2.setTouchable(Touchable.disabled);
		// icon2 starts 10 left of xiu's right edge and shares icon1's y, so the two counts line
		// up.
		icon2.setPosition(xiu.getX(Align.right) - 10, icon1.getY());
		group.addActor(icon2);

		// The placeholder texts are replaced by onjoinTaiXiu, resetData and onCuocTaiXiu.
		lblPlayerTai = new Label("(12345)", ResourceManager.shared().lblStyle_TaiXiu12);
		lblPlayerTai.setTouchable(Touchable.disabled);
		lblPlayerTai.setAlignment(Align.left);
		lblPlayerTai.setPosition(icon1.getX(Align.right) + 10, icon1.getY() + 5);
		group.addActor(lblPlayerTai);
		lblPlayerXiu = new Label("(54321)", ResourceManager.shared().lblStyle_TaiXiu12);
		lblPlayerXiu.setTouchable(Touchable.disabled);
		// A width of 5 with right alignment keeps the text ending about 10 left of icon2, so
		// longer counts grow leftwards toward the centre.
		lblPlayerXiu.setWidth(5);
		lblPlayerXiu.setAlignment(Align.right);
		lblPlayerXiu.setPosition(icon2.getX() - 10 - lblPlayerXiu.getWidth(), icon2.getY() + 5);
		group.addActor(lblPlayerXiu);

		// session label is kept up to date but not added to the group
		lblPhien = new Label("(#12345)", ResourceManager.shared().lblStyle_TaiXiu12);
		lblPhien.setTouchable(Touchable.disabled);
		lblPhien.setAlignment(Align.left);
		lblPhien.setPosition(table.getX(Align.center) - lblPhien.getWidth() / 2, table.getY(Align.top) - 30);

		// bg1 is widened by 15 and placed 5 left of bgCountdown, 80 above the table bottom; bg2
		// mirrors it 5 to the right of bgCountdown and copies its width.
		Image bg1 = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"));
		bg1.setWidth(bg1.getWidth() + 15);
		bg1.setPosition(bgCountdown.getX() - bg1.getWidth() - 5, table.getY() + 80);
		// Opens the bet picker for side 1. It blanks lblDatTai, sets lblDatXiu to "0" and clears
		// the pending amount, so an amount typed for the other side is discarded.
		bg1.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				chonMucCuoc.setVisible(true);
				chon = 1;
				lblDatTai.setText("");
				lblDatXiu.setText("0");
				tiendat = 0;
				strTiendat = "";
				super.clicked(event, x, y);
			}
		});
		group.addActor(bg1);
		Image bg2 = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"));
		bg2.setPosition(bgCountdown.getX(Align.right) + 5, bg1.getY());
		bg2.setWidth(bg1.getWidth());
		bg2.addListener(new ClickListener() {

			// The mirror of bg1's listener: it opens the picker for side 2, blanks lblDatXiu and
			// shows "0" for side 1.
			@Override
			public void clicked(InputEvent event, float x, float y) {
				chonMucCuoc.setVisible(true);
				chon = 2;
				lblDatTai.setText("0");
				lblDatXiu.setText("");
				tiendat = 0;
				strTiendat = "";
				super.clicked(event, x, y);

			}
		});
		group.addActor(bg2);

		// Each total label has its slot's size, with its bottom edge on the slot's top, so it
		// shows just above the slot.
		lblTotalMoneyTai = new Label("" + BaseInfo.formatMoney(0L), ResourceManager.shared().lblStyleDam);
		lblTotalMoneyTai.setColor(Color.BLACK);
		lblTotalMoneyTai.setTouchable(Touchable.disabled);
		lblTotalMoneyTai.setSize(bg1.getWidth(), bg1.getHeight());
		lblTotalMoneyTai.setAlignment(Align.center);
		lblTotalMoneyTai.setPosition(bg1.getX(), bg1.getY(Align.top));
		group.addActor(lblTotalMoneyTai);
		lblTotalMoneyXiu = new Label("" + BaseInfo.formatMoney(0L), ResourceManager.shared().lblStyleDam);
		lblTotalMoneyXiu.setColor(Color.BLACK);
		lblTotalMoneyXiu.setTouchable(Touchable.disabled);
		lblTotalMoneyXiu.setSize(bg1.getWidth(), bg1.getHeight());
		lblTotalMoneyXiu.setAlignment(Align.center);
		lblTotalMoneyXiu.setPosition(bg2.getX(), bg2.getY(Align.top));
		group.addActor(lblTotalMoneyXiu);

		// The lblDat labels are centred on their slots; the lblMoney labels below sit one label
		// height lower and show the player's own stake.
		lblDatTai = new Label("0", ResourceManager.shared().lblStyleDam);
		lblDatTai.setColor(Color.BLACK);
		lblDatTai.setTouchable(Touchable.disabled);
		lblDatTai.setSize(bg1.getWidth(), bg1.getHeight());
		lblDatTai.setAlignment(Align.center);
		lblDatTai.setPosition(bg1.getX(Align.center), bg1.getY(Align.center), Align.center);
		group.addActor(lblDatTai);
		lblDatXiu = new Label("0", ResourceManager.shared().lblStyleDam);
		lblDatXiu.setColor(Color.BLACK);
		lblDatXiu.setTouchable(Touchable.disabled);
		lblDatXiu.setSize(lblDatTai.getWidth(), lblDatTai.getHeight());
		lblDatXiu.setAlignment(Align.center);
		lblDatXiu.setPosition(bg2.getX(Align.center), bg2.getY(Align.center), Align.center);
		group.addActor(lblDatXiu);

		lblMoneyTai = new Label("0", ResourceManager.shared().lblStyleDam);
		lblMoneyTai.setTouchable(Touchable.disabled);
		lblMoneyTai.setSize(lblDatTai.getWidth(), lblDatTai.getHeight());
		lblMoneyTai.setAlignment(Align.center);
		lblMoneyTai.setPosition(lblDatTai.getX(), lblDatTai.getY() - lblDatTai.getHeight());
		group.addActor(lblMoneyTai);
		lblMoneyXiu = new Label("0", ResourceManager.shared().lblStyleDam);
		lblMoneyXiu.setTouchable(Touchable.disabled);
		lblMoneyXiu.setSize(lblDatXiu.getWidth(), lblDatXiu.getHeight());
		lblMoneyXiu.setAlignment(Align.center);
		lblMoneyXiu.setPosition(lblDatXiu.getX(), lblDatXiu.getY() - lblDatXiu.getHeight());
		group.addActor(lblMoneyXiu);

		// The close button toggles the screen's taiXiuStage panel and sends the exit notice on
		// every click.
		btn_close = new MyButton("close_taixiu") {
			@Override
			public void precessClicked() {
				screen.taiXiuStage.group.setVisible(!screen.taiXiuStage.group.isVisible());
				SendData.onExitTaiXiu();
			}
		};
		group.addActor(btn_close);
		btn_close.setPosition(table.getX(Align.right) - 40, table.getY() + table.getHeight() - 30);

	}

	/**
	 * Zero and negative amounts show as "0", so -5 gives "0"; positive amounts go to
	 * BaseInfo.formatMoney.
	 */
	public static String formatMoney(long money) {
		if (money <= 0)
			return "0";
		return BaseInfo.formatMoney(money);
	}

	/**
	 * Rebuilt from scratch on every oninfoTaiXiu call.
	 */
	private InfoTaiXiu[] infoTaiXiu;

	/**
	 * Expects, in this order: a boolean isPlaying, an int time, four longs (side totals for 1 and
	 * 2, then own stakes for 1 and 2), an int count followed by that many byte/int history pairs,
	 * two player counts and the phien int.
	 */
	public void onjoinTaiXiu(Message message) {
		try {
			resetData();
			boolean isPlaying = message.reader().readBoolean();
			int time = message.reader().readInt();
			// A positive time runs the main countdown while playing, or otherwise the groupSoDiem
			// countdown with its points text hidden. Zero or negative time clears both countdowns.
			if (time > 0) {
				if (isPlaying) {
					countDown.setCountDown(time);
				} else {
					groupSoDiem.setVisible(true);
					groupSoDiem.sodiem.setVisible(false);
					groupSoDiem.countDown.setCountDown(time);
				}
			} else {
				countDown.setCountDown(0);
				groupSoDiem.setVisible(false);
				groupSoDiem.sodiem.setVisible(false);
				groupSoDiem.countDown.setCountDown(0);
			}
			lblTotalMoneyTai.setText("" + formatMoney(message.reader().readLong()));
			lblTotalMoneyXiu.setText("" + formatMoney(message.reader().readLong()));
			lblMoneyTai.setText("" + formatMoney(message.reader().readLong()));
			lblMoneyXiu.setText("" + formatMoney(message.reader().readLong()));
			screen.dialogWaitting.onHide();
			int size = message.reader().readInt();
			// History is cleared and index set to -1 before the entries are fed to update in the
			// order received.
			lichSuTaiXiu.reset_lichSu();
			lichSuTaiXiu.index = -1;
			for (int i = 0; i < size; i++) {
				int valueTX = message.reader().readByte();
				int phien_ss = message.reader().readInt();
				lichSuTaiXiu.update(valueTX, phien_ss);

			}
			screen.dialogInfoTaiXiu.removeAll();
			int number_tai = message.reader().readInt();
			int number_xiu = message.reader().readInt();
			lblPlayerTai.setText("" + number_tai);
			lblPlayerXiu.setText("" + number_xiu);
			int phien = message.reader().readInt();
			lblPhien.setText("#" + phien);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The countdown comes as one signed byte, so only values from -128 to 127 can arrive.
	 */
	public void onTimestartTaixiu(Message message) {
		try {
			groupSoDiem.setVisible(true);
			groupSoDiem.sodiem.setVisible(false);
			groupSoDiem.countDown.setCountDown(message.reader().readByte());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the panel, then reads a byte countdown and the new phien number, and hides the points
	 * and result widgets from the previous round.
	 */
	public void onAutostartTaixiu(Message message) {
		try {
			resetData();
			countDown.setCountDown(message.reader().readByte());
			int phien = message.reader().readInt();
			groupSoDiem.setVisible(false);
			ketQuaTaiXiu.setVisible(false);
			lblPhien.setText("#" + phien);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onGameoverTaixiu(Message message) {
		try {
			// The first int is read and discarded so that the fields after it are read from the
			// right place.
			message.reader().readInt();
			int kq1 = message.reader().readInt();
			int kq2 = message.reader().readInt();
			int kq3 = message.reader().readInt();
			int taihayxiu = message.reader().readInt();
			int phien_nb = message.reader().readInt();
			this.tongTienTai = message.reader().readLong();
			this.tongTienXiu = message.reader().readLong();
			lblTotalMoneyTai.setText(formatMoney(tongTienTai));
			lblTotalMoneyXiu.setText(formatMoney(tongTienXiu));
			xocXucXac.xoc(taihayxiu, phien_nb);
			// The three ints are summed before the text is appended, so 3, 4 and 5 give "12 Điểm".
			groupSoDiem.sodiem.setText(kq1 + kq2 + kq3 + " Điểm");
			ketQuaTaiXiu.ketqua(kq1, kq2, kq3);
			lblPhien.setText("#" + phien_nb);
			BaseInfo.gI().xocdia();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears earlier actions and restores full alpha and scale before pulsing, so a new pulse
	 * never starts from a half-faded or shrunk state. A cua of 1 picks tai; any other value picks
	 * xiu. Each pulse shrinks to 0.85 and fades to 0.5 over 0.1 s, then returns over 0.1 s,
	 * repeating every 0.2 s. wintaisiu is called only if the local player staked on that side.
	 */
	public void actionThang(int cua) {
		tai.clearActions();
		xiu.clearActions();
		tai.getColor().a = 1;
		tai.setScale(1);
		xiu.getColor().a = 1;
		xiu.setScale(1);
		if (cua == 1) {
			img_Xoay_TAI.setVisible(true);
			if (tiendatTai > 0)
				BaseInfo.gI().wintaisiu();
			tai.addAction(forever(parallel((sequence(scaleTo(0.85F, 0.85F, 0.1F), scaleTo(1F, 1F, 0.1F))),
					(sequence(alpha(0.5F, 0.1F), alpha(1F, 0.1F))))));
		} else {
			img_Xoay_XIU.setVisible(true);
			if (tiendatXiu > 0)
				BaseInfo.gI().wintaisiu();
			xiu.addAction(forever(parallel((sequence(scaleTo(0.85F, 0.85F, 0.1F), scaleTo(1F, 1F, 0.1F))),
					(sequence(alpha(0.5F, 0.1F), alpha(1F, 0.1F))))));
		}
	}

	/**
	 * Returns every label, stake, countdown and animation to its starting state. Any exception
	 * here is printed instead of propagating.
	 */
	public void resetData() {
		try {
			lblPlayerTai.setText("0");
			lblPlayerXiu.setText("0");
			lblTotalMoneyTai.setText("0");
			lblTotalMoneyXiu.setText("0");
			lblMoneyTai.setText("0");
			lblMoneyXiu.setText("0");
			lblDatTai.setText("0");
			lblDatXiu.setText("0");
			tiendat = 0;
			strTiendat = "";
			tiendatTai = 0;
			tiendatXiu = 0;
			tongTienTai = 0;
			tongTienXiu = 0;
			countDown.setCountDown(0);
			groupSoDiem.setVisible(false);
			groupSoDiem.countDown.setCountDown(0);
			ketQuaTaiXiu.setVisible(false);
			xocXucXac.finish();
			tai.clearActions();
			xiu.clearActions();
			img_Xoay_TAI.setVisible(false);
			img_Xoay_XIU.setVisible(false);
			tai.getColor().a = 1;
			tai.setScale(1);
			xiu.getColor().a = 1;
			xiu.setScale(1);
			screen.dialogHuongDanTaiXiu.onHide();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads nick, the side total, the sender's own stake, the side byte and the player count. For
	 * the local player's own bet, the own stake label is updated as well. In every case the side
	 * total and the count are replaced; a cua of 1 updates side 1, and any other value updates
	 * side 2.
	 */
	public void onCuocTaiXiu(Message message) {
		try {
			String nick = message.reader().readUTF();
			long money = message.reader().readLong();
			long my_money = message.reader().readLong();
			byte cua = message.reader().readByte();
			int number_people = message.reader().readInt();
			if (nick.equals(BaseInfo.gI().mainInfo.nick)) { 
				if (cua == 1 ) {
					this.tiendatTai = my_money;
					lblMoneyTai.setText(formatMoney(tiendatTai));
					lblPlayerTai.setText("" + number_people);
				} else {
					this.tiendatXiu = my_money;
					lblMoneyXiu.setText(formatMoney(tiendatXiu));
					lblPlayerXiu.setText("" + number_people); 
				}
			}
			if (cua == 1 ) {
				this.tongTienTai = money	;
				lblTotalMoneyTai.setText(formatMoney(tongTienTai));
				lblPlayerTai.setText("" + number_people);
			} else {
				this.tongTienXiu = money;
				lblTotalMoneyXiu.setText(formatMoney(tongTienXiu)); 
				lblPlayerXiu.setText("" + number_people);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void onupdatemoneyTaiXiu(Message message) {
		try {
			long money = message.reader().readLong();
			// The delta is taken before the stored balance is overwritten. Going from 500000 to
			// 600000 flies 100000, and a falling balance passes a negative amount.
			long moneyWon = money - BaseInfo.gI().mainInfo.money;
			
			BaseInfo.gI().mainInfo.money = money;
			moneyFly.onFly(moneyFly_x,moneyFly_y,moneyWon);
			screen.selectGameStage.updateMoney();
			
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}

	public void oninfoTaiXiu(Message message) {
		try {
			// The dialog is cleared first, so repeated requests do not stack old rows. Rows are
			// read from a short count and added in the order received.
			screen.dialogInfoTaiXiu.removeAll();
			int sizee = message.reader().readShort();
			infoTaiXiu = new InfoTaiXiu[sizee];
			for (int i = 0; i < sizee; i++) {
				infoTaiXiu[i] = new InfoTaiXiu();
				infoTaiXiu[i].time = message.reader().readUTF();
				infoTaiXiu[i].cua_dat = message.reader().readByte();
				infoTaiXiu[i].ketqua = message.reader().readByte();
				infoTaiXiu[i].moneyCuoc = message.reader().readLong();
				infoTaiXiu[i].moneyTralai = message.reader().readLong();
				infoTaiXiu[i].moneyAn = message.reader().readLong();
				screen.dialogInfoTaiXiu.addInfo(infoTaiXiu[i], infoTaiXiu[i].ketqua);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads three bytes first. If the first is zero or negative, nothing more is read and the
	 * previous phien is requested instead. Otherwise the date, four totals and both player lists
	 * are read completely before the dialog is filled.
	 */
	public void oninfoLSTheoPhienTaiXiu(Message message) {
		try {
			boolean isNewPhien = false;
			int[] kq = new int[3];
			for (int i = 0; i < 3; i++)
				kq[i] = message.reader().readByte();
			// no result for this session yet: ask for the previous one
			if (kq[0] <= 0) {
				SendData.onXemLSTaiXiu(_PHIEN - 1);
			} else {
				String date = message.reader().readUTF();
				long tongDatTai = message.reader().readLong();
				long tongHoanTai = message.reader().readLong();
				long tongDatXiu = message.reader().readLong();
				long tongHoanXiu = message.reader().readLong();
				int sizee_Tai = message.reader().readInt();
				InfoLSTaiXiu[] infoLSTai = new InfoLSTaiXiu[sizee_Tai];

				screen.dialogLSTaiXiu.removeAll();
				for (int i = 0; i < sizee_Tai; i++) {
					infoLSTai[i] = new InfoLSTaiXiu();
					infoLSTai[i].time = message.reader().readUTF();
					infoLSTai[i].name = message.reader().readUTF();
					infoLSTai[i].muccuoc = message.reader().readLong();
					infoLSTai[i].tralai = message.reader().readLong();
				}
				int sizee_Xiu = message.reader().readInt();
				InfoLSTaiXiu[] infoLSXiu = new InfoLSTaiXiu[sizee_Xiu];
				for (int i = 0; i < sizee_Xiu; i++) {
					infoLSXiu[i] = new InfoLSTaiXiu();
					infoLSXiu[i] = new InfoLSTaiXiu();
					infoLSXiu[i].time = message.reader().readUTF();
					infoLSXiu[i].name = message.reader().readUTF();
					infoLSXiu[i].muccuoc = message.reader().readLong();
					infoLSXiu[i].tralai = message.reader().readLong();
				}
				screen.dialogLSTaiXiu.addInfoDATE(date);
				screen.dialogLSTaiXiu.setKetQua(kq[0], kq[1], kq[2]);
				for (int i = 0; i < sizee_Tai; i++) {
					screen.dialogLSTaiXiu.addInfoTAI(infoLSTai[i], i);
				}
				for (int i = 0; i < sizee_Xiu; i++) {
					screen.dialogLSTaiXiu.addInfoXIU(infoLSXiu[i], i);
				}
				screen.dialogLSTaiXiu.setTONG_HOAN(tongDatTai, tongHoanTai, tongDatXiu, tongHoanXiu);
				screen.dialogLSTaiXiu.setHeight(sizee_Tai, sizee_Xiu);
				// isNewPhien is never changed from false in this method, so the dialog is always
				// labelled with _PHIEN.
				if (isNewPhien) {
					screen.dialogLSTaiXiu.setPhien(_PHIEN - 1);
				} else {
					screen.dialogLSTaiXiu.setPhien(_PHIEN);
				}
				screen.dialogLSTaiXiu.onShow();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
