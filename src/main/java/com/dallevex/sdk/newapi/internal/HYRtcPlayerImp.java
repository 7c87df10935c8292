/*
 * Runs RTC stream playback on top of the shared player base. A stream config must be set first,
 * because both start overloads return -2 without one. Each start derives a stream id from a name
 * and sends per-stream config maps to the media singleton. It then attaches a data source to
 * whichever player object the render flag selects, requests the stream and marks the player
 * started. That started state in mIsStart gates stop, audio binding and group changes, while
 * onHandleMessage filters media events by stream id and forwards them to the RTC event handler.
 */
package com.dallevex.sdk.newapi.internal;

import android.os.Message;

import com.dallevex.hyrender.api.HYMDataSource;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYAutoDecodeConfig;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYStreamConfig;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.HashMap;
import java.util.Map;

public class HYRtcPlayerImp extends HYPlayerImp implements HYPlayer {

    /**
     * Tag used by every log line in this class.
     */
    public static final String TAG = "HYSDK/HYMediaPlayer";

    /**
     * Sent as the first argument of the private-stream start request; no method here assigns it,
     * so it is sent as 0 unless outside code sets the public field.
     */
    public long mSid = 0;
    /**
     * Records the link-mic type of the last private-stream start; the address-based start leaves
     * it unchanged.
     */
    public HYConstant.LINK_MIC_TYPE mType = HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD;
    /**
     * The private-stream start replaces a null system name with an empty string before sending it.
     */
    public String mAppSysName;
    /**
     * Read by onHandleMessage and may be null; every use there checks for null first.
     */
    public IHYRtcEventHandler mRtcEventHandler;
    /**
     * Both start overloads set this to HY_PRIVATE, and stop() uses it to choose which stop
     * requests to send.
     */
    public HYConstant.STREAM_MODE_TYPE mStreamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;

    public HYRtcPlayerImp(HYPlayerInitParam playerInitParam) {
        super(playerInitParam, true);
    }

    @Override
    public void setStreamConfig(HYStreamConfig streamConfig) {
        // A null config passes the cast and is rejected by the check below.
        HYLiveStreamConfig hyStreamConfig = (HYLiveStreamConfig) streamConfig;
        if (hyStreamConfig == null) {
            throw new IllegalArgumentException("streamConfig is not a object of type HYLiveStreamConfig");
        }
        // The config is adjusted, stamped and pushed as app-level settings before it is stored in
        // mStreamConfig, so a start call only ever sees a config that was already applied.
        checkPlayModeByDymConifg(hyStreamConfig, mPlayerConfig);
        hyStreamConfig.setStartPlayTime(System.currentTimeMillis());
        // Besides the app-level map, this also sends the pull-mode stream setting, but only once a
        // stream id exists.
        updateAppConfig(hyStreamConfig);
        updatePlayerConfig();
        mStreamConfig = streamConfig;
        YCLog.info(TAG, "setConfig: " + mStreamConfig + " streamId:" + mStreamId + " "+ mDescription);
    }

    @Override
    public void subscribeStream(boolean subscribeAudio, boolean isVideo) {
        YCLog.info(TAG, "subscribeStream streamId: " + mStreamId + " subscribe: " + subscribeAudio + " isVideo: " + isVideo);
        // Sent with the current mStreamId, which is still 0 before a start has generated one.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSubscribeStream(mStreamId, subscribeAudio, isVideo));
    }

    public void setStreamName(String streamName) {
        mStreamName = streamName;
    }

