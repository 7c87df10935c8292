/*
 * Turns finished ApiStat records into MonitorSDK metrics and holds the settings that gate them.
 * collect reports a stat when collection is on or its path is in the critical-API list, sends a
 * tx_response_time metric through reportResponseTime, then hands the stat back to the
 * IApiStatManager pool. The enabled and details flags come from onConfig, while the critical-API
 * list comes from dynamic config, applied once after start and again on each config event.
 * reportApiDetail separately sends per-path counters as a tx_response_detail metric.
 */
package com.duowan.biz.report.monitor.collector;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.ApiStat;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.NetworkUtils2;
import app.core.MapUtils;

/**
 * 记录特别关注接口
 * 除了通过配置开启外，还支持通过动态配置下发对单个接口进行追踪记录
 */

public class ApiCollector implements OnStatusChangeListener {
    private static final String TAG = "ApiCollector";

    /**
     * Limit in milliseconds for suspend times; a value equal to it is still reported, only larger
     * ones are dropped.
     */
    private static final long MAX_RECORD_API_DETAIL_TIME = 30 * 1000;   //超过30s的请求，不进行数据上报

    /**
     * Null until a dynamic config supplies a non-empty list; later configs only replace it with
     * another non-empty list, so an empty or broken value keeps the old one.
     */
    public List<String> criticalApis;  //需要上报的接口列表
    public boolean enabled = false; // 默认关闭，拿到有效配置后，才开启
    public boolean details = false;

    @Override
    public void onConfig(JSONObject jsonObject) {
        // optBoolean yields false for a missing or non-boolean key, and a null config switches
        // both flags off.
        if (null != jsonObject) {
            enabled = jsonObject.optBoolean("enabled");
            details = jsonObject.optBoolean("details");
        } else {
            enabled = details = false;
        }
    }

