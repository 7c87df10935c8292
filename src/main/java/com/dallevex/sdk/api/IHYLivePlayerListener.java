package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;
import java.util.List;
import java.util.Map;

/**
 * Callbacks of a live player; HYLivePlayerListenerAdapter implements each as a no-op.
 */
public interface IHYLivePlayerListener {
    void onAudioFirstRender(int mode);

    void onAudioRenderVolume(long yyid, int volume);

    void onAudioVolumeDb(int db);

    void onCdnRate(int totalRecvKBytes, int totalRecvVideoBytes, int totalRecvAudioBytes, int recvBytesRate);

    void onDecodedAudioData(int mTrackId, int sampleRate, int channels, byte[] bytes);

    void onDecodedVideoData(HYConstant.HYDecodedVideoData data);

    void onError(HYLivePlayer message, HYConstant.LivePlayerError error);

    void onFlvOverHttpStatus(int statusCode, int param1, int dataCnt, int dataRate, byte[] pingData, int ipRank);

    void onForceIFrame();

    void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> mediaEvents);

    void onHYStreamTotalDelayReport(int totalDelay);

    void onLanPlayerLoginStatus(HYLivePlayer lanPlayer, String streamName, int err, IHYLivePlayerEventHandler.LanPlayerLoginStatus status, long timestamp);

    void onMixAudioVolume(Map<Long, Integer> volumes);

    void onNetworkStatus(boolean isContinuousLoss, int lossRate, int unrecvaRate);

    void onNoVideoInfo(int error);

    void onNoVideoInfo(int error, int i);

    void onPlayEvent(HYLivePlayer message, HYConstant.LivePlayerPlayEventType events);

    void onPlayParam(HYLivePlayer message, int audioBitRate, int videoBitRate, HYConstant.CODEC_MIME_TYPE videoCodecMimeType, HYConstant.STREAM_MODE_TYPE streamType, HYConstant.ON_PLAY_PARAM_REASON changeReason, boolean canSwitchResolution, String streamName);

    void onPlayStatus(HYLivePlayer message, int errCode);

    void onPrivateVideoStageTime(Map<Integer, Long> params);

    void onRecorderRecord(int ret, String filepath, int duration);

    void onRecorderStatus(int type, int errcode, int timecode, String filepath);

    void onRecvFrameStableInfo(HYLivePlayer message, int width, int height, int framerate);

    void onRecvStructuredMsg(String msg);

    void onRenderStamp(HYLivePlayer message, long timestamp);

    void onSetForceAutoCnt(int errCode, long result);

    void onSetVpListResult(int err, String result);

    void onStartAutoStreamSwitch(HYLivePlayer message, int errCode, int fromIpType);

    void onStatistic(String s, String[] key, String[] value);

    void onSwitchStreamResult(HYLivePlayer message, boolean toFlag, YCMessage.SwitchStreamResult.ErrorCode errCode, boolean isAutoSubFlow, int contentLen);

    void onTransTimeInfo(int cookie, Map<Integer, Integer> result);

    void onVideoCodeType(int codeId);

    void onVideoDecodeError(HYLivePlayer message, int errCode, int cause, boolean isError);

    void onVideoDecodeSlowNotify(int nBufferCnt, int nRenderFrames, int nDecodeFrames, int nDiscardedFrames, int nAbandonedFrames);

    void onVideoFrameLossNotify(int dncLoss, int upDncLoss, int rtt, int txPackLoss, int maxRttpri, int nCauseOfLossreason);

    void onVideoLinkError();

    void onVideoLinkInfoNotify(int recvState, int sendState);

    void onVideoMetaInfoNotify(int key, int task_id);

    void onVideoP2PStatInfo(int p2pState, int frames, int discardFrames, long discardHlsFrames, int passedUpLink, int upLinks, int totalUpLinks, Map<String, Integer> p2pStatistic, Map<String, Integer> directStatistic, Map<Integer, Long> linkStatistic, Map<String, String> linkType);

    void onVideoSendAbnormality(int reason, long uid, long timestamp, int passedUpLink, int upLinks, Map<Byte, Integer> abnormalityCount, Map<Byte, String> abnomalityMsg);

    void onVideoStageTime(int stage, long stageTime);

    void onVideoViewerStat(long uid, Map<Integer, Integer> transStat, Map<Long, YCMessage.StreamStatInfo> streamLiveStat, String ip, String extStr, int type, int code, String streamName);

    void onVoiceRenderVolume(long yyid, int volume);
}
