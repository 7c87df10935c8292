/*
 * Turns statistics reports sent by web pages into monitor SDK requests. statisticReport unpacks a
 * type and an event map, reportByType dispatches on the type, and reportToMonitorV1 splits the
 * event into metrics. reportToMonitor then builds one MetricDetail per metric, with its name,
 * timestamp, dimensions, fields and extra-log pairs. A metric is sent only if a version can be
 * taken from the reported user agent. OakWebStatisticsEvent is a separate holder that parses a
 * page event map into typed fields.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.ArrayUtils2;
import app.core.JsParamParser;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;

public class HYWebReport extends BaseJsModule {
    public static final String TAG = "HYWebReport";

    @JsApi(compatible = true)
    public void eventReport(Object data) {
    }

    @JsApi(compatible = true)
    public void statisticReport(Object data) {
        if (data instanceof Map) {
            // Non-Map data is dropped silently.
            report((Map<String, Object>) data);
        }
    }

    @Override
    public String getName() {
        return "HYReport";
    }

    private void report(Map<String, Object> data) {
        // A missing type becomes -1, which falls into the default branch and reports nothing.
        int type = JsParamParser.parseInt(data, "type", -1);
        Map<String, Object> event = JsParamParser.parseMap(data, "event");
        reportByType(type, event);
    }

    private void reportByType(int type, Map<String, Object> data) {
        if (data == null) {
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportType=%d,data=%s", type, data);
        }

        // Only type 1 is handled; every other type is logged in debug builds and ignored.
        switch (type) {
            case 1:
                reportToMonitorV1(data);
                break;
            default:
                break;
        }
    }

    private void reportToMonitorV1(@NonNull Map<String, Object> data) {
        String ua = JsParamParser.parseString(data, "ua");
        // "m" holds the list of metric maps; each element is cast to a Map, so a non-map element
        // throws.
        List<Object> metrics = JsParamParser.parseList(data, "m");

        // Both the user agent and the metric list are required; without either, nothing is sent.
        if (TextUtils.isEmpty(ua)) {
            return;
        }

        if (metrics == null) {
            return;
        }

        for (int i = 0, size = metrics.size(); i < size; ++i) {
            @SuppressWarnings("unchecked")
            Map<String, Object> metric = (Map<String, Object>) metrics.get(i);
            // Every metric gets its own UserAgentInfo wrapping the same ua string.
            reportToMonitor(metric, new UserAgentInfo(ua));
        }
    }

    private void reportToMonitor(Map<String, Object> data, UserAgentInfo userAgentInfo) {
        String name = JsParamParser.parseString(data, "name");
        // A missing timestamp becomes -1 and is truncated to a long when the detail is created,
        // e.g. 1.7e12 → 1700000000000.
        double its = JsParamParser.parseNumber(data, "its", -1);
        Map<String, Object> dimMap = JsParamParser.parseMap(data, "dim");
        Map<String, Object> fieldMap = JsParamParser.parseMap(data, "field");
        Map<String, Object> exlogMap = JsParamParser.parseMap(data, "exlog");

        // the version is the second '&'-separated part of the user agent
        String versionName = null;
        // For example, "a&1.2.3&b" splits into three parts and yields "1.2.3". "a" splits into one
        // part, leaving versionName null, so the metric is dropped. "a&&b" yields "" and is
        // dropped as well.
        String[] split = userAgentInfo.userAgent.split("&");
        if (split.length > 1) {
            versionName = ArrayUtils2.getString(split, 1, "");
        }
        if (TextUtils.isEmpty(versionName)) {
            //no version, Abandoned
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "can not parse version");
            }
            return;
        }

        // The version check above runs before any building, so a metric without a version costs no
        // allocation.
        MetricDetail metricDetail = createMetricDetail(name, (long) its);
        {
            // The version dimension is appended only inside this block, so a metric without a dim
            // map carries no version dimension, even though a version was required to get here.
            if (dimMap != null) {
                List<Dimension> list = new ArrayList<>();
                Set<String> keySet = MapUtils.keySet(dimMap);
                for (String key : keySet) {
                    String value = JsParamParser.convertS(dimMap, key);
                    Dimension dimension = new Dimension();
                    dimension.sName = key;
                    dimension.sValue = value;
                    ListUtils.add(list, dimension);
                }

                //维度：版本号
                {
                    Dimension dimension = new Dimension();
                    dimension.sName = "version";
                    dimension.sValue = versionName;
                    ListUtils.add(list, dimension);
                }

                metricDetail.vDimension = list;
            }

            if (fieldMap != null) {
                List<Field> list = new ArrayList<>();
                Set<String> keySet = MapUtils.keySet(fieldMap);
                for (String key : keySet) {
                    // Field values are converted to long, so fractional numbers lose their
                    // fraction.
                    long value = JsParamParser.convertL(fieldMap, key);
                    Field filed = new Field();
                    filed.sName = key;
                    filed.fValue = value;
                    ListUtils.add(list, filed);
                }

                metricDetail.vFiled = list;
            }

            // Extra-log entries reuse the Dimension type as plain string key/value pairs.
            if (exlogMap != null) {
                List<Dimension> list = new ArrayList<>();
                Set<String> keySet = MapUtils.keySet(exlogMap);
                for (String key : keySet) {
                    String value = JsParamParser.convertS(exlogMap, key);
                    Dimension exlog = new Dimension();
                    exlog.sName = key;
                    exlog.sValue = value;
                    ListUtils.add(list, exlog);
                }

                metricDetail.vExLog = list;
            }
        }

        // invoke monitor sdk
        MonitorSDK.request(metricDetail);
    }

    private MetricDetail createMetricDetail(String metricName, long ts) {
        MetricDetail detail = new MetricDetail();
        detail.sMetricName = metricName;
        detail.iTS = ts;
        return detail;
    }

    /**
     * Holds the raw user agent string that reportToMonitor splits to obtain the version.
     */
    public static class UserAgentInfo {
        public String userAgent;

        public UserAgentInfo(String userAgent) {
            this.userAgent = userAgent;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static class OakWebStatisticsEvent {
        public static final String TAG = "WebStatisticsEvent";
        public String type;
        public String name;
        public long timestamp;
        public int status;
        public int code;

        /**
         * Fields are assigned in order inside one try block, so an exception stops at the first
         * bad entry and leaves the later fields at null or 0. A timestamp present but not a Number
         * throws, and a missing one becomes 0.
         */
        public OakWebStatisticsEvent(Map<String, Object> event) {
            if (event != null && event.size() != 0) {
                try {
                    type = (String) MapUtils.get(event, "pageType", null);
                    timestamp = ((Number) MapUtils.get(event, "timestamp", 0)).longValue();
                    status = ParseUtil2.toInt(MapUtils.get(event, "status", null), 0);
                    code = ParseUtil2.toInt(MapUtils.get(event, "code", null), 0);
                    name = (String) MapUtils.get(event, "targetName", null);
                } catch (Exception e) {
                    KLog.error(TAG, "error when parse event map", e);
                }
            }
        }
    }
}
