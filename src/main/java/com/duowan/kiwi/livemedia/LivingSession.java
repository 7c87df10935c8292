/*
 * Keeps one process-wide session for the live room being watched. It joins and leaves the channel,
 * wires player callbacks into the status, event and history services, and reacts to bus events
 * about the stream. A join runs through tryJoinChannel or joinChannelWithOptions to joinChannel.
 * joinChannel first tears down any current channel with leaveChannelAndView, then attaches
 * listeners, sets the in-channel bit and asks the live-info module to join; on success a delayed
 * runnable turns message receiving on. Leaving stops message receiving, detaches the VOD
 * listeners, resets status and players and clears the in-channel bit. Shared state across these
 * paths is the ticket manager, the in-channel bit in stateFlags, joinTime, the leaving flag and
 * the observable video size.
 */
package com.duowan.kiwi.livemedia;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.monitor.api.IVideoQualityReport;
import com.duowan.kiwi.barragecount.api.IBarrageCountModule;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.util.Performance;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveDecodeListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveInterfaceListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveMetaInfoListener;
import com.duowan.kiwi.hyplayer.api.live.ILivePlayStatusListener;
import com.duowan.kiwi.hyplayer.api.strategy.IPlayerStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy;
import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener;
import com.duowan.kiwi.hyplayer.api.vod.IVodRenderStartListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.voiceplay.IVoiceModule;
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveplayback.api.ILivePlaybackModule;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.LivePlayStatusEvent;
import app.core.LivingSession2;
import app.core.LiveVodSwitchEvent;
import app.core.BindingHelper;
import app.core.FloatPlayerHelper;
import app.core.PlayerCreatedEvent;
import app.core.IntRange2;
import app.core.CaptureCache;
import app.core.ServiceCenter2;
import app.core.WaterMarkEvent;
import app.core.DecoderSwitchedEvent;

public class LivingSession {
    /**
     * Created eagerly when the class loads. Its constructor registers it on the event bus and
     * binds the two history recorders, so both take effect as soon as the class is first touched.
     * getInstance returns this same object.
     */
    public static LivingSession instance = new LivingSession();
    private static final String TAG = "LivingSession";
    /**
     * Whether the chat, barrage count, props and game-live modules are told to receive messages.
     * It changes only through setReceiveMsg, so each module hears only real transitions.
     */
    public AtomicBoolean receivingMsg = new AtomicBoolean(false);
    /**
     * Wall-clock milliseconds of the last successful live join. A value of 0 means no live join is
     * active, which getLiveDurationSeconds reports as 0 seconds. It is reset to 0 on each join and
     * on live end.
     */
    public long joinTime;
    /**
     * Latest stream size seen by the meta-info listener, starting at stream 0 with width and
     * height -1. Views observe it through bindVideoSizeChange.
     */
    public DependencyProperty<IntRange2> videoSizeProperty;
    /**
     * Starts true and is set true again by every leave that passes its guard. setLeaving can
     * change it, and the live pause/resume listener copies it into each LivePlayStatusEvent.
     */
    public boolean leaving = true;
    /**
     * Bit set of session state. It starts at 0x01, which does not include the in-channel bit, so a
     * fresh session reports not in channel.
     */
    public int stateFlags = 0x01;
    /**
     * Value 0x02. Example: 0x01 | 0x02 gives 0x03 after setInChannelFlag, and 0x03 & ~0x02 gives
     * 0x01 after clearInChannelFlag.
     */
    private static final int IN_CHANNEL_FLAG = 0x01 << 1;
    /**
     * Holds the ticket and launch intent for the room. Joins read the ticket from here, and
     * resetSession swaps in a new instance.
     */
    public LivingSession2 liveTicketManager = new LivingSession2();
    /**
     * Read only through isJoinInProgress in this class.
     */
    public AtomicBoolean joinInProgress = new AtomicBoolean(false);

    /**
     * Posted with a delay by scheduleBizLoad after a join succeeds. The in-channel check means a
     * run that fires after the channel was left does nothing, so message receiving is not turned
     * back on for a room already left.
     */
    public Runnable receiveMsgRunnable = new Runnable() {
        @Override
        public void run() {
            if (isInChannelFlag()) {
                setReceiveMsg(true);
            }
        }
    };

    /**
     * Bridges live-stream player status into the status module, passing the stream id and a false
     * second argument. A begin also sends a watermark event and records the video-shown
     * performance point.
     */
    public ILivePlayStatusListener livePlayStatusListener = new ILivePlayStatusListener() {
        @Override
        public void onPlayBegin(long streamId) {
            ServiceCenter2.getService(ILiveStatusModule.class).onPlayBegin(streamId,false);
            ArkUtils.send(new WaterMarkEvent());
            Performance.recordPoint(Performance.Point.VideoShow);
        }

        @Override
        public void onPlayEnd(long streamId) {
            ServiceCenter2.getService(ILiveStatusModule.class).onPlayEnd(streamId,false);
        }

        @Override
        public void onPlayLoading(long streamId) {
            ServiceCenter2.getService(ILiveStatusModule.class).onPlayLoading(streamId,false);
        }
    };

