/*
 * Fans each download event out to every registered callback, each paired with the Handler whose
 * thread it should run on. If that handler's looper is not the current thread's looper, the call
 * is posted to it. Otherwise, including when the handler is null, the callback runs at once on the
 * reporting thread. onUrlFailed, onDownloadDelay and onDownloadUseFileCache exist only on the
 * extended interface, so they reach only callbacks that implement NewDownloadCallbackEx. Callbacks
 * are visited in registration order, but posted calls run whenever each handler's queue reaches
 * them.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.NewDownloadCallback;
import com.dallevex.downloadmanager.callback.NewDownloadCallbackEx;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadCallbackDispatcher2 implements NewDownloadCallbackEx {

    /**
     * A copy-on-write list lets addCallback run on another thread while an event is being
     * dispatched; each loop sees the list as it was when the loop began. Duplicate adds are kept,
     * so a callback registered twice is called twice per event.
     */
    public final List<Pair<Handler, NewDownloadCallback>> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Passing a null handler means the callback is always invoked directly on whichever thread
     * reports the event.
     */
    public void addCallback(Handler handler, NewDownloadCallback callback) {
        callbacks.add(new Pair<>(handler, callback));
    }

    @Override
    public void onSuccess(final NewDownloadInfo info, final String filePath, final String newFileName, final long totalLen) {
        // The parameters are final so the posted Runnable can capture them; a posted call gets the
        // same info object and sees its state at the moment the runnable runs.
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            // When the dispatcher is already on the callback's looper, the call is made inline, so
            // it finishes before this method returns instead of waiting in the queue.
            if (handler != null && handler.getLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(info, filePath, newFileName, totalLen);
                    }
                });
            } else {
                callback.onSuccess(info, filePath, newFileName, totalLen);
            }
        }

    }

    @Override
    public void onUrlFailed(final NewDownloadInfo info, final String serverDnsIp, final String remoteIpPort) {
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            // The instanceof check skips plain NewDownloadCallback listeners, which have no
            // onUrlFailed method, so they never hear about a failed URL.
            if (callback instanceof NewDownloadCallbackEx) {
                if (handler != null && handler.getLooper() != Looper.myLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((NewDownloadCallbackEx)callback).onUrlFailed(info, serverDnsIp, remoteIpPort);
                        }
                    });
                } else {
                    ((NewDownloadCallbackEx)callback).onUrlFailed(info, serverDnsIp, remoteIpPort);
                }
            }
        }
    }

    @Override
    public void onFileAlreadyExist(final NewDownloadInfo info, final String filePath, final String newFileName) {
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            // Uses the same thread rule as onSuccess: the call is posted for a handler on another
            // looper, and made inline for a null handler or the current looper.
            if (handler != null && handler.getLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFileAlreadyExist(info, filePath, newFileName);
                    }
                });
            } else {
                callback.onFileAlreadyExist(info, filePath, newFileName);
            }
        }
    }

    @Override
    public void onFailed(final NewDownloadInfo info, final String msg) {
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            // Failure messages are passed through as given; a callback on another thread receives
            // the message when its queue runs the post.
            if (handler != null && handler.getLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(info, msg);
                    }
                });
            } else {
                callback.onFailed(info, msg);
            }
        }
    }

    @Override
    public void onPause(final NewDownloadInfo info) {
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            // Pause, cancel and start follow the same pattern, so every plain callback receives
            // them whether or not it implements the extended interface.
            if (handler != null && handler.getLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPause(info);
                    }
                });
            } else {
                callback.onPause(info);
            }
        }
    }

    @Override
    public void onCancel(final NewDownloadInfo info) {
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            if (handler != null && handler.getLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel(info);
                    }
                });
            } else {
                callback.onCancel(info);
            }
        }
    }

    @Override
    public void onStart(final NewDownloadInfo info, final boolean continueDownload) {
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            if (handler != null && handler.getLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart(info, continueDownload);
                    }
                });
            } else {
                callback.onStart(info, continueDownload);
            }
        }
    }

    /**
     * 下载进度
     *
     * @param info   下载信息
     * @param curLen 当前进度
     * @param total  文件总大小
     */
    @Override
    public void onProgress(final NewDownloadInfo info, final long curLen, final long total) {
        // Progress is forwarded as raw byte counts, curLen out of total. For a handler on another
        // thread, each progress event becomes a separate post, so frequent reports queue one
        // message each.
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            if (handler != null && handler.getLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(info, curLen, total);
                    }
                });
            } else {
                callback.onProgress(info, curLen, total);
            }
        }
    }

    @Override
    public void onConnected(final NewDownloadInfo info, final long total, final boolean isRangeSupport) {
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            // total and isRangeSupport are forwarded unchanged. Callbacks decide for themselves
            // what a range-less connection means.
            if (handler != null && handler.getLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onConnected(info, total, isRangeSupport);
                    }
                });
            } else {
                callback.onConnected(info, total, isRangeSupport);
            }
        }
    }

    @Override
    public void onConnecting(final NewDownloadInfo info) {
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            if (handler != null && handler.getLooper() != Looper.myLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onConnecting(info);
                    }
                });
            } else {
                callback.onConnecting(info);
            }
        }
    }

    @Override
    public void onDownloadDelay(final NewDownloadInfo info, final long costTime) {
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            // As with onUrlFailed, only extended callbacks receive costTime; plain callbacks are
            // skipped without any substitute event.
            if (callback instanceof NewDownloadCallbackEx) {
                if (handler != null && handler.getLooper() != Looper.myLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((NewDownloadCallbackEx)callback).onDownloadDelay(info, costTime);
                        }
                    });
                } else {
                    ((NewDownloadCallbackEx)callback).onDownloadDelay(info, costTime);
                }
            }
        }
    }

    @Override
    public void onDownloadUseFileCache(final NewDownloadInfo info, final long currentLen) {
        for (final Pair<Handler, NewDownloadCallback> pair : callbacks) {
            Handler handler = pair.first;
            final NewDownloadCallback callback = pair.second;
            // currentLen is passed unchanged to extended callbacks only, so a plain callback never
            // learns that a cached file was used.
            if (callback instanceof NewDownloadCallbackEx) {
                if (handler != null && handler.getLooper() != Looper.myLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((NewDownloadCallbackEx)callback).onDownloadUseFileCache(info, currentLen);
                        }
                    });
                } else {
                    ((NewDownloadCallbackEx)callback).onDownloadUseFileCache(info, currentLen);
                }
            }
        }
    }
}
