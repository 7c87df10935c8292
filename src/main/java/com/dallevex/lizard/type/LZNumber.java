/*
 * A number literal held as a boxed Double. Every calculate call returns it as is, with no cache
 * and no use of the context.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.nodemanager.LZNodeContext;

public class LZNumber extends LZValue {
    public Double mValue;

    public LZNumber(boolean dynamicValue, int row, int col, double value) {
        super(dynamicValue, row, col);
        mValue = value;
    }

    @Override
    public Object calculate(LZNodeContext nodeContext) {
        return mValue;
    }
}
