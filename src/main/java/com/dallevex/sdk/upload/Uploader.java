/*
 * Upload controller contract: start and query take an UploadParam, cancel has a no-argument form
 * and one for a single UploadParam, and four predicates report the current state.
 */
package com.dallevex.sdk.upload;

import java.util.concurrent.ExecutorService;

public interface Uploader {

    void start(UploadParam param);

    void stop();

    void cancel();

    /**
     * 取消一个上传
     */
    void cancel(UploadParam param);

    boolean isUploading();

    boolean isComplete();

    boolean isCanceled();

    boolean isFailed();

    void query(UploadParam param);

    public interface OnUploaderListener {
        /**
         * Besides receiving events, the listener supplies the ExecutorService, so the caller
         * decides which executor is handed over.
         */
        ExecutorService getExecutorService();

        void onUploadInit(String fmd5, String vid);

        void onProgress(String vid, int progress);

        void onFinish(String vid, int vstatus, String fmd5);

        void onError(String vid, String fmd5, int errCode, int tag, String errMsg);

        void onCancel(String vid, String fmd5);

        void onStop(String vid);

        void onQueryProgress(String vid, int progress);
    }

}
