package com.duowan.base.uploadlog.api;

/**
 * The maker's log-upload library's progress callback (not in the tree): how a feedback with its
 * logs goes, as the feedback senders report it.
 */
public interface IProgressListener {
    void onStart();

    /** A file to pack beside the logs; none by default. */
    default String getExtraFile() {
        return null;
    }

    default void onStartUpload() {
    }

    void onComplete();

    void onFail();

    void onProgress(long current, long total);
}
