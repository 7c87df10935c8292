/*
 * Builds React Native metric reports and hands them to ApmMonitor. The public report methods turn
 * their arguments into named string dimensions and numeric fields. The private request then adds
 * the logged-in uid dimension and a current timestamp before sending. Values go into lists through
 * CrashSafeListUtil. Callers reach the methods through the shared instance from getInstance.
 * Dimensions carry labels such as device, versions and outcome codes; fields carry measured
 * numbers such as cost and load timings.
 */
package app.core;

import android.os.Build;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;

import java.util.ArrayList;

/**
 * RN 相关指标上报
 */
public class MetricReporter2 {


    /**
     * int to string
     *
     * @param intVal int value
     * @return string value
     */
    public static String intToString(int intVal) {
        // Converts int metric values to the strings that dimensions hold; for example
        // Build.VERSION.SDK_INT 30 becomes "30".
        return Integer.toString(intVal);
    }

    /**
     * Created when the class loads; getInstance returns whatever this field holds.
     */
    public static MetricReporter2 instance = new MetricReporter2();


    public static MetricReporter2 getInstance() {
        return instance;
    }


    /**
     * 实际的上报数据
     * @param sMetricName
     * @param vDimension
     * @param vFiled
     */
    private void request(String sMetricName, ArrayList<Dimension> vDimension, ArrayList<Field> vFiled) {

        // A new list is built so anchoruid always comes first; this code adds only to the new list
        // and leaves the caller's list as it was.
        ArrayList<Dimension> allDimensions = new ArrayList<Dimension>();

        MetricDetail metricDetail;
        metricDetail = new MetricDetail();
        metricDetail.sMetricName = sMetricName;
        // The timestamp is taken when the report is sent, in milliseconds since the epoch, not
        // when the measured event happened.
        metricDetail.iTS = System.currentTimeMillis();

        Dimension dimension = new Dimension();
        dimension.sName = "anchoruid";
        // The uid is read from LoginApi on each report, so it reflects the account logged in at
        // that moment.
        dimension.sValue = String.valueOf(LoginApi.getUid());
        CrashSafeListUtil.add(allDimensions, dimension);

        // A null dimension list still produces a report carrying only anchoruid; vFiled is
        // attached as given, null included.
        if (vDimension != null) {
            CrashSafeListUtil.addAll(allDimensions, vDimension, false);
        }

        metricDetail.vDimension = allDimensions;
        metricDetail.vFiled = vFiled;

        ApmMonitor.getInstance().reportMetric(metricDetail);

    }


    /**
     * bundle下载
     *
     * @param url
     * @param moduleName
     * @param cost
     * @param success
     * @param errorCode
     * @param appVersion
     */
    public void reportBundleDownload(String url, String moduleName, double cost, int success, int errorCode, String appVersion) {
        // Reports one bundle download: eight dimensions describing device, OS, URL, module,
        // outcome and app version, plus the cost as the only numeric field.
        String sMetricName = "hyrn.bundle_download";

        ArrayList<Dimension> vDimension = new ArrayList<Dimension>();
        Dimension dimensiontemp;

        // device_type joins brand and model with an underscore, giving "<brand>_<model>".
        String deviceModel = String.format("%s_%s", SystemInfoUtils.getBrand(),
                SystemInfoUtils.getModel());
        dimensiontemp = new Dimension();
        dimensiontemp.sName = "device_type";
        dimensiontemp.sValue = deviceModel;
        CrashSafeListUtil.add(vDimension, dimensiontemp);

        dimensiontemp = new Dimension();
        dimensiontemp.sName = "os_version";
        dimensiontemp.sValue = intToString(Build.VERSION.SDK_INT);
        CrashSafeListUtil.add(vDimension, dimensiontemp);

        dimensiontemp = new Dimension();
        dimensiontemp.sName = "url";
        dimensiontemp.sValue = url;
        CrashSafeListUtil.add(vDimension, dimensiontemp);

        dimensiontemp = new Dimension();
        dimensiontemp.sName = "module_name";
        dimensiontemp.sValue = moduleName;
        CrashSafeListUtil.add(vDimension, dimensiontemp);

        dimensiontemp = new Dimension();
        dimensiontemp.sName = "success";
        // success and errorCode are sent as decimal text, so success 1 with errorCode 0 becomes
        // "1" and "0".
        dimensiontemp.sValue = intToString(success);
        CrashSafeListUtil.add(vDimension, dimensiontemp);

        dimensiontemp = new Dimension();
        dimensiontemp.sName = "errorCode";
        dimensiontemp.sValue = intToString(errorCode);
        CrashSafeListUtil.add(vDimension, dimensiontemp);

        dimensiontemp = new Dimension();
        dimensiontemp.sName = "app_version";
        dimensiontemp.sValue = appVersion;
        CrashSafeListUtil.add(vDimension, dimensiontemp);

        dimensiontemp = new Dimension();
        dimensiontemp.sName = "retry_count";
        // retry_count is always the constant 1 and is not taken from any argument.
        dimensiontemp.sValue = intToString(1);
        CrashSafeListUtil.add(vDimension, dimensiontemp);

        ArrayList<Field> vFiled = new ArrayList<Field>();
        Field fieldtemp;
        fieldtemp = new Field();
        fieldtemp.sName = "cost";
        // cost is passed through unchanged, in whatever unit the caller measured.
        fieldtemp.fValue = cost;
        CrashSafeListUtil.add(vFiled, fieldtemp);

        // request prepends anchoruid, so the sent report has nine dimensions.
        request(sMetricName, vDimension, vFiled);

    }


