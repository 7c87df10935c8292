/*
 * A deprecated native module registered as HYRNMonitor that forwards a metric from JavaScript to
 * the monitor center. eventReport reads the metric fields from the given map, using defaults for
 * missing keys. It reports them only when both a metric name and a module are present.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules;

import android.text.TextUtils;

import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;

import app.core.ServiceCenter2;

@Deprecated
public final class HYRNMonitor extends ReactContextBaseJavaModule {

    public static final String REACT_CLASS = "HYRNMonitor";
    public static final String TAG = REACT_CLASS;

    public HYRNMonitor(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void eventReport(ReadableMap params){
        // Missing keys fall back to null for strings and -1 for numbers, so an absent value,
        // success or code is reported as -1. The type key is passed on as the extra field.
        String metricName = ReactHelper.safelyParseString(params, "metricName", null);
        String module = ReactHelper.safelyParseString(params, "module", null);
        double value = ReactHelper.safelyParseDouble(params, "value", -1);
        String extra = ReactHelper.safelyParseString(params, "type", null);
        int isSuccessful = ReactHelper.safelyParseInt(params, "success", -1);
        int errorCode = ReactHelper.safelyParseInt(params, "code", -1);
        ReactLog.info(TAG, "eventReport costTime:%s", value + "");
        // Skips reporting when either the metric name or the module is null or empty, and sends no
        // error back to JavaScript.
        if(!TextUtils.isEmpty(metricName) && !TextUtils.isEmpty(module)){
            ServiceCenter2.getService(IMonitorCenter.class)
                    .reportRnValue(value, module, metricName, isSuccessful, errorCode, extra);
        }
    }
}
