package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;

import app.core.PlayerTsInfo;
import app.core.VodDefinitionInfo;

/**
 * 播放器接口
 */
public interface IKiwiVideoPlayer {

    void setDataSource(VodDefinitionInfo info);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnInfoListener(OnInfoListener listener);

    PlayerTsInfo getPlaybackState();

    void setPlayerListener(IKiwiVideoPlayerListener listener);

    void setOnRenderStartListener(OnRenderStartListener listener);

    void release();

    void setSurface(Surface surface);

    void play();

    /**
     * May throw when the player is not in a state that allows preparing.
     */
    void prepareAsync() throws IllegalStateException;

    void seekTo(long pos) throws IllegalStateException;

    long getDuration();

    long getCurrentPosition();

    void setOnPlaybackTimeChangedListener(OnPlaybackTimeChangedListener listener);

    void setLoop(boolean enable);

    void setVolume(int volume);

    void reset();

    int getVideoWidth();

    int getVideoHeight();

    void pause() throws IllegalStateException;

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnHyStaticListener(OnHyStaticListener listener);

    VodDefinitionInfo getDataSource();

    void setOnSubtitleChangeListener(OnSubtitleChangeListener listener);

    void start() throws IllegalStateException;

    void start(long startTime) throws IllegalStateException;

    void mute(boolean mute);

    void setOnVodSwitchStreamListener(IKiwiVideoPlayer.OnVodSwitchStreamListener listener);

    /**
     * Switches to the stream definition; the result is reported through OnVodSwitchStreamListener.
     */
    void switchStreamWithStreamDefinition(final boolean auto) throws IllegalStateException;

    void onSceneChanged();

    void setOnHyUpdateM3u8Listener(OnHyUpdateM3u8Listener listener);

    void setOnCacheTimeChangeListener(OnCacheTimeChangeListener listener);

    void setOnHyVodLiveCdnChangeListener(OnHyVodLiveCdnChangeListener listener);

    long getBufferedDuration();

    long getBufferPosition();

    /**
     * Business-side keys passed with the SDK statistics key to OnHyStaticListener.
     */
    public enum VodBsStatisticsKey {
        //开始播放的时候没图像
        VodNoPicture,
        //播放中的失败
        VodError,
        //播放中的渲染状态上报
        VodRending
    }

    //播放器统计信息监听器
    public interface OnHyStaticListener {
        /**
         * ts maps names to millisecond-style timestamps or counters collected by the player.
         */
        void onStatistic(HYConstant.VodStatisticsKey key, VodBsStatisticsKey bsKey, HashMap<String, Long> ts);
    }


    public interface OnBufferingUpdateListener {
        /**
         * Called to update status in buffering a media stream.
         *
         * @param mp      the player the update pertains to
         * @param percent the percentage of the content that has been buffered
         */
        void onBufferingUpdate(IKiwiVideoPlayer mp, int percent);
    }

    public interface OnErrorListener {
        /**
         * Called to indicate an error.
         *
         * @param mp    the IKiwiVideoPlayer the error pertains to
         * @param what  the type of error that has occurred
         * @param extra an extra code, specific to the error
         * @return True if the method handled the error, false if it didn't.
         */
        boolean onError(IKiwiVideoPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        /**
         * Called to indicate an info or a warning.
         *
         * @param mp    the IKiwiVideoPlayer the info pertains to.
         * @param what  the type of info or warning.
         * @param extra an extra code, specific to the info
         * @return True if the method handled the info, false if it didn't.
         */
        boolean onInfo(IKiwiVideoPlayer mp, int what, int extra);
    }

    public interface OnCompletionListener {
        /**
         * Called when the end of a media source has been reached during
         * playback.
         *
         * @param mp the IKiwiVideoPlayer that reached the end of the file
         */
        void onCompletion(IKiwiVideoPlayer mp);
    }

    /**
     * Has no methods; seek completion has no callback through this interface.
     */
    public interface OnSeekCompleteListener {
    }

    /**
     * Return value indicates whether the listener handled render start.
     */
    public interface OnRenderStartListener {
        boolean onRenderStart(IKiwiVideoPlayer mp);
    }

    public interface OnPreparedListener {
        /**
         * Called when the media file is ready for playback.
         *
         * @param mp the IKiwiVideoPlayer that is ready for playback
         */
        void onPrepared(IKiwiVideoPlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        /**
         * Called to indicate the video size
         *
         * @param mp     the IKiwiVideoPlayer associated with this callback
         * @param width  the width of the video
         * @param height the height of the video
         */
        void onVideoSizeChanged(IKiwiVideoPlayer mp, int width, int height);
    }

    public interface OnPlaybackTimeChangedListener {
        /**
         * Callback invoked during playback when the playback time changes.
         *
         * @param mp the player associated with this callback
         * @param ms the elapsed time in milliseconds
         */
        void onPlaybackTimeChanged(IKiwiVideoPlayer mp, long ms);

        /**
         * @param mp
         * @param currentMs 当前的播放毫秒数
         * @param mediaMs 当前的总时长毫秒数
         */
        void onPlaybackProgress(IKiwiVideoPlayer mp, long currentMs, long mediaMs);
    }

    public interface OnSubtitleChangeListener {
        /**
         * 字幕内容变化后回调
         *
         * @param index 第index条字幕内容变化
         * @param str 字幕内容
         * @param clear      字幕是否清空
         */
        void onSubtitleContentChanged(int index, String content, boolean clear);

        /**
         * 字幕stream状态变化后回调
         * @param index 第index条字幕stream变化
         * @param state 字幕stream状态
         */
        void onSubtitleStateChanged(int index, int state);
    }

    /**
     * 直播录播m3u8地址更新监听器
     */
    public interface OnHyUpdateM3u8Listener {
        /**
         * m3u8地址或者时长更新
         *
         * @param updateType 更新类型
         */
        void onUpdateM3u8(IKiwiVideoPlayer iKiwiVideoPlayer, IVideoPlayerConstance.LiveVodUpdateDurationType updateType);
    }

    /**
     * 视频缓存时长变化监听器
     */
    public interface OnCacheTimeChangeListener {
        /**
         * 视频缓存时长变化监听器
         *
         * @param playableDuration 可以播放的时长
         * @param cacheDuration    已经缓存的时长
         * @param duration         总时长
         */
        void onCacheTimeChanged(IKiwiVideoPlayer iKiwiVideoPlayer, long playableDuration, long cacheDuration, long duration);

    }

    /**
     * 清晰度切换监听
     */
    public interface OnVodSwitchStreamListener {
        /**
         * dataSource is the definition switched to, so callers can update their selection when
         * isOk is true.
         */
        void onSwitchStream(boolean isOk, boolean isSoftDecode, VodDefinitionInfo dataSource);
    }

    /**
     * 直播CDN切换监听
     */
    public interface OnHyVodLiveCdnChangeListener {
        /**
         * cdnId identifies the new CDN line for live-recorded playback.
         */
        void onCdnChanged(IKiwiVideoPlayer iKiwiVideoPlayer, long cdnId);
    }
}
