/*
 * Exposes the running mini-app's environment to React Native JavaScript as the HYExtEnv module:
 * extension identity, host app details, launch parameters, load timings and version type. Each
 * bridge method first passes its capability name to tryCall and returns without further work when
 * that yields false. Otherwise it builds a WritableMap and settles the promise through
 * ReactPromiseUtils. Launch parameters live in the shared ExtInitialParamsStore under the key from
 * getExtString. getInitialParam reads that key and onCatalystInstanceDestroy removes it, so both
 * must compute the same key.
 */
package com.dallevex.kiwi.hyext.module;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import java.util.HashMap;
import java.util.Map;

import app.core.ExtInitialParamsStore;
import app.core.MapUtils;
import app.core.ProcessUtils5;
import app.core.ReactReportManager2;

public class HyExtEnvironment extends BaseMiniAppJavaModule {

    /**
     * Module name returned by getName, under which JavaScript looks up this module.
     */
    public static final String REACT_CLASS = "HYExtEnv";

    public HyExtEnvironment(ReactApplicationContext reactContext,ReactInstanceManager reactInstanceManager) {
        super(reactContext,reactInstanceManager);
    }

    /**
     * 获取拼接的String
     * app_uuid + "_" + ext_type
     */
    private String getExtString() {
        // Builds the ExtInitialParamsStore key from the extension uuid and type, using an empty
        // part when either is missing: uuid "abc" with type "panel" gives "abc_panel", and with
        // neither present the key is just "_".
        ExtMain extMain = getExtMain();
        String extType = getExtType();
        return (extMain == null ? "" : extMain.extUuid) + "_" + (extType == null ? "" : extType);
    }

