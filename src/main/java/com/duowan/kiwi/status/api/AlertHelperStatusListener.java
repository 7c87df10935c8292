package com.duowan.kiwi.status.api;

/**
 * Status changes reported by an alert helper; every callback carries the player it concerns.
 */
public interface AlertHelperStatusListener {

    void onVideoStarting(long playerId);

    void onLiveStarted(long playerId);

    void onLiveStoped(long playerId);

    void onGetLineFailed(long playerId);

    void onNetWorkUnavailable(long playerId);

    void onNeedAlertWatchTogetherLive(long playerId);

    void onNeedPayLive(long playerId);

    void toggleOnlyVoice(long playerId);

    void onHideAll(long playerId);

    void onLoading(long playerId, boolean isLoading);
}
