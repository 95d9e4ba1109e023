/*
 * Abstract check box: a button that flips the public isCheck flag and swaps between two check
 * images, with a text label beside it. The checked state always shows checkRegions[0][0] and the
 * unchecked state shows [0][1], both in the button's click handler and in setTickDefault. The
 * constructor calls setTickDefault last to set the starting state. Clicking the label leaves the
 * state unchanged and only calls the subclass's onClickLabel.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class TickBox extends Group {
private MyButton btn_tick;//ô tick
	private Label lbl_content;
	public boolean isCheck = false;

	public TickBox(boolean isTick, String txtContent){

		btn_tick = new MyButton(ResourceManager.shared().checkRegions[0][0]) {
			@Override
			public void precessClicked() {
				// The flag is flipped before the image is chosen, so the image always matches the
				// new state.
				isCheck = !isCheck;
				if(isCheck)
					this.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][0]);
				else
					this.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][1]);
			}
		};

		lbl_content = new Label(txtContent, ResourceManager.shared().lblFontNew16);
		// Puts the label against the button's right edge and centers it vertically by subtracting
		// half its preferred height.
		lbl_content.setPosition(btn_tick.getX(Align.right),btn_tick.getY(Align.center)-lbl_content.getPrefHeight()/2);

		addActor(btn_tick);
		addActor(lbl_content);

		lbl_content.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				onClickLabel();
			}

		});
		
		setTickDefault(isTick);
	}

	public void setTickDefault(boolean ticked){
		if(ticked){
			isCheck = true;
			btn_tick.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][0]);
		} else{
			isCheck = false;
			btn_tick.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][1]);
		}
	}

	public abstract void onClickLabel();
}
