/*
 * A React Native native module, exposed to JavaScript under the name returned by getName, that
 * forwards monitoring metrics to the app's statistics reporter. Its one bridge method reads fields
 * from the JavaScript map and reports them only when both the metric name and the module are
 * present.
 */
package com.dallevex.hybrid.react.modules;

import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;

import ryxq.ReactParams;
import ryxq.ReactServices;

public final class HYRNMonitor extends ReactContextBaseJavaModule {

    private static final String REACT_CLASS = "HYRNMonitor";

    private static final String TAG = REACT_CLASS;

    public HYRNMonitor(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void eventReport(ReadableMap params) {
        String metricName = ReactParams.getString(params, "metricName", null);
        String module = ReactParams.getString(params, "module", null);
        // Absent numeric fields fall back to -1, so a report can carry -1 for cost, code or
        // success when JavaScript omits them.
        double costTime = ReactParams.getDouble(params, "value", -1);
        String type = ReactParams.getString(params, "type", null);
        int statusCode = ReactParams.getInt(params, "code", -1);
        int success = ReactParams.getInt(params, "success", -1);
        ReactLog.info(TAG, "eventReport costTime:%s", costTime + "");
        // A missing or empty metricName or module drops the event after it has been logged.
        if (!TextUtils.isEmpty(metricName) && !TextUtils.isEmpty(module)) {
            ReactServices.getStatisticsReporter().report(
                    new IReactStatisticsReport.ReactMonitorEntry(costTime, module, metricName, success, statusCode, type));
        }
    }
}
