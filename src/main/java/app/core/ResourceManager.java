/*
 * Facade over the file cache and download queue looked up for one GlobalKey. Lookups go straight
 * to the cache. request and enqueue query the cache first, and they queue a download only when the
 * result is not enabled and carries a title, which becomes the key's file location. As the queue's
 * DownloadListener5 the class writes successful tasks into the cache and logs failures.
 */
package app.core;

import com.velvator.android.comet.CacheKey;
import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.BaseDownloadListener;
import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.downloader.extension.mock.NoOpFileRequestListener;

import java.io.File;
import java.util.List;

public final class ResourceManager implements DownloadListener5 {

    public final CacheStorage fileCache;

    public final DownloadQueueManager downloader;

    public ResourceManager(GlobalKey<?> globalKey) {
        this.fileCache = CacheFactory.get(globalKey);
        this.downloader = GlobalStore.get(globalKey);
    }

    /**
     * Returns true at once when the cache already knows the URL, without calling the callback;
     * otherwise it returns the result of listen, and the callback, which may be null, fires on
     * success or failure.
     */
    public boolean downloadIfMissing(String url, final CompletionCallback callback) {
        String local = queryFileSync(url);
        if (local != null) {
            return true;
        }

        return downloader.listen(url, new BaseDownloadListener() {
            @Override
            public void onFailed(RequestCacheKey<?> task, File temp, DownloadException e) {
                super.onFailed(task, temp, e);
                if (null != callback) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(RequestCacheKey<?> task, File target) {
                super.onSuccess(task, target);

                if (null != callback) {
                    callback.onCompleted();
                }
            }
        });
    }

    /**
     * Returns the cache's local entry for the key, or null after logging the miss.
     */
    public String queryFileSync(String cacheKey) {
        String localKey = fileCache.query(cacheKey);
        if (localKey != null) {
            return localKey;
        } else {
            RepoLog.logError("ResourceManager", "checkFileReadySync notExists");
            return null;
        }
    }

    public boolean deleteFile(String cacheKey) {
        return fileCache.delete(cacheKey);
    }

    /**
     * Resolves the key against the given assets directory in the cache and returns null after
     * logging when nothing is found.
     */
    public String checkExistsSync(String assetsDir, String cacheKey) {
        String champion = fileCache.resolve(assetsDir, cacheKey);
        if (champion != null) {
            return champion;
        } else {
            RepoLog.logError("ResourceManager", "existsSync notExists");
            return null;
        }
    }

    public void enqueue(RequestCacheKey<?> cacheKey, FileRequestListener<RequestCacheKey<?>> callback) {
        enqueue(cacheKey, false, callback);
    }

    public List<CacheEntry> getFiles() {
        return fileCache.getFiles();
    }

    public CacheQueryResult query(CacheKey<?> cacheKey) {
        return fileCache.query(cacheKey);
    }

    public void request(RequestCacheKey<?> cacheKey) {
        this.request(cacheKey, false);
    }

    public void enqueue(RequestCacheKey<?> cacheKey, boolean highPriority, FileRequestListener<RequestCacheKey<?>> callback) {
        // Delegates to the four-argument overload with forceDownload set to true.
        enqueue(cacheKey, false, true, callback);
    }

    @Override
    public void onFailure(RequestCacheKey<?> task) {
        RepoLog.logError("ResourceManager", "SingleInstanceCallback onFailure %s", task);
    }

    @Override
    public void onSuccess(RequestCacheKey<?> task) {
        // Recording each finished task in the cache lets later queries find the downloaded file.
        fileCache.update(task);
    }

    public void request(RequestCacheKey<?> cacheKey, boolean highPriority) {

        try {
            CacheQueryResult cacheQueryResult = fileCache.query(cacheKey);

            // When there is no title nothing is queued, and a null query result ends in the catch
            // below.
            if (!cacheQueryResult.enabled && cacheQueryResult.title != null) {
                cacheKey.setFileLocation(cacheQueryResult.title);
                // The no-op listener means request results reach only this class's onSuccess and
                // onFailure.
                downloader.enqueue(cacheKey, highPriority, new NoOpFileRequestListener(), this);
            }

        } catch (Exception e) {
            // Errors are only logged; the caller of request receives no signal.
            RepoLog.logError("ResourceManager", "request error\n%s", e);
        }
    }

    public void enqueue(RequestCacheKey<?> cacheKey, boolean highPriority, boolean forceDownload, FileRequestListener<RequestCacheKey<?>> callback) {
        try {

            if (cacheKey == null) {
                // A null key is reported as a failure with null task and file, so the callback
                // must be non-null here.
                callback.onFailed(null, null, new NullPointerException());
                return;
            }

            CacheQueryResult cacheQueryResult = fileCache.query(cacheKey);

            if (!cacheQueryResult.enabled && cacheQueryResult.title != null) {
                cacheKey.setFileLocation(cacheQueryResult.title);
                downloader.enqueue(cacheKey, highPriority, forceDownload, callback, this);

            } else if (cacheQueryResult.title != null && callback != null) {
                // When the file is already served by the cache, the callback succeeds
                // synchronously with the title as the file path.
                callback.onSuccess(cacheKey, new File(cacheQueryResult.title));
            }

        } catch (Exception e) {
            RepoLog.logError("ResourceManager", "enqueue error\n%s", e);

            // Any exception, including a null cacheQueryResult, is reported to the callback; a null
            // callback would throw again here.
            callback.onFailed(cacheKey, null, e);
        }
    }
}
