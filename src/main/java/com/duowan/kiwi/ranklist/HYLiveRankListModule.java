/*
 * Requests presenter share-rank data through WUP calls and rebroadcasts the results as events.
 * Event handlers that run on a background thread forward request events with positive pids to the
 * two query methods. Each query runs with CacheThenNet and posts result events carrying the
 * response on success, or null payloads on error.
 */
package com.duowan.kiwi.ranklist;

import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.GetDaiYanPersonalModuleRsp;
import com.duowan.HUYA.OnlineWeekRankListRsp;
import com.duowan.HUYA.PresenterShareRankRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.common.event.IShareRankEvents;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListModule;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@Service
public class HYLiveRankListModule extends AbsXService implements IHYLiveRankListModule {

    public static final String TAG = "HYLiveRankListModule";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public <V> void bindShareRankList(V v, ViewBinder<V, PresenterShareRankRsp> binder) {
    }

    @Override
    public <V> void unbindShareRankListList(V v) {
    }

    @Override
    public <V> void bindContributeTotalCount(V v, ViewBinder<V, ContributionPresenterRsp> binder) {
    }

    @Override
    public <V> void unbindContributeTotalCount(V v) {
    }

    @Override
    public <V> void bindOnlineWeekRankList(V v, ViewBinder<V, OnlineWeekRankListRsp> binder) {
    }

    @Override
    public <V> void unbindOnlineWeekRankList(V v) {
    }

    /**
     * On response, two events are posted: a RankEvents callback with the items, attract-fans count
     * and nickname, and a ShareRankResult with the items. fromCache is ignored, so cached and
     * network responses are posted alike.
     */
    @Override
    public void queryShareRankListWithPid(long pid) {
        KLog.info(TAG, "requestPresenterShareRank %d", pid);
        new MobileUiWupFunction.getPresenterShareRank(pid) {

            @Override
            public void onResponse(PresenterShareRankRsp response, boolean fromCache) {
                KLog.info(TAG, "requestPresenterShareRank response %s", response);
                ArkUtils.send(new RankEvents.GetPresenterShareRankCallback(true, pid, response.vItems, response.iAttractFansCount, response.sPresenterNickName));
                ArkUtils.send(new IShareRankEvents.ShareRankResult(pid, response.vItems));
            }

            @Override
            public String getCacheKey() {
                // Appending the pid gives each presenter its own cache entry; for example, pid
                // 12345 yields the base key followed by "12345".
                return super.getCacheKey() + pid;
            }

            @Override
            public void onError(DataException e) {
                KLog.info(TAG, "requestPresenterShareRank error");
                // On error, both events are still posted, with false and null payloads, so
                // listeners waiting on either event always receive an answer.
                ArkUtils.send(new RankEvents.GetPresenterShareRankCallback(false, pid, null));
                ArkUtils.send(new IShareRankEvents.ShareRankResult(pid, null));
            }

        }.execute(CacheType.CacheThenNet);
    }

    /**
     * Runs on a background thread; pids of 0 or below are dropped without a request or result
     * event.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onRequestShareRank(IShareRankEvents.RequestShareRank event) {
        long pid = event.pid;
        if (pid > 0) {
            queryShareRankListWithPid(pid);
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onRequestNewShareRank(IShareRankEvents.RequestNewShareRank event) {
        long pid = event.pid;
        if (pid > 0) {
            queryNewShareRankListWithPid(pid);
        }
    }

    /**
     * Posts NewShareRankResult with the whole response, or with null on error after the parent
     * error handling has run.
     */
    @Override
    public void queryNewShareRankListWithPid(long pid) {
        KLog.info(TAG, "queryNewShareRankListWithPid %d", pid);
        new WupFunction.WupUIFunction.GetDaiYanShareEntryNew(pid) {

            @Override
            public void onResponse(GetDaiYanPersonalModuleRsp response, boolean fromCache) {
                KLog.info(TAG, "JYDaiyanRankShareEntryRsp response %s", response);
                ArkUtils.send(new IShareRankEvents.NewShareRankResult(response));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                // The parent handler runs first; the null result event is sent afterwards.
                super.onError(e, fromCache);
                ArkUtils.send(new IShareRankEvents.NewShareRankResult(null));
            }

        }.execute(CacheType.CacheThenNet);
    }
}
