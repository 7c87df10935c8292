/*
 * Reports the white-screen time of a Flutter page to the monitoring SDK. The monitor drives two
 * flags through its listener callbacks: onConfig sets enabled from the config's "enabled" key, and
 * onStart and onStop switch started on and off. reportWhiteScreen builds one metric with six
 * string dimensions (device, OS level, app version, engine, URL, page) plus one numeric field
 * holding the white-screen time. It sends the metric only while both flags are true and otherwise
 * does nothing.
 */
package app.core;

import android.os.Build;

import com.duowan.biz.report.monitor.api.FlutterStat;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;

import org.json.JSONObject;

public class FlutterWhiteScreenReporter implements OnStatusChangeListener {

    public boolean enabled;
    public boolean started;

    public final boolean isReportable() {
        return enabled && started;
    }

    public void reportWhiteScreen(FlutterStat flutterStat) {
        if (isReportable()) {
            ArrayList<Dimension> dim = new ArrayList<>();
            Dimension deviceType = new Dimension();
            deviceType.sName = "device_type";
            // Brand and model are joined with an underscore, then passed through
            // ReportStringUtil.normalize before use as the dimension value.
            deviceType.sValue = ReportStringUtil.normalize(SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
            ListUtils.add(dim, deviceType);
            Dimension osVersion = new Dimension();
            osVersion.sName = "os_version";
            osVersion.sValue = intToString(Build.VERSION.SDK_INT);
            ListUtils.add(dim, osVersion);
            Dimension appVersion = new Dimension();
            appVersion.sName = "app_version";
            appVersion.sValue = flutterStat.appVersion;
            ListUtils.add(dim, appVersion);
            Dimension engineName = new Dimension();
            engineName.sName = "engine_name";
            engineName.sValue = flutterStat.engineName;
            ListUtils.add(dim, engineName);
            Dimension url = new Dimension();
            url.sName = "url";
            url.sValue = flutterStat.url;
            ListUtils.add(dim, url);
            Dimension pageName = new Dimension();
            pageName.sName = "page_name";
            pageName.sValue = flutterStat.pageName;
            ListUtils.add(dim, pageName);

            ArrayList<Field> field = new ArrayList<>();
            Field fieldItem = new Field();
            fieldItem.sName = "whitescreen_time";
            fieldItem.fValue = flutterStat.whiteScreenTime;
            ListUtils.add(field, fieldItem);

            // Every report goes under the same fixed metric namespace and name, so the six
            // dimensions are what tell reports apart.
            MetricDetail metricDetail = MonitorSDK.createMetricDetail("hyfl", "fl_whitescreen_time");
            metricDetail.vDimension = dim;
            metricDetail.vFiled = field;
            MonitorSDK.request(metricDetail);
        }
    }

    @Override
    public void onConfig(JSONObject data) {
        // A null config, a missing key or a non-boolean value all leave reporting disabled.
        enabled = data != null && data.optBoolean("enabled");
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    public static String intToString(int value){
        return Integer.toString(value);
    }
}
