/*
 * Receives native media events as an integer id plus a byte payload and routes each through one
 * large switch to a private handler. Most handlers unmarshall the payload into a new MediaEvent
 * object, copy its fields into a YCMessage object and post it to the HYMedia singleton under a
 * numeric code, with sendMessage or sendMainMessage depending on the handler. Voice-room and
 * signal-stream events go instead to listeners registered per stream id in three maps, each
 * guarded by synchronizing on the map itself, which is also the monitor the setters at the end
 * use. Stream start and stop events call startControl and stopControl on the shared
 * CallbackFrequencyControl, and decoded audio and video frames go to its callback method rather
 * than to HYMedia.
 */
package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.IHYSignalStreamReqListener;
import com.dallevex.sdk.live.utils.HttpRequestUtil;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomDownloadStreamListener;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomUploadStreamListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the injected frequency controller, the only state is the three listener maps and the
 * static chat log counter. Handlers keep nothing between calls: each builds its event and message
 * objects from scratch and lets them go once they are posted.
 */
public class ChannelSessionCallbackImp implements IChannelSessionCallback {
    /**
     * Media-type keys passed as the first argument to CallbackFrequencyControl, always paired with
     * a stream id. The video handlers here pass kMedia2Video and the audio handlers pass
     * kMedia2Audio, so a start and its matching stop must use the same key and stream id to refer
     * to the same entry.
     */
    public static final int kMedia2Video = 0;
    public static final int kMedia2Audio = 1;
    public static final int kMedia2Statics = 2;
    public static final int kMedia2Service = 3;
    public static final int kMedia2StaticsS2S = 4;
    /**
     * Download-side voice-room listeners keyed by stream id. Every read and write synchronizes on
     * this map object. A null listener is never stored, because the setter removes the entry
     * instead, so a null from get always means that no listener is registered.
     */
    public final Map<Long, IHYVoiceRoomDownloadStreamListener> mVoiceRoomDownloadStreamListener = new HashMap();
    /**
     * Upload-side voice-room listeners keyed by stream id, with the same locking and no-null rule
     * as the download map. The remove-mic, publish-status and publish-ready events read this map;
     * the login, kick and user-change events read the download map.
     */
    public final Map<Long, IHYVoiceRoomUploadStreamListener> mVoiceRoomUploadStreamListener = new HashMap();
    /**
     * Signal-stream listeners keyed by stream id, read by the handlers for ids 750 and 751 and
     * written only by setSignalStreamReqListener, all under this map's own monitor.
     */
    public final Map<Long, IHYSignalStreamReqListener> mSignalStreamListener = new HashMap<>();
    /**
     * Supplied by the caller and final, so the same controller receives every start, stop and
     * decoded-frame callback this object issues for its whole lifetime.
     */
    public final CallbackFrequencyControl mCallbackFrequencyControl;

    /**
     * The controller is stored without a check. It has to be non-null for the stream start and
     * stop handlers and the decoded audio and video handlers to run without throwing.
     */
    public ChannelSessionCallbackImp(CallbackFrequencyControl callbackFrequencyControl) {
        mCallbackFrequencyControl = callbackFrequencyControl;
    }

    /**
     * Single entry point for native events: msgID selects the handler and data is passed on
     * unchanged. The handlers run synchronously on the calling thread, including any listener
     * calls made while a map lock is held, so a slow handler or listener delays the next event
     * from the same caller.
     */
    @Override
    public void onMediaEvent(int msgID, byte[] data) {
        switch (msgID) {
            // Each case forwards the raw payload and breaks, so there is no fall-through between
            // handlers. A new event id needs both a case here and a handler below; an id with no
            // case ends in the default branch, where it is only logged.
            case 100:
                onVideoMetaData(data);
                break;
            case 101:
                onNoVideoEvent(data);
                break;
            case 102:
                onDecodeSlowEvent(data);
                break;
            case 103:
                onVideoFrameLossEvent(data);
                break;
            case 104:
                onAudioLinkStatus(data);
                break;
            case 105:
                onAudioStreamStarted(data);
                break;
            case 106:
                onAudioStreamStopped(data);
                break;
            case 107:
                onAudioVolume(data);
                break;
            case 108:
                onVideoLinkStatus(data);
                break;
            case 109:
                onVideoStreamArrived(data);
                break;
            case 110:
                onVideoStreamClosed(data);
                break;
            case 111:
                onVideoDLLossRate(data);
                break;
            case 112:
                onVideoLiveNotify(data);
                break;
            case 113:
                onMediaToSignal(data);
                break;
            case 114:
                onVideoCodeRateLevels(data);
                break;
            case 115:
                onVideoCodeRateChanged(data);
                break;
            case 116:
                onAudioState(data);
                break;
            case 117:
                onVideoRenderStatus(data);
                break;
            case 118:
                onVideoStreamStarted(data);
                break;
            case 119:
                onVideoCodeRateLevelSuggest(data);
                break;
            // The ids jump from 119 to 127, so an event numbered 120 to 126 is not parsed and
            // reaches the default branch.
            case 127:
                onMediaSdkReadyEvent(data);
                break;
            case 128:
                onVideoPublishStatus(data);
                break;
            case 129:
                onVideoUplinkLossRate(data);
                break;
            case 130:
                onVideoEncoderInfo(data);
                break;
            case 131:
                onAudioLinkStatics(data);
                break;
            case 132:
                onAudioPlayStateEvent(data);
                break;
            case 133:
                onChatText(data);
                break;
            case 140:
                onFlvOverHttpStatus(data);
                break;
            // Ids 143 and 1000 both route to onNetworkStatus, so either event produces the same
            // NetworkStatus message.
            case 143:
                onNetworkStatus(data);
                break;
            case 144:
                onVideoP2PStat(data);
                break;
            case 145:
                onAudioCaptureStatus(data);
                break;
            case 147:
                onMediaInnerCmd(data);
                break;
            case 148:
            case 152:
                // known events that need no handling
                break;
            case 149:
                onServerRecordRes(data);
                break;
            case 150:
                onVideoDynamicBitrate(data);
                break;
            case 151:
                onAppUplinkFlow(data);
                break;
            // Id 153 branches again inside onMediaStat on statType, into viewer or publisher
            // statistics.
            case 153:
                onMediaStat(data);
                break;
            case 155:
                onAudioRenderVolume(data);
                break;
            case 159:
                onVideoPublisherMetaData(data);
                break;
            case 160:
                onAudioCaptureVolume(data);
                break;
            case 161:
                onInitResultEvent(data);
                break;
            case 162:
                onAudioDiagnoseRes(data);
                break;
            case 163:
                onVideoNoHardDecode(data);
                break;
            case 164:
                onVideoTimeStat(data);
                break;
            case 165:
                onPlaybackAudioRecord(data);
                break;
            case 166:
                onNoAvailableVP(data);
                break;
            case 167:
                onVideoStreamRetry(data);
                break;
            case 168:
                onVideoCodeType(data);
                break;
            case 169:
                onVideoSendAbnormality(data);
                break;
            case 171:
                onP2PLinkStatus(data);
                break;
            case 172:
                onPublishReady(data);
                break;
            case 173:
                onSetVpListResult(data);
                break;
            case 174:
                onAudioHeadsetPlug(data);
                break;
            case 175:
                onAudioBluetoothConnect(data);
                break;
            case 176:
                onAudioUsbOtgPlug(data);
                break;
            case 177:
                onVodPlayerStateChange(data);
                break;
            case 178:
                onVodPlayerBufferChange(data);
                break;
            case 179:
                onVodPlayerTotalTime(data);
                break;
            case 180:
                onVodPlayerPlayTimeChange(data);
                break;
            case 181:
                onVodPlayerCacheTimeChange(data);
                break;
            case 182:
                onVodPlayerVideoSize(data);
                break;
            case 183:
                onVodPlayerVideoStreamStatus(data);
                break;
            case 184:
                onVodPlayerAuidoStreamStatus(data);
                break;
            case 185:
                onVodPlayerError(data);
                break;
            case 187:
                onVodPlayerVideoRotateAngle(data);
                break;
            case 188:
                onVodPlayerCacheRomTime(data);
                break;
            case 190:
                onSwitchingState(data);
                break;
            case 191:
                onCanSwitchingTypes(data);
                break;
            case 192:
                onNowPlayType(data);
                break;
            case 193:
                onVodPlayerNeedUpdateM3U8Url(data);
                break;
            case 194:
                onVodPlayerVodLiveDomainChange(data);
                break;
            case 197:
                onRtmpPublishStatus(data);
                break;
            case 198:
                onRtmpReconnection(data);
                break;
            case 200:
                onLoginVerify(data);
                break;
            case 201:
                onVideoStageTime(data);
                break;
            case 202:
                onCloudMixRes(data);
                break;
            case 203:
                onHYStreamDelayReport(data);
                break;
            case 204:
                onHYStreamServerTimeSync(data);
                break;
            case 205:
                onNotifyDynConfig(data);
                break;
            case 206:
                onCdnFlow(data);
                break;
            case 207:
                onHYStreamTotalDelayReport(data);
                break;
            case 208:
                onPrivateVideoStageTime(data);
                break;
            case 209:
                onStartAudioSaveLocal(data);
                break;
            case 210:
                onStopAudioSaveLocal(data);
                break;
            case 211:
                onAudioVolumeDb(data);
                break;
            case 250:
                onVodPlayerVideoData(data);
                break;
            case 251:
                onVodPlayerAudioData(data);
                break;
            case 252:
                onVodPlayerFilelistInfo(data);
                break;
            case 253:
                onVodPlayerSeekComplete(data);
                break;
            case 254:
                onPreloadInfo(data);
                break;
            case 255:
                onVodSwitchComplete(data);
                break;
            case 256:
                onPreloadStateCallback(data);
                break;
            case 300:
                onUsbAudioDeviceReconnectResult(data);
                break;
            // Among ids 500 to 506, ids 501 and 502 hand decoded frames to the frequency
            // controller; the others post messages to HYMedia.
            case 500:
                onVideoRequireAnIFrame(data);
                break;
            case 501:
                onDecodedVideoData(data);
                break;
            case 502:
                onDecodedAudioData(data);
                break;
            case 503:
                onEncodedVideoData(data);
                break;
            case 504:
                onEncodedAudioData(data);
                break;
            case 505:
                onVideoEncoderError(data);
                break;
            case 506:
                onVideoEncodedStatistic(data);
                break;
            case 700:
                onCloudStreamTaskRes(data);
                break;
            case 703:
                onMixAudioVolume(data);
                break;
            case 704:
                onVideoDecoderError(data);
                break;
            // Ids 710 to 715, together with 750 and 751, are the listener-based events. Their
            // handlers look up a registered listener by stream id instead of posting to HYMedia,
            // and do nothing if no listener is found.
            case 710:
                notifyLoginMpStatus(data);
                break;
            case 711:
                notifyMpPublishReady(data);
                break;
            case 712:
                notifyMpKickUser(data);
                break;
            case 713:
                notifyRoomUserChange(data);
                break;
            case 714:
                notifyMpPublishStatus(data);
                break;
            case 715:
                notifyMpRemoveMic(data);
                break;
            case 750:
                onSignalStreamDatasRes(data);
                break;
            case 751:
                onSignalStreamReqStatus(data);
                break;
            case 800:
                onDownloadState(data);
                break;
            case 801:
                onDownloadProgress(data);
                break;
            case 802:
                onDownloadTypes(data);
                break;
            case 803:
                onRenderInfo(data);
                break;
            case 804:
                onRecorderStatus(data);
                break;
            case 805:
                onRecorderRecord(data);
                break;
            case 806:
                onTransTimeInfo(data);
                break;
            case 807:
                onUploadTestReport(data);
                break;
            case 808:
                onVODPlayerFirstRenderTime(data);
                break;
            case 809:
                onVODPlayerExitInfo(data);
                break;
            case 810:
                onAudioFirstRender(data);
                break;
            case 820:
                onSwitchStreamResult(data);
                break;
            case 821:
                onStartAutoStreamSwitch(data);
                break;
            // These two cases log a fixed marker before dispatching. Apart from the default branch
            // they are the only cases that log inside the switch itself; their handlers add no log
            // line of their own.
            case 822:
                YCLog.info(this, "MET_PULL_OB_GRID_STREAM");
                onPullOBGridStream(data);
                break;
            case 823:
                YCLog.info(this, "MET_CLOSE_OB_GRID_STREAM");
                onCloseOBGridStream(data);
                break;
            case 824:
                onRecvFrameStableInfo(data);
                break;
            case 825:
                onRequestQosToken(data);
                break;
            case 826:
                onReportPublishNetwork(data);
                break;
            case 830:
                onNotifyChannelState(data);
                break;
            case 840:
                onLoopbackAndMicRemix(data);
                break;
            case 841:
                onLoopbackRecordError(data);
                break;
            case 900:
                onVideoUploadRate(data);
                break;
            case 901:
                onAudioUploadRate(data);
                break;
            case 902:
                onAudioCaptureRate(data);
                break;
            // Same handler as case 143; see there.
            case 1000:
                onNetworkStatus(data);
                break;
            case 1002:
                onEvaluateNetworkStatus(data);
                break;
            case 1003:
                onJoinChannelResult(data);
                break;
            case 1090:
                onStructuredMsg(data);
                break;
            case 1100:
                onPlayParam(data);
                break;
            case 1102:
                onRestartStream(data);
                break;
            case 1103:
                onUpdateAutoXp2pUrl(data);
                break;
            case 1104:
                onAutoSwitchOpen(data);
                break;
            case 1200:
                onStreamRecvFrameCount(data);
                break;
            case 1300:
                onPingCdnIp(data);
                break;
            case 1400:
                onAudioFrameDecode(data);
                break;
            case 1401:
                onForceAutoCnt(data);
                break;
            case 1410:
                onLanPlayerLoginStatus(data);
                break;
            case 1500:
                onBandWidthReport(data);
                break;
            case 1550:
                onNotifyUploadSDKLog(data);
                break;
            case 2000:
                onReceiveCommonData(data);
                break;
            case 2001:
                onSendCommonDataFail(data);
                break;
            case 2002:
                onUsedUrlGenComplete(data);
                break;
            case 2003:
                onTieStreamResult(data);
                break;
            case 2010:
                onNotifyHYVDelaySeiDataInfo(data);
                break;
            case 2011:
                onVodSubtitleState(data);
                break;
            case 2012:
                onVodSubtitleContent(data);
                break;
            case 2013:
                onNotifyVideoBlock(data);
                break;
            case 2020:
                onFileP2PReceiveStatus(data);
                break;
            // An unknown id is logged with its value, and its payload is dropped without being
            // parsed.
            default:
                YCLog.info(this, "[HY CallBack] bug! no handler for mediaevent %d", msgID);
                break;
        }

    }

    /**
     * Sends a login status to voice-room download listeners. A positive isConnectStatus broadcasts
     * to every registered listener, and each one receives the event's own stream id, not the id it
     * was registered under. Zero or a negative value targets only the listener stored under that
     * stream id, and nothing happens if there is none. Example: with listeners on streams 5 and 9,
     * an event for stream 5 with isConnectStatus 1 reaches both, while isConnectStatus 0 reaches
     * only stream 5's listener.
     */
    private void notifyLoginMpStatus(byte[] data) {
        MediaEvent.METLoginMpStatus metLoginMpStatus = new MediaEvent.METLoginMpStatus();
        metLoginMpStatus.unmarshall(data);
        // The lock is held through the listener calls. A listener that blocks therefore also
        // blocks setVoiceRoomDownloadStreamListener, and the other download-listener events, on
        // other threads until it returns.
        synchronized (mVoiceRoomDownloadStreamListener) {
            IHYVoiceRoomDownloadStreamListener listener = null;
            if (metLoginMpStatus.isConnectStatus > 0) {
                // The loop iterates a copy of the values taken under the lock. A listener that
                // calls setVoiceRoomDownloadStreamListener on this same thread re-enters the lock
                // and changes the map, which leaves the copy being iterated untouched.
                for (IHYVoiceRoomDownloadStreamListener l : new ArrayList<>(mVoiceRoomDownloadStreamListener.values())) {
                    l.onLoginStatus(metLoginMpStatus.streamId, metLoginMpStatus.status);
                }
            } else {
                // This branch makes at most one call and iterates nothing. A listener that calls
                // the setter again on this thread re-enters the monitor, which Java allows,
                // without disturbing the lookup already done.
                long streamId = metLoginMpStatus.streamId;
                if (mVoiceRoomDownloadStreamListener.containsKey(streamId)) {
                    listener = mVoiceRoomDownloadStreamListener.get(streamId);
                }
                if (listener != null) {
                    listener.onLoginStatus(metLoginMpStatus.streamId, metLoginMpStatus.status);
                }
            }
        }
    }

