/*
 * A seat button showing the "Moi_choi" image that pulses when clicked: it scales to 1.1 in 0.1 s,
 * then back to 1 in 0.1 s. The static tables hold nine coordinates per axis, indexed by seat.
 * posXXD differs from posX only at index 0 (150 instead of 380).
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ResourceManager;

public class PositionPlayer extends Group {
	public static final float[] posX = { 380, 65, 100, 300, 420, 540, 660, 908, 880 };
	public static final float[] posXXD = { 150, 65, 100, 300, 420, 540, 660, 908, 880 };
	public static final float[] posY = { 145, 220, 370, 480, 480, 480, 480, 220, 370 };
	public Image moichoi;
	private Vector2 posorigin;

	public PositionPlayer() {
		moichoi = new Image(ResourceManager.shared().atlasSvip.findRegion("Moi_choi"));
		addActor(moichoi);
		setSize(moichoi.getWidth(), moichoi.getHeight());
		setOrigin(Align.center);
		// Captured after setSize and setOrigin(center), so it holds half the image width and
		// height. getPosOrigin returns this same object.
		posorigin = new Vector2(getOriginX(), getOriginY());
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
			}
		});
	}

	public Vector2 getPosOrigin() {
		return posorigin;
	}
}
