package com.dallevex.ai.adapt.DetectInfo;

/**
 * Size of hImageData depends on hPixelFormat. For example, 3 bytes per pixel for RGB or BGR gives
 * 640x480 at 921600 bytes.
 */
public class HYImage {

    /**
     * 图片数据
     */
    public byte[] hImageData;

    /**
     * 图片宽
     */
    public int hWidth;

    /**
     * 图片高
     */
    public int hHeight;

    /**
     * 图片格式
     * 0：HY_FORMAT_RGB
     * 1：HY_FORMAT_BGR
     * 2：HY_FORMAT_RGBA
     * 3：HY_FORMAT_BGRA
     */
    public int hPixelFormat;
}
