/*
 * Holds a dialog that builds a GroupTopNgay in initGroup and forwards initFirstTime and getTopGift
 * to it by casting groupDialog, so both calls rely on initGroup having run first.
 */
package com.telririo.svip.stagegame.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogTopNgay extends BaseDialog{

	public DialogTopNgay(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		this.groupDialog = new GroupTopNgay(mainGame, this);
	}
	public void initFirstTime() {
		((GroupTopNgay)this.groupDialog).initFirstTime();
	}

	public void getTopGift() {
		((GroupTopNgay)this.groupDialog).getTopGift();
	}

}
