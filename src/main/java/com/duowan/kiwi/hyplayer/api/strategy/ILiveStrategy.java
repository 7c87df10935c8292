/*
 * Live-stream playback contract built on IPlayerStrategy, so decoder switching, view creation,
 * capture and resizing come from there. A player is created with orientation, presenter uid and an
 * audio-only flag, configured through setLivePlayerConfigList and updatePlayerConfig, and fed a
 * StreamConfig through one of the startPlay overloads. Most of the surface is register/unregister
 * pairs, one pair per listener type, and two start/stop pairs: one for audio spectrum data and one
 * for raw audio data. A caller that registers a listener or starts a data feed is expected to make
 * the matching unregister or stop call with the same object.
 */
package com.duowan.kiwi.hyplayer.api.strategy;

import android.view.ViewGroup;

import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.hyplayer.api.event.IAudioDataCallback;
import com.duowan.kiwi.hyplayer.api.event.IAudioFreqDataCallback;
import com.duowan.kiwi.hyplayer.api.live.ILiveDecodeListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveHttpStatusListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveInterfaceListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveMetaInfoListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveMosaicListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveObParamListener;
import com.duowan.kiwi.hyplayer.api.live.ILivePlayStatusListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveSeiDataListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveVolumeListener;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;

import java.util.List;

import app.core.StreamConfig;

/**
 * 直播播放策略
 */
public interface ILiveStrategy extends IPlayerStrategy {

    /**
     * 创建播放器
     * @param isPortrait 是否是竖屏
     * @param presenterUid 主播Uid
     * @param enableAudioOnly 是否启用仅语音播放
     */
    void createPlayer(boolean isPortrait, long presenterUid, boolean enableAudioOnly);

    /**
     * 更新播放配置
     * @param height 播放器高度
     * @param heightIndex 画质高度索引
     */
    void updatePlayerConfig(int height, int heightIndex);

    /**
     * 更新视频条目尺寸
     */
    void updateVideoLayout(ViewGroup playerContainer);

    /**
     * 更新的token告诉C++
     */
    void updateToken(String config, boolean needChangeStream);

    /**
     * Keyed by a presenter uid, the same kind of id passed to createPlayer and to startPlay(long,
     * StreamConfig). getListener hands back a listener object of the same
     * ILivePlayerStateChangedListener type.
     */
    void addLivePlayerStateChangedListener(long presentUid);


    /**
     * 设置直播播放信息配置
     */
    void setLivePlayerConfigList(List<StreamConfig> livePlayerConfigList);

    /**
     * 开始播放直播
     */
    void startPlay(StreamConfig streamConfig);

    /**
     * Same as startPlay(StreamConfig), but also names the presenter uid whose stream the config
     * belongs to.
     */
    void startPlay(long presenterUid, StreamConfig streamConfig);

    /**
     * Returns the state-change listener held by the strategy, so outside code can forward player
     * state events to it.
     */
    ILivePlayerStateChangedListener getListener();


    /**
     * 开始获取音频频谱数据
     */
    void startFreqAudioData(IAudioFreqDataCallback callback);

    /**
     * 停止播放器声音
     */
    void stopPlayFlac();


    /**
     * Counterpart of startFreqAudioData, ending the spectrum callbacks given there.
     */
    void stopFreqAudioData();



    /**
     * 注册数据事件监听
     */
    void registerPlayStatusListener(ILivePlayStatusListener listener);
    /**
     * Pass the same instance that was registered, since the pairs take the listener object itself
     * and no id.
     */
    void unregisterPlayStatusListener(ILivePlayStatusListener listener);

    void registerInterfaceListener(ILiveInterfaceListener listener);
    void unregisterInterfaceListener(ILiveInterfaceListener listener);

    void registerMetaInfoListener(ILiveMetaInfoListener listener);
    void unregisterMetaInfoListener(ILiveMetaInfoListener listener);

    void registerHttpStatusListener(ILiveHttpStatusListener listener);
    void unregisterHttpStatusListener(ILiveHttpStatusListener listener);

    /**
     * 注册渲染数据监听
     */
    void registerObParamListener(ILiveObParamListener listener);
    /**
     * Removes a listener added through registerObParamListener, which the comment above describes
     * as receiving render data.
     */
    void unregisterObParamListener(ILiveObParamListener listener);


    /**
     * 注册播放暂停监听
     */
    void registerPauseResumeListener(IPauseResumeListener listener);
    /**
     * Same pause/resume listener type as the ones in ILiveAudioStrategy and IVodStrategy, so one
     * implementation can serve all three strategies.
     */
    void unregisterPauseResumeListener(IPauseResumeListener listener);

    void registerMosaicListener(ILiveMosaicListener listener);
    void unregisterMosaicListener(ILiveMosaicListener listener);

    void registerVolumeListener(ILiveVolumeListener listener);
    void unregisterVolumeListener(ILiveVolumeListener listener);

    /**
     * Reports audio playback separately from isPlaying, which comes from IBaseStrategy through
     * IPlayerStrategy.
     */
    boolean isAudioPlaying();

    void registerDecodeListener(ILiveDecodeListener listener);
    void unregisterDecodeListener(ILiveDecodeListener listener);

    //注册SEI数据监听
    void registerSeiDataListener(ILiveSeiDataListener iLiveSeiDataListener);
    /**
     * Pairs with registerSeiDataListener and takes the same ILiveSeiDataListener instance.
     */
    void unregisterSeiDataListener(ILiveSeiDataListener iLiveSeiDataListener);

    /**
     * 开始获取音频数据
     */
    void startRecordAudioData(IAudioDataCallback dataCallback);
    /**
     * Ends the feed started by startRecordAudioData. It takes no argument, so it stops whatever
     * callback is currently set.
     */
    void stopRecordAudioData();
}
