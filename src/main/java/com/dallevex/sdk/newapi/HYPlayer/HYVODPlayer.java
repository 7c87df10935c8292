/*
 * Declares what an on-demand player offers beyond HYPlayer: starting, replaying and switching
 * streams by a HYVodStreamDefinition or a definition string, seeking, looping, pausing and
 * resuming, playlist playback, preloading, bitrate and trick-play speed, and media export.
 * Per-stream options travel in HYVodStreamConfig, and the start, replay and switch-by-definition
 * calls return a HYConstant.CODEC_MIME_TYPE. The nested types name an export kind, an export
 * callback and its result codes.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;
import com.dallevex.sdk.api.HyVodPlayerInfo;

import java.util.List;

public interface HYVODPlayer extends HYPlayer {
    /**
     * Gif is the only export kind declared.
     */
    enum ExportType {
        Gif
    }
    /**
     * Progress arrives as a float, errorCallback receives an ExportResult, and completion reports
     * the output file path.
     */
    interface ExportCallback {
        void progressCallback(float progress);
        void errorCallback(ExportResult errorcode);
        void completeCallback(String filePath);
    }
    enum ExportResult {
        Success,
        Busy,
        DecodingError,
        OutputNotReachable,
    }
    /**
     * 设置视频信息
     * @param info
     */
    public void setVodVideoInfo(HYConstant.HYVodVideoInfo info);

    /**
     * 开始播放Vod视频
     */
    public HYConstant.CODEC_MIME_TYPE startPlayWithStreamDefinition(HYConstant.HYVodStreamDefinition definition);
    /**
     * Each definition-based call comes in two forms, one taking a HYVodStreamDefinition and one
     * taking a definition string; the replay forms add a seekTime, and the switch forms add a
     * HYVodStreamConfig.
     */
    public HYConstant.CODEC_MIME_TYPE startPlayVideoInfoWithDefinition(String definition);
    public HYConstant.CODEC_MIME_TYPE startReplayWithStreamDefinition(HYConstant.HYVodStreamDefinition definition,  long seekTime);
    public HYConstant.CODEC_MIME_TYPE startReplayVideoInfoWithDefinition(String definition, long seekTime);
    /**
     * 根据视频清晰度id切换Vod播放的视频
     * @param definition
     */
    public HYConstant.CODEC_MIME_TYPE switchStreamWithStreamDefinition(HYConstant.HYVodStreamDefinition definition, HYVodStreamConfig config);
    public HYConstant.CODEC_MIME_TYPE switchVideoInfoWithDefinition(String definition, HYVodStreamConfig config);
    /**
     * 切换url播放
     * @param playerId
     */
    public long switchStream(String playerId, HYVodStreamConfig config);

    /**
     * seek到指定时间节点
     * @param sec
     */
    public void seekTo(long sec);
    public void setLoopPlay(boolean loop);
    public long getTotalTime();
    public long getPlaybackTime();
    /**
     * The no-argument pause is marked deprecated, while pause(long) takes a timeout.
     */
    @Deprecated
    public void pause();
    public void pause(long timeout);

    /**
     * 设置播放列表播放
     * @param url
     * @param index
     */
    public void playFilelist(String url, long index);
    /**
     * Playlist call that also takes an int stream type.
     */
    public void playFilelistEX(String url, int streamType, long index);
    public void resume();
    public void stopExport(boolean isSync);
    /**
     * exportMedia takes a HYVODExportConfig and a HYVODExportListener and returns a boolean;
     * neither it nor stopExport takes the nested ExportCallback.
     */
    public boolean exportMedia(HYVODExportConfig config, HYVODExportListener listener);

    public HYConstant.VodPlayState getPlayState();


    public void onSceneChanged();

    /**
     * 设置播放码率
     * @param codeRate
     */
    void setPlayCodeRate(Long codeRate);

    /**
     * 获取播放码率
     * @return
     */
    long getPlayCodeRate();

    void resetHttpDnsIps(List<String> ipList);

    void updateLiveVodUrl(String recorderKey, String url);

    /**
     * 播放器重新播放接口
     * @param ip 播放地址
     * @param startTime 开始播放时间戳
     */
    void replay(String ip, long startTime);

    /**
     * 预加载视频文件接口
     * @param url
     * @param config 预加载参数配置
     */
    @Deprecated
    void startPreload(String url, HYVodStreamConfig config);
    /**
     * Of the preload calls, only the deprecated two-argument form lacks isForceAddMerge, and the
     * two definition-based forms return a String.
     */
    void startPreload(String url, HYVodStreamConfig config, boolean isForceAddMerge);
    /**
     * 预加载视频文件接口
     * @param streamDef 码流
     * @param config 预加载参数配置
     */
    public String startPreloadWithStreamDefinition(HYConstant.HYVodStreamDefinition streamDef, HYVodStreamConfig config, boolean isForceAddMerge);
    public String startPreloadWithVideoInfoDefinition(String definition, HYVodStreamConfig config, boolean isForceAddMerge);

    /**
     * 停止预下载接口
     * @param url
     */
    void stopPreload(String url);

    /**
     * 获取播放器状态
     * @return
     */
    HyVodPlayerInfo getPlayerInfo();
    public HYConstant.HYVodVideoInfo getVodVideoInfo();

    /**
     * 设置快进慢放参数
     * @param speed 倍速参数
     */
    void setTrickPlaySpeed(int speed);
}
