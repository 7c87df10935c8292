/*
 * Sends hybrid WUP errors to the monitoring SDK as one metric record each, but only while
 * reporting is enabled and the monitor is started. The monitor's status callbacks drive that gate:
 * onConfig sets reportEnabled, and onStart and onStop toggle started. reportWupError then combines
 * the static device strings with the error's own values into dimensions and a count field. The
 * static strings are computed once, when the class loads.
 */
package app.core;

import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.report.monitor.api.HybridWupError;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * <p>
 *     把 {@link HybridWupError} 上报到自定义监控
 * </p>
 * <p>
 *     自定义字段:
 *     <ul>
 *         <li>namespace: hycrossplatform</li>
 *         <li>metricName: wup_uri</li>
 *         <li>dimension: 由字段 {@link #appVersion}、{@link #osVersion}、{@link #deviceType}、{@link HybridWupError#getUri()}、{@link HybridWupError#getBusiType()}、
 *               {@link HybridWupError#getBusi()}、{@link HybridWupError#getInterval()} 组织的列表</li>
 *         <li>metricList: 由字段 {@link HybridWupError#getCount()} 组织的列表</li>
 *     </ul>
 * </p>
 */
public class HybridWupReporter
    implements OnStatusChangeListener {

    public boolean reportEnabled;      // 控制是否报表数据
    /**
     * Set by onStart and cleared by onStop; on its own it does not allow reporting.
     */
    public boolean started;

    public HybridWupReporter() {
    }

    /**
     * Both flags start false, so errors are dropped until onConfig has enabled reporting and
     * onStart has run.
     */
    public final boolean isReportable() {
        return reportEnabled && started;
    }

    public void reportWupError(HybridWupError error) {
        // A null error or a closed gate returns before anything is built, so nothing is queued for
        // later.
        if (error == null || !isReportable()) {
            return;
        }
        ArrayList<Dimension> dim = new ArrayList<>();
        Dimension dimension = new Dimension();
        dimension.sName = "appversion";
        dimension.sValue = appVersion;
        ListUtils.add(dim, dimension);
        dimension = new Dimension();
        dimension.sName = "osversion";
        dimension.sValue = osVersion;
        ListUtils.add(dim, dimension);
        dimension = new Dimension();
        dimension.sName = "devicetype";
        dimension.sValue = deviceType;
        ListUtils.add(dim, dimension);
        dimension = new Dimension();
        dimension.sName = "uri";
        dimension.sValue = error.getUri();
        ListUtils.add(dim, dimension);
        dimension = new Dimension();
        dimension.sName = "busitype";
        dimension.sValue = error.getBusiType();
        ListUtils.add(dim, dimension);
        dimension = new Dimension();
        dimension.sName = "busi";
        dimension.sValue = error.getBusi();
        ListUtils.add(dim, dimension);
        dimension = new Dimension();
        dimension.sName = "interval";
        // Concatenating with "" turns the interval into text, so 30 becomes "30".
        dimension.sValue = error.getInterval() + "";
        ListUtils.add(dim, dimension);

        ArrayList<Field> field = new ArrayList<>();
        Field f = new Field();
        f.sName = "count";
        f.fValue = error.getCount();
        ListUtils.add(field, f);

        MetricDetail detail = MonitorSDK.createMetricDetail("hycrossplatform", "wup_uri");
        detail.vDimension = dim;
        // The field list goes into vFiled, spelled as the SDK class declares it.
        detail.vFiled = field;
        // The full record is logged only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug("HybridWupCollector", "[report] detail: %s", detail);
        }

        MonitorSDK.request(detail);
    }

    @Override
    public void onConfig(JSONObject config) {
        // A null config or a missing or false "enabled" key disables reporting, except in
        // debuggable builds, which always enable it.
        reportEnabled = (config != null && config.optBoolean("enabled")) || ArkValue.debuggable();
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    public static final String appVersion;
    public static final String osVersion;
    public static final String deviceType;
    static {
        // The version name is cut at its first '-', so "7.2.1-beta" becomes "7.2.1"; an empty name
        // becomes "0.0.0".
        String version = DeviceUtils.getVersionName(BaseApp.gContext);
        if (!FP.empty(version)) {
            int index = version.indexOf('-');
            if (index != -1) {
                version = version.substring(0, index);
            }
        } else {
            version = "0.0.0";
        }
        appVersion = version + '.' + ArkValue.hotfixVersion();
        osVersion = String.valueOf(Build.VERSION.SDK_INT);
        // Brand and model are joined with an underscore.
        deviceType = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
    }
}
