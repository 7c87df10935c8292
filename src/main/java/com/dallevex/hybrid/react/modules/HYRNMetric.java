/*
 * Gives JS performance reporting for React Native pages and tells it whether FPS monitoring is on.
 * Every method first finds a module name: it uses the current one when moduleId is empty and
 * otherwise maps the moduleId to a name. It then reads that business's load config from the bridge
 * and gets the report handler from the isolation instance picked by the bridge's busikey.
 * getConstants and syncGetEnableFPSMonitor_withId ask that handler about FPS monitoring.
 * report_withId writes first-screen timings into the load config's shared report entry and then
 * triggers the view controller's FCP report. reportFPS_withId builds a new FPS entry for each
 * call.
 */
package com.dallevex.hybrid.react.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.controller.ReactViewController;
import com.dallevex.hybrid.react.controller.ViewController;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * app在rn侧的性能指标上报
 */
public class HYRNMetric extends ReactBridgeBaseJavaModule {
    /**
     * TAG is also the module name that getName gives to JS, through REACT_CLASS.
     */
    public static final String TAG = "HYRNMetric";

    public static final String REACT_CLASS = TAG;

    public HYRNMetric(@NonNull ReactApplicationContext reactContext,@NonNull ReactInstanceManager reactInstanceManager) {
        super(reactContext,reactInstanceManager);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // Here null is passed to getBusinessLoadConfig, while syncGetEnableFPSMonitor_withId
        // passes a resolved module name, so the two lookups can give different answers.
        HYRNBridge bridge = getBridge();
        boolean enableFPSMonitor = false;
        if (bridge != null) {
            String busikey = BusiKeyHelper.getKey(bridge);
            HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(null);
            // The flag stays false unless the bridge, its business load config and the report
            // handler's answer all allow it.
            enableFPSMonitor = businessLoadConfig != null && HYReactIsolation.getImpl(busikey).getReportHandler().enableFPSMonitor(busikey, businessLoadConfig.mBusiConfig);
        }
        ReactLog.info(TAG, "enableFPSMonitor=%s", enableFPSMonitor);
        // The map holds one key. Its value is fixed when the constants are built, so a later
        // change to the config is only seen through syncGetEnableFPSMonitor_withId.
        return MapBuilder.<String, Object>of("enableFPSMonitor", enableFPSMonitor);
    }

    /**
     * 上报首屏相关的性能指标，参数同report_withId
     *
     * @param params
     * @param promise
     * @see HYRNMetric#report_withId(ReadableMap, String, Promise)
     */
    @ReactMethod
    public void report(ReadableMap params, Promise promise) {
        // A null moduleId makes report_withId use getModuleName().
        report_withId(params, null, promise);
    }

    /**
     * 上报fps相关的一堆性能指标
     *
     * @param params {
     *               "longTaskCount":Number,
     *               "longTaskAvgDuration":Number,
     *               "longLongTaskCount":Number,
     *               "longlongTaskAvgDuration":Number,
     *               "maxLongTaskDuration":Number,
     *               "avgFPS":Number,
     *               }
     * @param promise
     * @see HYRNMetric#reportFPS_withId(ReadableMap, String, Promise)
     */
    @ReactMethod
    public void reportFPS(ReadableMap params, Promise promise) {
        // A null moduleId makes reportFPS_withId report under the current module name.
        reportFPS_withId(params, null, promise);
    }

