/*
 * Holds one decoded picture as public mutable fields: pixel bytes, strides, a format code, width,
 * height and presentation time in milliseconds.
 */
package com.dallevex.hydecoder.api;

import java.util.Arrays;

public class HYCPicture {
    public int mFormat;
    public int mSize;
    public int mWidth;
    public int mHeight;
    public long mPtsInMs;
    public byte[] mData;
    public int[] mStrides;

    /**
     * Keeps the given array references without copying. mSize is not set here and stays 0 until it
     * is assigned.
     */
    public HYCPicture(byte[] data, int[] strides, int format, int width, int height, long ptsInMs) {
        mFormat = format;
        mWidth = width;
        mHeight = height;
        mPtsInMs = ptsInMs;
        mData = data;
        mStrides = strides;
    }

    @Override
    public String toString() {
        // mStrides prints its values through Arrays.toString, while mData prints only the array
        // identity.
        return "HYCPicture{" +
                "mFormat=" + mFormat +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mPtsInMs=" + mPtsInMs +
                ", mStrides=" + Arrays.toString(mStrides) +
                ", mData=" + mData +
                ", mSize=" + mSize +
                '}';
    }
}
