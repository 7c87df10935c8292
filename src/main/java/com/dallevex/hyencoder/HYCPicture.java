/*
 * Holds one input frame for the encoder: a format code, size, a timestamp in milliseconds,
 * per-plane strides, and either a byte array or a texture id. The constructor chosen decides the
 * source. The texture form sets format 23. The width/height-only form sets 22 with no data. The
 * byte form takes the caller's own format.
 */
package com.dallevex.hyencoder;

import java.util.Arrays;

/**
 * 编码器输入结构体
 */
public class HYCPicture {

    /**
     * 数据格式
     */
    public int mFmt;

    /**
     * 图像宽度
     */
    public int mWidth;

    /**
     * 图像高度
     */
    public int mHeight;

    /**
     * 输入图像 pts, 单位毫秒
     */
    public long mPtsInMs;

    /**
     * 各平面的步长
     */
    public int[] mStrides = new int[4];

    /**
     * 输入数据
     */
    public byte[] mData;

    /**
     * 输入图像数据大小
     */
    public int mSize;

    /**
     * 纹理输入时的纹理id
     */
    public int mTextureId;

    @Override
    public String toString() {
        // mData is concatenated as an array reference, so only its identity appears, not its
        // bytes.
        return "HYCPicture{" +
                "mFmt=" + mFmt +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mPtsInMs=" + mPtsInMs +
                ", mStrides=" + Arrays.toString(mStrides) +
                ", mData=" + mData +
                ", mSize=" + mSize +
                ", mTextureId=" + mTextureId +
                '}';
    }

    public HYCPicture(int textureid, int width, int height, long ptsInMs) {
        this.mFmt = 23;
        this.mWidth = width;
        this.mHeight = height;
        this.mPtsInMs = ptsInMs;
        this.mTextureId = textureid;
    }

    public HYCPicture(int width, int height, long ptsInMs) {
        this.mFmt = 22;
        this.mWidth = width;
        this.mHeight = height;
        this.mPtsInMs = ptsInMs;
        this.mTextureId = 0;
        this.mData = null;
    }

    /**
     * Stores the caller's data and stride arrays by reference, replacing the default four-slot
     * stride array; mSize is left at 0.
     */
    public HYCPicture(byte[] data, int[] stride, int fmt, int width, int height, long ptsInMs) {
        this.mFmt = fmt;
        this.mWidth = width;
        this.mHeight = height;
        this.mPtsInMs = ptsInMs;
        this.mTextureId = 0;
        this.mData = data;
        this.mStrides = stride;
    }
}
