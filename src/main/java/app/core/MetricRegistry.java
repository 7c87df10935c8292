package app.core;

import java.util.HashMap;

/**
 * Registry of speed metrics keyed by capability, with an optional default metric.
 */
public class MetricRegistry {

    public static MetricRegistry instance;

    public SpeedLimiter defaultMetric;
    public HashMap<String, SpeedLimiter> metrics = new HashMap<>();

    /**
     * Lazily creates the shared registry. Synchronizing on the class stops two concurrent first
     * calls from each creating one.
     */
    static public synchronized MetricRegistry getInstance() {
        if (instance == null)
            instance = new MetricRegistry();
        return instance;
    }

    /**
     * Gets the value of the metric to a limit that is a factor of this backlog.
     * If neither <code>capability</code> nor a default metric is present, 0 is returned.
     */
    public synchronized long getValue(String capability, long backlog) {
        long value = 0;
        // Keys are stored and looked up trimmed. A null capability throws here.
        capability = capability.trim();
        // Even a matching capability's result is replaced below whenever a default metric is set.
        if (MapUtils2.containsKey(metrics, capability, false))
            value = MapUtils2.get(metrics, capability, null).throttle(backlog);

        // use default metric if specified
        if (defaultMetric != null)
            return defaultMetric.throttle(backlog);

        return value;
    }

    /**
     * Gets the average throughput from the metric.
     */
    public synchronized float getAverage(String capability) {
        // An unknown capability yields 0.
        float avgSpeed = 0L;
        if (MapUtils2.containsKey(metrics, capability.trim(), false))
            avgSpeed = MapUtils2.get(metrics, capability.trim(), null).getSpeed();

        return avgSpeed;
    }

    public synchronized boolean isPositive(long val) {
        return val > 0;
    }

    public synchronized boolean containsMetric(String metric) {
        metric = metric.trim();
        return MapUtils2.containsKey(metrics, metric, false);
    }


    /**
     * Reuses the existing default limiter and only updates its limit.
     */
    public synchronized void recordDefault(long limit) {
        if (defaultMetric == null)
            defaultMetric = new SpeedLimiter();

        defaultMetric.setLimit(limit);
    }

    public synchronized void recordMetric(String capability, long limit) {
        SpeedLimiter metric = null;
        capability = capability.trim();

        // The first call for a capability creates its limiter. Later calls reuse it and only
        // change the limit.
        if (!MapUtils2.containsKey(metrics, capability, false)) {
            metric = new SpeedLimiter();
            MapUtils2.put(metrics, capability, metric);
        } else
            metric = MapUtils2.get(metrics, capability, null);

        metric.setLimit(limit);
    }

    /**
     * After clearing, getValue falls back to the per-capability metrics.
     */
    public synchronized void clearDefault() {
        defaultMetric = null;
    }

    public synchronized void removeMetric(String capability) {
        if (MapUtils2.containsKey(metrics, capability, false))
            MapUtils2.remove(metrics, capability);
    }

}
