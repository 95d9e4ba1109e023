/*
 * Lays out a hand of playing cards as a scene2d Group that owns a fixed pool of Card actors, built
 * once in the constructor and reused. The ordered id list arrIntCard drives everything: each add,
 * remove or setArrCard call edits that list and then calls reAddAllCard, which copies ids into the
 * first pool slots, hides the rest and positions the visible ones by the layout type. The onfire
 * methods animate cards out of the hand, either toward a fixed point or toward the matching slots
 * of the current casino's tableArrCard2, and remove each id when its move ends. The setArrCard
 * overloads with four or five arguments add a staggered dealing animation on top of the normal
 * layout, and the getters read ids back from the pool or from the list.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.RTL;

import java.util.Vector;

public class ArrayCard extends Group {
    private int type;// 0 nam giua,1 trai qua,2 phai qua,3 nam giua chia deu
    // ,4 trai qua chia deu
    private float maxW, wCard;
    /**
     * Pool size, fixed at construction; a hand longer than this makes arrCard.get throw inside
     * reAddAllCard, where the exception is caught and printed and the layout is left part done.
     */
    private int maxCard;


    /**
     * Horizontal step between neighbouring cards, as computed by the last layout pass.
     */
    private float disCard;
    private boolean isSmall = false;
    public static final float sizeCardSmall = 0.8f;
    /**
     * Set by the onfire methods: true when the id was not found in the hand and pool slot 0 was
     * animated in its place.
     */
    boolean isUp;

    /**
     * Ordered ids in the hand; index i is shown by pool slot i, and getSize counts this list
     * rather than the pool.
     */
    private Vector<Integer> arrIntCard;
    /**
     * Pool of maxCard Card actors, all added as children once; slots beyond getSize stay hidden.
     */
    private Vector<Card> arrCard;
    public boolean isAllMo, isTouch = false;
    public boolean inone;
    private MainGame mainGame;

    /**
     * Builds the pool before any id is known, so every later layout only reassigns ids,
     * visibility, scale and position to existing actors and never adds children.
     */
    public ArrayCard(int type, int maxW, boolean isSmall, int maxCard, boolean inone, boolean isTouch, MainGame mainGame) {
        this.type = type;
        this.maxW = maxW;
        this.isSmall = isSmall;
        this.maxCard = maxCard;
        this.mainGame = mainGame;
        if (this.isSmall) {
            wCard = Card._W() * sizeCardSmall;
        } else {
            wCard = Card._W() * 1f;
        }
        this.inone = inone;
        arrCard = new Vector<Card>();
        // Each pool card starts hidden with id 53; when isTouch is false it is made untouchable so
        // it cannot be selected.
        for (int i = 0; i < maxCard; i++) {
            Card card = new Card();
            card.setId(53);
            card.setVisible(false);
            if (this.isSmall)
                card.setScale(sizeCardSmall);
            if (!isTouch)
                card.setTouchable(Touchable.disabled);
            arrCard.add(card);
            addActor(card);
        }

        arrIntCard = new Vector<Integer>();
        isAllMo = false;
    }

    /**
     * Changes the layout parameters without laying cards out again, so call reAddAllCard
     * afterwards. wCard is recomputed only when isSmall is true; otherwise it keeps its earlier
     * value.
     */
    public void setTypeCard(int type, int maxW, boolean isSmall) {
        this.type = type;
        this.maxW = maxW;
        this.isSmall = isSmall;
        if (this.isSmall) {
            wCard = Card._W() * sizeCardSmall;
        }
    }

    /**
     * Appends to the end of the hand and lays out every card again, so adding n cards one by one
     * runs n layout passes.
     */
    public void addCard(int id) {
        arrIntCard.add(id);
        reAddAllCard();
    }

    /**
     * Looks only at the first getSize pool slots, so hidden slots never match; returns the first
     * slot with that id, or null when none matches.
     */
    public Card getCardbyID(int id) {
        try {
            for (int i = 0; i < arrIntCard.size(); i++) {
                if (arrCard.get(i).getId() == id) {
                    return arrCard.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public Card getCardbyPos(int pos) {
        // Returns the pool actor at pos even when that slot is hidden; a pos of maxCard or more
        // makes Vector.get throw.
        return arrCard.get(pos);
    }

    /**
     * Removes only the first occurrence of id, so duplicates stay; the relayout then moves each
     * later id down one pool slot.
     */
    public void removeCardByID(int id) {
        for (int i = 0; i < arrIntCard.size(); i++) {
            if (arrIntCard.get(i) == id) {
                arrIntCard.remove(i);
                reAddAllCard();
                break;
            }
        }
    }

    public void removeCardByPos(int pos) {
        // A position past the end of the hand is ignored with no change.
        if (pos < arrIntCard.size()) {
            arrIntCard.remove(pos);
            reAddAllCard();
        }
    }

    //置き換えてすべてのカードを追加する
    public void reAddAllCard() {

        // Steps run in this order: reapply the small scale, copy ids into the visible slots, hide
        // the unused slots, then position. Positions depend on the count set up by the earlier
        // steps.
        try {
            for (int i = 0; i < maxCard; i++) {
                if (isSmall) {
                    arrCard.get(i).setScale(sizeCardSmall);
                }
            }

            for (int i = 0; i < arrIntCard.size(); i++) {
                arrCard.get(i).setId(arrIntCard.get(i));


                arrCard.get(i).setVisible(true);

            }
            // Hides slots left over from a longer hand, so a shrinking hand never shows stale
            // cards.
            for (int i = arrIntCard.size(); i < maxCard; i++) {
                arrCard.get(i).setVisible(false);
            }

            // In inone mode every visible card sits at the origin, stacked on one spot.
            if (inone) {
                for (int i = 0; i < arrIntCard.size(); i++) {
                    arrCard.get(i).setPosition(0, 0);
                }
            } else {

                if (type == 0) {// nam giua

                    // Cards sit side by side while they fit and overlap once they don't; e.g. maxW
                    // 300 and wCard 100 with 5 cards: 500 exceeds 300, so disCard = 300 / 5 = 60.
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }

                    // Centres the row on x = 0. With 4 cards, 4/2 - 0.5 = 1.5, giving -1.5d,
                    // -0.5d, 0.5d, 1.5d. With 3 cards the integer division gives 1, giving -d, 0,
                    // d.
                    if(arrIntCard.size()%2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i)
                                    .setPosition(
                                            -(arrIntCard.size() / 2 - 0.5f) * disCard + i * disCard,
                                            0);
                        }
                    }else{
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i)
                                    .setPosition(
                                            -(arrIntCard.size() / 2 ) * disCard + i * disCard,
                                            0);
                        }
                    }

                } else if (type == 1) {// da qua
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        // Grows rightward from x = 0.
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }
                } else if (type == 2) {// da qua phai
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        // The last card sits at x = 0 and earlier ones extend leftward; e.g. 3
                        // cards with step d give -2d, -d, 0.
                        arrCard.get(i).setPosition(
                                -(getSize() - 1) * disCard + i * disCard, 0);
                    }
                } else if (type == 3) {// tat ca nam giua den
                    // Unlike type 0, the step is always maxW / n, so the cards spread over the
                    // whole width even when they would fit at wCard; 4 cards over 200 gives 50
                    // each.
                    disCard = maxW / arrIntCard.size();
                    if(arrIntCard.size()%2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i)
                                    .setPosition(
                                            -(arrIntCard.size() / 2 - 0.5f) * disCard + i * disCard,
                                            0);
                        }
                    }else{
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i)
                                    .setPosition(
                                            -(arrIntCard.size() / 2 ) * disCard + i * disCard,
                                            0);
                        }
                    }

                } else if (type == 4) {// da qua, chia deu
                    // Like type 1 but always spread over maxW, so the step is maxW / n whether or
                    // not the cards fit.
                    disCard = maxW / arrIntCard.size();
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //すべてのカードを置き換えて追加します、最後のカードにマークを付けて、2番目のパラメーターを変更します。
    public void reAddAllCard(int[] cardMo) {

        // Same layout as reAddAllCard(), but it first clears the Mo flag on each visible slot. It
        // then sets the flag on slots whose id appears in cardMo; a null or empty cardMo leaves
        // all of them cleared.
        try {
            for (int i = 0; i < maxCard; i++) {
                if (isSmall) {
                    arrCard.get(i).setScale(sizeCardSmall);
                }
            }

            for (int i = 0; i < arrIntCard.size(); i++) {
                arrCard.get(i).setId(arrIntCard.get(i));
                arrCard.get(i).setVisible(true);
                arrCard.get(i).setMo(false);
            }

            if (cardMo != null && cardMo.length > 0) {
                for (int i = 0; i < arrIntCard.size(); i++) {
                    for (int j = 0; j < cardMo.length; j++) {
                        if (arrCard.get(i).getId() == cardMo[j]) {
                            arrCard.get(i).setMo(true);
                        }
                    }
                }
            }

            // Hides the spare slots. Their Mo flag is left as it was.
            for (int i = arrIntCard.size(); i < maxCard; i++) {
                arrCard.get(i).setVisible(false);
            }

            if (inone) {
                for (int i = 0; i < arrIntCard.size(); i++) {
                    arrCard.get(i).setPosition(0, 0);
                }
            } else {

                if (type == 0) {// nam giua

                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }

                    if(arrIntCard.size()%2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i)
                                    .setPosition(
                                            -(arrIntCard.size() / 2 - 0.5f) * disCard + i * disCard,
                                            0);
                        }
                    }else{
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i)
                                    .setPosition(
                                            -(arrIntCard.size() / 2 ) * disCard + i * disCard,
                                            0);
                        }
                    }

                } else if (type == 1) {// da qua
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }
                } else if (type == 2) {// da qua phai
                    if (maxW >= arrIntCard.size() * wCard) {
                        disCard = wCard;
                    } else {
                        disCard = maxW / arrIntCard.size();
                    }
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(
                                -(getSize() - 1) * disCard + i * disCard, 0);
                    }
                } else if (type == 3) {// tat ca nam giua den
                    disCard = maxW / arrIntCard.size();
                    if(arrIntCard.size()%2 == 0) {
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i)
                                    .setPosition(
                                            -(arrIntCard.size() / 2 - 0.5f) * disCard + i * disCard,
                                            0);
                        }
                    }else{
                        for (int i = 0; i < arrIntCard.size(); i++) {
                            arrCard.get(i)
                                    .setPosition(
                                            -(arrIntCard.size() / 2 ) * disCard + i * disCard,
                                            0);
                        }
                    }

                } else if (type == 4) {// da qua, chia deu
                    disCard = maxW / arrIntCard.size();
                    for (int i = 0; i < arrIntCard.size(); i++) {
                        arrCard.get(i).setPosition(i * disCard, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //カードを場に出す
    public void onfireCard(final int[] cards) {
        // Sends each listed id out of the hand. Each card gets its own moveTo, then a removal;
        // only the last card's completion reveals the table's tableArrCard2.
        if (cards == null)
            return;
        // For game ids 1, 6 and 11, the played ids are also recorded on the current casino as
        // tableArrCard.
        if (mainGame.gameID == 1
                || mainGame.gameID == 6 || mainGame.gameID == 11)
            mainGame.mainScreen.curentCasino.tableArrCard = cards;
        final int size = cards.length;

        for (int i = 0; i < cards.length; i++) {
            Card card = getCardbyID(cards[i]);
            float w = wCard;

            isUp = false;
            // An id missing from the hand falls back to pool slot 0, and the target x is computed
            // with the reduced small width.
            if(card == null){
                card = arrCard.get(0);
                isUp = true;
                w = wCard * sizeCardSmall;
            }
            if(card == null)
                return;

            final Card card0 = card;
            final int id = card0.getId();
            final int k = i;
            // Default target: a fixed point expressed in this group's parent coordinates, shifted
            // left by the card width.
            float xEnd = 480 - getParent().getX() - w, yEnd = 270 - getParent().getY();


            if (mainGame.gameID == 1
                    || mainGame.gameID == 6 || mainGame.gameID == 11) {
                // Only on the first card: the table's previous play moves from tableArrCard2 into
                // tableArrCard1, and the new ids are loaded into tableArrCard2. That group stays
                // hidden while the cards are in flight.
                if (k == 0) {

                    if (mainGame.mainScreen.curentCasino.tableArrCard2
                            .getArrCardAll() != null)
                        mainGame.mainScreen.curentCasino.tableArrCard1
                                .setArrCard(
                                        mainGame.mainScreen.curentCasino.tableArrCard2
                                                .getArrCardAll(), false, false,
                                        false);

                    mainGame.mainScreen.curentCasino.tableArrCard2.setArrCard(
                            cards, false, false, false);
                    mainGame.mainScreen.curentCasino.tableArrCard2
                            .setVisible(false);
                }

                // Card k flies to the slot that shows position k in tableArrCard2, so that table's
                // pool must hold at least cards.length slots. Both parent offsets are subtracted
                // to turn its position into this group's coordinates.
                Card cardtemp = mainGame.mainScreen.curentCasino.tableArrCard2
                        .getCardbyPos(k);
                // Ids 0 to 51 land 20 units lower than the slot; any other id lands exactly on it.
                if (id <= 51 && id >= 0) {
                    xEnd = cardtemp.getParent().getX() + cardtemp.getX() - getParent().getX() - getX();
                    yEnd = cardtemp.getParent().getY() + cardtemp.getY() - getParent().getY() - getY()
                            - 20;
                } else {
                    xEnd = cardtemp.getParent().getX() + cardtemp.getX() - getParent().getX() - getX();
                    yEnd = cardtemp.getParent().getY() + cardtemp.getY() - getParent().getY() - getY();
                }
            }

            Action action0 = Actions.moveTo(xEnd, yEnd, Res.speedCard);
            // The id was captured before the move, so removal is by id rather than by actor. The
            // relayout it triggers reassigns and repositions every remaining slot.
            Action action1 = Actions.run(new Runnable() {

                @Override
                public void run() {
                    removeCardByID(id);
                    if (k == size - 1) {
                        if (mainGame.gameID == 1
                                || mainGame.gameID == 6 || mainGame.gameID == 11) {

                            mainGame.mainScreen.curentCasino.tableArrCard2
                                    .setVisible(true);
                        }

                    }
                }
            });
            Action actionall = Actions.sequence(action0, action1);
            final Action actionall0 = actionall;

            // The action is attached on the render thread via postRunnable; clearActions drops any
            // animation still running on that actor.
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    card0.clearActions();
                    card0.addAction(actionall0);
                }
            });

        }
    }

    //カードを場に出す (TLMN)
    public void onfireCardTLMN(final int[] cards) {
        // Variant of onfireCard that records and retargets the table only for game ids 1 and 11.
        // It moves by the card centre and shrinks while moving, and the move takes 0.1 s longer.
        if (cards == null)
            return;
        if (mainGame.gameID == 1 || mainGame.gameID == 11) {
            mainGame.mainScreen.curentCasino.tableArrCard = cards;
        }
        final int size = cards.length;
        for (int i = 0; i < cards.length; i++) {
            Card card = getCardbyID(cards[i]);
            float w = wCard;
            isUp = false;
            if(card == null){
                card = arrCard.get(0);
                isUp = true;
                // Fallback width uses the literal 0.8 rather than sizeCardSmall.
                w = wCard * 0.8f;
            }
            if(card == null)
                return;

            final Card card0 = card;
            final int id = card0.getId();
            final int k = i;
            float xEnd = 480 - getParent().getX() - w, yEnd = 270
                    - getParent().getY();


            if (mainGame.gameID == 1 || mainGame.gameID == 11) {
                if (k == 0) {

                    if (mainGame.mainScreen.curentCasino.tableArrCard2
                            .getArrCardAll() != null)
                        mainGame.mainScreen.curentCasino.tableArrCard1
                                .setArrCard(
                                        mainGame.mainScreen.curentCasino.tableArrCard2
                                                .getArrCardAll(), false, false,
                                        false);

                    mainGame.mainScreen.curentCasino.tableArrCard2.setArrCard(
                            cards, false, false, false);
                    mainGame.mainScreen.curentCasino.tableArrCard2
                            .setVisible(false);
                }

                Card cardtemp = mainGame.mainScreen.curentCasino.tableArrCard2
                        .getCardbyPos(k);
                if (id <= 51 && id >= 0) {

                    // Offsets from the slot by half a card width plus 5. With several cards, the
                    // first gets an extra 5 and card i gets -2i: i = 0 gives +10 in total, i = 1
                    // gives +3, i = 2 gives +1, i = 3 gives -1.
                    if(size == 1){
                        xEnd = cardtemp.getParent().getX() + cardtemp.getX() - getParent().getX() - getX() + Card._W()/2 + 5f;
                    }else {
                        float xTemp = cardtemp.getParent().getX() + cardtemp.getX() - getParent().getX() - getX() + Card._W()/2 ;
                        int c = i == 0 ? 5 : i * -2;
                        xTemp += 5f + c;
                        xEnd = xTemp;
                    }

                    // The y target also aims at the slot's vertical centre, then drops by 45.
                    yEnd = cardtemp.getParent().getY() + cardtemp.getY() - getParent().getY() - getY()
                            + Card._H()/2 - 45f;
                } else {
                    xEnd = cardtemp.getParent().getX() + cardtemp.getX() - getParent().getX() - getX();
                    yEnd = cardtemp.getParent().getY() + cardtemp.getY() - getParent().getY() - getY();
                }
            }

            // Fixed target scale, applied instantly because no duration is given, alongside the
            // move.
            Action actionscale = Actions.scaleTo(0.86956525f, 0.86956525f);
            Action action0 = Actions.moveToAligned(xEnd, yEnd, Align.center, Res.speedCard + 0.1f);
            // act returns true, so this action finishes on its first frame and runs its body once.
            Action action1 = new Action() {

                @Override
                public boolean act(float delta) {
                    removeCardByID(id);
                    if (k == size - 1) {
                        // The reveal check still includes game id 6, but for that id tableArrCard2
                        // was not filled here.
                        if (mainGame.gameID == 1
                                || mainGame.gameID == 6 || mainGame.gameID == 11) {

                            mainGame.mainScreen.curentCasino.tableArrCard2
                                    .setVisible(true);
                        }

                    }
                    return true;
                }
            };
            // Move and scale run together, then removal, so the hand relays out only after the
            // card arrives.
            Action actionall = Actions.sequence(Actions.parallel(action0, actionscale), action1);
            final Action actionall0 = actionall;

            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    card0.clearActions();
                    card0.addAction(actionall0);
                }
            });
        }
    }

    //選択されたカードを取得
    public int[] getArrCardChoose() {
        // Collects the ids of selected cards among the visible slots, in ascending order; returns
        // null rather than an empty array when nothing is selected.
        int[] arr = null;
        for (int i = 0; i < getSize(); i++) {
            if (arrCard.get(i).isChoose) {
                arr = RTL.insertArray(arr, arrCard.get(i).getId());

            }
        }
        if (arr != null) {
            arr = RTL.sort(arr);
        }

        return arr;
    }

    /**
     * Same as getArrCardChoose, but each id is first mapped through Card.cardPaint, and the mapped
     * values are sorted.
     */
    public int[] getArrCardChooseXam() {
        int[] arr = null;
        for (int i = 0; i < getSize(); i++) {
            if (arrCard.get(i).isChoose) {
                arr = RTL.insertArray(arr, Card.cardPaint[arrCard.get(i).getId()]);
            }
        }
        if (arr != null) {
            arr = RTL.sort(arr);
        }
        return arr;
    }

    //すべての取得カード
    public int[] getArrayCardAllTrue() {
        // Reads every pool slot, hidden ones included, so the length always equals the pool size
        // and hidden slots report their stale ids. Never returns null.
        int[] cardO = null;
        for (int i = 0; i < arrCard.size(); i++) {
            cardO = RTL.insertArray(cardO, arrCard.get(i).getId());
        }
        if (cardO == null)
            cardO = new int[0];
        return cardO;
    }

    //すべてのカード
    public int[] getArrCardAll() {
        // Sorted copy of the hand's ids, or an empty array, never null, when the hand is empty.
        int[] arr = null;
        for (int i = 0; i < getSize(); i++) {
            arr = RTL.insertArray(arr, arrIntCard.get(i));
        }
        if (arr != null)
            arr = RTL.sort(arr);
        if (arr == null) {
            arr = new int[0];
        }
        return arr;
    }

    //カードを配置
    public void setArrCard(int[] cards) {
        // The first layout pass hides every slot; the adds then rebuild the hand in the given
        // order. cards must not be null.
        arrIntCard.clear();
        reAddAllCard();
        for (int i = 0; i < cards.length; i++) {
            addCard(cards[i]);
        }
    }

    //最後のカードにマークを付けます
    public void setArrCard(int[] cards, int[] cardMo) {
        // The marked pass runs while the hand is empty; each following addCard uses the plain
        // layout, which does not touch Mo flags.
        arrIntCard.clear();
        reAddAllCard(cardMo);
        for (int i = 0; i < cards.length; i++) {
            addCard(cards[i]);
        }
    }

    /**
     * Null is treated as an empty hand. The inone flag is stored only for a non-empty array.
     */
    public void setArrCard(final int[] cards, boolean isDearling, boolean inone, boolean isFlipCard) {
        if (cards != null) {
            for(int i = 0; i < cards.length; i++){
                System.out.println("cards[i] = " + cards[i]);
            }
        }
        if (cards == null)
            setArrCard(new int[0]);
        else {
            if (cards.length == 0) {
                setArrCard(cards);
            } else {
                this.inone = inone;
                setArrCard(cards);
                // Final scale each card settles at: sizeCardSmall for a small hand, else 1.
                float scale = 1f;
                if (isSmall) {
                    scale = sizeCardSmall;
                }
                // Resets every visible card to full scale before the dealing or settling pass
                // decides its real scale.
                for (int i = 0; i < getSize(); i++) {
                    arrCard.get(i).setScale(1f);
                }
                for (int i = 0; i < getSize(); i++) {
                    if (isDearling) {
                        final int k = i;
                        final Card card = getCardbyPos(k);
                        // Start point of the deal: a fixed point in this group's coordinates,
                        // shifted by half the card size so the card is centred on it.
                        final float xBegin = 480 - card.getWidth() / 2 - getParent().getX() - this.getX();
                        final float yBegin = 270 - getParent().getY() - this.getY() - card.getHeight() / 2;
                        // The end point is read from the layout setArrCard(cards) just produced,
                        // so the layout must run before this capture.
                        final float xEnd = card.getX(), yEnd = card.getY();
                        // Staggers the deal by 0.1 s per card; the fifth card (i = 4) waits 0.4 s.
                        final float delay = 0.1f * i;

                        try {
                            // Shrinks the card to zero over the delay, so it vanishes from its
                            // laid-out spot until its turn; for i = 0 the duration is zero.
                            Action action0 = Actions.scaleTo(0, 0, delay,
                                    Interpolation.circle);
                            final float f1 = scale;
                            // At its turn, the card snaps to its final scale at the start point
                            // and plays the deal sound before it moves.
                            Action action1 = Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    card.setScale(f1);
                                    card.setPosition(xBegin, yBegin);
                                    BaseInfo.gI().startchiabaiAudio();
                                    if(isFlipCard){
                                    }

                                    // After the last card of an inone hand, finds the player whose
                                    // cardHand is this group and shows its count label. On a
                                    // PhomStage the label and its background are hidden instead.
                                    if (k == getSize() - 1 && inone) {
                                        for (int j = 0; j < mainGame.mainScreen.curentCasino.nUsers; j++) {
                                            if (mainGame.mainScreen.curentCasino.players[j].cardHand == ArrayCard.this) {
                                                if (!(mainGame.mainScreen.curentCasino instanceof PhomStage)) {
                                                    mainGame.mainScreen.curentCasino.players[j].setSobai(getSize());
                                                    mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(true);
                                                    mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(true);
                                                } else {
                                                    mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(false);
                                                    mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            });

                            // Slides from the start point back to the laid-out position using
                            // circle easing.
                            Action action2 = Actions.moveTo(xEnd, yEnd, Res.speedCard, Interpolation.circle);

                            Action actionall = Actions.sequence(action0, action1, action2);

                            final Action actionalla = actionall;

                            card.addAction(actionalla);
                        } catch (Exception e) {
                            // If building the actions throws, the card is placed directly at its
                            // final scale and position with no animation.
                            card.setScale(scale);
                            card.setPosition(xEnd, yEnd);
                        }
                    } else {
                        // Without dealing, cards only take the final scale and keep the positions
                        // from the layout.
                        arrCard.get(i).setScale(scale);
                    }
                }
            }
        }
    }

    /**
     * Dealing variant that sets the marks through setArrCard(cards, cardMo) and skips the debug
     * print. It hides the cards first and eases linearly instead of with the circle curve.
     */
    public void setArrCard(final int[] cards, int[] cardMo, boolean isDearling, boolean inone, boolean isFlipCard) {
        if (cards == null)
            setArrCard(new int[0]);
        else {
            if (cards.length == 0) {
                setArrCard(cards);
            } else {
                this.inone = inone;
                setArrCard(cards, cardMo);
                float scale = 1f;
                if (isSmall) {
                    scale = sizeCardSmall;
                }
                for (int i = 0; i < getSize(); i++) {
                    // Zero scale hides every card at once, so even undealt cards stay invisible
                    // until their run step. With no dealing, the else branch restores them.
                    arrCard.get(i).setScale(0f);
                }
                for (int i = 0; i < getSize(); i++) {
                    if (isDearling) {
                        final int k = i;
                        final Card card = getCardbyPos(k);
                        final float xBegin = 480 - card.getWidth() / 2 - getParent().getX() - this.getX();
                        final float yBegin = 270 - getParent().getY() - this.getY() - card.getHeight() / 2;
                        final float xEnd = card.getX(), yEnd = card.getY();

                        // Keeps the scale at zero during the 0.1 s-per-card stagger.
                        Action action0 = Actions.scaleTo(0, 0, 0.1f * i);
                        final float f1 = scale;
                        Action action1 = Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                card.setScale(f1);
                                card.setPosition(xBegin, yBegin);
                                BaseInfo.gI().startchiabaiAudio();
                                if(isFlipCard){
                                }

                                if (k == getSize() - 1 && inone) {
                                    for (int j = 0; j < mainGame.mainScreen.curentCasino.nUsers; j++) {
                                        if (mainGame.mainScreen.curentCasino.players[j].cardHand == ArrayCard.this) {
                                            if (!(mainGame.mainScreen.curentCasino instanceof PhomStage)) {
                                                mainGame.mainScreen.curentCasino.players[j].setSobai(getSize());
                                                mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(true);
                                                mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(true);
                                            } else {
                                                mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(false);
                                                mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(false);
                                            }
                                        }
                                    }
                                }

                            }
                        });
                        // Same slide back to the laid-out position, with default linear
                        // interpolation.
                        Action action2 = Actions.moveTo(xEnd, yEnd, Res.speedCard);

                        Action actionall = Actions.sequence(action0, action1, action2);

                        card.addAction(actionall);
                    } else {
                        arrCard.get(i).setScale(scale);
                    }
                }
            }
        }
    }


    //すべての最後のカードにマークを付けます
    public void setAllMo(boolean isMo) {
        // Covers every pool slot, hidden ones too, and records the state in isAllMo.
        isAllMo = isMo;
        for (int i = 0; i < arrCard.size(); i++) {
            arrCard.get(i).setMo(isMo);
        }
    }

    //カードIDに基づいてマークを付ける
    public void setCardMoByID(int id, boolean isMo) {
        // Unknown ids are ignored; only the first visible card with that id is marked.
        Card card = getCardbyID(id);
        if (card != null)
            card.setMo(isMo);
    }

    //すべてのカードを削除します
    public void removeAllCard() {
        // Empties the hand; the relayout hides every pool slot.
        arrIntCard.clear();
        reAddAllCard();
    }

    //カードの枚数を取得
    public int getSize() {
        // Number of ids in the hand, which is also the number of visible slots.
        return arrIntCard.size();
    }

    //すべてのカードオブジェクトの数を取得
    public int getSizeArrayCard() {
        // Pool size, which stays equal to maxCard.
        return arrCard.size();
    }

    //すべてのカードの状態をリセット
    public void reSet() {

        // Clears both the Mo flag and the selection on every pool slot. The ids and the layout are
        // unchanged.
        setAllMo(false);
        for (int i = 0; i < arrCard.size(); i++) {
            arrCard.get(i).setChoose(false);
        }
    }

    //カードマークはすべての最後のカードのプロパティにセットされます
    public void setCardMo(int[] cards) {
        // A null or empty list changes nothing. Otherwise all marks are cleared first, so only the
        // listed ids that are in the hand end up marked.
        if (cards != null && cards.length > 0) {
            setAllMo(false);
            for (int i = 0; i < cards.length; i++) {
                if (getCardbyID(cards[i]) != null)
                    getCardbyID(cards[i]).setMo(true);
            }
        }
    }
}