    /**
     * 上报fps相关的一堆性能指标，moduleId为空时使用当前模块名
     *
     * @param params {
     *               "longTaskCount":Number,
     *               "longTaskAvgDuration":Number,
     *               "longLongTaskCount":Number,
     *               "longlongTaskAvgDuration":Number,
     *               "maxLongTaskDuration":Number,
     *               "avgFPS":Number,
     *               }
     */
    @ReactMethod
    public void reportFPS_withId(ReadableMap params, String moduleId, Promise promise) {
        String moduleName;
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the current
        // module name.
        if (TextUtils.isEmpty(moduleId)) {
            moduleName = getModuleName();
        } else {
            moduleName = ReactHelper.getModuleNameWithModuleId(moduleId);
        }
        // The two failures reject with different codes: -1 when there is no weak reference, -2
        // when the bridge it pointed to is gone.
        WeakReference<HYRNBridge> bridgeRef = getBridgeRef();
        if (bridgeRef == null) {
            ReactPromiseUtils.reject(promise, -1, "bridge ref is null");
            return;
        }
        HYRNBridge bridge = bridgeRef.get();
        if (bridge == null) {
            ReactPromiseUtils.reject(promise, -2, "bridge is null");
            return;
        }
        IReactStatisticsReport.FPSReportEntry params1 = new IReactStatisticsReport.FPSReportEntry();
        params1.moduleName = moduleName;
        HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(moduleName);
        HYRNAppBundleConfig mBaseConfig = bridge.mBaseConfig;
        // A missing base config or business config leaves its version as "". A config that is
        // present is copied as is.
        params1.baseVersion = mBaseConfig == null ? "" : mBaseConfig.version;
        String busiVersion = "";
        if (businessLoadConfig != null && businessLoadConfig.mBusiConfig != null) {
            busiVersion = businessLoadConfig.mBusiConfig.version;
        }
        params1.busiVersion = busiVersion;
        // isExt is true only when getBridgeTypeNotSafely returns exactly 1.
        params1.isExt = (getBridgeTypeNotSafely() == 1);
        // Each metric falls back to the default 0 given here, so a partial map still reports. For
        // example, {avgFPS: 58.5} sends all counts and durations as 0 and avgFPS as 58.5.
        params1.longTaskCount = ReactHelper.safelyParseInt(params, "longTaskCount", 0);
        params1.longTaskAvgDuration = ReactHelper.safelyParseDouble(params, "longTaskAvgDuration", 0);
        params1.longLongTaskCount = ReactHelper.safelyParseInt(params, "longLongTaskCount", 0);
        params1.longlongTaskAvgDuration = ReactHelper.safelyParseDouble(params, "longlongTaskAvgDuration", 0);
        params1.maxLongTaskDuration = ReactHelper.safelyParseInt(params, "maxLongTaskDuration", 0);
        params1.avgFPS = ReactHelper.safelyParseDouble(params, "avgFPS", 0);
        // The handler comes from the isolation instance for this bridge's busikey, so each
        // business reports through its own handler.
        HYReactIsolation.getImpl(BusiKeyHelper.getKey(bridge)).getReportHandler().report(params1);
        // The promise resolves with no value as soon as report returns.
        ReactPromiseUtils.resolve(promise);
    }

