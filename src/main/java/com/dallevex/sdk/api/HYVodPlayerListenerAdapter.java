/*
 * Implements every HYVodPlayerListener callback with an empty body, so an app can subclass it and
 * override only the events it cares about. Anything not overridden is dropped without any effect
 * or logging. Because each method is a plain override, a new method added to the interface has to
 * be added here as well, or this class stops compiling.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no state, so one instance can be registered with any number of players.
 */
public class HYVodPlayerListenerAdapter implements HYVodPlayerListener {

    @Override
    public void onCacheTimeChanged(final HYVODPlayer player, long cacheTime) {

    }

    @Override
    public void onPlaybackTotalTime(final HYVODPlayer player, final long totalTime) {

    }

    @Override
    public void onPlaybackTimeChanged(final HYVODPlayer player, final long playbackTime) {

    }

    @Override
    public void onVideoSizeChanged(final HYVODPlayer player, final int videoWidth, final int videoHeight) {

    }

    @Override
    public void onRenderStart(final HYVODPlayer player) {

    }

    @Override
    public void onBufferingChanged(final HYVODPlayer player, final int percent) {

    }

    @Override
    public void onStateChanged(final HYVODPlayer player, final HYConstant.VodPlayState newState) {

    }

    /**
     * Decoded frames reach the app only if a subclass overrides this method. By default the frame
     * buffer is ignored and nothing keeps a reference to it.
     */
    @Override
    public void onDecodedVideoData(final HYVODPlayer player, int width, int height, int lineSize, int[] planeSize,
                                   int[] lines, int dataSizeTotal, byte[] data) {

    }

    @Override
    public void onDecodedAudioData(int size, int sampleRate, int len, byte[] data) {

    }

    /**
     * Errors passed here are discarded unless a subclass overrides this method, so an
     * adapter-based listener sees no playback failures by default.
     */
    @Override
    public void onError(final HYVODPlayer player, final HYConstant.VodErrorCode reason, int subReason) {

    }

    @Override
    public void onPreloadInfo(final HYVODPlayer player, final String info) {

    }

    @Override
    public void onSwitchingState(final HYVODPlayer player, final HYConstant.SwitchingState state) {

    }

    @Override
    public void onCanSwitchingTypes(final HYVODPlayer player, final List<Long> switchingTypes) {

    }

    @Override
    public void onNowPlayCodeRateType(final HYVODPlayer player, final long type, final String name) {

    }

    @Override
    public void onNeedUpdateM3u8(final HYVODPlayer player, final HYConstant.VodLiveM3u8UpdateDuration duration) {

    }

    @Override
    public void onStatistic(final HYConstant.VodStatisticsKey key, final HashMap<String, Long> statistics) {

    }

    /**
     * The seek result is ignored here. Code that waits for seek completion must override this
     * method.
     */
    @Override
    public void vodPlayerSeekComplete(boolean success, int seekComplete) {

    }

    @Override
    public void onRecorderStatus(int id, int operationType, int errorType, String msg) {

    }

    @Override
    public void onRecorderRecord(int id, String Url, int recodeTime) {

    }

    @Override
    public void onVodLiveDomainChange(final HYVODPlayer player, final int current_domain) {

    }

    @Override
    public void onVideoRotateAngle(int videoRotateAngle) {

    }

    /**
     * The file list is ignored by default. The adapter never reads or stores the list.
     */
    @Override
    public void vodPlayerFilelistInfo(List<MediaEvent.HYVodFilelistInfo> filelistInfo) {

    }

    @Override
    public void onPlayerExitInfo(final HYVODPlayer player, int retCode, HyVodPlayerTsInfo info) {

    }

    @Override
    public void onPlayerFirstRenderTime(final HYVODPlayer player, long timeStamp) {

    }

    @Override
    public void onPlayRenderInfo(final HYVODPlayer player, int retCode) {

    }

    /**
     * Like every other callback here, the cache duration report is ignored unless overridden.
     */
    @Override
    public void onCacheRomTime(int duration) {

    }

}
