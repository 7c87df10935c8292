/*
 * Implements the live-stream player on top of HYPlayerImp. It turns the caller's stream config and
 * per-line stream messages into start, switch and stop requests, which it sends to the media layer
 * through requestMethod. It also routes the media layer's numbered messages back to an
 * IHYLivePlayerEventHandler. setStreamMessages filters and annotates each line's bitrate list and,
 * before playback starts, derives the stream type and stream id that startPlay2 later uses. Each
 * switch creates a new stream id that is held in mBackupStreamIds, so isMyStreamId accepts its
 * messages until a successful switch result prunes the set. For the XP2P stream type, play urls
 * are rewritten by tran2Xp2pUrl, and a timer polls traffic stats over HTTP every 2 seconds and
 * forwards them to the media layer.
 */
package com.dallevex.sdk.newapi.internal;

import static com.dallevex.sdk.api.HYLivePlayer.myStringtoInt;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.hyrender.api.HYMDataSource;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYConstant.HyMaskShape;
import com.dallevex.sdk.api.HYConstant.HyStreamBitRateMessage;
import com.dallevex.sdk.api.HYConstant.HyStreamFormatInfo;
import com.dallevex.sdk.api.HYConstant.HyStreamMessage;
import com.dallevex.sdk.api.HYLivePlayer.HyAutoBitrateStreamParam;
import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.HYPlayer.HYLivePlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;
import com.dallevex.sdk.newapi.HYPlayer.IHYPlayerEventHandler;
import com.dallevex.sdk.newapi.HYSDK;
import com.qcloud.qvb.XNet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.EnhanceConfig;

public class HYLivePlayerImp extends HYPlayerImp implements HYLivePlayer {
    public static final String TAG = "HYSDK/HYLivePlayerImp";

    /**
     * Keys of the string params map that is sent with start and switch requests. addPlayConfig and
     * the start methods fill the mute, volume, stream name, origin bitrate, H.265, P2P support and
     * pvAb entries under these names.
     */
    public final String tagStringName = "streamName";
    public final String tagOriginBitRate = "original_bitrate";
    public final String tagMute = "mute";
    public final String tagFadein = "fadein";
    public final String tagVolumeDb = "volumeDb";
    public final String tagPvAbOexp = "pvAbOexp";
    public final String tagPvAbLiveId = "pvAbLiveId";
    public final String tagFreeData = "isFreeLine";
    public final String tagP2pSupport = "isSupportP2P";
    public final String tagH265 = "support_h265";
    /**
     * The value 1 plays two roles here. An autoBitrate field equal to it in a switch result means
     * the switch was automatic. checkAutoBitrate also drops any bitrate entry whose bitRate equals
     * it.
     */
    public static final int AUTO_BITRATE = 1;

    public IHYLivePlayerEventHandler mlivePlayerEventHandler;
    /**
     * Ids of streams created by switchStream, startPlay2 switching and auto-bitrate switches, kept
     * so that isMyStreamId accepts their messages. A successful switch result trims the set down
     * to the surviving backup id.
     */
    public Set<Long> mBackupStreamIds = new HashSet<>();
    /**
     * Line id to processed stream message, replaced as a whole by setStreamMessages. It stays null
     * until that call, and startPlay2, generateStreamType, generateStreamId and getRealBitrate
     * give up while it is null.
     */
    public Map<Integer, HyStreamMessage> mStreamMsgsMap = null;
    /**
     * XP2P相关数据
     */
    public String mXp2pStreamId = "";
    /**
     * Bitrate in kbps to the XP2P source id built by tran2Xp2pUrl. mXp2pStreamId is read from here
     * after each conversion, and initStreamConfig clears the map.
     */
    public Map<Integer, String> mXp2pStreamIdMap = new HashMap<Integer, String>();
    /**
     * Raw cdnBytes and p2pBytes strings taken from the last stats response. updateXp2pStatistics
     * parses them to long.
     */
    public String mXp2pCdnByte = "";
    public String mXp2pP2pBytes = "";
    //声音延迟播放特性
    public long mUIBeginTime = 0;
    public long mBussinessBeginTime = 0;
    /**
     * Wall-clock milliseconds of the last pull_stream_exception report. Because it starts at 0,
     * the first detected exception passes the 10-minute gate in message 1700.
     */
    public long mLastPullStreamExceptionUploadTime = 0;
    /**
     * Bit flags tested against an HLS format's formatPropertyFlag in startPlay2. A flag value of 3
     * enables both ABR and low latency.
     */
    public final int kEHLSFormatProperty_ABR = 0x1;
    public final int kEHLSFormatProperty_LowLatency = 0x2;
    public String mAppSysName;
    /**
     * Url actually handed to the media layer by start or startPlay. For the XP2P type this is the
     * converted url, not the caller's.
     */
    public String mPlayUrl = "";

    /**
     * mStreamType is the type this player requested, set by initStreamConfig, generateStreamType
     * or the private start methods. mActualStreamType is the type the media layer reports in
     * message 1400, and stop resets it to UNKNOWN_STREAM.
     */
    public HYConstant.STREAM_MODE_TYPE mStreamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
    public HYConstant.STREAM_MODE_TYPE mActualStreamType = HYConstant.STREAM_MODE_TYPE.UNKNOWN_STREAM;

    //XP2P统计相关变量start
    public Handler mXp2pStatisticsHandler;
    /**
     * The stats-poll runnable, posted on mXp2pStatisticsHandler. startXp2pGetStatusTimer replaces
     * both, and stopXp2pGetStatusTimer nulls both.
     */
    public Runnable mXp2pRunnable;
    /**
     * Shared OkHttp client used only by getStats for the XP2P stat requests.
     */
    public OkHttpClient mClient = new OkHttpClient();
    //XP2P统计相关变量end

    public boolean mMuteAudioStream = false;
    /**
     * Mosaic picture ids whose image was missing from the cache at least once. While an id is in
     * this set its shapes are drawn with style 0. stop and onRestartStream clear the set.
     */
    public Set<Integer> mBanMosaicPicId = new HashSet<>();

    public HYLivePlayer.MosaicVideoCallback mMosaicVideoCallback;

    /**
     * Time of the last onNeedMosaicImage callback, used to rate-limit image requests to HYMedia's
     * mosaic callback interval.
     */
    public long mLastCallNeedMosaicImageTime = 0;
    /**
     * Time of the last verbose mosaic log; mosaicVideoFrames logs at most once every 2000 ms.
     */
    public long mLastPrintMosaicLog = 0;

    public HYLivePlayerImp(HYPlayerInitParam initParam) {
        super(initParam, true);
    }

