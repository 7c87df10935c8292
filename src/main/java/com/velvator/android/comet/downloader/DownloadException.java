/*
 * Carries the HTTP status code and retry count of a failed download. Both stay -1 when a
 * constructor without them is used.
 */
package com.velvator.android.comet.downloader;

public class DownloadException extends Exception {
    public int statusCode = -1;
    public int retryCount = -1;

    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

    public DownloadException(String msg, int statusCode, int retryCount) {
        super(msg);
        this.statusCode = statusCode;
        this.retryCount = retryCount;
    }

    public DownloadException(String msg, Throwable throwable, int statusCode, int retryCount) {
        super(msg, throwable);
        this.statusCode = statusCode;
        this.retryCount = retryCount;
    }
}
