/*
 * Posted by DownloadFileCallback.onSuccess to the executor. It passes the callback's downloader,
 * url, unzip path and DownloadCallback, together with the response, to
 * ZipFileDownloader.dispatchDownloadSuccess.
 */
package com.dallevex.live.downloader;

import com.lzy.okgo.model.Response;

public class SuccessRunnable implements Runnable {
    public final DownloadFileCallback owner;
    public final Response response;
    public SuccessRunnable(DownloadFileCallback downloadFileCallback, Response response) {
        owner = downloadFileCallback;
        this.response = response;
    }

    @Override
    public void run() {
        ZipFileDownloader.dispatchDownloadSuccess(owner.downloader,owner.url, owner.unzipPath, response, owner.callback);
    }
}
