/*
 * Lets a mini-app report a custom monitoring metric. reportMetric first checks access through
 * tryCall, then requires a non-empty namespace and metricName. It converts the optional
 * "dimensions" map into string Dimension entries and the "fields" map into numeric Field entries,
 * then hands the result to MonitorSDK. The two static converters keep only values of the expected
 * type and skip the rest.
 */
package com.dallevex.kiwi.hyext.impl.modules.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import java.util.ArrayList;

import app.core.ListUtils;

/**
 * 小程序监控指标上报
 */
public class HYExtFeedback extends BaseMiniAppJavaModule {

    public static final String REACT_CLASS = "HYExtFeedback";

    public HYExtFeedback(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void reportMetric(ReadableMap params, final Promise promise) {
        // When tryCall refuses the call, this method returns at once without resolving or
        // rejecting the promise itself.
        if(!tryCall("hyExt.feedback.reportMetric", promise)) {
            return;
        }
        String namespace = ReactHelper.safelyParseString(params, "namespace", null);
        String metricName = ReactHelper.safelyParseString(params, "metricName", null);

        if (null == namespace || null == metricName
                || TextUtils.isEmpty(namespace) || TextUtils.isEmpty(metricName)) {
            // A missing or empty name rejects with code -1 and extra code 1004. In that case
            // nothing is sent to MonitorSDK.
            ReactPromiseUtils.reject(promise, -1, "namespace or metricName can not be empty", 1004);
            return;
        }

        // A null dimensions map yields an empty list, so a metric with no dimensions is still
        // reported.
        ReadableMap dimensionMap = ReactHelper.safelyParseMap(params, "dimensions");
        ArrayList<Dimension> dimensions = toDimensionList(dimensionMap);

        ReadableMap filedMap = ReactHelper.safelyParseMap(params, "fields");
        ArrayList<Field> fields = toFiledList(filedMap);

        MetricDetail metricDetail = MonitorSDK.createMetricDetail(namespace, metricName);
        metricDetail.vDimension = dimensions;
        metricDetail.vFiled = fields;
        MonitorSDK.request(metricDetail);
        // The promise resolves right after the request is handed over, with no wait for any result
        // from MonitorSDK.
        ReactPromiseUtils.resolve(promise);
    }

    public static ArrayList<Dimension> toDimensionList(ReadableMap readableMap) {
        ArrayList<Dimension> dimensions;
        // A null map is treated as empty rather than as an error.
        if (null == readableMap) {
            dimensions = new ArrayList<>(0);
        } else {
            dimensions = new ArrayList<>();
            ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                ReadableType type = readableMap.getType(key);

                // Only string values become dimensions. For example, {"os":"android","count":3}
                // yields a single dimension, os=android.
                if (ReadableType.String == type) {
                    String value = ReactHelper.safelyParseString(readableMap, key, null);
                    Dimension del = new Dimension();
                    del.sName = key;
                    del.sValue = value;
                    ListUtils.add(dimensions, del);
                }
            }
        }
        return dimensions;
    }

    public static ArrayList<Field> toFiledList(ReadableMap readableMap) {
        ArrayList<Field> fields;
        if (null == readableMap) {
            fields = new ArrayList<>(0);
        } else {
            fields = new ArrayList<>();
            ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                ReadableType type = readableMap.getType(key);

                // Only numeric values become fields. For example, {"cost":12.5,"tag":"x"} yields a
                // single field, cost=12.5. Strings, booleans and nested values are dropped.
                if (ReadableType.Number == type) {
                    double value = ReactHelper.safelyParseDouble(readableMap, key, 0.0);
                    Field field = new Field();
                    field.sName = key;
                    field.fValue = value;
                    ListUtils.add(fields, field);
                }
            }
        }
        return fields;
    }
}
