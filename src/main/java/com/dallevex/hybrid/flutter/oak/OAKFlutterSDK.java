/*
 * Installs the host app's callbacks into the HYFlutter runtime. setup first initializes HYFlutter
 * with the application. Then, for each non-null part of the config, it either wraps the host
 * callback in the matching HYFlutter interface or passes a registry or activity class straight
 * through. The exception and statistics wrappers capture the handler installed when they are
 * created and call it before the host callback. The request and log wrappers replace the previous
 * handler outright.
 */
package com.dallevex.hybrid.flutter.oak;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.DartException;
import com.dallevex.hybrid.flutter.core.FlutterExceptionHandler;
import com.dallevex.hybrid.flutter.core.IFlutterRequestHandler;
import com.dallevex.hybrid.flutter.core.IFlutterStatisticsReport;
import com.dallevex.hybrid.flutter.core.JceError;
import com.dallevex.hybrid.flutter.dev.StackFrame;

import java.util.Map;

public final class OAKFlutterSDK {

    public static void setup(@NonNull Application application) {
        // Initializes HYFlutter without installing any host callbacks.
        setup(application, null);
    }

    public static void setup(@NonNull Application application, @Nullable OAKFlutterConfig config) {
        // Runs before any setter, so the handlers captured by the exception and statistics
        // wrappers below are the ones present after initialization.
        HYFlutter.initialize(application);
        if (config != null) {
            if (config.getExceptionHandler() != null) {
                setExceptionHandler(config.getExceptionHandler());
            }
            if (config.getLogHandler() != null) {
                setLogHandler(config.getLogHandler());
            }
            if (config.getSDKEventHandler() != null) {
                setSDKEventHandler(config.getSDKEventHandler());
            }
            if (config.getJceRequestHandler() != null) {
                setJceRequestHandler(config.getJceRequestHandler());
            }
            if (config.getFlutterModuleRegistry() != null) {
                HYFlutter.setFlutterModuleRegistry(config.getFlutterModuleRegistry());
            }
            if (config.getFlutterEventRegistry() != null) {
                HYFlutter.setFlutterEventRegistry(config.getFlutterEventRegistry());
            }
            if (config.getFlutterPluginRegistry() != null) {
                HYFlutter.setFlutterPluginRegistry(config.getFlutterPluginRegistry());
            }
            if (config.getFlutterActivity() != null) {
                HYFlutter.setFlutterActivity(config.getFlutterActivity());
            }
        }
    }

    public static void setExceptionHandler(@NonNull final ExceptionHandler handler) {
        // This captures whichever handler is current at the time of the call. Calling
        // setExceptionHandler twice therefore chains both: the second wrapper calls the first,
        // which calls the original handler and then the first host handler, and then the second
        // host handler runs.
        final FlutterExceptionHandler flutterExceptionHandler = HYFlutter.getFlutterExceptionHandler();
        FlutterExceptionHandler internalHandler = new FlutterExceptionHandler() {
            @Override
            public void dartException(String message, DartException dartException, StackFrame[] stackFrames) {
                // The previous handler runs first. If it throws, the host handler is not called.
                flutterExceptionHandler.dartException(message, dartException, stackFrames);
                handler.exception(message, stackFrames);
            }

            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Uncaught native exceptions go only to the previous handler, so the host
                // ExceptionHandler sees only Dart exceptions.
                flutterExceptionHandler.uncaughtException(thread, throwable);
            }
        };
        HYFlutter.setFlutterExceptionHandler(internalHandler);
    }

    public static void setJceRequestHandler(final JceRequestHandler handler) {
        IFlutterRequestHandler internalHandler = new IFlutterRequestHandler() {
            @Override
            public void jceRequest(Map<String, Object> params, int cmdId, final JceCallback jceCallback) {
                // The adapter forwards only onResponse and onError(JceError). It never invokes the
                // callback's onError(int, byte[]) form.
                handler.request(params, cmdId, new JceResponseHandler() {
                    @Override
                    public void onResponse(byte[] rsp) {
                        jceCallback.onResponse(rsp);
                    }

                    @Override
                    public void onError(JceError jceError) {
                        jceCallback.onError(jceError);
                    }
                });
            }
        };
        HYFlutter.setFlutterRequestHandler(internalHandler);
    }

    public static void setLogHandler(@NonNull final LogHandler handler) {
        HYFLog.ILogger iLogger = new HYFLog.ILogger() {
            @Override
            public void debug(String tag, String msg, Object... args) {
                try {
                    // Formats with the varargs. If the pattern does not fit the arguments, the
                    // exception is printed and the unformatted message is logged. For example,
                    // ("n=%d", 5) logs "n=5", while ("n=%d", "x") logs "n=%d".
                    msg = String.format(msg, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.log(Log.DEBUG, tag, msg);
            }

            @Override
            public void error(String tag, String msg, Object... args) {
                try {
                    msg = String.format(msg, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.log(Log.ERROR, tag, msg);
            }

            @Override
            public void info(String tag, String msg, Object... args) {
                try {
                    msg = String.format(msg, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.log(Log.INFO, tag, msg);
            }

            @Override
            public void print(int priority, String tag, String msg) {
                // print skips formatting and forwards the caller's priority unchanged, so a "%" in
                // the text reaches the handler as written.
                handler.log(priority, tag, msg);
            }
        };
        HYFLog.setLogger(iLogger);
    }

    public static void setSDKEventHandler(@NonNull final SDKEventHandler handler) {
        // Captured like the exception handler. Each white-screen report first goes to the previous
        // reporter, then reaches the host as a "kHFLOpenPageSucc" event built from the entry's
        // map, whatever the entry holds.
        final IFlutterStatisticsReport flutterStatisticsReport = HYFlutter.getFlutterStatisticsReport();
        IFlutterStatisticsReport statisticsReport = new IFlutterStatisticsReport() {
            @Override
            public void reportWhiteScreen(FlutterWhiteScreenEntry whiteScreenEntry) {
                flutterStatisticsReport.reportWhiteScreen(whiteScreenEntry);
                handler.event("kHFLOpenPageSucc", whiteScreenEntry.toMap());
            }
        };
        HYFlutter.setFlutterStatisticsReport(statisticsReport);
    }

}
