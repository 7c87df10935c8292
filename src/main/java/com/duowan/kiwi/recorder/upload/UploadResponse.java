/*
 * Declares the callbacks an upload reports per cid: progress percent, error code and message,
 * size, success details and cancellation.
 */
package com.duowan.kiwi.recorder.upload;

public interface UploadResponse {

    public void onProgress(String cid, int percent);

    public void onError(String cid, int error, String msg);

    public void onSize(String cid, long size);

    public void onSuccess(String cid, String vid, int state, int deny, String detail);

    public void onCancel(String cid);

}
