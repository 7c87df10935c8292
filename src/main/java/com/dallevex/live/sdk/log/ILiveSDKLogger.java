/*
 * Declares a logging contract with verbose, debug, info, warn and error levels, each taking a bare
 * message, an Object tag with a message, or a tag with a format string and varargs arguments;
 * debug and error also accept a Throwable, and getLogPath returns a String.
 */
package com.dallevex.live.sdk.log;

public interface ILiveSDKLogger {
    void debug(String msg);

    void debug(String msg, Throwable throwable);

    void debug(Object tag, String msg);

    void debug(Object tag, String format, Object... args);

    void error(String msg);

    void error(String msg, Throwable throwable);

    void error(Object tag, String msg);

    void error(Object tag, String format, Object... args);

    String getLogPath();

    void info(String msg);

    void info(Object tag, String msg);

    void info(Object tag, String format, Object... args);

    void verbose(String msg);

    void verbose(Object tag, String msg);

    void verbose(Object tag, String format, Object... args);

    void warn(String msg);

    void warn(Object tag, String msg);

    void warn(Object tag, String format, Object... args);
}
