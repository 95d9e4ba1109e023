/*
 * Shows one poker-style seat: its card hand, chip stack, win/lose feedback and an animated badge
 * for the hand type. The constructor builds the hidden badge image and initCardHand builds the
 * hand. setPosition places the chip stack against the hand and avatar, and initPlayer lays out the
 * hand for the seat. setLoaiBai shows the badge and animates it on the render thread. resetData,
 * setExit, CreateInfoPlayer and setVisibleRank hide the badge again, and setRank plays sound and
 * shows the spinner for the local seat.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.stagegame.base.CasinoStage;

public class PokerPlayer5 extends ABSUser {

    public PokerPlayer5(int pos, CasinoStage casinoStage) {
        super(pos, casinoStage);
        // The badge starts on column 1 of row 0 of the type-card sheet; setLoaiBai later swaps in
        // column 0 of the requested row.
        sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][1]);
        // Disabling touch keeps the badge from catching taps meant for the cards beneath it.
        sp_typeCard.setTouchable(Touchable.disabled);
        sp_typeCard.setVisible(false);
        this.addActor(sp_typeCard);

        // imgUpbo is attached to the screen's dialog stage instead of to this player group, so it
        // is drawn in that layer rather than moving with the seat.
        casinoStage.screen.stageDialog.addActor(imgUpbo);

    }

    @Override
    protected void initCardHand() {
        // The local seat (pos 0) gets 200 as the second ArrayCard argument and every other seat
        // gets 160; initPlayer repeats the same split through setTypeCard.
        if (pos == 0) {
            cardHand = new ArrayCard(0, 200, false, 3, false, false, this.casinoStage.screen.game);
        } else {
            cardHand = new ArrayCard(0, 160, false, 3, false, false, this.casinoStage.screen.game);
        }

    }

    @Override
    public void setPosition(int pos) {
        // The base class places the seat first, so cardHand and img_Avatar already hold their
        // final coordinates when the chip offsets below are computed from them.
        super.setPosition(pos);
        switch (pos) {
            case 0:
                chip.setPosition(cardHand.getX() - 50, img_Avatar.getY(Align.top));
                break;
            // Seats 1 to 4 call setPoslblMoney before being moved. Seats 5 to 8 share one offset
            // (+80, -30), and any other pos keeps the chip where the base class left it.
            case 1:
                chip.setPoslblMoney();
                chip.setPosition(cardHand.getX() + 112, img_Avatar.getY() - 30);
                break;
            case 2:
                chip.setPoslblMoney();
                chip.setPosition(cardHand.getX() + 50, img_Avatar.getY() - 25);
                break;
            case 3:
                chip.setPoslblMoney();
                chip.setPosition(cardHand.getX() + 70, img_Avatar.getY() - 30);
                break;
            case 4:
                chip.setPoslblMoney();
                chip.setPosition(cardHand.getX() + 110, img_Avatar.getY() - 30);
                break;
            case 5:
                chip.setPosition(cardHand.getX() + 80, img_Avatar.getY() - 30);
                break;
            case 6:
                chip.setPosition(cardHand.getX() + 80, img_Avatar.getY() - 30);
                break;
            case 7:
                chip.setPosition(cardHand.getX() + 80, img_Avatar.getY() - 30);
                break;
            case 8:
                chip.setPosition(cardHand.getX() + 80, img_Avatar.getY() - 30);
                break;

        }
        // The chip coordinates are cached after the switch, so xChip and yChip hold the final
        // position for every seat, including the unmatched ones.
        xChip = chip.getX();
        yChip = chip.getY();
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        lbl_SoBai.setVisible(false);
        bkg_sobai.setVisible(false);
        img_Master.setVisible(false);
        // Seat 0 keeps 200; the following check overwrites it with 160 for every other seat,
        // matching the values chosen in initCardHand.
        cardHand.setTypeCard(0, 200, false);
        if (pos != 0) {
            cardHand.setTypeCard(0, 160, false);
        }

        switch (pos) {
            // Only seats 0 to 4 are placed here: seat 0 sits to the right at (130, -40) and seats
            // 1 to 4 to the left at (-160, -40). Other seats keep the hand position they already
            // had.
            case 0:
                cardHand.setPosition(130, -40);
                break;
            case 1:
                cardHand.setPosition(-160, -40);
                break;
            case 2:
                cardHand.setPosition(-160, -40);
                break;
            case 3:
                cardHand.setPosition(-160, -40);
                break;
            case 4:
                cardHand.setPosition(-160, -40);
                break;

        }
    }

    @Override
    public void addToCardHand(int card, boolean isTouch) {
        super.addToCardHand(card, isTouch);
        // After the base bookkeeping, the card is also added visually to cardHand, with isTouch
        // passed through to decide whether it reacts to input.
        addToCard(cardHand, card, true, isTouch,false);
    }

    @Override
    public void setRank(int rank) {
        // Ranks 1 and 5 show the spinner and ranks 0, 2, 3 and 4 do not; any other rank does
        // nothing, because the base setRank is not called. Sound plays only for seat 0 when
        // BaseInfo.isView is false.
        switch (rank) {
            case 0:
                if (pos == 0 && BaseInfo.gI().isView == false) {
                    BaseInfo.gI().startLostAudio();
                }
                break;
            case 1:
                img_Xoay.setVisible(true);
                if (pos == 0 && BaseInfo.gI().isView == false) {
                    BaseInfo.gI().startWinAudio();
                }
                break;
            case 2:
                if (pos == 0 && BaseInfo.gI().isView == false) {
                    BaseInfo.gI().startLostAudio();
                }
                break;
            case 3:
                if (pos == 0 && BaseInfo.gI().isView == false) {
                    BaseInfo.gI().startLostAudio();
                }
                break;
            case 4:
                if (pos == 0 && BaseInfo.gI().isView == false) {
                    BaseInfo.gI().startLostAudio();
                }
                break;
            case 5:
                img_Xoay.setVisible(true);
                if (pos == 0 && BaseInfo.gI().isView == false) {
                    BaseInfo.gI().startWinAudio();
                }
                break;
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // The null check keeps this safe if the base class calls resetData before the constructor
        // has created sp_typeCard.
        if (sp_typeCard != null) {
            sp_typeCard.setVisible(false);
        }
    }

    @Override
    public void setExit() {
        super.setExit();
        if (sp_typeCard != null) {
            sp_typeCard.setVisible(false);
        }
    }

    @Override
    public void CreateInfoPlayer(PlayerInfo pl) {
        super.CreateInfoPlayer(pl);
        if (sp_typeCard != null) {
            sp_typeCard.setVisible(false);
        }
    }

    @Override
    public void setVisibleRank(boolean isVi) {
        // Whatever isVi is, the badge and ani_thang end up hidden after the base class has applied
        // its own visibility.
        super.setVisibleRank(isVi);
        if (sp_typeCard != null) {
            sp_typeCard.setVisible(false);
        }
        ani_thang.setVisible(false);
    }

    @Override
    public void setLoaiBai(int type) {
        super.setLoaiBai(type);
        // Only types 0 to 8 show a badge, one per row of typecardRegions used here; other values
        // change only what the base class handles.
        if (type >= 0 && type <= 8) {
            final int typeFN = type;
            // The actor changes are posted to the libGDX render thread, so setLoaiBai can be
            // called from a thread that does not own the scene graph.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // Clearing first stops a previous move and pulse from stacking with the new
                    // one when the badge is shown again.
                    sp_typeCard.clearActions();
                    sp_typeCard.setVisible(true);
                    TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[typeFN][0]);
                    sp_typeCard.setDrawable(textDraw);

                    // Sizing to the region's pixel size and centring the origin makes the scale
                    // pulse grow and shrink around the badge's middle.
                    sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
                    sp_typeCard.setOrigin(Align.center);
                    // Start point: half the badge width plus 110 to the left of the hand and 40
                    // below it. For example, a 100-wide badge with cardHand at x 0 starts at x = 0
                    // - 50 - 110 = -160.
                    sp_typeCard.setPosition(cardHand.getX() - sp_typeCard.getWidth() / 2 - 110, cardHand.getY() - 40);
                    // Each seat rises over 0.5 s, by 105 for seats 0, 1 and 4 and by 77 for seats
                    // 2 and 3, with small left shifts. It then pulses between scale 0.8 and 1 with
                    // a 1 s period until cleared. Seats outside 0 to 4 stay at the start point
                    // without animation.
                    switch (pos) {
                        case 0:
                            sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX(), sp_typeCard.getY() + 105, 0.5f),
                                    Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))))));
                            break;
                        case 1:
                            sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 20, sp_typeCard.getY() + 105, 0.5f),
                                    Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))))));
                            break;
                        case 2:
                            sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 10, sp_typeCard.getY() + 77, 0.5f),
                                    Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))))));
                            break;
                        case 3:
                            sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 20, sp_typeCard.getY() + 77, 0.5f),
                                    Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))))));
                            break;
                        case 4:
                            sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 20, sp_typeCard.getY() + 105, 0.5f),
                                    Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1, 1, 0.5f))))));
                            break;
                    }           
                }
            });
        }

    }

}
