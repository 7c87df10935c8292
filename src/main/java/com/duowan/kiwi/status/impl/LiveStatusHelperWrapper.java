/*
 * Turns player, network and live-room events into LivingStatus values for one player id (with
 * other line ids passed explicitly), and routes them to a current alert helper and, in some cases,
 * a previous one that draw the status overlay. Event methods feed dispatchAlertUpdate. It gates
 * each status against live and playback state, then on the main thread checks it with
 * filterLivingStatus against the status stored in playerStatusMap, stores it and forwards it.
 * createAlertHelper, connectAlertHelper and destroyAlertHelperIfNeeded swap helpers. While a
 * floating, FM floating, U3D or REAL_TIME_LIVE helper is current, the helper underneath is kept as
 * lastAlertHelper and restored when that one is destroyed. liveStatus, anchorDiving, paused and
 * savedLivingStatus are shared by all the event methods.
 */
package com.duowan.kiwi.status.impl;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListenerAdapter;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveplayback.api.ILivePlaybackModule;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.status.api.AlertHelperStatusListener;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.ILiveStatusHelper;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.status.api.LiveScreenScaleType;
import com.duowan.kiwi.status.api.LivingStatus;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.BaseAlertHelper;
import app.core.FlagHolder;
import app.core.FloatPlayerHelper;
import app.core.FmAlertHelper;
import app.core.FmFloatingAlertHelper;
import app.core.GameAlertHelper;
import app.core.ImmerseAlertHelper;
import app.core.LivingAlertHelper;
import app.core.LivingAlertHelper2;
import app.core.LivingStatusAlertHelper;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.StarShowAlertHelper;
import app.core.VodAlertHelper;

public class LiveStatusHelperWrapper {
    private static final String TAG = "LiveStatusHelperWrapper";

    /**
     * END is set by onLiveStopped and onNoLiving. With it, checkVideoPlayerStatus drops non-start
     * events for player 0, updateStartStatus shows Live_Stopped instead of Channel_Starting, and
     * onChannelSuccess is ignored. Begin-live, video start, record play, gang-up, pay,
     * watch-together and reset events set it back to DEFAULT.
     */
    public enum LiveStatus {
        END,     //直播结束
        DEFAULT;
    }

    public LiveStatus liveStatus = LiveStatus.DEFAULT;

    /**
     * Id used by every method that takes no player id. Id 0 is treated as the main line in
     * checkVideoPlayerStatus and dispatchAlertUpdate.
     */
    public long playerId;
    public BaseAlertHelper alertHelper; //当前使用中的alertHelper
    public AlertHelperType alertHelperType;   //当前alertHelper的模式

    /**
     * Filled when a floating, FM floating, U3D or playback helper is created on top of a regular
     * one, or when a shown floating helper is parked instead of destroyed. Once the overlay is
     * destroyed it becomes the current helper again.
     */
    public BaseAlertHelper lastAlertHelper; //上一个使用过的alertHelper
    public AlertHelperType lastAlertHelperType;   //上一个alertHelper的模式

    /**
     * While true, stop and resume events show Live_Anchor_Diving instead of their own status, and
     * begin-live and FLV retry failure show it instead of loading. Every end and reset event
     * clears it.
     */
    public boolean anchorDiving = false;
    /**
     * Passed straight to game and immersive helpers as their vod-playing flag whenever it changes.
     */
    public boolean paused = false;
    public LiveScreenScaleType screenScaleType = LiveScreenScaleType.Expand;
    /**
     * Taken from a REAL_TIME_LIVE helper's mLivingStatus when that helper is destroyed. The next
     * dispatch made while GAME_LIVE is current replaces its own status with this one, once, and
     * then clears it.
     */
    public LivingStatus savedLivingStatus;

    /**
     * Last accepted status for each player id; an absent id reads as InValid through
     * getPlayerLivingStatus. It is read on the caller's thread in checkVideoPlayerStatus and
     * written inside main-thread runnables, hence the concurrent map.
     */
    public final Map<Long, LivingStatus> playerStatusMap = new ConcurrentHashMap<>();

    /**
     * Subscribes to this player's multi-line module so stream-switch problems show up as alerts. A
     * failed switch dispatches Cdn_Switching and slow video decoding dispatches Video_Omx_Slow,
     * both for the field playerId.
     */
    public LiveStatusHelperWrapper(long playerId) {
        this.playerId = playerId;
        alertHelperType = AlertHelperType.INVALID_LIVE;
        lastAlertHelperType = AlertHelperType.INVALID_LIVE;
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule(playerId).addMultiStreamSwitchListener(new IMultiStreamSwitchListenerAdapter() {
            @Override
            public void onSwitchFinish(boolean success) {
                super.onSwitchFinish(success);

                // Only failures are reported; after a successful switch the status is left to
                // later player events.
                if (!success) {
                    updateCurrentPlayerStatus(LivingStatus.Cdn_Switching);
                }
            }

            @Override
            public void onVideoDecodeSlow(int count) {
                super.onVideoDecodeSlow(count);
                updateCurrentPlayerStatus(LivingStatus.Video_Omx_Slow);
            }
        });
    }

    /**
     * Writes the map directly, with no filter and no helper update. Callers use it to prime the
     * stored status so the next filterLivingStatus compares against it instead of whatever
     * blocking status was stored before.
     */
    private void setCurrentLivingStatus(long playerId, @NonNull LivingStatus livingStatus) {
        MapUtils.put(playerStatusMap, playerId, livingStatus);
    }

