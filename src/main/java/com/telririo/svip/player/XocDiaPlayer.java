/*
 * Drives one seat's widgets at a table. CreateInfoPlayer fills the avatar, name, VIP stars, money,
 * master flag and server position from a PlayerInfo. setEnablePlayer switches between the occupied
 * view and the empty-seat controls, and setExit returns the seat to empty. Label text changes are
 * posted with Gdx.app.postRunnable, so they take effect on the render thread at a later frame, not
 * during the call. setPosition(int) moves the whole seat to one of the stage's preset points and
 * lays the child widgets out around the seat's origin.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.utils.HttpImage;

public class XocDiaPlayer extends ABSUser {

	public XocDiaPlayer(CasinoStage casinoStage,int pos) {
		super(casinoStage,pos);
	}

	@Override
	public void CreateInfoPlayer(final PlayerInfo pl) {
		// Show the occupied-seat widgets before filling them in; this also hides the sit-down and
		// invite controls.
		setEnablePlayer(true);
		try {
			if (!pl.link_avatar.equals("")) {
				try {
					// The built-in avatar picked by idAvata is set before HttpImage receives the
					// image and link_avatar, so the image already holds a drawable. An idAvata
					// outside the avatars array throws here and again in the catch, and ends at
					// the outer catch with the drawable unchanged.
					img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
					new HttpImage(img_Avatar, pl.link_avatar);
					isUpdate_Avatar = true;
					img_Avatar.toBack();
					khung_avata.setVisible(true);
				} catch (Exception e) {
					img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
					e.printStackTrace();
				}
			} else {
				isUpdate_Avatar = true;
				img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		displayname = pl.displayname;
		name = pl.nick;
		// Names longer than four characters are cut to their first five characters plus "...". For
		// example, a six-character display name "Dragon" shows as "Drago...".
		len_name = 4;
		levelVip.setNumStar(pl.level_vip);
		// An empty display name falls back to the nick. A nick of up to four characters is shown
		// whole, and a longer one is cut the same way.
		if (!pl.displayname.equals("")) {
			if (pl.displayname.length() > len_name) {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {// cap nhat ten
						lbl_Name.setText(pl.displayname.substring(0, len_name + 1) + "...");
					}
				});
			} else {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {// cap nhat ten
						lbl_Name.setText(pl.displayname + "");
					}
				});
			}
		} else {
			if (pl.nick.length() <= len_name) {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {// cap nhat ten
						lbl_Name.setText(pl.nick + "");
					}
				});
			} else {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {// cap nhat ten
						lbl_Name.setText(pl.nick.substring(0, len_name + 1) + "...");
					}
				});
			}
		}

		folowMoney = pl.folowMoney;

		// The runnable reads the field folowMoney when it runs, not when it is posted, so a later
		// assignment made before that frame is the value that gets shown.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				lbl_money.setText(BaseInfo.formatMoney(folowMoney) + "");
			}
		});
		this.setMaster(pl.isMaster);
		serverPos = pl.posServer;
	}

	@Override
	public void setEnablePlayer(boolean enable) {
		// For an empty seat, a viewer gets the sit-down button placed over the invite button, with
		// img_vaoban centered on it and 20 units lower, and the invite button made untouchable.
		// Otherwise the sit-down widgets stay hidden and the invite button stays touchable.
		if (!enable) {
			if (BaseInfo.gI().isView) {
				img_vaoban.setPosition(
						btn_Invite.getX() + btn_Invite.getWidth() / 2 - img_vaoban.getWidth() / 2,
						btn_Invite.getY() - 20);
				btn_sitdown.setPosition(btn_Invite.getX(), btn_Invite.getY());
				sitDown.setVisible(!enable);
				btn_sitdown.setVisible(!enable);
				img_vaoban.setVisible(!enable);
				btn_Invite.setVisible(!enable);
				btn_Invite.setTouchable(Touchable.disabled);
			} else {
				sitDown.setVisible(enable);
				btn_sitdown.setVisible(enable);
				img_vaoban.setVisible(enable);
				btn_Invite.setVisible(!enable);
				btn_Invite.setTouchable(Touchable.enabled);
			}
		} else {
			sitDown.setVisible(!enable);
			btn_sitdown.setVisible(!enable);
			img_vaoban.setVisible(!enable);
			btn_Invite.setVisible(!enable);
		}
		img_Avatar.setVisible(enable);
		if (khung_avata != null) {
			khung_avata.setVisible(enable);
		}
		levelVip.setVisible(enable);
		lbl_Name.setVisible(enable);
		lbl_money.setVisible(enable);
		// This line settles btn_Invite visibility in every branch: it is visible exactly when the
		// seat is disabled, and the branches above differ only in its touchability.
		btn_Invite.setVisible(enable ? false : true);
	}

	@Override
	public void setExit() {
		// Hide the seat first, then clear the stored names; the label itself is emptied on the
		// render thread at a later frame.
		setEnablePlayer(false);
		displayname = "";
		name = "";
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				lbl_Name.setText("");
			}
		});
	}

	@Override
	public void setPosition(int pos) {
		// Positions 0 to 8 copy the matching positionPlayer point from the stage. Any other value
		// leaves the seat where it is but still re-lays out the children below.
		switch (pos) {
		case 0:
			setPosition(casinoStage.positionPlayer[0].x, casinoStage.positionPlayer[0].y);
			break;
		case 1:
			setPosition(casinoStage.positionPlayer[1].x, casinoStage.positionPlayer[1].y);
			break;
		case 2:
			setPosition(casinoStage.positionPlayer[2].x, casinoStage.positionPlayer[2].y);
			break;
		case 3:
			setPosition(casinoStage.positionPlayer[3].x, casinoStage.positionPlayer[3].y);
			break;
		case 4:
			setPosition(casinoStage.positionPlayer[4].x, casinoStage.positionPlayer[4].y);
			break;
		case 5:
			setPosition(casinoStage.positionPlayer[5].x, casinoStage.positionPlayer[5].y);
			break;
		case 6:
			setPosition(casinoStage.positionPlayer[6].x, casinoStage.positionPlayer[6].y);
			break;
		case 7:
			setPosition(casinoStage.positionPlayer[7].x, casinoStage.positionPlayer[7].y);
			break;
		case 8:
			setPosition(casinoStage.positionPlayer[8].x, casinoStage.positionPlayer[8].y);
			break;
		default:
			break;
		}
		// getX(1) is the avatar's horizontal center (Align.center). The name sits just below the
		// avatar, centered on it, and the money sits just below the name, sharing its left edge.
		lbl_Name.setPosition(img_Avatar.getX(1) - lbl_Name.getWidth() / 2,
				img_Avatar.getY() - lbl_Name.getHeight());
		lbl_money.setPosition(lbl_Name.getX(), lbl_Name.getY() - lbl_money.getHeight());
		// btn_Invite and img_Xoay are centered on the seat's origin. img_Master is centered on the
		// point half the avatar's width and height from the origin, and the VIP stars start at the
		// avatar's bottom edge, centered on it.
		btn_Invite.setPosition(-btn_Invite.getWidth() / 2, -btn_Invite.getHeight() / 2);
		img_Master.setPosition(img_Avatar.getWidth() / 2 - img_Master.getWidth() / 2,
				img_Avatar.getHeight() / 2 - img_Master.getHeight() / 2);
		img_Xoay.setPosition(-img_Xoay.getWidth() / 2, -img_Xoay.getHeight() / 2);
		levelVip.setPosition(img_Avatar.getX(1) - levelVip.getWidth() / 2,
				img_Avatar.getY());
	}

	/**
	 * Ready, chip, card-count and turn-timer updates have no effect on this seat.
	 */
	@Override
	public void setReady(boolean ready) {

	}

	@Override
	public void setReady2(boolean ready) {

	}

	@Override
	public void setSoChip(long sochip) {

	}

	@Override
	public void setSobai(int sobai) {

	}

	@Override
	public void setShit(int sochip) {

	}

	@Override
	public void setTurn(boolean isMyTurn, int time) {

	}

	public void sub_act(float delta) {
	}
}
