/*
 * Wraps one IKiwiVideoPlayer behind a message-driven state machine. Public calls such as play,
 * pause, seekTo and updateSourceAndPlay only build a Message and post it to PlayerHandler.
 * handleMessage turns most messages into a PlayCommand, and the PlayerState that stateMap holds
 * for the current playerStatus decides whether to start, seek, pause, release or queue it.
 * Commands that arrive while PREPARING wait in pendingQueue until PREPARED drains them. Player
 * callbacks come back through updatePlayerStatus, which runs the side effects of each status and
 * notifies listeners. SDK players run the handler on playerThread and other players on the main
 * looper, and view changes are posted to the main thread.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.channelpage.utils.AudioFocusHelper;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.videoplayer.util.TimerTool;
import com.duowan.kiwi.videoplayer.util.VideoPlayNetworkTool;
import com.google.common.annotations.VisibleForTesting;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import app.core.ArrayUtils2;
import app.core.AppConfig2;
import app.core.BackgroundPlayManager;
import app.core.HYLivePlayerWrapper;
import app.core.HyVodPlayer;
import app.core.MapUtils;
import app.core.PlayUrlUtil;
import app.core.PlayerTsInfo;
import app.core.SafeQueueOps;
import app.core.ServiceCenter2;
import app.core.VodDefinitionInfo;
import app.core.KiwiVideoUtil;
import app.core.ViewInflater;

/**
 * <pre>
 * VideoPlayProxy记录player的实例状态，负责player生命周期的调度和控制
 * 主线程只执行 View相关的初始化工作，以及监听回调
 * 其余的工作全部在子线程自行处理初始化
 * </pre>
 */
public class PitayaVideoPlayerProxy extends AbstractKiwiVideoPlayerProxy implements TextureView.SurfaceTextureListener {

    private static final String TAG = "PVideoPlayerProxy";

    /**
     * Static and started when the class loads, so it is shared by every proxy whose player is an
     * SDK player (playerType 2 or 4). initHandler binds those proxies' PlayerHandler to this
     * looper, so all their player work runs one message at a time on this single thread.
     */
    public static HandlerThread playerThread = ThreadUtils.newStartHandlerThread("PVideoPlayerProxy");
    //region player状态机
    /**
     * 播放状态机
     */
    public Map<IVideoPlayerConstance.PlayerStatus, PlayerState> stateMap = new HashMap<>();

    /**
     * 播放过程中的信号
     */
    public enum PlayEvent {
        /**
         * Each event maps to one abstract handler in PlayerState.dispatch. PLAY and PAUSE also
         * carry seeks when the command has a position. ERROR_IDLE and RELEASE_IDLE come from
         * MSG_RELEASE with arg1 1 or 0, and IDLE comes from MSG_IDLE.
         */
        PLAY("播放"), BUFFERING_PAUSE("缓冲暂停"), PAUSE("暂停"), ERROR_IDLE("错误"), RELEASE_IDLE("释放"), IDLE("重置");
        public String des;

        PlayEvent(String des) {
            this.des = des;
        }
    }

    /**
     * Carries one event through moveToState, together with the status extra that the handlers pass
     * on to updatePlayerStatus, pauseInner or the release methods. position defaults to -1, which
     * the handlers and tryStartPlayer read as no start position.
     */
    public class PlayCommand {
        public PlayEvent event;
        public int extra = 0;

        public boolean hasPosition;
        public long position = -1;

        public PlayCommand(PlayEvent playEvent, int extra) {
            this.event = playEvent;
            this.extra = extra;
        }

        /**
         * hasPosition is true for any position other than -1, including 0. So MSG_SEEK_TO whose
         * obj is not a Long still becomes a seek to 0. play() sends -1 and gets a plain resume,
         * while resume() sends the current position and, from PLAY, becomes a seek in place.
         */
        public PlayCommand(PlayEvent playEvent, int extra, long position) {
            this.event = playEvent;
            this.hasPosition = position != -1;
            this.position = position;
            this.extra = extra;
        }

        /**
         * Used for IDLE and release events. The boolean only selects this overload: position stays
         * -1 and hasPosition stays false.
         */
        public PlayCommand(PlayEvent playEvent, int extra, boolean isError) {
            this.event = playEvent;
            this.extra = extra;
        }
    }

    /**
     * 播放器状态
     */
    public abstract class PlayerState {
        /**
         * Routes a command to the handler for its event. The concrete state decides what the event
         * means in the current status, so the same PLAY may prepare a new player, seek, resume or
         * be queued.
         */
        public void dispatch(PlayCommand playCommand) {
            switch (playCommand.event) {
                case IDLE:
                    onIdle(playCommand);
                    break;
                case PLAY:
                    onPlay(playCommand);
                    break;
                case PAUSE:
                    onPause(playCommand);
                    break;
                case BUFFERING_PAUSE:
                    onBufferingPause(playCommand);
                    break;
                case RELEASE_IDLE:
                    onRelease(playCommand);
                    break;
                case ERROR_IDLE:
                    onErrorIdle(playCommand);
                    break;
            }
        }

        public abstract void onIdle(PlayCommand playCommand);

        public abstract void onPlay(PlayCommand playCommand);

        public abstract void onPause(PlayCommand playCommand);

        public abstract void onBufferingPause(PlayCommand playCommand);

        public abstract void onErrorIdle(PlayCommand playCommand);

        public abstract void onRelease(PlayCommand playCommand);
    }

    /**
     * Status IDLE, with no prepared session. Any play, pause or buffering-pause command calls
     * tryStartPlayer, so a pause request made while idle also begins loading the source.
     */
    public class IdleState extends PlayerState {
        @Override
        public void onIdle(PlayCommand playCommand) {
            // Commands queued by an earlier preparation are dropped before the full reset, so they
            // cannot replay against the next source.
            SafeQueueOps.clear(pendingQueue);
            releaseForDestroy(0, false);
        }

        @Override
        public void onPlay(PlayCommand playCommand) {
            tryStartPlayer(playCommand.extra, playCommand.position);
        }

        @Override
        public void onPause(PlayCommand playCommand) {
            tryStartPlayer(playCommand.extra, playCommand.position);
        }

        @Override
        public void onBufferingPause(PlayCommand playCommand) {
            tryStartPlayer(playCommand.extra, playCommand.position);
        }

        @Override
        public void onRelease(PlayCommand playCommand) {
            KLog.info(TAG, "IdleStatus handleReleaseIdleEvent");
            SafeQueueOps.clear(pendingQueue);
            releaseWithState(false, 0, false);
        }

        /**
         * An error arriving while already idle changes nothing, and the status stays IDLE.
         */
        @Override
        public void onErrorIdle(PlayCommand playCommand) {
        }
    }

    /**
     * Status PLAY. A command that carries a position becomes a seek. A PLAY without a position
     * only re-notifies listeners with extra 11, because the player is already running.
     */
    public class PlayState extends PlayerState {

        @Override
        public void onIdle(PlayCommand playCommand) {
            releaseForDestroy(playCommand.extra, false);
        }

        @Override
        public void onPlay(PlayCommand playCommand) {
            if (playCommand.hasPosition) {
                seekToWithExtra(playCommand.position, playCommand.extra);
            } else {
                notifyPlayStateChangeInMainThread(playerStatus, 11);
            }
        }

        /**
         * A PAUSE with a position seeks without changing the status or notifying. Without a
         * position, pauseInner sets PAUSE and then pauses the player.
         */
        @Override
        public void onPause(PlayCommand playCommand) {
            if (playCommand.hasPosition) {
                seekPlayer(playCommand.position, playCommand.extra);
            } else {
                pauseInner(playCommand.extra);
            }
        }

        @Override
        public void onErrorIdle(PlayCommand playCommand) {
            releaseWithState(true, playCommand.extra, false);
        }

        @Override
        public void onRelease(PlayCommand playCommand) {
            releaseWithState(false, playCommand.extra, false);
        }

        /**
         * Buffering-pause while playing is handled as a full pause through pauseInner.
         */
        @Override
        public void onBufferingPause(PlayCommand playCommand) {
            pauseInner(playCommand.extra);
        }
    }

    /**
     * Status PAUSE. PLAY resumes through playInner, which only calls play() on the player. The
     * status moves to PLAY later, when an info callback (what 3 or -18) sets it.
     */
    public class PauseState extends PlayerState {

        @Override
        public void onIdle(PlayCommand playCommand) {
            releaseForDestroy(playCommand.extra, false);
        }

        @Override
        public void onPlay(PlayCommand playCommand) {
            playInner(playCommand.extra);
        }

        @Override
        public void onPause(PlayCommand playCommand) {
            if (playCommand.hasPosition) {
                seekPlayer(playCommand.position, playCommand.extra);
            } else {
                // A repeated pause only re-notifies listeners with the current status and extra
                // 10, the same extra that pause(boolean) sends.
                notifyPlayStateChangeInMainThread(playerStatus, 10);
            }
        }

        @Override
        public void onErrorIdle(PlayCommand playCommand) {
            releaseWithState(true, playCommand.extra, false);

        }

        @Override
        public void onRelease(PlayCommand playCommand) {
            releaseWithState(false, playCommand.extra, false);
        }

        @Override
        public void onBufferingPause(PlayCommand playCommand) {
        }

    }

    /**
     * Status PREPARED: preparation has finished but playback has not been confirmed. Without a
     * position, PLAY and PAUSE only post BUFFERING_PLAY or BUFFERING_PAUSE through
     * sendPlayerStatus. The UI therefore shows buffering until onInfo reports playback. Because
     * the new status is posted, further queued commands drained right now still find PREPARED.
     */
    public class PreparedState extends PlayerState {
        @Override
        public void onIdle(PlayCommand playCommand) {
            releaseForDestroy(0, false);
        }

        @Override
        public void onPlay(PlayCommand playCommand) {
            //没有PLAY一直缓冲
            if (playCommand.hasPosition) {
                seekToWithExtra(playCommand.position, playCommand.extra);
            } else {
                sendPlayerStatus(IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY, 3);
            }
        }

        @Override
        public void onPause(PlayCommand playCommand) {
            if (playCommand.hasPosition) {
                seekPlayer(playCommand.position, playCommand.extra);
            } else {
                sendPlayerStatus(IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE, 3);
            }
        }

        @Override
        public void onErrorIdle(PlayCommand playCommand) {
            releaseWithState(true, playCommand.extra, false);
        }

        @Override
        public void onRelease(PlayCommand playCommand) {
            releaseWithState(false, 0, false);
        }

        @Override
        public void onBufferingPause(PlayCommand playCommand) {
        }
    }

    /**
     * Status PREPARING, when the player cannot take commands yet. Play, pause and buffering-pause
     * are added to pendingQueue, and updatePlayerStatus(PREPARED) replays them in order through
     * processPendingStates. Release, error and idle commands run at once and discard the
     * preparation.
     */
    public class PreparingState extends PlayerState {

        @Override
        public void onBufferingPause(PlayCommand playCommand) {
            SafeQueueOps.add(pendingQueue, playCommand);
        }

        @Override
        public void onIdle(PlayCommand playCommand) {
            releaseForDestroy(playCommand.extra, false);
        }

        @Override
        public void onPlay(PlayCommand playCommand) {
            SafeQueueOps.add(pendingQueue, playCommand);
        }

        @Override
        public void onPause(PlayCommand playCommand) {
            SafeQueueOps.add(pendingQueue, playCommand);
        }

        @Override
        public void onErrorIdle(PlayCommand playCommand) {
            releaseWithState(true, playCommand.extra, false);
        }

        @Override
        public void onRelease(PlayCommand playCommand) {
            releaseWithState(false, playCommand.extra, false);
        }
    }

    /**
     * Status ERROR_IDLE acts like IDLE for start commands. Play, pause and buffering-pause each
     * retry through tryStartPlayer, which sees isSwitching true and prepares afresh.
     */
    public class ErrorIdleState extends PlayerState {

        @Override
        public void onIdle(PlayCommand playCommand) {
            releaseForDestroy(playCommand.extra, false);
        }

        @Override
        public void onPlay(PlayCommand playCommand) {
            tryStartPlayer(playCommand.extra, playCommand.position);
        }

        @Override
        public void onPause(PlayCommand playCommand) {
            tryStartPlayer(playCommand.extra, playCommand.position);
        }

        @Override
        public void onBufferingPause(PlayCommand playCommand) {
            tryStartPlayer(playCommand.extra, playCommand.position);
        }

        @Override
        public void onRelease(PlayCommand playCommand) {
            releaseWithState(false, playCommand.extra, false);
        }

