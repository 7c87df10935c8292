package com.duowan.kiwi.liveinfo.api.constant;

public enum StreamInfoTag {
    NORMAL_STREAM(1),
    VR_STREAM(2),
    GOD_LIVE_STREAM(3),
    VIRTUAL_ROOM_PRESENTER_STREAM(4)
    ;


    /**
     * Numeric tag carried with the stream: NORMAL_STREAM 1, VR_STREAM 2, GOD_LIVE_STREAM (another
     * view of the live) 3, VIRTUAL_ROOM_PRESENTER_STREAM (a virtual room's presenter view) 4.
     */
    public final int mValue;

    StreamInfoTag(int mValue) {
        this.mValue = mValue;
    }

}
