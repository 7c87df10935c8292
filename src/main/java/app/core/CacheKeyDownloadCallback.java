/*
 * Adapts completion events from both PatchFileDownloader and FileDownloader to a
 * DownloadListener5, reporting only the cache key it was built with. Success and failure are
 * forwarded with that key, and the file and exception are not passed on. Progress is dropped, and
 * a null listener turns every event into a no-op.
 */
package app.core;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.DownloadException;

import java.io.File;

public class CacheKeyDownloadCallback implements PatchFileDownloader.Listener, FileDownloader.DownloadListener2 {

    public final DownloadListener5 listener;
    public final RequestCacheKey<?> cacheKey;

    public CacheKeyDownloadCallback(final RequestCacheKey<?> cacheKey,
                                    final DownloadListener5 listener) {
        this.listener = listener;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onProgress(int current, int total) {
        // do nothing
    }

    @Override
    public void onFailed(File file, DownloadException e) {
        if (listener != null) {
            listener.onFailure(cacheKey);
        }
    }

    @Override
    public void onSuccess(File file) {
        if (listener != null) {
            listener.onSuccess(cacheKey);
        }
    }
}
