/*
 * Base for screens on a fixed 960x540 world. Both viewports share one camera centered at (480,
 * 270). Each frame, render clears the screen, then calls update and the subclass's draw, in that
 * order.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.MainGame;

public abstract class DefaultScreen implements Screen {
	public MainGame game;
	public OrthographicCamera camera;
	/** Giu nguyen toan bo noi dung*/
	public Viewport viewport2;
	/**keo man hinh thang dung khi resize*/
	public Viewport viewport;

	public DefaultScreen(MainGame game) {
		this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 960, 540);
		camera.position.set(480, 270, 0);
		camera.update();
		viewport2 = new FitViewport(960, 540, camera);
		viewport = new StretchViewport(960, 540, camera);
	}

	@Override
	public void resize(int width, int height) {
		camera.update();
		viewport2.setWorldSize(960, 540);
		viewport2.update(width, height, false);

		viewport.setWorldSize(960, 540);
		// This update runs after the fit viewport's and recenters the shared camera, so the
		// stretch viewport's setup is the camera state left for drawing.
		viewport.update(width, height, true);
	}

	@Override
	public void render(float delta) {
		try {
			// Without GL30 support, getGL30 returns null and this call throws. The catch then
			// clears through GL20 with opaque black instead of transparent black, and without
			// clearing the depth buffer.
			Gdx.graphics.getGL30().glClearColor(0, 0, 0, 0);
			Gdx.graphics.getGL30().glClear(GL30.GL_COLOR_BUFFER_BIT | GL30.GL_DEPTH_BUFFER_BIT);
		} catch (Exception e) {
			// fall back to GL20 when GL30 is unavailable
			try {
				Gdx.gl.glClearColor(0, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			} catch (Exception e1) {
			}
		}

		update(delta);
		draw(delta);
	}

	protected abstract void draw(float delta);

	protected void update(float delta) {
	}

}
