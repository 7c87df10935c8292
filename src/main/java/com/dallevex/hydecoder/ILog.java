/*
 * Logging contract with one method per severity, plus an error variant that carries a Throwable.
 */
package com.dallevex.hydecoder;

public interface ILog {
    void verbose(String TAG, String msg);
    void info(String TAG, String msg);
    void debug(String TAG, String msg);
    void warn(String TAG, String msg);
    void error(String TAG, String msg);
    void error(String TAG, String msg, Throwable tr);
}
