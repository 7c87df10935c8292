package app.core;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * RN 业务自定义打点：module 为命名空间，metricName 为指标名
 */
public class HYRNCollector implements OnStatusChangeListener {

    /**
     * Stays false until onConfig enables it, so nothing is reported before config arrives.
     */
    public boolean enabled;

    /**
     * success and code of -1 mean the page gave none; they are then left at the metric's defaults.
     */
    public void reportRnValue(double value, String module, String metricName, int success, int code, String type) {
        if (!enabled) {
            return;
        }
        Metric metric = MonitorSDK.createMetric(module, metricName, value, EUnit.EUnit_Count);
        if (success != -1) {
            metric.iSuccess = success;
        }
        if (code != -1) {
            metric.iRetCode = code;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        ListUtils.add(dimensions, new Dimension("type", type == null ? "" : type));
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onConfig(JSONObject configObj) {
        enabled = configObj != null && configObj.optBoolean("enabled");
    }
}
