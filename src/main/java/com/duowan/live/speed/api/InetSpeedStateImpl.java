package com.duowan.live.speed.api;

/**
 * 上行测速的回调，在主线程调用。
 */
public interface InetSpeedStateImpl {

    /**
     * 测速结束：status 为 0 表示成功，speed 为上行速度（KB/s）
     */
    void onUploadSpeedTestStatus(int status, int speed);

    /**
     * 测速进行中：span 为已用时间（毫秒），progress 为已上传的字节数
     */
    void onUploadProcess(long span, int progress);
}
