/*
 * Reorders the card ids of a hand in place. Cards are first grouped by id/4: groups with two or
 * four members, plus the two highest ids of each three-member group, form the leading block. The
 * rest are split by the key id%32/4 into cards that share that key with at least one other
 * leftover card and single cards. The hand is rewritten as the leading block in descending id
 * order, then the paired leftovers ordered by that key, then the singles in descending id order.
 */
package com.telririo.svip.stagegame.chan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SapXepCardChan {

    private int logicCount = 0;

    private ArrayCardChan cardPlayer;

    /**
     * Scratch lists filled by one locChan pass and emptied by reset, so each sortingCard call
     * starts from empty lists.
     */
    private List<Integer> chanFilter, caFilter, queFilter, listIdChanFilter, listIdCaFilter, threeCardFilter, listCa, listIdFirst, listIdFinal;
    private int[] listIdFinal_2;
    private Comparator<Integer> sortChan;
    private Comparator<Integer> sortCa;

    public SapXepCardChan(ArrayCardChan cardPlayer){
        this.cardPlayer = cardPlayer;

        chanFilter = new ArrayList<>();
        caFilter = new ArrayList<>();
        queFilter = new ArrayList<>();
        listIdChanFilter = new ArrayList<>();
        listIdCaFilter = new ArrayList<>();
        threeCardFilter = new ArrayList<>();
        listCa = new ArrayList<>();
        listIdFirst = new ArrayList<>();
        listIdFinal = new ArrayList<>();


        sortChan = new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o2-o1;
            }
        };

        sortCa = new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                // Orders by the key id%32/4, highest first. For example, ids 5 and 37 both give
                // key 1 and sort as equal.
                return (o2%32/4)-(o1%32/4);
            }
        };
    }

    public void sortingCard(){
        xepChan();
    }


    private void xepChan(){
        locChan();
        reset();
    }

    private void locChan(){
        for (CardChan c : cardPlayer.arrCard) {
            listIdChanFilter.add(c.getId() / 4);
            listIdFirst.add(c.getId());
        }

        //Locw chân đầu tiên
        for (Integer c: listIdFirst) {
            // Frequency counts how many cards in the hand share this id/4. For example, ids 8 and
            // 9 both give 2, so with no other card in that group both go to chanFilter.
            if (Collections.frequency(listIdChanFilter,c/4)==2 || Collections.frequency(listIdChanFilter,c/4)==4){
                chanFilter.add(c);
            }else if(Collections.frequency(listIdChanFilter,c/4)==3){
                threeCardFilter.add(c);
            }else{
                caFilter.add(c);
            }
        }

        //of each group of three, two go to chan and one to ca
        logicCount=0;
        // The descending sort puts the three ids of each triple next to each other, because equal
        // id/4 means consecutive ids. logicCount therefore restarts at each triple. For ids 8, 9
        // and 10 the order is 10, 9, 8: ids 10 and 9 join chanFilter and id 8 joins caFilter.
        Collections.sort(threeCardFilter,sortChan);
        for (int i = 0; i<threeCardFilter.size(); i++){
            logicCount++;
            if (logicCount==1||logicCount==2){
                chanFilter.add(threeCardFilter.get(i));
            }else{
                caFilter.add((threeCardFilter.get(i)));
            }
            if (logicCount==3){
                logicCount=0;
            }
        }

        //Loc ca
        for(Integer c:caFilter){
            listIdCaFilter.add(c % 32 / 4);
        }
        for (Integer c:caFilter) {
            // Every id here has already left chanFilter. A leftover card counts as paired when at
            // least two leftovers share its id%32/4.
            if (Collections.frequency(listIdCaFilter, c % 32 / 4)>=2){
                listCa.add(c);
            }else{
                queFilter.add(c);
            }
        }

        //xep chan, ca, que
        Collections.sort(chanFilter, sortChan);
        Collections.sort(listCa, sortCa);
        Collections.sort(queFilter, sortChan);
        for (Integer c : chanFilter) {
            listIdFinal.add(c);
        }
        for (Integer c : listCa) {
            listIdFinal.add(c);
        }
        for (Integer c : queFilter) {
            listIdFinal.add(c);
        }
        listIdFinal_2 = new int[listIdFinal.size()];
        for (int i = 0; i < listIdFinal_2.length; i++) {
            listIdFinal_2[i] = listIdFinal.get(i);
        }
        for (int i = 0; i < cardPlayer.getSizeArrCard(); i++) {
            cardPlayer.arrCard.get(i).setId(listIdFinal_2[i]);
        }
    }

    private void reset(){
        listIdChanFilter.clear();
        listIdCaFilter.clear();
        chanFilter.clear();
        caFilter.clear();
        queFilter.clear();
        threeCardFilter.clear();
        listCa.clear();
        listIdFirst.clear();
        listIdFinal.clear();
        logicCount=0;
        listIdFinal_2=null;
    }

}
