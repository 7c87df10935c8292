/*
 * Builds two monitoring metrics for screen casting and sends them through MonitorSDK, one for a
 * device search result and one for a play attempt. Each metric is a list of named string
 * dimensions. One enabled flag gates both report methods; it is set from remote config by onConfig
 * and stays true until a config turns it off. When the flag is false, both methods log in debug
 * builds and return before building anything. The start and stop callbacks do no work, so onConfig
 * is the only thing that changes state.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class DlnaCollector implements OnStatusChangeListener {

    /**
     * Starts true, so reporting runs before any config arrives.
     */
    public boolean mEnabled = true;

    @Override
    public void onConfig(JSONObject config) {
        // A null config and a config without the key both leave reporting on. For example,
        // {"enabled":false} turns off both reports, and a later config without the key turns them
        // back on.
        mEnabled = null == config ? true : config.optBoolean("enabled", true);
    }

    /**
     * Nothing to start, because each report is built inside its own call.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Sends the dlna_find_device_result metric. Dimensions are added in a fixed order: play type,
     * network status, the two device counts and search model, then the joined device lists, then
     * the caller's extras, then the cache and error fields.
     */
    public void reportFindDevice(int status, boolean bCache, boolean isLocalPlay, List<String> listDeviceName, List<String> leboDeviceName,
                                 List<String> listDeviceManufacturer, List<String> listDeviceModel, List<String> listDeviceLoadCacheStatus,
                                 int errCode, String errDetail,String otherMessage, @NonNull Map<String, String> extraDimension, int searchModel) {
        // Checked first, so a disabled collector creates no MetricDetail and never queries network
        // state.
        if (!mEnabled) {
            if (ArkValue.debuggable()) {
                KLog.debug("DlnaCollector", "reportFindDevice is forbidden");
            }
            return;
        }

        MetricDetail metricDetail = MonitorSDK.createMetricDetail("huya" , "dlna_find_device_result");
        List<Dimension> vDimension = new ArrayList<>();
        {
            Dimension dimension = new Dimension();
            dimension.sName = "play_type";
            // Local play is sent as "0" and any other play as "1"; reportPlayResult uses the same
            // mapping.
            dimension.sValue = isLocalPlay ? "0" : "1";
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "network_status";
            // 0: no network, 1: non-wifi, 2: wifi
            int networkStatus = 0;
            // Wi-Fi is checked only when a network is available, so having no network always
            // yields 0, whatever the Wi-Fi state.
            if(NetworkUtils.isNetworkAvailable()) {
                networkStatus = NetworkUtils.isWifiActive() ? 2 : 1;
            }
            dimension.sValue = String.valueOf(networkStatus);
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "devices_count";
            dimension.sValue =  "" + FP.size(listDeviceName);
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "search_model";
            dimension.sValue = "" + searchModel;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "lebo_devices_count";
            // The Lebo list is only counted here; unlike listDeviceName, it is never joined into a
            // names dimension.
            dimension.sValue = "" + FP.size(leboDeviceName);
            ListUtils.add(vDimension, dimension);
        }

        {
            // Joins the names with '|' as the separator. A '|' inside a name is first replaced by
            // '_' so the joined value still splits cleanly; for example, ["TV|A", "Box"] becomes
            // "TV_A|Box". Every element is dereferenced, so the list must not hold null.
            StringBuilder sb = new StringBuilder();
            if (!FP.empty(listDeviceName)) {
                for (String deviceName : listDeviceName) {
                    sb.append(deviceName.replace('|', '_'));
                    sb.append('|');
                }
                // A non-empty list always leaves a trailing '|', which is removed here. When
                // FP.empty reports the list empty, no device_names dimension is added at all.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    Dimension dimension = new Dimension();
                    dimension.sName = "device_names";
                    dimension.sValue = sb.toString();
                    ListUtils.add(vDimension, dimension);
                }
            }
        }

        {
            // Same join as for names: manufacturers here and models below have '|' replaced by '_'
            // and the trailing separator dropped. An empty list adds no dimension.
            if (!FP.empty(listDeviceManufacturer)) {
                StringBuilder sbManu = new StringBuilder();
                for (String manu : listDeviceManufacturer) {
                    sbManu.append(manu.replace('|', '_'));
                    sbManu.append("|");
                }
                if (sbManu.length() > 0) {
                    sbManu.deleteCharAt(sbManu.length() - 1);
                    Dimension dimension = new Dimension();
                    dimension.sName = "devices_manufacturer";
                    dimension.sValue = sbManu.toString();
                    ListUtils.add(vDimension, dimension);
                }
            }
        }

        {
            if (!FP.empty(listDeviceModel)) {
                StringBuilder sbModel = new StringBuilder();
                for (String model : listDeviceModel) {
                    sbModel.append(model.replace('|', '_'));
                    sbModel.append("|");
                }
                if (sbModel.length() > 0) {
                    sbModel.deleteCharAt(sbModel.length() - 1);
                    Dimension dimension = new Dimension();
                    dimension.sName = "device_models";
                    dimension.sValue = sbModel.toString();
                    ListUtils.add(vDimension, dimension);
                }
            }
        }

        {
            // Cache status strings are appended unchanged, without the '|' replacement used for
            // names, manufacturers and models.
            if (!FP.empty(listDeviceLoadCacheStatus)) {
                StringBuilder sbLoad = new StringBuilder();
                for (String status1 : listDeviceLoadCacheStatus) {
                    sbLoad.append(status1);
                    sbLoad.append("|");
                }
                if (sbLoad.length() > 0) {
                    sbLoad.deleteCharAt(sbLoad.length() - 1);
                    Dimension dimension = new Dimension();
                    dimension.sName = "devices_cache_status";
                    dimension.sValue = sbLoad.toString();
                    ListUtils.add(vDimension, dimension);
                }
            }
        }

        {
            // Caller extras go in after the device lists, in the map's iteration order. Nothing
            // here checks their keys against the fixed names, so a key such as error_code is not
            // merged with the fixed dimension of that name.
            Set<Map.Entry<String, String>> set = MapUtils.entrySet(extraDimension);
            if (null != set) {
                Iterator<Map.Entry<String, String>> iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    Dimension dimension = new Dimension();
                    dimension.sName = entry.getKey();
                    dimension.sValue = entry.getValue();
                    ListUtils.add(vDimension, dimension);
                }
            }
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "cache_feature";
            dimension.sValue = bCache ? "0" : "1";  // 0表示开启缓存
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "cache_size";
            // The cache_size dimension carries the status argument as decimal text, not a size
            // computed here.
            dimension.sValue = "" + status;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "error_code";
            dimension.sValue = "" + errCode;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "error_detail";
            // errDetail and otherMessage are passed through exactly as given.
            dimension.sValue = errDetail;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "other_message";
            dimension.sValue = otherMessage;
            ListUtils.add(vDimension, dimension);
        }

        // The list is attached only after every dimension has been added, and the whole metric
        // then goes to MonitorSDK in one request.
        metricDetail.vDimension = vDimension;
        MonitorSDK.request(metricDetail);

        // Logs the full metric after the request, and only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug("DlnaCollector", "reportFindDevice" + metricDetail);
        }
    }

    /**
     * Sends the dlna_play_result metric for one play attempt. Booleans become "1" or "0", except
     * cache_feature, which is inverted as in the search report. The url, device name, manufacturer
     * and model are sent as given, without the '|' replacement applied to the search lists.
     */
    public void reportPlayResult(boolean result, boolean cacheFeature, boolean isCachedDevice, boolean localPlay, boolean leboSdkPlay,
                                 String url, int playType, String deviceName, String manufacturer, String model, int errCode, String errDetail, String otherMessage,
                                 int lineIndex, @NonNull Map<String, String> extraDimension, int leboErrCode, int leboExtraErrorCode) {
        if (!mEnabled) {
            if (ArkValue.debuggable()) {
                KLog.debug("DlnaCollector", "reportPlayResult is forbidden");
            }
            return;
        }
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("huya" , "dlna_play_result");

        List<Dimension> vDimension = new ArrayList<>();
        {
            Dimension dimension = new Dimension();
            dimension.sName = "result";
            dimension.sValue = result ? "1" : "0";
            ListUtils.add(vDimension, dimension);
        }
        {
            Dimension dimension = new Dimension();
            dimension.sName = "play_type";
            dimension.sValue = localPlay ? "0" : "1";
            ListUtils.add(vDimension, dimension);
        }
        // Only local play carries line_index. Remote play leaves the dimension out instead of
        // sending the lineIndex value.
        if(localPlay) {
            Dimension dimension = new Dimension();
            dimension.sName = "line_index";
            dimension.sValue = "" + lineIndex;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName =  "url";
            dimension.sValue = url;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName =  "is_lobosdk_play";
            dimension.sValue = leboSdkPlay?"1":"0";
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName =  "lebo_error_code";
            // String.valueOf here and "" + value elsewhere give the same decimal text; for
            // example, -1 becomes "-1" either way.
            dimension.sValue = String.valueOf(leboErrCode);
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName =  "lebo_extra_error_code";
            dimension.sValue = String.valueOf(leboExtraErrorCode);
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "url_type";
            // playType is sent under the url_type name.
            dimension.sValue = "" + playType;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "device_name";
            dimension.sValue = deviceName;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "manufacturer";
            dimension.sValue = manufacturer;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "model_name";
            dimension.sValue = model;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "cache_feature";
            dimension.sValue = cacheFeature ? "0" : "1";  // 0表示开启缓存
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "is_cached_device";
            // Unlike cache_feature, is_cached_device maps true to "1".
            dimension.sValue = isCachedDevice ? "1" : "0";
            ListUtils.add(vDimension, dimension);
        }

        {
            // Extras come after the device fields and before the error fields, and their keys are
            // not checked against the fixed names.
            Set<Map.Entry<String, String>> set = MapUtils.entrySet(extraDimension);
            if (null != set) {
                Iterator<Map.Entry<String, String>> iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    Dimension dimension = new Dimension();
                    dimension.sName = entry.getKey();
                    dimension.sValue = entry.getValue();
                    ListUtils.add(vDimension, dimension);
                }
            }
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "error_code";
            dimension.sValue = "" + errCode;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "error_detail";
            dimension.sValue = errDetail;
            ListUtils.add(vDimension, dimension);
        }

        {
            Dimension dimension = new Dimension();
            dimension.sName = "other_message";
            dimension.sValue = otherMessage;
            ListUtils.add(vDimension, dimension);
        }


        // Attached after all dimensions are added, then sent in one request.
        metricDetail.vDimension = vDimension;
        MonitorSDK.request(metricDetail);

        if (ArkValue.debuggable()) {
            KLog.debug("DlnaCollector", "reportPlayResult" + metricDetail);
        }
    }
}
