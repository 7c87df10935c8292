/*
 * Gives React Native scripts timers driven by the native main-thread handler, reporting back as
 * bridge events. setTimeout schedules a backgroundTimer.timeout event carrying the caller's id,
 * start sends one backgroundTimer event straight away, and stop only writes a log line.
 */
package com.dallevex.live.hyext.nmmodule;

import com.duowan.ark.ArkValue;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;

import app.core.DownloadLog;

public class NMExtTimerModule extends BaseHyExtModule {
    public static final String EVENT_TIMER = "backgroundTimer";
    public static final String EVENT_TIMEOUT = "backgroundTimer.timeout";
    public ReactApplicationContext reactContext;
    public static final String TAG = "NMExtTimerModule";

    public NMExtTimerModule(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
        this.reactContext = reactContext;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
    }

    @ReactMethod
    public void setTimeout(final int id, final double timeout) {
        DownloadLog.debug(TAG, "setTimeout");
        // The delay is the double cast to long, which drops any fraction: 250.7 waits 250 ms.
        ArkValue.gMainHandler.postDelayed(() -> {
            ReactContext context = reactContext;
            // Checked when the task fires, because the React instance may have been torn down
            // during the wait. In that case no event is sent.
            if (context == null || !context.hasActiveReactInstance()) {
                return;
            }
            dispatchEvent(EVENT_TIMEOUT, id);
        }, (long) (timeout));
    }

    @ReactMethod
    public void start(int delay) {
        dispatchEvent(EVENT_TIMER, null);
    }

    @ReactMethod
    public void stop() {
        DownloadLog.debug(TAG, "stop wakeLock");
    }


    @Override
    public String getName() {
        return TAG;
    }
}
