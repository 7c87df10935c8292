package com.dallevex.mint.upload.api;

import java.util.Map;

import app.core.FrameTimestamps;

/**
 * 推流接口类
 */
public abstract class IUpload {

    /**
     * Callbacks from the upload path; implementations are set through setListener and may be
     * invoked from the upload side's own threads.
     */
    public interface Listener {

        // 开始结果
        void onStartResult(int result);

        // 结束结果
        void onStopResult(int result);

        // 推流成功
        void onPublishSuccess();

        // 链路错误通知
        void onLinkBreak(int ret);

        // 网络质量
        void onHuyaQualityInfo(int packageLossRate, int rttDelay, boolean bVpLinkErrorFlag, int currentState);

        // rtmp网络质量
        void onRtmpQualityInfo(int packageLossRate, int rttDelay, int bitrate, int currentState);

        // vp 链路失败
        void onVpLinkError();

        // vp 链路成功
        void onVpLinkSuccess();

        //调整帧率
        void onFrameRateChange(int newFrameRate);

        //调整码率
        void onVideoBitrateChange(int newVideoBitrate);

        //该通知触发后，需要尽快出一个I帧
        void onVideoRequireAnIFrame();

        //增加自动码率逻辑所需的参数
        void onAutoBitrate(int video, int minVideoBitrateInbps, int maxVideoBitrateInbps, boolean change);

        void onCloudStreamTaskRes(String result,Map<String, String> extInfoMap);

        void onCloudStreamTaskResFail(String result,int resultCode,int extraCode ,Map<String, String> extInfoMap,String failMsg);
    }

    /**
     * 开始上传
     *
     * @param uploadConfig 上传参数
     */
    public abstract void start(UploadConfig uploadConfig);

    /**
     * 停止上传
     */
    public abstract void stop();

    public abstract void updateConfig(UploadConfig config);

    /**
     * Default does nothing; only subclasses that support cloud stream tasks override it.
     */
    public void modifyCloudStreamTask(String action, Map<String, String> extInfoMap){

    }

    /**
     * 发送视频数据
     *
     * @param data           数据
     * @param length         数据长度
     * @param timeStamp      时间戳
     * @param dts            dts
     * @param type           数据类型
     * @param frameTimestamp 时间戳
     */
    public abstract void sendVideo(byte[] data, int length, long timeStamp, long dts, int type, FrameTimestamps frameTimestamp);

    /**
     * 发送音频数据
     *
     * @param data        数据
     * @param length      数据长度
     * @param pts 时间戳
     */
    public abstract void sendAudio(byte[] data, int length, long pts);

    /**
     * Default ignores the flag.
     */
    public void setOnlyAudioPush(boolean onlyAudioPush) {
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * May be null until setListener is called; callers must check before use.
     */
    public Listener mListener;
}
