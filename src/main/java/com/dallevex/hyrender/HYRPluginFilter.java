package com.dallevex.hyrender;

// 自定义滤镜回调代码
public interface HYRPluginFilter {

    /**
     * These run on the render thread in order: create, change size, per-frame callback, release.
     */
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onFilterRelease();

    /**
     * 本接口提供YUV纹理画面送入客户进行滤镜处理，并获取处理后YUV画面以用于继续渲染
     *
     * @param outTextureId  存放输出YUV画面的纹理ID
     * @param inTextureId   输入YUV画面的纹理ID
     * @param format        输入YUV画面的格式
     * @param texMatrix     上述YUV纹理的纹理坐标矩阵
     * @param mvpMatrix     YUV画面的坐标变换矩阵
     * @param texWidth      上述YUV纹理的宽
     * @param texHeight     上述YUV纹理的高
     * @return error code
     */
    int onFilterCallback(long outTextureId, long inTextureId, int format, float[] texMatrix, float[] mvpMatrix, int texWidth, int texHeight);

}
