package com.duowan.kiwi.base.transmit.base;

import com.duowan.ark.util.KLog;

/**
 * 网络测试：服务端为本机指定的测试 guid，测试上报时带上它。
 */
public class NetworkTestModule {
    private static final String TAG = "NetworkTestModule";
    private static final NetworkTestModule sInstance = new NetworkTestModule();

    private volatile String mGuid = "";

    public static NetworkTestModule getInstance() {
        return sInstance;
    }

    public void setGuid(String guid) {
        KLog.info(TAG, "setGuid %s", guid);
        mGuid = guid == null ? "" : guid;
    }

    public String getGuid() {
        return mGuid;
    }
}
