/*
 * Carries the app id, the log and crash directories, the log file name prefix and suffix, the
 * device type and a debug flag. The default crash directory is built in a field initializer from
 * external storage and MTPApi.CONTEXT's application package name. That initializer runs in every
 * constructor, so MTPApi.CONTEXT must be set before any instance is created, even when the crash
 * directory is overridden.
 */
package com.dallevex.mtp.feedback.api;

import android.os.Environment;

import com.dallevex.mtp.api.MTPApi;

public class FeedbackInitInfo {

    public static final String DEVICE_TYPE_PHONE = "2";
    public static final String DEVICE_TYPE_PAD = "3";

    public String appId;
    public String logDirectory;

    /**
     * Defaults to the phone type; DEVICE_TYPE_PAD is the other constant given.
     */
    public String deviceType = DEVICE_TYPE_PHONE;

    //默认目录
    public String crashDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
            + MTPApi.CONTEXT.getApplication().getPackageName() + "/crash";
    /**
     * With the defaults, log files are expected to be named like logs-<middle>.xlog.
     */
    public String logNamePrefix = "logs-";
    public String logNameSuffix = ".xlog";

    public boolean isDebug;

    public FeedbackInitInfo(String appId, String logDirectory) {
        this.appId = appId;
        this.logDirectory = logDirectory;
    }

    public FeedbackInitInfo(String appId, String logDirectory, String logNamePrefix, String logNameSuffix) {
        this.appId = appId;
        this.logDirectory = logDirectory;
        this.logNamePrefix = logNamePrefix;
        this.logNameSuffix = logNameSuffix;
    }

    public FeedbackInitInfo(String appId, String logDirectory, String crashDirectory, String logNamePrefix, String logNameSuffix) {
        this.appId = appId;
        this.logDirectory = logDirectory;
        this.crashDirectory = crashDirectory;
        this.logNamePrefix = logNamePrefix;
        this.logNameSuffix = logNameSuffix;
    }

    /**
     * Leaves appId and logDirectory null until they are assigned.
     */
    public FeedbackInitInfo() {
    }
}
