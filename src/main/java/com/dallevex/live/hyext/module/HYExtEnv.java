/*
 * React Native module that answers an extension's questions about its environment: start
 * parameters, version type, host app, load timings and basic extension info. getInitialParam
 * merges several sources into one result: the extension URL's query, the extension's extra-params
 * map, the share flag, the channel's live mode and device memory. It also copies each entry into a
 * per-extension map in ReactHelper2.cache, keyed by extUuid. getVersionType, getHostInfo and
 * getExtInfo reject with code 9019 when the extension info or its version detail is missing, then
 * ask canInvoke for permission.
 */
package com.dallevex.live.hyext.module;

import android.util.Pair;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.auk.util.L;
import com.duowan.networkmars.wup.WupHelper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.MemData;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.impl.ReactExtReport;
import com.dallevex.liveconfig.api.LiveProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppUtils2;
import app.core.ChannelTypeUtils;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.MemoryConfig;
import app.core.ReactExtHelper;
import app.core.ReactHelper2;
import app.core.ReactNativeEvents;
import app.core.ServiceCenter;
import app.core.AdUrlUtils;

public class HYExtEnv extends BaseHyExtModule {

    public static final String TAG = "HYExtEnv";

    public HYExtEnv(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void getInitialParam(Promise promise) {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            // Rejects with code 9019 before any parsing when no extension info is loaded; this
            // method makes no canInvoke check.
            promise.reject("9019", "\u83b7\u53d6\u5f53\u524d\u7248\u672c\u7c7b\u578b\u5931\u8d25");
            return;
        }
        String url = ReactExtHelper.getExtUrl(extMain, getExtType());
        // This extension's cache map is created on first use and reused on later calls.
        Map extCache = ReactHelper2.cache.get(extMain.extUuid);
        if (extCache == null) {
            extCache = new HashMap<>();
            MapUtils2.put(ReactHelper2.cache, extMain.extUuid, extCache);
        }

        String base = "?";
        // With no '?', lastIndexOf gives -1, so pos is 0 and the whole URL is parsed as a query
        // string. Because the last '?' is used, any earlier '?' is treated as part of the prefix.
        int start = url.lastIndexOf(base);
        int pos = start + 1;
        List<String> keysAndValues = queryStringToNamesAndValues(url.substring(pos));

        final List<String> excludes = Arrays.asList(urlParams);
        WritableMap map = Arguments.createMap();
        // keysAndValues alternates name and value. Example: query x=1&rnmodule=m&y gives [x, 1,
        // rnmodule, m, y, null]; rnmodule is in urlParams and is skipped, x maps to 1 and y maps
        // to null.
        for (int i = 0; i < keysAndValues.size(); i += 2) {
            int index = CrashSafeListUtil.indexOf(excludes, CrashSafeListUtil.get(keysAndValues, i, null));
            if (index != -1) {
                continue;
            }
            String key = CrashSafeListUtil.get(keysAndValues, i, null);
            String value = CrashSafeListUtil.get(keysAndValues, i + 1, null);
            // Only the baseRoot value is decoded; other values are passed on exactly as they
            // appear in the URL.
            if (PARAMS_BASE_ROOT.equals(key)) {
                value = AdUrlUtils.decode(value);
            }
            ReactHelper2.putValue(map, key, value);
            // Each kept pair also goes into extCache under the same key.
            MapUtils2.put(extCache, key, value);
        }
        // Everything below is added only when extra params exist; without them the result holds
        // just the URL parameters.
        Map<String, Object> extExtraParam = getExtExtra();
        if (extExtraParam != null) {
            if (MapUtils2.containsKey(extExtraParam, "extActivated", false)) {
                ReactHelper2.putValue(map, "extActivated", MapUtils2.get(extExtraParam, "extActivated", null));
                MapUtils2.put(extCache, "extActivated", MapUtils2.get(extExtraParam, "extActivated", null));
            }
            // extParam entries are written after the URL entries, into the same map and cache.
            if (MapUtils2.containsKey(extExtraParam, "extParam", false)) {
                Map<String, String> extParam = (Map<String, String>) MapUtils2.get(extExtraParam, "extParam", null);
                if (extParam != null) {
                    for (String key : MapUtils2.keySet(extParam)) {
                        if (PARAMS_BASE_ROOT.equals(key)) {
                            // A baseRoot value that fails to decode is logged and left out; the
                            // continue also stops the raw value from being written.
                            try {
                                String value = AdUrlUtils.decode(MapUtils2.get(extParam, key, null));
                                ReactHelper2.putValue(map, key, value);
                                MapUtils2.put(extCache, key, value);
                            } catch (Exception e) {
                                L.error(TAG, e);
                            }
                            continue;
                        }
                        ReactHelper2.putValue(map, key, MapUtils2.get(extParam, key, null));
                        MapUtils2.put(extCache, key, MapUtils2.get(extParam, key, null));
                    }
                }
            }
            // isShared
            IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
            if (reactService != null) {
                // The share flag is sent as 1 or 0 rather than a boolean, and is omitted when the
                // service is not registered.
                ReactHelper2.putValue(map, "isShared", reactService.getLocalShare() ? 1 : 0);
                MapUtils2.put(extCache, "isShared", reactService.getLocalShare() ? 1 : 0);
            }
            if (MapUtils2.containsKey(extExtraParam, "subExtParams", false)) {
                Map<String, String> subExtParams = (Map<String, String>) MapUtils2.get(extExtraParam, "subExtParams", null);
                for (String subKey : MapUtils2.keySet(subExtParams)) {
                    ReactHelper2.putValue(map, subKey, MapUtils2.get(subExtParams, subKey, null));
                    MapUtils2.put(extCache, subKey, MapUtils2.get(subExtParams, subKey, null));
                }
            }
            // The default channel setting gives kScreenCAP, channel type A or B gives kVoice, and
            // anything else gives kCamera; the checks run in this order, so the default setting
            // takes precedence.
            String liveMode = null;
            if (ChannelTypeUtils.isDefaultChannelSetting()) {
                liveMode = "kScreenCAP";
            } else if (ChannelTypeUtils.isCurrentTypeAOrB()) {
                liveMode = "kVoice";
            } else {
                liveMode = "kCamera";
            }
            ReactHelper2.putValue(map, "liveMode", liveMode);
            MapUtils2.put(extCache, "liveMode", liveMode);


            Pair<Long, Long> deviceMem = deviceMemory();
            // gameLowMemory is 1 when free memory is below the threshold, else 0. Example: a
            // threshold of 512 and free memory of 300 give 1. With no service or no memory data
            // both values are 0, so the flag is 1 unless the threshold is 0 or less. The memory
            // figures go out as decimal strings.
            int flag = (deviceMem.first >= MemoryConfig.lowMemoryThreshold.get().intValue()) ? 0 : 1;
            ReactHelper2.putValue(map, "totalMemory", deviceMem.second.toString());
            MapUtils2.put(extCache, "totalMemory", deviceMem.second.toString());
            ReactHelper2.putValue(map, "freeMemory", deviceMem.first.toString());
            MapUtils2.put(extCache, "freeMemory", deviceMem.first.toString());
            ReactHelper2.putValue(map, "gameLowMemory", flag);
            MapUtils2.put(extCache, "gameLowMemory", flag);
        }
        promise.resolve(map);
    }

