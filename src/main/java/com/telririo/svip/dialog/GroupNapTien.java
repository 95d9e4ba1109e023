/*
 * Builds and runs a scene2d top-up dialog in which a scrollable strip of tab buttons switches
 * between panels: scratch-card entry, SMS packages, SMS9029 packages, a shared coin
 * transfer/conversion form, and an in-app purchase group. initGroup creates every widget. onShow,
 * which depends on those widgets, refreshes rate labels and SMS items from BaseInfo, chooses which
 * tabs exist through isTab and hideTab, and picks the first panel. Tab clicks, next/back and parts
 * of onShow all go through resetButton, which hides every panel and shows one according to
 * currentIndex and BaseInfo.gI().isCharging. Submissions leave as a type-108 Message, through
 * SendData, or through mainGame.ui SMS calls after a confirm dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.actor.TextNoti2;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.component.MyList;
import com.telririo.svip.component.MySelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

/**
 * Dialog content group built on BaseGroup; the constructor only passes its arguments up, and all
 * widgets are created later in initGroup.
 */
public class GroupNapTien extends BaseGroup {
	
	/**
	 * Public because other code reads them. In transfer mode txtID holds the recipient id and
	 * txtsoXu the amount; in conversion mode (isDoixu) txtID holds the xu amount and txtsoXu the
	 * resulting chip count.
	 */
	public MyTextField txtID, txtsoXu;
	/**
	 * Created once under null checks in initThecao and reused on every rebuild, so typed text
	 * lives only in these two instances.
	 */
	MyTextField txtSeri, txtMaThe;
	
	private Group gr_thecao, gr_napSMS, gr_menh_gia, gr_nap_nick_khac,
	gr_napSMS9029;
	
	private Image bkg, bkg_menhgia, lineNoSel, lineD1, lineD2, lineD3, lineD4,
	lineD5;
	private Table tableMG, tableSMS;
	Table table;
	
	private ScrollPane scrollPaneMG, scrollPaneSMS, scrollSMS9029, scrollTab;
	
	private Label lbl_NapTien, the_10k, the_20k, the_50k, the_100k, the_200k,
	the_300k, the_500k, the_1tr, the_2tr, the_5tr, the_Mega1tr, note;
	private Label lblMenhGia;
	private Label lblID, lblSoXuchuyennickkhac, noteChuyenXu, lbl9029;
	
	private MySelectBox<String> dropdown;
	
	private MyButton btn_napSMS, btn_thecao, btn_inapp, btnNapxu_nickkhac,
	btn_tuchoi_napnickkhac, btnChuyenXu, btnDoiXu, btn_9029, btnNext,
	btnBack;
	
	public GroupInapp groupInapp;
	
	/**
	 * Counts initThecao calls; the menu background is enlarged only while this is 0, so rebuilding
	 * the card panel on each onShow does not keep growing it.
	 */
	private int count = 0;
	/**
	 * Index of the selected carrier in the dropdown (0 to 3, in list order), written by its
	 * ChangeListener and sent as a short in the card request; 0 until the user changes the
	 * selection.
	 */
	private int type = 0;
	public TextNoti2 textNoti2;
	private Slider slide_xu_chuyenChoNguoiKhac;
	/**
	 * Visibility flags read by hideTab: slot 0 card, 1 SMS, 2 SMS9029, 3 transfer, 5 in-app, 6
	 * conversion. hideTab also adds the visible buttons to the tab strip in slot order.
	 */
	public boolean[] isTab = {false, false, true, true, true, true, false, false};
	ArrayList<MyTextField> araMytexfiled;
	/**
	 * Argument values for onShow. They use a different numbering from resetButton's index, so
	 * onShow converts them; for example TAB_SMS (2) becomes index 1.
	 */
	public final static int TAB_THE_CAO = 1;
	public final static int TAB_SMS = 2;
	public final static int TAB_CHUYEN_XU = 3;
	public final static int TAB_IAP = 4;
	public final static int TAB_DOI_XU = 5;
	/**
	 * Static, so every instance shares it. It holds the resetButton index (0 to 4) that next and
	 * back step from.
	 */
	private static int currentIndex = 0;
	/**
	 * True after the conversion tab is clicked and false after the transfer tab; it changes how
	 * the shared form, the slider and the submit button read txtID and txtsoXu.
	 */
	private boolean isDoixu;
	/**
	 * Background region for every ItemsSMS; an ItemsSMS field initializer reads it, so it must be
	 * loaded before any SMS item is built.
	 */
	TextureRegion tabChonMang;
	
	public GroupNapTien(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}
	
	@Override
	public void initGroup() {
		
		// Loaded first, because initThecao and the SMS builders later create ItemsSMS tiles that
		// read this region.
		tabChonMang = ResourceManager.shared().atlasSvip.findRegion("tab_chon_mang");
		araMytexfiled = new ArrayList<MyTextField>();
		ResourceManager.shared().atlasSvip
		.findRegion("bgUnderButton");
		bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setSize(780, 480);
		
		lbl_NapTien = new Label("NẠP XU", ResourceManager.shared().lblFontNew22);
		lbl_NapTien.setColor(Color.WHITE);
		lineNoSel = new Image(ResourceManager.shared().atlasSvip
		.findRegion("bgUnderButton"));
		
		lineD1 = new Image(ResourceManager.shared().atlasSvip
		.findRegion("lineD"));
		lineD2 = new Image(ResourceManager.shared().atlasSvip
		.findRegion("lineD"));
		lineD3 = new Image(ResourceManager.shared().atlasSvip
		.findRegion("lineD"));
		lineD4 = new Image(ResourceManager.shared().atlasSvip
		.findRegion("lineD"));
		lineD5 = new Image(ResourceManager.shared().atlasSvip
		.findRegion("lineD"));
		
		setOrigin(Align.center);
		// The background grows from 480 to 510 high and the group becomes 780 by 540, which leaves
		// 30 px above the background for the note area.
		bkg.setHeight(bkg.getHeight() + 30);
		this.setSize(bkg.getWidth(), bkg.getHeight() + 30);
		
		setOrigin(Align.center);
		
		// Centres the background horizontally; with equal widths this gives x = 390 - 390 = 0.
		bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, 0);
		
		lbl_NapTien.setWidth(getWidth());
		lbl_NapTien.setAlignment(Align.center);
		// The title spans the whole width and sits 20 px plus its preferred height below the top
		// of the background.
		lbl_NapTien.setPosition(
		bkg.getX(Align.center) - lbl_NapTien.getWidth() / 2,
		bkg.getY(Align.top) - lbl_NapTien.getPrefHeight() - 20);
		// Keeps the title from taking touches aimed at controls underneath it.
		lbl_NapTien.setTouchable(Touchable.disabled);
		
		addActor(bkg);
		addActor(lbl_NapTien);
		// lineNoSel is never drawn here but acts as the width reference: 780 - 50 = 730, and the
		// panels below use 730 - 20 = 710.
		lineNoSel.setWidth(bkg.getWidth() - 50);
		
		lineNoSel.setPosition(30, bkg.getHeight() - 65);
		
		note = new Label("(Lưu ý: Nạp qua thẻ cào sẽ được nhiều  hơn)",
		ResourceManager.shared().lblStyleArial18);
		note.setPosition(480 - note.getWidth() / 2, bkg.getY(Align.top) + 2);
		
		textNoti2 = new TextNoti2();
		textNoti2.setText("");
		textNoti2.setPosition(100, 0);
		addActor(textNoti2);
		
