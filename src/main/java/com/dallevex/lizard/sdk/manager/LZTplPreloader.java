/*
 * Keeps per-template pools of prebuilt node contexts so that a later request can take one that is
 * already built. preloadOnInit decides by preloadType how many to build up front. tryGetCache
 * takes one from the pool and drops the pool when the template md5 changes. On the first take for
 * types "1" and "2" it starts the deferred preload, and it builds one replacement when refill is
 * "1". Contexts are built on LZThreadCenter async work and held through SoftReference, so the
 * collector may empty a pool under memory pressure.
 */
package com.dallevex.lizard.sdk.manager;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.lizard.core.LZThreadCenter;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.sdk.LizardSdk;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.sdk.context.LZNodeContextWrapper;
import com.dallevex.lizard.sdk.download.LZTplConfig;
import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.lizard.sdk.utils.LZReportUtils;
import com.dallevex.lizard.type.LZMetaNodeContext;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.core.MapUtils;
import app.core.SafeQueueOps;

public class LZTplPreloader {

    public static final String TAG = "LZTplPreloader";
    public static volatile LZTplPreloader sInstance;
    /**
     * Maps template name to the md5 of the template version its contexts were built from, paired
     * with their queue.
     */
    public final Map<String, Pair<String, Queue<SoftReference<ILZNodeContext>>>> mCache = new ConcurrentHashMap<>();
    public final Map<String, Integer> mCounter = new ConcurrentHashMap<>();
    /**
     * Per name, records whether the full preload has already been scheduled, so tryGetCache does
     * not schedule it again.
     */
    public Map<String, Boolean> mHasStartLoadAll = new ConcurrentHashMap<>();

    public static LZTplPreloader instance() {
        if (sInstance == null) {
            synchronized (LZTplPreloader.class) {
                if (sInstance == null) {
                    sInstance = new LZTplPreloader();
                }
            }
        }
        return sInstance;
    }

    @Nullable
    private ILZNodeContext loadNodeContext(Context context, LZTplConfig config) {
        // A missing template yields null, and preloadAsync skips that iteration.
        if (!config.isTplExists()) {
            return null;
        }
        // Goes through LZSdkNodeContextManager's URL cache, so repeated preloads of one file path
        // parse it once. A null meta context is still wrapped.
        LZMetaNodeContext metaNodeContext = LZSdkNodeContextManager.instance().metaNodeContextWithURL(context, config.filePath, LZReportUtils.createReportBaseInfo(config));
        ILZNodeContext context1 = new LZNodeContextWrapper(context, metaNodeContext, config, null, null);
        LizardLog.info("LZLoadTpl", "[loadNodeContext] config: %s", config);
        return context1;
    }

    /**
     * Synchronized so that two preload threads cannot both replace the entry for one name. On an
     * md5 mismatch the old queue is cleared and replaced by a new queue holding only this
     * reference.
     */
    private synchronized void putIntoCache(SoftReference<ILZNodeContext> softReference, LZTplConfig config) {
        Pair<String, Queue<SoftReference<ILZNodeContext>>> contextQueue = MapUtils.get(mCache, config.name, null);
        if (contextQueue == null || !config.md5.equals(contextQueue.first) || contextQueue.second == null) {
            if (contextQueue != null && contextQueue.second != null) {
                SafeQueueOps.clear(contextQueue.second);
            }
            Queue<SoftReference<ILZNodeContext>> queue = new ConcurrentLinkedQueue<>();
            SafeQueueOps.offer(queue, softReference);
            contextQueue = new Pair<>(config.md5, queue);
            MapUtils.put(mCache, config.name, contextQueue);
            return;
        }
        SafeQueueOps.offer(contextQueue.second, softReference);
    }