    /**
     * Delivers a server kick to the download listener for the event's stream id, passing uid,
     * session id and kick reason. If no listener is registered the event is dropped without any
     * log line.
     */
    private void notifyMpKickUser(byte[] data) {
        MediaEvent.METMpKickUser metMpKickUser = new MediaEvent.METMpKickUser();
        metMpKickUser.unmarshall(data);
        // Other threads cannot replace or remove the listener while this call runs, because they
        // need the same monitor the setter takes.
        synchronized (mVoiceRoomDownloadStreamListener) {
            IHYVoiceRoomDownloadStreamListener listener = null;
            long streamId = metMpKickUser.streamId;
            if (mVoiceRoomDownloadStreamListener.containsKey(streamId)) {
                listener = mVoiceRoomDownloadStreamListener.get(streamId);
            }
            if (listener != null) {
                listener.onKickByServer(metMpKickUser.uid, metMpKickUser.sessionId, metMpKickUser.kickReason);
            }
        }
    }

    /**
     * Reads the upload map, not the download map, so a stream registered only with a download
     * listener never sees this event. The uid, session id and reason are passed straight through.
     */
    private void notifyMpRemoveMic(byte[] data) {
        MediaEvent.METMpRemoveMic metMpRemoveMic = new MediaEvent.METMpRemoveMic();
        metMpRemoveMic.unmarshall(data);
        synchronized (mVoiceRoomUploadStreamListener) {
            IHYVoiceRoomUploadStreamListener listener = null;
            long streamId = metMpRemoveMic.streamId;
            if (mVoiceRoomUploadStreamListener.containsKey(streamId)) {
                listener = mVoiceRoomUploadStreamListener.get(streamId);
            }

            if (listener != null) {
                listener.onRemoveMicByServer(metMpRemoveMic.uid, metMpRemoveMic.sessionId, metMpRemoveMic.reason);
            }
        }
    }

