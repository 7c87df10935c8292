package com.dallevex.live.feedback.api;

/**
 * What the feedback service reads from its host on each report: device, user, room and game.
 */
public interface IFeedbackInitCallback {

    String getDeviceId();

    long getUid();

    int getRoomId();

    int getGameId();
}
