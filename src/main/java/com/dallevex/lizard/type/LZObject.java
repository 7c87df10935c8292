/*
 * An object literal that evaluates each keyed value into a LinkedHashMap. Arrow-function entries
 * are stored as the LZArrowFunc itself rather than evaluated, so whoever reads them later does the
 * evaluation. Null entries are skipped. A non-dynamic object reuses the first map it builds.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.MapUtils;

public class LZObject extends LZValue {
    public Map<String, LZValue> mValue;

    public LZObject(boolean dynamicValue, int row, int col, LinkedHashMap<String, LZValue> value) {
        super(dynamicValue, row, col);
        mValue = value;
    }

    @Override
    public Object calculate(LZNodeContext nodeContext) {
        if (!mDynamicValue && mCacheValue != null) {   // object 分静态,还是动态
            return mCacheValue;
        }

        Map<String, Object> cacheValue = new LinkedHashMap<>(mValue.size());
        // The result follows the key order that MapUtils.keySet gives for mValue. Each key is then
        // looked up again, with null as the default when it is missing.
        for (String key : MapUtils.keySet(mValue)) {
            LZValue value = MapUtils.get(mValue, key, null);
            if (value instanceof LZArrowFunc) {
                MapUtils.put(cacheValue, key, value);
            } else if (null != value) {
                MapUtils.put(cacheValue, key, value.calculate(nodeContext));
            }
        }

        mCacheValue = cacheValue;

        return mCacheValue;
    }

    @Override
    public String rowAndColMsg() {
        return super.rowAndColMsg();
    }

    public Map<String, LZValue> getValue() {
        return mValue;
    }
}
