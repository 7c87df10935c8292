/*
 * Adapts the download library's ILogger to KLog, prefixing each tag with its level in brackets.
 * Debug messages go to KLog.info, so they are written at info level, and flushToDisk passes
 * straight through.
 */
package com.duowan.kiwi.services.newdownloadservice;

import com.duowan.ark.util.KLog;
import com.dallevex.downloadmanager.config.ILogger;

public class KLogLogger implements ILogger {
    @Override
    public void d(String tag, String msg) {
        KLog.info("[download-debug]" + tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        KLog.error("[download-error]" + tag, msg);
    }

    @Override
    public void flushToDisk() {
        KLog.flushToDisk();
    }

    @Override
    public void i(String tag, String msg) {
        KLog.info("[download-info]" + tag, msg);
    }

    public void w(String tag, String msg) {
        KLog.warn("[download-warn]" + tag, msg);
    }
}
