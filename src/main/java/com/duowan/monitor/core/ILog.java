package com.duowan.monitor.core;

/**
 * Where the monitor SDK writes its own debug and error messages (set with MonitorSDK.setLog).
 */
public interface ILog {
    void d(String tag, String msg, Throwable e);

    void e(String tag, String msg, Throwable e);
}
