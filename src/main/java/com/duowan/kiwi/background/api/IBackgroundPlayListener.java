/*
 * Player callbacks for background-play controls: play, pause, stop, return to app, and paused or
 * live queries.
 */
package com.duowan.kiwi.background.api;

public interface IBackgroundPlayListener {
    /**
     * 点击播放按钮
     */
    void onPlay();

    /**
     * 点击暂停按钮
     */
    void onPause();

    /**
     * 点击停止按钮
     */
    void onStop();

    /**
     * 回到应用
     */
    void return2App();

    /**
     * 当前视频是否已暂停
     */
    boolean isPaused();

    /**
     * 当前视频是否是直播
     */
    boolean isLive();
}
