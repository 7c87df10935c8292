/*
 * Logging contract with debug, info and error levels plus a flush call.
 */
package com.dallevex.downloadmanager.config;

public interface ILogger {
    void d(String tag, String msg);
    void i(String tag, String msg);
    void e(String tag, String msg);
    void flushToDisk();
}