		// Button clicks on MyButton arrive in precessClicked. resetButton(1) runs last, so it
		// hides every panel and decides the final SMS/card visibility, overriding the lines above
		// it.
		btn_napSMS = new MyButton("SMS",
		ResourceManager.shared().atlasSvip.findRegion("tab2"),
		Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_thecao.setVisible(false);
				if (BaseInfo.gI().isCharging != 0
				&& BaseInfo.gI().isCharging != 5) {
					gr_napSMS.setVisible(true);
					
				} else {
					gr_napSMS.setVisible(false);
				}
				btn_napSMS.setDisabled(true, true);
				btn_thecao.setDisabled(false, true);
				btnChuyenXu.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
				
				gr_nap_nick_khac.setVisible(false);
				btnDoiXu.setDisabled(false, true);
				resetButton(1);
			}
		};
		btn_napSMS.setImgDisable(new TextureRegionDrawable(ResourceManager
		.shared().atlasSvip.findRegion("tab1")));
		
		btn_9029 = new MyButton(
		"SMS9029",
		ResourceManager.shared().atlasSvip.findRegion("tab2"),
		FontManager.getInstance().font_notoSans22,
		Color.WHITE) {
			@Override
			public void precessClicked() {
				// resetButton(4) runs first, so the lines after it decide the final state: the
				// SMS9029 panel is shown when isCharging is neither 0 nor 5, whatever resetButton
				// chose from the package list.
				resetButton(4);
				if (BaseInfo.gI().isCharging != 0
				&& BaseInfo.gI().isCharging != 5) {
					gr_napSMS9029.setVisible(true);
					
				} else {
					gr_napSMS9029.setVisible(false);
				}
				gr_napSMS.setVisible(false);
				gr_thecao.setVisible(false);
				btn_9029.setDisabled(true, true);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btnChuyenXu.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				btnDoiXu.setDisabled(false, true);
			}
		};
		btn_9029.setImgDisable(new TextureRegionDrawable(ResourceManager
		.shared().atlasSvip.findRegion("tab1")));
		
		btn_thecao = new MyButton("Thẻ Cào",
		ResourceManager.shared().atlasSvip.findRegion("tab2"),
		Color.WHITE) {
			@Override
			public void precessClicked() {
				// resetButton(1) runs first and leaves currentIndex at 1. The following lines then
				// decide the panels: the card panel is shown unless isCharging is 3 or 5, and the
				// SMS panel is hidden.
				resetButton(1);
				
				if (BaseInfo.gI().isCharging != 3
				&& BaseInfo.gI().isCharging != 5) {
					gr_thecao.setVisible(true);
					
				} else {
					gr_thecao.setVisible(false);
				}
				
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(true, true);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				btnChuyenXu.setDisabled(false, true);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
				btnDoiXu.setDisabled(false, true);
			}
		};
		btn_thecao.setImgDisable(new TextureRegionDrawable(ResourceManager
		.shared().atlasSvip.findRegion("tab1")));
		
		btn_inapp = new MyButton("IAP",
		ResourceManager.shared().atlasSvip.findRegion("tab2"),
		Color.WHITE) {
			
			@Override
			public void precessClicked() {
				// resetButton(3) already shows the in-app group; the lines after it only restate
				// the button states and hide the other panels.
				resetButton(3);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_inapp.setDisabled(true, true);
				groupInapp.setVisible(true);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
				gr_nap_nick_khac.setVisible(false);
				btnChuyenXu.setDisabled(false, true);
				btnDoiXu.setDisabled(false, true);
			}
		};
		btn_inapp.setImgDisable(new TextureRegionDrawable(ResourceManager
		.shared().atlasSvip.findRegion("tab1")));
		
		btnChuyenXu = new MyButton("Chuyển XU",
		ResourceManager.shared().atlasSvip.findRegion("tab2"),
		Color.WHITE) {
			
			@Override
			public void precessClicked() {
				// The shared form is put into transfer mode before resetButton, so any slider or
				// keyboard callback that fires afterwards reads the transfer meaning.
				isDoixu = false;
				resetButton(2);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				
				btnChuyenXu.setDisabled(true, true);
				btnDoiXu.setDisabled(false, true);
				groupInapp.setVisible(false);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
				
				// Only when isHideXuToNick is true are the form texts reset through initChuyenXu
				// and the transfer panel shown here; otherwise a notice is shown and the click
				// ends.
				if (!BaseInfo.gI().isHideXuToNick) {
					mainGame.mainScreen.dialogThongBao.onShow(
					"Hiện tại bạn chưa được kích hoạt chức năng này !");
					return;
				}
				
				initChuyenXu();
				gr_nap_nick_khac.setVisible(true);
			}
		};
		btnChuyenXu.setImgDisable(new TextureRegionDrawable(ResourceManager
		.shared().atlasSvip.findRegion("tab1")));
		
		btnDoiXu = new MyButton("Đổi Xu -> Chip",
		ResourceManager.shared().atlasSvip.findRegion("tab2"),
		Color.WHITE) {
			
			@Override
			public void precessClicked() {
				// Uses the same panel as transfer. Only isDoixu differs, and it switches the
				// slider and field listeners to the xu-to-chip calculation.
				isDoixu = true;
				resetButton(2);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				btnChuyenXu.setDisabled(false, true);
				btnDoiXu.setDisabled(true, true);
				groupInapp.setVisible(false);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
			}
		};
		btnDoiXu.setImgDisable(new TextureRegionDrawable(ResourceManager
		.shared().atlasSvip.findRegion("tab1")));
		
		gr_thecao = new Group();
		gr_napSMS = new Group();
		gr_napSMS9029 = new Group();
		// SMS panel: 710 by 360 (510 - 150), at (43, 50) relative to the background origin. Its
		// content is filled later by initNapSMS.
		gr_napSMS.setSize(lineNoSel.getWidth() - 20, bkg.getHeight() - 150);
		gr_napSMS.setPosition(bkg.getX() + 43, bkg.getY() + 50);
		
		// The SMS9029 panel is 30 px taller (390) and 10 px lower than the SMS panel. initSMS9029
		// fills it when called with a package list.
		gr_napSMS9029.setSize(lineNoSel.getWidth() - 20, bkg.getHeight() - 120);
		gr_napSMS9029.setPosition(bkg.getX() + 43, bkg.getY() + 40);
		
		gr_menh_gia = new Group();
		
		gr_nap_nick_khac = new Group();
		
		gr_thecao.setVisible(false);
		// A first build with null rates leaves the default label texts; onShow rebuilds it with
		// BaseInfo.gI().list_tygia.
		initThecao(null);
		initNapnickkhac();
		
		groupInapp = new GroupInapp(mainGame);
		addActor(groupInapp);
		groupInapp.setVisible(false);
		groupInapp.setPosition(bkg.getX() + bkg.getWidth() / 2
		- groupInapp.getWidth() / 2, bkg.getY() + 5);
		// The order of addActor sets the draw order: later actors draw on top, so these panels
		// draw above the in-app group.
		addActor(gr_napSMS);
		addActor(gr_napSMS9029);
		addActor(gr_thecao);
		addActor(gr_nap_nick_khac);
		
		btnBack = new MyButton("back") {
			
			@Override
			public void precessClicked() {
				// Scrolls the tab strip 100 px left, then moves the selection one index back
				// through back().
				scrollTab.setScrollX(scrollTab.getScrollX() - 100);
				back();
			}
		};
		
		btnNext = new MyButton("next") {
			
			@Override
			public void precessClicked() {
				// Scrolls the tab strip 100 px right and moves the selection one index forward
				// through next().
				scrollTab.setScrollX(scrollTab.getScrollX() + 100);
				next();
			}
			
		};
		
		// Back sits 25 px from the left edge and next 22 px from the right edge, both 22 px below
		// the top of the background.
		btnBack.setPosition(bkg.getX() + 25, bkg.getY(Align.top)
		- btnBack.getHeight() - 22);
		
		btnNext.setPosition(bkg.getX(Align.right) - btnNext.getWidth() - 22,
		btnBack.getY());
		
	}
	
	/**
	 * Rebuilds the card panel and can run many times. The text fields, the menu background, the
	 * heading and the rate labels are created once under null checks. The rate table, its scroll
	 * pane, the carrier/code/serial labels, the arrow image and both buttons are created anew on
	 * each call and added to gr_thecao.
	 */
	private void initThecao(ArrayList<TyGia> list_tygia) {
		
		mainGame.removeActor(scrollPaneMG);
		tableMG = new Table();
		
		if (txtSeri == null) {
			txtSeri = new MyTextField("",
			ResourceManager.shared().txtStyleTaoBan);
		}
		if (txtMaThe == null) {
			txtMaThe = new MyTextField("",
			ResourceManager.shared().txtStyleTaoBan);
		}
		
		// The card panel is placed at (15, 20) over the background; gr_menh_gia then sits at (50,
		// 20) inside it.
		gr_thecao.setSize(lineNoSel.getWidth() - 20, bkg.getHeight() - 150);
		gr_thecao.setPosition(bkg.getX() + 15, bkg.getY() + 20);
		
		gr_menh_gia.setPosition(50, 20);
		gr_thecao.addActor(gr_menh_gia);
		
		if (bkg_menhgia == null) {
			bkg_menhgia = new Image(ResourceManager.shared().atlasSvip
			.findRegion("bkg_menh_gia_the_cao"));
		}
		
		if (lblMenhGia == null) {
			lblMenhGia = new Label("MỆNH GIÁ THẺ CÀO",
			ResourceManager.shared().lblFontNew20);
			lblMenhGia.setColor(Color.WHITE);
		}
		
		if (the_10k == null) {
			the_10k = new Label("Nạp 10.000 vnđ = 500.000",
			ResourceManager.shared().lblFontNew18);
		}
		if (the_20k == null) {
			the_20k = new Label("Nạp 20.000 vnđ = 500.000",
			ResourceManager.shared().lblFontNew18);
		}
		if (the_50k == null) {
			the_50k = new Label("Nạp 50.000 vnđ = 500.000",
			ResourceManager.shared().lblFontNew18);
		}
		if (the_100k == null) {
			the_100k = new Label("Nạp 100.000 vnđ = 500.000",
			ResourceManager.shared().lblFontNew18);
		}
		if (the_200k == null) {
			the_200k = new Label("Nạp 200.000 vnđ = 500.000",
			ResourceManager.shared().lblFontNew18);
		}
		if (the_300k == null) {
			the_300k = new Label("Nạp 300.000 vnđ = 500.000",
			ResourceManager.shared().lblFontNew18);
		}
		if (the_500k == null) {
			the_500k = new Label("Nạp 500.000 vnđ = 500.000",
			ResourceManager.shared().lblFontNew18);
		}
		// One null check creates the 1tr, 2tr and 5tr labels together, so they exist or are
		// missing as a set.
		if (the_1tr == null) {
			the_1tr = new Label("Nạp 1000.000 vnđ = 1000.000",
			ResourceManager.shared().lblFontNew16);
			the_2tr = new Label("Nạp 1000.000 vnđ = 1000.000",
			ResourceManager.shared().lblFontNew16);
			the_5tr = new Label("Nạp 1000.000 vnđ = 1000.000",
			ResourceManager.shared().lblFontNew16);
		}
		the_Mega1tr = new Label("(Chỉ áp dụng với Mega Card)",
		ResourceManager.shared().lblFontNew16);
		
		// When a rate list is given it must hold at least seven entries, because indexes 0 to 6
		// are read without a size check. Each label becomes formatMoney(menhgia) + " VNĐ = " +
		// formatMoney(xu).
		if (list_tygia != null) {
			the_10k.setText(BaseInfo.formatMoney(list_tygia.get(0).menhgia)
			+ " VNĐ = "
			+ BaseInfo.formatMoney(list_tygia.get(0).xu) + " ");
			the_20k.setText(BaseInfo.formatMoney(list_tygia.get(1).menhgia)
			+ " VNĐ = "
			+ BaseInfo.formatMoney(list_tygia.get(1).xu) + " ");
			the_50k.setText(BaseInfo.formatMoney(list_tygia.get(2).menhgia)
			+ " VNĐ = "
			+ BaseInfo.formatMoney(list_tygia.get(2).xu) + " ");
			the_100k.setText(BaseInfo.formatMoney(list_tygia.get(3).menhgia)
			+ " VNĐ = "
			+ BaseInfo.formatMoney(list_tygia.get(3).xu) + " ");
			the_200k.setText(BaseInfo.formatMoney(list_tygia.get(4).menhgia)
			+ " VNĐ = "
			+ BaseInfo.formatMoney(list_tygia.get(4).xu) + " ");
			the_300k.setText(BaseInfo.formatMoney(list_tygia.get(5).menhgia)
			+ " VNĐ = "
			+ BaseInfo.formatMoney(list_tygia.get(5).xu) + " ");
			the_500k.setText(BaseInfo.formatMoney(list_tygia.get(6).menhgia)
			+ " VNĐ = "
			+ BaseInfo.formatMoney(list_tygia.get(6).xu) + " ");
			
			// the_1tr takes entry 6 first. With exactly eight entries it is overwritten from entry
			// 7, and the 2tr/5tr labels receive fixed texts; any other size leaves them unchanged.
			the_1tr.setText(BaseInfo.formatMoney(list_tygia.get(6).menhgia)
			+ " VNĐ = "
			+ BaseInfo.formatMoney(list_tygia.get(6).xu) + " ");
			
			if (list_tygia.size() == 8) {
				the_1tr.setText(BaseInfo.formatMoney(list_tygia.get(7).menhgia)
				+ " VNĐ = "
				+ BaseInfo.formatMoney(list_tygia.get(7).xu) + " ");
				the_2tr.setText("2,000K VNĐ = 2,000K ");
				
				the_5tr.setText("5,000K VNĐ = 5,000K ");
			}
		}
		// Enlarges the menu background by 90 by 88 px only on the first build (count 0). Later
		// builds reuse the enlarged size.
		if (count == 0)
			bkg_menhgia.setSize(bkg_menhgia.getWidth() + 90,
			bkg_menhgia.getHeight() + 88);
		// The menu group matches the background. The scroll pane is 45 px shorter so the heading
		// above it stays clear.
		gr_menh_gia.setSize(bkg_menhgia.getWidth(), bkg_menhgia.getHeight());
		count++;
		lblMenhGia.setWidth(bkg_menhgia.getWidth());
		lblMenhGia.setAlignment(Align.center);
		lblMenhGia.setPosition(bkg_menhgia.getX(),
		bkg_menhgia.getY(Align.top) - lblMenhGia.getPrefHeight() - 17);
		
		// Seven fixed 25 px rows, 175 px of content in all; the pane scrolls when it is shorter
		// than that.
		tableMG.add(the_10k).height(25).row();
		tableMG.add(the_20k).height(25).row();
		tableMG.add(the_50k).height(25).row();
		tableMG.add(the_100k).height(25).row();
		tableMG.add(the_200k).height(25).row();
		tableMG.add(the_300k).height(25).row();
		tableMG.add(the_500k).height(25).row();
		
		scrollPaneMG = new ScrollPane(tableMG);
		scrollPaneMG.setSize(gr_menh_gia.getWidth(),
		gr_menh_gia.getHeight() - 45);
		
		gr_menh_gia.addActor(bkg_menhgia);
		gr_menh_gia.addActor(lblMenhGia);
		gr_menh_gia.addActor(scrollPaneMG);
		
		// The carrier, code and serial labels stack downward from (375, 220), each its own
		// preferred height plus 35 or 30 px below the one above.
		Label lblNhaMang = new Label("Chọn mạng",
		ResourceManager.shared().lblFontNew20);
		lblNhaMang.setPosition(375, 220);
		gr_thecao.addActor(lblNhaMang);
		
		Label lblMaThe = new Label("Mã thẻ",
		ResourceManager.shared().lblFontNew20);
		lblMaThe.setPosition(lblNhaMang.getX(), lblNhaMang.getY()
		- lblMaThe.getPrefHeight() - 35);
		gr_thecao.addActor(lblMaThe);
		
		Label lblSeri = new Label("Số Seri",
		ResourceManager.shared().lblFontNew20);
		lblSeri.setPosition(lblNhaMang.getX(), lblMaThe.getY()
		- lblSeri.getPrefHeight() - 30);
		gr_thecao.addActor(lblSeri);
		
		// Places the carrier dropdown at (500, 210) inside gr_thecao; the text fields below are
		// positioned from it.
		createSelectBox(gr_thecao);
		
		// Code field: 240 by 40, 60 px below the dropdown. The serial field below copies its size
		// and sits a further 60 px down.
		txtMaThe.setSize(240, 40);
		txtMaThe.setPosition(dropdown.getX(), dropdown.getY() - 60);
		// A tap binds the on-screen keyboard to this field with a "Next" key and passes
		// araMytexfiled, so the keyboard can move to the field with the next index (serial, index
		// 1).
		txtMaThe.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtMaThe, false, "");
				mainGame.mainScreen.keyboard.onShow("Next", true,
				GroupNapTien.this, 1, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
					}
				}, araMytexfiled);
			}
		});
		
		gr_thecao.addActor(txtMaThe);
		
		// The serial field opens the keyboard with "Done", as the last field in araMytexfiled.
		txtSeri.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSeri, false, "");
				mainGame.mainScreen.keyboard.onShow("Done", false,
				GroupNapTien.this, true, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
					}
				}, araMytexfiled);
			}
		});
		
		txtSeri.setSize(txtMaThe.getWidth(), txtMaThe.getHeight());
		txtSeri.setPosition(txtMaThe.getX(), txtMaThe.getY() - 60);
		
		gr_thecao.addActor(txtSeri);
		
		// Lists the fields in keyboard order; the index values set just below (code 0, serial 1)
		// match their positions in this list.
		araMytexfiled.add(txtMaThe);
		araMytexfiled.add(txtSeri);
		
		txtMaThe.index = 0;
		txtSeri.index = 1;
		
		// Validation order: the code must be non-blank and at least 10 characters long (length
		// counts untrimmed text), then the serial must be non-blank, then type must be
		// non-negative. Only then is the request sent and the processing notice shown. Example: a
		// 9-digit code gets the invalid-code dialog before the serial is checked.
		MyButton btnNapxu = new MyButton("Nạp Thẻ", "btn_default",
		2, FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				if (txtMaThe.getText().toString() != null
				&& !txtMaThe.getText().toString().trim().equals("")
				&& txtMaThe.getText().toString().length() >= 10) {
					if (txtSeri.getText().toString().trim().equals("")) {
						mainGame.mainScreen.dialogThongBao.onShow(
						"Bạn hãy nhập vào số Serial",
						new ChildScrListener() {
							
							@Override
							public void onChildScrDismiss() {
							}
						});
					} else {
						if (type < 0) {
							mainGame.mainScreen.dialogThongBao.onShow(
							"Loại thẻ không hợp lệ!",
							new ChildScrListener() {
								
								@Override
								public void onChildScrDismiss() {
								}
							});
						} else {
							doRequestChargeMoneySimCard(
							BaseInfo.gI().mainInfo.nick, type,
							txtMaThe.getText().toString(),
							txtSeri.getText().toString());
							mainGame.mainScreen.dialogThongBao.onShow(
							"Hệ thống đang xử lý!",
							new ChildScrListener() {
								
								@Override
								public void onChildScrDismiss() {
								}
							});
						}
					}
					
				} else {
					mainGame.mainScreen.dialogThongBao.onShow(
					"Mã số thẻ không hợp lệ!",
					new ChildScrListener() {
						
						@Override
						public void onChildScrDismiss() {
						}
					});
				}
			}
		};
		
		gr_thecao.addActor(btnNapxu);
		// Clears only the two text fields; the dropdown selection and type stay as they were.
		MyButton btn_tuchoi = new MyButton("Hủy", "btn_default",
		2, FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				txtMaThe.setText("");
				txtSeri.setText("");
			}
		};
		gr_thecao.addActor(btn_tuchoi);
		// Submit is placed 20 px left of the centre of the carrier label at y 30; cancel follows 5
		// px to its right on the same row.
		btnNapxu.setPosition(lblNhaMang.getX(Align.center) - 20, 30);
		btn_tuchoi.setPosition(btnNapxu.getX(Align.right) + 5,
		btnNapxu.getY());
	}
	
	public void settextNoti(String tex) {
		textNoti2.setText(tex);
	}
	
	/**
	 * Writes the type-108 message in a fixed field order (nick as UTF, carrier index as short,
	 * code as UTF, serial as UTF), which the receiver must read in the same order. Exceptions are
	 * swallowed, and the caller shows its processing notice either way.
	 */
	private void doRequestChargeMoneySimCard(String username, int typeas,
	String codess, String serial) {
		Message m = new Message((byte) 108);
		try {
			m.writer().writeUTF(username);
			m.writer().writeShort((short) typeas);
			System.out.println("Type: ===" + typeas);
			m.writer().writeUTF(codess);
			m.writer().writeUTF(serial);
			NetworkUtil.GI().sendMessage(m);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Builds the styles on every call but creates the dropdown only once. Later calls just reset
	 * its items. A new arrow image is added to the group each time at x = 500 + 200 - 40 = 660.
	 */
	private void createSelectBox(Group group) {
		Image image = new MyImage("btnChonMang");
		image.setTouchable(Touchable.disabled);
		ScrollPane.ScrollPaneStyle styleScroll = new ScrollPane.ScrollPaneStyle(
		new TextureRegionDrawable(ResourceManager.shared().atlasSvip
		.findRegion("bkg_chon_mang")), null, null,
		null, null);
		MyList.ListStyle styleList = new MyList.ListStyle(
		ResourceManager.shared().fonttahoma18, Color.BLACK, Color.WHITE,
		new TextureRegionDrawable(ResourceManager.shared().atlasSvip
		.findRegion("tab_homthu1")));
		MySelectBox.SelectBoxStyle style = new MySelectBox.SelectBoxStyle(
		ResourceManager.shared().fonttahoma18, Color.WHITE,
		new TextureRegionDrawable(ResourceManager.shared().atlasSvip
		.findRegion("tab_chon_mang")),
		styleScroll, styleList);
		if (dropdown == null) {
			dropdown = new MySelectBox<String>(style);
			dropdown.setPosition(500, 210);
			dropdown.setSize(200, 41);
			// Four carrier entries with leading tabs for indentation; the selected position
			// becomes type, from 0 to 3.
			dropdown.setItems(new String[] {"\t\tMobifone", "\t\tVinaphone",
		"\t\tViettel", "\t\tMegaCard"});
			// Shows all four entries at once, so the open list needs no scrolling.
			dropdown.setMaxListCount(4);
			dropdown.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					type = dropdown.getSelectedIndex();
					System.err.println("dropdown.getSelectedIndex()"
					+ dropdown.getSelectedIndex());
				}
			});
			
			group.addActor(dropdown);
			dropdown.setVisible(true);
			
		} else {
			dropdown.setItems(new String[] {"\t\tMobifone",
		"\t\tVinaphone", "\t\tViettel", "\t\tMegaCard"});
		}
		
		image.setPosition(dropdown.getX() + dropdown.getWidth() - 40, 390);
		group.addActor(image);
	}
	
	/**
	 * Builds two fixed SMS tiles whose coin amounts come from BaseInfo sms10/sms15. A tap opens a
	 * confirm dialog; on dismissal with Res.onClickOk true, mainGame.ui.onSendSMS sends the
	 * syntax, a space and the user id to the matching port. onShow calls this on each open.
	 */
	private void initNapSMS() {
		Label noteSMS = new Label("Mỗi ngày chỉ được phép nạp tối đa 10 tin nhắn",
		ResourceManager.shared().lblFontNew22);
		noteSMS.setColor(Color.YELLOW);
		
		tableSMS = new Table();
		
		mainGame.removeActor(scrollPaneSMS);
		
		ItemsSMS btnSMS10 = new ItemsSMS("= "
		+ BaseInfo.formatMoney(BaseInfo.gI().sms10) + " ", " Nạp : 10.000") {
			
			@Override
			public void click() {
				mainGame.mainScreen.dialogConfirm.onShow(
				"Nhắn tin để nạp "
				+ BaseInfo.formatMoney(BaseInfo
				.gI().sms10) + "  (phí 10k)?", "",
				new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						// Res.onClickOk is read when the confirm dialog is dismissed. With syntax
						// "ABC" and user id 42 the message text would be "ABC 42".
						if (Res.onClickOk) {
							mainGame.ui.onSendSMS(
							BaseInfo.gI().syntax10
							+ " "
							+ BaseInfo
							.gI().mainInfo.userID,
							BaseInfo.gI().port10);
						}
					}
				});
			}
		};
		
		tableSMS.add(btnSMS10);
		tableSMS.row();
		
		ItemsSMS btnSMS15 = new ItemsSMS("= "
		+ BaseInfo.formatMoney(BaseInfo.gI().sms15) + " ", " Nạp : 15.000") {
			
			@Override
			public void click() {
				mainGame.mainScreen.dialogConfirm.onShow(
				"Nhắn tin để nạp "
				+ BaseInfo.formatMoney(BaseInfo
				.gI().sms15)
				+ "  (phí 15k)?", "",
				new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.ui.onSendSMS(
							BaseInfo.gI().syntax15
							+ " "
							+ BaseInfo
							.gI().mainInfo.userID,
							BaseInfo.gI().port15);
						}
					}
				});
			}
		};
		
		tableSMS.add(btnSMS15);
		tableSMS.row();
		
		// Aligns the rows to the top centre, so the two tiles start at the top of the pane rather
		// than floating in its middle.
		tableSMS.center().top();
		
		scrollPaneSMS = new ScrollPane(tableSMS);
		// The pane is 710 by 300 (360 - 60). The yellow daily-limit note is placed 10 px above the
		// pane's y position.
		scrollPaneSMS.setSize(gr_napSMS.getWidth(), gr_napSMS.getHeight() - 60);
		
		noteSMS.setWidth(gr_napSMS.getWidth());
		noteSMS.setPosition(0, scrollPaneSMS.getY() + 10);
		noteSMS.setAlignment(Align.center);
		scrollPaneSMS.setX(0);
		gr_napSMS.addActor(scrollPaneSMS);
		gr_napSMS.addActor(noteSMS);
	}
	
	/**
	 * Country 0 gets the full tab set, gated by isCharging: the card tab appears unless it is 3 or
	 * 5, the SMS tab unless it is 0 or 5, so a value of 5 hides both. Any other country shows only
	 * in-app. The switch sets the panels for the requested tab; the content is then rebuilt, the
	 * tab strip redrawn and currentIndex mapped. On iOS the card panel is forced last in both
	 * branches.
	 */
	public void onShow(int tab) {
		if (mainGame.ui.getcountry() == 0) {
			isTab[0] = !(BaseInfo.gI().isCharging == 3)
			&& !(BaseInfo.gI().isCharging == 5);
			isTab[1] = !(BaseInfo.gI().isCharging == 0)
			&& !(BaseInfo.gI().isCharging == 5);
			// Slot 7 reflects whether any SMS9029 package is loaded; slot 6 follows the conversion
			// permission flag.
			isTab[7] = !(mainGame.listSms9029_viettel.size() == 0);
			isTab[6] = BaseInfo.gI().isHideXuToChip;
			
			switch (tab) {
				// Shows the shared form with the conversion button selected and hides the other
				// panels, with no call to resetButton.
				case TAB_DOI_XU:
					gr_thecao.setVisible(false);
					gr_napSMS.setVisible(false);
					gr_nap_nick_khac.setVisible(true);
					groupInapp.setVisible(false);
					btn_thecao.setDisabled(false, true);
					btn_napSMS.setDisabled(false, true);
					btnChuyenXu.setDisabled(false, true);
					btnDoiXu.setDisabled(true, true);
					btn_inapp.setDisabled(false, true);
					btn_9029.setDisabled(false, true);
					gr_napSMS9029.setVisible(false);
					break;
				case TAB_IAP:
					gr_thecao.setVisible(false);
					gr_napSMS.setVisible(false);
					btn_napSMS.setDisabled(false, true);
					btn_thecao.setDisabled(false, true);
					btn_inapp.setDisabled(true, true);
					btnChuyenXu.setDisabled(false, true);
					groupInapp.setVisible(true);
					gr_nap_nick_khac.setVisible(false);
					
					btn_9029.setDisabled(false, true);
					gr_napSMS9029.setVisible(false);
					btnDoiXu.setDisabled(false, true);
					
					break;
				case TAB_CHUYEN_XU:
					gr_thecao.setVisible(false);
					gr_napSMS.setVisible(false);
					gr_nap_nick_khac.setVisible(true);
					groupInapp.setVisible(false);
					btn_thecao.setDisabled(false, true);
					btn_napSMS.setDisabled(false, true);
					btnChuyenXu.setDisabled(true, true);
					btn_inapp.setDisabled(false, true);
					btn_9029.setDisabled(false, true);
					gr_napSMS9029.setVisible(false);
					break;
				
				// When SMS is unavailable (isCharging 0 or 5) this falls back to the in-app group
				// and clears isTab[1] before hideTab, so the SMS tab also drops out of the strip.
				case TAB_SMS:
					gr_thecao.setVisible(false);
					
					if ((BaseInfo.gI().isCharging != 0)
					&& (BaseInfo.gI().isCharging != 5)) {
						gr_napSMS.setVisible(true);
						btn_napSMS.setVisible(true);
						isTab[1] = true;
						
						groupInapp.setVisible(false);
						btn_inapp.setDisabled(false, true);
						
					} else {
						gr_napSMS.setVisible(false);
						btn_napSMS.setVisible(false);
						isTab[1] = false;
						
						groupInapp.setVisible(true);
						btn_inapp.setDisabled(true, true);
					}
					btn_thecao.setDisabled(false, true);
					btn_napSMS.setDisabled(true, true);
					gr_nap_nick_khac.setVisible(false);
					btnChuyenXu.setDisabled(false, true);
					btn_9029.setDisabled(false, true);
					gr_napSMS9029.setVisible(false);
					break;
				// When cards are unavailable (isCharging 3 or 5) the card button is hidden and the
				// in-app group is shown instead.
				case TAB_THE_CAO:
					if ((BaseInfo.gI().isCharging != 3)
					&& (BaseInfo.gI().isCharging != 5)) {
						gr_thecao.setVisible(true);
						btn_thecao.setVisible(true);
						groupInapp.setVisible(false);
						btn_inapp.setDisabled(false, true);
						
					} else {
						gr_thecao.setVisible(false);
						btn_thecao.setVisible(false);
						groupInapp.setVisible(true);
						btn_inapp.setDisabled(true, true);
						
					}
					
					gr_napSMS.setVisible(false);
					gr_nap_nick_khac.setVisible(false);
					btn_thecao.setDisabled(true, true);
					btn_napSMS.setDisabled(false, true);
					btnChuyenXu.setDisabled(false, true);
					btn_9029.setDisabled(false, true);
					gr_napSMS9029.setVisible(false);
					break;
				
				default:
					break;
				
			}
			
			// Rebuilt on each open, so the rates and SMS amounts shown match BaseInfo at that
			// moment; the card fields are emptied as well.
			initThecao(BaseInfo.gI().list_tygia);
			initNapSMS();
			txtMaThe.setText("");
			txtSeri.setText("");
			
			hideTab();
			// The slider range follows the current balance; with money 1,200,000 the slider runs 0
			// to 1,200,000 and starts at 0.
			slide_xu_chuyenChoNguoiKhac.setRange(0,
			BaseInfo.gI().mainInfo.money);
			slide_xu_chuyenChoNguoiKhac.setValue(0);
			// Mapping: THE_CAO 1 goes to 0, SMS 2 to 1, CHUYEN_XU 3 to 2, IAP 4 to 3, and DOI_XU 5
			// to 2 (the shared form). An out-of-range tab such as 0 selects index 3 and
			// resetButton shows the in-app group.
			if (tab < TAB_THE_CAO || tab > TAB_DOI_XU) {
				currentIndex = 3;
				resetButton(3);
			} else {
				currentIndex = tab == TAB_DOI_XU ? 2 : tab - 1;
			}
			// iOS override: the in-app group is hidden and resetButton(0) runs last, so the card
			// panel is chosen, unless isCharging redirects index 0 to SMS or the transfer form.
			if (Gdx.app.getType() == Application.ApplicationType.iOS) {
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
				
				btn_thecao.setDisabled(true, true);
				
				gr_thecao.setVisible(true);
				currentIndex = 0;
				resetButton(0);
				
			}
		} else {
			// Outside country 0 only slot 5 (in-app) is set, so the strip holds just that button;
			// isTab[7] is left untouched here.
			isTab[0] = false;
			isTab[1] = false;
			isTab[2] = false;
			isTab[3] = false;
			isTab[4] = false;
			isTab[5] = true;
			isTab[6] = false;
			hideTab();
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			gr_napSMS9029.setVisible(false);
			groupInapp.setVisible(true);
			gr_nap_nick_khac.setVisible(false);
			btn_thecao.setDisabled(false, true);
			btn_9029.setDisabled(false, true);
			btn_napSMS.setDisabled(false, true);
			btn_inapp.setDisabled(true, true);
			currentIndex = 3;
			resetButton(3);
			if (Gdx.app.getType() == Application.ApplicationType.iOS) {
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
				
				btn_thecao.setDisabled(true, true);
				
				gr_thecao.setVisible(true);
				currentIndex = 0;
				resetButton(0);
			}
		}
	}
	
	/**
	 * Called after the isTab flags change. It sets each button's visibility, drops the previous
	 * strip, and rebuilds a table with the enabled buttons in slot order, wrapped in a pane five
	 * tab widths wide. Example: slots 0, 1, 3 and 5 set gives card, SMS, transfer, in-app from
	 * left to right.
	 */
	public void hideTab() {
		btn_thecao.setVisible(isTab[0]);
		btn_napSMS.setVisible(isTab[1]);
		
		btnChuyenXu.setVisible(isTab[3]);
		btn_inapp.setVisible(isTab[5]);
		
		btnDoiXu.setVisible(isTab[6]);
		btn_9029.setVisible(isTab[2]);
		
		if (scrollTab != null)
			scrollTab.remove();
		table =  new Table();
		table.align(Align.topLeft);
		for (int i = 0; i < isTab.length; i++) {
			if(isTab[i]){
				switch (i) {
					case 0:
						table.add(btn_thecao);
						break;
					case 1:
						table.add(btn_napSMS).padRight(-140);
						break;
					case 2:
						table.add(btn_9029);
						break;
					case 3:
						table.add(btnChuyenXu);
						break;
					// On iOS the in-app button is never added to the strip, even when its slot is
					// set.
					case 5:
						if (Gdx.app.getType() != Application.ApplicationType.iOS)
							table.add(btn_inapp);
						break;
					case 6:
						table.add(btnDoiXu);
						break;
					
					default:
						break;
				}
			}
		}
		
		scrollTab = new ScrollPane(table, ResourceManager.shared().skinSvip);
		scrollTab.setSize(btn_thecao.getWidth() * 5, btn_thecao.getHeight());
		// getX(1) is the centre (Align.center is 1), so the strip is centred on the background at
		// y = 510 - 140 = 370.
		scrollTab.setPosition(bkg.getX(1) - scrollTab.getWidth() / 2,
		bkg.getHeight() - 140);
		// Allows horizontal scrolling only; the back/next buttons also move this pane by 100 px a
		// step.
		scrollTab.setScrollingDisabled(false, true);
		addActor(scrollTab);
		
	}
	
	/**
	 * Rebuilds the SMS9029 list from the given packages. The previous scroll pane and title are
	 * removed first. Tiles are laid out two per row, and each opens a confirm dialog; an OK
	 * dismissal calls onSendSMS9029 with the package syntax and its port converted to an int
	 * string. Each name must parse as a long, otherwise NumberFormatException leaves this method.
	 */
	public void initSMS9029(final ArrayList<SMS9029> listSms9029) {
		Label noteSMS = new Label(
		"Mỗi ngày chỉ được phép nạp tối đa 500.000 VNĐ",
		ResourceManager.shared().lblStyleArial18);
		noteSMS.setColor(Color.YELLOW);
		if (scrollSMS9029 != null) {
			gr_napSMS9029.removeActor(scrollSMS9029);
			gr_napSMS9029.removeActor(lbl9029);
		}
		lbl9029 = new Label("Nạp SMS9029",
		ResourceManager.shared().lblStyleTahoma20);
		
		Table table = new Table();
		table.align(Align.center);
		
		for (int i = 0; i < listSms9029.size(); i++) {
			// Final copy of the loop index, so the anonymous click handlers read their own
			// package.
			final int x = i;
			// A new row starts before each even index: items 0 and 1 share row one, and items 2
			// and 3 share row two.
			if (i % 2 == 0) {
				table.row();
			}
			ItemsSMS sms = new ItemsSMS("Nạp : "
			+ BaseInfo.formatMoney(listSms9029.get(x).money)
			+ " ", " Giá : "
			+ BaseInfo.formatMoney(Long.parseLong(listSms9029
			.get(i).name))) {
				
				@Override
				public void click() {
					mainGame.mainScreen.dialogConfirm
					.onShow(
					"Nhắn tin để nạp "
					+ BaseInfo
					.formatMoney(listSms9029
					.get(x).money)
					+ " (phí "
					+ BaseInfo
					.formatMoney(Long
					.parseLong(listSms9029
					.get(x).name))
					+ ")?",
					"", new ChildScrListener() {
						
						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								mainGame.ui.onSendSMS9029(
								listSms9029
								.get(x).syntax,
								(int) listSms9029
								.get(x).port
								+ "");
							}
						}
					});
				}
			};
			table.add(sms).width(220);
		}
		scrollSMS9029 = new ScrollPane(table);
		// Vertical scrolling only, because the table is two fixed 220 px columns wide.
		scrollSMS9029.setScrollingDisabled(true, false);
		// Width 710 from this panel; the height is taken from the SMS panel (360), not the taller
		// 390 of this panel.
		scrollSMS9029.setSize(gr_napSMS9029.getWidth(), gr_napSMS.getHeight());
		
		lbl9029.setWidth(scrollSMS9029.getWidth());
		lbl9029.setAlignment(Align.center);
		lbl9029.setPosition(scrollSMS9029.getX(),
		scrollSMS9029.getY(Align.top) - lbl9029.getPrefHeight());
		
		gr_napSMS9029.addActor(scrollSMS9029);
		
		noteSMS.setWidth(gr_napSMS9029.getWidth());
		// The yellow limit note sits just above the pane's top edge (y = 0 + 360).
		noteSMS.setPosition(0, scrollSMS9029.getY() + scrollSMS9029.getHeight());
		noteSMS.setAlignment(Align.center);
		gr_napSMS9029.addActor(noteSMS);
	}
	
	/**
	 * Restores the transfer wording and empties both fields; it relies on the widgets that
	 * initNapnickkhac created and is called only from the transfer tab once it is enabled.
	 */
	private void initChuyenXu() {
		noteChuyenXu.setText("QUY ĐỊNH CHUYỂN XU"
		+ " * Đã nạp xu"
		+ " *Số xu chuyển lớn hơn "
		+ BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER)
		+ " XU \n"
		+ "               *Mỗi ngày chỉ được chuyển XU 1 lần * Phế chuyển 20%");
		lblID.setText("UserID");
		lblSoXuchuyennickkhac.setText("Số  chuyển");
		btnNapxu_nickkhac.setText("Chuyển Xu");
		txtID.setText("");
		txtsoXu.setText("");
	}
	
	/**
	 * Builds the one form used for both coin transfer and xu-to-chip conversion. isDoixu, read at
	 * event time, decides how its fields, slider and submit button behave.
	 */
	private void initNapnickkhac() {
		noteChuyenXu = new Label("QUY ĐỊNH CHUYỂN XU"
		+ " * Đã nạp xu"
		+ " *Số xu chuyển lớn hơn "
		+ BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER)
		+ " XU \n"
		+ "               *Mỗi ngày chỉ được chuyển XU 1 lần * Phế chuyển 20%",
		ResourceManager.shared().lblFontNew12);
		noteChuyenXu.setWidth(bkg.getWidth() - 30);
		noteChuyenXu.setWrap(true);
		// The panel is 590 by 280 (780 - 190), centred on the background, 20 px above its bottom.
		gr_nap_nick_khac.setSize(bkg.getWidth() - 190, 280);
		gr_nap_nick_khac.setPosition(
		bkg.getX(Align.center) - gr_nap_nick_khac.getWidth() / 2,
		bkg.getY() + 20);
		
		lblID = new Label("UserID",
		ResourceManager.shared().lblFontNew20);
		lblID.setColor(Color.ORANGE);
		
		lblSoXuchuyennickkhac = new Label("Số  chuyển",
		ResourceManager.shared().lblFontNew20);
		lblSoXuchuyennickkhac.setColor(Color.ORANGE);
		
		btnNapxu_nickkhac = new MyButton("Chuyển Xu",
		"btn_default", 2, FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				// Transfer path: checkNumber on the amount, then both fields must be non-empty and
				// the amount positive, then the balance must be at least 500000 (exactly 500000
				// passes). Only then is SendData.onXuToNick called.
				if (!isDoixu) {
					
					// check number
					if (!BaseInfo.gI().checkNumber(txtsoXu.getText())) {
						mainGame.mainScreen.dialogThongBao.onShow(
						"Nhập sai!",
						new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						});
					} else {
						if ((txtID.getText().length() > 0)
						&& (txtsoXu.getText().length() > 0)
						&& (Long.parseLong(txtsoXu.getText().trim()) > 0)) {
							
							if (500000L > BaseInfo
							.gI().mainInfo.money) {
								mainGame.mainScreen.dialogThongBao
								.onShow(" của bạn phải lớn hơn "
								+ 500 + "k !");
							} else {
								try {
									SendData.onXuToNick(
									Long.parseLong(txtID
									.getText()
									.trim()),
									Long.parseLong(txtsoXu
									.getText()
									.trim()));
									// After sending, the slider maximum becomes the remaining
									// balance rounded down to a multiple of 10: money 1,000,000
									// minus 123,455 gives 876,545, then 876,540.
									slide_xu_chuyenChoNguoiKhac
									.setRange(
									0,
									(BaseInfo
									.gI().mainInfo.money - Long
									.parseLong(txtsoXu
									.getText()
									.toString())) / 10 * 10);
									slide_xu_chuyenChoNguoiKhac
									.setValue(0);
								} catch (Exception e) {
									mainGame.mainScreen.dialogThongBao
									.onShow(
									"Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!",
									new ChildScrListener() {
										@Override
										public void onChildScrDismiss() {
										}
									});
									
								}
							}
						} else {
							mainGame.mainScreen.dialogThongBao
							.onShow("Vui lòng nhập đầy đủ thông tin!");
						}
					}
					
				} else {
					// Conversion path: txtsoXu (the chip count) must be positive, and the xu
					// amount sent comes from txtID, which holds it in this mode.
					if (((txtID.getText().length() > 0))
					&& (txtsoXu.getText().length() > 0)
					&& (Long.parseLong(txtsoXu.getText().trim()) > 0)) {
						SendData.onXuToChip(Long.parseLong(txtID
						.getText()));
						
					} else {
						mainGame.mainScreen.dialogThongBao
						.onShow("Vui lòng nhập đầy đủ thông tin!");
					}
				}
			}
		};
		
		btn_tuchoi_napnickkhac = new MyButton("Từ Chối",
		"btn_default", 2, FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				// Setting the slider to 0 can fire its change listener, which then rewrites the
				// fields from the slider value according to the current mode.
				txtID.setText("");
				txtsoXu.setText("0");
				slide_xu_chuyenChoNguoiKhac.setValue(0);
			}
		};
		txtID = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		// Inner horizontal padding of 10 px on each side of the text; the amount field also gets
		// 10 px at the bottom.
		txtID.getStyle().background.setLeftWidth(10);
		txtID.getStyle().background.setRightWidth(10);
		txtsoXu = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtsoXu.getStyle().background.setLeftWidth(10);
		txtsoXu.getStyle().background.setRightWidth(10);
		txtsoXu.getStyle().background.setBottomHeight(10);
		
		txtID.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtID, false, "");
				mainGame.mainScreen.keyboard.onShow("", false,
				GroupNapTien.this, 1, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
						// In conversion mode, closing the keyboard clamps the xu entered to the
						// balance and derives the chips from tyle_xu_sang_chip. With money 50,000,
						// input 80,000 and a rate of 10: xu 50,000, chips 500,000, and the slider
						// moves to 50,000.
						if (isDoixu) {
							if (txtID.getText().length() > 0) {
								long m = Long
								.parseLong(txtID.getText());
								if (m > BaseInfo.gI().mainInfo.money) {
									m = BaseInfo.gI().mainInfo.money;
								}
								long chip = m
								* BaseInfo.gI().tyle_xu_sang_chip;
								txtID.setText(m + "");
								txtsoXu.setText(chip + "");
								slide_xu_chuyenChoNguoiKhac
								.setValue(m);
							} else {
								slide_xu_chuyenChoNguoiKhac.setValue(0);
							}
						}
					}
				});
			}
		});
		txtsoXu.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtsoXu, false, "");
				mainGame.mainScreen.keyboard.onShow("", false,
				GroupNapTien.this, 1, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						// Closing the keyboard clamps the amount to the balance in either mode; a
						// NumberFormatException, for example from more than 19 digits, is caught
						// and only printed.
						try {
							if (txtsoXu.getText().length() > 0) {
								long m = Long
								.parseLong(txtsoXu.getText());
								if (m > BaseInfo.gI().mainInfo.money)
									m = BaseInfo.gI().mainInfo.money;
								txtsoXu.setText(m + "");
								slide_xu_chuyenChoNguoiKhac.setValue(m);
								
							} else
								slide_xu_chuyenChoNguoiKhac.setValue(0);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
		
		// Accepts only the characters 0 to 9, so no sign or decimal point reaches Long.parseLong;
		// the txtID filter below has the same rule.
		txtsoXu.setTextFieldFilter(new MyTextField.TextFieldFilter() {
			
			@Override
			public boolean acceptChar(MyTextField textField, char key) {
				if (key == '0' || key == '1' || key == '2' || key == '3'
				|| key == '4' || key == '5' || key == '6' || key == '7'
				|| key == '8' || key == '9') {
					return true;
				} else {
					return false;
				}
			}
		});
		
		txtID.setTextFieldFilter(new MyTextField.TextFieldFilter() {
			
			@Override
			public boolean acceptChar(MyTextField textField, char key) {
				if (key == '0' || key == '1' || key == '2' || key == '3'
				|| key == '4' || key == '5' || key == '6' || key == '7'
				|| key == '8' || key == '9') {
					return true;
				} else {
					return false;
				}
			}
		});
		
		txtID.setSize(200, 56);
		txtsoXu.setSize(200, 56);
		// Starting range 1000 to 100000 in steps of 1; onShow and the transfer path replace it
		// with ranges based on the balance.
		slide_xu_chuyenChoNguoiKhac = new Slider(1000, 100000, 1, false,
		ResourceManager.shared().skinSvip, "taoban-horizontal");
		// Keeps the fields in step with the slider. In transfer mode the value becomes the amount;
		// in conversion mode the value 2,500 at a rate of 4 gives txtID "2500" and txtsoXu
		// "10000".
		slide_xu_chuyenChoNguoiKhac.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				long x = (long) slide_xu_chuyenChoNguoiKhac.getValue();
				long y = ((long) slide_xu_chuyenChoNguoiKhac.getValue())
				* BaseInfo.gI().tyle_xu_sang_chip;
				if (!isDoixu) {
					txtsoXu.setText(x + "");
				} else {
					txtID.setText(x + "");
					txtsoXu.setText(y + "");
				}
			}
		});
		
		// txtID lands at x = 390 - 200 - 130 = 60 and y = 280 - 56 - 150 = 74. The labels sit 5 px
		// above the fields, the amount column starts 50 px right of txtID, and the slider is 50 px
		// below.
		txtID.setPosition(
		(bkg.getWidth() / 2) - (txtID.getWidth()) - 130,
		(gr_nap_nick_khac.getHeight() - txtID.getHeight() - 150));
		lblID.setPosition(txtID.getX() + 3, txtID.getY() + txtID.getHeight()
		+ 5);
		lblSoXuchuyennickkhac.setPosition(txtID.getX(Align.right) + 50,
		lblID.getY());
		txtsoXu.setPosition(lblSoXuchuyennickkhac.getX(), txtID.getY());
		slide_xu_chuyenChoNguoiKhac
		.setPosition(txtID.getX(), txtID.getY() - 50);
		slide_xu_chuyenChoNguoiKhac.setWidth(580);
		// Submit sits at x 320 and y 10; reject is placed directly to its left, offset by submit's
		// own width.
		btnNapxu_nickkhac.setPosition((bkg.getWidth() / 2) - 70, 10);
		btn_tuchoi_napnickkhac.setPosition(
		btnNapxu_nickkhac.getX() - btnNapxu_nickkhac.getWidth(),
		btnNapxu_nickkhac.getY());
		
		gr_nap_nick_khac.addActor(lblID);
		gr_nap_nick_khac.addActor(lblSoXuchuyennickkhac);
		gr_nap_nick_khac.addActor(txtID);
		gr_nap_nick_khac.addActor(txtsoXu);
		gr_nap_nick_khac.addActor(btnNapxu_nickkhac);
		gr_nap_nick_khac.addActor(btn_tuchoi_napnickkhac);
		
		noteChuyenXu.setWidth(gr_nap_nick_khac.getWidth());
		// The rules note is centred across the panel, 25 px above the top of the id label.
		noteChuyenXu.setPosition(0, lblID.getY(Align.top) + 25);
		noteChuyenXu.setAlignment(Align.center);
		gr_nap_nick_khac.addActor(noteChuyenXu);
	}
	
	// index: 0 card, 1 SMS, 2 coin transfer, 3 in-app, 4 SMS9029
	public void resetButton(int index) {
		currentIndex = index;
		btn_thecao.setDisabled(false);
		btn_napSMS.setDisabled(false);
		btnChuyenXu.setDisabled(false);
		btn_inapp.setDisabled(false);
		btn_9029.setDisabled(false);
		
		gr_thecao.setVisible(false);
		gr_napSMS9029.setVisible(false);
		gr_napSMS.setVisible(false);
		gr_nap_nick_khac.setVisible(false);
		groupInapp.setVisible(false);
		
		switch (index) {
			case 0:
				if ((BaseInfo.gI().isCharging == 3)) {
					btn_thecao.setDisabled(false);
					gr_thecao.setVisible(false);
					btn_napSMS.setDisabled(true, true);
					gr_napSMS.setVisible(true);
					
				} else if ((BaseInfo.gI().isCharging == 5)) {
					btn_thecao.setDisabled(false);
					gr_thecao.setVisible(false);
					btn_napSMS.setDisabled(false);
					gr_napSMS.setVisible(false);
					btnChuyenXu.setDisabled(true, true);
					if (!BaseInfo.gI().isHideXuToChip) {
						mainGame.mainScreen.dialogThongBao.onShow(
						"Hiện tại bạn chưa được kích hoạt chức năng này !");
						return;
					}
					
					gr_nap_nick_khac.setVisible(true);
				} else {
					btn_thecao.setDisabled(true, true);
					gr_thecao.setVisible(true);
					
				}
				break;
			
			case 1:
				if ((BaseInfo.gI().isCharging == 0)) {
					btn_napSMS.setDisabled(false);
					gr_napSMS.setVisible(false);
					btn_thecao.setDisabled(true, true);
					gr_thecao.setVisible(true);
					
				} else if ((BaseInfo.gI().isCharging == 5)) {
					btn_thecao.setDisabled(false);
					gr_thecao.setVisible(false);
					btn_napSMS.setDisabled(false);
					gr_napSMS.setVisible(false);
					btnChuyenXu.setDisabled(true, true);
					if (!BaseInfo.gI().isHideXuToChip) {
						mainGame.mainScreen.dialogThongBao.onShow(
						"Hiện tại bạn chưa được kích hoạt chức năng này !");
						return;
					}
					
					gr_nap_nick_khac.setVisible(true);
				} else {
					btn_napSMS.setDisabled(true, true);
					gr_napSMS.setVisible(true);
				}
				break;
			
			case 2:
				btnChuyenXu.setDisabled(true, true);
				if (!BaseInfo.gI().isHideXuToChip) {
					mainGame.mainScreen.dialogThongBao.onShow(
					"Hiện tại bạn chưa được kích hoạt chức năng này !");
					return;
				}
				gr_nap_nick_khac.setVisible(true);
				break;
			case 3:
				btn_inapp.setDisabled(true, true);
				groupInapp.setVisible(true);
				break;
			case 4:
				if (mainGame.listSms9029_viettel.size() > 0) {
					btn_9029.setDisabled(true, true);
					gr_napSMS9029.setVisible(true);
				} else {
					btn_9029.setDisabled(false);
					gr_napSMS9029.setVisible(false);
					
					btn_inapp.setDisabled(true, true);
					groupInapp.setVisible(true);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Steps forward and stops at 4, so pressing next at 4 just reapplies index 4.
	 */
	public void next() {
		currentIndex++;
		if (currentIndex >= 4) {
			currentIndex = 4;
		}
		resetButton(currentIndex);
	}
	
	/**
	 * Steps back and stops at 0; a value at or below 0 is reapplied as 0.
	 */
	public void back() {
		currentIndex--;
		if (currentIndex <= 0) {
			currentIndex = 0;
		}
		resetButton(currentIndex);
	}
	
	/**
	 * Tappable SMS package tile with a background and two labels. Subclasses supply click(), which
	 * runs only after a complete click; the tile scales to 1.1 about its centre while pressed.
	 */
	abstract class ItemsSMS extends Group {
		public Label coin, price;
		/**
		 * Reads the outer tabChonMang when the tile is constructed, so that region must already be
		 * loaded.
		 */
		Image bg = new Image(tabChonMang);
		
		public ItemsSMS(String xu, String prices) {
			// The tile is 30 px narrower than the region and twice its height; the background is
			// centred in it with Align.center.
			bg.setWidth(bg.getWidth() - 30);
			addActor(bg);
			setSize(bg.getWidth(), bg.getHeight() * 2);
			setOrigin(Align.center);
			bg.setPosition(getX(Align.center), getY(Align.center),
			Align.center);
			
			coin = new Label("" + xu, ResourceManager.shared().lblFontNew18);
			// Both labels are centred horizontally. The coin line sits near the bottom edge (y = 7
			// minus half its height), and the price line at 1.2 times its own height.
			coin.setPosition(getX(Align.center) - coin.getPrefWidth() / 2,
			-coin.getPrefHeight() / 2 + 7);
			addActor(coin);
			coin.setColor(Color.WHITE);
			
			price = new Label(prices + " VND",
			ResourceManager.shared().lblFontNew18);
			price.setColor(Color.GOLD);
			price.setPosition(getX(Align.center) - price.getPrefWidth() / 2,
			price.getPrefHeight() * 1.2f);
			
			addActor(price);
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					click();
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x,
				float y, int pointer, int button) {
					// Enlarges the tile while pressed; touchUp restores scale 1 after the
					// ClickListener has handled the release.
					setScale(1.1f);
					return super.touchDown(event, x, y, pointer, button);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					setScale(1f);
				}
				
			});
			
		}
		
		/**
		 * Called by the tile's ClickListener after a full click; each subclass opens its own
		 * confirm dialog.
		 */
		public abstract void click();
		
	}
	
}
