/*
 * A template expression that builds its operation from the operator code and the argument array
 * once, at construction, and evaluates it on demand. While it evaluates, it pushes itself onto the
 * template stack trace, so asserts raised inside the operation can report its row and column.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.operation.LZOperation;

public class LZExpression extends LZValue {
    public LZOperation mOperation;

    public LZExpression(boolean dynamicValue, int row, int col, int operator, LZArray data) {
        super(dynamicValue, row, col);
        mOperation = LZOperation.getInstance(operator, data);
    }

    @Override
    public Object calculate(LZNodeContext nodeContext) {
        if (!mDynamicValue) {
            if (null != mCacheValue) {
                return mCacheValue;
            }
        }
        // The pop sits in finally so the trace stack stays balanced even when the operation
        // throws. A dynamic expression still writes mCacheValue but never reads it back.
        LZAssert.pushTplStackTraceElement(this);
        try {
            mCacheValue = mOperation.calculate(nodeContext);
        } finally {
            LZAssert.popTplStackTraceElement();
        }
        return mCacheValue;
    }
}
