/*
 * Contract for marking video points, showing the first-use tip, and storing the last point time.
 */
package com.dallevex.live.anchor.videopoint.api;

public interface IVideoEdit {
    void onVideoPoint(boolean isLocal, long liveId);
    void showFirstVideoPointTip(boolean isShow);
    void onBtnToolVideoPointClick(boolean isLocal, long liveId); // 打点标记
    void setLastVideoPointTime(int time);
}
