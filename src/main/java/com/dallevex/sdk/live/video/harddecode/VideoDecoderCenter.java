package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Routing hub of the media engine's video data: each started HYMDataSource is registered under its
 * stream id until it stops.
 */
public class VideoDecoderCenter {
    public static final String TAG = "VideoDecoderCenter";
    public static final ConcurrentMap<Long, HYMDataSource> mStreamIdDataSourceMap = new ConcurrentHashMap<>();
    public static boolean mUseNewDecoder = false;

    public static void addDataSource(HYMDataSource source) {
        YCLog.info(TAG, "addDataSource:" + source);
        mStreamIdDataSourceMap.put(source.getStreamId(), source);
    }

    public static void removeDataSource(HYMDataSource source) {
        YCLog.info(TAG, "removeDataSource:" + source);
        mStreamIdDataSourceMap.remove(source.getStreamId());
    }

    public static void useNewDecoder(boolean use) {
        mUseNewDecoder = use;
    }
}
