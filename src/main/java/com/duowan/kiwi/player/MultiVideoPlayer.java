/*
 * Wraps up to two SDK live players behind ILivePlayer: a main player, and an audio-mode second
 * player used when the stream type is a FLAC type or the config is muted. Public calls mostly post
 * their work to mHandler, and view work goes to the main thread. SDK callbacks repost to mHandler
 * before they change state or reach the ILivePlayerStateChangedListener list. Playback state is
 * kept as bit flags in mPlayerStatus and mAudioPlayerStatus, which the is* queries test. A session
 * usually runs createVideoView to bind a layout, createPlayer to preload if wanted, startPlay to
 * create or reuse and configure the player, pause and resume as needed, and stopPlay or
 * releaseVideoPlayer to tear down.
 */
package com.duowan.kiwi.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.videoquality.IVideoQualityReport;
import com.duowan.kiwi.api.DynamicResModuleTag;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.filter.IHuYaVideoInfoListener;
import com.duowan.kiwi.player.event.VideoBlockEvent;
import com.duowan.kiwi.player.filter.IHuYaPlayerFilterListener;
import com.dallevex.dynamicres.impl.DyResMgr;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.mtp.utils.Config;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLivePlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYOBPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;
import com.dallevex.sdk.newapi.HYSDK;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.core.AppConfig2;
import app.core.ArrayUtils2;
import app.core.DeviceCapability;
import app.core.EmulatorDetector;
import app.core.FlvEvent;
import app.core.FrameTimeHolder;
import app.core.HuYaVideoInfoManager;
import app.core.LoadDetailMap;
import app.core.MapUtils;
import app.core.MomentReportInfo;
import app.core.MosaicImageTask;
import app.core.ListUtils;
import app.core.ScreenUtil3;
import app.core.SendAbnormalityInfo;
import app.core.ServiceCenter2;
import app.core.StreamConfig;
import app.core.VideoFrameLossEvent;

@SuppressLint("all")
public class MultiVideoPlayer implements ILivePlayer {
    public static final String TAG = "MultiVideoPlayer";
    /**
     * Status values are distinct bits, so one field can hold several at once; for example 12 means
     * LOADING and PLAYING together after onPlaying runs during loading. Some transitions set or
     * clear single bits, while onLoading, resumePlay and the release paths assign a whole value.
     * releaseLivePlayer also compares the combined value numerically against STATUS_INIT and
     * STATUS_RELEASE.
     */
    public static final int STATUS_INVALID = 1;
    public static final int STATUS_INIT = 2;
    public static final int STATUS_PAUSE = 32;
    public static final int STATUS_LOADING = 4;
    public static final int STATUS_PLAYING = 8;
    public static final int STATUS_STOP = 16;
    public static final int STATUS_RELEASE = 64;
    /**
     * Delay in milliseconds before the constructor's scheduled task clears mFirstFrame.
     */
    public static final int TIME_OUT = 1000;
    /**
     * Used only as a key into the viewer-stat parameter map in onVideoViewerStat.
     */
    public static final int MST_LINE_ID = 535;
    /**
     * Sent with every listener notification so listeners can tell players apart. Only id 0 gets
     * plugin filters and changes the global LiveOMXConfig switch, and id 0 skips the loading
     * notice in onFlvOverHttpStatus.
     */
    public long mPlayerId;
    public int mPlayerStatus = STATUS_INVALID;
    /**
     * Audio is tracked apart from video, so isAudioPlaying can differ from isVideoPlaying, for
     * example after onFlvOverHttpStatus reports a non-ready status.
     */
    public int mAudioPlayerStatus = STATUS_INVALID;
    public boolean mMute;
    public int mVideoWidth;
    public int mVideoHeight;
    public HYConstant.ScaleMode mScaleMode = HYConstant.ScaleMode.AspectFit;
    /**
     * Written directly inside the SDK first-frame callback (not through mHandler), by the
     * constructor's computation-thread task and by resetFrameRender, and read by firstFrameRender,
     * so it is volatile.
     */
    public volatile boolean mFirstFrame = false;

    /**
     * Layout the SDK renders into. createVideoView sets it and releaseVideoView clears it. Most
     * view steps check it for null because pause, destroy and release can clear it in between.
     */
    public HYMVideoLayout mPlayerLayout;
    public ViewGroup mPlayerContainer;
    public HYLivePlayer mVideoPlayer;
    /**
     * Audio-mode second player, created only on the FLAC path of startPlay or createPlayer. It
     * gets mFlacLivePlayerListener instead of the main event handler.
     */
    public HYLivePlayer mFlacVideoPlayer;
    /**
     * Last config applied to the main player. configVideoPlayer sets it and onSwitchStreamResult
     * replaces its live stream part. Several paths fall back to its bitrate when the SDK reports a
     * code rate of 0.
     */
    public StreamConfig mLivePlayerConfig;

    /**
     * View type used when addVideoView reattaches; a value below 0 falls back to 0.
     */
    public int mType = -1;
    /**
     * OB transform as x, y, scale. transformInner stores it, startPlay applies it to each new OB
     * player, and resetObParam restores these defaults.
     */
    public float[] mOBParams = {0.41f, 0.31f, 0.25f};

    public int mRealBitrate = 0;
    /**
     * Cleared when the SDK reports HARD_DECODE_NOSUPPORT. After that, switchDecoder(true) refuses
     * hardware and returns false.
     */
    public boolean mSupportHardDecode = true;
    /**
     * When true, the next onVideoSizeChanged notifies listeners even if width and height are
     * unchanged, and onPlayerCreated re-sends the size. It is set when a new layout is bound and
     * cleared after a size notice or by resizePlayerContainer.
     */
    public boolean mResizePlayerContainer = false;
    public Pair<Integer, Integer> mPairParam;//<height,marginTop>

