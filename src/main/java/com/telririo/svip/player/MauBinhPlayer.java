/*
 * Builds one seat's view in a three-row card game: two rows of five cards and one of three, 13 in
 * all, plus result overlays around the avatar. The constructor places the overlay images for seat
 * index 0 to 3, and initPlayer builds the cardMauBinh rows for that seat. Seat 0 also gets touch
 * listeners and two precomputed position sets per row and per card. The other setters show an
 * overlay, swap its texture and hide it after a delay. setExit and resetData index cardMauBinh, so
 * initPlayer must have run before either is called.
 */
package com.telririo.svip.player;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.inputcard.MauBinhInput;

public class MauBinhPlayer extends ABSUser {

	/**
	 * Horizontal step in pixels that the posCardXong entries pull a card toward its row's centre;
	 * one step for the three-card row, up to two for the five-card rows.
	 */
	private static float deltaX = 14;
	/**
	 * Vertical offset taken off posXepxong: twice for row 0, once for row 1, and not at all for
	 * row 2.
	 */
	private static float deltaY = 30;

	public MauBinhPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);

		// Each overlay starts hidden and pulses through a forever scale action, so only its
		// visibility needs toggling later.
		ani_thangtrang = new Image(
				ResourceManager.shared().thangTrangRegions[0]);
		ani_thangtrang.setVisible(false);
		ani_thangtrang.setOrigin(ani_thangtrang.getWidth() / 2,
				ani_thangtrang.getHeight() / 2);
		ani_thangtrang.addAction(forever(sequence(scaleTo(0.75f, 0.75f, 0.5f),
				scaleTo(0.9f, 0.9f, 0.5f))));
		addActor(ani_thangtrang);

		sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
		sp_typeCard.setVisible(false);
		addActor(sp_typeCard);

		sap3chi = new Image(ResourceManager.shared().atlasSvip
				.findRegion("sapchi"));
		sap3chi.setOrigin(ani_thangtrang.getWidth() / 2,
				ani_thangtrang.getHeight() / 2);
		sap3chi.setScale(0.8f);
		sap3chi.addAction(forever(sequence(scaleTo(0.6f, 0.6f, 0.5f),
				scaleTo(0.8f, 0.8f, 0.5f))));

		sapLang = new Image(ResourceManager.shared().atlasSvip
				.findRegion("saplang"));
		sapLang.setOrigin(ani_thangtrang.getWidth() / 2,
				ani_thangtrang.getHeight() / 2);
		sapLang.setScale(0.8f);
		sapLang.addAction(forever(sequence(scaleTo(0.6f, 0.6f, 0.5f),
				scaleTo(0.8f, 0.8f, 0.5f))));

		// Seat 0 has no case below that moves img_xepxong, so it keeps (110, -10).
		img_xepxong.setPosition(110, -10);
		img_xepxong.setVisible(false);
		img_dangxep.setVisible(false);

		// Seats 1 and 2 share an x layout and seat 3 mirrors it to the right; sapLang always
		// copies sap3chi's position so both overlays appear in the same spot.
		switch (pos) {
		case 0:
			ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2, -10);
			sap3chi.setPosition(-sap3chi.getWidth() / 2 + 15, -50);
			sapLang.setPosition(sap3chi.getX(), sap3chi.getY());
			break;
		case 1:
			ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2 - 150,
					-80);
			sap3chi.setPosition(-sap3chi.getWidth() / 2 - 135, -50);
			sapLang.setPosition(sap3chi.getX(), sap3chi.getY());
			img_xepxong.setPosition(-img_xepxong.getWidth() - 30, 0);
			break;
		case 2:
			ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2 - 150,
					-80);
			sap3chi.setPosition(-sap3chi.getWidth() / 2 - 135, -70);
			sapLang.setPosition(sap3chi.getX(), sap3chi.getY());
			img_xepxong.setPosition(-img_xepxong.getWidth() - 30, -45);
			break;
		case 3:
			ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2 + 150,
					-80);
			sap3chi.setPosition(-sap3chi.getWidth() / 2 + 165, -50);
			sapLang.setPosition(sap3chi.getX(), sap3chi.getY());
			img_xepxong.setPosition(50, 0);
			break;
		}
		// img_dangxep is read from img_xepxong only after the switch, so it picks up each seat's
		// final position.
		img_dangxep.setPosition(img_xepxong.getX(), img_xepxong.getY());
		sap3chi.setVisible(false);
		sapLang.setVisible(false);
		addActor(sap3chi);
		addActor(sapLang);
		addActor(img_xepxong);
		addActor(img_dangxep);
	}

	@Override
	protected void initCardHand() {
		// The constructor arguments are passed through to ArrayCard unchanged.
		cardHand = new ArrayCard(0, 200, false, 0, false, false,
				casinoStage.screen.game);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();

		posChixep = new Vector2[3];
		posXepxong = new Vector2[3];
		for (int i = 0; i < 3; i++) {
			posChixep[i] = new Vector2();
			posXepxong[i] = new Vector2();
		}
		posCardXep = new Vector2[13];
		posCardXong = new Vector2[13];
		for (int i = 0; i < 13; i++) {
			posCardXep[i] = new Vector2();
			posCardXong[i] = new Vector2();
		}
		// Rows 0, 1 and 2 hold 3, 5 and 5 cards; the flat posCardXep and posCardXong arrays index
		// them as 0-2, 3-7 and 8-12.
		cardMauBinh = new ArrayCard[3];
		switch (pos) {
		case 0:
			for (int i = 0; i < 3; i++) {
				if (i == 0) {
					cardMauBinh[i] = new ArrayCard(3, 140, false, 3, false,
							true, casinoStage.screen.game);
					// The row is filled before the loop so that getCardbyPos(0..2) returns cards
					// whose coordinates can be read; those coordinates are local to the ArrayCard.
					cardMauBinh[i].setArrCard(new int[] { 1, 2, 3 });
					// Row positions with card height H: posChixep y is 2H-90 for row 0, H-77 for
					// row 1 and -62 for row 2; posXepxong y is 2H-110, H-87 and -62. Only row 2
					// uses the same value in both.
					posXepxong[i].x = posChixep[i].x = img_Avatar.getWidth()
							/ 2 + 30 + Card._W() * 2;
					posChixep[i].y = 2 * Card._H() + 5 - i
							* Card._H() - 95;
					posXepxong[i].y = 2 * Card._H() + 5 - i
							* Card._H() - 55 - (2 * deltaY);

					for (int j = 0; j < 3; j++) {
						posCardXep[j].x = cardMauBinh[i].getCardbyPos(j)
								.getX();
						// Xong positions squeeze the three-card row inward: card 0 moves +14, card
						// 1 stays, card 2 moves -14, so the row's span shrinks by 28 pixels.
						switch (j) {
						case 0:
							posCardXong[j].x = posCardXep[j].x + deltaX;
							break;
						case 1:
							posCardXong[j].x = posCardXep[j].x;
							break;
						case 2:
							posCardXong[j].x = posCardXep[j].x - deltaX;
							break;
						}
						posCardXep[j].y = posCardXong[j].y = cardMauBinh[i]
								.getCardbyPos(j).getY();
					}
				} else {
					cardMauBinh[i] = new ArrayCard(4, 230, false, 5, false,
							true, casinoStage.screen.game);
					cardMauBinh[i].setArrCard(new int[] { 1, 2, 3, 4, 5 });

					posXepxong[i].x = posChixep[i].x = img_Avatar.getWidth()
							/ 2 + 50;
					if (i == 1) {
						posChixep[i].y = 2 * Card._H() + 5 - i
								* Card._H() - 82;
						posXepxong[i].y = 2 * Card._H() + 5 - i
								* Card._H() - 62 - deltaY;
						for (int j = 3; j < 8; j++) {
							posCardXep[j].x = cardMauBinh[i].getCardbyPos(j - 3)
									.getX();
							posCardXep[j].y = posCardXong[j].y = cardMauBinh[i]
									.getCardbyPos(j - 3).getY();
							// Five-card rows squeeze symmetrically by +28, +14, 0, -14 and -28
							// pixels, leaving the middle card fixed.
							switch (j) {
							case 3:
								posCardXong[j].x = posCardXep[j].x + 2 * deltaX;
								break;
							case 4:
								posCardXong[j].x = posCardXep[j].x + deltaX;
								break;
							case 5:
								posCardXong[j].x = posCardXep[j].x;
								break;
							case 6:
								posCardXong[j].x = posCardXep[j].x - deltaX;
								break;
							case 7:
								posCardXong[j].x = posCardXep[j].x - 2 * deltaX;
								break;
							}
						}
					} else if (i == 2) {
						posXepxong[i].y = posChixep[i].y = 2
								* Card._H() + 5 - i
								* Card._H() - 67;
						for (int j = 8; j < 13; j++) {
							posCardXep[j].x = cardMauBinh[i].getCardbyPos(j - 8)
									.getX();
							posCardXep[j].y = posCardXong[j].y = cardMauBinh[i]
									.getCardbyPos(j - 8).getY();
							switch (j) {
							case 8:
								posCardXong[j].x = posCardXep[j].x + 2 * deltaX;
								break;
							case 9:
								posCardXong[j].x = posCardXep[j].x + deltaX;
								break;
							case 10:
								posCardXong[j].x = posCardXep[j].x;
								break;
							case 11:
								posCardXong[j].x = posCardXep[j].x - deltaX;
								break;
							case 12:
								posCardXong[j].x = posCardXep[j].x - 2 * deltaX;
								break;
							}
						}

					}
				}

				// Rows start at their posChixep spots; posXepxong holds the alternative spot for
				// each row.
				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
				addActor(cardMauBinh[i]);

				for (int j = 0; j < cardMauBinh[i].getSizeArrayCard(); j++) {
					// Every card of the local seat gets its own MauBinhInput; the cast requires
					// casinoStage to be a MauBinhStage at runtime, or a ClassCastException is
					// thrown.
					cardMauBinh[i].getCardbyPos(j).addListener(
							new MauBinhInput(this, cardMauBinh[i].getCardbyPos(j),
									(MauBinhStage) casinoStage));
				}

			}
			// Three hidden extra cards, each with its own MauBinhInput. cardMauBinhTouch is scaled
			// to 1.2 and all three are at 0.7 alpha.
			cardMauBinhTouch = new Card();
			cardMauBinhTouch.setVisible(false);
			cardMauBinhTouch.setScale(1.2f);
			cardMauBinhTouch.setColor(cardMauBinhTouch.getColor().r, cardMauBinhTouch.getColor().g, cardMauBinhTouch.getColor().b, 0.7f);
			cardMauBinhTouch.addListener(new MauBinhInput(this, cardMauBinhTouch,
					(MauBinhStage) casinoStage));
			addActor(cardMauBinhTouch);
			cardMauBinhTouch.setColor(cardMauBinhTouch.getColor().r, cardMauBinhTouch.getColor().g, cardMauBinhTouch.getColor().b, 0.7f);
			
			cardMauBinhfocus1 = new Card();
			cardMauBinhfocus1.setVisible(false);
			cardMauBinhfocus1.setColor(cardMauBinhfocus1.getColor().r, cardMauBinhfocus1.getColor().g, cardMauBinhfocus1.getColor().b, 0.7f);
			cardMauBinhfocus1.addListener(new MauBinhInput(this, cardMauBinhfocus1,
					(MauBinhStage) casinoStage));
			addActor(cardMauBinhfocus1);
			
			cardMauBinhfocus2 = new Card();
			cardMauBinhfocus2.setVisible(false);
			cardMauBinhfocus2.setColor(cardMauBinhfocus2.getColor().r, cardMauBinhfocus2.getColor().g, cardMauBinhfocus2.getColor().b, 0.7f);
			cardMauBinhfocus2.addListener(new MauBinhInput(this, cardMauBinhfocus2,
					(MauBinhStage) casinoStage));
			addActor(cardMauBinhfocus2);

			break;
		case 1:
			// Seats 1 to 3 have no listeners or precomputed card positions. Only rows stacked at a
			// fixed x (-175 on the left, 120 on the right) are built.
			for (int i = 0; i < 3; i++) {
				posChixep[i].x = -175;
				if (i == 0) {
					cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false,
							false, casinoStage.screen.game);
					// Row 0 steps by H/2-7 and rows 1-2 by H/2+6. For seat 1 the rows sit at
					// avatarHeight-45, avatarHeight-H/2-51 and avatarHeight-H-57.
					posChixep[i].y = img_Avatar.getHeight() - i
							* (Card._H() / 2 - 7) - 45;
				} else {
					cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false,
							false, casinoStage.screen.game);
					posChixep[i].y = img_Avatar.getHeight() - i
							* (Card._H() / 2 + 6) - 45;
				}
				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
				addActor(cardMauBinh[i]);
			}
			break;
		case 2:
			for (int i = 0; i < 3; i++) {
				posChixep[i].x = -175;
				if (i == 0) {
					cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false,
							false, casinoStage.screen.game);
					// Same layout as seat 1, shifted 45 pixels lower.
					posChixep[i].y = img_Avatar.getHeight() - i
							* (Card._H() / 2 - 7) - 90;
				} else {
					cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false,
							false, casinoStage.screen.game);
					posChixep[i].y = img_Avatar.getHeight() - i
							* (Card._H() / 2 + 6) - 90;
				}
				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
				addActor(cardMauBinh[i]);
			}
			break;
		case 3:
			for (int i = 0; i < 3; i++) {
				posChixep[i].x = 120;
				if (i == 0) {
					cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false,
							false, casinoStage.screen.game);
					posChixep[i].y = img_Avatar.getHeight() - i
							* (Card._H() / 2 - 7) - 45;
				} else {
					cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false,
							false, casinoStage.screen.game);
					posChixep[i].y = img_Avatar.getHeight() - i
							* (Card._H() / 2 + 6) - 45;
				}
				cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
				addActor(cardMauBinh[i]);
			}
			break;
		}
	}

	@Override
	public void setExit() {
		super.setExit();
		// All three rows are emptied; the ArrayCard actors stay attached so the next hand can
		// reuse them.
		cardMauBinh[0].removeAllCard();
		cardMauBinh[1].removeAllCard();
		cardMauBinh[2].removeAllCard();
	}

	@Override
	public void resetData() {
		super.resetData();
		// The overlays are null-checked, but cardMauBinh is not, so resetData must follow
		// initPlayer.
		if (ani_thangtrang != null) {
			ani_thangtrang.setVisible(false);
		}
		if (sap3chi != null) {
			sap3chi.setVisible(false);
		}
		if (sapLang != null) {
			sapLang.setVisible(false);
		}

		cardMauBinh[0].removeAllCard();
		cardMauBinh[1].removeAllCard();
		cardMauBinh[2].removeAllCard();
	}

	@Override
	public void setThangTrang(int type) {
		// Types outside 0-6 are ignored and leave the overlay hidden. Inside the range, the
		// drawable is swapped, the image is resized to the region and its origin is recentred so
		// the pulse scales about the middle.
		if (type >= 0 && type <= 6) {
			BaseInfo.gI().startMaubinhAudio();

			TextureRegionDrawable textDraw = new TextureRegionDrawable(
					ResourceManager.shared().thangTrangRegions[type]);
			ani_thangtrang.setDrawable(textDraw);
			ani_thangtrang.setSize(textDraw.getRegion().getRegionWidth(),
					textDraw.getRegion().getRegionHeight());
			ani_thangtrang.setOrigin(ani_thangtrang.getWidth() / 2,
					ani_thangtrang.getHeight() / 2);
			ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2, -35);
			// This pulse (0.6 to 0.5) is added on top of the constructor's pulse, which is never
			// cleared.
			ani_thangtrang.addAction(forever(sequence(scaleTo(0.6f, 0.6f, 0.5f),
					scaleTo(0.5f, 0.5f, 0.5f))));
			ani_thangtrang.setVisible(true);
		}
	}

	@Override
	public void setLoaiBai(final int type) {
		super.setLoaiBai(type);
		// Type -1 shows ani_thang using thangRegions[1][2] and shrinks sap3chi and sapLang to 0.6
		// so they fit beside it.
		if (type == -1) {
			TextureRegionDrawable textDraw = new TextureRegionDrawable(
					ResourceManager.shared().thangRegions[1][2]);
			ani_thang.setDrawable(textDraw);
			ani_thang.setSize(textDraw.getRegion().getRegionWidth(),
					textDraw.getRegion().getRegionHeight());
			sap3chi.setScale(0.6f);
			sapLang.setScale(0.6f);
			ani_thang.setOrigin(ani_thang.getWidth() / 2,
					ani_thang.getHeight() / 2);
			ani_thang.setPosition(-ani_thang.getWidth() / 2, -65);
			ani_thang.addAction(forever(sequence(scaleTo(0.6f, 0.6f, 0.5f),
					scaleTo(0.5f, 0.5f, 0.5f))));
			ani_thang.setVisible(true);
			ani_thang.toFront();
		}
		// Types 0-8 pick a typecardRegions row. The texture swap is posted to the render thread,
		// but toFront below runs at once, on the calling thread.
		if (type >= 0 && type <= 8) {
			final int typeFN = type;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// clearActions drops any pending hide from an earlier call, so a new type is
					// not cut short by an old two-second timer.
					sp_typeCard.clearActions();
					sp_typeCard.setVisible(true);
					TextureRegionDrawable textDraw = new TextureRegionDrawable(
							ResourceManager.shared().typecardRegions[typeFN][0]);
					sp_typeCard.setDrawable(textDraw);
					sp_typeCard
							.setSize(textDraw.getRegion().getRegionWidth(),
									textDraw.getRegion().getRegionHeight());
					sp_typeCard.setOrigin(sp_typeCard.getWidth() / 2,
							sp_typeCard.getHeight() / 2);
					// The banner stays visible for two seconds, then hides itself.
					sp_typeCard.addAction(sequence(delay(2), Actions.run(new Runnable() {
						@Override
						public void run() {
							sp_typeCard.setVisible(false);
						}
					})));
				}
			});
			sp_typeCard.toFront();
		}
	}

	@Override
	public void setPoschi(byte chi) {
		super.setPoschi(chi);
		// The size comes from typecardRegions[1][0], so every placement below assumes that
		// region's dimensions. setLoaiBai later resizes to the chosen type.
		TextureRegionDrawable textDraw = new TextureRegionDrawable(
				ResourceManager.shared().typecardRegions[1][0]);
		sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(),
				textDraw.getRegion().getRegionHeight());
		// chi 1, 2 and 3 move the banner up in steps (for seat 0: y = -50, 10, 70). Any other chi
		// leaves its position unchanged.
		switch (chi) {
		case 1:
			switch (pos) {
			case 0: // mine
				sp_typeCard.setPosition(120, -50);
				break;
			case 1: // enemy left dau
				sp_typeCard.setPosition(-250, -30);
				break;
			case 2: // enemy left cuoi
				sp_typeCard.setPosition(-250, -70);
				break;
			case 3: // enemy right
				sp_typeCard.setPosition(47, -30);
				break;
			}
			break;
		case 2:
			switch (pos) {
			case 0: // mine
				sp_typeCard.setPosition(120, 10);
				break;
			case 1: // enemy left dau
				sp_typeCard.setPosition(-250, 10);
				break;
			case 2: // enemy left cuoi
				sp_typeCard.setPosition(-250, -30);
				break;
			case 3: // enemy right
				sp_typeCard.setPosition(47, 10);
				break;
			}
			break;

		case 3:
			switch (pos) {
			case 0: // mine
				sp_typeCard.setPosition(120, 70);
				break;
			case 1: // enemy left dau
				sp_typeCard.setPosition(-250, 60);
				break;
			case 2: // enemy left cuoi
				sp_typeCard.setPosition(-250, 20);
				break;
			case 3: // enemy right
				sp_typeCard.setPosition(47, 60);
				break;
			}
			break;
		}
		sp_typeCard.toFront();
	}

	@Override
	public void setRank(int rank) {
		// Ranks 0, 2, 3 and 4 play the loss sound and call setAllMo(true). Rank 1 plays the win
		// sound and calls setAllMo(false). Rank 5 plays the win sound and leaves the hand alone.
		// Sounds play only for seat 0 when isView is false.
		switch (rank) {
		case 0:
			if (pos == 0 && !BaseInfo.gI().isView)
				BaseInfo.gI().startLostAudio();
			cardHand.setAllMo(true);
			break;
		case 1:
			img_Xoay.setVisible(true);
			if (pos == 0 && !BaseInfo.gI().isView)
				BaseInfo.gI().startWinAudio();
			cardHand.setAllMo(false);
			break;
		case 2:
		case 3:
		case 4:
			if (pos == 0 && !BaseInfo.gI().isView)
				BaseInfo.gI().startLostAudio();
			cardHand.setAllMo(true);
			break;
		case 5:
			img_Xoay.setVisible(true);
			if (pos == 0 && !BaseInfo.gI().isView)
				BaseInfo.gI().startWinAudio();
			break;
		}
		// This hide timer is queued for every rank, including ranks outside 0-5, although img_Xoay
		// is only shown for ranks 1 and 5.
		img_Xoay.addAction(sequence(delay(10), Actions.run(new Runnable() {

			@Override
			public void run() {
				img_Xoay.setVisible(false);
			}
		})));
	}

	@Override
	public void setMaster(boolean master) {
		// The argument is ignored; the master badge is always hidden for this game.
		img_Master.setVisible(false);
	}

	@Override
	public void setSap3chi(boolean isSap3chi) {
		// The flag sets visibility directly, but the queued action hides the overlay after three
		// seconds either way.
		sap3chi.setVisible(isSap3chi);
		sap3chi.addAction(sequence(delay(3), new Action() {
			@Override
			public boolean act(float delta) {
				sap3chi.setVisible(false);
				// Returning true finishes the action after one run, so the sequence completes
				// instead of hiding the overlay every frame.
				return true;
			}
		}));
	}

	@Override
	public void setSapLang(boolean isSapLang) {
		sapLang.setVisible(isSapLang);
		sapLang.addAction(sequence(delay(3), new Action() {
			@Override
			public boolean act(float delta) {
				sapLang.setVisible(false);
				return true;
			}
		}));
	}

	@Override
	public void setXepXong(int type) {
		super.setXepXong(type);
		img_xepxong.toFront();
		// Type 2 re-enables touch on every card of all three rows, only for the local seat and
		// only when isView is false.
		if (type == 2 && pos == 0 && !BaseInfo.gI().isView) {
			for (int i = 0; i < cardMauBinh[0].getSizeArrayCard(); i++) {
				cardMauBinh[0].getCardbyPos(i).setTouchable(Touchable.enabled);
			}
			for (int i = 0; i < cardMauBinh[1].getSizeArrayCard(); i++) {
				cardMauBinh[1].getCardbyPos(i).setTouchable(Touchable.enabled);
			}
			for (int i = 0; i < cardMauBinh[2].getSizeArrayCard(); i++) {
				cardMauBinh[2].getCardbyPos(i).setTouchable(Touchable.enabled);
			}
		}
	}
}
