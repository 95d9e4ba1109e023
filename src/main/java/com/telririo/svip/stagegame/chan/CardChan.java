/*
 * A card actor drawn as a single Image from atlasSvip. Two constructors build a default card from
 * region "chan" 25 at 60% size, and one of them can gray it out as a "bai boc" card; a third
 * builds a dealer card from "chanbaiup" at half scale. Every frame, act slides the image up to 20
 * units while isChoose is set and back down to 0 otherwise. setId maps a card id to its atlas
 * region and clears the lift.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class CardChan extends Group {
	private int id;
	public boolean isChoose;
	float deltaY = 0;
	public boolean isBaiBoc = false; //ve logic la bai boc --> nhung khong boc
	public boolean isMoveToPlayer = false;
	public boolean isBaiChiu = false;
	public boolean isTimer = false;
	private Image regionCard;
	public int position;
	public boolean isBaiCai;
	
	//card treo mac dinh
	public CardChan(){
		regionCard = new Image(ResourceManager.shared().atlasSvip.findRegion("chan",25));
		setWidth(regionCard.getWidth()*0.6f);
		setHeight(regionCard.getHeight()*0.6f);
		// The pivot sits 30 units below the bottom centre, so scaling and rotation swing around a
		// point under the card.
		setOrigin(getWidth()/2, -30f);
		addActor(regionCard);
	}
	
	//card treo mac dinh
	public CardChan(boolean _isBaiBoc){
		isBaiBoc = _isBaiBoc;
		regionCard = new Image(ResourceManager.shared().atlasSvip.findRegion("chan",25));
		setWidth(regionCard.getWidth()*0.6f);
		setHeight(regionCard.getHeight()*0.6f);
		setOrigin(getWidth()/2, -30f);
		addActor(regionCard);
		checkBaiBoc();
	}
		
		//card cai
	public CardChan(boolean _isBaiCai,int _position){
		position = _position;
		isBaiCai = _isBaiCai;
		regionCard = new Image(ResourceManager.shared().atlasSvip.findRegion("chanbaiup"));
		setWidth(regionCard.getWidth());
		setHeight(regionCard.getHeight());
		setOrigin(getWidth()/2, 0);
		addActor(regionCard);
		setScale(0.5f);
	}
	
	private void checkBaiBoc(){
		if(isBaiBoc){
			regionCard.setColor(Color.GRAY);
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(isChoose){
			if(deltaY < 20f){
				// The lift moves at 100 units per second of graphics delta time, about 1.67 per
				// frame at 60 fps, so it covers 20 units in roughly 0.2 s; it can overshoot by one
				// step before being clamped on the next frame.
				deltaY += Gdx.app.getGraphics().getDeltaTime()*100f;
			}else{
				deltaY = 20f;
			}
		}else{
			if(deltaY > 0){
				deltaY -= Gdx.app.getGraphics().getDeltaTime()*100f;
			}else{
				deltaY = 0;
			}
		}
		regionCard.setPosition(0, deltaY);
	}
	
	public void setChoose(boolean isChoose){
		this.isChoose = isChoose;
	}
	
	public int idRegion;
	
	public void setId(int id){
		this.id = id;
		// Four consecutive ids share one region: ids 0 to 3 give region 1, and id 9 gives 9/4+1 =
		// 3.
		idRegion = id /4;
		regionCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chan", idRegion+1)));
		regionCard.setPosition(0, 0);
		// Refits the image to the group's size, which is the 60% size for default cards.
		regionCard.setSize(getWidth(),getHeight());
		isChoose = false;
		deltaY = 0;
	}
	
	public int getId(){
		return id;
	}
	
	public void setCardDrawable(String texture){
		regionCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion(texture)));
	}
	public void setCardDrawableWithIndex(String texture,int index){
		
		regionCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion(texture,index)));
	}
	
	public void addActionNhapNhay() {
		// Blinks between half and full opacity every 0.5 s, and after 15 s clears every action on
		// the image, which ends the blinking.
		regionCard.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.5f, 0.5f),Actions.alpha(1f,0.5f))));
		addAction(Actions.delay(15,Actions.run(new Runnable() {
			
			@Override
			public void run() {
				regionCard.clearActions();
			}
		})));
	}
}
