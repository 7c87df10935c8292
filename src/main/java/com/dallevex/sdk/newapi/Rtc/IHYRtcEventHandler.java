package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.newapi.HYPlayer.IHYPlayerEventHandler;

import java.util.List;
import java.util.Map;

/**
 * rtc 推流回调
 */
public abstract class IHYRtcEventHandler extends IHYPlayerEventHandler {

    /**
     * Status codes for the publish stream. The trailing comments give each constant's meaning.
     */
    public enum PublishStatus{
        kConnectSuccess,        // 连接成功
        kBadUrl,                // 地址不合法或者错误
        kConnectError,          // 连接错误
        kInvalidStream,         // 非法码流
        kWaitTimeout,           // 推流超时
        kSendError,             // 发送错误
        kNetStateGood,          //网络质量逐渐变好
        kNetStateBad;           //网络状态逐渐变坏
    }

    /**
     * 音频采集错误回调
     * @param code
     */
    public void onAudioCaptureError(int code) {}

    /**
     * 录音音量回调
     */
    public void onAudioCaptureVolume(int volume) {}

    /**
     * 通知应用层背景音乐播放结束<br/>
     *
     * @param filePath 文件路径
     */
    public void onBGMPlayEnd(String filePath){}

    /**
     * 客户切换码流的回调
     * @param videoWidth
     * @param videoHeight
     * @param fps
     * @param bitrateKbit
     */
    public void onClarityConfigChange(final int videoWidth,final int videoHeight,final int fps,final int bitrateKbit){

    }

    /**
     * 加入频道成功回调
     */
    public void onJoinChannelSuccess() {

    }

    /**
     * 当上传流量有变化的时候的回调
     * @param flow
     */
    public void onUploadFlow(final int flow){

    }

    /**
     * 上传测试结果回调
     */
    public void onUploadTestReport(int errno) {

    }

    /**
     * 视频码率变化回调
     */
    public void onVideoBitrateChange(int times) {

    }

    /**
     * 当接到服务器发送下王牌关键帧的命令时的回调
     */
    public void onVideoRequireAnIFrame(){

    }

    /**
     * 强制插入关键帧通知
     */
    public void onForceIFrame() {

    }

    /**
     * 视频编码错误回调
     * @param errcode
     * @param errMsg
     */
    public void onEncodeVideoError(int errcode, final String errMsg) {

    }

    /**
     * 推流状态的回调
     * @param state 推流的状态.
     */
    public void onRtmpPublishStatus(int state) {

    }

    /**
     * 推流需要重连时回调
     * @param retryCount
     */
    public void onRtmpNeedReconnection(int retryCount){

    }

    /**
     * 本端上传和视频编码的统计
     * @param uploadFrameStatics
     * @param uploadVideoStatics
     * @param uploadAudioStatics
     */
    public void onEncoderVideoStastic(List<Long> uploadFrameStatics,
                                         List<Long> uploadVideoStatics,
                                         List<Long> uploadAudioStatics){

    }

    /**
     * 本端编码异常
     *
     * @param errInfo
     */
    public void onEncoderException(String errInfo){

    }

    /**
     * The default does nothing; override to receive local video statistics.
     */
    public void onLocalVideoStats(HYConstant.LocalVideoStats localVideoStats) {

    }

    /**
     * The default does nothing; override to receive local audio statistics.
     */
    public void onLocalAudioStats(HYConstant.LocalAudioStats localAudioStats) {

    }

    /**
     * 视频上传码率统计
     * @param w 上传码流瞬时值
     * @param h 上传码流平均值
     */
    public void onVideoUploadRate(int w,int h){

    }

    /**
     * The meaning of the three arguments is not documented in this class.
     */
    public void onReportPublishNetwork(boolean bres,int speed,int resample){}

    /**
     * 推流视频编码帧
     * @param frameType
     * @param pts
     * @param dts
     * @param ret
     * @param data
     */
    public void onEncodedVideoData(int frameType, long pts, long dts, int ret, byte[] data){

    }

    /**
     * 推流音频编码帧
     * @param audioCodecType
     * @param pts
     * @param buffer
     */
    public void onEncodedAudioData(int audioCodecType, long pts, byte[] buffer) {

    }

    /**
     * 开始本地存储回调
     */
    public void onStartAudioSaveLocalComplete(){

    }
    /**
     * 结束本地存储回调
     */
    public void onStopAudioSaveLocalComplete(){

    }

    /**
     * The default does nothing; override to receive local audio state changes with their error
     * code.
     */
    public void onLocalAudioStateChanged(int recordState, int errorCode) {

    }

    /**
     *  视频采集相关状态回调
     * @param recordState
     * @param errCode
     */
    public void onLocalVideoStateChanged(int recordState, int errCode){
    }

    /**
     * The default body does nothing; the arguments are dropped unless a subclass overrides this.
     */
    public void onNotifyChannelState(int channelState,int errorCode, int profileType, long msTime) {

    }


    /**
     * Receives only a result code; its values are not defined in this class.
     */
    public void onVideoLinkState(int resultCode){

    }


    /**
     * 私有视频各阶段耗时回调
     * @param stage
     */
    public void onPrivateVideoStageTime(Map<Integer, Long> stage) {

    }

    /**
     * 流延时上报
     * @param deviceStatics
     * @param frameTsInfos
     */
    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> deviceStatics, List<MediaEvent.HYStreamFrameTsInfo> frameTsInfos) {

    }

    /**
     * 流总延时
     * @param totalDelay
     */
    public void onHYStreamTotalDelayReport(int totalDelay) {

    }

    /**
     * 时延节点信息回调
     * @param player
     * @param viewIndex
     * @param nodeNum
     * @param nodeInfo
     */
    public void onHYVideoNodeDelayInfos(HYPlayer player, int viewIndex, int nodeNum, List<HYConstant.HYVDelayNodeInfo> nodeInfo) {

    }

    /**
     * 上报全局带宽统计
     * @param statistics
     */
    @Override
    public void onBandWidthReport(Map<String, Long> statistics) {

    }

    /**
     * 创建成功一个HYMultiPlayer 回调
     * @param uid
     * @param mediaPlayer
     */
    public void onHYMultiPlayerCreated(String uid, HYPlayer mediaPlayer){}

    /**
     * 通知上传SDK日志
     * @param tag
     * @param extraInfo
     */
    @Override
    public void onNotifyUploadSDKLog(String tag, String extraInfo) {}

    /**
     * 音频采集统计
     * @param w
     */
    public void onAudioCaptureRate(int w){

    }

    /**
     *
     * @param w 上传码流瞬时值
     * @param h 上传码流平均值
     */
    public void onAudioUploadRate(int w,int h){

    }

    /**
     * 云端二次合流任务结果通知
     * @param taskID
     * @param errCode
     * @param commitStage
     * @param paramMap
     */
    public void onCloudStreamTaskRes(String taskID, int errCode, int commitStage, Map<String, String> paramMap){

    }

    public void onAudioPlaybackData(int channelCount, int sampleRate, byte[] data) {}

    public void onAudioLoopbackAndMicRemix(int channelCount, int sampleRate, byte[] data) {}

    public void onAudioUsbOtgPlug(int isPlugin) {}

    public void onAudioLoopbackRecordError(int errorType) {}

    public void onUsbAudioDeviceReconnectResult(int result) {}

    public void onAudioHeadsetPlug(int isPlugin) {}

    public void onAudioBluetoothConnect(int isConnect) {}

}
