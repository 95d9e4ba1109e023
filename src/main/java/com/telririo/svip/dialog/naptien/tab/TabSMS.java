/*
 * Builds the SMS top-up tab with two fixed-fee items and two warning labels. Clicking an item
 * opens a confirm dialog; when it closes, the static Res.onClickOk flag decides whether the game
 * UI sends an SMS made of the configured syntax, a space and the user ID to the matching port.
 * initSms must run before initLabel because the top label is placed from groupSms and sms15k.
 * onShow refreshes both items from BaseInfo, since the constructor reads the amounts once.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.dialog.naptien.Object.SmsItem;
import com.telririo.svip.statics.Res;

public class TabSMS extends Group {
	private SmsItem sms10k;
	private SmsItem sms15k;
	private Group groupSms;
	private Label lbl_warn1,lbl_warn2;
	
	public TabSMS(GroupNapTien2 groupNapTien2) {
		setSize(600,350);
		initSms(groupNapTien2);
		initLabel();
	}

	private void initSms(final GroupNapTien2 groupNapTien2) {
		groupSms = new Group();
		sms10k = new SmsItem(BaseInfo.gI().sms10,10000) {
			
			@Override
			public void onClick() {
				groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "+BaseInfo.formatMoney(BaseInfo.gI().sms10)+"  (phí 10k)?", "",new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						if(Res.onClickOk){
							groupNapTien2.mainGame.ui.onSendSMS(BaseInfo.gI().syntax10+" "+BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port10);
						}
					}
				});
			}
		};
		sms15k = new SmsItem(BaseInfo.gI().sms15,15000) {
			
			@Override
			public void onClick() {
				groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "+BaseInfo.formatMoney(BaseInfo.gI().sms15)+"  (phí 15k)?", "",new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						if(Res.onClickOk){
							groupNapTien2.mainGame.ui.onSendSMS(BaseInfo.gI().syntax15+" "+BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port15);
						}
					}
				});
			}
		};
		// The second item starts 100 past the first one's right edge.
		sms15k.setX(sms10k.getX(Align.right)+100);
		groupSms.addActor(sms10k);
		groupSms.addActor(sms15k);
		this.addActor(groupSms);
		groupSms.setPosition(150,100);
	}

	private void initLabel() {
		
		lbl_warn1 = new Label("Ban Quản Trị khuyến nghị Gamer nạp xu bằng thẻ cào sẽ nhận được nhiều XU hơn thay vì nạp SMS!", ResourceManager.shared().lblFontNew20);
		lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp tối đa 10 SMS", ResourceManager.shared().lblFontNew20);
		
		this.addActor(lbl_warn1);
		this.addActor(lbl_warn2);
		// Wrapping needs a width, so both labels span the full 600-wide tab.
		lbl_warn1.setWidth(this.getWidth());
		lbl_warn2.setWidth(this.getWidth());
		
		lbl_warn1.setAlignment(Align.center);
		lbl_warn2.setAlignment(Align.center);
		
		lbl_warn1.setWrap(true);
		lbl_warn2.setWrap(true);
		
		// groupSms has no size set, so its top equals its y of 100 and this label sits at 100 +
		// item height + 30, above the items; lbl_warn2 stays near the bottom at 30.
		lbl_warn1.setPosition(0, groupSms.getY(Align.top)+sms15k.getHeight()+30);
		lbl_warn2.setY(30);
		
	}
	public void onShow(){
		sms10k.setDefault(10000, BaseInfo.gI().sms10);
		sms15k.setDefault(15000, BaseInfo.gI().sms15);
	}
}
