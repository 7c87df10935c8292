/*
 * Implements IHYRNDownloader by starting one DownloadAsyncTask per call, with the URL as its only
 * parameter.
 */
package com.dallevex.hybrid.react.download;

import android.os.AsyncTask;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.utils.DownloadListener;

import java.io.File;
import java.util.concurrent.Executor;

public class HYRNDefaultDownloader implements IHYRNDownloader {

    @Override
    public void download(String url, File outputFile, boolean resumable, DownloadListener listener, int readTimeout, int connectTimeout) {
        final AsyncTask<String, Integer, Void> asyncTask = new DownloadAsyncTask(outputFile, listener, readTimeout, connectTimeout);
        // The executor from HYReact takes precedence. Otherwise AsyncTask's shared thread pool is
        // used, so downloads can run in parallel instead of on the serial default executor.
        final Executor executor = HYReact.getReactDownloaderExecutor();
        if (executor != null) {
            asyncTask.executeOnExecutor(executor, url);
        } else {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
    }

    @Override
    public void upgradeTaskPriority(String url, File file) {
        // TODO 这个接口还未实现
    }
}
