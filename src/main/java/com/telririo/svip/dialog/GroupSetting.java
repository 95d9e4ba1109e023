/*
 * Settings dialog with four on/off switches: sound, vibration, accepting play invites and
 * auto-ready. Each switch writes its state into the shared BaseInfo flags when toggled. Sound and
 * vibration are also saved through mainGame.myPref; the invite and auto-ready flags live only in
 * BaseInfo. initGroup builds the layout and sets every switch from the current flags. show then
 * re-syncs only the invite and auto-ready switches each time the dialog opens.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.SlideButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupSetting extends BaseGroup {

	private SlideButton btnAmthanh, btnRung,btnAutoReady;
	private MyButton btn_close;
	private Image bkg;
	private Label lblTitle, lbl_amthanh, lbl_rung, lbl_nhan_loi_moi, lbl_auto_ready;
	private SlideButton btnNhanLoiMoi;
	public GroupSetting(MainGame main, BaseDialog dialog) {
		super(main, dialog);
	}

	/**
	 * Only the invite and auto-ready switches are refreshed here, so sound and vibration show the
	 * state from initGroup or from later toggles.
	 */
	@Override
	public void show() {
		super.show();
		if (BaseInfo.gI().isNhanLoiMoiChoi)
			btnNhanLoiMoi.setOn();
		else
			btnNhanLoiMoi.setOff();

		if (BaseInfo.gI().isAutoReady)
			btnAutoReady.setOn();
		else
			btnAutoReady.setOff();	
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_noti);
		bkg.setOrigin(Align.center);
		bkg.setWidth(bkg.getWidth());
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);

		lblTitle = new Label("CÀI ĐẶT", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lblTitle.setWidth(bkg.getWidth());
		lblTitle.setFontScale(1.1f, 1.1f);
		lblTitle.setColor(Color.WHITE);
		lblTitle.setPosition(bkg.getX(Align.center)-lblTitle.getWidth()/2, bkg.getY(Align.top)-lblTitle.getPrefHeight()-20);
		lblTitle.setAlignment(Align.center);
		lblTitle.setTouchable(Touchable.disabled);
		addActor(lblTitle);

		// The close button only hides the dialog and saves nothing itself, because each switch has
		// already written its flag when toggled.
		btn_close = new MyButton("thoat") {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};

		addActor(btn_close);
		btn_close.setSize(70, 90);
		// Placed near the top-right corner, below the title, using the title's preferred height so
		// it tracks the font size.
		btn_close.setPosition(bkg.getX(Align.right) - 38, bkg.getY(Align.top)-lblTitle.getPrefHeight()-65);

		lbl_amthanh = new Label("ÂM THANH", FontManager.getInstance().lblStyleNotoSans20(Color.valueOf("733609")));
		lbl_rung = new Label("CHẾ ĐỘ RUNG", FontManager.getInstance().lblStyleNotoSans20(Color.valueOf("733609")));
		lbl_nhan_loi_moi = new Label("NHẬN LỜI MỜI CHƠI", FontManager.getInstance().lblStyleNotoSans20(Color.valueOf("733609")));
		lbl_auto_ready = new Label("TỰ ĐỘNG SẴN SÀNG", FontManager.getInstance().lblStyleNotoSans20(Color.valueOf("733609")));

		// Each switch gets the off and on regions for both of its state pairs, plus the two text
		// labels. precessChanged reads isOn after the toggle to take the new state.
		btnAmthanh = new SlideButton(ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"),
				ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"), "Bật", "Tắt") {

			@Override
			public void precessChanged() {
				BaseInfo.gI().isAmThanh = btnAmthanh.isOn();
				// Sound is saved to preferences as well as to BaseInfo, so it lasts beyond this
				// dialog.
				mainGame.myPref.putAmthanh(BaseInfo.gI().isAmThanh);
			}
		};
		addActor(btnAmthanh);
		btnRung = new SlideButton(ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"),
				ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"), "Bật", "Tắt") {

			@Override
			public void precessChanged() {
				BaseInfo.gI().isRung = btnRung.isOn();
				mainGame.myPref.putRung(BaseInfo.gI().isRung);
			}
		};
		addActor(btnRung);


		btnNhanLoiMoi = new SlideButton(ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"),
				ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"), "Bật", "Tắt") {

			@Override
			public void precessChanged() {
				// Unlike sound and vibration, this flag is set only in BaseInfo and is not passed
				// to myPref.
				BaseInfo.gI().isNhanLoiMoiChoi = btnNhanLoiMoi.isOn();

			}
		};
		addActor(btnNhanLoiMoi);
		btnAutoReady = new SlideButton(ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"),
				ResourceManager.shared().atlasSvip.findRegion("btn_off"),
				ResourceManager.shared().atlasSvip.findRegion("btn_on"), "Bật", "Tắt") {

			@Override
			public void precessChanged() {
				BaseInfo.gI().isAutoReady = btnAutoReady.isOn();
			}
		};
		addActor(btnAutoReady);
		// Rows sit 40 px apart, with the first one 135 px below the top of the background; the
		// auto-ready row steps down from the invite row.
		lbl_amthanh.setPosition(bkg.getX()+50, bkg.getY(Align.top)-135);
		lbl_rung.setPosition(lbl_amthanh.getX(), lbl_amthanh.getY()-40);
		lbl_nhan_loi_moi.setPosition(lbl_rung.getX(), lbl_rung.getY()-40);
		lbl_auto_ready.setPosition(lbl_rung.getX(), lbl_nhan_loi_moi.getY()-40);

		// All switches share one column, 200 px right of the sound label's right edge, and sit 15
		// px lower than their labels.
		btnAmthanh.setPosition(lbl_amthanh.getX(Align.right)+200, lbl_amthanh.getY()-15);
		btnRung.setPosition(btnAmthanh.getX(), lbl_rung.getY()-15);
		btnNhanLoiMoi.setPosition(btnAmthanh.getX(), lbl_nhan_loi_moi.getY()-15);
		btnAutoReady.setPosition(btnAmthanh.getX(), lbl_auto_ready.getY()-15);

		// The starting switch states are copied from BaseInfo, so the dialog opens showing the
		// values already in effect.
		if(BaseInfo.gI().isAmThanh)
			btnAmthanh.setOn();
		else
			btnAmthanh.setOff();
		if(BaseInfo.gI().isRung)
			btnRung.setOn();
		else
			btnRung.setOff();

		if(BaseInfo.gI().isNhanLoiMoiChoi)
			btnNhanLoiMoi.setOn();
		else
			btnNhanLoiMoi.setOff();
		if(BaseInfo.gI().isAutoReady)
			btnAutoReady.setOn();
		else
			btnAutoReady.setOff();		

		// The labels are added after the switches, so they are drawn on top of them.
		addActor(lbl_rung);
		addActor(lbl_amthanh);
		addActor(lbl_nhan_loi_moi);
		addActor(lbl_auto_ready);
	}

}
