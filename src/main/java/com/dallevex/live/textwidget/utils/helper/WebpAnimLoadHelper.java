/*
 * Decodes animated WebP URLs into bitmap lists on a background decode thread and shares the
 * results among callers. getBitmapList answers from a weakly held cache, or else registers the
 * callback and queues at most one decode task per URL hash. The decode thread reports back through
 * onResult or onFail, which notify every waiting callback and clear its task. Every read and write
 * of the three SparseArrays happens in a runnable posted to the main handler, so they are touched
 * on that single thread only.
 */
package com.dallevex.live.textwidget.utils.helper;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.webp.WebpDecodeAllRunnable;
import com.duowan.live.webp.WebpDecodeAllThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WebpAnimLoadHelper implements WebpDecodeAllRunnable.Listener {
    public static final String TAG = "WebpAnimLoadHelper";
    private static class SingletonHolder {
        private static WebpAnimLoadHelper INSTANCE = new WebpAnimLoadHelper();
    }

    private WebpDecodeAllThread decodeThread;
    /**
     * All three arrays are keyed by url.hashCode(), so two URLs with the same hash share a cache
     * entry, a callback list and a decode task.
     */
    private final SparseArray<CacheEntry> cacheEntries = new SparseArray<>();
    private final SparseArray<List<Callback>> pendingCallbacks = new SparseArray<>();
    private final SparseArray<WebpDecodeAllRunnable> runnables = new SparseArray<>();

    public static WebpAnimLoadHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public interface Callback {
        void onResult(List<Bitmap> bitmaps, float duration);

        void onFail();
    }

    /**
     * Callbacks are always invoked on the main thread, including cache hits, because the lookup
     * itself runs in a posted runnable.
     */
    public void getBitmapList(final String url, final Callback callback) {
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url) || callback == null) {
                    return;
                }
                CacheEntry cacheEntry = cacheEntries.get(url.hashCode());
                List<Bitmap> cachedBitmaps = (cacheEntry != null && cacheEntry.bitmapsRef != null) ? cacheEntry.bitmapsRef.get() : null;
                // A cleared weak reference or an empty list counts as a miss and leads to a new
                // decode.
                if (cachedBitmaps != null && !cachedBitmaps.isEmpty()) {
                    L.info(TAG, "getBitmapList: loadFromCache");
                    callback.onResult(cachedBitmaps, cacheEntry.duration);
                    return;
                }
                enqueueDecode(url, callback);
            }
        });
    }

    /**
     * Once the last waiting callback for a URL is removed, its task is forgotten and also
     * withdrawn from a thread that is still alive. A decode that had already finished then finds
     * no callbacks, and its result is neither delivered nor cached.
     */
    public void removeCallback(final String url, final Callback callback) {
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                int hashCode = url.hashCode();
                List<Callback> callbackList = pendingCallbacks.get(hashCode);
                if (callbackList == null || callbackList.isEmpty()) {
                    return;
                }
                callbackList.remove(callback);
                if (callbackList.isEmpty()) {
                    pendingCallbacks.remove(hashCode);
                    WebpDecodeAllRunnable runnable = runnables.get(hashCode);
                    runnables.remove(hashCode);
                    if (runnable != null && decodeThread != null && !decodeThread.isFinish()) {
                        decodeThread.removeTask(runnable);
                    }
                }
            }
        });
    }

    /**
     * A later request for a URL that is already decoding only joins the callback list, so the URL
     * is decoded once for all waiting callers.
     */
    private void enqueueDecode(String url, Callback callback) {
        int hashCode = url.hashCode();
        List<Callback> callbackList = pendingCallbacks.get(hashCode);
        if (callbackList == null) {
            callbackList = new ArrayList<>();
            pendingCallbacks.put(hashCode, callbackList);
        }
        callbackList.add(callback);
        WebpDecodeAllRunnable runnable = runnables.get(hashCode);
        if (runnable == null) {
            // The thread is checked before the new runnable goes into runnables. A restart
            // therefore re-queues only the older tasks, and the new one is added exactly once
            // below.
            ensureDecodeThread();
            runnable = new WebpDecodeAllRunnable(url, this);
            runnables.put(hashCode, runnable);
            decodeThread.addTask(runnable);
        } else {
            // The thread is still checked here, so an existing task whose thread has died gets
            // re-queued.
            ensureDecodeThread();
        }
    }

    // Restarts the decode thread if it has died and re-queues any pending tasks
    private void ensureDecodeThread() {
        if (decodeThread == null || decodeThread.isFinish()) {
            decodeThread = new WebpDecodeAllThread();
            decodeThread.start();
            if (runnables.size() > 0) {
                L.error(TAG, "checkThread: have running task but thread have dead");
                for (int i = 0; i < runnables.size(); i++) {
                    decodeThread.addTask(runnables.valueAt(i));
                }
            }
        }
    }

    @Override
    public void onFail(final String url) {
        L.error(TAG, "onFail: "+ url);
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                int hashCode = url.hashCode();
                // The task is cleared even when no callbacks remain, so the next request for this
                // URL starts a fresh decode.
                runnables.remove(hashCode);
                List<Callback> callbackList = pendingCallbacks.get(hashCode);
                if (callbackList == null || callbackList.isEmpty()) {
                    return;
                }
                for (Callback callback : callbackList) {
                    callback.onFail();
                }
                pendingCallbacks.remove(hashCode);
            }
        });
    }

    @Override
    public void onResult(final String url, final List<Bitmap> bitmaps, final float duration) {
        L.info(TAG, "onResult: "+ url);
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                int hashCode = url.hashCode();
                runnables.remove(hashCode);
                List<Callback> callbackList = pendingCallbacks.get(hashCode);
                if (callbackList == null || callbackList.isEmpty()) {
                    return;
                }
                for (Callback callback : callbackList) {
                    callback.onResult(bitmaps, duration);
                }
                pendingCallbacks.remove(hashCode);
                // The result is cached only when at least one callback was still waiting. Since
                // the entry holds the bitmaps weakly, they may be collected once callers drop
                // them, and the next request then decodes again.
                cacheEntries.put(url.hashCode(), new CacheEntry(bitmaps, duration));
            }
        });
    }

    /**
     * Pairs a weakly referenced bitmap list with the animation duration reported by the decoder.
     */
    private static class CacheEntry {
        public WeakReference<List<Bitmap>> bitmapsRef;
        public float duration;
        public CacheEntry(List<Bitmap> bitmapsRef, float duration) {
            this.bitmapsRef = new WeakReference<>(bitmapsRef);
            this.duration = duration;
        }
    }
}