    /**
     * The event is logged before the lock is taken, so the log line appears even when no upload
     * listener is registered for the stream and nothing else happens.
     */
    private void notifyMpPublishStatus(byte[] data) {
        MediaEvent.METMpPublishStatus metMpPublishStatus = new MediaEvent.METMpPublishStatus();
        metMpPublishStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] METMpPublishStatus : %s", metMpPublishStatus.toString());
        synchronized (mVoiceRoomUploadStreamListener) {
            IHYVoiceRoomUploadStreamListener listener = null;
            long streamId = metMpPublishStatus.streamId;
            if (mVoiceRoomUploadStreamListener.containsKey(streamId)) {
                listener = mVoiceRoomUploadStreamListener.get(streamId);
            }

            if (listener != null) {
                listener.onPublishStatus(metMpPublishStatus.streamId, metMpPublishStatus.status, metMpPublishStatus.type);
            }

        }
    }

    /**
     * Only the stream id reaches onPublishReady. The similarly named onPublishReady method below
     * handles id 172 and posts a message to HYMedia instead of calling a listener.
     */
    private void notifyMpPublishReady(byte[] data) {
        MediaEvent.METMpPublishReady metMpPublishReady = new MediaEvent.METMpPublishReady();
        metMpPublishReady.unmarshall(data);
        synchronized (mVoiceRoomUploadStreamListener) {
            IHYVoiceRoomUploadStreamListener listener = null;
            long streamId = metMpPublishReady.streamId;
            if (mVoiceRoomUploadStreamListener.containsKey(streamId)) {
                listener = mVoiceRoomUploadStreamListener.get(streamId);
            }

            if (listener != null) {
                listener.onPublishReady(metMpPublishReady.streamId);
            }
        }
    }

    /**
     * Forwards the join or leave flag and the room user list to the stream's download listener.
     * The list reference taken from the event is passed on without being copied here, and the full
     * event is logged first.
     */
    private void notifyRoomUserChange(byte[] data) {
        MediaEvent.METRoomUserChange metRoomUserChange = new MediaEvent.METRoomUserChange();
        metRoomUserChange.unmarshall(data);
        YCLog.info(this, "[HY CallBack] notifyRoomUserChange : %s", metRoomUserChange.toString());
        synchronized (mVoiceRoomDownloadStreamListener) {
            IHYVoiceRoomDownloadStreamListener listener = null;
            long streamId = metRoomUserChange.streamId;
            if (mVoiceRoomDownloadStreamListener.containsKey(streamId)) {
                listener = mVoiceRoomDownloadStreamListener.get(streamId);
            }

            if (listener != null) {
                listener.onUserChange(metRoomUserChange.streamId, metRoomUserChange.isJoin, metRoomUserChange.roomUserList);
            }
        }
    }

    /**
     * Builds an AppIdChanged message from the event's app id and success flag and posts it with
     * sendMainMessage under 1302. The log line concatenates the event text instead of using a
     * format argument.
     */
    private void onAppIdChanged(byte[] data) {
        MediaEvent.METAppIdChanged metAppIdChanged = new MediaEvent.METAppIdChanged();
        metAppIdChanged.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAppIdChanged " + metAppIdChanged.toString());
        YCMessage.AppIdChanged msg = new YCMessage.AppIdChanged(metAppIdChanged.appId, metAppIdChanged.success);
        HYMedia.getInstance().sendMainMessage(1302, msg);
    }

    /**
     * Passes the stream id and CDN address straight to HYMedia.pingAddr. Unlike most handlers
     * here, it posts no message itself.
     */
    private void onPingCdnIp(byte[] data) {
        MediaEvent.METCdnIp metCdnIp = new MediaEvent.METCdnIp();
        metCdnIp.unmarshall(data);
        HYMedia.getInstance().pingAddr(metCdnIp.streamId, metCdnIp.cdnIp);
    }

    /**
     * Carries only the seek time and stream id, in that constructor order, and logs the whole
     * event before posting it under 716.
     */
    private void onVodPlayerVodLiveDomainChange(byte[] data) {
        MediaEvent.METPlayerVodliveDomainChange metPlayerVodliveDomainChange = new MediaEvent.METPlayerVodliveDomainChange();
        metPlayerVodliveDomainChange.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVodPlayerVodLiveDomainChange : %s", metPlayerVodliveDomainChange.toString());
        YCMessage.VodLiveDomainChange msg = new YCMessage.VodLiveDomainChange(
                metPlayerVodliveDomainChange.seektime,
                metPlayerVodliveDomainChange.streamId
        );
        HYMedia.getInstance().sendMessage(716, msg);
    }

    /**
     * Status 1 starts video frequency control for the stream and status 2 stops it. Any other
     * status leaves the controller alone but is still posted. The controller is called before the
     * message is built, and the message goes out with sendMainMessage under 706.
     */
    private void onVodPlayerVideoStreamStatus(byte[] data) {
        MediaEvent.METPlayerVideoStreamStatus metPlayerVideoStreamStatus = new MediaEvent.METPlayerVideoStreamStatus();
        metPlayerVideoStreamStatus.unmarshall(data);
        if (metPlayerVideoStreamStatus.status == 1) {
            mCallbackFrequencyControl.startControl(kMedia2Video, metPlayerVideoStreamStatus.streamId);
        } else if (metPlayerVideoStreamStatus.status == 2) {
            mCallbackFrequencyControl.stopControl(kMedia2Video, metPlayerVideoStreamStatus.streamId);
        }

        YCMessage.VodVideoStreamStatus msg = new YCMessage.VodVideoStreamStatus(
                metPlayerVideoStreamStatus.url,
                metPlayerVideoStreamStatus.status,
                metPlayerVideoStreamStatus.uid,
                metPlayerVideoStreamStatus.groupId,
                metPlayerVideoStreamStatus.streamId
        );
        HYMedia.getInstance().sendMainMessage(706, msg);
    }

    /**
     * Audio starts control on status 0, where the video handler above uses status 1; status 2
     * stops control in both. Example: status 1 here posts 707 without touching the controller,
     * while status 0 starts kMedia2Audio control for the stream id first.
     */
    private void onVodPlayerAuidoStreamStatus(byte[] data) {
        MediaEvent.METPlayerAudioStreamStatus metPlayerAudioStreamStatus = new MediaEvent.METPlayerAudioStreamStatus();
        metPlayerAudioStreamStatus.unmarshall(data);
        if (metPlayerAudioStreamStatus.status == 0) {
            mCallbackFrequencyControl.startControl(kMedia2Audio, metPlayerAudioStreamStatus.streamId);
        } else if (metPlayerAudioStreamStatus.status == 2) {
            mCallbackFrequencyControl.stopControl(kMedia2Audio, metPlayerAudioStreamStatus.streamId);
        }
        YCMessage.VodAudioStreamStatus msg = new YCMessage.VodAudioStreamStatus(
                metPlayerAudioStreamStatus.status,
                metPlayerAudioStreamStatus.uid,
                metPlayerAudioStreamStatus.streamId
        );
        HYMedia.getInstance().sendMainMessage(707, msg);
    }

    /**
     * Logs the event, then posts url, width, height and stream id under 705 with sendMessage,
     * unlike the stream-status handlers above, which use sendMainMessage.
     */
    private void onVodPlayerVideoSize(byte[] data) {
        MediaEvent.METPlayerVideoSize metPlayerVideoSize = new MediaEvent.METPlayerVideoSize();
        metPlayerVideoSize.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVodPlayerVideoSize : %s", metPlayerVideoSize.toString());
        YCMessage.VodVideoSize msg = new YCMessage.VodVideoSize(
                metPlayerVideoSize.url,
                metPlayerVideoSize.width,
                metPlayerVideoSize.height,
                metPlayerVideoSize.streamId
        );
        HYMedia.getInstance().sendMessage(705, msg);
    }

    /**
     * The cache-time, played-time, total-time, buffer and state handlers share one shape:
     * unmarshall, copy the url, one or two values and the stream id into a constructor, and post
     * under codes 700 to 704. None of them logs.
     */
    private void onVodPlayerCacheTimeChange(byte[] data) {
        MediaEvent.METPlayerCacheTimeChange metPlayerCacheTimeChange = new MediaEvent.METPlayerCacheTimeChange();
        metPlayerCacheTimeChange.unmarshall(data);
        YCMessage.VodCacheTimeChange msg = new YCMessage.VodCacheTimeChange(
                metPlayerCacheTimeChange.url,
                metPlayerCacheTimeChange.cacheTime,
                metPlayerCacheTimeChange.streamId
        );
        HYMedia.getInstance().sendMessage(704, msg);
    }

    /**
     * The played time goes out under 703 and the total time below under 702. Both keep the url and
     * stream id, so a receiver can match the two reports to each other.
     */
    private void onVodPlayerPlayTimeChange(byte[] data) {
        MediaEvent.METPlayerPlayTimeChange metPlayerPlayTimeChange = new MediaEvent.METPlayerPlayTimeChange();
        metPlayerPlayTimeChange.unmarshall(data);
        YCMessage.VodPlayTimeChange msg = new YCMessage.VodPlayTimeChange(
                metPlayerPlayTimeChange.url,
                metPlayerPlayTimeChange.playedTime,
                metPlayerPlayTimeChange.streamId
        );
        HYMedia.getInstance().sendMessage(703, msg);
    }

    private void onVodPlayerTotalTime(byte[] data) {
        MediaEvent.METPlayerTotalTime metPlayerTotalTime = new MediaEvent.METPlayerTotalTime();
        metPlayerTotalTime.unmarshall(data);
        YCMessage.VodTotalTime msg = new YCMessage.VodTotalTime(
                metPlayerTotalTime.url,
                metPlayerTotalTime.totalTime,
                metPlayerTotalTime.streamId
        );
        HYMedia.getInstance().sendMessage(702, msg);
    }

    /**
     * The buffer value comes from the event field spelled persent and is posted under 701 with the
     * url and stream id.
     */
    private void onVodPlayerBufferChange(byte[] data) {
        MediaEvent.METPlayerBufferChange metPlayerBufferChange = new MediaEvent.METPlayerBufferChange();
        metPlayerBufferChange.unmarshall(data);
        YCMessage.VodBufferChange msg = new YCMessage.VodBufferChange(
                metPlayerBufferChange.url,
                metPlayerBufferChange.persent,
                metPlayerBufferChange.streamId
        );
        HYMedia.getInstance().sendMessage(701, msg);
    }

    /**
     * Both the player state and its error code go into one message under 700, so a receiver gets
     * the error alongside the state change.
     */
    private void onVodPlayerStateChange(byte[] data) {
        MediaEvent.METPlayerStateChange metPlayerStateChange = new MediaEvent.METPlayerStateChange();
        metPlayerStateChange.unmarshall(data);
        YCMessage.VodStateChange msg = new YCMessage.VodStateChange(
                metPlayerStateChange.url,
                metPlayerStateChange.state,
                metPlayerStateChange.errorCode,
                metPlayerStateChange.streamId
        );
        HYMedia.getInstance().sendMessage(700, msg);
    }

    /**
     * Forwards both errorCode and statusCode with the url and stream id under 708. This handler
     * does not log either.
     */
    private void onVodPlayerError(byte[] data) {
        MediaEvent.METPlayerError metPlayerError = new MediaEvent.METPlayerError();
        metPlayerError.unmarshall(data);
        YCMessage.VodError msg = new YCMessage.VodError(
                metPlayerError.url,
                metPlayerError.errorCode,
                metPlayerError.statusCode,
                metPlayerError.streamId
        );
        HYMedia.getInstance().sendMessage(708, msg);
    }

    /**
     * Fills a message built with no arguments field by field: stream id, index, content and show.
     * A field left out here stays at whatever value the message class starts with.
     */
    private void onVodSubtitleContent(byte[] data) {
        MediaEvent.METVodSubtitleContent metVodSubtitleContent = new MediaEvent.METVodSubtitleContent();
        metVodSubtitleContent.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVodSubtitleContent %s", metVodSubtitleContent.toString());
        YCMessage.onVodSubtitleContent msg = new YCMessage.onVodSubtitleContent();
        msg.streamId = metVodSubtitleContent.streamId;
        msg.index = metVodSubtitleContent.index;
        msg.content = metVodSubtitleContent.content;
        msg.show = metVodSubtitleContent.show;
        HYMedia.getInstance().sendMessage(1711, msg);
    }

    /**
     * Same pattern as the subtitle content handler, with state and size, posted under 1710 after
     * logging.
     */
    private void onVodSubtitleState(byte[] data) {
        MediaEvent.METVodSubtitleState metVodSubtitleState = new MediaEvent.METVodSubtitleState();
        metVodSubtitleState.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVodSubtitleState %s", metVodSubtitleState.toString());
        YCMessage.onVodSubtitleState msg = new YCMessage.onVodSubtitleState();
        msg.streamId = metVodSubtitleState.streamId;
        msg.state = metVodSubtitleState.state;
        msg.size = metVodSubtitleState.size;
        HYMedia.getInstance().sendMessage(1710, msg);
    }

    /**
     * The six values are positional, so their order has to match the VodSwitchComplete
     * constructor: main stream, backup stream, group, success, auto-switch flag, definition.
     */
    private void onVodSwitchComplete(byte[] data) {
        MediaEvent.METVodSwitchComplete metVodSwitchComplete = new MediaEvent.METVodSwitchComplete();
        metVodSwitchComplete.unmarshall(data);
        YCMessage.VodSwitchComplete msg = new YCMessage.VodSwitchComplete(
                metVodSwitchComplete.mainStreamId,
                metVodSwitchComplete.backupStreamId,
                metVodSwitchComplete.groupId,
                metVodSwitchComplete.isSuccess,
                metVodSwitchComplete.isAutoSwitch,
                metVodSwitchComplete.definition
        );
        HYMedia.getInstance().sendMessage(1110, msg);
    }

    /**
     * The headset, Bluetooth and USB OTG handlers each log the event and post only its isPlugin
     * flag with sendMainMessage, under 601 for USB OTG, 602 for headset and 603 for Bluetooth.
     */
    private void onAudioUsbOtgPlug(byte[] data) {
        MediaEvent.METAudioUsbOtgPlug metAudioUsbOtgPlug = new MediaEvent.METAudioUsbOtgPlug();
        metAudioUsbOtgPlug.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAudioUsbOtgPlug %s", metAudioUsbOtgPlug.toString());
        YCMessage.AudioUsbOtgPlug msg = new YCMessage.AudioUsbOtgPlug(metAudioUsbOtgPlug.isPlugin);
        HYMedia.getInstance().sendMainMessage(601, msg);
    }

    /**
     * Logs the event and forwards only the reconnect result with sendMainMessage under 901.
     */
    private void onUsbAudioDeviceReconnectResult(byte[] data) {
        MediaEvent.METAudioUsbOtgReconnectResult metAudioUsbOtgReconnectResult = new MediaEvent.METAudioUsbOtgReconnectResult();
        metAudioUsbOtgReconnectResult.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onUsbAudioDeviceReconnectResult %s", metAudioUsbOtgReconnectResult.toString());
        YCMessage.AudioUsbOtgReconnetResult msg = new YCMessage.AudioUsbOtgReconnetResult(metAudioUsbOtgReconnectResult.result);
        HYMedia.getInstance().sendMainMessage(901, msg);
    }

    /**
     * See the USB OTG handler: this one reads METAudioBluetoothPlug and posts under 603.
     */
    private void onAudioBluetoothConnect(byte[] data) {
        MediaEvent.METAudioBluetoothPlug metAudioBluetoothPlug = new MediaEvent.METAudioBluetoothPlug();
        metAudioBluetoothPlug.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAudioBluetoothConnect %s", metAudioBluetoothPlug.toString());
        YCMessage.AudioBluetoothConnect msg = new YCMessage.AudioBluetoothConnect(metAudioBluetoothPlug.isPlugin);
        HYMedia.getInstance().sendMainMessage(603, msg);
    }

    /**
     * See the USB OTG handler: this one reads METAudioHeadsetPlug and posts under 602.
     */
    private void onAudioHeadsetPlug(byte[] data) {
        MediaEvent.METAudioHeadsetPlug metAudioHeadsetPlug = new MediaEvent.METAudioHeadsetPlug();
        metAudioHeadsetPlug.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAudioHeadsetPlug %s", metAudioHeadsetPlug.toString());
        YCMessage.AudioHeadsetPlug msg = new YCMessage.AudioHeadsetPlug(metAudioHeadsetPlug.isPlugin);
        HYMedia.getInstance().sendMainMessage(602, msg);
    }

    /**
     * Handles id 172 by copying status, type, group and stream id into the message. streamName is
     * copied into a new String only when it is non-null, so a missing name leaves the message
     * field unset instead of throwing.
     */
    private void onPublishReady(byte[] data) {
        MediaEvent.METPublishReady metPublishReady = new MediaEvent.METPublishReady();
        metPublishReady.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAudioPublishReady %s", metPublishReady.toString());

        YCMessage.PublishReady msg = new YCMessage.PublishReady();
        msg.status = metPublishReady.status;
        msg.type = metPublishReady.type;
        msg.groupId = metPublishReady.groupId;
        msg.streamId = metPublishReady.streamId;
        if (metPublishReady.streamName != null) {
            msg.streamName = new String(metPublishReady.streamName);
        }
        HYMedia.getInstance().sendMessage(215, msg);
    }

    /**
     * Unlike onPublishReady, streamName is assigned directly with no null check or conversion,
     * then the message is posted under 503.
     */
    private void onSetVpListResult(byte[] data) {
        MediaEvent.METSetVpListResult metSetVpListResult = new MediaEvent.METSetVpListResult();
        metSetVpListResult.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onSetVpListResult : %s", metSetVpListResult.toString());
        YCMessage.SetVpListResult msg = new YCMessage.SetVpListResult();
        msg.status = metSetVpListResult.status;
        msg.type = metSetVpListResult.type;
        msg.userGroupId = metSetVpListResult.userGroupId;
        msg.streamId = metSetVpListResult.streamId;
        msg.streamName = metSetVpListResult.streamName;
        HYMedia.getInstance().sendMessage(503, msg);
    }

    /**
     * The event's logined field becomes the message's state, alongside app id, ip and port, posted
     * under 502.
     */
    private void onP2PLinkStatus(byte[] data) {
        MediaEvent.METP2PLinkStatus metP2PLinkStatus = new MediaEvent.METP2PLinkStatus();
        metP2PLinkStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onP2PLinkStatus : %s", metP2PLinkStatus.toString());
        YCMessage.P2PCdnProxyLinkInfo msg = new YCMessage.P2PCdnProxyLinkInfo();
        msg.appId = metP2PLinkStatus.appId;
        msg.ip = metP2PLinkStatus.ip;
        msg.port = metP2PLinkStatus.port;
        msg.state = metP2PLinkStatus.logined;
        HYMedia.getInstance().sendMessage(502, msg);
    }

    /**
     * The sample data array is handed over by reference together with its channel count and sample
     * rate.
     */
    private void onPlaybackAudioRecord(byte[] data) {
        MediaEvent.METAudioPlayback metAudioPlayback = new MediaEvent.METAudioPlayback();
        metAudioPlayback.unmarshall(data);
        YCMessage.PlaybackAudioRecord msg = new YCMessage.PlaybackAudioRecord();
        msg.channelCount = metAudioPlayback.channelCount;
        msg.sampleRate = metAudioPlayback.sampleRate;
        msg.data = metAudioPlayback.data;
        HYMedia.getInstance().sendMessage(403, msg);
    }

    /**
     * Same layout as the playback record handler: channel count, sample rate and the data array by
     * reference, posted under 840.
     */
    private void onLoopbackAndMicRemix(byte[] data) {
        MediaEvent.METLoopbackAndMicRemix metLoopbackAndMicRemix = new MediaEvent.METLoopbackAndMicRemix();
        metLoopbackAndMicRemix.unmarshall(data);
        YCMessage.LoopbackAndMicRemix msg = new YCMessage.LoopbackAndMicRemix();
        msg.channelCount = metLoopbackAndMicRemix.channelCount;
        msg.sampleRate = metLoopbackAndMicRemix.sampleRate;
        msg.data = metLoopbackAndMicRemix.data;
        HYMedia.getInstance().sendMessage(840, msg);
    }

    /**
     * Only the error type is forwarded, under 841, without logging.
     */
    private void onLoopbackRecordError(byte[] data) {
        MediaEvent.METLoopbackRecordError metLoopbackRecordError = new MediaEvent.METLoopbackRecordError();
        metLoopbackRecordError.unmarshall(data);
        YCMessage.LoopbackRecordError msg = new YCMessage.LoopbackRecordError();
        msg.errorType = metLoopbackRecordError.errorType;
        HYMedia.getInstance().sendMessage(841, msg);
    }

    /**
     * Forwards per-stream render volume under 216, with no log line.
     */
    private void onAudioRenderVolume(byte[] data) {
        MediaEvent.METAudioRenderVolume metAudioRenderVolume = new MediaEvent.METAudioRenderVolume();
        metAudioRenderVolume.unmarshall(data);
        YCMessage.AudioRenderVolumeInfo msg = new YCMessage.AudioRenderVolumeInfo(metAudioRenderVolume.streamId, metAudioRenderVolume.volume);
        HYMedia.getInstance().sendMessage(216, msg);
    }

    /**
     * Round-trip time, the four uplink and downlink counters and the state go into one
     * AudioLinkStatics message under 210, in constructor order.
     */
    private void onAudioLinkStatics(byte[] data) {
        MediaEvent.METAudioLinkStatics metAudioLinkStatics = new MediaEvent.METAudioLinkStatics();
        metAudioLinkStatics.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAudioLinkStatics %s", metAudioLinkStatics.toString());
        YCMessage.AudioLinkStatics msg = new YCMessage.AudioLinkStatics(metAudioLinkStatics.rtt,
                metAudioLinkStatics.uplinkSent,
                metAudioLinkStatics.uplinkRecv,
                metAudioLinkStatics.downlinkSent,
                metAudioLinkStatics.downlinkRecv,
                metAudioLinkStatics.state);
        HYMedia.getInstance().sendMessage(210, msg);
    }

    /**
     * Forwards stream id and volume in dB under 222.
     */
    private void onAudioVolumeDb(byte[] data) {
        MediaEvent.METAudioVolumeDB metAudioVolumeDB = new MediaEvent.METAudioVolumeDB();
        metAudioVolumeDB.unmarshall(data);
        YCMessage.AudioVolumeDb msg = new YCMessage.AudioVolumeDb(metAudioVolumeDB.streamId, metAudioVolumeDB.volumeDb);
        HYMedia.getInstance().sendMessage(222, msg);
    }

    /**
     * The start and stop handlers for local audio saving have the same shape and differ only in
     * event type and code: 220 for start, 221 for stop.
     */
    private void onStopAudioSaveLocal(byte[] data) {
        MediaEvent.METStopAudioSaveLocal metStopAudioSaveLocal = new MediaEvent.METStopAudioSaveLocal();
        metStopAudioSaveLocal.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onStopAudioSaveLocal %s", metStopAudioSaveLocal.toString());
        YCMessage.StopAudioSaveLocal msg = new YCMessage.StopAudioSaveLocal();
        msg.streamId = metStopAudioSaveLocal.streamId;
        HYMedia.getInstance().sendMessage(221, msg);
    }

    private void onStartAudioSaveLocal(byte[] data) {
        MediaEvent.METStartAudioSaveLocal metSaveAudioSaveLocal = new MediaEvent.METStartAudioSaveLocal();
        metSaveAudioSaveLocal.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onStartAudioSaveLocal %s", metSaveAudioSaveLocal.toString());
        YCMessage.StartAudioSaveLocal msg = new YCMessage.StartAudioSaveLocal();
        msg.streamId = metSaveAudioSaveLocal.streamId;
        HYMedia.getInstance().sendMessage(220, msg);
    }

    /**
     * Forwards sid, subSid and state under 205 with sendMessage, unlike the SDK-ready handler,
     * which reports sid, subSid and state with sendMainMessage.
     */
    private void onAudioState(byte[] data) {
        MediaEvent.METAudioState metAudioState = new MediaEvent.METAudioState();
        metAudioState.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAudioState %s", metAudioState.toString());
        YCMessage.ChannelAudioStateInfo msg = new YCMessage.ChannelAudioStateInfo(metAudioState.sid, metAudioState.subSid, metAudioState.state);
        HYMedia.getInstance().sendMessage(205, msg);
    }

    /**
     * Loss rate, round-trip time and stream id are passed in that order, after the event is
     * logged.
     */
    private void onVideoUplinkLossRate(byte[] data) {
        MediaEvent.METVideoUplinkLossRate metVideoUplinkLossRate = new MediaEvent.METVideoUplinkLossRate();
        metVideoUplinkLossRate.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoUplinkLossRate %s", metVideoUplinkLossRate.toString());
        YCMessage.VideoUplinkLossRateInfo msg = new YCMessage.VideoUplinkLossRateInfo(
                metVideoUplinkLossRate.lossRate,
                metVideoUplinkLossRate.rtt,
                metVideoUplinkLossRate.streamId
        );
        HYMedia.getInstance().sendMessage(114, msg);
    }

    /**
     * Here streamName is read as a String and converted to bytes with getBytes, which uses the
     * platform default charset, before it goes into the message. The other publish handlers
     * convert in the opposite direction.
     */
    private void onVideoPublishStatus(byte[] data) {
        MediaEvent.METVideoPublishStatus metVideoPublishStatus = new MediaEvent.METVideoPublishStatus();
        metVideoPublishStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoPublishStatus %s", metVideoPublishStatus.toString());
        YCMessage.VideoPublishStatus msg = new YCMessage.VideoPublishStatus(
                metVideoPublishStatus.streamId,
                metVideoPublishStatus.status,
                metVideoPublishStatus.type,
                metVideoPublishStatus.streamName.getBytes()
        );
        HYMedia.getInstance().sendMessage(113, msg);
    }

    /**
     * Copies publish id, stream id, group id and the metadata collection by reference and posts
     * under 129.
     */
    private void onVideoPublisherMetaData(byte[] data) {
        MediaEvent.METVideoMetaData metVideoMetaData = new MediaEvent.METVideoMetaData();
        metVideoMetaData.unmarshall(data);
        YCMessage.VideoMetaDataInfo msg = new YCMessage.VideoMetaDataInfo();
        msg.publishId = metVideoMetaData.publishId;
        msg.streamId = metVideoMetaData.streamId;
        msg.userGroupId = metVideoMetaData.userGroupId;
        msg.metaDatas = metVideoMetaData.metaDatas;
        HYMedia.getInstance().sendMessage(129, msg);
    }

    /**
     * The event field type is stored as codeType, along with uid, under 405.
     */
    private void onVideoCodeType(byte[] data) {
        MediaEvent.METVideoCodeType metVideoCodeType = new MediaEvent.METVideoCodeType();
        metVideoCodeType.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoCodeType %s", metVideoCodeType.toString());
        YCMessage.CodeTypeInfo msg = new YCMessage.CodeTypeInfo();
        msg.codeType = metVideoCodeType.type;
        msg.uid = metVideoCodeType.uid;
        HYMedia.getInstance().sendMessage(405, msg);
    }

    /**
     * Both maps from the event go into the message by reference, together with type, uid, sid,
     * line id, transport version and stream id.
     */
    private void onVideoSendAbnormality(byte[] data) {
        MediaEvent.METSenAbnormality metSenAbnormality = new MediaEvent.METSenAbnormality();
        metSenAbnormality.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoSendAbnormality %s", metSenAbnormality.toString());
        YCMessage.SendAbnormality msg = new YCMessage.SendAbnormality();
        msg.type = metSenAbnormality.type;
        msg.uid = metSenAbnormality.uid;
        msg.sid = metSenAbnormality.sid;
        msg.lineId = metSenAbnormality.lineId;
        msg.tranVersion = metSenAbnormality.tranVersion;
        msg.mapSenseAbnormality = metSenAbnormality.mapSenseAbnormality;
        msg.mapAdditional = metSenAbnormality.mapAdditional;
        msg.streamID = metSenAbnormality.streamID;
        HYMedia.getInstance().sendMessage(406, msg);
    }

    /**
     * Copies app id, uid, bitrate, stream id and the bitrateEnough flag into the message and posts
     * under 122.
     */
    private void onVideoDynamicBitrate(byte[] data) {
        MediaEvent.METDynamicBitRate metDynamicBitRate = new MediaEvent.METDynamicBitRate();
        metDynamicBitRate.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoDynamicBitrate %s", metDynamicBitRate.toString());
        YCMessage.DynamicBitrate msg = new YCMessage.DynamicBitrate();
        msg.appid = metDynamicBitRate.appid;
        msg.uid = metDynamicBitRate.uid;
        msg.bitrate = metDynamicBitRate.bitrate;
        msg.streamId = metDynamicBitRate.streamId;
        msg.bitrateEnough = metDynamicBitRate.bitrateEnough;
        HYMedia.getInstance().sendMessage(122, msg);
    }

    /**
     * Six fields, from flv id to stream id, are copied one by one and posted under 408.
     */
    private void onCdnFlow(byte[] data) {
        MediaEvent.METCdnFlow metCdnFlow = new MediaEvent.METCdnFlow();
        metCdnFlow.unmarshall(data);
        YCLog.info(this, "[HY CallBack] METCdnFlow %s", metCdnFlow.toString());
        YCMessage.CdnFlow msg = new YCMessage.CdnFlow();
        msg.flvId = metCdnFlow.flvId;
        msg.publishId = metCdnFlow.publishId;
        msg.type = metCdnFlow.type;
        msg.uid = metCdnFlow.uid;
        msg.dataRate = metCdnFlow.dataRate;
        msg.streamId = metCdnFlow.streamId;
        HYMedia.getInstance().sendMessage(408, msg);
    }

    /**
     * Forwards the stream id and its stage-time map under 1301 without logging.
     */
    private void onPrivateVideoStageTime(byte[] data) {
        MediaEvent.METHYPrivateVideoStageTime metHYPrivateVideoStageTime = new MediaEvent.METHYPrivateVideoStageTime();
        metHYPrivateVideoStageTime.unmarshall(data);
        YCMessage.OnPrivateVideoStageTime msg = new YCMessage.OnPrivateVideoStageTime(metHYPrivateVideoStageTime.streamId, metHYPrivateVideoStageTime.stageTimeMap);
        HYMedia.getInstance().sendMessage(1301, msg);
    }

    /**
     * The local time and server time travel as a pair, so a receiver can compare the two clocks;
     * posted with sendMainMessage under 805.
     */
    private void onHYStreamServerTimeSync(byte[] data) {
        MediaEvent.METHYStreamServerTimeSync metHYHYStreamServerTimeSync = new MediaEvent.METHYStreamServerTimeSync();
        metHYHYStreamServerTimeSync.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onHYStreamServerTimeSync " + metHYHYStreamServerTimeSync.toString());
        YCMessage.HYStreamServerTimeSync msg = new YCMessage.HYStreamServerTimeSync(
                metHYHYStreamServerTimeSync.localTime,
                metHYHYStreamServerTimeSync.serverTime
        );
        HYMedia.getInstance().sendMainMessage(805, msg);
    }

    /**
     * Forwards one total delay value per stream under 808.
     */
    private void onHYStreamTotalDelayReport(byte[] data) {
        MediaEvent.METHYStreamTotalDelay metHYStreamTotalDelay = new MediaEvent.METHYStreamTotalDelay();
        metHYStreamTotalDelay.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onHYStreamTotalDelayReport : %s", metHYStreamTotalDelay.toString());
        YCMessage.HYStreamTotalDelay msg = new YCMessage.HYStreamTotalDelay(metHYStreamTotalDelay.streamId, metHYStreamTotalDelay.totalDelay);
        HYMedia.getInstance().sendMessage(808, msg);
    }

    /**
     * The stream name, version, result code and result JSON text go out as one message under 803.
     */
    private void onCloudStreamTaskRes(byte[] data) {
        MediaEvent.METCloudStreamTaskRes metCloudStreamTaskRes = new MediaEvent.METCloudStreamTaskRes();
        metCloudStreamTaskRes.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onCloudStreamTaskRes : %s", metCloudStreamTaskRes.toString());
        YCMessage.CloudStreamTaskRes msg = new YCMessage.CloudStreamTaskRes(
                metCloudStreamTaskRes.streamName,
                metCloudStreamTaskRes.version,
                metCloudStreamTaskRes.resCode,
                metCloudStreamTaskRes.resJson
        );
        HYMedia.getInstance().sendMessage(803, msg);
    }

    /**
     * Both the notifys collection and the frame timestamp infos are forwarded with the stream id
     * under 804.
     */
    private void onHYStreamDelayReport(byte[] data) {
        MediaEvent.METHYStreamDelay metHYStreamDelay = new MediaEvent.METHYStreamDelay();
        metHYStreamDelay.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onHYStreamDelayReport : %s", metHYStreamDelay.toString());
        YCMessage.HYStreamDelay msg = new YCMessage.HYStreamDelay(metHYStreamDelay.streamId, metHYStreamDelay.notifys, metHYStreamDelay.frameTsInfos);
        HYMedia.getInstance().sendMessage(804, msg);
    }

    /**
     * Only the result code is forwarded, posted with sendMainMessage under 800 and without a log
     * line.
     */
    private void onLoginVerify(byte[] data) {
        MediaEvent.METLoginVerify metLoginVerify = new MediaEvent.METLoginVerify();
        metLoginVerify.unmarshall(data);
        YCMessage.LoginVerifyRes res = new YCMessage.LoginVerifyRes(metLoginVerify.resCode);
        HYMedia.getInstance().sendMainMessage(800, res);
    }

    /**
     * Stage, timestamp and stream id are passed in that order under 801.
     */
    private void onVideoStageTime(byte[] data) {
        MediaEvent.METVideoStageTime metVideoStageTime = new MediaEvent.METVideoStageTime();
        metVideoStageTime.unmarshall(data);
        YCLog.info(this, "[HY CallBack] METVideoStageTime : %s", metVideoStageTime.toString());
        YCMessage.VideoStageTime msg = new YCMessage.VideoStageTime(metVideoStageTime.videoStage, metVideoStageTime.timestamp, metVideoStageTime.streamId);
        HYMedia.getInstance().sendMessage(801, msg);
    }

    /**
     * Forwards the result code and stream name under 802.
     */
    private void onCloudMixRes(byte[] data) {
        MediaEvent.METCloudMixRes metCloudMixRes = new MediaEvent.METCloudMixRes();
        metCloudMixRes.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onCloudMixRes : %s", metCloudMixRes.toString());
        YCMessage.CloudMixRes msg = new YCMessage.CloudMixRes(metCloudMixRes.resCode, metCloudMixRes.streamName);
        HYMedia.getInstance().sendMessage(802, msg);
    }

    /**
     * The current-type, available-types and switching-state handlers, ids 190 to 192, all carry
     * stream id and url and post under 1100 to 1102.
     */
    private void onNowPlayType(byte[] data) {
        MediaEvent.MEPlayCodeRateType mePlayCodeRateType = new MediaEvent.MEPlayCodeRateType();
        mePlayCodeRateType.unmarshall(data);
        YCMessage.PlayCodeRateType msg = new YCMessage.PlayCodeRateType(mePlayCodeRateType.streamId, mePlayCodeRateType.url, mePlayCodeRateType.data);
        HYMedia.getInstance().sendMessage(1102, msg);
    }

    /**
     * Forwards stream id, url and the event's data field under 1101.
     */
    private void onCanSwitchingTypes(byte[] data) {
        MediaEvent.METSwitchingTypes metSwitchingTypes = new MediaEvent.METSwitchingTypes();
        metSwitchingTypes.unmarshall(data);
        YCMessage.SwitchingTypes msg = new YCMessage.SwitchingTypes(metSwitchingTypes.streamId, metSwitchingTypes.url, metSwitchingTypes.data);
        HYMedia.getInstance().sendMessage(1101, msg);
    }

    /**
     * Carries state and error code besides stream id and url.
     */
    private void onSwitchingState(byte[] data) {
        MediaEvent.METSwitchingState metSwitchingState = new MediaEvent.METSwitchingState();
        metSwitchingState.unmarshall(data);
        YCMessage.SwitchingState msg = new YCMessage.SwitchingState(metSwitchingState.streamId, metSwitchingState.url, metSwitchingState.state, metSwitchingState.errcode);
        HYMedia.getInstance().sendMessage(1100, msg);
    }

    /**
     * Stream id and reason are set on an empty message and posted under 218.
     */
    private void onRtmpReconnection(byte[] data) {
        MediaEvent.METRtmpReconnection metRtmpReconnection = new MediaEvent.METRtmpReconnection();
        metRtmpReconnection.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onRtmpReconnection %s", metRtmpReconnection.toString());
        YCMessage.RtmpReconnection msg = new YCMessage.RtmpReconnection();
        msg.streamId = metRtmpReconnection.streamId;
        msg.reason = metRtmpReconnection.reason;
        HYMedia.getInstance().sendMessage(218, msg);
    }

    /**
     * streamName gets the same null-guarded String conversion as in onPublishReady, and the
     * message goes out under 217.
     */
    private void onRtmpPublishStatus(byte[] data) {
        MediaEvent.METRtmpPublishStatus metRtmpPublishStatus = new MediaEvent.METRtmpPublishStatus();
        metRtmpPublishStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onRtmpPublishStatus %s", metRtmpPublishStatus.toString());
        YCMessage.RtmpPublishStatus msg = new YCMessage.RtmpPublishStatus();
        msg.status = metRtmpPublishStatus.status;
        msg.type = metRtmpPublishStatus.type;
        msg.appId = metRtmpPublishStatus.appId;
        msg.streamId = metRtmpPublishStatus.streamId;
        if (metRtmpPublishStatus.streamName != null) {
            msg.streamName = new String(metRtmpPublishStatus.streamName);
        }
        HYMedia.getInstance().sendMessage(217, msg);
    }

    /**
     * Forwards uid, volume and stream id under 204 without logging.
     */
    private void onAudioVolume(byte[] data) {
        MediaEvent.METAudioVolume metAudioVolume = new MediaEvent.METAudioVolume();
        metAudioVolume.unmarshall(data);
        YCMessage.AudioVolumeInfo msg = new YCMessage.AudioVolumeInfo(metAudioVolume.uid, metAudioVolume.volume, metAudioVolume.streamId);
        HYMedia.getInstance().sendMessage(204, msg);
    }

    /**
     * The per-uid volume collection is forwarded with the stream id under 806.
     */
    private void onMixAudioVolume(byte[] data) {
        MediaEvent.METMixAudioVolume metMixAudioVolume = new MediaEvent.METMixAudioVolume();
        metMixAudioVolume.unmarshall(data);
        YCMessage.MixAudioVolume msg = new YCMessage.MixAudioVolume(metMixAudioVolume.streamId, metMixAudioVolume.mpUidsVolume);
        HYMedia.getInstance().sendMessage(806, msg);
    }

    /**
     * The bitrates are passed as former and then current. SwitchStreamResult below takes them in
     * the opposite order, current before former, so each constructor call has to be checked on its
     * own.
     */
    private void onStartAutoStreamSwitch(byte[] data) {
        MediaEvent.METStartAutoStreamSwitch metsass = new MediaEvent.METStartAutoStreamSwitch();
        metsass.unmarshall(data);
        YCMessage.OnStartAutoBitrateSwitch osabs = new YCMessage.OnStartAutoBitrateSwitch(
                metsass.targetStreamId, metsass.backupStreamId,
                metsass.formerBitrate, metsass.currentBitrate
        );
        HYMedia.getInstance().sendMessage(821, osabs);
    }

    /**
     * Seven values go through the constructor and seven more are assigned afterwards, all before
     * the single post under 820.
     */
    private void onSwitchStreamResult(byte[] data) {
        MediaEvent.METSwitchStreamResult metSwitchResult = new MediaEvent.METSwitchStreamResult();
        metSwitchResult.unmarshall(data);
        YCMessage.SwitchStreamResult osr = new YCMessage.SwitchStreamResult(metSwitchResult.targetStreamId, metSwitchResult.backupStreamId, metSwitchResult.result, metSwitchResult.errorCode, metSwitchResult.autoBitrate, metSwitchResult.currentBitrate, metSwitchResult.formerBitrate);
        osr.lineId = metSwitchResult.lineId;
        osr.playUrl = metSwitchResult.playUrl;
        osr.flvIpList = metSwitchResult.flvIpList;
        osr.p2pMap = metSwitchResult.p2pMap;
        osr.codecType = metSwitchResult.codecType;
        osr.streamType = metSwitchResult.streamType;
        osr.pcdnSwitch = metSwitchResult.pcdnSwitch;
        HYMedia.getInstance().sendMessage(820, osr);
    }

    /**
     * Player id, stream id, row index, column index and type identify the grid cell; posted under
     * 822.
     */
    private void onPullOBGridStream(byte[] data) {
        MediaEvent.METPullOBGridStream metPullOBGridStream = new MediaEvent.METPullOBGridStream();
        metPullOBGridStream.unmarshall(data);
        YCMessage.PullOBGridStreamResult result = new YCMessage.PullOBGridStreamResult(metPullOBGridStream.playerId,
                metPullOBGridStream.streamId, metPullOBGridStream.rowIdx, metPullOBGridStream.columnIdx, metPullOBGridStream.type);
        HYMedia.getInstance().sendMessage(822, result);
    }

    /**
     * Only player id and stream id are needed to close the grid stream; posted under 823.
     */
    private void onCloseOBGridStream(byte[] data) {
        MediaEvent.METCloseOBGridStream metCloseOBGridStream = new MediaEvent.METCloseOBGridStream();
        metCloseOBGridStream.unmarshall(data);
        YCMessage.CloseOBGridStreamResult result = new YCMessage.CloseOBGridStreamResult(metCloseOBGridStream.playerId,
                metCloseOBGridStream.streamId);
        HYMedia.getInstance().sendMessage(823, result);
    }

    /**
     * The message is built before the log call and posted after it, under 824.
     */
    private void onRecvFrameStableInfo(byte[] data) {
        MediaEvent.METRecvFrameStableInfo metRecvFrameStableInfo = new MediaEvent.METRecvFrameStableInfo();
        metRecvFrameStableInfo.unmarshall(data);
        YCMessage.RecvFrameStableInfo rfsi = new YCMessage.RecvFrameStableInfo(metRecvFrameStableInfo.streamId, metRecvFrameStableInfo.duration, metRecvFrameStableInfo.avgRecvFrame, metRecvFrameStableInfo.stable);
        YCLog.info(this, "[recvframestableinfo] onRecvFrameStableInfo %s", metRecvFrameStableInfo.toString());
        HYMedia.getInstance().sendMessage(824, rfsi);
    }

    /**
     * The event is unmarshalled, but requestQosToken takes no argument from it. This is the only
     * handler that starts an HTTP request instead of posting a message.
     */
    private void onRequestQosToken(byte[] data) {
        MediaEvent.METRequestQosToken metRequestQosToken = new MediaEvent.METRequestQosToken();
        metRequestQosToken.unmarshall(data);
        HttpRequestUtil.requestQosToken();
    }

    /**
     * Forwards stream id, the isRtmp flag, block time and loss rate under 1111.
     */
    private void onReportPublishNetwork(byte[] data) {
        MediaEvent.METReportPublishNetwork metReportPublishNetwork = new MediaEvent.METReportPublishNetwork();
        metReportPublishNetwork.unmarshall(data);
        YCMessage.ReportPublishNetwork res = new YCMessage.ReportPublishNetwork(metReportPublishNetwork.streamId,
                metReportPublishNetwork.isRtmp, metReportPublishNetwork.blockTime, metReportPublishNetwork.lossRate);
        HYMedia.getInstance().sendMessage(1111, res);
    }

    /**
     * Connection id, channel type, state and timestamp are passed in constructor order under 830.
     */
    private void onNotifyChannelState(byte[] data) {
        MediaEvent.METNotifyChannelState metNotifyChannelState = new MediaEvent.METNotifyChannelState();
        metNotifyChannelState.unmarshall(data);
        YCMessage.NotifyChannelState res = new YCMessage.NotifyChannelState(metNotifyChannelState.connId,
                metNotifyChannelState.chanType, metNotifyChannelState.state, metNotifyChannelState.timestamp);
        HYMedia.getInstance().sendMessage(830, res);
    }

    /**
     * The payload array and its length are copied as separate fields, along with channel type,
     * port, uid and stampc, and posted under 1600.
     */
    private void onReceiveCommonData(byte[] data) {
        MediaEvent.METReceiveCommonData metReceiveCommonData = new MediaEvent.METReceiveCommonData();
        metReceiveCommonData.unmarshall(data);
        YCMessage.ReceiveCommonData res = new YCMessage.ReceiveCommonData();
        res.chanType = metReceiveCommonData.chanType;
        res.port = metReceiveCommonData.port;
        res.uid = metReceiveCommonData.uid;
        res.stampc = metReceiveCommonData.stampc;
        res.data = metReceiveCommonData.data;
        res.len = metReceiveCommonData.len;
        HYMedia.getInstance().sendMessage(1600, res);
    }

    /**
     * Channel type, port and error type are copied after the event is logged, then posted under
     * 1601.
     */
    private void onSendCommonDataFail(byte[] data) {
        MediaEvent.METSendCommonDataFail metSendCommonDataFail = new MediaEvent.METSendCommonDataFail();
        metSendCommonDataFail.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onSendCommonDataFail %s", metSendCommonDataFail.toString());
        YCMessage.SendCommonDataFail res = new YCMessage.SendCommonDataFail();
        res.chanType = metSendCommonDataFail.chanType;
        res.port = metSendCommonDataFail.port;
        res.errorType = metSendCommonDataFail.errorType;
        HYMedia.getInstance().sendMessage(1601, res);
    }

    /**
     * Reached from both id 143 and id 1000. Only the isBad flag is forwarded, with sendMainMessage
     * under 1250.
     */
    private void onNetworkStatus(byte[] data) {
        MediaEvent.METNetworkStatus metNetworkStatus = new MediaEvent.METNetworkStatus();
        metNetworkStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onNetworkStatus " + metNetworkStatus.toString());
        YCMessage.NetworkStatus res = new YCMessage.NetworkStatus(metNetworkStatus.isBad);
        HYMedia.getInstance().sendMainMessage(1250, res);
    }

    /**
     * Unlike onNetworkStatus, this carries the stream id, rtt and loss rate and uses sendMessage
     * under 1251.
     */
    private void onEvaluateNetworkStatus(byte[] data) {
        MediaEvent.METEvaluateNetworkStatus metEvaluateNetworkStatus = new MediaEvent.METEvaluateNetworkStatus();
        metEvaluateNetworkStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] METEvaluateNetworkStatus : %s", metEvaluateNetworkStatus.toString());
        YCMessage.HYNetworkStatus res = new YCMessage.HYNetworkStatus(metEvaluateNetworkStatus.streamId,
                metEvaluateNetworkStatus.isBad,
                metEvaluateNetworkStatus.rtt,
                metEvaluateNetworkStatus.lossRate);
        HYMedia.getInstance().sendMessage(1251, res);
    }

    /**
     * Forwards only the success flag under 1252.
     */
    private void onJoinChannelResult(byte[] data) {
        MediaEvent.METJoinChannelResult metJoinChannelResult = new MediaEvent.METJoinChannelResult();
        metJoinChannelResult.unmarshall(data);
        YCMessage.JoinChannelResult res = new YCMessage.JoinChannelResult(metJoinChannelResult.isSuccess);
        HYMedia.getInstance().sendMessage(1252, res);
    }

    /**
     * The config map is applied to the SDK through updateSdkConfig before the same map is posted
     * under 1712, so the update call is always made before receivers are notified.
     */
    private void onNotifyDynConfig(byte[] data) {
        MediaEvent.METNotifyDynConfig dynConfig = new MediaEvent.METNotifyDynConfig();
        dynConfig.unmarshall(data);
        HYMedia.getInstance().updateSdkConfig(dynConfig.configMap);
        YCMessage.onDynamicConfigs res = new YCMessage.onDynamicConfigs(dynConfig.configMap);
        HYMedia.getInstance().sendMainMessage(1712, res);
    }

    /**
     * Forwards duration and stream id under 711 after logging the event.
     */
    private void onVodPlayerNeedUpdateM3U8Url(byte[] data) {
        MediaEvent.METPlayerNeedUpdateM3U8Url metPlayerNeedUpdateM3U8Url = new MediaEvent.METPlayerNeedUpdateM3U8Url();
        metPlayerNeedUpdateM3U8Url.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVodPlayerNeedUpdateM3U8Url : %s", metPlayerNeedUpdateM3U8Url.toString());
        YCMessage.VodPlayNeedUpdateM3U8Url res = new YCMessage.VodPlayNeedUpdateM3U8Url(metPlayerNeedUpdateM3U8Url.duration, metPlayerNeedUpdateM3U8Url.streamId);
        HYMedia.getInstance().sendMessage(711, res);
    }

    /**
     * Eight fields, including the HTTP code, address and rtt, are copied one by one, then posted
     * under 404.
     */
    private void onFlvOverHttpStatus(byte[] data) {
        MediaEvent.METFlvOverHttpLinkStatus metFlvOverHttpLinkStatus = new MediaEvent.METFlvOverHttpLinkStatus();
        metFlvOverHttpLinkStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onFlvOverHttpStatus %s", metFlvOverHttpLinkStatus.toString());
        YCMessage.FlvOverHttpLinkStatus res = new YCMessage.FlvOverHttpLinkStatus();
        res.flvId = metFlvOverHttpLinkStatus.flvId;
        res.publishId = metFlvOverHttpLinkStatus.publishId;
        res.status = metFlvOverHttpLinkStatus.status;
        res.uid = metFlvOverHttpLinkStatus.uid;
        res.httpCode = metFlvOverHttpLinkStatus.httpCode;
        res.addr = metFlvOverHttpLinkStatus.addr;
        res.rtt = metFlvOverHttpLinkStatus.rtt;
        res.streamId = metFlvOverHttpLinkStatus.streamId;
        HYMedia.getInstance().sendMessage(404, res);
    }

    /**
     * Forwards the stream id and the notifys collection under 714.
     */
    private void onVodPlayerFilelistInfo(byte[] data) {
        MediaEvent.METPlayerFilelistInfo metPlayerFilelistInfo = new MediaEvent.METPlayerFilelistInfo();
        metPlayerFilelistInfo.unmarshall(data);
        YCMessage.HYVodPlayerFilelistInfo res = new YCMessage.HYVodPlayerFilelistInfo(metPlayerFilelistInfo.streamId,
                metPlayerFilelistInfo.notifys
        );
        HYMedia.getInstance().sendMessage(714, res);
    }


    /**
     * Carries the completion flag and the target seek time under 715.
     */
    private void onVodPlayerSeekComplete(byte[] data) {
        MediaEvent.METPlayerSeekSeekComplete metPlayerSeekSeekComplete = new MediaEvent.METPlayerSeekSeekComplete();
        metPlayerSeekSeekComplete.unmarshall(data);
        YCMessage.HYVodPlayerSeekComplete res = new YCMessage.HYVodPlayerSeekComplete(metPlayerSeekSeekComplete.streamId, metPlayerSeekSeekComplete.isComplete, metPlayerSeekSeekComplete.seekToTime);
        HYMedia.getInstance().sendMessage(715, res);
    }

    /**
     * Width, height, array size, strides, offsets, pts and data are passed positionally. The
     * strides and offsets arrays describe how the data array is laid out, so they must stay in
     * step with it.
     */
    private void onVodPlayerVideoData(byte[] data) {
        MediaEvent.METPlayerDecodedVideoData metPlayerDecodedVideoData = new MediaEvent.METPlayerDecodedVideoData();
        metPlayerDecodedVideoData.unmarshall(data);
        YCMessage.VodPlayerDecodedVideoData res = new YCMessage.VodPlayerDecodedVideoData(
                metPlayerDecodedVideoData.streamId,
                metPlayerDecodedVideoData.width,
                metPlayerDecodedVideoData.height,
                metPlayerDecodedVideoData.arraySize,
                metPlayerDecodedVideoData.strides,
                metPlayerDecodedVideoData.offsets,
                metPlayerDecodedVideoData.pts,
                metPlayerDecodedVideoData.data
        );

        HYMedia.getInstance().sendMessage(712, res);
    }

    /**
     * Sample rate, channels, bits per sample and data go through in constructor order under 713.
     */
    private void onVodPlayerAudioData(byte[] data) {
        MediaEvent.METPlayerDecodedAudioData metPlayerDecodedAudioData = new MediaEvent.METPlayerDecodedAudioData();
        metPlayerDecodedAudioData.unmarshall(data);
        YCMessage.VodPlayerDecodedAudioData res = new YCMessage.VodPlayerDecodedAudioData(
                metPlayerDecodedAudioData.streamId,
                metPlayerDecodedAudioData.sampleRate,
                metPlayerDecodedAudioData.channels,
                metPlayerDecodedAudioData.bitPerSamples,
                metPlayerDecodedAudioData.data
        );
        HYMedia.getInstance().sendMessage(713, res);
    }

    /**
     * Ip, port, status and stream id are logged with the event and posted under 1410.
     */
    private void onLanPlayerLoginStatus(byte[] data) {
        MediaEvent.METLanPlayerLoginStatus metLanPlayerLoginStatus = new MediaEvent.METLanPlayerLoginStatus();
        metLanPlayerLoginStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onLanPlayerLoginStatus %s", metLanPlayerLoginStatus.toString());
        YCMessage.OnLanPlayerLoginStatus res = new YCMessage.OnLanPlayerLoginStatus(
                metLanPlayerLoginStatus.ip,
                metLanPlayerLoginStatus.port,
                metLanPlayerLoginStatus.status,
                metLanPlayerLoginStatus.streamId
        );
        HYMedia.getInstance().sendMessage(1410, res);
    }

    /**
     * Forwards url, rotation angle and stream id under 709 after logging.
     */
    private void onVodPlayerVideoRotateAngle(byte[] data) {
        MediaEvent.METPlayerVideoRotateAngle metPlayerVideoRotateAngle = new MediaEvent.METPlayerVideoRotateAngle();
        metPlayerVideoRotateAngle.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVodPlayerVideoRotateAngle : %s", metPlayerVideoRotateAngle.toString());
        YCMessage.VodVideoRotateAngle res = new YCMessage.VodVideoRotateAngle(metPlayerVideoRotateAngle.url, metPlayerVideoRotateAngle.angle, metPlayerVideoRotateAngle.streamId);
        HYMedia.getInstance().sendMessage(709, res);
    }

    /**
     * Forwards url, time and stream id under 710.
     */
    private void onVodPlayerCacheRomTime(byte[] data) {
        MediaEvent.METPlayerCacheRomTime metPlayerCacheRomTime = new MediaEvent.METPlayerCacheRomTime();
        metPlayerCacheRomTime.unmarshall(data);
        YCMessage.VodCacheRomTime res = new YCMessage.VodCacheRomTime(metPlayerCacheRomTime.url, metPlayerCacheRomTime.time, metPlayerCacheRomTime.streamId);
        HYMedia.getInstance().sendMessage(710, res);
    }

    /**
     * Forwards the stream id and its preload info under 1108.
     */
    private void onPreloadInfo(byte[] data) {
        MediaEvent.METPlayerPreloadInfo metPlayerPreloadInfo = new MediaEvent.METPlayerPreloadInfo();
        metPlayerPreloadInfo.unmarshall(data);
        YCMessage.PlayPreloadInfo res = new YCMessage.PlayPreloadInfo(metPlayerPreloadInfo.streamId, metPlayerPreloadInfo.info);
        HYMedia.getInstance().sendMessage(1108, res);
    }

    /**
     * Stream id, type and url are passed in that order under 1112.
     */
    private void onPreloadStateCallback(byte[] data) {
        MediaEvent.METPreloadStateCallback metPreloadStateCallback = new MediaEvent.METPreloadStateCallback();
        metPreloadStateCallback.unmarshall(data);
        YCMessage.PreloadStateCallback res = new YCMessage.PreloadStateCallback(metPreloadStateCallback.streamId, metPreloadStateCallback.type, metPreloadStateCallback.url);
        HYMedia.getInstance().sendMessage(1112, res);
    }

    /**
     * Played time and the player's timestamp info go out with the stream id under 1107.
     */
    private void onVODPlayerExitInfo(byte[] data) {
        MediaEvent.METVODPlayerExitInfo metVODPlayerExitInfo = new MediaEvent.METVODPlayerExitInfo();
        metVODPlayerExitInfo.unmarshall(data);
        YCMessage.VODPlayerInfo res = new YCMessage.VODPlayerInfo();
        res.streamId = metVODPlayerExitInfo.streamId;
        res.playedTime = metVODPlayerExitInfo.playedTime;
        res.vodPlayerTsInfo = metVODPlayerExitInfo.vodPlayerTsInfo;
        HYMedia.getInstance().sendMessage(1107, res);
    }

    /**
     * Forwards the first render time with the stream id under 1106.
     */
    private void onVODPlayerFirstRenderTime(byte[] data) {
        MediaEvent.METVODPlayerFirstRenderTime metVODPlayerFirstRenderTime = new MediaEvent.METVODPlayerFirstRenderTime();
        metVODPlayerFirstRenderTime.unmarshall(data);
        YCMessage.VODPlayerFirstRenderTime res = new YCMessage.VODPlayerFirstRenderTime(metVODPlayerFirstRenderTime.streamId, metVODPlayerFirstRenderTime.renderTime);
        HYMedia.getInstance().sendMessage(1106, res);
    }

    /**
     * Forwards the audio first-render stamp with the stream id under 825.
     */
    private void onAudioFirstRender(byte[] data) {
        MediaEvent.METAudioFirstRender metAudioFirstRender = new MediaEvent.METAudioFirstRender();
        metAudioFirstRender.unmarshall(data);
        YCMessage.OnAudioFirstRender res = new YCMessage.OnAudioFirstRender(metAudioFirstRender.streamId, metAudioFirstRender.stamp);
        HYMedia.getInstance().sendMessage(825, res);
    }

    /**
     * Eight playback parameters, including line, codec, stream type, reason and the auto-bitrate
     * flag, are copied and posted under 1400.
     */
    private void onPlayParam(byte[] data) {
        MediaEvent.METPlayParam metPlayParam = new MediaEvent.METPlayParam();
        metPlayParam.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onPlayParam %s", metPlayParam.toString());
        YCMessage.PlayParam res = new YCMessage.PlayParam();
        res.streamId = metPlayParam.streamId;
        res.codeRate = metPlayParam.codeRate;
        res.lineId = metPlayParam.lineId;
        res.codecType = metPlayParam.codecType;
        res.streamType = metPlayParam.streamType;
        res.reason = metPlayParam.reason;
        res.isAutoBitRate = metPlayParam.isAutoBitRate;
        res.url = metPlayParam.url;
        HYMedia.getInstance().sendMessage(1400, res);
    }

    /**
     * Copies stream id, type and status into a PlayStreamStatus message and posts it under 504.
     */
    private void onPlayStreamStatus(byte[] data) {
        MediaEvent.METPlayStreamStatus metPlayStreamStatus = new MediaEvent.METPlayStreamStatus();
        metPlayStreamStatus.unmarshall(data);
        YCMessage.PlayStreamStatus res = new YCMessage.PlayStreamStatus();
        res.streamId = metPlayStreamStatus.streamId;
        res.type = metPlayStreamStatus.type;
        res.status = metPlayStreamStatus.status;
        HYMedia.getInstance().sendMessage(504, res);
    }

    /**
     * Both the new and the previous stream type are sent, together with url and bitrate, under
     * 1402.
     */
    private void onRestartStream(byte[] data) {
        MediaEvent.METRestartStream metRestartStream = new MediaEvent.METRestartStream();
        metRestartStream.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onRestartStream %s", metRestartStream.toString());
        YCMessage.RestartStream res = new YCMessage.RestartStream();
        res.streamId = metRestartStream.streamId;
        res.newStreamType = metRestartStream.newStreamType;
        res.preStreamType = metRestartStream.preStreamType;
        res.url = metRestartStream.url;
        res.bitRate = metRestartStream.bitRate;
        HYMedia.getInstance().sendMessage(1402, res);
    }

    /**
     * Forwards the stream id and its flv url map under 1403.
     */
    private void onUpdateAutoXp2pUrl(byte[] data) {
        MediaEvent.METUpdateAutoXp2pUrl metUpdateAutoXp2pUrl = new MediaEvent.METUpdateAutoXp2pUrl();
        metUpdateAutoXp2pUrl.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onUpdateAutoXp2pUrl %s", metUpdateAutoXp2pUrl.toString());
        YCMessage.UpdateAutoXp2pUrl res = new YCMessage.UpdateAutoXp2pUrl();
        res.streamId = metUpdateAutoXp2pUrl.streamId;
        res.flvUrlMap = metUpdateAutoXp2pUrl.flvUrlMap;
        HYMedia.getInstance().sendMessage(1403, res);
    }

    /**
     * Forwards stream id and the isOpen flag under 1404.
     */
    private void onAutoSwitchOpen(byte[] data) {
        MediaEvent.METAutoSwitchOpen autoSwitchOpen = new MediaEvent.METAutoSwitchOpen();
        autoSwitchOpen.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAutoSwitchOpen %s", autoSwitchOpen.toString());
        YCMessage.AutoSwitchOpen res = new YCMessage.AutoSwitchOpen();
        res.streamId = autoSwitchOpen.streamId;
        res.isOpen = autoSwitchOpen.isOpen;
        HYMedia.getInstance().sendMessage(1404, res);
    }

    /**
     * Forwards the count of received video frames per stream under 1300.
     */
    private void onStreamRecvFrameCount(byte[] data) {
        MediaEvent.METStreamRecvFrameCount metStreamRecvFrameCount = new MediaEvent.METStreamRecvFrameCount();
        metStreamRecvFrameCount.unmarshall(data);
        YCMessage.OnStreamRecvFrameCount res = new YCMessage.OnStreamRecvFrameCount(metStreamRecvFrameCount.streamId,
                metStreamRecvFrameCount.videoFrameRecvCount);
        HYMedia.getInstance().sendMessage(1300, res);
    }

    /**
     * Stream id, channel count, sample rate and the decoded data array are copied onto an empty
     * message and posted under 1500.
     */
    private void onAudioFrameDecode(byte[] data) {
        MediaEvent.METAudioDecodedback metAudioDecodedback = new MediaEvent.METAudioDecodedback();
        metAudioDecodedback.unmarshall(data);
        YCMessage.AudioFrameDecodedback res = new YCMessage.AudioFrameDecodedback();
        res.streamId = metAudioDecodedback.streamId;
        res.channelCount = metAudioDecodedback.channelCount;
        res.sampleRate = metAudioDecodedback.sampleRate;
        res.data = metAudioDecodedback.data;
        HYMedia.getInstance().sendMessage(1500, res);
    }

    /**
     * The count and its effective time are sent together with the stream id under 1501.
     */
    private void onForceAutoCnt(byte[] data) {
        MediaEvent.METSetForceAutoCnt setForceAutoCnt = new MediaEvent.METSetForceAutoCnt();
        setForceAutoCnt.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onForceAutoCnt %s", setForceAutoCnt.toString());
        YCMessage.ForceAutoCnt res = new YCMessage.ForceAutoCnt();
        res.streamId = setForceAutoCnt.streamId;
        res.forceAutoCnt = setForceAutoCnt.forceAutoCnt;
        res.forceAutoEffectiveTime = setForceAutoCnt.forceAutoEffectiveTime;
        HYMedia.getInstance().sendMessage(1501, res);
    }

    /**
     * Report type and bandwidth map go out with the stream id under 1502.
     */
    private void onBandWidthReport(byte[] data) {
        MediaEvent.METBandWidthReport bandWidthReport = new MediaEvent.METBandWidthReport();
        bandWidthReport.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onBandWidthReport %s", bandWidthReport.toString());
        YCMessage.BandWidthReport res = new YCMessage.BandWidthReport();
        res.streamId = bandWidthReport.streamId;
        res.reportType = bandWidthReport.reportType;
        res.bandWidthMap = bandWidthReport.bandWidthMap;
        HYMedia.getInstance().sendMessage(1502, res);
    }

    /**
     * Only report type and content are forwarded; this message carries no stream id.
     */
    private void onNotifyUploadSDKLog(byte[] data) {
        MediaEvent.METNotifyUploadSDKLog notifyUploadSDKLog = new MediaEvent.METNotifyUploadSDKLog();
        notifyUploadSDKLog.unmarshall(data);
        YCLog.info(this, "[HY CallBack] NotifyUploadSDKLog %s", notifyUploadSDKLog.toString());
        YCMessage.UploadSDKLog res = new YCMessage.UploadSDKLog();
        res.reportType = notifyUploadSDKLog.reportType;
        res.reportContent = notifyUploadSDKLog.reportContent;
        HYMedia.getInstance().sendMessage(1503, res);
    }

    /**
     * Frame DTS, the summed DTS gap, stream id and per-node delay list are copied and posted under
     * 1610.
     */
    private void onNotifyHYVDelaySeiDataInfo(byte[] data) {
        MediaEvent.METNotifyDelaySeiDataInfo notifyDelaySeiDataInfo = new MediaEvent.METNotifyDelaySeiDataInfo();
        notifyDelaySeiDataInfo.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onNotifyHYVDelaySeiDataInfo %s", notifyDelaySeiDataInfo.toString());
        YCMessage.NotifyHYVDelaySeiDataInfo res = new YCMessage.NotifyHYVDelaySeiDataInfo();
        res.frameDts = notifyDelaySeiDataInfo.frameDts;
        res.dtsGapSum = notifyDelaySeiDataInfo.dtsGapSum;
        res.streamId = notifyDelaySeiDataInfo.streamId;
        res.nodeDelayInfos = notifyDelaySeiDataInfo.nodeDelayInfos;
        HYMedia.getInstance().sendMessage(1610, res);
    }

    /**
     * Forwards stream id and block reason under 1713 after logging.
     */
    private void onNotifyVideoBlock(byte[] data) {
        MediaEvent.METNotifyVideoBlock notifyVideoBlock = new MediaEvent.METNotifyVideoBlock();
        notifyVideoBlock.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onNotifyVideoBlock %s", notifyVideoBlock.toString());
        YCMessage.onNotifyVideoBlock res = new YCMessage.onNotifyVideoBlock();
        res.streamId = notifyVideoBlock.streamId;
        res.reason = notifyVideoBlock.reason;
        HYMedia.getInstance().sendMessage(1713, res);
    }

    /**
     * Fourteen fields are copied one by one, from status and sizes to the three urls, retry count
     * and cache hit, before a single post under 1720. A new event field has to be added here as
     * well to reach receivers.
     */
    private void onFileP2PReceiveStatus(byte[] data) {
        MediaEvent.METFileP2PReceiveStatus fileP2PReceiveStatus = new MediaEvent.METFileP2PReceiveStatus();
        fileP2PReceiveStatus.unmarshall(data);
        YCMessage.onFileP2PReceiveStatus res = new YCMessage.onFileP2PReceiveStatus();
        res.streamId = fileP2PReceiveStatus.streamId;
        res.status = fileP2PReceiveStatus.status;
        res.totalSize = fileP2PReceiveStatus.totalSize;
        res.downloadedSize = fileP2PReceiveStatus.downloadedSize;
        res.path = fileP2PReceiveStatus.path;
        res.httpCode = fileP2PReceiveStatus.httpCode;
        res.contentLength = fileP2PReceiveStatus.contentLength;
        res.url = fileP2PReceiveStatus.url;
        res.pcdnUrl = fileP2PReceiveStatus.pcdnUrl;
        res.realUrl = fileP2PReceiveStatus.realUrl;
        res.timeCost = fileP2PReceiveStatus.timeCost;
        res.hitCache = fileP2PReceiveStatus.hitCache;
        res.retryCount = fileP2PReceiveStatus.retryCount;
        res.pcdnFail = fileP2PReceiveStatus.pcdnFail;
        HYMedia.getInstance().sendMessage(1720, res);
    }

    /**
     * Forwards the stream id and the url that was used under 1700.
     */
    private void onUsedUrlGenComplete(byte[] data) {
        MediaEvent.METUsedUrlGenComplete usedUrlGenComplete = new MediaEvent.METUsedUrlGenComplete();
        usedUrlGenComplete.unmarshall(data);
        YCMessage.UsedUrlGenComplete res = new YCMessage.UsedUrlGenComplete();
        res.streamId = usedUrlGenComplete.streamId;
        res.usedUrl = usedUrlGenComplete.usedUrl;
        HYMedia.getInstance().sendMessage(1700, res);
    }

    /**
     * Result and reason go out with the stream id under 1411.
     */
    private void onTieStreamResult(byte[] data) {
        MediaEvent.METTieStreamResult tieStreamResult = new MediaEvent.METTieStreamResult();
        tieStreamResult.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onTieStreamResult %s", tieStreamResult.toString());
        YCMessage.OnTieStreamResult res = new YCMessage.OnTieStreamResult();
        res.streamId = tieStreamResult.streamId;
        res.result = tieStreamResult.result;
        res.reason = tieStreamResult.reason;
        HYMedia.getInstance().sendMessage(1411, res);
    }

    /**
     * The event's appId is stored in the message field named appid, and the message is posted with
     * sendMainMessage under 214.
     */
    private void onNoAvailableVP(byte[] data) {
        MediaEvent.METNoVPEvent metNoVPEvent = new MediaEvent.METNoVPEvent();
        metNoVPEvent.unmarshall(data);
        YCLog.info(this, "[HY CallBack] vp-info onNoAvailableVPList %s", metNoVPEvent.toString());
        YCMessage.NoAvailableVP msg = new YCMessage.NoAvailableVP();
        msg.appid = metNoVPEvent.appId;
        msg.uid = metNoVPEvent.uid;
        msg.sid = metNoVPEvent.sid;
        msg.vpType = metNoVPEvent.vpType;
        HYMedia.getInstance().sendMainMessage(214, msg);
    }

    /**
     * Delivers signal-stream data and its loss count to the listener for the event's stream id,
     * holding the signal map's monitor during the call. With no listener registered the data is
     * dropped.
     */
    private void onSignalStreamDatasRes(byte[] data) {
        MediaEvent.METSignalStreamDatasRes metSignalStreamDatasRes = new MediaEvent.METSignalStreamDatasRes();
        metSignalStreamDatasRes.unmarshall(data);
        synchronized (mSignalStreamListener) {
            IHYSignalStreamReqListener listener = null;
            long streamId = metSignalStreamDatasRes.streamId;
            if (mSignalStreamListener.containsKey(streamId)) {
                listener = mSignalStreamListener.get(streamId);
            }

            if (listener != null) {
                listener.onSignalStreamData(metSignalStreamDatasRes.signalStreamDatas, metSignalStreamDatasRes.lossCnt);
            }
        }
    }

    /**
     * Same lookup as the data handler, but only the request status reaches the listener.
     */
    private void onSignalStreamReqStatus(byte[] data) {
        MediaEvent.METHYSignalStreamReqStatus metHYSignalStreamReqStatus = new MediaEvent.METHYSignalStreamReqStatus();
        metHYSignalStreamReqStatus.unmarshall(data);
        synchronized (mSignalStreamListener) {
            IHYSignalStreamReqListener listener = null;
            long streamId = metHYSignalStreamReqStatus.streamId;
            if (mSignalStreamListener.containsKey(streamId)) {
                listener = mSignalStreamListener.get(streamId);
            }

            if (listener != null) {
                listener.onSignalStreamReqStatus(metHYSignalStreamReqStatus.status);
            }
        }
    }

    /**
     * Forwards stream id, url, state and error code under 1000.
     */
    private void onDownloadState(byte[] data) {
        MediaEvent.METDownloadState metDownloadState = new MediaEvent.METDownloadState();
        metDownloadState.unmarshall(data);
        YCMessage.DownloadState msg = new YCMessage.DownloadState(metDownloadState.streamId, metDownloadState.url,
                metDownloadState.state, metDownloadState.errCode);
        HYMedia.getInstance().sendMessage(1000, msg);

    }

    /**
     * Progress comes from the event field persent and is sent with the stream id, url and path
     * under 1001.
     */
    private void onDownloadProgress(byte[] data) {
        MediaEvent.METDownloadProgress metDownloadProgress = new MediaEvent.METDownloadProgress();
        metDownloadProgress.unmarshall(data);
        YCMessage.DownloadProgress msg = new YCMessage.DownloadProgress(
                metDownloadProgress.streamId,
                metDownloadProgress.url,
                metDownloadProgress.persent,
                metDownloadProgress.path
        );
        HYMedia.getInstance().sendMessage(1001, msg);
    }

    /**
     * Forwards the render count per stream under 1105.
     */
    private void onRenderInfo(byte[] data) {
        MediaEvent.METPlayerRenderInfo metPlayerRenderInfo = new MediaEvent.METPlayerRenderInfo();
        metPlayerRenderInfo.unmarshall(data);
        YCMessage.PlayRenderInfo msg = new YCMessage.PlayRenderInfo(metPlayerRenderInfo.streamId,
                metPlayerRenderInfo.renderCount);
        HYMedia.getInstance().sendMessage(1105, msg);
    }

    /**
     * Level, status, two generic params and stream id go out in constructor order under 1103.
     */
    private void onRecorderStatus(byte[] data) {
        MediaEvent.METRecorderStatus metRecorderStatus = new MediaEvent.METRecorderStatus();
        metRecorderStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onRecorderStatus : %s", metRecorderStatus.toString());
        YCMessage.RecorderStatus msg = new YCMessage.RecorderStatus(metRecorderStatus.level, metRecorderStatus.status,
                metRecorderStatus.param1, metRecorderStatus.param2, metRecorderStatus.streamId);
        HYMedia.getInstance().sendMessage(1103, msg);
    }

    /**
     * Status, file path, duration and stream id are logged and posted under 1104.
     */
    private void onRecorderRecord(byte[] data) {
        MediaEvent.METRecorderRecord metRecorderRecord = new MediaEvent.METRecorderRecord();
        metRecorderRecord.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onRecorderRecord : %s", metRecorderRecord.toString());
        YCMessage.RecorderRecord msg = new YCMessage.RecorderRecord(metRecorderRecord.status, metRecorderRecord.path,
                metRecorderRecord.duration, metRecorderRecord.streamId);
        HYMedia.getInstance().sendMessage(1104, msg);
    }

    /**
     * Frame id and its list of time infos are posted under 807.
     */
    private void onTransTimeInfo(byte[] data) {
        MediaEvent.METHYTransTimeInfo metHYTransTimeInfo = new MediaEvent.METHYTransTimeInfo();
        metHYTransTimeInfo.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onTransTimeInfo %s", metHYTransTimeInfo.toString());
        YCMessage.TransTimeInfo msg = new YCMessage.TransTimeInfo(metHYTransTimeInfo.frameId, metHYTransTimeInfo.timeInfos);
        HYMedia.getInstance().sendMessage(807, msg);
    }

    /**
     * Result and stream id are copied onto an empty message and posted under 219.
     */
    private void onUploadTestReport(byte[] data) {
        MediaEvent.METUploadTestReport metUploadTestReport = new MediaEvent.METUploadTestReport();
        metUploadTestReport.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onUploadTestReport %s", metUploadTestReport.toString());
        YCMessage.UploadTestReport msg = new YCMessage.UploadTestReport();
        msg.result = metUploadTestReport.result;
        msg.streamId = metUploadTestReport.streamId;
        HYMedia.getInstance().sendMessage(219, msg);
    }

    /**
     * Forwards stream id, url and the event's data field under 1002.
     */
    private void onDownloadTypes(byte[] data) {
        MediaEvent.METDownloadTypes metDownloadTypes = new MediaEvent.METDownloadTypes();
        metDownloadTypes.unmarshall(data);
        YCMessage.CanDownloadTypes msg = new YCMessage.CanDownloadTypes(metDownloadTypes.streamId, metDownloadTypes.url, metDownloadTypes.data);
        HYMedia.getInstance().sendMessage(1002, msg);
    }

    /**
     * Splits one chat event into separate messages, one per text item, so receivers handle items
     * singly.
     */
    private void onChatText(byte[] data) {
        MediaEvent.METChatText metChatText = new MediaEvent.METChatText();
        metChatText.unmarshall(data);
        // The counter is checked before it is incremented, so the first call and every tenth after
        // it log. Example: calls 1, 11 and 21 log, because mLogTimes is then 0, 10 and 20.
        if (mLogTimes % 10 == 0) {
            YCLog.info(this, "[HY CallBack] onSessionText textCnt %d", metChatText.mTextItems.size());
        }
        mLogTimes++;
        // Items are posted in list order, each under 304. An empty list posts nothing but still
        // advances the log counter.
        for (int i = 0; i < metChatText.mTextItems.size(); i++) {
            MediaEvent.ChatTextItem item = metChatText.mTextItems.get(i);
            YCMessage.ChatText msg = new YCMessage.ChatText(item.uid, item.color, item.height, item.text);
            HYMedia.getInstance().sendMessage(304, msg);
        }
    }

    /**
     * Forwards the stream id and the structured data under 1260 after logging.
     */
    private void onStructuredMsg(byte[] data) {
        MediaEvent.METStructuredMsg metStructuredMsg = new MediaEvent.METStructuredMsg();
        metStructuredMsg.unmarshall(data);
        YCLog.info(this, "[HY Callback] onStructuredMsg " + metStructuredMsg.toString());
        YCMessage.StructuredMsg msg = new YCMessage.StructuredMsg(metStructuredMsg.streamId, metStructuredMsg.data);
        HYMedia.getInstance().sendMessage(1260, msg);
    }

    /**
     * Acts on the command before reporting it. Command 2 stops mic publishing for the stream;
     * command 1 stops server recording and then camera publishing, in that order. Any other value
     * makes no request, and the command is still posted under 300 in every case.
     */
    private void onMediaInnerCmd(byte[] data) {
        MediaEvent.METMediaInnerCmd metMediaInnerCmd = new MediaEvent.METMediaInnerCmd();
        metMediaInnerCmd.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onMediaInnerCmd %s", metMediaInnerCmd.toString());

        if (metMediaInnerCmd.command == 2) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopMicPublish(metMediaInnerCmd.streamId));
        } else if (metMediaInnerCmd.command == 1) {
            // The stop-recording request carries no stream id, while the camera stop that follows
            // is tied to the event's stream.
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopServerRecord());
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCameraPublish(metMediaInnerCmd.streamId));
        }

        YCMessage.MediaInnerCommandInfo msg = new YCMessage.MediaInnerCommandInfo(metMediaInnerCmd.command);
        HYMedia.getInstance().sendMessage(300, msg);
    }

    private void onAudioCaptureStatus(byte[] data) {
        MediaEvent.METAudioCapture metAudioCapture = new MediaEvent.METAudioCapture();
        metAudioCapture.unmarshall(data);
        // Logged at error level with the error type, unlike the info-level logging used elsewhere.
        YCLog.error(this, "onAudioCaptureStatus errType:" + metAudioCapture.errorType);
        YCMessage.AudioCaptureErrorInfo msg = new YCMessage.AudioCaptureErrorInfo(metAudioCapture.uid, metAudioCapture.errorType);
        HYMedia.getInstance().sendMessage(208, msg);
    }

    /**
     * Forwards only the capture volume, with no stream id, under 212.
     */
    private void onAudioCaptureVolume(byte[] data) {
        MediaEvent.METAudioCaptureVolume metAudioCaptureVolume = new MediaEvent.METAudioCaptureVolume();
        metAudioCaptureVolume.unmarshall(data);
        YCMessage.AudioCaptureVolumeInfo msg = new YCMessage.AudioCaptureVolumeInfo(metAudioCaptureVolume.volume);
        HYMedia.getInstance().sendMessage(212, msg);
    }

    /**
     * The m_u-prefixed event fields map onto plainly named message fields: speaker uid and the
     * play, loss and discard frame counts plus duration.
     */
    private void onAudioPlayStateEvent(byte[] data) {
        MediaEvent.MEAudioPlayStateNotify metAudioPlayStateNotify = new MediaEvent.MEAudioPlayStateNotify();
        metAudioPlayStateNotify.unmarshall(data);
        YCMessage.PlayAudioStateInfo msg = new YCMessage.PlayAudioStateInfo();
        msg.speakerUid = metAudioPlayStateNotify.m_uSpeakerUid;
        msg.playFrameCount = metAudioPlayStateNotify.m_uPlayFrameCount;
        msg.lossFrameCount = metAudioPlayStateNotify.m_uLossFrameCount;
        msg.discardFrameCount = metAudioPlayStateNotify.m_uDiscardFrameCount;
        msg.duration = metAudioPlayStateNotify.m_uDuration;
        HYMedia.getInstance().sendMessage(206, msg);
    }

    /**
     * Only the diagnose result map is forwarded, under 213.
     */
    private void onAudioDiagnoseRes(byte[] data) {
        MediaEvent.METAudioDiagnoseRes metAudioDiagnoseRes = new MediaEvent.METAudioDiagnoseRes();
        metAudioDiagnoseRes.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAudioDiagnoseRes %s", metAudioDiagnoseRes.toString());
        YCMessage.AudioDiagnoseResInfo msg = new YCMessage.AudioDiagnoseResInfo();
        msg.mapDiagnoseRes = metAudioDiagnoseRes.mapDiagnoseRes;
        HYMedia.getInstance().sendMessage(213, msg);
    }

    /**
     * App id, business id and program id are copied and posted under 121.
     */
    private void onServerRecordRes(byte[] data) {
        MediaEvent.METServerRecordRes metServerRecordRes = new MediaEvent.METServerRecordRes();
        metServerRecordRes.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onServerRecordRes %s", metServerRecordRes.toString());
        YCMessage.ServerRecodRes msg = new YCMessage.ServerRecodRes();
        msg.appId = metServerRecordRes.appId;
        msg.businessId = metServerRecordRes.businessId;
        msg.programId = metServerRecordRes.programId;
        HYMedia.getInstance().sendMessage(121, msg);
    }

    /**
     * Module, message id and data are copied unchanged and posted under 402.
     */
    private void onMediaToSignal(byte[] data) {
        MediaEvent.METMediaToSignal metMediaToSignal = new MediaEvent.METMediaToSignal();
        metMediaToSignal.unmarshall(data);
        YCLog.info(this, "[HY CallBack] mediaToSignal %s", metMediaToSignal.toString());
        YCMessage.MediaToSignalInfo msg = new YCMessage.MediaToSignalInfo();
        msg.module = metMediaToSignal.module;
        msg.msgId = metMediaToSignal.msgId;
        msg.data = metMediaToSignal.data;
        HYMedia.getInstance().sendMessage(402, msg);
    }

    /**
     * Nothing is posted from this method directly. statType 0 goes to the viewer branch with the
     * full stream details, statType 1 to the publisher branch with uid and the two maps, and any
     * other value is only logged.
     */
    private void onMediaStat(byte[] data) {
        MediaEvent.METMediaStat metMediaStat = new MediaEvent.METMediaStat();
        metMediaStat.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onMediaStat %s", metMediaStat.toString());
        if (metMediaStat.statType == 0) {
            onVideoViewerStat(metMediaStat.uid, metMediaStat.statMap, metMediaStat.streamMap,
                    metMediaStat.streamName, metMediaStat.streamHost, metMediaStat.m_bitRate, metMediaStat.m_timeInterval,
                    metMediaStat.m_streamID, metMediaStat.streamUrl);
        } else if (metMediaStat.statType == 1) {
            // The publisher branch receives only uid, statMap and streamMap; the stream name,
            // host, bitrate and url are used only by the viewer branch.
            onVideoPublisherStat(metMediaStat.uid, metMediaStat.statMap, metMediaStat.streamMap);
        }
    }

    /**
     * Reports sid, subsid and state with sendMainMessage under 301. The event's subsid field is
     * stored in the message's subSid field.
     */
    private void onMediaSdkReadyEvent(byte[] data) {
        MediaEvent.METMediaSdkReady metMediaSdkReady = new MediaEvent.METMediaSdkReady();
        metMediaSdkReady.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onMediaSdkReadyEvent %s", metMediaSdkReady.toString());
        YCMessage.MediaSdkReadyInfo msg = new YCMessage.MediaSdkReadyInfo();
        msg.sid = metMediaSdkReady.sid;
        msg.subSid = metMediaSdkReady.subsid;
        msg.state = metMediaSdkReady.state;
        HYMedia.getInstance().sendMainMessage(301, msg);
    }

    /**
     * The stream id goes in the first constructor position, followed by uid, flow and type, posted
     * under 305.
     */
    private void onAppUplinkFlow(byte[] data) {
        MediaEvent.METAppUplinkFlow appUplinkFlow = new MediaEvent.METAppUplinkFlow();
        appUplinkFlow.unmarshall(data);
        YCMessage.AppUplinkFlowInfo msg = new YCMessage.AppUplinkFlowInfo(appUplinkFlow.streamId, appUplinkFlow.uid, appUplinkFlow.flow, appUplinkFlow.type);
        HYMedia.getInstance().sendMessage(305, msg);
    }

    /**
     * Twelve fields are copied, four of them maps, and each map's size is logged only when it is
     * non-null. A null map is still forwarded as null under 117.
     */
    private void onVideoP2PStat(byte[] data) {
        MediaEvent.METPerSecVideoP2PStat metPerSecVideoP2PStat = new MediaEvent.METPerSecVideoP2PStat();
        metPerSecVideoP2PStat.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoP2PStat %s", metPerSecVideoP2PStat.toString());

        YCMessage.VideoP2PStatInfo msg = new YCMessage.VideoP2PStatInfo();
        msg.lineId = metPerSecVideoP2PStat.lineId;
        msg.codecType = metPerSecVideoP2PStat.codecType;
        msg.anchorId = metPerSecVideoP2PStat.anchorId;
        msg.appId = metPerSecVideoP2PStat.appId;
        msg.retCode = metPerSecVideoP2PStat.retCode;
        msg.codeRate = metPerSecVideoP2PStat.codeRate;
        msg.hardDecode = metPerSecVideoP2PStat.hardDecode;
        msg.streamId = metPerSecVideoP2PStat.streamId;
        msg.tsdbSumMap = metPerSecVideoP2PStat.tsdbSumMap;
        msg.tsdbCntMap = metPerSecVideoP2PStat.tsdbCntMap;
        msg.statMap = metPerSecVideoP2PStat.statMap;
        msg.tsdbMsgMap = metPerSecVideoP2PStat.tsdbMsgMap;

        if (msg.tsdbSumMap != null) {
            YCLog.info(this, "[HY CallBack] onVideoP2PStat tsdbSumMap size:%d", msg.tsdbSumMap.size());
        }
        if (msg.tsdbCntMap != null) {
            YCLog.info(this, "[HY CallBack] onVideoP2PStat tsdbCntMap size:%d", msg.tsdbCntMap.size());
        }
        if (msg.statMap != null) {
            YCLog.info(this, "[HY CallBack] onVideoP2PStat statMap size:%d", msg.statMap.size());
        }
        if (msg.tsdbMsgMap != null) {
            YCLog.info(this, "[HY CallBack] onVideoP2PStat tsdbMsgMap size:%d", msg.tsdbMsgMap.size());
        }
        HYMedia.getInstance().sendMessage(117, msg);
    }

    /**
     * The raw payload length is logged before parsing, so a later parse problem can be matched to
     * the size that arrived.
     */
    private void onVideoTimeStat(byte[] data) {
        YCLog.info(this, "[HY CallBack] onVideoTimeStat %d", data.length);

        MediaEvent.METVideoTimeStat metVideoTimeStat = new MediaEvent.METVideoTimeStat();
        metVideoTimeStat.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoTimeStat %s", metVideoTimeStat.toString());
        YCMessage.VideoTimeStatInfo msg = new YCMessage.VideoTimeStatInfo();
        msg.uid = metVideoTimeStat.uid;
        msg.metaDatas = metVideoTimeStat.metaDatas;
        HYMedia.getInstance().sendMessage(401, msg);
    }

    /**
     * The event's loss rate is an integer scaled by 10000 and becomes a fraction here. Example:
     * plr 250 gives 250 / 10000.0 = 0.025, cast to float.
     */
    private void onVideoDLLossRate(byte[] data) {
        MediaEvent.METVideoDLLossRate dlLossRate = new MediaEvent.METVideoDLLossRate();
        dlLossRate.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoDLLossRate %s", dlLossRate.toString());
        float fPlr = (float) (dlLossRate.plr / 10000.0);
        YCMessage.VideoDownlinkPlrInfo msg = new YCMessage.VideoDownlinkPlrInfo(dlLossRate.appId, dlLossRate.uid, fPlr);
        HYMedia.getInstance().sendMessage(104, msg);
    }

    /**
     * Maps the event's three login constants onto states 0, 1 and 2. Any other logined value
     * leaves msg.state at the initial value AudioLinkInfo gives it, and the message is still sent
     * under 201.
     */
    private void onAudioLinkStatus(byte[] data) {
        MediaEvent.METAudioLinkStatus audioStatus = new MediaEvent.METAudioLinkStatus();
        audioStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAudioLinkStatus %s", audioStatus.toString());
        YCMessage.AudioLinkInfo msg = new YCMessage.AudioLinkInfo();
        if (audioStatus.logined == MediaEvent.MET_CONNECT) {
            msg.state = 0;
        } else if (audioStatus.logined == MediaEvent.MET_CONNECTED) {
            msg.state = 1;
        } else if (audioStatus.logined == MediaEvent.MET_DISCONNECTED) {
            msg.state = 2;
        }

        msg.ip = audioStatus.ip;
        msg.port = audioStatus.port;
        msg.rawData = audioStatus.data;
        msg.streamId = audioStatus.streamId;
        HYMedia.getInstance().sendMessage(201, msg);
    }

    /**
     * Starts audio frequency control for the stream before announcing the speaker, and posts
     * AudioSpeakerInfo with state 1 under 202.
     */
    private void onAudioStreamStarted(byte[] data) {
        MediaEvent.METAudioStreamStarted audioStreamStarted = new MediaEvent.METAudioStreamStarted();
        audioStreamStarted.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAudioStreamStarted %s", audioStreamStarted.toString());
        mCallbackFrequencyControl.startControl(kMedia2Audio, audioStreamStarted.streamId);
        YCMessage.AudioSpeakerInfo msg = new YCMessage.AudioSpeakerInfo(
                audioStreamStarted.uid, 1, audioStreamStarted.streamId
        );
        HYMedia.getInstance().sendMessage(202, msg);
    }

    /**
     * Stops audio control for the stream, then posts AudioSpeakerInfo with state 2 under 202, the
     * same code the start handler uses, so receivers tell start from stop by that state value.
     */
    private void onAudioStreamStopped(byte[] data) {
        MediaEvent.METAudioStreamStopped audioStreamStopped = new MediaEvent.METAudioStreamStopped();
        audioStreamStopped.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onAudioStreamStopped %s", audioStreamStopped.toString());
        mCallbackFrequencyControl.stopControl(kMedia2Audio, audioStreamStopped.streamId);
        YCMessage.AudioSpeakerInfo msg = new YCMessage.AudioSpeakerInfo(
                audioStreamStopped.uid, 2, audioStreamStopped.streamId
        );
        HYMedia.getInstance().sendMessage(202, msg);
    }

    /**
     * Forwards stream id and reason under 109 after logging.
     */
    private void onNoVideoEvent(byte[] data) {
        MediaEvent.METNoVideo metNoVideo = new MediaEvent.METNoVideo();
        metNoVideo.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onNoVideoEvent %s", metNoVideo.toString());
        YCMessage.NoVideoInfo msg = new YCMessage.NoVideoInfo();
        msg.streamId = metNoVideo.streamId;
        msg.reason = metNoVideo.reason;
        HYMedia.getInstance().sendMessage(109, msg);
    }

    /**
     * Stream id, bitrate, frame rate, decode rate and frame size are copied and posted under 110.
     */
    private void onDecodeSlowEvent(byte[] data) {
        MediaEvent.METDecodeSlow decodeSlow = new MediaEvent.METDecodeSlow();
        decodeSlow.unmarshall(data);
        YCMessage.VideoDecodeSlowInfo msg = new YCMessage.VideoDecodeSlowInfo();
        msg.streamId = decodeSlow.streamId;
        msg.bitRate = decodeSlow.bitRate;
        msg.frameRate = decodeSlow.frameRate;
        msg.decodeRate = decodeSlow.decodeRate;
        msg.width = decodeSlow.width;
        msg.height = decodeSlow.height;
        HYMedia.getInstance().sendMessage(110, msg);
    }

    /**
     * Copies the frame counters, for play, network loss, discard and empty raw frames, with
     * duration and frame rate, and posts them under 111.
     */
    private void onVideoFrameLossEvent(byte[] data) {
        MediaEvent.METVideoFrameLoss videoFrameLoss = new MediaEvent.METVideoFrameLoss();
        videoFrameLoss.unmarshall(data);
        YCMessage.VideoFrameLossInfo msg = new YCMessage.VideoFrameLossInfo();
        msg.streamId = videoFrameLoss.streamId;
        msg.duration = videoFrameLoss.duration;
        msg.frameRate = videoFrameLoss.frameRate;
        msg.playCnt = videoFrameLoss.playCnt;
        msg.netLossCnt = videoFrameLoss.netLossCnt;
        msg.discardCnt = videoFrameLoss.discardCnt;
        msg.rawFrameEmptyCnt = videoFrameLoss.rawFrameEmptyCnt;
        HYMedia.getInstance().sendMessage(111, msg);
    }

    /**
     * Four handlers post VideoStreamInfo under 102 and differ by state: 1 arrived, 2 started, 3
     * closed, 4 retry. Only this arrival handler starts video frequency control, and only the
     * close handler stops it.
     */
    private void onVideoStreamArrived(byte[] data) {
        YCLog.info(this, "[HY CallBack] onVideoStreamArrived %d", data.length);
        MediaEvent.METVideoStreamArrived videoStreamArrived = new MediaEvent.METVideoStreamArrived();
        videoStreamArrived.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoStreamArrived %s", videoStreamArrived.toString());
        mCallbackFrequencyControl.startControl(kMedia2Video, videoStreamArrived.streamId);
        YCMessage.VideoStreamInfo msg = new YCMessage.VideoStreamInfo();
        msg.publishId = videoStreamArrived.publishId;
        msg.sid = videoStreamArrived.sid;
        msg.state = 1;
        msg.userGroupId = videoStreamArrived.userGroupId;
        msg.streamId = videoStreamArrived.streamId;
        // The event's autoSubscribe value is stored in the message field spelled audoSubscribe.
        msg.audoSubscribe = videoStreamArrived.autoSubscribe;
        msg.metaDatas = videoStreamArrived.metaDatas;
        if (videoStreamArrived.streamName != null) {
            msg.streamName = new String(videoStreamArrived.streamName);
        }
        HYMedia.getInstance().sendMessage(102, msg);
    }

    /**
     * Fills the same identifying fields as the arrival handler but without metadata or the
     * auto-subscribe flag, leaves the frequency controller alone and posts state 4.
     */
    private void onVideoStreamRetry(byte[] data) {
        MediaEvent.METVideoStreamRetry videoStreamRetry = new MediaEvent.METVideoStreamRetry();
        videoStreamRetry.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoStreamRetry %s", videoStreamRetry.toString());
        YCMessage.VideoStreamInfo msg = new YCMessage.VideoStreamInfo();
        msg.userGroupId = videoStreamRetry.userGroupId;
        msg.streamId = videoStreamRetry.streamId;
        msg.publishId = videoStreamRetry.publishId;
        msg.sid = videoStreamRetry.sid;
        if (videoStreamRetry.streamName != null) {
            msg.streamName = new String(videoStreamRetry.streamName);
        }
        msg.state = 4;
        HYMedia.getInstance().sendMessage(102, msg);
    }

    /**
     * Stops video control for the stream before posting state 3. No stream name is copied, so it
     * keeps the message's initial value.
     */
    private void onVideoStreamClosed(byte[] data) {
        MediaEvent.METVideoStreamClosed videoStreamClosed = new MediaEvent.METVideoStreamClosed();
        videoStreamClosed.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoStreamClosed %s", videoStreamClosed.toString());
        mCallbackFrequencyControl.stopControl(kMedia2Video, videoStreamClosed.streamId);
        YCMessage.VideoStreamInfo msg = new YCMessage.VideoStreamInfo();
        msg.userGroupId = videoStreamClosed.userGroupId;
        msg.streamId = videoStreamClosed.streamId;
        msg.publishId = videoStreamClosed.publishId;
        msg.sid = videoStreamClosed.sid;
        msg.state = 3;
        HYMedia.getInstance().sendMessage(102, msg);
    }

    /**
     * Takes the group from the event field groupId rather than userGroupId and posts state 2
     * without calling the controller.
     */
    private void onVideoStreamStarted(byte[] data) {
        MediaEvent.METVideoStreamStarted videoStreamStarted = new MediaEvent.METVideoStreamStarted();
        videoStreamStarted.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoStreamStarted %s", videoStreamStarted.toString());
        YCMessage.VideoStreamInfo msg = new YCMessage.VideoStreamInfo();
        msg.userGroupId = videoStreamStarted.groupId;
        msg.streamId = videoStreamStarted.streamId;
        msg.publishId = videoStreamStarted.publishId;
        msg.sid = videoStreamStarted.sid;
        msg.state = 2;
        HYMedia.getInstance().sendMessage(102, msg);
    }

    /**
     * hwDecode and hwHevcDecode become booleans only when they equal 1. Example: 0 or 2 both give
     * false.
     */
    private void onVideoNoHardDecode(byte[] data) {
        MediaEvent.METVideoNoHardDecoder videoNoHardDecoder = new MediaEvent.METVideoNoHardDecoder();
        videoNoHardDecoder.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoNoHardDecode %s", videoNoHardDecoder.toString());
        YCMessage.VideoNoHardDecodeInfo msg = new YCMessage.VideoNoHardDecodeInfo();
        msg.streamId = videoNoHardDecoder.streamId;
        msg.userGroupId = videoNoHardDecoder.userGroupId;
        msg.codecType = videoNoHardDecoder.codecType;
        msg.hwDecode = videoNoHardDecoder.hwDecode == 1;
        msg.hwHevcDecode = videoNoHardDecoder.hwHevcDecode == 1;
        HYMedia.getInstance().sendMessage(400, msg);
    }

    /**
     * The logined value is copied to state unchanged here, whereas onAudioLinkStatus maps it to 0,
     * 1 or 2.
     */
    private void onVideoLinkStatus(byte[] data) {
        MediaEvent.METVideoLinkStatus videoStatus = new MediaEvent.METVideoLinkStatus();
        videoStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoLinkStatus %s", videoStatus.toString());
        YCMessage.VideoLinkInfo msg = new YCMessage.VideoLinkInfo();
        msg.state = videoStatus.logined;
        msg.appId = videoStatus.appId;
        msg.ip = videoStatus.ip;
        msg.port = videoStatus.port;
        msg.rawData = videoStatus.data;
        msg.streamID = videoStatus.streamID;
        HYMedia.getInstance().sendMessage(101, msg);
    }

    /**
     * Unmarshalls into METVideoDecoderInfo and forwards group id, stream id and type under 130.
     */
    private void onVideoEncoderInfo(byte[] data) {
        MediaEvent.METVideoDecoderInfo videoDecoderInfo = new MediaEvent.METVideoDecoderInfo();
        videoDecoderInfo.unmarshall(data);
        YCMessage.VideoDecoderInfo msg = new YCMessage.VideoDecoderInfo(videoDecoderInfo.userGroupId, videoDecoderInfo.streamId, videoDecoderInfo.type);
        HYMedia.getInstance().sendMessage(130, msg);
    }

    /**
     * Only the stream id that needs an I-frame is forwarded, under 610.
     */
    private void onVideoRequireAnIFrame(byte[] data) {
        MediaEvent.METVideoRequireAnIFrame iFrame = new MediaEvent.METVideoRequireAnIFrame();
        iFrame.unmarshall(data);
        YCMessage.VideoRequireAnIFrame msg = new YCMessage.VideoRequireAnIFrame();
        msg.streamId = iFrame.streamId;
        HYMedia.getInstance().sendMessage(610, msg);
    }

    /**
     * Forwards error code, codec id and the hardware flag with the stream id under 131.
     */
    private void onVideoDecoderError(byte[] data) {
        MediaEvent.METVideoDecodeError decodeError = new MediaEvent.METVideoDecodeError();
        decodeError.unmarshall(data);
        YCMessage.VideoDecoderError msg = new YCMessage.VideoDecoderError(decodeError.streamId, decodeError.errorCode, decodeError.codecId, decodeError.isHardware);
        HYMedia.getInstance().sendMessage(131, msg);
    }

    /**
     * Only the stream id is taken from the event. The code 1 and the text are fixed here, so every
     * encoder error posted under 611 carries the same code and text.
     */
    private void onVideoEncoderError(byte[] data) {
        MediaEvent.METEncodedVideoError encodeError = new MediaEvent.METEncodedVideoError();
        encodeError.unmarshall(data);
        YCMessage.EncodedVideoError msg = new YCMessage.EncodedVideoError(encodeError.streamId, 1, "Software encoder error");
        HYMedia.getInstance().sendMessage(611, msg);
    }

    /**
     * Pts and the start and end timestamps go out with the stream id under 612.
     */
    private void onVideoEncodedStatistic(byte[] data) {
        MediaEvent.METEncodedVideoStatistic encodeVideoStatic = new MediaEvent.METEncodedVideoStatistic();
        encodeVideoStatic.unmarshall(data);
        YCMessage.EncoderVideoStastic msg = new YCMessage.EncoderVideoStastic(encodeVideoStatic.streamId,
                encodeVideoStatic.pts, encodeVideoStatic.startTimeStamp, encodeVideoStatic.endTimeStamp);
        HYMedia.getInstance().sendMessage(612, msg);
    }

    /**
     * The audio capture, audio upload and video upload rate handlers post under 1202, 1201 and
     * 1200. Only the upload handlers include a bitrate.
     */
    private void onAudioCaptureRate(byte[] data) {
        MediaEvent.METAudioCaptureRate audioCaptureRate = new MediaEvent.METAudioCaptureRate();
        audioCaptureRate.unmarshall(data);
        YCMessage.AudioCaptureRate msg = new YCMessage.AudioCaptureRate(audioCaptureRate.frameRate, audioCaptureRate.streamId);
        HYMedia.getInstance().sendMessage(1202, msg);
    }

    private void onAudioUploadRate(byte[] data) {
        MediaEvent.METAudioUploadRate audioUploadRate = new MediaEvent.METAudioUploadRate();
        audioUploadRate.unmarshall(data);
        YCMessage.AudioUploadRate msg = new YCMessage.AudioUploadRate(audioUploadRate.frameRate, audioUploadRate.bitRate, audioUploadRate.streamId);
        HYMedia.getInstance().sendMessage(1201, msg);
    }

    private void onVideoUploadRate(byte[] data) {
        MediaEvent.METVideoUploadRate videoUploadRate = new MediaEvent.METVideoUploadRate();
        videoUploadRate.unmarshall(data);
        YCMessage.VideoUploadRate msg = new YCMessage.VideoUploadRate(videoUploadRate.frameRate, videoUploadRate.bitRate, videoUploadRate.streamId);
        HYMedia.getInstance().sendMessage(1200, msg);
    }

    /**
     * Builds and posts in one statement. The constructor takes frame type, pts, dts, encode type,
     * stream id and data in that order.
     */
    private void onEncodedVideoData(byte[] data) {
        MediaEvent.METEncodedVideoData encodedVideoData = new MediaEvent.METEncodedVideoData();
        encodedVideoData.unmarshall(data);
        HYMedia.getInstance().sendMessage(607,
                new YCMessage.EncodedVideoData(
                        encodedVideoData.frameType,
                        encodedVideoData.pts, encodedVideoData.dts,
                        encodedVideoData.encodeType, encodedVideoData.streamId,
                        encodedVideoData.data));
    }

    /**
     * Encode type, pts, stream id and data are passed positionally under 608. Unlike the video
     * version, there is no frame type or dts.
     */
    private void onEncodedAudioData(byte[] data) {
        MediaEvent.METEncodedAudioData encodedAudioData = new MediaEvent.METEncodedAudioData();
        encodedAudioData.unmarshall(data);
        HYMedia.getInstance().sendMessage(
                608,
                new YCMessage.EncodedAudioData(
                        encodedAudioData.encodeType,
                        encodedAudioData.pts,
                        encodedAudioData.streamId,
                        encodedAudioData.data)
        );
    }

    /**
     * Reduces the render state to two values: 0 stays 0 and every other value becomes 1. Example:
     * 3 or -1 both give 1.
     */
    private void onVideoRenderStatus(byte[] data) {
        MediaEvent.METVideoRenderStatus videoStatus = new MediaEvent.METVideoRenderStatus();
        videoStatus.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoRenderStatus %s", videoStatus.toString());
        int state;
        if (videoStatus.state == 0) {
            state = 0;
        } else {
            state = 1;
        }
        YCMessage.VideoRenderInfo msg = new YCMessage.VideoRenderInfo(state, videoStatus.streamId, videoStatus.timeStamp);
        HYMedia.getInstance().sendMessage(103, msg);
    }


    /**
     * App id, code rate, result and stream id go out in that order under 107.
     */
    private void onVideoCodeRateChanged(byte[] data) {
        MediaEvent.METVideoCodeRateChanged codeRateChanged = new MediaEvent.METVideoCodeRateChanged();
        codeRateChanged.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoCodeRateChanged %s", codeRateChanged.toString());

        YCMessage.VideoCodeRateChange msg = new YCMessage.VideoCodeRateChange(codeRateChanged.appId, codeRateChanged.codeRate, codeRateChanged.result, codeRateChanged.streamID);
        HYMedia.getInstance().sendMessage(107, msg);
    }

    /**
     * Receive count, receive range, rtt and result accompany the app id under 112.
     */
    private void onVideoCodeRateLevelSuggest(byte[] data) {
        MediaEvent.METCodeRateLevelSuggest codeRateLevelSuggest = new MediaEvent.METCodeRateLevelSuggest();
        codeRateLevelSuggest.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoCodeRateLevelSuggest %s", codeRateLevelSuggest.toString());

        YCMessage.VideoCodeRateLevelSuggest msg = new YCMessage.VideoCodeRateLevelSuggest(codeRateLevelSuggest.appId, codeRateLevelSuggest.recvNum, codeRateLevelSuggest.recvRange, codeRateLevelSuggest.rtt, codeRateLevelSuggest.result);
        HYMedia.getInstance().sendMessage(112, msg);
    }

    /**
     * Forwards the app id, the list of code rates and the stream id under 106.
     */
    private void onVideoCodeRateLevels(byte[] data) {
        MediaEvent.METVideoCodeRateLevels codeRateLevels = new MediaEvent.METVideoCodeRateLevels();
        codeRateLevels.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoCodeRateLevels %s", codeRateLevels.toString());

        YCMessage.VideoCodeRateInfo msg = new YCMessage.VideoCodeRateInfo(codeRateLevels.appId, codeRateLevels.codeRates, codeRateLevels.streamID);
        HYMedia.getInstance().sendMessage(106, msg);
    }

    /**
     * Copies stream id, bitrate and frame rate and posts them under 108.
     */
    private void onVideoMetaData(byte[] data) {
        MediaEvent.METMetaData metaData = new MediaEvent.METMetaData();
        metaData.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoMetaData %s", metaData.toString());
        YCMessage.VideoMetaInfo msg = new YCMessage.VideoMetaInfo();
        msg.streamId = metaData.streamId;
        msg.bitRate = metaData.bitRate;
        msg.frameRate = metaData.frameRate;
        HYMedia.getInstance().sendMessage(108, msg);
    }

    /**
     * hasVideo and audioOnly become booleans only when they equal 1, and are passed with app id
     * and subSid under 105.
     */
    private void onVideoLiveNotify(byte[] data) {
        MediaEvent.METVideoLiveNotify metaData = new MediaEvent.METVideoLiveNotify();
        metaData.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onVideoLiveNotify %s", metaData.toString());
        YCMessage.VideoliveBroadcastInfo msg = new YCMessage.VideoliveBroadcastInfo(metaData.appId, metaData.subSid, metaData.hasVideo == 1, metaData.audioOnly == 1);
        HYMedia.getInstance().sendMessage(105, msg);
    }

    /**
     * The init result is only parsed and logged; nothing is posted and no state changes.
     */
    private void onInitResultEvent(byte[] data) {
        MediaEvent.METInitResult initResuilt = new MediaEvent.METInitResult();
        initResuilt.unmarshall(data);
        YCLog.info(this, "[HY CallBack] onInitResultEvent %s", initResuilt.toString());
    }

    /**
     * Static, so the count is shared by all instances. Only onChatText reads and increments it.
     */
    public static int mLogTimes = 0;

    /**
     * Decoded audio frames bypass HYMedia and go to the frequency controller under kMedia2Audio
     * with the stream id, and the whole event object is passed as the payload.
     */
    private void onDecodedAudioData(byte[] data) {
        MediaEvent.METDecodedAudioData metDecodedAudioData = new MediaEvent.METDecodedAudioData();
        metDecodedAudioData.unmarshall(data);

        mCallbackFrequencyControl.callback(kMedia2Audio, metDecodedAudioData.streamId, metDecodedAudioData);
    }

    /**
     * Part of the session callback interface, so it can be called directly as well as through id
     * 501. The frame goes to the frequency controller under kMedia2Video with its stream id.
     */
    @Override
    public void onDecodedVideoData(byte[] data) {
        MediaEvent.METDecodedVideoData metDecodedVideoData = new MediaEvent.METDecodedVideoData();
        metDecodedVideoData.unmarshall(data);
        List<HYConstant.HYVDelayNodeInfo> nodeDelayInfos = metDecodedVideoData.nodeDelayInfos;
        // Logs the node delay list size only when the list is present and non-empty, so ordinary
        // frames add no log line.
        if (nodeDelayInfos != null && !nodeDelayInfos.isEmpty()) {
            YCLog.info(this,
                    "onDecodedVideoData nodeDelayInfos.size=%d", metDecodedVideoData.nodeDelayInfos.size());
        }
        mCallbackFrequencyControl.callback(kMedia2Video, metDecodedVideoData.streamId, metDecodedVideoData);
    }

    /**
     * Builds viewer statistics and posts them under 123. map must be non-null, and so must each of
     * its values, because every entry's dataMap is read. msg.streamMap must also be non-null when
     * the message is created, since entries are put into it.
     */
    private void onVideoViewerStat(long uid, Map<Integer, Integer> statMap, Map<Long, MediaEvent.StreamStat> map, String streamName, String streamHost, int mBitRate, int timeInterval, long streamID, String streamUrl) {
        YCMessage.VideoViewerStatInfo msg = new YCMessage.VideoViewerStatInfo();
        msg.uid = uid;
        msg.streamName = streamName;
        msg.streamHost = streamHost;
        msg.statMap = statMap;
        msg.mBitRate = mBitRate;
        msg.timeInterval = timeInterval;
        msg.streamID = streamID;
        msg.streamUrl = streamUrl;
        // Each StreamStat is wrapped in a new StreamStatInfo that shares the same dataMap
        // reference, keyed by the same stream id.
        for (Map.Entry<Long, MediaEvent.StreamStat> mapEntry : map.entrySet()) {
            YCMessage.StreamStatInfo streamStatInfo = new YCMessage.StreamStatInfo();
            streamStatInfo.dataMap = mapEntry.getValue().dataMap;
            msg.streamMap.put(mapEntry.getKey(), streamStatInfo);
        }

        YCLog.info(this, "[HY CallBack] onVideoViewerStat uid %d streamName %s streamHost %s mBitRate %d, timeInterval %d,streamUrl:%s", msg.uid, msg.streamName, msg.streamHost, msg.mBitRate, msg.timeInterval, msg.streamUrl);

        HYMedia.getInstance().sendMessage(123, msg);
    }

    /**
     * Posts publisher statistics under 124 and then derives an uplink-flow message from statMap,
     * posted under 305, the code onAppUplinkFlow also uses. The 124 message is sent before the map
     * lookups.
     */
    private void onVideoPublisherStat(long uid, Map<Integer, Integer> statMap, Map<Long, MediaEvent.StreamStat> map) {
        int appId;
        YCMessage.VideoPublisherStatInfo msg = new YCMessage.VideoPublisherStatInfo();
        msg.uid = uid;
        msg.statMap = statMap;
        for (Map.Entry<Long, MediaEvent.StreamStat> mapEntry : map.entrySet()) {
            YCMessage.StreamStatInfo streamStatInfo = new YCMessage.StreamStatInfo();
            streamStatInfo.dataMap = mapEntry.getValue().dataMap;
            msg.streamMap.put(mapEntry.getKey(), streamStatInfo);
        }
        HYMedia.getInstance().sendMessage(124, msg);

        // statMap must contain all three keys. Each get result is unboxed into an int, so a
        // missing key throws here, after the 124 message has already gone out and before the 305
        // message is sent.
        appId = statMap.get(YCMessage.VideoPublisherStatKey.VPSK_APPID);
        int uplinkFlow = statMap.get(YCMessage.VideoPublisherStatKey.VPSK_UPLINK_FLOW);
        int publishRate = statMap.get(YCMessage.VideoPublisherStatKey.VPSK_PUBLISH_RATE);
        YCLog.info(this, "[HY CallBack] onAppUplinkFlow uid %d appId %d flow %d publishRate %d",
                uid, appId, uplinkFlow, publishRate
        );
        YCMessage.AppUplinkFlowInfo uplinkFlowInfo = new YCMessage.AppUplinkFlowInfo(appId, uid, uplinkFlow, publishRate);
        HYMedia.getInstance().sendMessage(305, uplinkFlowInfo);
    }

    /**
     * Registers or clears the download listener for one stream. A non-null listener replaces any
     * existing one for that id, and null removes the entry, which keeps the no-null rule the
     * handlers depend on.
     */
    @Override
    public void setVoiceRoomDownloadStreamListener(long streamId, IHYVoiceRoomDownloadStreamListener downloadListener) {
        // Taking the map's monitor means this waits while a download handler is calling a listener
        // on another thread, and the next event then sees the new registration.
        synchronized (mVoiceRoomDownloadStreamListener) {
            if (downloadListener == null) {
                if (mVoiceRoomDownloadStreamListener.containsKey(streamId)) {
                    mVoiceRoomDownloadStreamListener.remove(streamId);
                }
            } else {
                mVoiceRoomDownloadStreamListener.put(streamId, downloadListener);
            }
            // The log runs inside the lock and records the listener's toString, which prints null
            // when one was removed.
            YCLog.info(this, "setVoiceRoomDownloadStreamListener, streamId : " + streamId + ", lister : " + downloadListener);
        }
    }

    /**
     * Same register-or-remove rule as the download setter, applied to the upload map under its own
     * monitor.
     */
    @Override
    public void setVoiceRoomUploadStreamListener(long streamId, IHYVoiceRoomUploadStreamListener uploadListener) {
        synchronized (mVoiceRoomUploadStreamListener) {
            if (uploadListener == null) {
                if (mVoiceRoomUploadStreamListener.containsKey(streamId)) {
                    mVoiceRoomUploadStreamListener.remove(streamId);
                }
            } else {
                mVoiceRoomUploadStreamListener.put(streamId, uploadListener);
            }
            YCLog.info(this, "setVoiceRoomUploadStreamListener, streamId : " + streamId + ", lister : " + uploadListener);
        }
    }

    /**
     * Same register-or-remove rule for signal-stream listeners. The log afterwards prints the
     * whole map, so it shows every stream currently registered.
     */
    @Override
    public void setSignalStreamReqListener(long streamId, IHYSignalStreamReqListener listener) {
        synchronized (mSignalStreamListener) {
            if (listener == null) {
                if (mSignalStreamListener.containsKey(streamId)) {
                    mSignalStreamListener.remove(streamId);
                }
            } else {
                mSignalStreamListener.put(streamId, listener);
            }
            YCLog.info(this, "setSignalStreamReqListener, stream : " + streamId + ", " + mSignalStreamListener);
        }
    }
}
