/*
 * Describes one upload job as a Runnable, so it can be handed to a thread or executor, with stop,
 * cancel and query as outside controls and four predicates for its state. OnUploadListener has the
 * same seven callbacks as Uploader.OnUploaderListener, without the executor accessor.
 */
package com.dallevex.sdk.upload;

public interface UploadTask extends Runnable {
    /**
     * 停止上传
     */
    public void stop();

    public void cancel();

    /**
     * 是否终止，挂起或取消
     */
    public boolean isCanceled();

    public boolean isComplete();

    /**
     * 判断是否已经失败
     */
    public boolean isFailed();

    public boolean isUploading();

    /**
     * 查询上传进度
     */
    public void query();

    /**
     * 上传文件的回调事件
     */
    public interface OnUploadListener {
        void onUploadInit(String fmd5, String vid);

        void onProgress(String vid, int progress);

        void onFinish(String vid, int vstatus, String fmd5);

        void onError(String fname, String fmd5, int errCode, int tag, String errMsg);

        void onCancel(String vid, String fmd5);

        void onStop(String vid);

        void onQueryProgress(String vid, int progress);

    }
}
