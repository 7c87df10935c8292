/*
 * A runnable unit of upload work that can be cancelled and queried for its state, with a listener
 * for progress, finish, cancel, error and init events.
 */
package com.duowan.kiwi.base.upload.impl.upload;

public interface UploadTask extends Runnable {

    void cancel();

    /**
     * 当前是否正在上传
     * @return true 上传中
     *          false 上传失败，成功，取消。。。
     */
    boolean isUploading();

    boolean isCanceled();

    boolean isFailed();
    boolean isComplete();

    interface OnUploadListener{
        /**
         * 取消上传
         */
        void onCancel(String key);

        /**
         * 上传进度
         */
        void onProgress(String key, int progress);

        /**
         * 上传成功
         */
        void onFinish(String key, int statusCode, String vid, String path);

        void onError(String key, String fileID, int errorCode, int httpCode, String errorMsg);

        /**
         * UploadResponse.onUploadInit receives this same long under the name fileID.
         */
        void onUploadInit(String key, long time);
    }
}
