/*
 * Keeps fourteen copy-on-write listener sets for a video player and passes player events out to
 * them. The add and set methods register a listener at most once. For progress, play state,
 * metadata, buffer and size listeners, registering also schedules an immediate replay of the
 * current values through ThreadUtils.runOnMainThread. Each event has a pair of methods: an
 * InMainThread method compares the current Looper with the main looper and either calls its Inner
 * method directly or posts it, and the Inner method loops over the set. Subclasses provide the
 * actual playback through the abstract methods, and isSwitching lets them silence buffer,
 * metadata, progress and cache-time events during a stream switch.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.ProgressTargetListener;
import app.core.CollectionUtils;
import app.core.VodDefinitionInfo;

/**
 * Base implementation of IVideoPlayer that keeps the listener sets and dispatches
 * player notifications to them on the main thread.
 */
public abstract class AbstractKiwiVideoPlayerProxy implements IVideoPlayer {
    private static final String TAG = "AbstractKiwiVideoPlayerProxy";

    /**
     * Player settings; this class reads only getSpeed() from them, passed as the rate argument of
     * every progress callback, with 1 used while the field is null.
     */
    public IPlayerConfig.PlayerConfig playerConfig;
    /**
     * Stored and returned by the accessors below; nothing in this class calls onAttach, so any
     * invocation happens in subclasses.
     */
    public OnAttachCallBack attachCallBack;

    //播放器状态 初始为IDLE
    public IVideoPlayerConstance.PlayerStatus playerStatus = IVideoPlayerConstance.PlayerStatus.IDLE;
    //播放器额外的状态
    public int statusExtra = 0;

    //视频当前播放位置，默认为0
    public long lastPosition = 0;
    //视频缓冲百分比
    public int bufferPercent;

    /**
     * 视频进度变化监听器
     */
    public Set<IVideoPlayer.IVideoProgressChangeListener> progressChangeListeners = new CopyOnWriteArraySet<IVideoPlayer.IVideoProgressChangeListener>();

    /**
     * 视频大小变化监听器
     */
    public Set<IVideoPlayer.IVideoSizeChangeListener> videoSizeChangeListeners = new CopyOnWriteArraySet<IVideoPlayer.IVideoSizeChangeListener>();

    /**
     * 视频播放状态变化监听器
     */
    public Set<IVideoPlayer.IPlayStateChangeListener> playStateChangeListeners = new CopyOnWriteArraySet<IVideoPlayer.IPlayStateChangeListener>();
    /**
     * 视频统计监听器
     */
    public Set<IVideoPlayer.IHyStaticListener> hyStaticListeners = new CopyOnWriteArraySet<IVideoPlayer.IHyStaticListener>();
    /**
     * 点播切流监听器
     */
    public Set<IVideoPlayer.IVodSwitchStreamListener> vodSwitchStreamListeners = new CopyOnWriteArraySet<IVideoPlayer.IVodSwitchStreamListener>();
    /**
     * 视频字幕监听器
     */
    public Set<IVideoPlayer.ISubtitleChangeListener> subtitleChangeListeners = new CopyOnWriteArraySet<IVideoPlayer.ISubtitleChangeListener>();

    /**
     * 视频网络状态监听器
     */
    public Set<OnNetworkChangeListener> networkChangeListeners = new CopyOnWriteArraySet<OnNetworkChangeListener>();

    /**
     * 视频点播播放时间监听器
     */
    public Set<IVideoPlayer.IVodPlayTimeStatistic> vodPlayTimeListeners = new CopyOnWriteArraySet<IVideoPlayer.IVodPlayTimeStatistic>();

    /**
     * 视频预加载进度监听器
     */
    public Set<IVideoPlayer.IVideoCacheTimeChangeListener> cacheTimeChangeListeners = new CopyOnWriteArraySet<IVideoPlayer.IVideoCacheTimeChangeListener>();

    /**
     * 视频时长信息监听器
     */
    public Set<IVideoPlayer.IVideoMetadataListener> metadataListeners = new CopyOnWriteArraySet<IVideoPlayer.IVideoMetadataListener>();