        @Override
        public void onErrorIdle(PlayCommand playCommand) {
        }
    }

    /**
     * Status BUFFERING_PLAY. A positioned PLAY seeks and notifies, a plain PLAY calls play() on
     * the player, and PAUSE pauses it for real.
     */
    public class BufferingPlayState extends PlayerState {

        @Override
        public void onPlay(PlayCommand playCommand) {
            if (playCommand.hasPosition) {
                seekToWithExtra(playCommand.position, playCommand.extra);
            } else {
                playInner(playCommand.extra);
            }
        }

        @Override
        public void onPause(PlayCommand playCommand) {
            if (playCommand.hasPosition) {
                seekPlayer(playCommand.position, playCommand.extra);
            } else {
                pauseInner(playCommand.extra);
            }
        }

        @Override
        public void onIdle(PlayCommand playCommand) {
            releaseForDestroy(playCommand.extra, false);
        }

        @Override
        public void onErrorIdle(PlayCommand playCommand) {
            releaseWithState(true, playCommand.extra, false);
        }

        @Override
        public void onRelease(PlayCommand playCommand) {
            releaseWithState(false, playCommand.extra, false);
        }

        /**
         * Only relabels the status as BUFFERING_PAUSE and leaves the player alone. When buffering
         * ends, infoListener's what 702 branch sees BUFFERING_PAUSE, pauses the player and settles
         * in PAUSE.
         */
        @Override
        public void onBufferingPause(PlayCommand playCommand) {
            updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE, playCommand.extra);
        }
    }

    /**
     * Status BUFFERING_PAUSE handles play and pause like BUFFERING_PLAY. A second buffering-pause
     * is ignored because the status already says so.
     */
    public class BufferingPauseState extends PlayerState {
        @Override
        public void onPlay(PlayCommand playCommand) {
            if (playCommand.hasPosition) {
                seekToWithExtra(playCommand.position, playCommand.extra);
            } else {
                playInner(playCommand.extra);
            }
        }

        @Override
        public void onPause(PlayCommand playCommand) {
            if (playCommand.hasPosition) {
                seekPlayer(playCommand.position, playCommand.extra);
            } else {
                pauseInner(playCommand.extra);
            }
        }

        @Override
        public void onIdle(PlayCommand playCommand) {
            releaseForDestroy(playCommand.extra, false);
        }

        @Override
        public void onErrorIdle(PlayCommand playCommand) {
            releaseWithState(true, playCommand.extra, false);
        }

        @Override
        public void onRelease(PlayCommand playCommand) {
            releaseWithState(false, playCommand.extra, false);
        }

        @Override
        public void onBufferingPause(PlayCommand playCommand) {
        }
    }

    /**
     * Status COMPLETED. PLAY restarts through tryStartPlayer. COMPLETED is not a switching status,
     * so that path reuses the player with the same source instead of preparing anew, and seeks
     * when a HyVodPlayer reports play ended.
     */
    public class CompletedState extends PlayerState {

        @Override
        public void onIdle(PlayCommand playCommand) {
            releaseForDestroy(playCommand.extra, false);
        }

        @Override
        public void onPlay(PlayCommand playCommand) {
            tryStartPlayer(playCommand.extra, playCommand.position);
        }

        @Override
        public void onPause(PlayCommand playCommand) {
            KLog.info(TAG, "CompletedStatus can not pause");
        }

        @Override
        public void onErrorIdle(PlayCommand playCommand) {
            releaseWithState(true, playCommand.extra, false);
        }

        @Override
        public void onRelease(PlayCommand playCommand) {
            releaseWithState(false, playCommand.extra, false);
        }

        @Override
        public void onBufferingPause(PlayCommand playCommand) {
        }
    }


    //endregion

    public TimerTool.TimeListener timeListener;
    /**
     * Drives progress notifications once per timerInterval. updatePlayerStatus starts it on PLAY
     * and BUFFERING_PLAY, but only while initialMute is true. timeListener stops it once the
     * status leaves PLAY, and ERROR_IDLE, COMPLETED and IDLE stop it directly.
     */
    public TimerTool timerTool;

    //数据源
    public VodDefinitionInfo dataSource = new VodDefinitionInfo("");
    /**
     * Parsed form of dataSource's play URL, kept in step by setSource and null when that URL is
     * empty. getReportMap only checks whether it is null.
     */
    public Uri sourceUri = null;

    /**
     * Application context taken in init, so the proxy holds no Activity through this field.
     */
    public Context appContext;

    /**
     * Wraps surfaceTexture for non-SDK players. attachSurfaceToPlayer creates it once, and it is
     * released together with surfaceTexture by both release paths.
     */
    public Surface surface;
    /**
     * The texture kept from the first onSurfaceTextureAvailable, so it outlives the view being
     * detached. setSurfaceTextureToView puts it back on the view. A null value also tells the next
     * available texture to prepare the player.
     */
    public SurfaceTexture surfaceTexture;
    public KiwiTextureView textureView;
    /**
     * Render view for SDK players. It is read on playerThread and on the main thread, so it is
     * volatile and created under hyLayoutLock in getHyLayout. releaseForDestroy sets it to null,
     * so the next use builds a fresh layout.
     */
    public volatile HYMVideoLayout hyLayout;

    //播放时是否启动进度定时器
    public boolean initialMute = true;

    /**
     * Once ignoreNetCheck sets it, it stays true. handlePlay, handleRePlay and handleStatusChange
     * then skip the play-permission check.
     */
    public boolean netCheckIgnored;
    /**
     * Set by changeBackgroundPlay and returned by isBackgroundPlay. preparePlayer sets the
     * container's own keep-screen-on flag separately.
     */
    public boolean keepScreenOn;

    /**
     * Every queued operation passes through this handler, so the state changes made in
     * handleMessage happen on one looper, in the order they were posted.
     */
    public PlayerHandler handler;
    public IKiwiVideoPlayer videoPlayer;
    public AudioManager audioManager;
    public VideoPlayNetworkTool networkTool;
    /**
     * When false, requestAudioFocus and cancelAudioFocus do nothing.
     */
    public boolean audioFocusEnabled = true;
    /**
     * Copied from the config in init and never changed here. The value 2 selects HyVodPlayer in
     * createVideoPlayer and makes isHyPlayerMode true. Both 2 and 4 make isSdkPlayer true, and
     * getPlayerType maps each value to a name for reports.
     */
    public int playerType;

    //state
    public Queue<PlayCommand> pendingQueue = new LinkedBlockingDeque<>();
    /**
     * Loop flag. setLooper writes it, isLooping returns it, and completionListener restarts
     * playback when it is set. It also keeps the network tool registered after IDLE, COMPLETED and
     * ERROR_IDLE.
     */
    public boolean interrupted = false;
    /**
     * Last value given to mute(). preparePlayer applies it to non-SDK players, which SDK players
     * start muted. applyStatus then reapplies it on every status change that reaches it.
     */
    public boolean muted;
    /**
     * Progress timer period in milliseconds, so listeners get one update per second while playing.
     */
    public int timerInterval = 1000;

    public int screenOrientation = 0;//0:竖向；1:全屏；
    /**
     * Display style 0, 1 or 2. For SDK players toScaleMode turns it into a HYConstant.ScaleMode,
     * and any other value falls back to AspectFit. KiwiTextureView receives the raw value.
     */
    public int screenStyle;
    /**
     * Start position remembered when a new source arrives while paused. handlePlay uses it when
     * its own position is -1 and the source has changed, then resets it to -1.
     */
    public long pendingStartPosition = -1;
    /**
     * When false, a switch to wifi does not restart playback but still notifies the wifi
     * listeners.
     */
    public boolean replayOnNetChange = true;

    /**
     * Acts on audio focus only when the springboard helper does not ignore it. On focus loss it
     * pauses only if the app is in the background, playback is not already paused, and this proxy
     * is the active background player. Returning true reports that the loss or gain was handled
     * here.
     */
    public AudioFocusHelper.AudioFocusChangedCallback audioFocusCallback = new AudioFocusHelper.AudioFocusChangedCallback() {
        @Override
        public boolean onFocusLoss(boolean forcePause) {
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).isIgnoreAudioFocus()) {
                if (BaseApp.isForeGround() || isPause() || !BackgroundPlayManager.INSTANCE.isCurrentPlayerActive()) {
                    KLog.info(TAG, "onAudioFocusLoss jump");
                } else {
                    // pause(true) still goes through MSG_PAUSE with extra 10. The notification
                    // switch to its paused form is posted to the main thread.
                    pause(true);

                    BaseApp.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(true);
                        }
                    });
                    return true;
                }
            } else {
                KLog.info(TAG, "onAudioFocusLoss but isIgnoreAudioFocus");
            }
            return false;
        }

        @Override
        public boolean onFocusGain() {
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).isIgnoreAudioFocus()) {
                // Focus gain resumes only playback that is paused while the background
                // notification is showing, which is the case the loss branch creates. rePlay posts
                // MSG_REPLAY with extra 19 and position 0.
                if ((isPause() && ServiceCenter2.getService(IBackgroundPlayModule.class).isNotificationShowing())) {
                    rePlay();
                    BaseApp.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(false);
                        }
                    });
                    return true;
                }
            } else {
                KLog.info(TAG, "onAudioFocusGain but isIgnoreAudioFucus");
            }
            return false;
        }
    };
    /**
     * Parent that the player view is attached to. attachViewToContainer sets it only when the
     * parent's context is neither the Application nor a finished activity. In the
     * Application-context case it still adds the view but leaves this field as it was.
     * releaseForDestroy clears it.
     */
    public ViewGroup container;
    /**
     * Last view returned by getCurrentView. releaseForDestroy checks it so that it does not create
     * a view just to detach it.
     */
    public View currentView;
    public final Object hyLayoutLock = new Object();

    //region player event listeners
    public IKiwiVideoPlayer.OnPreparedListener preparedListener = new IKiwiVideoPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IKiwiVideoPlayer mp) {
            // PREPARED is posted through the handler instead of being set directly, so it lands
            // after the message being handled now. updatePlayerStatus(PREPARED) then drains
            // pendingQueue.
            sendPlayerStatus(IVideoPlayerConstance.PlayerStatus.PREPARED, 3);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onPrepared ——> PREPARED:%s", PitayaVideoPlayerProxy.this);
            }

            // A HyVodPlayer is left alone here. Any other player is started at once and, when
            // lastPosition is non-zero, sought to it.
            if (!(mp instanceof HyVodPlayer)) {
                mp.start();
                if (lastPosition != 0) {
                    mp.seekTo(lastPosition);
                }
            }
        }
    };
    public IKiwiVideoPlayer.OnVideoSizeChangedListener videoSizeListener = new IKiwiVideoPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IKiwiVideoPlayer mp, int width, int height) {
            // For non-SDK players the TextureView rescales itself to the new video size. SDK
            // layouts are left to the SDK.
            if (!isSdkPlayer()) {
                ensureTextureView().adaptVideoSize(width, height);
            }
            notifyVideoSizeChange(width, height);
            KLog.info(TAG, "onVideoSizeChanged width:%d,height:%d,%s", width, height, PitayaVideoPlayerProxy.this);
        }
    };
    public IKiwiVideoPlayer.OnCompletionListener completionListener = new IKiwiVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IKiwiVideoPlayer mp) {
            KLog.info(TAG, "onCompletion ——> COMPLETED:%s", PitayaVideoPlayerProxy.this);
            // With looping on, SDK players are told to play again with extra 11. Other players
            // report COMPLETED with extra 23 and reload the same source at position 1.
            // setDataSourceWithPosition passes 1 through unchanged, whereas 0 would become -1,
            // meaning no start position.
            if (interrupted) {
                if (isSdkPlayer()) {
                    playWithExtra(11, 0);
                }else {
                    VodDefinitionInfo currentData = mp.getDataSource();
                    sendPlayerStatus(IVideoPlayerConstance.PlayerStatus.COMPLETED, 23);
                    setDataSourceWithPosition(currentData, 1);
                }
            } else {
                // Without looping, both saved positions are cleared, so a later play starts from
                // the beginning.
                pendingPosition = -1;
                lastPosition = 0;
                sendPlayerStatus(IVideoPlayerConstance.PlayerStatus.COMPLETED, 12);
            }
        }

    };
    public IKiwiVideoPlayer.OnErrorListener errorListener = new IKiwiVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IKiwiVideoPlayer mp, int what, int extra) {
            // The failure goes to notifyVodPlayTime before the codes are checked, so even the
            // ignored case below is reported.
            notifyVodPlayTime(113, System.currentTimeMillis(), getReportMap());
            // Callbacks in which either code equals Integer.MIN_VALUE are otherwise ignored. The
            // rest release into ERROR_IDLE, using the player's extra when the network is up and 14
            // when it is down. onChangeToWifi replays only when statusExtra is 14 or 23.
            if (what != -2147483648 && extra != -2147483648) {
                if (ArkUtils.networkAvailable()) {
                    sendReleaseMessage(true, extra);
                } else {
                    sendReleaseMessage(true, 14);
                }
                KLog.info(TAG, "onError what:%s,extra:%s,%s", what, extra, PitayaVideoPlayerProxy.this);
            }
            return true;
        }
    };
    public IKiwiVideoPlayer.OnRenderStartListener renderStartListener = new IKiwiVideoPlayer.OnRenderStartListener() {
        @Override
        public boolean onRenderStart(IKiwiVideoPlayer mp) {
            KLog.info(TAG, "onRenderStart %s", PitayaVideoPlayerProxy.this);
            // Callbacks from a player other than the current one are rejected, while a null mp is
            // treated as the current player.
            if (mp != videoPlayer && mp != null) {
                KLog.error(TAG, "onRenderStart mp != mVideoPlayer");
                return false;
            } else {
                notifyVodPlayTime(103, System.currentTimeMillis(), getReportMap());
                notifyRenderStart();
                return true;
            }
        }
    };
    public long pendingPosition;

    public IKiwiVideoPlayer.OnInfoListener infoListener = new IKiwiVideoPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IKiwiVideoPlayer mp, int what, int extra) {
            KLog.info(TAG, "onInfo what[%d],extra[%d],%s", what, extra, PitayaVideoPlayerProxy.this);

            if (mp != videoPlayer && mp != null) {
                KLog.error(TAG, "onInfo mp != mVideoPlayer");
                return false;
            }

            // Codes 3, 701 and 702 are handled as rendering start, buffering start and buffering
            // end, which is how the debug logs label them.
            if (what == 3) {
                updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PLAY, 6);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onInfo ——> MEDIA_INFO_VIDEO_RENDERING_START：PLAY,%s", PitayaVideoPlayerProxy.this);
                }
            } else if (what == 701) {
                // Buffering start keeps the paused or playing distinction. From PAUSE or
                // BUFFERING_PAUSE the status becomes BUFFERING_PAUSE, and from any other status it
                // becomes BUFFERING_PLAY.
                notifyVodPlayTime(104, System.currentTimeMillis(), null);
                if (playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE || playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE) {
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE, 7);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_START：BUFFERING_PAUSE ,%s", PitayaVideoPlayerProxy.this);
                    }
                } else {
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY, 7);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_START：BUFFERING_PLAY,%s ", PitayaVideoPlayerProxy.this);
                    }
                }
            } else if (what == 702) {
                // On buffering end, BUFFERING_PLAY, PREPARING or PREPARED move to PLAY. For
                // non-SDK players, the start position that preparePlayer left in pendingPosition
                // is then applied, and seekToWithExtra resets it to -1 so it is applied once.
                notifyVodPlayTime(103, System.currentTimeMillis(), getReportMap());

                //如果状态跳转，缓冲结束，播放的返回
                if (playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY || playerStatus == IVideoPlayerConstance.PlayerStatus.PREPARING ||
                        playerStatus == IVideoPlayerConstance.PlayerStatus.PREPARED) {
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PLAY, 8);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_END： PLAY ,%s", PitayaVideoPlayerProxy.this);
                    }
                    if (!isSdkPlayer() && pendingPosition != -1) {
                        seekToWithExtra(pendingPosition, 8);
                    }
                }
                // Checked after the block above, which never leaves BUFFERING_PAUSE behind, so at
                // most one of the two branches runs. The player is paused before the status
                // becomes PAUSE.
                if (playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE) {
                    if (videoPlayer != null) {
                        videoPlayer.pause();
                    }
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PAUSE, 8);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onInfo ——> MEDIA_INFO_BUFFERING_END： PAUSE,%s", PitayaVideoPlayerProxy.this);
                    }
                }
            } else if(what == 10001){
                // extra is used as the rotation in degrees. The change is posted to the
                // TextureView because view properties are set on the UI thread.
                if(!isSdkPlayer() && textureView != null){
                    textureView.post(new Runnable() {
                        @Override
                        public void run() {
                            textureView.setRotation(extra);
                        }
                    });

                    if(ArkValue.debuggable()){
                        KLog.debug(TAG, "视频旋转角度：" + extra);
                    }
                }
            } else if (what == 801) {
                if(ArkValue.debuggable()){
                    KLog.debug(TAG,"视频不能seekTo，为直播视频");
                }
            } else if (what == -17){
                // Codes -17 and -18 set PAUSE and PLAY and keep the current statusExtra. -18 also
                // applies a pending start position, the same way buffering end does.
                updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PAUSE, statusExtra);
            } else if (what == -18){
                updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PLAY , statusExtra);

                if(!isSdkPlayer() && pendingPosition != -1){
                    seekToWithExtra(pendingPosition, 8);
                }
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onInfo ——> what:%s,%s", what, PitayaVideoPlayerProxy.this);
                }
            }
            return  true;
        }
    };

    /**
     * A single map reused across calls. getReportMap overwrites its keys each time and returns
     * this same instance.
     */
    public HashMap<String, String> reportMap = new HashMap<>();

    /**
     * Fills the url, duration and player type for the vod reports. In HYPlayer mode it adds two
     * 1/0 flags. vod_bingo_ts is 1 only when sourceUri is set and the source has a ts1 URL. The
     * HyVodPlayer cast sits inside the try, so an exception only drops those keys and logs in
     * debug builds.
     */
    private HashMap<String, String> getReportMap() {
        MapUtils.put(reportMap, "vod_url", dataSource.getPlayUrl());
        MapUtils.put(reportMap, "vod_duration", String.valueOf(getDuration()));
        MapUtils.put(reportMap, "vod_play_type", getPlayerType());

        if (isHyPlayerMode()) {
            try {
                MapUtils.put(reportMap, "vod_bingo_dns", String.valueOf(((HyVodPlayer)videoPlayer).isBingoDns() ? 1 : 0));
                MapUtils.put(reportMap, "vod_bingo_ts", String.valueOf(sourceUri == null || !dataSource.hasTs1Url() ? 0 : 1));
            } catch (Exception e) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, e);
                }
            }
        }
        return reportMap;
    }

    public IKiwiVideoPlayer.OnBufferingUpdateListener bufferingListener = new IKiwiVideoPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IKiwiVideoPlayer mp, int percent) {
            // The identity check drops updates from a player instance that has since been
            // replaced. The cache-time, playback, m3u8 and CDN listeners below use the same check.
            if (mp == videoPlayer) {
                updateBufferPercent(percent);
            }
        }
    };
    public IKiwiVideoPlayer.OnCacheTimeChangeListener cacheTimeListener = new IKiwiVideoPlayer.OnCacheTimeChangeListener() {
        @Override
        public void onCacheTimeChanged(IKiwiVideoPlayer mp, long cacheTime, long bufferedTime, long duration) {
            if (mp == videoPlayer) {
                notifyCacheTimeChangeInMainThread(cacheTime, bufferedTime, duration);
            }
        }
    };
    public IKiwiVideoPlayer.OnHyStaticListener hyStaticListener = new IKiwiVideoPlayer.OnHyStaticListener() {
        @Override
        public void onStatistic(HYConstant.VodStatisticsKey key, IKiwiVideoPlayer.VodBsStatisticsKey bsKey, HashMap<String, Long> map) {
            // Statistics are forwarded without the current-player check that the neighbouring
            // listeners make.
            notifyHyStaticInMainThread(key, bsKey, map);
        }
    };
    public IKiwiVideoPlayer.OnPlaybackTimeChangedListener playbackTimeListener = new IKiwiVideoPlayer.OnPlaybackTimeChangedListener() {
        @Override
        public void onPlaybackTimeChanged(IKiwiVideoPlayer mp, long container) {
            // The parameter named container shadows the field, and only its value is passed on as
            // the metadata time.
            if (mp == videoPlayer) {
                notifyMetadataChangeInMainThread(container);
            }
        }

        @Override
        public void onPlaybackProgress(IKiwiVideoPlayer mp, long buffered, long duration) {
            if (mp == videoPlayer) {
                notifyProgressChangeInMainThread(duration, buffered);
            }
        }
    };
    public IKiwiVideoPlayer.OnHyUpdateM3u8Listener m3u8Listener = new IKiwiVideoPlayer.OnHyUpdateM3u8Listener() {
        @Override
        public void onUpdateM3u8(IKiwiVideoPlayer mp, IVideoPlayerConstance.LiveVodUpdateDurationType type) {
            if (mp == videoPlayer) {
                notifyUpdateM3u8(type);
            }
        }
    };

    public IKiwiVideoPlayer.OnHyVodLiveCdnChangeListener cdnChangeListener = new IKiwiVideoPlayer.OnHyVodLiveCdnChangeListener() {
        @Override
        public void onCdnChanged(IKiwiVideoPlayer mp, long newId) {
            if (mp == videoPlayer) {
                notifyCdnChange(newId);
            }
        }
    };
    //endregion

    public PitayaVideoPlayerProxy(Context context, IPlayerConfig.PlayerConfig config) {
        // init sets up the handler, the state map and the tools, then posts MSG_INIT, so the
        // player itself is created on the handler's looper.
        init(context, config);
    }

    public PitayaVideoPlayerProxy(Context context) {
        // Without a config, autoplay is off and the remaining settings come from the builder.
        IPlayerConfig.PlayerConfigBuilder playerConfigBuilder = new IPlayerConfig.PlayerConfigBuilder();
        playerConfigBuilder.setAutoPlay(false);
        init(context, playerConfigBuilder.build());
    }

    /**
     * Mode 2 is the HyVodPlayer case. getReportMap and tryStartPlayer cast videoPlayer to
     * HyVodPlayer when this is true.
     */
    public boolean isHyPlayerMode() {
        return playerType == 2;
    }

    @Override
    public boolean isSwitching() {
        // IDLE and ERROR_IDLE both mean there is no usable session. tryStartPlayer then prepares
        // from scratch, and needRePlay reports true.
        return playerStatus == IVideoPlayerConstance.PlayerStatus.IDLE || playerStatus == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE;
    }

    @Override
    public boolean isIdle() {
        return isSwitching();
    }

    public final boolean isPlayingState() {
        return isPlaying();
    }

    public final boolean isNetworkIssue() {
        // Only HYPlayer mode can report a network issue, either a zero duration or no network.
        // handlePlay lets a play through its permission check when this is true.
        return (isHyPlayerMode() && getDuration() == 0) || (isHyPlayerMode() && !ArkUtils.networkAvailable());
    }

    public final boolean isErrorIdle() {
        return playerStatus == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE;
    }

    /**
     * Compares the requested dataSource with the player's source using isKUrlEquivalent. A missing
     * player, a player without a URL, or an exception all count as unchanged, so callers reuse the
     * player instead of releasing it.
     */
    public final boolean isSourceChanged() {
        if (videoPlayer == null) {
            return false;
        } else if (videoPlayer.getDataSource() == null || FP.empty(videoPlayer.getDataSource().getPlayUrl())) {
            return false;
        }

        try {
            VodDefinitionInfo currentDataSource = videoPlayer.getDataSource() == null ? null : videoPlayer.getDataSource();
            return !PlayUrlUtil.isKUrlEquivalent(dataSource, currentDataSource);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public long getBufferPosition() {
        return videoPlayer != null ? videoPlayer.getBufferPosition() : 0;
    }

    @Override
    public PlayerTsInfo getPlaybackState() {
        return videoPlayer != null ? videoPlayer.getPlaybackState() : null;
    }

    /**
     * Called by preparePlayer before setDataSource, so no callback from the new session is missed.
     * ensurePlayerCreated has just made videoPlayer non-null.
     */
    public final void bindPlayerListeners() {
        videoPlayer.setOnPreparedListener(preparedListener);
        videoPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        videoPlayer.setOnCompletionListener(completionListener);
        videoPlayer.setOnErrorListener(errorListener);
        videoPlayer.setOnInfoListener(infoListener);
        videoPlayer.setOnRenderStartListener(renderStartListener);
        videoPlayer.setOnBufferingUpdateListener(bufferingListener);
        videoPlayer.setOnHyStaticListener(hyStaticListener);
        videoPlayer.setOnPlaybackTimeChangedListener(playbackTimeListener);
        videoPlayer.setOnCacheTimeChangeListener(cacheTimeListener);
        videoPlayer.setOnHyUpdateM3u8Listener(m3u8Listener);
        videoPlayer.setOnHyVodLiveCdnChangeListener(cdnChangeListener);
    }

    /**
     * Fetched lazily. Both release methods set it to null, and startPlayback calls this method
     * again before the next start.
     */
    public final void initAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) BaseApp.gContext.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    /**
     * While PAUSE, the seek is sent as MSG_BUFFERING_PAUSE, so it becomes a positioned PAUSE and
     * playback stays paused. Otherwise MSG_SEEK_TO becomes a positioned PLAY. Example:
     * seekTo(30000) while paused gives PlayCommand(PAUSE, 22, 30000), and PauseState calls
     * seekPlayer(30000).
     */
    @Override
    public void seekTo(long startPosition) {
        KLog.info(TAG, "seekTo position[%d],%s", startPosition, this);
        boolean isPause = playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE;
        Message message = new Message();
        message.what = isPause ? PlayerHandler.MSG_BUFFERING_PAUSE : PlayerHandler.MSG_SEEK_TO;
        message.arg1 = isPause ? 22 : 15;
        message.obj = startPosition;
        handler.sendMessage(message);
    }

    public void setAudioFocusEnabled(boolean enabled) {
        this.audioFocusEnabled = enabled;
    }

    @Override
    public void captureFrame(ICaptureFrameCallback callback) {
        // Runs on the handler looper so it sees the current player. A player that is not a
        // HyVodPlayer answers with a null frame at once, and a null callback is then skipped.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (videoPlayer instanceof HyVodPlayer) {
                    ((HyVodPlayer)videoPlayer).captureFrame(callback);
                } else {
                    if (callback != null) {
                        callback.onCaptureFrame(null);
                    }
                }
            }
        });

    }

    /**
     * Under the TextureView contract, returning true lets the view release the texture, and false
     * keeps it alive. Below API 21 it always returns false. Otherwise it returns false whenever
     * the proxy holds a texture, so that texture can be put back when the view reappears.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surfaceTexture) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSurfaceTextureDestroyed :%s", this);
        }
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        if (PitayaVideoPlayerProxy.this.surfaceTexture == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the UI thread. The first texture, or any texture while no player exists, becomes the
     * kept texture and calls preparePlayer at lastPosition directly when a URL is set. Later
     * callbacks only put the kept texture back on the view, so playback continues on the same
     * surface.
     */
    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, final int width, final int height) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSurfaceTextureAvailable ,width[%d],height[%d],parentView: %s,%s", width, height, container, this);
        }
        if (this.surfaceTexture == null || videoPlayer == null) {
            this.surfaceTexture = surfaceTexture;

            if (!FP.empty(dataSource.getPlayUrl())) {
                preparePlayer(lastPosition);
            }

            setSurfaceTextureToView(PitayaVideoPlayerProxy.this.surfaceTexture);
        } else {
            setSurfaceTextureToView(PitayaVideoPlayerProxy.this.surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}

    /**
     * Listeners are cleared at once, before the queued destroy runs, so no callbacks reach them
     * while the teardown is still waiting.
     */
    public final void sendDestroyMessage(int status) {
        clearAllListeners();
        Message message = new Message();
        message.what = PlayerHandler.MSG_DESTROY;
        message.arg1 = status;
        handler.sendMessage(message);
    }

    /**
     * Posts the status change instead of applying it, so callbacks from the player take effect on
     * the handler looper after the commands already queued.
     */
    public final void sendPlayerStatus(IVideoPlayerConstance.PlayerStatus nextStatus, int extra) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updatePlayerStatus playerStatus[%s],mCurrentPlayStatus[%s],extra[%d],%s", nextStatus, playerStatus, extra, this);
        }
        Message message = new Message();
        message.what = PlayerHandler.MSG_SEND_STATUS;
        message.obj = nextStatus;
        message.arg1 = extra;
        handler.sendMessage(message);
    }

    /**
     * In handleMessage, arg1 1 selects ERROR_IDLE and 0 selects RELEASE_IDLE. arg2 becomes the
     * extra for releaseWithState.
     */
    public final void sendReleaseMessage(boolean error, int extra) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "release mCurrentState[%s],byError[%b],extra[%d],%s", playerStatus, error, extra, this);
        }
        Message message = new Message();
        message.what = PlayerHandler.MSG_RELEASE;
        message.arg1 = error ? 1 : 0;
        message.arg2 = extra;
        handler.sendMessage(message);
    }

    /**
     * Queues MSG_PAUSE, which handlePause turns into a PAUSE without a position. PLAY and
     * buffering states then pause the player, and PREPARING queues the command.
     */
    private void pause(boolean releaseInstance, int extra) {
        KLog.info(TAG, "pause needRelease[%b],extra[%d],%s", releaseInstance, extra, this);
        Message message = new Message();
        message.what = PlayerHandler.MSG_PAUSE;
        message.arg1 = extra;
        handler.sendMessage(message);
    }

    /**
     * 设置恢复播放
     */
    @Override
    public void resume() {
        // Sends the current position with the play. From PLAY or a buffering state this becomes a
        // seek in place. With no player the position is 0, which still counts as a position.
        KLog.info(TAG, "resume :%s", this);
        KLog.info("TestVideoPlayer","resume , pos:" +getCurrentPosition() );
        Message message = new Message();
        message.what = PlayerHandler.MSG_PLAY;
        message.arg1 = 11;
        message.obj = getCurrentPosition();
        handler.sendMessage(message);
    }

    @Override
    public void updateSourceUri(final String playUrl) {
        KLog.info(TAG, "updateSourceUri uri[%s],%s", playUrl, this);
        // Always asks for a paused load without a start position.
        updateSourceAndPlay(true, new VodDefinitionInfo(playUrl), -1);
    }

    @Override
    public void updateSourceUrl(String playUrl, long startPosition) {

        KLog.info(TAG, "TestupdateSourceAndPlay url=%s,position=%s", playUrl, startPosition);
        // setDataSourceWithPosition turns a start of 0 into -1 and keeps the player paused only if
        // it is PAUSE now.
        setDataSourceWithPosition(new VodDefinitionInfo(playUrl), startPosition);
    }

    public void updateSource(VodDefinitionInfo dataSource) {
        KLog.info(TAG, "updateSourceAndPlay url[%s],%s", dataSource, this);
        // Stays paused only if the status is PAUSE now, and starts from the current position taken
        // by getSavedPosition.
        updateSourceAndPlay(playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE, dataSource, getSavedPosition(dataSource != null ? dataSource.getPlayUrl() : ""));
    }

    @Override
    public void updateSourceAndPlay(boolean needPause, VodDefinitionInfo sourceUrl) {
        KLog.info(TAG, "updateSourceAndPlay needPause[%s] url[%s],%s", needPause, sourceUrl, this);
        updateSourceAndPlay(needPause, sourceUrl, getSavedPosition(sourceUrl != null ? sourceUrl.getPlayUrl() : ""));
    }

    /**
     * 如果播放地址更换了，则根据状态进行相应调整
     *
     * @param needPause     是否需要暂停
     * @param startPosition
     */
    @Override
    public void updateSourceAndPlay(boolean needPause, VodDefinitionInfo sourceUrl, long startPosition) {
        // SourceUpdate bundles three values because a Message has one obj.
        // updateSourceAndPlayInner unpacks them on the handler looper.
        KLog.info(TAG, "changeSource needPause[%b],uri[%s],%s", needPause, sourceUrl, PitayaVideoPlayerProxy.this);
        Message message = new Message();
        message.what = PlayerHandler.MSG_CHANGE_SOURCE;
        message.obj = new SourceUpdate(needPause, startPosition, sourceUrl);
        handler.sendMessage(message);
    }

    @Override
    public void setTrickPlaySpeed(double speed) {
        KLog.info(TAG, "setTrickPlaySpeed speed:%s,%s", speed, this);
        // Stored in the config first, so ensurePlayerCreated reapplies it to any new player. Only
        // a HyVodPlayer in mode 2 receives it at once, and that call happens on the caller's
        // thread.
        playerConfig.setSpeed(speed);
        if (isHyPlayerMode() && videoPlayer instanceof HyVodPlayer) {
            ((HyVodPlayer) videoPlayer).setTrickPlaySpeed(speed);
        }
    }

    @Override
    public double getTrickPlaySpeed() {
        // Reports 1, the normal speed, when no config exists.
        return playerConfig != null ? playerConfig.getSpeed() : 1;
    }

    @Override
    public void setVolume(int volume) {
        if (videoPlayer != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "setVolume, volume = %s", volume);
            }
            videoPlayer.setVolume(clampVolume(volume));
        }
    }

    /**
     * Clamps to 0..100. For example, -5 becomes 0, 150 becomes 100, and 40 is unchanged.
     */
    public final int clampVolume(int volume) {
        if (volume < 0) {
            volume = 0;
        } else if (volume > 100) {
            volume = 100;
        }
        return volume;
    }

    /**
     * Runs for MSG_UPDATE_LIVE_VOD_URL. Players other than HyVodPlayer ignore it.
     */
    public final void updateLiveVodUrlInner(String newUrl, String manifest) {
        KLog.info(TAG, "updateLiveVodUrlInner[%s],%s", newUrl, this);
        if (videoPlayer instanceof HyVodPlayer) {
            ((HyVodPlayer) videoPlayer).updateLiveVodUrl(newUrl, manifest);
        }
    }

    public void updatePlayerConfig(Map<String, Object> map) {
        // Null or empty maps are rejected before anything is posted.
        if (map == null || map.size() < 1) {
            KLog.info(TAG, "updatePlayerConfig fail");
            return;
        }
        KLog.info(TAG, "updatePlayerConfig %s", this);
        Message message = Message.obtain();
        message.what = PlayerHandler.MSG_UPDATE_PLAYER_CONFIG;
        message.obj = map;
        handler.sendMessage(message);
    }

    @Override
    public void mute(boolean isMute) {
        KLog.info(TAG, "mute:%b,%s", isMute, this);
        // The flag is stored even when no player exists, so preparePlayer and applyStatus can
        // apply it later.
        muted = isMute;
        if (videoPlayer != null) {
            videoPlayer.mute(isMute);
        }
    }

    /**
     * A position of -1 means no seek. The handler passes extra and position to handlePlay, which
     * checks play permission before the state machine sees the command.
     */
    public final void playWithExtra(int extra, long position) {
        KLog.info(TAG, "play extra:%s,%s", extra, this);
        Message message = new Message();
        message.what = PlayerHandler.MSG_PLAY;
        message.arg1 = extra;
        message.obj = position;
        handler.sendMessage(message);
    }

    /**
     * Called by clients and by preparePlayer. SDK players get a scale mode on their layout.
     * Otherwise an existing TextureView is updated through post, on its UI thread.
     */
    @Override
    public void updateVideoDisplayScreenStyle(int videoDisplayScreenStyle) {
        KLog.info(TAG, "updateVideoDisplayScreenStyle style:%d,%s", videoDisplayScreenStyle, this);
        screenStyle = videoDisplayScreenStyle;
        if (isSdkPlayer() && videoPlayer != null) {
            if (videoPlayer instanceof HyVodPlayer) {
                ((HyVodPlayer) videoPlayer).setVideoScaleMode(getHyLayout(), toScaleMode(screenStyle));
            } else if (videoPlayer instanceof HYLivePlayerWrapper) {
                ((HYLivePlayerWrapper) videoPlayer).setVideoScaleMode(getHyLayout(), toScaleMode(screenStyle));
            }
        } else if (textureView != null) {
            textureView.post(new Runnable() {
                @Override
                public void run() {
                    textureView.updateVideoDisplayScreenStyle(videoDisplayScreenStyle);
                    textureView.requestLayout();
                }
            });
        }
    }

    /**
     * Mapping: 0 gives AspectFit, 1 FillParent, 2 ClipToBounds, and any other value AspectFit.
     */
    public final HYConstant.ScaleMode toScaleMode(int screenStyle) {
        if (screenStyle == 0) {
            return HYConstant.ScaleMode.AspectFit;
        } else if (screenStyle == 1) {
            return HYConstant.ScaleMode.FillParent;
        } else if (screenStyle == 2) {
            return HYConstant.ScaleMode.ClipToBounds;
        }

        return HYConstant.ScaleMode.AspectFit;
    }

    /**
     * Only a KiwiTextureView receives the orientation. For SDK layouts, getCurrentView returns an
     * HYMVideoLayout and only the field changes.
     */
    @Override
    public void enterFullScreen() {
        if (screenOrientation == 1) {
            return;
        }
        screenOrientation = 1;
        View view = getCurrentView();

        if (view instanceof KiwiTextureView) {
            final KiwiTextureView textureView = ensureTextureView();
            textureView.updateScreenOrientation(screenOrientation);
            textureView.requestLayout();
        }
    }

    /**
     * Returns true only when it actually left full screen, and false if it was not in full screen.
     */
    @Override
    public boolean exitFullScreen() {
        if (screenOrientation == 1) {
            screenOrientation = 0;
            View view = getCurrentView();

            if (view instanceof KiwiTextureView) {
                final KiwiTextureView textureView = ensureTextureView();
                textureView.updateScreenOrientation(screenOrientation);
                textureView.requestLayout();
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing initialMute stops updatePlayerStatus from starting the progress timer on later PLAY
     * or BUFFERING_PLAY statuses.
     */
    public void markPlayerStarted() {
        initialMute = false;
    }

    /**
     * The flag is stored for every player type. Only a HyVodPlayer in mode 2 also gets native loop
     * play, and other players are restarted by completionListener.
     */
    @Override
    public void setLooper(boolean auto) {
        interrupted = auto;

        if (isHyPlayerMode()) {
            if (videoPlayer instanceof HyVodPlayer) {
                ((HyVodPlayer) videoPlayer).setLoopPlay(auto);
            }
        }
    }

    @Override
    public void changeBackgroundPlay(boolean enable) {
        keepScreenOn = enable;
    }

    /**
     * Requires networkTool, which initPlayer creates in the constructor.
     */
    @Override
    public void setNeedNetworkDialog(boolean enable) {
        networkTool.setMobileDataAllowed(enable);
    }

    /**
     * Bridges VideoPlayNetworkTool events to the proxy. Network type changes go to
     * networkChangeListeners, mobile-data consent resumes or pauses playback, and canAutoPlay
     * reports whether the status is PLAY.
     */
    public void initNetworkListener() {
        networkTool.setListener(new VideoPlayNetworkTool.NetworkToolListener() {
            @Override
            public void onChangeTo2G3G() {
                notifyChangeTo2G3GListeners();
            }

            @Override
            public void onChangeToNoNetwork() {
                notifyNoNetworkListeners();
            }

            @Override
            public void onChangeToWifi() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onChangeToWifi enableRePlayNetChange = %s", replayOnNetChange);
                }

                if (!replayOnNetChange) {
                    return;
                }
                // Wifi restarts playback only outside PAUSE and only when the last extra is 14 or
                // 23. errorListener and handleNetworkError set 14 when there is no network, and
                // completionListener sets 23 before reloading a looped video.
                if (playerStatus != IVideoPlayerConstance.PlayerStatus.PAUSE) {
                    if (statusExtra == 14 ||
                            statusExtra == 23) {
                        playWithExtra(20, lastPosition);
                        // playWithExtra is only queued, so this position is read before that play
                        // runs. The extra seek moves the player back to lastPosition when it
                        // differs.
                        if (getCurrentPosition() != lastPosition) {
                            seekTo(lastPosition);
                        }
                    }
                }

                notifyWifiListeners();
            }

            @Override
            public void onWifiResume() {
            }

            @Override
            public boolean canAutoPlay() {
                return isPlayingState();
            }

            @Override
            public void onMobileDataAgreed() {
                resumeAfterNetChange();
            }

            @Override
            public void onMobileDataRefused() {
                pauseAfterDisconnect();
            }

            @Override
            public void onMobileDataAllowedChanged(boolean allow) {
                // When mobile data is disallowed, playback pauses unless the check has been
                // ignored.
                pauseIfNotWifi(allow || netCheckIgnored);
            }
        });
    }

    /**
     * Registers the network tool's listener. It runs on each PLAY status, before a view is
     * attached, and when a looping play is blocked by the network.
     */
    public void stopNetworkCheck() {
        if (networkTool != null) {
            networkTool.registerNetworkListener();
        }
    }

    /**
     * Unregisters the listener. Callers are both release methods, onSlightDestroy, and IDLE or
     * COMPLETED when not looping, plus ERROR_IDLE unless the extra is 14 or looping is on.
     */
    public final void stopNetworkTool() {
        if (networkTool != null) {
            networkTool.unregisterNetworkListener();
        }
    }

    public final void notifyChangeTo2G3GListeners() {
        for (OnNetworkChangeListener l : networkChangeListeners) {
            l.onChangeTo2G3G();
        }
    }

    public final void notifyNoNetworkListeners() {
        for (OnNetworkChangeListener l : networkChangeListeners) {
            l.onChangeToNoNetwork();
        }
    }

    /**
     * Sent with extra 9 after the user refuses mobile data.
     */
    public final void pauseAfterDisconnect() {
        pause(false, 9);
    }

    /**
     * Returns at once when play is allowed. Otherwise only the PLAY status is paused, with extra
     * 18.
     */
    public final void pauseIfNotWifi(boolean isAllowed) {
        if (isAllowed) {
            return;
        }
        if (isPlaying()) {
            pause(false, 18);
        }
    }

    /**
     * Restarts from lastPosition with extra 20, the same call onChangeToWifi makes.
     */
    public final void resumeAfterNetChange() {
        playWithExtra(20, lastPosition);
    }

    public final void notifyWifiListeners() {
        for (OnNetworkChangeListener l : networkChangeListeners) {
            l.onChangeToWifi();
        }
    }

    /**
     * 获取播放类型
     *
     * @return
     */
    @Override
    public String getPlayerType() {
        // Any value without its own case, including 0, falls back by API level: ExoPlayer from API
        // 21, else MediaPlayer. The name is reported as vod_play_type.
        switch (playerType){
            case 3:
                return "MediaPlayer";
            case 1:
                return "ExoPlayer";
            case 2:
                return "HYPlayer";
            case 4:
                return "HYLivePlayer";
            default:
                if (Build.VERSION.SDK_INT >= 21) {
                    return "ExoPlayer";
                } else {
                    return "MediaPlayer";
                }
        }
    }

    @Override
    public String getSourceUrl() {
        return dataSource.getPlayUrl();
    }

    @Override
    public void pause(boolean userPause) {
        pause(userPause, 10);
    }

    /**
     * Sends -1, so playback resumes where the player is. From IDLE, tryStartPlayer receives -1 and
     * prepares without a start position.
     */
    @Override
    public void play() {
        playWithExtra(11, -1);
    }

    /**
     * Goes through handleRePlay, whose network check differs from handlePlay's, and then sends a
     * PLAY positioned at 0, which in PLAY seeks back to the start.
     */
    @Override
    public void rePlay() {
        KLog.info(TAG, "rePlay :%s", this);
        Message message = new Message();
        message.what = PlayerHandler.MSG_REPLAY;
        message.arg1 = 19;
        message.obj = 0;
        handler.sendMessage(message);
    }

    @Override
    public void setEnableRePlayNetChange(boolean enable) {
        replayOnNetChange = enable;
    }

    /**
     * Requested on every PLAY status, and skipped while paused or when focus handling is disabled.
     */
    @Override
    public void requestAudioFocus() {
        if (audioFocusEnabled && !isPause())
            AudioFocusHelper.getInstance().requestFocus(audioFocusCallback);
    }

    @Override
    public void ignoreNetCheck() {
        netCheckIgnored = true;
    }

    @Override
    public boolean isLooping() {
        return interrupted;
    }

    @Override
    public boolean isBuffering() {
        return playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE || playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY;
    }

    @Override
    public boolean isMute() {
        return false;
    }

    @Override
    public View getVideoView() {
        return getCurrentView();
    }

    /**
     * Types 2 and 4 render into an HYMVideoLayout and run the handler on playerThread. All other
     * types use the KiwiTextureView and the main looper.
     */
    @Override
    public boolean isSdkPlayer() {
        return playerType == 2 || playerType == 4;
    }

    /**
     * BUFFERING_PAUSE also counts, so buffering during a pause still reads as paused.
     */
    @Override
    public boolean isPause() {
        return playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE || playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE;
    }

    @Override
    public synchronized boolean isPlaying() {
        return playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY;
    }

    @Override
    public boolean isBackgroundPlay() {
        return keepScreenOn;
    }

    @Override
    public boolean isCompleted() {
        return playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED;
    }

    /**
     * A normal release arrives as RELEASE_IDLE. Every state sends it to releaseWithState, which
     * ends in IDLE.
     */
    @Override
    public void release() {
        sendReleaseMessage(false, 0);
    }

    /**
     * MSG_DESTROY is queued behind any commands already posted, so destroyInner runs after them.
     */
    @Override
    public void destroy() {
        KLog.info(TAG, "destroy:%s", this);
        handler.removeCallbacksAndMessages(this);
        sendDestroyMessage(0);
    }

    @Override
    public void destroy(ViewGroup container) {
        detachFromContainer(container);
        destroy();
    }

    /**
     * Only stops network monitoring. The player and its views are left as they are.
     */
    @Override
    public void onSlightDestroy() {
        stopNetworkTool();
    }


    /**
     * A replay is needed after idle, error or completion, the statuses in which a plain play has
     * no running session to resume.
     */
    @Override
    public boolean needRePlay() {
        return isSwitching() || playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED;
    }

    /**
     * Seeking is allowed only after playback has begun. PREPARING, PREPARED, COMPLETED and both
     * idle statuses refuse it.
     */
    @Override
    public boolean canSeek() {
        return playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY ||
                playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE ||
                playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY ||
                playerStatus == IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE;
    }

    @Override
    public int getPlayerExtra() {
        return this.statusExtra;
    }

    /**
     * Returns the current position for starting a new source, or -1 when url or dataSource is null
     * or the position is 0. Example: at 42000 ms the new source starts at 42000, and at 0 it
     * starts without a seek.
     */
    public final long getSavedPosition(String url) {
        long startPosition = -1;
        if (url != null && dataSource != null) {
            if (getCurrentPosition() == 0) {
                startPosition = -1;
            } else {
                startPosition = getCurrentPosition();
            }
        }
        return startPosition;
    }

    @Override
    public long getCurrentPosition() {
        if (videoPlayer != null) {
            return videoPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (videoPlayer != null) {
            return (int) videoPlayer.getDuration();
        }

        return 0;
    }

    /**
     * A HyVodPlayer reports its own height. Otherwise the TextureView's video height is used, and
     * the view is created if needed. getVideoWidth below works the same way.
     */
    @Override
    public int getVideoHeight() {
        if (videoPlayer instanceof HyVodPlayer) {
            return videoPlayer.getVideoHeight();
        }

        return ensureTextureView().getRealVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        if (videoPlayer instanceof HyVodPlayer) {
            return videoPlayer.getVideoWidth();
        }

        return ensureTextureView().getRealVideoWidth();
    }

    @Override
    public IVideoPlayerConstance.PlayerStatus getPlayerStatus() {
        return playerStatus;
    }

    /**
     * A start of 0 becomes -1, so callers cannot ask for an explicit seek to 0 through this
     * method.
     */
    @Override
    public void setDataSourceWithPosition(VodDefinitionInfo dataSource, long startPosition) {
        if (startPosition == 0) {
            startPosition = -1;
        }
        updateSourceAndPlay(playerStatus == IVideoPlayerConstance.PlayerStatus.PAUSE, dataSource, startPosition);
    }

    /**
     * Attachment is queued, so it runs after earlier commands on the handler looper.
     * attachViewToContainer then posts the view change to the main thread.
     */
    @Override
    public void attachToContainer(ViewGroup contain) {
        KLog.info(TAG, "attachToContainer container = %s,%s", contain, this);
        Message message = new Message();
        message.what = PlayerHandler.MSG_ATTACH_CONTAINER;
        message.obj = contain;
        handler.sendMessage(message);

    }

    public final void attachToContainerInner(ViewGroup contain) {
        attachViewToContainer(contain);
    }

    /**
     * The detach leaves container set, so needReattachView is later true and a start reattaches to
     * the same parent.
     */
    @Override
    public void detachFromContainer() {
        Message message = new Message();
        message.what = PlayerHandler.MSG_DETACH_CONTAINER;
        handler.sendMessage(message);
    }

    @VisibleForTesting
    public Looper getLooper() {
        return handler.getLooper();
    }

    /**
     * Looks up the handler object for playerStatus. A null command or event is logged and dropped,
     * and a status without an entry in stateMap does nothing.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void moveToState(PlayCommand playCommand) {
        if (playCommand == null || playCommand.event == null) {
            KLog.error(TAG, "playCommand = %s", playCommand == null ? "" : playCommand);
            return;
        }
        KLog.info(TAG, "moveToState mCurrentState [%s],target[%s],extra[%s],%s", playerStatus, playCommand.event, playCommand.extra, this);
        PlayerState playerState = MapUtils.get(stateMap, playerStatus, null);
        if (playerState != null) {
            playerState.dispatch(playCommand);
        }
    }

    public final void sendInitMessage() {
        Message message = new Message();
        message.what = PlayerHandler.MSG_INIT;
        handler.sendMessage(message);
    }

    /**
     * Order matters here. playerType is read before initHandler, which picks the looper from it,
     * and the handler exists before sendInitMessage posts MSG_INIT to it.
     */
    public final void init(Context context, IPlayerConfig.PlayerConfig playerConfig) {
        if (context != null) {
            appContext = context.getApplicationContext();
        } else {
            appContext = BaseApp.gContext.getApplicationContext();
        }

        if (playerConfig != null) {
            this.playerConfig = playerConfig;
        } else {
            IPlayerConfig.PlayerConfigBuilder playerConfigBuilder = new IPlayerConfig.PlayerConfigBuilder();
            playerConfigBuilder.setAutoPlay(false);
            this.playerConfig = playerConfigBuilder.build();
        }

        playerType = this.playerConfig.getPlayerType();

        initHandler();
        initPlayer();
        sendInitMessage();
    }

    /**
     * SDK players share the background thread. Other players get the main looper, so their
     * handleMessage and state changes run on the UI thread.
     */
    public final void initHandler() {
        KLog.error(TAG, "initialHandler %s" , playerType);
        if (isSdkPlayer()) {
            handler = new PlayerHandler(playerThread.getLooper());
        } else {
            handler = new PlayerHandler(Looper.getMainLooper());
        }
    }

    /**
     * Mobile data starts disallowed on the network tool. Until setNeedNetworkDialog(true),
     * ignoreNetCheck or user consent, handlePlay depends on what isPlayAllowed reports.
     */
    public final void initPlayer() {
        KLog.info(TAG, "init %s",this);
        initStateMap();
        networkTool = new VideoPlayNetworkTool(appContext);
        networkTool.setMobileDataAllowed(false);
        initNetworkListener();

        timerTool = new TimerTool();
        timeListener = new TimerTool.TimeListener() {
            @Override
            public void onStart() {
                // The timer stops itself once the status leaves PLAY, but this tick still reports
                // progress. SDK players report progress through playbackTimeListener instead.
                if (!isPlaying()) {
                    timerTool.stopTimer();
                }
                if (!isSdkPlayer()) {
                    notifyProgressChangeInMainThread(getCurrentPosition(), getDuration());
                }
            }

            @Override
            public void onIntervalArrive() {
                if (!isPlaying()) {
                    timerTool.stopTimer();
                }
                if (!isSdkPlayer()) {
                    notifyProgressChangeInMainThread(getCurrentPosition(), getDuration());
                }
            }
        };

        initAudioManager();
        // Unmutes the system music stream each time a proxy is built.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    /**
     * Holds one handler object per status. moveToState resolves the handler from playerStatus on
     * every command, so changing state means assigning playerStatus in updatePlayerStatus.
     */
    public final void initStateMap() {
        MapUtils.put(stateMap, IVideoPlayerConstance.PlayerStatus.IDLE, new IdleState());
        MapUtils.put(stateMap, IVideoPlayerConstance.PlayerStatus.PREPARING, new PreparingState());
        MapUtils.put(stateMap, IVideoPlayerConstance.PlayerStatus.PREPARED, new PreparedState());
        MapUtils.put(stateMap, IVideoPlayerConstance.PlayerStatus.BUFFERING_PAUSE, new BufferingPauseState());
        MapUtils.put(stateMap, IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY, new BufferingPlayState());
        MapUtils.put(stateMap, IVideoPlayerConstance.PlayerStatus.PAUSE, new PauseState());
        MapUtils.put(stateMap, IVideoPlayerConstance.PlayerStatus.PLAY, new PlayState());
        MapUtils.put(stateMap, IVideoPlayerConstance.PlayerStatus.COMPLETED, new CompletedState());
        MapUtils.put(stateMap, IVideoPlayerConstance.PlayerStatus.ERROR_IDLE, new ErrorIdleState());
    }

    /**
     * Message payload for MSG_CHANGE_SOURCE, where position -1 means no start position.
     */
    public static class SourceUpdate {
        public boolean needPause;
        public long position;
        public VodDefinitionInfo source;

        public SourceUpdate(boolean needPause, long position, VodDefinitionInfo info) {
            this.needPause = needPause;
            this.source = info;
            this.position = position;
        }
    }

    /**
     * Each message code is turned into either a PlayCommand for moveToState or a direct call to an
     * inner method, all on this handler's looper.
     */
    public class PlayerHandler extends Handler {
        final static int MSG_RELEASE = 4;
        final static int MSG_PLAY = 0;
        final static int MSG_PAUSE = 1;
        final static int MSG_SEEK_TO = 2;
        final static int MSG_BUFFERING_PAUSE = 3;
        final static int MSG_SEND_STATUS = 5;
        final static int MSG_CHANGE_SOURCE = 6;
        final static int MSG_REPLAY = 7;
        final static int MSG_ATTACH_CONTAINER = 8;
        final static int MSG_DETACH_CONTAINER = 9;
        final static int MSG_DESTROY = 10;
        final static int MSG_IDLE = 11;
        //初始化
        final static int MSG_INIT = 12;
        final static int MSG_UPDATE_LIVE_VOD_URL = 13;
        final static int MSG_UPDATE_PLAYER_CONFIG = 14;

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "TestS playerInner msg.what[%s],[%s] [%s]", msg.what, PitayaVideoPlayerProxy.this,Looper.myLooper() != Looper.getMainLooper());
            }

            switch (msg.what) {
                case MSG_IDLE:
                    PlayCommand playCommand = new PlayCommand(PlayEvent.IDLE, msg.arg2, false);
                    moveToState(playCommand);
                    break;
                case MSG_RELEASE:
                    if (msg.arg1 == 1) {
                        PlayCommand releaseErrorIdleEvent = new PlayCommand(PlayEvent.ERROR_IDLE, msg.arg2, true);
                        moveToState(releaseErrorIdleEvent);
                    } else {
                        PlayCommand releaseIdleEvent = new PlayCommand(PlayEvent.RELEASE_IDLE, msg.arg2, false);
                        moveToState(releaseIdleEvent);
                    }
                    break;
                case MSG_PLAY:
                    // An obj that is not a Long becomes 0, which is a real position and not the -1
                    // that means none.
                    handlePlay(msg.arg1, (msg.obj instanceof Long) ? (long) msg.obj : 0);
                    break;
                case MSG_PAUSE:
                    handlePause(msg.arg1);
                    break;
                case MSG_SEEK_TO:
                    // Seeks become PLAY commands with a position, so each state decides whether to
                    // seek, queue or start.
                    PlayCommand seekEvent = new PlayCommand(PlayEvent.PLAY, msg.arg1, (msg.obj instanceof Long) ? (long) msg.obj : 0);
                    moveToState(seekEvent);
                    break;
                case MSG_BUFFERING_PAUSE:
                    PlayCommand bufferingPauseEvent = new PlayCommand(PlayEvent.PAUSE, msg.arg1, (msg.obj instanceof Long) ? (long) msg.obj : 0);
                    moveToState(bufferingPauseEvent);
                    break;
                case MSG_SEND_STATUS:
                    // Statuses posted by callbacks through sendPlayerStatus are applied here
                    // directly and bypass the state handlers.
                    updatePlayerStatus((IVideoPlayerConstance.PlayerStatus) msg.obj, msg.arg1);
                    break;
                case MSG_CHANGE_SOURCE:
                    if (msg.obj instanceof SourceUpdate) {
                        updateSourceAndPlayInner(((SourceUpdate) msg.obj).needPause, ((SourceUpdate) msg.obj).position, ((SourceUpdate) msg.obj).source);
                    }
                    break;
                case MSG_REPLAY:
                    handleRePlay(msg.arg1, (msg.obj instanceof Long) ? (long) msg.obj : 0);
                    break;
                case MSG_ATTACH_CONTAINER:
                    attachToContainerInner((ViewGroup) msg.obj);
                    break;
                case MSG_DETACH_CONTAINER:
                    detachView(getCurrentView());
                    break;
                case MSG_DESTROY:
                    destroyInner(msg.arg1);
                    break;
                case MSG_INIT:
                    // Creates the player on this looper. For an autoplay HYPlayer it also adds the
                    // render layout at once, using the config's layout when one is given.
                    setupLivePlayer();
                    break;
                case MSG_UPDATE_LIVE_VOD_URL:
                    // obj is read as url and manifest separated by a comma, and a missing part
                    // becomes an empty string.
                    String urls = (String) msg.obj;
                    String[] splits = urls.split(",");
                    String newUrl = ArrayUtils2.getString(splits, 0, "");
                    String manifest = ArrayUtils2.getString(splits, 1, "");
                    updateLiveVodUrlInner(newUrl, manifest);
                    break;
                case MSG_UPDATE_PLAYER_CONFIG:
                    if (msg.obj instanceof Map) {
                        updatePlayConfigInner((Map<String, Object>) msg.obj);
                    }
                    break;
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "TestS playerInner end msg.what[%s],[%s]", msg.what, PitayaVideoPlayerProxy.this);
            }
        }

    }

    private void updatePlayConfigInner(Map<String, Object> map) {
        if (videoPlayer instanceof HyVodPlayer) {
            KLog.info(TAG, "updatePlayConfig");
            ((HyVodPlayer) videoPlayer).updatePlayerConfig(map);
        } else {
            KLog.info(TAG, "updatePlayConfig videoPlayer:%s", videoPlayer);
        }
    }

    /**
     * 设置播放源
     *
     * @param dataSourceInfo
     */
    public final void setSource(VodDefinitionInfo dataSourceInfo) {
        // A null source is ignored and the old one stays. An empty URL stores the object but
        // clears sourceUri.
        if (dataSourceInfo == null) {
            KLog.error(TAG, "setUpSource null");
            return;
        }
        dataSource = dataSourceInfo;
        if (!FP.empty(dataSourceInfo.getPlayUrl())) {
            sourceUri = Uri.parse(dataSourceInfo.getPlayUrl());
        } else {
            sourceUri = null;
        }

    }

    public final void handlePause(int extra) {
        KLog.info(TAG, "handlePause extra:%d,%s", extra, this);
        PlayCommand playCommand = new PlayCommand(PlayEvent.PAUSE, extra);
        moveToState(playCommand);
    }

    /**
     * An empty source is still stored, so later starts see no URL, and the player is released into
     * ERROR_IDLE with extra 12.
     */
    public final void updateSourceAndPlayInner(boolean needPause, long position, VodDefinitionInfo sourceInfo) {
        if (sourceInfo == null || FP.empty(sourceInfo.getPlayUrl())) {
            KLog.error(TAG, "updateSourceInner uri empty");
            setSource(sourceInfo);
            releaseWithState(true, 12, false);
            return;
        }

        notifyVodPlayTime(102, System.currentTimeMillis(), getReportMap());
        // An equivalent URL keeps the current player and merges the new details into dataSource. A
        // play from COMPLETED goes through handleRePlay, other plays through handlePlay, and every
        // branch uses extra 21.
        boolean sameUri = PlayUrlUtil.isKUrlEquivalent(sourceInfo, dataSource);
        if (sameUri) {
            dataSource.mergeFrom(sourceInfo);
            KLog.warn(TAG, "updateSourceAndPlay same uri[%s],pause[%s],%s", sourceInfo, needPause, this);
            if (!needPause) {
                if (playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
                    handleRePlay(21, position);
                } else {
                    handlePlay(21, position);
                }
            } else {
                handlePause(21);
            }
        } else {
            // A new URL replaces dataSource, so isSourceChanged becomes true and handlePlay
            // releases and restarts the player. When paused, the position waits in
            // pendingStartPosition for the next play.
            KLog.info(TAG, "updateSourceAndPlay not same uri[%s],%s", sourceInfo, this);
            setSource(sourceInfo);
            if (!needPause) {
                handlePlay(21, position);
            } else {
                this.pendingStartPosition = position;
                handlePause(21);
            }
        }
    }

    /**
     * Blocked only when the check is on, play is not allowed, and netResult holds. netResult is
     * true when the network is up or the player is not an SDK player. Example: an SDK player with
     * no network and no permission gets netResult false, and the replay goes on.
     */
    public final void handleRePlay(int extra, long position) {
        KLog.info(TAG, "handleRePlay extra:%d,%s,%s", extra, position, this);
        boolean netResult = networkTool.isPlayAllowed() || ArkUtils.networkAvailable() || !isSdkPlayer();
        if (!netCheckIgnored && !networkTool.isPlayAllowed() && netResult) {
            KLog.info(TAG, "handleRePlay error net extra:%d,%s", extra, this);
            // When looping, network monitoring is registered again.
            if (interrupted) {
                stopNetworkCheck();
            }
            handleNetworkError();
            return;
        }
        // A changed source is released first, so the PLAY below reaches IdleState and
        // tryStartPlayer prepares the new URL.
        if (isSourceChanged()) {
            releaseWithState(false, extra, false);
        }

        PlayCommand replayEvent = new PlayCommand(PlayEvent.PLAY, extra, position);
        moveToState(replayEvent);
    }

    /**
     * Unlike handleRePlay, a changed source is restarted directly through startPlayback(true)
     * instead of through a state. It uses pendingStartPosition when no position is given. Example:
     * the source changed while paused at 42000, then play() sends -1, and playback starts at
     * 42000.
     */
    public final void handlePlay(int extra, long position) {
        KLog.info(TAG, "handlePlay extra[%s],%s", extra, this);
        // The network gate. Unless the check is ignored or play is allowed, only a HYPlayer
        // network issue lets the play continue. Otherwise handleNetworkError pauses the player or
        // reports the problem.
        if (!netCheckIgnored && !networkTool.isPlayAllowed() && !isNetworkIssue()) {
            KLog.info(TAG, "handlePlay error net,extra[%s],%s", extra, this);
            if (interrupted) {
                stopNetworkCheck();
            }
            handleNetworkError();
            return;
        }

        if (isSourceChanged()) {
            releaseWithState(false, extra, false);
            startPlayback(true, position == -1 ? pendingStartPosition : position);
            pendingStartPosition = -1;
        } else {
            PlayCommand startPlayEvent = new PlayCommand(PlayEvent.PLAY, extra, position);
            moveToState(startPlayEvent);
        }
    }

    /**
     * For SDK players, reattaching is needed when the layout is missing or not inside container.
     * Otherwise it is also needed when no texture is kept yet, because preparation then waits for
     * onSurfaceTextureAvailable.
     */
    public final boolean needReattachView() {
        if (isSdkPlayer()) {
            return hyLayout == null || hyLayout.getParent() == null || hyLayout.getParent() != container;
        } else {
            return surfaceTexture == null || textureView.getParent() == null || textureView.getParent() != container;
        }
    }

    /**
     * Replays queued commands in arrival order, each through moveToState against the status at
     * that moment, so the first one sees PREPARED.
     */
    public final void processPendingStates() {
        if (!FP.empty(pendingQueue)) {
            PlayCommand pendingEvent = SafeQueueOps.poll(pendingQueue);
            while (pendingEvent != null) {
                moveToState(pendingEvent);
                pendingEvent = SafeQueueOps.poll(pendingQueue);
            }
        }
    }

    /**
     * Acts only while play is not allowed. With no network it pauses with 14 if playing, else only
     * reports 14. With the network up it pauses with 17 if playing, else registers monitoring and
     * reports 17. The non-playing branches set statusExtra without a status change.
     */
    public final void handleNetworkError() {
        if (!networkTool.isPlayAllowed()) {
            if (!ArkUtils.networkAvailable()) {
                if (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY) {
                    pauseInner(14);
                } else {
                    statusExtra = 14;
                    notifyPlayStateChangeInMainThread(playerStatus, 14);
                }
            } else {
                if (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY) {
                    pauseInner(17);
                } else {
                    stopNetworkCheck();
                    statusExtra = 17;
                    notifyPlayStateChangeInMainThread(playerStatus, 17);
                }
            }
        }

    }

    /**
     * The status is set before the player pauses, so listeners see PAUSE first. Without a player
     * nothing happens.
     */
    public final void pauseInner(int extra) {
        if (videoPlayer != null) {
            KLog.info(TAG, "PAUSE extra:%d,%s", extra, this);
            updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PAUSE, extra);
            videoPlayer.pause();
        }
    }

    /**
     * Leaves the status unchanged. The player's later info callback moves it to PLAY.
     */
    public final void playInner(int extra) {
        if (videoPlayer != null) {
            KLog.info(TAG, "PLAY extra:%d,%s", extra, this);
            videoPlayer.play();
        }
    }

    /**
     * Notifies with the current status and the new extra, and resets pendingPosition so buffering
     * end does not seek again. It then schedules a progress update.
     */
    public final void seekToWithExtra(long seekPosition, int extra) {
        if (videoPlayer != null) {
            KLog.info(TAG, "seekTo seekPosition:%s,extra:%d,%s", seekPosition, extra, this);
            notifyPlayStateChangeInMainThread(playerStatus, extra);
            pendingPosition = -1;
            videoPlayer.seekTo(seekPosition);
            updateProgressLater();
        }
    }

    /**
     * Performs the same seek without notifying and without touching pendingPosition, so a pending
     * start position still applies at buffering end.
     */
    public final void seekPlayer(long seekPosition, int extra) {
        if (videoPlayer != null) {
            videoPlayer.seekTo(seekPosition);
            updateProgressLater();
        }
    }

    /**
     * Reads position and duration on the main thread 800 ms after the seek, not at once.
     */
    public final void updateProgressLater() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                notifyProgressChangeInMainThread(getCurrentPosition(), getDuration());
            }
        }, 800);
    }

    /**
     * Creates a player only when none exists. A new player gets the configured speed, and outside
     * HYPlayer mode initialMute is turned back on, so the progress timer runs again.
     */
    public final void ensurePlayerCreated() {
        if (videoPlayer == null) {
            KLog.info(TAG, "CurrentPlayerConfig[%s],[%s]", playerType, this);
            this.videoPlayer = createVideoPlayer(appContext);
            setTrickPlaySpeed(playerConfig.getSpeed());
            initialMute = !isHyPlayerMode();
        }
    }

    /**
     * Debug builds use TextureView for stream mode 2 or when the app config asks for it. Release
     * builds need stream mode 2 and the dynamic config flag, which defaults to true.
     */
    public final boolean shouldUseTextureView() {
        if (ArkValue.debuggable()) {
            return playerConfig.getStreamMode() == 2 || AppConfig2.isUseHuyaTextureView();
        } else {
            return playerConfig.getStreamMode() == 2 &&
                    ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("vod_open_use_textureview",true);
        }
    }

    /**
     * Runs for MSG_INIT, the first message each proxy posts.
     */
    public final void setupLivePlayer() {
        ensurePlayerCreated();//创建player
        if (isHyPlayerMode() && playerConfig.isAutoPlay()) {
            if(playerConfig.getVideoLayout()!=null){
                hyLayout = playerConfig.getVideoLayout();
            }
            if (videoPlayer instanceof HyVodPlayer) {
                ((HyVodPlayer) videoPlayer).addVideoLayout(appContext, getHyLayout());
            }
        }
    }

    /**
     * Every type except 2 gets HYLivePlayerWrapper, 1 and 3 included. Type 2 builds a HyVodPlayer
     * with the loop flag, seekability, start position, source URL and a default CacheScene.
     */
    public final IKiwiVideoPlayer createVideoPlayer(Context context) {
        if (playerType != 2) {
            return new HYLivePlayerWrapper(appContext, shouldUseTextureView(), getPlayerConfig().isUseHardware());
        } else {
            IPlayerConfig.CacheScene cacheScene = new IPlayerConfig.CacheScene();
            return new HyVodPlayer(appContext, shouldUseTextureView(), getPlayerConfig().isUseHardware(),
                    interrupted, getPlayerConfig().isSeekable(), getPlayerConfig().getPosition(),
                    cacheScene.getType(), cacheScene.getBufferSize(), cacheScene.getCacheLevel(), getPlayerConfig().getSourceUrl());
        }
    }

    /**
     * Creates the matching view on demand as a side effect, so a detach through this method can
     * create a view that was never shown.
     */
    public final View getCurrentView() {
        if (isSdkPlayer()) {
            currentView = getHyLayout();
        } else {
            currentView = ensureTextureView();
        }
        return currentView;
    }

    /**
     * Double-checked creation: the volatile field and hyLayoutLock make the main thread and
     * playerThread end up with one layout.
     */
    public final HYMVideoLayout getHyLayout() {
        if(hyLayout == null){
            synchronized (hyLayoutLock){
                if(hyLayout == null){
                    if(ArkValue.debuggable()) {
                        KLog.debug(TAG, "initHYMVideoLayout :%s", this);
                    }
                    hyLayout = new HYMVideoLayout(appContext);
                    hyLayout.setBackgroundColor(Color.TRANSPARENT);
                    hyLayout.setId(R.id.kiwi_hy_video_layout);
                }

            }
        }
        return hyLayout;
    }

    public KiwiTextureView ensureTextureView() {
        ensureTextureViewCreated();
        return textureView;
    }

    public final void ensureTextureViewCreated() {
        if (textureView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "initTextureView :%s", this);
            }
            textureView = new KiwiTextureView(appContext);
            // The proxy is the listener, so onSurfaceTextureAvailable drives preparation for
            // non-SDK players.
            textureView.setSurfaceTextureListener(this);
            textureView.updateVideoDisplayScreenStyle(screenStyle);
        }

    }

    /**
     * 设置SurfaceTexture给相应的View展示
     */
    public final void setSurfaceTextureToView(SurfaceTexture texture) {
        // Skips the call when the view already holds this texture, so only a kept texture from an
        // earlier view is set again.
        TextureView view = ensureTextureView();

        if (view.getSurfaceTexture() != texture) {
            view.setSurfaceTexture(texture);
            view.requestLayout();
        }
    }

    /**
     * A full reset that does not rebuild the player, followed by release. SDK player objects stay
     * referenced after release. Other players are dropped, so ensurePlayerCreated makes a new one.
     */
    public final void destroyInner(int extra) {
        releaseForDestroy(extra, true);
        if (videoPlayer != null) {
            KLog.error(TAG, "destroyInner isHyPlayerInstance = %s", isSdkPlayer());
            videoPlayer.release();
            if (!isSdkPlayer()) {
                videoPlayer = null;
            }
        }
    }

    /**
     * 切换播放器，变量归零操作
     *
     * @param freePlayer
     */
    public final void releaseForDestroy(int extra, boolean freePlayer) {
        // With freePlayer false, the existing player is reset or a new one is created. With true,
        // as destroyInner passes, the player is left for release. The status always ends as IDLE
        // with extra 2, whatever extra is passed.
        KLog.info(TAG, "releaseInner,byDestroy[%s],extra[%s],%s", freePlayer, extra, PitayaVideoPlayerProxy.this);
        if (audioManager != null) {
            audioManager = null;
        }

        // Clears the queued commands, resume position, view, container, source, surfaces, focus,
        // listeners and SDK layout, so the next start behaves like a fresh player.
        SafeQueueOps.clear(pendingQueue);
        lastPosition = 0;

        if (currentView != null) {
            detachView(getCurrentView());
        }

        container = null;

        if (!freePlayer) {
            if (videoPlayer != null) {
                videoPlayer.reset();
            } else {
                ensurePlayerCreated();
            }
        }

        setSource(new VodDefinitionInfo(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        }

        cancelAudioFocus();

        clearAllListeners();
        releaseSurfaces();
        hyLayout = null;
        handler.removeCallbacksAndMessages(this);

        stopNetworkTool();
        updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.IDLE, 2);
    }

    public final void cancelAudioFocus() {
        if (audioFocusEnabled) {
            AudioFocusHelper.getInstance().cancelFocus(audioFocusCallback);
        }
    }

    public final void releaseSurfaces() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /**
     * @param byError 是否为错误导致
     */
    public final synchronized void releaseWithState(boolean byError, int extra, boolean shouldInit) {
        // Lighter than releaseForDestroy: it keeps container, source, pendingQueue, listeners,
        // hyLayout and lastPosition, so tryStartPlayer can restart the same URL. An autoplay SDK
        // player keeps its view attached. byError selects ERROR_IDLE with the given extra,
        // otherwise IDLE with 2.
        KLog.info(TAG, "releaseInner byError[%b],extra[%s],%s", byError, extra, this);
        if (audioManager != null) {
            audioManager = null;
        }
        if (!isSdkPlayer() || !playerConfig.isAutoPlay()) {
            detachView(getCurrentView());
        }

        if (!shouldInit) {
            if (videoPlayer != null) {
                videoPlayer.reset();
            } else {
                ensurePlayerCreated();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        }

        cancelAudioFocus();
        stopNetworkTool();
        if (byError) {
            updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.ERROR_IDLE, extra);
        } else {
            updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.IDLE, 2);
        }
    }

    /**
     * The only place a source is loaded. It binds listeners, sets the source and mute, applies the
     * display style, attaches the render target, enters PREPARING and starts preparation. SDK
     * players given a start position call start(position). Other players keep the position in
     * pendingPosition for the buffering-end seek. Any exception releases into ERROR_IDLE with
     * extra 1.
     */
    public final void preparePlayer(long startPosition) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "preparePlayer :%s", this);
        }
        ensurePlayerCreated();

        // Posted so the view call happens on the UI thread. container is checked again because it
        // can be cleared before the post runs.
        if (container != null) {
            container.post(new Runnable() {
                @Override
                public void run() {
                    if (container != null) {
                        container.setKeepScreenOn(true);
                    }
                }
            });
        }

        bindPlayerListeners();

        try {
            videoPlayer.setDataSource(dataSource);
            if (isSdkPlayer()) {
                // SDK players always start muted here, and applyStatus restores muted on the next
                // status change.
                videoPlayer.mute(true);
            } else {
                videoPlayer.mute(muted);
            }

            updateVideoDisplayScreenStyle(screenStyle);
            attachPlayerView();

            notifyVodPlayTime(101, System.currentTimeMillis(), null);
            // PREPARING is set before preparation starts, so commands that arrive meanwhile are
            // queued by PreparingState, and the 60-second timeout is armed.
            updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PREPARING, 0);
            if (isSdkPlayer()) {
                if (startPosition != -1) {
                    videoPlayer.start(startPosition);
                } else {
                    videoPlayer.prepareAsync();
                }
            } else {
                pendingPosition = startPosition;
                videoPlayer.prepareAsync();
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "PREPARING");
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, e);
            sendReleaseMessage(true, 1);
        }
    }

    /**
     * Needs surfaceTexture. A Surface is made once and reused until one of the release paths frees
     * it.
     */
    public final void attachSurfaceToPlayer() {
        if (surface == null) {
            surface = new Surface(surfaceTexture);
        }
        videoPlayer.setSurface(surface);
    }

    /**
     * Assigns playerStatus and statusExtra first, then runs the side effects of the new status,
     * cancels the prepare timeout on any status other than PREPARING, and notifies. PLAY goes
     * through handleStatusChange, so a play without permission becomes a pause or a report instead
     * of being announced.
     */
    public final void updatePlayerStatus(IVideoPlayerConstance.PlayerStatus nextStatus, int extra) {
        KLog.info(TAG, "updatePlayerStatus:%s,extra:%s,%s", nextStatus, extra, this);
        playerStatus = nextStatus;
        statusExtra = extra;
        switch (nextStatus) {
            case PREPARING:
                schedulePrepareTimeout();
                break;
            case BUFFERING_PLAY:
                if (initialMute) {
                    timerTool.startTimer(timerInterval, timeListener);
                }
                break;
            case PREPARED:
                // Drained here so the queued commands see PREPARED rather than PREPARING and are
                // applied instead of queued again.
                processPendingStates();
                break;
            case PLAY:
                stopNetworkCheck();
                requestAudioFocus();
                if (initialMute) {
                    timerTool.startTimer(timerInterval, timeListener);
                }

                BackgroundPlayManager.INSTANCE.updateNotificationFor(this, false);
                break;
            case PAUSE:
                BackgroundPlayManager.INSTANCE.updateNotificationFor(this, true);
                notifyProgressChangeInMainThread(getCurrentPosition(), getDuration());
                break;
            case ERROR_IDLE:
                // ERROR_IDLE keeps network monitoring when the extra is 14 or looping is on, so
                // onChangeToWifi can replay.
                if (statusExtra != 14
                        && !interrupted) {
                    stopNetworkTool();
                }
                timerTool.stopTimer();
                BackgroundPlayManager.INSTANCE.updateNotificationFor(this, true);
                break;
            case COMPLETED:
                notifyProgressChangeInMainThread(getCurrentPosition(), getDuration());
                if (!interrupted) {
                    stopNetworkTool();
                }

                timerTool.stopTimer();
                BackgroundPlayManager.INSTANCE.updateNotificationFor(this, true);
                break;
            case IDLE:
                if (!interrupted) {
                    stopNetworkTool();
                }
                timerTool.stopTimer();
                BackgroundPlayManager.INSTANCE.updateNotificationFor(this, true);
                break;
            default:
                break;
        }

        // Any status other than PREPARING cancels the pending prepare timeout.
        if (timeoutTask != null && playerStatus != IVideoPlayerConstance.PlayerStatus.PREPARING) {
            handler.removeCallbacks(timeoutTask);
        }
        if (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY) {
            handleStatusChange(nextStatus, extra);
        } else {
            applyStatus(nextStatus, extra);
        }
    }

    /**
     * The single prepare-timeout task, replaced on each PREPARING by schedulePrepareTimeout.
     */
    public Runnable timeoutTask;

    /**
     * Reapplies the mute flag before notifying, which is what unmutes SDK players after
     * preparePlayer muted them.
     */
    public final void applyStatus(IVideoPlayerConstance.PlayerStatus nextStatus, int extra) {
        if (videoPlayer != null) {
            videoPlayer.mute(muted);
        }
        notifyPlayStateChangeInMainThread(nextStatus, extra);
    }

    /**
     * SDK players are blocked only when the network is up but play is not allowed. Other players
     * are blocked whenever play is not allowed.
     */
    public final void handleStatusChange(IVideoPlayerConstance.PlayerStatus status, int extra) {
        if (isSdkPlayer()) {
            if (netCheckIgnored) {
                applyStatus(status, extra);
            } else if (ArkUtils.networkAvailable() && !networkTool.isPlayAllowed()) {
                handleNetworkError();
            } else {
                applyStatus(status, extra);
            }
        } else {
            if (netCheckIgnored) {
                applyStatus(status, extra);
            } else if (!networkTool.isPlayAllowed()) {
                handleNetworkError();
            } else {
                applyStatus(status, extra);
            }
        }
    }

    /**
     * Replaces any earlier task, so only the latest PREPARING is timed. Still PREPARING after 60
     * seconds with queued commands, the player is released without clearing the queue and
     * restarted from lastPosition with extra 16. Without queued commands it is released into
     * ERROR_IDLE with 16.
     */
    public final void schedulePrepareTimeout() {
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.PREPARING) {
                    KLog.error(TAG, "preparing time out state: %s", PitayaVideoPlayerProxy.this);
                    if (!FP.empty(pendingQueue)) {
                        releaseWithState(false, 0, false);
                        tryStartPlayer(16, lastPosition);
                        return;
                    }
                    sendReleaseMessage(true, 16);
                }
            }
        };
        handler.postDelayed(timeoutTask, 60 * 1000);
    }

    /**
     * SDK players add the layout to their player. Other players get the Surface made from the kept
     * texture.
     */
    public final void attachPlayerView() {
        if (isSdkPlayer()) {
            if (videoPlayer instanceof HyVodPlayer) {
                ((HyVodPlayer) videoPlayer).addVideoLayout(appContext, getHyLayout());
            } else if (videoPlayer instanceof HYLivePlayerWrapper) {
                ((HYLivePlayerWrapper) videoPlayer).addVideoLayout(appContext, getHyLayout());
            }
        } else {
            attachSurfaceToPlayer();
        }
    }

    /**
     * Without a URL it enters ERROR_IDLE with 13, only if not already there. From IDLE or
     * ERROR_IDLE it prepares, and while PREPARING it ignores the request. With the same source it
     * restarts the existing player, seeking to max(0, position) if a HyVodPlayer has ended, else
     * starting at position or in place. A changed source is released and restarted.
     */
    public final void tryStartPlayer(int extra, long position) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "tryStartPlayer extra:%s,position:%s,%s", extra, position, this);
        }
        if (TextUtils.isEmpty(dataSource.getPlayUrl())) {
            KLog.error(TAG, "mUri is null");
            if (!isErrorIdle()) {
                releaseWithState(true, 13, false);
            }
            return;
        }

        ensurePlayerCreated();

        if (isSwitching()) {
            startPlayback(false, position);
        } else {
            if (playerStatus == IVideoPlayerConstance.PlayerStatus.PREPARING) {
                KLog.warn(TAG, "mCurrentState is Preparing mCurrentState[%s],[%s]", playerStatus, PitayaVideoPlayerProxy.this);
                return;
            }

            if (!isSourceChanged() && videoPlayer != null) {
                videoPlayer.setDataSource(dataSource);
                if (isHyPlayerMode() && ((HyVodPlayer) videoPlayer).isPlayEnded()) {
                    videoPlayer.seekTo(Math.max(0, position));
                } else {
                    if (position != -1) {
                        videoPlayer.start(position);
                    } else {
                        videoPlayer.start();
                    }
                }

                // Non-SDK players are marked PLAY at once, while SDK players report it through
                // their own callbacks.
                if (!isSdkPlayer()) {
                    updatePlayerStatus(IVideoPlayerConstance.PlayerStatus.PLAY, extra);
                }
                return;
            }

            releaseWithState(false, extra, false);
            startPlayback(true, position);
        }
    }

    /**
     * SDK players attach their layout when needed and prepare at once. TextureView players that
     * need attaching only attach. Preparation then waits for onSurfaceTextureAvailable, which
     * prepares at lastPosition instead of the position given here.
     */
    public final void startPlayback(boolean force, long position) {
        initAudioManager();
        ensurePlayerCreated();
        if (isSdkPlayer()) {
            if (force || needReattachView()) {
                attachViewToContainer(container);
            }
            preparePlayer(position);
        } else {
            if (force || needReattachView()) {
                attachViewToContainer(container);
            } else {
                preparePlayer(position);
            }
        }

    }

    /**
     * A null parent returns early, and a finished activity is refused. The add runs on the main
     * thread: the view leaves its old parent, a player view already at index 0 of the target is
     * removed, and the new view goes in at index 0, filling and centered in a FrameLayout.
     */
    public final void attachViewToContainer(final ViewGroup parentView) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "attachToContainer parentView:[%s],[%s]", parentView, PitayaVideoPlayerProxy.this);
        }
        if (parentView == null) {
            KLog.warn(TAG, "attachToContainerInMainThread return because container %b", parentView == null);
            return;
        }
        stopNetworkCheck();
        if (parentView.getContext() == BaseApp.gContext) {
            KLog.error(TAG, "current container context is Application");
        } else if (KiwiVideoUtil.isActivityGone(parentView.getContext())) {
            KLog.error(TAG, "current container context is finish");
            return;
        } else {
            container = parentView;
        }
        final View playerView = getCurrentView();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (playerView != null && playerView.getParent() != parentView) {
                    KLog.info(TAG, "attachToContainerInMainThread real container[%s],view [%s],[%s]", parentView, playerView, PitayaVideoPlayerProxy.this);
                    ViewInflater.removeFromParent(playerView);
                    // Only a KiwiTextureView or HYMVideoLayout at index 0 is replaced, so other
                    // children of the container stay.
                    boolean hasOldView = parentView.getChildAt(0) instanceof KiwiTextureView || parentView.getChildAt(0) instanceof HYMVideoLayout;

                    if (hasOldView) {
                        parentView.removeViewAt(0);
                    }
                    if (parentView instanceof FrameLayout) {
                        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        param.gravity = Gravity.CENTER;
                        parentView.addView(playerView, 0, param);
                    } else {
                        parentView.addView(playerView, 0);
                    }

                    if (getAttachCallBack() != null) {
                        getAttachCallBack().onAttach(playerView);
                    }
                } else {
                    KLog.info(TAG, "attachToContainer parent same  dont need  attach");
                }
            }
        });
    }

    public final void detachView(View playerView) {
        detachViewFromContainer(playerView);
    }

    /**
     * The parent is checked on the calling thread and the removal runs on the main thread. An
     * exception from the removal is logged, not thrown.
     */
    public final void detachViewFromContainer(final View playerView) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "detachFromContainerInMainThread detachLayout%s,:%s", playerView, PitayaVideoPlayerProxy.this);
        }
        if (playerView == null || playerView.getParent() == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "detachFromContainerInMainThread real :%s", PitayaVideoPlayerProxy.this);
                }
                try {
                    ViewInflater.removeFromParent(playerView);
                } catch (Exception e) {
                    KLog.error(TAG, "detachFromContainerInMainThread", e);
                }
            }
        });

    }

}
