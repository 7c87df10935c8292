/*
 * Keeps named ScheduledExecutor pools in a map and seeds one default pool at construction.
 * setLogger passes a logger through to the pool library's LogUtil.
 */
package app.core;

import com.duowan.ark.thread.pool.LogUtil;
import com.duowan.ark.util.thread.KThreadPoolExecutor;
import com.duowan.ark.thread.pool.Pools;
import com.duowan.ark.thread.pool.ScheduledExecutor;

import java.util.HashMap;
import java.util.Map;

public class ExecutorPoolRegistry {
    public Map<String, ScheduledExecutor> executors = new HashMap<>();

    public ExecutorPoolRegistry() {
        Map<String, ScheduledExecutor> executorCenter_default = executors;
        // The default pool is created with CPU count plus one and Integer.MAX_VALUE, and its name
        // matches its map key.
        executorCenter_default.put("ExecutorCenter_Default", Pools.createPool(KThreadPoolExecutor.CPU_COUNT + 1, Integer.MAX_VALUE, "ExecutorCenter_Default"));
    }

    public static void setLogger(LogUtil.Logger logger) {
        LogUtil.requireLogger(logger);
    }
}
