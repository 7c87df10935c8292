/*
 * Runs each download as a new DownloadAsyncTask on the SDK's downloader executor, or on the shared
 * AsyncTask thread pool when that executor is null. Tasks are not kept after they are submitted,
 * so a second call for the same URL starts a separate task.
 */
package com.dallevex.lizard.sdk.download;

import android.os.AsyncTask;

import com.dallevex.lizard.sdk.LizardSdk;
import com.dallevex.lizard.sdk.log.LizardLog;

import java.io.File;
import java.util.concurrent.Executor;

public class LZDownloader implements ILZDownloader{

    @Override
    public void download(String url, File targetFile, IDownloadListener listener, int readTimeOut, int connectTimeOut, boolean keepSameLinkAtMost) {
        DownloadAsyncTask task = new DownloadAsyncTask(targetFile, listener, readTimeOut, connectTimeOut);
        Executor executor = LizardSdk.getDownloaderExecutor();
        if (executor != null) {
            task.executeOnExecutor(executor, url);
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
        LizardLog.info("LZDownloadTag", "[download] execute download task on executor");
    }

    @Override
    public void upgradeTaskPriority(String key, File targetFile) {

    }
}
