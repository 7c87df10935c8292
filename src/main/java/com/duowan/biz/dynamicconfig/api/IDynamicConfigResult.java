// The dynamic-config module API (com.duowan.biz.dynamicconfig.api) that the tree
// lacked, written from its callers: one fetched set of config values (key -> string value) with typed getters.
package com.duowan.biz.dynamicconfig.api;

import java.util.Map;
import java.util.Set;

public interface IDynamicConfigResult {

    String get(String key);

    String get(String key, String defaultValue);

    int getIntValue(String key, int defaultValue);

    long getLongValue(String key, long defaultValue);

    float getFloatValue(String key, float defaultValue);

    boolean getBooleanValue(String key, boolean defaultValue);

    Map<String, String> getDynamiConfigMap();

    Set<Map.Entry<String, String>> getIteratorSet();

    /** 用给定的配置整体替换当前值（调试页本地改配置用） */
    void replaceConfigMap(Map<String, String> map);
}
