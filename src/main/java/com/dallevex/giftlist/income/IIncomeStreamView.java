/*
 * Callbacks through which income-detail results, paging state and the visible panel are delivered
 * to the view.
 */
package com.dallevex.giftlist.income;

import com.duowan.HUYA.QueryLiveIncomeDetailRsp;

import java.util.ArrayList;

public interface IIncomeStreamView {
    void finishLoad(boolean hasMore);

    void refreshFail();

    void setData(QueryLiveIncomeDetailRsp data, ArrayList<IncomeStreamListAdapter.StreamItem> datas, boolean isReset);

    void switchUI(int flag);
}
