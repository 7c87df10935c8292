package app.core;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.MetricDetailSet;
import com.duowan.monitor.utility.MonitorThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The monitor instance MetricMonitor hands out: runs each detail through the filters, queues it
 * and sends the queue in batches to the service address of its config (Config2.appSecret) on
 * MonitorThread. Details reported before the config is set wait in the queue.
 */
public class DefaultMetricMonitor extends MetricMonitor {
    private static final String TAG = "MetricMonitor";
    private static final long SEND_DELAY_MS = 1000;
    private static final int MAX_BATCH = 400;

    private String name;
    private volatile MonitorSDK.Config2 config;
    private StreamConfig3 reportConfig;
    private volatile ILog log;
    private final List<MetricFilter> filters = new CopyOnWriteArrayList<>();
    private final Map<String, OnStatusChangeListener> listeners = new ConcurrentHashMap<>();
    private volatile Map<String, String> configParams = new ConcurrentHashMap<>();
    private final ArrayList<MetricDetail> pending = new ArrayList<>();
    private boolean scheduled;

    private final Runnable sendTask = new Runnable() {
        @Override
        public void run() {
            send();
        }
    };

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public synchronized void setSdkConfig(MonitorSDK.Config2 config) {
        setSdkConfigWithTag(config, name);
    }

    /**
     * The tag names the instance in the log only. Listeners registered so far are started.
     */
    @Override
    public synchronized void setSdkConfigWithTag(MonitorSDK.Config2 config, String tag) {
        StreamConfig3.Builder builder = new StreamConfig3.Builder();
        builder.setEnabled(config.debugMode);
        builder.setCapacity(1);
        this.reportConfig = builder.build();
        this.config = config;
        debug("config set, tag: " + tag + ", appId: " + config.appId);
        for (OnStatusChangeListener listener : listeners.values()) {
            listener.onStart();
        }
        schedule();
    }

    @Override
    public void setLog(ILog log) {
        this.log = log;
    }

    @Override
    public void addFilter(MetricFilter filter) {
        filters.add(filter);
    }

    @Override
    public void removeFilter(MetricFilter filter) {
        filters.remove(filter);
    }

    /**
     * A listener added after the config is set starts at once.
     */
    @Override
    public void setStatusListener(String name, OnStatusChangeListener listener) {
        listeners.put(name, listener);
        if (config != null) {
            listener.onStart();
        }
    }

    @Override
    public void removeMetric(String name) {
        OnStatusChangeListener listener = listeners.remove(name);
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * 额外参数: reported as dimensions of every detail from now on.
     */
    @Override
    public void setConfigParams(Map<String, String> configParams) {
        this.configParams = new ConcurrentHashMap<>(configParams);
    }

    /**
     * Metric has no value field, so value and unit ride in vExLog until the metric is reported.
     */
    @Override
    public Metric createMetric(String name, double value, EUnit unit) {
        Metric metric = new Metric();
        metric.sMetricName = name;
        metric.vExLog = new ArrayList<>();
        metric.vExLog.add(new Dimension("value", String.valueOf(value)));
        metric.vExLog.add(new Dimension("unit", String.valueOf(unit)));
        return metric;
    }

    @Override
    public Metric createMetricWithTag(String tag, String name, double value, EUnit unit) {
        return createMetric(tag + "." + name, value, unit);
    }

    @Override
    public MetricDetail getMetricDetail(String name) {
        return new MetricDetail(name, System.currentTimeMillis(), new ArrayList<Dimension>(),
                new ArrayList<Field>(), new ArrayList<Dimension>());
    }

    @Override
    public MetricDetail getMetricDetailByTag(String tag, String name) {
        return getMetricDetail(tag + "." + name);
    }

    /**
     * A metric goes out as a detail: its dimensions, with value, success and return code as
     * fields.
     */
    @Override
    public void reportMetric(Metric metric) {
        MetricDetail detail = getMetricDetail(metric.sMetricName);
        if (metric.vDimension != null) {
            detail.vDimension.addAll(metric.vDimension);
        }
        if (metric.vExLog != null) {
            for (Dimension d : metric.vExLog) {
                if ("value".equals(d.sName)) {
                    detail.vFiled.add(new Field("value", Double.parseDouble(d.sValue)));
                } else {
                    detail.vExLog.add(d);
                }
            }
        }
        detail.vFiled.add(new Field("success", metric.iSuccess));
        detail.vFiled.add(new Field("retCode", metric.iRetCode));
        reportMetricDetail(detail);
    }

    @Override
    public void requestMetrics(List<Metric> metrics) {
        for (Metric metric : metrics) {
            reportMetric(metric);
        }
    }

    @Override
    public void requestMetricDetails(List<MetricDetail> details) {
        for (MetricDetail detail : details) {
            reportMetricDetail(detail);
        }
    }

    /**
     * A filter that returns true drops the detail.
     */
    @Override
    public void reportMetricDetail(MetricDetail detail) {
        if (detail.vDimension == null) {
            detail.vDimension = new ArrayList<>();
        }
        for (MetricFilter filter : filters) {
            if (filter.addCommonDimensions(detail)) {
                debug("dropped by filter: " + detail.sMetricName);
                return;
            }
        }
        for (Map.Entry<String, String> param : configParams.entrySet()) {
            detail.vDimension.add(new Dimension(param.getKey(), param.getValue()));
        }
        synchronized (pending) {
            pending.add(detail);
        }
        schedule();
    }

    private void schedule() {
        synchronized (pending) {
            if (scheduled || config == null || pending.isEmpty()) {
                return;
            }
            scheduled = true;
        }
        MonitorThread.executeDelayed(sendTask, SEND_DELAY_MS);
    }

    /**
     * Sends up to MAX_BATCH details; a failed batch (or a queue found offline) stays at the head
     * of the queue and is tried again when the next detail is reported.
     */
    private void send() {
        MonitorSDK.Config2 config = this.config;
        ArrayList<MetricDetail> batch;
        synchronized (pending) {
            scheduled = false;
            if (!MetricReporter.isNetworkAvailable(config.context)) {
                return;
            }
            int n = Math.min(pending.size(), MAX_BATCH);
            batch = new ArrayList<>(pending.subList(0, n));
            pending.subList(0, n).clear();
        }
        MetricDetailSet set = new MetricDetailSet();
        set.sAppId = config.appId;
        set.vMetricDetail = batch;
        if (config.userInfoProvider != null) {
            set.tId = config.userInfoProvider.getUserId();
        }
        byte[] data = MetricUtils.createPacket("metric", "reportDetailV2", "tReq", set).encode();
        if (MetricReporter.report(config.appSecret, data, reportConfig, config.reportCallback, batch.size()) == null) {
            error("report failed, " + batch.size() + " details kept");
            synchronized (pending) {
                pending.addAll(0, batch);
            }
            return;
        }
        debug("reported " + batch.size() + " details");
        schedule();
    }

    private void debug(String msg) {
        ILog log = this.log;
        if (log != null) {
            log.d(TAG, msg, null);
        }
    }

    private void error(String msg) {
        ILog log = this.log;
        if (log != null) {
            log.e(TAG, msg, null);
        }
    }
}
