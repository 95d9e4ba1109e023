/*
 * Draws one playing-card actor, and lifts the card while it is chosen. Its face texture comes from
 * mapping the card's id through a static lookup table picked by setCardType. setCardType must run
 * before setId, since cardPaint starts null and setId indexes it. draw eases a vertical offset
 * each frame and also draws a second region on top while the mo flag is set.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class CardPoker extends Group {
	/**
	 * Shared by every instance and holds pNumber or aNumber after setCardType, so switching type
	 * changes the face lookup for cards whose id is set afterwards.
	 */
	public static  int[] cardPaint ;
	static int[] pNumber = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,
		13,14,15,16,17,18,19,20,21,22,23,24,
		25,26,27,28,29,30,31,32,33,34,35,36,37,
		38,39,40,41,42,43,44,45,46,47,48,49,
		50,51,52};
	

	/**
	 * Same 53 slots as pNumber in another order; with this table id 0 selects card[2] and id 11
	 * selects card[0].
	 */
	public static int[] aNumber = new int[]{2,3,4,5,6,7,8,9,10,11,12 ,0,1,
			15,16,17,18,19,20,21,22,23,24,25,13,14,
			28,29,30,31,32,33,34,35,36,37,38,26,27,
			41,42,43,44,45,46,47,48,49,50,51,39,40,
			52};
	private int id;
	float deltaY=0f;
	public boolean isChoose;
	boolean isMove =false;
	boolean onlyCLick=false;
	private boolean isCardMo;
	private TextureRegion regionCardMo = ResourceManager.shared().atlasSvip.findRegion("cardmo");
	private TextureRegion regionCard = ResourceManager.shared().card[51];
	public static void setCardType(int type) {
		if(type==0){
			cardPaint = pNumber;
		}else{
			cardPaint = aNumber;
		}
	}
	public static float _H(){
		return ResourceManager.shared().card[0].getRegionHeight();
	}
	
	public static float _W(){
		return ResourceManager.shared().card[0].getRegionWidth();
	}
	
	public CardPoker() {
		setWidth(regionCard.getRegionWidth());
		setHeight(regionCard.getRegionHeight());
		setOrigin(getWidth()/2, getHeight()/2);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch,parentAlpha);
		// Ease the card up when chosen and back down when not
		if(isChoose){
			// Each frame closes half the remaining gap, scaled by parentAlpha: at alpha 1 starting
			// from 0 the offset goes 10, 15, 17.5 and so on, and the else branch sets it to 20
			// once reached.
			if(deltaY<20f)
				deltaY = deltaY + (20f-deltaY)*parentAlpha/2f;
			else
				deltaY = 20f;
		}else{
			// Same halving, toward 0 on the way back down.
			if(deltaY>0)
				deltaY = deltaY + (0f-deltaY)*parentAlpha/2f;
			else
				deltaY = 0;
		}
		
		
		
		batch.setColor(getColor());
		
		// Both regions take the same offset, so the overlay moves with the card.
		batch.draw(regionCard,getX(),getY()+deltaY,getOriginX(), getOriginY(),getWidth(), getHeight(),getScaleX(),getScaleY(),getRotation());
		if(isCardMo){
			batch.draw(regionCardMo,getX(),getY()+deltaY,getOriginX(), getOriginY(), getWidth(), getHeight(),getScaleX(),getScaleY(),getRotation());
		}
	}
	public void setChoose(boolean bln)
	{
		isChoose = bln;
		// Any change of chosen state also clears isMove.
		isMove = false;
	}
	
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		// Any id above 52 and any negative id both become 52; the reset below drops the lift at
		// once instead of easing it.
		if(id>52)id=52;
		if(id<0)id=52;
		this.id = id;
		regionCard = ResourceManager.shared().card[cardPaint[id]];
		isChoose = false;
		deltaY=0;
	}
	public void setMo(boolean isMo){
		isCardMo = isMo;
	}
	
	public boolean isMo(){
		return isCardMo;
	}
}
