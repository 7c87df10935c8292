/*
 * Tracks viewing of one video at a time and sends its lifecycle to VideoReportApi: a click report
 * when a new id is set, a view report on first play, a delayed real-play report, periodic
 * heartbeats and an end report. Player status and control-action callbacks drive the flow. The
 * view response supplies the view id and heartbeat interval that later reports depend on.
 * stopReport closes the current video and bumps a session counter so that async replies for an
 * earlier video are discarded. onViewCreated must run before heartbeats can start, because it
 * builds the timer and its listener.
 */
package com.duowan.kiwi.hyvideoview.simple.monitor;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.UserViewVideoHeartBeatRsp;
import com.duowan.HUYA.UserViewVideoRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.duowan.kiwi.videoplayer.util.TimerTool;
import com.duowan.kiwi.videoplayer.util.VideoNetworkTool;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.ContainerViewNode;
import app.core.VideoReportApi;
import app.core.MapUtils;
import app.core.ScreenUtil3;

@Deprecated
public class MonitorNode extends ContainerViewNode implements VideoNetworkTool.NetworkToolListener {

    /**
     * Default heartbeat interval and the delay before the real-play report, in milliseconds; the
     * interval is used when the server gives no positive value.
     */
    public static final int HEART_TIME = 5000;
    public static final String TAG = "MonitorNode";
    public AudioManager mAudioManager;
    public TimerTool mHeartBeatTimerTool;
    /**
     * Set once the view report for the current video has been sent; stopReport clears it so the
     * next PLAY sends the report again.
     */
    public boolean mHasRender = false;
    /**
     * Set on activity destroy so that a late view reply cannot restart the heartbeat timer.
     */
    public boolean mIsDestroy = false;
    /**
     * Id of the tracked video; 0 means none, which blocks heartbeat and end reports.
     */
    public long mVideoId;
    public TimerTool.TimeListener mHeartBeatListener;
    public VideoNetworkTool mNetworkTool;
    /**
     * View reply for the current session and the main source of the view id and heartbeat
     * interval; it is null until the reply arrives or after an error.
     */
    public UserViewVideoRsp mUserViewVideoRsp;
    public UserViewVideoHeartBeatRsp mUserViewVideoHeartBeatRsp;
    /**
     * Generation counter bumped by each stopReport; callbacks compare it with the value captured
     * at send time and ignore replies from an earlier generation.
     */
    private int mReportSession = 0;
    /**
     * Posted with a HEART_TIME delay on first render, so the real-play report goes out only if
     * reporting is not stopped within that delay; it reads mVideoId when it runs.
     */
    public Runnable mValidPlayRunnable = () -> VideoReportApi.reportUserRealPlayVideo(String.valueOf(mVideoId));

    /**
     * A repeated id or 0 is ignored and keeps the current session. Otherwise the old video is
     * ended before mVideoId is overwritten, because reportLastEnd reads the old id; e.g. moving
     * from 11 to 12 ends 11, then reports a click for 12.
     */
    public void tryStartNewMonitor(long nextVideoId) {
        if (mVideoId == nextVideoId) {
            KLog.info(TAG, "videoId is same");
            return;
        }

        if (nextVideoId == 0) {
            KLog.info(TAG, "videoId is zero");
            return;
        }
        if (ArkValue.debuggable()) KLog.debug(TAG, "stopReport from tryStartNewMonitor");
        stopReport();

        mVideoId = nextVideoId;
        VideoReportApi.reportUserClickVideo(String.valueOf(nextVideoId));
        KLog.info(TAG, "start video play id is %s", nextVideoId);
    }

