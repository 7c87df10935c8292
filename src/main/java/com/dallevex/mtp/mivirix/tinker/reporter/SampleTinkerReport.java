package com.dallevex.mtp.mivirix.tinker.reporter;

import com.dallevex.mtp.api.MTPApi;

/**
 * Turns Tinker load/apply events into numeric keys for the registered Reporter; without a
 * reporter the events are dropped.
 */
public class SampleTinkerReport {

    public static final int KEY_APPLIED = 5;
    public static final int KEY_LOADED = 6;
    public static final int KEY_CRASH_FAST_PROTECT = 7;
    public static final int KEY_CRASH_CAUSE_XPOSED = 8;
    public static final int KEY_APPLY_WITH_RETRY = 10;
    public static final int KEY_APPLIED_UPGRADE = 100;
    public static final int KEY_APPLIED_UPGRADE_FAIL = 101;
    public static final int KEY_APPLIED_EXCEPTION = 120;
    public static final int KEY_APPLIED_PACKAGE_CHECK = 150;
    public static final int KEY_LOADED_EXCEPTION = 250;
    public static final int KEY_LOADED_MISMATCH = 300;
    public static final int KEY_LOADED_MISSING = 350;
    public static final int KEY_LOADED_PACKAGE_CHECK = 400;
    public static final int KEY_LOADED_INFO_CORRUPTED = 450;
    public static final int KEY_LOADED_INTERPRET = 460;
    public static final int KEY_LOADED_LISTENER_FAIL = 500;

    public interface Reporter {
        void onReportKey(int key);

        void onReportMessage(String message);
    }

    private static Reporter reporter;

    public static void setReporter(Reporter r) {
        reporter = r;
    }

    private static void report(int key) {
        if (reporter != null) {
            reporter.onReportKey(key);
        }
    }

    private static void reportMessage(String message) {
        if (reporter != null) {
            reporter.onReportMessage(message);
        }
    }

    public static void onFastCrashProtect() {
        report(KEY_CRASH_FAST_PROTECT);
    }

    public static void onXposedCrash() {
        report(KEY_CRASH_CAUSE_XPOSED);
    }

    public static void onLoaded(long cost) {
        MTPApi.LOGGER.info("mivirix", "patch loaded, cost: " + cost);
        report(KEY_LOADED);
    }

    public static void onLoadException(Throwable e, int errorCode) {
        // errorCode is negative in Tinker's ShareConstants, so the key stays above the base.
        report(KEY_LOADED_EXCEPTION - errorCode);
        reportMessage("load exception, code: " + errorCode + ", " + e);
    }

    public static void onLoadFileMd5Mismatch(int fileType) {
        report(KEY_LOADED_MISMATCH + fileType);
    }

    public static void onLoadFileNotFound(int fileType) {
        report(KEY_LOADED_MISSING + fileType);
    }

    public static void onLoadInterpret(int type, Throwable e) {
        report(KEY_LOADED_INTERPRET + type);
        if (e != null) {
            reportMessage("load interpret, type: " + type + ", " + e);
        }
    }

    public static void onLoadPackageCheckFail(int errorCode) {
        report(KEY_LOADED_PACKAGE_CHECK - errorCode);
    }

    public static void onLoadPatchInfoCorrupted() {
        report(KEY_LOADED_INFO_CORRUPTED);
    }

    public static void onPatchRetryLoad() {
        report(KEY_APPLY_WITH_RETRY);
    }

    public static void onLoadPatchListenerReceiveFail(int returnCode) {
        report(KEY_LOADED_LISTENER_FAIL - returnCode);
    }

    public static void onApplied(boolean success) {
        report(KEY_APPLIED);
        report(success ? KEY_APPLIED_UPGRADE : KEY_APPLIED_UPGRADE_FAIL);
    }

    public static void onApplyPackageCheckFail(int errorCode) {
        report(KEY_APPLIED_PACKAGE_CHECK - errorCode);
    }

    public static void onApplyException(Throwable e) {
        report(KEY_APPLIED_EXCEPTION);
        reportMessage("apply exception: " + e);
    }
}
