/*
 * Contract for querying share rankings by presenter id and for attaching view callbacks that
 * receive online week rank, share rank and contribution total responses through a ViewBinder. Each
 * bind has a matching unbind keyed by the same viewCallback object.
 */
package com.duowan.kiwi.ranklist.api;

import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.OnlineWeekRankListRsp;
import com.duowan.HUYA.PresenterShareRankRsp;
import com.duowan.ark.bind.ViewBinder;

/**
 * 请求排行榜相关信息
 */
public interface IHYLiveRankListModule {
    void queryShareRankListWithPid(long pid);


    /**
     * This query takes the same presenter id as the one above; the interface does not say how
     * their results differ.
     */
    void queryNewShareRankListWithPid(long pid);

    <V> void bindOnlineWeekRankList(V viewCallback, ViewBinder<V, OnlineWeekRankListRsp> viewBinder);

    <V> void unbindOnlineWeekRankList(V viewCallback);

    <V> void bindShareRankList(V viewCallback, ViewBinder<V, PresenterShareRankRsp> viewBinder);

    <V> void unbindShareRankListList(V viewCallback);

    <V> void bindContributeTotalCount(V viewCallback, ViewBinder<V, ContributionPresenterRsp> viewBinder);

    <V> void unbindContributeTotalCount(V viewCallback);
}
