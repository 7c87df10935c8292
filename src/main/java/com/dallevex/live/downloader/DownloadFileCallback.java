/*
 * OkGo file callback used by ZipFileDownloader. It saves the download under the given directory
 * and name, and forwards progress and errors to the DownloadCallback. On success it hands the file
 * back to ZipFileDownloader for unzipping, on a background executor when one is available.
 */
package com.dallevex.live.downloader;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class DownloadFileCallback extends FileCallback {

    public final ZipFileDownloader downloader;
    public final String url;
    public final String unzipPath;
    public final ZipFileDownloader.DownloadCallback callback;

    public DownloadFileCallback(ZipFileDownloader downloader, String destFileDir, String destFileName, String url, String unzipPath, ZipFileDownloader.DownloadCallback callback) {
        super(destFileDir, destFileName);
        this.downloader = downloader;
        this.url = url;
        this.unzipPath = unzipPath;
        this.callback = callback;
    }

    @Override
    public void downloadProgress(Progress progress) {
        if(null != callback) {
            callback.downloadProgress(progress);
        }
    }

    @Override
    public void onError(Response<File> response) {
        if(null != callback) {
            callback.onError(response);
        }
        try {
            Throwable throwable = response.getException();
            // Uses the exception message when there is one, otherwise the response message. The
            // try guards the logging itself.
            String tip = throwable == null ? response.message() : throwable.getMessage();
            L.error(ZipFileDownloader.getTag(), "downloadZipFile->onError:%s ", tip);
        } catch (Exception ex) {
            L.error(ZipFileDownloader.getTag(), "downloadZipFile->onError:%s ", ex.getMessage());
        }
    }

    @Override
    public void onSuccess(Response<File> response) {
        // 在子线程中将文件解压缩并写到指定目录下
        if (BaseApi.getThreadAPI() != null) {
            // Unzipping runs via SuccessRunnable on the executor. Without a thread API it runs
            // directly on the thread that called onSuccess.
            BaseApi.getThreadAPI().executorAsync(new SuccessRunnable(this, response));
        } else {
            ZipFileDownloader.dispatchDownloadSuccess(downloader,url, unzipPath, response, callback);
        }
    }
}
