/*
 * Computes the bitwise AND of two numeric arguments and returns it as a Double; a wrong argument
 * count or a non-number argument is reported through LZAssert.
 */
package com.dallevex.lizard.type.operation;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArray;

import java.util.List;

import app.core.ListUtils;

/**
 * and op
 */
public class LZOPAnd extends LZOperation {
    public LZOPAnd(int opCode, LZArray arguments) {
        super(opCode, arguments);
    }

    @Override
    public Object calculate(LZNodeContext context) {
        List<Object> arguments = calculateArguments(context);
        // This default of 0.0 is what both error paths return.
        Double retValue = 0d;

        if(arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "and must has 2 arguments%s", arguments);
        } else {
            Object leftObj = ListUtils.get(arguments, 0 , null);
            Object rightObj = ListUtils.get(arguments, 1, null);
            if(leftObj instanceof Number && rightObj instanceof Number) {
                // Both sides truncate to long before the AND, so 6.9 and 3 become 6 & 3 = 2,
                // returned as 2.0.
                retValue = (double)(((Number) leftObj).longValue() & ((Number) rightObj).longValue());
            } else {
                LZAssert.assertWithNodeContext(false, context, "argument for add operator must be double left:%s right:%s", leftObj, rightObj);
            }
        }
        return retValue;
    }
}
