/*
 * Turns React Native page statistics and extension events into monitor metrics. Each report method
 * builds a list of string Dimension entries and a list of numeric Field entries, attaches both to
 * a MetricDetail from MonitorSDK under a namespace and metric name, and passes it to
 * MonitorSDK.request. Two flags hold the shared state: enabled comes from the config given to
 * onConfig, running is switched by onStart and onStop, and isActive needs both. The blank-screen,
 * bundle-download, FPS, load-time, monitor-count and failure reports return early unless active,
 * while the offline-file, extension-list, entrance and popup reports send without that check. The
 * blank-screen, bundle-download, FPS and load-time reports begin with the same device_type and
 * os_version dimensions.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.report.monitor.api.ReactBlankScreenStat;
import com.duowan.biz.report.monitor.api.ReactExtPopupShowUIStat;
import com.duowan.biz.report.monitor.api.ReactFPSStat;
import com.duowan.biz.report.monitor.api.ReactOfflineIncrementStat;
import com.duowan.biz.report.monitor.api.ReactOfflineStat;
import com.duowan.biz.report.monitor.api.ReactRequestExtListStat;
import com.duowan.biz.report.monitor.api.ReactShowEntranceStat;
import com.duowan.biz.report.monitor.api.ReactStat;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 上报管理类
 */

public class ReactReportManager implements OnStatusChangeListener {

    /**
     * Set only in onConfig from the config's enabled flag. It is read together with running in
     * isActive, so every gated report is dropped until a config with enabled true has arrived.
     */
    public boolean enabled;

    /**
     * Set true by onStart and false by onStop. Until onStart is called, its default of false keeps
     * the gated reports silent even when enabled is true.
     */
    public boolean running;

    /**
     * Decimal text of an int through Integer.toString, used by the hyrn reports for their
     * int-valued dimensions; for example 0 becomes "0" and -1 becomes "-1".
     */
    public static String intToString(int param) {
        return Integer.toString(param);
    }

    /**
     * True only when both flags are set: enabled false with running true gives false, and so does
     * the reverse. Each gated report calls this first and returns before building anything when it
     * is false.
     */
    public final boolean isActive() {
        return enabled && running;
    }