    @Override
    public void onViewCreated(@NotNull View view) {
        // Each call replaces the audio manager, heartbeat timer and network tool and clears the
        // destroy flag; every timer interval sends one heartbeat.
        super.onViewCreated(view);
        mIsDestroy = false;
        mAudioManager = (AudioManager) BaseApp.gContext.getSystemService(Context.AUDIO_SERVICE);
        mHeartBeatTimerTool = new TimerTool();
        mHeartBeatListener = new TimerTool.TimeListener() {

            @Override
            public void onIntervalArrive() {
                tryReportHeartMonitor();
            }

            @Override
            public void onStart() {

            }
        };
        mNetworkTool = new VideoNetworkTool(getContext());
        mNetworkTool.setListener(this);
    }

    @Override
    public void register() {
        super.register();
        // The network tool exists only after onViewCreated, hence the null checks here and in
        // unRegister.
        if (mNetworkTool != null) {
            mNetworkTool.register();
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (mNetworkTool != null){
            mNetworkTool.unregister();
        }
    }

    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        // Covers a player that is already playing when it is created, so the first-render report
        // is not missed.
        if(mIVideoPlayer != null && mIVideoPlayer.isPlaying()){
            tryReportRenderPlay();
        }
    }

    public void notifyPlayActionChange(IPlayControllerAction.Action action, Object data) {
        // Builds a one-entry behavior map keyed by action code. Zoom puts key 0 when entering full
        // screen and 1 when leaving; volume and brightness put 2 and 3 with the int value;
        // background/front puts 5. Data of the wrong type is dropped, and other actions send
        // nothing.
        Map<Integer, String> map = new HashMap<>();
        switch (action) {
            case ACTION_BOTTOM_CLICK_ZOOM:
                if (data instanceof Boolean) {
                    boolean isFullScreen = (boolean) data;
                    MapUtils.put(map, isFullScreen ? 0 : 1, "");
                    reportUserActionEvent(map);
                }
                break;
            case ACTION_HIDE_VOLUME_VIEW:
                if (data instanceof Integer) {
                    int i = (int) data;
                    MapUtils.put(map, 2, String.valueOf(i));
                    reportUserActionEvent(map);
                }
                break;
            case ACTION_HIDE_BRIGHT_VIEW:
                if (data instanceof Integer) {
                    int i = (int) data;
                    MapUtils.put(map, 3, String.valueOf(i));
                    reportUserActionEvent(map);
                }
                break;
            case ACTION_BACKGROUND_OR_FRONT:
                if (data instanceof Boolean) {
                    boolean isBackground = (boolean) data;
                    MapUtils.put(map, 5, isBackground ? "background" : "front");
                    reportUserActionEvent(map);
                }
                break;
        }
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int extra) {
        if (ArkValue.debuggable()) KLog.debug(TAG, "playerStatus = %s", status);
        // Extra values 15 and 22 are the ones logged as a seek; the current position is sent under
        // key 4.
        if (extra == 15 || extra == 22) {
            KLog.info(TAG, "notifyPlayStateChange extra is seek");
            Map<Integer, String> map = new HashMap<>();
            MapUtils.put(map, 4, String.valueOf(mIVideoPlayer.getCurrentPosition()));
            reportUserActionEvent(map);
        }
        // PLAY sends the first-render report once; any other status sends a heartbeat, but only
        // after a view id is known.
        if (status == IVideoPlayerConstance.PlayerStatus.PLAY) {
            tryReportRenderPlay();
        } else {
            if (FP.empty(getViewId())) {
                KLog.info(TAG, "tryReportHeartMonitor viewId is empty");
            } else {
                tryReportHeartMonitor();
            }
        }
        // COMPLETED has already sent a heartbeat above and is then ended. mVideoId is kept, so a
        // later PLAY sends a new view report for the same id.
        if (status == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
            stopReport();
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The video is ended before the flag is set, so the end report still goes out; the flag
        // then stops late replies from starting heartbeats.
        if (ArkValue.debuggable()) KLog.debug(TAG, "stopReport from destroy");
        stopReport();
        mIsDestroy = true;
    }

    private void startHeartBeat() {
        if (mIsDestroy) {
            return;
        }
        // iHeartbeatFre is in seconds: 10 gives 10000 ms. A missing reply or a value of 0 or less
        // falls back to 5000.
        if (mUserViewVideoRsp != null && mUserViewVideoRsp.iHeartbeatFre > 0) {
            mHeartBeatTimerTool.startTimer(mUserViewVideoRsp.iHeartbeatFre * 1000, mHeartBeatListener);
        } else {
            mHeartBeatTimerTool.startTimer(HEART_TIME, mHeartBeatListener);
        }
    }

    private void tryReportRenderPlay() {
        // mHasRender is set right after the request is sent, not on the reply, so repeated PLAY
        // events before the reply send only one view report.
        if (!mHasRender) {
            // Captured so that a reply arriving after stopReport is ignored.
            final int session = mReportSession;
            BaseApp.removeRunOnMainThread(mValidPlayRunnable);
            BaseApp.runOnMainThreadDelayed(mValidPlayRunnable, HEART_TIME);//5秒后才上报播放

            VideoReportApi.reportUserViewVideo(String.valueOf(mVideoId), new DataCallback<UserViewVideoRsp>() {
                @Override
                public void onError(@NonNull CallbackError error) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (session != mReportSession) {
                                return;
                            }
                            // After an error the heartbeat still starts, at the default interval.
                            mUserViewVideoRsp = null;
                            startHeartBeat();
                        }
                    });
                }

                @Override
                public void onResponse(UserViewVideoRsp rsp, Object o) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (session != mReportSession) {
                                return;
                            }
                            mUserViewVideoRsp = rsp;
                            startHeartBeat();
                        }
                    });

                }
            });
            // Marks the render as reported for this session.
            mHasRender = true;
            KLog.info(TAG, "onRenderFirst play id is %s", mVideoId);
        }
    }

    private void reportUserActionEvent(Map<Integer, String> map) {
        // Behavior events need a view id, so they are dropped until a view or heartbeat reply has
        // supplied one.
        if (FP.empty(getViewId())) {
            KLog.info(TAG, "reportUserActionEvent viewId is empty");
            return;
        }
        if (ArkValue.debuggable()) KLog.debug(TAG, "reportUserActionEvent = %s", map);
        VideoReportApi.reportUserBehavior(String.valueOf(mVideoId), getViewId(), map);
    }

    private void tryReportHeartMonitor() {
        // Only a zero video id blocks this; it is sent even with an empty view id. The reply is
        // stored for the current session, and getViewId falls back to it.
        if (mVideoId != 0) {
            KLog.info(TAG, "interval video play id is %s", mVideoId);
            final int session = mReportSession;
            VideoReportApi.reportUserViewVideoHeartBeat(String.valueOf(mVideoId), getViewId(),
                    getCurrentPosition(), getReportExtra(), getPlayReportStatus(), new DataCallback<UserViewVideoHeartBeatRsp>() {
                        @Override
                        public void onError(@NonNull CallbackError error) {
                        }

                        @Override
                        public void onResponse(UserViewVideoHeartBeatRsp rsp, Object o) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (session != mReportSession) {
                                        return;
                                    }
                                    mUserViewVideoHeartBeatRsp = rsp;
                                }
                            });
                        }
                    });
        }
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onChangeToWifi() {
        if (ArkValue.debuggable()) KLog.debug(TAG, "onChangeToWifi");
    }

    @Override
    public void onChangeTo2G3G() {
        if (ArkValue.debuggable()) KLog.debug(TAG, "onChangeTo2G3G");
    }

    @Override
    public void onChangeToNoNetwork() {
        if (ArkValue.debuggable()) KLog.debug(TAG, "onChangeToNoNetwork");
        // Losing the network ends the video and stops the heartbeat; the next PLAY status sends a
        // fresh view report.
        stopReport();
    }

    @Override
    public void onDetach() {

    }

    private void stopReport() {
        // The end report goes first because the lines below clear both replies that getViewId
        // reads.
        reportLastEnd(mVideoId);
        mReportSession++;
        BaseApp.removeRunOnMainThread(mValidPlayRunnable);
        if (mHeartBeatTimerTool != null) {
            mHeartBeatTimerTool.stopTimer();
        }
        mUserViewVideoRsp = null;
        mUserViewVideoHeartBeatRsp = null;
        mHasRender = false;
    }

    private void reportLastEnd(long videoId) {
        // Skipped when there is no video or view id, e.g. when reporting stops before any reply
        // arrived.
        if (videoId == 0 || FP.empty(getViewId())) {
            KLog.info(TAG, "end video videoId or viewId is empty");
            return;
        }
        VideoReportApi.reportUserViewVideoEnd(String.valueOf(mVideoId), getViewId());
        KLog.info(TAG, "end video play id is %s", videoId);
    }

    private String getMuteStatus() {
        // Returns "1" when the player is muted or missing, and "0" only when a player exists and
        // is not muted.
        return !(mIVideoPlayer != null && !mIVideoPlayer.isMute()) ? "1" : "0";
    }

    private String getViewId() {
        // Prefers the view reply, then the heartbeat reply; otherwise the empty result makes
        // dependent reports skip.
        String result = "";
        if (mUserViewVideoRsp != null) {
            result = mUserViewVideoRsp.sViewId;
        } else if (mUserViewVideoHeartBeatRsp != null) {
            result = mUserViewVideoHeartBeatRsp.sViewId;
        }
        return result;
    }

    private String getVolumePercent() {
        String percent = "0";
        try {
            if (mAudioManager != null) {
                int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Fraction of the maximum music volume, e.g. 7 of 15 gives about 0.4667; a maximum
                // of 0 keeps "0".
                percent = maxVolume != 0 ? String.valueOf(volume * 1.0f / maxVolume) : percent;
            }
        } catch (Exception e) {
            percent = "0";
            KLog.info("brightness", "init error at getStreamVolume");
        }
        return percent;
    }

    private int getPlayReportStatus() {
        // Preparing and buffering states map to 1, PLAY to 2, PAUSE to 3, ERROR_IDLE to 4 and
        // COMPLETED to 5; other statuses and a missing player give 0.
        int reportStatus = 0;
        if (mIVideoPlayer != null) {
            switch (mIVideoPlayer.getPlayerStatus()) {
                case PREPARING:
                case PREPARED:
                case BUFFERING_PLAY:
                case BUFFERING_PAUSE:
                    reportStatus = 1;
                    break;
                case PLAY:
                    reportStatus = 2;
                    break;
                case PAUSE:
                    reportStatus = 3;
                    break;
                case ERROR_IDLE:
                    reportStatus = 4;
                    break;
                case COMPLETED:
                    reportStatus = 5;
                    break;
            }
        }
        return reportStatus;
    }

    private String getReportNetworkType() {
        String netWorkType;
        String networkType = NetworkUtils.getNetWorkType();
        // wifi maps to "1", none to "0", unknown to "-1", and any other type string to "2".
        switch (networkType) {
            case "wifi":
                netWorkType = "1";
                break;
            case "none":
                netWorkType = "0";
                break;
            case "unknown":
                netWorkType = "-1";
                break;
            default:
                netWorkType = "2";
                break;
        }
        return netWorkType;
    }

    private Map<String, String> getReportExtra() {
        // Extra fields sent with each heartbeat, computed fresh at send time.
        Map<String, String> extra = new HashMap<>();
        MapUtils.put(extra, "network", getReportNetworkType());
        MapUtils.put(extra, "screen", ScreenUtil3.isLandscape(getContext()) ? "1" : "0");
        MapUtils.put(extra, "volume", getVolumePercent());
        MapUtils.put(extra, "ismute", getMuteStatus());
        MapUtils.put(extra, "curpage", RefManagerEx.getInstance().getCurrentReportRefInfo().curpage);
        return extra;
    }
}
