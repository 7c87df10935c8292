package com.duowan.kiwi.base.upload.listener;

import com.duowan.kiwi.base.upload.data.UploadRequest;

/**
 * The callback to get the status of the upload task
 */

public interface UploadCallback {
    /**
     * 初始化完成函数
     * @param taskId
     * @param request
     */
    void onUploadInit(String taskId, UploadRequest request);

    /**
     * Reports the progress of the upload task.
     * @param taskId The task id of this upload task
     * @param percentage The current percentage of this upload task
     */
    void onProgress(String taskId, int percentage);

    /**
     * 上传完成调用
     *
     * @param taskId  The task id of this upload task.
     * @param success True if the upload is successful, or false otherwise.
     */
    void onFinish(String taskId, UploadRequest request, boolean success);

    /**
     * Called as soon as an Error is found.
     *
     * @param taskId  The task id of this upload task.
     * @param type    The error type.
     * @param code    The error code.
     * @param msg     The specific error message.
     * @param isAbort Whether the upload task is aborted.
     */
    void onError(String taskId, UploadRequest request, int type, int code, String msg, boolean isAbort);
}