    /**
     * The same boolean goes to GameAlertHelper.setVodPlaying or
     * ImmerseAlertHelper.setVodPlayingFlag; other helper types get nothing.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (alertHelper != null && alertHelper instanceof GameAlertHelper) {
            ((GameAlertHelper) alertHelper).setVodPlaying(paused);
        }
        if (alertHelper instanceof ImmerseAlertHelper) {
            ((ImmerseAlertHelper) alertHelper).setVodPlayingFlag(paused);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * 视频状态变化的检查方法
     *
     * @param playerId   播放器id
     * @param isStart    是否为开始状态
     * @param isAudioPayOnly 是否只播放音频
     * @return 是否继续处理状态变化
     */
    public boolean checkVideoPlayerStatus(final long playerId, final boolean isStart, final boolean isAudioPayOnly) {
        // Checks run in order and the first match wins, so true means no branch took over the
        // event. A non-start event for player 0 after live end is dropped. With the network down,
        // the event is always consumed, even a start. A non-start event during a failed CDN switch
        // is ignored. A non-start event while the anchor is diving becomes Live_Anchor_Diving for
        // that player.
        if (liveStatus == LiveStatus.END && ! isStart && playerId == 0) { //这里只针对主线路，如果是副线路则不判断START状态
            KLog.warn(TAG, "current is not live begin status, return");
            return false;
        } else if (!NetworkUtils.isNetworkAvailable()) {
            // Rechecked one second later on the main thread, so a short network drop shows
            // nothing. If any status is stored, only the players already at NetWorkUnavailable are
            // re-dispatched; otherwise the current player gets NetWorkUnavailable. Example: with
            // map {0: Video_Loading}, the map is not empty and no entry equals NetWorkUnavailable,
            // so nothing is dispatched.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        if (!playerStatusMap.isEmpty()) {
                            final Set<Map.Entry<Long, LivingStatus>> entries = MapUtils.entrySet(playerStatusMap);
                            if (entries != null) {
                                for (Map.Entry entry : entries) {
                                    KLog.info(TAG, "onVideoPlayerStatusChanged but network unavailable playerId=%s ,mCurrentLivingStatus=%s", entry.getKey(), entry.getValue());
                                    if (entry.getValue() == LivingStatus.NetWorkUnavailable) {
                                        setPlayerStatus((Long) entry.getKey(), LivingStatus.NetWorkUnavailable);
                                    }
                                }
                            }

                        } else {
                            updateCurrentPlayerStatus(LivingStatus.NetWorkUnavailable);
                        }
                    } else {
                        KLog.info(TAG, "onVideoPlayerStatusChanged network available");
                    }
                }
            }, 1000L);
            // Sent immediately, before the delayed network check runs.
            if (isAudioPayOnly) {
                setPlayerStatus(playerId, LivingStatus.ONLY_VOICE);
            }
            return false;
        } else if (isCdnSwitchFailed(playerId) && !isStart) {
            KLog.warn(TAG, "onVideoPlayerStatusChanged ignore");
            return false;
        } else if (anchorDiving && !isStart) {
            KLog.info(TAG, "show Live_Anchor_Diving");
            setPlayerStatus(playerId, LivingStatus.Live_Anchor_Diving);
            return false;
        } else {
            return true;
        }
    }

    public final boolean isCdnSwitchFailed(long playerId) {
        return LivingStatus.Cdn_Switch_Failed == getPlayerLivingStatus(playerId);
    }

    public final void setPlayerStatus(long playerId, LivingStatus livingStatus) {
        dispatchAlertUpdate(playerId, livingStatus, null);
    }

    public final void dispatchAlertUpdate(final long playerId, final LivingStatus livingStatus, final View view) {
        final ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        final ILivePlaybackModule livePlaybackModule = ServiceCenter2.getService(ILivePlaybackModule.class);
        boolean isBeginLiving = liveInfoModule.getLiveInfo().isBeginLiving();
        boolean isPlaying = livePlaybackModule.isPlaying();
        if (playerId == 0 && !isPlaying && !isBeginLiving && livingStatus != LivingStatus.Live_Stopped && livingStatus != LivingStatus.No_Living && livingStatus != LivingStatus.Copyright_Limit) {
            //只在开播的时候处理，如果没有开播或回看，但要显示直播结束，则例外
            KLog.info(TAG, "onAlertUpdated cancel, status=%s, alertHelperType=%s", livingStatus, alertHelperType);
            return;
        }
        KLog.info(TAG, "onAlertUpdated, status=%s, alertHelperType=%s, playId : %s", livingStatus, alertHelperType, playerId);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LivingStatus finalLivingStatus = livingStatus;
                // 恢复回看alert销毁时保存的状态
                if (savedLivingStatus != null && savedLivingStatus != LivingStatus.InValid && alertHelperType == AlertHelperType.GAME_LIVE) {
                    finalLivingStatus = savedLivingStatus;
                    savedLivingStatus = null;
                    KLog.info(TAG, "onAlertUpdated (FIXME) finalLivingStatus=%s", finalLivingStatus);
                }
                // A rejected status leaves the map unchanged, so the stored status that blocked it
                // keeps blocking later ones.
                if (filterLivingStatus(playerId, finalLivingStatus, view)) {
                    setCurrentLivingStatus(playerId, finalLivingStatus);
                    // Channel_Starting is still stored, but no helper is told while the player
                    // reports that it is playing, so a reconnect does not cover running video.
                    if (finalLivingStatus == LivingStatus.Channel_Starting && ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().isPlaying()) { //直播重连，但播放还在
                        KLog.info(TAG, "onAlertUpdated isPlaying");
                        return;
                    }
                    if (alertHelper != null) {
                        // No_Living or Live_Stopped sent without a view does not reach a game
                        // helper in GAME_LIVE mode. The status has already been stored.
                        if ((finalLivingStatus == LivingStatus.No_Living || finalLivingStatus == LivingStatus.Live_Stopped) && view == null && alertHelper instanceof GameAlertHelper && alertHelperType == AlertHelperType.GAME_LIVE) {
                            KLog.warn(TAG, "onAlertUpdated mAlertHelper not match");
                        } else {
                            alertHelper.onAlertUpdated(playerId, finalLivingStatus, view);
                        }
                    }
                    if (lastAlertHelper != null) {
                        if ((finalLivingStatus == LivingStatus.No_Living || finalLivingStatus == LivingStatus.Live_Stopped) && view == null && lastAlertHelper instanceof GameAlertHelper && alertHelperType == AlertHelperType.GAME_LIVE) {
                            KLog.warn(TAG, "onAlertUpdated mLastAlertHelper not match");
                        } else {
                            // The previous helper is updated in three cases: a non-main player
                            // whose last helper is a floating LivingAlertHelper; player 0 when the
                            // float player is not shown or not kept; player 0 while the float is
                            // shown and kept and the last helper is neither a LivingAlertHelper
                            // nor of type FLOATING_LIVE. Example: player 0, float shown and kept,
                            // last helper a GameAlertHelper of GAME_LIVE, so judgment3 is true and
                            // it is updated; for player 5 with the same helper all three are
                            // false.
                            boolean isLiveInfoAlertAndFloat = false;
                            if (playerId != 0 && lastAlertHelper instanceof LivingAlertHelper && lastAlertHelperType == AlertHelperType.FLOATING_LIVE) {
                                isLiveInfoAlertAndFloat = true;
                            }
                            boolean isLivingInfoNoPlayingAndNoFloat = false;
                            if (playerId == 0 && (!FloatPlayerHelper.INSTANCE.isShown() || !FloatPlayerHelper.INSTANCE.needKeep())) {
                                isLivingInfoNoPlayingAndNoFloat = true;
                            }
                            boolean isLiveInfoFloatAndLastMobile = false;
                            if (playerId == 0 && FloatPlayerHelper.INSTANCE.isShown() && FloatPlayerHelper.INSTANCE.needKeep()) {
                                if (!(lastAlertHelper instanceof LivingAlertHelper) && lastAlertHelperType != AlertHelperType.FLOATING_LIVE) {
                                    isLiveInfoFloatAndLastMobile = true;
                                }
                            }
                            KLog.info(TAG, "onAlertUpdated mLastAlertHelper judgment1=%b , judgment2=%b , judgment3=%b", isLiveInfoAlertAndFloat, isLivingInfoNoPlayingAndNoFloat, isLiveInfoFloatAndLastMobile);
                            if (isLiveInfoAlertAndFloat || isLivingInfoNoPlayingAndNoFloat || isLiveInfoFloatAndLastMobile) {
                                lastAlertHelper.onAlertUpdated(playerId, finalLivingStatus, view);
                            }
                        }
                    }
                } else {
                    KLog.warn(TAG, "onAlertUpdated filterLivingStatus");
                }
            }
        });
    }

    public final boolean filterLivingStatus(long playerId, LivingStatus livingStatus, View view) {
        LivingStatus currentStatus = getPlayerLivingStatus(playerId);
        KLog.info(TAG, "filterLivingStatus playerId:%s status:%s", playerId, currentStatus);
        switch (currentStatus) {
            case VIDEO_PAUSE:
                if (livingStatus == LivingStatus.Live_Stopped || livingStatus == LivingStatus.No_Living || livingStatus == LivingStatus.Show_2G3G_Prompt
                        || livingStatus == LivingStatus.Gang_Up || livingStatus == LivingStatus.Pay_Live || livingStatus == LivingStatus.GET_LINE_FAILED || livingStatus == LivingStatus.WatchTogether_Live) {
                    return true;
                }
                return false;
            case Gang_Up:
                if (livingStatus == LivingStatus.Live_Stopped || livingStatus == LivingStatus.No_Living || livingStatus == LivingStatus.NetWorkUnavailable
                    || livingStatus == LivingStatus.Gang_Up || livingStatus == LivingStatus.Pay_Live || livingStatus == LivingStatus.WatchTogether_Live) {
                    return true;
                }
                return false;
            case Pay_Live:
                if (livingStatus == LivingStatus.Live_Stopped || livingStatus == LivingStatus.No_Living || livingStatus == LivingStatus.NetWorkUnavailable || livingStatus == LivingStatus.Show_2G3G_Prompt
                    || livingStatus == LivingStatus.Pay_Live) {
                    return true;
                }

                return false;
            case WatchTogether_Live:
                if (livingStatus == LivingStatus.Live_Stopped || livingStatus == LivingStatus.No_Living || livingStatus == LivingStatus.NetWorkUnavailable || livingStatus == LivingStatus.Show_2G3G_Prompt
                    || livingStatus == LivingStatus.WatchTogether_Live) {
                    return true;
                }
                return false;
            case Copyright_Limit:
                if (livingStatus == LivingStatus.Copyright_Limit && view != null) {
                    return true;
                }
                return false;
            case GET_LINE_FAILED:
                if (livingStatus == LivingStatus.Video_Stop_Not_Mobile) {
                    return false;
                }
                return true;
            default:
                return true;
        }
    }

    public final void updateCurrentPlayerStatus(LivingStatus livingStatus) {
        dispatchAlertUpdate(playerId, livingStatus, null);
    }

    public final void updateCurrentPlayerStatusWithView(LivingStatus livingStatus, View view) {
        dispatchAlertUpdate(playerId, livingStatus, view);
    }

    /**
     * Only a game helper receives the audio-play flag; other helper types ignore it.
     */
    public void updateGameAlertPlayStatus(boolean audioPlayheading) {
        if (alertHelper != null && alertHelper instanceof GameAlertHelper) {
            ((GameAlertHelper) alertHelper).onAudioPlayStatusChanged(audioPlayheading);
        }
    }

    /**
     * Picks the alert for a fresh start: the live-ended alert if END was recorded, otherwise the
     * channel-starting alert.
     */
    public final void updateStartStatus() {
        if (liveStatus == LiveStatus.END) { //直播已结束
            updateCurrentPlayerStatus(LivingStatus.Live_Stopped);
        } else {
            updateCurrentPlayerStatus(LivingStatus.Channel_Starting);
        }
    }

    public void onCopyrightLimit(View view) {
        KLog.info(TAG, "enter onCopyRightLimit");
        updateCurrentPlayerStatusWithView(LivingStatus.Copyright_Limit, view);
    }

    public void onVideoLoading() {
        setCurrentLivingStatus(playerId, LivingStatus.Video_Loading);
        setPlayerStatus(playerId, LivingStatus.Video_Loading);
    }

    public void onChannelSuccess() {
        if (liveStatus != LiveStatus.END) {
            updateCurrentPlayerStatus(LivingStatus.Channel_Success);
        }
    }

    /**
     * Clears END before the CDN check, so even an ignored begin-live re-enables later stop and
     * resume events. The two dispatches are posted in order: Live_Start first, then diving or
     * loading.
     */
    public void onBeginLive() {
        KLog.info(TAG, "enter onBeginLiveNotify");

        liveStatus = LiveStatus.DEFAULT;

        // CDN切换失败时不处理
        if (isCdnSwitchFailed(playerId)) {
            return;
        }

        KLog.info(TAG, "onBeginLiveNotify, show loading");
        updateCurrentPlayerStatus(LivingStatus.Live_Start);
        if (anchorDiving) {
            updateCurrentPlayerStatus(LivingStatus.Live_Anchor_Diving);
        } else {
            showVideoLoading();
        }
    }

    public void onLiveStopped(View view) {
        anchorDiving = false;
        setPaused(false);
        liveStatus = LiveStatus.END;
        updateCurrentPlayerStatusWithView(LivingStatus.Live_Stopped, view);
    }

    /**
     * isHidden means the app is in the background. When visible and playback is playing, loading
     * is shown and media is resumed and restarted; otherwise the start status is chosen by
     * updateStartStatus.
     */
    public void onNetworkChanged(boolean isNetworkAvaliable, boolean isHidden) {
        if (!isNetworkAvaliable) {
            updateCurrentPlayerStatus(LivingStatus.NetWorkUnavailable);
        } else if (!isHidden) { //不在后台
            if (ServiceCenter2.getService(ILivePlaybackModule.class).isPlaying()) { //点播情况下，需要起播
                showVideoLoading();
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
            } else {
                updateStartStatus();
            }
        } else { //app在后台
            updateCurrentPlayerStatus(LivingStatus.Hidden);
        }
    }

    /**
     * Does nothing while the network is down.
     */
    public void onLiveInfoMissing(View view) {
        if (NetworkUtils.isNetworkAvailable()) {
            KLog.info(TAG, "enter onNullLiveInfo");
            updateCurrentPlayerStatusWithView(LivingStatus.GET_LINE_FAILED, view);
        }
    }

    public void onVideoPlayStart(final boolean isAudioPlay) {
        onVideoStart(playerId, isAudioPlay);
    }

    //主线路或副线路视频播放已经开始
    public void onVideoStart(long playerId, boolean isAudioPlay) {
        if (!checkVideoPlayerStatus(playerId, true, isAudioPlay)) {
            return;
        }
        liveStatus = LiveStatus.DEFAULT;
        setPlayerStatus(playerId, LivingStatus.Video_Start);
    }


    public void onVideoPlayStop(final boolean isAudioPlay) {
        onVideoStop(playerId, isAudioPlay);
    }

    /**
     * An audio-only stop shows ONLY_VOICE. A video stop shows Video_Stop_Mobile only for
     * MOBILE_LIVE helpers and Video_Stop_Not_Mobile otherwise. The latter is rejected while
     * GET_LINE_FAILED is stored.
     */
    public void onVideoStop(long playerId, final boolean isAudioPlay) {
        if (!checkVideoPlayerStatus(playerId, false, isAudioPlay)) {
            return;
        }
        if (isAudioPlay) {
            setPlayerStatus(playerId, LivingStatus.ONLY_VOICE);
        } else {
            //非移动线路停止播放就直接显示Icon
            if (alertHelperType == AlertHelperType.MOBILE_LIVE) {
                setPlayerStatus(playerId, LivingStatus.Video_Stop_Mobile);
            } else {
                setPlayerStatus(playerId, LivingStatus.Video_Stop_Not_Mobile);
            }
        }
    }

    public void onVideoPlayResume(final boolean isAudioPlay) {
        onVideoResume(playerId, isAudioPlay);
    }

    //主线路或副线路视频恢复播放
    public void onVideoResume(long playerId, final boolean isAudioPlay) {
        if (!checkVideoPlayerStatus(playerId, false, isAudioPlay)) {
            return;
        }
        if (isAudioPlay) {
            setPlayerStatus(playerId, LivingStatus.ONLY_VOICE);
        } else {
            showVideoLoadingFor(playerId);
        }
    }

    /**
     * Playback start counts as not ended, then shows loading for the current player.
     */
    public void onRecordPlayStart() {
        KLog.info(TAG, "enter onRecordPlayBegin");
        liveStatus = LiveStatus.DEFAULT;
        updateCurrentPlayerStatus(LivingStatus.Video_Loading);
    }

    /**
     * Loading is shown again unless the anchor is diving.
     */
    public void onFlvRetryFailed() {
        KLog.info(TAG, "onFlvHttpRetryFailNotify");

        if (anchorDiving) {
            updateCurrentPlayerStatus(LivingStatus.Live_Anchor_Diving);
        } else {
            showVideoLoading();
        }
    }

    /**
     * When the float player is shown and kept and its own player is playing video, the previous
     * helper receives the TV flag if the current one is neither a game nor an immersive helper. In
     * every other case only the current helper is tried.
     */
    public void onTvPlayStatusChanged(boolean isTVPlaying) {
        //判定TV播放在ALERT所在的悬浮窗还是大屏幕
        if (FloatPlayerHelper.INSTANCE.isShown() && FloatPlayerHelper.INSTANCE.needKeep()) {
            boolean fixFloatPlaying = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().isVideoPlaying(FloatPlayerHelper.INSTANCE.getPid());
            KLog.info(TAG, "onTVPlayStatusChanged tvPlay:%s isFixFloatPlaying:%s", isTVPlaying, fixFloatPlaying);
            if (fixFloatPlaying) { //ALERT所在的平台,即正在播放:
                if (alertHelper != null && alertHelper instanceof GameAlertHelper) {
                    ((GameAlertHelper) alertHelper).onTvPlayingChanged(isTVPlaying);
                } else if (alertHelper != null && alertHelper instanceof ImmerseAlertHelper) {
                    ((ImmerseAlertHelper) alertHelper).updateTvPlaying(isTVPlaying);
                } else if (lastAlertHelper instanceof GameAlertHelper) {
                    ((GameAlertHelper) lastAlertHelper).onTvPlayingChanged(isTVPlaying);
                } else if (lastAlertHelper instanceof ImmerseAlertHelper) {
                    ((ImmerseAlertHelper) lastAlertHelper).updateTvPlaying(isTVPlaying);
                }
            } else {
                if (alertHelper != null && alertHelper instanceof GameAlertHelper) {
                    ((GameAlertHelper) alertHelper).onTvPlayingChanged(isTVPlaying);
                } else if (alertHelper != null && alertHelper instanceof ImmerseAlertHelper) {
                    ((ImmerseAlertHelper) alertHelper).updateTvPlaying(isTVPlaying);
                }
            }
        } else {
            if (alertHelper != null && alertHelper instanceof GameAlertHelper) {
                ((GameAlertHelper) alertHelper).onTvPlayingChanged(isTVPlaying);
            } else if (alertHelper != null && alertHelper instanceof ImmerseAlertHelper) {
                ((ImmerseAlertHelper) alertHelper).updateTvPlaying(isTVPlaying);
            }
        }
    }

    public void showVideoLoading() {
        showVideoLoadingFor(playerId);
    }

    public void showVideoLoadingFor(long playerId) {
        setPlayerStatus(playerId, LivingStatus.Video_Loading);
    }

    /**
     * InValid is returned for ids never stored or reset, and filterLivingStatus accepts anything
     * against it.
     */
    public LivingStatus getPlayerLivingStatus(long playerId) {
        return MapUtils.get(playerStatusMap, playerId, LivingStatus.InValid);
    }

    /**
     * Hiding is sent as its own status rather than by clearing the stored one.
     */
    public void setShow2G3GPrompt(boolean show2G3GPrompt) {
        KLog.info(TAG, "toggle2G3GPrompt show2G3GPrompt %s", show2G3GPrompt);
        if (show2G3GPrompt) {
            updateCurrentPlayerStatus(LivingStatus.Show_2G3G_Prompt);
        } else {
            updateCurrentPlayerStatus(LivingStatus.Hide_2G3G_Prompt);
        }
    }

    public void onlyHideAlertIfNeed(boolean onlyHide) {
        if (alertHelper != null) {
            alertHelper.onlyHideAlertStatusIfNeed(onlyHide);
        } else {
            KLog.info(TAG, "mAlertHelper is null");
        }
    }

    public LiveScreenScaleType getScreenScaleType() {
        return screenScaleType;
    }

    public void setScreenScaleType(LiveScreenScaleType screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public AlertHelperType getAlertHelperType() {
        return alertHelperType;
    }

    /**
     * The id and the type must both match, so a helper with the same id but another type is
     * treated as stale.
     */
    public final boolean isCurrentAlertHelper(long alertHelperId, AlertHelperType alertHelperType) {
        return alertHelper != null && alertHelperId == alertHelper.getAlertHelperId() && alertHelperType == this.alertHelperType;
    }

    public final boolean isLastAlertHelper(long alertHelperId, AlertHelperType alertHelperType) {
        return lastAlertHelper != null && alertHelperId == lastAlertHelper.getAlertHelperId() && alertHelperType == lastAlertHelperType;
    }

    public ILiveStatusHelper createLiveStatusHelper() {
        return new LiveStatusHelper();
    }

    /**
     * For FLOATING, FM floating, U3D and REAL_TIME types the current helper is only cancelled and
     * becomes lastAlertHelper if it is a regular helper. It also does so for REAL_TIME to
     * FLOATING, so playback survives picture-in-picture. Example: current GAME_LIVE id 1, create
     * FLOATING_LIVE id 2: the game helper is cancelled and kept as last, and a LivingAlertHelper
     * with id 2 becomes current. For other types the current and previous helpers are destroyed
     * instead.
     */
    public void createAlertHelper(final long alertHelperId, final AlertHelperType alertHelperType, final FrameLayout alertContainer,
                                  final AlertSwitcherListener alertSwitcherListener, final AlertHelperStatusListener alertHelperStatusListener) {
        if (alertHelperType == AlertHelperType.FLOATING_LIVE || alertHelperType == AlertHelperType.FM_FLOATING_LIVE
                || alertHelperType == AlertHelperType.U3D_LIVE || alertHelperType == AlertHelperType.REAL_TIME_LIVE) {
            if (alertHelper != null) {
                alertHelper.cancelAlert(); //销毁前，停止转圈
            }
            if (this.alertHelperType == AlertHelperType.REAL_TIME_LIVE && alertHelperType == AlertHelperType.FLOATING_LIVE) {
                //如果是正在回看状态下的时候要开始画中画，那么lastAlertHelper设置为回看时候的Alert，采取缓存介质存
                lastAlertHelper = alertHelper;
                lastAlertHelperType = this.alertHelperType;
            } else if (this.alertHelperType != AlertHelperType.FLOATING_LIVE && this.alertHelperType != AlertHelperType.FM_FLOATING_LIVE
                    && this.alertHelperType != AlertHelperType.U3D_LIVE && this.alertHelperType != AlertHelperType.REAL_TIME_LIVE) {
                lastAlertHelper = alertHelper;
                lastAlertHelperType = this.alertHelperType;
            }
        } else {
            if (alertHelper != null) {
                boolean isFloating = this.alertHelperType == AlertHelperType.FLOATING_LIVE && FloatPlayerHelper.INSTANCE.isShown()
                        && FloatPlayerHelper.INSTANCE.needKeep();
                // hold is false only for a floating helper whose window is shown and kept.
                // destroyAlertHelperIfNeeded then parks it as lastAlertHelper instead of
                // destroying it, and the check below skips destroying it because its type is
                // FLOATING_LIVE.
                destroyAlertHelperIfNeeded(alertHelper.getAlertHelperId(), this.alertHelperType, !isFloating); //销毁前，停止转圈
            }
            if (lastAlertHelper != null && lastAlertHelperType != AlertHelperType.FLOATING_LIVE && lastAlertHelperType != AlertHelperType.FM_FLOATING_LIVE
                    && lastAlertHelperType != AlertHelperType.U3D_LIVE) {
                destroyAlertHelper(lastAlertHelper.getAlertHelperId(), lastAlertHelperType);
            }
        }

        KLog.info(TAG, "createAlertHelper alertHelperId=%d, alertHelperType=%s", alertHelperId, alertHelperType);
        if (lastAlertHelper != null && lastAlertHelperType != null) {
            KLog.info(TAG, "createAlertHelper lastAlertHelperId=%d, lastAlertHelperType=%s", lastAlertHelper.getAlertHelperId(), lastAlertHelperType);
        }

        // For an unmatched type, alertHelper keeps its previous object while alertHelperType still
        // changes. connectAlertHelper then connects only if that object's id happens to match.
        switch (alertHelperType) {
            case GAME_LIVE:
            case TEENAGER_LIVE:
            case U3D_LIVE:  // U3D_LIVE也复用GameAlertHelper
                alertHelper = new GameAlertHelper(alertHelperId);
                break;
            case MOBILE_LIVE:
                alertHelper = new LivingAlertHelper2(alertHelperId);
                break;
            case MOBILE_STAR_SHOW_LIVE:
                alertHelper = new StarShowAlertHelper(alertHelperId);
                break;
            case FLOATING_LIVE:
                alertHelper = new LivingAlertHelper(alertHelperId);
                break;
            case FM_LIVE:
                alertHelper = new FmAlertHelper(alertHelperId);
                break;
            case FM_FLOATING_LIVE:
                alertHelper = new FmFloatingAlertHelper(alertHelperId);
                break;
            case REAL_TIME_LIVE:
                alertHelper = new VodAlertHelper(alertHelperId);
                break;
            case MULTISCREEN:
                alertHelper = new MultiscreenAlertHelper(alertHelperId);
                break;
            case PERSONAL_PAGE_LIVE:
                alertHelper = new LivingStatusAlertHelper(alertHelperId);
                break;
            case IMMERSE_LIVE:
                alertHelper = new ImmerseAlertHelper(alertHelperId);
                break;
            default:
                ArkUtils.crashIfDebug(TAG, "createAlertHelper AlertHelperType not match");
                break;
        }
        this.alertHelperType = alertHelperType;
        connectAlertHelper(alertHelperId, alertHelperType, alertContainer, alertSwitcherListener, alertHelperStatusListener);
    }

    /**
     * Calls for an id or type that is no longer current are ignored. For REAL_TIME_LIVE the main
     * line's stored status is read, reset to InValid so the filter accepts it, and dispatched
     * again. Example: stored VIDEO_PAUSE becomes InValid, then VIDEO_PAUSE is re-dispatched and
     * shown by the new playback helper.
     */
    public final void connectAlertHelper(final long alertHelperId, final AlertHelperType alertHelperType, final FrameLayout alertContainer,
                                   final AlertSwitcherListener alertSwitcherListener, final AlertHelperStatusListener alertHelperStatusListener) {
        if (isCurrentAlertHelper(alertHelperId, alertHelperType) && alertHelper != null) {
            KLog.info(TAG, "connectAlertHelper alertHelperId=%d, alertHelperType=%s", alertHelperId, alertHelperType);
            alertHelper.connect(alertHelperType, alertContainer, alertSwitcherListener, alertHelperStatusListener);

            if (alertHelperType == AlertHelperType.REAL_TIME_LIVE) {
                LivingStatus livingStatus = getPlayerLivingStatus(0);
                setCurrentLivingStatus(0, LivingStatus.InValid);
                updateCurrentPlayerStatus(livingStatus);
            }
        }
    }

    /**
     * 刷新当前的alertStatus 数据
     */
    public void refreshAlert(AlertId identify, Object data) {
        if (alertHelper != null) {
            alertHelper.refreshAlert(identify, data);
        }
    }

    /**
     * 销毁AlertHelper
     */
    public void destroyAlertHelper(final long alertHelperId, final AlertHelperType alertHelperType) {
        destroyAlertHelperIfNeeded(alertHelperId, alertHelperType, false);
    }

    /**
     * A shown FLOATING_LIVE destroyed with hold false is not destroyed: whatever is current is
     * parked as lastAlertHelper. A current playback helper hands its status to savedLivingStatus
     * and resets the main line. After destroy, lastAlertHelper becomes current unless it is
     * floating, FM floating or U3D, in which case no helper is current. Example: current REAL_TIME
     * id 3 over GAME id 1: the game helper becomes current with type GAME_LIVE and last is
     * cleared.
     */
    public void destroyAlertHelperIfNeeded(final long alertHelperId, final AlertHelperType alertHelperType, boolean hold) {

        //Float alert 除非配置隐藏或时独立播放过程中进行隐藏
        if (FloatPlayerHelper.INSTANCE.isShown() && alertHelperType == AlertHelperType.FLOATING_LIVE && !hold) {
            KLog.info(TAG, "Floating isShown , and alertHelperType is FLOATING_LIVE, return!!");
            lastAlertHelper = alertHelper;
            lastAlertHelperType = this.alertHelperType;
            return;
        }

        if (isCurrentAlertHelper(alertHelperId, alertHelperType) && alertHelper != null) {
            KLog.info(TAG, "destroyAlertHelper alertHelperId=%d, alertHelperType=%s", alertHelperId, alertHelperType);
            if (alertHelper != null && this.alertHelperType == AlertHelperType.REAL_TIME_LIVE) {
                savedLivingStatus = alertHelper.mLivingStatus;
                setCurrentLivingStatus(0, LivingStatus.InValid);
            }
            alertHelper.destroy();
            if (lastAlertHelper != null && lastAlertHelperType != null) {
                KLog.info(TAG, "destroyAlertHelper lastAlertHelperId=%d, lastAlertHelperType=%s", lastAlertHelper.getAlertHelperId(), lastAlertHelperType);
            }

            //停用之后将锁定的alert清空，并锁定上次使用的alert
            if (lastAlertHelperType == AlertHelperType.FLOATING_LIVE || lastAlertHelperType == AlertHelperType.FM_FLOATING_LIVE
                    || lastAlertHelperType == AlertHelperType.U3D_LIVE) {
                //画中画类型的上一个AlertHelper不恢复为当前AlertHelper
                alertHelper = null;
                this.alertHelperType = AlertHelperType.INVALID_LIVE;
            } else {
                alertHelper = lastAlertHelper;
                this.alertHelperType = lastAlertHelperType;
            }
            // The previous helper has just been promoted to current, or was an overlay that is not
            // reused, so the last slot is emptied to avoid holding the same helper twice.
            if (alertHelperType == AlertHelperType.FLOATING_LIVE || alertHelperType == AlertHelperType.FM_FLOATING_LIVE
                    || alertHelperType == AlertHelperType.U3D_LIVE || alertHelperType == AlertHelperType.REAL_TIME_LIVE) {
                if (lastAlertHelper != null) {
                    lastAlertHelper = null;
                    lastAlertHelperType = AlertHelperType.INVALID_LIVE;
                }
            }
        } else if (isLastAlertHelper(alertHelperId, alertHelperType)) {
            KLog.info(TAG, "destroyLastAlertHelper alertHelperId=%d, alertHelperType=%s", alertHelperId, alertHelperType);
            lastAlertHelper.destroy();
            lastAlertHelper = null;
            lastAlertHelperType = AlertHelperType.INVALID_LIVE;
        }

    }

    /**
     * 停用AlertHelper
     */
    public void pauseAlertHelper(final long alertHelperId, final AlertHelperType alertHelperType) {
        if (isCurrentAlertHelper(alertHelperId, alertHelperType) && alertHelper != null) {
            KLog.info(TAG, "pauseAlertHelper alertHelperId=%d, alertHelperType=%s", alertHelperId, alertHelperType);
            alertHelper.pause();
        }
    }

    /**
     * Only MOBILE_LIVE requests are applied. They go to both current and previous helpers when
     * either is a mobile helper, so a mobile helper under a floating one stays in sync.
     */
    public void selectAlertTypeInfo(AlertHelperType alertHelperType, int index) {
        if (alertHelperType == AlertHelperType.MOBILE_LIVE) {
            if (alertHelper != null && this.alertHelperType == AlertHelperType.MOBILE_LIVE) {
                alertHelper.selectAlertTypeInfo(index);
            }
            if (lastAlertHelper != null && lastAlertHelperType == AlertHelperType.MOBILE_LIVE) {
                lastAlertHelper.selectAlertTypeInfo(index);
            }
        }
    }

    public void updateAlertTypeInfo(AlertHelperType alertHelperType, int index, long shareRatio, String recommend, int bitRate) {
        if (alertHelperType == AlertHelperType.MOBILE_LIVE) {
            if (alertHelper != null && this.alertHelperType == AlertHelperType.MOBILE_LIVE) {
                alertHelper.updateAlertTypeInfo(index, shareRatio, recommend, bitRate);
            }
            if (lastAlertHelper != null && lastAlertHelperType == AlertHelperType.MOBILE_LIVE) {
                lastAlertHelper.updateAlertTypeInfo(index, shareRatio, recommend, bitRate);
            }
        }
    }

    public void setAnchorDiving(boolean anchorDiving) {
        this.anchorDiving = anchorDiving;
    }

    /**
     * InValid stands for "no helper", so callers need no null check.
     */
    public AlertId getCurrentAlertId() {
        if (alertHelper != null) {
            return alertHelper.getCurrentAlertId();
        } else {
            return AlertId.InValid;
        }
    }

    public void setBackgroundBitmap(Bitmap blurBitmap) {
        if (alertHelper != null) {
            alertHelper.setBackgroundBitmap(blurBitmap);
        }
    }

    public boolean isAlertShowing() {
        if (alertHelper != null) {
            return alertHelper.isAlertVisible();
        }
        return false;
    }

    public void hideCurrentAlert() {
        if (alertHelper != null) {
            alertHelper.hideAlert();
        }
    }

    /**
     * Gang-up clears the diving and paused state and counts as not ended before showing its view.
     */
    public void onGangUp(View view) {
        anchorDiving = false;
        setPaused(false);
        liveStatus = LiveStatus.DEFAULT;
        updateCurrentPlayerStatusWithView(LivingStatus.Gang_Up, view);
    }

    /**
     * Unlike gang-up and pay, no-live marks the live as ended, so later stop and resume events on
     * player 0 are dropped.
     */
    public void onNoLiving(View view) {
        anchorDiving = false;
        setPaused(false);
        liveStatus = LiveStatus.END;
        updateCurrentPlayerStatusWithView(LivingStatus.No_Living, view);
    }

    public void onPayLive(View view) {
        anchorDiving = false;
        setPaused(false);
        liveStatus = LiveStatus.DEFAULT;
        updateCurrentPlayerStatusWithView(LivingStatus.Pay_Live, view);
    }

    public void onWatchTogetherLive(View view) {
        anchorDiving = false;
        liveStatus = LiveStatus.DEFAULT;
        updateCurrentPlayerStatusWithView(LivingStatus.WatchTogether_Live, view);
    }

    /**
     * Flags are cleared even in the background, but no status is dispatched there.
     */
    public void onVideoReset(boolean isHidden) {
        anchorDiving = false;
        setPaused(false);

        if (isHidden) //在后台
            return;
        if (NetworkUtils.isNetworkAvailable()) {
            updateStartStatus();
        } else {
            updateCurrentPlayerStatus(LivingStatus.NetWorkUnavailable);
        }
    }

    /**
     * Resuming is skipped while GET_LINE_FAILED is stored, so the line-failure alert stays.
     * Otherwise Video_Loading is stored first so the VIDEO_PAUSE whitelist in filterLivingStatus
     * no longer rejects the loading or network alert. Example: stored VIDEO_PAUSE, unpause with
     * network up, so Video_Loading is stored and then shown.
     */
    public void onPlayPaused(boolean isPause) {
        if (isPause) {
            updateCurrentPlayerStatus(LivingStatus.VIDEO_PAUSE);
        } else {
            if (getPlayerLivingStatus(playerId) != LivingStatus.GET_LINE_FAILED) {
                setCurrentLivingStatus(playerId, LivingStatus.Video_Loading);
                if (!NetworkUtils.isNetworkAvailable()) {
                    updateCurrentPlayerStatus(LivingStatus.NetWorkUnavailable);
                } else {
                    showVideoLoading();
                }
            }
        }
    }

    /**
     * Same as onPlayPaused, except loading is only dispatched when resume is true. With resume
     * false the map reads Video_Loading but no helper is told.
     */
    public void onPlayPausedWithResume(boolean isPause, boolean resume) {
        if (isPause) {
            updateCurrentPlayerStatus(LivingStatus.VIDEO_PAUSE);
        } else {
            if (getPlayerLivingStatus(playerId) != LivingStatus.GET_LINE_FAILED) {
                setCurrentLivingStatus(playerId, LivingStatus.Video_Loading);
                if (!NetworkUtils.isNetworkAvailable()) {
                    updateCurrentPlayerStatus(LivingStatus.NetWorkUnavailable);
                } else {
                    if (resume) {
                        showVideoLoading();
                    }
                }
            }
        }
    }

    /**
     * Listeners are attached to the current helper object only, so they do not follow a helper
     * swap.
     */
    public void removeAlertVisibleListener(ILiveStatusModule.OnAlertVisibleListener onAlertVisibleListener) {
        if (alertHelper != null) {
            alertHelper.removeOnAlertVisibleListener(onAlertVisibleListener);
        }
    }

    public void addAlertVisibleListener(ILiveStatusModule.OnAlertVisibleListener onAlertVisibleListener) {
        if (alertHelper != null) {
            alertHelper.addOnAlertVisibleListener(onAlertVisibleListener);
        }
    }

    /**
     * Stores InValid for this player so the next status passes the filter. When closing, hold is
     * true unless a floating helper is shown and kept, in which case it is parked rather than
     * destroyed. When not closing, the helper is cancelled and sent the just-reset InValid status.
     */
    public void resetLiveStatus(boolean closeAlertHelper) {
        KLog.info(TAG, "resetLiveStatus needDestroy=%b", closeAlertHelper);
        anchorDiving = false;
        setPaused(false);
        liveStatus = LiveStatus.DEFAULT;

        setCurrentLivingStatus(playerId, LivingStatus.InValid);

        if (alertHelper != null) {
            if (closeAlertHelper) {
                boolean hold = (alertHelperType != AlertHelperType.FLOATING_LIVE) || !FloatPlayerHelper.INSTANCE.needKeep() || !FloatPlayerHelper.INSTANCE.isShown();
                destroyAlertHelperIfNeeded(alertHelper.getAlertHelperId(), alertHelperType, hold);
            } else {
                alertHelper.cancelAlert();
                alertHelper.onAlertUpdated(getPlayerLivingStatus(playerId), null);
            }
        }
    }

    /**
     * Runs on the main thread for each FlagHolder event; a disabled flag triggers a soft reset
     * that keeps the current helper.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTemplateChange(FlagHolder flagHolder) {
        if (!flagHolder.enabled) {
            resetLiveStatus(false);
        }
    }
}
