package com.dallevex.statistics.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次上报携带的公共字段，按放入顺序保存；同名字段以后放入的为准
 */
public class StatisticsContent {
    public final Map<String, String> content = new LinkedHashMap<>();

    public void put(String key, String value) {
        content.put(key, value);
    }

    public void put(String key, int value) {
        content.put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        content.put(key, String.valueOf(value));
    }

    public void putAll(Map<String, String> fields) {
        content.putAll(fields);
    }

    public String get(String key) {
        return content.get(key);
    }

    public boolean containsKey(String key) {
        return content.containsKey(key);
    }

    /**
     * The live field map, in the order the fields were put.
     */
    public Map<String, String> getRaw() {
        return content;
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
