/*
 * Builds the betting-history panel: a background with a header strip of column titles and a
 * vertically scrolling table below it. Each addInfo call turns one InfoTaiXiu into a 50-high row
 * group and appends it as a new table row. Rows alternate between two stripe textures by the
 * parity of the index passed in. removeAll empties the table so a fresh list can be added.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.items.MyImage;

public class GroupInfoTaiXiu extends BaseGroup {
	/**
	 * Holds only the stripe of the most recently added row; each addInfo overwrites it.
	 */
	MyImage bkgXH;
	/**
	 * Stripe textures for even and odd rows, looked up once per panel and shared by all rows.
	 */
	TextureRegion bgBXH1 = ResourceManager.shared().atlasSvip.findRegion("line_lsTo1");
	TextureRegion bgBXH2 = ResourceManager.shared().atlasSvip.findRegion("line_lsTo2");

	public Table table;
	MyImage khungInfo;
	public ScrollPane scrollPane;

	public GroupInfoTaiXiu(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}

	@Override
	public void initGroup() {

		Image bkg = new Image(ResourceManager.shared().bkg_alert);
		khungInfo = new MyImage("ls_to");
		com.badlogic.gdx.scenes.scene2d.ui.Image bg_nen = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
		bg_nen.setSize(756f, 245f);
		this.addActor(bkg);
		this.addActor(bg_nen);
		this.addActor(khungInfo);
		bkg.setSize(780, 380);
		bg_nen.setPosition(12f, 10f);

		// The group is 30 taller than the 780x380 background, giving 410; the scroll height below
		// depends on this.
		this.setSize(bkg.getWidth(), bkg.getHeight() + 30f);
		this.setOrigin(getWidth() / 2, getHeight() / 2);
		// Title Dialog
		Label title = new Label("LỊCH SỬ", FontManager.getInstance().lblFont_Dialog_Title());
		title.setColor(Color.WHITE);
		title.setWidth(getWidth());
		title.setAlignment(Align.center);
		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getPrefHeight() - 5);
		this.addActor(title);

		khungInfo.setWidth(756);
		// The header frame sits 167 below the background's top edge, at y 213 for a 380-high
		// background.
		khungInfo.setPosition(12, bkg.getY(Align.top) - 167f);

		// Spaces in the heading line it up over the row label x positions used in addInfo (10,
		// 210, 340, 430, 530, 670).
		Label lbl = new Label("Thời gian                  Cửa đặt            Kết quả              Đặt           Trả lại                             Nhận",
				FontManager.getInstance().lblFont_Dialog_Content());
		lbl.setColor(Color.WHITE);
		lbl.setWidth(getWidth());
		lbl.setPosition(bkg.getX() + 60f, khungInfo.getY() + 7f);
		this.addActor(lbl);

		table = new Table();
		// Top-left alignment keeps rows stacked from the top when there are too few to fill the
		// pane.
		table.align(Align.top | Align.left);
		scrollPane = new ScrollPane(table);
		// The height is 410 - 200 = 210, leaving room above for the title and header.
		scrollPane.setSize(756f, getHeight() - 200f);
		scrollPane.setPosition(bkg.getX() + 12f, 5);
		scrollPane.setScrollingDisabled(true, false);
		this.addActor(scrollPane);
	}

	public void addInfo(com.telririo.svip.stagegame.taixiu.InfoTaiXiu infoTaiXiu, int index) {
		// Even index gives line_lsTo1 and odd gives line_lsTo2; index 3 gets line_lsTo2. A
		// negative odd index leaves -1 and also takes the else branch.
		if (index % 2 == 0) {
			bkgXH = new MyImage(bgBXH1);
		} else {
			bkgXH = new MyImage(bgBXH2);
		}
		Group group = new Group();
		group.setSize(getWidth(), 50f);
		com.badlogic.gdx.scenes.scene2d.ui.Label lbl1 = new com.badlogic.gdx.scenes.scene2d.ui.Label(infoTaiXiu.time, ResourceManager.shared().lblStyleTahoma14);
		lbl1.setColor(Color.valueOf("733609"));
		Label lbl2 = new Label("Xỉu", ResourceManager.shared().lblStyleTahoma18);
		// cua_dat 1 shows Tài; any other value shows Xỉu.
		if (infoTaiXiu.cua_dat == 1) {
			lbl2.setText("Tài");
		} else {
			lbl2.setText("Xỉu");
		}
		lbl2.setColor(Color.valueOf("733609"));
		// ketqua is cast to int before display, so any fraction is dropped.
		com.badlogic.gdx.scenes.scene2d.ui.Label lbl3 = new com.badlogic.gdx.scenes.scene2d.ui.Label("" + (int) infoTaiXiu.ketqua, ResourceManager.shared().lblStyleTahoma18);
		com.badlogic.gdx.scenes.scene2d.ui.Label lbl4 = new com.badlogic.gdx.scenes.scene2d.ui.Label(BaseInfo.formatMoney(infoTaiXiu.moneyCuoc),
				ResourceManager.shared().lblStyleTahoma18);
		com.badlogic.gdx.scenes.scene2d.ui.Label lbl5 = new com.badlogic.gdx.scenes.scene2d.ui.Label(BaseInfo.formatMoney(infoTaiXiu.moneyTralai),
				ResourceManager.shared().lblStyleTahoma18);
		com.badlogic.gdx.scenes.scene2d.ui.Label lbl6 = new com.badlogic.gdx.scenes.scene2d.ui.Label(BaseInfo.formatMoney(infoTaiXiu.moneyAn),
				ResourceManager.shared().lblStyleTahoma18);
		lbl3.setColor(Color.valueOf("733609"));
		lbl4.setColor(Color.valueOf("733609"));
		lbl5.setColor(Color.valueOf("733609"));
		lbl6.setColor(Color.valueOf("733609"));

		// All six labels share y 15, and their x values match the heading columns.
		lbl1.setPosition(10f, 15f);
		lbl2.setPosition(210f, lbl1.getY());
		lbl3.setPosition(340, lbl1.getY());
		lbl4.setPosition(430, lbl1.getY());
		lbl5.setPosition(530, lbl1.getY());
		lbl6.setPosition(670, lbl1.getY());
		// The stripe is added before the labels so it draws behind them.
		group.addActor(bkgXH);
		bkgXH.setSize(756, 50);
		bkgXH.setPosition(0, 5);
		group.addActor(lbl1);
		group.addActor(lbl2);
		group.addActor(lbl3);
		group.addActor(lbl4);
		group.addActor(lbl5);
		group.addActor(lbl6);
		// row() before add puts every entry on its own line rather than beside the previous one.
		table.row();
		table.add(group);

	}

	public void removeAll() {
		// Clears all rows added by addInfo; the header and pane stay, so new rows can follow.
		table.clear();
	}
}
