package com.dallevex.sdk.live.video.encode;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-stream encoder statistics: TextureEncoder adds the current configuration for every frame,
 * and the collected values go to the media engine (YCEncoderStatistic) once a minute and when
 * encoding ends.
 */
public class EncoderStatistic {
    public static final String TAG = "HYMediaRecorder/EncoderStatistic";
    public static final long REPORT_INTERVAL_MS = 60000;

    public final long mStreamId;
    public long mLastReportTime = System.currentTimeMillis();
    public int mDstBitrateKbps;
    public int mFrameRate;
    public int mBitrateKbps;
    public int mWidth;
    public int mHeight;
    public int mFirstFrameOutDelay;
    public int mRestartEncoderDelay;
    public int mConfigChangeCount;

    public EncoderStatistic(long streamId) {
        mStreamId = streamId;
    }

    /**
     * Returns true when the frame rate or the encode size differs from the last call.
     */
    public boolean addStatistic(int dstBitrateKbps, int frameRate, int bitrateKbps, int width, int height,
                                int firstFrameOutDelay, int restartEncoderDelay, long outputSize) {
        boolean changed = mWidth != 0 && (frameRate != mFrameRate || width != mWidth || height != mHeight);
        if (changed) {
            mConfigChangeCount++;
        }
        mDstBitrateKbps = dstBitrateKbps;
        mFrameRate = frameRate;
        mBitrateKbps = bitrateKbps;
        mWidth = width;
        mHeight = height;
        mFirstFrameOutDelay = firstFrameOutDelay;
        mRestartEncoderDelay = restartEncoderDelay;
        return changed;
    }

    public void reportStatistics(boolean isEnd, long outputSize) {
        long now = System.currentTimeMillis();
        if (!isEnd && now - mLastReportTime < REPORT_INTERVAL_MS) {
            return;
        }
        mLastReportTime = now;

        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("resolution", mWidth + "x" + mHeight);
        Map<String, Long> fields = new HashMap<>();
        fields.put("dstBitrate", (long) mDstBitrateKbps);
        fields.put("bitrate", (long) mBitrateKbps);
        fields.put("fps", (long) mFrameRate);
        fields.put("outputSize", outputSize);
        fields.put("firstFrameOutDelay", (long) mFirstFrameOutDelay);
        fields.put("restartDelay", (long) mRestartEncoderDelay);
        fields.put("configChangeCount", (long) mConfigChangeCount);
        YCLog.info(TAG, "reportStatistics streamId:" + mStreamId + " end:" + isEnd + " " + dimensions + " " + fields);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCEncoderStatistic(mStreamId, dimensions, fields));
    }

    /**
     * Nothing is held besides the counters, so there is nothing to free.
     */
    public void release() {
    }
}
