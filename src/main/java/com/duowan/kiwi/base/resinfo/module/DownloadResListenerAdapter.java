package com.duowan.kiwi.base.resinfo.module;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.NewDownloadCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 把新下载组件的单任务回调汇总成 DownloadResListener 的队列回调：
 * 每个任务结束（成功/已存在/失败/取消）记一次，全部结束后回调一次 onQueueFinished。
 */
public class DownloadResListenerAdapter<T extends ResDownloadItem> implements NewDownloadCallback {
    private static final String TAG = "DownloadResListenerAdapter";

    private static Handler sCallbackHandler;

    private final IResDownLoader.DownloadResListener<T> mListener;
    private final List<T> mItems;
    private final Set<T> mFinished = new HashSet<>();
    private final List<IResDownLoader.Success<T>> mSucceedList = new ArrayList<>();
    private final List<IResDownLoader.Failure<T>> mFailedList = new ArrayList<>();

    public DownloadResListenerAdapter(IResDownLoader.DownloadResListener<T> listener, T item) {
        mListener = listener;
        mItems = new ArrayList<>(1);
        mItems.add(item);
    }

    public DownloadResListenerAdapter(IResDownLoader.DownloadResListener<T> listener, List<T> items) {
        mListener = listener;
        mItems = new ArrayList<>(items);
    }

    /**
     * 所有资源下载回调共用的回调线程
     */
    public static synchronized Handler getCallbackHandler() {
        if (sCallbackHandler == null) {
            HandlerThread thread = new HandlerThread(TAG);
            thread.start();
            sCallbackHandler = new Handler(thread.getLooper());
        }
        return sCallbackHandler;
    }

    public static <T extends ResDownloadItem> void filterNullItem(List<T> list) {
        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                it.remove();
            }
        }
    }

    public static <T extends ResDownloadItem> void filterUrlRepeatItem(List<T> list) {
        Set<String> urls = new HashSet<>();
        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            if (!urls.add(it.next().getUrl())) {
                it.remove();
            }
        }
    }

    /**
     * 任务 id 为 url + 目录 + 文件名
     */
    private T findItem(NewDownloadInfo info) {
        for (T item : mItems) {
            if (TextUtils.equals(info.getId(), item.getUrl() + info.getDownloadDirPath() + info.getDownloadFileName())) {
                return item;
            }
        }
        return null;
    }

    private synchronized void onItemFinished(NewDownloadInfo info, boolean succeed) {
        T item = findItem(info);
        if (item == null || !mFinished.add(item)) {
            KLog.info(TAG, "finished item not found or repeated: %s", info.getId());
            return;
        }
        if (succeed) {
            mSucceedList.add(new IResDownLoader.Success<>(item, info.isNeedUnZip()));
        } else {
            mFailedList.add(new IResDownLoader.Failure<>(item, info.getStatusCode()));
        }
        if (mListener == null) {
            return;
        }
        mListener.onDownloadProgress(item.getSource(), mFinished.size(), mItems.size());
        if (mFinished.size() == mItems.size()) {
            mListener.onQueueFinished(mSucceedList, mFailedList);
        }
    }

    @Override
    public void onStart(NewDownloadInfo info, boolean continueDownload) {
    }

    @Override
    public void onConnecting(NewDownloadInfo info) {
    }

    @Override
    public void onFileAlreadyExist(NewDownloadInfo info, String dirName, String fileName) {
        onItemFinished(info, true);
    }

    @Override
    public void onConnected(NewDownloadInfo info, long total, boolean isRangeSupport) {
    }

    @Override
    public void onProgress(NewDownloadInfo info, long current, long total) {
    }

    @Override
    public void onSuccess(NewDownloadInfo info, String dirName, String fileName, long totalBytes) {
        onItemFinished(info, true);
    }

    @Override
    public void onFailed(NewDownloadInfo info, String errorInfo) {
        KLog.info(TAG, "download failed: %s, %s", info.getId(), errorInfo);
        onItemFinished(info, false);
    }

    @Override
    public void onPause(NewDownloadInfo info) {
    }

    @Override
    public void onCancel(NewDownloadInfo info) {
        onItemFinished(info, false);
    }
}