    /**
     * VOD status callbacks report stream id 0 to the status module. Only playing, ended and
     * loading do any work; the other callbacks are empty.
     */
    public IVodPlayStatusListener vodPlayStatusListener = new IVodPlayStatusListener() {
        @Override
        public void onPlaying() {
            ServiceCenter2.getService(ILiveStatusModule.class).onPlayBegin(0,false);
            ArkUtils.send(new WaterMarkEvent());
            Performance.recordPoint(Performance.Point.VideoShow);
        }

        @Override
        public void onEnded() {
            // When a replay video finishes, the playback module is asked to advance to the next
            // one.
            ServiceCenter2.getService(ILivePlaybackModule.class).playNextVideo();
        }

        @Override
        public void onLoading() {
            ServiceCenter2.getService(ILiveStatusModule.class).onPlayLoading(0,false);
        }

        @Override
        public void onLoadedMetadata() {

        }

        @Override
        public void onTimeUpdate() {

        }

        @Override
        public void onCanPlay() {

        }

        @Override
        public void onWaiting() {

        }

        @Override
        public void onPause() {

        }
    };

    /**
     * Render start reports the same begin, watermark and performance point as onPlaying, so either
     * VOD signal can mark video as shown.
     */
    public IVodRenderStartListener vodRenderStartListener = new IVodRenderStartListener() {
        @Override
        public void onRenderStart() {
            ServiceCenter2.getService(ILiveStatusModule.class).onPlayBegin(0, false);
            ArkUtils.send(new WaterMarkEvent());
            Performance.recordPoint(Performance.Point.VideoShow);
        }
    };

    /**
     * Keeps the status module's pause state in step with the live player and broadcasts it
     * together with the current leaving flag.
     */
    public IPauseResumeListener livePauseResumeListener = new IPauseResumeListener() {
        @Override
        public void onPaused(long streamId) {
            ServiceCenter2.getService(ILiveStatusModule.class).toogleMediaPause(streamId,true);
            ArkUtils.send(new LivePlayStatusEvent(true,leaving));
        }

        @Override
        public void onResume(long streamId) {
            ServiceCenter2.getService(ILiveStatusModule.class).toogleMediaPause(streamId,false);
            ArkUtils.send(new LivePlayStatusEvent(false,leaving));
            // Resuming clears cached capture files; pausing keeps them.
            CaptureCache.clearCaptureFiles();
        }
    };

    /**
     * Same as the live pair, but it reports stream id 0, its event carries no leaving flag, and
     * the resume call passes an extra false argument.
     */
    public IPauseResumeListener vodPauseResumeListener = new IPauseResumeListener() {
        @Override
        public void onPaused(long streamId) {
            ServiceCenter2.getService(ILiveStatusModule.class).toogleMediaPause(0, true);
            ArkUtils.send(new LivePlayStatusEvent(true));
        }

        @Override
        public void onResume(long streamId) {
            ServiceCenter2.getService(ILiveStatusModule.class).toogleMediaPause(0, false,false);
            ArkUtils.send(new LivePlayStatusEvent(false));
            CaptureCache.clearCaptureFiles();
        }
    };

    /**
     * Only decoder switches are acted on, by broadcasting whether hardware decoding is now in use.
     */
    public ILiveDecodeListener liveDecodeListener = new ILiveDecodeListener() {
        @Override
        public void onVideoDecodeSlowNotify(long streamId, int value) {

        }

        @Override
        public void onHevcDecodeError(long streamId) {

        }

        @Override
        public void onDecoderSwitched(long streamId, boolean isHardware, boolean isChangedByUser, boolean isHevc) {
            ArkUtils.send(new DecoderSwitchedEvent(isHardware));
        }
    };