    @Override
    public void onStart() {
        // Posted to the main handler, so the existing dynamic config is applied after onStart
        // returns; if the module or its config is missing, the list waits for onDynamicConfig.
        BaseApp.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                //获取单例，如果已有值，则要进行判断更新
                IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
                if (dynamicConfigModule != null && dynamicConfigModule.getConfig() != null) {
                    applyDynamicConfig(ApiCollector.this, dynamicConfigModule.getConfig());
                }
            }
        });
    }

    @Override
    public void onStop() {

    }

    public void collect(ApiStat stat) {
        if (stat == null) {
            return;
        }
        // When collection is off, a stat still counts if its path is an exact entry of
        // criticalApis.
        boolean report = enabled;
        if (!report) {
            report = isMonitorCriticalApi(stat.path, criticalApis);
        }

        //判断是否上报
        if (report && shouldReport(stat)) {
            //必须有值才上报
            if (stat.responseTime > 0) {
                // A response time of zero or less means none was measured, so nothing is sent.
                reportResponseTime(stat);
            }
        }

        // Runs for every non-null stat, reported or not, clearing it and returning it to the pool,
        // so the caller must not touch the stat after collect.
        ServiceCenter2.getService(IApiStatManager.class).recycle(stat);
    }

    public final void reportResponseTime(ApiStat stat) {

        // Example: suspendTime 30001 is dropped, 30000 is sent. responseTime is not checked here;
        // collect checks it before calling.
        if (stat.suspendTime > MAX_RECORD_API_DETAIL_TIME) {
            //超过30s的请求，不进行数据上报
            return;
        }

        // Dimensions start with schema, authority, path and dataType, then success, retcode,
        // network type and the start and end network flags and states are appended; suspend_time
        // goes into vExLog instead, and the single field value carries the response time.
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("api", "tx_response_time");
        metricDetail.sMetricName = "api.tx_response_time";
        //添加维度
        metricDetail.vDimension = createApiDimension(stat);

        //扩展信息
        if (metricDetail.vExLog == null) {
            metricDetail.vExLog = new ArrayList<>();
        }

        Dimension dimension = new Dimension();
        dimension.sName = "suspend_time";
        dimension.sValue = String.valueOf(stat.suspendTime);
        ListUtils.add(metricDetail.vExLog, dimension);

        dimension = new Dimension();
        dimension.sName = "success";
        dimension.sValue = String.valueOf(stat.success);
        ListUtils.add(metricDetail.vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "retcode";
        dimension.sValue = String.valueOf(stat.retCode);
        ListUtils.add(metricDetail.vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "netType";
        dimension.sValue = NetworkUtils2.getNetworkTypeName(BaseApp.gContext);
        ListUtils.add(metricDetail.vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "dsnet_ok";
        dimension.sValue = booleanToString(stat.beginNetAvailable);
        ListUtils.add(metricDetail.vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "dsnet_state";
        dimension.sValue = String.valueOf(stat.beginNetStatus);
        ListUtils.add(metricDetail.vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "denet_ok";
        dimension.sValue = booleanToString(stat.endNetAvailable);
        ListUtils.add(metricDetail.vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "denet_state";
        dimension.sValue = String.valueOf(stat.endNetStatus);
        ListUtils.add(metricDetail.vDimension, dimension);

        //添加监控指标
        ArrayList<Field> vFiled = new ArrayList<>();

        Field filed = new Field();
        filed.sName = "value";
        filed.fValue = stat.responseTime;
        ListUtils.add(vFiled, filed);

        metricDetail.vFiled = vFiled;
        MonitorSDK.request(metricDetail);
    }

    @NonNull
    private ArrayList<Dimension> createApiDimension(ApiStat stat) {
        // Each of the four dimensions falls back to none when its source is null, so the list
        // always holds them in the same order.
        ArrayList<Dimension> vDimension = new ArrayList<>();

        Dimension dimension = new Dimension();
        dimension.sName = "schema";
        dimension.sValue = stat.scheme == null ? "none" : stat.scheme.toString();
        ListUtils.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "authority";
        dimension.sValue = nullToNone(stat.authority);
        ListUtils.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "path";
        dimension.sValue = nullToNone(stat.path);
        ListUtils.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "dataType";
        dimension.sValue = stat.dataType == null ? "none" : stat.dataType.toString();
        ListUtils.add(vDimension, dimension);
        return vDimension;
    }

    public final String nullToNone(String source) {
        return source == null ? "none" : source;
    }

    public final boolean shouldReport(ApiStat stat) {
        boolean ret = true;
        if (!TextUtils.isEmpty(stat.path) && stat.dataType != ApiStat.DataType.wup) {
        }
        return ret;
    }

    public static String booleanToString(Boolean b) {
        // Three-way encoding: null gives -1, true 1, false 0, so an unknown network state stays
        // distinct from false.
        return (b == null ? "-1" : ((b) ? "1" : "0"));
    }

    private boolean isMonitorCriticalApi(String path, List<String> criticalApis) {
        // Logging runs only in debuggable builds; the result is false for a null or empty list,
        // otherwise an exact contains match on the path.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "isMonitorCriticalApi %s,%s", path, FP.empty(criticalApis) ? "false" : ListUtils.contains(criticalApis, path));
        }
        return (!FP.empty(criticalApis)) && ListUtils.contains(criticalApis, path);
    }


    //获取动态配置数据
    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        // Called by the event bus for each dynamic config result; a null result is logged and
        // ignored, otherwise the critical-API list is parsed again.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDynamicConfig");
        }
        if (result == null) {
            KLog.info(TAG, "null == result");
            return;
        }
        parseCriticalApis(result);
    }

    //解析MonitorCriticalAPI配置，格式为接口名的JSON数组
    public final void parseCriticalApis(IDynamicConfigResult result) {
        if (result == null) {
            return;
        }
        // Example: a value of ["a","b"] becomes a two-item list that replaces criticalApis; a
        // non-array or malformed value throws inside the try, is logged, and leaves the list as it
        // was.
        String value = result.get("MonitorCriticalAPI");
        if (!FP.empty(value)) {
            try {
                JsonElement parse = new JsonParser().parse(value);
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> criticalApis = new Gson().fromJson(parse, listType);
                if (!FP.empty(criticalApis)) {
                    this.criticalApis = criticalApis;
                }
            } catch (Exception e) {
                KLog.error(TAG, "IDynamicConfigResult parse MonitorCriticalAPI error ", e);
            }
        }
    }

    /**
     * Static entry used by the runnable that onStart posts; it only forwards to parseCriticalApis.
     */
    public static void applyDynamicConfig(ApiCollector collector, IDynamicConfigResult result){
        collector.parseCriticalApis(result);
    }

    public void reportApiDetail(String path, String policyType, Map<String, Integer> stat, long suspend) {
        // Calls whose suspend time exceeds the 30-second limit are dropped before the flag and
        // data checks of the three-argument overload run.
        if (suspend > MAX_RECORD_API_DETAIL_TIME) {
            //超过30s的请求，不进行数据上报
            return;
        }

        reportApiDetail(path, policyType, stat);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void reportApiDetail(String path, String policyType, Map<String, Integer> stat) {
        // Sends only when collection is enabled and, in non-debuggable builds, details is also on.
        if (!enabled) {
            return;
        }
        if (!ArkValue.debuggable() && !details) {
            return;
        }

        // A null or empty map or an empty path ends the call without a metric.
        if (stat == null || stat.size() == 0 || TextUtils.isEmpty(path)) {
            return;
        }
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("api", "tx_response_detail");

        //添加维度
        ArrayList<Dimension> vDimension = new ArrayList<>();

        Dimension dimension = new Dimension();
        dimension.sName = "policy_type";
        dimension.sValue = policyType;
        ListUtils.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "path";
        dimension.sValue = path;
        ListUtils.add(vDimension, dimension);

        //添加统计指标
        Set<String> statNames = MapUtils.keySet(stat);
        ArrayList<Field> vFields = new ArrayList<>();
        if (null != statNames) {
            for (String statName : statNames) {
                Integer statValue = MapUtils.get(stat, statName, null);
                // Null and negative counts are skipped. Example: {hits=3, misses=-1} yields one
                // field hits with value 3.
                if (statValue != null && statValue >= 0) {
                    Field field = new Field();
                    field.sName = statName;
                    field.fValue = statValue;
                    ListUtils.add(vFields, field);
                }
            }
        }

        // When every count was filtered out nothing is sent, and the dimensions are attached only
        // on this path.
        if (vFields.size() > 0) {
            metricDetail.vFiled = vFields;
            metricDetail.vDimension = vDimension;
            MonitorSDK.request(metricDetail);
        }
    }
}
