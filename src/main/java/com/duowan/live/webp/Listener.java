package com.duowan.live.webp;

import android.graphics.Bitmap;

/**
 * Callbacks from a WebP animation view; FullscreenWebpAnimView acts only on onLoadFail and
 * onWebpAnimationEnd.
 */
public interface Listener {

    void onStart(int duration);

    void onData(Bitmap bitmap);

    /**
     * 资源加载失败
     */
    void onLoadFail();

    /**
     * 图片资源加载成功
     *
     * @param width  图片宽
     * @param height 图片高
     */
    void onLoadSuccess(int width, int height);

    /**
     * 单个资源播放结束
     */
    void onWebpAnimationEnd();
}
