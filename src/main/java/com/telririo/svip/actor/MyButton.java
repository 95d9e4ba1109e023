/*
 * Abstract clickable group made of a background image, a disabled image and a centred label, with
 * subclasses reacting to clicks through precessClicked. Every constructor chains down to the
 * (text, region, font, fontColor) one, which sizes the group to the region. Constructors that take
 * no font use notoSans18, and those that take no colour use white text. setDisabled and
 * setImgDisable together decide which of the two images shows.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public abstract class MyButton extends Group {

	private Image image;
	private Image imageDisable;
	private Label label;
	private boolean disable;

	public MyButton(String regionName) {
		this(ResourceManager.shared().atlasSvip.findRegion(regionName));
	}

	public MyButton(TextureRegion region) {
		this("", region);
	}

	public MyButton(TextureRegion region, String name) {
		this(region);
		setName(name);
	}

	/** ảnh đứng trước, chữ đứng sau */
	public MyButton(String regionName, String text) {
		this(text, ResourceManager.shared().atlasSvip.findRegion(regionName));
	}

	public MyButton(String text, TextureRegion region) {
		this(text, region, Color.WHITE);
	}

	public MyButton(String text, TextureRegion region, Color fontColor) {
		this(text, region, FontManager.getInstance().font_notoSans18, fontColor);
	}

	public MyButton(String text, String regionName, BitmapFont font, Color fontColor) {
		this(text, ResourceManager.shared().atlasSvip.findRegion(regionName), font, fontColor);
	}

	public MyButton(String text, String regionName, int n, BitmapFont font) {
		this(text, ResourceManager.shared().atlasSvip.findRegion(regionName), font, Color.WHITE);
	}

	/** regionDisable là ảnh khi nút bị khoá; cỡ chữ tính theo font 14 */
	public MyButton(String text, String regionName, String regionDisable, int fontSize) {
		// fontSize 14 keeps scale 1, and a fontSize of 21 gives 1.5.
		this(text, ResourceManager.shared().atlasSvip.findRegion(regionName), FontManager.getInstance().font_notoSans14,
				Color.WHITE);
		// Sets the disabled drawable, which also re-runs setDisabled with the current state.
		setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion(regionDisable)));
		label.setFontScale(fontSize / 14f);
	}

	/** ảnh thứ hai đặt chồng lên ảnh nút theo align */
	public MyButton(String regionName, String regionName2, int align) {
		this(regionName);
		Image image2 = new Image(ResourceManager.shared().atlasSvip.findRegion(regionName2));
		// Touches on the overlay fall through to the button.
		image2.setTouchable(Touchable.disabled);
		// Puts image2's align point on the same point of the button image; for example,
		// Align.topRight pins the two top-right corners together.
		image2.setPosition(image.getX(align), image.getY(align), align);
		addActor(image2);
	}

	public MyButton(String text, TextureRegion region, BitmapFont font, Color fontColor) {
		image = new Image(region);
		// Has no drawable until setImgDisable is called, so it stays hidden even when the button
		// is disabled.
		imageDisable = new Image();
		imageDisable.setVisible(false);
		label = new Label(text, new LabelStyle(font, Color.WHITE));
		label.setColor(fontColor);
		label.setAlignment(Align.center);
		label.setTouchable(Touchable.disabled);
		addActor(image);
		addActor(imageDisable);
		addActor(label);
		// Runs sizeChanged, which needs image, imageDisable and label to exist, so this call must
		// come after they are created.
		setSize(region.getRegionWidth(), region.getRegionHeight());
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A disabled button swallows the click silently.
				if (disable) {
					return;
				}
				// A set isPan cancels this one click and is then cleared, so the following click
				// works.
				if (!MainGame.isPan) {
					BaseInfo.gI().startKeyboardNormal();
					precessClicked();
				} else {
					MainGame.isPan = false;
				}
			}
		});
	}

	public abstract void precessClicked();

	@Override
	protected void sizeChanged() {
		// Keeps all three children stretched to the group, so a later setSize resizes the image
		// and re-centres the text.
		image.setSize(getWidth(), getHeight());
		imageDisable.setSize(getWidth(), getHeight());
		label.setSize(getWidth(), getHeight());
	}

	public void setText(String text) {
		label.setText(text);
	}

	public void setFontScale(float scale) {
		label.setFontScale(scale);
	}

	public void setColorText(Color color) {
		label.setColor(color);
	}

	/** nút khoá không nhận bấm, và hiện ảnh setImgDisable nếu có */
	public void setDisabled(boolean disable) {
		this.disable = disable;
		// Without a disabled drawable, a disabled button keeps its normal image and only stops
		// reacting to clicks.
		imageDisable.setVisible(disable && imageDisable.getDrawable() != null);
		image.setVisible(!imageDisable.isVisible());
	}

	public void setDisabled(boolean disable, boolean b) {
		setDisabled(disable);
	}

	public void setDisabled(boolean disable, Color color) {
		setDisabled(disable);
		label.setColor(color);
	}

	public boolean getdisable() {
		return disable;
	}

	public void setImgDisable(TextureRegionDrawable drawable) {
		imageDisable.setDrawable(drawable);
		setDisabled(disable);
	}

	public Image getImage() {
		return image;
	}

	public Image getImageDisable() {
		return imageDisable;
	}

	public void changeImage(String regionName) {
		changeImgTextureRegion(ResourceManager.shared().atlasSvip.findRegion(regionName));
	}

	public void changeImgTextureRegion(TextureRegion region) {
		// The image keeps the group's size, so a new region of a different size is stretched to
		// fit.
		image.setDrawable(new TextureRegionDrawable(region));
	}
}
