/*
 * Reports plugin download, intercept, install and load events as monitoring metrics. Each public
 * method creates a MetricDetail in the "kiwi_plugin" group under its own metric name. It fills a
 * list of numeric Fields with the event's result code, timings and sizes, and a list of string
 * Dimensions with device, OS, app version and plugin identity. It then logs the finished metric
 * and hands it to MonitorSDK.request. The class declares no fields, so calls share no state, need
 * no particular order, and each call builds new lists.
 */
package app.core;

import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless reporter that declares no fields, so one instance can serve any number of calls; each
 * method reads its context from static helpers (ArkValue, SystemInfoUtils, Build.VERSION) and
 * sends through MonitorSDK.
 */
public class PluginCollector {

    /**
     * 插件下载流程上报
     */
    public void reportPluginDownload(String reportPluginName, String reportPluginVersion,
                                     int downloadCostTime, String downloadReason,
                                     long downloadTotalSize, long downloadDexSize,
                                     long downloadSoSize) {
        // Creates the download_result metric; the Field and Dimension lists built below are
        // attached to this object before it is logged and sent.
        MetricDetail pluginDownloadResultCode = MonitorSDK.createMetricDetail("kiwi_plugin", "download_result");

        // Numeric values go into Fields, four here in a fixed order; the sizes are passed through
        // unchanged, so their unit is whatever the caller measured in.
        ArrayList<Field> listField = new ArrayList<>();
        Field pluginDownloadResultCodeField = new Field();
        pluginDownloadResultCodeField.sName = "download_result_code";
        pluginDownloadResultCodeField.fValue = downloadCostTime;
        ListUtils.add(listField, pluginDownloadResultCodeField);

        Field pluginDownloadResultCodeField1 = new Field();
        pluginDownloadResultCodeField1.sName = "download_all_size";
        pluginDownloadResultCodeField1.fValue = downloadTotalSize;
        ListUtils.add(listField, pluginDownloadResultCodeField1);

        Field pluginDownloadResultCodeField2 = new Field();
        pluginDownloadResultCodeField2.sName = "download_dex_size";
        pluginDownloadResultCodeField2.fValue = downloadDexSize;
        ListUtils.add(listField, pluginDownloadResultCodeField2);

        Field pluginDownloadResultCodeField3 = new Field();
        pluginDownloadResultCodeField3.sName = "download_so_size";
        pluginDownloadResultCodeField3.fValue = downloadSoSize;
        ListUtils.add(listField, pluginDownloadResultCodeField3);

        // The SDK object carries its numeric values in vFiled; the list is attached once all four
        // Fields have been added.
        pluginDownloadResultCode.vFiled = listField;

        // Dimensions carry string labels; the first five (device, OS release, version name, hotfix
        // code, version code) are built the same way in all four report methods, so a change to
        // one should be mirrored in the others to keep the metrics comparable.
        ArrayList<Dimension> dimensionList = new ArrayList<>();

        // App version values are read fresh on every call; String.valueOf turns the numeric codes
        // into labels, so a hotfix version of 3 is reported as "3".
        String versionName = ArkValue.versionName();
        String hotfixVersionCode = String.valueOf(ArkValue.hotfixVersion());
        String versionCode = String.valueOf(ArkValue.versionCode());

        Dimension MonitorDimension = new Dimension();
        MonitorDimension.sName = "device";
        // Brand and model are joined with an underscore, so brand "brandA" and model "m1" give the
        // label "brandA_m1".
        MonitorDimension.sValue = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
        ListUtils.add(dimensionList, MonitorDimension);

        Dimension MonitorDimension1 = new Dimension();
        MonitorDimension1.sName = "osversion";
        // Build.VERSION.RELEASE is the user-visible Android release string, such as "13", not the
        // numeric API level.
        MonitorDimension1.sValue = Build.VERSION.RELEASE;
        ListUtils.add(dimensionList, MonitorDimension1);

        Dimension MonitorDimension2 = new Dimension();
        MonitorDimension2.sName = "version_name";
        MonitorDimension2.sValue = versionName;
        ListUtils.add(dimensionList, MonitorDimension2);

        Dimension MonitorDimension3 = new Dimension();
        MonitorDimension3.sName = "hotfix_version_code";
        MonitorDimension3.sValue = hotfixVersionCode;
        ListUtils.add(dimensionList, MonitorDimension3);

        Dimension MonitorDimension4 = new Dimension();
        MonitorDimension4.sName = "version_code";
        MonitorDimension4.sValue = versionCode;
        ListUtils.add(dimensionList, MonitorDimension4);

        // 下载失败理由
        Dimension MonitorDimension5= new Dimension();
        MonitorDimension5.sName = "download_failed_reason";
        // The caller's reason string is stored as given, with no check or default value.
        MonitorDimension5.sValue = downloadReason;
        ListUtils.add(dimensionList, MonitorDimension5);

        Dimension MonitorDimension6 = new Dimension();
        MonitorDimension6.sName = "plugin_name";
        MonitorDimension6.sValue = reportPluginName;
        ListUtils.add(dimensionList, MonitorDimension6);

        Dimension MonitorDimension7 = new Dimension();
        MonitorDimension7.sName = "plugin_version";
        MonitorDimension7.sValue = reportPluginVersion;
        ListUtils.add(dimensionList, MonitorDimension7);


        // Attaches all eight dimensions: the shared five, the download reason, then plugin name
        // and version.
        pluginDownloadResultCode.vDimension = dimensionList;

        // Logs the whole metric before sending, using MetricDetail's string form, so the log
        // records what is passed to the SDK on the next line.
        KLog.info("PluginCollector", "reportPluginDownload: " + pluginDownloadResultCode);

        // Hands the finished metric to the monitoring SDK; this method returns nothing and reports
        // no outcome of the send to its caller.
        MonitorSDK.request(pluginDownloadResultCode);
    }

