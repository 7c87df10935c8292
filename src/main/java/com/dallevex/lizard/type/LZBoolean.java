/*
 * A boolean literal stored as the Double 1.0 or 0.0. LZValue.boolValue reads that number back as
 * true or false.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.nodemanager.LZNodeContext;

public class LZBoolean extends LZValue {
    public Double mValue;

    public LZBoolean(boolean dynamicValue, int row, int col, boolean value) {
        super(dynamicValue, row, col);
        mValue = value ? 1.0 : 0.0;
    }

    @Override
    public Object calculate(LZNodeContext nodeContext) {
        return mValue;
    }
}