    @ReactMethod
    public void getVersionType(Promise promise) {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            promise.reject("9019", "\u83b7\u53d6\u5f53\u524d\u7248\u672c\u7c7b\u578b\u5931\u8d25");
            return;
        }
        ExtVersion mExtMainVersion = extMain.extVersionDetail;
        // A missing version detail is rejected with the same code and message as missing extension
        // info.
        if (mExtMainVersion == null) {
            promise.reject("9019", "\u83b7\u53d6\u5f53\u524d\u7248\u672c\u7c7b\u578b\u5931\u8d25");
            return;
        }
        // Permission is checked only after both null checks, so a missing version detail is
        // reported even to a caller without permission.
        if (!canInvoke("hyExt.env.getVersionType", promise)) {
            return;
        }
        WritableMap result = Arguments.createMap();
        result.putInt("versionType", mExtMainVersion.extVersionType);
        promise.resolve(result);
    }

    /**
     * Returns (free, total) in that order, so first is free memory; both are 0 when the service or
     * its memory data is unavailable.
     */
    private Pair<Long, Long> deviceMemory() {
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service == null) {
            return new Pair<>(0L, 0L);
        }
        MemData memData = service.getMemoryData();
        if (memData == null) {
            return new Pair<>(0L, 0L);
        }
        long sysTotalMemory = memData.getSysTotalMemory();
        long freeMemory = memData.getFreeMemory();
        return new Pair<>(freeMemory, sysTotalMemory);
    }

    @ReactMethod
    public void getHostInfo(Promise promise) {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            promise.reject("9019", "\u83b7\u53d6\u5f53\u524d\u7248\u672c\u7c7b\u578b\u5931\u8d25");
            return;
        }
        ExtVersion mExtMainVersion = extMain.extVersionDetail;
        if (mExtMainVersion == null) {
            promise.reject("9019", "\u83b7\u53d6\u5f53\u524d\u7248\u672c\u7c7b\u578b\u5931\u8d25");
            return;
        }
        if (!canInvoke("hyExt.env.getHostInfo", promise)) {
            return;
        }

        WritableMap result = Arguments.createMap();
        // The host name depends only on whether the main module name is AudienceSdk; platform is
        // always adr.
        result.putString("name", "AudienceSdk".equals(LiveProperties.mainModuleName.get())
                ? "huya_zs_adr_sdk" : "huya_zs_adr");
        result.putString("platform", "adr");
        result.putString("version", WupHelper.getAppVersion());
        result.putString("baseVersion", AppUtils2.getRnBundleVersion());
        promise.resolve(result);

    }

    @ReactMethod
    public void getPerformaceData(Promise promise) {
        if (!canInvoke("hyExt.env.getPerformaceData", promise)) {
            return;
        }
        // uuid and type select this extension's entries in ReactExtReport's cache.
        String uuid = getUuid();
        String type = getExtType();
        HYRNBridge bridge = getBridgeCompat();
        if (bridge == null) {
            promise.reject("9019", "bridge is null");
            return;
        }
        // The load config is looked up by this module's name; without a bridge or a config, the
        // call rejects with 9019 and a reason.
        HYRNBusinessLoadConfig loadConfig = bridge.getBusinessLoadConfig(getModuleName());
        if (loadConfig == null) {
            promise.reject("9019", "business load config is null");
            return;
        }
        IReactStatisticsReport.ReactReportEntry rEntry = loadConfig.mReactReportEntry;
        WritableMap map = Arguments.createMap();
        map.putString("session_id", ReactExtReport.get().getSessionId());
        // String concatenation turns each cached value into text whatever its type, so JS always
        // receives strings.
        map.putString("enter", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.ENTER));
        map.putString("fetch_list_start", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.FETCH_LIST_START));
        map.putString("fetch_list_succ", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.FETCH_LIST_SUCC));
        map.putString("fetch_list_fail", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.FETCH_LIST_FAIL));

        map.putString("show_entrance_succ", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.SHOW_ENTRANCE_SUCC));
        map.putString("show_entrance_fail", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.SHOW_ENTRANCE_FAIL));
        map.putString("exec_start", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.EXEC_START));
        map.putString("exec_succ", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.EXEC_SUCC));
        map.putString("exec_fail", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.EXEC_FAIL));
        map.putString("check_auth_start", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.CHECK_AUTH_START));
        map.putString("check_auth_succ", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.CHECK_AUTH_SUCC));
        map.putString("check_auth_fail", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.CHECK_AUTH_FAIL));
        map.putString("install_start", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.INSTALL_START));
        map.putString("install_succ", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.INSTALL_SUCC));
        map.putString("install_fail", "" + ReactExtReport.get().getCacheValue(uuid, type, ReactNativeEvents.INSTALL_FAIL));

        // Timings from the load config's report entry are likewise sent as strings, through
        // String.valueOf.
        map.putString("load_basebundle_start", String.valueOf(rEntry.baseBundleLoad));
        map.putString("load_basebundle_end", String.valueOf(rEntry.baseBundleLoadEnd));
        map.putString("load_busibundle_start", String.valueOf(rEntry.busiBundleLoad));
        map.putString("load_busibundle_end", String.valueOf(rEntry.busiBundleLoadEnd));
        map.putString("create_bridge_start", String.valueOf(rEntry.bridgeCreate));
        map.putString("create_vc_start", String.valueOf(rEntry.vcCreate));
        map.putString("create_rootview_start", String.valueOf(rEntry.rootViewCreate));
        map.putString("rn_view_appear", String.valueOf(rEntry.viewAppear));
        map.putString("bundle_load_type", String.valueOf(rEntry.bundleLoadType));
        map.putString("download_base_start", String.valueOf(rEntry.baseBundleDownloadStart));
        map.putString("download_base_end", String.valueOf(rEntry.baseBundleDownloadEnd));
        map.putString("download_busi_start", String.valueOf(rEntry.busiBundleDownloadStart));
        map.putString("download_busi_end", String.valueOf(rEntry.busiBundleDownloadEnd));
        WritableMap result = Arguments.createMap();
        // The metrics are nested under data rather than returned at the top level.
        result.putMap("data", map);
        promise.resolve(result);
    }

    /**
     * Splits a raw query into alternating names and values without decoding them; a pair with no
     * '=' before the next '&' gets a null value. Because the loop runs while pos <= limit, an
     * empty query gives ["", null], and a trailing '&' adds an empty name: a=1& gives [a, 1, "",
     * null].
     */
    public static List<String> queryStringToNamesAndValues(String query) {
        List<String> result = new ArrayList<>();

        for (int pos = 0, limit = query.length(); pos <= limit; ) {
            int ampersand = query.indexOf('&', pos);
            if (ampersand == -1) ampersand = limit;

            int equals = query.indexOf('=', pos);
            // An '=' found past the next '&' belongs to a later pair, so this pair is treated as
            // having no value.
            if (equals == -1 || equals > ampersand) {
                CrashSafeListUtil.add(result, query.substring(pos, ampersand));
                CrashSafeListUtil.add(result, null);
            } else {
                CrashSafeListUtil.add(result, query.substring(pos, equals));
                // Only the first '=' splits, so x=a=b yields name x and value a=b.
                CrashSafeListUtil.add(result, query.substring(equals + 1, ampersand));
            }

            pos = ampersand + 1;
        }

        return result;
    }

    /**
     * Key whose value is URL-decoded in getInitialParam.
     */
    public String PARAMS_BASE_ROOT = "baseRoot";
    /**
     * Query names dropped from getInitialParam's result and cache.
     */
    public String[] urlParams = {"rnmodule", "rnmd5", "rnurl", "rnbasemd5", "rnbaseurl", "rnentry", "rnpreload", "rnforce", "rnext", "rnbusi"};


    @ReactMethod
    public void getExtInfo(Promise promise) {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            promise.reject("9019", "\u83b7\u53d6\u5f53\u524d\u7248\u672c\u7c7b\u578b\u5931\u8d25");
            return;
        }

        ExtVersion mExtMainVersion = extMain.extVersionDetail;
        if (mExtMainVersion == null) {
            promise.reject("9019", "\u83b7\u53d6\u5f53\u524d\u7248\u672c\u7c7b\u578b\u5931\u8d25");
            return;
        }
        if (!canInvoke("hyExt.env.getExtInfo", promise)) {
            return;
        }
        // extVersionType is read from ExtMain here, while getVersionType reads it from the version
        // detail.
        WritableMap result = Arguments.createMap();
        result.putString("extUuid", extMain.extUuid);
        result.putString("extName", extMain.extName);
        result.putString("extVersion", extMain.extVersion);
        result.putInt("extVersionType", extMain.extVersionType);
        result.putString("extLogo", mExtMainVersion.extLogo);
        result.putString("extIcon", mExtMainVersion.extIcon);
        // extType comes from the module rather than from ExtMain.
        result.putString("extType", getExtType());
        promise.resolve(result);
    }

}
