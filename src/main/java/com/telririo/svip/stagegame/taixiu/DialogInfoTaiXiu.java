/*
 * Info dialog whose content is a GroupInfoTaiXiu created in initGroup; removeAll and addInfo
 * forward to that group so callers can clear and refill its entries.
 */
package com.telririo.svip.stagegame.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogInfoTaiXiu extends BaseDialog {

	public DialogInfoTaiXiu(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupInfoTaiXiu(mainGame,this);
	}
	public void removeAll() {
		((GroupInfoTaiXiu) groupDialog).removeAll();
	}

	/**
	 * bkg is passed unchanged to the group's addInfo.
	 */
	public void addInfo(InfoTaiXiu infoTaiXiu, int bkg) {
		((GroupInfoTaiXiu) groupDialog).addInfo(infoTaiXiu,bkg);
	}
	
}
