package com.dallevex.sdk.live.video;

import com.dallevex.hyrender.opengles.EglCore;
import com.dallevex.sdk.live.video.encode.EncoderListener;

/**
 * Stand-in for the SDK's texture-to-MediaCodec video encoder (a GL/codec engine, not rebuilt
 * here): recording starts nothing, frames are not encoded and no output is produced. VideoConfig
 * is the real configuration holder.
 */
public class TextureMovieEncoder {

    public static class VideoConfig {
        public int mEncodeWidth;
        public int mEncodeHeight;
        public int mPreviewWidth;
        public int mPreviewHeight;
        public int mFrameRate;
        public int mBitRateKbps;
        public int mRotation;
        public String mMimeType;
        public long mStreamId;
        public boolean mEnableInRecord;
        public boolean mEnableOutRecord;

        public VideoConfig(int encodeWidth, int encodeHeight, int previewWidth, int previewHeight, int frameRate, int bitRateKbps,
                           int rotation, String mimeType, long streamId, boolean enableInRecord, boolean enableOutRecord) {
            mEncodeWidth = encodeWidth;
            mEncodeHeight = encodeHeight;
            mPreviewWidth = previewWidth;
            mPreviewHeight = previewHeight;
            mFrameRate = frameRate;
            mBitRateKbps = bitRateKbps;
            mRotation = rotation;
            mMimeType = mimeType;
            mStreamId = streamId;
            mEnableInRecord = enableInRecord;
            mEnableOutRecord = enableOutRecord;
        }

        public VideoConfig(VideoConfig other) {
            this(other.mEncodeWidth, other.mEncodeHeight, other.mPreviewWidth, other.mPreviewHeight, other.mFrameRate, other.mBitRateKbps,
                    other.mRotation, other.mMimeType, other.mStreamId, other.mEnableInRecord, other.mEnableOutRecord);
        }

        @Override
        public String toString() {
            return "VideoConfig{" + mEncodeWidth + "x" + mEncodeHeight + " preview:" + mPreviewWidth + "x" + mPreviewHeight
                    + " fps:" + mFrameRate + " kbps:" + mBitRateKbps + " mime:" + mMimeType + " streamId:" + mStreamId + "}";
        }
    }

    public void handleStartRecording(EglCore eglCore, VideoConfig config, EncoderListener listener) {
    }

    public void handleStopRecording() {
    }

    public boolean handleFrameAvailable(int textureId, float[] transform, long timestampNs, long tickCount, byte[] extraData) {
        return false;
    }

    public void handleDrainEncoder(boolean newFrame, long timestampNs, long tickCount, byte[] extraData) {
    }

    public void syncRequestKeyFrame() {
    }

    public void adjustBitRate(int kbps) {
    }

    public boolean hasOutput() {
        return false;
    }

    public String statLog(long duration) {
        return "";
    }
}
