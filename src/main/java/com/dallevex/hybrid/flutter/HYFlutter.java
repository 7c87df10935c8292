/*
 * Holds process-wide configuration for the Flutter integration as static fields: the host
 * Application, callbacks for method-channel results, exceptions and white-screen statistics,
 * optional registries, and the Activity class that hosts Flutter pages. initialize stores the
 * Application and starts the Flutter engine's native initialization on the main thread, and it
 * must run before getApplication, which asserts that the field is set. Setters replace a field
 * outright and getters return it as is, so other SDK code reads whatever was installed most
 * recently. The result, exception and statistics callbacks start as logging defaults, while the
 * registries, request handler, cover creator and activity class start as null.
 */
package com.dallevex.hybrid.flutter;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.core.DartException;
import com.dallevex.hybrid.flutter.core.FlutterExceptionHandler;
import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterModuleRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterRequestHandler;
import com.dallevex.hybrid.flutter.core.IFlutterShellArgsRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterStatisticsReport;
import com.dallevex.hybrid.flutter.dev.StackFrame;
import com.dallevex.hybrid.flutter.plugins.IFlutterPluginRegistry;
import com.dallevex.hybrid.flutter.ui.HYFlutterView;
import com.dallevex.hybrid.flutter.utils.Assertions;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterMain;

public class HYFlutter {

  public static final String TAG = "HYFlutter";

  // ***********************************************************
  // Default implementation for HYFlutter
  // ***********************************************************

  public static final FlutterExceptionHandler UNCAUGHT_EXCEPTION_HANDLER = new FlutterExceptionHandler() {
    // Logs the exception text together with the Dart stack taken from the DartException, at error
    // level.
    @Override
    public void dartException(String exception, DartException e, StackFrame[] stack) {
      HYFLog.error(FlutterConstants.TAG, "[Dart]exception=\n%s\nstack=\n%s", exception, e.getDartStack());
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
      // Log.getStackTraceString renders the whole throwable, causes included, into one string so
      // it fits a single format argument.
      HYFLog.error(FlutterConstants.TAG, "[Native]thread=\n%s\nerror=\n%s", t, Log.getStackTraceString(e));
    }
  };

  /**
   * Default callback for method-channel replies: failures and unimplemented calls are logged as
   * errors, and successful results are logged at debug level.
   */
  public static final MethodChannel.Result RESULT_HANDLER = new MethodChannel.Result() {
    @Override
    public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
      HYFLog.error(FlutterConstants.TAG, "error,code=%s,message=%s,details=%s", errorCode, errorMessage, errorDetails);
    }

    @Override
    public void notImplemented() {
      HYFLog.error(FlutterConstants.TAG, "notImplemented");
    }

