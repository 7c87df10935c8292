/*
 * Event pairing a success flag with a response that may be null.
 */
package com.duowan.kiwi.base.homepage.api.events;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetPresenterMomentFeedRsp;

/**
 * 对GetPresenterMomentFeedRsp的封装
 *
 * @see com.duowan.HUYA.GetPresenterMomentFeedRsp
 */
public class GetPresenterMomentFeedEvent {
    /**
     * Public and mutable like response, though the constructor sets both once.
     */
    public boolean success;
    //不一定都是成功回包，所以判断是否为null进行UI更新
    @Nullable
    public GetPresenterMomentFeedRsp response;

    public GetPresenterMomentFeedEvent(boolean success, GetPresenterMomentFeedRsp response) {
        this.success = success;
        this.response = response;
    }
}
