/*
 * Plays the dice-shake overlay for a round and then reveals that round's result on the owning
 * TaiXiuStage. xoc shows the group and restarts the dice animation, then queues a 1.8 second
 * delay. After the delay, a one-shot action hides the overlay and pushes the outcome and round
 * number into the stage's result, score and history widgets.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

public class XocXucXac extends Group {


    TaiXiuStage taiXiuStage;
    XucXac xucxac1;
    public XocXucXac(TaiXiuStage taiXiuStage)
    {
        this.taiXiuStage = taiXiuStage;

        // Touches pass through, so the overlay never blocks the table beneath it.
        setTouchable(Touchable.disabled);
        xucxac1  = new XucXac();

        setOrigin(Align.center);
        setSize(xucxac1.getWidth(),xucxac1.getHeight());



        addActor(xucxac1);
    }


    public void xoc(final int taihayxiu, final int phien)
    {
        setVisible(true);
        // Drops a pending finish from an earlier shake so it cannot fire partway through this one.
        clearActions();

        Action finishAction = new Action() {
            @Override
            public boolean act(float delta) {
                finish();

                taiXiuStage.ketQuaTaiXiu.setVisible(true);

                taiXiuStage.groupSoDiem.setVisible(true);
                taiXiuStage.groupSoDiem.sodiem.setVisible(true);
                taiXiuStage.groupSoDiem.countDown.setCountDown(0);
                taiXiuStage.lichSuTaiXiu.update(taihayxiu,phien);
                taiXiuStage.actionThang(taihayxiu);
                taiXiuStage.ketQuaTaiXiu.setVisible(true);
                // Returning true ends the action, so the sequence runs it once.
                return true;
            }
        };

        taiXiuStage.ketQuaTaiXiu.setVisible(false);
        xucxac1.startAnimation();
        // 1.8 seconds equals the dice animation's length (36 frames at 0.05 s), so the result
        // appears as the last frame lands.
        addAction(Actions.sequence(Actions.delay(1.8f),finishAction));
    }


    public void finish() {setVisible(false);}

}
