/*
 * Window-level control of the floating video: it shows or hides the window, with or without
 * animation, and can reset it or toggle the watermark. It also exposes offsets, shadow length, the
 * current type and video direction, and the live room type.
 */
package com.duowan.kiwi.floatingvideo.api;

import com.duowan.kiwi.liveinfo.api.LiveRoomType;

public interface IFloatingWindowMgr {
    int getCurrentVideoDirection();

    int getFloatingCurrentType();

    int getFloatingVideoShadowLen();

    int getFloatingWindowRightMinYOffset();

    int getFloatingWindowRightXOffset();

    LiveRoomType getLiveRoomType();

    void hideFloatingVideo(boolean animate);

    boolean isScaleBigger();

    void onLivePlayStatusChanged(boolean playing);

    void resetFloatingIfNeed(boolean force);

    void setWaterMark(boolean show);

    void showFloatingVideo(boolean animate);
}
