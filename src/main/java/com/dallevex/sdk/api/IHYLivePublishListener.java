package com.dallevex.sdk.api;

import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;
import java.util.List;
import java.util.Map;

/**
 * Callbacks of a live publisher; HYLivePublishListenerAdapter implements each as a no-op.
 */
public interface IHYLivePublishListener {
    void onAudioCaptureError(int errcode);

    void onAudioCaptureRate(int type);

    void onAudioCaptureVolume(int volume);

    void onAudioPublishReady(int status);

    void onAudioPublishStatus(int errorcode);

    void onAudioUploadRate(int sendby_conv_host, int sendby_conv_guest);

    void onBGMPlayEnd(String filePath);

    void onBandWidthReport(Map<String, Long> bandWidthStatics);

    void onClarityConfigChange(int major, int protocol, int ares_clarity, int vbrate);

    void onCloudStreamTaskRes(String stream_name, int task_id, int errcode, Map<String, String> detail);

    void onEncodeVideoError(int nErrorCode, String szMsg);

    void onEncodedAudioData(int mTrackId, long pts, byte[] data);

    void onEncodedVideoData(int mTrackId, long mStreamCount,long pts, int iskeyframe, byte[] data);

    void onEncoderException(String msg);

    void onEncoderVideoStastic(List<Long> width, List<Long> height, List<Long> timestamp);

    void onExternalDevicePlug();

    void onNotifyChannelState(int isMainChanReady, int isExtChanReady, int retCode, long channel_id);

    void onReportPublishNetwork(boolean isStreamOK, int audioQuality, int videoQuality);

    void onRtmpNeedReconnection(int nState);

    void onRtmpPublishStatus(IHYRtcEventHandler.PublishStatus status);

    void onSetVpListResult(int status);

    void onStartAudioSaveLocalComplete();

    void onStopAudioSaveLocalComplete();

    void onUploadFlow(int upload_kb_flow);

    void onUploadTestReport(int status);

    void onVideoBitrateChange(int currentBitrate);

    void onVideoLinkError();

    void onVideoLinkInfoNotify(int sendState, int callHISTPriorityAlgorithm);

    void onVideoLinkState(int nState);

    void onVideoPublishReady(int videoPreiod);

    void onVideoPublishStatus(int errorcode);

    void onVideoRequireAnIFrame();

    void onVideoUplinkLossRateAndRtt(int lossRate, int roundTripTime);

    void onVideoUploadRate(int sendby_conv_host, int sendby_conv_guest);
}
