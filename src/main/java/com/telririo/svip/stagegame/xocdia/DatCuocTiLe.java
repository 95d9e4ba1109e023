/*
 * Lays out four betting tiles in a row and routes each tile's click to a bet message sent to the
 * server. Every tile's handler runs the same checks: betting must be open on the stage, and the
 * local player's nick must differ from the stage's master. It then hides any visible toast and
 * sends a bet using the tile's own code and the stage's current bet amount. When the stage's
 * tattay option is selected, the handler first replaces that amount with the player's money and
 * sends the flag as true. set_animWin later marks which tile won.
 */
package com.telririo.svip.stagegame.xocdia;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;

public class DatCuocTiLe extends Group 
{	
	/**
	 * Shared by all four click handlers, which read betting state, master, toast, tattay selection
	 * and bet amount from it at click time, not at construction.
	 */
	XocDiaStage xocDiaStage;
	public DatCuocTiLeItems item1;
	public DatCuocTiLeItems item2;
	public DatCuocTiLeItems item3;
	public DatCuocTiLeItems item4;
	public DatCuocTiLe(final XocDiaStage xocDiaStage) {
		this.xocDiaStage=xocDiaStage;
		// Tile n sends code n + 1, so tiles 1 to 4 send codes 2 to 5. The four handlers differ
		// only in this code.
		item1 = new DatCuocTiLeItems(1) {
			@Override
			public void click() {
				if(xocDiaStage.isDatcuoc())
				{
					// When the local player is the master, the click does nothing: no bet is sent
					// and no toast is shown.
					if(!BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master))
					{
						if(xocDiaStage.screen.toast.isVisible()) xocDiaStage.screen.toast.hide(); 
						// The amount is set before it is read on the next line, so with tattay
						// selected the bet equals the player's money, not the previously chosen
						// amount.
						if(xocDiaStage.chonMucCuoc.tattay.isSelected)
						{
							checkSetTienCuoc();
							SendData.onsendXocDiaDatCuoc((byte)2, xocDiaStage.getSoTienCuoc(), true);
						}
						else
							SendData.onsendXocDiaDatCuoc((byte)2, xocDiaStage.getSoTienCuoc(), false);
					}
				}
				else
				{
					xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			
			}
		};
		addActor(item1);
		item1.setPosition(0, 0);
		item2 = new DatCuocTiLeItems(2) {
			@Override
			public void click() {
				if(xocDiaStage.isDatcuoc())
				{
					if(!BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master))
					{
						if(xocDiaStage.screen.toast.isVisible()) xocDiaStage.screen.toast.hide();   
						if(xocDiaStage.chonMucCuoc.tattay.isSelected)
						{
							checkSetTienCuoc();
							SendData.onsendXocDiaDatCuoc((byte)3, xocDiaStage.getSoTienCuoc(), true);
						}
						else
							SendData.onsendXocDiaDatCuoc((byte)3, xocDiaStage.getSoTienCuoc(), false);
					}
				}
				else
				{
					xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
				
			
			}
		};
		addActor(item2);
		// Each tile starts before the previous tile's right edge, so neighbours overlap. With
		// 100-wide tiles, item2 is at 80, item3 at 170 and item4 at 250.
		item2.setPosition(item1.getX()+item1.getWidth()-20, 0);


		item3 = new DatCuocTiLeItems(3) {
			@Override
			public void click() {
				if(xocDiaStage.isDatcuoc())
				{
					if(!BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master))
					{
						if(xocDiaStage.screen.toast.isVisible()) xocDiaStage.screen.toast.hide();      
						if(xocDiaStage.chonMucCuoc.tattay.isSelected)
						{
							checkSetTienCuoc();
							SendData.onsendXocDiaDatCuoc((byte)4, xocDiaStage.getSoTienCuoc(), true);
						}
						else
							SendData.onsendXocDiaDatCuoc((byte)4, xocDiaStage.getSoTienCuoc(), false);
					}
				}
				else
				{
					xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			}
		};
		addActor(item3);
		item3.setPosition(item2.getX()+item2.getWidth()-10, 0);
		item4 = new DatCuocTiLeItems(4) {

			@Override
			public void click() {
				if(xocDiaStage.isDatcuoc())
				{
					if(!BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master))
					{
						if(xocDiaStage.screen.toast.isVisible()) xocDiaStage.screen.toast.hide();  	
						if( xocDiaStage.chonMucCuoc.tattay.isSelected)
						{
							checkSetTienCuoc();
							SendData.onsendXocDiaDatCuoc((byte)5, xocDiaStage.getSoTienCuoc(), true);
						}
						else
							SendData.onsendXocDiaDatCuoc((byte)5, xocDiaStage.getSoTienCuoc(), false);
					}
				}
				else
				{
					xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			
			}
		};
		addActor(item4);
		item4.setPosition(item3.getX()+item3.getWidth()-20, 0);
		// Size comes from item1 alone: four of its widths plus 3, with its height. It does not
		// subtract the overlaps used above.
		setSize(item1.getWidth()*4+3, item1.getHeight());
	}
	/**
	 * Stores the player's current money as the stage's bet amount. It is called only on the tattay
	 * path, just before sending.
	 */
	private void checkSetTienCuoc() {
		xocDiaStage.setSoTienCuoc(BaseInfo.gI().mainInfo.money);	
	}

	
	
	
	/***** Hiển thị cược ** Win **/
	public void set_animWin(int items)
	{
		// 0 clears every win marker, and 1 to 4 show the marker only on the matching tile. Any
		// other value leaves all four markers as they were.
		switch (items) {
		case 0:
			item1.setWin(false);
			item2.setWin(false);
			item3.setWin(false);
			item4.setWin(false);
			break;

		case 1:
			item1.setWin(true);
			item2.setWin(false);
			item3.setWin(false);
			item4.setWin(false);
			break;
		case 2:
			item1.setWin(false);
			item2.setWin(true);
			item3.setWin(false);
			item4.setWin(false);
			break;
		case 3:
			item1.setWin(false);
			item2.setWin(false);
			item3.setWin(true);
			item4.setWin(false);
			break;
		case 4:
			item1.setWin(false);
			item2.setWin(false);
			item3.setWin(false);
			item4.setWin(true);
			break;

		default:
			break;
		}
	}
}
