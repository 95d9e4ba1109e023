/*
 * Keyboard variant whose target is a multi-line TextArea, set through onSetTextArea with an empty
 * preview hint; onShow1 opens it in mode 0 through the boolean onShow overload.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.telririo.svip.MainGame;
import com.telririo.svip.controller.ChildScrListener;

/** Bàn phím cho ô nhiều dòng (TextArea). */
public class Keyboard2 extends Keyboard {

	public Keyboard2(MainGame mainGame) {
		super(mainGame);
	}

	public void onSetTextArea(TextArea textArea) {
		setTextField(textArea, "");
	}

	public void onShow1(String action, boolean b, Group group, boolean b2, ChildScrListener listener) {
		onShow(action, b, group, b2, listener);
	}
}
