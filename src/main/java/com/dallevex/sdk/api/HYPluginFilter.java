package com.dallevex.sdk.api;

/**
 * 滤镜插件回调接口
 */

public interface HYPluginFilter {
    /**
     * Surface创建回调
     */
    void onSurfaceCreated();

    /**
     * 视图尺寸改变回调, width 渲染视口的宽单位（像素）, height 渲染视口的高单位（像素）
     */
    void onSurfaceChanged(int width, int height);

    /**
     * 渲染回调
     * @param textureID 预处理视图texture ID
     * @param nanoTime  当前帧时间戳，单位是纳秒
     * @param textureType 纹理类型
     * @param stMatrix 当前纹理矩阵
     * @param smMatrix source对应的坐标矩阵
     * @param videoWidth 视频图像宽度
     * @param videoHeight 视频图像高度
     */
    int onFilterCallback(long textureID, long nanoTime, int textureType, float[] stMatrix, float[] smMatrix,
                              int videoWidth, int videoHeight);

    /**
     * 滤镜释放回调
     */
    void onFilterRelease();
}
