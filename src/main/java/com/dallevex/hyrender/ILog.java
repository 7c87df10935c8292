/*
 * Logging sink with info, debug, error and warn levels, each taking a tag and a message.
 */
package com.dallevex.hyrender;

public interface ILog {
    void info(String TAG, String info);
    void debug(String TAG, String info);
    void error(String TAG, String info);
    void warn(String TAG, String info);
}
