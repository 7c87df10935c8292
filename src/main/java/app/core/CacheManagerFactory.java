package app.core;

import android.content.Context;

import com.duowan.monitor.cache.ICacheManager;

/**
 * Creates the metric cache of a monitor instance: one database file per tag.
 */
public class CacheManagerFactory {

    public static ICacheManager create(String tag, Context context) {
        return new MetricDbCacheManager(context, "monitor_metric_" + tag + ".db");
    }
}
