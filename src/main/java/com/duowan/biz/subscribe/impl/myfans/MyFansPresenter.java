/*
 * Loads pages of a user's followers and turns the responses into view updates. A request goes out
 * through the subscribe module, and results come back as success or failure events handled on the
 * main thread. A prefetched list, when the module has one, is handled as page 0. Successful lists
 * are converted from SubscriberStat to Reg. mCurrentPage records the last page seen, so a repeat
 * of the same non-zero page only hides the loading indicator.
 */
package com.duowan.biz.subscribe.impl.myfans;

import com.duowan.HUYA.SubscriberListRsp;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.ark.util.KLog;
import com.duowan.extension.Reg;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback.GetFansListFail;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback.GetFansListSuccess;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class MyFansPresenter extends MyFansContract.Presenter {

    public final String TAG = MyFansPresenter.class.getSimpleName();

    /**
     * Page of the last successful response; it starts at 0 and is updated after each success,
     * including empty ones.
     */
    public int mCurrentPage = 0;

    public final MyFansContract.View mView;

    public MyFansPresenter(MyFansContract.View view) {
        mView = view;
    }

    @Override
    public void preFetchData() {
        // Replays a cached prefetched list as page 0 so the view fills before any request; nothing
        // happens when no cache exists.
        SubscriberListRsp subscriberList = ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getPreFetchFansList();
        if (subscriberList != null) {
            GetFansListSuccess success = new GetFansListSuccess(subscriberList.vSubscribers, subscriberList.bHasMore, 0);
            getFansSuccessInner(success);
        }
    }

    @Override
    public void refreshData(long uid, int nextIndex) {
        // Only fires the request; its results come back through getFansSuccess or getFansFail.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getSubscribeInfoList(uid, nextIndex);
    }

    /**
     * Wraps each SubscriberStat in a new Reg in order; an empty input gives an empty list.
     */
    private List<Reg> convertData(List<SubscriberStat> subscribers) {
        List<Reg> regList = new ArrayList<>();
        for (SubscriberStat subscriber : subscribers) {
            Reg reg = new Reg(subscriber);
            ListUtils.add(regList, reg);
        }
        return regList;
    }

    private void getFansSuccessInner(GetFansListSuccess event) {
        // Page 0 replaces the list: an empty result shows the empty state and turns off loading
        // more, otherwise the data is shown and bHasMore decides whether more can load.
        if (event.page == 0) {
            if (FP.empty(event.vSubscribers)) {
                // 服务端返回列表为空
                mView.showEmpty();
                mView.setIncreaseable(false);
            } else {
                //page == 0，此时需要刷新一页数据
                List<Reg> regList = convertData(event.vSubscribers);
                mView.updateData(regList, event.page);
                mView.setIncreaseable(event.bHasMore);
            }
        } else {
            // A later page is applied only if it differs from the last one; if pages 1 and then 1
            // arrive, the second only hides the loading indicator.
            if (event.page != mCurrentPage) {
                // 实现分页
                List<Reg> regList = convertData(event.vSubscribers);
                mView.updateData(regList, event.page);
                mView.setIncreaseable(event.bHasMore);
            } else {
                mView.hideLoadingByGetFans();
            }

        }
        mCurrentPage = event.page;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getFansSuccess(GetFansListSuccess event) {
        KLog.info(TAG, "[getFansSuccess] page: " + event.page + "hasMore: " + event.bHasMore + "sublist: " + event.vSubscribers);
        getFansSuccessInner(event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getFansFail(GetFansListFail event) {
        KLog.info(TAG, "event.reason: " + event.reason + " page: " + event.page);
        // A missing-privacy failure shows its own state and skips all other handling.
        if (event.reason == SubscribeCallback.ResponseFailedReason.NO_PRIVACY) {
            mView.showNoPrivacy();
            return;
        }
        // A failed first page shows the empty state only if nothing is displayed yet, so existing
        // rows stay; a failed later page just stops the loading indicator.
        if (event.page == 0) {
            if (mView.isAdapterEmpty()) {
                mView.showEmpty();
            } else {
                mView.hideLoadingByGetFans();
            }
        } else {
            mView.hideLoadingByGetFans();
        }
    }

}