    /**
     * Sends one rn_blank_screen metric made of nine string dimensions and an empty field list, so
     * the event carries no numeric values. A null stat throws NullPointerException when its first
     * member is read, after the two device dimensions have been built.
     */
    public void reportBlankScreen(ReactBlankScreenStat stat) {
        if (!isActive()) {
            return;
        }
        // Dimensions are appended in a fixed order and stay in that order in the list handed to
        // the detail.
        ArrayList<Dimension> dims = new ArrayList<>();
        Dimension deviceTypeDim = new Dimension();
        deviceTypeDim.sName = "device_type";
        // Brand and model are joined with an underscore before ReportStringUtil.normalize is
        // applied, and each report that carries device_type builds the same text this way.
        deviceTypeDim.sValue = ReportStringUtil
                .normalize(SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
        ListUtils.add(dims, deviceTypeDim);
        Dimension dimOS = new Dimension();
        dimOS.sName = "os_version";
        // SDK_INT is the platform API level of the running device, sent as text; API level 33 is
        // sent as "33".
        dimOS.sValue = intToString(Build.VERSION.SDK_INT);
        ListUtils.add(dims, dimOS);
        Dimension moduleNameDim = new Dimension();
        moduleNameDim.sName = "module_name";
        // String members of the stat are assigned as they are, with no null or empty check here.
        moduleNameDim.sValue = stat.moduleName;
        ListUtils.add(dims, moduleNameDim);
        Dimension entryNameDim = new Dimension();
        entryNameDim.sName = "entry_name";
        entryNameDim.sValue = stat.entryName;
        ListUtils.add(dims, entryNameDim);
        Dimension baseBundleVersionDim = new Dimension();
        baseBundleVersionDim.sName = "base_version";
        baseBundleVersionDim.sValue = stat.baseBundleVersion;
        ListUtils.add(dims, baseBundleVersionDim);
        Dimension busiBundleVersionDim = new Dimension();
        busiBundleVersionDim.sName = "busi_version";
        busiBundleVersionDim.sValue = stat.busiBundleVersion;
        ListUtils.add(dims, busiBundleVersionDim);
        //App版本属性
        Dimension appVersionDim = new Dimension();
        appVersionDim.sName = "app_version";
        appVersionDim.sValue = stat.appVersion;
        ListUtils.add(dims, appVersionDim);
        //判断是否为扩展
        Dimension isExtDim = new Dimension();
        isExtDim.sName = "is_ext";
        // isExt is an int in this stat and goes out as its decimal text, while reportFps maps a
        // boolean to "1" or "0" for the same key.
        isExtDim.sValue = intToString(stat.isExt);
        ListUtils.add(dims, isExtDim);
        //白屏类型
        Dimension blankType = new Dimension();
        blankType.sName = "blank_type";
        blankType.sValue = intToString(stat.blankType);
        ListUtils.add(dims, blankType);
        // Stays empty: the blank-screen metric sends dimensions only.
        ArrayList<Field> bods = new ArrayList<>();
        // The two-argument form pairs the "hyrn" namespace with a metric name. The hyrn reports
        // use this form, while the offline, extension-list and entrance reports pass one dotted
        // namespace string.
        MetricDetail detail = MonitorSDK.createMetricDetail("hyrn", "rn_blank_screen");
        detail.vDimension = dims;
        // The field list is stored in vFiled, the member name the MetricDetail type uses; every
        // report method fills vDimension and vFiled before calling request.
        detail.vFiled = bods;
        // Any result of the send call is ignored, so a failed send does not reach the caller of
        // this method.
        MonitorSDK.request(detail);
    }

    /**
     * Reports one bundle download, with the outcome in dimensions and the duration as the only
     * numeric field, cost. success, errorCode and downloadType are ints sent as decimal text, so a
     * caller passing 1 for success sends "1".
     */
    public void reportBundleDownload(String url, String moduleName, double duration
            , int success, int errorCode, int downloadType, String appVersion, String errorReason) {
        if (!isActive()) {
            return;
        }
        ArrayList<Dimension> dims = new ArrayList<>();
        Dimension deviceTypeDim = new Dimension();
        deviceTypeDim.sName = "device_type";
        deviceTypeDim.sValue = ReportStringUtil
                .normalize(SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
        ListUtils.add(dims, deviceTypeDim);
        Dimension dimOS = new Dimension();
        dimOS.sName = "os_version";
        dimOS.sValue = intToString(Build.VERSION.SDK_INT);
        ListUtils.add(dims, dimOS);
        //url
        Dimension urlDim = new Dimension();
        urlDim.sName = "url";
        urlDim.sValue = url;
        ListUtils.add(dims, urlDim);
        //module_name
        Dimension moduleNameDim = new Dimension();
        moduleNameDim.sName = "module_name";
        moduleNameDim.sValue = moduleName;
        ListUtils.add(dims, moduleNameDim);
        //success
        Dimension successDim = new Dimension();
        successDim.sName = "success";
        successDim.sValue = intToString(success);
        ListUtils.add(dims, successDim);
        //error_code
        Dimension errorCodeDim = new Dimension();
        errorCodeDim.sName = "error_code";
        errorCodeDim.sValue = intToString(errorCode);
        ListUtils.add(dims, errorCodeDim);
        //App版本属性
        Dimension appVersionDim = new Dimension();
        appVersionDim.sName = "app_version";
        appVersionDim.sValue = appVersion;
        ListUtils.add(dims, appVersionDim);
        Dimension retryCountDim = new Dimension();
        retryCountDim.sName = "retry_count";
        // retry_count is always "1". No retry number reaches this method, so every bundle_download
        // report carries the same value.
        retryCountDim.sValue = intToString(1);
        ListUtils.add(dims, retryCountDim);
        // error_reason
        Dimension errorReasonDim = new Dimension();
        errorReasonDim.sName = "error_reason";
        // errorReason is assigned as passed, whatever the value of success; nothing here pairs the
        // two.
        errorReasonDim.sValue = errorReason;
        ListUtils.add(dims, errorReasonDim);
        // downloadtype
        Dimension downLoadTypeDim = new Dimension();
        downLoadTypeDim.sName = "download_type";
        downLoadTypeDim.sValue = intToString(downloadType);
        ListUtils.add(dims, downLoadTypeDim);
        ArrayList<Field> data = new ArrayList<>();
        //cost
        Field base = new Field();
        base.sName = "cost";
        // duration is a double copied into the field with no unit conversion here, so the caller's
        // unit is the unit reported; 1234.5 is sent as 1234.5.
        base.fValue = duration;
        ListUtils.add(data, base);
        MetricDetail detail = MonitorSDK.createMetricDetail("hyrn", "bundle_download");
        detail.vDimension = dims;
        detail.vFiled = data;
        MonitorSDK.request(detail);
    }

    /**
     * Sends one rn_fps metric: seven dimensions covering device, module, bundle versions, app
     * version and extension flag, plus six numeric fields on frame rate and long tasks, all read
     * from fpsStat.
     */
    public void reportFps(ReactFPSStat fpsStat) {
        if (!isActive()) {
            return;
        }
        ArrayList<Dimension> dims = new ArrayList<>();
        Dimension deviceTypeDim = new Dimension();
        deviceTypeDim.sName = "device_type";
        deviceTypeDim.sValue = ReportStringUtil
                .normalize(SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
        ListUtils.add(dims, deviceTypeDim);
        Dimension dimOS = new Dimension();
        dimOS.sName = "os_version";
        dimOS.sValue = intToString(Build.VERSION.SDK_INT);
        ListUtils.add(dims, dimOS);
        Dimension moduleNameDim = new Dimension();
        moduleNameDim.sName = "module_name";
        moduleNameDim.sValue = fpsStat.moduleName;
        ListUtils.add(dims, moduleNameDim);
        Dimension busiBundleVersionDim = new Dimension();
        busiBundleVersionDim.sName = "busi_version";
        busiBundleVersionDim.sValue = fpsStat.busiVersion;
        ListUtils.add(dims, busiBundleVersionDim);
        Dimension baseBundleVersionDim = new Dimension();
        baseBundleVersionDim.sName = "base_version";
        baseBundleVersionDim.sValue = fpsStat.baseVersion;
        ListUtils.add(dims, baseBundleVersionDim);
        //App版本属性
        Dimension appVersionDim = new Dimension();
        appVersionDim.sName = "app_version";
        appVersionDim.sValue = fpsStat.appVersion;
        ListUtils.add(dims, appVersionDim);
        //判断是否为扩展
        Dimension isExtDim = new Dimension();
        isExtDim.sName = "is_ext";
        // The boolean becomes "1" or "0", matching the text that reportBlankScreen sends for
        // is_ext when its int is 1 or 0.
        isExtDim.sValue = fpsStat.isExt ? "1" : "0";
        ListUtils.add(dims, isExtDim);
        ArrayList<Field> data = new ArrayList<>();
        // Each fpsStat value is assigned to a double-valued field, so integral values widen; a
        // count of 3 is sent as 3.0.
        Field avgFPSField = new Field();
        avgFPSField.sName = "avg_fps";
        avgFPSField.fValue = fpsStat.avgFPS;
        ListUtils.add(data, avgFPSField);
        Field longTaskCountField = new Field();
        longTaskCountField.sName = "long_task_count";
        longTaskCountField.fValue = fpsStat.longTaskCount;
        ListUtils.add(data, longTaskCountField);
        Field longTaskAvgDurationField = new Field();
        longTaskAvgDurationField.sName = "long_task_avg_duration";
        longTaskAvgDurationField.fValue = fpsStat.longTaskAvgDuration;
        ListUtils.add(data, longTaskAvgDurationField);
        // The long_long keys are separate fields from the long_task ones and go out side by side
        // in the same list.
        Field longLongTaskCountField = new Field();
        longLongTaskCountField.sName = "long_long_task_count";
        longLongTaskCountField.fValue = fpsStat.longLongTaskCount;
        ListUtils.add(data, longLongTaskCountField);
        Field longlongTaskAvgDurationField = new Field();
        longlongTaskAvgDurationField.sName = "long_long_task_avg_duration";
        longlongTaskAvgDurationField.fValue = fpsStat.longlongTaskAvgDuration;
        ListUtils.add(data, longlongTaskAvgDurationField);
        Field maxLongTaskDurationField = new Field();
        maxLongTaskDurationField.sName = "max_long_task_duration";
        maxLongTaskDurationField.fValue = fpsStat.maxLongTaskDuration;
        ListUtils.add(data, maxLongTaskDurationField);
        //create report
        MetricDetail detail = MonitorSDK.createMetricDetail("hyrn", "rn_fps");
        detail.vDimension = dims;
        detail.vFiled = data;
        MonitorSDK.request(detail);
    }

    /**
     * Builds the rn_load_time metric: twenty-one dimensions about the page, bundles, engine,
     * session and request names, ten fields that are always sent, and up to nine more that are
     * sent only when their value is zero or more.
     */
    public void reportLoadTime(ReactStat reactStat) {
        if (!isActive()) {
            return;
        }
        ArrayList<Dimension> dims = new ArrayList<>();
        Dimension deviceTypeDim = new Dimension();
        deviceTypeDim.sName = "device_type";
        deviceTypeDim.sValue = ReportStringUtil
                .normalize(SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
        ListUtils.add(dims, deviceTypeDim);
        Dimension dimOS = new Dimension();
        dimOS.sName = "os_version";
        dimOS.sValue = intToString(Build.VERSION.SDK_INT);
        ListUtils.add(dims, dimOS);
        Dimension moduleNameDim = new Dimension();
        moduleNameDim.sName = "module_name";
        moduleNameDim.sValue = reactStat.moduleName;
        ListUtils.add(dims, moduleNameDim);
        Dimension bundleSourceTypeDim = new Dimension();
        bundleSourceTypeDim.sName = "bundlesource_type";
        // bundleLoadType goes out under the key bundlesource_type; the sName string, not the Java
        // member name, is what the metric carries.
        bundleSourceTypeDim.sValue = intToString(reactStat.bundleLoadType);
        ListUtils.add(dims, bundleSourceTypeDim);
        Dimension baseBundleVersionDim = new Dimension();
        baseBundleVersionDim.sName = "base_version";
        baseBundleVersionDim.sValue = reactStat.baseBundleVersion;
        ListUtils.add(dims, baseBundleVersionDim);
        Dimension busiBundleVersionDim = new Dimension();
        busiBundleVersionDim.sName = "busi_version";
        busiBundleVersionDim.sValue = reactStat.busiBundleVersion;
        ListUtils.add(dims, busiBundleVersionDim);
        //App版本属性
        Dimension appVersionDim = new Dimension();
        appVersionDim.sName = "app_version";
        appVersionDim.sValue = reactStat.appVersion;
        ListUtils.add(dims, appVersionDim);
        //url
        Dimension urlDim = new Dimension();
        urlDim.sName = "url";
        urlDim.sValue = reactStat.url;
        ListUtils.add(dims, urlDim);
        //base_preload, busi_preload
        Dimension basePreloadedDim = new Dimension();
        // The base and business preload flags are ints sent as decimal text, like the other int
        // members of reactStat.
        basePreloadedDim.sName = "base_preload";
        basePreloadedDim.sValue = intToString(reactStat.baseBundlePreload);
        ListUtils.add(dims, basePreloadedDim);
        Dimension busiPreloadedDim = new Dimension();
        busiPreloadedDim.sName = "busi_preload";
        busiPreloadedDim.sValue = intToString(reactStat.busiBundlePreload);
        ListUtils.add(dims, busiPreloadedDim);
        // isext
        Dimension isExt = new Dimension();
        // This report uses the key isext, while reportBlankScreen and reportFps use is_ext, so the
        // two appear as different dimension names in the sent metrics.
        isExt.sName = "isext";
        isExt.sValue = intToString(reactStat.isExt);
        ListUtils.add(dims, isExt);
        // success
        Dimension successDim = new Dimension();
        successDim.sName = "success";
        successDim.sValue = intToString(reactStat.success);
        ListUtils.add(dims, successDim);
        // error_code
        Dimension errorCodeDim = new Dimension();
        errorCodeDim.sName = "error_code";
        errorCodeDim.sValue = intToString(reactStat.errorCode);
        ListUtils.add(dims, errorCodeDim);
        // engine_type
        Dimension engineTypeDim = new Dimension();
        engineTypeDim.sName = "engine_type";
        engineTypeDim.sValue = intToString(reactStat.engineType);
        ListUtils.add(dims, engineTypeDim);
        Dimension entryNameDim = new Dimension();
        entryNameDim.sName = "entry_name";
        entryNameDim.sValue = reactStat.entryName;
        ListUtils.add(dims, entryNameDim);
        //全局sessionId
        Dimension sessionId = new Dimension();
        sessionId.sName = "session_id";
        // The session id is read from the ReactReportManager2 singleton when the report is built,
        // not from reactStat; the offline and extension reports take session_id from their own
        // stat instead.
        sessionId.sValue = ReactReportManager2.getInstance().getSessionId();
        ListUtils.add(dims, sessionId);
        //isreuse
        Dimension isreuse = new Dimension();
        isreuse.sName = "isreuse";
        isreuse.sValue = intToString(reactStat.isreuse);
        ListUtils.add(dims, isreuse);
        // first_response_function_name
        Dimension firstFunctionNameDim = new Dimension();
        firstFunctionNameDim.sName = "first_response_function_name";
        firstFunctionNameDim.sValue = reactStat.firstResponseRequestFuncname;
        ListUtils.add(dims, firstFunctionNameDim);
        // cirtial_response_function_name
        Dimension ciriticalFunctionNameDim = new Dimension();
        // This key, like cirtial_response_begin and cirtial_response_end below, is sent exactly as
        // written, so anything matching on it must use the same spelling.
        ciriticalFunctionNameDim.sName = "cirtial_response_function_name";
        ciriticalFunctionNameDim.sValue = reactStat.criticalRequestFuncname;
        ListUtils.add(dims, ciriticalFunctionNameDim);
        // render_after_first_response
        Dimension renderAfterFirstResponseDim = new Dimension();
        renderAfterFirstResponseDim.sName = "render_after_first_response";
        // The boolean goes out as "1" or "0".
        renderAfterFirstResponseDim.sValue = reactStat.renderAfterFirstResponse? "1" : "0";
        ListUtils.add(dims, renderAfterFirstResponseDim);
        // fcp_scene
        Dimension fcpSceneDim = new Dimension();
        fcpSceneDim.sName = "fcp_scene";
        fcpSceneDim.sValue = intToString(reactStat.fcpScene);
        ListUtils.add(dims, fcpSceneDim);
        ArrayList<Field> data = new ArrayList<>();
        //bridge_create
        Field base = new Field();
        base.sName = "bridge_create";
        // Java members and sent keys differ in places; for example baseBundleLoad goes out as
        // basebundle_load_begin and startTime as rn_start_time.
        base.fValue = reactStat.bridgeCreate;
        ListUtils.add(data, base);
        //basebundle_load_begin
        Field basebundle_load_begin = new Field();
        basebundle_load_begin.sName = "basebundle_load_begin";
        basebundle_load_begin.fValue = reactStat.baseBundleLoad;
        ListUtils.add(data, basebundle_load_begin);
        //basebundle_load_end
        Field basebundle_load_end = new Field();
        basebundle_load_end.sName = "basebundle_load_end";
        basebundle_load_end.fValue = reactStat.baseBundleLoadEnd;
        ListUtils.add(data, basebundle_load_end);
        //busibundle_load_begin
        Field busibundle_load_begin = new Field();
        busibundle_load_begin.sName = "busibundle_load_begin";
        busibundle_load_begin.fValue = reactStat.busiBundleLoad;
        ListUtils.add(data, busibundle_load_begin);
        //busibundle_load_end
        Field busibundle_load_end = new Field();
        busibundle_load_end.sName = "busibundle_load_end";
        busibundle_load_end.fValue = reactStat.busiBundleLoadEnd;
        ListUtils.add(data, busibundle_load_end);
        //vc_create
        Field vc_create = new Field();
        vc_create.sName = "vc_create";
        vc_create.fValue = reactStat.vcCreate;
        ListUtils.add(data, vc_create);
        //root_view_create
        Field root_view_create = new Field();
        root_view_create.sName = "root_view_create";
        root_view_create.fValue = reactStat.rootViewCreate;
        ListUtils.add(data, root_view_create);
        //view_appear
        Field view_appear = new Field();
        view_appear.sName = "view_appear";
        view_appear.fValue = reactStat.viewAppear;
        ListUtils.add(data, view_appear);
        //RN_START_TIME
        Field rn_start_time = new Field();
        rn_start_time.sName = "rn_start_time";
        rn_start_time.fValue = reactStat.startTime;
        ListUtils.add(data, rn_start_time);
        //RN_END_TIME
        Field rn_end_time = new Field();
        rn_end_time.sName = "rn_end_time";
        rn_end_time.fValue = reactStat.endTime;
        ListUtils.add(data, rn_end_time);
        //first_response_begin
        if (reactStat.firstResponseRequestBegin >= 0) {
            // Each optional value is added only when it is zero or more. A stat that leaves such a
            // member negative, for example -1, sends no field at all rather than a negative one,
            // while 0 is still sent.
            Field first_response_begin = new Field();
            first_response_begin.sName = "first_response_begin";
            first_response_begin.fValue = reactStat.firstResponseRequestBegin;
            ListUtils.add(data, first_response_begin);
        }
        //first_response_end
        if (reactStat.firstResponseRequestEnd >= 0) {
            Field first_response_end = new Field();
            first_response_end.sName = "first_response_end";
            first_response_end.fValue = reactStat.firstResponseRequestEnd;
            ListUtils.add(data, first_response_end);
        }
        //cirtial_response_begin
        if (reactStat.criticalRequestBegin >= 0) {
            Field cirtial_response_begin = new Field();
            cirtial_response_begin.sName = "cirtial_response_begin";
            cirtial_response_begin.fValue = reactStat.criticalRequestBegin;
            ListUtils.add(data, cirtial_response_begin);
        }
        //cirtial_response_end
        if (reactStat.criticalRequestEnd >= 0) {
            Field cirtial_response_end = new Field();
            cirtial_response_end.sName = "cirtial_response_end";
            cirtial_response_end.fValue = reactStat.criticalRequestEnd;
            ListUtils.add(data,cirtial_response_end);
        }
        //first_contentful_commit
        if (reactStat.firstContentfulCommitCompletedTS >= 0) {
            // Same zero-or-more rule: a firstContentfulCommitCompletedTS of 250 sends
            // first_contentful_commit as 250.0, and -1 leaves it out.
            Field first_contentful_commit = new Field();
            first_contentful_commit.sName = "first_contentful_commit";
            first_contentful_commit.fValue = reactStat.firstContentfulCommitCompletedTS;
            ListUtils.add(data,first_contentful_commit);
        }
        //first_contentful_render_begin
        if (reactStat.firstContentfulRenderBeginTS >= 0) {
            Field first_contentful_render_begin = new Field();
            first_contentful_render_begin.sName = "first_contentful_render_begin";
            first_contentful_render_begin.fValue = reactStat.firstContentfulRenderBeginTS;
            ListUtils.add(data,first_contentful_render_begin);
        }
        //first_contentful_render_end
        if (reactStat.firstContentfulRenderEndTS >= 0) {
            Field first_contentful_render_end = new Field();
            first_contentful_render_end.sName = "first_contentful_render_end";
            first_contentful_render_end.fValue = reactStat.firstContentfulRenderEndTS;
            ListUtils.add(data,first_contentful_render_end);
        }
        // loading_view_dismiss
        if (reactStat.loadingViewDismissTS >= 0) {
            Field loading_view_dismiss = new Field();
            loading_view_dismiss.sName = "loading_view_dismiss";
            loading_view_dismiss.fValue = reactStat.loadingViewDismissTS;
            ListUtils.add(data,loading_view_dismiss);
        }
        // first_contentful
        if (reactStat.firstContentful >= 0) {
            // first_contentful is the last optional entry, so the field list ends with whichever
            // of the nine optional values passed their check, always in this fixed order.
            Field first_contentful = new Field();
            first_contentful.sName = "first_contentful";
            first_contentful.fValue = reactStat.firstContentful;
            ListUtils.add(data,first_contentful);
        }
        //create report
        MetricDetail detail = MonitorSDK.createMetricDetail("hyrn", "rn_load_time");
        detail.vDimension = dims;
        detail.vFiled = data;
        MonitorSDK.request(detail);
    }

    //******************* 默认不采样上报 ***************************//

    public void reportOfflineDownload(ReactOfflineStat stat) {
        // Sends an offline-file download metric under its own dotted namespace and never calls
        // isActive, so it goes out whatever the config or start state. Nine dimensions describe
        // the extension, user agent, status, session, environment and url, and three numeric
        // fields carry the start, success and failure values from stat.
        String namespace = "hyext.endpoint.ext.offlinefile.download";
        ArrayList<Dimension> dims = new ArrayList<>();
        Dimension pid = new Dimension();
        pid.sName = "pid";
        // pid, status and gid go through String.valueOf, while ext_uuid, ext_type, ua, session_id
        // and url are assigned directly as strings.
        pid.sValue = String.valueOf(stat.pid);
        ListUtils.add(dims, pid);
        Dimension extUUID = new Dimension();
        extUUID.sName = "ext_uuid";
        extUUID.sValue = stat.ext_uuid;
        ListUtils.add(dims, extUUID);
        Dimension extType = new Dimension();
        extType.sName = "ext_type";
        extType.sValue = stat.ext_type;
        ListUtils.add(dims, extType);
        Dimension ua = new Dimension();
        ua.sName = "ua";
        ua.sValue = stat.ua;
        ListUtils.add(dims, ua);
        Dimension status = new Dimension();
        status.sName = "status";
        status.sValue = String.valueOf(stat.status);
        ListUtils.add(dims, status);
        Dimension sessionID = new Dimension();
        sessionID.sName = "session_id";
        sessionID.sValue = stat.session_id;
        ListUtils.add(dims, sessionID);
        Dimension gid = new Dimension();
        gid.sName = "gid";
        gid.sValue = String.valueOf(stat.gid);
        ListUtils.add(dims, gid);
        Dimension environment = new Dimension();
        environment.sName = "environment";
        // "test" when ArkValue.isTestEnv() is true and "prod" otherwise, read each time a report
        // is built.
        environment.sValue = ArkValue.isTestEnv() ? "test" : "prod";
        ListUtils.add(dims, environment);
        Dimension urlDim = new Dimension();
        urlDim.sName = "url";
        urlDim.sValue = stat.url;
        ListUtils.add(dims, urlDim);
        ArrayList<Field> data = new ArrayList<>();
        //offline_download_start
        Field offline_download_start = new Field();
        offline_download_start.sName = "offline_download_start";
        offline_download_start.fValue = stat.offline_download_start;
        ListUtils.add(data, offline_download_start);
        //offline_download_succ
        Field offline_download_succ = new Field();
        offline_download_succ.sName = "offline_download_succ";
        offline_download_succ.fValue = stat.offline_download_succ;
        ListUtils.add(data, offline_download_succ);
        //offline_download_fail
        Field offline_download_fail = new Field();
        offline_download_fail.sName = "offline_download_fail";
        offline_download_fail.fValue = stat.offline_download_fail;
        ListUtils.add(data, offline_download_fail);
        //create report
        MetricDetail detail = MonitorSDK.createMetricDetail(namespace);
        detail.vDimension = dims;
        detail.vFiled = data;
        MonitorSDK.request(detail);
    }

    /**
     * Same shape as reportOfflineDownload under its own namespace and also without isActive:
     * eleven dimensions that add local_version and request_version, three fields about the local
     * cache, the increment request and the mix result, and an info log after sending.
     */
    public void reportOfflineIncrementDownload(ReactOfflineIncrementStat increStat) {
        String namespace = "hyext.endpoint.ext.offlinefile.increment";
        ArrayList<Dimension> dims = new ArrayList<>();
        Dimension pid = new Dimension();
        pid.sName = "pid";
        pid.sValue = String.valueOf(increStat.pid);
        ListUtils.add(dims, pid);
        Dimension extUUID = new Dimension();
        extUUID.sName = "ext_uuid";
        extUUID.sValue = increStat.ext_uuid;
        ListUtils.add(dims, extUUID);
        Dimension extType = new Dimension();
        extType.sName = "ext_type";
        // ext_type goes through String.valueOf here, whereas reportOfflineDownload assigns its
        // ext_type directly.
        extType.sValue = String.valueOf(increStat.ext_type);
        ListUtils.add(dims, extType);
        Dimension ua = new Dimension();
        ua.sName = "ua";
        ua.sValue = increStat.ua;
        ListUtils.add(dims, ua);
        Dimension status = new Dimension();
        status.sName = "status";
        status.sValue = String.valueOf(increStat.status);
        ListUtils.add(dims, status);
        Dimension sessionID = new Dimension();
        sessionID.sName = "session_id";
        sessionID.sValue = increStat.session_id;
        ListUtils.add(dims, sessionID);
        Dimension gid = new Dimension();
        gid.sName = "gid";
        gid.sValue = String.valueOf(increStat.gid);
        ListUtils.add(dims, gid);
        Dimension environment = new Dimension();
        environment.sName = "environment";
        environment.sValue = ArkValue.isTestEnv() ? "test" : "prod";
        ListUtils.add(dims, environment);
        Dimension urlDim = new Dimension();
        urlDim.sName = "url";
        urlDim.sValue = increStat.url;
        ListUtils.add(dims, urlDim);
        Dimension localVersion = new Dimension();
        localVersion.sName = "local_version";
        localVersion.sValue = increStat.local_version;
        ListUtils.add(dims, localVersion);
        Dimension requestVersion = new Dimension();
        requestVersion.sName = "request_version";
        requestVersion.sValue = increStat.request_version;
        ListUtils.add(dims, requestVersion);
        ArrayList<Field> data = new ArrayList<>();
        //has_local_cache
        Field has_local_cache = new Field();
        // The cache, increment and mix values are copied into numeric fields rather than string
        // dimensions.
        has_local_cache.sName = "has_local_cache";
        has_local_cache.fValue = increStat.has_local_cache;
        ListUtils.add(data, has_local_cache);
        //is_request_increment
        Field is_request_increment = new Field();
        is_request_increment.sName = "is_request_increment";
        is_request_increment.fValue = increStat.is_request_increment;
        ListUtils.add(data, is_request_increment);
        //is_mix_succ
        Field is_mix_succ = new Field();
        is_mix_succ.sName = "is_mix_succ";
        is_mix_succ.fValue = increStat.is_mix_succ;
        ListUtils.add(data, is_mix_succ);
        //create report
        MetricDetail detail = MonitorSDK.createMetricDetail(namespace);
        detail.vDimension = dims;
        detail.vFiled = data;
        MonitorSDK.request(detail);
        // Logged after request returns, so the line appears only when building and sending the
        // detail did not throw.
        KLog.info("HYReactReportManager", "reportOfflineIncrementDownload");
    }

    /**
     * Reports extension-list fetching under its own namespace without an isActive check: six
     * dimensions and four fields for fetch start, success, failure and enter, copied as they are
     * from listStat.
     */
    public void reportRequestExtList(ReactRequestExtListStat listStat) {
        String namespace = "hyext.endpoint.ext.list.request";
        ArrayList<Dimension> dims = new ArrayList<>();
        Dimension pid = new Dimension();
        pid.sName = "pid";
        pid.sValue = String.valueOf(listStat.pid);
        ListUtils.add(dims, pid);
        Dimension ua = new Dimension();
        ua.sName = "ua";
        ua.sValue = listStat.ua;
        ListUtils.add(dims, ua);
        Dimension sessionID = new Dimension();
        sessionID.sName = "session_id";
        sessionID.sValue = listStat.session_id;
        ListUtils.add(dims, sessionID);
        Dimension status = new Dimension();
        status.sName = "status";
        status.sValue = String.valueOf(listStat.status);
        ListUtils.add(dims, status);
        Dimension gid = new Dimension();
        gid.sName = "gid";
        gid.sValue = String.valueOf(listStat.gid);
        ListUtils.add(dims, gid);
        Dimension environment = new Dimension();
        environment.sName = "environment";
        environment.sValue = ArkValue.isTestEnv() ? "test" : "prod";
        ListUtils.add(dims, environment);
        ArrayList<Field> data = new ArrayList<>();
        //fetch_list_start
        Field fetch_list_start = new Field();
        fetch_list_start.sName = "fetch_list_start";
        fetch_list_start.fValue = listStat.fetchListStart;
        ListUtils.add(data, fetch_list_start);
        //fetch_list_succ
        Field fetch_list_succ = new Field();
        fetch_list_succ.sName = "fetch_list_succ";
        fetch_list_succ.fValue = listStat.fetchListSucc;
        ListUtils.add(data, fetch_list_succ);
        //fetch_list_fail
        Field fetch_list_fail = new Field();
        fetch_list_fail.sName = "fetch_list_fail";
        // The value comes from fetchListFailed while the key is fetch_list_fail; only the key is
        // sent.
        fetch_list_fail.fValue = listStat.fetchListFailed;
        ListUtils.add(data, fetch_list_fail);
        //enter
        Field enter = new Field();
        enter.sName = "enter";
        enter.fValue = listStat.enter;
        ListUtils.add(data, enter);
        //create report
        MetricDetail detail = MonitorSDK.createMetricDetail(namespace);
        detail.vDimension = dims;
        detail.vFiled = data;
        MonitorSDK.request(detail);
    }

    /**
     * Reports whether the entrance channel was shown, with six dimensions and two fields for
     * success and failure, again without consulting isActive.
     */
    public void reportShowEntrance(ReactShowEntranceStat entranceStat) {
        String namespace = "hyext.endpoint.ext.entrance.channel.show";
        ArrayList<Dimension> dims = new ArrayList<>();
        Dimension pid = new Dimension();
        pid.sName = "pid";
        pid.sValue = String.valueOf(entranceStat.pid);
        ListUtils.add(dims, pid);
        Dimension ua = new Dimension();
        ua.sName = "ua";
        ua.sValue = entranceStat.ua;
        ListUtils.add(dims, ua);
        Dimension status = new Dimension();
        status.sName = "status";
        status.sValue = String.valueOf(entranceStat.status);
        ListUtils.add(dims, status);
        Dimension environment = new Dimension();
        environment.sName = "environment";
        environment.sValue = ArkValue.isTestEnv() ? "test" : "prod";
        ListUtils.add(dims, environment);
        Dimension sessionID = new Dimension();
        sessionID.sName = "session_id";
        sessionID.sValue = entranceStat.session_id;
        ListUtils.add(dims, sessionID);
        Dimension gid = new Dimension();
        gid.sName = "gid";
        gid.sValue = String.valueOf(entranceStat.gid);
        ListUtils.add(dims, gid);
        ArrayList<Field> data = new ArrayList<>();
        //show_entrance_channel_succ
        Field show_entrance_channel_succ = new Field();
        show_entrance_channel_succ.sName = "show_entrance_channel_succ";
        show_entrance_channel_succ.fValue = entranceStat.show_entrance_succ;
        ListUtils.add(data, show_entrance_channel_succ);
        //show_entrance_channel_fail
        Field show_entrance_channel_fail = new Field();
        show_entrance_channel_fail.sName = "show_entrance_channel_fail";
        show_entrance_channel_fail.fValue = entranceStat.show_entrance_failed;
        ListUtils.add(data, show_entrance_channel_fail);
        //create report
        MetricDetail detail = MonitorSDK.createMetricDetail(namespace);
        detail.vDimension = dims;
        detail.vFiled = data;
        MonitorSDK.request(detail);
    }

    /*******************扩展要求上报的数据*************************/
    /*** 扩展UI是否显示成功 */
    public void reportExtPopupShowUI(ReactExtPopupShowUIStat stat) {
        // Sends the ext_show_ui metric under hyrn but, unlike the other hyrn reports, without an
        // isActive check. It reads the stat through getters, adds the app's version name from
        // ArkValue, and maps getShowUI to 1 or 0 in the single show_ui field, so a shown popup
        // sends 1.0.
        String namespace  = "hyrn";
        String name = "ext_show_ui";
        ArrayList<Dimension> dims = new ArrayList<>();
        Dimension extUUID = new Dimension();
        extUUID.sName = "ext_uuid";
        extUUID.sValue = stat.getExtUuid();
        ListUtils.add(dims, extUUID);
        Dimension busiVersion = new Dimension();
        busiVersion.sName = "busi_version";
        busiVersion.sValue = stat.getBusiBundleVersion();
        ListUtils.add(dims, busiVersion);
        Dimension environment = new Dimension();
        environment.sName = "environment";
        environment.sValue = ArkValue.isTestEnv() ? "test" : "prod";
        ListUtils.add(dims, environment);
        Dimension versionName = new Dimension();
        versionName.sName = "version_name";
        versionName.sValue =  ArkValue.versionName();
        ListUtils.add(dims, versionName);
        ArrayList<Field> data = new ArrayList<>();
        Field showUI = new Field();
        showUI.sName = "show_ui";
        showUI.fValue = stat.getShowUI() ? 1 : 0;
        ListUtils.add(data, showUI);
        //create report
        MetricDetail detail = MonitorSDK.createMetricDetail(namespace, name);
        detail.vDimension = dims;
        detail.vFiled = data;
        MonitorSDK.request(detail);
    }

    /**
     * Reports success and failure counts for one named event. isActive is checked first and then
     * the event, so when inactive the event is never examined, and an event that FP.empty treats
     * as empty stops the report before any metric is built.
     */
    public void reportRnMonitor(String event, int succ, int fail) {
        if (!isActive()) {
            return;
        }
        String namespace  = "hyrn";
        String name = "report_monitor";
        if (FP.empty(event)) {
            return ;
        }
        ArrayList<Dimension> dims = new ArrayList<>();
        Dimension eventDim = new Dimension();
        eventDim.sName = "event";
        eventDim.sValue = event;
        ListUtils.add(dims, eventDim);
        ArrayList<Field> data = new ArrayList<>();
        //succ count
        Field first_response_begin = new Field();
        first_response_begin.sName = "success_count";
        // The int counts widen to double, so succ 5 and fail 2 are sent as 5.0 and 2.0.
        first_response_begin.fValue = succ;
        //fail count
        Field first_response_end = new Field();
        first_response_end.sName = "failed_count";
        first_response_end.fValue = fail;
        // Both fields are added only after both are filled, success first, so the list order is
        // success_count then failed_count.
        ListUtils.add(data, first_response_begin);
        ListUtils.add(data, first_response_end);
        //create report
        MetricDetail detail = MonitorSDK.createMetricDetail(namespace, name);
        detail.vDimension = dims;
        detail.vFiled = data;
        MonitorSDK.request(detail);
        // The detail is logged only in debuggable builds and only after the request call, with its
        // string form filling the %s placeholder.
        if (ArkValue.debuggable()) {
            KLog.debug("HYReactCollector", "[reportRNMonitor] detail: %s", detail);
        }
    }

    /**
     * optBoolean gives false when the key is missing or its value cannot be read as a boolean, and
     * a null config also gives false, so any config without a true enabled value turns the gated
     * reports off. Each call replaces the earlier value.
     */
    @Override
    public void onConfig(JSONObject jsonObject) {
        enabled = jsonObject != null && jsonObject.optBoolean("enabled");
    }

    /**
     * Opens isActive together with enabled. onConfig and onStart may come in either order, since
     * isActive reads both flags on every report.
     */
    @Override
    public void onStart() {
        running = true;
    }

    /**
     * After this the gated reports return early until onStart runs again; the reports that skip
     * isActive keep sending.
     */
    @Override
    public void onStop() {
        running = false;
    }

    /**
     * Turns a generic failure entity into a report_failed metric by copying every dimension and
     * field entry from its two maps, so no keys are fixed in this method. A null entity or an
     * inactive manager returns before anything is built.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void reportFailed(RNReportEntity entity) {
        if (!isActive() || null == entity) {
            return;
        }
        // 1. 解析维度
        ArrayList<Dimension> dims = new ArrayList<>();
        Map<String, String> dimension = entity.dimensionMap();
        // Dimension order follows the iteration order of this key set. When FP.empty treats it as
        // empty, the dimension list stays empty and the report is still sent.
        Set<String> keys = MapUtils.keySet(dimension);
        if (!FP.empty(keys)) {
            for (String key : keys) {
                Dimension dim = new Dimension();
                dim.sName = key;
                // The lookup uses null as its fallback, and a dimension is added for every key
                // whatever the lookup returns.
                dim.sValue = MapUtils.get(dimension, key, null);
                ListUtils.add(dims, dim);
            }
        }
        // 2. 解析指标
        ArrayList<Field> data = new ArrayList<>();
        Map<String, Number> field = entity.getFieldMap();
        Set<String> fieldKeys = MapUtils.keySet(field);
        if (!FP.empty(fieldKeys)) {
            for (String key : fieldKeys) {
                Number number = MapUtils.get(field, key, null);
                // Unlike dimensions, a field whose number is null is skipped, so the field list
                // can be shorter than the key set.
                if (null != number) {
                    Field fieldData = new Field();
                    fieldData.sName = key;
                    // doubleValue converts any Number subtype, for example an Integer 7 to 7.0; a
                    // long above 2^53 can lose precision in this conversion.
                    fieldData.fValue = number.doubleValue();
                    ListUtils.add(data, fieldData);
                }
            }
        }
        // 3. 请求
        MetricDetail detail = MonitorSDK.createMetricDetail("hyrn", "report_failed");
        detail.vDimension = dims;
        detail.vFiled = data;
        MonitorSDK.request(detail);
    }
}