    /**
     * 插件拦截事件处理上报
     * @param pluginName             插件名称
     * @param pluginVersion          插件版本号
     * @param pluginInterceptCode    拦截结果码
     */
    public void reportPluginIntercept(String pluginName, String pluginVersion, int pluginInterceptCode) {
        // Intercept reports carry a single numeric field, the intercept result code, under the
        // intercept_result metric name.
        MetricDetail pluginInterceptInfo = MonitorSDK.createMetricDetail("kiwi_plugin",  "intercept_result");

        ArrayList<Field> listField = new ArrayList<>();
        Field pluginLoadResultCodeField = new Field();
        pluginLoadResultCodeField.sName = "intercept_result_code";
        pluginLoadResultCodeField.fValue = pluginInterceptCode;
        ListUtils.add(listField, pluginLoadResultCodeField);

        // Attaches the one-element field list; the dimensions below are the shared five plus
        // plugin name and version, seven in all, with no reason dimension.
        pluginInterceptInfo.vFiled = listField;

        ArrayList<Dimension> dimensionList = new ArrayList<>();

        String versionName = ArkValue.versionName();
        String hotfixVersionCode = String.valueOf(ArkValue.hotfixVersion());
        String versionCode = String.valueOf(ArkValue.versionCode());

        Dimension MonitorDimension = new Dimension();
        MonitorDimension.sName = "device";
        MonitorDimension.sValue = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
        ListUtils.add(dimensionList, MonitorDimension);

        Dimension MonitorDimension1 = new Dimension();
        MonitorDimension1.sName = "osversion";
        MonitorDimension1.sValue = Build.VERSION.RELEASE;
        ListUtils.add(dimensionList, MonitorDimension1);

        Dimension MonitorDimension2 = new Dimension();
        MonitorDimension2.sName = "version_name";
        MonitorDimension2.sValue = versionName;
        ListUtils.add(dimensionList, MonitorDimension2);

        Dimension MonitorDimension3 = new Dimension();
        MonitorDimension3.sName = "hotfix_version_code";
        MonitorDimension3.sValue = hotfixVersionCode;
        ListUtils.add(dimensionList, MonitorDimension3);

        Dimension MonitorDimension4 = new Dimension();
        MonitorDimension4.sName = "version_code";
        MonitorDimension4.sValue = versionCode;
        ListUtils.add(dimensionList, MonitorDimension4);

        Dimension MonitorDimension5 = new Dimension();
        MonitorDimension5.sName = "plugin_name";
        MonitorDimension5.sValue = pluginName;
        ListUtils.add(dimensionList, MonitorDimension5);

        Dimension MonitorDimension6 = new Dimension();
        MonitorDimension6.sName = "plugin_version";
        MonitorDimension6.sValue = pluginVersion;
        ListUtils.add(dimensionList, MonitorDimension6);

        pluginInterceptInfo.vDimension = dimensionList;

        KLog.info("PluginCollector", "reportPluginIntercept: " + pluginInterceptInfo);

        // Sent after the single field and seven dimensions are attached and logged.
        MonitorSDK.request(pluginInterceptInfo);
    }

