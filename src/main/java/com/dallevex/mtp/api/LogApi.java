package com.dallevex.mtp.api;

/**
 * MTP 日志接口，由宿主注入实现（见 MTPApi.setLogger）
 */
public interface LogApi {

    void verbose(String msg);

    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);

    void fatal(String msg);

    void verbose(Object tag, String msg);

    void debug(Object tag, String msg);

    void info(Object tag, String msg);

    void warn(Object tag, String msg);

    void error(Object tag, String msg);

    void fatal(Object tag, String msg);

    void verbose(Object tag, String format, Object... args);

    void debug(Object tag, String format, Object... args);

    void info(Object tag, String format, Object... args);

    void warn(Object tag, String format, Object... args);

    void error(Object tag, String format, Object... args);

    void fatal(Object tag, String format, Object... args);

    void verbose(Object tag, String msg, Throwable t);

    void debug(Object tag, String msg, Throwable t);

    void info(Object tag, String msg, Throwable t);

    void warn(Object tag, String msg, Throwable t);

    void error(Object tag, String msg, Throwable t);

    void fatal(Object tag, String msg, Throwable t);

    void verbose(Object tag, Throwable t);

    void debug(Object tag, Throwable t);

    void info(Object tag, Throwable t);

    void warn(Object tag, Throwable t);

    void error(Object tag, Throwable t);

    void fatal(Object tag, Throwable t);

    void uncaughtException(Throwable t);

    void flushToDisk();

    boolean isLogLevelEnabled(int level);
}
