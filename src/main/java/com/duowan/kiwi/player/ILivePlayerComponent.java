package com.duowan.kiwi.player;

/**
 * 直播播放器组件
 */
public interface ILivePlayerComponent {

    /**
     * 通知播放器某个动态资源模块已加载完成
     */
    void loadDyResDone(int compontentId);

    ILivePlayerModule getLivePlayerModule();

    ILivePlayerUI getLivePlayerUI();

    void setSpeakerStatus(LivePlayerConstant.AudioSpeakerStatus speakerStatus);

    /**
     * Hands the background-replacement mask of the frame at pts to the player's filter.
     */
    void changeMaskInfo(String maskInfo, long pts);

    /**
     * Drops the background-replacement mask and its cached bitmaps.
     */
    void removeMaskInfo();

    /**
     * Starts the AI background filter on the player; false when it could not be added.
     */
    boolean addFilter();

    boolean removeFilter();

    boolean isLoadDyResDone(int compontentId);

    int getAppKey();

    void startPlaybackAudioRecord(ILivePlayerAudioDataListener listener);

    void stopPlaybackAudioRecord();

    void startFreqAudioData(ILivePlayerFreqAudioDataListener listener);

    void stopFreqAudioData();

    IMicPlayerModule getMicPlayerModule();

    ILivePublisherModule getLivePublisherModule();
}