    public ILiveMetaInfoListener liveMetaInfoListener = new ILiveMetaInfoListener() {
        @Override
        public void onMetaInfo(int statisticsType, int value) {

        }

        // When the floating window is shown, the size goes to the bus and the property only while
        // the floating video must be kept and the app is in the foreground. The floating window
        // itself always gets the new size, and the early return skips the normal publish.
        // Otherwise the size goes to the bus and to videoSizeProperty.
        @Override
        public void onSizeChanged(long streamId, final int width, final int height) {
            if (FloatPlayerHelper.floatingVideo.isShown()) {
                if (FloatPlayerHelper.floatingVideo.needKeep() && BaseApp.isForeGround()) {
                    IntRange2 size = new IntRange2(streamId, width, height);
                    ArkUtils.send(size);
                    videoSizeProperty.set(size);
                }
                // Runs the floating window update on the main thread, whichever thread delivered
                // this callback.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        FloatPlayerHelper.floatingVideo.onVideoSizeChanged(streamId, width, height);
                    }
                });
                return;
            }
            IntRange2 size = new IntRange2(streamId, width, height);
            ArkUtils.send(size);
            videoSizeProperty.set(size);
        }


        @Override
        public void onPlayParam(int audioCodec, int audioPlayerBr, String audioTag, int audioTrafficRate, int videoCodec, boolean isSupportHDR, String videoTag) {

        }
    };

    /**
     * Forwards player creation to the bus. It supplies no surface and does not force hardware
     * decoding.
     */
    public ILiveInterfaceListener liveInterfaceListener = new ILiveInterfaceListener() {
        @Override
        public void onPlayerCreated() {
            ArkUtils.send(new PlayerCreatedEvent());
        }

        @Override
        public Surface createSurface() {
            return null;
        }

        @Override
        public boolean forceHardDecoder() {
            return false;
        }
    };

    /**
     * Registers on the event bus first, so the subscribed handlers below receive events for the
     * session's whole life. It then creates the size property and binds the two history recorders.
     */
    public LivingSession() {
        ArkUtils.register(this);

        videoSizeProperty = new DependencyProperty<IntRange2>(new IntRange2(0L, -1, -1));
        // Records a history entry when live info changes to a room that is live and has a
        // description, a notice and a capture image URL. Any missing piece skips the record.
        ServiceCenter2.getService(ILiveInfoModule.class).bindingLiveInfoChange(this, new ViewBinder<LivingSession, LiveChannelEvent.OnLiveInfoChange>(false) {
            @Override
            public boolean bindView(LivingSession viewHolder, LiveChannelEvent.OnLiveInfoChange liveInfoChange) {
                if (liveInfoChange == null) {
                    return false;
                }
                KLog.info(TAG, "enter onLiveInfoChanged");
                final ILiveInfo liveInfo = liveInfoChange.liveInfo;
                if (liveInfo == null || !liveInfo.isLiving()) {
                    return false;
                }

                final BeginLiveNotice liveNotice = liveInfo.getTNotice();
                if (TextUtils.isEmpty(liveInfo.getLiveDesc()) || liveNotice == null || TextUtils.isEmpty(liveNotice.sVideoCaptureUrl)) {
                    return false;
                }

                KLog.info(TAG, "add history to sql runnnable run");
                Model.LiveHistory liveHistory = new Model.LiveHistory();
                liveHistory.liveUid = String.valueOf(liveInfo.getPresenterUid());
                liveHistory.presenterUid = liveInfo.getPresenterUid();
                liveHistory.visitTime = System.currentTimeMillis();
                // A logged-out viewer is recorded with user uid 0.
                liveHistory.userUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() ? ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() : 0;
                liveHistory.contentIntro = liveInfo.getLiveDesc();
                liveHistory.gameName = liveInfo.getGameName();
                liveHistory.liveName = liveInfo.getLiveDesc();
                liveHistory.liveNick = liveInfo.getPresenterName();
                liveHistory.imageUrl = liveNotice.sVideoCaptureUrl;
                liveHistory.avatarUrl = liveInfo.getPresenterAvatar();
                liveHistory.lLiveCompatibleFlag = liveNotice.lLiveCompatibleFlag;
                liveHistory.gameId = liveInfo.getGameId();
                ServiceCenter2.getService(IUserInfoModule.class).onHostInfoResult(liveHistory);
                return false;
            }
        });
        // Records history when replay starts playing in a room that is not live; a false value or
        // a live room skips it. Unlike the live binder, the image comes from the room screenshot
        // and the compatibility flag is 0.
        ServiceCenter2.getService(ILivePlaybackModule.class).bindIsPlaying(this, new ViewBinder<LivingSession, Boolean>(false) {
            @Override
            public boolean bindView(LivingSession viewHolder, Boolean aBoolean) {
                if (!aBoolean) {
                    return false;
                }
                KLog.info(TAG, "enter live play back playing");
                final ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                if (liveInfo == null || liveInfo.isLiving()) {
                    return false;
                }

                KLog.info(TAG, "add history to sql runnnable run");
                Model.LiveHistory liveHistory = new Model.LiveHistory();
                liveHistory.liveUid = String.valueOf(liveInfo.getPresenterUid());
                liveHistory.presenterUid = liveInfo.getPresenterUid();
                liveHistory.visitTime = System.currentTimeMillis();
                liveHistory.userUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() ? ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() : 0;
                liveHistory.contentIntro = liveInfo.getLiveDesc();
                liveHistory.gameName = liveInfo.getGameName();
                liveHistory.liveName = liveInfo.getLiveDesc();
                liveHistory.liveNick = liveInfo.getPresenterName();
                liveHistory.imageUrl = liveInfo.getScreenShot();
                liveHistory.avatarUrl = liveInfo.getPresenterAvatar();
                liveHistory.lLiveCompatibleFlag = 0;
                liveHistory.gameId = liveInfo.getGameId();
                ServiceCenter2.getService(IUserInfoModule.class).onHostInfoResult(liveHistory);
                return false;
            }
        });
    }

    public static LivingSession getInstance() {
        return instance;
    }

    /**
     * Syncs the status module to the controller. If nothing is playing, the mobile-network prompt
     * is turned off. If media is paused, the status is marked paused and a paused event is
     * broadcast.
     */
    public void updatePlaybackState() {
        if (!ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying()) {
            ServiceCenter2.getService(ILiveStatusModule.class).toggle2G3GPrompt(0, false);
        }

        if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
            ServiceCenter2.getService(ILiveStatusModule.class).toogleMediaPause(0, true);
            ArkUtils.send(new LivePlayStatusEvent(true));
        }
    }

    /**
     * The tag is stored through the ticket manager's setPassword.
     */
    public void setSourceTag(String sourceTag) {
        liveTicketManager.setPassword(sourceTag);
    }

    /**
     * Only a true flag with a non-null ticket reactivates multi-line and marks it in channel. Any
     * other combination, such as true with a null ticket, marks it out of channel. Leaves call
     * this with false and null.
     */
    public void setMultiLineInChannel(boolean isInChannel, ILiveTicket channelTicket) {
        if (isInChannel && channelTicket != null) {
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInactivate(false);
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInChannel(true);
        } else {
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInChannel(false);
        }
    }

    /**
     * Returns the ticket of whichever manager is current; after resetSession this is the new
     * manager's ticket.
     */
    public ILiveTicket getLiveTicket() {
        return liveTicketManager.getTicket();
    }

    /**
     * Forgets the ticket and intent of the last room once its channel has been left.
     */
    public void resetSession() {
        liveTicketManager = new LivingSession2();
    }

    /**
     * Attaches eight listeners in all: VOD render, state and pause/resume, plus live status,
     * pause/resume, decode, meta-info and interface.
     */
    public void registerPlayerListeners(ILiveTicket channelTicket) {
        KLog.info("opensecond", "joinChannel");
        ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().registerRenderStartListener(vodRenderStartListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().registerPlayerStateListener(vodPlayStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerPlayStatusListener(livePlayStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerPauseResumeListener(livePauseResumeListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerDecodeListener(liveDecodeListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerMetaInfoListener(liveMetaInfoListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerInterfaceListener(liveInterfaceListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().registerPauseResumeListener(vodPauseResumeListener);
    }

    /**
     * The ticket must be non-null, since it is used before any check. Order matters here. The
     * previous channel is left first, and that leave clears the in-channel bit at its end, so
     * setInChannelFlag must come after it or the new join would look out of channel.
     */
    public final void joinChannel(final ILiveTicket channelTicket, final boolean isReserveList,
                             final boolean isKeepAlive, final boolean isNeedPullStreamWhenJump) {
        KLog.info(TAG, "joinChannel reset data fromOutSide=%b, needRetain=%b, isNeedPullStream=%b", isReserveList, isKeepAlive, isNeedPullStreamWhenJump);
        // Stores the pull-stream choice on the ticket before the join reads it.
        channelTicket.setPullStreamGetLivingInfo(isNeedPullStreamWhenJump);
        // Leaves with the view kept and no inner switch, passing isKeepAlive as the leave's
        // reserve-list argument. If no channel was joined, this returns at once.
        leaveChannelAndView(false, isKeepAlive, isNeedPullStreamWhenJump,false);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInChannel(true);

        // All player listeners are attached for a live ticket; a non-live ticket gets only the
        // VOD status and render listeners.
        if (channelTicket.isLiving()) {
            registerPlayerListeners(channelTicket);
        } else {
            ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().registerRenderStartListener(vodRenderStartListener);
            ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().registerPlayerStateListener(vodPlayStatusListener);
        }
        setInChannelFlag();
        // The duration reads 0 until onJoinSuccess stamps the time for a live ticket.
        joinTime = 0;
        ILiveInfoModule channelModule = ServiceCenter2.getService(ILiveInfoModule.class);
        // A missing live-info service only logs an error; the listeners and the in-channel bit set
        // above stay in place.
        if (channelModule != null) {
            channelModule.join(channelTicket, new ILiveInfoModule.JoinListener() {
                @Override
                public void onJoinStart() {
                    // At join start, a live ticket seeds channel status with whether the
                    // controller is already playing. A non-live ticket is marked not living,
                    // except that INVALID_LIVE does nothing and GAME_LIVE sends a not-living bus
                    // event instead.
                    if (channelTicket.isLiving()) {
                        boolean isMobilePlaying = ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying();
                        ServiceCenter2.getService(ILiveStatusModule.class).initChannelStatus(0, isMobilePlaying);
                    } else {
                        AlertHelperType alertHelperType = ServiceCenter2.getService(ILiveStatusModule.class).getAlertHelperType(0);
                        if (alertHelperType == AlertHelperType.INVALID_LIVE) {
                            return;
                        }
                        if (alertHelperType == AlertHelperType.GAME_LIVE) {
                            ArkUtils.send(new LiveChannelEvent.OnNotLiving());
                            return;
                        }
                        ServiceCenter2.getService(ILiveStatusModule.class).setNotLiving(0, null);
                    }
                }

                @Override
                public void onJoinSuccess() {
                    // Only live joins start the watch timer. Non-live joins leave joinTime at 0,
                    // so their duration reads 0.
                    if (channelTicket.isLiving()) {
                        joinTime = System.currentTimeMillis();
                        ServiceCenter2.getService(ILiveStatusModule.class).onJoinChannelSuccess();
                    }

                    // A kept-alive join marks the room's trace source as a room transfer.
                    if (isKeepAlive) {
                        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().setTraceSource("transferroom");
                    }

                    // For both live and non-live joins, message receiving starts after the
                    // module's load delay rather than at once.
                    scheduleBizLoad();
                }
            }, isReserveList);
        } else {
            KLog.error(TAG, "join channel get ChannelModule null");
        }
    }

    public void setLeaving(boolean islockVideo) {
        leaving = islockVideo;
    }

    public void setIntentAndTicket(Intent intent, ILiveTicket uxOpenInfoReq) {
        liveTicketManager.updateSession(intent, uxOpenInfoReq);
    }

    public void setIntent(Intent intent) {
        liveTicketManager.setIntent(intent);
    }

    /**
     * Whole seconds since the live join, truncated. Example: joinTime 100000 with now 190500 gives
     * 90500 / 1000 = 90. Returns 0 when joinTime is 0.
     */
    public long getLiveDurationSeconds() {
        if (joinTime == 0) {
            return joinTime;
        }
        return (System.currentTimeMillis() - joinTime) / 1000;
    }

    /**
     * Inverse of updatePlaybackState. If media is paused, it clears the pause state and broadcasts
     * that, then turns the mobile-network prompt back on.
     */
    public void resumePlayback() {
        //cancel live monitor task
        ServiceCenter2.getService(IVideoQualityReport.class).cancelReport();
        boolean hasPauseMedia = ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia();
        if (hasPauseMedia) {
            ServiceCenter2.getService(ILiveStatusModule.class).toogleMediaPause(0, false);
            ArkUtils.send(new LivePlayStatusEvent(false));
        }
        ServiceCenter2.getService(ILiveStatusModule.class).toggle2G3GPrompt(0, true);
    }

    /**
     * The intent is stored only when the join is not a reserve-list join and the intent is
     * non-null. A reserve-list join keeps the stored intent. The join then uses whatever ticket
     * the manager holds.
     */
    public void tryJoinChannel(Intent intent,final boolean isReserveList, final boolean isKeepAlive, final boolean isNeedPullStreamWhenJump) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "enter tryJoinChannel");
        }
        ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onVideoJoinChannel();
        if (!isReserveList && intent != null) {
            setIntent(intent);
        }
        joinChannelWithOptions(isReserveList, isKeepAlive, isNeedPullStreamWhenJump);
    }

    /**
     * Runs on the posting thread. It converts the duration back to milliseconds for the watch
     * record, so sub-second time is dropped: 90.5 seconds becomes 90, then 90000. A session with
     * no live join reports 0.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel leaveChannel) {
        long watchDuration = LivingSession.getInstance().getLiveDurationSeconds();
        watchDuration = watchDuration * 1000;
        ServiceCenter2.getService(IUserInfoModule.class).updateWatchDuration(LivingSession.getInstance().getLiveTicket().getPresenterUid(), watchDuration);
    }

    /**
     * Forwards network changes to the status module only while a live broadcast has begun or
     * replay is playing, together with whether the controller is playing. With no live info it
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveInfo == null) {
            return;
        }
        if (!(liveInfo.isLiving() && liveInfo.isBeginLiving()) && !ServiceCenter2.getService(ILivePlaybackModule.class).isPlaying()) {
            return;
        }
        ServiceCenter2.getService(ILiveStatusModule.class).onNetworkStatusChanged(0, event.newValue, ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying());
    }

    /**
     * Capture files are cleared after the join call returns, on every path into a join.
     */
    public void joinChannelWithOptions(boolean isReserveList, boolean isKeepAlive, boolean isNeedPullStreamWhenJump) {
        ILiveTicket channelTicket = liveTicketManager.getTicket();
        joinChannel(channelTicket, isReserveList, isKeepAlive, isNeedPullStreamWhenJump);
        CaptureCache.clearCaptureFiles();
    }

    /**
     * Joins without pulling the stream on jump.
     */
    public void joinChannelBasic(boolean isReserveList, boolean isKeepAlive) {
        joinChannelWithOptions(isReserveList, isKeepAlive, false);
    }

    public void leaveChannel() {
        leaveChannelWithView(false);
    }

    /**
     * Passes removeView through and always sets the pull-stream flag, so media is stopped.
     */
    public void leaveChannelWithView(boolean removeView) {
        leaveChannelAndView(removeView, false, true,false);
    }

    /**
     * keepLastPic lands in the pull-stream slot, so with removeView false and keepLastPic false
     * the media is not stopped.
     */
    public void leaveChannelRetain(boolean removeView, boolean keepLastPic) {
        leaveChannelAndView(removeView, false, keepLastPic,false);
    }

    /**
     * The argument here becomes isSwitchInner, not removeView. The view is never removed on this
     * path, and true skips the status reset.
     */
    public void leaveChannelSwitchInner(boolean removeView) {
        leaveChannelAndView(false, false,true,removeView);
    }
    /**
     *
     * @param removeView 是否移除 view
     * @param isSwitchInner 是否内部切换
     */
    public final void leaveChannelAndView(boolean removeView, boolean isReserveList, boolean isNeedPullStreamWhenJump, boolean isSwitchInner) {
        // Guards against a second leave. The bit is cleared only at the end of this method, so a
        // repeat call, or a leave before any join, returns here.
        if (!isInChannelFlag()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "has already leaveChannelOrGroupExtendMedia, return");
            }
            return;
        }
        KLog.info(TAG, "leaveChannelAndView needRemoveView=%b, needRetain=%b, isNeedPullStream=%b, switchInner=%b", removeView, isReserveList, isNeedPullStreamWhenJump,isSwitchInner);
        // Set before teardown; pause/resume events from the live listener report this value.
        leaving = true;
        setMultiLineInChannel(false, null);
        // Stops message delivery at once. A delayed receiveMsgRunnable that fires later sees the
        // cleared bit and does nothing.
        setReceiveMsg(false);
        ILiveInfoModule channelModule = ServiceCenter2.getService(ILiveInfoModule.class);
        if (channelModule != null) {
            channelModule.leave(isReserveList, isNeedPullStreamWhenJump, isSwitchInner);
        }
        // Clears replay state and the multi-line UI: no streams, bitrate -1 and no definition
        // list. The replay event handlers below fill these in again.
        ServiceCenter2.getService(ILivePlaybackModule.class).reset();
        ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().updatedMultiStream(0, 0, null);
        ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().updateCurrentReplayBitrate(-1);
        ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().updateVideoDefinition(null);
        // Only VOD listeners are removed here; live listeners stay registered across leaves.
        ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().unregisterRenderStartListener(vodRenderStartListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().unregisterPlayerStateListener(vodPlayStatusListener);
        // The status reset is skipped for an inner switch. It runs on the main thread, directly
        // when already there and posted otherwise. When posted, it may run after this method
        // returns.
        if (!isSwitchInner){
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ServiceCenter2.getService(ILiveStatusModule.class).resetLiveStatus(0, removeView);
            } else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ServiceCenter2.getService(ILiveStatusModule.class).resetLiveStatus(0, removeView);
                    }
                });
            }

        }

        // Paused media is resumed first, so the controller leaves the pause state before any stop
        // below.
        boolean hasPauseMedia = ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia();
        if (hasPauseMedia) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
        }

        // Media is stopped when the stream is to be pulled again on jump or the view is being
        // removed.
        if (isNeedPullStreamWhenJump || removeView) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
        }

        // Removing the view releases the player. Otherwise, if VOD is playing, a live/VOD switch
        // event with true and 0 is broadcast.
        if (removeView) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().release();
        } else if (ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
            ArkUtils.send(new LiveVodSwitchEvent(true, 0));
        }
        // The player reset, size reset and bit clear run on every leave that passed the guard. The
        // bit is cleared last, so the guard holds throughout teardown.
        ServiceCenter2.getService(IHYPlayerComponent.class).resetPlayer();
        videoSizeProperty.reset();
        clearInChannelFlag();
    }

    /**
     * Leaves only at the info module, with no reserve list, pull-stream on and no inner switch,
     * and clears the bit. Listeners, message receiving, players and status are left as they are.
     */
    public void leaveChannelQuietly() {
        ILiveInfoModule channelModule = ServiceCenter2.getService(ILiveInfoModule.class);
        if (channelModule != null) {
            channelModule.leave(false, true,false);
        }
        clearInChannelFlag();
    }

    /**
     * True only when bit 0x02 is set; bit 0x01 plays no part.
     */
    public boolean isInChannelFlag() {
        return (stateFlags & IN_CHANNEL_FLAG) != 0;
    }

    public void setInChannelFlag() {
        stateFlags |= IN_CHANNEL_FLAG;
    }

    public void clearInChannelFlag() {
        stateFlags &= ~IN_CHANNEL_FLAG;
    }

    public boolean isReceivingMsg() {
        return receivingMsg.get();
    }

    /**
     * compareAndSet succeeds only when the value actually flips, so a repeated call with the same
     * value notifies none of the four modules. Example: false to true notifies each module once,
     * and a second true does nothing.
     */
    public void setReceiveMsg(boolean isReceive) {
        if (receivingMsg.compareAndSet(!isReceive, isReceive)) {
            ServiceCenter2.getService(IPubTextModule.class).receiveMsg(isReceive);
            ServiceCenter2.getService(IBarrageCountModule.class).receiveMsg(isReceive);
            ServiceCenter2.getService(IPropsComponent.class).getPropsModule().receiveMsg(isReceive);
            ServiceCenter2.getService(IGameLiveModule.class).receiveMsg(isReceive);
            KLog.info(TAG, "receiveMsg=%s", isReceive);
        }
    }

    /**
     * If the info module is still in the channel, the stored ticket is queried again. Otherwise a
     * full join runs with no reserve list, no keep-alive and no stream pull.
     */
    public void refreshLiveInfo() {
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            ILiveTicket channelTicket = liveTicketManager.getTicket();
            ServiceCenter2.getService(ILiveInfoModule.class).queryLiveInfo(channelTicket);
        } else {
            joinChannelBasic(false, false);
        }
    }

    /**
     * Removing first keeps at most one run pending, so a quick rejoin restarts the delay instead
     * of stacking two runs.
     */
    public final void scheduleBizLoad() {
        ThreadUtils.removeCallbacksOnAvailableThread(receiveMsgRunnable);
        ThreadUtils.runAsyncOnAvailableThread(receiveMsgRunnable, ServiceCenter2.getService(ILiveInfoModule.class).getLoadBizDelay());
    }

    /**
     * Binds through the shared binding helper; pair it with unbindVideoSizeChange on the same
     * holder.
     */
    public <V> void bindVideoSizeChange(V viewHolder, ViewBinder<V, IntRange2> binder) {
        BindingHelper.bindingView(viewHolder, videoSizeProperty, binder);
    }

    public <V> void unbindVideoSizeChange(V viewHolder) {
        BindingHelper.unbinding(viewHolder, videoSizeProperty);
    }

    //1.anchor return from background
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAnchorDiving(LiveChannelEvent.OnAchorReturnBack event) {
        // Anchor back: clears the diving state for stream 0. The overload below, chosen by event
        // type, sets it.
        ServiceCenter2.getService(ILiveStatusModule.class).setIsAnchorDiving(0, false);
    }

    //1.anchor quit background
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAnchorDiving(LiveChannelEvent.OnAnchorDiving event) {
        ServiceCenter2.getService(ILiveStatusModule.class).setIsAnchorDiving(0, true);
    }

    //2.begin live notify
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBeginLiveNotify(LiveChannelEvent.OnLiveBegin event) {
        // A live start while replay is playing releases the VOD player and switches back to live
        // before the checks below.
        if (ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().release();
            ServiceCenter2.getService(IHYPlayerComponent.class).switchToLive(0);
        }
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // If the controller is already playing or paused, the live stream is left alone.
        if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying() || ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
            return;
        }
        // Media resumes and status is told the live began only when live info says the room is
        // live and the broadcast has begun.
        if (liveInfo != null && liveInfo.isLiving() && liveInfo.isBeginLiving()) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
            ServiceCenter2.getService(ILiveStatusModule.class).onLiveBegin(0);
        }
    }

    //3.end live notify
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd event) {
        // Stops the watch timer and resets voice play. It resumes then stops media, so the
        // controller is neither paused nor playing before the player reset.
        joinTime = 0;
        ServiceCenter2.getService(IVoiceModule.class).resetRealNeedVoicePlay();
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
        ServiceCenter2.getService(IHYPlayerComponent.class).resetPlayer();

        // For INVALID_LIVE or GAME_LIVE alert types, the end notice to the status module is
        // skipped; the media teardown above has still happened.
        AlertHelperType alertHelperType = ServiceCenter2.getService(ILiveStatusModule.class).getAlertHelperType(0);
        if (alertHelperType == AlertHelperType.INVALID_LIVE || alertHelperType == AlertHelperType.GAME_LIVE) {
            return;
        }
        ServiceCenter2.getService(ILiveStatusModule.class).onLiveEnd(0, null);
    }

    //4.change clarity notify
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRecordBitrateChange(LiveChannelEvent.OnRecordBitrateChange event) {
        // Replay events act only when live info exists, the broadcast has not begun and replay is
        // playing. An empty URL is logged and ignored.
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        boolean isPlaybackPlaying = ServiceCenter2.getService(ILivePlaybackModule.class).isPlaying();
        if (liveInfo != null && !liveInfo.isBeginLiving() && isPlaybackPlaying) {
            if (TextUtils.isEmpty(event.mUrl)) {
                KLog.info(TAG, "onRecordBitrateChange url is empty.");
                return;
            }
            // Only a VOD player handles a bitrate change. The new URL restarts at the current
            // position so playback keeps its place, then the bitrate info and UI follow. A non-VOD
            // player ignores the event.
            IPlayerStrategy playerProxy = ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer();
            if (playerProxy instanceof IVodStrategy) {
                IVodStrategy vodPlayerProxy = (IVodStrategy) playerProxy;
                vodPlayerProxy.startPlay(event.mUrl, vodPlayerProxy.getCurrentPosition());
                ServiceCenter2.getService(ILivePlaybackModule.class).setLivePlaybackBitrateInfo(event.mCurrentBitrate, event.mCurrentBitrateName);
                ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().updateCurrentReplayBitrate(event.mCurrentBitrate);
            }
        }
    }

    //5.play next video notify
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRecordPlayNext(LiveChannelEvent.OnRecordPlayNext event) {
        // Like a bitrate change, but it starts at the event's position, records the new vid, and
        // updates the definition list only when the event carries one.
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        boolean isPlaybackPlaying = ServiceCenter2.getService(ILivePlaybackModule.class).isPlaying();
        if (liveInfo != null && !liveInfo.isBeginLiving() && isPlaybackPlaying) {
            if (TextUtils.isEmpty(event.mUrl)) {
                KLog.info(TAG, "OnRecordPlayNext url is empty.");
                return;
            }
            IPlayerStrategy playerProxy = ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer();
            if (playerProxy instanceof IVodStrategy) {
                IVodStrategy vodPlayerProxy = (IVodStrategy) playerProxy;
                vodPlayerProxy.startPlay(event.mUrl, event.mPosition);
                ServiceCenter2.getService(ILivePlaybackModule.class).setPlayingVid(event.mVid);
                ServiceCenter2.getService(ILivePlaybackModule.class).setLivePlaybackBitrateInfo(event.mCurrentBitrate, event.mCurrentBitrateName);
                ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().updateCurrentReplayBitrate(event.mCurrentBitrate);
                if (event.mDefinitionList != null) {
                    ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().updateVideoDefinition(event.mDefinitionList);
                }
            }
        }
    }

    //6.play begin notify
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRecordPlayBegin(LiveChannelEvent.OnRecordPlayBegin event) {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        boolean isPlaybackPlaying = ServiceCenter2.getService(ILivePlaybackModule.class).isPlaying();
        if (liveInfo != null && !liveInfo.isBeginLiving() && isPlaybackPlaying) {
            if (TextUtils.isEmpty(event.mUrl)) {
                KLog.info(TAG, "onRecordPlayBegin url is empty.");
                return;
            }
            // Unlike the other replay handlers, a non-VOD player is switched to VOD at the event's
            // URL and position. The metadata and onRecordPlayBegin updates below therefore run for
            // either player type.
            IPlayerStrategy playerProxy = ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer();
            if (playerProxy instanceof IVodStrategy) {
                IVodStrategy vodPlayerProxy = (IVodStrategy) playerProxy;
                vodPlayerProxy.startPlay(event.mUrl, event.mPosition);
            } else {
                ServiceCenter2.getService(IHYPlayerComponent.class).switchToVod(event.mUrl, event.mPosition, 0, true);
            }
            ServiceCenter2.getService(ILivePlaybackModule.class).setPlayingVid(event.mVid);
            ServiceCenter2.getService(ILivePlaybackModule.class).setLivePlaybackBitrateInfo(event.mCurrentBitrate, event.mCurrentBitrateName);
            ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().updateCurrentReplayBitrate(event.mCurrentBitrate);
            if (event.mDefinitionList != null) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().updateVideoDefinition(event.mDefinitionList);
            }
            ServiceCenter2.getService(ILiveStatusModule.class).onRecordPlayBegin(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClearTraceSource(LiveChannelEvent.OnClearTraceSource event) {
        // Delegates trace clearing to the ticket manager.
        liveTicketManager.stripNearbyTrace();
    }

    public boolean isJoinInProgress() {
        return joinInProgress.get();
    }
}
