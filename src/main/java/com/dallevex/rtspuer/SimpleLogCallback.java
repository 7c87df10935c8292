/*
 * Forwards each native library log line to LogHelper2 at info level, under its own tag.
 */
package com.dallevex.rtspuer;

import app.core.LogHelper2;

/**
 * 打印库的log日志
 */
public class SimpleLogCallback implements LogCallback {

    public String TAG = "Rtspuser_log";

    @Override
    public void onLogCallback(String log) {
        LogHelper2.info(TAG, log);
    }

}
