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

    public void reportEvent(String str, String str2) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("val", str2);
        jsonObject.addProperty("rid", "huyamonitornew");
        jsonObject.addProperty("act", "huyamonitor");
        ServiceCenter2.getService(IReportModule.class).event(str, jsonObject);
    }

    /**
     * Sends a millisecond delay metric named "app.<name>", tagged with a success dimension; an
     * empty description is omitted.
     */
    public void reportDelayMetric(String str, double d, int i, String str2) {
        String format = String.format("app.%s", str);
        ArrayList arrayList = new ArrayList();
        Metric createMetric = MonitorSDK.createMetric("delay", format, d, EUnit.EUnit_Milliseconds);
        Dimension dimension = new Dimension();
        dimension.sName = "success";
        dimension.sValue = Integer.toString(i);
        ListUtils.add(arrayList, dimension);
        createMetric.vDimension = arrayList;
        if (!TextUtils.isEmpty(str2)) {
            createMetric.sExtDesc = str2;
        }
        MonitorSDK.request(createMetric);
    }

    /**
     * Sends the same delay as a report event named "delay_app_<name>", carrying the value under
     * both "value" and "val" plus the hotfix version.
     */
    public void reportDelayEvent(String str, double d, int i, String str2) {
        String str3 = "delay_app_%s";
        String format = String.format(str3, str);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("value", d);
        jsonObject.addProperty("success", i);
        if (!TextUtils.isEmpty(str2)) {
            jsonObject.addProperty("extDesc", str2);
        }
        jsonObject.addProperty("versionCode", Integer.valueOf(ArkValue.hotfixVersion()));
        jsonObject.addProperty("val", Double.valueOf(d));
        jsonObject.addProperty("rid", "huyamonitornew");
        jsonObject.addProperty("act", "huyamonitor");
        ServiceCenter2.getService(IReportModule.class).event(format, jsonObject);
    }
}
