/*
 * Describes a runnable upload job whose paused, canceled, finished and success states can be
 * polled. Its nested listener receives the job's per-cid progress, size, error, success and cancel
 * events.
 */
package com.duowan.kiwi.recorder.upload;

public interface UploadTask extends Runnable {

    public interface OnUploadListener {
        public void onProgress(String cid, int percent);

        public void onError(String cid, int error, String msg);

        public void onSize(String cid, long size);

        public void onSuccess(String cid, String vid, int state, int deny, String detail);

        public void onCancel(String cid);
    }

    public boolean isPaused();

    public boolean isCanceled();

    public boolean isFinished();

    public boolean isSuccess();

    public void start();

    @Override
    public void run();

}
