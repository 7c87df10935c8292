package com.duowan.auk.util;

import android.content.Context;

/**
 * L 的日志实现，由接入方通过 L.setLogger 提供
 */
public interface ILogger {

    void init(Context context, String fileDirectory, boolean isDebug);

    void uncaughtException(Throwable throwable);

    String getLogPath();

    void flushToDisk();

    boolean isLogLevelEnabled(int level);

    boolean isLogEnable();

    void setLogEnable(boolean enable);

    void verbose(Object tag, String msg, Object... args);

    void debug(Object tag, String msg, Object... args);

    void info(Object tag, String msg, Object... args);

    void warn(Object tag, String msg, Object... args);

    void error(Object tag, String msg, Object... args);

    void verbose(Object tag, String msg);

    void debug(Object tag, String msg);

    void info(Object tag, String msg);

    void warn(Object tag, String msg);

    void error(Object tag, String msg);

    void verbose(String msg);

    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);

    void debug(Object tag, Throwable throwable);

    void error(Object tag, Throwable throwable);

    void debug(String msg, Throwable throwable);

    void error(String msg, Throwable throwable);

    void setMaxFileSize(int maxSize);

    void setMaxFileCount(int maxCount);

    void setWrapperCount(int maxCount);

    void setLogLevel(int logLevel);

    void setSysLogEnabled(boolean enable);
}
