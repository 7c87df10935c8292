package com.dallevex.anchor.alphavideo.player;

/**
 * 媒体文件回调.
 */
public interface VideoCallback {
    /**
     * 视频大小.
     * @param width 视频宽度
     * @param height 视频高度
     */
    void onVideoSize(final int width, final int height);
}
