package com.duowan.kiwi.services.downloadservice.downloader;

/**
 * 下载失败：错误码和错误信息，由下载回调转给 AppDownloadCallback
 */
public class DownloaderException extends Exception {
    private final int errorCode;
    private final String errorMessage;

    public DownloaderException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
