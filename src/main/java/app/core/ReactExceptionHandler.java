package app.core;

import androidx.annotation.Nullable;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.pitaya.launch.ReactNativeStartupAction;

import java.util.Map;

/**
 * Reports React exceptions as custom errors, MINIAPP_ERROR for mini-app pages and RN_ERROR
 * otherwise, named and formatted the way the app's own React setup does.
 */
public class ReactExceptionHandler implements IReactExceptionHandler {

    @Override
    public void fatal(JavascriptException e, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extras) {
        CrashReport.reportCustomError(type(extras), ReactNativeStartupAction.formatErrorName("ReactJavascriptException", tags),
                e.getMessage(), ReactNativeStartupAction.formatJavaScriptError(e), true);
    }

    @Override
    public void soft(JavascriptSoftException e, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extras) {
        CrashReport.reportCustomError(type(extras), ReactNativeStartupAction.formatErrorName("ReactJavascriptSoftException", tags),
                e.getMessage(), ReactNativeStartupAction.formatJavaScriptError(e), true);
    }

    @Override
    public void unknown(Throwable e, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extras) {
        CrashReport.reportCustomError(type(extras), ReactNativeStartupAction.formatErrorName(e.getClass().getName(), tags),
                e.getMessage(), ReactNativeStartupAction.formatNativeError(e), true);
    }

    private static String type(Map<String, Object> extras) {
        return ReactNativeStartupAction.isMiniAppType(extras) ? "MINIAPP_ERROR" : "RN_ERROR";
    }
}
