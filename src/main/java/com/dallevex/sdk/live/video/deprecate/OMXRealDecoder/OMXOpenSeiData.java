package com.dallevex.sdk.live.video.deprecate.OMXRealDecoder;

/**
 * SEI payload of one frame, kept by OMXDecoderDataPool until the frame with the same pts is
 * rendered.
 */
public class OMXOpenSeiData {
    public final byte[] mSei;
    public final long mPts;

    public OMXOpenSeiData(byte[] sei, long pts, long userGroupId, long streamId) {
        mSei = sei;
        mPts = pts;
    }
}
