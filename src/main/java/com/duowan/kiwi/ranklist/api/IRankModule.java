package com.duowan.kiwi.ranklist.api;

import com.duowan.HUYA.ACGetCustomerRankRsp;
import com.duowan.HUYA.ACGetMasterContributeRankRsp;
import com.duowan.HUYA.ACGetMasterRankRsp;
import com.duowan.HUYA.ACGetRoomHourRankRsp;
import com.duowan.HUYA.FansScoreRankPanelRsp;
import com.duowan.HUYA.GetYanZhiHourRankEntranceRsp;
import com.duowan.HUYA.RevenueHourRankNotice;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankRsp;
import com.duowan.kiwi.ranklist.api.data.IdolRankingChange;
import com.duowan.kiwi.ranklist.api.data.SuperFansListData;
import com.dallevex.mtp.data.exception.DataException;

/**
 * IRankModule
 *
 */
public interface IRankModule {

    /**
     * 获取同房间用户列表的Module
     *
     * @return
     */
    IUserListModule getUserListModule();

    /**
     * 获取同房间VIP列表的Module
     *
     * @return
     */
    IVipListModule getVipListModule();

    <V> void bindingBackgroundTransparent(V viewCallback, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindingBackgroundTransparent(V viewCallback);

    /**
     * Listeners registered through bindingBackgroundTransparent observe this value.
     */
    void setBackgroundTransparent(boolean isTransparent);

    /**
     * The result is delivered asynchronously to either onSucceed or onFail.
     */
    void getFansScoreUpRsp(final Callback<FansScoreRankPanelRsp> callback);

    /**
     * Get guard count.
     *
     * @return Guard count.
     */
    int getGuardCount();

    /**
     * Register guard count listener, the binding time has nothing to do with the current count/
     *
     * @param viewBinder
     * @param <V>
     */
    <V> void bindGuardCount(V viewCallback, ViewBinder<V, Integer> viewBinder);

    <V> void unbindGuardCount(V viewCallback);

    /**
     * 查询小时榜相关状态
     *
     * @param cid
     */
    void queryHourRank(long cid);

    /**
     * 小时榜状态变更
     *
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindHourRankChanged(V viewCallback, ViewBinder<V, RevenueHourRankNotice> viewBinder);

    <V> void unbindHourRankChanged(V viewCallback);

    /**
     * query idol rank
     *
     * @param cid
     */
    void queryIdolRankList(long cid);

    /**
     * 注册日榜排行变更
     *
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindIdolRankChanged(V viewCallback, ViewBinder<V, IdolRankingChange> viewBinder);

    /**
     * 解注册日榜排行变更
     *
     * @param viewCallback
     * @param <V>
     */
    <V> void unbindIdolRankChanged(V viewCallback);

    /**
     * 日榜响应
     *
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindIdolDayRankRsp(V viewCallback, ViewBinder<V, BaseIdolRankRsp> viewBinder);

    /**
     * 日榜解注册
     *
     * @param viewCallback
     * @param <V>
     */
    <V> void unbindIdolDayRankRsp(V viewCallback);

    <V> void bindIdolHourRankRsp(V viewCallback, ViewBinder<V, BaseIdolRankRsp> viewBinder);

    <V> void unbindIdolHourRankRsp(V viewCallback);

    /**
     * 周星榜查询接口
     *
     * @param presenterUdb
     * @param presenterId
     * @param queryType
     */
    void queryWeekRankList(long presenterUdb, long presenterId, long queryType);

    /**
     * 获取周星榜单信息
     *
     * @return
     */
    WeekRankListRsp getWeekRankListRsp();

    /**
     * Get mobile hour rank entrance
     *
     * @param presenterId
     */
    void queryHeartRankList(long presenterId, int queryType);

    /**
     * Register mobile hour rank entrance
     */
    <V> void bindMobileHourRankEntranceRsp(V viewCallback, ViewBinder<V, GetYanZhiHourRankEntranceRsp> viewBinder);

    /**
     * Unregister mobile hour rank entrance
     */
    <V> void unbindMobileHourRankEntranceRsp(V viewCallback);

    /**
     * 请求超级FANS列表
     *
     * @param presenterId
     */
    void querySuperFansList(long presenterId);

    /**
     * 绑定超级FANS列表
     *
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindSuperFansList(final V viewCallback, ViewBinder<V, SuperFansListData> viewBinder);

    /**
     * 解绑超级FANS列表
     *
     * @param viewCallback
     * @param <V>
     */
    <V> void unBindSuperFansList(final V viewCallback);

    /**
     * 查询个人以及对手在周星榜的排名和守护值信息
     *
     * @param capturedPresenterId 被挑战者presenterId
     * @param pageType
     * @param callback
     */
    void queryWeekContributionRank(long capturedPresenterId, final int pageType, final DataCallback<ACGetMasterContributeRankRsp> callback);

    /**
     * Username loneliness rank anchor quick entry
     *
     * @param presenterId presenter id
     */
    void queryFmAccompanyMasterRank(long presenterId);

    /**
     * Results are delivered to bindFmAccompanyBossRank listeners, so bind before querying if the
     * first response matters.
     */
    void queryFmAccompanyBossRank(long presenterId);

    /**
     * type selects the hour rank variant, and its values are defined by the implementation.
     */
    void queryFmAccompanyHourRank(long presenterId, int type);

    /**
     * Register username loneliness rank
     *
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindFmAccompanyMasterRank(final V viewCallback, ViewBinder<V, ACGetMasterRankRsp> viewBinder);

    /**
     * Unregister username loneliness rank
     *
     * @param viewCallback
     * @param <V>
     */
    <V> void unbindFmAccompanyMasterRank(final V viewCallback);

    /**
     * Register boss loneliness rank
     *
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindFmAccompanyBossRank(final V viewCallback, ViewBinder<V, ACGetCustomerRankRsp> viewBinder);

    /**
     * Unregister boss loneliness rank
     *
     * @param viewCallback
     * @param <V>
     */
    <V> void unbindFmAccompanyBossRank(final V viewCallback);

    /**
     * Register loneliness rank query hourly rank
     *
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindFmAccompanyHourRank(final V viewCallback, ViewBinder<V, ACGetRoomHourRankRsp> viewBinder);

    /**
     * Unregister loneliness rank query hour rank
     *
     * @param viewCallback
     * @param <V>
     */
    <V> void unbindFmAccompanyHourRank(final V viewCallback);

    /**
     * Request PK state weekly contribution rank
     *
     * @param presenterId
     * @param callback
     */
    void queryWeekContributionRank(final long presenterId, final DataCallback<ACGetCustomerRankRsp> callback);

    /**
     * Exactly one of the two methods is expected per request.
     */
    interface Callback<T> {
        void onSucceed(T reply);

        void onFail(DataException error);
    }

    /**
     * Same shape as Callback but a separate type, so the two are not interchangeable.
     */
    interface CallbackA<T> {
        void onSucceed(T reply);

        void onFail(DataException error);
    }
}
