/*
 * Fans out download callbacks to a list of listeners. addListener appends under the list's
 * monitor, and onFailed, onProgress and onSuccess each forward their arguments to every registered
 * listener, in the order they were added, while holding that same monitor. There is no removal,
 * and a listener added twice receives each callback twice.
 */
package app.core;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.BaseDownloadListener;
import com.velvator.android.comet.downloader.DownloadException;

import java.io.File;
import java.util.ArrayList;

/**
 * 聚合下载监听器
 */
public class CompositeDownloadListener extends BaseDownloadListener {

    public final String tag;

    /**
     * Every method that touches this list locks on it, and dispatch holds the lock for the whole
     * loop, so an addListener call from another thread waits until a dispatch in progress ends.
     */
    public final ArrayList<BaseDownloadListener> listeners = new ArrayList<>();

    public CompositeDownloadListener(String tag) {
        this.tag = tag;
    }

    /**
     * Same as the constructor; each call makes a new, empty composite.
     */
    public static CompositeDownloadListener create(String tag) {
        return new CompositeDownloadListener(tag);
    }

    /**
     * 添加下载监听器
     *
     * @param listener 要添加的监听器
     */
    public void addListener(BaseDownloadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void onFailed(RequestCacheKey<?> cacheKey, File file, DownloadException e) {
        synchronized (listeners) {
            // 分发到各个监听器
            for (BaseDownloadListener listener : listeners) {
                listener.onFailed(cacheKey, file, e);
            }
        }
    }

    @Override
    public void onProgress(RequestCacheKey<?> cacheKey, int current, int total) {
        synchronized (listeners) {
            // 分发到各个监听器
            for (BaseDownloadListener listener : listeners) {
                listener.onProgress(cacheKey, current, total);
            }
        }
    }

    @Override
    public void onSuccess(RequestCacheKey<?> cacheKey, File file) {
        synchronized (listeners) {
            // 分发到各个监听器
            for (BaseDownloadListener listener : listeners) {
                listener.onSuccess(cacheKey, file);
            }
        }
    }
}
