/*
 * Sends list metrics to the monitor SDK, but only while remote config has switched reporting on.
 * onConfig sets the enabled switch, and reportListMetric returns at once while it is off. Each
 * metric is a "performance"/"list_sm" value in count per second. The list name is attached as its
 * only dimension, and newData as its only extra log entry. onStart and onStop do nothing, so a new
 * config is the only thing that changes the switch.
 */
package app.core;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import java.util.ArrayList;

import org.json.JSONObject;

public class MonitorStatusListener implements OnStatusChangeListener {

    public boolean enabled = false;

    public void reportListMetric(double value, String listName, String newData) {
        if (!enabled) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension dimension = new Dimension();
        dimension.sName = "list_name";
        dimension.sValue = listName;
        ListUtils.add(dimensions, dimension);

        Metric metric = MonitorSDK.createMetric("performance", "list_sm", value, EUnit.EUnit_CountPerSecond);
        metric.vDimension = dimensions;

        ArrayList<Dimension> logs = new ArrayList<>();
        Dimension new_data = new Dimension();
        new_data.sName = "new_data";
        new_data.sValue = newData;
        ListUtils.add(logs, new_data);
        metric.vExLog = logs;

        MonitorSDK.request(metric);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onConfig(JSONObject config) {
        // A null config turns reporting off. optBoolean gives false for a missing key, so
        // reporting stays off unless "enabled" is set.
        enabled = null != config && (config.optBoolean("enabled"));
    }
}
