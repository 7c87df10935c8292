/*
 * A checked exception that carries a numeric errorCode and an errorMessage alongside the standard
 * message and cause.
 */
package com.duowan.live.upgrade.multithreaddownload;

public class DownloadException extends Exception {

    public int errorCode;

    public String errorMessage;

    public DownloadException() {

    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public DownloadException(String message) {
        super(message);
        this.errorMessage = message;
    }

    /**
     * Chains to the message-only constructor, so errorMessage equals getMessage(). Constructors
     * without a code leave errorCode at 0.
     */
    public DownloadException(int code, String message) {
        this(message);
        this.errorCode = code;
    }

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
        this.errorMessage = message;
    }

    public DownloadException(int code, String message, Throwable cause) {
        this(message, cause);
        this.errorCode = code;
    }

    /**
     * Leaves errorMessage null, even though getMessage() returns text derived from the cause.
     */
    public DownloadException(Throwable cause) {
        super(cause);
    }
}
