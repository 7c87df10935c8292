/*
 * Declares the ad module used around a room that is not live. It covers an integer off-air ad
 * state, a full-screen flag, a permanent ad with its load-finished flag, stop-live ad requests,
 * recommended float ads, lookup of ads by slot id, and a delayed waiting ad. Each observable value
 * has a bind/unbind pair: bind attaches a view through a ViewBinder, and unbind takes only the
 * view that was bound.
 */
package com.duowan.kiwi.livead.api.adplugin.api;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.ad.api.query.IHyAdQueryHelper;
import com.duowan.kiwi.livead.api.adfloat.data.PermanentAd;
import com.duowan.kiwi.livead.api.adplugin.data.AdEntity;
import com.duowan.kiwi.livead.api.adplugin.event.RequestPlaybackFromStopLive;

import java.util.List;

public interface IAdxModule {

    <V> void bindNotLivingAdState(V view, ViewBinder<V, Integer> binder);

    <V> void unbindNotLivingAdState(V view);

    /**
     * Takes one of the NotLivingAdState values; the binder given to bindNotLivingAdState receives
     * the same Integer.
     */
    void setNotLivingAdState(int state);

    int getNotLivingAdState();

    boolean getShowFullLiveAd();

    void setShowFullLiveAd(boolean show);

    <V> void bindPermanentAd(V view, ViewBinder<V, PermanentAd> binder);

    <V> void unbindPermanentAd(V view);

    PermanentAd getPermanentAd();

    boolean getPermanentAdLoadFinish();

    void setPermanentAdLoadFinish(boolean loadFinish);

    void queryPermanentAd(boolean isNotLiving);

    /**
     * 查询点播广告的接口
     * @param presenterId 主持人ID
     */
    void tryRequestStopLiveAd(final long presenterId);
    void tryRequestStopLiveAd(final long presenterId, final boolean isRequest);
    void reSetReqStopAd();

    <V> void bindRequestPlaybackFromStopLive(V view, ViewBinder<V, RequestPlaybackFromStopLive> binder);

    <V> void unbindRequestPlaybackFromStopLive(V view);

    void consumeRequestPlaybackFromStopLiveDp();

    void tryRequestRecommendFloatAd(long channelType, long channelId, IHyAdQueryHelper.AdCallback callback);

    /**
     * 按广告位 id 查找广告
     */
    List<AdInfo> findSlotAds(String slotId);

    void startWaitingState(long delayTime, AdEntity adEntity);

    void tryToShowWaitingAd(String operateId);

    void resetWaitingState();

    /**
     * Plain int codes rather than an enum, so callers compare against these constants: 0 is no ad,
     * 1 an ad video playing, 2 an ad banner showing.
     */
    interface NotLivingAdState {
        int NO_AD = 0;
        int PLAYING_AD_VIDEO = 1;
        int SHOWING_AD_BANNER = 2;
    }
}
