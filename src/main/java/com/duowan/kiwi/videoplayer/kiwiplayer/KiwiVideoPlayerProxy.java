/*
 * Runs a HyVodPlayer or HYLivePlayerWrapper behind the video-player proxy interface and turns each
 * public call (play, pause, seek, source change, release, destroy) into a message for a
 * PlayerHandler on one shared background HandlerThread. On that thread, a command is routed
 * through a map from the current PlayerStatus to a PlayerState object. That object starts, seeks,
 * pauses or releases the player, or queues the command in pendingCommands until the player reaches
 * PREPARED. Within this class the status is written only by updatePlayerStatus, which also drives
 * the network listener, progress timer, audio focus, background-play notification and prepare
 * timeout before telling listeners. Player callbacks and a VideoPlayNetworkTool listener feed
 * status changes and network-driven pauses or resumes back into the same path, and construction
 * must build the container, handler and helpers before the queued INIT message creates the player.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.channelpage.utils.AudioFocusHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.videoplayer.kiwiplayer.impl.PlayerContainerImpl;
import com.duowan.kiwi.videoplayer.multiplex.IBaseViewPlayer;
import com.duowan.kiwi.videoplayer.util.TimerTool;
import com.duowan.kiwi.videoplayer.util.VideoPlayNetworkTool;
import com.google.common.annotations.VisibleForTesting;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import app.core.AttachInfo;
import app.core.BackgroundPlayManager;
import app.core.DebugConfig;
import app.core.HYLivePlayerWrapper;
import app.core.PlayUrlUtil;
import app.core.PlayerTsInfo;
import app.core.SafeArrays;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.SafeQueueOps;
import app.core.ServiceCenter2;
import app.core.VideoPlayerReportProxy;
import app.core.VodDefinitionInfo;
import app.core.HyVodPlayer;

/**
 * Status, extra code, config and last position are the inherited playerStatus, statusExtra,
 * playerConfig and lastPosition fields. Listener fan-out goes through the inherited
 * notify...InMainThread methods and the networkChangeListeners collection.
 */
public class KiwiVideoPlayerProxy extends VideoPlayerReportProxy {

    private static final String TAG = "KVideoPlayerProxy";

    /**
     * Filled by the static initializer, and only in debuggable builds.
     */
    public static final List<String> debugCdnHosts = new ArrayList<>();
    /**
     * Shared by every proxy instance, so the handlers of all proxies run on one looper and their
     * messages are processed one at a time in posting order.
     */
    public static final HandlerThread handlerThread;

    public Context context;
    /**
     * Null until createPlayerIfNeeded builds it, and set back to null by destroyInner after
     * release, so the next use creates a fresh player.
     */
    public IKiwiVideoPlayer videoPlayer;
    /**
     * Kept so that preparePlayer can reapply the scale mode to a newly created player; toScaleMode
     * maps 0, 1 and 2 and treats anything else as 0.
     */
    public int displayScreenStyle;
    /**
     * Set by initVideoView to the video layout; destroyWithFlag detaches the container only once
     * this has been set.
     */
    public View containerView;
    public VideoPlayNetworkTool networkTool;
    public TimerTool timerTool;
    public TimerTool.TimeListener timeListener;
    public boolean backgroundPlay;
    public PlayerHandler handler;
    /**
     * Holds the most recent prepare-timeout runnable so that schedulePrepareTimeout can replace it
     * and updatePlayerStatus can cancel it on leaving PREPARING.
     */
    public Runnable prepareTimeoutTask;
    /**
     * Cleared to -1 when a non-looping playback completes.
     */
    public long pendingSeekPosition;
    // 忽略网络检查
    public boolean ignoreNetCheck;
    /**
     * Reapplied to the player on every notifyPlayStateChange, which also undoes the temporary
     * mute(true) that preparePlayer sets on a new data source.
     */
    public volatile boolean mute;
    /**
     * Created lazily under layoutLock, dropped by destroyWithFlag, and replaced by the config's
     * layout in attachLayoutInner when layout reuse is on.
     */
    public volatile HYMVideoLayout videoLayout;
    /**
     * Only 2 or 4 after checkPlayerType. Type 2 builds a HyVodPlayer and counts as the VOD player,
     * and type 4 builds a HYLivePlayerWrapper.
     */
    public int playerType;
    public PlayerContainerImpl playerContainer;
    /**
     * Starts as an empty-URL source, and setUpSource returns early on null, so the setters here
     * never leave this null.
     */
    public VodDefinitionInfo playSource = new VodDefinitionInfo("");
    /**
     * Parsed from playSource's URL by setUpSource, and null when that URL is empty; getReportMap
     * reads it.
     */
    public Uri playUri = null;
    /**
     * 1 while in full screen and 0 otherwise; only the two full-screen methods change it.
     */
    public int fullScreenState = 0;
    /**
     * Overwritten when a player is created: true only for the live player type, so a disableTimer
     * call made before creation does not last.
     */
    public boolean timerEnabled = true;
    public boolean needRequestAudioFocus = true;
    /**
     * Holds PLAY, PAUSE and BUFFERING_PAUSE commands that arrive while preparing, and a PAUSE that
     * starts playback from IDLE. They are replayed in FIFO order on PREPARED and cleared by IDLE
     * handling and destroyWithFlag.
     */
    public final Queue<PlayCommand> pendingCommands = new LinkedBlockingDeque<>();
    /**
     * One PlayerState per status, filled by initStateHandlers; moveToState does nothing for a
     * status missing from the map.
     */
    public final Map<IVideoPlayerConstance.PlayerStatus, PlayerState> stateHandlers = new HashMap<>();
    public boolean looping = false;
    /**
     * Tick period in milliseconds passed to TimerTool when the status becomes PLAY or
     * BUFFERING_PLAY.
     */
    public int timerInterval = 1000;
    /**
     * Start position saved when a new source arrives with needPause; handlePlay uses it when a
     * later play carries no position, then resets it to -1.
     */
    public long pendingStartPosition = -1L;
    /**
     * Set by the RELEASE message and not cleared anywhere in this class; while it is true,
     * attachToContainerInMainThread does not register the network listener.
     */
    public boolean released = false;
    /**
     * When set and its shouldPlay returns true, isNetCheckPassed lets playback bypass the
     * network-permission checks.
     */
    public INetCheckPlay netCheckPlay = null;
    /**
     * Stored unclamped (0..100 is applied only when handed to the player), so createPlayerIfNeeded
     * can apply it to each new player.
     */
    public int volume = 100;
    public boolean replayOnNetChange = true;
    /**
     * Monitor for the double-checked creation of videoLayout in getOrCreateVideoLayout.
     */
    public final Object layoutLock = new Object();
    /**
     * Refilled in place by each getReportMap call, so earlier keys remain and the same map object
     * is handed to every report.
     */
    public final HashMap<String, String> reportMap = new HashMap<>();

    static {
        // Debug builds add two extra CDN hosts to the shared list before any instance exists.
        if (ArkValue.debuggable()) {
            ListUtils.add(debugCdnHosts, "v-replay.cdn.example");
            ListUtils.add(debugCdnHosts, "al-vod.cdn.example");
        }
        // Starts the shared thread once per class load; initHandler starts it again only if it is
        // not alive.
        handlerThread = ThreadUtils.newStartHandlerThread(TAG);
    }

    @Override
    public IKiwiVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * The default config has auto-play turned off.
     */
    public KiwiVideoPlayerProxy(Context context) {
        this(context, createDefaultConfig());
    }

    public KiwiVideoPlayerProxy(Context context, IPlayerConfig.PlayerConfig playerConfig) {
        // The container must exist before initWithConfig, because later steps and the queued INIT
        // message read playerContainer.getContainer().
        initContainer();
        initWithConfig(context, playerConfig);
    }

    /**
     * Stores the application context, falling back to the one from BaseApp.gContext when context
     * is null, and uses a default config when playerConfig is null. The order matters: the player
     * type is fixed first, then the handler exists before helpers and the INIT message that uses
     * it.
     */
    public final void initWithConfig(Context context, IPlayerConfig.PlayerConfig playerConfig) {
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = BaseApp.gContext.getApplicationContext();
        }

        if (playerConfig != null) {
            this.playerConfig = playerConfig;
        } else {
            this.playerConfig = createDefaultConfig();
        }

