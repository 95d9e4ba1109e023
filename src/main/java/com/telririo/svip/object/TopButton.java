/*
 * Animated button that, when clicked, sends a request through SendData and then opens the screen's
 * dialogTopNgay. Three images are layered inside the button itself: a background effect, a cup and
 * a light. None of them take touches, so clicks go to the button. After the constructor lays them
 * out and centers their origins, initAction starts endless actions: the effect and the light spin
 * in opposite directions while the cup pulses.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

public class TopButton extends Group{

	private MyButton btn_top;
	private Image img_cup, img_effect, img_light;
		
	public TopButton(final MainScreen screen){
		btn_top = new MyButton("ic_game_mini"){
			@Override
			public void precessClicked() {
				//yc get top game
				SendData.onGetTopGame();
				// The dialog opens right after the request is sent; this handler does not wait for
				// any result.
				screen.dialogTopNgay.onShow();
			}
		};
		
		img_cup = new Image(ResourceManager.shared().atlasSvip.findRegion("top_cup"));
		img_effect = new Image(ResourceManager.shared().atlasSvip.findRegion("top_effect"));
		img_light = new Image(ResourceManager.shared().atlasSvip.findRegion("top_light"));
		
		// The order in which they are added sets the drawing order, so the light is drawn over the
		// cup and the cup over the effect.
		btn_top.addActor(img_effect);
		btn_top.addActor(img_cup);
		btn_top.addActor(img_light);
		
		// With touch disabled, hits on these images fall through to btn_top and trigger its click.
		img_effect.setTouchable(Touchable.disabled);
		img_cup.setTouchable(Touchable.disabled);
		img_light.setTouchable(Touchable.disabled);
		
		img_effect.setPosition(2, 2);
		// Centers the cup over the effect image, then shifts it 5 right and 5 up. The light below
		// is centered without that shift.
		img_cup.setPosition(img_effect.getX()+img_effect.getWidth()/2-img_cup.getWidth()/2 + 5,
				img_effect.getY()+img_effect.getHeight()/2-img_cup.getHeight()/2 + 5);
		img_light.setPosition(img_effect.getX()+img_effect.getWidth()/2-img_light.getWidth()/2,
				img_effect.getY()+img_effect.getHeight()/2-img_light.getHeight()/2);
		// Centered origins make the rotations and the cup's scaling happen around each image's
		// middle rather than its corner.
		img_effect.setOrigin(Align.center);
		img_cup.setOrigin(Align.center);
		img_light.setOrigin(Align.center);
		
		addActor(btn_top);
		
		initAction();
	}
	
	private void initAction() {
		// 3600 degrees over 10 seconds is ten turns, one per second. The light below spins at the
		// same speed in the opposite direction.
		img_effect.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(
				com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(3600, 10)));
		img_light.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(
				com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-3600, 10)));
		// Grows to 110% over 1 s and shrinks back over 1 s, a 2-second cycle that repeats forever.
		img_cup.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(
							com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
							com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1.1f, 1.1f, 1),
							com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1, 1, 1))));
	}

}
