// The dynamic-config module API (com.duowan.biz.dynamicconfig.api) that the tree
// lacked, written from its callers: the config and experiment results that DynamicConfigModule builds from the fetched maps.
package com.duowan.biz.dynamicconfig.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DynamicConfigResult implements IDynamicConfigResult {

    public volatile Map<String, String> mConfig;

    public DynamicConfigResult(Map<String, String> config) {
        mConfig = config == null ? new HashMap<String, String>() : new HashMap<>(config);
    }

    @Override
    public String get(String key) {
        return mConfig.get(key);
    }

    @Override
    public String get(String key, String defaultValue) {
        String value = mConfig.get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public int getIntValue(String key, int defaultValue) {
        try {
            return Integer.parseInt(get(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public long getLongValue(String key, long defaultValue) {
        try {
            return Long.parseLong(get(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public float getFloatValue(String key, float defaultValue) {
        try {
            return Float.parseFloat(get(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** "1"/"true" 为真，"0"/"false" 为假，其它（含缺省）取默认值 */
    @Override
    public boolean getBooleanValue(String key, boolean defaultValue) {
        String value = get(key, "").trim();
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    @Override
    public Map<String, String> getDynamiConfigMap() {
        return mConfig;
    }

    @Override
    public Set<Map.Entry<String, String>> getIteratorSet() {
        return mConfig.entrySet();
    }

    @Override
    public void replaceConfigMap(Map<String, String> map) {
        mConfig = map == null ? new HashMap<String, String>() : new HashMap<>(map);
    }

    @Override
    public String toString() {
        return "DynamicConfigResult" + mConfig;
    }

    public static class ExperimentResult implements IExperimentResult {

        public final Map<String, String> mMap;

        public ExperimentResult(Map<String, String> map) {
            mMap = map == null ? new HashMap<String, String>() : new HashMap<>(map);
        }

        @Override
        public Map<String, String> getMap() {
            return mMap;
        }

        @Override
        public String getExperimentMapString() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : new TreeMap<>(mMap).entrySet()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(entry.getKey()).append(".").append(entry.getValue());
            }
            return sb.toString();
        }

        @Override
        public String toString() {
            return "ExperimentResult" + mMap;
        }
    }
}
