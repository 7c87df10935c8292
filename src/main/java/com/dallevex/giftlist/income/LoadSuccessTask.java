/*
 * Runs on the main thread after a successful income query and applies the page to the presenter's
 * view: it marks loading finished, advances the paging offset for follow-up pages, builds list
 * items, or switches to state 3 when a refresh returns nothing.
 */
package com.dallevex.giftlist.income;

import com.duowan.HUYA.LiveIncomeInfo;
import com.duowan.HUYA.QueryLiveIncomeDetailRsp;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

final class LoadSuccessTask implements Runnable {
    private final IncomeStreamPresenter parent;
    private final QueryLiveIncomeDetailRsp rsp;
    private final boolean refreshAll;

    LoadSuccessTask(final IncomeStreamPresenter parent, final QueryLiveIncomeDetailRsp rsp, final boolean refreshAll) {
        this.parent = parent;
        this.rsp = rsp;
        this.refreshAll = refreshAll;
    }


    @Override
    public void run() {
        IncomeStreamPresenter.getView(parent).switchUI(0);
        final ArrayList<LiveIncomeInfo> vDetail = rsp.vDetail;
        // Loading is over when the page is empty or short; for example 37 entries with pageSize
        // 100 means no further page is requested.
        IncomeStreamPresenter.getView(parent).finishLoad(FP.empty(vDetail) || vDetail.size() < IncomeStreamPresenter.getPageSize(parent));
        if (!FP.empty(vDetail)) {
            if (!refreshAll) {
                // A refresh already reset offset to 0 in loadIncomeDetail, so only follow-up pages
                // move it.
                IncomeStreamPresenter.setOffset(parent, IncomeStreamPresenter.getOffset(parent) + IncomeStreamPresenter.getPageSize(parent));
            }
            IncomeStreamPresenter.getView(parent).setData(rsp, IncomeStreamPresenter.buildDataSource(parent, rsp), refreshAll);
        } else if (refreshAll) {
            IncomeStreamPresenter.getView(parent).switchUI(3);
        } else {
            IncomeStreamPresenter.getView(parent).switchUI(0);
        }
    }
}
