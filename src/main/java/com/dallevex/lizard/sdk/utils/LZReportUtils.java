/*
 * Builds the base report fields, name and version, from a template config into a new map that
 * callers can extend.
 */
package com.dallevex.lizard.sdk.utils;

import com.dallevex.lizard.sdk.download.LZTplConfig;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class LZReportUtils {

    public static Map<String, String> createReportBaseInfo(LZTplConfig config) {
        Map<String, String> bundle = new HashMap<>();
        MapUtils.put(bundle, "name", config.name);
        MapUtils.put(bundle, "version", config.version);
        return bundle;
    }
}
