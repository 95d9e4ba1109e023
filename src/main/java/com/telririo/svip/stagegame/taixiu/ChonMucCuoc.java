/*
 * Bet-amount picker panel that edits the bet state held on TaiXiuStage (chon, tiendat, strTiendat,
 * lblDatTai, lblDatXiu) rather than keeping its own. Two input panels swap in place. chonnhanh
 * adds fixed amounts to tiendat through datCuocNhanh. sokhac builds a digit string in strTiendat
 * through datCuocSoKhac and the delete key, and re-parses it into tiendat on each press. Switching
 * panels clears the amount so the two ways of entry do not mix, and the confirm button sends
 * tiendat with chon before onHide resets the shared state.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class ChonMucCuoc extends Group {
	/**
	 * Owner of all bet state this panel reads and writes; chon picks which label mirrors tiendat
	 * (1 updates lblDatTai, 2 updates lblDatXiu), and any other value leaves both labels
	 * untouched.
	 */
	private TaiXiuStage taiXiuStage;

	/**
	 * btnSokhac and btnChonNhanh sit at the same spot and are shown alternately, so one slot
	 * toggles between the two entry panels.
	 */
	MyButton btnSokhac, btnChonNhanh, btnDongY, btnHuy;

	// chonnhanh
	Group chonnhanh;
	MyButton btn1k, btn5k, btn10k, btn50k, btn100k, btn500k, btn1M, btn10M;

	// sokhac
	Group sokhac;
	MyButton btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0,
			btn000, btnDel;

	public ChonMucCuoc(final TaiXiuStage taiXiuStage) {
		this.taiXiuStage = taiXiuStage;

		btnSokhac = new MyButton("SỐ KHÁC", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				// Switches to keypad entry; the amount is zeroed because datCuocNhanh adds to
				// tiendat without touching strTiendat, so keeping it would let the two sources
				// disagree.
				chonnhanh.setVisible(false);
				sokhac.setVisible(true);
				btnChonNhanh.setVisible(true);
				btnSokhac.setVisible(false);

				// Blanks the label of the chosen side and sets the other side to "0"; when chon is
				// neither 1 nor 2, only the panels switch.
				if (taiXiuStage.chon == 1) {
					taiXiuStage.lblDatTai.setText("");
					taiXiuStage.lblDatXiu.setText("0");
					taiXiuStage.tiendat = 0;
					taiXiuStage.strTiendat = "";
				} else
					if (taiXiuStage.chon == 2) {
						taiXiuStage.lblDatTai.setText("0");
						taiXiuStage.lblDatXiu.setText("");
						taiXiuStage.tiendat = 0;
						taiXiuStage.strTiendat = "";
					}
			}
		};
		// Widened by 30; btnChonNhanh copies this width and btnHuy this size, so the buttons in
		// the row match.
		btnSokhac.setSize(btnSokhac.getWidth() + 30,
				btnSokhac.getHeight());
		btnSokhac.setVisible(true);

		btnChonNhanh = new MyButton("SỐ KHÁC", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				// Mirror of btnSokhac's handler: shows the quick-pick grid and clears the amount
				// the same way.
				chonnhanh.setVisible(true);
				sokhac.setVisible(false);
				btnChonNhanh.setVisible(false);
				btnSokhac.setVisible(true);

				if (taiXiuStage.chon == 1) {
					taiXiuStage.lblDatTai.setText("");
					taiXiuStage.lblDatXiu.setText("0");
					taiXiuStage.tiendat = 0;
					taiXiuStage.strTiendat = "";
				} else
					if (taiXiuStage.chon == 2) {
						taiXiuStage.lblDatTai.setText("0");
						taiXiuStage.lblDatXiu.setText("");
						taiXiuStage.tiendat = 0;
						taiXiuStage.strTiendat = "";
					}
			}
		};
		btnChonNhanh.setFontScale(.8f);
		btnChonNhanh.setVisible(false);
		btnChonNhanh.setWidth(btnSokhac
				.getWidth());

		btnDongY = new MyButton("\u0110\u1ed3ng y\u0301", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				// A zero amount is refused with a message and the panel stays open; otherwise chon
				// is narrowed to a byte and sent with tiendat, then onHide resets the shared
				// state.
				if (taiXiuStage.tiendat != 0) {
					SendData.onCuocTaiXiu((byte) taiXiuStage.chon,
							taiXiuStage.tiendat, (byte) 2);
					onHide();
				} else {
					taiXiuStage.screen.dialogThongBao
							.onShow("Vui lòng chọn mức cược > 0");
				}
			}
		};
		btnDongY.setFontScale(.8f);
		btnHuy = new MyButton("HỦY", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				onHide();
			}
		};
		btnHuy.setSize(btnSokhac.getWidth(),
				btnSokhac.getHeight());
		// Lays the bottom row out right to left within the 380-unit width shared with chonnhanh:
		// btnHuy flush right, then btnDongY and btnSokhac each 10 units to the left of the
		// previous button.
		btnHuy.setPosition(380 - btnHuy.getWidth(), 0);
		btnDongY.setPosition(btnHuy.getX() - btnDongY.getWidth() - 10,
				btnHuy.getY());
		btnSokhac.setPosition(
				btnDongY.getX() - btnSokhac.getWidth() - 10,
				btnHuy.getY());
		// Stacked on btnSokhac; visibility decides which of the two is shown.
		btnChonNhanh.setPosition(btnSokhac.getX(), btnSokhac.getY());
		addActor(btnSokhac);
		addActor(btnChonNhanh);
		addActor(btnDongY);
		addActor(btnHuy);

		// chonnhanh
		chonnhanh = new Group();
		chonnhanh.setSize(380, 80);
		// getY(2) is the top edge (libGDX Align.top), so the grid starts 10 units above the button
		// row.
		chonnhanh.setPosition(0, btnDongY.getY(2) + 10);
		addActor(chonnhanh);
		btn1k = new MyButton("1K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				// Each quick-pick button adds its amount to the running total; for example, 10K
				// and then 5K twice gives 20000.
				datCuocNhanh(1000L);
			}
		};
		btn1k.setSize(btn1k.getWidth() - 20,
				btn1k.getHeight());
		chonnhanh.addActor(btn1k);
		btn5k = new MyButton("5K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocNhanh(5000L);
			}
		};
		btn5k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn5k);
		btn10k = new MyButton("10K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocNhanh(10000L);
			}
		};
		btn10k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn10k);
		btn50k = new MyButton("50K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocNhanh(50000L);
			}
		};
		btn50k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn50k);
		btn100k = new MyButton("100K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocNhanh(100000L);
			}
		};
		chonnhanh.addActor(btn100k);
		btn500k = new MyButton("500K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocNhanh(500000L);
			}
		};
		btn500k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn500k);
		btn1M = new MyButton("1M", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocNhanh(1000000L);
			}
		};
		chonnhanh.addActor(btn1M);
		btn10M = new MyButton("10M", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocNhanh(10000000L);
			}
		};
		btn10M.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn10M);

		// Two-row grid: 10K, 50K, 1M and 10M on the bottom row at y 2, with 1K, 5K, 100K and 500K
		// above them. getX(16) is the right edge (Align.right), so columns are 8 units apart, and
		// each lower button takes its x from the button above it.
		btn10k.setPosition(10, 2);
		btn1k.setPosition(btn10k.getX(), btn10k.getHeight() + 8);
		btn5k.setPosition(btn1k.getX(16) + 8, btn1k.getY());
		btn50k.setPosition(btn5k.getX(), btn10k.getY());

		btn100k.setPosition(btn5k.getX(16) + 8,
				btn1k.getY());
		btn500k.setPosition(btn100k.getX(16) + 8,
				btn100k.getY());

		btn1M.setPosition(btn100k.getX(), btn10k.getY());
		btn10M.setPosition(btn500k.getX(), btn1M.getY());

		sokhac = new Group();
		sokhac.setVisible(false);
		sokhac.setSize(520, 120);
		// The keypad covers the quick-pick area, shifted 5 units down; only one of the two is
		// visible at a time.
		sokhac.setPosition(20, chonnhanh.getY() - 5);
		addActor(sokhac);
		btn1 = new MyButton("1", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				// Each digit key appends its text to strTiendat; datCuocSoKhac applies the length
				// cap.
				datCuocSoKhac("1");
			}
		};
		sokhac.addActor(btn1);
		btn2 = new MyButton("2", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("2");
			}
		};
		sokhac.addActor(btn2);
		btn3 = new MyButton("3", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("3");
			}
		};
		sokhac.addActor(btn3);
		btn4 = new MyButton("4", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("4");

			}
		};
		sokhac.addActor(btn4);
		btn5 = new MyButton("5", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("5");
			}
		};
		sokhac.addActor(btn5);
		btn6 = new MyButton("6", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("6");
			}
		};
		sokhac.addActor(btn6);
		btn7 = new MyButton("7", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("7");
			}
		};
		sokhac.addActor(btn7);
		btn8 = new MyButton("8", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("8");
			}
		};
		sokhac.addActor(btn8);
		btn9 = new MyButton("9", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("9");
			}
		};
		sokhac.addActor(btn9);
		btn0 = new MyButton("0", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("0");
			}
		};
		sokhac.addActor(btn0);
		btn000 = new MyButton("00", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("00");
			}
		};
		sokhac.addActor(btn000);
		btnDel = new MyButton("<-", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {
			@Override
			public void precessClicked() {
				try {
					// Drops the last character; an empty string stays empty, so extra presses
					// leave the amount at 0.
					if (taiXiuStage.strTiendat.length() > 0) {
						taiXiuStage.strTiendat = taiXiuStage.strTiendat
								.substring(0,
										taiXiuStage.strTiendat.length() - 1);
					} else {
						taiXiuStage.strTiendat = "";
					}
					// Re-parses the whole string instead of dividing tiendat, so "1200" becoming
					// "120" gives 120, and an emptied string gives 0.
					if (taiXiuStage.strTiendat.equals("")) {
						taiXiuStage.tiendat = 0;
					} else {
						taiXiuStage.tiendat = Long
								.parseLong(taiXiuStage.strTiendat);
					}

					if (taiXiuStage.chon == 1) {
						// Unlike datCuocSoKhac, a zero amount blanks the label instead of showing
						// the formatted zero.
						if (taiXiuStage.tiendat != 0) {
							taiXiuStage.lblDatTai.setText(TaiXiuStage
									.formatMoney(taiXiuStage.tiendat));
						} else {
							taiXiuStage.lblDatTai.setText("");
						}
					} else
						if (taiXiuStage.chon == 2) {
							if (taiXiuStage.tiendat != 0) {
								taiXiuStage.lblDatXiu.setText(TaiXiuStage
										.formatMoney(taiXiuStage.tiendat));
							} else {
								taiXiuStage.lblDatXiu.setText("");
							}
						}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		};
		sokhac.addActor(btnDel);
		// Every key copies btn1's size after btn1 is shrunk by 10 in each direction.
		btn1.setSize(btn1.getWidth() - 10,
				btn1.getHeight() - 10);
		final float wbtn = btn1.getWidth();
		btn2.setSize(wbtn, btn1.getHeight());
		btn3.setSize(wbtn, btn1.getHeight());
		btn4.setSize(wbtn, btn1.getHeight());
		btn5.setSize(wbtn, btn1.getHeight());
		btn6.setSize(wbtn, btn1.getHeight());
		btn7.setSize(wbtn, btn1.getHeight());
		btn8.setSize(wbtn, btn1.getHeight());
		btn9.setSize(wbtn, btn1.getHeight());
		btn0.setSize(wbtn, btn1.getHeight());
		btn000.setSize(wbtn, btn1.getHeight());
		btnDel.setSize(wbtn, btn1.getHeight());

		// Keypad rows: 1 to 6 on the bottom row at y 3, then 7, 8, 9, 0, 00 and delete on the row
		// above; keys are 3 units apart and both rows start at x 30.
		btn1.setPosition(30, 3);
		btn2.setPosition(btn1.getX(16) + 3, btn1.getY());
		btn3.setPosition(btn2.getX(16) + 3, btn2.getY());
		btn4.setPosition(btn3.getX(16) + 3, btn3.getY());

		btn5.setPosition(btn4.getX(16) + 3, btn4.getY());
		btn6.setPosition(btn5.getX(16) + 3, btn5.getY());

		btn7.setPosition(30,
				btn6.getY() + btn6.getHeight() + 2);
		btn8.setPosition(btn7.getX(16) + 3, btn7.getY());
		btn9.setPosition(btn8.getX(16) + 3, btn8.getY());

		btn0.setPosition(btn9.getX(16) + 3, btn9.getY());
		btn000.setPosition(btn0.getX(16) + 3, btn0.getY());
		btnDel.setPosition(btn000.getX(16) + 3, btn000.getY());
		// The panel's own bounds follow the 380 by 80 quick-pick group, not the larger keypad.
		setSize(chonnhanh.getWidth(), chonnhanh.getHeight());
	}

	/**
	 * Appends a typed key and re-parses the string; both checks keep strTiendat under 9
	 * characters, so it holds at most 8 digits. With "1234567" typed, "8" makes "12345678", but
	 * "00" would make 9 characters and is ignored whole, not cut down. Leading zeros parse away,
	 * so "0" then "5" gives tiendat 5.
	 */
	private void datCuocSoKhac(String number) {
		try {
			if (taiXiuStage.strTiendat.length() < 9
					&& (taiXiuStage.strTiendat + number).length() < 9) {
				taiXiuStage.strTiendat = "" + taiXiuStage.strTiendat + number;
				if (taiXiuStage.strTiendat.equals("")) {
					taiXiuStage.tiendat = 0;
				} else {
					taiXiuStage.tiendat = Long
							.parseLong(taiXiuStage.strTiendat);
				}
				// Shows the formatted amount on the active side, even when it parses to 0.
				if (taiXiuStage.chon == 1) {
					taiXiuStage.lblDatTai.setText(TaiXiuStage
							.formatMoney(taiXiuStage.tiendat));
				} else
					if (taiXiuStage.chon == 2) {
						taiXiuStage.lblDatXiu.setText(TaiXiuStage
								.formatMoney(taiXiuStage.tiendat));
					}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a preset amount only while the total stays below 100000000; for example, 99500000 plus
	 * 1000000 is rejected and tiendat is unchanged. strTiendat is not updated here, which is why
	 * switching to the keypad clears the amount first.
	 */
	private void datCuocNhanh(Long sotien) {
		if (taiXiuStage.tiendat + sotien < 100000000L) {
			taiXiuStage.tiendat += sotien;
			if (taiXiuStage.chon == 1) {
				taiXiuStage.lblDatTai.setText(TaiXiuStage
						.formatMoney(taiXiuStage.tiendat));
			} else if (taiXiuStage.chon == 2) {
				taiXiuStage.lblDatXiu.setText(TaiXiuStage
						.formatMoney(taiXiuStage.tiendat));
			}
		}
	}

	/**
	 * Closes the panel and returns the shared state to idle: no side chosen, both labels at "0"
	 * and an empty amount. Both the confirm and cancel buttons call it.
	 */
	public void onHide() {
		setVisible(false);
		taiXiuStage.chon = 0;
		taiXiuStage.lblDatTai.setText("0");
		taiXiuStage.lblDatXiu.setText("0");
		taiXiuStage.tiendat = 0;
		taiXiuStage.strTiendat = "";
	}
}
