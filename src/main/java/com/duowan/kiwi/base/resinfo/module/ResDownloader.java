/*
 * Keeps one FIFO queue of resource downloads and runs them one at a time. Requests are posted to
 * mHandler, where addResQueue turns each item into a ResDownloaderTask, skips items already on
 * disk, and links each task to the listener groups waiting on it in mResDownloadItemMap. download
 * polls the next task and starts DownLoader. DownloadListener posts an unzip or failure runnable
 * back to mHandler; that runnable calls dispatchDownloaderResult and then download again, so the
 * chain runs until the queue is empty and mIsRunning is cleared. When every task of a group has
 * finished, its listener gets the success and failure lists on the main thread.
 */
package com.duowan.kiwi.base.resinfo.module;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.http.downloader.DownLoader;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import app.core.ListUtils;
import app.core.MapUtils;
import app.core.SafeQueueOps;
import ryxq.ResDownloadRate;
import ryxq.ResFileUtils;
import app.core.ServiceCenter2;

public class ResDownloader<T extends ResDownloadItem> implements IResDownLoader {
    public static final String TAG = "ResDownloader";
    /**
     * Maps each pending task to all listener groups waiting on it. A task is put here when queued
     * and removed once its result is dispatched, so a later request that finds it here only adds
     * its listener.
     */
    public Map<ResDownloaderTask<T>, List<DownloaderTaskListener<T>>> mResDownloadItemMap = new HashMap<>();
    public Queue<ResDownloaderTask<T>> mResQueue = new LinkedList<>();
    public final Object lock = new Object();
    /**
     * Set by tryDownload and cleared only by download when the queue is empty.
     */
    public Boolean mIsRunning = false;
    public KHandlerThread mHandler = new KHandlerThread(TAG);

    public static ResDownloader sInstance;

    /**
     * Lazily creates the single instance under the class lock.
     */
    synchronized public static ResDownloader getInstance() {
        if (sInstance == null) {
            sInstance = new ResDownloader();
        }
        return sInstance;
    }

    /**
     * 把资源加入下载队列，下载完一个后会自动下载队列中的下一个
     */
    private void addResQueue(final Queue<T> resQueue, DownloadResListener<T> listener) {
        // An empty request finishes at once with two empty lists.
        if (FP.empty(resQueue)) {
            if (null != listener) {
                listener.onQueueFinished(new LinkedList<Success<T>>(), new LinkedList<Failure<T>>());
            }
            return;
        }
        KLog.info(TAG, "addResQueue resQueue size %d mResQueue %d", resQueue.size(), mResQueue.size());
        // One DownloaderTaskListener is shared by every item of this request, so it collects all
        // their results and fires once.
        DownloaderTaskListener<T> resDownloaderTaskListener = null;
        if (null != listener) {
            resDownloaderTaskListener = new DownloaderTaskListener<>(listener);
        }
        int existResNumber = 0;
        for (T resDownloadItem : resQueue) {
            ResDownloaderTask<T> resDownloaderTask = new ResDownloaderTask<>(resDownloadItem);
            // For a task already pending, this is the list stored in the map, so adding to it
            // registers the listener for that task.
            List<DownloaderTaskListener<T>> tempListeners = MapUtils.get(mResDownloadItemMap, resDownloaderTask, null);
            if (null == tempListeners) {
                tempListeners = new ArrayList<>();
            }
            DownloaderTaskListener<T> downloaderTaskListener = resDownloaderTaskListener;
            if (null != downloaderTaskListener) {
                ListUtils.add(tempListeners, downloaderTaskListener);
            }
            // Items already on disk count as immediate successes and are neither queued nor added
            // to the listener's task set.
            if (ResDownloaderTask.isResExist(resDownloadItem)) {
                KLog.info(TAG, "resDownloaderTask ResPathUtil.isUnZipResItemExist(item) id=[%d],mResQueue[%d]", resDownloadItem.getId(), mResQueue.size());

                if (null != downloaderTaskListener) {
                    downloaderTaskListener.attachResDownloaderItemToSuccessList(new Success<>(resDownloadItem, true));
                }
                existResNumber++;
                continue;
            }
            // Only a task not already pending is queued, after its stale temp files are cleared.
            if (!MapUtils.containsKey(mResDownloadItemMap, resDownloaderTask, false)) {
                resDownloaderTask.removeOldTempRes();
                SafeQueueOps.add(mResQueue, resDownloaderTask);
                MapUtils.put(mResDownloadItemMap, resDownloaderTask, tempListeners);
                KLog.info(TAG, "resDownloaderTask id=[%d],mResQueue[%d]", resDownloadItem.getId(), mResQueue.size());
            }
            if (null != downloaderTaskListener) {
                // The listener tracks this task so allDownloaderTaskFinish waits for its result.
                downloaderTaskListener.addResDownloaderTask(resDownloaderTask);
            }
        }
        // When every item already exists, no task result will ever arrive, so the listener is
        // completed here on the handler thread; for example, 3 items all present gives 3 == 3.
        if (existResNumber == resQueue.size() && null != resDownloaderTaskListener) {
            resDownloaderTaskListener.getDownloaderListener().onQueueFinished(
                    resDownloaderTaskListener.getSuccessList(),
                    resDownloaderTaskListener.getFailList());
        }
    }

