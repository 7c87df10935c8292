/*
 * Turns an ordered map of template values into a LinkedHashMap of evaluated results. Entries that
 * evaluate to null are left out. When an entry is an expression whose result is a Map, that map's
 * pairs are merged into the result instead of being stored under the entry's own key. A
 * non-dynamic instance reuses the map from its first evaluation.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;

public class LZArrowFunc extends LZValue {
    public Map<String, LZValue> mValue;

    public LZArrowFunc(boolean dynamicValue, int row, int col, LinkedHashMap<String, LZValue> value) {
        super(dynamicValue, row, col);
        mValue = value;
    }

    @Override
    public Object calculate(LZNodeContext nodeContext) {
        if (!mDynamicValue && null != mCacheValue) {   // arrow func 分静态,还是动态
            return mCacheValue;
        }
        Map<String, Object> cacheValue = new LinkedHashMap<>(mValue.size());
        for (Map.Entry<String, LZValue> entry : mValue.entrySet()) {
            Object value = entry.getValue().calculate(nodeContext);
            if (null != value) {
                if (entry.getValue() instanceof LZExpression
                        && (value instanceof Map)) {    // 表达式的结果是Map时,把其中的键值展开合并进结果
                    Map valueMap = (Map) value;
                    // Merged keys are cast to String, so an expression map with a non-String key
                    // throws ClassCastException here.
                    for (Map.Entry kvEntry : (Set<Map.Entry>) valueMap.entrySet()) {
                        MapUtils.put(cacheValue, (String) kvEntry.getKey(), kvEntry.getValue());
                    }
                } else {
                    MapUtils.put(cacheValue, entry.getKey(), value);
                }
            }
        }

        mCacheValue = cacheValue;
        return mCacheValue;
    }

    /**
     * Returns the unevaluated entries. LZObject stores arrow functions without evaluating them, so
     * callers read them through this method.
     */
    public Map<String, LZValue> getValue() {
        return mValue;
    }
}
