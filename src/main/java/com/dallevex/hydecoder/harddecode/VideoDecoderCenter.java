/*
 * Keeps a static registry of DataSource objects keyed by stream id and routes config, data, flush
 * and render-PTS events to the source registered for each id; events for an unregistered id are
 * dropped. When dumping is enabled, a StreamDumper receives every config and data buffer, and all
 * dumper access happens under the class lock. Data-pool size, threshold and drop-frame strategy
 * are stored here as static settings with getters, but this class does not read them itself. The
 * capability checks return fixed answers apart from an SDK level test.
 */
package com.dallevex.hydecoder.harddecode;

import android.os.Build;

import com.dallevex.hydecoder.api.HYCLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.core.StreamDumper;

public class VideoDecoderCenter {

    public static final String TAG = "VideoDecoderCenter";

    /**
     * A ConcurrentHashMap, so lookups during delivery need no lock while sources are added and
     * removed on other threads.
     */
    public final static ConcurrentMap<Long, DataSource> mStreamIdDataSourceMap = new ConcurrentHashMap<>();

    /**
     * Null means dumping is off; it is read and replaced only inside synchronized
     * (VideoDecoderCenter.class) blocks.
     */
    public static StreamDumper sStreamDump;

    public VideoDecoderCenter() {

    }

    /**
     * Ignores all its arguments and reports true.
     */
    public static boolean IsHEVCHardDecoderAvailable(int version, int decoderType, int needAsic) {
        return true;
    }

    public static boolean IsHardDecoderAvailable(int version) {
        // Only the platform SDK level decides; the version argument is ignored, so API 17 and
        // above give true.
        if (Build.VERSION.SDK_INT >= 17) {
            return true;
        }
        return false;
    }

    public static void DeliverDecoderFlush(long streamId, int codecType, int decoderType) {
        HYCLog.info(TAG, "DeliverDecoderFlush");
        DataSource source = mStreamIdDataSourceMap.get(streamId);
        if (source != null) {
            source.flush(codecType, decoderType);
        }
    }

    public static void DeliverVideoConfig(long streamId, int codecType, byte[] config, int width, int height, int format, int decodePicType, int picTypeCache, int outSize) {

        // startDefaultDump is called on every config; if it fails, the dumper is closed and
        // cleared, so dumping stays off until setEnableDump(true) creates a new one.
        synchronized (VideoDecoderCenter.class) {
            if (sStreamDump != null) {
                if (!sStreamDump.startDefaultDump()) {
                    HYCLog.error(TAG, "stream dump init fail!");
                    sStreamDump.close();
                    sStreamDump = null;
                } else
                    sStreamDump.writeFrame(config);

            }
        }
        // The lookup and callback happen after the lock is released, so listener code never runs
        // while the class lock is held.
        DataSource source = mStreamIdDataSourceMap.get(streamId);
        HYCLog.info(TAG, "DeliverVideoConfig id:" + streamId + " source:" + source);
        if (source != null) {
            source.deliverVideoConfig(codecType, config, width, height, format, decodePicType, picTypeCache, outSize);
        }
    }

    public static void DeliverVideoData(long sessionId, long streamId, byte[] data, long dts, long pts, int format, int codecType, int decodePicType, int picTypeCache, byte[] outParams) {

        synchronized (VideoDecoderCenter.class) {
            // Data buffers are written whenever a dumper exists; only the config path can drop the
            // dumper on failure.
            if (sStreamDump != null) {
                sStreamDump.writeFrame(data);
            }
        }
        DataSource source = mStreamIdDataSourceMap.get(streamId);
        if (source != null) {
            source.deliverVideoData(sessionId, streamId, data, dts, pts, format, codecType, decodePicType, picTypeCache, outParams);
        }
    }

    public static void SetVideoRenderMinPts(long streamId, long minPts, int codecType, int picType) {
        DataSource source = mStreamIdDataSourceMap.get(streamId);
        if (source != null) {
            // Logged only when a source is registered for the id.
            HYCLog.info(TAG, "SetVideoRenderMinPts " + minPts + " codecType:" + codecType + " decoderFlag:" + picType);
            source.setVideoRenderMinPts(minPts, codecType, picType);
        }
    }

    public static void SetRenderStartPts(long streamId, long minPts, int codecType, int picType, int readConfig) {
        DataSource source = mStreamIdDataSourceMap.get(streamId);
        if (source != null) {
            // The readConfig value is logged under the label onlyNotify.
            HYCLog.info(TAG, "SetRenderStartPts " + minPts + " codecType:" + codecType + " decoderFlag:" + picType + " onlyNotify:" + readConfig);
            source.setRenderStartPts(minPts, codecType, picType, readConfig);
        }
    }

    /**
     * Only logs; the registered source stays in the map until its own stop call.
     */
    public static void VideoStreamEnd(long streamId) {
        HYCLog.info(TAG, "VideoStreamEnd id:" + streamId);
    }

    public static void VideoStreamStart(long sessionId, long streamId, int processId) {
        HYCLog.info(TAG, "VideoStreamStart id:" + streamId + " source:" + mStreamIdDataSourceMap.get(streamId));
    }

    /**
     * Always reports that no reconfiguration is needed.
     */
    public static boolean IsDecoderNeedReconfig(long streamId) {
        return false;
    }

    public static void addDataSource(DataSource source) {
        HYCLog.info(TAG, "addDataSource:" + source);
        // The key is read from the source at call time, so it must match the id later used for
        // removal.
        mStreamIdDataSourceMap.put(source.getStreamId(), source);
    }

    public static void removeDataSource(DataSource source) {
        HYCLog.info(TAG, "removeDataSource:" + source);
        // Removal is by key alone, so it also removes a different source that was registered later
        // under the same id.
        mStreamIdDataSourceMap.remove(source.getStreamId());
    }

    public static void setDataPoolMaxSize(int maxSize) {
        HYCLog.info(TAG, "setDataPoolMaxSize=" + maxSize);
        // Stored without range checks; the value only takes effect where other code reads
        // getDataPoolMaxSize.
        mMaxDataPoolSize = maxSize;
    }


    public static int getDataPoolMaxSize() {
        return mMaxDataPoolSize;
    }

    public static void setDataPoolThreshold(int size) {
        HYCLog.info(TAG, "setDataPoolThreshold=" + size);
        // Stored as given, with no check against the pool maximum.
        mDataPoolThreshold = size;
    }


    public static int getDataPoolThreshold() {
        return mDataPoolThreshold;
    }

    public static void setDropFrameStrategy(int strategy) {
        HYCLog.info(TAG, "setDropFrameStrategy=" + strategy);
        mDropFrameStrategy = strategy;
    }


    public static int getDropFrameStrategy() {
        return mDropFrameStrategy;
    }

    /**
     * Enabling always replaces any existing dumper after closing it. The new dumper only starts
     * at the next video config.
     */
    public static void setEnableDump(boolean flag) {
        // The same lock as the dump writes, so closing cannot overlap a writeFrame call in
        // progress.
        synchronized (VideoDecoderCenter.class) {
            if (null != sStreamDump) {
                sStreamDump.close();
                sStreamDump = null;
            }
            if (flag) {
                sStreamDump = new StreamDumper();
            }
        }
    }

    /**
     * Initial values used until the matching setter is called.
     */
    public static int mMaxDataPoolSize = 120;
    public static int mDataPoolThreshold = 90;
    public static int mDropFrameStrategy = 0;//丢帧策略
}
