/*
 * Declares the player that callers drive. They load a source through preload,
 * setDataSourceAndPrepare or updateSourceAndPlay, control playback, move the video view between
 * containers, and register callbacks. Most listener kinds come in set/add and remove pairs, and
 * several nested callback interfaces mirror IKiwiVideoPlayer listeners without the player
 * argument. Only reset and preAttachToContainer have default bodies, and both are empty.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.view.View;
import android.view.ViewGroup;

import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;

import app.core.PlayerTsInfo;
import app.core.VodDefinitionInfo;

/**
 * 播放器接口
 */
public interface IVideoPlayer {

    void removeMetadataListener(IVideoMetadataListener listener);

    PlayerTsInfo getPlaybackState();

    void attachToContainer(ViewGroup container);

    @Deprecated
    boolean canSeek();

    IVideoPlayerConstance.PlayerStatus getPlayerStatus();

    /**
     * Deprecated; an overload taking the container is declared further down.
     */
    @Deprecated
    void destroy();

    /**
     * Deprecated; detachFromContainer(ViewGroup) takes the container explicitly.
     */
    @Deprecated
    void detachFromContainer();

    void detachFromContainer(ViewGroup container);

    void enterFullScreen();

    boolean exitFullScreen();

    View getVideoView();

    long getCurrentPosition();

    long getDuration();

    String getPlayerType();

    String getSourceUrl();

    double getTrickPlaySpeed();

    int getVideoHeight();

    int getVideoWidth();

    void ignoreNetCheck();

    boolean isMute();

    boolean isPause();

    boolean isPlaying();

    void captureFrame(ICaptureFrameCallback callback);

    void mute(boolean mute);

    boolean isBuffering();

    boolean isCompleted();

    void onSlightDestroy();

    ViewGroup getContainer();

    /**
     * Takes a flag rather than having a separate call per state; resume() and play() are declared
     * separately.
     */
    void pause(boolean pause);

    void play();

    void preload(VodDefinitionInfo info, boolean autoPlay);

    void removeHyStaticListener(IHyStaticListener listener);

    void removeSubtitleChangeListener(ISubtitleChangeListener listener);

    void release();

    void resume();

    void seekTo(long position);

    void setTrickPlaySpeed(double speed);

    void setVolume(int volume);

    /**
     * Two overloads are declared; the second also carries a start position.
     */
    void updateSourceAndPlay(boolean autoPlay, VodDefinitionInfo info);

    void updateSourceAndPlay(boolean autoPlay, VodDefinitionInfo info, long position);

    void updateVideoDisplayScreenStyle(int style);

    void removePlayStateChangeListener(IPlayStateChangeListener listener);

    /**
     * Target positions and their listener are passed together; setOnTargetProgressChangeListener
     * sets the listener alone and has no remove counterpart.
     */
    void setTargetPositions(int[] dragPosition, IVideoTargetProgressChangeListener listener);

    void setOnTargetProgressChangeListener(IVideoTargetProgressChangeListener listener);

    void setVodPlayTimeStatistic(IVodPlayTimeStatistic vodPlayTimeStatistic);

    void removeVodPlayTimeStatistic(IVodPlayTimeStatistic vt);

    void setMetadataListener(IVideoMetadataListener listener);

    /**
     * Cache-time listeners use add/remove, while most other listeners use set/remove.
     */
    void addVideoCacheTimeListener(IVideoCacheTimeChangeListener listener);

    void removeVideoCacheTimeListener(IVideoCacheTimeChangeListener listener);

    void setPlayStateChangeListener(IPlayStateChangeListener onPlayStateChangeListener);

    void setSubtitleChangeListener(ISubtitleChangeListener listener);

    void setHyStaticListener(IHyStaticListener l);

    void setOnProgressChangeListener(IVideoProgressChangeListener l);

    void removeOnProgressChangeListener(IVideoProgressChangeListener l);

    void setOnNetworkChangeListener(OnNetworkChangeListener networkChangeListener);

    void removeOnNetworkChangeListener(OnNetworkChangeListener networkChangeListener);

    void setOnVodRenderStartListener(IVodRenderStartListener l);

    void removeVodRenderStartListener(IVodRenderStartListener l);

    void setContainer(ViewGroup container);

