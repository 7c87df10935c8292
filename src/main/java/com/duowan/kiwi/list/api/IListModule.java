/*
 * Holds shared list state, each part with a reset. The parts are the selected game id, which
 * observers can bind to, an inserted pid, an inserted moment id and a card-list scroll-to-top
 * flag.
 */
package com.duowan.kiwi.list.api;

import com.duowan.ark.bind.DependencyProperty;

public interface IListModule {
     String KEY_GAME_ID = "game_id";
     String KEY_INSERT_MOM_ID = "insert_mom_id";
     /**
      * The enable switch values are the strings "0" and "1", not booleans.
      */
     String VALUE_DISABLE = "0";
     String VALUE_ENABLE = "1";
     String KEY_CARD_LIST_SCROLL_TOP = "card_list_scrolltop";

    void setSelectedGameId(int gameId);
    int getSelectedGameId();

    void resetSelectedGameId();

    void bindSelectedGameId(DependencyProperty.Observer<Integer> observer);

    void unbindSelectedGameId(DependencyProperty.Observer<Integer> observer);
    void setInsertPid(long insertPid);

    long getInsertPid();
    void resetInsertPid();

    void setInsertMomId(long insertMomId);
    long getInsertMomId();

    void resetInsertMomId();
    void setCardListScrollTop(boolean scrollTop);
    boolean getCardListScrollTop();
    void resetCardListScrollTop();
}
