/*
 * Holds the tai/xiu history dialog, whose content group is a GroupLichSuTaiXiu created in
 * initGroup. Every other method casts groupDialog to that type and passes its arguments straight
 * through, so none of them may be called before initGroup has set the group. The dialog keeps no
 * state of its own; rows, result, session number, date, heights and totals all live in the group.
 */
package com.telririo.svip.stagegame.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogLSTaiXiu extends BaseDialog {

	public DialogLSTaiXiu(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		this.groupDialog = new GroupLichSuTaiXiu(mainGame, this);

	}

	public void removeAll() {
		((GroupLichSuTaiXiu) this.groupDialog).removeAll();
	}

	public void addInfoTAI(InfoLSTaiXiu infoTai, int index) {
		((GroupLichSuTaiXiu) this.groupDialog).addInfoTAI(infoTai, index);
	}

	public void addInfoXIU(InfoLSTaiXiu infoXiu, int index) {
		((GroupLichSuTaiXiu) this.groupDialog).addInfoXIU(infoXiu, index);
	}

	public void setKetQua(int d1, int d2, int d3) {
		((GroupLichSuTaiXiu) this.groupDialog).ketqua(d1, d2, d3);
	}

	public void setPhien(int phien) {
		((GroupLichSuTaiXiu) this.groupDialog).setPhien("" + phien);
	}

	public void addInfoDATE(String date) {
		((GroupLichSuTaiXiu) this.groupDialog).addInfoDATE(date);
	}

	public void setHeight(int max1, int max2) {
		((GroupLichSuTaiXiu) this.groupDialog).setHeight(max1, max2);
	}

	public void setTONG_HOAN(long tongDatTAI, long tongHoanTAI, long tongDatXIU, long tongHoanXIU) {
		((GroupLichSuTaiXiu) this.groupDialog).setTONG_HOAN(tongDatTAI, tongHoanTAI, tongDatXIU, tongHoanXIU);
	}

}
