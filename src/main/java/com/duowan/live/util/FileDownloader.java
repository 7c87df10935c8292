package com.duowan.live.util;

public class FileDownloader {

    /**
     * Declares no methods, so implementing it adds no obligations.
     */
    public interface DownloadCallback {
    }
}