    /**
     * 替换把http替换为https
     */
    public static String replaceByHttps(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http") && !url.startsWith("https")) {
                url = url.replaceFirst("http", "https");
            }
        }

        return url;
    }

    /**
     * Resolves the extension's identity and version details, with logo and icon upgraded to https;
     * rejects with code -1 when either the ExtMain or the extension type is unavailable.
     */
    @ReactMethod
    public void getExtInfo(Promise p) {

        if (!tryCall("hyExt.env.getExtInfo", p)) {
            return;
        }

        ExtMain extMain = getExtMain();
        String extType = getExtType();
        if (extMain != null && extType != null) {
            WritableMap inof = Arguments.createMap();
            inof.putString("extUuid", extMain.extUuid);
            inof.putString("extName", extMain.extName);
            inof.putString("extVersion", extMain.extVersionDetail.extVersion);
            inof.putInt("extVersionType", extMain.extVersionDetail.extVersionType);
            inof.putString("extLogo", replaceByHttps(extMain.extVersionDetail.extLogo));
            inof.putString("extIcon", replaceByHttps(extMain.extVersionDetail.extIcon));
            inof.putString("extType", extType);
            ReactPromiseUtils.resolve(p, inof);
        } else {
            ReactPromiseUtils.reject(p, -1, "ext info is null");
        }

    }

    /**
     * Reports the host app: its name by process, the fixed platform "adr", the app's version name
     * and the version of the loaded ext base bundle.
     */
    @ReactMethod
    public void getHostInfo(Promise p) {

        if (!tryCall("hyExt.env.getHostInfo", p)) {
            return;
        }

        WritableMap info = Arguments.createMap();
        // The host name is chosen by process name prefix, so any process whose name starts with
        // "com.dallevex.pitaya" reports the pitaya host.
        info.putString("name", ProcessUtils5.getProcessName(getReactApplicationContext()).startsWith("com.dallevex.pitaya") ? "pitaya_app_adr" : "huya_app_adr");
        info.putString("platform", "adr");
        info.putString("version", VersionUtil.getLocalName(HYReact.getApplication()));
        info.putString("baseVersion", HYRNBundleManager.getInstance().getExtBaseBundleVersion());
        ReactPromiseUtils.resolve(p, info);

    }

    /**
     * 获取初始化参数
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @ReactMethod
    public void getInitialParam(Promise p) {

        if (!tryCall("hyExt.env.getInitialParam", p)) {
            return;
        }

        // Starts from the module's own initial parameters, then overlays entries saved in
        // ExtInitialParamsStore for this extension; putString replaces an existing value, so a
        // stored entry wins over a base entry with the same key.
        WritableMap extInitialParam = getExtInitialParam();

        Map<String, String> initialParamMap = ExtInitialParamsStore.getInstance().getExtInitialParams(getExtString());
        if (initialParamMap != null) {
            for (String key : MapUtils.keySet(initialParamMap)) {
                // Entries with a null key or null value are skipped, so no stored entry reaches
                // JavaScript as an explicit null.
                if (key != null && MapUtils.containsKey(initialParamMap, key, false) && MapUtils.get(initialParamMap, key, null) != null) {
                    //通过Map，转换成WritableMap
                    extInitialParam.putString(key, MapUtils.get(initialParamMap, key, null));
                }
            }
        }

        ReactPromiseUtils.resolve(p, extInitialParam);

    }

    /**
     * 获取性能数据
     */
    @ReactMethod
    public void getPerformaceData(final Promise p) {

        if (!tryCall("hyExt.env.getPerformaceData", p)) {
            return;
        }

        HYRNBridge hybridBridge = getBridgeCompat();
        Map<String, Object> data = new HashMap<>();
        WritableMap performaceResult = Arguments.createMap();
        // Without a bridge or its business load config there is no report entry to read, so the
        // promise still resolves, with an empty data map instead of a rejection.
        HYRNBusinessLoadConfig bizConfig = hybridBridge == null ? null : hybridBridge.getBusinessLoadConfig(null);
        if (hybridBridge == null || bizConfig == null) {
            performaceResult.putMap("data", Arguments.makeNativeMap(data));
            ReactPromiseUtils.resolve(p, performaceResult);
            return;
        }

        IReactStatisticsReport.ReactReportEntry entry = bizConfig.mReactReportEntry;
        // Timing fields are turned into strings with String.valueOf before going into data, so
        // they reach JavaScript as strings, not numbers.
        MapUtils.put(data, "load_basebundle_start", String.valueOf(entry.baseBundleLoad));
        MapUtils.put(data, "load_basebundle_end", String.valueOf(entry.baseBundleLoadEnd));
        MapUtils.put(data, "load_busibundle_start", String.valueOf(entry.busiBundleLoad));
        MapUtils.put(data, "load_busibundle_end", String.valueOf(entry.busiBundleLoadEnd));
        MapUtils.put(data, "create_bridge_start", String.valueOf(entry.bridgeCreate));
        MapUtils.put(data, "create_vc_start", String.valueOf(entry.vcCreate));
        MapUtils.put(data, "create_rootview_start", String.valueOf(entry.rootViewCreate));
        MapUtils.put(data, "rn_view_appear", String.valueOf(entry.viewAppear));
        MapUtils.put(data, "bundle_load_type", String.valueOf(entry.bundleLoadType));
        MapUtils.put(data, "download_base_start", String.valueOf(entry.baseBundleDownloadStart));
        MapUtils.put(data, "download_base_end", String.valueOf(entry.baseBundleDownloadEnd));
        MapUtils.put(data, "download_busi_start", String.valueOf(entry.busiBundleDownloadStart));
        MapUtils.put(data, "download_busi_end", String.valueOf(entry.busiBundleDownloadEnd));
        MapUtils.put(data, "session_id", ReactReportManager2.getInstance().getSessionId());
        // List-fetch timings are added only when ReactReportManager2 has recorded a
        // requestExtListStat.
        if (ReactReportManager2.getInstance().requestExtListStat != null) {
            MapUtils.put(data, "enter", String.valueOf(ReactReportManager2.getInstance().requestExtListStat.enter));
            MapUtils.put(data, "fetch_list_start", String.valueOf(ReactReportManager2.getInstance().requestExtListStat.fetchListStart));
            MapUtils.put(data, "fetch_list_succ", String.valueOf(ReactReportManager2.getInstance().requestExtListStat.fetchListSucc));
        }

        // The entrance-shown time is added only when that stat exists and the mini-app's show form
        // is 1.
        if (ReactReportManager2.getInstance().showEntranceStat != null && getMiniAppInfo() != null && getMiniAppInfo().getShowForm() == 1) {
            MapUtils.put(data, "show_entrance_succ", String.valueOf(ReactReportManager2.getInstance().showEntranceStat.show_entrance_succ));
        }

        // exec_start and exec_succ repeat the vcCreate and viewAppear values already sent as
        // create_vc_start and rn_view_appear.
        MapUtils.put(data, "exec_start", String.valueOf(bizConfig.mReactReportEntry.vcCreate));
        MapUtils.put(data, "exec_succ", String.valueOf(bizConfig.mReactReportEntry.viewAppear));
        if (getMiniAppInfo() != null) {
            // pendingMap is keyed by extension uuid and show form, e.g. "abc_1"; the 0L default
            // stands for no entry, so a zero or missing value leaves show_entrance_channel_succ
            // out.
            Long channelSucc = MapUtils.get(ReactReportManager2.getInstance().pendingMap, getMiniAppInfo().getExtUuid() + "_" + getMiniAppInfo().getShowForm(), 0L);
            if (channelSucc != 0) {
                MapUtils.put(data, "show_entrance_channel_succ", String.valueOf(channelSucc));
            }
        }

        performaceResult.putMap("data", Arguments.makeNativeMap(data));
        ReactPromiseUtils.resolve(p, performaceResult);

    }

    /**
     * 获取版本类型
     */
    @ReactMethod
    public void getVersionType(final Promise p) {

        if (!tryCall("hyExt.env.getVersionType", p)) {
            return;
        }

        ExtMain extMain = getExtMain();
        if (extMain == null) {
            // A missing ExtMain rejects with code 9019, not the -1 used by getExtInfo.
            ReactPromiseUtils.reject(p, 9019, "ext info is null");
            return;
        }

        WritableMap versionType = Arguments.createMap();
        versionType.putInt("versionType", extMain.extVersionDetail.extVersionType);
        ReactPromiseUtils.resolve(p, versionType);

    }


    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Drops this extension's launch parameters when the React instance goes away; the key is
        // recomputed here, so it matches the one getInitialParam read only while the ext uuid and
        // type are unchanged.
        ExtInitialParamsStore.getInstance().removeExtInitialParams(getExtString());
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
