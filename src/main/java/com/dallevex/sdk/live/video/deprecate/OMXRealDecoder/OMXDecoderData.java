/*
 * Holds one encoded frame awaiting decode, with its length, timestamp, frame type, codec and
 * stream ids, as a reusable slot that fillData loads and reset empties.
 */
package com.dallevex.sdk.live.video.deprecate.OMXRealDecoder;

public class OMXDecoderData {


    public byte[] mDataToDecode = null;
    public int mLen = 0;
    public long mUserGroupId = -1L;
    public long mStreamId = -1L;

    public long mPts = 0;
    public int mFrameType = -1;
    public boolean mDecoding = false;
    /**
     * True while the slot holds no frame; fillData clears it and reset sets it again.
     */
    public boolean mDirty = true;

    // FourCC "h264"
    public int mCodec = 0x34363268;

    public void fillData(byte[] data, int len, long pts, int frameType, int codec, long userGroupId, long streamId) {

        // Stores the array reference itself, not a copy; mLen gives the count of valid bytes.
        this.mDataToDecode = data;
        this.mLen = len;
        this.mPts = pts;
        this.mFrameType = frameType;
        this.mStreamId = streamId;
        this.mUserGroupId = userGroupId;

        this.mDirty = false;
        this.mCodec = codec;
    }

    public boolean isDecoding() {
        return mDecoding;
    }

    public void reset() {

        this.mDataToDecode = null;
        this.mLen = 0;
        this.mPts = 0;
        this.mFrameType = -1;
        this.mStreamId = -1;
        this.mUserGroupId = -1;
        this.mDirty = true;
        // Unlike fillData, reset also clears the decoding flag.
        this.mDecoding = false;

        mCodec = 0x34363268;
    }

    public void setDecoding(boolean decoding) {
        this.mDecoding = decoding;
    }
}
