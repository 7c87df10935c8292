/*
 * Callbacks through which UploadManager reports each upload's progress, success, cancellation,
 * error and init to its owner, keyed as the uploader reports them.
 */
package com.duowan.kiwi.base.upload.impl.upload;

public interface UploadResponse {
    /**
     * 上传进度
     */
    void onProgress(String key, int progress);

    /**
     * 上传成功
     */
    void onFinish(String key,  int statusCode, String vid, String path);

    /**
     * 取消上传
     */
    void onCancel(String key);


    void onError(String md5, String fileID, int errorCode, int httpCode, String errorMsg);

    void onUploadInit(String key,long fileID);
}
