/*
 * Builds download-related monitoring reports and hands them to MonitorSDK.request. Every report
 * method that builds a payload first checks the shared enabled flag, which onConfig sets from a
 * JSON config; it starts false by Java default, so until it is set, those methods return without
 * sending anything. Payloads are either a Metric carrying one numeric value, or a MetricDetail
 * carrying named string dimensions plus numeric fields. Dimensions come from the caller's
 * arguments or parameter object, together with app version info, the current network type and, in
 * some reports, the device guid. reportSuccessRate and reportFailureRate only forward to
 * reportDownloadRate with a fixed value of 1 or 0.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.hal.IHal;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Collect Download infos
 */
public class DownloadCollector implements OnStatusChangeListener {

    /**
     * Gate checked at the top of every method that builds a report; written by onConfig, and
     * public, so it can also be set directly.
     */
    public boolean enabled;

    /**
     * 下载成功率
     */
    public void reportSuccessRate(String source, String url) {
        // Forwards with value 1, which becomes the download_rate metric value; reportFailureRate
        // forwards 0, so both outcomes land in one metric.
        reportDownloadRate(source, url, 1);
    }

    /**
     * 上报下载事件
     */
    public void reportDownloadEvent(DownloadReportParam param) {
        // When disabled, nothing is built, so the guid and network lookups below are also skipped.
        if (!enabled) {
            return;
        }
        // Reports under the "app" group with the name "download_event"; the dimension names added
        // below are the keys the monitoring side sees.
        MetricDetail detail = MonitorSDK.createMetricDetail("app", "download_event");

        ArrayList<Dimension> dimensions2 = new ArrayList<>();
        {
            Dimension dimension = new Dimension();
            dimension.sName = "guid";
            // The guid is looked up through ServiceCenter2 on every call rather than cached, so it
            // reflects whatever the IHal service returns at report time.
            dimension.sValue = String.valueOf((ServiceCenter2.getService(IHal.class)).getGuid());
            ListUtils.add(dimensions2, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "version_name";
            dimension.sValue = ArkValue.versionName();
            ListUtils.add(dimensions2, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "hotfix_version_code";
            dimension.sValue = String.valueOf(ArkValue.hotfixVersion());
            ListUtils.add(dimensions2, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "version_code";
            dimension.sValue = String.valueOf(ArkValue.versionCode());
            ListUtils.add(dimensions2, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "source";
            // The source string is stored as given, while the numeric and flag values below are
            // turned into text with String.valueOf.
            dimension.sValue = param.source;
            ListUtils.add(dimensions2, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "continue_download";
            dimension.sValue = String.valueOf(param.continueDownload);
            ListUtils.add(dimensions2, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "url";
            dimension.sValue = param.url;
            ListUtils.add(dimensions2, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "network_type";
            dimension.sValue = NetworkUtils.getNetWorkType();
            ListUtils.add(dimensions2, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "event";
            dimension.sValue = param.event;
            ListUtils.add(dimensions2, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "type";
            dimension.sValue = String.valueOf(param.type);
            ListUtils.add(dimensions2, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "app_retry_count";
            dimension.sValue = String.valueOf(param.app_retry_count);
            ListUtils.add(dimensions2, dimension);
        }
        // The single "value" field is fixed at 0, so everything this event carries is in its
        // dimensions.
        ArrayList<Field> fields2 = new ArrayList<>();
        {
            Field field = new Field();
            field.sName = "value";
            field.fValue = 0;
            ListUtils.add(fields2, field);
        }
        detail.vDimension = dimensions2;
        detail.vFiled = fields2;

        MonitorSDK.request(detail);

    }


    /**
     * 上报 动态图片下载效果
     */
    public void reportImgDownloadRate(String loader, long cost, String route, int result, int status, long encodeSize, long memorySize, int sampleSize) {
        if (!enabled) {
            return;
        }
        MetricDetail detail = MonitorSDK.createMetricDetail("app", "res_img_download");
        ArrayList<Dimension> dimensions = new ArrayList<>();
        // A failing network-type lookup is handed to ArkUtils.crashIfDebug and caught, so the
        // report is still sent, just without the networktype dimension.
        try {
            Dimension pDimension = new Dimension();
            pDimension.sName = "networktype";
            pDimension.sValue = NetworkUtils.getNetWorkType();
            ListUtils.add(dimensions, pDimension);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("reportDownloadImgRate", e);
        }
        Dimension pDimensionUrl = new Dimension();
        pDimensionUrl.sName = "url";
        // The route argument, not a URL parameter, fills the "url" dimension.
        pDimensionUrl.sValue = route;
        ListUtils.add(dimensions, pDimensionUrl);
        Dimension pDimensionSuccess = new Dimension();
        pDimensionSuccess.sName = "success";
        // String concatenation turns the int into text, e.g. result 1 becomes "1" and status 404
        // becomes "404".
        pDimensionSuccess.sValue = "" + result;
        ListUtils.add(dimensions, pDimensionSuccess);
        Dimension pDimensionRetcode = new Dimension();
        pDimensionRetcode.sName = "retcode";
        pDimensionRetcode.sValue = "" + status;
        ListUtils.add(dimensions, pDimensionRetcode);
        Dimension pDimensionLoader = new Dimension();
        pDimensionLoader.sName = "loader";
        // Concatenating with "" turns a null loader into the text "null" instead of leaving the
        // value null.
        pDimensionLoader.sValue = "" + loader;
        ListUtils.add(dimensions, pDimensionLoader);
        // Version values are read once and then reused for the three version dimensions below.
        String versionName = ArkValue.versionName();
        String hotfixVersion = String.valueOf(ArkValue.hotfixVersion());
        String versionCode = String.valueOf(ArkValue.versionCode());
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "version_name";
            pDimension.sValue = versionName;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "hotfix_version_code";
            pDimension.sValue = hotfixVersion;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "version_code";
            pDimension.sValue = versionCode;
            ListUtils.add(dimensions, pDimension);
        }

        ArrayList<Field> fields = new ArrayList<>();
        Field sField = new Field();
        sField.sName = "value";
        // The load cost is the main "value" field that the report is measured by.
        sField.fValue = cost;
        ListUtils.add(fields, sField);
        Field sField2 = new Field();
        sField2.sName = "size";
        // "size" is always 0 here; the byte counts travel in the encodesize and memorysize fields
        // instead.
        sField2.fValue = 0;
        ListUtils.add(fields, sField2);
        Field sField6 = new Field();
        sField6.sName = "encodesize";
        sField6.fValue = encodeSize;
        ListUtils.add(fields, sField6);
        Field sField7 = new Field();
        sField7.sName = "memorysize";
        sField7.fValue = memorySize;
        ListUtils.add(fields, sField7);
        Field sField8 = new Field();
        sField8.sName = "samplesize";
        sField8.fValue = sampleSize;
        ListUtils.add(fields, sField8);
        detail.vDimension = dimensions;
        detail.vFiled = fields;

        MonitorSDK.request(detail);

    }

    /**
     * 上报下载来源
     *
     * @param value  value：1上报成功率，0上报失败率
     */
    public void reportDownloadRate(String source, String url, int value) {
        if (!enabled) {
            return;
        }
        // The value argument is the metric value itself; the wrappers pass 1 for success and 0 for
        // failure, and the unit is declared as bytes per second.
        Metric metric = MonitorSDK.createMetric("app", "download_rate",
                value, EUnit.EUnit_BytesPerSecond);
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension sourceDimension = new Dimension();
        // The source is stored under the name "type", not "source".
        sourceDimension.sName = "type";
        sourceDimension.sValue = source;
        ListUtils.add(dimensions, sourceDimension);
        // A null or empty URL adds no url dimension, so the metric carries only its type.
        if (!TextUtils.isEmpty(url)) {
            String[] split = url.split("\\?");
            //不带参数的url上报
            String composeUrl = ReportStringUtil.formatUrl(split.length >= 1 ? ArrayUtils2.getString(split, 0, "") : url);
            Dimension urlDimension = new Dimension();
            urlDimension.sName = "url";
            urlDimension.sValue = composeUrl;
            ListUtils.add(dimensions, urlDimension);
        }
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);
    }

    /**
     * 资源下载几个指标统计
     */
    public void reportResDownloadRate(DownloadRateReportParam param) {
        if (!enabled) {
            return;
        }
        // This report carries the largest dimension set. Its three numeric fields, cost, size and
        // content length, are added at the end.
        MetricDetail detail = MonitorSDK.createMetricDetail("app", "res_download_rate");
        ArrayList<Dimension> dimensions = new ArrayList<>();
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "networktype";
            // Unlike the image and new-path reports, this lookup is not inside a try, so an
            // exception here leaves the method before anything is sent.
            pDimension.sValue = NetworkUtils.getNetWorkType();
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "url";
            pDimension.sValue = param.url;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "success";
            // Concatenation makes text of success and retcode whatever their type.
            pDimension.sValue = "" + param.success;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "retcode";
            pDimension.sValue = "" + param.retcode;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "reason";
            // The failure reason is stored as given and may be null.
            pDimension.sValue = param.reason;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "type";
            pDimension.sValue = String.valueOf(param.type);
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "file_already_exist";
            // String.valueOf keeps this flag's own text form; the cache and unzip flags below are
            // instead mapped to 1 or 0.
            pDimension.sValue = String.valueOf(param.fileAlreadyExist);
            ListUtils.add(dimensions, pDimension);
        }
        String versionName = ArkValue.versionName();
        String hotfixVersion = String.valueOf(ArkValue.hotfixVersion());
        String versionCode = String.valueOf(ArkValue.versionCode());
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "version_name";
            pDimension.sValue = versionName;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "hotfix_version_code";
            pDimension.sValue = hotfixVersion;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "version_code";
            pDimension.sValue = versionCode;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "guid";
            pDimension.sValue = String.valueOf((ServiceCenter2.getService(IHal.class)).getGuid());
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "source";
            pDimension.sValue = param.source;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "continue_download";
            pDimension.sValue = String.valueOf(param.continueDownload);
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "app_retry_count";
            pDimension.sValue = String.valueOf(param.appRetryCount);
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "throttle_delay";
            // Divides the millisecond delay by 1000 to report seconds; e.g. 2500 becomes 2 when
            // delayMs is an integer type, or 2.5 when it is floating point.
            pDimension.sValue = String.valueOf(param.delayMs / 1000);
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "hit_cache";
            // Booleans are mapped to 1 or 0 so the dimension is numeric text rather than "true" or
            // "false".
            pDimension.sValue = String.valueOf(param.useLocalFileCache ? 1 : 0);
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "need_unzip";
            pDimension.sValue = String.valueOf(param.needUnZip ? 1 : 0);
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "unzip_path";
            pDimension.sValue = param.unZipPath;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "iretcode";
            // The inner return code is reported separately from retcode, under the name
            // "iretcode".
            pDimension.sValue = String.valueOf(param.innerRetCode);
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "real_url";
            // The real URL and the redirect flag sit beside the requested url, so a redirect can
            // be matched to both addresses.
            pDimension.sValue = param.realUrl;
            ListUtils.add(dimensions, pDimension);
        }
        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "redirect";
            pDimension.sValue = String.valueOf(param.redirect);
            ListUtils.add(dimensions, pDimension);
        }

        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "pcdn_url";
            pDimension.sValue = param.pcdnUrl;
            ListUtils.add(dimensions, pDimension);
        }

        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "download_by_pcdn";
            pDimension.sValue = String.valueOf(param.downloadByPcdn);
            ListUtils.add(dimensions, pDimension);
        }

        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "connect_retry_count";
            pDimension.sValue = String.valueOf(param.connectRetryCount);
            ListUtils.add(dimensions, pDimension);
        }

        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "inside_retry_count";
            pDimension.sValue = String.valueOf(param.insideRetryCount);
            ListUtils.add(dimensions, pDimension);
        }

        {
            Dimension pDimension = new Dimension();
            pDimension.sName = "priority";
            pDimension.sValue = String.valueOf(param.priority);
            ListUtils.add(dimensions, pDimension);
        }

        ArrayList<Field> fields = new ArrayList<>();
        {
            Field sField = new Field();
            sField.sName = "value";
            // The cost time is the report's main "value" field; size and content_length follow as
            // separate fields, so received bytes can be compared with the declared length.
            sField.fValue = param.costTime;
            ListUtils.add(fields, sField);
        }
        {
            Field sField = new Field();
            sField.sName = "size";
            sField.fValue = param.size;
            ListUtils.add(fields, sField);
        }
        {
            Field sField = new Field();
            sField.sName = "content_length";
            sField.fValue = param.contentLength;
            ListUtils.add(fields, sField);
        }

        detail.vDimension = dimensions;
        detail.vFiled = fields;

        MonitorSDK.request(detail);
    }


    /**
     * 记录下载速度,单位Byte
     */
    public void reportDownloadSpeed(double avSpeedByte, String route, String url) {
        if (!enabled) {
            return;
        }
        // The average speed in bytes is the metric value itself, tagged with a bytes-per-second
        // unit.
        Metric metric = MonitorSDK.createMetric("app", "download_speed",
                (avSpeedByte), EUnit.EUnit_BytesPerSecond);
        ArrayList<Dimension> dimensions = new ArrayList<>();
        {
            Dimension routeDimension = new Dimension();
            // The route is stored under the name "type", matching how reportDownloadRate labels
            // its source.
            routeDimension.sName = "type";
            routeDimension.sValue = route;
            ListUtils.add(dimensions, routeDimension);
        }
        if (!TextUtils.isEmpty(url)) {
            // The same query-stripping as in reportDownloadRate: only the part before the first
            // "?" is formatted and reported.
            String[] split = url.split("\\?");
            //不带参数的url上报
            String url2 = ReportStringUtil.formatUrl(split.length >= 1 ? ArrayUtils2.getString(split, 0, "") : url);
            Dimension urlDimension = new Dimension();
            urlDimension.sName = "url";
            urlDimension.sValue = url2;
            ListUtils.add(dimensions, urlDimension);
        }
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);
    }

