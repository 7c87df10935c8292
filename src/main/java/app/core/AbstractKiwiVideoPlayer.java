/*
 * Base class that Kiwi player implementations extend: client code registers callbacks through the
 * setters, and subclasses report engine events by calling the notify methods, each of which does
 * nothing when its listener is null. Playback control (prepareAsync, start, seekTo, stop, stream
 * switching) is left abstract. The class also tracks the current source in currentUrl, dataSource
 * and videoId, plus lastPosition. notifyPlaybackTimeChanged updates lastPosition, while
 * notifyCompletion and setDataSource with a different vid reset it to zero. Calls are expected in
 * the order setDataSource, prepareAsync, start.
 */
package app.core;

import android.view.Surface;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.kiwiplayer.IKiwiVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IKiwiVideoPlayerListener;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractKiwiVideoPlayer implements IKiwiVideoPlayer {

    private static final String TAG = "AbstractKiwiVideoPlayer";

    /**
     * Listener fields are filled only by the matching setters below; a null field means nobody is
     * registered.
     */
    public OnHyUpdateM3u8Listener hyUpdateM3u8Listener;
    public OnHyStaticListener hyStaticListener;
    public OnVodSwitchStreamListener vodSwitchStreamListener;
    public OnPlaybackTimeChangedListener playbackTimeChangedListener;
    public OnSubtitleChangeListener subtitleChangeListener;
    public OnHyVodLiveCdnChangeListener hyVodLiveCdnChangeListener;
    public IKiwiVideoPlayerListener kiwiVideoPlayerListener;
    public OnPreparedListener preparedListener;
    public Surface surface;
    public OnErrorListener errorListener;
    public OnCompletionListener completionListener;
    public OnInfoListener infoListener;
    public OnRenderStartListener renderStartListener;
    public OnVideoSizeChangedListener videoSizeChangedListener;
    public OnBufferingUpdateListener bufferingUpdateListener;
    public OnCacheTimeChangeListener cacheTimeChangeListener;
    /**
     * Play URL of the last data source; setDataSource resets it to empty when given null.
     */
    public String currentUrl = "";
    public VodDefinitionInfo dataSource;
    /**
     * Vid of the current data source. A value of 0 or less counts as unknown and never triggers a
     * reset of lastPosition in setDataSource.
     */
    public long videoId = 0;

    /**
     * 最近一次回调的播放进度，播放完成或切换到其他vid时清零
     */
    public long lastPosition = 0;

    /**
     * Empty hook for subclasses to override; setLoop calls it and does nothing else with the flag.
     */
    public void onReset() {

    }

    @Override
    public void setDataSource(VodDefinitionInfo uri) {
        // A null source is replaced by a VodDefinitionInfo built from an empty URL, so dataSource
        // is never null after this call.
        if (uri == null) {
            currentUrl = "";
            uri = new VodDefinitionInfo("");
        } else {
            currentUrl = uri.getPlayUrl();
            // 如果vid不一样需要清除lastPosition
            if (videoId > 0 && uri.vid > 0 && uri.vid != videoId) {
                lastPosition = 0;
                KLog.info(TAG, " setDataSource reset mLastPosition");
            }
        }
        dataSource = uri;
        // The new vid is stored after the comparison above, because that check needs the previous
        // value.
        videoId = uri.vid;

        KLog.info(TAG, "setDataSource vid：%s, lineId:%s", videoId, uri.lineIndex);
    }

    @Override
    public void setLoop(boolean loop) {
        onReset();
    }

    @Override
    public abstract void prepareAsync() throws IllegalStateException;

    @Override
    public abstract void start(long starttime) throws IllegalStateException;

    @Override
    public abstract void start() throws IllegalStateException;

    @Override
    public void pause() throws IllegalStateException {
    }

    /**
     * The start time is ignored; this overload just delegates to pause().
     */
    public void pause(long starttime) throws IllegalStateException {
        pause();
    }

    @Override
    public abstract void seekTo(long starttime) throws IllegalStateException;
    @Override
    public abstract void switchStreamWithStreamDefinition(boolean auto) throws IllegalStateException;

    public abstract void stop() throws IllegalStateException;

    @Override
    public void setPlayerListener(IKiwiVideoPlayerListener kiwiVideoPlayerListener) {
        this.kiwiVideoPlayerListener = kiwiVideoPlayerListener;
    }

    /**
     * These setters are final, so subclasses cannot intercept registration; they read the public
     * fields instead.
     */
    @Override
    public final void setOnPreparedListener(OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener onInfoListener) {
        this.infoListener = onInfoListener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener videoSizeChangedListener) {
        this.videoSizeChangedListener = videoSizeChangedListener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener onErrorListener) {
        this.errorListener = onErrorListener;
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener bufferingUpdateListener) {
        this.bufferingUpdateListener = bufferingUpdateListener;
    }

    @Override
    public void setOnPlaybackTimeChangedListener(OnPlaybackTimeChangedListener playbackTimeChangedListener) {
        this.playbackTimeChangedListener = playbackTimeChangedListener;
    }


    @Override
    public void setOnCacheTimeChangeListener(OnCacheTimeChangeListener cacheTimeChangeListener) {
        this.cacheTimeChangeListener = cacheTimeChangeListener;
    }

    @Override
    public final void setOnHyStaticListener(OnHyStaticListener hyStaticListener) {
        this.hyStaticListener = hyStaticListener;
    }

    /**
     * 多码率切换监听
     */
    @Override
    public final void setOnVodSwitchStreamListener(OnVodSwitchStreamListener vodSwitchStreamListener) {
        this.vodSwitchStreamListener = vodSwitchStreamListener;
    }

    @Override
    public void setOnHyUpdateM3u8Listener(OnHyUpdateM3u8Listener listener) {
        hyUpdateM3u8Listener = listener;
    }

    @Override
    public void setOnHyVodLiveCdnChangeListener(OnHyVodLiveCdnChangeListener listener) {
        hyVodLiveCdnChangeListener = listener;
    }

    @Override
    public void onSceneChanged() {
    }

    @Override
    public long getBufferedDuration() {
        return lastPosition;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void setOnRenderStartListener(OnRenderStartListener renderStartListener) {
        this.renderStartListener = renderStartListener;
    }

    @Nullable
    public IKiwiVideoPlayerListener getKiwiVideoPlayerListener() {
        return kiwiVideoPlayerListener;
    }

    /**
     * Subclasses call the notify methods when the underlying engine reports events; each one
     * passes this player as the source.
     */
    public final void notifyPrepared() {
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    public final void notifyCompletion() {
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
        // Progress is cleared after the callback, so code inside onCompletion still sees the last
        // reported position through lastPosition and getBufferedDuration.
        lastPosition = 0;
    }

    public final void notifyVideoSizeChanged(int width, int height) {
        if (videoSizeChangedListener != null) {
            videoSizeChangedListener.onVideoSizeChanged(this, width, height);
        }
    }

    /**
     * Returns the listener's answer, or false when no render-start listener is registered.
     */
    public final boolean notifyRenderStart() {
        if (renderStartListener != null) {
            return renderStartListener.onRenderStart(this);
        }
        return false;
    }

    public final void notifyBufferingUpdate(int progress) {
        if (bufferingUpdateListener != null) {
            bufferingUpdateListener.onBufferingUpdate(this, progress);
        }
    }

    public final void notifyCacheTimeChanged(long time, long cacheTime, long totalTime) {
        if (cacheTimeChangeListener != null) {
            cacheTimeChangeListener.onCacheTimeChanged(this, time, cacheTime, totalTime);
        }
    }

    /**
     * 统计数据通过onStatistic回调
     */

    public final void notifyHyStatic(HYConstant.VodStatisticsKey event, IKiwiVideoPlayer.VodBsStatisticsKey bsEvent, HashMap<String, Long> data) {
        if (hyStaticListener != null) {
            hyStaticListener.onStatistic(event, bsEvent, data);
        }
    }

    /**
     * CDN线路变化回调
     */

    public final void notifyVodLiveCdnChanged(long lineId) {
        if (hyVodLiveCdnChangeListener != null) {
            hyVodLiveCdnChangeListener.onCdnChanged(this, lineId);
        }
    }

    /**
     * m3u8更新回调
     */

    public final void notifyHyUpdateM3u8(IVideoPlayerConstance.LiveVodUpdateDurationType eventType) {
        if (hyUpdateM3u8Listener != null) {
            hyUpdateM3u8Listener.onUpdateM3u8(this, eventType);
        }
    }

    /**
     * 点播播放器码率切换完成回调
     */

    public final void notifyVodSwitchStream(boolean success, boolean manualSwitch, VodDefinitionInfo vodPlayInfo) {
        if (vodSwitchStreamListener != null) {
            vodSwitchStreamListener.onSwitchStream(success, manualSwitch, vodPlayInfo);
        }
    }

    public final void notifyPlaybackTimeChanged(final long totalTime, final long playTime) {
        if (playbackTimeChangedListener != null) {
            // lastPosition is recorded only while a playback listener is registered; without one,
            // progress events leave it unchanged.
            lastPosition = playTime;
            playbackTimeChangedListener.onPlaybackProgress(this, totalTime, playTime);
        }
    }

    /**
     * Reports a new total duration only, through onPlaybackTimeChanged, and leaves lastPosition
     * untouched.
     */
    public final void notifyDurationChanged(final long totalTime) {
        if (playbackTimeChangedListener != null) {
            playbackTimeChangedListener.onPlaybackTimeChanged(this,totalTime);
        }
    }

    /**
     * 字幕开启/关闭回调
     */
    @Override
    public void setOnSubtitleChangeListener(OnSubtitleChangeListener listener) {
        this.subtitleChangeListener = listener;
    }

    /**
     * 字幕内容回调
     */
    public final void notifySubtitleContent(int showType, String content, boolean isClear) {
        if (subtitleChangeListener != null) {
            subtitleChangeListener.onSubtitleContentChanged(showType, content, isClear);
        }
    }

    /**
     * 字幕状态回调
     */
    public final void notifySubtitleState(int state, int errCode) {
        if (subtitleChangeListener != null) {
            subtitleChangeListener.onSubtitleStateChanged(state, errCode);
        }
    }

    /**
     * Returns whether the info listener handled the event, or false when none is set.
     */
    public final boolean notifyInfo(int event, int ext) {
        if (infoListener != null) {
            return infoListener.onInfo(this, event, ext);
        }
        return false;
    }

    /**
     * Returns the error listener's result, or false when none is set, so the caller can apply its
     * own default handling.
     */
    public final boolean notifyError(int error, int ext) {
        if (errorListener != null) {
            return errorListener.onError(this, error, ext);
        }
        return false;
    }
}
