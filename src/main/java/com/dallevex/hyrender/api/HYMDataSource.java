/*
 * Forwards a stream's video config, frames, flushes, stream end and render start or minimum points
 * to a DataSourceListener, tagging each call with a stream id. Until setListener is called, a
 * listener that ignores every event is installed, so pushes made before then are simply dropped.
 */
package com.dallevex.hyrender.api;

public class HYMDataSource {
    public static final String TAG = "HYCMediaPlayer/DataSource";
    public long mStreamId;
    public long mGroupId;
    public DataSourceListener mListener =  new DataSourceListener() {
        @Override
        public void onVideoConfig(long streamId, int videoCodecType, byte[] config, int codecWidth, int codecHeight, int profile, int level) {
        }

        @Override
        public void onVideoFrame(long streamId, long pts, byte[] data, long offset, int length, int width, int height, byte[] extra) {
        }

        @Override
        public void onVideoStreamEnd(long streamId) {
        }

        @Override
        public void onSetRenderStartPts(long streamId, long pts, int playSessionId, int sliceIndex) {
        }

        @Override
        public void onSetRenderMinPts(long streamId, long pts) {
        }

        @Override
        public void onVideoFlush(long streamId, int playSessionId) {

        }
    };

    public HYMDataSource() {
    }

    public HYMDataSource(long streamId) {
        mStreamId = streamId;
    }

    public void setStreamId(long streamId) {
        mStreamId = streamId;
    }

    public long getStreamId() {
        return mStreamId;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public void setGroupId(long groupId) {
        mGroupId = groupId;
    }

    public void pushVideoConfig(int videoCodecType, byte[] config, int codecWidth, int codecHeight, int profile, int level) {
        mListener.onVideoConfig(mStreamId,videoCodecType, config, codecWidth, codecHeight, profile, level);
    }

    /**
     * Unlike the other push methods, this takes the stream id from the caller instead of
     * mStreamId.
     */
    public void pushVideoFrame(long streamId,  long pts, byte[] data, long offset, int length, int width, int height, byte[] extra) {
        mListener.onVideoFrame(streamId,pts, data, offset, length, width, height, extra);
    }

    public void videoStreamEnd() {
        mListener.onVideoStreamEnd(mStreamId);
    }

    public void setRenderStartPts(long startPts, int playSessionId, int sliceIndex) {
        mListener.onSetRenderStartPts(mStreamId,startPts, playSessionId, sliceIndex);
    }

    public void setRenderMinPts(long minPts) {
        mListener.onSetRenderMinPts(mStreamId,minPts);
    }

    public void flush(int playSessionId) {
        mListener.onVideoFlush(mStreamId, playSessionId);
    }

    /**
     * The listener must be non-null, because every push method calls it without a check.
     */
    public void setListener(DataSourceListener listener) {
        mListener = listener;
    }

    /**
     * Receives the forwarded events, and every callback gets the stream id as its first argument.
     */
    public interface DataSourceListener {
        void onVideoConfig(long streamId,int videoCodecType, byte[] config, int codecWidth, int codecHeight, int profile, int level);
        void onVideoFrame(long streamId, long pts, byte[] data, long offset, int length, int width, int height, byte[] extra);
        void onVideoFlush(long streamId, int playSessionId);
        void onVideoStreamEnd(long streamId);
        void onSetRenderStartPts(long streamId, long startPts, int playSessionId, int sliceIndex);
        void onSetRenderMinPts(long streamId, long minPts);
    }

    @Override
    public String toString() {
        // Prints only the stream id; the group id and listener are left out.
        return "HYMDataSource{" +
                "mStreamId=" + mStreamId +
                '}';
    }
}
