/*
 * The base of the template value tree. Each value carries its source row and column, a dynamic
 * flag, and a cache slot that subclasses reuse when the flag is false. Subclasses override
 * calculate; the base version reports an assertion and returns null. boolValue applies the truth
 * rule to evaluated results.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.devtools.ILZTplStackTraceElement;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;

public class LZValue implements ILZTplStackTraceElement {
    public boolean mDynamicValue;
    public Object mCacheValue;
    public int mRow;
    public int mCol;

    public LZValue(boolean dynamicValue, int row, int col) {
        mDynamicValue = dynamicValue;
        mCacheValue = null;
        mRow = row;
        mCol = col;
    }

    /**
     * A Boolean maps directly. A Number is true only when its int part is not zero, so 0.5
     * truncates to 0 and counts as false. Any other non-null object counts as true.
     */
    public static boolean boolValue(Object value) {
        if (value == null) {
            return false;
        }

        boolean result = false;
        if(value instanceof Boolean) {
            result = (Boolean)value;
        } else if(value instanceof Number) {
            result = ((Number) value).intValue() != 0;
        } else {
            result = true;
        }

        return result;
    }

    public Object calculate(LZNodeContext nodeContext) {
        LZAssert.assertWithNodeContext(false, nodeContext, "sub class must implement calculate");
        return null;
    }

    @Override
    public int getCol() {
        return mCol;
    }

    @Override
    public int getRow() {
        return mRow;
    }

    @Override
    public String rowAndColMsg() {
        return String.format("row %s, col %s", mRow, mCol);
    }
}
