/*
 * Plays video-on-demand streams through a media engine addressed by a numeric stream id. It picks
 * a URL and codec from per-definition stream lists, builds string parameter maps, and sends start,
 * switch, preload, seek and query requests. Start, replay, switch and preload calls resolve a
 * definition through prepareForPlay and maxPriority. handlePlay then routes to playRemote or
 * playLocal, which attach a data source to the selected renderer and send the start request.
 * Engine messages return through onHandleMessage, which forwards stream-specific ones only when
 * they carry the current mStreamId. That id changes when a preload is taken over or a switch
 * completes.
 */
package com.dallevex.sdk.newapi.internal;

import android.net.Uri;
import android.os.Message;

import com.dallevex.hyrender.api.HYCMediaPlayer;
import com.dallevex.hyrender.api.HYMDataSource;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;
import com.dallevex.sdk.api.HYVODPlayerConfig;
import com.dallevex.sdk.api.HyVodPlayerInfo;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.Utils;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMCleanup;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.live.video.harddecode.StreamManager;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYVODPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYVodStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.IHYPlayerEventHandler;
import com.dallevex.sdk.newapi.HYPlayer.IHYVodPlayerEventHandler;

import java.util.ArrayList;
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

/**
 * Builds on the base player for the engine handle mMedia, the stream id, the started flag, both
 * renderers, the message handler and the stored audio settings. Most public methods here only
 * translate arguments into engine requests against whatever mStreamId holds at call time, so calls
 * made before a start or after a switch reach different streams.
 */
public class HYVODPlayerImp extends HYPlayerImp implements HYVODPlayer {

    public static final String TAG = "HYSDK/VODPlayer";
    /**
     * Passed as the application id in every YCSetConfigs and YCSetStreamConfigs request sent from
     * this class.
     */
    public static final int appId = 66;
    /**
     * Number of play-time notifications (message 703) dropped after seekTo. seekTo sets the
     * countdown to 3, so if no seek-complete message arrives, the first three updates are dropped
     * and the fourth is forwarded. Message 715 ends the suppression at once.
     */
    public static final int mMaxSeekingPlayedTimeCbTimes = 3;
    /**
     * Static and mutable, so all instances share it. It is the mode sent with remote starts and
     * preloads, and the type used to allocate new stream ids.
     */
    public static int streamType = HYConstant.STREAM_MODE_TYPE.VOD_HLS.getType();

    /**
     * Keys of the string parameter map that goes with start, switch and preload requests.
     * tagSeekTo carries the start position in milliseconds as a decimal string, and the two
     * start-time keys carry millisecond timestamps.
     */
    public final String tagSeekTo = "vodSeekTo";
    public final String tagExteranlStartTime = "vodExternalStartTime";
    public final String tagUIStartTime = "vodUIStartTime";
    public final String tagLiveVodMode = "LiveVodMode";
    public final String tagFileIndex = "fileIndex";
    public final String tagEnableLog = "vodEnableLog";
    public final String tagPreloadInfo = "vodPreloadInfo";
    public final String tagVideoSourceId = "videoSourceId";
    public final String tagLineId = "LineId";
    /**
     * Holds the JSON text built from mAdditionalType in playRemote; only remote starts send it.
     */
    public final String tagJsonConfig = "bizReportJson";
    public final String tagLiveVodDomain = "LiveVodDomain";
    public final String tagSceneId = "SceneId";
    public final String tagVolumeDb = "volumeDb";
    public final String tagAudioLevel = "audioLevel";
    public final String tagAudioLevelOpen = "audioLevelOpen";
    public final String tagVodSubtitleUrl = "vodSubtitleUrl";
    /**
     * Query parameter name that may carry a line id. When line detection is enabled, its value is
     * read into the stream config and the parameter is then stripped from the URL before the URL
     * is used or stored.
     */
    public final String key = "vodlineid";


    public final String tagDefinition = "definition";

    /**
     * Extra key-value pairs serialized as one JSON object into the remote start request. A
     * repeated key overwrites the earlier value, and stopPlay clears the map.
     */
    public HashMap<String, Long> mAdditionalType = new HashMap<>();

    /**
     * Zero means no trick speed was set. Any other value is applied again to the new stream during
     * switchStream and after a switch completes.
     */
    public int mTrickPlaySpeed = 0;
    /**
     * URL of the running stream after parameter cleaning; nearly every query and control request
     * sends its bytes. stopPlay resets it to empty, and startPreload compares against it to skip a
     * URL that is already playing.
     */
    public String mUrl = "";
    /**
     * Target URL of the last switchStream request. It becomes mUrl only when a successful switch
     * completion for the current stream arrives.
     */
    public String mBackupUrl = "";
    /**
     * Set by the renderer's first-frame callback and cleared by stopPlay. While it is false, a
     * Playing state report is held back until rendering starts.
     */
    public boolean mIsRenderStarted = false;

    public IHYVodPlayerEventHandler mVodPlayerEventHandler;
    public long mUid = 0 ;
    public HYVodStreamConfig mVodStreamConfig = new HYVodStreamConfig();
    /**
     * Queue for the deferred Playing state runnable pushed in message case 700; the render-start
     * callback flushes it.
     */
    public HYMCleanup mCleanup = new HYMCleanup("VODPlayState");
    /**
     * One-shot timestamps. Each non-zero value is sent with the next remote start and then reset
     * to zero, so it affects only that start.
     */
    public long mUIBeginTime = 0;
    public long mBussinessBeginTime = 0;
    public boolean mEnableVideoRender = true;
    public int mAudioLevelValue = -1;
    public boolean  bAudioLevel = false ;
    /**
     * Last play state delivered to the handler. The switch-complete case reads it to decide
     * whether the trick speed can be sent to the new stream at once.
     */
    public HYConstant.VodPlayState mCurPlayState = HYConstant.VodPlayState.Start;
    /**
     * Stream id whose trick speed is still to be sent once that stream reports Playing; zero means
     * nothing is pending.
     */
    public long mPostSwitchProcess = 0;
    public HYVODPlayerConfig mConfig = new HYVODPlayerConfig();
    public StreamManager mStreamManager;

    /**
     * Maps a preloaded URL, after parameter removal and leading-blank stripping, to the stream id
     * its preload runs on. A play call that finds its URL here takes over that id and removes the
     * entry.
     */
    public Map<String, Long> mPreloadMap = new HashMap<>();
    /**
     * Former main stream ids kept after successful switches. stopPlay sends a stop for each and
     * empties the set.
     */
    public Set<Long> mBackupStreamIds = new HashSet<>();
    /**
     * Definition recorded by the last start, replay or switch lookup that produced a URL table;
     * stop resets it to null.
     */
    public HYConstant.HYVodStreamDefinition mStreamDefinition = null;
    /**
     * Codec picked for the current definition. Replay and switch try to keep it, getPlayerInfo
     * copies it into the returned ts info, and stop resets it to NONE.
     */
    public HYConstant.CODEC_MIME_TYPE mVodCodec = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;

    /**
     * Seek flag and countdown that hide stale play-time updates between seekTo and the
     * seek-complete message.
     */
    public boolean mIsSeeking = false;
    public int mSeekingPlayedTimeCbTimes = 0;

    /**
     * Result of prepareForPlay. It holds at most one URL entry per codec, because a later stream
     * info with the same codec replaces an earlier one. The forced codec is H264 when the
     * definition demands H.264 and NONE otherwise.
     */
    public static class HYVodUrlTuple {
        public Map<HYConstant.CODEC_MIME_TYPE, HYVodUrlInfo> vodUrlInfoDict =
                new HashMap<>();

        public HYConstant.CODEC_MIME_TYPE forceUseCodec =
                HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;

        private HYVodUrlTuple() {
        }

        @Override
        public String toString() {
            return "vodUrlInfoDict:" + vodUrlInfoDict
                    + ", forceUseCodec:" + forceUseCodec;
        }
    }

    /**
     * URL and side data for one codec of one definition. The priority comes from SDK
     * configuration, and maxPriority and nextPriority compare it.
     */
    public static class HYVodUrlInfo {
        public String url = null;
        /**
         * Holds the definition name parsed as an integer when it is numeric; otherwise it holds
         * the stream info's own bitrate.
         */
        public int bitrate = 0;
        public String ts1Url = null;
        public String ts1Offset = null;
        public List<String> ipList = null;
        public Map<String, String> extraParam = null;

        public int priority = 0;

        private HYVodUrlInfo() {
        }

        @Override
        public String toString() {
            return "url-" + bitrate + ":" + url
                    + ", ts1Url:" + ts1Url
                    + ", ts1Offset:" + ts1Offset
                    + ", ipList:" + ipList
                    + ", extraParam:" + extraParam
                    + ", priority:" + priority;
        }
    }

