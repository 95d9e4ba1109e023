/*
 * The local player's seat in this game: it fills ABSUser's avatar, name, VIP stars and money label
 * from BaseInfo.gI().mainInfo. CreateInfoPlayer first sets the stock avatar for idAvata, then
 * starts HttpImage when link_Avatar is not empty. Label text is set through Gdx.app.postRunnable,
 * so it runs on the render thread and reads mainInfo when it runs, not when it is posted.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.utils.HttpImage;

public class TaiXiuPlayer extends ABSUser {

	public TaiXiuPlayer(CasinoStage casinoStage) {
		super(casinoStage);
	}

	@Override
	public void setTurn(boolean isTurn, int time) {

	}

	@Override
	public void setPosition(int infoPlayer) {
		 // Ignores its argument and always uses the first entry of casinoStage.positionPlayer.
		 setPosition(casinoStage.positionPlayer[0].x,
		 casinoStage.positionPlayer[0].y);

	}

	public void CreateInfoPlayer(byte type) {
		try {
			if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
				isUpdate_Avatar = true;
				try {
					img_Avatar
							.setDrawable(new TextureRegionDrawable(
									ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
					new HttpImage(img_Avatar,
							BaseInfo.gI().mainInfo.link_Avatar);
				} catch (Exception e) {

					// If the stock avatar or the HttpImage setup throws, the stock avatar is set
					// again as a fallback.
					img_Avatar
							.setDrawable(new TextureRegionDrawable(
									ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
					e.printStackTrace();
				}
			} else {
				isUpdate_Avatar = true;
				img_Avatar.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		displayname = BaseInfo.gI().mainInfo.displayname;
		name = BaseInfo.gI().mainInfo.nick;
		// Names longer than 12 characters show their first 12 plus "..." (a 15-character name
		// shows 12 characters and "..."). displayname is used when it is not empty; otherwise nick
		// is used.
		len_name=12;
		levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);
		if (!BaseInfo.gI().mainInfo.displayname.equals("")) {
			if (BaseInfo.gI().mainInfo.displayname.length() > len_name)
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(BaseInfo.gI().mainInfo.displayname
								.substring(0,len_name) + "...");
					}
				});
			else
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(BaseInfo.gI().mainInfo.displayname);
					}
				});
		} else {
			if (BaseInfo.gI().mainInfo.nick.length() <= len_name)
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(BaseInfo.gI().mainInfo.nick);
					}
				});
			else
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(BaseInfo.gI().mainInfo.nick.substring(
								0,len_name)
								+ "...");
					}
				});
		}
		// Only type 2 copies the current money into folowMoney; other types show whatever value
		// folowMoney already holds.
		if (type == 2) {
			folowMoney = BaseInfo.gI().mainInfo.money;
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lbl_money.setText("" + BaseInfo.formatMoney(folowMoney));
			}
		});
	}
}
