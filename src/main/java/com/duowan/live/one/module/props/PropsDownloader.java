package com.duowan.live.one.module.props;

import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.prop.PropDownloadItem;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import app.core.CrashSafeListUtil;
import app.core.PropResUtil;
import app.core.SafeQueues;

/**
 * Downloads the queued items strictly one at a time: each finished download, succeeded or failed,
 * polls the next item, and the listener fires once the queue is empty.
 */
public class PropsDownloader<T extends PropDownloadItem> {
    public static final String TAG = "PropsDownloader";
    public static final String PROP_FUNC = "gift";

    public int priority;
    public Queue<T> mPropsQueue;
    public List<Success<T>> mSucceedList = new ArrayList<>();
    public List<Failure<T>> mFailedList = new ArrayList<>();
    public DownloadPropListener<T> mDownloadPropListener;

    //队列结束的监听.
    public interface DownloadPropListener<T extends PropDownloadItem> {
        void onQueueFinished(List<Success<T>> result1, List<Failure<T>> result2);
    }

    public PropsDownloader(Queue<T> queue) {
        this(queue, null);
    }

    public PropsDownloader(Queue<T> queue, DownloadPropListener<T> downloadPropListener) {
        this.mPropsQueue = queue;
        this.mDownloadPropListener = downloadPropListener;
        // Default priority handed to the download API when none is given.
        priority = 200;
    }

    public PropsDownloader(Queue<T> queue, int pri, DownloadPropListener<T> downloadPropListener) {
        this.mPropsQueue = queue;
        this.mDownloadPropListener = downloadPropListener;
        priority = pri;
    }

    public void download() {
        // An empty queue is the end condition, so an empty queue from the start reports finished
        // right away with both lists empty.
        final T item = SafeQueues.poll(mPropsQueue);
        if (item == null) {
            if (mDownloadPropListener != null) {
                mDownloadPropListener.onQueueFinished(mSucceedList, mFailedList);
            }
            return;
        }
        //删除无效的res.
        PropResUtil.deleteOldRes(item);

        String destPath = PropResUtil.getResFile(item).getAbsolutePath();
        String fileName = PropResUtil.getResBaseName(item);
        DownloadCallback downloadCallback = new DownloadCallback() {

            @Override
            public void onProgress(String url, String saveTo, String fileName, int progress, long contentLength, long bytesRead) {

            }

            @Override
            public void onSuccess(String url, String saveTo, String fileName) {
                // The unzipped flag is always logged and recorded as true here.
                L.info(TAG, "download succeed for %s, unzipped = %b", item, true);
                CrashSafeListUtil.add(mSucceedList, new Success(item, true));
                // Recursion through the callback is what advances the queue; the next item starts
                // only after this one finishes.
                download();
            }

            @Override
            public void onFailed(String url, String saveTo, String fileName, Throwable throwable) {
                // The item is recorded in mFailedList (no HTTP status is available here, so -1 is
                // stored) and the queue moves on to the next item.
                L.error(TAG, "download failed with: url = [" + url + "], throwable = [" + throwable.getMessage() + "]");
                CrashSafeListUtil.add(mFailedList, new Failure(item, -1));
                download();
            }
        };
        BaseApi.getDownloadApi().downloadZip(item.getUrl(), destPath, fileName, priority, PROP_FUNC, downloadCallback);
    }

    public static class Success<T> {
        public final T mItem;
        public final boolean mUnzipSucceed;

        public Success(T item, boolean b) {
            mItem = item;
            mUnzipSucceed = b;
        }
    }

    public static class Failure<T> {
        public final T mItem;
        public final int mStatusCode;

        public Failure(T item, int statusCode) {
            mItem = item;
            mStatusCode = statusCode;
        }
    }
}
