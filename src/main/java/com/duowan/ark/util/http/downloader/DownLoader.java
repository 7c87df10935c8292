/*
 * Starts a file download by building a DownLoadTask for the target file and listener, and running
 * it on AsyncTask's shared thread pool with the URL as its only argument. The started task is
 * returned to the caller.
 */
package com.duowan.ark.util.http.downloader;

import android.os.AsyncTask;

import java.io.File;

/**
 * 封装一个http文件下载工具
 */
public class DownLoader {
    public DownLoader() {

    }

    public static DownLoadTask downLoad(String url, File file, DownLoaderListener listener) {//创建下载任务
        DownLoadTask task = new DownLoadTask(file, listener);//Creates a task and performs a download
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,url); //在线程池中启动AsyncTask
        return task;
    }

    /**
     * Same as the three-argument form, but also passes the connect and read timeouts to the task.
     */
    public static DownLoadTask downLoad(String url, File file, DownLoaderListener listener, int timeOut, int readTimeOut) {
        DownLoadTask task = new DownLoadTask(file, listener, timeOut, readTimeOut);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        return task;
    }

    public interface DownLoaderListener {
        void onSuccess(File file);
        void onProgress(int percent, int byteReceived);
        void onFailed(int code, File file);
    }
}
