/*
 * Exposes a native module named "DartLifeCycle" that Dart calls to report startup progress. runApp
 * finds the view controller and stores the current elapsed-realtime clock in its config under a
 * profile key when a config exists. It then tells the controller to run the app and reports
 * success. postFrameCallbacks only logs and acknowledges.
 */
package com.dallevex.hybrid.flutter.modules;

import android.os.SystemClock;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutterConfig;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;

public class HYFDartLifeCycleModule extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "DartLifeCycle";
    }

    @FlutterMethod
    public void postFrameCallbacks(FlutterResult result) {
        HYFLog.debug("VIPER", "postFrameCallbacks");
        result.success();
    }

    @FlutterMethod
    public void runApp(FlutterResult result) {
        IFlutterViewController controller = getViewController();
        if (controller == null) {
            // With no controller the call ends with error code -1, before any profiling or run
            // happens.
            result.error(-1, "controller is null");
            return;
        }

        HYFlutterConfig config = controller.getConfig();
        if (config != null) {
            // SystemClock.elapsedRealtime is monotonic milliseconds since boot, so wall-clock
            // changes do not affect the stamp.
            config.setProfile("kHFLProfileKeyDartRun", SystemClock.elapsedRealtime());
        }

        getViewController().runApp();
        result.success();
    }

}
