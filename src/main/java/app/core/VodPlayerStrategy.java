/*
 * Drives on-demand and seekable live-vod playback through a single KiwiVideoPlayerProxy, which
 * createPlayer builds lazily and releasePlayer tears down. Player callbacks arrive through the
 * listener fields that createPlayer registers. They are translated into calls on several locally
 * registered listener lists. When the linked strategy is a LivePlayerStrategy, they are also
 * forwarded to that strategy's listener with id 0. mIsLiveVodMode records whether the current
 * player was built seekable, and pause, resume and refresh take different paths on it. Positions
 * cross the boundary in mixed units: the public seek methods take seconds, while mSavedPosition
 * and clamped player positions are milliseconds.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.hyplayer.api.event.CaptureFrameEvent;
import com.duowan.kiwi.hyplayer.api.event.ICaptureCallback;
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy;
import com.duowan.kiwi.hyplayer.api.vod.IVodHyCdnChangeListener;
import com.duowan.kiwi.hyplayer.api.vod.IVodHyUpdateM3u8Listener;
import com.duowan.kiwi.hyplayer.api.vod.IVodLiveVodPlayStatusListener;
import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener;
import com.duowan.kiwi.hyplayer.api.vod.IVodRenderStartListener;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;
import com.duowan.kiwi.player.LiveOMXConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.google.common.annotations.VisibleForTesting;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class VodPlayerStrategy extends BasePlayerStrategy implements IVodStrategy {

    /**
     * Null until createPlayer runs and again after releasePlayer; most methods check it and fall
     * back to 0, null or a no-op, but getLooper, and toClampedPosition for non-negative input,
     * dereference it directly.
     */
    public KiwiVideoPlayerProxy mMediaPlayer;

    /**
     * Registration, removal and every dispatch lock on this list itself; it receives mapped play
     * states plus progress, metadata and full-buffer events.
     */
    public List<IVodPlayStatusListener> mPlayStatusListeners = new ArrayList<>();

    public final List<IPauseResumeListener> mPauseResumeListeners = new ArrayList<IPauseResumeListener>();

    public List<IVodLiveVodPlayStatusListener> mLiveVodPlayStatusListeners = new ArrayList<>();

    public List<IVodHyUpdateM3u8Listener> mHyUpdateM3u8Listeners = new ArrayList<>();

    public final List<IVodRenderStartListener> mRenderStartListeners = new ArrayList<>();

    /**
     * Copy-on-write, so the CDN callback iterates a snapshot without a lock while listeners are
     * added or removed.
     */
    public List<IVodHyCdnChangeListener> mHyCdnChangeListeners = new CopyOnWriteArrayList<>();

    /**
     * Playback position in milliseconds, captured by stopPlay; refresh divides it by 1000 to
     * restart near that point, and releasePlayer resets it to 0.
     */
    public long mSavedPosition = 0;

    /**
     * Mirrors the canSeek flag the current player was built with; releasePlayer clears it, and
     * pause, resume, refresh and notifyResume branch on it.
     */
    public boolean mIsLiveVodMode = false;

    /**
     * Last status reported by the player, null before the first callback; it is read before being
     * overwritten, so a PAUSE followed by PLAY can be told apart from a fresh start.
     */
    public IVideoPlayerConstance.PlayerStatus mPlayerStatus = null;

    @Override
    public View getVideoView() {
        return mMediaPlayer == null ? null : mMediaPlayer.getContainer();
    }

    @Override
    public void attachVideoPlayer(int width) {
        // width is unused; the player is attached to the base class's current videoLayout, and
        // nothing happens before createPlayer.
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.attachToContainer(videoLayout);
    }

    @Override
    public void setAudioMode(boolean isAudioMode) {

    }

    @Override
    public void prepare() {
        createPlayer(true, false, 0);
    }

    @Override
    public void captureFrame(ICaptureCallback cb) {
        // Base handling runs first; with a player the frame arrives asynchronously in the lambda
        // and the event follows the callback, while without a player the null frame and the event
        // are sent only when cb is non-null.
        super.captureFrame(cb);
        if (mMediaPlayer != null) {
            mMediaPlayer.captureFrame(bmp -> {
                if (cb != null) {
                    cb.callbackFrame(bmp);
                }
                ArkUtils.send(new CaptureFrameEvent());
            });
        } else if (cb != null) {
            cb.callbackFrame(null);
            ArkUtils.send(new CaptureFrameEvent());
        }
    }

    @Override
    public void createVideoView(Context context, ViewGroup parent) {
        super.createVideoView(context, parent);
        // An existing player moves into the new parent, and its current size, with 0 as the
        // fallback for each dimension, is pushed to the linked live listener.
        if (mMediaPlayer != null) {
            mMediaPlayer.attachToContainer(parent);

            int[] size = getVideoSize();
            dispatchVideoSize(ArrayUtils2.getInt(size, 0, 0), ArrayUtils2.getInt(size, 1, 0));
        }
    }

    @Override
    public void destroyVideoView(ViewGroup parent) {
        // Only tears down when parent is the layout currently in use; any other parent is ignored
        // and the player stays attached.
        if (parent == videoLayout) {
            super.destroyVideoView(parent);
            if (mMediaPlayer != null) {
                mMediaPlayer.detachFromContainer();
            }
        }
    }

    @Override
    public void detachVideoPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.detachFromContainer();
        }
    }

    public void reset() {

    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    @VisibleForTesting
    public Looper getLooper() {
        // No null check: calling this before createPlayer or after releasePlayer throws
        // NullPointerException.
        return mMediaPlayer.getLooper();
    }

    @Override
    public long getRenderPts() {
        // do nothing
        return 0;
    }

    @Override
    public String getUrl() {
        return mMediaPlayer == null ? null : mMediaPlayer.getSourceUrl();
    }

    @Override
    public long getVid() {
        if (mMediaPlayer == null) {
            return 0;
        }

        // Returns 0 when there is no player or no current source; otherwise the player's vid
        // string is parsed to a long with 0L passed as the fallback argument.
        VodDefinitionInfo definition = mMediaPlayer.getPlaySource();
        if (definition == null) {
            return 0;
        }

        String vid = mMediaPlayer.getVidByPlayer(definition);
        return ParseUtil2.parseLong(vid, 0L);
    }

    @Override
    public int[] getVideoSize(long presenterId) {
        // presenterId is ignored.
        return getVideoSize();
    }

    @Override
    public int[] getVideoSize() {
        if (mMediaPlayer != null) {
            return new int[]{mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight()};
        }

        return new int[]{0, 0};
    }

    @Override
    public boolean isIdle() {
        // Reports the proxy's switching state; false when no player exists.
        return mMediaPlayer != null && mMediaPlayer.isSwitching();
    }

    @Override
    public boolean isLiveVodMode() {
        return mIsLiveVodMode;
    }

    @Override
    public boolean isPaused() {
        return mMediaPlayer != null && mMediaPlayer.isPause();
    }

    @Override
    public boolean isPlayStatusInitialized() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public void liveVodSeekTo(long positionSeconds) {
        if (mMediaPlayer != null) {
            // The argument goes to the player without unit conversion; only when the player
            // reports a positive duration and the value exceeds it is it pulled back to 5000
            // before that duration, e.g. duration 600000 and input 700000 give 595000.
            long duration = mMediaPlayer.getDuration();
            if (duration > 0 && positionSeconds > duration) {
                positionSeconds = duration - 5000;
            }
            mMediaPlayer.seekTo(positionSeconds);
        }
    }

    public final void createPlayer(boolean useHardWareDecode, boolean canSeek, long startPosition) {
        // An existing player is reused unless its config disagrees on seekability or start
        // position, in which case it is fully released first; with no config it is reused as is.
        if (mMediaPlayer != null) {
            IPlayerConfig.PlayerConfig playerConfig = mMediaPlayer.getPlayerConfig();
            if (playerConfig != null &&
                    (playerConfig.isSeekable() != canSeek || playerConfig.getPosition() != startPosition)) {
                releasePlayer();
            }
        }
        if (mMediaPlayer == null) {
            IPlayerConfig.PlayerConfigBuilder configBuilder = new IPlayerConfig.PlayerConfigBuilder();
            configBuilder.setStreamMode(false);

            configBuilder.setUseHardware(!useHardWareDecode);
            // The start position is stored only for seekable players; a non-seekable config always
            // starts at 0.
            configBuilder.setSeekable(canSeek, canSeek ? startPosition : 0);
            IPlayerConfig.PlayerConfig config = configBuilder.build();
            mIsLiveVodMode = canSeek;
            mMediaPlayer = new KiwiVideoPlayerProxy(context, config);
            // Attaches to the current videoLayout and registers the eight callback listeners;
            // releasePlayer removes exactly this set, so any listener added here must also be
            // removed there.
            mMediaPlayer.attachToContainer(videoLayout);
            mMediaPlayer.ignoreNetCheck();
            mMediaPlayer.setPlayStateChangeListener(mPlayStateChangeListener);
            mMediaPlayer.setOnProgressChangeListener(mProgressChangeListener);
            mMediaPlayer.setMetadataListener(mMetadataChangeListener);
            mMediaPlayer.addBufferChangeListener(mBufferChangeListener);
            mMediaPlayer.addVideoSizeChangeListener(mVideoSizeChangeListener);
            mMediaPlayer.addUpdateM3u8Listener(mHyUpdateM3u8Listener);
            mMediaPlayer.setOnVodRenderStartListener(mPlayerRenderStartListener);
            mMediaPlayer.addCdnChangeListener(mHyPlayerCdnChangeListener);
        }
    }

    @Override
    public void pausePlay(boolean isOn) {
        pausePlay();
    }

    @Override
    public void pausePlay() {
        if (mMediaPlayer != null) {
            // Live-vod playback detaches its view before pausing; resumePlay reattaches it after
            // resuming.
            if (mIsLiveVodMode) {
                detachVideoPlayer();
            }
            mMediaPlayer.pause(false);
        }
    }

    public final void notifyPauseResumeListeners() {
        // Used in place of the linked live listener when in live-vod mode; each registered
        // listener gets onResume(0) while the list's lock is held.
        synchronized (mPauseResumeListeners) {
            Iterator<IPauseResumeListener> iterator = mPauseResumeListeners.iterator();
            while (iterator.hasNext()) {
                IPauseResumeListener listener = iterator.next();
                listener.onResume(0);
            }
        }
    }

    @Override
    public void refresh() {
        // Reattaches first, which is a no-op without a player; notifyResume then fires before the
        // source is reloaded.
        attachVideoPlayer(0);
        if (mMediaPlayer == null) {
            return;
        }

        notifyResume();
        // The saved ms position becomes whole seconds: live-vod restarts the URI at that second,
        // while normal VOD converts it back to a clamped ms offset, e.g. mSavedPosition 90500
        // becomes 90 and then 90000.
        if (mIsLiveVodMode) {
            // getUrl still works here because stopPlay keeps the proxy object, so its source URL
            // survives.
            mMediaPlayer.updateSourceAndPlayUri(getUrl(), mSavedPosition / 1000);
        } else {
            long duration = toClampedPosition(mSavedPosition / 1000);
            mMediaPlayer.updateSourceUrl(getUrl(), duration);
        }
    }

    @Override
    public void registerLiveVodPlayStatusListener(IVodLiveVodPlayStatusListener listener) {
        if (listener != null) {
            // Nulls are skipped but duplicates are not filtered, so registering a listener twice
            // delivers each status twice.
            ListUtils.add(mLiveVodPlayStatusListeners, listener);
        }
    }

    @Override
    public void registerHyCdnChangeListener(IVodHyCdnChangeListener listener) {
        // Duplicate registrations are ignored.
        if (!ListUtils.contains(mHyCdnChangeListeners, listener)) {
            ListUtils.add(mHyCdnChangeListeners, listener);
        }
    }

    @Override
    public void registerHyUpdateM3u8Listener(IVodHyUpdateM3u8Listener listener) {
        if (listener != null) {
            // Null-checked but not de-duplicated, like the live-vod status list.
            ListUtils.add(mHyUpdateM3u8Listeners, listener);
        }
    }

    @Override
    public void registerPauseResumeListener(IPauseResumeListener listener) {
        // Check and add happen under the list's lock, the same monitor notifyPauseResumeListeners
        // uses.
        synchronized (mPauseResumeListeners) {
            if (!ListUtils.contains(mPauseResumeListeners, listener)) {
                ListUtils.add(mPauseResumeListeners, listener);
            }
        }
    }

    @Override
    public void registerPlayerStateListener(IVodPlayStatusListener listener) {
        synchronized (mPlayStatusListeners) {
            if (listener != null && !ListUtils.contains(mPlayStatusListeners, listener)) {
                ListUtils.add(mPlayStatusListeners, listener);
            }
        }
    }

    @Override
    public void registerRenderStartListener(IVodRenderStartListener listener) {
        synchronized (mRenderStartListeners) {
            if (!ListUtils.contains(mRenderStartListeners, listener)) {
                ListUtils.add(mRenderStartListeners, listener);
            }
        }
    }

    @Override
    public void release() {
        // Base resources go first, then the player and its callbacks through releasePlayer.
        super.release();
        releasePlayer();
    }

    @Override
    public void resizePlayer(int width, int height) {

    }

    @Override
    public void resumePlay(boolean isOn) {
        resumePlay();
    }

    @Override
    public void resumePlay() {
        // Normal VOD attaches before resuming and live-vod after, mirroring pausePlay's detach;
        // notifyResume fires before the player resumes.
        if (!mIsLiveVodMode) {
            attachVideoPlayer(0);
        }
        if (mMediaPlayer != null) {
            notifyResume();

            mMediaPlayer.resume();
            if (mIsLiveVodMode) {
                attachVideoPlayer(0);
            }
        }
    }

    /**
     * Central player-state entry point: live-vod listeners are told first, then a linked
     * LivePlayerStrategy's listener gets a coarse mapping with id 0, then mPlayerStatus is updated
     * and the play-status listeners are told.
     */
    public IVideoPlayer.IPlayStateChangeListener mPlayStateChangeListener = new IVideoPlayer.IPlayStateChangeListener() {

        @Override
        public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int detailStatus) {
            dispatchLiveVodStatus(status);
            if (linkedStrategy != null && linkedStrategy instanceof LivePlayerStrategy) {
                ILivePlayerStateChangedListener livePlayListener = ((LivePlayerStrategy) linkedStrategy).getListener();
                if (livePlayListener != null) {
                    switch (status) {
                        case COMPLETED:
                            break;
                        case ERROR_IDLE:
                            break;
                        case PREPARING:
                        case PREPARED:
                        case BUFFERING_PLAY:
                        case BUFFERING_PAUSE:
                            livePlayListener.onPlayLoading(0);
                            break;
                        case PLAY:
                            // Compared before mPlayerStatus is overwritten below, so onResume
                            // fires only on a PAUSE to PLAY transition; onPlayBegin follows in
                            // every PLAY case.
                            if (mPlayerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE) {
                                livePlayListener.onResume(0);
                            }

                            livePlayListener.onPlayBegin(0);
                            break;
                        case PAUSE:
                            livePlayListener.onPlayerPaused(0);
                            break;
                        default:
                            break;
                    }
                }
            }

            // Must stay after the switch; moving it up would make the PAUSE check compare against
            // the new status.
            mPlayerStatus = status;

            dispatchPlayStatus(status);
        }
    };

    /**
     * Only COMPLETED, ERROR_IDLE, PREPARING and PLAY reach these listeners; other statuses,
     * including PAUSE and buffering, produce no call.
     */
    public final void dispatchLiveVodStatus(IVideoPlayerConstance.PlayerStatus status) {
        synchronized (mLiveVodPlayStatusListeners) {
            Iterator<IVodLiveVodPlayStatusListener> iterator = mLiveVodPlayStatusListeners.iterator();
            while (iterator.hasNext()) {
                IVodLiveVodPlayStatusListener p = iterator.next();
                switch (status) {
                    case COMPLETED:
                        p.onPlayComplete();
                        break;
                    case ERROR_IDLE:
                        p.onError();
                        break;
                    case PREPARING:
                        p.onPlayLoading();
                        break;
                    case PLAY:
                        p.onPlay();
                        break;
                }
            }
        }
    }

    public IVideoPlayer.IVideoProgressChangeListener mProgressChangeListener = new IVideoPlayer.IVideoProgressChangeListener() {

        @Override
        public void onProgressChange(long currentSec, long totalSec, double percent) {
            synchronized (mPlayStatusListeners) {
                Iterator<IVodPlayStatusListener> iterator = mPlayStatusListeners.iterator();
                while (iterator.hasNext()) {
                    IVodPlayStatusListener listeners = iterator.next();
                    listeners.onTimeUpdate();
                }
            }
        }
    };

    public IVideoPlayer.IVideoMetadataListener mMetadataChangeListener = new IVideoPlayer.IVideoMetadataListener() {
        @Override
        public void onMetadataChange(long duration) {
            synchronized (mPlayStatusListeners) {
                Iterator<IVodPlayStatusListener> iterator = mPlayStatusListeners.iterator();
                while (iterator.hasNext()) {
                    IVodPlayStatusListener listeners = iterator.next();
                    listeners.onLoadedMetadata();
                }
            }
        }
    };

    public IVideoPlayer.IVideoBufferChangeListener mBufferChangeListener = new IVideoPlayer.IVideoBufferChangeListener() {

        @Override
        public void onBufferChanged(int percent) {
            // Only a full buffer at 100 percent signals onCanPlay; intermediate percentages are
            // ignored.
            if (percent == 100) {
                synchronized (mPlayStatusListeners) {
                    Iterator<IVodPlayStatusListener> iterator = mPlayStatusListeners.iterator();
                    while (iterator.hasNext()) {
                        IVodPlayStatusListener listeners = iterator.next();
                        listeners.onCanPlay();
                    }
                }
            }
        }
    };

    public IVideoPlayer.IVideoSizeChangeListener mVideoSizeChangeListener = new IVideoPlayer.IVideoSizeChangeListener() {

        @Override
        public void onVideoSizeChanged(int width, int height) {
            dispatchVideoSize(width, height);
        }
    };

    public IVideoPlayer.IHyUpdateM3u8Listener mHyUpdateM3u8Listener = new IVideoPlayer.IHyUpdateM3u8Listener() {

        @Override
        public void onUpdateM3u8(IVideoPlayerConstance.LiveVodUpdateDurationType type) {
            synchronized (mHyUpdateM3u8Listeners) {
                Iterator<IVodHyUpdateM3u8Listener> iterator = mHyUpdateM3u8Listeners.iterator();
                while (iterator.hasNext()) {
                    IVodHyUpdateM3u8Listener listeners = iterator.next();
                    // The enum is passed as its ordinal, so reordering LiveVodUpdateDurationType
                    // changes the integers these listeners receive.
                    listeners.onHyUpdateM3u8(type.ordinal());
                }
            }
        }
    };

    public IVideoPlayer.IHyPlayerCdnChangeListener mHyPlayerCdnChangeListener = cdnId -> {
        for (IVodHyCdnChangeListener listener : mHyCdnChangeListeners) {
            listener.onHyCdnChange(cdnId);
        }
    };

    @Override
    public void seek(long seconds) {
        // Relative seek in seconds: the current ms position is truncated to whole seconds and
        // offset, e.g. at 42500 ms, seek(10) calls seekTo(52), which lands at 52000 ms.
        seekTo(seconds + getCurrentPosition() / 1000);
    }

    @Override
    public void seekTo(long destMilSec) {
        if (mMediaPlayer != null) {
            long position = toClampedPosition(destMilSec);
            mMediaPlayer.seekTo(position);
        }
    }

    @Override
    public void setMute(boolean isMute) {
        if (mMediaPlayer != null) {
            mMediaPlayer.mute(isMute);
        }
    }

    @Override
    public void startPlay(String url, long position, boolean isAdjust) {
        // With isAdjust, the position goes into a seekable config and the source starts at offset
        // 0; without it a plain player is used and the position is passed as the source offset.
        // createPlayer leaves mMediaPlayer non-null here.
        createPlayer(true, isAdjust, position);
        mMediaPlayer.updateSourceUrl(url, isAdjust ? 0 : position);
    }

    @Override
    public void startPlay(String url) {
        // prepare builds or reuses a non-seekable player, so an earlier seekable player with a
        // config is replaced first.
        prepare();
        mMediaPlayer.updateSourceAndPlayString(url);
    }

    @Override
    public void startPlay(String url, long positionSeconds) {
        createPlayer(true, false, 0);
        // positionSeconds is passed through unclamped, unlike startPlayPaused, which converts it
        // through toClampedPosition.
        mMediaPlayer.updateSourceUrl(url, positionSeconds);
    }

    public void startPlayPaused(String url, long positionSeconds, int displayMode) {
        createPlayer(true, false, 0);
        // Loads at a clamped ms offset, pauses right after loading, then applies the display mode.
        long duration = toClampedPosition(positionSeconds);
        mMediaPlayer.updateSourceUrl(url, duration);
        mMediaPlayer.pause(false);
        mMediaPlayer.updateVideoDisplayScreenStyle(displayMode);
    }

    public void startLiveVodPlay(String url, long seconds, boolean canSeek) {
        // Seekable players take their start from the config; unlike the startPlay variants, no
        // position is passed with the source.
        createPlayer(true, canSeek, seconds);
        mMediaPlayer.setUpSource(url);
    }

    @Override
    public void stopPlay() {
        if (mMediaPlayer != null) {
            // Saves the ms position and stops playback but keeps the proxy and its listeners, so
            // refresh can reload the same URL; releasePlayer is the full teardown.
            mSavedPosition = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.release();
        }
    }

    @Override
    public void switchHandsetSpeaker(boolean on) {

    }

    @Override
    public boolean switchDecoder(boolean useHardwareDecode) {
        // Rebuilds the player with the requested decoder at the current point; the source URL,
        // current second and, for live-vod, config start position are captured before
        // releasePlayer wipes them.
        String url = null;
        long switchPosition = 0;
        long position = 0;
        boolean isLiveVodMode = mIsLiveVodMode;
        if (mMediaPlayer != null) {
            url = mMediaPlayer.getSourceUrl();
            switchPosition = mMediaPlayer.getCurrentPosition() / 1000;
            if (mMediaPlayer.getPlayerConfig() != null && mIsLiveVodMode) {
                position = mMediaPlayer.getPlayerConfig().getPosition();
            }
            // mIsLiveVodMode is cleared by releasePlayer2, so the mode captured beforehand is used
            // by the checks below.
            releasePlayer();
        }
        // Without a player or a URL nothing is rebuilt and the linked listener is not told, yet
        // true is still returned.
        if (!TextUtils.isEmpty(url)) {
            createPlayer(useHardwareDecode, isLiveVodMode, position);
            // startPlay runs createPlayer again with its own arguments, so the player just built
            // survives only if its config matches them; in live-vod mode the source offset is 0
            // and the seek below restores the resume point.
            startPlay(url, switchPosition, isLiveVodMode);
            // Seeks only when the resume point differs from the config start; seekTo expects
            // seconds, which toClampedPosition converts to ms.
            if (isLiveVodMode && switchPosition != position) {
                seekTo(switchPosition);
            }

            // Only a linked LivePlayerStrategy hears of the decoder change, through the OMX
            // setting and onAudioStateChanged with id 0.
            if (linkedStrategy != null && linkedStrategy instanceof LivePlayerStrategy) {
                LiveOMXConfig.switchOMX(useHardwareDecode, true);
                ILivePlayerStateChangedListener listener =
                        ((LivePlayerStrategy) linkedStrategy).getListener();

                if (listener != null) {
                    listener.onAudioStateChanged(0, useHardwareDecode, false, false);
                }
            }
        }

        return true;
    }

    @Override
    public void switchScaleMode(int displayMode) {
        if (mMediaPlayer != null) {
            mMediaPlayer.updateVideoDisplayScreenStyle(displayMode);
        }
    }

    @Override
    public void unregisterLiveVodPlayStatusListener(IVodLiveVodPlayStatusListener listener) {
        // Removal is skipped for a null listener or an empty list.
        if (listener != null && !FP.empty(mLiveVodPlayStatusListeners)) {
            ListUtils.remove(mLiveVodPlayStatusListeners, listener);
        }
    }

    @Override
    public void unregisterHyCdnChangeListener(IVodHyCdnChangeListener listener) {
        ListUtils.remove(mHyCdnChangeListeners, listener);
    }

    @Override
    public void unregisterHyUpdateM3u8Listener(IVodHyUpdateM3u8Listener listener) {
        if (listener != null && !FP.empty(mHyUpdateM3u8Listeners)) {
            ListUtils.remove(mHyUpdateM3u8Listeners, listener);
        }
    }

    @Override
    public void unregisterPauseResumeListener(IPauseResumeListener listener) {
        synchronized (mPauseResumeListeners) {
            ListUtils.remove(mPauseResumeListeners, listener);
        }
    }

    @Override
    public void unregisterPlayerStateListener(IVodPlayStatusListener listener) {
        // Locks the list itself, the same monitor that dispatch uses.
        synchronized (mPlayStatusListeners) {
            if (listener != null && !FP.empty(mPlayStatusListeners) && ListUtils.contains(mPlayStatusListeners, listener)) {
                ListUtils.remove(mPlayStatusListeners, listener);
            }
        }
    }

    @Override
    public void unregisterRenderStartListener(IVodRenderStartListener listener) {
        synchronized (mRenderStartListeners) {
            ListUtils.remove(mRenderStartListeners, listener);
        }
    }

    @Override
    public void updateLiveVodUrl(String url, String m3u8Str) {
        if (mMediaPlayer != null) {
            mMediaPlayer.updateLiveVodUrl(url, m3u8Str);
        }
    }

    public void updatePlayConfig(Map<String, Object> configs) {
        // A null or empty map is only logged; it is still forwarded to the player when one exists.
        if (configs == null || configs.size() < 1) {
            KLog.info("VodStrategy", "updatePlayConfig fail");
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.updatePlayerConfig(configs);
        }
    }

    /**
     * Maps player states to media-style callbacks: both buffering states give onLoading, while
     * ERROR_IDLE, PREPARED and any other unlisted status send nothing here.
     */
    public final void dispatchPlayStatus(IVideoPlayerConstance.PlayerStatus status) {
        synchronized (mPlayStatusListeners) {
            Iterator<IVodPlayStatusListener> iterator = mPlayStatusListeners.iterator();
            while (iterator.hasNext()) {
                IVodPlayStatusListener p = iterator.next();
                switch (status) {
                    case BUFFERING_PLAY:
                    case BUFFERING_PAUSE:
                        p.onLoading();
                        break;
                    case COMPLETED:
                        p.onEnded();
                        break;
                    case PREPARING:
                        p.onWaiting();
                        break;
                    case PAUSE:
                        p.onPause();
                        break;
                    case PLAY:
                        p.onPlaying();
                        break;
                }
            }
        }
    }

    /**
     * Sizes go only to a linked LivePlayerStrategy's listener, with id 0; without such a link the
     * size is dropped.
     */
    public final void dispatchVideoSize(int width, int height) {
        if (linkedStrategy != null && linkedStrategy instanceof LivePlayerStrategy) {
            ILivePlayerStateChangedListener livePlayListener = ((LivePlayerStrategy) linkedStrategy).getListener();
            if (livePlayListener != null) {
                livePlayListener.onVideoSizeChanged(0, width, height);
            }
        }
    }

    public IVideoPlayer.IVodRenderStartListener mPlayerRenderStartListener = new IVideoPlayer.IVodRenderStartListener() {

        @Override
        public void onRenderStart() {
            synchronized (mRenderStartListeners) {
                Iterator<IVodRenderStartListener> iterator = mRenderStartListeners.iterator();
                while (iterator.hasNext()) {
                    IVodRenderStartListener listeners = iterator.next();
                    listeners.onRenderStart();
                }
            }
        }
    };

    /**
     * Does nothing unless linked to a LivePlayerStrategy; normal VOD signals that strategy's
     * listener directly, while live-vod mode signals the local pause/resume listeners instead.
     */
    public final void notifyResume() {
        if (linkedStrategy != null && linkedStrategy instanceof LivePlayerStrategy) {
            if (!mIsLiveVodMode) {
                ILivePlayerStateChangedListener listener = ((LivePlayerStrategy) linkedStrategy).getListener();
                if (listener != null) {
                    listener.onResume(0);
                }
            } else {
                notifyPauseResumeListeners();
            }
        }
    }

    @Override
    public void releasePlayer() {
        // Listeners are removed before destroy, so the destroyed proxy holds no callbacks into
        // this strategy; the set must match what createPlayer adds.
        if (mMediaPlayer != null) {
            mMediaPlayer.removePlayStateChangeListener(mPlayStateChangeListener);
            mMediaPlayer.removeOnProgressChangeListener(mProgressChangeListener);
            mMediaPlayer.removeMetadataListener(mMetadataChangeListener);
            mMediaPlayer.removeBufferChangeListener(mBufferChangeListener);
            mMediaPlayer.removeVideoSizeChangeListener(mVideoSizeChangeListener);
            mMediaPlayer.removeUpdateM3u8Listener(mHyUpdateM3u8Listener);
            mMediaPlayer.removeVodRenderStartListener(mPlayerRenderStartListener);
            mMediaPlayer.removeCdnChangeListener(mHyPlayerCdnChangeListener);
            mMediaPlayer.destroy();
            mMediaPlayer = null;
            mSavedPosition = 0;
        }
        // Cleared even when no player exists, so the mode returns to normal VOD after any release.
        mIsLiveVodMode = false;
    }

    /**
     * Converts seconds to milliseconds, clamped to the playable range.
     */
    public final long toClampedPosition(long seconds) {
        // Seconds become ms. Negative input maps to 0, and a target past a positive duration moves
        // 5000 ms before the end, e.g. 120 s with duration 100000 gives 95000. A duration under
        // 5000 yields a negative result, and a non-positive duration disables clamping.
        // Non-negative input needs a non-null player.
        long destMilSec = seconds * 1000;
        long position;
        if (destMilSec < 0) {
            position = 0;
        } else {
            long duration = mMediaPlayer.getDuration();
            if (duration > 0 && destMilSec > duration) {
                position = duration - 5000;
            } else {
                position = destMilSec;
            }
        }
        return position;
    }
}
