/*
 * Shows a loading-screen wheel image that keeps spinning for as long as the stage acts.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.stagegame.base.GameStage;

public class FitViewLoading extends GameStage {

    /**
     * Static, so each new stage replaces the image held by the previous one.
     */
    public static Image banhXe;

    public FitViewLoading(LoadingScreen screen, Viewport viewport) {
        super(screen, viewport);
        Texture _banhXe = new Texture(Gdx.files.internal("data/load3.png"));
        _banhXe.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        banhXe = new Image(_banhXe);
        // Centres the image on x = 480 and shifts it 7 units right, with its bottom at y = 170.
        banhXe.setPosition(480-banhXe.getWidth()/2 +7, 170);
        banhXe.setOrigin(Align.center);
        // It turns 10 degrees clockwise every 0.1 s, which is 100 degrees per second, and never
        // stops.
        banhXe.addAction(Actions.forever(Actions.rotateBy(-10,0.1f)));
        addActor(banhXe);
    }
}
