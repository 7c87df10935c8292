/*
 * Describes an uploader that is handed an UploadTask, started and polled for state. Its listener
 * supplies an ExecutorService and receives per-cid upload events.
 */
package com.duowan.kiwi.recorder.upload;

import java.util.concurrent.ExecutorService;

public interface Uploader {

    public void start();

    public void setTask(UploadTask task);

    public boolean isPaused();

    public boolean isCanceled();

    public boolean isFinished();

    public boolean isSuccess();

    public interface OnUploaderListener {
        public ExecutorService getExecutor();

        public void onProgress(String cid, int percent);

        public void onError(String cid, int error, String msg);

        public void onSize(String cid, long size);

        /**
         * Takes deny before state, the reverse order of the other success callbacks.
         */
        public void onSuccess(String cid, String url, int deny, int state, String detail);

        public void onCancel(String cid);
    }
}
