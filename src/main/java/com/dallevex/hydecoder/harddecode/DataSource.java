/*
 * Acts as the per-stream endpoint for VideoDecoderCenter: start registers this object under its
 * streamId and stop unregisters it, so the center can route decoded config, data, flush and PTS
 * events to it. Each deliver, set or flush method passes its arguments straight to the current
 * DataSourceListener, and most of them put this object's streamId in the first slot. The default
 * listener ignores every event, so events that arrive before setListener are dropped. Because
 * registration is keyed by the id read at start and stop, set the id before start and leave it
 * unchanged until stop.
 */
package com.dallevex.hydecoder.harddecode;

import com.dallevex.hydecoder.api.HYCLog;

public class DataSource {

    /**
     * Key under which VideoDecoderCenter stores this source; the no-argument constructor leaves it
     * at 0.
     */
    public long streamId;

    public DataSource(long streamId) {
        this.streamId = streamId;
    }

    public DataSource() {
    }

    /**
     * Replaced by setListener; setting null makes the next delivery throw NullPointerException.
     */
    public DataSourceListener listener = new DataSourceListener() {
        @Override
        public void onVideoData(long sessionId, long streamId, byte[] data, long dts, long pts, int format, int codecType, int decodePicType, int picTypeCache, byte[] outParams) {

        }

        @Override
        public void onVideoConfig(long sessionId, int codecType, byte[] config, int width, int height, int format, int decodePicType, int picTypeCache, int outSize) {

        }

        @Override
        public void onVideoRenderMinPts(long l, long pts, int codecType, int decodePicType) {

        }

        @Override
        public void onDecoderFlush(long l, int codecType, int decodePicType) {

        }

        @Override
        public void onRenderStartPts(long l, long pts, int codecType, int decodePicType, int picTypeCache) {

        }
    };

    /**
     * Adds this source's streamId as the first listener argument.
     */
    public void flush(int codecType, int picType) {
        listener.onDecoderFlush(streamId, codecType, picType);
    }

    public long getStreamId() {
        return streamId;
    }

    /**
     * Arguments are forwarded by position, so the third through eighth values reach the listener
     * as width, height, format, decodePicType, picTypeCache and outSize, which is the order
     * VideoDecoderCenter passes them in; streamId fills the sessionId slot.
     */
    public void deliverVideoConfig(int codecType, byte[] data, int offset, int len, int isComplete, int width, int height, int dts) {
        listener.onVideoConfig(streamId, codecType, data, offset, len, isComplete, width, height, dts);
    }

    /**
     * Unlike the other forwarders, this one passes the caller's sessionId and streamId, not this
     * object's field.
     */
    public void deliverVideoData(long sessionId, long streamId, byte[] data, long dts, long pts, int format, int codecType, int decodePicType, int picTypeCache, byte[] outParams) {
        listener.onVideoData(sessionId, streamId, data, dts, pts, format, codecType, decodePicType, picTypeCache, outParams);
    }

    public void setListener(DataSourceListener listener) {
        this.listener = listener;
    }

    public void setVideoRenderMinPts(long minPts, int codecType, int picType) {
        listener.onVideoRenderMinPts(streamId, minPts, codecType, picType);
    }

    /**
     * The fourth value reaches the listener's readConfig parameter unchanged.
     */
    public void setRenderStartPts(long minPts, int codecType, int picType, int readConfig) {
        listener.onRenderStartPts(streamId, minPts, codecType, picType, readConfig);
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void start() {
        HYCLog.info("HYMDataSource", "DataSource start:" + this);
        // Registration replaces any source already stored under the same streamId.
        VideoDecoderCenter.addDataSource(this);
    }

    public void stop() {
        HYCLog.info("HYMDataSource", "DataSource stop:" + this);
        VideoDecoderCenter.removeDataSource(this);
    }

    @Override
    public String toString() {
        return "HYMDataSource{" +
                "mStreamId=" + streamId +
                '}';
    }

    public interface DataSourceListener {
        void onVideoData(long sessionId, long streamId, byte[] data, long dts, long pts, int format, int codecType, int decodePicType, int picTypeCache, byte[] outParams);

        void onVideoConfig(long sessionId, int codecType, byte[] config, int width, int height, int format, int decodePicType, int picTypeCache, int outSize);

        void onVideoRenderMinPts(long l, long minPts, int codecType, int decodePicType);

        void onDecoderFlush(long l, int codecType, int decodePicType);

        void onRenderStartPts(long l, long minPts, int codecType, int decodePicType, int readConfig);
    }
}
