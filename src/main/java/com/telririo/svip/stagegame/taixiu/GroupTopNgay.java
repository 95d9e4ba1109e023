/*
 * Shows a leaderboard panel: a title, a close button, two tab buttons and a vertically scrolling
 * table of ranked rows. initGroup builds every actor and must run before the other methods, which
 * use the buttons, title and table it creates. initFirstTime selects the first tab and fills the
 * table from mainGame.topXu. The second tab's click only calls SendData.onGetTopGift; getTopGift
 * is what refills the table from mainGame.topGift. The static isTopXu flag records which list is
 * shown and is read by each TopItem while it is built, so it is set before createScrollTop runs.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.object.TopGame;

import java.util.ArrayList;

public class GroupTopNgay extends BaseGroup {

	/**
	 * The disabled button marks the tab being shown; setImgDisable gives it the "btn_default"
	 * look, while the enabled one keeps "btn_default_disable".
	 */
	private MyButton btn_topChip, btn_topXu, btn_close;
	private ScrollPane scrollPane;
	private Table table;
	private Label title;
	/**
	 * Static, so it is shared by every instance, and TopItem reads it in its constructor.
	 */
	public static boolean isTopXu = false;

	public GroupTopNgay(MainGame main, BaseDialog _DialogAlert) {
		super(main, _DialogAlert);
	}

	@Override
	public void initGroup() {

		ResourceManager.shared().atlasSvip
				.findRegion("tab1");
		Image bkg = new Image(
				ResourceManager.shared().bkg_alert);
		addActor(bkg);
		bkg.setSize(720, 480);
		// The group takes the background's 720x480 size, and its origin sits at the centre (360,
		// 240), so scale or rotate actions on the panel pivot around its middle.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		title = new Label("TOP ĐẠI GIA", FontManager.getInstance()
				.lblStyleNotoSans22(Color.WHITE));
		title.setFontScale(1.1f);
		title.setWidth(getWidth());
		title.setColor(Color.WHITE);
		title.setAlignment(Align.center);
		// The title is as wide as the panel, so x = 360 - 360 - 5 = -5, and the centred text lands
		// mid-panel; y puts its top 30 px below the panel's top edge.
		title.setPosition(
				bkg.getX(Align.center) - title.getWidth() / 2 - 5,
				(bkg.getY(Align.top) - title.getPrefHeight() - 30));
		addActor(title);

		btn_close = new MyButton("thoat") {

			@Override
			public void precessClicked() {
				// Closing hides the owning dialog through the dialog field from BaseGroup rather
				// than removing this group.
				dialog.onHide();
			}
		};
		addActor(btn_close);
		btn_close.setSize(70, 90);
		btn_close.setPosition(bkg.getX(Align.right) - 38,
				bkg.getY(Align.top) - title.getPrefHeight() - 65);

		Image light = new Image(
				ResourceManager.shared().atlasSvip
						.findRegion("top_effect"));
		light.setSize(200, 200);
		light.setOrigin(Align.center);
		light.addAction(Actions.forever(Actions.rotateBy(-1400, 10)));
		Image cup = new Image(
				ResourceManager.shared().atlasSvip
						.findRegion("cup_top"));
		cup.setSize(70, 70);
		Image bg_khung_info = new Image(
				ResourceManager.shared().atlasSvip
						.findRegion("nen"));
		// A 690x315 frame at x 15 leaves a 15 px margin on both sides of the 720 px panel (15 +
		// 690 + 15).
		bg_khung_info.setPosition(15, 12);

		bg_khung_info.setSize(690, 315);
		light.setPosition(
				bg_khung_info.getX(Align.center) - 100 - 10,
				bg_khung_info.getY(Align.top) - 100 - 10);
		cup.setPosition(bg_khung_info.getX(Align.center) - 50, 
				bg_khung_info.getY(Align.top) - 5);

		addActor(bg_khung_info);
		btn_topXu = new MyButton("ĐẠI GIA", ResourceManager.shared().atlasSvip.findRegion("btn_default_disable"),
				Color.WHITE) {

			@Override
			public void precessClicked() {
				// The flag is set before createScrollTop, so the rows built in that call see the
				// new value.
				isTopXu = true;
				title.setText("TOP");
				createScrollTop(mainGame.topXu);
				btn_topChip.setDisabled(false, false);
				btn_topXu.setDisabled(true,false);
			}
		};
		btn_topXu.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasSvip.findRegion("btn_default")));
		btn_topXu.setFontScale(0.7f);

		btn_topChip = new MyButton("ĐỔI THƯỞNG", ResourceManager.shared().atlasSvip.findRegion("btn_default_disable"),
				Color.WHITE) {

			@Override
			public void precessClicked() {
				// Only sends a request; the list and the tab states are switched later in
				// getTopGift.
				SendData.onGetTopGift();
			}
		};
		btn_topChip.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasSvip.findRegion("btn_default")));
		btn_topChip.setFontScale(0.7f);

		addActor(btn_topXu);
		addActor(btn_topChip);
		// The two tabs sit symmetrically: this button's right edge is 120 px left of centre, and
		// btn_topChip's left edge is 120 px right of centre, both 50 px below the title.
		btn_topXu
				.setPosition(getWidth() / 2 - btn_topXu.getWidth() - 120, title.getY()
						- btn_topXu.getHeight() - 50);
		btn_topChip.setPosition(getWidth() / 2 + 120, btn_topXu.getY());

		table = new Table();
		scrollPane = new ScrollPane(table);
		// Horizontal scrolling is off and vertical scrolling stays on, so rows only scroll up and
		// down.
		scrollPane.setScrollingDisabled(true, false);
		// The pane fills the frame's width and is 300 px tall, raised 12 px to y 24 so it stays
		// inside the frame's border.
		scrollPane.setSize(bg_khung_info.getWidth(), bg_khung_info.getHeight() - 15);
		scrollPane.setPosition(bg_khung_info.getX(), bg_khung_info.getY() + 12);
		addActor(scrollPane);
		// Starts hidden; initFirstTime and createScrollTop show it again whenever BaseInfo
		// isDoiThuong is not 0.
		btn_topChip.setVisible(false);
	}

	/**
	 * Shows the mainGame.topGift list and marks the second tab as the active one; isTopXu is
	 * cleared first so the rows are built with it false.
	 */
	public void getTopGift() {
		isTopXu = false;
		createScrollTop(mainGame.topGift);
		btn_topChip.setDisabled(true, false);
		btn_topXu.setDisabled(false, false);
		title.setText("TOP");
	}

	public void initFirstTime() {
		btn_topXu.setDisabled(true, false);
		btn_topChip.setDisabled(false, true);
		isTopXu = true;
		createScrollTop(mainGame.topXu);
		title.setText("TOP");
		// Visibility follows the server-side flag: 0 hides the exchange tab, and any other value
		// shows it.
		if (BaseInfo.gI().isDoiThuong == 0)
			btn_topChip.setVisible(false);
		else
			btn_topChip.setVisible(true);
	}

	/**
	 * Rebuilds the whole table from arrayTop: the old rows are cleared first, and an empty list
	 * leaves the table empty. Each entry is copied into a fresh TopGame because TopItem cuts
	 * displayname in place, so the copy keeps the names in the mainGame list intact.
	 */
	private void createScrollTop(ArrayList<TopGame> arrayTop) {
		if (BaseInfo.gI().isDoiThuong == 0)
			btn_topChip.setVisible(false);
		else
			btn_topChip.setVisible(true);
		table.clear();
		int size = arrayTop.size();
		for (int i = 0; i < size; i++) {
			TopGame topGame = new TopGame();
			topGame.id = arrayTop.get(i).id;
			topGame.displayname = arrayTop.get(i).displayname;
			topGame.idAvata = arrayTop.get(i).idAvata;
			topGame.money = arrayTop.get(i).money;
			TopItem topItem = new TopItem(topGame);
			topItem.setSize(scrollPane.getWidth(), 60);

			Group gr = new Group();
			// Each 60 px row is wrapped in an 80 px group, which leaves a 20 px gap between rows.
			gr.setSize(topItem.getWidth(), topItem.getHeight() + 20);
			gr.addActor(topItem);
			// table.row() after every add gives one entry per line.
			table.add(gr);
			table.row();
		}
	}

	/**
	 * Builds one leaderboard row with rank, avatar, name, money and coin icon, then uses checkTop
	 * to pick the rank display.
	 */
	public class TopItem extends Group {
		private Image img_avata, img_id, img_coin, img_king;
		private Label lblId, lblName, lblMoney;
		private String xuChip;
		private TopGame topGame;

		public TopItem(TopGame _topGame) {
			topGame = _topGame;
			if (isTopXu == false) {
				xuChip = " Xu";
				img_coin = new Image(
						ResourceManager.shared().atlasSvip
								.findRegion("chipMenu"));
			} else {
				xuChip = " Xu";
				img_coin = new Image(
						ResourceManager.shared().atlasSvip
								.findRegion("chipMenu"));
			}
			// Names are cut to their first 10 characters; for example, a 14-character name keeps
			// only its first 10. This changes the TopGame passed in.
			if (topGame.displayname.length() > 10) {
				topGame.displayname = topGame.displayname.substring(0, 10);
			}
			lblId = new Label("" + topGame.id, 
					FontManager.getInstance().lblFont_Dialog_Title());
			lblId.setFontScale(1.5f, 1.5f);
			lblName = new Label("" + topGame.displayname, ResourceManager.shared().lblFontNew22);
			lblName.setColor(Color.valueOf("733609"));
			lblMoney = new Label(
					BaseInfo.formatMoney(topGame.money) + xuChip, ResourceManager.shared().lblFontNew22);
			lblMoney.setColor(Color.valueOf("733609"));
			img_avata = new Image(
					ResourceManager.shared().avatars[topGame.idAvata]);
			img_king = new Image(
					ResourceManager.shared().atlasSvip
							.findRegion("top_one_king"));
			img_id = new Image(
					ResourceManager.shared().atlasSvip
							.findRegion("top1"));

			lblId.setAlignment(Align.center);
			lblName.setAlignment(Align.left);
			lblMoney.setAlignment(Align.center);

			lblId.setSize(img_id.getWidth(), img_id.getHeight());
			img_avata.setSize(65, 65);
			lblName.setWidth(130);
			lblName.setHeight(img_avata.getHeight());
			lblMoney.setHeight(img_avata.getHeight());
			img_coin.setSize(35, 35);

			addActor(lblId);
			addActor(img_avata);
			addActor(img_id);
			addActor(lblName);
			addActor(lblMoney);
			addActor(img_coin);

			// Here img_id is still at x 0, so the avatar's x is img_id's width plus 90; moving
			// img_id to x 50 further down does not move the avatar.
			img_avata.setPosition(img_id.getX(Align.right) + 90, 5);
			img_king.setPosition(img_avata.getX() + 35, img_avata.getY(Align.top) - 20);
			lblName.setPosition(img_avata.getX(Align.right) + 30, 8);
			// The coin icon sits 90 px past the end of the 130 px name column and is centred
			// vertically on the 65 px avatar, plus 5 px.
			img_coin.setPosition(lblName.getX(Align.right) + 90,
					img_avata.getHeight() / 2 - img_coin.getHeight() / 2 + 5);
			lblMoney.setPosition(img_coin.getX(Align.right) + 10,
					3);
			img_id.setPosition(50, img_avata.getHeight() / 2 - img_king.getHeight() / 2 + 10);
			
			// The numeric label covers the medal image's spot and is shown in its place for ranks
			// after the first three.
			lblId.setPosition(img_id.getX(), img_id.getY() - 5);

			checkTop();
		}

		/**
		 * Ranks 1 to 3 hide the number and show a matching medal and crown image; any other id
		 * shows the numeric label and hides both images.
		 */
		private void checkTop() {
			switch (topGame.id) {
			case 1:
				lblId.setVisible(false);
				img_id.setVisible(true);
				img_king.setVisible(true);
				img_id.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().atlasSvip
								.findRegion("top1")));
				img_king.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().atlasSvip
								.findRegion("top_one_king")));
				break;
			case 2:
				lblId.setVisible(false);
				img_id.setVisible(true);
				img_king.setVisible(true);
				img_id.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().atlasSvip
								.findRegion("top2")));
				img_king.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().atlasSvip
								.findRegion("top_two_king")));
				break;
			case 3:
				lblId.setVisible(false);
				img_id.setVisible(true);
				img_king.setVisible(true);
				img_id.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().atlasSvip
								.findRegion("top3")));
				img_king.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().atlasSvip
								.findRegion("top_three_king")));
				break;
			default:
				lblId.setVisible(true);
				img_king.setVisible(false);
				img_id.setVisible(false);
			}

		}
	}
}
