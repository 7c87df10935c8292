/*
 * Forwards host ON_RESUME and ON_PAUSE events to an engine's lifecycle channel. A resume sends
 * "inactive" then "resumed", and a pause sends "inactive" then "paused", giving Dart a two-step
 * transition each way. The engine is held weakly, so once it has been collected each step only
 * logs.
 */
package com.dallevex.hybrid.flutter.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;

import java.lang.ref.WeakReference;

public class AppLifecycleStateObserver implements LifecycleObserver {
    public static final String TAG = "AppLifecycleStateObserver";

    /**
     * Weak so the observer does not keep the engine alive; get() may return null at any time.
     */
    @NonNull
    public final WeakReference<HYFlutterEngine> mFlutterEngineRef;

    public AppLifecycleStateObserver(HYFlutterEngine flutterEngine) {
        mFlutterEngineRef = new WeakReference<>(flutterEngine);
    }

    private void viewWillAppear(HYFlutterEngine flutterEngine) {
        HYFLog.debug(TAG, "appIsInactive:" + flutterEngine);
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsInactive();
        }
    }

    private void viewDidAppear(HYFlutterEngine flutterEngine) {
        HYFLog.debug(TAG, "appIsResumed:" + flutterEngine);
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsResumed();
        }
    }

    private void viewWillDisappear(HYFlutterEngine flutterEngine) {
        HYFLog.debug(TAG, "appIsInactive:" + flutterEngine);
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsInactive();
        }
    }

    private void viewDidDisappear(HYFlutterEngine flutterEngine) {
        HYFLog.debug(TAG, "appIsPaused:" + flutterEngine);
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsPaused();
        }
    }

    /**
     * The reference is read anew for each step, so the second step can see null even if the first
     * saw an engine.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onHostResume() {
        viewWillAppear(mFlutterEngineRef.get());
        viewDidAppear(mFlutterEngineRef.get());
    }

    /**
     * Both steps are sent in this order on every pause, so Dart always passes through inactive
     * before paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onHostPause() {
        viewWillDisappear(mFlutterEngineRef.get());
        viewDidDisappear(mFlutterEngineRef.get());
    }
}