    /**
     * 移动端缓存百分比变化监听
     */
    public Set<IVideoPlayer.IVideoBufferChangeListener> bufferChangeListeners = new CopyOnWriteArraySet<IVideoPlayer.IVideoBufferChangeListener>();

    /**
     * m3u8更新监听
     */
    public Set<IVideoPlayer.IHyUpdateM3u8Listener> updateM3u8Listeners = new CopyOnWriteArraySet<IVideoPlayer.IHyUpdateM3u8Listener>();

    /**
     * Cdn改变监听
     */
    public Set<IVideoPlayer.IHyPlayerCdnChangeListener> cdnChangeListeners = new CopyOnWriteArraySet<IVideoPlayer.IHyPlayerCdnChangeListener>();

    /**
     * 开始渲染监听
     */
    public Set<IVideoPlayer.IVodRenderStartListener> renderStartListeners = new CopyOnWriteArraySet<IVideoPlayer.IVodRenderStartListener>();

    public AbstractKiwiVideoPlayerProxy() {
        // A main-thread Handler is created here but the instance is not kept.
        new Handler(Looper.getMainLooper());
    }

    /**
     * Wraps the caller's listener and drag positions in one ProgressTargetListener and registers
     * that single object for both progress and play-state events. Each of the two registrations
     * also schedules an immediate replay of the current progress and status.
     */
    @Override
    public void setTargetPositions(int[] dragPosition, final IVideoPlayer.IVideoTargetProgressChangeListener listener) {
        final ProgressTargetListener l = new ProgressTargetListener(dragPosition, listener);
        setOnProgressChangeListener(l);
        setPlayStateChangeListener(l);
    }

    /**
     * Removes rather than adds: a fresh ProgressTargetListener is built around the listener and
     * removed from the progress and play-state sets. Whether anything is removed depends on how
     * ProgressTargetListener defines equality, since this wrapper is a new object and not the one
     * registered by setTargetPositions.
     */
    @Override
    public void setOnTargetProgressChangeListener(IVideoTargetProgressChangeListener listener) {
        final ProgressTargetListener l = new ProgressTargetListener(listener);
        removeOnProgressChangeListener(l);
        removePlayStateChangeListener(l);
    }

    /**
     * Null is ignored, and a listener already in the set is not added again. Listeners here are
     * called from notifyVodPlayTime, which passes this proxy as the last argument.
     */
    @Override
    public void setVodPlayTimeStatistic(IVodPlayTimeStatistic vodPlayTimeStatistic) {
        if (vodPlayTimeStatistic != null && !CollectionUtils.contains(vodPlayTimeListeners, vodPlayTimeStatistic, false)) {
            CollectionUtils.add(vodPlayTimeListeners, vodPlayTimeStatistic);
        }
    }

    @Override
    public void removeVodPlayTimeStatistic(IVodPlayTimeStatistic vt) {
        if (vt != null) {
            CollectionUtils.remove(vodPlayTimeListeners, vt);
        }
    }

    @Override
    public void removeMetadataListener(IVideoMetadataListener listener) {
        if (listener != null) {
            KLog.info(TAG, "unRegisterVideoMetadataListener %s", listener);
            CollectionUtils.remove(metadataListeners, listener);
        }
    }

