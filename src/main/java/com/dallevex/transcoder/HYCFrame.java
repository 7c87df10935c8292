/*
 * Carries one coded video frame. It holds the frame kind and codec as HYCDefine codes,
 * presentation and decode timestamps in milliseconds, the payload bytes with a separate size, an
 * optional parameter-set array, and per-frame statistics in an HYCAttributes map.
 */
package com.dallevex.transcoder;

import java.util.Arrays;

public class HYCFrame {
    public int mType; // defined in HYCDefine.FrameType
    public int mCodec; // defined in HYCDefine.CodecType

    public long mPtsInMs;
    public long mDtsInMs;
    public byte mData[];
    public int mSize;

    public byte[] mParameterSet;

    public HYCAttributes mStatAttr = new HYCAttributes(); // statistics info
    @Override
    public String toString() {
        // mData prints as an array reference, while mParameterSet prints its bytes through
        // Arrays.toString.
        return "HYCFrame{" +
                "mType=" + mType +
                ", mCodec=" + mCodec +
                ", mPtsInMs=" + mPtsInMs +
                ", mDtsInMs=" + mDtsInMs +
                ", mData=" + mData +
                ", mSize=" + mSize +
                ", mParameterSet=" + Arrays.toString(mParameterSet) +
                ", mStatAttr=" + mStatAttr +
                '}';
    }
}
