/*
 * Wraps a Map from Long keys to Boolean values in a holder whose public field callers may replace.
 */
package app.core;

import java.util.Map;

/**
 * 持有一个Map&lt;Long, Boolean&gt;的可变包装类。
 * 外部能改变它的值。
 */
public class BooleanMapHolder {

    public Map<Long, Boolean> map;

    public BooleanMapHolder(Map<Long, Boolean> holderMap) {
        map = holderMap;
    }
}
