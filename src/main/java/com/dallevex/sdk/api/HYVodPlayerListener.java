/*
 * Callback contract a VOD player uses to report playback progress, state, decoded frames, errors,
 * stream switching, recording, file lists and statistics to the embedding app. Most callbacks take
 * the reporting player as their first argument, so one listener can serve several players.
 * onDecodedAudioData, onStatistic, vodPlayerSeekComplete, both recorder callbacks,
 * onVideoRotateAngle, vodPlayerFilelistInfo and onCacheRomTime carry no player, so their source
 * cannot be told apart from the arguments.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;

import java.util.HashMap;
import java.util.List;

public interface HYVodPlayerListener {
    void onCacheTimeChanged(final HYVODPlayer player, long cacheTime);
    void onPlaybackTotalTime(final HYVODPlayer player, final long totalTime);
    void onPlaybackTimeChanged(final HYVODPlayer player, final long playbackTime);
    void onVideoSizeChanged(final HYVODPlayer player, final int videoWidth, final int videoHeight);
    void onRenderStart(final HYVODPlayer player);
    void onBufferingChanged(final HYVODPlayer player, final int percent);
    void onStateChanged(final HYVODPlayer player, final HYConstant.VodPlayState newState);
    /**
     * The frame comes as one byte array, with width, height, a line size, per-plane size and line
     * arrays, and a total data size passed beside it.
     */
    void onDecodedVideoData(final HYVODPlayer player, int width, int height, int lineSize, int[] planeSize,
                            int[] lines, int dataSizeTotal, byte[] data);
    /**
     * Unlike the video callback this has no player argument, so a listener shared by several
     * players cannot tell from the arguments which one produced the audio.
     */
    void onDecodedAudioData(int size, int sampleRate, int len, byte[] data);
    void onError(final HYVODPlayer player, final HYConstant.VodErrorCode reason, int subReason);
    void onPreloadInfo(final HYVODPlayer player, final String info);
    void onSwitchingState(final HYVODPlayer player, final HYConstant.SwitchingState state);
    void onCanSwitchingTypes(final HYVODPlayer player, final List<Long> switchingTypes);
    void onNowPlayCodeRateType(final HYVODPlayer player, final long type, final String name);
    void onNeedUpdateM3u8(final HYVODPlayer player, final HYConstant.VodLiveM3u8UpdateDuration duration);
    /**
     * Statistics arrive as String-to-Long pairs grouped under one VodStatisticsKey per call.
     */
    void onStatistic(final HYConstant.VodStatisticsKey key, final HashMap<String, Long> statistics);
    void vodPlayerSeekComplete(boolean success, int seekComplete);
    void onRecorderStatus(int id,int operationType ,int errorType ,String msg);
    void onRecorderRecord(int id,String Url,int recodeTime);
    void onVodLiveDomainChange(final HYVODPlayer player, final int current_domain);
    void onVideoRotateAngle(int videoRotateAngle);
    void vodPlayerFilelistInfo(List<MediaEvent.HYVodFilelistInfo> filelistInfo);
    /**
     * Exit details come as a return code plus a HyVodPlayerTsInfo object.
     */
    void onPlayerExitInfo(final HYVODPlayer player, int retCode, HyVodPlayerTsInfo info);
    void onPlayerFirstRenderTime(final HYVODPlayer player, long timeStamp);
    void onPlayRenderInfo(final HYVODPlayer player, int retCode);
    void onCacheRomTime(int duration);
}
