/*
 * Bundles a map from exposure id to frame PTS with a decoded frame id and a PTS value, all stored
 * exactly as passed, with the map kept by reference.
 */
package com.duowan.live.virtual.data;

import java.util.Map;

public class HYStreamDelayStatics {
    public HYStreamDelayStatics(Map<Long, Long> hyStreamDelayMap, long decodeFrameId, long pts) {
        this.mHyStreamDelayMap = hyStreamDelayMap;
        this.mDecodeFrameId = decodeFrameId;
        this.mPts = pts;
    }

    public Map<Long, Long> mHyStreamDelayMap;       //曝光ID-帧的PTs
    public long mDecodeFrameId;             //解码后的帧
    public long mPts;
}
