/*
 * Builds a pulsing badge from two atlas images, the "pk_mini_ef_nohu" image centered behind the
 * "pk_mini_gold_nohu" image. It then loops a scale-and-fade animation on the whole group for as
 * long as the group is on stage.
 */
package com.telririo.svip.stagegame.pokermini;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class EffectNoHu extends Group {
    private Image img_gold;
    private Image img_nohu;
    public EffectNoHu() {
        img_gold = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_gold_nohu"));
        img_nohu = new Image(ResourceManager.shared().atlasSvip.findRegion("pk_mini_ef_nohu"));
        // Centers the effect image on the gold image. Both images start at 0,0, so this is just
        // half the size difference on each axis.
        img_nohu.setPosition(img_gold.getX()+img_gold.getWidth()/2 - img_nohu.getWidth()/2,img_gold.getY()+img_gold.getHeight()/2-img_nohu.getHeight()/2);
        // Added first so it draws underneath the gold image.
        addActor(img_nohu);
        addActor(img_gold);
        img_nohu.setOrigin(img_nohu.getWidth()/2,img_nohu.getHeight()/2);
        img_gold.setOrigin(img_gold.getWidth()/2,img_gold.getHeight()/2);
        // Both branches last 1.4 seconds (0.2 + 0.5 + 0.2 + 0.5 against 0.7 + 0.7), so the scale
        // pulse and the fade stay in step on every loop.
        addAction(Actions.forever(
                Actions.parallel(
                        Actions.sequence(
                                Actions.delay(0.2f),
                                Actions.scaleTo(1.2f,1.2f,0.5f),
                                Actions.delay(0.2f),
                                Actions.scaleTo(1,1,0.5f)
                        ),
                        Actions.sequence(
                                Actions.alpha(0.5f,0.7f),
                                Actions.alpha(1,0.7f)
                        )
                )
        ));
        // The group takes the gold image's size and a centered origin, so the group's scaling
        // grows from the middle rather than from the bottom-left corner.
        setSize(img_gold.getWidth(),img_gold.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);
    }
}
