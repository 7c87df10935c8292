/*
 * Sends app performance data two ways. reportEvent and reportDelayEvent post JSON events through
 * IReportModule, and reportDelayMetric posts a delay metric to MonitorSDK. Every JSON event
 * carries the same fixed rid and act fields. The status listener callbacks are empty, so config,
 * start and stop notices change nothing.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

public class MonitorReporter implements OnStatusChangeListener {

    @Override
    public void onConfig(JSONObject jSONObject) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public void reportEvent(String eventId, String value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("val", value);
        jsonObject.addProperty("rid", "huyamonitornew");
        jsonObject.addProperty("act", "huyamonitor");
        ServiceCenter2.getService(IReportModule.class).event(eventId, jsonObject);
    }

    public void reportDelayMetric(String name, double delay, int success, String extDesc) {
        // Example: name "login", delay 120 and success 1 give the metric app.login of 120
        // milliseconds, with one dimension success=1.
        String metricName = String.format("app.%s", name);
        ArrayList dimensions = new ArrayList();
        Metric metric = MonitorSDK.createMetric("delay", metricName, delay, EUnit.EUnit_Milliseconds);
        Dimension dimension = new Dimension();
        dimension.sName = "success";
        dimension.sValue = Integer.toString(success);
        ListUtils.add(dimensions, dimension);
        metric.vDimension = dimensions;
        // extDesc is set only when it is neither null nor empty, as TextUtils.isEmpty decides.
        if (!TextUtils.isEmpty(extDesc)) {
            metric.sExtDesc = extDesc;
        }
        MonitorSDK.request(metric);
    }

    public void reportDelayEvent(String name, double delay, int success, String extDesc) {
        String eventNamePattern = "delay_app_%s";
        // Name "login" becomes the event delay_app_login.
        String eventName = String.format(eventNamePattern, name);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("value", delay);
        jsonObject.addProperty("success", success);
        if (!TextUtils.isEmpty(extDesc)) {
            jsonObject.addProperty("extDesc", extDesc);
        }
        // The delay goes out twice, as value and as val, alongside the hotfix version as
        // versionCode.
        jsonObject.addProperty("versionCode", Integer.valueOf(ArkValue.hotfixVersion()));
        jsonObject.addProperty("val", Double.valueOf(delay));
        jsonObject.addProperty("rid", "huyamonitornew");
        jsonObject.addProperty("act", "huyamonitor");
        ServiceCenter2.getService(IReportModule.class).event(eventName, jsonObject);
    }
}
