/*
 * Callbacks that TrustDeviceNative forwards security events, uid queries and injection queries to.
 */
package com.dallevex.mobile.security.trustdevicesdk;

public interface SecurityEventHandler {

    void onWarning();

    void onKeepAlived();

    void onInitFinish();

    long getUid();

    boolean injectionWarning();
}
