/*
 * Carries one compressed video frame with its codec, frame type, timestamps, flags and optional
 * SEI bytes, all as public mutable fields.
 */
package com.dallevex.hydecoder.api;

public class HYCFrame {
    /**
     * Stores the array references as given, without copying. mSize is kept apart from data.length,
     * and mOriginPtsInMs stays 0 until it is set directly.
     */
    public HYCFrame(int codec, int type, long ptsInMs, long dtsInMs, byte[] data, int size, int flag, byte[] seiData) {
        mCodecType = codec;
        mFrameType = type;
        mPtsInMs = ptsInMs;
        mDtsInMs = dtsInMs;
        mData = data;
        mSize = size;
        mDecoderFlag = flag;
        mSeiData = seiData;
    }

    @Override
    public String toString() {
        // mData prints as an array identity, not its bytes, and mSeiData and mOriginPtsInMs are
        // left out.
        return "HYCFrame{" +
                "mType=" + mFrameType +
                ", mCodec=" + mCodecType +
                ", mPtsInMs=" + mPtsInMs +
                ", mDtsInMs=" + mDtsInMs +
                ", mData=" + mData +
                ", mSize=" + mSize +
                ", mDecoderFlag=" + mDecoderFlag +
                '}';
    }

    public byte[] mData;
    public byte[] mSeiData;
    public int mSize;
    public long mPtsInMs;
    public long mDtsInMs;
    public long mOriginPtsInMs;
    public int mFrameType;
    public int mCodecType;
    public int mDecoderFlag;
}
