/*
 * Bottom control bar contract. Callers push cache and play progress, speed, rate, title,
 * play/pause, like, subscription, live-push and author changes into the bar, and can ask
 * canUpdateProgress before sending progress.
 */
package com.duowan.kiwi.videoview.video.contract;

public interface IInteractBottomMenu {

    void updateCacheProgress(long playProgress, long duration);

    void updatePlayProgress(long playProgress, long duration);

    boolean canUpdateProgress();

    void updateSubscribe(boolean isSub);

    void updateLivePush(boolean isOpen);

    void updateSpeedTick(long playProgress, long duration, double playSpeed);

    void updateRateView(String rateName);

    void updateVideoTitle(String videoTitle);

    void updatePlayView(boolean isPlay);

    void onLikeStateChange(boolean liked, int likeCount);

    void updateAuthorInfo();
}
