/*
 * Builds the tai/xiu help panel: a background, an inner backing image, a centred title and a
 * wrapped body label inside a vertically scrolling pane. initGroup fills the body with fixed
 * instruction text. onShowWithText later swaps both title and body, so the same panel can show
 * other text. Both labels are kept as fields for that reason.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;

public class GroupHuongDanTaiXiu extends BaseGroup {
	/**
	 * Kept as fields so onShowWithText can replace their text after initGroup has built them.
	 */
	private Label title;
	private Label lblContent;

	public GroupHuongDanTaiXiu(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_alert);
		this.addActor(bkg);
		Image bg_nen = new com.badlogic.gdx.scenes.scene2d.ui.Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
		this.addActor(bg_nen);
		bg_nen.setPosition(10f, 10f);
		bg_nen.setSize(610f, 270f);
		bkg.setSize(bkg.getWidth(), bkg.getHeight());
		// The group takes the background image's own size, and its origin is the centre, so any
		// scaling or rotation of the dialog pivots about the middle.
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);
		// Title Dialog
		title = new Label("hướng dẫn tài xỉu", FontManager.getInstance().lblFont_Dialog_Content());
		title.setColor(Color.WHITE);
		title.setWidth(getWidth());
		title.setAlignment(Align.center);
		// Centres the title horizontally on the background, nudged 5 left, and places its top 10
		// below the background's top edge.
		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2 - 5, bkg.getY(Align.top) - title.getPrefHeight() - 10);
		this.addActor(title);
		// Default body text, shown until onShowWithText replaces it.
		String huongdan = "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\n"
				+ "Bước 2: Nhập số  muốn dự đoán\n"
				+ "Bước 3: Chọn nút Đồng ý để xác nhận**\n"
				+ "Bước 4: Theo dõi kết quả để biết Thắng hay Thua***\n\n"
				+ "(*)Tài  =>11 điểm, Xỉu=<10 điểm\n"
				 + "(**)Cách chơi game:\n"
			     + "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n+ Khi kết thúc thời gian lựa chọn, nếu số  hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n"
			     + "+Người chơi dự đoán tối thiểu là 50 và tối đa là số dư tài khoản\n"
			     + "(***)Trả xu khi có kết quả \n"
			     + "+ Hệ thống tính phí 5% số  dựa trên xu thắng\n"
			     + "+ Có thể chọn nút (!) để xem lịch sử giao dịch\n"
				 + "VD: Khi game có 1000  bên Tài  - 900  bên Xỉu A chọn 200  bên Xỉu, sau đó B chọn 200  bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200  cho bên B, 100  cho bên A (để tổng  hai bên đạt 1000  ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x5%) = 195)\n";
		lblContent = new Label(huongdan, ResourceManager.shared().lblStyleTahoma18);
		ScrollPane scrollPane = new ScrollPane(lblContent);
		// The pane is 200 narrower than the group and centred, shifted 5 right; at 260 high it
		// sits just inside the 270-high backing image placed at y 10.
		scrollPane.setSize(getWidth() - 200, 260);
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, 10);
		// Only vertical scrolling is allowed, so long text scrolls down instead of sideways.
		scrollPane.setScrollingDisabled(true, false);
		this.addActor(scrollPane);
		lblContent.setSize(scrollPane.getWidth() + 40, scrollPane.getHeight());
		lblContent.setAlignment(Align.top | Align.left, Align.top | Align.left);
		lblContent.setColor(Color.valueOf("024309"));
		// Wrapping makes the text break at the label width instead of running off as one long
		// line.
		lblContent.setWrap(true);

	}

	/**
	 * Replaces both body and title in one call; the pane keeps its size, so longer text simply
	 * scrolls.
	 */
	public void onShowWithText(String text, String titleDialog) {
		lblContent.setText(text);
		title.setText(titleDialog);
	}

}