    /**
     * Seeks to the export start first, then hands the job to whichever renderer is selected. It
     * returns true even when that renderer is null and nothing is exported.
     */
    @Override
    public boolean exportMedia(HYVODExportConfig config, HYVODExportListener listener) {
        YCLog.info(TAG, "exportMedia " + config + mDescription);

        seekTo(config.beginTimestamp);

        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.exportMedia(config, listener);
            }
        } else if (mMediaPlayer != null) {
            mMediaPlayer.exportMedia(config, listener);
        }

        return true;
    }

    /**
     * Order matters here. Decoder configs go out before the stream id is allocated,
     * setVideoStreamConfigs needs the new mStreamId, the StreamManager is bound to that id, and
     * mDescription includes it. The media config and a first-frame listener then go only to the
     * renderer picked by mEnableNewRender.
     */
    public HYVODPlayerImp(HYPlayerInitParam initParam) {
        super(initParam, false);
        Map<Integer, Integer> configs = new HashMap<>();
        // Four numeric config keys mirror the two hardware decoder flags as 1 or 0;
        // setVideoStreamConfigs resends the same pairs per stream.
        configs.put(3000, initParam.enableHardwareDecoder?1:0);
        configs.put(3001, initParam.enableHevcHardwareDecoder?1:0);
        configs.put(123, initParam.enableHardwareDecoder?1:0);
        configs.put(126, initParam.enableHevcHardwareDecoder?1:0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(appId, configs));
        // Every later request from this object addresses this id until a preload takeover or a
        // completed switch replaces it.
        mStreamId = mMedia.getStreamID(streamType, 0, 0, null);
        setVideoStreamConfigs();

        // Listener for audio and video stream events of the stream id passed as the second
        // argument.
        mStreamManager = new StreamManager(new StreamManager.StreamManagerListener(){
            @Override
            public void audioStreamStart(long streamId, long uid) {
                YCLog.info(TAG, "audioStreamStart, streamId : " + streamId + " ,uid : " + uid + mDescription);
                // Remembers the uid and sends the stored mute flag, audio level and volume again,
                // so values set before this audio stream began are applied to it. Level and volume
                // are skipped while still unset.
                mUid = uid;
                mute(mMuteAudioStream); // 设置要遮掉的音频
                if (mSetAudioLevelValue != null) {
                    setAudioLevel(mSetAudioLevelValue,bSetAudioLevel);
                }

                if(mVolumeDb!=null){
                    setVolumeDb(mVolumeDb);
                }
            }

            @Override
            public void audioStreamStop(long streamId, long uid) {
                YCLog.info(TAG, "audioStreamStop, streamId : " + streamId + " ,uid : " + uid + mDescription);
            }

            @Override
            public void videoStreamStart() {
            }

            @Override
            public void videoStreamArrived(long uid, long streamId) {
                // Passes the arriving stream's id as group id to the current data source; nothing
                // happens if no data source exists yet.
                if (mDataSource != null) {
                    mDataSource.setGroupId(streamId);
                }
            }

            @Override
            public void videoStreamStop() {
            }
        }, mStreamId);

        mDescription = "[HYVODPlayer@" + mStreamId + "]";
        // Initial renderer settings. The mime is fixed to H.264 here, the hardware flags come from
        // the init parameters, and the VR style is set only when VR mode is on.
        HYMediaConfig config = new HYMediaConfig();
        config.setString("description", mDescription);
        config.setString("mime", "video/avc");
        config.setBoolean("hardDecode", initParam.enableHardwareDecoder);
        config.setBoolean("hevcHardDecode", initParam.enableHevcHardwareDecoder);
        config.setBoolean("textureView", initParam.viewType.equals(HYConstant.PlayerViewType.TextureView));
        config.setBoolean("resetHardDecoderIfSizeChanged", false);
        config.setBoolean("VRMode", initParam.enableVRMode);
        if (initParam.enableVRMode) {
            config.setObject("VRStyle", initParam.vrStyle);
        }

        // An external surface, when supplied, is handed to the renderer and flagged in the config.
        if (initParam.externalSurface != null) {
            config.setSurface(initParam.externalSurface);
            config.setBoolean("externalSurface", true);
        }
        if (mEnableNewRender){
            mCMediaPlayer.updateMediaConfig(config);
        } else {
            mMediaPlayer.updateMediaConfig(config);
        }
        if (mEnableNewRender){
            mCMediaPlayer.setRenderListener(new HYCMediaPlayer.OnRenderListener(){
                @Override
                public void onRenderStart() {
                    // Sets the render flag at once on the calling thread, then posts through
                    // mMsgHandler. The queued Playing state is released first and the
                    // VIDEO_RENDER_START event is sent after it, so the handler sees them in that
                    // order.
                    YCLog.info(TAG, "onRenderStart" + mDescription);
                    mIsRenderStarted = true;
                    mMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mCleanup.flush();

                            if(mVodPlayerEventHandler!=null) {
                                mVodPlayerEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                            }
                        }
                    });
                }
            });
        } else {
            mMediaPlayer.setRenderListener(new HYMediaPlayer.OnRenderListener() {
                @Override
                public void onRenderStart() {
                    // Same sequence as for the new renderer: set the flag, then post the flush of
                    // the deferred state followed by the render-start event.
                    YCLog.info(TAG, "onRenderStart" + mDescription);
                    mIsRenderStarted = true;
                    mMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mCleanup.flush();

                            if (mVodPlayerEventHandler != null) {
                                mVodPlayerEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Finds the definition whose name equals identifier in the stored video info and plays it. It
     * returns NONE without starting when no video info is set or no name matches.
     */
    @Override
    public HYConstant.CODEC_MIME_TYPE startPlayVideoInfoWithDefinition(String identifier) {

        YCLog.info(TAG, "startPlayVideoInfoWithDefinition:" + identifier);

        if (mVodVideoInfo == null) {
            YCLog.info(TAG, "startPlayVideoInfoWithDefinition failed, videoInfo is null");
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
        }

        HYConstant.HYVodStreamDefinition info =
                findVodStreamInfoList(identifier, mVodVideoInfo.videoDefinitions);
        if (info == null) {
            YCLog.info(TAG, "startPlayVideoInfoWithDefinition failed, "
                    + identifier + "not found in videoInfo");
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
        }

        return startPlayWithStreamDefinition(info);
    }

    /**
     * Builds the per-codec URL table and picks a codec. It then fills mVodStreamConfig with ts
     * info, IP list, line id and definition, and starts playback from position 0. It returns the
     * codec used, or NONE when nothing playable was found.
     */
    @Override
    public HYConstant.CODEC_MIME_TYPE startPlayWithStreamDefinition(HYConstant.HYVodStreamDefinition streamDefinition) {

        YCLog.info(TAG, "startPlayWithStreamDefinition:" + streamDefinition);

        HYVodUrlTuple tuple = prepareForPlay(streamDefinition);
        if (tuple.vodUrlInfoDict.isEmpty()) {
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
        }

        // Stored before the codec lookup, so the definition is recorded even when the forced codec
        // has no URL and NONE is returned below.
        mStreamDefinition = streamDefinition;

        // With forceH264 the codec is H.264 regardless of priority; otherwise the highest priority
        // wins. With default priorities and a table holding H264 (0) and H265 (1), maxPriority
        // gives H265. If H.264 is forced but the table lacks it, the lookup below yields null and
        // NONE is returned.
        HYConstant.CODEC_MIME_TYPE playerCodec =
                (streamDefinition.forceH264 ?
                        HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264 : maxPriority(tuple));
        HYVodUrlInfo urlInfo = tuple.vodUrlInfoDict.get(playerCodec);
        if (urlInfo == null) {
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
        }
        // Ts info is rebuilt only when there is none or when it belongs to another codec. Playing
        // the same codec again keeps the existing ts info, including any values the caller placed
        // in it.
        boolean checkArguments = mVodStreamConfig.getTsInfo() == null
                || mVodStreamConfig.getTsInfo().vodCodec != playerCodec;
        mVodCodec = playerCodec;
        if (checkArguments) {
            HyVodPlayerTsInfo vodTs = new HyVodPlayerTsInfo();
            vodTs.setLenOffsetFromByteRange(urlInfo.ts1Offset);
            vodTs.tsUrl = urlInfo.ts1Url;
            vodTs.vodCodec = playerCodec;
            mVodStreamConfig.setTsInfo(vodTs);
        }
        mVodStreamConfig.setIpList(urlInfo.ipList);
        if (isLineNotValid(mVodStreamConfig.getLineId()) && streamDefinition.lineIndex != 0) {
            mVodStreamConfig.setLineId(streamDefinition.lineIndex);
        }
        mVodStreamConfig.setDefinition(streamDefinition.definition);

        // A fresh play: resetViews is false, so the start request seeks to position 0.
        handlePlay(urlInfo.url, false, 0, urlInfo.extraParam);
        return mVodCodec;
    }

    /**
     * Same lookup as startPlayVideoInfoWithDefinition, then replays from playbackTimeInMs.
     */
    @Override
    public HYConstant.CODEC_MIME_TYPE startReplayVideoInfoWithDefinition(String identifier, long playbackTimeInMs) {

        YCLog.info(TAG, "startReplayVideoInfoWithDefinition:" + identifier);

        if (mVodVideoInfo == null) {
            YCLog.info(TAG, "startReplayVideoInfoWithDefinition failed, videoInfo is null");
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
        }

        HYConstant.HYVodStreamDefinition info =
                findVodStreamInfoList(identifier, mVodVideoInfo.videoDefinitions);
        if (info == null) {
            YCLog.info(TAG, "startReplayVideoInfoWithDefinition failed, "
                    + identifier + "not found in videoInfo");
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
        }

        return startReplayWithStreamDefinition(info, playbackTimeInMs);
    }

    /**
     * Works like startPlayWithStreamDefinition but prefers the codec already in use. It restarts
     * at playbackTimeInMs through innerReplay, which stops a running session first.
     */
    @Override
    public HYConstant.CODEC_MIME_TYPE startReplayWithStreamDefinition(HYConstant.HYVodStreamDefinition streamDefinition, long playbackTimeInMs) {

        YCLog.info(TAG, "startReplayWithStreamDefinition:" + streamDefinition
                + ", playbackTimeInMs:" + playbackTimeInMs);

        HYVodUrlTuple tuple = prepareForPlay(streamDefinition);
        if (tuple.vodUrlInfoDict.isEmpty()) {
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
        }

        mStreamDefinition = streamDefinition;

        // Example: the previous play used H265 and the new table holds only H264. The first lookup
        // finds nothing, so the codec is chosen again by forceH264 or maxPriority, and H264 is
        // used.
        HYConstant.CODEC_MIME_TYPE playerCodec =
                (streamDefinition.forceH264 ?
                        HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264 : mVodCodec);
        HYVodUrlInfo urlInfo = tuple.vodUrlInfoDict.get(playerCodec);
        if (urlInfo == null) {
            playerCodec =
                (streamDefinition.forceH264 ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264
                        : maxPriority(tuple));
            urlInfo = tuple.vodUrlInfoDict.get(playerCodec);
            if (urlInfo == null) {
                return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
            }
        }
        boolean checkArguments = mVodStreamConfig.getTsInfo() == null
                || mVodStreamConfig.getTsInfo().vodCodec != playerCodec;
        if (checkArguments) {
            HyVodPlayerTsInfo vodTs = new HyVodPlayerTsInfo();
            vodTs.setLenOffsetFromByteRange(urlInfo.ts1Offset);
            vodTs.tsUrl = urlInfo.ts1Url;
            vodTs.vodCodec = playerCodec;
            mVodStreamConfig.setTsInfo(vodTs);
        }
        mVodStreamConfig.setIpList(urlInfo.ipList);
        if (isLineNotValid(mVodStreamConfig.getLineId()) && streamDefinition.lineIndex != 0) {
            mVodStreamConfig.setLineId(streamDefinition.lineIndex);
        }
        mVodStreamConfig.setDefinition(streamDefinition.definition);

        // mVodCodec is updated only after the replay request, so innerReplay and the methods it
        // calls still see the previous codec.
        innerReplay(urlInfo.url, playbackTimeInMs, urlInfo.extraParam);

        mVodCodec = playerCodec;
        return playerCodec;
    }

    /**
     * Replays a raw URL without extra parameters. Codec and ts info in mVodStreamConfig are left
     * as they are.
     */
    @Override
    public void replay(String url, long playbackTimeInMs) {
        innerReplay(url, playbackTimeInMs, null);
    }

    /**
     * Switches the running stream to another definition. It keeps the current codec when the new
     * table has it; otherwise it chooses again and overwrites mVodCodec. The caller's streamConfig
     * receives IP list, line id and definition; mVodStreamConfig does not.
     */
    @Override
    public HYConstant.CODEC_MIME_TYPE switchStreamWithStreamDefinition(HYConstant.HYVodStreamDefinition streamDefinition, HYVodStreamConfig streamConfig) {

        YCLog.info(TAG, "switchStreamWithStreamDefinition:" + streamDefinition
                + ", config:" + streamConfig);

        HYVodUrlTuple tuple = prepareForPlay(streamDefinition);
        if (tuple.vodUrlInfoDict.isEmpty()) {
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
        }

        mStreamDefinition = streamDefinition;

        HYVodUrlInfo urlInfo = tuple.vodUrlInfoDict.get(mVodCodec);
        if (urlInfo == null) {
            mVodCodec = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
            // Falls back to H264 when the definition forces it, and otherwise to the
            // highest-priority codec in the table.
            mVodCodec = (streamDefinition.forceH264 ?
                    HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264 : maxPriority(tuple));
            urlInfo = tuple.vodUrlInfoDict.get(mVodCodec);
            if (urlInfo == null) {
                return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
            }
        }

        streamConfig.setIpList(urlInfo.ipList);
        if (isLineNotValid(streamConfig.getLineId()) && streamDefinition.lineIndex != 0) {
            streamConfig.setLineId(streamDefinition.lineIndex);
        }
        streamConfig.setDefinition(streamDefinition.definition);

        // The switch is asynchronous: mStreamId and mUrl change only when message 1110 reports
        // success. The value switchStream returns is not checked, and mVodCodec is returned either
        // way.
        switchStream(urlInfo.url, streamConfig);
        return mVodCodec;
    }

    /**
     * Preloads a definition into the caller's config. It returns the URL chosen before cleaning,
     * or null when no URL fits. stopPreload cleans URLs the same way startPreload does, so passing
     * this value back to it finds the entry.
     */
    @Override
    public String startPreloadWithStreamDefinition(HYConstant.HYVodStreamDefinition streamDefinition, HYVodStreamConfig streamConfig, boolean needPreDecode) {
        YCLog.info(TAG, "{HyPreload}startPreloadWithStreamDefinition:" + streamDefinition
                + ", configs:" + streamConfig
                + ", needPreDecode:" + needPreDecode);

        HYVodUrlTuple tuple = prepareForPlay(streamDefinition);
        if (tuple.vodUrlInfoDict.isEmpty()) {
            return null;
        }

        HYConstant.CODEC_MIME_TYPE playerCodec =
                (streamDefinition.forceH264 ?
                        HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264 : maxPriority(tuple));
        HYVodUrlInfo urlInfo = tuple.vodUrlInfoDict.get(playerCodec);
        if (urlInfo == null) {
            return null;
        }
        // A new ts info is always built here, with URL and byte range but no codec. The play paths
        // instead reuse an existing one when its codec matches.
        HyVodPlayerTsInfo vodTs = new HyVodPlayerTsInfo();
        vodTs.setLenOffsetFromByteRange(urlInfo.ts1Offset);
        vodTs.tsUrl = urlInfo.ts1Url;
        streamConfig.setTsInfo(vodTs);
        streamConfig.setIpList(urlInfo.ipList);
        if (isLineNotValid(streamConfig.getLineId()) && streamDefinition.lineIndex != 0) {
            streamConfig.setLineId(streamDefinition.lineIndex);
        }
        // The definition name is filled only when the caller left it null or empty; the play paths
        // always overwrite it.
        String configdef = streamConfig.getDefinition();
        if (configdef == null || configdef.length() == 0) {
            streamConfig.setDefinition(streamDefinition.definition);
        }

        // The URL is returned even when startPreload drops the request as a duplicate or because
        // that URL is already playing.
        startPreload(urlInfo.url, streamConfig, needPreDecode);
        return urlInfo.url;
    }

    /**
     * Looks up identifier the same way as the other by-name methods and delegates. It returns null
     * when there is no video info or no match.
     */
    @Override
    public String startPreloadWithVideoInfoDefinition(String identifier, HYVodStreamConfig config, boolean needPreDecode) {

        YCLog.info(TAG, "startPreloadWithVideoInfoDefinition:" + identifier);

        if (mVodVideoInfo == null) {
            YCLog.info(TAG, "startPreloadWithVideoInfoDefinition failed, videoInfo is null");
            return null;
        }

        HYConstant.HYVodStreamDefinition info =
                findVodStreamInfoList(identifier, mVodVideoInfo.videoDefinitions);
        if (info == null) {
            YCLog.info(TAG, "startPreloadWithVideoInfoDefinition failed, "
                    + identifier + "not found in videoInfo");
            return null;
        }

        return startPreloadWithStreamDefinition(info, config, needPreDecode);
    }

    /**
     * Looks up identifier and delegates to switchStreamWithStreamDefinition. It returns NONE when
     * there is no video info or no match.
     */
    @Override
    public HYConstant.CODEC_MIME_TYPE switchVideoInfoWithDefinition(String identifier, HYVodStreamConfig streamConfig) {

        YCLog.info(TAG, "switchVideoInfoWithDefinition:" + identifier + "config:" + streamConfig);

        if (mVodVideoInfo == null) {
            YCLog.info(TAG, "switchVideoInfoWithDefinition failed, videoInfo is null");
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
        }

        HYConstant.HYVodStreamDefinition info =
                findVodStreamInfoList(identifier, mVodVideoInfo.videoDefinitions);
        if (info == null) {
            YCLog.info(TAG, "switchVideoInfoWithDefinition failed, "
                    + identifier + "not found in videoInfo");
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
        }

        return switchStreamWithStreamDefinition(info, streamConfig);
    }

    /**
     * Linear scan that returns the first definition whose name equals identifier, or null.
     * identifier must not be null, since equals is called on it.
     */
    private HYConstant.HYVodStreamDefinition findVodStreamInfoList(String identifier,
            ArrayList<HYConstant.HYVodStreamDefinition> definitions) {
        for (HYConstant.HYVodStreamDefinition definition : definitions) {
            if (identifier.equals(definition.definition)) {
                return definition;
            }
        }
        return null;
    }

    /**
     * Only the time is kept; the boolean argument is not stored, and playRemote always sends true
     * together with the time.
     */
    public void setOnUiBegin(boolean onUiBegin, long onUiBeginTime) {
        mUIBeginTime = onUiBeginTime;
    }

    /**
     * The next remote start sends this time and then clears it.
     */
    @Override
    public void setBusinessBeginTime(long businessBeginTime) {
        mBussinessBeginTime = businessBeginTime;
    }

    /**
     * Stored until stopPlay; only playRemote reads the map.
     */
    public void setAdditionalType(String key, long value) {
        mAdditionalType.put(key, value);
        YCLog.info(TAG, "setAdditionalType, key: " + key + ", value: " + value);
    }

    private void setVodLineIdIfNeed(String url, HYVodStreamConfig streamConfig) {
        if (enableVodLineDetect() && isLineNotValid(streamConfig.getLineId())) {
            Map<String, String> paramMap = getUrlParameterWithUrl(url);
            String lineIdStr = paramMap.get(key);
            if (lineIdStr != null) {
                Integer lineId = tryParse(lineIdStr);
                if (lineId != null) {
                    YCLog.info(TAG, "setVodLineIdIfNeed replace vod lineId:"
                            + streamConfig.getLineId() + " -> " + lineId);
                    streamConfig.setLineId(lineId);
                }
            }
        }
    }

    /**
     * Strips the line-id parameter when detection is enabled, so play, switch, preload and stop
     * calls all work with URLs that lack it. Otherwise the URL is returned unchanged.
     */
    private String removeParamIfNeed(String url) {
        if (enableVodLineDetect()) {
            Set<String> removeParams = new HashSet<>();
            removeParams.add(key);
            String newUrl = removeParams(url, removeParams);
            YCLog.info(TAG, "removeParamIfNeed removeParams:" + removeParams + " -> " + newUrl);
            url = newUrl;
        }
        return url;
    }

    /**
     * Returns null instead of throwing for any text Integer.parseInt rejects, which includes null,
     * an empty string and values beyond int range. Example: "12" gives 12, and "3000000000" gives
     * null.
     */
    public static Integer tryParse(String value) {
        int retVal;
        try {
            retVal = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            return null;
        }
        return retVal;
    }

    /**
     * Reads the SDK config on every call. Any integer other than 0 turns detection on; a missing,
     * non-numeric or zero value leaves it off.
     */
    private boolean enableVodLineDetect() {
        String configStr = HYMedia.getInstance().getSdkConfig("enableVodLineDetect");
        Integer config = null;
        if (configStr != null) {
            config = tryParse(configStr);
        }
        return config != null && config != 0;
    }

    /**
     * Reads the priority from SDK config, falling back to defaultValue when the key is absent or
     * not an integer. Negative values are kept as given.
     */
    private int vodPriorityFor(String key, int defaultValue) {
        String configStr = HYMedia.getInstance().getSdkConfig(key);
        Integer config = null;
        if (configStr != null) {
            config = tryParse(configStr);
        }
        return config != null ? config : defaultValue;
    }

    /**
     * H.264 is fixed at 0 in prepareForPlay. With these defaults, AV1 (2) outranks H.265 (1),
     * which outranks H.264.
     */
    private int h265VodPriority() {
        return vodPriorityFor("h265VodPriority", 1);
    }

    private int av1VodPriority() {
        return vodPriorityFor("av1VodPriority", 2);
    }

    /**
     * Same parsing as enableVodLineDetect, for any key: only a non-zero integer counts as enabled.
     */
    private boolean isVodEnableFor(String key) {
        String configStr = HYMedia.getInstance().getSdkConfig(key);
        Integer config = null;
        if (configStr != null) {
            config = tryParse(configStr);
        }
        return config != null && config != 0;
    }

    private boolean isH265VodEnable() {
        return isVodEnableFor("enableH265Vod");
    }

    private boolean isAV1VodEnable() {
        return isVodEnableFor("enableAV1Vod");
    }

    /**
     * Both 0 and 99999 are treated as no line id, so either may be replaced by a line id from the
     * definition or the URL.
     */
    private boolean isLineNotValid(long lineId) {
        return lineId == 0L || lineId == 99999L;
    }

    /**
     * Builds the per-codec URL table for one definition. Codec strings map to types, and each
     * codec is enabled or not according to engine support and SDK config. Each stream info that
     * names an enabled codec and has a non-empty URL for the wanted container becomes an entry
     * with its priority. An empty table makes every caller give up.
     */
    private HYVodUrlTuple prepareForPlay(HYConstant.HYVodStreamDefinition streamDefinition) {
        Map<String, HYConstant.CODEC_MIME_TYPE> mimeTypeMap =
                new HashMap<>();
        mimeTypeMap.put("h265", HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265);
        mimeTypeMap.put("h264", HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        mimeTypeMap.put("av1", HYConstant.CODEC_MIME_TYPE.CODEC_MINE_AV1);

        // A numeric definition name becomes the resolution level passed to the HEVC support query.
        // A non-numeric name uses level 0 and leaves bitrates to the stream infos.
        Integer resolutionLevel = tryParse(streamDefinition.definition);
        int level = resolutionLevel != null ? resolutionLevel : 0;

        //support level enum value
        int hevcSupportCommonHevcResolution =
                HYMedia.getInstance().queryHevcSupport(level);

        //hevc can be disabled, using enableH265Vod on demand
        boolean h265VodEnable = isH265VodEnable();
        //av1 can be disabled, using enableAV1Vod on demand
        boolean av1VodEnable = isAV1VodEnable();

        Map<HYConstant.CODEC_MIME_TYPE, Boolean> enableForCodec =
                new HashMap<>();
        // H.265 needs both a positive engine answer for this level and the SDK switch. H.264 is
        // always allowed, and AV1 depends on its SDK switch alone.
        enableForCodec.put(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265,
                (hevcSupportCommonHevcResolution > 0) && h265VodEnable);
        enableForCodec.put(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264, true);
        enableForCodec.put(HYConstant.CODEC_MIME_TYPE.CODEC_MINE_AV1, av1VodEnable);

        Map<HYConstant.CODEC_MIME_TYPE, Integer> priorityForCodec =
                new HashMap<>();

        priorityForCodec.put(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265, h265VodPriority());
        priorityForCodec.put(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264, 0);
        priorityForCodec.put(HYConstant.CODEC_MIME_TYPE.CODEC_MINE_AV1, av1VodPriority());

        HYVodUrlTuple tuple = new HYVodUrlTuple();
        // MP4 definitions take mp4Url and mp4IpList; every other type takes the m3u8 fields.
        boolean useMp4Url = (streamDefinition.vodType == HYConstant.HYVOD_TYPE.MP4);
        tuple.forceUseCodec =
                (streamDefinition.forceH264 ?
                        HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264
                        : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE);
        Map<HYConstant.CODEC_MIME_TYPE, HYVodUrlInfo> resultByCodec =
                new HashMap<>();
        for (HYConstant.HYVodStreamInfo streamInfo : streamDefinition.videoStreamInfos) {
            HYVodUrlInfo urlInfo = new HYVodUrlInfo();
            HYConstant.CODEC_MIME_TYPE mimeType =
                    HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
            // Codec names must match h265, h264 or av1 exactly; any other name, or no name, skips
            // the entry.
            if (streamInfo.codec != null && mimeTypeMap.get(streamInfo.codec) != null) {
                mimeType = mimeTypeMap.get(streamInfo.codec);
            } else {
                continue;
            }
            if (enableForCodec.get(mimeType) == null || !enableForCodec.get(mimeType)) {
                continue;
            }
            String codecUrl = useMp4Url ? streamInfo.mp4Url : streamInfo.m3u8Url;
            urlInfo.url = codecUrl;
            if (urlInfo.url == null || urlInfo.url.length() == 0) {
                continue;
            }
            int urlPriority = priorityForCodec.get(mimeType) != null ? priorityForCodec.get(mimeType) : 0;
            // Example: definition "1080" with a stream bitrate of 2500 stores 1080, while
            // definition "hd" stores 2500.
            urlInfo.bitrate = (resolutionLevel != null ? resolutionLevel : streamInfo.bitrate);
            urlInfo.ts1Url = streamInfo.ts1Url;
            urlInfo.ts1Offset = streamInfo.ts1Offset;
            urlInfo.ipList = useMp4Url ? streamInfo.mp4IpList : streamInfo.m3u8IpList;
            urlInfo.extraParam = streamInfo.extraParam;
            urlInfo.priority = urlPriority;
            // Entries are keyed by codec, so when two stream infos share a codec only the later
            // one remains.
            resultByCodec.put(mimeType, urlInfo);
        }
        tuple.vodUrlInfoDict = resultByCodec;

        return tuple;
    }

    /**
     * Restarts playback at a given position. A running session is stopped first, using the stored
     * mute flag, and stream configs are sent again. The seek and start-time keys are then written
     * into the config map, and handlePlay is called with resetViews true.
     */
    private void innerReplay(String url, long playbackTimeInMs, Map<String, String> extraParam) {
        YCLog.info(TAG, "rePlay url:" + url + " playback time: " + playbackTimeInMs + " state:" + mIsStart + mDescription);
        if (mIsStart.get()) {
            YCLog.error(TAG, "rePlay not match with stopPlay" + mDescription);
            stopPlay(mMuteAudioStream);
        }
        if (mStreamId != 0) {
            Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
            configs.put(1501, mVodStreamConfig.isForceIpv6() ? 1 : 0);
            configs.put(4103, mVodStreamConfig.getIsFreeData() ? 1 : 0);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(appId, configs, mStreamId));
            setVideoStreamConfigs();
        }

        // The keys are written into the map returned by getMap and set back with setMap. They
        // therefore remain in mVodStreamConfig and are copied into later start requests unless
        // those overwrite them.
        Map<String, String> paramMap = mVodStreamConfig.getMap();
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        paramMap.put(tagSeekTo, Long.toString(playbackTimeInMs));
        paramMap.put(tagExteranlStartTime, Long.toString(mVodStreamConfig.getStartTime()));
        // Current wall-clock time in milliseconds, sent as the UI start time.
        paramMap.put(tagUIStartTime, Long.toString(Calendar.getInstance().getTimeInMillis()));
        mVodStreamConfig.setMap(paramMap);

        handlePlay(url, true, playbackTimeInMs, extraParam);
    }

    /**
     * Stores the video info used by the by-name methods and sends it to the engine; null is
     * ignored and the previous info is kept. With line detection on, the caller's definitions are
     * changed in place. A missing line index is taken from the first stream's URL, m3u8 before
     * mp4, and the line-id parameter is stripped from every URL.
     */
    @Override
    public void setVodVideoInfo(HYConstant.HYVodVideoInfo videoInfo) {
        YCLog.info(TAG, "setVodVideoInfo:"+ videoInfo);
        if (videoInfo == null) {
            return;
        }

        if (enableVodLineDetect()) {
            for (HYConstant.HYVodStreamDefinition definition : videoInfo.videoDefinitions) {
                // Definitions without stream infos are skipped, so their line index and URLs stay
                // as given.
                if (definition.videoStreamInfos.size() > 0) {
                    if (isLineNotValid(definition.lineIndex)) {
                        HYConstant.HYVodStreamInfo streamInfo = definition.videoStreamInfos.get(0);
                        String url = streamInfo.m3u8Url;
                        if (url == null) {
                            url = streamInfo.mp4Url;
                        }
                        if (url == null) {
                            continue;
                        }
                        Map<String, String> paramMap = getUrlParameterWithUrl(url);
                        String lineIdStr = paramMap.get(key);
                        if (lineIdStr != null) {
                            Integer lineId = tryParse(lineIdStr);
                            if (lineId != null) {
                                YCLog.info(TAG, "setVodLineIdIfNeed replace vod "
                                        + definition.definition + " lineId:"
                                        + definition.lineIndex + " -> " + lineId);
                                definition.lineIndex = lineId;
                            }
                        }
                    }
                    // Stripping runs for every stream info of the definition, even when its line
                    // index was already valid, so later playback gets URLs without the parameter.
                    for (HYConstant.HYVodStreamInfo streamInfo : definition.videoStreamInfos) {
                        String m3u8 = streamInfo.m3u8Url;
                        if (m3u8!=null) streamInfo.m3u8Url = removeParamIfNeed(m3u8);
                        String mp4 = streamInfo.mp4Url;
                        if (mp4!=null) streamInfo.mp4Url = removeParamIfNeed(mp4);
                    }
                }
            }
        }

        mVodVideoInfo = videoInfo;
        mMedia.requestMethod(new YCMediaRequest.YCSetVodVideoInfo(mStreamId, mVodVideoInfo));
    }

    @Override
    public HYConstant.HYVodVideoInfo getVodVideoInfo() {
        return mVodVideoInfo;
    }

    /**
     * Sends the decoder and VR flags for whatever mStreamId holds at call time. That is why the
     * play paths call it again after mStreamId may have switched to a preloaded id. The VR style
     * is sent only when VR is on and a style is set.
     */
    private void setVideoStreamConfigs() {
        Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
        configs.put(3000, mInitParam.enableHardwareDecoder?1:0);
        configs.put(3001, mInitParam.enableHevcHardwareDecoder?1:0);
        configs.put(123, mInitParam.enableHardwareDecoder?1:0);
        configs.put(126, mInitParam.enableHevcHardwareDecoder?1:0);
        configs.put(128, mInitParam.enableVRMode?1:0);
        if (mInitParam.enableVRMode && mInitParam.vrStyle != null){
            configs.put(129, mInitParam.vrStyle.getValue());
        }
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(appId, configs, mStreamId));
    }

    /**
     * The reason argument is not used, and 0 is returned even when handlePlay rejects the URL.
     */
    @Override
    public int start(String url, HYConstant.PULL_STREAM_REASON reason) {
        handlePlay(url, false, 0, null);
        return 0;
    }

    /**
     * This player does not support private-stream playback, so this overload always throws.
     */
    @Override
    public int start(String url, HYConstant.LINK_MIC_TYPE linkMicType, String extraParam) {
        throw new UnsupportedOperationException("HYVODPlayer not support play HY private stream");
    }

    /**
     * This overload does nothing and returns -1.
     */
    @Override
    public int start(String url, int[] mediaOptions) {
        return -1;
    }

    /**
     * Plays url from the start and returns 0 whatever handlePlay does.
     */
    public int start(String url) {
        handlePlay(url, false, 0, null);
        return 0;
    }

    /**
     * Plays url seeking to ts without stopping a running session. While a session is started, the
     * play path logs the mismatch and returns.
     */
    public void startRePlay(String url, long ts) {
        handlePlay(url, true, ts, null);
    }

    /**
     * Rejects null or empty URLs and removes leading blanks. URLs that Utils.checkIsNetworkUrl
     * accepts go to playRemote with the seek time and extra parameters; everything else goes to
     * playLocal, which uses neither.
     */
    private void handlePlay(String url, boolean resetViews, long ts, Map<String, String> extraParam) {
        if (url == null || url.length() <= 0) {
            YCLog.error(TAG,"handlePlay failed. invalid url. url=" + (url==null?"null":url));
            return;
        }
        url = handlePlayURL(url);

        if (Utils.checkIsNetworkUrl(url)) {
            playRemote(url, resetViews, ts, extraParam);
        } else {
            playLocal(url, resetViews);
        }
    }

    /**
     * Starts a local file without a parameter map, without a preload lookup and without sending
     * stream configs again.
     */
    private void playLocal(String url) {
        YCLog.info(TAG, "startLocalPlay url:" + url + mDescription);
        if (mIsStart.get()) {
            YCLog.error(TAG, "startPlay not match with stopPlay" + mDescription);
            return;
        }

        YCLog.info(TAG, "streamType: " + streamType + " url: "+ url);
        mUrl = url;
        mDataSource = new HYMDataSource(mStreamId);
        if (mEnableNewRender){
            mCMediaPlayer.setDataSource(mDataSource);
            mCMediaPlayer.start();
        }else {
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }

        Vector<Integer> supportedTypes = new Vector<Integer>();
        supportedTypes.clear();
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(
                HYConstant.STREAM_MODE_TYPE.VOD_LOCAL.getType(),
                0L,
                0L,
                0,
                url.getBytes(),
                0,
                null,
                null,
                mStreamId,
                0,
                0,
                0,
                HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM,
                supportedTypes,
                mVodStreamConfig.getTsInfo(),
                null
        ));
        mIsStart.set(true);
    }

    /**
     * Starts a local file and takes over a preloaded stream id when the URL is in mPreloadMap. The
     * config map is copied, so per-start keys do not leak into mVodStreamConfig. The seek is
     * forced to 0 only for a fresh play, so a replay keeps the position that innerReplay wrote
     * into the map.
     */
    private void playLocal(String url, boolean resetViews) {
        YCLog.info(TAG, "startLocalPlay url:" + url + mDescription);
        if (mIsStart.get()) {
            YCLog.error(TAG, "startPlay not match with stop play " + mDescription);
            return;
        }
        boolean isPreplaying = false;
        if (mPreloadMap.containsKey(url)) {
            isPreplaying = true;
            // Taking over the preload replaces mStreamId, so from here on the data source, the
            // configs and message filtering all use the preloaded stream. The map entry is
            // removed, so release no longer stops it as a preload.
            mStreamId = mPreloadMap.get(url);
            mPreloadMap.remove(url);
            YCLog.info(TAG, "{HyPreload}startPlay use preload:" + url + ", streamId:" + mStreamId + mDescription);
        }

        YCLog.info(TAG, "streamType: " + streamType + " url: "+ url);
        mUrl = url;
        mDataSource = new HYMDataSource(mStreamId);
        if (mEnableNewRender){
            mCMediaPlayer.setDataSource(mDataSource);
            mCMediaPlayer.start();
        }else {
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }

        Map<String, String> paramMap = new HashMap<>();
        if (mVodStreamConfig.getMap() != null) {
            mapCopy(paramMap, mVodStreamConfig.getMap());
        }
        if (!resetViews) {
            paramMap.put(tagSeekTo, Long.toString(0));
        }

        if (mStreamId != 0) {
            setVideoStreamConfigs();
        }
        Vector<Integer> supportedTypes = new Vector<Integer>();
        supportedTypes.clear();
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(
                HYConstant.STREAM_MODE_TYPE.VOD_LOCAL.getType(),

                0L, //streamId
                0L, //subSid
                0, //subType
                url.getBytes(), //stream
                0, //defaultCodeRate
                null, //ips
                paramMap, // map
                mStreamId, //streamId
                (mVodStreamConfig.getAutoBitrate() ? 1 : 0), //autoBitrate
                0, //gameId
                0, //linkMicType
                0, //iHideUid
                HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM, //reason
                supportedTypes, //supportedTypes
                mVodStreamConfig.getTsInfo(), //tsInfo
                null //extraParams
        ));

        // Tells the engine to turn the preload session into the playing one, after the start
        // request.
        if (isPreplaying) {
            mMedia.requestMethod(new YCMediaRequest.YCVodPreloadToPlaying(mStreamId));
        }
        // Set last, so the started flag becomes true only once the start request has been sent.
        mIsStart.set(true);
    }

    private String handlePlayURL(String url) {
        String pattern = "\\s*";

        // strip leading spaces and tabs
        while (!url.isEmpty() && (url.substring(0, 1).contains(" ") || url.substring(0, 1).contains("\t"))) {
            url = url.replaceFirst(pattern, "");
        }

        return url;
    }

    /**
     * Starts a network stream. It fills the line id from the URL before stripping that parameter,
     * takes over a preload for the cleaned URL, sends stream configs again and attaches a data
     * source. It then builds a parameter map with seek position, timing, line, scene, definition,
     * audio and subtitle values, plus view-path extras, and sends the start request.
     */
    private void playRemote(String url, boolean resetViews, long ts, Map<String, String> extraParam) {
        YCLog.info(TAG, "playRemote url:" + url + mDescription);
        if (mIsStart.get()) {
            YCLog.error(TAG, "playRemote not match with stopPlay" + mDescription);
            return;
        }

        // The line id must be read before removeParamIfNeed deletes it from the URL; in the
        // opposite order it would be lost.
        setVodLineIdIfNeed(url, mVodStreamConfig);
        url = removeParamIfNeed(url);

        boolean isPreplaying = false;
        // The cleaned URL matches the key startPreload stored, because that method applies the
        // same cleaning.
        if (mPreloadMap.containsKey(url)) {
            isPreplaying = true;
            mStreamId = mPreloadMap.get(url);
            mPreloadMap.remove(url);
            YCLog.info(TAG, "{HyPreload}playRemote use preload:" + url + ", streamId:" + mStreamId + mDescription);
        }

        if (mStreamId != 0) {
            Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
            configs.put(1501, mVodStreamConfig.isForceIpv6() ? 1 : 0);
            configs.put(4103, mVodStreamConfig.getIsFreeData() ? 1 : 0);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(appId, configs, mStreamId));
            setVideoStreamConfigs();
        }
        mUrl = url;
        mDataSource = new HYMDataSource(mStreamId);
        if (mEnableNewRender){
            mCMediaPlayer.setDataSource(mDataSource);
            mCMediaPlayer.start();
        }else {
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }

        Map<String, String> paramMap = new HashMap<>();
        if (mVodStreamConfig.getMap() != null) {
            mapCopy(paramMap, mVodStreamConfig.getMap());
        }
        // The seek value is chosen below. A replay with ts above 0 seeks to ts; otherwise live-VOD
        // mode uses the config's seek position; otherwise the seek is 0. Example: innerReplay at
        // 5000 sends 5000, replay at 0 outside live-VOD mode sends 0, and live-VOD with seek
        // position 12000 and no replay time sends 12000.
        paramMap.put(tagSeekTo, Long.toString(0));

        // Sent once for the new stream id and then cleared, so a second start does not report the
        // same UI begin time.
        if (mUIBeginTime != 0) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, mStreamId));
            mUIBeginTime = 0;
        }

        if(mBussinessBeginTime != 0){
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnBusinessBegin(true, mBussinessBeginTime, mStreamId));
            mBussinessBeginTime = 0;
        }

        if (resetViews && (ts > 0)) {
            paramMap.put(tagSeekTo, Long.toString(ts));
        } else if (mVodStreamConfig.getLiveVodMode()) {
            paramMap.put(tagSeekTo, Long.toString(mVodStreamConfig.getSeekPosition()));
        } else if (!resetViews) {
            paramMap.put(tagSeekTo, Long.toString(0));
        }

        // Builds one JSON object from mAdditionalType, for example {"k":5}. If JSON construction
        // throws, the exception is logged and the key is left out.
        try {
            JSONObject jsonObject = new JSONObject();
            for (String key : mAdditionalType.keySet()) {
                jsonObject.put(key, mAdditionalType.get(key).longValue());
            }
            String jsonStr = jsonObject.toString();
            paramMap.put(tagJsonConfig, jsonStr);
        } catch (JSONException e) {
            YCLog.info(TAG, "JsonObject exception: " + e);
        }
        // Values come straight from mVodStreamConfig and may be null, for example the domain or
        // the definition; HashMap accepts null values.
        paramMap.put(tagPreloadInfo, mVodStreamConfig.getPreloadStr());
        paramMap.put(tagExteranlStartTime, Long.toString(mVodStreamConfig.getStartTime()));
        paramMap.put(tagUIStartTime, Long.toString(Calendar.getInstance().getTimeInMillis()));
        paramMap.put(tagLiveVodMode, mVodStreamConfig.getLiveVodMode() ? "1" : "0");
        paramMap.put(tagLiveVodDomain, mVodStreamConfig.getLiveVodDomain());
        paramMap.put(tagVideoSourceId, Long.toString(mVodStreamConfig.getVideoSourceId()));
        paramMap.put(tagLineId, Long.toString(mVodStreamConfig.getLineId()));
        paramMap.put(tagSceneId, Long.toString(mVodStreamConfig.getSceneId()));
        paramMap.put(tagDefinition, mVodStreamConfig.getDefinition());
        // Volume and audio-level keys are sent only after those values were set on the player; the
        // open flag is 1 or 0.
        if (mVolumeDb!=null)paramMap.put(tagVolumeDb, Long.toString(mVolumeDb));
        if(mSetAudioLevelValue!=null){
            paramMap.put(tagAudioLevel, Long.toString(mSetAudioLevelValue));
            paramMap.put(tagAudioLevelOpen, Long.toString(bSetAudioLevel?1:0));
        }

        paramMap.put(tagVodSubtitleUrl, mVodStreamConfig.getSubtitleUrl());

        Vector<Integer> supportedTypes = new Vector<Integer>();
        supportedTypes.clear();

        // When the handler returns view-path info, its four fields are added, with null read as
        // empty. They go into the caller's extraParam map, which is changed in place, or into a
        // new map when none was given. Otherwise extraParam is passed through unchanged.
        Map<String, String> extParam = null;
        if (mVodPlayerEventHandler != null) {
            HYConstant.ViewPathInfo viewPathInfo = mVodPlayerEventHandler.onRequestViewPathInfo();
            if (viewPathInfo != null) {
                extParam = extraParam;
                if (extParam == null) {
                    extParam = new HashMap<String, String>();
                }
                extParam.put(
                        "cur_page",
                        ((viewPathInfo.curPage != null) ? viewPathInfo.curPage : "")
                );
                extParam.put(
                        "cur_location",
                        ((viewPathInfo.curLocation != null) ? viewPathInfo.curLocation : "")
                );
                extParam.put(
                        "pre_page",
                        ((viewPathInfo.prePage != null) ? viewPathInfo.prePage : "")
                );
                extParam.put(
                        "pre_location",
                        ((viewPathInfo.preLocation != null) ? viewPathInfo.preLocation : "")
                );
            } else {
                extParam = extraParam;
            }
        } else {
            extParam = extraParam;
        }

        mMedia.requestMethod(new YCMediaRequest.YCStartStream(
                streamType,

                0L, //streamId
                0L, //subSid
                0, //subType
                url.getBytes(), //stream
                mVodStreamConfig.getDefaultCodeRate(), //defaultCodeRate
                mVodStreamConfig.getIpList(), //ips
                paramMap, // map
                mStreamId, //streamId
                (mVodStreamConfig.getAutoBitrate() ? 1 : 0),// autoBitrate
                mVodStreamConfig.getGameId(), //gameId
                0, //linkMicType
                0, //iHideUid
                HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM, //reason
                supportedTypes, //supportedTypes
                mVodStreamConfig.getTsInfo(), //tsInfo
                extParam //extraParams
        ));

        if (isPreplaying) {
            mMedia.requestMethod(new YCMediaRequest.YCVodPreloadToPlaying(mStreamId));
        }

        mIsStart.set(true);
    }
    /**
     * Copies every entry of source into target, overwriting existing keys and turning null values
     * into empty strings. A null source copies nothing. Callers in this class always pass a new
     * map as target.
     */
    public static void mapCopy(Map<String,String> target,Map<String,String> source) {
        if (target == null) {
            target = new HashMap<>();
        }

        if (source==null) {
            return ;
        }

        for (String key: source.keySet()) {
            target.put(key,source.get(key)!=null ? source.get(key):"");
        }
    }
    /**
     * Starts a file-list playback at BeginTime and takes over a preload when the URL matches.
     * Unlike playRemote and playLocal, it writes the seek into the map from getMap without copying
     * it first.
     */
    @Override
    public void playFilelist(String url, long BeginTime) {
        YCLog.info(TAG, "startFilelist url:" + url + mDescription);
        if (mIsStart.get()) {
            YCLog.error(TAG, "startPlay not match with stop play " + mDescription);
            return;
        }
        boolean isPreplaying = false;
        if (mPreloadMap.containsKey(url)) {
            isPreplaying = true;
            mStreamId = mPreloadMap.get(url);
            mPreloadMap.remove(url);
            YCLog.info(TAG, "{HyPreload}startPlay use preload:" + url + ", streamId:" + mStreamId + mDescription);
        }

        YCLog.info(TAG, "streamType: " + streamType + " url: "+ url);
        mUrl = url;
        mDataSource = new HYMDataSource(mStreamId);
        if (mEnableNewRender){
            mCMediaPlayer.setDataSource(mDataSource);
            mCMediaPlayer.start();
        }else {
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }

        Map<String, String> map = mVodStreamConfig.getMap();
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(tagSeekTo, Long.toString(BeginTime));

        Vector<Integer> supportedTypes = new Vector<Integer>();
        supportedTypes.clear();
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(
                HYConstant.STREAM_MODE_TYPE.VOD_FILE_LIST.getType(),

                0L, //streamId
                0L, //subSid
                0, //subType
                url.getBytes(), //stream
                0, //defaultCodeRate
                null, //ips
                map, // map
                mStreamId, //streamId
                (mVodStreamConfig.getAutoBitrate() ? 1 : 0),// autoBitrate
                0, //gameId
                0, //linkMicType
                0, //iHideUid
                HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM, //reason
                supportedTypes, //supportedTypes
                mVodStreamConfig.getTsInfo(), //tsInfo
                null //extraParams
        ));
        if (isPreplaying) {
            mMedia.requestMethod(new YCMediaRequest.YCVodPreloadToPlaying(mStreamId));
        }
        mIsStart.set(true);
    }

    /**
     * Starts an extended file-list playback at file index fileIndex and time BeginTime. There is
     * no preload lookup, and both keys are written into the map from getMap without copying it.
     */
    @Override
    public void playFilelistEX(String url, int fileIndex, long BeginTime) {
        YCLog.info(TAG, "startFilelist url:" + url + mDescription);
        if (mIsStart.get()) {
            YCLog.error(TAG, "startPlay not match with stop play " + mDescription);
            return;
        }

        mUrl = url;
        mDataSource = new HYMDataSource(mStreamId);
        if (mEnableNewRender){
            mCMediaPlayer.setDataSource(mDataSource);
            mCMediaPlayer.start();
        }else {
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }

        Map<String, String> map = mVodStreamConfig.getMap();
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(tagFileIndex, Integer.toString(fileIndex));
        map.put(tagSeekTo, Long.toString(BeginTime));

        Vector<Integer> supportedTypes = new Vector<Integer>();
        supportedTypes.clear();
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(
                HYConstant.STREAM_MODE_TYPE.VOD_FILE_LIST_EX.getType(),

                0L, //streamId
                0L, //subSid
                0, //subType
                url.getBytes(), //stream
                0, //defaultCodeRate
                null, //ips
                map, // map
                mStreamId, //streamId
                (mVodStreamConfig.getAutoBitrate() ? 1 : 0),// autoBitrate
                0, //gameId
                0, //linkMicType
                0, //iHideUid
                HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM, //reason
                supportedTypes, //supportedTypes
                mVodStreamConfig.getTsInfo(), //tsInfo
                null //extraParams
        ));

        mIsStart.set(true);
    }

    /**
     * Requests a switch from the current stream to url on a newly allocated stream id. The line id
     * is filled on the given config before the URL is cleaned, and a null config falls back to
     * mVodStreamConfig. Returns 0 when there is no current stream and 1 once the request is sent;
     * the result arrives later as message 1110.
     */
    @Override
    public long switchStream(String url, HYVodStreamConfig streamConfig) {
        if (streamConfig != null) {
            setVodLineIdIfNeed(url, streamConfig);
        }
        url = removeParamIfNeed(url);

        if (0 == mStreamId) {
            YCLog.info(TAG, "switchStream failed by mStreamId is zero");
            return 0L;
        }

        YCLog.info(TAG, "switchStream url: " + url+ " streamId:" + mStreamId + mDescription);
        mBackupUrl = url;
        Map<String, String> paramMap = new HashMap<>();
        if (streamConfig == null) {
            streamConfig = mVodStreamConfig;
        }
        if (streamConfig.getMap() != null) {
            mapCopy(paramMap, streamConfig.getMap());
        }
        // The seek key is set only in live-VOD mode; otherwise any seek value in the copied map is
        // sent as is.
        if (streamConfig.getLiveVodMode()) {
            paramMap.put(tagSeekTo, Long.toString(streamConfig.getSeekPosition()));
        }
        paramMap.put(tagPreloadInfo, streamConfig.getPreloadStr());
        paramMap.put(tagExteranlStartTime, Long.toString(streamConfig.getStartTime()));
        paramMap.put(tagUIStartTime, Long.toString(Calendar.getInstance().getTimeInMillis()));
        paramMap.put(tagLiveVodMode, streamConfig.getLiveVodMode() ? "1" : "0");
        paramMap.put(tagLiveVodDomain, streamConfig.getLiveVodDomain());
        paramMap.put(tagVideoSourceId, Long.toString(streamConfig.getVideoSourceId()));
        paramMap.put(tagLineId, Long.toString(streamConfig.getLineId()));
        paramMap.put(tagSceneId, Long.toString(streamConfig.getSceneId()));
        paramMap.put(tagDefinition, streamConfig.getDefinition());
        if (mVolumeDb!=null)paramMap.put(tagVolumeDb, Long.toString(mVolumeDb));
        if(mSetAudioLevelValue!=null){
            paramMap.put(tagAudioLevel, Long.toString(mSetAudioLevelValue));
            paramMap.put(tagAudioLevelOpen, Long.toString(bSetAudioLevel?1:0));
        }
        // Unlike playRemote, an empty or null subtitle URL is left out.
        String subtitle = streamConfig.getSubtitleUrl();
        if (subtitle != null && subtitle.length() > 0) {
            paramMap.put(tagVodSubtitleUrl, subtitle);
        }
        long preloadStreamId = mMedia.getStreamID(streamType, 0, 0, null);
        // The new stream receives the current trick speed before the switch is requested.
        if (mTrickPlaySpeed != 0) {
            mMedia.requestMethod(new YCMediaRequest.YCVodSetTrickPlaySpeed(preloadStreamId, mTrickPlaySpeed, url.getBytes()));
        }
        mMedia.requestMethod(new YCMediaRequest.YCSwitchVodStream(preloadStreamId, mStreamId,
                0 , streamConfig.getDefaultCodeRate(), url,
                streamConfig.getIpList(), paramMap,
                (streamConfig.getAutoBitrate()? 1: 0)));
        // The view-path heartbeat is registered for the new stream id right away, before the
        // switch is confirmed.
        setViewPathToStreamId(preloadStreamId);
        return 1L;
    }

    /**
     * Applies to mUrl of the current stream; after stop, mUrl is empty and an empty byte array is
     * sent.
     */
    @Override
    public void setPlayCodeRate(Long playCodeRate) {
        YCLog.info(TAG, "mStreamId:"+mStreamId + " url:" + mUrl + "setPlayCodeRate:"+ playCodeRate);
        mMedia.requestMethod(
                new YCMediaRequest.YCSetPlayCodeRate(mStreamId, mUrl.getBytes(), playCodeRate)
        );
    }

    /**
     * Sends the query and returns the code rate held by the request object after requestMethod
     * returns.
     */
    @Override
    public long getPlayCodeRate(){
        YCLog.info(TAG, "mStreamId:"+mStreamId + " url:" + mUrl + "getPlayCodeRate");
        YCMediaRequest.YCGetPlayCodeRate getPlayCodeRate = new YCMediaRequest.YCGetPlayCodeRate(mStreamId, mUrl.getBytes());
        mMedia.requestMethod(getPlayCodeRate);
        return getPlayCodeRate.getCodeRate();
    }

    /**
     * Defaults needPreDecode to true.
     */
    @Override
    @Deprecated
    public void startPreload(String url, HYVodStreamConfig streamConfig) {
        startPreload(url, streamConfig, true);
    }

    /**
     * Starts buffering url ahead of playback. The URL is cleaned and checked, and duplicates of
     * the playing URL or of an existing preload are ignored. Network URLs get the full parameter
     * map, and the URL-to-id pair is recorded before the engine request. When mStreamId is
     * positive, it is used for the preload instead of the freshly allocated id.
     */
    @Override
    public void startPreload(String url, HYVodStreamConfig streamConfig, boolean needPreDecode) {

        setVodLineIdIfNeed(url, streamConfig);
        url = removeParamIfNeed(url);

        if (url == null || url.length() <= 0) {
            YCLog.error(TAG, "{HyPreload}startPreload failed. invalid url. url=" + (url == null ? "null" : url));
            return;
        }

        url = handlePlayURL(url);
        boolean isRealTimeStream = Utils.checkIsNetworkUrl(url);

        // mUrl holds the cleaned URL of the running stream, so cleaned URLs are compared. After
        // stop, mUrl is empty and never matches.
        if (mUrl.equals(url)) {
            YCLog.info(TAG, "{HyPreload}startPreload player already start" + mDescription);
            return;
        }
        if (mPreloadMap.containsKey(url)) {
            YCLog.info(TAG, "{HyPreload}startPreload player already preload" + mDescription);
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        if (streamConfig.getMap() != null) {
            mapCopy(paramMap, streamConfig.getMap());
        }

        long preloadStreamId = mMedia.getStreamID(streamType, 0, 0, null);
        long streamId = preloadStreamId;
        if (this.mStreamId > 0) {
            streamId = this.mStreamId;
        }
        YCLog.info(TAG, "{HyPreload}startPreload url:" + url + ", streamId:" + streamId + ", needPreDecode:" + needPreDecode + mDescription);

        // Stream configs are sent only while nothing is started; for local files only the video
        // configs are sent, under the same condition.
        if (isRealTimeStream) {
            if (!mIsStart.get()) {
                Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
                configs.put(1501, streamConfig.isForceIpv6() ? 1 : 0);
                configs.put(4103, streamConfig.getIsFreeData() ? 1 : 0);
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(appId, configs, streamId));
                setVideoStreamConfigs();
            }

            paramMap.put(tagPreloadInfo, streamConfig.getPreloadStr());
            paramMap.put(tagExteranlStartTime, Long.toString(streamConfig.getStartTime()));
            paramMap.put(tagLiveVodMode, streamConfig.getLiveVodMode() ? "1" : "0");
            paramMap.put(tagLiveVodDomain, streamConfig.getLiveVodDomain());
            paramMap.put(tagVideoSourceId, Long.toString(streamConfig.getVideoSourceId()));
            paramMap.put(tagLineId, Long.toString(streamConfig.getLineId()));
            paramMap.put(tagSceneId, Long.toString(streamConfig.getSceneId()));
            paramMap.put(tagDefinition, streamConfig.getDefinition());
            if (mVolumeDb!=null)paramMap.put(tagVolumeDb, Long.toString(mVolumeDb));

            if(mSetAudioLevelValue!=null){
                paramMap.put(tagAudioLevel, Long.toString(mSetAudioLevelValue));
                paramMap.put(tagAudioLevelOpen, Long.toString(bSetAudioLevel?1:0));
            }
        } else {
            if (!mIsStart.get()) {
                setVideoStreamConfigs();
            }
        }

        // With pre-decode, a data source for the preload id is attached to the selected renderer
        // now, without starting it; a null renderer is skipped.
        if (needPreDecode) {
            mDataSource = new HYMDataSource(streamId);
            if (mEnableNewRender){
                if (mCMediaPlayer != null) {
                    mCMediaPlayer.setDataSource(mDataSource);
                }
            } else{
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDataSource(mDataSource);
                }
            }
        }

        // Recorded before the request, so a play call that follows for the same URL takes over
        // this id.
        mPreloadMap.put(url, streamId);
        mMedia.requestMethod(
                new YCMediaRequest.YCVodPreload(
                        streamType, url.getBytes(), streamConfig.getDefaultCodeRate(),
                        streamConfig.getIpList(), paramMap, streamId, streamConfig.getTsInfo(),
                        streamConfig.getMaxPreloadTime(), needPreDecode
                )
        );
    }

    /**
     * Stops a preload by URL, cleaning it the same way startPreload did so the key matches; an
     * unknown URL is ignored.
     */
    @Override
    public void stopPreload(String url) {
        url = removeParamIfNeed(url);
        if (url == null || url.length() <= 0) {
            YCLog.error(TAG, "{HyPreload}stopPreload failed. invalid url. url=" + (url == null ? "null" : url));
            return;
        }
        url = handlePlayURL(url);
        YCLog.info(TAG, "{HyPreload}try stopPreload url:" + url + mDescription);
        if (mPreloadMap.containsKey(url)) {
            long streamId = mPreloadMap.get(url);
            YCLog.info(TAG, "{HyPreload}stopPreload streamId:" + streamId + ", url:" + url + mDescription);
            mMedia.requestMethod(new YCMediaRequest.YCVodStopPreload(streamId));
            mPreloadMap.remove(url);
        }
    }

    /**
     * The cast throws ClassCastException for a handler of another type, and a null handler is
     * rejected with the same exception. The VOD handler is therefore non-null once this call
     * succeeds.
     */
    @Override
    public void setPlayerEventHandler(IHYPlayerEventHandler eventHandler) {
        mVodPlayerEventHandler = (IHYVodPlayerEventHandler) eventHandler;
        if (mVodPlayerEventHandler == null) {
            throw new ClassCastException("handler");
        }
        super.setPlayerEventHandler(eventHandler);
    }

    /**
     * Accepts only VOD configs: null throws IllegalArgumentException and another type fails the
     * cast. The object itself is kept as the current config, so later calls that set ts info, IP
     * list, line id or map entries change the caller's object. The minimum cache time goes to the
     * engine as a global config, and a maximum cache time of -1 leaves that setting unchanged.
     */
    @Override
    public void setStreamConfig(HYStreamConfig streamConfig) {
        HYVodStreamConfig vodStreamConfig = (HYVodStreamConfig) streamConfig;
        if (vodStreamConfig == null) {
            throw new IllegalArgumentException("streamConfig is not a object of type HYLiveStreamConfig");
        }
        if (vodStreamConfig.getMap() != null) {
            // The log flag goes into the map returned by getMap, as 1 or 0, and only when that map
            // exists.
            vodStreamConfig.getMap().put(tagEnableLog, vodStreamConfig.isEnableVODLogOutput() ? "1" : "0");
        }
        Map<Integer, Integer> configs = new HashMap<>();
        configs.put(2000, vodStreamConfig.minCacheTimeInMs);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(appId, configs));
        if (mEnableNewRender) {
            if (mCMediaPlayer != null && vodStreamConfig.getMaxCacheTimeInMs() != -1) {
                setMaxCacheRomTime(vodStreamConfig.getMaxCacheTimeInMs());
            }
        } else if (mMediaPlayer != null && vodStreamConfig.getMaxCacheTimeInMs() != -1) {
            setMaxCacheRomTime(vodStreamConfig.getMaxCacheTimeInMs());
        }
        mStreamConfig = streamConfig;
        mVodStreamConfig = vodStreamConfig;
        YCLog.info(TAG, "setConfig: " + mStreamConfig + " streamId:" + mStreamId + " " + mDescription);
    }

    /**
     * Sent for the current stream id and URL, so it reaches a stream only after a start has set
     * both.
     */
    public void setMaxCacheRomTime(int timeInMs) {
        YCLog.info(TAG, "setMaxCacheRomTime timeInMs:" + timeInMs + mDescription);
        mMedia.requestMethod(new YCMediaRequest.YCVodSetMaxCacheTime(mStreamId, timeInMs, mUrl.getBytes()));
    }

    /**
     * Sends a new URL for the current stream; only the domain goes into the parameter map.
     */
    @Override
    public void updateLiveVodUrl(String url, String domain) {
        YCLog.info(TAG, "updateLiveVodUrl URL"+url+"mStreamId:"+mStreamId+"domain:"+domain);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(tagLiveVodDomain, domain);

        mMedia.requestMethod(new YCMediaRequest.YCVodUpdateUrl(mStreamId, url.getBytes(), paramMap));
    }

    /**
     * Runs the base-class handling, then sends the level to the engine for the current stream.
     */
    @Override
    public void setAudioLevel(int level, boolean isMult) {
        super.setAudioLevel(level, isMult);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAudioLevel(mStreamId, level, isMult));
    }

    /**
     * Sends replacement IPs for the current stream and URL.
     */
    @Override
    public void resetHttpDnsIps(List<String> ips) {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCResetHttpDnsIps(mStreamId, mUrl.getBytes(), ips));
    }

    /**
     * Returns 0 while not started; otherwise queries the engine for the total time of the current
     * stream.
     */
    @Override
    public long getTotalTime() {

        Long totalTime = (long) 0;

        if (!mIsStart.get()) {
            YCLog.error(TAG, "getTotalTime url:" + mUrl + " state:" + mIsStart + mDescription);
            return totalTime;
        }

        YCMediaRequest.YCVodGetParams getTotalTime =
                new YCMediaRequest.YCVodGetParams(mStreamId, YCMediaRequest.YCVodGetParams.ParamsType.E_VOD_GET_TOTAL_TIME, mUrl.getBytes());
        mMedia.requestMethod(getTotalTime);
        totalTime = getTotalTime.getParam();

        return totalTime;
    }

    /**
     * Reports Stop while not started; otherwise converts the engine's integer state with
     * VodPlayState.valueOf.
     */
    @Override
    public HYConstant.VodPlayState getPlayState() {
        if (!mIsStart.get()) {
            YCLog.info(TAG, "getPlayState url:" + mUrl + " state:" + mIsStart + mDescription);
            return HYConstant.VodPlayState.Stop;
        }

        YCMediaRequest.YCVodGetParams getPlayState =
                new YCMediaRequest.YCVodGetParams(mStreamId, YCMediaRequest.YCVodGetParams.ParamsType.E_VOD_GET_PLAYER_STATE, mUrl.getBytes());
        mMedia.requestMethod(getPlayState);
        return HYConstant.VodPlayState.valueOf((int) getPlayState.getParam());
    }

    /**
     * Returns null when not started, when the engine has no channel session, or when it has no
     * info for this stream. Otherwise it sets the ts info's codec to mVodCodec before returning.
     */
    @Override
    public HyVodPlayerInfo getPlayerInfo() {
        if (!mIsStart.get()) {
            YCLog.info(TAG, "getPlayerInfo url:" + mUrl + " state:" + mIsStart + mDescription);
            return null;
        }
        ChannelSession channelSession = mMedia.getChannelSession();
        if (channelSession == null) {
            YCLog.error(TAG, "getPlayerInfo error, channel session is null. url=" + mUrl + ", state=" + mIsStart + mDescription);
            return null;
        }
        HyVodPlayerInfo playerInfo = channelSession.vodGetVodPlayerInfo(mStreamId);
        if (playerInfo == null) {
            YCLog.error(TAG, "getPlayerInfo error. url=" + mUrl + ", state=" + mIsStart + mDescription);
            return null;
        }
        if (playerInfo.vodPlayerTsInfo != null) {
            playerInfo.vodPlayerTsInfo.vodCodec = mVodCodec;
        }
        return playerInfo;
    }

    @Override
    public HYConstant.PlayerType getPlayerType() {
        return HYConstant.PlayerType.VOD_PLAYER;
    }

    /**
     * Queries the engine without checking the started flag.
     */
    @Override
    public long getRecordCatchDuration() {
        YCMediaRequest.YCGetRecordParams getCatchDuration = new YCMediaRequest.YCGetRecordParams(mStreamId, YCMediaRequest.YCGetRecordParams.ParamsType.E_VOD_GET_CATCH_DURATION);
        HYMedia.getInstance().requestMethod(getCatchDuration);
        Long duration = (long) 0;
        duration = getCatchDuration.getParam();
        return duration;
    }

    /**
     * Returns 0 while no stream id is set. With hardware decoding the selected renderer supplies
     * the PTS; otherwise the engine does.
     */
    @Override
    public long getVideoRenderPts() {
        long pts;
        if (mStreamId == 0) {
            YCLog.error(TAG, "getVideoRenderPts with invalid streamId, " + mDescription);
            pts = 0;
            return pts;
        }

        if (mInitParam.enableHardwareDecoder) {
            if (mEnableNewRender) {
                pts = mCMediaPlayer.getRendrPTS();
            } else {
                pts = mMediaPlayer.getRendrPTS();
            }
        } else {
            pts = mMedia.getVideoRenderPts(mStreamId);
        }
        return pts;
    }

    /**
     * Applies to the current stream and URL. The value is not stored here, so a completed switch
     * does not send it again.
     */
    @Override
    public void setLoopPlay(boolean bLoop) {
        YCLog.info(TAG, "setLoopPlay bLoop:" + bLoop + mDescription);
        mMedia.requestMethod(new YCMediaRequest.YCVodSetLoopPlay(mStreamId, bLoop, mUrl.getBytes()));
    }

    /**
     * Returns 0 while not started; otherwise returns the played time from the engine.
     */
    @Override
    public long getPlaybackTime() {
        Long playedTime = (long) 0;

        if (!mIsStart.get()) {
            YCLog.error(TAG, "getPlaybackTime url:" + mUrl + " state:" + mIsStart + mDescription);
            return playedTime;
        }

        YCMediaRequest.YCVodGetParams getPlayedTime =
                new YCMediaRequest.YCVodGetParams(mStreamId, YCMediaRequest.YCVodGetParams.ParamsType.E_VOD_GET_PLAYED_TIME, mUrl.getBytes());
        mMedia.requestMethod(getPlayedTime);
        playedTime = getPlayedTime.getParam();

        return playedTime;
    }

    /**
     * Arms the play-time suppression before the request, so positions reported before the seek
     * completes are hidden. The request is sent even when nothing is started.
     */
    @Override
    public void seekTo(long timeInMs) {
        YCLog.info(TAG, "seekTo:" + timeInMs + " url:" + mUrl + " state:" + mIsStart + mDescription);
        mIsSeeking = true;
        mSeekingPlayedTimeCbTimes = mMaxSeekingPlayedTimeCbTimes;
        mMedia.requestMethod(new YCMediaRequest.YCVodSeek(mStreamId, timeInMs, mUrl.getBytes()));
    }

    /**
     * Kept in mTrickPlaySpeed so that switchStream and a completed switch can apply it to the new
     * stream.
     */
    @Override
    public void setTrickPlaySpeed(int speed) {
        mTrickPlaySpeed = speed;
        YCLog.info(TAG, "setTrickPlaySpeed speed:" + speed + " state:" + mIsStart + mDescription);
        mMedia.requestMethod(new YCMediaRequest.YCVodSetTrickPlaySpeed(mStreamId, speed, mUrl.getBytes()));
    }

    /**
     * Pauses with no cache time and the custom-cache flag off.
     */
    @Override
    @Deprecated
    public void pause() {
        YCLog.info(TAG, "pause url:" + mUrl + " state:" + mIsStart + mDescription);
        mMedia.requestMethod(new YCMediaRequest.YCPauseStream(mStreamId, true, 0, mUrl.getBytes(), false));
    }

    /**
     * Cache times from 0 to 20000 ms inclusive are sent with the flag on. Any other value is sent
     * with the flag off, and the log reports it as changed to default. Example: 5000 sets the
     * flag; 25000 and -1 do not.
     */
    @Override
    public void pause(long ms) {
        YCLog.info(TAG, "pause url:" + mUrl + " state:" + mIsStart + " cacheTimeInMs: " + ms + this.mDescription);
        if ( ms >= 0 && ms <= 20000 ) {
            mMedia.requestMethod(new YCMediaRequest.YCPauseStream(mStreamId, true, ms, mUrl.getBytes(), true));
        } else {
            YCLog.info(TAG, "cacheTimeInMs: " + ms + " change to default");
            mMedia.requestMethod(new YCMediaRequest.YCPauseStream(mStreamId, true, ms, mUrl.getBytes(), false));
        }

    }

    /**
     * Resumes with zero cache time and the flag off.
     */
    @Override
    public void resume() {
        YCLog.info(TAG, "resume url:" + mUrl + " state:" + mIsStart + mDescription);
        mMedia.requestMethod(new YCMediaRequest.YCPauseStream(mStreamId, false, 0, mUrl.getBytes(), false));
    }

    /**
     * Stops without muting and forgets the definition, the video info and the codec. By-name calls
     * then return NONE or null until setVodVideoInfo runs again.
     */
    @Override
    public void stop() {
        stopPlay(false);
        mStreamDefinition = null;
        mVodVideoInfo = null;
        mVodCodec = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
    }

    /**
     * Ends an export on the selected renderer, passing cancel through.
     */
    @Override
    public void stopExport(boolean cancel) {
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.stopExport(cancel);
            }
        } else if (mMediaPlayer != null) {
            mMediaPlayer.stopExport(cancel);
        }
    }

    /**
     * Acts only while started, so a second call does nothing. It clears the state flags first,
     * stops the main stream and every backup stream, and stops the renderer. It then empties mUrl
     * and the additional types, leaving the preload map untouched.
     */
    private void stopPlay(boolean muteAudioStream) {
        YCLog.info(TAG, "stopPlay url:" + mUrl + " state:" + mIsStart + " mute:" + muteAudioStream + mDescription);
        if (mIsStart.get()) {
            mIsStart.set(false);
            mIsRenderStarted = false;
            mMuteAudioStream = muteAudioStream;
            mUid = 0;
            mMedia.requestMethod(new YCMediaRequest.YCStopStream(mStreamId));
            removeAndStopAllBackupStream();
            if (mEnableNewRender){
                mCMediaPlayer.stop();
            }else {
                mMediaPlayer.stop();
            }

            mUrl = "";
            mAdditionalType.clear();
        }
    }

    /**
     * Does nothing more when the base release fails. Otherwise it stops every preload session,
     * releases the stream manager and clears the map.
     */
    @Override
    public boolean release() {
        YCLog.info(TAG, "{HyPreload}release player, clear all preload session:" + mPreloadMap + mDescription);
        boolean released = super.release();
        if (!released) {
            return false;
        }
        for (Map.Entry<String, Long> entry : mPreloadMap.entrySet()) {
            if (entry.getValue() != null) {
                long streamId = entry.getValue();
                mMedia.requestMethod(new YCMediaRequest.YCVodStopPreload(streamId));
            }
        }
        mStreamManager.release();
        mPreloadMap.clear();
        return released;
    }

    /**
     * Needs a non-zero render PTS, so recording is skipped when nothing has rendered or no stream
     * id exists. PTS, level and type are narrowed to int.
     */
    @Override
    public void startRecord(long level, long type, String path) {
        long videoRenderPts = getVideoRenderPts();
        YCLog.info(TAG, "startRecord StreamId: " + mStreamId + " videoRenderPts: " + videoRenderPts + mDescription);
        if (videoRenderPts == 0)
            return;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartRecord((int) videoRenderPts,(int) level,(int) type,path,mStreamId));
    }

    /**
     * Only the two hardware decode errors reach the handler, each with status 0; other errors are
     * only logged.
     */
    @Override
    public void onErrorOccur(HYConstant.LivePlayerError error) {
        YCLog.info(TAG, "onErrorOccur error:" + error + mDescription);
        if (mVodPlayerEventHandler != null) {
            switch (error) {
                case HARD_DECODE_ERROR:
                    mVodPlayerEventHandler.onVodError(HYConstant.VodErrorCode.H264HardwareDecode, 0);
                    break;
                case HARD_HEVC_DECODE_ERROR:
                    mVodPlayerEventHandler.onVodError(HYConstant.VodErrorCode.H265HardwareDecode, 0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the view-path info again for the current stream.
     */
    @Override
    public void onSceneChanged() {
        setViewPathToStreamId(mStreamId);
    }

    /**
     * Dispatches engine messages by message code. Stream-specific cases act only when the message
     * carries the current mStreamId, so reports from preload or old backup streams are dropped.
     * The log-upload case is not tied to a stream.
     */
    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            // Decoder error: codec id 2000 maps to the H.264 codes and 2002 to the H.265 codes,
            // and a positive hardware flag picks the hardware variant. Example: codecId 2002 with
            // isHardware 0 reports H265SoftwareDecode. Any other codec id leaves the switch
            // without a report.
            case 131:
                YCMessage.VideoDecoderError videoDecoderError = (YCMessage.VideoDecoderError) msg.obj;
                if (mStreamId == videoDecoderError.streamId) {
                    if (mVodPlayerEventHandler == null) {
                        return;
                    }
                    YCLog.info(TAG, "onVideoDecoderError:" + videoDecoderError.streamId + ", errorCode:" + videoDecoderError.errCode + ", codecId:" + videoDecoderError.codecId + ", isHardware:" + videoDecoderError.isHardware);
                    {
                        HYConstant.VodErrorCode codeError = HYConstant.VodErrorCode.H265HardwareDecode;
                        int nCodecId = videoDecoderError.codecId;
                        int nHardware = videoDecoderError.isHardware;
                        if (nCodecId == 2000) {
                            if (nHardware > 0) {
                                codeError = HYConstant.VodErrorCode.H264HardwareDecode;
                            } else {
                                codeError = HYConstant.VodErrorCode.H264SoftwareDecode;
                            }
                        } else if (nCodecId == 2002) {
                            if (nHardware > 0) {
                                codeError = HYConstant.VodErrorCode.H265HardwareDecode;
                            } else {
                                codeError = HYConstant.VodErrorCode.H265SoftwareDecode;
                            }
                        } else {
                            break;
                        }
                        mVodPlayerEventHandler.onVodError(codeError, 0);
                    }
                }
                break;

            // Switch result for the current main stream. On success the old id goes into the
            // backup set and mStreamId and mUrl move to the new stream. Audio settings are sent
            // again, a new data source with the group id restarts the renderer, and the view path
            // is reported. The handler hears about both success and failure.
            case 1110:
                YCMessage.VodSwitchComplete switchStream = (YCMessage.VodSwitchComplete) msg.obj;
                if (mStreamId == switchStream.mainStreamId) {
                    YCLog.info(TAG, "onVodSwitchComplete. mainStreamId: " + switchStream.mainStreamId + " backupStreamId: " + switchStream.backupStreamId + " isSuccess: " + switchStream.isSuccess);
                    if (switchStream.isSuccess) {
                        addBackupStreamId(switchStream.mainStreamId);
                        mStreamId = switchStream.backupStreamId;
                        mUrl = mBackupUrl;
                        mute(mMuteAudioStream); // 设置要遮掉的音频
                        if (mSetAudioLevelValue != null) {
                            setAudioLevel(mSetAudioLevelValue,bSetAudioLevel);
                        }
                        if (mVolumeDb!=null) setVolumeDb(mVolumeDb);

                        mDataSource = new HYMDataSource(mStreamId);
                        mDataSource.setGroupId(switchStream.groupId);
                        if (mEnableNewRender){
                            mCMediaPlayer.setDataSource(mDataSource);
                            mCMediaPlayer.start();
                        }else {
                            mMediaPlayer.setDataSource(mDataSource);
                            mMediaPlayer.start();
                        }

                        // The trick speed is sent now when the state is already Playing. Otherwise
                        // the new id is parked in mPostSwitchProcess, and the state handler sends
                        // the speed on the next Playing report.
                        if (mTrickPlaySpeed != 0) {
                            if(mCurPlayState == HYConstant.VodPlayState.Playing) {
                                mMedia.requestMethod(new YCMediaRequest.YCVodSetTrickPlaySpeed(mStreamId, mTrickPlaySpeed, mUrl.getBytes()));
                                mPostSwitchProcess = 0;
                            } else {
                                mPostSwitchProcess = mStreamId;
                            }
                        }
                        setViewPathToStreamId(mStreamId);
                    }
                    mVodPlayerEventHandler.onVodSwitchComplete(switchStream.isSuccess, switchStream.isAutoSwitch, switchStream.definition);
                }
                break;

            // Frame-rate statistics: the first key present among 541, 1035 and 1036 is reported
            // with its value. When none is present, key and value stay 0. uid, bitrate and
            // interval are added to the parameters.
            case 123:
                long value = 0;
                int key = 0;
                YCMessage.VideoViewerStatInfo videoViewerStatInfo = (YCMessage.VideoViewerStatInfo) msg.obj;
                if (mStreamId == videoViewerStatInfo.streamID) {

                    // statistic frame rate
                    if(videoViewerStatInfo.statMap.containsKey(541)) {
                        value = videoViewerStatInfo.statMap.get(541);
                        key = 541;
                    } else if(videoViewerStatInfo.statMap.containsKey(1035)) {
                        value = videoViewerStatInfo.statMap.get(1035);
                        key = 1035;
                    } else if(videoViewerStatInfo.statMap.containsKey(1036)) {
                        value = videoViewerStatInfo.statMap.get(1036);
                        key = 1036;
                    }


                    HYConstant.VodStatisticsKey statKey = HYConstant.VodStatisticsKey.valueOf(key);
                    HashMap<String, Long> params = new HashMap<>();
                    params.put("value", value);
                    params.put("uid", videoViewerStatInfo.uid);
                    params.put("mBitRate", (long) videoViewerStatInfo.mBitRate);
                    params.put("timeInterval", (long) videoViewerStatInfo.timeInterval);
                    mVodPlayerEventHandler.onStatistic(statKey, params);
                }
                break;

            // State change. While rendering is enabled, a Playing report that arrives before the
            // first frame is deferred into mCleanup and delivered when rendering starts. Every
            // other report updates mCurPlayState and reaches the handler at once. In both routes,
            // a pending post-switch trick speed is sent when Playing is reached.
            case 700:
                YCMessage.VodStateChange vodStateChange = (YCMessage.VodStateChange) msg.obj;
                if (mStreamId == vodStateChange.streamId) {
                    HYConstant.VodPlayState state = HYConstant.VodPlayState.valueOf(vodStateChange.state);

                    if(state.equals(HYConstant.VodPlayState.Playing) && mIsRenderStarted == false && mPlayerConfig.isEnableVideoRender()) {
                        YCLog.info(TAG, "onVodPlayerStateChange playing wait for renderingStart " + " listener:" + mVodPlayerEventHandler + mDescription);
                        mCleanup.push("PlayingState", new Runnable() {
                            @Override
                            public void run() {
                                // Runs later, during the render-start flush, using the captured
                                // state and whatever stream id is current at that time.
                                mCurPlayState = HYConstant.VodPlayState.Playing;
                                if(mCurPlayState == HYConstant.VodPlayState.Playing) {
                                    if (mPostSwitchProcess == mStreamId) {
                                        mPostSwitchProcess = 0;
                                        mMedia.requestMethod(new YCMediaRequest.YCVodSetTrickPlaySpeed(
                                                mStreamId, mTrickPlaySpeed, mUrl.getBytes()));
                                    }
                                    setViewPathToStreamId(mStreamId);
                                }
                                mVodPlayerEventHandler.onStateChanged(state);
                            }
                        });
                    } else {
                        YCLog.info(TAG, "onVodPlayerStateChange what:" + msg.what + " state:" + state + " listener:" + mVodPlayerEventHandler + mDescription);
                        mCurPlayState = state;
                        if (mPostSwitchProcess == mStreamId && state == HYConstant.VodPlayState.Playing) {
                            mPostSwitchProcess = 0;
                            mMedia.requestMethod(new YCMediaRequest.YCVodSetTrickPlaySpeed(
                                    mStreamId, mTrickPlaySpeed, mUrl.getBytes()));
                        }
                        mVodPlayerEventHandler.onStateChanged(state);
                    }
                }
                break;
            case 701:
                YCMessage.VodBufferChange vodBufferChange = (YCMessage.VodBufferChange) msg.obj;
                if (mStreamId == vodBufferChange.streamId) {
                    mVodPlayerEventHandler.onBufferingChanged(vodBufferChange.percent);
                }
                break;
            case 702:
                YCMessage.VodTotalTime vodTotalTime = (YCMessage.VodTotalTime) msg.obj;
                if (mStreamId == vodTotalTime.streamId) {
                    mVodPlayerEventHandler.onPlaybackTotalTime(vodTotalTime.totalTime);
                }
                break;
            // Play time. Example: after seekTo the countdown is 3, and the next three reports are
            // dropped while it counts down to 0. Later reports pass even if the seek-complete
            // message has not arrived.
            case 703:
                YCMessage.VodPlayTimeChange vodPlayTimeChange = (YCMessage.VodPlayTimeChange) msg.obj;
                if (mStreamId == vodPlayTimeChange.streamId) {
                    if (! (mIsSeeking && mSeekingPlayedTimeCbTimes > 0)) {
                        mVodPlayerEventHandler.onPlaybackTimeChanged(vodPlayTimeChange.playedTime);
                    }
                    if (mIsSeeking && mSeekingPlayedTimeCbTimes > 0) {
                        mSeekingPlayedTimeCbTimes--;
                    }
                }
                break;
            case 704:
                YCMessage.VodCacheTimeChange vodCacheTimeChange = (YCMessage.VodCacheTimeChange) msg.obj;
                if (mStreamId == vodCacheTimeChange.streamId) {
                    mVodPlayerEventHandler.onCacheTimeChanged(vodCacheTimeChange.cacheTime);
                }
                break;
            case 705:
                YCMessage.VodVideoSize vodVideoSize = (YCMessage.VodVideoSize) msg.obj;
                if (mStreamId == vodVideoSize.streamId) {
                    YCLog.info(TAG, "onVodPlayerVideoSize what:" + msg.what + " w:" + vodVideoSize.width + " h:" + vodVideoSize.height + mDescription);

                    mVodPlayerEventHandler.onVideoSizeChanged(vodVideoSize.width, vodVideoSize.height);
                }
                break;
            case 708:
                YCMessage.VodError vodError = (YCMessage.VodError) msg.obj;
                if (mStreamId == vodError.streamId) {
                    HYConstant.VodErrorCode code = HYConstant.VodErrorCode.valueOf(vodError.errorCode);
                    YCLog.info(TAG, "onVodPlayerError what:" + msg.what + " code:" + code + " status:" + vodError.statusCode + mDescription);

                    mVodPlayerEventHandler.onVodError(code, vodError.statusCode);
                }
                break;
            case 709:
                YCMessage.VodVideoRotateAngle vodVideoRotateAngle = (YCMessage.VodVideoRotateAngle) msg.obj;
                if (mStreamId == vodVideoRotateAngle.streamId) {
                    YCLog.info(TAG, "onVodPlayerVideoRotateAngle what:" + msg.what + " angle:" + vodVideoRotateAngle.angle + mDescription);

                    mVodPlayerEventHandler.onVideoRotateAngle(vodVideoRotateAngle.angle);

                    if (mEnableNewRender) {
                        if (mCMediaPlayer != null) {
                            mCMediaPlayer.setRotate(0,0,vodVideoRotateAngle.angle);
                        }
                    } else{
                        if (mMediaPlayer != null) {
                            mMediaPlayer.setRotate(0,0,vodVideoRotateAngle.angle);
                        }
                    }
                }
                break;
            case 710:
                YCMessage.VodCacheRomTime vodCacheRomTime = (YCMessage.VodCacheRomTime) msg.obj;
                if (mStreamId == vodCacheRomTime.streamId) {
                    mVodPlayerEventHandler.onCacheRomTime(vodCacheRomTime.time);
                }
                break;
            case 711:
                YCMessage.VodPlayNeedUpdateM3U8Url vodNeedUpdateM3U8Url = (YCMessage.VodPlayNeedUpdateM3U8Url) msg.obj;
                YCLog.info(TAG, "onVodPlayerNeedUpdateM3U8Url stream id:"+vodNeedUpdateM3U8Url.streamId+
                        "player streamId:"+mStreamId+"duration:"+vodNeedUpdateM3U8Url.duration);
                if (mStreamId == vodNeedUpdateM3U8Url.streamId) {
                    // A duration of 0 asks for a full playlist refresh; any other value asks for
                    // an appended update.
                    HYConstant.VodLiveM3u8UpdateDuration duration = vodNeedUpdateM3U8Url.duration == 0 ?
                            HYConstant.VodLiveM3u8UpdateDuration.VODLIVE_UPDATE_FULL : HYConstant.VodLiveM3u8UpdateDuration.VODLIVE_UPDATE_APPEND;

                    mVodPlayerEventHandler.onNeedUpdateM3u8(duration);
                }
                break;
            case 712:
                YCMessage.VodPlayerDecodedVideoData vodPlayerDecodedVideoData = (YCMessage.VodPlayerDecodedVideoData) msg.obj;
                if (mStreamId == vodPlayerDecodedVideoData.streamId) {
                    // The timestamp is passed as -1 and the format as null; only the PTS comes
                    // from the message.
                    HYConstant.HYDecodedVideoData videoData = new HYConstant.HYDecodedVideoData(
                            vodPlayerDecodedVideoData.width,
                            vodPlayerDecodedVideoData.height,
                            vodPlayerDecodedVideoData.arraySize,
                            vodPlayerDecodedVideoData.strides,
                            vodPlayerDecodedVideoData.offsets,
                            vodPlayerDecodedVideoData.data,
                            -1L, //timestamp
                            vodPlayerDecodedVideoData.pts,
                            null); //setFormat

                    mVodPlayerEventHandler.onDecodedVideoData(videoData);
                }
                break;
            case 713:
                YCMessage.VodPlayerDecodedAudioData vodPlayerDecodedAudioData = (YCMessage.VodPlayerDecodedAudioData) msg.obj;
                if (mStreamId == vodPlayerDecodedAudioData.streamId) {
                    mVodPlayerEventHandler.onDecodedAudioData(
                            vodPlayerDecodedAudioData.sampleRate,
                            vodPlayerDecodedAudioData.channels,
                            vodPlayerDecodedAudioData.bitPerSamples,
                            vodPlayerDecodedAudioData.data);
                }
                break;
            case 605:
                // release is called on the message as soon as the handler returns.
                YCMessage.DecodedVideoData decodedVideoData = (YCMessage.DecodedVideoData) msg.obj;
                if (mStreamId == decodedVideoData.streamId) {
                    mVodPlayerEventHandler.onDecodedVideoData(
                            decodedVideoData.width,
                            decodedVideoData.height,
                            decodedVideoData.arraySize,
                            decodedVideoData.strides,
                            decodedVideoData.offsets,
                            0,
                            decodedVideoData.data);
                    decodedVideoData.release();
                }
                break;
            case 606:
                YCMessage.DecodedAudioData decodedAudioData = (YCMessage.DecodedAudioData) msg.obj;
                if (mStreamId == decodedAudioData.streamId) {
                    mVodPlayerEventHandler.onDecodedAudioData(
                            decodedAudioData.sampleRate,
                            decodedAudioData.channels,
                            decodedAudioData.bitsPerSample,
                            decodedAudioData.data);
                    decodedAudioData.release();
                }
                break;
            case 714:
                YCMessage.HYVodPlayerFilelistInfo filelistNotifyInfo = (YCMessage.HYVodPlayerFilelistInfo) msg.obj;
                if (mStreamId == filelistNotifyInfo.streamId) {
                    mVodPlayerEventHandler.vodPlayerFilelistInfo(filelistNotifyInfo.notifys);
                }
                break;
            case 715:
                YCMessage.HYVodPlayerSeekComplete vodPlayerSeekComplete = (YCMessage.HYVodPlayerSeekComplete) msg.obj;
                // Seek complete ends the suppression at once, whatever the countdown shows.
                if (mStreamId == vodPlayerSeekComplete.streamId) {
                    mIsSeeking = false;
                    mSeekingPlayedTimeCbTimes = 0;
                    YCLog.info(TAG, "onVodPlayerSeekComplete isComplete:" + vodPlayerSeekComplete.isComplete + " seekToTime:" + vodPlayerSeekComplete.seekToTime + " listener:" + mVodPlayerEventHandler + mDescription);
                    mVodPlayerEventHandler.vodPlayerSeekComplete(vodPlayerSeekComplete.isComplete, vodPlayerSeekComplete.seekToTime);
                }
                break;
            case 716:
                YCMessage.VodLiveDomainChange vodlivedomainchange= (YCMessage.VodLiveDomainChange) msg.obj;
                YCLog.info(TAG, "onVodPlayerVodLiveDomainChange stream id:"+vodlivedomainchange.streamId+
                        "player streamId:"+mStreamId+"seektime:"+vodlivedomainchange.seektime);
                if (mStreamId == vodlivedomainchange.streamId) {
                    mVodPlayerEventHandler.onVodLiveDomainChange(vodlivedomainchange.seektime);
                }
                break;
            case 1503:
                YCMessage.UploadSDKLog uploadSDKLog = (YCMessage.UploadSDKLog) msg.obj;
                if (mVodPlayerEventHandler != null) {
                    YCLog.info(TAG, "onNotifyUploadSDKLog :" + uploadSDKLog.reportType);
                    mVodPlayerEventHandler.onNotifyUploadSDKLog(uploadSDKLog.reportType, uploadSDKLog.reportContent);
                }
                break;
            case 1502:
                YCMessage.BandWidthReport bandWidthReport = (YCMessage.BandWidthReport) msg.obj;
                if (mStreamId == bandWidthReport.streamId) {
                    if (mVodPlayerEventHandler != null) {
                        mVodPlayerEventHandler.onBandWidthReport(bandWidthReport.bandWidthMap);
                    }
                }
                break;
            case 1100:
                YCMessage.SwitchingState switchingState = (YCMessage.SwitchingState) msg.obj;
                if (mStreamId == switchingState.streamId) {
                    mVodPlayerEventHandler.onSwitchingState(HYConstant.SwitchingState.valueOf(switchingState.state));
                }
                break;
            case 1101:
                YCMessage.SwitchingTypes switchingTypes = (YCMessage.SwitchingTypes) msg.obj;
                if (mStreamId == switchingTypes.streamId) {
                    mVodPlayerEventHandler.onCanSwitchingTypes(switchingTypes.types);
                }
                break;
            case 1102:
                YCMessage.PlayCodeRateType playCodeRateType = (YCMessage.PlayCodeRateType) msg.obj;
                if (mStreamId == playCodeRateType.streamId) {
                    mVodPlayerEventHandler.onNowPlayCodeRateType(playCodeRateType.codeRate, playCodeRateType.name);
                }
                break;

            case 1711:
                YCMessage.onVodSubtitleContent onVodSubtitleContent = (YCMessage.onVodSubtitleContent)msg.obj;
                if (mStreamId == onVodSubtitleContent.streamId) {
                    if (mVodPlayerEventHandler != null) {
                        YCLog.info(TAG,"onVodSubtitleContent:"+ onVodSubtitleContent.streamId +
                        ", index:" + onVodSubtitleContent.index + ", content:" + onVodSubtitleContent.content +
                        ", show:" +  onVodSubtitleContent.show);
                        mVodPlayerEventHandler.onVodSubtitleContent(onVodSubtitleContent.index,onVodSubtitleContent.content,onVodSubtitleContent.show);
                    }
                }
                break;

            case 1710:
                YCMessage.onVodSubtitleState onVodSubtitleState = (YCMessage.onVodSubtitleState)msg.obj;
                if (mStreamId == onVodSubtitleState.streamId) {
                    if (mVodPlayerEventHandler != null) {
                        YCLog.info(TAG,"onVodSubtitleState:"+ onVodSubtitleState.streamId +
                                ", state:" + onVodSubtitleState.state + ", size:" + onVodSubtitleState.size);
                        mVodPlayerEventHandler.onVodSubtitleState(onVodSubtitleState.state,onVodSubtitleState.size);
                    }
                }
                break;

            case 1103:
                YCMessage.RecorderStatus recorderStatus = (YCMessage.RecorderStatus) msg.obj;
                if (mStreamId == recorderStatus.streamId) {
                    mVodPlayerEventHandler.onRecorderStatus(recorderStatus.level, recorderStatus.status, recorderStatus.param1, recorderStatus.param2);
                }
                break;
            case 1104:
                YCMessage.RecorderRecord recorderRecord = (YCMessage.RecorderRecord) msg.obj;
                if (mStreamId == recorderRecord.streamId) {
                    mVodPlayerEventHandler.onRecorderRecord(recorderRecord.status, recorderRecord.path, recorderRecord.duration);
                }
                break;

            case 1105:
                YCMessage.PlayRenderInfo renderInfo = (YCMessage.PlayRenderInfo)msg.obj;
                if (mStreamId == renderInfo.streamId) {
                    YCLog.info(TAG, "onPlayRenderInfo :" + renderInfo.renderCount);
                    mVodPlayerEventHandler.onPlayRenderInfo(renderInfo.renderCount);
                }
                break;
            case 1106:
                YCMessage.VODPlayerFirstRenderTime renderTime = (YCMessage.VODPlayerFirstRenderTime)msg.obj;
                if (mStreamId == renderTime.streamId) {
                    YCLog.info(TAG, "onPlayerFirstRenderTime :" + renderTime.renderTime);
                    mVodPlayerEventHandler.onPlayerFirstRenderTime(renderTime.renderTime);
                }
                break;
            case 1107:
                YCMessage.VODPlayerInfo playerInfo = (YCMessage.VODPlayerInfo)msg.obj;
                if (mStreamId == playerInfo.streamId) {
                    YCLog.info(TAG, String.format(Locale.ENGLISH, "onVodPlayerInfo. playedTime=%d, tsUrl=%s, tsIndex=%d, tsLength=%d, tsOffset=%d, firstTsPts=%d, startTime=%d", playerInfo.playedTime, playerInfo.vodPlayerTsInfo.tsUrl, playerInfo.vodPlayerTsInfo.tsIndex, playerInfo.vodPlayerTsInfo.tsLength, playerInfo.vodPlayerTsInfo.tsOffset, playerInfo.vodPlayerTsInfo.firstTsPts, playerInfo.vodPlayerTsInfo.tsStartTime));
                    mVodPlayerEventHandler.onPlayerExitInfo(playerInfo.playedTime, playerInfo.vodPlayerTsInfo);
                }
                break;
            case 1108:
                YCMessage.PlayPreloadInfo preloadInfo = (YCMessage.PlayPreloadInfo)msg.obj;
                if (mStreamId == preloadInfo.streamId) {
                    YCLog.info(TAG, "onPreloadInfo :" + preloadInfo.info);
                    mVodPlayerEventHandler.onPreloadInfo(preloadInfo.info);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The ids are kept in a set, so each one is stored only once.
     */
    private void addBackupStreamId(long mainStreamId) {
        mBackupStreamIds.add(mainStreamId);
    }

    /**
     * Sends a stop for every backup id and removes it through the iterator, which allows removal
     * during iteration. The log therefore reports 0 remaining.
     */
    private void removeAndStopAllBackupStream() {
        Iterator<Long> backupIterator = mBackupStreamIds.iterator();
        while (backupIterator.hasNext()) {
            long streamId = backupIterator.next();
            mMedia.requestMethod(new YCMediaRequest.YCStopStream(streamId));
            backupIterator.remove();
        }

        YCLog.info(TAG, "removeAllBackupStream target stream " + mStreamId + " has " + mBackupStreamIds.size() + " backupstreams");
    }

    /**
     * Returns the codec with the strictly highest positive priority, starting from H264 at 0.
     * Codecs with priority 0 or below never win, and H264 is returned even if the table lacks it.
     * Example: {H264:0, H265:1, AV1:2} gives AV1. On equal priorities, the first codec in the
     * HashMap's unspecified order wins.
     */
    public HYConstant.CODEC_MIME_TYPE maxPriority(HYVodUrlTuple tuple) {
        int highPriority = 0;
        HYConstant.CODEC_MIME_TYPE focusCodec = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;

        for (Map.Entry<HYConstant.CODEC_MIME_TYPE, HYVodUrlInfo> value :
                tuple.vodUrlInfoDict.entrySet()) {
            int priority = value.getValue().priority;
            if (priority > highPriority) {
                highPriority = priority;
                focusCodec = value.getKey();
            }
        }
        return focusCodec;
    }

    /**
     * Returns the next codec below mimeType by priority. H264 stays H264, NONE gives maxPriority,
     * and a codec missing from the table gives H264. Example: with {H264:0, H265:1, AV1:2}, AV1
     * gives H265 and H265 gives H264, since only priorities above 0 and below the current one
     * qualify.
     */
    public HYConstant.CODEC_MIME_TYPE nextPriority(HYConstant.CODEC_MIME_TYPE mimeType,
                                                   HYVodUrlTuple tuple) {
        if (mimeType == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264) {
            return mimeType;
        }

        if (mimeType == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE) {
            return maxPriority(tuple);
        }

        if (tuple.vodUrlInfoDict.get(mimeType) == null) {
            return HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
        }

        int focusPriority = tuple.vodUrlInfoDict.get(mimeType).priority;
        int highPriority = 0;
        HYConstant.CODEC_MIME_TYPE focusCodec = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;

        for (Map.Entry<HYConstant.CODEC_MIME_TYPE, HYVodUrlInfo> value :
                tuple.vodUrlInfoDict.entrySet()) {
            int priority = value.getValue().priority;
            if (priority < focusPriority && priority > highPriority) {
                highPriority = priority;
                focusCodec = value.getKey();
            }
        }
        return focusCodec;
    }

    /**
     * Reports the handler's view path as heartbeat data for streamId, with nulls sent as empty
     * strings. Nothing is sent when there is no handler or no path info.
     */
    private void setViewPathToStreamId(long streamId) {
        if (mVodPlayerEventHandler != null) {
            HYConstant.ViewPathInfo viewPathInfo = mVodPlayerEventHandler.onRequestViewPathInfo();
            if (viewPathInfo != null) {
                Map<String, String> reportPath = new HashMap<String, String>();

                reportPath.put(
                        "cur_page",
                        ((viewPathInfo.curPage != null) ? viewPathInfo.curPage : "")
                );
                reportPath.put(
                        "cur_location",
                        ((viewPathInfo.curLocation != null) ? viewPathInfo.curLocation : "")
                );
                reportPath.put(
                        "pre_page",
                        ((viewPathInfo.prePage != null) ? viewPathInfo.prePage : "")
                );
                reportPath.put(
                        "pre_location",
                        ((viewPathInfo.preLocation != null) ? viewPathInfo.preLocation : "")
                );

                mMedia.requestMethod(new YCMediaRequest.YCSetSdkHeartBeatReport(streamId, reportPath));
            }
        }
    }


    /***
     * 提取url中的参数
     */
    private Map<String, String> getUrlParameterWithUrl(String url) {
        // Uses Android Uri to read the query parameters. A null URL gives an empty map, and a
        // parameter without a value maps to an empty string. Any exception is logged and the
        // entries collected so far are returned.
        Map<String, String> params = new HashMap<>();
        if(url == null) {
            return params;
        }
        try {
            Uri uri = Uri.parse(url);
            Set<String> paramsName = uri.getQueryParameterNames();
            for(String name: paramsName) {
                String value = uri.getQueryParameter(name);
                if(value == null) {
                    value = "";
                }
                params.put(name, value);
            }
        } catch(Exception e) {
            YCLog.info(TAG, "getUrlParameterWithUrl failed:" + e);
        }
        return params;
    }

    /***
     * 移除url中指定的参数
     */
    private String removeParams(String url, Set<String> removeParams) {
        if(url == null) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            Set<String> params = uri.getQueryParameterNames();
            String result = url;
            if(params.size() > 1) {
                for(String targetParam: removeParams) {
                    //开头"？"后的第一个参数
                    result = result.replaceAll("\\?" + targetParam + "=[^&]*&?", "?");
                    //非开头的非第一个参数
                    String suffix = "&" + targetParam + "=[^&]*";
                    result = result.replaceAll(suffix, "");
                }
            } else {
                //只有一个参数的情况
                for(String targetParam: removeParams) {
                    result = result.replaceAll("\\?" + targetParam + "=[^&]*&?", "");
                }
            }
            return result;
        } catch(Exception e) {
            YCLog.info(TAG, "removeParams failed:" + e);
        }
        return url;
    }

}
