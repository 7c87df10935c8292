/*
 * Builds video playback metrics and sends them to MonitorSDK. Each report method returns early
 * unless enabled is true. Most methods also need a non-empty url; the upload-speed report checks
 * only enabled, and the load-detail report instead needs a non-empty map. A report then fills a
 * list of name/value Dimensions, typically url, vid, network type and the current RefTracer ref.
 * It submits either a Metric, which has one value and a unit, or a MetricDetail, which carries
 * named Fields. onConfig sets enabled and the no-picture wait time, and getLengthLevel turns a
 * length into a size label that several reports use as a dimension.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 视频相关指标
 */
public class VodMetricReporter implements OnStatusChangeListener {

    /**
     * Defaults to 10 * 1000 = 10000, and setNoPictureWaitTime restores that value for any
     * non-positive input. This class only exposes it through the getter and never uses it while
     * reporting.
     */
    public long noPictureWaitTime = 10L * 1000L;
    /**
     * Checked first by every report method. It starts false, so all reports are dropped until
     * onConfig turns it on or outside code writes the public field.
     */
    public boolean enabled;

    /**
     * Logs a report's dimensions as one name=value line each, then a final time=value line, under
     * the VodCollector tag. Only reportTxVodLoadTime calls it. For example, dimensions url=a and
     * vid=b with value 500 log "report tx_vod_load_time:", "url=a", "vid=b", "time=500".
     */
    private void printMetric(ArrayList<Dimension> dimensionList, int value) {
        //非组测和snapshot模式，不打印埋点
        if (dimensionList == null || (!ArkValue.isLocalBuild() && !ArkValue.isSnapshot())) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // The header text is fixed to tx_vod_load_time because the only caller sends that metric.
        builder.append("report tx_vod_load_time:\n");
        for (Dimension dimension : dimensionList) {
            builder.append(dimension.sName);
            builder.append("=");
            builder.append(dimension.sValue);
            builder.append("\n");
        }
        builder.append("time");
        builder.append("=");
        builder.append(value);
        KLog.info("VodCollector", builder.toString());
    }

    public long getNoPictureWaitTime() {
        return noPictureWaitTime;
    }

    /**
     * Empty: start and stop notifications from the listener interface have no effect on this
     * reporter.
     */
    @Override
    public void onStart() {
    }

    /**
     * Empty for the same reason as onStart; only onConfig changes this reporter's state.
     */
    @Override
    public void onStop() {
    }

    /**
     * 播放期间不流畅
     */
    public void reportVodBadQuality(int time, String vid, String url) {
        // Sends a MetricDetail under category sdk, name vod_bad_quality. It has one field,
        // "value", holding time, plus url, vid, network_type and ref dimensions. A null or empty
        // url drops the report.
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();

        Dimension dimension = new Dimension();
        dimension.sName = "url";
        dimension.sValue = url;
        // Every append goes through ListUtils.add, so dimension order follows call order. The
        // order differs between reports, for example url first here but vid first in the
        // no-picture reports.
        ListUtils.add(dimensions, dimension);

        Dimension vidDimension = new Dimension();
        vidDimension.sName = "vid";
        vidDimension.sValue = vid;
        ListUtils.add(dimensions, vidDimension);

        Dimension networkDimension = new Dimension();
        networkDimension.sName = "network_type";
        networkDimension.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkDimension);

