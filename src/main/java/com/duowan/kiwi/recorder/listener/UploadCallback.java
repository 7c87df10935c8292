/*
 * Reports each stage of uploading a file, keyed by its path: start, progress, finish with
 * duration, failure or cancellation.
 */
package com.duowan.kiwi.recorder.listener;

public interface UploadCallback {

    void onUploadStarted(String path);

    void onUploadProgress(String path, int progress);

    void onUploadFinished(String path, long duration);

    void onUploadFailed(String path);

    void onUploadCancelled(String path);
}
