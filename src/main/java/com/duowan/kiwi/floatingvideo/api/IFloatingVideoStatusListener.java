/*
 * Callbacks for floating start and stop, registered through IFloatVideoMgr's listener methods.
 */
package com.duowan.kiwi.floatingvideo.api;

import com.duowan.kiwi.liveinfo.api.LiveRoomType;

public interface IFloatingVideoStatusListener {
    void onStart(LiveRoomType liveRoomType);

    void onStop(boolean quitChannel, boolean fromUser);
}
