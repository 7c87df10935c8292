/*
 * Starts DownLoadTask instances on AsyncTask's shared thread pool, so several downloads can run in
 * parallel, and returns the task so that callers can cancel it. Results arrive through the
 * listener.
 */
package com.duowan.auk.http.downloader;

import android.os.AsyncTask;

import java.io.File;

public class DownLoader {
    public interface DownLoaderListener {
        void onSuccess(File downFile);
        void onFailed(int httpCode, File downFile, String error);
        void onProgress(int progress, int total);
    }

    public static DownLoadTask downLoad(String url, File file, DownLoaderListener listener) {
        DownLoadTask task = new DownLoadTask(file, listener);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        return task;
    }

    /**
     * Passing 0 for either timeout falls back to the 60000 ms default.
     */
    public static DownLoadTask downLoad(String url, File file, DownLoaderListener listener, int readTimeOut, int connectTimeOut) {
        DownLoadTask task = new DownLoadTask(file, listener, readTimeOut, connectTimeOut);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        return task;
    }

}
