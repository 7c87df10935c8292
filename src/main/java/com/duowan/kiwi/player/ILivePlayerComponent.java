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
}
