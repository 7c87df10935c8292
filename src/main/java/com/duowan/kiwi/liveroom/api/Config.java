/*
 * Mutable holder for the room-entry flags and presenter uid passed to
 * ILiveRoomModule.showPwdDialog; the constructor takes isFromLiveRoom before isFromFloating, the
 * reverse of the field order.
 */
package com.duowan.kiwi.liveroom.api;

public class Config {
    public boolean isFromFloating;
    public boolean isFromLiveRoom;
    public long presenterUid;
    public boolean isGoingToFloaing;
    public Config(boolean isFromLiveRoom, boolean isFromFloating, long presenterUid, boolean isGoingToFloaing) {
        this.isFromFloating = isFromFloating;
        this.isFromLiveRoom = isFromLiveRoom;
        this.presenterUid = presenterUid;
        this.isGoingToFloaing = isGoingToFloaing;
    }
}
