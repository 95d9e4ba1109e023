/*
 * Clickable checkbox made of a tick image and a text label. The image comes from
 * checkRegions[0][0] when checked and [0][1] when not, and the box starts unchecked. Each click
 * flips the state, swaps the image and then calls the subclass's click().
 */
package com.telririo.svip.moibanbefb;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class CheckBoxHS extends Group {
	private Image img_check;
	private boolean isChecked;

	public CheckBoxHS(String label) {
		img_check = new Image(ResourceManager.shared().checkRegions[0][1]);
		Label lbl_content = new Label(label, ResourceManager.shared().lblFontNew16);
		// The label starts at the image's right edge and is centred vertically on it.
		lbl_content.setPosition(img_check.getX(Align.right), img_check.getY(Align.center) - lbl_content.getPrefHeight() / 2);
		addActor(img_check);
		addActor(lbl_content);
		// The size spans the image plus the label's preferred width, so a tap on the text also
		// toggles the box.
		setSize(img_check.getWidth() + lbl_content.getPrefWidth(), img_check.getHeight());
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The state and image change before click() runs, so the handler already sees the
				// new tick shown.
				setChecked(!isChecked);
				click();
			}
		});
	}

	/**
	 * Calling this directly sets the state and image without triggering click(), for example to
	 * set an initial value.
	 */
	public void setChecked(boolean checked) {
		isChecked = checked;
		img_check.setDrawable(new TextureRegionDrawable(ResourceManager.shared().checkRegions[0][checked ? 0 : 1]));
	}

	public abstract void click();
}
