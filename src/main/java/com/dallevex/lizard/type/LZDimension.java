/*
 * A dimension value that evaluates its inner value and, depending on the unit code, either returns
 * it unchanged or passes it as the only argument to the "px2pt" or "rs" function through
 * LZFunction.call. Unlike the other value types, it caches the first non-null result whatever the
 * dynamic flag is. After that, later calls skip evaluation even if the context has changed.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.operation.function.LZFunction;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class LZDimension extends LZValue {

    /**
     * 1: raw value, 2: converted with px2pt, 3: converted with rs
     */
    public int mUnit;
    public LZValue mValue;

    public LZDimension(boolean dynamicValue, int row, int col, int unit, LZValue value) {
        super(dynamicValue, row, col);
        mUnit = unit;
        mValue = value;
    }

    private Object callFunc(String funcName, List<Object> values, LZNodeContext nodeContext) {
        return LZFunction.call(funcName, values, nodeContext);
    }

    @Override
    public Object calculate(LZNodeContext nodeContext) {
        // A null result is never stored, so a dimension that evaluates to null is computed again
        // on each call.
        if (null != mCacheValue) {   // dimension 不区分静态和动态,总是使用缓存
            return mCacheValue;
        }

        Object result = null;
        switch (mUnit) {
            case 1:
                result = mValue.calculate(nodeContext);
                break;
            // For example, unit 2 with an inner number of 10.0 calls px2pt with the list [10.0]
            // and returns whatever that function gives back.
            case 2:
                List<Object> params = new ArrayList<>(1);
                Object param = mValue.calculate(nodeContext);
                ListUtils.add(params, param);
                result = callFunc("px2pt", params, nodeContext);
                break;
            case 3:
                params = new ArrayList<>(1);
                param = mValue.calculate(nodeContext);
                ListUtils.add(params, param);
                result = callFunc("rs", params, nodeContext);
                break;
            // An unknown unit code reports through the assert and leaves result null. Because null
            // is not cached, the assert fires again on the next call.
            default:
                LZAssert.assertWithNodeContext(false, nodeContext, "unit:%d is invalid value:%s", mUnit, mValue);
                break;
        }

        mCacheValue = result;
        return result;
    }
}
