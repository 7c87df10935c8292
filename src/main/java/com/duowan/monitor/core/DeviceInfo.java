package com.duowan.monitor.core;

import android.content.Context;

import com.dallevex.mtp.utils.VersionUtil;

/**
 * Device and app facts the monitor SDK reports with; init(context) must run before getInstance().
 */
public class DeviceInfo {
    private static volatile DeviceInfo instance;

    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * The app's versionName, or "" when the package manager doesn't know it.
     */
    public String getVersionName() {
        String name = VersionUtil.getLocalName(context);
        return name == null ? "" : name;
    }
}
