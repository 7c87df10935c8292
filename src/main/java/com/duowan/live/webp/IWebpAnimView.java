package com.duowan.live.webp;

import androidx.annotation.Nullable;

public interface IWebpAnimView {

    /**
     * Receives load and playback events from the animation view.
     */
    void setListener(@Nullable Listener listener);

    void setGravity(int mGravity);

    /**
     * 是否循环播放
     *
     * @param loop true 循环播放
     */
    void setPlayLoop(boolean loop);

    /**
     * 是否循环播放
     *
     * @return true 循环播放
     */
    boolean playLoop();

    /**
     * 播放指定路径的 webp 动画
     *
     * @param path 动画路径
     */
    void startAnimation(@Nullable String path);

    /**
     * 停止当前动画
     */
    void stopAnimation();

    /**
     * Restart, resume and pause are driven by the host, as FullscreenWebpAnimView does in its own
     * onResume and onPause.
     */
    void restart();

    void onResume();

    void onPause();
}
