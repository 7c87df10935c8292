/*
 * Holds one frame's type, codec, millisecond timestamps, data with its size, parameter set and
 * statistics attributes as public fields.
 */
package com.dallevex.hyencoder;

import java.util.Arrays;

public class HYCFrame {

    public int mType;
    public int mCodec;
    public long mPtsInMs;
    public long mDtsInMs;
	public byte[] mData;
    public int mSize;
    public byte[] mParameterSet;
    public HYCAttributes mStatAttr;

    /**
     * mStatAttr is given a new HYCAttributes, so a frame starts with a non-null statistics holder.
     */
    public HYCFrame() {
        mStatAttr = new HYCAttributes();
    }

    @Override
    public String toString() {
        // mData appears as an array identity string, not its bytes, while mParameterSet is printed
        // element by element.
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
