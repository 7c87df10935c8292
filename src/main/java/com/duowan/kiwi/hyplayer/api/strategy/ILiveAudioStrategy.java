package com.duowan.kiwi.hyplayer.api.strategy;

import com.duowan.kiwi.hyplayer.api.audio.IAudioStatusListener;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;

import java.util.List;
import java.util.Map;

/**
 * 语音房接口
 */
public interface ILiveAudioStrategy extends IBaseStrategy {

    /**
     * 开始播放，走语音房音频流
     * @param streamNames 在线流列表
     * @param playCount 播放音频路数
     */
    void startPlay(Map<String, Integer> streamNames, int playCount);

    /**
     * List form of startPlay, taking stream names with no per-stream Integer value as in the Map
     * form.
     */
    void startPlay(List<String> streams, int playCount);

    /**
     * 停止播放
     * @param streamName 停止播放的流名
     */
    void stopPlayOneStream(String streamName);

    /**
     * 设置某路流的音量
     * @param streamName 设置的流名
     * @param volume 音量
     */
    void setVoiceVolume(String streamName, int volume);

    /**
     * 获取在线流列表
     * @return 在线流列表
     */
    List<String> acquireOnlineStreamList();

    /**
     * 注册音频状态监听
     */
    void registerAudioStatusListener(IAudioStatusListener listener);
    /**
     * Pass the same instance given to registerAudioStatusListener.
     */
    void unregisterAudioStatusListener(IAudioStatusListener listener);

    /**
     * 注册播放暂停监听
     */
    void registerPauseResumeListener(IPauseResumeListener listener);
    /**
     * Pass the same instance given to registerPauseResumeListener.
     */
    void unregisterPauseResumeListener(IPauseResumeListener listener);

    /**
     * 设置虚拟扬声器音量
     *
     * @param volume 音量
     */
    void setVirtualSpeakerVolume(int volume);
}
