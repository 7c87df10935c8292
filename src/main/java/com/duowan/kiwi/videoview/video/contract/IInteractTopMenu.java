/*
 * Top menu contract. It receives the rate name, progress with play speed, title, subscription,
 * live-push and like changes, plus a signal to refresh author info.
 */
package com.duowan.kiwi.videoview.video.contract;

public interface IInteractTopMenu {

    void updateRateView(String rateName);

    void updateProgressChange(long playProgress, long duration, double playSpeed);

    void updateVideoTitle(String videoTitle);

    void updateSubscribe(boolean isSub);

    void updateLivePush(boolean isOpen);

    void onLikeStateChange(boolean liked, int likeNum);

    void updateAuthorInfo();
}
