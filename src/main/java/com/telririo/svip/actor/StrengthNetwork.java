/*
 * Shows a network-strength icon that follows the value reported by the UI controller. Four
 * drawables are built once from the atlas, and act() polls ui.checkNetWork() every frame, swapping
 * the image only when the reported value differs from the cached one.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.controller.UI;

public class StrengthNetwork extends Group {
    MainGame mainGame;
    Image wifi;
    float time = 0;
    UI ui;
    /**
     * Cached last reported level; it starts at 0, which matches the w0 image set in the
     * constructor, so a first reading of 0 causes no redraw.
     */
    int strength;
    TextureRegionDrawable w0, w1, w2, w3;

    public StrengthNetwork(UI ui, MainGame mainGame) {
        this.mainGame = mainGame;
        this.ui = ui;

        w0 = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("network_streng-0"));
        w1 = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("network_streng-1"));
        w2 = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("network_streng-2"));
        w3 = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("network_streng-3"));
        wifi = new Image(w0);
        setSize(wifi.getWidth(), wifi.getHeight());
        addActor(wifi);
    }

    public void setStrength(int strength) {
        // Only levels 0 to 3 map to an image; any other value leaves the current icon unchanged.
        switch (strength) {
            case 0:
                wifi.setDrawable(w0);
                break;
            case 1:
                wifi.setDrawable(w1);
                break;
            case 2:
                wifi.setDrawable(w2);
                break;
            case 3:
                wifi.setDrawable(w3);
                break;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // On a change, the cache is updated before the redraw, so an out-of-range value is not
        // retried on later frames.
        if (strength != ui.checkNetWork()) {
            strength = ui.checkNetWork();
            setStrength(strength);
        }
        time++;
    }
}