    /**
     * True after createPlayer built a player in advance. The next startPlay then skips
     * createVideoPlayer once and clears the flag; releaseLivePlayer clears it too.
     */
    public volatile boolean mPreLoadPlayer = false;
    /**
     * Copy-on-write lists: each loop walks a snapshot, so adding or removing a listener from
     * inside a callback doesn't disturb the loop already running. Adds and removes are posted to
     * mHandler and deduplicated there.
     */
    public List<ILivePlayerStateChangedListener> mListeners = new CopyOnWriteArrayList<ILivePlayerStateChangedListener>();
    public List<IHuYaPlayerFilterListener> mPlayerFilterListenerList = new CopyOnWriteArrayList<>();
    public List<HYMediaPlayer.OnVideoEnhanceListener> mEnhanceListeners = new CopyOnWriteArrayList<HYMediaPlayer.OnVideoEnhanceListener>();
    /**
     * Thread for all posted work, state changes and listener notifications; the creator supplies
     * it.
     */
    public Handler mHandler;
    /**
     * Monitor for the main player. It marks the first frame at once on the calling thread. Then,
     * on mHandler, it reports render start and video-load end, along with whether the current
     * player config uses the H265 codec.
     */
    public HYMediaPlayer.OnMonitorListener mMonitorListener = new HYMediaPlayer.OnMonitorListener() {
        @Override
        public void onFirstFrameRendering(final int frameIndex, final long time) {
            mFirstFrame = true;
            KLog.info(TAG, "onFirstFrameRendering frameIndex=%d, time=%d", frameIndex, time);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Evaluated when the posted task runs, so it reflects the player present then,
                    // not at callback time.
                    boolean isH265 = mVideoPlayer != null && mVideoPlayer.getPlayerConfig() != null && mVideoPlayer.getPlayerConfig().getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265;
                    // 上报首帧时间和拉流到首帧的耗时
                    final IVideoQualityReport videoQualityReport = ServiceCenter2.getService(IVideoQualityReport.class);
                    videoQualityReport.onRenderStart(time);//首帧渲染report
                    // videoload h265
                    ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onRenderEnd(time, frameIndex, isH265);
                }
            });
        }
    };

    /**
     * Handle of the constructor's one-second task. removeFirstFrameCallbacks disposes it whenever
     * either player is released, so a release before it fires cancels it.
     */
    @Nullable
    public Disposable timeout;

    /**
     * Event handler for the main player. Callbacks that touch status or listeners repost to
     * mHandler. Stage times, P2P stats, the viewer quality report, decode-error reports, play
     * params and config writes run on the calling thread.
     */
    public IHYLivePlayerEventHandler mIHYLivePlayerEventHandler = new IHYLivePlayerEventHandler() {

        @Override
        public void onFlvOverHttpStatus(final int type, final int flvId, final int status, final int httpCode, final byte[] message, int extra) {
            KLog.info(TAG, "onFlvOverHttpStatus flvId=%d, status=%d, httpCode=%d , mPlayerId=%s", flvId, status, httpCode, String.valueOf(mPlayerId));
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only status 0 or 10 leaves audio alone. Any other status marks audio stopped
                    // and, for a nonzero player id, also tells listeners that playback is loading.
                    boolean isLiveViewReady = status == 0 || status == 10;
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        listener.onFlvOverHttpStatus(mPlayerId, type, flvId, status);
                    }

                    if (!isLiveViewReady) {
                        onAudioStreamStop();
                    }

                    if (null != mVideoPlayer && null != mVideoPlayer.getStreamConfig()) {
                        // The message bytes are decoded with the platform default charset; a null
                        // message is reported as null.
                        String content = message == null ? null : new String(message);
                        final IVideoQualityReport videoQualityReport = ServiceCenter2.getService(IVideoQualityReport.class);
                        videoQualityReport.onFlvOverHttpStatus(content);
                    }

                    if (mPlayerId != 0 && status != 0 && status != 10) {
                        for (ILivePlayerStateChangedListener listener : mListeners) {
                            listener.onPlayLoading(mPlayerId);
                        }
                    }
                }
            });
        }


        @Override
        public void onNoVideoInfo(int reason) {
            super.onNoVideoInfo(reason);
            KLog.info(TAG, "onNoVideoInfo reason=%s", reason);
        }

        @Override
        public void onPlayParam(HYPlayer player,
                                int codeRate,
                                int lineId,
                                HYConstant.CODEC_MIME_TYPE codecType,
                                HYConstant.STREAM_MODE_TYPE streamType,
                                HYConstant.ON_PLAY_PARAM_REASON reason,
                                boolean isAutoBitRate,
                                String url) {

            KLog.info(TAG, "onPlayParam codeRate=%s, lineId=%s codecType=%s streamType=%s reason=%s isAutoBitRate=%b url=%s",
                    codeRate, lineId, codecType, streamType, reason, isAutoBitRate, url);

            // Unlike most handlers here, this forwards on the SDK's calling thread without
            // posting.
            for (ILivePlayerStateChangedListener listener : mListeners) {
                listener.onPlayParamChanged(codeRate, lineId, codecType, streamType, reason, isAutoBitRate, url);
            }

        }

        @Override
        public void onVideoSizeChanged(int width, int height) {

            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    KLog.info(TAG, "onVideoSizeChanged "
                            + "mResizePlayerContainer=%b, curWidth=%d, curHeight=%d, "
                            + "newWidth=%d, newHeight=%d", mResizePlayerContainer, mVideoWidth, mVideoHeight, width, height);

                    // Example: a 1280x720 stream that reports 1280x720 again is ignored, unless a
                    // new layout set mResizePlayerContainer. In that case listeners hear the same
                    // size once more and the flag clears.
                    if (mResizePlayerContainer || width != mVideoWidth || height != mVideoHeight) {

                        mVideoWidth = width;
                        mVideoHeight = height;
                        mResizePlayerContainer = false;

                        for (ILivePlayerStateChangedListener listener : mListeners) {
                            listener.onVideoSizeChanged(mPlayerId, mVideoWidth, mVideoHeight);
                        }
                    }
                }
            });

        }

        @Override
        public void onVideoFrameLossNotify(int reason, int total, int first, int last, int frameLoss, int tFrame) {
            // Frame-loss events are sent only in debuggable builds.
            if (ArkValue.debuggable()) {
                ArkUtils.send(new VideoFrameLossEvent(first, last, frameLoss));
            }
        }

        @Override
        public void onPlayEvent(HYPlayer player, HYConstant.LivePlayerPlayEventType status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "onPlayEvent, status: %s, playId : %s", status, mPlayerId);
                    // Render start sets the playing bit. Render stop and video stream stop both go
                    // to onLoading, which does nothing while paused. VIDEO_STREAM_START also
                    // reattaches the video view on the main thread through addVideoView.
                    switch (status) {
                        case VIDEO_RENDER_START:
                            onPlaying();
                            break;
                        case VIDEO_RENDER_STOP:
                            onLoading();
                            break;
                        case VIDEO_STREAM_ARRIVE: {
                            HYLiveStreamConfig config = (HYLiveStreamConfig) player.getStreamConfig();
                            int lineId = config.getLineId();
                            // A code rate of 0 falls back to the stored config's bitrate before
                            // the arrival is reported.
                            int real_bitrate = config.getCoderate();
                            if (real_bitrate == 0) {
                                real_bitrate = mLivePlayerConfig.getBitrate();
                            }
                            boolean isP2P = config.getStreamType() == HYConstant.STREAM_MODE_TYPE.P2P_STREAM;
                            HYStreamConfig hyStreamConfig = player.getStreamConfig();
                            // The trace id stays empty unless the stream config is a
                            // HYLiveStreamConfig carrying an anchor uid.
                            String traceID = "";
                            if (hyStreamConfig instanceof HYLiveStreamConfig) {
                                long presenter = ((HYLiveStreamConfig) hyStreamConfig).getAnchorUid();
                                traceID = ServiceCenter2.getService(IHuyaReportModule.class).getJoinChannerTraceId(presenter);
                            }
                            ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onVideoStreamArrive(LiveOMXConfig.isSwitchOn(), lineId, real_bitrate, isP2P, traceID);
                        }
                        break;
                        case AUDIO_STREAM_ARRIVE:
                            onAudioStreamArrive();
                            break;
                        case VIDEO_STREAM_STOP:
                            onLoading();
                            break;
                        case VIDEO_STREAM_START:
                            ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onVideoStreamStart();
                            addVideoView();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public void onStartAutoStreamSwitch(HYPlayer player, int formerBitrate, int currentBitrate) {
            super.onStartAutoStreamSwitch(player, formerBitrate, currentBitrate);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "onStartAutoStreamSwitch, formerBitrate=%d, currentBitrate=%d", formerBitrate, currentBitrate);
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        listener.onStartAutoStreamSwitch(mPlayerId, formerBitrate, currentBitrate);
                    }
                }
            });
        }

        @Override
        public void onStatistic(String metricName, String[] keys, String[] values) {
            KLog.warn(TAG, "onStatistic metricName=%s", metricName);
        }

        @Override
        public void onSwitchStreamResult(HYPlayer player, boolean result, YCMessage.SwitchStreamResult.ErrorCode errCode, boolean autoBitrate, int curBitrate) {
            super.onSwitchStreamResult(player, result, errCode, autoBitrate, curBitrate);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A successful switch sets the playing bit. Listeners then get the refreshed
                    // config, the redirect decision and the bitrate.
                    KLog.info(TAG, "onSwitchStreamResult, result=%s, errCode=%s, autoBitrate=%s, curBitrate=%s", result, errCode.toInt(), autoBitrate, curBitrate);
                    if (result) {
                        onPlaying();
                    }
                    // Redirect is asked for error codes whose numeric value lies from
                    // kkTargetStreamNotExist to kOpenNewStreamFailed, both included.
                    boolean redirect = errCode.toInt() >= YCMessage.SwitchStreamResult.ErrorCode.kkTargetStreamNotExist.toInt()
                            && errCode.toInt() <= YCMessage.SwitchStreamResult.ErrorCode.kOpenNewStreamFailed.toInt();
                    // when p2p is not initialized, always redirect and report as non-auto bitrate
                    boolean needRedirect = true;
                    boolean isAutoBitrate = false;
                    if (errCode.toInt() != YCMessage.SwitchStreamResult.ErrorCode.kXp2pNotInit.toInt()) {
                        needRedirect = redirect;
                        isAutoBitrate = autoBitrate;
                    }
                    //刷新后台缓存中的码率和lineid,后台和前台会有时序问题，需要以后台最新的为准
                    HYStreamConfig config = player.getStreamConfig();
                    // Only a HYLiveStreamConfig replaces the stored live stream config, so
                    // listeners below get mLivePlayerConfig with the newest values.
                    if (null != config && config instanceof HYLiveStreamConfig) {
                        mLivePlayerConfig.setLiveStreamConfig((HYLiveStreamConfig) config);
                    }
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        listener.onSwitchStreamResult(mPlayerId, mLivePlayerConfig, result, needRedirect, isAutoBitrate, curBitrate);
                    }
                }
            });
        }

        @Override
        public void onVideoStageTime(int key, long timestamp) {
            super.onVideoStageTime(key, timestamp);
            int type;
            // Each listed key maps to the same value and is forwarded as an FlvEvent. Any other
            // key becomes -1 and is dropped by the check below.
            switch (key) {
                case 999:
                    type = 999;
                    break;
                case 1000:
                    type = 1000;
                    break;
                case 1001:
                    type = 1001;
                    break;
                case 1011:
                    type = 1011;
                    break;
                case 1010:
                    type = 1010;
                    break;
                case 1002:
                    type = 1002;
                    break;
                case 1003:
                    type = 1003;
                    break;
                case 1004:
                    type = 1004;
                    break;
                default:
                    type = -1;
                    break;
            }
            if (type > 0) {
                FlvEvent event = new FlvEvent(type, timestamp);
                final IVideoQualityReport sender = ServiceCenter2.getService(IVideoQualityReport.class);
                sender.onVideoStageTime(event);
            }
        }

        @Override
        public void onVideoP2PStatInfo(int event, final int frameId, final int type, final long time, final int ts, int frameIndex, int playTime, Map<String, Integer> param查询数据列表, Map<String, Integer> param统计数据列表, Map<Integer, Long> statistic, Map<String, String> statisticStr) {
            super.onVideoP2PStatInfo(event, frameId, type, time, ts, frameIndex, playTime, param查询数据列表, param统计数据列表, statistic, statisticStr);
            // Debug builds only. isFirst is true only when the query map holds 0 for that key; a
            // missing key reads as 1, so it counts as not first.
            if (ArkValue.debuggable()) {
                if (statistic == null) return;
                boolean isFirst = MapUtils.get(param查询数据列表, "video.login_suc", 1) == 0;
                ArkUtils.send(new FrameTimeHolder(statistic, isFirst));
            }
        }

        @Override
        public void onVideoCodeType(int codeType) {
            KLog.info(TAG, "onVideoCodeType type=%d", codeType);
        }

        @Override
        public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError error) {
            KLog.info(TAG, "onVideoDecodeError, error: %s", error);
            // Hardware failures fall back to software with autoSet true, which passes false as
            // LiveOMXConfig's second argument. HEVC hardware problems go only to listeners. The
            // before and after HEVC errors only report, differing in the last argument, 0 or 1.
            // Software errors are ignored.
            if (error == HYConstant.HYPlayerVideoDecodeError.HARD_DECODE_NOSUPPORT) {
                //不支持硬解
                switchDecoder(false, true);
                mSupportHardDecode = false;
            } else if (error == HYConstant.HYPlayerVideoDecodeError.HARD_DECODE_ERROR) {
                switchDecoder(false, true);
            } else if ((error == HYConstant.HYPlayerVideoDecodeError.CODEC_EXCEPTION)) {
                switchDecoder(false, true);
            } else if ((error == HYConstant.HYPlayerVideoDecodeError.HARD_HEVC_DECODE_NOSUPPORT)
                    || (error == HYConstant.HYPlayerVideoDecodeError.HARD_HEVC_DECODE_ERROR)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ILivePlayerStateChangedListener listener : mListeners) {
                            listener.onHevcDecodeError(mPlayerId);
                        }
                    }
                });
            } else if (error == HYConstant.HYPlayerVideoDecodeError.HARD_HEVC_DECODE_BEFORE_ERROR) {
                // Bitrate comes from the stream's code rate, or from mLivePlayerConfig when that
                // is 0, as in the VIDEO_STREAM_ARRIVE case.
                HYLiveStreamConfig config = (HYLiveStreamConfig) mVideoPlayer.getStreamConfig();
                int real_bitrate = config.getCoderate();
                if (real_bitrate == 0) {
                    real_bitrate = mLivePlayerConfig.getBitrate();
                }
                ServiceCenter2.getService(IMonitorCenter.class).reportH265(config.getAnchorUid(), config.getLineId(), real_bitrate, 1, 0);
            } else if (error == HYConstant.HYPlayerVideoDecodeError.HARD_HEVC_DECODE_AFTER_ERROR) {
                HYLiveStreamConfig config = (HYLiveStreamConfig) mVideoPlayer.getStreamConfig();
                int real_bitrate = config.getCoderate();
                if (real_bitrate == 0) {
                    real_bitrate = mLivePlayerConfig.getBitrate();
                }
                ServiceCenter2.getService(IMonitorCenter.class).reportH265(config.getAnchorUid(), config.getLineId(), real_bitrate, 1, 1);
            } else if (error == HYConstant.HYPlayerVideoDecodeError.SOFT_DECODE_NOSUPPORT) {
                // not handled
            } else if (error == HYConstant.HYPlayerVideoDecodeError.SOFT_HEVC_DECODE_NOSUPPORT) {
                // not handled
            }
        }

        @Override
        public void onVideoMetaInfoNotify(final int width, final int height) {
            super.onVideoMetaInfoNotify(width, height);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        listener.onVideoMetaInfoNotify(mPlayerId, width, height);
                    }
                }
            });
        }

        @Override
        public void onVoiceRenderVolume(long uid, int volumeLevl) {
            super.onVoiceRenderVolume(uid, volumeLevl);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // only private streams forward the render volume
                    if (mVideoPlayer != null && null != mVideoPlayer.getStreamConfig()
                            && mVideoPlayer.getStreamConfig().getStreamType() == HYConstant.STREAM_MODE_TYPE.HY_PRIVATE) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "onAudioRenderVolume speakerId=%d, volume=%d", uid, volumeLevl);
                        }

                        for (ILivePlayerStateChangedListener listener : mListeners) {
                            listener.onVoiceRenderVolume(mPlayerId, uid, volumeLevl);
                        }
                    }
                }
            });
        }

        @Override
        public void onVideoViewerStat(long totalViewerCount, Map<Integer, Integer> param, Map<Long, YCMessage.StreamStatInfo> streamStats, String appinfo, String switchInfo, int count, int param4, String lineInfo) {
            super.onVideoViewerStat(totalViewerCount, param, streamStats, appinfo, switchInfo, count, param4, lineInfo);
            // A null map skips the quality report, the stream-mode notice and the debug event.
            if (param == null) return;
            // The quality report is built on the calling thread when key 523 is present, with key
            // 540 read as -1 when absent. The posted stream-mode notice runs only when key 525 is
            // present, and reads the mode from MST_LINE_ID with a default of 0.
            if (MapUtils.containsKey(param, 523, false)) {
                int beatCount = MapUtils.get(param, 523, 0);
                int ulrIndex = MapUtils.get(param, 540, -1);
                MomentReportInfo info = new MomentReportInfo(totalViewerCount, param, count,
                        switchInfo, lineInfo, appinfo, beatCount, ulrIndex);
                final IVideoQualityReport sender = ServiceCenter2.getService(IVideoQualityReport.class);
                sender.reportVideoQuality(info);
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (MapUtils.containsKey(param, 525, false)) {
                        int streamMode = MapUtils.get(param, MST_LINE_ID, 0);
                        for (ILivePlayerStateChangedListener listener : mListeners) {
                            listener.onSwitchStreamMode(mPlayerId, streamMode);
                        }
                    }
                }
            });

            if (ArkValue.debuggable()) {
                ArkUtils.send(new LoadDetailMap(param));
            }
        }

        @Override
        public void onVideoDecodeSlowNotify(final int hevcFlag, int bitrateFlag,
                                            int lineFlag, int streamModeFlag,
                                            int hybridMstreamModeFlag) {

            // Only hevcFlag reaches listeners; the other flags go only to the superclass.
            KLog.info(TAG, "onVideoDecodeSlowNotify bitRate=%d", hevcFlag);
            super.onVideoDecodeSlowNotify(hevcFlag, bitrateFlag, lineFlag, streamModeFlag, hybridMstreamModeFlag);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        listener.onVideoDecodeSlowNotify(mPlayerId, hevcFlag);
                    }
                }
            });
        }

        @Override
        public void onSetForceAutoCnt(int cnt, long delay) {
            // Writes the SDK's forced-auto delay and count under these keys in the SDK_AUTO
            // config.
            Config.getInstance(BaseApp.gContext, "SDK_AUTO").setLong("SDK_force_Auto_Effective_Time", delay);
            Config.getInstance(BaseApp.gContext, "SDK_AUTO").setInt("SDK_FORCE_AUTO_CNT", cnt);
        }

        @Override
        public void onNotifyVideoBlock(HYPlayer player, int reason) {
            KLog.info(TAG, "onNotifyVideoBlock reason:" + reason);
            // Only NETWORK_BAD counts as a network cause; any other reason posts a VideoBlockEvent
            // with false.
            boolean isNetworkReason = reason == HYConstant.VIDEO_BLOCK_REASON.NETWORK_BAD.getType();
            ArkUtils.send(new VideoBlockEvent(isNetworkReason));
        }

        @Override
        public void onMixAudioVolume(Map<Long, Integer> map) {
            super.onMixAudioVolume(map);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        listener.onMixAudioVolume(mPlayerId, map);
                    }
                }
            });
        }

        @Override
        public void onVideoEnhanceSupport(boolean isSupport) {
            // Enhancement counts as supported only when the SDK supports it and the Enhance
            // dynamic resource is already loaded. If the SDK supports it but the resource is
            // missing, an async load starts, and this callback still reports false.
            boolean isDownload = ServiceCenter2.getService(IDynamicResInterceptor.class).isModuleDynamicResLoadedSuccess(DynamicResModuleTag.Enhance);
            KLog.info(TAG, "onVideoEnhanceSupport isSupport = " + isSupport + ", isDownload = " + isDownload);
            mIsSupportEnhance = isSupport && isDownload;
            if (isSupport && !isDownload) {
                ServiceCenter2.getService(IDynamicResInterceptor.class).onInterceptAsync(DynamicResModuleTag.Enhance, null, "delayInit", result -> { });
            }
            if (!ListUtils.empty(mEnhanceListeners)) {
                for (HYMediaPlayer.OnVideoEnhanceListener listener : mEnhanceListeners) {
                    listener.onVideoEnhanceSupport(mIsSupportEnhance);
                }
            }
            // Enhancement turns on when supported and either the device shows no enhance switch or
            // the switch is open; otherwise it is forced off.
            if (isSupportEnhance()) {
                enableEnhance(!DeviceCapability.isShowEnhanceSwitch() || DeviceCapability.isEnhanceSwitchOpen());
            } else {
                enableEnhance(false);
            }
        }

        @Override
        public void onVideoEnhanceError(int errCode) {
            KLog.info(TAG, "onVideoEnhanceError errCode = " + errCode);
            if (!ListUtils.empty(mEnhanceListeners)) {
                for (HYMediaPlayer.OnVideoEnhanceListener listener : mEnhanceListeners) {
                    listener.onVideoEnhanceError(errCode);
                }
            }
        }

        @Override
        public void onVideoSendAbnormality(int type, long startTime, long endTime, int reportFlag, int errorCodeFlag, Map<Byte, Integer> intStats, Map<Byte, String> textStats) {
            super.onVideoSendAbnormality(type, startTime, endTime, reportFlag, errorCodeFlag, intStats, textStats);
            // Only video discontinuity is reported. Its fields map by position: startTime to uid,
            // endTime to sid, reportFlag to lineId, errorCodeFlag to tranVersion, and intStats key
            // 0 to reason. The reason is 0 if the key is absent and -1 if the map is null.
            if (type == YCMessage.SendAbnormality.TYPE_AUDIO_DIAGNOSE) {
                // not reported
            } else if (type == YCMessage.SendAbnormality.TYPE_VIDEO_DISCONTINUITY) {
                int mediaSourceFlag = -1;
                if (intStats != null) {
                    mediaSourceFlag = MapUtils.get(intStats, (byte) 0, 0);
                }
                SendAbnormalityInfo info = new SendAbnormalityInfo();
                info.uid = startTime;
                info.sid = endTime;
                info.lineId = reportFlag;
                info.tranVersion = errorCodeFlag;
                info.reason = mediaSourceFlag;
                ServiceCenter2.getService(IVideoQualityReport.class).onVideoSendAbnormality(info);
            } else if (type == YCMessage.SendAbnormality.TYPE_AV_OUTSYNC) {
                // not reported
            } else if (type == YCMessage.SendAbnormality.TYPE_BLANK_SCREEN) {
                // not reported
            }
        }

    };

    public boolean mIsSupportEnhance;

    public boolean mDoubleScreen;
    public boolean mAsteroid;

    public boolean mIsSetAppDynamicSoPath;
    public int mVrStyle;

    public Map<Long, Long> mDtsInfo;

    /**
     * Registered with the video info manager in configVideoPlayer and removed in
     * releaseLivePlayer. Each dts is relayed on mHandler to every filter listener together with
     * the current video rectangle.
     */
    public IHuYaVideoInfoListener mHuYaVideoInfoListener = dts -> {
        mHandler.post(() -> {
            for (IHuYaPlayerFilterListener listener : mPlayerFilterListenerList) {
                // Filter listeners get the video rectangle as width, height and top-left corner.
                // A listener whose position is null is skipped for that frame, and later listeners
                // still receive it.
                int position[] = getVideoPosition(listener.positionNeedUseVideo());
                if (position == null) {
                    continue;
                }
                int left = ArrayUtils2.getInt(position, 0, 0);
                int top = ArrayUtils2.getInt(position, 1, 0);
                int right = ArrayUtils2.getInt(position, 2, 0);
                int bottom = ArrayUtils2.getInt(position, 3, -1);
                listener.onPlayerFilterData(dts, right - left, bottom - top, left, top);
            }
        });
    };


    /**
     * onSeiDataAndType is ignored. The other two repost the SEI payload to listeners on mHandler,
     * tagged with mPlayerId.
     */
    public HYMediaPlayer.OnSeiDataListener mSeiDataListener = new HYMediaPlayer.OnSeiDataListener() {
        @Override
        public void onSeiDataAndType(byte[] seiData, int dts, final int type, int payloadSize, int payloadType) {

        }

        @Override
        public void onSeiData(final byte[] seiData, int dts, final int type, int payloadSize, int payloadType) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        listener.onVideoFrameData(mPlayerId, seiData, dts, type, payloadSize, payloadType);
                    }
                }
            });

        }

        @Override
        public void onSeiDataEx(final byte[] seiData) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        listener.onSeiDataReceived(mPlayerId, seiData);
                    }
                }
            });
        }

    };

    /**
     * Handler for the audio-mode player. It forwards HTTP status without the audio-stop and
     * loading handling the main handler applies, raises block events, and relays tie-stream
     * results.
     */
    public IHYLivePlayerEventHandler mFlacLivePlayerListener = new IHYLivePlayerEventHandler() {

        @Override
        public void onFlvOverHttpStatus(int type, int flvId, final int status, final int httpCode, byte[] message, int extra) {
            super.onFlvOverHttpStatus(type, flvId, status, httpCode, message, extra);
            KLog.info(TAG, "onFlacOverHttpStatus flvId=%d, status=%d, httpCode=%d", flvId, status, httpCode);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        listener.onFlvOverHttpStatus(mPlayerId, type, flvId, status);
                    }
                }
            });
        }

        @Override
        public void onNotifyVideoBlock(HYPlayer player, int reason) {
            KLog.info(TAG, "onFlacNotifyVideoBlock reason:" + reason);
            boolean isNetworkReason = reason == HYConstant.VIDEO_BLOCK_REASON.NETWORK_BAD.getType();
            ArkUtils.send(new VideoBlockEvent(isNetworkReason));
        }

        @Override
        public void onTieStreamResult(HYPlayer subvideo, int result, int reason) {
            KLog.info(TAG, "onTieStreamResult player=%s, result=%s, reason=%s", subvideo, result, reason);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        listener.onTieStreamResult(mPlayerId, result, reason);
                    }
                }
            });
        }

    };

    /**
     * Each mosaic callback posts a MosaicImageTask, holding this player and the frame width, onto
     * mHandler.
     */
    public HYLivePlayer.MosaicVideoCallback mMosaicVideoCallback = frameWidth -> mHandler.post(new MosaicImageTask(this, frameWidth));

    /**
     * Construction only records the id and handler; no SDK player exists until createPlayer or
     * startPlay runs.
     */
    public MultiVideoPlayer(long playerId, Handler handler) {
        KLog.info(TAG, "new MultiVideoPlayer mPlayerId=%d", playerId);
        mPlayerId = playerId;
        mHandler = handler;
        // Clears mFirstFrame one second later on the computation scheduler, unless a release
        // disposes the task first.
        timeout = Schedulers.computation().scheduleDirect(() -> mFirstFrame = false, TIME_OUT, TimeUnit.MILLISECONDS);
    }

    /**
     * Attaching runs on the main thread. It is used by configVideoPlayer, VIDEO_STREAM_START and
     * both resume paths.
     */
    private void addVideoView() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                attachVideoPlayer(mType > -1 ? mType : 0);
            }
        });
    }

    /**
     * Wires a created or reused player to this class, and does nothing when the target player is
     * null. The FLAC branch sets only the handler and configs. The main branch also records the
     * config, installs the monitor, SEI and mosaic callbacks, and registers for video info. It
     * then reapplies double-screen, asteroid and the stored scale mode, and attaches the view.
     */
    private void configVideoPlayer(StreamConfig playerConfig, boolean isFlac) {

        if (isFlac) {
            if (mFlacVideoPlayer != null) {
                mFlacVideoPlayer.setPlayerEventHandler(mFlacLivePlayerListener);
                mFlacVideoPlayer.setStreamConfig(playerConfig.getLiveStreamConfig());
                mFlacVideoPlayer.setPlayerConfig(playerConfig.getPlayerConfig());
            }
        } else {
            if (mVideoPlayer != null) {
                mLivePlayerConfig = playerConfig;

                /*设置事监听*/
                mVideoPlayer.setPlayerEventHandler(mIHYLivePlayerEventHandler);
                mVideoPlayer.setMonitorListener(mMonitorListener);
                mVideoPlayer.setSeiDataListener(mSeiDataListener);
                mVideoPlayer.setMosaicVideoCallback(mMosaicVideoCallback);
                HuYaVideoInfoManager.getInstance().addVideoInfoListener(mHuYaVideoInfoListener);
                KLog.info(TAG, "setSeiDataListener");

                mVideoPlayer.setStreamConfig(playerConfig.getLiveStreamConfig());
                mVideoPlayer.setPlayerConfig(playerConfig.getPlayerConfig());
                mVideoPlayer.setUseDoubleScreen(mDoubleScreen);
                mVideoPlayer.setUseAsteroid(mAsteroid);

                setVideoScaleMode(mScaleMode);

                addVideoView();
            }
        }
    }

    /**
     * Values not listed, such as 0, give null. createVideoPlayer treats null as no VR and then
     * clears the double-screen and asteroid flags.
     */
    private HYConstant.VRStyle convertVrStyle(int vrStyle){
        return vrStyle == 1 ? HYConstant.VRStyle.panoramic360 :
                vrStyle == 5 ? HYConstant.VRStyle.panoramic360_3d_topbottom :
                        vrStyle == 3 ? HYConstant.VRStyle.panoramic360_3d_leftright :
                                vrStyle == 8 ? HYConstant.VRStyle.panoramic180 :
                                        vrStyle == 12 ? HYConstant.VRStyle.panoramic180_3d_topbottom :
                                                vrStyle == 10 ? HYConstant.VRStyle.panoramic180_3d_leftright : null;
    }

    /**
     * Releases the matching player first, then builds a new one unless needNewVideoPlayer allows
     * reuse. Example: a main player made by createPlayer but never started keeps STATUS_INIT;
     * releaseLivePlayer leaves it in place because the status is not above INIT, and with an
     * unchanged VR style no new player is built. After a started player is released, the status is
     * 80, so a new one is built.
     */
    private void createVideoPlayer(StreamConfig playerConfig, boolean isFlac) {
        if (isFlac) {
            releaseFlacPlayer();
        } else {
            releaseLivePlayer();
        }
        if (needNewVideoPlayer(isFlac, playerConfig.getVrStyle())) {
            boolean isOb = playerConfig.getLiveStreamConfig().isOBStream();
            KLog.info(TAG, "createPlayerStart isOb=%s", isOb);

            HYPlayerInitParam initParam = new HYPlayerInitParam();

            boolean isOMX = LiveOMXConfig.isSwitchOn();
            // In debug builds, a forced hard or soft play mode overrides the LiveOMXConfig switch
            // for both hardware decoder flags.
            if (ArkValue.debuggable() && (AppConfig2.isPlayHardMode() || AppConfig2.isPlaySoftMode())) {
                isOMX = AppConfig2.isPlayHardMode();
                KLog.info(TAG, "isHardWareDebug mode", isOMX);
            }
            initParam.enableHardwareDecoder = isOMX;
            initParam.enableHevcHardwareDecoder = isOMX;
            initParam.enableAudioMode = isFlac;
            // Plugin filters are enabled only for player id 0, and never in debug builds that run
            // hardware decoding on an emulator.
            initParam.enablePluginFilter = !(ArkValue.debuggable() && isOMX && EmulatorDetector.isSimulator()) && mPlayerId == 0;
            int sVrStyle = playerConfig.getVrStyle();
            HYConstant.VRStyle vrStyle = convertVrStyle(sVrStyle);
            initParam.vrStyle = vrStyle;
            initParam.enableVRMode = vrStyle != null;
            initParam.viewType = playerConfig.isUseTextureView() ?
                    HYConstant.PlayerViewType.TextureView : HYConstant.PlayerViewType.SurfaceView;
            // The dynamic library path goes to the SDK once per instance, whatever getDynamicSoDir
            // returned.
            if(!mIsSetAppDynamicSoPath) {
                HYSDK.getInstance().setAppDynamicSoPath(getDynamicSoDir());
                mIsSetAppDynamicSoPath = true;
            }
            if(vrStyle == null) {
                mDoubleScreen = false;
                mAsteroid = false;
            }

            KLog.info(TAG, "createPlayer param=%s", initParam);
            if (isFlac) {
                if (isOb) {
                    mFlacVideoPlayer = HYPlayerCreator.createOBPlayer(initParam);
                } else {
                    mFlacVideoPlayer = HYPlayerCreator.createLivePlayer(initParam);
                }
            } else {
                // Both statuses reset to INIT before listeners hear onPlayerCreating; building an
                // audio-mode player leaves the status fields alone.
                mPlayerStatus = STATUS_INIT;
                mAudioPlayerStatus = STATUS_INIT;

                // Every listener is told the player is being created. The first non-null surface a
                // listener returns becomes the external surface, and later ones are ignored.
                if (!ListUtils.empty(mListeners)) {
                    Iterator iterator = ListUtils.iterator(mListeners);
                    while (iterator.hasNext()) {
                        ILivePlayerStateChangedListener listener = (ILivePlayerStateChangedListener) iterator.next();
                        if (null != listener) {
                            listener.onPlayerCreating(mPlayerId, playerConfig.getVrStyle());
                            Surface externalSurface = listener.onSurfaceRequested(mPlayerId);
                            if (null != externalSurface && null == initParam.externalSurface) {
                                initParam.externalSurface = externalSurface;
                            }
                        }
                    }
                }
                if (isOb) {
                    mVideoPlayer = HYPlayerCreator.createOBPlayer(initParam);
                } else {
                    mVideoPlayer = HYPlayerCreator.createLivePlayer(initParam);
                }
            }
            KLog.info(TAG, "createPlayerEnd isOb=%s ", isOb);

            // A new player starts without a first frame. mVrStyle keeps the style for the next
            // needNewVideoPlayer check.
            mFirstFrame = false;
            mVrStyle = playerConfig.getVrStyle();
        }
    }

    /**
     * Binds a container. A HYMVideoLayout container is used directly, and a HYMVideoLayout at
     * child index 0 is reused; otherwise a transparent one is inserted at index 0. Only a layout
     * different from the current one triggers attaching, which is skipped while paused, and a
     * posted replay of a known video size.
     */
    public void createVideoView(final Context context, final ViewGroup videoContainer, final int viewType) {
        if (context == null || videoContainer == null) {
            return;
        }
        mPlayerContainer = videoContainer;
        HYMVideoLayout videoLayout = null;
        if (!(videoContainer instanceof HYMVideoLayout)) {
            if (videoContainer.getChildAt(0) instanceof HYMVideoLayout) {
                videoLayout = (HYMVideoLayout) mPlayerContainer.getChildAt(0);
                videoLayout.requestLayout();
            } else {
                videoLayout = new HYMVideoLayout(context);
                videoLayout.setBackgroundColor(0);
                mPlayerContainer.addView(videoLayout, 0);
                ViewGroup.LayoutParams params = getVideoLayoutParam();
                if (null != params) {
                    videoLayout.setLayoutParams(params);
                    mResizePlayerContainer = true;
                }
            }
        } else {
            videoLayout = (HYMVideoLayout) videoContainer;
        }
        if (mPlayerLayout != videoLayout) {
            KLog.info(TAG, "createVideoView videoLayout=%s", videoLayout);
            mResizePlayerContainer = true;
            mPlayerLayout = videoLayout;

            if (!isVideoPause()) {
                attachVideoPlayer(viewType);
            }

            if (mVideoWidth > 0 && mVideoHeight > 0) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ILivePlayerStateChangedListener listener : mListeners) {
                            listener.onVideoSizeChanged(mPlayerId, mVideoWidth, mVideoHeight);
                        }
                    }
                });
            }
        }
    }

    /**
     * Failures are logged and crash only in debug builds. The result is the library directory's
     * absolute path, or an empty string when the directory is null or the lookup throws.
     */
    private String getDynamicSoDir() {
        String soPath = "";
        try {
            File soDir = DyResMgr.getInstance().getDynamicSoDir();
            if(soDir != null) {
                soPath = soDir.getAbsolutePath();
            }
        }
        catch (Exception e) {
            KLog.error(TAG, "[getDynamicSoDir] error:" + e.getMessage());
            ArkUtils.crashIfDebug("getDynamicSoDir fail");
        }
        return soPath;
    }

    /**
     * A cached height from onVideoSizeChanged wins. Otherwise the player is asked, and without a
     * player the result is 0.
     */
    private int getVideoHeight() {
        if (mVideoHeight != 0) {
            return mVideoHeight;
        }
        return mVideoPlayer != null ? mVideoPlayer.getVideoHeight() : mVideoHeight;
    }

    /**
     * Builds match-parent params of the container's own layout type so addView accepts them. Other
     * container types give null, and callers then skip the step that needs params. Only the
     * RelativeLayout case also marks a size replay as pending.
     */
    private ViewGroup.LayoutParams getVideoLayoutParam() {
        ViewGroup.LayoutParams layoutParams = null;
        if (mPlayerContainer instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (mPlayerContainer instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mResizePlayerContainer = true;
        } else if (mPlayerContainer instanceof LinearLayout) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (mPlayerContainer instanceof ConstraintLayout) {
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return layoutParams;
    }

    /**
     * Same lookup order as getVideoHeight: a nonzero cached width, then the player, then 0.
     */
    private int getVideoWidth() {
        if (mVideoWidth != 0) {
            return mVideoWidth;
        }
        return mVideoPlayer != null ? mVideoPlayer.getVideoWidth() : mVideoWidth;
    }

    /**
     * Reuse needs all of these: a main (not FLAC) request, an existing player, a status of exactly
     * STATUS_INIT and an unchanged VR style. A FLAC request always builds a new player.
     */
    private boolean needNewVideoPlayer(boolean isFlac, int vrStyle) {
        KLog.info(TAG, "needNewVideoPlayer (%b, %b, %b, %b)",
                isFlac,
                mVideoPlayer == null,
                mPlayerStatus != STATUS_INIT,
                vrStyle != mVrStyle);
        return isFlac || mVideoPlayer == null || mPlayerStatus != STATUS_INIT || vrStyle != mVrStyle;
    }

    /**
     * Clears pause and sets playing on the audio flags, keeping other bits; for example LOADING
     * (4) becomes 12.
     */
    private void onAudioStreamArrive() {
        mAudioPlayerStatus &= ~STATUS_PAUSE;
        mAudioPlayerStatus |= STATUS_PLAYING;

        for (ILivePlayerStateChangedListener listener : mListeners) {
            listener.onAudioStreamArrive(mPlayerId);
        }
    }

    /**
     * Clears playing and adds stop on the audio flags only; video status is untouched.
     */
    private void onAudioStreamStop() {
        mAudioPlayerStatus &= ~STATUS_PLAYING;
        mAudioPlayerStatus |= STATUS_STOP;
        for (ILivePlayerStateChangedListener listener : mListeners) {
            listener.onAudioStreamStop(mPlayerId);
        }
    }

    /**
     * Replaces the whole value and drops any INIT or PLAYING bit, so 10 (INIT and PLAYING) becomes
     * 4. It is skipped while paused, since assigning would clear the PAUSE bit. It is also skipped
     * when the status is already exactly LOADING, which avoids a duplicate notice.
     */
    private void onLoading() {
        if (!isVideoPause() && mPlayerStatus != STATUS_LOADING) {
            mPlayerStatus = STATUS_LOADING;
            mAudioPlayerStatus = STATUS_LOADING;

            for (ILivePlayerStateChangedListener listener : mListeners) {
                listener.onPlayLoading(mPlayerId);
            }
        }
    }

    /**
     * Clears playing and adds stop on both flag sets; after releaseLivePlayer has set RELEASE,
     * this gives 80.
     */
    private void onPlayEnd() {
        mPlayerStatus &= ~STATUS_PLAYING;
        mPlayerStatus |= STATUS_STOP;

        mAudioPlayerStatus &= ~STATUS_PLAYING;
        mAudioPlayerStatus |= STATUS_STOP;
        for (ILivePlayerStateChangedListener listener : mListeners) {
            listener.onPlayEnd(mPlayerId);
        }
    }

    /**
     * Only clears pause and adds playing, so earlier bits stay: from LOADING (4) the status
     * becomes 12, and from INIT (2) it becomes 10.
     */
    private void onPlaying() {
        mPlayerStatus &= ~STATUS_PAUSE;
        mPlayerStatus |= STATUS_PLAYING;

        for (ILivePlayerStateChangedListener listener : mListeners) {
            listener.onPlayBegin(mPlayerId);
        }
    }

    /**
     * Same as posting to mHandler directly; the double-screen and asteroid setters use it.
     */
    private void postOperation(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Also disposes the first-frame timeout, as releaseLivePlayer does.
     */
    private void releaseFlacPlayer() {
        if (mFlacVideoPlayer != null) {
            removeFirstFrameCallbacks();
            mFlacVideoPlayer.release();
            mFlacVideoPlayer = null;
        }
    }

    /**
     * Tears down the main player, resetting the geometry pair to (0,0) first. It stops there when
     * there is no player, the status is below INIT, or the status is RELEASE or higher, so a
     * second call returns early. A player still exactly at INIT is kept, but the FLAC player is
     * released anyway.
     */
    private void releaseLivePlayer() {
        KLog.info(TAG, "releaseLivePlayer start");
        removeFirstFrameCallbacks();

        mPairParam = Pair.create(0, 0);

        HYLivePlayer playerTemp = mVideoPlayer;
        if (playerTemp == null || mPlayerStatus < STATUS_INIT || mPlayerStatus >= STATUS_RELEASE) {
            return;
        }

        HYMVideoLayout videoLayoutTemp = mPlayerLayout;
        if (mPlayerStatus > STATUS_INIT) {
            // RELEASE is marked first, so later calls stop at the guard above. The monitor, SEI
            // and mosaic callbacks and the video info listener are detached before the player
            // stops.
            mPlayerStatus = STATUS_RELEASE;
            playerTemp.setMonitorListener(null);
            playerTemp.setSeiDataListener(null);
            playerTemp.setMosaicVideoCallback(null);
            HuYaVideoInfoManager.getInstance().removeVideoInfoListener(mHuYaVideoInfoListener);
            if (videoLayoutTemp != null) {
                KLog.info(TAG, "releaseLivePlayer success");
                mVideoPlayer.stop();
                // View removal and release run together on the main thread. The view is removed
                // only if this player is still current or the layout has changed since; release
                // always follows.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mVideoPlayer == playerTemp || videoLayoutTemp != mPlayerLayout) {
                            playerTemp.removeVideoView(videoLayoutTemp);
                        }
                        playerTemp.release();
                    }
                });
            } else {
                playerTemp.release();
            }
            // Listeners hear play end and audio stop only when a started player was torn down;
            // mVideoPlayer itself stays set here.
            onPlayEnd();
            onAudioStreamStop();

        }

        mPreLoadPlayer = false;
        releaseFlacPlayer();
    }

    /**
     * Takes the player's video view out of the given container, when that is the container the
     * player sits in (or no container is given).
     */
    private static class DestroyVideoViewTask implements Runnable {
        private final MultiVideoPlayer player;
        private final ViewGroup view;

        DestroyVideoViewTask(MultiVideoPlayer player, ViewGroup view) {
            this.player = player;
            this.view = view;
        }

        @Override
        public void run() {
            // Matches the outer container or the HYMVideoLayout itself; runs on mHandler because
            // destroyVideoView posts it.
            if (view == null || view == player.mPlayerContainer || view == player.mPlayerLayout) {
                player.releaseVideoView();
            }
        }
    }

    /**
     * References are cleared in finally, so even a failed removal leaves no layout or container
     * for later attach calls.
     */
    private void releaseVideoView() {
        try {
            if (mVideoPlayer != null && mPlayerLayout != null) {
                mVideoPlayer.removeVideoView(mPlayerLayout);
            }
        } catch (Exception e) {
            KLog.error(TAG, "releaseVideoPlayer error ", e);
        } finally {
            mPlayerLayout = null;
            mPlayerContainer = null;
        }
    }

    /**
     * Disposing a task that already ran or was disposed has no effect, so repeated releases are
     * harmless.
     */
    private void removeFirstFrameCallbacks() {
        if (null != timeout) {
            KLog.info(TAG, "removeFirstFrameCallbacks!");
            timeout.dispose();
        }
    }

    /**
     * Unlike releaseVideoView, this keeps the layout reference, so a later addVideoView can
     * reattach to it.
     */
    private void removeVideoView() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayer != null && mPlayerLayout != null) {
                    mVideoPlayer.removeVideoView(mPlayerLayout);
                }
            }
        });
    }


    /**
     * Runs on the main thread. The mode is stored even without a player or layout, so
     * configVideoPlayer can reapply it later; if the SDK call throws, the stored mode stays as it
     * was.
     */
    private void setVideoScaleMode(final HYConstant.ScaleMode scaleMode) {
        ThreadUtils.runOnMainThread(() -> {
            try {
                if (mPlayerLayout != null && mVideoPlayer != null) {
                    mVideoPlayer.setVideoScaleMode(mPlayerLayout, scaleMode);
                }
                mScaleMode = scaleMode;
            } catch (Exception e) {
                KLog.error(TAG, "setVideoScaleMode error: player is release");
            }
        });
    }

    /**
     * Asks listeners in order until one returns true from onInterceptPlayback, and passes that
     * result to every listener in onDecoderSwitched. Only player 0 changes the global
     * LiveOMXConfig, with !autoSet as the second argument: automatic fallbacks pass false and
     * explicit requests pass true.
     */
    private void switchDecoder(final boolean isHardWare, final boolean autoSet) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean called = false;
                for (ILivePlayerStateChangedListener listener : mListeners) {
                    called = listener.onInterceptPlayback(mPlayerId);
                    if (called) {
                        break;
                    }
                }
                if (mPlayerId == 0) {
                    LiveOMXConfig.switchOMX(isHardWare, !autoSet);
                }
                for (ILivePlayerStateChangedListener listener : mListeners) {
                    listener.onDecoderSwitched(mPlayerId, isHardWare, autoSet, called);
                }

            }
        });
    }

    /**
     * Only OB players are transformed; for other types, the SDK call, the stored params and the
     * listener notice are all skipped.
     */
    private void transformInner(float x, float y, float scale) {
        if (null == mVideoPlayer) {
            return;
        }

        if (mVideoPlayer.getPlayerType() == HYConstant.PlayerType.OB_PLAYER) {
            ArrayUtils2.setFloat(mOBParams, 0, x);
            ArrayUtils2.setFloat(mOBParams, 1, y);
            ArrayUtils2.setFloat(mOBParams, 2, scale);
            ((HYOBPlayer) mVideoPlayer).transformOBPlayer(x, y, scale);
            KLog.info(TAG, "perform transformOB x=%f,y=%f,scale=%f", x, y, scale);
            for (ILivePlayerStateChangedListener listener : mListeners) {
                listener.onViewTransformChanged(mPlayerId, x, y, scale);
            }
        }
    }

    /**
     * Returns the (height, topMargin) pair last set by resizePlayerContainer, or a (0,0) pair made
     * on first use; releaseLivePlayer resets it to (0,0).
     */
    @Override
    public Pair<Integer, Integer> acquirePlayerContainer() {
        if (null == mPairParam) {
            mPairParam = Pair.create(0, 0);
        }
        return mPairParam;
    }

    /**
     * Preloads on mHandler, and is skipped while paused. It builds a default StreamConfig carrying
     * only the view type, VR style and OB flag, and creates the player unless one is already
     * preloaded. The flag is set even when creation was skipped, so the next startPlay reuses the
     * player instead of creating one.
     */
    @Override
    public void createPlayer(boolean useTextureView, long vrStyle, boolean isOBStream) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isVideoPause()) {
                    KLog.info(TAG, "createPlayer isVideoPause=true");
                    return;
                }

                StreamConfig streamConfig = new StreamConfig();
                streamConfig.getLiveStreamConfig().setIsOBStream(isOBStream);
                streamConfig.setUseTextureView(useTextureView);
                streamConfig.setVrStyle((int) vrStyle);

                // The FLAC choice reads the stream type of this freshly built config, not of any
                // earlier config.
                boolean isHasFlacStream = (streamConfig.getLiveStreamConfig().getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM ||
                        streamConfig.getLiveStreamConfig().getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM);
                if (!mPreLoadPlayer) {
                    createVideoPlayer(streamConfig, isHasFlacStream);
                }
                mPreLoadPlayer = true;
            }
        });
    }

    @Override
    public void addEnhanceListener(final HYMediaPlayer.OnVideoEnhanceListener listener) {
        mHandler.post(() -> {
            // The lock pairs with changeLivePlayer, which swaps the lists under the same monitor.
            synchronized (MultiVideoPlayer.this) {
                if (!ListUtils.contains(mEnhanceListeners, listener)) {
                    ListUtils.add(mEnhanceListeners, listener);
                }
            }
        });
    }

    @Override
    public void addLivePlayerStateChangedListener(final ILivePlayerStateChangedListener listener) {
        // Posting means notifications already queued ahead of this task run without the new
        // listener.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (MultiVideoPlayer.this) {
                    if (!ListUtils.contains(mListeners, listener)) {
                        ListUtils.add(mListeners, listener);
                    }
                }
            }
        });
    }

    /**
     * The first filter listener turns the player component's filter on; removePlayerFilterListener
     * turns it off when the list becomes empty.
     */
    @Override
    public void addPlayerFilterListener(IHuYaPlayerFilterListener listener) {
        mHandler.post(() -> {
            synchronized (MultiVideoPlayer.this) {
                if (!ListUtils.contains(mPlayerFilterListenerList, listener)) {
                    ListUtils.add(mPlayerFilterListenerList, listener);
                    if (ListUtils.size(mPlayerFilterListenerList) == 1) {
                        ServiceCenter2.getService(ILivePlayerComponent.class).addFilter();
                    }
                }
            }
        });
    }

    /**
     * Needs a player, a layout and a container, and otherwise does nothing. A detached layout is
     * added back at index 0 when its container type has params. An empty layout has the player's
     * view removed before it is added again. Exceptions are logged, not thrown.
     */
    @Override
    public void attachVideoPlayer(int viewType) {
        try {
            KLog.info(TAG, "attachVideoPlayer mVideoPlayer:" + mVideoPlayer
                    + ",, mPlayerLayout:" + mPlayerLayout
                    + ",, mPlayerContainer:" + mPlayerContainer);
            if (mVideoPlayer != null && mPlayerLayout != null && mPlayerContainer != null) {
                if (mPlayerLayout.getParent() == null) {
                    ViewGroup.LayoutParams params = getVideoLayoutParam();
                    if (null != params) {
                        mPlayerContainer.addView(mPlayerLayout, 0, params);
                    }
                }
                if (mPlayerLayout.getChildCount() == 0) {
                    mVideoPlayer.removeVideoView(mPlayerLayout);
                }

                KLog.info(TAG, "attachVideoPlayer mVideoPlayer.addVideoView");
                mVideoPlayer.addVideoView(mPlayerLayout.getContext(), mPlayerLayout, viewType);
            }

        } catch (Exception e) {
            KLog.error(TAG, "attachVideoPlayer error ", e);
        }
    }

    /**
     * Posts a 500 ms fallback that delivers null. A screenshot, or the branch taken when nothing
     * is playing, removes the fallback first. A screenshot is requested only while a player exists
     * and the video playing bit is set.
     */
    @Override
    public void captureFrame(final ICaptureFrameCallback callback) {

        final Runnable timeout = () -> {
            if (null != callback) {
                callback.onCaptureFrame(null);
            }
        };

        mHandler.postDelayed(timeout, 500);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayer != null && isVideoPlaying()) {
                    mVideoPlayer.getScreenshot(new HYMediaPlayer.OnScreenshotListener() {
                        @Override
                        public void onScreenshot(Bitmap bitmap) {
                            KLog.info(TAG, "onCaptureFrame %s", bitmap);
                            mHandler.removeCallbacks(timeout);
                            if (callback != null) {
                                callback.onCaptureFrame(bitmap);
                            }
                        }
                    });
                } else if (callback != null) {
                    mHandler.removeCallbacks(timeout);
                    callback.onCaptureFrame(null);
                }
            }
        });
    }

    /**
     * Exchanges all three listener lists with another MultiVideoPlayer; other ILivePlayer types
     * are ignored. Snapshots are needed because each list is cleared before it receives the
     * other's entries. Only this instance's lock is held during the swap.
     */
    public void changeLivePlayer(ILivePlayer player) {
        synchronized (this) {
            // swap all listener lists with the other player
            if (player instanceof MultiVideoPlayer) {
                MultiVideoPlayer other = (MultiVideoPlayer) player;
                List<ILivePlayerStateChangedListener> listeners = new ArrayList<>(mListeners);
                List<IHuYaPlayerFilterListener> filterListeners = new ArrayList<>(mPlayerFilterListenerList);
                List<HYMediaPlayer.OnVideoEnhanceListener> enhanceListeners = new ArrayList<>(mEnhanceListeners);
                ListUtils.clear(mListeners);
                ListUtils.clear(mPlayerFilterListenerList);
                ListUtils.clear(mEnhanceListeners);
                ListUtils.addAll(mListeners, other.mListeners, false);
                ListUtils.addAll(mPlayerFilterListenerList, other.mPlayerFilterListenerList, false);
                ListUtils.addAll(mEnhanceListeners, other.mEnhanceListeners, false);
                ListUtils.clear(other.mListeners);
                ListUtils.clear(other.mPlayerFilterListenerList);
                ListUtils.clear(other.mEnhanceListeners);
                ListUtils.addAll(other.mListeners, listeners, false);
                ListUtils.addAll(other.mPlayerFilterListenerList, filterListeners, false);
                ListUtils.addAll(other.mEnhanceListeners, enhanceListeners, false);
            }
        }
    }

    @Override
    public boolean checkIsEnhance() {
        // Runs on the caller's thread and reports false when no main player exists.
        if (mVideoPlayer != null) {
            return mVideoPlayer.checkIsEnhance();
        }
        return false;
    }

    @Override
    public void destroyVideoView(final ViewGroup view) {
        // Posted, so it runs after work already queued on mHandler.
        mHandler.post(new DestroyVideoViewTask(this, view));
    }

    @Override
    public void detachVideoPlayer() {
        // Keeps the layout and container bound, unlike destroyVideoView, which clears them.
        removeVideoView();
    }

    @Override
    public void enableEnhance(boolean enable) {
        KLog.info(TAG, "enableEnhance enable = " + enable);
        if (mVideoPlayer != null) {
            mVideoPlayer.enableEnhance(enable);
        }
    }

    /**
     * Reflects mFirstFrame, which the constructor's scheduled task and resetFrameRender can also
     * clear.
     */
    @Override
    public boolean firstFrameRender() {
        return mFirstFrame;
    }

    /**
     * Same fallback as elsewhere: the SDK's code rate, then the stored config's bitrate, then 0.
     */
    public int getCurrentBitrate() {
        if (mVideoPlayer == null) {
            return 0;
        }
        HYLiveStreamConfig config = (HYLiveStreamConfig) mVideoPlayer.getStreamConfig();
        int coderate = config != null ? config.getCoderate() : 0;
        if (coderate == 0) {
            coderate = mLivePlayerConfig != null ? mLivePlayerConfig.getBitrate() : 0;
        }

        return coderate;
    }

    /**
     * Returns a new default config, not stored, when none has been applied yet.
     */
    public StreamConfig getLivePlayerConfig() {
        if (mLivePlayerConfig != null) {
            return mLivePlayerConfig;
        } else {
            return new StreamConfig();
        }

    }

    @Override
    public float[] getObParam() {
        return mOBParams;
    }

    @Override
    public long getPlayerId() {
        return mPlayerId;
    }

    public HYConstant.PlayerType getPlayerType() {
        return mVideoPlayer != null ? mVideoPlayer.getPlayerType() : null;
    }

    /**
     * Caches the last value, so after release the most recent bitrate is still returned.
     */
    public int getRealBitrate(final int level) {
        if (mVideoPlayer != null) {
            mRealBitrate = mVideoPlayer.getRealBitrate(level);
        }
        return mRealBitrate;
    }

    @Override
    public int getScaleMode() {
        return mScaleMode.value;
    }

    /**
     * Reuses one map instance. When a player exists, the map is cleared and refilled with at most
     * one entry, from dts to SEI dts; without a player the previous contents come back unchanged.
     */
    @Override
    public Map<Long, Long> getVideoDts() {
        if (mDtsInfo == null) {
            mDtsInfo = new HashMap<>();
        }

        if (mVideoPlayer != null) {
            MapUtils.clear(mDtsInfo);
            HYConstant.HyDtsInfo info = mVideoPlayer.getVideoDtsInfo();
            if (info != null) {
                mDtsInfo.put(info.dts, info.seiDts);
            }
        }

        return mDtsInfo;
    }

    /**
     * Returns {left, top, right, bottom}. Without PIP it is the layout's global visible rect
     * shifted up by the status bar height, or {0,0,-1,-1} when there is no layout or no layout
     * params. With PIP, the SDK position is scaled by the player UI's scale factor.
     */
    @Override
    public int[] getVideoPosition(boolean usePIP) {
        int[] position = new int[]{0, 0, -1, -1};
        if (usePIP) {
            if (mVideoPlayer != null) {
                position = mVideoPlayer.getVideoPosition();
                // A null SDK position is returned as is; the filter relay skips that listener for
                // the frame.
                if (position == null) {
                    return position;
                }
                float dx = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI().getScale();
                int width = ArrayUtils2.getInt(position, 2, 0) - ArrayUtils2.getInt(position, 0, 0);
                int height = ArrayUtils2.getInt(position, 3, -1) - ArrayUtils2.getInt(position, 1, -1);
                // Taken for scale factors up to about 1. Example: SDK {100,50,500,350} with scale
                // 0.5 gives width 400 and height 300, then left 50, top 75, right 250, bottom 225.
                if ((dx - 1.0f) < 1e-6) {
                    ArrayUtils2.setInt(position, 0, (int) (ArrayUtils2.getInt(position, 0, 0) * dx));// left
                    ArrayUtils2.setInt(position, 1, (int) ((height - height * dx) / 2.0f));
                    ArrayUtils2.setInt(position, 2, ArrayUtils2.getInt(position, 0, 0) + (int) (width * dx));
                    ArrayUtils2.setInt(position, 3, ArrayUtils2.getInt(position, 1, 0) + (int) (height * dx));
                } else {
                    // Larger factors center the enlarged frame. Example: {100,50,500,350} at scale
                    // 2 gives extraLeft -200, left -100 and top -150. Since left is negative,
                    // right = 800 - 100 = 700, and bottom = 300 + 150 = 450.
                    int extraLeft = (int) (width - width * dx) / 2;
                    int finalLeft = ArrayUtils2.getInt(position, 0, 0) + extraLeft;
                    ArrayUtils2.setInt(position, 0, finalLeft);

                    int extraTop = (int) (height - height * dx) / 2;
                    ArrayUtils2.setInt(position, 1, extraTop);
                    if (finalLeft >= 0) {//右对齐
                        ArrayUtils2.setInt(position, 2, (int) (finalLeft + width * dx));
                    } else {//左对齐,部分显示
                        ArrayUtils2.setInt(position, 2, (int) (width * dx - Math.abs(finalLeft)));
                    }
                    ArrayUtils2.setInt(position, 3, height + Math.abs(extraTop));
                }
            }
        } else {
            if (mPlayerLayout != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mPlayerLayout.getLayoutParams();
                Rect rect = new Rect(0, 0, -1, -1);
                mPlayerLayout.getGlobalVisibleRect(rect);
                if (layoutParams != null) {
                    ArrayUtils2.setInt(position, 0, rect.left);
                    ArrayUtils2.setInt(position, 1, rect.top - ScreenUtil3.getStatusBarHeight());
                    ArrayUtils2.setInt(position, 2, rect.right);
                    ArrayUtils2.setInt(position, 3, rect.bottom - ScreenUtil3.getStatusBarHeight());
                }
            }
        }
        return position;
    }

    @Override
    public long getVideoRenderPts() {
        return mVideoPlayer != null ? mVideoPlayer.getVideoRenderOriginPts() : 0;
    }

    @Override
    public int[] getVideoSize() {
        return new int[]{getVideoWidth(), getVideoHeight()};
    }

    @Override
    public View getVideoView() {
        return mPlayerLayout;
    }

    @Override
    public boolean isAudioPlaying() {
        return (mAudioPlayerStatus & STATUS_PLAYING) != 0;
    }

    /**
     * True while the INIT bit is set. It stays true through onPlaying (2 becomes 10) and turns
     * false once onLoading or a release replaces the value.
     */
    @Override
    public boolean isPlayStatusInitialized() {
        return (mPlayerStatus & STATUS_INIT) != 0;
    }

    @Override
    public boolean isSupportEnhance() {
        return this.mIsSupportEnhance;
    }

    @Override
    public boolean isVideoPause() {
        return (mPlayerStatus & STATUS_PAUSE) != 0;
    }

    @Override
    public boolean isVideoPlaying() {
        return (mPlayerStatus & STATUS_PLAYING) != 0;
    }

    public boolean isVideoStop() {
        return (mPlayerStatus & STATUS_STOP) != 0;
    }

    @Override
    public int mosaicVideoFrames(HYConstant.DtsType dtsType, long startDts, long endDts, long maskDts, HYConstant.HySafeRoiMaskProto hyRoiMaskProto, HashMap<String, String> extProp) {
        if (mVideoPlayer != null) {
            return mVideoPlayer.mosaicVideoFrames(dtsType, startDts, endDts, maskDts, hyRoiMaskProto, extProp);
        }
        return 0;
    }

    @Override
    public void muteAudioFrames(long startDts, long endDts, HYMedia.MuteDtsType dtsType, HashMap<String, String> extProp) {
        if (mVideoPlayer != null) {
            mVideoPlayer.muteAudioFrames(startDts, endDts, dtsType, extProp);
        }
    }

    @Override
    public void notifyPausePlay() {
        // Runs on the caller's thread; pausePlay calls it from mHandler.
        for (ILivePlayerStateChangedListener listener : mListeners) {
            listener.onPlayerPaused(mPlayerId);
        }
    }

    public void notifyResumePlay() {
        for (ILivePlayerStateChangedListener listener : mListeners) {
            listener.onResume(mPlayerId);
        }
    }

    /**
     * Posted. It re-sends a known video size when a size replay is pending, then reports the
     * stream ready to every listener.
     */
    @Override
    public void onPlayerCreated() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoWidth > 0 && mVideoHeight > 0 && mResizePlayerContainer) {
                    for (ILivePlayerStateChangedListener listener : mListeners) {
                        //界面切换如果有变更， 则重新通知业务布局
                        listener.onVideoSizeChanged(mPlayerId, mVideoWidth, mVideoHeight);
                    }
                }

                for (ILivePlayerStateChangedListener listener : mListeners) {
                    listener.onStreamReady(mPlayerId);
                }
            }
        });
    }

    /**
     * Pause bits are set on each call, but only the first transition stops the player, removes its
     * view, notifies listeners and drops the FLAC player. Listeners are notified only when a main
     * player exists.
     */
    @Override
    public void pausePlay() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "pausePlay");
                }
                boolean videoPause = isVideoPause();
                mPlayerStatus &= ~STATUS_PLAYING;
                mPlayerStatus |= STATUS_PAUSE;

                mAudioPlayerStatus &= ~STATUS_PLAYING;
                mAudioPlayerStatus |= STATUS_PAUSE;

                if (!videoPause) {
                    if (mVideoPlayer != null) {
                        mVideoPlayer.stop();
                        removeVideoView();
                        notifyPausePlay();
                    }
                    releaseFlacPlayer();
                }
            }
        });
    }

    /**
     * Posted removal under the same lock that additions and changeLivePlayer use.
     */
    public void releaseLivePlayerStateChangedListener(final ILivePlayerStateChangedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (MultiVideoPlayer.this) {
                    ListUtils.remove(mListeners, listener);
                }
            }
        });
    }

    /**
     * View references are dropped on the main thread first, directly if already there. The player
     * release and the full state reset then run on mHandler. Unlike stopPlay, this also sets the
     * status to INVALID, nulls the main player, resets enhancement support and scale mode, and
     * restores the OB defaults with a listener notice.
     */
    @Override
    public void releaseVideoPlayer() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    releaseVideoView();
                }
            });
        } else {
            releaseVideoView();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                releaseLivePlayer();
                mVideoWidth = 0;
                mVideoHeight = 0;
                mDoubleScreen = false;
                mAsteroid = false;
                mPlayerStatus = STATUS_INVALID;
                mAudioPlayerStatus = STATUS_INVALID;
                mVideoPlayer = null;
                mIsSupportEnhance = false;
                mScaleMode = HYConstant.ScaleMode.AspectFit;
                resetObParam();
            }
        });
    }

    @Override
    public void removeEnhanceListener(final HYMediaPlayer.OnVideoEnhanceListener listener) {
        mHandler.post(() -> {
            synchronized (MultiVideoPlayer.this) {
                ListUtils.remove(mEnhanceListeners, listener);
            }
        });
    }

    @Override
    public void removePlayerFilterListener(final IHuYaPlayerFilterListener listener) {
        mHandler.post(() -> {
            synchronized (MultiVideoPlayer.this) {
                ListUtils.remove(mPlayerFilterListenerList, listener);
                if (ListUtils.empty(mPlayerFilterListenerList)) {
                    ServiceCenter2.getService(ILivePlayerComponent.class).removeFilter();
                }
            }
        });
    }

    @Override
    public void resetFrameRender() {
        mFirstFrame = false;
    }

    /**
     * Restores the OB defaults locally and tells listeners; it doesn't transform the SDK player.
     */
    public void resetObParam() {
        ArrayUtils2.setFloat(mOBParams, 0, 0.41f);
        ArrayUtils2.setFloat(mOBParams, 1, 0.31f);
        ArrayUtils2.setFloat(mOBParams, 2, 0.25f);
        for (ILivePlayerStateChangedListener listener : mListeners) {
            listener.onViewTransformChanged(mPlayerId, 0.41f, 0.31f, 0.25f);
        }
    }

    /**
     * Applies only when there is a layout with margin params, a nonzero height and an actual
     * change; otherwise the stored pair stays as it is. Example: (600, 120) after (600, 120)
     * returns early, while (640, 120) updates the params and the pair.
     */
    @Override
    public void resizePlayerContainer(int height, int topMargin) {
        KLog.info(TAG, "resizePlayerContainer mPlayerLayout=%s, height=%d, topMargin=%d", mPlayerLayout, height, topMargin);
        if (mPlayerLayout == null) {
            return;
        }
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mPlayerLayout.getLayoutParams();
        if (p == null) {
            return;
        }

        if (height == 0) {
            return;
        }

        if (p.height == height && p.topMargin == topMargin) {
            return;
        }
        p.height = height;
        p.topMargin = topMargin;
        mPairParam = Pair.create(height, topMargin);
        mPlayerLayout.setLayoutParams(p);
        mResizePlayerContainer = false;
    }

    /**
     * From pause, it reattaches the view, sets both flags to exactly LOADING (which clears PAUSE)
     * and notifies listeners. From a stop without pause, it only notifies. The player itself is
     * not restarted here.
     */
    @Override
    public void resumePlay() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isVideoPause()) {
                    if (mVideoPlayer != null) {
                        addVideoView();
                    }
                    mPlayerStatus = STATUS_LOADING;
                    mAudioPlayerStatus = STATUS_LOADING;
                    notifyResumePlay();
                } else if (isVideoStop()) {
                    notifyResumePlay();
                }
            }
        });
    }

    @Override
    public void rotate(float pitch, float yaw, float roll) {
        // The rotate, scale, room, business-time and config passthroughs run on the caller's
        // thread, not through mHandler, and do nothing without a player.
        if (mVideoPlayer != null) {
            mVideoPlayer.setRotate(pitch, yaw, roll);
        }
    }

    @Override
    public void scale(float scale) {
        if (mVideoPlayer != null) {
            mVideoPlayer.setScale(scale);
        }
    }

    @Override
    public void sdkPlayModeReport(int mode) {
        // After 500 ms, sends the mode to the SDK heartbeat under the key pip if a player exists
        // by then.
        mHandler.postDelayed(() -> {
            KLog.info(TAG, "sdkPlayModeReport mode=%s mVideoPlayer is null = %s", mode, mVideoPlayer == null);
            if (mVideoPlayer != null) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("pip", String.valueOf(mode));
                mVideoPlayer.setSdkHeartbeatReport(hashMap);
            }
        }, 500);
    }

    @Override
    public void setBusinessBeginTime(long timeInMs) {
        if (mVideoPlayer != null) {
            mVideoPlayer.setBusinessBeginTime(timeInMs);
        }
    }

    @Override
    public void setMute(final boolean mute) {
        KLog.info(TAG, "setMute = " + mute);
        // Posted. The value is kept so that startPlay can reapply it to a newly created player.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mMute = mute;
                if (mVideoPlayer != null) {
                    mVideoPlayer.mute(mMute);
                }
            }
        });
    }

    public void setPlayerId(long playerId) {
        mPlayerId = playerId;
    }

    @Override
    public void setRoomId(String roomId) {
        if (mVideoPlayer != null) {
            mVideoPlayer.joinGroup(roomId);
        }
    }

    @Override
    public void setLivePlayerConfigList(List<StreamConfig> configList) {

    }

    @Override
    public void setUseAsteroid(final boolean isAsteroid) {
        // The flag is stored even without a player so configVideoPlayer can apply it;
        // createVideoPlayer clears it when the new player has no VR style.
        postOperation(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayer != null) {
                    mVideoPlayer.setUseAsteroid(isAsteroid);
                }
                mAsteroid = isAsteroid;
            }
        });
    }

    @Override
    public void setUseDoubleScreen(final boolean useDoubleScreen) {
        postOperation(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayer != null) {
                    mVideoPlayer.setUseDoubleScreen(useDoubleScreen);
                }
                mDoubleScreen = useDoubleScreen;
            }
        });
    }

    public void setVoiceVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayer != null) {
                    mVideoPlayer.setVoiceVolume(volume);
                }
            }
        });
    }

    /**
     * Main entry for playback. It runs on mHandler and is ignored while paused.
     */
    @Override
    public void startPlay(final StreamConfig playerConfig) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isVideoPause()) {
                    KLog.info(TAG, "startPlay isVideoPause=true");
                    return;
                }

                HYLiveStreamConfig config = playerConfig.getLiveStreamConfig();
                playerConfig.getPlayerConfig().setEnableVideoRender(true);
                HYLiveStreamConfig configVideo = null;
                HYLiveStreamConfig configAudio = null;
                // A muted config also takes the FLAC path, so the audio-mode player carries the
                // stream.
                boolean isHasFlacStream = (config.getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM ||
                        config.getStreamType() == HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM) || playerConfig.isMuted();
                if (mVideoPlayer != null) {
                    configVideo = (HYLiveStreamConfig) mVideoPlayer.getStreamConfig();
                }
                if (mFlacVideoPlayer != null) {
                    configAudio = (HYLiveStreamConfig) mFlacVideoPlayer.getStreamConfig();
                }

                // reuse the running player when the same line and stream type is already playing
                boolean isSeamlessPattern = (!playerConfig.isLowLatency()) && playerConfig.isHasAudio() && (config.getStreamType() != HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)
                        && isVideoPlaying() && ((!isHasFlacStream && configVideo != null && configVideo.getLineId() == config.getLineId() && configVideo.getStreamType() == config.getStreamType())
                        || (isHasFlacStream && configAudio != null && configAudio.getLineId() == config.getLineId()));
                // Seamless reuse needs all of these: not low latency, has audio, not a private
                // stream, video currently playing, and a matching current player. For non-FLAC
                // that means the main player on the same line and stream type; for FLAC, the audio
                // player on the same line. Otherwise the player is created unless preloaded, and
                // then configured.
                if (!isSeamlessPattern) {
                    if (!mPreLoadPlayer) {
                        createVideoPlayer(playerConfig, isHasFlacStream);
                    }
                    configVideoPlayer(playerConfig, isHasFlacStream);
                }

                // The preload flag is used up by this call whether or not it was needed.
                mPreLoadPlayer = false;

                String streamUrl = playerConfig.getStreamUrl();
                // The FLAC path starts only the audio-mode player and binds it to the main player;
                // the main player isn't started here.
                if (isHasFlacStream) {
                    if (mFlacVideoPlayer != null) {
                        mFlacVideoPlayer.setStreamMessages(playerConfig.getStreamMessageMap());
                        mFlacVideoPlayer.startPlay2(false, playerConfig.getPullReason());
                        if (null != mVideoPlayer) {
                            mVideoPlayer.bindAudioStream(mFlacVideoPlayer);
                        }
                    }
                } else if (null != mVideoPlayer) {
                    // The posted call reapplies the stored mute after this task, so it reaches a
                    // newly created player.
                    setMute(mMute);

                    // A new OB player gets the stored transform; the default branch is reached
                    // only if mOBParams is null.
                    if (mVideoPlayer.getPlayerType() == HYConstant.PlayerType.OB_PLAYER) {
                        if (mOBParams != null) {
                            ((HYOBPlayer) mVideoPlayer).transformOBPlayer(ArrayUtils2.getFloat(mOBParams, 0, 0.41f), ArrayUtils2.getFloat(mOBParams, 1, 0.31f), ArrayUtils2.getFloat(mOBParams, 2, 0.25f));
                        } else {
                            transformInner(0.41f, 0.31f, 0.25f);
                        }
                    }
                    //私有流直接播放
                    if (config.getStreamType() == HYConstant.STREAM_MODE_TYPE.HY_PRIVATE) {
                        onLoading();
                        mVideoPlayer.start(streamUrl, HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD, "");
                    } else {
                        KLog.info(TAG, "startPlay isSeamlessPattern=%b, autoBitrate=%b pullStreamReason=%s",
                                isSeamlessPattern, config.getAutoBitrate(), playerConfig.getPullReason());
                        // Seamless restarts reapply both configs and call startPlay2 with true,
                        // and report playing at once only for auto bitrate. Without stream
                        // messages nothing starts and only an error is logged.
                        if (isSeamlessPattern) {
                            if (config.getAutoBitrate()) {
                                onPlaying();
                            }
                            if (null != playerConfig.getStreamMessageMap() && playerConfig.getStreamMessageMap().size() > 0) {
                                mVideoPlayer.setPlayerConfig(playerConfig.getPlayerConfig());
                                mVideoPlayer.setStreamConfig(playerConfig.getLiveStreamConfig());
                                mVideoPlayer.setStreamMessages(playerConfig.getStreamMessageMap());
                                mVideoPlayer.startPlay2(true, playerConfig.getPullReason());
                            } else {
                                KLog.error(TAG, "startPlay isSeamlessPattern error getStreamMessageMap == null");
                            }
                        } else {
                            onLoading();
                            if (null != playerConfig.getStreamMessageMap() && playerConfig.getStreamMessageMap().size() > 0) {
                                mVideoPlayer.setStreamMessages(playerConfig.getStreamMessageMap());
                                mVideoPlayer.startPlay2(false, playerConfig.getPullReason());
                            } else {
                                KLog.error(TAG, "startPlay error getStreamMessageMap == null");
                            }
                        }
                    }
                }
                // Reported on every run past the pause check, including runs that started nothing.
                ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onPullStreamStart();
            }
        });
    }

    /**
     * Unlike releaseVideoPlayer, this keeps the player reference, the view binding and the status
     * that releaseLivePlayer leaves.
     */
    @Override
    public void stopPlay() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                releaseLivePlayer();
                mVideoWidth = 0;
                mVideoHeight = 0;
            }
        });
    }

    @Override
    public void stopPlayFlac() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                releaseFlacPlayer();
            }
        });

    }

    @Override
    public void switchHandsetSpeaker(final boolean isHusset) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayer != null) {
                    mVideoPlayer.UseHandSetToLinkMic(isHusset);
                }
            }
        });
    }

    /**
     * 1 maps to FillParent, 2 to ClipToBounds, and any other value to AspectFit.
     */
    @Override
    public void switchScaleMode(final int mode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                HYConstant.ScaleMode modeTemp = HYConstant.ScaleMode.AspectFit;
                switch (mode) {
                    case 1:
                        modeTemp = HYConstant.ScaleMode.FillParent;
                        break;
                    case 2:
                        modeTemp = HYConstant.ScaleMode.ClipToBounds;
                        break;
                }
                setVideoScaleMode(modeTemp);
            }
        });
    }

    @Override
    public void transformOb(final float x, final float y, final float scale) {
        mHandler.post(() -> {
            if (null != mVideoPlayer) {
                transformInner(x, y, scale);
            } else {
                KLog.error(TAG, "transformOb failed");
            }
        });
    }

    @Override
    public void updateLivePlayerConfig(Map<Integer, Integer> config) {
        if (mVideoPlayer != null) {
            mVideoPlayer.updateAppConfig(config);
        }
    }

    @Override
    public void updateToken(final String token, final boolean isHuyaToken) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if ((!isHuyaToken || mFlacVideoPlayer == null) && !isHuyaToken) {
                    HYLivePlayer player = mVideoPlayer;
                }
            }
        });

    }

    /**
     * Software is always allowed. Hardware needs device support and no earlier
     * HARD_DECODE_NOSUPPORT. An accepted request goes through the posted switch with autoSet
     * false.
     */
    @Override
    public boolean switchDecoder(boolean isHardWare) {
        boolean success = false;
        if (!isHardWare || (LiveOMXConfig.isSupport() && mSupportHardDecode)) {
            success = true;
        }
        if (success) {
            switchDecoder(isHardWare, false);
        }
        return success;
    }

    /**
     * Same as pausePlay(), except that listeners hear onPlayerPaused only when isLowerLevelNotify
     * is true.
     */
    @Override
    public void pausePlay(boolean isLowerLevelNotify) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "pausePlay");
                }
                boolean videoPause = isVideoPause();
                mPlayerStatus &= ~STATUS_PLAYING;
                mPlayerStatus |= STATUS_PAUSE;

                mAudioPlayerStatus &= ~STATUS_PLAYING;
                mAudioPlayerStatus |= STATUS_PAUSE;

                if (!videoPause) {
                    if (mVideoPlayer != null) {
                        mVideoPlayer.stop();
                        removeVideoView();
                        if (isLowerLevelNotify) {
                            notifyPausePlay();
                        }
                    }
                    releaseFlacPlayer();
                }
            }
        });
    }

    /**
     * Like resumePlay(), but with no branch for a stopped, unpaused player, and listeners are told
     * only when isLowerLevelNotify is true.
     */
    @Override
    public void resumePlay(boolean isLowerLevelNotify) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isVideoPause()) {
                    if (mVideoPlayer != null) {
                        addVideoView();
                    }
                    mPlayerStatus = STATUS_LOADING;
                    mAudioPlayerStatus = STATUS_LOADING;
                    if (isLowerLevelNotify) {
                        notifyResumePlay();
                    }
                }
            }
        });
    }
}
