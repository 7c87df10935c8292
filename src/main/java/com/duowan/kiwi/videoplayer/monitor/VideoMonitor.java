package com.duowan.kiwi.videoplayer.monitor;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.duowan.HUYA.UserViewVideoHeartBeatRsp;
import com.duowan.HUYA.UserViewVideoRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.duowan.kiwi.videoplayer.util.TimerTool;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ScreenUtil3;
import app.core.VideoReportApi;

/**
 * Reports one pooled player's viewing session of a video: the click, the first render, a heartbeat
 * while it plays, user actions and the end. It does for a VideoPlayerHolder what MonitorNode does
 * for a node tree.
 */
public class VideoMonitor implements IVideoPlayer.IPlayStateChangeListener {

    public static final int HEART_TIME = 5000;
    public static final String TAG = "VideoMonitor";
    public IVideoPlayer mIVideoPlayer;
    public long mVideoId;
    public boolean mHasRender = false;
    public TimerTool mHeartBeatTimerTool = new TimerTool();
    public UserViewVideoRsp mUserViewVideoRsp;
    public UserViewVideoHeartBeatRsp mUserViewVideoHeartBeatRsp;
    private int mReportSession = 0;
    public TimerTool.TimeListener mHeartBeatListener = new TimerTool.TimeListener() {
        @Override
        public void onIntervalArrive() {
            tryReportHeartMonitor();
        }

        @Override
        public void onStart() {
        }
    };
    public Runnable mValidPlayRunnable = () -> VideoReportApi.reportUserRealPlayVideo(String.valueOf(mVideoId));