    public void preloadAsync(final Context context, @NonNull final LZTplConfig config, final int count) {
        if (config == null || FP.empty(config.name) || count <= 0) {
            return;
        }
        LZThreadCenter.runAsync(new Runnable() {
            @Override
            public void run() {
                // Each iteration is independent: an exception is logged and the loop goes on, so
                // count 3 with one failure queues two contexts.
                for (int i = 0; i < count; i++) {
                    try {
                        ILZNodeContext context1 = loadNodeContext(context, config);
                        if (context1 == null) {
                            continue;
                        }
                        // Builds the view and pre-binds data here on the worker thread, so a
                        // context taken from the pool skips that work.
                        context1.rootView();
                        context1.preBindDataWithoutLayout();
                        SoftReference<ILZNodeContext> softReference = new SoftReference(context1);
                        putIntoCache(softReference, config);
                        LLog.info(TAG, "[preload] config: %s", config);
                    } catch (Exception e) {
                        LizardLog.error(TAG, "preloadAsync: %s", e);
                    }
                }
            }
        });
    }

    /**
     * 进行初始化预创建
     */
    public void preloadOnInit(Context context, LZTplConfig config) {
        // All four checks must pass; for example, a realPreloadCount of 0 skips preloading
        // whatever the type.
        if (config == null || FP.empty(config.name) || config.realPreloadCount <= 0 || FP.empty(config.preloadType)) {
            return;
        }
        switch (config.preloadType) {
            // Builds the full count now and marks the name as started, so tryGetCache adds no more
            // later.
            case "0": {
                //全量加载
                preloadAsync(context, config, config.realPreloadCount);
                MapUtils.put(mHasStartLoadAll, config.name, true);
                break;
            }
            // Builds one now; tryGetCache builds the remaining realPreloadCount - 1 on its first
            // call.
            case "1": {
                //只预加载一份
                preloadAsync(context, config, 1);
                break;
            }
            // Nothing is built up front; tryGetCache builds the full count on its first call.
            case "2": {
                //首次取缓存时再加载全部
                break;
            }
            default: {
            }
        }
    }

    @Nullable
    public ILZNodeContext tryGetCache(Context context, LZTplConfig config) {
        ILZNodeContext context1 = null;
        if (config != null && !FP.empty(config.name)) {
            Pair<String, Queue<SoftReference<ILZNodeContext>>> result = MapUtils.get(mCache, config.name, null);
            if (result != null) {
                // If the md5 differs, the pool is dropped, the started flag is reset and the init
                // preload reruns. The method then returns null right away, skipping the
                // deferred-load and refill steps below.
                boolean md5Success = FP.eq(result.first, config.md5);
                if (!md5Success) {
                    //模版进行了更新
                    MapUtils.remove(mCache, config.name);
                    MapUtils.put(mHasStartLoadAll, config.name, false);
                    preloadOnInit(LizardSdk.getApplication(), config);
                    return null;
                }
                if (!FP.empty(result.second)) {
                    SoftReference<ILZNodeContext> softReference = SafeQueueOps.poll(result.second);
                    // The reference is removed by poll() either way, so one the collector has
                    // cleared counts as a miss and is gone from the pool.
                    if (softReference != null && softReference.get() != null) {
                        context1 = softReference.get();
                    }
                }
            }
        }

        // Runs on hits and misses alike, even when no pool exists yet. With realPreloadCount 4,
        // type "1" builds 3 here after 1 at init, and type "2" builds all 4 here. The flag is set
        // before scheduling.
        if (config != null && ("2".equals(config.preloadType) || "1".equals(config.preloadType)) && !Boolean.TRUE.equals(MapUtils.get(mHasStartLoadAll, config.name, null))) {
            MapUtils.put(mHasStartLoadAll, config.name, true);
            int count = "2".equals(config.preloadType) ? config.realPreloadCount : config.realPreloadCount - 1;
            LLog.info(TAG, "[tryGetCache] name: %s, type: %s, count: %s", config.name, config.preloadType, count);
            preloadAsync(LizardSdk.getApplication(), config, count);
        }
        // Adds one replacement only when a context was actually handed out, keeping the pool size
        // steady.
        if (context1 != null && "1".equals(config.refill)) {
            preloadAsync(LizardSdk.getApplication(), config, 1);
        }

        return context1;
    }
}
