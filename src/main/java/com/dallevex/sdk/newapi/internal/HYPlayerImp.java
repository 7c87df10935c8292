/*
 * Abstract base for a live or on-demand stream player that wraps one of two rendering backends and
 * relays engine events to one app listener. The constructor starts a private HandlerThread,
 * registers its Handler with the shared HYMedia engine and, unless audio-only mode is requested,
 * builds either an HYCMediaPlayer (new render path) or an HYMediaPlayer and attaches listeners to
 * it. Engine messages arrive in handle(), are matched against mStreamId and forwarded to the
 * IHYPlayerEventHandler. Render, size, format, enhance and error callbacks from the backend are
 * posted to the same thread, so the listener sees them in order with engine messages. Settings go
 * to the engine as YCMediaRequest objects through HYMedia.requestMethod. Subclasses supply start,
 * stop and setStreamConfig, and release() undoes the constructor in reverse.
 */
package com.dallevex.sdk.newapi.internal;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.hydecoder.ILog;
import com.dallevex.hydecoder.api.HYCLog;
import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.api.HYCMediaPlayer;
import com.dallevex.hyrender.api.HYCMediaRequest;
import com.dallevex.hyrender.api.HYCRenderFrameBuffer;
import com.dallevex.hyrender.api.HYMDataSource;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYPluginFilter;
import com.dallevex.sdk.live.HYAutoDecodeConfig;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.IHYPlayerEventHandler;
import com.dallevex.sdk.newapi.HYPlayer.VRRenderMode;
import com.dallevex.sdk.newapi.HYSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.HyCodecLogger;

public abstract class HYPlayerImp implements HYPlayer {
    public static final String TAG = "HYSDK/HYMediaPlayer";
    /**
     * Shared media engine; the no-argument constructor leaves it null, so release,
     * notifyRenderStart and the software branch of the pts getters only work on instances built
     * with the two-argument constructor.
     */
    public final HYMedia mMedia;
    /**
     * Set to this in the constructor and passed as the source player in every onPlayEvent and
     * onRecvFrameStableInfo callback.
     */
    public HYPlayer mPlayerInterface;
    /**
     * App listener for all events; setPlayerEventHandler assigns it on the handler thread, and
     * every use checks it for null first, so events that arrive before it is set are dropped.
     */
    public IHYPlayerEventHandler mRtcEventHandler;

    /**
     * Handler bound to mHandleThread's looper; HYMedia posts engine messages to it, and backend
     * callbacks post Runnables to it, so both run one at a time on that thread.
     */
    public Handler mMsgHandler;
    /**
     * Only read when a video stream arrives (message 102, state 1); while it is null that branch
     * returns early without raising the arrive event.
     */
    public HYMDataSource mDataSource;
    /**
     * Legacy backend, created only when mEnableNewRender is false and audio mode is off; otherwise
     * it stays null, so every use is null-checked.
     */
    public HYMediaPlayer mMediaPlayer;
    /**
     * New-render backend, created only when mEnableNewRender is true and audio mode is off;
     * exactly one of the two backend fields is used for the life of the player.
     */
    public HYCMediaPlayer mCMediaPlayer;
    /**
     * Set once by release(); later error callbacks, screenshots, addVideoView and
     * setVideoScaleMode check it and do nothing.
     */
    public AtomicBoolean mIsRelease = new AtomicBoolean(false);

    public HandlerThread mHandleThread;
    public HYStreamConfig mStreamConfig;
    public HYPlayerConfig mPlayerConfig = new HYPlayerConfig();
    /**
     * Per-stream metadata keyed by byte; saved when a video stream arrives and cleared when it
     * stops, and getVideoWidth/getVideoHeight unpack the resolution from it.
     */
    public Map<Byte, Integer> mMetaDatas;

    public int mAppId = 0;
    public String mStreamName = "";
    public String mDescription;
    /**
     * Zero means no stream: isMyStreamId never matches 0, and the stream-scoped config, heartbeat
     * and render-pts paths skip their work while it is 0.
     */
    public long mStreamId = 0;
    /**
     * Uid taken from the audio-arrive message; used to match code-type messages (405) and as the
     * uid in the 216 volume callback.
     */
    public long mSpeakerId = 0;
    public long mBussinessBeginTime = 0;
    /**
     * Kept so the mute state can be re-sent when an audio stream arrives, since mute() may be
     * called before the stream exists.
     */
    public boolean mMuteAudioStream = false;
    /**
     * Set through updatePlayFlag; it decides whether setPlayerConfig applies a live update or a
     * full one, and notifyRenderStart does nothing while it is false.
     */
    public AtomicBoolean mIsStart = new AtomicBoolean(false);
    public int mSpeakeVolume = 0;
    /**
     * Null until setAudioLevel is called; together with bSetAudioLevel it is only sent to the
     * engine when an audio stream arrives.
     */
    public Integer mSetAudioLevelValue = null;
    public boolean bSetAudioLevel = false;

    public Map<String, String> mHeartBeatReport;

    public long mTiedStreamId = 0;
    /**
     * Null until setVolumeDb is called; re-applied on each audio-arrive message so the gain
     * survives a stream restart.
     */
    public Integer mVolumeDb = null;

    public Object mEventHandlerLock = null;

    public HYConstant.HYVodVideoInfo mVodVideoInfo = null;

    public boolean mEnableNewRender = false;
    public HYPlayerInitParam mInitParam;

    /**
     * Hooks for subclasses: the two onErrorOccur overloads receive backend decode errors (legacy
     * and new-render enums), and onHandleMessage sees each engine message after the base switch.
     */
    public void onErrorOccur(HYConstant.LivePlayerError error) {}
    public void onErrorOccur(HYRDefine.LivePlayerError error) {}
    public void onHandleMessage(Message msg) {}

    /**
     * Builds an inert instance: no handler thread, no backend, and mMedia and mMsgHandler stay
     * null.
     */
    public HYPlayerImp() {
        mMedia = null;
    }

    /**
     * Sets up the message thread, registers with HYMedia, copies app-wide flags, and, unless audio
     * mode is on, builds the decoder config and the backend with its listeners; enableAudioLink is
     * passed on as the is_live_player flag.
     */
    public HYPlayerImp(HYPlayerInitParam initParam, boolean enableAudioLink) {
        mPlayerInterface = this;

        // A dedicated thread keeps engine messages and listener callbacks off the caller's thread
        // and runs them one at a time.
        mHandleThread = new HandlerThread("[HY]HYPlayerImp");
        mHandleThread.start();
        mMsgHandler = new Handler(mHandleThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };
        // Log suffix that tells players apart by hash code, appended to most log lines of this
        // instance.
        mDescription = " [HYPlayerImp@" + hashCode() + "]";

        mMedia = HYMedia.getInstance();
        mInitParam = initParam;

        // Registration happens before the backend is built, so engine messages may start arriving
        // in handle() while construction is still running.
        mMedia.addMsgHandler(mMsgHandler);

        mAppId = mMedia.getAppId();
        mEnableNewRender = mMedia.enableNewRender();
        // Audio mode skips all video setup, which is why both backend fields can be null and the
        // delegating methods below check for null.
        if (!mInitParam.enableAudioMode) {
            HYMediaConfig config = new HYMediaConfig();
            // Auto mode overwrites the caller's hardware flags in initParam itself (the same
            // object as mInitParam), so later readers such as getVideoRenderPts see the chosen
            // mode. In both branches the HEVC flag is made equal to the plain hardware flag.
            if (initParam.enableDecodeAutoMode) {
                if (mMedia.enableAutoDecodeLocal()) {
                    initParam.enableHardwareDecoder = HYAutoDecodeConfig.getRecommendWay(initParam.enableHardwareDecoder);
                    initParam.enableHevcHardwareDecoder = initParam.enableHardwareDecoder;
                } else {
                    boolean isHard = HYMedia.getInstance().queryDecodeMode(initParam.enableHardwareDecoder);
                    initParam.enableHardwareDecoder = isHard;
                    initParam.enableHevcHardwareDecoder = isHard;
                }

            }
            // The mime starts as CODEC_MIME_NONE; updatePlayerConfig later sends the codec type
            // chosen in the player config.
            config.setString("description", mDescription);
            config.setString("mime", HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE.getType());
            config.setBoolean("is_live_player", enableAudioLink);
            config.setBoolean("hardDecode", initParam.enableHardwareDecoder);
            // textureView is true only for PlayerViewType.TextureView; any other view type gives
            // false.
            config.setBoolean("textureView", initParam.viewType.equals(HYConstant.PlayerViewType.TextureView));
            config.setBoolean("hevcHardDecode", initParam.enableHevcHardwareDecoder);
            config.setBoolean("VRMode", initParam.enableVRMode);
            config.setBoolean("pluginFilterMode", initParam.enablePluginFilter);
            config.setBoolean("decode_lowdelay_mode", initParam.enableLowdelayMode);
            config.setBoolean("enable_multi_mode", mMedia.getEnableMultiDecoer());
            // VRStyle is only passed when VR mode is on and a style was given; a style without VR
            // mode is ignored.
            if (initParam.enableVRMode && initParam.vrStyle != null) {
                config.setObject("VRStyle", initParam.vrStyle);
            }
            // An external surface is handed to the backend and flagged, and updatePlayerConfig
            // also reports its presence to the engine under config key 130.
            if (initParam.externalSurface != null) {
                config.setSurface(initParam.externalSurface);
                config.setBoolean("externalSurface", true);
            }
            if (initParam.audioMode == HYPlayerInitParam.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO) {
                config.setBoolean("audio_room_mode", true);
            }
            config.setString("app_dynamic_so_path", HYSDK.getInstance().getQualcommSoPath());

            // The backend must exist before setMediaPlayerListener runs, because that method
            // dereferences the player field for the active path.
            createHYMediaPlayer(config);
            setMediaPlayerListener();
        }

        YCLog.info(TAG, "create live player param:" + mInitParam + mDescription);
    }

