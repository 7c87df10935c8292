package com.dallevex.live.sdk.log;

/**
 * Logging contract for the SDK; the Object-first overloads take a tag or owner object, and the
 * varargs variants take format arguments for the message string.
 */
public interface ILiveSDKLogger {
    void debug(String str);

    void debug(String str, Throwable th);

    void debug(Object obj, String str);

    void debug(Object obj, String str, Object... objArr);

    void error(String str);

    void error(String str, Throwable th);

    void error(Object obj, String str);

    void error(Object obj, String str, Object... objArr);

    /**
     * Returns where the implementation writes its log output.
     */
    String getLogPath();

    void info(String str);

    void info(Object obj, String str);

    void info(Object obj, String str, Object... objArr);

    void verbose(String str);

    void verbose(Object obj, String str);

    void verbose(Object obj, String str, Object... objArr);

    void warn(String str);

    void warn(Object obj, String str);

    void warn(Object obj, String str, Object... objArr);
}
