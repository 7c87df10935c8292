/*
 * Logs each custom error report through KLog, then forwards the same arguments to the matching
 * static CrashProxy.reportCustomError overload. The three overloads share type, name, reason and
 * stack list and differ only in the last argument: none, a list of log files, or a log-upload
 * flag.
 */
package com.duowan.kiwi.crashreport;

import com.duowan.ark.util.KLog;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.List;

@Service
public class CrashProxyService extends AbsXService implements ICrashProxy {
    public static final String TAG = "CrashProxyService";

    /**
     * Arguments are passed on unchanged, so a null goes straight to CrashProxy.
     */
    public void reportCustomError(String errorType, String errorName, String errorReason, List<String> stackArray) {
        KLog.info(TAG, "reportCustomError, errorType %s, errorName %s, errorReason %s, stackArray %s",
                errorType, errorName, errorReason, stackArray);
        CrashProxy.reportCustomError(errorType, errorName, errorReason, stackArray);
    }

    public void reportCustomError(String errorType, String errorName, String errorReason, List<String> stackArray, List<String> logFileList) {
        KLog.info(TAG, "reportCustomError, errorType %s, errorName %s, errorReason %s, stackArray %s, logFileList %s",
                errorType, errorName, errorReason, stackArray, logFileList);
        CrashProxy.reportCustomError(errorType, errorName, errorReason, stackArray, logFileList);
    }

    public void reportCustomError(String errorType, String errorName, String errorReason, List<String> stackArray, boolean logUploadOn) {
        KLog.info(TAG, "reportCustomError, errorType %s, errorName %s, errorReason %s, stackArray %s, logUploadOn %s",
                errorType, errorName, errorReason, stackArray, logUploadOn);
        CrashProxy.reportCustomError(errorType, errorName, errorReason, stackArray, logUploadOn);
    }
}
