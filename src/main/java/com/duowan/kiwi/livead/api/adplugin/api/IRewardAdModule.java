/*
 * Declares the reward-ad module. It loads reward-ad config, checks and queries RTB ads for an
 * operate id, presenter and game, and reacts to pushed RTB instructions. It starts and stops RTB
 * polling with a start delay and an interval, and publishes an AdEntity to views bound for the
 * reward dialog.
 */
package com.duowan.kiwi.livead.api.adplugin.api;

import com.duowan.HUYA.AdLayout;
import com.duowan.HUYA.RtbInstructionInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.livead.api.adplugin.data.AdEntity;
import com.duowan.kiwi.livead.api.adplugin.event.IPresenterAdEvent;

public interface IRewardAdModule {

    void clear();

    void getRewardAdConfig();

    void checkRequestRtb(String operId, int height, long presenterUid, int gameId, boolean needAnimation);

    void queryRtb(String operId, int height, long presenterUid, int gameId, boolean isPollingQuery, boolean needShow, boolean isFullScreenVideo, int screenType ,AdLayout adLayout, IPresenterAdEvent.ShowAdGuideEvent event);

    void onGetPushRtbInstruction(RtbInstructionInfo rtbInstructionInfo, boolean setIsRtb);

    void rewardAdDialogClosed();

    void stopPollQueryRtb();

    void startPollQueryRtb(long delayTime, final long intervalTime);

    /**
     * A long constant of 100000 used as the default RTB random factor.
     */
    public static final long DEFAULT_RTB_RANDOM_FACTOR = 100000;

    long getRandomDelayMills();

    long getShowBottomViewTimeInMillis();

    <V> void bindRewardAdDialog(V view, ViewBinder<V, AdEntity> binder);

    <V> void unbindRewardAdDialog(V view);
}
