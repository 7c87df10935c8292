package com.duowan.kiwi.hyplayer.api.strategy;

import com.duowan.kiwi.hyplayer.api.IHYPlayer;

/**
 * Base contract shared by the audio, live and player strategies; each pause and resume has a plain
 * form and a form that takes freezeImg.
 */
public interface IBaseStrategy extends IHYPlayer {

    /**
     * 暂停并置黑屏
     */
    void pausePlay();

    /**
     * 暂停并置黑屏
     * @param freezeImg 是否需要图像保持
     */
    void pausePlay(boolean freezeImg);

    /**
     * 恢复播放
     */
    void resumePlay();

    /**
     * 恢复播放
     * @param freezeImg 是否需要图像保持
     */
    void resumePlay(boolean freezeImg);

    /**
     * 停止
     */
    void stopPlay();

    /**
     * 释放
     */
    void release();

    /**
     * 是否初始化
     */
    boolean isPlayStatusInitialized();

    /**
     * 是否正在播放
     */
    boolean isPlaying();

    /**
     * 是否正在暂停
     */
    boolean isPaused();

    /**
     * 刷新
     */
    void refresh();

    /**
     * 切换听筒
     */
    void switchHandsetSpeaker(boolean isHandset);

    /**
     * 静音
     */
    void setMute(boolean mute);
}
