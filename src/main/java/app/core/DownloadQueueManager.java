/*
 * Keeps at most one download task per request cache key and lets later callers join a task already
 * under way. Every enqueue overload ends in the five-argument one. That method picks a patch,
 * encrypted or normal downloader by the key's type and attaches a callback that removes the key
 * from tasks on success or failure. It then adds the caller's listener through wrap, sets
 * priority, starts the task and records it. listen joins by URI rather than by key. Every method
 * that touches tasks is synchronized on this instance, so completion callbacks wait for an enqueue
 * in progress.
 */
package app.core;

import androidx.annotation.NonNull;

import com.velvator.android.comet.EncryptRequestCacheKey;
import com.velvator.android.comet.NormalRequestCacheKey;
import com.velvator.android.comet.PatchRequestCacheKey;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.BaseDownloadListener;
import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class DownloadQueueManager {
    private static final String TAG = "DownloadQueueManager";

    // 实际存放任务的
    public final Map<RequestCacheKey<?>, DownloadTask4> tasks = new HashMap<>(4);

    /**
     * Called from the download callbacks; the lock makes it wait for any enqueue or listen in
     * progress.
     */
    private synchronized void removeTask(RequestCacheKey<?> key) {
        tasks.remove(key);
    }

    /**
     * Adapts the caller's listener so it always receives the cache key given at enqueue, not the
     * key the downloader reports. With a null outer the listener does nothing, and progress is
     * forwarded without logging.
     */
    public static BaseDownloadListener wrap(final RequestCacheKey<?> cacheKey,
            final FileRequestListener<RequestCacheKey<?>> outer) {
        return new BaseDownloadListener() {
            @Override
            public void onFailed(RequestCacheKey<?> key, File file, DownloadException e) {
                RepoLog.logInfo(TAG, "onFailed / " + key + " / " + cacheKey);
                if (outer != null) {
                    outer.onFailed(cacheKey, file, e);
                }
            }

            @Override
            public void onProgress(RequestCacheKey<?> key, int current, int total) {
                if (outer != null) {
                    outer.onProgress(cacheKey, current, total);
                }
            }

            @Override
            public void onSuccess(RequestCacheKey<?> key, File file) {
                RepoLog.logInfo(TAG, "onSuccess / " + key + " / " + cacheKey);
                if (outer != null) {
                    outer.onSuccess(cacheKey, file);
                }
            }
        };
    }

    /**
     * just add
     *
     * @param doNotAddTwiceKey 互斥key
     */
    synchronized public void enqueue(@NonNull RequestCacheKey<?> doNotAddTwiceKey,
            FileRequestListener<RequestCacheKey<?>> outer, @NonNull DownloadListener5 inner) {
        // Defaults to normal priority.
        enqueue(doNotAddTwiceKey, false, outer, inner);
    }

    /**
     * Attaches outer to every running or pending task whose URI equals uri, and for a finished one
     * calls onSuccess at once with a null key and file. Tasks in any other state are skipped.
     * Returns true when no task with that URI was in one of those three states, telling the caller
     * it must start its own request.
     */
    synchronized public boolean listen(String uri, @NonNull BaseDownloadListener outer) {
        boolean needRequest = true;
        for (DownloadTask4 task : tasks.values()) {
            if (task != null && task.getDownloadUri().equals(uri)) {
                if (task.isRunning() || task.isPending()) {
                    RepoLog.logError(TAG, "task is not finished,just add new listener / " + uri);
                    task.getDownloadListenerController().addListener(outer);
                } else if (task.isFinished()) {
                    RepoLog.logError(TAG, "task is finished??? / " + uri);
                    outer.onSuccess(null, null);
                } else {
                    continue;
                }
                needRequest = false;
            }


        }

        return needRequest;
    }

    /**
     * just add
     *
     * @param doNotAddTwiceKey 互斥key
     */
    synchronized public void enqueue(@NonNull RequestCacheKey<?> doNotAddTwiceKey,
            boolean highPriority,
            FileRequestListener<RequestCacheKey<?>> outer,
            @NonNull DownloadListener5 inner) {
        // Passes highPriority through and always true for the MD5 check.
        enqueue(doNotAddTwiceKey, highPriority, true, outer, inner);
    }

    /**
     * just add
     *
     * @param doNotAddTwiceKey 互斥key
     */
    public synchronized void enqueue(@NonNull RequestCacheKey<?> doNotAddTwiceKey,
            boolean highPriority,
            boolean isChecK5MD,
            FileRequestListener<RequestCacheKey<?>> outer,
            @NonNull DownloadListener5 inner) {

        // Built before the lookup because both the new-task path and the join path add it.
        BaseDownloadListener wrap = wrap(doNotAddTwiceKey, outer);
        DownloadTask4 task = tasks.get(doNotAddTwiceKey);
        // No task is held under this key, so one is created according to the key's concrete type.
        if (task == null) {
            RepoLog.logInfo(TAG, "task not found,just create new one / " + doNotAddTwiceKey);
            if (doNotAddTwiceKey instanceof PatchRequestCacheKey) {
                PatchRequestCacheKey key = (PatchRequestCacheKey) doNotAddTwiceKey;
                PatchFileDownloader.PatchRequest.Builder builder = new PatchFileDownloader.PatchRequest.Builder(
                        key.getUriString(),
                        new File(key.getBaseFileLocation()),
                        new File(key.getFileLocation()),
                        key.getPatchFileMD5(),
                        key.getFileMD5()
                );

                // Each branch's callback notifies inner through the superclass and then drops the
                // key, so a later enqueue with the same key starts a fresh download.
                CacheKeyDownloadCallback callback = new CacheKeyDownloadCallback(doNotAddTwiceKey, inner) {
                    @Override
                    public void onFailed(File destFile, DownloadException e) {
                        super.onFailed(destFile, e);
                        DownloadQueueManager.this.removeTask(doNotAddTwiceKey);
                    }

                    @Override
                    public void onSuccess(File destFile) {
                        super.onSuccess(destFile);
                        DownloadQueueManager.this.removeTask(doNotAddTwiceKey);
                    }
                };
                builder.setListener(callback);

                PatchFileDownloader.PatchRequest request = builder.build();
                task = PatchFileDownloader.download(request);
                task.getDownloadListenerController().addListener(wrap);
                task.setHighPriority(highPriority);
                // execute runs before the put below; the callback removes the key under this
                // lock, so on the downloader's thread it waits for the put.
                task.execute();
            } else if (doNotAddTwiceKey instanceof EncryptRequestCacheKey) {
                EncryptRequestCacheKey key = (EncryptRequestCacheKey) doNotAddTwiceKey;
                EncryptDownloader.Request2.Builder builder = new EncryptDownloader.Request2.Builder(
                        key.getUriString(),
                        new File(key.getFileLocation()),
                        key.getFileMD5()
                );

                CacheKeyDownloadCallback callback = new CacheKeyDownloadCallback(doNotAddTwiceKey, inner) {
                    @Override
                    public void onFailed(File destFile, DownloadException e) {
                        super.onFailed(destFile, e);
                        DownloadQueueManager.this.removeTask(doNotAddTwiceKey);
                    }

                    @Override
                    public void onSuccess(File destFile) {
                        super.onSuccess(destFile);
                        DownloadQueueManager.this.removeTask(doNotAddTwiceKey);
                    }
                };
                builder.setListener(callback);

                EncryptDownloader.Request2 request = builder.build();
                task = EncryptDownloader.download(request);
                task.getDownloadListenerController().addListener(wrap);
                task.setHighPriority(highPriority);
                task.execute();
            } else if (doNotAddTwiceKey instanceof NormalRequestCacheKey) {
                NormalRequestCacheKey key = (NormalRequestCacheKey) doNotAddTwiceKey;
                FileDownloader.DownloadRequest.Builder builder = new FileDownloader.DownloadRequest.Builder(
                        key.getUriString(),
                        new File(key.getFileLocation()),
                        key.getFileMD5()
                );

                CacheKeyDownloadCallback callback = new CacheKeyDownloadCallback(doNotAddTwiceKey, inner) {
                    @Override
                    public void onFailed(File destFile, DownloadException e) {
                        super.onFailed(destFile, e);
                        DownloadQueueManager.this.removeTask(doNotAddTwiceKey);
                    }

                    @Override
                    public void onSuccess(File destFile) {
                        super.onSuccess(destFile);
                        DownloadQueueManager.this.removeTask(doNotAddTwiceKey);
                    }
                };
                builder.setListener(callback);
                // Only the normal downloader takes isChecK5MD; patch and encrypted requests are
                // built without it.
                builder.setCheckMd5(isChecK5MD);
                FileDownloader.DownloadRequest request = builder.build();
                task = FileDownloader.download(request);
                task.getDownloadListenerController().addListener(wrap);
                task.setHighPriority(highPriority);
                task.execute();
            }

            // A key of none of the three types leaves task null: nothing starts, nothing is
            // stored, and neither listener is ever called.
            if (task != null) {
                tasks.put(doNotAddTwiceKey, task);
            } else {
                RepoLog.logError(TAG, "request key not found " + doNotAddTwiceKey);
            }

        } else if (task.isRunning() || task.isPending()) {
            RepoLog.logError(TAG, "task is not finished,just add new listener / " + doNotAddTwiceKey);
            task.getDownloadListenerController().addListener(wrap);
            // Priority only rises: a high request upgrades a normal task, and a normal request
            // leaves a high one as it is.
            if (!task.isHighPriority() && highPriority) {
                task.upgradeTaskPriority();
                RepoLog.logInfo(TAG, "upgrade task priority key: %s", doNotAddTwiceKey.getUriString());
            }
        } else if (task.isFinished()) {
            // Unlike listen, this path neither attaches nor notifies outer for a finished task.
            RepoLog.logError(TAG, "task is finished??? / " + doNotAddTwiceKey);
        }
    }

}
