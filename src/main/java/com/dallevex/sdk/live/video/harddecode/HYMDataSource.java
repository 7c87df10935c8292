/*
 * Relays one video stream's frames, codec config, flush, end-of-stream and render-pts settings to
 * a single listener, stamping each call with the stored stream id, except pushVideoFrame, which
 * passes the caller's ids through. start and stop register and unregister the source with
 * VideoDecoderCenter.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.live.utils.YCLog;

public class HYMDataSource {
    public final static String TAG = "HYMediaPlayer/DataSource";

    public interface DataSourceListener {
        void onVideoFrame(long groupId, long streamId, byte[] data, long pts, int codecType, int frameType, int flags, byte[] delayMark);
        void onVideoConfig(long streamId, int codecType, byte[] data, int offset, int size, int flags);
        void onVideoFlush(long streamId, int reason);
        void onVideoStreamEnd(long streamId);
        void onSetRenderMinPts(long streamId, long minPts);
        void onSetRenderStartPts(long streamId, long startPts, int fps);
    }

    public long mGroupId;

    public long mStreamId;

    /**
     * The default listener does nothing, so anything pushed before setListener is dropped.
     */
    public DataSourceListener mListener = new DataSourceListener() {
        @Override
        public void onVideoFrame(long groupId, long streamId, byte[] data, long pts, int codecType, int frameType, int flags, byte[] delayMark) {
        }

        @Override
        public void onVideoConfig(long streamId, int codecType, byte[] data, int offset, int size, int flags) {

        }

        @Override
        public void onVideoFlush(long streamId, int reason) {

        }

        @Override
        public void onVideoStreamEnd(long streamId) {

        }

        @Override
        public void onSetRenderMinPts(long streamId, long minPts) {

        }

        @Override
        public void onSetRenderStartPts(long streamId, long startPts, int fps) {

        }
    };

    public HYMDataSource() {

    }

    public HYMDataSource(long streamId) {
        mStreamId = streamId;
    }

    /**
     * Every push calls the listener without a null check, so the listener must not be null.
     */
    public void setListener(DataSourceListener listener) {
        mListener = listener;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public void setGroupId(long groupId) {
        mGroupId = groupId;
    }

    public long getStreamId() {
        return mStreamId;
    }

    public void setStreamId(long streamId) {
        mStreamId = streamId;
    }

    /**
     * Uses the group and stream ids passed in, not mGroupId or mStreamId.
     */
    public void pushVideoFrame(long groupId, long streamId, byte[] data, long pts, int codecType, int frameType, int flags, byte[] delayMark) {
        mListener.onVideoFrame(groupId, streamId, data, pts, codecType, frameType, flags, delayMark);
    }

    public void pushVideoConfig(int codecType, byte[] data, int offset, int size, int flags) {
        mListener.onVideoConfig(mStreamId, codecType, data, offset, size, flags);
    }

    public void flush(int reason) {
        mListener.onVideoFlush(mStreamId, reason);
    }

    public void videoStreamEnd() {
        mListener.onVideoStreamEnd(mStreamId);
    }

    public void setRenderMinPts(long minPts) {
        mListener.onSetRenderMinPts(mStreamId, minPts);
    }

    public void setRenderStartPts(long startPts, int fps) {
        mListener.onSetRenderStartPts(mStreamId, startPts, fps);
    }

    /**
     * Registers this source with VideoDecoderCenter; stop removes the same instance.
     */
    public void start() {
        YCLog.info(TAG, "DataSource start:" + this);
        VideoDecoderCenter.addDataSource(this);
    }

    public void stop() {
        YCLog.info(TAG, "DataSource stop:" + this);
        VideoDecoderCenter.removeDataSource(this);
    }

    /**
     * Shows only the stream id, which start and stop write to the log.
     */
    @Override
    public String toString() {
        return "HYMDataSource{" +
                "mStreamId=" + mStreamId +
                '}';
    }
}
