/*
 * Solo version of the create-table form: only a bet slider with confirm and cancel buttons in a
 * 482x368 panel. initGroup lays out the fixed widgets once. onShow must run before each display to
 * copy the bet levels from ListBetMoney and rebuild the slider and its thresholds. The slider
 * listener maps the value through getBet into money and the label. Confirm runs processTaoban,
 * which checks the balance and sends a create request with fixed room, player-count and password
 * values.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ListBetMoney;

import java.util.ArrayList;

public class GroupTaoBanSpecial extends BaseGroup {

	private MyButton btnTaoban, btnHuy;
	private Label lbl_taoban, lbl_muccuoc, lbl_tiencuoc;
	private Slider slider_tiencuoc;
	/**
	 * Bet chosen with the slider; 0 means getBet found no level.
	 */
	private long money;
	ArrayList<Long> listBet = new ArrayList<Long>();
	/**
	 * Upper slider thresholds, one per entry in listBet at the same index.
	 */
	ArrayList<Integer> delta = new ArrayList<Integer>();

	public GroupTaoBanSpecial(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	@Override
	public void initGroup() {

		money = 500;
		Image bkg = new Image(ResourceManager.shared().bkg_popup);
		bkg.setSize(482, 368);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2);

		lbl_taoban = new Label("Tạo Bàn Solo", ResourceManager.shared().style_font_vang);
		lbl_taoban.setWidth(getWidth());
		lbl_taoban.setAlignment(Align.center);
		lbl_taoban.setPosition(bkg.getX(Align.center) - lbl_taoban.getWidth() / 2 + 2,
				bkg.getY(Align.top) - lbl_taoban.getHeight() / 2 - 20);

		btnTaoban = new MyButton("Tạo bàn", ResourceManager.shared().button_cam,
				ResourceManager.shared().fonttahoma22, Color.WHITE) {
			@Override
			public void precessClicked() {
				System.out.println("money ------------   " + money);
				processTaoban();
			}
		};
		btnHuy = new MyButton("Hủy", ResourceManager.shared().button_xanh,
				ResourceManager.shared().fonttahoma22, Color.WHITE) {
			@Override
			public void precessClicked() {
				// Moving the slider back to its minimum lets the change listener reset money to
				// the first bet level.
				if (slider_tiencuoc != null) {
					slider_tiencuoc.setValue(slider_tiencuoc.getMinValue());
				}
				dialog.onHide();
			}
		};
		lbl_tiencuoc = new Label("1000000", ResourceManager.shared().lblStyleTahoma20);
		lbl_muccuoc = new Label("Mức cược", ResourceManager.shared().lblStyleTahoma20);

		// Confirm ends 15 left of the panel's centre and cancel starts 40 to its right, both 30
		// above the panel's bottom.
		btnTaoban.setPosition((bkg.getX() + bkg.getWidth() / 2) - btnTaoban.getWidth() - 15, bkg.getY() + 30);
		btnHuy.setPosition(btnTaoban.getX() + btnTaoban.getWidth() + 40, btnTaoban.getY());

		lbl_muccuoc.setPosition(bkg.getX(Align.center) - lbl_muccuoc.getWidth() / 2, bkg.getY() + 250);
		lbl_tiencuoc.setWidth(180);
		lbl_tiencuoc.setPosition(lbl_muccuoc.getX(Align.center) - lbl_tiencuoc.getWidth() / 2 + 50,
				lbl_muccuoc.getY() - 140);

		Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
		img.setSize(200, img.getHeight());
		addActor(img);
		img.setPosition(lbl_tiencuoc.getX() - 50, lbl_tiencuoc.getY() - 15);
		addActor(btnTaoban);
		addActor(lbl_tiencuoc);
		addActor(lbl_muccuoc);
		addActor(btnHuy);
	}

	public void onShow() {
		if (listBet != null) {
			listBet.clear();
		} else {
			listBet = new ArrayList<Long>();
		}
		mainGame.removeActor(slider_tiencuoc);
		// This is a shallow copy, so the shared ListBetMoney list is never changed here.
		listBet = (ArrayList<Long>) ListBetMoney.gI().getBet().clone();

		if (listBet == null) {
			listBet = new ArrayList<Long>();
			listBet.add((long) 1000);
			listBet.add((long) 10000);
			listBet.add((long) 100000);
			listBet.add((long) 1000000);
		}
		// listBet must not be empty, or get(0) throws IndexOutOfBoundsException.
		lbl_tiencuoc.setText("" + BaseInfo.formatMoney(listBet.get(0)));

		slider_tiencuoc = new Slider(1000, 100000, 1, false, ResourceManager.shared().skinSvip,
				"taoban-horizontal");
		slider_tiencuoc.setWidth(300 + lbl_muccuoc.getWidth());
		// The slider is centred under the "Mức cược" label and ends 40 below it.
		slider_tiencuoc.setPosition(lbl_muccuoc.getX(Align.center) - slider_tiencuoc.getWidth() / 2,
				lbl_muccuoc.getY() - slider_tiencuoc.getHeight() - 40);

		money = listBet.get(0);
		int size = listBet.size();

		if (delta != null) {
			delta.clear();
		} else {
			delta = new ArrayList<Integer>();
		}
		// split the slider range into equal steps, one per bet level
		for (int i = 0; i < size - 1; i++) {
			// The thresholds match GroupTaoBan's: with 3 levels, delta becomes [33333, 66666,
			// 100000] after truncation.
			delta.add((int) ((i + 1) * slider_tiencuoc.getMaxValue() / size));
		}
		delta.add((int) (slider_tiencuoc.getMaxValue()));

		slider_tiencuoc.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				long x = (long) slider_tiencuoc.getValue();
				money = getBet(x);
				lbl_tiencuoc.setText(BaseInfo.formatMoney(money));
				System.out.println("lbltien cuoc " + lbl_tiencuoc.getText() );
			}
		});
		addActor(slider_tiencuoc);
	}

	private void processTaoban() {
		// The bet times 15 must not exceed the balance. A bet of 1000 needs at least 15000.
		if (money * 15 > BaseInfo.gI().mainInfo.money) {
			if (!mainGame.mainScreen.dialogThongBao.isShowing) {
				mainGame.mainScreen.dialogThongBao.onShow("Không đủ xu để tạo bàn!");
			}
		} else {
			// The room argument and the player count are fixed at 2 and the password is empty,
			// unlike GroupTaoBan, which sends the current room and the typed values.
			SendData.onCreateTable(mainGame.gameID, 2, money, 2, 0, "");
			dialog.onHide();
		}
	}

	/**
	 * Picks listBet[i] for the first delta[i] above x. With delta [33333, 66666, 100000], x=40000
	 * returns listBet[1].
	 */
	public long getBet(long x) {

		if (delta != null && delta.size() > 0) {
			for (int i = 0; i < delta.size(); i++) {
				if (x < delta.get(i)) {
					return listBet.get(i);
				}
			}
			if (x == slider_tiencuoc.getMaxValue()) {
				return (long) listBet.get(listBet.size() - 1);
			}
		}

		// Reached when delta is empty or x lies past every threshold; the create request would
		// then carry a bet of 0.
		return 0;

	}
}
