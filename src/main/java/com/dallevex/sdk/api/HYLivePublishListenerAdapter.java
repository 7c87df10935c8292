/*
 * Implements IHYLivePublishListener with an empty body for each callback, so a subclass can
 * override only the publish events it needs. No body touches its arguments, so null or empty byte
 * arrays, lists and maps are ignored here. The class is not abstract and can be used directly as a
 * listener that ignores every event.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.List;
import java.util.Map;

public class HYLivePublishListenerAdapter implements IHYLivePublishListener {
    @Override
    public void onAudioCaptureError(int errcode) {

    }

    @Override
    public void onAudioCaptureRate(int type) {

    }

    @Override
    public void onAudioCaptureVolume(int volume) {

    }

    @Override
    public void onAudioPublishReady(int status) {

    }

    @Override
    public void onAudioPublishStatus(int errorcode) {

    }

    @Override
    public void onAudioUploadRate(int sendby_conv_host, int sendby_conv_guest) {

    }

    @Override
    public void onBGMPlayEnd(String filePath) {

    }

    @Override
    public void onBandWidthReport(Map<String, Long> bandWidthStatics) {

    }


    @Override
    public void onClarityConfigChange(int major, int protocol, int ares_clarity, int vbrate) {

    }

    @Override
    public void onCloudStreamTaskRes(String stream_name, int task_id, int errcode, Map<String, String> detail) {

    }

    @Override
    public void onEncodeVideoError(int nErrorCode, String szMsg) {

    }

    @Override
    public void onEncodedAudioData(int mTrackId, long pts, byte[] data) {

    }

    /**
     * Unlike onEncodedAudioData, it also takes mStreamCount, and iskeyframe arrives as an int
     * rather than a boolean. An override must match these types exactly.
     */
    @Override
    public void onEncodedVideoData(int mTrackId, long mStreamCount,long pts, int iskeyframe, byte[] data) {

    }

    @Override
    public void onEncoderException(String msg) {

    }

    @Override
    public void onEncoderVideoStastic(List<Long> width, List<Long> height, List<Long> timestamp) {

    }

    @Override
    public void onExternalDevicePlug() {

    }

    @Override
    public void onNotifyChannelState(int isMainChanReady, int isExtChanReady, int retCode, long channel_id) {

    }

    public void onNotifyUploadSDKLog(String tag, String msg) {
    }

    @Override
    public void onReportPublishNetwork(boolean isStreamOK, int audioQuality, int videoQuality) {

    }

    @Override
    public void onRtmpNeedReconnection(int nState) {

    }

    @Override
    public void onRtmpPublishStatus(IHYRtcEventHandler.PublishStatus status) {

    }

    /**
     * Takes only an int status. It is a different method from the two-argument onSetVpListResult
     * in the player adapter, so a class extending one adapter does not handle the other's event.
     */
    @Override
    public void onSetVpListResult(int status) {

    }

    @Override
    public void onStartAudioSaveLocalComplete() {

    }

    @Override
    public void onStopAudioSaveLocalComplete() {

    }

    @Override
    public void onUploadFlow(int upload_kb_flow) {

    }

    @Override
    public void onUploadTestReport(int status) {

    }

    @Override
    public void onVideoBitrateChange(int currentBitrate) {

    }

    @Override
    public void onVideoLinkError() {

    }

    @Override
    public void onVideoLinkInfoNotify(int sendState, int callHISTPriorityAlgorithm) {

    }

    @Override
    public void onVideoLinkState(int nState) {

    }

    @Override
    public void onVideoPublishReady(int videoPreiod) {

    }

    @Override
    public void onVideoPublishStatus(int errorcode) {

    }

    @Override
    public void onVideoRequireAnIFrame() {

    }

    @Override
    public void onVideoUplinkLossRateAndRtt(int lossRate, int roundTripTime) {

    }

    @Override
    public void onVideoUploadRate(int sendby_conv_host, int sendby_conv_guest) {

    }


}
