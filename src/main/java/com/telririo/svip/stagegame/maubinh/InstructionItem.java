/*
 * Builds a scene2d group that shows one hint image chosen by a numeric type from the shared
 * atlasSvip texture atlas. The group takes the size of that image and carries an active flag that
 * starts false and can be set from outside.
 */
package com.telririo.svip.stagegame.maubinh;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

class InstructionItem extends Group {

    private Image image;
    private boolean isActive;

    public InstructionItem(int type) {
        // Only types 1 through 9 assign an image; any other value leaves image unset before it is
        // added and measured.
        switch (type) {
            case 1:
                image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_thungphasanh")));
                break;
            case 2:
                image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_tuquy")));
                break;
            case 3:
                image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_culu")));
                break;
            case 4:
                image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_thung")));
                break;
            case 5:
                image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_sanh")));
                break;
            case 6:
                image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_samco")));
                break;
            case 7:
                image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_thu")));
                break;
            case 8:
                image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_doi")));
                break;
            case 9:
                image = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("goiy_mauthau")));
                break;
        }
        // The image is added as a child at the group's origin, so the two share the same bounds.
        addActor(image);
        isActive = false;
        // A Group has no size of its own, so it takes the image's preferred size, which is the
        // atlas region's pixel size.
        this.setSize(image.getPrefWidth(), image.getPrefHeight());
    }

    /**
     * This only stores the flag and does not change what is drawn.
     */
    public void setActive(boolean _isActive) {
        isActive = _isActive;
    }
}
