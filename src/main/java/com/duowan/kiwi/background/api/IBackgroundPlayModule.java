/*
 * Service contract for background playback: tracks whether playback runs in the background and an
 * activity-lifecycle deviant flag, exposes the audio config, drives the playback notification and
 * registers listeners.
 */
package com.duowan.kiwi.background.api;

public interface IBackgroundPlayModule {

    /**
     * 设置Activity生命周期偏离标记
     */
    void controlActivityDeviant(boolean deviant);

    /**
     * 获取Activity生命周期偏离标记
     */
    boolean acquireActivityDeviant();

    /**
     * 当前是否是后台播放
     */
    boolean isBackgroundPlaying();

    /**
     * 获取后台播放配置
     */
    IAudioConfig getConfig();

    void setListener(IBackgroundPlayListener listener);

    void registerAppBackgroundListener(IAppBackgroundListener listener);

    void removeNotification();

    void updateNotification(boolean isPlay);

    boolean isNotificationShowing();

    void onNotificationRemoved();

    void setBackgroundPlaying(boolean isPlaying);

    void setPauseAction(boolean isLivePlay);

    void preShowNotification();

    /**
     * Overload of updateNotification(boolean): this one changes the shown anchor, room and image,
     * the other the play state.
     */
    void updateNotification(String anchorName, String roomName, String image);

    void showNotification(String anchorName, String roomName, String image);
}