    @Override
    public void setMetadataListener(final IVideoMetadataListener listener) {
        // Registers once, then schedules a replay of the current duration. getDuration() is read
        // when the posted task runs, not at registration, and the replay is skipped while the
        // duration is 0 or negative. A listener added before the media is prepared therefore hears
        // only later notifyMetadataChangeInner calls.
        if (listener != null && !CollectionUtils.contains(metadataListeners, listener, false)) {
            CollectionUtils.add(metadataListeners, listener);
            KLog.info(TAG, "registerVideoMetadataListener %s", listener);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long total = getDuration();
                    if (total > 0) {
                        listener.onMetadataChange(total);
                    }
                }
            });
        }
    }

    /**
     * Registration only, with no replay, so the first callback comes from
     * notifyCacheTimeChangeInner.
     */
    @Override
    public void addVideoCacheTimeListener(IVideoCacheTimeChangeListener listener) {
        if (listener != null && !CollectionUtils.contains(cacheTimeChangeListeners, listener, false)) {
            CollectionUtils.add(cacheTimeChangeListeners, listener);
        }
    }

    /**
     * 移除视频预加载进度监听器
     */
    @Override
    public void removeVideoCacheTimeListener(IVideoCacheTimeChangeListener listener) {
        if (listener != null) {
            CollectionUtils.remove(cacheTimeChangeListeners, listener);
        }
    }

    //缓冲百分比监听
    public void addBufferChangeListener(final IVideoBufferChangeListener listener) {
        // The replay is gated on getDuration() > 0, not on the percent, and it skips the percent >
        // 0 and isSwitching checks that notifyBufferChange applies. A new listener can therefore
        // receive 0 as its first value once a duration is known. Example: duration 90000 with
        // bufferPercent 0 gives onBufferChanged(0).
        if (listener != null && !CollectionUtils.contains(bufferChangeListeners, listener, false)) {
            CollectionUtils.add(bufferChangeListeners, listener);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long total = getDuration();
                    if (total > 0) {
                        listener.onBufferChanged(bufferPercent);
                    }
                }
            });
        }
    }

    public void removeBufferChangeListener(IVideoBufferChangeListener l) {
        if (l != null) {
            CollectionUtils.remove(bufferChangeListeners, l);
        }
    }

    /**
     * the listener start to working
     */
    public void addVideoSizeChangeListener(final IVideoSizeChangeListener listener) {
        // After registering, the current width and height are replayed. When this object is a
        // KiwiVideoPlayerProxy, the replay happens only if getContext() is non-null; otherwise it
        // runs unconditionally. Any exception from the size getters or the listener is printed and
        // swallowed inside the posted task.
        if (listener != null && !CollectionUtils.contains(videoSizeChangeListeners, listener, false)) {
            CollectionUtils.add(videoSizeChangeListeners, listener);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (AbstractKiwiVideoPlayerProxy.this instanceof KiwiVideoPlayerProxy) {
                        if (((KiwiVideoPlayerProxy) AbstractKiwiVideoPlayerProxy.this).getContext() != null) {
                            try {
                                listener.onVideoSizeChanged(getVideoWidth(), getVideoHeight());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else {

                        try {
                            listener.onVideoSizeChanged(getVideoWidth(), getVideoHeight());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }

    public void removeVideoSizeChangeListener(final IVideoSizeChangeListener l) {
        if (l != null) {
            CollectionUtils.remove(videoSizeChangeListeners, l);
        }
    }

    /**
     * This getter and the two below return the live sets rather than copies, so callers that add
     * or remove through them change who gets notified.
     */
    public Set<OnNetworkChangeListener> getOnNetworkChangeListeners() {
        return networkChangeListeners;
    }

    public Set<IVideoPlayer.IVideoProgressChangeListener> getVideoProgressChangeListener() {
        return progressChangeListeners;
    }

    public Set<IVideoPlayer.IPlayStateChangeListener> getPlayStateChangeListener() {
        return playStateChangeListeners;
    }

    /**
     * 添加播放状态改变监听
     */
    @Override
    public void setPlayStateChangeListener(final IVideoPlayer.IPlayStateChangeListener onPlayStateChangeListener) {
        // Logs and registers once, then replays playerStatus and statusExtra as they stand when
        // the posted task runs. A late subscriber thus learns the current state without waiting
        // for the next change; on a fresh proxy that is IDLE with extra 0.
        if (onPlayStateChangeListener != null && !CollectionUtils.contains(playStateChangeListeners, onPlayStateChangeListener, false)) {
            KLog.info(TAG, "registerPlayStateChangeListener %s", onPlayStateChangeListener);
            CollectionUtils.add(playStateChangeListeners, onPlayStateChangeListener);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onPlayStateChangeListener.notifyPlayStateChange(playerStatus, statusExtra);
                }
            });
        }
    }

    @Override
    public void removePlayStateChangeListener(IVideoPlayer.IPlayStateChangeListener onPlayStateChangeListener) {
        if (onPlayStateChangeListener != null) {
            KLog.info(TAG, "unRegisterPlayStateChangeListener %s", onPlayStateChangeListener);
            CollectionUtils.remove(playStateChangeListeners, onPlayStateChangeListener);
        }
    }

    @Override
    public void setSubtitleChangeListener(IVideoPlayer.ISubtitleChangeListener listener) {
        // Registration only, with no replay; subtitle events reach the listener through the two
        // subtitle notify methods.
        if (listener != null && !CollectionUtils.contains(subtitleChangeListeners, listener, false))
            CollectionUtils.add(subtitleChangeListeners, listener);
    }

    /**
     * add hyStaticListener to listener hyStatic info
     */

    @Override
    public void setHyStaticListener(IVideoPlayer.IHyStaticListener l) {
        if (l != null && !CollectionUtils.contains(hyStaticListeners, l, false))
            CollectionUtils.add(hyStaticListeners, l);
    }

    @Override
    public void removeHyStaticListener(IHyStaticListener l) {
        if (l != null)
            CollectionUtils.remove(hyStaticListeners, l);
    }

    @Override
    public void removeSubtitleChangeListener(IVideoPlayer.ISubtitleChangeListener l) {
        if (l != null)
            CollectionUtils.remove(subtitleChangeListeners, l);
    }

    /**
     * set listener listen video progress
     */
    @Override
    public void setOnProgressChangeListener(final IVideoPlayer.IVideoProgressChangeListener l) {
        // Registers once and replays position and duration as read when the task runs. Unlike
        // notifyProgressChangeInner, this replay has no total > 0 or isSwitching gate and no
        // clamping, so the listener can receive (0, 0, speed) before the media is prepared.
        if (l != null && !CollectionUtils.contains(progressChangeListeners, l, false)) {
            CollectionUtils.add(progressChangeListeners, l);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long curr = getCurrentPosition();
                    long total = getDuration();
                    l.onProgressChange(curr, total, (null != playerConfig) ? playerConfig.getSpeed() : 1);
                }
            });
        }
    }

    @Override
    public void removeOnProgressChangeListener(final IVideoPlayer.IVideoProgressChangeListener l) {
        if (l != null) {
            CollectionUtils.remove(progressChangeListeners, l);
        }
    }

    @Override
    public void setOnNetworkChangeListener(OnNetworkChangeListener networkChangeListener) {
        if (null != networkChangeListener && !CollectionUtils.contains(networkChangeListeners, networkChangeListener, false)) {
            CollectionUtils.add(networkChangeListeners, networkChangeListener);
        }
    }

    @Override
    public void removeOnNetworkChangeListener(OnNetworkChangeListener networkChangeListener) {
        if (networkChangeListener != null)
            CollectionUtils.remove(networkChangeListeners, networkChangeListener);
    }

    /**
     * release the listener
     */
    public void clearAllListeners() {
        // Empties every listener set declared in this class. attachCallBack, playerConfig and the
        // status, buffer and position fields keep their values. The sets are public, non-final
        // fields, so each one is null-checked before it is cleared.
        if (videoSizeChangeListeners != null) {
            CollectionUtils.clear(videoSizeChangeListeners);
        }
        if (progressChangeListeners != null) {
            CollectionUtils.clear(progressChangeListeners);
        }
        if (metadataListeners != null) {
            CollectionUtils.clear(metadataListeners);
        }
        if (cacheTimeChangeListeners != null) {
            CollectionUtils.clear(cacheTimeChangeListeners);
        }

        if (playStateChangeListeners != null) {
            CollectionUtils.clear(playStateChangeListeners);
        }
        if (null != hyStaticListeners) {
            CollectionUtils.clear(hyStaticListeners);
        }

        if (null != vodSwitchStreamListeners) {
            CollectionUtils.clear(vodSwitchStreamListeners);
        }

        if (null != subtitleChangeListeners) {
            CollectionUtils.clear(subtitleChangeListeners);
        }
        if (null != vodPlayTimeListeners) {
            CollectionUtils.clear(vodPlayTimeListeners);
        }

        if (null != networkChangeListeners) {
            CollectionUtils.clear(networkChangeListeners);
        }
        if (null != bufferChangeListeners) {
            CollectionUtils.clear(bufferChangeListeners);
        }
        if (null != updateM3u8Listeners) {
            CollectionUtils.clear(updateM3u8Listeners);
        }
        if (null != cdnChangeListeners) {
            CollectionUtils.clear(cdnChangeListeners);
        }
        if (null != renderStartListeners) {
            CollectionUtils.clear(renderStartListeners);
        }
    }

    /**
     * A callback which run when the video player attach the window.
     */
    public interface OnAttachCallBack {
        void onAttach(View videoView);
    }

    public void setAttachCallBack(OnAttachCallBack attachCallBack) {
        this.attachCallBack = attachCallBack;
    }

    public OnAttachCallBack getAttachCallBack() {
        return attachCallBack;
    }

    public IPlayerConfig.PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    /**
     * Update the video buffer percent.
     *
     * @param percent percent of the buffer update.
     */
    public final void updateBufferPercent(final int percent) {
        // The field is written before dispatch, so a buffer listener registered later replays this
        // value even when notifyBufferChange drops it for being 0 or arriving during a switch. On
        // the main looper, listeners run synchronously before this method returns; on any other
        // thread, the notification is posted.
        this.bufferPercent = percent;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyBufferChange(percent);
                }
            });
        } else notifyBufferChange(percent);

    }


    /**
     * Subclass-defined flag. While it returns true, buffer, metadata, progress and cache-time
     * notifications are dropped. Play-state, size, subtitle, statistics, stream-switch, M3U8, CDN
     * and render-start notifications still go out.
     */
    public abstract boolean isSwitching();

    public final void notifyBufferChange(int percent) {
        // A percent of 0 or below is never delivered; with percent 40 and no switch in progress,
        // every buffer listener gets onBufferChanged(40). Iteration runs over a copy-on-write
        // snapshot, so a listener may remove itself inside the callback. The try encloses the
        // whole loop, though, so an exception from one listener skips the listeners after it; the
        // other notify loops behave the same way.
        if (percent > 0 && !isSwitching()) {
            try {
                for (IVideoPlayer.IVideoBufferChangeListener l : bufferChangeListeners) {
                    l.onBufferChanged(percent);
                }
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    public final void notifyPlayStateChangeInMainThread(final IVideoPlayerConstance.PlayerStatus status, final int extra) {
        // Same dispatch rule as every InMainThread method here: call the Inner method directly
        // when the current Looper is the main looper, otherwise hand it to
        // ThreadUtils.runOnMainThread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyPlayStateChangeInner(status, extra);
                }
            });
        } else notifyPlayStateChangeInner(status, extra);
    }

    /**
     * The map reaches the posted task by reference, so changes the caller makes to it after this
     * call can be seen by listeners when the task runs.
     */
    public final void notifyHyStaticInMainThread(final HYConstant.VodStatisticsKey statisticsKey, final IKiwiVideoPlayer.VodBsStatisticsKey bsStatistics, final HashMap<String, Long> map) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyHyStaticInner(statisticsKey, bsStatistics, map);
                }
            });
        } else notifyHyStaticInner(statisticsKey, bsStatistics, map);

    }

    /**
     * No isSwitching or positivity check, so a width or height of 0 reaches listeners as given.
     */
    public final void notifyVideoSizeChangeInner(int width, int height) {
        try {
            for (IVideoPlayer.IVideoSizeChangeListener l : videoSizeChangeListeners) {
                l.onVideoSizeChanged(width, height);
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
        }
    }

    public final void notifyVideoSizeChange(final int width, final int height) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyVideoSizeChangeInner(width, height);
                }
            });
        } else {
            notifyVideoSizeChangeInner(width, height);
        }
    }

    public final void notifyMetadataChangeInner(long duration) {
        // A duration of 0 or below is dropped, as is any call made during a switch. Otherwise
        // every metadata listener receives the duration unchanged.
        if (duration > 0 && !isSwitching()) {
            try {
                for (IVideoPlayer.IVideoMetadataListener l : metadataListeners) {
                    l.onMetadataChange(duration);
                }
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    public final void notifyMetadataChangeInMainThread(final long duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyMetadataChangeInner(duration);
                }
            });
        } else {
            notifyMetadataChangeInner(duration);
        }
    }

    /**
     * Both subtitle notify methods log only in debuggable builds. They deliver every action and
     * result without filtering and without an isSwitching check.
     */
    public final void notifySubtitleStateChangeInner(int action, int result) {

        if (ArkValue.debuggable())
            KLog.debug(TAG, "notifyOnSubtitleStateChangedInner");
        try {
            for (ISubtitleChangeListener l : subtitleChangeListeners) {
                l.onSubtitleStateChanged(action, result);
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
        }

    }

    public final void notifySubtitleContentChangeInner(int action, String buffer, boolean isOutName) {
        if (ArkValue.debuggable())
            KLog.debug(TAG, "notifyOnSubtitleStateChangedInner");
        try {
            for (ISubtitleChangeListener l : subtitleChangeListeners) {
                l.onSubtitleContentChanged(action, buffer, isOutName);
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
        }
    }

    /**
     * Private and reached only through notifyHyStaticInMainThread, which decides the thread.
     */
    private void notifyHyStaticInner(HYConstant.VodStatisticsKey key, IKiwiVideoPlayer.VodBsStatisticsKey bsKey, HashMap<String, Long> map) {

        if (ArkValue.debuggable())
            KLog.debug(TAG, "notifyHyStatic");

        try {
            for (IHyStaticListener l : hyStaticListeners) {
                l.onStatistic(key, bsKey, map);
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
        }
    }

    /**
     * 切换视频流
     */
    public void notifyVodSwitchStreamInner(boolean successed, boolean startSwitch, VodDefinitionInfo extra) {
        try {
            for (IVodSwitchStreamListener l : vodSwitchStreamListeners) {
                l.onSwitchStream(successed, startSwitch, extra);
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
        }
    }

    /**
     * Uses the same Looper test as the other wrappers. notifyVodSwitchStreamInner is not final, so
     * a subclass override receives calls on both paths.
     */
    public final void notifyVodSwitchStream(final boolean successed, final boolean startSwitch, final VodDefinitionInfo extra) {

        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(() -> notifyVodSwitchStreamInner(successed, startSwitch, extra));
        } else {
            notifyVodSwitchStreamInner(successed, startSwitch, extra);
        }
    }

    /**
     * Unlike updateBufferPercent, this does not write bufferPercent, so a later buffer-listener
     * replay still shows the older stored value.
     */
    public final void notifyBufferChangeInMainThread(final int percent) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(() -> notifyBufferChange(percent));
        } else {
            notifyBufferChange(percent);
        }
    }

    /**
     * This wrapper and the next two delegate to public, non-final notify methods, whose exceptions
     * are only logged with KLog.error instead of being passed to ArkUtils.crashIfDebug.
     */
    public final void notifyUpdateM3u8InMainThread(final IVideoPlayerConstance.LiveVodUpdateDurationType et) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(() -> notifyUpdateM3u8(et));
        } else {
            notifyUpdateM3u8(et);
        }
    }

    public final void notifyCdnChangeInMainThread(final long cdnId) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(() -> notifyCdnChange(cdnId));
        } else {
            notifyCdnChange(cdnId);
        }
    }

    public final void notifyRenderStartInMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(() -> notifyRenderStart());
        } else {
            notifyRenderStart();
        }
    }

    public final void notifySubtitleContentChangeInMainThread(final int action, final String buffer, final boolean isOutName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(() -> notifySubtitleContentChangeInner(action, buffer, isOutName));
        } else {
            notifySubtitleContentChangeInner(action, buffer, isOutName);
        }
    }

    public final void notifySubtitleStateChangeInMainThread(final int action, final int result) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(() -> notifySubtitleStateChangeInner(action, result));
        } else {
            notifySubtitleStateChangeInner(action, result);
        }
    }

    public final void notifyProgressChangeInner(long currMill, long total) {
        // Nothing is sent, and lastPosition is left unchanged, while total is 0 or below or a
        // switch is in progress. A position past the end is clamped: currMill 125000 with total
        // 120000 is logged, stored in lastPosition and delivered as 120000.
        if (total > 0 && !isSwitching()) {
            if (currMill > total) {
                KLog.info(TAG, "notifyProgressInMainThread: curPosition=%d, total=%d", total, total);
                currMill = total;
            }

            lastPosition = currMill;

            // A position of 0 is still delivered; it is only logged, and only in debuggable
            // builds.
            if (currMill == 0 && ArkValue.debuggable()) {
                KLog.debug(TAG, "'zero notifyProgressInMainThread': currMill=%s, curPosition=%s, total=%s", currMill, currMill, total);
            }

            try {
                for (IVideoPlayer.IVideoProgressChangeListener pl : progressChangeListeners) {
                    pl.onProgressChange(currMill, total, (null != playerConfig) ? playerConfig.getSpeed() : 1);
                }
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    public final void notifyProgressChangeInMainThread(final long currMill, final long total) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyProgressChangeInner(currMill, total);
                }
            });
        } else notifyProgressChangeInner(currMill, total);
    }

    public final void notifyCacheTimeChangeInner(long currMill, long playableMill, long total) {
        // Same gate as the progress notification, but lastPosition is not touched. The two values
        // are clamped in turn: currMill 50000, playableMill 130000 and total 120000 are delivered
        // as 50000, 120000, 120000.
        if (total > 0 && !isSwitching()) {

            if (currMill > total) {
                KLog.info(TAG, "notifyProgressInMainThread: curPosition=%d, total=%d", total, total);
                currMill = total;
            }

            if (playableMill > total) {
                KLog.info(TAG, "notifyProgressInMainThread: curPosition=%d, total=%d", currMill, total);
                playableMill = total;
            }

            try {
                for (IVideoPlayer.IVideoCacheTimeChangeListener pl : cacheTimeChangeListeners) {
                    pl.onCacheTimeChange(currMill, playableMill, total);
                }
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    /**
     * Not gated on isSwitching and not routed through a Looper check, so listeners run on the
     * caller's thread. Each listener receives this proxy as its final argument, and exceptions are
     * only logged.
     */
    public final void notifyVodPlayTime(int playloadSize, long duration, HashMap<String, String> param) {
        try {
            for (IVideoPlayer.IVodPlayTimeStatistic pl : vodPlayTimeListeners) {
                pl.onVodPlayTimeStatistic(playloadSize, duration, param, this);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    public final void notifyCacheTimeChangeInMainThread(final long currMill, final long playableMill, final long total) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyCacheTimeChangeInner(currMill, playableMill, total);
                }
            });
        } else notifyCacheTimeChangeInner(currMill, playableMill, total);
    }

    /**
     * notify the play state change
     */
    public void notifyPlayStateChangeInner(IVideoPlayerConstance.PlayerStatus status, int extra) {
        // Only notifies; it does not write playerStatus or statusExtra. The replay in
        // setPlayStateChangeListener therefore reports whatever those fields were last set to
        // elsewhere.
        if (ArkValue.debuggable())
            KLog.debug(TAG, "playerStatus=%s,extra=%d", status, extra);

        try {
            for (IVideoPlayer.IPlayStateChangeListener l : playStateChangeListeners) {
                l.notifyPlayStateChange(status, extra);
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
        }
    }

    @Deprecated
    public abstract void updateSourceUri(String uri);

    @Deprecated
    public abstract boolean needRePlay();

    /**
     * Runs on the calling thread; notifyUpdateM3u8InMainThread is the wrapper that moves it to the
     * main thread.
     */
    public void notifyUpdateM3u8(final IVideoPlayerConstance.LiveVodUpdateDurationType et) {
        try {
            for (IHyUpdateM3u8Listener l : updateM3u8Listeners) {
                l.onUpdateM3u8(et);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    public void addUpdateM3u8Listener(IHyUpdateM3u8Listener l) {
        if (l != null && !CollectionUtils.contains(updateM3u8Listeners, l, false)) {
            CollectionUtils.add(updateM3u8Listeners, l);
        }
    }

    public void removeUpdateM3u8Listener(IHyUpdateM3u8Listener l) {
        if (l != null) {
            CollectionUtils.remove(updateM3u8Listeners, l);
        }
    }

    public void addCdnChangeListener(IHyPlayerCdnChangeListener l) {
        if (!CollectionUtils.contains(cdnChangeListeners, l, false)) {
            CollectionUtils.add(cdnChangeListeners, l);
        }
    }

    public void removeCdnChangeListener(IHyPlayerCdnChangeListener l) {
        CollectionUtils.remove(cdnChangeListeners, l);
    }

    /**
     * Each registered listener receives the id unchanged; on an exception, only its message is
     * logged.
     */
    public void notifyCdnChange(long cdnId) {
        try {
            for (IHyPlayerCdnChangeListener l : cdnChangeListeners) {
                l.onCdnChanged(cdnId);
            }
        } catch (Exception e) {
            KLog.error(TAG, "notifyHyCdnChange fail:%s", e.getMessage());
        }
    }

    public void notifyRenderStart() {
        try {
            for (IVodRenderStartListener l : renderStartListeners) {
                l.onRenderStart();
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    @Override
    public void setOnVodRenderStartListener(IVodRenderStartListener l) {
        if (l != null && !CollectionUtils.contains(renderStartListeners, l, false)) {
            CollectionUtils.add(renderStartListeners, l);
        }
    }

    @Override
    public void removeVodRenderStartListener(IVodRenderStartListener l) {
        if (l != null) {
            CollectionUtils.remove(renderStartListeners, l);
        }
    }

    /**
     * Does nothing in this class.
     */
    @Override
    public void preload(VodDefinitionInfo currentDefinition, boolean isLive) {

    }

    @Override
    @Deprecated
    public abstract void detachFromContainer();

    /**
     * The container argument is ignored, and the call goes to the abstract no-argument
     * detachFromContainer.
     */
    @Override
    public void detachFromContainer(ViewGroup container) {
        detachFromContainer();
    }

    @Override
    @Deprecated
    public abstract void destroy();


    /**
     * Ignores the container and calls destroy(), so unless a subclass overrides this, setting a
     * container tears the player down.
     */
    @Override
    public void setContainer(ViewGroup container) {
        this.destroy();
    }

    @Override
    public void setParentContainer(ViewGroup container) {

    }

    @Override
    @Deprecated
    public abstract boolean canSeek();

    //进入全屏
    @Override
    public void enterFullScreen() {

    }

    //退出全屏
    @Override
    public boolean exitFullScreen() {
        // Always false here; this class keeps no fullscreen state.
        return false;
    }

    @Override
    public abstract int getPlayerExtra();

    /**
     * Empty hook; nothing in this class calls it.
     */
    public void onReleaseHook() {

    }

    /**
     * Empty in this class; setDataSourceAndPrepare is its only caller here.
     */
    public void onStartPlayback(boolean isPlay, VodDefinitionInfo cdnInfos, long startPos, boolean needCache) {
    }

    @Override
    public abstract void updateVideoDisplayScreenStyle(int style);

    @Override
    public void setDataSourceAndPrepare(VodDefinitionInfo cdnInfos, long pos, boolean needCache) {
        // The first argument is true only when the current status is PAUSE; any other state,
        // including IDLE, passes false. Position and cache flag are forwarded unchanged.
        onStartPlayback(playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE, cdnInfos, pos, needCache);
    }

}