        Dimension refDimension = new Dimension();
        refDimension.sName = "ref";
        // RefTracer's ref is read when the report is built, so it reflects the page reference at
        // the time of this call.
        refDimension.sValue = RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, refDimension);

        // A MetricDetail carries named numeric fields instead of one value with a unit; the field
        // list and dimensions are attached before the request.
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("sdk", "vod_bad_quality");
        ArrayList<Field> fields = new ArrayList<>();
        Field field = new Field();
        field.sName = "value";
        // The int time widens to the field's numeric type, which also takes a double in
        // reportVodBadQualityLoading.
        field.fValue = time;
        ListUtils.add(fields, field);
        metricDetail.vFiled = fields;
        metricDetail.vDimension = dimensions;
        // Whatever request returns is not used, so callers get no signal about delivery.
        MonitorSDK.request(metricDetail);
    }

    /**
     * SDK加载时长
     */
    public void reportSdkLoadTime(int time, String vid, String url, int value, int code, int length) {
        // Reports SDK load time as an sdk/vod_load_time Metric in milliseconds. value becomes the
        // success flag and code the return code. length goes through getLengthLevel, so 120000 is
        // sent as "M".
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();

        Dimension dimension = new Dimension();
        dimension.sName = "url";
        dimension.sValue = url;
        ListUtils.add(dimensions, dimension);

        Dimension vidDimension = new Dimension();
        vidDimension.sName = "vid";
        vidDimension.sValue = vid;
        ListUtils.add(dimensions, vidDimension);

        Dimension lengthDimension = new Dimension();
        lengthDimension.sName = "length";
        lengthDimension.sValue = getLengthLevel(length);
        ListUtils.add(dimensions, lengthDimension);

        Dimension refDimension = new Dimension();
        refDimension.sName = "ref";
        refDimension.sValue = RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, refDimension);

        Dimension networkDimension = new Dimension();
        networkDimension.sName = "network_type";
        networkDimension.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkDimension);

        Metric metric = MonitorSDK.createMetric("sdk", "vod_load_time", time, EUnit.EUnit_Milliseconds);
        // The metric name is set explicitly to the category-prefixed "sdk.vod_load_time"; the
        // no-picture, play-error and upload-speed reports leave whatever createMetric assigned.
        metric.sMetricName = "sdk.vod_load_time";
        metric.vDimension = dimensions;
        metric.iSuccess = value;
        metric.iRetCode = code;
        MonitorSDK.request(metric);
    }

    /**
     * 视频黑屏
     */
    public void reportSdkNoPicture(boolean value, String vid, int errorType, String url, long recoverTime, int success, int code) {
        // Reports a black-screen outcome as a percent sample under sdk/vod_no_picture_ratio, with
        // recovery time, error type and context as dimensions.
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension vidDimension = new Dimension();
        vidDimension.sName = "vid";
        vidDimension.sValue = vid;
        ListUtils.add(dimensions, vidDimension);

        Dimension errorDimension = new Dimension();
        errorDimension.sName = "type";
        // The "type" dimension here carries the numeric errorType as text, for example 3 becomes
        // "3". Reports with a player type use a separate "player_type" key.
        errorDimension.sValue = String.valueOf(errorType);
        ListUtils.add(dimensions, errorDimension);

        Dimension dimension = new Dimension();
        dimension.sName = "url";
        dimension.sValue = url;
        ListUtils.add(dimensions, dimension);

        Dimension timeDimension = new Dimension();
        timeDimension.sName = "time";
        // recoverTime is sent only as the "time" dimension string, not as the metric value.
        timeDimension.sValue = String.valueOf(recoverTime);
        ListUtils.add(dimensions, timeDimension);

        Dimension refDimension = new Dimension();
        refDimension.sName = "ref";
        refDimension.sValue = RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, refDimension);

        Dimension networkDimension = new Dimension();
        networkDimension.sName = "network_type";
        networkDimension.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkDimension);


        // The boolean becomes 100 when a black screen occurred and 0 otherwise, so each call adds
        // an all-or-nothing sample in percent units.
        Metric metric = MonitorSDK.createMetric("sdk", "vod_no_picture_ratio", value ? 100 : 0, EUnit.EUnit_Percent);
        metric.vDimension = dimensions;
        metric.iSuccess = success;
        metric.iRetCode = code;
        MonitorSDK.request(metric);

    }

    /**
     * Reports a load time under vod/tx_vod_load_time with the widest set of dimensions. It sends
     * the common url, vid, length bucket, network, player type and ref, plus memoryPlay,
     * selfAdaptation, fromList, a scene/from pair taken from RefManager, isplaying and the hotfix
     * version code. The list is also logged through printMetric before sending.
     */
    public void reportTxVodLoadTime(int time, String vid, String url, int value, int code, int fileLength
            , String type, String memoryPlay, String selfAdaptation, String fromList, int isplaying) {
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension urlDimension = new Dimension();
        urlDimension.sName = "url";
        urlDimension.sValue = url;
        ListUtils.add(dimensions, urlDimension);

        Dimension vidDimension = new Dimension();
        vidDimension.sName = "vid";
        vidDimension.sValue = vid;
        ListUtils.add(dimensions, vidDimension);

        Dimension lengthDimension = new Dimension();
        lengthDimension.sName = "length";
        lengthDimension.sValue = getLengthLevel(fileLength);
        ListUtils.add(dimensions, lengthDimension);

        Dimension networkDimension = new Dimension();
        networkDimension.sName = "network_type";
        networkDimension.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkDimension);

        Dimension playerTypeDimension = new Dimension();
        playerTypeDimension.sName = "player_type";
        playerTypeDimension.sValue = type;
        ListUtils.add(dimensions, playerTypeDimension);

        Dimension refDimension = new Dimension();
        refDimension.sName = "ref";
        refDimension.sValue = RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, refDimension);

        Dimension memoryPlayDimension = new Dimension();
        memoryPlayDimension.sName = "memoryPlay";
        memoryPlayDimension.sValue = memoryPlay;
        ListUtils.add(dimensions, memoryPlayDimension);

        Dimension selfAdaptationDimension = new Dimension();
        selfAdaptationDimension.sName = "selfAdaptation";
        selfAdaptationDimension.sValue = selfAdaptation;
        ListUtils.add(dimensions, selfAdaptationDimension);

        Dimension fromListDimension = new Dimension();
        fromListDimension.sName = "fromList";
        fromListDimension.sValue = fromList;
        ListUtils.add(dimensions, fromListDimension);

        // Fetched once, so scene and from come from the same view-ref snapshot; the result may be
        // null, and both uses below handle that.
        RefInfo info = RefManager.getInstance().getViewRefWithLocation(null);

        Dimension scene = new Dimension();
        scene.sName = "scene";
        // Uses info.curpage only when info exists and curpage is non-null and non-empty; otherwise
        // it falls back to RefTracer's CRef. For example, a curpage of "" falls back.
        scene.sValue = null != info && null != info.curpage && 0 < info.curpage.length() ? info.curpage : RefTracer.getInstance().getCRef();
        ListUtils.add(dimensions, scene);

        Dimension preRef = new Dimension();
        preRef.sName = "from";
        // Whenever info is non-null, from is formatted as "prepage/prelocation", even if those
        // parts are null: String.format prints them as "null", giving "null/null". Only a null
        // info falls back to RefTracer's ref.
        preRef.sValue = null != info ? String.format("%s/%s", info.prepage, info.prelocation) : RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, preRef);

        Dimension isPlayingDimension = new Dimension();
        isPlayingDimension.sName = "isplaying";
        // isplaying is passed as an int and sent as its decimal text, for example 1 becomes "1".
        isPlayingDimension.sValue = String.valueOf(isplaying);
        ListUtils.add(dimensions, isPlayingDimension);

        Dimension versioncode = new Dimension();
        versioncode.sName = "versioncode";
        versioncode.sValue = String.valueOf(ArkValue.hotfixVersion());
        ListUtils.add(dimensions, versioncode);

        // Logged before request, so the printed dimensions are exactly the ones sent; printMetric
        // only reads the list.
        printMetric(dimensions, time);

        Metric metric = MonitorSDK.createMetric("vod", "tx_vod_load_time", time, EUnit.EUnit_Milliseconds);
        metric.sMetricName = "vod.tx_vod_load_time";
        metric.vDimension = dimensions;
        metric.iSuccess = value;
        metric.iRetCode = code;
        MonitorSDK.request(metric);
    }

    /**
     * 卡顿次数
     */
    public void reportVodBadQualityLoading(int value, double loadingTime, String vid, String url, String type) {
        // Sends a vod/vod_bad_quality MetricDetail with two fields. loading_c is 100 when value is
        // positive and 0 otherwise, so 3 gives 100 and 0 or -1 give 0. loading_t carries
        // loadingTime unchanged.
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension dimension = new Dimension();
        dimension.sName = "url";
        dimension.sValue = url;
        ListUtils.add(dimensions, dimension);

        Dimension vidDimension = new Dimension();
        vidDimension.sName = "vid";
        vidDimension.sValue = vid;
        ListUtils.add(dimensions, vidDimension);

        Dimension networkDimension = new Dimension();
        networkDimension.sName = "network_type";
        networkDimension.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkDimension);

        Dimension playerTypeDimension = new Dimension();
        playerTypeDimension.sName = "player_type";
        playerTypeDimension.sValue = type;
        ListUtils.add(dimensions, playerTypeDimension);

        Dimension refDimension = new Dimension();
        refDimension.sName = "ref";
        refDimension.sValue = RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, refDimension);


        MetricDetail metricDetail = MonitorSDK.createMetricDetail("vod", "vod_bad_quality");
        ArrayList<Field> fields = new ArrayList<>();
        Field field = new Field();
        field.sName = "loading_c";
        // Any positive count becomes 100, so the field records whether loading happened, not how
        // many times.
        field.fValue = value > 0 ? 100 : 0;
        ListUtils.add(fields, field);
        Field loadingTimeField = new Field();
        loadingTimeField.sName = "loading_t";
        loadingTimeField.fValue = loadingTime;
        ListUtils.add(fields, loadingTimeField);
        metricDetail.vFiled = fields;
        metricDetail.vDimension = dimensions;
        MonitorSDK.request(metricDetail);

    }

    /**
     * 点播加载时长
     */
    public void reportVodLoadTime(int time, String vid, String url, int value, int code, int length, String type) {
        // Same shape as reportSdkLoadTime, but under category vod with metric name
        // vod.vod_load_time and an extra player_type dimension.
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension dimension = new Dimension();
        dimension.sName = "url";
        dimension.sValue = url;
        ListUtils.add(dimensions, dimension);

        Dimension vidDimension = new Dimension();
        vidDimension.sName = "vid";
        vidDimension.sValue = vid;
        ListUtils.add(dimensions, vidDimension);

        Dimension lengthDimension = new Dimension();
        lengthDimension.sName = "length";
        lengthDimension.sValue = getLengthLevel(length);
        ListUtils.add(dimensions, lengthDimension);

        Dimension networkDimension = new Dimension();
        networkDimension.sName = "network_type";
        networkDimension.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkDimension);

        Dimension playerTypeDimension = new Dimension();
        playerTypeDimension.sName = "player_type";
        playerTypeDimension.sValue = type;
        ListUtils.add(dimensions, playerTypeDimension);

        Dimension refDimension = new Dimension();
        refDimension.sName = "ref";
        refDimension.sValue = RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, refDimension);

        Metric metric = MonitorSDK.createMetric("vod", "vod_load_time", time, EUnit.EUnit_Milliseconds);
        metric.sMetricName = "vod.vod_load_time";
        metric.vDimension = dimensions;
        metric.iSuccess = value;
        metric.iRetCode = code;
        MonitorSDK.request(metric);

    }


    /**
     * 点播黑屏
     */
    public void reportVodNoPicture(boolean value, String vid, int errorType, String url, long recoverTime,
                                   int success, int code, String type) {
        // The debug log runs before the enabled and url check, so debuggable builds log the inputs
        // even of reports that are then dropped.
        if (ArkValue.debuggable()) {
            KLog.debug("reportVodNoPicture", "reportVodNoPicture mEnabled=[%s],value=[%s],success=[%s],vid=[%s],playerType=[%s],url=[%s]", enabled, value, success, vid, type, url);
        }
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        // Mirrors reportSdkNoPicture under category vod and adds a player_type dimension.
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension vidDimension = new Dimension();
        vidDimension.sName = "vid";
        vidDimension.sValue = vid;
        ListUtils.add(dimensions, vidDimension);

        Dimension errorDimension = new Dimension();
        errorDimension.sName = "type";
        errorDimension.sValue = String.valueOf(errorType);
        ListUtils.add(dimensions, errorDimension);

        Dimension dimension = new Dimension();
        dimension.sName = "url";
        dimension.sValue = url;
        ListUtils.add(dimensions, dimension);

        Dimension timeDimension = new Dimension();
        timeDimension.sName = "time";
        timeDimension.sValue = String.valueOf(recoverTime);
        ListUtils.add(dimensions, timeDimension);


        Dimension networkDimension = new Dimension();
        networkDimension.sName = "network_type";
        networkDimension.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkDimension);

        Dimension playerTypeDimension = new Dimension();
        playerTypeDimension.sName = "player_type";
        playerTypeDimension.sValue = type;
        ListUtils.add(dimensions, playerTypeDimension);

        Dimension refDimension = new Dimension();
        refDimension.sName = "ref";
        refDimension.sValue = RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, refDimension);

        // Same 100/0 mapping as the sdk no-picture report, also in percent units.
        Metric metric = MonitorSDK.createMetric("vod", "vod_no_picture_ratio", value ? 100 : 0, EUnit.EUnit_Percent);
        metric.vDimension = dimensions;
        metric.iSuccess = success;
        metric.iRetCode = code;
        MonitorSDK.request(metric);

    }

    /**
     * 点播播放失败
     */
    public void reportVodPlayError(String vid, int errorType, String url, long errorCode, long statusCode, String type) {
        // Each accepted call sends a fixed sample of 100 percent to vod/vod_play_error. The
        // failure details travel only as dimensions, and no success flag or return code is set on
        // this metric.
        if (!enabled || TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension vidDimension = new Dimension();
        vidDimension.sName = "vid";
        vidDimension.sValue = vid;
        ListUtils.add(dimensions, vidDimension);

        Dimension errorDimension = new Dimension();
        errorDimension.sName = "type";
        errorDimension.sValue = String.valueOf(errorType);
        ListUtils.add(dimensions, errorDimension);

        Dimension dimension = new Dimension();
        dimension.sName = "url";
        dimension.sValue = url;
        ListUtils.add(dimensions, dimension);

        Dimension errorCodeDimension = new Dimension();
        errorCodeDimension.sName = "errorCode";
        // errorCode and statusCode are longs sent as decimal text, for example -1 becomes "-1".
        errorCodeDimension.sValue = String.valueOf(errorCode);
        ListUtils.add(dimensions, errorCodeDimension);

        Dimension statusCodeDimension = new Dimension();
        statusCodeDimension.sName = "stausCode";
        statusCodeDimension.sValue = String.valueOf(statusCode);
        ListUtils.add(dimensions, statusCodeDimension);


        Dimension networkDimension = new Dimension();
        networkDimension.sName = "network_type";
        networkDimension.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkDimension);

        Dimension playerTypeDimension = new Dimension();
        playerTypeDimension.sName = "player_type";
        playerTypeDimension.sValue = type;
        ListUtils.add(dimensions, playerTypeDimension);

        Dimension refDimension = new Dimension();
        refDimension.sName = "ref";
        refDimension.sValue = RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, refDimension);

        Metric metric = MonitorSDK.createMetric("vod", "vod_play_error", 100, EUnit.EUnit_Percent);
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);
    }

    /**
     * 上传速度
     */
    public void reportVodUploadSpeed(int time, String domainHost, String msg, int value, int code, String type) {
        // Only enabled gates this report; it takes no url, so it has no url check.
        if (!enabled) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension domainDimension = new Dimension();
        domainDimension.sName = "domain";
        domainDimension.sValue = domainHost;
        ListUtils.add(dimensions, domainDimension);

        Dimension errorDimension = new Dimension();
        errorDimension.sName = "vid";
        // msg is stored under the dimension name "vid".
        errorDimension.sValue = msg;
        ListUtils.add(dimensions, errorDimension);

        Dimension networkDimension = new Dimension();
        networkDimension.sName = "network_type";
        networkDimension.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkDimension);

        Dimension playerTypeDimension = new Dimension();
        playerTypeDimension.sName = "player_type";
        playerTypeDimension.sValue = type;
        ListUtils.add(dimensions, playerTypeDimension);

        Dimension refDimension = new Dimension();
        refDimension.sName = "ref";
        refDimension.sValue = RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, refDimension);

        // The time argument becomes the sample value, tagged with the bytes-per-second unit; value
        // and code fill the success flag and return code.
        Metric metric = MonitorSDK.createMetric("vod", "vod_upload_speed", time, EUnit.EUnit_BytesPerSecond);
        metric.vDimension = dimensions;
        metric.iSuccess = value;
        metric.iRetCode = code;
        MonitorSDK.request(metric);

    }


    /**
     * Any non-positive input restores the 10000 default: 0, which is what a missing config key
     * produces, gives 10000, -5 gives 10000, and 3000 stays 3000. Being final, it cannot be
     * overridden to skip this rule.
     */
    public final void setNoPictureWaitTime(long time) {
        this.noPictureWaitTime = time > 0 ? time : (10L * 1000L);
    }

    @Override
    public void onConfig(JSONObject configJson) {
        // When AppConstant.getPitaya() is true, reporting is forced on and the JSON is ignored
        // entirely, including noPictureWaitTime. Otherwise enabled and the wait time are both
        // replaced on every call.
        if (AppConstant.getPitaya()) {
            enabled = true;
        } else {
            boolean needSetValue = false;
            int noPictureTime = 0;
            // A null config leaves needSetValue false and noPictureTime 0, which turns reporting
            // off and resets the wait time to 10000. optBoolean and optInt likewise return false
            // and 0 for missing keys.
            if (null != configJson) {
                needSetValue = configJson.optBoolean("enabled");
                noPictureTime = configJson.optInt("noPictureWaitTime");
            }
            enabled = needSetValue;
            setNoPictureWaitTime(noPictureTime);
        }
    }

    /**
     * Checks thresholds from largest to smallest and the first match wins. Above 3,000,000 is XXL,
     * above 1,800,000 is XL, above 300,000 is L, above 60,000 is M, and anything else, including
     * zero and negatives, is S. Each test is strict, so 600000 is L but exactly 60000 is S.
     */
    public final String getLengthLevel(int length) {
        if (length > 3000 * 1000) {
            return "XXL";
        } else if (length > 30 * 60 * 1000) {
            return "XL";
        } else if (length > 5 * 60 * 1000) {
            return "L";
        } else if (length > 60 * 1000) {
            return "M";
        } else {
            return "S";
        }
    }

    /**
     * Unlike the other reports, this one is gated by a non-empty loadDetailMap rather than a url.
     * Each map entry becomes one MetricDetail field named by its key, and the detail is sent under
     * vod/tx_load_details_adr with url, vid, network, ref, rate, time, memoryPlay and
     * selfAdaptation dimensions.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void reportVodLoadDetailTime(String vid, String url, String vodRate, String vodTime, Map<String, Integer> loadDetailMap
            , String memoryPlay, String selfAdaptation) {
        // A null map or a size of zero or less skips the report, so an empty map never produces a
        // detail with no fields.
        if (!enabled || null == loadDetailMap || 0 >= loadDetailMap.size()) {
            return;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension dimension = new Dimension();
        dimension.sName = "url";
        dimension.sValue = url;
        ListUtils.add(dimensions, dimension);

        Dimension vidDimension = new Dimension();
        vidDimension.sName = "vid";
        vidDimension.sValue = vid;
        ListUtils.add(dimensions, vidDimension);

        Dimension networkDimension = new Dimension();
        networkDimension.sName = "network_type";
        networkDimension.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkDimension);

        Dimension refDimension = new Dimension();
        refDimension.sName = "ref";
        refDimension.sValue = RefTracer.getInstance().getRef();
        ListUtils.add(dimensions, refDimension);

        Dimension vodRateDimension = new Dimension();
        vodRateDimension.sName = "vod_rate";
        // Concatenating with "" turns a null vodRate into the text "null" instead of a null value;
        // vod_time below works the same way.
        vodRateDimension.sValue = "" + vodRate;
        ListUtils.add(dimensions, vodRateDimension);

        Dimension vodTimeDimension = new Dimension();
        vodTimeDimension.sName = "vod_time";
        vodTimeDimension.sValue = "" + vodTime;
        ListUtils.add(dimensions, vodTimeDimension);

        Dimension memoryPlayDimension = new Dimension();
        memoryPlayDimension.sName = "memoryPlay";
        memoryPlayDimension.sValue = memoryPlay;
        ListUtils.add(dimensions, memoryPlayDimension);

        Dimension selfAdaptationDimension = new Dimension();
        selfAdaptationDimension.sName = "selfAdaptation";
        selfAdaptationDimension.sValue = selfAdaptation;
        ListUtils.add(dimensions, selfAdaptationDimension);

        MetricDetail metricDetail = MonitorSDK.createMetricDetail("vod", "tx_load_details_adr");
        ArrayList<Field> fields = new ArrayList<>();
        // If MapUtils.keySet returns null, the loop is skipped and the detail is still sent, with
        // an empty field list and all dimensions attached.
        Set<String> keySet = MapUtils.keySet(loadDetailMap);
        if (null != keySet) {
            for (String key : keySet) {
                Field detailField = new Field();
                detailField.sName = key;
                // Each entry's Integer value becomes the field's numeric value, so a key "a"
                // mapped to 120 yields field a = 120; fields follow the key set's iteration order.
                detailField.fValue = MapUtils.get(loadDetailMap, key, null);
                ListUtils.add(fields, detailField);
            }
        }
        metricDetail.vFiled = fields;
        metricDetail.vDimension = dimensions;
        MonitorSDK.request(metricDetail);

    }

}
