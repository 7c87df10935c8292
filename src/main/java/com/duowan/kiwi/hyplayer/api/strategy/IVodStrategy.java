/*
 * Playback contract for replays, short videos and recordings, driven by a URL. It does not extend
 * IBaseStrategy, so it declares its own pausePlay, resumePlay and release without the freezeImg
 * variants. The startPlay overloads add a start offset in ms and a backup-CDN flag. Playback
 * state, render start, live-vod status, m3u8 updates and CDN changes each come back through their
 * own listener pair.
 */
package com.duowan.kiwi.hyplayer.api.strategy;

import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.hyplayer.api.vod.IVodHyCdnChangeListener;
import com.duowan.kiwi.hyplayer.api.vod.IVodHyUpdateM3u8Listener;
import com.duowan.kiwi.hyplayer.api.vod.IVodLiveVodPlayStatusListener;
import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener;
import com.duowan.kiwi.hyplayer.api.vod.IVodRenderStartListener;

/**
 * 回看，短视频，录播策略
 */
public interface IVodStrategy {

    /**
     * 开始播放
     */
    void startPlay(String url);

    /**
     * 开始播放
     * @param startPosition 播放起始位置ms
     */
    void startPlay(String url, long startPosition);

    /**
     * 开始播放
     * @param startPosition 播放起始位置ms
     * @param isBackup true=使用备用cdn
     */
    void startPlay(String url, long startPosition, boolean isBackup);

    /**
     * Takes no freezeImg flag, unlike the IBaseStrategy pausePlay(boolean) overload.
     */
    void pausePlay();

    void resumePlay();

    long getCurrentPosition();

    long getDuration();

    void release();

    boolean isIdle();

    String getUrl();

    /**
     * Both seek and seekTo take a long progress value. liveVodSeekTo below is the separate seek
     * used in live-vod mode.
     */
    void seek(long progress);

    void seekTo(long progress);

    /**
     * 注册数据事件监听
     */
    void registerPlayerStateListener(IVodPlayStatusListener listener);
    void unregisterPlayerStateListener(IVodPlayStatusListener listener);

    void registerRenderStartListener(IVodRenderStartListener listener);
    void unregisterRenderStartListener(IVodRenderStartListener listener);

    /**
     * 注册播放暂停监听
     */
    void registerPauseResumeListener(IPauseResumeListener listener);
    void unregisterPauseResumeListener(IPauseResumeListener listener);

    void registerLiveVodPlayStatusListener(IVodLiveVodPlayStatusListener listener);
    void unregisterLiveVodPlayStatusListener(IVodLiveVodPlayStatusListener listener);

    /**
     * Listeners receive 1 for a successful m3u8 update and 0 for a failure, as
     * IVodHyUpdateM3u8Listener documents.
     */
    void registerHyUpdateM3u8Listener(IVodHyUpdateM3u8Listener listener);
    void unregisterHyUpdateM3u8Listener(IVodHyUpdateM3u8Listener listener);

    void registerHyCdnChangeListener(IVodHyCdnChangeListener listener);
    void unregisterHyCdnChangeListener(IVodHyCdnChangeListener listener);

     /**
     * 切换直播回看Url
     */
    void updateLiveVodUrl(String url, String param);

    /**
     * 是否处于直播回看模式
     */
    boolean isLiveVodMode();

    /**
     * Goes with updateLiveVodUrl and isLiveVodMode, the seek entry point for live-vod playback.
     */
    void liveVodSeekTo(long progress);

    /**
     * Returns a long id, separate from the URL string returned by getUrl.
     */
    long getVid();
}
