/*
 * Turns template load and download events into monitoring metrics. reportWithEvent picks one of
 * four builders by event name. Each builder starts from the common dimensions made by
 * dimensionsWithInfo, adds a success flag and event-specific numeric fields, and names the metric
 * after the scope plus ".load" or ".download". reportWithMetric then converts both maps into
 * Dimension and Field lists, stamps the current time, and hands the detail to MonitorSDK.
 */
package com.dallevex.lizard.sdk.report;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.lizard.sdk.handler.ILZStatisticHandler;
import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.mtp.api.MTPApi;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LZStatisticHandler implements ILZStatisticHandler {

    /**
     * Prefix of every metric name; for example scope "lizard" yields "lizard.download" and
     * "lizard.load".
     */
    public String mScope;

    public final static String TAG = "LZStatisticHandler";

    public LZStatisticHandler(@NonNull String scope) {
        mScope = scope;
    }

    private void reportDownloadTemplateSucc(Map<String, String> info) {
        Map<String, String> dimensions = dimensionsWithInfo(info);
        dimensions.put("success", "1");
        dimensions.put("download_url", info.get("downloadURL"));
        String metricName = mScope + ".download";

        Map<String, Integer> filed = new HashMap<String, Integer>();
        // Missing timestamps default to "0" before parsing. For example start "1000" and end
        // "1350" give use_time 350. The difference of the two longs is narrowed to int.
        // Non-numeric text makes parseLong or parseInt throw NumberFormatException, which escapes
        // through reportWithEvent.
        String downloadEnd = info.containsKey("downloadEnd")? info.get("downloadEnd") : "0";
        String downloadStart = info.containsKey("downloadStart")? info.get("downloadStart") : "0";
        filed.put("use_time", (int) (Long.parseLong(downloadEnd) - Long.parseLong(downloadStart)));
        String retryTimes = info.containsKey("retryTimes") ? info.get("retryTimes") : "0";
        filed.put("retry_times", Integer.parseInt(retryTimes));
        String errorCode = info.containsKey("errorCode") ? info.get("errorCode"):"0";
        filed.put("error_code", Integer.parseInt(errorCode));

        reportWithMetric(metricName, filed, dimensions);
    }

    /**
     * Builds the same fields and dimensions as the success case, but with success "0" and an extra
     * error_msg dimension.
     */
    private void reportDownloadTemplateFaild(Map<String, String> info) {
        Map<String, String> dimensions = dimensionsWithInfo(info);
        dimensions.put("success", "0");
        dimensions.put("download_url", info.get("downloadURL"));
        // The reason is read from the "error_reason" key, not "errorCode", and becomes an empty
        // string when absent.
        dimensions.put("error_msg", info.containsKey("error_reason") ? info.get("error_reason") : "");
        String metricName = mScope + ".download";

        Map<String, Integer> filed = new HashMap<String, Integer>();
        String downloadEnd = info.containsKey("downloadEnd")? info.get("downloadEnd") : "0";
        String downloadStart = info.containsKey("downloadStart")? info.get("downloadStart") : "0";
        filed.put("use_time", (int) (Long.parseLong(downloadEnd) - Long.parseLong(downloadStart)));
        String retryTimes = info.containsKey("retryTimes") ? info.get("retryTimes") : "0";
        filed.put("retry_times", Integer.parseInt(retryTimes));
        String errorCode = info.containsKey("errorCode") ? info.get("errorCode"):"0";
        filed.put("error_code", Integer.parseInt(errorCode));


        reportWithMetric(metricName, filed, dimensions);
    }

    /**
     * A load success carries only use_time, which is taken directly from the "use_time" key rather
     * than computed from start and end timestamps.
     */
    private void reportLoadTemplateSucc(Map<String, String> info) {
        Map<String, String> dimensions = dimensionsWithInfo(info);
        dimensions.put("success", "1");

        String metricName = mScope + ".load";

        Map<String, Integer> filed = new HashMap<String, Integer>();
        String useTime = info.containsKey("use_time")? info.get("use_time") : "0";
        filed.put("use_time", Integer.parseInt(useTime));

        reportWithMetric(metricName, filed, dimensions);
    }

    /**
     * A load failure carries only error_code; there is no error message dimension for loads.
     */
    private void reportLoadTemplateFaild(Map<String, String> info) {
        Map<String, String> dimensions = dimensionsWithInfo(info);
        dimensions.put("success", "0");

        String metricName = mScope + ".load";

        Map<String, Integer> filed = new HashMap<String, Integer>();
        String errorCode = info.containsKey("errorCode")? info.get("errorCode"):"0";
        filed.put("error_code", Integer.parseInt(errorCode));

        reportWithMetric(metricName, filed, dimensions);
    }

    /**
     * Every map entry becomes one Dimension or one Field. Field values are sent as doubles, so an
     * error_code of 404 is reported as 404.0.
     */
    private void reportWithMetric(String metricName, Map<String, Integer> filed, Map<String, String> dimensions) {

        ArrayList<Dimension> vDimension = new ArrayList<>();
        Iterator<String> keyIterator = dimensions.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            String value = dimensions.get(key);
            // download_url is null here when info has no "downloadURL" key; it is sent as an empty
            // string instead.
            if (value == null) {
                value = "";
            }

            Dimension dimension = new Dimension();
            dimension.sName = key;
            dimension.sValue = value;
            vDimension.add(dimension);
        }
        ArrayList<Field> vField = new ArrayList<>();
        keyIterator = filed.keySet().iterator();

        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            Integer value = filed.get(key);
            if (value == null) {
                value = 0;
            }

            Field field = new Field();
            field.sName = key;
            field.fValue = value.doubleValue();
            vField.add(field);
        }

        MetricDetail detail = new MetricDetail();
        detail.sMetricName = metricName;
        detail.vDimension = vDimension;
        detail.vFiled = vField;
        // Wrapping the current millis in a Timestamp and reading getTime() back yields the same
        // epoch-millisecond value.
        detail.iTS = new Timestamp(System.currentTimeMillis()).getTime();

        MonitorSDK.request(detail);
    }

    @Override
    public void reportWithEvent(String event, Map<String, String> info) {
        LizardLog.debug(TAG, "reportWithEvent, event: %s, info: %s", event, info);
        // Event names are matched exactly. An unmatched event is only logged by the line above and
        // reports nothing, while a null event throws NullPointerException.
        if (event.equals("kLZLoadTemplateSucc")) {
            reportLoadTemplateSucc(info);
        } else if (event.equals("kLZLoadTemplateFailed")) {
            reportLoadTemplateFaild(info);
        } else if (event.equals("kLZDownloadTemplateSucc")) {
            reportDownloadTemplateSucc(info);
        } else if (event.equals("kLZDownloadTemplateFailed")) {
            reportDownloadTemplateFaild(info);
        }
    }

    /**
     * The info map must be non-null. Missing name or version become "unknown". os_version is the
     * SDK level, such as "33", and device_type joins brand and model with an underscore.
     */
    public static Map<String, String> dimensionsWithInfo(Map<String, String> info) {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("name", info.containsKey("name")? info.get("name"):"unknown");
        dimensions.put("version", info.containsKey("version")? info.get("version"):"unknown");
        dimensions.put("app_version", getAppVersion());
        dimensions.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        dimensions.put("device_type", SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());

        return dimensions;
    }

    public static String getAppVersion() {
        String appVer = MTPApi.ENVVAR.getVersionName();
        if (!TextUtils.isEmpty(appVer)) {
            int pos = appVer.indexOf('-');
            if (pos != -1) {
                appVer = appVer.substring(0, pos);
            }
        } else {
            appVer = "0.0.0";
        }

        int versionCode = MTPApi.ENVVAR.getHotFixVersionCode();
        appVer = appVer + "." + versionCode;

        return appVer;
    }

}
