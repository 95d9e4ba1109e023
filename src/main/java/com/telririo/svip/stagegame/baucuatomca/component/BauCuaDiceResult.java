/*
 * Shows three dice faces in a fixed, tilted cluster and swaps their images to a round's result.
 * setResult reads the first three entries of result as frame indexes into the bc_dice regions, so
 * the array needs at least three elements.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaDiceResult extends Group{
    
    private Image dice_1 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 1));
    private Image dice_2 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 1));
    private Image dice_3 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", 1));

    public BauCuaDiceResult() {
        dice_1.setOrigin(Align.center);
        dice_2.setOrigin(Align.center);
        dice_3.setOrigin(Align.center);
        addActor(dice_1);
        addActor(dice_2);
        addActor(dice_3);
        dice_1.setRotation(50);
        dice_2.setRotation(-40);
        // Positions are relative to dice_1 at the origin: dice_2 sits just right of it and 30
        // below its top, and dice_3 sits directly above it, overlapping by 5. Rotations turn each
        // image about its own center.
        dice_2.setPosition(dice_1.getX(Align.right)-5, dice_1.getY(Align.top)-30);
        dice_3.setPosition(dice_1.getX(), dice_1.getY(Align.top)-5);
    }
    
    public void setResult(int[] result){
        dice_1.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", result[0])));
        dice_2.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", result[1])));
        dice_3.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_dice", result[2])));
    }
}