    /**
     * 上报下载结果，并通知等待该任务的所有监听
     */
    final void dispatchDownloaderResult(boolean isSuccess, boolean unzip, int statusCode, ResDownloaderTask<T> resDownloaderTask, T item, long startTime, long fileLength) {
        ResDownloadRate rate = new ResDownloadRate();
        rate.costTime = System.currentTimeMillis() - startTime;
        rate.url = item.getUrl();
        rate.failed = isSuccess ? 0 : 1;
        rate.statusCode = statusCode;
        // fileLength is narrowed to int and is -1 when the runnable had no file.
        rate.size = (int) fileLength;
        rate.errorMessage = "";
        rate.priority = 0;
        rate.type = "resource";
        ServiceCenter2.getService(IMonitorCenter.class).reportResDownloadRate(rate);
        // Each waiting group records the result and drops the task; a group whose tasks are all
        // done is notified.
        List<DownloaderTaskListener<T>> resDownloaderTaskListeners = MapUtils.get(mResDownloadItemMap, resDownloaderTask, null);
        if (!FP.empty(resDownloaderTaskListeners)) {
            for (DownloaderTaskListener<T> downloaderTaskListener : resDownloaderTaskListeners) {
                filterDownloaderTaskListener(isSuccess, unzip, statusCode, resDownloaderTask, item, downloaderTaskListener);
                realDispatchDownloaderResult(downloaderTaskListener);
            }
        }
        KLog.info(TAG, "mResDownloadItemMap remove [%s],[%d]", resDownloaderTask.getResDownloaderItem().getUrl(), mResQueue.size());
        // Removing the task after dispatch lets a later request for the same item queue it again.
        MapUtils.remove(mResDownloadItemMap, resDownloaderTask);
    }

    private void filterDownloaderTaskListener(boolean isSuccess, boolean unzip, int statusCode, ResDownloaderTask<T> resDownloaderTask, T item, DownloaderTaskListener<T> downloaderTaskListener) {
        if (isSuccess) {
            downloaderTaskListener.attachResDownloaderItemToSuccessList(new Success<>(item, unzip));
        } else {
            downloaderTaskListener.attachResDownloaderItemToFailList(new Failure<>(item, statusCode));
        }
        downloaderTaskListener.moveResDownloaderTask(resDownloaderTask);
    }

    private void realDispatchDownloaderResult(DownloaderTaskListener<T> downloaderTaskListener) {
        if (downloaderTaskListener.allDownloaderTaskFinish()) {
            dispatchResDownloaderResult(downloaderTaskListener);
        }
    }

    /**
     * 所有下载任务完成后，在主线程回调结果
     */
    private boolean dispatchResDownloaderResult(final DownloaderTaskListener<T> downloaderTaskListener) {
        if (!downloaderTaskListener.allDownloaderTaskFinish()) {
            return false;
        }

        BaseApp.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                downloaderTaskListener.getDownloaderListener().onQueueFinished(
                        downloaderTaskListener.getSuccessList(),
                        downloaderTaskListener.getFailList()
                );
            }
        });
        return true;
    }

    private void tryDownload() {
        // When a chain is already running, the new tasks wait in the queue until the running
        // chain's next download call polls them.
        if (mIsRunning) {
            return;
        }
        synchronized (lock) {
            mIsRunning = true;
            download();
        }
    }

    /**
     * Download res
     *
     * @param item     res
     * @param listener result listener
     */
    public void downloadRes(final T item, final DownloadResListener<T> listener) {
        // Posting puts queue changes and download starts on the same handler thread that the
        // result runnables use.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Queue<T> newUnZipQueue = new LinkedList<>();
                SafeQueueOps.add(newUnZipQueue, item);
                addResQueue(newUnZipQueue, listener);
                tryDownload();
            }
        });
    }

    /**
     * 判断文件是否存在
     *
     * @param item 资源
     * @return 存在true，不存在false
     */
    public boolean isResExist(ResDownloadItem item) {
        return ResDownloaderTask.isResExist(item);
    }

    /**
     * Download res
     *
     * @param resQueue resList
     * @param listener result listener
     */
    public void downloadRes(final Queue<T> resQueue, final DownloadResListener<T> listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                addResQueue(resQueue, listener);
                tryDownload();
            }
        });
    }

    final void download() {
        // A null poll means the queue is drained, which ends the chain until tryDownload starts it
        // again.
        ResDownloaderTask<T> task = SafeQueueOps.poll(mResQueue);
        if (task == null) {
            mIsRunning = Boolean.FALSE;
            return;
        }
        long startTime = System.currentTimeMillis();
        KLog.info(TAG, "download resQueue size %d", mResQueue.size());
        ResDownloadItem res = task.getResDownloaderItem();
        if (res.mNeedRemoveOldRes) {
            ResFileUtils.removeOldRes(res);
        }
        File tFile = task.getTempZipFile();
        // mkdirs also returns false when the directory already exists, so this log does not by
        // itself mean the directory is missing.
        if (!tFile.getParentFile().mkdirs()) {
            KLog.error(TAG, "create props parent dir failed");
        }

        // The listener carries the start time so the result runnable can report the cost time and
        // then call download for the next task.
        DownLoader.downLoad(res.getUrl(), tFile, new DownloadListener(this, task, res, startTime));
    }

}
