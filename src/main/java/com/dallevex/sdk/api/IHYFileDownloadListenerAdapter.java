package com.dallevex.sdk.api;

public interface IHYFileDownloadListenerAdapter {

    void onFileP2PReceiveStatus(String url, int status, long totalSize, long downloadSize, String path,
                                int httpCode, long contentLength, String pcdnUrl, String realUrl,
                                int timeCost, boolean hitCache, int retryCount, boolean pcdnFail);
}
