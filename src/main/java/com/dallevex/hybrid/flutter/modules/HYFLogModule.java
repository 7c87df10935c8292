/*
 * Exposes a "Log" module that lets Dart write to the native log at debug, error or info priority
 * through HYFLog.print, using the android.util.Log priority constants. The tag and message pass
 * through unformatted, and each call is acknowledged with success.
 */
package com.dallevex.hybrid.flutter.modules;

import android.util.Log;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

public class HYFLogModule extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "Log";
    }

    @FlutterMethod
    public void debug(String tag, String msg, FlutterResult result) {
        HYFLog.print(Log.DEBUG, tag, msg);
        result.success();
    }

    @FlutterMethod
    public void error(String tag, String msg, FlutterResult result) {
        HYFLog.print(Log.ERROR, tag, msg);
        result.success();
    }

    @FlutterMethod
    public void info(String tag, String msg, FlutterResult result) {
        HYFLog.print(Log.INFO, tag, msg);
        result.success();
    }

}