    /**
     * 插件安装
     * @param reportPluginName       插件名称
     * @param reportPluginVersion    插件版本号
     * @param installResultCode      安装结果Code码
     * @param installTimeStep        分段耗时
     * @param installCostTime        安装耗时
     * @param installTotalSize       安装包总大小
     * @param installDexSize         安装包dex大小
     * @param installSoSize          安装包so库大小
     */
    public void reportPluginInstall(String reportPluginName, String reportPluginVersion, int installResultCode,
                                    List<Long> installTimeStep, long installCostTime, long installTotalSize, long installDexSize, long installSoSize) {
        // Install metric: five fixed fields (result code, cost time, dex size, so size, total
        // size) followed by a variable number of per-step timings.
        MetricDetail pluginInstallResultCode = MonitorSDK.createMetricDetail("kiwi_plugin",  "install_result");

        ArrayList<Field> listField = new ArrayList<>();
        Field pluginLoadResultCodeField = new Field();
        pluginLoadResultCodeField.sName = "install_result_code";
        pluginLoadResultCodeField.fValue = installResultCode;
        ListUtils.add(listField, pluginLoadResultCodeField);

        Field pluginLoadResultCodeField1 = new Field();
        pluginLoadResultCodeField1.sName = "install_cost_time";
        pluginLoadResultCodeField1.fValue = installCostTime;
        ListUtils.add(listField, pluginLoadResultCodeField1);

        Field pluginLoadResultCodeField2 = new Field();
        pluginLoadResultCodeField2.sName = "install_dex_size";
        pluginLoadResultCodeField2.fValue = installDexSize;
        ListUtils.add(listField, pluginLoadResultCodeField2);

        Field pluginLoadResultCodeField3 = new Field();
        pluginLoadResultCodeField3.sName = "install_so_size";
        pluginLoadResultCodeField3.fValue = installSoSize;
        ListUtils.add(listField, pluginLoadResultCodeField3);

        Field pluginLoadResultCodeField4 = new Field();
        pluginLoadResultCodeField4.sName = "install_all_size";
        pluginLoadResultCodeField4.fValue = installTotalSize;
        ListUtils.add(listField, pluginLoadResultCodeField4);

        // 每一步的耗时依次上报为 install_time_step1..n
        if(installTimeStep != null && installTimeStep.size() > 0) {
            // Steps are numbered from 1, so a list of [120, 45, 300] adds install_time_step1 =
            // 120, install_time_step2 = 45 and install_time_step3 = 300 after the five fixed
            // fields; a null or empty list adds no step fields.
            for(int i = 0; i < installTimeStep.size(); i++) {
                Field mField = new Field();
                mField.sName = "install_time_step" + (i + 1);
                // Reads each element through ListUtils.get with 0L passed as the fallback value,
                // rather than calling installTimeStep.get directly.
                mField.fValue = ListUtils.get(installTimeStep, i, 0L);
                ListUtils.add(listField, mField);
            }
        }

        // The field count grows with the number of steps, so metrics from different installs can
        // carry different field sets: five fixed fields plus one per step.
        pluginInstallResultCode.vFiled = listField;

        ArrayList<Dimension> dimensionList = new ArrayList<>();

        // Version values are fetched here again rather than shared with other methods, since each
        // report reads the current values at the time it is built.
        String versionName = ArkValue.versionName();
        String hotfixVersionCode = String.valueOf(ArkValue.hotfixVersion());
        String versionCode = String.valueOf(ArkValue.versionCode());

        Dimension MonitorDimension = new Dimension();
        MonitorDimension.sName = "device";
        MonitorDimension.sValue = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
        ListUtils.add(dimensionList, MonitorDimension);

        Dimension MonitorDimension1 = new Dimension();
        MonitorDimension1.sName = "osversion";
        MonitorDimension1.sValue = Build.VERSION.RELEASE;
        ListUtils.add(dimensionList, MonitorDimension1);

        Dimension MonitorDimension2 = new Dimension();
        MonitorDimension2.sName = "version_name";
        MonitorDimension2.sValue = versionName;
        ListUtils.add(dimensionList, MonitorDimension2);

        Dimension MonitorDimension3 = new Dimension();
        MonitorDimension3.sName = "hotfix_version_code";
        MonitorDimension3.sValue = hotfixVersionCode;
        ListUtils.add(dimensionList, MonitorDimension3);

        Dimension MonitorDimension4 = new Dimension();
        MonitorDimension4.sName = "version_code";
        MonitorDimension4.sValue = versionCode;
        ListUtils.add(dimensionList, MonitorDimension4);

        Dimension MonitorDimension5 = new Dimension();
        MonitorDimension5.sName = "plugin_name";
        MonitorDimension5.sValue = reportPluginName;
        ListUtils.add(dimensionList, MonitorDimension5);

        Dimension MonitorDimension6 = new Dimension();
        MonitorDimension6.sName = "plugin_version";
        MonitorDimension6.sValue = reportPluginVersion;
        ListUtils.add(dimensionList, MonitorDimension6);

        // Seven dimensions: the shared five plus plugin name and version; the install report has
        // no reason dimension.
        pluginInstallResultCode.vDimension = dimensionList;

        // Logs the complete install metric, including any step fields, just before it is sent.
        KLog.info("PluginCollector", "reportPluginInstall: " + pluginInstallResultCode);

        MonitorSDK.request(pluginInstallResultCode);
    }

