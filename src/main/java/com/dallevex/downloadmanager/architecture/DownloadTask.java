package com.dallevex.downloadmanager.architecture;

import com.dallevex.downloadmanager.DownloadException;

/**
 * Fetches one range of the file (or the whole file) into the temp file.
 */
public interface DownloadTask {

    void pause();

    void cancel();

    boolean isPaused();

    boolean isCanceled();

    boolean isComplete();

    boolean isFailed();

    interface OnDownloadListener {
        void onProgress(long finished, long total);

        void onFinished(boolean fromCache, int tryCount);

        void onError(DownloadException e, int tryCount);

        /** The task was paused. */
        void onStateChanged(int tryCount);

        /** The task was canceled. */
        void onRetry(int tryCount);
    }
}
