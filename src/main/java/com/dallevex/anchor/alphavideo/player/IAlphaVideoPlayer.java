package com.dallevex.anchor.alphavideo.player;

import android.view.Surface;

import app.core.BoundedShape;
import app.core.ListChangeListener;

/**
 * 播放器操作接口
 */
public interface IAlphaVideoPlayer {

    /**
     * 设置画布大小，画布发生变化时.
     * @param width 画布宽度
     * @param height 画布高度
     */
    void setSurfaceSize(final int width, final int height);

    /**
     * 设置Surface.
     * @param surface surface
     */
    void setSurface(final Surface surface);

    /**
     * 添加一个view.
     * @param renderId view id
     * @param listener view 贴图改变事件
     */
    void addCover(final int renderId, ListChangeListener listener);

    /**
     * 更新view .
     * @param coverId view id
     * @param bounds view 边框
     */
    void updateCover(final int coverId, final BoundedShape bounds);

    /**
     * 删除一个view.
     * @param coverId view id
     */
    void removeCover(final int coverId);

    /**
     * 开始播放命令.
     * @param filePath 文件路径
     * @param callback video回调
     */
    void startPlay(final String filePath, final VideoCallback callback);

    /**
     * 设置循环次数 {@link com.dallevex.anchor.alphavideo.player.LoopCount}.
     * @param loopCount 循环次数
     */
    void setLoopCount(final int loopCount);

    /**
     * 监听器.
     * @param playerListener 播放
     */
    void setPlayerListener(PlayerListener playerListener);

    /**
     * 停止播放.
     */
    void stopPlay();

    /**
     * 释放资源.
     */
    void release();

}
