/*
 * Works like the 550-wide marquee, but on a 760 by 50 area whose clip starts 30 units in. It also
 * builds its own Stage on a 960 by 540 stretch viewport to turn the clip rectangle into scissor
 * bounds. The label scrolls left at 105.6 units per second and restarts at the right edge once it
 * is fully past the left clip edge. Anything outside the clip is cut off during draw.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telririo.svip.controller.ResourceManager;

public class TextNoti2 extends Group {
    Stage stage;
    Label lb_thongbao;
    private final Rectangle widgetAreaBounds = new Rectangle();
    private final Rectangle scissorBounds = new Rectangle();
    private float XCLIP, YCLIP, WCLIP, HCLIP, xNoti;
    private Group group;
    private float vNoTi = -105.6f;

    public TextNoti2() {
        // Only calculateScissors uses this stage, so the scissor bounds follow its 960 by 540
        // stretch viewport rather than a stage passed in.
        stage = new Stage(new StretchViewport(960, 540));
        setSize(760, 50);
        setTouchable(Touchable.disabled);
        lb_thongbao = new Label("", ResourceManager.shared().lblStyleTahoma20);
        lb_thongbao.setPosition(0, 0);
        group = new Group();
        group.addActor(lb_thongbao);
        group.setSize(getWidth(), getHeight());
        addActor(group);

        XCLIP = 30;
        YCLIP = 0;
        WCLIP = getWidth();
        HCLIP = getHeight();

        widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);
        // The clip spans x 30 to 790, so the text starts at 790. After one second of total delta
        // it sits at 684.4.
        xNoti = XCLIP + WCLIP;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        xNoti += vNoTi * delta;
        // The group resets to 790 once the text's right end is left of x 30.
        if (xNoti < XCLIP - lb_thongbao.getGlyphLayout().width)
            xNoti = XCLIP + WCLIP;
        group.setX(xNoti);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The transform is applied before computing scissors so the clip rectangle is mapped
        // through this group's transform.
        if (isTransform()) applyTransform(batch, computeTransform());
        stage.calculateScissors(widgetAreaBounds, scissorBounds);
        // An empty scissor area skips drawing the children, and pop happens only after a
        // successful push.
        if (ScissorStack.pushScissors(scissorBounds)) {
            drawChildren(batch, parentAlpha);
            ScissorStack.popScissors();
        }
        if (isTransform()) resetTransform(batch);
    }

    public void setText(final String text) {
        // Posting to the application thread keeps callers on other threads off the label; the
        // change applies on a later frame.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText(text);
            }
        });
    }
}
