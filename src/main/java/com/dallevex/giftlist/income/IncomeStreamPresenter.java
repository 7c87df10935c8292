/*
 * Fetches paged live-income detail for the current streamer and hands each page to an
 * IIncomeStreamView. loadIncomeDetail builds the request, sends it on an io thread, and posts
 * either a LoadSuccessTask or a RefreshFailTask to gMainHandler; those tasks read and update this
 * presenter through its static accessors. The offset field is the shared paging cursor: a refresh
 * resets it to 0, and LoadSuccessTask moves it forward by pageSize after a non-empty follow-up
 * page. getDataSource wraps each received entry in a StreamItem for the list adapter.
 */
package com.dallevex.giftlist.income;

import com.duowan.HUYA.LiveIncomeInfo;
import com.duowan.HUYA.QueryLiveIncomeDetailReq;
import com.duowan.HUYA.QueryLiveIncomeDetailRsp;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.AbsPresenter;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.giftlist.wup.GiftListWupApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.LiveConfigManager;
import core.LiveStartTimeHolder;

public class IncomeStreamPresenter extends AbsPresenter {
    private static final String TAG = "IncomeStreamPresenter";
    public IIncomeStreamView view;

    /**
     * Start index of the last page applied to the view; read when computing the next request
     * start.
     */
    public int offset = 0;
    /**
     * Page size sent as iCount; LoadSuccessTask also treats a page shorter than this as the end of
     * the list.
     */
    public int pageSize = 100;

    public IncomeStreamPresenter() {
    }

    public IncomeStreamPresenter(IIncomeStreamView view) {
        this.view = view;
    }

    /**
     * Static accessors let LoadSuccessTask and RefreshFailTask reach presenter state; setOffset
     * returns the value it stored.
     */
    public static IIncomeStreamView getView(IncomeStreamPresenter presenter) {
        return presenter.view;
    }

    public static int getPageSize(IncomeStreamPresenter presenter) {
        return presenter.pageSize;
    }

    public static int getOffset(IncomeStreamPresenter presenter) {
        return presenter.offset;
    }

    public static int setOffset(IncomeStreamPresenter presenter, int offset) {
        presenter.offset = offset;
        return offset;
    }

    public static ArrayList<IncomeStreamListAdapter.StreamItem> buildDataSource(IncomeStreamPresenter presenter,
                                                                                       QueryLiveIncomeDetailRsp rsp) {
        return presenter.getDataSource(rsp);
    }

    public void loadIncomeDetail(final boolean refreshAll) {
        QueryLiveIncomeDetailReq req = new QueryLiveIncomeDetailReq();

        req.tId = UserApi.getUserId();
        req.lPid = UserApi.getUserId().lUid;
        req.lLiveId = LiveConfigManager.getInstance().getPresenterUid();
        // Elapsed time since the live started, in whole seconds.
        req.iLiveDura = (int) ((System.currentTimeMillis() - LiveStartTimeHolder.startTime.get()) / 1000);

        // the stored offset only advances once the next page has been received
        int start;
        if (refreshAll) {
            offset = 0;
            start = 0;
        } else {
            // With offset 0 and pageSize 100, a load-more asks for start 100; once that page
            // arrives offset becomes 100, so the next one asks for 200.
            start = offset + pageSize;
        }
        req.iStart = start;
        req.iCount = pageSize;
        L.info(TAG, "[getLiveItemRecordInfo]->[req] req=%s", req);

        NS.get(GiftListWupApi.class).queryLiveIncomeDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new WupObserver<QueryLiveIncomeDetailRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The observer runs on an io thread, so the view callback is posted to
                        // gMainHandler instead of being called here.
                        ArkValue.gMainHandler.post(new RefreshFailTask(IncomeStreamPresenter.this));
                        L.error(TAG, "[getLiveItemRecordInfo]->[onError] error:%s", e);
                    }

                    @Override
                    public void onNext(QueryLiveIncomeDetailRsp queryLiveIncomeDetailRsp) {
                        super.onNext(queryLiveIncomeDetailRsp);
                        ArrayList<LiveIncomeInfo> vDetail = queryLiveIncomeDetailRsp.vDetail;
                        if (vDetail != null) {
                            for (LiveIncomeInfo info : vDetail) {
                                // Entries whose user info has attribute type 66 get noble level 7
                                // before the result is posted, so the view sees the rewritten
                                // level.
                                if (info.tUserInfo != null && info.tUserInfo.iNobleLevelAttrType == 66) {
                                    info.tUserInfo.iNobleLevel = 7;
                                }
                            }
                        }
                        ArkValue.gMainHandler.post(new LoadSuccessTask(IncomeStreamPresenter.this, queryLiveIncomeDetailRsp, refreshAll));

                        L.info(TAG, "[getLiveItemRecordInfo]->[onResponse] response=%s", queryLiveIncomeDetailRsp);
                    }
                });
    }

    /**
     * Only reached from LoadSuccessTask after it has checked that vDetail is non-empty; items keep
     * the server's order.
     */
    private ArrayList<IncomeStreamListAdapter.StreamItem> getDataSource(QueryLiveIncomeDetailRsp queryLiveIncomeDetailRsp) {
        ArrayList<IncomeStreamListAdapter.StreamItem> dataSource = new ArrayList<>();


        for (LiveIncomeInfo info : queryLiveIncomeDetailRsp.vDetail) {
            CrashSafeListUtil.add(dataSource, new IncomeStreamListAdapter.StreamItem(info));
        }


        return dataSource;
    }
}
