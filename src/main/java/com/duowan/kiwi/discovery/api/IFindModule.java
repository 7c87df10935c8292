/*
 * Declares the discovery data requests. Most of them deliver their response through a
 * DataCallback.
 */
package com.duowan.kiwi.discovery.api;

import com.duowan.HUYA.DiscoverGameSchedule;
import com.duowan.HUYA.GetDiscoverHeadRsp;
import com.duowan.HUYA.GetDiscoverSeasonListRsp;
import com.duowan.HUYA.GetLeagueMatchClassifyRsp;
import com.duowan.HUYA.GetRoomSeasonListRsp;
import com.duowan.HUYA.GetTopVideoListRsp;
import com.duowan.HUYA.PresenterActivityEx;
import com.duowan.biz.util.callback.DataCallback;

public interface IFindModule {
    void getDiscoverHead(DataCallback<GetDiscoverHeadRsp> callback);

    void getDiscoverSeasonList(long mid, int iPeriod, int iSeason, boolean bHasMore, DataCallback<GetDiscoverSeasonListRsp> callback);

    /**
     * 获取发现页热门赛事有好明细
     */
    void getDiscoverHotPage();

    /**
     * 预约赛事
     */
    void subscribeMatchesEvent(DiscoverGameSchedule schedule, int action);

    /**
     * 直播间 获取赛季列表
     */
    void getRoomSeasonList(long presenterId, int iPeriod, int iSeason, boolean bHasMore,
                             long mid, DataCallback<GetRoomSeasonListRsp> callback);

    /**
     * 获取联赛分类
     */
    void getLeagueMatchClassify(DataCallback<GetLeagueMatchClassifyRsp> callback);

    /**
     * 获取视频置顶列表
     */
    void getTopVideoList(DataCallback<GetTopVideoListRsp> callback);

    /**
     * 获取主播聚合页信息
     *
     * @param presenterId 需要获取信息的主播id
     * @param callback 回调
     */
    void getPresenterActivity(long presenterId, DataCallback<PresenterActivityEx> callback);

}