    void setParentContainer(ViewGroup container);

    void setDataSourceAndPrepare(VodDefinitionInfo cdnInfos, long pos, boolean needCache);

    boolean isLooping();

    boolean isIdle();

    boolean isBackgroundPlay();

    void changeBackgroundPlay(boolean enable);

    void setDataSourceWithPosition(VodDefinitionInfo uri, long seekTime);

    void setEnableRePlayNetChange(boolean enableRePlayNetChange);

    void updateSourceUrl(String url, long position);

    /**
     * Empty default, so implementations that do not override it do nothing on reset.
     */
    default void reset() {
    }

    void destroy(ViewGroup container);

    void setNeedNetworkDialog(boolean flag);

    void setLooper(boolean looping);

    long getBufferPosition();

    boolean isSdkPlayer();

    /**
     * Empty default; without an override the call has no effect.
     */
    default void preAttachToContainer(ViewGroup parentView) {
    }

    void rePlay();

    void requestAudioFocus();

    interface IVodSwitchStreamListener {
        /**
         * Same parameters as IKiwiVideoPlayer.OnVodSwitchStreamListener.onSwitchStream.
         */
        void onSwitchStream(boolean isOk, boolean isSoftDecode, VodDefinitionInfo dataSource);
    }


    interface IVodRenderStartListener {
        /**
         * 渲染开始回调
         */
        void onRenderStart();

    }

    interface IVideoBufferChangeListener {
        void onBufferChanged(int bufferPercent);
    }

    public static interface IHyStaticListener {
        /**
         * Same signature as IKiwiVideoPlayer.OnHyStaticListener, reusing its VodBsStatisticsKey
         * enum.
         */
        void onStatistic(HYConstant.VodStatisticsKey key, IKiwiVideoPlayer.VodBsStatisticsKey bsKey, HashMap<String, Long> ts);
    }



    /**
     * 播放器从某地恢复进度条，起始播点
     */
    interface IVideoTargetProgressChangeListener {

        /**
         * resourceMode is a double, while the three times are longs.
         */
        void onTargetPositionAttach(long presentTime, long totalTime,
                                    long realDownloadTime, double resourceMode);
    }

    @Deprecated
    class SeekVideoEvent {
        /**
         * These fields are public and mutable; the constructor only sets the initial vid and
         * position.
         */
        public long vid;
        public long position;

        public SeekVideoEvent(long vid, long position) {
            this.vid = vid;
            this.position = position;
        }
    }

    /**
     * total is a double, unlike current and anchor, which are longs.
     */
    public interface IVideoProgressChangeListener {
        /**
         * 播放进度回调
         */
        void onProgressChange(long current, long anchor, double total);
    }


    /**
     * 缓存时长变化监听
     */
    public interface IVideoCacheTimeChangeListener {
        void onCacheTimeChange(long total, long cache, long localCache);
    }

    public interface IPlayStateChangeListener {

        void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus cuStatus, int errorType);
    }

    public interface IVideoMetadataListener {

        void onMetadataChange(long position);
    }

    public interface ISubtitleChangeListener {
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
     * Declared between the nested types, but still an instance method that every implementation
     * must provide.
     */
    int getPlayerExtra();

    public interface IVideoSizeChangeListener {
        void onVideoSizeChanged(int width, int height);
    }

    public interface IHyPlayerCdnChangeListener {
        /**
         * Like IKiwiVideoPlayer.OnHyVodLiveCdnChangeListener, but without the player argument.
         */
        void onCdnChanged(long cdn);
    }

    public interface IHyUpdateM3u8Listener {
        /**
         * Like IKiwiVideoPlayer.OnHyUpdateM3u8Listener, but without the player argument.
         */
        void onUpdateM3u8(IVideoPlayerConstance.LiveVodUpdateDurationType liveVodUpdateDurationType);
    }

    /**
     * 播放时长统计回调
     */
    public static interface IVodPlayTimeStatistic {
        /**
         * The player itself is passed, so one statistic callback registered on several players can
         * tell them apart.
         */
        public void onVodPlayTimeStatistic(int uid, long totaltime, HashMap<String, String> map, IVideoPlayer videoPlayer);
    }

    @Deprecated
    public static class ClearState {

    }
}
