/*
 * Enumerates seven kinds of immersive feed entries: plain and ad videos, live rooms, a
 * preference-collection prompt and ad data.
 */
package com.duowan.kiwi.immersepage.api.data

enum class ImmerseItemType {
    /**
     * 仅含有视频信息类的信息流
     */
    VIDEO,

    /**
     * 广告视频信息流
     */
    AD_VIDEO,

    /**
     * 播放直播
     */
    LIVE,

    /**
     * 沉浸式房间直播
     */
    IMMERSION_LIVE,

    /**
     * 直播列表传过来的插入广告视频
     */
    LIVE_LIST_AD_VIDEO,

    /**
     * 用户偏好收集推荐
     */
    USER_FAVOR,

    /**
     * 广告数据
     */
    AD_CSJ
}
