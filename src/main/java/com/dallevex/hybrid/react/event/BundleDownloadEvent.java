/*
 * Event data describing the result of a bundle download for one HYRNAppBundleConfig, with a status
 * code and start and end values.
 */
package com.dallevex.hybrid.react.event;

import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

/**
 * bundle下载完成广播
 */
public class BundleDownloadEvent {
    /**
     * This status is used by constructors that take no status; ERR_CODE_DOWNLOADER and ERR_CODE_IO
     * are the other codes defined here.
     */
    public static final int ERR_CODE_NONE = -1;
    public static final int ERR_CODE_DOWNLOADER = 1;
    public static final int ERR_CODE_IO = 2;

    public int status;
    public boolean success;
    public HYRNAppBundleConfig config;
    public long start;
    public long end;

    /**
     * Each shorter constructor delegates to the five-argument one, which defaults status to
     * ERR_CODE_NONE and start and end to 0.
     */
    public BundleDownloadEvent(boolean isSuccess, HYRNAppBundleConfig config) {
        this(ERR_CODE_NONE, isSuccess, config, 0, 0);
    }

    @Override
    public String toString() {
        // start and end are left out of this text.
        return "status=" + status + ",success=" +success +",config="+config;
    }
    public BundleDownloadEvent(int status, boolean isSuccess, HYRNAppBundleConfig config) {
        this(status, isSuccess, config, 0, 0);
    }


    public BundleDownloadEvent(boolean isSuccess, HYRNAppBundleConfig config, long start, long end) {
        this(ERR_CODE_NONE, isSuccess, config, start, end);
    }

    public BundleDownloadEvent(int status, boolean isSuccess, HYRNAppBundleConfig config, long start, long end) {
        this.status = status;
        this.success = isSuccess;
        this.config = config;
        this.start = start;
        this.end = end;
    }
}
