/*
 * Runs a live stream with software decoding on top of BaseHYMediaPlayer, using the SDK's RTC
 * player. createPlayer stores the VR settings, then recreatePlayer destroys any old player, builds
 * a stream config and creates a new player with init params, a player config, that stream config
 * and this object as event handler. startPlayer starts the player on a stream name, replacing it
 * first with a fresh one when it is already playing. Decoded audio, video, SEI and node delay data
 * go to mRenderDataCB tagged with the anchor uid; the other callbacks only log.
 */
package app.core;

import android.os.Handler;
import android.text.TextUtils;

import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.mint.common.huyasdk.player.BaseHYMediaPlayer;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.VRRenderMode;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;

public class SoftDecodePlayer extends BaseHYMediaPlayer {
    /**
     * Reports software decoding, in line with every hardware decoder flag being off in
     * buildInitParam.
     */
    @Override
    public boolean isHardDecode() {
        return false;
    }

    /**
     * Set in recreatePlayer before the player is made, since createLivePlayer passes it to
     * setStreamConfig; the decode callbacks read its anchor uid and use 0 while it is null.
     */
    public HYLiveStreamConfig liveStreamConfig;

    /**
     * One logger for video and one for audio, each called once per decoded frame.
     */
    public IntervalLogger videoPerfLog = new IntervalLogger("HYMediaSoftDecodePlayer", 10_000);
    public IntervalLogger audioPerfLog = new IntervalLogger("HYMediaSoftDecodePlayer", 10_000);

    public boolean enableVR;
    public HYConstant.VRStyle vrStyle;

    /**
     * Does nothing: this player keeps no GL handler.
     */
    @Override
    public void setGlHandler(Handler glHandler) {

    }

    /**
     * The old player must be destroyed before replacement, and the stream config must be built
     * before createLivePlayer reads it.
     */
    public final void recreatePlayer(long anchorUid, int eCodeRate, int defBoost, Handler glHandler) {
        LogHelper2.info(this, "create");
        destroy(glHandler);
        this.liveStreamConfig = buildStreamConfig(anchorUid, eCodeRate, defBoost);
        this.mHYLivePlayer = createLivePlayer();
    }

    public final HYPlayer createLivePlayer() {
        LogHelper2.info(this, "mHYLivePlayer.create");
        HYPlayer player = HYPlayerCreator.createRtcPlayer(buildInitParam());
        LogHelper2.info(this, "mHYLivePlayer.setConfig");
        player.setPlayerConfig(buildPlayerConfig());
        player.setStreamConfig(this.liveStreamConfig);
        // Joins the base class's mRoomID group before the event handlers are registered.
        player.joinGroup(mRoomID);
        // 设置流播放监听
        LogHelper2.info(this, "mHYLivePlayer.setPlayerListener");
        // This object is both the RTC and the player event handler, so the callbacks below receive
        // this player's events.
        player.setRtcEventHandler(this);
        player.setPlayerEventHandler(this);
        return player;
    }

    /**
     * H.264 with decoded callbacks on; low-delay decoding is added only when mLowLatency is set.
     */
    public final HYPlayerConfig buildPlayerConfig() {
        HYPlayerConfig config = new HYPlayerConfig();
        config.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        config.setDecodedCallback(true);
        if (mLowLatency) {
            config.setEnableDecoderLowDelayMode(true);
        }
        return config;
    }

    /**
     * Delegates with VR off and the panoramic360 style.
     */
    @Override
    public void createPlayer(long anchorUID, int eCodeRate, int defBoost, boolean boost, Handler glHandler) {
        createPlayer(anchorUID, eCodeRate, defBoost, boost, glHandler, false, HYConstant.VRStyle.panoramic360);
    }

