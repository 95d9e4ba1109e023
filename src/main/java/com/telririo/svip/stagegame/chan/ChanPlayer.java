/*
 * Chan-table version of a seated player: it builds the hand, played row and ChanAnBai groups,
 * places them by seat, and fills or clears the seat's avatar, name, money and status. Label text
 * changes are posted with Gdx.app.postRunnable, so they run on the libGDX render thread rather
 * than on the caller's thread.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.utils.HttpImage;

public class ChanPlayer extends ABSUser {

	public ChanPlayer(int pos, CasinoStage casinoStage, boolean isChan) {
		super(pos, casinoStage, isChan);
	}

	@Override
	protected void initCardHandChan() {
		cardChan = new ArrayCardChan();
		chanDanhBai = new ChanDanhBai(ChanPlayer.this);
		chanAnBai = new ChanAnBai(ChanPlayer.this);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		cardChan.setScale(1.4f);
		// Only seat 0 moves the hand. Seats 1 and 2 shift the played row left by its full width;
		// seat 3 leaves it at x 0.
		switch (pos) {
		case 0:

			cardChan.setPosition(-20, 40);
			chanAnBai.setPosition(-480, -70);
			chanDanhBai.setPosition(20, -50);
			break;
		case 1:
			chanDanhBai.setPosition(-chanDanhBai.getWidth(), -65);
			chanAnBai.setPosition(-chanAnBai.getWidth() + 50, 50);
			break;
		case 2:
			chanDanhBai.setPosition(-chanDanhBai.getWidth(), -85);
			chanAnBai.setPosition(50, -85);
			break;
		case 3:
			chanDanhBai.setPosition(0, -65);
			chanAnBai.setPosition(-50, 50);
			break;
		}

	}

	@Override
	public void setExit() {
		setEnablePlayer(false);
		displayname = "";
		name = "";
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				lbl_Name.setText("");
			}
		});
		// resetData runs before the status flags are cleared and also empties every card group.
		resetData();
		isPlaying = false;
		setMaster(false);
		setReady(false);
		isTurn = false;
		img_Xoay.setVisible(false);

	}

	@Override
	public void CreateInfoPlayer(final PlayerInfo pl) {
		setEnablePlayer(true);
		setShit(pl.num_shit);
		gender = pl.gender;
		try {
			if (!pl.link_avatar.equals("")) {
				// The bundled avatar is set first, so it stays in place if the HttpImage load
				// throws or never replaces it.
				try {
					img_Avatar.setDrawable(new TextureRegionDrawable(
							ResourceManager.shared().avatars[pl.idAvata]));
					new HttpImage(img_Avatar, pl.link_avatar);
					isUpdate_Avatar = true;
					img_Avatar.toBack();
					khung_avata.setVisible(true);
				} catch (Exception e) {
					img_Avatar.setDrawable(new TextureRegionDrawable(
							ResourceManager.shared().avatars[pl.idAvata]));
					e.printStackTrace();
				}
			} else {
				isUpdate_Avatar = true;
				img_Avatar.setDrawable(new TextureRegionDrawable(
						ResourceManager.shared().avatars[pl.idAvata]));
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		displayname = pl.displayname;
		name = pl.nick;

		// Both branches give 6.
		if (casinoStage instanceof MauBinhStage) {
			len_name = 6;
		} else{
			len_name = 6;
		}
		if (!pl.displayname.equals("")) {
			// A display name longer than 6 shows its first 5 characters plus "...", so "abcdefgh"
			// becomes "abcde...". A nick longer than 6 shows 7 characters, so "abcdefgh" becomes
			// "abcdefg...".
			if (pl.displayname.length() > len_name) {
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(pl.displayname.substring(0, len_name - 1) + "...");
					}
				});

			} else {
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(pl.displayname);
					}
				});
			}
		} else {
			if (pl.nick.length() <= len_name) {
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(pl.nick);
					}
				});

			} else {
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						lbl_Name.setText(pl.nick.substring(0, len_name + 1)	+ "...");
					}
				});
			}
		}
		folowMoney = pl.folowMoney;
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				// folowMoney is read when the runnable runs, not when it is posted.
				lbl_money.setText(BaseInfo.formatMoney(folowMoney) + "");
			}
		});
		levelVip.setNumStar(pl.level_vip);
		setMaster(pl.isMaster);
		setReady(pl.isReady);
		this.serverPos = pl.posServer;
		setSobai(0);
		this.isSit = true;
		this.isPlaying = false;

	}
	@Override
	public void setSobai(int soBai) {
	}

	@Override
	public void resetData() {
		// Hides the status labels and both chan_bao markers and empties the hand, eaten and played
		// cards; sp_typeCard is checked for null first.
		setVisibleDuoi(false, false, false);
		isAllCardMo = false;
		lbl_sansang.setVisible(false);
		lbl_Name.setVisible(true);
		img_Xoay.setVisible(false);
		cardChan.removeAllCard();
		chanAnBai.reset();
		chanDanhBai.reset();
		chan_bao[0].setVisible(false);
		chan_bao[1].setVisible(false);
		if(sp_typeCard != null)
		sp_typeCard.setVisible(false);
	}

}