    public void reportRnLoadTime(IReactStatisticsReport.ReactReportEntry entry) {
        // Reports one React Native load: thirteen dimensions copied or converted from entry, and
        // eight timing fields. entry must be non-null, since every value is read from it.
        String sMetricName = "hyrn.rn_load_time";

        ArrayList<Dimension> vDimension = new ArrayList<Dimension>();
        Dimension dimension = null;

        String deviceModel = String.format("%s_%s", SystemInfoUtils.getBrand(),
                SystemInfoUtils.getModel());
        dimension = new Dimension();
        dimension.sName = "device_type";
        dimension.sValue = deviceModel;
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "os_version";
        dimension.sValue = intToString(Build.VERSION.SDK_INT);
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "module_name";
        dimension.sValue = entry.moduleName;
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "bundlesource_type";
        // Int flags and codes from entry are converted to text, while string values such as
        // versions and url are copied without conversion.
        dimension.sValue = intToString(entry.bundleLoadType);
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "base_version";
        dimension.sValue = entry.baseBundleVersion;
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "busi_version";
        dimension.sValue = entry.busiBundleVersion;
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "app_version";
        dimension.sValue = entry.appVersion;
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "url";
        dimension.sValue = entry.url;
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "base_preload";
        dimension.sValue = intToString(entry.baseBundlePreload);
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "busi_preload";
        dimension.sValue = intToString(entry.busiBundlePreload);
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "isext";
        dimension.sValue = intToString(entry.isExt);
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        dimension.sName = "success";
        dimension.sValue = intToString(entry.success);
        CrashSafeListUtil.add(vDimension, dimension);

        dimension = new Dimension();
        // This metric uses the key error_code, while reportBundleDownload uses errorCode, so the
        // two metrics differ in that key.
        dimension.sName = "error_code";
        dimension.sValue = intToString(entry.errorCode);
        CrashSafeListUtil.add(vDimension, dimension);

        ArrayList<Field> vFiled = new ArrayList<Field>();
        Field field;

        // Each timing field copies one value from entry unchanged, keeping whatever unit and
        // origin entry uses.
        field = new Field();
        field.sName = "bridge_create";
        field.fValue = entry.bridgeCreate;
        CrashSafeListUtil.add(vFiled, field);

        field = new Field();
        field.sName = "basebundle_load_begin";
        field.fValue = entry.baseBundleLoad;
        CrashSafeListUtil.add(vFiled, field);

        field = new Field();
        field.sName = "basebundle_load_end";
        field.fValue = entry.baseBundleLoadEnd;
        CrashSafeListUtil.add(vFiled, field);

        field = new Field();
        field.sName = "busibundle_load_begin";
        field.fValue = entry.busiBundleLoad;
        CrashSafeListUtil.add(vFiled, field);

        field = new Field();
        field.sName = "busibundle_load_end";
        field.fValue = entry.busiBundleLoadEnd;
        CrashSafeListUtil.add(vFiled, field);

        field = new Field();
        field.sName = "vc_create";
        field.fValue = entry.vcCreate;
        CrashSafeListUtil.add(vFiled, field);

        field = new Field();
        field.sName = "root_view_create";
        field.fValue = entry.rootViewCreate;
        CrashSafeListUtil.add(vFiled, field);

        field = new Field();
        field.sName = "view_appear";
        field.fValue = entry.viewAppear;
        CrashSafeListUtil.add(vFiled, field);

        // request prepends anchoruid, so fourteen dimensions are sent.
        request(sMetricName, vDimension, vFiled);
    }

}
