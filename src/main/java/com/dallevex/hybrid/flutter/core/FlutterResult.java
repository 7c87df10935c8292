package com.dallevex.hybrid.flutter.core;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends every outcome to Dart as a map holding an error code and data; success uses code 0, and
 * nothing is sent when the wrapped result is null.
 */
public class FlutterResult {

    public MethodChannel.Result mResult;

    public FlutterResult(MethodChannel.Result result) {
        mResult = result;
    }

    public void success() {
        success("success");
    }

    public void success(Object success) {
        Map<String, Object> result = new HashMap<>();
        result.put("error", 0);
        result.put("data", success);
        if (mResult != null) {
            mResult.success(result);
        }
    }

    public void error(int code, Object error) {
        Map<String, Object> result = new HashMap<>();
        result.put("error", code);
        result.put("data", error);
        if (mResult != null) {
            // Errors also go through success, so Dart reads the error field instead of catching a
            // channel error.
            mResult.success(result);
        }
    }
}