    @Override
    public void setAudioLevel(int audioLevel, boolean isMix) {
        // The base class records the level first; the request then applies it to this player's
        // stream id.
        super.setAudioLevel(audioLevel, isMix);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetLivePlayerAudioLevel(mStreamId, audioLevel, isMix));
    }

    @Override
    public void updateCloudGameInfo(HYConstant.HYCloudGameInfo info) {
        YCLog.info(TAG, "updateCloudGameInfo gameId: " + info.mCloudGameId
                + ", gameType: " + info.mGameType
                + ", bitrate: " + info.mBitRate
                + ", fps:" + info.mVideoFrameRate);
        // The frame rate is written into the static decode configuration, so it affects decoding
        // for every player, not only this one.
        HYAutoDecodeConfig.setFrameRate(info.mVideoFrameRate);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateCloudGameInfo(
            info.mCloudGameId, info.mGameType, info.mBitRate, info.mVideoFrameRate));
    }

    public void setStreamId(long streamId) {
        mStreamId = streamId;
    }

    @Override
    public void setRtcEventHandler(IHYRtcEventHandler handler) {
        YCLog.info(TAG, "setPlayerListener listener:" + handler);
        // The field is assigned only when mMsgHandler runs the posted task, while the base handler
        // below is set at once on the calling thread, so events handled in between still see the
        // previous RTC handler.
        mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                YCLog.info(TAG, "handle setPlayerListener listener:" + handler);
                mRtcEventHandler = handler;
            }
        });
        super.setPlayerEventHandler(handler);
    }

    public void setAppSysName(String appSysName) {
        mAppSysName = appSysName;
    }

    /**
     * Builds a new data source from mStreamId on each call, so it must run after the stream id is
     * generated; if the player object picked by mEnableNewRender is null, nothing happens and
     * mDataSource keeps its old value.
     */
    public void startMediaPlayer() {
        if (mEnableNewRender ) {
            if (null != mCMediaPlayer) {
                mDataSource = new HYMDataSource(mStreamId);
                // The data source's group id is the media singleton's app id.
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mCMediaPlayer.setDataSource(mDataSource);
                mCMediaPlayer.start();
            }
        } else {
            if (null != mMediaPlayer) {
                mDataSource = new HYMDataSource(mStreamId);
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mMediaPlayer.setDataSource(mDataSource);
                mMediaPlayer.start();
            }
        }
    }

    /**
     * 开始拉私有流
     *
     * @param streamName
     * @param type
     * @param sysname
     * @return
     */
    @Override
    public int start(String streamName, HYConstant.LINK_MIC_TYPE type, String sysname) {
        // Returns -2 without a config, -3 if already started and 0 once every request has been
        // sent.
        HYLiveStreamConfig config = (HYLiveStreamConfig) mStreamConfig;
        if (config == null) {
            return -2;
        }

        if (mIsStart.get()) {
            YCLog.info(TAG, "startPlayLinkMic already start streamId:" + mStreamId + " Description:" + mDescription);
            return -3;
        }

        // The stream id comes from the stream name, and the per-stream configs below are keyed by
        // it. The started check above runs first, so a call that returns -3 keeps mStreamId.
        mStreamId = HYMedia.getInstance().generateStreamId(streamName, 0);
        // Booleans are sent as 1 or 0; key 129 carries the VR style only when VR mode is on and a
        // style is set.
        Map<Integer, Integer> map = new HashMap<>();
        map.put(0, config.getLoginModel());
        map.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        map.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        map.put(1501, config.isForceIpv6() ? 1 : 0);
        map.put(128, mInitParam.enableVRMode ? 1 : 0);
        map.put(130, mInitParam.externalSurface != null ? 1 : 0);
        map.put(340, config.isEnablePullMode() ? 1 : 0);
        if (mInitParam.enableVRMode && mInitParam.vrStyle != null) {
            map.put(129, mInitParam.vrStyle.getValue());
        }
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, map, mStreamId));

        YCLog.info(TAG, "startPlayLinkMic streamName: " + streamName + " LINK_MIC_TYPE: " + type
                + " streamId:" + mStreamId + " Description:" + mDescription);

        // A second map repeats keys 0, 123 and 126 and adds the decoded video and audio callback
        // flags from the player config, sent as a separate request.
        map = new HashMap<>();
        map.put(0, config.getLoginModel());
        map.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        map.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        map.put(1211, mPlayerConfig.isCallbackDecodedVideoData() ? 1 : 0);
        map.put(1212, mPlayerConfig.isCallbackDecodedAudioData() ? 1 : 0);

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, map, mStreamId));
        // The player gets its data source and starts before the stream start request is sent.
        startMediaPlayer();

        mStreamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
        mStreamName = streamName;
        mType = type;

        // Maps the single stream name to its generated id for the start request.
        Map<String, Long> streamInfo = new HashMap<>();
        streamInfo.put(streamName, mStreamId);
        mAppSysName = sysname;
        if (sysname == null) {
            mAppSysName = "";
        }
        // The coderate is multiplied by 1000 before sending; for example, a coderate of 2000 is
        // sent as 2000000.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartHuyaStream(mSid, streamInfo,
                type.getValue(), config.getCoderate() * 1000, config.getClientType(), mAppSysName,
                mPlayerConfig.getCodecType(), config.getGameId(), config.getAnchorUid()));
        // Once the flag is set, a repeated start returns -3 and stop() begins sending its
        // requests.
        updatePlayFlag(true);
        // 记录上强弱网配置
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCReportSetConfigInfo(mStreamId, 1,
                config.toString()));
        return 0;
    }

    @Override
    public int start(String ip, int[] port) {
        // An empty ip or an empty port array returns -1; a null for either throws a
        // NullPointerException here.
        if (ip.isEmpty() || port.length <= 0) {
            return -1;
        }

        HYLiveStreamConfig config = (HYLiveStreamConfig) mStreamConfig;
        if (config == null) {
            return -2;
        }

        String streamName = ip;
        YCLog.info(TAG, "start ip: " + ip + " port.length: " + port.length + " Description:" + mDescription);
        if (mIsStart.get()) {
            YCLog.info(TAG, "start already start streamId:" + mStreamId + " Description:" + mDescription);
            return -3;
        }
        // Appends each port to the ip with a colon; for example, ip "h" with ports {5000, 5001}
        // gives the name "h:5000:5001".
        for (int i = 0; i < port.length; i++) {
            streamName = streamName + ":" + port[i];
        }

        mStreamId = HYMedia.getInstance().generateStreamId(streamName, 0);
        // A zero id from the generator is refused with -4 before any config is sent.
        if (mStreamId == 0) {
            return -4;
        }
        // Same per-stream settings as the private-stream start, with 129 again added only when VR
        // mode is on and a style is set.
        Map<Integer, Integer> map = new HashMap<>();
        map.put(0, config.getLoginModel());
        map.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        map.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        map.put(1501, config.isForceIpv6() ? 1 : 0);
        map.put(128, mInitParam.enableVRMode ? 1 : 0);
        map.put(130, mInitParam.externalSurface != null ? 1 : 0);
        map.put(340, config.isEnablePullMode() ? 1 : 0);
        if (mInitParam.enableVRMode && mInitParam.vrStyle != null) {
            map.put(129, mInitParam.vrStyle.getValue());
        }
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, map, mStreamId));


        YCLog.info(TAG, "startPlayLinkMic streamName: " + streamName
                + " streamId:" + mStreamId + " Description:" + mDescription);
        if (mIsStart.get()) {
            YCLog.info(TAG, "startPlayLinkMic already start streamId:" + mStreamId + " Description:" + mDescription);
            return -3;
        }

        map = new HashMap<>();
        map.put(0, config.getLoginModel());
        map.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        map.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        map.put(1211, mPlayerConfig.isCallbackDecodedVideoData() ? 1 : 0);
        map.put(1212, mPlayerConfig.isCallbackDecodedAudioData() ? 1 : 0);

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(
                mAppId, map, mStreamId));
        startMediaPlayer();

        mStreamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
        mStreamName = streamName;

        // The request carries the raw ip and port array along with the composed name and its id;
        // unlike the other start, mType and mAppSysName are left untouched.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartLocalHuyaStream(ip, port,
                mStreamName, mStreamId));
        updatePlayFlag(true);
        return 0;
    }

    @Override
    public void stop() {
        YCLog.info(TAG, "stop streamName:" + mStreamName + " state:" + mIsStart + " mStreamType:" + mStreamType
                + " mStreamId:" + mStreamId + mDescription);
        // Does nothing when the player is not started; the flag is cleared before the stop
        // requests are sent.
        if (mIsStart.get()) {
            updatePlayFlag(false);
            // Non-private streams get a single stop request through mMedia; private streams stop
            // video subscription and then leave the stream, both keyed by the app id.
            if (!mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
                mMedia.requestMethod(new YCMediaRequest.YCStopStream(mStreamId));
            } else if (mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
                HYMedia.getInstance().requestMethod(
                        new YCMediaRequest.YCStopSubscribeVideo(HYMedia.getInstance().getAppId(), mStreamId));
                HYMedia.getInstance().requestMethod(
                        new YCMediaRequest.YCLeaveStream(HYMedia.getInstance().getAppId(), mStreamId, mStreamName));
            }

            // Stops the same player object that startMediaPlayer chose by this flag.
            if (mEnableNewRender) {
                if (null != mCMediaPlayer) {
                    mCMediaPlayer.stop();
                }
            } else {
                if (null != mMediaPlayer) {
                    mMediaPlayer.stop();
                }
            }
        }
    }

    /**
     * @param player 音频流所在的播放器
     */
    public void bindAudioStream(HYRtcPlayerImp player) {
        // A null player throws a NullPointerException in this log line, before the started check.
        YCLog.info(TAG, "bindAudioStream isStart:" + mIsStart.get() + " streamId:" + mStreamId + " livePlayer:" + player
                + " audioStreamId:" + player.getStreamId() + mDescription);
        if (mIsStart.get()) {
            // Ties this player's stream id to the other player's id; the other id may still be 0
            // if that player has not generated one.
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCTieAVStream(mStreamId, player.getStreamId()));
        }
    }


    @Override
    public int start(String url, HYConstant.PULL_STREAM_REASON reason) {
        // Every call throws, because this player has no URL-based playback.
        throw new UnsupportedOperationException("HYRtcPlayer not support play cdn stream by url");
    }

    @Override
    public HYConstant.PlayerType getPlayerType() {
        return HYConstant.PlayerType.RTC_PLAYER;
    }

    /**
     * 变更房间--群组接口
     * @param gameId string类型 目标群组id
     */
    @Override
    public void joinGroup(String gameId) {
        // While not started, the call is ignored and nothing is reported.
        if (mIsStart.get()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCJoinGroup(mStreamId, gameId));
        }
    }

    /**
     * 变更房间--群组接口
     */
    @Override
    public void quitGroup() {
        // Same gate as joinGroup: ignored unless started.
        if (mIsStart.get()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCQuitGroup(mStreamId));
        }
    }

    /**
     * Sends app-level settings keyed only by mAppId; the tie-stream map is merged last, so it
     * overrides keys 0, 111 or 4201 if it contains them.
     */
    private void updateAppConfig(HYLiveStreamConfig config) {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(0, config.getLoginModel());
        map.put(111, config.isAutoSubscribe() ? 1 : 0);
        map.put(4201, config.getLineId());
        if (config.isUseTieAudioStreamConfig()) {
            ChannelSession session = mMedia.getChannelSession();
            if (session != null) {
                map.putAll(session.GetTieStreamSpecialConfigMap(config.getAnchorUid()));
            }
        }
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, map));
        // mStreamId is non-zero only after a start generated it or setStreamId set it, so before
        // that the pull-mode setting reaches the stream only through the start maps.
        if (mStreamId != 0) {
            Map<Integer, Integer> map2 = new HashMap<>();
            map2.put(340, config.isEnablePullMode() ? 1 : 0);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, map2, mStreamId));
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        // Any other message code is ignored here.
        switch (msg.what) {
            // join channel result
            case 1252:
                // Not filtered by stream id, so every player with an RTC handler reports the join
                // success.
                YCMessage.JoinChannelResult joinChannelResult = (YCMessage.JoinChannelResult) msg.obj;
                if (joinChannelResult.isSuccess) {
                    // Copies the field to a local so the null check and the call use the same
                    // handler.
                    IHYRtcEventHandler handler = mRtcEventHandler;
                    if (handler != null) {
                        handler.onJoinChannelSuccess();
                    }
                }
                break;
            // stream delay report
            case 804:
                YCMessage.HYStreamDelay streamDelay = (YCMessage.HYStreamDelay)msg.obj;
                // Decode tuning runs for each statistic even when no RTC handler is set; the
                // values under keys 302 and 301 are narrowed from long to int, and a missing key
                // throws a NullPointerException.
                if (isMyStreamId(streamDelay.streamId)) {
                    for(MediaEvent.HYStreamDelayStatics state:streamDelay.notifys) {
                        HYAutoDecodeConfig.findBestDecodeWay(
                                (int)state.mHyStreamDelayMap.get(302L).longValue(),
                                (int)state.mHyStreamDelayMap.get(301L).longValue());
                    }
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onHYStreamDelayReport(streamDelay.notifys, streamDelay.frameTsInfos);
                    }
                }
                break;
            // stream total delay report
            case 808:
                YCMessage.HYStreamTotalDelay hyStreamTotalDelay = (YCMessage.HYStreamTotalDelay)msg.obj;
                if (isMyStreamId(hyStreamTotalDelay.streamId) && null != mRtcEventHandler) {
                    mRtcEventHandler.onHYStreamTotalDelayReport(hyStreamTotalDelay.totalDelay);
                }
                break;
            // private video stage time
            case 1301:
                YCMessage.OnPrivateVideoStageTime stageTime = (YCMessage.OnPrivateVideoStageTime) msg.obj;
                if (isMyStreamId(stageTime.streamId) && null != mRtcEventHandler) {
                    // A null stage-time map skips the callback entirely.
                    if (stageTime.stageTimeMap != null) {
                        for (Map.Entry<Integer, Long> entry : stageTime.stageTimeMap.entrySet()) {
                            YCLog.info(TAG, "alexwu test key " + entry.getKey() + ", value " + entry.getValue());
                        }
                        mRtcEventHandler.onPrivateVideoStageTime(stageTime.stageTimeMap);
                    }
                }
                break;
            // video requires an I-frame
            case 610:
                YCLog.info(TAG, "HYPlayerImp,  onVideoRequireAnIFrame");
                // Not filtered by stream id, so every player with an RTC handler is asked to force
                // an I-frame.
                IHYRtcEventHandler handler = mRtcEventHandler;
                if (handler != null) {
                    handler.onForceIFrame();
                }
                break;

            // video node delay infos
            case 1610:
                YCMessage.NotifyHYVDelaySeiDataInfo notifyHYVDelaySeiDataInfo =
                        (YCMessage.NotifyHYVDelaySeiDataInfo)msg.obj;
                // Delivered only for this player's stream, with a handler set and a non-null delay
                // list; the player itself is passed as the first argument.
                if (isMyStreamId(notifyHYVDelaySeiDataInfo.streamId) && null != mRtcEventHandler
                    && null != notifyHYVDelaySeiDataInfo.nodeDelayInfos) {
                    YCLog.info(TAG, "onHYVideoNodeDelayInfos:" + notifyHYVDelaySeiDataInfo.streamId
                            + ", frameDts:" + notifyHYVDelaySeiDataInfo.frameDts
                            + ", dtsGapSum:" + notifyHYVDelaySeiDataInfo.dtsGapSum
                            + ", nodeDelayInfos.size:" + notifyHYVDelaySeiDataInfo.nodeDelayInfos.size());
                    mRtcEventHandler.onHYVideoNodeDelayInfos(this, notifyHYVDelaySeiDataInfo.frameDts,
                            notifyHYVDelaySeiDataInfo.dtsGapSum, notifyHYVDelaySeiDataInfo.nodeDelayInfos);
                }
                break;

            // set vp list result
            case 503:
                YCMessage.SetVpListResult setVpListResult = (YCMessage.SetVpListResult)msg.obj;
                // The result is logged only for this player's stream, even when no RTC handler is
                // set.
                if (isMyStreamId(setVpListResult.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onSetVpListResult(setVpListResult.status, setVpListResult.streamName);
                    }
                    YCLog.info(TAG, "onSetVpListResult streamId:" + mStreamId + " streamName:" + setVpListResult.streamName
                            + " status:" + setVpListResult.status + mDescription);
                }
                break;
        }
    }
}
