package com.duowan.kiwi.liveinfo.api.constant;

public enum StreamInfoTag {
    NORMAL_STREAM(1),
    VR_STREAM(2)
    ;


    /**
     * Numeric tag carried with the stream; NORMAL_STREAM is 1 and VR_STREAM is 2.
     */
    public final int mValue;

    StreamInfoTag(int mValue) {
        this.mValue = mValue;
    }

}
