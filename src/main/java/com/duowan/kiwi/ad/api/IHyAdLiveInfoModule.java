/*
 * Declares checks on live-room traits (mobile game, half-screen with or without type, untitled),
 * each answering a boolean from one string.
 */
package com.duowan.kiwi.ad.api;

public interface IHyAdLiveInfoModule {
    //是否手游
    public boolean isMobileGame(String syext);
    //是否半屏直播间，忽略类型
    public boolean isHalfScreenInnerIgnoreType(String adType);
    //是否半屏直播间
    public boolean isHalfScreenInner(String target);
    //是否无标题直播间
    public boolean isNoTitleInner(String target);

}
