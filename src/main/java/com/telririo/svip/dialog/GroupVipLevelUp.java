/*
 * Shows one of five level images, levelvip1.png to levelvip5.png, with a share button below it.
 * initGroup loads all five textures with linear filtering and sizes the group to the first one.
 * onShow swaps the displayed texture according to the level. onTakeScreenShot asks mainGame.ui for
 * a screenshot after a delay.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class GroupVipLevelUp extends BaseGroup {

	private Image background;
	private MyButton btnShare;
	private Texture[] vip;
	public GroupVipLevelUp(final MainGame g, final BaseDialog  dialog) {
		super(g, dialog);
	}

	@Override
	public void initGroup() {
		vip = new Texture[5];
		vip[0] = new Texture(Gdx.files.internal("levelvip/levelvip1.png"));
		vip[0].setFilter(TextureFilter.Linear, TextureFilter.Linear);
		vip[1] = new Texture(Gdx.files.internal("levelvip/levelvip2.png"));
		vip[1].setFilter(TextureFilter.Linear, TextureFilter.Linear);
		vip[2] = new Texture(Gdx.files.internal("levelvip/levelvip3.png"));
		vip[2].setFilter(TextureFilter.Linear, TextureFilter.Linear);
		vip[3] = new Texture(Gdx.files.internal("levelvip/levelvip4.png"));
		vip[3].setFilter(TextureFilter.Linear, TextureFilter.Linear);
		vip[4] = new Texture(Gdx.files.internal("levelvip/levelvip5.png"));
		vip[4].setFilter(TextureFilter.Linear, TextureFilter.Linear);
		background = new Image(vip[0]);
		addActor(background);
		setSize(background.getWidth(), background.getHeight());
		btnShare = new MyButton(ResourceManager.shared().atlasSvip.findRegion("fbShare")) {

	 		@Override
	 		public void precessClicked() {
	 			mainGame.ui.shareLevelVip();
	 		}
	 	};
		addActor(btnShare);
		// The button is centred horizontally, then moved 10 px to the right.
		btnShare.setPosition(getWidth() / 2 - btnShare.getWidth() / 2 + 10, -btnShare.getY()/2);
		
	}
	
	public void onShow(int level) {
		
		// level must be 1 to 5: level 3 shows vip[2], loaded from levelvip3.png, while 0 or 6
		// indexes outside the array.
		background.setDrawable(new TextureRegionDrawable(new TextureRegion(vip[level - 1])));
	}
	
	public void onTakeScreenShot() {
		// libGDX Timer runs this task once, one second after scheduling, not immediately.
		Timer.schedule(new Timer.Task() {
			
			@Override
			public void run() {
				System.out.println("yoy");
				mainGame.ui.takeScreenShot();
			}
		}, 1);
	}
}
