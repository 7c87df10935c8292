/*
 * Routes SDK logging through one replaceable ILogger held in a static field, and each static
 * method forwards its arguments to whatever logger setLogger last installed, starting with the
 * Android-backed default. The default prefixes messages with "[Flutter]" and writes only
 * error-level output to Logcat.
 */
package com.dallevex.hybrid.flutter;

import android.util.Log;

import androidx.annotation.NonNull;

public class HYFLog {

  public interface ILogger {
    void debug(String tag, String format, Object... args);

    void error(String tag, String format, Object... args);

    void info(String tag, String format, Object... args);

    void print(int priority, String tag, String msg);
  }

  public static final String FLUTTER_TAG = "[Flutter]";

  public static final ILogger ANDROID_LOGGER = new ILogger() {

    @Override
    public void debug(String tag, String format, Object... args) {
      if (args != null) {
        try {
          String.format(FLUTTER_TAG + format, args);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    public void error(String tag, String format, Object... args) {
      // The tag prefix is added only when args is non-null; if String.format throws, for example
      // when "%d" is given a string, the stack trace is printed and the unformatted text is logged
      // instead.
      if (args != null) {
        try {
          format = String.format(FLUTTER_TAG + format, args);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      Log.e(tag, format);
    }

    @Override
    public void info(String tag, String format, Object... args) {
      if (args != null) {
        try {
          String.format(FLUTTER_TAG + format, args);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    public void print(int priority, String tag, String msg) {
      msg = FLUTTER_TAG + msg;
      // Verbose, debug, info and warn priorities are dropped, and any other value, such as
      // Log.ERROR or Log.ASSERT, goes to Log.e.
      switch (priority) {
        case Log.VERBOSE:
        case Log.DEBUG:
        case Log.INFO:
        case Log.WARN:
          break;
        default:
          Log.e(tag, msg);
          break;
      }
    }
  };

  /**
   * Every static method below reads this field, so a logger installed by setLogger replaces the
   * output for all callers at once.
   */
  public static ILogger sLogger = ANDROID_LOGGER;

  public static void debug(String tag, String format, Object... args) {
    sLogger.debug(tag, format, args);
  }

  public static void error(String tag, String format, Object... args) {
    sLogger.error(tag, format, args);
  }

  public static void info(String tag, String format, Object... args) {
    sLogger.info(tag, format, args);
  }

  public static void print(int priority, String tag, String msg) {
    sLogger.print(priority, tag, msg);
  }

  public static void setLogger(@NonNull ILogger logger) {
    sLogger = logger;
  }
}
