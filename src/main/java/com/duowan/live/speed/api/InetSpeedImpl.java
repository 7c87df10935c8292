package com.duowan.live.speed.api;

/**
 * 一次可重复使用的上行测速。
 */
public interface InetSpeedImpl {

    void setSpeedStateImpl(InetSpeedStateImpl speedState);

    /**
     * 先向服务端要测速地址，再向它上传数据测速；结果经 InetSpeedStateImpl 回调。
     */
    void startUploadSpeedTest();

    void onDestroy();
}