    /**
     * Splits a comma-separated string in order, e.g. "a,b,c" gives [a, b, c] and "a," gives [a].
     * Once the remaining text starts with a comma, that whole remainder is added as one element,
     * so ",a" gives [",a"] and "a,,b" gives [a, ",b"]; an empty string gives an empty list.
     */
    private List<String> stringToList(String strs) {
        String rest = strs;
        List<String> list = new ArrayList<>();
        int index = 0;
        while (rest.length() > 0) {
            index = rest.indexOf(",");
            if (index <= 0) {
                list.add(rest);
                break;
            } else {
                list.add(rest.substring(0, index));
                rest = rest.substring(index + 1, rest.length());
            }
        }
        return list;
    }

    @Override
    public abstract void setStreamConfig(HYStreamConfig config);

    /**
     * True only for a nonzero id equal to mStreamId; the cases below that compare mStreamId
     * directly do match when both ids are 0.
     */
    public boolean isMyStreamId(long streamId) {
        return streamId != 0 && mStreamId == streamId;
    }
    /**
     * Dispatches one engine message by its what code: each case casts obj to the matching
     * YCMessage type, checks that the message belongs to this player's stream (or speaker), and
     * forwards it to the listener if one is set. The base switch runs first and onHandleMessage
     * runs after it.
     */
    public void handle(Message mediaMsg) {
        switch (mediaMsg.what) {
            // Metadata messages are forwarded without a stream check, so every registered player
            // reports them.
            case 129: {
                YCMessage.VideoMetaDataInfo metaDataInfo = (YCMessage.VideoMetaDataInfo) mediaMsg.obj;
                if (null != mRtcEventHandler) {
                    mRtcEventHandler.onMetadataReceived(metaDataInfo.metaDatas);
                }
                break;
            }
            case 108: {
                YCMessage.VideoMetaInfo metaInfo = (YCMessage.VideoMetaInfo) mediaMsg.obj;
                if (isMyStreamId(metaInfo.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onVideoMetaInfoNotify(metaInfo.bitRate, metaInfo.frameRate);
                    }
                }
                break;
            }

            // State 0 is reported as remote video state 4 on the stream name; state 1 becomes a
            // VIDEO_RENDER_STOP play event.
            case 103: {
                YCMessage.VideoRenderInfo renderInfo = (YCMessage.VideoRenderInfo) mediaMsg.obj;
                if (mStreamId == renderInfo.streamId) {
                    if (renderInfo.state == 0) {
                        if (null != mRtcEventHandler) {
                            mRtcEventHandler.onRemoteVideoStateChanged(mStreamName, 4, 0, 0);
                        }
                    } else if (renderInfo.state == 1) {
                        if (null != mRtcEventHandler) {
                            mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
                        }
                    }
                }

                break;
            }
            // The decoded frame is released right after the callback returns, and only when the
            // stream matches, so a listener must finish with the object inside the call.
            case 605: {
                YCMessage.DecodedVideoData data = (YCMessage.DecodedVideoData) mediaMsg.obj;
                if (isMyStreamId(data.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onDecodedVideoData(data);
                    }
                    data.release();
                }

                break;
            }
            // Same pattern for audio: the fields are passed out and release() runs on the message
            // right after the callback.
            case 606: {
                YCMessage.DecodedAudioData data = (YCMessage.DecodedAudioData) mediaMsg.obj;
                if (isMyStreamId(data.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onDecodedAudioData(data.sampleRate, data.channels, data.bitsPerSample, data.data);
                    }
                    data.release();
                }


                break;
            }
            // Picks one of four errors: codecType 2002 selects the HEVC variants, and the hw flag
            // for that codec chooses hard or soft. For example codecType 2002 with hwHevcDecode
            // true gives HARD_HEVC_DECODE_NOSUPPORT.
            case 400: {
                YCMessage.VideoNoHardDecodeInfo info = (YCMessage.VideoNoHardDecodeInfo) mediaMsg.obj;
                if (isMyStreamId(info.streamId)) {
                    if (null != mRtcEventHandler) {
                        if (info.codecType == 2002) {
                            if (info.hwHevcDecode) {
                                mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.HARD_HEVC_DECODE_NOSUPPORT);
                            } else {
                                mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.SOFT_HEVC_DECODE_NOSUPPORT);
                            }
                        } else {
                            if (info.hwDecode) {
                                mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.HARD_DECODE_NOSUPPORT);
                            } else {
                                mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.SOFT_DECODE_NOSUPPORT);
                            }
                        }
                    }
                }
                break;
            }
            // Audio first-render stamps use direct equality with mStreamId rather than
            // isMyStreamId.
            case 825: {
                YCMessage.OnAudioFirstRender message = (YCMessage.OnAudioFirstRender) mediaMsg.obj;
                if (mStreamId == message.streamId) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onAudioFirstRender(message.stamp);
                    }
                }
                break;
            }

            case 111: {
                YCMessage.VideoFrameLossInfo info = (YCMessage.VideoFrameLossInfo) mediaMsg.obj;
                if (isMyStreamId(info.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onVideoFrameLossNotify(info.duration, info.frameRate, info.playCnt, info.netLossCnt, info.discardCnt, info.rawFrameEmptyCnt);
                    }
                }
                break;
            }
            case 801: {
                YCMessage.VideoStageTime info = (YCMessage.VideoStageTime) mediaMsg.obj;
                if (isMyStreamId(info.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onVideoStageTime(info.videoStage, info.timestamp);
                    }
                }
                break;
            }
            // Frame stability info has no stream check and is reported with this player as its
            // source.
            case 824: {
                YCMessage.RecvFrameStableInfo info = (YCMessage.RecvFrameStableInfo) mediaMsg.obj;
                if (null != mRtcEventHandler) {
                    mRtcEventHandler.onRecvFrameStableInfo(mPlayerInterface, info.duration, info.avgRecvFrame, info.stable);
                }
                break;
            }
            case 110: {
                YCMessage.VideoDecodeSlowInfo info = (YCMessage.VideoDecodeSlowInfo) mediaMsg.obj;
                if (isMyStreamId(info.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onVideoDecodeSlowNotify(info.bitRate, info.frameRate, info.decodeRate, info.width, info.height);
                    }
                }
                break;
            }
            case 109: {
                YCMessage.NoVideoInfo info = (YCMessage.NoVideoInfo) mediaMsg.obj;
                if (isMyStreamId(info.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onNoVideoInfo(info.reason);
                    }
                }
                break;
            }
            case 123: {
                YCMessage.VideoViewerStatInfo info = (YCMessage.VideoViewerStatInfo) mediaMsg.obj;
                if (isMyStreamId(info.streamID)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onVideoViewerStat(info.uid, info.statMap, info.streamMap, info.streamName, info.streamHost, info.mBitRate, info.timeInterval, info.streamUrl);
                    }
                }
                break;
            }

            // Network quality (bad flag, rtt, loss rate) for this stream is passed through
            // unchanged.
            case 1251: {
                YCMessage.HYNetworkStatus status = (YCMessage.HYNetworkStatus) mediaMsg.obj;
                if (isMyStreamId(status.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onNetworkStatus(status.isBad, status.rtt, status.lossRate);
                    }
                }
                break;
            }
            case 222: {
                YCMessage.AudioVolumeDb status = (YCMessage.AudioVolumeDb) mediaMsg.obj;
                if (mStreamId == status.streamId) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onAudioVolumeDb(status.volumeDb);
                    }
                }
                break;
            }

            // Matched by speaker uid, not stream id, so nothing matches until an audio-arrive
            // message has set mSpeakerId unless the uid is 0.
            case 405: {
                YCMessage.CodeTypeInfo info = (YCMessage.CodeTypeInfo) mediaMsg.obj;
                if (mSpeakerId == info.uid) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onVideoCodeType(info.codeType);
                    }
                }
                break;
            }
            // Passes the uid carried in the message, while case 216 below uses the stored
            // mSpeakerId.
            case 204: {
                YCMessage.AudioVolumeInfo info = (YCMessage.AudioVolumeInfo) mediaMsg.obj;
                if (isMyStreamId(info.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onVoiceRenderVolume(info.uid, info.volume);
                    }
                }
                break;
            }
            // Stream lifecycle: state 1 saves metadata, sets the data source group id and reports
            // arrival; 2 and 3 report start and stop, and 3 also clears the metadata; 4 reports a
            // broken stream.
            case 102: {
                YCMessage.VideoStreamInfo info = (YCMessage.VideoStreamInfo) mediaMsg.obj;
                if (mStreamId == info.streamId) {
                    switch (info.state) {
                        case 1://YCPlayerHandle.eVideoStreamArrive
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE + mDescription);
                            // Metadata is stored before the data-source check, so
                            // getVideoWidth/getVideoHeight work even when the arrive event is not
                            // raised.
                            mMetaDatas = info.metaDatas;
                            if (null == mDataSource) {
                                // This return, unlike break, also skips onHandleMessage for this
                                // message.
                                return;
                            }

                            mDataSource.setGroupId(info.userGroupId);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE);
                            }
                            break;
                        case 2://YCPlayerHandle.eVideoStreamStart
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START + mDescription);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
                            }
                            break;
                        case 3://YCPlayerHandle.eVideoStreamStop
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP + mDescription);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP);
                            }
                            mMetaDatas = null;
                            break;
                        case 4://YCPlayerHandle.eVideoStreamBroken
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.STREAM_BROKEN_NOTIFY);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            // On audio arrival the player records the speaker uid and then re-sends the mute,
            // audio level and dB gain that may have been set before the stream existed, before
            // telling the listener.
            case 202: {
                YCMessage.AudioSpeakerInfo info = (YCMessage.AudioSpeakerInfo) mediaMsg.obj;
                if (mStreamId == info.streamId) {
                    switch (info.state) {
                        case 1://YCPlayerHandle.eAudioStreamArrive:
                            mSpeakerId = info.uid;
                            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUidMute(mStreamId, mMuteAudioStream ? 1 : 0));
                            if (null != mSetAudioLevelValue) {
                                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetLivePlayerAudioLevel(mStreamId, mSetAudioLevelValue, bSetAudioLevel));
                            }

                            if (null != mVolumeDb) {
                                setVolumeDb(mVolumeDb);
                            }
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_ARRIVE + " streamId:" + mStreamId + mDescription);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_ARRIVE);
                            }
                            break;
                        case 2://YCPlayerHandle.eAudioStreamStop:
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_STOP + " streamId:" + mStreamId + mDescription);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_STOP);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            // Caches the render volume so getSpeakerVolume can return it later, then reports it
            // with the stored speaker uid.
            case 216: {
                YCMessage.AudioRenderVolumeInfo info = (YCMessage.AudioRenderVolumeInfo) mediaMsg.obj;
                if (mStreamId == info.streamId) {
                    mSpeakeVolume = info.volume;
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onVoiceRenderVolume(mSpeakerId, mSpeakeVolume);
                    }
                }
                break;
            }
            // Link states 0 to 3 map to a link play event; state 1 also reports ip and port first.
            // State 16 only raises onVideoLinkError, and other states raise nothing because of the
            // state <= 3 guard below.
            case 101: {
                YCMessage.VideoLinkInfo info = (YCMessage.VideoLinkInfo) mediaMsg.obj;
                if (mStreamId == info.streamID) {
                    HYConstant.LivePlayerPlayEventType eventType = HYConstant.LivePlayerPlayEventType.PLAY_EVENT_UNKNOW;
                    switch (info.state) {
                        case 0: {//ConnectStart
                            eventType = HYConstant.LivePlayerPlayEventType.STREAM_LINK_CONNECT;
                            break;
                        }
                        case 1: {//Connectted
                            eventType = HYConstant.LivePlayerPlayEventType.STREAM_LINK_CONNECTED;
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onVideoLinkInfoNotify(info.ip, info.port);
                                YCLog.info(TAG, "onVideoLinkInfoNotity Connected, state: " + info.state + ", ip:" + info.ip + ", port:" + (int) info.port);
                            }
                            break;
                        }
                        case 2: {//Disconnected
                            eventType = HYConstant.LivePlayerPlayEventType.STREAM_LINK_DISCONNECTED;
                            break;
                        }
                        case 3: {//SeverReject
                            eventType = HYConstant.LivePlayerPlayEventType.STREAM_LINK_SERVER_REJECT;
                            break;
                        }
                        case 16: {//ConnectError
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onVideoLinkError();
                                YCLog.info(TAG, "onVideoLinkInfoNotity ConnectError, state: " + info.state);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    if (null != mRtcEventHandler && info.state <= 3) {
                        mRtcEventHandler.onPlayEvent(mPlayerInterface, eventType);
                    }
                }
                break;
            }
            // Type 0 drives remote audio state and type 1 drives remote video state. Status 4
            // sends state 2; status 5 sends state 3, and for audio it also sends state 4 right
            // after.
            case 504: {
                YCMessage.PlayStreamStatus arg = (YCMessage.PlayStreamStatus) mediaMsg.obj;
                if (mStreamId == arg.streamId) {
                    YCLog.info(TAG, "onRemotePlayStateChange streamId " + arg.streamId + ", type " + arg.type + ", status " + arg.status);
                    if (null != mRtcEventHandler) {
                        if (0 == arg.type) {
                            if (4 == arg.status) {
                                mRtcEventHandler.onRemoteAudioStateChanged(mStreamName, 2, 0, 0);
                            } else if (5 == arg.status) {
                                mRtcEventHandler.onRemoteAudioStateChanged(mStreamName, 3, 0, 0);
                                mRtcEventHandler.onRemoteAudioStateChanged(mStreamName, 4, 0, 0);
                            }
                        } else if (1 == arg.type) {
                            if (4 == arg.status) {
                                mRtcEventHandler.onRemoteVideoStateChanged(mStreamName, 2, 0, 0);
                            } else if (5 == arg.status) {
                                mRtcEventHandler.onRemoteVideoStateChanged(mStreamName, 3, 0, 0);
                            }
                        }
                    }
                }

                break;
            }
            // The decoder type is stored in the static HYAutoDecodeConfig rather than in this
            // player, so it is shared by all players.
            case 130: {
                YCMessage.VideoDecoderInfo decoderInfo =
                        (YCMessage.VideoDecoderInfo) mediaMsg.obj;

                YCLog.info(TAG, "onVideoDecoderInfo type:" + decoderInfo.type);
                if (mStreamId == decoderInfo.streamId) {
                    HYAutoDecodeConfig.setDecoderType(decoderInfo.type);
                }
                break;
            }
            // Only the video receive count is stored, again in the static HYAutoDecodeConfig.
            case 1300: {  // 统计网络接收视频、音频帧率
                YCMessage.OnStreamRecvFrameCount recvFrameCount = (YCMessage.OnStreamRecvFrameCount) mediaMsg.obj;
                if (mStreamId == recvFrameCount.streamId) {
                    HYAutoDecodeConfig.setReceiveFrames(recvFrameCount.videoFrameRecvCount);
                }
                break;
            }
            // Recorder status and finished-record messages are forwarded only for this stream.
            case 1103: {
                YCMessage.RecorderStatus recorderStatus = (YCMessage.RecorderStatus) mediaMsg.obj;
                if (mStreamId == recorderStatus.streamId) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onRecorderStatus(recorderStatus.level, recorderStatus.status, recorderStatus.param1, recorderStatus.param2);
                    }
                }
                break;
            }
            case 1104: {
                YCMessage.RecorderRecord recorderRecord = (YCMessage.RecorderRecord) mediaMsg.obj;
                if (mStreamId == recorderRecord.streamId) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onRecorderRecord(recorderRecord.status, recorderRecord.path, recorderRecord.duration);
                    }
                }
                break;
            }
            // Transfer timing per frame id is forwarded without any stream check.
            case 807: {
                YCMessage.TransTimeInfo info = (YCMessage.TransTimeInfo) mediaMsg.obj;
                if (null != mRtcEventHandler) {
                    mRtcEventHandler.onTransTimeInfo(info.frameId, info.timeInfos);
                }
                break;
            }
            case 806: {
                YCMessage.MixAudioVolume info = (YCMessage.MixAudioVolume) mediaMsg.obj;
                if (isMyStreamId(info.streamId)) {
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onMixAudioVolume(info.mpUidsVolume);
                    }
                }
                break;
            }
            default:
                break;
        }

        // Runs for every message, matching or not, so an override must do its own stream
        // filtering.
        onHandleMessage(mediaMsg);
    }

    /**
     * Routes decoder-library logs into YCLog; the throwable variant writes the message and then
     * the exception text as a second error entry.
     */
    private void registerDecoderLog() {
        HYCLog.registerLogger(new ILog() {
            @Override
            public void error(String tag, String msg) {
                YCLog.error(tag, msg);
            }

            @Override
            public void error(String tag, String msg, Throwable e) {
                YCLog.error(tag, msg);
                YCLog.error(tag, YCLog.getExceptionString(e) );
            }

            @Override
            public void warn(String tag, String msg) {
                YCLog.warn(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                YCLog.info(tag, msg);
            }

            @Override
            public void debug(String tag, String msg) {
                YCLog.debug(tag, msg);
            }

            @Override
            public void verbose(String tag, String msg) {
                YCLog.verbose(tag, msg);
            }

        });
    }

    /**
     * Routes render-library logs into YCLog, with the same two-entry handling for exceptions as
     * the decoder logger.
     */
    private void registerRenderLog() {
        HyCodecLogger.setLogger(new com.dallevex.hyrender.ILog() {
            @Override
            public void error(String tag, String msg) {
                YCLog.error(tag, msg);
            }

            public void error(String tag, String msg, Throwable e) {
                YCLog.error(tag, msg);
                YCLog.error(tag, YCLog.getExceptionString((Exception)e) );
            }

            @Override
            public void warn(String tag, String msg) {
                YCLog.warn(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                YCLog.info(tag, msg);
            }

            @Override
            public void debug(String tag, String msg) {
                YCLog.debug(tag, msg);
            }

            public void verbose(String tag, String msg) {
                YCLog.verbose(tag, msg);
            }

        });
    }

    /**
     * Attaches backend callbacks for the active path. Request and frame-link events are passed
     * straight to HYMedia on the caller's thread. Render, size, format and enhance events are
     * posted to mMsgHandler so the listener is called on the message thread. Must run after
     * createHYMediaPlayer, since it dereferences the player created there.
     */
    public void setMediaPlayerListener() {
        if (mEnableNewRender) {
            mCMediaPlayer.setMediaLinkEventLister(new HYCMediaPlayer.OnMediaEventListener() {
                @Override
                public void onMediaEventRequest(HYCMediaRequest request) {
                    // Each request id is turned into the matching YCMediaRequest; attributes
                    // missing from the request fall back to 0, null or "" as given in each getter.
                    switch (request.gRequestId()) {
                        case MEDIA_REQ_AUTO_SWITCH: {
                            long nSteamId = request.getLong("attr_uint64_streamid", 0);
                            int nStatus = request.getInt("attr_uint32_auto_switch_status", 0);
                            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCNotifyAutoSwitchOpen(nSteamId, nStatus));
                            break;
                        }
                        case MEDIA_REQ_RENDER_NOTIFY: {
                            // The render-notify list is handed to HYMedia.onVideoRenderNotify as
                            // is, and may be null if the attribute is absent.
                            ArrayList<Integer> vecCounts = request.get("attr_object_render_notify_list", null, ArrayList.class);
                            HYMedia.getInstance().onVideoRenderNotify(vecCounts);
                            break;
                        }
                        case MEDIA_REQ_REPORT_RENDER_STATICS: {
                            long streamId = request.getLong("attr_uint64_streamid", 0);
                            Map<String, String> dimension = request.get("attr_object_dimensions", null, Map.class);
                            Map<String, Long> fields = request.get("attr_object_fields", null, Map.class);
                            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCRenderStatistic(streamId, dimension, fields));
                            break;
                        }
                        case MEDIA_REQ_REPORT_DECODE_STATICS: {
                            long streamId = request.getLong("attr_uint64_streamid", 0);
                            Map<String, String> dimension = request.get("attr_object_dimensions", null, Map.class);
                            Map<String, Long> fields = request.get("attr_object_fields", null, Map.class);
                            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCDecoderStatistic(streamId, dimension, fields));
                            break;
                        }
                        case MEDIA_REQ_REPORT_DECODE_SLOW: {
                            long streamId = request.getLong("attr_uint64_streamid", 0);
                            int deocdedFps = request.getInt("attr_uint32_decoded_fps", 0);
                            int fps = request.getInt("attr_uint32_fps", 0);
                            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCDecoderSlowNotify(streamId, deocdedFps, fps));
                            break;
                        }
                        // The enhance report carries the api version, chip and feature strings
                        // plus five bucketed counters copied from the request before it is sent.
                        case MEDIA_REQ_REPORT_ENHANCE_STATICS: {
                            long streamId = request.getLong("attr_uint64_streamid", 0);
                            String apiVersion = request.get("attr_uint32_api_version", "", String.class);
                            String microChips = request.get("attr_uint32_microchips", "", String.class);
                            String enhanceFeatures = request.get("attr_str_enhance_features", "", String.class);
                            YCMediaRequest.YCVideoEnhanceReport  enhanceReport = new YCMediaRequest.YCVideoEnhanceReport(streamId, apiVersion, microChips, enhanceFeatures);

                            enhanceReport.totalCount = request.getInt("attr_int_enhance_total_count", 0);
                            enhanceReport.less30Count = request.getInt("attr_int_enhance_less30count", 0);
                            enhanceReport.less150Count = request.getInt("attr_int_enhance_less150count", 0);
                            enhanceReport.less200Count = request.getInt("attr_int_enhance_less200count", 0);
                            enhanceReport.large200Count = request.getInt("attr_int_enhance_large200count", 0);
                            HYMedia.getInstance().requestMethod(enhanceReport);
                            break;
                        }
                        case MEDIA_REQ_DECODER_STATUS_NOTIFY: {
                            long streamId = request.getLong("attr_uint64_streamid", 0);
                            int hardWareCode = request.getInt("attr_int_decoder_flag", 0);
                            int decodeFps = request.getInt("attr_uint32_decoded_fps", 0);
                            int fps = request.getInt("attr_uint32_fps", 0);
                            boolean switchSwCode = request.get("attr_int_decoder_flag", Boolean.FALSE, Boolean.class).booleanValue();
                            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCDecoderStatusNotify(streamId, hardWareCode, decodeFps, fps, switchSwCode));
                            break;
                        }
                        default:
                            break;
                    }
                }

                // Frame buffers are added to and removed from HYMedia synchronously as the backend
                // links and unlinks them.
                @Override
                public void onMediaEventLink(HYCRenderFrameBuffer videoFrame) {
                    HYMedia.getInstance().addRenderFrameBufferSyncNew(videoFrame);
                }

                @Override
                public void onMediaEventUnlink(HYCRenderFrameBuffer videoFrame) {
                    HYMedia.getInstance().removeRenderFrameBufferSyncNew(videoFrame);
                }

                // Answers backend data queries: screen brightness or the SDK tick count; any other
                // request id gets null.
                @Override
                public Object onMediaEventGetData(HYCMediaRequest request) {
                    if (request.gRequestId() == HYCMediaRequest.MediaRequestId.MEDIA_REQ_GET_SCREEN_BRIGHTNESS) {
                        return HYMedia.getInstance().getScreenBrightness();
                    }
                    else if (request.gRequestId() == HYCMediaRequest.MediaRequestId.MEDIA_REQ_GET_TICK_COUNT) {
                        return HYMedia.getInstance().getSdkTickCount();
                    }
                    return null;
                }

            });
            mCMediaPlayer.setRenderListener(new HYCMediaPlayer.OnRenderListener() {
                @Override
                public void onRenderStart() {
                    // The time is taken before posting, so the reported stamp is when rendering
                    // started and not when the handler thread ran.
                    final long renderStamp = System.currentTimeMillis();
                    mMsgHandler.post(() -> {
                        YCLog.info(TAG, "onRenderStart streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                        if (null != mRtcEventHandler) {
                            mRtcEventHandler.onRenderStamp(HYPlayerImp.this, renderStamp);
                            mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                        }
                        // Notifies the engine after the listener, and notifyRenderStart itself
                        // ignores the call unless the player is started and not released.
                        notifyRenderStart();
                    });
                }

                @Override
                public void onRenderStop(long interval) {
                    mMsgHandler.post(() -> {
                        YCLog.info(TAG, "onRenderStop:" + interval + " streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                        if (null != mRtcEventHandler) {
                            mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
                        }
                    });
                }
            });
            mCMediaPlayer.setVideoSizeListener((width, height) -> {
                mMsgHandler.post(() -> {
                    YCLog.info(TAG, "onVideoSizeChanged streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onVideoSizeChanged(width, height);
                    }
                });
            });
            mCMediaPlayer.setVideoFormatListener(format -> {
                mMsgHandler.post(() -> {
                    YCLog.info(TAG, "onVideoFormatChanged streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                    if (null != mRtcEventHandler) {
                        mRtcEventHandler.onVideoFormatChanged(format);
                    }
                });
            });
            mCMediaPlayer.setVideoEnhanceListener(new HYCMediaPlayer.OnVideoEnhanceListener() {
                @Override
                public void onVideoEnhanceError(int errCode) {
                    mMsgHandler.post(() -> {
                        YCLog.info(TAG, "onVideoEnhanceError streamId:" + mStreamId + " errCode:" + errCode + " listener:" + mRtcEventHandler + mDescription);
                        if (null != mRtcEventHandler) {
                            mRtcEventHandler.onVideoEnhanceError(errCode);
                        }
                    });
                }

                @Override
                public void onVideoEnhanceSupport(boolean support) {
                    mMsgHandler.post(() -> {
                        YCLog.info(TAG, "onVideoEnhanceSupport streamId:" + mStreamId + " support:" + support + " listener:" + mRtcEventHandler + mDescription);
                        if (null != mRtcEventHandler) {
                            mRtcEventHandler.onVideoEnhanceSupport(support);
                        }
                    });
                }
            });
        } else {
            // Legacy path: the same render, size, format and enhance relays as above, written with
            // anonymous Runnables for HYMediaPlayer's listener types.
            mMediaPlayer.setRenderListener(new HYMediaPlayer.OnRenderListener() {
                @Override
                public void onRenderStart() {
                    final long renderStamp = System.currentTimeMillis();
                    mMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info(TAG, "onRenderStart streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onRenderStamp(HYPlayerImp.this, renderStamp);

                                mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                            }
                            notifyRenderStart();
                        }
                    });
                }

                @Override
                public void onRenderStop(final long interval) {
                    mMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info(TAG, "onRenderStop:" + interval + " streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
                            }
                        }
                    });
                }
            });

            mMediaPlayer.setVideoSizeListener(new HYMediaPlayer.OnVideoSizeListener() {
                @Override
                public void onVideoSizeChanged(final int width, final int height) {
                    mMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info(TAG, "onVideoSizeChanged streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onVideoSizeChanged(width, height);
                            }
                        }
                    });
                }
            });

            mMediaPlayer.setVideoFormatListener(new HYMediaPlayer.OnVideoFormatListener() {
                @Override
                public void onVideoFormatChanged(final MediaFormat format) {
                    mMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info(TAG, "onVideoFormatChanged streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onVideoFormatChanged(format);
                            }
                        }
                    });
                }
            });

            mMediaPlayer.setVideoEnhanceListener(new HYMediaPlayer.OnVideoEnhanceListener() {
                @Override
                public void onVideoEnhanceError(final int errCode) {
                    mMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info(TAG, "onVideoEnhanceError streamId:" + mStreamId + " errCode:" + errCode + " listener:" + mRtcEventHandler + mDescription);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onVideoEnhanceError(errCode);
                            }
                        }
                    });
                }

                @Override
                public void onVideoEnhanceSupport(final boolean support) {
                    mMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info(TAG, "onVideoEnhanceSupport streamId:" + mStreamId + " support:" + support + " listener:" + mRtcEventHandler + mDescription);
                            if (null != mRtcEventHandler) {
                                mRtcEventHandler.onVideoEnhanceSupport(support);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the backend for the active path. The new path adds device settings from HYMedia, plus
     * decoder-pool, drop-frame, HDR and low-delay settings only when the config calls for hard
     * decoding, and it registers both log bridges before create. In both paths decode errors are
     * posted to the message thread and ignored once released.
     */
    public void createHYMediaPlayer(HYMediaConfig config) {
        if (mEnableNewRender) {
            config.setObject("MosaicType", HYMedia.getInstance().queryMosaicType());
            config.setBoolean("SwitchViewMode", HYMedia.getInstance().getSwitchViewMode());
            config.setBoolean("DeviceSupportHdr", HYMedia.getInstance().isHDRSupport());
            config.setString("DevicePlatform", HYMedia.getInstance().getPlatform());
            if (HYCMediaPlayer.isHardDecode(config)) {
                config.setObject("DropFrameStrategy", HYMedia.getInstance().getDropFrameStrategy());
                config.setObject("DecoderPoolMaxSize", HYMedia.getInstance().getDecoderPoolMaxSize());
                config.setObject("DecoderPoolThreshold", HYMedia.getInstance().getDecoderPoolThreshold());
                config.setObject("HDRRenderConfig", HYMedia.getInstance().queryHDRRenderConfig());
                config.setBoolean("enableDecodeLowDelayMode", HYMedia.getInstance().enableDecodeLowDelayMode());
            }
            registerDecoderLog();
            registerRenderLog();

            mCMediaPlayer = HYCMediaPlayer.create(config, error -> {
                mMsgHandler.post(() -> {
                    YCLog.info(TAG, "onError:" + error + " isRelease:" + mIsRelease.get() + " listener:" + mRtcEventHandler + mDescription);
                    if (!mIsRelease.get()) {
                        // Hardware decode failures set a process-wide flag in HYAutoDecodeConfig
                        // before the subclass hook and the listener are told.
                        if (error == HYRDefine.LivePlayerError.HARD_DECODE_ERROR || error == HYRDefine.LivePlayerError.HARD_HEVC_DECODE_ERROR) {
                            HYAutoDecodeConfig.setHardDecodeError(true);
                        }
                        onErrorOccur(error);
                        if (null != mRtcEventHandler) {
                            // The renderer error is turned into the listener's error enum by
                            // numeric value through fromValue.
                            mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.fromValue(error.getValue()));
                        }
                    }
                });
            });
        } else {
            mMediaPlayer = HYMediaPlayer.create(config, new HYMediaPlayer.OnErrorListener() {
                @Override
                public void onError(final HYConstant.LivePlayerError error) {
                    mMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info(TAG, "onError:" + error + " isRelease:" + mIsRelease.get() + " listener:" + mRtcEventHandler + mDescription);
                            if (!mIsRelease.get()) {
                                if (error == HYConstant.LivePlayerError.HARD_DECODE_ERROR || error == HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR) {
                                    HYAutoDecodeConfig.setHardDecodeError(true);
                                }
                                HYPlayerImp.this.onErrorOccur(error);
                                if (null != mRtcEventHandler) {
                                    mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.fromValue(error.getValue()));
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public HYPlayerConfig getPlayerConfig() {
        return mPlayerConfig;
    }

    @Override
    public int getVideoWidth() {
        // The resolution entry packs width in the high 16 bits and height in the low 16; e.g.
        // 0x07800438 gives width 0x0780 = 1920 here and height 0x0438 = 1080 in getVideoHeight.
        // Returns 0 when there is no metadata or no resolution entry.
        return mMetaDatas != null && null != mMetaDatas.get((byte)YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION) ? (mMetaDatas.get((byte)YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION) >> 16) & 0xFFFF : 0;
    }

    @Override
    public int getVideoHeight() {
        return mMetaDatas != null && null != mMetaDatas.get((byte)YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION) ? mMetaDatas.get((byte)YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION) & 0xFFFF : 0;
    }

    @Override
    public abstract int start(String streamName, HYConstant.LINK_MIC_TYPE linkMicType, String str);

    @Override
    public abstract int start(String streamName, HYConstant.PULL_STREAM_REASON reason);

    @Override
    public String getStreamName() {
        return mStreamName;
    }

    @Override
    public long getStreamId() {
        return mStreamId;
    }

    @Override
    public HYStreamConfig getStreamConfig() {
        return mStreamConfig;
    }

    /**
     * False for a null key or a missing setting; any other value except the exact string "0"
     * counts as true, so "1", "" and "false" all return true.
     */
    public boolean parseBoolConfig(String key) {
        if (key == null) {
            return false;
        }
        String value = HYMedia.getInstance().getSdkConfig(key);
        if (value == null) {
            return false;
        }
        return !value.equals("0");
    }


    /**
     * Holds one parsed play-mode entry; the fields are filled from the dash-separated parts of a
     * config entry, in order.
     */
    public class PlayModeParam {
        public long uid;
        public int line;
        public int loginModle;
        public int videoMinBuffer;
        public int audioMinBuffer;
    }

    public boolean checkPlayModeByDymConifg(HYLiveStreamConfig streamConfig, HYPlayerConfig playerConfig) {
        boolean result = false;
        if (streamConfig == null) {
            return false;
        }
        try {
            // 1、获取配置
            // 2、解析配置
            String playModeConfig = HYMedia.getInstance().getSdkConfig("PlayModeUid");
            if ((playModeConfig == null || playModeConfig.isEmpty())) {
                YCLog.info(TAG, "no playmode config uid:" + streamConfig.getAnchorUid());
                return false;
            }

            String[] playModes = playModeConfig.split(",");
            YCLog.info(TAG, "find playmode config uid:" + streamConfig.getAnchorUid() + " content:" + playModeConfig + "length:" + playModes.length);
            if (playModes.length == 0) {
                YCLog.info(TAG, "no playmode config uid:" + streamConfig.getAnchorUid());
                return false;
            }

            Map<Long, PlayModeParam> playModeParamMap = new HashMap<Long, PlayModeParam>();
            for (int index = 0; index < playModes.length; index++) {
                // Entries without exactly five parts are skipped, and a later entry with the same
                // uid replaces an earlier one in the map.
                String[] playModeParam = playModes[index].split("-");
                YCLog.info(TAG, "find playmode config uid:" + streamConfig.getAnchorUid() + " content:" + playModes[index] + "PlayModeParam.length:" + playModeParam.length);
                if(playModeParam.length == 5) {
                    // A part that is not a number throws here; the catch below logs it and returns
                    // false, since result is still false at that point.
                    Long uid = Long.parseLong(playModeParam[0]);
                    PlayModeParam param = new PlayModeParam();
                    param.line = Integer.parseInt(playModeParam[1]);
                    param.loginModle = Integer.parseInt(playModeParam[2]);
                    param.videoMinBuffer = Integer.parseInt(playModeParam[3]);
                    param.audioMinBuffer = Integer.parseInt(playModeParam[4]);
                    playModeParamMap.put(uid, param);
                    YCLog.info(TAG,"find one playmode dym config, uid：" + uid + " loginModle:" +  param.loginModle + " videoMinBuffer:" +  param.videoMinBuffer + " audioMinBuffer:" +  param.audioMinBuffer);
                }
            }
            if (!playModeParamMap.containsKey(streamConfig.getAnchorUid())) {
                return false;
            }
            // Applies only if the stream's line id equals the entry's line, or the stream is
            // HY_PRIVATE and the entry's line is 4; otherwise the method returns false.
            PlayModeParam playMode = playModeParamMap.get(streamConfig.getAnchorUid());
            // private，且线路是私有云则生效
            if (streamConfig.getLineId() == playMode.line || (streamConfig.getStreamType() == HYConstant.STREAM_MODE_TYPE.HY_PRIVATE && playMode.line == 4)) {
                // 3、更新streamconfig
                streamConfig.setLoginModel(playMode.loginModle);
                // 4、更新playerconfig
                if (playerConfig != null) {
                    // Called from setPlayerConfig, this makes updatePlayerConfig run here and
                    // again after the return, so the config is pushed twice.
                    playerConfig.setVideoMinBuffer(playMode.videoMinBuffer);
                    playerConfig.setAudioMinBuffer(playMode.audioMinBuffer);
                    // 5、更新到底层
                    updatePlayerConfig();
                }
                result = true;
            }

            // Logged whether or not the mode was applied; result tells the two apart.
            YCLog.info(TAG,"use new playmode config, uid：" + streamConfig.getAnchorUid() + " loginModle:" +  playMode.loginModle + " videoMinBuffer:" +  playMode.videoMinBuffer + " audioMinBuffer:" +  playMode.audioMinBuffer);
            return result;
        } catch(Exception ex) {
            YCLog.info(TAG, "Parse dym config error, uid：" + streamConfig.getAnchorUid());
            return result;
        }
    }

    /**
     * Like the other backend setters below, this goes to whichever backend is active and is
     * silently dropped when that backend is null, as in audio mode.
     */
    @Override
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {
        YCLog.info(TAG, "setMonitorListener listener:" + listener + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.setMonitorListener(listener);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.setMonitorListener(listener);
            }
        }
    }

    @Override
    public void setVideoRenderedPtsListener(HYMediaPlayer.OnVideoRenderedPtsListener listener) {
        YCLog.info(TAG, "setVideoRenderedPtsListener listener:" + listener + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.setVideoRenderedPtsListener(listener);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.setVideoRenderedPtsListener(listener);
            }
        }
    }

    @Override
    public void removeVideoRenderedPtsListener() {
        YCLog.info(TAG, "removeVideoRenderedPtsListener " + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.removeVideoRenderedPtsListener();
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.removeVideoRenderedPtsListener();
            }
        }
    }

    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        YCLog.info(TAG, "setSeiDataListener listener:" + listener + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.setSeiDataListener(listener);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.setSeiDataListener(listener);
            }
        }
    }

    @Override
    public boolean checkIsEnhance() {
        // Reports false when no backend exists.
        boolean isEnhance = false;
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                isEnhance = mCMediaPlayer.checkIsEnhance();
            }
        } else {
            if (mMediaPlayer != null) {
                isEnhance = mMediaPlayer.checkIsEnhance();
            }
        }
        return isEnhance;
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        // After release, or with no backend, the request is dropped and the listener is never
        // called.
        YCLog.info(TAG, "getScreenshot streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null && !mIsRelease.get()) {
                mCMediaPlayer.getScreenshot(listener);
            }
        } else {
            if (mMediaPlayer != null && !mIsRelease.get()) {
                mMediaPlayer.getScreenshot(listener);
            }
        }
    }

    @Override
    public void setScale(float scale) {
        YCLog.info(TAG, "setScale:" + scale + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.setScale(scale);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.setScale(scale);
            }
        }
    }

    @Override
    public void setRotate(float x, float y, float z) {
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.setRotate(x, y, z);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.setRotate(x, y, z);
            }
        }
    }

    @Override
    public void enableVolumeVisNotify(boolean enable) {
        YCLog.info(TAG, "enableVolumeVisNotify:" + enable + mDescription);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCEnableVolumeVisNotify(mStreamId, enable));
    }

    /**
     * Recording needs the current render pts as its start point; a pts of 0 (no stream id or
     * nothing rendered yet) returns without sending a request. All three numbers are narrowed to
     * int for the request.
     */
    @Override
    public void startRecord(long recordDuration, long maxSeconds, String fileName) {
        long pts = getVideoRenderPts();
        YCLog.info(TAG, "startRecord StreamId: " + mStreamId + " videoRenderPts: " + pts + mDescription);
        if (0 == pts) {
            return;
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartRecord((int)pts, (int)recordDuration, (int)maxSeconds, fileName, mStreamId));
    }


    /**
     * Returns null when the active backend is missing, so callers must handle null.
     */
    @Override
    public int[] getVideoPosition() {
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                return mCMediaPlayer.getVideoPosition();
            }
        } else {
            if (mMediaPlayer != null) {
                return mMediaPlayer.getVideoPosition();
            }
        }
        YCLog.info(TAG, "getVideoPosition failed, mMediaPlayer is null");
        return null;
    }

    @Override
    public void setBusinessBeginTime(long businessBeginTime) {
        mBussinessBeginTime = businessBeginTime;
        // The begin time is sent with the current mStreamId, which may still be 0 if no stream has
        // been set up.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnBusinessBegin(true, mBussinessBeginTime, mStreamId));
        YCLog.info(TAG, "setBusinessBeginTime:" + mBussinessBeginTime);
    }

    @Override
    public boolean isPlaying() {
        return mIsStart.get() ? true : false;
    }

    public void updatePlayFlag(boolean isStart) {
        mIsStart.set(isStart);
    }

    @Override
    public void UseHandSetToLinkMic(boolean useHandSet) {
        // Goes to the shared HYMedia, so the setting is not limited to this player.
        YCLog.info(TAG, "UseHandSetToLinkMic: " + useHandSet );
        HYMedia.getInstance().UseHandSetToLinkMic(useHandSet);
    }

    /**
     * The assignment is posted so it happens on the message thread, in order with engine messages;
     * messages already queued are handled with the previous listener. After release the thread has
     * quit, so the post does not run.
     */
    @Override
    public void setPlayerEventHandler(IHYPlayerEventHandler listener) {
        YCLog.info(TAG, "setPlayerListener listener:" + listener);

        mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                YCLog.info(TAG, "handle setPlayerListener listener:" + listener);

                mRtcEventHandler = listener;
            }
        });
    }

    /**
     * Three outcomes: while started, updateConfig applies a live subset; when released and not
     * started, the config is ignored; otherwise it is stored, the dynamic play mode may adjust it,
     * and the full config is pushed.
     */
    @Override
    public void setPlayerConfig(HYPlayerConfig config) {
        if (mIsStart.get() || mIsRelease.get()) {
            YCLog.info(TAG, "setConfig: " + config.toString() + " streamId:" + mStreamId + " isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get()  + mDescription);
            if (mIsStart.get()) {
                updateConfig(config);
            }
            return;
        }

        mPlayerConfig = config;
        YCLog.info(TAG, "setConfig: " + config + " streamId:" + mStreamId  + mDescription);
        if (null != mStreamConfig && mStreamConfig instanceof HYLiveStreamConfig) {
            checkPlayModeByDymConifg((HYLiveStreamConfig)mStreamConfig, mPlayerConfig);
        }
        updatePlayerConfig();
    }

    /**
     * Pushes the whole player config. Non-VOD players send app-level keys (106 and 202 only when
     * not using the tied audio stream config, plus 1500 and 130). The active backend gets mime,
     * decoder-reset and optional low-delay settings plus the render switch. The recorder gets the
     * cache dir if one is set, and stream-scoped callback flags 1211/1212 are sent once mStreamId
     * is nonzero.
     */
    public void updatePlayerConfig() {
        if (null == mPlayerConfig) {
            return;
        }

        if (getPlayerType() != HYConstant.PlayerType.VOD_PLAYER) {
            Map<Integer, Integer> mapSet = new HashMap<>();
            if (!mPlayerConfig.isUseTieAudioStreamConfig()) {
                mapSet.put(106, mPlayerConfig.getVideoMinBuffer());
                mapSet.put(202, mPlayerConfig.getAudioMinBuffer());
            }
            mapSet.put(1500, mPlayerConfig.isEnableDecoderLowDelayMode() ? 1 : 0 );
            mapSet.put(130, mInitParam.externalSurface != null ? 1 : 0);

            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, mapSet));
        }

        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                HYMediaConfig config = new HYMediaConfig();
                config.setString("mime", mPlayerConfig.getCodecType().getType());
                config.setBoolean("resetHardDecoderIfSizeChanged", mPlayerConfig.isReSetDecoderIfSizeChanged());
                // The low-delay flag goes to the backend only when HYMedia allows it; otherwise
                // the backend keeps its current value.
                if (HYMedia.getInstance().getEnableDecodeLowDelay()) {
                    config.setBoolean("decode_lowdelay_mode", mPlayerConfig.isEnableDecoderLowDelayMode());
                }

                mCMediaPlayer.updateMediaConfig(config);
                mCMediaPlayer.enableVideoRender(mPlayerConfig.isEnableVideoRender());
            }
        } else {
            if (mMediaPlayer != null) {
                HYMediaConfig config = new HYMediaConfig();
                config.setString("mime", mPlayerConfig.getCodecType().getType());
                config.setBoolean("resetHardDecoderIfSizeChanged", mPlayerConfig.isReSetDecoderIfSizeChanged());
                if (HYMedia.getInstance().getEnableDecodeLowDelay()) {
                    config.setBoolean("decode_lowdelay_mode", mPlayerConfig.isEnableDecoderLowDelayMode());
                }
                mMediaPlayer.updateMediaConfig(config);
                mMediaPlayer.enableVideoRender(mPlayerConfig.isEnableVideoRender());
            }
        }

        if (!TextUtils.isEmpty(mPlayerConfig.getRecorderCacheDir())) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetRecorderConfigs(mPlayerConfig.getRecorderCacheDir(), mPlayerConfig.getMaxRecordSeconds(), mStreamId));
        }

        if (mStreamId != 0) {
            Map<Integer, Integer> mapSet = new HashMap<>();
            mapSet.put(1211, mPlayerConfig.isCallbackDecodedVideoData()? 1 : 0);
            mapSet.put(1212, mPlayerConfig.isCallbackDecodedAudioData()? 1 : 0);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, mapSet, mStreamId));
        }
    }

    /**
     * Live-update subset used while playing: buffers (unless tied), render switch and callback
     * flags. Mime, decoder reset, low delay and recorder settings are not re-sent, and there is no
     * VOD check.
     */
    private void updateConfig(HYPlayerConfig playerConfig) {
        YCLog.info(TAG, "updateConfig: " + playerConfig + " streamId:" + mStreamId + mDescription);
        mPlayerConfig = playerConfig;
        if (!mPlayerConfig.isUseTieAudioStreamConfig()) {
            Map<Integer, Integer> mapSet = new HashMap<>();
            mapSet.put(106, mPlayerConfig.getVideoMinBuffer());
            mapSet.put(202, mPlayerConfig.getAudioMinBuffer());
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, mapSet));
        }
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.enableVideoRender(mPlayerConfig.isEnableVideoRender());
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.enableVideoRender(mPlayerConfig.isEnableVideoRender());
            }
        }

        if (mStreamId != 0) {
            Map<Integer, Integer> mapSet = new HashMap<>();
            mapSet.put(1211, mPlayerConfig.isCallbackDecodedVideoData()? 1 : 0);
            mapSet.put(1212, mPlayerConfig.isCallbackDecodedAudioData()? 1 : 0);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, mapSet, mStreamId));
        }

    }

    @Override
    public void updateAppConfig(Map<Integer, Integer> appConfig) {
        YCLog.info(TAG, "updateAppConfig: " + appConfig + " streamId:" + mStreamId );
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, appConfig));
    }

    @Override
    public void setVoiceVolume(int volume) {
        YCLog.info(TAG, "setVoiceVolume, volume:  " + volume + mDescription);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetVoiceVolume(mStreamId, volume));
    }

    @Override
    public boolean isEnableRender() {
        // Reads the stored config, which enableRender keeps in step with the backend.
        return mPlayerConfig.isEnableVideoRender();
    }

    @Override
    public void mute(boolean mute) {
        YCLog.info(TAG, "setMute with StreamId: " + mStreamId +
                " mute: " + mute + mDescription);
        // Stored first so the same value is re-sent on the next audio-arrive message, even if this
        // request goes out while mStreamId is still 0.
        mMuteAudioStream = mute;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUidMute(mStreamId,  mMuteAudioStream ? 1 : 0));
    }

    @Override
    public boolean isMuted() {
        return mMuteAudioStream;
    }

    public long getSpeakerId() {
        return mSpeakerId;
    }

    @Override
    public int getSpeakerVolume() {
        return mSpeakeVolume;
    }


    @Override
    public boolean setLoudspeakerStatus(HYConstant.AudioLoudspeakerStatusStrategy audioLoudspeakerStatusStrategy) {
        YCLog.info(TAG, "setLoudspeakerStatus: " + audioLoudspeakerStatusStrategy.getValue());
        // Goes to the shared HYMedia, not to this player's stream.
        return HYMedia.getInstance().setLoudspeakerStatus(audioLoudspeakerStatusStrategy);
    }

    @Override
    public void setAudioLevel(int level, boolean bOpen) {
        YCLog.info(TAG, "setLivePlayerAudioLevel level:" + level + " bOpen:" + bOpen + mDescription);
        // Only stores the values; they reach the engine on the next audio-arrive message (202,
        // state 1), not right away.
        mSetAudioLevelValue = level;
        bSetAudioLevel = bOpen;
    }

    /**
     * Runs once: a second call returns false. The flag is set first so error callbacks posted
     * meanwhile are ignored, then the subclass stops, the handler is unregistered, the backend is
     * freed and the thread quits, which drops any messages still queued.
     */
    @Override
    public boolean release() {
        YCLog.info(TAG, "release player streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
        if (mIsRelease.get()) {
            return false;
        }
        mIsRelease.set(true);
        stop();
        mMedia.removeMsgHandler(mMsgHandler);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.release();
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
        }
        mHandleThread.quit();
        return true;
    }

    /**
     * Called by release() before the handler is unregistered and the backend freed.
     */
    @Override
    public abstract void stop();

    /**
     * Tells the engine the first frame rendered, but only while started and not released;
     * otherwise it logs an error and sends nothing.
     */
    private void notifyRenderStart() {
        if(!mIsStart.get() || mIsRelease.get()) {
            YCLog.error(TAG, "notifyRenderStart isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId  + mDescription);
            return;
        }

        mMedia.requestMethod(new YCMediaRequest.YCNotifyRenderStart(mStreamId));
    }

    @Override
    public boolean addFilter(HYPluginFilter filter) {
        YCLog.info(TAG, "addFilter");
        // Filters are added to and removed from the shared HYMedia, not to this player's backend.
        return HYMedia.getInstance().addPluginFilter(filter);
    }

    @Override
    public boolean removeFilter(HYPluginFilter filter) {
        YCLog.info(TAG, "removeFilter");
        return HYMedia.getInstance().removePluginFilter(filter);
    }

    /**
     * Returns 0 without a stream id. With hardware decoding the active backend reports the pts;
     * with software decoding HYMedia looks it up by stream id.
     */
    @Override
    public long getVideoRenderPts() {
        if (mStreamId == 0) {
            YCLog.error(TAG, "getVideoRenderPts with invalid streamId, " + mDescription);
            return 0;
        }

        if (mInitParam.enableHardwareDecoder) {
            if (mEnableNewRender) {
                return mCMediaPlayer.getRendrPTS();
            } else {
                return mMediaPlayer.getRendrPTS();
            }
        } else {
            return mMedia.getVideoRenderPts(mStreamId);
        }
    }

    /**
     * Same source choice as getVideoRenderPts, for the origin pts.
     */
    @Override
    public long getVideoRenderOriginPts() {
        if (mStreamId == 0) {
            YCLog.error(TAG, "getVideoRenderOriginPts with invalid streamId, " + mDescription);
            return 0;
        }

        if (mInitParam.enableHardwareDecoder) {
            if (mEnableNewRender) {
                return mCMediaPlayer.getRenderOriginPTS();
            } else {
                return mMediaPlayer.getRenderOriginPTS();
            }
        } else {
            return mMedia.getVideoRenderOriginPts(mStreamId);
        }
    }

    @Override
    public void setHardDecoderStaff(HYConstant.HardDecoderStaffMode hardDecoderStaffMode) {

    }

    /**
     * The request object carries the answer: the value is read from it after requestMethod
     * returns.
     */
    @Override
    public long getRecordCatchDuration() {
        YCMediaRequest.YCGetRecordParams recordParams = new YCMediaRequest.YCGetRecordParams(mStreamId, YCMediaRequest.YCGetRecordParams.ParamsType.E_VOD_GET_CATCH_DURATION);
        HYMedia.getInstance().requestMethod(recordParams);
        return recordParams.getParam();
    }

    @Override
    public void setSdkHeartbeatReport(Map<String, String> heartbeatReport) {
        // The report is stored even when rejected, but it is only sent when both a stream id and a
        // map are present.
        mHeartBeatReport = heartbeatReport;
        if (mStreamId == 0 || mHeartBeatReport == null) {
            YCLog.error(TAG, "setSdkHeartbeatReport with invalid streamId, " + mDescription + ", dimension:" + mHeartBeatReport);
            return;
        }

        YCLog.info(TAG, "setSdkHeartbeatReport with streamId, " + mDescription + ", dimension:" + mHeartBeatReport);
        YCMediaRequest.YCSetSdkHeartBeatReport heartbeatReportReq = new YCMediaRequest.YCSetSdkHeartBeatReport(mStreamId, mHeartBeatReport);
        HYMedia.getInstance().requestMethod(heartbeatReportReq);
    }

    @Override
    public void setVolumeDb(int volumeDb) {
        YCLog.info(TAG, "setVolumeDb:" + volumeDb + mDescription);
        // Stored for replay on audio arrival and also sent right away with the current mStreamId.
        mVolumeDb = volumeDb;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetVolumeDb(mStreamId, volumeDb));
    }

    @Override
    public void adjustRenderVolume(int volume) {
        // Goes to the shared HYMedia as a virtual speaker volume, not a per-stream setting.
        YCLog.info(TAG, "adjustRenderVolume:" + volume);
        HYMedia.getInstance().SetVirtualSpeakerVolume(volume);
    }

    /**
     * Returns false when VR mode was off at creation or the active backend is missing. VR_NORMAL
     * clears both flags, while the other two modes only set their own flag; e.g. VR_Asteroid
     * followed by VR_DoubleScreen leaves both on.
     */
    public boolean setVRRenderMode(VRRenderMode vrRenderMode) {
        YCLog.info(TAG, "setRenderMode mode=" + vrRenderMode);
        if (!mInitParam.enableVRMode) {
            return false;
        }
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                switch (vrRenderMode) {
                    case VR_NORMAL: {
                        mCMediaPlayer.setUseAsteroid(false);
                        mCMediaPlayer.setUseDoubleScreen(false);
                        break;
                    }
                    case VR_DoubleScreen: {
                        mCMediaPlayer.setUseDoubleScreen(true);
                        break;
                    }
                    case VR_Asteroid: {
                        mCMediaPlayer.setUseAsteroid(true);
                        break;
                    }
                    default:
                        break;
                }
            } else {
                return false;
            }
        } else {
            if (mMediaPlayer != null) {
                switch (vrRenderMode) {
                    case VR_NORMAL: {
                        mMediaPlayer.setUseAsteroid(false);
                        mMediaPlayer.setUseDoubleScreen(false);
                        break;
                    }
                    case VR_DoubleScreen: {
                        mMediaPlayer.setUseDoubleScreen(true);
                        break;
                    }
                    case VR_Asteroid: {
                        mMediaPlayer.setUseAsteroid(true);
                        break;
                    }
                    default:
                        break;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener) {
        YCLog.info(TAG, "setVideoEnhanceListener listener:" + listener + ", " + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.setVideoEnhanceListener(listener);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.setVideoEnhanceListener(listener);
            }
        }
    }

    @Override
    public void setUseDoubleScreen(boolean enable) {
        YCLog.info(TAG, "setUseDoubleScreen:" + enable + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.setUseDoubleScreen(enable);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.setUseDoubleScreen(enable);
            }
        }
    }

    @Override
    public void setUseAsteroid(boolean enable) {
        YCLog.info(TAG, "setUseAsteroid:" + enable + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.setUseAsteroid(enable);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.setUseAsteroid(enable);
            }
        }
    }

    @Override
    public void enableEnhance(boolean isEnhance) {
        YCLog.info(TAG, "enableEnhance enable:" + isEnhance + ", " + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.enableEnhance(isEnhance);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.enableEnhance(isEnhance);
            }
        }
    }

    @Override
    public void enableRender(boolean enable) {
        // Saved in mPlayerConfig first so later full or live config pushes keep the same render
        // state.
        mPlayerConfig.setEnableVideoRender(enable);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.enableVideoRender(enable);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.enableVideoRender(enable);
            }
        }
    }

    /**
     * Both overloads do nothing after release or without a backend; the index overload passes the
     * position to the backend.
     */
    @Override
    public void addVideoView(Context context, HYMVideoLayout videoLayout) {
        YCLog.info(TAG, "addVideoView streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null && !mIsRelease.get()) {
                mCMediaPlayer.addVideoLayout(context, videoLayout);
            }
        } else {
            if (mMediaPlayer != null && !mIsRelease.get()) {
                mMediaPlayer.addVideoLayout(context, videoLayout);
            }
        }
    }

    @Override
    public void addVideoView(Context context, HYMVideoLayout videoLayout, int index) {
        YCLog.info(TAG, "addVideoView streamId:" + mStreamId + " isTextureView:" + index + " isRelease:" + mIsRelease.get() + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null && !mIsRelease.get()) {
                mCMediaPlayer.addVideoLayout(context, videoLayout, index);
            }
        } else {
            if (mMediaPlayer != null && !mIsRelease.get()) {
                mMediaPlayer.addVideoLayout(context, videoLayout, index);
            }
        }
    }

    /**
     * No release check here, so a layout can still be removed after release as long as the backend
     * field is set.
     */
    @Override
    public void removeVideoView(HYMVideoLayout videoLayout) {
        YCLog.info(TAG, "removeVideoView streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.removeVideoLayout(videoLayout);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.removeVideoLayout(videoLayout);
            }
        }
    }

    /**
     * The new backend takes the enum's int value and the legacy one takes the enum itself; both
     * calls are skipped after release.
     */
    @Override
    public void setVideoScaleMode(HYMVideoLayout videoLayout, HYConstant.ScaleMode mode) {
        YCLog.info(TAG, "setVideoScaleMode layout:" + videoLayout + " mode:" + mode + " streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
        if (mEnableNewRender) {
            if (mCMediaPlayer != null && !mIsRelease.get()) {
                mCMediaPlayer.setVideoScaleMode(videoLayout, mode.value);
            }
        } else {
            if (mMediaPlayer != null && !mIsRelease.get()) {
                mMediaPlayer.setVideoScaleMode(videoLayout, mode);
            }
        }
    }
}
