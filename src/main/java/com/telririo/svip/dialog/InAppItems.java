/*
 * Abstract tappable tile showing an image, a "+ amount" label and a "price USD" label. Subclasses
 * supply click(), which runs when a tap is released on the tile. The tile scales to 110% while
 * pressed.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;

public abstract class InAppItems extends Group {
	Image back;
	public Label coin, price;
	public InAppItems(TextureRegion tt, String xu, String prices) {
		back  = new Image(tt);
		this.addActor(back);
		// A 100 by 80 region gives a 140 by 130 image and a 150 by 130 group, and with the group
		// at 0,0 the image is centred at (75 - 55, 65 - 15) = (20, 50).
		back.setSize(back.getWidth() + 40, back.getHeight() + 50);
		this.setSize(back.getWidth() + 10, back.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		this.back.setPosition(getX(1) - 55, getY(1) - 15, Align.center);
		
		coin = new Label("+ " + xu + "", FontManager.getInstance().lblFont_Dialog_Content());
		coin.setAlignment(Align.center);
		coin.setPosition(getX(1) - coin.getPrefWidth()/2 - 50, getY(2) - 45);
		// The group is resized to 150 by 100 after the coin label is placed, so the price label's
		// centre is measured from this new width.
		this.setSize(150, 100);
		addActor(coin);
		coin.setColor(Color.WHITE);
		price = new Label(prices + " USD", FontManager.getInstance().lblFont_Dialog_Content());
		price.setColor(Color.WHITE);
		price.setAlignment(Align.center);
		price.setPosition(getX(1) - price.getPrefWidth()/2 - 50, - 10);
		this.addActor(price);
		
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				click();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// super.touchUp fires clicked, and so click(), when the release lands on the tile,
				// before the scale returns to 1.
				super.touchUp(event, x, y, pointer, button);
				setScale(1);
			}
		});
	}
	public abstract void click();
}