    /**
     * 下载失败率
     */
    public void reportFailureRate(String source, String url) {
        // Value 0 marks a failure in the shared download_rate metric.
        reportDownloadRate(source, url, 0);
    }

    /**
     * 上报新DownloadPath
     */
    public void reportNewDownloadPath(DownloadReportParam2 downloadReportParam) {
        if (!enabled) {
            return;
        }
        MetricDetail metricArgs = MonitorSDK.createMetricDetail("app", "new_download_path");
        ArrayList<Dimension> dimensions = new ArrayList<>();
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "event";
            // String.valueOf makes text of each parameter value, so a null object field becomes
            // "null" rather than a missing value.
            dimension.sValue = String.valueOf(downloadReportParam.event);
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "not_null_id";
            dimension.sValue = String.valueOf(downloadReportParam.not_null_id);
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "url";
            dimension.sValue = String.valueOf(downloadReportParam.url);
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "priority";
            dimension.sValue = String.valueOf(downloadReportParam.priority);
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "cost_time";
            // The cost time is sent twice: as this text dimension and as the numeric "value" field
            // at the end.
            dimension.sValue = String.valueOf(downloadReportParam.cost_time);
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "task_order";
            dimension.sValue = String.valueOf(downloadReportParam.task_order);
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "task_has_interrupted";
            // Booleans are reported as 1 or 0, e.g. an interrupted task gives "1".
            dimension.sValue = String.valueOf(downloadReportParam.task_has_interrupted ? 1 : 0);
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "task_retry_times";
            dimension.sValue = String.valueOf(downloadReportParam.task_retry_times);
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "bind_times";
            dimension.sValue = String.valueOf(downloadReportParam.bind_times);
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "report_time_out";
            dimension.sValue = String.valueOf(downloadReportParam.report_time_out ? 1 : 0);
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "order_size";
            dimension.sValue = String.valueOf(downloadReportParam.order_size);
            ListUtils.add(dimensions, dimension);
        }
        // As in the image report, a failing network lookup is caught and handed to crashIfDebug,
        // and the report goes on without the network dimension.
        try {
            final Dimension dimension = new Dimension();
            dimension.sName = "network";
            dimension.sValue = NetworkUtils.getNetWorkType();
            ListUtils.add(dimensions, dimension);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("reportNewDownloadPath", e);
        }
        String versionName = ArkValue.versionName();
        String hotfixVersion = String.valueOf(ArkValue.hotfixVersion());
        String versionCode = String.valueOf(ArkValue.versionCode());
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "version_name";
            dimension.sValue = versionName;
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "hotfix_version_code";
            dimension.sValue = hotfixVersion;
            ListUtils.add(dimensions, dimension);
        }
        {
            final Dimension dimension = new Dimension();
            dimension.sName = "version_code";
            dimension.sValue = versionCode;
            ListUtils.add(dimensions, dimension);
        }


        ArrayList<Field> fields = new ArrayList<>();
        {
            final Field field = new Field();
            field.sName = "value";
            // The numeric cost field is what this metric is measured by; the same value also
            // appears among the dimensions.
            field.fValue = downloadReportParam.cost_time;
            ListUtils.add(fields, field);
        }
        metricArgs.vDimension = dimensions;
        metricArgs.vFiled = fields;
        MonitorSDK.request(metricArgs);
    }

    /**
     * Lifecycle callback with nothing to start; only onConfig changes this collector's state.
     */
    @Override
    public void onStart() {

    }

    /**
     * Nothing to release on stop; the enabled flag keeps its last configured value.
     */
    @Override
    public void onStop() {

    }

    /**
     * Sets the gate from the "enabled" key. optBoolean returns false when the key is missing or
     * its value is not a boolean, so a config without it disables reporting, and so does a null
     * config.
     */
    @Override
    public void onConfig(JSONObject config) {
        if (config != null) {
            enabled = config.optBoolean("enabled");
        } else {
            enabled = false;
        }
        // Logs the resulting flag so the effective state after each config push shows in the log.
        KLog.info("DownloadCollector", "onConfig, mEnabled: %s", enabled);

    }
}
