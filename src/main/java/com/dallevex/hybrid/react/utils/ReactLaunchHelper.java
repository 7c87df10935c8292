/*
 * Builds the launch-options Bundle handed to React Native at startup: a start timestamp, a
 * test-environment flag, then whatever the registered LaunchOptionsGetter returns for the
 * requested type. The getter lives in a static slot set through setGetter; without one, only the
 * built-in keys are present.
 */
package com.dallevex.hybrid.react.utils;

import android.os.Bundle;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.mtp.api.MTPApi;

public final class ReactLaunchHelper {
    public static final String TAG = "ReactLaunchHelper";

    public static LaunchOptionsGetter sLaunchOptionsGetter;

    public static LaunchOptionsGetter getGetter() {
        return sLaunchOptionsGetter;
    }

    public static Bundle getLaunchOptions() {
        return getLaunchOptions(0);
    }

    public static void setGetter(LaunchOptionsGetter getter) {
        sLaunchOptionsGetter = getter;
    }

    // 初始化RN时， 获取业务的LaunchOptions
    public static Bundle getLaunchOptions(int type) {
        ReactLog.debug(TAG, "getLaunchOptions,type=%d", type);
        Bundle launchOptions = new Bundle();

        // Epoch time in seconds as a double, e.g. 1500 ms becomes 1.5.
        launchOptions.putDouble("startTime", System.currentTimeMillis() / 1000.0);
        launchOptions.putBoolean("isTestEnv", MTPApi.ENVVAR.isTestEnv());
        // Stores the same flag under a second key spelling, so readers of either key get it.
        launchOptions.putBoolean("isTestEvn", MTPApi.ENVVAR.isTestEnv());

        // Copied to a local so a concurrent setGetter cannot swap it between the null check and
        // the call.
        LaunchOptionsGetter getter = sLaunchOptionsGetter;
        if (null != getter) {
            Bundle outerOptions = getter.get(type);
            if (null != outerOptions) {
                // putAll runs last, so the getter's entries override built-in keys that share
                // their names.
                launchOptions.putAll(outerOptions);
            }
        }

        return launchOptions;
    }

    public interface LaunchOptionsGetter {
        Bundle get(int type);
    }
}
