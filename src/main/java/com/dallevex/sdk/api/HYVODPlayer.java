/*
 * Wraps one native VOD stream and one HYMediaPlayer render player behind a single playback API.
 * The constructor allocates a stream id from the HYMedia singleton, builds the render player and
 * registers a handler on a private HandlerThread. Requests go out through HYMedia.requestMethod,
 * and native events come back as Messages to handle(), which filters them by mStreamId and
 * forwards them to mListener. Every start path returns early while mIsStart is set, so each start
 * must be paired with stopPlay; rePlay is the exception, since it stops first itself. Preloads are
 * kept in mPreloadMap, keyed by normalized url, and a later play of that url adopts the preloaded
 * stream id.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.hyrender.api.HYMDataSource;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.Utils;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMCleanup;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.live.video.harddecode.StreamManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class HYVODPlayer {
    public static final String TAG = "HYSDK/VODPlayer";
    /**
     * Application id sent with each YCSetConfigs and YCSetStreamConfigs request built in this
     * class.
     */
    public static final int appId = 66;

    /**
     * Static and mutable, so one value is shared by every HYVODPlayer instance. It picks the
     * stream type for getStreamID, for remote starts and for preloads, while local and file-list
     * starts pass their own types.
     */
    public static int streamType = HYConstant.STREAM_MODE_TYPE.VOD_HLS.getType();

    /**
     * Binds the render player to a stream id. It is rebuilt on each start and on switchStream, and
     * the stream manager listener gives it the uid of arriving video.
     */
    public HYMDataSource mDataSource;
    /**
     * Query parameter that supplies the line id and is removed from urls when vod line detection
     * is enabled.
     */
    public final String key = "vodlineid";
    /**
     * The tag fields from here on are key names in the string map sent with start, switch and
     * preload requests; their values are filled in by those paths.
     */
    public final String tagSeekTo = "vodSeekTo";
    public final String tagFirstTSUrl = "vodFirstTSUrl";
    public final String tagFirstTSRange = "vodFirstTSByteRange";
    public final String tagExteranlStartTime = "vodExternalStartTime";
    public final String tagUIStartTime = "vodUIStartTime";
    public final String tagLiveVodMode = "LiveVodMode";
    public final String tagFileIndex = "fileIndex";
    public final String tagEnableLog = "vodEnableLog";
    public final String tagPreloadInfo = "vodPreloadInfo";
    public final String tagVideoSourceId = "videoSourceId";
    public final String tagLineId = "LineId";
    public final String tagJsonConfig = "bizReportJson";
    public final String tagSceneId = "SceneId";
    public final String tagLiveVodDomain = "LiveVodDomain";
    public final HYMedia mMedia;
    public HYPlayerInitParam mInitParam;
    public HandlerThread mHandleThread;
    public StreamManager mStreamManager;

    /**
     * Starts as a no-op adapter so events that arrive before setPlayerListener have a target.
     * handle() calls most listener methods without a null check, so any replacement should be
     * non-null.
     */
    public HYVodPlayerListenerAdapter mListener = new HYVodPlayerListenerAdapter() {
        @Override
        public void onStateChanged(HYVODPlayer player, HYConstant.VodPlayState state) {

        }

        @Override
        public void onError(HYVODPlayer player, HYConstant.VodErrorCode errorCode, int statusCode) {

        }

        @Override
        public void onBufferingChanged(HYVODPlayer player, int percent) {

        }

        @Override
        public void onCacheTimeChanged(HYVODPlayer player, long cacheTime) {

        }

        @Override
        public void onPlaybackTotalTime(HYVODPlayer player, long totalTimeMs) {

        }

        @Override
        public void onPlaybackTimeChanged(HYVODPlayer player, long playedTimeMs) {

        }

        @Override
        public void onVideoSizeChanged(HYVODPlayer player, int width, int height) {

        }

        @Override
        public void onStatistic(HYConstant.VodStatisticsKey key, HashMap<String, Long> vodStatisticsMap) {

        }

        @Override
        public void onSwitchingState(HYVODPlayer player, HYConstant.SwitchingState state) {

        }

        @Override
        public void onNowPlayCodeRateType(HYVODPlayer player, long vodCodeRate, String vodCodeRateName) {

        }

        @Override
        public void onCanSwitchingTypes(HYVODPlayer player, List<Long> vodCodeRates) {

        }

        @Override
        public void onNeedUpdateM3u8(HYVODPlayer player, HYConstant.VodLiveM3u8UpdateDuration type) {

        }
    };

    /**
     * Default config. setConfig replaces the reference, and rePlay and playFilelist write seek
     * entries straight into its map, so those entries persist across starts.
     */
    public HYVODPlayerConfig mConfig = new HYVODPlayerConfig();

    /**
     * Uid reported by audioStreamStart; it appears in log lines, and stopPlay resets it to 0.
     */
    public long mUid = 0;
    public String mUrl = "";
    /**
     * Mute state is stored so audioStreamStart can reapply it whenever audio begins; stopPlay
     * overwrites it with its argument.
     */
    public boolean mMute = false;
    /**
     * Set by each start path after its start request is sent, and cleared by stopPlay. Start paths
     * refuse to run while it is true, and the state and time getters return defaults while it is
     * false.
     */
    public boolean mIsStart = false;
    /**
     * Set by the render callback on the first frame and cleared by stopPlay, so each new play
     * defers Playing again until its own first frame.
     */
    public boolean mIsRenderStarted = false;
    /**
     * Holds the deferred Playing notification until the first frame renders; onRenderStart flushes
     * it on the handler thread.
     */
    public HYMCleanup mCleanup = new HYMCleanup("VODPlayState");

    /**
     * Optional timestamps handed to the next remote start and then reset to 0; a value of 0 means
     * nothing is sent.
     */
    public long mUIBeginTime = 0;
    public long mBussinessBeginTime = 0;
    /**
     * When false, handle() reports Playing at once instead of waiting for the first rendered
     * frame.
     */
    public boolean mEnableVideoRender = true;

    /**
     * Last audio level settings, reapplied by audioStreamStart; they stay at -1 and false until
     * setAudioLevel is called.
     */
    public int mAudioLevelValue = -1;
    public boolean bAudioLevel = false;

    /**
     * Maps a normalized url to the stream id of its preload. An entry is removed when a start
     * adopts it, when stopPreload is called, or when release runs; a duplicate preload of the same
     * url is refused.
     */
    public Map<String, Long> mPreloadMap = new HashMap<>();
    /**
     * Pairs serialized to JSON under bizReportJson on each remote start; a repeated key overwrites
     * the older value, and stopPlay clears them all.
     */
    public HashMap<String, Long> mAdditionalType = new HashMap<>();

    public HYMediaPlayer mMediaPlayer;
    public Handler mMsgHandler;
    /**
     * The native stream this player drives. It is allocated in the constructor and replaced by a
     * preloaded stream id when a start adopts a preload; stopPlay and switchStream leave it
     * unchanged.
     */
    public long mStreamId;
    /**
     * Suffix appended to log lines so messages from several players can be told apart.
     */
    public String mDescription;

    /**
     * Codec state set by the stream-definition methods. stopPlay clears the definition and the
     * H265 flag but not mVodCodec, which getPlayerInfo stamps onto the returned ts info.
     */
    public HYConstant.HYVodStreamDefinition mStreamDefinition = null;
    public boolean mUseH265Url = false;
    public HYConstant.CODEC_MIME_TYPE mVodCodec = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;

    public HYVODPlayer(HYPlayerInitParam param) {
        mInitParam = param;

        // The thread has to be started here, because its looper is needed to build mMsgHandler
        // further down.
        mHandleThread = new HandlerThread("[HY]VODPlayer");
        mHandleThread.start();

        mMedia = HYMedia.getInstance();
        // 3000/3001: hardware decoder switches (h264 / hevc)
        Map<Integer, Integer> configs = new HashMap<>();
        configs.put(3000, mInitParam.enableHardwareDecoder ? 1 : 0);
        configs.put(3001, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        // Global configs reach HYMedia before the stream id is allocated; setVideoStreamConfigs
        // later repeats the same two keys for the stream itself.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(appId, configs));

        // Allocates this player's first stream id; the trailing arguments are passed as zeros and
        // null.
        mStreamId = mMedia.getStreamID(streamType, 0, 0, null);

        // Needs mStreamId, so it can only run after the id is allocated.
        setVideoStreamConfigs();

        // mLocalStreamManagerListener is set by a field initializer, and Java runs those before
        // the constructor body, so it is non-null here even though it is declared later in the
        // class.
        mStreamManager = new StreamManager(mLocalStreamManagerListener, mStreamId);
        mDescription = "[HYVODPlayer@" + mStreamId + "]";

        // Every native message is handled on mHandleThread, so listener callbacks reach the app on
        // that thread, not on the caller's thread.
        mMsgHandler = new Handler(mHandleThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };

        // Settings for the render player. The initial mime is H.264; hardware decoding, texture
        // view, VR style and an external surface follow the init param.
        HYMediaConfig config = new HYMediaConfig();
        config.setString("description", mDescription);
        config.setString("mime", "video/avc");
        config.setBoolean("hardDecode", mInitParam.enableHardwareDecoder);
        config.setBoolean("hevcHardDecode", mInitParam.enableHevcHardwareDecoder);
        config.setBoolean("textureView", mInitParam.viewType.equals(HYConstant.PlayerViewType.TextureView));
        config.setBoolean("resetHardDecoderIfSizeChanged", false);

        config.setBoolean("VRMode", mInitParam.enableVRMode);
        if (mInitParam.enableVRMode) {
            // The VR style is passed only when VR mode is on; otherwise the key is never set.
            config.setObject("VRStyle", mInitParam.vrStyle);
        }

        if (mInitParam.externalSurface != null) {
            config.setSurface(mInitParam.externalSurface);
            config.setBoolean("externalSurface", true);
        }

        YCLog.info(TAG, "create vod player param:" + mInitParam + mDescription);
        // Player errors come straight from the render player on its own thread and skip
        // mMsgHandler.
        mMediaPlayer = HYMediaPlayer.create(config,
                new HYMediaPlayer.OnErrorListener() {
                    @Override
                    public void onError(HYConstant.LivePlayerError error) {
                        // CODEC_EXCEPTION maps to CodecException and every other player error maps
                        // to HardwareDecode, both with status code 0.
                        switch (error) {
                            case CODEC_EXCEPTION:
                                mListener.onError(HYVODPlayer.this, HYConstant.VodErrorCode.CodecException, 0);
                                break;
                            default:
                                mListener.onError(HYVODPlayer.this, HYConstant.VodErrorCode.HardwareDecode, 0);
                                break;
                        }
                    }
                });

        mMediaPlayer.setRenderListener(new HYMediaPlayer.OnRenderListener() {
            @Override
            public void onRenderStart() {
                YCLog.info(TAG, "onRenderStart" + mDescription);
                // The flag is set before posting, so a state message handled after this point is
                // reported at once rather than deferred.
                mIsRenderStarted = true;
                mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // flush() runs the Playing notification that handle() held back, if there
                        // was one, so the listener sees Playing before onRenderStart.
                        mCleanup.flush();
                        if (mListener != null) {
                            mListener.onRenderStart(HYVODPlayer.this);
                        }
                    }
                });
            }
        });

        // Registered last, so native messages are delivered only once the handler and the render
        // player exist.
        mMedia.addMsgHandler(mMsgHandler);
    }

    public static HYVODPlayer create(HYPlayerInitParam param) {
        return new HYVODPlayer(param);
    }

    private StreamManager.StreamManagerListener mLocalStreamManagerListener = new StreamManager.StreamManagerListener() {
        @Override
        public void videoStreamStart() {

        }

        @Override
        public void videoStreamStop() {

        }

        @Override
        public void audioStreamStart(long playId, long uid) {
            YCLog.info(TAG, "audioStreamStart, streamId : " + playId + " ,uid : " + uid + mDescription);
            mUid = uid;

            // Reapplies the stored mute and audio level each time audio starts, so settings made
            // before playback, or kept across stopPlay, reach the new audio stream.
            setAudioMute(mMute);

            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAudioLevel(mStreamId, mAudioLevelValue, bAudioLevel));
        }

        @Override
        public void audioStreamStop(long playId, long uid) {
            YCLog.info(TAG, "audioStreamStop, streamId : " + playId + " ,uid : " + uid + mDescription);
        }

        @Override
        public void videoStreamArrived(long playId, long uid) {
            // Video that arrives before any start has no data source yet, so the uid is dropped in
            // that case.
            if (null != mDataSource) {
                mDataSource.setGroupId(uid);
            }
        }
    };

    /**
     * Runs on the player's handler thread. Messages whose stream id is not this player's are
     * ignored.
     */
    private void handle(Message msg) {
        // Each case casts msg.obj to the message class tied to that code. The return statements in
        // some cases end the method just as break would, because nothing follows the switch.
        switch (msg.what) {
            case 700: {
                YCMessage.VodStateChange b = (YCMessage.VodStateChange) msg.obj;
                if (mStreamId == b.streamId) {
                    // Playing is held back only while rendering is enabled and no frame has
                    // rendered; every other state, and Playing after the first frame, is reported
                    // at once. For example, a stream that reaches Playing before its first frame
                    // gets onStateChanged(Playing) from onRenderStart's flush, not from here.
                    HYConstant.VodPlayState vodPlayState = HYConstant.VodPlayState.valueOf(b.state);
                    if (vodPlayState.equals(HYConstant.VodPlayState.Playing) && !mIsRenderStarted && mEnableVideoRender) {
                        YCLog.info(TAG, "onVodPlayerStateChange playing wait for renderingStart" +
                                " listener:" + mListener + mDescription);
                        mCleanup.push("PlayingState", new Runnable() {
                            @Override
                            public void run() {
                                mListener.onStateChanged(HYVODPlayer.this, HYConstant.VodPlayState.Playing);
                            }
                        });
                    } else {
                        YCLog.info(TAG, "onVodPlayerStateChange" + " what:" + msg.what + " state:" + vodPlayState +
                                " listener:" + mListener + mDescription);
                        mListener.onStateChanged(HYVODPlayer.this, vodPlayState);
                    }
                }
                break;
            }
            case 701: {
                YCMessage.VodBufferChange b = (YCMessage.VodBufferChange) msg.obj;
                if (mStreamId == b.streamId) {
                    mListener.onBufferingChanged(this, b.percent);
                }
                break;
            }
            case 702: {
                YCMessage.VodTotalTime b = (YCMessage.VodTotalTime) msg.obj;
                if (mStreamId == b.streamId) {
                    mListener.onPlaybackTotalTime(this, b.totalTime);
                }
                break;
            }
            case 703: {
                YCMessage.VodPlayTimeChange b = (YCMessage.VodPlayTimeChange) msg.obj;
                if (mStreamId == b.streamId) {
                    mListener.onPlaybackTimeChanged(this, b.playedTime);
                }
                break;
            }
            case 704: {
                YCMessage.VodCacheTimeChange b = (YCMessage.VodCacheTimeChange) msg.obj;
                if (mStreamId == b.streamId) {
                    mListener.onCacheTimeChanged(this, b.cacheTime);
                }
                break;
            }
            case 705: {
                YCMessage.VodVideoSize b = (YCMessage.VodVideoSize) msg.obj;
                if (mStreamId == b.streamId) {
                    YCLog.info(TAG, "onVodPlayerVideoSize" + " what:" + msg.what + " w:" + b.width + " h:" + b.height + mDescription);
                    mListener.onVideoSizeChanged(this, b.width, b.height);
                }
                break;
            }
            case 708: {
                YCMessage.VodError b = (YCMessage.VodError) msg.obj;
                if (mStreamId == b.streamId) {
                    // The native integer code is turned into VodErrorCode, and the native status
                    // code is passed through unchanged.
                    HYConstant.VodErrorCode code = HYConstant.VodErrorCode.valueOf(b.errorCode);
                    YCLog.info(TAG, "onVodPlayerError" + " what:" + msg.what + " code:" + code + " status:" + b.statusCode + mDescription);
                    mListener.onError(this, code, b.statusCode);
                }
                break;
            }
            case 123: {
                YCMessage.VideoViewerStatInfo b = (YCMessage.VideoViewerStatInfo) msg.obj;
                if (mStreamId == b.streamID) {
                    // report the first bitrate entry present (541, then 1035, then 1036)
                    long value = 0;
                    int key = 0;
                    if (b.statMap.containsKey(541)) {
                        value = b.statMap.get(541);
                        key = 541;
                    } else if (b.statMap.containsKey(1035)) {
                        value = b.statMap.get(1035);
                        key = 1035;
                    } else if (b.statMap.containsKey(1036)) {
                        value = b.statMap.get(1036);
                        key = 1036;
                    }

                    // The chosen code becomes the VodStatisticsKey. The map carries the picked
                    // value, the uid, and the bit rate and interval widened to long.
                    HYConstant.VodStatisticsKey vodKey = HYConstant.VodStatisticsKey.valueOf(key);
                    HashMap<String, Long> vodStatisticsMap = new HashMap<>();
                    vodStatisticsMap.put("value", value);
                    vodStatisticsMap.put("uid", b.uid);
                    vodStatisticsMap.put("mBitRate", (long) b.mBitRate);
                    vodStatisticsMap.put("timeInterval", (long) b.timeInterval);
                    mListener.onStatistic(vodKey, vodStatisticsMap);
                }
                break;
            }

            case 709: {
                YCMessage.VodVideoRotateAngle b = (YCMessage.VodVideoRotateAngle) msg.obj;
                if (mStreamId == b.streamId) {
                    YCLog.info(TAG, "onVodPlayerVideoRotateAngle" +
                            " what:" + msg.what +
                            " angle:" + b.angle + mDescription);
                    // The angle is both reported and applied. The render player's horizontal and
                    // vertical angles are set to 0 here, replacing any values given to setRotate.
                    mListener.onVideoRotateAngle(b.angle);

                    if (mMediaPlayer != null) {
                        mMediaPlayer.setRotate(0, 0, b.angle);
                    }
                }
                break;
            }
            case 710: {
                YCMessage.VodCacheRomTime b = (YCMessage.VodCacheRomTime) msg.obj;
                if (mStreamId == b.streamId) {
                    mListener.onCacheRomTime(b.time);
                }
                break;
            }

            case 716: {
                YCMessage.VodLiveDomainChange b = (YCMessage.VodLiveDomainChange) msg.obj;

                // Logged before the stream id check, so domain changes for other streams also
                // appear in the log.
                YCLog.info(TAG, "onVodPlayerVodLiveDomainChange" +
                        " stream id:" + b.streamId +
                        "player streamId:" + mStreamId + "seektime:" + b.seektime);
                if (mStreamId == b.streamId) {
                    mListener.onVodLiveDomainChange(this, b.seektime);
                }
                break;
            }

            case 711: {
                YCMessage.VodPlayNeedUpdateM3U8Url b = (YCMessage.VodPlayNeedUpdateM3U8Url) msg.obj;

                YCLog.info(TAG, "onVodPlayerNeedUpdateM3U8Url" +
                        " stream id:" + b.streamId +
                        "player streamId:" + mStreamId + "duration:" + b.duration);
                if (mStreamId == b.streamId) {
                    // A duration of 0 asks for a full M3U8 update; any other value, for example
                    // 5000, asks for an append.
                    mListener.onNeedUpdateM3u8(this, b.duration == 0 ? HYConstant.VodLiveM3u8UpdateDuration.VODLIVE_UPDATE_FULL :
                            HYConstant.VodLiveM3u8UpdateDuration.VODLIVE_UPDATE_APPEND);
                }
                break;
            }
            case 712: {
                YCMessage.VodPlayerDecodedVideoData b = (YCMessage.VodPlayerDecodedVideoData) msg.obj;

                if (mStreamId == b.streamId) {
                    // Decoded frame fields go to the listener unchanged, on the handler thread.
                    mListener.onDecodedVideoData(this, b.width, b.height, b.arraySize, b.strides, b.offsets, b.pts, b.data);
                }
                break;
            }

            case 713: {
                YCMessage.VodPlayerDecodedAudioData b = (YCMessage.VodPlayerDecodedAudioData) msg.obj;

                if (mStreamId == b.streamId) {
                    mListener.onDecodedAudioData(b.sampleRate, b.channels, b.bitPerSamples, b.data);
                }
                break;
            }

            case 714: {
                YCMessage.HYVodPlayerFilelistInfo b = (YCMessage.HYVodPlayerFilelistInfo) msg.obj;

                if (mStreamId == b.streamId) {
                    mListener.vodPlayerFilelistInfo(b.notifys);
                }
                break;
            }

            case 715: {
                YCMessage.HYVodPlayerSeekComplete b = (YCMessage.HYVodPlayerSeekComplete) msg.obj;

                if (mStreamId == b.streamId) {
                    YCLog.info(TAG, "onVodPlayerSeekComplete" +
                            " isComplete:" + b.isComplete +
                            " seekToTime:" + b.seekToTime + " listener:" + mListener + mDescription);
                    mListener.vodPlayerSeekComplete(b.isComplete, b.seekToTime);
                }
                break;
            }

            case 131: {
                YCMessage.VideoDecoderError b = (YCMessage.VideoDecoderError) msg.obj;
                // This is the only case that checks mListener for null before using it.
                if (mStreamId == b.streamId && null != mListener) {
                    YCLog.info(TAG, "onVideoDecoderError:" + b.streamId + ", errorCode:" + b.errCode +
                            ", codecId:" + b.codecId + ", isHardware:" + b.isHardware);
                    // The starting value is always replaced or the method returns. Codec 2000 maps
                    // to the H.264 codes and 2002 to the H.265 codes, isHardware above 0 selects
                    // the hardware variant, and any other codec id produces no callback.
                    HYConstant.VodErrorCode vodErrorCode = HYConstant.VodErrorCode.H265HardwareDecode;
                    switch (b.codecId) {
                        case 2000:
                            vodErrorCode = b.isHardware > 0 ? HYConstant.VodErrorCode.H264HardwareDecode
                                    : HYConstant.VodErrorCode.H264SoftwareDecode;
                            break;
                        case 2002:
                            vodErrorCode = b.isHardware > 0 ? HYConstant.VodErrorCode.H265HardwareDecode
                                    : HYConstant.VodErrorCode.H265SoftwareDecode;
                            break;
                        default:
                            return;
                    }
                    mListener.onError(this, vodErrorCode, 0);
                    return;
                }
                return;
            }

            case 1103: {
                YCMessage.RecorderStatus b = (YCMessage.RecorderStatus) msg.obj;
                if (mStreamId == b.streamId) {
                    mListener.onRecorderStatus(b.level,b.status,b.param1,b.param2);
                }
                return;
            }
            case 1104: {
                YCMessage.RecorderRecord b = (YCMessage.RecorderRecord) msg.obj;
                if (mStreamId == b.streamId){
                    mListener.onRecorderRecord(b.status,b.path,b.duration);
                }
                return;
            }
            case 605: {
                YCMessage.DecodedVideoData b = (YCMessage.DecodedVideoData) msg.obj;
                if (mStreamId == b.streamId) {
                    mListener.onDecodedVideoData(this, b.width, b.height, b.arraySize, b.strides, b.offsets, b.pts, b.data);
                    // release() is called on the message right after the listener returns.
                    b.release();
                }
                return;
            }
            case 606: {
                YCMessage.DecodedAudioData b = (YCMessage.DecodedAudioData) msg.obj;
                if (mStreamId == b.streamId) {
                    mListener.onDecodedAudioData(b.sampleRate, b.channels, b.bitsPerSample, b.data);
                    b.release();
                }
                return;
            }
            // The position of default inside the switch has no effect; codes with no case fall
            // through to it and do nothing.
            default:
                break;
            case 1102: {
                YCMessage.PlayCodeRateType b = (YCMessage.PlayCodeRateType) msg.obj;
                if (mStreamId == b.streamId) {
                    mListener.onNowPlayCodeRateType(this, b.codeRate, b.name);
                }
                break;
            }
            case 1100: {
                YCMessage.SwitchingState b = (YCMessage.SwitchingState) msg.obj;
                if (mStreamId == b.streamId) {
                    // The native state integer is converted with SwitchingState.valueOf before it
                    // is reported.
                    mListener.onSwitchingState(this, HYConstant.SwitchingState.valueOf(b.state));
                }
                break;
            }
            case 1101: {
                YCMessage.SwitchingTypes b = (YCMessage.SwitchingTypes) msg.obj;
                if (mStreamId == b.streamId) {
                    mListener.onCanSwitchingTypes(this, b.types);
                }
                break;
            }
            case 1105: {
                YCMessage.PlayRenderInfo b = (YCMessage.PlayRenderInfo) msg.obj;
                if (mStreamId == b.streamId) {
                    YCLog.info(TAG, "onPlayRenderInfo" + " :" + b.renderCount);
                    mListener.onPlayRenderInfo(this, b.renderCount);
                }
                break;
            }
            case 1106: {
                YCMessage.VODPlayerFirstRenderTime b = (YCMessage.VODPlayerFirstRenderTime) msg.obj;
                if (mStreamId == b.streamId) {
                    YCLog.info(TAG, "onPlayerFirstRenderTime" + " :" + b.renderTime);
                    mListener.onPlayerFirstRenderTime(this, b.renderTime);
                }
                break;
            }
            case 1107: {
                YCMessage.VODPlayerInfo b = (YCMessage.VODPlayerInfo) msg.obj;
                if (mStreamId == b.streamId) {
                    YCLog.info(TAG, String.format(Locale.ENGLISH, "onVodPlayerInfo. playedTime=%d, tsUrl=%s, tsIndex=%d, tsLength=%d, tsOffset=%d, firstTsPts=%d, startTime=%d",
                            b.playedTime, b.vodPlayerTsInfo.tsUrl, b.vodPlayerTsInfo.tsIndex, b.vodPlayerTsInfo.tsLength,
                            b.vodPlayerTsInfo.tsOffset, b.vodPlayerTsInfo.firstTsPts, b.vodPlayerTsInfo.tsStartTime));
                    // Reports the played time and the current ts position through onPlayerExitInfo
                    // after logging the ts fields.
                    mListener.onPlayerExitInfo(this, b.playedTime, b.vodPlayerTsInfo);
                }
                break;
            }
            case 1108: {

                YCMessage.PlayPreloadInfo b = (YCMessage.PlayPreloadInfo) msg.obj;

                if (mStreamId == b.streamId) {
                    YCLog.info(TAG, "onPreloadInfo" + " :" + b.info);
                    mListener.onPreloadInfo(this, b.info);
                }
                break;
            }

        }
    }

    public void addVideoView(Context context, HYMVideoLayout layout) {
        YCLog.info(TAG, "addVideoView streamId: " + mStreamId + mDescription);
        mMediaPlayer.addVideoLayout(context, layout);
    }

    public void setRotate(float horizontalAngle, float verticalAngle, float angle) {
        // Angles go straight to the render player; a later rotate-angle message from the stream
        // resets horizontal and vertical to 0.
        YCLog.info(TAG, "setRotate horizontalAngle:" + horizontalAngle + " verticalAngle:" + verticalAngle + " angle:" + angle + mDescription);
        if (mMediaPlayer != null) mMediaPlayer.setRotate(horizontalAngle, verticalAngle, angle);
    }

    public void setScale(float scale) {
        YCLog.info(TAG, "setScale:" + scale + mDescription);
        if (mMediaPlayer != null) {
            mMediaPlayer.setScale(scale);
        }
    }

    public void setUseAsteroid(boolean useAsteroid) {
        YCLog.info(TAG, "setUseAsteroid:" + useAsteroid + mDescription);
        if (mMediaPlayer != null) {
            mMediaPlayer.setUseAsteroid(useAsteroid);
        }
    }

    public void setUseDoubleScreen(boolean useDoubleScreen) {
        YCLog.info(TAG, "setUseDoubleScreen:" + useDoubleScreen + mDescription);
        if (mMediaPlayer != null) {
            mMediaPlayer.setUseDoubleScreen(useDoubleScreen);
        }
    }

    public void removeVideoView(HYMVideoLayout layout) {
        mMediaPlayer.removeVideoLayout(layout);
    }

    public void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode scaleMode) {
        mMediaPlayer.setVideoScaleMode(layout, scaleMode);
    }

    public void enableVideoRender(boolean enable) {
        // Also stored locally, so handle() knows whether to wait for a first frame before
        // reporting Playing.
        mEnableVideoRender = enable;
        mMediaPlayer.enableVideoRender(enable);
    }

    public long getVideoRenderPts() {
        // Returns 0 when no stream id exists. Otherwise the pts comes from the render player when
        // hardware decoding was requested at creation, else from HYMedia for this stream;
        // startRecord treats 0 as nothing rendered yet.
        if (mStreamId == 0) {
            YCLog.error(TAG, "getVideoRenderPts with invalid streamId, " + mDescription);
            return 0;
        }

        if (mInitParam.enableHardwareDecoder) {
            return mMediaPlayer.getRendrPTS();
        }

        return mMedia.getVideoRenderPts(mStreamId);
    }

    public long getVideoRenderOriginPts() {
        // Same source choice as getVideoRenderPts, but it returns the origin pts of the rendered
        // frame.
        if (mStreamId == 0) {
            YCLog.error(TAG, "getVideoRenderOriginPts with invalid streamId, " + mDescription);
            return 0;
        }

        if (mInitParam.enableHardwareDecoder) {
            return mMediaPlayer.getRenderOriginPTS();
        }

        return mMedia.getVideoRenderOriginPts(mStreamId);
    }

    public HYVODPlayerConfig getConfig() {
        return mConfig;
    }

    public void setConfig(HYVODPlayerConfig config) {
        mConfig = config;
        if (null != mConfig.getMap()) {
            // The log flag is written into the map itself, so it travels with the map copied by
            // each start request; a config without a map does not carry it.
            mConfig.getMap().put(tagEnableLog.toString(), mConfig.isEnableVODLogOutput() ? "1" : "0");
        }
        YCLog.info(TAG, "setConfig: " + config +
                " streamId:" + mStreamId + mDescription);

        // Sent as a global config under appId, so the minimum cache time is not tied to this
        // player's stream.
        Map<Integer, Integer> configs = new HashMap<>();
        configs.put(2000, mConfig.minCacheTimeInMs);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(appId, configs));

        // Recorder settings are sent only when a cache directory is set, and they are bound to the
        // current stream id.
        if (!TextUtils.isEmpty(mConfig.getRecorderCacheDir())) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetRecorderConfigs(
                    mConfig.getRecorderCacheDir(),
                    mConfig.getMaxRecordSeconds(),
                    mStreamId
            ));
        }
    }

    public void setPlayerListener(HYVodPlayerListenerAdapter listener) {
        mListener = listener;
    }

    public void startPlay(String url) {
        // A plain start at position 0 with no extra parameters. If a play is already started, it
        // only logs an error.
        handlePlay(url, false, 0, null);
    }


    public void rePlay(String url, long playbackTimeInMs) {

        YCLog.info(TAG, "rePlay url:" + url + " playback time: " + playbackTimeInMs +
                " state:" + mIsStart + mDescription);

        // A still-running play is stopped first with the current mute passed through, so the mute
        // state survives the restart.
        if (mIsStart == true) {
            YCLog.error(TAG, "rePlay not match with stopPlay" + mDescription);
            stopPlay(mMute);
        }


        // Refreshes the IPv6 and free-data flags from the config, plus the video configs, on the
        // current stream id before starting again.
        if (mStreamId != 0) {
            Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
            configs.put(1501, mConfig.isForceIpv6() ? 1 : 0);
            configs.put(4103, mConfig.getIsFreeData() ? 1 : 0);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(appId, configs, mStreamId));

            setVideoStreamConfigs();
        }


        Map<String, String> map = mConfig.getMap();
        if (map == null) {
            map = new HashMap<>();
        }

        // Written into mConfig's map, which is created if needed, so the seek survives in the
        // config. playRemote also puts the value in directly when it is above 0, while playLocal
        // relies only on this entry.
        map.put(tagSeekTo.toString(), Long.toString(playbackTimeInMs));
        mConfig.setMap(map);
        handlePlay(url, true, playbackTimeInMs, null);
    }

    public void startRePlay(String url, long seekposition) {
        // Unlike rePlay, this neither stops a running play nor writes the seek into the config
        // map; while mIsStart is set, the start paths just log and return.
        handlePlay(url, true, seekposition, null);
    }

    public void seekTo(long seekPositionInMs) {
        YCLog.info(TAG, "seekTo:" + seekPositionInMs + " url:" + mUrl + " state:" + mIsStart + mDescription);
        // Uses mUrl, which stopPlay empties, so a seek has a target url only while a play is
        // running.
        mMedia.requestMethod(new YCMediaRequest.YCVodSeek(mStreamId, seekPositionInMs, mUrl.getBytes()));
    }

    public void resume() {
        YCLog.info(TAG, "resume url:" + mUrl + " state:" + mIsStart + mDescription);
        // Unpauses with a cache time of 0 and the custom-cache flag off.
        mMedia.requestMethod(new YCMediaRequest.YCPauseStream(mStreamId, false, 0, mUrl.getBytes(), false));
    }

    /**
     * pause
     * {@link HYVODPlayer#pause(long)}
     */
    @Deprecated
    public void pause() {
        YCLog.info(TAG, "pause url:" + mUrl + " state:" + mIsStart + mDescription);
        mMedia.requestMethod(new YCMediaRequest.YCPauseStream(mStreamId, true, 0, mUrl.getBytes(), false));
    }

    /**
     * pause the video for a duration
     *
     * @param cacheTimeInMs The time to cache for a duration
     *                      range is 0-20000(0~20s)
     *                      if not in range ,will change to default time.
     */
    public void pause(long cacheTimeInMs) {
        YCLog.info(TAG, "pause url:" + mUrl + " state:" + mIsStart +
                " cacheTimeInMs: " + cacheTimeInMs + mDescription);
        // Times from 0 to 20000 inclusive go out with the custom-cache flag set; anything else
        // goes out with the flag cleared. For example, 5000 pauses with a 5 s cache, while 30000
        // or -1 falls back to the native default.
        if (cacheTimeInMs >= 0 && cacheTimeInMs <= 20000) {
            mMedia.requestMethod(new YCMediaRequest.YCPauseStream(mStreamId, true, cacheTimeInMs, mUrl.getBytes(), true));
        } else {
            YCLog.info(TAG, "cacheTimeInMs: " + cacheTimeInMs + " change to default");
            mMedia.requestMethod(new YCMediaRequest.YCPauseStream(mStreamId, true, cacheTimeInMs, mUrl.getBytes(), false));
        }
    }

    public void stopPlay() {
        // Passes mute false, so audio is unmuted when the next play's audio starts; rePlay keeps
        // the current mute instead.
        stopPlay(false);
    }

    public void playFilelist(String url, long seekPositionInMs) {
        YCLog.info(TAG, "startFilelist url:" + url + mDescription);
        // Refused while a play is running; call stopPlay first.
        if (mIsStart == true) {
            YCLog.error(TAG, "startPlay not match with stop play " + mDescription);
            return;
        }

        boolean usePReload = false;
        // The preload is looked up by the url exactly as given; unlike playRemote, no trimming or
        // parameter removal is done first.
        if (mPreloadMap.containsKey(url)) {
            mStreamId = mPreloadMap.get(url);
            mPreloadMap.remove(url);
            usePReload = true;
            YCLog.info(TAG, "startPlay use preload:" + url + mDescription);
        }

        YCLog.info(TAG, "streamType: " + streamType + " url: " + url);
        mUrl = url;
        mDataSource = new HYMDataSource(mStreamId);
        // The render player is bound to the stream and started before the native start request is
        // sent.
        mMediaPlayer.setDataSource(mDataSource);
        mMediaPlayer.start();

        Map<String, String> map = mConfig.getMap();
        if (map == null) {
            map = new HashMap<>();
        }
        // When mConfig has a map, this writes into that same map, so the seek position stays in
        // mConfig for later starts.
        map.put(tagSeekTo.toString(), Long.toString(seekPositionInMs));

        Vector pulladdress_levels = new Vector();
        pulladdress_levels.clear();

        // Starts in file-list mode with no code rate and no ip list; the config's ts info is
        // passed along.
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(HYConstant.STREAM_MODE_TYPE.VOD_FILE_LIST.getType(), 0, 0, 0,
                url.getBytes(), 0, null, map, mStreamId, 0, 0, 0, 0,
                HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM, pulladdress_levels, mConfig.getTsInfo(), null));

        // After the start request, a preload is told to switch to playing so its buffered data is
        // used.
        if (usePReload) {

            mMedia.requestMethod(new YCMediaRequest.YCVodPreloadToPlaying(mStreamId));
        }

        mIsStart = true;
    }

    public void setPlayCodeRate(Long rate) {
        YCLog.info(TAG, "mStreamId:" + mStreamId + " url:" + mUrl + "setPlayCodeRate:" + rate);
        // The switch targets the current stream and url; the result arrives later as a code-rate
        // message in handle().
        mMedia.requestMethod(new YCMediaRequest.YCSetPlayCodeRate(mStreamId, mUrl.getBytes(), rate));
    }

    public long getPlayCodeRate() {
        YCLog.info(TAG, "mStreamId:" + mStreamId + " url:" + mUrl + "getPlayCodeRate");
        YCMediaRequest.YCGetPlayCodeRate rate_data = new YCMediaRequest.YCGetPlayCodeRate(mStreamId, mUrl.getBytes());
        // The value is read from the request object right after requestMethod returns, so it is
        // whatever that call stored there.
        mMedia.requestMethod(rate_data);
        return rate_data.getCodeRate();
    }

    public void playFilelistEX(String url, int file_index, long seekPositionInMs) {
        YCLog.info(TAG, "startFilelist url:" + url + mDescription);
        // Refused while a play is running. Unlike playFilelist, this path does no preload lookup.
        if (mIsStart == true) {
            YCLog.error(TAG, "startPlay not match with stop play " + mDescription);
            return;
        }

        mUrl = url;
        mDataSource = new HYMDataSource(mStreamId);
        mMediaPlayer.setDataSource(mDataSource);
        mMediaPlayer.start();

        Map<String, String> map = mConfig.getMap();

        if (map == null) {
            map = new HashMap<>();
        }
        // The file index and seek both go into mConfig's map when it exists, so they persist
        // there.
        map.put(tagFileIndex.toString(), Integer.toString(file_index));
        map.put(tagSeekTo.toString(), Long.toString(seekPositionInMs));
        Vector pulladdress_levels = new Vector();
        pulladdress_levels.clear();

        mMedia.requestMethod(new YCMediaRequest.YCStartStream(HYConstant.STREAM_MODE_TYPE.VOD_FILE_LIST_EX.getType(), 0, 0, 0,
                url.getBytes(), 0, null, map, mStreamId, 0, 0, 0, 0,
                HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM, pulladdress_levels, mConfig.getTsInfo(), null));

        mIsStart = true;
    }

    public void startRecord(long recordBeginMs, long recordEndMs, String path) {
        long pts = getVideoRenderPts();
        YCLog.info(TAG, "startRecord StreamId: " + mStreamId + " videoRenderPts: " + pts + mDescription);
        // Records only once a frame has a pts. The pts and the begin and end times are narrowed to
        // int for the request, so values beyond the int range wrap.
        if (pts == 0) {
            return;
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartRecord((int) pts, (int) recordBeginMs,
                (int) recordEndMs, path, mStreamId));
    }

    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        mMediaPlayer.getScreenshot(listener);
    }

    public void updateLiveVodUrl(String url, String domain) {
        YCLog.info(TAG, "updateLiveVodUrl URL" + url + "mStreamId:" + mStreamId + "domain:" + domain);

        HashMap<String, String> cfgMaps = new HashMap<String, String>();
        // Only the domain is sent in the config map; the new url goes as bytes with the current
        // stream id.
        cfgMaps.put(tagLiveVodDomain.toString(), domain);

        mMedia.requestMethod(new YCMediaRequest.YCVodUpdateUrl(mStreamId, url.getBytes(), cfgMaps));
    }

    public HYConstant.VodPlayState getPlaybackState() {
        // Returns Stop without querying native code when no play is running.
        if (!mIsStart) {
            YCLog.info(TAG, "getPlaybackState url:" + mUrl + " state:" + mIsStart +
                    mDescription);
            return HYConstant.VodPlayState.Stop;
        }
        HYConstant.VodPlayState vodPlayState = HYConstant.VodPlayState.Stop;
        YCMediaRequest.YCVodGetParams getPlayState = new YCMediaRequest.YCVodGetParams(mStreamId, YCMediaRequest.YCVodGetParams.ParamsType.E_VOD_GET_PLAYER_STATE, mUrl.getBytes());
        mMedia.requestMethod(getPlayState);
        // The native state integer is cast down and converted with VodPlayState.valueOf.
        vodPlayState = HYConstant.VodPlayState.valueOf((int) getPlayState.getParam());
        return vodPlayState;
    }

    public long getTotalTime() {
        long totalTime = 0;
        // Returns 0 without querying when no play is running; otherwise the native total time is
        // returned as is.
        if (!mIsStart) {
            YCLog.error(TAG, "getTotalTime url:" + mUrl + " state:" + mIsStart
                    + mDescription);
            return totalTime;
        }
        YCMediaRequest.YCVodGetParams totalTimeParam = new YCMediaRequest.YCVodGetParams(mStreamId, YCMediaRequest.YCVodGetParams.ParamsType.E_VOD_GET_TOTAL_TIME, mUrl.getBytes());
        mMedia.requestMethod(totalTimeParam);
        totalTime = totalTimeParam.getParam();
        return totalTime;
    }

    public long getPlaybackTime() {
        long playedTime = 0;
        // Returns 0 without querying when no play is running; otherwise it reports the native
        // played time.
        if (!mIsStart) {
            YCLog.error(TAG, "getPlaybackTime url:" + mUrl + " state:" + mIsStart
                    + mDescription);
            return playedTime;
        }
        YCMediaRequest.YCVodGetParams playedTimeParam = new YCMediaRequest.YCVodGetParams(mStreamId, YCMediaRequest.YCVodGetParams.ParamsType.E_VOD_GET_PLAYED_TIME, mUrl.getBytes());
        mMedia.requestMethod(playedTimeParam);
        playedTime = playedTimeParam.getParam();
        return playedTime;
    }

    public HyVodPlayerInfo getPlayerInfo() {
        HyVodPlayerInfo playerInfo = null;
        // Returns null when no play is running, when there is no channel session, or when the
        // session has no info for this stream.
        if (!mIsStart) {
            YCLog.info(TAG, "getPlayerInfo url:" + mUrl + " state:" + mIsStart
                    + mDescription);
            return playerInfo;
        }

        ChannelSession session = mMedia.getChannelSession();
        if (null == session) {
            YCLog.error(TAG, "getPlayerInfo error, channel session is null. url=" + mUrl
                    + ", state=" + mIsStart + mDescription);
            return playerInfo;
        }

        playerInfo = session.vodGetVodPlayerInfo(mStreamId);
        if (null == playerInfo) {
            YCLog.error(TAG, "getPlayerInfo error. url=" + mUrl
                    + ", state=" + mIsStart + mDescription);
            return null;
        }
        if (null != playerInfo.vodPlayerTsInfo) {
            // The codec comes from this player, because only the stream-definition start methods
            // know whether the H.265 or the H.264 url was used.
            playerInfo.vodPlayerTsInfo.vodCodec = mVodCodec;
        }
        return playerInfo;
    }

    public long getRecordCatchDuration() {
        // Unlike the state and time getters, this queries even when no play is running.
        YCMediaRequest.YCGetRecordParams getRecordParam = new YCMediaRequest.YCGetRecordParams(mStreamId, YCMediaRequest.YCGetRecordParams.ParamsType.E_VOD_GET_CATCH_DURATION);
        HYMedia.getInstance().requestMethod(getRecordParam);
        return getRecordParam.getParam();
    }

    public void release() {
        // Stops playback first, then every preload still in the map, so no native stream started
        // by this player is left running.
        stopPlay();

        Map.Entry entry;
        Iterator iterator = mPreloadMap.entrySet().iterator();
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            if (null != entry.getValue()) {
                long liveStreamId = (Long) entry.getValue();
                mMedia.requestMethod(new YCMediaRequest.YCVodStopPreload(liveStreamId));
            }
        }

        YCLog.info(TAG, "release vod player" + mDescription);
        // The handler is unregistered from HYMedia before the thread quits, so HYMedia stops
        // posting to a dead looper; messages still queued are dropped when the looper quits.
        mMedia.removeMsgHandler(mMsgHandler);
        mMediaPlayer.release();
        mStreamManager.release();
        mHandleThread.quit();

        mPreloadMap.clear();
    }

    public boolean exportMedia(ExportType type, String dstPath, long start, long end, ExportCallback callback) {
        return true;
    }

    public boolean exportMedia(HYVODExportConfig config, HYVODExportListener callback) {
        YCLog.info(TAG, "exportMedia " + config + mDescription);
        // Seeks to the export begin time first, then hands the job to the render player; it
        // returns true even when there is no player.
        seekTo(config.beginTimestamp);
        if (mMediaPlayer != null) {
            mMediaPlayer.exportMedia(config, callback);
        }
        return true;
    }

    public void stopExport(boolean cancel) {
        if (mMediaPlayer != null) {
            mMediaPlayer.stopExport(cancel);
        }
    }

    public void setLoopPlay(boolean bLoop) {
        YCLog.info(TAG, "setLoopPlay bLoop:" + bLoop + mDescription);
        // Sent with the current url, so it needs a running play to have a target.
        mMedia.requestMethod(new YCMediaRequest.YCVodSetLoopPlay(mStreamId, bLoop, mUrl.getBytes()));
    }

    public void setTrickPlaySpeed(int speed) {
        YCLog.info(TAG, "setTrickPlaySpeed speed:" + speed + " state:" + mIsStart + mDescription);
        // The speed value is passed through to native code unchecked.
        mMedia.requestMethod(new YCMediaRequest.YCVodSetTrickPlaySpeed(mStreamId, speed, mUrl.getBytes()));
    }

    public void setAdditionalType(String key, long value) {
        mAdditionalType.put(key, value);
        YCLog.info(TAG, "setAdditionalType, key: " + key + ", value: " + value);
    }

    public long switchStream(String url, HYVODPlayerConfig config) {
        // Line id detection writes into the given config, but the map, code rate and ip list below
        // are all read from mConfig.
        setVodLineIdIfNeed(url, config);

        // 移除连播链接上多余的参数，例如vodlineid
        url = removeParamIfNeed(url);

        // Returns 0 without switching when there is no current stream; otherwise it returns 1 once
        // the request is sent.
        if (0 == mStreamId) {
            YCLog.info(TAG, "switchStream failed by mStreamId is zero");
            return 0;
        }

        YCLog.info(TAG, "switchStream url: " + url + " streamId:" + mStreamId + mDescription);

        // A copy is used, so the per-switch keys below never change mConfig's own map.
        Map<String, String> map = new HashMap<>();
        if (mConfig.getMap() != null) {
            mapCopy(map, mConfig.getMap());
        }

        // The seek position is sent only in live-vod mode; a plain VOD switch carries whatever
        // seek the copied map already holds.
        if (mConfig.getLiveVodMode()) {
            map.put(tagSeekTo.toString(), Long.toString(mConfig.getSeekPosition()));
        }
        map.put(tagPreloadInfo.toString(), mConfig.getPreloadStr());
        map.put(tagExteranlStartTime.toString(), Long.toString(mConfig.getStartTime()));
        map.put(tagUIStartTime.toString(), Long.toString(Calendar.getInstance().getTimeInMillis()));
        map.put(tagLiveVodMode.toString(), mConfig.getLiveVodMode() ? "1" : "0");
        map.put(tagLiveVodDomain.toString(), mConfig.getLiveVodDomain());
        map.put(tagVideoSourceId.toString(), Long.toString(mConfig.getVideoSourceId()));
        map.put(tagLineId.toString(), Long.toString(mConfig.getLineId()));
        map.put(tagSceneId.toString(), Long.toString(mConfig.getSceneId()));

        // A fresh stream id receives the new url, and the render player is bound to it right away.
        // The request names both the new id and the current mStreamId, and mStreamId itself is not
        // changed here.
        long newStreamId = mMedia.getStreamID(streamType, 0, 0, null);
        mDataSource = new HYMDataSource(newStreamId);
        mMediaPlayer.setDataSource(mDataSource);

        mMedia.requestMethod(new YCMediaRequest.YCSwitchVodStream(newStreamId, mStreamId, 0, mConfig.getDefaultCodeRate(), url, mConfig.getIpList(), map, 0));
        return 1;
    }

    private void setVodLineIdIfNeed(String url, HYVODPlayerConfig config) {
        // Runs only when the SDK config enables vod line detection.
        if (!enableVodLineDetect()) {
            return;
        }
        // Only a line id of 0 or 99999 is replaced; any other value is kept.
        if (config.getLineId() != 0 && config.getLineId() != 99999) {
            return;
        }

        // take the line id from the url's vodlineid parameter
        Map<String, String> urlParams = getUrlParameterWithUrl(url);
        // For example, a url ending in ?vodlineid=12&t=1 sets the line id to 12, while
        // vodlineid=abc or a missing parameter leaves it unchanged.
        String vodLineId = urlParams.get(key.toString());

        if (null == vodLineId) {
            return;
        }
        Integer lineId = tryParse(vodLineId);
        if (null == lineId) {
            return;
        }

        YCLog.info(TAG, "setVodLineIdIfNeed replace vod lineId:" + config.getLineId() + " -> " + lineId);
        config.setLineId(lineId);
    }

    private boolean enableVodLineDetect() {
        // A missing, non-numeric or "0" SDK value disables detection; any other integer, such as
        // "1", enables it.
        String configValue = HYMedia.getInstance().getSdkConfig("enableVodLineDetect");
        Integer value = null;
        if (null != configValue) {
            value = tryParse(configValue);
        }
        return value != null && value != 0;
    }

    /**
     * 移除连播链接上的多余参数
     *
     * @param originUrl
     * @return
     */
    private String removeParamIfNeed(String originUrl) {
        String afterRemoveUrl = originUrl;
        // When detection is off, the url is returned untouched, so preload keys and mUrl keep the
        // parameter.
        if (enableVodLineDetect()) {
            Set<String> params = new HashSet<>();
            params.add(key.toString());
            afterRemoveUrl = removeParams(originUrl, params);
            YCLog.info(TAG, "removeParamIfNeed removeParams:" + params + " -> " + afterRemoveUrl);
        }
        return afterRemoveUrl;
    }

    public void setAudioLevel(int level, boolean enable) {
        // Stored as well as sent, so audioStreamStart can apply the same level again when the next
        // audio stream starts.
        YCLog.info(TAG, "setAudioLevel, mUid:  " + mUid + " level:" + level + " bOpen:" + enable + mDescription);
        mAudioLevelValue = level;
        bAudioLevel = enable;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAudioLevel(mStreamId, level, enable));
    }

    public void setAudioMute(boolean enable) {
        YCLog.info(TAG, "setMute, mUid:  " + mUid + " mute:" + enable + mDescription);
        // Stored as well as sent, so the mute is reapplied when the next audio stream starts.
        mMute = enable;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUidMute(mStreamId, mMute ? 1 : 0, 1));
    }

    public void setVoiceVolume(int value) {
        YCLog.info(TAG, "setVoiceVolume, volume:  " + value + mDescription);
        // Not stored, so unlike mute and audio level it is not reapplied when a new audio stream
        // starts.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetVoiceVolume(mStreamId, value));
    }

    public HYConstant.CODEC_MIME_TYPE switchStreamWithStreamDefinition(HYConstant.HYVodStreamDefinition streamDefinition, HYVODPlayerConfig config) {
        YCLog.info(TAG, "switchStreamWithStreamDefinition:" + streamDefinition + ", config:" + config);
        HYVodUrlTuple vodUrlTuple = prepareForPlay(streamDefinition);
        // Returns CODEC_MIME_NONE without switching when the definition has neither an H.265 nor
        // an H.264 url.
        if(vodUrlTuple.h265Url == null && vodUrlTuple.h264Url == null)
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;

        mStreamDefinition = streamDefinition;

        int codeRate = vodUrlTuple.h265Bitrate;

        int result = HYMedia.getInstance().queryHevcSupport(codeRate);
        // H.265 needs all of the following: no forceH264, a non-empty H.265 url, queryHevcSupport
        // above 0 for the H.265 bit rate, and the enableH265Vod SDK config on. Failing any one
        // selects H.264.
        boolean bIsHEVCCodecAvailable = (!vodUrlTuple.forceH264) && vodUrlTuple.h265Url != null && vodUrlTuple.h265Url.length() > 0 && (result > 0) && isH265VodEnable();
        mUseH265Url = bIsHEVCCodecAvailable;

        // Only the ip list is updated on mConfig; mVodCodec and the ts info are left as they were.
        // The codec is returned whatever switchStream returns.
        if(mUseH265Url) {
            mConfig.setIpList(vodUrlTuple.h265IpList);
            switchStream(vodUrlTuple.h265Url, config);
        } else {
            mConfig.setIpList(vodUrlTuple.h264IpList);
            switchStream(vodUrlTuple.h264Url, config);
        }

        return mUseH265Url ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
    }

    public HYConstant.CODEC_MIME_TYPE startPlayWithStreamDefinition(HYConstant.HYVodStreamDefinition streamDefinition) {
        YCLog.info(TAG, "startPlayWithStreamDefinition:" + streamDefinition);
        HYVodUrlTuple vodUrlTuple = prepareForPlay(streamDefinition);
        // Returns CODEC_MIME_NONE without starting when the definition has neither url.
        if(vodUrlTuple.h265Url == null && vodUrlTuple.h264Url == null)
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;

        mStreamDefinition = streamDefinition;

        int codeRate = vodUrlTuple.h265Bitrate;

        int result = HYMedia.getInstance().queryHevcSupport(codeRate);
        // Same H.265 test as the switch method. For example, forceH264 false, a non-empty H.265
        // url, a support result of 1 and enableH265Vod "1" select H.265; a support result of 0
        // selects H.264.
        boolean bIsHEVCCodecAvailable = (!vodUrlTuple.forceH264) && vodUrlTuple.h265Url != null && vodUrlTuple.h265Url.length() > 0 && (result > 0) && isH265VodEnable();

        mUseH265Url = bIsHEVCCodecAvailable;
        mVodCodec = bIsHEVCCodecAvailable ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
        // A new first-ts entry is built only when the config has none or it belongs to the other
        // codec, so a ts info the caller set for the same codec is kept.
        boolean bNeedTsInfo = (mConfig.getTsInfo() == null || mConfig.getTsInfo().vodCodec != mVodCodec);

        if(mUseH265Url) {
            if(bNeedTsInfo == true) {
                HyVodPlayerTsInfo tsInfo = new HyVodPlayerTsInfo();
                tsInfo.setLenOffsetFromByteRange(vodUrlTuple.h265Ts1Offset);
                tsInfo.tsUrl = vodUrlTuple.h265Ts1Url;
                mConfig.setTsInfo(tsInfo);
            }
            mConfig.setIpList(vodUrlTuple.h265IpList);

            // Goes through handlePlay as a fresh start at 0, with the H.265 entry's extra
            // parameters attached.
            handlePlay(vodUrlTuple.h265Url, false, 0, vodUrlTuple.h265ExtraParam);
        } else {
            if(bNeedTsInfo == true) {
                HyVodPlayerTsInfo tsInfo = new HyVodPlayerTsInfo();
                tsInfo.setLenOffsetFromByteRange(vodUrlTuple.h264Ts1Offset);
                tsInfo.tsUrl = vodUrlTuple.h264Ts1Url;
                mConfig.setTsInfo(tsInfo);
            }

            mConfig.setIpList(vodUrlTuple.h264IpList);

            // The H.264 path mirrors the H.265 one: first-ts info, ip list and extra parameters
            // all come from the H.264 entry.
            handlePlay(vodUrlTuple.h264Url, false, 0, vodUrlTuple.h264ExtraParam);
        }

        return mUseH265Url ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
    }

    public HYConstant.CODEC_MIME_TYPE startReplayWithStreamDefinition(HYConstant.HYVodStreamDefinition streamDefinition, long playbackTimeMs) {
        YCLog.info(TAG, "startReplayWithStreamDefinition:" + streamDefinition + ", playbackTimeInMs:" + playbackTimeMs);
        HYVodUrlTuple vodUrlTuple = prepareForPlay(streamDefinition);
        // Returns CODEC_MIME_NONE without starting when the definition has neither url.
        if(vodUrlTuple.h265Url == null && vodUrlTuple.h264Url == null)
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;

        mStreamDefinition = streamDefinition;

        int codeRate = vodUrlTuple.h265Bitrate;

        int result = HYMedia.getInstance().queryHevcSupport(codeRate);
        // Same H.265 test as startPlayWithStreamDefinition.
        boolean bIsHEVCCodecAvailable = (!vodUrlTuple.forceH264) && vodUrlTuple.h265Url != null && vodUrlTuple.h265Url.length() > 0 && (result > 0) && isH265VodEnable();
        mUseH265Url = bIsHEVCCodecAvailable;
        mVodCodec = bIsHEVCCodecAvailable ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
        // mVodCodec is recomputed here, so the comparison uses the newly chosen codec.
        boolean bNeedTsInfo = (mConfig.getTsInfo() == null || mConfig.getTsInfo().vodCodec != mVodCodec);

        if(mUseH265Url) {
            if(bNeedTsInfo == true) {
                HyVodPlayerTsInfo tsInfo = new HyVodPlayerTsInfo();
                tsInfo.setLenOffsetFromByteRange(vodUrlTuple.h265Ts1Offset);
                tsInfo.tsUrl = vodUrlTuple.h265Ts1Url;
                mConfig.setTsInfo(tsInfo);
            }
            mConfig.setIpList(vodUrlTuple.h265IpList);

            // A replay start: on a network url, playRemote uses playbackTimeMs as the seek when it
            // is above 0.
            handlePlay(vodUrlTuple.h265Url, true, playbackTimeMs, vodUrlTuple.h265ExtraParam);
        } else {
            if(bNeedTsInfo == true) {
                HyVodPlayerTsInfo tsInfo = new HyVodPlayerTsInfo();
                tsInfo.setLenOffsetFromByteRange(vodUrlTuple.h264Ts1Offset);
                tsInfo.tsUrl = vodUrlTuple.h264Ts1Url;
                mConfig.setTsInfo(tsInfo);
            }

            mConfig.setIpList(vodUrlTuple.h264IpList);

            handlePlay(vodUrlTuple.h264Url, true, playbackTimeMs, vodUrlTuple.h264ExtraParam);
        }

        return mUseH265Url ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
    }

    public String startPreloadWithStreamDefinition(HYConstant.HYVodStreamDefinition streamDefinition, HYVODPlayerConfig config, boolean isPlaying) {
        YCLog.info(TAG, "startPreloadWithStreamDefinition:" + streamDefinition);
        HYVodUrlTuple vodUrlTuple = prepareForPlay(streamDefinition);
        // Returns null without preloading when the definition has neither url.
        if(vodUrlTuple.h265Url == null && vodUrlTuple.h264Url == null)
            return null;

        int codeRate = vodUrlTuple.h265Bitrate;

        int result = HYMedia.getInstance().queryHevcSupport(codeRate);
        boolean bIsHEVCCodecAvailable = (!vodUrlTuple.forceH264) && vodUrlTuple.h265Url != null && vodUrlTuple.h265Url.length() > 0 && (result > 0) && isH265VodEnable();

        // Unlike the start methods, this always builds a new ts info and writes it into the given
        // config, leaving mConfig, mVodCodec and mStreamDefinition alone.
        if(bIsHEVCCodecAvailable) {
            HyVodPlayerTsInfo tsInfo = new HyVodPlayerTsInfo();
            tsInfo.setLenOffsetFromByteRange(vodUrlTuple.h265Ts1Offset);
            tsInfo.tsUrl = vodUrlTuple.h265Ts1Url;
            config.setTsInfo(tsInfo);

            config.setIpList(vodUrlTuple.h265IpList);
            // The returned url can later be passed to stopPreload, which normalizes it the same
            // way startPreload did.
            startPreload(vodUrlTuple.h265Url, config, isPlaying);
        } else {
            HyVodPlayerTsInfo tsInfo = new HyVodPlayerTsInfo();
            tsInfo.setLenOffsetFromByteRange(vodUrlTuple.h264Ts1Offset);
            tsInfo.tsUrl = vodUrlTuple.h264Ts1Url;
            config.setTsInfo(tsInfo);

            config.setIpList(vodUrlTuple.h264IpList);
            startPreload(vodUrlTuple.h264Url, config, isPlaying);
        }

        // The returned url is the one that was actually preloaded.
        return bIsHEVCCodecAvailable ? vodUrlTuple.h265Url : vodUrlTuple.h264Url;
    }

    public enum ExportType {
        Gif
    }

    public enum ExportResult {
        Success,
        Busy,
        DecodingError,
        OutputNotReachable
    }

    public static interface ExportCallback {
        public void completeCallback(String filePath);

        public void progressCallback(float progress);

        public void errorCallback(ExportResult result);
    }

    private void handlePlay(String url, boolean replay, long seekPositionInMs, Map<String, String> extraParams) {
        // Extra parameters reach only remote starts; local starts ignore them.
        url = handlePlayURL(url);
        if (Utils.checkIsNetworkUrl(url)) {
            playRemote(url, replay, seekPositionInMs, extraParams);
        } else {
            playLocal(url, replay);
        }
    }

    // strips leading spaces and tabs
    private String handlePlayURL(String url) {
        while (!url.isEmpty() && (url.substring(0, 1).contains(" ") || url.substring(0, 1).contains("\t"))) {
            boolean flag = true;
            while (flag) {
                url = url.replaceFirst("\\s*", "");
                if (!url.isEmpty() && (url.substring(0, 1).contains(" ") || url.substring(0, 1).contains("\t"))) {

                } else {
                    flag = false;
                }
            }
        }
        return url;
    }

    private void playLocal(String url, boolean replay) {

        YCLog.info(TAG, "startLocalPlay url:" + url + mDescription);
        // Refused while a play is running; call stopPlay first.
        if (mIsStart == true) {
            YCLog.error(TAG, "startPlay not match with stop play " + mDescription);
            return;
        }

        boolean usePReload = false;
        // A preload stored under this exact url is adopted, so the data source and start request
        // below use its stream id.
        if (mPreloadMap.containsKey(url)) {
            mStreamId = mPreloadMap.get(url);
            mPreloadMap.remove(url);
            usePReload = true;
            YCLog.info(TAG, "startPlay use preload:" + url + mDescription);
        }

        YCLog.info(TAG, "streamType: " + streamType + " url: " + url);
        mUrl = url;
        mDataSource = new HYMDataSource(mStreamId);
        mMediaPlayer.setDataSource(mDataSource);
        mMediaPlayer.start();

        // A copy of the config map is sent, so the seek entry added here does not touch mConfig.
        Map<String, String> map = new HashMap<>();

        if (mConfig.getMap() != null) {
            mapCopy(map, mConfig.getMap());
        }

        // On replay the seek comes only from the vodSeekTo entry already in the config map, which
        // rePlay fills in.
        if (!replay) {
            map.put(tagSeekTo.toString(), Long.toString(0));
        }

        if (mStreamId != 0) {
            setVideoStreamConfigs();
        }

        Vector pulladdress_levels = new Vector();
        pulladdress_levels.clear();

        // A local start sends code rate 0 and no ip list, but passes the config's ts info.
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(HYConstant.STREAM_MODE_TYPE.VOD_LOCAL.getType(), 0, 0, 0,
                mUrl.getBytes(), 0, null, map, mStreamId, 0, 0, 0, 0,
                HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM, pulladdress_levels, mConfig.getTsInfo(), null));

        if (usePReload) {
            mMedia.requestMethod(new YCMediaRequest.YCVodPreloadToPlaying(mStreamId));
        }

        mIsStart = true;
    }

    private void playRemote(final String url, boolean replay, long seekPositionInMs) {
        // Convenience overload that starts without extra parameters.
        playRemote(url, replay, seekPositionInMs, null);
    }

    private void playRemote(final String url, boolean replay, long seekPositionInMs, Map<String, String> extraParams) {
        YCLog.info(TAG, "playRemote url:" + url + mDescription);
        if (mIsStart == true) {
            YCLog.error(TAG, "playRemote not match with stopPlay" + mDescription);
            return;
        }

        // Line id detection has to run before the parameter is stripped, because it reads the same
        // parameter that removeParamIfNeed removes.
        setVodLineIdIfNeed(url, mConfig);

        // 移除连播链接上多余的参数，例如vodlineid
        String afterRemoveUrl = removeParamIfNeed(url);

        boolean usePReload = false;
        // The preload lookup uses the stripped url, the same key startPreload stored, so a preload
        // of the same address is found whether or not the vodlineid parameter was present.
        if (mPreloadMap.containsKey(afterRemoveUrl)) {
            mStreamId = mPreloadMap.get(afterRemoveUrl);
            mPreloadMap.remove(afterRemoveUrl);
            usePReload = true;
            YCLog.info(TAG, "playRemote use preload:" + afterRemoveUrl + mDescription);
        }

        // The IPv6 and free-data flags are sent for whichever id is current after the preload
        // lookup.
        if (mStreamId != 0) {
            Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
            configs.put(1501, mConfig.isForceIpv6() ? 1 : 0);
            configs.put(4103, mConfig.getIsFreeData() ? 1 : 0);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(appId, configs, mStreamId));

            setVideoStreamConfigs();
        }

        // The stripped url is stored, so later seek, pause and query requests use it.
        mUrl = afterRemoveUrl;
        mDataSource = new HYMDataSource(mStreamId);
        mMediaPlayer.setDataSource(mDataSource);
        mMediaPlayer.start();

        Map<String, String> map = new HashMap<>();
        if (mConfig.getMap() != null) {
            mapCopy(map, mConfig.getMap());
        }
        // Resets any seek copied from the config before the choice below. The seek is the replay
        // position when that is above 0, else the config's position in live-vod mode, else 0. For
        // example, rePlay at 5000 sends "5000", and startPlay sends "0".
        map.put(tagSeekTo.toString(), Long.toString(0));

        // Each timestamp is sent once for this stream and then cleared, so it applies only to the
        // next remote start.
        if (0 != mUIBeginTime) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, mStreamId));
            mUIBeginTime = 0;
        }

        if (0 != mBussinessBeginTime) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnBusinessBegin(true, mBussinessBeginTime, mStreamId));
            mBussinessBeginTime = 0;
        }

        map.put(tagFirstTSUrl.toString(), mConfig.getFirstTSUrl());
        if (replay && seekPositionInMs > 0) {
            map.put(tagSeekTo.toString(), Long.toString(seekPositionInMs));
        } else if (mConfig.getLiveVodMode()) {
            map.put(tagSeekTo.toString(), Long.toString(mConfig.getSeekPosition()));
        } else if (!replay) {
            map.put(tagSeekTo.toString(), Long.toString(0));
        }

        // If serialization fails, the exception is logged and the start goes ahead without the
        // bizReportJson entry.
        try {
            JSONObject jsonBizReport = new JSONObject();
            for (String type : mAdditionalType.keySet()) {
                jsonBizReport.put(type, mAdditionalType.get(type).longValue());
            }
            map.put(tagJsonConfig.toString(), jsonBizReport.toString());
        } catch (JSONException e) {
            YCLog.info(TAG, "JsonObject exception: " + e);
        }
        map.put(tagPreloadInfo.toString(), mConfig.getPreloadStr());
        map.put(tagExteranlStartTime.toString(), Long.toString(mConfig.getStartTime()));
        // The UI start time is the current wall-clock time in milliseconds at the moment of the
        // start request.
        map.put(tagUIStartTime.toString(), Long.toString(Calendar.getInstance().getTimeInMillis()));
        map.put(tagLiveVodMode.toString(), mConfig.getLiveVodMode() ? "1" : "0");
        map.put(tagLiveVodDomain.toString(), mConfig.getLiveVodDomain());
        map.put(tagVideoSourceId.toString(), Long.toString(mConfig.getVideoSourceId()));
        map.put(tagLineId.toString(), Long.toString(mConfig.getLineId()));
        map.put(tagSceneId.toString(), Long.toString(mConfig.getSceneId()));
        Vector pulladdress_levels = new Vector();
        pulladdress_levels.clear();

        // Unlike the local and file-list starts, this sends the default code rate, the ip list,
        // the game id, the ts info and the extra parameters.
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(streamType, 0, 0, 0,
                afterRemoveUrl.getBytes(), mConfig.getDefaultCodeRate(), mConfig.getIpList(), map, mStreamId, 0,
                mConfig.getGameId(), 0, 0, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM, pulladdress_levels, mConfig.getTsInfo(), extraParams));

        // Once started, a preload is told to switch to playing so its buffered data is used.
        if (usePReload) {
            mMedia.requestMethod(new YCMediaRequest.YCVodPreloadToPlaying(mStreamId));
        }

        mIsStart = true;
    }

    private void stopPlay(final boolean mute) {
        YCLog.info(TAG, "stopPlay url:" + mUrl + " state:" + mIsStart + " mute:" + mute + mDescription);
        // Does nothing when no play is running. The mute argument is stored so the next
        // audioStreamStart applies it.
        if (mIsStart) {
            mIsStart = false;
            mIsRenderStarted = false;
            mMute = mute;
            mUid = 0;

            // The native stream is stopped before the render player, and mStreamId is kept, so the
            // next start reuses the same id unless a preload is adopted.
            mMedia.requestMethod(new YCMediaRequest.YCStopStream(mStreamId));
            mMediaPlayer.stop();
            mUrl = "";
            // Per-play state is cleared here, while mPreloadMap, mVodCodec and mConfig survive the
            // stop.
            mAdditionalType.clear();
            mUseH265Url = false;
            mStreamDefinition = null;
        }
    }

    public void setOnUiBegin(boolean bSet, long bSetValue) {
        // The stored value is sent with the next remote start and then reset to 0; 0 means nothing
        // is sent.
        mUIBeginTime = bSetValue;
    }

    public void setBusinessBeginTime(long ts) {
        // Used once by the next remote start and then reset to 0.
        mBussinessBeginTime = ts;
    }

    private void setVideoStreamConfigs() {
        // Per-stream video configs built from the init param. They always target the current
        // mStreamId, whatever stream the caller is preparing, and the VR style is sent only when
        // VR mode is on and a style is set.
        Map<Integer, Integer> configs = new HashMap<>();
        configs.put(3000, mInitParam.enableHardwareDecoder ? 1 : 0);
        configs.put(3001, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        configs.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        configs.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        configs.put(128, mInitParam.enableVRMode ? 1 : 0);

        if (mInitParam.enableVRMode&&mInitParam.vrStyle!=null){
            configs.put(129, mInitParam.vrStyle.getValue());
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(appId, configs, mStreamId));
    }

    public void startPreload(String url, HYVODPlayerConfig config, boolean isPlaying) {
        // The url is normalized in the same order as a remote start (line id, parameter removal,
        // trimming), so the map key matches the later lookup in playRemote.
        setVodLineIdIfNeed(url, config);
        String afterRemoveUrl = removeParamIfNeed(url);
        afterRemoveUrl = handlePlayURL(afterRemoveUrl);
        boolean remote = Utils.checkIsNetworkUrl(afterRemoveUrl);

        YCLog.info(TAG, "preload url:" + afterRemoveUrl + mDescription);
        // A url that is already playing or already preloaded is skipped, so one url never has two
        // preload streams.
        if (mUrl.equals(afterRemoveUrl)) {
            YCLog.info(TAG, "preload player already start" + mDescription);
            return;
        }
        if (mPreloadMap.containsKey(afterRemoveUrl)) {
            YCLog.info(TAG, "preload player already preload" + mDescription);
            return;
        }

        Map<String, String> map = new HashMap<>();
        if (config.getMap() != null) {
            mapCopy(map, config.getMap());
        }

        // Each preload gets its own stream id, recorded in mPreloadMap before the request is sent.
        long tempStreamId = mMedia.getStreamID(streamType, 0, 0, null);

        if (remote) {
            // Network flags are sent for the preload stream only while nothing is playing.
            if (!mIsStart) {
                Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
                configs.put(1501, config.isForceIpv6() ? 1 : 0);
                configs.put(4103, config.getIsFreeData() ? 1 : 0);
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(appId, configs, tempStreamId));

                setVideoStreamConfigs();
            }

            map.put(tagPreloadInfo.toString(), config.getPreloadStr());
            map.put(tagExteranlStartTime.toString(), Long.toString(config.getStartTime()));
            map.put(tagUIStartTime.toString(), Long.toString(Calendar.getInstance().getTimeInMillis()));
            map.put(tagLiveVodMode.toString(), config.getLiveVodMode() ? "1" : "0");
            map.put(tagLiveVodDomain.toString(), config.getLiveVodDomain());
            map.put(tagVideoSourceId.toString(), Long.toString(config.getVideoSourceId()));
            map.put(tagLineId.toString(), Long.toString(config.getLineId()));
            // Every entry here comes from the passed config except the scene id, which is read
            // from mConfig.
            map.put(tagSceneId.toString(), Long.toString(mConfig.getSceneId()));

        } else if (!mIsStart) {
            setVideoStreamConfigs();
        }
        mPreloadMap.put(afterRemoveUrl, tempStreamId);
        mMedia.requestMethod(new YCMediaRequest.YCVodPreload(streamType, afterRemoveUrl.getBytes(),
                config.getDefaultCodeRate(), config.getIpList(), map, tempStreamId, config.getTsInfo(),config.getMaxPreloadTime(), isPlaying));
    }

    public void stopPreload(String url) {
        // Only parameter removal and trimming are applied, matching the key startPreload stored;
        // an unknown url is ignored.
        String afterRemoveUrl = removeParamIfNeed(url);
        afterRemoveUrl = handlePlayURL(afterRemoveUrl);
        YCLog.info(TAG, "stopPreload url:" + afterRemoveUrl + mDescription);
        if (mPreloadMap.containsKey(afterRemoveUrl)) {
            long liveStreamId = mPreloadMap.get(afterRemoveUrl);
            mMedia.requestMethod(new YCMediaRequest.YCVodStopPreload(liveStreamId));
            mPreloadMap.remove(afterRemoveUrl);
        }
    }

    public void setMaxCacheRomTime(int timeInMs) {
        YCLog.info(TAG, "setMaxCacheRomTime timeInMs:" + timeInMs + mDescription);

        // Applies to the current stream and url, so it targets the running play.
        mMedia.requestMethod(new YCMediaRequest.YCVodSetMaxCacheTime(mStreamId, timeInMs, mUrl.getBytes()));
    }

    public void resetHttpDnsIps(List<String> netSrcIp) {
        // Replaces the HTTP DNS address list for the current stream and url.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCResetHttpDnsIps(this.mStreamId, this.mUrl.getBytes(), netSrcIp));
    }

    private boolean isH265VodEnable() {
        // A missing, non-numeric or "0" SDK value disables H.265 VOD; any other integer enables
        // it.
        String configValue = HYMedia.getInstance().getSdkConfig("enableH265Vod");
        Integer value = null;
        if (null != configValue) {
            value = tryParse(configValue);
        }
        return value != null && value != 0;
    }

    public static class HYVodUrlTuple {
        /**
         * The private constructor means tuples are created only inside this class, by
         * prepareForPlay.
         */
        private HYVodUrlTuple() {
        }

        @Override
        public String  toString() {
            return "h264Url-" + h264Bitrate + ":" + h264Url + ", "
                    + "h265Url-" + h265Bitrate + ":" + h265Url + ", "
                    + "h265Ts1Url:" + h265Ts1Url + ", "
                    + "h265Ts1Offset:" + h265Ts1Offset + ", "
                    + "h264Ts1Url:" + h264Ts1Url + ", "
                    + "h264Ts1Offset:" + h264Ts1Offset + ", "
                    + "forceH264:" + forceH264 + ", "
                    + "h264IpList:" + h264IpList + ", "
                    + "h265IpList:" + h265IpList + ", "
                    + "h264ExtraParam:" + h264ExtraParam + ", "
                    + "h265ExtraParam:" + h265ExtraParam;
        }

        /**
         * Fields stay null or 0 when the definition has no entry for that codec; callers check
         * both urls for null before playing.
         */
        public String  h264Url = null;
        public int     h264Bitrate = 0;
        public String  h265Url = null;
        public int     h265Bitrate = 0;
        public boolean forceH264 = false;
        public String  h265Ts1Url = null;
        public String  h265Ts1Offset = null;
        public String  h264Ts1Url = null;
        public String  h264Ts1Offset = null;
        public List<String> h264IpList = null;
        public List<String> h265IpList = null;
        public Map<String, String> h265ExtraParam = null;
        public Map<String, String> h264ExtraParam = null;

    }

    private HYVodUrlTuple prepareForPlay(HYConstant.HYVodStreamDefinition streamDefinition) {
        HYVodUrlTuple vodUrlTuple = new HYVodUrlTuple();
        // For MP4 definitions the mp4 url and ip list are taken; for all others, the m3u8 ones.
        boolean bMp4 = (streamDefinition.vodType == HYConstant.HYVOD_TYPE.MP4);
        vodUrlTuple.forceH264 = streamDefinition.forceH264;

        for (Iterator<HYConstant.HYVodStreamInfo> iterator = streamDefinition.videoStreamInfos.iterator();
             iterator.hasNext();) {
            HYConstant.HYVodStreamInfo info = iterator.next();
            // A numeric definition overrides each entry's own bit rate. For example, definition
            // "2000" sets both bit rates to 2000, while "hd" keeps info.bitrate.
            Integer codeRate = tryParse(streamDefinition.definition);

            // Codec names match case-insensitively; other codecs are skipped, and a later entry of
            // the same codec overwrites an earlier one.
            if (info.codec.equalsIgnoreCase("h265")) {
                vodUrlTuple.h265Url = bMp4 ? info.mp4Url : info.m3u8Url;
                vodUrlTuple.h265Bitrate = codeRate != null ? codeRate : info.bitrate;
                vodUrlTuple.h265Ts1Url = info.ts1Url;
                vodUrlTuple.h265Ts1Offset = info.ts1Offset;
                vodUrlTuple.h265IpList = bMp4 ? info.mp4IpList : info.m3u8IpList;
                vodUrlTuple.h265ExtraParam = info.extraParam;
            } else if (info.codec.equalsIgnoreCase("h264")) {
                vodUrlTuple.h264Url = bMp4 ? info.mp4Url : info.m3u8Url;
                vodUrlTuple.h264Bitrate = codeRate != null ? codeRate : info.bitrate;
                vodUrlTuple.h264Ts1Url = info.ts1Url;
                vodUrlTuple.h264Ts1Offset = info.ts1Offset;
                vodUrlTuple.h264IpList = bMp4 ? info.mp4IpList : info.m3u8IpList;
                vodUrlTuple.h264ExtraParam = info.extraParam;
            }
        }

        return vodUrlTuple;
    }

    /**
     * Copies every entry of m2 into m1, turning a null value into an empty string, and does
     * nothing when m2 is null. Callers pass a non-null destination they already own.
     */
    public static void mapCopy(Map<String, String> m1, Map<String, String> m2) {
        if (m1 == null) {
            m1 = new HashMap<>();
        }
        if (m2 == null) {
            return;
        }

        for (String key : m2.keySet()) {
            String value = m2.get(key) != null ? m2.get(key) : "";  // 防止传入null值
            m1.put(key, value);
        }
    }

    /**
     * Returns null for any string that is not a decimal int, including null, since
     * Integer.parseInt throws NumberFormatException for it.
     */
    public static Integer tryParse(String value) {
        Integer ret = null;
        try {
            ret = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return ret;
    }

    /**
     * Returns an empty map for a null url or one whose query cannot be read; on failure the
     * exception is logged, not thrown.
     */
    private Map<String, String> getUrlParameterWithUrl(String urlStr) {
        Map<String, String> paramMap = new HashMap<>();
        if (urlStr == null) {
            return paramMap;
        }
        try {
            Uri uri = Uri.parse(urlStr);
            Set<String> paramNameSet = uri.getQueryParameterNames();
            for (String paramName : paramNameSet) {
                String paramValue = uri.getQueryParameter(paramName);
                paramValue = paramValue == null ? "" : paramValue;
                paramMap.put(paramName, paramValue);
            }
        } catch (Exception e) {
            YCLog.info(TAG, "getUrlParameterWithUrl failed:" + e);
        }
        return paramMap;
    }

    /**
     * 移除digitUrl上delKeySet中的参数
     *
     * @param digitUrl
     * @param delKeySet
     * @return
     */
    private String removeParams(String digitUrl, Set<String> delKeySet) {
        if (null == digitUrl) {
            return null;
        }
        String afterRemove = digitUrl;
        try {
            Uri uri = Uri.parse(digitUrl);
            Set<String> paramNameSet = uri.getQueryParameterNames();
            // With more than one parameter, the key is removed either right after "?", keeping the
            // "?", or after "&". For example, ?vodlineid=3&t=9 becomes ?t=9, and ?t=9&vodlineid=3
            // becomes ?t=9.
            int paramNum = paramNameSet.size();
            if (paramNum > 1) {
                afterRemove = digitUrl;
                Iterator<String> iterator = delKeySet.iterator();
                while (iterator.hasNext()) {
                    String delKey = iterator.next();
                    afterRemove = afterRemove.replaceAll("\\?" + delKey + "=[^&]*&?", "?");
                    afterRemove = afterRemove.replaceAll("&" + delKey + "=[^&]*", "");
                }
            } else {
                // With at most one parameter, the whole "?key=value" part is removed, so a url
                // ending in ?vodlineid=3 loses its query entirely.
                Iterator<String> iterator = delKeySet.iterator();
                afterRemove = digitUrl;
                while (iterator.hasNext()) {
                    String delKey = iterator.next();
                    afterRemove = afterRemove.replaceAll("\\?" + delKey + "=[^&]*&?", "");
                }
            }
        } catch (Exception e) {
            // On any exception the url is returned as far as it was processed, which is the
            // original url when parsing fails.
            YCLog.info(TAG, "removeParams failed:" + e);
        }

        return afterRemove;
    }
}
