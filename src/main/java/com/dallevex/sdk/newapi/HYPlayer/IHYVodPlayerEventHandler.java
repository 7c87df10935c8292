/*
 * Base class for on-demand listeners that adds empty callbacks for playback and cache progress,
 * total time, state, buffering and switching changes, preload info, subtitles, playlists, seek
 * completion, errors and statistics. It also re-declares several inherited callbacks with empty
 * bodies. onRequestViewPathInfo is the only callback that returns a value.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.MediaEvent;

import java.util.HashMap;
import java.util.List;

public abstract class IHYVodPlayerEventHandler extends IHYPlayerEventHandler {
    /**
     * 视频播放时间变化回调
     * @param time 进度
     */
    public void onPlaybackTimeChanged(long time) {
    }

    // 播放暂停点信息回调
    public void onPlayerExitInfo(int exitcode, HyVodPlayerTsInfo tsinfo) {}

    /**
     * 给回放SDK设置ViewPathInfo
     */
    public HYConstant.ViewPathInfo onRequestViewPathInfo() {
        // Returns null unless a subclass overrides it to supply a ViewPathInfo.
        return null;
    }

    public void onVideoRotateAngle(int info) {
    }

    @Override
    public void onDecodedAudioData(int streamId, int nChannel, int nSampleRate, byte[] data) {}

    /**
     * Not an override but a separate overload taking raw plane sizes, offsets and bit depth,
     * unrelated to the base onDecodedVideoData(HYDecodedVideoData); overriding one leaves the
     * other empty.
     */
    public void onDecodedVideoData(int streamId, int width, int height, int[] plane_size, int[] plane_offset, int bit_depth, byte[] data) {}

    public void onSwitchingState(HYConstant.SwitchingState state) {
    }
    public void onBufferingChanged(int type) {
    }
    //vod播放器状态回调
    public void onStateChanged(HYConstant.VodPlayState state) {
    }

    public void onPreloadInfo(String info) {
    }

    public void onPlayRenderInfo(int info) {}

    public void onPlaybackTotalTime(long v) {
    }
    /**
     * Vod视频下载进度回调
     *
     * @param v   下载进度, 毫秒
     */
    public void onCacheTimeChanged(long v) {
    }

    public void onCacheRomTime(int cacheTime) {
    }

    public void onNeedUpdateM3u8(HYConstant.VodLiveM3u8UpdateDuration update) {
    }

    public void onNowPlayCodeRateType(long playcode, String playUrl) {
    }

    // 播放首帧出现时回调
    public void onPlayerFirstRenderTime(long timeStamp){
    }

    /**
     * This override and the next two keep the base's empty behaviour, so a subclass of this class
     * overrides them the same way.
     */
    @Override
    public void onRecorderRecord(int event, String path, int duration) {}

    @Override
    public void onRecorderStatus(int event, int errorCode, int frames, String errMsg) {}

    @Override
    public void onVideoSizeChanged(int width, int height) {}

    /**
     * Vod vip限制切换， 播放权转让
     */
    public void onVodSwitchComplete(boolean uResult, boolean uReSetMode, String restreamID) {}

    /**
     * 返回当前可切换的码流id
     * @param streamids <streamids>
     */
    public void onCanSwitchingTypes(List<Long> streamids) {
    }
    /**
     * Vod播放过程中错误
     * @param errCode   错误码
     * @param subCode   细分错误码
     */
    public void onVodError(HYConstant.VodErrorCode errCode, int subCode) {
    }
    /**
     * Subtitle state comes with a codeRateType, and subtitle content comes with an isEnd flag.
     */
    public void onVodSubtitleState(int state, int codeRateType) {
    }
    public void onVodSubtitleContent(int state, String content, boolean isEnd) {}

    /**
     * 播放列表回调接口
     * @param streamIds <streamids>
     */
    public void vodPlayerFilelistInfo(List<MediaEvent.HYVodFilelistInfo> streamIds) {
    }
    /**
     * seek完成回调
     * @param result bool
     */
    public void vodPlayerSeekComplete(boolean result,int index) {
    }
    /**
     * The onStatistic declared after this method overloads the base's deprecated
     * onStatistic(String, String[], String[]) with a VodStatisticsKey and a map of Long values.
     */
    public void onVodLiveDomainChange(int uType) {
    }
    /**
     * 点播播放器结束时回调此接口，返回此次播放过程中的统计信息
     * @param statiticsMap 统计信息
     */
    public void onStatistic(HYConstant.VodStatisticsKey id, HashMap<String, Long> statiticsMap)
    {}
}
