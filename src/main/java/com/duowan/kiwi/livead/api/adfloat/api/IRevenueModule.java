/*
 * Declares the revenue-side ad state: an ad switch, the recommended float advertisement per int
 * orientation, message board flags and video ads. Each piece of observable state has a bind method
 * and a matching unbind keyed by the same view object.
 */
package com.duowan.kiwi.livead.api.adfloat.api;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.livead.api.adfloat.data.Advertisement;
import com.duowan.kiwi.livead.api.adfloat.data.VideoPubAd;

public interface IRevenueModule {

    /**
     * Three distinct int codes, 0 to 2, naming both orientations, landscape only and portrait
     * only.
     */
    int ORIENTATION_AD_BOTH = 0;
    int ORIENTATION_AD_LANDSCAPE = 1;
    int ORIENTATION_AD_PORTRAIT = 2;

    void switchLive(int presenterUid, long privilege);

    /**
     * 是否开启广告开关
     */
    void setAdSwitchOpen(boolean isAdSwitchOpen);

    /**
     * 获取广告开关的状态<br/>
     * on : true<br/>
     * off : false<br/>
     *
     * @see #setAdSwitchOpen(boolean)
     */
    boolean isAdSwitchOpen();

    <V> void bindHasAdSwitch(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindHasAdSwitch(V view);

    /**
     * 请求推荐广告接口
     */
    void tryRequestRecommendAd();

    /**
     * 最近一次的推荐广告
     */
    Advertisement getAdvertisement(int orientation);

    /**
     * 关闭广告
     */
    Advertisement closeAdvertisement(int orientation);

    <V> void bindAdvertisement(V view, ViewBinder<V, Advertisement> viewBinder, int orientation);

    <V> void unbindAdvertisement(V view, int orientation);

    /**
     * 强制重新获取一次智能广告数据
     */
    void resetRecommendFloatAd();

    /**
     * Asks per orientation, like getAdvertisement and closeAdvertisement, which take the same int
     * argument.
     */
    boolean hasCloseAdvertisement(int orientation);

    void setMessageBoardSelected(boolean hasMessageBoard);

    boolean isMessageBoardSelected();

    <V> void bindMessageBoardSelected(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindMessageBoardSelected(V view);

    boolean getIgnoreIsNotChatTab();

    void setIgnoreIsNotChatTab(boolean ignore);

    void setMessageBoardIsVisibility(boolean isVisibility);

    boolean isMessageBoardIsVisibility();

    /**
     * This getter is phrased as disabled, while the matching binder below is phrased as enabled.
     */
    boolean isAdDisable();

    <V> void bindAdEnable(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindAdEnable(V view);

    <V> void bindVideoAd(V view, ViewBinder<V, VideoPubAd> viewBinder);

    <V> void unbindVideoAd(V view);

    <V> void bindVideoFloatAd(V view, ViewBinder<V, VideoPubAd> viewBinder);

    <V> void unbindVideoFloatAd(V view);
}
