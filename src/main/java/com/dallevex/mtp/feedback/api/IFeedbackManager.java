/*
 * Defines the feedback service. init takes a callback that provides the user and device data. The
 * sendFeedback overloads take text, image and attachment paths, or a parameter map, and report
 * results through an IProgressListener. The setters configure the log file list, log time span,
 * speed rate, custom logs and the executor.
 */
package com.dallevex.mtp.feedback.api;

import java.util.Map;
import java.util.concurrent.Executor;

public interface IFeedbackManager {

    /**
     * Type names for the two kinds of files, log and dump.
     */
    String FILE_TYPE_LOG = "log";
    String FILE_TYPE_DUMP = "dump";

    void init(FeedbackInitCallback callback);
    void sendFeedback(String subtitle, String content, String imagePaths, String attachmentPaths, IProgressListener progressListener);
    void sendFeedback(String subtitle, String content, String imagePaths, int logType, String attachmentPaths, IProgressListener progressListener);
    void sendFeedback(Map<String, String> params, boolean uploadLog, int logType, String localImagePaths, IProgressListener progressListener);
    void queryIsNeedUploadLog();
    void addExperimentData(Map<String, String> dataMap);
    void setFileListCallback(IFeedbackFileListCallback callback);
    void setLogFileTimeLength(long timeLength);
    void setSpeedRate(int speedRate);
    void setCustomLogs(IGetLog getLog);
    void setExecutor(Executor executor);
}
