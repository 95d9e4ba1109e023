/*
 * Lets the player pick, with a slider, how many coins to take from their balance, then sends that
 * amount to the server in one of several requests. initGroup builds the layout once and creates
 * the label and slider. show must then run before each display, because it writes to currentMoney
 * without a null check. show clamps the slider range to the current balance and stores the table
 * and game context. The slider listener keeps tienchon and the amount label in step. The confirm
 * button reads tienchon and the checkbox flag, records the auto-withdraw choice in BaseInfo, sends
 * the request chosen by type and hides the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.moibanbefb.CheckBoxHS;

public class GroupRutTien extends BaseGroup{

	Label lblTitle,lblSotien;
	MyButton btnRut,btnClose;
	/**
	 * tienmin and tienmax hold the clamped bounds from show; tienchon is the amount sent on
	 * confirm and starts at the lower bound.
	 */
	long tienmin=0,tienmax =0,tienchon=0;
	Label currentMoney;
	Image img_txt;
	int type ;
	Label lblauto;
	/**
	 * tien is the balance read in show; betMoney, idtable, idgame and trongban are the request
	 * context stored by show.
	 */
	long tien = 0,betMoney=0;
	int idtable,idgame,trongban;
	private Slider slider; 
	
	/**
	 * Mirrors the checkbox state; the checkbox's click override flips it, and it starts true to
	 * match the checkbox being checked.
	 */
	boolean isTuDongRutTien;
	public GroupRutTien(MainGame main,BaseDialog dialog) {
		super(main, dialog);
		
	}

	/**
	 * Example: balance 500, Min 100, max 1000 gives max 500, range 100–500 and a start value of
	 * 100; balance 50 with Min 100 gives both bounds 50.
	 */
	public void show(long Min, long max,int type,int idtable, int idgame, int trongban, long betMoney){
		
		tien = 0;
		tien =  BaseInfo.gI().mainInfo.money;
		if(max>tien)
			max = tien;
		if(tien<Min)
			Min = tien;
		tienmin = Min;
		tienmax = max;
		currentMoney.setText(BaseInfo.formatMoney(Min));
		BaseInfo.gI().currentMinMoney = Min;
		BaseInfo.gI().currentMaxMoney = max;
		this.type= type;
		this.idtable = idtable;
		this.idgame = idgame;
		this.trongban = trongban;
		this.betMoney = betMoney;
		
		if(max > tien) max = tien;
		tienchon=Min;
		// The slider exists only after initGroup, so before that only the fields and shared bounds
		// are updated.
		if(this.slider != null){
			slider.setRange(Min, max);
			slider.setValue(Min);
		}
		
	}
	
	@Override
	public void initGroup() {
		
		Image bkg = new Image(ResourceManager.shared().bkg_noti);
		addActor(bkg);
		// The background is made 5 px taller, and the group takes its size so the centred origin
		// matches it.
		bkg.setSize(bkg.getWidth(), bkg.getHeight() + 5f);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2,getHeight()/2);
		
		lblTitle = new Label("RÚT XU", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lblTitle.setWidth(getWidth());
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth()/2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 20);
		addActor(lblTitle);
		
		img_txt= new Image(ResourceManager.shared().atlasSvip.findRegion("edit_naptien"));
		img_txt.setSize(220, img_txt.getHeight() + 20);
		addActor(img_txt);
		currentMoney = new Label("$"+BaseInfo.formatMoney(tienmin),ResourceManager.shared().lblStyleTahoma20);
		currentMoney.setWidth(img_txt.getWidth());
		currentMoney.setColor(Color.valueOf("733609"));
		currentMoney.setAlignment(Align.center);
		addActor(currentMoney);
		
		isTuDongRutTien = true;
		
		 CheckBoxHS cb = new CheckBoxHS("") {
      	  @Override
      	    public void click() {
			  isTuDongRutTien = !isTuDongRutTien;
      	  }
      	};
      	
      	addActor(cb);
      	cb.setChecked(true);
      	
		lblauto = new Label("Tự động rút xu khi hết", ResourceManager.shared().lblFontNew20);
		lblauto.setColor(Color.valueOf("733609"));
		addActor(lblauto);
		
		btnRut = new MyButton("Đồng ý", "btn_default",-1 , FontManager.getInstance().font_notoSans18) {
			
			@Override
			public void precessClicked() {
				// When the box is checked, the flag and chosen amount go into BaseInfo; otherwise
				// only the flag is cleared and soTienRut keeps its old value.
				if(isTuDongRutTien)	{
					BaseInfo.gI().tuDongRutTien = true;
					BaseInfo.gI().soTienRut = tienchon;
				}
				else{
					BaseInfo.gI().tuDongRutTien = false;
				}
				// Type 1 accepts an invite, with idgame narrowed to byte and idtable to short.
				// Type 0 shows the waiting dialog and joins with betMoney cast to int. Type 2 asks
				// for the money alone. Any other type sends nothing, but the dialog still hides.
				switch (type) {
				case 1:
					SendData.onAcceptInviteFriend((byte)idgame, (short)idtable,tienchon);
					break;
				case 0:
					mainGame.mainScreen.dialogWaitting.onShow();
					if(trongban==1){
						SendData.onJoinTable((int)betMoney,tienchon);
					}
					else{
						SendData.onJoinTable((int)betMoney,tienchon);
					}
					break;
				case 2:
					SendData.onSendGetMoney(tienchon);
					break;
				default:
					break;
				}
				dialog.onHide();
			}
		};
		btnRut.setWidth(btnRut.getWidth()+10);
		lblSotien = new Label("Số xu: ", ResourceManager.shared().lblFontNew20);
		lblSotien.setColor(Color.valueOf("733609"));
		// The label is shifted left by half the field's width, so that label and field together
		// sit centred. The field and the amount text are then placed from it, so this order of
		// steps matters.
		lblSotien.setPosition(bkg.getX(Align.center)-img_txt.getWidth()/2  - lblSotien.getWidth()/2, bkg.getY(Align.top)-145);
		img_txt.setPosition(lblSotien.getX(Align.right), lblSotien.getY(Align.center) - img_txt.getHeight()/2);		
		currentMoney.setPosition(img_txt.getX(Align.center)-currentMoney.getWidth()/2, img_txt.getY(Align.center)-currentMoney.getHeight()/2);
		addActor(lblSotien);
		//slider
		slider = new Slider(0f, 1000f, 1f, false, ResourceManager.shared().skinSvip, "taoban-horizontal");
		
		slider.setWidth(230 + lblSotien.getWidth());
		slider.setPosition(lblSotien.getX(), bkg.getY() + bkg.getHeight()/2 -60);
		slider.addListener(new ChangeListener() {				
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Both the stored amount and the label come from the slider value, so dragging
				// updates what confirm will send.
				tienchon = (int)slider.getValue();
				currentMoney.setText(BaseInfo.formatMoney((long)slider.getValue()));
			}
		});
		addActor(slider);
		
		cb.setPosition(slider.getX()+30 , slider.getY()-cb.getHeight()-5);
		lblauto.setPosition(cb.getX()+cb.getWidth()+10 , cb.getY()+2);
		btnRut.setPosition(bkg.getX()+bkg.getWidth()/2-btnRut.getWidth(), bkg.getY()+20);
		btnRut.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		addActor(btnRut);
		
		btnClose = new MyButton("Hủy", "btn_default_disable",-1 , FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				dialog.onHide();				
			}
		};
		btnClose.setPosition(btnRut.getX()+btnRut.getWidth()+10, btnRut.getY());
		btnClose.setWidth(btnClose.getWidth()+10);
		addActor(btnClose);
		
	}

}