    /**
     * Starts a session for vid on this player. Binding the video already bound, or vid 0, changes
     * nothing.
     */
    public void bind(IVideoPlayer player, long vid) {
        if (player == null || vid == 0 || (player == mIVideoPlayer && vid == mVideoId)) {
            return;
        }
        stopMonitor();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removePlayStateChangeListener(this);
        }
        mIVideoPlayer = player;
        mVideoId = vid;
        VideoReportApi.reportUserClickVideo(String.valueOf(vid));
        player.setPlayStateChangeListener(this);
        KLog.info(TAG, "start video play id is %s", vid);
    }

    /**
     * Ends the session of vid; a different vid is ignored.
     */
    public void unbind(long vid) {
        if (vid == 0 || vid != mVideoId) {
            return;
        }
        stopMonitor();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removePlayStateChangeListener(this);
        }
        mIVideoPlayer = null;
        mVideoId = 0;
    }

    /**
     * Each handled action sends a one-entry map whose integer key identifies the action.
     */
    public void notifyPlayActionChange(IPlayControllerAction.Action action, Object data) {
        Map<Integer, String> map = new HashMap<>();
        switch (action) {
            case ACTION_BOTTOM_CLICK_ZOOM:
                if (data instanceof Boolean) {
                    MapUtils.put(map, (boolean) data ? 0 : 1, "");
                    reportUserActionEvent(map);
                }
                break;
            case ACTION_HIDE_VOLUME_VIEW:
                if (data instanceof Integer) {
                    MapUtils.put(map, 2, String.valueOf(data));
                    reportUserActionEvent(map);
                }
                break;
            case ACTION_HIDE_BRIGHT_VIEW:
                if (data instanceof Integer) {
                    MapUtils.put(map, 3, String.valueOf(data));
                    reportUserActionEvent(map);
                }
                break;
            case ACTION_BACKGROUND_OR_FRONT:
                if (data instanceof Boolean) {
                    MapUtils.put(map, 5, (boolean) data ? "background" : "front");
                    reportUserActionEvent(map);
                }
                break;
        }
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int extra) {
        // These extra codes mark a seek; the position goes under key 4.
        if ((extra == 15 || extra == 22) && mIVideoPlayer != null) {
            Map<Integer, String> map = new HashMap<>();
            MapUtils.put(map, 4, String.valueOf(mIVideoPlayer.getCurrentPosition()));
            reportUserActionEvent(map);
        }
        if (status == IVideoPlayerConstance.PlayerStatus.PLAY) {
            tryReportRenderPlay();
        } else if (!FP.empty(getViewId())) {
            tryReportHeartMonitor();
        }
        if (status == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
            stopMonitor();
        }
    }

    /**
     * Ends the current session so the next PLAY counts as a first render again; safe to call more
     * than once.
     */
    public void stopMonitor() {
        reportLastEnd();
        mReportSession++;
        BaseApp.removeRunOnMainThread(mValidPlayRunnable);
        mHeartBeatTimerTool.stopTimer();
        mUserViewVideoRsp = null;
        mUserViewVideoHeartBeatRsp = null;
        mHasRender = false;
    }

    /**
     * Once per session: the valid-play report follows HEART_TIME ms after the first render, and
     * the heartbeat starts when the view report answers.
     */
    private void tryReportRenderPlay() {
        if (mHasRender) {
            return;
        }
        final int session = mReportSession;
        BaseApp.removeRunOnMainThread(mValidPlayRunnable);
        BaseApp.runOnMainThreadDelayed(mValidPlayRunnable, HEART_TIME);
        VideoReportApi.reportUserViewVideo(String.valueOf(mVideoId), new DataCallback<UserViewVideoRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                ThreadUtils.runOnMainThread(() -> {
                    if (session != mReportSession) {
                        return;
                    }
                    mUserViewVideoRsp = null;
                    startHeartBeat();
                });
            }

            @Override
            public void onResponse(UserViewVideoRsp rsp, Object o) {
                ThreadUtils.runOnMainThread(() -> {
                    if (session != mReportSession) {
                        return;
                    }
                    mUserViewVideoRsp = rsp;
                    startHeartBeat();
                });
            }
        });
        mHasRender = true;
    }

    /**
     * The server's heartbeat frequency is in seconds; without one HEART_TIME is used.
     */
    private void startHeartBeat() {
        if (mVideoId == 0) {
            return;
        }
        if (mUserViewVideoRsp != null && mUserViewVideoRsp.iHeartbeatFre > 0) {
            mHeartBeatTimerTool.startTimer(mUserViewVideoRsp.iHeartbeatFre * 1000, mHeartBeatListener);
        } else {
            mHeartBeatTimerTool.startTimer(HEART_TIME, mHeartBeatListener);
        }
    }

    private void tryReportHeartMonitor() {
        if (mVideoId == 0 || mIVideoPlayer == null) {
            return;
        }
        final int session = mReportSession;
        VideoReportApi.reportUserViewVideoHeartBeat(String.valueOf(mVideoId), getViewId(),
                mIVideoPlayer.getCurrentPosition(), getReportExtra(), getPlayReportStatus(), new DataCallback<UserViewVideoHeartBeatRsp>() {
                    @Override
                    public void onError(@NonNull CallbackError error) {
                    }

                    @Override
                    public void onResponse(UserViewVideoHeartBeatRsp rsp, Object o) {
                        ThreadUtils.runOnMainThread(() -> {
                            if (session != mReportSession) {
                                return;
                            }
                            mUserViewVideoHeartBeatRsp = rsp;
                        });
                    }
                });
    }

    private void reportUserActionEvent(Map<Integer, String> map) {
        if (FP.empty(getViewId())) {
            KLog.info(TAG, "reportUserActionEvent viewId is empty");
            return;
        }
        VideoReportApi.reportUserBehavior(String.valueOf(mVideoId), getViewId(), map);
    }

    private void reportLastEnd() {
        if (mVideoId == 0 || FP.empty(getViewId())) {
            return;
        }
        VideoReportApi.reportUserViewVideoEnd(String.valueOf(mVideoId), getViewId());
        KLog.info(TAG, "end video play id is %s", mVideoId);
    }

    /**
     * The first-view response wins over the heartbeat response; empty until one arrives.
     */
    private String getViewId() {
        if (mUserViewVideoRsp != null) {
            return mUserViewVideoRsp.sViewId;
        }
        return mUserViewVideoHeartBeatRsp != null ? mUserViewVideoHeartBeatRsp.sViewId : "";
    }

    private int getPlayReportStatus() {
        if (mIVideoPlayer == null || mIVideoPlayer.getPlayerStatus() == null) {
            return 0;
        }
        switch (mIVideoPlayer.getPlayerStatus()) {
            case PREPARING:
            case PREPARED:
            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
                return 1;
            case PLAY:
                return 2;
            case PAUSE:
                return 3;
            case ERROR_IDLE:
                return 4;
            case COMPLETED:
                return 5;
            default:
                return 0;
        }
    }

    private Map<String, String> getReportExtra() {
        Map<String, String> extra = new HashMap<>();
        String networkType = NetworkUtils.getNetWorkType();
        MapUtils.put(extra, "network", "wifi".equals(networkType) ? "1" : "none".equals(networkType) ? "0" : "unknown".equals(networkType) ? "-1" : "2");
        MapUtils.put(extra, "screen", ScreenUtil3.isLandscape(BaseApp.gContext) ? "1" : "0");
        MapUtils.put(extra, "volume", getVolumePercent());
        MapUtils.put(extra, "ismute", mIVideoPlayer != null && !mIVideoPlayer.isMute() ? "0" : "1");
        MapUtils.put(extra, "curpage", RefManagerEx.getInstance().getCurrentReportRefInfo().curpage);
        return extra;
    }

    /**
     * A fraction of the music stream's maximum volume, such as "0.46666667"; "0" on failure.
     */
    private String getVolumePercent() {
        try {
            AudioManager audioManager = (AudioManager) BaseApp.gContext.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            return maxVolume != 0 ? String.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0f / maxVolume) : "0";
        } catch (Exception e) {
            return "0";
        }
    }
}
