/*
 * A string literal returned unchanged from calculate. Like LZNumber, it ignores the context and
 * keeps no cache, and LZValue.boolValue treats any string value as true.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.nodemanager.LZNodeContext;

public class LZString extends LZValue {
    public String mValue;

    public LZString(boolean dynamicValue, int row, int col, String value) {
        super(dynamicValue, row, col);
        mValue = value;
    }

    @Override
    public Object calculate(LZNodeContext nodeContext) {
        return mValue;
    }
}