    /**
     * Load report built the same way as reportPluginInstall: code is the load result,
     * loadingCostTime its timing, and the entries of timeStep become load_time_step1..n fields.
     */
    public void reportPluginLoad(String reportPluginName, String reportPluginVersion, int code, List<Long> timeStep,
                                 long loadingCostTime, long totalSize, long dexSize, long soSize) {
        // A short marker is logged on entry; the full metric is logged again just before sending.
        KLog.info("PluginCollector", "reportPluginLoad: ");
        // Uses the load_result metric name in the same kiwi_plugin group as the other three
        // reports.
        MetricDetail pluginLoadResultCode = MonitorSDK.createMetricDetail("kiwi_plugin",  "load_result");

        ArrayList<Field> listField = new ArrayList<>();
        Field pluginLoadResultCodeField = new Field();
        pluginLoadResultCodeField.sName = "load_result_code";
        pluginLoadResultCodeField.fValue = code;
        ListUtils.add(listField, pluginLoadResultCodeField);

        Field pluginLoadResultCodeField1 = new Field();
        pluginLoadResultCodeField1.sName = "load_result_time";
        pluginLoadResultCodeField1.fValue = loadingCostTime;
        ListUtils.add(listField, pluginLoadResultCodeField1);

        Field pluginLoadResultCodeField2 = new Field();
        pluginLoadResultCodeField2.sName = "install_dex_size";
        pluginLoadResultCodeField2.fValue = dexSize;
        ListUtils.add(listField, pluginLoadResultCodeField2);

        Field pluginLoadResultCodeField3 = new Field();
        pluginLoadResultCodeField3.sName = "install_so_size";
        pluginLoadResultCodeField3.fValue = soSize;
        ListUtils.add(listField, pluginLoadResultCodeField3);

        Field pluginLoadResultCodeField4 = new Field();
        pluginLoadResultCodeField4.sName = "install_all_size";
        pluginLoadResultCodeField4.fValue = totalSize;
        ListUtils.add(listField, pluginLoadResultCodeField4);

        // 每一步的耗时依次上报为 load_time_step1..n
        if(timeStep != null && timeStep.size() > 0) {
            // Same 1-based naming as the install loop: timeStep [10, 20] yields load_time_step1 =
            // 10 and load_time_step2 = 20; a null or empty list adds nothing.
            for(int i = 0; i < timeStep.size(); i++) {
                Field mField = new Field();
                mField.sName = "load_time_step" + (i + 1);
                // As in the install loop, ListUtils.get is given 0L as its fallback value for each
                // position read.
                mField.fValue = ListUtils.get(timeStep, i, 0L);
                ListUtils.add(listField, mField);
            }
        }

        // Attaches the five fixed fields plus any step fields in the order they were added.
        pluginLoadResultCode.vFiled = listField;

        ArrayList<Dimension> dimensionList = new ArrayList<>();

        String versionName = ArkValue.versionName();
        String hotfixVersionCode = String.valueOf(ArkValue.hotfixVersion());
        String versionCode = String.valueOf(ArkValue.versionCode());

        Dimension MonitorDimension = new Dimension();
        MonitorDimension.sName = "device";
        MonitorDimension.sValue = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
        ListUtils.add(dimensionList, MonitorDimension);

        Dimension MonitorDimension1 = new Dimension();
        MonitorDimension1.sName = "osversion";
        MonitorDimension1.sValue = Build.VERSION.RELEASE;
        ListUtils.add(dimensionList, MonitorDimension1);

        Dimension MonitorDimension2 = new Dimension();
        MonitorDimension2.sName = "version_name";
        MonitorDimension2.sValue = versionName;
        ListUtils.add(dimensionList, MonitorDimension2);

        Dimension MonitorDimension3 = new Dimension();
        MonitorDimension3.sName = "hotfix_version_code";
        MonitorDimension3.sValue = hotfixVersionCode;
        ListUtils.add(dimensionList, MonitorDimension3);

        Dimension MonitorDimension4 = new Dimension();
        MonitorDimension4.sName = "version_code";
        MonitorDimension4.sValue = versionCode;
        ListUtils.add(dimensionList, MonitorDimension4);

        Dimension MonitorDimension5 = new Dimension();
        MonitorDimension5.sName = "plugin_name";
        MonitorDimension5.sValue = reportPluginName;
        ListUtils.add(dimensionList, MonitorDimension5);

        Dimension MonitorDimension6 = new Dimension();
        MonitorDimension6.sName = "plugin_version";
        MonitorDimension6.sValue = reportPluginVersion;
        ListUtils.add(dimensionList, MonitorDimension6);

        // The dimensions match the install report label for label, so load and install metrics can
        // be grouped by the same keys.
        pluginLoadResultCode.vDimension = dimensionList;

        // Logs the finished metric, which this time includes the fields and dimensions that the
        // entry log lacked.
        KLog.info("PluginCollector", "reportPluginLoad: " + pluginLoadResultCode);

        // Sent last, once the fields and dimensions are attached and logged.
        MonitorSDK.request(pluginLoadResultCode);
    }

}
