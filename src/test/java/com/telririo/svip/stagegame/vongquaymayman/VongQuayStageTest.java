/*
 * Runs the lucky wheel overlay from the mini games menu through opening, one spin, one purchase of
 * spins and closing. It checks the commands sent, the spin count label, the prize labels and the
 * money as server messages are fed in.
 */
package com.telririo.svip.stagegame.vongquaymayman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telririo.svip.TestGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.screens.MainScreen;

public class VongQuayStageTest {

	static String text(Object owner, String label) throws Exception {
		return TestGame.run(() -> ((Label) TestGame.field(owner, label)).getText().toString());
	}

	@Test
	public void openSpinBuySpinsAndClose() throws Exception {
		MainScreen screen = TestGame.start().mainScreen;
		VongQuayStage stage = screen.vongQuayStage;
		TestGame.run(() -> BaseInfo.gI().mainInfo.money = 100000);
		TestGame.drain();
		TestGame.run(((MyButton) TestGame.field(screen.gameMiniSelect, "btn_xeng"))::precessClicked);
		TestGame.sent(-34);
		// The 12 prizes pair id n with n×1000; the three packages that follow pair i×2000 with
		// i×5, so package 2 costs 4000 for 10 spins.
		TestGame.receive(102, w -> {
			w.writeInt(12);
			for (int id = 1; id <= 12; id++) {
				w.writeInt(id);
				w.writeLong(id * 1000L);
			}
			for (int i = 1; i <= 3; i++) {
				w.writeInt(i * 2000);
				w.writeInt(i * 5);
			}
		});
		TestGame.receive(-34, w -> w.writeInt(1));
		assertTrue(stage.group.isVisible());
		assertEquals("SỐ LƯỢT QUAY : 1", text(stage, "lbl_soluotquay"));
		// The wheel's first slot shows the prize of id 4, which is 4000, so slot order does not
		// follow the order of the ids in the list.
		List<?> gifts = (List<?>) TestGame.field(TestGame.field(stage, "groupVongQuay"), "arrayGift");
		assertEquals("the wheel's first place shows the prize of id 4", BaseInfo.formatMoney(4000) + " XU",
				TestGame.run(() -> ((GroupGift) gifts.get(0)).label_gift.getText().toString()));

		// The count drops to 0 as soon as the button is clicked, before any -36 reply; -36 then
		// sets idGift to its first int, 6.
		TestGame.run(((MyButton) TestGame.field(stage, "btn_quay"))::precessClicked);
		TestGame.sent(-32);
		assertEquals("SỐ LƯỢT QUAY : 0", text(stage, "lbl_soluotquay"));
		TestGame.receive(-36, w -> {
			w.writeInt(6);
			w.writeLong(6000);
			w.writeInt(0);
		});
		assertEquals(6, TestGame.field(TestGame.field(stage, "groupVongQuay"), "idGift"));

		MuaLuotQuay mua = (MuaLuotQuay) TestGame.field(stage, "mua2");
		TestGame.run(() -> {
			for (EventListener l : mua.getListeners())
				((ClickListener) l).clicked(new InputEvent(), 0, 0);
		});
		// mua2 sends 2. The reply's 10 and 96000 match package 2 from the 102 message: ten spins,
		// and 100000 − 4000 left.
		assertEquals(2, TestGame.sent(-33).readInt());
		TestGame.receive(-33, w -> {
			w.writeInt(10);
			w.writeLong(96000);
		});
		assertEquals("Bạn đã mua thành công 10 vòng quay ",
				TestGame.run(() -> ((Label) TestGame.field(screen.dialogThongBao.groupDialog, "lblConttent")).getText().toString()));
		assertEquals("SỐ LƯỢT QUAY : 10", text(stage, "lbl_soluotquay"));
		assertEquals(96000, BaseInfo.gI().mainInfo.money);

		// Unlike the purchase, closing needs no reply: -35 is sent and the group is already
		// hidden.
		TestGame.run(((MyButton) TestGame.field(stage, "btn_close"))::precessClicked);
		TestGame.sent(-35);
		assertFalse(stage.group.isVisible());
	}
}
