/*
 * Declares the contract for the mine-prize screen: the presenter loads, refreshes and clears prize
 * records and sets empty and loading state, while the view shows the record list and count, empty
 * and loading states, per-item tips, and can enable or disable refreshing.
 */
package com.duowan.kiwi.unpack.impl.api;

import android.view.View;

import java.util.List;

import ryxq.MinePrizeRecord;

public interface IUnPackMinePresenterViewContract {

    interface IUnPackMineView {

        void hideEmptyState();

        void showEmptyState();

        void setPrizeCount(int count);

        boolean isPrizeListEmpty();

        void updatePrizeList(List<MinePrizeRecord> list);

        void setLoadingVisible(boolean visible);

        void refreshView();

        void showItemTip(View itemView, int position);

        void setRefreshEnabled(boolean enabled);

    }

    interface IUnPackMinePresenter {

        void setEmptyVisible(boolean visible);

        void setLoadingState(boolean loading);

        void loadMinePrizes();

        void refreshMinePrizes();

        void clearMinePrizes();
    }
}
