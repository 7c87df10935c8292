package com.dallevex.adbusiness.toolbox;

import java.util.Map;
import java.util.concurrent.ThreadFactory;

import app.core.LocationInfo;

/**
 * What the ad module reads about the app, the user and the device (app.core.AdDelegateAdapter
 * fills it from the host's IHyAdDelegate and the device).
 */
public interface IAdDelegate {

    LocationInfo getAdConfig();

    String getImei();

    int getScreenHeight();

    int getScreenWidth();

    String getSessionId();

    String getUid();

    String getChannelId();

    String getAppName();

    String getUserAgent();

    String getAndroidId();

    int getNetworkType();

    String getIpAddress();

    String getDisplayDensity();

    String getDeviceLanguage();

    String getMacAddress();

    int getSdkInt();

    String getManufacturer();

    String getDeviceModel();

    Map<String, String> getEnv();

    int getAppVersionCode();

    String getAppVersionName();

    String getSimOperator();

    ThreadFactory getThreadFactory();

    String getOsVersion();

    String getDeviceBrand();

    String getOaid();

    String getImsi();

    int getRoot();

    String getBuildSerial();

    String getRom();

    String getCpuAbi();
}
