/*
 * Declares the base player contract that HYLivePlayer extends. It covers attaching and detaching
 * HYMVideoLayout views, volume, mute and loudspeaker control, and render and enhancement switches.
 * It also has getter and setter pairs for HYPlayerConfig and HYStreamConfig, listener hooks typed
 * by HYMediaPlayer, and start, stop and release. It has no default methods, so every
 * implementation supplies all of them.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import android.content.Context;

import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYPluginFilter;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.Map;

public interface HYPlayer {
    void UseHandSetToLinkMic(boolean useHandSet);

    boolean addFilter(HYPluginFilter filter);

    void addVideoView(Context context, HYMVideoLayout videoLayout);

    /**
     * Overload with an extra index; the two-argument form takes no position.
     */
    void addVideoView(Context context, HYMVideoLayout videoLayout, int index);

    void adjustRenderVolume(int volume);

    boolean checkIsEnhance();

    void enableEnhance(boolean enable);

    void enableRender(boolean enable);

    void enableVolumeVisNotify(boolean enable);

    HYPlayerConfig getPlayerConfig();

    HYConstant.PlayerType getPlayerType();

    long getRecordCatchDuration();

    void getScreenshot(HYMediaPlayer.OnScreenshotListener onScreenshotListener);

    int getSpeakerVolume();

    /**
     * setStreamConfig accepts any HYStreamConfig subclass, such as HYLiveStreamConfig, but this
     * getter hands back the base type, so reading subclass fields needs a cast.
     */
    HYStreamConfig getStreamConfig();

    long getStreamId();

    String getStreamName();

    int getVideoHeight();

    int[] getVideoPosition();

    long getVideoRenderOriginPts();

    long getVideoRenderPts();

    int getVideoWidth();

    boolean isEnableRender();

    boolean isMuted();

    boolean isPlaying();

    void mute(boolean mute);

    /**
     * Returns boolean, while stop returns void.
     */
    boolean release();

    boolean removeFilter(HYPluginFilter filter);

    /**
     * Takes no argument, unlike removeVideoView; it pairs with setVideoRenderedPtsListener.
     */
    void removeVideoRenderedPtsListener();

    void removeVideoView(HYMVideoLayout videoLayout);

    void setAudioLevel(int level, boolean enable);

    void setBusinessBeginTime(long beginTime);

    void setHardDecoderStaff(HYConstant.HardDecoderStaffMode hardDecoderStaffMode);

    boolean setLoudspeakerStatus(HYConstant.AudioLoudspeakerStatusStrategy audioLoudspeakerStatusStrategy);

    void setMonitorListener(HYMediaPlayer.OnMonitorListener onMonitorListener);

    void setPlayerConfig(HYPlayerConfig config);

    void setPlayerEventHandler(IHYPlayerEventHandler handler);

    void setRotate(float x, float y, float z);

    void setScale(float scale);

    void setSdkHeartbeatReport(Map<String, String> map);

    void setSeiDataListener(HYMediaPlayer.OnSeiDataListener onSeiDataListener);

    void setStreamConfig(HYStreamConfig config);

    void setUseAsteroid(boolean use);

    void setUseDoubleScreen(boolean use);

    void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener onVideoEnhanceListener);

    void setVideoRenderedPtsListener(HYMediaPlayer.OnVideoRenderedPtsListener onVideoRenderedPtsListener);

    void setVideoScaleMode(HYMVideoLayout videoLayout, HYConstant.ScaleMode scaleMode);

    void setVoiceVolume(int volume);

    void setVolumeDb(int db);

    /**
     * All three start overloads take the stream name first and return int. They differ only in the
     * second argument: a link-mic type plus an extra string, a pull reason, or an int array.
     */
    int start(String streamName, HYConstant.LINK_MIC_TYPE linkMicType, String extra);

    int start(String streamName, HYConstant.PULL_STREAM_REASON reason);

    int start(String streamName, int[] params);

    void startRecord(long startTime, long duration, String path);

    void stop();

    void updateAppConfig(Map<Integer, Integer> map);
}
