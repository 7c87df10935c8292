/*
 * Abstract base of the stream configs: keeps a stream type that starts as FLV_STREAM, with a plain
 * getter and setter, and makes every concrete subclass write its own toString.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;

public abstract class HYStreamConfig {
    public HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.FLV_STREAM; //码流类型

    public HYConstant.STREAM_MODE_TYPE getStreamType() {
        return streamType;
    }

    public void setStreamType(HYConstant.STREAM_MODE_TYPE streamType) {
        this.streamType = streamType;
    }

    @Override
    public abstract String toString();
}
