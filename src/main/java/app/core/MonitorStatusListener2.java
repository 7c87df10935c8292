/*
 * Reports named counter values to the monitoring SDK, gated by an enabled flag that the SDK's
 * config callback sets; start and stop events are ignored.
 */
package app.core;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import java.util.ArrayList;

import org.json.JSONObject;

public class MonitorStatusListener2 implements OnStatusChangeListener {
    public boolean enabled;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Does nothing until onConfig has enabled reporting. The metric name becomes a "key"
     * dimension, the content goes into the extra log under "value", and times is the metric value.
     */
    public void reportMetric(long times, String metricName, String content) {
        if (this.enabled) {
            ArrayList<Dimension> dimensionList = new ArrayList<>();
            Dimension keyDim = new Dimension();
            keyDim.sName = "key";
            keyDim.sValue = metricName;
            ListUtils.add(dimensionList, keyDim);

            Metric metric = MonitorSDK.createMetric("app", "big_sp", times, EUnit.EUnit_CountPerSecond);
            metric.vDimension = dimensionList;

            ArrayList<Dimension> exLogList = new ArrayList<>();
            Dimension valueDim = new Dimension();
            valueDim.sName = "value";
            valueDim.sValue = content;
            ListUtils.add(exLogList, valueDim);
            metric.vExLog = exLogList;

            MonitorSDK.request(metric);
        }
    }

    @Override
    public void onConfig(JSONObject config) {
        // A null config, or one without the flag, disables reporting.
        this.enabled = config != null ? config.optBoolean("enabled") : false;
    }
}
