/*
 * Registers binder proxies by class name and fetches remote AIDL interfaces by type.
 */
package com.dallevex.live.common.api.hsm;

import android.os.IBinder;

public interface HsmApi {
    void registerAIDLProxy(String clsName,IBinder proxyObj);

    <T> T getRemoteAIDLBinder(Class<T> clz);
}
