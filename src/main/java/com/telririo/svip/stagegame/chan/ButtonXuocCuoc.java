/*
 * A scene2d group holding one clickable label for a betting option. Each click bumps a quantity
 * counter, from which isChoosed is derived, and then restyles the label as enlarged red when
 * chosen or normal dark gray when not. Options with ids 5, 7, 9, 16 and 17 count from 1 to 4,
 * shown after the text, while all other options just toggle. Choosing any option whose id is not 0
 * resets the first button in the shared ChanXuongCuoc list, so that first option cannot stay
 * chosen alongside others.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;

public class ButtonXuocCuoc extends Group {
	
	public int id;
	private String cuoc;
	public Label lblCuoc;
	public boolean isChoosed;
	public int quantity;
	
	private ButtonXuocCuocListener listener;
	
	private ChanXuongCuoc chanXuongCuoc;

	public ButtonXuocCuoc(String cuoc, int _id,ChanXuongCuoc _chanXuongCuoc) {
		id = _id;
		this.cuoc = cuoc;
		lblCuoc = new Label(this.cuoc,ResourceManager.shared().lblStyleTahoma18);
		// Id 0 starts out chosen with quantity 1 and the selected styling.
		if(id==0){
			isChoosed = true;
			quantity =1;
			lblCuoc.setFontScale(1.1f);
			lblCuoc.setColor(Color.RED);
		}else{
			isChoosed = false;
			quantity = 0;
			lblCuoc.setColor(Color.DARK_GRAY);
		}
		
		listener = new ButtonXuocCuocListener();
		lblCuoc.addListener(listener);
		addActor(lblCuoc);
		chanXuongCuoc = _chanXuongCuoc;
		setSize(220, 30);
	}
	
	public void reset(){
		// Strips every run of digits, so a counted label such as "cuoc 3" returns to its base
		// text.
		String textReset= String.valueOf(lblCuoc.getText()).replaceAll("[0-9]+", "");
		lblCuoc.setText(textReset);
		quantity = 0;
		isChoosed = false;
		if(lblCuoc!=null)
		{
			lblCuoc.setFontScale(1f);
			lblCuoc.setColor(Color.DARK_GRAY);
		}
	}
	
	private void checkXuong(){
		// This also fires for the button just clicked, since it is already marked chosen when
		// checkXuong runs.
		for (int i = 0; i < chanXuongCuoc.listButton.size(); i++) {
			if(chanXuongCuoc.listButton.get(i).id != 0 && chanXuongCuoc.listButton.get(i).isChoosed){
				chanXuongCuoc.listButton.get(0).reset();
			}
		}
	}
	
	public void precessClicked(){
		// Counted options go 1, 2, 3, 4 with the count shown; the fifth click wraps to 0 and
		// restores the plain text.
		if(id==9||id==5||id==7 || id==16 || id==17)
		{
			quantity++;
			if(quantity>0)
				lblCuoc.setText(cuoc+" "+quantity);
			else
				lblCuoc.setText(cuoc);
			if(quantity>4){
				lblCuoc.setText(cuoc);
				quantity=0;
			}
		}
		else{
			// Every other option toggles between 1 (chosen) and 0.
			quantity++;
			if(quantity>1){
				quantity=0;
			}
		}
		// isChoosed always follows quantity, so the styling in the listener can rely on it.
		if(quantity==0)
			isChoosed = false;
		else if(quantity>0)
			isChoosed = true;
	}
	
	public void addActionClicked(){
		// Pops the group up to 1.1 in 0.2 s, then eases back to 1 with a pow3Out curve.
		ScaleToAction action = Actions.scaleTo(1f, 1f, 0.2f);
		action.setInterpolation(Interpolation.pow3Out);
		addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f),action));
	}
	
	class ButtonXuocCuocListener extends ClickListener{
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			// Clicks are ignored while the keyboard is shown.
			if(!MainGame.isShowKeyboard){
				BaseInfo.gI().startClickButtonAudio();
				BaseInfo.gI().Vibrate();
				precessClicked();
				addActionClicked();
				if(isChoosed){
					lblCuoc.setFontScale(1.1f);
					lblCuoc.setColor(Color.RED);
					checkXuong();
				}else{
					lblCuoc.setFontScale(1f);
					lblCuoc.setColor(Color.DARK_GRAY);
				}
			}
		}
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			return super.touchDown(event, x, y, pointer, button);
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			super.touchUp(event, x, y, pointer, button);
		}
	}
}
