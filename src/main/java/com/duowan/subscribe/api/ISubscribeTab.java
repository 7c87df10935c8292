/*
 * A subscribe tab with onStart and onStop lifecycle calls, a pair of query and mark methods for
 * the recommended-anchor entry and its red dot, and an asynchronous fetch of the recommendation
 * list.
 */
package com.duowan.subscribe.api;

import com.duowan.HUYA.SubscribeLessNRecRsp;
import com.duowan.biz.util.callback.DataCallback;

import java.util.List;

public interface ISubscribeTab {

    void onStart();

    void onStop();

    /**
     * 是否需要显示推荐主播列表入口
     */
    boolean isNeedShowRecommendAnchorList();

    /**
     * 是否需要显示推荐主播列表的tab小红点
     */
    boolean isNeedShowRecommendRedDot();

    /**
     * 设置推荐主播列表入口已经显示
     */
    void setRecommendAnchorListShown();

    /**
     * 设置推荐主播列表的tab小红点被用户点击过
     */
    void setRecommendRedDotClicked();

    /**
     * 获取推荐主播列表数据
     */
    void getRecommendAnchorList(List<Integer> games , DataCallback<SubscribeLessNRecRsp> callback);
}