    public final HYPlayerInitParam buildInitParam() {
        HYPlayerInitParam initParam = new HYPlayerInitParam();
        // Audio mode and both hardware decoders are off; VR settings come from the fields set in
        // createPlayer.
        initParam.enableAudioMode = false;//音频模式
        initParam.enableHardwareDecoder = false;//硬解
        initParam.enableHevcHardwareDecoder = false;//H265 硬解
        initParam.enableVRMode = enableVR;
        initParam.vrRenderMode = VRRenderMode.VR_NORMAL;
        initParam.vrStyle = vrStyle;
        return initParam;
    }

    /**
     * Base cleanup runs first; stopPlayer then stops and releases the player, or only logs when
     * none exists.
     */
    @Override
    public void destroy(Handler glHandler) {
        super.destroy(glHandler);
        stopPlayer(glHandler);
    }

    public final HYLiveStreamConfig buildStreamConfig(long anchorUid, int eCodeRate, int defBoost) {
        HYLiveStreamConfig config = new HYLiveStreamConfig();
        config.setAnchorUid(anchorUid);
        config.setClientType(defBoost);
        config.setCoderate(eCodeRate);
        config.setEnablePullMode(mEnablePullMode);
        config.setLoginModel(mLowLatency ? 3 : 1);
        return config;
    }

    @Override
    public void onPlayStatus(final HYPlayer onPlayStatus, int PlayStatus) {
        LogHelper2.infoFormat(this, " onPlayEvent status = %d ", PlayStatus);
    }

    @Override
    public void onVoiceRenderVolume(long uid, int volume) {
        LogHelper2.infoFormat(this, " onAudioRenderVolume uid = %d, volume = %d", uid, volume);
    }

    @Override
    public void onStatistic(String bizTag, String[] keyName, String[] keyValue) {
        LogHelper2.infoFormat(this, " onStatistic metricName = %s ", bizTag);
    }

