/*
 * Serves type codes the factory in LZOperation does not map; calculate evaluates no arguments and
 * always returns null.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

/**
 * 未知的运算类型
 */
public class LZOPUnknown extends LZOperation {
    public LZOPUnknown(int type, LZArray arguments) {
        super(type, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        return null;
    }
}
