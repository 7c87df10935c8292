/*
 * Operations a presenter can call on its view: progress and confirmation dialogs, timer and
 * viewer-count updates, error notices and the end-of-live summary.
 */
package com.dallevex.live.liveroom.baselive;

public interface IBaseLivingView{

    void startTimeoutAnimation();

    void backToChannelSetting(String string);

    void onNetWorkLoss(int detail);

    void onParamError();

    void onLiveConfigValid();

    void setLiveTime(int durationTimeSeconds);

    void onUidInvalid();

    void showUserGuide();

    void getComponentDistribute(long subSid, boolean isVertical, boolean isSmallSolution);

    void updateUnreadNumber();

    /**
     * The returned LiveApiOption gives access to registered managers through getApi, keyed by
     * class name.
     */
    LiveApiOption getLiveOption();

    void showProgress(String message, boolean cancelable, boolean indeterminate);

    void dismissProgress();

    void showLoginInfoFail(String message);

    void setOnlineUser(int count);

    void showKickOtherConfirm(String message);

    void liveEnd(long startTime, long endTime, long anchorUid, String avatarUrl, int liveDuration, int avgViewer);

    void showRestartLiveConfirm(String message, boolean cancelable);

    void showEndLiveConfirm(String message, boolean cancelable);

    void afterConfirmEndLive(int endLiveType);
}
