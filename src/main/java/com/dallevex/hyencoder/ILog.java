/*
 * Logging sink with one method per severity taking a tag and a message, and an error form that
 * also takes a Throwable.
 */
package com.dallevex.hyencoder;

public interface ILog {
    void verbose(String tag, String msg);

    void info(String tag, String msg);

    void debug(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);
}