    /**
     * 上报首屏相关的性能指标
     *
     * @param params
     * {
     * firstContentfulRenderBeginTS: 首次渲染前准备开始时间 毫秒
     * firstContentfulRenderEndTS: 首次渲染前准备结束时间 毫秒
     * firstContentfulCommitCompletedTS: 首屏commit结束时间 毫秒
     * loadingViewDismissTS: 用户首次看到页面时 毫秒
     * firstResponseRequest: {
     * funcname: 接口名称
     * reqestTS: 请求时间毫秒
     * responseTS: 响应时间毫秒
     * },
     * criticalRequest: {
     * funcname: 接口名称
     * reqestTS: 请求时间毫秒
     * responseTS: 响应时间毫秒
     * },
     * }
     */
    @ReactMethod
    public void report_withId(ReadableMap params, String moduleId, Promise promise) {
        String moduleName;
        if (TextUtils.isEmpty(moduleId)) {
            moduleName = getModuleName();
        } else {
            moduleName = ReactHelper.getModuleNameWithModuleId(moduleId);
        }
        // Unlike reportFPS_withId, a missing bridge gives only the reject code -1.
        HYRNBridge bridge = getBridge();
        if (bridge == null) {
            ReactPromiseUtils.reject(promise, -1, "bridge is null");
            return;
        }
        // Both the view controller and the load config must exist, along with the report entry
        // below. If any is missing, nothing is reported but the promise still resolves.
        ViewController viewController = ReactViewController.getInstance().getViewController(bridge, moduleName);
        HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(moduleName);
        if (viewController != null && businessLoadConfig != null) {
            // The fields are written into the entry that the load config already holds, not into a
            // new object, so a repeated call overwrites the values from the previous one.
            IReactStatisticsReport.ReactReportEntry reactReportEntry = businessLoadConfig.mReactReportEntry;
            if (reactReportEntry != null) {
                reactReportEntry.firstContentfulRenderBeginTS = ReactHelper.safelyParseDouble(params, "firstContentfulRenderBeginTS", 0);
                reactReportEntry.firstContentfulRenderEndTS = ReactHelper.safelyParseDouble(params, "firstContentfulRenderEndTS", 0);
                reactReportEntry.firstContentfulCommitCompletedTS = ReactHelper.safelyParseDouble(params, "firstContentfulCommitCompletedTS", 0);
                reactReportEntry.loadingViewDismissTS = ReactHelper.safelyParseDouble(params, "loadingViewDismissTS", 0);
                // firstContentful is reset, then taken from the commit-completed time if that key
                // is present, else from the loading-view dismiss time. For example, only
                // loadingViewDismissTS=1200 gives 1200, both keys give the commit time, and
                // neither gives 0.
                reactReportEntry.firstContentful = 0;
                // This null check is needed because hasKey is called on params directly.
                if (params != null) {
                    if (params.hasKey("firstContentfulCommitCompletedTS")) {
                        reactReportEntry.firstContentful = ReactHelper.safelyParseDouble(params, "firstContentfulCommitCompletedTS", 0);
                    } else if (params.hasKey("loadingViewDismissTS")) {
                        reactReportEntry.firstContentful = ReactHelper.safelyParseDouble(params, "loadingViewDismissTS", 0);
                    }
                }
                // The request object is optional. When it is absent, the funcname and timestamps
                // from an earlier call stay as they were. The key "reqestTS" must match the
                // spelling that JS sends.
                ReadableMap firstResponse = ReactHelper.safelyParseMap(params, "firstResponseRequest");
                if (firstResponse != null) {
                    reactReportEntry.firstResponseRequestFuncname = ReactHelper.safelyParseString(firstResponse, "funcname", "");
                    reactReportEntry.firstResponseRequestBegin = ReactHelper.safelyParseDouble(firstResponse, "reqestTS", 0);
                    reactReportEntry.firstResponseRequestEnd = ReactHelper.safelyParseDouble(firstResponse, "responseTS", 0);
                }
                // renderAfterFirstResponse is true unless a criticalRequest object is present,
                // which sets it back to false.
                reactReportEntry.renderAfterFirstResponse = true;
                ReadableMap critical = ReactHelper.safelyParseMap(params, "criticalRequest");
                if (critical != null) {
                    reactReportEntry.criticalRequestFuncname = ReactHelper.safelyParseString(critical, "funcname", "");
                    reactReportEntry.criticalRequestBegin = ReactHelper.safelyParseDouble(critical, "reqestTS", 0);
                    reactReportEntry.criticalRequestEnd = ReactHelper.safelyParseDouble(critical, "responseTS", 0);
                    reactReportEntry.renderAfterFirstResponse = false;
                }
                // Every call that gets this far marks success as 1.
                reactReportEntry.success = 1;
                // viewAppear is stamped with the current wall-clock time in milliseconds only
                // while it is still 0, so an earlier stamp is kept.
                if (reactReportEntry.viewAppear == 0) {
                    reactReportEntry.viewAppear = System.currentTimeMillis();
                }
                // reportFCP runs only after every field above has been filled in.
                viewController.reportFCP();
            }
        }
        // Resolves even when the checks above skipped reporting.
        ReactPromiseUtils.resolve(promise);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Runs as a blocking call from JS and returns the map directly. It uses the same rule as
     * getConstants but looks up the load config by the resolved module name.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncGetEnableFPSMonitor_withId(String moduleId) {
        String moduleName;
        if (TextUtils.isEmpty(moduleId)) {
            moduleName = getModuleName();
        } else {
            moduleName = ReactHelper.getModuleNameWithModuleId(moduleId);
        }
        HYRNBridge bridge = getBridge();
        boolean enableFPSMonitor = false;
        if (bridge != null) {
            String busikey = BusiKeyHelper.getKey(bridge);
            HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(moduleName);
            enableFPSMonitor = businessLoadConfig != null && HYReactIsolation.getImpl(busikey).getReportHandler().enableFPSMonitor(busikey, businessLoadConfig.mBusiConfig);
        }
        ReactLog.info(TAG, "enableFPSMonitor=%s", enableFPSMonitor);
        WritableMap result = Arguments.createMap();
        result.putBoolean("enableFPSMonitor", enableFPSMonitor);
        return result;
    }

    public WritableMap syncGetEnableFPSMonitor_withId() {
        return syncGetEnableFPSMonitor_withId(null);
    }
}
