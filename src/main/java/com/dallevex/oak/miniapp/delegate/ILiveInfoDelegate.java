package com.dallevex.oak.miniapp.delegate;

public interface ILiveInfoDelegate {
    /**
     * Read-only view of the current live room as seen by the host.
     */
    int getSourceType();
    int getScreenType();
    long getLiveUid();
    String getLiveTitle();
    int getGameId();
    int getGameType();
    int getRoomId();
    boolean isLiving();
    boolean isRecording();
}
