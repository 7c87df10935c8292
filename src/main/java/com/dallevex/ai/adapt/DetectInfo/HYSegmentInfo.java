/*
 * Carries one segmentation result: mask bytes with width, height, stride, channels and format, an
 * ROI box with corner values, and the object's centre, radius and patch value.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYSegmentInfo {

    public byte            hImageData[]; //分割图结果
    public int             hWidth; //宽
    public int             hHeight;//高
    public int             hStride;
    public int             hPixelFormat;
    public int             hChannels;
    public HYRect        hROIRect;
    public float[]          hConers; //四个角的坐标(用于roi计算) 逆时针
    public int             hCenterX; //对象中点的x坐标
    public int             hCenterY; //对象中点的y坐标
    public int             hRadius; //对象宽与高中较大者的四分之一
    public int             hPatchNum; //图像类型

    // IMAGE format
    public interface HBKFormatType {
        /**
         * Here gray is 0 and RGB is 1, unlike the 0 to 3 list on HYImage where RGB is 0, so the
         * two format fields do not share codes.
         */
        int HSE_FORMAT_BGR = 3;
        int HSE_FORMAT_RGB = 1;
        int HSE_FORMAT_BGRA = 4;
        int HSE_FORMAT_RGBA = 2;
        int HSE_FORMAT_GRAY = 0;
    }
}
