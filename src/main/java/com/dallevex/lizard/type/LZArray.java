/*
 * An array node of the template value tree that evaluates each element in order and returns the
 * results as a list. A non-dynamic array keeps the first list it builds in the inherited cache and
 * returns that list on later calls. A dynamic array builds a new list on every call.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class LZArray extends LZValue {
    public List<LZValue> mValues;

    public LZArray(boolean dynamicValue, int row, int col, List<LZValue> values) {
        super(dynamicValue, row, col);
        mValues = values;
    }

    @Override
    public Object calculate(LZNodeContext nodeContext) {
        if (!mDynamicValue && mCacheValue != null) {   // array 分静态,还是动态
            return mCacheValue;
        }

        List<Object> cacheValue = new ArrayList<>(mValues.size());
        for (LZValue lzValue : mValues) {
            ListUtils.add(cacheValue, lzValue.calculate(nodeContext));
        }
        mCacheValue = cacheValue;

        return mCacheValue;
    }

    public int size() {
        if(mValues == null)
            return 0;

        return mValues.size();
    }

    /**
     * Evaluates only the element at index. It returns null when there are no elements or when
     * index is at or past the end, and it leaves the cache untouched.
     */
    public Object calculate(LZNodeContext nodeContext, int index) {
        if(mValues == null || index >= mValues.size()) {
            return null;
        }

        return ListUtils.get(mValues, index, null).calculate(nodeContext);
    }
}
