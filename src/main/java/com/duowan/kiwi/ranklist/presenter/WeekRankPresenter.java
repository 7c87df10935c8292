/*
 * Drives a week-rank view: it queries either the week contribution list or one of two heart rank
 * lists, chosen by the view's UI type, and passes the results back to the view. start() registers
 * this presenter for events and binds to changes of the current anchor uid, and stop() undoes
 * both, so the two must be called in pairs. Responses arrive through the subscribed handlers,
 * which drop events meant for another UI type and hand the rest to parseRankResponse. That method
 * rejects data for a different anchor. When the network comes back, the list is queried again.
 */
package com.duowan.kiwi.ranklist.presenter;

import com.duowan.HUYA.UserWeekRankScoreInfo;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.interfaces.IWeekRankView;

import java.util.List;

import app.core.ServiceCenter2;

public class WeekRankPresenter {
    private static final String TAG = "WeekRankPresenter";
    public List<WeekRankItem> weekRankItems;
    public boolean firstBind = true;
    public IWeekRankView view;

    public WeekRankPresenter(IWeekRankView view) {
        this.view = view;
    }

    /**
     * Shared by all three response types. It checks the anchor first, then either reports the
     * error or caches and shows the items.
     */
    public final void parseRankResponse(RankEvents.BaseWeekRankResponse response) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[parseRankResponse]  fromError: " + response.sFormError);
        }

        // A uid of 0 means the current anchor is unknown, so the response is accepted. For
        // example, with current uid 100 and response anchor 200, loading is hidden and the cached
        // items stay untouched.
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        //主播id有效且与返回数据的主播id不一致时，数据无效
        if (presenterUid != 0 && presenterUid != response.sAnchorId) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[parseRankResponse] presenterUid is different from current invalid value");
            }
            view.hideLoadingForAnchorUidDifferent();
            return;
        }

        if (response.sFormError) {
            view.onWeekRankQueryError();
        } else {
            // The list is cached so the anchor-change binding in start() can drop it when the
            // anchor switches.
            weekRankItems = response.mWeekRankItems;
            view.updateWeekRankList(weekRankItems);
        }
    }

    /**
     * 当前用户的本周积分数据更新
     */
    public final void updateUserWeekRankScore(UserWeekRankScoreInfo scoreWeekRank) {
        // A null info leaves the view's shown score as it is. onWeekRankQueryResponse passes the
        // response's field here without checking it.
        if (null == scoreWeekRank) {
            return;
        }
        view.updateUserWeekRankScoreInfo(scoreWeekRank);
    }

    /**
     * quitStatus true skips the network check; onNetworkStatusChanged passes it once the network
     * is back. Loading is shown first, so every early return replaces it with a no-network or
     * error state.
     */
    public void queryWeekRank(boolean quitStatus) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[weekRankList] queryWeekRank");
        }
        //1. prepare ui
        //2. check network
        //3. check anchor id
        //4. query and handle

        //1. prepare ui

        view.startLoadingForQueryWeekRank();

        //2. check network
        if (!quitStatus && !ArkUtils.networkAvailable()) {
            view.onWeekRankQueryNoNetwork();
            return;
        }

        //3. check anchor id
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // Without a known anchor there is nothing to query, so the view is put into its error
        // state instead.
        if (presenterUid == 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[weekRankList] anchorId is invalid zero, query no meaning");
            }
            view.onWeekRankQueryError();
            return;
        }

        //4. query and handle
        String queryType = view.getUIType();
        if(ArkValue.debuggable()){
            KLog.debug(TAG,  "queryType = %s", queryType);
        }

        //心动卡和心跳卡榜单使用单独的查询接口
        if("fm_heart_beat".equals(queryType)){
            // The second argument picks the heart list: 1 for fm_heart_beat and 2 for
            // fm_heart_block. Each result comes back through its own handler below.
            ServiceCenter2.getService(IRankModule.class).queryHeartRankList(presenterUid, 1);
        }else if("fm_heart_block".equals(queryType)) {
            ServiceCenter2.getService(IRankModule.class).queryHeartRankList(presenterUid, 2);
        } else {
            // Every other UI type queries the week list using the channel sid, the sub-channel id
            // and the anchor uid.
            ServiceCenter2.getService(IRankModule.class).queryWeekRankList(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid(),ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid(), presenterUid);
        }
    }

    public void start() {
        // The first callback after binding is ignored in bindView. The flag is reset here so that
        // a restart after stop() skips that callback again.
        firstBind = true;
        ArkUtils.register(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterUid(this, new ViewBinder<WeekRankPresenter, Long>() {
            @Override
            public boolean bindView(WeekRankPresenter weekRankListFragment, Long presenterUid) {
                if (firstBind) {
                    //第一次回调不处理
                    firstBind = false;
                    return false;
                }
                // A switch to a nonzero anchor clears the cached and shown list and queries again
                // with the network check. A uid of 0 changes nothing.
                if (presenterUid != 0) {
                    weekRankItems = null;
                    view.clearWeekRank();
                    queryWeekRank(false);
                }
                return false;
            }
        });

        // start() sends no query itself; it only shows the no-network state at once when offline.
        if (!ArkUtils.networkAvailable()) {
            //无网络时即时显示无网状态
            view.onWeekRankQueryNoNetwork();
        }
    }

    public void stop() {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(this);
        ArkUtils.unregister(this);
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onHeartBeatRankQuerySuccess(RankEvents.HeartBeatRankResponse response) {
        // Each presenter handles only responses that match its own UI type, so a heart-block view
        // ignores heart-beat results.
        if (!view.getUIType().equals("fm_heart_beat")) {
            return;
        }
        parseRankResponse(response);
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onHeartBlockRankQuerySuccess(RankEvents.HeartBlockRankResponse response) {
        if (!view.getUIType().equals("fm_heart_block")) {
            return;
        }
        parseRankResponse(response);
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> isAvailable) {
        KLog.info(TAG, "onNetworkStatusChanged: " + isAvailable.newValue);
        // Only the switch to available triggers a query. Passing true skips the network check in
        // queryWeekRank.
        if (isAvailable.newValue) {
            queryWeekRank(true);
        }
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onUserWeekRankScoreChangeEvent(RankEvents.UserWeekRankScoreChangeEvent event) {
        // Heart rank views show no per-user week score, so score events are ignored for them.
        if (view.getUIType().equals("fm_heart_beat") || view.getUIType().equals("fm_heart_block")) {
            return;
        }
        updateUserWeekRankScore(event.userWeekRankScoreInfo);
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onWeekRankQueryResponse(RankEvents.WeekContributionRankResponse response) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[weekRankList] onWeekRankQueryResponse fromError: " + response.sFormError);
        }
        if (view.getUIType().equals("fm_heart_beat") || view.getUIType().equals("fm_heart_block")) {
            return;
        }
        parseRankResponse(response);
        // This runs even when parseRankResponse rejected the list for a different anchor, so the
        // score can still change.
        updateUserWeekRankScore(response.userWeekRankScoreInfo);
    }
}