    @Override
    public void success(@Nullable Object result) {
      HYFLog.debug(FlutterConstants.TAG, "success,result=%s", result);
    }
  };

  /**
   * The default reporter only logs each white-screen entry through HYFLog.info, using the entry's
   * toString.
   */
  public static final IFlutterStatisticsReport STATISTICS_REPORT = new IFlutterStatisticsReport() {

    @Override
    public void reportWhiteScreen(FlutterWhiteScreenEntry entry) {
      HYFLog.info(FlutterConstants.TAG, "reportWhiteScreen %s", entry.toString());
    }
  };

  // ***********************************************************
  // Initialize HYFlutter
  // ***********************************************************

  public static Application sApplication = null;

  public static MethodChannel.Result sResultHandler = RESULT_HANDLER;

  public static FlutterExceptionHandler sFlutterExceptionHandler = UNCAUGHT_EXCEPTION_HANDLER;

  public static IFlutterStatisticsReport sFlutterStatisticsReport = STATISTICS_REPORT;

  /**
   * The optional registries start as null, and their getters are marked Nullable, so callers must
   * check before use.
   */
  public static IFlutterModuleRegistry sFlutterModuleRegistry = null;

  public static IFlutterEventRegistry sFlutterEventRegistry = null;

  public static IFlutterPluginRegistry sFlutterPluginRegistry = null;

  public static IFlutterRequestHandler sFlutterRequestHandler = null;

  public static IFlutterShellArgsRegistry sFlutterShellArgsRegistry = null;

  public static HYFlutterView.RenderingProgressCoverCreator sRenderingProgressCoverCreator = null;

  /**
   * When this is left null, HYFlutterRouter falls back to HYFlutterHostActivity.
   */
  public static Class<? extends Activity> sFlutterActivity = null;

  public static Application getApplication() {
    // Asserts that initialize has already stored an Application.
    return Assertions.assertNotNull(sApplication);
  }

  public static @Nullable Class<? extends Activity> getFlutterActivity() {
    return sFlutterActivity;
  }

  public static @Nullable IFlutterEventRegistry getFlutterEventRegistry() {
    return sFlutterEventRegistry;
  }

  public static @NonNull FlutterExceptionHandler getFlutterExceptionHandler() {
    return sFlutterExceptionHandler;
  }

  public static @Nullable IFlutterModuleRegistry getFlutterModuleRegistry() {
    return sFlutterModuleRegistry;
  }

  public static @Nullable IFlutterPluginRegistry getFlutterPluginRegistry() {
    return sFlutterPluginRegistry;
  }

  public static @NonNull IFlutterRequestHandler getFlutterRequestHandler() {
    // Returns the field as set; it stays null until setFlutterRequestHandler is called.
    return sFlutterRequestHandler;
  }

  public static @Nullable IFlutterShellArgsRegistry getFlutterShellArgsRegistry() {
    return sFlutterShellArgsRegistry;
  }

  public static @NonNull IFlutterStatisticsReport getFlutterStatisticsReport() {
    return Assertions.assertNotNull(sFlutterStatisticsReport, "HYFlutter.setFlutterStatisticsReport must be call");
  }

  public static @Nullable HYFlutterView.RenderingProgressCoverCreator getRenderingProgressCoverCreator() {
    return sRenderingProgressCoverCreator;
  }

  public static @NonNull MethodChannel.Result getResultHandler() {
    return sResultHandler;
  }

  public static void initialize(@NonNull final Application application) {
    // Stored first so that getApplication already works while a posted initialization is still
    // pending.
    sApplication = application;
    HYFLog.info(TAG, "HYFlutter.initialize");
    // FlutterMain.startInitialization has to run on the main thread, so a call from a background
    // thread posts it to the main handler instead; in that case initialize returns before engine
    // initialization has started.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      FlutterMain.startInitialization(application);
      HYFLog.info(TAG, "FlutterMain.startInitialization");
    } else {
      ThreadCenter.mainHandler().post(new Runnable() {
        @Override
        public void run() {
          FlutterMain.startInitialization(application);
          HYFLog.info(TAG, "FlutterMain.startInitialization");
        }
      });
    }
  }

  public static void setFlutterActivity(@NonNull Class<? extends Activity> activity) {
    sFlutterActivity = activity;
  }

  public static void setFlutterEventRegistry(@NonNull IFlutterEventRegistry registry) {
    sFlutterEventRegistry = registry;
  }

  public static void setFlutterExceptionHandler(@NonNull FlutterExceptionHandler exceptionHandler) {
    sFlutterExceptionHandler = exceptionHandler;
  }

  public static void setFlutterModuleRegistry(@NonNull IFlutterModuleRegistry registry) {
    sFlutterModuleRegistry = registry;
  }

  public static void setFlutterPluginRegistry(@NonNull IFlutterPluginRegistry registry) {
    sFlutterPluginRegistry = registry;
  }

  public static void setFlutterRequestHandler(@NonNull IFlutterRequestHandler requestHandler) {
    sFlutterRequestHandler = requestHandler;
  }

  public static void setFlutterShellArgsRegistry(@NonNull IFlutterShellArgsRegistry registry) {
    sFlutterShellArgsRegistry = registry;
  }

  public static void setFlutterStatisticsReport(@NonNull IFlutterStatisticsReport report) {
    sFlutterStatisticsReport = report;
  }

  public static void setRenderingProgressCoverCreator(@NonNull HYFlutterView.RenderingProgressCoverCreator creator) {
    sRenderingProgressCoverCreator = creator;
  }

  public static void setResultHandler(@NonNull MethodChannel.Result result) {
    sResultHandler = result;
  }
}