        // An unsupported requested type falls back to 2; see checkPlayerType.
        this.playerType = checkPlayerType(this.playerConfig.getPlayerType());
        this.displayScreenStyle = this.playerConfig.getDisplayScreenStyle();
        this.initHandler();
        this.initPlayerInner();
        this.sendInitMessage();
    }

    private static IPlayerConfig.PlayerConfig createDefaultConfig() {
        IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        builder.setAutoPlay(false);
        return builder.build();
    }

    @Override
    public IVideoPlayerConstance.PlayerStatus getPlayerStatus() {
        return playerStatus;
    }

    /**
     * With the types accepted by checkPlayerType this yields "HYPlayer" for 2 and "HYLivePlayer"
     * for 4; the other cases apply only if playerType holds another value.
     */
    @Override
    public String getPlayerType() {
        final int type = getPlayerTypeValue();
        switch (type) {
            case 1:
                return "ExoPlayer";
            case 2:
                return "HYPlayer";
            case 3:
                return "MediaPlayer";
            case 4:
                return "HYLivePlayer";
            default: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return "ExoPlayer";
                } else {
                    return "MediaPlayer";
                }
            }
        }
    }

    @Override
    public ViewGroup getContainer() {
        return playerContainer.getContainer();
    }

    @Override
    public long getDuration() {
        // The int cast keeps only the low 32 bits of the player's duration. A missing player
        // reports 0, which isNetworkBad reads as a bad VOD network.
        if (videoPlayer != null) {
            return (int) videoPlayer.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public long getCurrentPosition() {
        if (videoPlayer != null) {
            return videoPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getPlayerExtra() {
        return statusExtra;
    }

    /**
     * Seeking is allowed in the playing, paused and two buffering statuses, but not while idle,
     * preparing, prepared or completed.
     */
    @Override
    public boolean canSeek() {
        return (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY || playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE || playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY || playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE);
    }

    @Override
    public synchronized boolean isPlaying() {
        return playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY;
    }

    @Override
    public boolean isPause() {
        return (playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE || playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE);
    }

    @Override
    public boolean isBuffering() {
        return (playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE || playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY);
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public boolean isCompleted() {
        return (playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED);
    }

    @Override
    public boolean isIdle() {
        // ERROR_IDLE counts as idle as well, so tryStartPlayer starts a fresh player from either
        // idle status.
        return (playerStatus == IVideoPlayerConstance.PlayerStatus.IDLE || playerStatus == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE);
    }

    @Override
    public boolean needRePlay() {
        return isIdle() || playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public boolean isBackgroundPlay() {
        return backgroundPlay;
    }

    @Override
    @Nullable
    public VodDefinitionInfo getPlaySource() {
        return playSource;
    }

    @Override
    public String getSourceUrl() {
        return playSource.getPlayUrl();
    }

    @Override
    public double getTrickPlaySpeed() {
        IPlayerConfig.PlayerConfig config = playerConfig;
        return config != null ? config.getSpeed() : 1.0;
    }

    @Override
    public int getVideoHeight() {
        // Only the two known player classes report a video size; any other player type, or no
        // player, gives 0.
        if (videoPlayer instanceof HyVodPlayer) {
            return videoPlayer.getVideoHeight();
        }
        if (videoPlayer instanceof HYLivePlayerWrapper) {
            return videoPlayer.getVideoHeight();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if (videoPlayer instanceof HyVodPlayer) {
            return videoPlayer.getVideoWidth();
        }
        if (videoPlayer instanceof HYLivePlayerWrapper) {
            return videoPlayer.getVideoWidth();
        }
        return 0;
    }

    public Context getContext() {
        return context;
    }

    public int getPlayerTypeValue() {
        return playerType;
    }

    public void disableTimer() {
        timerEnabled = false;
    }

    @Override
    public void changeBackgroundPlay(boolean enable) {
        KLog.info("KVideoPlayer-Action", "changeBackgroundPlay " + enable);
        backgroundPlay = enable;
    }

    public void setRequestAudioFocus(boolean requestAudioFocus) {
        KLog.info("KVideoPlayer-Action", "setRequestAudioFocus " + requestAudioFocus);
        this.needRequestAudioFocus = requestAudioFocus;
    }

    @Override
    public void setDataSourceWithPosition(VodDefinitionInfo uri, long seekTime) {
        // Positions at or below PlayUrlUtil.getValidSeekTime() become -1, meaning no start
        // position. The pause flag follows whether the status is PAUSE right now.
        if (seekTime <= PlayUrlUtil.getValidSeekTime()) {
            seekTime = -1;
        }
        updateSourceAndPlay(playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE, uri, seekTime);
    }

    /**
     * 更新画面的缩放模式
     */
    @Override
    public void updateVideoDisplayScreenStyle(int displayScreenStyle) {
        // Runs on the calling thread rather than the handler thread; the layout is created here if
        // missing, and the stored style is reapplied by preparePlayer for later players.
        KLog.info("KVideoPlayer-Action", "updateVideoDisplayScreenStyle style:%d,%s", displayScreenStyle, getLogTag());
        this.displayScreenStyle = displayScreenStyle;
        if (videoPlayer != null) {
            if (videoPlayer instanceof HyVodPlayer) {
                ((HyVodPlayer) videoPlayer).setVideoScaleMode(getOrCreateVideoLayout(), toScaleMode(displayScreenStyle));
            } else if (videoPlayer instanceof HYLivePlayerWrapper) {
                ((HYLivePlayerWrapper) videoPlayer).setVideoScaleMode(getOrCreateVideoLayout(), toScaleMode(displayScreenStyle));
            }
        } else {
            KLog.info(TAG, "updateVideoDisplayScreenStyle mVideoPlayer is null");
        }
    }

    /**
     * Example: style 2 gives ClipToBounds, while 5, like 0, gives AspectFit.
     */
    public final HYConstant.ScaleMode toScaleMode(int style) {
        KLog.info(TAG, "getScaleMode displayScreenStyle:%s, %s", style, getLogTag());
        if (style == 0) {
            return HYConstant.ScaleMode.AspectFit;
        } else if (style == 1) {
            return HYConstant.ScaleMode.FillParent;
        } else if (style == 2) {
            return HYConstant.ScaleMode.ClipToBounds;
        } else {
            return HYConstant.ScaleMode.AspectFit;
        }
    }

    @Override
    public void seekTo(long seekPosition) {
        KLog.info("KVideoPlayer-Action", "seekTo position[%d],%s", seekPosition, getLogTag());
        // The status is read at posting time. From PAUSE the seek travels as a PAUSE command, so
        // the state handler seeks and stays paused; from any other status it travels as a PLAY
        // command.
        boolean isPause = playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE;
        Message message = new Message();
        // SEEK_TO and SEEK_TO_PAUSE go straight to moveToState, skipping the network and
        // source-change checks that the PLAY message runs in handlePlay.
        message.what = isPause ? PlayerHandler.SEEK_TO_PAUSE : PlayerHandler.SEEK_TO;
        message.arg1 = isPause ? 22 : 15;
        message.obj = seekPosition;
        handler.sendMessage(message);
    }

    @Override
    public void pause(boolean needRelease) {
        pause(needRelease, 10);
    }

    /**
     * needRelease is only logged here; the handler receives just the extra code, which reaches the
     * state's pause handling.
     */
    private void pause(boolean needRelease, int extra) {
        KLog.info("KVideoPlayer-Main", "pause needRelease[%b],extra[%d],%s", needRelease, extra, getLogTag());

        Message message = new Message();
        message.what = PlayerHandler.PAUSE;
        message.arg1 = extra;
        handler.sendMessage(message);
    }

    @Override
    public void preload(VodDefinitionInfo uri, boolean needRePlay) {
        // The handler applies the source only when a player already exists; otherwise the preload
        // is dropped.
        KLog.info("KVideoPlayer-Main", "preload %s %s", videoPlayer, getLogTag());
        Message message = new Message();
        message.what = PlayerHandler.Preload;
        message.obj = uri;
        message.arg1 = needRePlay ? 1 : 0;
        handler.sendMessage(message);
    }

    @Override
    public void updateSourceUri(String uri) {
        KLog.info(TAG, "updateSourceUri uri[%s],%s", uri, getLogTag());
        // Forces a pause after the switch and passes -1, so the new source has no start position.
        updateSourceAndPlay(true, new VodDefinitionInfo(uri), -1L);
    }

    @Override
    public void setEnableRePlayNetChange(boolean enableRePlayNetChange) {
        KLog.info("KVideoPlayer-Action", "setEnableRePlayNetChange enableRePlayNetChange:%s, %s",
                enableRePlayNetChange, getLogTag());
        this.replayOnNetChange = enableRePlayNetChange;
    }

    @Override
    public void updateSourceAndPlay(boolean needPause, VodDefinitionInfo uri) {
        KLog.info(TAG, "updateSourceAndPlay needPause[%s] url[%s],%s", needPause,
                uri, getLogTag());

        // A null uri is logged and passed on, and the empty URL makes getSeekPosition use the
        // current position, so playback continues from where it was.
        String playUrl = uri != null ? uri.getPlayUrl() : "";
        long seekPosition = getSeekPosition(playUrl);
        updateSourceAndPlay(needPause, uri, seekPosition);
    }

    public void updateSourceAndPlayString(String uri) {
        KLog.info(TAG, "updateSourceAndPlay uri[%s],%s", uri, getLogTag());
        // Keeps paused playback paused and continues from the current position, or from no
        // position when the player reports 0.
        updateSourceAndPlay(playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE, new VodDefinitionInfo(uri), getSeekPosition(uri));
    }

    @Override
    public void updateSourceUrl(String url, long position) {
        KLog.info(TAG, "TestupdateSourceAndPlay url=%s,position=%s", url, position);
        // Same path as setDataSourceWithPosition, including the minimum seek threshold.
        setDataSourceWithPosition(new VodDefinitionInfo(url), position);
    }

    @Override
    public void updateSourceAndPlay(boolean needPause, VodDefinitionInfo uri, long seekPosition) {
        // The last flag asks for a data switch only through onStartPlayback, not through this
        // overload.
        onStartPlayback(needPause, uri, seekPosition, false);
    }

    public void updateLiveVodUrl(String url, String proxyHost) {
        // Empty URLs are dropped before anything is posted.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        KLog.info(TAG, "updateLiveVodUrl[%s],domain:%s %s", url, proxyHost, getLogTag());
        Message message = new Message();
        message.what = PlayerHandler.UPDATE_LIVE_VOD_URL;
        // The URL and host are joined with a comma and split again on the handler thread at the
        // last comma, so commas inside the URL are kept. A missing host becomes "".
        message.obj = url + "," + proxyHost;
        handler.sendMessage(message);
    }

    @Override
    public void setTrickPlaySpeed(double speed) {
        KLog.info("KVideoPlayer-Action", "setTrickPlaySpeed speed:%s,%s", speed, getLogTag());
        // Stored in the config first so that createPlayerIfNeeded reapplies it to a later player;
        // only a HyVodPlayer receives the speed immediately.
        playerConfig.setSpeed(speed);
        if (videoPlayer instanceof HyVodPlayer) {
            ((HyVodPlayer) videoPlayer).setTrickPlaySpeed(speed);
        }
    }

    @Override
    public void setVolume(int volume) {
        KLog.info("KVideoPlayer-Action", "setVolume: " + volume);
        this.volume = volume;
        if (videoPlayer != null) {
            // Applied now if a player exists; the stored value is clamped again for any player
            // created later.
            videoPlayer.setVolume(clampVolume(volume));
        }
    }

    /**
     * Example: -5 gives 0, 150 gives 100, and 70 stays 70. The unclamped value is still stored in
     * volume and is clamped again when a player is created.
     */
    public final int clampVolume(int volume) {
        if (volume < 0) {
            volume = 0;
        } else if (volume > 100) {
            volume = 100;
        }
        return volume;
    }

    @Override
    public void resume() {
        KLog.info("KVideoPlayer-Main", "resume :%s", getLogTag());
        // Each log line calls getCurrentPosition once more, so the logged value and the one posted
        // can differ.
        KLog.info("TestVideoPlayer", "resume , pos:" + getCurrentPosition());
        Message message = new Message();
        message.what = PlayerHandler.PLAY;
        message.arg1 = 11;
        // The current position is always posted, and 0 still counts as a position. From PAUSE the
        // state calls playInner, which ignores it; from PLAY or buffering it becomes
        // seekWithStatus to that position.
        message.obj = getCurrentPosition();
        handler.sendMessage(message);
    }

    @Override
    public void play() {
        // -1 means no position: from PREPARED this only posts BUFFERING_PLAY, and from a paused or
        // buffering status it resumes without seeking.
        sendPlayMessage(11, -1L);
    }

    @Override
    public void reset() {
        // Handled as an IDLE command. Every state turns it into destroyWithFlag with byDestroy
        // false, which resets the player instead of releasing it, and IDLE clears the queue first.
        super.reset();
        KLog.info("KVideoPlayer-Action", "reset mCurrentState[%s],%s", playerStatus, getLogTag());
        Message message = new Message();
        message.what = PlayerHandler.RESET;
        message.arg1 = 24;
        handler.sendMessage(message);
    }

    @Override
    public void onSlightDestroy() {
        // Only unregisters the network listener; the player and its status are left as they are.
        stopNetworkTool();
    }

    @Override
    public void release() {
        // Posts RELEASE without error, which also sets released; each state except ERROR_IDLE then
        // calls releaseSynchronized.
        sendRelease(false, 0);
    }

    @Override
    public void destroy() {
        destroyAndDetach(playerContainer.getContainer());
    }

    @Override
    public void destroy(ViewGroup container) {
        destroyAndDetach(container);
    }

    @Override
    public void mute(boolean mute) {
        KLog.info("KVideoPlayer-Action", "proxy mute:%b,%s", mute, getLogTag());
        this.mute = mute;
        if (videoPlayer != null) {
            videoPlayer.mute(mute);
        }
    }

    @Override
    public void setNeedNetworkDialog(boolean flag) {
        KLog.info("KVideoPlayer-Action", "setNeedNetworkDialog " + flag);
        // The network tool reads this as whether mobile data may be used; initPlayerInner starts
        // it as false.
        networkTool.setMobileDataAllowed(flag);
    }

    @Override
    public void setLooper(boolean looping) {
        KLog.info("KVideoPlayer-Action", "setLooper: " + looping);
        // Only a HyVodPlayer gets the loop flag directly. The stored flag also makes completion
        // restart at 0 and keeps the network listener registered on IDLE, ERROR_IDLE and
        // COMPLETED.
        this.looping = looping;
        if (videoPlayer instanceof HyVodPlayer) {
            ((HyVodPlayer) videoPlayer).setLoopPlay(looping);
        }
    }

    @Override
    public long getBufferPosition() {
        if (videoPlayer != null) {
            return videoPlayer.getBufferPosition();
        }
        return 0L;
    }

    @Override
    public PlayerTsInfo getPlaybackState() {
        if (videoPlayer != null) {
            return videoPlayer.getPlaybackState();
        }
        return null;
    }

    @Override
    public void captureFrame(final ICaptureFrameCallback callback) {
        // Posted so that the capture runs after commands already queued. Without a HyVodPlayer the
        // callback receives null, and a null callback is skipped.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (videoPlayer instanceof HyVodPlayer) {
                    ((HyVodPlayer) videoPlayer).captureFrame(callback);
                } else if (callback != null) {
                    callback.onCaptureFrame(null);
                }
            }
        });
    }

    @Override
    public boolean isSdkPlayer() {
        return true;
    }

    public void updatePlayerConfig(Map<String, Object> config) {
        // A null or empty map is only logged; a non-empty map is passed to the handler thread as
        // is.
        if (config != null && config.size() >= 1) {
            KLog.info(TAG, "updatePlayerConfig %s", getLogTag());
            Message message = Message.obtain();
            message.what = PlayerHandler.UPDATE_PLAYER_CONFIG;
            message.obj = config;
            handler.sendMessage(message);
            return;
        }
        KLog.info(TAG, "updatePlayerConfig fail");
    }

    private void updatePlayConfigInner(Map<String, Object> config) {
        // The field is read once into a local for the type check, and only a HyVodPlayer accepts
        // config updates.
        IKiwiVideoPlayer player = videoPlayer;
        if (player instanceof HyVodPlayer) {
            KLog.info(TAG, "updatePlayConfig");
            ((HyVodPlayer) videoPlayer).updatePlayerConfig(config);
        } else {
            KLog.info(TAG, "updatePlayConfig videoPlayer:%s", player);
        }
    }

    //
    // MSG.
    //

    public class PlayerHandler extends Handler {

        private static final int PLAY = 0;
        private static final int PAUSE = 1;

        private static final int SEEK_TO = 2;
        private static final int SEEK_TO_PAUSE = 3;

        private static final int RELEASE = 4;
        private static final int UPDATE_PLAY_STATUS = 5;
        private static final int UPDATE_SOURCE = 6;
        private static final int RE_PLAY = 7;
        private static final int ATTACH_TO_CONTAINER = 8;
        private static final int DETACH_FROM_CONTAINER = 9;
        private static final int DESTROY = 10;
        private static final int RESET = 11;
        private static final int INIT = 12;
        private static final int UPDATE_LIVE_VOD_URL = 13;
        private static final int UPDATE_PLAYER_CONFIG = 14;
        private static final int Preload = 15;

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        /**
         * Used only for debug logging of message names.
         */
        public final String eventName(int msg) {
            switch (msg) {
                case PLAY:
                    return "PLAY";
                case PAUSE:
                    return "PAUSE";
                case SEEK_TO:
                    return "SEEK_TO";
                case SEEK_TO_PAUSE:
                    return "SEEK_TO_PAUSE";
                case RELEASE:
                    return "RELEASE";
                case UPDATE_PLAY_STATUS:
                    return "UPDATE_PLAY_STATUS";
                case UPDATE_SOURCE:
                    return "UPDATE_SOURCE";
                case RE_PLAY:
                    return "RE_PLAY";
                case ATTACH_TO_CONTAINER:
                    return "ATTACH_TO_CONTAINER";
                case DETACH_FROM_CONTAINER:
                    return "DETACH_FROM_CONTAINER";
                case DESTROY:
                    return "DESTROY";
                case RESET:
                    return "RESET";
                case INIT:
                    return "INIT";
                case UPDATE_LIVE_VOD_URL:
                    return "UPDATE_LIVE_VOD_URL";
                case UPDATE_PLAYER_CONFIG:
                    return "UPDATE_PLAYER_CONFIG";
                case Preload:
                    return "PRELOAD";
                default:
                    return "UNKNOWN";
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "TestS playerInner " +
                        "msg.what[%s],[%s] is main thread:[%s]", eventName(msg.what), getLogTag(),
                        Looper.myLooper() != Looper.getMainLooper());
            }

            switch (msg.what) {
                case PLAY: {
                    // A non-Long obj becomes 0, which PlayCommand treats as a real position since
                    // only -1 means none.
                    handlePlay(msg.arg1, msg.obj instanceof Long ? (long) msg.obj : 0L);
                    break;
                }

                case PAUSE: {
                    handlePause(msg.arg1);
                    break;
                }

                case SEEK_TO: {
                    // A seek becomes a PLAY command with a position, so PLAY, PAUSE and buffering
                    // states call seekWithStatus while IDLE, ERROR_IDLE and COMPLETED restart via
                    // tryStartPlayer.
                    PlayCommand playCommand = new PlayCommand(PlayEvent.PLAY, msg.arg1, msg.obj instanceof Long ?
                            (long) msg.obj : 0L);
                    moveToState(playCommand);
                    break;
                }

                case SEEK_TO_PAUSE: {
                    PlayCommand playCommand = new PlayCommand(PlayEvent.PAUSE, msg.arg1, msg.obj instanceof Long ?
                            (long) msg.obj : 0L);
                    moveToState(playCommand);
                    break;
                }

                case RELEASE: {
                    // Set before dispatching, and arg1 == 1 marks an error release, mapped to an
                    // ERROR_IDLE command with arg2 as its extra.
                    released = true;
                    if (msg.arg1 == 1) { // 发生错误
                        PlayCommand command = new PlayCommand(PlayEvent.ERROR_IDLE, msg.arg2, true);
                        moveToState(command);
                    } else {
                        PlayCommand command = new PlayCommand(PlayEvent.RELEASE_IDLE, msg.arg2, false);
                        moveToState(command);
                    }
                    break;
                }

                case UPDATE_PLAY_STATUS: {
                    // Status changes posted through sendPlayerStatus are applied here in order
                    // with other commands instead of at once.
                    updatePlayerStatus((IVideoPlayerConstance.PlayerStatus) msg.obj, msg.arg1);
                    break;
                }

                case UPDATE_SOURCE: {
                    // The source request carries the pause flag, start position and switch flag
                    // assembled by onStartPlayback.
                    if ((msg.obj instanceof SourceRequest)) {
                        SourceRequest sourceRequest = (SourceRequest) msg.obj;
                        updateSourceInner(sourceRequest.needPause, sourceRequest.seekPosition, sourceRequest.source, sourceRequest.needSwitchStream);
                    }
                    break;
                }

                case RE_PLAY: {
                    handleRePlay(msg.arg1, msg.obj instanceof Long ? (long) msg.obj : 0L);
                    break;
                }

                case DESTROY: {
                    // arg1 is the extra, and obj the weak container reference built in
                    // sendDestroy.
                    destroyInner(msg.arg1, (ViewGroupRef) msg.obj);
                    break;
                }

                case RESET: {
                    // RESET does not set arg2, so the IDLE command carries extra 0.
                    PlayCommand playCommand = new PlayCommand(PlayEvent.IDLE, msg.arg2, false);
                    moveToState(playCommand);
                    break;
                }

                case INIT: {
                    // The first message each proxy posts creates the player and attaches the video
                    // layout on this thread.
                    attachLayoutInner();
                    break;
                }

                case UPDATE_LIVE_VOD_URL: {
                    String urlDomain = (String) msg.obj;
                    // Splits at the last comma so commas inside the URL survive. Example:
                    // "a.m3u8?k=1,2" with host "h" is posted as "a.m3u8?k=1,2,h" and splits back
                    // into "a.m3u8?k=1,2" and "h".
                    int split = urlDomain.lastIndexOf(',');
                    updateLiveVodUrlInner(urlDomain.substring(0, split), urlDomain.substring(split + 1));
                    break;
                }

                case UPDATE_PLAYER_CONFIG: {
                    if (msg.obj instanceof Map) {
                        updatePlayConfigInner((Map) msg.obj);
                    }
                    break;
                }

                case Preload: {
                    // arg1 == 1 turns into the loop flag given to the player.
                    handlePreload((VodDefinitionInfo) msg.obj, msg.arg1 == 1);
                    break;
                }

                default:
                    break;
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "TestS playerInner " +
                        "end msg.what[%s],[%s]", eventName(msg.what), getLogTag());
            }
        }
    }

    //
    // METHOD.
    //

    public void startNetworkTool() {
        // Both helpers tolerate a missing network tool; registering again is left to
        // VideoPlayNetworkTool.
        if (networkTool != null) {
            networkTool.registerNetworkListener();
        }
    }

    public final void stopNetworkTool() {
        if (networkTool != null) {
            networkTool.unregisterNetworkListener();
        }
    }

    /**
     * Posted rather than run directly so that player creation and layout attachment happen on the
     * handler thread.
     */
    public final void sendInitMessage() {
        Message message = new Message();
        message.what = PlayerHandler.INIT;
        handler.sendMessage(message);
    }

    @VisibleForTesting
    public Looper getLooper() {
        return handler.getLooper();
    }

    /**
     * Logged at error level so it appears in release logs. getLooper on a started HandlerThread
     * waits until its looper exists, and each call replaces this proxy's handler with a new one.
     */
    public final void initHandler() {
        KLog.error(TAG, "initialHandler %s", getPlayerTypeValue());
        if (!handlerThread.isAlive()) {
            KLog.error(TAG, "initialHandler retry start");
            handlerThread.start();
        }
        Looper looper = handlerThread.getLooper();
        KLog.error(TAG, "initialHandler looper=%s, thread=%s", looper, handlerThread.isAlive());

        handler = new PlayerHandler(looper);
    }

    /**
     * The network tool starts with mobile data not allowed until setNeedNetworkDialog changes it,
     * and the timer listener holds this proxy only weakly.
     */
    public final void initPlayerInner() {
        KLog.info(TAG, "init %s", getLogTag());
        initStateHandlers();

        networkTool = new VideoPlayNetworkTool(context);
        networkTool.setMobileDataAllowed(false);
        initNetworkListener();

        timerTool = new TimerTool();
        timeListener = new PlayTimeListener(this);
    }

    /**
     * Holds the proxy weakly, so a collected proxy makes both callbacks return. Any tick or start
     * while not PLAY stops the timer: BUFFERING_PLAY starts the timer, and its onStart then stops
     * it again.
     */
    public static class PlayTimeListener implements TimerTool.TimeListener {

        public final WeakReference<KiwiVideoPlayerProxy> proxyRef;

        public PlayTimeListener(KiwiVideoPlayerProxy proxy) {
            this.proxyRef = new WeakReference<>(proxy);
        }

        @Override
        public void onIntervalArrive() {
            final KiwiVideoPlayerProxy proxy = proxyRef.get();
            if (proxy == null) {
                return;
            }
            if (!proxy.isPlaying()) {
                proxy.timerTool.stopTimer();
            }
        }

        @Override
        public void onStart() {
            final KiwiVideoPlayerProxy proxy = proxyRef.get();
            if (proxy == null) {
                return;
            }
            if (!proxy.isPlaying()) {
                proxy.timerTool.stopTimer();
            }
        }
    }

    /**
     * Container attach and detach callbacks are routed into the main-thread methods, which
     * register the network listener and hand the video view to the attach callback.
     */
    public final void initContainer() {
        playerContainer = new PlayerContainerImpl(this);
        playerContainer.setListener(new PlayerContainerImpl.OnPlayerContainerListener() {

            @Override
            public void onAttached(ViewGroup parentView, View layout, boolean isFullScreen) {
                attachToContainerInMainThread(parentView, isFullScreen);
            }

            @Override
            public void onDetached(ViewGroup parentView, View layout, boolean isFullScreen) {
                detachFromContainerInMainThread(parentView, isFullScreen);
            }
        });
    }

    /**
     * Example: a request for 3 raises a crash in debug builds through crashIfDebug and otherwise
     * falls back to 2, while 2 and 4 pass through.
     */
    public final int checkPlayerType(int requested) {
        if (requested != 2 && requested != 4) {
            ArkUtils.crashIfDebug("getInitPlayerType playerType is not support");
            return 2;
        }
        return requested;
    }

    /**
     * Every PlayerStatus value used here gets a state object, so moveToState finds a handler for
     * each status that updatePlayerStatus sets.
     */
    public final void initStateHandlers() {
        MapUtils.put(stateHandlers, IVideoPlayerConstance.PlayerStatus.IDLE, new IdleState());
        MapUtils.put(stateHandlers, IVideoPlayerConstance.PlayerStatus.PREPARING, new PreparingState());
        MapUtils.put(stateHandlers, IVideoPlayerConstance.PlayerStatus.PREPARED, new PreparedState());
        MapUtils.put(stateHandlers, IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE, new BufferingPauseState());
        MapUtils.put(stateHandlers, IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY, new BufferingPlayState());
        MapUtils.put(stateHandlers, IVideoPlayerConstance.PlayerStatus.PAUSE, new PauseState());
        MapUtils.put(stateHandlers, IVideoPlayerConstance.PlayerStatus.PLAY, new PlayState());
        MapUtils.put(stateHandlers, IVideoPlayerConstance.PlayerStatus.COMPLETED, new CompletedState());
        MapUtils.put(stateHandlers, IVideoPlayerConstance.PlayerStatus.ERROR_IDLE, new ErrorIdleState());
    }

    public final void destroyAndDetach(ViewGroup container) {
        // Clears callbacks and messages tagged with this proxy, then queues DESTROY. The network
        // listener is removed immediately on the calling thread, while the destroy itself runs
        // later on the handler thread.
        handler.removeCallbacksAndMessages(this);
        sendDestroy(container, 0);
        if (networkTool != null) {
            networkTool.setListener(null);
            networkTool.unregisterNetworkListener();
        }
    }

    /**
     * Keeps only a weak reference, so a queued DESTROY does not hold the container; destroyInner
     * skips the container check once it is collected.
     */
    public static class ViewGroupRef {
        public final WeakReference<ViewGroup> groupRef;

        public ViewGroupRef(ViewGroup impl) {
            this.groupRef = new WeakReference<>(impl);
        }
    }

    /**
     * positionMs of -1 means no position; any other value, including 0, becomes a PLAY command
     * that seeks.
     */
    public final void sendPlayMessage(int extra, long positionMs) {
        KLog.info("KVideoPlayer-Main", "play extra:%s,%s", extra, getLogTag());

        Message message = new Message();
        message.what = PlayerHandler.PLAY;
        message.arg1 = extra;
        message.obj = positionMs;
        handler.sendMessage(message);
    }

    /**
     * Posts instead of calling updatePlayerStatus, so the change is applied after messages already
     * in the queue; player callbacks use this to avoid changing status mid-command.
     */
    public final void sendPlayerStatus(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG,
                    "updatePlayerStatus playerStatus[%s],mCurrentPlayStatus[%s],extra[%d],%s",
                    playerStatus, this.playerStatus, extra, getLogTag());
        }
        Message message = new Message();
        message.what = PlayerHandler.UPDATE_PLAY_STATUS;
        message.obj = playerStatus;
        message.arg1 = extra;
        handler.sendMessage(message);
    }

    /**
     * withError selects ERROR_IDLE over plain release, and errorExtra becomes the extra reported
     * with that status.
     */
    public final void sendRelease(boolean withError, int errorExtra) {
        KLog.info("KVideoPlayer-Main", "release mCurrentState[%s],byError[%b],extra[%d],%s",
                playerStatus, withError, errorExtra, getLogTag());
        Message message = new Message();
        message.what = PlayerHandler.RELEASE;
        message.arg1 = withError ? 1 : 0;
        message.arg2 = errorExtra;
        handler.sendMessage(message);
    }

    public final void sendDestroy(ViewGroup container, int extra) {
        KLog.info("KVideoPlayer-Main", "destroy:%s", getLogTag());
        // clearAllListeners runs on the calling thread, before the DESTROY message is queued.
        clearAllListeners();

        Message message = new Message();
        message.what = PlayerHandler.DESTROY;
        message.arg1 = extra;
        message.obj = new ViewGroupRef(container);
        handler.sendMessage(message);
    }

    @Override
    public void attachToContainer(ViewGroup parentView) {
        KLog.info("KVideoPlayer-Main", "attachToContainer container = %s, %s", parentView,
                getLogTag());
        // Attaches through the container helper, whose listener then calls
        // attachToContainerInMainThread.
        playerContainer.attachToContainer(parentView, false, true);
    }

    @Override
    public void preAttachToContainer(ViewGroup parentView) {
        super.preAttachToContainer(parentView);
        KLog.info("KVideoPlayer-Main", "preAttachToContainer container = %s,  current container:%s, %s", parentView,
                playerContainer.getContainer(), getLogTag());
        // When the player is already in this container it is not attached again; instead a
        // "one_pixel_black_screen" event is reported with the current ref info.
        if (!playerContainer.isAttachedToContainer(parentView)) {
            playerContainer.attachToContainer(parentView, true, true);
        } else {
            ServiceCenter2.getService(INewReportModule.class)
                    .eventWithRef("one_pixel_black_screen", RefManagerEx.getInstance().getCurrentReportRefInfo());
        }
    }

    @Override
    public void attachToContainerInMainThread(ViewGroup parentView, boolean isFullScreen) {
        super.attachToContainerInMainThread(parentView, isFullScreen);
        KLog.info(TAG, "attachToContainerInMainThread parentView:[%s],[%s]", parentView, getLogTag());
        // After a release the network listener is not started again from here; the PLAY status
        // still starts it in updatePlayerStatus.
        if (!released) {
            startNetworkTool();
        }
        // Creates or reuses the video layout and records it as containerView before the attach
        // callback receives it.
        View videoView = initVideoView();

        if (getAttachCallBack() != null) {
            getAttachCallBack().onAttach(videoView);
        }
        if (videoPlayer != null) {
            videoPlayer.onSceneChanged();
        }
        attachLayoutToPlayer();
    }

    /**
     * Creates the layout if needed and hands it to whichever of the two player classes is present;
     * with no player or another type nothing happens.
     */
    public final void attachLayoutToPlayer() {
        KLog.info(TAG, "attachLayoutToPlayer %s", getLogTag());

        if (videoPlayer instanceof HyVodPlayer) {
            ((HyVodPlayer) videoPlayer).addVideoLayout(context, getOrCreateVideoLayout());
        } else if (videoPlayer instanceof HYLivePlayerWrapper) {
            ((HYLivePlayerWrapper) videoPlayer).addVideoLayout(context, getOrCreateVideoLayout());
        }
    }

    /**
     * Requires a non-null videoPlayer; preparePlayer calls it right after createPlayerIfNeeded, so
     * each new data source gets the proxy's listener objects.
     */
    public final void attachListeners() {
        KLog.info(TAG, "attachListener %s", getLogTag());
        videoPlayer.setOnPreparedListener(onPreparedListener);
        videoPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        videoPlayer.setOnCompletionListener(onCompletionListener);
        videoPlayer.setOnErrorListener(onErrorListener);
        videoPlayer.setOnInfoListener(onInfoListener);
        videoPlayer.setOnRenderStartListener(onRenderStartListener);
        videoPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
        videoPlayer.setOnHyStaticListener(onHyStaticListener);
        videoPlayer.setOnVodSwitchStreamListener(onVodSwitchStreamListener);
        videoPlayer.setOnSubtitleChangeListener(onSubtitleChangeListener);
        videoPlayer.setOnPlaybackTimeChangedListener(onPlaybackTimeChangedListener);
        videoPlayer.setOnCacheTimeChangeListener(onCacheTimeChangeListener);
        videoPlayer.setOnHyUpdateM3u8Listener(onHyUpdateM3u8Listener);
        videoPlayer.setOnHyVodLiveCdnChangeListener(onHyVodLiveCdnChangeListener);
    }

    @Override
    public void detachFromContainer(ViewGroup parentView) {
        KLog.info("KVideoPlayer-Main", "detachFromContainerNew: " + parentView);
        playerContainer.detachFromContainer(parentView, false, true);
    }

    @Override
    public void detachFromContainer() {
        KLog.info("KVideoPlayer-Main", "detachFromContainer: " + playerContainer.getContainer());
        playerContainer.detachFromContainer(playerContainer.getContainer(), false, true);
    }

    @Override
    public void detachFromContainerInMainThread(View view, boolean isFullScreen) {
        super.detachFromContainerInMainThread(view, isFullScreen);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "detachFromContainerInMainThread detachLayout%s,:%s", view, getLogTag());
        }
    }

    /**
     * True only for the VOD player, and only when it reports duration 0 (including no player) or
     * no network is available. Being true lets handlePlay skip its network-error branch.
     */
    public final boolean isNetworkBad() {
        boolean isVodPlayer = isVodPlayer();
        return (isVodPlayer && getDuration() == 0) ||
                (isVodPlayer && !ArkUtils.networkAvailable());
    }

    public final boolean isErrorIdle() {
        return playerStatus == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE;
    }

    public final boolean isPlayingNow() {
        return isPlaying();
    }

    public boolean isVodPlayer() {
        return getPlayerTypeValue() == 2;
    }

    /**
     * Steps run in this order: create the player, ask the UI thread to keep the screen on, attach
     * listeners, set the source, apply scale and layout, report, set PREPARING, then start. Any
     * exception turns into an error release with extra 1.
     */
    public final void preparePlayer(long position) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "preparePlayer position:%s, %s", position, getLogTag());
        }
        createPlayerIfNeeded();
        final ViewGroup keepScreenOnView = playerContainer.getContainer();
        if (keepScreenOnView != null) {
            keepScreenOnView.post(new Runnable() {
                @Override
                public void run() {
                    // Containers that are themselves IBaseViewPlayer are left untouched.
                    if (!(keepScreenOnView instanceof IBaseViewPlayer)) {
                        KLog.info(TAG, "preparePlayer keepScreenOn set screen on: ");
                        keepScreenOnView.setKeepScreenOn(true);
                    }
                }
            });
        }

        attachListeners();
        try {
            videoPlayer.setDataSource(playSource);
            // Temporarily muted; the PREPARING status change below runs notifyPlayStateChange,
            // which reapplies the stored mute value.
            videoPlayer.mute(true);

            updateVideoDisplayScreenStyle(displayScreenStyle);
            attachLayoutToPlayer();

            notifyVodPlayTime(101, System.currentTimeMillis(), null);

            // Set before start so that the prepare timeout is armed and callbacks arriving during
            // start see PREPARING.
            updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PREPARING, 0);

            // -1 means no start position, so the player prepares asynchronously; any other value,
            // including 0, starts at that position.
            if (position != -1) {
                videoPlayer.start(position);
            } else {
                videoPlayer.prepareAsync();
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "PREPARING");
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, e);
            sendRelease(true, 1);
        }
    }

    public final IKiwiVideoPlayer createVideoPlayer(Context context) {
        IKiwiVideoPlayer player;
        final int type = getPlayerTypeValue();
        // Any type other than 4 builds a HyVodPlayer configured from playerConfig and the current
        // looping flag; type 4 builds the live wrapper with only the texture-view and hardware
        // flags.
        if (type != 4) {
            player = new HyVodPlayer(this.context, shouldUseTextureView(), getPlayerConfig().isUseHardware(), looping,
                    getPlayerConfig().isSeekable(), getPlayerConfig().getPosition(), getPlayerConfig().getCacheType(),
                    getPlayerConfig().getBufferSize(), getPlayerConfig().getCacheLevel(), getPlayerConfig().getSourceUrl());
        } else {
            player = new HYLivePlayerWrapper(this.context, shouldUseTextureView(), getPlayerConfig().isUseHardware());
        }
        return player;
    }

    /**
     * A new layout is needed when none exists, it has no parent, or its parent is not the current
     * container.
     */
    public final boolean needNewLayout() {
        ViewGroup parentViewGroup = playerContainer.getContainer();
        return videoLayout == null
                || videoLayout.getParent() == null
                || videoLayout.getParent() != parentViewGroup;
    }

    /**
     * Double-checked creation: the volatile field lets a thread that sees a non-null layout skip
     * the lock, and the second check inside the lock stops two threads from both creating one.
     */
    public final HYMVideoLayout getOrCreateVideoLayout() {
        if (videoLayout == null) {
            synchronized (layoutLock) {
                if (videoLayout == null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "initHYMVideoLayout :%s", getLogTag());
                    }
                    HYMVideoLayout layout = new HYMVideoLayout(context, false);
                    layout.setBackgroundColor(Color.TRANSPARENT);
                    // The layout always gets this fixed view id.
                    layout.setId(2131304281);
                    videoLayout = layout;
                }
            }
        }
        return videoLayout;
    }

    /**
     * Debug builds use a texture view for stream mode 2 or when the debug switch is on. Release
     * builds need stream mode 2 and the dynamic config "vod_open_use_textureview", which defaults
     * to true.
     */
    public final boolean shouldUseTextureView() {
        if (ArkValue.debuggable()) {
            return playerConfig.getStreamMode() == 2
                    || DebugConfig.isUseTextureView();
        }
        return playerConfig.getStreamMode() == 2
                && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("vod_open_use_textureview", true);
    }

    /**
     * A null source is logged and ignored, leaving the previous source and playUri in place.
     */
    public final void setUpSource(VodDefinitionInfo uri) {
        if (uri == null) {
            KLog.error(TAG, "setUpSource null");
            return;
        }
        playSource = uri;
        if (!FP.empty(uri.getPlayUrl())) {
            this.playUri = Uri.parse(uri.getPlayUrl());
        } else {
            this.playUri = null;
        }
    }

    public void setUpSource(String url) {
        setUpSource(new VodDefinitionInfo(url));
    }

    //
    // START
    //

    public final void startPlayerInner(boolean switchPlayer, long positionMs) {
        createPlayerIfNeeded();

        if (switchPlayer || needNewLayout()) {
            playerContainer.attachToContainer(playerContainer.getContainer(), false, false);
        }
        preparePlayer(positionMs);
    }

    /**
     * Synchronized on the proxy, the same monitor as isPlaying. Ends in ERROR_IDLE with errorExtra
     * after an error, and otherwise in IDLE with extra 2.
     */
    public final synchronized void releaseSynchronized(boolean hasError, int errorExtra, boolean resetVideoPlayer) {
        KLog.info(TAG, "releaseInner byError[%b],extra[%s],%s", hasError, errorExtra,
                getLogTag());

        // With layout reuse on, the layout stays in the container across releases.
        if (!playerConfig.isReuseLayout()) {
            playerContainer.detachFromContainer(playerContainer.getContainer(), false, false);
        }

        // When false, an existing player is reset and kept for reuse, or one is created if none
        // exists; when true the player is left as it is.
        if (!resetVideoPlayer) {
            if (videoPlayer != null) {
                videoPlayer.reset();
            } else createPlayerIfNeeded();
        }

        cancelAudioFocus();
        stopNetworkTool();

        if (hasError) {
            updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.ERROR_IDLE, errorExtra);
        } else {
            updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.IDLE, 2);
        }
    }

    /**
     * 起播监控时带入的标记（是否 wifi）
     */
    public boolean someFlag;

    public void setSomeFlagInner(boolean someFlag) {
        this.someFlag = someFlag;
    }

    /**
     * Clears queued commands, mute and lastPosition, empties the source, drops the layout so that
     * the next attach creates a new one, and ends in IDLE with extra 2. byDestroy true skips the
     * reset because destroyInner releases the player afterwards.
     */
    public final void destroyWithFlag(int extra, boolean byDestroy) {
        KLog.info(TAG, "releaseInner,byDestroy[%s],extra[%s],%s", byDestroy, extra, getLogTag());
        SafeQueueOps.clear(pendingCommands);
        mute = false;
        lastPosition = 0L;
        if (containerView != null) {
            playerContainer.detachFromContainer(playerContainer.getContainer(), false, false);
        }
        if (!byDestroy) {
            if (videoPlayer != null) {
                videoPlayer.reset();
            } else {
                createPlayerIfNeeded();
            }
        }
        setUpSource(new VodDefinitionInfo(""));
        cancelAudioFocus();
        clearAllListeners();
        videoLayout = null;
        // Removes only callbacks and messages tagged with this proxy as their token.
        handler.removeCallbacksAndMessages(this);
        stopNetworkTool();
        updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.IDLE, 2);
    }

    /**
     * Starts or restarts playback for the current source. An empty URL gives ERROR_IDLE with extra
     * 13, an idle player is prepared fresh, a preparing player is left alone, and otherwise the
     * same source is resumed or a changed source is released and rebuilt.
     */
    public final void tryStartPlayer(int extra, long positionMs) {
        if (ArkValue.debuggable()) {
            int currentPlayerType = getPlayerTypeValue();
            KLog.debug(TAG, "tryStartPlayer extra:%s,position:%s," +
                    "%s,mCurrentPlayerConfig:%s, mPlayerConfig:%s", extra, positionMs, getLogTag(), currentPlayerType, playerConfig);
        }
        if (TextUtils.isEmpty(playSource.getPlayUrl())) {
            KLog.error(TAG, "mUri is null");

            // Already in ERROR_IDLE, an empty URL does not release again or report the error a
            // second time.
            if (!isErrorIdle()) {
                releaseSynchronized(/*hasError*/true, 13, false);
            }
        } else {

            createPlayerIfNeeded();

            if (isIdle()) {
                startPlayerInner(/*switchPlayer*/false, positionMs);
            } else if (playerStatus != IVideoPlayerConstance.PlayerStatus.PREPARING) {
                if (!isSourceChanged() && videoPlayer != null) {
                    // Reapplies the same source before resuming so that the player's source
                    // matches playSource.
                    videoPlayer.setDataSource(playSource);
                    // Stops without starting when neither the Wi-Fi and free-flow rules nor an
                    // external net check allow playback.
                    if (!canPlayNetwork() && !isNetCheckPassed()) {
                        return;
                    }
                    if ((videoPlayer instanceof HyVodPlayer) && ((HyVodPlayer) videoPlayer).isPlayEnded()) {
                        // An ended HyVodPlayer is restarted by seeking instead of calling start.
                        // Example: positionMs -1 seeks to 0, and 12000 seeks to 12000.
                        videoPlayer.seekTo(Math.max(0L, positionMs));
                        return;
                    }

                    if (positionMs != -1) {
                        videoPlayer.start(positionMs);
                    } else {
                        videoPlayer.start();
                    }
                    return;
                }

                // A different source needs a fresh prepare, so the old one is released first and
                // the player is restarted with the layout reattached.
                releaseSynchronized(/*hasError*/false, /*extra*/extra, /*resetVideoPlayer*/false);
                startPlayerInner(/*switchPlayer*/true, positionMs);

            } else {
                KLog.warn(TAG, "mCurrentState is Preparing mCurrentState[%s],[%s]", playerStatus, getLogTag());
            }
        }
    }

    /**
     * The uri text is only checked for null. Example: a current position of 35000 is returned as
     * 35000, while 0 (at the start or with no player) becomes -1, meaning no start position.
     */
    public final long getSeekPosition(String uri) {
        long seekPosition = -1;
        if (uri != null && playSource != null) {
            if (getCurrentPosition() == 0) {
                seekPosition = -1;
            } else {
                seekPosition = getCurrentPosition();
            }
        }
        return seekPosition;
    }

    public void updateSourceAndPlayUri(String url, long seekPosition) {
        // A 0 position is turned into -1, and playback is never paused by this call.
        if (seekPosition == 0)
            seekPosition = -1;
        updateSourceAndPlay(false, new VodDefinitionInfo(url), seekPosition);
    }

    public void updateSourceAndPlayNow(VodDefinitionInfo source) {
        KLog.info(TAG, "updateSourceAndPlay url[%s],%s", source, getLogTag());
        String playUrl = source != null ? source.getPlayUrl() : "";
        // Keeps a paused player paused and continues from the current position.
        updateSourceAndPlay(playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE, source, getSeekPosition(playUrl));
    }

    @Override
    public void onStartPlayback(boolean needPause, VodDefinitionInfo source, long position, boolean needSwitchStream) {
        super.onStartPlayback(needPause, source, position, needSwitchStream);

        KLog.info("KVideoPlayer-Main", "changeSource needPause[%b],uri[%s],%s", needPause, source, getLogTag());
        // Any position at or below PlayUrlUtil.getValidSeekTime() is dropped to -1 so that the
        // switch starts without a seek.
        if (position <= PlayUrlUtil.getValidSeekTime()) {
            position = -1;
        }

        Message message = new Message();
        message.what = PlayerHandler.UPDATE_SOURCE;
        message.obj = new SourceRequest(needPause, position, source, needSwitchStream);
        handler.sendMessage(message);
    }

    /**
     * Becomes a PAUSE command without a position, so the current state decides between pausing,
     * queueing and starting.
     */
    public final void handlePause(int extra) {
        KLog.info(TAG, "handlePause extra:%d,%s", extra, getLogTag());
        PlayCommand playCommand = new PlayCommand(PlayEvent.PAUSE, extra);
        moveToState(playCommand);
    }

    public final void handlePlay(int extra, long position) {
        KLog.info(TAG, "handlePlay extra[%s],%s", extra, getLogTag());

        // The network-error branch needs all four: no passing net check, checks not ignored, the
        // network tool refusing play, and the VOD network not judged bad by isNetworkBad. When
        // looping, the listener is re-registered so that a later network change can resume.
        if (!isNetCheckPassed() && !ignoreNetCheck && !networkTool.isPlayAllowed() && !isNetworkBad()) {
            KLog.info(TAG, "handlePlay error net,extra[%s],%s", extra, getLogTag());
            if (looping) {
                startNetworkTool();
            }
            notifyNetError();
        } else if (isSourceChanged()) {
            releaseSynchronized(/*hasError*/false, /*extra*/extra,
                    /*resetVideoPlayer*/false);
            // With no position the saved pending start is used. Example: position -1 and
            // pendingStartPosition 42000 start the new source at 42000, and the pending value is
            // then cleared to -1.
            startPlayerInner(/*switchPlayer*/true, position == -1 ? pendingStartPosition : position);
            pendingStartPosition = -1;
        } else {
            PlayCommand playCommand = new PlayCommand(PlayEvent.PLAY, extra, position);
            moveToState(playCommand);
        }
    }

    public final void handleRePlay(int extra, long position) {
        KLog.info(TAG, "handleRePlay extra:%d,%s,%s", extra, position,
                getLogTag());

        // Taken together, this enters the error branch only when no net check passes, checks are
        // not ignored, the tool refuses play and a network is available.
        if (!isNetCheckPassed() && !ignoreNetCheck && !networkTool.isPlayAllowed()
                && (networkTool.isPlayAllowed() || ArkUtils.networkAvailable())) {
            KLog.info(TAG, "handleRePlay error net extra:%d,%s", extra,
                    getLogTag());
            if (looping) {
                startNetworkTool();
            }
            notifyNetError();
        } else {
            // A changed source is only released here, so the PLAY command below then meets IDLE
            // and runs tryStartPlayer with the new source.
            if (isSourceChanged()) {
                releaseSynchronized(/*hasError*/false, /*extra*/extra,
                        /*resetVideoPlayer*/false);
            }
            PlayCommand playCommand = new PlayCommand(PlayEvent.PLAY, extra, position);
            moveToState(playCommand);
        }
    }

    public final void handlePreload(VodDefinitionInfo source, boolean isRePlay) {
        KLog.info(TAG, "handlePreload player:%s %s %s", videoPlayer, isRePlay,
                getLogTag());
        // Does nothing without a player; otherwise playSource and the player's data source are
        // both replaced, so a later isSourceChanged compares equal.
        if (videoPlayer != null) {
            setUpSource(source);
            videoPlayer.setDataSource(source);
            videoPlayer.setLoop(isRePlay);
        }
    }

    //
    // MSG HANDLE
    //

    public final void updatePlayerStatus(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        KLog.info(TAG, "updatePlayerStatus:%s,extra:%s, mCurrentState:%s, vid:%s, %s", playerStatus,
                extra, this.playerStatus, playSource.vid, getLogTag());
        this.playerStatus = playerStatus;
        this.statusExtra = extra;

        switch (playerStatus) {
            case IDLE: {
                // A looping player keeps the network listener so that a network change can restart
                // it.
                if (!looping) {
                    stopNetworkTool();
                }
                timerTool.stopTimer();
                // A true flag is used for statuses that stop playback and false only for PLAY.
                BackgroundPlayManager.INSTANCE.updateNotificationFor(this, true);
                break;
            }
            case PLAY: {
                // Entering PLAY re-registers the network listener and asks for audio focus, and
                // the timer runs only when timerEnabled is set.
                startNetworkTool();
                requestAudioFocus();
                if (timerEnabled) {
                    timerTool.startTimer(timerInterval, timeListener);
                }
                BackgroundPlayManager.INSTANCE.updateNotificationFor(this, false);
                break;
            }
            case PAUSE: {
                BackgroundPlayManager.INSTANCE.updateNotificationFor(this, true);
                notifyProgressChangeInMainThread(getCurrentPosition(), getDuration());
                break;
            }
            case PREPARED: {
                // Replays commands queued while preparing, each dispatched by whatever status the
                // previous one left behind.
                drainPendingCommands();
                break;
            }
            case PREPARING: {
                schedulePrepareTimeout();
                break;
            }
            case BUFFERING_PLAY: {
                if (timerEnabled) {
                    timerTool.startTimer(timerInterval, timeListener);
                }
                break;
            }
            case ERROR_IDLE: {
                // Extra 14, which onError uses when no network is available, keeps the listener
                // registered so that onChangeToWifi can resume playback.
                if (statusExtra != 14 && !looping) {
                    stopNetworkTool();
                }
                timerTool.stopTimer();
                BackgroundPlayManager.INSTANCE.updateNotificationFor(this, true);
                break;
            }
            case COMPLETED: {
                notifyProgressChangeInMainThread(getCurrentPosition(), getDuration());
                if (!looping) {
                    stopNetworkTool();
                }
                timerTool.stopTimer();
                BackgroundPlayManager.INSTANCE.updateNotificationFor(this, true);
                break;
            }
            default: {
                break;
            }
        }

        // Read into a local so the check and removal use the same runnable.
        Runnable task = prepareTimeoutTask;
        if (task != null && this.playerStatus != IVideoPlayerConstance.PlayerStatus.PREPARING) {
            handler.removeCallbacks(task);
        }

        if (this.playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY) {
            notifyPlayStateChangeWithStatePlay(playerStatus, extra);
        } else {
            notifyPlayStateChange(playerStatus, extra);
        }
    }

    /**
     * Reapplies the stored mute value on every status change before listeners hear about it.
     */
    public final void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        if (videoPlayer != null) {
            videoPlayer.mute(mute);
        }
        notifyPlayStateChangeInMainThread(playerStatus, extra);
    }

    /**
     * Applies a new or equivalent source on the handler thread. An empty source releases with
     * error 12, an equivalent one is merged and resumed, replayed, stream-switched or paused, and
     * a different one replaces playSource before play or pause.
     */
    public final void updateSourceInner(boolean needPause, long startTime, VodDefinitionInfo source, boolean needSwitchData) {
        // Read from dynamic config on each call, defaulting to true.
        boolean enableSwitchPlayerStream = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("EnablePlayerSwitchStream", true);
        if (source == null || FP.empty(source.getPlayUrl())) {
            KLog.error(TAG, "updateSourceInner uri empty");
            setUpSource(source);
            releaseSynchronized(true, 12, false);
            return;
        }

        // Reports event 102 with the current report map before any source handling.
        this.notifyVodPlayTime(102, System.currentTimeMillis(), getReportMap());
        // An equivalent URL keeps the current player: new fields are merged into playSource
        // without going through setUpSource.
        if (PlayUrlUtil.isKUrlEquivalent(source, playSource)) {
            playSource.mergeFrom(source);
            KLog.warn(TAG, "updateSourceAndPlay same uri[%s],pause[%s],%s", source, needPause,
                    getLogTag());
            if (!needPause) {
                if (playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
                    // A completed player goes through handleRePlay, whose PLAY command then
                    // reaches tryStartPlayer from COMPLETED.
                    handleRePlay(21, startTime);
                } else if (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY && enableSwitchPlayerStream) {
                    // While playing with switching enabled, the stream is switched in place and
                    // the status stays PLAY.
                    switchStreamInner(playSource, startTime, needSwitchData);
                } else {
                    handlePlay(21, startTime);
                }
            } else {
                handlePause(21);
            }

        } else {
            KLog.info(TAG, "updateSourceAndPlay not same uri[%s],%s", source, getLogTag());
            // The old source is kept before setUpSource overwrites it, so the comparison below
            // sees both.
            VodDefinitionInfo currentSource = playSource;
            setUpSource(source);

            if ((videoPlayer instanceof HyVodPlayer) &&
                    PlayUrlUtil.isDifferentVideoSource(currentSource, playSource)) {
                // An in-place switch happens only while PLAY, with switching enabled and a real
                // start time; otherwise the player is told of the switch and normal play or pause
                // follows.
                if (enableSwitchPlayerStream && isPlaying() && startTime != -1) {
                    switchStreamInner(playSource, startTime, needSwitchData);
                    return;
                } else {
                    ((HyVodPlayer) videoPlayer).notifyVodSwitchStream(true, needSwitchData, playSource);
                }
            }

            if (!needPause) {
                handlePlay(21, startTime);
            } else {
                // 传递进由startTime开始播放处理
                pendingStartPosition = startTime;
                handlePause(21);
            }
        }
    }

    /**
     * Changes only the player's data source and stream; the proxy status and playSource are left
     * unchanged.
     */
    public final void switchStreamInner(VodDefinitionInfo mUri, long position, boolean needSwitchData) {
        videoPlayer.setDataSource(mUri);
        videoPlayer.switchStreamWithStreamDefinition(needSwitchData);
    }

    @Override
    public void rePlay() {
        KLog.info("KVideoPlayer-Main", "rePlay :%s, last position:%s, total time:%s, mCurrentState:%s", videoPlayer == null ? "video player is null" : videoPlayer.getBufferedDuration(),
                videoPlayer == null ? "video player is null" : videoPlayer.getDuration(), playerStatus, getLogTag());

        Message message = new Message();
        message.what = PlayerHandler.RE_PLAY;
        message.arg1 = 19;
        // Only from ERROR_IDLE is the buffered duration posted as the position; otherwise 0 is
        // posted. Example: from COMPLETED the command reaches tryStartPlayer with 0, which seeks
        // an ended HyVodPlayer to 0.
        message.obj = playerStatus == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE && videoPlayer != null
                ? videoPlayer.getBufferedDuration() : 0L;
        handler.sendMessage(message);
    }

    public final void updateLiveVodUrlInner(String url, String domain) {
        KLog.info(TAG, "updateLiveVodUrlInner[%s],%s", url, getLogTag());
        // Only a HyVodPlayer accepts live VOD URL updates; other players ignore the message.
        if (videoPlayer instanceof HyVodPlayer) {
            ((HyVodPlayer) videoPlayer).updateLiveVodUrl(url, domain);
        }
    }

    /**
     * Runs for the INIT message: creates the player, adopts the config's layout when layout reuse
     * is on for a HyVodPlayer, then attaches the layout.
     */
    public final void attachLayoutInner() {
        createPlayerIfNeeded();
        // 初始化的时候如果 layout 复用，需要将 layout 进行添加
        if (this.videoPlayer instanceof HyVodPlayer && playerConfig.isReuseLayout() && playerConfig.getVideoLayout() != null) {
            videoLayout = playerConfig.getVideoLayout();
        }
        attachLayoutToPlayer();
    }

    public final void destroyInner(int extra, ViewGroupRef viewRef) {

        // Destroy is skipped when the player's attach info is for another container that is still
        // attached. Example: destroy(A) is queued, the player is then attached to B, so A differs
        // from B and the player is kept.
        if (viewRef != null) {
            final ViewGroup container = viewRef.groupRef.get();

            final AttachInfo preContainer = playerContainer.getAttachInfo();

            if (container != null && preContainer != null
                    && !preContainer.isDetached() && preContainer.getContainer() != container) {
                KLog.info("KVideoPlayer-Main",
                        "destroyInner reject by player has already attach by viewGroup=%s, preContainer=%s", container, preContainer);
                return;
            }
        }

        // Passing true skips the player reset, because the player is released and dropped right
        // after.
        destroyWithFlag(extra, true);

        if (videoPlayer != null) {
            KLog.error("KVideoPlayer-Main", "destroyInner isHyPlayerInstance = %s", true);
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    /**
     * Seeks without a status notification and refreshes progress after a delay.
     */
    public final void seekInner(long position, int extra) {
        if (videoPlayer != null) {
            videoPlayer.seekTo(position);
            notifyProgressDelayed();
        }
    }

    /**
     * Re-sends the current status with the command's extra before seeking, so listeners get the
     * extra along with the seek.
     */
    public final void seekWithStatus(long position, int extra) {
        if (videoPlayer != null) {
            KLog.info(TAG, "seekTo seekPosition:%s,extra:%d,%s", position, extra, getLogTag());
            notifyPlayStateChangeInMainThread(playerStatus, extra);
            videoPlayer.seekTo(position);
            notifyProgressDelayed();
        }
    }

    /**
     * Progress is read 800 ms later on the main thread, which gives the seek time to land before
     * listeners read position and duration.
     */
    public final void notifyProgressDelayed() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                notifyProgressChangeInMainThread(getCurrentPosition(), getDuration());
            }
        }, 800L);
    }

    /**
     * Does nothing without a player; the status becomes PAUSE before the player is paused, so
     * listeners see the change first.
     */
    public final void pauseInner(int extra) {
        if (videoPlayer != null) {
            KLog.info(TAG, "***** PAUSE extra:%d,%s", extra, getLogTag());
            updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PAUSE, extra);
            videoPlayer.pause();
        }
    }

    public final void playInner(int extra) {
        VideoPlayNetworkTool tool = networkTool;
        // Plays only with a player and when canPlayNetwork or the network tool allows it; the
        // status is not changed here.
        if (videoPlayer != null && (canPlayNetwork() || tool != null && tool.isPlayAllowed())) {
            KLog.info(TAG, "\u00b7\u00b7\u00b7\u00b7\u00b7 playInner PLAY extra:%d,%s", extra, getLogTag());
            videoPlayer.play();
        }
    }

    /**
     * Dispatches to the state object registered for the status at call time; a null command or
     * event is only logged.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void moveToState(PlayCommand playCommand) {
        if (playCommand != null && playCommand.event != null) {
            KLog.info(TAG, "moveToState mCurrentState [%s],target[%s],extra[%s],%s", playerStatus,
                    playCommand.event, playCommand.extra, getLogTag());

            if (MapUtils.get(stateHandlers, playerStatus, null) != null) {
                MapUtils.get(stateHandlers, playerStatus, null).dispatchCommand(playCommand);
            }
        } else {
            KLog.error(TAG, "playCommand = %s", playCommand == null ? "" : playCommand);
        }
    }

    //
    // CUT
    //

    public final void createPlayerIfNeeded() {

        // Built only when no player exists, then given the stored speed, timer mode and clamped
        // volume, so settings made before creation carry over.
        if (videoPlayer == null) {
            KLog.info(TAG, "CurrentPlayerConfig[%s],%s", getPlayerTypeValue(), getLogTag());

            videoPlayer = createVideoPlayer(this.context);

            this.setTrickPlaySpeed(playerConfig.getSpeed());

            // Example: type 2 (VOD) disables the timer, and type 4 (live) enables it.
            this.timerEnabled = !this.isVodPlayer();

            this.videoPlayer.setVolume(clampVolume(volume));

            final KiwiVideoPlayerProxy preProxy = this;
            // The ref-info supplier holds the proxy weakly. It returns the container's view ref,
            // else the current report ref, else an empty RefInfo, so it never returns null.
            final WeakReference<KiwiVideoPlayerProxy> ref = new WeakReference<>(preProxy);

            videoPlayer.setPlayerListener(() -> {
                RefInfo ri = null;

                KiwiVideoPlayerProxy proxy = ref.get();
                if (proxy != null) {
                    ViewGroup container = proxy.getContainer();
                    if (container != null) {
                        ri = RefManagerEx.getInstance().getViewRefWithoutTag(container);
                    }
                }

                if (ri == null) {
                    ri = RefManagerEx.getInstance().getCurrentReportRefInfo();
                }

                if (ri == null) {
                    ri = new RefInfo();
                }
                return ri;
            });
        }
    }

    /**
     * The tool's callbacks run the same pause and play messages as the public API, so they follow
     * the usual queue order.
     */
    public void initNetworkListener() {
        networkTool.setListener(new VideoPlayNetworkTool.NetworkToolListener() {
            @Override
            public boolean canAutoPlay() {
                // Auto-play is reported as allowed only while the status is PLAY.
                return isPlayingNow();
            }

            @Override
            public void onChangeToWifi() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onChangeToWifi enableRePlayNetChange = %s", replayOnNetChange);
                }
                // Turning off replay on network change skips both the listener notification and
                // the resume.
                if (!replayOnNetChange) {
                    return;
                }
                notifyWifiChange();

                // Resumes only when not paused and the last extra is 14 or 23. It posts PLAY at
                // lastPosition and, if the player is elsewhere, also queues a seek, which runs
                // after the play.
                if (playerStatus != IVideoPlayerConstance.PlayerStatus.PAUSE && (statusExtra == 14
                        || statusExtra == 23)) {
                    sendPlayMessage(20, lastPosition);
                    long position = getCurrentPosition();
                    long last = lastPosition;
                    if (position != last) {
                        seekTo(last);
                    }
                }
            }

            @Override
            public void onChangeTo2G3G() {
                KLog.info(TAG, "onChangeTo2G3G");
                notifyNetworkTo2G3G();
            }

            @Override
            public void onChangeToNoNetwork() {
                notifyNoNetwork();
            }

            @Override
            public void onWifiResume() {
            }

            @Override
            public void onMobileDataAgreed() {
                // Agreeing to mobile data replays from lastPosition; refusing it pauses with extra
                // 9.
                playFromCommand();
            }

            @Override
            public void onMobileDataRefused() {
                pauseFromCommand();
            }

            @Override
            public void onMobileDataAllowedChanged(boolean isMobileDataAllowed) {
                // Pauses with extra 18 only when mobile data has just become disallowed, checks
                // are not ignored and the status is PLAY.
                pauseIfPlaying(isMobileDataAllowed || ignoreNetCheck);
            }

        });
    }

    public final void notifyNetworkTo2G3G() {
        KLog.info(TAG, "networkTo2G3G");
        // Iterates the inherited listener collection directly on the calling thread.
        for (OnNetworkChangeListener listener : networkChangeListeners) {
            listener.onChangeTo2G3G();
        }
    }

    /**
     * Only a PLAY status is paused; paused, buffering and idle statuses are left alone.
     */
    public final void pauseIfPlaying(boolean isMobileDataAllowed) {
        if (!isMobileDataAllowed) {
            if (isPlaying()) {
                pause(false, 18);
            }
        }
    }

    public final void playFromCommand() {
        sendPlayMessage(20, lastPosition);
    }

    public final void pauseFromCommand() {
        pause(false, 9);
    }

    public final void notifyWifiChange() {
        for (OnNetworkChangeListener listener : networkChangeListeners) {
            listener.onChangeToWifi();
        }
    }

    public final void notifyNoNetwork() {
        for (OnNetworkChangeListener listener : networkChangeListeners) {
            listener.onChangeToNoNetwork();
        }
    }

    /**
     * Reports false when there is no player or its source URL is empty. Otherwise any difference
     * under PlayUrlUtil.isKUrlEquivalent counts as a change, and an exception during the
     * comparison counts as no change.
     */
    public final boolean isSourceChanged() {

        if (videoPlayer == null || videoPlayer.getDataSource() == null
                || FP.empty(videoPlayer.getDataSource().getPlayUrl())) {
            return false;
        }

        try {
            VodDefinitionInfo videoPlayerUrl = videoPlayer.getDataSource() == null ? null : videoPlayer.getDataSource();

            final boolean precisionSame = PlayUrlUtil.isKUrlEquivalent(playSource, videoPlayerUrl);
            return !precisionSame;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The cast to HyVodPlayer is guarded by try, and failures are logged only in debug builds.
     * Example: vod_bingo_ts is 1 only when playUri is set and the source has a TS1 URL.
     */
    private HashMap<String, String> getReportMap() {
        MapUtils.put(reportMap, "vod_url", playSource.getPlayUrl());
        MapUtils.put(reportMap, "vod_duration", String.valueOf(getDuration()));
        MapUtils.put(reportMap, "vod_play_type", getPlayerType());
        if (isVodPlayer()) {
            try {
                MapUtils.put(reportMap, "vod_bingo_dns", String.valueOf(((HyVodPlayer) videoPlayer).isBingoDns() ? 1 : 0));
                MapUtils.put(reportMap, "vod_bingo_ts", String.valueOf(playUri == null || !playSource.hasTs1Url() ? 0 : 1));
            } catch (Exception e) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, e);
                }
            }
        }
        return reportMap;
    }

    /**
     * Each command is dispatched by the status current at that moment. Example: a queued PAUSE
     * moves PREPARED to BUFFERING_PAUSE, so a following PLAY is handled by BufferingPauseState.
     */
    public final void drainPendingCommands() {
        if (FP.empty(pendingCommands)) {
            return;
        }

        PlayCommand poll = SafeQueueOps.poll(pendingCommands);
        while (poll != null) {
            moveToState(poll);
            poll = SafeQueueOps.poll(pendingCommands);
        }
    }

    @Override
    public void requestAudioFocus() {
        KLog.info(TAG, "requestAudioFocus %s", getLogTag());
        // Audio focus is not requested while paused or when focus requests are turned off.
        if (needRequestAudioFocus && !isPause()) {
            AudioFocusHelper.getInstance().requestFocus(audioFocusCallback);
        }
    }

    public final void cancelAudioFocus() {
        KLog.info(TAG, "cancelAudioFocus %s", getLogTag());
        // Cancellation follows the same switch as requests, so turning it off before a request
        // skips both.
        if (needRequestAudioFocus) {
            AudioFocusHelper.getInstance().cancelFocus(audioFocusCallback);
        }
    }

    @Override
    public void enterFullScreen() {
        super.enterFullScreen();
        if (fullScreenState == 1) {
            return;
        }
        fullScreenState = 1;
    }

    @Override
    public boolean exitFullScreen() {
        super.exitFullScreen();
        KLog.info(TAG, "exitFullScreen %s", getLogTag());
        // Returns true only when the proxy was in full screen, so a second exit reports false.
        if (fullScreenState == 1) {
            fullScreenState = 0;
            return true;
        }
        return false;
    }

    @Override
    public View getVideoView() {
        return initVideoView();
    }

    @Override
    public boolean isSwitching() {
        // Reports the same two statuses as isIdle.
        return playerStatus == IVideoPlayerConstance.PlayerStatus.IDLE || playerStatus == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE;
    }

    /**
     * Each call returns the one lazily created layout and records it as containerView.
     */
    public final View initVideoView() {
        return containerView = getOrCreateVideoLayout();
    }

    /**
     * Replaces any earlier timeout, then checks after 60000 ms on the handler thread. If still
     * PREPARING with queued commands it restarts from lastPosition, and with none it releases with
     * error 16.
     */
    public final void schedulePrepareTimeout() {
        Runnable task = prepareTimeoutTask;
        if (task != null) {
            handler.removeCallbacks(task);
        }
        task = new Runnable() {
            @Override
            public void run() {
                if (getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.PREPARING) {
                    KLog.error(TAG, "preparing time out state %s", getLogTag());
                    if (!FP.empty(pendingCommands)) {
                        releaseSynchronized(false, 0, false);
                        tryStartPlayer(16, lastPosition);
                    } else {
                        sendRelease(true, 16);
                    }
                }
            }
        };
        prepareTimeoutTask = task;
        handler.postDelayed(task, 60000L);
    }

    /**
     * The log suffix carries the source's vid and this proxy's identity string.
     */
    public final String getLogTag() {
        if (playSource != null) {
            return String.format(" vid:%s %s", playSource.vid, this);
        }
        return "";
    }

    public final boolean isNetCheckPassed() {
        // Read into a local so that a concurrent change cannot null the field between the check
        // and the call.
        final INetCheckPlay lNetCheckPlay = netCheckPlay;
        if (lNetCheckPlay != null && lNetCheckPlay.shouldPlay()) {
            return true;
        }
        return false;
    }

    public void setHardwareDecode(boolean hardDecode) {
        // Does nothing when the flag matches the config. The live wrapper takes the inverse as a
        // force-software flag, and the config is updated so that later players use the new value.
        if (hardDecode != getPlayerConfig().isUseHardware()) {
            if (videoPlayer instanceof HyVodPlayer) {
                ((HyVodPlayer) videoPlayer).setHardDecodeFlag(hardDecode);
            }
            if (videoPlayer instanceof HYLivePlayerWrapper) {
                ((HYLivePlayerWrapper) videoPlayer).setForceSoftwareDecode(!hardDecode);
            }
            getPlayerConfig().setUseHardware(hardDecode);
        }
    }

    @Override
    public void ignoreNetCheck() {
        ignoreNetCheck = true;
    }

    /**
     * Acts only when the network tool refuses play. With no network it uses extra 14, otherwise
     * extra 17, which also re-registers the listener. A PLAY status is paused, and any other
     * status keeps its state and only reports the extra.
     */
    public final void notifyNetError() {
        KLog.info(TAG, "notifyNetErrorInner mCurrentState:%s ", playerStatus);

        if (!networkTool.isPlayAllowed()) {
            if (!ArkUtils.networkAvailable()) {
                if (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY) {
                    pauseInner(14);
                } else {
                    statusExtra = 14;
                    notifyPlayStateChangeInMainThread(playerStatus, 14);
                }
            } else {
                KLog.info(TAG, "notifyNetErrorInner network is not available");
                if (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY) {
                    pauseInner(17);
                } else {
                    startNetworkTool();
                    statusExtra = 17;
                    notifyPlayStateChangeInMainThread(playerStatus, 17);
                }
            }
        } else {
            KLog.info(TAG, "notifyNetErrorInner cannot play");
        }
    }

    /**
     * Wi-Fi always allows play. The VOD type also needs the mobile video agreement or a free SIM,
     * and the live type needs the live-room agreement. Example: type 4 on mobile with a free SIM
     * but no live agreement gives false.
     */
    public boolean canPlayNetwork() {
        boolean isFreeSimCard = ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard();
        boolean canPlay;
        final int type = getPlayerTypeValue();
        if (NetworkUtils.isWifiActive() ||
                ((type == 2) && (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer() || isFreeSimCard)) ||
                ((type == 4) && ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom())
        ) {
            canPlay = true;
        } else {
            canPlay = false;
        }

        KLog.info(TAG, "---------canPlay is wifi :%s, is 4G auto play:%s, ret:%s, freeSimCard=%s", NetworkUtils.isWifiActive(), ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay(), canPlay, isFreeSimCard);
        return canPlay;
    }

    /**
     * A passing net check or an ignored check, an unavailable network, or the tool allowing play
     * all report PLAY normally; otherwise notifyNetError runs and pauses with extra 17.
     */
    public final void notifyPlayStateChangeWithStatePlay(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        KLog.info(TAG, "notifyPlayStateChangeWithStatePlay playerStatus:%s, extra:%s", playerStatus.toString(), extra);
        if (isNetCheckPassed()) {
            notifyPlayStateChange(playerStatus, extra);
        } else if (!this.ignoreNetCheck && ArkUtils.networkAvailable() && !networkTool.isPlayAllowed()) {
            notifyNetError();
        } else {
            notifyPlayStateChange(playerStatus, extra);
        }
    }

    /**
     * Base for per-status handlers: dispatchCommand routes by event, and each subclass decides
     * what that event means in its status. Events without a case are ignored.
     */
    public abstract class PlayerState {
        public void dispatchCommand(PlayCommand command) {
            switch (command.event) {
                case IDLE:
                    handleIdleCommand(command);
                    break;
                case PLAY:
                    handlePlayCommand(command);
                    break;
                case PAUSE:
                    handlePauseCommand(command);
                    break;
                case ERROR_IDLE:
                    handleErrorIdleCommand(command);
                    break;
                case BUFFERING_PAUSE:
                    handleBufferingPauseCommand(command);
                    break;
                case RELEASE_IDLE:
                    handleReleaseIdleCommand(command);
                    break;
                default:
                    break;
            }
        }

        public abstract void handleBufferingPauseCommand(PlayCommand command);

        public abstract void handleErrorIdleCommand(PlayCommand command);

        public abstract void handleIdleCommand(PlayCommand command);

        public abstract void handlePauseCommand(PlayCommand command);

        public abstract void handlePlayCommand(PlayCommand command);

        public abstract void handleReleaseIdleCommand(PlayCommand command);
    }

    /**
     * From IDLE, play, pause and buffering-pause all start the player through tryStartPlayer;
     * reset and release clear the queue first.
     */
    public class IdleState extends PlayerState {

        @Override
        public void handleBufferingPauseCommand(PlayCommand command) {
            tryStartPlayer(command.extra, command.position);
        }

        @Override
        public void handleIdleCommand(PlayCommand command) {
            SafeQueueOps.clear(pendingCommands);
            destroyWithFlag(0, false);
        }

        @Override
        public void handlePauseCommand(PlayCommand command) {
            // The pause is queued after starting. Example: the start moves to PREPARING, PREPARED
            // drains the queue, and PreparedState pauses into BUFFERING_PAUSE.
            tryStartPlayer(command.extra, command.position);
            SafeQueueOps.add(pendingCommands, command);
        }

        @Override
        public void handlePlayCommand(PlayCommand command) {
            tryStartPlayer(command.extra, command.position);
        }

        @Override
        public void handleReleaseIdleCommand(PlayCommand command) {
            KLog.info(TAG, "IdleStatus handleReleaseIdleEvent");
            SafeQueueOps.clear(pendingCommands);
            releaseSynchronized(false, 0, false);
        }

        @Override
        public void handleErrorIdleCommand(PlayCommand command) {
        }
    }

    /**
     * While preparing, play, pause and buffering-pause are queued for PREPARED; errors, resets and
     * releases take effect at once.
     */
    public class PreparingState extends PlayerState {

        @Override
        public void handleBufferingPauseCommand(PlayCommand command) {
            SafeQueueOps.add(pendingCommands, command);
        }

        @Override
        public void handleErrorIdleCommand(PlayCommand command) {
            releaseSynchronized(true, command.extra, false);
        }

        @Override
        public void handleIdleCommand(PlayCommand command) {
            destroyWithFlag(command.extra, false);
        }

        @Override
        public void handlePauseCommand(PlayCommand command) {
            SafeQueueOps.add(pendingCommands, command);
        }

        @Override
        public void handlePlayCommand(PlayCommand command) {
            SafeQueueOps.add(pendingCommands, command);
        }

        @Override
        public void handleReleaseIdleCommand(PlayCommand command) {
            releaseSynchronized(false, command.extra, false);
        }
    }

    public class PreparedState extends PlayerState {

        @Override
        public void handleErrorIdleCommand(PlayCommand command) {
            releaseSynchronized(true, command.extra, false);
        }

        @Override
        public void handleIdleCommand(PlayCommand command) {
            destroyWithFlag(0, false);
        }

        /**
         * A pause with a position only seeks. Without one, the status becomes BUFFERING_PAUSE with
         * extra 3 before the player pauses.
         */
        @Override
        public void handlePauseCommand(PlayCommand command) {
            if (command.hasPosition) {
                seekInner(command.position, command.extra);
            } else {
                updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE, 3);
                videoPlayer.pause();
            }
        }

        /**
         * Without a position the BUFFERING_PLAY change is posted rather than applied, so it lands
         * after the commands still draining.
         */
        @Override
        public void handlePlayCommand(PlayCommand command) {
            if (command.hasPosition) {
                seekWithStatus(command.position, command.extra);
            } else {
                sendPlayerStatus(IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY, 3);
            }
        }

        @Override
        public void handleReleaseIdleCommand(PlayCommand command) {
            // Releases with extra 0 whatever extra the command carried.
            releaseSynchronized(false, /*extra*/0, /*resetVideoPlayer*/false);
        }

        @Override
        public void handleBufferingPauseCommand(PlayCommand command) {
        }
    }

    public class PauseState extends PlayerState {

        @Override
        public void handleErrorIdleCommand(PlayCommand command) {
            releaseSynchronized(true, command.extra, false);
        }

        @Override
        public void handleIdleCommand(PlayCommand command) {
            destroyWithFlag(command.extra, false);
        }

        @Override
        public void handlePauseCommand(PlayCommand command) {
            KLog.info(TAG, "handlePauseEvent isseekto:%s", command.hasPosition);
            if (command.hasPosition) {
                seekInner(command.position, command.extra);
            } else {
                notifyPlayStateChangeInMainThread(playerStatus, 10);
            }
        }

        /**
         * Resumes without using the command's position, so a resume from PAUSE does not seek.
         */
        @Override
        public void handlePlayCommand(PlayCommand command) {
            playInner(command.extra);
        }

        @Override
        public void handleReleaseIdleCommand(PlayCommand command) {
            releaseSynchronized(false, command.extra, false);
        }

        @Override
        public void handleBufferingPauseCommand(PlayCommand command) {
        }
    }

    /**
     * While playing, a play without a position only re-sends PLAY with extra 11, and a
     * buffering-pause pauses outright.
     */
    public class PlayState extends PlayerState {

        @Override
        public void handleBufferingPauseCommand(PlayCommand command) {
            pauseInner(command.extra);
        }

        @Override
        public void handleErrorIdleCommand(PlayCommand command) {
            releaseSynchronized(true, command.extra, false);
        }

        @Override
        public void handleIdleCommand(PlayCommand command) {
            destroyWithFlag(command.extra, false);
        }

        @Override
        public void handlePauseCommand(PlayCommand command) {
            if (command.hasPosition) {
                seekInner(command.position, command.extra);
            } else {
                pauseInner(command.extra);
            }
        }

        @Override
        public void handlePlayCommand(PlayCommand command) {
            if (command.hasPosition) {
                seekWithStatus(command.position, command.extra);
            } else {
                notifyPlayStateChangeInMainThread(playerStatus, 11);
            }
        }

        @Override
        public void handleReleaseIdleCommand(PlayCommand command) {
            releaseSynchronized(false, command.extra, false);
        }
    }

    /**
     * While buffering in pause, play resumes or seeks and pause pauses fully; a further
     * buffering-pause is ignored.
     */
    public class BufferingPauseState extends PlayerState {

        @Override
        public void handleErrorIdleCommand(PlayCommand command) {
            releaseSynchronized(true, command.extra, false);
        }

        @Override
        public void handleIdleCommand(PlayCommand command) {
            destroyWithFlag(command.extra, false);
        }

        @Override
        public void handlePauseCommand(PlayCommand command) {
            if (command.hasPosition) {
                seekInner(command.position, command.extra);
            } else {
                pauseInner(command.extra);
            }
        }

        @Override
        public void handlePlayCommand(PlayCommand command) {
            if (command.hasPosition) {
                seekWithStatus(command.position, command.extra);
            } else {
                playInner(command.extra);
            }
        }

        @Override
        public void handleReleaseIdleCommand(PlayCommand command) {
            releaseSynchronized(false, command.extra, false);
        }

        @Override
        public void handleBufferingPauseCommand(PlayCommand command) {
        }
    }

    public class BufferingPlayState extends PlayerState {

        /**
         * Only the status changes; the player itself is not paused here.
         */
        @Override
        public void handleBufferingPauseCommand(PlayCommand command) {
            updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE, command.extra);
        }

        @Override
        public void handleErrorIdleCommand(PlayCommand command) {
            releaseSynchronized(true, command.extra, false);
        }

        @Override
        public void handleIdleCommand(PlayCommand event) {
            destroyWithFlag(event.extra, false);
        }

        @Override
        public void handlePauseCommand(PlayCommand command) {
            if (command.hasPosition) {
                seekInner(command.position, command.extra);
            } else {
                pauseInner(command.extra);
            }
        }

        @Override
        public void handlePlayCommand(PlayCommand command) {
            if (command.hasPosition) {
                seekWithStatus(command.position, command.extra);
            } else {
                playInner(command.extra);
            }
        }

        @Override
        public void handleReleaseIdleCommand(PlayCommand command) {
            releaseSynchronized(false, command.extra, false);
        }
    }

    /**
     * From COMPLETED, play restarts through tryStartPlayer and pause is only logged.
     */
    public class CompletedState extends PlayerState {

        @Override
        public void handleErrorIdleCommand(PlayCommand command) {
            releaseSynchronized(true, command.extra, false);
        }

        @Override
        public void handleIdleCommand(PlayCommand event) {
            destroyWithFlag(event.extra, false);
        }

        @Override
        public void handlePauseCommand(PlayCommand command) {
            KLog.info(TAG, "CompletedStatus can not pause");
        }

        @Override
        public void handlePlayCommand(PlayCommand command) {
            tryStartPlayer(command.extra, command.position);
        }

        @Override
        public void handleReleaseIdleCommand(PlayCommand command) {
            releaseSynchronized(false, command.extra, false);
        }

        @Override
        public void handleBufferingPauseCommand(PlayCommand command) {
        }
    }

    /**
     * From ERROR_IDLE, play, pause and buffering-pause all try to start again; a repeated error is
     * ignored.
     */
    public class ErrorIdleState extends PlayerState {

        @Override
        public void handleBufferingPauseCommand(PlayCommand command) {
            tryStartPlayer(command.extra, command.position);
        }

        @Override
        public void handleIdleCommand(PlayCommand command) {
            destroyWithFlag(command.extra, false);
        }

        @Override
        public void handlePauseCommand(PlayCommand command) {
            tryStartPlayer(command.extra, command.position);
        }

        @Override
        public void handlePlayCommand(PlayCommand command) {
            tryStartPlayer(command.extra, command.position);
        }

        @Override
        public void handleReleaseIdleCommand(PlayCommand command) {
            releaseSynchronized(false, command.extra, false);
        }

        @Override
        public void handleErrorIdleCommand(PlayCommand command) {
        }
    }

    /**
     * Returns true only when it acted. Focus gain replays only when paused and the background
     * notification is showing. Focus loss pauses only in the background, while not paused and
     * while this player is the active one; the springboard ignore flag skips both.
     */
    public final AudioFocusHelper.AudioFocusChangedCallback audioFocusCallback = new AudioFocusHelper.AudioFocusChangedCallback() {
        @Override
        public boolean onFocusGain() {
            if (ServiceCenter2.getService(ISPringBoardHelper.class).isIgnoreAudioFocus()) {
                KLog.info(TAG, "onAudioFocusGain but isIgnoreAudioFucus");
                return false;
            }

            if (!isPause()) {
                return false;
            }

            if (ServiceCenter2.getService(IBackgroundPlayModule.class).isNotificationShowing()) {
                rePlay();
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(false);
                    }
                });
                return true;
            }
            return false;
        }

        @Override
        public boolean onFocusLoss(boolean isTransient) {
            if (ServiceCenter2.getService(ISPringBoardHelper.class).isIgnoreAudioFocus()) {
                KLog.info(TAG, "onAudioFocusLoss but isIgnoreAudioFocus");
                return false;
            }

            if (BaseApp.isForeGround() || isPause()
                    || !BackgroundPlayManager.INSTANCE.isCurrentPlayerActive()) {
                KLog.info(TAG, "onAudioFocusLoss jump");
                return false;
            }

            pause(true);

            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(true);
                }
            });
            return true;
        }

    };

    /**
     * The PREPARED status is posted with extra 3. Players other than HyVodPlayer are started here
     * and seek to lastPosition when it is non-zero.
     */
    public final IKiwiVideoPlayer.OnPreparedListener onPreparedListener = new IKiwiVideoPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IKiwiVideoPlayer player) {
            sendPlayerStatus(IVideoPlayerConstance.PlayerStatus.PREPARED, 3);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onPrepared \u2014\u2014> PREPARED:%s", getLogTag());
            }
            if (!(player instanceof HyVodPlayer)) {
                player.start();
                long position = lastPosition;
                if (position != 0L) {
                    player.seekTo(position);
                }
            }
        }
    };

    public final IKiwiVideoPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = new IKiwiVideoPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IKiwiVideoPlayer player, int width, int height) {
            notifyVideoSizeChange(width, height);
            KLog.info(TAG, "onVideoSizeChanged width:%d,height:%d,%s", width, height, getLogTag());
        }
    };

    /**
     * When looping, COMPLETED and PLAY at 0 are both posted, so the PLAY is handled in COMPLETED
     * and restarts through tryStartPlayer. Otherwise the saved positions are cleared.
     */
    public final IKiwiVideoPlayer.OnCompletionListener onCompletionListener = new IKiwiVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IKiwiVideoPlayer player) {
            KLog.info(TAG, "onCompletion \u2014\u2014> COMPLETED:%s", getLogTag());
            if (looping) {
                sendPlayerStatus(IVideoPlayerConstance.PlayerStatus.COMPLETED, 12);
                sendPlayMessage(11, 0L);
            } else {
                pendingSeekPosition = -1L;
                lastPosition = 0L;
                sendPlayerStatus(IVideoPlayerConstance.PlayerStatus.COMPLETED, 12);
            }
        }
    };

    /**
     * Reports event 113 first and ignores errors where either code is Integer.MIN_VALUE. With no
     * network the release uses extra 14, which keeps the listener alive for a Wi-Fi resume. It
     * always claims the error as handled.
     */
    public final IKiwiVideoPlayer.OnErrorListener onErrorListener = new IKiwiVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IKiwiVideoPlayer player, int what, int extra) {
            notifyVodPlayTime(113, System.currentTimeMillis(), getReportMap());
            if (what != Integer.MIN_VALUE && extra != Integer.MIN_VALUE) {
                if (!ArkUtils.networkAvailable()) {
                    sendRelease(true, 14);
                } else {
                    sendRelease(true, extra);
                }
                KLog.info(TAG, "onError what:%s,extra:%s,%s", what, extra, getLogTag());
            }
            return true;
        }
    };

    /**
     * Callbacks from a player other than the current one are rejected, and a null player is
     * treated as the current one.
     */
    public final IKiwiVideoPlayer.OnRenderStartListener onRenderStartListener = new IKiwiVideoPlayer.OnRenderStartListener() {
        @Override
        public boolean onRenderStart(IKiwiVideoPlayer player) {
            KLog.info(TAG, "onRenderStart %s", getLogTag());
            if (player != videoPlayer && player != null) {
                KLog.error(TAG, "onRenderStart mp != mVideoPlayer");
                return false;
            }
            notifyVodPlayTime(103, System.currentTimeMillis(), getReportMap());
            notifyRenderStartInMainThread();
            return true;
        }
    };

    /**
     * 3, 701, 702 and 801 are the Android MediaPlayer rendering-start, buffering-start,
     * buffering-end and not-seekable codes; -17 maps to PAUSE and -18 to PLAY with the current
     * extra.
     */
    public final IKiwiVideoPlayer.OnInfoListener onInfoListener = new IKiwiVideoPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IKiwiVideoPlayer player, int what, int extra) {
            KLog.info(TAG, "onInfo what[%d],extra[%d],%s", what, extra, getLogTag());
            if (player != videoPlayer && player != null) {
                KLog.error(TAG, "onInfo mp != mVideoPlayer");
                return false;
            }
            if (what == 3) {
                updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PLAY, 6);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onInfo \u2014\u2014> MEDIA_INFO_VIDEO_RENDERING_START\uff1aPLAY,%s", getLogTag());
                }
            } else if (what == 701) {
                notifyVodPlayTime(104, System.currentTimeMillis(), null);
                IVideoPlayerConstance.PlayerStatus status = playerStatus;
                // Buffering while paused becomes BUFFERING_PAUSE, so the end of buffering can
                // return to PAUSE rather than PLAY.
                if (status != IVideoPlayerConstance.PlayerStatus.PAUSE
                        && status != IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE) {
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY, 7);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onInfo \u2014\u2014> MEDIA_INFO_BUFFERING_START\uff1aBUFFERING_PLAY,%s ",
                                getLogTag());
                    }
                } else {
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE, 7);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onInfo \u2014\u2014> MEDIA_INFO_BUFFERING_START\uff1aBUFFERING_PAUSE ,%s",
                                getLogTag());
                    }
                }
            } else if (what == 702) {
                notifyVodPlayTime(103, System.currentTimeMillis(), getReportMap());
                IVideoPlayerConstance.PlayerStatus status = playerStatus;
                // Buffering end while buffering-play, preparing or prepared means playback is
                // running, so the status becomes PLAY with extra 8.
                if (status == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY
                        || status == IVideoPlayerConstance.PlayerStatus.PREPARING
                        || status == IVideoPlayerConstance.PlayerStatus.PREPARED) {
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PLAY, 8);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onInfo \u2014\u2014> MEDIA_INFO_BUFFERING_END\uff1a PLAY ,%s", getLogTag());
                    }
                }
                // Example: the status is BUFFERING_PAUSE when buffering ends, so the player is
                // paused and the status becomes PAUSE with extra 8.
                if (playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE) {
                    if (videoPlayer != null) {
                        videoPlayer.pause();
                    }
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PAUSE, 8);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onInfo \u2014\u2014> MEDIA_INFO_BUFFERING_END\uff1a PAUSE,%s", getLogTag());
                    }
                }
            } else if (what != 10001) {
                if (what == 801) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "\u89c6\u9891\u4e0d\u80fdseekTo\uff0c\u4e3a\u76f4\u64ad\u89c6\u9891");
                    }
                } else if (what == -17) {
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PAUSE, statusExtra);
                } else if (what == -18) {
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PLAY, statusExtra);
                } else if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onInfo \u2014\u2014> what:%s,%s", what, getLogTag());
                }
            }
            return true;
        }
    };

    public final IKiwiVideoPlayer.OnBufferingUpdateListener onBufferingUpdateListener = new IKiwiVideoPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IKiwiVideoPlayer player, int percent) {
            // Progress from players other than the current one is dropped, and the later listeners
            // do the same.
            if (player == videoPlayer) {
                notifyBufferChangeInMainThread(percent);
            }
        }
    };

    public final IKiwiVideoPlayer.OnCacheTimeChangeListener onCacheTimeChangeListener = new IKiwiVideoPlayer.OnCacheTimeChangeListener() {
        @Override
        public void onCacheTimeChanged(IKiwiVideoPlayer player, long first, long second, long third) {
            if (player == videoPlayer) {
                notifyCacheTimeChangeInMainThread(first, second, third);
            }
        }
    };

    public final IKiwiVideoPlayer.OnHyStaticListener onHyStaticListener = new IKiwiVideoPlayer.OnHyStaticListener() {
        @Override
        public void onStatistic(HYConstant.VodStatisticsKey key, IKiwiVideoPlayer.VodBsStatisticsKey bsKey,
                HashMap<String, Long> map) {
            // Statistics are forwarded without checking which player sent them.
            notifyHyStaticInMainThread(key, bsKey, map);
        }
    };

    public final IKiwiVideoPlayer.OnVodSwitchStreamListener onVodSwitchStreamListener = new IKiwiVideoPlayer.OnVodSwitchStreamListener() {
        @Override
        public void onSwitchStream(boolean success, boolean needSwitchData, VodDefinitionInfo source) {
            notifyVodSwitchStream(success, needSwitchData, source);
        }
    };

    public final IKiwiVideoPlayer.OnSubtitleChangeListener onSubtitleChangeListener = new IKiwiVideoPlayer.OnSubtitleChangeListener() {
        @Override
        public void onSubtitleContentChanged(int index, String content, boolean visible) {
            notifySubtitleContentChangeInMainThread(index, content, visible);
        }

        @Override
        public void onSubtitleStateChanged(int index, int state) {
            notifySubtitleStateChangeInMainThread(index, state);
        }
    };

    public final IKiwiVideoPlayer.OnPlaybackTimeChangedListener onPlaybackTimeChangedListener = new IKiwiVideoPlayer.OnPlaybackTimeChangedListener() {
        @Override
        public void onPlaybackTimeChanged(IKiwiVideoPlayer player, long time) {
            if (player == videoPlayer) {
                notifyMetadataChangeInMainThread(time);
            }
        }

        @Override
        public void onPlaybackProgress(IKiwiVideoPlayer player, long duration, long position) {
            if (player == videoPlayer) {
                notifyProgressChangeInMainThread(position, duration);
            }
        }
    };

    public final IKiwiVideoPlayer.OnHyUpdateM3u8Listener onHyUpdateM3u8Listener = new IKiwiVideoPlayer.OnHyUpdateM3u8Listener() {
        @Override
        public void onUpdateM3u8(IKiwiVideoPlayer player, IVideoPlayerConstance.LiveVodUpdateDurationType type) {
            if (player == videoPlayer) {
                notifyUpdateM3u8InMainThread(type);
            }
        }
    };

    public final IKiwiVideoPlayer.OnHyVodLiveCdnChangeListener onHyVodLiveCdnChangeListener = new IKiwiVideoPlayer.OnHyVodLiveCdnChangeListener() {
        @Override
        public void onCdnChanged(IKiwiVideoPlayer player, long cdn) {
            if (player == videoPlayer) {
                notifyCdnChangeInMainThread(cdn);
            }
        }
    };

    public interface INetCheckPlay {
        boolean shouldPlay();
    }

    /**
     * position -1 means no position. Only the position constructor sets hasPosition, so the other
     * two constructors give commands that never seek.
     */
    public class PlayCommand {
        public long position = -1L;
        public int extra = 0;
        public PlayEvent event;
        public boolean hasPosition;

        public PlayCommand(PlayEvent event, int extra) {
            this.event = event;
            this.extra = extra;
        }

        public PlayCommand(PlayEvent event, int extra, long position) {
            this.event = event;
            this.hasPosition = position != -1L;
            this.position = position;
            this.extra = extra;
        }

        public PlayCommand(PlayEvent event, int extra, boolean byError) {
            this.event = event;
            this.extra = extra;
        }
    }

    /**
     * Carries one source change from onStartPlayback to updateSourceInner on the handler thread.
     */
    public static class SourceRequest {
        public boolean needPause;
        public VodDefinitionInfo source;
        public long seekPosition;
        public boolean needSwitchStream;

        public SourceRequest(boolean needPause, long seekTime, VodDefinitionInfo uri, boolean needSwitchData) {
            this.needPause = needPause;
            this.source = uri;
            this.seekPosition = seekTime;
            this.needSwitchStream = needSwitchData;
        }
    }

    /**
     * There is no buffering-play event: BUFFERING_PLAY is reached only through status updates,
     * never as a command.
     */
    public enum PlayEvent {
        PLAY("播放"),
        BUFFERING_PAUSE("缓冲暂停"),
        PAUSE("暂停"),
        ERROR_IDLE("错误"),
        RELEASE_IDLE("释放"),
        IDLE("重置");

        public String des;

        PlayEvent(String des) {
            this.des = des;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerConfig {}
}