    @Override
    public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError hyPlayerVideoDecodeError) {
        LogHelper2.errorFormat(this, " onError code = %d ", hyPlayerVideoDecodeError.getValue());
    }

    @Override
    public void onVideoFrameLossNotify(int uTotalCnt, int dTotalCnt, int decodeErrCnt, int netLossCnt, int uProAvgFps, int netFrRate) {
        LogHelper2.infoFormat(this, " onVideoFrameLossNotify netLossCnt = %d", netLossCnt);
    }

    /**
     * super runs first, then the 8-argument override, which calls its own super version, so both
     * base overloads run on this path.
     */
    @Override
    public void startPlayer(int anchorUid, int selectCodeRate, String url, boolean isVideoUseTexture, HYConstant.LINK_MIC_TYPE roomId, String password) {
        super.startPlayer(anchorUid, selectCodeRate, url, isVideoUseTexture, roomId, password);
        startPlayer(anchorUid, selectCodeRate, url, isVideoUseTexture, roomId, password, false, HYConstant.VRStyle.panoramic360);
    }


    @Override
    public void onDecodedAudioData(int sampleRate, int frameCount, int channels, byte[] data) {
        // Logged before the null check, so frames are counted even when no callback is set.
        audioPerfLog.log("onDecodedAudioData");
        if (null == mRenderDataCB) {
            return;
        }
        mRenderDataCB.onDecodedAudioData(liveStreamConfig != null ? liveStreamConfig.getAnchorUid() : 0, sampleRate, frameCount, channels, data);
    }

    @Override
    public void onDecodedVideoData(HYConstant.HYDecodedVideoData videoData) {
        if (null == videoData) {
            LogHelper2.error("HYMediaSoftDecodePlayer", "onDecodedVideoData data is null");
            return;
        }

        // onFrameCome runs for every non-null frame, before any callback check.
        onFrameCome();
        videoPerfLog.log("onDecodedVideoData");
        if (null != mRenderDataCB) {
            // SEI is parsed and delivered before the frame, so the receiver has it ahead of
            // onDecodedFrame.
            if (videoData.vSeis != null && videoData.vSeis.size() > 0) {
                onSeiDataCallBeforeRender(SeiParser.parseSeiBySoftDecode(videoData.vSeis));
            }
        }

        if (null != mRenderDataCB) {
            if (videoData.nodeDelayInfos != null && videoData.nodeDelayInfos.size() > 0) {
                mRenderDataCB.onVideoNodeDelayInfos(videoData.nodeDelayInfos);
            }
        }

        if (null != mRenderDataCB) {
            mRenderDataCB.onDecodedFrame(liveStreamConfig != null ? liveStreamConfig.getAnchorUid() : 0, videoData.width, videoData.height
                    , videoData.arraySize, videoData.strides, videoData.offsets, videoData.data, videoData.decodedFrameId, videoData.pts);
        }
    }


    @Override
    public void setVideoLayout(HYMVideoLayout videoLayout) {
        // Ignored when no player exists, so this only takes effect after createPlayer.
        if (null != mHYLivePlayer) {
            mHYLivePlayer.addVideoView(videoLayout.getContext(), videoLayout);
        }
    }

    /**
     * Clearing the field after release makes a second call a logged no-op and lets startPlayer
     * detect the missing player.
     */
    @Override
    public void stopPlayer(Handler glHandler) {
        if (null == mHYLivePlayer) {
            LogHelper2.error(this, "stopPlayer mHYLivePlayer == null");
            return;
        }
        LogHelper2.info(this, "mHYLivePlayer.stopPlayer");
        mHYLivePlayer.stop();
        LogHelper2.info(this, "mHYLivePlayer.release");
        mHYLivePlayer.release();
        mHYLivePlayer = null;
    }


    /**
     * The VR fields must be set before recreatePlayer, since buildInitParam reads them.
     */
    @Override
    public void createPlayer(long anchorUID, int eCodeRate, int defBoost, boolean boost, Handler glHandler, boolean enableVR, HYConstant.VRStyle vrStyle) {
        this.enableVR = enableVR;
        this.vrStyle = vrStyle;
        recreatePlayer(anchorUID, eCodeRate, defBoost, glHandler);
    }

    @Override
    public void startPlayer(int anchorUid, int selectCodeRate, String url, boolean isVideoUseTexture, HYConstant.LINK_MIC_TYPE roomId, String password,
                            boolean enableDoubleStream, HYConstant.VRStyle vrStyle) {
        super.startPlayer(anchorUid, selectCodeRate, url, isVideoUseTexture, roomId, password, enableDoubleStream, vrStyle);
        // A local copy keeps the checks on one player even though stopPlayer clears the field.
        com.dallevex.sdk.newapi.HYPlayer.HYPlayer tempPlayer = mHYLivePlayer;
        if (tempPlayer == null || TextUtils.isEmpty(url)) {
            LogHelper2.error("HYMediaSoftDecodePlayer", "startPlayer, mHYLivePlayer is null or streamName is invalid.");
            return;
        }
        // Starts when texture output is requested or the url differs from the current stream name,
        // compared ignoring case. A player that is already playing is stopped, released and
        // rebuilt first, as when switching streams mid-play.
        if (isVideoUseTexture || !url.equalsIgnoreCase(tempPlayer.getStreamName())) {
            if (tempPlayer.isPlaying()) {
                stopPlayer(null);
                this.mHYLivePlayer = createLivePlayer();
            }
            LogHelper2.infoFormat(this, "mHYLivePlayer.startPlayLinkMic, streamName=%s, linkMicType=%s, appSysName=%s", url, roomId, password);
            // Uses the field, not tempPlayer, so a rebuilt player is the one started.
            mHYLivePlayer.start(url, roomId, password);
            return;
        }
        // Reached when the url matches the current stream name and texture output is not
        // requested; nothing is started.
        LogHelper2.error("HYMediaSoftDecodePlayer", "startPlayer, mHYLivePlayer is null or streamName is invalid.");
    }
}
