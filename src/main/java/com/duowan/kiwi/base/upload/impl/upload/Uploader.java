/*
 * Contract between UploadManager and a per-key upload worker. The manager starts, cancels and
 * polls the worker through isUploading, and the worker reports results back through
 * OnUploaderListener. The worker also takes the thread pool it runs on from that listener.
 */
package com.duowan.kiwi.base.upload.impl.upload;

import java.util.concurrent.ExecutorService;

import app.core.VideoInfoHolder;

public interface Uploader {

    void startUpload(VideoInfoHolder ht);

    void cancel();

    boolean isUploading();

    interface OnUploaderListener {
        /**
         * 上传进度
         */
        void onProgress(String key, int progress);

        /**
         * 上传任务使用的线程池
         */
        ExecutorService getExecutorService();

        /**
         * 上传成功
         */
        void onFinish(String key,int statusCode, String vid,String path);

        /**
         * 取消上传
         */
        void onCancel(String key);

        void onError(String key, String fileID, int errorCode, int httpCode, String errorMsg);

        void onUploadInit(String key, long time);
    }
}