    /**
     * Dispatches media-layer messages by msg.what, casting msg.obj to the matching YCMessage type.
     * Most cases filter with isMyStreamId, so backup streams from a switch also get through. Cases
     * 408 and 1260 accept only the exact mStreamId. Cases 1410, 1501, 1502 and 1503 forward with
     * no stream check. Unlisted codes are ignored. Messages 404 and 820 can also be posted locally
     * by callBackXp2pError and callBackXp2pSwitchStreamError.
     */
    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 820:
                YCMessage.SwitchStreamResult switchStreamResult = (YCMessage.SwitchStreamResult) msg.obj;
                // startPlay2 stores the pre-rewrite bitrate in bps and the H.265 flag in the
                // params map; they come back here through p2pMap. For example, a stored "2000000"
                // with currentBitrate 2500000 gives realBitRate 2000, so callbacks report the rate
                // the caller asked for. currentBitrate and codecType are passed as the fallback
                // arguments.
                int realBitRate = myStringtoInt(switchStreamResult.p2pMap.get("bitRatebps_before_trick"), switchStreamResult.currentBitrate) / 1000;
                int h265 = myStringtoInt(switchStreamResult.p2pMap.get("isH265_before_trick"), switchStreamResult.codecType);
                // The pre-rewrite keys are removed before p2pMap can be copied into the stream
                // config by setMap below, so they are not resent on a later start.
                switchStreamResult.p2pMap.remove("bitRatebps_before_trick");
                switchStreamResult.p2pMap.remove("isH265_before_trick");
                if (realBitRate != switchStreamResult.currentBitrate / 1000) {
                    YCLog.info(TAG, "onSwitchStreamResult BitRate Trick" + " targetStreamId:" + switchStreamResult.targetStreamId + " bitRate(before trick):" + realBitRate + "kbps realBitRate:" + switchStreamResult.currentBitrate / 1000 + "kbps");
                }
                // A synthetic result from callBackXp2pSwitchStreamError. It is reported before any
                // stream-id check, because the XP2P url could not be built and no new stream
                // exists.
                if (switchStreamResult.errCode == YCMessage.SwitchStreamResult.ErrorCode.kXp2pNotInit.ordinal()) {
                    boolean autoRate = (switchStreamResult.autoBitrate == AUTO_BITRATE);
                    YCLog.info(TAG, "onSwitchStreamResult  kXp2pNotInit targetStreamId: " + switchStreamResult.targetStreamId + " backupStreamId " + switchStreamResult.backupStreamId + " result " + switchStreamResult.result + " errCode " + switchStreamResult.errCode + " autoRate " + switchStreamResult.autoBitrate);
                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onSwitchStreamResult(
                                mPlayerInterface,
                                switchStreamResult.result,
                                YCMessage.SwitchStreamResult.ErrorCode.valueOf(switchStreamResult.errCode),
                                autoRate,
                                realBitRate);
                    }
                } else if (mStreamId == switchStreamResult.targetStreamId) {
                    YCLog.info(TAG, "onSwitchStreamResult: targetStreamId: " + switchStreamResult.targetStreamId + " backupStreamId " + switchStreamResult.backupStreamId + " result " + switchStreamResult.result + " errCode " + switchStreamResult.errCode + " autoRate " + switchStreamResult.autoBitrate);
                    boolean autoRate = (switchStreamResult.autoBitrate == AUTO_BITRATE);
                    HYLiveStreamConfig hyLiveStreamConfig = (HYLiveStreamConfig)mStreamConfig;
                    // Only a successful automatic switch writes the new rate, line, params and ip
                    // list back into the config, so later starts and switches begin from what is
                    // playing now.
                    if (switchStreamResult.result && autoRate && hyLiveStreamConfig != null) {
                        hyLiveStreamConfig.setCoderate(realBitRate);
                        hyLiveStreamConfig.setLineId(switchStreamResult.lineId);
                        hyLiveStreamConfig.setMap(switchStreamResult.p2pMap);
                        hyLiveStreamConfig.setIpList(stringToList(switchStreamResult.flvIpList));
                        // An h265 value of 0 selects H.264 and 1 selects H.265. Any other value
                        // leaves the codec type unchanged.
                        if (0 == h265) {
                            mPlayerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
                        } else if (1 == h265){
                            mPlayerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265);
                        }
                    }
                    // The renderer gets the delivered bitrate (currentBitrate / 1000), not the
                    // pre-rewrite rate reported to the handler.
                    if (switchStreamResult.result && null != hyLiveStreamConfig) {
                        if (mEnableNewRender) {
                            if (mCMediaPlayer != null) {
                                HYStreamInfo streamInfo = new HYStreamInfo(hyLiveStreamConfig.getAnchorUid(),
                                        mStreamId, hyLiveStreamConfig.getGameId(), switchStreamResult.currentBitrate / 1000);
                                EnhanceConfig enhanceConfig = getEnhanceConfig(streamInfo);
                                mCMediaPlayer.updateStreamInfo(streamInfo ,enhanceConfig);
                            }
                        } else {
                            if (mMediaPlayer != null) {
                                mMediaPlayer.updateStreamInfo(new HYStreamInfo(hyLiveStreamConfig.getAnchorUid(),
                                        mStreamId, hyLiveStreamConfig.getGameId(), switchStreamResult.currentBitrate / 1000));
                            }
                        }
                    }
                    // After a successful XP2P switch, the stats poll is restarted for the source
                    // id registered under the new bitrate.
                    if (HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM.ordinal() == switchStreamResult.streamType) {
                        String newStreamId = mXp2pStreamIdMap.get(switchStreamResult.currentBitrate / 1000);
                        YCLog.info(TAG, "TX_XP2P_STREAM onSwitchStreamResult: targetStreamId: " + switchStreamResult.targetStreamId + " backupStreamId " + switchStreamResult.backupStreamId + " result " + switchStreamResult.result + " errCode " + switchStreamResult.errCode + " currentBitrate " + switchStreamResult.currentBitrate + " change xp2pStreamId=" + newStreamId + " now xp2pStreamId=" + mXp2pStreamId);
                        if (switchStreamResult.result) {
                            YCLog.info(TAG, "TX_XP2P_STREAM onSwitchStreamResult: mXp2pStreamId change from " + mXp2pStreamId + " to " + newStreamId);
                            mXp2pStreamId = newStreamId;
                            startXp2pGetStatusTimer();
                        }
                    }
                    boolean isPcdnSwitch = switchStreamResult.pcdnSwitch;
                    // A successful PCDN switch keeps its backup id, then removeAllBackupStream
                    // drops every other id. A plain successful switch also prunes all ids but the
                    // reported backup.
                    if (isPcdnSwitch && switchStreamResult.result) {
                        addBackupStreamId(switchStreamResult.backupStreamId);
                    }
                    if (switchStreamResult.result) {
                        removeAllBackupStream(switchStreamResult.backupStreamId);
                    }
                    // PCDN switches are handled internally, so the handler hears only about other
                    // switches.
                    if (mlivePlayerEventHandler != null && !isPcdnSwitch) {
                        mlivePlayerEventHandler.onSwitchStreamResult(
                                mPlayerInterface,
                                switchStreamResult.result,
                                YCMessage.SwitchStreamResult.ErrorCode.valueOf(switchStreamResult.errCode),
                                autoRate,
                                realBitRate);
                    }
                }
                break;
            case 821:
                YCMessage.OnStartAutoBitrateSwitch autoBitrateSwitch = (YCMessage.OnStartAutoBitrateSwitch) msg.obj;
                // Start of an automatic switch: the new backup id is registered first, so its
                // later messages pass isMyStreamId. The bitrates are converted from bps to kbps
                // for the callback.
                if (mStreamId == autoBitrateSwitch.targetStreamId) {
                    addBackupStreamId(autoBitrateSwitch.backupStreamId);
                    YCLog.info(TAG, "onStartAutoStreamSwitch: targetStreamId: " + autoBitrateSwitch.targetStreamId + " backupStreamId " + autoBitrateSwitch.backupStreamId + " formerRate " + autoBitrateSwitch.formerBitrate + " curRate " + autoBitrateSwitch.currentBitrate);
                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onStartAutoStreamSwitch(mPlayerInterface, autoBitrateSwitch.formerBitrate / 1000, autoBitrateSwitch.currentBitrate / 1000);
                    }
                }
                break;
            case 1400:
                //通知播放参数
                YCMessage.PlayParam playParam = (YCMessage.PlayParam) msg.obj;
                // Message 1400 reports the parameters actually used for playback.
                if (isMyStreamId(playParam.streamId)) {
                    HYConstant.STREAM_MODE_TYPE type = HYConstant.STREAM_MODE_TYPE.UNKNOWN_STREAM;
                    // Out-of-range ordinals fall back to UNKNOWN_STREAM, and below to UNKNOWN,
                    // instead of indexing past the enum.
                    if (playParam.streamType < HYConstant.STREAM_MODE_TYPE.values().length) {
                        type = HYConstant.STREAM_MODE_TYPE.values()[playParam.streamType];
                    }
                    if (mlivePlayerEventHandler != null && playParam != null) {
                        HYConstant.CODEC_MIME_TYPE codecType;
                        // codecType 0 maps to H.264, 1 to H.265, and anything else to
                        // CODEC_MIME_NONE.
                        switch (playParam.codecType) {
                            case 0:
                                codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
                                break;
                            case 1:
                                codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265;
                                break;
                            default:
                                codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
                        }
                        HYConstant.ON_PLAY_PARAM_REASON reason = HYConstant.ON_PLAY_PARAM_REASON.UNKNOW;
                        if (playParam.reason < HYConstant.ON_PLAY_PARAM_REASON.values().length) {
                            reason = HYConstant.ON_PLAY_PARAM_REASON.values()[playParam.reason];
                        }
                        mlivePlayerEventHandler.onPlayParam(this, playParam.codeRate, playParam.lineId,
                                codecType, type, reason, playParam.isAutoBitRate, playParam.url);
                    }
                    // Only logs the mismatch; mStreamType keeps the requested type, and only
                    // mActualStreamType takes the reported one.
                    if (mStreamType != type) {
                        YCLog.info(TAG,
                                "onPlayParam streamId:" + playParam.streamId + " update mStreamType:" + mStreamType + " -> " + type);
                    }
                    mActualStreamType = type;
                }
                break;
            case 404:
                //Http连接状态通知
                YCMessage.FlvOverHttpLinkStatus status = (YCMessage.FlvOverHttpLinkStatus)msg.obj;
                // HTTP link status. It also receives the synthetic failure built by
                // callBackXp2pError, which carries status 1102 and httpCode 404.
                if (isMyStreamId(status.streamId)) {
                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onFlvOverHttpStatus(status.publishId, status.flvId, status.status, status.httpCode, status.addr, status.rtt);
                    }
                }
                break;
            case 408:
                //流量统计
                YCMessage.CdnFlow cdnFlow = (YCMessage.CdnFlow)msg.obj;
                // CDN traffic rate, accepted only for the exact current stream id and not for
                // backups.
                if (mStreamId == cdnFlow.streamId) {
                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onCdnRate(cdnFlow.publishId, cdnFlow.flvId, cdnFlow.type, cdnFlow.dataRate);
                    }
                }
                break;
            case 117:
                //p2p统计
                YCMessage.VideoP2PStatInfo videoP2PStatInfo = (YCMessage.VideoP2PStatInfo)msg.obj;
                if (isMyStreamId(videoP2PStatInfo.streamId)) {
                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onVideoP2PStatInfo(
                                videoP2PStatInfo.appId,
                                videoP2PStatInfo.lineId,
                                videoP2PStatInfo.codecType,
                                videoP2PStatInfo.anchorId,
                                videoP2PStatInfo.retCode,
                                videoP2PStatInfo.codeRate,
                                videoP2PStatInfo.hardDecode,
                                videoP2PStatInfo.tsdbSumMap,
                                videoP2PStatInfo.tsdbCntMap,
                                videoP2PStatInfo.statMap,
                                videoP2PStatInfo.tsdbMsgMap
                        );
                    }
                }
                break;
            case 1610:
            {
                YCMessage.NotifyHYVDelaySeiDataInfo delayInfo = (YCMessage.NotifyHYVDelaySeiDataInfo) msg.obj;
                if (isMyStreamId(delayInfo.streamId)) {
                    if (mlivePlayerEventHandler != null && delayInfo.nodeDelayInfos != null) {
                        YCLog.info(TAG, "onHYVideoNodeDelayInfos:" + delayInfo.streamId + ", frameDts:" + delayInfo.frameDts + ", dtsGapSum:"
                                + delayInfo.dtsGapSum + ", nodeDelayInfos.size:" + delayInfo.nodeDelayInfos.size());
                        mlivePlayerEventHandler.onHYVideoNodeDelayInfos(this, delayInfo.frameDts, delayInfo.dtsGapSum, delayInfo.nodeDelayInfos);
                    }
                }
            }
                break;
            case 1700:
            {
                YCMessage.UsedUrlGenComplete usedUrlGenComplete = (YCMessage.UsedUrlGenComplete) msg.obj;
                // The upload mode must be above 0 for the url check to run. Mode 2 additionally
                // asks the handler to upload SDK logs.
                int uploadLogMode = HYMedia.getInstance().enablePullStreamExceptionUploadLog();
                if (uploadLogMode > 0 && isMyStreamId(usedUrlGenComplete.streamId)) {
                    // Compares the url the media layer really pulled against the stream messages;
                    // see checkPullStreamException.
                    HYConstant.PULL_STREAM_EXCEPTION exception = checkPullStreamException(usedUrlGenComplete.streamId, usedUrlGenComplete.usedUrl);
                    if (exception != HYConstant.PULL_STREAM_EXCEPTION.NONE) {
                        YCLog.info(TAG, "onUsedUrlGenComplete exception: " + exception);
                        long now = System.currentTimeMillis();
                        //上报间隔至少10分钟
                        if (now - mLastPullStreamExceptionUploadTime > 600000L) {
                            // The event carries the exception type, the current time and the
                            // previous report time, plus the used url. The report is gated to one
                            // per 600000 ms, which is 10 minutes.
                            HYMedia.getInstance().reportUserEvent(usedUrlGenComplete.streamId, "pull_stream_exception",
                                    new ArrayList<>(Arrays.asList(new Long[]{Long.valueOf(exception.getType()), now, mLastPullStreamExceptionUploadTime})),
                                    new ArrayList<>(Arrays.asList(new String[]{usedUrlGenComplete.usedUrl})),
                                    new HashMap<>(), new HashMap<>());
                            mLastPullStreamExceptionUploadTime = now;
                            if (uploadLogMode == 2 && mlivePlayerEventHandler != null) {
                                mlivePlayerEventHandler.onNotifyUploadSDKLog("pull_stream_exception", "pull_stream_exception " + exception);
                            }
                        }
                    }
                }
            }
                break;
            case 131:
            {
                YCMessage.VideoDecoderError decoderError = (YCMessage.VideoDecoderError) msg.obj;
                // Decoder errors go to the live handler first, then are mapped for
                // mRtcEventHandler. Codec id 2002 selects the HEVC error values, and isHardware >
                // 0 selects the hardware variants.
                if (isMyStreamId(decoderError.streamId) && mlivePlayerEventHandler != null) {
                    YCLog.info(TAG, "onVideoDecoderError:" + decoderError.streamId + ", errorCode:" + decoderError.errCode
                            + ", codecId:" + decoderError.codecId + ", isHardware:" + decoderError.isHardware);
                    mlivePlayerEventHandler.onVideoDecodeError(this, decoderError.errCode, decoderError.codecId, decoderError.isHardware > 0);
                    if (null != mRtcEventHandler) {
                        if (decoderError.codecId == 2002) {
                            if (decoderError.isHardware > 0) {
                                mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.HARD_HEVC_DECODE_ERROR);
                            } else {
                                mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.SOFT_HEVC_DECODE_ERROR);
                            }
                        } else {
                            if (decoderError.isHardware > 0) {
                                mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.HARD_DECODE_ERROR);
                            } else {
                                mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.SOFT_DECODE_ERROR);
                            }
                        }
                    }
                }
            }
                break;
            case 503: {
                YCMessage.SetVpListResult setVpListResult = (YCMessage.SetVpListResult) msg.obj;
                // VP list result: the handler is told only when the stream id matches, but the log
                // line is written in either case.
                if ((isMyStreamId(setVpListResult.streamId))) {
                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onSetVpListResult(setVpListResult.status, setVpListResult.streamName);
                    }
                    YCLog.info(TAG, "onSetVpListResult streamId:" + mStreamId + " streamName:" + setVpListResult.streamName + " status:" + setVpListResult.status + mDescription);
                }
            }
                break;
            case 1260: {
                YCMessage.StructuredMsg structuredMsg = (YCMessage.StructuredMsg) msg.obj;
                // Structured messages, accepted only for the exact current stream id.
                if (mStreamId == structuredMsg.streamId) {
                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onRecvStructuredMsg(structuredMsg.data);
                    }
                }
            }
            break;
            case 1713: {
                YCMessage.onNotifyVideoBlock videoBlock = (YCMessage.onNotifyVideoBlock) msg.obj;
                if (isMyStreamId(videoBlock.streamId)) {
                    YCLog.info(TAG, "onNotifyVideoBlock reason :" + videoBlock.reason);
                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onNotifyVideoBlock(this, videoBlock.reason);
                    }
                }
            }
            break;
            case 1411:
            {
                YCMessage.OnTieStreamResult tieStreamResult = (YCMessage.OnTieStreamResult) msg.obj;
                if (isMyStreamId(tieStreamResult.streamId)) {
                    YCLog.info(TAG, "onTieStreamResult :" + tieStreamResult.result + " reason :" + tieStreamResult.reason);
                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onTieStreamResult(this, tieStreamResult.result, tieStreamResult.reason);
                    }
                }
            }
                break;
            case 1410:
            {
                YCMessage.OnLanPlayerLoginStatus lanPlayerLoginStatus = (YCMessage.OnLanPlayerLoginStatus) msg.obj;
                // LAN player login status is forwarded for any stream id; the raw status is
                // converted with LanPlayerLoginStatus.valueOf.
                if (mlivePlayerEventHandler != null) {
                    mlivePlayerEventHandler.onLanPlayerLoginStatus(this, lanPlayerLoginStatus.ip, lanPlayerLoginStatus.port,
                            IHYLivePlayerEventHandler.LanPlayerLoginStatus.valueOf(lanPlayerLoginStatus.status), lanPlayerLoginStatus.streamId);
                }
            }
                break;
            case 1402:
            {
                YCMessage.RestartStream restartStream = (YCMessage.RestartStream) msg.obj;
                // Restart requests for this player's streams go to onRestartStream, which may
                // rebuild the XP2P url and restarts the renderer.
                if (isMyStreamId(restartStream.streamId)) {
                    onRestartStream(restartStream.streamId, restartStream.newStreamType, restartStream.preStreamType, restartStream.url, restartStream.bitRate);
                }
            }
            break;
            case 1403:
            {
                YCMessage.UpdateAutoXp2pUrl updateAutoUrl = (YCMessage.UpdateAutoXp2pUrl) msg.obj;
                // New per-bitrate flv urls for auto switching are converted to XP2P urls by
                // onUpdateAutoXp2pUrl.
                if (isMyStreamId(updateAutoUrl.streamId)) {
                    onUpdateAutoXp2pUrl(updateAutoUrl.flvUrlMap);
                }
            }
            break;
            case 1404:
            {
                YCMessage.AutoSwitchOpen autoSwitchOpen = (YCMessage.AutoSwitchOpen) msg.obj;
                // Turns on auto switching in the renderer; onAutoSwitchOpen ignores 0.
                if (isMyStreamId(autoSwitchOpen.streamId)) {
                    onAutoSwitchOpen(autoSwitchOpen.isOpen);
                }
            }
            break;
            case 1501:
            {
                YCMessage.ForceAutoCnt forceAutoCnt = (YCMessage.ForceAutoCnt) msg.obj;
                // Cases 1501 to 1503 are forwarded whenever a handler is set, with no stream-id
                // filter.
                if (mlivePlayerEventHandler != null) {
                    mlivePlayerEventHandler.onSetForceAutoCnt(forceAutoCnt.forceAutoCnt, forceAutoCnt.forceAutoEffectiveTime);
                }
            }
            break;
            case 1502:
            {
                YCMessage.BandWidthReport bandWidthReport = (YCMessage.BandWidthReport) msg.obj;
                if (mlivePlayerEventHandler != null) {
                    mlivePlayerEventHandler.onBandWidthReport(bandWidthReport.bandWidthMap);
                }
            }
            break;
            case 1503:
            {
                YCMessage.UploadSDKLog uploadSDKLog = (YCMessage.UploadSDKLog) msg.obj;
                if (mlivePlayerEventHandler != null) {
                    YCLog.info(TAG, "onNotifyUploadSDKLog :" + uploadSDKLog.reportType);
                    mlivePlayerEventHandler.onNotifyUploadSDKLog(uploadSDKLog.reportType, uploadSDKLog.reportContent);
                }
            }
            break;
        }
    }

    /**
     * A format is usable only when it exists, isSupport is non-zero, and both url and suffix are
     * non-empty. generateStreamType relies on this to pick the protocol.
     */
    private boolean checkFormatAvailable(HyStreamFormatInfo streamFormatInfo) {
        if (streamFormatInfo == null) {
            return false;
        }

        if (streamFormatInfo.isSupport == 0) {
            return false;
        }

        if (streamFormatInfo.url == null || streamFormatInfo.url.length() == 0) {
            return false;
        }

        if (streamFormatInfo.suffix == null || streamFormatInfo.suffix.length() == 0) {
            return false;
        }

        return true;
    }

    /**
     * Maps the channel session's HEVC answer for this bitrate to a yes or no. 0 and 4 mean no and
     * 3 means yes. 1 means yes only when the HEVC hardware decoder is enabled, and 2 only when it
     * is not. Unlisted values, or a missing channel session, give false.
     */
    private boolean queryH265Support(int bitrate) {
        boolean result = false;

        ChannelSession channelSession = mMedia.getChannelSession();
        if (channelSession == null) {
            YCLog.error(TAG, "queryH265Support error, channel session is null. , state=" + mIsStart + mDescription);
            return result;
        }

        boolean enableHardwareDecoder = mInitParam.enableHevcHardwareDecoder;
        int enableHevc = channelSession.queryHevcSupport(bitrate);
        switch (enableHevc) {
            case 0: {
                result = false;
            }
            break;
            case 1: {
                result = enableHardwareDecoder ? true : false;
            }
            break;
            case 2: {
                result = enableHardwareDecoder ? false : true;
            }
            break;
            case 3: {
                result = true;
            }
            break;
            case 4: {
                result = false;
            }
        }

        return result;
    }

    /**
     * Decides per bitrate entry whether to play H.265 and at which rate, writing isH265 and
     * realBitRate in place. The defaults are H.264 at bitRate. For example, bitRate 2000 with
     * HEVCBitRate 1200 and global HEVC support gives realBitRate 1200 if queryH265Support(1200)
     * agrees.
     */
    private void checkH265Support(HyStreamBitRateMessage bitRateMessage, boolean globalHevcSupport) {
        bitRateMessage.isH265 = false;
        bitRateMessage.realBitRate = bitRateMessage.bitRate;

        if (globalHevcSupport && bitRateMessage.HEVCBitRate >= 0) {
            if (queryH265Support(bitRateMessage.HEVCBitRate)) {
                bitRateMessage.realBitRate = bitRateMessage.HEVCBitRate;
                bitRateMessage.isH265 = true;

                return;
            }
        }

        // Fallback when the HEVC rate is absent or rejected: codec types 1, 4 and 6 may play H.265
        // at the plain bitRate, again subject to queryH265Support.
        if (bitRateMessage.codecType == 1 || bitRateMessage.codecType == 4 || bitRateMessage.codecType == 6) {
            if (queryH265Support(bitRateMessage.bitRate)) {
                bitRateMessage.realBitRate = bitRateMessage.bitRate;
                bitRateMessage.isH265 = true;

                return;
            }
        }
    }

    /**
     * Builds a new list without the entries whose bitRate equals AUTO_BITRATE (1). The input list
     * is not modified, and an empty input yields an empty list.
     */
    private List<HyStreamBitRateMessage> checkAutoBitrate(List<HyStreamBitRateMessage> bitRateMessages) {
        List<HyStreamBitRateMessage> result = new ArrayList<>();
        for (HyStreamBitRateMessage bitRateMessage : bitRateMessages) {
            if (bitRateMessage.bitRate == AUTO_BITRATE) {
                YCLog.info(TAG, "checkAutoBitrate skip autoBitrate:" + bitRateMessage.toString());
                continue;
            }
            result.add(bitRateMessage);
        }
        return result;
    }

    /**
     * Lets the media layer replace a bitrate for this presenter and line; a changed value is
     * logged as kbps. setStreamMessages applies it after checkH265Support, so the replacement acts
     * on the chosen realBitRate.
     */
    private int checkTrickBitRate(long presenterUid, int lineIndex, int bitRate) {
        int newBitRate = mMedia.getTrickBitRate(presenterUid, lineIndex, bitRate);
        if (newBitRate != bitRate) {
            YCLog.info(TAG, "checkTrickBitRate!! presenterUid:" + presenterUid + " lineIndex:" + lineIndex + " bitRate:" + bitRate + " kbps -> " + newBitRate + "kbps");
        }
        return newBitRate;
    }

    /**
     * Same idea for the stream name: the media layer may substitute another name for this
     * presenter, and the change is logged.
     */
    private String checkTrickStreamName(long presenterUid, String streamName) {
        String newStreamName = mMedia.getTrickStreamName(presenterUid, streamName);
        if (!streamName.equals(newStreamName)) {
            YCLog.info(TAG, "checkTrickStreamName!! presenterUid:" + presenterUid + " streamName:" + streamName + " -> " + newStreamName);
        }
        return newStreamName;
    }

    /**
     * Filters by HDR capability, which is read from each entry's compatibleFlag. Entries with
     * neither real nor fake HDR are kept with hdrFlag 0. HDR entries get hdrFlag 1 and are kept
     * unchanged when real HDR is allowed. Otherwise they are kept only if fake HDR gives a
     * replacement bitrate. All other HDR entries are dropped. This must run after checkH265Support
     * and the bitrate rewrite, because it reads isH265 and realBitRate.
     */
    private List<HyStreamBitRateMessage> checkHdrSupport(List<HyStreamBitRateMessage> bitRateMessages, long presenterUid, boolean forceFakeHdr) {
        List<HyStreamBitRateMessage> result = new ArrayList<>();
        for (HyStreamBitRateMessage bitRateMessage : bitRateMessages) {
            boolean realHdr = HYMedia.getInstance().isSupportRealHdr(bitRateMessage.compatibleFlag);
            boolean fakeHdr = HYMedia.getInstance().isSupportFakeHdr(bitRateMessage.compatibleFlag);
            if (!realHdr && !fakeHdr) {
                bitRateMessage.hdrFlag = 0;
                result.add(bitRateMessage);
            } else {
                bitRateMessage.hdrFlag = 1;
                int realHdrSupport = HYMedia.getInstance().queryRealHDRSupport(bitRateMessage.realBitRate);
                YCLog.info(TAG, "checkHdrSupport realHdrSupport:" + realHdrSupport + ", realHdr:" + realHdr + ", fakeHdr:" + fakeHdr
                        + " , hevcBitrate:" + bitRateMessage.realBitRate);
                // Real HDR needs all four conditions: fake HDR is not forced, the flag allows real
                // HDR, the device reports support for this realBitRate, and the entry plays H.265.
                if (forceFakeHdr == false && realHdr && realHdrSupport > 0 && bitRateMessage.isH265) {
                    //支持真hdr
                    result.add(bitRateMessage);
                } else {
                    //支持假hdr
                    if (fakeHdr) {
                        int oldBitRate = bitRateMessage.realBitRate;
                        int newBitRate = HYMedia.getInstance().getFakeHdrBitrate(presenterUid, oldBitRate);
                        // -1 from getFakeHdrBitrate drops the entry. Any other value becomes the
                        // new realBitRate.
                        if (newBitRate == -1) {
                            YCLog.info(TAG, "checkHdrSupport ignore FakeHdrBitrate:" + oldBitRate + " -> " + newBitRate);
                        } else {
                            YCLog.info(TAG, "checkHdrSupport replace FakeHdrBitrate:" + oldBitRate + " -> " + newBitRate);
                            bitRateMessage.realBitRate = newBitRate;
                            result.add(bitRateMessage);
                        }
                    }
                }
            }
        }
        return result;
    }

    //检查实际拉流地址与下发的播流信息是否一致
    private HYConstant.PULL_STREAM_EXCEPTION checkPullStreamException(long streamId, String usedUrl) {
        // Classifies the pulled url. Without "://" it is OTHER_EXCEPTION. With no stream messages,
        // or an audio url, it is NONE. Otherwise each line is tried in turn, matching the flv
        // address, then the p2p address, then the hls address, by substring after the scheme. The
        // first matching line decides the result, and an unmatched url is PROTOCOLLIST_EXCEPTION
        // unless it looks like a local proxy url.
        int schemeIndex = usedUrl.indexOf("://");
        if (schemeIndex == -1) {
            YCLog.info(TAG, "checkPullStreamException url exception: " + usedUrl);
            return HYConstant.PULL_STREAM_EXCEPTION.OTHER_EXCEPTION;
        }
        String address = usedUrl.substring(schemeIndex + 3);
        if (mStreamMsgsMap == null) {
            return HYConstant.PULL_STREAM_EXCEPTION.NONE;
        }
        if (address.contains("_audio")) {
            return HYConstant.PULL_STREAM_EXCEPTION.NONE;
        }
        boolean matched = false;
        for (HyStreamMessage streamMsg : mStreamMsgsMap.values()) {
            int flvIndex = streamMsg.flvUrl.indexOf("://");
            if (flvIndex != -1 && address.contains(streamMsg.flvUrl.substring(flvIndex + 3))) {
                int ratio = 0;
                // The flv rate is read from the ratio parameter up to the next '&' or the end of
                // the url. For example, "...&ratio=2000&codec=265" gives 2000. A missing ratio
                // means 0, and non-numeric text returns PROTOCOLLIST_EXCEPTION.
                int ratioIndex = address.indexOf("&ratio=");
                if (ratioIndex != -1) {
                    ratioIndex += 7;
                    int ratioEnd = address.indexOf("&", ratioIndex);
                    try {
                        ratio = ratioEnd == -1 ? Integer.parseInt(address.substring(ratioIndex))
                                : Integer.parseInt(address.substring(ratioIndex, ratioEnd));
                    } catch (NumberFormatException e) {
                        return HYConstant.PULL_STREAM_EXCEPTION.PROTOCOLLIST_EXCEPTION;
                    }
                }
                boolean found = false;
                // Only the first entry whose realBitRate equals the ratio is checked. If no entry
                // matches, the result is BITRATE_EXCEPTION.
                for (HyStreamBitRateMessage bitRateMessage : streamMsg.bitRateMessages) {
                    if (ratio != bitRateMessage.realBitRate) {
                        continue;
                    }
                    int codecIndex = address.indexOf("&codec=");
                    if (codecIndex != -1) {
                        codecIndex += 7;
                        int codecEnd = address.indexOf("&", codecIndex);
                        String codec = codecEnd == -1 ? address.substring(codecIndex) : address.substring(codecIndex, codecEnd);
                        // Asking for codec 265 on an entry that was not chosen as H.265 is a
                        // CODEC_EXCEPTION. Codec 264, or no codec parameter, passes.
                        if ("265".equals(codec) && !bitRateMessage.isH265) {
                            return HYConstant.PULL_STREAM_EXCEPTION.CODEC_EXCEPTION;
                        }
                    }
                    found = true;
                    break;
                }
                if (!found) {
                    return HYConstant.PULL_STREAM_EXCEPTION.BITRATE_EXCEPTION;
                }
                matched = true;
                break;
            }
            int p2pIndex = streamMsg.p2pUrl.indexOf("://");
            if (p2pIndex != -1 && address.contains(streamMsg.p2pUrl.substring(p2pIndex + 3))) {
                // A p2p address on a line whose isP2pSupport is 0 counts as a protocol-list
                // mismatch.
                if (streamMsg.isP2pSupport == 0) {
                    return HYConstant.PULL_STREAM_EXCEPTION.PROTOCOLLIST_EXCEPTION;
                }
                // The codec and rate field is the text between the first and the second '_' of the
                // address; it must parse as an integer, or the result is PROTOCOLLIST_EXCEPTION.
                int underscoreIndex = address.indexOf("_");
                if (underscoreIndex == -1) {
                    YCLog.info(TAG, "checkPullStreamException url error");
                    return HYConstant.PULL_STREAM_EXCEPTION.OTHER_EXCEPTION;
                }
                int codecStart = underscoreIndex + 1;
                String codecRate = address.substring(codecStart, address.indexOf("_", codecStart));
                int codecRateValue;
                try {
                    codecRateValue = Integer.parseInt(codecRate);
                } catch (NumberFormatException e) {
                    return HYConstant.PULL_STREAM_EXCEPTION.PROTOCOLLIST_EXCEPTION;
                }
                int bitRate = -1;
                boolean isH265;
                // One-digit fields: '2' means H.265 at rate 0 and '0' means H.264 at rate 0. Any
                // other digit means H.264 with the rate left at -1.
                if (codecRate.length() == 1) {
                    if ('2' == codecRate.charAt(0)) {
                        isH265 = true;
                        bitRate = 0;
                    } else if ('0' != codecRate.charAt(0)) {
                        isH265 = false;
                    } else {
                        isH265 = false;
                        bitRate = 0;
                    }
                } else {
                    // Three-digit fields carry codec and rate. Other lengths are logged and
                    // accepted as NONE.
                    if (codecRate.length() != 3) {
                        YCLog.info(TAG, "checkPullStreamException codecType: " + codecRate);
                        return HYConstant.PULL_STREAM_EXCEPTION.NONE;
                    }
                    // For example, "520" gives 520 % 500 * 100 = 2000 with H.265, and "420" gives
                    // 400 % 400-style arithmetic of 20 * 100 = 2000 with H.264. Any other leading
                    // digit leaves the rate at -1.
                    if ('5' == codecRate.charAt(0)) {
                        bitRate = codecRateValue % 500 * 100;
                        isH265 = true;
                    } else {
                        if ('4' == codecRate.charAt(0)) {
                            bitRate = codecRateValue % 400 * 100;
                        }
                        isH265 = false;
                    }
                }
                boolean found = false;
                for (HyStreamBitRateMessage bitRateMessage : streamMsg.bitRateMessages) {
                    if (bitRate != bitRateMessage.realBitRate) {
                        continue;
                    }
                    // A p2p url claiming H.265 for an H.264 entry is a CODEC_EXCEPTION; the
                    // reverse is accepted.
                    if (isH265 && !bitRateMessage.isH265) {
                        return HYConstant.PULL_STREAM_EXCEPTION.CODEC_EXCEPTION;
                    }
                    found = true;
                    break;
                }
                if (!found) {
                    return HYConstant.PULL_STREAM_EXCEPTION.BITRATE_EXCEPTION;
                }
                matched = true;
                break;
            }
            // An hls match ends the scan without setting matched, so the final check below decides
            // the result for hls urls.
            int hlsIndex = streamMsg.hlsUrl.indexOf("://");
            if (hlsIndex == -1) {
                continue;
            }
            if (!address.contains(streamMsg.hlsUrl.substring(hlsIndex + 3))) {
                continue;
            }
            YCLog.info(TAG, "checkPullStreamException protocollist use hls");
            break;
        }
        if (!matched && (!address.contains("127.0.0.1") || !address.contains("?url="))) {
            YCLog.info(TAG, "checkPullStreamException mStreamMsgsMap no match usedUrl. usedUrl: " + usedUrl);
            return HYConstant.PULL_STREAM_EXCEPTION.PROTOCOLLIST_EXCEPTION;
        }
        return HYConstant.PULL_STREAM_EXCEPTION.NONE;
    }

    /**
     * Translates a requested bitrate into the rate actually played. H.265 entries are matched by
     * HEVCBitRate and others by bitRate, and the first match's realBitRate is returned. For
     * example, an H.264 entry with bitRate 4000 whose realBitRate was rewritten to 4500 turns 4000
     * into 4500. With no match or a null message the input is returned unchanged.
     */
    private int findRealBitrate(HyStreamMessage streamMessage, int bitRatebps) {
        if (streamMessage == null) {
            return bitRatebps;
        }

        for (HyStreamBitRateMessage hyStreamBitRateMessage : streamMessage.bitRateMessages) {
            //H265码率按HEVCBitRate匹配,否则按bitRate匹配
            if (hyStreamBitRateMessage.isH265 ? (hyStreamBitRateMessage.HEVCBitRate == bitRatebps) : (hyStreamBitRateMessage.bitRate == bitRatebps)) {
                bitRatebps = hyStreamBitRateMessage.realBitRate;

                break;
            }
        }
        return bitRatebps;
    }

    /**
     * Fills the params map for startPlay2 from player state, config and the line's stream message.
     * It overwrites keys already in the map. The origin bitrate is converted to bps, so 1500
     * becomes "1500000", and it is omitted when 0.
     */
    private void addPlayConfig(Map<String, String> streamParams, HYConstant.STREAM_MODE_TYPE streamModeType, HyStreamMessage streamMsgsMap) {

        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig) mStreamConfig;
        streamParams.put(tagMute, mMuteAudioStream ? "1" : "0");
        if (mVolumeDb != null) {
            streamParams.put(tagVolumeDb, String.valueOf(mVolumeDb));
        }
        streamParams.put(tagStringName, streamMsgsMap.streamName);
        streamParams.put("memoryBitrate", String.valueOf(streamConfig.getMemoryBitrate()));
        streamParams.put("defaultBitrate", String.valueOf(streamConfig.getDefaultBitrate()));
        streamParams.put("recommendBitrate", String.valueOf(streamConfig.getRecommendBitrate()));
        if (streamMsgsMap.originBitRate != 0) {
            streamParams.put(tagOriginBitRate, String.valueOf(streamMsgsMap.originBitRate * 1000));
        }
        streamParams.put(tagH265, mPlayerConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 ? "1" : "0");
        // Only P2P types carry the P2P support flag and, when the SDK config configMapAddMultiCdn
        // is "1", one multi_cdn flag for each other line id present. Line ids 3, 1 and 5 map to
        // the _al, _ws and _tx keys respectively.
        if (streamModeType == HYConstant.STREAM_MODE_TYPE.P2P_STREAM || streamModeType == HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM) {
            streamParams.put(tagP2pSupport, String.valueOf(streamMsgsMap.isP2pSupport));
            String result = HYMedia.getInstance().getSdkConfig("configMapAddMultiCdn");
            boolean multiCdnFlag = result != null && result.equals("1");
            if (multiCdnFlag) {
                Set<Integer> keys = mStreamMsgsMap.keySet();
                Iterator<Integer> it = keys.iterator();
                while (it.hasNext()) {
                    Integer lineId = it.next();
                    if (lineId == streamConfig.getLineId()) {
                        continue;
                    }
                    switch (lineId) {
                        case 3:
                            streamParams.put("multi_cdn_al", "1");
                            break;
                        case 1:
                            streamParams.put("multi_cdn_ws", "1");
                            break;
                        case 5:
                            streamParams.put("multi_cdn_tx", "1");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        streamParams.put(tagPvAbOexp, streamConfig.getPvAbOexp());
        streamParams.put(tagPvAbLiveId, "" + streamConfig.getPvAbLiveId());
    }

    /**
     * Builds an flv url from a stream message. For example, flvUrl F, name abc, suffix flv, uid
     * 42, anti-code A, H.265 at 2000 with no HDR gives
     * "F/abc.flv?uid=42&uuid=42&A&codec=265&ratio=2000". A rate of 0 omits ratio, and a null
     * message or empty flvUrl gives "".
     */
    private String spliceFlvUrl(HyStreamMessage streamMessage, int codeRatebps, boolean h265, boolean isHdr) {
        String url = new String();

        if (streamMessage == null || streamMessage.flvUrl.length() == 0) {
            return url;
        }

        String strh265 = h265 ? "&codec=265" : "&codec=264";
        String hdrUrl = new String();
        hdrUrl = isHdr ? "&isHdr=1" : "";
        String codeRateUrl = new String();
        if (codeRatebps != 0) {
            codeRateUrl = "&ratio=" + codeRatebps;
        }
        long uid = mMedia.getUserUid();
        // A logged-out user (uid 0) is identified by the local anonymous uid for both uid and
        // uuid.
        long antiCodeUid = uid == 0 ? mMedia.getLocalAnonymousUid() : uid;
        String antiCodeUidStr = ("" + antiCodeUid);

        url = streamMessage.flvUrl + "/" + streamMessage.streamName + "." + streamMessage.flvUrlSuffix + "?"
                + "uid=" + antiCodeUidStr + "&"
                + "uuid=" + antiCodeUidStr + "&"
                + streamMessage.flvAntiCode
                + strh265 + codeRateUrl + hdrUrl;
        return url;
    }

    /**
     * Gives the active renderer a fresh data source bound to the current mStreamId and starts it.
     * It must run after mStreamId is final, or frames would be read for the wrong stream.
     */
    private void startMediaPlayer() {
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mDataSource = new HYMDataSource(mStreamId);
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mCMediaPlayer.setDataSource(mDataSource);
                mCMediaPlayer.start();
            }
        } else {
            if (mMediaPlayer != null) {
                mDataSource = new HYMDataSource(mStreamId);
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mMediaPlayer.setDataSource(mDataSource);
                mMediaPlayer.start();
            }
        }
    }

    /**
     * Restarts the XP2P stats poll: any previous handler is stopped first, so only one runnable is
     * scheduled at a time. The new handler runs on mHandleThread's looper.
     */
    private void startXp2pGetStatusTimer() {
        if (mXp2pStatisticsHandler != null) {
            stopXp2pGetStatusTimer();
        }
        YCLog.info(TAG, "startXp2pGetStatusTimer");
        mXp2pStatisticsHandler = new Handler(mHandleThread.getLooper());
        mXp2pRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run reads mXp2pStreamId at that moment, so a switch that changes the id
                // redirects the next poll. The run then reposts itself 2000 ms later.
                getStats(mXp2pStreamId);
                mXp2pStatisticsHandler.postDelayed(this, 2000);
            }
        };
        mXp2pStatisticsHandler.postDelayed(mXp2pRunnable, 2000);
    }

    /**
     * Removes the pending runnable and drops the handler. A later start creates both again.
     */
    private void stopXp2pGetStatusTimer() {
        if (mXp2pStatisticsHandler != null) {
            YCLog.info(TAG, "stopXp2pGetStatusTimer");
            if (mXp2pRunnable != null) {
                YCLog.info(TAG, "stopXp2pGetStatusTimer delete mXp2pRunnable");
                mXp2pStatisticsHandler.removeCallbacks(mXp2pRunnable);
                mXp2pRunnable = null;
            }
            mXp2pStatisticsHandler = null;
        }
    }

    /**
     * Collects image-enhancement settings from HYMedia for the stream's anchor, game and bitrate.
     * Assets and package name stay null when there is no app context.
     */
    private EnhanceConfig getEnhanceConfig(HYStreamInfo streamInfo) {
        EnhanceConfig enhanceConfig = new EnhanceConfig();
        enhanceConfig.enableReportIMEBattery = HYMedia.getInstance().isSupportReportIMEBattery();
        enhanceConfig.suitableTemperature = HYMedia.getInstance().getSuitableTemperature();
        enhanceConfig.isAnchorSupport = HYMedia.getInstance().checkIEMAnchorUidSupport(streamInfo.mAnchorUid);
        enhanceConfig.strategy = HYMedia.getInstance().queryAiImageEnhancementSupport(streamInfo.mGameId, streamInfo.mBitrate);
        enhanceConfig.frameworkList = HYMedia.getInstance().queryAiImageEnhancementSuportFrameworkList();
        enhanceConfig.supportMap = HYMedia.getInstance().queryAiImageEnhancementSupportMap(streamInfo.mGameId, streamInfo.mBitrate);
        Context appContext = HYMedia.getInstance().getAppContext();
        enhanceConfig.assetManager = appContext != null ? appContext.getAssets() : null;
        enhanceConfig.nativeLibraryDir = HYSDK.getInstance().getQualcommSoPath();
        enhanceConfig.packageName = appContext != null ? appContext.getPackageName() : null;
        enhanceConfig.modelItem = HYMedia.getInstance().getAiImageEnhanceConfig(streamInfo.mGameId, streamInfo.mBitrate);
        return enhanceConfig;
    }

    /**
     * Fetches XP2P traffic stats for one source id with an async OkHttp GET. A null id, an empty
     * XNet.h result or an unparsable url stops before any request is made.
     */
    private void getStats(String streamId) {
        if (streamId == null) {
            YCLog.info(TAG, "getStats xp2pStreamId = null");
            return;
        }
        String host = XNet.h("live.p2p.com");
        if (host.isEmpty()) {
            YCLog.info(TAG, "XNet maybe not OK!!");
            return;
        }
        // The request url is the XNet.h result followed by "stat?xresid=" and the source id.
        String api = host + "stat?xresid=" + streamId;
        YCLog.info(TAG, "getStats api = " + api);

        Request request = null;
        try {
            HttpUrl.Builder urlBuilder = HttpUrl.parse(api).newBuilder();
            Request.Builder builder = new Request.Builder();
            builder.url(urlBuilder.build().toString());
            request = builder.build();
        } catch (Exception e) {
            YCLog.info(TAG, "xp2pSwitch creat urlBuilder err");
            return;
        }

        //异步请求解析
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                YCLog.info(TAG, "getStats onFailure " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp dispatcher thread, not on the handle thread. Failed or non-2xx
                // responses are only logged.
                if (!response.isSuccessful()) {
                    YCLog.info(TAG, "getStats not success!");
                    response.close();
                } else {
                    String result = response.body().string();
                    YCLog.info(TAG, "getStats Got stat data:" + result);

                    JSONObject jsonObject;
                    try {
                        // Expects a "flow" object holding cdnBytes and p2pBytes as strings. A JSON
                        // error leaves the previous values in place and skips the forward.
                        jsonObject = new JSONObject(result);
                        jsonObject = jsonObject.getJSONObject("flow");
                        mXp2pCdnByte = jsonObject.getString("cdnBytes");
                        mXp2pP2pBytes = jsonObject.getString("p2pBytes");
                        updateXp2pStatistics();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Forwards the last stats to the media layer, but only while started and while the requested
     * type is TX_XP2P_STREAM.
     */
    public void updateXp2pStatistics() {
        if (mIsStart.get() && mStreamType.equals(HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM)) {
            YCLog.info(TAG, " mStreamId:" + mStreamId + " mXp2pStreamId:" + mXp2pStreamId + " mXp2pCdnByte:" + mXp2pCdnByte + " mXp2pP2pBytes:" + mXp2pP2pBytes);
            long p2pBytes = 0;
            long cdnBytes = 0;
            // If parsing fails, the counts parsed so far are kept and the rest stay 0. For
            // example, a bad p2p value still sends the parsed cdn count with p2p 0.
            try {
                cdnBytes = Long.parseLong(mXp2pCdnByte);
                p2pBytes = Long.parseLong(mXp2pP2pBytes);
            } catch (Exception e) {
                YCLog.info(TAG, "updateXp2pStatistics Long.parseLong error");
            }
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateXp2pStatistics(mStreamId, cdnBytes, p2pBytes));
        }
    }

    /**
     * The live handler field is assigned inside a Runnable posted to mMsgHandler, so it changes in
     * order with other work on that handler. The base class receives the handler directly,
     * straight away.
     */
    @Override
    public void setPlayerEventHandler(final IHYPlayerEventHandler handler) {
        YCLog.info(TAG, "setPlayerListener listener:" + handler);

        mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                YCLog.info(TAG, "handle setPlayerListener listener:" + handler);
                mlivePlayerEventHandler = (IHYLivePlayerEventHandler) handler;
            }
        });
        super.setPlayerEventHandler(handler);
    }

    /**
     * Stores the config and, only before start and release, runs initStreamConfig(true), which
     * generates the stream id and pushes the configs. After start or release the config is only
     * stored.
     */
    @Override
    public void setStreamConfig(HYStreamConfig streamConfig) {
        if ((HYLiveStreamConfig) streamConfig != null) {
            mStreamConfig = streamConfig;
        } else {
            throw new IllegalArgumentException("streamConfig is not a object of type HYLiveStreamConfig");
        }
        //调用setconfig之前已经startplay了，则不调用initstreamconfig方法，不会再调用startstream
        if (mIsStart.get() || mIsRelease.get()) {
            YCLog.info(TAG, "setStreamConfig: " + streamConfig.toString() + " streamId:" + mStreamId + " isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + mDescription);
            return;
        }
        initStreamConfig(true);
    }

    /**
     * Rebuilds mStreamMsgsMap from cloned messages, so the caller's objects are not modified. Each
     * clone has auto-rate entries removed, codec and bitrate chosen, its name rewritten, HDR
     * entries filtered, and flv, p2p and hls format infos added. Before start it also regenerates
     * the type, the id and the stream configs. It needs a non-zero mStreamId, normally from
     * setStreamConfig.
     */
    @Override
    public void setStreamMessages(Map<Integer, HyStreamMessage> streamMsgs) {

        if (0 == mStreamId) {
            YCLog.info(TAG, "setStreamMessages failed! streamId is 0!!");
            return;
        }

        YCLog.info(TAG, "setStreamMessages! streamId:" + mStreamId + ", streamMsgs:" + (streamMsgs == null ? "is null" : ("size=" + streamMsgs.size())));
        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig) mStreamConfig;

        Map<Integer, HyStreamMessage> newStreamMsgsMap = new HashMap<>();
        if (streamMsgs != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<Integer, HyStreamMessage> streamMsgEntry : streamMsgs.entrySet()) {
                if (streamMsgEntry.getValue() == null) {
                    continue;
                }
                HyStreamMessage oldStreamMsg = streamMsgEntry.getValue();
                // Both steps of the inner loop write into the cloned entries. The trick lookup
                // uses the original message's presenter and line index.
                HyStreamMessage newStreamMsg = (HyStreamMessage) oldStreamMsg.clone();
                //过滤自动码率
                newStreamMsg.bitRateMessages = checkAutoBitrate(newStreamMsg.bitRateMessages);
                //判断每个码率bitRate是否支持h265
                boolean supportHevc = newStreamMsg.isHEVCSupport != 0;
                for (HyStreamBitRateMessage bitRateMessage : newStreamMsg.bitRateMessages) {
                    checkH265Support(bitRateMessage  , supportHevc);
                    bitRateMessage.realBitRate = checkTrickBitRate(oldStreamMsg.presenterUid, oldStreamMsg.lineIndex, bitRateMessage.realBitRate);
                }
                //streamName 过滤
                newStreamMsg.streamName = checkTrickStreamName(oldStreamMsg.presenterUid, oldStreamMsg.streamName);
                //支持HDR码率过滤
                newStreamMsg.bitRateMessages = checkHdrSupport(newStreamMsg.bitRateMessages, oldStreamMsg.presenterUid, streamConfig.isForceFakeHdr());
                //拼接flv格式信息
                if (newStreamMsg.flvUrl != null && newStreamMsg.flvUrl.length() > 0) {
                    // Each format is added only when its url is non-empty, and P2P also needs
                    // isP2pSupport. checkFormatAvailable later reads these entries to pick the
                    // stream type.
                    HyStreamFormatInfo streamFormatInfo = new HyStreamFormatInfo();
                    streamFormatInfo.formatName = "flv";
                    streamFormatInfo.url = newStreamMsg.flvUrl;
                    streamFormatInfo.suffix = newStreamMsg.flvUrlSuffix;
                    streamFormatInfo.ipList = newStreamMsg.flvIpList;
                    streamFormatInfo.additionalParam = newStreamMsg.additionalParam;
                    streamFormatInfo.isSupport = 1;
                    newStreamMsg.formatInfos.put("flv", streamFormatInfo);
                }
                //拼接p2p格式信息
                if (newStreamMsg.p2pUrl != null && newStreamMsg.p2pUrl.length() > 0 && newStreamMsg.isP2pSupport != 0) {
                    HyStreamFormatInfo streamFormatInfo = new HyStreamFormatInfo();
                    streamFormatInfo.formatName = "p2p";
                    streamFormatInfo.url = newStreamMsg.p2pUrl;
                    streamFormatInfo.suffix = newStreamMsg.p2pUrlSuffix;
                    streamFormatInfo.ipList = newStreamMsg.p2pIpList;
                    streamFormatInfo.additionalParam = newStreamMsg.additionalParam;
                    streamFormatInfo.isSupport = 1;
                    newStreamMsg.formatInfos.put("p2p", streamFormatInfo);
                }
                //拼接HLS格式信息
                if (newStreamMsg.hlsUrl != null && newStreamMsg.hlsUrl.length() > 0) {
                    // The HLS format gets no ip list, unlike flv and p2p.
                    HyStreamFormatInfo streamFormatInfo = new HyStreamFormatInfo();
                    streamFormatInfo.formatName = "hls";
                    streamFormatInfo.url = newStreamMsg.hlsUrl;
                    streamFormatInfo.suffix = newStreamMsg.hlsUrlSuffix;
                    streamFormatInfo.additionalParam = newStreamMsg.additionalParam;
                    streamFormatInfo.isSupport = 1;
                    newStreamMsg.formatInfos.put("hls", streamFormatInfo);
                }
                newStreamMsgsMap.put(streamMsgEntry.getKey(), newStreamMsg);
                stringBuilder.setLength(0);
                stringBuilder.append("show streamMessage" + " lineId:" + streamMsgEntry.getKey() + " ");
                stringBuilder.append(newStreamMsg.toString());
                YCLog.info(TAG, stringBuilder.toString());
            }
        }
        mStreamMsgsMap = newStreamMsgsMap;
        // Before start, the configs of the old id are removed first. The type is generated before
        // the id, because generateStreamId reads mStreamType. initStreamConfig(false) then pushes
        // configs for the id just generated.
        if (!mIsStart.get()) {//未启动，需要通知sdk请求内容
            mMedia.requestMethod(new YCMediaRequest.YCRemoveStreamConfigs(mStreamId));
            generateStreamType();
            generateStreamId();
            initStreamConfig(false);
        }
        // The messages are sent under mStreamId, which may just have changed above.
        mMedia.requestMethod(new YCMediaRequest.YCSetStreamMessages(mStreamId, mStreamType.getType(), newStreamMsgsMap));
    }

    /**
     * Starts playback of a caller-given url. It returns -3 if already started or released and -2
     * without a config. For the XP2P type it returns -4, after posting the link-failure message,
     * when the url cannot be converted. It returns 0 after the start request is sent.
     */
    @Override
    public int start(String url, HYConstant.PULL_STREAM_REASON reason) {
        YCLog.info(TAG, "startPlay url: " + url + " streamType:" + mStreamConfig.getStreamType() + " streamId:" + mStreamId + mDescription);
        if (mIsStart.get() || mIsRelease.get()) {
            YCLog.error(TAG, "startPlay url isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
            return -3;
        }
        HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig)mStreamConfig;
        if (liveStreamConfig == null) {
            return -2;
        }
        // For XP2P, the url is converted first, and the stats poll then tracks the source id
        // registered under the config's bitrate.
        if (HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM == liveStreamConfig.getStreamType()) {
            mPlayUrl = tran2Xp2pUrl(url, liveStreamConfig.getCoderate());
            if (mPlayUrl.isEmpty()) {
                YCLog.info(TAG, "startPlay xp2p error url: " + url + " streamType:" + liveStreamConfig.getStreamType() + " streamId:" + mStreamId + mDescription);
                callBackXp2pError(liveStreamConfig);
                return -4;
            }
            int codeRatebps = liveStreamConfig.getCoderate();
            mXp2pStreamId = mXp2pStreamIdMap.get(codeRatebps);
            YCLog.info(TAG, "startPlay xp2p now CodeRate = " + codeRatebps);
            startXp2pGetStatusTimer();
        } else {
            mPlayUrl = url;
        }
        // The renderer is started before the stream request, with a data source for the current
        // mStreamId.
        startMediaPlayer();

        // The config's own params map is used and filled with mute, volume, bitrate hints and pvAb
        // values; a new map is made only when it is null.
        Map<String, String> streamParams = liveStreamConfig.getMap();
        if (streamParams == null) {
            streamParams = new HashMap<>();
        }
        streamParams.put(tagMute, mMuteAudioStream ? "1" : "0");
        if (mVolumeDb != null) {
            streamParams.put(tagVolumeDb, String.valueOf(mVolumeDb));
        }

        streamParams.put("memoryBitrate", String.valueOf(liveStreamConfig.getMemoryBitrate()));
        streamParams.put("defaultBitrate", String.valueOf(liveStreamConfig.getDefaultBitrate()));
        streamParams.put("recommendBitrate", String.valueOf(liveStreamConfig.getRecommendBitrate()));

        int autoBitrate = liveStreamConfig.getAutoBitrate() ? 1 : 0;

        streamParams.put(tagPvAbOexp, liveStreamConfig.getPvAbOexp());
        streamParams.put(tagPvAbLiveId, "" + liveStreamConfig.getPvAbLiveId());
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.enableAutoBitrate(autoBitrate == 1);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.enableAutoBitrate(autoBitrate == 1);
            }
        }

        if (liveStreamConfig.getBitRateList() == null) {
            liveStreamConfig.setBitRateList(new Vector<Integer>());
        }

        // Only the pull-mode flag, under key 340, is pushed here before the stream request.
        Map<Integer, Integer> streamConfigs = new HashMap<>();
        streamConfigs.put(340, liveStreamConfig.isEnablePullMode() ? 1 : 0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, streamConfigs, mStreamId));
        //此处启动拉流
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(liveStreamConfig.getStreamType().getType(), liveStreamConfig.getAnchorUid(), liveStreamConfig.getSubSid(),
                liveStreamConfig.getLineId(), mPlayUrl.getBytes(), liveStreamConfig.getCoderate() * 1000, liveStreamConfig.getIpList(), streamParams, mStreamId, autoBitrate, liveStreamConfig.getGameId(),
                liveStreamConfig.getIsHlsAbr(), liveStreamConfig.getIsLowLatency(), reason, liveStreamConfig.getBitRateList(), null, null));
        // The bitrate goes to the media layer in bps (coderate * 1000), along with an empty
        // bitrate list when the config has none.
        updatePlayFlag(true);
        if (null != mHeartBeatReport) {
            setSdkHeartbeatReport(mHeartBeatReport);
        }

        return 0;
    }

    /**
     * Starts a private link-mic stream by name. The stream id is derived from the name, and two
     * config batches are pushed for it. Playback is then requested with the name-to-id map. It
     * returns -2 without a config, -3 when already started, and 0 otherwise.
     */
    @Override
    public int start(String streamName, HYConstant.LINK_MIC_TYPE type, String appSysName) {
        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig)mStreamConfig;
        if (streamConfig == null) {
            return -2;
        }

        mStreamId = HYMedia.getInstance().generateStreamId(streamName, 0);

        Map<Integer, Integer> initConfig = new HashMap<>();
        initConfig.put(0, streamConfig.getLoginModel());
        initConfig.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        initConfig.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        initConfig.put(1501, streamConfig.isForceIpv6() ? 1 : 0);
        initConfig.put(128, mInitParam.enableVRMode ? 1 : 0);
        initConfig.put(130, mInitParam.externalSurface != null ? 1 : 0);
        initConfig.put(340, streamConfig.isEnablePullMode() ? 1 :0);
        if (mInitParam.enableVRMode && mInitParam.vrStyle != null) {
            initConfig.put(129, mInitParam.vrStyle.getValue());
        }
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, initConfig, mStreamId));

        YCLog.info(TAG, "startPlayLinkMic streamName: " + streamName + " LINK_MIC_TYPE: " + type + " streamId:" + mStreamId + " Description:" + mDescription);
        if (mIsStart.get()) {
            YCLog.info(TAG, "startPlayLinkMic already start streamId:" + mStreamId + " Description:" + mDescription);
            return -3;
        }
        // The second batch adds the decoded video and audio callback flags (keys 1211 and 1212)
        // from the player config.
        Map<Integer, Integer> initConfig2 = new HashMap<>();
        initConfig2.put(0, streamConfig.getLoginModel());
        initConfig2.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        initConfig2.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        initConfig2.put(1211, mPlayerConfig.isCallbackDecodedVideoData() ?  1 : 0);
        initConfig2.put(1212, mPlayerConfig.isCallbackDecodedAudioData() ? 1 : 0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, initConfig2, mStreamId));

        startMediaPlayer();

        mStreamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
        mStreamName = streamName;

        Map<String, Long> StreamNames = new HashMap<>();
        StreamNames.put(streamName, mStreamId);

        mAppSysName = appSysName;
        if (mAppSysName == null) {
            mAppSysName = "";
        }
        // Playback type is set to HY_PRIVATE, which makes stop use the unsubscribe and leave path.
        // A null appSysName is sent as "".
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartHuyaStream(0, StreamNames, type.getValue(), streamConfig.getCoderate(), streamConfig.getClientType(), mAppSysName,
                mPlayerConfig.getCodecType(), streamConfig.getGameId(), streamConfig.getAnchorUid()));
        updatePlayFlag(true);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCReportSetConfigInfo(mStreamId, 1, streamConfig.toString()));
        if (null != mHeartBeatReport) {
            setSdkHeartbeatReport(mHeartBeatReport);
        }

        return 0;
    }

    /**
     * Starts a private stream from a local address. The name is the ip followed by each port, so
     * ip with ports 5000 and 5001 becomes "ip:5000:5001". The stream id is generated from that
     * name. Returns are -1 for an empty ip or no ports, -2 without a config, -3 when started, -4
     * for a zero id, and 0 otherwise.
     */
    @Override
    public int start(String localIpAddress, int[] ports) {
        if (localIpAddress.isEmpty() || ports.length <= 0) {
            return -1;
        }
        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig) mStreamConfig;
        if (streamConfig == null) {
            return -2;
        }
        YCLog.info(TAG, "start ip: " + localIpAddress + " port.length: " + ports.length + " Description:" + mDescription);

        if (mIsStart.get()) {
            YCLog.info(TAG, "start already start streamId:" + mStreamId + " Description:" + mDescription);
            return -3;
        }
        String newStreamName = localIpAddress;
        for (int i = 0; i < ports.length; i++) {
            newStreamName = (newStreamName + ":" + ports[i]);
        }
        long newStreamId = HYMedia.getInstance().generateStreamId(newStreamName, 0);
        mStreamId = newStreamId;
        if (0 == mStreamId) {
            return -4;
        }
        // The configs must reach the new id before the renderer and the local stream start.
        innerSetStreamConfig(streamConfig, mStreamId);
        startMediaPlayer();
        mStreamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
        mStreamName = newStreamName;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartLocalHuyaStream(localIpAddress, ports, mStreamName, mStreamId));
        updatePlayFlag(true);
        return 0;
    }

    //内部函数:设置streamConfig到底层sdk
    private void innerSetStreamConfig(HYLiveStreamConfig streamConfig, long streamId) {
        // Pushes the decoder, VR, surface, IPv6 and pull-mode settings for one stream id.
        Map<Integer, Integer> initConfig = new HashMap<>();
        initConfig.put(0, streamConfig.getLoginModel());
        initConfig.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        initConfig.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        initConfig.put(1501, streamConfig.isForceIpv6() ? 1 : 0);
        initConfig.put(128, mInitParam.enableVRMode ? 1 : 0);
        initConfig.put(130, mInitParam.externalSurface != null ? 1 : 0);
        initConfig.put(340, streamConfig.isEnablePullMode()  ? 1 : 0);
        if (mInitParam.enableVRMode && mInitParam.vrStyle != null) {
            initConfig.put(129, mInitParam.vrStyle.getValue());
        }
        // Both decoded callback keys take the single isDecodedCallback flag here, unlike the
        // link-mic start, which uses separate video and audio flags.
        initConfig.put(1211, mPlayerConfig.isDecodedCallback() ?  1 : 0);
        initConfig.put(1212, mPlayerConfig.isDecodedCallback() ? 1 : 0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, initConfig, streamId));
    }

    /**
     * Converts an flv url into the XP2P form and records its source id in mXp2pStreamIdMap under
     * the given bitrate. It returns "" when XP2P is not initialised, when XNet.h gives an empty
     * result, or when the url has no path. Callers treat "" as failure.
     */
    private String tran2Xp2pUrl(String flvUrl, int codeRatebps) {
        YCLog.info(TAG, "origin url= " + flvUrl);

        if (!mMedia.getXp2pInit())
        {
            YCLog.info(TAG, "XNet maybe not init");
            return "";
        }
        if (XNet.h("live.p2p.com").isEmpty()) {
            YCLog.info(TAG, "XNet maybe not OK!!");
            return "";
        }

        Uri uri = Uri.parse(flvUrl);
        if (uri.getPathSegments().isEmpty()) {
            YCLog.info(TAG, "tran2Xp2pUrl url has no path");
            return "";
        }
        // The source id joins the file name before ".flv", the first path segment, the ratio and
        // the codec with '_'. For example, "/src/abc.flv?ratio=2000&codec=265" gives
        // "abc_src_2000_265". A missing codec appends "_264", and a missing ratio adds nothing.
        String streamId = uri.getLastPathSegment().split(".flv")[0];
        List<String> paths = uri.getPathSegments();
        String re = paths.get(0);
        String sourceTemp = "";
        if (!TextUtils.isEmpty(re)) {
            sourceTemp = streamId + "_" + re;
        } else {
            sourceTemp = streamId;
        }

        String ratioTemp = uri.getQueryParameter("ratio");
        if (!TextUtils.isEmpty(ratioTemp)) {
            sourceTemp = sourceTemp + "_" + ratioTemp;
        }

        String codecTemp = uri.getQueryParameter("codec");
        if (!TextUtils.isEmpty(codecTemp)) {
            sourceTemp = sourceTemp + "_" + codecTemp;
        } else {
            sourceTemp = sourceTemp + "_264";
        }

        // The source id is appended after "&xresid=" or, when the url has no query parameters,
        // after "?".
        String xresidNameTemp = "&xresid=";
        Set<String> ss = uri.getQueryParameterNames();
        if(ss.isEmpty()) {
            xresidNameTemp = "?";
        }
        String testParam = xresidNameTemp + sourceTemp;
        YCLog.info(TAG, "test param= " + testParam + " source=" + re + " ratio=" + ratioTemp + " streamId=" + streamId);

        mXp2pStreamIdMap.put(codeRatebps, sourceTemp);
        YCLog.info(TAG, "tran2Xp2pUrl int codeRate= " + codeRatebps + " xResID=" + sourceTemp);

        Uri uriTemp = uri;
        String urlStricTmp = flvUrl;
        String xp2pUri = urlStricTmp.replace(uriTemp.getScheme() + "://", XNet.h("live.p2p.com")) + xresidNameTemp + sourceTemp;

        String finalUr = xp2pUri + "&xhost=xp2p-test.example";
        YCLog.info(TAG, "tran2Xp2pUrl=" + finalUr);
        return finalUr;
    }

    /**
     * Does nothing unless started. It clears the play flag, then stops the stream on the path that
     * matches how it was started: YCStopStream for public types, or unsubscribe and leave for
     * HY_PRIVATE. Then it stops the renderer and resets the actual type, the tied stream and the
     * mosaic ban set.
     */
    @Override
    public void stop() {
        YCLog.info(TAG, "stopPlay url:" + mPlayUrl + " state:" + mIsStart + " mStreamType:" + mStreamType + " mStreamId:" + longToUnsignedString(mStreamId) + mDescription);
        if (mIsStart.get()) {
            updatePlayFlag(false);
            if (!mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
                mMedia.requestMethod(new YCMediaRequest.YCStopStream(mStreamId));
            } else {
                if (mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopSubscribeVideo(HYMedia.getInstance().getAppId(), mStreamId));
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveStream(HYMedia.getInstance().getAppId(), mStreamId, mStreamName));
                }
            }
            //停止视频播放
            if (mEnableNewRender) {
                if (mCMediaPlayer != null) {
                    mCMediaPlayer.stop();
                }
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                }
            }
            mActualStreamType = HYConstant.STREAM_MODE_TYPE.UNKNOWN_STREAM;
            mTiedStreamId = 0;

            mBanMosaicPicId.clear();
        }
    }

    /**
     * Starts or switches playback from mStreamMsgsMap for the configured line. The first play
     * needs not-started, a switch needs started, and a released player rejects both. The played
     * rate comes from findRealBitrate. It may demote P2P to FLV for the listed rates and builds
     * the XP2P url when needed. A switch then issues YCSwitchStream2 on a new id; otherwise it
     * starts the renderer and issues YCStartStream2 on mStreamId.
     */
    @Override
    public void startPlay2(boolean isSwitchStream, HYConstant.PULL_STREAM_REASON reason) {
        YCLog.info(TAG, " startPlay2 isSwitchStream:" + isSwitchStream + ", streamId:" + longToUnsignedString(mStreamId) + mDescription);
        if (!isSwitchStream && mIsStart.get()
        ||	isSwitchStream && !mIsStart.get()
        ||	mIsRelease.get()) {
            YCLog.error(TAG, "startPlay2 isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
            return;
        }
        if (mStreamMsgsMap == null) {
            YCLog.error(TAG, "startPlay2 fail! mStreamMsgsMap is null");
            return;
        }

        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig)mStreamConfig;
        int lineIndex = streamConfig.getLineId();
        HyStreamMessage streamMessage = mStreamMsgsMap.get(lineIndex);
        if (streamMessage == null) {
            YCLog.error(TAG, "startPlay2 fail! can't find StreamMessage streamId: " + mStreamId + ", lineId: " + lineIndex);
            return;
        }

        // The config bitrate is in kbps. realBitRate may differ from it after the H.265, bitrate
        // and HDR rewrites that setStreamMessages applied.
        boolean isH265 = mPlayerConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 ? true : false;
        int originalCodeRate = streamConfig.getCoderate();
        int realBitRate = findRealBitrate(streamMessage, originalCodeRate);
        boolean isAutoBitRate = streamConfig.getAutoBitrate();
        boolean isOpenHDR = streamConfig.isOpenHDR() ? true : false;
        HYConstant.STREAM_MODE_TYPE streamType = mStreamType;

        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.enableAutoBitrate(isAutoBitRate);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.enableAutoBitrate(isAutoBitRate);
            }
        }

        // A copy of the config params is used, so the rewrite keys added below never enter the
        // config's own map.
        Map<String, String> streamParams = new HashMap<>();
        if (streamConfig.getMap() != null) {
            streamParams.putAll(streamConfig.getMap());
        }
        // When the rate was rewritten, the original rate in bps and the codec flag are carried
        // along. Message 820 reads them back so the handler sees the requested rate, and the
        // renderer is told the rewritten rate now.
        if (realBitRate != originalCodeRate) {
            streamParams.put(tagH265, isH265 == true ? "1" : "0");
            streamParams.put("bitRatebps_before_trick", String.valueOf(originalCodeRate * 1000));
            streamParams.put("isH265_before_trick", isH265 == true ? "1" : "0");
            if (mEnableNewRender) {
                if (mCMediaPlayer != null) {
                    HYStreamInfo streamInfo = new HYStreamInfo(streamConfig.getAnchorUid(),
                            mStreamId, streamConfig.getGameId(), realBitRate);
                    EnhanceConfig enhanceConfig = getEnhanceConfig(streamInfo);
                    mCMediaPlayer.updateStreamInfo(streamInfo ,enhanceConfig);
                }
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer.updateStreamInfo(new HYStreamInfo(streamConfig.getAnchorUid(),
                            mStreamId, streamConfig.getGameId(), realBitRate));
                }
            }
            YCLog.info(TAG, "startPlay2 bitRateTirck!! bitRate:" + originalCodeRate + " kbps -> " + realBitRate + "kbps, streamId:" + mStreamId + mDescription);
        }
        // closep2pcoderate lists rates, in kbps, that must not use P2P. Spaces are removed before
        // splitting on commas, so "2000, 4000" matches 2000 or 4000. On a match, P2P becomes FLV
        // and FLAC_IN_P2P becomes FLAC_IN_FLV; other types are unchanged.
        String extArg = streamMessage.mpExtArgs.get("closep2pcoderate");
        if (null != extArg) {
            String strArrayTemp = extArg.replace(" ", "");
            String[] filterCodeRates = strArrayTemp.split(",");
            boolean isFilterCodes = false;
            for (String filterCodeRate : filterCodeRates) {
                if (Integer.parseInt(filterCodeRate) == realBitRate) {
                    isFilterCodes = true;
                    break;
                }
            }
            if (isFilterCodes) {
                if (streamType == HYConstant.STREAM_MODE_TYPE.P2P_STREAM) {
                    streamType = HYConstant.STREAM_MODE_TYPE.FLV_STREAM;
                }
                else if (streamType == HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM)
                {
                    streamType = HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM;
                }
                YCLog.info(TAG, "startPlay2 codeRate:" + realBitRate + " in closep2pcoderate:" + strArrayTemp + ", change streamType:" + streamType);
            }
        }

        addPlayConfig(streamParams, streamType, streamMessage);

        // For XP2P, a switch first refreshes the message's anti-code from the media layer, then
        // the flv url is built and converted. A failed conversion posts a switch-failure message
        // (code 820) or a link-failure message (code 404) and stops here.
        if (streamType == HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM) {
            String streamName = "";
            if (isSwitchStream) {
                streamName = mMedia.getAntiCodeByStreamId(mStreamId);
                streamMessage.flvAntiCode = streamName; //should fresh antiCode before switch stream
            }
            String xp2pUrl = tran2Xp2pUrl(spliceFlvUrl(streamMessage, realBitRate, isH265, isOpenHDR), realBitRate);
            if (xp2pUrl.isEmpty()) {
                YCLog.info(TAG, "startPlay2 xp2p error url: " + xp2pUrl + " streamType:" + streamType + " streamId:" + mStreamId + mDescription);
                //发送失败了
                if (isSwitchStream) {
                    callBackXp2pSwitchStreamError(streamConfig.getAutoBitrate());
                } else {
                    callBackXp2pError();
                }
                return;
            }
            mXp2pStreamId = mXp2pStreamIdMap.get(realBitRate);
            YCLog.info(TAG, "startPlay2 xp2p now CodeRate = " + realBitRate);
            startXp2pGetStatusTimer();

            streamParams.put("xp2pUrl", xp2pUrl);
        }

        // The switch path derives a new id from type, presenter, bitrate in bps and params. It
        // passes on a pending UI begin time once and pushes the free-data flag (key 4103) for the
        // new id. The new id is registered as a backup before the 820 result arrives.
        if (isSwitchStream) {
            long newStreamId = mMedia.getStreamID(streamType.getType(), streamMessage.presenterUid, realBitRate * 1000, streamParams);
            if (mUIBeginTime != 0) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, newStreamId));
                mUIBeginTime = 0;
            }
            Map<Integer, Integer> config = new HashMap<>();
            config.put(4103,streamConfig.getIsFreeData() ? 1 : 0);
            mMedia.requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, config, newStreamId));

            mMedia.requestMethod(new YCMediaRequest.YCSwitchStream2(newStreamId, mStreamId, lineIndex, realBitRate * 1000, streamParams,
                    isAutoBitRate, streamType.getType(), reason, streamMessage, isOpenHDR));
            addBackupStreamId(newStreamId);
            if (null != mHeartBeatReport) {
                setSdkHeartbeatReport(mHeartBeatReport);
            }
            return;
        }

        // The first-play path binds the renderer to the current mStreamId before requesting the
        // stream.
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                long streamId = mStreamId;
                mDataSource = new HYMDataSource(streamId);
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mCMediaPlayer.setDataSource(mDataSource);
                mCMediaPlayer.start();
            }
        } else {
            if (mMediaPlayer != null) {
                long streamId = mStreamId;
                mDataSource = new HYMDataSource(streamId);
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mMediaPlayer.setDataSource(mDataSource);
                mMediaPlayer.start();
            }
        }

        boolean enableHlsAbr = false;
        boolean enableHlsLowLatency = false;
        // For LIVE_HLS, a missing hls format aborts the start. The ABR and low-latency bits come
        // from the format's property flags.
        if (streamType == HYConstant.STREAM_MODE_TYPE.LIVE_HLS) {
            HyStreamFormatInfo hlsFormat = streamMessage.formatInfos.get("hls");
            if (hlsFormat == null) {
                YCLog.error(TAG, "startPlay2 fail! streamType is HLS but can't find HLS formatInfo streamId: " + mStreamId + ", lineId: " + lineIndex);
                return;
            }
            enableHlsAbr = ((hlsFormat.formatPropertyFlag & kEHLSFormatProperty_ABR) != 0);
            enableHlsLowLatency = ((hlsFormat.formatPropertyFlag & kEHLSFormatProperty_LowLatency) != 0);
        }
        // The bitrate list starts with the requested config rate, followed by each entry's
        // original bitRate in kbps. The rewritten realBitRate values are not used here.
        Vector<Integer> bitRateList = new Vector<Integer>();
        bitRateList.add(originalCodeRate);
        for (HyStreamBitRateMessage bitRateMessage : streamMessage.bitRateMessages) {
            bitRateList.add(bitRateMessage.bitRate);
        }

        // The requested rate is sent in bps (realBitRate * 1000) together with the full stream
        // message and params.
        mMedia.requestMethod(new YCMediaRequest.YCStartStream2(streamType.getType(), lineIndex, realBitRate * 1000, mStreamId, isAutoBitRate, streamConfig.getGameId(),
                enableHlsAbr ? 1 : 0, enableHlsLowLatency ? 1 : 0, reason, bitRateList, streamMessage, streamParams, isOpenHDR));
        updatePlayFlag(true);
        if (null != mHeartBeatReport) {
            setSdkHeartbeatReport(mHeartBeatReport);
        }
    }

    /**
     * Public start with explicit type, HLS options and bitrate list. It returns -2 without a
     * config, -4 when started or released, and 0 otherwise. It writes the mute and pvAb values
     * into the config's own params map, and a null bitrate list becomes empty.
     */
    public int startPlay(String url, int streamType, int enableHlsAbr, int enableHlsLowLatency, HYConstant.PULL_STREAM_REASON reason, Vector<Integer> bitRateList) {
        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig)mStreamConfig;
        if (streamConfig == null) {
            return -2;
        }
        YCLog.info(TAG, "startPlay url: " + url + " streamType:" + streamConfig.getStreamType() + " streamId:" + mStreamId + mDescription);
        if (mIsStart.get() || mIsRelease.get()) {
            YCLog.error(TAG, "startPlay url isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
            return -4;
        }
        mPlayUrl = url;
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                long streamId = mStreamId;
                mDataSource = new HYMDataSource(streamId);
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mCMediaPlayer.setDataSource(mDataSource);
                mCMediaPlayer.start();
            }
        } else {
            if (mMediaPlayer != null) {
                long streamId = mStreamId;
                mDataSource = new HYMDataSource(streamId);
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mMediaPlayer.setDataSource(mDataSource);
                mMediaPlayer.start();
            }
        }

        Map<String, String> streamParams = streamConfig.getMap();
        if (streamParams == null) {
            streamParams = new HashMap<>();
        }
        streamParams.put(tagMute, mMuteAudioStream ? "1" : "0");

        streamParams.put(tagPvAbOexp, streamConfig.getPvAbOexp());
        streamParams.put(tagPvAbLiveId, "" + streamConfig.getPvAbLiveId());

        int autoBitrate = streamConfig.getAutoBitrate() ? 1 : 0;
        if (bitRateList == null) {
            bitRateList = new Vector<Integer>();
        }
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(streamType, streamConfig.getAnchorUid(), streamConfig.getSubSid(), streamConfig.getLineId(),
                mPlayUrl.getBytes(), streamConfig.getCoderate() * 1000, streamConfig.getIpList(), streamParams, mStreamId, autoBitrate, enableHlsAbr,
                enableHlsLowLatency, reason, bitRateList, null, null));
        updatePlayFlag(true);
        return 0;
    }

    /**
     * Switches to a new url and config on a freshly derived stream id, and returns that id as a
     * backup. It returns 0 when mStreamId is 0 or when XP2P conversion fails; the failure also
     * posts the code 820 switch-failure message. The passed config replaces mStreamConfig before
     * the request is sent.
     */
    @Override
    public long switchStream(String url, HYLiveStreamConfig streamConfig, HYConstant.PULL_STREAM_REASON reason) {
        if (0 == mStreamId) {
            YCLog.info(TAG, "switchStream failed by mStreamId is zero");
            return 0;
        }
        YCLog.info(TAG, "switchStream url: " + url + " streamType:" + streamConfig.getStreamType() + " streamId:" + mStreamId + mDescription);
        String xp2pUrl;
        if (HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM == streamConfig.getStreamType())
        {
            xp2pUrl = tran2Xp2pUrl(url, streamConfig.getCoderate());
            if (xp2pUrl.isEmpty()) {
                YCLog.info(TAG, "switchStream xp2p error url: " + url + " streamType:" + streamConfig.getStreamType() + " newStreamId:0");
                callBackXp2pSwitchStreamError(streamConfig.getAutoBitrate());
                return 0;
            }
        } else {
            xp2pUrl = url;
        }

        if (streamConfig != null) {
            mStreamConfig = streamConfig;
            if (mEnableNewRender) {
                if (mCMediaPlayer != null) {
                    HYStreamInfo streamInfo = new HYStreamInfo(streamConfig.getAnchorUid(),
                            mStreamId, streamConfig.getGameId(), streamConfig.getCoderate());
                    EnhanceConfig enhanceConfig = getEnhanceConfig(streamInfo);
                    mCMediaPlayer.updateStreamInfo(streamInfo ,enhanceConfig);
                }
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer.updateStreamInfo(new HYStreamInfo(streamConfig.getAnchorUid(),
                            mStreamId, streamConfig.getGameId(), streamConfig.getCoderate()));
                }
            }
        }

        Map<String, String> streamParams = streamConfig.getMap();
        if (streamParams == null) {
            streamParams = new HashMap<>();
        }

        HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig)mStreamConfig;
        if (liveStreamConfig != null) {
            streamParams.put(tagPvAbOexp, liveStreamConfig.getPvAbOexp());
            streamParams.put(tagPvAbLiveId, "" + liveStreamConfig.getPvAbLiveId());
        }


        // The new id is derived from the new config's type, anchor, bitrate in bps and params; the
        // media layer then switches from mStreamId to it.
        long newStreamId = mMedia.getStreamID(
                streamConfig.getStreamType().getType(),
                streamConfig.getAnchorUid(),//公参
                streamConfig.getCoderate() * 1000,
                streamParams);
        int autoBitrate = streamConfig.getAutoBitrate() ? 1 : 0;
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.enableAutoBitrate(autoBitrate == 1);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.enableAutoBitrate(autoBitrate == 1);
            }
        }
        // A pending UI begin time is passed to the new stream once, then cleared.
        if (mUIBeginTime != 0) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, newStreamId));
            mUIBeginTime = 0;
        }
        Map<Integer, Integer> config = new HashMap<>();
        config.put(4103,streamConfig.getIsFreeData() ? 1 : 0);
        mMedia.requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, config, newStreamId));
        mMedia.requestMethod(new YCMediaRequest.YCSwitchStream(newStreamId, mStreamId, streamConfig.getLineId(),
                streamConfig.getCoderate() * 1000, xp2pUrl, streamConfig.getIpList(), streamParams, autoBitrate, reason));
        // The new id is registered as a backup so its messages, including the switch result, pass
        // isMyStreamId.
        addBackupStreamId(newStreamId);
        return newStreamId;
    }

    /**
     * Sends the token as P2P config key 220 for the current stream.
     */
    @Override
    public void updateP2PToken(String newToken) {
        YCLog.info(TAG, "updateP2PToken token:" + newToken);
        Map<Integer, String> p2pConfigs = new HashMap<>();
        p2pConfigs.put(220, newToken);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetP2PConfigs(mAppId, mStreamId, p2pConfigs));
    }

    @Override
    public void subscribeStream(boolean subscribe, boolean isVideo) {
        YCLog.info(TAG, "subscribeStream streamId: " + mStreamId + " subscribe: " + subscribe + " isVideo: " + isVideo);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSubscribeStream(mStreamId, subscribe, isVideo));
    }

    @Override
    public HYConstant.HyDtsInfo getVideoDtsInfo() {
        return mMedia.getVideoDtsInfo(mStreamId);
    }

    @Override
    public void setAudioLevel(int level, boolean enableAudioMix) {
        super.setAudioLevel(level, enableAudioMix);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetLivePlayerAudioLevel(mStreamId, level, enableAudioMix));
    }

    /**
     * Ties an audio player's stream to this one. This happens only while started, and stop resets
     * the tied id.
     */
    @Override
    public void bindAudioStream(HYLivePlayer liveAudioStream) {
        //绑定唯一的audiostream
        YCLog.info(TAG, "bindAudioStream isStart:" + mIsStart.get() + " streamId:" + mStreamId + " livePlayer:" + liveAudioStream + " audioStreamId:" + liveAudioStream.getStreamId() + mDescription);
        if (mIsStart.get()) {
            mTiedStreamId = liveAudioStream.getStreamId();
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCTieAVStream(mStreamId, liveAudioStream.getStreamId()));
        }
    }

    /**
     * Delegates audio muting for this stream directly to the media layer and returns its result.
     */
    @Override
    public int muteAudioFrames(long dtsBeginMs, long dtsEndMs, HYMedia.MuteDtsType muteDtsType, HashMap<String, String> maskProto) {
        return mMedia.muteAudioFrames(mStreamId, dtsBeginMs, dtsEndMs, muteDtsType, maskProto);
    }

    /**
     * Applies mosaic masks to the renderer. The media layer first returns a SEI dts offset, which
     * is ignored for plain DTS timing. Shapes of style 1 need a cached image. A missing or
     * previously missing image sets the shape to style 0 and bans its id until stop or restart.
     * The mask window is shifted by the offset: begin 1000 and end 1500 with offset 40 render from
     * 1040 to 1540. It returns 0 in every case.
     */
    @Override
    public int mosaicVideoFrames(HYConstant.DtsType dtsType, long maskBeginTime, long maskEndTime, long seiDts, HYConstant.HySafeRoiMaskProto maskProto, HashMap<String, String> additionalParams) {
        long seiDtsDelta = mMedia.mosaicVideoFrames(mStreamId, dtsType, maskBeginTime, maskEndTime, seiDts, maskProto, additionalParams);
        if (mEnableNewRender) {
            if (mCMediaPlayer == null) {
                return 0;
            }
            if (dtsType == HYConstant.DtsType.Dts) {
                seiDtsDelta = 0;
            }
            Set<Integer> needMosaicImage = new HashSet<>();
            boolean isPrintLog = false;
            // A null proto or shape list is logged and nothing is rendered. Logs inside are
            // throttled to one every 2000 ms.
            if (maskProto != null && maskProto.contrs != null) {
                long now = System.currentTimeMillis();
                if (mLastPrintMosaicLog + 2 * 1000 < now) {
                    isPrintLog = true;
                    mLastPrintMosaicLog = now;
                }

                for (HyMaskShape shape : maskProto.contrs) {
                    if (isPrintLog) {
                        YCLog.info(TAG, "mosaicVideoFrames before preHandle style: " + shape.style + " picId: " + shape.pic_id);
                    }
                    if (shape.style == 1) { //风控图片
                        // A banned id stays at style 0 even once its image is cached, because the
                        // cache lookup below does not restore the style.
                        if (mBanMosaicPicId.contains(shape.pic_id)) {
                            shape.style = 0;//ignore 切流期间mask进入
                        }

                        shape.image = HYSDK.getInstance().getMosaicVideoImageCache(shape.pic_id);
                        if (shape.image == null) {
                            needMosaicImage.add(shape.pic_id);
                            mBanMosaicPicId.add(shape.pic_id);
                            shape.style = 0;//ignore
                        }
                        if (isPrintLog) {
                            YCLog.info(TAG, "mosaicVideoFrames after preHandle style: " + shape.style + " picId: " + shape.pic_id);
                        }
                    }
                }
                // The interval gate is computed once per call. When it passes, every missing id
                // not yet in the cache gets its own onNeedMosaicImage call in this pass.
                boolean needCallback = mLastCallNeedMosaicImageTime + HYMedia.getInstance().getMosaicCallbackDeltaTimeInMs() < now;
                for (Integer id : needMosaicImage) {
                    if (HYSDK.getInstance().containMosaicVideoImageCache(id)) {
                        continue;
                    }
                    if (mMosaicVideoCallback != null && needCallback) {
                        YCLog.info(TAG, "mosaicVideoFrames need mosaic image: " + id);
                        mLastCallNeedMosaicImageTime = now;
                        mMosaicVideoCallback.onNeedMosaicImage(id);
                    }
                }
            } else {
                YCLog.info(TAG, "setRenderMosaic illegal input!" + mDescription);
                return 0;
            }

            if (isPrintLog) {
                YCLog.info(TAG, "beginDts " + maskBeginTime + " endDts: " + maskEndTime + " seiDtsDelta: " + seiDtsDelta);
            }

            mCMediaPlayer.setRenderMosaic(maskBeginTime + seiDtsDelta, maskEndTime + seiDtsDelta, maskProto);
        } else {
            // Same steps for the older renderer, mMediaPlayer.
            if (mMediaPlayer == null) {
                return 0;
            }

            if (dtsType == HYConstant.DtsType.Dts) {
                seiDtsDelta = 0;
            }

            Set<Integer> needMosaicImage = new HashSet<>();
            boolean isPrintLog = false;
            if (maskProto != null && maskProto.contrs != null) {
                long now = System.currentTimeMillis();
                if (mLastPrintMosaicLog + 2 * 1000 < now) {
                    isPrintLog = true;
                    mLastPrintMosaicLog = now;
                }

                for (HyMaskShape shape : maskProto.contrs) {
                    if (isPrintLog) {
                        YCLog.info(TAG, "mosaicVideoFrames before preHandle style: " + shape.style + " picId: " + shape.pic_id);
                    }
                    if (shape.style == 1) { //风控图片
                        if (mBanMosaicPicId.contains(shape.pic_id)) {
                            shape.style = 0;//ignore 切流期间mask进入
                        }

                        shape.image = HYSDK.getInstance().getMosaicVideoImageCache(shape.pic_id);
                        if (shape.image == null) {
                            needMosaicImage.add(shape.pic_id);
                            mBanMosaicPicId.add(shape.pic_id);
                            shape.style = 0;//ignore
                        }
                        if (isPrintLog) {
                            YCLog.info(TAG, "mosaicVideoFrames after preHandle style: " + shape.style + " picId: " + shape.pic_id);
                        }
                    }
                }
                boolean needCallback = mLastCallNeedMosaicImageTime + HYMedia.getInstance().getMosaicCallbackDeltaTimeInMs() < now;
                for (Integer id : needMosaicImage) {
                    if (HYSDK.getInstance().containMosaicVideoImageCache(id)) {
                        continue;
                    }
                    if (mMosaicVideoCallback != null && needCallback) {
                        YCLog.info(TAG, "mosaicVideoFrames need mosaic image: " + id);
                        mLastCallNeedMosaicImageTime = now;
                        mMosaicVideoCallback.onNeedMosaicImage(id);
                    }
                }
            } else {
                YCLog.info(TAG, "setRenderMosaic illegal input!" + mDescription);
                return 0;
            }

            if (isPrintLog) {
                YCLog.info(TAG, "beginDts " + maskBeginTime + " endDts: " + maskEndTime + " seiDtsDelta: " + seiDtsDelta);
            }

            mMediaPlayer.setRenderMosaic(maskBeginTime + seiDtsDelta, maskEndTime + seiDtsDelta, maskProto);
        }

        return 0;
    }

    /**
     * Stores the UI begin time. initStreamConfig, switchStream and the startPlay2 switch path each
     * send it once for their stream id and then reset it to 0.
     */
    @Override
    public void setOnUiBegin(boolean enable, long time) {
        //声音延迟播放特性
        mUIBeginTime = time;
    }

    /**
     * Sent only for a non-zero stream id and non-null dimensions. The start, switch and restart
     * methods call it again with mHeartBeatReport so it follows the current id.
     */
    @Override
    public void setSdkHeartbeatReport(Map<String, String> dimension) {
        if (0 != mStreamId && null != dimension) {
            YCMediaRequest.YCSetSdkHeartBeatReport report = new YCMediaRequest.YCSetSdkHeartBeatReport(mStreamId, dimension);
            HYMedia.getInstance().requestMethod(report);
        } else {
            YCLog.error(TAG, "setSdkHeartbeatReport with invalid streamId, " + mDescription + ", dimension:" + dimension);
        }
    }


    @Override
    public void joinGroup(String groupName) {
        YCLog.info(TAG, "joinGroup " + groupName);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCJoinGroup(mStreamId, groupName));
    }


    @Override
    public void quitGroup() {
        YCLog.info(TAG, "quitGroup");
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCQuitGroup(mStreamId));
    }

    /**
     * The callback is invoked from mosaicVideoFrames when a mask needs an image that is not
     * cached.
     */
    @Override
    public void setMosaicVideoCallback(final MosaicVideoCallback callback) {
        YCLog.info(TAG, "setMosaicVideoCallback");
        mMosaicVideoCallback = callback;
    }

    /**
     * Handles a media-layer restart while started and not released. When either the old or the new
     * type is XP2P, it either stops the stats poll, if moving to FLV, or converts the url and asks
     * the media layer to restart XP2P with it. A failed conversion posts the code 404 link failure
     * and returns before the renderer is touched. Otherwise the renderer is rebound to mStreamId
     * and the mosaic ban set is cleared.
     */
    private void onRestartStream(long streamId, final int newStreamType, final int preStreamType, String xp2pUrl, final int codeRatebps) {
        if (!mIsStart.get() || mIsRelease.get()) {
            YCLog.error(TAG, "onRestartStream isStart:" + mIsStart.get() + ", isRelease:" + mIsRelease.get() + ", streamId:" + mStreamId + mDescription);
            return;
        }
        YCLog.info(TAG, "onRestartStream streamId:" + streamId + ", newStreamType:" + newStreamType + ", preStreamType:" + preStreamType);
        //如果新线路或者旧线路为TX_XP2P流，则表明XP2P断开，此时需要重连。
        int xp2pStreamType = HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM.getType();
        if (newStreamType == xp2pStreamType || preStreamType == xp2pStreamType) {
            if (newStreamType == HYConstant.STREAM_MODE_TYPE.FLV_STREAM.getType()) {
                stopXp2pGetStatusTimer();
            } else {
                //切换地址成xp2p地址
                String newXp2pUrl = tran2Xp2pUrl(xp2pUrl, codeRatebps);
                if (newXp2pUrl.isEmpty()) {
                    YCLog.info(TAG, "onRestartStream xp2p error url: " + xp2pUrl + " streamId:" + mStreamId + mDescription);
                    //发送失败了 应该开始走报错流程
                    callBackXp2pError();
                    return;
                }
                mXp2pStreamId = mXp2pStreamIdMap.get(codeRatebps);
                YCLog.info(TAG, "onRestartStream xp2p now CodeRate = " + codeRatebps);
                startXp2pGetStatusTimer();

                //传入新连接
                mMedia.requestMethod(new YCMediaRequest.YCRestartXp2pStream(streamId, newStreamType, newXp2pUrl));
                }
        }
        // The renderer is stopped and restarted with a fresh data source, so decoding resumes on
        // the restarted stream.
        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.stop();
                long cpStreamId = mStreamId;
                mDataSource = new HYMDataSource(cpStreamId);
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mCMediaPlayer.setDataSource(mDataSource);
                mCMediaPlayer.start();

                mBanMosaicPicId.clear();
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                long cpStreamId = mStreamId;
                mDataSource = new HYMDataSource(cpStreamId);
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mMediaPlayer.setDataSource(mDataSource);
                mMediaPlayer.start();

                mBanMosaicPicId.clear();
            }
        }
        if (null != mHeartBeatReport) {
            setSdkHeartbeatReport(mHeartBeatReport);
        }
    }

    /**
     * Converts each non-null flv url per bitrate and sends the resulting map. A failed conversion
     * is stored as "" for that rate rather than skipped.
     */
    private void onUpdateAutoXp2pUrl(Map<Integer, String> flvUrlMap) {
        if (!mIsStart.get() || mIsRelease.get()) {
            YCLog.error(TAG, "onUpdateAutoXp2pUrl isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
            return;
        }

        if (flvUrlMap == null) {
            YCLog.error(TAG, "onUpdateAutoXp2pUrl fail! flvUrlMap is null!!");
            return;
        }

        Map<Integer, String> newXp2pUrlMap = new HashMap<>();
        for (Map.Entry<Integer, String> entry : flvUrlMap.entrySet()) {
            if (entry.getValue() != null) {
                int codeRate = entry.getKey();
                String newXp2pUrl = tran2Xp2pUrl(entry.getValue(), codeRate);
                newXp2pUrlMap.put(codeRate, newXp2pUrl);
            }
        }

        mMedia.requestMethod(new YCMediaRequest.YCUpdateAutoXp2pUrl(mStreamId, newXp2pUrlMap));
    }

    /**
     * An isOpen of 0 is ignored; any other value enables auto switching in whichever renderer is
     * active.
     */
    private void onAutoSwitchOpen(int isOpen) {
        YCLog.info(TAG, "onAutoSwitchOpen isOpen:" + isOpen + mDescription);
        if (isOpen == 0)
            return;

        if (mEnableNewRender) {
            if (mCMediaPlayer != null) {
                mCMediaPlayer.openAutoSwitch();
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.openAutoSwitch();
            }
        }
    }

    private void callBackXp2pError() {
        YCLog.info(this, "callBackXp2pError");
        HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig)mStreamConfig;
        YCMessage.FlvOverHttpLinkStatus flvOverHttpLinkStatus = new YCMessage.FlvOverHttpLinkStatus();
        flvOverHttpLinkStatus.flvId = liveStreamConfig.getLineId();
        flvOverHttpLinkStatus.publishId = 0;
        flvOverHttpLinkStatus.status = 1102; // 状态机的状态值
        flvOverHttpLinkStatus.uid = liveStreamConfig.getAnchorUid();
        flvOverHttpLinkStatus.httpCode = 404;
        byte[] tmpUrl = new String("127.0.0.1").getBytes();
        flvOverHttpLinkStatus.addr = tmpUrl;
        flvOverHttpLinkStatus.rtt = 0;
        flvOverHttpLinkStatus.streamId = mStreamId;

        HYMedia.getInstance().sendMessage(404, flvOverHttpLinkStatus);
    }

    /**
     * Same failure message, built from the config passed in; start uses this overload.
     */
    private void callBackXp2pError(HYLiveStreamConfig liveStreamConfig) {
        YCLog.info(this, "callBackXp2pError");
        YCMessage.FlvOverHttpLinkStatus flvOverHttpLinkStatus = new YCMessage.FlvOverHttpLinkStatus();
        flvOverHttpLinkStatus.flvId = liveStreamConfig.getLineId();
        flvOverHttpLinkStatus.publishId = 0;
        flvOverHttpLinkStatus.status = 1102; // 状态机的状态值
        flvOverHttpLinkStatus.uid = liveStreamConfig.getAnchorUid();
        flvOverHttpLinkStatus.httpCode = 404;
        flvOverHttpLinkStatus.addr = new String("127.0.0.1").getBytes();
        flvOverHttpLinkStatus.rtt = 0;
        flvOverHttpLinkStatus.streamId = mStreamId;

        HYMedia.getInstance().sendMessage(404, flvOverHttpLinkStatus);
    }


    /**
     * Simulates a failed switch with error kXp2pNotInit and posts it as message 820. The handler's
     * kXp2pNotInit branch then reports it without any stream-id check. The bitrate fields carry
     * the config rate in bps.
     */
    private void callBackXp2pSwitchStreamError(final boolean getAutoRate) {
        YCLog.info(this, "callBackXp2pSwitchStreamError");

        int IsAutoRate = getAutoRate ? AUTO_BITRATE : 0;
        HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig)mStreamConfig;
        YCMessage.SwitchStreamResult switchStreamResult = new YCMessage.SwitchStreamResult(
                mStreamId, 0, 0, YCMessage.SwitchStreamResult.ErrorCode.kXp2pNotInit.ordinal(),
                IsAutoRate, liveStreamConfig.getCoderate() * 1000, liveStreamConfig.getCoderate() * 1000);
        switchStreamResult.lineId = liveStreamConfig.getLineId();
        switchStreamResult.streamType = liveStreamConfig.getStreamType().ordinal();

        //发一个切流失败
        HYMedia.getInstance().sendMessage(820, switchStreamResult);
    }

    private void generateStreamType() {
        if (mStreamMsgsMap == null) {
            YCLog.error(TAG, "generateStreamType fail! mStreamMsgsMap is null" + mDescription);
            return;
        }

        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig)mStreamConfig;
        int lineId = streamConfig.getLineId();
        //找到指定线路的播流信息
        HyStreamMessage streamMsg = mStreamMsgsMap.get(lineId);
        if (streamMsg == null) {
            YCLog.error(TAG, "generateStreamType fail! can't find StreamMessage lineId: " + lineId + mDescription);
            return;
        }

        boolean isH265 = (mPlayerConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265);
        boolean isFreeData = streamConfig.getIsFreeData();
        boolean isFlac = streamConfig.isFlac();
        long presenterUid = streamMsg.presenterUid;
        String streamName = streamMsg.streamName;
        if (streamName == null || streamName.length() == 0) {
            YCLog.error(TAG, "generateStreamType fail! streamName error!" + mDescription);
            return;
        }
        //获取P2P支持类型
        int configP2pSupportType = (int) mMedia.getConfigP2pSupportType(isFlac, isFreeData, isH265, presenterUid);
        // The media layer's P2P support value is turned into the enum by ordinal; values past the
        // end mean NOT_SUPPORT_P2P.
        HYConstant.CONFIG_P2P_SUPPORT_TYPE configP2pSupportType_ = HYConstant.CONFIG_P2P_SUPPORT_TYPE.NOT_SUPPORT_P2P;
        if (configP2pSupportType < HYConstant.CONFIG_P2P_SUPPORT_TYPE.values().length) {
            configP2pSupportType_ = HYConstant.CONFIG_P2P_SUPPORT_TYPE.values()[configP2pSupportType];
        }

        HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.UNKNOWN_STREAM;
        HyStreamFormatInfo p2pFormatInfo = streamMsg.formatInfos.get("p2p");
        HyStreamFormatInfo flvFormatInfo = streamMsg.formatInfos.get("flv");
        HyStreamFormatInfo hlsFormatInfo = streamMsg.formatInfos.get("hls");
        boolean usingLiveHls = parseBoolConfig("checkUseLiveHls");

        if(streamConfig.isForceFlv()) {
            if(isFlac){
                streamType = HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM;
            }else {
                streamType = HYConstant.STREAM_MODE_TYPE.FLV_STREAM;
            }
        }
       else if (configP2pSupportType_ == HYConstant.CONFIG_P2P_SUPPORT_TYPE.SUPPORT_XP2P && lineId == 5) {
            streamType = isFlac ? HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM : HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM;
        } else if (checkFormatAvailable(p2pFormatInfo) && configP2pSupportType_ != HYConstant.CONFIG_P2P_SUPPORT_TYPE.NOT_SUPPORT_P2P) {
            streamType = isFlac ? HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM : HYConstant.STREAM_MODE_TYPE.P2P_STREAM;
        } else if (checkFormatAvailable(flvFormatInfo)) {
            streamType = isFlac ? HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM : HYConstant.STREAM_MODE_TYPE.FLV_STREAM;
        } else if (checkFormatAvailable(hlsFormatInfo) && usingLiveHls) {
            streamType = HYConstant.STREAM_MODE_TYPE.LIVE_HLS;
        }
        // mStreamType is written even for UNKNOWN_STREAM; only a found type is copied into the
        // config.
        mStreamType = streamType;
        if (streamType == HYConstant.STREAM_MODE_TYPE.UNKNOWN_STREAM) {
            YCLog.error(TAG, "generateStreamType fail! can't find available format" + mDescription);
            return;
        }

        YCLog.info(TAG, " generateStreamType streamType:" + streamType + " forceFlv:" + streamConfig.isForceFlv()
                + " configP2pSupportType:" + configP2pSupportType_ + " p2p Available:" + checkFormatAvailable(p2pFormatInfo) + mDescription);
        streamConfig.setStreamType(streamType);
    }

    /**
     * Derives mStreamId for the configured line from mStreamType, the presenter and the bitrate in
     * bps, with the H.265 flag as its only param. For example, a coderate of 2000 is sent as
     * 2000000. generateStreamType must run first.
     */
    private void generateStreamId() {
        if (mStreamMsgsMap == null) {
            YCLog.error(TAG, "generateStreamId fail! mStreamMsgsMap is null" + mDescription);
            return;
        }

        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig)mStreamConfig;
        int lineId = streamConfig.getLineId();
        //找到指定线路的播流信息
        HyStreamMessage streamMsg = mStreamMsgsMap.get(lineId);
        if (streamMsg == null) {
            YCLog.error(TAG, "generateStreamId fail! can't find StreamMessage lineId:" + lineId + mDescription);
            return;
        }
        int coderate = (int)streamConfig.getCoderate() * 1000;

        Map<String, String> map = new HashMap<String, String>();

        map.put(tagH265, mPlayerConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 ? "1" : "0");

        mStreamId = mMedia.getStreamID(mStreamType.getType(), streamMsg.presenterUid, coderate, map);

    }

    /**
     * Pushes per-stream configs and derives mStreamId. The derivation happens only for
     * non-HY_PRIVATE types and only when asked; setStreamMessages passes false because it has just
     * generated the id. The method then adopts the config's type, records the start time, pushes
     * app and player configs, updates the renderer's stream info, and clears the XP2P source ids.
     */
    private void initStreamConfig(boolean needGenerateStreamId) {

        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig)mStreamConfig;
        if (streamConfig.getStreamType() != HYConstant.STREAM_MODE_TYPE.HY_PRIVATE) {
            if (needGenerateStreamId) {
                mStreamId = mMedia.getStreamID(
                        streamConfig.getStreamType().getType(),
                        streamConfig.getAnchorUid(),//公参
                        streamConfig.getCoderate() * 1000,
                        streamConfig.getMap());
            }
            Map<Integer, Integer> playerConfigs = new HashMap<>();
            playerConfigs.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
            playerConfigs.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
            playerConfigs.put(1600, streamConfig.isUseNewStreamManagement() ? 1 : 0);
            playerConfigs.put(1601, streamConfig.isCarryNewwStreamPackage() ? 1 : 0);
            playerConfigs.put(1680, streamConfig.getGameId());

            playerConfigs.put(1611, streamConfig.IsUsingReUrl() ? 1 : 0);
            playerConfigs.put(1681, streamConfig.resolutionSwitched() ? 1 : 0);
            playerConfigs.put(1682, streamConfig.firstJoin() ? 1 : 0);
            //reportdatagram时间
            playerConfigs.put(1602, (int)((streamConfig.getStreamPackageStartTime() >> 32) & 0xFFFFFFFF));
            // Each 64-bit time is sent as two int entries, the high 32 bits under one key and the
            // low 32 bits under the next. For example, 0x1_00000002 gives 1 and 2; a low half at
            // or above 2^31 arrives as a negative int.
            playerConfigs.put(1603, (int)(streamConfig.getStreamPackageStartTime() & 0xFFFFFFFF));
            playerConfigs.put(1604, (int)((streamConfig.getStreamPackageEndTime() >> 32) & 0xFFFFFFFF));
            playerConfigs.put(1605, (int)(streamConfig.getStreamPackageEndTime() & 0xFFFFFFFF));
            playerConfigs.put(1606, (int)((streamConfig.getStartPlayTime() >> 32) & 0xFFFFFFFF));
            playerConfigs.put(1607, (int)(streamConfig.getStartPlayTime() & 0xFFFFFFFF));
            //reportdatagram时间end
            //wrapper用户点击开流时间
            playerConfigs.put(1608, (int)((streamConfig.getWrapperStartPlayTime() >> 32) & 0xFFFFFFFF));
            playerConfigs.put(1609, (int)(streamConfig.getWrapperStartPlayTime() & 0xFFFFFFFF));
            //wrapper用户点击开流时间
            playerConfigs.put(1501, streamConfig.isForceIpv6() ? 1 : 0);
            playerConfigs.put(128, mInitParam.enableVRMode ? 1 : 0);
            playerConfigs.put(130, mInitParam.externalSurface != null ? 1 : 0);
            playerConfigs.put(4103,streamConfig.getIsFreeData() ? 1 : 0);
            playerConfigs.put(4301,streamConfig.isForceFlv() ? 1 : 0);
            playerConfigs.put(340,streamConfig.isEnablePullMode() ? 1 : 0);
            playerConfigs.put(4302,streamConfig.isOpenHDR() ? 1 : 0);
            if (mInitParam.enableVRMode && mInitParam.vrStyle != null) {
                playerConfigs.put(129, mInitParam.vrStyle.getValue());
            }
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, playerConfigs, mStreamId));
            if (streamConfig.getJsonConfig() != "") {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetJsonConfigs(mAppId, streamConfig.getJsonConfig(), mStreamId));
            }
            if (mUIBeginTime != 0) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, mStreamId));
                mUIBeginTime = 0;
            }
        }
        // The config's type overwrites any type generateStreamType chose. generateStreamType also
        // writes the config, so both end up equal when it found a type.
        mStreamType = streamConfig.getStreamType();
        checkPlayModeByDymConifg(streamConfig, mPlayerConfig);
        streamConfig.setStartPlayTime(System.currentTimeMillis());

        /**
         * 设置全局配置
         */
        updateAppConfig(streamConfig);
        // updateAppConfig sends app-wide configs with no stream id, while updatePlayerConfig
        // belongs to the base class.
        updatePlayerConfig();

        if (mEnableNewRender) {
            // 更改码率后，动态更新渲染码率参数
            if (mCMediaPlayer != null) {
                HYStreamInfo streamInfo = new HYStreamInfo(streamConfig.getAnchorUid(),
                        mStreamId, streamConfig.getGameId(), streamConfig.getCoderate());
                EnhanceConfig enhanceConfig = getEnhanceConfig(streamInfo);
                mCMediaPlayer.updateStreamInfo(streamInfo ,enhanceConfig);
            }
        } else {
            // 更改码率后，动态更新渲染码率参数
            if (mMediaPlayer != null) {
                mMediaPlayer.updateStreamInfo(new HYStreamInfo(streamConfig.getAnchorUid(),
                        mStreamId, streamConfig.getGameId(), streamConfig.getCoderate()));
            }
        }

        // The pull-mode and decoded-callback flags are pushed again for any non-zero id. This also
        // covers HY_PRIVATE configs, which skip the larger batch above.
        if (0 != mStreamId) {
            Map<Integer, Integer> playerConfigs = new HashMap<>();
            playerConfigs.put(340, streamConfig.isEnablePullMode() ? 1 : 0);
            if (mPlayerConfig != null) {
                playerConfigs.put(1211, mPlayerConfig.isCallbackDecodedVideoData() ? 1 : 0);
                playerConfigs.put(1212, mPlayerConfig.isCallbackDecodedAudioData() ? 1 : 0);
            }
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, playerConfigs, mStreamId));
        }
        // Source ids from earlier conversions are dropped, so mXp2pStreamId lookups only see urls
        // converted under this config.
        mXp2pStreamIdMap.clear();
        YCLog.info(TAG, "setConfig: " + mStreamConfig + " streamId:" + mStreamId + " " + mDescription);
    }

    /**
     * Splits on commas. For example, "a,b" gives [a, b] and "a,b," also gives [a, b]. An empty
     * string gives an empty list. A comma at position 0 keeps the whole remaining text as one
     * element, so ",a" gives [",a"].
     */
    private static List<String> stringToList(String strings) {
        List<String> stringList = new ArrayList<>();
        int index = 0;

        while (strings.length() > 0) {
            index = strings.indexOf(",");
            if (index <= 0) {
                stringList.add(strings);
                break;
            }
            stringList.add(strings.substring(0, index));

            ++index;
            strings = strings.substring(index, strings.length());
        }
        return stringList;
    }

    /**
     * Joins with no separator, so [a, b] becomes "ab".
     */
    private static String listToString(List<String> strings) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : strings) {
            stringBuilder.append(string);
        }
        return stringBuilder.toString();
    }

    /**
     * Prints a long as unsigned. For a negative value it halves with an unsigned shift, divides by
     * 5 to get value / 10, and appends the last digit. For example, -1 gives quotient
     * 1844674407370955161 and remainder -1 - (-6) = 5, because 10 * quotient wraps to -6. The
     * result is "18446744073709551615".
     */
    private static String longToUnsignedString(long value) {
        if (value >= 0) {
            return Long.toString(value);
        }
        long quotient = (value >>> 1) / 5;
        long remainder = value - 10 * quotient;
        return Long.toString(quotient) + remainder;
    }

    /**
     * Set semantics make repeated ids harmless; the log shows the new count.
     */
    private void addBackupStreamId(long id) {
        mBackupStreamIds.add(id);
        YCLog.info(TAG, "addBackupStreamId target stream " + mStreamId + " has " + mBackupStreamIds.size() + " backupstreams");
    }

    /**
     * Keeps only streamId, if present, and removes every other backup.
     */
    private void removeAllBackupStream(long streamId) {
        //删除非该streamId的涉及到的所有流备份
        Iterator<Long> iterator = mBackupStreamIds.iterator();
        while (iterator.hasNext()) {
            Long value = iterator.next();
            if (value != streamId) {
                iterator.remove();
            }
        }
        YCLog.info(TAG, "removeAllBackupStream target stream " + mStreamId + " has " + mBackupStreamIds.size() + " backupstreams");
    }

    /**
     * Accepts the base class's ids and any backup id from a pending or surviving switch. Messages
     * are routed on this check, so a stream missing from both is ignored by most cases of
     * onHandleMessage.
     */
    @Override
    public boolean isMyStreamId(long otherStream) {
        if (super.isMyStreamId(otherStream)) {
            return true;
        }

        if (mBackupStreamIds != null && mBackupStreamIds.contains(otherStream)) {
            YCLog.info(TAG, "backupstreams has id " + otherStream);
            return true;
        }

        return false;
    }

    /**
     * Sends app-wide configs for login model, auto subscribe, line and fast play. When tie-audio
     * configs are enabled, the channel session's per-anchor map is merged last, so its keys
     * override the ones set above.
     */
    private void updateAppConfig(HYLiveStreamConfig streamConfig) {
        Map<Integer, Integer> configs = new HashMap<>();
        configs.put(0, streamConfig.getLoginModel());
        configs.put(111, streamConfig.isAutoSubscribe() ? 1 : 0);
        configs.put(4201, streamConfig.getLineId());
        configs.put(16, streamConfig.isFastHighPlay() ? 1 : 0);
        if (streamConfig.isUseTieAudioStreamConfig()) {
            ChannelSession channelSession = mMedia.getChannelSession();
            if (channelSession != null) {
                Map<Integer, Integer> tieStreamConfigs = channelSession.GetTieStreamSpecialConfigMap(streamConfig.getAnchorUid());
                configs.putAll(tieStreamConfigs);
            }
        }
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, configs));
    }

    /**
     * Converts the play url of each XP2P entry in place, then sends all entries. If XP2P is not
     * initialised or a conversion gives "", it returns without sending. Entries converted before
     * that point keep their rewritten urls in the caller's map.
     */
    @Override
    public void updateAllStreamParamsInAutoBitrate(Map<Integer, HyAutoBitrateStreamParam> Streams) {
        if (0 == mStreamId || Streams == null) {
            YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate failed by mStreamId is zero");
            return;
        }
        for (Map.Entry<Integer, HyAutoBitrateStreamParam> entry : Streams.entrySet()) {
            YCLog.info(TAG, "Streams Key = "+entry.getKey() + " streamType = " + entry.getValue().streamType.toString());
            if (entry.getValue().streamType == HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM) {
                if (!mMedia.getXp2pInit())
                {
                    YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate XNet not init");
                    return;
                }
                entry.getValue().playUrl = tran2Xp2pUrl(entry.getValue().playUrl, entry.getValue().codeRate);
                if (entry.getValue().playUrl.isEmpty()) {
                    YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate xp2p error  streamType:" + mStreamConfig.getStreamType() + " streamId:" + mStreamId + "streams size=" ,Streams.size());
                    return;
                }
            }
        }
        mMedia.requestMethod(new YCMediaRequest.YCUpdateAutoBitrateStreams(mStreamId, Streams));
    }

    @Override
    public HYConstant.PlayerType getPlayerType() {
        return HYConstant.PlayerType.LIVE_PLAYER;
    }

    /**
     * Maps a requested bitrate to the rate played on the configured line using findRealBitrate. It
     * returns the input when config, messages or the line entry are missing.
     */
    @Override
    public int getRealBitrate(int bitRatebps) {
        if (mStreamConfig == null || mStreamMsgsMap == null) {
            return bitRatebps;
        }

        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig)mStreamConfig;
        int lineIndex = streamConfig.getLineId();
        //找到指定线路的播流信息
        HyStreamMessage streamMsg = mStreamMsgsMap.get(lineIndex);
        if (streamMsg == null) {
            YCLog.error(TAG, "getRealBitrate fail! can't find StreamMessage streamId: " + mStreamId + ", lineId: " + lineIndex);
            return bitRatebps;
        }
        bitRatebps = findRealBitrate(streamMsg, bitRatebps);
        return bitRatebps;
    }

};
