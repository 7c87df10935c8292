package com.dallevex.mint.common.logutils;

/**
 * The media SDK's (mint) logger interface, which the app hands to LogHelper2 (not in the tree).
 */
public interface IMintLogger {
    void debug(Object targetObject, String format, Object... args);

    void error(Object targetObject, String msg, Object... args);

    void info(Object targetObject, String format, Object... args);

    void verbose(Object targetObject, String format, Object... args);

    void warn(Object targetObject, String format, Object... args);

    void debug(Object targetObject, String msg);

    void error(Object targetObject, String msg);

    void info(Object targetObject, String msg);

    void warn(Object targetObject, String msg);

    void error(String msg);

    void info(String msg);

    void error(String msg, Throwable t);
}
