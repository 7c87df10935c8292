package com.dallevex.downloadmanager;

/**
 * Download failure. errorCode is the task state it ends in (-106 paused, -107 canceled, -108
 * failed); statusCode is the detailed code reported to callers as "statusCode".
 */
public class DownloadException extends Exception {

    public static final DownloadException UNKNOWN_EXCEPTION = new DownloadException(-108, -1, "unknown exception");

    public final int errorCode;
    public final int statusCode;
    public final String errorMessage;

    public DownloadException(int errorCode, int statusCode, String errorMessage) {
        this(errorCode, statusCode, errorMessage, null);
    }

    public DownloadException(int errorCode, int statusCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
