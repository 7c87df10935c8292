/*
 * A null literal. calculate always returns Java null, which LZValue.boolValue treats as false and
 * LZArrowFunc leaves out of its result.
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.nodemanager.LZNodeContext;

public class LZNull extends LZValue {
    public LZNull(boolean dynamicValue, int row, int col) {
        super(dynamicValue, row, col);
    }

    @Override
    public Object calculate(LZNodeContext nodeContext) {
        return null;
    }
}
