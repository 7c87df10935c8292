/*
 * Forwards download library log calls to MTPApi.LOGGER and prefixes each tag with a bracketed
 * level label; debug and info both go to info and differ only by that prefix.
 */
package com.dallevex.dynamicres.impl.download;

import com.dallevex.downloadmanager.config.ILogger;
import com.dallevex.mtp.api.MTPApi;

/**
 * 下载库日志输出到 MTPApi.LOGGER
 **/
public class DynamicResLogLogger implements ILogger {
    @Override
    public void d(String tag, String msg) {
        MTPApi.LOGGER.info("[download-debug]" + tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        MTPApi.LOGGER.error("[download-error]" + tag, msg);
    }

    @Override
    public void flushToDisk() {
        MTPApi.LOGGER.flushToDisk();
    }

    @Override
    public void i(String tag, String msg) {
        MTPApi.LOGGER.info("[download-info]" + tag, msg);
    }

    /**
     * Same pattern at warn level, with its own prefix.
     */
    public void w(String tag, String msg) {
        MTPApi.LOGGER.warn("[download-warn]" + tag, msg);
    }
}
