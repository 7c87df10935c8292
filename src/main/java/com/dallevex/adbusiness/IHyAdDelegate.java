/*
 * Supplies the ad layer with device ids, user agent, an environment map, a thread factory, user,
 * session and channel ids, LocationInfo, app name and a release hook.
 */
package com.dallevex.adbusiness;

import java.util.Map;
import java.util.concurrent.ThreadFactory;

import app.core.LocationInfo;

public interface IHyAdDelegate {

    String getAndroidId();

    String getImei();

    String getUserAgent();

    Map<String, String> getEnv();

    ThreadFactory getThreadFactory();

    String getUid();

    void release();

    String getSessionId();

    LocationInfo getAdConfig();

    String getChannelId();

    String getOaid();

    String getAppName();
}
