/*
 * Contract for reporting one live event's outcome, error code, time and action.
 */
package com.dallevex.live.liveroom.baselive.api;

/**
 * 上报事件
 */
public interface ReportLiveDetApi {
    void ReportLiveDetItem(boolean success, int entrance, int errorCode, long time, String actionName);
}
