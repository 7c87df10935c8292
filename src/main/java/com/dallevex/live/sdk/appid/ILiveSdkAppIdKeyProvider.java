package com.dallevex.live.sdk.appid;

/**
 * Supplies the host app's id to the live SDK, which starts its services (the log service among
 * them) under that id.
 */
public interface ILiveSdkAppIdKeyProvider {
    String getAppId();
}
