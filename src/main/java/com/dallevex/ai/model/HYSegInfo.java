/*
 * Pairs a segmentation mask image with the points that place it in the source image.
 */
package com.dallevex.ai.model;

public class HYSegInfo {
    /**
     * 人像抠图数据
     */
    public HYImage mask;
    /**
     * 人像抠图透视变换矩阵(对应的人像在原图的bbox)
     */
    public HYPoint[] warpRect;
}
