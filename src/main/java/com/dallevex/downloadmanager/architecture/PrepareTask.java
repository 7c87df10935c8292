package com.dallevex.downloadmanager.architecture;

import com.dallevex.downloadmanager.DownloadException;

/**
 * Step before the download: cache lookup, delay, and a probe of size, range support and redirect.
 */
public interface PrepareTask {

    void pause();

    void cancel();

    boolean isPaused();

    boolean isCanceled();

    interface OnPrepareListener {
        /** The prepare step was paused. */
        void onPrepared();

        /** The prepare step was canceled. */
        void onPrepareStarted();

        /** The download waits delayMs before connecting. */
        void onLengthKnown(long delayMs);

        void onConnecting();

        /** Connected: connect time, file size, whether ranges are used, and the redirect url or null. */
        void onPrepareResult(long connectTime, long length, boolean acceptRange, String redirectUrl);

        /** A valid local cache of length bytes is used instead of downloading. */
        void onSizeKnown(long length);

        void onConnectFailed(DownloadException e);
    }
}
