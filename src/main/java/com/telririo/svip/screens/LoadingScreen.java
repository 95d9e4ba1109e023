/*
 * Shows a splash with a logo, spinning light effects and a progress bar while the game's asset
 * manager loads, then hands over to the main screen. The constructor builds the images on a Stage
 * over the stretch viewport. Each update advances the stage, eases the bar toward the manager's
 * progress and, once loading finishes, connects to the network and pulls resources once each,
 * guarded by the isConnect and isLoad flags. With no internet it opens the main screen at login
 * with a notice whose dismissal calls game.ui.goInternetSetting. Otherwise it waits, frame by
 * frame, until the connected flag on NetworkUtil.GI() is true.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;

public class LoadingScreen extends DefaultScreen {
	public static Image logo, logo_xoay, xoay, bkg, m_loaded, m_loadBar,
			load_effect1, load_effect2, load_effect3;

	public static Label lblPercent;

	private Stage stage;
	private SpriteBatch batch;
	float percent = 0;
	boolean isConnect = false;
	boolean isLoad = false;

	float w_const = 500;

	public LoadingScreen(MainGame game) {
		super(game);
		BaseInfo.gI().game = game;
		// The stage uses the stretch viewport, so the 960x540 layout fills the whole window
		// without bars.
		stage = new Stage(viewport);
		batch = new SpriteBatch();
		Texture text1 = new Texture(Gdx.files.internal("data/loading.png"));
		text1.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		bkg = new Image(text1);
		bkg.setSize(960, 540);
		stage.addActor(bkg);
		Texture texture1 = new Texture(Gdx.files.internal("data/loading.png"));
		texture1.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		logo_xoay = new Image(texture1);
		logo_xoay.setOrigin(Align.center);
		logo_xoay.setPosition(480 - logo_xoay.getWidth() / 2,
				270 - logo_xoay.getHeight() / 2);

		Texture texture2 = new Texture(Gdx.files.internal("data/loading.png"));
		texture2.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		xoay = new Image(texture2);
		xoay.setOrigin(Align.center);
		xoay.setPosition(480 - xoay.getWidth() / 2,
				270 - xoay.getHeight() / 2 + 3);
		Texture texture3 = new Texture(Gdx.files.internal("data/logo.png"));
		texture3.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		logo = new Image(texture3);
		logo.setOrigin(Align.center);
		logo.setPosition(480 - logo.getWidth() / 2,
				270 - logo.getHeight() / 2 + 30);
		BitmapFont font_percent = new BitmapFont(Gdx.files.internal("font/fonttahoma/tahoma28.fnt"));
		Texture texture = font_percent.getRegion().getTexture();
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		Label.LabelStyle labelStyle1 = new Label.LabelStyle(font_percent, Color.WHITE);
		lblPercent = new Label("0%", labelStyle1);
		lblPercent.setWidth(82);
		lblPercent.setPosition(460, 50);

		Texture t_effect_1 = new Texture(Gdx.files.internal("data/effect_light1.png"));
		Texture t_effect_2 = new Texture(Gdx.files.internal("data/effect_light2.png"));
		Texture t_effect_3 = new Texture(Gdx.files.internal("data/la_truc.png"));

		t_effect_1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		t_effect_2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		t_effect_3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		load_effect1 = new Image(t_effect_2);
		load_effect2 = new Image(t_effect_3);
		load_effect3 = new Image(t_effect_1);
		load_effect1.setOrigin(Align.center);
		load_effect2.setOrigin(Align.center);
		load_effect3.setOrigin(Align.center);
		// Rotating by 3600 degrees over 10 seconds, repeated forever, spins the effects steadily
		// at 360 degrees per second with no visible jump at each repeat.
		load_effect1.addAction(Actions.forever(Actions.rotateBy(360 * 10, 10)));
		load_effect3.addAction(Actions.forever(Actions.rotateBy(360 * 10, 10)));
		xoay.addAction(Actions.forever(Actions.rotateBy(360 * 10, 15)));

		stage.addActor(logo);
		stage.addActor(load_effect1);
		stage.addActor(load_effect2);
		stage.addActor(load_effect3);

		Texture loadbar = new Texture(Gdx.files.internal("data/m_loadBar.png"));
		loadbar.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		m_loadBar = new Image(loadbar);
		// The bar is centered on the 960-wide background and placed 135 units below the logo's
		// center, so the logo must be positioned first.
		m_loadBar.setPosition(bkg.getWidth() / 2 - m_loadBar.getWidth() / 2,
				logo.getY(Align.center) - 135);
		stage.addActor(m_loadBar);

		Texture m_loadedT = new Texture(Gdx.files.internal("data/m_loaded.png"));
		m_loadedT.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		m_loaded = new Image(m_loadedT);
		// The fill starts at zero width, inset 33 units from the bar's left edge. Update widens it
		// to (bar width − 67) × percent, so a 500-wide bar fills to 433 at full progress.
		m_loaded.setSize(0, 14);
		m_loaded.setPosition(m_loadBar.getX() + 33,
				m_loadBar.getY(Align.center) - 6);
		stage.addActor(m_loaded);

		Texture ld = new Texture(Gdx.files.internal("data/imgLoading.png"));
		ld.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		Image imgLoading = new Image(ld);
		imgLoading.setPosition(
				m_loadBar.getX() + m_loadBar.getWidth() / 2 - imgLoading.getWidth() / 2,
				m_loadBar.getY() + m_loadBar.getHeight() / 2 - imgLoading.getHeight() / 2);
		// Blink cycle of 1.1 s: wait 0.3 s, fade to 30% alpha over 0.3 s, wait 0.2 s, then fade
		// back to full over 0.3 s.
		imgLoading.addAction(
				Actions.forever(
						Actions.sequence(
								Actions.delay(0.3F),
								Actions.alpha(0.3F, 0.3F),
								Actions.delay(0.2F),
								Actions.alpha(1F, 0.3F))));
		stage.addActor(imgLoading);
		// The effects are placed after the logo because their coordinates come from its position
		// and size. load_effect2 is pinned to the background's top-left corner.
		load_effect1.setPosition(logo.getX() - 10, logo.getY() + logo.getHeight() - 120);
		load_effect2.setPosition(0, bkg.getHeight() - load_effect2.getHeight());
		load_effect3.setPosition(logo.getX() + logo.getWidth() - 40, logo.getY() + logo.getHeight() / 2 - 30);
	}

	@Override
	public void dispose() {

	}

	@Override
	protected void update(float delta) {

		super.update(delta);
		// Stage.act() with no argument takes the frame delta from Gdx.graphics, capped at 1/30 s,
		// so the delta passed to this method does not drive the animations.
		stage.act();

		// Each frame, percent moves 10% of the way toward the real progress. With progress 0.5 it
		// goes 0 → 0.05 → 0.095, and since 0.05 is not above 0.05, the fill stays at zero width
		// until the second frame.
		percent = Interpolation.linear.apply(percent,
				game.manager.getProgress(), 0.1f);
		if (percent > 0.05) {
			m_loaded.setWidth((m_loadBar.getWidth() - 67) * (percent));
		}
		// update() loads more of the queued assets and returns true only once everything queued
		// has finished, so all the code below runs with loading complete.
		if (game.manager.update()) {
			if (!isConnect) {
				NetworkUtil.GI().connect(null);
				game.listernerServer.initConnect();
				isConnect = true;
			}

			if (!isLoad) {

				ResourceManager.shared().getResource(game.manager);
				isLoad = true;
			}
			// The branch below is re-checked on every frame that gets this far, so only the flags
			// above keep connect and getResource from running more than once.
			if (!BaseInfo.gI().isInternet) {
				game.mainScreen = new MainScreen(game);
				game.setScreen(game.mainScreen);
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				game.mainScreen.dialogThongBao
						.onShow(
								"Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G",
								new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
										game.ui.goInternetSetting();
									}
								});
			} else {
				// Until the connection is up, nothing changes and the loading screen keeps
				// rendering.
				if (NetworkUtil.GI().connected) {
					game.ui.getRegID();
					game.ui.onGetPhoneCSKH();
					game.mainScreen = new MainScreen(game);
					game.setScreen(game.mainScreen);
					game.mainScreen.setStage(MainScreen.StateGame.LOGIN);

					BaseInfo.gI().isLoginFB = false;
				}
			}
		}
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	protected void draw(float delta) {
		// Everything on screen comes from the stage, which draws through the base screen's shared
		// camera via the stretch viewport.
		stage.draw();
	}

}
