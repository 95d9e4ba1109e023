/*
 * Help dialog whose content is a GroupHuongDanTaiXiu created in initGroup; onShowWithText passes
 * the text and title to that group before showing the dialog.
 */
package com.telririo.svip.stagegame.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHuongDanTaiXiu extends BaseDialog {

	public DialogHuongDanTaiXiu(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupHuongDanTaiXiu(mainGame, this);
	}

	/**
	 * The cast holds only while groupDialog is the group that initGroup creates.
	 */
	public void onShowWithText(String text, String titleDialog) {
		((GroupHuongDanTaiXiu) groupDialog).onShowWithText(text, titleDialog);
		onShow();
	}

	
}
