package com.duowan.kiwi.ranklist.api;

import com.duowan.HUYA.OnlineWeekRankListRsp;
import com.duowan.ark.bind.ViewBinder;

/**
 * 请求同房间用户列表信息
 */
public interface IUserListModule {
    /**
     * The meaning of the index is defined by the implementation.
     */
    int getOnLineWeekLineIndex();

    /**
     * 获取同房间用户数据(DataCenter 里面已经缓存了最近的一次请求的数据，这里直接返回就好了）
     * @return
     */
    OnlineWeekRankListRsp getOnLineWeekRank();

    /**
     * 注册请求成功回调
     * @param viewCallback
     * @param viewBinder
     * @param <V>
     */
    <V> void bindOnLineWeekRank(V viewCallback, ViewBinder<V, OnlineWeekRankListRsp> viewBinder);

    /**
     * 解注册请求成功回调
     * @param viewCallback
     * @param <V>
     */
    <V> void unbindOnLineWeekRank(V viewCallback);
}
