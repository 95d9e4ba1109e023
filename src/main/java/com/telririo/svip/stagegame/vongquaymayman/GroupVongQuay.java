/*
 * Draws the lucky wheel with twelve caption labels and spins it to a server-chosen stop. setGift
 * fills the captions from BaseInfo slot data, and runEffect starts a spin at speed 20 toward a
 * gift id. On each frame, act turns the group, playing the spin sound and slowing the wheel in
 * steps every half second. The wheel stops once its rotation falls inside that id's window in
 * arrW.
 */
package com.telririo.svip.stagegame.vongquaymayman;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class GroupVongQuay extends Group {

    private ArrayList<GroupGift> arrayGift = new ArrayList<>();

    private Image img_vongquay;

    private boolean isRun = false;
    private float speed = 0;
    private long oldTime = 0;
    private int idGift = 0;

    // rotation window (upper, lower bound) in which the wheel stops for each gift id
    public static int[] arrW = {
            0,-10,-20,-40,
            -200,-225,-260,-285,
            -75,-100,-170,-195,
            -45,-70,-290,-315,

            -320,-430,-230,-255,
            -105,-135,-140,-165,
    };

    public GroupVongQuay(){
        img_vongquay = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("vq_vongquay")));
        img_vongquay.setOrigin(Align.center);
        addActor(img_vongquay);
        setSize(img_vongquay.getWidth(),img_vongquay.getHeight());
        setOrigin(img_vongquay.getX()+img_vongquay.getWidth()/2,img_vongquay.getY()+img_vongquay.getHeight()/2);
        // Twelve captions at 30-degree steps (360/12). Each caption has its origin at its left
        // middle and its position at the wheel centre, so every caption rotates about that centre.
        for (int i=0;i<12;i++){
            GroupGift giftLabel = new GroupGift(i);
            giftLabel.setRotation(-i*30);
            giftLabel.setOrigin(0,giftLabel.getHeight()/2);
            addActor(giftLabel);
            arrayGift.add(giftLabel);

            giftLabel.setPosition(img_vongquay.getX()+img_vongquay.getWidth()/2,img_vongquay.getY()+img_vongquay.getHeight()/2-giftLabel.getHeight()/2);
        }
    }

    public void setGift(){
        arrayGift.get(0).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(3).money)+" XU");
        arrayGift.get(1).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(9).money)+" XU");
        arrayGift.get(2).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(2).money)+" XU");
        arrayGift.get(3).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(5).money)+" XU");
        arrayGift.get(4).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(11).money)+" XU");
        arrayGift.get(5).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(10).money)+" XU");
        arrayGift.get(6).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(4).money)+" XU");
        arrayGift.get(7).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(6).money)+" XU");
        arrayGift.get(8).label_gift.setText("mất lượt");
        arrayGift.get(9).label_gift.setText("thêm lượt");
        arrayGift.get(10).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(8).money)+" XU");
        arrayGift.get(11).label_gift.setText(BaseInfo.formatMoney(BaseInfo.gI().vongQuaySlots.get(7).money)+" XU");
    }

    private long startTime;
    public void runEffect(int id){

        isRun = true;
        // oldTime keeps its value from the previous spin, so the sound plays at once unless the
        // last tick was under 500 ms ago.
        startTime = System.currentTimeMillis();

        speed = 20f;
        idGift = id;
    }

    public void stopEffect(){
        isRun = false;
        speed = 0;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isRun){
            if ((System.currentTimeMillis() - oldTime)>500){
                BaseInfo.gI().xeng_spin.play();
                // Long division makes the step equal to the number of whole 2-second periods since
                // runEffect: at 3 s it is 1, at 5 s it is 2. A step that would take speed below 2
                // is skipped, so speed never drops under 2.
                if (speed-(System.currentTimeMillis() - startTime)/2000>=2){
                    speed -= ((System.currentTimeMillis() - startTime)/2000);
                }
                oldTime = System.currentTimeMillis();
            }
            // Rotation only decreases, so getRotation()%360 lies in (-360, 0], matching the
            // negative bounds in arrW.
            setRotation(getRotation()-speed);
            // Stops once speed is 2.5 or less and the rotation is strictly inside the id's pair.
            // For example, id 1 reads arrW[0]=0 and arrW[1]=-10, so it stops between -10 and 0.
            // Ids are 1-based over the 12 pairs.
            if (speed<=2.5f&&getRotation()%360<arrW[(idGift-1)*2]&&getRotation()%360>arrW[(idGift-1)*2+1]){
                stopEffect();
            }
        }
    }
}
