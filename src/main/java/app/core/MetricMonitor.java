/*
 * Keeps a registry of named monitors: getOrCreate, getDefault and forName all return the one
 * DefaultMetricMonitor stored under a name, creating and naming it on first request. The instance
 * methods in this class have empty bodies or return null.
 */
package app.core;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This abstract class defines the interface for metric monitoring.
 */
public abstract class MetricMonitor {

    /**
     * Shared map of monitors keyed by name; entries are added here and never removed by the code
     * shown.
     */
    public static Map<String, MetricMonitor> instances = new ConcurrentHashMap<>();

    // Thread-safe per-name instance access
    public static MetricMonitor getOrCreate(String name) {
        // The lock makes the check and the put one atomic step, so two threads asking for a new
        // name get the same instance; the concurrent map alone would not prevent two creations.
        synchronized (instances) {
            if (!instances.containsKey(name)) {
                DefaultMetricMonitor instance = new DefaultMetricMonitor();
                instance.setName(name);
                instances.put(name, instance);
            }
            return instances.get(name);
        }
    }

    // Default instance getter
    public static MetricMonitor getDefault() {
        // The default monitor is simply the one registered under the name "default".
        return getOrCreate("default");
    }

    // Instance getter with automatic initialization
    public static MetricMonitor forName(String name) {
        return getOrCreate(name);
    }


    public synchronized void setSdkConfig(MonitorSDK.Config2 config) {
    }

    public synchronized void setSdkConfigWithTag(MonitorSDK.Config2 config, String tag) {
    }

    public void addFilter(MetricFilter filter) {
    }

    public void setStatusListener(String name, OnStatusChangeListener listener) {
    }


    public Metric createMetric(String name, double value, EUnit unit) {
        return null;
    }

    public Metric createMetricWithTag(String tag, String name, double value, EUnit unit) {
        return null;
    }

    public MetricDetail getMetricDetail(String name) {
        return null;
    }

    public MetricDetail getMetricDetailByTag(String tag, String name) {
        return null;
    }

    public void removeFilter(MetricFilter filter) {
    }

    public void removeMetric(String name) {
    }

    public void reportMetric(Metric metric) {
    }

    public void reportMetricDetail(MetricDetail detail) {
    }

    public void setLog(ILog log) {
    }

    public void requestMetricDetails(List<MetricDetail> details) {
    }

    public void requestMetrics(List<Metric> metrics) {
    }

    public void setConfigParams(Map<String, String> configParams) {
    }

}
