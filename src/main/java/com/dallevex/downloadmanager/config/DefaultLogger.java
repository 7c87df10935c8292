/*
 * Logger that drops debug, info, warning and flush calls and sends only error messages to
 * Android's Log.e.
 */
package com.dallevex.downloadmanager.config;

import android.util.Log;

public class DefaultLogger implements ILogger {
    @Override
    public void d(String tag, String msg) {
    }

    @Override
    public void i(String tag, String msg) {
    }

    /**
     * ILogger declares no w, so this method is reachable only through a DefaultLogger reference.
     */
    public void w(String tag, String msg) {
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void flushToDisk() {
    }
}
