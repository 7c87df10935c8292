/*
 * Callback contract for an upload's lifecycle: init reports the file md5 with its vid, then come
 * progress, finish with vstatus, or error with code, tag and message; cancel and stop are keyed by
 * the source vid.
 */
package com.dallevex.sdk.upload;

/**
 * 上传请求响应的回调
 */
public interface UploadResponse {

    /**
     * 查询文件的上传进度
     */
    void onQueryProgress(String vid, int progress);

    public void onUploadInit(String fmd5, String vid);

    public void onProgress(String fname, int progress);

    public void onFinish(String fname, int vstatus, String vid);

    public void onError(String srcVid, String fmd5,  int errCode, int tag, String errMsg);

    public void onCancel(String srcVid);

    /**
     * 文件上传停止
     */
    public void onStop(String srcVid);
}
