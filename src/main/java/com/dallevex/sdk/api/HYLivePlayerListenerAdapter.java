/*
 * Implements IHYLivePlayerListener with an empty body for each method, so a subclass can override
 * only the player events it cares about and inherit do-nothing handling for the rest. No body
 * reads its arguments, so null or empty arrays, lists and maps passed in are ignored without
 * error. An override that replaces one of these bodies takes over that event and must then handle
 * such input itself.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;

import java.util.List;
import java.util.Map;

/**
 * Not declared abstract, so a plain instance can also be passed wherever a player listener is
 * required but no events need handling.
 */
public class HYLivePlayerListenerAdapter implements IHYLivePlayerListener {
    @Override
    public void onAudioFirstRender(int mode) {

    }

    @Override
    public void onAudioRenderVolume(long yyid, int volume) {

    }

    @Override
    public void onAudioVolumeDb(int db) {

    }

    @Override
    public void onCdnRate(int totalRecvKBytes, int totalRecvVideoBytes, int totalRecvAudioBytes, int recvBytesRate) {

    }

    @Override
    public void onDecodedAudioData(int mTrackId, int sampleRate, int channels, byte[] bytes) {

    }

    @Override
    public void onDecodedVideoData(HYConstant.HYDecodedVideoData data) {

    }

    @Override
    public void onError(HYLivePlayer message, HYConstant.LivePlayerError error) {

    }

    @Override
    public void onFlvOverHttpStatus(int statusCode, int param1, int dataCnt, int dataRate, byte[] pingData, int ipRank) {

    }

    @Override
    public void onForceIFrame() {

    }

    @Override
    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> mediaEvents) {

    }

    @Override
    public void onHYStreamTotalDelayReport(int totalDelay) {

    }

    @Override
    public void onLanPlayerLoginStatus(HYLivePlayer lanPlayer, String streamName, int err, IHYLivePlayerEventHandler.LanPlayerLoginStatus status, long timestamp) {

    }

    @Override
    public void onMixAudioVolume(Map<Long, Integer> volumes) {

    }

    @Override
    public void onNetworkStatus(boolean isContinuousLoss, int lossRate, int unrecvaRate) {

    }

    /**
     * onNoVideoInfo has two overloads, one with an extra int. Java picks between them by exact
     * parameter list, so overriding one leaves the other as an empty body.
     */
    @Override
    public void onNoVideoInfo(int error) {

    }

    @Override
    public void onNoVideoInfo(int error, int i) {

    }

    @Override
    public void onPlayEvent(HYLivePlayer message, HYConstant.LivePlayerPlayEventType events) {

    }

    /**
     * Eight parameters must be matched exactly when overriding. The player is passed under the
     * parameter name message, as in the other callbacks that take an HYLivePlayer.
     */
    @Override
    public void onPlayParam(HYLivePlayer message, int audioBitRate, int videoBitRate, HYConstant.CODEC_MIME_TYPE videoCodecMimeType, HYConstant.STREAM_MODE_TYPE streamType, HYConstant.ON_PLAY_PARAM_REASON changeReason, boolean canSwitchResolution, String streamName) {

    }

    @Override
    public void onPlayStatus(HYLivePlayer message, int errCode) {

    }

    @Override
    public void onPrivateVideoStageTime(Map<Integer, Long> params) {

    }

    @Override
    public void onRecorderRecord(int ret, String filepath, int duration) {

    }

    @Override
    public void onRecorderStatus(int type, int errcode, int timecode, String filepath) {

    }

    @Override
    public void onRecvFrameStableInfo(HYLivePlayer message, int width, int height, int framerate) {
    }

    @Override
    public void onRecvStructuredMsg(String msg) {

    }

    @Override
    public void onRenderStamp(HYLivePlayer message, long timestamp) {

    }

    @Override
    public void onSetForceAutoCnt(int errCode, long result) {

    }

    @Override
    public void onSetVpListResult(int err, String result) {

    }

    @Override
    public void onStartAutoStreamSwitch(HYLivePlayer message, int errCode, int fromIpType) {

    }

    @Override
    public void onStatistic(String s, String[] key, String[] value) {

    }

    @Override
    public void onSwitchStreamResult(HYLivePlayer message, boolean toFlag, YCMessage.SwitchStreamResult.ErrorCode errCode, boolean isAutoSubFlow, int contentLen) {

    }

    @Override
    public void onTransTimeInfo(int cookie, Map<Integer, Integer> result) {

    }

    @Override
    public void onVideoCodeType(int codeId) {

    }

    @Override
    public void onVideoDecodeError(HYLivePlayer message, int errCode, int cause, boolean isError) {

    }

    @Override
    public void onVideoDecodeSlowNotify(int nBufferCnt, int nRenderFrames, int nDecodeFrames, int nDiscardedFrames, int nAbandonedFrames) {

    }

    @Override
    public void onVideoFrameLossNotify(int dncLoss, int upDncLoss, int rtt, int txPackLoss, int maxRttpri, int nCauseOfLossreason) {

    }

    @Override
    public void onVideoLinkError() {

    }

    @Override
    public void onVideoLinkInfoNotify(int recvState, int sendState) {

    }

    @Override
    public void onVideoMetaInfoNotify(int key, int task_id) {

    }

    /**
     * The four maps are not read here, so a subclass override must check them for null or
     * emptiness itself before using them.
     */
    @Override
    public void onVideoP2PStatInfo(int p2pState, int frames, int discardFrames, long discardHlsFrames, int passedUpLink, int upLinks, int totalUpLinks, Map<String, Integer> p2pStatistic, Map<String, Integer> directStatistic, Map<Integer, Long> linkStatistic, Map<String, String> linkType) {

    }

    @Override
    public void onVideoSendAbnormality(int reason, long uid, long timestamp, int passedUpLink, int upLinks, Map<Byte, Integer> abnormalityCount, Map<Byte, String> abnomalityMsg) {

    }

    @Override
    public void onVideoStageTime(int stage, long stageTime) {

    }

    /**
     * Like the other default bodies, it ignores every argument, including the two maps and three
     * Strings.
     */
    @Override
    public void onVideoViewerStat(long uid, Map<Integer, Integer> transStat, Map<Long, YCMessage.StreamStatInfo> streamLiveStat, String ip, String extStr, int type, int code, String streamName) {

    }

    @Override
    public void onVoiceRenderVolume(long yyid, int volume) {

    }

}
