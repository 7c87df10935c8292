/*
 * Entry point that starts a DownLoadTask with the default 60-second timeouts and returns it so the
 * caller can cancel it.
 */
package com.dallevex.mtp.mivirix.download;

import android.os.AsyncTask;

import java.io.File;

public class DownLoader {

    /**
     * 文件下载监听器
     */
    public interface DownLoaderListener {

        /**
         * 通知下载进度
         */
        void onProgress(int nowSize, int totalSize);

        /**
         * 下载成功
         */
        void onSuccess(File file);

        /**
         * 下载失败
         */
        void onFailed(int code, File file, String detail);
    }

    /**
     * 开始下载文件：根据传入的url以及默认参数，启动下载
     *
     * @param url     : 下载目标
     * @param file    : 保存的文件
     * @param listener : 监听器
     * @return : 下载任务
     */
    public static DownLoadTask startDownload(String url, File file, DownLoaderListener listener) {
        DownLoadTask task = new DownLoadTask(file, listener);
        // THREAD_POOL_EXECUTOR lets several downloads run at once instead of queuing on
        // AsyncTask's default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        return task;
    }
}
