/*
 * Process-wide helper for network-stat reporting. It caches request data by URL, counts reports
 * per key in bounded LRU caches, pools NSStatData objects and owns a background Handler thread.
 * Activity start and stop callbacks keep a count of started activities. When the count reaches
 * zero, a timer task runs on EasyTimer2 and records as a window any gap of more than 10 s between
 * its runs. computeElapsed returns that window's length when it lies inside a measured interval.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.LruCache;

import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.stat.NSStatData;
import com.dallevex.mtp.hyns.util.Pools;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReportMonitor {

    public static volatile Object instanceLock = new Object();
    public static volatile ReportMonitor instance;
    public static Pools.SynchronizedPool<NSStatData> statPool = new Pools.SynchronizedPool(200);
    /**
     * Both caches use the default entry size of 1, so each holds at most 300 keys and evicts the
     * least recently used one.
     */
    public LruCache<String, MonitorReqData> reqCache = new LruCache(300);
    public LruCache<String, Integer> countCache = new LruCache(300);
    public HandlerThread checkerThread;
    public Handler checkerHandler;
    /**
     * Activities started but not yet stopped; it changes only in the lifecycle callbacks below.
     */
    public int activeCount = 0;
    public int sampleCount;
    /**
     * Start stamp of the first run after a gap over 10 s; together with lastTickMillis it bounds
     * the last detected gap.
     */
    public long windowStartMillis;
    /**
     * Stamp of the last run before that gap, or of the latest run when there was none.
     */
    public long lastTickMillis;
    public final EasyTimer2 scheduler = new EasyTimer2();

    public static ReportMonitor getInstance() {
        // instance is volatile, so a thread that reads it as non-null sees a fully constructed
        // object.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ReportMonitor();
                }
            }
        }
        return instance;
    }

    public void putRequest(String url, MonitorReqData data) {
        reqCache.put(url, data);
    }

    public NSStatData obtainStatData() {
        NSStatData stat = statPool.acquire();
        // Falls back to a new object when the pool is empty, so the result is never null.
        return stat == null ? new NSStatData() : stat;
    }

    public MonitorReqData getRequest(String url) {
        return reqCache.get(url);
    }

    public Handler getHandler() {
        return checkerHandler;
    }

    /**
     * 计算区间时间
     * @param from 判断起始时间
     * @param to 判断结束时间
     * @return 返回时间区间差值
     */
    public long computeElapsed(long from, long to) {
        // Counts the gap only when it lies wholly inside the interval. With from 1000, lastTick
        // 2000, windowStart 20000 and to 25000 the result is 18000; if lastTick were 500 the
        // result would be 0.
        long l = lastTickMillis < windowStartMillis && lastTickMillis > from && windowStartMillis < to
                ? windowStartMillis - lastTickMillis
                : 0L;
        return l;
    }

    public void recycleStatData(NSStatData stat) {
        if (stat != null) {
            // Reset before release so a reused object carries no earlier values.
            stat.reset();
            statPool.release(stat);
        }
    }

    public void removeKey(String key) {
        reqCache.remove(key);
        countCache.remove(key);
    }

    public final void scheduleReport(boolean stop) {
        if (stop) {
            scheduler.cancel();
        } else {
            // Resetting the count makes the first run a skipped warm-up and lets the second run
            // seed lastTickMillis.
            sampleCount = 0;
            scheduler.schedule(5000, new Runnable() {
                @Override
                public void run() {
                    sampleCount++;
                    if (sampleCount == 1) {
                        return;
                    }

                    long curMillis = System.currentTimeMillis();
                    if (sampleCount == 2) {
                        lastTickMillis = curMillis;
                    }

                    // Runs spaced about 5 s apart keep moving lastTickMillis. If a run comes 30 s
                    // after the previous one, windowStartMillis takes the current time while
                    // lastTickMillis keeps the old stamp, so the pair spans the gap.
                    if (curMillis - lastTickMillis > 10000L) {
                        windowStartMillis = curMillis;
                        // The next run after a gap is skipped and the one after it reseeds
                        // lastTickMillis; the recorded window stays until another gap replaces it.
                        sampleCount = 0;
                    } else {
                        lastTickMillis = curMillis;
                    }
                }
            });
        }
    }

    public boolean shouldReport(String key) {
        Integer count = countCache.get(key);
        int value;
        if (count == null) {
            value = 1;
            countCache.put(key, value);
        } else {
            value = count + 1;
            countCache.put(key, value);
        }
        // The first 10 calls for a key return true and later ones false, until the key is evicted
        // or passed to removeKey.
        return value <= 10;
    }

    public ReportMonitor() {
        checkerThread = new HandlerThread("hyns-report-checker");
        checkerThread.start();
        checkerHandler = new Handler(checkerThread.getLooper());
        // Stops the timer when the first activity starts and starts it again when the last one
        // stops.
        MTPApi.CONTEXT.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {
                if (activeCount == 0) {
                    scheduleReport(true);
                }
                activeCount++;
            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {
                activeCount--;
                if (activeCount == 0) {
                    scheduleReport(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {

            }
        });
    }
}
