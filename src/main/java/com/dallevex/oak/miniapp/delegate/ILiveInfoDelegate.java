/*
 * Exposes live room state: source and screen types, live UID, title, game, room ID and living or
 * recording flags, plus defaulted extras for hosts that provide none.
 */
package com.dallevex.oak.miniapp.delegate;

public interface ILiveInfoDelegate {
    int getSourceType();
    int getScreenType();
    long getLiveUid();
    String getLiveTitle();
    int getGameId();
    int getGameType();
    int getRoomId();
    boolean isLiving();
    boolean isRecording();

    /**
     * 沉浸式直播间；宿主未提供时为否
     */
    default boolean isLiveImmersion() {
        return false;
    }

    /**
     * 陪玩直播间；宿主未提供时为否
     */
    default boolean isLiveAccompany() {
        return false;
    }

    /**
     * 直播间活动版本，宿主未提供时为空
     */
    default String getExtActivityVersion() {
        return "";
    }
}
