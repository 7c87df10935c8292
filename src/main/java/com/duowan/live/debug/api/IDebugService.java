package com.duowan.live.debug.api;

import android.app.Activity;

/**
 * Entry points for debug screens plus queries for stress-test mode, look mode and the mock config.
 */
public interface IDebugService {
    void startDebugActivity(Activity activity);

    void startLiveSdkDebugActivity(Activity activity);

    boolean isStressTest();

    boolean isOnLookMode();

    MockConfig getMockConfig();
}
